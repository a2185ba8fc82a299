/*
 * Shows the signed-in user's wishlist as a two-column product grid. It supports search, paged
 * loading while scrolling, deleting several ticked items at once, and adding a product to the cart
 * after its store passes an address and shipping check. When the wishlist comes back empty and no
 * search term is set, the same scroll area pages through recommended products in a second grid
 * instead. onResume runs initConfig once, which builds the service and adapters and then calls
 * initUI and setListener. Both grids share one paging cursor (offset, limit, isLoading, isMax),
 * and resetRequest clears that cursor and both adapters before every fresh load.
 */
package id.ixdanex.app.module.new_marketplace

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMarketplaceProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNewWishlistBinding
import id.ixdanex.app.databinding.ItemAdapterMarketplaceProductBinding
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.ResponseProductWishlist
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi through the chain initConfig → initUI → setListener. Retrofit calls are
 * kept in fields so they can be cancelled when the view goes away or a new first page is
 * requested.
 */
class NewWishlistFragment : Fragment(), InitializerUi {


    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws once it is null,
     * and the try blocks around binding in the late callbacks catch that case.
     */
    private var _binding: FragmentNewWishlistBinding? = null
    private val binding: FragmentNewWishlistBinding
        get() = _binding!!


    /**
     * Filled by a cast in onCreateView, so the fragment can only be hosted by
     * NewMarketplaceActivity; any other host throws ClassCastException there.
     */
    private lateinit var activity: NewMarketplaceActivity
    lateinit var service: APIHelper
    var token: Token? = null
    var storeUser: Store? = null
    /**
     * Wishlist items live in adapter/fastAdapter and recommended items in the Recommendation pair.
     * All four are created only in initConfig, and later code assumes they already exist.
     */
    lateinit var adapter: ItemAdapter<AdapterMarketplaceProduct>
    lateinit var fastAdapter: FastAdapter<AdapterMarketplaceProduct>
    lateinit var adapterRecommendation: ItemAdapter<AdapterMarketplaceProduct>
    lateinit var fastAdapterRecommendation: FastAdapter<AdapterMarketplaceProduct>
    /**
     * Each field holds the latest call of its kind. onDestroyView cancels them, and the paging
     * onFailure handlers compare the failed call with the field to tell a stale call from the
     * current one.
     */
    var callbackGetRecommendationProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetProductWishList: Call<ResponseGetListProductQuerySchema>? = null
    var callbackDeleteWishlist: Call<GeneralSchema>? = null
    var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    var callbackAddProductCart: Call<GeneralSchema>? = null
    /**
     * isLoading blocks the scroll listener from starting a second page while one is in flight.
     * isMax is set once a page returns fewer than limit items. Both lists share these flags.
     */
    var isLoading: Boolean = false
    var isMax: Boolean = false
    var REFRESH = 123
    /**
     * limit is the page size and offset is the number of items already received, sent as the
     * server offset. For example, after two full pages offset is 30. resetRequest and
     * showDataNotFound set offset back to 0.
     */
    var limit = 15
    var offset = 0
    /**
     * Search term for wishlist requests. An empty value means no filter, and only then does an
     * empty result fall through to recommendations.
     */
    var search = ""
    /**
     * Keeps initConfig to a single run per fragment instance, so adapters and listeners are not
     * rebuilt on later resumes.
     */
    var isFirst = true
    /**
     * wantDelete turns on selection mode, where item clicks toggle a tick instead of opening the
     * product. canDelete starts true and is recomputed only by showDeleteButton; it gates the
     * confirmation dialog.
     */
    var wantDelete = false
    var canDelete = true

