/* Stand-in for Google Mobile Ads (not served here): the callback of a full-screen ad: e() shown, b() dismissed, c() failed to show. */
package com.google.android.gms.ads;

public abstract class k {
    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void e() {
    }
}
