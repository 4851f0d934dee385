/*
 * Shows the contents, bookmarks, notes and reviews of one book as radio tabs. Every tab change
 * builds a new fragment with "aid" in its arguments, swaps it into menu_content and copies the
 * tab's text into the title. A non-null nowtxid means the screen was opened from reading, and that
 * changes both the contents tab's arguments and what back does.
 */
package com.pelvolia.cn.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvolia.book.fragment.BookMenuFragment;
import com.pelvolia.book.fragment.MarkNoteReviewFragment;
import com.pelvolia.book.fragment.ReviewFragment;
import com.pelvolia.cn.R;

/**
 * 一本书的目录、书签、笔记和我的书评，每个标签一个 Fragment（extras "aid"，从阅读页打开时还有当前章节 "nowtxid"）
 */
public class MenuAndOtherActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

	private String aid;
	private String nowtxid;
	/**
	 * Fragment now on screen; onBackPressed checks its type to decide what back does.
	 */
	private Fragment current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmenu_and_other_menu);
		aid = getIntent().getStringExtra("aid");
		nowtxid = getIntent().getStringExtra("nowtxid");
		findViewById(R.id.navigation_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		RadioGroup tabs = (RadioGroup) findViewById(R.id.menu_tabs);
		// check() itself tells the listener twice, so the first tab is shown by hand
		tabs.check(R.id.tab_menu);
		tabs.setOnCheckedChangeListener(this);
		onCheckedChanged(tabs, R.id.tab_menu);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Bundle args = new Bundle();
		args.putString("aid", aid);
		if (checkedId == R.id.tab_menu) {
			args.putString("nowtxid", nowtxid);
			args.putInt("curf", 0);
			// 从阅读页打开时才有去详情页的按钮，详情页打开的目录不再回到详情
			args.putBoolean("has_detail_button", nowtxid != null);
			current = new BookMenuFragment();
		} else if (checkedId == R.id.tab_review) {
			current = new ReviewFragment();
		} else {
			// Any checked id other than the contents and review tabs lands here: tab_mark gives
			// bookmarks, any other id gives notes.
			args.putString(MarkNoteReviewFragment.WHICH, checkedId == R.id.tab_mark
					? MarkNoteReviewFragment.W_BOOK_MARK : MarkNoteReviewFragment.W_BOOK_NOTE);
			current = new MarkNoteReviewFragment();
		}
		current.setArguments(args);
		((TextView) findViewById(R.id.navigation_title)).setText(((TextView) findViewById(checkedId)).getText());
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_content, current).commit();
	}

	@Override
	public void onBackPressed() {
		// When the fragment's static onBackEvent returns true, back was consumed inside the
		// fragment and the screen stays open.
		if (current instanceof MarkNoteReviewFragment && MarkNoteReviewFragment.onBackEvent()) {
			return;
		}
		if (current instanceof BookMenuFragment && nowtxid != null) {
			// 从阅读页来的：先把旧版本的阅读记录同步上去，再回到最后读的那一章
			BookMenuFragment menu = (BookMenuFragment) current;
			menu.sycnTaskOldVersionData();
			menu.onBackEvent();
		}
		finish();
	}
}
