package com.pelvolia.book.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The activities that are open, so that the app can close them together. */
public class CloseActivity {

	/**
	 * Guarded by the class lock, as every method that touches it is synchronized.
	 */
	private static final List<Activity> activities = new ArrayList<Activity>();

	/** The activity last resumed. */
	public static Activity curActivity;

	public static synchronized void add(Activity act) {
		activities.add(act);
	}

	public static synchronized void remove(Activity act) {
		activities.remove(act);
	}

	/** Finishes every open activity. */
	public static synchronized void close() {
		// Loops over a copy, so removals made during the loop cannot break the iteration.
		for (Activity act : new ArrayList<Activity>(activities)) {
			act.finish();
		}
		activities.clear();
	}

	/** Finishes the open reading screens (the classes of the reading package). */
	public static synchronized void closeRd() {
		for (Activity act : new ArrayList<Activity>(activities)) {
			// Matched by class-name prefix, so a reading screen outside that package is not
			// closed.
			if (act.getClass().getName().startsWith("com.pelvolia.cn.activitys.reading.")) {
				act.finish();
				activities.remove(act);
			}
		}
	}
}
