// Stand-in for Umeng analytics (com.mobclick.android.MobclickAgent): there is no analytics service here, so nothing is sent.
package com.mobclick.android;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}
}
