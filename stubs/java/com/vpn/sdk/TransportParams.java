package com.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) params of one transport: its id and the config
 * whose type a transport factory builds.
 */
public class TransportParams {
    @NonNull
    private final String transportId;
    @NonNull
    private final Config config;

    public TransportParams(@NonNull String transportId, @NonNull Config config) {
        this.transportId = transportId;
        this.config = config;
    }

    @NonNull
    public String getTransportId() {
        return transportId;
    }

    @NonNull
    public Config getConfig() {
        return config;
    }

    public static class Config {
        @NonNull
        private final String type;

        public Config(@NonNull String type) {
            this.type = type;
        }

        @NonNull
        public String getType() {
            return type;
        }
    }
}
