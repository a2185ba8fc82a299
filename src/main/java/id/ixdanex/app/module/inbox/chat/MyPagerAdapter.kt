/*
 * Supplies the chat inbox tabs to a ViewPager. The tab titles are fixed when the adapter is built,
 * from whether a store user exists, and getCount follows them. Each position creates its
 * ChatMarketplaceFragment lazily and keeps it, so repeated getItem calls for a position return the
 * same instance.
 */
package id.ixdanex.app.module.inbox.chat

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R

class MyPagerAdapter(fm: FragmentManager, var context: Context) : FragmentPagerAdapter(fm) {

    /**
     * This runs once at construction, so a store user who appears later does not change the tab
     * count until a new adapter is made.
     */
    private val titles: Array<String> = getTabChat()

    fun getTabChat(): Array<String> {
        // With no store user there is a single title, so getCount is 1 and the pager never asks
        // for position 1.
        return if (IxdanexApplication.getInstance(context).storeUser == null) {
            arrayOf("Akun Saya")
        } else {
            context.resources.getStringArray(R.array.tab_chat)
        }
    }

    var myAccountFragment: ChatMarketplaceFragment? = null
    var myShopFragment: ChatMarketplaceFragment? = null

    override fun getItem(position: Int): Fragment {
        return when (position) {

            0 -> {
                if (myAccountFragment == null) {
                    // Position 0 passes false to newInstance and position 1 passes true; otherwise
                    // both tabs use the same fragment type.
                    myAccountFragment = ChatMarketplaceFragment.newInstance(false)!!
                }
                myAccountFragment!!
            }

            1 -> {
                if (myShopFragment == null) {
                    myShopFragment = ChatMarketplaceFragment.newInstance(true)!!
                }
                myShopFragment!!
            }

            else -> null!!
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

}
