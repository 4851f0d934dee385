/*
 * Settings screen that binds the clickable settings rows and an auto-subscription switch, shows
 * the app's cache size, and handles clearing the cache, feedback, about, store rating, guide reset
 * and self-update. On creation it reads the installed versionCode and asynchronously fetches the
 * server's version record. The update dialog later compares the two and, when the server's is
 * newer, downloads the package with progress shown in a status-bar notification, then opens the
 * installer only if the download's signature matches this app. The cache size is recomputed on
 * every resume, and clearing runs in a background task that resets the size label when done.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.app.Notification;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.common.NetType;
import com.pelvolia.base.util.LogUtils;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.UpdataBena;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.utils.SharedPreferenceUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.LoadingActivity;
import com.umeng.socialize.facebook.controller.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;

public class UserSettingActivity extends Activity implements
		android.view.View.OnClickListener {

	private RelativeLayout setting_close;
	private RelativeLayout setting_clean;
	private RelativeLayout setting_idea;
	private RelativeLayout setting_mark;
	private RelativeLayout setting_us;
	private RelativeLayout setting_updata;
	private TextView setting_cachesize;
	/**
	 * Shared between initCacheSize, which measures it, and the clear-cache dialog, which deletes
	 * its contents.
	 */
	private File cacheDir;
	private SwitchButton isBuyMouth;
	private Dialog pb;
	private RemoteViews reView;
	private RelativeLayout setting_guide;
	/**
	 * Installed versionCode from readVersionCode; left at 0 if the package lookup fails.
	 */
	private int currversionCode;
	/**
	 * Server version truncated to an int by getAppVersion; 0 until that request succeeds, so until
	 * then the update dialog reports the app as current.
	 */
	private int version;
	private String appName;
	private String subver;
	private String appurl;

	/**
	 * Both are created in CreateNotify when a download starts and then reused by every download
	 * callback.
	 */
	private NotificationManager manager;
	private Notification.Builder noti;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usersetting_activity);
		CloseActivity.add(this);
		// Views must be bound first; the two version reads only fill fields that the update dialog
		// compares later.
		initDate();
		readVersionCode();
		getAppVersion();

	}

	private void getAppVersion() {
		HttpUtils xutils = new HttpUtils();
		// 3000 ms timeout; a cache expiry of 0 keeps a stale version record from being reused.
		xutils.configTimeout(3000);
		xutils.configCurrentHttpCacheExpiry(0);
		xutils.send(HttpRequest.HttpMethod.GET,
				"http://dataapi.reader.example/web/ver.php?a=android&appid=a01&data=json",
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						ToastUtil.showToast(UserSettingActivity.this, "网络不稳定");
					}

					@Override
					public void onSuccess(ResponseInfo<String> result) {
						Gson gson = new Gson();
						UpdataBena updataBean = gson.fromJson(result.result,
								UpdataBena.class);
						// The version string is parsed as a double and truncated, e.g. "3.7"
						// becomes 3, so only the whole-number part is compared with versionCode.
						double newVersion = Double
								.parseDouble(updataBean.version);
						version = (int) newVersion;
						// appName and appurl feed downLoadApk: appurl is the download source and
						// appName supplies the saved file name.
						appName = updataBean.appname;
						subver = updataBean.subver;
						appurl = updataBean.appurl;

					}

				});
	}

	protected void readVersionCode() {
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			currversionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	private void initCacheSize() throws IOException {
		// Measuring and display happen only when external storage is mounted, though the directory
		// measured is getCacheDir().
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			cacheDir = this.getCacheDir().getAbsoluteFile();
			long totalSize = 0;
			totalSize += getDirSize(cacheDir);
			String fileSize = formatFileSize(totalSize);
			setting_cachesize.setText(fileSize);
		}
	}

	/**
	 * 递归删除文件
	 * 
	 * @param file
	 */
	public void deleteFile(File file) {
		// Regular files are deleted; a directory is descended into, and only the files inside it
		// are passed to delete().
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				if (files.length > 0) {
					for (int i = 0; i < files.length; i++) {
						deleteFile(files[i]);
					}
				}
			}

		}

	}

	private void initDate() {
		setting_close = (RelativeLayout) findViewById(R.id.sliding_setting_close);
		setting_clean = (RelativeLayout) findViewById(R.id.sliding_setting_clean);
		setting_idea = (RelativeLayout) findViewById(R.id.sliding_setting_idea);
		setting_mark = (RelativeLayout) findViewById(R.id.sliding_setting_mark);
		setting_us = (RelativeLayout) findViewById(R.id.sliding_setting_us);
		setting_cachesize = (TextView) findViewById(R.id.setting_cachesie);
		isBuyMouth = (SwitchButton) findViewById(R.id.setting_isBuyMouth);
		setting_updata = (RelativeLayout) findViewById(R.id.sliding_setting_updata);
		setting_guide=(RelativeLayout) findViewById(R.id.sliding_setting_guide);

		setting_close.setOnClickListener(this);
		setting_clean.setOnClickListener(this);
		setting_idea.setOnClickListener(this);
		setting_mark.setOnClickListener(this);
		setting_us.setOnClickListener(this);
		setting_updata.setOnClickListener(this);
		setting_guide.setOnClickListener(this);

		// The switch state is restored before its listener is attached, so this initial setChecked
		// shows no toast and writes nothing back.
		boolean isAuto = SharedPreferenceUtils.isAutoOrder(this);

		if (isAuto) {
			isBuyMouth.setChecked(true);
		} else {
			isBuyMouth.setChecked(false);
		}
		isBuyMouth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					Toast.makeText(UserSettingActivity.this, "已经开启自动订阅", Toast.LENGTH_SHORT)
							.show();
					SharedPreferenceUtils.saveAutoOrder(UserSettingActivity.this, true);

				} else {
					Toast.makeText(UserSettingActivity.this, "已经关闭自动订阅", Toast.LENGTH_SHORT)
							.show();
					SharedPreferenceUtils.saveAutoOrder(UserSettingActivity.this, false);
				}
			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			initCacheSize();
		} catch (IOException e) {
			e.printStackTrace();
		}
		MobclickAgent.onResume(this);
	}

	/**
	 * 直接计算文件夹的大小
	 * 
	 * @param dir
	 * @return
	 */
	public static long getDirSize(File dir) {
		// A null or non-directory argument counts as 0 bytes.
		if (dir == null) {
			return 0;
		}
		if (!dir.isDirectory()) {
			return 0;
		}
		long dirSize = 0;
		File[] files = dir.listFiles();
		for (File file : files) {
			if (file.isFile()) {
				dirSize += file.length();
			} else if (file.isDirectory()) {
				// A subdirectory contributes its own length as reported by the file system plus,
				// recursively, the size of its contents.
				dirSize += file.length();
				dirSize += getDirSize(file); // 递归调用继续统计
			}
		}
		return dirSize;
	}

	/**
	 * 格式化文件大小，保留2位小数
	 * 
	 * @param fileS
	 * @return
	 */
	public static String formatFileSize(long fileS) {// 转换文件大小
		// Units step at powers of 1024; for 1536 bytes the second branch gives 1536/1024 = 1.5,
		// formatted as "1.50KB". The "#.00" pattern always shows two decimals but drops a zero
		// integer part, so 0 becomes ".00B".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + "KB";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "G";
		}
		return fileSizeString;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CloseActivity.remove(this);
	}
	
	

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_enteranim,
				R.anim.right_outanim);
	}

	@Override
	public void onClick(View v) {
		int clickId = v.getId();
		if (clickId == R.id.sliding_setting_close) {
			finish();
			overridePendingTransition(R.anim.right_enteranim,
					R.anim.right_outanim);
		} else if (clickId == R.id.sliding_setting_idea) {
			Intent userIdea = new Intent(this, UserIdeaActivity.class);
			startActivity(userIdea);
			MobclickAgent.onEvent(this, "2011");// 意见反馈
		} else if (clickId == R.id.sliding_setting_clean) {
			cleanCatch();
		} else if (clickId == R.id.sliding_setting_us) {
			Intent intent = new Intent(this, AboutUsActivity.class);
			startActivity(intent);
			MobclickAgent.onEvent(this, "2013");
		} else if (clickId == R.id.sliding_setting_updata) {
			showLoadDialog();

		} else if (clickId == R.id.sliding_setting_mark) {
			// The market: URI asks a store app for this package's page, opened with NEW_TASK; if
			// no store app is installed, ActivityNotFoundException is caught below and a toast is
			// shown.
			try {
				// 打开market应用
				Uri uri = Uri
						.parse("market://details?id=" + getPackageName());
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(it);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "亲，在手机上没有找到应用市场哦！", Toast.LENGTH_SHORT).show();
			}
		} else if (clickId == R.id.sliding_setting_guide) {
			resetGuide();
		}
	}

	private void resetGuide() {
		// Clears the stored first-install and first-guide state and sets the bookshelf guide flag
		// in the "user_firstguide" preferences before relaunching through LoadingActivity;
		// commit() writes synchronously, so the flag is stored before that start.
		LocalStore.setFirstInstall(UserSettingActivity.this, 0);
		LocalStore.setFirstGuide(UserSettingActivity.this);
		getSharedPreferences("user_firstguide", MODE_PRIVATE).edit()
				.putBoolean("firstbooksellf", true).commit();
		Constants.isShowMenu=false;
		Intent intent=new Intent(this,LoadingActivity.class);
		startActivity(intent);
	}

	private void showLoadDialog() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		// show() comes first because the dialog installs its default content while being shown;
		// setting the window's content afterwards keeps the custom layout from being overwritten.
		dialog.show();
		Window diaWindow = dialog.getWindow();
		diaWindow.setContentView(R.layout.setting_updata);
		TextView title = (TextView) diaWindow.findViewById(R.id.updata_title);
		TextView content = (TextView) diaWindow
				.findViewById(R.id.dialog_content);
		TextView dialog_cancel = (TextView) diaWindow
				.findViewById(R.id.updata_cancel);
		TextView dialog_ensure = (TextView) diaWindow
				.findViewById(R.id.updata_ensure);
		dialog_ensure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Example: installed versionCode 5 and server version 6 start a download when a
				// network is available. Equal values, or a server version still 0 because the
				// check has not succeeded, show the already-latest toast.
				dialog.dismiss();
				// 更新操作
				if (currversionCode < version) {
					if (!NetType.TYPE_NONE.equals(NetUtils.checkNet())) {
						ToastUtil.showToast(UserSettingActivity.this, "开始下载最新客户端");
						downLoadApk();
					} else {
						ToastUtil.showToast(UserSettingActivity.this, "网络不可用");
					}
				} else {
					/**
					 * 当前客户版本是最新的
					 */

					ToastUtil
							.showToast(UserSettingActivity.this, "当前客户端已经是最新版本!");
				}

			}

		});
		dialog_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

	}

	protected void downLoadApk() {
		HttpUtils xhttp = new HttpUtils();
		xhttp.configTimeout(3000);

		// The file name is the last path segment of appName, placed under a fixed update folder; a
		// null appName becomes the text "null" through String.valueOf.
		final String fileName = "/sdcard/update/"
				+ new File(String.valueOf(appName)).getName();
		xhttp.download(appurl, fileName, new RequestCallBack<File>() {

			@Override
			public void onStart() {
				super.onStart();
				// onStart runs before any progress or result callback, so manager and noti exist
				// when they are used below.
				CreateNotify();// 创建状态栏通知
			}

			@Override
			public void onSuccess(ResponseInfo<File> finish) {
				// installAPK is called before the notification update, and it opens the installer
				// only if the signature check passes.
				installAPK(fileName);
				LogUtils.info("下载的文件++++++++完成");

				// setProgress(0, 0, false) removes the bar; reusing id 110 replaces the
				// downloading notification instead of adding a new one.
				noti.setProgress(0, 0, false);
				noti.setContentText("下载完成");
				manager.notify(110, noti.build());
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Log.i("TAG", "...");
				noti.setProgress(0, 0, false);
				noti.setContentText("下载失败");
				manager.notify(110, noti.build());
				ToastUtil.showToast(UserSettingActivity.this, "下载失败");
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
				// Byte counts are cast to int for the progress bar, and each chunk reposts
				// notification 110.
				noti.setProgress((int) total, (int) current, false);
				manager.notify(110, noti.build());
			}

		});

	}

	protected void CreateNotify() {
		Intent intent = new Intent(this, RemoteViews.class);
		PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);
		manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		noti = new Notification.Builder(this);
		noti.setContentTitle("被窝阅读更新").setContentText("正在下载中...")
				.setSmallIcon(R.drawable.icon);
		noti.setContentIntent(pi);

	}

	protected void installAPK(String fileName) {
		File file = new File(fileName);
		// The installer is started only for an existing file whose package name and signatures
		// match this app; otherwise nothing happens.
		if (file.exists() && isSignedLikeThisApp(file.getAbsolutePath())) {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://" + file.toString()),
					"application/vnd.android.package-archive");
			startActivity(intent);
		}
	}

	private boolean isSignedLikeThisApp(String apkPath) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkPath,
				PackageManager.GET_SIGNATURES);
		// Missing archive info, missing signatures or a different package name all reject the file
		// before the installed signatures are read.
		if (archive == null || archive.signatures == null
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			Signature[] own = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES).signatures;
			// Arrays.equals compares the signature arrays element by element in order, so both
			// must hold the same signatures in the same order.
			return own != null && Arrays.equals(own, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void cleanCatch() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("温馨提示");

		builder.setMessage("您确认要删除本应用缓存吗？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// cacheDir is only set when external storage is mounted
				if (cacheDir != null && cacheDir.exists()) {
					// Deletion runs in an AsyncTask so the file walk stays off the UI thread.
					new deleFile(cacheDir).execute();
				}

			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();

	}

	/**
	 * Holds the directory to clear; the outer pb field carries the progress dialog from
	 * onPreExecute to onPostExecute, both on the UI thread.
	 */
	public class deleFile extends AsyncTask<Void, Void, Void> {
		private File mfile;

		public deleFile(File file) {
			mfile = file;
		}

		@Override
		protected void onPreExecute() {
			pb = ViewUtils.showProgressBar(UserSettingActivity.this, "删除中，请稍后...");
		}

		@Override
		protected Void doInBackground(Void... params) {
			deleteFile(mfile);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The label is reset to "0KB" only when the progress dialog was created; no size is
			// recomputed here.
			if (pb != null) {
				pb.cancel();
				setting_cachesize.setText("0KB");
			}
		}

	}
}
