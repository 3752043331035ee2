/*
 * Stand-in for Google Mobile Ads (not served here): an app-open ad. Every load gives one; showing it
 * tells its callback that it showed and then that it was dismissed.
 */
package com.google.android.gms.ads.x;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.k;

public class a_2 {
    private k callback;

    public static void a(Context context, String adUnitId, AdRequest request, int orientation, a_3 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(k callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        callback.e();
        callback.b();
    }

    /** Told how an app-open ad load ended. */
    public abstract static class a_3 {
        public void b(a_2 ad) {
        }

        public void a(LoadAdError loadAdError) {
        }
    }
}