    companion object {
        fun newInstance() = NewWishlistFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        _binding = FragmentNewWishlistBinding.inflate(inflater, container, false)
        val view = binding.root
        this.activity = getActivity() as NewMarketplaceActivity
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Cancelling before clearing _binding means Retrofit reports these calls as cancelled, and
     * every onFailure here skips UI work when call.isCanceled.
     */
    override fun onDestroyView() {
        callbackGetRecommendationProducts?.cancel()
        callbackGetProductWishList?.cancel()
        callbackDeleteWishlist?.cancel()
        callbackGetDetailStore?.cancel()
        callbackAddProductCart?.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until a view exists. After that, the list is reloaded only when the
        // wishlist adapter is empty, so returning from a product screen keeps loaded pages. An
        // empty wishlist, including one showing recommendations, reloads on every resume.
        if (_binding != null) {
            if (isFirst) {
                initConfig()
            }
            // The token is re-read on each resume because every request sends it as a bearer
            // header and dereferences it with !!.
            token = IxdanexApplication.getInstance(activity).token
            if (adapter.adapterItemCount == 0) {
                resetRequest("", true)
            }
        }
        // Screen-name reporting for analytics; any exception it throws is swallowed so it cannot
        // break resume.
        try {
            Util.setFirebaseNameClasses(activity, "Wishlist " + "Fragment", NewWishlistFragment::class.java.simpleName)
        } catch (e: Exception) {
        }
    }

    override fun initConfig() {
        // Throws if the helper is null. The adapters must be built before initUI, because initUI
        // attaches them to the grids and setListener sets listeners on fastAdapter.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token
        storeUser = IxdanexApplication.getInstance(activity).storeUser
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        adapterRecommendation = ItemAdapter()
        fastAdapterRecommendation = FastAdapter.with(adapterRecommendation)
        isFirst = false
        initUI()
    }

    override fun initUI() {
        // Both grids use two vertical staggered columns. Nested scrolling is off so the outer
        // NestedScrollView does the scrolling, and its scroll listener drives paging for both
        // grids.
        binding.revList.setLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
        binding.revList.setAnimation(null)
        binding.revList.setAdapter(fastAdapter)
        binding.revList.setNestedScrollingEnabled(false)

        binding.revListRecommendation.setLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
        binding.revListRecommendation.setAnimation(null)
        binding.revListRecommendation.setAdapter(fastAdapterRecommendation)
        binding.revListRecommendation.setNestedScrollingEnabled(false)

        setListener()
    }

    fun setupSwipeRefresh() {
        try {
            // The refresh reloads the first page without search, then a timer hides the spinner.
            // CountDownTimer delivers its first onTick right after start, so the spinner is
            // cleared at once as well as when the two seconds end.
            binding.swipeRefresh.setOnRefreshListener {
                resetRequest("", true)
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.setRefreshing(false)
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.setRefreshing(false)
                        } catch (e: Exception) {
                        }
                    }
                }.start()
            }
        } catch (e: Exception) {
        }
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.search.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetRequest(binding.search.getText().toString(), true)
                Util.hideKeyboard(activity)
            }
            false
        })
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Visibility of the clear button follows the trimmed text, so a query of only
                // spaces keeps it hidden.
                if (s.toString().trim().length != 0) {
                    binding.btnClear.setVisibility(View.VISIBLE)
                } else {
                    binding.btnClear.setVisibility(View.GONE)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnClear.setOnClickListener {
            // setText fires the TextWatcher above, which hides the clear button. The reload then
            // uses an empty search, so an empty wishlist brings the recommendations back.
            binding.search.setText("")
            resetRequest(binding.search.getText().toString(), true)
            Util.hideKeyboard(activity)
        }
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // Load the next page when within 200px of the bottom
            if (!isLoading && !isMax && v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() - scrollY < 200) {
                // The wishlist grid is paged while it holds items; otherwise the recommendation
                // grid is paged. For example, with content height 3000, viewport 1800 and scrollY
                // 1050, the gap is 150, which is under 200, so a page is fetched.
                if (adapter.adapterItemCount > 0) {
                    getWishlist()
                } else if (adapterRecommendation.adapterItemCount > 0) {
                    getRecommendationProducts()
                }
            }
        })
        binding.setWishlist.setOnClickListener {
            // Flips selection mode and passes the new mode to every loaded item. canDelete keeps
            // its last value until showDeleteButton runs again.
            wantDelete = !wantDelete
            for (p in adapter.adapterItems) {
                p.resetIsCheck(wantDelete)
            }
            if (wantDelete) {
                binding.buttonDeleteProduct.setVisibility(View.VISIBLE)
            } else {
                binding.buttonDeleteProduct.setVisibility(View.GONE)
            }
        }
        binding.buttonDeleteProduct.setOnClickListener {
            // The dialog opens only while canDelete is true; deletion itself starts from the
            // dialog's action button.
            if (canDelete) {
                showDialogDeleteWishlist()
            }
        }
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<AdapterMarketplaceProduct>, item: AdapterMarketplaceProduct, position: Int ->
            if (wantDelete) {
                item.checkWishlist(!item.checked)
            } else {
                val intent = Intent(activity, DetailProductActivity::class.java)
                intent.putExtra("slug", item.slug)
                startActivity(intent)
            }
            false
        }
        fastAdapter.addEventHook(object : ClickEventHook<AdapterMarketplaceProduct>() {
            // The hook attaches only to buttonAddCart of binding-based holders using the product
            // item binding. Any other holder returns null, so no click hook is bound for it.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val bindingV: ViewBinding? = (viewHolder as BindingViewHolder<*>).binding
                    if (bindingV is ItemAdapterMarketplaceProductBinding) {
                        return (bindingV as ItemAdapterMarketplaceProductBinding).buttonAddCart
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMarketplaceProduct>,
                item: AdapterMarketplaceProduct
            ) {
                // hasStoreAddress was set in getWishlist from the store address and its regency.
                // storeSlug and id must be non-null here, and id is narrowed with toInt.
                if (item.hasStoreAddress) {
                    getDetailStore(item.storeSlug!!, item.id!!.toInt(), item.isGrosir, item.stock)
                } else {
                    val message = getString(R.string.text_store_has_not_shipping)
                    val title = getString(R.string.text_warning)
                    // The alert's dismiss callback is routed back to the activity, which owns the
                    // dialog.
                    activity.showAlert(title, message) {
                        activity.checkDialogDismissable(activity.dialog)
                    }
                }
            }
        })
        // Recommendation taps always open the product, because selection mode applies only to the
        // wishlist grid.
        fastAdapterRecommendation.onClickListener = { v: View?, adapter: IAdapter<AdapterMarketplaceProduct>, item: AdapterMarketplaceProduct, position: Int ->
            val intent = Intent(activity, DetailProductActivity::class.java)
            intent.putExtra("slug", item.slug)
            startActivity(intent)
            false
        }
        // Hands navigation to the host activity's page switcher with index 0.
        binding.btnSearchProduct.setOnClickListener { activity.changePageFragment(0) }
    }


    /**
     * Confirmation dialog for deleting the ticked items. It is not cancelable, so only its two
     * buttons close it, and only the action button calls deleteWishlist.
     */
    fun showDialogDeleteWishlist() {
        val mBuilder = AlertDialog.Builder(activity)
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val mDialogView: View = inflater.inflate(R.layout.custom_dialog_alert_button_3, null)
        mBuilder.setView(mDialogView)
        var tvHeader = mDialogView.findViewById<View>(R.id.textTitle) as TextView
        var tvInformation = mDialogView.findViewById<View>(R.id.textDesc) as TextView
        var tvButtonCancel = mDialogView.findViewById<View>(R.id.buttonCancel) as TextView
        var tvButtonAction = mDialogView.findViewById<View>(R.id.buttonAction) as TextView
        tvHeader.setText("Hapus Produk")
        tvInformation.setText("Yakin kamu mau menghapus produk ini dari Wishlist?")
        tvButtonCancel.setText("Batal")
        tvButtonAction.setText("Hapus")
        val dialog = mBuilder.create()
        tvButtonCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvButtonAction.setOnClickListener {
            dialog.dismiss()
            deleteWishlist()
        }
        dialog.setCancelable(false)
        dialog.show()
        // Set after show(), when the window exists; a zero ColorDrawable is fully transparent, so
        // only the custom layout's own background is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Starts paging over. In-flight page calls are cancelled before the adapters are cleared, so
     * an older response cannot append into the new list. When request is false, this only clears.
     */
    fun resetRequest(search: String, request: Boolean) {
        this.search = search
        offset = 0
        limit = 15
        isMax = false
        callbackGetProductWishList?.cancel()
        callbackGetRecommendationProducts?.cancel()
        adapter.clear()
        adapterRecommendation.clear()
        if (request) {
            getWishlist()
        }
    }

    /**
     * Enables deletion when at least one wishlist item is ticked. The color filter tints the
     * delete button's background green when enabled and with the disabled color otherwise.
     */
    fun showDeleteButton() {
        var check = false
        for (prod in adapter.adapterItems) {
            if (prod.checked) {
                check = true
                break
            }
        }
        if (check) {
            canDelete = true
            binding.textButtonDeleteProduct.getBackground().setColorFilter(activity.resources.getColor(R.color.green), PorterDuff.Mode.SRC_IN)
        } else {
            canDelete = false
            binding.textButtonDeleteProduct.getBackground().setColorFilter(activity.resources.getColor(R.color.disable_button), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Switches to the list state by hiding the empty and recommendation layouts, showing the
     * search bar and wishlist grid, and revealing the scroll view that getWishlist hid for the
     * first page.
     */
    fun showData() {
        try {
            binding.nestedScrollView.setVisibility(View.VISIBLE)
            binding.layoutSearch.setVisibility(View.VISIBLE)
            binding.layoutEmpty.setVisibility(View.GONE)
            binding.revList.setVisibility(View.VISIBLE)
            binding.layoutRecommendation.setVisibility(View.GONE)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the empty state. With a search term the search bar stays so the query can be changed.
     * Without one, the shared cursor is reset and recommendations are requested into the same
     * scroll view.
     */
    fun showDataNotFound() {
        try {
            binding.nestedScrollView.setVisibility(View.VISIBLE)
            binding.layoutEmpty.setVisibility(View.VISIBLE)
            binding.revList.setVisibility(View.GONE)
            if (search == "") {
                binding.layoutSearch.setVisibility(View.GONE)
                offset = 0
                isMax = false
                getRecommendationProducts()
            }
        } catch (e: Exception) {
        }
    }

    fun getWishlist() {
        // On the first page the scroll view is hidden until a response arrives; showData or
        // showDataNotFound make it visible again.
        if (offset == 0) {
            binding.nestedScrollView.setVisibility(View.GONE)
        }
        isLoading = true
        var onClickTryAgain: View.OnClickListener? = View.OnClickListener {
            activity.dialog!!.dismiss()
            getWishlist()
        }
        var onClickClose: View.OnClickListener? = View.OnClickListener {
            activity.dialog!!.dismiss()
        }
        // Requires a non-null token. The current search, offset and limit select the page; the
        // other arguments are passed as empty or null.
        callbackGetProductWishList = service.getWishlist("bearer " + token!!.data, search, "", "", null, offset, limit)
        callbackGetProductWishList!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                isLoading = false
                if (response.isSuccessful) {
                    val baseResponse: ResponseGetListProductQuerySchema = response.body()!!
                    if (baseResponse.statusCode == 200) {
                        // Each product must carry a wishlist entry, because its id is what
                        // deleteWishlist later sends. The item also gets a back-reference to this
                        // fragment.
                        if (baseResponse.data!!.result!!.size > 0) {
                            for (productResponse in baseResponse.data!!.result!!) {
                                val item = AdapterMarketplaceProduct(activity)
                                item.wishlistFragment = this@NewWishlistFragment
                                item.data = productResponse
                                item.wishlistId = productResponse.wishlist!!.id
                                // A store counts as having an address only when both the address
                                // and its regency are present. hasStoreAddress follows the same
                                // rule and later decides whether add-to-cart may proceed.
                                val address: ResponseStoreAddress? = if (productResponse.store!!.store_address != null && productResponse.store!!.store_address!!.regency != null
                                ) productResponse.store!!.store_address else null
                                if (address != null) {
                                    item.location = address.regency!!.name
                                }
                                item.isStagged = false
                                item.isWishlist = true
                                item.hasStoreAddress = address != null
                                // isMyProduct is assigned only when the user has a store,
                                // comparing the product's store id with it.
                                if (storeUser != null) {
                                    item.isMyProduct = productResponse.store!!.id == storeUser!!.id
                                }
                                adapter.add(item)
                            }
                            // Advances the cursor by the count received. For example, a first page
                            // of 15 sets offset to 15. A second page of 9 makes it 24, and because
                            // 9 < 15 isMax becomes true, which stops scroll paging.
                            if (offset == 0) {
                                showData()
                            }
                            offset += baseResponse.data!!.result!!.size
                            if (baseResponse.data!!.result!!.size < limit) {
                                isMax = true
                            }
                        } else {
                            // An empty or failed first page shows the empty state. On a later page
                            // an empty result changes nothing, and isMax stays as it was.
                            if (offset == 0) {
                                showDataNotFound()
                            }
                        }

                        try {
                            // After any 200 response the delete button is hidden, while wantDelete
                            // keeps its value.
                            binding.buttonDeleteProduct.setVisibility(View.GONE)
                        } catch (e: Exception) {
                        }
                    } else {
                        if (offset == 0) {
                            showDataNotFound()
                        }
                    }
                } else {
                    if (offset == 0) {
                        showDataNotFound()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, throwable: Throwable) {
                // isLoading is cleared only for the current call, so a cancelled older call cannot
                // unlock paging while a newer request is running. Cancelled calls never touch the
                // UI.
                if (call == callbackGetProductWishList) {
                    isLoading = false
                }
                if (!call.isCanceled) {
                    if (offset == 0) {
                        showDataNotFound()
                    }
                }
            }
        })
    }

    /**
     * Uses the same offset, limit and isMax as the wishlist, which showDataNotFound resets before
     * the first call. Callers check isLoading themselves.
     */
    fun getRecommendationProducts() {
        isLoading = true

        callbackGetRecommendationProducts = service!!.getListProductSuggestion(
            "bearer " + token!!.data,
            null, offset, limit
        )
        callbackGetRecommendationProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema?>,
                response: Response<ResponseGetListProductQuerySchema?>
            ) {
                isLoading = false
                if (response.isSuccessful()) {
                    val baseResponse: ResponseGetListProductQuerySchema = response.body()!!
                    if (baseResponse.statusCode == 200) {
                        // Recommended items get only their data and the staggered flag, with no
                        // wishlist id or fragment back-reference.
                        for (productResponse in baseResponse!!.data!!.result!!) {
                            val item = AdapterMarketplaceProduct(activity)
                            item.data = productResponse
                            item.isStagged = true
                            adapterRecommendation.add(item)
                        }
                        // The recommendation block is visible only once at least one recommended
                        // product has arrived. For example, an empty first page leaves offset at 0
                        // and keeps it hidden.
                        offset += baseResponse.data!!.result!!.size
                        if (baseResponse.data!!.result!!.size < limit) {
                            isMax = true
                        }
                        try {
                            if (offset == 0) {
                                binding.layoutRecommendation.setVisibility(View.GONE)
                            } else {
                                binding.layoutRecommendation.setVisibility(View.VISIBLE)
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    } else {
                        // Errors hide the block only when nothing was loaded yet, so pages already
                        // shown stay on screen.
                        try {
                            if (offset == 0) {
                                binding.layoutRecommendation.setVisibility(View.GONE)
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }
                } else {
                    if (offset == 0) {
                        try {
                            binding.layoutRecommendation.setVisibility(View.GONE)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, throwable: Throwable) {
                // Same stale-call guard as in getWishlist.
                if (call == callbackGetRecommendationProducts) {
                    isLoading = false
                }
                if (!call.isCanceled) {
                    if (offset == 0) {
                        try {
                            binding.layoutRecommendation.setVisibility(View.GONE)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }
            }
        })
    }

    fun deleteWishlist() {
        // The loading dialog shown here is dismissed through checkDialogDismissable in both
        // onResponse and onFailure.
        activity.showLoading()
        val onClickTryAgain: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            deleteWishlist()
        }
        val onClickClose: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
        }
        // Only the id is filled in each ResponseProductWishlist. Items are chosen by their tick
        // (checked; isCheck only says the list is in delete mode).
        val listWishlist: MutableList<ResponseProductWishlist> = ArrayList<ResponseProductWishlist>()
        // Builds the request from every ticked item, whether or not selection mode is still on.
        for (pm in adapter.adapterItems) {
            if (pm.checked) {
                val wishlist =  ResponseProductWishlist()
                wishlist.id = pm.wishlistId
                listWishlist.add(wishlist)
            }
        }
        callbackDeleteWishlist = service.deleteWishlist("bearer " + token!!.data, listWishlist)
        callbackDeleteWishlist?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                // The loading dialog is closed before the response is examined, so every branch
                // below starts without it.
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful()) {
                    val baseResponse: GeneralSchema = response.body()!!
                    if (baseResponse.statusCode == 200) {
                        // On success the list is reloaded from the first page with no search term.
                        activity.showCustomSnackbar(activity, binding.root, baseResponse.message!!, false, 10)
                        resetRequest("", true)
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, baseResponse.message!!, true, 10)
                    }
                } else {
                    val message = Util.parseError(response)
                    activity.showCustomSnackbar(activity, binding.root, message!!, true, 10)
                }
            }

            // Retry calls deleteWishlist again, which rebuilds the id list from the ticks as they
            // are at that moment.
            override fun onFailure(call: Call<GeneralSchema?>, throwable: Throwable) {
                if (!call.isCanceled) {
                    activity.checkDialogDismissable(activity.dialog)
                    activity.handleLoadFailure(throwable, onClickTryAgain, onClickClose)
                }
            }
        })
    }

    /**
     * Checks that the product's store can ship before adding to the cart. No loading dialog is
     * shown during this check.
     */
    fun getDetailStore(slug: String, productId: Int, isGrosir: Boolean, stock: Int) {
        var onClickTryAgain: View.OnClickListener? = View.OnClickListener {
            activity.dialog!!.dismiss()
            getDetailStore(slug, productId, isGrosir, stock)
        }
        var onClickClose : View.OnClickListener? = View.OnClickListener {
            activity.dialog!!.dismiss()
        }
        callbackGetDetailStore = service!!.getDetailStore("bearer " + token!!.data, slug)
        callbackGetDetailStore!!.enqueue(object : Callback<ResponseGetStoreSchema?> {
            override fun onResponse(call: Call<ResponseGetStoreSchema?>, response: Response<ResponseGetStoreSchema?>) {
                if (response.isSuccessful) {
                    val baseResponse = response.body()
                    if (baseResponse!!.statusCode == 200) {
                        // Buying requires a store address with a non-empty street and non-null,
                        // non-zero lat and lng. For example, street filled but lat 0.0 gives
                        // canBuy false with the incomplete-address message.
                        var canBuy = true
                        val data = baseResponse.data
                        var messageCanBuy: String = getString(R.string.text_store_address_incomplete1) + " " + data!!.name + " " + getString(R.string.text_store_address_incomplete2)
                        val mStoreAddress: ResponseStoreAddress? = data.store_address
                        if (mStoreAddress != null) {
                            if (mStoreAddress.street == null || mStoreAddress.street.equals("")) canBuy =
                                false
                            if (mStoreAddress.lat == null || mStoreAddress.lat == 0.0) canBuy = false
                            if (mStoreAddress.lng == null || mStoreAddress.lng == 0.0) canBuy = false
                        } else {
                            canBuy = false
                        }
                        // The shipping check runs only after the address check passes, so the
                        // alert always describes the first failing rule.
                        if (canBuy) {
                            if (data.store_shipping == null || data.store_shipping!!.size == 0) {
                                canBuy = false
                                messageCanBuy = getString(R.string.text_store_has_not_shipping1) + " " + data.name + " " + getString(
                                    R.string.text_store_has_not_shipping2
                                )
                            }
                        }
                        if (canBuy) {
                            // isGrosir and stock are forwarded to addtoCart, which uses isGrosir
                            // for the add-to-cart events and keeps both for its retry.
                            addtoCart(productId, isGrosir, stock)
                        } else {
                            val alertTitle: String = getString(R.string.text_warning)
                            activity.showAlert(alertTitle, messageCanBuy) { activity.checkDialogDismissable(activity.dialog) }
                        }
                    } else {
                        // A non-200 body shows the server message and a failed HTTP status shows
                        // the parsed error; both messages must be non-null.
                        activity.showCustomSnackbar(activity, binding.root, baseResponse.message!!, true, 10)
                    }
                } else {
                    val parseError = Util.parseError(response)
                    activity.showCustomSnackbar(activity, binding.root, parseError!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreSchema?>, throwable: Throwable) {
                // Retry repeats the store check rather than going straight to the cart request.
                if (!call.isCanceled) {
                    activity.handleLoadFailure(throwable, onClickTryAgain, onClickClose)
                }
            }
        })

    }

    fun addtoCart(productId: Int, isGrosir: Boolean, stock: Int) {
        activity.showLoading()
        val onClickTryAgain: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
            addtoCart(productId, isGrosir, stock)
        }
        val onClickClose: View.OnClickListener = View.OnClickListener {
            activity.dialog!!.dismiss()
        }
        // The cart request carries only the product id.
        val cart =  RequestCart()
        cart.product_id = productId
        callbackAddProductCart = service.addProductCart("bearer " + token!!.data, cart)
        callbackAddProductCart?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful()) {
                    val baseResponse: GeneralSchema? = response.body()
                    if (baseResponse!!.statusCode == 200) {
                        // Add-to-cart events are sent only in production builds, with the product
                        // id as a string and a content type derived from isGrosir.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString("item_id", Integer.toString(productId))
                            Util.sendDataToFirebase(activity, bundle, "add_to_cart")
                            val contentData: String = Integer.toString(productId)
                            val contentType: String = if (isGrosir) "2" else "1"
                            val params = Bundle()
                            params.putString("fb_content_type", "product")
                            params.putString("fb_content", "[{'product_type_id' : '$contentType'}]")
                            params.putString("fb_content_id", "['$contentData']")
                            Util.sendDataToEventLog(activity, params, "fb_mobile_add_to_cart")
                        }
                        // After a successful add, the host activity refreshes its cart page and
                        // cart count, so those views reflect the new item.
                        activity.showCustomSnackbar(activity, binding.root, "Produk telah ditambahkan ke keranjang", false, 10)
                        activity.refreshCartFragment(2)
                        activity.getCountCart(1)
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, baseResponse.message!!, true, 10)
                    }
                } else {
                    val parseError: String? = Util.parseError(response)
                    activity.showCustomSnackbar(activity, binding.root, parseError!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, throwable: Throwable) {
                // Cancelled calls are ignored. Otherwise the loading dialog is closed and the host
                // shows its failure handling with a retry that repeats addtoCart.
                if (!call.isCanceled) {
                    activity.checkDialogDismissable(activity.dialog)
                    activity.handleLoadFailure(throwable, onClickTryAgain, onClickClose)
                }
            }
        })
    }
}
