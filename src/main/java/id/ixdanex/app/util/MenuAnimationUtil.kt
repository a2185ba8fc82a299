/*
 * Animates a view opening and closing by changing its layout height, and sizes menu items to the
 * screen. `expand` measures the view's natural height against its parent's width, then grows it
 * from 1 px and ends on WRAP_CONTENT. `collapse` shrinks the view from its last measured height
 * and sets it to GONE on the final frame. Both set the duration to the height in dp, at one
 * millisecond per dp. `setSizeMenu` picks a text size from the width and density values, then sets
 * the item width so about four and a half items fit across.
 */
package id.ixdanex.app.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView

class MenuAnimationUtil {

    fun expand(v: View) {
        try {
            // Measuring at the parent's exact width makes wrapping text report its real height.
            // With no parent, or a parent of zero width, the width falls back to UNSPECIFIED.
            val parentWidth = (v.parent as? View)?.width ?: 0
            v.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, if (parentWidth > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val targetHeight = v.getMeasuredHeight()

            // The height shrinks to 1 px before the view becomes visible, so it does not show at
            // full size before the first animation frame.
            v.getLayoutParams().height = 1
            v.setVisibility(View.VISIBLE)
            v.requestLayout()
            val a = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // The last frame switches to WRAP_CONTENT, so the view can still resize when
                    // its content changes afterwards.
                    v.getLayoutParams().height = if (interpolatedTime == 1f)
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    else
                        (targetHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }
            // For example, 300 px at density 2.0 gives 150 ms.
            a.duration = (targetHeight / v.getContext().getResources().getDisplayMetrics().density).toLong()
            v.startAnimation(a)

        } catch (e: Exception) {
            Log.e("ErrorExpand", " => " + e.message)
        }

    }

    fun collapse(v: View) {
        try {
            // This reuses the size from the last layout pass. A view that was never measured gives
            // 0, which also makes the duration 0.
            val initialHeight = v.getMeasuredHeight()

            val a = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // The shrunk layout height is left in place, which is why `expand` re-measures
                    // instead of reading the current height.
                    if (interpolatedTime == 1f) {
                        v.setVisibility(View.GONE)
                    } else {
                        v.getLayoutParams().height = initialHeight - (initialHeight * interpolatedTime).toInt()
                        v.requestLayout()
                    }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }
            a.duration = (initialHeight / v.getContext().getResources().getDisplayMetrics().density).toLong()
            v.startAnimation(a)

        } catch (e: Exception) {
        }

    }

    /**
     * For example, width 1080 with dpi 480 gives 10 sp text, and width 720 with dpi 320 gives 11.
     * If either value is null, sizing is skipped.
     */
    fun setSizeMenu(context: Context, v: View, textView: TextView, width_display: Int?, dpi_display: Int?, isFirst: Boolean = false) {

        if (width_display != null && dpi_display != null) {
            try {
                if (width_display > 720) {
                        if (dpi_display > 440) {
                            textView.textSize = 10F
                        } else {
                            textView.textSize = 12F
                        }
                } else {
                    if (dpi_display >= 320) {
                        textView.textSize = 11F
                    } else {
                        textView.textSize = 12F
                    }
                }

                // If `convertDpToPx` returns 15, the padding is 75, and a width of 1080 gives
                // (1080-75)/4.5 = 223 px.
                val padding5 = 5 * Util.convertDpToPx(5, context)
                var params: ViewGroup.LayoutParams = v.layoutParams
                params.width = ((width_display - padding5) / 4.5).toInt()

            } catch (e: Exception) {
            }

        }

        // The cast throws if the params are not MarginLayoutParams. The catch then drops the left
        // margin silently.
        if(isFirst) {
            try {
                val margin5 = Util.convertDpToPx(5, context)

                var params2: ViewGroup.MarginLayoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
                params2.setMargins(margin5, 0, 0, 0)

            } catch (e:Exception) {
            }
        }

    }

}
