/*
 * Response with ret, msg and a list of field-less BodyItem entries.
 */
package com.pelvolia.book.beans;

import java.util.List;

public class CommitIdeaBean {
	public String ret;
	public String msg;
	public List<BodyItem> body;

	 public class BodyItem{

	 }
}
