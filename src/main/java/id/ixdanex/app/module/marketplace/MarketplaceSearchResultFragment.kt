/*
 * Shows marketplace search results for either products (type 1) or stores (type 2), with a
 * horizontal row of filter chips above them and a recommendation list that is shown when the
 * search finds nothing. On the first onResume, initConfig creates the Realm instance, the API
 * helper, the token and the five FastAdapter pairs. initUI then sets up the lists and listeners,
 * and checkCategory waits until the host activity has category data before the first load. Filter
 * state lives in mutable fields that chip clicks and setDataFilter change. resetData then restarts
 * paging through getProducts or getStores. Paging is driven by offset, limit, isLoading and isMax,
 * which the scroll listener and all four Retrofit callbacks share.
 */
package id.ixdanex.app.module.marketplace

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterSearch
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.adapter.AdapterMarketplaceShop
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentMarketplaceSearchResultBinding
import id.ixdanex.app.databinding.ItemAdapterMarketplaceShopBinding
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ResponseArea
import id.ixdanex.app.model.ResponseDataProduct
import id.ixdanex.app.model.ResponseDataStore
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.ResponseStorePhoto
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

import java.util.ArrayList
import java.util.LinkedHashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The host must be a MarketplaceSearchResultActivity: onCreateView casts to it. The fragment reads
 * categoryData, shippingData, dialog and LOGIN_CODE from it, and calls goToLogin,
 * showCustomSnackbar and handleLoadFailure on it.
 */
class MarketplaceSearchResultFragment : Fragment(), InitializerUi {
    private var _binding: FragmentMarketplaceSearchResultBinding? = null
    /**
     * Throws NullPointerException before onCreateView and after onDestroyView; the try/catch
     * blocks around late UI updates in the callbacks swallow exactly this case.
     */
    private val binding get() = _binding!!
    lateinit var realm: Realm
    private lateinit var activity: MarketplaceSearchResultActivity
    /**
     * 1 selects product mode and 2 selects store mode; every `when (type)` in the class branches
     * on these two values, so any other value matches no branch and nothing is laid out or loaded.
     */
    private var type: Int? = null
    private var search: String? = null
    /**
     * Page size sent with every request and compared with each response size to detect the last
     * page.
     */
    var limit: Int = 10
    /**
     * Number of items already received for the list being paged; it is advanced by each page's
     * result size and reset to 0 by resetData and by the empty-result branches.
     */
    var offset: Int = 0
    /**
     * -1 means no category; setParamProduct sends these ids only when they are greater than 0, and
     * a set subCategoryId always comes with its parent categoryId.
     */
    var categoryId: Int = -1
    var subCategoryId: Int = -1
    private lateinit var adapterFilter: ItemAdapter<AdapterFilterSearch>
    private lateinit var fastAdapterFilter: FastAdapter<AdapterFilterSearch>
    private lateinit var adapter: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapter: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterRecommendation: ItemAdapter<AdapterMarketplaceProduct>
    private lateinit var fastAdapterRecommendation: FastAdapter<AdapterMarketplaceProduct>
    private lateinit var adapterShop: ItemAdapter<AdapterMarketplaceShop>
    private lateinit var fastAdapterShop: FastAdapter<AdapterMarketplaceShop>
    private lateinit var adapterRecommendationShop: ItemAdapter<AdapterMarketplaceShop>
    private lateinit var fastAdapterRecommendationShop: FastAdapter<AdapterMarketplaceShop>
    /**
     * True until initUI runs once; onResume uses it to choose between the one-time initConfig and
     * a plain token refresh plus reload.
     */
    var isFirst: Boolean = true
    var provincesFilter: ArrayList<Int> = ArrayList()
    var storeTypesFilter: ArrayList<Int> = ArrayList()
    var storeBadgesFilter: ArrayList<Int> = ArrayList()
    /**
     * Encodes the chips with ids 101 and 102: -1 means neither is selected, 1 means only 101, 2
     * means only 102, and 0 means both. Only 1 and 2 reach the request, because setParamProduct
     * sends the value only when it is above 0.
     */
    var productTypeId: Int = -1
    var isDiscount: Boolean = false
    var shippingsFilter: ArrayList<Int> = ArrayList()
    /**
     * Holds exactly two flags after initConfig: index 0 maps to rating_5 and index 1 to rating_4
     * in setParamProduct.
     */
    var ratingFilter: ArrayList<Boolean> = ArrayList()
    var othersFilter: ArrayList<Int> = ArrayList()
    var token: Token? = null
    /**
     * Set before every request. While it is true, the scroll listener starts no further page load.
     */
    var isLoading = false
    /**
     * Read only by showDataNotFound, where false hides the filter chip row together with the
     * results.
     */
    var isFilter = false
    /**
     * Set once a page returns fewer than limit items. The scroll listener then stops requesting,
     * until resetData or an empty first page clears it again.
     */
    var isMax = false
    lateinit var service: APIHelper
    /**
     * Each fetch overwrites its field with the newest call, so onDestroyView cancels only the
     * latest request of each kind.
     */
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetStores: Call<ResponseGetListStoreQuerySchema>? = null
    var callbackGetRecommendationStores: Call<ResponseGetListStoreQuerySchema>? = null

