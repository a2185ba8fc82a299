/*
 * Shows a paged, two-column product list with a horizontal row of filter chips above it, and lets
 * the user narrow the list by province, store type, category, store badge, shipping, rating and
 * stock status. Setup runs from the first onResume: initConfig opens Realm and the API helper,
 * then initUI wires the lists and listeners and starts the first product page together with the
 * reference-data loads. The filter lists, category ids and paging fields (offset, isMax,
 * isLoading) are shared state; chip clicks and setDataFilter change them, and resetData restarts
 * paging from zero. setParamProduct and getProducts read that state to build each request.
 * Reference data (provinces, store types) is cached in Realm and read back by showDataFilter to
 * label chips.
 */
package id.ixdanex.app.module.marketplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterMarketplaceNew
import id.ixdanex.app.adapter.AdapterMarketplaceProductNew
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityMarketplaceProductGrosirBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ResponseShipping
import id.ixdanex.app.model.StoreBadge
import id.ixdanex.app.model.StoreType
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetShippingSchema
import id.ixdanex.app.model.schema.ResponseGetStoreBadgeSchema
import id.ixdanex.app.model.schema.ResponseGetStoreTypeSchema
import id.ixdanex.app.module.home.demand.MyDemandProductActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import io.realm.RealmResults
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen state lives in these fields. Nothing is set up in onCreate; onResume runs initConfig
 * once, and every later method assumes that has happened.
 */
class MarketplaceProductGrosirActivity : BaseActivity() {

    /**
     * Opened in initConfig and closed in onDestroy; the isInitialized check there covers the case
     * where initConfig never ran.
     */
    private lateinit var realm: Realm
    private lateinit var binding: ActivityMarketplaceProductGrosirBinding

    lateinit var service: APIHelper
    /**
     * A null token means the user is signed out. It decides whether products are fetched from the
     * authorized or the open endpoint, and whether clicks start a login flow.
     */
    var token: Token? = null
    private lateinit var adapter: FastItemAdapter<AdapterMarketplaceProductNew>
    private lateinit var adapterFilter: FastItemAdapter<AdapterFilterMarketplaceNew>
    /**
     * Held so that resetData can drop an in-flight page before requesting page zero, and so that
     * onDestroy can cancel it.
     */
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetCategory: Call<CategorySchema>? = null
    var callbackGetShipping: Call<ResponseGetShippingSchema>? = null
    var callbackGetStoreType: Call<ResponseGetStoreTypeSchema>? = null
    var callbackGetStoreBadge: Call<ResponseGetStoreBadgeSchema>? = null

    var title : String? = null
    /**
     * Replaced by getCategory. Each entry's sub_category list is searched when a selected id has
     * to be resolved into a category/sub-category pair.
     */
    var categoryData : ArrayList<Category> = arrayListOf()
    var shippingData : ArrayList<ResponseShipping> = arrayListOf()
    /**
     * Page size. It is sent as the request limit and also sets how many shuffled values
     * getListRandom produces.
     */
    var limit: Int = 10
    /**
     * Number of products loaded so far, sent as the request offset. Zero means the next
     * getProducts call starts a fresh list.
     */
    var offset: Int = 0
    /**
     * Set once a page comes back shorter than limit; the scroll listener then stops loading more
     * pages until resetData clears it.
     */
    var isMax: Boolean = false
    /**
     * True until initUI has run once, so onResume builds the screen a single time.
     */
    var isFirst: Boolean = true
    /**
     * -1 means no category is selected. When a sub-category is chosen, categoryId holds its parent
     * and subCategoryId holds the sub-category itself.
     */
    var categoryId : Int = -1
    var subCategoryId : Int = -1
    /**
     * True while a product page request is pending, so the scroll listener does not start a second
     * one.
     */
    var isLoading : Boolean = false
    /**
     * Request code used both for opening a product while signed out and for the login screen;
     * onActivityResult handles both through this one code.
     */
    var LOGIN_CODE : Int = 1111

