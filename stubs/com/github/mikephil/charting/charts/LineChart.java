// Stand-in for MPAndroidChart (not served by the registry): a plain line chart View that keeps its data and draws
// the lines, axes, labels and legend with Canvas.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Shows a window of the x range (all of it unless {@link #setVisibleXRange} narrows it; the
 * window is moved with {@link #moveViewToX}); y covers the whole data range.
 */
public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private LineData data;
    private boolean drawGridBackground = false;
    /** Width of the visible x window; 0 = the whole range. */
    private float visibleXRange = 0f;
    /** Left end of the visible x window. */
    private float viewLeft = 0f;
    /** 0..1: how much of each line is drawn (animateX). */
    private float phaseX = 1f;
    private ValueAnimator moveAnimator;
    private ValueAnimator phaseAnimator;

    public LineChart(Context context) {
        super(context);
        Utils.init(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        Utils.init(context);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Utils.init(context);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** Sets the data, computes the axis ranges and shows the whole x range. */
    public void setData(LineData data) {
        this.data = data;
        if (data != null) {
            xAxis.calculate(data.getXMin(), data.getXMax());
            axisLeft.calculate(data.getYMin(), data.getYMax());
            axisRight.calculate(data.getYMin(), data.getYMax());
        }
        visibleXRange = 0f;
        viewLeft = xAxis.mAxisMinimum;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    /** Limits the visible x window to between {@code minXRange} and {@code maxXRange} (the larger is used). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        float range = Math.max(minXRange, maxXRange);
        // MPAndroidChart keeps the visible x range between the two limits as the user zooms. This
        // stub has no touch zoom and fixes the window to the larger limit, or to the whole range
        // when that limit is not positive or reaches the axis range.
        visibleXRange = range <= 0f || range >= xAxis.mAxisRange ? 0f : range;
        viewLeft = clampLeft(viewLeft);
        invalidate();
    }

    /** Moves the left edge of the visible window to {@code xValue} (kept inside the data range). */
    public void moveViewToX(float xValue) {
        viewLeft = clampLeft(xValue);
        invalidate();
    }

    /** Like {@link #moveViewToX}, animated over {@code duration} ms; y is fully visible anyway. */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        // yValue and axis are ignored here, unlike MPAndroidChart, which also centers the viewport
        // vertically on yValue.
        float target = clampLeft(xValue);
        if (moveAnimator != null) moveAnimator.cancel();
        moveAnimator = ValueAnimator.ofFloat(viewLeft, target);
        moveAnimator.setDuration(Math.max(0L, duration));
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                viewLeft = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        moveAnimator.start();
    }

    /** Draws the lines from left to right over {@code durationMillis}. */
    public void animateX(int durationMillis) {
        if (phaseAnimator != null) phaseAnimator.cancel();
        phaseAnimator = ValueAnimator.ofFloat(0f, 1f);
        phaseAnimator.setDuration(Math.max(0, durationMillis));
        phaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseAnimator.start();
    }

    private float windowWidth() {
        return visibleXRange > 0f ? visibleXRange : xAxis.mAxisRange;
    }

    private float clampLeft(float left) {
        float max = xAxis.mAxisMaximum - windowWidth();
        if (left > max) left = max;
        if (left < xAxis.mAxisMinimum) left = xAxis.mAxisMinimum;
        return left;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = Utils.convertDpToPixel(1f);
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        boolean xBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP
                && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float labelHeight = 14 * dp;
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? 40 * dp : 8 * dp);
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? 40 * dp : 8 * dp);
        float top = getPaddingTop() + 8 * dp + (xAxis.isEnabled() && !xBottom ? labelHeight : 0);
        float bottom = getHeight() - getPaddingBottom() - 8 * dp - (xAxis.isEnabled() && xBottom ? labelHeight : 0)
                - (legend.isEnabled() ? 18 * dp : 0);
        if (right <= left || bottom <= top) return;

        float xMin = viewLeft;
        float xRange = windowWidth() <= 0f ? 1f : windowWidth();
        float yMin = axisLeft.mAxisMinimum;
        float yRange = axisLeft.mAxisRange <= 0f ? 1f : axisLeft.mAxisRange;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // y axis: grid lines, axis line, labels
        paint.setStrokeWidth(dp);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            boolean onLeft = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            for (float v : labelValues(axis)) {
                float y = bottom - (v - axis.mAxisMinimum) / (axis.mAxisRange <= 0 ? 1 : axis.mAxisRange) * (bottom - top);
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(axis.getGridColor());
                    canvas.drawLine(left, y, right, y, paint);
                }
                text(axis, axis.getValueFormatter().getAxisLabel(v, axis), onLeft ? left - 4 * dp : right + 4 * dp,
                        y + 4 * dp, onLeft ? Paint.Align.RIGHT : Paint.Align.LEFT, canvas, dp);
            }
            if (axis.isDrawAxisLineEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axis.getAxisLineColor());
                float x = onLeft ? left : right;
                canvas.drawLine(x, top, x, bottom, paint);
            }
        }

        // x axis: grid lines, axis line, labels of the visible window
        if (xAxis.isEnabled()) {
            float lineY = xBottom ? bottom : top;
            int count = xAxis.getLabelCount();
            // x labels run from the window's left edge in even steps, not at rounded multiples of
            // the interval as in MPAndroidChart.
            float step = xRange / Math.max(1, count - 1);
            if (xAxis.isGranularityEnabled() && !xAxis.isForceLabelsEnabled() && step < xAxis.getGranularity()) {
                step = xAxis.getGranularity();
            }
            int labels = step <= 0f ? 1 : (int) Math.min(50, Math.floor(xRange / step + 0.001) + 1);
            for (int i = 0; i < labels; i++) {
                float v = xMin + i * step;
                float x = left + (v - xMin) / xRange * (right - left);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(xAxis.getGridColor());
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                text(xAxis, xAxis.getValueFormatter().getAxisLabel(v, xAxis), x,
                        xBottom ? lineY + labelHeight : lineY - 4 * dp, Paint.Align.CENTER, canvas, dp);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(xAxis.getAxisLineColor());
                canvas.drawLine(left, lineY, right, lineY, paint);
            }
        }

        // the lines
        canvas.save();
        canvas.clipRect(left, top - 6 * dp, right, bottom + 6 * dp);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getValues();
            int shown = (int) Math.ceil(entries.size() * phaseX);
            if (shown <= 0) continue;
            path.reset();
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                float x = left + (e.getX() - xMin) / xRange * (right - left);
                float y = bottom - (e.getY() - yMin) / yRange * (bottom - top);
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                for (int i = 0; i < shown; i++) {
                    Entry e = entries.get(i);
                    float x = left + (e.getX() - xMin) / xRange * (right - left);
                    float y = bottom - (e.getY() - yMin) / yRange * (bottom - top);
                    canvas.drawCircle(x, y, set.getCircleRadius() * dp, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                for (int i = 0; i < shown; i++) {
                    Entry e = entries.get(i);
                    float x = left + (e.getX() - xMin) / xRange * (right - left);
                    float y = bottom - (e.getY() - yMin) / yRange * (bottom - top);
                    // Values are formatted here with the left axis formatter, while MPAndroidChart
                    // uses the data set's own value formatter.
                    text(axisLeft, axisLeft.getValueFormatter().getFormattedValue(e.getY()), x, y - 6 * dp,
                            Paint.Align.CENTER, canvas, dp);
                }
            }
        }
        canvas.restore();

        // legend: a colored square and the label of each data set
        if (legend.isEnabled()) {
            float x = left;
            float y = getHeight() - getPaddingBottom() - 6 * dp;
            for (LineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - 8 * dp, x + 8 * dp, y, paint);
                x += 12 * dp;
                x += text(legend.getTextColor(), legend.getTypeface(), legend.getTextSize(), set.getLabel(), x, y,
                        Paint.Align.LEFT, canvas, dp) + 12 * dp;
            }
        }

        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            text(description.getTextColor(), description.getTypeface(), description.getTextSize(), description.getText(),
                    right, bottom - 4 * dp, Paint.Align.RIGHT, canvas, dp);
        }
    }

    private float[] labelValues(AxisBase axis) {
        int count = axis.getLabelCount();
        if (axis.mAxisRange <= 0f) return new float[]{axis.mAxisMinimum};
        // Labels start at the axis minimum with a step of range / (count - 1). Unless labels are
        // forced, MPAndroidChart instead rounds the interval to a significant figure and places
        // labels at multiples of it.
        float step = axis.mAxisRange / (count - 1);
        if (axis.isGranularityEnabled() && !axis.isForceLabelsEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
            count = (int) Math.min(50, axis.mAxisRange / step + 1);
        }
        float[] values = new float[Math.max(1, count)];
        for (int i = 0; i < values.length; i++) values[i] = axis.mAxisMinimum + i * step;
        return values;
    }

    private float text(AxisBase axis, String s, float x, float y, Paint.Align align, Canvas canvas, float dp) {
        return text(axis.getTextColor(), axis.getTypeface(), axis.getTextSize(), s, x, y, align, canvas, dp);
    }

    /** Draws a text and returns its width. */
    private float text(int color, Typeface typeface, float sizeDp, String s, float x, float y, Paint.Align align,
                       Canvas canvas, float dp) {
        if (s == null) return 0f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTypeface(typeface);
        paint.setTextSize(sizeDp * dp);
        paint.setTextAlign(align);
        canvas.drawText(s, x, y, paint);
        return paint.measureText(s);
    }
}
