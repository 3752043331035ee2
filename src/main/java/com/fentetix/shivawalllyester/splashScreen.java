/*
 * Shows a splash layout, starts the Google Mobile Ads, OneSignal and Unity Ads SDKs, then after
 * 4000 ms opens ChooseOption. Mobile Ads setup finishes in the background and then requests an
 * interstitial, which is stored in a field. The delayed runnable checks whether the Unity
 * placement is ready. If it is, the runnable registers a listener and shows the ad, and the
 * listener opens ChooseOption when the ad finishes or fails. If it is not, ChooseOption opens at
 * once. Every path calls finish so the splash leaves the back stack.
 */
package com.fentetix.shivawalllyester;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Map;

public class splashScreen extends AppCompatActivity {

    private String logTag = "facebook";
    /**
     * Holds the last loaded interstitial. It stays null until onAdLoaded runs and is set back to
     * null when a load fails.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Passed to UnityAds.initialize as its test-mode flag, so false requests live ads.
     */
    private boolean testMode = false;

    /**
     * Requests an interstitial in the background, passing the AppController string as the ad unit
     * id. The result arrives only through the callback, so the field is not yet set when this
     * method returns.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,
                AppController.getInstance().getNativeMessage(), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(logTag, loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(logTag, "onAdLoaded");
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // The listener runs once the SDK reports completion. It logs each adapter's description
        // and latency before starting the interstitial load, so no load is tried earlier.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(),
                            status.getLatency()));
                }
                // Start loading ads here...
                loadInterstitialAd();
            }
        });

        // Notifications that arrive while the app is in the foreground still show as
        // notifications. The device unsubscribes if the user turns notifications off. init comes
        // last so these options apply.
        OneSignal.Builder osBuilder = OneSignal.startInit(this);
        osBuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        osBuilder.unsubscribeWhenNotificationsAreDisabled(true);
        osBuilder.init();

        UnityAds.initialize(this, getString(R.string.ugi), testMode);
        // The Handler is created on the main thread inside onCreate, so the runnable can start
        // activities. Unity Ads gets 4000 ms to become ready; if the placement is still not ready
        // then, the ad is skipped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UnityAds.isReady(getString(R.string.uii))) {
                    // The listener is set before show() so its callbacks reach it; the finish
                    // callback, or the error callback when the ad cannot show, moves on to ChooseOption.
                    UnityAds.setListener(new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String s) {

                        }

                        @Override
                        public void onUnityAdsStart(String s) {

                        }

                        @Override
                        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                            // Asks Unity Ads to load the same placement again before leaving the
                            // splash.
                            UnityAds.load(s);
                            Intent mainIntent = new Intent(splashScreen.this, ChooseOption.class);
                            startActivity(mainIntent);
                            finish();
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                            // The ad could not show, so the menu opens as it would after the ad.
                            startActivity(new Intent(splashScreen.this, ChooseOption.class));
                            finish();

                        }
                    });

                    UnityAds.show(splashScreen.this,getString(R.string.uii));

                } else {
                    // With no ready ad, the menu opens straight away instead of waiting on any ad
                    // callback.
                    Intent mainIntent = new Intent(splashScreen.this, ChooseOption.class);
                    startActivity(mainIntent);
                    finish();
                }
            }
        }, 4000);
    }
}
