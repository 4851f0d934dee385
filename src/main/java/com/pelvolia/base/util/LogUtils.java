/*
 * Sends app logs to Logcat under one tag. String.valueOf turns a null message into "null" instead
 * of failing.
 */
package com.pelvolia.base.util;

import android.util.Log;

public class LogUtils {

	private static final String TAG = "pelvolia";

	public static void info(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void error(String msg, Throwable e) {
		Log.e(TAG, String.valueOf(msg), e);
	}
}
