/*
 * Search result: a total size string plus booklist entries of id, name, author, brief and cover
 * logo.
 */
package com.pelvolia.book.beans;

import java.util.List;

/**
 * 和CMCC相关的bean
 */
public class CMCCBean {
	
	public String SearchResultTotalSize;

	
	public List<booklist> SearchResultList;
	public class booklist {
		public String BookId;
		public String BookName;
		public String BookAuthor;
		public String BookBrief;
		public String BookCoverLogo;
	}
}
