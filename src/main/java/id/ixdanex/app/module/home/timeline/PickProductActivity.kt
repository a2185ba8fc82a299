/*
 * Shows products from getMyProductTimeline in a two-column grid, with search, paging on scroll and
 * pull-to-refresh, and hands the tapped product back to the caller as an activity result. onCreate
 * wires config, UI and listeners in that order, and onResume, search, clear and refresh all go
 * through requestData, which resets the list to the first page. Scrolling near the bottom calls
 * requestDataLoadMore, which appends the next page. Both requests share offset, isLoading, search
 * and callbackGetProducts. Adding a product needs a store with shipping; without it the user is
 * sent to ChooseShippingActivity first, and its result reloads storeUser.
 */
package id.ixdanex.app.module.home.timeline

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPickProductBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.module.profile.product.CreateProductNewActivity
import id.ixdanex.app.module.profile.store.ChooseShippingActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PickProductActivity : BaseActivity() {

    lateinit var binding: ActivityPickProductBinding
    lateinit var service: APIHelper
    /**
     * Holds whichever request ran last, first page or next page, so requestData and onDestroy can
     * cancel it.
     */
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    lateinit var token: Token
    lateinit var fastAdapter: FastAdapter<AdapterMarketplaceProduct>
    lateinit var adapter_product: ItemAdapter<AdapterMarketplaceProduct>
    var limit: Int = Constants.LIMIT_ITEM
    /**
     * Number of items already loaded; the next-page request starts from here.
     */
    var offset: Int = 0
    /**
     * Set while a request is running; the scroll listener checks it so that only one page loads at
     * a time.
     */
    var isLoading: Boolean = false
    /**
     * Null means no filter; it is set from the trimmed input on the search action and reset by the
     * clear button.
     */
    var search: String? = null


    var storeUser: Store? = null
    /**
     * Request code for the shipping screen, matched in onActivityResult.
     */
    var UPDATE_ADDRESS = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        callbackGetProducts?.cancel()
        super.onDestroy()
    }

    /**
     * Runs after onCreate and on every return to the screen, for example after creating a product,
     * so the list always reloads from the first page.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // The !! makes this throw if there is no API helper or token, so the screen needs a
        // signed-in session.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        storeUser = IxdanexApplication.getInstance(this).storeUser
        adapter_product = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_product)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Produk"
        binding.revListData.layoutManager = GridLayoutManager(this,2)
        binding.revListData.adapter = fastAdapter
        // The grid sits inside nestedScrollView, whose scroll listener drives paging, so the
        // RecyclerView does not scroll on its own.
        binding.revListData.isNestedScrollingEnabled = false
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(!Util.isTextEmpty(s.toString())){
                    binding.btnClear.visibility = View.VISIBLE
                }else{
                    binding.btnClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Only a non-empty query starts a search; an empty submit is ignored and keeps the
        // previous filter. Returning false leaves the event unconsumed.
        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(!Util.isTextEmpty(binding.inputSearch.text.toString())){
                    Util.hideKeyboard(this)
                    search = binding.inputSearch.text.toString().trim()
                    requestData()
                }
            }
            false
        }

        binding.btnClear.setOnClickListener {
            Util.hideKeyboard(this)
            binding.inputSearch.setText("")
            binding.btnClear.visibility = View.GONE
            search = null
            requestData()
        }

        // Loads more when less than 200 px of content is left below the viewport. For example,
        // content 3000, viewport 1800 and scrollY 1050 give 150, which triggers a load. Paging
        // stops once the adapter holds Constants.MAX_ITEM items.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            // if loading more is enabled
            if (!isLoading && adapter_product.adapterItemCount < Constants.MAX_ITEM) {
                // if we've reached the bottom of the scroller
                val diff: Int = v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY
                if (diff < 200) {
                    requestDataLoadMore()
                }
            }
        })

        binding.buttonCloseInfo.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                binding.layoutInfo.visibility = View.GONE
            }
        })

        // Nothing happens while storeUser is null. A store with no shipping entries gets a prompt
        // whose confirm opens ChooseShippingActivity, and the return skips product creation.
        // buttonCreateProduct below repeats this logic exactly.
        binding.toolbar.btnAdd.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                storeUser?.let {
                    if (it.store_shipping!!.size == 0) {
                        val msg = getString(R.string.text_please_add_shipping_first)
                        showPrompt(getString(R.string.text_confirmation), msg, View.OnClickListener {
                            dialog?.dismiss()
                            startActivityForResult(Intent(this@PickProductActivity, ChooseShippingActivity::class.java), UPDATE_ADDRESS)
                        })
                        return
                    }
                    val intent = Intent(this@PickProductActivity, CreateProductNewActivity::class.java)
                    startActivity(intent)
                }

            }
        })


        binding.buttonCreateProduct.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                storeUser?.let {
                    if (it.store_shipping!!.size == 0) {
                        val msg = getString(R.string.text_please_add_shipping_first)
                        showPrompt(getString(R.string.text_confirmation), msg, View.OnClickListener {
                            dialog?.dismiss()
                            startActivityForResult(Intent(this@PickProductActivity, ChooseShippingActivity::class.java), UPDATE_ADDRESS)
                        })
                        return
                    }
                    val intent = Intent(this@PickProductActivity, CreateProductNewActivity::class.java)
                    startActivity(intent)
                }

            }
        })


        // Returns the tapped item to the caller under isFinish, slug_product and product, then
        // closes. The product extra requires item.data to be Serializable, or the cast throws.
        // Returning true consumes the click.
        fastAdapter.onClickListener = { _, adapter, item, _ ->
            val intent: Intent = Intent()
            intent.putExtra("isFinish", true)
            intent.putExtra("slug_product", item.slug)
            intent.putExtra("product",item.data as  Serializable)
            setResult(RESULT_OK,intent)
            finish()
            true
        }

    }

    /**
     * requestData shows its own progress view, so the pull spinner is only cosmetic. The timer
     * clears it on its ticks and at finish, within about two seconds, and any exception while
     * doing so is swallowed.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requestData()
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {}
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {}
                    }
                }.start()
            }
        })
    }

    /**
     * Also hides the first-use info panel; showData and showDataNotFound leave that panel as it
     * is.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.layoutInfo.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }


    /**
     * Starts a fresh first-page load. It cancels any running request, including a load-more, so an
     * old reply cannot mix into the new list. The cancelled call then ends in onFailure and
     * returns early there.
     */
    fun requestData(){
        offset = 0
        isLoading = true
        showProgress()
        callbackGetProducts?.cancel()
        // Sends the token as a "bearer " authorization value with the current search and the page
        // window offset 0 to limit.
        callbackGetProducts = service.getMyProductTimeline("bearer " + token.data, search,null,null, offset, limit)
        callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    val data = response.body()!!
                    //success
                    if (data.statusCode != null && data.statusCode == 200) {
                        // An empty page shows the not-found view. Otherwise the adapter is cleared
                        // and rebuilt, so a refresh replaces the list rather than appending to it.
                        if (data.data!!.result != null && data.data!!.result!!.size == 0) {
                            showDataNotFound()
                        } else {
                            adapter_product.clear()
                            val items = ArrayList<AdapterMarketplaceProduct>()
                            for (e in data.data!!.result!!) {
                                val product: AdapterMarketplaceProduct = AdapterMarketplaceProduct(this@PickProductActivity)
                                // Every item is built the same way here and in
                                // requestDataLoadMore, so both pages look alike.
                                product.isStagged = true
                                product.data = e
                                items.add(product)
                            }
                            adapter_product.add(items)
                            // The next page starts after what arrived; 20 results give offset 20.
                            offset = data.data!!.result!!.size
                            showData()
                        }

                        // The info panel shows only for an empty list with no search, meaning
                        // there are no products at all, not just no matches.
                        if(search == null && data.data!!.result!!.size == 0){
                            binding.layoutInfo.visibility = View.VISIBLE
                        }
                    } else {
                        //failure
                        showDataNotFound()
                        showCustomSnackbar(this@PickProductActivity, binding.root, "" + data.message, true, 10)
                    }

                } else {
                    //failure
                    showDataNotFound()
                    showCustomSnackbar(this@PickProductActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                // A cancelled call is being replaced by a newer one, so isLoading and the views
                // are left for that newer call to set.
                if (call.isCanceled) return
                isLoading = false
                //failure
                showDataNotFound()
                showCustomSnackbar(this@PickProductActivity, binding.root, "" + Util.parseFailure(this@PickProductActivity, t), true, 10)
            }
        })
    }

    /**
     * Appends the page at the current offset without a progress view or cancelling anything.
     * isLoading is cleared only when a non-empty page arrives. After an empty page, a non-200
     * status or an unsuccessful response it stays true, so scroll paging stops until requestData
     * resets it.
     */
    fun requestDataLoadMore(){
        isLoading = true
        callbackGetProducts = service.getMyProductTimeline("bearer " + token.data, search,null, null, offset, limit)
        callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    //success
                    if (data.statusCode != null && data.statusCode == 200) {
                        if (data.data!!.result != null && data.data!!.result!!.size == 0) {
                        } else {
                            val items = ArrayList<AdapterMarketplaceProduct>()
                            for (e in data.data!!.result!!) {
                                val product: AdapterMarketplaceProduct = AdapterMarketplaceProduct(this@PickProductActivity)
                                product.isStagged = true
                                product.data = e
                                items.add(product)
                            }
                            adapter_product.add(items)
                            isLoading = false
                            // Advances by the page size; offset 20 plus 20 new items gives 40.
                            offset += data.data!!.result!!.size
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                if (call.isCanceled) return
                isLoading = false
                //failure
                showCustomSnackbar(this@PickProductActivity, binding.root, "" + Util.parseFailure(this@PickProductActivity, t), true, 10)
            }
        })
    }


    /**
     * After the shipping screen returns OK, storeUser is read again from the application, so the
     * next add-product tap sees the updated shipping list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == UPDATE_ADDRESS) {
            if (resultCode == RESULT_OK) {
                storeUser = IxdanexApplication.getInstance(this).storeUser
            }
        }


    }



}
