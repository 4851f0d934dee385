/*
 * Local SQLite store for a reading app. It keeps shelf rows in booksf, user-to-book links in
 * bookuser, and bookmarks, notes, reviews and per-chapter readability flags. Most methods share
 * the db handle from BaseDBAccess. Some open that handle through DBOpenHelper when it is null,
 * while others use it directly and need db to be set already. Books added without a user are
 * stored under uid "-1", and user queries match both the uid and "-1"; UpDateBFUid or updateUid
 * later hand those rows to a real uid. Query results pass through private convertTo* helpers,
 * which map cursor columns by name into beans, while the chapter readability methods open and
 * close their own handle on each call.
 */
package com.pelvolia.book.db;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvolia.base.util.LogUtils;
import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.BookMark;
import com.pelvolia.book.beans.BookNote;
import com.pelvolia.book.beans.BookReview;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

public class DBAdapter extends BaseDBAccess{

	/**
	 * Log tag used by the DebugUtils.dlog calls in the query methods.
	 */
	private String TAG = DBAdapter.class.getSimpleName();

	/**
	 * Kept for creating DBOpenHelper instances when db is null and for reading string resources in
	 * updateUid.
	 */
	private final Context context;

	/**
	 * Column names shared by the CREATE TABLE strings below and by the queries and ContentValues
	 * in this class. The convertTo* helpers look columns up by these same names, so renaming one
	 * changes the schema and every lookup together.
	 */
	public static final String KEY_ID = "_id";
	public static final String KEY_ARTICLEID = "articleid";
	public static final String KEY_bookFile = "bookFile";
	public static final String KEY_bookURL = "bookURL";
	public static final String KEY_imgFile = "imgFile";
	public static final String KEY_isVip = "isv";
	public static final String KEY_isD = "isd";
	public static final String KEY_title = "title";
	public static final String KEY_isvip1 = "isvip";
	public static final String KEY_lasttime = "lasttime";
	public static final String KEY_lastuptime = "lastuptime";
	public static final String KEY_hasupdate = "hasupdate";
	public static final String KEY_finishFlag = "finishFlag";
	public static final String KEY_REPLAYNUM= "replaynum";

	public static final String KEY_CHAPTER_ID = "textid";
	public static final String KEY_CHAPTER_TITLE = "texttitle";
	public static final String KEY_CONTENT = "textjj";
	/**
	 * Private, unlike the other keys; it appears only in the chapter_readable table and the
	 * methods that read and write it.
	 */
	private static final String KEY_READABLE = "readable";

	public static final String KEY_TIME = "time";

	public static final String KEY_USERID = "uid";

	public static final String KEY_MODEL = "model";
	public static final String KEY_SCREENPIX = "screenpix";
	public static final String KEY_IMEI= "imei";
	public static final String KEY_srotID = "srotid";
	public static final String KEY_ISFROMWEB = "isFromWeb";

	public static final String KEY_length = "length";
	public static final String KEY_location = "location";

	/**
	 * Table names. queryMyBFData and queryAllVipData also write "bookuser." literally in their
	 * WHERE clause, so DB_GX has to stay equal to that literal.
	 */
	public static final String DB_BF = "booksf";
	public static final String DB_GX = "bookuser";
	public static final String DB_NOTE = "book_note";
	public static final String DB_REVIEW = "book_review";

	public static final String DB_BOOKMARK = "booksq";
//书架表
	public static final String DB_CREATE = "CREATE TABLE " + DB_BF + " ("
		    + KEY_ID            + " integer primary key autoincrement, "
		    + KEY_srotID        + " integer , "
		    + KEY_ARTICLEID     + " text , "
		    + KEY_bookURL       + " text ,"
		    + KEY_bookFile      + " text ,"
		    + KEY_imgFile 		+ " text ,"
		    + KEY_USERID 		+ " text ,"
		    + KEY_lasttime  	+ " integer ,"
		    + KEY_lastuptime  	+ " integer ,"
		    + KEY_hasupdate  	+ " integer ,"
		    + KEY_finishFlag  	+ " integer ,"
		    + KEY_title  		+ " text ,"
		    + KEY_REPLAYNUM  	+ " text , "
		    + KEY_ISFROMWEB  	+ " text"
		    +");";
	
	/**
	 * Links a uid, or "-1", to an articleid with an isvip flag. The plain shelf queries require
	 * isvip 0, while exitBookGxVip and queryAllVipData require 1.
	 */
	public static final String DB_CREATE_GX = "CREATE TABLE " + DB_GX + " ("
		    + KEY_ID            + " integer primary key autoincrement, "
		    + KEY_ARTICLEID     + " text ,"
		    + KEY_isvip1        + " integer ,"
		    + KEY_USERID        + " text"
		    +");";

	public static final String DB_CHAPTER_READABLE = "chapter_readable";
	/**
	 * One readable flag per chapter and user, written by changeChapterReadable and read by
	 * queryChapterReadable. Lookups use textid and uid only, never articleid.
	 */
	public static final String DB_TABLE_CHAPTER_READABLE = "CREATE TABLE " + DB_CHAPTER_READABLE + " ("
			+ KEY_ID            + " integer primary key autoincrement, "
			+ KEY_USERID        + " text, "
			+ KEY_ARTICLEID     + " text, "
			+ KEY_CHAPTER_ID  	+ " text,"
			+ KEY_TIME  	    + " integer,"
			+ KEY_READABLE      + " integer);";

	/**
	 * Reviews, written by insertBookReview and read back per article by queryBookReview; no method
	 * here updates or deletes these rows.
	 */
	public static final String DB_TABLE_REVIEW = "CREATE TABLE " + DB_REVIEW + " ("
			+ KEY_ID             + " integer primary key autoincrement, "
			+ KEY_USERID         + " text, "
			+ KEY_ARTICLEID      + " text , "
			+ KEY_CHAPTER_ID     + " text ,"
			+ KEY_CHAPTER_TITLE  + " text ,"
			+ KEY_CONTENT        + " text ,"
			+ KEY_TIME        	 + " integer"
			+");";

