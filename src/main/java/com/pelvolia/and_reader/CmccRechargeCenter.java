/*
 * Opens a top-up page inside a WebView, signed in by the cookies passed in the intent's "cookies"
 * extra. Navigation is intercepted: the site's home page returns to the in-app book city, sms:
 * links are turned into a text message, and everything else loads in the same WebView.
 */
package com.pelvolia.and_reader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvolia.book.utils.CommonUtils;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;

import java.util.ArrayList;

public class CmccRechargeCenter extends Activity {
	protected static final String TAG = CmccRechargeCenter.class
			.getSimpleName();
	private WebView mContent;
	private String mChargeUrl;
	private ArrayList<String> mCookies;
	private int mChargeMoney;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser);
		
		// This list is iterated in setCookie, so the intent must carry it; a missing extra gives
		// null and the loop throws.
		mCookies = getIntent().getStringArrayListExtra("cookies");
		
		mContent = (WebView) findViewById(R.id.webview);
		WebSettings settings = mContent.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setSupportZoom(true);
		mContent.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				DebugUtils.dlog(TAG, "the url = " + url);
				if (TextUtils.equals(url, "http://wap.cmread.com/r/?vt=3")) {
					CommonUtils.goBookCity(CmccRechargeCenter.this);
				}else {
					Uri uri = Uri.parse(url);
					if ("sms".equals(uri.getScheme())) {
						// For an sms: link the host part is taken as the recipient and the body
						// query parameter as the message text.
						CommonUtils.sendMsg(CmccRechargeCenter.this, uri.getHost(),
								uri.getQueryParameter("body"));
						System.out.println(uri.getQueryParameter("body")+"---"+ uri.getHost()+" ---- "+uri.getScheme());
					}else {
						mContent.loadUrl(url);
					}
				}
				// Returning true means the WebView never follows a link by itself; every
				// navigation goes through the branches above.
				return true;
			}
		});
		
		
		// Cookies are set for the host before the page is requested so the first request already
		// carries the session.
		setCookie("wap.cmread.com", mCookies);
		
		mContent.postUrl("http://wap.cmread.com/r/p/pay_sjcz.jsp?vt=3&ln=9762_120982__2_&dataSrcId=26886831&sqId=L4", null);
	}

	private void setCookie(String url, ArrayList<String> cookies) {
		CookieManager manager = CookieManager.getInstance();
		manager.setAcceptCookie(true);
		for (String cookie : cookies) {
			manager.setCookie(url, cookie);
		}
	}
}
