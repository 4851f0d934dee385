/*
 * Lets the logged-in user change their nickname: the commit button sends the new name to the
 * server, a progress dialog covers the request, and a 200 reply updates the cached user bean and
 * closes the screen. The activity is tracked in CloseActivity for its lifetime and reports resume
 * and pause to MobclickAgent.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.EditNameBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;

/**
 * @Description:修改昵称界面
 */
public class EditNicNameActivity extends Activity implements OnClickListener{

	private ImageView editname_back;
	private EditText editname_newname;
	private ImageButton editname_commit;
	private UserBean user;
	/**
	 * Progress dialog created in the request's onStart; every outcome path dismisses it, the
	 * success one via setUserData.
	 */
	private Dialog pb;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editname_activity);
		CloseActivity.add(this);
		editname_back = (ImageView) findViewById(R.id.editname_back);
		editname_newname = (EditText) findViewById(R.id.editname_newname);
		editname_commit = (ImageButton) findViewById(R.id.editname_commit);
		editname_back.setOnClickListener(this);
		// Clicks on the text field reach onClick but match no case, so they do nothing.
		editname_newname.setOnClickListener(this);
		editname_commit.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.editname_back:
			finish();
			break;
		case R.id.editname_commit:
			CommitNewName();
			break;

		default:
			break;
		}
		
	}

	private void CommitNewName() {
		// The user bean is kept in a field so the success callback can update the same object; it
		// must be non-null, as its uid and token go into the URL.
		user = BookApp.getUserBean();
		final String newName = editname_newname.getText().toString();
		// Uri.encode escapes the new name so characters such as spaces, & or Chinese text do not
		// break the query string.
		String url = String.format("http://dataapi.novelsite.example/web/qy_user.php?a=update_nickname&uid=%s&token=%s&new_nickname=%s&data=json", user.getUid(),user.getToken(),Uri.encode(newName));
		HttpUtils httputils = new HttpUtils();
		httputils.configTimeout(6000);
		httputils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				super.onStart();
				//创建对话框
				pb = ViewUtils.showProgressBar(EditNicNameActivity.this, "昵称修改中...");
			}

			@Override
			public void onFailure(final HttpException error, final String msg) {
				pb.dismiss();
				Toast.makeText(EditNicNameActivity.this, "请检查您的网络", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(final ResponseInfo<String> responseInfo) {
				Gson gson = new Gson();
				EditNameBean editNameBean = gson.fromJson(responseInfo.result, EditNameBean.class);
				// Any ret other than 200 counts as failure; the name is saved locally only after
				// the server accepts it.
				if(editNameBean.ret.equals("200")){
					Toast.makeText(EditNicNameActivity.this, "昵称修改成功", Toast.LENGTH_SHORT).show();
					setUserData(newName);
				}else{
					pb.dismiss();
					Toast.makeText(EditNicNameActivity.this, "昵称修改失败", Toast.LENGTH_SHORT).show();
				}
			}

			// Dismisses the dialog before finishing so it is not left attached to a closing
			// activity, then writes the name into the cached user via BookApp.setUserBean.
			private void setUserData(final String newName) {
				pb.dismiss();
				user.setNickName(newName);
				BookApp.setUserBean(user);
				EditNicNameActivity.this.finish();
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CloseActivity.remove(this);
	}

}
