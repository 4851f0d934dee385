/*
 * Mutable row of the pending-purchase table: the row key, and the bought chapter ids kept as one
 * bracketed string rather than a list.
 */
package com.pelvolia.book.beans;

/**
 * 尚未同步到服务器的单本购买记录（recodehistory 表的一行）
 */
public class UnLoginRecode {
	private int _id;
	// 已购章节id，形如 "[a, b]"
	private String textId;

	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public String getTextId() {
		return textId;
	}
	public void setTextId(String textId) {
		this.textId = textId;
	}
}
