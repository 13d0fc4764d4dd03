package com.vpn.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.transport.Transport;
import com.vpn.core.api.data.Scheduler;
import com.vpn.core.transport.connection.ConnectionParams;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) factory that builds a transport for a config
 * type; null when it has none.
 */
public interface TransportFactory {
    @Nullable
    Transport create(@NonNull String type, @NonNull Scheduler ioExecutor, @NonNull Scheduler callbackExecutor, @NonNull ConnectionParams connectionParams);
}
