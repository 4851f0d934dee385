/*
 * Opens the SMS payment page in a WebView, using a URL built by Constants1.WebApi.smsPay from the
 * stored login user's uid and token. In the shared recharge_center layout the bookshelf view is
 * hidden and the back view closes the page, and the back key also finishes it. CloseActivity
 * tracks the activity from onResume until onDestroy. The callback field carries the same
 * post-purchase step as the other recharge screens: on code "1" it loads the subscribed chapter
 * ids off the calling thread, records them and reopens Readbook.
 */
package com.pelvolia.cn.activitys.charge;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.pelvolia.book.beans.SubResultBean;
import com.pelvolia.book.beans.Subed_chapters_info;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.WebView;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.book.common.Constants1;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.db.RecodeHistoryTable;
import com.pelvolia.book.script.JavaScript;
import com.pelvolia.book.utils.DataCallBack;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BaseActivity;
import com.pelvolia.cn.activitys.reading.Readbook;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import java.util.HashSet;

public class SMSRecharge extends BaseActivity {
	public final String TAG = SMSRecharge.class.getSimpleName();
	public WebView mWebView;
	private TextView close;
	private String articleid ;
	private String textid;
	private int isVip;// 是否是VIP
	private ProgressDialog pd;
	private String uid, token;
	private String tag;
	private String title;
	private String fromWeb;
	private String beg;
	private int fcdVip;
	private int position;
	private String imgUrl;
	private String imgFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
		setContentView(R.layout.recharge_center);
		// This layout is shared with RechargeCenter, but here the bookshelf view is hidden and the
		// back view closes the page, the opposite of that screen.
		View bookshelf = findViewById(R.id.recharger_center_navigation_bookshelf);
		TextView title = (TextView) findViewById(R.id.recharger_center_navigation_title);
		title.setText(getResources().getString(R.string.sms_pay));
		mWebView = (WebView) findViewById(R.id.recharge_center_content);
		// The page's scripts call into the app through the bridge registered as qiyue.
		mWebView.addJavascriptInterface(JavaScript.newInstance(
				SMSRecharge.this, mWebView), "qiyue");
		// A load error shows a toast, and loadFinish does nothing.
		mWebView.setonReceiveErrorCallBack(new DataCallBack() {
			@Override
			public void callBack(Object data) {
				Toast.makeText(SMSRecharge.this,
						"亲，加载出错了，请重试...", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void loadFinish() {
			}
		});
		bookshelf.setVisibility(View.GONE);
		close = (TextView) findViewById(R.id.recharger_center_navigation_back);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	    UserBean user = LocalStore.getCurLoginUserBean(this);
		 // The uid and token go into the URL through smsPay, and the full URL is then logged as
		 // built.
		 String url = Constants1.WebApi.smsPay(this, user.getUid(), user.getToken());
		DebugUtils.dlog(TAG, "the webview url = " + url);
		mWebView.loadUrl(url);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the event still goes on to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			finish();
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Marks this as CloseActivity's current activity until onDestroy removes it.
		CloseActivity.curActivity = this;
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

	/**
	 * Returns the default display's height in pixels.
	 */
	public int getHeight()
	{
		WindowManager wm = this.getWindowManager();
		Display display = wm.getDefaultDisplay();

		return display.getHeight();
	}
	DataCallBack<SubResultBean> callback = new DataCallBack<SubResultBean>() {
		@Override
		public void callBack(SubResultBean obj) {
			// Only result code "1" starts the follow-up thread, and any other code is ignored.
			if (obj.getCode().equals("1")) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						Subed_chapters_info vs = null;
						try {
							vs = HttpImpl.Subed_chapters_info(articleid,
									uid, token);
						} catch (HttpComm.NoNetException e) {
							e.printStackTrace();
						}
						if (vs != null) {
							HashSet<String> set = vs.getSubed_textid_list();
							// An empty id set skips both the table write and the relaunch.
							if (set.size() != 0) {
								RecodeHistoryTable rtable = new RecodeHistoryTable(
										SMSRecharge.this);
								rtable.open();
								// insertRecord runs only when updateRecord returns 0.
								int result = rtable.updateRecord(uid,
										articleid, 1, set.toString());
								if (result == 0) {
									rtable.insertRecord(uid, articleid, 1,
											set.toString());
								}
								rtable.close();
								Intent intent = new Intent(
										SMSRecharge.this,
										Readbook.class);
								// The set's text, such as "[5, 9]", splits into "[5" and " 9]", so
								// the pieces keep the brackets and the leading space.
								intent.putExtra("textIds", set.toString()
										.split(","));
								intent.putExtra("aid", articleid);
								intent.putExtra("textid", textid);
								intent.putExtra("isVip", isVip);
								intent.putExtra("title", title);
								intent.putExtra("Tag", tag);
								intent.putExtra("WEB", fromWeb);
								intent.putExtra("beg", beg);
								intent.putExtra("fcdVip", fcdVip);
								intent.putExtra("p", position);
								intent.putExtra("imgUrl", imgUrl);
								intent.putExtra("imgFile", imgFile);
								// setFlags replaces earlier flags; CLEAR_TOP clears activities
								// above an existing Readbook in the task.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								CloseActivity.closeRd();
								SMSRecharge.this
										.startActivity(intent);
								// This activity finishes after the reader starts, so it is removed
								// from the back stack.
								SMSRecharge.this.finish();
							}
						}
					}
				}).start();
			}
		}

		@Override
		public void loadFinish() {
		}
	};
}
