package app.billing.listener;

/**
 * Stand-in for the billing library's PurchaseListener, handed in by the caller of a billing call.
 */
public interface PurchaseListener {
}
