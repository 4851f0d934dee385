// Stand-in for Umeng social (com.umeng.socialize): whether a platform's sign-in is stored on this device.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class OauthHelper {
	/** Preferences that hold each signed-in platform's stand-in identity: keys "<platform>_uid" and "<platform>_token". */
	public static final String PREFS = "umeng_socialize_standin";

	public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
		return platform != null
				&& context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(platform + "_uid");
	}
}
