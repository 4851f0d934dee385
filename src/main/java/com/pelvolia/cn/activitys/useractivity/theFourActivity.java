/*
 * Shows the what_new_four layout and registers with CloseActivity; tapping iv_gohome calls GoHome.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.cn.R;

public class theFourActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.what_new_four);
		CloseActivity.add(this);
		// 点击回到首页
		View iv_guide_gohome = findViewById(R.id.iv_gohome);
		iv_guide_gohome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoHome();
			}
		});
	}
	/**
	 * Hands the move to the bookshelf to BookShelfFragment.openBy, passing this activity.
	 */
	protected void GoHome() {
		BookShelfFragment.openBy(this);
	}
}
