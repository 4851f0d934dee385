/*
 * Backs a bookshelf grid in which each BFBook in the shared vector is drawn either as a book cell
 * (layout type 0) or as a cell inflated from a layout registered with addViewType. Book cells load
 * and cache cover drawables, show update and selection badges, and attach a click listener. That
 * listener either opens the book, downloading its chapter menu first when none is saved, or
 * toggles the book in the caller's delete list. Results go back to the owner as Handler messages
 * with what codes 361, 334 and 362, and global flags in Constants decide which action a click or
 * long-press takes.
 */
package com.pelvolia.book.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvolia.and_reader.QiYouChapterDownloader;
import com.pelvolia.base.util.LogUtils;
import com.pelvolia.base.util.NetUtils;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.BFBook;
import com.pelvolia.book.beans.BookMenu;
import com.pelvolia.book.beans.Chapterinfo;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.FileUtils;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.db.DBAdapter;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.book.fragment.bookopen.BookUtils;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookCityActivity;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;
import com.youku.tv.app.downloadcomponent.DownloadService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Vector;

public class BookShelfAdapter extends BaseAdapter {

	public Context context;
	/**
	 * Shared with the caller: the adapter reads and indexes it but never adds or removes books, so
	 * counts and positions follow whatever the caller puts in it.
	 */
	public Vector<BFBook> vlist;
	/**
	 * Overwritten on every book-cell bind, so these two hold only the most recent cell; listeners
	 * get their own book through the BookClickListener constructor.
	 */
	private BFBook book;
	private ViewHoler holder;
	/**
	 * Only the newest non-book cell inflated is kept here, so showAddBook and the long-press
	 * handler change the visibility of that one view alone.
	 */
	private ViewGroup addbookview;
	/**
	 * Layout ids indexed by view type: a book whose layout type is t>0 is inflated from
	 * viewTypes.get(t), so index 0 is never read for inflation and using type 1 needs two
	 * registered entries.
	 */
	private ArrayList<Integer> viewTypes = new ArrayList<Integer>();
	public static boolean isMove = false;
	private boolean bookchecked = false;
	public DBAdapter dbadapter;
	/**
	 * Owned by the caller; clicks in delete mode add or remove books here, and the new size is
	 * reported in message 362.
	 */
	public ArrayList<BFBook> deleList;
	private boolean isShowDelete;
	private ImageView addBookImage;
	public Handler handler;

	public BookShelfAdapter(Handler handler,Context ctx,Vector<BFBook> vlist,ArrayList<BFBook> deleList) {
		this.handler = handler;
		this.context = ctx;
		this.vlist = vlist;
		this.deleList = deleList;
		dbadapter = new DBAdapter(this.context);
	}

	/**
	 * Redraws the list so every book cell shows or hides its selection badge.
	 */
	public void setIsShowDelete(boolean isShowDelete) {
		this.isShowDelete = isShowDelete;
		notifyDataSetChanged();
	}

	public void addViewType(int layoutId) {
		viewTypes.add(layoutId);
	}

