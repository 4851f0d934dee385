// Stand-in for the MM purchase SDK (mm.purchasesdk): the SDK's version.
package mm.purchasesdk.util;

import android.content.Context;

public class SdkVersionProvider {

	public static String getVersion(Context context) {
		return "stand-in";
	}
}