    /**
     * Selected ids per filter kind. getProducts passes these same list objects straight into the
     * request, so their contents at call time decide the query.
     */
    var provincesFilter: ArrayList<Int> = arrayListOf()
    var storeTypesFilter: ArrayList<Int> = arrayListOf()
    var storeBadgesFilter: ArrayList<Int> = arrayListOf()
    var shippingsFilter: ArrayList<Int> = arrayListOf()
    /**
     * Two slots, filled in initConfig: index 0 maps to rating_5 and index 1 to rating_4 in
     * setParamProduct.
     */
    var ratingFilter: ArrayList<Boolean> = arrayListOf()
    var othersFilter: ArrayList<Int> = arrayListOf()
    /**
     * A shuffled 1..limit sequence that is added to a timestamp to make each loaded row's
     * identifier unique within its page.
     */
    var randomList: ArrayList<Int> = arrayListOf()

    /**
     * Chips rebuilt by showDataFilter. Each chip's id is its position in this list.
     */
    var listFilterUsed: ArrayList<AdapterFilterMarketplaceNew> = arrayListOf()
    var items: MutableList<AdapterMarketplaceProductNew> = mutableListOf()
    var itemFilters: MutableList<AdapterFilterMarketplaceNew> = mutableListOf()

    /**
     * Only inflates and attaches the layout; everything else waits for onResume, which also runs
     * after the view is ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ActivityMarketplaceProductGrosirBinding.inflate(layoutInflater)
        binding = view
        setContentView(binding.root)
    }

    /**
     * Cancels every pending request, so no callback touches views or Realm after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetProducts?.cancel()
        callbackGetCategory?.cancel()
        callbackGetProvince?.cancel()
        callbackGetShipping?.cancel()
        callbackGetStoreType?.cancel()
        callbackGetStoreBadge?.cancel()
        if (::realm.isInitialized) {
            realm.close()
        }
    }

    /**
     * On the first resume this builds the whole screen. After that it only re-reads the token, so
     * a login done on another screen is picked up without reloading the list.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            initConfig()
        } else {
            token = IxdanexApplication.getInstance(this).token
        }
    }

    /**
     * Must run before initUI. initUI's listeners and loads use realm, service, both adapters and
     * the two rating slots created here.
     */
    override fun initConfig() {
        //set theme
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        realm = Realm.getDefaultInstance()
        // The `!!` makes setup fail at once if no API helper is returned, rather than later inside
        // a request.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        adapter = FastItemAdapter()
        adapterFilter = FastItemAdapter()

        // Gives ratingFilter exactly two slots. setDataFilter type 6 and setParamProduct index
        // into them, so they must exist first.
        ratingFilter.add(false)
        ratingFilter.add(false)

        initUI()
    }

    /**
     * Uses the "title" extra when present; otherwise it falls back to the fixed title below.
     */
    override fun initUI() {
        val pageTitle: String
        if (intent.getStringExtra("title") != null) {
            pageTitle = intent.getStringExtra("title")!!
        } else {
            pageTitle = "Nego Harga"
        }
        binding.toolbar.title.text = pageTitle

        // Two spans. The scroll listener reads exactly indices 0 and 1 of the last-visible
        // positions, so it depends on this span count.
        binding.revListProduct.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListProduct.adapter = adapter
        binding.revListProduct.setNestedScrollingEnabled(true)

        binding.revListFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = adapterFilter
        binding.revListFilter.setNestedScrollingEnabled(false)

        // Built here so the first page already has identifier offsets; getProducts rebuilds it
        // whenever offset is 0.
        randomList = getListRandom()

        // From here on, onResume only refreshes the token.
        if (isFirst) {
            isFirst = false
        }

        setListener()
        // Starts the first product page; getStaticData then loads the category, shipping and
        // store-type lists that the chips and the dialog need.
        getProducts()
        getStaticData()
    }

    /**
     * Returns the numbers 1..limit in random order. With limit 10 this could be [4, 9, 1, 7, ...],
     * each value appearing once.
     */
    fun getListRandom(): ArrayList<Int>{
        val list = arrayListOf<Int>()
        for (i in 1..limit) {
            list.add(i)
        }
        list.shuffle()
        return list
    }

