// Stand-in for Umeng's update check (com.umeng.update.UmengUpdateAgent): there is no update service here, so no update is found.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void update(Context context) {
	}
}
