// Stand-in for MPAndroidChart (not served): the entries of one data set with its label, colour and
// the sizes of its value labels and legend mark (in dp).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float valueTextSize = 10f;
    private float formSize = 8f;
    private float formLineWidth = 3f;
    private ValueFormatter valueFormatter = new ValueFormatter();

    protected DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
    }

    public List<T> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    /** Entries carry no icons here, so there is nothing to switch. */
    public void setDrawIcons(boolean enabled) {
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
