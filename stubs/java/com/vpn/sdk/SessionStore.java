package com.vpn.sdk;

import androidx.annotation.NonNull;
import bolts.Task;
import java.util.List;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) store of the session's transport params.
 */
public interface SessionStore {
    @NonNull
    Task<List<TransportParams>> loadTransports();
}