	/**
	 * Notes are placed by chapter and character offset (location) with a length. insertBookNote
	 * updates an existing note at the same chapter and location instead of adding one, and the
	 * range query in queryBookNotes uses location and length together.
	 */
	public static final String DB_TABLE_NOTE = "CREATE TABLE " + DB_NOTE + " ("
		    + KEY_ID             + " integer primary key autoincrement, "
		    + KEY_ARTICLEID      + " text , "
		    + KEY_CHAPTER_ID     + " text ,"
		    + KEY_CHAPTER_TITLE  + " text ,"
		    + KEY_CONTENT        + " text ,"
		    + KEY_TIME        	 + " integer ,"
		    + KEY_length       	 + " integer ,"
		    + KEY_location       + " integer"
		    +");";

	/**
	 * Bookmarks by article and chapter position. insertBookMark does not fill isd or isv,
	 * deleteAllMark filters on isd, and convertToBookMark reads neither column.
	 */
	public static final String DB_TABLE_BOOKMARK = "CREATE TABLE " + DB_BOOKMARK + " ("
		    + KEY_ID             + " integer primary key autoincrement, "
		    + KEY_ARTICLEID      + " text , "
		    + KEY_CHAPTER_ID     + " text ,"
		    + KEY_CHAPTER_TITLE  + " text ,"
		    + KEY_CONTENT        + " text ,"
		    + KEY_TIME        	 + " integer ,"
		    + KEY_isD            + " integer ,"
		    + KEY_isVip          + " integer ,"
		    + KEY_length       	 + " integer ,"
		    + KEY_location       + " integer"
		    +");";


