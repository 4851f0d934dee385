/*
 * Reply holder with a ret code, message text and an untyped body list.
 */
package com.pelvolia.book.adapters;

import java.util.List;

public class BindFinishBean {
	public String ret;
	public String msg;
	public List body;

}
