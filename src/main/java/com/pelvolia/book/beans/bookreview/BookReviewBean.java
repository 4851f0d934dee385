/*
 * Read-only review from the server. @SerializedName maps the JSON keys onto the Java names, so the
 * fields may be renamed freely, while the annotation values must keep matching the JSON keys.
 */
package com.pelvolia.book.beans.bookreview;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器上的一条书评
 */
public class BookReviewBean {
	private long id;
	@SerializedName("articleid")
	private String articleId;
	private String uid;
	@SerializedName("contents")
	private String content;
	// 秒
	private long time;
	// 点赞数
	@SerializedName("point_like")
	private int praiseCount;
	private String nickname;
	@SerializedName("reply_num")
	private int replyCount;

	public long getId() {
		return id;
	}
	public String getArticleId() {
		return articleId;
	}
	public String getUid() {
		return uid;
	}
	public String getContent() {
		return content;
	}
	public long getTime() {
		return time;
	}
	public int getPraiseCount() {
		return praiseCount;
	}
	/**
	 * The only field that can change after parsing.
	 */
	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}
	public String getNickname() {
		return nickname;
	}
	public int getReplyCount() {
		return replyCount;
	}
}
