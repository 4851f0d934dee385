/*
 * One page of reviews. total_page_number is private with a getter, while list is a public field.
 */
package com.pelvolia.book.beans;

import com.pelvolia.book.beans.bookreview.BookReviewBean;

import java.util.List;

/**
 * 书评列表的一页
 */
public class Shupinginfo {
	private int total_page_number;
	public List<BookReviewBean> list;

	public int getTotal_page_number() {
		return total_page_number;
	}
}