    /**
     * Hands ctx to BaseDBAccess and keeps it for the lazy DBOpenHelper calls and for resource
     * lookups.
     */
    public DBAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }
    
    /**
     * Adds a link only if exitBookGx(aid, uid) finds none; that call also opens db when it is
     * null, so the insert after it has a handle. The check always looks for an isvip 0 row for uid
     * or "-1", whatever isvip is passed. Example: with a row (aid "9", uid "-1", isvip 0) present,
     * insertGx("9", "42", 1) inserts nothing; with only an isvip 1 row present, the same call
     * inserts a new row.
     */
    public void insertGx(String aid, String uid, int isvip){
    	if(!exitBookGx(aid,uid)){
	    	ContentValues newValues = new ContentValues();
			newValues.put(KEY_ARTICLEID, aid);
			newValues.put(KEY_USERID, uid);
			newValues.put(KEY_isvip1, isvip);
			db.insert(DB_GX, null, newValues);
    	}

    }
    
    /**
     * True when at least one isvip 0 row links aid to uid or to "-1". Opens a readable handle if
     * db is null and closes the cursor before returning. Example: a stored row (aid "9", uid "-1",
     * isvip 0) makes exitBookGx("9", "42") true.
     */
    public boolean exitBookGx(String aid,String uid){
    	boolean result =  false;
    	
    	if(db==null){
    			db = new DBOpenHelper(context).getReadableDatabase();
    		
		}
    	Cursor cursor = db.query(DB_GX, new String[]{KEY_ID},
				DBAdapter.KEY_ARTICLEID + "=? and ("+DBAdapter.KEY_USERID+"=? or "+DBAdapter.KEY_USERID+"='-1') and " +DBAdapter.KEY_isvip1+"=0",
				new String[]{aid, uid}, null, null, null);
		if (cursor != null) {
			result = cursor.moveToFirst();
			if (cursor != null && !cursor.isClosed()) { // 关闭结果集
				cursor.close();
			}
		}
		return result;
    }
    
    /**
     * Unlike the two-argument form, this matches uid exactly with no "-1" fallback and takes the
     * flag from isv, which is appended to the SQL as a number. db must already be open, because
     * this method never opens it.
     */
    public boolean exitBookGx(String aid,String uid, int isv){
    	boolean result =  false;
    	
    	
    	Cursor cursor = db.query(DB_GX, new String[]{KEY_ID},
				DBAdapter.KEY_ARTICLEID + "=? and "+DBAdapter.KEY_USERID+"=?  and " +DBAdapter.KEY_isvip1+"="+isv,
				new String[]{aid, uid}, null, null, null);
		if (cursor != null) {
			result = cursor.moveToFirst();
			if (cursor != null && !cursor.isClosed()) { // 关闭结果集
				cursor.close();
			}
		}
		return result;
    }
    
    /**
     * Same exact-uid match as the three-argument exitBookGx with isv fixed at 1.
     */
    public boolean exitBookGxVip(String aid,String uid){
    	boolean result =  false;
    	
    	
    	Cursor cursor = db.query(DB_GX, new String[]{KEY_ID},
				DBAdapter.KEY_ARTICLEID + "=? and "+DBAdapter.KEY_USERID+"=?  and " +DBAdapter.KEY_isvip1+"=1",
				new String[]{aid, uid}, null, null, null);
		if (cursor != null) {
			result = cursor.moveToFirst();
			if (cursor != null && !cursor.isClosed()) { // 关闭结果集
				cursor.close();
			}
		}
		return result;
    }
    
  //delete
    public void deleteGxOne1(String aid,String uid,int isv){
    	// Removes every link row with this aid, exact uid and flag; rows stored under "-1" are not
    	// matched unless uid is "-1" itself.
    	db.delete(DB_GX, DBAdapter.KEY_ARTICLEID + "=? and ("+DBAdapter.KEY_USERID+"=?) "+" and "+DBAdapter.KEY_isvip1+"="+isv,
				new String[]{aid, uid});
    }
    
  //delete
    public void deleteGxOne(String aid,String uid,int isv){
    	// Same condition as deleteGxOne1 without the parentheses, so both methods remove the same
    	// rows.
    	db.delete(DB_GX, DBAdapter.KEY_ARTICLEID + "=? and "+DBAdapter.KEY_USERID+"=? "+"  and "+DBAdapter.KEY_isvip1+"="+isv,
				new String[]{aid, uid});
    }
    
    /**
     * Sets srotid, which queryMyBFData and queryAllVipData sort by in ascending order, on every
     * shelf row with this articleid.
     */
    public void UpDateSortId(String articleid,int id){
    	ContentValues newValues = new ContentValues();
    	newValues.put(KEY_srotID, id);
    	db.update(DB_BF, newValues, KEY_ARTICLEID + "=?",
				new String[]{articleid});
    	
    }
    /**
     * Stores replaynum as text in each shelf row for the article, where queryRepaly reads it back;
     * the value is also printed to standard output.
     */
    public void UpBookReplay(String articleid,String replaynum){
    	ContentValues newValues = new ContentValues();
    	newValues.put(KEY_REPLAYNUM, replaynum);
    	db.update(DB_BF, newValues, KEY_ARTICLEID + "=?",
				new String[]{articleid});
		System.out.println("插入了"+replaynum+"更新了评论数据");
    }
    
    /**
     * Moves every row stored under "-1" in both booksf and bookuser to uid with one update per
     * table, reusing the same values. Unlike updateUid, it does no check for a link that uid
     * already has.
     */
    public void UpDateBFUid(String uid){
    
    	ContentValues newValues = new ContentValues();
    	String noLoginUid="-1";

		newValues.put(KEY_USERID, uid);
    	db.update(DB_BF, newValues, KEY_USERID + "='"
				+ noLoginUid + "'", null);
    	db.update(DB_GX, newValues, KEY_USERID + "='"
				+ noLoginUid + "'", null);
    }
		/**
		 * Returns false only when SQLiteDatabase.insert reports -1, and opens a writable handle
		 * first if db is null. The sort id -10 places the new book ahead of any row with a larger
		 * srotid in the ascending shelf queries.
		 */
		public  boolean insertBook(BFBook book){
			ContentValues newValues = new ContentValues();
			newValues.put(KEY_srotID, -10);
			newValues.put(KEY_ARTICLEID, book.getArticleid());
			newValues.put(KEY_imgFile, book.getImgFile());
			newValues.put(KEY_bookFile, book.getBookFile());
			newValues.put(KEY_bookURL, book.getBookURL());
			newValues.put(KEY_finishFlag, book.getFinishFlag());
			// A book without a uid is filed under "-1" so that every user query, which also
			// matches "-1", finds it until a uid is assigned.
			if(book.getUid()==null){
				newValues.put(KEY_USERID, "-1");
			}else {
				newValues.put(KEY_USERID, book.getUid());
			}
			newValues.put(KEY_title, book.getTitle());
			newValues.put(KEY_lasttime, System.currentTimeMillis());
			newValues.put(KEY_ISFROMWEB, book.getIsFromWeb());
			newValues.put(KEY_REPLAYNUM, book.getReplynum_count());
			System.out.println("插入了书架表"+book.getReplynum_count());

			if(db==null){
					db = new DBOpenHelper(context).getWritableDatabase();
			}

			return db.insert(DB_BF, null, newValues) != -1;
		}
    

    /**
     * True when any shelf row has this articleid, whatever its uid.
     */
    public boolean exitBookBF1(String aid){
    	boolean result =  false;
    	
    	
    	Cursor cursor = db.query(DB_BF, new String[]{KEY_ID},
				DBAdapter.KEY_ARTICLEID + "=? " ,
				new String[]{aid}, null, null, null);
		if (cursor != null) {
			result = cursor.moveToFirst();
			if (cursor != null && !cursor.isClosed()) { // 关闭结果集
				cursor.close();
			}
		}
		return result;
    }
    
    /**
     * Alias of exitBookGxVip.
     */
    public boolean exitBookVip1(String aid,String uid){
    	return exitBookGxVip(aid, uid);
    }
    
    /**
     * Alias of the two-argument exitBookGx, so "-1" links count as well.
     */
    public boolean exitBF1(String aid,String uid){
    	return exitBookGx(aid, uid);
    }

    /**
     * Returns one of two fixed messages: the success text when insert gives a row id, the failure
     * text when it gives -1. Opens a writable handle first if db is null.
     */
    public String insertBookMark(BookMark bookMark) {
		ContentValues values = new ContentValues();
		values.put(KEY_ARTICLEID, bookMark.getArticleid());
		values.put(KEY_CHAPTER_ID, bookMark.getChapterId());
		values.put(KEY_CHAPTER_TITLE, bookMark.getChapterTitle());
		values.put(KEY_CONTENT, bookMark.getContent());
		values.put(KEY_TIME, bookMark.getTime());
		values.put(KEY_length, bookMark.getLength());
		values.put(KEY_location, bookMark.getLocation());

		if(db==null){

				db = new DBOpenHelper(context).getWritableDatabase();

		}

		return db.insert(DB_BOOKMARK, null, values) != -1 ? "添加书签成功"
				: "添加书签失败";
	}

    /**
     * Opens a writable handle if needed and then looks for an existing note through queryBookNote.
     * That lookup matches chapter id and location only, not articleid. The Activity is only passed
     * on to that lookup.
     */
    public long insertBookNote(BookNote bookNote, Activity act) {
		ContentValues values = new ContentValues();

        if(db==null){

                db = new DBOpenHelper(context).getWritableDatabase();

        }
//        先查询该位置是否已有笔记
        long effRow = 0;
        // A note at the same chapter and location is only updated, and only its content changes.
        // The update targets the row that was found.
        BookNote found = queryBookNote(bookNote.getChapterId(), bookNote.getLocation()+"", act);
        if(found!=null){
            //更新
            values.put(KEY_CONTENT, bookNote.getContent());
            db.update(DB_NOTE, values, KEY_ID + "=?", new String[]{found.getId()+""});
            effRow = found.getId();
        }else{
            values.put(KEY_ARTICLEID, bookNote.getArticleid());
            values.put(KEY_CHAPTER_ID, bookNote.getChapterId());
            values.put(KEY_CHAPTER_TITLE, bookNote.getChapterTitle());
            values.put(KEY_CONTENT, bookNote.getContent());
            values.put(KEY_TIME, bookNote.getTime());
            values.put(KEY_length, bookNote.getLength());
            values.put(KEY_location, bookNote.getLocation());
            effRow = db.insert(DB_NOTE, null, values);
        }

		// Returns the id of the updated note, or the new row id (-1 on failure) when inserting.
		return effRow;
	}
    
    /**
     * Returns the new row id, or -1 when the insert fails. Opens a writable handle first if db is
     * null.
     */
    public long insertBookReview(BookReview bookReview) {
		ContentValues values = new ContentValues();
		values.put(KEY_USERID, bookReview.getUserId());
		values.put(KEY_ARTICLEID, bookReview.getArticleid());
		values.put(KEY_CHAPTER_ID, bookReview.getChapterId());
		values.put(KEY_CHAPTER_TITLE, bookReview.getChapterTitle());
		values.put(KEY_CONTENT, bookReview.getContent());
		values.put(KEY_TIME, bookReview.getTime());
		
		if(db==null){

				db = new DBOpenHelper(context).getWritableDatabase();

		}
		
		return db.insert(DB_REVIEW, null, values);
	}
    
    /**
     * Deletes by primary key and returns the number of rows removed, which is 0 or 1.
     */
    public long deleteOneBook(long id){
    	return db.delete(DB_BF, KEY_ID+"="+id, null);
    }

    public long deleteOneMark(long id){
    	return db.delete(DB_BOOKMARK, KEY_ID+"="+id, null);
    }
    
    /**
     * Removes every shelf row for the article regardless of uid, and leaves bookuser links
     * untouched.
     */
    public long deleteBookById(String aid){
    	return db.delete(DB_BF, DBAdapter.KEY_ARTICLEID +"=?", new String[]{aid});
    }
    
    public long deleteOneMarkaid(String aid,String chapterid,int location){
    	
    	
    	
    	// The location is appended as a number while aid and chapter id are bound; every bookmark
    	// matching all three is removed.
    	return db.delete(DB_BOOKMARK, KEY_ARTICLEID + "=? and "+KEY_CHAPTER_ID+"=? and "+DBAdapter.KEY_location+"="+location,
				new String[]{aid, chapterid});
    }
    
    public long deleteAllMark(String aid,int isv){
    	// Removes all bookmarks of the article whose isd equals isv and returns how many were
    	// deleted.
    	return db.delete(DB_BOOKMARK, KEY_ARTICLEID + "=? and "+DBAdapter.KEY_isD+"="+isv,
				new String[]{aid});
    }
    
    //用当前时间更新该书的lasttime
    public long updateSetBookLT(String articleid,Activity act){
    	if(db==null){
    			db = new DBOpenHelper(context).getWritableDatabase();
		}
    	ContentValues newValues = new ContentValues();
		newValues.put(KEY_lasttime, System.currentTimeMillis());
    	// Returns the number of shelf rows changed, so 0 means no row had this articleid.
    	return db.update(DB_BF, newValues, KEY_ARTICLEID + "=?",
				new String[]{articleid});
    }
    
    //update state
    public long isNeedUp(String articleid,int val){
    	
    	// Writes val into hasupdate, which the convertToBook* helpers read into BFBook.setIsUp;
    	// returns the number of rows changed.
    	ContentValues newValues = new ContentValues();
		newValues.put(KEY_hasupdate, val);

    	return db.update(DB_BF, newValues, KEY_ARTICLEID + "=?",
				new String[]{articleid});
    }
    
  //update lastuptime
    public long upLasttime(String articleid,long time){
    	
    	// The lastuptime written here is what queryBookToUp returns for the article;
    	// updateSetBookFile sets the same column.
    	ContentValues newValues = new ContentValues();
		newValues.put(KEY_lastuptime, time);
		
    	return db.update(DB_BF, newValues, KEY_ARTICLEID + "=?",
				new String[]{articleid});
    }

