/*
 * Tracks one download's progress and state, and maps it to and from rows of the download table. A
 * new record is built from a DownloadRequest in the PENDING state with zero sizes. It is written
 * once with toFirstDownloadContentValues and then refreshed with toUpdateDownloadContentValues.
 * Records read back are rebuilt from a Cursor. The state is stored as its enum ordinal, so
 * getState must map each ordinal back to the same constant.
 */
package com.youku.tv.app.downloadcomponent.data;

import android.content.ContentValues;
import android.database.Cursor;

public class DownloadResult implements Cloneable{

	protected int mTotalSize;
	protected int mCurrentSize;
	protected long mStartTime;
	protected String mName;
	protected String mUrl;
	protected String mFilePath;
	protected DOWNLOAD_STATE mState;
	protected String mDownloadId;

	public int getmTotalSize() {
		return mTotalSize;
	}

	public void setmTotalSize(int mTotalSize) {
		this.mTotalSize = mTotalSize;
	}

	public int getmCurrentSize() {
		return mCurrentSize;
	}

	public void setmCurrentSize(int mCurrentSize) {
		this.mCurrentSize = mCurrentSize;
	}

	public long getStartTime() {
		return mStartTime;
	}

	public void setStartTime(long startTime) {
		this.mStartTime = startTime;
	}

	public String getmName() {
		return mName;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}

	public String getmUrl() {
		return mUrl;
	}

	public void setmUrl(String mUrl) {
		this.mUrl = mUrl;
	}

	public String getmFilePath() {
		return mFilePath;
	}

	public void setmFilePath(String mFilePath) {
		this.mFilePath = mFilePath;
	}

	public DOWNLOAD_STATE getmState() {
		return mState;
	}

	public void setmState(DOWNLOAD_STATE mState) {
		this.mState = mState;
	}

	public String getmDownloadId() {
		return mDownloadId;
	}

	public void setmDownloadId(String mDownloadId) {
		this.mDownloadId = mDownloadId;
	}

	/**
	 * The order of these constants is stored in the database, since values are saved by ordinal (0
	 * to 4). Reordering or inserting a constant changes the meaning of rows already saved.
	 */
	public static enum DOWNLOAD_STATE {
		STATE_PENDING, STATE_DOWNLOADING, STATE_PAUSED, STATE_ERROR, STATE_FINISHED;

		/**
		 * An id outside 0 to 4 falls back to STATE_ERROR rather than null, so getState(7) yields
		 * STATE_ERROR.
		 */
		public static DOWNLOAD_STATE getState(int id) {
			DOWNLOAD_STATE state = null;
			switch (id) {
			case 0:
				state = STATE_PENDING;
				break;
			case 1:
				state = STATE_DOWNLOADING;
				break;
			case 2:
				state = STATE_PAUSED;
				break;
			case 3:
				state = STATE_ERROR;
				break;
			case 4:
				state = STATE_FINISHED;
				break;
			default:
				state = STATE_ERROR;
				break;
			}
			return state;
		}
	}
	
	/**
	 * Builds the row for the first insert. _downloadTime is set to the moment of this call rather
	 * than mStartTime, and _receivedSize is left out. mState must be non-null, since its ordinal
	 * is read.
	 */
	public ContentValues toFirstDownloadContentValues(){
		ContentValues values = new ContentValues();
		values.put("_name", mName);
		values.put("_url", mUrl);
		values.put("_downloadid", mDownloadId);
		values.put("_filePath", mFilePath);
		values.put("_totalSize",mTotalSize);
		values.put("_downloadTime", System.currentTimeMillis());
		values.put("_downloadState", mState.ordinal());
		return values;
	}
	
	/**
	 * Only the sizes and the state change on update; name, URL, path and time keep their inserted
	 * values.
	 */
	public ContentValues toUpdateDownloadContentValues(){
		ContentValues values = new ContentValues();
		values.put("_totalSize",mTotalSize);
		values.put("_receivedSize",mCurrentSize);
		values.put("_downloadState", mState.ordinal());
		return values;
	}

	@Override
	public String toString() {
		return "name=" + mName + "\n" + "url=" + mUrl + "\n" + "file=" + mFilePath + "\n" + "total=" + mTotalSize + "\n"
				+ "received=" + mCurrentSize + "\n" + "startTime=" + mStartTime;
	}

	/**
	 * The cursor must already be positioned on a row. mStartTime is taken from the stored
	 * _downloadTime.
	 */
	public DownloadResult(Cursor cursor) {
		this.mName = cursor.getString(cursor.getColumnIndex("_name"));
		this.mFilePath = cursor.getString(cursor.getColumnIndex("_filePath"));
		this.mStartTime = cursor.getLong(cursor.getColumnIndex("_downloadTime"));
		this.mCurrentSize = cursor.getInt(cursor.getColumnIndex("_receivedSize"));
		this.mTotalSize = cursor.getInt(cursor.getColumnIndex("_totalSize"));
		this.mState = DOWNLOAD_STATE.getState(cursor.getInt(cursor.getColumnIndex("_downloadState")));
		this.mUrl = cursor.getString(cursor.getColumnIndex("_url"));
		this.mDownloadId = cursor.getString(cursor.getColumnIndex("_downloadid"));
	}

	/**
	 * The download id stays unset until setmDownloadId is called. The destination is kept as an
	 * absolute path string.
	 */
	public DownloadResult(DownloadRequest request) {
		this.mUrl = request.getUrl();
		this.mName = request.getName();
		this.mCurrentSize = 0;
		this.mTotalSize = 0;
		this.mFilePath = request.getFilePath().getAbsolutePath();
		this.mState = DOWNLOAD_STATE.STATE_PENDING;
		this.mStartTime = System.currentTimeMillis();
	}

	/**
	 * super.clone copies every field; the strings and the enum are immutable, so sharing them
	 * between the copies is harmless.
	 */
	public Object clone() throws CloneNotSupportedException {
        DownloadResult result = (DownloadResult)super.clone();
        result.mState = mState;
        return result;    
    }
}
