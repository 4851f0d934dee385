package com.youku.tv.app.downloadcomponent.utils;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

public class AndroidUtils {

	/** Asks su for root (by giving the app's code file to all); true when it was granted. */
	public static boolean upgradeRootPermission(String pkgCodePath) {
		return runAsRoot("chmod 777 " + pkgCodePath);
	}

	/** Installs the apk quietly through su and pm. */
	public static boolean installWithRoot(File apk, Context context) {
		return runAsRoot("pm install -r " + apk.getAbsolutePath());
	}

	private static boolean runAsRoot(String cmd) {
		try {
			// No su binary throws IOException, which gives false.
			Process p = Runtime.getRuntime().exec("su");
			DataOutputStream out = new DataOutputStream(p.getOutputStream());
			// exit with no code ends su with the status of cmd.
			out.writeBytes(cmd + "\nexit\n");
			out.flush();
			out.close();
			// true only when su exits with 0, so cmd ran and succeeded.
			return p.waitFor() == 0;
		} catch (IOException e) {
			return false;
		} catch (InterruptedException e) {
			return false;
		}
	}
}
