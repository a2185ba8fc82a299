/*
 * Hosts three search-result fragments (all, people, group) in one container and switches between
 * them from a horizontal tab list. onCreate runs initConfig, initUI and setListener in that order,
 * because initConfig creates the adapter and fragment manager that the later two dereference. Each
 * fragment is reused by tag when the manager already holds it, and created otherwise. Only the all
 * fragment is added at start; the others are added on their first tab click. A switch hides
 * mFragment and shows the chosen fragment in a single transaction, and the isMenu flags record
 * which fragments still need adding.
 */
package id.ixdanex.app.module.home.timeline

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCategoryHome
import id.ixdanex.app.databinding.ActivityTimelineSearchResultBinding
import id.ixdanex.app.module.home.timeline.search.TimelineSearchAllResultFragment
import id.ixdanex.app.module.home.timeline.search.TimelineSearchGroupResultFragment
import id.ixdanex.app.module.home.timeline.search.TimelineSearchPeopleResultFragment
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class TimelineSearchResultActivity : BaseActivity() {

    lateinit var binding: ActivityTimelineSearchResultBinding
    lateinit var fastAdapter: FastAdapter<AdapterCategoryHome>
    lateinit var adapter_category: ItemAdapter<AdapterCategoryHome>

    /**
     * The fragment currently shown. Every tab switch hides it, so it must always point to a
     * fragment that has already been added.
     */
    var mFragment: Fragment? = null
    var mFragmentManager: FragmentManager? = null

    var name: String? = null

    var searchAllFragment: Fragment? = null
    var searchPeopleFragment: Fragment? = null
    var searchGroupFragment: Fragment? = null

    /**
     * True means the matching fragment has not been added yet. Each flag is cleared after its add,
     * so later clicks re-run that fragment's search instead of adding it again.
     */
    var isMenu1: Boolean = true
    var isMenu2: Boolean = true
    var isMenu3: Boolean = true

    /**
     * Holds the id of the last clicked tab, 1 to 3.
     */
    var position_page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineSearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        // The name extra fills the search box. When it is null or empty, the box stays blank and
        // the clear button keeps its layout visibility.
        name = intent.getStringExtra("name")
        adapter_category = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_category)
        mFragmentManager = supportFragmentManager
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        if (!Util.isTextEmpty(name)) {
            binding.inputSearch.setText(name)
            binding.buttonClear.setVisibility(View.VISIBLE)
        }

        // Looking fragments up by tag reuses any the manager restored, for example after
        // recreation, so new instances are not stacked on top of them.
        searchAllFragment = mFragmentManager!!.findFragmentByTag("all") ?: TimelineSearchAllResultFragment.newInstance()
        searchPeopleFragment = mFragmentManager!!.findFragmentByTag("people") ?: TimelineSearchPeopleResultFragment.newInstance()
        searchGroupFragment = mFragmentManager!!.findFragmentByTag("group") ?: TimelineSearchGroupResultFragment.newInstance()

        if (isMenu1) {
            // isMenu1 starts true, so the all fragment is always added or shown here. mFragment must be set
            // before any tab click because the click handler dereferences it with !!.
            if (searchAllFragment!!.isAdded) {
                val transaction = mFragmentManager!!.beginTransaction().setCustomAnimations(0, 0).show(searchAllFragment!!)
                // A restored people or group fragment is hidden and its flag cleared, so a later
                // click does not add it a second time.
                if (searchPeopleFragment!!.isAdded) {
                    transaction.hide(searchPeopleFragment!!)
                    isMenu2 = false
                }
                if (searchGroupFragment!!.isAdded) {
                    transaction.hide(searchGroupFragment!!)
                    isMenu3 = false
                }
                transaction.commit()
            } else {
                // On first launch the all fragment is added visible under the tag "all", which
                // matches the lookup above.
                mFragmentManager!!.beginTransaction().add(R.id.fragmentContainer, searchAllFragment!!, "all").commit()
            }
            mFragment = searchAllFragment
            isMenu1 = false
        }

        binding.revListMenu.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        binding.revListMenu.setAdapter(fastAdapter)
        binding.revListMenu.setNestedScrollingEnabled(false)

        loadCategory()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener { finish() }
        // The clear button and tapping the search field both close this screen, just as the back
        // button does.
        binding.buttonClear.setOnClickListener { finish() }
        binding.inputSearch.setOnClickListener { finish() }

        // Tab ids: 1 = all, 2 = people, 3 = group; people and group fragments are added lazily on first selection
        fastAdapter!!.onClickListener = { view, adapter, item, i ->
            item!!.setStatus(true)
            position_page = item.id!!.toInt()

            when (item.id!!.toInt()) {
                // Tab 1 never needs adding because initUI always adds or shows it, so each click
                // swaps it in and re-runs its user search.
                1 -> {
                    hideShowFragment(mFragment!!, searchAllFragment!!)
                    mFragment = searchAllFragment

                    if (searchAllFragment != null) (searchAllFragment as TimelineSearchAllResultFragment?)!!.searchUser()
                }

                2 -> {
                    // On the first click the fragment is added hidden without a search call. Later
                    // clicks call searchUser, and in both cases hideShowFragment below reveals it.
                    if (isMenu2) {
                        addHideFragment(searchPeopleFragment!!, "people")
                        isMenu2 = false
                    } else {
                        if (searchPeopleFragment != null) (searchPeopleFragment as TimelineSearchPeopleResultFragment?)!!.searchUser()
                    }

                    hideShowFragment(mFragment!!, searchPeopleFragment!!)
                    mFragment = searchPeopleFragment
                }

                3 -> {
                    if (isMenu3) {
                        addHideFragment(searchGroupFragment!!, "group")
                        isMenu3 = false
                    } else {
                        if (searchGroupFragment != null) (searchGroupFragment as TimelineSearchGroupResultFragment?)!!.searchGroupChat()
                    }

                    hideShowFragment(mFragment!!, searchGroupFragment!!)
                    mFragment = searchGroupFragment
                }
            }

            for (home in adapter_category!!.adapterItems) {
                // Clears the selection on every other tab so only the clicked one stays marked.
                // The ids compared are the ones loadCategory assigns.
                if (!(home!!.id == item.id)) home!!.setStatus(false)
            }

            true
        }
    }

    /**
     * Adding and hiding in one transaction keeps the new fragment out of view until
     * hideShowFragment shows it. Zero animations make the switch instant.
     */
    private fun addHideFragment(fragment: Fragment, tag: String) {
        mFragmentManager!!.beginTransaction().setCustomAnimations(0, 0).add(R.id.fragmentContainer, fragment, tag).hide(fragment).commit()
    }

    /**
     * When the current tab is clicked again, hide and show target the same fragment. Show runs
     * last, so it stays visible.
     */
    private fun hideShowFragment(hide: Fragment, show: Fragment) {
        mFragmentManager!!.beginTransaction().setCustomAnimations(0, 0).hide(hide).show(show).commit()
    }

    /**
     * Builds one tab item per string in the array and clears the adapter first, so a reload starts
     * again from id 1. Each id is the item count before adding plus one, so three strings give ids
     * 1, 2 and 3, matching the click handler's branches. Only the first item starts selected.
     */
    fun loadCategory() {
        val barray: Array<String> = resources.getStringArray(R.array.tab_search_timeline)

        adapter_category.clear()

        var isFirst = true
        for (barletMenu in barray) {
            val barletmenu = AdapterCategoryHome(this)
            barletmenu.id = adapter_category.adapterItemCount + 1L
            barletmenu.title = barletMenu

            if (isFirst) {
                barletmenu.isSelect = true
                isFirst = false
            }

            adapter_category.add(barletmenu)
        }
    }
}
