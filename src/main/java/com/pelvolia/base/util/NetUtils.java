/*
 * Classifies the active connection as none, Wi-Fi or mobile through ConnectivityManager. The
 * no-argument forms use the Application held by CommonApp, so they need its onCreate to have run
 * first.
 */
package com.pelvolia.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelvolia.base.common.CommonApp;
import com.pelvolia.base.common.NetType;

public class NetUtils {

	public static NetType checkNet() {
		return checkNet(CommonApp.getInstance());
	}

	public static NetType checkNet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return NetType.TYPE_NONE;
		}
		// Every connected type other than Wi-Fi is reported as mobile.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.TYPE_WIFI : NetType.TYPE_MOBILE;
	}

	public static boolean isConnectNet() {
		return checkNet() != NetType.TYPE_NONE;
	}
}
