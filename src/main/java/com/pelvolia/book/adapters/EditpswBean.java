/*
 * Holds a reply's result code, message and string list body.
 */
package com.pelvolia.book.adapters;

import java.util.List;

public class EditpswBean {
	public String ret;
	public String msg;
	public List<String> body;
}
