/*
 * Shows a paged two-column grid of marketplace products, narrowed by category, product type,
 * discount, province, store type, badge, shipping, rating, stock status and price, with a
 * horizontal row of filter chips above it. On the first resume, initConfig reads the intent extras
 * and opens Realm. It then calls initUI either directly or after getDetailCategory has turned a
 * slug into category ids. initUI wires the listeners, loads the first page and fetches reference
 * data, and the store type callback builds the chip row through showDataFilter. Chip taps and
 * setDataFilter change the shared filter fields, setParamProduct turns them into query parameters,
 * and resetData restarts paging from offset zero.
 */
package id.ixdanex.app.module.marketplace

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
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityMarketplaceProductBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ResponseShipping
import id.ixdanex.app.model.StoreBadge
import id.ixdanex.app.model.StoreType
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.CategoryDetailSchema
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

import java.util.ArrayList
import java.util.LinkedHashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps every filter value in its own mutable fields, so the chip listener, setDataFilter,
 * showDialogFilter, showDataFilter and setParamProduct all read and write the same state. Each
 * pending Retrofit call is kept in a field so it can be cancelled later.
 */
class MarketplaceProductActivity : BaseActivity() {

    /**
     * Set in initConfig with a non-null assertion; every request method reads it, so none of them
     * may run before initConfig.
     */
    lateinit var service: APIHelper
    /**
     * Opened at most once by initConfig and closed in onDestroy only if it was opened. Province,
     * StoreType and StoreBadge lookups and writes all go through it.
     */
    private lateinit var realm: Realm

    /**
     * Items of the product grid; its list is replaced wholesale from items on each page.
     */
    private lateinit var adapter: FastItemAdapter<AdapterMarketplaceProductNew>
    /**
     * Chips of the filter row, rebuilt by showDataFilter from listFilterUsed.
     */
    private lateinit var adapterFilter: FastItemAdapter<AdapterFilterMarketplaceNew>

    private lateinit var binding: ActivityMarketplaceProductBinding

    /**
     * onDestroy cancels all of these calls; resetData also cancels the product call before it
     * starts a new first page.
     */
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetCategory: Call<CategorySchema>?= null
    var callbackGetDetailCategory: Call<CategoryDetailSchema>?= null
    var callbackGetProvince: Call<ProvinceSchema>?= null
    var callbackGetShipping: Call<ResponseGetShippingSchema>?= null
    var callbackGetStoreType: Call<ResponseGetStoreTypeSchema>?= null
    var callbackGetStoreBadge: Call<ResponseGetStoreBadgeSchema>?= null

    /**
     * Count of products already loaded, sent as the offset parameter. resetData sets it back to 0,
     * and each 200 response adds that page's result size.
     */
    var offset = 0
    /**
     * Null means signed out. Detail and search screens are then started for a result with
     * LOGIN_CODE, and products come from the open endpoint without a bearer header.
     */
    var token: Token?= null
    /**
     * Replaced when getCategory succeeds and empty until then, so category matching in
     * setDataFilter, the chip listener and showDataFilter finds nothing before that response
     * arrives.
     */
    var categoryData: ArrayList<Category> = arrayListOf()
    /**
     * Filled in place by getShipping; shipping chips take their names from it.
     */
    var shippingData: ArrayList<ResponseShipping> = arrayListOf()

    var title: String? = null
    /**
     * Page size sent as limit. A page with fewer results sets isMax, and randomList has exactly
     * this many values.
     */
    var limit = 10
    /**
     * Set at the start of getProducts and cleared only after a response with status 200. After an
     * error it stays true, so the scroll listener stops paging until getProducts runs again.
     */
    var isLoading = false
    /**
     * True once a page returned fewer than limit results; the scroll listener then stops loading
     * and resetData clears it.
     */
    var isMax = false
    /**
     * -1 means no category. When subCategoryId is set, categoryId holds that subcategory's parent.
     */
    var categoryId = -1
    var subCategoryId = -1
    /**
     * -1 means no product type, 1 the 101 chip, 2 the 102 chip and 0 both. Only values above 0 are
     * sent as product_type_id, so 0 adds no key.
     */
    var productTypeId = -1
    /**
     * Either "category" or "category/sub". While it is non-null, setParamProduct sends it instead
     * of the ids; getDetailCategory sets it back to null once the ids are resolved.
     */
    var slugCategory: String? = null

    /**
     * Lets onResume run initConfig until initUI clears it; later resumes only refresh the token.
     */
    var isFirst = true
    /**
     * Request code for login and for the search and detail screens opened while signed out;
     * onActivityResult checks only this code.
     */
    var LOGIN_CODE = 1111

    var provincesFilter:ArrayList<Int> = ArrayList()
    var storeTypesFilter:ArrayList<Int> = ArrayList()
    var storeBadgesFilter:ArrayList<Int> = ArrayList()
    var isDiscount:Boolean = false
    var shippingsFilter:ArrayList<Int> = ArrayList()
    /**
     * Two flags added in initConfig: index 0 sends rating_5 and index 1 sends rating_4.
     */
    var ratingFilter:ArrayList<Boolean> = ArrayList()
    /**
     * Stock status values: showDataFilter labels 0 as Ready Stock and any other value as
     * Pre-Order.
     */
    var othersFilter:ArrayList<Int> = ArrayList()
    // The price range from the filter, in whole rupiah; empty means no bound.
    var priceMin = ""
    var priceMax = ""


