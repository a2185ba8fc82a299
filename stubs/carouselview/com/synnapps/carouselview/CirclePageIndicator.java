// Stand-in for CarouselView's CirclePageIndicator (not served): a row of dots, one for each page of
// the ViewPager it is given, the current page's dot filled.
package com.synnapps.carouselview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final int selectedColor;
    private ViewPager viewPager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        TypedValue accent = new TypedValue();
        selectedColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                ? accent.data : Color.DKGRAY;
    }

    public void setViewPager(ViewPager viewPager) {
        // A pager with no adapter is accepted here and simply draws no dots, where
        // ViewPagerIndicator's CirclePageIndicator throws IllegalStateException.
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                invalidate();
            }
        });
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(4 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) return;
        float gap = 4 * radius;
        float cx = getWidth() / 2f - gap * (count - 1) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++, cx += gap) {
            boolean current = i == viewPager.getCurrentItem();
            paint.setStyle(current ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 2);
            paint.setColor(current ? selectedColor : Color.GRAY);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
