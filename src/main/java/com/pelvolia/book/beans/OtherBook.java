/*
 * Holds one book for a recommendation list, each value a string behind a getter and a setter, with
 * toString printing all nine fields.
 */
package com.pelvolia.book.beans;

public class OtherBook {
	/**
	 * 小说的总字数
	 */
	private String	totalwords;
	/**
	 * 推荐首页中其他小说.aid
	 */
	private String	aid;
	/**
	 * 推荐首页中其他小说.作者
	 */
	private String	author;
	/**
	 * 推荐首页中其他小说.书名
	 */
	private String	title;
	/**
	 * 推荐首页中其他小说.书介绍
	 */
	private String	description;
	/**
	 * 推荐首页中其他小说.封面url
	 */
	private String	imagefileurl;
	/**
	 * 推荐首页中其他小说.完结
	 */
	private String	finishflag;
	/**
	 * 推荐首页中其他小说.免费
	 */
	private String	isvip;
	/**
	 * 推荐首页中其他小说..点击数量
	 */
	private String	totalview;
	/**
	 * Accessors for totalwords, finishflag, isvip and totalview come first and the rest follow;
	 * the order has no effect.
	 */
	public String getTotalwords() {
		return totalwords;
	}
	public void setTotalwords(String totalwords) {
		this.totalwords = totalwords;
	}
	public String getFinishflag() {
		return finishflag;
	}
	public void setFinishflag(String finishflag) {
		this.finishflag = finishflag;
	}
	public String getIsvip() {
		return isvip;
	}
	public void setIsvip(String isvip) {
		this.isvip = isvip;
	}
	/**
	 * The field is totalview, singular, while LikeMoreBookBean and BookInfoBean use totalviews, so
	 * code copying values between them has to match the names explicitly.
	 */
	public String getTotalview() {
		return totalview;
	}
	public void setTotalview(String totalview) {
		this.totalview = totalview;
	}
	public String getAid() {
		return aid;
	}
	public void setAid(String aid) {
		this.aid = aid;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * The cover url is imagefileurl here but imagefnameUrl in LikeMoreBookBean.
	 */
	public String getImagefileurl() {
		return imagefileurl;
	}
	public void setImagefileurl(String imagefileurl) {
		this.imagefileurl = imagefileurl;
	}
	@Override
	public String toString() {
		// Prints the fields in declaration order, and unset ones show as null, e.g. "OtherBook
		// [totalwords=null, aid=...".
		return "OtherBook [totalwords=" + totalwords + ", aid=" + aid
				+ ", author=" + author + ", title=" + title + ", description="
				+ description + ", imagefileurl=" + imagefileurl
				+ ", finishflag=" + finishflag + ", isvip=" + isvip
				+ ", totalview=" + totalview + "]";
	}
	
}
