/*
 * Minimal download API: start a request for an id, and add or remove observers of that id.
 */
package com.youku.tv.app.downloadcomponent;

import com.youku.tv.app.downloadcomponent.data.DownloadRequest;

public interface IDownloadUtils {
	public String request(DownloadRequest request);
	public void registerObserver(String downloadId, IDownloadObserver observer);
	public void removeObserver(String downloadId, IDownloadObserver observer);
}
