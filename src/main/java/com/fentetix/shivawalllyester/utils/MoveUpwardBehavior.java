/*
 * A CoordinatorLayout behavior that lifts the attached view above a Snackbar as it appears and
 * animates the view back down when the Snackbar is removed.
 */
package com.fentetix.shivawalllyester.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.material.snackbar.Snackbar;

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View>
{

    public MoveUpwardBehavior(){super();};

    /**
     * Lets the behavior be declared on a view from layout XML.
     */
    public MoveUpwardBehavior(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only Snackbar layouts trigger the callbacks below.
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Example: a 48 px Snackbar with translationY 0 gives min(0, 0 - 48) = -48, lifting the
        // child 48 px. While the Snackbar is still offscreen at translationY 48, the result is
        // min(0, 0) = 0, so the child is never pushed down.
        ViewCompat.setTranslationY(child,Math.min(0,ViewCompat.getTranslationY(dependency)-dependency.getHeight()));
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        ViewPropertyAnimatorCompat animation = ViewCompat.animate(child);
        animation.translationY(0);
        animation.start();
    }
}
