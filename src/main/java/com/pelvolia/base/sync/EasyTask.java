package com.pelvolia.base.sync;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small AsyncTask: onPreExecute and onPostExecute run on the main thread, doInBackground on a
 * worker thread. The caller (an Activity, usually) is kept in {@link #caller}.
 */
public abstract class EasyTask<Caller, Params, Progress, Result> {

	/**
	 * Posts to the main thread, which onPreExecute and onPostExecute rely on.
	 */
	protected static final Handler HANDLER = new Handler(Looper.getMainLooper());

	/**
	 * A cached pool starts a new thread when none is idle, so tasks run side by side without a
	 * limit.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	protected Caller caller;

	public EasyTask(Caller caller) {
		this.caller = caller;
	}

	public void onPreExecute() {
	}

	public abstract Result doInBackground(Params... params);

	public void onPostExecute(Result result) {
	}

	/**
	 * Called off the main thread, start is posted, so onPreExecute runs after execute returns.
	 */
	public void execute(final Params... params) {
		Runnable start = new Runnable() {
			@Override
			public void run() {
				onPreExecute();
				EXECUTOR.execute(new Runnable() {
					@Override
					public void run() {
						// If this throws, nothing is posted and onPostExecute never runs.
						final Result result = doInBackground(params);
						HANDLER.post(new Runnable() {
							@Override
							public void run() {
								onPostExecute(result);
							}
						});
					}
				});
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			start.run();
		} else {
			HANDLER.post(start);
		}
	}
}
