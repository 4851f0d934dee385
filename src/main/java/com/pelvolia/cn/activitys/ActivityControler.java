/*
 * Opens the Readbook screen and passes the aid and textid strings to it as intent extras.
 */
package com.pelvolia.cn.activitys;

import android.content.Context;
import android.content.Intent;

import com.pelvolia.cn.activitys.reading.Readbook;

public class ActivityControler {
	public static void openReadingActivity(Context context, String aid, String textid) {
		Intent intent = new Intent(context, Readbook.class);
		intent.putExtra("textid", textid);
		intent.putExtra("aid", aid);
		// If a Readbook is already in the task, the screens above it are closed rather than
		// stacking another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
