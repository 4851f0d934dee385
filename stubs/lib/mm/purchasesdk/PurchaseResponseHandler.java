// Stand-in for the MM purchase SDK (mm.purchasesdk): hands a finished request's result to its dispatcher.
package mm.purchasesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mm.purchasesdk.core.PurchaseConfig;

public class PurchaseResponseHandler extends Handler {

	public PurchaseResponseHandler(Purchase purchase, Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		PurchaseDispatcher dispatcher = (PurchaseDispatcher) msg.obj;
		if (msg.what == PurchaseConfig.REQUEST_INIT) {
			dispatcher.onInitFinish(msg.arg1);
		} else if (msg.what == PurchaseConfig.REQUEST_QUERY) {
			dispatcher.onQueryFinish(msg.arg1, null);
		} else {
			dispatcher.showDialog(msg.arg1, null);
		}
	}
}
