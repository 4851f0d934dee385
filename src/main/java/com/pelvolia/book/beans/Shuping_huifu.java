/*
 * Gson target for a review's replies; each reply reuses the review bean type.
 */
package com.pelvolia.book.beans;

import com.pelvolia.book.beans.bookreview.BookReviewBean;

import java.util.List;

/**
 * 书评的回复列表
 */
public class Shuping_huifu {
	public List<BookReviewBean> list;
}
