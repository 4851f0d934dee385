/*
 * Holds subscribed chapter ids in a set, so duplicates collapse and membership tests are fast. The
 * set is returned as held, so additions go straight into it.
 */
package com.pelvolia.book.beans;

import java.util.HashSet;

/**
 * 用户在一本书中已订阅的章节
 */
public class Subed_chapters_info {
	private HashSet<String> subed_textid_list = new HashSet<String>();

	public HashSet<String> getSubed_textid_list() {
		return subed_textid_list;
	}
}
