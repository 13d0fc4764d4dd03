package com.vpn.app.errors;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) handler that receives the throwables of
 * executed tasks.
 */
public interface ErrorHandler {
    void handle(@NonNull Throwable throwable);
}
