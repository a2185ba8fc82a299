/*
 * Shows a paged two-column product list whose source is chosen by the "type" extra, with filter
 * chips and a filter dialog for type "product". The first onResume runs initConfig, which reads
 * the extras and opens Realm and the API helper; initUI then wires the listeners and starts the
 * first load. Each loader clears the list when offset is 0, enqueues one Retrofit page of limit
 * items, appends it, advances offset and sets isMax on a short page. Chip taps and dialog results
 * edit the shared filter fields, and resetData reloads from offset 0. onDestroy cancels calls and
 * closes Realm.
 */
package id.ixdanex.app.module.marketplace

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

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
import id.ixdanex.app.databinding.ActivityMarketplaceProductByBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseProductFlashsale
import id.ixdanex.app.model.ResponseShipping
import id.ixdanex.app.model.StoreBadge
import id.ixdanex.app.model.StoreType
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralIntegerSchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.model.schema.ResponseGetListProductFlashSaleQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetShippingSchema
import id.ixdanex.app.model.schema.ResponseGetStoreBadgeSchema
import id.ixdanex.app.model.schema.ResponseGetStoreTypeSchema
import id.ixdanex.app.module.home.demand.MyDemandProductActivity
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Overrides BaseActivity's initConfig, initUI and setListener. Here initConfig is started from
 * onResume rather than onCreate, initConfig calls initUI, and initUI calls setListener, so the
 * three always run in that order.
 */
class MarketplaceProductByActivity : BaseActivity() {
    private lateinit var binding: ActivityMarketplaceProductByBinding

    //Api
    lateinit var service: APIHelper
    /**
     * Each Call field keeps only the request most recently started by its method, so a new page
     * replaces the reference. onDestroy cancels the ones it lists, and Retrofit reports a
     * cancelled call through onFailure. That is why getStoreType checks call.isCanceled before it
     * chains on.
     */
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    /**
     * Assigned only by getProductsByRegency.
     */
    var callbackGetProductsByRegency: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductsFlashSale: Call<ResponseGetListProductFlashSaleQuerySchema>? = null
    var callbackGetRelevantListProduct: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductsNearby: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetCategory: Call<CategorySchema>? = null
    var callbackGetShipping: Call<ResponseGetShippingSchema>? = null
    var callbackGetStoreType: Call<ResponseGetStoreTypeSchema>? = null
    var callbackGetStoreBadge: Call<ResponseGetStoreBadgeSchema>? = null
    var callbackGetCartCount: Call<GeneralIntegerSchema>? = null
    /**
     * Read from the application object in initConfig and again on every later onResume. Null means
     * logged out: loaders then pick the "Open" endpoints, and cart, demand and product detail go
     * through login. When set, its data is sent as "bearer " followed by the value.
     */
    var token: Token? = null
    //Model
    var categoryData = ArrayList<Category>()
    /**
     * Filled in place by getShipping, which clears the list and appends, rather than replaced.
     * showDataFilter maps shipping ids to names through this list and shows no shipping chip while
     * it is still empty.
     */
    var shippingData = ArrayList<ResponseShipping>()

    //Value
    var title: String? = null
    /**
     * The search text. Null means no search term, so setDataParams and the recommendation params
     * leave out the "search" key.
     */
    var keyword: String? = null
    /**
     * Picks the loader in initUI, resetData and the scroll listener: "flash", "recommendation",
     * "nearby", "product", "other" or "relevant". Any other value, including null, starts no load
     * and leaves the list empty.
     */
    var type: String? = null
    var slugStore: String? = null
    var slugProduct: String? = null
    /**
     * Kept as a String, with "-1" meaning no category. Every reader parses it with toInt, so a
     * non-numeric extra throws NumberFormatException wherever it is read.
     */
    var category_id: String? = null
    var sub_category_id: String? = null
    /**
     * Forwarded as the "sort" param only when non-null, and only getProducts uses setDataParams.
     */
    var sort: String? = null
    /**
     * Count of products already appended, not a page number. The value 0 marks a fresh load, which
     * makes the loaders clear the adapter and show the spinner. For example, after pages of 10 and
     * 10 it is 20.
     */
    var offset = 0
    /**
     * Page size sent to every endpoint. It also sets the length of randomList, so each item on a
     * page draws a distinct value between 1 and limit.
     */
    var limit = 10
    /**
     * True until initUI runs. onResume uses it to run initConfig once; later resumes only refresh
     * the token.
     */
    var isFirst = true
    /**
     * -1 means no product-type filter, 1 means code 101, 2 means code 102 and 0 means both. The
     * initial 1 never survives, because initConfig overwrites it with the extra, which defaults to
     * -1. setDataParams sends it only when it is above 0.
     */
    var product_type_id = 1
    /**
     * When above -1 it seeds storeTypesFilter in initConfig. In showDataFilter the values 3 and 2
     * hide one of the two store-type suggestion chips.
     */
    var store_type_id = -1
    /**
     * Set from the extras with a default of 0.0, so after initConfig it is never null and
     * getProductsNearby's !! does not throw. With no extra the nearby request sends 0.0.
     */
    var lat: Double? = null
    var lng: Double? = null
    /**
     * Set true when a request starts. Most loaders clear it only after a successful non-empty
     * page, so an empty page, an error status or a failure leaves it true. The scroll listener
     * then stops paging until a later load succeeds. getProductsByRegency clears it in both
     * callbacks.
     */
    var isLoading = false
    /**
     * Set once a page comes back shorter than limit; resetData clears it. While true, the scroll
     * listener requests nothing more.
     */
    var isMax = false
    /**
     * Mirrors code 100. setDataParams sends "discount" only when it is true.
     */
    var isDiscount = false
    /**
     * Request code for the login screen and for product detail opened while logged out.
     * onActivityResult reacts only to this code.
     */
    var LOGIN_CODE = 1111
    /**
     * Read from the extras and used only by getProductsByRegency.
     */
    var regencyId: String? = null
    //Data
    var provincesFilter = ArrayList<Int>()
    /**
     * Selected store type ids, shown as typeAdapter 2 chips. The store_type_id extra can pre-seed
     * it.
     */
    var storeTypesFilter = ArrayList<Int>()
    /**
     * Badge ids other than 100, 101 and 102. Those three codes live in isDiscount and
     * product_type_id instead, and showDialogFilter adds them back before opening the dialog.
     */
    var storeBadgesFilter = ArrayList<Int>()
    /**
     * Selected shipping ids. The chip row uses typeAdapter 5 for them, while setDataFilter
     * receives them as type 4.
     */
    var shippingsFilter = ArrayList<Int>()
    /**
     * Exactly two flags, added in initConfig: index 0 feeds "rating_5" and index 1 feeds
     * "rating_4". setDataFilter writes by index, so a dialog list longer than two throws
     * IndexOutOfBoundsException, and a shorter one leaves the remaining flags unchanged.
     */
    var ratingFilter = ArrayList<@JvmSuppressWildcards Boolean>()
    /**
     * Values shown as chips with typeAdapter 6. The value 0 is labelled "Ready Stock" and any
     * other value "Pre-Order".
     */
    var othersFilter = ArrayList<Int>()

    /**
     * A shuffled permutation of 1..limit, rebuilt on every fresh load. Item identifiers on a page
     * are the page's timestamp plus randomList[i].
     */
    var randomList = ArrayList<Int>()

    //Adapter
    private lateinit var adapter: FastItemAdapter<AdapterMarketplaceProductNew>
    /**
     * Backs the horizontal chip row. Its first item is always the lead chip from showDataFilter,
     * which opens the filter dialog instead of toggling.
     */
    private lateinit var adapterFilter: FastItemAdapter<AdapterFilterMarketplaceNew>
    //Realm
    private lateinit var realm: Realm

    /**
     * Rebuilt from scratch by showDataFilter. Each entry's id is its index at insertion, and that
     * id becomes the FastAdapter identifier.
     */
    var listFilterUsed = ArrayList<AdapterFilterMarketplaceNew>()
    //Collection
    var items: MutableList<AdapterMarketplaceProductNew> = mutableListOf()
    /**
     * Scratch list handed to FastAdapterDiffUtil.set. It is cleared and refilled on each chip
     * rebuild.
     */
    var itemFilters: MutableList<AdapterFilterMarketplaceNew> = mutableListOf()


