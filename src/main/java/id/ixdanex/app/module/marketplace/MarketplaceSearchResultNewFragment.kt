/*
 * Shows the results of a marketplace search as either a product grid (type 1) or a store list
 * (type 2), with a row of filter chips above it, paged loading on scroll and a recommendations
 * fallback when nothing matches. On the first onResume, initConfig opens Realm and the API helper
 * and builds the adapters, then initUI wires the listeners. checkCategory then waits for the host
 * activity's categories before loadFilter builds the chips and requests the first page. Responses
 * go to showDataProduct/showDataStore, or on an empty first page to the recommendation requests
 * and the not-found views. The offset, isLoading, isMax and filter fields are shared by every
 * path, and resetData restarts paging whenever the query or a filter changes.
 */
package id.ixdanex.app.module.marketplace

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterSearch
import id.ixdanex.app.adapter.AdapterMarketplaceProductNew
import id.ixdanex.app.adapter.AdapterMarketplaceShopNew
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentMarketplaceSearchResultNewBinding
import id.ixdanex.app.databinding.ItemAdapterMarketplaceShopBinding
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.StoreBadge
import id.ixdanex.app.model.StoreType
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListStoreQuerySchema
import id.ixdanex.app.module.home.demand.MyDemandProductActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi through initConfig, initUI and setListener. The type field picks the
 * mode for every branch: 1 means products, 2 means stores, and any other value makes loadFilter,
 * resetData and the click handlers do nothing.
 */
class MarketplaceSearchResultNewFragment : Fragment(), InitializerUi {

    /**
     * Stays true until initUI first runs. onResume reads it so that the full setup in initConfig
     * runs once, and later resumes only refresh the token.
     */
    var isFirst = true
    /**
     * Set while a page request is running. The scroll listener will not start another load while
     * it is true.
     */
    var isLoading = false
    /**
     * Becomes true once a page returns fewer than limit items, which stops the scroll listener
     * from asking for more. resetData sets it back to false.
     */
    var isMax = false

    /**
     * Read from the fragment arguments, defaulting to 0, and compared against 1 and 2 throughout.
     */
    private var type: Int? = null
    private var search: String? = null
    /**
     * -1 means no category. When subCategoryId is set, categoryId holds its parent category, as
     * both click matching and setDataFilter assign them in pairs.
     */
    var categoryId: Int = -1
    var subCategoryId: Int = -1

    /**
     * Product-type filter, also derived from chips 101 and 102: -1 none, 1 retail, 2 negotiable
     * price, 0 both. setParamProduct sends it only when it is above 0, so both 0 and -1 leave it
     * out of the request.
     */
    var isDiscount: Boolean = false
    var productTypeId: Int = -1
    /**
     * Number of items already loaded in the current paging run. It grows by each page's size and
     * is 0 for a fresh run, which every show method uses to decide whether to clear the list.
     */
    var offset = 0
    /**
     * Page size sent to the API. It is also the length of randomList, so a page must hold at most
     * this many items.
     */
    var limit = Constants.LIMIT_ITEM

    /**
     * Assigned in onCreateView by casting the host. The fragment therefore only works inside
     * MarketplaceSearchResultActivity, whose categoryData, shippingData, dialog and LOGIN_CODE it
     * reads.
     */
    private lateinit var activity: MarketplaceSearchResultActivity

    lateinit var realm: Realm
    lateinit var service: APIHelper
    var token: Token? = null

    /**
     * adapterStore and adapterProduct each serve both revList and revListRecommendation. The show
     * method that handles offset 0 decides which RecyclerView gets the adapter.
     */
    lateinit var adapterStore: FastItemAdapter<AdapterMarketplaceShopNew>

    lateinit var adapterProduct: FastItemAdapter<AdapterMarketplaceProductNew>

    lateinit var adapterFilter: FastItemAdapter<AdapterFilterSearch>


    /**
     * The latest call of each kind is kept here so onDestroyView can cancel it. Each new request
     * overwrites the reference.
     */
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetStores: Call<ResponseGetListStoreQuerySchema>? = null
    var callbackGetRecommendationStores: Call<ResponseGetListStoreQuerySchema>? = null


    /**
     * Current filter selections as id lists. They are sent to the API as they are, and
     * setDataFilter replaces them with fresh copies.
     */
    var provincesFilter: ArrayList<Int> = ArrayList()
    var storeTypesFilter: ArrayList<Int> = ArrayList()
    var storeBadgesFilter: ArrayList<Int> = ArrayList()
    var shippingsFilter: ArrayList<Int> = ArrayList()
    /**
     * Two flags: index 0 sends rating_5 and index 1 sends rating_4. initConfig fills both with
     * false, and setParamProduct reads both indexes.
     */
    var ratingFilter: ArrayList<Boolean> = ArrayList()
    var othersFilter: ArrayList<Int> = ArrayList()

    var isFilter = false

    /**
     * Chips for the filter row, rebuilt by showDataFilterProduct/showDataFilterStore. Each chip's
     * id is its position at the moment it was added.
     */
    var listFilterUsed: ArrayList<AdapterFilterSearch> = ArrayList()

    /**
     * These lists accumulate every page of the current run and are handed whole to
     * FastAdapterDiffUtil. They are cleared only when a show method sees offset 0.
     */
    var itemProducts: MutableList<AdapterMarketplaceProductNew> = arrayListOf()
    var itemStores: MutableList<AdapterMarketplaceShopNew> = arrayListOf()

    var itemFilters: MutableList<AdapterFilterSearch> = arrayListOf()

    /**
     * Shuffled numbers 1..limit that are added to a timestamp to build item identifiers. resetData
     * reshuffles it.
     */
    var randomList: ArrayList<Int> = ArrayList()

    /**
     * Every argument is read with arguments!!, so the fragment must be created through newInstance
     * or otherwise given a Bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        type = arguments!!.getInt("type", 0)
        search = arguments!!.getString("search")
        categoryId = arguments!!.getInt("categoryId", -1)
        subCategoryId = arguments!!.getInt("subCategoryId", -1)
    }

    /**
     * The token is re-read on later resumes so that a login made on another screen changes which
     * endpoints and navigation paths are used.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            initConfig()
        } else {
            token = IxdanexApplication.getInstance(activity).token
        }
    }

    /**
     * Outstanding calls are cancelled before the binding is dropped, because their callbacks
     * update views through binding.
     */
    override fun onDestroyView() {

        callbackGetProducts?.cancel()
        callbackGetRecommendationProducts?.cancel()
        callbackGetStores?.cancel()
        callbackGetRecommendationStores?.cancel()

        super.onDestroyView()
        _binding = null
    }

    /**
     * realm is only created in initConfig, so the check avoids touching an uninitialised lateinit
     * if the fragment is destroyed before its first resume.
     */
    override fun onDestroy() {
        if (::realm.isInitialized) {
            realm.close()
        }
        super.onDestroy()
    }

