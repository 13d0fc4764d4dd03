package com.vpn.sdk;

import androidx.annotation.NonNull;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) redirect params saved with a session: their
 * settings name the transport that was active.
 */
public class RedirectParams {
    @NonNull
    private final Settings settings;

    public RedirectParams(@NonNull Settings settings) {
        this.settings = settings;
    }

    @NonNull
    public Settings getSettings() {
        return settings;
    }

    public static class Settings {
        @NonNull
        private final String transport;

        public Settings(@NonNull String transport) {
            this.transport = transport;
        }

        @NonNull
        public String getTransport() {
            return transport;
        }
    }
}
