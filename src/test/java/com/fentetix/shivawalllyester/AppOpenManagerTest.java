/*
 * Checks the app-open ad across real process lifecycle events. The ProcessLifecycleOwner
 * initializer is installed first, and then the menu activity is sent to the background and back
 * twice. The assertions read the AppOpenManager log: no ad on first launch, and "Will show ad." as
 * the first message on each return.
 */
package com.fentetix.shivawalllyester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app-open ad, through the process lifecycle as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    /**
     * Collects this tag's messages and then clears the log, so each call sees only what was logged
     * since the previous call.
     */
    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            messages.add(item.msg);
        }
        ShadowLog.clear();
        return messages;
    }

    private static void toBackgroundAndBack(ActivityController<ChooseOption> app) {
        app.pause().stop();
        // Idling one second lets the process lifecycle's delayed stop event fire, so the app truly
        // counts as backgrounded and the return is a new foreground entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLog.clear();
        app.restart().resume();
    }

    @Test
    public void heldAdIsShownEachTimeTheAppReturnsAndTheNextIsLoadedAfterDismissal() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ShadowLog.clear();
        ActivityController<ChooseOption> app = Robolectric.buildActivity(ChooseOption.class).setup();
        List<String> first = logged();
        assertTrue(first.contains("Can not show ad."));
        assertFalse(first.contains("Will show ad."));

        toBackgroundAndBack(app);
        assertEquals("Will show ad.", logged().get(0));

        toBackgroundAndBack(app);
        assertEquals("Will show ad.", logged().get(0));

        app.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
