/*
 * Shows the YouTube play icon only while the selected carousel page is a YouTube thumbnail, and
 * ignores scroll events.
 */
package id.ixdanex.app.module.home.training

import android.view.View
import androidx.viewpager.widget.ViewPager
import id.ixdanex.app.model.Demand.DemandProductPhoto

class CarouselPageListener(val photo:ArrayList<DemandProductPhoto>, val activity: DetailTrainingActivity): ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Only true shows the icon, so a null isYoutube hides it like false.
        if (photo.get(position).isYoutube == true) activity.binding.iconYoutube.visibility = View.VISIBLE
        else activity.binding.iconYoutube.visibility = View.GONE
    }
}
