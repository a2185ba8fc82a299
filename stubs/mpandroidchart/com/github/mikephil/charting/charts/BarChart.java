// Stand-in for MPAndroidChart's BarChart (not served): draws each data set's bars from zero to their
// value, in the set's colour, with the value label above each bar (from the data's value formatter).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Sets the x range to reach half a bar width past the outermost bars and the y range to always
 * include zero, then, for each set in turn, paints the optional shadow, the bar and its label for
 * each of its entries.
 */
public class BarChart extends Chart<BarData> {
    private boolean drawBarShadow;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return data;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected float[] dataRange(float[] b) {
        float half = data.getBarWidth() / 2f;
        // A tenth of the span is added above the highest bar, for its value label.
        float min = Math.min(0f, b[2]);
        float max = Math.max(0f, b[3]);
        return new float[] {b[0] - half, b[1] + half, min, max + (max - min) / 10f};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.clipRect(content);
        for (BarDataSet set : data.getDataSets()) {
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(set.getValueTextSize() * density);
            for (BarEntry entry : set.getEntries()) {
                float left = px(entry.getX() - half);
                float right = px(entry.getX() + half);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                paint.setColor(set.getColor());
                float top = py(Math.max(0f, entry.getY()));
                float bottom = py(Math.min(0f, entry.getY()));
                canvas.drawRect(left, top, right, bottom, paint);
                String label = set.getValueFormatter().getBarLabel(entry);
                if (label != null && !label.isEmpty()) canvas.drawText(label, (left + right) / 2f, top - 2 * density, text);
            }
        }
        canvas.restore();
        text.setTextSize(10 * density);
    }
}