    /**
     * Only inflates the layout; all other setup is left to initConfig on the first onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketplaceProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    /**
     * Cancelled calls still reach onFailure; the product and store type callbacks return early
     * there when isCanceled is true.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetProducts?.cancel()
        callbackGetDetailCategory?.cancel()
        callbackGetCategory?.cancel()
        callbackGetProvince?.cancel()
        callbackGetShipping?.cancel()
        callbackGetStoreType?.cancel()
        callbackGetStoreBadge?.cancel()
        if(::realm.isInitialized){
            realm.close()
        }
    }

    /**
     * initConfig runs on every resume until initUI sets isFirst to false.
     */
    override fun onResume() {
        super.onResume()
        if(isFirst){
            initConfig()
        }
        else{
            // Refreshing the token here lets later taps and requests see a login completed in
            // another screen.
            token = IxdanexApplication.getInstance(this).token
        }
    }

    /**
     * Order matters. Extras, Realm, service and token are set first, and both adapters must exist
     * before initUI attaches them and setListener assigns their click listeners.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        title  = intent.getStringExtra("title")
        intent.getIntExtra("categoryId", -1)
        categoryId  = intent.getIntExtra("categoryId", -1)
        intent.getIntExtra("subCategoryId", -1)
        subCategoryId  = intent.getIntExtra("subCategoryId", -1)
        intent.getIntExtra("productTypeId", -1)
        productTypeId  = intent.getIntExtra("productTypeId", -1)
        intent.getIntExtra("storeTypeId", -1)
        val storeTypeId = intent.getIntExtra("storeTypeId", -1)
        // A storeTypeId extra preselects one store type filter.
        if(storeTypeId > -1){
            storeTypesFilter.add(storeTypeId)
        }
        if(intent.getStringExtra("slug") != null){
            slugCategory  = intent.getStringExtra("slug")
        }

        if(!::realm.isInitialized){
            realm = Realm.getDefaultInstance()
        }

        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token


        adapter = FastItemAdapter()
        adapterFilter = FastItemAdapter()

        // Adds the two rating flags that setParamProduct reads by index, both off at first.
        ratingFilter.add(false)
        ratingFilter.add(false)

        // With a slug, the screen is built only after getDetailCategory has resolved it; any
        // failure there closes the screen.
        if(slugCategory != null){
            getDetailCategory(slugCategory!!)
        }
        else{
            initUI()
        }

    }

    /**
     * Called from initConfig, or from getDetailCategory after it has set the category ids.
     */
    override fun initUI() {
        binding.toolbar.inputSearch.setText(title)
        binding.toolbar.buttonClear.visibility = View.VISIBLE

        // The scroll listener reads exactly spans 0 and 1, so it relies on this two-column layout.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding.revListProduct.layoutManager =  staggeredGridLayoutManager
        binding.revListProduct.adapter = adapter
        binding.revListProduct.setNestedScrollingEnabled(true)
        binding.revListFilter.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.revListFilter.adapter = adapterFilter
        binding.revListFilter.setNestedScrollingEnabled(false)
        // Clearing the flag here stops later resumes from running initConfig again.
        if(isFirst){
            isFirst = false

        }

        setListener()
        // offset is still 0 here, so this loads the first page and shows the progress state.
        getProducts()
        getStaticData()
    }

    /**
     * Categories, shipping and store types are fetched on every call. Provinces are fetched only
     * when Realm holds none, so stored rows are reused. The store type callback goes on to build
     * the chip row.
     */
    fun getStaticData(){
        getCategory()
        getShipping()
        val provinceExist = realm.where(Province::class.java).findAll()
        if(provinceExist == null){
            getProvince()
        }
        else{
            if(provinceExist!!.size==0){
                getProvince()
            }
        }
        getStoreType()
        // Stored StoreBadge rows are deleted whenever static data loads.
        val storeBadgeExist = realm.where(StoreBadge::class.java).findAll()
        if(storeBadgeExist!= null){
            realm.beginTransaction()
            realm?.delete(StoreBadge::class.java)
            realm?.commitTransaction()
        }
    }

