/* Stand-in for Google Mobile Ads (not served here): one mediation adapter's start status. */
package com.google.android.gms.ads.b0;

public class a_2 {
    private final String description;
    private final int latency;

    public a_2(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String a() {
        return description;
    }

    public int b() {
        return latency;
    }
}
