// Stand-in for the valrinor SMS pay SDK (com.valrinor.sdkv3): its constants; the stand-in has no service line.
package com.valrinor.sdkv3;

public class Constants {
	public static final String DELAULT_SERVICE_TEL = "";
}
