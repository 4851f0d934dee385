/*
 * Reply holder whose body carries vcode, status and mobile strings.
 */
package com.pelvolia.book.adapters;

public class BindPhoneGetCode {
	public String ret;
	public String msg;
	public body body;

	public class body {
		public String vcode;
		public String status;
		public String mobile;

	}

}
