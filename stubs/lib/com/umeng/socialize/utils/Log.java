// Stand-in for Umeng social (com.umeng.socialize): its log helper, handing on to android.util.Log.
package com.umeng.socialize.utils;

public class Log {

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
