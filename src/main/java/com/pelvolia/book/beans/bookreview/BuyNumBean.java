/*
 * Keeps the counts in a nested body object, mirroring the answer's nesting. Every value, ret
 * included, is a string.
 */
package com.pelvolia.book.beans.bookreview;

/**
 * 用户中心的计数：已购书、书评、收藏
 */
public class BuyNumBean {
	public String ret;
	public String msg;
	public Body body;

	public class Body {
		public String count_book;
		public String count_comments;
		public String count_myfavor;
	}
}
