/*
 * Menu screen with AdMob and Unity banners and buttons that each lead somewhere after an optional
 * Unity ad. The quiz images and both game buttons go through openLink, which plays the ad
 * placement named by R.string.uii when it is ready and then opens the link in a Custom Tab. The
 * wallpaper button goes through showAdThenOpenMain, which plays the same placement behind a
 * progress dialog and then starts MainActivity. onCreate and showAdThenOpenMain both write a
 * random value into AppController's shared startOffset. Pressing back opens an exit dialog instead
 * of closing the screen.
 */
package com.fentetix.shivawalllyester;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Random;

public class ChooseOption extends AppCompatActivity {


    // Load the 'native-lib' library.
    static {
        System.loadLibrary("native-lib");
    }


    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    private BannerView unityBannerView;
    private AdView adView;
    private ProgressDialog progressDialog;
    /**
     * Built with no looper argument while the activity is constructed on the main thread, so the
     * runnables it posts run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Kept in a field so the Unity listener can cancel the delayed interstitial with
     * removeCallbacks once the ad ends or fails.
     */
    Runnable adLoadingRunnable;


    private FrameLayout adContainerView;
    RelativeLayout unitybannerContainer;
    private LinearLayout gameButton;
    private LinearLayout gameButton2;
    private LinearLayout wallpaperButton;

    ImageView quizImage;
    ImageView quizImage1;



