// Stand-in for Umeng social (com.umeng.socialize): one service per descriptor. Sign-in needs no QQ or Sina here: it
// gives the device a stand-in identity (a random uid and token, kept until sign-out) and hands it to the listeners,
// so the app's own login goes on to its server. A share goes to no network: it reports to the listener that it was
// sent (200) when there is something to share, else that it failed.
package com.umeng.socialize.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.OauthHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMServiceFactory {
	private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();

	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		UMSocialService service = services.get(descriptor);
		if (service == null) {
			service = new Service();
			services.put(descriptor, service);
		}
		return service;
	}

	private static class Service implements UMSocialService {
		private final SocializeConfig config = new SocializeConfig();
		private final SocializeEntity entity = new SocializeEntity();
		private String shareContent;

		private static SharedPreferences prefs(Context context) {
			return context.getSharedPreferences(OauthHelper.PREFS, Context.MODE_PRIVATE);
		}

		public SocializeConfig getConfig() {
			return config;
		}

		public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
			listener.onStart(platform);
			if (!OauthHelper.isAuthenticated(context, platform)) {
				prefs(context).edit().putString(platform + "_uid", UUID.randomUUID().toString().replace("-", ""))
						.putString(platform + "_token", UUID.randomUUID().toString().replace("-", "")).commit();
			}
			Bundle value = new Bundle();
			value.putString("uid", prefs(context).getString(platform + "_uid", null));
			listener.onComplete(value, platform);
		}

		public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
			listener.onStart();
			if (!OauthHelper.isAuthenticated(context, platform)) {
				listener.onComplete(401, null);
				return;
			}
			Map<String, Object> info = new HashMap<String, Object>();
			info.put(platform == SHARE_MEDIA.QQ ? "openid" : "uid", prefs(context).getString(platform + "_uid", null));
			info.put("access_token", prefs(context).getString(platform + "_token", null));
			listener.onComplete(200, info);
		}

		public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener) {
			listener.onStart();
			prefs(context).edit().remove(platform + "_uid").remove(platform + "_token").commit();
			listener.onComplete(200, entity);
		}

		public void setShareContent(String content) {
			shareContent = content;
		}

		public void setShareMedia(UMImage image) {
		}

		public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
			listener.onStart();
			listener.onComplete(platform, shareContent == null || shareContent.length() == 0 ? 40000 : 200, entity);
		}
	}
}