	// 显示addbookview
	public void showAddBook() {
		if (addbookview != null) {
			addbookview.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getCount() {
		return vlist == null ? 0 : vlist.size();
	}

	@Override
	public Object getItem(int position) {
		return vlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return vlist.get(position).getLayoutType();
	}

	@Override
	public int getViewTypeCount() {
		/** 项1 addbook 项2，书籍 */
		return viewTypes.size() == 0 ? 1 : viewTypes.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		/**
		 * 设置addbook的点击事件
		 */
		final int type = getItemViewType(position);
		// Type 0 is a book cell; every other type takes its layout from viewTypes.
		if (type == 0) {
			// 设置一个viewholder，复用
			holder = new ViewHoler();
			book = vlist.get(position);
			final BFBook sortBook = book;
			// Stores position minus one as the book's sort id on a new thread at each bind;
			// position 3 stores 2, and position 0 would store -1.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// store the shelf position of this book
					dbadapter.open();
					dbadapter.UpDateSortId(sortBook.getArticleid(), (position - 1));

				}
			}).start();
			// The holder made above is used only for a freshly inflated row; a recycled row swaps
			// in the holder kept in its tag.
			if (convertView == null) {
				holder.v = (RelativeLayout) LayoutInflater.from(context)
						.inflate(R.layout.bookshelf_itemnew, null);
				findViews(holder, holder.v);
				convertView = holder.v;
				convertView.setTag(holder);

			} else {
				holder = (ViewHoler) convertView.getTag();
			}
			holder.updateBadge.setVisibility(View.GONE);
			if (book.getIsUp() == 1) {
				holder.updateBadge.setVisibility(View.VISIBLE);
			}
			holder.coverImage.setVisibility(View.VISIBLE);
			DownloadService.getInstance().getDownloadResult(
					book.getArticleid());
			// A cover is decoded from its image file once and cached on the BFBook, so later binds
			// reuse that drawable. A null, empty or missing path, or a read error, falls back to
			// the default image, and only a missing file also makes the title visible.
			if (book.getBookDrawable() != null) {
				holder.coverImage.setBackgroundDrawable(book.getBookDrawable());
			} else {
				if (book.getImgFile() != null
						&& !"".equals(book.getImgFile())
						&& new File(book.getImgFile()).exists()) {
					try {
						InputStream in = context
										.getContentResolver()
										.openInputStream(
												Uri.fromFile(new File(book
														.getImgFile())));
						Drawable bookdraw = Drawable
								.createFromStream(in, null);
						in.close();
						book.setBookDrawable(bookdraw);
						holder.coverImage.setBackgroundDrawable(bookdraw);
					} catch (IOException e) {
						holder.coverImage
								.setBackgroundResource(R.drawable.default_book_image);
						LogUtils.error(e.getMessage(), e);
					}
				} else {
					holder.coverImage
							.setBackgroundResource(R.drawable.default_book_image);
					holder.titleText.setVisibility(View.VISIBLE);
				}
			}
			holder.titleText.setText(book.getTitle());
			book.getIsdelete();
			holder.coverFrame.setVisibility(View.VISIBLE);

			if (isShowDelete) {
				holder.book_select.setVisibility(View.VISIBLE);
			} else {
				holder.book_select.setVisibility(View.INVISIBLE);
			}
			// The checked flag lives on the BFBook, so the badge stays correct when the cell view
			// is recycled for another book.
			if (!book.isChecked()) {
				holder.book_select
						.setImageResource(R.drawable.bookshelf_noselect);
			} else {
				holder.book_select
						.setImageResource(R.drawable.book_selecked);
			}

			holder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// A long-press hides the add-book cell and sends message 361 only while no
					// menu, multi-move or open book is active; it returns true either way to
					// consume the event.
					if (!Constants.isShowMenu && !Constants.isMoveMore
							&& !Constants.isHasBookOpen) {
						if (addbookview != null) {
							addbookview.setVisibility(View.GONE);
						}
						Message msg = new Message();
						msg.what = 361;
						handler.sendMessage(msg);
					}
					return true;
				}
			});

			// A new listener per bind captures this book, position and cover view.
			holder.coverImage.setOnClickListener(new BookClickListener(book, position,holder.coverImage));

		} else {
			// Non-book cells are built only when nothing is recycled; a recycled one is returned
			// unchanged, since the view type keeps it apart from book cells.
			if (convertView == null) {
				addbookview = (ViewGroup) LayoutInflater.from(context).inflate(
						viewTypes.get(type), null);
				addBookImage = (ImageView) addbookview
						.findViewById(R.id.ivAddBook);
				addBookImage.setVisibility(View.VISIBLE);
				addBookImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								BookCityActivity.class);
						context.startActivity(intent);
					}
				});

				convertView = addbookview;
				convertView.setTag(addBookImage);
			}
		}
		return convertView;
	}
	
	/**
	 * 检查和打开书籍
	 * @param mBook
	 * @param bookimg
	 * @param mPosition
	 */
	public void checkAndOpenBook(BFBook mBook,ImageView bookimg,int mPosition){
		// 显示第一章
		BookMenu bookMenu = Util.loadBookMenuFromFile(mBook.getArticleid());
		// Opening needs the chapter menu saved on disk; without it a toast reports a download
		// error and nothing opens.
		if (bookMenu == null) {
			ViewUtils.toastLong(context, "书籍下载错误，可能已下架");
			return;
		}
		// The menu must hold at least one chapter, or get(0) throws.
		Chapterinfo chapterinfo = bookMenu.getMenuList().get(0);

		try {
			// The book opens if its id counts as a CMCC book or its first chapter is not marked as
			// an error book.
			if (QiYouChapterDownloader.isCmccBook(mBook
					.getArticleid())
					|| !FileUtils.isErrorBook(chapterinfo.getId())) {
				// Set before the cover is handed over; while true, clicks no longer try to open
				// books and long-presses send nothing.
				Constants.isHasBookOpen = true;
				int[] location = new int[2];
				// The cover's window position, with y raised by 25 dp, its size, cached drawable
				// and the inner-cover resource go to addPerspectiveView; context must be a
				// BookShelfFragment or the cast throws.
				bookimg.getLocationInWindow(location);
				int x = location[0];
				int y = location[1];
				((BookShelfFragment) context).addPerspectiveView(bookimg,x, y
						- BookUtils.dip2px(context, 25), bookimg
						.getWidth(), bookimg.getHeight(), mBook
						.getBookDrawable(), R.drawable.inner_cover,
						mPosition);
			} else {
				ViewUtils.toastLong(context,
						"书籍下载错误，可能已下架");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void findViews(ViewHoler item, ViewGroup v) {
		item.titleText = (TextView) v.findViewById(R.id.bfitem_t1);
		item.updateBadge = (ImageView) v.findViewById(R.id.bfitem_up1);
		item.coverImage = (ImageView) v.findViewById(R.id.bfitem_img1);
		item.coverFrame = (RelativeLayout) v.findViewById(R.id.bfitem_yly1);
		item.progressBar = (ProgressBar) v.findViewById(R.id.bfitem_pro1);
		item.book_select = (ImageView) v.findViewById(R.id.book_select);
	}

	// ------------------------ listeners -----------------
	class BookClickListener implements View.OnClickListener {

		final String TAG = BookClickListener.class.getSimpleName();

		BFBook mBook;
		int mPosition;
		ImageView bookimg;

		BookClickListener(BFBook book, int position,ImageView coverImage) {
			mBook = book;
			mPosition = position;
			bookimg = coverImage;
		}

		@Override
		public void onClick(View v) {
			DebugUtils.dlog(TAG, "onClick");
			// While Constants.hasShowDele is false, the menu and the book file are loaded here
			// only to be logged.
			if (!Constants.hasShowDele) {

				DebugUtils.dlog(TAG, "ArticleID=" + mBook.getArticleid());

				BookMenu menu = Util.loadBookMenuFromFile(mBook
						.getArticleid());
				DebugUtils.dlog(TAG, "book menu=" + menu);

				File bookFile = Util.readBook(mBook
						.getArticleid());
				DebugUtils.dlog(TAG, "bookFile = " + bookFile);
			}

			// A book with an update pending is not opened; its position goes to the owner as
			// message 334.
			if (mBook.getIsUp() == 1) {
				Message msg = new Message();
				msg.arg1 = mPosition;
				msg.what = 334;
				handler.sendMessage(msg);
			} else {
				DebugUtils.dlog(TAG, "start reading");
				int deleFlag = mBook.getIsdelete();
				// Books whose delete flag is 0 do nothing on a plain click.
				if (deleFlag != 0) {
					// Outside delete mode, or while the menu is shown, a click opens the book; in
					// delete mode it toggles selection instead.
					if (!isShowDelete || Constants.isShowMenu) {
						if (!Constants.isShowMenu && !Constants.isHasBookOpen) {
							BookMenu mmenu = Util.loadBookMenuFromFile(mBook
									.getArticleid());
							// With no saved menu, being offline shows a toast, while being online
							// downloads the first chapters asynchronously and opens the book in
							// the callback. The callback opens it whatever the download returned,
							// leaving checkAndOpenBook to report a still-missing menu. With a menu
							// already saved, the book opens at once.
							if (null == mmenu
									&& !NetUtils.isConnectNet()) {
								ViewUtils.toastLong(context, "书籍数据未下载，请联网后下载");
							} else if (NetUtils.isConnectNet()
									&& mmenu == null) {
								HttpComm.asyncRequest(
										context,
										new HttpComm.Task() {

											@Override
											public Object run()
													throws HttpComm.NoNetException {
												return HttpImpl
														.firstDownloadChapters(
																mBook.getArticleid(),context);
											}

										},
										new HttpComm.CallBack() {
											@Override
											public void onCall(Object arg) {
												checkAndOpenBook(mBook,bookimg,mPosition);
											}

										});
							} else {
								checkAndOpenBook(mBook,bookimg,mPosition);
							}
						}

					} else {

						// Selection is kept both on the BFBook and in deleList;
						// vlist.get(mPosition) is the same book only while the vector is unchanged
						// since the bind.
						if (!mBook.isChecked()) {
							mBook.setChecked(true);
							deleList.add(vlist.get(mPosition));

						} else {
							mBook.setChecked(false);
							deleList.remove(vlist.get(mPosition));
						}
						// The owner gets the new selection count as message 362, then the list
						// redraws its badges.
						int listSize = deleList.size();
						Message msg = new Message();
						msg.arg1 = listSize;
						msg.what = 362;
						handler.sendMessage(msg);
						notifyDataSetChanged();
					}
				}
			}
		}

	}

	// ---------------- 内部类 --------------------
	public final static class ViewHoler {
		/**
		 * Child views of one book cell, kept as the root view's tag so recycled rows reuse the
		 * lookups done in findViews.
		 */
		public RelativeLayout v;
		public ImageView coverImage;
		public RelativeLayout coverFrame;

		public ProgressBar progressBar;
		public ImageView updateBadge;
		public TextView titleText;
		public ImageView book_select;

		public ImageView getBook_select() {
			return book_select;
		}

		public void setBook_select(ImageView book_select) {
			this.book_select = book_select;
		}
	}

}
