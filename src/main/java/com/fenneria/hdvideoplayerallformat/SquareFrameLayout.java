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
     * Uses the spec of the smaller side for both sides, so children measure square: width 300 and
     * height 500 give 300x300. A side with no limit (UNSPECIFIED) counts as the larger.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                && MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)) {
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
