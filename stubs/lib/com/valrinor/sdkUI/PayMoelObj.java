// Stand-in for the valrinor SMS pay SDK (com.valrinor.sdkUI): the payment's settings: whether the merchant gets the
// result (IsGetClient == 1) and the merchant's order id.
package com.valrinor.sdkUI;

public class PayMoelObj {
	public static PayMoelObj inst = new PayMoelObj();
	public static String shangJiaOrderId;
	public int IsGetClient;
}
