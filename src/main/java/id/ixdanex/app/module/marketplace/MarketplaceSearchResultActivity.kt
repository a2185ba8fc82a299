/*
 * Shows marketplace search results in two tabs, products and shops, for a query taken from the
 * launching Intent. When the Intent carries a category slug, initConfig first resolves it through
 * getDetailCategory into category and sub-category ids and only then calls initUI; otherwise
 * initUI runs at once with both ids at -1. initUI builds the pager adapter from the query and ids,
 * posts the query as a recent search when a token exists, starts the reference-data requests and
 * wires the toolbar listeners. Each Retrofit call is kept in a field so onDestroy can cancel it
 * before closing the Realm instance that several callbacks write into.
 */
package id.ixdanex.app.module.marketplace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityMarketplaceSearchResultBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ResponseShipping
import id.ixdanex.app.model.StoreBadge
import id.ixdanex.app.model.StoreType
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.CategoryDetailSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.model.schema.ResponseGetShippingSchema
import id.ixdanex.app.model.schema.ResponseGetStoreBadgeSchema
import id.ixdanex.app.model.schema.ResponseGetStoreTypeSchema
import id.ixdanex.app.model.search.ResponseProductRecentSearch
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import io.realm.Realm

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION", "LocalVariableName")
class MarketplaceSearchResultActivity : BaseActivity() {

    private lateinit var binding: ActivityMarketplaceSearchResultBinding

    /**
     * Assigned in initConfig before any request is made; every getter below builds its call from
     * it.
     */
    lateinit var service: APIHelper
    /**
     * Opened in initConfig and closed in onDestroy; the province, store type and store badge
     * callbacks write to it, and getStaticData clears store badges from it.
     */
    private lateinit var realm: Realm

    /**
     * Null-checked before recent searches are posted; its data field is sent after the "bearer "
     * prefix.
     */
    var token: Token? = null
    /**
     * Each request field holds only the latest call of its kind, since a new call overwrites it,
     * so onDestroy can cancel at most one pending call per field.
     */
    var callbackGetDetailCategory: Call<CategoryDetailSchema>? = null
    var callbackGetCategory: Call<CategorySchema>? = null
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetShipping: Call<ResponseGetShippingSchema>? = null
    var callbackGetStoreType: Call<ResponseGetStoreTypeSchema>? = null
    var callbackGetStoreBadge: Call<ResponseGetStoreBadgeSchema>? = null
    var callbackAddRecentSearch: Call<GeneralSchema>? = null

    /**
     * Read from the "search" extra and may be null, in which case no recent search is posted at
     * startup.
     */
    var searching: String? = null
    /**
     * -1 means no category filter; getDetailCategory overwrites these before initUI reads them.
     */
    var categoryId = -1
    var subCategoryId = -1
    /**
     * Request code passed to the login screen and matched again in onActivityResult.
     */
    var LOGIN_CODE = 1111