//查询一本书
    public BFBook queryOneBook(String id){
    	
    	
    	
    	// The projection lists exactly the nine columns convertToBook reads, so adding a field
    	// there also needs a column here. Returns the first matching row, or null when the cursor
    	// is empty.
    	Cursor cursor = db.query(DB_BF, new String[] { KEY_ID,KEY_ARTICLEID,KEY_bookFile,KEY_bookURL,KEY_imgFile,KEY_title,
    			KEY_lastuptime,KEY_hasupdate,KEY_finishFlag},
    			KEY_ARTICLEID + "=?", new String[]{id},
				null, null, null);
    	
    	DebugUtils.dlog(TAG, "the count = "+cursor.getCount());
    	
    	BFBook bfBook= null;
    	if(cursor!=null){
    		if(cursor.getCount()!=0){
    			ArrayList<BFBook> list = convertToBook(cursor);
    			bfBook = list.get(0);
    		}
    	}
		return bfBook;
    }

    public Vector<BFBook> queryMyBFData(String uid){
		// Opens a readable handle if db is null, because the raw query below uses db directly.
		if(db==null){

				db = new DBOpenHelper(context).getReadableDatabase();

		}

		// Each column is aliased to its own KEY name so convertToBookVec can find it. The inner
		// join keeps only shelf rows with an isvip 0 link for uid or "-1", so a book linked to
		// both yields two entries. Results are ordered by srotid ascending.
		Cursor  cursor  = db.rawQuery("select b."+DBAdapter.KEY_ID+" _id,"+
				"b."+DBAdapter.KEY_ARTICLEID+" articleid,"+
				"b."+DBAdapter.KEY_bookFile+" bookFile,"+
				"b."+DBAdapter.KEY_bookURL+" bookURL,"+
				"b."+DBAdapter.KEY_imgFile+" imgFile,"+
				"b."+DBAdapter.KEY_title+" title,"+
				"b."+DBAdapter.KEY_hasupdate+" hasupdate,"+
				"b."+DBAdapter.KEY_finishFlag+" finishFlag,"+
				"b."+DBAdapter.KEY_ISFROMWEB+" isFromWeb,"+
				"b."+DBAdapter.KEY_lastuptime+"  lastuptime"+
				" from " +
				DBAdapter.DB_BF+" b" +
				" inner join  "+DBAdapter.DB_GX+
				" on b."+ DBAdapter.KEY_ARTICLEID+"="+DBAdapter.DB_GX+"."+DBAdapter.KEY_ARTICLEID +
				" where bookuser."+DBAdapter.KEY_isvip1+"="+0+
				" and ("+DBAdapter.DB_GX+"."+DBAdapter.KEY_USERID+"='-1' or "+DBAdapter.DB_GX+"."+DBAdapter.KEY_USERID+"=?) order by srotid asc",new String[]{uid});

		return convertToBookVec(cursor);
	}
    
    public Vector<BFBook> queryAllVipData(String uid){
    	// Written as a left join, but the WHERE conditions on bookuser columns drop shelf rows
    	// without a link. The result is therefore only books with an isvip 1 link for exactly uid,
    	// ordered by srotid. db must already be open.
    	Cursor  cursor  = db.rawQuery("select b."+DBAdapter.KEY_ID+" _id,"+
				"b."+DBAdapter.KEY_ARTICLEID+" articleid,"+
				"b."+DBAdapter.KEY_bookFile+" bookFile,"+
				"b."+DBAdapter.KEY_bookURL+" bookURL,"+
				"b."+DBAdapter.KEY_imgFile+" imgFile,"+
				"b."+DBAdapter.KEY_title+" title,"+
				"b."+DBAdapter.KEY_hasupdate+" hasupdate,"+
				"b."+DBAdapter.KEY_finishFlag+" finishFlag," +
				"b."+DBAdapter.KEY_ISFROMWEB+" isFromWeb,"+
				"b."+DBAdapter.KEY_lastuptime+" lastuptime"+
				" from " +
				DBAdapter.DB_BF+" b" +
				" left join  "+DBAdapter.DB_GX+
				" on b."+
				DBAdapter.KEY_ARTICLEID+"="+DBAdapter.DB_GX+"."+DBAdapter.KEY_ARTICLEID +
				" where bookuser."+DBAdapter.KEY_isvip1+"="+1+" and "+
				DBAdapter.DB_GX+"."+DBAdapter.KEY_USERID+"=? order by srotid asc",new String[]{uid});

    	return convertToBookVec(cursor);
    }
    
    public HashSet<String> queryGxBook(String uid){
    	// Collects the article ids linked with isvip 0 to uid or to "-1". The HashSet folds the
    	// duplicate id when both links exist, and the method returns an empty set when nothing
    	// matches.
    	Cursor cursor = db.query(DB_GX, new String[] { KEY_ARTICLEID},
    			"("+KEY_USERID + "=? or "+KEY_USERID+"='-1') and "+DBAdapter.KEY_isvip1+"="+0, new String[]{uid},
				null, null, null);
    	
    	HashSet<String> set = new HashSet<String>();
    	
    	if (cursor!=null&&cursor.moveToFirst())
		{
    		for (int i = 0; i<cursor.getCount(); i++)
			{
				cursor.moveToPosition(i);
				String aid = cursor.getString(0);
				
				set.add(aid);
			}
		}
    	if (cursor!=null&&!cursor.isClosed())
		{
			cursor.close();
		}
    	return set;
    }

