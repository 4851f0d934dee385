package com.pelvolia.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelvolia.book.fragment.BookShelfFragment;
import com.pelvolia.cn.activitys.LoadingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: Robolectric is the app's host here. `mvn -B verify -Pstart` runs only this class. It
 * launches LoadingActivity as a launcher would, starts each screen the app asks for, pages through the what's-new
 * pages when they show, stops at the shelf, and saves a PNG of every screen under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartHost {

	private final Application app = RuntimeEnvironment.getApplication();
	private final File out = new File("target/start");
	private int shots;

	@Test
	public void start() throws Exception {
		waitForServer();
		out.mkdirs();
		Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(app, LoadingActivity.class);
		// At most 10 screens, so screens that keep starting one another cannot make the run
		// endless.
		for (int screens = 0; next != null && screens < 10; screens++) {
			// Each screen is built from the very intent the one before started, so its extras
			// reach it.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, next).setup().get();
			next = settle(activity);
			// While LoadingActivity's what's-new pages wait for a tap, it starts nothing. The
			// pages are then turned, and the go-home button is clicked as a user would.
			if (next == null && activity instanceof LoadingActivity) {
				next = pageThroughWhatsNew(activity);
			}
			if (activity instanceof BookShelfFragment) {
				break;
			}
		}
	}

	/** Runs the main looper and the app's own threads until the screen starts another one or waits for the user. */
	private Intent settle(Activity activity) throws Exception {
		Intent started = null;
		// Up to 60 rounds of 100 ms looper time and 50 ms real sleep, i.e. 6 s of looper time and
		// about 3 s of real time. The sleep lets the app's own threads post back.
		for (int i = 0; i < 60 && started == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
			started = shadowOf(app).getNextStartedActivity();
		}
		// A last idle so the shot shows the screen settled, even when nothing was started.
		shadowOf(Looper.getMainLooper()).idle();
		save(activity);
		return started;
	}

	private Intent pageThroughWhatsNew(Activity activity) throws Exception {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		// No pager, a hidden one, or one without an adapter means no what's-new is shown, and
		// nothing follows.
		if (pager == null || pager.getVisibility() != View.VISIBLE || pager.getAdapter() == null) {
			return null;
		}
		// Page 0 was already saved by settle, so paging starts at 1.
		for (int page = 1; page < pager.getAdapter().getCount(); page++) {
			pager.setCurrentItem(page, false);
			shadowOf(Looper.getMainLooper()).idle();
			save(activity);
		}
		activity.findViewById(R.id.iv_gohome).performClick();
		return settle(activity);
	}

	private void save(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		int w = app.getResources().getDisplayMetrics().widthPixels;
		int h = app.getResources().getDisplayMetrics().heightPixels;
		// Measured and laid out to exactly the display size before drawing; with w360dp-h640dp at
		// mdpi every shot is 360x640.
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Numbered in the order shown, e.g. 01-LoadingActivity.png, so the files sort as the run
		// went.
		File file = new File(out, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
		try (FileOutputStream fos = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		System.out.println("screen: " + file);
	}

	private static void waitForServer() throws InterruptedException {
		// Up to 100 tries, 200 ms apart, for at least 20 s in all. A server still down after that
		// is not an error here, and the run goes on.
		for (int i = 0; i < 100; i++) {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL("http://dataapi.example/ping").openConnection();
				if (c.getResponseCode() == 200) {
					return;
				}
			} catch (Exception e) {
				// not up yet
			}
			Thread.sleep(200);
		}
	}
}
