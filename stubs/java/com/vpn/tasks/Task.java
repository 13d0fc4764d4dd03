package com.vpn.tasks;

import androidx.annotation.Nullable;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) task (bolts-style) that completes with a
 * result.
 */
public interface Task<T> {
    void waitForCompletion() throws InterruptedException;

    @Nullable
    T getResult();
}
