/*
 * The forgot-password screen takes a phone number and asks the server for a verification code. On
 * a 200 reply it opens LoginVerificationPhone with the flag set to true; any other reply shows the
 * server's message.
 */
package com.pelvolia.cn.activitys.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.RegisterResult;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BaseActivity;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

public class LoginForgetPassActivity extends BaseActivity{
	
	String TAG = LoginForgetPassActivity.class.getSimpleName();
	private Button navigationBack;
	private EditText login_phone;
	private Button login_next;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so that bindView's lookups can find the views.
		setContentView(R.layout.login_forget_pass_activity);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void bindView() {
		navigationBack=(Button) findViewById(R.id.navigation_back);
		login_phone=(EditText) findViewById(R.id.login_user_phone);
		login_next=(Button) findViewById(R.id.login_next_step);
	}

	@Override
	protected void bindListner() {
		login_next.setOnClickListener(this);
		navigationBack.setOnClickListener(this);
	}

	@Override
	public void setData() {
		super.setData();
	}

	@Override
	public void onClick(View v) {
		DebugUtils.dlog(TAG,"onClick");
		if(v == navigationBack){
			// Back just finishes, with no custom animation, unlike the close button on
			// LoginActivity.
			finish();
		}else if(v == login_next){
			final Editable phone = login_phone.getText();
			// An empty field gets a toast asking for the phone number, and no request is sent.
			if(TextUtils.isEmpty(phone) ){
				ViewUtils.toastLong(this, "请输入手机号码");
			}else {
				DebugUtils.dlog(TAG, "the phone number count = "+phone.length());
				HttpComm.asyncRequest(this, new HttpComm.Task() {
					@Override
					public Object run() throws HttpComm.NoNetException {
						return HttpImpl.requestVerificationCode(phone.toString());
					}
				}, new HttpComm.CallBack() {
					@Override
					public void onCall(Object result) {
						RegisterResult user = (RegisterResult) result;
						// On 200 the true flag marks the verification flow as a password reset;
						// any other code shows the server's msg.
						if(user.getRetCode()==200){
							LoginVerificationPhone.openBy(LoginForgetPassActivity.this,user, true);
						}else{
							ViewUtils.toastLong(LoginForgetPassActivity.this, user.getMsg());	
						}
					}
				});
			}
		}
		
	}
	
}
