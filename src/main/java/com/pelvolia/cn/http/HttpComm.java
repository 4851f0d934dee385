/*
 * Runs blocking HTTP work off the main thread and hands the result back on it. asyncRequest checks
 * connectivity, may show a progress dialog, and queues the Task on the shared ThreadPoolManager
 * pool. The queued work then posts to the main looper, which closes the dialog and either toasts
 * the network error or calls the CallBack. get and sendJSONToServer are the blocking GET helpers
 * that tasks use; they turn any IOException into NoNetException.
 */
package com.pelvolia.cn.http;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pelvolia.base.common.NetType;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.cn.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求：任务在后台线程执行，结果在主线程交给回调
 */
public class HttpComm {

	/**
	 * Milliseconds, used for both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 15000;

	/** 没有网络，或服务器连不上 */
	public static class NoNetException extends Exception {
		public NoNetException() {
			super();
		}

		public NoNetException(String msg) {
			super(msg);
		}
	}

	/** 在后台线程执行的任务，返回值交给 CallBack */
	public interface Task {
		Object run() throws NoNetException;
	}

	/** 在主线程收到任务的返回值（可以是 null） */
	public interface CallBack {
		void onCall(Object result);
	}

	public static void asyncRequest(Context ctx, Task task, CallBack callBack) {
		asyncRequest(ctx, task, callBack, true);
	}

	/**
	 * 没有网络时只提示，不执行任务也不回调；任务抛出异常时也不回调
	 *
	 * @param showProgress 执行期间显示进度框
	 */
	public static void asyncRequest(final Context ctx, final Task task, final CallBack callBack, boolean showProgress) {
		if (!isNetworkAvalible(ctx)) {
			toastNoNet(ctx);
			return;
		}
		final Dialog dialog = showProgress ? ViewUtils.showProgressBar(ctx) : null;
		// Built on the main looper, so the result reaches the UI thread whatever thread
		// asyncRequest was called from.
		final Handler main = new Handler(Looper.getMainLooper());
		ThreadPoolManager.getInstance().addTask(new Runnable() {
			public void run() {
				Object result = null;
				int state = 0; // 0 成功，1 无网络，2 失败
				try {
					result = task.run();
				} catch (NoNetException e) {
					state = 1;
				} catch (RuntimeException e) {
					// Runtime errors from the task are logged and then dropped: the user sees no
					// toast and the callback is not called.
					e.printStackTrace();
					state = 2;
				}
				final Object r = result;
				final int s = state;
				main.post(new Runnable() {
					public void run() {
						// The dialog is only dismissed if it is still showing.
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						if (s == 1) {
							toastNoNet(ctx);
						} else if (s == 0 && callBack != null) {
							callBack.onCall(r);
						}
					}
				});
			}
		});
	}

	/** GET url，把返回的 JSON 解析出来；不是 JSON 时返回 null */
	public static JSONObject sendJSONToServer(String url) throws NoNetException {
		try {
			// Text that is not JSON makes JSONObject throw, so the result is null. A
			// NoNetException from get passes through unchanged.
			return new JSONObject(get(url));
		} catch (JSONException e) {
			return null;
		}
	}

	public static boolean isNetworkAvalible(Context ctx) {
		return NetUtils.checkNet(ctx) != NetType.TYPE_NONE;
	}

	/** GET url，返回内容；连不上服务器时抛出 NoNetException */
	static String get(String url) throws NoNetException {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(TIMEOUT);
			c.setReadTimeout(TIMEOUT);
			// Status 400 and above reads the error stream instead, so an error page's body comes
			// back as content rather than as an exception. getErrorStream may be null, in which
			// case the loop and close below are skipped and an empty string is returned.
			InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Copies 4096-byte chunks until read returns -1; a null stream yields no bytes.
			for (int n; in != null && (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			if (in != null) {
				in.close();
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			// Any I/O failure, including timeouts and a MalformedURLException, is reported as no
			// network.
			throw new NoNetException(e.toString());
		}
	}

	private static void toastNoNet(Context ctx) {
		Toast.makeText(ctx, ctx.getResources().getString(R.string.network_err), Toast.LENGTH_SHORT).show();
	}
}
