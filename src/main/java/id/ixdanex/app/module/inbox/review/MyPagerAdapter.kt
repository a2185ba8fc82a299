/*
 * Supplies the review pager's pages. The count and the tab titles both come from the tab_review
 * string array, and getItem builds the waiting fragment for position 0 and the history fragment
 * for position 1 when first asked.
 */
package id.ixdanex.app.module.inbox.review

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import id.ixdanex.app.R

open class MyPagerAdapter(
    fm: FragmentManager,
    var context: Context
) : FragmentPagerAdapter(fm) {

    /**
     * This is read once at construction, so the array's length fixes the page count for this
     * adapter's lifetime.
     */
    private val titles: Array<String> = getTabChat()

    fun getTabChat(): Array<String> {
        return context.resources.getStringArray(R.array.tab_review)
    }

    /**
     * These are cached here so that later getItem calls for the same position return the same
     * fragment instance.
     */
    var waitingFragment: Fragment? = null
    var historyFragment: Fragment? = null

    override fun getItem(position: Int): Fragment {

        // Fragments are created lazily and reused for later calls
        when (position) {
            0 -> {
                if (waitingFragment == null) {
                    waitingFragment = ReviewWaitingFragment.newInstance()!!
                }
                return waitingFragment!!
            }
            1 -> {
                if (historyFragment == null) {
                    historyFragment = ReviewHistoryFragment.newInstance()!!
                }
                return historyFragment!!
            }
        }
        return null!!
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