    /**
     * Category and shipping are always fetched again. Provinces are fetched only when Realm holds
     * none, and store types are fetched each time.
     */
    fun getStaticData() {
        getCategory()
        getShipping()
        // findAll returns an empty result rather than null when nothing is stored, so the size
        // check is the branch that fetches provinces on a first run.
        val dataProvince: RealmResults<Province> = realm!!.where(Province::class.java).findAll()
        if (dataProvince == null) {
            getProvince()
        } else if (dataProvince.size == 0) {
            getProvince()
        }
        getStoreType()
        // Deletes every stored StoreBadge row in its own write transaction.
        val dataStoreBadge: RealmResults<StoreBadge> = realm!!.where(StoreBadge::class.java).findAll()
        if (dataStoreBadge != null) {
            realm!!.beginTransaction()
            realm!!.delete(StoreBadge::class.java)
            realm!!.commitTransaction()
        }
    }

    /**
     * Passes the most specific selected category (the sub-category if one is set, otherwise the
     * top category, or -1) along with the current filter lists into the dialog.
     */
    fun showDialogFilter() {
        var fCategoryId = -1
        if (subCategoryId > -1) {
            fCategoryId = subCategoryId
        } else {
            fCategoryId = categoryId
        }
        val fragment = DialogFilterMarketplaceGrosirFragment.newInstance(
            fCategoryId,
            categoryData,
            shippingData,
            provincesFilter,
            storeTypesFilter,
            storeBadgesFilter,
            shippingsFilter,
            ratingFilter,
            othersFilter
        )
        fragment!!.show(supportFragmentManager, "filter_marketplace")
    }

    /**
     * Called with a filter kind and its new ids. Types 1–4 and 7 replace the matching list with a
     * copy of data. Type 5 resolves a category and type 6 sets the rating slots. These type
     * numbers differ from the chip typeAdapter numbers used in the click listener.
     */
    fun setDataFilter(type: Int, data: ArrayList<Int>) {
        when (type) {
            1 -> {
                provincesFilter = arrayListOf()
                provincesFilter.addAll(data)
            }
            2 -> {
                storeTypesFilter = arrayListOf()
                storeTypesFilter.addAll(data)
            }
            3 -> {
                storeBadgesFilter = arrayListOf()
                storeBadgesFilter.addAll(data)
            }
            4 -> {
                shippingsFilter = arrayListOf()
                shippingsFilter.addAll(data)
            }
            5 -> {
                // Only data[0] is used. If it matches a top category it is stored alone. If it
                // matches a sub-category, the parent becomes categoryId. For example, 12 under
                // parent 3 gives categoryId 3 and subCategoryId 12. If nothing matches, the old
                // values stay.
                var selectedCategory = false
                if (data.size > 0) {
                    loop@for (row in categoryData) {
                        if (data[0] == row.id) {
                            categoryId = data[0]
                            subCategoryId = -1
                            selectedCategory = true
                            break@loop
                        } else {
                            // Both labels point at the outer loop, so a sub-category match ends
                            // the whole search. The selectedCategory check after it repeats that
                            // exit.
                            loop@for (row2 in row.sub_category!!) {
                                if (data[0] == row2.id) {
                                    categoryId = row.id!!.toInt()
                                    subCategoryId = data[0]
                                    selectedCategory = true
                                    break@loop
                                }
                            }
                            if (selectedCategory) {
                                break
                            }
                        }
                    }
                } else {
                    categoryId = -1
                    subCategoryId = -1
                }
            }
            // Entry r set to 1 turns rating slot r on; any other value turns it off. Only the two
            // slots made in initConfig exist, so data should hold at most two entries.
            6 -> {
                for (r in 0 .. data.size - 1) {
                    ratingFilter[r] = data[r] == 1
                }
            }
            7 -> {
                othersFilter = arrayListOf()
                othersFilter.addAll(data)
            }
        }
    }

