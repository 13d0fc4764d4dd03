package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) settings; b sets whether the SDK watches
 * network changes, which the stand-in only keeps.
 */
public class UnifiedSDKConfig {
    private final boolean observeNetworkChanges;

    private UnifiedSDKConfig(boolean observeNetworkChanges) {
        this.observeNetworkChanges = observeNetworkChanges;
    }

    public static b_2 newBuilder() {
        return new b_2();
    }

    public static class b_2 {
        private boolean observeNetworkChanges = true;

        public b_2 b(boolean observeNetworkChanges) {
            this.observeNetworkChanges = observeNetworkChanges;
            return this;
        }

        public UnifiedSDKConfig a() {
            return new UnifiedSDKConfig(observeNetworkChanges);
        }
    }
}
