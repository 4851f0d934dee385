// Stand-in for the MM purchase SDK (mm.purchasesdk): the thread that runs the request locked in PurchaseConfig and
// hands its result to the response handler. Init succeeds; order and query answer unpaid.
package mm.purchasesdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import mm.purchasesdk.core.PurchaseConfig;

public class PurchaseTaskThread extends HandlerThread {
	private Handler taskHandler;
	private Handler responseHandler;

	public PurchaseTaskThread(String name) {
		super(name);
	}

	/** Called after start(): getLooper waits until the thread's looper exists. */
	public void init() {
		taskHandler = new Handler(getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				PurchaseDispatcher dispatcher = (PurchaseDispatcher) msg.obj;
				int request = PurchaseConfig.getRequest();
				int code = PurchaseCode.UNPAID;
				if (request == PurchaseConfig.REQUEST_INIT) {
					PurchaseConfig.setInitDone();
					code = PurchaseCode.INIT_OK;
				} else if (request == PurchaseConfig.REQUEST_ORDER) {
					dispatcher.setCode(code);
				}
				responseHandler.obtainMessage(request, code, 0, dispatcher).sendToTarget();
			}
		};
	}

	public void setResponseHandler(Handler responseHandler) {
		this.responseHandler = responseHandler;
	}

	public Handler getTaskHandler() {
		return taskHandler;
	}
}
