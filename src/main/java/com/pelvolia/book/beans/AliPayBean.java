/*
 * Read-only holder filled from JSON by field name, so the field names must match the answer's
 * keys.
 */
package com.pelvolia.book.beans;

/**
 * 支付宝下单结果：content 为 URL 编码的订单串
 */
public class AliPayBean {
	private String content;
	private String sign;
	private String sign_type;

	public String getContent() {
		return content;
	}
	public String getSign() {
		return sign;
	}
	public String getSign_type() {
		return sign_type;
	}
}
