// Stand-in for MPAndroidChart (not served): the bar data sets of a BarChart, with the bar width (in x
// units) and the grouping of bars that share an x: groupBars lays group i out from
// fromX + i * groupWidth, where the group width is n * (barWidth + barSpace) + groupSpace for n sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.8f;

    public BarData(IBarDataSet... dataSets) {
        for (IBarDataSet set : dataSets) add((BarDataSet) set);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (BarDataSet set : getDataSets()) set.setValueFormatter(formatter);
    }

    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSets().size() * (barWidth + barSpace) + groupSpace;
    }

    /** Moves the i-th entry of every set into group i; the bars of a group stand side by side. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        int groups = 0;
        for (BarDataSet set : getDataSets()) groups = Math.max(groups, set.getEntries().size());
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (BarDataSet set : getDataSets()) {
                x += barSpace / 2f;
                if (i < set.getEntries().size()) set.getEntries().get(i).setX(x + barWidth / 2f);
                x += barWidth + barSpace / 2f;
            }
        }
    }
}
