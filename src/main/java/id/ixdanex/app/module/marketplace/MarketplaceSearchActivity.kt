/*
 * Shows a product search screen with three lists: a horizontal row of recently viewed products, a
 * list of recent search queries, and a list of popular products. The search box sends its query to
 * MarketplaceSearchResultActivity. When a token is present, the requests run as a chain in which
 * each callback starts the next one: recently viewed, then recent searches, then popular products.
 * With no token, only the popular request runs, through the open endpoint. Each request's Call is
 * kept in a field so onDestroy can cancel it. Tapping a product opens DetailProductActivity and
 * tapping a query opens the results screen; either way this screen finishes.
 */
package id.ixdanex.app.module.marketplace

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterImageSearch
import id.ixdanex.app.adapter.AdapterPopularSearch
import id.ixdanex.app.adapter.AdapterTextSearch
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityMarketplaceSearchBinding
import id.ixdanex.app.databinding.ItemAdapterTextSearchBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.search.ResponseGetProductListRecentSearchSchema
import id.ixdanex.app.model.search.ResponseProductRecentSearch
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the binding, the API service, the user's token, and one ItemAdapter/FastAdapter pair for
 * each list. The Call fields below hold only the latest request of each kind, so a newer request
 * replaces the reference and only that one can be cancelled.
 */
class MarketplaceSearchActivity : BaseActivity() {
    private lateinit var binding: ActivityMarketplaceSearchBinding
    lateinit var service: APIHelper
    /**
     * Read once in initConfig. A null value selects the signed-out path in initUI and the open
     * endpoint in getProductPopular.
     */
    var token: Token? = null
    /**
     * Set from each recent-search response and trimmed to at most five entries. The view-other
     * button later reads the entries not yet shown from it.
     */
    var listRecentSearch: ArrayList<ResponseProductRecentSearch>? = null
    private lateinit var adapter: ItemAdapter<AdapterImageSearch>
    private lateinit var fastAdapter: FastAdapter<AdapterImageSearch>
    private lateinit var adapterText: ItemAdapter<AdapterTextSearch>
    private lateinit var fastAdapterText: FastAdapter<AdapterTextSearch>
    private lateinit var adapterPopular: ItemAdapter<AdapterPopularSearch>
    private lateinit var fastAdapterPopular: FastAdapter<AdapterPopularSearch>
    var callbackGetProductRecentView: retrofit2.Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductRecentSearch: retrofit2.Call<ResponseGetProductListRecentSearchSchema>? = null
    var callbackDeleteRecentSearch: retrofit2.Call<GeneralSchema>? = null
    var callbackGetProducts: retrofit2.Call<ResponseGetListProductQuerySchema>? = null


