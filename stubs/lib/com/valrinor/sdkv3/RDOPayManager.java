// Stand-in for the valrinor SMS pay SDK (com.valrinor.sdkv3): the RDO (code by SMS) pay mode's state; nothing is sent here.
package com.valrinor.sdkv3;

public class RDOPayManager {
	private static final RDOPayManager instance = new RDOPayManager();
	public boolean isPayOver;

	public static RDOPayManager getInstance() {
		return instance;
	}

	public int getResponseMsgModelRDO() {
		return 0;
	}

	public boolean isHasSMS() {
		return false;
	}
}
