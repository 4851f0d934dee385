/*
 * Shows an about page in a WebView, loading it from a remote URL only when NetUtils reports a
 * network connection; otherwise it swaps in a no-network layout and shows a toast. The activity
 * registers itself with CloseActivity on creation and removes itself on destroy, and reports
 * resume and pause to MobclickAgent.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.common.NetType;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.cn.R;

/**
 * @Description: 关于我们
 */
public class AboutUsActivity extends Activity implements OnClickListener{

	private ImageView about_back;
	private WebView aboutus_web;
	private RelativeLayout about_nonet;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus_activity);
		// Registered here and removed in onDestroy, so the CloseActivity collection does not keep
		// a destroyed instance.
		CloseActivity.add(this);
		initData();

	}

	private void initData() {
		about_back = (ImageView) findViewById(R.id.aboutus_back);
		aboutus_web = (WebView) findViewById(R.id.aboutus_webview);
		about_nonet = (RelativeLayout) findViewById(R.id.rl_about_nonet);
		about_back.setOnClickListener(this);
	
		// With no connection the WebView is hidden and never loaded, so the no-network layout
		// takes its place.
		if(NetType.TYPE_NONE == NetUtils.checkNet()){
			//当前网络异常
			about_nonet.setVisibility(View.VISIBLE);
			aboutus_web.setVisibility(View.GONE);
			Toast.makeText(AboutUsActivity.this, "网络异常，请检查", Toast.LENGTH_SHORT).show();
		}else{
			aboutus_web.getSettings().setAllowFileAccess(true);
			// A plain WebViewClient keeps link navigation inside this WebView instead of handing
			// it to an external browser.
			aboutus_web.setWebViewClient(new WebViewClient());
			aboutus_web.loadUrl("http://dataapi.novelsite.example/web/qy_about.php?a=about");
		}
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.aboutus_back:
			this.finish();
			break;

		default:
			break;
		}
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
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

}
