/*
 * Keeps textHeaderBanner1 in step with the selected page of the first banner carousel, using the
 * same is_ixdanex rule as Banner1ImageListener. An is_ixdanex of 1 makes the header INVISIBLE, and
 * null or any other value makes it VISIBLE. Only onPageSelected acts, and the two scroll callbacks
 * do nothing.
 */
package id.ixdanex.app.module.revamp.home

import android.view.View
import androidx.viewpager.widget.ViewPager
import id.ixdanex.app.model.Banner.Banner
import kotlin.jvm.internal.Ref

class Banner1PageChangeListener(
    private val data: Ref.ObjectRef<ArrayList<Banner>>,
    private val fragment: NewIxdanexBusinessFragment
): ViewPager.OnPageChangeListener {

    /** For a banner list that is fixed when the carousel is filled. */
    constructor(data: ArrayList<Banner>, fragment: NewIxdanexBusinessFragment) :
            this(Ref.ObjectRef<ArrayList<Banner>>().apply { element = data }, fragment)
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // no action
    }

    override fun onPageSelected(position: Int) {
        // An index past the end of the current list, or any other exception, is caught and leaves
        // the header as it was.
        try {
            if (data.element[position].is_ixdanex!=null) {
                val t = data.element[position].is_ixdanex
                if (t!=null&&t==1) {
                    fragment.binding.textHeaderBanner1.visibility = View.INVISIBLE
                } else {
                    fragment.binding.textHeaderBanner1.visibility = View.VISIBLE
                }
            } else {
                fragment.binding.textHeaderBanner1.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // no action
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no action
    }
}
