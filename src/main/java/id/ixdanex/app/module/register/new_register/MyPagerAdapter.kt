/*
 * Supplies the two registration pages to a ViewPager: the bio page at position 0 and the user-info
 * page at position 1. getItem creates each fragment once through newInstance and returns the same
 * one on later calls.
 */
package id.ixdanex.app.module.register.new_register

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class MyPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {
    var registerFragmentOne: Fragment? = null
    var registerFragmentTwo: Fragment? = null
    /**
     * getItem never returns these instances; they only give getCount its value of 2 and give
     * getPageTitle its text.
     */
    private val pages = listOf(
        RegisterBioFragment(),
        RegisterInfoUserFragment()
    )

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                if (registerFragmentOne == null) {
                    registerFragmentOne = RegisterBioFragment.newInstance()
                }

                registerFragmentOne!!
            }
            1 -> {
                if (registerFragmentTwo == null) {
                    registerFragmentTwo = RegisterInfoUserFragment.newInstance()
                }

                registerFragmentTwo!!
            }

            else -> null!!
        }

    }

    override fun getCount(): Int {
        return pages.size
    }

    // this method in written here in order to set the title of Tabs
    override fun getPageTitle(position: Int): CharSequence {
        return pages[position].toString()
    }
}
