/*
 * Holds the source URL, display name and destination file of one download; DownloadResult reads
 * all three to build a new record.
 */
package com.youku.tv.app.downloadcomponent.data;

import java.io.File;

public class DownloadRequest {
	private String mUrl;
	private String mName;
	private File mFilePath;

	public String getUrl() {
		return this.mUrl;
	}

	public String getName() {
		return this.mName;
	}

	public File getFilePath() {
		return this.mFilePath;
	}

	public DownloadRequest(String url, String name, File filePath) {
		this.mUrl = url;
		this.mName = name;
		this.mFilePath = filePath;
	}
}
