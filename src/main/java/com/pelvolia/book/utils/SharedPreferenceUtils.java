/*
 * Keeps small app records in private SharedPreferences files, one file per topic. The topics are
 * push messages already shown, reviews the user praised, and reader settings such as auto-ordering
 * and the page-turn mode. Every write uses commit, so it finishes before the method returns.
 */
package com.pelvolia.book.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvolia.book.common.Util;
import com.pelvolia.book.view.PageWidgetFactory;

/** Small settings and records kept in SharedPreferences. */
public class SharedPreferenceUtils {

	private static SharedPreferences sp(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	// ---- push messages already shown ----

	public static boolean hasSuchPushMessage(Context context, String message) {
		// Messages are keyed by their MD5 hash, so a key's length is fixed whatever the message
		// length, and only the key's presence is checked.
		return sp(context, "push_message").contains(Util.md5(message));
	}

	public static void savePushMessage(Context context, String message) {
		sp(context, "push_message").edit().putBoolean(Util.md5(message), true).commit();
	}

	// ---- reviews the user praised ----

	public static void recordPraise(Context context, Object uid, Object articleId, Object reviewId) {
		// The key joins the three ids with underscores, so uid 7, article 12 and review 3 give
		// "7_12_3"; a null id appears as "null".
		sp(context, "praise_record").edit().putBoolean(uid + "_" + articleId + "_" + reviewId, true).commit();
	}

	// ---- reader ----

	/** Buy the next VIP chapter without asking. */
	public static boolean isAutoOrder(Context context) {
		return sp(context, "reader_setting").getBoolean("auto_order", false);
	}

	public static void saveAutoOrder(Context context, boolean auto) {
		sp(context, "reader_setting").edit().putBoolean("auto_order", auto).commit();
	}

	/** The page-turn mode last chosen, or null. */
	public static PageWidgetFactory.PageWidgetType getPageWidgetType(Context context) {
		String name = sp(context, "reader_setting").getString("page_widget_type", null);
		// Names are written with name() in savePageWidgetType, so they round-trip through valueOf,
		// which throws if a stored name matches no constant.
		return name == null ? null : PageWidgetFactory.PageWidgetType.valueOf(name);
	}

	public static void savePageWidgetType(Context context, PageWidgetFactory.PageWidgetType type) {
		sp(context, "reader_setting").edit().putString("page_widget_type", type.name()).commit();
	}
}
