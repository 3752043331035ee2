/*
 * Tests the menu reached from the splash screen: its banner, the game and quiz links, the
 * wallpaper button and the exit dialog. Helpers set up the ad state: openMenu lets the splash's
 * timed path run, spendTheAd leaves no Unity placement ready, and goOffline makes a ready ad fail
 * to show. Each test taps a button and checks the intent that starts. Depending on the ad state,
 * it starts at once, after idling the main looper for the ad to finish, or after the ad fails.
 */
package com.fentetix.shivawalllyester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.AdView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.security.Permission;
import java.time.Duration;

/** The menu as the splash screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * All three quiz buttons must open exactly this address.
     */
    static final String QUIZ = "https://quizzop.com/?id=YOUR_PARTNER_ID";

    /** Starts the app at the splash screen and opens the menu that it starts. */
    static ChooseOption openMenu() {
        splashScreen splash = Robolectric.buildActivity(splashScreen.class).setup().get();
        // Five seconds covers the splash's four-second delay plus the ad it shows, so by then the
        // menu intent has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent menu = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(ChooseOption.class, menu).setup().get();
    }

    /** Shows the placement to a listener that does not load it again, so no ad is ready. */
    static void spendTheAd(ChooseOption menu) {
        // A dynamic proxy answers every listener callback with null and takes the place of any
        // listener that would load the placement again, so after this show nothing is ready.
        UnityAds.setListener((IUnityAdsListener) Proxy.newProxyInstance(IUnityAdsListener.class.getClassLoader(),
                new Class<?>[] {IUnityAdsListener.class}, (proxy, method, args) -> null));
        UnityAds.show(menu, menu.getString(R.string.uii));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UnityAds.isReady(menu.getString(R.string.uii)));
    }

    /** Takes the device off the network, so a Unity ad that is ready fails to show. */
    static void goOffline(Activity activity) {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void bannerAsksForAnAd() {
        ChooseOption menu = openMenu();
        AdView banner = (AdView) ((ViewGroup) menu.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void gameLinkOpensInACustomTabOnceTheAdHasFinished() {
        ChooseOption menu = openMenu();
        menu.findViewById(R.id.gamebutton).performClick();
        // Nothing starts on the click itself; the custom tab opens only after the looper lets the
        // ad finish.
        assertNull(shadowOf(menu).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        Intent tab = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://www.gamezop.com/?id=YOUR_PARTNER_ID"), tab.getData());
        // CustomTabsIntent always puts EXTRA_SESSION into its intent, so its presence shows the
        // link went through Custom Tabs.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void quizLinksOpenAtOnceWithNoAdReadyAndTheGridWhenLaunchingFails() {
        ChooseOption menu = openMenu();
        spendTheAd(menu);
        // With no ad ready, each link opens its tab on the click itself, with no idling.
        for (int id : new int[] {R.id.gamebutton2, R.id.quiz, R.id.quiz1}) {
            menu.findViewById(id).performClick();
            Intent tab = shadowOf(menu).getNextStartedActivity();
            assertEquals(Uri.parse(QUIZ), tab.getData());
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        }

        // checkActivities makes starting an activity that nothing resolves throw, as on a device
        // without a browser; the menu then falls back to the grid.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.findViewById(R.id.quiz).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wallpaperButtonDrawsARotationAndOpensTheGridThroughTheAd() {
        ChooseOption menu = openMenu();
        // -1 lies outside the drawn range, so reading a value from 5 to 80 afterwards proves the
        // click drew a new rotation.
        AppController.getInstance().startOffset = -1;
        menu.findViewById(R.id.wallpaper).performClick();
        int rotation = AppController.getInstance().startOffset;
        assertTrue(rotation >= 5 && rotation <= 80);
        Dialog progress = ShadowDialog.getLatestDialog();
        // A progress dialog stays up while the ad shows; it is dismissed and the grid starts once
        // the looper runs.
        assertTrue(progress.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wallpaperButtonAndLinksGoOnWhenTheAdFailsToShow() {
        ChooseOption menu = openMenu();
        goOffline(menu);
        menu.findViewById(R.id.wallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Even when the ad fails, the progress dialog must be dismissed and the grid opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.quiz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(QUIZ), shadowOf(menu).getNextStartedActivity().getData());
    }

    @Test
    public void backAsksBeforeExitOffersMoreAppsAndExitEndsTheApp() {
        ChooseOption menu = openMenu();
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(menu.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());

        // The positive button opens a store search for the publisher name in R.string.moreapps
        // instead of exiting.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("http://play.google.com/store/search?q=pub:" + menu.getString(R.string.moreapps)), store.getData());

        menu.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        SecurityManager previous = System.getSecurityManager();
        // This security manager allows everything except System.exit, which it turns into an
        // exception carrying the status, so the test JVM keeps running. The previous manager is
        // restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Reaching this line means no exit was attempted.
            fail("Exit did not end the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // isFinishing is true even though exit threw, so the activity was finished along the way.
        assertTrue(menu.isFinishing());
    }
}
