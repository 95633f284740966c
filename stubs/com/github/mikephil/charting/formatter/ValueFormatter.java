// Stand-in for MPAndroidChart (not served by the registry): turns axis values into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Override {@link #getFormattedValue(float)} or {@link #getAxisLabel(float, AxisBase)}. */
public abstract class ValueFormatter {

    /** The text for a value; by default the number with at most one decimal. */
    public String getFormattedValue(float value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15f) return String.valueOf((long) value);
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    /** The label of an axis value; by default {@link #getFormattedValue(float)}. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