    /**
     * Sets this screen's result with isFinish=true for whoever started it. It does not close the
     * screen.
     */
    fun returnData() {
        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Restarts paging. Cancelling first drops any older page's results; the products onFailure
     * handler ignores cancelled calls, so the cancel itself shows nothing.
     */
    fun resetData() {
        offset = 0
        isMax = false
        callbackGetProducts?.cancel()
        getProducts()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Loads the next page once the user nears the end, but only when no request is pending and
        // more pages remain.
        binding.revListProduct.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = binding.revListProduct.layoutManager as StaggeredGridLayoutManager
                if (!isLoading && !isMax) {
                    val totalItemCount = layoutManager.itemCount
                    val lastVisiblePositions: IntArray = layoutManager.findLastCompletelyVisibleItemPositions(IntArray(layoutManager.spanCount))
                    // The larger last fully visible position of the two columns stands for how far
                    // the user has scrolled.
                    val lastVisibleItemPositions: Int = Math.max(lastVisiblePositions[0], lastVisiblePositions[1])
                    Log.e("OkCheck", totalItemCount.toString() + "-2x" + lastVisibleItemPositions + "+1")
                    // For example, with 10 items and last position 7, 10 − 2 = 8 ≤ 8, so the next
                    // page loads. At position 6, 8 ≤ 7 is false, so nothing loads yet.
                    if (totalItemCount - 2 <= lastVisibleItemPositions + 1) {
                        Log.e("OkCheck", "loadMore : " + (lastVisibleItemPositions + 1))
                        getProducts()
                    }
                }
            }
        })

        // Opens the product by slug. When signed out, it starts the product for a result under
        // LOGIN_CODE, so an isFinish result can come back to onActivityResult. Returning false
        // leaves the click unconsumed.
        adapter.onClickListener = { v, a, i, p ->
            val intent = Intent(this, DetailProductActivity::class.java)
            intent.putExtra("slug", i.slug)
            if (token != null) {
                startActivity(intent)
            } else {
                startActivityForResult(intent, LOGIN_CODE)
            }
            false
        }

        // Position 0 is the opener chip (isFirst), which only shows the dialog. Any other chip
        // flips its selection, adds or removes its typeId in the matching filter, and reloads from
        // offset 0.
        adapterFilter.onClickListener = { v, a, i, p ->
            if (!i.isFirst) {
                // The new state is taken before setChoosed flips it; it decides whether the id is
                // added or removed below.
                val isSelected: Boolean = !i.isSelect
                i.setChoosed(!i.isSelect)
                if (isSelected) {
                    when (i.typeAdapter) {
                        1 -> {
                            provincesFilter.add(i.typeId)
                        }
                        2 -> {
                            storeTypesFilter.add(i.typeId)
                        }
                        3 -> {
                            var selectedCategory = false
                            // With no sub-category set, the id may be a top category or a
                            // sub-category, so both levels are searched.
                            if (subCategoryId == -1) {
                                loop@for (row in categoryData) {
                                    if (i.typeId == row.id) {
                                        categoryId = i.typeId
                                        subCategoryId = -1
                                        selectedCategory = true
                                        break@loop
                                    } else {
                                        loop@for (row2 in row.sub_category!!) {
                                            if (i.typeId == row2.id) {
                                                categoryId = row.id!!.toInt()
                                                subCategoryId = i.typeId
                                                selectedCategory = true
                                                break@loop
                                            }
                                        }
                                        if (selectedCategory) {
                                            break
                                        }
                                    }
                                }
                            } else {
                                // A sub-category is already set, so only sub-category lists are
                                // searched; a top-category id here changes nothing.
                                loop@for (row in categoryData) {
                                    loop2@for (row2 in row.sub_category!!) {
                                        if (i.typeId == row2.id) {
                                            categoryId = row.id!!.toInt()
                                            subCategoryId = i.typeId
                                            selectedCategory = true
                                            break@loop
                                        }
                                    }
                                    if (selectedCategory) {
                                        break
                                    }
                                }
                            }
                        }
                        4 -> {
                            storeBadgesFilter.add(i.typeId)
                        }
                        5 -> {
                            shippingsFilter.add(i.typeId)
                        }
                        6 -> {
                            othersFilter.add(i.typeId)
                        }
                    }
                } else {
                    when (i.typeAdapter) {
                        1 -> {
                            provincesFilter.remove(i.typeId)
                        }
                        2 -> {
                            storeTypesFilter.remove(i.typeId)
                        }
                        // Removing the category chip clears both levels, whichever one the chip
                        // stood for.
                        3 -> {
                            categoryId = -1
                            subCategoryId = -1
                        }
                        4 -> {
                            storeBadgesFilter.remove(i.typeId)
                        }
                        5 -> {
                            shippingsFilter.remove(i.typeId)
                        }
                        6 -> {
                            othersFilter.remove(i.typeId)
                        }
                    }
                }
                // Any toggle restarts the product list from the first page with the updated
                // filters.
                resetData()
            }
            if (p == 0) {
                showDialogFilter()
            }
            false
        }

        // The demand screen needs a signed-in user; otherwise the login screen opens under
        // LOGIN_CODE.
        binding.buttonAddDemand.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (token != null) {
                    startActivity(Intent(this@MarketplaceProductGrosirActivity, MyDemandProductActivity::class.java))
                } else {
                    goToLogin()
                }
            }
        })

    }

    /**
     * An OK result carrying isFinish=true from the product or login screen is passed up to this
     * screen's own caller via returnData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOGIN_CODE && resultCode == RESULT_OK) {
            if (data?.getBooleanExtra("isFinish", false) == true) {
                returnData()
            }
        }
    }

    fun goToLogin() {
        Util.goToLogin(this, LOGIN_CODE)
    }

    /**
     * Rebuilds the chip row. It starts with the opener chip, then one selected chip per active
     * filter, then up to two unselected quick-filter chips taken from the string array. Each
     * chip's id is its index, and the identifiers are set from those ids before the diff.
     */
    fun showDataFilter() {
        listFilterUsed.clear()
        var hasRow1 = false
        var hasRow2 = false
        val filters : Array<String> = resources.getStringArray(R.array.filter_search_marketplace2)

        // The opener chip is always at position 0 with id 0; the click listener relies on this.
        var mFirst = AdapterFilterMarketplaceNew(this)
        mFirst.id = listFilterUsed.size
        mFirst.isFirst = true
        mFirst.isSelect = false
        mFirst.title = filters[0]
        listFilterUsed.add(mFirst)

        for (item in provincesFilter) {
            // Province ids are matched as strings, while other tables are queried with Int ids.
            // The `!!` expects every selected id to exist in the Realm cache.
            val provinceData : Province = realm.where(Province::class.java).equalTo("id", item.toString()).findFirst()!!
            val m = AdapterFilterMarketplaceNew(this)
            m.id = listFilterUsed.size
            m.typeAdapter = 1
            m.typeId = item
            m.isSelect = true
            m.title = provinceData.name
            listFilterUsed.add(m)
        }

        for (item in storeTypesFilter) {
            val storeTypeData : StoreType = realm.where(StoreType::class.java).equalTo("id", item).findFirst()!!
            val m = AdapterFilterMarketplaceNew(this)
            m.id = listFilterUsed.size
            m.typeAdapter = 2
            m.typeId = item
            m.isSelect = true
            m.title = storeTypeData.name
            listFilterUsed.add(m)
        }

        // Shows a single category chip: the top category when no sub-category is set, otherwise
        // the sub-category found by scanning each parent's list.
        if (categoryId > -1) {
            loop@for (row in categoryData) {
                if (subCategoryId == -1) {
                    if (categoryId == row.id) {
                        val m = AdapterFilterMarketplaceNew(this)
                        m.id = listFilterUsed.size
                        m.isSelect = true
                        m.typeAdapter = 3
                        m.typeId = categoryId
                        m.title = row.name
                        listFilterUsed.add(m)
                        break@loop
                    }
                } else {
                    loop3@for (row3 in row.sub_category!!) {
                        if (row3.id == subCategoryId) {
                            val m = AdapterFilterMarketplaceNew(this)
                            m.id = listFilterUsed.size
                            m.isSelect = true
                            m.typeAdapter = 3
                            m.typeId = subCategoryId
                            m.title = row3.name
                            listFilterUsed.add(m)
                            break@loop
                        }
                    }
                }
            }
        }

        for (item in storeBadgesFilter) {
            val storeBadgeData : StoreBadge = realm.where(StoreBadge::class.java).equalTo("id", item).findFirst()!!
            val m = AdapterFilterMarketplaceNew(this)
            m.id = listFilterUsed.size
            m.isSelect = true
            m.typeAdapter = 4
            m.typeId = item
            m.title = storeBadgeData.getName()!!
            listFilterUsed.add(m)
        }

        // Shipping names come from the in-memory shippingData list, not Realm. A selected id with
        // no match there gets no chip.
        for (item in shippingsFilter) {
            for (shipping in shippingData) {
                if (item == shipping.id!!.toInt()) {
                    val m = AdapterFilterMarketplaceNew(this)
                    m.id = listFilterUsed.size
                    m.isSelect = true
                    m.typeAdapter = 5
                    m.typeId = item
                    m.title = shipping.name
                    listFilterUsed.add(m)
                    break
                }
            }
        }

        // An id of 0 is labelled "Ready Stock"; any other id is labelled "Pre-Order".
        for (item in othersFilter) {
            var status : String = ""
            if (item == 0) {
                status = "Ready Stock"
            } else {
                status = "Pre-Order"
            }
            var m = AdapterFilterMarketplaceNew(this)
            m.id = listFilterUsed.size
            m.isSelect = true
            m.typeAdapter = 6
            m.typeId = item
            m.title = status
            listFilterUsed.add(m)
        }

        // quick filters already shown in the adapter are not added again
        for (f in adapterFilter.adapterItems) {
            Log.d("OkDataI", f.title)
            Log.d("OkDataItypeAdapter", f.typeAdapter.toString())
            Log.d("OkDataItypeId", f.typeId.toString())
            // Looks at the chips currently shown, before the clear below. A quick filter already
            // present there (store type 2, or badge 1) is not added again.
            if (f.typeAdapter == 2 && f.typeId == 2) {
                hasRow1 = true
            }
            if (f.typeAdapter == 4 && f.typeId == 1) {
                hasRow2 = true
            }
        }

        // Array row 1 becomes a store-type chip with id 2, and row 2 becomes a badge chip with id
        // 1. Any further row keeps q = 1 and is added with typeAdapter 0 and typeId 0.
        for (row in 1..filters.size - 1) {
            var q = 1
            var typeAdapter = 0
            var typeId = 0
            when (row) {
                1 -> {
                    q = 2
                    typeId = 2
                    typeAdapter = 2
                    if (hasRow1) {
                        q = 0
                    }
                }
                2 -> {
                    q = 1
                    typeId = 1
                    typeAdapter = 4
                    if (hasRow2) {
                        q = 0
                    }
                }
            }

            if (q != 0) {
                val m = AdapterFilterMarketplaceNew(this)
                m.id = listFilterUsed.size
                m.isSelect = false
                m.typeAdapter = typeAdapter
                m.typeId = typeId
                m.title = filters[row]
                listFilterUsed.add(m)
            }
        }

        // Both the adapter and the working list are emptied; the diff then sets the full new chip
        // list.
        adapterFilter.clear()
        itemFilters.clear()

        for (r in listFilterUsed) {
            // The identifier equals the chip's position, e.g. the third chip gets identifier 2.
            itemFilters.add(r.withIdentifier(r.id!!.toLong()))
        }
        FastAdapterDiffUtil.set(adapterFilter.itemAdapter, itemFilters)
    }

    /**
     * Builds the scalar query map. Ids of 0 or below (including -1) are sent as empty strings.
     * Rating keys are added only when their slot is true, and offset and limit come from the
     * paging fields.
     */
    fun setParamProduct(): HashMap<String, Any> {
        val param = LinkedHashMap<String, Any>()
        param["search"] = ""
        if (categoryId > 0) {
            param["category"] = categoryId.toString()
        } else {
            param["category"] = ""
        }
        if (subCategoryId > 0) {
            param["sub_category"] = subCategoryId.toString()
        } else {
            param["sub_category"] = ""
        }
        param["sort"] = ""
        // Fixed value sent with every product request from this screen.
        param["product_type_id"] = 2
        if (ratingFilter[0]) {
            param["rating_5"] = ratingFilter[0]
        }
        if (ratingFilter[1]) {
            param["rating_4"] = ratingFilter[1]
        }
        param["offset"] = offset
        param["limit"] = limit
        return param
    }

    /**
     * These three view-state helpers each show exactly one of: the progress view, the chip and
     * product lists, or the empty layout.
     */
    fun showProgress() {
        binding.revListFilter.visibility = View.GONE
        binding.revListProduct.visibility = View.GONE
        binding.layoutEmpty.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
    }

    fun showData() {
        binding.revListFilter.visibility = View.VISIBLE
        binding.revListProduct.visibility = View.VISIBLE
        binding.layoutEmpty.visibility = View.GONE
        binding.progress.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.revListFilter.visibility = View.GONE
        binding.revListProduct.visibility = View.GONE
        binding.progress.visibility = View.GONE
        binding.layoutEmpty.visibility = View.VISIBLE
    }

    /**
     * Requests the next page at the current offset. Offset 0 clears the list and shows progress;
     * later pages append. Success advances offset by the number of rows returned and sets isMax
     * when fewer than limit arrive.
     */
    fun getProducts() {
        isLoading = true
        // A fresh first page gets a new shuffle and an empty list, so old rows and identifiers do
        // not mix with new ones.
        if (offset == 0) {
            randomList.clear()
            randomList = getListRandom()
            adapter.clear()
            items.clear()
            showProgress()
        }

        // The retry button closes the error dialog and requests the same offset again, since
        // offset only changes on success.
        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            getProducts()
        }

        val cancelListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // These are the same list objects as the filter fields, not copies; rating and the last
        // list are always sent empty here.
        val otherParm = othersFilter
        val prvParm = provincesFilter
        val stpParm =  storeTypesFilter
        val sbParm  = storeBadgesFilter
        val spParm = shippingsFilter
        val raParm = ArrayList<Int>()
        val mfParm = ArrayList<Int>()
        val mSetParm = setParamProduct()

        // Signed-in requests send the token after a "bearer " prefix. Signed-out requests go to
        // the open variant with the same parameters.
        if (token != null) {
            callbackGetProducts = service.getListProduct2(
                "bearer " + token!!.data,
                mSetParm,
                otherParm,
                prvParm,
                stpParm,
                sbParm,
                spParm,
                raParm,
                mfParm
            )
        } else {
            callbackGetProducts = service.getListProduct2Open(
                mSetParm,
                otherParm,
                prvParm,
                stpParm,
                sbParm,
                spParm,
                raParm,
                mfParm
            )
        }
        // Retrofit's enqueue delivers these callbacks on Android's main thread, so views and the
        // main-thread Realm can be touched here.
        callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                // Cleared on every response, including error responses, so scrolling can trigger a
                // new load after an error.
                isLoading = false
                if (response.isSuccessful) {
                    val resultResponse = response.body()
                    val statusCode = resultResponse!!.statusCode
                    if (statusCode == 200) {
                        // The `!!` chain expects every 200 response to carry data and a result
                        // list.
                        val responseProducts = resultResponse!!.data!!.result!!
                        var i = 0
                        val now = System.currentTimeMillis()
                        for (row in responseProducts) {
                            val mProduct = AdapterMarketplaceProductNew(this@MarketplaceProductGrosirActivity)
                            mProduct.data = row
                            mProduct.isStagged = true
                            // Each row's identifier adds a different value from the shuffled
                            // randomList to the page's time, so the rows of a page get distinct
                            // identifiers for the diff. For example, with millis 5000 and
                            // randomList [7, 2, ...], the first two rows get 5007 and 5002.
                            items.add(mProduct.withIdentifier(now + randomList[i]))
                            i += 1
                        }
                        // The diff is given the whole accumulated list, so earlier pages stay and
                        // new rows are added after them.
                        FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                        // Only the first page switches between the list and the empty state; later
                        // pages, even empty ones, leave the view as it is.
                        if (offset == 0) {
                            if (responseProducts.size > 0) {
                                showData()
                            } else {
                                showDataNotFound()
                            }
                        }
                        // For example, offset 10 plus a page of 4 rows gives 14, and since 4 < 10,
                        // isMax stops further loading.
                        offset += responseProducts.size
                        if (responseProducts.size < limit) {
                            isMax = true
                        }
                        isLoading = false
                    } else {
                        // A non-200 status on the first page shows the empty state; on later pages
                        // the loaded rows stay and only the snackbar appears.
                        if (offset == 0) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(
                            this@MarketplaceProductGrosirActivity,
                            binding.root,
                            resultResponse!!.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    if (offset == 0) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@MarketplaceProductGrosirActivity, binding.root,
                        Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema>,
                t: Throwable
            ) {
                // Cancellation from resetData or onDestroy ends here silently; isLoading is left
                // for the new request or the closed screen.
                if (call.isCanceled) {
                    return
                }
                isLoading = false
                if (offset == 0) {
                    showDataNotFound()
                }
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }

    /**
     * Replaces every cached province with the response inside one write transaction.
     * showDataFilter reads chip labels from this table.
     */
    fun getProvince() {
        callbackGetProvince = service.getProvince()
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {
            override fun onResponse(call: Call<ProvinceSchema>, response: Response<ProvinceSchema>) {
                if (response.isSuccessful) {
                    val resultResponse = response.body()
                    val statusCode = resultResponse!!.statusCode
                    if (statusCode == 200) {
                        val provinceResponses = resultResponse!!.data
                        // Delete and insert share one transaction, so readers never see a
                        // half-replaced table.
                        realm!!.beginTransaction()
                        realm!!.delete(Province::class.java)
                        realm!!.insertOrUpdate(provinceResponses)
                        realm!!.commitTransaction()
                    }
                }
            }

            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {

            }
        })
    }

    /**
     * On success, this replaces categoryData and rebuilds the chip row. It is the one place in
     * this screen that calls showDataFilter.
     */
    fun getCategory() {
        callbackGetCategory = service.getCategory("top", true, 2)
        callbackGetCategory!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    val resultResponse = response.body()
                    val statusCode = resultResponse!!.statusCode
                    if (statusCode == 200) {
                        categoryData.clear()
                        // Clearing the old list and then assigning the response's list means
                        // categoryData refers to the response's own list from here on.
                        categoryData = resultResponse!!.data!!
                        // Chips are built only once categories exist, because the category chip
                        // label is looked up in categoryData.
                        showDataFilter()
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {

            }
        })
    }

    /**
     * Fills the in-memory shippingData used by the filter dialog and by the shipping chip labels.
     */
    fun getShipping() {
        callbackGetShipping = service.getShipping(true)
        callbackGetShipping!!.enqueue(object : Callback<ResponseGetShippingSchema> {
            override fun onResponse(call: Call<ResponseGetShippingSchema>, response: Response<ResponseGetShippingSchema>) {
                if (response.isSuccessful) {
                    val resultResponse = response.body()
                    val statusCode = resultResponse!!.statusCode
                    if (statusCode == 200) {
                        // Cleared first so that a repeated load does not duplicate entries.
                        shippingData.clear()
                        val responses = resultResponse!!.data!!
                        for (shipping in responses) {
                            shippingData.add(shipping)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Replaces every cached store type in one transaction; the store-type chips look up their
     * names here by Int id.
     */
    fun getStoreType() {
        callbackGetStoreType = service.getStoreType()
        callbackGetStoreType!!.enqueue(object : Callback<ResponseGetStoreTypeSchema> {
            override fun onResponse(call: Call<ResponseGetStoreTypeSchema>, response: Response<ResponseGetStoreTypeSchema>) {
                if (response.isSuccessful) {
                    val resultResponse = response.body()
                    val statusCode = resultResponse!!.statusCode
                    if (statusCode == 200) {
                        val storeTypeResponses = resultResponse!!.data!!
                        realm!!.beginTransaction()
                        realm!!.delete(StoreType::class.java)
                        realm!!.insertOrUpdate(storeTypeResponses)
                        realm!!.commitTransaction()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreTypeSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Replaces every cached StoreBadge row with the response in one transaction, the same pattern
     * as provinces and store types.
     */
    fun getStoreBadge() {
        callbackGetStoreBadge = service.getStoreBadge()
        callbackGetStoreBadge!!.enqueue(object : Callback<ResponseGetStoreBadgeSchema> {
            override fun onResponse(call: Call<ResponseGetStoreBadgeSchema>, response: Response<ResponseGetStoreBadgeSchema>) {
                if (response.isSuccessful) {
                    val resultResponse = response.body()
                    val statusCode = resultResponse!!.statusCode
                    if (statusCode == 200) {
                        val storeBadgeResponses = resultResponse!!.data!!
                        realm!!.beginTransaction()
                        realm!!.delete(StoreBadge::class.java)
                        realm!!.insertOrUpdate(storeBadgeResponses)
                        realm!!.commitTransaction()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreBadgeSchema>, t: Throwable) {

            }
        })
    }

}
