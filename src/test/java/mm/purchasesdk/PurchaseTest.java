/*
 * Drives the Purchase singleton with one listener that turns each callback into a string such as
 * "order <code>" in a bounded queue. next() waits up to 10 s for the next string. The first test
 * runs init twice, then an order, then a query. The second test checks that invalid orders throw
 * and that a query still gets its answer afterwards.
 */
package mm.purchasesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;

import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * Capacity 10: add throws IllegalStateException if more than ten callbacks pile up unread.
	 */
	private final BlockingQueue<String> results = new ArrayBlockingQueue<String>(10);

	private final OnPurchaseListener listener = new OnPurchaseListener() {
		public void onInitFinish(int code) {
			results.add("init " + code);
		}

		public void onBillingFinish(int code, HashMap extras) {
			results.add("order " + code);
		}

		public void onQueryFinish(int code, HashMap extras) {
			results.add("query " + code);
		}

		public void onBeforeApply() {
		}

		public void onAfterApply() {
		}
	};

	private String next() throws InterruptedException {
		// Returns null on timeout, so a missing callback fails the next assertEquals instead of
		// hanging the test.
		return results.poll(10, TimeUnit.SECONDS);
	}

	@Test
	public void initWorksAndOrderAndQueryAnswerUnpaid() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Purchase purchase = Purchase.getInstance();
		purchase.setAppInfo("app", "key");

		purchase.init(activity, listener);
		assertEquals("init " + PurchaseCode.INIT_OK, next());
		purchase.init(activity, listener);
		assertEquals("a second init needs no task", "init 100", next());

		// order returns the order id at once; the billing result arrives later through
		// onBillingFinish.
		assertNotNull("an order gets an order id", purchase.order(activity, "pay-1", listener));
		assertEquals("order " + PurchaseCode.UNPAID, next());

		// Nothing was paid, so the query also answers UNPAID.
		purchase.query(activity, "pay-1", listener);
		assertEquals("query " + PurchaseCode.UNPAID, next());
	}

	@Test
	public void aRefusedRequestLeavesTheLockFree() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Purchase purchase = Purchase.getInstance();
		// The expected exceptions are swallowed, and no callback from them is read, so the query
		// below gives the queue's next entry.
		try {
			purchase.order(activity, " ", listener);
			fail("a blank pay code is refused");
		} catch (Exception expected) {
		}
		try {
			purchase.order(activity, "pay-1", 0, listener);
			fail("a count below 1 is refused");
		} catch (Exception expected) {
		}
		// The four-argument query, with an order id, must still run and call back after both
		// refusals.
		purchase.query(activity, "pay-1", "order-1", listener);
		assertEquals("query " + PurchaseCode.UNPAID, next());
	}
}