//查询到对应的bookfile
    public String queryBookFile(String aid){
    	// Returns the bookFile of the first row for aid whose bookFile is not null, or null when
    	// there is none; the cursor is closed on both paths.
    	String bookFile = null;
    	Cursor cursor = db.query(DB_BF, new String[] { KEY_bookFile},
    			KEY_ARTICLEID + "=?"+"  and "+KEY_bookFile+" is not null", new String[]{aid},
				null, null, null); 
		if(cursor!=null &&cursor.moveToFirst()){
			// 向第一条记录移动
			cursor.moveToFirst();
			bookFile = cursor.getString(0);
			if (cursor!=null&&!cursor.isClosed()) { // 关闭结果集
				cursor.close();
			}
		}else {
			if (cursor!=null&&!cursor.isClosed()) { // 关闭结果集
				cursor.close();
			}
		}
		return bookFile;
    }

    public String queryRepaly(String aid){
    	// Same pattern as queryBookFile for replaynum: the first non-null value for aid, or null.
    	String replyNum = null;
    	Cursor cursor = db.query(DB_BF, new String[] { KEY_REPLAYNUM},
    			KEY_ARTICLEID + "=?"+"  and "+KEY_REPLAYNUM+" is not null", new String[]{aid},
				null, null, null);
		if(cursor!=null &&cursor.moveToFirst()){
			// 向第一条记录移动
			cursor.moveToFirst();
			replyNum = cursor.getString(0);
			if (cursor!=null&&!cursor.isClosed()) { // 关闭结果集
				cursor.close();
			}
		}else {
			if (cursor!=null&&!cursor.isClosed()) { // 关闭结果集
				cursor.close();
			}
		}
		return replyNum;
    }
    
    public HashMap<String, Long> queryBookToUp(){
    	// Maps each articleid to its lastuptime, skipping rows where that column is null. If two
    	// rows share an articleid, the later row in the cursor replaces the earlier one. Opens a
    	// readable handle first if db is null.
    	if(db==null){
    			db = new DBOpenHelper(context).getReadableDatabase();
    		
		}
		Cursor cursor = db.query(DB_BF, new String[] { KEY_ARTICLEID,KEY_lastuptime},
				KEY_lastuptime + " is not null", null,
				null, null, null);

		HashMap<String, Long> map = new HashMap<String, Long>();

		if (cursor!=null&&cursor.moveToFirst())
		{
			for (int i = 0; i<cursor.getCount(); i++)
			{
				cursor.moveToPosition(i);
				String aid = cursor.getString(0);
				Long up = cursor.getLong(1) ;

				map.put(aid, up);
			}
		}
		
		if (cursor!=null&&!cursor.isClosed())
		{
			cursor.close();
		}
    	return map;
    }
    
