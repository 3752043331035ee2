/*
 * Attaches MoveUpwardBehavior to a 100×100 view in a CoordinatorLayout, then shows and dismisses
 * an indefinite Snackbar in the same parent. The test checks that the behavior depends on Snackbar
 * views and not on a plain view, and that the child's translation follows the bar's overlap.
 */
package com.fentetix.shivawalllyester.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A view with MoveUpwardBehavior beside a Snackbar, as a CoordinatorLayout runs it. */
@RunWith(RobolectricTestRunner.class)
public class MoveUpwardBehaviorTest {

    @Test
    public void viewMovesUpByTheSnackbarsOverlapAndBackWhenItGoes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View child = new View(activity);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(100, 100);
        MoveUpwardBehavior behavior = new MoveUpwardBehavior();
        params.setBehavior(behavior);
        parent.addView(child, params);
        activity.setContentView(parent);

        Snackbar snackbar = Snackbar.make(parent, "Saved", Snackbar.LENGTH_INDEFINITE);
        View bar = snackbar.getView();
        assertTrue(behavior.layoutDependsOn(parent, child, bar));
        assertFalse(behavior.layoutDependsOn(parent, child, new View(activity)));

        snackbar.show();
        // One second lets the Snackbar's show animation finish, so its height and translation are
        // final.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(bar.getHeight() > 0);
        // The expected offset is the bar's translation minus its height, capped at 0: a fully
        // shown 48 px bar (translation 0) gives -48.
        assertEquals(Math.min(0, bar.getTranslationY() - bar.getHeight()), child.getTranslationY(), 0.01f);
        assertTrue(child.getTranslationY() < 0);

        snackbar.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the bar is gone, the behavior must restore the child's translation to 0.
        assertEquals(0f, child.getTranslationY(), 0.01f);
    }
}
