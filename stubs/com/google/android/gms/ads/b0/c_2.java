/* Stand-in for Google Mobile Ads (not served here): told when the SDK has started. */
package com.google.android.gms.ads.b0;

public interface c_2 {
    void a(b_2 initializationStatus);
}
