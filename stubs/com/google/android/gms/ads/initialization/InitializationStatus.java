/* Stand-in for Google Mobile Ads (not served here): the start status, which holds no adapters. */
package com.google.android.gms.ads.initialization;

import java.util.HashMap;
import java.util.Map;

public class InitializationStatus {
    /**
     * Always empty; the SDK lists each mediation adapter.
     */
    private final Map<String, AdapterStatus> adapters = new HashMap<>();

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapters;
    }
}
