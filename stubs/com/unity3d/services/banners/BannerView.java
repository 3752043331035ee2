/* Stand-in for Unity Ads (not served here): a banner that shows nothing. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    /**
     * Loads nothing, unlike Unity Ads.
     */
    public void load() {
    }
}
