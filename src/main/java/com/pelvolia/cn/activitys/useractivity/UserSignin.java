/*
 * Sign-in screen that loads a web page for the current user into a WebView. The user comes from
 * BookApp in onCreate; when it is null, a toast asks the user to log in and no page is loaded. The
 * back image and the system back key both finish with the same slide animation, and the activity
 * is added to CloseActivity on creation and removed on destroy.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.WebView;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;

public class UserSignin extends Activity {

	private WebView  sign_web;
	private ImageView sign_back;
	private UserBean curruser;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usersign_activity);
		CloseActivity.add(this);
		
		curruser = BookApp.getUserBean();
		sign_back = (ImageView) findViewById(R.id.usersign_back);
		sign_web = (WebView) findViewById(R.id.wv_usersign_view);
		if (curruser != null) {
			initDate();
		} else {
			Toast.makeText(UserSignin.this, "需要登录才可以签到！", Toast.LENGTH_SHORT).show();
		}
		sign_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.right_enteranim, R.anim.right_outanim);
			}
		});
	}

	private void initDate() {
		
		// The uid and token fill the two %s slots in order; curruser is non-null here because
		// onCreate checks it first.
		String siginUrl = String
				.format("http://dataapi.reader.example/web/qy_user.php?a=user_registration&uid=%s&token=%s&ct=android&data=html&v=",
						curruser.getUid(), curruser.getToken());
		sign_web.loadUrl(siginUrl);

	}
	

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_enteranim,
				R.anim.right_outanim);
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
