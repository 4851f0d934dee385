/*
 * Signs a user in with a user name and password. The login button checks both fields and runs
 * HttpImpl.login through HttpComm.asyncRequest. The UserBean it returns is handled in a callback,
 * which opens the bookshelf on ret 200 and shows the returned message on 202 or 204. The other
 * buttons open the forgot-password screen or close this one with a fade and slide-down.
 */
package com.pelvolia.cn.activitys.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.book.utils.DebugUtils;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BaseActivity;
import com.pelvolia.cn.http.HttpComm;
import com.pelvolia.cn.http.HttpImpl;

public class QiyueLogin extends BaseActivity {
	private String TAG = QiyueLogin.class.getSimpleName();
	private Button loginClose;
	private EditText loginUser;
	private EditText loginPass;
	private Button forget_password;
	private Button login;

@Override
protected void onCreate(Bundle savedInstanceState) {
	// The layout is set before super.onCreate, so the views exist before the base class's onCreate
	// runs.
	setContentView(R.layout.login_qiyue_activity);
	super.onCreate(savedInstanceState);
}
	protected void bindView() {
		DebugUtils.dlog(TAG, "bindView");
		loginClose = (Button) findViewById(R.id.navigation_close);
		loginUser = (EditText) findViewById(R.id.login_user);
		loginPass = (EditText) findViewById(R.id.login_password);
		forget_password = (Button) findViewById(R.id.login_forget_password);
		login = (Button) findViewById(R.id.login);
		loginPass.setTransformationMethod(PasswordTransformationMethod.getInstance());//输入框中的内容变成圆点
	}
	protected void bindListner() {
		forget_password.setOnClickListener(this);
		login.setOnClickListener(this);
		loginClose.setOnClickListener(this);
	}

	public void onClick(View v) {
		// The base class sees every click first, then this method handles its own three buttons.
		super.onClick(v);
		if(v == login){
			login(loginUser.getText(), loginPass.getText());
		}else if(v == forget_password){
			Intent i = new Intent(this, LoginForgetPassActivity.class);
			startActivity(i);
		}else if(v == loginClose){
			finish();
		}
	}
	/**
	 * Closing uses a fade in and a slide out to the bottom, unlike the sideways slide used when
	 * opening the bookshelf.
	 */
	public void finish() {
		super.finish();
		overridePendingTransition(android.R.anim.fade_in, R.anim.out_of_bottom);
	}
	
	/**
	 * The Editables are turned into strings only inside the task, so the text sent is whatever the
	 * fields hold when the task runs.
	 */
	private void login(final Editable user, final Editable password) {
        // The check is on the untrimmed text, so a name or password of only spaces passes through
        // to the request.
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
        	ViewUtils.toastLong(this, "密码或用户名不能为空");
        } else {
        	HttpComm.asyncRequest(this, new HttpComm.Task() {
                public Object run() throws HttpComm.NoNetException {
                    return HttpImpl.login(QiyueLogin.this, user.toString(), password.toString(), true);
                }
            }, new HttpComm.CallBack() {
                public void onCall(Object o) {
                	// Any ret other than 200, 202 or 204 is ignored without feedback.
                	UserBean result  = (UserBean)o;  
                	switch (result.getRet()) {
						case 200:
							// These global flags are set before the bookshelf opens, so other code
							// reading Constants sees the new state.
							Constants.isShowMenu = false;
							Constants.isprocessSlid = true;
							BookShelfFragment.openBy(QiyueLogin.this, result, Constants.LoginType.def);
		                	overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
		                	break;
						// Both codes show the message that came back in the UserBean.
						case 202:
						case 204:
							ViewUtils.toastLong(QiyueLogin.this, result.getMsg());
							break;
						default:
							break;
					}
                }
            });
        }
    }
}
