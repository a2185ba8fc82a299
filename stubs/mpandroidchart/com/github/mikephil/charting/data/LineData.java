// Stand-in for MPAndroidChart (not served): the line data sets of a LineChart.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<LineDataSet> dataSets) {
        for (LineDataSet set : dataSets) add(set);
    }
}
