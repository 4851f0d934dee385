/*
 * Stores and reloads the wallet OAuth tokens in a private preferences file. The relative lifetime
 * from a token answer becomes an absolute expiry in epoch milliseconds. keepAccessToken writes the
 * entries and readAccessToken builds an instance whose isSessionValid compares that expiry with
 * the clock. clear wipes the file.
 */
package com.pelvolia.base.openapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** The Alipay wallet OAuth tokens, kept in SharedPreferences with the time the access token expires. */
public class AlipayAccessTokenKeeper {

	private static final String PREFS = "alipay_access_token";

	private String accessToken;
	private String refreshToken;
	private long expiresTime;

	public static AlipayAccessTokenKeeper readAccessToken(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		AlipayAccessTokenKeeper keeper = new AlipayAccessTokenKeeper();
		keeper.accessToken = sp.getString("access_token", "");
		keeper.refreshToken = sp.getString("refresh_token", "");
		// Missing entries read as empty strings and an expiry of 0, so nothing stored means an
		// invalid session.
		keeper.expiresTime = sp.getLong("expires_time", 0);
		return keeper;
	}

	/** The expiry arguments are lifetimes in seconds, as the token answer gives them. */
	public static void keepAccessToken(Context context, String accessToken, String accessExpiresIn,
			String refreshToken, String refreshExpiresIn) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString("access_token", accessToken)
				.putString("refresh_token", refreshToken)
				.putLong("expires_time", System.currentTimeMillis() + seconds(accessExpiresIn) * 1000)
				.commit();
	}

	public static void clear(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
	}

	/**
	 * A null or unparsable lifetime counts as 0 seconds, since both the NullPointerException from
	 * trim and NumberFormatException are RuntimeExceptions. The expiry is then "now" and the
	 * session is invalid at once. For " 3600 " the stored expiry is now + 3,600,000 ms.
	 */
	private static long seconds(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public boolean isSessionValid() {
		// Both checks must pass: an empty token fails even before its expiry, and a token fails
		// from the stored millisecond onward.
		return !TextUtils.isEmpty(accessToken) && System.currentTimeMillis() < expiresTime;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}
}
