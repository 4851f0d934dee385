/*
 * check() resets the shadowed alert dialogs, runs MyAutoUpdate.check with a server version, a
 * force flag and a list of wrong versions, and returns the dialog shown, or null. current is the
 * app's own version code, and each case is built relative to it. The last test clicks the update
 * button and waits, with the server, for an install intent.
 */
package com.pelvolia.cn.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.pelvolia.book.common.PhoneInfo;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyAutoUpdateTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final int current = new PhoneInfo(activity).getCurrentVersion();

	/**
	 * wrongVersions lists installed versions that must be offered the update even when the server
	 * version is not newer.
	 */
	private AlertDialog check(int serverVersion, boolean force, int... wrongVersions) {
		ShadowAlertDialog.reset();
		new MyAutoUpdate(activity, serverVersion, "http://dataapi.example/apk/reader.apk", false, "1、修复翻页", force,
				wrongVersions).check();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void offersTheUpdateOnlyForANewerOrAWrongVersion() {
		assertNull(check(current, false));
		// For example, with current 5, server version 4 is older and the wrong list holds only 6,
		// so no dialog appears.
		assertNull(check(current - 1, false, current + 1));
		assertNotNull(check(current + 1, false));
		// The server version is not newer, but current is in the wrong list, so the dialog appears
		// and, not being forced, can be cancelled.
		AlertDialog wrong = check(current, false, current - 1, current);
		assertNotNull(wrong);
		assertTrue(shadowOf(wrong).isCancelable());
	}

	@Test
	public void aForcedUpdateCannotBeDismissed() {
		AlertDialog dialog = check(current + 1, true);
		assertFalse(shadowOf(dialog).isCancelable());
		// A forced update also hides the negative button, so updating is the only way out.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void theUpdateDownloadsThePackageAndStartsItsInstall() throws Exception {
		ServerStandIn.await();
		// The positive button fetches the package through the server and then starts the install
		// intent, which until waits for.
		check(current + 1, false).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ServerStandIn.until("the install", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(activity).peekNextStartedActivity() != null;
			}
		});
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The intent must point at a non-empty file, so the package was written before the install
		// started.
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}
}
