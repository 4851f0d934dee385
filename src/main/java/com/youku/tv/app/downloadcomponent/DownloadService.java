/*
 * Singleton download manager that keeps a database of download records, runs one
 * DownloadAsyncWorker per request on a fixed thread pool, and routes each worker's updates to
 * observers registered per download id. init must run first: it creates the maps, the database
 * helper and the pool, and turns records left DOWNLOADING or PENDING into FINISHED or ERROR.
 * Workers are tracked by id so pauseTask and cancelTask can cancel them, and each worker is
 * dropped from the map once it reports a state other than DOWNLOADING or PENDING. install hands a
 * finished APK to the system installer or a root install.
 */
package com.youku.tv.app.downloadcomponent;

import static com.youku.tv.app.downloadcomponent.data.DownloadResult.DOWNLOAD_STATE.STATE_DOWNLOADING;
import static com.youku.tv.app.downloadcomponent.data.DownloadResult.DOWNLOAD_STATE.STATE_ERROR;
import static com.youku.tv.app.downloadcomponent.data.DownloadResult.DOWNLOAD_STATE.STATE_FINISHED;
import static com.youku.tv.app.downloadcomponent.data.DownloadResult.DOWNLOAD_STATE.STATE_PENDING;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.Toast;

import com.youku.tv.app.downloadcomponent.data.DownloadRequest;
import com.youku.tv.app.downloadcomponent.data.DownloadResult;
import com.youku.tv.app.downloadcomponent.data.DownloadResult.DOWNLOAD_STATE;
import com.youku.tv.app.downloadcomponent.db.AppsDatabaseHelper;
import com.youku.tv.app.downloadcomponent.utils.AndroidUtils;
import com.youku.tv.app.downloadcomponent.utils.CollectionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadService implements IDownloadUtils{

	/**
	 * Return codes of install: started, APK file missing, or result absent or not finished.
	 */
	public static final int INSTALL_START_SUCC = 0;
	
	public static final int INSTALL_ERROR_APK_FILE = 1;
	
	public static final int INSTALL_ERROR_DOWNLOAD_RESULT = 2;
	
	/**
	 * Created eagerly, but every field stays null until init is called.
	 */
	private static DownloadService _instance = new DownloadService();
	private DownloadService(){};
	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
		}
	};
	/**
	 * Observers per download id, in registration order, without duplicates.
	 */
	private Map<String, List<IDownloadObserver>> mObservers;
	private AppsDatabaseHelper mDbHelper;
	private Context mAppContext;
	/**
	 * Workers still running, keyed by the id returned from the database insert.
	 */
	private Map<String, DownloadAsyncWorker> mWorkers;
	private ExecutorService executorService;
	public Context getAppContext() {
		return mAppContext;
	}
	public static DownloadService getInstance(){
		return _instance;
	}
	
	/**
	 * Order matters: the database helper must exist before the stale-state check, and the pool
	 * must exist before any request.
	 */
	public void init(Context context){
		mObservers = 
				new HashMap<String, List<IDownloadObserver>>();
		mAppContext = context.getApplicationContext();
		mDbHelper = new AppsDatabaseHelper(context);
		mWorkers = new HashMap<String, DownloadAsyncWorker>();
		checkAllDownloadResultStatus();
		setDownloadingTaskCount(5);
		
	}
	
	/**
	 * 检查所有下载任务的状态：下载中的任务根据进度设为已完成或出错，PENDING状态的改为ERROR
	 */
	private void checkAllDownloadResultStatus() {
		List<DownloadResult> fetchedResults = mDbHelper.getDownloadResults(STATE_DOWNLOADING);
		if(CollectionUtil.isNotEmpty(fetchedResults)){
			for(DownloadResult result:fetchedResults){
				// Sizes are compared in the 1000-byte units the worker stores, so total 2500 with
				// current 2499 counts as ERROR.
				if(result.getmCurrentSize() == result.getmTotalSize()){
					result.setmState(STATE_FINISHED);
				}else{
					result.setmState(STATE_ERROR);
				}
				mDbHelper.updateDownload(result);
			}
		}
		mDbHelper.setAStateToBState(STATE_PENDING, STATE_ERROR);
	}
	@Override
	public String request(DownloadRequest request) {
		DownloadResult result = new DownloadResult(request);
		result.setmDownloadId(UUID.randomUUID().toString());
		return request(request, result);
	}

	/**
	 * 保存DownloadResult，为DownloadRequest执行下载任务，并生成DownloadWorker实例，维护其生命周期
	 * @param request
	 * @param result
	 * @return 下载任务Id
	 */
	public String request(DownloadRequest request, DownloadResult result){
		// The id returned by the insert is the key for observers and the worker map.
		String downloadId = mDbHelper.insertDownloadRequest(result);
		notifyRelatedObserverByDownloadId(result, downloadId);
		DownloadAsyncWorker worker = new DownloadAsyncWorker(downloadId, request, mDbHelper, new DownloadAsyncWorker.ContentChangedListener() {
			
			@Override
			public void onContentChanged(DownloadResult result) {
				String downloadId = result.getmDownloadId();
				notifyRelatedObserverByDownloadId(result, downloadId);
				// FINISHED and ERROR are terminal, so the worker is forgotten and later pause or
				// cancel calls for this id do nothing.
				if(result.getmState() != STATE_DOWNLOADING
						&& result.getmState() != STATE_PENDING
						&& CollectionUtil.isNotEmpty(mWorkers)){
					DownloadAsyncWorker worker = mWorkers.get(downloadId);
					if(worker != null){
						mWorkers.remove(downloadId);
					}
				}
			}
		});
		mWorkers.put(downloadId, worker);
		// With a fixed pool, at most the configured number of downloads run at once and the others
		// wait in its queue.
		worker.executeOnExecutor(executorService,new DownloadResult[]{result});
		return downloadId;
	}
	
	public void notifyRelatedObserverByDownloadId(DownloadResult result, String downloadId){
		if(CollectionUtil.isNotEmpty(mObservers) && mObservers.containsKey(downloadId)){
			List<IDownloadObserver> observers = mObservers.get(downloadId);
			if(CollectionUtil.isNotEmpty(observers)){
				IDownloadObserver observer;
				for(int i = 0; i < observers.size(); ++i){
					observer = observers.get(i);
					observer.onDownloadChanged(result);
				}
			}
		}
	}
	
	/**
	 * 设置DownloadService的下载线程池内可以执行的最大任务数目
	 * @param count 最大任务数
	 */
	public void setDownloadingTaskCount(int count) {
		// Only requests made after this call use the new pool.
		executorService = Executors.newFixedThreadPool(count);
	}
	
	@Override
	public void registerObserver(String downloadId, IDownloadObserver observer) {
		List<IDownloadObserver> observers = mObservers.get(downloadId);
		if(observers == null){
			observers = new ArrayList<IDownloadObserver>();
			mObservers.put(downloadId, observers);
		}
		if(!observers.contains(observer)){
			observers.add(observer);
		}
	}
	@Override
	public void removeObserver(String downloadId, IDownloadObserver observer) {
		List<IDownloadObserver> observers = mObservers.get(downloadId);
		if(observers != null && observers.contains(observer)){
			observers.remove(observer);
		}
	}
	
	/**
	 * 暂停某一个任务的下载，但并不删除任何数据库数据！！注意区别与cancelTask！
	 * @param downloadId
	 */
	public void pauseTask(String downloadId){
		if(CollectionUtil.isNotEmpty(mWorkers)){
			DownloadAsyncWorker worker = mWorkers.get(downloadId);
			if(worker != null){
				worker.cancel(true);
			}
		}
	}
	
	/**
	 * 移除对某一个任务的所有订阅
	 * @param downloadId
	 */
	public void removeTaskAssociatedObservers(String downloadId){
		if(CollectionUtil.isNotEmpty(mObservers) && mObservers.containsKey(downloadId)){
			mObservers.remove(downloadId);
		}
	}
	
	/**
	 * 暂停某一个任务，并删除数据库中对应记录
	 * @param downloadId
	 * @return 当找到任务对应的{@link DownloadResult}，返回对应的result，否则返回null
	 */
	public DownloadResult cancelTask(String downloadId){
		//首先暂停加工此任务的线程，然后删除相关文件及数据库信息，最后通知任务已经取消（被删除）
		if(CollectionUtil.isNotEmpty(mWorkers)){
			DownloadAsyncWorker worker = mWorkers.get(downloadId);
			if(worker != null){
				worker.cancel(true);
			}
		}
		// The record is read before it is removed below, so the returned result and the file path
		// stay available.
		final DownloadResult result = mDbHelper.getDownloadResult(downloadId);
		// 任务被取消时，删除其对应的文件
		new Thread(new Runnable() {
			public void run() {
				if(result != null){
					File file = new File(result.getmFilePath());
					if(file.exists()){
						file.delete();
					}
				}
			}
		}).start();
		// Observers of an unfinished download receive a final ERROR; finished ones get no
		// notification.
		if(result != null && result.getmState() != STATE_FINISHED){
			result.setmState(STATE_ERROR);
			notifyRelatedObserverByDownloadId(result, downloadId);
		}
		mDbHelper.removeDownload(downloadId);
		return result;
	}
	
	/*
	 * 1、根据资源Id找到对应资源 2、验证资源合法性 3、如果不合法，去掉多余数据（数据库&文件）
	 * 4、如果合法，根据设置项启用合适的安装方式
	 */
	public int install(Context ctx, DownloadResult result, boolean isSilentInstall){
		int resultCode = INSTALL_START_SUCC;
		if (result != null && result.getmState() == DOWNLOAD_STATE.STATE_FINISHED) {
			File apkFile = new File(result.getmFilePath());
			// 验证文件是否存在
			if (!apkFile.exists()) {
				cancelTask(result.getmDownloadId());
				resultCode = INSTALL_ERROR_APK_FILE;
			} else {
				if(!isSilentInstall){
					final String apkPath = result.getmFilePath();
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ctx.startActivity(intent);
				}else{
					//调用SU
					if(AndroidUtils.upgradeRootPermission(ctx.getPackageCodePath())){
						AndroidUtils.installWithRoot(new File(result.getmFilePath()), ctx);
					}else{
						Toast.makeText(ctx, "获取root权限失败，跳转系统安装页面", Toast.LENGTH_SHORT).show();
						final String apkPath = result.getmFilePath();
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						ctx.startActivity(intent);
					}
				}
			}
		} else {
			resultCode = INSTALL_ERROR_DOWNLOAD_RESULT;
		}
		return resultCode;
	}
	
	// 暂未实现
	public void continueTask(Context context, DownloadResult downloadResult){
		
	}
	
	public List<DownloadResult> getDownloadResults(DOWNLOAD_STATE state){
		return mDbHelper.getDownloadResults(state);
	}
	
	public DownloadResult getDownloadResult(String downloadId){
		return mDbHelper.getDownloadResult(downloadId);
	}
	
	/**
	 * Exposes the helper's database directly to callers.
	 */
	public SQLiteDatabase getReadableDataBase(){
		return mDbHelper.getDataBase();
	}
	
}