    private var _binding: FragmentMarketplaceSearchResultNewBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * activity is assigned here, before onResume. initConfig and every later method depend on it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMarketplaceSearchResultNewBinding.inflate(inflater, container, false)
        val root: View = binding.root

        activity = getActivity() as MarketplaceSearchResultActivity

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Packs the search mode, query and preselected category ids into the arguments that
         * onCreate reads back. Pass -1 for no category or subcategory.
         */
        fun newInstance(
            type: Int,
            search: String?,
            categoryId: Int,
            subCategoryId: Int,
        ): MarketplaceSearchResultNewFragment {
            val fragment = MarketplaceSearchResultNewFragment()
            val args = Bundle()

            args.putInt("type", type)
            args.putString("search", search)
            args.putInt("categoryId", categoryId)
            args.putInt("subCategoryId", subCategoryId)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Replaces the query and restarts paging from offset 0 while keeping every filter. initConfig
     * must already have run, since resetData uses service and the adapters.
     */
    fun setSearch(search: String) {
        this.search = search

        resetData()
    }

    /**
     * Realm, service and token are set before initUI because initUI ends in checkCategory →
     * loadFilter, which queries Realm for chip titles and sends the first request. The two false
     * entries give ratingFilter the two slots that setParamProduct indexes.
     */
    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token

        adapterProduct = FastItemAdapter()
        adapterStore = FastItemAdapter()

        adapterFilter = FastItemAdapter()

        ratingFilter.add(false)
        ratingFilter.add(false)

        randomList = getListRandom()

        initUI()
    }

    /**
     * Builds the chip row for the current mode, then requests the first page. Type 1 also logs a
     * search_product event through Util, but only when Constants.IS_PRODUCTION is set.
     */
    fun loadFilter() {
        if (type == 1) {
            if (Constants.IS_PRODUCTION) {
                val bundle = Bundle()
                Util.sendDataToFirebase(activity, bundle, "search_product")
            }
            showDataFilterProduct()
            getProducts()
        } else if (type == 2) {
            showDataFilterStore()
            getStores()
        }
    }

    /**
     * The horizontal filter row has nested scrolling turned off. revList keeps it on so its
     * scrolling can interact with the enclosing layout.
     */
    override fun initUI() {

        binding.revList.isNestedScrollingEnabled = true

        binding.revListFilter.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.revListFilter.adapter = adapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false



        setListener()
        if (isFirst) {
            isFirst = false
        }

        checkCategory()
    }


    /**
     * Re-posts itself on a main-thread Handler every 100 ms until categoryData is non-empty. The
     * category chip and the click matching both need that list to resolve ids to names.
     */
    fun checkCategory() {
        // wait until the activity has loaded the categories
        if (activity.categoryData.size == 0) {
            Handler().postDelayed({
                checkCategory()
            }, 100)
        } else {
            loadFilter()
        }
    }

