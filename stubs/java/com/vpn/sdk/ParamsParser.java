package com.vpn.sdk;

import android.os.Bundle;
import androidx.annotation.NonNull;
import com.vpn.core.transport.config.TunnelOptions;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) parser that reads redirect params from a saved
 * state and resolves tunnel options to transport params.
 */
public interface ParamsParser {
    @NonNull
    RedirectParams parse(@NonNull Bundle state);

    @NonNull
    TransportParams resolve(@NonNull TunnelOptions options);
}
