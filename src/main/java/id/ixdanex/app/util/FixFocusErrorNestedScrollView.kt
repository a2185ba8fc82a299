package id.ixdanex.app.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that survives a focused view that is no longer its descendant (for example
 * a row a RecyclerView has just recycled): NestedScrollView then throws "parameter must be a
 * descendant of this view" while scrolling to the focus. Here that scroll is skipped instead.
 */
class FixFocusErrorNestedScrollView : NestedScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun requestChildFocus(child: View?, focused: View?) {
        try {
            super.requestChildFocus(child, focused)
        } catch (e: IllegalArgumentException) {
            Log.e("FixFocusError", " => " + e.message)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        try {
            super.onSizeChanged(w, h, oldw, oldh)
        } catch (e: IllegalArgumentException) {
            Log.e("FixFocusError", " => " + e.message)
        }
    }
}
