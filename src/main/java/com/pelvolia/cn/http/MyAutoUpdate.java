/*
 * Decides whether to offer an update and carries it out. The constructor takes the server's
 * version data. check compares it with the installed version and either toasts that nothing is new
 * or shows a dialog whose positive button calls download. download fetches the APK with xUtils'
 * HttpUtils into the data root while a horizontal progress dialog tracks it, then opens the
 * platform installer.
 */
package com.pelvolia.cn.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.PhoneInfo;

import java.io.File;

/**
 * 版本更新：与当前版本比较，提示（或强制）下载新的安装包，下载完成后安装
 */
public class MyAutoUpdate {
	private final Activity activity;
	private final int versionCode;
	private final String apkUrl;
	private final boolean showNoUpdate;
	private final String features;
	private final boolean isForce;
	/**
	 * Installed versions to replace even when versionCode is not newer; may be null.
	 */
	private final int[] wrongVersions;

	public MyAutoUpdate(Activity activity, int versionCode, String apkUrl, boolean showNoUpdate,
			String features, boolean isForce, int[] wrongVersions) {
		this.activity = activity;
		this.versionCode = versionCode;
		this.apkUrl = apkUrl;
		this.showNoUpdate = showNoUpdate;
		this.features = features;
		this.isForce = isForce;
		this.wrongVersions = wrongVersions;
	}

	/** 有新版本，或当前版本在问题版本之列时提示更新 */
	public void check() {
		int current = new PhoneInfo(activity).getCurrentVersion();
		boolean wrong = false;
		if (wrongVersions != null) {
			for (int v : wrongVersions) {
				// Or-accumulates over every entry, so any single match marks the installed version
				// as bad.
				wrong |= v == current;
			}
		}
		// With server 12, installed 12 and 12 not listed, no dialog appears. Installed 11, or 12
		// listed in wrongVersions, shows the dialog.
		if (versionCode <= current && !wrong) {
			if (showNoUpdate) {
				Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		// A forced update cannot be dismissed by back or by an outside tap, and it gets no later
		// button.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("发现新版本")
				.setMessage(features).setCancelable(!isForce)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				});
		if (!isForce) {
			builder.setNegativeButton("以后再说", null);
		}
		builder.show();
	}

	private void download() {
		final ProgressDialog progress = new ProgressDialog(activity);
		progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progress.setMessage("正在下载新版本");
		progress.setCancelable(!isForce);
		progress.show();
		// Always the same file name, so each download overwrites the previous package.
		final File apk = new File(Constants.READNOVEL_DATA_ROOT + "update.apk");
		apk.getParentFile().mkdirs();
		new HttpUtils().download(apkUrl, apk.getAbsolutePath(), new RequestCallBack<File>() {
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				// Sizes are cast to int, so the bar only tracks files under about 2 GB.
				progress.setMax((int) total);
				progress.setProgress((int) current);
			}

			@Override
			public void onSuccess(ResponseInfo<File> responseInfo) {
				progress.dismiss();
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(install);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				progress.dismiss();
				Toast.makeText(activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
