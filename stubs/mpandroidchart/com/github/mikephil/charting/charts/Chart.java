// Stand-in for MPAndroidChart (not served): the view both charts share. It lays out a plot area
// inside the padding, leaving room for the axis labels and the legend, and draws the grid background,
// borders, grid lines, axis lines and labels as switched on; the subclass draws the data. The
// stand-in has no gestures, so touch and zoom settings have nothing to switch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * onDraw fixes the x and y ranges and the plot rectangle before anything is painted, and px and py
 * map data values into that rectangle. The grid background, axes, data, borders and legend are
 * then drawn in that order, so borders lie over the bars and lines.
 */
public abstract class Chart<D extends ChartData<?>> extends View {
    /**
     * Each y axis always gets five evenly split labels from yMin to yMax, unlike MPAndroidChart,
     * which picks a label count and rounded intervals of its own.
     */
    private static final int Y_STEPS = 4;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ValueFormatter axisFormatter = new ValueFormatter();
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawBorders;
    private boolean drawGridBackground;
    protected D data;

    protected final float density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The data range being drawn: {xMin, xMax, yMin, yMax}. */
    protected float xMin, xMax, yMin, yMax;
    /** The plot area, in view pixels. */
    protected final RectF content = new RectF();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        text.setTextSize(10 * density);
        text.setColor(Color.DKGRAY);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    /**
     * Ignored here as well, unlike MPAndroidChart, where this lets both axes be zoomed at once
     * with two fingers.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    /** Widens the data's range so that every entry is drawn inside the plot area. */
    protected abstract float[] dataRange(float[] bounds);

    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return content.left + (xMax == xMin ? 0.5f : (x - xMin) / (xMax - xMin)) * content.width();
    }

    protected float py(float y) {
        return content.bottom - (yMax == yMin ? 0.5f : (y - yMin) / (yMax - yMin)) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] bounds = data == null ? null : data.bounds();
        if (bounds == null) {
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        float[] range = dataRange(bounds);
        float[] x = xAxis.range(range[0], range[1]);
        xMin = x[0];
        xMax = x[1];
        // Both y axes share one range, taken from the left axis, or from the right axis when the
        // left one is off. In MPAndroidChart each axis has its own range, worked out from the data
        // sets that depend on it.
        float[] y = (axisLeft.isEnabled() ? axisLeft : axisRight).range(range[2], range[3]);
        yMin = y[0];
        yMax = y[1];

        float labelHeight = text.getFontSpacing();
        float labelWidth = text.measureText(axisFormatter.getAxisLabel(Math.max(Math.abs(yMin), Math.abs(yMax)), axisLeft)) + 4 * density;
        // Half a label's height above and below, and a little room at the sides, so that labels and
        // the marks at the ends stay whole.
        float inset = 6 * density;
        content.set(getPaddingLeft() + inset, getPaddingTop() + labelHeight / 2, getWidth() - getPaddingRight() - inset,
                getHeight() - getPaddingBottom() - labelHeight / 2);
        if (shows(axisLeft)) content.left += labelWidth;
        if (shows(axisRight)) content.right -= labelWidth;
        if (legend.isEnabled()) content.bottom -= labelHeight * 1.5f;
        if (shows(xAxis)) content.bottom -= labelHeight;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas);
        drawData(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        // Nothing is drawn for the description, even when it is enabled, unlike MPAndroidChart,
        // which draws the description text in a corner of the chart.
        if (legend.isEnabled()) drawLegend(canvas);
    }

    private boolean shows(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled()) {
            text.setTextAlign(Paint.Align.CENTER);
            // One label a whole x value, or a whole step of them when there are more than ten.
            float step = Math.max(1f, (float) Math.ceil((xMax - xMin) / 10f));
            for (float value = (float) (Math.ceil(xMin / step) * step); value <= xMax; value += step) {
                float at = px(value);
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(at, content.top, at, content.bottom, paint);
                if (xAxis.isDrawLabelsEnabled()) {
                    canvas.drawText(axisFormatter.getAxisLabel(value, xAxis), at, content.bottom + text.getFontSpacing(), text);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        drawYAxis(canvas, axisLeft, content.left, Paint.Align.RIGHT, -2 * density);
        drawYAxis(canvas, axisRight, content.right, Paint.Align.LEFT, 2 * density);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float side, Paint.Align align, float gap) {
        if (!axis.isEnabled()) return;
        text.setTextAlign(align);
        for (int i = 0; i <= Y_STEPS; i++) {
            float value = yMin + (yMax - yMin) * i / Y_STEPS;
            float at = py(value);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(content.left, at, content.right, at, paint);
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axisFormatter.getAxisLabel(value, axis), side + gap, at + text.getTextSize() / 3, text);
            }
        }
        if (axis.isDrawAxisLineEnabled()) canvas.drawLine(side, content.top, side, content.bottom, paint);
    }

    private void drawLegend(Canvas canvas) {
        float x = content.left;
        float baseline = getHeight() - getPaddingBottom() - text.getFontSpacing() / 3;
        text.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        for (DataSet<?> set : data.getDataSets()) {
            float form = set.getFormSize() * density;
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - form, x + form, baseline, paint);
            x += form + 4 * density;
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, baseline, text);
            x += text.measureText(label) + 12 * density;
        }
    }
}
