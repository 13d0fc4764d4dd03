package app.billing.listener;

/**
 * Stand-in for the billing library's ConsumeListener, handed in by the caller of a billing call.
 */
public interface ConsumeListener {
}
