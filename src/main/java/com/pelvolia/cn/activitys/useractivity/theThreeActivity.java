/*
 * Displays the what_new_three layout and registers with CloseActivity; GoHome, like its
 * counterpart in theFourActivity, passes this activity to BookShelfFragment.openBy.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.os.Bundle;

import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.cn.R;

public class theThreeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.what_new_three);
		CloseActivity.add(this);
	}
	
	protected void GoHome() {
		BookShelfFragment.openBy(this);
	}
}