//    查询所有的书签
    public ArrayList<BookMark> queryAllBookMark(String articleid,Activity act){
    	// Newest bookmarks come first, ordered by time descending. When db is null this overload
    	// builds its handle from act rather than the stored context.
    	if(db==null){
    			db = new DBOpenHelper(act).getReadableDatabase();
    		
		}
    	Cursor cursor = db.query(DB_BOOKMARK, new String[] { KEY_ID,KEY_ARTICLEID,KEY_CHAPTER_ID,KEY_CHAPTER_TITLE,
    			KEY_CONTENT,KEY_TIME,KEY_length,KEY_location},
    			KEY_ARTICLEID + "=?", new String[]{articleid},
				null, null, KEY_TIME+" DESC");

    	return convertToBookMark(cursor);
    }

    /**
     * loc is bound as a string against the integer location column. Returns the first matching
     * note, or null when there is none.
     */
    public BookNote queryBookNote(String tid ,String loc,Activity act){
        if(db==null){

                db = new DBOpenHelper(act).getReadableDatabase();

        }
        Cursor cursor = db.query(DB_NOTE, new String[] { KEY_ID,KEY_ARTICLEID,KEY_CHAPTER_ID,KEY_CHAPTER_TITLE,
                KEY_CONTENT,KEY_TIME,KEY_length,KEY_location},
                KEY_CHAPTER_ID+"=? and "+KEY_location +"=?", new String[]{tid,loc},
                null, null, null);
        BookNote n = null;
        List<BookNote> ret = convertToBookNote(cursor);
        if(ret!=null&&ret.size()!=0){
            n = ret.get(0);
        }

        return n;
    }

    /**
     * Looks a note up by primary key and returns it, or null when no row has that id.
     */
    public BookNote queryBookNote(long noteId,Activity act){
        if(db==null){

                db = new DBOpenHelper(act).getReadableDatabase();

        }
        Cursor cursor = db.query(DB_NOTE, new String[] { KEY_ID,KEY_ARTICLEID,KEY_CHAPTER_ID,KEY_CHAPTER_TITLE,
                KEY_CONTENT,KEY_TIME,KEY_length,KEY_location},
                KEY_ID+"=?", new String[]{noteId+""},
                null, null, null);
        BookNote n = null;
        List<BookNote> ret = convertToBookNote(cursor);
        if(ret!=null&&ret.size()!=0){
            n = ret.get(0);
        }

        return n;
    }

    /**
     * All notes of the article, in no defined order.
     */
    public ArrayList<BookNote> queryBookNotes(String articleid,Activity act){
    	if(db==null){
    			db = new DBOpenHelper(act).getReadableDatabase();
    		
		}
    	Cursor cursor = db.query(DB_NOTE, new String[] { KEY_ID,KEY_ARTICLEID,KEY_CHAPTER_ID,KEY_CHAPTER_TITLE,
    			KEY_CONTENT,KEY_TIME,KEY_length,KEY_location},
    			KEY_ARTICLEID + "=?", new String[]{articleid},
				null, null, null);
    	DebugUtils.dlog(TAG, "queryBookNotes aid = "+articleid);
    	return convertToBookNote(cursor);
    }
    /**
     * Loads every note of the chapter, then keeps those that overlap the window from pos to end in
     * Java.
     */
    public ArrayList<BookNote> queryBookNotes(String articleid,String textId, int pos, int end, Activity act){

        DebugUtils.dlog(TAG, "queryBookNotes aid = "+articleid);

        if(db==null){

                db = new DBOpenHelper(act).getReadableDatabase();

        }
        DebugUtils.dlog(TAG, "loadBookNote chapter location = "+pos);
        DebugUtils.dlog(TAG, "loadBookNote chapter end = "+end);
        DebugUtils.dlog(TAG, "loadBookNote chapter aid = "+articleid);
        DebugUtils.dlog(TAG, "loadBookNote chapter textid = "+textId);


        Cursor cursor = db.query(DB_NOTE, new String[] { KEY_ID,KEY_ARTICLEID,KEY_CHAPTER_ID,KEY_CHAPTER_TITLE,
                        KEY_CONTENT,KEY_TIME,KEY_length,KEY_location},
                KEY_ARTICLEID + "=? and "+
                        KEY_CHAPTER_ID +"=?",
                new String[]{articleid,textId},
                null, null, null);

        ArrayList<BookNote> tmp = convertToBookNote(cursor);

        ArrayList<BookNote> r = new ArrayList<BookNote>();
        for(BookNote bookNote:tmp){
            // A note is kept when it starts before end and its end (location + length) lies beyond
            // pos. Example with pos 100 and end 200: location 90 and length 15 gives 90 > 85, so
            // the note is kept because it reaches offset 105; location 80 and length 15 gives 80 >
            // 85 false, so it is dropped; location 200 fails the second test.
            if(bookNote.getLocation()>pos-bookNote.getLength()&& bookNote.getLocation()<end){
                r.add(bookNote);
            }
        }
        return r;
    }
    public ArrayList<BookReview> queryBookReview(String aid,Activity act){
    	if(db==null){
    			db = new DBOpenHelper(act).getReadableDatabase();
    		
		}
    	// All reviews of the article in no defined order; the count is only logged.
    	Cursor cursor = db.query(DB_REVIEW, new String[] { KEY_ID,KEY_USERID,KEY_ARTICLEID,KEY_CHAPTER_ID,KEY_CHAPTER_TITLE,
    			KEY_CONTENT,KEY_TIME},
    			KEY_ARTICLEID + "=?", new String[]{aid},
				null, null, null);
    	
    	DebugUtils.dlog(TAG, "the query count = "+cursor.getCount());
    	
    	return convertToBookReview(cursor);
    }
    
    public boolean existBookMark(String articleid,String textid,int location,Activity act){
    	boolean exists=false;
    	if(db==null){
    			db = new DBOpenHelper(act).getReadableDatabase();
    		
		}
    	// The location is placed inside quotes in the SQL while the ids are bound. The result is
    	// true when the first match has an _id above 0, and autoincrement ids start at 1, so any
    	// matching bookmark gives true.
    	Cursor cursor = db.query(DB_BOOKMARK, new String[] { KEY_ID},
    			KEY_ARTICLEID + "=? and "
    			 + KEY_CHAPTER_ID +"=? "
    			+ "and "+KEY_location+ "='"+location+"'", new String[]{articleid, textid},
				null, null, null);
    	if (cursor!=null&&cursor.moveToFirst()) {

			if(cursor.getInt(0)>0){
				exists = true;
			}else{
				exists = false;
			}
    	}
		return exists;
    }
    
