/*
 * Stores download records in one SQLite table and looks them up by download id or by state. Every
 * method reaches the database through a single SQLiteOpenHelper, which creates the table on first
 * use. Rows are converted to and from DownloadResult through that class's ContentValues builders
 * and Cursor constructor. Single rows are matched on the _downloadid column, not the autoincrement
 * _id. States are compared as enum ordinals, so reads only work with the same DOWNLOAD_STATE order
 * that was used when the rows were written.
 */
package com.youku.tv.app.downloadcomponent.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.youku.tv.app.downloadcomponent.data.DownloadResult;

import java.util.ArrayList;
import java.util.List;

public class AppsDatabaseHelper {
	
	private final static String TAG = AppsDatabaseHelper.class.getSimpleName();

	public static final String TABLE_DOWNLOAD_APP = "tbl_download_apps";
	
	private DataBaseHelper mHelper;

	public AppsDatabaseHelper(Context context) {
		mHelper = new DataBaseHelper(context);
	}

	/**
	 * Column names shared by the schema and the queries. DownloadResult spells the same names out
	 * as literals, so they must stay in step with these.
	 */
	public interface DBCOLUMNS {
		String ID = "_id";
		/**
		 * DownloadID即downloadId
		 */
		String DOWNLOAD_ID = "_downloadid";
		/**
		 * download url/
		 */
		String URL = "_url";
		/**
		 * app name
		 */
		String NAME = "_name";
		/**
		 * file path
		 */
		String FILE_PATH = "_filePath";
		/**
		 * total file size
		 */
		String TOTAL_SIZE = "_totalSize";
		/**
		 * downloaded file size
		 */
		String RECEIVED_SIZE = "_receivedSize";
		/**
		 * reserved field 1
		 */
		String DATA1 = "_data1";
		/**
		 * reserved field 2;
		 */
		String DATA2 = "_data2";
		/**
		 * reserved field 3;
		 */
		String DATA3 = "_data3";
		/**
		 * download current state{@link DownloadResult.DOWNLOAD_STATE};
		 */
		String DOWNLOAD_STATE = "_downloadState";
		/**
		 * download task started time
		 */
		String DOWNLOAD_TIME = "_downloadTime";
	}

	/**
	 * insert into database
	 * 
	 * @param result
	 *            {@link DownloadResult}
	 * 
	 * @return return downloadId if insert successful ,else return null
	 */
	public String insertDownloadRequest(DownloadResult result) {
		// insert returns -1 on failure, for example when a NOT NULL column such as _downloadid is
		// null. On success the caller's download id is returned, not the row id.
		long id = mHelper.getWritableDatabase().insert(TABLE_DOWNLOAD_APP, null, result.toFirstDownloadContentValues());

		return id != -1 ? result.getmDownloadId() : null;

	}

	public int updateDownload(DownloadResult result) {

		// Returns the number of rows changed, where 0 means no row has this download id.
		// String.valueOf turns a null id into the text "null".
		int rows = mHelper.getWritableDatabase().update(TABLE_DOWNLOAD_APP, result.toUpdateDownloadContentValues(),
				DBCOLUMNS.DOWNLOAD_ID + " = ?", new String[] { String.valueOf(result.getmDownloadId()) });

		return rows;
	}

	/**
	 * Matches rows the same way as updateDownload and returns the number deleted, 0 if none.
	 */
	public int removeDownload(String downloadId) {
		int rows = mHelper.getWritableDatabase().delete(TABLE_DOWNLOAD_APP, DBCOLUMNS.DOWNLOAD_ID + " = ?",
				new String[] { String.valueOf(downloadId) });
		return rows;
	}

