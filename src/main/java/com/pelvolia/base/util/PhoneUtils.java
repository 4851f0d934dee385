/*
 * Reads the default display's metrics through an activity's window manager to give the screen size
 * in pixels.
 */
package com.pelvolia.base.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class PhoneUtils {

	/** {width, height} of the screen in pixels. */
	public static int[] getScreenPix(Activity act) {
		DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return new int[] { dm.widthPixels, dm.heightPixels };
	}
}
