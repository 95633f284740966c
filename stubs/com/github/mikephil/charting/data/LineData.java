// Stand-in for MPAndroidChart (not served by the registry): the lines of a line chart and their extremes.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The data sets of a line chart; extremes are over all entries (0 when there are none). */
public class LineData {

    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(dataSets == null ? Collections.<LineDataSet>emptyList() : Arrays.asList(dataSets));
    }

    public List<LineDataSet> getDataSets() {
        return Collections.unmodifiableList(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The number of entries over all data sets. */
    public int getEntryCount() {
        int n = 0;
        for (LineDataSet s : dataSets) n += s.getEntryCount();
        return n;
    }

    public float getXMin() {
        return extreme(0);
    }

    public float getXMax() {
        return extreme(1);
    }

    public float getYMin() {
        return extreme(2);
    }

    public float getYMax() {
        return extreme(3);
    }

    private float extreme(int which) {
        boolean any = false;
        float result = 0f;
        for (LineDataSet s : dataSets) {
            if (s.getEntryCount() == 0) continue;
            float v = which == 0 ? s.getXMin() : which == 1 ? s.getXMax() : which == 2 ? s.getYMin() : s.getYMax();
            if (!any) {
                result = v;
                any = true;
            } else if (which % 2 == 0) {
                result = Math.min(result, v);
            } else {
                result = Math.max(result, v);
            }
        }
        return result;
    }
}