    /**
     * Only inflates and attaches the layout. The rest of the setup waits for onResume, which sees
     * isFirst still true and calls initConfig.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketplaceProductByBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    /**
     * Runs whether or not initConfig got past the missing-title check, so every step here must
     * tolerate an activity that never opened Realm.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetCartCount?.cancel()
        callbackGetProducts?.cancel()
        callbackGetProductsFlashSale?.cancel()
        callbackGetRelevantListProduct?.cancel()
        callbackGetRecommendationProducts?.cancel()
        callbackGetProductsNearby?.cancel()
        callbackGetCategory?.cancel()
        callbackGetProvince?.cancel()
        callbackGetStoreType?.cancel()
        callbackGetStoreBadge?.cancel()
        callbackGetProductsByRegency?.cancel()
        // When the title extra is missing, initConfig finishes before assigning realm, so an
        // unchecked close would throw on the uninitialised lateinit.
        if(::realm.isInitialized) {
            realm.close()
        }
    }

    /**
     * On the first resume this runs the whole setup. On later resumes, such as the return from the
     * login screen, it reloads the token so a login elsewhere switches later requests to the
     * bearer endpoints.
     */
    override fun onResume() {
        super.onResume()
        if(isFirst) {
            initConfig()
        }
        else {
            token = IxdanexApplication.getInstance(this).token
        }
        // When the title extra is missing, token stays null and this guard keeps getCountCart from
        // touching the uninitialised service.
        if(token != null) {
            getCountCart()
        }
    }

    /**
     * Reads every extra once, then either finishes at once when there is no title or opens Realm,
     * the API helper and both adapters before calling initUI.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        title = intent.getStringExtra("title")
        type = intent.getStringExtra("type")
        slugStore = intent.getStringExtra("slugStore")
        slugProduct = intent.getStringExtra("slugProduct")
        category_id = intent.getStringExtra("category_id")
        sub_category_id = intent.getStringExtra("sub_category_id")
        keyword = intent.getStringExtra("keyword")
        sort = intent.getStringExtra("sort")
        // A missing extra gives -1, which replaces the field default of 1, so no product-type
        // filter applies unless the caller passes one.
        product_type_id = intent.getIntExtra("product_type_id", -1)
        product_type_id = intent.getIntExtra("product_type_id", -1)
        store_type_id = intent.getIntExtra("store_type_id", -1)
        store_type_id = intent.getIntExtra("store_type_id", -1)
        // A store type passed by the caller starts out selected, so it appears as a chip and goes
        // into the product request.
        if(store_type_id > -1) {
            storeTypesFilter.add(store_type_id)
        }
        lat = intent.getDoubleExtra("lat", 0.0)
        lat = intent.getDoubleExtra("lat", 0.0)
        lng = intent.getDoubleExtra("lng", 0.0)
        lng = intent.getDoubleExtra("lng", 0.0)
        lng = intent.getDoubleExtra("lng", 0.0)
        lng = intent.getDoubleExtra("lng", 0.0)
        regencyId = intent.getStringExtra("regencyId")
        // Without a title, finish() is called and none of realm, service, adapter or adapterFilter
        // is assigned. isFirst also stays true.
        if(title == null) {
            finish()
        }
        else {
            realm = Realm.getDefaultInstance()
            // The !! throws NullPointerException if the helper comes back null. Every loader
            // depends on this field.
            service = Util.getAPIHelper(this)!!
            token = IxdanexApplication.getInstance(this).token
            adapter = FastItemAdapter()
            adapterFilter = FastItemAdapter()
            // setDataParams reads ratingFilter[0] and [1] directly, so both slots must exist
            // before any product load. Because initConfig runs only once, they are added only
            // once.
            ratingFilter.add(false)
            ratingFilter.add(false)
            initUI()
        }
    }

    /**
     * The product grid uses two staggered columns. The scroll listener reads exactly positions [0]
     * and [1] from it, so a change of span count must be matched there.
     */
    override fun initUI() {
        val mLayoutManagerV = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListProduct.layoutManager = mLayoutManagerV
        binding.revListProduct.adapter = adapter
        binding.revListProduct.isNestedScrollingEnabled = true
        binding.revListFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = adapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false
        binding.titleActivity.text = title
        binding.titleActivity.visibility = View.VISIBLE
        binding.toolbar.btnShare.visibility = View.GONE
        // Clearing the flag here means later onResume calls skip initConfig and do not rebuild the
        // adapters.
        if(isFirst) {
            isFirst = false
        }
        setListener()
        // Setting the text fires the TextWatcher, so a prefilled keyword also reveals the clear
        // button.
        if(keyword != null) {
            binding.toolbar.search.setText(keyword)
        }
        if(token != null) {
            getCountCart()
        }
        // "flash" and "nearby" disable the search box because their requests carry no keyword.
        // Only "product" shows the chip row and loads the static filter data.
        if(type == "flash") {
            binding.toolbar.search.isEnabled = false
            getProductsFlashSale()
        }
        else if(type == "recommendation") {
            getRecommendationProducts()
        }
        else if(type == "nearby") {
            binding.toolbar.search.isEnabled = false
            getProductsNearby()
        }
        else if(type == "product") {
            binding.revListFilter.visibility = View.VISIBLE
            getProducts()
            getStaticData()
        }
        else if(type == "other") {
            getStoreProduct()
        }
        else if(type == "relevant") {
            getRelevantProduct()
        }
    }

    /**
     * Returns the numbers 1..limit in random order, for example [4, 9, 1, 7, 2, 10, 3, 6, 8, 5]
     * when limit is 10. The loaders add these to a timestamp so the identifiers on one page do not
     * repeat.
     */
    fun getListRandom(): ArrayList<Int> {
        val data: ArrayList<Int> = ArrayList()
        for(i in 1..limit) {
            data.add(i)
        }
        Collections.shuffle(data)
        return data
    }


    /**
     * Needs a non-null token and an initialised service, because of token!! and the lateinit. It
     * updates only the toolbar badge. An unsuccessful response or a failure leaves the badge as it
     * was.
     */
    fun getCountCart() {
        callbackGetCartCount = service.getCartCount2("bearer " + token!!.data)
        callbackGetCartCount!!.enqueue(object : Callback<GeneralIntegerSchema?> {
            override fun onResponse(
                call: Call<GeneralIntegerSchema?>,
                response: Response<GeneralIntegerSchema?>
            ) {
                if (response.isSuccessful) {
                    var intCount = 0
                    // A null count is treated as 0, which hides the badge.
                    if (response.body()!!.data != null) {
                        intCount = response.body()!!.data!!
                        Log.d("OkHttpCount", intCount.toString())
                    } else {
                        Log.d("OkHttpCount", "null")
                    }
                    var strCount = intCount.toString()
                    // Two characters at most: 12 shows "9+", 3 shows "3" and 0 hides the badge.
                    if (intCount > 9) {
                        strCount = "9+"
                    }
                    if (intCount == 0) {
                        binding.toolbar.layoutCount.visibility = View.GONE
                    } else {
                        binding.toolbar.layoutCount.visibility = View.VISIBLE
                        binding.toolbar.count.text = strCount
                    }
                }
            }

            override fun onFailure(call: Call<GeneralIntegerSchema?>, t: Throwable) {}
        })
    }

    /**
     * getStoreType chains into getCategory, and getShipping runs alongside them. Provinces are
     * fetched only when Realm holds none, so a copy stored on an earlier launch is reused.
     */
    fun getStaticData() {

        getStoreType()
        getShipping()

        var province = realm.where(Province::class.java).findAll()
        if(province == null) {
            getProvince()
        }
        else {
            if(province.size == 0) {
                getProvince()
            }
        }

        // Clears every cached StoreBadge row inside a transaction. showDataFilter shows a badge
        // chip only for ids it can still find in Realm, and getStoreBadge is the method here that
        // writes badge rows.
        var storeBadge = realm.where(StoreBadge::class.java).findAll()
        if(storeBadge != null) {
            realm.beginTransaction()
            realm.delete(StoreBadge::class.java)
            realm.commitTransaction()
        }

    }

