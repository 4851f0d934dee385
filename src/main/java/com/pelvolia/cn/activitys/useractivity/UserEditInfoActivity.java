/*
 * Shows the user's profile and lets them change the avatar, open the nickname and password
 * editors, or switch account. An avatar change starts from a dialog and goes either to a gallery
 * picker that crops, or to a camera capture followed by a separate crop. Both paths write to
 * upload/userimg on external storage and keep its File and Uri in imgFile and imgUri, which
 * onActivityResult and UpLoadImg then read. The upload posts uid, token and the file. On ret "200"
 * it shows the local image and stores the returned head-image URL on the BookApp user. Profile
 * fields are filled again in onResume, so edits made on other screens show on return.
 */
package com.pelvolia.cn.activitys.useractivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelvolia.base.util.ViewUtils;
import com.pelvolia.book.beans.UpLoadImgBean;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.CloseActivity;
import com.pelvolia.book.common.Constants;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.book.common.Util;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.activitys.login.LoginActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.OauthHelper;

import java.io.File;
import java.io.InputStream;

/**
 * <p>
 * <br>功能描述: 用户详细信息界面，修改,更改用户状态，退出登录等功能
 * <br>使用说明: 点击切换账号，退出登录并打开登录界面
 */
public class UserEditInfoActivity extends Activity implements View.OnClickListener {
	private ImageView userinfo_back;
	private ImageView userinfo_userimg;
	private RelativeLayout userinfo_editimg;
	private RelativeLayout userinfo_editname;
	private RelativeLayout userinfo_eidtpassword;
	private RelativeLayout userinfo_changgeaccount;
	private TextView userinfo_qiyId;
	private TextView userinfo_userphone;
	private TextView userinfo_userNic;

