/*
 * Small replacement for RoundedHorizontalProgressBar (not served): a horizontal ProgressBar whose
 * progress can be animated. See README.
 */
package com.sasank.roundedhorizontalprogress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {
    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /**
     * Moves the progress from from to to over duration ms.
     */
    public void animateProgress(int duration, int from, int to) {
        ObjectAnimator.ofInt(this, "progress", from, to).setDuration(duration).start();
    }
}
