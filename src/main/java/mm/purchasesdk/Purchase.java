/*
 * Single entry point for a billing SDK. init, order and query each check their arguments and call
 * PurchaseConfig.tryLock, throwing if it fails. They then store the request's parameters in
 * PurchaseConfig and wrap the caller's listener in a PurchaseDispatcher. After refreshing the
 * config and running an environment check, a failed check is reported at once through the
 * dispatcher. Otherwise the dispatcher is posted to the task thread's handler, except when init
 * finds that no init is needed. The constructor starts a task thread and a separate response
 * thread and links them, so queued work runs off the caller's thread.
 */
package mm.purchasesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import mm.purchasesdk.core.PurchaseConfig;
import mm.purchasesdk.core.PurchaseLogger;
import mm.purchasesdk.core.TimeoutConfig;
import mm.purchasesdk.ui.DialogManager;
import mm.purchasesdk.util.CacheCleaner;
import mm.purchasesdk.util.SdkVersionProvider;

public class Purchase {
	
	public static final String TAG = Purchase.class.getSimpleName();
	// 本类对象
	private static Purchase instance;

	/**
	 * Runs on the response thread's looper; it is given to the task thread and to every
	 * dispatcher.
	 */
	Handler responseHandler;
	/**
	 * Read from the task thread after setup. Messages sent here carry a PurchaseDispatcher as obj.
	 */
	Handler taskHandler;
	// 任务线程
	private PurchaseTaskThread taskThread;

	private HandlerThread responseThread;

	/**
	 * 私有的构造函数,不能在本类外实例化
	 */
	private Purchase() {
		// init is called only after the thread is started. The response handler must exist before
		// it is handed to the task thread, and the task handler is read last.
		this.taskThread = new PurchaseTaskThread("purchase-task");
		this.taskThread.start();
		this.taskThread.init();

		// HandlerThread.getLooper waits until the thread has prepared its looper, so start must
		// come before the handler is built.
		this.responseThread = new HandlerThread("Response-thread");
		this.responseThread.start();		
		
		this.responseHandler = new PurchaseResponseHandler(Purchase.this, this.responseThread.getLooper());
		this.taskThread.setResponseHandler(responseHandler);
		
		taskHandler = taskThread.getTaskHandler();
	}

	/* 以下为本类定义的静态方法 */

	/**
	 * 根据返回码code获取描述信息
	 * 
	 * @param code
	 *            返回码
	 * @return 描述信息
	 */
	public static String getDescription(int code) {
		String desc = PurchaseCode.getDescription(code);
		return desc;
	}

