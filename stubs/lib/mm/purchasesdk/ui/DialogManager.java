// Stand-in for the MM purchase SDK (mm.purchasesdk): the result dialogs of an order. There is no one to answer a dialog
// here, so showing one ends the order at once with the code set on the dispatcher.
package mm.purchasesdk.ui;

import android.os.Handler;

import java.util.HashMap;

import mm.purchasesdk.PurchaseDispatcher;

public class DialogManager {
	private static final DialogManager instance = new DialogManager();

	public static DialogManager getInstance() {
		return instance;
	}

	public void dismissLastDialog() {
	}

	public void dismissDialog() {
	}

	public void showDialog(int code, PurchaseDispatcher dispatcher, Handler taskHandler, Handler responseHandler,
			HashMap extras) {
		dispatcher.finishBilling();
	}

	public void showCustomDialog(int code, Object params, PurchaseDispatcher dispatcher, Handler taskHandler,
			Handler responseHandler, HashMap extras) {
		dispatcher.finishBilling();
	}
}
