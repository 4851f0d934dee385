/*
 * Shows the app's standard progress dialog, toast and alert with fixed texts. showProgressBar
 * returns the dialog it shows, so the caller can later pass it to cancelProgreeBar to close it.
 */
package com.pelvolia.base.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class ViewUtils {

	public static Dialog showProgressBar(Context context) {
		return showProgressBar(context, "加载中...");
	}

	public static Dialog showProgressBar(Context context, String msg) {
		ProgressDialog pd = new ProgressDialog(context);
		pd.setMessage(msg);
		// The dialog is cancelable, so the back key can dismiss it before the work ends.
		pd.setCancelable(true);
		pd.show();
		return pd;
	}

	public static void cancelProgreeBar(Dialog dialog) {
		// A null or already dismissed dialog is ignored, so this may be called more than once for
		// the same dialog.
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}

	public static void toastLong(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	public static void showDialog(Context context, String msg, int iconRes, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setIcon(iconRes).setTitle("提示").setMessage(msg)
				.setPositiveButton("确定", listener).show();
	}
}
