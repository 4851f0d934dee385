/*
 * Response shape for pay records: ret and msg, then a body with a count and a list of payList
 * entries.
 */
package com.pelvolia.book.adapters;

import java.util.ArrayList;

public class UserPayNoteBean {
	public String	ret;
	public String	msg;
	public body		body;

	public class body {
		public String					count;
		public ArrayList<payList>		pay_list;
	}
	
	public class payList{
		public String money;
		public String coin_num;
		public String time;
		public String aliases_info;
		public String order_sn;
	}
}
