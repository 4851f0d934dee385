/*
 * Shows the signed-in user's recharge records, using a cached copy of the last good reply when the
 * request fails. onCreate reads the user from BookApp, then initDate finds the views and either
 * shows the empty image when there is no user or calls ProcessData. ProcessData requests page 1
 * with the user's uid and token; a reply with ret "200" is saved raw to SharedPreferences and
 * shown, while a failure loads that saved JSON instead. Both paths end in setDataToAdapter, which
 * picks between the list and the empty image.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.adapters.PayNoteAdapter;
import com.pelvolia.book.adapters.UserPayNoteBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;

import java.util.ArrayList;

/**
 * @Description: 用户充值记录
 */
public class UserPayNoteActivity extends Activity implements View.OnClickListener{

	private ImageView userpaynote_back;
	private ListView paynote_list;
	/**
	 * Read once in onCreate; null sends the screen straight to the empty image with no request.
	 */
	private UserBean user;
	/**
	 * Created in the request's onStart and dismissed in both onFailure and onSuccess.
	 */
	private Dialog pb;
	private ImageView paynote_none;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userpaynote_activity);
		//加入回收站
		CloseActivity.add(this);
		//数据准备
		user = BookApp.getUserBean();	
		//初始化数据
		initDate();
	}

	private void initDate() {
		userpaynote_back = (ImageView) findViewById(R.id.userpaynote_back);
		paynote_list = (ListView) findViewById(R.id.paynote_list);
		paynote_none = (ImageView) findViewById(R.id.paynote_none);
		//给事件
		userpaynote_back.setOnClickListener(this);
		//处理数据
		if(user != null){
			//url拼装
			ProcessData();
		}else{//暂无
			paynote_none.setVisibility(View.VISIBLE);
		}

	}

	private void ProcessData() {
		// Only the first page is requested; uid and token fill the two %s slots in order.
		String paynoteUrl = String.format("http://dataapi.novel.example/web/qy_user.php?a=get_user_recharge_record&uid=%s&token=%s&page=1", user.getUid(),user.getToken());
		HttpUtils httputils = new HttpUtils();
		// The URL goes through the app's own HttpUtils.encryptUrl, a different class from the
		// xUtils HttpUtils that sends it.
		httputils.send(HttpRequest.HttpMethod.GET,com.pelvolia.base.util.HttpUtils.encryptUrl(paynoteUrl), new RequestCallBack<String>() {
			@Override
			public void onStart() {
				super.onStart();
				pb = ViewUtils.showProgressBar(UserPayNoteActivity.this, "加载中...");
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				pb.dismiss();
				//取sp进行处理
				SharedPreferences sharedPreferences = getSharedPreferences("user_paynote_json", MODE_PRIVATE);
				// "" is the default, so an empty string means no reply has been cached yet.
				String sp_JSon = sharedPreferences.getString("user_paynote", "");
				if(sp_JSon != null && !sp_JSon.equals("")){
					Gson gson = new Gson();
					UserPayNoteBean spNoteBean = gson.fromJson(sp_JSon, UserPayNoteBean.class);
					setDataToAdapter(spNoteBean.body.pay_list);
				}else{
					paynote_none.setVisibility(View.VISIBLE);
				}
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Gson gson = new Gson();
				UserPayNoteBean noteBean = gson.fromJson(responseInfo.result, UserPayNoteBean.class);
				// A ret other than "200" writes no cache and leaves the list as it was.
				pb.dismiss();
				if(noteBean.ret.equals("200")){
					//存入sp
					SaveToSp(responseInfo.result);
					setDataToAdapter(noteBean.body.pay_list);
				}
			}
		});
	}

	/**
	 * 存入sp中
	 */
	protected void SaveToSp(String result) {
		SharedPreferences sp = getSharedPreferences("user_paynote_json", MODE_PRIVATE);
		// commit writes to disk synchronously before returning.
		sp.edit().putString("user_paynote", result).commit();
	}

	/**
	 * 存入adapter中
	 * @param pay_list 数据
	 */
	protected void setDataToAdapter(ArrayList<UserPayNoteBean.payList> pay_list) {
		// A list of 0 records shows the empty image instead of an empty list.
		if(pay_list.size() > 0){
			paynote_none.setVisibility(View.GONE);
			PayNoteAdapter adapter = new PayNoteAdapter(pay_list,UserPayNoteActivity.this);
			paynote_list.setAdapter(adapter);
		}else{
			paynote_none.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.userpaynote_back:
			finish();
			// The same slide animation runs for this back icon and for the system back key in
			// onBackPressed.
			overridePendingTransition(R.anim.left_enteranim,R.anim.left_outanim);
			break;
		}	
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_enteranim,R.anim.left_outanim);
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
