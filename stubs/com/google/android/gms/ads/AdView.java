/*
 * Stand-in for Google Mobile Ads (not served here): a banner. Loading needs its size and ad unit id,
 * and shows a plain empty view of that size in place of an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Never calls the listener, unlike the SDK, which reports load success or failure.
     */
    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("a banner needs its ad size and ad unit id before it loads");
        }
        float density = getResources().getDisplayMetrics().density;
        addView(new View(getContext()), new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
    }
}
