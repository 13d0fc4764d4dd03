package app.transport;

/**
 * The VPN SDK's connection state (AnchorFree Unified SDK), reported to the VPN state listeners.
 */
public enum r2 {
    /**
     * Declaration order sets ordinal(), so inserting a state shifts the ordinals of every state
     * after it.
     */
    IDLE,
    CONNECTING_CREDENTIALS,
    CONNECTING_PERMISSIONS,
    CONNECTING_VPN,
    CONNECTED,
    PAUSED
}
