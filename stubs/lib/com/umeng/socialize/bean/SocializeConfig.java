// Stand-in for Umeng social (com.umeng.socialize): a service's settings. The stand-in's sign-in never leaves the app,
// so no activity result belongs to an SSO handler.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

	public void setSsoHandler(UMSsoHandler handler) {
	}

	public void setSinaCallbackUrl(String url) {
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
