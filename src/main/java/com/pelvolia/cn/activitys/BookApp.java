/*
 * Keeps app-wide state in static fields. onCreate fills in the context, version code, channel,
 * book id and product type, then starts the download service. The logged-in user is cached in a
 * volatile field that is backed by LocalStore. exitApp shows a confirmation dialog whose ensure
 * button clears stored data, closes the registered screens and returns to the home screen.
 */
package com.pelvolia.cn.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.pelvolia.base.common.CommonApp;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.HCData;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.cn.R;
import com.youku.tv.app.downloadcomponent.DownloadService;

public class BookApp extends CommonApp {

	public static Context mContext;
	private static volatile UserBean userbean;
	public static volatile boolean isInit = false;
	public static String VERSION;
	public static String BOOKID;
	public static String CHANNEL;
	public static String PRODUCT_TYPE;
	public static String STATISTIC;
	private static RequestQueue requestQueue;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this.getApplicationContext();
		// mContext must be assigned before these helpers run, since they read it. A failed lookup
		// leaves VERSION or CHANNEL null.
		VERSION = getVersionCode();
		CHANNEL = getChannel();
		BOOKID = getInsertBookId();
		PRODUCT_TYPE = getProductType();
		DownloadService.getInstance().init(mContext);
	}

	/** The one Volley request queue that the screens' images share, started on first use. */
	public static synchronized RequestQueue getRequestQueue(Context c) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(c.getApplicationContext());
		}
		return requestQueue;
	}

	/**
	 * Returns the cached user and reads LocalStore only while the cache is null, for example on
	 * first use or after cleanUserBean.
	 */
	public static UserBean getUserBean() {

		if (userbean == null) {
			userbean = LocalStore.getCurLoginUserBean(getInstance());
		}
		return userbean;
	}

	private String getVersionCode() {
		try {
			PackageManager packageManager = mContext.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
			return String.valueOf(packInfo.versionCode);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private String getInsertBookId() {
		return mContext.getResources().getString(R.string.insertbookid);
	}
	/**
	 * Maps the apptype string resource to a product type. "single" gives danben_apk, and any other
	 * value, including an empty one, gives client.
	 */
	private String getProductType() {
		String type=mContext.getResources().getString(R.string.apptype);
		String tempType="client";
		if(!TextUtils.isEmpty(type)){
			if(type.equals("single")){
				tempType="danben_apk";
			}
		}
		return tempType;
	}
	
	private static String getChannel() {
		try {
			ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA
			);
			// If the application has no meta-data, the resulting NullPointerException is caught
			// and null is returned.
			return appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * A null user is not written to LocalStore, so only the cache is cleared and the next
	 * getUserBean reloads the stored login. cleanUserBean clears both.
	 */
	public static void setUserBean(UserBean user) {

		if (user != null) {
			LocalStore.setCurLoginUserBean(getInstance(), user);
		}
		userbean = user;
	}

	// 退出登录清理信息
	public static void cleanUserBean() {
		LocalStore.setCurLoginUserBean(getInstance(), null);
		userbean = null;
	}

	// 退出应用
	public static void exitApp(final Activity act) {
		// The dialog is shown before its window content is swapped for the newcomm_dailog layout,
		// whose ensure and cancel views get the handlers below.
		Constants.isprocessSlid = false;
		final AlertDialog dialog = new AlertDialog.Builder(act).create();
		dialog.show();
		Window diaWindow = dialog.getWindow();
		diaWindow.setContentView(R.layout.newcomm_dailog);
		TextView titleView = (TextView) diaWindow.findViewById(R.id.dialog_title);
		TextView contentView = (TextView) diaWindow.findViewById(R.id.dialog_content);
		TextView dialog_cancel = (TextView) diaWindow.findViewById(R.id.dialog_cancel);
		TextView dialog_ensure = (TextView) diaWindow.findViewById(R.id.dialog_ensure);
		dialog_ensure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cached data is cleared before CloseActivity.close finishes the registered
				// screens. The HOME intent started from act then sends the app to the background
				// instead of ending the process.
				LocalStore.setRechargeChannleDatas(BookApp.getInstance(), null);
				HCData.clearAll();
				CloseActivity.close();
				dialog.dismiss();
				Intent home = new Intent(Intent.ACTION_MAIN);
				home.addCategory(Intent.CATEGORY_HOME);
				act.startActivity(home);
			}
		});
		dialog_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

}
