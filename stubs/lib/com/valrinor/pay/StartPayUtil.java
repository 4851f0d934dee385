// Stand-in for the valrinor SMS pay SDK (com.valrinor.pay): starts payments. The stand-in starts none, so no
// payment has a listener.
package com.valrinor.pay;

public class StartPayUtil {
	private static final StartPayUtil instance = new StartPayUtil();
	private PayResultListener pListener;

	public static StartPayUtil getInstance() {
		return instance;
	}

	public PayResultListener getpListener() {
		return pListener;
	}
}
