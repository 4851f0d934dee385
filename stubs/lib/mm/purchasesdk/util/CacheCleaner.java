// Stand-in for the MM purchase SDK (mm.purchasesdk): clears its cache; the stand-in caches nothing.
package mm.purchasesdk.util;

import android.content.Context;

public class CacheCleaner {

	public void clearCache(Context context) {
	}
}
