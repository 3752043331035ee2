/*
 * Shows a grid of images whose URLs are built from a fixed list of ids, opens a detail screen when
 * one is tapped, and shows ads along the way. onCreate gets the URL prefix from native code,
 * builds the item list and binds it to the grid through ImageGridAdapter. It then starts
 * LoadImagesTask, which builds a new list in the background and rebinds the grid when it is done.
 * Taps reach onItemClick because this activity is the adapter's listener, and an even-numbered tap
 * may show a Unity ad before DetailActivity opens. onCreate also loads an AdMob banner and a Unity
 * banner and requests an interstitial into the interstitialAd field.
 */
package com.fentetix.shivawalllyester;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;

/** The main activity of the application. */
public class MainActivity extends AppCompatActivity implements ImageGridAdapter.ItemClickListener, View.OnClickListener {
    static {
        // Loads the native library behind invokeNativeFunction. It runs once, when the class is
        // first loaded, before any instance can call that native method.
        System.loadLibrary("native-lib");
    }

    /**
     * This is static, so the tap count carries across MainActivity instances for the life of the
     * process. Only its parity is used, to decide when an ad may be shown.
     */
    public static int clickCount = 0;

    public MainActivity() {
        new Handler();
    }

    /**
     * setupAdapter replaces this each time it runs, so it wraps whichever list items referred to
     * at that moment.
     */
    ImageGridAdapter imageAdapter;
    RelativeLayout unityBannerContainer;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * This is the URL prefix returned by native code in onCreate. buildItems appends an id to it
     * for every item, so it must be set before buildItems runs.
     */
    public String baseUrl;
    /**
     * The load callback in loadInterstitial sets this to the ad on success and to null on failure.
     * It stays null until a load completes.
     */
    private InterstitialAd interstitialAd;
    /**
     * This field is reassigned in LoadImagesTask and in onDestroy. An adapter or Intent built
     * earlier keeps the list object it was given, not the new one.
     */
    private ArrayList<ImageItem> items;
    private GridView gridView;

    /**
     * Declared native and implemented in the library loaded above. onCreate uses its return value
     * as baseUrl.
     */
    private native String invokeNativeFunction();

    private BannerView unityBanner;
    /**
     * This is static and only ever grows, because onCreate adds fileIds.length on each creation.
     * After three creations it holds 3 × fileIds.length.
     */
    public static int itemCount = 0;

