/*
 * Supplies ViewPager2 with one StoryFragment page per title, each built by
 * StoryFragment.newInstance(position). listFragment keeps a slot per position that is filled as
 * pages are created. createFragment reuses the stored fragment only while it is still added.
 * addFragment is open but does nothing here.
 */
package id.ixdanex.app.module.story

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import id.ixdanex.app.util.Log

import java.util.ArrayList

open class Adapter(
    fm: FragmentManager,
    var context: Context,
    var titles: ArrayList<String>,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * The list has one null slot per title present at construction, and it is not resized if
     * titles later changes.
     */
    var listFragment: ArrayList<Fragment?> = getFragments()

    fun getFragments(): ArrayList<Fragment?> {
        val list = ArrayList<Fragment?>()
        for (t in titles) {
            list.add(null)
        }
        return list
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun createFragment(position: Int): Fragment {
        // Creates a new StoryFragment unless the stored one is still added, and records it for the position.
        return if (listFragment[position]?.isAdded != true) {
            val fragment: StoryFragment? = StoryFragment.newInstance(position)
            listFragment[position] = fragment
            Log.e("CheckItem", " 2 => $position")
            fragment!!
        } else {
            Log.e("CheckItem", " 3 => $position")
            listFragment[position] as StoryFragment
        }
    }

    open fun addFragment(fragment: Fragment?) {
    }

}
