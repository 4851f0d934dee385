// Stand-in for the valrinor SMS pay SDK (com.valrinor.sdkUI): the merchant's callback for a payment's result, set by
// whoever starts a payment (none here).
package com.valrinor.sdkUI;

public class PayUtil {
	public static PayCallback payCallback;

	public interface PayCallback {
		void payResult(int code, String msg, String orderId);
	}
}