    /**
     * Applies one group of dialog selections by type code: 1 provinces, 2 store types, 3 badges
     * including codes 100 to 102, 4 shippings, 5 category, 6 rating, 7 others. Each call replaces
     * its group rather than merging. It neither reloads products nor rebuilds chips.
     */
    fun setDataFilter(type: Int, data: ArrayList<Int>) {
        when(type) {
            1 -> {
                // Assigning a new list instead of clearing leaves any list object given out
                // earlier, such as the one passed to the dialog, with its old contents. It also
                // still works when data is that very list.
                provincesFilter = ArrayList()
                provincesFilter.addAll(data)
            }

            2 -> {
                storeTypesFilter = ArrayList()
                storeTypesFilter.addAll(data)
            }

            3 -> {
                storeBadgesFilter = ArrayList()
                // Both fields are reset before the scan, so a code missing from data means that
                // filter is off.
                isDiscount = false
                product_type_id = -1
                if(data.size > 0) {
                    var i = 0
                    for (item in data) {
                        // 100 = discount, 101 = retail, 102 = negotiable price
                        when(item) {
                            100 -> {
                                isDiscount = true
                            }

                            101 -> {
                                if (product_type_id < 1) {
                                    product_type_id = 1
                                }
                                else if (product_type_id == 2) {
                                    // The counter i counts the 101 and 102 codes seen so far in
                                    // this call, and the second one turns the type into 0,
                                    // meaning both. For example, data [102, 101] gives 2 and then
                                    // 0.
                                    if(i == 0) {
                                        product_type_id = 1
                                    }
                                    else {
                                        product_type_id = 0
                                    }
                                }
                                i++
                            }

                            // Code 102 switches discount off even when 100 came earlier. For
                            // example, [100, 102] ends with isDiscount false and type 2, while
                            // [101, 5] ends with type 1 and storeBadgesFilter [5].
                            102 -> {
                                isDiscount = false
                                if (product_type_id < 1) {
                                    product_type_id = 2
                                }
                                else if (product_type_id == 1) {
                                    if(i == 0) {
                                        product_type_id = 2
                                    }
                                    else {
                                        product_type_id = 0
                                    }
                                }
                                i++
                            }

                            else -> {
                                // Any other value is a plain badge id.
                                storeBadgesFilter.add(item)
                            }
                        }
                    }
                }
                else {
                    // An empty list likewise leaves discount off, no badges and no product type.
                    product_type_id = -1
                }
            }

            4 -> {
                shippingsFilter = ArrayList()
                shippingsFilter.addAll(data)
            }

            // Only data[0] counts. It is matched first against each category's own id and then
            // against that category's subcategories, in categoryData order. For example, [12] with
            // category 5 owning subcategory 12 sets "5" and "12". An id that matches nothing
            // leaves both fields unchanged.
            5 -> {
                if(data.size > 0) {
                    for (category in categoryData) {
                        if(data[0] == category.id) {
                            category_id = data[0].toString()
                            sub_category_id = "-1"
                            break
                        }
                        else {
                            var isBreak = false
                            // The !! throws if the loop reaches a category whose sub_category is
                            // null.
                            for(subCategory in category.sub_category!!) {
                                if(data[0] == subCategory.id) {
                                    category_id = category.id!!.toString()
                                    sub_category_id = data[0].toString()
                                    isBreak = true
                                    break
                                }
                            }
                            if(isBreak) {
                                break
                            }
                        }
                    }
                }
                else {
                        category_id = "-1"
                        sub_category_id = "-1"
                }
            }

            6 -> {
                // Maps 1 to true and any other value to false by position. For example, [1, 0]
                // sets rating_5 on and rating_4 off.
                if (data.size - 1 >= 0) for (i in 0..data.size - 1) ratingFilter[i] = data[i] == 1
            }

            7 -> {
                othersFilter = ArrayList()
                othersFilter.addAll(data)
            }
        }
    }

    /**
     * Rebuilds the single badge list the dialog works with by turning isDiscount and
     * product_type_id back into codes 100 to 102, the reverse of setDataFilter case 3. For
     * example, badges [7] with discount on and type 0 give [7, 100, 101, 102].
     */
    fun showDialogFilter() {
        // A copy, so adding the codes does not put 100 to 102 into storeBadgesFilter itself.
        val storeBadges = ArrayList<Int>(storeBadgesFilter)
        if(isDiscount) {
            storeBadges.add(100)
        }
        if(product_type_id == 0) {
            storeBadges.add(101)
            storeBadges.add(102)
        }
        else if(product_type_id == 1) {
            storeBadges.add(101)
        }
        else if(product_type_id == 2) {
            storeBadges.add(102)
        }

        // A set subcategory takes precedence. For example, category "5" with subcategory "12"
        // passes 12, and subcategory "-1" passes 5. A missing id counts as -1.
        var category_id = this.category_id?.toInt() ?: -1
        // toInt throws NumberFormatException if either id holds non-numeric text.
        if((this.sub_category_id?.toInt() ?: -1) > -1) {
            category_id = this.sub_category_id!!.toInt()
        }

        val fragment: DialogFilterMarketplaceByFragment = DialogFilterMarketplaceByFragment.newInstance(
            category_id, categoryData, shippingData, provincesFilter, storeTypesFilter, storeBadges, shippingsFilter, ratingFilter, othersFilter)!!
        fragment.show(supportFragmentManager, "filter_marketplace")
    }

