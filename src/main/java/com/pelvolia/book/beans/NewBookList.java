/*
 * Same page shape as FenleiList, and each entry reuses its BookItem type.
 */
package com.pelvolia.book.beans;

import java.util.List;

/**
 * 新书列表的一页；书的字段和分类书目的一样
 */
public class NewBookList {
	public String count;
	public int total_page_number;
	public int page;
	public List<FenleiList.BookItem> booklist;
}
