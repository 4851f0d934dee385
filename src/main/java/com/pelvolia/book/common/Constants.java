package com.pelvolia.book.common;

import android.content.Context;

import com.pelvolia.base.common.CommonApp;

public class Constants {

	public enum LoginType {
		def, qq, sina
	}

	/** Shared screen state: the sliding menu is open, a book is opening, the delete mode is on... */
	public static boolean isShowMenu;
	public static boolean isprocessSlid;
	public static boolean hasShowDele;
	public static boolean hasImgCatch;
	public static boolean isHasBookOpen;
	public static boolean isMoveMore;
	/** The reader's night mode, as last stored. */
	public static boolean isNight = CommonApp.getInstance() != null && LocalStore.getMrnt(CommonApp.getInstance()) == 1;

	/** The app's folders; each ends with a separator, as file names are appended to them. */
	public static final String READNOVEL_DATA_ROOT = dataRoot();
	public static final String READNOVEL_BOOK = READNOVEL_DATA_ROOT + "book/";
	public static final String READNOVEL_DownML = READNOVEL_DATA_ROOT + "menu/";
	public static final String READNOVEL_IMGCACHE = READNOVEL_DATA_ROOT + "imgcache/";

	/**
	 * Needs CommonApp.onCreate to have run before Constants loads. It uses external app storage
	 * and falls back to internal files when that is unavailable.
	 */
	private static String dataRoot() {
		Context ctx = CommonApp.getInstance();
		java.io.File dir = ctx.getExternalFilesDir(null);
		if (dir == null) {
			dir = ctx.getFilesDir();
		}
		return dir.getAbsolutePath() + "/readnovel/";
	}
}
