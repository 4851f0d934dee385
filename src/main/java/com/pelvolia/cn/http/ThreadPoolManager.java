/*
 * Process-wide holder of one fixed pool of four threads. addTask runs at most four tasks at once;
 * further tasks wait in the executor's queue.
 */
package com.pelvolia.cn.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池：网络请求和章节下载都在这里执行
 */
public class ThreadPoolManager {

	private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

	private final ExecutorService pool = Executors.newFixedThreadPool(4);

	public static ThreadPoolManager getInstance() {
		return INSTANCE;
	}

	public void addTask(Runnable task) {
		pool.execute(task);
	}
}