    /**
     * Filled only by successful getCategory and getShipping responses; both stay empty when their
     * requests fail.
     */
    var categoryData: ArrayList<Category> = ArrayList()
    var shippingData: ArrayList<ResponseShipping> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before initConfig, because initConfig and initUI both reach views
        // through it.
        binding = ActivityMarketplaceSearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls are cancelled before realm.close() so that no pending response reaches a success
        // path that writes to the closed Realm.
        callbackGetDetailCategory?.cancel()
        callbackGetCategory?.cancel()
        callbackGetProvince?.cancel()
        callbackGetShipping?.cancel()
        callbackGetStoreType?.cancel()
        callbackGetStoreBadge?.cancel()
        callbackAddRecentSearch?.cancel()
        realm.close()
    }

    override fun initConfig() {
        // realm and service are set up first because both branches below start requests or reads
        // that use them.
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        searching = intent.getStringExtra("search")
        val category = intent.getStringExtra("category")

        Util.setStatusBarColor(this, "#ffffff", binding.root)

        // With a slug, the UI is built only after the detail request succeeds; any failure on that
        // path finishes the activity instead.
        if (category != null) {
            getDetailCategory(category)
        } else {
            initUI()
        }
    }

    /**
     * Must run only once the ids are final: the adapter copies searching, categoryId and
     * subCategoryId when it is built. Example: a type-3 category with id 15 and parent 4 gives the
     * product tab 4 and 15, while the shop tab always gets -1 and -1.
     */
    override fun initUI() {
        binding.toolbar.search.hint = "Cari Produk"
        binding.viewPager.adapter = MyPagerAdapter(
            supportFragmentManager,
            this,
            searching,
            categoryId,
            subCategoryId
        )
        // Swiping between pages is turned off; setViewPager links the tab strip to the pager so
        // tabs still switch pages.
        binding.viewPager.setPagingEnabled(false)
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.toolbar.search.setText(searching)
        // setText runs before setListener attaches the TextWatcher, so the clear button stays
        // visible until the user edits the text.
        binding.toolbar.btnClear.visibility = View.VISIBLE

        if (token != null) {
            if (searching != null) {
                addRecentSearch(searching!!)
            }
        }

        // Running these from initUI means static data and listeners start only after any category
        // slug has been resolved.
        getStaticData()
        setListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the login screen started with LOGIN_CODE returns OK with isFinish set, the flag is
        // passed on to this activity's own caller; this activity does not finish itself.
        if (requestCode == LOGIN_CODE && resultCode == Activity.RESULT_OK) {
            if (data?.getBooleanExtra("isFinish", false) == true) {
                returnData()
            }
        }
    }

    fun retrunData() {
        val data = Intent()
        data.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, data)
    }

    /**
     * Passing LOGIN_CODE routes the login result back to onActivityResult.
     */
    fun goToLogin() {
        Util.goToLogin(this, LOGIN_CODE)
    }

    /**
     * Categories, shipping options and store types are fetched on every launch, while provinces
     * are requested only when the local table is empty, so a cached list is reused across
     * launches.
     */
    fun getStaticData() {
        getCategory()
        getShipping()

        var provinceData = realm.where(Province::class.java).findAll()
        if (provinceData == null) {
            getProvince()
        } else {
            if (provinceData.size == 0) {
                getProvince()
            }
        }

        getStoreType()

        // All stored StoreBadge rows are deleted inside one write transaction.
        var storeBadgeData = realm.where(StoreBadge::class.java).findAll()
        if (storeBadgeData != null) {
            realm.beginTransaction()
            realm.delete(StoreBadge::class.java)
            realm.commitTransaction()
        }
    }

    /**
     * Replaces the whole Province table in one transaction, but only for an HTTP success whose
     * body reports statusCode 200; failures leave the cached rows untouched. body()!! expects a
     * successful response to carry a body.
     */
    fun getProvince() {
        callbackGetProvince = service.getProvince()
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {
            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<ProvinceSchema>,
                response: Response<ProvinceSchema>
            ) {
                if (response.isSuccessful) {
                    var body = response.body()!!
                    var status = body.statusCode

                    if (status == 200) {
                        var data = body.data

                        realm.beginTransaction()
                        realm.delete(Province::class.java)
                        realm.insertOrUpdate(data)
                        realm.commitTransaction()
                    }
                }
            }
        })
    }

    /**
     * Turns a category slug into ids for the product tab. A failed call, a non-success response, a
     * status other than 200 or a null data all end the activity, so initUI runs only on success.
     */
    fun getDetailCategory(slug: String) {
        callbackGetDetailCategory = service.getCategoryDetail(slug)
        callbackGetDetailCategory!!.enqueue(object : Callback<CategoryDetailSchema> {
            override fun onFailure(call: Call<CategoryDetailSchema>, t: Throwable) {
                finish()
            }

            override fun onResponse(
                call: Call<CategoryDetailSchema>,
                response: Response<CategoryDetailSchema>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    val status = body.statusCode

                    if (status == 200) {
                        val data = body.data

                        if (data != null) {
                            // Type 2 and any type other than 3 use the category's own id. Example:
                            // type 2 with id 7 gives categoryId 7 and leaves subCategoryId at -1.
                            if (data.category_type_id == 2) {
                                categoryId = data.id!!
                            } else if (data.category_type_id == 3) {
                                // A type-3 category is searched as a sub-category of its parent
                                categoryId = data.parent_id!!
                                subCategoryId = data.id!!
                            } else {
                                categoryId = data.id!!
                            }

                            initUI()
                        } else {
                            finish()
                        }
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * On status 200, categoryData is made to refer to the list object from the response.
     */
    fun getCategory() {
        callbackGetCategory = service.getCategory("top", true, 2)
        callbackGetCategory!!.enqueue(object : Callback<CategorySchema> {
            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<CategorySchema>,
                response: Response<CategorySchema>
            ) {
                if (response.isSuccessful) {
                    var body = response.body()!!
                    var status = body.statusCode

                    if (status == 200) {
                        categoryData.clear()
                        categoryData = body.data!!
                    }
                }
            }
        })
    }

    /**
     * Copies items into the existing shippingData list, so anything holding that list instance
     * sees the new entries.
     */
    fun getShipping() {
        callbackGetShipping = service.getShipping(true)
        callbackGetShipping!!.enqueue(object : Callback<ResponseGetShippingSchema> {
            override fun onFailure(call: Call<ResponseGetShippingSchema>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<ResponseGetShippingSchema>,
                response: Response<ResponseGetShippingSchema>
            ) {
                if (response.isSuccessful) {
                    var body = response.body()!!
                    var status = body.statusCode

                    if (status == 200) {
                        shippingData.clear()
                        var data = body.data!!
                        for (ship in data) {
                            shippingData.add(ship)
                        }
                    }
                }
            }
        })
    }

    /**
     * Same replace-all pattern as getProvince: it deletes every StoreType row, then inserts the
     * response data, all in one transaction.
     */
    fun getStoreType() {
        callbackGetStoreType = service.getStoreType()
        callbackGetStoreType!!.enqueue(object : Callback<ResponseGetStoreTypeSchema> {
            override fun onFailure(call: Call<ResponseGetStoreTypeSchema>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<ResponseGetStoreTypeSchema>,
                response: Response<ResponseGetStoreTypeSchema>
            ) {
                if (response.isSuccessful) {
                    var body = response.body()!!
                    var status = body.statusCode

                    if (status == 200) {
                        var data = body.data!!

                        realm.beginTransaction()
                        realm.delete(StoreType::class.java)
                        realm.insertOrUpdate(data)
                        realm.commitTransaction()
                    }
                }
            }
        })
    }

    /**
     * Upserts badges without deleting first, so stored rows missing from the response are kept.
     */
    fun getStoreBadge() {
        callbackGetStoreBadge = service.getStoreBadge()
        callbackGetStoreBadge!!.enqueue(object : Callback<ResponseGetStoreBadgeSchema> {
            override fun onFailure(call: Call<ResponseGetStoreBadgeSchema>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<ResponseGetStoreBadgeSchema>,
                response: Response<ResponseGetStoreBadgeSchema>
            ) {
                if (response.isSuccessful) {
                    var body = response.body()!!
                    var status = body.statusCode

                    if (status == 200) {
                        var data = body.data!!

                        realm.beginTransaction()
                        realm.insertOrUpdate(data)
                        realm.commitTransaction()
                    }
                }
            }
        })
    }

    /**
     * token!! requires a non-null token, and every caller checks for one first. The response and
     * any failure are both ignored, so posting a search never changes the screen.
     */
    fun addRecentSearch(search: String) {
        val body = ResponseProductRecentSearch()
        body.query = search

        callbackAddRecentSearch =
            service.addProductStoreRecentSearch("bearer " + token!!.data, body)
        callbackAddRecentSearch!!.enqueue(object : Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
            }
        })
    }

    /**
     * Only sets the result; the caller receives it whenever this activity later finishes, for
     * example through the back button.
     */
    fun returnData() {
        val data = Intent()
        data.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, data)
    }

    override fun setListener() {
        binding.toolbar.btnBack.setOnClickListener {
            finish()
        }

        // On the search action, a non-empty query is pushed into the existing fragments instead of
        // rebuilding the adapter, so the category filter passed at creation stays in place.
        // Returning false leaves the event to default handling, and the keyboard is hidden even
        // when the text is empty.
        binding.toolbar.search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val search = binding.toolbar.search.text.toString()
                if (!Util.isTextEmpty(search)) {
                    var adapter = binding.viewPager.adapter as MyPagerAdapter

                    // A tab whose fragment the adapter has not yet recorded is skipped.
                    var f1 = adapter.getProductFragment()
                    if (f1 != null) {
                        f1.setSearch(search)
                    }

                    var f2 = adapter.getShopFragment()
                    if (f2 != null) {
                        f2.setSearch(search)
                    }

                    adapter.notifyDataSetChanged()

                    if (token != null) {
                        addRecentSearch(search)
                    }
                }

                Util.hideKeyboard(this)
            }
            false
        }

        binding.toolbar.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Trimming makes whitespace-only text count as empty, which hides the clear
                // button.
                val length = s.toString().trim().length
                if (length != 0) {
                    binding.toolbar.btnClear.visibility = View.VISIBLE
                } else {
                    binding.toolbar.btnClear.visibility = View.GONE
                }
            }
        })

        binding.toolbar.btnClear.setOnClickListener {
            // Clearing the text fires onTextChanged, which hides the button; no new search is run.
            binding.toolbar.search.setText("")
        }
    }

    /**
     * Holds the arguments captured at creation. Position 0 gets newInstance with 1 and the
     * category ids, and position 1 gets 2 with -1 for both ids.
     */
    class MyPagerAdapter(
        fm: FragmentManager,
        var context: Context,
        var searching: String?,
        var categoryId: Int,
        var subCategoryId: Int
    ) : FragmentPagerAdapter(fm) {

        /**
         * Indexed by page position in getPageTitle, so the array needs at least two entries.
         */
        private val titles: Array<String> = context.resources.getStringArray(R.array.tab_search_marketplace)
        /**
         * getCount takes its value from this list's size, 2; getItem builds its own fragments
         * rather than returning these.
         */
        private val pages =
            listOf(
                MarketplaceSearchResultNewFragment(),
                MarketplaceSearchResultNewFragment()
            )

        private var productFragment: MarketplaceSearchResultNewFragment? = null
        private var shopFragment: MarketplaceSearchResultNewFragment? = null

        override fun getCount(): Int = pages.size

        /**
         * Creates each fragment lazily and caches it; any position other than 0 or 1 throws.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> {
                if(productFragment == null) {
                    productFragment = MarketplaceSearchResultNewFragment.newInstance(1, searching, categoryId, subCategoryId)
                }

                productFragment!!
            }
            1 -> {
                if(shopFragment == null) {
                    shopFragment = MarketplaceSearchResultNewFragment.newInstance(2, searching, -1, -1)
                }

                shopFragment!!
            }
            else -> throw NullPointerException()
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // FragmentPagerAdapter can return a fragment already held by the FragmentManager
            // without calling getItem, for example after a restore, so the references are captured
            // again here to point at the fragment that is actually shown.
            val fragment = super.instantiateItem(container, position) as MarketplaceSearchResultNewFragment
            if (position == 0) productFragment = fragment else if (position == 1) shopFragment = fragment
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        fun getProductFragment(): MarketplaceSearchResultNewFragment? {
            return productFragment
        }

        /**
         * Lets a caller replace the cached product reference; instantiateItem overwrites it again
         * when page 0 is instantiated.
         */
        fun setProductFragment(productFragment: MarketplaceSearchResultNewFragment?) {
            this.productFragment = productFragment
        }

        fun getShopFragment(): MarketplaceSearchResultNewFragment? {
            return shopFragment
        }

        fun setShopFragment(shopFragment: MarketplaceSearchResultNewFragment?) {
            this.shopFragment = shopFragment
        }

    }

}