    /**
     * The type numbers are 1 provinces, 2 store types, 3 badges together with discount and product
     * type codes, 4 shipping, 5 category, 6 rating and 7 stock status. List types replace the
     * field with a new list rather than clearing the old one. This method neither reloads products
     * nor rebuilds the chip row; the caller must do that.
     */
    fun setDataFilter(type: Int, data:ArrayList<Int>){
        when (type) {
            1 -> {
                provincesFilter = arrayListOf()
                provincesFilter!!.addAll(data)
            }
            2 -> {
                storeTypesFilter = arrayListOf()
                storeTypesFilter!!.addAll(data)
            }
            3 -> {
                storeBadgesFilter = arrayListOf()
                // Discount and product type are reset first, so a code missing from data turns
                // that option off.
                isDiscount = false
                productTypeId = -1
                if(data.size>0){
                    // position among the product type entries (101/102) only
                    var index = 0
                    // Each entry combines with productTypeId, which starts from -1: [101, 102]
                    // gives 1 after 101 and then 0 after 102, because index is 1 by then.
                    data.forEach { i ->
                        if(i == 100) {
                            isDiscount = true
                        }
                        else if(i == 101){
                            if(productTypeId < 1){
                                productTypeId = 1
                            }
                            else if(productTypeId == 2){
                                if(index == 0){
                                    productTypeId = 1
                                }
                                else{
                                    productTypeId = 0
                                }
                            }
                            index++
                        }
                        else if(i == 102){
                            // A 102 entry clears discount even when 100 came earlier, so [100,
                            // 102] ends with isDiscount false while [102, 100] keeps it true.
                            isDiscount = false
                            if(productTypeId < 1){
                                productTypeId = 2
                            }
                            else if(productTypeId == 1){
                                if(index == 0){
                                    productTypeId = 2
                                }
                                else{
                                    productTypeId = 0
                                }
                            }
                            index++
                        }
                        else{
                            // Any code other than 100, 101 and 102 is a store badge id.
                            storeBadgesFilter!!.add(i)
                        }
                    }

                }
                else{
                    productTypeId = -1
                }

            }
            4 -> {
                shippingsFilter = arrayListOf()
                shippingsFilter!!.addAll(data)
            }
            // Only the first entry is used. It is tried as a top category, then as a subcategory
            // of each category. For example, 12 found under category 3 gives categoryId 3 and
            // subCategoryId 12. With no match, both ids stay as they were.
            5 -> {
                if(data.size > 0){
                    for (category in categoryData) {
                        if(data[0] == category.id){
                            categoryId = data[0]
                            subCategoryId = -1
                            break
                        }
                        else{
                            // Each category's sub_category list must be non-null here.
                            for (subCategory in category.sub_category!!) {
                                if(data[0] == subCategory.id){
                                    categoryId = category.id!!
                                    subCategoryId = data[0]
                                    // Returning ends the whole method; it works only because
                                    // nothing follows the when.
                                    return
                                }
                            }
                        }
                    }
                }
                else{
                    // Empty data clears both the category and the subcategory.
                    categoryId = -1
                    subCategoryId = -1
                }



            }
            6 -> {
                // Position x sets flag x: an entry of 1 turns it on and any other value turns it
                // off.
                for (x in 0..data.size-1) {
                    if(data[x] == 1){
                        ratingFilter!![x] = true
                    }
                    else{
                        ratingFilter!![x] = false
                    }
                }


            }
            7 -> {
                othersFilter = arrayListOf()
                othersFilter!!.addAll(data)
            }
        }

    }

    /**
     * Progress state; the chip row is hidden along with the grid.
     */
    fun showProgress(){
        binding.progress.visibility= View.VISIBLE
        binding.revListFilter.visibility= View.GONE
        binding.revListProduct.visibility= View.GONE
        binding.layoutEmpty.visibility= View.GONE
    }

    /**
     * The chip row and the grid are shown only together with loaded data.
     */
    fun showData(){
        binding.progress.visibility= View.GONE
        binding.revListFilter.visibility= View.VISIBLE
        binding.revListProduct.visibility= View.VISIBLE
        binding.layoutEmpty.visibility= View.GONE
    }

    /**
     * The empty state also hides the chip row.
     */
    fun showDataNotFound(){
        binding.progress.visibility= View.GONE
        binding.revListFilter.visibility= View.GONE
        binding.revListProduct.visibility= View.GONE
        binding.layoutEmpty.visibility= View.VISIBLE
    }

    fun showDialogFilter(){
        // Discount (100) and product types (101/102) travel to the dialog inside a copy of the
        // badge list, so they show up as preselected there. setDataFilter type 3 splits them back
        // out and rebuilds storeBadgesFilter.
        val storeBadges = ArrayList<Int>(storeBadgesFilter)
        if(isDiscount){
            storeBadges.add(100)
        }
        if(productTypeId == 0){
            storeBadges.add(101)
            storeBadges.add(102)
        }
        else if(productTypeId == 1){
            storeBadges.add(101)
        }
        else if(productTypeId == 2){
            storeBadges.add(102)
        }
        // The dialog gets the subcategory when one is set, otherwise the category, or -1 when
        // neither is set.
        val category = if(subCategoryId> -1) subCategoryId else categoryId
        val filter = DialogFilterMarketplaceFragment.newInstance(category, categoryData, shippingData, provincesFilter, storeTypesFilter, storeBadges, shippingsFilter, ratingFilter, othersFilter )!!
        filter.show(supportFragmentManager, "filter_marketplace")
    }

    /**
     * Sets RESULT_OK with isFinish without finishing, so the result reaches this screen's caller
     * only when it closes later.
     */
    fun returnData(){
        val intent = Intent()
        intent.putExtra("isFinish",true)
        setResult(RESULT_OK, intent)
    }

