/*
 * Supplies the two tabs of the thread-creation pager with their titles from a string array. Each
 * tab's fragment is created on first request and cached in a public field, so later calls return
 * the same instance.
 */
package id.ixdanex.app.module.home.forum.create_thread

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import id.ixdanex.app.R

open class MyPagerAdapter(fm: FragmentManager, context: Context) :
        FragmentPagerAdapter(fm) {

                             /**
                              * Read by position in getPageTitle, so the array needs at least
                              * getCount() entries.
                              */
                             private val titles: Array<String> = context.resources.getStringArray(R.array.tab_create_thread)
        private val pages: List<Any> = listOf(
                CreateThreadFragment(),
                ChooseCategoryThreadFragment()
        )

        var createThreadFragment: Fragment? = null

        var chooseCategoryThreadFragment: Fragment? = null

        var context = context

        /**
         * Position 0 gives CreateThreadFragment and 1 gives ChooseCategoryThreadFragment. Each is
         * created once and then reused. Any other position throws.
         */
        override fun getItem(position: Int): Fragment {
                return when(position){
                        0 -> {
                                if (createThreadFragment == null) createThreadFragment = CreateThreadFragment.newInstance()
                                createThreadFragment!!
                        }
                        1 -> {
                                if (chooseCategoryThreadFragment == null) chooseCategoryThreadFragment = ChooseCategoryThreadFragment.newInstance()
                                chooseCategoryThreadFragment!!
                        }
                        else -> {
                                null!!
                        }
                }
        }

        override fun getCount(): Int {
                // pages holds two entries, so the pager shows exactly two tabs.
                return pages.size
        }

        override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
        }
}