   /**
    * The ids behind the grid items, taken in array order for fileId. The array's length fixes the
    * number of items and is the modulus for the startOffset rotation in buildItems.
    */
   public static String fileIds[] = new String[] {
            "1-rdsJ1_uvoPHyyUAWRtd6ijjYmPAhE69",
            "10Ky59D0n-0Il18KOGtglSMpcei2EzRzI",
            "10n0VJo-gNLrxRtWMH_QvxIR5_fzHQgb-",
            "10z3_ThQXCH_fwIVr73x18y51zIC-09F7",
            "10zKei-4rkO1225o-YHmZvbc-tkrBzbsG",
            "10zyJI_m_0SpdKMZSchkvbxiRBtwLdnR8",
            "117ZDh0fRGhrrLPW3iwsaiMlYUHFsDuIm",
            "11SP2biYnz_0fekboEV6QHdER4CtgHJAZ",
            "11bsXhbkRahWOTdq2r1prJHcETuw8cGjP",
            "11tNIPMKmSvz_EMQi6xTQyzfPeL-wNHTb",
            "11wVFTVY7Kl5IGFZ9bfDEzTvEcizC5b4H",
            "12MxLt3E8-8Z1nBrA4V8bCAWR9atE71Ro",
            "12RBderPf9QvYuZPZQ7mlqilL2QcJDhX4",
            "14ExdW3XU9xNtgifQ5Dy1HZThE6K28xR0",
            "14un3YPccxQIvcDUVDfhX32GuZGSjbhvW",
            "15Lw4m-Iw0gfLDiEoYCrYbzjLxOEJwvgT",
            "15Nim6cFZGRYJL-8PtdqQ21jlSABX6MzS",
            "15au5rh5dPlrsrg6JdYLRp1C_xwS-X8za",
            "16CT9oH2KR2l43qkgQ807Oum1PRVYZx8_",
            "16GDfmPcUo_XZ7i-v812xcKDhXeHMwZzL",
            "16aT91VI-PglBo-J3ISSoQppJDWVRGiir",
            "16vZLL6eYYD9ZR3Pf-O5LrLp4jnP_SPrR",
            "17LOWz-pMs1oWCC1qpHxjQRGz4xc-2TCb",
            "19krN0goOlEJormFL1xteQl604k00cb4X",
            "19sHkHGLKTKPpglER3P_nVu9bkYyYkACb",
            "19t-ZRGv1AY9qAHQEwqcxYGjp6ayeUmAk",
            "1A6_5N4HrLAgWuR4l8UcUH4PPkeHJaajv",
            "1AkwZ1aJ79Yc5Zj8BcshlMcFu5MQWxX6d",
            "1BCHgTejceoQbN03o-DPDRCPb7JP4VewJ",
            "1BDfAmBmxv3FXmWmPAbBtXAfpo2uldAwd",
            "1Bx3rN2PfmI07jhBFtGw4IowjUZzcJ3Qj",
            "1C7UT35SeFQUQivekvyzKwtaZy7VN_O4G",
            "1Dooj0c68RiUBHBPaNEwyZLXIgpwsPyzc",
            "1E1QJvzTCZufX2CnCK9EEHMA0I4r_7uan",
            "1EnZF27NuqlLIHxAt2j1_ApS-Laf4frXg",
            "1Exc_Bl9hwMn2c6yYQO_yi4AYa3DSyET5",
            "1FC1gOuqskrMLUiz3gHU9bugHqBT850iq",
            "1FNwuHfGNQFxly4nbRUvXnD__4TLGVu1N",
            "1FsptaYJHlebjYjtmzhUovw9l1WerY8Tv",
            "1GNcl0ifG2MDcFTaU5rL-u1YbFZWH1mQM",
            "1GdNBnajmhhCjAqC_126Y1ENJyh93mxwm",
            "1HA7tkzA-Ipov63_yfBEbgZxB4J7Rg22X",
            "1HY2g2ozx3aRY0dmcO_jUVef5cAbT5fdO",
            "1HjpRrA5fTW8P1QuZOhoO1QHNvw6ZJKEw",
            "1HlqTvtJpO_NPYKeSHbuz0GFQdDz22LYb",
            "1IF_b1QDiBRi-x0iIimghpPODVizSQLoe",
            "1IWDLIw2pNAuEjTsN1Ll_0LuVyaRGLhLQ",
            "1Iw9thp-mWBBX3ucLPFJS1aWfxz4eEnDI",
            "1Ix9Vr3GGiiLUxI78fBcIxkzD74tS7AWJ",
            "1J-meVE-zDWTmmi0rdQ3iOO5-oDAZ5oPH",
            "1K149nwuTd3EO0X6KLAC2VajytfZLbzAc",
            "1K4HqaPMVy6kAx-fpmPGJ8Fkr5Upkzxvh",
            "1KQO62MXcAtYt_PsVMoYZpzJEVDzxZk74",
            "1KTH1SI2Bp_9CY-UEZwCYFk35pjUe7RW7",
            "1Kn5ZKvXDeWhGgNXHfqDKOpmUM8d-myLz",
            "1KuOurFNa1cJ34Lu066IH6KEDZRubhf-K",
            "1LHtBiBQ4YTCBaSI9_gEAeZYGTrPasPmo",
            "1LQ5rkxaVaTdU1VusaIJU48sb4tdVclCW",
            "1LS16-TmaZatEwdDgYVigdJ18H6YnMb8d",
            "1LldP3aXbjKW9EVuoknajtzxhgUSnl76C",
            "1LsoKTUqE06IXzCtM2_P_NkOept2n7UJ4",
            "1M3Yxk-JNI41OUlIQu7LzhYwaDx3wNIpi",
            "1M4fHOGYTNcD9Vj7fHNucuGvJBZJwFhxz",
            "1MCNSpxLDnLoHd50nietuCMlN3R_JhlUh",
            "1MtOQjbJISwdAyu1Nkb2pYclbwBmhyHY2",
            "1MvD4x_FL1GrK1yBFfrQwIgbKDYqEUSyK",
            "1MzV2xHbExrML0VmnG9lqhp2amP-Nx3wQ",
            "1N66ueiNfNSovMHT5hGIemA3TA5S1LlTv",
            "1Oa9x8Ki8WJOwjdEWdKFHCAX3AcE44Xvb",
            "1OafhHQCRP0JI-g1XQy8mGCf-NYU5JfTP",
            "1OfajpL43Xoo6t_Sp2Q1hJ7XSB_WZstrI",
            "1PS-grg3Jm4E5VzuNeSsrd3uZVXuqJwWG",
            "1PumtAsUkXDx_zWRFDhYXX2stm_9Ul6Dr",
            "1QZO9IwygJZFTsBhoBksb2NF-8scrZa06",
            "1QkhgxKX7dTE5nBcB7JN7OGNE4G7hpOEA",
            "1R1hTKhtuPCvOW8O52KAPV1yTIUYXBKKX",
            "1RI9gPt2Ygmk-LlyUdp-7djPXisRAVdym",
            "1RR_eXa9-gMI3MrnxFHmyGCyYeDIjjfAQ",
            "1RfvFO8CNbNuJ69iABvEQBkP2ky2GiYkY",
            "1RhsgBYTMrjR-mdp34fzgoJsJnaciuIJL",
            "1STnqRANVODs4Vc8Z4Am7h3IKmne6aWGZ",
            "1SqeCDthXo8u_WBiHoW00EJyTzjCo4eVV",
            "1SyI-E_RJqY0PpWrtzh8uFkMVbm5v9iHW",
            "1TWReTow7V8-IysBp_5FucJlPUBf3OBPo",
            "1UaRO25nAAOXImIl0rpWccgHRGsfNlydv",
            "1UgD86yK8rRan7GCKa5igxI8TjtTKZcE2",
            "1UsaoEu-cfIdknno92xp-Y4T2xrpt8yOU",
            "1V2kUlrMIbufI6SXOEuYo8JYciX370zca",
            "1V9GtAjVNlcTNIml5Ds2rzMxQlF_oiyEX",
            "1VVlaPHAvd0P7Vwm5R1B5HjjWm-ssJb1O",
            "1W-mMXNfGfbMfSpEB-BVNLLwx9RweSp8N",
            "1WMbiC6eCI4pN6ae9HprdXyVuLcFfkIEV",
            "1X7XYCJJYwuu0jKNH82XRkbS092DYQkxl",
            "1XW9DAEDZg9HFNuxjDRTDr25t1UcQoKSF",
            "1X_nlIj38AmT10bal3Ha1r5lQIV8c1tnv",
            "1YoqfiOKtivgIpFFzer9ouwF-7lYXVsJw",
            "1YwyQkcOZGmfkpAgcVEoaEgslMzbVNZqP",
            "1Z-KAmOmfDp2R7pnlBpRv73q01sNTE_Zm",
            "1ZT_XXxXqCCzpkUUc0uZw67c5aTetPRdQ",
            "1ZuKqpbBRrOW7cCPZBXqoTkgllf_kQhWZ",
            "1ZxHEHEQbk5zQqzsfE2li_j3yAcxMGLA1",
            "1bjeEiqnOvE9AvMfh8aB--v8dPn2-uvaH",
            "1bmJQBhUvmeU4CmAo0_l4k-_8MKSh8wo0",
            "1c4IRImEWcIhjl1PcnJoKFh5cuB5aiGRQ",
            "1cYpmTjXnTr9BgTDzLAVd9qVetodr3g0j",
            "1cYs53CvbgRJOnLK1p_S9BVZ1EvGpa3N6",
            "1d9rw3o5S9YZfbH9jcpGPlP3CVa65IRgJ",
            "1dB2K_fTpFEM3FLoI_H_S61FDSbbBdJrD",
            "1dP5vElBc7YLpEcGsoE-uWHuFPfgTL61y",
            "1dUQ-jDtbLJbP4MIX5L5F5I1pM7cqPpBE",
            "1dXHc0tcHiPQmvt8V3SvyX9LBLZCAZn0N",
            "1eRWT-m7jd1iQFKaIkdhwAcVnn4L5Ompm",
            "1ef0Wknb5GtMfUDvRtKBNtf8blf6nPRdA",
            "1emnIuFqu7S14VAKePDoZXiVOsECYeAXx",
            "1fFy_laZ56ViFlNARDbq4_uWYzQ7RNdTO",
            "1gDooRnRSWPmrBGTzzYEsj4vH2xHvGeqN",
            "1gegeQaiEf1xcx7V6g1xveo_LoSDBhcwY",
            "1gqc3E5skomNBBvy8m0a-5tUX68Ev67iu",
            "1gqhx7SEbine-sPXv_HRtLsBl2hsQzjKS",
            "1h4a9YXK46Za8Xzj0oU4xEgesIRYWH8Ec",
            "1hqJvdYyFUf6UvgFtMZpPq1h8lpV80Ca_",
            "1iPuLRpntfyMW6KUwEb9I7ldeAQfRKGoR",
            "1ihYMBDXETw74c7-ND4uYy44qPvYs_mIu",
            "1jRvCKz2FJvrMnyoDgdarGASbMWuF_QiT",
            "1js41AnNjU-S0PeV-eLf7vrJllb_u-IXl",
            "1jy26NV8Pv9F9D2E8bNQTfUONuQ59AFPE",
            "1jzJoStRJ4lRYkP1IwCG_G4LJI6ev5LBh",
            "1kBTaBY4E1OSfm438AW3fTF_hC9huatDz",
            "1kLi7Sf0ODbJ1_JaXxOEdqvJUMzgi8ri2",
            "1ka9lUANs7i8gDDrULcwZOEBvhua_pLqd",
            "1lcdef-oxUaydPnir5ZlKkVD9-XVSfNRz",
            "1ltqP6DZ7MT1aCU_J1qVasEB2srMCl2mJ",
            "1mpeG5VgqSkMCsHQ0u21Ms0Ie6lp8Kuq-",
            "1n0_EvQahw_i1jFZA4zLFlcdq3jqnpKAz",
            "1nCluhlPDVYx-iexLZUM0GJvKcvmcEBIt",
            "1nLOPUVk4CkpPoCYCW3F57N7gVzPD3A0h",
            "1nNNn9zt4T3gCO_UaUSTd-M45hCEC3WNp",
            "1nrhr2R_Tp-h9u87ysJgufnDWXVp9GWVB",
            "1oCY5D9ivt_P8_zax5QaEIKB13LM-LD0U",
            "1oHr5qeQkwydsSTSjZnGQ1h5rqRXCPdMz",
            "1obnZ_atwHXSVeHnUb_znbd11Pprd4JsR",
            "1p4Nv8hSMd0NAyKSK_A0VVuf99_K5cS2E",
            "1pu4H1vTH_mAGKWOCWhsoIIFNCu28P3qv",
            "1qpm-AVnqMM7dMOnsA0nOBKYgiwBwS376",
            "1qxvFL7fsncb_Xf9U95lSzz6hFhJbY_Yv",
            "1r83GtKP5aqqpqfA4uBKr2Cywxqszv5Wa",
            "1rhGHpf2m0Ribt2UFLnd-URhrL-8tAzX-",
            "1s3U_cSAMRWTYHAXlY88r5vROeGYQ4woQ",
            "1sPWMzC_FHPtv_opqQmeFJGPXULLkJ_7W",
            "1sTSnwJ4vgtCSW9BakA70gHTe8D5BBYDH",
            "1szxj8RHflC0rOEfhVCiAQmB4iFzabr16",
            "1tdCCjlr1-4pNnbp9OVS4CykzterMyKdk",
            "1tn-DW-iMJpO3JrQ5aq97AceAlw2AcODI",
            "1upWyCGtRHKYCz64gAagfVCaiYNZW4ziw",
            "1v34MuckULse96tKMwZNNNTMzQbPhoO6k",
            "1vi_4XThIPmOwBWOSSKghV1DppCPyDwaw",
            "1vo40hXz5TB0uubEbp1x3X8WG0B9SaVnM",
            "1wHy3hfNdY_ux7s2J71aAeL7HO5GYUMfR",
            "1wIgTFi6RylXpMiYAQACbd6NyMnKOeI-O",
            "1wcu_V9oU7g0G5uxrX-RLJ69ORR76uZ_k",
            "1wmBHW7oNAOsRJJXS9yJg6DuhrvfCh6aN",
            "1wqc9dY7DFW8MdCe2yG7Y13BKf83ASNr3",
            "1xP5F23gr90MnDolLdK7cgFggPoRSyxc_",
            "1y9fd1GmCzzD721q21KCTPFG90ZgwrHOL",
            "1yaOJEFn2ThTPBJjrUEKhToSKGQRhzfIl",
            "1yd6ara3H1s5IlFMuOfLfUtAdQ_4feQtI",
            "1ymWOQJKF4DOW3D923pmv4EcRM1xeLDLa",
            "1zWzR3A8gakFReU8lu4b4osWMUOjgFThf",
    };
    /**
     * Copied from AppController in onCreate before the first buildItems. It shifts which id each
     * position's URL is built from.
     */
    int startOffset;

