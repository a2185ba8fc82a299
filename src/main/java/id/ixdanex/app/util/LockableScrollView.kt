/*
 * A nested scroll view whose scrolling can be switched off with setScrollingEnabled. While it is
 * off, touch-down events are neither handled nor intercepted, and every other action still goes to
 * the normal scroll handling.
 */
package id.ixdanex.app.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableScrollView : NestedScrollView {

    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    private var isScrollable: Boolean = false

    fun isScrollable(): Boolean {
        return isScrollable
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        isScrollable = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isScrollable = true
    }

    constructor(context: Context) : super(context) {
        isScrollable = true
    }

    fun setScrollingEnabled(enabled: Boolean) {
        isScrollable = enabled
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            // Returning false for the down event means the view does not take the gesture, so it
            // gets no further events of it.
            if (isScrollable) super.onTouchEvent(ev) else isScrollable
        } else super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isScrollable) super.onInterceptTouchEvent(ev) else isScrollable
        } else super.onInterceptTouchEvent(ev)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        try {
            // Exceptions from the parent's size handling are printed and dropped, so layout
            // carries on.
            super.onSizeChanged(w, h, oldw, oldh)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
