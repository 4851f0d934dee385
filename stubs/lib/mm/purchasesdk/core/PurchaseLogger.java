// Stand-in for the MM purchase SDK (mm.purchasesdk): its logger, handing on to android.util.Log.
package mm.purchasesdk.core;

import android.util.Log;

public class PurchaseLogger {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	/** Only errors are logged anyway. */
	public static void minimizeLogLevel() {
	}
}