    private void buildItems() {
        // Clearing first keeps the list at exactly fileIds.length entries when this runs a second
        // time on the same list.
        items.clear();

        // Each pass makes one item, so the list ends with fileIds.length items in array order.
        for (int i = 0; i < fileIds.length; i++) {
            ImageItem obj = new ImageItem();

            obj.setFileId(fileIds[i]);
            // The URL takes its id from a rotated index, while fileId uses index i. For example,
            // with 5 ids and startOffset 2, item 0 gets baseUrl+fileIds[2], and item 3 gets
            // baseUrl+fileIds[0] because (2+3)%5 is 0. startOffset must not be negative, because
            // Java's % would then yield a negative index and throw.
            obj.setUrl(this.baseUrl+fileIds[(startOffset + i) % fileIds.length]);


            items.add(obj);
        }
    }

    /**
     * Loads an interstitial ad.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from AppController. The load is asynchronous, so interstitialAd is
        // still unchanged when this method returns.
        InterstitialAd.load(this, AppController.getInstance().getNativeMessage(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure means an ad from an earlier load is not
                        // kept once a later load fails.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /** Sets up the grid */
    public void setupAdapter() {
        // Passing this twice gives the adapter a Context for loading images and gives it this
        // activity as the listener that receives onItemClick.
        imageAdapter = new ImageGridAdapter(this, items, this);
        // Setting a new adapter makes the grid redraw from the new list. This runs from onCreate
        // and again from LoadImagesTask.onPostExecute.
        gridView.setAdapter(imageAdapter);
    }


