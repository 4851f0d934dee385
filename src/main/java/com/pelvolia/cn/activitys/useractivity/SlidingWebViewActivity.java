/*
 * Shows a page in the app's own WebView type, taking both URL and title from one intent extra, and
 * exposes a JavaScript bridge named qiyue built by JavaScript.newInstance. Load errors reported
 * through the error callback become a toast; without a network connection the no-network layout
 * replaces the WebView. Back via the button or the system key finishes with a right-slide
 * transition.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvolia.base.common.NetType;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.book.beans.WebView;
import com.pelvolia.book.script.JavaScript;
import com.pelvolia.book.utils.DataCallBack;
import com.pelvolia.cn.R;

/**
 * @Description: 抽屉的推荐界面的webView
 */
public class SlidingWebViewActivity extends Activity {
	private WebView sliding_webview;
	private ImageView sliding_back;
	private String infoUrl;
	private String infoTitle;
	private TextView info_title;
	private RelativeLayout rl_nonet;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slidinginfo_webview);
		// extra 格式为 "地址@标题"
		String[] strings = getIntent().getStringExtra("url").split("@");
		infoUrl = strings[0];
		infoTitle = strings[1];
		sliding_back = (ImageView) findViewById(R.id.slidinginfo_back);
		sliding_webview = (WebView) findViewById(R.id.slidinginfo_webview);
		rl_nonet = (RelativeLayout) findViewById(R.id.rl_newsinfo_nonet);
		info_title = (TextView) findViewById(R.id.infotitle);
		info_title.setText(infoTitle);
		// Registered before any load so page scripts can reach the bridge as qiyue from the first
		// page.
		sliding_webview.addJavascriptInterface(JavaScript.newInstance(SlidingWebViewActivity.this, sliding_webview), "qiyue");
		sliding_webview.setonReceiveErrorCallBack(new DataCallBack() {
			
			@Override
			public void callBack(Object t) {
				Toast.makeText(SlidingWebViewActivity.this, "亲，加载出错了，请重试...", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void loadFinish() {
			}
		});
		setDate();
	}

	private void setDate() {
		sliding_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(final View v) {
				finish();
				overridePendingTransition(R.anim.right_enteranim, R.anim.right_outanim);
			}
		});
		if(NetType.TYPE_NONE == NetUtils.checkNet()){
			//当前网络异常
			rl_nonet.setVisibility(View.VISIBLE);
			sliding_webview.setVisibility(View.GONE);
			Toast.makeText(SlidingWebViewActivity.this, "网络异常，请检查", Toast.LENGTH_SHORT).show();
		}else{
			sliding_webview.loadUrl(infoUrl);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.right_enteranim, R.anim.right_outanim);
	}
}
