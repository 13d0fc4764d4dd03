package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK (AnchorFree Unified SDK) settings; b sets whether the SDK watches
 * network changes, which the stand-in, watching none, has nothing to act on.
 */
public class UnifiedSDKConfig {
    public static b_2 newBuilder() {
        return new b_2();
    }

    public static class b_2 {
        public b_2 b(boolean observeNetworkChanges) {
            return this;
        }

        public UnifiedSDKConfig a() {
            return new UnifiedSDKConfig();
        }
    }
}
