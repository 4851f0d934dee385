/*
 * Plain mutable record of where reading last stopped in a book: the chapter id, that chapter's VIP
 * flag and the position inside it.
 */
package com.pelvolia.book.beans;

/**
 * 最后阅读记录（lastread 表的一行）
 */
public class RDBook {
	private String articleId;
	private String bookName;
	private String bookFile;
	private String textId;
	private int isVip;
	// 章节内的阅读位置
	private int posi;

	public String getArticleId() {
		return articleId;
	}
	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	public String getBookName() {
		return bookName;
	}
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}
	public String getBookFile() {
		return bookFile;
	}
	public void setBookFile(String bookFile) {
		this.bookFile = bookFile;
	}
	public String getTextId() {
		return textId;
	}
	public void setTextId(String textId) {
		this.textId = textId;
	}
	public int getIsVip() {
		return isVip;
	}
	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}
	public int getPosi() {
		return posi;
	}
	public void setPosi(int posi) {
		this.posi = posi;
	}
}
