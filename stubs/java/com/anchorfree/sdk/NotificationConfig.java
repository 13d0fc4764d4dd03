package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) settings of the notification shown while the
 * VPN runs; the stand-in runs no VPN service, so they have nothing to act on.
 */
public class NotificationConfig {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder title(String title) {
            return this;
        }

        public Builder channelId(String channelId) {
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig();
        }
    }
}
