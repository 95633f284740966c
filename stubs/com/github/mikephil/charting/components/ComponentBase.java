// Stand-in for MPAndroidChart (not served by the registry): common settings of chart parts (axes, legend, description).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** Enabled flag, text color, typeface and text size of a chart part. */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected Typeface mTypeface = null;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTypeface(Typeface tf) {
        mTypeface = tf;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** Text size in dp. */
    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }
}
