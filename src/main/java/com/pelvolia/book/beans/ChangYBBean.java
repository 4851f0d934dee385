/*
 * Response of ret and msg with a raw, untyped List as body.
 */
package com.pelvolia.book.beans;

import java.util.List;

public class ChangYBBean {
	public String ret;
	public String msg;
	public List body;
}