    /**
     * The Calls are cancelled after super.onDestroy. The recent-view, recent-search and delete
     * callbacks check isCanceled in onFailure, so a cancelled call neither touches the binding nor
     * starts the next request.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (callbackGetProductRecentView != null) {
            callbackGetProductRecentView!!.cancel()
        }
        if (callbackGetProductRecentSearch != null) {
            callbackGetProductRecentSearch!!.cancel()
        }
        if (callbackDeleteRecentSearch != null) {
            callbackDeleteRecentSearch!!.cancel()
        }
        if (callbackGetProducts != null) {
            callbackGetProducts!!.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketplaceSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {
        // The !! throws here if Util.getAPIHelper returns null, before any view is set up.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        // All adapters are created here, before initUI attaches them to the RecyclerViews and
        // setListener adds click handlers to them, so initConfig must run first.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        adapterText = ItemAdapter()
        fastAdapterText = FastAdapter.with(adapterText)
        adapterPopular = ItemAdapter()
        fastAdapterPopular = FastAdapter.with(adapterPopular)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.search.hint = "Cari Produk"
        // Nested scrolling is turned off on all three lists, each of which sits inside one screen
        // layout.
        binding.revListView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListView.adapter = fastAdapter
        binding.revListView.isNestedScrollingEnabled = false

        binding.revListSearch.layoutManager = LinearLayoutManager(this)
        binding.revListSearch.adapter = fastAdapterText
        binding.revListSearch.isNestedScrollingEnabled = false

        binding.revListPopular.layoutManager = LinearLayoutManager(this)
        binding.revListPopular.adapter = fastAdapterPopular
        binding.revListPopular.isNestedScrollingEnabled = false

        // A token selects the three-request chain that starts in getRecentView. Without one, the
        // two user-specific sections are hidden and only the popular list loads.
        if(token != null) {
            getRecentView()
        } else {
            binding.layoutRecentView.visibility = View.GONE
            binding.layoutLastSearch.visibility = View.GONE
            getProductPopular()
        }
        setListener()
    }

    override fun setListener() {
        binding.toolbar.btnBack.setOnClickListener { finish() }
        // This removes the rows from the list view only. No request is sent, and listRecentSearch
        // and the section visibility stay as they are.
        binding.buttonDeleteAll.setOnClickListener { adapterText.clear() }
        fastAdapterText.addEventHook(object : ClickEventHook<AdapterTextSearch>() {
            // Returning deleteLayout for the text-search item binding sends taps on that view to
            // the delete handler below. Taps elsewhere on the row still reach
            // fastAdapterText.onClickListener.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterTextSearchBinding) {
                        return binding.deleteLayout
                    }
                }
                return null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterTextSearch>, item: AdapterTextSearch) {
                // The !! assumes every text row got a non-null id from the recent-search response
                // or from the view-other handler.
                deleteRecentSearch(item.id!!)
            }
        })
        binding.toolbar.search.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                val str = binding.toolbar.search.text.toString()
                if (!Util.isTextEmpty(str)) {
                    val intent = Intent(this, MarketplaceSearchResultActivity::class.java)
                    intent.putExtra("search", str)
                    startActivity(intent)
                    finish()
                }
                Util.hideKeyboard(this@MarketplaceSearchActivity)
            }
            false
        }
        binding.toolbar.search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The text is trimmed before it is measured, so input made only of spaces keeps
                // the clear button hidden.
                val count = s.toString().trim().length
                if (count == 0) {
                    binding.toolbar.btnClear.visibility = View.GONE
                } else {
                    binding.toolbar.btnClear.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        binding.toolbar.btnClear.setOnClickListener { binding.toolbar.search.setText("") }
        // The three click listeners below start the next screen and then finish this one, so the
        // search screen is not left in the back stack. Each returns false.
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<AdapterImageSearch>, item: AdapterImageSearch, position: Int ->
            val intent = Intent(this, DetailProductActivity::class.java)
            intent.putExtra("slug", item.slug)
            startActivity(intent)
            finish()
            false
        }
        fastAdapterPopular.onClickListener = { v: View?, adapter: IAdapter<AdapterPopularSearch>, item: AdapterPopularSearch, position: Int ->
            val intent = Intent(this, DetailProductActivity::class.java)
            intent.putExtra("slug", item.slug)
            startActivity(intent)
            finish()
            false
        }
        fastAdapterText.onClickListener = { v: View?, adapter: IAdapter<AdapterTextSearch>, item: AdapterTextSearch, position: Int ->
            val intent = Intent(this, MarketplaceSearchResultActivity::class.java)
            intent.putExtra("search", item.name)
            startActivity(intent)
            finish()
            false
        }
        binding.buttonRefreshAll.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                getProductPopular()
            }
        })
        binding.btnViewOther.setOnClickListener {
            // Called once per tap, and the button is hidden right after. For a five-entry list,
            // rows 0 to 2 are already shown and this adds rows 3 and 4.
            for (i in 3..4) {
                // Reads indices 3 and 4, so at least five entries are needed. The button is hidden
                // whenever the list has fewer than five entries and is shown only on the path that
                // trims the list to exactly five.
                val row = listRecentSearch!![i]
                val searchText = AdapterTextSearch(this)
                searchText.id = row.id
                searchText.name = row.query
                adapterText.add(searchText)
            }
            binding.btnViewOther.visibility = View.GONE
        }
    }
    fun getRecentView() {
        val dialogNetworkErrorListener = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
            getRecentView()
        }
        val dialogNetworkNotAvailableListener = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
        }
        // The token is used with !! because this method runs only from the token branch of initUI.
        val call = service.getListProductRecentView("bearer " + token!!.data, "", "", "", null,  0, 7)
        callbackGetProductRecentView = call
        // Every outcome, whether success, empty result, error status, unsuccessful HTTP response
        // or non-cancelled failure, ends in getRecentSearch, so the chain always continues unless
        // the call was cancelled.
        callbackGetProductRecentView!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (response.isSuccessful) {
                    val responseGetListProductQuerySchema = response.body()
                    // Only a body statusCode of exactly 200 fills the list. A null statusCode or
                    // any other code hides the section, even when the HTTP response itself
                    // succeeded.
                    if (responseGetListProductQuerySchema!!.statusCode != null && responseGetListProductQuerySchema.statusCode == 200) {
                        val data = responseGetListProductQuerySchema.data
                        val result: List<ResponseProduct>? = data!!.result
                        // Items are appended without clearing adapter first. This request runs
                        // once per screen start, so the row is not filled twice.
                        if (result!!.size > 0) {
                            binding.layoutRecentView.visibility = View.VISIBLE
                            for (i in result.indices) {
                                val row = result[i]
                                val searchItem = AdapterImageSearch(this@MarketplaceSearchActivity)
                                searchItem.id = row.id
                                searchItem.name = row.title
                                searchItem.slug = row.slug
                                if (row.photo != null) {
                                    // The photo URL is stored as received, with no prefix. Popular
                                    // items, by contrast, get Constants.IMG_URL in front of
                                    // theirs.
                                    searchItem.photo = row.photo!!.url
                                }
                                adapter.add(searchItem)
                            }
                        } else {
                            binding.layoutRecentView.visibility = View.GONE
                        }
                    } else {
                        binding.layoutRecentView.visibility = View.GONE
                    }
                } else {
                    binding.layoutRecentView.visibility = View.GONE
                }
                getRecentSearch()
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                if (call.isCanceled) return
                binding.layoutRecentView.visibility = View.GONE
                getRecentSearch()
            }
        })
    }

    fun getRecentSearch() {
        val dialogNetworkErrorListener = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
            getRecentSearch()
        }
        val dialogNetworkNotAvailableListener = View.OnClickListener {
            val dialog = dialog
            dialog!!.dismiss()
        }
        // The token is used with !! because this method is reached only from getRecentView or from
        // a delete tap on a recent-search row, and both exist only when a token was present.
        val call = service.getListProductRecentSearch("bearer " + token!!.data, 0, 5)
        callbackGetProductRecentSearch = call
        callbackGetProductRecentSearch!!.enqueue(object : Callback<ResponseGetProductListRecentSearchSchema?> {
            override fun onResponse(call: Call<ResponseGetProductListRecentSearchSchema?>, response: Response<ResponseGetProductListRecentSearchSchema?>) {
                if (response.isSuccessful) {
                    val responseGetProductListRecentSearchSchema = response.body()
                    if (responseGetProductListRecentSearchSchema!!.statusCode != null && responseGetProductListRecentSearchSchema.statusCode == 200) {
                        listRecentSearch = responseGetProductListRecentSearchSchema.data
                        // For 7 entries, five are kept, the button is shown and 3 rows are listed.
                        // For exactly 5, the button is shown and 3 rows are listed. For 4, all 4
                        // are listed and the button is hidden.
                        if (listRecentSearch!!.size > 0) {
                            binding.layoutLastSearch.visibility = View.VISIBLE
                            if (listRecentSearch!!.size >= 5) {
                                // Keep only the first five entries
                                val firstSearches = ArrayList(listRecentSearch!!.subList(0, 5))
                                listRecentSearch!!.clear()
                                listRecentSearch!!.addAll(firstSearches)
                                binding.btnViewOther.visibility = View.VISIBLE
                            } else {
                                binding.btnViewOther.visibility = View.GONE
                            }
                            // This reads the visibility set just above, so it must come after the
                            // trimming branch. Only three rows are listed when the view-other
                            // button can add the rest.
                            val shown = if (binding.btnViewOther.visibility == View.VISIBLE) listRecentSearch!!.take(3) else listRecentSearch!!
                            for (i in shown) {
                                val row = i!!
                                val searchText = AdapterTextSearch(this@MarketplaceSearchActivity)
                                searchText.id = row.id
                                searchText.name = row.query
                                // Rows are appended without clearing adapterText. A repeat call
                                // from deleteRecentSearch relies on that method having cleared the
                                // adapter first.
                                adapterText.add(searchText)
                            }
                        } else {
                            binding.layoutLastSearch.visibility = View.GONE
                        }
                    } else {
                        binding.layoutLastSearch.visibility = View.GONE
                    }
                } else {
                    binding.layoutLastSearch.visibility = View.GONE
                }
                // Reaching popular products from here also means every delete reloads the popular
                // list. The clear in getProductPopular keeps that list from doubling.
                getProductPopular()
            }

            override fun onFailure(call: Call<ResponseGetProductListRecentSearchSchema?>, t: Throwable) {
                if (call.isCanceled) return
                binding.layoutLastSearch.visibility = View.GONE
                getProductPopular()
            }
        })
    }

    /**
     * A ResponseProductRecentSearch carrying only the id is sent as the request body.
     */
    fun deleteRecentSearch(id: Long) {
        val querySearch = ResponseProductRecentSearch()
        querySearch.id = id
        val call = service.deleteProductStoreRecentSearch("bearer " + token!!.data, querySearch)
        callbackDeleteRecentSearch = call
        callbackDeleteRecentSearch!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    // On success and on a non-cancelled failure, the text list is cleared and
                    // rebuilt from a fresh recent-search request, which then reloads popular
                    // products too. An unsuccessful HTTP response changes nothing.
                    adapterText.clear()
                    getRecentSearch()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (call.isCanceled) return
                adapterText.clear()
                getRecentSearch()
            }
        })
    }

    fun getProductPopular() {
        // These filter lists are always empty. Only the map below shapes the request: sort "top",
        // offset 0, limit 5.
        val statusFilter: ArrayList<Int> = ArrayList()
        val conditionFilter: ArrayList<Int> = ArrayList()
        val filterData: ArrayList<Int> = ArrayList()
        val listFilterProperty: ArrayList<Int> = ArrayList()
        val listFilterPrice: ArrayList<Int> = ArrayList()
        val listFilterRating: ArrayList<Int> = ArrayList()
        val listFilterBrand: ArrayList<Int> = ArrayList()
        val filter: HashMap<String, Any> = LinkedHashMap()
        filter["sort"] = "top"
        filter["offset"] = 0
        filter["limit"] = 5
        // The same arguments go to the token endpoint with a "bearer " header, or to the open
        // endpoint when no token is present.
        if(token != null) {
            val callGetProducts = service.getListProduct2("bearer " + token!!.data,
                    filter,
                    statusFilter,
                    conditionFilter,
                    listFilterBrand,
                    listFilterProperty,
                    listFilterPrice,
                    listFilterRating,
                    filterData)
            callbackGetProducts = callGetProducts
        } else {
            val callGetProducts = service.getListProduct2Open(
                    filter,
                    statusFilter,
                    conditionFilter,
                    listFilterBrand,
                    listFilterProperty,
                    listFilterPrice,
                    listFilterRating,
                    filterData)
            callbackGetProducts = callGetProducts
        }
        callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (response.isSuccessful) {
                    val responseGetListProductQuerySchema = response.body()
                    if (responseGetListProductQuerySchema!!.statusCode != null && responseGetListProductQuerySchema.statusCode == 200) {
                        val data = responseGetListProductQuerySchema.data
                        val result: List<ResponseProduct>? = data!!.result
                        // The list is cleared before items are added, so repeat calls from the
                        // refresh button or from a delete replace the list instead of adding to
                        // it.
                        adapterPopular.clear()
                        if (result!!.size > 0) {
                            binding.layoutPopularSearch.visibility = View.VISIBLE
                            for (i in result.indices) {
                                val row = result[i]
                                val popularItem = AdapterPopularSearch(this@MarketplaceSearchActivity)
                                popularItem.id = row.id
                                popularItem.name = row.title
                                popularItem.slug = row.slug
                                if (row.photo != null) {
                                    // A missing photo is stored as an empty string instead of
                                    // being left unset.
                                    popularItem.photo = Constants.IMG_URL + row.photo!!.url
                                } else {
                                    popularItem.photo = ""
                                }
                                var status = "Tidak Ada Produk"
                                // Null stats or a view count of 0 keep the default text. The 1000
                                // cutoff is strict and integer division rounds down: 1000 gives
                                // "1000 Produk" and 2500 gives "2rb+ Produk".
                                if (row.stats != null && row.stats!!.view!! > 0) {
                                    status = row.stats!!.view.toString() + " Produk"
                                    if (row.stats!!.view!! > 1000) {
                                        status = (row.stats!!.view!! / 1000).toString() + "rb+ Produk"
                                    }
                                }
                                popularItem.status = status
                                adapterPopular.add(popularItem)
                            }
                        } else {
                            binding.layoutPopularSearch.visibility = View.GONE
                        }
                    } else {
                        binding.layoutPopularSearch.visibility = View.GONE
                    }
                } else {
                    binding.layoutPopularSearch.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                // Unlike the other callbacks, this one has no isCanceled check, so it hides the
                // section on any failure.
                binding.layoutPopularSearch.visibility = View.GONE
            }
        })
    }

}
