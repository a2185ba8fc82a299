// Stand-in for MPAndroidChart (not served): turns values into the labels drawn on a chart. The app
// overrides getAxisLabel and getBarLabel; both default to getFormattedValue, a plain number.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;

import java.util.Locale;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.1f", value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }
}
