package com.pelvolia.book.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DisplayUtil {

	/** A time in milliseconds as "yyyy-MM-dd HH:mm". */
	public static String getTimeStr(long millis) {
		// Uses the device's default time zone. The formatter is made per call because
		// SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
	}
}
