/*
 * Shows the purchase options for a paid chapter and carries out the chosen one. On binding,
 * getOrderInfo fetches the chapter JSON for the aid and tid extras off the UI thread, stores it in
 * the json field and fills the price texts, switching to whole-book mode when the messages say so.
 * Each button then calls order with 1, 10, 20 or 0, which reuses that stored json. The callback
 * either saves the returned content to a file keyed by aid and tid, sends the user to sign in, or
 * sends them to top up with the downloader's cookies.
 */
package com.pelvolia.and_reader;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelvolia.base.util.HttpUtils;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.common.Constants1;
import com.pelvolia.book.utils.CommonUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BaseActivity;
import com.pelvolia.cn.http.HttpComm;
import com.umeng.socialize.facebook.controller.utils.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 移动基地用户订阅界面
 */
public class CmccOrderActivity extends BaseActivity {
	private TextView cmccorder_back;
	private TextView cmccorder_one;
	private TextView cmccorder_ten;
	private TextView cmccorder_twenty;
	private TextView cmccorder_part;
	private TextView user_orderinfo;
	private TextView user_orderten;
	private TextView user_ordertwenty;
	private String aid;
	private String tid;
	/**
	 * Built once in bindView and shared by the fetch and every order task, so its login state and
	 * cookies carry across them.
	 */
	private QiYouChapterDownloader mQiyouChapterDownloader;
	/**
	 * Chapter JSON from getOrderInfo; it stays null until that fetch returns, and order reads it.
	 */
	protected JSONObject json;
	@Override
	protected void bindView() {
		super.bindView();
		Bundle bundle = getIntent().getExtras();
		aid = bundle.getString("aid");
		tid = bundle.getString("tid");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cmccorder_activity);
		cmccorder_back = (TextView) findViewById(R.id.cmccoeder_back);
		cmccorder_one = (TextView) findViewById(R.id.cmccorder_one);
		cmccorder_ten = (TextView) findViewById(R.id.cmccorder_ten);
		cmccorder_twenty = (TextView) findViewById(R.id.cmccorder_twenty);
		cmccorder_part = (TextView) findViewById(R.id.cmccorder_part);
		user_orderinfo = (TextView) findViewById(R.id.user_orderinfo);
		user_orderten = (TextView) findViewById(R.id.user_orderten);
		user_ordertwenty = (TextView) findViewById(R.id.user_ordertwenty);
		mQiyouChapterDownloader = new QiYouChapterDownloader(this);
		// Fetching starts only after the views are found, because the callback writes into them.
		getOrderInfo();
	}
	private void getOrderInfo() {
		HttpComm.Task task = new HttpComm.Task() {
			@Override
			public Object run() throws HttpComm.NoNetException {
				JSONObject jsonObject = null;
				try {
					jsonObject = mQiyouChapterDownloader.getChapter(QiYouChapterDownloader.removeQiyou(aid), tid);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return jsonObject;
			}
		};
		HttpComm.CallBack callBack = new HttpComm.CallBack() {
			@Override
			@SuppressLint("NewApi")
			public void onCall(Object arg) {
				if (arg != null) {
					json = (JSONObject) arg;
					if (json == null && json.equals("")) {
						ToastUtil.showToast(CmccOrderActivity.this, "网络连接异常，请检查您的网络！");
					} else {
						if (!json.isNull("orderMsg")) {
							String orderinfo;
							try {
								// The marker text decides the layout: when found, the message is
								// shown from the marker onward; when absent, the first character
								// is dropped and only whole-book purchase stays enabled.
								int indexOf = json.getString("orderMsg").indexOf("开始为收费章节,");
								if(indexOf == -1) {
									orderinfo = json.getString("orderMsg").substring(1);
									cmccorder_one.setText("整本订阅");
									cmccorder_ten.setEnabled(false);
									cmccorder_twenty.setEnabled(false);
									cmccorder_part.setEnabled(false);
									cmccorder_ten.setBackground(getResources().getDrawable(R.drawable.cmccorder_boxfalse));
									cmccorder_twenty.setBackground(getResources().getDrawable(R.drawable.cmccorder_boxfalse));
									cmccorder_part.setBackground(getResources().getDrawable(R.drawable.cmccorder_boxfalse));
								}else {
									orderinfo = json.getString("orderMsg").substring(indexOf);
								}
								user_orderinfo.setText("1、"+orderinfo);
								if (!json.isNull("buyTenMsg")) {
									String orderten = json.getString("buyTenMsg");
									user_orderten.setText(orderten);
								}
								if (!json.isNull("buyTwentyMsg")) {
									String ordertwenty = json.getString("buyTwentyMsg");
									user_ordertwenty.setText(ordertwenty);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} 
						// Checked after orderMsg, so when both keys exist buyMsg replaces the
						// order info text; a whole-book price also locks the screen to whole-book
						// purchase.
						if (!json.isNull("buyMsg")) {
							try {
								String orderinfo = json.getString("buyMsg");
								if(orderinfo.contains("本书价格")) {
									cmccorder_one.setText("整本订阅");
									cmccorder_ten.setEnabled(false);
									cmccorder_twenty.setEnabled(false);
									cmccorder_part.setEnabled(false);
									cmccorder_ten.setBackground(getResources().getDrawable(R.drawable.cmccorder_boxfalse));
									cmccorder_twenty.setBackground(getResources().getDrawable(R.drawable.cmccorder_boxfalse));
									cmccorder_part.setBackground(getResources().getDrawable(R.drawable.cmccorder_boxfalse));
								}
								user_orderinfo.setText("1、"+orderinfo);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} 
					}
				}
				
			}
		};
		HttpComm.asyncRequest(this, task, callBack, true);
	}
	/**
	 * 以，每10章、每20章、还是订阅剩余章节，为1表示1章，10表示10章，20表示20章
	 */
	private void order(final int howMany) {
		HttpComm.Task task = new HttpComm.Task() {
			@Override
			public Object run() throws HttpComm.NoNetException {
				JSONObject jsonObj = null;
				try {
					// If the initial fetch has not returned or gave nothing, no order is placed
					// and the callback receives null.
					if (json == null) {
						return null;
					}
					// When the stored JSON already has buyMsg or content, it is handed straight to
					// the callback without placing an order.
					if (!json.isNull("buyMsg") || !json.isNull("content")) {
						jsonObj = json;
					} else {
						// Only the single-chapter case assigns jsonObj; the 10, 20 and default
						// branches leave it null, so their callback takes the null path and closes
						// the screen.
						switch (howMany) {
						case 1:
							jsonObj = mQiyouChapterDownloader.orderOne(json);
							break;
						case 10:
							mQiyouChapterDownloader.orderTen(json);
							break;
						case 20:
							mQiyouChapterDownloader.orderTwenty(json);
							break;
						default:
							mQiyouChapterDownloader.orderFasc(json);
							break;
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return jsonObj;
			}
		};
		HttpComm.CallBack callBack = new HttpComm.CallBack() {
			@Override
			public void onCall(Object arg) {
				// A null result counts as failure only for the one-chapter order; for group orders
				// null is the normal outcome.
				if(arg == null) {
					if(howMany == 1) {
						ViewUtils.toastLong(CmccOrderActivity.this,"订阅失败");
					}else {
						// 组订阅，事先已订阅成功
						finish();
					}
				}else {
					JSONObject json = (JSONObject) arg;
					String result = null;
					try {
						result = mQiyouChapterDownloader.getContent(json);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The string's bytes in the platform default charset are written to the file
					// for aid_tid, e.g. aid "qiyou12" and tid "5" give the key "qiyou12_5".
					if (result != null) {
						HttpUtils.downloadFile(new ByteArrayInputStream(result.getBytes()),
								Constants1.File.getFileFromTid(aid + "_" + tid));
						finish();
					}else if(!mQiyouChapterDownloader.isLogin(json)) {
						CommonUtils.goToLoginCMCC(CmccOrderActivity.this,
								"移动基地书籍，需要登录移动基地", aid, tid);
					}else {
						CommonUtils.goToChargeCenterCMCC(CmccOrderActivity.this,
								"请充值移动基地账户", mQiyouChapterDownloader.getCookies());
					}
				}
			}
		};
		HttpComm.asyncRequest(this, task, callBack, true);
	}
	@Override
	protected void bindListner() {
		super.bindListner();
		// Buttons map to amounts: one chapter 1, ten 10, twenty 20, and the remaining-chapters
		// button 0, which falls to the default branch in order.
		cmccorder_one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				order(1);
			}
		});
		cmccorder_ten.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				order(10);
			}
		});
		cmccorder_twenty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				order(20);
			}
		});
		cmccorder_part.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				order(0);
			}
		});
		cmccorder_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