    /**
     * Every second click shows a Unity ad if one is ready, and the detail screen opens only once
     * that ad finishes or fails to show; otherwise it opens at once.
     */
    @Override
    public void onItemClick(final int position) {
        // The count is raised before it is tested. The first tap (1) opens the detail screen at
        // once, and the second tap (2) is the first that can show an ad.
        clickCount++;

        if (MainActivity.this.interstitialAd != null && clickCount % 2 == 0) {
        }

        // An ad shows only when the placement is ready and the count is even. If either test
        // fails, the else branch opens the detail screen with no ad.
        if(UnityAds.isReady(getString(R.string.uii)) && clickCount % 2 == 0) {
            // The listener is set before show, so this ad's finish or error callback is what opens
            // the detail screen. It replaces any listener set on an earlier tap and captures this
            // tap's position.
            UnityAds.setListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String s) {

                }

                @Override
                public void onUnityAdsStart(String s) {

                }

                @Override
                public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                    // Starts loading the next ad for the same placement, so that a later even tap
                    // can find it ready.
                    UnityAds.load(s);
                    // The detail screen opens whatever the finish state is, so a skipped ad leads
                    // to the same screen as a completed one.
                    Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                    // The whole list and the tapped index travel as the extras data and pos. The
                    // list can go into the Intent because ImageItem is Parcelable.
                    intent.putParcelableArrayListExtra("data", items);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                    // The ad could not show, so the detail screen opens as it would after the ad.
                    Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                    intent.putParcelableArrayListExtra("data", items);
                    intent.putExtra("pos", position);
                    startActivity(intent);

                }
            });
            // Only shows the ad. The Intent is started later by the listener, so the detail screen
            // comes after the ad.
            UnityAds.show(this, getString(R.string.uii));
        }else{
            Intent intent = new Intent(MainActivity.this, DetailActivity.class);
            intent.putParcelableArrayListExtra("data", items);
            intent.putExtra("pos", position);
            startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        itemCount = itemCount+fileIds.length;
        // Asks for storage write access with request code 1. The call returns at once and the
        // answer arrives asynchronously, so the code below does not wait for it.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        // This must be read before buildItems below, which uses it to rotate the URLs.
        startOffset = AppController.getInstance().startOffset;
        Toolbar toolbar = findViewById(R.id.toolbar);
        adContainer = findViewById(R.id.ad_view_container);

        // Ad Banner
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerid));
        adView.setAdSize(AdSize.BANNER);
        adContainer.addView(adView);
        // Starts the AdMob banner request. The AdListener is attached further down, after this
        // request has been made.
        adView.loadAd(new AdRequest.Builder().build());
        unityBannerContainer = findViewById(R.id.unitybanner);


