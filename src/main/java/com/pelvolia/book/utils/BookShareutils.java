/*
 * Shares a book, or a passage of selected text, to a platform the user picks from a dialog. Each
 * entry point first loads content into a share controller and then calls share, which shows the
 * picker and posts to the chosen platform. A reply code of 200 sets the per-user daily share-book
 * flag and shows a success toast; any other code shows a failure toast.
 */
package com.pelvolia.book.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.activitys.BookApp;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * 分享一本书或选中的一段文字：选平台，发出分享，成功后记下“分享书籍”的每日任务
 */
public class BookShareutils {
	private static final String BOOK_URL = "http://api.bookstore.example/web/qy_book.php?a=get_article_info&articleid=";
	/**
	 * PLATFORMS and PLATFORM_NAMES are parallel arrays: the index clicked in the dialog selects
	 * the same slot in both, so they must keep the same order and length.
	 */
	private static final SHARE_MEDIA[] PLATFORMS = { SHARE_MEDIA.QQ, SHARE_MEDIA.SINA };
	private static final String[] PLATFORM_NAMES = { "QQ", "新浪微博" };

	private final Activity activity;
	private final String title;
	private final String desc;
	private final String articleid;
	private final String coverUrl;
	private final UMSocialService controller;

	public BookShareutils(Activity activity, String title, String desc, String articleid, String coverUrl,
			UMSocialService controller) {
		this.activity = activity;
		this.title = title;
		this.desc = desc;
		this.articleid = articleid;
		this.coverUrl = coverUrl;
		this.controller = controller;
	}

	public void ShareBook() {
		// The text is the title in book-title marks, then the description, then the book link
		// built from BOOK_URL plus articleid; the cover is attached as a separate image.
		controller.setShareContent("《" + title + "》" + desc + " " + BOOK_URL + articleid);
		controller.setShareMedia(new UMImage(activity, coverUrl));
		share(activity, controller);
	}

	/** 分享阅读时选中的一段文字 */
	public static void shareContent(String text, String aid, Activity activity) {
		// This path gets a controller from the factory rather than taking one from the caller, and
		// attaches no image.
		UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.share");
		controller.setShareContent(text + " " + BOOK_URL + aid);
		share(activity, controller);
	}

	private static void share(final Activity activity, final UMSocialService controller) {
		new AlertDialog.Builder(activity).setTitle("分享到").setItems(PLATFORM_NAMES, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				controller.postShare(activity, PLATFORMS[which], new SocializeListeners.SnsPostListener() {
					public void onStart() {
					}

					public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
						if (eCode == 200) {
							// With no signed-in user the key gets an empty suffix, so the flag is
							// stored under the bare task key instead of a uid's key.
							UserBean user = BookApp.getUserBean();
							activity.getSharedPreferences("user_everytask", Context.MODE_PRIVATE).edit()
									.putBoolean("user_task_sharebook" + (user == null ? "" : user.getUid()), true).commit();
							Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).show();
	}
}
