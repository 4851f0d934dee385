/*
 * Gson target for one page of a category's books. page and total_page_number let a caller tell
 * whether another page exists. Most book fields stay strings as sent.
 */
package com.pelvolia.book.beans;

import java.util.List;

/**
 * 分类下的书目一页
 */
public class FenleiList {
	public String count;
	public int total_page_number;
	public int page;
	public List<BookItem> booklist;

	/**
	 * An inner, non-static class, so building one by hand needs an enclosing FenleiList instance.
	 */
	public class BookItem {
		public String articleid;
		public String title;
		public String author;
		public String sortid;
		public String sortname;
		public String imagefname;
		public String description;
		public String finishflag;
		public String is_vip;
		public String wordtotal;
		public String totalviews;
		public String lastupdate;
	}
}
