/*
 * Shows the user's level, experience progress and six task-status icons. The icons come first,
 * from boolean flags stored in the private preferences file "user_everytask" under a per-task
 * prefix joined with the user's uid; an unset flag shows the unfinished drawable. A signed-in user
 * then triggers a fresh user-record request whose success fills the level labels and the
 * experience bar. A failed request, or a reply without ret "200", leaves those views untouched.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mobclick.android.MobclickAgent;
import com.pelvolia.base.util.JsonUtils;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.beans.getUserNewInfoBean;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;

public class UsercenterTask extends Activity implements View.OnClickListener{

    private ImageView usertask_back;
    private TextView usertask_level;
    private TextView usertask_levelnext;
    private TextView usertask_current_exp;
    private TextView usertask_total_exp;
    private ProgressBar usertask_exp_probar;
    private ImageView icon_writereview;
    private ImageView icon_gocity;
    private ImageView icon_addbook;
    private ImageView icon_shared;
    private ImageView icon_prasebook;
    private ImageView icon_collectbook;
    /**
     * Read once in onCreate; null means no user is signed in, which selects the empty-uid flags
     * and skips the network request.
     */
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_task);
        CloseActivity.add(this);
        userBean=BookApp.getUserBean();
        initData();
    }

    private void initData() {
        usertask_back=(ImageView)findViewById(R.id.usertask_back);
        usertask_level=(TextView)findViewById(R.id.usertask_level);
        usertask_current_exp=(TextView)findViewById(R.id.usertask_current_exp);
        usertask_total_exp=(TextView)findViewById(R.id.usertask_total_exp);
        usertask_levelnext=(TextView)findViewById(R.id.usertask_levelnext);
        usertask_exp_probar=(ProgressBar)findViewById(R.id.usertask_exp_progress);
        icon_writereview=(ImageView)findViewById(R.id.write_bookreview);
        icon_gocity=(ImageView)findViewById(R.id.goto_bookcity);
        icon_addbook=(ImageView)findViewById(R.id.addbook_bookshelf);
        icon_shared=(ImageView)findViewById(R.id.shared_book);
        icon_prasebook=(ImageView)findViewById(R.id.prase_bookreview);
        icon_collectbook=(ImageView)findViewById(R.id.collect_book);

        // Icons are set from local flags before any network call, so they appear without waiting
        // for the server.
        if(userBean!=null){
            isShowIcon(userBean.getUid());
        }else {
            isShowIcon("");
        }

        usertask_back.setOnClickListener(this);

        if(userBean!=null){
            getNewUserInfo();
        }

    }

    /**
     * Timeout of 3000 ms with cache expiry 0, the same settings UsercenterChange uses for this
     * request. Failures are ignored.
     */
    private void getNewUserInfo(){
        String newUrl=String.format("http://dataapi.novelserver.example/web/qy_user.php?a=get_one_userinfo&uid=%s&token=%s",userBean.getUid(),userBean.getToken());
         HttpUtils xhttp=new HttpUtils();
        xhttp.configTimeout(3000);
        xhttp.configCurrentHttpCacheExpiry(0);
        xhttp.send(HttpRequest.HttpMethod.GET, com.pelvolia.base.util.HttpUtils.encryptUrl(newUrl), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                getUserNewInfoBean infoBean=JsonUtils.fromJson(responseInfo.result,getUserNewInfoBean.class);
                if(infoBean!=null&&"200".equals(infoBean.ret)){
                    processData(infoBean);
                }
            }
        });
    }

    private void isShowIcon(String uid) {
        // A null uid is treated like the signed-out case, so keys become the bare prefixes such as
        // "user_task_review".
        if(uid==null){
            uid="";
        }
        SharedPreferences sp=getSharedPreferences("user_everytask",Context.MODE_PRIVATE);
        // Keys join prefix and uid, so uid "42" reads "user_task_review42"; flags of one user
        // never affect another's icons.
        boolean isshow_review=sp.getBoolean("user_task_review"+uid,false);
        boolean isshow_gocity=sp.getBoolean("user_task_gocity"+uid,false);
        boolean isshow_addbook=sp.getBoolean("user_task_addbook"+uid,false);
        boolean isshow_sharebook=sp.getBoolean("user_task_sharebook"+uid,false);
        boolean isshow_prase=sp.getBoolean("user_task_prasecomment"+uid,false);
        boolean isshow_collect=sp.getBoolean("user_task_collectbook"+uid,false);

        if(isshow_review){
            icon_writereview.setBackgroundResource(R.drawable.task_finished);
        }else{
            icon_writereview.setBackgroundResource(R.drawable.task_unfinish);
        }

        if(isshow_gocity){
            icon_gocity.setBackgroundResource(R.drawable.task_finished);
        }else{
            icon_gocity.setBackgroundResource(R.drawable.task_unfinish);
        }

        if(isshow_addbook){
            icon_addbook.setBackgroundResource(R.drawable.task_finished);
        }else{
            icon_addbook.setBackgroundResource(R.drawable.task_unfinish);
        }

        if(isshow_sharebook){
            icon_shared.setBackgroundResource(R.drawable.task_finished);
        }else{
            icon_shared.setBackgroundResource(R.drawable.task_unfinish);
        }

        if(isshow_prase){
            icon_prasebook.setBackgroundResource(R.drawable.task_finished);
        }else{
            icon_prasebook.setBackgroundResource(R.drawable.task_unfinish);
        }

        if(isshow_collect){
            icon_collectbook.setBackgroundResource(R.drawable.task_finished);
        }else{
            icon_collectbook.setBackgroundResource(R.drawable.task_unfinish);
        }
    }

    private void processData(getUserNewInfoBean infoBean) {
        // The next level is always the current rank plus one, so rank 3 shows "LV3" and "LV4".
        int intuserLevel=Integer.parseInt(infoBean.body.rank);
        int intnextLevel=intuserLevel+1;
        String userLevel=String.valueOf(intuserLevel);
        String nextLevel=String.valueOf(intnextLevel);
        usertask_level.setText("LV"+userLevel);
        usertask_levelnext.setText("LV"+nextLevel);
        int currExp=Integer.parseInt(infoBean.body.experience);
        int totalExp=Integer.parseInt(infoBean.body.total_needs_experience);
        // The maximum is set before the progress because ProgressBar clamps progress to its
        // current maximum. Experience 120 of 300 fills 40% of the bar.
        usertask_exp_probar.setMax(totalExp);
        usertask_exp_probar.setProgress(currExp);
        // The slash is appended to the current value, so the two labels together read "120/" and
        // "300".
        usertask_current_exp.setText(infoBean.body.experience+"/");
        usertask_total_exp.setText(infoBean.body.total_needs_experience);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the back icon has this listener; the task icons show status and do not respond
            // to clicks here.
            case R.id.usertask_back:
                finish();
                overridePendingTransition(R.anim.left_enteranim,R.anim.left_outanim);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
        // Undoes the registration done in onCreate.
        CloseActivity.remove(this);

    }
}
