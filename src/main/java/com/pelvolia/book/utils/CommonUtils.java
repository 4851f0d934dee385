/*
 * Static helpers shared across screens: the channel id, escaping non-ASCII characters for URLs,
 * opening the login, recharge, order and book-city screens, sending an SMS, keeping the screen on,
 * dropping a book's cached catalog and saving login state. Every plain navigation helper goes
 * through start, which shows an optional toast first. The order helpers use startActivityForResult
 * instead, with request codes the reader checks when control returns.
 */
package com.pelvolia.book.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.WindowManager;
import android.widget.Toast;

import com.pelvolia.and_reader.CmccLoginActicity;
import com.pelvolia.and_reader.CmccOrderActivity;
import com.pelvolia.and_reader.CmccRechargeCenter;
import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.BookCityActivity;
import com.pelvolia.cn.activitys.charge.RechargeActivity;
import com.pelvolia.cn.activitys.charge.RechargeCenter;
import com.pelvolia.cn.activitys.login.LoginActivity;
import com.pelvolia.cn.activitys.reading.Readbook;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 各处共用的小工具：渠道号、跳转登录/充值/订阅页面、短信、屏幕常亮、登录状态
 */
public class CommonUtils {

	/** 渠道号（清单里的 UMENG_CHANNEL，BookApp 启动时已读出），取不到时为 null */
	public static String getChannel(Context context) {
		// The context is not used; the value comes from the static field set when the app starts.
		return BookApp.CHANNEL;
	}

	/** 订阅、充值页面所带的渠道号 srcid */
	public static String getCustomChannel(Context context) {
		// Returns exactly what getChannel returns.
		return getChannel(context);
	}

	/** 把字符串里的非 ASCII 字符按 charset 转成 %XX，其余字符不变（用于含中文的网址） */
	public static String toUtf8String(String s, String charset) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Characters below 0x80 pass through unchanged. Each other char is encoded on its own,
			// so "书a" with charset "UTF-8" becomes "%E4%B9%A6a".
			if (c < 0x80) {
				sb.append(c);
			} else {
				try {
					sb.append(URLEncoder.encode(String.valueOf(c), charset));
				} catch (UnsupportedEncodingException e) {
					// When the charset is not supported, the character is kept as it is rather
					// than dropped.
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

	private static void start(Context context, String msg, Intent intent) {
		if (msg != null) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
		// Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
		// context such as the application; an Activity context keeps the new screen in its own
		// task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void goToLogin(Context context, String msg) {
		start(context, msg, new Intent(context, LoginActivity.class));
	}

	/** 登录移动基地，登录后回到 aid 的 tid 章 */
	public static void goToLoginCMCC(Context context, String msg, String aid, String tid) {
		start(context, msg, new Intent(context, CmccLoginActicity.class).putExtra("aid", aid).putExtra("tid", tid));
	}

	/** 余额不足时去充值中心 */
	public static void goChargeCenter(Context context, String msg) {
		start(context, msg, new Intent(context, RechargeCenter.class));
	}

	public static void goToChargeCenterCMCC(Context context, String msg, ArrayList<String> cookies) {
		start(context, msg, new Intent(context, CmccRechargeCenter.class).putStringArrayListExtra("cookies", cookies));
	}

	public static void goBookCity(Context context) {
		start(context, null, new Intent(context, BookCityActivity.class));
	}

	/** 订阅一章；返回时阅读器按 CODE_REQUEST_CHAPS_ORDER 清掉 isShowingOrderDialog */
	public static void goOrderSingleChapter(Activity act, String aid, String tid) {
		// isVip is always 1 and the chapter goes in the "textid" extra; the result comes back
		// under CODE_REQUEST_CHAPS_ORDER.
		act.startActivityForResult(new Intent(act, RechargeActivity.class).putExtra("aid", aid).putExtra("textid", tid)
				.putExtra("isVip", 1), Readbook.CODE_REQUEST_CHAPS_ORDER);
	}

	public static void goOrderSingleChapterCmcc(Activity act, String aid, String tid) {
		act.startActivityForResult(new Intent(act, CmccOrderActivity.class).putExtra("aid", aid).putExtra("tid", tid),
				Readbook.CODE_REQUEST_CHAPS_ORDER);
	}

	/**
	 * 缓存章节时订阅需要订阅的章节（从第一章起）；在后台线程里调用。
	 * 返回时阅读器按 CODE_REQUEST_ONE_CHAP_ORDER 清掉 isCachingChapter
	 */
	public static void goOrderChapter(final Readbook act, final String[] tids) {
		// The work is posted to the UI thread because the caller runs in the background. tids must
		// hold at least one id, since only tids[0] is passed as the chapter to order.
		act.runOnUiThread(new Runnable() {
			public void run() {
				act.startActivityForResult(new Intent(act, RechargeActivity.class).putExtra("aid", act.aid)
						.putExtra("textid", tids[0]).putExtra("isVip", 1), Readbook.CODE_REQUEST_ONE_CHAP_ORDER);
			}
		});
	}

	/** 发一条短信 */
	public static void sendMsg(Context context, String number, String text) {
		// No sent or delivery intents are given, so the caller is never told whether the message
		// went out.
		SmsManager.getDefault().sendTextMessage(number, null, text, null, null);
	}

	public static void keepScreenOn(Activity act, boolean on) {
		if (on) {
			act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/** 书更新后删掉缓存的目录，阅读时重新取得带新章节的目录 */
	public static void delCacheAfterUpbook(BFBook book) {
		// The cached catalog file is the download directory plus "dlml" plus the article id. The
		// delete result is ignored, so a missing file is not an error.
		new File(Constants.READNOVEL_DownML + "dlml" + book.getArticleid()).delete();
	}

	/** 记下登录的用户和方式，书架按这个 uid 显示 */
	public static void saveLoginStatus(Context context, String uid, Constants.LoginType type) {
		// The uid is saved before the login type; the shelf later reads this uid to pick which
		// books to show.
		LocalStore.setLastUid(context, uid);
		LocalStore.setLastLoginType(context, type);
	}
}
