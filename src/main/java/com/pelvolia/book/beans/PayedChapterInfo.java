/*
 * Carries a chapter together with a flag for whether it has been paid for. The constructor builds
 * a separate object by copying the source chapter's values through its getters into this
 * instance's setters, then sets the flag.
 */
package com.pelvolia.book.beans;

/**
 * 
 * 用 description:(标识该章节是否付费过)
 * 
 */
public class PayedChapterInfo extends Chapterinfo {

	private boolean isPayed;

	/**
	 * The source must not be null, because every line reads from it. Only the values copied below
	 * are carried over; no other Chapterinfo value is taken from the source.
	 */
	public PayedChapterInfo(Chapterinfo mChapterinfo, boolean isPayed) {
		this.setId(mChapterinfo.getId());
		this.setSubhead(mChapterinfo.getSubhead());
		this.setIs_vip(mChapterinfo.getIs_vip());
		this.setWord_count(mChapterinfo.getWord_count());
		this.setCreate_time(mChapterinfo.getCreate_time());
		this.setUpdate_time(mChapterinfo.getUpdate_time());
		this.setStatus(mChapterinfo.getStatus());
		this.setDisplayorder(mChapterinfo.getDisplayorder());
		this.setPosi(mChapterinfo.getPosi());
		this.setLen(mChapterinfo.getLen());
		this.setNextid(mChapterinfo.getNextId());
		this.setNextvip(mChapterinfo.getNextvip());
		this.setPreid(mChapterinfo.getPreid());
		this.setTextjj(mChapterinfo.getTextjj());
		this.setPrevip(mChapterinfo.getPrevip());
		this.setCurF(mChapterinfo.getCurF());
		this.setPayed(isPayed);
	}

	public boolean isPayed() {
		return isPayed;
	}

	public void setPayed(boolean isPayed) {
		this.isPayed = isPayed;
	}

}
