/*
 * Response whose body lists BFNewsItem entries of title, url and contents.
 */
package com.pelvolia.book.beans;

import java.util.ArrayList;

public class BookshelfNewsBean {
	public String ret;
	public String msg;
	public ArrayList<BFNewsItem> body;
	
	public class BFNewsItem{
		public String title;
		public String url;
		public String contents;
	}
}
