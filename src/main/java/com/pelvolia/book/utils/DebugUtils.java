package com.pelvolia.book.utils;

import android.util.Log;

public class DebugUtils {

	/** True only in a debug build: prices are then 0.01 and dlog writes to the log. */
	public static boolean isDebug = false;

	public static void dlog(String tag, String msg) {
		if (isDebug) {
			// String.valueOf logs a null msg as "null" instead of passing null to Log.
			Log.d(tag, String.valueOf(msg));
		}
	}
}
