/*
 * Keeps the training screen's previous and next buttons and the video title in step with the
 * carousel page the user selects. It reads the video list through a shared Ref holder, so it sees
 * whatever list the activity later puts there, and writes straight into the activity's binding.
 */
package id.ixdanex.app.module.home.training

import android.view.View
import androidx.viewpager.widget.ViewPager
import id.ixdanex.app.model.rssYoutube.RssYoutube
import kotlin.jvm.internal.Ref

class RssYoutubePageChangeListener(
    private val data: Ref.ObjectRef<ArrayList<RssYoutube>>,
    private val activity: TrainingActivity
) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }
        override fun onPageSelected(position: Int) {
            var visibilityNext = View.VISIBLE
            var visibilityPrevious = View.VISIBLE

            // With one item or an empty list, both flags stay VISIBLE, so both arrow buttons show.
            if (data.element.size > 1){
                when(position){
                    0 -> {
                        visibilityNext = View.VISIBLE
                        visibilityPrevious = View.GONE
                    }
                    // Checked after 0, so with two items page 0 hides previous and page 1 hides
                    // next.
                    data.element.size - 1 -> {
                        visibilityNext = View.GONE
                        visibilityPrevious = View.VISIBLE
                    }
                    else -> {
                        visibilityNext = View.VISIBLE
                        visibilityPrevious = View.VISIBLE
                    }
                }
            }

            // Hidden buttons use INVISIBLE rather than GONE, so they keep their space in the
            // layout.
            if (visibilityPrevious == View.VISIBLE)
                activity.binding.btnPrev.visibility = View.VISIBLE
            else
                activity.binding.btnPrev.visibility = View.INVISIBLE

            if (visibilityNext == View.VISIBLE)
                activity.binding.btnNext.visibility = View.VISIBLE
            else
                activity.binding.btnNext.visibility = View.INVISIBLE

            // The title shown above the carousel follows the page just selected.
            val title = data.element[position].title
            activity.binding.titleYoutube.text = title
        }
        override fun onPageScrollStateChanged(state: Int) {

        }

    }
