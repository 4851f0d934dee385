// Stand-in for the valrinor SMS pay SDK (com.valrinor.sdkv3): the MO (sent SMS) pay mode's state; nothing is sent here.
package com.valrinor.sdkv3;

public class MOPayManager {
	private static final MOPayManager instance = new MOPayManager();

	public static MOPayManager getInstance() {
		return instance;
	}

	public boolean isNeedResponseMsg() {
		return false;
	}

	public boolean isHasSMS() {
		return false;
	}

	public int getSendMsgModel() {
		return 0;
	}

	public int getResponseMsgModel() {
		return 0;
	}
}
