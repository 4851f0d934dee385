/*
 * Same shape as CommitIdeaBean: ret, msg and a list of empty bodyItem entries.
 */
package com.pelvolia.book.beans;

import java.util.List;

public class EditNameBean {
	public String ret;
	public String msg;
	public List<bodyItem> body;

	public class bodyItem{

	}
}
