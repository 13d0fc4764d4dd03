package app.model;

/**
 * The answer of api/purchase; nothing reads it.
 */
public class PurchaseResponse {
}
