package id.ixdanex.app.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through per interval: clicks that follow the last accepted
 * one within {@link #MIN_CLICK_INTERVAL} ms are ignored, so a double tap does not open a screen or
 * send a request twice. Subclasses handle the click in {@link #onSingleClick(View)}.
 *
 * Written in Java so that subclasses may take the view as either {@code View} or {@code View?}.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000L;

    private long lastClickTime = 0L;

    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }
}
