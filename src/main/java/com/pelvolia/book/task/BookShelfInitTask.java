/*
 * Prepares the bookshelf fragment in the background. It opens the last-read table and the book
 * database, starts a book update check, runs an automatic update according to the saved update
 * mode, and starts a shelf sync for a logged-in user. It then loads the shelf books for the last
 * user id into a new adapter. The adapter and the empty-shelf text are applied to the list view
 * through HANDLER, and the progress dialog shown beforehand closes when the task ends.
 */
package com.pelvolia.book.task;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelvolia.base.sync.EasyTask;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.adapters.BookShelfAdapter;
import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.db.LastReadTable;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.book.fragment.dragview.DragGridView;
import com.pelvolia.book.threads.CheckUpdateBookThread;
import com.pelvolia.book.threads.SyncBFBookThread;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;

import java.util.Vector;

public class BookShelfInitTask extends EasyTask<BookShelfFragment, Void, Void, Void> {
	public DragGridView gridview;
	private Dialog pd;
    public Context bookcontext;
	public BookShelfInitTask(BookShelfFragment context,Context c) {
		super(context);
		this.bookcontext=c;
		
		
	}
	
	@Override
	public void onPreExecute() {
		if (caller != null) {
			pd = ViewUtils.showProgressBar(caller);
		}
		
		 System.out.println("###################### 在书架");
		
	}
	
	@Override
	public void onPostExecute(Void result) {
		if (pd != null) {
			pd.cancel();
		}
	}
	@Override
	public Void doInBackground(Void... params) {
		if (caller.getApplicationContext() != null){
			
			// A failure opening the last-read table is only logged, and the rest of the setup
			// still runs.
			try {
				caller.setTb(new LastReadTable(caller.getApplicationContext()));
				caller.getTb().open();
			} catch (Exception e){
				e.printStackTrace();
			}
			caller.setDbAdapter(new DBAdapter(caller.getApplicationContext()));
			caller.getDbAdapter().open();
			new CheckUpdateBookThread(caller.getApplicationContext()).start();
			try{
				switch (LocalStore.getUpdate(caller.getApplicationContext())) {
				case 1:// 每次进入自动更新
					// The full-start flag is cleared after updating, so this mode updates once per
					// full start rather than on every pass.
					if (LocalStore.getIsFullStart(caller.getApplicationContext())) {
						caller.doUpdata();
						LocalStore.setIsFullStart(caller.getApplicationContext(),
								false);
					}
					break;
				case 2:// 每天自动更新
					// The stored update time is parsed as an integer; a non-numeric value throws,
					// is caught below, and skips the update.
					if (caller.getNowTime(1) >= Integer
							.parseInt(LocalStore.getUptime(caller.getApplicationContext())))
						caller.doUpdata();
					break;
				case 3:// 每周自动更新
					if (caller.getNowTime(7) >= Integer
							.parseInt(LocalStore.getUptime(caller.getApplicationContext())))
						caller.doUpdata();
					break;
				case 0:// 手动更新
					break;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			caller.setFinish(false);
			caller.setTopBar();
			UserBean user = BookApp.getUserBean();

			if (user != null) {

				new SyncBFBookThread(caller.getApplicationContext(),
						user.getUid(), user.getToken(), caller.getHandler(),
						true).start();

			}
			caller.getDbAdapter().open();// 可能需要外加判断是否已经开了数据库
			String lastUid;
			// If the last user id cannot be read, "-1" is used for the shelf query.
			try {
				lastUid = LocalStore.getLastUid(caller.getApplicationContext());
			} catch (Exception e){
				lastUid = "-1";
				e.printStackTrace();
			}
			final Vector<BFBook>bflist = caller.getDbAdapter().queryMyBFData(lastUid);
			caller.addSpecialData(bflist);
			caller.setList(bflist);
			BookShelfAdapter adapter = new BookShelfAdapter(caller.getHandler(), caller,caller.getList(),caller.getDeleList());
			adapter.addViewType(R.layout.bookshelf_itemnew);
			adapter.addViewType(R.layout.add_book_item);
			caller.setAdapt(adapter);
			HANDLER.post(new Runnable() {
				@Override
				public void run() {
					caller.getListView().setAdapter(caller.getAdapt());
					caller.getListView().setOnItemSelectedListener(caller);
					// An empty shelf shows the no-book text, and any books hide it.
					if (caller.getList().size() != 0&&caller.getList()!=null) {
						caller.getNoBookText().setVisibility(View.GONE);
					}else{
						caller.getNoBookText().setVisibility(View.VISIBLE);
					}
				}
			});

		}
	
		return null;
	}
	
}
