package com.pelvolia.book.common;

import android.content.Context;

import com.pelvolia.cn.R;

public class Constants1 {

	/** The chapter text cache. */
	public static class File {

		/** The file of a chapter's text; the key is a chapter id, or "qiyou<aid>_<tid>" for a CMCC chapter. */
		public static java.io.File getFileFromTid(String key) {
			// For example, key "123" maps to READNOVEL_BOOK + "chapter/123.txt".
			return new java.io.File(Constants.READNOVEL_BOOK + "chapter/" + key + ".txt");
		}

		public static boolean isExist(String key) {
			return getFileFromTid(key).exists();
		}
	}

	/** Pages and calls of the book server. */
	public static class WebApi {

		private static final String HOST = "http://api.bookstore.example/web/";

		/** The page that recharges the account by SMS. */
		public static String smsPay(Context context, String uid, String token) {
			// pt is the apptype string resource. uid and token go into the url as given, so they
			// must already be URL-safe.
			return HOST + "qy_user.php?a=sms_pay&ct=android&uid=" + uid + "&token=" + token + "&pt="
					+ context.getResources().getString(R.string.apptype);
		}
	}
}
