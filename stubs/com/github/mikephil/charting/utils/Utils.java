// Stand-in for MPAndroidChart (not served by the registry): the display metrics the plain charts use.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Call {@link #init(Context)} once; then dp sizes convert to pixels with the screen density. */
public abstract class Utils {

    private static DisplayMetrics metrics;

    public static void init(Context context) {
        if (context != null) metrics = context.getResources().getDisplayMetrics();
    }

    /** Pixels for {@code dp}; before init the density is taken as 1. */
    public static float convertDpToPixel(float dp) {
        return metrics == null ? dp : dp * metrics.density;
    }
}
