package com.vpn.core.transport.callbacks;

import androidx.annotation.NonNull;
import com.vpn.core.ApiRequest;
import com.vpn.core.api.data.ApiResponse;
import com.vpn.core.events.Event;
import com.vpn.core.transport.config.TransportMessage;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) callback that receives a transport's requests,
 * events and messages.
 */
public interface TransportCallback {
    void onRequest(@NonNull ApiRequest request, @NonNull ApiResponse response);

    void onEvent(@NonNull Event event);

    void onMessage(@NonNull TransportMessage message);
}
