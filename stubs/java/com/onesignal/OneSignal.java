package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (3.x builder form): there is no push backend here, so the
 * settings have nothing to act on.
 */
public class OneSignal {
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        /**
         * No-op; OneSignal starts its SDK here.
         */
        public void init() {
        }
    }
}
