/*
 * The three connection states that NetUtils reports: none, Wi-Fi or mobile.
 */
package com.pelvolia.base.common;

public enum NetType {
	TYPE_NONE, TYPE_WIFI, TYPE_MOBILE
}
