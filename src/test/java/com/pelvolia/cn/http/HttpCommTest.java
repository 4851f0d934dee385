/*
 * Each test waits for the server, builds a plain Activity, passes a HttpComm.Task and the shared
 * callBack to HttpComm.asyncRequest, and drives the main looper with ServerStandIn.until or idle.
 * callBack records each result and asserts that it runs on the main looper, so a result delivered
 * on a worker thread fails the test. Wherever no callback is expected, results must stay empty.
 * The last test calls HttpImpl directly, without a callback.
 */
package com.pelvolia.cn.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pelvolia.book.common.Constants1;
import com.pelvolia.book.beans.UserBean;
import com.pelvolia.book.common.LocalStore;
import com.pelvolia.cn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/** HttpComm's paths (result on the main thread, no network, a failing task) and HttpImpl's chapter download. */
@RunWith(RobolectricTestRunner.class)
public class HttpCommTest {

	private Activity act;
	private final List<Object> results = new ArrayList<Object>();
	private final HttpComm.CallBack callBack = new HttpComm.CallBack() {
		public void onCall(Object result) {
			assertSame(Looper.getMainLooper(), Looper.myLooper());
			results.add(result);
		}
	};

	@Before
	public void setUp() throws Exception {
		ServerStandIn.await();
		act = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void taskResultReachesTheCallBackOnTheMainThread() throws Exception {
		HttpComm.asyncRequest(act, new HttpComm.Task() {
			public Object run() throws HttpComm.NoNetException {
				// The server's menu for book 102 has 4 entries, the value checked below.
				return HttpImpl.loadBookMenuFromServer("102").getMenuList().size();
			}
		}, callBack);
		ServerStandIn.until("the result", new Callable<Boolean>() {
			public Boolean call() {
				return !results.isEmpty();
			}
		});
		assertEquals(4, results.get(0));
		// The latest dialog is the progress dialog of this request, and it must be closed once the
		// result is delivered.
		assertFalse("the progress dialog is gone", ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void withoutNetworkTheTaskDoesNotRun() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the task must never start; only the network_err toast appears.
		shadowOf(cm).setActiveNetworkInfo(null);
		final AtomicBoolean ran = new AtomicBoolean();
		HttpComm.asyncRequest(act, new HttpComm.Task() {
			public Object run() {
				ran.set(true);
				return null;
			}
		}, callBack);
		// A single idle pass is enough because nothing is sent to another thread here.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ran.get());
		assertTrue(results.isEmpty());
		assertEquals(act.getString(R.string.network_err), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailingTaskGivesNoCallBack() throws Exception {
		final AtomicBoolean done = new AtomicBoolean();
		HttpComm.asyncRequest(act, new HttpComm.Task() {
			public Object run() throws HttpComm.NoNetException {
				done.set(true);
				// A NoNetException thrown inside the task ends in the same network_err toast as
				// having no network, and no callback.
				throw new HttpComm.NoNetException("unreachable");
			}
		}, callBack);
		ServerStandIn.until("the no-network toast", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals(act.getString(R.string.network_err), ShadowToast.getTextOfLatestToast());

		// One-element array that holds the second request's dialog for the anonymous condition
		// below.
		final Dialog[] dialog = new Dialog[1];
		HttpComm.asyncRequest(act, new HttpComm.Task() {
			public Object run() {
				throw new IllegalStateException("broken task");
			}
		}, callBack);
		// Read right after asyncRequest returns, so it is the dialog shown for this second
		// request.
		dialog[0] = ShadowDialog.getLatestDialog();
		// Any other exception from the task must still close the dialog and must not reach
		// callBack.
		ServerStandIn.until("the dialog to close", new Callable<Boolean>() {
			public Boolean call() {
				return !dialog[0].isShowing();
			}
		});
		assertTrue(results.isEmpty());
	}

	@Test
	public void vipChapterDownloadsOnlyOnceBought() throws Exception {
		// A null chapter id gives false.
		assertFalse("no id", HttpImpl.downloadChapter(act, null));
		// Chapter 10201 is free and downloads with no user logged in; the file goes where
		// Constants1.File maps the tid.
		assertTrue("a free chapter", HttpImpl.downloadChapter(act, "10201"));
		assertTrue(Constants1.File.getFileFromTid("10201").exists());

		UserBean user = ServerStandIn.register();
		LocalStore.setCurLoginUserBean(act, user);
		// Chapter 10203 needs buying, so a new user with no purchase gets false and no file.
		assertFalse(HttpImpl.downloadChapter(act, "10203"));
		assertFalse(Constants1.File.getFileFromTid("10203").exists());
		// Credits the user through the server's test script so that subChapters can buy 10203 and
		// answer ret "200".
		ServerStandIn.call("test.php?a=credit&uid=" + user.getUid() + "&money=20");
		assertEquals("200", HttpImpl.subChapters(act, user.getUid(), user.getToken(), "10203").get("ret"));
		assertTrue(HttpImpl.downloadChapter(act, "10203"));
		// After the purchase, requestIsSubChapters returns null for chapters 10202 to 10203 of
		// book 102.
		assertNull(HttpImpl.requestIsSubChapters(user.getUid(), user.getToken(), "102", true, "10202", "10203"));
	}
}
