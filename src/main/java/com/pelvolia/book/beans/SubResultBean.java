/*
 * The code is compared as a string; nothing here parses it into a number.
 */
package com.pelvolia.book.beans;

/**
 * 订阅章节的结果，code 为 "1" 表示成功
 */
public class SubResultBean {
	private String code;

	public String getCode() {
		return code;
	}
}