    /**
     * When the placement is not ready, the link opens at once with no ad. Each call installs a new
     * listener that captures this call's link, so the link opened after the ad is the one tapped
     * last.
     */
    public void openLink(String link) {
        if (UnityAds.isReady(getString(R.string.uii))) {
            UnityAds.setListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String s) {

                }

                @Override
                public void onUnityAdsStart(String s) {

                }

                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                    // Reloads the placement that just finished so isReady can be true on a later
                    // tap. finishState is not checked, so a skipped ad opens the link the same way
                    // as a completed one.
                    UnityAds.load(s);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.launchUrl(ChooseOption.this, Uri.parse(link));
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                    // The ad could not show, so the link opens as it would after the ad.
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.launchUrl(ChooseOption.this, Uri.parse(link));

                }
            });
            UnityAds.show(this, getString(R.string.uii));
        }else {
            // Only this branch is guarded. If launching the Custom Tab throws, the user is sent to
            // MainActivity instead.
            try{
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(this, Uri.parse(link));
            }catch (Exception e){
                startActivity(new Intent(ChooseOption.this, MainActivity.class));
            }
        }

    }


    public void showAdThenOpenMain() {
        // nextInt(76) returns 0..75 and adding 5 gives 5..80 inclusive; for example, 0 gives 5 and
        // 75 gives 80. This overwrites the 10..80 value set in onCreate just before MainActivity
        // opens.
        int startOffset = new Random().nextInt((80 - 5) + 1) + 5;
        AppController.getInstance().startOffset = startOffset;


        if (UnityAds.isReady(getString(R.string.uii))) {
            // Indeterminate and shown before the ad starts. Both listener callbacks dismiss it, so
            // it never outlives the ad.
            this.progressDialog = ProgressDialog.show(this, "Ads Showing", "Ad Loading....", true);
            // Fires 1500 ms later only if neither onUnityAdsFinish nor onUnityAdsError has removed
            // it first.
            handler.postDelayed(adLoadingRunnable = new Runnable() {
                @Override
                public void run() {
                    // The interstitial is never loaded in this class, so it may be missing.
                    if (interstitialAd != null) {
                        interstitialAd.show(ChooseOption.this);
                    }
                }
            }, 1500);

            UnityAds.setListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String s) {

                }

                @Override
                public void onUnityAdsStart(String s) {

                }

                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                    // The dialog is dismissed and the pending runnable removed before MainActivity
                    // starts, so no interstitial appears on top of the new screen.
                    progressDialog.dismiss();
                    handler.removeCallbacks(adLoadingRunnable);
                    UnityAds.load(s);
                    startActivity(new Intent(ChooseOption.this, MainActivity.class));
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                    // The ad could not show: close the dialog and open the grid as after the ad.
                    progressDialog.dismiss();
                    handler.removeCallbacks(adLoadingRunnable);
                    startActivity(new Intent(ChooseOption.this, MainActivity.class));

                }
            });

            UnityAds.show(this, getString(R.string.uii));

        }else {
            // No dialog and no delayed runnable in this branch, so there is nothing to clean up.
            startActivity(new Intent(ChooseOption.this, MainActivity.class));
        }
    }





    /**
     * super is not called, so back never closes this screen by itself. The dialog is cancelable,
     * so a second back press only dismisses it.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.app_name);
        alertDialogBuilder.setIcon(R.drawable.icon);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setMessage("Do you want to exit?");
        alertDialogBuilder.setPositiveButton("More apps", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens a VIEW intent for a store search on the publisher string in
                // R.string.moreapps. The exit dialog is left on screen behind the launched app.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:"+getString(R.string.moreapps))));}
        });
        alertDialogBuilder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // finishAffinity closes every activity in this task, and System.exit then ends the
                // process.
                finishAffinity();
                System.exit(0);
                dialog.dismiss();
            }
        });

        Dialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        // Set after show, when the dialog's window exists, replacing the default background with
        // R.color.dialog.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.dialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; a missing id yields null, and the
        // following setOnClickListener would throw.
        setContentView(R.layout.activity_choose_option);


        gameButton = findViewById(R.id.gamebutton);
        gameButton2 = findViewById(R.id.gamebutton2);
        wallpaperButton = findViewById(R.id.wallpaper);


        quizImage = findViewById(R.id.quiz);
        quizImage1 = findViewById(R.id.quiz1);

        quizImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink("https://quizzop.com/?id=YOUR_PARTNER_ID");
            }
        });

        quizImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink("https://quizzop.com/?id=YOUR_PARTNER_ID");
            }
        });

        gameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink("https://www.gamezop.com/?id=YOUR_PARTNER_ID");
            }
        });

        gameButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openLink("https://quizzop.com/?id=YOUR_PARTNER_ID");
            }
        });

        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAdThenOpenMain();
            }
        });


        // ad view = Admob Banner
        adContainerView = findViewById(R.id.ad_view_container);
        // The banner is built in code with the unit id from R.string.bannerid at the fixed BANNER
        // size, then placed in the container from the layout.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        adView.setAdSize(AdSize.BANNER);
        adContainerView.addView(adView);


        // unity = Unity Ads
        unitybannerContainer = findViewById(R.id.unitybanner);
        // Placement id comes from R.string.ubi; 320x50 matches the AdMob BANNER size, so both
        // banner slots are the same size.
        unityBannerView = new BannerView(this,getString(R.string.ubi) , new UnityBannerSize(320, 50));
        unitybannerContainer.addView(unityBannerView);
        unityBannerView.load();



        // ad listeners
        adView.loadAd(new AdRequest.Builder().build());

        // Every callback is empty, so banner events trigger nothing. Attaching the listener after
        // loadAd makes no difference while it stays empty.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
            }
        });


        // random start offset
        int startOffset = new Random().nextInt((80 - 10) + 1) + 10;
        // nextInt(71)+10 gives 10..80; for example, 0 gives 10 and 70 gives 80. The wallpaper
        // button later replaces it with a 5..80 value.
        AppController.getInstance().startOffset = startOffset;


        // Glide.with(this activity) ties both loads to the activity's lifecycle, so they stop when
        // the screen is destroyed.
        com.bumptech.glide.Glide.with(ChooseOption.this).load(R.drawable.con1).into((ImageView) findViewById(R.id.gamegif));
        com.bumptech.glide.Glide.with(ChooseOption.this).load(R.drawable.quizzop).into((ImageView) findViewById(R.id.gamegif2));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