    /**
     * The try/catch covers the binding getter, whose !! throws once the view has been destroyed,
     * for example when a callback arrives late.
     */
    fun showLoading() {
        try {
            binding.revList.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Switches to the empty state and, when recommendations are given, shows them in a two-column
     * staggered grid under a header. Error paths call it with no list, and
     * getRecommendationProducts calls it with the suggested products.
     */
    fun showDataProductNotFound(recommendations: ArrayList<ResponseProduct>? = null) {
        // Read before the caller advances offset. A value of 0 therefore marks the first batch,
        // which clears old results and moves adapterProduct onto revListRecommendation.
        val isNewData = offset == 0

        try {
            binding.revListFilter.visibility = View.GONE
            binding.revList.visibility = View.GONE
            binding.progress.visibility = View.GONE

            binding.nestedScrollView.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.VISIBLE

            binding.separator.visibility = View.GONE
            binding.label1.visibility = View.GONE
            binding.revListRecommendation.visibility = View.GONE

            Util.loadImage(
                activity,
                R.drawable.ic_img_placeholder_product_not_found,
                binding.iconEmpty,
                1,
                "ic_img_placeholder_store_not_found"
            )
        } catch (e: Exception) {

        }


        if (isNewData) {
            adapterProduct.clear()
            itemProducts.clear()
            val staggeredGridLayoutManager: StaggeredGridLayoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

            try {
                binding.revListRecommendation.layoutManager = staggeredGridLayoutManager
                binding.revListRecommendation.adapter = adapterProduct
            } catch (e: Exception) {

            }

        }

        // Recommendation items are identified by the current time plus a randomList entry, the
        // same scheme showDataProduct uses, so they stay distinct within one batch.
        if (recommendations != null) {
            var k = 0
            val now = System.currentTimeMillis()
            for (i in recommendations) {
                val item = AdapterMarketplaceProductNew(activity)
                item.data = i
                item.isStagged = true
                itemProducts.add(item.withIdentifier(now + randomList[k]))
                k++
            }
            FastAdapterDiffUtil[adapterProduct.itemAdapter] = itemProducts

            // The header, separator and grid become visible only if the diff left at least one
            // item. An empty list keeps just the empty-state layout.
            if (adapterProduct.itemCount > 0) {
                try {
                    binding.separator.visibility = View.VISIBLE
                    binding.label1.visibility = View.VISIBLE

                    binding.revListRecommendation.visibility = View.VISIBLE
                } catch (e: Exception) {

                }
            }
        }

    }

    /**
     * Store version of the empty state: it also sets the not-found text and hides the add-request
     * layout, then lists recommended stores in a vertical list when given.
     */
    fun showDataStoreNotFound(recommendations: ArrayList<ResponseStore>? = null) {
        val isNewData = offset == 0
        try {
            binding.revListFilter.visibility = View.GONE
            binding.revList.visibility = View.GONE
            binding.progress.visibility = View.GONE

            binding.nestedScrollView.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.textEmpty.visibility = View.VISIBLE
            binding.textEmpty.text = "Kios Tidak Ditemukan"

            binding.textEmpty2.visibility = View.VISIBLE
            binding.layoutAddRequest.visibility = View.GONE



            binding.separator.visibility = View.GONE
            binding.label1.visibility = View.GONE
            binding.revListRecommendation.visibility = View.GONE

            Util.loadImage(
                activity,
                R.drawable.ic_img_placeholder_store_not_found,
                binding.iconEmpty,
                1,
                "ic_img_placeholder_store_not_found"
            )
        } catch (e: Exception) {

        }

        if (isNewData) {
            adapterStore.clear()
            itemStores.clear()

            // Same layout manager setup as showDataStore, so recommended stores render like search
            // results.
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.initialPrefetchItemCount = 10

            try {
                binding.revListRecommendation.layoutManager = linearLayoutManager
                binding.revListRecommendation.adapter = adapterStore
            } catch (e: Exception) {

            }
        }

        if (recommendations != null) {
            var k = 0
            val now = System.currentTimeMillis()
            for (i in recommendations) {
                val item = AdapterMarketplaceShopNew(activity)
                item.id = i.id
                item.slug = i.slug
                item.name = i.name
                // Location is filled only when both the address and its regency are present.
                // Otherwise the item keeps its own default.
                i.store_address?.let {
                    if (it.regency != null) {
                        item.location = it.regency!!.name
                    }
                }
                i.photo?.let {
                    item.photo = it.url
                }
                // products must be non-null in each store response, because the !! throws
                // otherwise.
                item.array_product = i.products!!
                itemStores.add(item.withIdentifier(now + randomList[k]))
                k++
            }
            FastAdapterDiffUtil[adapterStore.itemAdapter] = itemStores

            if (adapterStore.itemCount > 0) {
                try {
                    binding.separator.visibility = View.VISIBLE
                    binding.label1.visibility = View.VISIBLE

                    binding.revListRecommendation.visibility = View.VISIBLE
                } catch (e: Exception) {

                }
            }


        }

    }

    /**
     * Shows the results list and the filter row and hides the empty-state scroll view. The caller
     * passes a non-empty page and advances offset only after this returns.
     */
    fun showDataProduct(products: ArrayList<ResponseProduct>) {
        val isNewData = offset == 0

        try {
            binding.revListFilter.visibility = View.VISIBLE
            binding.revList.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
            binding.nestedScrollView.visibility = View.GONE
            binding.revListRecommendation.visibility = View.GONE
        } catch (e: Exception) {

        }


        val space5 = Util.convertDpToPx(5, activity)
        val space10 = Util.convertDpToPx(10, activity)
        val space15 = Util.convertDpToPx(15, activity)

        // On the first page the grid layout manager, adapter and padding are reset, which discards
        // results from any earlier query.
        if (isNewData) {
            adapterProduct.clear()
            itemProducts.clear()
            val staggeredGridLayoutManager: StaggeredGridLayoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

            try {
                binding.revList.layoutManager = staggeredGridLayoutManager
                binding.revList.adapter = adapterProduct
                binding.revList.setPadding(space5, space10, space10, space15)
            } catch (e: Exception) {

            }

        }

        var k = 0
        val now = System.currentTimeMillis()
        for (i in products) {
            val item = AdapterMarketplaceProductNew(activity)
            item.data = i
            item.isStagged = true
            // Identifier is the page's time in milliseconds plus a distinct offset taken from
            // randomList. With limit 20, a page's items get offsets 1..20 in shuffled order, so
            // items of one page do not share an identifier. Index k runs per page, so a page must
            // hold at most `limit` items.
            itemProducts.add(item.withIdentifier(now + randomList[k]))
            k++
        }

        // The whole accumulated list is diffed against what is shown. Items from earlier pages
        // keep their identifiers and stay put, and the new page is appended after them.
        FastAdapterDiffUtil[adapterProduct.itemAdapter] = itemProducts


    }

    /**
     * Returns 1..limit in random order. For example, a limit of 4 might give [3, 1, 4, 2], so four
     * items built in the same millisecond get four different identifiers.
     */
    fun getListRandom(): ArrayList<Int> {
        val randomList = ArrayList<Int>()
        for (i in 1..limit) {
            randomList.add(i)
        }
        randomList.shuffle()

        return randomList
    }

    /**
     * Store counterpart of showDataProduct: a vertical list with 10 items prefetched, rebuilt from
     * scratch when offset is 0 and extended by diff otherwise.
     */
    fun showDataStore(stores: ArrayList<ResponseStore>) {

        val isNewData = offset == 0

        try {
            binding.revListFilter.visibility = View.VISIBLE
            binding.revList.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
            binding.nestedScrollView.visibility = View.GONE
            binding.revListRecommendation.visibility = View.GONE
        } catch (e: Exception) {

        }


        val dp5 = Util.convertDpToPx(5, activity)
        val dp10 = Util.convertDpToPx(10, activity)
        val dp15 = Util.convertDpToPx(15, activity)

        if (isNewData) {
            adapterStore.clear()
            itemStores.clear()

            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.initialPrefetchItemCount = 10

            try {
                binding.revList.layoutManager = linearLayoutManager
                binding.revList.adapter = adapterStore
                binding.revList.setPadding(dp5, dp10, dp10, dp15)
            } catch (e: Exception) {

            }
        }


        var k = 0
        val now = System.currentTimeMillis()
        for (i in stores) {
            val item = AdapterMarketplaceShopNew(activity)
            item.id = i.id
            item.slug = i.slug
            item.name = i.name
            i.store_address?.let {
                if (it.regency != null) {
                    item.location = it.regency!!.name
                }
            }
            i.photo?.let {
                item.photo = it.url
            }
            item.array_product = i.products!!
            // Same identifier scheme as products: the page's timestamp plus the k-th shuffled
            // offset.
            itemStores.add(item.withIdentifier(now + randomList[k]))
            k++
        }

        FastAdapterDiffUtil[adapterStore.itemAdapter] = itemStores


    }

    /**
     * Routes a tap. isDemand opens the demand screen, or login when there is no token. isStore
     * opens store detail. Otherwise it opens product detail when a slug is given, or the
     * recommendation list when it is not. Without a token, screens start for result with
     * LOGIN_CODE so the activity can react after login. isStore must be non-null whenever isDemand
     * is false.
     */
    fun changeIntentToIntent(slug: String?, isStore: Boolean?, isDemand: Boolean) {
        Log.d("OkCheck", "$slug:$isStore")
        if (isDemand) {
            if (token != null) {
                val intent = Intent(activity, MyDemandProductActivity::class.java)
                startActivity(intent)
            } else {
                activity.goToLogin()
            }
        } else {
            if (isStore!!) {
                val intent = Intent(context, DetailStoreNewActivity::class.java)
                intent.putExtra("slug", slug!!)
                if (token != null) {
                    activity.startActivity(intent)
                } else {
                    activity.startActivityForResult(intent, activity.LOGIN_CODE)
                }
            } else {
                if (slug != null) {
                    val intent = Intent(activity, DetailProductActivity::class.java)
                    intent.putExtra("slug", slug)
                    if (token != null) {
                        activity.startActivity(intent)
                    } else {
                        activity.startActivityForResult(intent, activity.LOGIN_CODE)
                    }
                } else {
                    val intent = Intent(activity, MarketplaceProductByActivity::class.java)
                    intent.putExtra("title", "Rekomendasi Untuk kamu")
                    intent.putExtra("type", "recommendation")
                    if (token != null) {
                        activity.startActivity(intent)
                    } else {
                        activity.startActivityForResult(intent, activity.LOGIN_CODE)
                    }
                }
            }
        }

    }

    /**
     * Wires the chip row, item taps, the shop button hook, scroll paging and the two demand
     * buttons. initConfig must have created the adapters before this runs.
     */
    override fun setListener() {
        // Tapping a chip other than the first flips its selection, updates the matching filter
        // field by its typeAdapter group and reloads from offset 0. Tapping position 0 opens the
        // full filter dialog for the current mode.
        adapterFilter.onClickListener = { v: View?, adapter: IAdapter<AdapterFilterSearch>, item: AdapterFilterSearch, position: Int ->

            if (!item.isFirst) {
                if (type == 1) {
                    val isChoosed = !item.isSelect
                    item.setChoosed(isChoosed)
                    if (isChoosed) {
                        when (item.typeAdapter) {
                            1 -> {
                                provincesFilter.add(item.typeId)
                            }
                            2 -> {
                                storeTypesFilter.add(item.typeId)
                            }
                            3 -> {
                                // With no subcategory selected, the chip id may match a category
                                // itself or one of its subcategories. Once a subcategory is set,
                                // only subcategory ids are searched. For example, chip 7 matching
                                // category 7 gives categoryId 7 and subCategoryId -1.
                                listCategory@ for (k in activity.categoryData) {
                                    if (subCategoryId == -1) {
                                        if (item.typeId == k.id) {
                                            categoryId = item.typeId
                                            subCategoryId = -1
                                            break
                                        }
                                        var isThere = false
                                        for (j in k.sub_category!!) {
                                            if (item.typeId == j.id) {
                                                categoryId = k.id!!
                                                subCategoryId = item.typeId
                                                isThere = true
                                                break
                                            }
                                        }
                                        if (isThere) {
                                            break
                                        }
                                    } else {
                                        for (j in k.sub_category!!) {
                                            if (item.typeId == j.id) {
                                                categoryId = k.id!!
                                                subCategoryId = item.typeId
                                                break@listCategory
                                            }
                                        }
                                    }
                                }
                            }
                            4 -> {
                                // In group 4, ids 100, 101 and 102 are the discount, retail and
                                // negotiable-price switches. Every other id there is a store
                                // badge.
                                if (item.typeId == 100) {
                                    isDiscount = true

                                    // discount selects retail and deselects negotiable price
                                    for (k in adapterFilter.adapterItems) {
                                        if (k.typeId == 101) {
                                            k.setChoosed(true)
                                        } else if (k.typeId == 102) {
                                            k.setChoosed(false)
                                        }
                                    }
                                    productTypeId = 1
                                } else if (item.typeId == 101) {
                                    // retail

                                    productTypeId = 1

                                    // If negotiable price is already selected, adding retail means
                                    // both, which is encoded as 0.
                                    for (k in adapterFilter.adapterItems) {
                                        if (k.typeId == 102) {
                                            if (k.isSelect) {
                                                productTypeId = 0
                                            }
                                        }
                                    }
                                } else if (item.typeId == 102) {
                                    // negotiable price

                                    productTypeId = 2

                                    // Selecting negotiable price clears discount. If retail is
                                    // still on, the result is 0, meaning both; for example, 101
                                    // selected and then 102 gives 2 and then 0.
                                    for (k in adapterFilter.adapterItems) {
                                        if (k.typeId == 100) {
                                            k.setChoosed(false)
                                            isDiscount = false
                                        } else if (k.typeId == 101 && k.isSelect) {
                                            productTypeId = 0
                                        }
                                    }
                                } else {
                                    storeBadgesFilter.add(item.typeId)
                                }
                            }
                            5 -> {
                                shippingsFilter.add(item.typeId)
                            }
                            6 -> {
                                othersFilter.add(item.typeId)
                            }
                        }
                    } else {
                        when (item.typeAdapter) {
                            1 -> {
                                provincesFilter.remove(item.typeId)
                            }
                            2 -> {
                                storeTypesFilter.remove(item.typeId)
                            }
                            3 -> {
                                // Any category chip being deselected clears both ids, since only
                                // one category chip can exist.
                                categoryId = -1
                                subCategoryId = -1
                            }
                            4 -> {
                                if (item.typeId == 100) {
                                    isDiscount = false
                                } else if (item.typeId == 101) {
                                    // keep negotiable price if it is still selected
                                    productTypeId = -1
                                    for (k in adapterFilter.adapterItems) {
                                        if (k.typeId == 100) {
                                            k.setChoosed(false)
                                            isDiscount = false
                                        } else if (k.typeId == 102) {
                                            if (k.isSelect) {
                                                productTypeId = 2
                                            }
                                        }
                                    }
                                } else if (item.typeId == 102) {
                                    // keep retail if it is still selected
                                    productTypeId = -1

                                    for (k in adapterFilter.adapterItems) {
                                        if (k.typeId == 101) {
                                            if (k.isSelect) {
                                                productTypeId = 1
                                            }
                                        }
                                    }

                                } else {
                                    storeBadgesFilter.remove(item.typeId)
                                }
                            }
                            5 -> {
                                shippingsFilter.remove(item.typeId)
                            }
                            6 -> {
                                othersFilter.remove(item.typeId)
                            }
                        }
                    }

                    // Every toggle restarts paging with the new filters. The chip row itself is
                    // not rebuilt here.
                    resetData()
                } else if (type == 2) {
                    val isChoosed = !item.isSelect
                    item.setChoosed(isChoosed)
                    if (isChoosed) {
                        when (item.typeAdapter) {
                            1 -> {
                                provincesFilter.add(item.typeId)
                            }
                            2 -> {
                                storeTypesFilter.add(item.typeId)
                            }
                        }
                    } else {
                        when (item.typeAdapter) {
                            1 -> {
                                provincesFilter.remove(item.typeId)
                            }
                            2 -> {
                                storeTypesFilter.remove(item.typeId)
                            }
                        }
                    }

                    // In store mode only the province and store-type groups change filters. Other
                    // chips toggle visually before the reload.
                    resetData()
                }

            }

            if (type == 1) {
                if (position == 0) {
                    showDialogFilterProduct()
                }
            } else if (type == 2) {
                if (position == 0) {
                    showDialogFilterStore()
                }
            }

            false
        }


        adapterProduct.onClickListener =
            { v: View?, adapter: IAdapter<AdapterMarketplaceProductNew>, item: AdapterMarketplaceProductNew, position: Int ->
                changeIntentToIntent(item.slug!!, false, false)
                false
            }

        adapterStore.onClickListener =
            { v: View?, adapter: IAdapter<AdapterMarketplaceShopNew>, item: AdapterMarketplaceShopNew, position: Int ->
                changeIntentToIntent(item.slug!!, true, false)
                false
            }

        // Attaches a click to btnViewShop inside shop item views. It returns null for holders
        // whose binding is not ItemAdapterMarketplaceShopBinding, so nothing is hooked on those.
        adapterStore.addEventHook(object : ClickEventHook<AdapterMarketplaceShopNew>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val view = viewHolder
                    if (view.binding is ItemAdapterMarketplaceShopBinding) {
                        val binding = view.binding as ItemAdapterMarketplaceShopBinding
                        binding.btnViewShop
                    } else null
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMarketplaceShopNew>,
                item: AdapterMarketplaceShopNew
            ) {
                changeIntentToIntent(item.slug!!, true, false)
            }
        })

        // Runs on scroll state changes, not on every scrolled pixel. It only pages while the
        // results list is showing (the filter row is visible), nothing is loading and more pages
        // may exist. The not-found views hide the filter row, so recommendations never page from
        // here.
        binding.revList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                var itemCount = 0
                var lastVisibleItem = 0

                if (binding.revListFilter.visibility == View.VISIBLE && !isLoading && !isMax) {
                    if (type == 1) {
                        val layoutManager =
                            binding.revList.layoutManager as StaggeredGridLayoutManager
                        itemCount = layoutManager.itemCount

                        // Returns one position per span, and -1 for an empty span. The larger of
                        // the two columns is taken as the last visible item.
                        val pos =
                            layoutManager.findLastCompletelyVisibleItemPositions(
                                IntArray(
                                    layoutManager.spanCount
                                )
                            )

                        lastVisibleItem = maxOf(pos[0], pos[1])

                    } else if (type == 2) {
                        val layoutManager =
                            (binding.revList.layoutManager as LinearLayoutManager)

                        itemCount = layoutManager.itemCount

                        lastVisibleItem =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                    }

                    Log.e("OkCheck", "$itemCount-2x$lastVisibleItem+1")

                    // load the next page when close to the end of the list
                    if (itemCount - 2 <= lastVisibleItem + 1) {
                        Log.e("OkCheck", "loadMore : ${lastVisibleItem + 1}")

                        if (type == 1) {
                            getProducts()
                        } else if (type == 2) {
                            getStores()
                        }

                    }
                }
            }
        })

        // Both demand buttons open the demand screen when logged in and otherwise send the user to
        // login.
        binding.buttonAddDemand.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (token != null) {
                    val intent = Intent(activity, MyDemandProductActivity::class.java)
                    startActivity(intent)
                } else {
                    activity.goToLogin()
                }
            }
        })

        binding.btnAddRequest.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (token != null) {
                    val intent = Intent(activity, MyDemandProductActivity::class.java)
                    startActivity(intent)
                } else {
                    activity.goToLogin()
                }
            }
        })
    }

    /**
     * Folds discount and product type back into the badge list as codes 100, 101 and 102, the
     * reverse of setDataFilter case 3. For example, productTypeId 0 with a discount adds 100, 101
     * and 102. The copy keeps storeBadgesFilter itself unchanged. The subcategory id is passed
     * when set, otherwise the category id.
     */
    fun showDialogFilterProduct() {
        val storeBadges = ArrayList<Int>(storeBadgesFilter)
        if (isDiscount) {
            storeBadges.add(100)
        }
        if (productTypeId == 0) {
            storeBadges.add(101)
            storeBadges.add(102)
        } else if (productTypeId == 1) {
            storeBadges.add(101)
        } else if (productTypeId == 2) {
            storeBadges.add(102)
        }

        val dialogFilterSearch =
            DialogFilterSearchProductMarketplaceFragment.newInstance(
                if (subCategoryId > -1) subCategoryId else categoryId,
                activity.categoryData,
                activity.shippingData,
                provincesFilter,
                storeTypesFilter,
                storeBadges,
                shippingsFilter,
                ratingFilter,
                othersFilter,
            )
        // newInstance returns a nullable dialog here, and the !! requires it to be non-null.
        dialogFilterSearch!!.show(childFragmentManager, "filter_search_product")
    }

    fun showDialogFilterStore() {
        val dialogFilterSearch = DialogFilterSearchStoreMarketplaceFragment.newInstance(
            provincesFilter,
            storeTypesFilter
        )
        dialogFilterSearch!!.show(childFragmentManager, "filter_search_store")
    }

    /**
     * Applies one group of choices from a filter dialog. 1 provinces, 2 store types, 3 badges with
     * discount and product type, 4 shipping, 5 category, 6 rating, 7 others. The lists are
     * replaced with copies of data. This method neither sends a request nor rebuilds the chips.
     */
    fun setDataFilter(type: Int, data: ArrayList<Int>) {
        when (type) {
            1 -> {
                provincesFilter = ArrayList()
                provincesFilter.addAll(data)
            }

            2 -> {
                storeTypesFilter = ArrayList()
                storeTypesFilter.addAll(data)
            }

            3 -> {
                storeBadgesFilter = ArrayList()
                isDiscount = false
                // The product-type state is rebuilt from scratch from data, so a type missing from
                // data becomes unselected.
                productTypeId = -1

                // Worked example with data [101, 102]. The first 101 (k = 0) sets 1, then 102
                // (k = 1) sets 0, meaning both. With data [101] alone, the result is 1.
                if (data.size > 0) {

                    // counts only the product type entries (101 and 102)
                    var k = 0
                    for (i in data) {
                        when (i) {
                            100 -> {
                                isDiscount = true
                            }
                            101 -> {
                                if (productTypeId < 1) {
                                    productTypeId = 1
                                } else if (productTypeId == 2) {
                                    if (k == 0) {
                                        productTypeId = 1
                                    } else {
                                        productTypeId = 0
                                    }
                                }
                                k++
                            }
                            102 -> {
                                // Negotiable price turns off the discount, as the chip handler
                                // does. A 100 that comes after 102 in data turns it back on.
                                isDiscount = false
                                if (productTypeId < 1) {
                                    productTypeId = 2
                                } else if (productTypeId == 1) {
                                    if (k == 0) {
                                        productTypeId = 2
                                    } else {
                                        productTypeId = 0
                                    }
                                }
                                k++
                            }
                            else -> {
                                storeBadgesFilter.add(i)
                            }
                        }
                    }
                } else {
                    // An empty list clears the product type.
                    productTypeId = -1
                }

            }

            4 -> {
                shippingsFilter = ArrayList()
                shippingsFilter.addAll(data)
            }

            5 -> {

                // Only data[0] is used. It is matched against category ids first and then against
                // each category's subcategories, setting both ids as a pair.
                if (data.size > 0) {
                    listCategory@ for (k in activity.categoryData) {
                        if (data[0] == k.id) {
                            categoryId = data[0]
                            subCategoryId = -1
                            break@listCategory
                        } else {
                            for (j in k.sub_category!!) {
                                if (data[0] == j.id) {
                                    categoryId = k.id!!
                                    subCategoryId = data[0]
                                    break@listCategory
                                }
                            }
                        }
                    }
                } else {
                    categoryId = -1
                    subCategoryId = -1
                }

            }
            6 -> {
                // Copies the first data.size flags, where 1 means on. data must hold at most two
                // entries to fit ratingFilter.
                val sizeData = data.size - 1
                for (i in 0..sizeData) {
                    ratingFilter[i] = data[i] == 1
                }
            }
            7 -> {
                othersFilter = ArrayList()
                othersFilter.addAll(data)

            }
        }
    }

    /**
     * Builds the product chip row in a fixed order. It starts with the settings chip, then one
     * selected chip for each active filter (provinces, store types, category, discount, retail,
     * negotiable, badges, shipping, others), then unselected quick chips taken from
     * filterList[1..].
     */
    fun showDataFilterProduct() {
        listFilterUsed.clear()
        val filterList = activity.resources.getStringArray(R.array.filter_search_marketplace)

        val itemUrutkan = AdapterFilterSearch(activity)
        itemUrutkan.id = listFilterUsed.size.toLong()
        itemUrutkan.isFirst = true
        itemUrutkan.icon = R.drawable.ic_setting_nearby
        itemUrutkan.isSelect = false
        itemUrutkan.title = filterList[0]
        listFilterUsed.add(itemUrutkan)

        for (i in provincesFilter) {
            // Province ids are matched as strings and store types as ints. Each id must exist in
            // Realm, because the !! on the result throws otherwise.
            val province = realm.where(Province::class.java).equalTo("id", i.toString()).findFirst()

            val item = AdapterFilterSearch(activity)
            item.id = listFilterUsed.size.toLong()
            item.typeAdapter = 1
            item.typeId = i
            item.isSelect = true
            item.title = province!!.name
            listFilterUsed.add(item)
        }

        for (i in storeTypesFilter) {
            val storeType = realm.where(StoreType::class.java).equalTo("id", i).findFirst()

            val item = AdapterFilterSearch(activity)
            item.id = listFilterUsed.size.toLong()
            item.typeAdapter = 2
            item.typeId = i
            item.isSelect = true
            item.title = storeType!!.name
            listFilterUsed.add(item)
        }

        Log.d("OkCData", "$categoryId:$subCategoryId")

        // Finds the name for the chip: the category itself when there is no subcategory, otherwise
        // the subcategory inside its parent. Only the first match is added.
        if (categoryId > -1) {
            listCategory@ for (k in activity.categoryData) {
                Log.d("OkCategory", k.name)
                if (subCategoryId == -1) {
                    Log.d("OkCat", "$categoryId:${k.id}")
                    if (categoryId == k.id) {

                        val item = AdapterFilterSearch(activity)
                        item.id = listFilterUsed.size.toLong()
                        item.isSelect = true
                        item.typeAdapter = 3
                        item.typeId = categoryId
                        item.title = k.name
                        listFilterUsed.add(item)
                        break@listCategory
                    }
                } else {
                    for (j in k.sub_category!!) {
                        Log.d("OkCatSub", "$subCategoryId:${j.id}")
                        if (subCategoryId == j.id) {
                            val item = AdapterFilterSearch(activity)
                            item.id = listFilterUsed.size.toLong()
                            item.isSelect = true
                            item.typeAdapter = 3
                            item.typeId = subCategoryId
                            item.title = j.name
                            listFilterUsed.add(item)
                            break@listCategory
                        }

                    }
                }

            }
        }

        if (isDiscount) {
            val item = AdapterFilterSearch(activity)
            item.id = listFilterUsed.size.toLong()
            item.isSelect = true
            item.typeAdapter = 4
            item.typeId = 100
            item.title = "Diskon"
            listFilterUsed.add(item)
        }

        if (productTypeId == 1 || productTypeId == 0) {
            val item = AdapterFilterSearch(activity)
            item.id = listFilterUsed.size.toLong()
            item.isSelect = true
            item.typeAdapter = 4
            item.typeId = 101
            item.title = "Eceran"
            listFilterUsed.add(item)
        }

        if (productTypeId == 2 || productTypeId == 0) {
            val item = AdapterFilterSearch(activity)
            item.id = listFilterUsed.size.toLong()
            item.isSelect = true
            item.typeAdapter = 4
            item.typeId = 102
            item.title = "Nego Harga"
            listFilterUsed.add(item)
        }


        for (i in storeBadgesFilter) {
            val storeBadge =
                realm.where(StoreBadge::class.java).equalTo("id", i).findFirst()

            val item = AdapterFilterSearch(activity)
            item.id = listFilterUsed.size.toLong()
            item.isSelect = true
            item.typeAdapter = 4
            item.typeId = i
            item.title = storeBadge!!.getName()!!
            listFilterUsed.add(item)
        }

        for (i in shippingsFilter) {
            // Shipping ids are matched against activity.shippingData by numeric id. An id with no
            // match adds no chip.
            for (j in activity.shippingData) {
                if (i == j.id!!.toInt()) {
                    val item = AdapterFilterSearch(activity)
                    item.id = listFilterUsed.size.toLong()
                    item.isSelect = true
                    item.typeAdapter = 5
                    item.typeId = i
                    item.title = j.name
                    listFilterUsed.add(item)
                    break
                }
            }
        }


        for (i in othersFilter) {
            var other = ""
            // An others id of 0 is labelled Ready Stock, and any other value Pre-Order.
            other = if (i == 0) {
                "Ready Stock"
            } else {
                "Pre-Order"
            }

            val item = AdapterFilterSearch(activity)
            item.id = listFilterUsed.size.toLong()
            item.isSelect = true
            item.typeAdapter = 6
            item.typeId = i
            item.title = other
            listFilterUsed.add(item)
        }

        // isNotUpdate becomes false when a retail (101) chip is present, and isNotRetail when a
        // negotiable (102) chip is present. They decide which quick chips are offered.
        var isNotUpdate = true
        var isNotRetail = true


        for (i in listFilterUsed) {
            Log.d("OkDataI", i.title)
            Log.d("OkDataItypeAdapter", i.typeAdapter.toString())
            Log.d("OkDataItypeId", i.typeId.toString())

            if (i.typeAdapter == 4 && i.typeId == 101) {
                isNotUpdate = false
            }

            if (i.typeAdapter == 4 && i.typeId == 102) {
                isNotRetail = false
            }
        }

        val sizeData = filterList.size - 1
        for (i in 1..sizeData) {
            var showUrutkan = false
            var typeAdapter = 0
            var typeId = 0

            // Quick chip 1 maps to 102 and is skipped if 102 is already selected. Quick chip 2
            // maps to 101 and is skipped if 101 is selected. For example, productTypeId 1 hides
            // quick chip 2. Later entries are always added, with typeAdapter 0 and typeId 0.
            when (i) {
                1 -> {
                    showUrutkan = isNotRetail
                    typeAdapter = 4
                    typeId = 102
                }
                2 -> {
                    showUrutkan = isNotUpdate
                    typeAdapter = 4
                    typeId = 101
                }
                else -> {
                    showUrutkan = true
                }
            }

            if (showUrutkan) {
                val item = AdapterFilterSearch(activity)
                item.id = listFilterUsed.size.toLong()
                item.isSelect = false
                item.typeAdapter = typeAdapter
                item.typeId = typeId
                item.title = filterList[i]
                listFilterUsed.add(item)
            }
        }

        // Clearing before the diff means the new list replaces the chips completely rather than
        // merging with them.
        adapterFilter.clear()
        itemFilters.clear()

        for (i in listFilterUsed) {
            itemFilters.add(i.withIdentifier(i.id!!))
        }
        FastAdapterDiffUtil[adapterFilter.itemAdapter] = itemFilters

    }

    /**
     * Store version of the chip row: the settings chip, selected province and store-type chips,
     * then quick chips from the store string array. Quick chips 1 and 2 are store types 2 and 3
     * and are hidden when already selected.
     */
    fun showDataFilterStore() {
        listFilterUsed.clear()
        val filterList = resources.getStringArray(R.array.filter_search_marketplace_store)

        val itemUrutkan = AdapterFilterSearch(activity)
        itemUrutkan.id = listFilterUsed.size.toLong()
        itemUrutkan.isFirst = true
        itemUrutkan.icon = R.drawable.ic_setting_nearby
        itemUrutkan.isSelect = false
        itemUrutkan.title = filterList[0]
        listFilterUsed.add(itemUrutkan)

        for (i in provincesFilter) {
            val province = realm.where(Province::class.java).equalTo("id", i.toString()).findFirst()

            val item = AdapterFilterSearch(activity)
            item.id = listFilterUsed.size.toLong()
            item.typeAdapter = 1
            item.typeId = i
            item.isSelect = true
            item.title = province!!.name
            listFilterUsed.add(item)
        }

        for (i in storeTypesFilter) {
            val storeType = realm.where(StoreType::class.java).equalTo("id", i).findFirst()

            val item = AdapterFilterSearch(activity)
            item.id = listFilterUsed.size.toLong()
            item.typeAdapter = 2
            item.typeId = i
            item.isSelect = true
            item.title = storeType!!.name
            listFilterUsed.add(item)
        }

        var isNotUpdate = true
        var isNotRetail = true


        for (i in listFilterUsed) {
            Log.d("OkDataI", i.title)
            Log.d("OkDataItypeAdapter", i.typeAdapter.toString())
            Log.d("OkDataItypeId", i.typeId.toString())

            if (i.typeAdapter == 2 && i.typeId == 2) {
                isNotUpdate = false
            }

            if (i.typeAdapter == 2 && i.typeId == 3) {
                isNotRetail = false
            }
        }

        val sizeData = filterList.size - 1
        for (i in 1..sizeData) {

            var showUrutkan = false
            var typeAdapter = 0
            var typeId = 0

            when (i) {
                1 -> {
                    showUrutkan = isNotUpdate
                    typeAdapter = 2
                    typeId = 2
                }
                2 -> {
                    showUrutkan = isNotRetail
                    typeAdapter = 2
                    typeId = 3
                }
                else -> {
                    showUrutkan = true
                }
            }

            if (showUrutkan) {
                val item = AdapterFilterSearch(activity)
                item.id = listFilterUsed.size.toLong()
                item.isSelect = false
                item.typeAdapter = typeAdapter
                item.typeId = typeId
                item.title = filterList[i]
                listFilterUsed.add(item)
            }
        }

        adapterFilter.clear()
        itemFilters.clear()

        for (i in listFilterUsed) {
            itemFilters.add(i.withIdentifier(i.id!!))
        }
        FastAdapterDiffUtil[adapterFilter.itemAdapter] = itemFilters

    }

    /**
     * Starts a new paging run: offset 0 makes the next show method clear the list, isMax is lifted
     * and randomList is reshuffled for the new identifiers.
     */
    fun resetData() {
        offset = 0
        isMax = false

        randomList.clear()
        randomList = getListRandom()

        if (type == 1) {
            getProducts()
        } else if (type == 2) {
            getStores()
        }

    }

    // call service
    fun setParamProduct(): HashMap<String, Any> {
        // category and sub_category are always sent, holding "" unless the id is above 0.
        // product_type_id, discount and the rating flags are added only when active.
        val params: LinkedHashMap<String, Any?> = LinkedHashMap()

        params["search"] = search

        if (categoryId > 0) {
            params["category"] = categoryId.toString()
        }else{
            params["category"] = ""
        }

        if (subCategoryId > 0) {
            params["sub_category"] = subCategoryId.toString()
        }else{
            params["sub_category"] = ""
        }

        params["sort"] = ""

        if(productTypeId > 0){
            params["product_type_id"] = productTypeId
        }

        if (isDiscount) {
            params["discount"] = isDiscount
        }

        if (ratingFilter[0]) {
            params["rating_5"] = ratingFilter[0]
        }
        if (ratingFilter[1]) {
            params["rating_4"] = ratingFilter[1]
        }

        params["offset"] = offset
        params["limit"] = limit

        // The cast succeeds because LinkedHashMap extends HashMap. Only the nullability is
        // unchecked, since search may be null.
        @Suppress("UNCHECKED_CAST")
        return params as HashMap<String, Any>
    }

    /**
     * Store searches send only the query text and paging. Province and store-type filters travel
     * as separate list arguments in getStores.
     */
    fun setParamShop(): HashMap<String, Any> {
        val params: LinkedHashMap<String, Any?> = LinkedHashMap()

        params["search"] = search

        params["offset"] = offset
        params["limit"] = limit

        @Suppress("UNCHECKED_CAST")
        return params as HashMap<String, Any>
    }


    /**
     * Requests the next product page at the current offset. A non-empty page is appended and
     * advances offset. An empty first page falls back to recommendations. Errors show the
     * not-found view on the first page plus a snackbar or the activity's failure dialog.
     */
    fun getProducts() {
        isLoading = true
        if (offset == 0) {
            showLoading()
        }


        val listenerError: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getProducts()
        }

        val listenerDialog: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        // The filter lists are passed as the live fields, not copies.
        val paramsD = setParamProduct()
        val categoryD = othersFilter
        val cityIdD = provincesFilter
        val storeTypeIdD = storeTypesFilter
        val storeBadgeIdD = storeBadgesFilter
        val deliveryIdD = shippingsFilter
        val minPriceD = ArrayList<Int>()
        val maxPriceD = ArrayList<Int>()

        // A token selects the authenticated endpoint, with a "bearer " prefix on its data.
        // Otherwise the open endpoint is used with the same parameters.
        if (token != null) {
            callbackGetProducts = service.getListProduct2(
                "bearer " + token!!.data,
                paramsD,
                categoryD,
                cityIdD,
                storeTypeIdD,
                storeBadgeIdD,
                deliveryIdD,
                minPriceD,
                maxPriceD
            )
        } else {

            callbackGetProducts = service.getListProduct2Open(
                paramsD,
                categoryD,
                cityIdD,
                storeTypeIdD,
                storeBadgeIdD,
                deliveryIdD,
                minPriceD,
                maxPriceD
            )

        }

        callbackGetProducts!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>,
            ) {

                // An HTTP success can still carry an error statusCode in the body. That case is
                // treated like a failed request and shows the body's message.
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode != 200) {
                        isLoading = false
                        try {
                            if (offset == 0) {
                                showDataProductNotFound()
                            }

                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                data.message!!,
                                true,
                                10
                            )
                        } catch (e: java.lang.Exception) {

                        }
                    } else {
                        if (data.data!!.result!!.size > 0) {
                            showDataProduct(data.data!!.result!!)
                            offset += data.data!!.result!!.size

                            // A short page marks the end, so the scroll listener stops. For
                            // example, 7 items against a limit of 20 sets isMax.
                            if (data.data!!.result!!.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        } else {
                            // Only an empty first page switches to recommendations. offset is
                            // still 0 here, so the recommendation request starts from the
                            // beginning.
                            if (offset == 0) {
                                offset = 0
                                isMax = false

                                getRecommendationProducts()
                            }
                        }
                    }
                } else {
                    isLoading = false
                    try {
                        if (offset == 0) {
                            showDataProductNotFound()
                        }
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                if (offset == 0) {
                    showDataProductNotFound()
                }

                // The retry listener dismisses the activity dialog and calls getProducts again
                // with the same offset.
                activity.handleLoadFailure(t, listenerError, listenerDialog)
            }
        })
    }

    /**
     * Called when a search has no results. With a token it asks the suggestion endpoint for 10
     * items at the current offset. Without one it asks the open list sorted by "top" with empty
     * filters. Results go to showDataProductNotFound.
     */
    fun getRecommendationProducts() {
        isLoading = true

        val listenerError: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getRecommendationProducts()
        }

        val listenerDialog: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        if (token != null) {
            callbackGetRecommendationProducts =
                service.getListProductSuggestion("bearer " + token!!.data, null, offset, 10)
        } else {

            val paramsD: LinkedHashMap<String, Any> = LinkedHashMap()

            paramsD["search"] = ""
            paramsD["sort"] = "top"



            paramsD["offset"] = offset
            paramsD["limit"] = 10


            val provinceId: ArrayList<Int> = ArrayList()
            val storeTypeId: ArrayList<Int> = ArrayList()
            val badgeId: ArrayList<Int> = ArrayList()
            val categoryId: ArrayList<Int> = ArrayList()
            val deliveryServiceId: ArrayList<Int> = ArrayList()
            val priceMin: ArrayList<Int> = ArrayList()
            val priceMax: ArrayList<Int> = ArrayList()

            callbackGetRecommendationProducts = service.getListProduct2Open(
                paramsD,
                provinceId,
                storeTypeId,
                badgeId,
                categoryId,
                deliveryServiceId,
                priceMin,
                priceMax
            )

        }

        callbackGetRecommendationProducts!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>,
            ) {

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode != 200) {
                        showDataProductNotFound()
                    } else {
                        showDataProductNotFound(data.data!!.result!!)

                        // offset is advanced even though the recommendation view is not paged by
                        // the scroll listener, which only acts while the filter row is visible.
                        offset += data.data!!.result!!.size

                        if (data.data!!.result!!.size < limit) {
                            isMax = true
                        }
                        isLoading = false
                    }
                } else {
                    showDataProductNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                showDataProductNotFound()
                activity.handleLoadFailure(t, listenerError, listenerDialog)
            }
        })
    }

    /**
     * Store counterpart of getProducts. The query and paging go in the map, and the province and
     * store-type filters go as lists. An empty first page falls back to getRecommendationStores.
     */
    fun getStores() {
        isLoading = true
        if (offset == 0) {
            showLoading()
        }

        val listenerError: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getStores()
        }

        val listenerDialog: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        val params = setParamShop()
        val cityId = provincesFilter
        val storeTypeId = storeTypesFilter

        if (token != null) {
            callbackGetStores =
                service.getListStore2("bearer " + token!!.data, params, cityId, storeTypeId)
        } else {
            callbackGetStores = service.getListStore2Open(params, cityId, storeTypeId)
        }

        callbackGetStores!!.enqueue(object :
            Callback<ResponseGetListStoreQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListStoreQuerySchema>,
                response: Response<ResponseGetListStoreQuerySchema>,
            ) {

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode != 200) {
                        isLoading = false
                        try {
                            if (offset == 0) {
                                showDataStoreNotFound()
                            }
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                data.message!!,
                                true,
                                10
                            )
                        } catch (e: java.lang.Exception) {

                        }
                    } else {
                        // Same paging rules as products: append, advance offset, and mark isMax on
                        // a short page.
                        if (data.data!!.result!!.size > 0) {
                            showDataStore(data.data!!.result!!)
                            offset += data.data!!.result!!.size

                            if (data.data!!.result!!.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        } else {
                            if (offset == 0) {
                                offset = 0
                                isMax = false

                                getRecommendationStores()
                            }
                        }
                    }
                } else {
                    isLoading = false
                    try {
                        if (offset == 0) {
                            showDataStoreNotFound()
                        }
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    } catch (e: java.lang.Exception) {

                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListStoreQuerySchema>, t: Throwable) {
                if (offset == 0) {
                    showDataStoreNotFound()
                }
                activity.handleLoadFailure(t, listenerError, listenerDialog)
            }
        })
    }

    /**
     * Fetches up to 10 suggested stores at the current offset. With a token it uses the store
     * suggestion endpoint, otherwise the open store list with no filters. The result is shown
     * through showDataStoreNotFound.
     */
    fun getRecommendationStores() {
        isLoading = true

        val listenerError: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getRecommendationStores()
        }

        val listenerDialog: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        if (token != null) {
            val paramsD: LinkedHashMap<String, Any> = LinkedHashMap()

            paramsD["offset"] = offset
            paramsD["limit"] = 10

            callbackGetRecommendationStores =
                service.getListStoreSuggestion2("bearer " + token!!.data, paramsD)
        } else {
            val paramsD: LinkedHashMap<String, Any> = LinkedHashMap()

            paramsD["offset"] = offset
            paramsD["limit"] = 10
            val provinceId: ArrayList<Int> = ArrayList()
            val storeTypeId: ArrayList<Int> = ArrayList()

            callbackGetRecommendationStores =
                service.getListStore2Open(paramsD, provinceId, storeTypeId)
        }

        callbackGetRecommendationStores!!.enqueue(object :
            Callback<ResponseGetListStoreQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListStoreQuerySchema>,
                response: Response<ResponseGetListStoreQuerySchema>,
            ) {

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode != 200) {
                        showDataStoreNotFound()
                    } else {
                        // result may be null here. showDataStoreNotFound accepts null and then
                        // shows only the empty state.
                        showDataStoreNotFound(data.data!!.result)

                        if ((data.data!!.result?.size ?: 0) > 0) {
                            offset += data.data!!.result!!.size

                            if (data.data!!.result!!.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        } else {
                            // With no recommendations either, paging state returns to its start
                            // values.
                            offset = 0
                            isMax = false
                        }
                    }
                } else {
                    showDataStoreNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseGetListStoreQuerySchema>, t: Throwable) {
                showDataStoreNotFound()
                activity.handleLoadFailure(t, listenerError, listenerDialog)
            }
        })
    }
}
