/*
 * Supplies a view pager with two affiliate promote tabs, creating each tab's fragment on first
 * request and keeping it in a public field so later calls return that same instance. Tab titles
 * come from a string-array resource, and the tab count comes from the size of the pages list.
 */
package id.ixdanex.app.module.profile.affiliate

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import id.ixdanex.app.R

class MyPagerAdapter(fm: FragmentManager, var context: Context) : FragmentPagerAdapter(fm) {

    private val titles: Array<String> = context.resources.getStringArray(R.array.tab_affiliate_promote)
    /**
     * Only this list's size is read, so getCount returns 2.
     */
    private val pages: List<Any> = listOf(
            AffiliatePromoteLastSeenFragment(),
            AffiliatePromoteLastBuyFragment())

    var affiliateLastSeenFragment: Fragment? = null
    var affiliateLastBuyFragment: Fragment? = null

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> {
            if (affiliateLastSeenFragment == null)
                affiliateLastSeenFragment = AffiliatePromoteLastSeenFragment.newInstance()
            affiliateLastSeenFragment!!
        }
        1 -> {
            if (affiliateLastBuyFragment == null)
                affiliateLastBuyFragment = AffiliatePromoteLastBuyFragment.newInstance()
            affiliateLastBuyFragment!!
        }
        else -> {
            // Any position other than 0 or 1 throws a NullPointerException.
            null!!
        }
    }

    override fun getCount(): Int = pages.size

    /**
     * The resource array needs at least two entries, or indexing throws.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
