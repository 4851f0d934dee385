/*
 * Shows the points-earning page in a web view. On create it registers with CloseActivity, wires
 * the back button, and exposes a JavaScript bridge and an error callback. It then either shows the
 * error view when there is no network, or loads the page URL, adding the logged-in user's uid and
 * token when a user is known. onDestroy unregisters from CloseActivity.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvolia.base.common.NetType;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.WebView;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.book.script.JavaScript;
import com.pelvolia.book.utils.DataCallBack;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;

/**
 * @Description: 用户中心的“赚积分”页面
 */
public class UserGetjfActivity extends Activity {
	private WebView getjf_webview;
	private View getjf_loaderror;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usergetjf_activity);
		CloseActivity.add(this);
		getjf_webview = (WebView) findViewById(R.id.usergetjf_webview);
		getjf_loaderror = findViewById(R.id.usergetjf_loaderror);
		findViewById(R.id.usergetjf_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				finish();
				// Plays the right-side exit animation after finish.
				overridePendingTransition(R.anim.right_enteranim, R.anim.right_outanim);
			}
		});
		// Pages loaded here can call the bridge under the name qiyue. It is added before loadUrl
		// so the first page already sees it.
		getjf_webview.addJavascriptInterface(JavaScript.newInstance(this, getjf_webview), "qiyue");
		getjf_webview.setonReceiveErrorCallBack(new DataCallBack() {
			@Override
			public void callBack(Object t) {
				// A load error only reveals the error view. Unlike the no-network branch, the web
				// view is not hidden here.
				getjf_loaderror.setVisibility(View.VISIBLE);
			}

			@Override
			public void loadFinish() {
			}
		});
		if (NetType.TYPE_NONE == NetUtils.checkNet()) {
			getjf_loaderror.setVisibility(View.VISIBLE);
			getjf_webview.setVisibility(View.GONE);
		} else {
			UserBean user = BookApp.getUserBean();
			String url = "http://dataapi.novelsite.example/web/qy_user.php?a=get_jf";
			// Without a logged-in user the page is loaded with no uid or token.
			if (user != null) {
				url += "&uid=" + user.getUid() + "&token=" + user.getToken();
			}
			getjf_webview.loadUrl(url);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CloseActivity.remove(this);
	}
}
