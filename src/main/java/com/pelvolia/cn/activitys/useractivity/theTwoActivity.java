/*
 * Displays the what_new_two layout and registers itself with CloseActivity; it has no other
 * behaviour.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.os.Bundle;

import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.cn.R;

public class theTwoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.what_new_two);
		CloseActivity.add(this);
	}
	
}
