package com.pelvolia.book.beans;

import com.pelvolia.cn.activitys.reading.Pager;

/** 
* 摘要记录
*/
public class BookNote extends BaseItemBean {
	// 摘要对象
	public Pager.Note pagerNote;
}
