/*
 * One mutable record shared by bookmarks, excerpts and reviews. It names the book and chapter it
 * belongs to, where it starts in the chapter text, and the user it belongs to. Getters and setters
 * only hold values and perform no checks, so keeping them consistent with the local table is up to
 * the code that reads and writes rows.
 */
package com.pelvolia.book.beans;

/**
 * 书签、摘要、书评记录的公共字段，与本地表的列一一对应
 */
public class BaseItemBean {
	private long id;
	private String articleid;
	private String chapterId;
	private String chapterTitle;
	// 书签、摘要为所选文字，书评为评论内容
	private String content;
	private long time;
	private int length;
	// 在章节文本中的起始位置
	private int location;
	private String userId;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getArticleid() {
		return articleid;
	}
	public void setArticleid(String articleid) {
		this.articleid = articleid;
	}
	public String getChapterId() {
		return chapterId;
	}
	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}
	public String getChapterTitle() {
		return chapterTitle;
	}
	public void setChapterTitle(String chapterTitle) {
		this.chapterTitle = chapterTitle;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public int getLocation() {
		return location;
	}
	public void setLocation(int location) {
		this.location = location;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Prints every field for logging. content appears in full, so a long excerpt makes a long
	 * line.
	 */
	@Override
	public String toString() {
		return "BaseItemBean [id=" + id + ", articleid=" + articleid
				+ ", chapterId=" + chapterId + ", chapterTitle=" + chapterTitle
				+ ", content=" + content + ", time=" + time + ", length="
				+ length + ", location=" + location + ", userId=" + userId
				+ "]";
	}
}
