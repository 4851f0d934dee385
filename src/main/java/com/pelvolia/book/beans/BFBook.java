/*
 * Carries one shelf book's stored columns together with the grid-cell state: whether it is a book
 * or the add-book cell, its cover drawable and its selection. The same list can therefore hold
 * real books and the extra cell, which callers tell apart by layoutType.
 */
package com.pelvolia.book.beans;

import android.graphics.drawable.Drawable;

/**
 * 书架上的一本书（booksf 表的一行），另带书架格子的显示状态
 */
public class BFBook {
	/**
	 * Local row id; it stays 0 until a setter assigns it.
	 */
	private long id;
	private String articleid;
	private String imgFile;
	private String bookFile;
	private String bookURL;
	private String title;
	private String finishFlag;
	private String isFromWeb;
	// 为空时插入为 "-1"（未登录）
	private String uid;
	private String replynum_count;
	private long lastuptime;
	// 1 表示有更新
	private int isUp;
	// 0 书，1 添加书的格子
	private int layoutType;
	// 封面缓存，只在内存中
	private Drawable bookDrawable;
	// 非0时点击才打开或选中该书
	private int isdelete = 1;
	/**
	 * Selection state of the cell, changed through setChecked.
	 */
	private boolean checked;
	private int isonDown;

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
	public String getImgFile() {
		return imgFile;
	}
	public void setImgFile(String imgFile) {
		this.imgFile = imgFile;
	}
	public String getBookFile() {
		return bookFile;
	}
	public void setBookFile(String bookFile) {
		this.bookFile = bookFile;
	}
	public String getBookURL() {
		return bookURL;
	}
	public void setBookURL(String bookURL) {
		this.bookURL = bookURL;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getFinishFlag() {
		return finishFlag;
	}
	public void setFinishFlag(String finishFlag) {
		this.finishFlag = finishFlag;
	}
	public String getIsFromWeb() {
		return isFromWeb;
	}
	public void setIsFromWeb(String isFromWeb) {
		this.isFromWeb = isFromWeb;
	}
	public String getUid() {
		return uid;
	}
	public String getReplynum_count() {
		return replynum_count;
	}
	public void setLastuptime(long lastuptime) {
		this.lastuptime = lastuptime;
	}
	public int getIsUp() {
		return isUp;
	}
	public void setIsUp(int isUp) {
		this.isUp = isUp;
	}
	public int getLayoutType() {
		return layoutType;
	}
	public void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
	}
	public Drawable getBookDrawable() {
		return bookDrawable;
	}
	public void setBookDrawable(Drawable bookDrawable) {
		this.bookDrawable = bookDrawable;
	}
	/**
	 * Returns the initial 1 for every instance, because no method here changes the field.
	 */
	public int getIsdelete() {
		return isdelete;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public void setIsonDown(int isonDown) {
		this.isonDown = isonDown;
	}
}
