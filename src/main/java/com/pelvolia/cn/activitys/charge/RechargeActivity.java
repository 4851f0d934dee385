/*
 * Shows a chapter-subscription web page in a WebView inside a panel that slides up from the
 * bottom. The request URL is signed from the logged-in user, the app version, the app type and the
 * channel. The extras read in onCreate are kept in fields so that callback can pass them on
 * unchanged to Readbook after a successful purchase. On that result, a background thread fetches
 * the user's subscribed chapter ids for the article, writes them to RecodeHistoryTable, calls
 * CloseActivity.closeRd and opens Readbook. onResume registers the activity with CloseActivity and
 * onDestroy removes it.
 */
package com.pelvolia.cn.activitys.charge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.pelvolia.book.beans.SubResultBean;
import com.pelvolia.book.beans.Subed_chapters_info;
import com.pelvolia.book.beans.WebView;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.book.common.PhoneInfo;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.RecodeHistoryTable;
import com.pelvolia.book.script.JavaScript;
import com.pelvolia.book.utils.CommonUtils;
import com.pelvolia.book.utils.DataCallBack;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.reading.Readbook;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import java.util.HashSet;

public class RechargeActivity extends Activity {
	public final String TAG = RechargeActivity.class.getSimpleName();
	private TextView tvClose;
	private LinearLayout shadowlayout;
	private String textid;
	private String articleid ;
	private int isVip;// 是否是VIP
	public WebView mWebView;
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
		// Each extra read here is put back under the same key when callback relaunches Readbook;
		// an int extra that is missing defaults to 0.
		Intent intent = getIntent();
		articleid = intent.getStringExtra("aid");
		textid = intent.getStringExtra("textid");
		isVip = intent.getIntExtra("isVip", 0);
		tag = intent.getStringExtra("Tag");
		title = intent.getStringExtra("title");
		fromWeb = intent.getStringExtra("WEB");
		beg = intent.getStringExtra("beg");
		fcdVip = intent.getIntExtra("fcdVip", 0);
		position = intent.getIntExtra("p", 0);
		imgUrl = intent.getStringExtra("imgUrl");
		imgFile = intent.getStringExtra("imgFile");
		
		shadowlayout = (LinearLayout) findViewById(R.id.shadowlayout);
		mWebView = (WebView) findViewById(R.id.webview);
		// The bridge object is exposed to the page's scripts under the name qiyue, so the
		// subscription page can call into the app.
		mWebView.addJavascriptInterface(JavaScript.newInstance(
				RechargeActivity.this, mWebView), "qiyue");
		// A load error only shows a toast; loadFinish makes the sliding panel visible.
		mWebView.setonReceiveErrorCallBack(new DataCallBack() {
			@Override
			public void callBack(Object data) {
				Toast.makeText(RechargeActivity.this,
						"亲，加载出错了，请重试...", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void loadFinish() {
				shadowlayout.setVisibility(View.VISIBLE);
			}
		});
		tvClose = (TextView) findViewById(R.id.tvClose);
		tvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// v is whatever PhoneInfo reports as the current version, and it is sent as the v
		// parameter.
		PhoneInfo phone = new PhoneInfo(RechargeActivity.this);
		int v = phone.getCurrentVersion();
		uid = BookApp.getUserBean().getUid();
		token = BookApp.getUserBean().getToken();
		 String ct = "android";

		String pt = getResources().getString(R.string.apptype);
		// One timestamp is used for both the hash and the t parameter, so the t that is sent is
		// exactly the time hashed into auth.
		long current = System.currentTimeMillis();
		// auth = first 10 chars of md5(md5(uid + time + key) + key)
		String str = Util.md5(uid + current + "AUTH_KEY_PLACEHOLDER");
		String auth = Util.md5(str + "AUTH_KEY_PLACEHOLDER").substring(0, 10);
		String channel = CommonUtils.getCustomChannel(BookApp.getInstance());

		// Values are appended without URL encoding; a null field, such as a missing textid extra,
		// becomes the text "null" in the query.
		String url = "";
		url += "https://api.bookstore.example/web/book.php?a=sub_web_new";

		url += "&uid=" + uid;
		url += "&textid=" + textid;
		url += "&token=" + token;
		url += "&auth=" + auth;
		url += "&articleid=" + articleid;
		url += "&v=" + v;
		url += "&pt=" + pt;
		url += "&t=" + current;
		url += "&srcid=" + channel;
		url += "&ct=" + ct;
		// The token is masked only in the log line; replace matches just the exact "&token=" pair
		// built above.
		DebugUtils.dlog(TAG, "the webview url = " + url.replace("&token=" + token, "&token=***"));
		mWebView.loadUrl(url);
		// The panel starts one parent height below its final place (RELATIVE_TO_PARENT 1.0) and
		// moves up to it (0.0) over 500 ms, with no horizontal movement.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
				0, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
		animation.setDuration(500);
		shadowlayout.setAnimation(animation);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the event is still passed on to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			finish();
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Marks this as CloseActivity's current activity; onDestroy removes it again.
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
	/**
	 * Only result code "1" starts the follow-up work, and any other code does nothing; the fetch
	 * and the database write run on a new thread, not on the calling one.
	 */
	DataCallBack<SubResultBean> callback = new DataCallBack<SubResultBean>() {
		@Override
		public void callBack(SubResultBean obj) {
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
							// An empty set leaves both the table and the reader untouched.
							if (set.size() != 0) {
								RecodeHistoryTable rtable = new RecodeHistoryTable(
										RechargeActivity.this);
								rtable.open();
								// insertRecord runs only when updateRecord returns 0, so a row is
								// added only if none was changed.
								int result = rtable.updateRecord(uid,
										articleid, 1, set.toString());
								if (result == 0) {
									rtable.insertRecord(uid, articleid, 1,
											set.toString());
								}
								rtable.close();
								Intent intent = new Intent(
										RechargeActivity.this,
										Readbook.class);
								// HashSet.toString gives text such as "[12, 15]"; splitting on
								// commas gives "[12" and " 15]", with the brackets and the leading
								// space kept in the pieces.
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
								// setFlags replaces any earlier flags; with CLEAR_TOP, activities
								// above an existing Readbook in the task are cleared.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								CloseActivity.closeRd();
								RechargeActivity.this
										.startActivity(intent);
								// This activity finishes after the reader is started, so it is
								// removed from the back stack.
								RechargeActivity.this.finish();
							}
						}
					}
				}).start();
			}
		}

		@Override
		public void loadFinish() {
			// Reveals the same panel as the WebView's loadFinish.
			shadowlayout.setVisibility(View.VISIBLE);
		}
	};

}
