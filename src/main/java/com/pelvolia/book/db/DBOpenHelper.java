/*
 * Builds and migrates the local SQLite database "readnl.db". SQLiteOpenHelper calls onCreate on a
 * fresh install, which creates all ten tables at the current version. It calls onUpgrade when the
 * stored version is lower. That path adds a booksf column and uses tabbleIsExist, which queries
 * sqlite_master, to create recodehistory only where it is missing.
 */
package com.pelvolia.book.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelvolia.base.util.LogUtils;

public class DBOpenHelper extends SQLiteOpenHelper {

	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs, and onUpgrade
	 * only handles a jump from 18 or 19 to 22.
	 */
	private static final int DB_VERSION = 22;
	private static final String DB_NAME = "readnl.db";

	public DBOpenHelper(Context context) {
		this(context, DB_NAME, null, DB_VERSION);
	}

	private DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtils.info("创建数据库");
		db.execSQL("CREATE TABLE booksf (_id integer primary key autoincrement, "
				+ "srotid integer , " + "articleid text , " + "bookURL text ,"
				+ "bookFile text ," + "imgFile text ," + "uid text ,"
				+ "lasttime integer ," + "lastuptime integer ,"
				+ "hasupdate integer ," + "finishFlag integer ,"
				+"title text ,"
				+"replaynum text ,"
				+" isFromWeb text);" );
		db.execSQL("CREATE TABLE booksq (_id integer primary key autoincrement, "
				+ "articleid text , "
				+ "textid text ,"
				+"texttitle text ,"
				+"textjj text ,"
				+"time integer , "
				+"isd integer ,"
				+"isv integer ,"
				+"length integer ,"
				+"location integer);" );
		db.execSQL("CREATE TABLE book_note (_id integer primary key autoincrement, "
				+ "articleid text , "
				+ "textid text ,"
				+"texttitle text ,"
				+"textjj text ,"
				+"time integer ,"
				+"length integer ,"
				+"location integer);" );
		db.execSQL("CREATE TABLE book_review (_id integer primary key autoincrement, "
				+"uid text, "
				+ "articleid text , "
				+ "textid text ,"
				+"texttitle text ,"
				+"textjj text ,"
				+"time integer);" );
		db.execSQL("CREATE TABLE bookuser (_id integer primary key autoincrement, "
				+ "articleid text ,"
				+ "isvip integer ,"
				+ "uid text);" );
		db.execSQL("CREATE TABLE chapter_readable (_id integer primary key autoincrement, "
				+"uid text, "
				+ "articleid text, "
				+ "textid text,"
				+"time integer,"
				+ "readable integer);" );
		db.execSQL("CREATE TABLE lastread (_id integer primary key autoincrement, "
				+ "articleid text , "
				+ "bookname text ,"
				+"bookfile text ,"
				+"textid text ,"
				+"isvip integer,"
				+"time integer ,"
				+"isol integer ,"
				+"finishFlag integer ,"
				+"posi integer);" );
		
		db.execSQL("CREATE TABLE auto (_id integer primary key autoincrement, "
				+ "articleid text);" );
		db.execSQL("CREATE TABLE hdbook (_id integer primary key autoincrement, "
			+ "articleid text , "
			+"isVip integer ,"
			+"uid text);" );
		
		db.execSQL("CREATE TABLE recodehistory (_id integer primary key autoincrement,"
				+"KEY_uid text,"
				+"articleid text , "
				+ "tid text , "
				+"KEY_sync integer);" );
		
		
	}

	/**
	 * Returns true only when sqlite_master lists a table with the trimmed name. A null name, an
	 * empty result or any exception during the query gives false.
	 */
	public   boolean tabbleIsExist( String tableName, SQLiteDatabase db){
		boolean result = false;
		if(tableName == null){
			return false;
		}

		Cursor cursor = null;
		try{
			String sql = "select count(*) as c from Sqlite_master  where type ='table' and name =? ";
			// The name is bound as a query argument. Filtering on type 'table' means a view or
			// index with the same name is not counted.
			cursor = db.rawQuery(sql, new String[] { tableName.trim() });
			if(cursor.moveToNext()){
				int count = cursor.getInt(0);
				if(count>0){
					result = true;
				}
			}
			cursor.close();
		}catch (Exception e) {
			e.printStackTrace();

		}        
		return result;
	}

	@Override
	public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion) {
		
		LogUtils.info("升级数据库");
		System.out.println("oldVersion:"+oldVersion+";"+newVersion);
		// Only the pair old 18 or 19 with new 22 runs any statements. For example, moving from 20
		// or 21 to 22 executes nothing.
		if ((oldVersion == 18 || oldVersion == 19) && newVersion == 22) {
			// Adds the isFromWeb column that onCreate already puts in booksf, so upgraded and
			// freshly created booksf tables share it.
			_db.execSQL("alter table booksf ADD COLUMN isFromWeb  text;");
			// The check is needed because this CREATE TABLE has no IF NOT EXISTS, so it would
			// throw if recodehistory were already present.
			if(!tabbleIsExist("recodehistory", _db)){
				_db.execSQL("CREATE TABLE recodehistory (_id integer primary key autoincrement,"
						+"KEY_uid text,"
						+"articleid text , "
						+ "tid text , "
						+"KEY_sync integer);" );
			}
		}
		
	}

}