    /**
     * All four search entry points open MarketplaceSearchActivity. Signed-out users get it for a
     * result with LOGIN_CODE, so an isFinish result can pass upward.
     */
    override fun setListener() {
        // The field only displays the title; typing happens in the search screen.
        binding.toolbar.inputSearch.isEnabled = false
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.toolbar.layoutSearch.setOnClickListener {
            val search = Intent(this, MarketplaceSearchActivity::class.java)
            if(token != null){
                startActivity(search)
            }
            else{
                startActivityForResult(search, LOGIN_CODE)
            }
        }

        binding.toolbar.iconSearch.setOnClickListener {
            val search = Intent(this, MarketplaceSearchActivity::class.java)
            if(token != null){
                startActivity(search)
            }
            else{
                startActivityForResult(search, LOGIN_CODE)
            }
        }

        binding.toolbar.inputSearch.setOnFocusChangeListener { view, b ->
            if(b) {
                val search = Intent(this, MarketplaceSearchActivity::class.java)
                if (token != null) {
                    startActivity(search)
                } else {
                    startActivityForResult(search, LOGIN_CODE)
                }
            }
        }

        binding.toolbar.buttonClear.setOnClickListener {
            val search = Intent(this, MarketplaceSearchActivity::class.java)
            if(token != null){
                startActivity(search)
            }
            else{
                startActivityForResult(search, LOGIN_CODE)
            }
        }


        // Runs on scroll state changes, and only when no page is loading and the end has not been
        // reached. It takes the larger last fully visible position of the two spans and loads when
        // that is within two of the end. For example, with 10 items a last position of 7 gives 8
        // <= 8 and loads, while 6 gives 8 <= 7 and does not.
        binding.revListProduct.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lLayout = binding.revListProduct.layoutManager as StaggeredGridLayoutManager
                if(!isLoading && !isMax){
                    val totalItem = lLayout.itemCount
                    val numFirstsItems = IntArray(lLayout.spanCount)
                    lLayout.findLastCompletelyVisibleItemPositions(numFirstsItems)
                    val lastItem = Math.max(numFirstsItems[0], numFirstsItems[1])
                    Log.e("OkCheck", totalItem.toString()+"-2x"+lastItem+"+1")
                    if (totalItem -2 <= lastItem + 1) {
                        Log.e("OkCheck", "loadMore : ${lastItem + 1}")
                        getProducts()
                    }
                }
            }
        })


        // Opens the product detail by slug. Returning false leaves the click unconsumed.
        adapter.onClickListener = { v, adapter, item, position ->
            val detail = Intent(this, DetailProductActivity::class.java)
            detail.putExtra("slug", item.slug)
            if(token != null){
                startActivity(detail)
            }
            else{
                startActivityForResult(detail, LOGIN_CODE)
            }
            false
        }

        // The chip at position 0, marked isFirst, opens the dialog; any other chip toggles its own
        // selection and updates the matching field. Here typeAdapter 1 means province, 2 store
        // type, 3 category, 4 discount, product type or badge, 5 shipping and 6 stock status.
        // These numbers differ from setDataFilter's types, where 4 means shipping.
        adapterFilter.onClickListener = { v, adapter, item, position ->


            if(!item.isFirst!!){
                val stateSelect = !item.isSelect!!
                // Only this chip's state changes and the row is not rebuilt, so an unselected chip
                // stays visible and can be selected again.
                item.setChoosed(stateSelect)
                if(stateSelect){
                    when (item.typeAdapter) {
                        1 -> {
                            provincesFilter.add(item.typeId!!)
                        }
                        2 -> {
                            storeTypesFilter.add(item.typeId!!)
                        }
                        // With no subcategory set, the id is matched as a top category first and
                        // then as a subcategory. With a subcategory already set, only
                        // subcategories are searched, so a top category id leaves both ids
                        // unchanged.
                        3 -> {
                            for (cat in categoryData) {
                                if(subCategoryId == -1){
                                    if(item.typeId!! == cat.id){
                                        categoryId = item.typeId!!
                                        subCategoryId = -1
                                        break }
                                    else {
                                        var isFound:Boolean = false
                                        for (subCat in cat.sub_category!!) {
                                            if (item.typeId!! == subCat.id) {
                                                categoryId = cat.id!!
                                                subCategoryId = item.typeId!!
                                                isFound = true
                                                break
                                            }
                                        }
                                        if(isFound){
                                            break
                                        }
                                    }
                                }
                                else{
                                    var isFound:Boolean = false
                                    for (subCat in cat.sub_category!!) {
                                        if (item.typeId!! == subCat.id) {
                                            categoryId = cat.id!!
                                            subCategoryId = item.typeId!!
                                            isFound = true
                                            break
                                        }
                                    }
                                    if(isFound){
                                        break
                                    }

                                }

                            }

                        }
                        4 -> {
                            // Discount also selects the 101 chip and clears the 102 chip, so
                            // productTypeId ends at 1 even if both were selected before.
                            if(item.typeId == 100) {
                                isDiscount = true
                                val allSubFilter = adapterFilter.adapterItems
                                allSubFilter.forEach {
                                    if(it.typeId == 101){
                                        it.setChoosed(true)
                                    }
                                    else if(it.typeId == 102){
                                        it.setChoosed(false)
                                    }
                                }
                                productTypeId = 1
                            }
                            else if(item.typeId == 101){
                                // 101 alone gives 1; if the 102 chip is already selected, the type
                                // becomes both (0).
                                productTypeId = 1
                                val allSubFilter = adapterFilter.adapterItems
                                allSubFilter.forEach {
                                    if(it.typeId == 102 && it.isSelect!!){
                                        productTypeId = 0
                                    }
                                }

                            }
                            else if(item.typeId == 102){
                                // Choosing 102 clears discount. If the 101 chip is also
                                // selected, the type becomes both (0).
                                productTypeId = 2
                                val allSubFilter = adapterFilter.adapterItems
                                allSubFilter.forEach {
                                    if(it.typeId == 100 ){
                                        isDiscount = false
                                        it.setChoosed(false)
                                    }
                                    else if(it.typeId == 101 && it.isSelect!!){
                                        productTypeId = 0
                                    }
                                }
                            }
                            else{
                                // Other type-4 ids count as store badges. The suggestion chip with
                                // id 1 lands here, so selecting it adds 1 to storeBadgesFilter.
                                storeBadgesFilter!!.add(item.typeId!!)
                            }
                        }
                        5 -> {
                            shippingsFilter!!.add(item.typeId!!)
                        }
                        6 -> {
                            othersFilter!!.add(item.typeId!!)
                        }
                    }
                }
                else{
                    when (item.typeAdapter) {
                        1 -> {
                            provincesFilter.remove(item.typeId)
                        }
                        2 -> {
                            storeTypesFilter.remove(item.typeId)
                        }
                        3 -> {
                            // Unselecting the category chip clears both the category and the
                            // subcategory.
                            categoryId = -1
                            subCategoryId = -1
                        }
                        4 -> {
                            if(item.typeId == 100) {
                                // Turning discount off leaves the product type as it is.
                                isDiscount = false
                            }
                            else if(item.typeId == 101){
                                // Unselecting 101 also clears discount and its chip. The type
                                // falls to 2 if the 102 chip is still selected, otherwise to -1.
                                productTypeId = -1
                                val allSubFilter = adapterFilter.adapterItems
                                allSubFilter.forEach {
                                    if(it.typeId == 100 ){
                                        isDiscount = false
                                        it.setChoosed(false)
                                    }
                                    else if(it.typeId == 102 && it.isSelect!!){
                                        productTypeId = 2
                                    }
                                }

                            }
                            else if(item.typeId == 102){
                                // Unselecting 102 leaves type 1 if the 101 chip is still selected,
                                // otherwise -1.
                                productTypeId = -1
                                val allSubFilter = adapterFilter.adapterItems
                                allSubFilter.forEach {
                                    if(it.typeId == 101 && it.isSelect!!){
                                        productTypeId = 1
                                    }
                                }

                            }
                            else{
                                storeBadgesFilter!!.remove(item.typeId)
                            }
                        }
                        5 -> {
                            shippingsFilter!!.remove(item.typeId)
                        }
                        6 -> {
                            othersFilter!!.remove(item.typeId)
                        }
                    }
                }
                // Every toggle restarts paging with the new filters.
                resetData()
            }

            if(position == 0){
                // This check is separate from the isFirst test; both rely on showDataFilter
                // putting the dialog chip first.
                showDialogFilter()

            }
            false
        }

        // Signed-in users open their demand list; others are sent to login with LOGIN_CODE.
        binding.buttonAddDemand.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if(token!= null){
                    val intent = Intent(this@MarketplaceProductActivity, MyDemandProductActivity::class.java)
                    startActivity(intent)
                }
                else{
                    goToLogin()
                }

            }
        })
    }

    /**
     * Only a LOGIN_CODE result with RESULT_OK and isFinish true is acted on, by passing the finish
     * result upward; every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == LOGIN_CODE && resultCode == RESULT_OK) {
            if(data?.getBooleanExtra("isFinish", false) == true){
                returnData()
            }
        }
    }

    fun goToLogin(){
        Util.goToLogin(this, LOGIN_CODE)
    }

    /**
     * Rebuilt by showDataFilter. Each chip's id is its index in this list, and that index becomes
     * its FastAdapter identifier.
     */
    var listFilterUsed: ArrayList<AdapterFilterMarketplaceNew> = arrayListOf()


    /**
     * Builds the row in a fixed order. First comes the dialog chip titled data[0], then selected
     * chips for provinces, store types, category, discount, 101, 102, badges, shipping and stock
     * status, and last unselected suggestion chips. Provinces and store types without a Realm row
     * are skipped. Each badge id must have a stored StoreBadge with a name.
     */
    fun showDataFilter(){

        listFilterUsed.clear()
        var tempData:AdapterFilterMarketplaceNew
        val data = resources.getStringArray(R.array.filter_search_marketplace2)


        tempData = AdapterFilterMarketplaceNew(this)
        tempData.id = listFilterUsed.size
        tempData.isFirst = true
        tempData.isSelect = false
        tempData.title = data[0]
        listFilterUsed.add(tempData)




        provincesFilter.forEach {
            // Province ids are matched as strings and store type ids as ints.
            val province = realm!!.where(Province::class.java).equalTo("id", it.toString()).findFirst()
            if(province != null){
                tempData = AdapterFilterMarketplaceNew(this)
                tempData.id = listFilterUsed.size
                tempData.typeAdapter = 1
                tempData.typeId = it
                tempData.isSelect = true
                tempData.title = province!!.name
                listFilterUsed.add(tempData)
            }
        }

        storeTypesFilter.forEach {
            val storeType = realm!!.where(StoreType::class.java).equalTo("id", it).findFirst()
            if(storeType != null){
                tempData = AdapterFilterMarketplaceNew(this)
                tempData.id = listFilterUsed.size
                tempData.typeAdapter = 2
                tempData.typeId = it
                tempData.isSelect = true
                tempData.title = storeType!!.name
                listFilterUsed.add(tempData)

            }

        }

        // Shows the top category when no subcategory is set; otherwise it searches every
        // category's subcategories for the chip.
        if(categoryId > -1){
            for (cat in categoryData) {

                if(subCategoryId==-1){
                    if(cat.id == categoryId){

                        tempData = AdapterFilterMarketplaceNew(this)
                        tempData.id = listFilterUsed.size
                        tempData.isSelect = true
                        tempData.typeAdapter = 3
                        tempData.typeId = categoryId
                        tempData.title = cat.name
                        listFilterUsed.add(tempData)
                        break
                    }
                }
                else{
                    var isFound:Boolean = false
                    for (subCat in cat.sub_category!!) {

                        if(subCat.id == subCategoryId){

                            tempData = AdapterFilterMarketplaceNew(this)
                            tempData.id = listFilterUsed.size
                            tempData.isSelect = true
                            tempData.typeAdapter = 3
                            tempData.typeId = subCategoryId
                            tempData.title = subCat.name
                            listFilterUsed.add(tempData)
                            isFound = true
                            break
                        }
                    }




                    if(isFound){
                        break
                    }
                }
            }
        }

        if(isDiscount ){
            tempData = AdapterFilterMarketplaceNew(this)
            tempData.id = listFilterUsed.size
            tempData.isSelect = true
            tempData.typeAdapter = 4
            tempData.typeId = 100
            tempData.title = "Diskon"
            listFilterUsed.add(tempData)

        }

        // A productTypeId of 0 shows both the 101 and the 102 chip.
        if(productTypeId == 1 || productTypeId == 0){
            tempData = AdapterFilterMarketplaceNew(this)
            tempData.id = listFilterUsed.size
            tempData.isSelect = true
            tempData.typeAdapter = 4
            tempData.typeId = 101
            tempData.title = "Eceran"
            listFilterUsed.add(tempData)

        }

        if(productTypeId == 2 || productTypeId == 0){
            tempData = AdapterFilterMarketplaceNew(this)
            tempData.id = listFilterUsed.size
            tempData.isSelect = true
            tempData.typeAdapter = 4
            tempData.typeId = 102
            tempData.title = "Nego Harga"
            listFilterUsed.add(tempData)

        }

        storeBadgesFilter.forEach {
            val storeBadge = realm!!.where(StoreBadge::class.java).equalTo("id",it).findFirst()


            tempData = AdapterFilterMarketplaceNew(this)
            tempData.id = listFilterUsed.size
            tempData.isSelect = true
            tempData.typeAdapter = 4
            tempData.typeId = it
            tempData.title = storeBadge!!.getName()!!
            listFilterUsed.add(tempData)



        }

        shippingsFilter.forEach {
            for (shipping in shippingData) {
                // Response ids are converted to Int before comparing, and a chip appears only for
                // a match. Before getShipping answers, no shipping chips are shown.
                if(it ==  shipping.id!!.toInt()){
                    tempData = AdapterFilterMarketplaceNew(this)
                    tempData.id = listFilterUsed.size
                    tempData.isSelect = true
                    tempData.typeAdapter = 5
                    tempData.typeId = it
                    tempData.title = shipping.name
                    listFilterUsed.add(tempData)
                    break}

            }

        }

        othersFilter.forEach {
            var text = "Ready Stock"
            if(it != 0 ){
                text ="Pre-Order"
            }
            tempData = AdapterFilterMarketplaceNew(this)
            tempData.id = listFilterUsed.size
            tempData.isSelect = true
            tempData.typeAdapter = 6
            tempData.typeId = it
            tempData.title = text
            listFilterUsed.add(tempData)
        }


        // These checks read the previous row, before the clear below. A suggestion is left out
        // when the old row already had a store type 2 chip or a type-4 chip with id 1. On the
        // first build the row is empty, so both suggestions show.
        var checkStoreType = true
        var checkProductType = true
        adapterFilter.adapterItems.forEach{
            Log.d("OkDataI",it.title)
            Log.d("OkDataItypeAdapter",it.typeAdapter.toString())
            Log.d("OkDataItypeId",it.typeId.toString())

            if(it.typeAdapter==2 && it.typeId == 2){
                checkStoreType = false
            }
            if(it.typeAdapter==4 && it.typeId == 1){
                checkProductType = false
            }
        }
        // x = 1 suggests store type 2 and x = 2 suggests type-4 id 1. Any further titles get
        // typeAdapter 0 and typeId 0, which the chip listener does not handle.
        for (x in 1..data.size-1) {
            var show = true
            var typeAdapter = 0
            var typeId = 0
            when(x){
                1->{
                    typeAdapter = 2
                    typeId = 2
                    show = checkStoreType
                }
                2->{
                    typeAdapter = 4
                    typeId = 1
                    show = checkProductType
                }
            }
            if(show){
                tempData = AdapterFilterMarketplaceNew(this)
                tempData.id = listFilterUsed.size
                tempData.isSelect = false
                tempData.typeAdapter = typeAdapter
                tempData.typeId = typeId
                tempData.title = data[x]
                listFilterUsed.add(tempData)
            }

        }







        // Identifiers are list indexes, so the row is cleared before the diff sets the new list.
        adapterFilter.clear()
        itemFilters.clear()

        listFilterUsed.forEach {
            itemFilters.add(it.withIdentifier(it.id!!.toLong()))
        }
        FastAdapterDiffUtil.set(adapterFilter.itemAdapter, itemFilters)


    }





    /**
     * The slug takes precedence over the ids. "a/b" sends category a and sub_category b, a slug
     * without a slash sends only category, and an empty slug sends neither. Otherwise ids above 0
     * are sent and others as empty strings. search and sort are always empty, and flags are added
     * only when true.
     */
    fun setParamProduct(): LinkedHashMap<String, Any> {
        var linkedMap = LinkedHashMap<String, Any>()
        linkedMap.put("search", "")
        if(slugCategory != null){
            if(slugCategory != "") {
                Log.d("OkDataParam", slugCategory!!)
                val splitData = slugCategory!!.split("/")
                if(splitData.size > 1){
                    linkedMap.put("category", slugCategory!!.split("/").get(0))
                    linkedMap.put("sub_category", slugCategory!!.split("/").get(1))
                }
                else{
                    linkedMap.put("category", slugCategory!!)
                }
            }
            else{
                Log.d("OkDataParam", "EMPTY")
            }
        }
        else{
            if(categoryId > 0){
                linkedMap.put("category", categoryId.toString())
            }
            else{
                linkedMap.put("category", "")
            }
            if(subCategoryId > 0){
                linkedMap.put("sub_category", subCategoryId.toString())
            }
            else{
                linkedMap.put("sub_category", "")
            }
        }

        linkedMap.put("sort", "")

        if(productTypeId > 0) {
            linkedMap.put("product_type_id", productTypeId)
        }

        if(isDiscount){
            linkedMap.put("discount", isDiscount)
        }


        // Relies on the two entries added in initConfig.
        if(ratingFilter[0]) {
            linkedMap.put("rating_5", ratingFilter[0])
        }
        if(ratingFilter[1]) {
            linkedMap.put("rating_4", ratingFilter[1])
        }
        if(priceMin != "") {
            linkedMap.put("min_price", priceMin)
        }
        if(priceMax != "") {
            linkedMap.put("max_price", priceMax)
        }
        linkedMap.put("offset", offset)
        linkedMap.put("limit", limit)
        return linkedMap

    }

    /**
     * Regenerated only for a first page; later pages reuse it with a new timestamp, which keeps
     * their ids apart.
     */
    var randomList:ArrayList<Int> = arrayListOf()

    /**
     * Cancels the pending page so its answer can't mix into the new list; the cancelled callback
     * returns early.
     */
    fun resetData(){
        callbackGetProducts?.cancel()
        offset = 0
        isMax = false
        getProducts()
    }

    /**
     * For limit 10 this returns 1 through 10 in random order, one value per product slot on a
     * page.
     */
    fun getListRandom(): ArrayList<Int> {
        val listData = arrayListOf<Int>()
        for (i in 1..limit) listData.add(i)
        listData.shuffle()
        return listData
    }

    /**
     * At offset 0, the product list is cleared and the progress state shown. Each page adds to
     * items, and the whole list is handed to the diff, so products already loaded keep their
     * identifiers and new ones are inserted.
     */
    fun getProducts(){
        isLoading = true
        if(offset == 0){
            randomList.clear()
            randomList = getListRandom()
            adapter.clear()
            items.clear()
            showProgress()
        }

        // Retrying keeps the current offset, so the same page is requested again.
        val callbackTryAgain = View.OnClickListener {
            dialog!!.dismiss()
            getProducts()
        }

        val callbackDismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        val othersFilter  = othersFilter
        val provincesFilter  = provincesFilter
        val storeTypesFilter  = storeTypesFilter
        val storeBadgesFilter  = storeBadgesFilter
        val shippingsFilter  = shippingsFilter
        // Both are sent empty; ratings travel through the map's rating_5 and rating_4 keys and the
        // category through its category key.
        val ratingsFilter:ArrayList<Int> = arrayListOf()
        val categoriesFilter:ArrayList<Int> = arrayListOf()



        val data = setParamProduct()
        // A signed-in user's token goes into a bearer header; otherwise the open endpoint is used
        // with the same parameters.
        callbackGetProducts = if(token != null){
            service.getListProduct2("bearer "+token!!.data, data, othersFilter, provincesFilter, storeTypesFilter, storeBadgesFilter, shippingsFilter, ratingsFilter, categoriesFilter)
        }
        else{
            service.getListProduct2Open(data, othersFilter, provincesFilter, storeTypesFilter, storeBadgesFilter, shippingsFilter, ratingsFilter, categoriesFilter)
        }
        callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if(response.isSuccessful){
                    val data = response.body()!!
                    // A non-200 status keeps isLoading true and shows the server message. Only the
                    // first page swaps to the empty state, so loaded products stay visible.
                    if (data?.statusCode != 200) {
                        Log.d("OkData","show-<>200-$offset")
                        if(offset == 0){
                            showDataNotFound()
                        }

                        showAlert(getString(R.string.text_warning), data.message!!, callbackDismiss)

                    } else {
                        val dataProduct = data!!.data
                        val result = dataProduct!!.result
                        if(result!!.size> 0){
                            if(offset == 0){
                                // Analytics get the category id once per first page, and only in
                                // production.
                                if (Constants.IS_PRODUCTION) {
                                    val bundle = Bundle()
                                    bundle?.putString("item_id", categoryId.toString())
                                    Util.sendDataToFirebase(this@MarketplaceProductActivity, bundle!!, "product_by_category")
                                }
                                binding.toolbar.inputSearch.setText(title)
                            }


                            var numItem = 0
                            val now = System.currentTimeMillis()
                            result.forEach {
                                var menuProduct = AdapterMarketplaceProductNew(this@MarketplaceProductActivity)
                                menuProduct.data = it
                                menuProduct.isStagged = true
                                var random:Int = randomList!!.get(numItem)
                                // The identifier is the page's time plus a value from the
                                // shuffled 1..limit list, so ids on one page never collide. For
                                // example, at time 5000 with a list starting [3, 7, 1], the first
                                // ids are 5003, 5007 and 5001. A result longer than limit would
                                // index past randomList.
                                items.add(menuProduct.withIdentifier(now+random))
                                numItem += 1

                            }

                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                            if(offset == 0){
                                if(result!!.size>0){
                                    showData()
                                }
                                else{
                                    showDataNotFound()
                                }

                            }
                        }
                        else{
                            if(offset == 0){
                                showDataNotFound()
                            }
                        }
                        // For example, offset 20 with 7 results becomes 27, and because 7 is less
                        // than 10 isMax is set.
                        offset += result!!.size
                        if(result!!.size < limit){
                            isMax = true

                        }

                        isLoading = false
                    }
                }
                else{
                    // An unsuccessful HTTP response empties the first page only, then shows the
                    // parsed error.
                    if(offset == 0) {
                        showDataNotFound()
                    }

                    showAlert(getString(R.string.text_warning), Util.parseError(response)!!, callbackDismiss)

                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                // Cancelled calls from resetData or onDestroy are ignored, so they neither blank
                // the list nor show an error.
                if(call.isCanceled) return
                if(offset == 0) {
                    showDataNotFound()
                }

                handleLoadFailure(t, callbackTryAgain, callbackDismiss)

            }
        })
    }


    /**
     * Replaces every Province row with the response in one transaction. Failures are ignored and
     * stored rows stay.
     */
    fun getProvince() {
        callbackGetProvince = service.getProvince()!!
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {
            override fun onResponse(call: Call<ProvinceSchema>, response: Response<ProvinceSchema>) {
                if(response.isSuccessful){
                    val data = response.body()!!
                    if (data?.statusCode == 200) {
                        val dataResponse = data.data
                        realm.beginTransaction()
                        realm.delete(Province::class.java)
                        realm.insertOrUpdate(dataResponse)
                        realm.commitTransaction()
                    }


                }
            }

            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {



            }
        })
    }




    /**
     * category_type_id 2 sets only the category. Type 3 takes the parent as the category and the
     * id as the subcategory. Any other type uses the id as the category.
     */
    fun getDetailCategory(slug:String) {
        callbackGetDetailCategory = service.getCategoryDetail(slug)!!
        callbackGetDetailCategory!!.enqueue(object : Callback<CategoryDetailSchema> {
            override fun onResponse(call: Call<CategoryDetailSchema>, response: Response<CategoryDetailSchema>) {
                if(response.isSuccessful){
                    val data = response.body()!!
                    if (data?.statusCode == 200) {
                        val dataResponse = data.data

                        if(dataResponse!= null){

                            if(dataResponse!!.category_type_id == 2){
                                categoryId = dataResponse.id!!
                            }
                            else if(dataResponse!!.category_type_id == 3){
                                categoryId = dataResponse.parent_id!!
                                subCategoryId = dataResponse.id!!
                            }
                            else{
                                categoryId = dataResponse.id!!
                            }
                            // Clearing the slug makes setParamProduct send the resolved ids from
                            // now on.
                            slugCategory  = null
                            initUI()
                        }
                        else{
                            // A missing category, a non-200 or unsuccessful response, or a failed
                            // request closes the screen.
                            finish()
                        }
                    }
                    else{
                        finish()
                    }
                }
                else{
                    finish()
                }
            }

            override fun onFailure(call: Call<CategoryDetailSchema>, t: Throwable) {
                finish()
            }
        })
    }

    /**
     * On success, categoryData becomes the response's own list. Failures leave the previous
     * categories in place.
     */
    fun getCategory() {
        callbackGetCategory = service.getCategory("top", true, 2)!!
        callbackGetCategory!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if(response.isSuccessful){
                    val data = response.body()!!
                    if (data?.statusCode == 200) {
                        // Empties the previous list object before the field is pointed at the new
                        // one.
                        categoryData.clear()
                        categoryData = data.data!!

                    }


                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {



            }
        })
    }

    /**
     * Fills shippingData in place, so anything holding this list object sees the new entries.
     */
    fun getShipping() {
        callbackGetShipping = service.getShipping(true)!!
        callbackGetShipping!!.enqueue(object : Callback<ResponseGetShippingSchema> {
            override fun onResponse(call: Call<ResponseGetShippingSchema>, response: Response<ResponseGetShippingSchema>) {
                if(response.isSuccessful){
                    val data = response.body()!!
                    if (data?.statusCode == 200) {
                        shippingData.clear()
                        data.data!!.forEach {
                            shippingData.add(it)
                        }

                    }


                }
            }

            override fun onFailure(call: Call<ResponseGetShippingSchema>, t: Throwable) {



            }
        })
    }

    /**
     * Replaces every StoreType row with the response. showDataFilter runs after any response and
     * after any failure that wasn't a cancel, so the chip row appears even when store types fail
     * to load.
     */
    fun getStoreType() {
        callbackGetStoreType = service.getStoreType()!!
        callbackGetStoreType!!.enqueue(object : Callback<ResponseGetStoreTypeSchema> {
            override fun onResponse(call: Call<ResponseGetStoreTypeSchema>, response: Response<ResponseGetStoreTypeSchema>) {
                if(response.isSuccessful){
                    val data = response.body()!!
                    if (data?.statusCode == 200) {
                        val dataResponse = data.data!!
                        realm.beginTransaction()
                        realm.delete(StoreType::class.java)
                        realm.insertOrUpdate(dataResponse)
                        realm.commitTransaction()

                    }


                }

                showDataFilter()
            }

            override fun onFailure(call: Call<ResponseGetStoreTypeSchema>, t: Throwable) {
                if(call.isCanceled) return


                showDataFilter()

            }
        })
    }

    /**
     * Inserts or updates badge rows without deleting the others first.
     */
    fun getStoreBadge() {
        callbackGetStoreBadge = service.getStoreBadge()!!
        callbackGetStoreBadge!!.enqueue(object : Callback<ResponseGetStoreBadgeSchema> {
            override fun onResponse(call: Call<ResponseGetStoreBadgeSchema>, response: Response<ResponseGetStoreBadgeSchema>) {
                if(response.isSuccessful){
                    val data = response.body()!!
                    if (data?.statusCode == 200) {
                        val dataResponse = data.data!!
                        realm.beginTransaction()
                        realm.insertOrUpdate(dataResponse)
                        realm.commitTransaction()

                    }


                }
            }

            override fun onFailure(call: Call<ResponseGetStoreBadgeSchema>, t: Throwable) {


            }
        })
    }

    /**
     * Built from listFilterUsed each time the chip row is rebuilt.
     */
    var itemFilters: MutableList<AdapterFilterMarketplaceNew> = ArrayList()
    /**
     * Every product loaded since the last first page.
     */
    var items: MutableList<AdapterMarketplaceProductNew> = ArrayList()
}
