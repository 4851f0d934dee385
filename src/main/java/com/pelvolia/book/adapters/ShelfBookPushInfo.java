/*
 * Models a reply: message, result code, and a body holding a book count and pushed books, each
 * with a checked flag.
 */
package com.pelvolia.book.adapters;

import java.util.ArrayList;

public class ShelfBookPushInfo {
	public String msg;
	public String ret;
	public PushBookInfo body;
	public class PushBookInfo{
		public String count_book;
		public ArrayList<PushItem> booklist;
	}
	public class PushItem{
		public boolean isChecked = false;
		public String articleid;
		public String lastupdate;
		public String title;
		public String imagefname;
		public String last_text_time;
	}
}
