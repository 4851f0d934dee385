/*
 * Callback that receives each state or progress change of a download.
 */
package com.youku.tv.app.downloadcomponent;

import com.youku.tv.app.downloadcomponent.data.DownloadResult;

public interface IDownloadObserver {
	void onDownloadChanged(DownloadResult result);
}
