/*
 * Wraps a caller's OnPurchaseListener for one request and forwards results to it. Between a dialog
 * step and the final billing callback it keeps the result code and extras. finishBilling,
 * onInitFinish and onQueryFinish each release PurchaseConfig's request lock before calling the
 * listener. The task and response handlers are kept only to pass on to DialogManager.
 */
package mm.purchasesdk;

import android.os.Handler;

import java.util.HashMap;

import mm.purchasesdk.core.PurchaseConfig;
import mm.purchasesdk.core.PurchaseLogger;
import mm.purchasesdk.ui.DialogManager;
import mm.purchasesdk.ui.PopupController;

public class PurchaseDispatcher {
	// 待分发对象总数
	private static int pendingCount 	= 0;
	// 对话框交互结果
	private int code 					= 0;
	// 支付结果数据
	private HashMap extras 				= null;
	// 回调对象
	private OnPurchaseListener listener = null;
	// 任务Handler
	private Handler taskHandler			= null;
	// 响应Handler
	private Handler responseHandler		= null;
	
	/**
	 * @param listener
	 * @param taskHandler
	 * @param responseHandler
	 */
	public PurchaseDispatcher(OnPurchaseListener listener, Handler taskHandler, Handler responseHandler) {
		super();
		this.listener = listener;
		this.taskHandler = taskHandler;
		this.responseHandler = responseHandler;
	}
	
	
	/**
	 * 计费结束
	 */
	public void finishBilling(){
		// Reports the code from setCode (0 if it was never set) and the extras from the last
		// showDialog or setExtras call.
		PurchaseLogger.e("onBillingfinish","code=" + code + "." + PurchaseCode.getReason(code));	
		//销毁对话框
		DialogManager.getInstance().dismissDialog();
		//解锁,通知本次请求结束
		PurchaseConfig.unlock();
		//销毁popwindow对话框
		PopupController.dismissPopup();
		//回调用户代码
		this.listener.onBillingFinish(code, extras);
	}
	
	/**
	 * 设置结果码
	 * 
	 * @param code
	 */
	public void setCode(int code) {
		this.code = code;
	}
	
	/**
	 * 显示对话框
	 *
	 */
	public void showDialog(int code, HashMap extras){
		PurchaseLogger.e("onDialogShow","code=" + code + "." + PurchaseConfig.getDialogMode());
		// 保存支付完成后的数据
		this.extras = extras;
		// Only code 102 with dialog mode "3" uses the custom dialog parameters; every other
		// combination goes to the standard dialog.
		if (code == 102 && PurchaseConfig.getDialogMode().equals("3") ) {
			// 若为定制模式,则执行对应的对话框
				DialogManager.getInstance().showCustomDialog(code,PurchaseConfig.getCustomDialogParams(), this, taskHandler, responseHandler, extras);
			
		} else {

			// This reassigns only the parameter, so it changes which dialog is shown but leaves
			// the code field used by finishBilling untouched.
			if (code == 101) 
				code = 102; // 101 按 102 显示
			
			DialogManager.getInstance().showDialog(code, this, taskHandler, responseHandler, extras);
		}
	}
	
	/**
	 * 设置附加的数据
	 * @param extras
	 */
	public void setExtras(HashMap extras) {
		this.extras = extras;
	}
	
  
	/**
	 * 设置待分发对象总数
	 * @param pendingCount
	 */
	public void setPendingCount(int pendingCount) {
		PurchaseDispatcher.pendingCount = pendingCount;
	}
	
	
	
	/**
	 * 申请后回调
	 */
	public void onAfterApply() {
		this.listener.onAfterApply();
	}



	/**
	 * 申请前回调
	 */
	public void onBeforeApply() {

		this.listener.onBeforeApply();
	}



	/**
	 * 初始化回调
	 * 
	 * @param code
	 */

	public void onInitFinish(int code) {
		PurchaseLogger.e("onInitFinish","code=" + code + "." + PurchaseCode.getReason(code));
		// 解锁
		PurchaseConfig.unlock();
		// 回调用户代码
		this.listener.onInitFinish(code);
	}



	/**
	 * 查询回调
	 * 
	 * @param code
	 * @param extras
	 */

	public void onQueryFinish(int code, HashMap extras) {
		
		PurchaseLogger.e("onQueryFinish","code=" + code + "." + PurchaseCode.getReason(code));
		
		PurchaseConfig.unlock();
		this.listener.onQueryFinish(code, extras);
		pendingCount = 0;
	}
}
