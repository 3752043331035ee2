/* Stand-in for the OneSignal push SDK (not served here): its start keeps the options given and starts nothing. */
package com.onesignal;

import android.content.Context;

public class u1 {

    /** How a notification that arrives while the app is open is shown. */
    public enum b0 { Notification }

    public static p r1(Context context) {
        return new p();
    }

    /** The start's options. */
    public static class p {
        private b0 displayOption;
        private boolean flag;

        public p a(b0 displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public p c(boolean flag) {
            this.flag = flag;
            return this;
        }

        public void b() {
        }
    }
}
