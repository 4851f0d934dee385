package com.pelvolia.book.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneInfo {

	private final Context context;

	public PhoneInfo(Context context) {
		this.context = context;
	}

	/** The app's versionCode; 0 if it cannot be read. */
	public int getCurrentVersion() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