	public List<DownloadResult> getDownloadResults(DownloadResult.DOWNLOAD_STATE state) {

		List<DownloadResult> results = new ArrayList<DownloadResult>();
		Cursor c = null;
		try {
			// Reads all columns of the rows whose state equals the given state's ordinal, passed
			// as a string argument.
			c = mHelper.getReadableDatabase().query(TABLE_DOWNLOAD_APP, null, DBCOLUMNS.DOWNLOAD_STATE + " = ?",
					new String[] { String.valueOf(state.ordinal()) }, null, null, null);
			while (c.moveToNext()) {
				DownloadResult result = new DownloadResult(c);
				results.add(result);
			}
		} finally {
			// Closing in finally frees the cursor even if building a DownloadResult throws. No
			// matches give an empty list, never null.
			if (c != null && !c.isClosed()) {
				c.close();
			}
		}
		return results;

	}

	/**
	 * Moves every row in state A to state B in one statement and returns the count changed. For
	 * example, (STATE_DOWNLOADING, STATE_PAUSED) marks all active downloads as paused.
	 */
	public int setAStateToBState(DownloadResult.DOWNLOAD_STATE A, DownloadResult.DOWNLOAD_STATE B) {
		ContentValues values = new ContentValues();
		values.put(DBCOLUMNS.DOWNLOAD_STATE, B.ordinal());
		int rows = mHelper.getWritableDatabase().update(TABLE_DOWNLOAD_APP, values, DBCOLUMNS.DOWNLOAD_STATE + " = ?",
				new String[] { String.valueOf(A.ordinal()) });
		return rows;
	}

	public DownloadResult getDownloadResult(String downloadId) {
		DownloadResult result = null;
		Cursor c = null;
		try {
			// This is a distinct query. If several rows share the id only the first is used, and
			// null is returned if there is none.
			c = mHelper.getReadableDatabase().query(true, TABLE_DOWNLOAD_APP, null, DBCOLUMNS.DOWNLOAD_ID + " = ?",
					new String[] { String.valueOf(downloadId) }, null, null, null, null);
			if (c.moveToNext()) {
				result = new DownloadResult(c);
			}
		} finally {
			if (c != null && !c.isClosed()) {
				c.close();
			}
		}
		return result;
	}

	/**
	 * Hands callers the helper's database directly, bypassing the methods above.
	 */
	public SQLiteDatabase getDataBase() {
		return mHelper.getReadableDatabase();
	}

	private class DataBaseHelper extends SQLiteOpenHelper {

		private static final String DATABASE_NAME = "youku_tv_market.db";

		private static final int DATABASE_VERSION = 1;
		
		/**
		 * Every column except _id and the four text columns for id, URL, name and path may be
		 * null.
		 */
		private static final String CREATE_DOWNLOAD_APP = 
				"CREATE TABLE IF NOT EXISTS "+TABLE_DOWNLOAD_APP+
				" ("+
				DBCOLUMNS.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," 	+
				DBCOLUMNS.DOWNLOAD_ID + " VARCHAR NOT NULL," 			+
				DBCOLUMNS.URL         + " VARCHAR NOT NULL," 			+
				DBCOLUMNS.NAME        + " VARCHAR NOT NULL," 			+
				DBCOLUMNS.FILE_PATH   + " VARCHAR NOT NULL," 			+
				DBCOLUMNS.TOTAL_SIZE  + " INTEGER ," 					+
				DBCOLUMNS.RECEIVED_SIZE + " INTEGER ," 					+
				DBCOLUMNS.DATA1       + " VARCHAR ," 					+
				DBCOLUMNS.DATA2       + " VARCHAR ," 					+
				DBCOLUMNS.DATA3       + " VARCHAR ," 					+
				DBCOLUMNS.DOWNLOAD_STATE + " INTEGER," 					+
				DBCOLUMNS.DOWNLOAD_TIME  + " INTEGER"					+
				")";
	
		public DataBaseHelper(Context context) {
			super(context,DATABASE_NAME, null,DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			Log.d(TAG, CREATE_DOWNLOAD_APP);
			db.execSQL(CREATE_DOWNLOAD_APP);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}

	}
}
