/*
 * Lists the signed-in user's own products page by page from the API and returns the one the user
 * taps to the calling screen. The list supports search, clearing the search, pull to refresh, and
 * loading more while scrolling. requestData is the single loader: it starts a fresh load or
 * appends a page, cancels any call still in flight, and fills adapter_product from the response.
 * The fields isLoading, offset, search and callbackGetProductList are shared by the scroll
 * listener, the search actions and the response callback. Both create-product buttons first check
 * the store's shipping list, and if it is empty they route the user to shipping setup for a
 * result.
 */
package id.ixdanex.app.module.home.forum

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPickProductForum
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityAttachProductForumBinding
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

class AttachProductForumActivity: BaseActivity() {

    lateinit var binding: ActivityAttachProductForumBinding
    lateinit var token: Token
    var storeUser: Store?= null
    /**
     * Holds the product rows; fastAdapterProduct wraps it for the RecyclerView, and both are built
     * in initConfig.
     */
    lateinit var adapter_product: ItemAdapter<AdapterPickProductForum>
    lateinit var fastAdapterProduct: FastAdapter<AdapterPickProductForum>
    lateinit var service: APIHelper
    /**
     * Set true when a request starts and cleared when it ends; the scroll listener checks it so
     * load-more requests do not stack.
     */
    var isLoading = false
    /**
     * Only the latest call is kept; it is cancelled before being replaced and in onDestroy.
     */
    var callbackGetProductList : Call<ResponseGetListProductQuerySchema>?= null
    /**
     * Null means no filter; it is set from the trimmed input on an IME search and reset to null by
     * the clear button.
     */
    var search: String?= null
    /**
     * Number of products loaded so far, sent as the paging offset; a fresh load resets it to 0,
     * then each page adds its size.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * Request code for the shipping screen; onActivityResult matches on it.
     */
    var UPDATE_ADDRESS = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttachProductForumBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Order matters: initUI and setListener use the adapters and service that initConfig
        // creates.
        initConfig()
        initUI()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // The first load happens here, not in onCreate, so the list also reloads after returning
        // from the create-product or shipping screens.
        requestData()
    }

    override fun onDestroy() {
        // Cancelling keeps a late reply from touching views after destroy; onFailure ignores
        // cancelled calls.
        if (callbackGetProductList != null) {
            callbackGetProductList!!.cancel()
        }
        super.onDestroy()
    }

    override fun initConfig() {
        // Both values are non-null asserted, so a missing API helper or token throws here.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        // May be null, in which case both create-product buttons do nothing.
        storeUser = IxdanexApplication.getInstance(this).storeUser
        adapter_product = ItemAdapter()
        fastAdapterProduct = FastAdapter.with(adapter_product)
    }

    override fun initUI() {
        var toolbar = binding.toolbar
        toolbar.title.setText("Produk")
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapterProduct
        // The list sits inside nestedScrollView, whose scroll listener drives paging, so the
        // list's own nested scrolling is turned off.
        binding.revListData.isNestedScrollingEnabled = false
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.inputSearch.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            // Only toggles the clear button; typing does not search until the IME search action.
            override fun afterTextChanged(p0: Editable?) {
                if (!Util.isTextEmpty(p0.toString())){
                    binding.btnClear.visibility = View.VISIBLE
                }else{
                    binding.btnClear.visibility = View.GONE
                }
            }


        })

        // Blank input is ignored, so an empty search never resets the filter; that is the clear
        // button's job. Returning false leaves the default IME handling in place.
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding.inputSearch.text.toString())){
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
            // With search null the next load is unfiltered, which also lets layoutInfo show again
            // if the list is empty.
            search = null
            requestData()
        }

        // Load the next page when the list is scrolled close to the bottom
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (!isLoading && adapter_product.adapterItemCount < Constants.MAX_ITEM && v!!.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                requestData(true)
            }
        }

        binding.buttonCloseInfo.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(p0: View?) {
                // Hides the hint panel that requestData shows when an unfiltered first page is
                // empty.
                binding.layoutInfo.visibility = View.GONE
            }

        })

        binding.toolbar.btnAdd.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // store_shipping is non-null asserted; an empty list prompts the user and opens
                // ChooseShippingActivity for result instead of the create screen.
                if (storeUser != null){
                    if(storeUser!!.store_shipping!!.size == 0) {
                        val message = getString(R.string.text_please_add_shipping_first)
                        val title = getString(R.string.text_confirmation)
                        showPrompt(title,message, View.OnClickListener {
                            dialog?.dismiss()
                            startActivityForResult(Intent(this@AttachProductForumActivity, ChooseShippingActivity::class.java),
                                UPDATE_ADDRESS)
                        })
                    }else {
                        val intent = Intent(this@AttachProductForumActivity,
                            CreateProductNewActivity::class.java)
                        startActivity(intent)
                    }
                }
            }

        })

        // Same shipping check and flow as the toolbar add button.
        binding.buttonCreateProduct.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (storeUser != null){
                    if(storeUser!!.store_shipping!!.size == 0) {
                        val message = getString(R.string.text_please_add_shipping_first)
                        val title = getString(R.string.text_confirmation)
                        showPrompt(title,message, View.OnClickListener {
                            dialog?.dismiss()
                            startActivityForResult(Intent(this@AttachProductForumActivity, ChooseShippingActivity::class.java),
                                UPDATE_ADDRESS)
                        })
                    }else {
                        val intent = Intent(this@AttachProductForumActivity,
                            CreateProductNewActivity::class.java)
                        startActivity(intent)
                    }
                }
            }

        })

        // Rows whose data is null are ignored; returning true marks the click as handled.
        this.fastAdapterProduct.onClickListener = { v: View?, adapterProduct: IAdapter<AdapterPickProductForum>, item: AdapterPickProductForum, position: Int ->
            if (item.data != null){
                val intent = Intent()
                // The caller receives "isFinish" as true and the product model under "product"
                // with RESULT_OK.
                intent.putExtra("isFinish", true)
                intent.putExtra("product", item!!.data as Serializable)
                setResult(RESULT_OK, intent)
                finish()

            }
            true
        }
    }

    fun setupSwipeRefresh(){
        // A fresh load runs, and a 2 s timer with 1 s ticks clears the spinner on its ticks and at
        // finish, whether or not the request has finished.
        binding.swipeRefresh.setOnRefreshListener {
            requestData()
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (e: java.lang.Exception) {
                    }
                }
                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (e: java.lang.Exception) {
                    }
                }
            }.start()
        }
    }

    /**
     * Also hides layoutInfo so the empty hint shows again only when the new result calls for it.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.layoutInfo.visibility = View.GONE
    }

    /**
     * Leaves layoutInfo as it is.
     */
    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound(){
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply from the shipping screen rereads storeUser from the application,
        // so the next button tap sees the new shipping data.
        if(resultCode == Activity.RESULT_OK && requestCode == UPDATE_ADDRESS) {
            if(resultCode == Activity.RESULT_OK) {
                storeUser = IxdanexApplication.getInstance(this).storeUser
            }
        }
    }

    fun requestData(isLoadMore: Boolean = false){
        // Set before anything else so scrolling cannot start a second load in the meantime.
        isLoading = true
        // A fresh load starts from offset 0 and shows the progress state; a load more keeps the
        // offset and the list on screen.
        if(!isLoadMore) {
            offset = 0
            showProgress()
        }

        val actionOk = View.OnClickListener {
            dialog!!.dismiss()
            requestData(isLoadMore)
        }

        val actionCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        // Cancelling the earlier call keeps its reply, such as one from an older search, from
        // overwriting this one; its onFailure sees isCanceled and returns.
        if (callbackGetProductList != null) {
            callbackGetProductList!!.cancel()
        }
        // Sends a "bearer " auth header with the token, the current search, and offset and limit
        // for paging.
        callbackGetProductList = service.getMyProductTimeline("bearer " + token.data, search, null, null, offset, limit)
        callbackGetProductList!!.enqueue(object: Callback<ResponseGetListProductQuerySchema>{
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                isLoading = false
                if(response!!.isSuccessful) {
                    val result = response.body()
                    // A successful HTTP reply can still carry a non-200 statusCode in its body;
                    // the body's message is then shown, and a fresh load also shows the not-found
                    // state.
                    if(result!!.statusCode != 200) {
                        if(!isLoadMore){
                            showDataNotFound()
                        }
                        showCustomSnackbar(this@AttachProductForumActivity, binding.root, result!!.message.toString(), true, 10)
                    }else {
                        // A fresh load clears old rows only when the new page has items and sets
                        // offset to the page size; a load more adds to it. Example: offset 20 and
                        // a page of 10 gives 30.
                        if(result!!.data!!.result!!.size > 0) {
                            if(!isLoadMore) {
                                adapter_product.clear()
                                offset = result!!.data!!.result!!.size
                            }else {
                                offset = offset + result!!.data!!.result!!.size
                            }
                            result!!.data!!.result!!.forEach { view ->
                                val product = AdapterPickProductForum(this@AttachProductForumActivity)
                                product.id = view.id
                                product.data = view
                                product.name = view.title
                                product.slug = view.slug
                                product.price = view.price
                                if (view.unit != null) {
                                    product.unit = view.unit!!.name
                                }else {
                                    product.unit = ""
                                }
                                if(view.photo != null){
                                    product.photo = view.photo!!.url
                                    product.updatedAt = view.photo!!.updated_at
                                }
                                // A discount above 0.0 marks the row discounted and requires
                                // normal_price to be non-null; otherwise discount is stored as
                                // 0.0.
                                val isDiscount = if (view.discount != null && view.discount!! > 0.0) true else false
                                product.discount = view.discount ?: 0.0
                                if(isDiscount){
                                    product.isDiscount = isDiscount
                                    product.priceNormal = view.normal_price!!
                                }
                                // packet is non-null asserted and 1 means a pack; a null or "0"
                                // min_purchase becomes "1" as the multiple.
                                val isPack = if (view.packet!! == 1) true else false
                                if(isPack){
                                    val multiple = if(view.min_purchase != null && !view.min_purchase.equals("0")) view.min_purchase!! else "1"
                                    product.multiple = multiple
                                    product.isPacket = isPack
                                }
                                // product_type_id 2 marks a grosir row, with alt_price as
                                // priceMax.
                                val isGrosir = if(view.product_type_id != null && view.product_type_id!! == 2) true else false
                                if(isGrosir){
                                    product.priceMax = view.alt_price
                                    product.isGrosir = isGrosir
                                }

                                this@AttachProductForumActivity.adapter_product.add(product)
                            }
                            showData()
                        }else {
                            // An empty page during load more changes nothing on screen; on a fresh
                            // load it shows not-found, and shows layoutInfo only when no search is
                            // active.
                            if(!isLoadMore){
                                showDataNotFound()
                                if(search == null && result!!.data!!.result!!.size == 0) {
                                    binding.layoutInfo.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }else {
                    // On an HTTP error the list is kept during load more, and the message comes
                    // from Util.parseError.
                    if(!isLoadMore){
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@AttachProductForumActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema>,
                t: Throwable
            ) {
                // A cancelled call skips everything, including resetting isLoading, because the
                // request that cancelled it has already set that flag.
                if(!call.isCanceled){
                    isLoading = false
                    if(!isLoadMore){
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@AttachProductForumActivity, binding.root, Util.parseFailure(this@AttachProductForumActivity, t).toString(), true, 10)
                }
            }
        })
    }
}
