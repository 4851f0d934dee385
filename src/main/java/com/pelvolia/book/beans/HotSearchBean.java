/*
 * Response with ret, msg and a body that is a plain list of strings.
 */
package com.pelvolia.book.beans;

import java.util.List;

public class HotSearchBean {
	public String ret;
	public String msg;
	public List<String> body;
}
