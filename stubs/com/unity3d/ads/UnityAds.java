/*
 * Stand-in for Unity Ads (not served here). initialize makes every placement ready; a placement
 * stays ready until it is shown, and is ready again after load. Showing a ready placement tells the
 * listener, from the main looper, that the ad started and then that it finished, completed; with no
 * network the show fails instead: the listener is told of a show error and the placement stays ready.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static boolean initialized;
    private static final Set<String> shown = new HashSet<>();
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
        shown.clear();
    }

    public static boolean isReady(String placementId) {
        // Ready as soon as initialize returns, and onUnityAdsReady is never called; Unity Ads
        // reports readiness later, as ads load.
        return initialized && !shown.contains(placementId);
    }

    public static void load(String placementId) {
        shown.remove(placementId);
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static void show(Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            return;
        }
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        final boolean online = network.getActiveNetworkInfo() != null;
        if (online) {
            shown.add(placementId);
        }
        final IUnityAdsListener told = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!online) {
                    told.onUnityAdsError(UnityAdsError.SHOW_ERROR, "no network to show " + placementId);
                    return;
                }
                told.onUnityAdsStart(placementId);
                told.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
