/* Stand-in for Google Mobile Ads (not served here): the SDK's start, which has no adapters to start. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.b0.b_2;
import com.google.android.gms.ads.b0.c_2;

public class o {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
