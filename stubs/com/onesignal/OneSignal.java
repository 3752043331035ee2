/* Stand-in for the OneSignal push SDK (not served here): its start keeps the options given and starts nothing. */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /** How a notification that arrives while the app is open is shown. */
    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** The start's options. */
    public static class Builder {
        private OSInFocusDisplayOption displayOption;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        /**
         * Starts nothing; the options set are never read.
         */
        public void init() {
        }
    }
}
