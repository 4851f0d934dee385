// Stand-in for the MM purchase SDK (mm.purchasesdk): network timeouts; the stand-in makes no network calls.
package mm.purchasesdk.core;

public class TimeoutConfig {

	public static void setTimeout(int readTimeout, int writeTimeout) {
	}
}
