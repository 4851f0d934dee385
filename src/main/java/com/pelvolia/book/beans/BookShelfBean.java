/*
 * Bookshelf response shaped like BookCollectBean, except that booklist is declared as a Vector,
 * whose methods are synchronized, holding bookItem entries.
 */
package com.pelvolia.book.beans;

import java.util.Vector;

public class BookShelfBean {
	public String ret;
	public String msg;
	public body		body;

	public class body {
		public String					count;
		public Vector<bookItem>			booklist;
	}

	public class bookItem {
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