    companion object {
        /**
         * Arguments go into the Bundle, so they survive fragment recreation; onCreate reads them
         * back with the same keys.
         */
        fun newInstance(
            type: Int,
            search: String?,
            categoryId: Int,
            subCategoryId: Int
        ): MarketplaceSearchResultFragment {
            val fragmentMarketplaceSearchResultFragment = MarketplaceSearchResultFragment()
            val b = Bundle()
            b.putInt("type", type)
            b.putString("search", search)
            b.putInt("categoryId", categoryId)
            b.putInt("subCategoryId", subCategoryId)
            fragmentMarketplaceSearchResultFragment.arguments = b
            return fragmentMarketplaceSearchResultFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMarketplaceSearchResultBinding.inflate(inflater, container, false)
        val root = binding.root
        // The cast throws ClassCastException under any other host activity.
        activity = getActivity() as MarketplaceSearchResultActivity
        return root
    }

    override fun onDestroyView() {
        // Cancels any request still in flight before the view is released; the binding is cleared
        // only after super.onDestroyView.
        if (callbackGetProducts != null) callbackGetProducts!!.cancel()
        if (callbackGetRecommendationProducts != null) callbackGetRecommendationProducts!!.cancel()
        if (callbackGetStores != null) callbackGetStores!!.cancel()
        if (callbackGetRecommendationStores != null) callbackGetRecommendationStores!!.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // realm is assigned only in initConfig on the first onResume. Without this check, a
        // fragment destroyed before resuming would throw UninitializedPropertyAccessException.
        if (::realm.isInitialized) realm.close()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! requires the fragment to be created through newInstance; missing keys fall
        // back to 0 for type and -1 for the category ids.
        type = arguments!!.getInt("type", 0)
        search = arguments!!.getString("search")
        categoryId = arguments?.getInt("categoryId", -1)!!
        subCategoryId = arguments?.getInt("subCategoryId", -1)!!
    }

    override fun onResume() {
        super.onResume()
        // The first resume builds everything. Later resumes re-read the token, so a login
        // completed on another screen is used, and then reload from offset 0 with the current
        // filters.
        if (isFirst) {
            initConfig()
        } else {
            token = IxdanexApplication.getInstance(activity).token
            resetData()
        }
    }

    /**
     * Must run before initUI, which attaches the adapters created here. It runs only once, because
     * initUI clears isFirst.
     */
    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        // The !! means a null API helper fails here, before any request is built.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token
        adapterFilter = ItemAdapter()
        fastAdapterFilter = FastAdapter.with(adapterFilter)
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        adapterRecommendation = ItemAdapter()
        fastAdapterRecommendation = FastAdapter.with(adapterRecommendation)
        adapterShop = ItemAdapter()
        fastAdapterShop = FastAdapter.with(adapterShop)
        adapterRecommendationShop = ItemAdapter()
        fastAdapterRecommendationShop = FastAdapter.with(adapterRecommendationShop)
        // Seeds the two rating slots that setParamProduct indexes directly; without them
        // ratingFilter[0] would throw.
        ratingFilter.add(false)
        ratingFilter.add(false)
        initUI()
    }

    /**
     * Only valid after the first onResume. resetData reaches getProducts or getStores, which read
     * the lateinit service and adapters created in initConfig.
     */
    fun setSearch(search: String) {
        this.search = search
        resetData()
    }

    /**
     * Starts the first page for the current mode and rebuilds the chip row from the current filter
     * state. In production, a product search also logs a Firebase event with an empty bundle.
     */
    fun loadFilter(isEmpty: Boolean) {
        when (type) {
            1 -> {
                if (Constants.IS_PRODUCTION) {
                    val bundle = Bundle()
                    Util.sendDataToFirebase(activity, bundle, "search_product")
                }
                getProducts()
                showDataFilterProduct()
            }
            2 -> {
                getStores()
                showDataFilterStore()
            }
        }
    }

    override fun initUI() {
        // Nested scrolling is turned off on all three lists, so they scroll with the
        // NestedScrollView, whose scroll listener drives paging.
        binding.revListFilterSearch.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.revListFilterSearch.adapter = fastAdapterFilter
        binding.revListFilterSearch.isNestedScrollingEnabled = false
        when (type) {
            1 -> {
                // Products use a two-column grid for search results and a two-column staggered
                // grid for recommendations; stores use single-column lists for both.
                binding.revListSearch.layoutManager = GridLayoutManager(activity, 2)
                binding.revListSearch.adapter = fastAdapter
            }
            2 -> {
                binding.revListSearch.layoutManager = LinearLayoutManager(activity)
                binding.revListSearch.adapter = fastAdapterShop
            }
        }
        binding.revListSearch.isNestedScrollingEnabled = false
        when (type) {
            1 -> {
                binding.revListRecommendation.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                binding.revListRecommendation.adapter = fastAdapterRecommendation
            }
            2 -> {
                binding.revListRecommendation.layoutManager = LinearLayoutManager(activity)
                binding.revListRecommendation.adapter = fastAdapterRecommendationShop
            }
        }
        binding.revListRecommendation.isNestedScrollingEnabled = false
        setListener()
        // After this, every later onResume takes the reload branch instead of initConfig.
        if (isFirst) isFirst = false
        checkCategory()
    }

    /**
     * Re-posts itself every 100 ms on the current thread's Looper while the activity's
     * categoryData is empty. Chip building and category matching both read that list, so the first
     * load waits for it.
     */
    fun checkCategory() {
        if (activity.categoryData.size == 0) {
            Handler().postDelayed({ checkCategory() }, 100)
        } else {
            loadFilter(false)
        }
    }

