/*
 * The set-password step reads uid and token from the launching intent's extras and sends the
 * server either an MD5 hash of the new password or an empty string when the user skips. The
 * confirm button first checks that both fields are filled and match, and a failed check returns
 * before any request is sent. A 200 reply opens the bookshelf with LoginType.def. The close button
 * and back press both play the same animation and record the same analytics event.
 */
package com.pelvolia.cn.activitys.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.Util;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BaseActivity;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

public class LoginSetPassword extends BaseActivity{
	private String TAG = LoginSetPassword.class.getSimpleName();
	
	private Button loginClose;
	private EditText password;
	private EditText passwordAgain;
	private Button ok;
	private Button skip;
	private Button forget_password;
	/**
	 * Holds the Util.md5 result, "" after a skip, or null before a choice is made; the task reads
	 * it when it runs.
	 */
	private String passwordHash;
	/**
	 * uid and token are filled from the intent extras on each confirm or skip click.
	 */
	private String token;
	private String uid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.login_set_password_activity);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void bindView() {
		DebugUtils.dlog(TAG,"bindView");
		loginClose = (Button) findViewById(R.id.navigation_close);
		password = (EditText) findViewById(R.id.new_password);
		passwordAgain = (EditText) findViewById(R.id.password_again);
		ok = (Button) findViewById(R.id.ok);
		skip = (Button) findViewById(R.id.skip);
		// Both fields mask their input as it is typed.
		password.setTransformationMethod(PasswordTransformationMethod.getInstance());
		passwordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
		
	}

	@Override
	protected void bindListner() {
		ok.setOnClickListener(this);
		skip.setOnClickListener(this);
		loginClose.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v == ok || v == skip){
			// Resetting the hash first keeps a value from an earlier click from being sent.
			passwordHash = null;
			if(v == ok){
				Editable passwd = password.getText();
				Editable passwd_again = passwordAgain.getText();
				if(TextUtils.isEmpty(passwd)){
					ViewUtils.toastLong(this, "请输入密码");	
					return;
				}else if(TextUtils.isEmpty(passwd_again)){
					ViewUtils.toastLong(this, "密码确认不能为空");
					return;
				}else if(!TextUtils.equals(passwd_again, passwd)){
					ViewUtils.toastLong(this, "两次密码输入不一致");
					return;
				}else{
					// Only the MD5 hash is passed to the request, never the plain password.
					passwordHash = Util.md5(passwd.toString());
					}		
			}else{
				// Skip sends an empty string as the hash and does no validation.
				passwordHash = "";
			}
			// The launching intent is expected to carry extras with "uid" and "token".
			Bundle extras = getIntent().getExtras();
			uid = extras.getString("uid");
			 token = extras.getString("token");
			HttpComm.asyncRequest(this, new HttpComm.Task() {
					@Override
					public Object run() throws HttpComm.NoNetException {
						return HttpImpl.registSetPassword(LoginSetPassword.this.uid, passwordHash,LoginSetPassword.this.token);
					}
				}, new HttpComm.CallBack() {
					@Override
					public void onCall(Object result) {
						UserBean user = (UserBean) result;
						// Only ret 200 opens the bookshelf; any other code shows a "failed to set
						// password" toast.
						if(user.getRet()==200){
							 BookShelfFragment.openBy(LoginSetPassword.this,user,Constants.LoginType.def);
						}else{
							ViewUtils.toastLong(LoginSetPassword.this, "设置密码失败");	
						}
				   }
		  });
				
		}else if(v == loginClose){
			finish();
			// Close uses the same animation and analytics event as onBackPressed.
			overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
			MobclickAgent.onEvent(this, "2004");
		}
		}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
		MobclickAgent.onEvent(this, "2004");
	}
	public static void openBy(Context context){
	}
}
