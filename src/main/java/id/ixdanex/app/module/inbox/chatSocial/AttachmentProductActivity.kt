/*
 * Shows a paged two-column grid of marketplace products that the user can search, narrow with a
 * row of filter chips or a filter dialog, and open one by one; a product picked on the detail
 * screen is passed back as this screen's result. onCreate calls initConfig, which reads the intent
 * extras, opens Realm and builds both adapters. When a category slug was passed, getDetailCategory
 * first resolves it into ids and then calls initUI; otherwise initUI runs at once and wires the
 * lists and listeners, then loads products and lookup data. The filter fields are shared state:
 * chip clicks and setDataFilter change them, showDataFilter turns them back into chips,
 * setParamProduct and getProducts read them for the request, and resetData restarts paging from
 * offset 0. Realm caches provinces, store types and store badges that chip titles are read from,
 * and onDestroy cancels every pending call before it closes Realm.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterMarketplace
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityAttachmentProductBinding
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttachmentProductActivity : BaseActivity() {

    /**
     * Opened in initConfig and closed in onDestroy; every realm!! below assumes initConfig has
     * already run.
     */
    private var realm: Realm? = null
    lateinit var service: APIHelper
    var token: Token? = null
    /**
     * Product grid pair: ItemAdapter holds the rows and the FastAdapter wrapping it is set on
     * revListProduct.
     */
    private var fastAdapter: FastAdapter<AdapterMarketplaceProduct>? = null
    private var adapter: ItemAdapter<AdapterMarketplaceProduct>? = null
    /**
     * Filter chip pair for the horizontal revListFilter; showDataFilter rebuilds its items from
     * the filter fields.
     */
    private var adapterFilter: ItemAdapter<AdapterFilterMarketplace>? = null
    private var fastAdapterFilter: FastAdapter<AdapterFilterMarketplace>? = null
    /**
     * Replaced as a whole by getCategory. Category chips, chip clicks and setDataFilter type 5
     * search it for category and sub_category ids, so before it arrives those lookups match
     * nothing.
     */
    var categoryData = ArrayList<Category>()
    /**
     * Filled in place by getShipping; it gives shipping chip titles and is handed to the filter
     * dialog.
     */
    var shippingData = ArrayList<ResponseShipping>()
    private lateinit var binding: ActivityAttachmentProductBinding

    /**
     * Number of products already received; getProducts adds each page's size to it, and 0 means
     * the next response replaces the grid.
     */
    var offset = 0
    /**
     * Page size sent to the API and compared with each page's size to detect the last page.
     */
    var limit = 10
    /**
     * Null when there is no search text, else the trimmed text. getProducts also sends the store
     * type and badge lists only while this is non-null.
     */
    var search: String? = null
    /**
     * -1 means no category; setParamProduct sends ids only when they are above 0.
     */
    var categoryId = -1
    var subCategoryId = -1
    /**
     * -1 no product type, 1 only chip 101 selected, 2 only chip 102, 0 both; only 1 and 2 reach
     * the request.
     */
    var productTypeId = -1
    /**
     * Id lists sent as separate query lists; chip clicks add or remove single ids, and
     * setDataFilter replaces whole lists.
     */
    var storeTypesFilter = ArrayList<Int>()
    var storeBadgesFilter = ArrayList<Int>()
    var provincesFilter = ArrayList<Int>()
    /**
     * Two flags: index 0 becomes rating_5, index 1 rating_4. initConfig adds both slots, and
     * setParamProduct reads both.
     */
    var ratingFilter = ArrayList<Boolean>()
    var shippingsFilter = ArrayList<Int>()
    var othersFilter = ArrayList<Int>()
    var isFromFunding = false
    /**
     * While non-null, setParamProduct sends this slug instead of the numeric ids;
     * getDetailCategory clears it once the ids are known.
     */
    var slugCategory: String? = null
    /**
     * True while a product request runs; the scroll listener skips fetching while it is set.
     */
    var isLoading = false
    /**
     * Set once a page comes back shorter than limit, which stops scroll paging until resetData
     * clears it.
     */
    var isMax = false
    /**
     * Mirrors chip 100: true adds that chip and the discount parameter.
     */
    var isDiscount = false
    /**
     * Request code for the detail screen, matched in onActivityResult.
     */
    var DETAIL_CODE = 1111

    /**
     * Calls are kept so onDestroy can cancel them.
     */
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetCategory: Call<CategorySchema>? = null
    var callbackGetDetailCategory: Call<CategoryDetailSchema>? = null
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetShipping: Call<ResponseGetShippingSchema>? = null
    var callbackGetStoreType: Call<ResponseGetStoreTypeSchema>? = null
    var callbackGetStoreBadge: Call<ResponseGetStoreBadgeSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttachmentProductBinding.inflate(layoutInflater)
        val view = binding.getRoot()
        setContentView(view)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pending calls are cancelled before Realm closes, because several success handlers write
        // through realm!!; a cancelled Retrofit call reports to onFailure instead of onResponse.
        if (callbackGetProducts != null) {
            callbackGetProducts!!.cancel()
        }

        if (callbackGetDetailCategory != null) {
            callbackGetDetailCategory!!.cancel()
        }

        if (callbackGetCategory != null) {
            callbackGetCategory!!.cancel()
        }

        if (callbackGetProvince != null) {
            callbackGetProvince!!.cancel()
        }

        if (callbackGetShipping != null) {
            callbackGetShipping!!.cancel()
        }

        if (callbackGetStoreType != null) {
            callbackGetStoreType!!.cancel()
        }

        if (callbackGetStoreBadge != null) {
            callbackGetStoreBadge!!.cancel()
        }

        // Closed last, after no request can still reach a handler that writes to it.
        realm?.close()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        // The toolbar title comes from the caller's "title" extra.
        setTitle(intent.getStringExtra("title"))

        val id = intent.getIntExtra("categoryId", -1)
        categoryId = intent.getIntExtra("categoryId", -1)

        val subId = intent.getIntExtra("subCategoryId", -1)
        subCategoryId = intent.getIntExtra("subCategoryId", -1)
        val typeId = intent.getIntExtra("productTypeId", -1)
        // The product type starts from the "product_type_id" extra and defaults to -1 (none).
        productTypeId = intent.getIntExtra("product_type_id", -1)

        if (intent.getStringExtra("slug") != null) {
            slugCategory = intent.getStringExtra("slug")
        }

        isFromFunding = intent.getBooleanExtra("isFromFunding", false)

        // Must be opened before initUI, since getStaticData and showDataFilter query it right
        // away.
        realm = Realm.getDefaultInstance()

        // Throws if no API helper is returned; every request method uses service.
        service = Util.getAPIHelper(this)!!
        // May be null here; getProducts dereferences it with token!!.
        token = IxdanexApplication.getInstance(this)?.token
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter!!)

        adapterFilter = ItemAdapter()
        fastAdapterFilter = FastAdapter.with(adapterFilter!!)

        // Fills both rating slots with false so setParamProduct can index 0 and 1.
        ratingFilter.add(false)
        ratingFilter.add(false)

        // With a slug, initUI waits until getDetailCategory has turned the slug into ids; any
        // failure there finishes the screen.
        if (slugCategory != null) {
            getDetailCategory(slugCategory!!)
        } else {
            initUI()
        }
    }

    override fun initUI() {
        binding.revListProduct.layoutManager = GridLayoutManager(this, 2)
        binding.revListProduct.adapter = fastAdapter
        // The grid sits inside nestedScrollView, whose scroll listener drives paging, so the
        // list's own nested scrolling is off.
        binding.revListProduct.isNestedScrollingEnabled = false

        binding.revListFilter.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = fastAdapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false

        setListener()
        // Products are requested before lookup data; the chip row is first drawn when getCategory
        // answers and calls showDataFilter.
        getProducts()
        getStaticData()
    }

    fun getStaticData() {
        getCategory()
        getShipping()

        // Provinces are fetched only when the cache is empty, while categories, shipping and store
        // types are requested on every call.
        val province = realm!!.where(Province::class.java)
            .findAll()
        if (province == null || province.size == 0) {
            getProvince()
        }

        getStoreType()

        // Realm's findAll returns a result set, never null, so the stored badges are deleted on
        // every call.
        val storeBadge = realm!!.where(StoreBadge::class.java)
            .findAll()
        if (storeBadge != null) {
            realm!!.beginTransaction()
            realm!!.delete(StoreBadge::class.java)
            realm!!.commitTransaction()
        }
    }

    /**
     * Replaces one filter group with the ids in data, chosen by type: 1 provinces, 2 store types,
     * 3 badges (codes 100, 101 and 102 go to isDiscount and productTypeId instead), 4 shippings, 5
     * category, 6 ratings, 7 others. It does not fetch anything.
     */
    fun setDataFilter(type: Int, data: ArrayList<Int>) {
        if (type == 1) {
            provincesFilter = ArrayList()
            provincesFilter.addAll(data)
        } else if (type == 2) {
            storeTypesFilter = ArrayList()
            storeTypesFilter.addAll(data)
        } else if (type == 3) {
            storeBadgesFilter = ArrayList()

            if (data.size > 0) {
                // Counts only the product type entries (101 / 102)
                var i = 0
                // Code 100 turns discount on; 101 and 102 build productTypeId from its current
                // value; any other id is kept as a badge.
                for (d in data) {
                    if (d == 100) {
                        isDiscount = true
                    } else if (d == 101) {
                        // Example with productTypeId -1 and data [101, 102]: 101 gives 1 (i
                        // becomes 1), then 102 sees 1 with i 1 and gives 0, both types. With prior
                        // value 2 and data [101], i is 0, so 101 replaces it with 1.
                        if (productTypeId < 1) {
                            productTypeId = 1
                        } else if (productTypeId == 2) {
                            if (i == 0) {
                                productTypeId = 1
                            } else {
                                productTypeId = 0
                            }
                        }
                        i++
                    } else if (d == 102) {
                        isDiscount = false

                        if (productTypeId < 1) {
                            productTypeId = 2
                        } else if (productTypeId == 1) {
                            if (i == 0) {
                                productTypeId = 2
                            } else {
                                productTypeId = 0
                            }
                        }
                        i++
                    } else {
                        storeBadgesFilter.add(d)
                    }
                }
            } else {
                // An empty badge list clears the product type only; isDiscount keeps its value.
                productTypeId = -1
            }
        } else if (type == 4) {
            shippingsFilter = ArrayList()
            shippingsFilter.addAll(data)
        } else if (type == 5) {
            // Only the first id is used. A top-level category match sets it with no sub-category;
            // a sub-category match sets both ids and returns from setDataFilter; no match leaves
            // both ids unchanged.
            if (data.size > 0) {
                for (category in categoryData) {
                    if (data[0] == category.id) {
                        categoryId = data[0]
                        subCategoryId = -1
                        break
                    } else {
                        // Every category in categoryData must have a non-null sub_category list,
                        // since it is dereferenced with !!.
                        for (sub_category in category.sub_category!!) {
                            if (data[0] == sub_category.id) {
                                categoryId = category.id!!
                                subCategoryId = data[0]
                                return
                            }
                        }
                    }
                }
            } else {
                categoryId = -1
                subCategoryId = -1
            }
        } else if (type == 6) {
            // Each entry equal to 1 turns the flag at the same index on, and any other value turns
            // it off; ratingFilter has two slots.
            if ((data.size - 1) >= 0) {
                for (g in 0..(data.size - 1)) {
                    ratingFilter[g] = data[g] == 1
                }
            }
        } else if (type == 7) {
            othersFilter = ArrayList()
            othersFilter.addAll(data)
        }
    }

    /**
     * First-page loading: only the spinner is visible.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.nestedScrollView.visibility = View.GONE
        binding.revListProduct.visibility = View.GONE
        binding.layoutEmpty.visibility = View.GONE
    }

    /**
     * Results found: scroll area and grid visible, empty layout hidden.
     */
    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.revListProduct.visibility = View.VISIBLE
        binding.layoutEmpty.visibility = View.GONE
    }

    /**
     * No results on the first page: scroll area stays visible with the empty layout in place of
     * the grid.
     */
    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.revListProduct.visibility = View.GONE
        binding.layoutEmpty.visibility = View.VISIBLE
    }

    /**
     * Folds discount and product type back into the badge list as codes 100, 101 and 102 so the
     * dialog can show them as badges; setDataFilter type 3 takes them out again when a badge list
     * comes back.
     */
    fun showDialogFilter() {
        if (isDiscount) {
            storeBadgesFilter.add(100)
        }

        // Example: productTypeId 0 adds both 101 and 102, 1 adds only 101, and -1 adds neither.
        if (productTypeId == 0) {
            storeBadgesFilter.add(101)
            storeBadgesFilter.add(102)
        } else if (productTypeId == 1) {
            storeBadgesFilter.add(101)
        } else if (productTypeId == 2) {
            storeBadgesFilter.add(102)
        }

        // The dialog gets the sub-category id when one is set, else the category id, which may be
        // -1.
        var i = categoryId
        if (subCategoryId > -1) {
            i = subCategoryId
        }

        val dialogFragmentSort = DialogFilterAttachmentProductFragment.newInstance(
            i,
            categoryData,
            shippingData,
            provincesFilter,
            storeTypesFilter,
            storeBadgesFilter,
            shippingsFilter,
            ratingFilter,
            othersFilter
        )

        dialogFragmentSort!!.show(supportFragmentManager, "filter_marketplace")
    }

    /**
     * Ends the screen with RESULT_OK and an "isFinish" flag as the result.
     */
    fun returnData() {
        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    // Init Listener
    override fun setListener() {
        // Back closes the screen with no result set.
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.toolbar.iconSearch.setOnClickListener {
            binding.toolbar.inputSearch.requestFocus()
        }
        // Only shows or hides the clear button; searching waits for the keyboard's search action.
        binding.toolbar.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val checkField = Util.isTextEmpty(s.toString())
                if (!checkField) {
                    binding.toolbar.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.toolbar.buttonClear.visibility = View.GONE
                }
            }
        })

        // On the search action, blank input resets search to null and other text is trimmed, then
        // resetData reloads from the first page.
        binding.toolbar.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                if (!Util.isTextEmpty(binding.toolbar.inputSearch.text.toString())) {
                    search = (binding.toolbar.inputSearch.text.toString()).trim()
                } else {
                    search = null
                }

                resetData()
                Util.hideKeyboard(this@AttachmentProductActivity)
            }
            // Returning false leaves the event unconsumed.
            false
        }

        // Clears text and search together so the next request has no search parameter and
        // resetData rebuilds the chips.
        binding.toolbar.buttonClear.setOnClickListener {
            search = null
            binding.toolbar.inputSearch.setText("")
            resetData()
        }

        // Infinite scroll: a new page is requested when the bottom is near, unless a request is
        // running or the last page has arrived.
        binding.nestedScrollView.setOnScrollChangeListener(
            object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // on scroll change we are checking when users scroll as bottom.
                    if (!isLoading && !isMax) {
                        // Distance left to scroll: content height minus viewport height minus
                        // scrollY. Example: content 3000, viewport 1800, scrollY 1050 gives 150,
                        // which is below 200, so the next page loads.
                        val diff = (v.getChildAt(0).getMeasuredHeight()
                                - v.getMeasuredHeight() - scrollY)

                        if (diff < 200) {
                            getProducts()
                        }
                    }
                }
            })

        // A product tap opens its detail screen for a result; onActivityResult forwards a picked
        // product. Returning false leaves the click unconsumed.
        fastAdapter!!.onClickListener =
            { _: View?, _: IAdapter<AdapterMarketplaceProduct>, item: AdapterMarketplaceProduct, _: Int ->
                val intent = Intent(this, AttachmentProductDetailActivity::class.java)
                intent.putExtra("title", item.title)
                intent.putExtra("slug", item.slug)
                intent.putExtra("isFromFunding", isFromFunding)
                startActivityForResult(intent, DETAIL_CODE);
                false
            }

        // Chip numbering here differs from setDataFilter: typeAdapter 1 provinces, 2 store types,
        // 3 category, 4 discount, product type and badges, 5 shipping, 6 others.
        fastAdapterFilter!!.onClickListener =
            { _: View?, _: IAdapter<AdapterFilterMarketplace>, item: AdapterFilterMarketplace, position: Int ->

                if (!item.isFirst) {
                    // The leading chip (isFirst) is never toggled; each other tap flips its state
                    // and adds or removes its id in the matching filter.
                    val newSelect = !item.isSelect
                    item.setChoosed(newSelect)

                    if (newSelect) {
                        // Add Filter
                        if (item.typeAdapter == 1) {
                            // Lists can hold duplicates if the same id is added twice; remove
                            // drops one occurrence.
                            provincesFilter.add(item.typeId)
                        } else if (item.typeAdapter == 2) {
                            storeTypesFilter.add(item.typeId)
                        } else if (item.typeAdapter == 3) {
                            // With no sub-category set, a top-level match or any sub-category
                            // match is taken; with one set, only sub-categories are searched. The
                            // label lets the inner loop stop the outer one.
                            parent@ for (category in categoryData) {
                                if (subCategoryId == -1) {
                                    if (item.typeId == category.id) {
                                        categoryId = item.typeId
                                        subCategoryId = -1
                                        break
                                    } else {
                                        var idSub = false
                                        for (sub_category in category.sub_category!!) {
                                            if (item.typeId == sub_category.id) {
                                                categoryId = category.id!!
                                                subCategoryId = item.typeId
                                                idSub = true
                                                break
                                            }
                                        }

                                        if (idSub) {
                                            break
                                        }
                                    }
                                } else {
                                    for (sub_category in category.sub_category!!) {
                                        if (item.typeId == sub_category.id) {
                                            categoryId = category.id!!
                                            subCategoryId = item.typeId
                                            break@parent
                                        }
                                    }
                                }
                            }
                        } else if (item.typeAdapter == 4) {
                            // Selecting discount also selects chip 101, deselects 102 and forces
                            // productTypeId to 1, so discount always comes with type 1.
                            if (item.typeId == 100) {
                                isDiscount = true

                                for (data in adapterFilter!!.adapterItems) {
                                    if (data.typeId == 101) {
                                        data.setChoosed(true)
                                    } else if (data.typeId == 102) {
                                        data.setChoosed(false)
                                    }
                                }

                                productTypeId = 1
                            } else if (item.typeId == 101) {
                                // Type 101 alone gives 1; if chip 102 is already selected the
                                // result is 0, both types.
                                productTypeId = 1

                                for (data in adapterFilter!!.adapterItems) {
                                    if (data.typeId == 102) {
                                        if (data.isSelect) {
                                            productTypeId = 0
                                        }
                                    }
                                }
                            } else if (item.typeId == 102) {
                                // Selecting 102 drops discount and its chip; with 101 also
                                // selected the result is 0.
                                productTypeId = 2

                                for (data in adapterFilter!!.adapterItems) {
                                    if (data.typeId == 100) {
                                        isDiscount = false
                                        data.setChoosed(false)
                                    } else if (data.typeId == 101 && data.isSelect) {
                                        productTypeId = 0
                                    }
                                }
                            } else {
                                storeBadgesFilter.add(item.typeId)
                            }
                        } else if (item.typeAdapter == 5) {
                            shippingsFilter.add(item.typeId)
                        } else if (item.typeAdapter == 6) {
                            othersFilter.add(item.typeId)
                        }
                    } else {
                        // Remove Filter
                        if (item.typeAdapter == 1) {
                            // Remove deletes the first matching id value, not an index, because
                            // the argument is an Int object.
                            provincesFilter.remove(item.typeId)
                        } else if (item.typeAdapter == 2) {
                            storeTypesFilter.remove(item.typeId)
                        } else if (item.typeAdapter == 3) {
                            // Deselecting the category chip clears both category levels.
                            categoryId = -1
                            subCategoryId = -1
                        } else if (item.typeAdapter == 4) {
                            if (item.typeId == 100) {
                                isDiscount = false
                            } else if (item.typeId == 101) {
                                // Dropping 101 also drops discount, which needs type 101; if chip
                                // 102 stays selected, productTypeId falls back to 2.
                                productTypeId = -1

                                for (data in adapterFilter!!.adapterItems) {
                                    if (data.typeId == 100) {
                                        isDiscount = false
                                        data.setChoosed(false)
                                    } else if (data.typeId == 102) {
                                        if (data.isSelect) {
                                            productTypeId = 2
                                        }
                                    }
                                }
                            } else if (item.typeId == 102) {
                                // Dropping 102 falls back to 1 when chip 101 stays selected,
                                // otherwise to -1.
                                productTypeId = -1

                                for (data in adapterFilter!!.adapterItems) {
                                    if (data.typeId == 101) {
                                        if (data.isSelect) {
                                            productTypeId = 1
                                        }
                                    }
                                }
                            } else {
                                storeBadgesFilter.remove(item.typeId)
                            }
                        } else if (item.typeAdapter == 5) {
                            shippingsFilter.remove(item.typeId)
                        } else if (item.typeAdapter == 6) {
                            othersFilter.remove(item.typeId)
                        }
                    }

                    // Every toggle reloads from the first page; with no search this also rebuilds
                    // the chip row, so deselected chips disappear.
                    resetData()
                }

                if (position == 0) {
                    // Position 0 is the leading chip showDataFilter always adds first, so tapping
                    // it opens the filter dialog.
                    showDialogFilter()
                }

                false
            }

        // Opens the demand product screen without waiting for a result.
        binding.buttonAddDemand.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@AttachmentProductActivity, MyDemandProductActivity::class.java)
                startActivity(intent)
            }
        })
    }

    /**
     * Rebuilds the chip row from the filter fields: the leading dialog chip first, then provinces,
     * store types, category, discount, product types, badges, shippings and others. Every chip is
     * added as selected.
     */
    fun showDataFilter() {
        adapterFilter!!.clear()

        val filters: Array<String> = resources.getStringArray(R.array.filter_search_marketplace2)
        val adp = AdapterFilterMarketplace(this)
        // Each chip's id is the item count before it is added, so ids match positions 0, 1, 2 and
        // so on.
        adp.id = adapterFilter!!.adapterItemCount
        adp.isFirst = true
        adp.isSelect = false
        adp.title = filters[0]
        adapterFilter!!.add(adp)

        if (provincesFilter.size > 0) {
            for (provinceId in provincesFilter) {
                // Province ids are stored as strings, so the Int id is converted for the lookup.
                val data = realm!!.where(Province::class.java)
                    .equalTo("id", provinceId.toString())
                    .findFirst()

                val adp3 = AdapterFilterMarketplace(this)
                adp3.id = adapterFilter!!.adapterItemCount
                adp3.typeAdapter = 1
                adp3.typeId = provinceId
                adp3.isSelect = true
                // Each selected province id must already be in the Realm cache, since the lookup
                // result is dereferenced with !!.
                adp3.title = data!!.name
                adapterFilter!!.add(adp3)
            }
        }

        if (storeTypesFilter.size > 0) {
            for (storeTypeId in storeTypesFilter) {
                val data = realm!!.where(StoreType::class.java)
                    .equalTo("id", storeTypeId)
                    .findFirst()

                val adp8 = AdapterFilterMarketplace(this)
                adp8.id = adapterFilter!!.adapterItemCount
                adp8.typeAdapter = 2
                adp8.typeId = storeTypeId
                adp8.isSelect = true
                adp8.title = data!!.name
                adapterFilter!!.add(adp8)
            }
        }

        // No category chip is added until categoryData has loaded or when the stored ids match
        // nothing there.
        if (categoryId > -1) {
            parent@ for (category in categoryData) {
                // With a sub-category set, the chip shows the sub-category name and carries its
                // id; otherwise it shows the top-level name.
                if (subCategoryId == -1) {
                    if (categoryId == category.id) {
                        val adp9 = AdapterFilterMarketplace(this)
                        adp9.id = adapterFilter!!.adapterItemCount
                        adp9.isSelect = true
                        adp9.typeAdapter = 3
                        adp9.typeId = categoryId
                        adp9.title = category.name
                        adapterFilter!!.add(adp9)
                        break
                    }
                } else {
                    for (sub_category in category.sub_category!!) {
                        if (subCategoryId == sub_category.id) {
                            val adp5 = AdapterFilterMarketplace(this)
                            adp5.id = adapterFilter!!.adapterItemCount
                            adp5.isSelect = true
                            adp5.typeAdapter = 3
                            adp5.typeId = subCategoryId
                            adp5.title = sub_category.name
                            adapterFilter!!.add(adp5)
                            break@parent
                        }
                    }
                }
            }
        }

        // Discount and both product type chips share typeAdapter 4 with badges; the click handler
        // tells them apart by typeId 100, 101 and 102.
        if (isDiscount) {
            val adp4 = AdapterFilterMarketplace(this)
            adp4.id = adapterFilter!!.adapterItemCount
            adp4.isSelect = true
            adp4.typeAdapter = 4
            adp4.typeId = 100
            adp4.title = "Diskon"
            adapterFilter!!.add(adp4)
        }

        // productTypeId 0 satisfies both checks and yields both chips.
        if (productTypeId == 1 || productTypeId == 0) {
            val adp1 = AdapterFilterMarketplace(this)
            adp1.id = adapterFilter!!.adapterItemCount
            adp1.isSelect = true
            adp1.typeAdapter = 4
            adp1.typeId = 101
            adp1.title = "Eceran"
            adapterFilter!!.add(adp1)
        }

        if (productTypeId == 2 || productTypeId == 0) {
            val adp2 = AdapterFilterMarketplace(this)
            adp2.id = adapterFilter!!.adapterItemCount
            adp2.isSelect = true
            adp2.typeAdapter = 4
            adp2.typeId = 102
            adp2.title = "Nego Harga"
            adapterFilter!!.add(adp2)
        }

        if (storeBadgesFilter.size > 0) {
            for (storeBadgeId in storeBadgesFilter) {
                val data = realm!!.where(StoreBadge::class.java)
                    .equalTo("id", storeBadgeId)
                    .findFirst()

                val adp4 = AdapterFilterMarketplace(this)
                adp4.id = adapterFilter!!.adapterItemCount
                adp4.isSelect = true
                adp4.typeAdapter = 4
                adp4.typeId = storeBadgeId
                // Each badge id must exist in the Realm badge table with a name, as both values
                // are dereferenced with !!.
                adp4.title = data!!.name!!
                adapterFilter!!.add(adp4)
            }
        }

        if (shippingsFilter.size > 0) {
            for (shippingId in shippingsFilter) {
                for (data in shippingData) {
                    // Filter ids are Int and shipping ids Long, hence toLong; ids missing from
                    // shippingData get no chip.
                    if (shippingId.toLong() == data.id) {
                        val adp6 = AdapterFilterMarketplace(this)
                        adp6.id = adapterFilter!!.adapterItemCount
                        adp6.isSelect = true
                        adp6.typeAdapter = 5
                        adp6.typeId = shippingId
                        adp6.title = data.name
                        adapterFilter!!.add(adp6)
                        break
                    }
                }
            }
        }

        if (othersFilter.size > 0) {
            for (other in othersFilter) {
                var title = "Pre-Order"
                // Id 0 gets one fixed title and every other value the other.
                if (other == 0) {
                    title = "Ready Stock"
                }

                val adp7 = AdapterFilterMarketplace(this)
                adp7.id = adapterFilter!!.adapterItemCount
                adp7.isSelect = true
                adp7.typeAdapter = 6
                adp7.typeId = other
                adp7.title = title
                adapterFilter!!.add(adp7)
            }
        }

        // Logs each chip's title, type and id.
        for (a in adapterFilter!!.adapterItems) {
            Log.d("OkDataI", a.title)
            Log.d("OkDataItypeAdapter", a.typeAdapter.toString())
            Log.d("OkDataItypeId", a.typeId.toString())

            if (a.typeAdapter == 2) {
                a.typeId
            }

            if (a.typeAdapter == 4) {
                a.typeId
            }
        }
    }

    /**
     * Builds the query map for one page from the current filters.
     */
    fun setParamProduct(): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        if (search != null) {
            map["search"] = search!!
        }

        // Slug path: "a/b" sends category a and sub_category b, "a" sends category only, and extra
        // parts after the second are ignored. An empty slug sends neither key.
        if (slugCategory != null) {
            if (slugCategory != "") {
                Log.d("OkDataParam", slugCategory!!)

                val split = slugCategory!!.split("/")
                if (split.size > 1) {
                    map["category"] = split[0]
                    map["sub_category"] = split[1]
                } else {
                    map["category"] = slugCategory!!
                }
            } else {
                Log.d("OkDataParam", "EMPTY")
            }
        } else {
            // Id path: both keys are always present, with an empty string when the id is 0 or
            // less.
            if (categoryId > 0) {
                map["category"] = categoryId.toString()
            } else {
                map["category"] = ""
            }

            if (subCategoryId > 0) {
                map["sub_category"] = subCategoryId.toString()
            } else {
                map["sub_category"] = ""
            }
        }

        // Sort is always sent empty.
        map["sort"] = ""

        // Values 0 (both types) and -1 are both left out, so only 1 or 2 narrows the search.
        if (productTypeId > 0) {
            map["product_type_id"] = productTypeId
        }

        if (isDiscount) {
            map["discount"] = isDiscount
        }

        // Rating flags are only sent when true.
        if (ratingFilter[0]) {
            map["rating_5"] = ratingFilter[0]
        }

        if (ratingFilter[1]) {
            map["rating_4"] = ratingFilter[1]
        }

        // Values are read when the map is built, so the offset sent is the one at call time.
        map["offset"] = offset
        map["limit"] = limit

        return map
    }

    /**
     * Starts again from the first page. With no search, the store type filter is emptied and the
     * chip row rebuilt; while searching, chips stay as they are.
     */
    fun resetData() {
        offset = 0
        isMax = false
        if (search == null) {
            storeTypesFilter.clear()
            showDataFilter()
        }
        getProducts()
    }

    // Fungsi Ambil Data Product
    fun getProducts() {
        // Blocks scroll paging until a response arrives.
        isLoading = true

        // Only the first page swaps the whole view to the spinner; later pages load under the
        // existing grid.
        if (offset == 0) {
            showProgress()
        }

        // Retry dismisses the dialog and repeats the same request, since offset was not advanced.
        val tryAgain = View.OnClickListener {
            getDialog()!!.dismiss()
            getProducts()
        }

        val ok = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // These lists are passed by reference, not copied.
        val type_data_list = othersFilter
        val provinces = provincesFilter
        // Store types and badges go out only while searching; without search the badge list is
        // always just [1].
        val stores_types = ArrayList<Int>()
        if (search != null) {
            for (storeTypeId in storeTypesFilter) {
                stores_types.add(storeTypeId)
            }
        }

        val stores_badges = ArrayList<Int>()
        if (search != null) {
            for (storeBadgeId in storeBadgesFilter) {
                stores_badges.add(storeBadgeId)
            }
        } else {
            stores_badges.add(1)
        }

        val shippings = shippingsFilter
        // Always empty; category and sub-category travel in the param map instead.
        val categories = ArrayList<Int>()
        val sub_categories = ArrayList<Int>()

        val param = setParamProduct()
        // Api Product
        callbackGetProducts = service.getListProduct2(
            "bearer " + token!!.data,
            param,
            type_data_list,
            provinces,
            stores_types,
            stores_badges,
            shippings,
            categories,
            sub_categories,
        )

        // Paging state is updated only here. isLoading is cleared in every onResponse branch,
        // offset grows by the page size, and isMax marks the end.
        callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {

            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful) {
                    val `object` = response.body()!!
                    // A body that parses but carries a status other than 200 is handled as an
                    // error with its message.
                    if (`object`.statusCode != null && `object`.statusCode == 200) {
                        val data = `object`.data

                        if (data!!.result!!.size > 0) {
                            if (offset == 0) {
                                // The old results are cleared only once a non-empty first page
                                // arrives, then the grid is shown.
                                adapter!!.clear()
                                showData()

                                // Logged only in production builds and only for the first page of
                                // a load, keyed by the current categoryId.
                                if (Constants.IS_PRODUCTION) {
                                    val params = Bundle()
                                    params.putString(
                                        "item_id",
                                        categoryId.toString()
                                    )
                                    Util.sendDataToFirebase(
                                        this@AttachmentProductActivity,
                                        params,
                                        "product_by_category"
                                    )
                                }
                            }

                            // Each product is wrapped in its own grid item with isStagged set.
                            for (product in data.result!!) {
                                val adp = AdapterMarketplaceProduct(this@AttachmentProductActivity)
                                adp.data = product
                                adp.isStagged = true
                                adapter!!.add(adp)
                            }
                        } else {
                            // An empty first page shows the empty layout; an empty later page
                            // leaves the grid as it is.
                            if (offset == 0) {
                                showDataNotFound()
                            }
                        }

                        // Add Offset
                        offset += data!!.result!!.size

                        // Example with limit 10: a page of 7 adds 7 to offset and sets isMax, a
                        // full page of 10 keeps paging on, and 0 results also sets isMax.
                        if (data.result!!.size < limit) {
                            isMax = true
                        }

                        isLoading = false
                    } else {
                        // Status other than 200: the first page falls back to the empty layout,
                        // and the server message is shown in an alert.
                        isLoading = false
                        Log.d("OkData", "show-<>200-$offset")
                        if (offset == 0) {
                            showDataNotFound()
                        }

                        showAlert(
                            getString(R.string.text_warning),
                            `object`.message!!,
                            ok
                        )
                    }
                } else {
                    // HTTP error: same handling, with the message taken from the error response.
                    isLoading = false
                    if (offset == 0) {
                        showDataNotFound()
                    }

                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response)!!,
                        ok
                    )
                }
            }

            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema>,
                t: Throwable
            ) {
                // On a transport failure only the first page shows the empty layout;
                // handleLoadFailure receives both the retry and the dismiss handlers.
                if (offset == 0) {
                    showDataNotFound()
                }

                handleLoadFailure(t, tryAgain, ok)
            }

        })
    }

    // Fungsi Ambil Data Province
    fun getProvince() {
        // Fetches every province and replaces the cached table.
        callbackGetProvince = service.getProvince()
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {

            override fun onResponse(
                call: Call<ProvinceSchema>,
                response: Response<ProvinceSchema>
            ) {
                if (response.isSuccessful) {
                    val `object` = response.body()!!
                    if (`object`.statusCode != null && `object`.statusCode == 200) {
                        val data = `object`.data

                        // Delete and insert run in one transaction, so the table holds either the
                        // old list or the new one.
                        realm!!.beginTransaction()
                        realm!!.delete(Province::class.java)
                        realm!!.insertOrUpdate(data)
                        realm!!.commitTransaction()
                    }
                }
            }

            // Failures leave the existing cache as it is.
            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
            }

        })
    }

    // Fungsi Ambil Data Category
    fun getDetailCategory(slug: String) {
        // Turns the launch slug into ids before the screen is built. category_type_id 2 or any
        // other value uses id as the category; 3 uses parent_id as the category and id as the
        // sub-category. Example: type 3 with id 45 and parent 12 gives categoryId 12 and
        // subCategoryId 45.
        callbackGetDetailCategory = service.getCategoryDetail(slug)
        callbackGetDetailCategory!!.enqueue(object : Callback<CategoryDetailSchema> {
            override fun onResponse(
                call: Call<CategoryDetailSchema>,
                response: Response<CategoryDetailSchema>
            ) {
                if (response.isSuccessful) {
                    val `object` = response.body()!!
                    if (`object`.statusCode != null && `object`.statusCode == 200) {
                        val data = `object`.data
                        if (data != null) {

                            if (data.category_type_id == 2) {
                                categoryId = data.id!!
                            } else if (data.category_type_id == 3) {
                                categoryId = data.parent_id!!
                                subCategoryId = data.id!!
                            } else {
                                categoryId = data.id!!
                            }

                            // Clearing the slug makes setParamProduct send the resolved ids from
                            // now on.
                            slugCategory = null

                            initUI()
                        } else {
                            // Any failure, empty data or a status other than 200 closes the
                            // screen, since initUI never ran.
                            finish()
                        }
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }

            override fun onFailure(call: Call<CategoryDetailSchema>, t: Throwable) {
                finish()
            }

        })
    }

    // Fungsi Ambil Data Category
    fun getCategory() {
        // Loads the category tree that category chips and category filters search.
        callbackGetCategory = service.getCategory("top", true, 2)
        callbackGetCategory!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(
                call: Call<CategorySchema>,
                response: Response<CategorySchema>
            ) {
                if (response.isSuccessful) {
                    val `object` = response.body()!!
                    if (`object`.statusCode != null && `object`.statusCode == 200) {
                        categoryData.clear()
                        val data = `object`.data!!

                        // The list is replaced with the response's list, so code holding the old
                        // reference keeps the now-cleared list.
                        categoryData = data

                        // Rebuilds the chip row now that category names can be resolved; this is
                        // the first time the row is drawn after initUI.
                        showDataFilter()
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
            }

        })
    }

    // Fungsi Ambil Data Shipping
    fun getShipping() {
        // Loads the shipping methods for chip titles and the filter dialog.
        callbackGetShipping = service.getShipping(true)
        callbackGetShipping!!.enqueue(object : Callback<ResponseGetShippingSchema> {

            override fun onResponse(
                call: Call<ResponseGetShippingSchema>,
                response: Response<ResponseGetShippingSchema>
            ) {
                if (response.isSuccessful) {
                    val `object` = response.body()!!
                    if (`object`.statusCode != null && `object`.statusCode == 200) {
                        // Refilled in place so the same list object stays shared.
                        shippingData.clear()
                        `object`.data!!.let { shipping ->
                            for (shippingMethod in shipping) {
                                shippingData.add(shippingMethod)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingSchema>, t: Throwable) {
            }

        })
    }

    // Fungsi Ambil Data Store Type
    fun getStoreType() {
        // Replaces the cached store types that store type chips take their titles from.
        callbackGetStoreType = service.getStoreType()
        callbackGetStoreType!!.enqueue(object : Callback<ResponseGetStoreTypeSchema> {

            override fun onResponse(
                call: Call<ResponseGetStoreTypeSchema>,
                response: Response<ResponseGetStoreTypeSchema>
            ) {
                if (response.isSuccessful) {
                    val `object` = response.body()!!
                    if (`object`.statusCode != null && `object`.statusCode == 200) {
                        val data = `object`.data!!

                        // Delete and insert run in one transaction, as for provinces.
                        realm!!.beginTransaction()
                        realm!!.delete(StoreType::class.java)
                        realm!!.insertOrUpdate(data)
                        realm!!.commitTransaction()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreTypeSchema>, t: Throwable) {
            }

        })
    }

    // Fungsi Ambil Data Store Badge
    fun getStoreBadge() {
        // Fetches store badges into the Realm cache that badge chip titles are read from.
        callbackGetStoreBadge = service.getStoreBadge()
        callbackGetStoreBadge!!.enqueue(object : Callback<ResponseGetStoreBadgeSchema> {

            override fun onResponse(
                call: Call<ResponseGetStoreBadgeSchema>,
                response: Response<ResponseGetStoreBadgeSchema>
            ) {
                if (response.isSuccessful) {
                    val `object` = response.body()!!
                    if (`object`.statusCode != null && `object`.statusCode == 200) {
                        val data = `object`.data!!

                        // Badges are inserted or updated without deleting the old ones first.
                        realm!!.beginTransaction()
                        realm!!.insertOrUpdate(data)
                        realm!!.commitTransaction()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreBadgeSchema>, t: Throwable) {
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the detail screen's result is handled here.
        if (requestCode == DETAIL_CODE) {
            if (resultCode == RESULT_OK) {
                // A returned "product" is forwarded as this screen's RESULT_OK result and the
                // screen closes; a result without it keeps the screen open.
                if (data?.getSerializableExtra("product") != null) {
                    val product = data?.getSerializableExtra("product")

                    val intent = Intent()
                    intent.putExtra("product", product)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

}
