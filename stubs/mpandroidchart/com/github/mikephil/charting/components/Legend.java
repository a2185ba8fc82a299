// Stand-in for MPAndroidChart (not served): the legend, a colour mark and label for each data set,
// drawn under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
