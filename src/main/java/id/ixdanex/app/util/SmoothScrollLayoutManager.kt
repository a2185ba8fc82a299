/*
 * Extends LinearLayoutManager with a slow, constant-speed smooth scroll that auto-advances a list.
 * runScroll stores the RecyclerView and a target two items past the given position, then posts
 * scrollRunnable after scrollDelay. The runnable calls customSpeedScroll, which starts a
 * LinearSmoothScroller paced by speed. stopScroll and detaching from the window remove any
 * still-pending runnable, while smoothScrollToPosition keeps the default pace. mRecyclerView is
 * set only by runScroll; before that, using it throws and the surrounding catch swallows the
 * error.
 */
package id.ixdanex.app.util

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothScrollLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    var target_position = 0
    /**
     * Used by calculateSpeedPerPixel as milliseconds per pixel times densityDpi, so larger values
     * scroll more slowly.
     */
    var speed= 10_000F
    var mContext: Context = context
    lateinit var mRecyclerView: RecyclerView
    private var isScrolling = false
    var isScrollStoped = false
    var isMax = false
    private val scrollDelay = 500L
    var scroller: RecyclerView.SmoothScroller? = null
    var scrollerDefault: LinearSmoothScroller? = null
    /**
     * Set by the screens whose auto-scrolling list the user may also flick by hand.
     */
    var flick = false

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State?,
        position: Int
    ) {
        try {
            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun onStop() {
                    super.onStop()
                }
            }
            smoothScroller.targetPosition = position
            // Stored in scrollerDefault; any exception while starting the scroll is swallowed.
            scrollerDefault = smoothScroller
            startSmoothScroll(smoothScroller)
        } catch (e: Exception){ }
    }

    fun customSpeedScroll(
        recyclerView: RecyclerView, state: RecyclerView.State?,
        position: Int
    ) {
        try {
            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return this@SmoothScrollLayoutManager.computeScrollVectorForPosition(targetPosition)
                }

                override fun onStop() {
                    try {
                        // Only stop once the first visible item is the target
                        if (getPosition(recyclerView.layoutManager!!.getChildAt(0)!!) == target_position){
                            super.onStop()
                        }
                    } catch (e: Exception){
                        // If the layout manager or its first child is missing, the !! throws and
                        // the scroller stops normally.
                        super.onStop()
                    }
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Example: speed 10,000 at densityDpi 400 gives 25 ms per pixel, so 100 px
                    // take about 2.5 s, 400 times slower than the stock 25 / densityDpi.
                    return speed / displayMetrics.densityDpi
                }

                override fun onSeekTargetStep(
                    dx: Int,
                    dy: Int,
                    state: RecyclerView.State,
                    action: Action
                ) {
                    super.onSeekTargetStep(dx, dy, state, action)
                }

                override fun updateActionForInterimTarget(action: Action) {
                    super.updateActionForInterimTarget(action)

                }

                // Returns what is left of tmpDt after dt, or 0 once that reaches zero or changes
                // sign; e.g. (10, 4) gives 6, while (10, 12) gives 0 because 10 × -2 is negative.
                private fun clampApplyScroll(tmpDt: Int, dt: Int): Int {
                    val before = tmpDt
                    val after = tmpDt - dt
                    return if (before * after <= 0) 0 else after
                }

                override fun onTargetFound(
                    targetView: View,
                    state: RecyclerView.State,
                    action: Action
                ) {
                    // Deliberately leaves the action unchanged
                }
            }
            smoothScroller.targetPosition = position
            // onStop compares the first visible child against target_position, not against this
            // scroller's own targetPosition.
            scroller = smoothScroller
            startSmoothScroll(smoothScroller)
        } catch (e: Exception){ }
    }

    private val scrollRunnable = Runnable {
        customSpeedScroll(mRecyclerView, null, target_position)
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        try{
            isScrolling = false
            // Keeps a posted scroll from running after the list leaves the window; if runScroll
            // never ran, the lateinit access throws and is ignored.
            mRecyclerView.removeCallbacks(scrollRunnable)
        }catch (e: Exception) {}
    }

    fun runScroll(context: Context, recyclerView: RecyclerView, position: Int) {
        mContext = context
        mRecyclerView = recyclerView
        // The target is two items past the given position, e.g. 5 gives 7, and onStop compares the
        // first visible child to this value.
        target_position = position + 2
        // Until the 500 ms delay ends, stopScroll can still cancel this post.
        mRecyclerView.postDelayed(scrollRunnable, scrollDelay);
        isScrollStoped = false
    }

    /**
     * Stop auto scroll
     */
    fun stopScroll() {
        try {
            isScrollStoped = true
            // Removes only the pending runnable; a scroll already started by customSpeedScroll is
            // not cancelled here.
            mRecyclerView.removeCallbacks(scrollRunnable)
        } catch (e: Exception) {
        }
    }
}
