/*
 * Response whose body carries two strings, add and del.
 */
package com.pelvolia.book.beans;

public class CenterCancelBean {
	public String ret;
	public String msg;
	public body		body;

	public class body {
		public String add;

		public String del;

	}
}
