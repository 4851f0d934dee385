/*
 * Keeps the running Application in a static field, set in onCreate, so code without a Context can
 * reach one.
 */
package com.pelvolia.base.common;

import android.app.Application;

public class CommonApp extends Application {

	private static CommonApp instance;

	public static CommonApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
