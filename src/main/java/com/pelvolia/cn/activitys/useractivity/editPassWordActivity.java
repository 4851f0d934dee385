/*
 * Lets a signed-in user change their password. The three fields are checked locally, both
 * passwords are hashed with Util.md5, and the hashes go to the server in one GET request. A ret of
 * "200" shows success and closes the screen, "204" reports that the old password failed the check,
 * and any other code gives no message. The forgot-password button opens LoginForgetPassActivity
 * instead. The activity joins CloseActivity on create and leaves it on destroy.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mobclick.android.MobclickAgent;
import com.pelvolia.book.adapters.EditpswBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.book.common.Util;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.login.LoginForgetPassActivity;

/**
 * 修改密码
 *
 */
public class editPassWordActivity extends Activity implements View.OnClickListener{
	
	private ImageView editpass_back;
	private ImageView editpass_commit;
	private EditText editpass_old;
	private EditText editpass_new;
	private EditText editpass_new1;
	private Button editpass_forget;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editpassword_activity);
		CloseActivity.add(this);
		editpass_back = (ImageView) findViewById(R.id.editpass_back);//返回
		editpass_old = (EditText) findViewById(R.id.editpassword_old);//旧密码
		editpass_new = (EditText) findViewById(R.id.editpassword_new);//新密码
		editpass_new1 = (EditText) findViewById(R.id.editpassword_new1);//新密码
		editpass_commit = (ImageView) findViewById(R.id.editpassword_commit);//确定按钮
		editpass_forget = (Button) findViewById(R.id.editpass_forgetpass);//忘记密码
		editpass_back.setOnClickListener(this);
		// The three text fields get this listener too, but onClick has no case for their ids, so
		// taps on them fall through the switch with no effect.
		editpass_old.setOnClickListener(this);
		editpass_new.setOnClickListener(this);
		editpass_new1.setOnClickListener(this);
		editpass_commit.setOnClickListener(this);
		editpass_forget.setOnClickListener(this);
	}
		@Override
		public void onClick(View v) {
			int id = v.getId();//得到resid
			switch (id) {
			case R.id.editpass_back://返回
				finish();
				overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
				break;
			case R.id.editpassword_commit://确定按钮
				CommitEdit();
				break;
			case R.id.editpass_forgetpass://忘记密码
				Intent forgetpass = new Intent(this,
						LoginForgetPassActivity.class);
				startActivity(forgetpass);
				break;
			}
			
		}

		private void CommitEdit() {
				String oldPass = editpass_old.getText().toString();
				String newPass = editpass_new.getText().toString();
				String new1pass = editpass_new1.getText().toString();
				// Checks run in order: any empty field, then a mismatch, then length. For example,
				// "abc12" typed twice passes the first two checks and is rejected because 5 < 6,
				// while "abc123" goes on to hashing.
				if(!TextUtils.isEmpty(oldPass) && !TextUtils.isEmpty(newPass) && !TextUtils.isEmpty(new1pass)){
					if(newPass.equals(new1pass)){
						// Only newPass is measured, which is enough because it already equals
						// new1pass.
						if(newPass.length()<6){
							Toast.makeText(this, "密码不能少于6位数", Toast.LENGTH_SHORT).show();
						}else{
						String md5Old = Util.md5(oldPass);//将旧密码md5
						String md5New = Util.md5(newPass);//新密码md5
						RequestEditpass(md5Old,md5New);
						}
					}else{
						Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(this, "输入密码不能为空", Toast.LENGTH_SHORT).show();
				}
		}

		private void RequestEditpass(String md5Old, String md5New) {
			// The user is read at request time rather than kept in a field.
			UserBean user = BookApp.getUserBean();
			String url = String.format("https://dataapi.example/web/qy_user.php?a=ch_passwd&uid=%s&oldpasswdhash=%s&newpass=%s&data=json&token=%s",
					user.getUid(),md5Old,md5New,user.getToken());
			HttpUtils httputils = new HttpUtils();
			httputils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException error, String msg) {
					// Only network-level failures reach here; server-side rejections arrive
					// through onSuccess with a ret code.
					Toast.makeText(editPassWordActivity.this, "请检查您的网络！", Toast.LENGTH_SHORT).show();
				}
				@Override
				public void onSuccess(ResponseInfo<String> info) {
					Gson gson = new Gson();
					EditpswBean editpswBean = gson.fromJson(info.result, EditpswBean.class);
					if (editpswBean.ret.equals("200")) {//返回码200，表示修改成功
						Toast.makeText(editPassWordActivity.this, "用户密码修改成功", Toast.LENGTH_SHORT).show();
						// finish here closes the screen without the left slide used by the back
						// paths.
						finish();
					}else if(editpswBean.ret.equals("204")){//返回码204，表示密码验证失败
						Toast.makeText(editPassWordActivity.this, "密码验证失败", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
		/**
		 * Pairs the default back action with the same left slide animation used by the back
		 * button.
		 */
		@Override
		public void onBackPressed() {
			super.onBackPressed();
			overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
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