	/**
	 * Request codes for onActivityResult: a camera result leads to a crop, and a crop result leads
	 * to an upload.
	 */
	private final int result_for_camara=1006;
	private final int result_for_cropimg =1007;
 	/**
 	 * Taken once when the activity object is created and not reread afterwards; onResume and the
 	 * upload both use this instance.
 	 */
 	private UserBean user=BookApp.getUserBean();
 	/**
 	 * Shared by the pick, crop and upload steps; each new pick or capture resets both fields to
 	 * the same upload/userimg path.
 	 */
 	private File imgFile;
 	private Uri imgUri;
 	private Dialog pb;
 	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usereditinfo_activity);
		CloseActivity.add(this);
		initDate();
	}
	
	private void initDate() {
		userinfo_back = (ImageView) findViewById(R.id.userinfo_back);
		userinfo_editimg = (RelativeLayout) findViewById(R.id.userinfo_editimg);
		userinfo_userimg= (ImageView) findViewById(R.id.userinfo_userimg);
		userinfo_editname = (RelativeLayout) findViewById(R.id.userinfo_editusername);
		userinfo_changgeaccount = (RelativeLayout) findViewById(R.id.userinfo_changeaccount);
		userinfo_eidtpassword = (RelativeLayout) findViewById(R.id.userinfo_editpassword);
		userinfo_qiyId = (TextView) findViewById(R.id.userinfo_qiyid);
		userinfo_userphone = (TextView) findViewById(R.id.userinfo_userphone);
		userinfo_userNic = (TextView) findViewById(R.id.userinfo_usernic);
        // The image row and the avatar itself both open the same avatar dialog.
        userinfo_back.setOnClickListener(this);
        userinfo_editimg.setOnClickListener(this);
        userinfo_userimg.setOnClickListener(this);
        userinfo_editname.setOnClickListener(this);
        userinfo_changgeaccount.setOnClickListener(this);
        userinfo_eidtpassword.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		int clickId = v.getId();
		switch (clickId) {
		case R.id.userinfo_back:
		    finish();	
		    overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
			break;
		case R.id.userinfo_editimg:
			if (user!=null) {
				checkUserImg();
			}else{
				Toast.makeText(this, "需要登录才能修改头像哦", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.userinfo_editusername:
			if (user!=null) {
			Intent editname = new Intent(this,EditNicNameActivity.class);
			startActivity(editname);
		    overridePendingTransition(R.anim.right_enteranim, R.anim.overrid_outanim);
			}else{
				Toast.makeText(this, "您还没有登录哦！", Toast.LENGTH_SHORT).show();
			}
			break;
		// Runs whether or not a user exists: clears any third-party authorization, then opens
		// LoginActivity without finishing this screen.
		case R.id.userinfo_changeaccount:
			logout();
			Intent changecount = new Intent(this,LoginActivity.class);
			startActivity(changecount);
			break;
		case R.id.userinfo_editpassword:
			if (user!=null) {
				Intent eidtpassword = new Intent(this,editPassWordActivity.class);
				startActivity(eidtpassword);
			    overridePendingTransition(R.anim.right_enteranim, R.anim.overrid_outanim);
			}else{
				Toast.makeText(this, "您还没有登录，无法修改密码！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.userinfo_userimg:
			if (user!=null) {
				checkUserImg();
			}else{
				Toast.makeText(this, "需要登录才能修改头像哦", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	/**
	 * Maps the last login type to QQ or Sina; any other type leaves mediaType null. Both listener
	 * callbacks are empty, so the result of deleteOauth is not acted on.
	 */
	private void logout() {
		final UMSocialService mController = UMServiceFactory
				.getUMSocialService("com.umeng.login");
		Constants.LoginType type = LocalStore.getLastLoginType(this);
		SHARE_MEDIA mediaType=null;
		if (type==Constants.LoginType.qq) {
			mediaType = SHARE_MEDIA.QQ;
		}else if (type==Constants.LoginType.sina) {
			mediaType = SHARE_MEDIA.SINA;
		}
		if (OauthHelper.isAuthenticated(this, mediaType)) {
			mController.deleteOauth(this, mediaType,
					new SocializeListeners.SocializeClientListener() {

						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(int status, SocializeEntity entity) {
						}
					});
		}
		
	}
	
	private void checkUserImg() {
		// The dialog is shown before its window content is set, so the custom layout set below
		// replaces the default AlertDialog content.
		final AlertDialog checkDialog = new AlertDialog.Builder(this).create();
		checkDialog.show();
		Window dlogWindow = checkDialog.getWindow();
		dlogWindow.setContentView(R.layout.userimgdialog);
	   View checkImgGallery = dlogWindow.findViewById(R.id.checkimg_gallery);
	   View checkImgCamara = dlogWindow.findViewById(R.id.checkimg_camara);
	   View checkImgCancel = dlogWindow.findViewById(R.id.checkimg_cancel);
	   View dialog_cancel = dlogWindow.findViewById(R.id.useredit_dialogcancel);
	     //相册选项，从相册选取并裁剪
	checkImgGallery.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			checkDialog.dismiss();
			checkFromGallery();
		}
	});
	 //拍照选项，调用拍照
	checkImgCamara.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					checkDialog.dismiss();
					// The camera opens only when external storage is mounted; otherwise the dialog
					// just closes.
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						checkFromCamara();
					}
				}
			});
	//关闭
	checkImgCancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					checkDialog.dismiss();
				}
			});
	    //关闭
	dialog_cancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					checkDialog.dismiss();
				}
				});
	}
	
	protected void checkFromCamara() {
try {
	// Uses the same directory and file name as the gallery path, so each capture overwrites the
	// previous image.
	File uploadFileDir = new File(Environment.getExternalStorageDirectory(), "/upload");
	Intent camaraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	if (!uploadFileDir.exists()) {
		uploadFileDir.mkdirs();
		}
	imgFile = new File(uploadFileDir,"userimg");
	if (!imgFile.exists()) {
		imgFile.createNewFile();
		}
	imgUri = Uri.fromFile(imgFile);
	// EXTRA_OUTPUT makes the camera write the full image to imgFile instead of only returning a
	// thumbnail in the result intent.
	camaraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
	startActivityForResult(camaraIntent, result_for_camara);
} catch (Exception e) {
	e.printStackTrace();
	}
}
	
	protected void checkFromGallery() {
		try {
			File imgFileDir = new File(Environment.getExternalStorageDirectory(), "/upload");
			if (!imgFileDir.exists()) {
				imgFileDir.mkdirs();
			}
			imgFile = new File(imgFileDir,"userimg");
			if (!imgFile.exists()) {
				imgFile.createNewFile();
			}
			imgUri = Uri.fromFile(imgFile);
			Intent intent = getCropImgIntent();
			startActivityForResult(intent, result_for_cropimg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//从相册选取图片并裁剪的intent
	private Intent getCropImgIntent() {
	// Picker intent with crop extras: a 1:1 ratio, 360x360 output and JPEG format, written to
	// imgUri so the upload can read it from imgFile.
	Intent intent = new Intent(Intent.ACTION_GET_CONTENT,null);
    intent.setType("image/*");
	intent.putExtra("crop", "true");
	intent.putExtra("aspectX", 1); // 宽高比
	intent.putExtra("aspectY", 1);
	intent.putExtra("outputX", 360); // 输出分辨率大小
	intent.putExtra("outputY", 360);
	intent.putExtra("noFaceDetection", true); // no face detection
	intent.putExtra("scale", true);
	intent.putExtra("return-data", true);
	intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
	intent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());
	return intent;
	}
	
	private void cropCamaraUriImg() {
		// Crops the captured photo in place, because input and output are both imgUri. It uses
		// result_for_cropimg so it joins the gallery path at the upload step.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(imgUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1); // 宽高比
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 360); // 输出分辨率大小
		intent.putExtra("outputY", 360);
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri); // 根据URI作为输出
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, result_for_cropimg);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Any code other than RESULT_CANCELED continues; data is never read, because the image is
         // taken from imgFile and imgUri.
         if (resultCode!=RESULT_CANCELED) {
        	 
             switch (requestCode) {
        	 case result_for_camara:
        		 try {
 					cropCamaraUriImg();
				} catch (Exception e) {
					e.printStackTrace();
				}
        		 break;
        	 case result_for_cropimg:
        		 try {
					// The upload sends imgFile, the file the crop wrote through imgUri.
					if (imgUri!=null) {
						UpLoadImg();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
        		 break;
				}
		}
	}

	//以RequsetParams的方式上传图片
	private void UpLoadImg() {
		HttpUtils httputils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", user.getUid());
		params.addBodyParameter("token", user.getToken());
		params.addBodyParameter("image", imgFile,"jpg");
		httputils.send(HttpRequest.HttpMethod.POST,"https://api.novel.example/web/qy_user.php?a=post_user_headimg", params, new RequestCallBack<String>() {
			
			@Override
			public void onStart() {
				super.onStart();
			  // A new progress dialog with a message is created for each upload.
			  pb=ViewUtils.showProgressBar(UserEditInfoActivity.this,"头像修改中...");
			}
			@Override
			public void onFailure(HttpException error, String message) {
				if (pb!=null) {
					pb.dismiss();
				}
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Gson gson = new Gson();
				UpLoadImgBean upLoadImgBean = gson.fromJson(responseInfo.result, UpLoadImgBean.class);
				if (upLoadImgBean.ret.equals("200")) {
					pb.dismiss();
					Toast.makeText(UserEditInfoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                 // Shows the local cropped file at once, and stores the server's head-image URL on
                 // the shared user so other screens can load it.
                 userinfo_userimg.setImageBitmap(decodeUriBitmap(imgUri));
                 user.setHeadImage(upLoadImgBean.body.headimg);
                 BookApp.setUserBean(user);
				}else{
					if (pb!=null) {
						pb.dismiss();
					}
					Toast.makeText(UserEditInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
/**
 * Returns null when the stream cannot be opened or decoded; exceptions are printed, not thrown.
 */
private Bitmap decodeUriBitmap(Uri uri) {
	Bitmap bitmap=null;
	try {
	InputStream in = getContentResolver().openInputStream(uri);
	bitmap = BitmapFactory.decodeStream(in);
	in.close();
} catch (Exception e) {
	e.printStackTrace();
}
	return bitmap;	
}
	
	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Kept in a try block: with no logged-in user these calls throw, the exception is
			// printed, and the views keep their layout defaults.
			String imgUrl = user.getHeadImage();
			Drawable userImg = Util.getDrawableFromCache(this,imgUrl);
			userinfo_userimg.setImageDrawable(userImg);
			// The displayed ID is the uid with a "qy" prefix.
			userinfo_qiyId.setText("qy"+user.getUid());
	
			String phoneNum = user.getPhoneNum();
			userinfo_userNic.setText(user.getNickName());
			// Only a null phone number shows the binding prompt; an empty string is shown as it
			// is.
			if (phoneNum!=null) {
				userinfo_userphone.setText(phoneNum);
			}else {
				userinfo_userphone.setText("您还没有绑定手机哦！");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_enteranim, R.anim.left_outanim);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with CloseActivity.add in onCreate.
		CloseActivity.remove(this);
	}

}
