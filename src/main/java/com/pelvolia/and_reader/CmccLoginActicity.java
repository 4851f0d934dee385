/*
 * Collects an account and password and signs in through QiYouChapterDownloader on a background
 * task, then closes on success. The book ids aid and tid arrive as intent extras and are used to
 * fetch a chapter whose JSON feeds the login call. The back link closes the screen, while the
 * register and forget links both open CmccRegistActivity.
 */
package com.pelvolia.and_reader;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BaseActivity;
import com.pelvolia.cn.http.HttpComm;
import com.umeng.socialize.facebook.controller.utils.ToastUtil;

import org.json.JSONObject;

public class CmccLoginActicity extends BaseActivity {
	private ImageView cmcc_back;
	private TextView cmcc_operator;
	private EditText cmcc_reuserpsw;
	private Button cmcc_submit;
	private EditText cmcc_userpsw;
	private TextView login_back;
	private TextView login_regist;
	private TextView login_forget;
	private EditText  login_account;
	private EditText login_password;
	private Button login_submit;
	private String aid;
	private String tid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with aid and tid or the next line throws.
		Bundle bundle = getIntent().getExtras();
		aid = bundle.getString("aid");
		tid = bundle.getString("tid");
		super.onCreate(savedInstanceState);
	};
	@Override
	protected void initUI() {
		super.initUI();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cmcclogin_activity);
		login_back = (TextView) findViewById(R.id.cmcclogin_back);
		login_account = (EditText) findViewById(R.id.cmcclogin_account);
		login_password = (EditText) findViewById(R.id.cmcclogin_password);
		login_regist = (TextView) findViewById(R.id.cmcclogin_regist);
		login_forget = (TextView) findViewById(R.id.cmcclogin_forget);
		login_submit = (Button) findViewById(R.id.cmcclogin_submit);
		login_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		login_regist.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CmccLoginActicity.this,CmccRegistActivity.class);
				startActivity(intent);
			}
		});
		login_forget.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CmccLoginActicity.this,CmccRegistActivity.class);
				startActivity(intent);
			}
		});
		login_submit.setOnClickListener(new View.OnClickListener() {
			
			// Kept on the listener so the background task and the callback share one downloader;
			// each submit replaces it, and the callback reads whichever instance is stored when it
			// runs.
			private QiYouChapterDownloader qiYouChapterDownloader;
			@Override
			public void onClick(View v) {
				String userName = login_account.getText().toString();
				String password =login_password.getText().toString();
				// Blank checks run on the UI thread before any network work; an empty field shows
				// a toast and stops here.
				if(TextUtils.isEmpty(userName)||TextUtils.isEmpty(password)){
					ToastUtil.showToast(CmccLoginActicity.this, "输入账号密码不能为空！！");
					return;
				}
				try {
					HttpComm.asyncRequest(CmccLoginActicity.this, new HttpComm.Task() {
						@Override
						public Object run() throws HttpComm.NoNetException {
							try {
								qiYouChapterDownloader = new QiYouChapterDownloader(CmccLoginActicity.this);
								// Any earlier session is logged out first, then a chapter is
								// fetched for this book and its JSON is passed to login with the
								// typed credentials.
								qiYouChapterDownloader.logOut();
								 // The first five characters, the length of "qiyou", are cut from
								 // aid, so "qiyou123" becomes "123".
								 JSONObject json = qiYouChapterDownloader.getChapter(aid.substring("qiyou".length()),tid);
								qiYouChapterDownloader.login(json, login_account.getText().toString(), login_password.getText().toString());
							} catch (Exception e) {
								e.printStackTrace();
							}
							return null;
						}
					}, new HttpComm.CallBack() {
						
						@Override
						public void onCall(Object arg) {
							// A successful login closes this screen; a failure leaves it open for
							// another try.
							if(qiYouChapterDownloader.isLogin()){
								ToastUtil.showToast(CmccLoginActicity.this, "登陆成功！");
								finish();
							}else{
								ToastUtil.showToast(CmccLoginActicity.this, "登陆失败,请检查您输入的账户和密码！");
							}
						}
					},true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
