// Stand-in for Umeng social (com.umeng.socialize): an SSO handler; the stand-in's sign-in finishes without an activity result.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
