/*
 * Checks the splash screen's timing and hand-off. It must start nothing before four seconds, then
 * show the Unity placement named by R.string.uii. It opens ChooseOption and finishes once the ad
 * is done or has failed to show.
 */
package com.fentetix.shivawalllyester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The app starts at splashScreen and reaches the menu. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensTheMenuThroughTheUnityAdAfterFourSeconds() {
        long created = SystemClock.uptimeMillis();
        splashScreen splash = Robolectric.buildActivity(splashScreen.class).setup().get();
        String placement = splash.getString(R.string.uii);

        // Idles until 3999 ms after the clock reading taken before setup, so setup time counts
        // toward the delay; if setup took 50 ms, the looper idles 3949 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 3999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The next task is the four-second one, which shows the ad: the placement stops being
        // ready, but no activity starts until the ad finishes.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse("the ad is showing", UnityAds.isReady(placement));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        Intent menu = shadowOf(splash).getNextStartedActivity();
        assertEquals(ChooseOption.class.getName(), menu.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue("the placement is loaded again", UnityAds.isReady(placement));
    }

    @Test
    public void splashOpensTheMenuWhenTheAdFailsToShow() {
        splashScreen splash = Robolectric.buildActivity(splashScreen.class).setup().get();
        MenuTest.goOffline(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ChooseOption.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
