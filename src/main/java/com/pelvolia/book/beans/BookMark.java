package com.pelvolia.book.beans;

/**
 * 书签记录
 */
public class BookMark extends BaseItemBean {
}
