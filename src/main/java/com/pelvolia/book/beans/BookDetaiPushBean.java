/*
 * Response whose body lists PushItem entries, each an article id, title and cover picture.
 */
package com.pelvolia.book.beans;

import java.util.ArrayList;

public class BookDetaiPushBean {
	public String ret;
	public String msg;
	public ArrayList<PushItem> body;
	
	public class PushItem{
		public String articleid;
		public String title;
		public String coverpic;
	}
}
