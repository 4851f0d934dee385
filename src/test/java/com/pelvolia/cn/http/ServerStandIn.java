package com.pelvolia.cn.http;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.NetworkDispatcher;
import com.pelvolia.book.beans.RegisterResult;
import com.pelvolia.book.beans.UserBean;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.Callable;

/** Test helper: waits for the server stand-in (Maven starts it), makes users, and runs the main looper until a job is done. */
public final class ServerStandIn {

	public static final String WEB = "http://dataapi.bookserver.example/web/";
	/**
	 * Seeded from the clock so repeated runs against one server get new numbers: 13000000000 plus
	 * less than 900000000, e.g. 13000000000 + 123456789 = 13123456789, always 11 digits.
	 */
	private static long phone = 13000000000L + System.nanoTime() % 900000000L;

	public static void await() throws Exception {
		// Waits up to 120 s, polling every 500 ms; only NoNetException is retried, any other error
		// ends the wait at once.
		long end = System.currentTimeMillis() + 120000;
		while (true) {
			try {
				// Any answer ends the wait; its body is not read.
				HttpComm.get("http://127.0.0.1/ping");
				return;
			} catch (HttpComm.NoNetException e) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("the server stand-in does not answer", e);
				}
				Thread.sleep(500);
			}
		}
	}

	/** A request to the server stand-in, e.g. "test.php?a=credit&uid=1&money=5". */
	public static JSONObject call(String scriptAndQuery) throws Exception {
		return HttpComm.sendJSONToServer(WEB + scriptAndQuery);
	}

	/** A phone number that no user has yet. */
	public static String newPhone() {
		// Pre-increments, so the seed itself is never handed out.
		return String.valueOf(++phone);
	}

	/** The SMS code the server stand-in last sent to phone (the SMS itself is a device). */
	public static String lastCode(String phone) throws Exception {
		return call("test.php?a=last_code&mobile=" + phone).getJSONObject("body").getString("code");
	}

	/** Runs the main looper until from starts an activity, and returns the intent it started. */
	public static Intent started(final Activity from) throws Exception {
		until("an activity started by " + from.getClass().getSimpleName(), new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		return shadowOf(from).getNextStartedActivity();
	}

	/** A new user, registered through the app's own code request. */
	public static UserBean register() throws Exception {
		RegisterResult r = HttpImpl.requestVerificationCode(newPhone());
		// Only uid and token are set; the other fields of the bean keep their defaults.
		UserBean u = new UserBean();
		u.setUid(r.getUid());
		u.setToken(r.getToken());
		return u;
	}

	/** Runs the main looper until cond holds (the jobs call back there), at most 20 s. */
	public static void until(String what, Callable<Boolean> cond) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Idles the main looper before every check so callbacks posted by background jobs run.
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.call()) {
				return;
			}
			// Checked after the condition, so a job that ends just before the deadline still
			// passes.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(20);
		}
	}

	/** A handler on the main looper that keeps every message's what and obj. */
	public static Handler recorder(final List<Message> got) {
		return new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Copied because the looper recycles msg once handleMessage returns, which would
				// lose its what and obj.
				got.add(Message.obtain(msg));
			}
		};
	}

	/** The live Volley network threads (a request queue that is never stopped keeps four; a stopped one may still be ending its). */
	public static long requestThreads() {
		// Counts by type across the whole JVM, so threads of queues from earlier tests count too.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
	}

	public static Callable<Boolean> received(final List<Message> got) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return !got.isEmpty();
			}
		};
	}
}
