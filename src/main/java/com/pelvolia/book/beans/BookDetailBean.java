/*
 * Book detail response: ret and msg, then a body that nests a bookinfo holding the book's fields.
 * Every field is a string except sortname, which is an object of its own. The classes nest as
 * inner, non-static classes three levels deep, so a value is read as body.bookinfo.field.
 */
package com.pelvolia.book.beans;

public class BookDetailBean {
	public String ret;
	public String msg;
	public body		body;

	public class body {
		public bookinfo  bookinfo;

		public class bookinfo {

			public String  articleid;
			public String  title;
			public String  oldname;
			public String  channel_type;
			public String  sortid;
			public String  parentid;
			public String  parent_sort_id;
			/**
			 * Unlike the flat sortid and parentid strings beside it, the category arrives as an
			 * object with its own sortid, title and parentid.
			 */
			public sortname  sortname;
			public String  userid;
			public String  author;
			public String  editor;
			public String  contact;
			public String  source;
			public String  lastupdate;
			public String  firstrelease;
			public String  logo_uptime;
			public String  totalfavor;
			public String  totalsubnum;
			public String  totalviews;
			public String  totalscore;
			public String  imagefname;
			public String  description;
			public String  commentflag;
			public String  auditflag;

			public String  finishflag;

			public String  price;
			public String  keyword;
			public String  commend;
			public String  textcount;
			public String  date;
			public String  visible;
			public String  views;
			public String  voters;
			public String  wordtotal;
			public String  last_text_time;
			public String  imageid;
			public String  comments;

			public String  alert_level;
			public String  is_published;
			public String  publish_votes;
			public String  novellicense;
			public String  is_vip;
			public String  word_format;

			public class sortname {
				public String  sortid;
				public String  title;
				public String  parentid;
			}

		}

	}
}
