package com.pelvolia.book.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import com.pelvolia.base.util.HttpUtils;
import com.pelvolia.base.util.JsonUtils;
import com.pelvolia.base.util.LogUtils;
import com.pelvolia.book.beans.BookMenu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

	// ---- books ----

	private static File menuFile(String aid) {
		return new File(Constants.READNOVEL_DownML + "dlml" + aid);
	}

	/** The book's chapter list as saved by {@link #write}, or null when there is none. */
	public static BookMenu loadBookMenuFromFile(String aid) {
		File f = menuFile(aid);
		if (!f.exists()) {
			return null;
		}
		try {
			return JsonUtils.fromJson(new String(readAll(new FileInputStream(f)), "UTF-8"), BookMenu.class);
		} catch (IOException e) {
			LogUtils.error(e.getMessage(), e);
			return null;
		}
	}

	public static void write(String aid, BookMenu menu) {
		try {
			HttpUtils.downloadFile(new ByteArrayInputStream(JsonUtils.toJson(menu).getBytes("UTF-8")), menuFile(aid));
		} catch (IOException e) {
			LogUtils.error(e.getMessage(), e);
		}
	}

	/** The whole text of a book that came with the app. */
	public static File readBook(String aid) {
		return new File(Constants.READNOVEL_BOOK + "book_text_" + aid + ".txt");
	}

	// ---- images ----

	private static File imgFile(String url) {
		return new File(Constants.READNOVEL_IMGCACHE + md5(url));
	}

	/**
	 * The image at url from the cache. On the main thread a missing image is fetched in the
	 * background and null is returned; elsewhere it is fetched first.
	 */
	public static Drawable getDrawableFromCache(Context context, String url) {
		if (url == null || url.length() == 0) {
			return null;
		}
		File f = imgFile(url);
		if (!f.exists()) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				saveImgFile(context, url);
				return null;
			}
			fetch(url, f);
		}
		return f.exists() ? Drawable.createFromPath(f.getAbsolutePath()) : null;
	}

	/** Stores the image at url in the cache, in the background, and returns the path it goes to. */
	public static String saveImgFile(Context context, final String url) {
		final File f = imgFile(url);
		if (!f.exists()) {
			new Thread() {
				@Override
				public void run() {
					fetch(url, f);
				}
			}.start();
		}
		return f.getAbsolutePath();
	}

	private static void fetch(String url, File f) {
		try {
			File tmp = new File(f.getPath() + ".tmp");
			if (HttpUtils.downloadFile(new URL(url).openStream(), tmp)) {
				tmp.renameTo(f);
			}
		} catch (IOException e) {
			LogUtils.error(url + ": " + e, e);
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	// ---- text ----

	/** 32 lower-case hex digits. */
	public static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A unix time in seconds told as "刚刚", "N分钟前", "N小时前", "N天前" or a date. */
	public static String getStandardDate(String time) {
		long t;
		try {
			t = Long.parseLong(time.trim()) * 1000;
		} catch (RuntimeException e) {
			return time;
		}
		long minutes = (System.currentTimeMillis() - t) / 60000;
		if (minutes < 1) {
			return "刚刚";
		} else if (minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		} else if (minutes < 30 * 24 * 60) {
			return minutes / (24 * 60) + "天前";
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
	}

	// ---- screen ----

	/** The system brightness, 0..255. */
	public static int getScreenBrightness(Activity act) {
		return Settings.System.getInt(act.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
	}

	/** Sets this window's brightness, 0..255. */
	public static void setBrightness(Activity act, int value) {
		WindowManager.LayoutParams lp = act.getWindow().getAttributes();
		lp.screenBrightness = Math.max(1, Math.min(255, value)) / 255f;
		act.getWindow().setAttributes(lp);
	}
}
