package com.fentetix.shivawalllyester.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import b.h.m.r;
import b.h.m.v;

import com.google.android.material.snackbar.Snackbar;

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View>
{

    public MoveUpwardBehavior(){super();};

    public MoveUpwardBehavior(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only Snackbar layouts count as dependencies; other siblings do not trigger updates.
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The value passed is never above 0: Math.min(0, 40 - 120) gives -80, while Math.min(0,
        // 150 - 120) gives 0.
        r.k0(child,Math.min(0,r.A(dependency)-dependency.getHeight()));
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        v animation = r.b(child);
        // When the Snackbar goes away, the child is animated back to 0.
        animation.k(0);
        animation.j();
    }
}
