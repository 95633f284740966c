// Stand-in for MPAndroidChart (not served by the registry): a y axis of a plain chart.
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or on the right. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** As the axis base, plus 10% room above the highest value unless the top is fixed. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        if (!mCustomAxisMax) {
            mAxisMaximum += mAxisRange * 0.1f;
            mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
        }
    }
}
