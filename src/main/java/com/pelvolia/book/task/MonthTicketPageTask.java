/*
 * Shows a full-height dialog with a WebView that loads the monthly-ticket page for an article,
 * with a JavaScript bridge named "qiyue". Callers go through createDialog, which keeps one static
 * instance. The private constructor builds the WebView and executes the task straight away.
 * onPreExecute builds the dialog and loads the page, while doInBackground and onPostExecute do
 * nothing. Cancelling the dialog clears the instance, so the next createDialog call builds a new
 * one.
 */
package com.pelvolia.book.task;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.pelvolia.base.sync.EasyTask;
import com.pelvolia.book.beans.WebView;
import com.pelvolia.book.script.JavaScript;
import com.pelvolia.cn.R;

public class MonthTicketPageTask extends EasyTask<Activity, Void, Void, Void> {
	private static MonthTicketPageTask instance = null;
	private Dialog dialog;
	private ProgressDialog pd;
	private WebView mWebView;
	private String aId, uid, token;

	private MonthTicketPageTask(Activity caller, String aId, String uid,
			String token) {
		super(caller);
		this.aId = aId;
		this.uid = uid;
		this.token = token;
		mWebView = new WebView(caller, null,
				R.style.style_support_author_webview);
		execute();
	}

	@Override
	public void onPreExecute() {
		// Only cancel resets instance. A plain dismiss leaves it set, and later createDialog calls
		// for the same caller then do nothing.
		dialog = new Dialog(caller, R.style.Theme_FullHeightDialog) {
			@Override
			public void cancel() {
				dialog.dismiss();
				instance = null;
			}
		};
		dialog.setContentView(mWebView);
		dialog.show();

		// The bridge is registered before loadUrl so the page's scripts can reach it once the page
		// loads.
		mWebView.addJavascriptInterface(JavaScript.newInstance(caller, mWebView),
				"qiyue");

		String url = "https://dataapi.novelreader.example/web/user.php?a=go_app_send_yuepiao&articleid="
				+ aId + "&uid=" + uid + "&token=" + token;

		mWebView.loadUrl(url);
	}

	@Override
	public Void doInBackground(Void... params) {

		return null;
	}

	@Override
	public void onPostExecute(Void obj) {
	}

	/**
	 * synchronized keeps the check and the replacement of instance together. For the same caller,
	 * while an instance is held, the call is ignored even if aId, uid or token differ.
	 */
	public static synchronized void createDialog(Activity caller, String aId,
			String uid, String token) {
		// A dialog held for another caller (an activity destroyed with it open) gives way.
		if (instance == null || instance.caller != caller) {
			instance = new MonthTicketPageTask(caller, aId, uid, token);
		}
	}

	public Dialog getDialog() {
		return this.dialog;
	}

	public String getAId() {
		return this.aId;
	}

	public String getUid() {
		return this.uid;
	}

	public String getToken() {
		return this.token;
	}

}
