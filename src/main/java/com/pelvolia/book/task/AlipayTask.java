/*
 * Asks the server for an Alipay order for the logged-in user, then starts payment through the
 * supplied Alipay helper. A progress dialog opens before the background work and closes after it,
 * whatever the outcome.
 */
package com.pelvolia.book.task;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.pelvolia.base.alipay.Alipay;
import com.pelvolia.base.sync.EasyTask;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.AliPayBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import java.net.URLDecoder;

public class AlipayTask extends EasyTask<Activity, Void, Void, Void> {
	protected volatile boolean isRunning;
	
	protected Dialog pd;
	protected Alipay alipay;
	
	protected WebView mWebView;
	
	double money;
	
	public AlipayTask(Activity activity, Double money, Alipay alipay) {
		super(activity);
		this.alipay = alipay;
		// Debug builds charge 0.01 instead of the requested amount.
		this.money = DebugUtils.isDebug ? 0.01 : money;
	}
	
	@Override
	public void onPreExecute() {
		pd = ViewUtils.showProgressBar(caller);
	}
	
	@Override
	public void onPostExecute(Void result) {
		isRunning = false;
		pd.cancel();
	}
	
	@Override
	public Void doInBackground(Void... params) {
		if (!isRunning) {
			UserBean user = BookApp.getUserBean();
			if (user != null) {
				AliPayBean aliPayBean = null;
				try {
					// A NoNetException leaves aliPayBean null, so nothing is paid and only the
					// progress dialog closes.
					aliPayBean = HttpImpl.alipayApp(user.getUid(), money);
				} catch (HttpComm.NoNetException e) {
					e.printStackTrace();
				}
				
				if (aliPayBean != null) {
					// The order string arrives URL-encoded and is decoded before it is passed on
					// with the sign and sign type.
					final String orderInfo =  URLDecoder.decode(aliPayBean.getContent());
					final String encodeStrSign = aliPayBean.getSign();
					final String signType = aliPayBean.getSign_type();
					AliPayBean bean = new AliPayBean();
					
					// The pay call is handed to HANDLER rather than made on the background thread.
					HANDLER.post(new Runnable() {
						@Override
						public void run() {
							alipay.pay(orderInfo, encodeStrSign, signType);
						}
					});
				}
			} else {
				HANDLER.post(new Runnable() {
					@Override
					public void run() {
						ViewUtils.showDialog(caller, "请登录后支付", R.drawable.infoicon, null);
					}
				});
			}
		}
		return null;
	}
}
