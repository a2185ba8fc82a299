/*
 * When a banner page is selected, shows or hides textHeaderBanner3 based on the is_ixdanex field
 * of the selected banner. The list is held in a Ref.ObjectRef, so if the fragment replaces the
 * list after this listener is attached, later lookups use the new one. Scroll events are ignored.
 */
package id.ixdanex.app.module.revamp.home

import android.view.View
import androidx.viewpager.widget.ViewPager
import id.ixdanex.app.model.Banner.Banner
import kotlin.jvm.internal.Ref

class BannerPageChangeListener(private val data: Ref.ObjectRef<ArrayList<Banner>>, private val fragment: NewIxdanexBusinessFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Any exception, such as a position beyond the list, is swallowed and the header keeps its
     * current visibility.
     */
    override fun onPageSelected(position: Int) {
        // header text is hidden for banners with is_ixdanex == 1
        try {
            // Both null and any value other than 1 lead to VISIBLE. For example, 0 shows the
            // header and 1 hides it. INVISIBLE keeps the header's space, so the pager does not
            // shift.
            if (data.element[position].is_ixdanex != null) {
                if (data.element[position].is_ixdanex == 1) {
                    fragment.binding.textHeaderBanner3.visibility = View.INVISIBLE
                } else {
                    fragment.binding.textHeaderBanner3.visibility = View.VISIBLE
                }
            } else {
                fragment.binding.textHeaderBanner3.visibility = View.VISIBLE
            }
        } catch (e : Exception) {}
    }


}
