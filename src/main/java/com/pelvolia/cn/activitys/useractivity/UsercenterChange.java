/*
 * Lets a signed-in user convert reward points into account currency. The user's balance comes from
 * the app-wide user bean at creation. A text watcher previews the currency amount while points are
 * typed. The commit button checks the amount against the held balance and then sends a signed GET
 * request. A success reply starts a second request that reads the points and balance again,
 * updates the labels and userPoint, and clears both input fields.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.app.Dialog;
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
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.util.JsonUtils;
import com.pelvolia.base.util.StringUtils;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.ChangYBBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.getUserNewInfoBean;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.book.common.Util;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.umeng.socialize.facebook.controller.utils.ToastUtil;

public class UsercenterChange extends Activity implements View.OnClickListener{

    private ImageView userchange_back;
    private EditText userchange_jfcount;
    private EditText userchange_ybcount;
    private ImageButton userchange_commit;
    private TextView userchange_showjf;
    private TextView userchange_showmoney;
    /**
     * Captured once in onCreate; every later request reads uid and token from it, and it is null
     * when no user is signed in.
     */
    private UserBean user;
    /**
     * Points balance that onClick checks the input against; it stays 0 until set from the user
     * bean or from the refresh in getNewInfo.
     */
    private int userPoint;
    /**
     * Progress dialog created in getNewInfo's onStart and dismissed in both of its result
     * callbacks.
     */
    public Dialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_change);
        // Registered here and removed in onDestroy, so the two calls must stay paired.
        CloseActivity.add(this);
        user=BookApp.getUserBean();
        initData();
    }

    private void initData() {
        userchange_back=(ImageView)findViewById(R.id.userchange_back);
        userchange_showmoney=(TextView)findViewById(R.id.userhas_money);
        userchange_showjf=(TextView)findViewById(R.id.userhas_jf);
        userchange_jfcount=(EditText)findViewById(R.id.userchange_jfcount);
        userchange_ybcount=(EditText)findViewById(R.id.userchange_ybcount);
        userchange_commit=(ImageButton)findViewById(R.id.userchange_commit) ;
        // With no user, userPoint stays 0, so every positive amount fails the balance check in
        // onClick.
        if(user!=null) {
            userchange_showjf.setText(user.getPoints());
            userchange_showmoney.setText(user.getAccountBalance());
            userPoint=Integer.parseInt(user.getPoints());
        }

        userchange_back.setOnClickListener(this);
        userchange_showjf.setOnClickListener(this);
        userchange_showmoney.setOnClickListener(this);
        userchange_jfcount.setOnClickListener(this);
        userchange_ybcount.setOnClickListener(this);
        userchange_commit.setOnClickListener(this);
        UserInputNum();

    }

    private void UserInputNum() {
        userchange_jfcount.addTextChangedListener(new TextWatcher() {
            private long inputPoint;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input changes nothing, so the currency field keeps its last preview until
                // getNewInfo clears both fields.
                if(TextUtils.isEmpty(userchange_jfcount.getText())){

                }else{
                    String StinputJF=userchange_jfcount.getText().toString();
                    if(TextUtils.isEmpty(StinputJF)){

                    }else{
                        // Eighteen digits at most keeps Long.parseLong within the long range.
                        // Resetting the points field to "0" fires this watcher again with that
                        // text.
                        if(StinputJF.length()>18){
                            userchange_ybcount.setText("您确定您有这么多积分吗？亲");
                            userchange_jfcount.setText("0");
                        }else{
                            inputPoint =Long.parseLong(StinputJF);
                            // 20 points are exchanged for one unit of currency
                            long changeYB=(long)((Long.parseLong(StinputJF)/20)+0.5);
                            userchange_ybcount.setText(String.valueOf(changeYB));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.userchange_back:
                finish();
                overridePendingTransition(R.anim.left_enteranim,R.anim.left_outanim);
                break;
            case R.id.userchange_commit:
                // Nine digits at most (999,999,999) fits in an int, so the parseInt below cannot
                // overflow; longer input shows the same toast as an amount above the balance.
                if(userchange_jfcount.getText().toString().length()>9){
                    Toast.makeText(UsercenterChange.this,"用户积分不足",Toast.LENGTH_SHORT).show();
                }else{
                    String string=userchange_jfcount.getText().toString();
                    if(string==null||StringUtils.isEmpty(string)){
                        Toast.makeText(UsercenterChange.this,"请输入您需要兑换的积分", Toast.LENGTH_SHORT).show();
                    }else{
                        int inputJF=Integer.parseInt(userchange_jfcount.getText().toString());
                        // Only positive multiples of 20 within the balance are submitted. With a
                        // balance of 100, 40 is sent, 150 gets the balance toast, and 30 or 0 gets
                        // the multiple-of-20 toast.
                        if(inputJF%20==0&&inputJF > 0&&inputJF <= userPoint){
                            Toast.makeText(UsercenterChange.this,"用户提交兑换", Toast.LENGTH_SHORT).show();
                            UpdataUserInfo(inputJF);
                        }else if(inputJF > userPoint){
                            Toast.makeText(UsercenterChange.this,"用户积分不足", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(UsercenterChange.this,"请输入20的整数倍", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    private void UpdataUserInfo(int jf) {
        // The same millisecond timestamp goes into the auth hash and into the t parameter, so both
        // must come from this one value.
        long t = System.currentTimeMillis();
        // auth = first 10 chars of md5(md5(uid + t + salt) + salt)
        StringBuilder sb = new StringBuilder();
        sb.append(Util.md5(user.getUid() + t + "AUTH_SALT_PLACEHOLDER"));
        sb.append("AUTH_SALT_PLACEHOLDER");
        String auth = Util.md5(sb.toString()).substring(0, 10);
        HttpUtils xHttp = new HttpUtils();
        String ChangeUrl = String
                .format("http://dataapi.novelserver.example/web/qy_user.php?a=points_for&uid=%s&token=%s&points=%s&ct=android&auth=%s&t=%s", user.getUid(), user.getToken(), jf, auth, t);
        xHttp.send(HttpRequest.HttpMethod.GET, com.pelvolia.base.util.HttpUtils.encryptUrl(ChangeUrl), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(UsercenterChange.this,"网络不给力呀", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                    Gson gson = new Gson();
                    ChangYBBean bean = gson.fromJson(responseInfo.result,ChangYBBean.class);
                    // Only "200" refreshes the balance and logs the analytics event; "202" shows a
                    // failure toast, and any other ret shows nothing.
                    if (bean.ret.equals("200")) {
                        ToastUtil.showToast(UsercenterChange.this,"兑换成功");
                        getNewInfo();
                        MobclickAgent.onEvent(UsercenterChange.this,"2016");
                    }else if(bean.ret.equals("202")){
                        ToastUtil.showToast(UsercenterChange.this,"积分兑换失败");
                    }
            }
        } );
    }

    /**
     * Runs only after a successful exchange. It fetches the user record again so the labels and
     * the userPoint check match the server.
     */
    private void getNewInfo() {
        String urlPath = String.format("http://dataapi.novelserver.example/web/qy_user.php?a=get_one_userinfo&uid=%s&token=%s", user.getUid(), user.getToken());
        HttpUtils xhttp=new HttpUtils();
        // Three-second timeout, and a cache expiry of 0 so a cached reply is never reused for this
        // request.
        xhttp.configTimeout(3000);
        xhttp.configCurrentHttpCacheExpiry(0);
        xhttp.send(HttpRequest.HttpMethod.GET, com.pelvolia.base.util.HttpUtils.encryptUrl(urlPath), new RequestCallBack<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Shown when the request starts; each result path below dismisses it before doing
                // anything else.
                pd = ViewUtils.showProgressBar(UsercenterChange.this, "正在兑换中");
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                pd.dismiss();
                Toast.makeText(UsercenterChange.this,"请检查您的网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getUserNewInfoBean newInfoBean = JsonUtils.fromJson(responseInfo.result,getUserNewInfoBean.class);
                pd.dismiss();
                if (newInfoBean != null && "200".equals(newInfoBean.ret)){
                    userchange_showjf.setText(newInfoBean.body.integral);
                    userchange_showmoney.setText(newInfoBean.body.remain);
                    // Refreshing userPoint here means the next submission is checked against the
                    // new balance rather than the one read at creation.
                    userPoint=Integer.parseInt(newInfoBean.body.integral);
                    userchange_jfcount.setText("");
                    userchange_ybcount.setText("");
                }

            }

        } );

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so each analytics session that is resumed is also paused.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the default back handling, so the exit animation matches the one used by
        // the back icon.
        overridePendingTransition(R.anim.left_enteranim,R.anim.left_outanim);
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
