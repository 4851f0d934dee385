package com.pelvolia.cn.activitys.useractivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.pelvolia.book.beans.UserBean;
import com.pelvolia.cn.R;
import com.pelvolia.cn.activitys.BookApp;
import com.pelvolia.cn.http.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** The avatar dialog: "从相册选择" picks from the gallery, "拍照" takes a photo, a cropped picture is uploaded; the nickname screen saves a name as typed. */
@RunWith(RobolectricTestRunner.class)
public class UserEditInfoActivityTest {

	/**
	 * The dialog's items are looked up in its window, so this needs the alert dialog the click
	 * just opened.
	 */
	private static String picked(UserEditInfoActivity info, int item) {
		info.findViewById(R.id.userinfo_editimg).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(item).performClick();
		return shadowOf(info).getNextStartedActivityForResult().intent.getAction();
	}

	@Test
	public void eachAvatarSourceOpensItsOwnScreen() {
		// A local user with made-up uid and token is enough, since the test only checks the
		// intents started.
		UserBean user = new UserBean();
		user.setUid("7");
		user.setToken("t7");
		BookApp.setUserBean(user);
		// Marks external storage as mounted before the screen opens; both avatar tests do this
		// first.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		try {
			UserEditInfoActivity info = Robolectric.buildActivity(UserEditInfoActivity.class).setup().get();
			assertEquals(Intent.ACTION_GET_CONTENT, picked(info, R.id.checkimg_gallery));
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, picked(info, R.id.checkimg_camara));
		} finally {
			BookApp.cleanUserBean();
		}
	}

	@Test
	public void aCroppedPictureIsUploadedAsTheAvatar() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		BookApp.setUserBean(user);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		try {
			UserEditInfoActivity info = Robolectric.buildActivity(UserEditInfoActivity.class).setup().get();
			info.findViewById(R.id.userinfo_editimg).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.checkimg_gallery).performClick();
			IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
			// Writes three bytes to upload/userimg under external storage, the file the screen
			// uploads once the crop returns.
			Files.write(new File(Environment.getExternalStorageDirectory(), "upload/userimg").toPath(), new byte[] { 1, 2, 3 });
			// Answers the request with RESULT_OK and no data, as if the crop had finished.
			shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);
			ServerStandIn.until("the upload's answer", new Callable<Boolean>() {
				public Boolean call() {
					// Waits for any toast, then requires the success text, so a failure message
					// fails the assert instead of timing out.
					return ShadowToast.getTextOfLatestToast() != null;
				}
			});
			assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		} finally {
			BookApp.cleanUserBean();
		}
	}

	@Test
	public void aRefusedNicknameClosesTheDialogAndAnotherIsSavedWhole() throws Exception {
		ServerStandIn.await();
		UserBean user = ServerStandIn.register();
		BookApp.setUserBean(user);
		try {
			final EditNicNameActivity edit = Robolectric.buildActivity(EditNicNameActivity.class).setup().get();
			// Committing with no name typed is refused; the test only needs the progress dialog to
			// close.
			edit.findViewById(R.id.editname_commit).performClick();
			ServerStandIn.until("the dialog to close", new Callable<Boolean>() {
				public Boolean call() {
					return !ShadowDialog.getLatestDialog().isShowing();
				}
			});
			((EditText) edit.findViewById(R.id.editname_newname)).setText("书虫 & #1");
			edit.findViewById(R.id.editname_commit).performClick();
			ServerStandIn.until("the name to be saved", new Callable<Boolean>() {
				public Boolean call() {
					return edit.isFinishing();
				}
			});
			assertEquals("书虫 & #1", ServerStandIn.call("qy_user.php?a=get_one_userinfo&uid=" + user.getUid() + "&token=" + user.getToken())
					.getJSONObject("body").getString("nickname"));
		} finally {
			BookApp.cleanUserBean();
		}
	}
}
