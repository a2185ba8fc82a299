// Stand-in for MPAndroidChart's LineChart (not served): draws each data set as a line through its
// entries (in x order), the area under it when filled, a circle at each entry and the value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pads the data's range so that the lines and their value labels fit the plot, then draws each set
 * in four layers: the fill, the line, the circles and the value labels.
 */
public class LineChart extends Chart<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A flat line gets room above and below it; otherwise a tenth of the span is added at each end. */
    @Override
    protected float[] dataRange(float[] b) {
        float span = b[3] - b[2];
        float pad = span == 0 ? Math.max(1f, Math.abs(b[3]) / 10f) : span / 10f;
        float xPad = b[1] == b[0] ? 1f : 0f;
        return new float[] {b[0] - xPad, b[1] + xPad, b[2] - pad, b[3] + pad};
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = new ArrayList<>(set.getEntries());
            if (entries.isEmpty()) continue;
            // The entries are copied and sorted by x before anything is drawn, so their order in
            // the set does not matter here. MPAndroidChart does not sort them and expects them to
            // be given in x order.
            Collections.sort(entries, new Comparator<Entry>() {
                @Override public int compare(Entry a, Entry b) {
                    return Float.compare(a.getX(), b.getX());
                }
            });
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = px(entries.get(i).getX());
                float y = py(entries.get(i).getY());
                if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(px(entries.get(entries.size() - 1).getX()), content.bottom);
                fill.lineTo(px(entries.get(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                if (Color.alpha(set.getFillColor()) == 255) paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);

            float radius = set.getCircleRadius() * density;
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(set.getValueTextSize() * density);
            for (Entry entry : entries) {
                float x = px(entry.getX());
                float y = py(entry.getY());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2f, paint);
                }
                canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()), x, y - radius - 2 * density, text);
            }
            text.setTextSize(10 * density);
        }
    }
}