	/**
	 * 获取本类对象
	 * 
	 * @return
	 */
	public static Purchase getInstance() {
		// Created lazily on the first call. The constructor starts two threads, so that first call
		// carries the cost.
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/**
	 * 根据返回码code获取描述信息
	 * 
	 * @param code
	 *            返回码
	 * @return 描述信息
	 */
	public static String getReason(int code) {
		String reason = PurchaseCode.getReason(code);
		return reason;
	}

	/**
	 * 清理缓存
	 */
	public void clearCache(Context mContext) throws Exception {
		// Only an Activity is accepted; any other Context, such as the Application, throws here.
		if ((mContext == null) || (!(mContext instanceof Activity))) {
			throw new Exception("Context Object is null or Context Object is not instance of Activity");
		}
		CacheCleaner cleaner = new CacheCleaner();
		cleaner.clearCache(mContext);
	}

	/**
	 * 启用或禁用缓存
	 * 
	 * @param enabled
	 */
	public void enableCache(boolean enabled) {
		PurchaseConfig.enableCache(enabled);
	}

	/**
	 * 获取SDK版本号
	 * 
	 * @param context
	 * @return
	 */
	public String getSDKVersion(Context context) throws Exception {
		if ((context == null) || (!(context instanceof Activity))) {
			throw new Exception("Context Object is null or Context Object is not instance of Activity");
		}

		// A null version is reported as "unknown"; otherwise surrounding whitespace is stripped.
		String value = SdkVersionProvider.getVersion(context);
		if (value == null) {
			return "unknown";
		}
		return value.trim();
	}

	/**
	 * 初始化游戏计费信息.<br>
	 * 调用任意计费接口之前必须先调用该接口.<br>
	 * 
	 * @param context
	 *            上下文对象(必须是一个Activity)
	 * @param listener
	 *            回调接口
	 * @throws Exception
	 */
	public void init(Context context, OnPurchaseListener listener) throws Exception {
		if ((context == null) || (!(context instanceof Activity))) {
			throw new Exception("Context Object is null or Context Object is not instance of Activity");
		}

		if (listener == null) {
			throw new Exception("OnPurchaseListener Object is null");
		}
		// 1.request锁
		if (PurchaseConfig.tryLock(0) == false) {
			// Arguments are checked before the lock is taken, so bad input throws without holding
			// it. On both outcomes handled below without queuing, onInitFinish releases the lock.
			throw new Exception("Another request is processing");
		}
		PurchaseConfig.setContext(context);
		// 包装OnPurchaseListener对象
		PurchaseDispatcher wrapper = new PurchaseDispatcher(listener, taskHandler, responseHandler);
		// 2.刷新各个配置参数
		PurchaseConfig.refreshConfig();

		// 3.环境检查
		int errCode = EnvironmentChecker.check(context);

		// 4.向任务队列中添加任务
		if (errCode != 0) {
			// A non-zero check result ends init at once: the dispatcher unlocks and passes that
			// code to the listener.
			wrapper.onInitFinish(errCode);
		} else {
			if (!PurchaseConfig.needsInit()) {
				// When no init is needed, the listener receives code 100 directly and no task is
				// queued.
				wrapper.onInitFinish(100);
			} else {
				// init, order and query all send what = 0; the message carries only the
				// dispatcher.
				Message msg = taskHandler.obtainMessage();
				msg.what = 0;
				msg.obj = wrapper;
				msg.sendToTarget();
			}
		}
	}

	/**
	 * 订购商品.<br>
	 * 调用此接口时,必须已经调用正确的初始化接口.<br>
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param payCode
	 *            计费点ID
	 * @param listener
	 *            回调接口
	 * @return 订单号
	 * @throws Exception
	 */
	public String order(Context context, String payCode, OnPurchaseListener listener) throws Exception {
		// Defaults to one item and no user confirmation.
		return this.order(context, payCode, 1, false, listener);
	}

	/**
	 * 订购商品
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param payCode
	 *            计费点ID
	 * @param orderCount
	 *            订购数量
	 * @param listener
	 *            回调接口
	 * @return
	 * @throws Exception
	 */
	public String order(Context context, String payCode, int orderCount, OnPurchaseListener listener) throws Exception {
		return this.order(context, payCode, orderCount, false, listener);
	}

	/**
	 * 订购商品.<br>
	 * 调用此接口时,必须已经调用正确的初始化接口.<br>
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param payCode
	 *            计费点ID
	 * @param orderCount
	 *            订购套餐中商品的数量
	 * @param needConfirm
	 *            是否需要用户确认
	 * @param listener
	 *            回调接口
	 * @return 订单号,环境检查失败时为null
	 * @throws Exception
	 */
	public String order(Context context, String payCode, int orderCount, boolean needConfirm,
			OnPurchaseListener listener) throws Exception {
		if ((context == null) || (!(context instanceof Activity))) {
			throw new Exception("Context Object is null or Context Object is not instance of Activity");
		}

		if (listener == null) {
			throw new Exception("OnPurchaseListener Object is null");
		}

		if ((payCode == null) || (payCode.trim().length() == 0)) {
			throw new Exception("Paycode is null");
		}
		// Zero or negative counts are rejected before the lock is taken.
		if (orderCount <= 0) {
			throw new Exception("orderCout must be greater than 0 ");
		}

		// 1.request锁
		if (PurchaseConfig.tryLock(2) == false) {
			throw new Exception("Another request is processing");
		}

		// 2.初始化计费数据
		// 设置应用程序上下文
		PurchaseConfig.setContext(context);
		// 设置计费点编码
		PurchaseConfig.setPayCode(payCode);
		// 设置商品数量
		PurchaseConfig.setOrderCount(orderCount);
		// 设置是否需要用户确认
		PurchaseConfig.setNeedConfirm(Boolean.valueOf(needConfirm));
		//销毁最近的一个提示对话框
		DialogManager.getInstance().dismissLastDialog();

		// 包装OnPurcahaseListener对象
		PurchaseDispatcher wrapper = new PurchaseDispatcher(listener, taskHandler, responseHandler);

		// 3.刷新各个参数项
		PurchaseConfig.refreshConfig();

		// 4.环境检查
		int errCode = EnvironmentChecker.check(context);

		// 5.向任务队列中添加任务
		String str = null;
		if (errCode != 0) {
			// On a failed check no order id is created, so null is returned. The code goes to the
			// dispatcher's dialog path rather than to a finish callback.
			wrapper.showDialog(errCode, null);
		} else {

			// 生成一笔预订单号
			str = PurchaseConfig.createOrderId();
			// The generated id is stored in PurchaseConfig for the queued task and is also
			// returned to the caller.
			PurchaseConfig.setOrderId(str);

			Message msg = taskHandler.obtainMessage();
			msg.what = 0;
			msg.obj = wrapper;
			msg.sendToTarget();
		}
		return str;

	} // 订购商品

	/**
	 * 查询商品的订购信息.<br>
	 * 调用此接口时,必须已经调用正确的初始化接口.<br>
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param payCode
	 *            计费点ID
	 * @param listener
	 *            回调接口
	 * @throws Exception
	 */
	public void query(Context context, String payCode, OnPurchaseListener listener) throws Exception {
		// An empty order id means the query is by pay code only.
		this.query(context, payCode, "", listener);
	}

	/**
	 * 查询商品的订购信息.<br>
	 * 在调用此接口前请先使用初始化接口做初始化操作.<br>
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param payCode
	 *            计费点ID
	 * @param cpOrderId
	 *            订单号,可为空
	 * @param listener
	 *            回调接口
	 * @throws Exception
	 */
	public void query(Context context, String payCode, String cpOrderId, OnPurchaseListener listener) throws Exception {
		if ((context == null) || (!(context instanceof Activity))) {
			throw new Exception("Context Object is null or Constext Objext is not instanse of Activity");
		}

		if (listener == null) {
			throw new Exception("OnPurchaseListener Object is null!");
		}

		if ((payCode == null) || (payCode.trim().length() == 0)) {
			throw new Exception("Error! Paycode is null!");
		}

		// 1.request锁
		if (PurchaseConfig.tryLock(1) == false) {
			throw new Exception("Another request is processing");
		}

		// 2.初始化计费数据
		PurchaseConfig.setContext(context);
		PurchaseConfig.setPayCode(payCode);
		// A null or blank cpOrderId resets the stored order id to "" and turns off
		// query-by-order-id. This overwrites whatever an earlier order left in PurchaseConfig.
		if (cpOrderId != null && (cpOrderId.trim().length() != 0)) {
			PurchaseConfig.setOrderId(cpOrderId);
			PurchaseConfig.setQueryByOrderId(Boolean.valueOf(true));
		} else {
			PurchaseConfig.setOrderId("");
			PurchaseConfig.setQueryByOrderId(Boolean.valueOf(false));
		}

		// 包装OnPurchaseListener对象
		PurchaseDispatcher wrapper = new PurchaseDispatcher(listener, taskHandler, responseHandler);

		// 3.刷新各个配置项
		PurchaseConfig.refreshConfig();

		// 4.环境检查
		int errCode = EnvironmentChecker.check(context);

		// 5.向任务队列添加任务
		if (errCode != 0) {
			// On failure the listener gets the code with null extras, and onQueryFinish releases
			// the lock.
			wrapper.onQueryFinish(errCode, null);
		} else {
			Message msg = taskHandler.obtainMessage();
			msg.what = 0;
			msg.obj = wrapper;
			msg.sendToTarget();
		}
	}

	/**
	 * 设置应用信息.<br>
	 * 
	 * @param appid
	 *            应用ID
	 * @param transid
	 *            交易流水号
	 * @throws Exception
	 */
	public void setAppInfo(String appid, String transid) throws Exception {
		// Both values are checked after trimming, so whitespace-only input is rejected; the
		// trimmed values are what get stored.
		if ((appid == null) || (transid == null) || (appid.trim().length() == 0) || (transid.trim().length() == 0)) {
			throw new Exception("invalid app parameter, pls check it");
		}

		PurchaseLogger.minimizeLogLevel();

		PurchaseConfig.setAppInfo(appid.trim(), transid.trim());
	}

	/**
	 * 设置读取或者写入的超时时间
	 */
	public void setTimeout(int readTimeout, int writeTimeout) {
		// Passed on unchanged, with no range check here.
		TimeoutConfig.setTimeout(readTimeout, writeTimeout);
	}
}
