/*
 * Public-field holder for a category: its sort id, name and book count, all as strings.
 */
package com.pelvolia.book.beans;

/**
 * 一个图书分类
 */
public class BookType {
	public String sortid;
	public String title;
	public String count;
}
