// Stand-in for StepView (com.shuhart:stepview, not served): the row of numbered steps above the
// cargo demand forms. go(step, animate) marks the step the form is on; steps before it show as done.
// The number of steps comes from the layout attribute app:sv_stepsNumber (an integer attr the app's
// resources declare); without it the row shows the steps reached so far.
package com.shuhart.stepview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class StepView extends View {
    private final int stepsNumber;
    private int currentStep;
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint number = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int doneColor;
    private final int todoColor = Color.rgb(0xBD, 0xBD, 0xBD);
    private final float density;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        int attr = getResources().getIdentifier("sv_stepsNumber", "attr", context.getPackageName());
        int steps = 0;
        if (attr != 0 && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
            steps = a.getInt(0, 0);
            a.recycle();
        }
        stepsNumber = steps;
        TypedValue accent = new TypedValue();
        doneColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                ? accent.data : Color.rgb(0x2E, 0x7D, 0x32);
        line.setStrokeWidth(2 * density);
        number.setTextAlign(Paint.Align.CENTER);
        number.setTextSize(12 * density);
        number.setColor(Color.WHITE);
    }

    /** Moves the marker to step (0-based). The change is drawn at once; animate is not needed here. */
    public void go(int step, boolean animate) {
        currentStep = Math.max(0, step);
        invalidate();
    }

    private int shownSteps() {
        return Math.max(stepsNumber, currentStep + 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = shownSteps();
        float radius = 12 * density;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float gap = n > 1 ? (right - left) / (n - 1) : 0;
        for (int i = 0; i < n; i++) {
            float cx = n > 1 ? left + i * gap : (left + right) / 2;
            if (i > 0) {
                line.setColor(i <= currentStep ? doneColor : todoColor);
                canvas.drawLine(cx - gap + radius, cy, cx - radius, cy, line);
            }
            circle.setColor(i <= currentStep ? doneColor : todoColor);
            canvas.drawCircle(cx, cy, radius, circle);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (number.descent() + number.ascent()) / 2, number);
        }
    }
}
