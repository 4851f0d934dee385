/*
 * Pays through an Alipay wallet flow that needs a stored Alipay access token. doInBackground reads
 * the saved token and pays at once if its session is still valid. Otherwise it asks the server for
 * fresh tokens using the current access and refresh tokens, stores them, and pays with the new
 * access token. pay() fetches a signed order for the user and amount and hands it to the Alipay
 * helper. The progress dialog opened in onPreExecute is closed in onPostExecute.
 */
package com.pelvolia.book.task;

import android.app.Activity;
import android.app.Dialog;

import com.pelvolia.base.alipay.Alipay;
import com.pelvolia.base.http.HttpHelper;
import com.pelvolia.base.openapi.AlipayAccessTokenKeeper;
import com.pelvolia.base.sync.EasyTask;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.AliPayBean;
import com.pelvolia.book.beans.AlipayRefreshToeknBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

import java.net.URLDecoder;

public class AlipayWalletPayTask extends EasyTask<Activity, Void, Void, Void> {
	private volatile boolean isRunning;
	
	private Dialog pd;
	private Alipay alipay;
	
	private double money;
	
	public AlipayWalletPayTask(Activity activity, Alipay alipay, double money) {
		super(activity);
		this.alipay = alipay;
		this.money = money;
		// Debug builds replace any requested amount with 0.01.
		if (DebugUtils.isDebug) {
			this.money = 0.01;
		}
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
				AlipayAccessTokenKeeper alipayAccessTokenKeeper = AlipayAccessTokenKeeper.readAccessToken(caller);
				
				if (alipayAccessTokenKeeper.isSessionValid()) {
					pay(user, alipayAccessTokenKeeper.getAccessToken());
				} else {
					String apptype = caller.getResources().getString(R.string.apptype);
					
					// The refresh request carries both current tokens, and the app type read from
					// resources is appended as pt.
					String getRefesh_TokenUrl = String.format("http://dataapi.bookapp.example/web/user.php?a=refesh_token&ct=android&token=%s&refesh_token=%s",
							alipayAccessTokenKeeper.getAccessToken(), alipayAccessTokenKeeper.getRefreshToken());
					getRefesh_TokenUrl += "&pt=" + apptype;
					AlipayRefreshToeknBean refreshToeknBean = HttpHelper.get(getRefesh_TokenUrl, null, AlipayRefreshToeknBean.class);
					// If the refresh returns null, no payment is attempted and the user sees no
					// message.
					if (refreshToeknBean != null) {
						// The old tokens are cleared before the new tokens and their expiry times
						// are saved. They are then re-read so pay() uses the refreshed access
						// token.
						AlipayAccessTokenKeeper.clear(caller);
						AlipayAccessTokenKeeper.keepAccessToken(caller, refreshToeknBean.getAccess_token(), refreshToeknBean.getAccess_token_expires_in(), refreshToeknBean.getRefresh_token(), refreshToeknBean.getRefresh_token_expires_in());
						alipayAccessTokenKeeper = AlipayAccessTokenKeeper.readAccessToken(caller);
						pay(user, alipayAccessTokenKeeper.getAccessToken());
					}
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
	
	private void pay(UserBean user, String access_token) {
		AliPayBean aliPayBean = null;
		try {
			aliPayBean = HttpImpl.alipayWalletApp(user.getUid(), money, access_token);
		} catch (HttpComm.NoNetException e) {
			e.printStackTrace();
		}
		// Without an order there is nothing to pay, and a NoNetException above also ends here.
		if (aliPayBean == null) {
			return;
		}
		
		final String orderInfo =  URLDecoder.decode(aliPayBean.getContent());
		final String encodeStrSign = aliPayBean.getSign();
		final String signType = aliPayBean.getSign_type();
		AliPayBean bean = new AliPayBean();
		
		HANDLER.post(new Runnable() {
			@Override
			public void run() {
				alipay.pay(orderInfo, encodeStrSign, signType);
			}
		});
	}
}
