package app.billing;

/**
 * Stand-in for the billing library's request of a billing call.
 */
public interface BillingRequest {
}
