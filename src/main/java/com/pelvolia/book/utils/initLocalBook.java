/*
 * Copies files bundled in assets (a chapter menu, book text and cover image) into the app's
 * storage folders and registers preinstalled books in the database. initClientBook handles a
 * comma-separated list of book ids, while initLocalBook handles one configured id under a static
 * lock and always reports back through its callback. Both reuse the static dbAdapter field,
 * creating, opening, closing and clearing it each time. converIdTo maps 1-based chapter positions
 * in a BookMenu to real chapter ids.
 */
package com.pelvolia.book.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.BookMenu;
import com.pelvolia.book.beans.Chapterinfo;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.cn.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * 首次登陆加载本地书籍，拷贝到对应目录下
 * 自动填充目录文件
 *
 */
public class initLocalBook {
	/**
	 * Shared monitor that makes concurrent initLocalBook calls run one after another.
	 */
	private static Object lock =new Object();
	/**
	 * Shared by both methods, which each create, open, close and null it in turn, so they rely on
	 * not overlapping with each other.
	 */
	private static DBAdapter dbAdapter;	//操作对象(数据库)
	
	/**
	 * 客户端定制
	 * 加载插入书
	 * @param context 上下文环境
	 */
	public static void initClientBook(Context context){
		String imgCacheDir = Constants.READNOVEL_IMGCACHE;
		String bookids = context.getResources().getString(R.string.insertbookids);
		if(bookids != null && bookids.length() > 0){
			// For example "12,34" gives two passes, and each pass opens its own adapter and writes
			// its own book row.
			String[] bookidArray = bookids.split(",");
			for(String bookid : bookidArray){
				dbAdapter = new DBAdapter(context);
				dbAdapter.open();
				
				BFBook book = new BFBook();
				book.setImgFile(imgCacheDir + "insertBookIcon" + bookid);
				book.setArticleid(bookid);
				book.setFinishFlag("0");
				dbAdapter.insertBook(book);
				// The link to group "-1" is written only when it is absent, so running this again
				// does not duplicate it.
				if(!dbAdapter.exitBookGx(bookid, "-1")){
					dbAdapter.insertGx(bookid,"-1",0);//添加书籍分组信息
				}
				
				dbAdapter.close();
				dbAdapter = null;
				
				// A failed cover copy is only printed: the book row already exists and the loop
				// goes on to the next id.
				try {
					copy(context,"insertBookIcon"+bookid,imgCacheDir + "insertBookIcon" + bookid);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	
	
	/**
	 * 拷贝assets文件夹下的文件到指定目录，然后录库
	 */
	public static void initLocalBook(Context context,DataCallBack dataCallBack){
		synchronized (lock) {//在这里加锁处理防止多个线程一起访问
			try {
				String insertBookids = context.getResources().getString(R.string.insertbookid);	//系统预装书
				
				// Returning here still reaches the finally block, so the callback fires even when
				// no book is inserted.
				if(TextUtils.isEmpty(insertBookids) || "-1".equals(insertBookids)) {	//如果id为-1,则表示不插书
					return;
				}
				
				// All three copies run before any database work, so if one throws, no rows are
				// written for this book.
				copy(context,"dlml",Constants.READNOVEL_DownML + "dlml" + insertBookids);//目录拷贝到指定位置
				copy(context,"book_text.txt",Constants.READNOVEL_BOOK + "book_text_" + insertBookids + ".txt");//内容拷贝到指定位置
				copy(context,"insertBookIcon"+insertBookids,Constants.READNOVEL_IMGCACHE + "insertBookIcon" + insertBookids);//封面拷贝到指定位置
		
				//以下代码只适用于只插入一本书，如果要插入多本书，则要对应好各项数据
				BFBook book = new BFBook();
				book.setImgFile(Constants.READNOVEL_IMGCACHE + "insertBookIcon" + insertBookids);
				book.setTitle(context.getResources().getString(R.string.insertbookname));
				book.setArticleid(context.getResources().getString(R.string.insertbookid));
				book.setFinishFlag("0");
				dbAdapter = new DBAdapter(context);
				dbAdapter.open();
				BookMenu bookMenu = Util.loadBookMenuFromFile(insertBookids);
				dbAdapter.insertBook(book);
				if(!dbAdapter.exitBookGx(context.getResources().getString(R.string.insertbookid), "-1")){
					dbAdapter.insertGx(context.getResources().getString(R.string.insertbookid), "-1", 0);//添加书籍分组信息
				}
				dbAdapter.updateSetBookFile(Constants.READNOVEL_BOOK + "book_text_" + context.getResources().getString(R.string.insertbookid) + ".txt", context.getResources().getString(R.string.insertbookid), bookMenu.getLastuptime());//保存应用首次插入书籍路径
				dbAdapter.close();
				dbAdapter = null;
			} catch (final Exception e) {
				e.printStackTrace();
			}finally{
				// Runs after success, early return or failure alike, and always passes null.
				dataCallBack.callBack(null);
			}
		}
	}
	
	/**
	 * 转换菜单数组,以1,2转换为真实文件名,以1234567890转换,此菜单是当前书籍的目录,菜单中必须含有该Id
	 * @param id 定义在string中的id,以,分割1,2
	 * @param bm book_text_xxx菜单列表
	 * @return 1234567890的id值,
	 */
	private static String converIdTo(String id,BookMenu bm){
		// With menu chapter ids A, B, C, an input of "1,3" yields "A,C"; a position with no
		// chapter appends the text "null".
		String[] ids = id.split(",");
		HashMap<String,String> menuList = new HashMap<String,String>();
		int temp = 1;
		for(Chapterinfo menu : bm.getMenuList()){
			menuList.put(String.valueOf(temp), menu.getId());
			temp++;
		}
		StringBuffer chapterIds = new StringBuffer();
		for(String orderId : ids){
			chapterIds.append(menuList.get(orderId));
			chapterIds.append(",");
		}
		if(chapterIds.toString().endsWith(",")){
			chapterIds.deleteCharAt(chapterIds.length() - 1);	//去掉末尾的逗号
		}
		return chapterIds.toString();
	}
	
	
	/**
	 * 执行拷贝操作
	 * @param context 上下文环境
	 * @param path assets文件夹下的文件路径
	 * @param filepath 拷贝到的文件路径
	 * @throws IOException 各种io异常
	 */
	private static void copy(Context context,String path,String filepath) throws IOException{
		File f = new File(filepath);
		System.out.println("file:"+f.getAbsolutePath());
		
		// Creates any missing parent folders so that opening the output stream can succeed.
		f.getParentFile().mkdirs();	//此代码不能少,否则找不到文件
		
		InputStream is = context.getAssets().open(path);
		f.createNewFile();
		FileOutputStream fos  = new FileOutputStream(f);
		int n ;
		byte[] buf = new byte[1024 * 4];	//一次读取4KB
		// read returns -1 at end of stream, and only the n bytes actually read are written.
		try {
			while( (n = is.read(buf)) != -1){
				fos.write(buf, 0, n);
			}
		} finally {
			// Each stream is closed even when read or write throws; the output stream is closed
			// first.
			fos.close();
			is.close();
		}
	}
}
