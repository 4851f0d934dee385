// Stand-in for the MM purchase SDK (mm.purchasesdk): the lock that lets one request run at a time, and the request's
// settings. The stand-in bills nothing, so it keeps only what its own parts read.
package mm.purchasesdk.core;

import android.content.Context;

public class PurchaseConfig {
	/** The request kinds that Purchase passes to tryLock. */
	public static final int REQUEST_INIT = 0, REQUEST_QUERY = 1, REQUEST_ORDER = 2;

	private static boolean locked;
	private static int request;
	private static boolean initDone;
	private static long lastOrderId;

	public static synchronized boolean tryLock(int request) {
		if (locked) {
			return false;
		}
		locked = true;
		PurchaseConfig.request = request;
		return true;
	}

	public static synchronized void unlock() {
		locked = false;
	}

	public static synchronized int getRequest() {
		return request;
	}

	public static boolean needsInit() {
		return !initDone;
	}

	public static void setInitDone() {
		initDone = true;
	}

	/** A new order id: the time in milliseconds, kept rising so that two orders never share one. */
	public static synchronized String createOrderId() {
		lastOrderId = Math.max(lastOrderId + 1, System.currentTimeMillis());
		return String.valueOf(lastOrderId);
	}

	/** The stand-in has only the default dialog mode ("3" would be the custom one). */
	public static String getDialogMode() {
		return "1";
	}

	public static Object getCustomDialogParams() {
		return null;
	}

	public static void setContext(Context context) {
	}

	public static void refreshConfig() {
	}

	public static void setPayCode(String payCode) {
	}

	public static void setOrderCount(int orderCount) {
	}

	public static void setNeedConfirm(Boolean needConfirm) {
	}

	public static void setOrderId(String orderId) {
	}

	public static void setQueryByOrderId(Boolean queryByOrderId) {
	}

	public static void setAppInfo(String appId, String appKey) {
	}

	public static void enableCache(boolean enabled) {
	}
}
