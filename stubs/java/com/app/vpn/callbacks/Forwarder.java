package com.app.vpn.callbacks;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) receiver of forwarded text.
 */
public interface Forwarder {
    void deliver(@NonNull String text);
}
