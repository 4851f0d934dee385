package com.pelvolia.book.beans;

/**
 * 新书列表的一页
 */
public class NewBookList {
}
