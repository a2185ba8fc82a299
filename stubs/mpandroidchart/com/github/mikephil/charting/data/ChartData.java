// Stand-in for MPAndroidChart (not served): the data sets a chart draws, and their range.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<S extends DataSet<? extends Entry>> {
    private final List<S> dataSets = new ArrayList<>();

    protected void add(S set) {
        dataSets.add(set);
    }

    public List<S> getDataSets() {
        return dataSets;
    }

    /** {xMin, xMax, yMin, yMax} over every entry, or null when there are none. */
    public float[] bounds() {
        float[] b = null;
        for (S set : dataSets) {
            for (Entry e : set.getEntries()) {
                if (b == null) b = new float[] {e.getX(), e.getX(), e.getY(), e.getY()};
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY());
                b[3] = Math.max(b[3], e.getY());
            }
        }
        return b;
    }
}
