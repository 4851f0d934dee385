// Stand-in for the MM purchase SDK (mm.purchasesdk): the listener that Purchase reports to.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap extras);

	void onQueryFinish(int code, HashMap extras);

	void onBeforeApply();

	void onAfterApply();
}
