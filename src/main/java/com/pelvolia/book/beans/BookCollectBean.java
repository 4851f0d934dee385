/*
 * Collected-book response: ret and msg, then a body with a count string and one CollectList per
 * book, every field kept as a string.
 */
package com.pelvolia.book.beans;

import java.util.List;

public class BookCollectBean {
	public String ret;
	public String msg;
	public body		body;

	public class body {
		public  String	count;
		public List<CollectList>	booklist;
	}

	public class CollectList {
		public String	articleid;
		public String	title;
		public String	author;
		public String	wordtotal;
		public String	finishflag;
		public String	subhead;
		public String	imagefname;
		public String	source;
		public String	chapter_id;
	}
}