//    查询该书的所有书签
    public ArrayList<BookMark> queryAllBookMark(String articleid,int isv,Activity act){
    	// Filters on articleid only and has no ORDER BY, unlike the two-argument form, so rows
    	// come in no defined order. It also selects isd and isv, which convertToBookMark does not
    	// read.
    	if(db==null){
    			db = new DBOpenHelper(act).getReadableDatabase();
    		
		}
    	
    	Cursor cursor = db.query(DB_BOOKMARK, new String[] { KEY_ID,KEY_ARTICLEID,KEY_CHAPTER_ID,KEY_CHAPTER_TITLE,
    			KEY_CONTENT,KEY_TIME,KEY_length,KEY_isD,KEY_location,KEY_isVip},
    			KEY_ARTICLEID + "=?", new String[]{articleid},
				null, null, null);

    	return convertToBookMark(cursor);
    }
    
    
    public HashMap<String, Long> queryAllBookP(String articleid,int isv,Activity act){
    	if(db==null){
    			db = new DBOpenHelper(act).getReadableDatabase();
    		
		}
    	// Builds a map from chapter id joined to location onto bookmark _id.
    	Cursor cursor = db.query(DB_BOOKMARK, new String[] { KEY_ID,KEY_location,KEY_CHAPTER_ID},
    			KEY_ARTICLEID + "=?", new String[]{articleid},
				null, null, null);
    	
    	HashMap<String, Long> map = new HashMap<String, Long>();
    	if(cursor!=null &&cursor.moveToFirst()){
			// 向第一条记录移动
			for (int i=0;i<cursor.getCount();i++){
				cursor.moveToPosition(i);
				long id = cursor.getLong(0);
				int p = cursor.getInt(1);
				String t = cursor.getString(2);
				
				// The key is the chapter id and the location joined with no separator. Example:
				// chapter "12" with location 34 gives "1234", and so does chapter "123" with
				// location 4; for an equal key, the later row replaces the earlier one.
				map.put(t+p, id);
			}
			if (cursor!=null&&!cursor.isClosed()) { // 关闭结果集
				cursor.close();
			}
		}else {
			if (cursor!=null&&!cursor.isClosed()) { // 关闭结果集
				cursor.close();
			}
		}
    	
		return map;
    }
    
    
    public HashSet<String> updateUid(String uid){
    	// Walks every bookuser row stored under "-1" and hands it to uid. It returns the article
    	// ids that were reassigned and leaves booksf untouched. db must already be open.
    	Cursor cursor = db.query(DB_GX, new String[] { KEY_ID,KEY_ARTICLEID},
    			KEY_USERID +"='-1'", null,
				null, null, null);
    	
    	HashSet<String> set = new HashSet<String>();
    	if(cursor!=null&&cursor.moveToFirst()){
    		LogUtils.info("长度          ======"+cursor.getCount());
    		for(int i=0;i<cursor.getCount();i++){
    			cursor.moveToPosition(i);
    			Long id = cursor.getLong(0);
    			String aid = cursor.getString(1);
    			// Checks only an exact isvip 0 link for uid. If that link exists, the "-1" row
    			// duplicates it and is deleted; otherwise the row is reassigned below.
    			if(!exitBookGx(aid, uid,0)){
    				ContentValues newValues = new ContentValues();
					try {
						// When apptype is "single", the article named by the insertbookid resource
						// keeps its "-1" link and is left out of the set. If reading either
						// resource throws, that row is also skipped unchanged.
						if("single".equals(context.getResources().getString(R.string.apptype))){
							if(aid.equals(context.getResources().getString(R.string.insertbookid))){
								continue;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						continue;
					}

    				set.add(aid);
        			newValues.put(KEY_USERID, uid);
        			db.update(DB_GX, newValues, "_id="+id, null);
    			}else{
    				db.delete(DB_GX, KEY_ID+"="+id,null);
    			}
    			
				
    		}
    	}if(cursor!=null&&!cursor.isClosed()){
			cursor.close();
		}
    	
		return set;
    }
    
    /**
     * Sets the book file and lastuptime together on every shelf row for the article and returns
     * the number of rows changed.
     */
    public long updateSetBookFile(String bookFile,String articleid,long time){
    	
    	ContentValues newValues = new ContentValues();
		newValues.put(KEY_bookFile, bookFile);
		newValues.put(KEY_lastuptime, time);
		
    	return db.update(DB_BF, newValues, KEY_ARTICLEID + "=?",
				new String[]{articleid});
    }

    /**
     * The cursor has to project every column read below. An empty cursor gives an empty list at
     * once; otherwise each row becomes a BFBook, with finishFlag read as an int and turned into
     * text, and the cursor is closed.
     */
    private ArrayList<BFBook> convertToBook(Cursor c){
    	int resultCounts = c.getCount();
    	ArrayList<BFBook> list = new ArrayList<BFBook>();
        if (resultCounts == 0 || !c.moveToFirst()){
			return list;
		}
        for (int i = 0; i<c.getCount();i++) {
        	c.moveToPosition(i);
        	BFBook bfbk = new BFBook();
        	bfbk.setId(c.getLong(c.getColumnIndex(KEY_ID)));
        	bfbk.setArticleid(c.getString(c.getColumnIndex(KEY_ARTICLEID)));
        	bfbk.setBookFile(c.getString(c.getColumnIndex(KEY_bookFile)));
        	bfbk.setBookURL(c.getString(c.getColumnIndex(KEY_bookURL)));
        	bfbk.setImgFile(c.getString(c.getColumnIndex(KEY_imgFile)));
        	bfbk.setTitle(c.getString(c.getColumnIndex(KEY_title)));
        	bfbk.setLastuptime(c.getLong(c.getColumnIndex(KEY_lastuptime)));
        	bfbk.setIsUp(c.getInt(c.getColumnIndex(KEY_hasupdate)));
        	bfbk.setFinishFlag(String.valueOf(c.getInt(c.getColumnIndex(KEY_finishFlag))));
			list.add(bfbk);
        }
        if (c!=null&&!c.isClosed()) {
			c.close();
		}
        return list;
    }
    
    /**
     * Same mapping as convertToBook plus isFromWeb, so it needs a cursor that has that column,
     * such as the aliased shelf joins provide.
     */
    private Vector<BFBook> convertToBookVec(Cursor c){
    	int resultCounts = c.getCount();
    	Vector<BFBook> list = new Vector<BFBook>();
        if (resultCounts == 0 || !c.moveToFirst()){
			return list;
		}
        for (int i = 0; i<c.getCount();i++) {
        	c.moveToPosition(i);
        	BFBook bfbk = new BFBook();
        	bfbk.setId(c.getLong(c.getColumnIndex(KEY_ID)));
        	bfbk.setArticleid(c.getString(c.getColumnIndex(KEY_ARTICLEID)));
        	bfbk.setBookFile(c.getString(c.getColumnIndex(KEY_bookFile)));
        	bfbk.setBookURL(c.getString(c.getColumnIndex(KEY_bookURL)));
        	bfbk.setImgFile(c.getString(c.getColumnIndex(KEY_imgFile)));
        	bfbk.setTitle(c.getString(c.getColumnIndex(KEY_title)));
        	bfbk.setLastuptime(c.getLong(c.getColumnIndex(KEY_lastuptime)));
        	bfbk.setIsUp(c.getInt(c.getColumnIndex(KEY_hasupdate)));
        	bfbk.setFinishFlag(String.valueOf(c.getInt(c.getColumnIndex(KEY_finishFlag))));
        	bfbk.setIsFromWeb(c.getString(c.getColumnIndex(KEY_ISFROMWEB)));
			list.add(bfbk);
        }
        if (c!=null&&!c.isClosed()) {
			c.close();
		}
        return list;
    }

    /**
     * Maps the eight bookmark columns by name. An empty cursor gives an empty list at once, and
     * the cursor is closed after a full pass.
     */
    private ArrayList<BookMark> convertToBookMark(Cursor c){
    	int resultCounts = c.getCount();
    	ArrayList<BookMark> list = new ArrayList<BookMark>();
        if (resultCounts == 0 || !c.moveToFirst()){
			return list;
		}
        for (int i = 0; i<c.getCount();i++) {
        	c.moveToPosition(i);
        	BookMark bookq = new BookMark();
        	bookq.setId(c.getLong(c.getColumnIndex(KEY_ID)));
        	bookq.setArticleid(c.getString(c.getColumnIndex(KEY_ARTICLEID)));
        	bookq.setChapterId(c.getString(c.getColumnIndex(KEY_CHAPTER_ID)));
        	bookq.setChapterTitle(c.getString(c.getColumnIndex(KEY_CHAPTER_TITLE)));
        	bookq.setContent(c.getString(c.getColumnIndex(KEY_CONTENT)));
        	bookq.setTime(c.getLong(c.getColumnIndex(KEY_TIME)));
        	bookq.setLength(c.getInt(c.getColumnIndex(KEY_length)));
        	bookq.setLocation(c.getInt(c.getColumnIndex(KEY_location)));
			list.add(bookq);
        }
        if (c!=null&&!c.isClosed()) {
			c.close();
		}
        return list;
    }
    /**
     * Same row-to-bean pattern for notes. Both queryBookNote overloads take only the first element
     * of the list.
     */
    private ArrayList<BookNote> convertToBookNote(Cursor c){
        int resultCounts = c.getCount();
        ArrayList<BookNote> list = new ArrayList<BookNote>();
        if (resultCounts == 0 || !c.moveToFirst()){
            return list;
        }
        for (int i = 0; i<c.getCount();i++) {
            c.moveToPosition(i);
            BookNote note = new BookNote();
            note.setId(c.getLong(c.getColumnIndex(KEY_ID)));
            note.setArticleid(c.getString(c.getColumnIndex(KEY_ARTICLEID)));
            note.setChapterId(c.getString(c.getColumnIndex(KEY_CHAPTER_ID)));
            note.setChapterTitle(c.getString(c.getColumnIndex(KEY_CHAPTER_TITLE)));
            note.setContent(c.getString(c.getColumnIndex(KEY_CONTENT)));
            note.setTime(c.getLong(c.getColumnIndex(KEY_TIME)));
            note.setLength(c.getInt(c.getColumnIndex(KEY_length)));
            note.setLocation(c.getInt(c.getColumnIndex(KEY_location)));
            list.add(note);
        }
        if (c!=null&&!c.isClosed()) {
            c.close();
        }
        return list;
    }
    
    /**
     * Same pattern for reviews, which also carry uid.
     */
    private ArrayList<BookReview> convertToBookReview(Cursor c){
    	int resultCounts = c.getCount();
    	ArrayList<BookReview> list = new ArrayList<BookReview>();
    	if (resultCounts == 0 || !c.moveToFirst()){
			return list;
		}
    	for (int i = 0; i<c.getCount();i++) {
    		c.moveToPosition(i);
    		BookReview review = new BookReview();
    		review.setId(c.getLong(c.getColumnIndex(KEY_ID)));
    		review.setUserId(c.getString(c.getColumnIndex(KEY_USERID)));
    		review.setArticleid(c.getString(c.getColumnIndex(KEY_ARTICLEID)));
    		review.setChapterId(c.getString(c.getColumnIndex(KEY_CHAPTER_ID)));
    		review.setChapterTitle(c.getString(c.getColumnIndex(KEY_CHAPTER_TITLE)));
    		review.setContent(c.getString(c.getColumnIndex(KEY_CONTENT)));
    		review.setTime(c.getLong(c.getColumnIndex(KEY_TIME)));
    		list.add(review);
    	}
    	if (c!=null&&!c.isClosed()) {
    		c.close();
    	}
    	return list;
    }

    public boolean deleteNote(long id) {
        // True only when exactly one row with this _id was removed.
        return db.delete(DB_NOTE, KEY_ID + "=" + id, null) == 1;
    }
    
	/**
     * 改变章节是否可以阅读
     */
    public boolean changeChapterReadable(Context act, String uid, String aid, String chapterId, boolean isReadable){
    		long ret = -1;
    	// A local handle shadows the db field and is closed before returning. The check for an
    	// existing row goes through queryChapterReadable, which opens and closes a handle of its
    	// own.
    	SQLiteDatabase db = new DBOpenHelper(act).getWritableDatabase();
    	ContentValues values = new ContentValues();
    	// -1 means there is no row for this chapter and uid, so a new row is inserted. Otherwise
    	// the flag is written as 1 or 0 on the matching rows.
    	if(queryChapterReadable(act, uid, chapterId)==-1){
    		values.put(KEY_USERID, uid);
    		values.put(KEY_ARTICLEID, aid);
    		values.put(KEY_CHAPTER_ID, chapterId);
    		values.put(KEY_TIME, System.currentTimeMillis());
    		values.put(KEY_READABLE, isReadable);
    		ret = db.insert(DB_CHAPTER_READABLE, null, values);
    	}else{
    		values.put(KEY_READABLE, isReadable?1:0);
    		ret = db.update(DB_CHAPTER_READABLE, values, KEY_CHAPTER_ID+"=? and "+KEY_USERID+"=?", new String[]{chapterId,uid});
    	}
    	db.close();
    	// Insert gives a row id (-1 on failure) and update gives a changed-row count, so true
    	// means a row was added or at least one row changed.
    	return ret<=0?false:true;
    }
    
    /**
     * 该章节是否可阅读
     */
    public  boolean isChapterReadable(Context c, String uid, String chapterId){
    	// Both "no row" (-1) and a stored 0 give false.
    	return queryChapterReadable(c, uid, chapterId)==1;
    }
    
    /**
     * 查询该章节是否可以阅读，无记录时返回-1
     */
    public int queryChapterReadable(Context c,String uid, String chapterId ){
    	// Returns the flag of the first row for this chapter and uid, or -1 when there is none.
    	// The finally block closes the cursor and this method's own handle on both return paths.
    	SQLiteDatabase db = new DBOpenHelper(c).getReadableDatabase();
    	Cursor cursor = db.query(DB_CHAPTER_READABLE,new String[]{KEY_READABLE},KEY_CHAPTER_ID+"=? and "+KEY_USERID+"=?",new String[]{chapterId,uid} , null, null, null);
    	try {
    		if(cursor!=null&&cursor.moveToFirst()){
    			return cursor.getInt(cursor.getColumnIndex(KEY_READABLE));
    		}else{
    			return -1;
    		}
    	} finally {
    		cursor.close();
    		db.close();
    	}
    }
    
}
