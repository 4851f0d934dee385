/*
 * Builds the in-app recharge screen. getRechargeView inflates a layout holding a WebView, exposes
 * a JavaScript bridge to it, and loads a server page. That page's query string carries the current
 * user's uid and token, a timestamp and a short signature derived from them. getDiscount is a
 * separate helper that rounds large values down to a whole hundred. The Activity given to the
 * constructor is kept in a field, while getRechargeView works with the Activity passed to it.
 */
package com.pelvolia.book.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.pelvolia.book.beans.SubResultBean;
import com.pelvolia.book.beans.WebView;
import com.pelvolia.book.common.PhoneInfo;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.script.JavaScript;
import com.pelvolia.book.utils.CommonUtils;
import com.pelvolia.book.utils.DataCallBack;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;

public class DialogView {
	
	private Activity act;
	private ProgressDialog pd;
	
	public DialogView(Activity activity) {
		this.act=activity;
	}
	/**
	 * Values below 100 come back unchanged. Anything else is truncated to a multiple of 100,
	 * because the cast applies to discount before the integer division, e.g. 250.7 → 250 / 100 = 2
	 * → 200.
	 */
	public float getDiscount(float discount){
		if(!(discount<100)){
			int di=(int) discount/100;
			discount=di * 100;
		}
		
		return discount;
	}
	public View getRechargeView(final Activity act,String articleid,String textid,final DataCallBack<SubResultBean> callBack) {
		
		View rechargeView=LayoutInflater.from(act).inflate(R.layout.recharge_center, null);
		WebView mWebView = (WebView)rechargeView.findViewById(R.id.webview);
		// The bridge object is registered under the name "qiyue", and it is added before loadUrl
		// so the page loaded below can see it.
		mWebView.addJavascriptInterface(JavaScript.newInstance(act, mWebView), "qiyue");
		
		PhoneInfo pi = new PhoneInfo(act);
    	int v=pi.getCurrentVersion();
    	// BookApp.getUserBean() is dereferenced directly, so this must only be called while a user
    	// bean exists.
    	String uid=BookApp.getUserBean().getUid();
    	String token = BookApp.getUserBean().getToken();
    	String pt = act.getResources().getString(R.string.apptype);
    	long date = System.currentTimeMillis();
    
    	// 双重md5签名，取前10位
    	String auth = Util.md5(Util.md5(uid+date+ "YOUR_AUTH_SALT")+"YOUR_AUTH_SALT").substring(0,10);
    	String srcid = CommonUtils.getCustomChannel(BookApp.getInstance());
    	String ct = "android";
    	// Arguments fill the placeholders in order; v is the integer app version from PhoneInfo
    	// and t is the same millisecond value used in auth.
    	String url = String.format("http://dataapi.novel.example/web/book.php?a=sub_web_new&uid=%s&textid=%s&token=%s&auth=%s&articleid=%s&v=%s&pt=%s&t=%s&srcid=%s&ct=%s",
    			uid,textid,token,auth,articleid, v, pt, date, srcid,ct);
    	
        mWebView.loadUrl(url);
		
		return rechargeView;
	}

}
