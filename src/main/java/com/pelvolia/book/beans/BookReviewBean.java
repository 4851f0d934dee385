/*
 * Review list response: ret and msg, then a body with a count and a commentList of reviewList
 * entries. Every entry field, including ids, reply counts and likes, is a string.
 */
package com.pelvolia.book.beans;

import java.util.List;

public class BookReviewBean {
	public String ret;
	public String msg;
	public body		body;

	public class body {
		public List<reviewList>  commentList;
		public String count;
	}

	public class reviewList {
		public String  articleid;
		public String  uid;
		public String  author;
		public String  title;
		public String  contents;
		public String  is_reply;
		public String  time;
		public String  reply_comments_id;
		public String  reply_num;
		public String  point_like;
		public String  imagefname;
		public String  id;
	}
}
