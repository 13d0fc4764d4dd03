package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (3.x builder form): init() keeps the settings it was given
 * (no push backend here).
 */
public class OneSignal {
    private static Builder settings;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static class Builder {
        private OSInFocusDisplayOption inFocusDisplay;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplay = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            settings = this;
        }
    }
}
