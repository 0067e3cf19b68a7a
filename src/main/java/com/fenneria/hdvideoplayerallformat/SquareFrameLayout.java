package com.fenneria.hdvideoplayerallformat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(final Context context) {
        super(context);
    }

    public SquareFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the smaller spec for both sides, so children measure square. With equal modes, width
     * 300 and height 500 give 300x300.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (widthMeasureSpec < heightMeasureSpec) {
            // Fit to width
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            final int size = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(size, size);
        } else {
            // Fit to height
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
            final int size = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(size, size);
        }

    }
}
