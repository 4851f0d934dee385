// Stand-in for the MM purchase SDK (mm.purchasesdk): its pop-up window; the stand-in shows none.
package mm.purchasesdk.ui;

public class PopupController {

	public static void dismissPopup() {
	}
}
