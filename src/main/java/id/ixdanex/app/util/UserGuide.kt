/*
 * Builds FancyShowCaseView spotlight guides that frame a chosen view with a focus area and inflate
 * the custom_guide_1 layout over the dimmed screen. Guides go one of two ways: setCustomQueueGuide
 * only adds them to a FancyShowCaseQueue for the caller to start, while setCustomArrayListGuide
 * shows each guide at once and keeps it in a list. Both collections belong to the instance for its
 * whole life and are exposed through getter methods and same-valued properties. Each guide is
 * built with closeOnTouch(false), so a touch on the overlay does not close it.
 */
package id.ixdanex.app.util

import android.app.Activity
import android.view.View

import id.ixdanex.app.R

import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class UserGuide(_activity: BaseActivity) {

    var activity: BaseActivity = _activity
    var listGuide: ArrayList<FancyShowCaseView> = ArrayList()
    var guideQueue: FancyShowCaseQueue = FancyShowCaseQueue()

    /**
     * Returns a screen Y for placing guide content: with showAbove it is the view's top minus
     * Util.convertDpToPx(150), otherwise the view's bottom plus Util.convertDpToPx(20). For
     * example, with the top at 400, a height of 100 and convertDpToPx(20) giving 40, the result is
     * 540.
     */
    fun setYViewGuide(view: View, showAbove: Boolean = false): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val vWidth = view.width
        val vHeight = view.height
        val xx = location[0]
        val yy = location[1]
        val contentWidth = view.width
        if (showAbove) {
            return (yy - Util.convertDpToPx(150, activity))
        } else {
            return (yy + view.height + Util.convertDpToPx(20, activity))
        }
    }


    /**
     * The focus rectangle is given by its centre and size, so x and y are the view's on-screen
     * centre; a 80x40 view at (100, 200) gives (140, 220). The built guide is only queued and
     * nothing is shown until the queue is started.
     */
    fun setCustomQueueGuide(selectView: View, index: Int, listener: OnViewInflateListener?, radius: Int = 0) {
        val array = IntArray(2)
        selectView.getLocationOnScreen(array)
        val x = array[0] + (selectView.width / 2.0).toInt()
        val y = array[1] + (selectView.height / 2.0).toInt()
        val builder = FancyShowCaseView.Builder(activity as Activity)
                .focusOn(selectView)
                .focusRectAtPosition(
                        x,
                        y,
                        selectView.width,
                        selectView.height
                )
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .customView(R.layout.custom_guide_1, listener)
                .closeOnTouch(false)
        // Only a positive radius sets the corner radius; 0 leaves the library's default rounding.
        if (radius > 0) {
            builder.roundRectRadius(radius)
        }

        val guide = builder.build()
        guideQueue.add(guide)
    }

    /**
     * Same geometry as setCustomQueueGuide, but the guide is shown at once and kept in listGuide.
     * A negative radius gives a circular focus, a positive one sets rounded corners, and 0 gives a
     * rounded rectangle with default corners.
     */
    fun setCustomArrayListGuide(selectView: View, index: Int, listener: OnViewInflateListener?, radius: Int = 0) {
        val array = IntArray(2)
        selectView.getLocationOnScreen(array)
        val x = array[0] + (selectView.width / 2.0).toInt()
        val y = array[1] + (selectView.height / 2.0).toInt()

        // A negative radius requests a circular focus
        val focusShape = if (radius < 0) {
            FocusShape.CIRCLE
        } else {
            FocusShape.ROUNDED_RECTANGLE
        }
        val builder = FancyShowCaseView.Builder(activity as Activity)
                .focusOn(selectView)
                .focusRectAtPosition(
                        x,
                        y,
                        selectView.width,
                        selectView.height
                )
                .focusShape(focusShape)
                .customView(R.layout.custom_guide_1, listener)
                .closeOnTouch(false)

        // A negative radius fails this check, so a circular focus never gets a corner radius.
        if (radius > 0) {
            builder.roundRectRadius(radius)
        }

        val guide = builder.build()
        listGuide.add(guide)
        guide.show()
    }

    fun getArrayListGuide(): ArrayList<FancyShowCaseView>? {
        return listGuide
    }

    fun getQueueGuide(): FancyShowCaseQueue? {
        return guideQueue
    }

    // The same two lists under the property names some screens read them by.
    val arrayListGuide: ArrayList<FancyShowCaseView>
        /**
         * The explicit JVM names keep these getters from clashing with the getArrayListGuide() and
         * getQueueGuide() methods, which would otherwise have the same JVM signatures.
         */
        @JvmName("arrayListGuide") get() = listGuide
    val queueGuide: FancyShowCaseQueue
        @JvmName("queueGuide") get() = guideQueue

}
