/*
 * Serializable chapter list for one book. menuList starts empty rather than null and is handed out
 * as held, so changes made through getMenuList alter this menu.
 */
package com.pelvolia.book.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一本书的章节目录
 */
public class BookMenu implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	// 目录最后更新时间
	private long lastuptime;
	private ArrayList<Chapterinfo> menuList = new ArrayList<Chapterinfo>();

	public String getTitle() {
		return title;
	}
	public long getLastuptime() {
		return lastuptime;
	}
	public ArrayList<Chapterinfo> getMenuList() {
		return menuList;
	}
}
