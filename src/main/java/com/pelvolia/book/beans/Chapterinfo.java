/*
 * Describes one chapter of a contents list. It links to its neighbours by id and carries flags for
 * them, and it locates its own text inside the whole-book file by start and length. It is
 * Serializable so a menu of chapters can be written out or passed whole.
 */
package com.pelvolia.book.beans;

import java.io.Serializable;

/**
 * 目录中的一章
 */
public class Chapterinfo implements Serializable {
	/**
	 * Fixed at 1, so serialized chapters stay readable while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	// 章节标题
	private String subhead;
	// 1 为收费章节
	private int is_vip;
	private int word_count;
	/**
	 * Times are kept as the server sends them, as strings; nothing here parses them.
	 */
	private String create_time;
	private String update_time;
	private int status;
	private int displayorder;
	// 整本书文件中的起始位置和长度
	private int posi;
	private int len;
	// 下一章、上一章，首尾为空
	private String nextid;
	/**
	 * nextvip and previp are ints like is_vip and stand for the neighbouring chapters.
	 */
	private int nextvip;
	private String preid;
	private int previp;
	// 章节简介
	private String textjj;
	private String curF;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSubhead() {
		return subhead;
	}
	public void setSubhead(String subhead) {
		this.subhead = subhead;
	}
	public int getIs_vip() {
		return is_vip;
	}
	public void setIs_vip(int is_vip) {
		this.is_vip = is_vip;
	}
	public int getWord_count() {
		return word_count;
	}
	public void setWord_count(int word_count) {
		this.word_count = word_count;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getDisplayorder() {
		return displayorder;
	}
	public void setDisplayorder(int displayorder) {
		this.displayorder = displayorder;
	}
	public int getPosi() {
		return posi;
	}
	public void setPosi(int posi) {
		this.posi = posi;
	}
	public int getLen() {
		return len;
	}
	public void setLen(int len) {
		this.len = len;
	}
	public String getNextId() {
		return nextid;
	}
	public void setNextid(String nextid) {
		this.nextid = nextid;
	}
	public int getNextvip() {
		return nextvip;
	}
	public void setNextvip(int nextvip) {
		this.nextvip = nextvip;
	}
	public String getPreid() {
		return preid;
	}
	public void setPreid(String preid) {
		this.preid = preid;
	}
	public int getPrevip() {
		return previp;
	}
	public void setPrevip(int previp) {
		this.previp = previp;
	}
	public String getTextjj() {
		return textjj;
	}
	public void setTextjj(String textjj) {
		this.textjj = textjj;
	}
	public String getCurF() {
		return curF;
	}
	public void setCurF(String curF) {
		this.curF = curF;
	}
}