    fun showData() {
        // Switches to the result state: results and chips are visible, while the empty message and
        // recommendation section are hidden. The try/catch covers a response arriving after the
        // binding is cleared.
        try {
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.revListFilterSearch.visibility = View.VISIBLE
            binding.revListSearch.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
            binding.separator.visibility = View.GONE
            binding.label1.visibility = View.GONE
            binding.revListRecommendation.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the empty state. The recommendation label, list and separator appear only when the
     * matching recommendation adapter already holds items. Callers therefore reach here after
     * recommendations load, and also on failures.
     */
    fun showDataNotFound() {
        try {
            binding.nestedScrollView.visibility = View.VISIBLE
            if (!isFilter) binding.revListFilterSearch.visibility = View.GONE
            binding.revListSearch.visibility = View.GONE
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.label1.visibility = View.VISIBLE
            binding.revListRecommendation.visibility = View.VISIBLE
            when (type) {
                1 -> {
                    if (adapterRecommendation.adapterItemCount == 0) {
                        binding.label1.visibility = View.GONE
                        binding.revListRecommendation.visibility = View.GONE
                        binding.separator.visibility = View.GONE
                    }
                    // Product mode offers the request button, which opens MyDemandProductActivity
                    // with a token or sends the user to login without one; store mode instead sets
                    // a fixed empty text.
                    binding.layoutAddRequest.visibility = View.VISIBLE
                    binding.textEmpty2.visibility = View.GONE
                    binding.btnAddRequest.setOnClickListener(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View?) {
                            if (token != null) {
                                startActivity(Intent(activity, MyDemandProductActivity::class.java))
                            } else {
                                activity.goToLogin()
                            }
                        }
                    })
                }
                2 -> {
                    if (adapterRecommendationShop.adapterItemCount == 0) {
                        binding.label1.visibility = View.GONE
                        binding.revListRecommendation.visibility = View.GONE
                        binding.separator.visibility = View.GONE
                    }
                    binding.textEmpty.text = "Kios tidak ditemukan"
                    binding.layoutAddRequest.visibility = View.GONE
                    binding.textEmpty2.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun setListener() {
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading && !isMax) {
                // Loads more when the content bottom is within 200 px of the viewport bottom.
                // Example: content 3000 px, viewport 1000 px, scrollY 1850 gives 3000 − 1000 −
                // 1850 = 150, which is under 200, so it triggers.
                if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                    isLoading = true
                    // With an empty main list, paging continues in the recommendation list;
                    // otherwise it continues the search results. Both paths share the same offset
                    // field.
                    when (type) {
                        1 -> {
                            if (adapter.adapterItemCount == 0) {
                                getRecommendationProducts()
                            } else getProducts()
                        }
                        2 -> {
                            if (adapterShop.adapterItemCount == 0) {
                                getRecommendationStores()
                            } else getStores()
                        }
                    }
                }
            }
        })
        binding.buttonAddDemand.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (token != null) {
                    startActivity(Intent(activity, MyDemandProductActivity::class.java))
                } else {
                    activity.goToLogin()
                }
            }
        })
        binding.btnAddRequest.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (token != null) {
                    startActivity(Intent(activity, MyDemandProductActivity::class.java))
                } else {
                    activity.goToLogin()
                }
            }
        })
        // The chip at position 0 is the isFirst settings chip; it changes no state and only opens
        // the filter dialog below. Every other chip toggles its selected flag, updates the
        // matching filter field by its typeAdapter group, and then calls resetData. Returning
        // false leaves FastAdapter's own click handling in place.
        fastAdapterFilter.onClickListener =
            { v: View?, adapter: IAdapter<AdapterFilterSearch>, item: AdapterFilterSearch, position: Int ->
                if (!item.isFirst) {
                    when (type) {
                        1 -> {
                            var isChoosed = !item.isSelect
                            item.setChoosed(isChoosed)
                            if (isChoosed) {
                                // Product groups by typeAdapter: 1 province, 2 store type, 3
                                // category, 4 discount, product type or store badge, 5 shipping, 6
                                // others. Groups 1, 2, 5 and 6 add the chip's typeId to their
                                // list, and deselecting removes it again.
                                when (item.typeAdapter!!) {
                                    1 -> {
                                        provincesFilter.add(item.typeId!!)
                                    }
                                    2 -> {
                                        storeTypesFilter.add(item.typeId!!)
                                    }
                                    3 -> {
                                        // Maps the chip id back to a category. While no
                                        // subcategory is set, a top-level id match sets categoryId
                                        // and clears subCategoryId; otherwise every subcategory
                                        // list is searched. Once a subcategory is set, only
                                        // subcategories are searched. If nothing matches, both ids
                                        // keep their old values.
                                        for (data in activity.categoryData) {
                                            if (subCategoryId == -1) {
                                                if (item.typeId == data.id) {
                                                    categoryId = item.typeId!!
                                                    subCategoryId = -1
                                                    break
                                                } else {
                                                    var isFound = false
                                                    for (data1 in data.sub_category!!) {
                                                        if (item.typeId == data1.id) {
                                                            categoryId = data.id!!
                                                            subCategoryId = item.typeId!!
                                                            isFound = true
                                                            break
                                                        }
                                                    }
                                                    if (isFound) break
                                                }
                                            } else {
                                                var isFound = false
                                                for (data1 in data.sub_category!!) {
                                                    if (item.typeId == data1.id) {
                                                        categoryId = data.id!!
                                                        subCategoryId = item.typeId!!
                                                        isFound = true
                                                        break
                                                    }
                                                }
                                                if (isFound) break
                                            }
                                        }

                                    }
                                    4 -> {
                                        // Selecting 100 sets isDiscount, marks the 101 chip chosen
                                        // and the 102 chip unchosen, and sets productTypeId to 1.
                                        // Selecting 101 gives 1, or 0 if 102 is also selected.
                                        // Selecting 102 gives 2, clears the discount chip and
                                        // flag, or gives 0 if 101 is selected. Any other id is a
                                        // store badge.
                                        if (item.typeId!! == 100) {
                                            isDiscount = true;
                                            for (data in adapterFilter.adapterItems){
                                                if (data.typeId!! == 101){
                                                    data.setChoosed(true)
                                                } else if (data.typeId!! == 102){
                                                    data.setChoosed(false)
                                                }
                                            }
                                            productTypeId = 1;
                                        } else if (item.typeId!! == 101) {
                                            productTypeId = 1

                                            for (data in adapterFilter.adapterItems){
                                                if (data.typeId!! == 102 && data.isSelect){
                                                    productTypeId = 0
                                                }
                                            }

                                        } else if (item.typeId!! == 102) {
                                            productTypeId = 2
                                            for (data in adapterFilter.adapterItems){
                                                if (data.typeId!! == 100){
                                                    isDiscount = false
                                                    data.setChoosed(false)
                                                } else if (data.typeId!! == 101 && data.isSelect){
                                                    productTypeId = 0
                                                }
                                            }
                                        } else {
                                            storeBadgesFilter.add(item.typeId!!)
                                        }
                                    }
                                    5 -> {
                                        shippingsFilter.add(item.typeId!!)
                                    }
                                    6 -> {
                                        othersFilter.add(item.typeId!!)
                                    }
                                }
                            } else {
                                when (item.typeAdapter!!) {
                                    1 -> {
                                        provincesFilter.remove(item.typeId!!)
                                    }
                                    2 -> {
                                        storeTypesFilter.remove(item.typeId!!)
                                    }
                                    3 -> {
                                        categoryId = -1
                                        subCategoryId = -1
                                    }
                                    4 -> {
                                        // Deselecting 100 clears only isDiscount. Deselecting 101
                                        // also clears the discount chip and falls back to 2 if 102
                                        // stays selected, else to -1. Deselecting 102 falls back
                                        // to 1 if 101 stays selected, else to -1.
                                        if (item.typeId!! == 100) {
                                            isDiscount = false;
                                        } else if (item.typeId!! == 101) {
                                            productTypeId = -1;
                                            for (data in adapterFilter.adapterItems){
                                                if (data.typeId!! == 100){
                                                    isDiscount = false
                                                    data.setChoosed(false)
                                                } else if (data.typeId!! == 102 && data.isSelect){
                                                    productTypeId = 2
                                                }
                                            }
                                        } else if (item.typeId!! == 102) {
                                            productTypeId = -1;
                                            for (data in adapterFilter.adapterItems){
                                                if (data.typeId!! == 101 && data.isSelect){
                                                    productTypeId = 1
                                                }
                                            }
                                        } else {
                                            storeBadgesFilter.remove(item.typeId!!)
                                        }
                                    }
                                    5 -> {
                                        shippingsFilter.remove(item.typeId!!)
                                    }
                                    6 -> {
                                        othersFilter.remove(item.typeId!!)
                                    }
                                }
                            }
                            resetData()
                        }
                        2 -> {
                            // Store mode has only the province and store-type groups. Chips of any
                            // other group still toggle their look and trigger a reload.
                            var isChoosed = !item.isSelect
                            item.setChoosed(isChoosed)
                            if (isChoosed) {
                                when (item.typeAdapter!!) {
                                    1 -> {
                                        provincesFilter.add(item.typeId!!)
                                    }
                                    2 -> {
                                        storeTypesFilter.add(item.typeId!!)
                                    }
                                }
                            } else {
                                when (item.typeAdapter!!) {
                                    1 -> {
                                        provincesFilter.remove(item.typeId!!)
                                    }
                                    2 -> {
                                        storeTypesFilter.remove(item.typeId!!)
                                    }
                                }
                            }
                            resetData()
                        }
                    }
                }
                when (type) {
                    1 -> {
                        if (position == 0) {
                            showDialogFilterProduct()
                        }
                    }
                    2 -> {
                        if (position == 0) {
                            showDialogFilterStore()
                        }
                    }
                }
                false
            }
        // Every product and shop item opens its detail screen by slug. Without a token,
        // startActivityForResult is used with the activity's LOGIN_CODE, so the host activity
        // receives the result.
        fastAdapter.onClickListener =
            { v: View?, adapter: IAdapter<AdapterMarketplaceProduct>, item: AdapterMarketplaceProduct, position: Int ->
                val i = Intent(activity, DetailProductActivity::class.java)
                i.putExtra("slug", item.slug)
                if(token != null) activity.startActivity(i) else activity.startActivityForResult(i, activity.LOGIN_CODE)
                false
            }
        fastAdapterShop.onClickListener =
            { v: View?, adapter: IAdapter<AdapterMarketplaceShop>, item: AdapterMarketplaceShop, position: Int ->
                val i = Intent(activity, DetailStoreActivity::class.java)
                i.putExtra("slug", item.slug)
                if(token != null) activity.startActivity(i) else activity.startActivityForResult(i, activity.LOGIN_CODE)
                false
            }
        // Adds a click hook on btnViewShop inside shop rows that use
        // ItemAdapterMarketplaceShopBinding. onBind returns null for other holders, so no view is
        // hooked there, and the button opens the same store detail as a row click.
        fastAdapterShop.addEventHook(object : ClickEventHook<AdapterMarketplaceShop>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding: BindingViewHolder<*> = viewHolder
                    if (binding.binding is ItemAdapterMarketplaceShopBinding) (binding.binding as ItemAdapterMarketplaceShopBinding).btnViewShop else null
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMarketplaceShop>,
                item: AdapterMarketplaceShop
            ) {
                val i = Intent(activity, DetailStoreActivity::class.java)
                i.putExtra("slug", item.slug)
                if(token != null) activity.startActivity(i) else activity.startActivityForResult(i, activity.LOGIN_CODE)
            }
        })
        fastAdapterRecommendation.onClickListener =
            { v: View?, adapter: IAdapter<AdapterMarketplaceProduct>, item: AdapterMarketplaceProduct, position: Int ->
                val i = Intent(activity, DetailProductActivity::class.java)
                i.putExtra("slug", item.slug)
                if(token != null) activity.startActivity(i) else activity.startActivityForResult(i, activity.LOGIN_CODE)
                false
            }
        fastAdapterRecommendationShop.onClickListener =
            { v: View?, adapter: IAdapter<AdapterMarketplaceShop>, item: AdapterMarketplaceShop, position: Int ->
                val i = Intent(activity, DetailStoreActivity::class.java)
                i.putExtra("slug", item.slug)
                if(token != null) activity.startActivity(i) else activity.startActivityForResult(i, activity.LOGIN_CODE)
                false
            }
        // Same btnViewShop hook as above, for the recommended stores list.
        fastAdapterRecommendationShop.addEventHook(object : ClickEventHook<AdapterMarketplaceShop>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding: BindingViewHolder<*> = viewHolder
                    if (binding.binding is ItemAdapterMarketplaceShopBinding) (binding.binding as ItemAdapterMarketplaceShopBinding).btnViewShop else null
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMarketplaceShop>,
                item: AdapterMarketplaceShop
            ) {
                val i = Intent(activity, DetailStoreActivity::class.java)
                i.putExtra("slug", item.slug)
                if(token != null) activity.startActivity(i) else activity.startActivityForResult(i, activity.LOGIN_CODE)
            }
        })
    }

    fun showDialogFilterProduct() {
        // Works on a copy, so the field keeps only real badge ids. The discount flag and product
        // type are turned back into the 100/101/102 codes the dialog shows. Example: badges [5],
        // isDiscount true and productTypeId 0 give [5, 100, 101, 102].
        val storeBadgesFilter: ArrayList<Int> = ArrayList(this.storeBadgesFilter)
        if(isDiscount) storeBadgesFilter.add(100)
        when(productTypeId) {
            0 -> {
                storeBadgesFilter.add(101)
                storeBadgesFilter.add(102)
            }
            1 -> {
                storeBadgesFilter.add(101)
            }
            2 -> {
                storeBadgesFilter.add(102)
            }
        }
        // The dialog receives a single category id: the subcategory when one is set, otherwise the
        // top category, or -1 when neither is set.
        val tempCategoryId = if(subCategoryId > -1) subCategoryId else categoryId
        val dialogFragmentFilterSearch =
            DialogFilterSearchProductMarketplaceFragment.newInstance(
                tempCategoryId,
                activity.categoryData,
                activity.shippingData,
                provincesFilter,
                storeTypesFilter,
                storeBadgesFilter,
                shippingsFilter,
                ratingFilter,
                othersFilter
            )!!
        // Shown through childFragmentManager, so the dialog is tied to this fragment's lifecycle.
        dialogFragmentFilterSearch.show(childFragmentManager, "filter_search_product")
    }

    fun showDialogFilterStore() {
        val dialogFragmentFilterSearch =
            DialogFilterSearchStoreMarketplaceFragment.newInstance(provincesFilter, storeTypesFilter)!!
        dialogFragmentFilterSearch.show(childFragmentManager, "filter_search_store")
    }

    /**
     * Builds the query map in insertion order (LinkedHashMap). The search!! throws if no search
     * text was passed in. Example: search "x", categoryId 7, subCategoryId -1, productTypeId 2,
     * ratingFilter [true, false], offset 20 gives search, category "7", sub_category "", sort "",
     * product_type_id 2, rating_5 true, offset 20, limit 10.
     */
    fun setParamProduct(): HashMap<String, Any> {
        val param: HashMap<String, Any> = LinkedHashMap()
        param["search"] = search!!
        if (categoryId > 0) param["category"] =
            categoryId.toString() else param["category"] =
            ""
        if (subCategoryId > 0) param["sub_category"] =
            subCategoryId.toString() else param["sub_category"] =
            ""
        param["sort"] = ""
        // Only 1 or 2 is sent; 0 (both types) and -1 (none) leave the key out, and so do a false
        // discount flag and false rating flags.
        if (productTypeId > 0) param["product_type_id"] = productTypeId
        if(isDiscount) param["discount"] = isDiscount
        if (ratingFilter[0]) param["rating_5"] = ratingFilter[0]
        if (ratingFilter[1]) param["rating_4"] = ratingFilter[1]
        param["offset"] = offset
        param["limit"] = limit
        return param
    }

    /**
     * Receives dialog results by group code. These codes differ from the chip typeAdapter codes:
     * here 3 is badges, 4 shipping, 5 category, 6 rating and 7 others. List groups are cloned, so
     * later edits to the dialog's list do not leak in. This method does not reload by itself.
     */
    fun setDataFilter(type: Int, data: ArrayList<Int>) {
        when (type) {
            1 -> provincesFilter = data.clone() as ArrayList<Int>
            2 -> storeTypesFilter = data.clone() as ArrayList<Int>
            3 -> {
                // 100: discount, 101/102: product type, others: store badges
                storeBadgesFilter = ArrayList();
                // Group 3 is rebuilt from scratch, so any code missing from data clears its flag.
                isDiscount = false
                productTypeId = -1
                if (data.size > 0) {
                    var isReset = false
                    // Traced: [101, 102] sets 1 and then 0; [102, 101] sets 2 and then 0; [100,
                    // 101] sets isDiscount and 1; [100, 102] sets isDiscount, then 102 clears it
                    // and sets 2; [5, 101] gives badges [5] and 1.
                    for (typeId in data){
                        when(typeId){
                            100 -> {
                                isDiscount = true;
                            }
                            101 -> {
                                if(productTypeId < 1) {
                                    productTypeId = 1

                                } else if(productTypeId == 2) {
                                    if(!isReset){
                                        productTypeId = 1
                                    } else {
                                        productTypeId = 0
                                    }
                                }
                                isReset = true
                            }
                            102 -> {
                                isDiscount = false;
                                if(productTypeId < 1) {
                                    productTypeId = 2
                                } else if(productTypeId == 1) {
                                    if(!isReset){
                                        productTypeId = 2
                                    } else {
                                        productTypeId = 0
                                    }
                                }
                                isReset = true
                            }
                            else -> {
                                storeBadgesFilter.add(typeId)
                            }
                        }
                    }
                } else productTypeId = -1
            }
            4 -> shippingsFilter = data.clone() as ArrayList<Int>
            5 -> {
                // Only data[0] is used. It is matched against top-level categories first and then
                // against subcategories. Example: data [12], where 12 is a subcategory of category
                // 3, gives categoryId 3 and subCategoryId 12. With no match, the previous ids are
                // kept.
                if(data.size > 0){
                    for (dataC in activity.categoryData) {
                        if (data[0] == dataC.id) {
                            categoryId = data[0]
                            subCategoryId = -1
                            break
                        } else {
                            var isFound = false
                            for (data1 in dataC.sub_category!!) {
                                if (data[0] == data1.id) {
                                    categoryId = dataC.id!!
                                    subCategoryId = data[0]
                                    isFound = true
                                    break
                                }
                            }
                            if (isFound) break
                        }
                    }
                } else {
                    categoryId = -1
                    subCategoryId = -1
                }
            }
            6 -> {
                // A 1 becomes true and any other value false. data may hold at most two entries,
                // because ratingFilter has two slots and a third index would throw
                // IndexOutOfBoundsException.
                for (i in 0..data.size - 1) {
                    ratingFilter[i] = (data[i] == 1)
                }
            }
            7 -> {
                othersFilter = data.clone() as ArrayList<Int>
            }
        }
    }

    /**
     * Rebuilds the product chip row in a fixed order: the settings chip from array entry 0, then
     * selected chips for provinces, store types, category, discount, the 101/102 types, badges,
     * shippings and others, and finally unselected chips for whichever of 102 and 101 are not
     * already shown. Each id is the running item count, so ids match positions.
     */
    fun showDataFilterProduct() {
        adapterFilter.clear()
        val data: Array<out String> = activity.resources.getStringArray(R.array.filter_search_marketplace)
        var data1 =
            AdapterFilterSearch(activity)
        data1.id = adapterFilter.adapterItemCount.toLong()
        data1.isFirst = true
        data1.icon = R.drawable.ic_setting_nearby
        data1.isSelect = false
        data1.title = data[0]
        adapterFilter.add(data1)
        for (dataI in provincesFilter) {
            // Province ids are matched as strings and store type and badge ids as ints. The !! on
            // each lookup requires the record to exist in the local Realm.
            val data3: Province? = realm.where<Province>(
                Province::class.java
            ).equalTo("id", dataI.toString()).findFirst()
            data1 =
                AdapterFilterSearch(activity)
            data1.id = adapterFilter.adapterItemCount.toLong()
            data1.typeAdapter = 1
            data1.typeId = dataI
            data1.isSelect = true
            data1.title = data3!!.name
            adapterFilter.add(data1)
        }
        for (dataI in storeTypesFilter) {
            val data3: StoreType? = realm.where<StoreType>(
                StoreType::class.java
            ).equalTo("id", dataI).findFirst()
            data1 = AdapterFilterSearch(activity)
            data1.id = adapterFilter.adapterItemCount.toLong()
            data1.typeAdapter = 2
            data1.typeId = dataI
            data1.isSelect = true
            data1.title = data3!!.name
            adapterFilter.add(data1)
        }
        Log.d("OkCData", "$categoryId:$subCategoryId")
        // Adds at most one category chip. While subCategoryId is -1, the chip is the top category
        // whose id matches; otherwise it is the matching subcategory, whose typeId the click
        // handler later resolves back to its parent.
        if (categoryId > -1) {
            for (dataC in activity.categoryData) {
                Log.d("OkCategory", dataC.name)
                if (subCategoryId == -1) {
                    Log.d("OkCat", categoryId.toString() + ":" + dataC.id)
                    if (categoryId == dataC.id) {
                        data1 = AdapterFilterSearch(
                            activity
                        )
                        data1.id = adapterFilter.adapterItemCount.toLong()
                        data1.isSelect = true
                        data1.typeAdapter = 3
                        data1.typeId = categoryId
                        data1.title = dataC.name
                        adapterFilter.add(data1)
                        break
                    }
                } else {
                    var isFound = false
                    for (data2 in dataC.sub_category!!) {
                        Log.d(
                            "OkCatSub",
                            subCategoryId.toString() + ":" + data2.id
                        )
                        if (subCategoryId == data2.id) {
                            data1 = AdapterFilterSearch(
                                activity
                            )
                            data1.id = adapterFilter.adapterItemCount.toLong()
                            data1.isSelect = true
                            data1.typeAdapter = 3
                            data1.typeId = subCategoryId
                            data1.title = data2.name
                            adapterFilter.add(data1)
                            isFound = true
                            break
                        }
                    }
                    if (isFound) break
                }
            }
        }
        // These chips mirror the encoding of productTypeId: 0 produces both "Eceran" (101) and
        // "Nego Harga" (102), 1 only the first and 2 only the second. A discount chip (100) is
        // added whenever isDiscount is set.
        if(isDiscount){
            data1 = AdapterFilterSearch(
                activity
            )
            data1.id = adapterFilter.adapterItemCount.toLong()
            data1.isSelect = true
            data1.typeAdapter = 4
            data1.typeId = 100
            data1.title = "Diskon"
            adapterFilter.add(data1)
        }
        if(productTypeId == 1 || productTypeId == 0){
            data1 = AdapterFilterSearch(
                activity
            )
            data1.id = adapterFilter.adapterItemCount.toLong()
            data1.isSelect = true
            data1.typeAdapter = 4
            data1.typeId = 101
            data1.title = "Eceran"
            adapterFilter.add(data1)
        }
        if(productTypeId == 2 || productTypeId == 0){
            data1 = AdapterFilterSearch(
                activity
            )
            data1.id = adapterFilter.adapterItemCount.toLong()
            data1.isSelect = true
            data1.typeAdapter = 4
            data1.typeId = 102
            data1.title = "Nego Harga"
            adapterFilter.add(data1)
        }
        for (dataI in storeBadgesFilter) {
            val data3: StoreBadge? = realm.where<StoreBadge>(
                StoreBadge::class.java
            ).equalTo("id", dataI).findFirst()
            data1 = AdapterFilterSearch(activity)
            data1.id = adapterFilter.adapterItemCount.toLong()
            data1.isSelect = true
            data1.typeAdapter = 4
            data1.typeId = dataI
            data1.title = data3!!.getName()!!
            adapterFilter.add(data1)
        }
        // A shipping id produces a chip only when it matches an entry of the activity's
        // shippingData; unmatched ids are skipped silently.
        for (dataI in shippingsFilter) {
            for (data3 in activity.shippingData) {
                if (dataI == data3.id!!.toInt()) {
                    data1 = AdapterFilterSearch(
                        activity
                    )
                    data1.id = adapterFilter.adapterItemCount.toLong()
                    data1.isSelect = true
                    data1.typeAdapter = 5
                    data1.typeId = dataI
                    data1.title = data3.name
                    adapterFilter.add(data1)
                    break
                }
            }
        }
        for (dataI in othersFilter) {
            // Others values map to two fixed labels: 0 gives "Ready Stock" and any other value
            // "Pre-Order".
            val title = if (dataI != 0) "Pre-Order" else "Ready Stock"
            data1 = AdapterFilterSearch(activity)
            data1.id = adapterFilter.adapterItemCount.toLong()
            data1.isSelect = true
            data1.typeAdapter = 6
            data1.typeId = dataI
            data1.title = title
            adapterFilter.add(data1)
        }
        // shouldAdd tracks whether a 101 chip is already shown and shouldAdd1 whether a 102 chip
        // is, so the suggestion chips below never duplicate a selected one.
        var shouldAdd = true
        var shouldAdd1 = true
        for (data3 in adapterFilter.adapterItems) {
            Log.d("OkDataI", data3.title)
            Log.d("OkDataItypeAdapter", data3.typeAdapter.toString())
            Log.d("OkDataItypeId", data3.typeId.toString())
            if(data3.typeAdapter == 4 && data3.typeId == 101){
                shouldAdd = false
            }
            if(data3.typeAdapter == 4 && data3.typeId == 102){
                shouldAdd1 = false
            }
        }
        // Array entry 1 becomes an unselected 102 chip and entry 2 an unselected 101 chip.
        // Example: productTypeId 1 already shows a selected 101, so only entry 1 is appended.
        // Entries from 3 on get typeAdapter 0, which matches no group on click but still triggers
        // a reload.
        for (i in 1..data.size - 1) {
            var check = true
            when (i){
                1 -> {
                    check = shouldAdd1
                }
                2 -> {
                    check = shouldAdd
                }
            }
            if(check){
                data1 = AdapterFilterSearch(
                    activity
                )
                data1.id = adapterFilter.adapterItemCount.toLong()
                data1.isSelect = false
                data1.typeAdapter = when(i){
                    1 -> 4
                    2 -> 4
                    else -> 0
                }
                data1.typeId = when(i){
                    1 -> 102
                    2 -> 101
                    else -> 0
                }
                data1.title = data[i]
                adapterFilter.add(data1)
            }
        }
    }
    /**
     * Store version of the chip row: the settings chip, selected province and store-type chips,
     * then unselected suggestion chips for store types 2 and 3 from array entries 1 and 2, unless
     * a chip for that type is already present.
     */
    fun showDataFilterStore() {
        adapterFilter.clear()
        val data: Array<out String> = resources.getStringArray(R.array.filter_search_marketplace_store)
        var data1 =
            AdapterFilterSearch(activity)
        data1.id = adapterFilter.adapterItemCount.toLong()
        data1.isFirst = true
        data1.icon = R.drawable.ic_setting_nearby
        data1.isSelect = false
        data1.title = data[0]
        adapterFilter.add(data1)
        for (dataI in provincesFilter) {
            val data3: Province? = realm.where<Province>(
                Province::class.java
            ).equalTo("id", dataI.toString()).findFirst()
            data1 =
                AdapterFilterSearch(activity)
            data1.id = adapterFilter.adapterItemCount.toLong()
            data1.typeAdapter = 1
            data1.typeId = dataI
            data1.isSelect = true
            data1.title = data3!!.name
            adapterFilter.add(data1)
        }
        for (dataI in storeTypesFilter) {
            val data3: StoreType? = realm.where<StoreType>(
                StoreType::class.java
            ).equalTo("id", dataI).findFirst()
            data1 = AdapterFilterSearch(activity)
            data1.id = adapterFilter.adapterItemCount.toLong()
            data1.typeAdapter = 2
            data1.typeId = dataI
            data1.isSelect = true
            data1.title = data3!!.name
            adapterFilter.add(data1)
        }
        var shouldAdd = true
        var shouldAdd1 = true
        for (data3 in adapterFilter.adapterItems) {
            Log.d("OkDataI", data3.title)
            Log.d("OkDataItypeAdapter", data3.typeAdapter.toString())
            Log.d("OkDataItypeId", data3.typeId.toString())
            // shouldAdd is cleared by a selected store type 2 and shouldAdd1 by store type 3.
            // Entry 1 checks the first and entry 2 the second.
            if(data3.typeAdapter == 2 && data3.typeId == 2){
                shouldAdd = false
            }
            if(data3.typeAdapter == 2 && data3.typeId == 3){
                shouldAdd1 = false
            }
        }

        for (i in 1..data.size - 1) {
            var check = true
            when (i){
                1 -> {
                    check = shouldAdd
                }
                2 -> {
                    check = shouldAdd1
                }
            }
            if(check){
                data1 = AdapterFilterSearch(
                    activity
                )
                data1.id = adapterFilter.adapterItemCount.toLong()
                data1.isSelect = false
                data1.typeAdapter = when(i){
                    1 -> 2
                    2 -> 2
                    else -> 0
                }
                data1.typeId = when(i){
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
                data1.title = data[i]
                adapterFilter.add(data1)
            }
        }
    }

    /**
     * Restarts paging for the current mode. With offset 0, the response clears the adapter before
     * adding, so new results replace old ones instead of appending.
     */
    fun resetData(){
        offset = 0
        isMax = false
        when (type) {
            1 -> getProducts()
            2 -> getStores()
        }
    }

    // Products
    fun getProducts() {
        // Set before the request is built, so a scroll during the call starts no duplicate load.
        isLoading = true
        // On a first page the results are hidden until showData or showDataNotFound reveals them
        // again.
        if (offset == 0) {
            try {
                binding.nestedScrollView.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
        // The retry listener calls getProducts again with the offset as it is at click time, so a
        // failed later page is retried rather than restarted.
        val tryAgain: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getProducts()
        }
        val cancel: View.OnClickListener = View.OnClickListener { activity.dialog!!.dismiss() }
        val param = setParamProduct()
        // These locals refer to the same list objects as the fields, not copies. The two currency
        // lists are always empty here.
        val othersFilter: ArrayList<Int> = this.othersFilter
        val provincesFilter: ArrayList<Int> = this.provincesFilter
        val storeTypesFilter: ArrayList<Int> = this.storeTypesFilter
        val storeBadgesFilter: ArrayList<Int> = this.storeBadgesFilter
        val shippingsFilter: ArrayList<Int> = this.shippingsFilter
        val currencyMakesFilter: ArrayList<Int> = ArrayList()
        val currencyNeedsFilter: ArrayList<Int> = ArrayList()
        // With a token, the authenticated endpoint is used with a "bearer " header; without one,
        // the open endpoint gets the same parameters.
        if (token != null) callbackGetProducts =
            service.getListProduct2(
                "bearer " + token!!.data,
                param,
                othersFilter,
                provincesFilter,
                storeTypesFilter,
                storeBadgesFilter,
                shippingsFilter,
                currencyMakesFilter,
                currencyNeedsFilter
            ) else callbackGetProducts =
            service.getListProduct2Open(
                param,
                othersFilter, provincesFilter,
                storeTypesFilter,
                storeBadgesFilter,
                shippingsFilter,
                currencyMakesFilter,
                currencyNeedsFilter
            )
        callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful()) {
                    val data: ResponseGetListProductQuerySchema = response.body()!!
                    if (data.statusCode != null && data.statusCode == 200) {
                        val responseData: ResponseDataProduct = data.data!!
                        val results: List<ResponseProduct>? = responseData.result
                        // A first-page response clears results left from an earlier search or
                        // filter before adding the new ones.
                        if (offset == 0) {
                            if (adapter.adapterItemCount > 0) {
                                adapter.clear()
                            }
                        }
                        if (results!!.size > 0) {
                            for (result in results) {
                                val item =
                                    AdapterMarketplaceProduct(activity)
                                item.data = result
                                item.isStagged = true
                                adapter.add(item)
                            }
                            if (offset == 0 && adapter.adapterItemCount > 0) {
                                showData()
                            }
                            // Example with limit 10: a first page of 10 gives offset 10 with isMax
                            // false; a next page of 4 gives offset 14 and isMax true, which ends
                            // paging.
                            offset += results.size
                            if (results.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        } else {
                            // An empty first page switches to recommendations starting at offset
                            // 0, and isLoading stays true until that request finishes. The offset
                            // and isMax assignments restate values that already hold at this
                            // point.
                            if (offset == 0) {
                                offset = 0
                                isMax = false
                                getRecommendationProducts()
                            }
                        }
                    } else {
                        // A non-200 status code shows the server message in a snackbar, and on a
                        // first page also the empty state.
                        isLoading = false
                        try {
                            if (offset == 0) {
                                showDataNotFound()
                            }
                            activity.showCustomSnackbar(activity, binding.root, data.message!!, true, 10)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    // An unsuccessful HTTP response shows the message from Util.parseError in a
                    // snackbar, and on a first page also the empty state.
                    isLoading = false
                    try {
                        if (offset == 0) {
                            showDataNotFound()
                        }
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            // Network failures show the empty state on a first page and hand the error to the
            // activity with the retry and cancel listeners, which close activity.dialog.
            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                if (offset == 0) {
                    showDataNotFound()
                }
                activity.handleLoadFailure(t, tryAgain, cancel)
            }
        })
    }
    /**
     * Fetches recommendation products into the second list, using the offset and limit shared with
     * the search results.
     */
    fun getRecommendationProducts() {
        isLoading = true;
        val tryAgain: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getRecommendationProducts()
        }
        val cancel: View.OnClickListener = View.OnClickListener { activity.dialog!!.dismiss() }
        // With a token, the suggestion endpoint takes offset and limit directly. Guests get the
        // open product list with an empty search, sort "top" and no filters.
        if (token != null) callbackGetRecommendationProducts =
            service.getListProductSuggestion(
                "bearer " + token!!.data,
                null,
                offset,
                limit
            ) else {
            val param: HashMap<String, Any> = LinkedHashMap()
            param["search"] = ""
            param["sort"] = "top"
            param["offset"] = offset
            param["limit"] = limit
            callbackGetRecommendationProducts =
                service.getListProduct2Open(
                    param,
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                    ArrayList()
                )
        }
        callbackGetRecommendationProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data!!.statusCode == 200) {
                        val responseData = data.data
                        val results = responseData!!.result!!
                        // Offset 0 replaces any earlier recommendations; later pages append, and a
                        // short page sets isMax as in the main list.
                        if (offset == 0) {
                            if (adapterRecommendation.adapterItemCount > 0) {
                                adapterRecommendation.clear()
                            }
                        }
                        for (result in results) {
                            val item = AdapterMarketplaceProduct(activity)
                            item.data = result
                            item.isStagged = true
                            adapterRecommendation.add(item)
                        }
                        offset += results.size
                        if (results.size < limit) {
                            isMax = true
                        }
                        isLoading = false
                    }
                }
                // Runs after every response, successful or not. The empty state is the only place
                // the recommendation section is made visible, and only when its adapter has items.
                showDataNotFound()
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                showDataNotFound()
                activity.handleLoadFailure(t, tryAgain, cancel)
            }
        })
    }

    // Stores
    fun setParamShop(isRecommendation : Boolean = false): HashMap<String, Any> {
        // Recommendation requests pass true, which leaves out the search key, so only offset and
        // limit are sent.
        val param: HashMap<String, Any> = LinkedHashMap()
        if(!isRecommendation) param["search"] = search!!
        param["offset"] = offset
        param["limit"] = limit
        return param
    }
    /**
     * Store counterpart of getProducts, with the same paging, first-page hiding and error
     * handling. Only the province and store-type filters are sent.
     */
    fun getStores() {
        isLoading = true
        if (offset == 0) {
            try {
                binding.nestedScrollView.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
        val tryAgain: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getStores()
        }
        val cancel: View.OnClickListener = View.OnClickListener { activity.dialog!!.dismiss() }
        val param = setParamShop()
        val provincesFilter: ArrayList<Int> = this.provincesFilter
        val storeTypesFilter: ArrayList<Int> = this.storeTypesFilter
        // With a token, the authenticated store endpoint is used with a "bearer " header;
        // otherwise the open endpoint gets the same map and lists.
        if (token != null) callbackGetStores =
            service.getListStore2("bearer " + token!!.data, param, provincesFilter, storeTypesFilter) else callbackGetStores =
            service.getListStore2Open(param, provincesFilter, storeTypesFilter)
        callbackGetStores!!.enqueue(object : Callback<ResponseGetListStoreQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListStoreQuerySchema>,
                response: Response<ResponseGetListStoreQuerySchema>
            ) {
                if (response.isSuccessful()) {
                    val data: ResponseGetListStoreQuerySchema = response.body()!!
                    if (data.statusCode != null && data.statusCode == 200) {
                        val responseData: ResponseDataStore = data.data!!
                        val results: List<ResponseStore>? = responseData.result
                        if (offset == 0) {
                            if (adapterShop.adapterItemCount > 0) {
                                adapterShop.clear()
                            }
                        }
                        if (results!!.size > 0) {
                            for (result in results) {
                                val item = AdapterMarketplaceShop(
                                    activity
                                )
                                item.id = result.id
                                item.slug = result.slug
                                item.name = result.name
                                // Location is filled only when both the address and its regency
                                // are present; otherwise the row's location is left unset.
                                if (result.store_address != null && result.store_address!!.regency != null) {
                                    val address: ResponseStoreAddress = result.store_address!!
                                    val regency: ResponseArea = address.regency!!
                                    item.location = regency.name
                                }
                                if (result.photo != null) {
                                    val photo: ResponseStorePhoto = result.photo!!
                                    item.photo = photo.url
                                }
                                // products!! requires each store in the response to carry a
                                // product list; the list becomes the row's product array.
                                val products: ArrayList<ResponseProduct> = result.products!!
                                item.array_product = products
                                adapterShop.add(item)
                            }
                            if (offset == 0 && adapterShop.adapterItemCount > 0) {
                                showData()
                            }
                            offset += results.size
                            if (results.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        } else {
                            // An empty first page switches to store recommendations from offset 0,
                            // with isLoading still true.
                            if (offset == 0) {
                                offset = 0
                                isMax = false
                                getRecommendationStores()
                            }
                        }
                    } else {
                        isLoading = false
                        try {
                            if (offset == 0) {
                                showDataNotFound()
                            }
                            activity.showCustomSnackbar(activity, binding.root, data.message!!, true, 10)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    isLoading = false
                    try {
                        if (offset == 0) {
                            showDataNotFound()
                        }
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListStoreQuerySchema>, t: Throwable) {
                if (offset == 0) {
                    showDataNotFound()
                }
                activity.handleLoadFailure(t, tryAgain, cancel)
            }
        })
    }
    fun getRecommendationStores() {
        isLoading = true;
        val tryAgain: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getRecommendationStores()
        }
        val cancel: View.OnClickListener = View.OnClickListener { activity.dialog!!.dismiss() }
        // Both branches send no search text. With a token, the suggestion endpoint is used; guests
        // get the open store list with empty filters.
        if (token != null) {
            val param = setParamShop(true)
            callbackGetRecommendationStores = service.getListStoreSuggestion2("bearer " + token!!.data, param);
        } else {
            val param = setParamShop(true)
            val provincesFilter: ArrayList<Int> = ArrayList()
            val storeTypesFilter: ArrayList<Int> = ArrayList()
            callbackGetRecommendationStores = service.getListStore2Open(param, provincesFilter, storeTypesFilter);
        }
        callbackGetRecommendationStores!!.enqueue(object : Callback<ResponseGetListStoreQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListStoreQuerySchema>,
                response: Response<ResponseGetListStoreQuerySchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data!!.statusCode == 200) {
                        val responseData = data.data
                        val results = responseData!!.result
                        if (offset == 0) {
                            if (adapterRecommendationShop.adapterItemCount > 0) {
                                adapterRecommendationShop.clear()
                            }
                        }
                        // Rows are built the same way as in getStores. Here an empty page resets
                        // offset to 0 and isMax to false, and isLoading stays as it was.
                        if (results!!.size > 0) {
                            for (result in results) {
                                val item = AdapterMarketplaceShop(activity)
                                item.id = result.id
                                item.slug = result.slug
                                item.name = result.name
                                if (result.store_address != null && result.store_address!!.regency != null) {
                                    val address = result.store_address!!
                                    val regency = address.regency!!
                                    item.location = regency.name
                                }
                                if (result.photo != null) {
                                    val photo = result.photo!!
                                    item.photo = photo.url
                                }
                                val products = result.products!!
                                item.array_product = products
                                adapterRecommendationShop.add(item)
                            }
                            offset += results.size
                            if (results.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        } else {
                            offset = 0
                            isMax = false
                        }
                    }
                }
                // Runs after every response, so the empty state, and the recommendation section if
                // its adapter has items, is shown once recommendations are in.
                showDataNotFound()
            }

            override fun onFailure(call: Call<ResponseGetListStoreQuerySchema>, t: Throwable) {
                showDataNotFound()
                activity.handleLoadFailure(t, tryAgain, cancel)
            }
        })
    }
}
