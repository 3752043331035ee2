/* Stand-in for Google Mobile Ads (not served here): a banner's ad listener; no event is sent. */
package com.google.android.gms.ads;

public abstract class c_2 {
    public void m() {
    }

    public void t() {
    }

    public void o(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void u() {
    }
}