// Instantiate Unity Ad Object
        unityBanner = new BannerView(this, getString(R.string.ubi), new UnityBannerSize(320, 50));
// Add the unity banner ad view as a child in layout
        unityBannerContainer.addView(unityBanner);
        // The Unity banner, sized 320 by 50, is loaded only after it has been added to its
        // container.
        unityBanner.load();

        gridView = findViewById(R.id.my_grid_art);
        // This must run before buildItems, which puts baseUrl at the start of every URL. Were it
        // still null, Java string concatenation would put the text null at the start of each URL.
        baseUrl=invokeNativeFunction();

        setSupportActionBar(toolbar);
        // The list must exist before buildItems, which clears it and fills it in place.
        items = new ArrayList<ImageItem>();
        buildItems();

        // Shows the first list at once while LoadImagesTask builds its replacement.
        setupAdapter();

        // Rebuild the item list in the background
        new LoadImagesTask().execute();



        // Starts the asynchronous interstitial load, whose result lands in interstitialAd.
        loadInterstitial();

    // Set an AdListener.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {

                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });



    }

    /**
     * Rebuilds the item list in the background, then refreshes the grid
     */
    class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, both of which run on the UI
         * thread.
         */
        ProgressDialog dialog;

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread and fills a new list, so the list the grid shows is left
            // alone; the grid takes the new list only in onPostExecute.
            items = new ArrayList<ImageItem>();
            // Fills the list just assigned, so it gets fileIds.length items built from the same
            // baseUrl and startOffset as the first list.
            buildItems();
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Show a progress dialog
            dialog = new ProgressDialog(MainActivity.this);
            dialog.setMessage("Please Wait!!");
            // Back presses and outside taps cannot close the dialog, so only onPostExecute
            // dismisses it.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground returns, which is where the grid can
            // safely take the new list.
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (dialog.isShowing()) {
                // The isShowing check avoids dismissing a dialog that is no longer showing.
                dialog.dismiss();
            }
            // Load the grid adapter
            setupAdapter();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops this activity's reference to the item list by pointing items at an empty one.
            items = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onClick(View view) {

    }


}
