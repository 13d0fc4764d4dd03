/*
 * Static guard helpers that reject missing input before billing work starts. Each argument check
 * throws IllegalArgumentException with the same message when any listed reference is null, or when
 * a required string or list is empty. requireMainThread throws IllegalStateException when the
 * caller is not on the Android main thread.
 */
package app.billing;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;

import app.billing.listener.ConsumeListener;
import app.billing.listener.PurchaseFlowListener;
import app.billing.listener.PurchaseListener;
import app.billing.listener.SkuDetailsListener;
import app.billing.listener.SkuListener;
import app.billing.listener.BillingCallback;

public class ArgumentChecks {
    /**
     * Private so the class cannot be instantiated; it only holds static checks.
     */
    private ArgumentChecks() {
    }

    public static void requireNonNullPair(BillingRequest request, BillingCallback callback) {
        if (request == null || callback == null) {
            throw new IllegalArgumentException("One or more arguments are missing.");
        }
    }

    public static void requireNonEmptyStringWithListener(String str, SkuListener skuListener) {
        // TextUtils.isEmpty is true for both null and "", so one test rejects both.
        if (TextUtils.isEmpty(str) || skuListener == null) {
            throw new IllegalArgumentException("One or more arguments are missing.");
        }
    }

    public static void requireNonNullWithListener(BillingClient client, PurchaseListener purchaseListener) {
        if (client == null || purchaseListener == null) {
            throw new IllegalArgumentException("One or more arguments are missing.");
        }
    }

    public static void requireNonEmptyListWithListener(BillingClient client, ArrayList<String> arrayList, SkuDetailsListener detailsListener) {
        // The null test comes before isEmpty, so a null list fails the check without a
        // NullPointerException; an empty list fails the same way.
        if (client == null || arrayList == null || arrayList.isEmpty() || detailsListener == null) {
            throw new IllegalArgumentException("One or more arguments are missing.");
        }
    }

    public static void requireNonNullWithCallback(BillingClient client, ConsumeListener consumeListener) {
        if (client == null || consumeListener == null) {
            throw new IllegalArgumentException("One or more arguments are missing.");
        }
    }

    public static void requireMainThread() {
        // On a thread with no Looper, myLooper() returns null, which never equals the main looper,
        // so such threads are rejected too.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from UI Thread.");
        }
    }

    public static void requirePurchaseFlowArgs(Activity activity, String str, BillingClient client, PurchaseFlowListener purchaseFlowListener) {
        // The guard throws if any one of the four is missing, including an empty string.
        if (activity == null || TextUtils.isEmpty(str) || client == null || purchaseFlowListener == null) {
            throw new IllegalArgumentException("One or more arguments are missing.");
        }
    }
}
