/*
 * Download result that passes the request to DownloadResult and then stores the caller's id in the
 * inherited mDownloadId.
 */
package com.pelvolia.book.beans;

import com.youku.tv.app.downloadcomponent.data.DownloadRequest;
import com.youku.tv.app.downloadcomponent.data.DownloadResult;

public class BookDownloadResult extends DownloadResult{
	
	public BookDownloadResult(String id, DownloadRequest request) {
		super(request);
		this.mDownloadId = id;
	}
	
}
