// Stand-in for the valrinor SMS pay SDK (com.valrinor.sdkv3): finds the app's resources by name.
package com.valrinor.sdkv3.tools;

import android.content.Context;

public class ResourceUtil {

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
