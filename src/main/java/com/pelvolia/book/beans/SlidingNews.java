/*
 * Holds a status string and a list of news entries, each with text, time, link, icon and position
 * strings.
 */
package com.pelvolia.book.beans;

import java.util.List;

public class SlidingNews {
	
    public String ret;
	
	public List<NewsBody> body;
	
	
	public class NewsBody{
		
		public String id;
		public String title;
		public String contents;
		public String time;
		public String url;
		public String ico;
		public String position;
		public String is_sticky;
		
	}

}
