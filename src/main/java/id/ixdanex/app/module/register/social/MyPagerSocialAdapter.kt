/*
 * A pager adapter with a single page. getItem creates the fragment for position 0 on first request
 * and returns the same one afterwards. The page count and page titles come from a separate
 * one-element list.
 */
package id.ixdanex.app.module.register.social

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class MyPagerSocialAdapter(fm : FragmentManager) : FragmentPagerAdapter(fm) {
    private val pages : List<RegisterBioSocialFragment> = listOf(RegisterBioSocialFragment())
    var registerBioSocialFragmentBirthdate: Fragment? = null

    override fun getItem(position: Int): Fragment{
        return when (position) {
            0 -> {
                // The fragment is created once and reused on every later getItem(0) call.
                if (registerBioSocialFragmentBirthdate == null)
                    registerBioSocialFragmentBirthdate = RegisterBioSocialFragment.newInstance()!!
                registerBioSocialFragmentBirthdate!!
            }
            else -> null!!
        }
    }
    override fun getCount(): Int{
        // pages has exactly one element, so the count is 1 and the pager only requests position 0.
        return pages.size
    }
    override fun getPageTitle(position: Int): CharSequence? {
        // The title is the toString of the list's own fragment instance, which is not the one
        // getItem returns.
        return pages[position].toString()
    }
}
