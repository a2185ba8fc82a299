// Stand-in for FancyShowCaseView (me.toptas:fancyshowcaseview, not served): a guide laid over the
// whole activity. It dims the screen except for a clear hole (circle or rounded rectangle) over the
// view it explains, and shows the app's custom layout on top, handing it to the inflate listener.
// It takes every touch that its custom view does not; with closeOnTouch a touch hides it.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class FancyShowCaseView extends FrameLayout {
    private static final int DIM_COLOR = Color.argb(0xBB, 0, 0, 0);

    private final Activity activity;
    private final View focusView;
    private final int[] focusRect;
    private final FocusShape focusShape;
    private final float roundRectRadius;
    private final int layoutRes;
    private final OnViewInflateListener inflateListener;
    private final boolean closeOnTouch;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Runnable onHidden;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        focusView = builder.focusView;
        focusRect = builder.focusRect;
        focusShape = builder.focusShape;
        float density = getResources().getDisplayMetrics().density;
        roundRectRadius = builder.roundRectRadius != null ? builder.roundRectRadius : 15 * density;
        layoutRes = builder.layoutRes;
        inflateListener = builder.inflateListener;
        closeOnTouch = builder.closeOnTouch;
        setWillNotDraw(false);
        paint.setColor(DIM_COLOR);
    }

    void setOnHidden(Runnable onHidden) {
        this.onHidden = onHidden;
    }

    /**
     * The guide appears at once here, with no enter animation, unlike FancyShowCaseView, which
     * animates its guides in by default.
     */
    public void show() {
        if (getParent() != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With no custom layout, this stub shows only the dimmed screen, where FancyShowCaseView
        // shows its own title view.
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(layoutRes, this, false);
            addView(custom);
            if (inflateListener != null) inflateListener.onViewInflated(custom);
        }
    }

    /** Takes the guide off the screen; a queue it belongs to then shows its next guide. */
    public void hide() {
        boolean shown = getParent() != null;
        removeView();
        if (shown && onHidden != null) onHidden.run();
    }

    /** Takes the guide off the screen and nothing more. */
    public void removeView() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    public static void hideCurrent(Activity activity) {
        FancyShowCaseView current = current(activity);
        if (current != null) current.hide();
    }

    public static boolean isVisible(Activity activity) {
        return current(activity) != null;
    }

    private static FancyShowCaseView current(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof FancyShowCaseView) return (FancyShowCaseView) decor.getChildAt(i);
        }
        return null;
    }

    /** The hole in this view's coordinates: the given rectangle (centre and size, on screen), else the focus view's bounds. */
    private RectF hole() {
        int[] here = new int[2];
        getLocationOnScreen(here);
        if (focusRect != null) {
            float cx = focusRect[0] - here[0];
            float cy = focusRect[1] - here[1];
            return new RectF(cx - focusRect[2] / 2f, cy - focusRect[3] / 2f, cx + focusRect[2] / 2f, cy + focusRect[3] / 2f);
        }
        if (focusView != null) {
            int[] at = new int[2];
            focusView.getLocationOnScreen(at);
            float left = at[0] - here[0];
            float top = at[1] - here[1];
            return new RectF(left, top, left + focusView.getWidth(), top + focusView.getHeight());
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        RectF hole = hole();
        if (hole != null) {
            if (focusShape == FocusShape.CIRCLE) {
                float radius = (float) Math.hypot(hole.width(), hole.height()) / 2f;
                dim.addCircle(hole.centerX(), hole.centerY(), radius, Path.Direction.CW);
            } else {
                dim.addRoundRect(hole, roundRectRadius, roundRectRadius, Path.Direction.CW);
            }
        }
        canvas.drawPath(dim, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (closeOnTouch && event.getAction() == MotionEvent.ACTION_UP) hide();
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private int[] focusRect;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private Integer roundRectRadius;
        private int layoutRes;
        private OnViewInflateListener inflateListener;
        private boolean closeOnTouch = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        /** The hole's centre (x, y, on screen) and size. */
        public Builder focusRectAtPosition(int x, int y, int width, int height) {
            focusRect = new int[] {x, y, width, height};
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            focusShape = shape;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            roundRectRadius = radius;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            layoutRes = layoutResource;
            inflateListener = listener;
            return this;
        }

        public Builder closeOnTouch(boolean close) {
            closeOnTouch = close;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
