// Stand-in for the MM purchase SDK (mm.purchasesdk): the environment check before a request; 0 is usable.
package mm.purchasesdk;

import android.content.Context;

public class EnvironmentChecker {

	public static int check(Context context) {
		return 0;
	}
}
