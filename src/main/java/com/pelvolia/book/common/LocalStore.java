package com.pelvolia.book.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvolia.base.util.JsonUtils;
import com.pelvolia.book.beans.UserBean;

/** The app's settings and the login user, kept in SharedPreferences. */
public class LocalStore {

	private static final String PREFS = "localstore";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static void put(Context context, String key, String value) {
		sp(context).edit().putString(key, value).commit();
	}

	private static void put(Context context, String key, int value) {
		sp(context).edit().putInt(key, value).commit();
	}

	// ---- login ----

	/** The logged-in user, or null. */
	public static UserBean getCurLoginUserBean(Context context) {
		String json = sp(context).getString("cur_login_user", null);
		return json == null ? null : JsonUtils.fromJson(json, UserBean.class);
	}

	/** Keeps the user; null logs out. */
	public static void setCurLoginUserBean(Context context, UserBean user) {
		put(context, "cur_login_user", user == null ? null : JsonUtils.toJson(user));
	}

	/** The uid of the logged-in user, or null. */
	public static String getCurLoginUser(Context context) {
		UserBean user = getCurLoginUserBean(context);
		return user == null ? null : user.getUid();
	}

	/** The uid whose shelf is shown; "-1" before anyone has logged in. */
	public static String getLastUid(Context context) {
		return sp(context).getString("last_uid", "-1");
	}

	public static void setLastUid(Context context, String uid) {
		put(context, "last_uid", uid);
	}

	public static Constants.LoginType getLastLoginType(Context context) {
		return Constants.LoginType.valueOf(sp(context).getString("last_login_type", Constants.LoginType.def.name()));
	}

	public static void setLastLoginType(Context context, Constants.LoginType type) {
		put(context, "last_login_type", type.name());
	}

	// ---- start and update ----

	/** 0 until the start screen has shown the first-run guide; set back to 0 to show it again. */
	public static int getFirstInstall(Context context) {
		return sp(context).getInt("first_install", 0);
	}

	public static void setFirstInstall(Context context, int value) {
		put(context, "first_install", value);
	}

	/** Whether the start has imported the book that comes with the app; it is imported once. */
	public static boolean isLocalBookInited(Context context) {
		return sp(context).getBoolean("local_book_inited", false);
	}

	public static void setLocalBookInited(Context context) {
		sp(context).edit().putBoolean("local_book_inited", true).commit();
	}

	/** Shows every guide again. */
	public static void setFirstGuide(Context context) {
		context.getSharedPreferences("user_firstguide", Context.MODE_PRIVATE).edit().clear().commit();
	}

	/** How the shelf checks for a new app version: 0 by hand, 1 each full start, 2 daily, 3 weekly. */
	public static int getUpdate(Context context) {
		return sp(context).getInt("update", 2);
	}

	public static boolean getIsFullStart(Context context) {
		return sp(context).getBoolean("is_full_start", true);
	}

	public static void setIsFullStart(Context context, boolean value) {
		sp(context).edit().putBoolean("is_full_start", value).commit();
	}

	/** The hour of the last version check, yyyyMMddHH. */
	public static String getUptime(Context context) {
		return sp(context).getString("uptime", "0");
	}

	public static void setUptime(Context context, String time) {
		put(context, "uptime", time);
	}

	public static void setTimeStamp(Context context, String time) {
		put(context, "server_timestamp", time);
	}

	public static void setShowBookCity(Context context, String visible) {
		put(context, "show_book_city", visible);
	}

	public static void setRechargeChannleDatas(Context context, String datas) {
		put(context, "recharge_channel_datas", datas);
	}

	// ---- reader ----

	/** Screen brightness, -1 when never set. */
	public static int getMrld(Context context) {
		return sp(context).getInt("mrld", -1);
	}

	public static void setMrld(Context context, int value) {
		put(context, "mrld", value);
	}

	/** Font size step, 0..6. */
	public static int getFontsize(Context context) {
		return sp(context).getInt("fontsize", 3);
	}

	public static void setFontsize(Context context, int value) {
		put(context, "fontsize", value);
	}

	/** 1 for night mode, 0 for day. */
	public static int getMrnt(Context context) {
		return sp(context).getInt("mrnt", 0);
	}

	public static void setMrnt(Context context, int value) {
		put(context, "mrnt", value);
	}

	/** The background's index. */
	public static int getMrbg(Context context) {
		return sp(context).getInt("mrbg", 0);
	}

	public static void setMrbg(Context context, int value) {
		put(context, "mrbg", value);
	}

	public static boolean getKeepScreenOn(Context context) {
		return sp(context).getBoolean("keep_screen_on", true);
	}
}
