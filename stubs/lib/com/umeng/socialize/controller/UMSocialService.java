// Stand-in for Umeng social (com.umeng.socialize): sign-in, user data, sign-out and share for QQ and Sina.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * Declares only the calls the app makes; the library's interface has many more.
 */
public interface UMSocialService {

	SocializeConfig getConfig();

	void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener);

	void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener);

	void deleteOauth(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener);

	void setShareContent(String content);

	void setShareMedia(UMImage image);

	void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener);
}
