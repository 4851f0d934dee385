// Stand-in for the valrinor SMS pay SDK (com.valrinor.pay): the listener a payment reports its status to.
package com.valrinor.pay;

public interface PayResultListener {
	void statusCallback(boolean success, int code, String msg);
}
