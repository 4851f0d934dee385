package com.pelvolia.book.beans;

/**
 * Holds one book's display and purchase data in private fields, each behind a getter and a setter
 * that other code calls. Counts such as textcount, free_textcount, totalviews, price and sortId
 * are ints, while most other values, including wordtotal, voters and finishflag, are strings.
 * Until a setter runs, ints read as 0, strings as null and isCollect as false.
 */
public class BookInfoBean {
	private String	chapter_title;

	private String	order;

	/**
	 * Kept as an int beside textcount, and both read 0 until set, so 0 can mean either unset or an
	 * actual zero.
	 */
	private int free_textcount;

	private int textcount;

	private String	voters;

	private String	title;

	private String	bookFaceImage;

	private String	finishflag;

	/**
	 * A string, unlike the int counters; its getter and setter sit directly below it instead of
	 * with the other accessors.
	 */
	private String activityType;
	public String getActivityType() {
		return activityType;
	}
	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	private int totalviews;

	private String	wordtotal;

	private String	sortname;
	
	/**
	 * sortId and partentSortId are ints, whereas LikeMoreBookBean keeps its category id as a
	 * string, so values moving between the two beans need converting.
	 */
	private int sortId;
	
	/**
	 * The field keeps the spelling partentSortId, and getPartentSortId and setPartentSortId follow
	 * it, so renaming one means renaming all three.
	 */
	private int partentSortId;
	

	public int getSortId() {
		return sortId;
	}
	public void setSortId(int sortId) {
		this.sortId = sortId;
	}
	public int getPartentSortId() {
		return partentSortId;
	}
	public void setPartentSortId(int partentSortId) {
		this.partentSortId = partentSortId;
	}

	private String	author;

	private String	description;

	private String	textid;

	private String	first_chapter_id;
	
	
	private String authorid;
	
	
	public String getAuthorid() {
		return authorid;
	}
	public void setAuthorid(String authorid) {
		this.authorid = authorid;
	}
	
	/**
	 * 原价
	 */
	private int price;
	
	
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	private String replyNum;
	public String getReplyNum() {
		return replyNum;
	}
	public void setReplyNum(String replyNum) {
		this.replyNum = replyNum;
	}
	/**
	 * 是否收藏
	 */
	private boolean isCollect;

	/**
	 * 最新章节更新时间
	 */
	private String	update_time;

	/**
	 * An int flag, not a boolean, read through getFirst_chapter_is_vip.
	 */
	private int first_chapter_is_vip;

	/**
	 * 判断是否是vip
	 */
	private int is_vip;
	
	/**
	 * 优惠信息
	 */
	private String	zhekou;
	

	
	
	public String getZhekou() {
		return zhekou;
	}

	public void setZhekou(String zhekou) {
		this.zhekou = zhekou;
	}

	/**
	 * 四方来源
	 */
	private String	laiyuan;
	public String getLaiyuan() {
		return laiyuan;
	}

	public void setLaiyuan(String laiyuan) {
		this.laiyuan = laiyuan;
	}
	
	/**
	 * An int status with no values defined in this class; it reads 0 until setBaoyueStatue is
	 * called.
	 */
	private int baoyueStatue;
	
	
	
	public int getBaoyueStatue() {
		return baoyueStatue;
	}
	public void setBaoyueStatue(int baoyueStatue) {
		this.baoyueStatue = baoyueStatue;
	}
	public String getTextid() {
		return textid;
	}

	public int getFirst_vip_chapter_displayorder() {
		return first_vip_chapter_displayorder;
	}
	public void setFirst_vip_chapter_displayorder(int first_vip_chapter_displayorder) {
		this.first_vip_chapter_displayorder = first_vip_chapter_displayorder;
	}
	/**
	 * Declared after its accessors; field order has no effect in Java, and the value reads 0 until
	 * set.
	 */
	private int first_vip_chapter_displayorder;

	public int getFirst_chapter_is_vip() {
		return first_chapter_is_vip;
	}
	public void setFirst_chapter_is_vip(int first_chapter_is_vip) {
		this.first_chapter_is_vip = first_chapter_is_vip;
	}
	public int getIs_vip() {
		return is_vip;
	}
	public void setIs_vip(int is_vip) {
		this.is_vip = is_vip;
	}
	public void setTextid(String textid) {
		this.textid = textid;
	}
	public String getFirst_chapter_id() {
		return first_chapter_id;
	}
	public void setFirst_chapter_id(String first_chapter_id) {
		this.first_chapter_id = first_chapter_id;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getSortname() {
		return sortname;
	}
	public void setSortname(String sortname) {
		this.sortname = sortname;
	}
	public String getWordtotal() {
		return wordtotal;
	}
	public void setWordtotal(String wordtotal) {
		this.wordtotal = wordtotal;
	}
	public int getTotalviews() {
		return totalviews;
	}
	public void setTotalviews(int totalviews) {
		this.totalviews = totalviews;
	}
	public String getFinishflag() {
		return finishflag;
	}
	public void setFinishflag(String finishflag) {
		this.finishflag = finishflag;
	}
	public String getBookFaceImage() {
		return bookFaceImage;
	}
	public void setBookFaceImage(String bookFaceImage) {
		this.bookFaceImage = bookFaceImage;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getVoters() {
		return voters;
	}
	public void setVoters(String voters) {
		this.voters = voters;
	}
	public int getTextcount() {
		return textcount;
	}
	public void setTextcount(int textcount) {
		this.textcount = textcount;
	}
	public int getFree_textcount() {
		return free_textcount;
	}
	public void setFree_textcount(int free_textcount) {
		this.free_textcount = free_textcount;
	}
	public String getOrder() {
		return order;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public String getChapter_title() {
		return chapter_title;
	}
	public void setChapter_title(String chapter_title) {
		this.chapter_title = chapter_title;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	/**
	 * The setter is setIsCollect and the getter is isCollect(); both work on the isCollect field,
	 * which starts false.
	 */
	public void setIsCollect(boolean isCollect) {
		this.isCollect = isCollect;
	}
	public boolean isCollect() {
		return isCollect;
	}
}
