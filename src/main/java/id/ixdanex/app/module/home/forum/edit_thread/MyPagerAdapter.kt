/*
 * Provides the two tabs of the thread edit screen: position 0 is EditThreadFragment and position 1
 * is EditCategoryThreadFragment, with titles taken from the tab_edit_thread string array. Each
 * fragment is created on first request and cached in a public field, so callers can reach the same
 * instance the pager shows.
 */
package id.ixdanex.app.module.home.forum.edit_thread

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import id.ixdanex.app.R

open class MyPagerAdapter(
    fm: FragmentManager, var context: Context
) : FragmentPagerAdapter(fm) {
    /**
     * Only its size is used, so getCount is always 2.
     */
    private val pages: List<Any> = listOf(
        EditThreadFragment(),
        EditCategoryThreadFragment()
    )

    var editThreadFragment: Fragment? = null
    var editCategoryThreadFragment: Fragment? = null

    /**
     * Indexed by position, so the array needs at least two entries.
     */
    private val titles: Array<String> = context.resources.getStringArray(R.array.tab_edit_thread)

    override fun getItem(position: Int): Fragment {

        when (position) {
            0 -> {
                if (editThreadFragment == null)
                    editThreadFragment = EditThreadFragment.newInstance()
                return editThreadFragment!!
            }
            1 -> {
                if (editCategoryThreadFragment == null)
                    editCategoryThreadFragment =
                        EditCategoryThreadFragment.newInstance()
                return editCategoryThreadFragment!!
            }
            else -> return null!!
        }
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
