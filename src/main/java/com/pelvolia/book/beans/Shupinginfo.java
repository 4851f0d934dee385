package com.pelvolia.book.beans;

/**
 * 书评列表的一页
 */
public class Shupinginfo {
	private int total_page_number;

	public int getTotal_page_number() {
		return total_page_number;
	}
}
