/*
 * Holds one recommended book's values, each a string behind a plain getter and setter, and
 * toString prints them all.
 */
package com.pelvolia.book.beans;

public class LikeMoreBookBean {
	/**
	 * 小说的标题
	 */
	private String title;
	/**
	 * 作者名字
	 */
	private String author;
	/**
	 * 封面的图片url
	 */
	private String imagefnameUrl;
	/**
	 * 浏览次数
	 */
	private String totalviews;
	/**
	 * 小说分类id
	 */
	private String sort;
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	/**
	 * 小说id
	 */
	private String aid;
	public String getAid() {
		return aid;
	}
	public void setAid(String aid) {
		this.aid = aid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImagefnameUrl() {
		return imagefnameUrl;
	}
	public void setImagefnameUrl(String imagefnameUrl) {
		this.imagefnameUrl = imagefnameUrl;
	}
	public String getTotalviews() {
		return totalviews;
	}
	/**
	 * totalviews is a string here, whereas BookInfoBean holds totalviews as an int.
	 */
	public void setTotalviews(String totalviews) {
		this.totalviews = totalviews;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	/**
	 * is_vip and finishflag are declared below these accessors; declaration order does not matter
	 * to Java.
	 */
	public String getIs_vip() {
		return is_vip;
	}
	public void setIs_vip(String is_vip) {
		this.is_vip = is_vip;
	}
	public String getFinishflag() {
		return finishflag;
	}
	public void setFinishflag(String finishflag) {
		this.finishflag = finishflag;
	}
	/**
	 * 是否为vip
	 */
	private String is_vip;
	/**
	 * 是否完结
	 */
	private String finishflag;

	@Override
	public String toString() {
		// Prints aid first and author last, not in field order; a field that was never set prints
		// as null, e.g. "LikeMoreBookBean [aid=null, title=...".
		return "LikeMoreBookBean [aid=" + aid + ", title=" + title
				+ ", imagefnameUrl=" + imagefnameUrl + ", totalviews="
				+ totalviews + ", sort=" + sort + ", is_vip=" + is_vip
				+ ", finishflag=" + finishflag + ", author=" + author + "]";
	}
}
