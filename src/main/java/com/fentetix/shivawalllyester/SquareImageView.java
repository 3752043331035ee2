/*
 * An image view that measures normally and then overrides its height with its measured width, so
 * it is always square.
 */
package com.fentetix.shivawalllyester;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring normally first makes getMeasuredWidth hold the resolved width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Set height as width, therefore creating a square image view
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
