// Stand-in for Umeng social (com.umeng.socialize): the platforms the code signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	/**
	 * Only two platforms here. Umeng's enum lists many more, such as WEIXIN.
	 */
	QQ, SINA
}
