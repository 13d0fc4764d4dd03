package app.billing;

/**
 * Stand-in for the billing library's client that runs billing calls; this stand-in runs none, so
 * every user stays unpaid.
 */
public interface BillingClient {
}