    /**
     * Only sets the result to RESULT_OK with isFinish true and does not finish. The activity that
     * started this one receives it when this one closes.
     */
    fun returnData() {
        val result = Intent()
        result.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, result)
    }

    /**
     * Wires every control, including the grid's paging listener and both adapters' click handlers,
     * so adapter and adapterFilter must already exist, as they do after initConfig.
     */
    override fun setListener() {
        binding.toolbar.btnBack.setOnClickListener {
            finish()
        }
        binding.toolbar.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (charSequence.toString().trim().length != 0) {
                    binding.toolbar.btnClear.visibility = View.VISIBLE
                } else {
                    binding.toolbar.btnClear.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.toolbar.search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The raw text, even blank, becomes the keyword, and resetData reloads from the
                // first page with it.
                keyword = binding.toolbar.search.text.toString()
                resetData()
                Util.hideKeyboard(this)
            }
            // Returning false does not consume the action, so the editor's default handling still
            // runs.
            false
        }
        binding.toolbar.btnClear.setOnClickListener { view ->
            binding.toolbar.search.setText("")
            // Null rather than the empty text, so the next requests send no "search" key at all.
            keyword = null
            resetData()
            Util.hideKeyboard(this)
        }
        // The cart needs a login. Without a token, goToLogin starts the login screen with
        // LOGIN_CODE.
        binding.toolbar.layoutBtnCart.setOnClickListener { view ->
            if (token != null) {
                val cartActivity = Intent(this, CartActivity::class.java)
                startActivity(cartActivity)
            } else {
                goToLogin()
            }
        }

        // Checks only when the scroll state changes, not on every pixel, and only while no page is
        // loading and more remain. It asks for the next page once the last completely visible
        // position reaches the third-last item.
        binding.revListProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = binding.revListProduct.layoutManager as StaggeredGridLayoutManager
                if (!isLoading) {
                    if (!isMax) {
                        val totalItemCount: Int = layoutManager.itemCount
                        val lastCompletelyVisiblePosition: IntArray =
                            layoutManager.findLastCompletelyVisibleItemPositions(IntArray(layoutManager.spanCount))
                        // Example: 10 items with last completely visible positions [7, 8] give a
                        // threshold of 9, and 10 - 2 = 8 <= 9 triggers a load. When nothing is
                        // completely visible both positions are -1, the threshold is 0, and a load
                        // happens only with 2 or fewer items.
                        val visibleThreshold =
                            Math.max(
                                lastCompletelyVisiblePosition[0],
                                lastCompletelyVisiblePosition[1]
                            ) + 1
                        Log.e(
                            "OkCheck",
                            "$totalItemCount-2x${
                                Math.max(
                                    lastCompletelyVisiblePosition[0],
                                    lastCompletelyVisiblePosition[1]
                                )
                            }+1"
                        )
                        if (totalItemCount - 2 <= visibleThreshold) {
                            Log.e("OkCheck", "loadMore : $visibleThreshold")
                            // The same dispatch as resetData, but with offset kept, so the loader
                            // appends instead of clearing.
                            if (type == "flash") {
                                getProductsFlashSale()
                            } else if (type == "recommendation") {
                                getRecommendationProducts()
                            } else if (type == "product") {
                                getProducts()
                            } else if (type == "other") {
                                getStoreProduct()
                            } else if (type == "relevant") {
                                getRelevantProduct()
                            } else if (type == "nearby") {
                                getProductsNearby()
                            }
                        }
                    }
                }
            }
        })
        // Logged-out users open detail for a result with LOGIN_CODE, so an isFinish result from
        // that screen reaches onActivityResult.
        adapter.onClickListener = { v, _, item, position ->
            val productDetailActivity = Intent(this, DetailProductActivity::class.java)
            productDetailActivity.putExtra("slug", item.slug)
            if (token != null) {
                startActivity(productDetailActivity)
            } else {
                startActivityForResult(productDetailActivity, LOGIN_CODE)
            }
            false
        }
        // The lead chip, isFirst, never toggles. Every other chip flips its selection, updates the
        // matching filter field by typeAdapter, and reloads through resetData. Chips are not
        // rebuilt here; only items' selection marks change.
        adapterFilter.onClickListener = { v, _, item, position ->
            if(!item.isFirst) {
                val isChoosed = !item.isSelect
                item.setChoosed(isChoosed)
                if(isChoosed) {
                    when(item.typeAdapter) {
                        1 -> {
                            provincesFilter.add(item.typeId)
                        }

                        2 -> {
                            storeTypesFilter.add(item.typeId)
                        }

                        // With no subcategory chosen, the tapped id may match a category or any of
                        // its subcategories. Once a subcategory is set, only subcategory ids
                        // match, so a top-level category id then changes nothing.
                        3 -> {
                            for(category in categoryData) {
                                if(sub_category_id!!.toInt() == -1) {
                                    if(item.typeId ==  category.id) {
                                        category_id = item.typeId.toString()
                                        sub_category_id = "-1"
                                        break
                                    }
                                    else {
                                        var isBreak = false
                                        for(subCategory in category.sub_category!!) {
                                            if(item.typeId ==  subCategory.id) {
                                                category_id = category.id!!.toString()
                                                sub_category_id = item.typeId.toString()
                                                isBreak = true
                                                break
                                            }
                                        }
                                        if(isBreak) {
                                            break
                                        }
                                    }
                                }
                                else {
                                    var isBreak = false
                                    for(subCategory in category.sub_category!!) {
                                        if(item.typeId ==  subCategory.id) {
                                            category_id = category.id!!.toString()
                                            sub_category_id = item.typeId.toString()
                                            isBreak = true
                                            break
                                        }
                                    }
                                    if(isBreak) {
                                        break
                                    }
                                }
                            }
                        }

                        4 -> {
                            // Turning discount on also marks chip 101 and unmarks chip 102, so
                            // discount always comes with type 1.
                            if(item.typeId == 100) {
                                isDiscount = true
                                for(i in adapterFilter.adapterItems) {
                                    if(i.typeId == 101) {
                                        i.setChoosed(true)
                                    }
                                    else if(i.typeId == 102) {
                                        i.setChoosed(false)
                                    }
                                }
                                product_type_id = 1
                            }
                            else if(item.typeId == 101) {
                                product_type_id = 1
                                for(i in adapterFilter.adapterItems) {
                                    if(i.typeId == 102 && i.isSelect) {
                                        product_type_id = 0
                                    }
                                }
                            }
                            else if(item.typeId == 102) {
                                product_type_id = 2
                                for(i in adapterFilter.adapterItems) {
                                    if(i.typeId == 100) {
                                        isDiscount = false
                                        i.setChoosed(false)
                                    }
                                    else if(i.typeId == 101 && i.isSelect) {
                                        product_type_id = 0
                                    }
                                }
                            }
                            else {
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
                }
                else {
                    when(item.typeAdapter) {
                        1 -> {
                            provincesFilter.remove(item.typeId)
                        }

                        2 -> {
                            storeTypesFilter.remove(item.typeId)
                        }

                        3 -> {
                            // Deselecting a category chip clears both the category and the
                            // subcategory.
                            category_id = "-1"
                            sub_category_id = "-1"
                        }

                        4 -> {
                            if(item.typeId == 100) {
                                isDiscount = false
                            }
                            else if(item.typeId == 101) {
                                product_type_id = -1
                                for(i in adapterFilter.adapterItems) {
                                    if(i.typeId == 100) {
                                        isDiscount = false
                                        i.setChoosed(false)
                                    }
                                    else if(i.typeId == 102 && i.isSelect) {
                                        product_type_id = 2
                                    }
                                }
                            }
                            else if(item.typeId == 102) {
                                product_type_id = -1
                                for(i in adapterFilter.adapterItems) {
                                    if(i.typeId == 101 && i.isSelect) {
                                        product_type_id = 1
                                    }
                                }
                            }
                            else {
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
                resetData()
            }
            if(position == 0) {
                showDialogFilter()
            }
            false
        }

        binding.buttonAddDemand.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Creating a demand needs a login. Without a token, the login screen opens.
                if(token != null) {
                    val intent = Intent(this@MarketplaceProductByActivity, MyDemandProductActivity::class.java)
                    startActivity(intent)
                }
                else {
                    goToLogin()
                }
            }
        })
    }

    /**
     * Reacts only to the LOGIN_CODE request returning RESULT_OK with isFinish true. It then sets
     * the same result on this activity, without finishing it, so the flag can travel further back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOGIN_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val isFinish = data.getBooleanExtra("isFinish", false)
                    if (isFinish) {
                        returnData()
                    }
                }
            }
        }
    }

    /**
     * Sets the same RESULT_OK with isFinish true as returnData, without finishing the activity.
     */
    fun retrunData() {
        val result = Intent()
        result.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, result)
    }

    /**
     * Passes LOGIN_CODE so the login result is routed to onActivityResult.
     */
    fun goToLogin() {
        Util.goToLogin(this, LOGIN_CODE)
    }

    /**
     * Rebuilds the whole chip row. The order is: lead chip, provinces, store types, category,
     * codes 100 to 102, badges, shippings, others, then the unselected store-type suggestions.
     * getCategory is its caller here, so chips appear only once categories arrive.
     */
    fun showDataFilter() {
        listFilterUsed.clear()
        val stringArray = resources.getStringArray(R.array.filter_search_marketplace2)
        var filterSet = AdapterFilterMarketplaceNew(this)
        filterSet.id = listFilterUsed.size
        filterSet.isFirst = true
        filterSet.isSelect = false
        filterSet.title = stringArray[0]
        listFilterUsed.add(filterSet)

        // Provinces are looked up by id as a string. A failing Realm query is caught and only that
        // chip is skipped. An id with no cached row gets no chip.
        for(item in provincesFilter) {
            try {
                var province = realm.where(Province::class.java).equalTo("id", item.toString()).findFirst()
                if (province != null) {
                    filterSet = AdapterFilterMarketplaceNew(this)
                    filterSet.id = listFilterUsed.size
                    filterSet.typeAdapter = 1
                    filterSet.typeId = item
                    filterSet.isSelect = true
                    filterSet.title = province.name
                    listFilterUsed.add(filterSet)
                }
            }
            catch (e: Exception) { }
        }
        for(item in storeTypesFilter) {
            try {
                var storeType = realm.where(StoreType::class.java).equalTo("id", item).findFirst()
                if (storeType != null) {
                    filterSet = AdapterFilterMarketplaceNew(this)
                    filterSet.id = listFilterUsed.size
                    filterSet.typeAdapter = 2
                    filterSet.typeId = item
                    filterSet.isSelect = true
                    filterSet.title = storeType.name
                    listFilterUsed.add(filterSet)
                }
            }
            catch (e: Exception) {}
        }

        // No chip when the category is null or "-1". With a subcategory set, the chip carries the
        // subcategory's id and name instead of the category's.
        if(category_id != null && category_id!!.toInt() > -1) {
            for(category in categoryData) {
                if((sub_category_id?.toInt() ?: -1) == -1) {
                    if(category_id!!.toInt() ==  category.id) {
                        filterSet = AdapterFilterMarketplaceNew(this)
                        filterSet.id = listFilterUsed.size
                        filterSet.isSelect = true
                        filterSet.typeAdapter = 3
                        filterSet.typeId = category_id!!.toInt()
                        filterSet.title = category.name
                        listFilterUsed.add(filterSet)
                        break
                    }
                }
                else {
                    var isBreak = false
                    for(subCategory in category.sub_category!!) {
                        if(sub_category_id!!.toInt() ==  subCategory.id) {
                            filterSet = AdapterFilterMarketplaceNew(this)
                            filterSet.id = listFilterUsed.size
                            filterSet.isSelect = true
                            filterSet.typeAdapter = 3
                            filterSet.typeId = sub_category_id!!.toInt()
                            filterSet.title = subCategory.name
                            listFilterUsed.add(filterSet)
                            isBreak = true
                            break
                        }
                    }
                    if(isBreak) {
                        break
                    }
                }
            }
        }

        if(isDiscount) {
            filterSet = AdapterFilterMarketplaceNew(this)
            filterSet.id = listFilterUsed.size
            filterSet.isSelect = true
            filterSet.typeAdapter = 4
            filterSet.typeId = 100
            filterSet.title = "Diskon"
            listFilterUsed.add(filterSet)
        }
        if(product_type_id == 1 || product_type_id == 0) {
            filterSet = AdapterFilterMarketplaceNew(this)
            filterSet.id = listFilterUsed.size
            filterSet.isSelect = true
            filterSet.typeAdapter = 4
            filterSet.typeId = 101
            filterSet.title = "Eceran"
            listFilterUsed.add(filterSet)
        }
        if(product_type_id == 2 || product_type_id == 0) {
            filterSet = AdapterFilterMarketplaceNew(this)
            filterSet.id = listFilterUsed.size
            filterSet.isSelect = true
            filterSet.typeAdapter = 4
            filterSet.typeId = 102
            filterSet.title = "Nego Harga"
            listFilterUsed.add(filterSet)
        }
        for(item in storeBadgesFilter) {
            try {
                var storeBadge = realm.where(StoreBadge::class.java).equalTo("id", item).findFirst()
                if (storeBadge != null) {
                    filterSet = AdapterFilterMarketplaceNew(this)
                    filterSet.id = listFilterUsed.size
                    filterSet.isSelect = true
                    filterSet.typeAdapter = 4
                    filterSet.typeId = item
                    filterSet.title = storeBadge.getName()!!
                    listFilterUsed.add(filterSet)
                }
            }
            catch (e: Exception) {}
        }

        // A selected shipping id gets a chip only once getShipping has filled shippingData. Each
        // shipping id is parsed with toInt.
        for(item in shippingsFilter) {
            for(shipping in shippingData) {
                if(item == shipping.id!!.toInt()) {
                    filterSet = AdapterFilterMarketplaceNew(this)
                    filterSet.id = listFilterUsed.size
                    filterSet.isSelect = true
                    filterSet.typeAdapter = 5
                    filterSet.typeId = item
                    filterSet.title = shipping.name
                    listFilterUsed.add(filterSet)
                    break
                }
            }

        }
        for(item in othersFilter) {
            var name: String
            if(item == 0) {
                name = "Ready Stock"
            }
            else {
                name = "Pre-Order"
            }
            filterSet = AdapterFilterMarketplaceNew(this)
            filterSet.id = listFilterUsed.size
            filterSet.isSelect = true
            filterSet.typeAdapter = 6
            filterSet.typeId = item
            filterSet.title = name
            listFilterUsed.add(filterSet)
        }

        // Store types 2 and 3 get suggestion chips from string-array entries 1 and 2 unless they
        // are already chosen. store_type_id 3 hides the entry-2 suggestion and 2 hides the entry-1
        // suggestion.
        var isUMKM = true
        var isStore = true
        if(store_type_id > -1) {
            when(store_type_id) {
                3 -> {
                    isStore = false
                }

                2 -> {
                    isUMKM = false
                }
            }
        }
        // Reads the chips still in the adapter from the previous build, because the new list is
        // set only at the end. Any type-2 chip with id 2 or 3 there, selected or not, suppresses
        // the matching suggestion.
        for (i in adapterFilter.adapterItems) {
            Log.d("OkDataI", i.title)
            Log.d("OkDataItypeAdapter", i.typeAdapter.toString())
            Log.d("OkDataItypeId", i.typeId.toString())
            if(i.typeAdapter == 2) {
                if(i.typeId == 2) {
                    isUMKM = false
                }
                else if(i.typeId == 3) {
                    isStore = false
                }
            }
        }
        // Entries past index 2 get no mapping and would be added as chips with type 0 and id 0. An
        // array with a single entry skips the loop.
        for (i in 1..stringArray.size - 1) {
            var isData = true
            var type = 0
            var typeId = 0
            when(i) {
                1 -> {
                    isData = isUMKM
                    type = 2
                    typeId = 2
                }

                2 -> {
                    isData = isStore
                    type = 2
                    typeId = 3
                }
            }
            if(isData) {
                filterSet = AdapterFilterMarketplaceNew(this)
                filterSet.id = listFilterUsed.size
                filterSet.isSelect = false
                filterSet.typeAdapter = type
                filterSet.typeId = typeId
                filterSet.title = stringArray[i]
                listFilterUsed.add(filterSet)
            }
        }

        // Sets the rebuilt list on the filter adapter by diff. The index-based identifiers let the
        // diff match chips that kept their place.
        adapterFilter.clear()
        itemFilters.clear()
        for (data in listFilterUsed) {
            itemFilters.add(data.withIdentifier(data.id!!.toLong()))
        }
        FastAdapterDiffUtil.set(adapterFilter.itemAdapter, itemFilters)
    }

    /**
     * Hides the chip row as well, so the filters cannot be tapped while the first page loads.
     */
    fun showProgress() {
        binding.revListFilter.visibility = View.GONE
        binding.revListProduct.visibility = View.GONE
        binding.layoutEmpty.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * Only type "product" brings the chip row back after loading.
     */
    fun showData() {
        binding.progress.visibility = View.GONE
        binding.revListProduct.visibility = View.VISIBLE
        binding.layoutEmpty.visibility = View.GONE
        if(type == "flash") {
            binding.revListFilter.visibility = View.GONE
        }
        else if(type == "recommendation") {
             binding.revListFilter.visibility = View.GONE
        }
        else if(type == "nearby") {
             binding.revListFilter.visibility = View.GONE
        }
        else if(type == "product") {
             binding.revListFilter.visibility = View.VISIBLE
        }
        else if(type == "other") {
             binding.revListFilter.visibility = View.GONE
        }
        else if(type == "relevant") {
             binding.revListFilter.visibility = View.GONE
        }
    }

    /**
     * Shows the chip row for every type, so an empty result still leaves the filters reachable.
     */
    fun showDataNotFound() {
        binding.progress.visibility = View.GONE
        binding.revListFilter.visibility = View.VISIBLE
        binding.revListProduct.visibility = View.GONE
        binding.layoutEmpty.visibility = View.VISIBLE
    }

    /**
     * Every product loader here follows the same plan. Offset 0 resets the list; one page is
     * requested; a successful non-empty page is appended by diff, advances offset and clears
     * isLoading. An empty or failed first page shows the empty layout. This one also wraps each
     * product with its flash-sale quota and sold count.
     */
    fun getProductsFlashSale() {
        isLoading = true
        // Offset 0 marks a fresh load: a new shuffle, an empty adapter and the spinner. A later
        // page skips all of this and appends.
        if(offset == 0) {
            randomList.clear()
            randomList = getListRandom()
            adapter.clear()
            items.clear()
            showProgress()
        }
        // Retry calls the loader again with the current offset, so a failed later page retries
        // that same page.
        val btnTryAgain = View.OnClickListener {
            dialog!!.dismiss()
            getProductsFlashSale()
        }
        val btnCancel = View.OnClickListener {
            dialog!!.dismiss()
        }
        // This request asks for the flash-sale page at the current offset.
        if(token != null) {
            callbackGetProductsFlashSale = service.getListProductFlashSale("bearer " + token!!.data, offset, limit)
        }
        else {
            callbackGetProductsFlashSale = service.getListProductFlashSaleOpen(offset, limit)
        }
        callbackGetProductsFlashSale!!.enqueue(object : Callback<ResponseGetListProductFlashSaleQuerySchema?> {
            override fun onResponse(call: Call<ResponseGetListProductFlashSaleQuerySchema?>, response: Response<ResponseGetListProductFlashSaleQuerySchema?>) {
                if (response.isSuccessful) {
                    val responseGetListProductQuerySchema: ResponseGetListProductFlashSaleQuerySchema? = response.body()!!
                    // The !! throws unless dialog is non-null when a response arrives. The same
                    // holds in onFailure.
                    dialog!!.dismiss()
                    if (responseGetListProductQuerySchema!!.statusCode != null && responseGetListProductQuerySchema!!.statusCode == 200) {
                        val dataProductFlashsale: ArrayList<ResponseProductFlashsale> = responseGetListProductQuerySchema!!.data!!.result!!
                        if (dataProductFlashsale.isNotEmpty()) {
                            var i = 0
                            val now = System.currentTimeMillis()
                            for (flashsale in dataProductFlashsale) {
                                val product = flashsale.product
                                val data = AdapterMarketplaceProductNew(this@MarketplaceProductByActivity)
                                data.data = product!!
                                data.isStagged = false
                                data.isFlashSale = true
                                data.quota = flashsale.quota!!
                                data.soldCount = flashsale.transaction_count!!
                                // Example: a timestamp of 1,000,000 and randomList [3, 7, ...]
                                // give identifiers 1,000,003 and 1,000,007. They are distinct
                                // within the page; i runs with the page index.
                                val idData = randomList[i]
                                items.add(data.withIdentifier(now + idData))
                                i++
                            }
                            // Sets the full accumulated items list, not just the new page, so
                            // FastAdapter diffs it against what is shown.
                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                            if(offset == 0) {
                                if (dataProductFlashsale.isNotEmpty()) {
                                    showData()
                                }
                                else {
                                    showDataNotFound()
                                }
                            }
                            // Example: a full page of 10 moves offset from 0 to 10, and a page of
                            // 4 also sets isMax, which ends scroll paging.
                            offset += dataProductFlashsale.size
                            if(dataProductFlashsale.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        }
                        else {
                            // An empty page sets neither isMax nor isLoading back to false. The
                            // scroll listener then stays idle until resetData starts a load that
                            // succeeds.
                            if(offset == 0) {
                                showDataNotFound()
                            }
                        }
                    }
                    else {
                        if(offset == 0) {
                            showDataNotFound()
                        }
                        // The body's own statusCode decides success here, separately from the HTTP
                        // status checked above. Any value other than 200 shows the body's message.
                        showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, responseGetListProductQuerySchema.message!!, true, 10)
                    }
                } else {
                    if(offset == 0) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductFlashSaleQuerySchema?>, t: Throwable) {
                dialog!!.dismiss()
                if(offset == 0) {
                    showDataNotFound()
                }
                // Hands the retry and cancel listeners built above to the failure handler.
                handleLoadFailure(t, btnTryAgain, btnCancel)
            }
        })
    }

    fun getRecommendationProducts() {
        isLoading = true
        if(offset == 0) {
            randomList.clear()
            randomList = getListRandom()
            adapter.clear()
            items.clear()
            showProgress()
        }
        val btnTryAgain = View.OnClickListener {
            dialog!!.dismiss()
            getRecommendationProducts()
        }
        val btnCancel = View.OnClickListener {
            dialog!!.dismiss()
        }
        // Logged in, the suggestion-search endpoint gets the keyword. Logged out, the general open
        // list is sorted by "top" and gets seven empty list filters.
        if(token != null) {
            callbackGetRecommendationProducts = service.getListProductSuggestionSearch("bearer " + token!!.data, keyword, null, offset, limit)
        }
        else {
            val novelty: ArrayList<Int> = ArrayList()
            val storeBadge: ArrayList<Int> = ArrayList()
            val bussinessProcess: ArrayList<Int> = ArrayList()
            val shipping: ArrayList<Int> = ArrayList()
            val date: ArrayList<Int> = ArrayList()
            val storeType: ArrayList<Int> = ArrayList()
            val distance: ArrayList<Int> = ArrayList()
            val params = LinkedHashMap<String, Any>()
            params["sort"] = "top"
            if (keyword != null) {
                params["search"] = keyword!!
            }
            params["limit"] = limit.toString()
            // Limit and offset are sent as strings in this map, while setDataParams puts them in
            // as Ints.
            params["offset"] = offset.toString()
            callbackGetRecommendationProducts = service.getListProduct2Open(params, novelty, storeBadge, bussinessProcess, shipping, date, storeType, distance)
        }
        callbackGetRecommendationProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema?>, response: Response<ResponseGetListProductQuerySchema?>) {
                if (response.isSuccessful) {
                    val responseGetListProductQuerySchema: ResponseGetListProductQuerySchema? = response.body()!!
                    if (responseGetListProductQuerySchema!!.statusCode != null && responseGetListProductQuerySchema!!.statusCode == 200) {
                        val data: ArrayList<ResponseProduct> = responseGetListProductQuerySchema!!.data!!.result!!
                        if (data.isNotEmpty()) {
                            var i = 0
                            val now = System.currentTimeMillis()
                            for (dataA in data) {
                                val data = AdapterMarketplaceProductNew(this@MarketplaceProductByActivity)
                                data.data = dataA
                                data.isStagged = false
                                val idData = randomList[i]
                                items.add(data.withIdentifier(now + idData))
                                i++
                            }
                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                            if(offset == 0) {
                                if (data.isNotEmpty()) {
                                    showData()
                                }
                                else {
                                    showDataNotFound()
                                }
                            }
                            // The same paging step as the other loaders: offset grows by the page
                            // size, and a short page sets isMax.
                            offset += data.size
                            if(data.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        }
                        else {
                            if(offset == 0) {
                                showDataNotFound()
                            }
                        }
                    }
                    else {
                        if(offset == 0) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, responseGetListProductQuerySchema!!.message!!, true, 10)
                    }
                } else {
                    if(offset == 0) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
                if(offset == 0) {
                    showDataNotFound()
                }
                handleLoadFailure(t, btnTryAgain, btnCancel)
            }
        })
    }

    /**
     * Uses lat and lng, which initConfig always sets, defaulting to 0.0, so the !! below does not
     * throw after a normal start.
     */
    fun getProductsNearby() {
        isLoading = true
        if(offset == 0) {
            randomList.clear()
            randomList = getListRandom()
            adapter.clear()
            items.clear()
            showProgress()
        }
        val btnTryAgain: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            getProductsNearby()
        }
        val btnCancel: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
        }
        if(token != null) {
            callbackGetProductsNearby = service.getListProductRegency("bearer " + token!!.data, lat!!, lng!!, offset, limit)
        }
        else {
            callbackGetProductsNearby = service.getListProductRegencyOpen(lat!!, lng!!, offset, limit)
        }
        callbackGetProductsNearby!!.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema?>, response: Response<ResponseGetListProductQuerySchema?>) {
                if (response.isSuccessful) {
                    val responseGetListProductQuerySchema: ResponseGetListProductQuerySchema? = response.body()!!
                    if (responseGetListProductQuerySchema!!.statusCode != null && responseGetListProductQuerySchema!!.statusCode == 200) {
                        val data: ArrayList<ResponseProduct> = responseGetListProductQuerySchema!!.data!!.result!!
                        if (data.isNotEmpty()) {
                            var i = 0
                            val now = System.currentTimeMillis()
                            for (dataA in data) {
                                val data = AdapterMarketplaceProductNew(this@MarketplaceProductByActivity)
                                data.data = dataA
                                data.isStagged = false
                                val idData = randomList[i]
                                items.add(data.withIdentifier(now + idData))
                                i++
                            }
                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                            if(offset == 0) {
                                if (data.isNotEmpty()) {
                                    showData()
                                }
                                else {
                                    showDataNotFound()
                                }
                            }
                            offset += data.size
                            if(data.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        }
                        else {
                            if(offset == 0) {
                                showDataNotFound()
                            }
                        }
                    }
                    else {
                        if(offset == 0) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, responseGetListProductQuerySchema!!.message!!, true, 10)
                    }
                } else {
                    if(offset == 0) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
                if(offset == 0) {
                    showDataNotFound()
                }
                handleLoadFailure(t, btnTryAgain, btnCancel)
            }
        })
    }

    /**
     * Builds the query map for getProducts. Example: category "5", sub "-1", type 2, discount on,
     * ratings [true, false] and offset 20 give category 5, an empty sub_category, product_type_id
     * 2, discount, rating_5, offset 20 and limit 10.
     */
    fun setDataParams(): LinkedHashMap<String, Any> {
        val params = LinkedHashMap<String, Any>()
        if (keyword != null) {
            params["search"] = keyword!!
        }
        // A null id leaves the key out. An id of 0 or below, such as "-1", sends the key with an
        // empty value.
        if (category_id != null) {
            if (category_id!!.toInt() > 0) {
                params["category"] = category_id!!
            }
            else {
                params["category"] = ""
            }
        }
        if (sub_category_id != null) {
            if (sub_category_id!!.toInt() > 0) {
                params["sub_category"] = sub_category_id!!
            }
            else {
                params["sub_category"] = ""
            }
        }
        if (sort != null) {
            params["sort"] = sort!!
        }
        // Type 0, meaning both 101 and 102, is not sent, just like -1.
        if(product_type_id > 0) {
            params["product_type_id"] = product_type_id
        }
        if(isDiscount) {
            params["discount"] = isDiscount
        }
        // Needs both ratingFilter slots added by initConfig. Flags that are false are left out
        // rather than sent as false.
        if(ratingFilter[0]) {
            params["rating_5"] = ratingFilter[0]
        }
        if(ratingFilter[1]) {
            params["rating_4"] = ratingFilter[1]
        }
        params["offset"] = offset
        params["limit"] = limit
        return params
    }

    /**
     * Resets the paging state so the dispatched loader takes its fresh-load path. isLoading is not
     * touched here, because each loader sets it at its start.
     */
    fun resetData() {
        offset = 0
        isMax = false
        if(type == "flash") {
            getProductsFlashSale()
        }
        else if(type == "recommendation") {
            getRecommendationProducts()
        }
        else if(type == "nearby") {
            getProductsNearby()
        }
        else if(type == "product") {
            getProducts()
        }
        else if(type == "other") {
            getStoreProduct()
        }
        else if(type == "relevant") {
            getRelevantProduct()
        }
    }

    /**
     * Replaces every cached Province row with the response inside one Realm transaction. Retrofit
     * on Android delivers the callback on the main thread, the thread that opened this Realm
     * instance. Failures are ignored, so the next product screen tries again while the table is
     * empty.
     */
    fun getProvince() {
        callbackGetProvince = service.getProvince()
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema?> {
            override fun onResponse(
                call: Call<ProvinceSchema?>,
                response: Response<ProvinceSchema?>
            ) {
                if (response.isSuccessful) {
                    val provinceSchema: ProvinceSchema = response.body()!!
                    if (provinceSchema.statusCode == 200) {
                        val provinces = provinceSchema.data
                        realm.beginTransaction()
                        realm.delete(Province::class.java)
                        realm.insertOrUpdate(provinces)
                        realm.commitTransaction()
                    }
                }
            }

            override fun onFailure(call: Call<ProvinceSchema?>, t: Throwable) {}
        })
    }

    /**
     * On success it replaces categoryData and immediately rebuilds the chip row, since category
     * names are needed for the category chip.
     */
    fun getCategory() {
        callbackGetCategory = service.getCategory("top", true, 2)
        callbackGetCategory!!.enqueue(object : Callback<CategorySchema?> {
            override fun onResponse(call: Call<CategorySchema?>, response: Response<CategorySchema?>) {
                if (response.isSuccessful) {
                    val category: CategorySchema = response.body()!!
                    if (category.statusCode == 200) {
                        categoryData.clear()
                        categoryData = category.data!!
                        showDataFilter()
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema?>, t: Throwable) {}
        })
    }

    /**
     * An unsuccessful response or a failure leaves the previous shippingData as it was.
     */
    fun getShipping() {
        callbackGetShipping = service.getShipping(true)
        callbackGetShipping!!.enqueue(object : Callback<ResponseGetShippingSchema?> {
            override fun onResponse(call: Call<ResponseGetShippingSchema?>, response: Response<ResponseGetShippingSchema?>) {
                if (response.isSuccessful) {
                    val responseGetShippingSchema = response.body()!!
                    if (responseGetShippingSchema.statusCode == 200) {
                        shippingData.clear()
                        for (shipping in responseGetShippingSchema.data!!) {
                            shippingData.add(shipping)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingSchema?>, t: Throwable) {}
        })
    }

    /**
     * Replaces the cached StoreType rows, then always moves on to getCategory, even when the
     * response was unsuccessful. Running store types first means showDataFilter can find their
     * names when the category callback builds the chips.
     */
    fun getStoreType() {
        callbackGetStoreType = service.getStoreType()
        callbackGetStoreType!!.enqueue(object : Callback<ResponseGetStoreTypeSchema?> {
            override fun onResponse(
                call: Call<ResponseGetStoreTypeSchema?>,
                response: Response<ResponseGetStoreTypeSchema?>
            ) {
                if (response.isSuccessful) {
                    val responseGetStoreTypeSchema = response.body()!!
                    if (responseGetStoreTypeSchema.statusCode == 200) {
                        val storeType: ArrayList<StoreType> = responseGetStoreTypeSchema.data!!
                        realm.beginTransaction()
                        realm.delete(StoreType::class.java)
                        realm.insertOrUpdate(storeType)
                        realm.commitTransaction()
                    }
                }
                getCategory()
            }

            override fun onFailure(call: Call<ResponseGetStoreTypeSchema?>, t: Throwable) {
                // A call cancelled in onDestroy also ends up here, and this return keeps it from
                // starting getCategory on a destroyed activity.
                if(call.isCanceled) return
                getCategory()
            }
        })
    }

    /**
     * Adds or updates badge rows without deleting the ones already stored, unlike the province and
     * store type loaders.
     */
    fun getStoreBadge() {
        callbackGetStoreBadge = service.getStoreBadge()
        callbackGetStoreBadge!!.enqueue(object : Callback<ResponseGetStoreBadgeSchema?> {
            override fun onResponse(call: Call<ResponseGetStoreBadgeSchema?>, response: Response<ResponseGetStoreBadgeSchema?>) {
                if (response.isSuccessful) {
                    val responseGetStoreBadgeSchema = response.body()!!
                    if (responseGetStoreBadgeSchema.statusCode == 200) {
                        val categoryRating: ArrayList<StoreBadge> = responseGetStoreBadgeSchema.data!!
                        realm.beginTransaction()
                        realm.insertOrUpdate(categoryRating)
                        realm.commitTransaction()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreBadgeSchema?>, t: Throwable) {}
        })
    }

    fun getRelevantProduct() {
        isLoading = true
        if(offset == 0) {
            randomList.clear()
            randomList = getListRandom()
            adapter.clear()
            items.clear()
            showProgress()
        }
        val btnTryAgain = View.OnClickListener {
            dialog!!.dismiss()
            getRelevantProduct()
        }
        val btnCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        // Both endpoints take the product slug from the extras plus the current keyword, so this
        // list can be narrowed by search.
        if(token != null) {
            callbackGetRelevantListProduct = service.getListProductSimilar("bearer " + token!!.data, "" + slugProduct, keyword, offset, limit)
        }
        else {
            callbackGetRelevantListProduct = service.getListProductSimilarOpen("" + slugProduct, keyword, offset, limit)
        }
        callbackGetRelevantListProduct!!.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema?>, response: Response<ResponseGetListProductQuerySchema?>) {
                // checkDialogDismissable is used here in place of the direct dialog!!.dismiss()
                // that the flash-sale loader makes.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseGetListProductQuerySchema: ResponseGetListProductQuerySchema? = response.body()!!
                    if (responseGetListProductQuerySchema!!.statusCode != null && responseGetListProductQuerySchema!!.statusCode == 200) {
                        val data: ArrayList<ResponseProduct> = responseGetListProductQuerySchema!!.data!!.result!!
                        if (data.isNotEmpty()) {
                            var i = 0
                            val now = System.currentTimeMillis()
                            for (dataA in data) {
                                val data = AdapterMarketplaceProductNew(this@MarketplaceProductByActivity)
                                data.data = dataA
                                data.isStagged = false
                                val idData = randomList[i]
                                items.add(data.withIdentifier(now + idData))
                                i++
                            }
                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                            if(offset == 0) {
                                if (data.isNotEmpty()) {
                                    showData()
                                }
                                else {
                                    showDataNotFound()
                                }
                            }
                            offset += data.size
                            if(data.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        }
                        else {
                            if(offset == 0) {
                                showDataNotFound()
                            }
                        }
                    }
                    else {
                        if(offset == 0) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, responseGetListProductQuerySchema!!.message!!, true, 10)
                    }
                } else {
                    if(offset == 0) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                if(offset == 0) {
                    showDataNotFound()
                }
                handleLoadFailure(t, btnTryAgain, btnCancel)
            }
        })
    }

    /**
     * Lists one store's products by slugStore and keyword. It shares callbackGetProducts with
     * getProducts, so whichever of the two ran last is the call onDestroy cancels.
     */
    fun getStoreProduct() {
        isLoading = true
        if(offset == 0) {
            randomList.clear()
            randomList = getListRandom()
            adapter.clear()
            items.clear()
            showProgress()
        }
        val btnTryAgain: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            getStoreProduct()
        }
        val btnCancel: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        // A local token shadows the field. It holds the full header text, or null when logged out,
        // and a single endpoint serves both cases.
        var token: String? = null
        if(this.token != null) {
            token = "bearer ${this.token!!.data}"
        }

        callbackGetProducts = service.getStoreListProduct(token, "${slugStore}", keyword, "", "",null,
            offset, limit)
        callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema?>, response: Response<ResponseGetListProductQuerySchema?>) {
                if (response.isSuccessful) {
                    val responseGetListProductQuerySchema: ResponseGetListProductQuerySchema? = response.body()!!
                    if (responseGetListProductQuerySchema!!.statusCode != null && responseGetListProductQuerySchema!!.statusCode == 200) {
                        val data: ArrayList<ResponseProduct> = responseGetListProductQuerySchema.data!!.result!!
                        if (data.isNotEmpty()) {
                            val data: ArrayList<ResponseProduct> = responseGetListProductQuerySchema!!.data!!.result!!
                            var i = 0
                            val now = System.currentTimeMillis()
                            for (dataA in data) {
                                val data = AdapterMarketplaceProductNew(this@MarketplaceProductByActivity)
                                data.data = dataA
                                data.isStagged = false
                                val idData = randomList[i]
                                items.add(data.withIdentifier(now + idData))
                                i++
                            }
                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                            if(offset == 0) {
                                if (responseGetListProductQuerySchema.data!!.result!!.isNotEmpty()) {
                                    showData()
                                }
                                else {
                                    showDataNotFound()
                                }
                            }
                            offset += data.size
                            if(data.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        }
                        else {
                            if(offset == 0) {
                                showDataNotFound()
                            }
                        }
                    }
                    else {
                        if(offset == 0) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, responseGetListProductQuerySchema!!.message!!, true, 10)
                    }
                } else {
                    if(offset == 0) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
                if(offset == 0) {
                    showDataNotFound()
                }
                handleLoadFailure(t, btnTryAgain, btnCancel)
            }
        })
    }

    /**
     * The only loader that applies the filter fields, through setDataParams and the filter lists.
     * resetData calls it after every chip change in type "product".
     */
    fun getProducts() {
        isLoading = true
        if(offset == 0) {
            randomList.clear()
            randomList = getListRandom()
            adapter.clear()
            items.clear()
            showProgress()
        }
        val btnTryAgain = View.OnClickListener {
            dialog!!.dismiss()
            getProducts()
        }
        val btnCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        // The filter lists are passed by position, not by these local names. othersFilter fills
        // the first list slot, provincesFilter the second, storeTypesFilter the third,
        // storeBadgesFilter the fourth and shippingsFilter the fifth; the last two slots get empty
        // lists. They are the field lists themselves, not copies.
        val novelty: ArrayList<Int> = othersFilter
        val storeBadge: ArrayList<Int> = provincesFilter
        val bussinessProcess: ArrayList<Int> = storeTypesFilter
        val shipping: ArrayList<Int> = storeBadgesFilter
        val date: ArrayList<Int> = shippingsFilter
        val storeType: ArrayList<Int> = ArrayList()
        val distance: ArrayList<Int> = ArrayList()
        // Built when the request is made, so it carries the current offset and filters.
        val params: LinkedHashMap<String, Any> = setDataParams()

        if(token != null) {
            callbackGetProducts = service.getListProduct2("bearer " + token!!.data, params, novelty, storeBadge, bussinessProcess, shipping, date, storeType, distance)
        }
        else {
            callbackGetProducts = service.getListProduct2Open(params, novelty, storeBadge, bussinessProcess, shipping, date, storeType, distance)
        }
        callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema?>, response: Response<ResponseGetListProductQuerySchema?>) {
                if (response.isSuccessful) {
                    val responseGetListProductQuerySchema: ResponseGetListProductQuerySchema? = response.body()!!
                    if (responseGetListProductQuerySchema!!.statusCode != null && responseGetListProductQuerySchema!!.statusCode == 200) {
                        val data: ArrayList<ResponseProduct> = responseGetListProductQuerySchema!!.data!!.result!!
                        if (data.isNotEmpty()) {
                            var i = 0
                            val now = System.currentTimeMillis()
                            for (dataA in data) {
                                val data = AdapterMarketplaceProductNew(this@MarketplaceProductByActivity)
                                data.data = dataA
                                data.isStagged = false
                                val idData = randomList[i]
                                items.add(data.withIdentifier(now + idData))
                                i++
                            }
                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                            if(offset == 0) {
                                if (data.isNotEmpty()) {
                                    showData()
                                }
                                else {
                                    showDataNotFound()
                                }
                            }
                            offset += data.size
                            if(data.size < limit) {
                                isMax = true
                            }
                            isLoading = false
                        }
                        else {
                            if(offset == 0) {
                                showDataNotFound()
                            }
                        }
                    }
                    else {
                        if(offset == 0) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, responseGetListProductQuerySchema!!.message!!, true, 10)
                    }
                } else {
                    if(offset == 0) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
                if(offset == 0) {
                    showDataNotFound()
                }
                handleLoadFailure(t, btnTryAgain, btnCancel)
            }
        })
    }

    /**
     * Loads products for regencyId with the same paging steps as the other loaders. Unlike them,
     * it clears isLoading at the start of both callbacks, so an empty or failed page does not
     * leave it set.
     */
    fun getProductsByRegency() {
        isLoading = true
        if(offset == 0) {
            randomList.clear()
            randomList = getListRandom()
            adapter.clear()
            items.clear()
            showProgress()
        }
        val btnTryAgain = View.OnClickListener {
            dialog!!.dismiss()
            getProductsByRegency()
        }
        val btnCancel = View.OnClickListener {
            dialog!!.dismiss()
        }
        var token: String? = null
        if(this.token != null) {
            token = "bearer ${this.token?.data}"
        }
        // The header is built the same way as in getStoreProduct: a bearer string, or null when
        // logged out.
        callbackGetProductsByRegency = service.getListProductByRegency(token, regencyId,  offset, limit)
        callbackGetProductsByRegency!!.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema?>, response: Response<ResponseGetListProductQuerySchema?>) {
                isLoading = false
                if (response.isSuccessful) {
                    val responseGetListProductQuerySchema: ResponseGetListProductQuerySchema? = response.body()!!
                    if (responseGetListProductQuerySchema!!.statusCode != null && responseGetListProductQuerySchema!!.statusCode == 200) {
                        val data: ArrayList<ResponseProduct> = responseGetListProductQuerySchema!!.data!!.result!!
                        if (data.isNotEmpty()) {
                            var i = 0
                            val now = System.currentTimeMillis()
                            for (dataA in data) {
                                val data = AdapterMarketplaceProductNew(this@MarketplaceProductByActivity)
                                data.data = dataA
                                data.isStagged = false
                                val idData = randomList[i]
                                items.add(data.withIdentifier(now + idData))
                                i++
                            }
                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                            if(offset == 0) {
                                if (data.isNotEmpty()) {
                                    showData()
                                }
                                else {
                                    showDataNotFound()
                                }
                            }
                            offset += data.size
                            if(data.size < limit) {
                                isMax = true
                            }
                        }
                        else {
                            if(offset == 0) {
                                showDataNotFound()
                            }
                        }
                    }
                    else {
                        if(offset == 0) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, responseGetListProductQuerySchema!!.message!!, true, 10)
                    }
                } else {
                    if(offset == 0) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@MarketplaceProductByActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
                isLoading = false
                if(offset == 0) {
                    showDataNotFound()
                }
                handleLoadFailure(t, btnTryAgain, btnCancel)
            }
        })
    }


}
