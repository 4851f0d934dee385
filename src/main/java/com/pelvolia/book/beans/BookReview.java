/*
 * Extends BaseItemBean with three int reply targets, and toString wraps the parent's string in
 * parentheses before listing them.
 */
package com.pelvolia.book.beans;

/** 
* 书评记录
*/
public class BookReview extends BaseItemBean {
	// 回复那个点评
	private int replyToId;
	// 回复哪个用户 
	private int replyToUid;
	// 回复哪个点评 主贴id
	private int replyThemeId;
	public int getReplyToId() {
		return replyToId;
	}
	public void setReplyToId(int replyToId) {
		this.replyToId = replyToId;
	}
	public int getReplyToUid() {
		return replyToUid;
	}
	public void setReplyToUid(int replyToUid) {
		this.replyToUid = replyToUid;
	}
	public int getReplyThemeId() {
		return replyThemeId;
	}
	public void setReplyThemeId(int replyThemeId) {
		this.replyThemeId = replyThemeId;
	}
	
	@Override
	public String toString() {
		// For example, with replyToId 3, replyToUid 7 and replyThemeId 2 this yields "(<parent
		// text>)-->BookReview [replyToId=3, replyToUid=7, replyThemeId=2]".
		return "("+super.toString()+")-->BookReview [replyToId=" + replyToId
				+ ", replyToUid=" + replyToUid + ", replyThemeId="
				+ replyThemeId + "]";
	}
	
	
}
