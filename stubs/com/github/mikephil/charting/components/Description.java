// Stand-in for MPAndroidChart (not served by the registry): the description text of a plain chart.
package com.github.mikephil.charting.components;

/** A short text drawn in the lower right corner of the chart. */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
