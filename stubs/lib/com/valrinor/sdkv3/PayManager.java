// Stand-in for the valrinor SMS pay SDK (com.valrinor.sdkv3): the payment in progress. The stand-in bills nothing, so
// no pay mode ("MO" or "RDO") is ever current and a payment never completes.
package com.valrinor.sdkv3;

public class PayManager {
	private static final PayManager instance = new PayManager();

	public static PayManager getInstance() {
		return instance;
	}

	public String getCurrentModel() {
		return "";
	}

	public void setPaying(boolean paying) {
	}

	/** The real SDK times out a waiting payment; with no payment there is nothing to time. */
	public void initTimer() {
	}
}
