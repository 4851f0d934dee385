/*
 * Read-only version answer filled from JSON. The arrays are returned as held, so a caller's
 * changes to them show through the bean.
 */
package com.pelvolia.book.beans;

/**
 * 版本信息：最新版本号、是否强制更新、有问题的版本、下载地址、新功能说明
 */
public class Banbenxinxi {
	private int versionCode;
	private boolean isforce;
	private int[] wrongversion;
	private String appurl;
	private String[] features;

	public int getVersionCode() {
		return versionCode;
	}
	public boolean getIsforce() {
		return isforce;
	}
	public int[] getWrongversion() {
		return wrongversion;
	}
	public String getAppurl() {
		return appurl;
	}
	public String[] getFeatures() {
		return features;
	}
}
