/*
 * Posts a new top-level review for a book through HttpComm.asyncRequest, and the callback gets a
 * Boolean result. Success marks the daily review task and closes the dialog, while failure keeps
 * it open with the text still in the box.
 */
package com.pelvolia.cn.activitys.bookreview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.cn.R;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

/**
 * 写书评的对话框；extra "aid" 是书的 id（ReviewFragment 传 int，MarkNoteReviewFragment 传 String）
 */
public class ReviewInputDialog extends Activity implements View.OnClickListener {

	private EditText input;
	private String aid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.review_input_dialog);
		// String.valueOf takes the extra as either an int or a String, so both callers' "aid"
		// types work.
		aid = String.valueOf(getIntent().getExtras().get("aid"));
		input = (EditText) findViewById(R.id.review_input);
		findViewById(R.id.review_cancel).setOnClickListener(this);
		findViewById(R.id.review_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.review_cancel) {
			finish();
			return;
		}
		final String contents = input.getText().toString().trim();
		final UserBean user = LocalStore.getCurLoginUserBean(this);
		if (user == null) {
			ViewUtils.toastLong(this, "请登录后，添加书评");
		} else {
			HttpComm.asyncRequest(this, new HttpComm.Task() {
				@Override
				public Object run() throws HttpComm.NoNetException {
					// Parent id 0 makes this a review of the book, where ReviewReplyActivity
					// passes the review's tid to post a reply.
					return HttpImpl.addComment(user.getUid(), user.getToken(), aid, 0, contents);
				}
			}, new HttpComm.CallBack() {
				@Override
				public void onCall(Object o) {
					if ((Boolean) o) {
						// The daily review task key ends with the uid of the user who posted.
						getSharedPreferences("user_everytask", MODE_PRIVATE).edit().putBoolean("user_task_review" + user.getUid(), true).commit();
						ViewUtils.toastLong(ReviewInputDialog.this, "书评发表成功");
						finish();
					} else {
						ViewUtils.toastLong(ReviewInputDialog.this, "书评发表失败");
					}
				}
			});
		}
	}
}
