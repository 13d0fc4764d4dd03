package com.anchorfree.sdk.exceptions;

import c.a.p.s.r;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) error: no transport could be built for the
 * requested config.
 */
public class InvalidTransportException extends r {
    public InvalidTransportException() {
        super("Invalid transport");
    }
}
