/*
 * JSON holder whose lifetimes stay strings, matching the String parameters of
 * AlipayAccessTokenKeeper.keepAccessToken. The field names must match the answer's keys.
 */
package com.pelvolia.book.beans;

/**
 * 刷新支付宝授权令牌的结果
 */
public class AlipayRefreshToeknBean {
	private String access_token;
	private String access_token_expires_in;
	private String refresh_token;
	private String refresh_token_expires_in;

	public String getAccess_token() {
		return access_token;
	}
	public String getAccess_token_expires_in() {
		return access_token_expires_in;
	}
	public String getRefresh_token() {
		return refresh_token;
	}
	public String getRefresh_token_expires_in() {
		return refresh_token_expires_in;
	}
}
