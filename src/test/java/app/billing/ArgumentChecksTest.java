/*
 * Exercises the ArgumentChecks guards under Robolectric. Each missing or empty argument must throw
 * IllegalArgumentException with one shared message, and complete arguments must pass.
 * requireMainThread must pass on the test thread and throw IllegalStateException on a new thread.
 * Empty anonymous implementations serve as the non-null arguments.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;

import app.billing.listener.BillingCallback;
import app.billing.listener.ConsumeListener;
import app.billing.listener.PurchaseFlowListener;
import app.billing.listener.PurchaseListener;
import app.billing.listener.SkuDetailsListener;
import app.billing.listener.SkuListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArgumentChecksTest {
    /**
     * Empty anonymous implementation, used only as a non-null client.
     */
    final BillingClient client = new BillingClient() {};
    /**
     * Mutable one-element list for the non-empty case; noIds is the empty case.
     */
    final ArrayList<String> ids = new ArrayList<>(Arrays.asList("vip_month"));
    final ArrayList<String> noIds = new ArrayList<>();
    /**
     * Created without lifecycle calls; it only fills the Activity argument.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).get();

    private static void assertRejected(Runnable check) {
        try {
            check.run();
            // Reached only if check returned normally, which fails the test.
            fail();
        } catch (IllegalArgumentException expected) {
            // Every guard must use exactly this message; other exception types are not caught here
            // and error the test.
            assertEquals("One or more arguments are missing.", expected.getMessage());
        }
    }

    @Test
    public void missingOrEmptyArgumentsAreRejected() {
        // Each line nulls or empties exactly one argument, so each parameter of each guard is
        // shown to be checked on its own.
        assertRejected(() -> ArgumentChecks.requireNonNullPair(null, new BillingCallback() {}));
        assertRejected(() -> ArgumentChecks.requireNonNullPair(new BillingRequest() {}, null));
        assertRejected(() -> ArgumentChecks.requireNonEmptyStringWithListener("", new SkuListener() {}));
        assertRejected(() -> ArgumentChecks.requireNonEmptyStringWithListener("vip_month", null));
        assertRejected(() -> ArgumentChecks.requireNonNullWithListener(null, new PurchaseListener() {}));
        assertRejected(() -> ArgumentChecks.requireNonNullWithListener(client, null));
        // For the list guard an empty list counts as missing, just as an empty string does for the
        // string parameters.
        assertRejected(() -> ArgumentChecks.requireNonEmptyListWithListener(client, noIds, new SkuDetailsListener() {}));
        assertRejected(() -> ArgumentChecks.requireNonEmptyListWithListener(null, ids, new SkuDetailsListener() {}));
        assertRejected(() -> ArgumentChecks.requireNonEmptyListWithListener(client, ids, null));
        assertRejected(() -> ArgumentChecks.requireNonNullWithCallback(null, new ConsumeListener() {}));
        assertRejected(() -> ArgumentChecks.requireNonNullWithCallback(client, null));
        assertRejected(() -> ArgumentChecks.requirePurchaseFlowArgs(null, "vip_month", client, new PurchaseFlowListener() {}));
        assertRejected(() -> ArgumentChecks.requirePurchaseFlowArgs(activity, "", client, new PurchaseFlowListener() {}));
        assertRejected(() -> ArgumentChecks.requirePurchaseFlowArgs(activity, "vip_month", null, new PurchaseFlowListener() {}));
        assertRejected(() -> ArgumentChecks.requirePurchaseFlowArgs(activity, "vip_month", client, null));
    }

    @Test
    public void completeArgumentsPass() {
        // No assertion: the test passes as long as none of these calls throws.
        ArgumentChecks.requireNonNullPair(new BillingRequest() {}, new BillingCallback() {});
        ArgumentChecks.requireNonEmptyStringWithListener("vip_month", new SkuListener() {});
        ArgumentChecks.requireNonNullWithListener(client, new PurchaseListener() {});
        ArgumentChecks.requireNonEmptyListWithListener(client, ids, new SkuDetailsListener() {});
        ArgumentChecks.requireNonNullWithCallback(client, new ConsumeListener() {});
        ArgumentChecks.requirePurchaseFlowArgs(activity, "vip_month", client, new PurchaseFlowListener() {});
    }

    @Test
    public void mainThreadIsRequired() throws Exception {
        // Robolectric runs the test on its main looper thread, so this call must not throw.
        ArgumentChecks.requireMainThread();

        // The AtomicReference carries the worker's throwable back to the test thread; join makes
        // the value visible before the assert.
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                ArgumentChecks.requireMainThread();
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        worker.start();
        worker.join();
        // instanceof is false for null, so the test also fails if the worker threw nothing.
        assertTrue(thrown.get() instanceof IllegalStateException);
    }
}
