/* Stand-in for Google Mobile Ads (not served here): the start status, which holds no adapters. */
package com.google.android.gms.ads.b0;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private final Map<String, a_2> adapters = new HashMap<>();

    public Map<String, a_2> a() {
        return adapters;
    }
}
