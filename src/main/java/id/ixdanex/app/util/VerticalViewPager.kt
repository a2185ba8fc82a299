/*
 * Turns ViewPager's horizontal paging into vertical paging. Each touch event's X and Y are
 * swapped, scaled to the view's size, before ViewPager handles it. VerticalPageTransformer, set in
 * the constructor, cancels the sideways slide on screen.
 */
package id.ixdanex.app.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class VerticalViewPager : ViewPager {

    /**
     * Delegates so that the page transformer and the disabled overscroll are set up on both
     * constructor paths.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = OVER_SCROLL_NEVER
    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private fun swapTouchEvent(event: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()

        // Each axis is scaled to the other's length, so a vertical drag reads as a horizontal one;
        // in a 1080x1920 view, (108, 1536) becomes (864, 192).
        val swappedX = event.y / height * width
        val swappedY = event.x / width * height

        event.setLocation(swappedX, swappedY)

        return event
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapTouchEvent(event))
        // The swap undoes itself, so a second call restores the original coordinates before the
        // event reaches child views.
        swapTouchEvent(event) // return touch coordinates to original reference frame for any child views
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The event is left swapped here, since it is not passed on to children after this point.
        return super.onTouchEvent(swapTouchEvent(ev))
    }
}
