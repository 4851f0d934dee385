// Stand-in for the MM purchase SDK (mm.purchasesdk): the result codes of the billing stand-in, which answers unpaid.
package mm.purchasesdk;

public class PurchaseCode {
	/** Init finished (Purchase also reports 100 when no init is needed). */
	public static final int INIT_OK = 100;
	/** Order or query: nothing was paid, as there is no billing service here. */
	public static final int UNPAID = 400;

	public static String getDescription(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case UNPAID:
			return "未付费";
		default:
			return "未知结果";
		}
	}

	public static String getReason(int code) {
		return code == UNPAID ? "计费服务不可用，未付费" : getDescription(code);
	}
}
