// Stand-in for MPAndroidChart (not served by the registry): the legend of a plain chart.
package com.github.mikephil.charting.components;

/** Colored squares with the data set labels, drawn under the chart. */
public class Legend extends ComponentBase {
}
