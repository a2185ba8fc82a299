/*
 * Backs a FragmentPagerAdapter with one StoryFragment per title and also uses the titles as page
 * titles. getItem creates each fragment on its first request and returns the cached one after
 * that.
 */
package id.ixdanex.app.module.story

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import id.ixdanex.app.util.Log

import java.util.ArrayList

open class MyPagerAdapter(
    fm: FragmentManager,
    var context: Context,
    var titles: ArrayList<String>
) :
    FragmentPagerAdapter(fm) {
    /**
     * The list starts with one null slot per title and is filled by getItem.
     */
    var listFragment = getFragments()
    fun getFragments(): ArrayList<Fragment?> {
        val list = ArrayList<Fragment?>()
        for (t in titles) {
            list.add(null)
        }
        return list
    }

    override fun getItem(position: Int): Fragment {
        Log.e("CheckItem", " => $position")
        // Unlike the ViewPager2 Adapter, this returns the cached fragment even if it is no longer
        // added.
        return if (listFragment[position] == null) {
            val fragment: StoryFragment? = StoryFragment.newInstance(position)
            listFragment[position] = fragment
            Log.e("CheckItem", " 2 => $position")
            fragment!!
        } else {
            Log.e("CheckItem", " 3 => $position")
            listFragment[position] as StoryFragment
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
