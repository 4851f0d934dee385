/*
 * Downloads one request's URL to its target file on a background thread and reports progress and
 * the final state both to the database helper and to a change listener. doInBackground streams the
 * body: it sizes the copy by the Content-Length when positive and otherwise copies byte by byte
 * until the stream ends. Each chunk is written to the database and then published to
 * onProgressUpdate. The final result reaches onPostExecute, or onCancelled after cancel(), and
 * both persist it and notify the listener.
 */
package com.youku.tv.app.downloadcomponent;

import static com.youku.tv.app.downloadcomponent.data.DownloadResult.DOWNLOAD_STATE.STATE_DOWNLOADING;
import static com.youku.tv.app.downloadcomponent.data.DownloadResult.DOWNLOAD_STATE.STATE_ERROR;
import static com.youku.tv.app.downloadcomponent.data.DownloadResult.DOWNLOAD_STATE.STATE_FINISHED;

import android.os.AsyncTask;
import android.util.Log;

import com.youku.tv.app.downloadcomponent.data.DownloadRequest;
import com.youku.tv.app.downloadcomponent.data.DownloadResult;
import com.youku.tv.app.downloadcomponent.db.AppsDatabaseHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAsyncWorker extends
		AsyncTask<DownloadResult, DownloadResult, DownloadResult> {

	private static final String TAG = "DownloadAsyncWorker";
	/**
	 * Receives every progress, finish, error and cancel result; AsyncTask invokes these callbacks
	 * on the main thread.
	 */
	public interface ContentChangedListener{
		void onContentChanged(DownloadResult result);
	}
	private AppsDatabaseHelper helper;
	private DownloadRequest request;
	/**
	 * Applied to both the connect and the read timeout, so a stalled server fails after 20
	 * seconds.
	 */
	private static final int TIMEOUT = 20 * 1000;
	private String downloadId;
	private ContentChangedListener mChangeListener;
	public DownloadAsyncWorker(String downloadId, DownloadRequest request, AppsDatabaseHelper helper, 
			ContentChangedListener listener) {
		this.downloadId = downloadId;
		this.request = request;
		this.helper = helper;
		mChangeListener = listener;
	}
	/**
	 * Runs on the worker thread: the database row is updated before the listener is notified, and
	 * the same result object is published on every chunk.
	 */
	private void saveProgressAndPublish(DownloadResult result) {
		helper.updateDownload(result);
		publishProgress(result);
	}
	@Override
	protected DownloadResult doInBackground(DownloadResult... params) {
			DownloadResult result = params[0];
			result.setmState(STATE_DOWNLOADING);
			String urlString = request.getUrl();
			File downFile = request.getFilePath();
			HttpURLConnection urlConnection = null;
			BufferedOutputStream out = null;
			final int BUFFER_SIZE = 64 * 1024;
			try {
				final URL url = new URL(urlString);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(TIMEOUT);
				urlConnection.setReadTimeout(TIMEOUT);
				InputStream in = new BufferedInputStream(urlConnection.getInputStream(),BUFFER_SIZE);
				out = new BufferedOutputStream(new FileOutputStream(downFile), BUFFER_SIZE);
				int totalSize = 0;
				try {
					totalSize = urlConnection.getContentLength();
				} catch (Exception e) {
					totalSize = 0;
					e.printStackTrace();
				}
				// getContentLength returns -1 when the length is unknown, so that case takes the
				// unbuffered copy below with no progress updates.
				if (totalSize > 0) {
					byte[] buffer = new byte[BUFFER_SIZE];
					int readSize = -1;
					int remainingSize = totalSize;
					// Each read asks for at most the bytes still missing. The loop ends when
					// nothing remains, when the stream ends, or on cancel.
					while (remainingSize > 0
							&& (readSize = in
									.read(buffer, 0, remainingSize > BUFFER_SIZE ? BUFFER_SIZE : remainingSize)) > 0) {
						if(isCancelled()){
							break;
						}
						out.write(buffer, 0, readSize);
						remainingSize -= readSize;
						// Sizes are stored in units of 1000 bytes. For example, total 2,500,000
						// with 500,000 remaining gives total 2500 and current 2000.
						result.setmTotalSize(totalSize/1000);
						result.setmCurrentSize((totalSize-remainingSize)/1000);
						saveProgressAndPublish(result);
					}
					out.flush();
					// A short stream or a cancel-triggered break leaves bytes missing, and this
					// exception routes the task into the error path below.
					if (remainingSize > 0) {
						throw new IOException("stream ended " + remainingSize + " bytes short");
					}
				} else {
					int b;
					while ((b = in.read()) != -1) {
						out.write(b);
					}
				}
				// The finished state goes on a copy, so the object already handed to the listener
				// during progress is not changed after publishing.
				result = (DownloadResult)result.clone();
				result.setmState(STATE_FINISHED);
			} catch (Exception e) {
				Log.d(TAG, e.toString());
				try {
					// The error state is saved right away; if cloning fails, the shared object
					// itself is marked ERROR instead.
					DownloadResult errorResult = (DownloadResult)result.clone();
					errorResult.setmState(STATE_ERROR);
					helper.updateDownload(errorResult);
					result = errorResult;
				} catch (CloneNotSupportedException e1) {
					e1.printStackTrace();
					result.setmState(STATE_ERROR);
				}
			} finally {
				if (urlConnection != null)
					urlConnection.disconnect();
				if (out != null) {
					try {
						out.close();
					} catch (final IOException e) {
						Log.e(TAG,
								"Error in downloadBitmap - " + e);
					}
				}
			}
			return result;
	}
	
	/**
	 * Called instead of onPostExecute once the task is cancelled. The result, when present, is
	 * forced to ERROR, persisted and reported.
	 */
	@Override
	protected void onCancelled(DownloadResult result) {
		if(result != null){
			result.setmState(STATE_ERROR);
			helper.updateDownload(result);
			if (mChangeListener != null) {
				mChangeListener.onContentChanged(result);
			}
		}
	};

	@Override
	protected void onProgressUpdate(DownloadResult... values) {
		super.onProgressUpdate(values);
		if (mChangeListener != null && values != null) {
			mChangeListener.onContentChanged(values[0]);
		}
	};
	
	@Override
	protected void onPostExecute(DownloadResult result) {
		if(result != null){
			helper.updateDownload(result);
			if (mChangeListener != null) {
				mChangeListener.onContentChanged(result);
			}
		}
	}

}
