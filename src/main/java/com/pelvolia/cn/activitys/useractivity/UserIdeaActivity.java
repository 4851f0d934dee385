/*
 * Collects free-text feedback, shows its live character count, and sends it with a POST request
 * whose body holds the text under "contents". An empty box gets a warning Toast instead of a
 * request, and the screen closes only when the parsed reply has ret "200", after showing the
 * reply's msg. onCreate registers the activity with CloseActivity and onDestroy removes it, while
 * onResume and onPause forward to MobclickAgent.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mobclick.android.MobclickAgent;
import com.pelvolia.book.beans.CommitIdeaBean;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.cn.R;

/**
 * @Description: 用户意见反馈
 */
public class UserIdeaActivity extends Activity implements View.OnClickListener{
	private ImageView useridea_back;
	private EditText useridea_content;
	private ImageButton useridea_commit;
	private TextView content_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.useridea_activity);
		// Paired with CloseActivity.remove in onDestroy, so CloseActivity holds this activity only
		// while it exists.
		CloseActivity.add(this);
		
		useridea_back = (ImageView) findViewById(R.id.useridea_back);
		useridea_content = (EditText) findViewById(R.id.useridea_content);
		useridea_commit = (ImageButton) findViewById(R.id.useridea_commit);
		content_num = (TextView) findViewById(R.id.idea_contentnum);

		//维护事件
		useridea_back.setOnClickListener(this);
		// The content field gets this listener too, but onClick has no case for its id, so a tap
		// on it does nothing there.
		useridea_content.setOnClickListener(this);
		useridea_commit.setOnClickListener(this);
		
		//感知输入监听器
		useridea_content.addTextChangedListener(new TextWatcher() {	
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}	
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}	
			@Override
			public void afterTextChanged(Editable s) {
				//感知输入字数变化
				String contentLen = String.valueOf(useridea_content.getText().toString().length());
				content_num.setText(contentLen);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.useridea_back:
			finish();
			break;
		case R.id.useridea_commit:
			CommitDate();
			break;
		}
	}

	//提交
	private void CommitDate() {
		// TextUtils.isEmpty rejects only zero-length text, so a box holding just spaces is still
		// sent.
		String userIdea = useridea_content.getText().toString();
		if(!TextUtils.isEmpty(userIdea)){
			//提交用户意见
			CommitIdea(userIdea);
			//友盟统计
			MobclickAgent.onEvent(this, "2012");
		}else{
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
		}
	}

	//提交到线上
	private void CommitIdea(String userIdea) {
		HttpUtils httputils = new HttpUtils();
		RequestParams params = new RequestParams();
		//参数
		params.addBodyParameter("contents", userIdea);
		// send returns at once, and the activity stays open with the text intact until onSuccess
		// sees ret "200".
		httputils.send(HttpRequest.HttpMethod.POST, "http://dataapi.novel.example/web/qy_about.php?a=feedback", params,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				// Failure leaves the typed text in place, so the user can press commit again.
				Toast.makeText(UserIdeaActivity.this, "意见反馈没有提交成功", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Gson gson = new Gson();
				CommitIdeaBean ideaBean = gson.fromJson(responseInfo.result, CommitIdeaBean.class);
				// ret is compared as the string "200"; any other value shows no message and keeps
				// the screen open.
				if(ideaBean.ret.equals("200")){
					Toast.makeText(UserIdeaActivity.this,ideaBean.msg, Toast.LENGTH_SHORT).show();
					finish();
				}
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
