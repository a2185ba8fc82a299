/*
 * Shows the user's recently viewed products in a two-column staggered grid and lets each one be
 * shared as a promotion link. onCreateView runs initConfig, then initUI, then setListener, because
 * each step uses what the previous one set up. getRecentView and getRecentViewLoadMore share
 * offset, isMax, isLoading, items and randomList to page through the list. A promote tap may fetch
 * a commission first. It then opens a share sheet, which either shares a plain product link or
 * asks generateAffiliate for a code to append.
 */
package id.ixdanex.app.module.profile.affiliate

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMarketplaceProductNewRev
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogShareAffiliateProductBinding
import id.ixdanex.app.databinding.FragmentAffiliatePromoteLastSeenBinding
import id.ixdanex.app.databinding.ItemAdapterMarketplaceProductNewRevBinding
import id.ixdanex.app.model.GenerateAffiliateProduct
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.affiliate.AffiliateProductCommision
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.new_marketplace.NewMarketplaceActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onCreateView casts the host activity to AffiliateActivity, so this fragment only works inside
 * that activity. Attaching it anywhere else throws ClassCastException.
 */
class AffiliatePromoteLastSeenFragment : Fragment(), InitializerUi {

    /**
     * Set in onCreateView and nulled in onDestroyView. Network callbacks can still arrive after
     * that, and reading binding then throws, which is why many UI updates below are wrapped in
     * try/catch.
     */
    private var _binding: FragmentAffiliatePromoteLastSeenBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    /**
     * Assigned in onCreateView before initConfig, which reads it to get the service, token and
     * store. The loading dialog and snackbars also go through it.
     */
    private lateinit var affiliateActivity: AffiliateActivity
    /**
     * Non-null after initConfig, where the helper's result is forced with !!.
     */
    lateinit var service: APIHelper
    /**
     * Taken from the application's token data and sent as "bearer " + token with every request.
     */
    var token: String? = null
    /**
     * Used only in the promote hook to compare the product's store id with the user's own store
     * id. Null means every product counts as belonging to another store.
     */
    var storeUser: Store? = null
    lateinit var fastItemAdapter: FastItemAdapter<AdapterMarketplaceProductNewRev>

    /**
     * Page size sent with each list request. It is also the length of randomList, which each
     * page's loop indexes by row position.
     */
    var limit = Constants.LIMIT_ITEM
    /**
     * Offset sent for the next page. getRecentView resets it to 0, and every non-null page
     * response adds its row count.
     */
    var offset: Int = 0
    /**
     * Set when a page returns fewer than limit rows. The scroll listener stops asking for more
     * until getRecentView resets it.
     */
    var isMax: Boolean = false
    /**
     * True while a list request is running, so scrolling does not start a second page request at
     * the same time.
     */
    var isLoading: Boolean = false
    /**
     * Holds every row loaded so far and is handed whole to FastAdapterDiffUtil.set. A fresh load
     * clears it, and load-more appends to it.
     */
    var items: MutableList<AdapterMarketplaceProductNewRev> = ArrayList()
    /**
     * Latest list call, whether first page or load-more. getRecentView cancels it before starting
     * over, and onDestroyView cancels it too.
     */
    var callbackGetProductRecentView: Call<ResponseGetListProductQuerySchema>? = null
    /**
     * Pending commission lookup, kept so onDestroyView can cancel it.
     */
    var callbackGetProductCommision: Call<GeneralSchema>? = null
    /**
     * Pending affiliate-code request, kept so onDestroyView can cancel it.
     */
    var callbackGenerateAffiliate: Call<GeneralSchema>? = null
    /**
     * A shuffle of 1..limit built once in initConfig. The value at a row's index is added to the
     * current time to form that row's adapter identifier.
     */
    var randomList: ArrayList<Int> = ArrayList()

    companion object {
        // Takes no arguments because all state comes from the host activity and the application
        // object in onCreateView.
        fun newInstance(): AffiliatePromoteLastSeenFragment {
            return AffiliatePromoteLastSeenFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated before the init calls because initUI and setListener reach the
        // views through it.
        _binding = FragmentAffiliatePromoteLastSeenBinding.inflate(inflater, container, false)
        val root: View = binding.root

        affiliateActivity = activity as AffiliateActivity
        initConfig()
        initUI()
        setListener()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Cancels each pending request before releasing the binding. Cancelled calls report through
     * onFailure, and the handlers there check isCanceled and skip their UI work.
     */
    override fun onDestroyView() {
        if (callbackGetProductRecentView != null && callbackGetProductRecentView != null) {
            callbackGetProductRecentView!!.cancel()
        }
        if (callbackGetProductCommision != null && callbackGetProductCommision != null) {
            callbackGetProductCommision!!.cancel()
        }
        if (callbackGenerateAffiliate != null && callbackGenerateAffiliate != null) {
            callbackGenerateAffiliate!!.cancel()
        }
        super.onDestroyView()
        // Nulled after super, so later reads of binding throw until the view is created again.
        _binding = null
    }

    override fun initConfig() {
        // Creation crashes here if no API helper is returned, because of !!.
        service = Util.getAPIHelper(affiliateActivity)!!
        token = IxdanexApplication.getInstance(affiliateActivity).token?.data
        storeUser = IxdanexApplication.getInstance(affiliateActivity).storeUser
        fastItemAdapter = FastItemAdapter<AdapterMarketplaceProductNewRev>()
        // Built once per fragment instance from limit and reused for every page.
        randomList = getListRandom()
    }

    override fun initUI() {
        // Two columns. The scroll check reads exactly into[0] and into[1], so it relies on this
        // span count.
        val gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListProduct.layoutManager = gridLayoutManager
        binding.revListProduct.adapter = fastItemAdapter
        // The first page is requested as soon as the grid has its adapter.
        getRecentView()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.revListProduct.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                try {
                    // Swipe refresh is off while the grid is dragged or settling, so a scroll is
                    // not taken as a pull. It comes back on once scrolling is idle.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        //Dragging
                        binding.swipeRefresh.setEnabled(false)
                    } else {
                        binding.swipeRefresh.setEnabled(true)
                    }
                } catch (ignored: Exception) {
                }

                // The paging check runs on every scroll state change, gated by isLoading and
                // isMax.
                if (!isLoading && !isMax) {
                    val gridLayoutManager: StaggeredGridLayoutManager? =
                        binding.revListProduct.layoutManager as StaggeredGridLayoutManager?
                    val totalItemCount: Int = gridLayoutManager!!.itemCount
                    val into = IntArray(gridLayoutManager.spanCount)
                    gridLayoutManager.findLastCompletelyVisibleItemPositions(into)
                    // Takes the furthest fully visible position across both columns. A column with
                    // no fully visible item reports -1.
                    val lastVisibleItem: Int = Math.max(into[0], into[1])
                    Log.e("OkCheck", "${totalItemCount}-2x${lastVisibleItem}+1")
                    // Loads more when the last visible position is near the end. With 20 items,
                    // last visible 17 gives 18 <= 18 and triggers; last visible 16 gives 18 <= 17
                    // and does not.
                    if ((totalItemCount - 2) <= lastVisibleItem + 1) {
                        Log.e("OkCheck", "loadMore : ${lastVisibleItem + 1}")
                        getRecentViewLoadMore()
                    }
                }
            }
        })

        // Opens the product detail by slug. Rows without a slug do nothing, and the tap is
        // consumed either way.
        fastItemAdapter.onClickListener =
            { view: View?, adapter: IAdapter<AdapterMarketplaceProductNewRev>, item: AdapterMarketplaceProductNewRev, position: Int ->
                if (item.slug != null) {
                    val intent =
                        Intent(affiliateActivity, DetailProductActivity::class.java)
                    intent.putExtra("slug", item.slug)
                    startActivity(intent)
                }
                true // consume event
            }

        fastItemAdapter.addEventHook(object :
            ClickEventHook<AdapterMarketplaceProductNewRev>() {
            // Hooks only the promote button of rows bound with the product item layout. Every
            // other holder gets null, so no hook is attached to it.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    (viewHolder as BindingViewHolder<*>).binding.let {
                        if (it is ItemAdapterMarketplaceProductNewRevBinding) {
                            (it).buttonPromote as View
                        } else null
                    }
                } else null
            }

            // Chooses between fetching the commission first and sharing straight away. Rows
            // without data are ignored.
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMarketplaceProductNewRev>,
                item: AdapterMarketplaceProductNewRev
            ) {
                if (item.data != null) {
                    //Check is self seller or not
                    val isOwnBuy: Boolean = (if (item.data?.store?.store_type?.id != null) {
                        (item.data?.store?.store_type?.id!! > 1)
                    } else {
                        false
                    }) && !(item.data?.product_type_id == 2)
                    // False only when the product's store is the user's own store. With no store
                    // user it is always true.
                    val temStorePaid: Boolean =
                        if (storeUser != null) {
                            !(item.data?.store?.id == storeUser?.id)
                        } else {
                            true
                        }
                    // Only when both checks hold is the commission fetched before the sheet opens.
                    // Otherwise the sheet opens with 0.0, which leads to a plain link with no
                    // code.
                    if ((isOwnBuy && temStorePaid)) {
                        //Self Seller
                        getProductCommision(item.data!!)
                    } else {
                        //Buyer
                        showDialogShareLink(item.data!!, 0.0)
                    }
                }
            }
        })

        // Opens the marketplace screen; any launch exception is swallowed.
        binding.buttonPromoteProduct.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                try {
                    val intent =
                        Intent(affiliateActivity, NewMarketplaceActivity::class.java)
                    startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
        })
    }

    /**
     * A pull reloads the first page and starts a two-second timer that clears the refresh spinner.
     * The timer does not wait for the request; the full-screen progress bar shows the load
     * instead.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                getRecentView()
                val mCountDown: CountDownTimer = SwipeRefreshCountDownTimer(this)
                mCountDown.start()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * showProgress, showData and showDataNotFound each leave exactly one of progress bar, grid and
     * not-found layout visible. The try/catch absorbs calls made after the binding is gone.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.revListProduct.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListProduct.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListProduct.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns 1..limit in random order; with limit 3 it might give [2, 3, 1]. The values never
     * exceed limit, so each identifier is the current time plus at most limit.
     */
    fun getListRandom(): ArrayList<Int> {
        val numbers: MutableList<Int> = ArrayList()
        for (i in 1..limit) {
            numbers.add(i)
        }
        return ArrayList(numbers.shuffled())
    }

    /**
     * commision picks the share path. Null or 0.0 shares a plain product link, and any other value
     * requests an affiliate code.
     */
    fun showDialogShareLink(product: ResponseProduct, commision: Double?) {
        val dialog = BottomSheetDialog(affiliateActivity)
        val viewDialog = CustomDialogShareAffiliateProductBinding.inflate(layoutInflater)
        dialog.setContentView(viewDialog.root)

        viewDialog.titleProduct.text = product.title

        var photo: String? = null
        var photoUpdatedAt: String? = null
        // Uses the single photo if there is one, otherwise the first entry of photos. Its
        // updated_at goes to loadRoundedImage with the URL.
        if (product.photo != null) {
            photo = product.photo?.url
            photoUpdatedAt = product.photo?.updated_at
        } else if (product.photos != null && product.photos!!.size != 0) {
            for (photosItem in product.photos!!) {
                photo = photosItem.url
                photoUpdatedAt = photosItem.updated_at
                break
            }
        }
        // Image paths are relative and get Constants.IMG_URL as their prefix.
        val fullPhoto: String = Constants.IMG_URL + photo
        Util.loadRoundedImage(
            affiliateActivity,
            fullPhoto,
            viewDialog.photoProduct,
            8,
            2,
            "${photoUpdatedAt}"
        )

        // A null commission is treated as zero from here on.
        val commisionGeneral: Double = commision ?: 0.0

        // The label is built as three HTML spans colored with the integer color values, then
        // rendered by Util.loadHtmlView. The amount is formatted by Util.amountAdapterBig.
        val part1: String =
            "<span style='color:" + resources.getColor(R.color.green) + "'>Komisi hingga </span>"
        val part2: String = "<span style='color:" + resources.getColor(R.color.green) + "'>Rp" + (
                Util.amountAdapterBig(commisionGeneral.toString())
                ) + "</span>"
        val part3: String =
            "<span style='color:" + resources.getColor(R.color.grey_dark) + "'>/barang terjual</span>"
        val html = part1 + part2 + part3
        viewDialog.commision.text = Util.loadHtmlView(html, viewDialog.commision)
        // INVISIBLE rather than GONE keeps the label's space in the sheet when there is no
        // commission.
        if (commisionGeneral == 0.0) {
            //Tidak ada komisi dari produk, bisa menyembunyikan label komisi
            viewDialog.commision.visibility = View.INVISIBLE
        } else {
            viewDialog.commision.visibility = View.VISIBLE
        }

        // On show, the sheet is forced fully expanded. Any later move to collapsed or hidden
        // dismisses it, so the sheet has no half-open resting state.
        dialog.setOnShowListener { _ ->
            val d = dialog

            val bottomSheet: FrameLayout =
                d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // Asks the sheet's grandparent to lay out again so the expanded state takes effect.
            val parentLayout = bottomSheet.parent.parent
            parentLayout.requestLayout()
            behavior.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        d.dismiss()
                    }
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        d.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        viewDialog.buttonClose.setOnClickListener {
            dialog.dismiss()
        }
        // The sheet closes before sharing. With zero commission the link is built here; otherwise
        // sharing waits for generateAffiliate's response.
        viewDialog.buttonCopy.setOnClickListener {
            dialog.dismiss()
            if (commisionGeneral == 0.0) {
                //Tidak ada komisi dari produk, copy link produk tanpa kode promo
                if (Constants.IS_PRODUCTION) {
                    val paramBundle = Bundle()
                    paramBundle.putString("item_id", "${product.id}")
                    Util.sendDataToFirebase(affiliateActivity, paramBundle, "share_product")
                }
                // The link is PRODUCT_DETAIL_URL + store slug + "/" + product slug, for example
                // base + "shop-a/blue-shirt".
                val linkProduct: String =
                    Constants.PRODUCT_DETAIL_URL + product.store?.slug + "/" + product.slug
                Util.shareText(
                    affiliateActivity,
                    "${product.slug}",
                    null,
                    linkProduct
                )
            } else {
                generateAffiliate(product)
            }
        }
        // The window exists only after show, so its transparent background and resize mode are set
        // here. window is forced with !!.
        dialog.show()
        val window: Window? = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Starts a fresh first-page load: resets paging, shows full-screen progress, cancels any list
     * call still running and requests offset 0.
     */
    fun getRecentView() {
        isLoading = true
        offset = 0
        isMax = false
        showProgress()
        callbackGetProductRecentView?.cancel()
        callbackGetProductRecentView = service.getListProductRecentView(
            "bearer " + token,
            "", "", "",
            null, offset, limit
        )
        callbackGetProductRecentView!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                // Cleared on every response so scrolling can page again.
                isLoading = false
                if (response.isSuccessful) {
                    // Rows are used only when the HTTP call succeeds and the body's statusCode is
                    // 200. body() is forced with !!, and every other outcome shows the not-found
                    // layout.
                    val result: ResponseGetListProductQuerySchema = response.body()!!
                    if (result.statusCode != null && result.statusCode!! == 200) {
                        if (result.data != null) {
                            val data: ArrayList<ResponseProduct>? = result.data!!.result
                            if (data != null) {
                                if (data.size != 0) {
                                    // Cleared only when the new page has rows. An empty page shows
                                    // the not-found layout without touching the adapter.
                                    items.clear()
                                    for ((count, i) in data.iterator().withIndex()) {
                                        val item = AdapterMarketplaceProductNewRev(requireContext())
                                        item.id = i.id
                                        item.data = i
                                        item.isStagged = true
                                        // For example, time 1000 and randomList[0] = 7 give
                                        // identifier 1007. count indexes randomList, so a page
                                        // must have at most limit rows.
                                        val ran: Int = randomList[count]
                                        val uniqueIdentifier: Long =
                                            System.currentTimeMillis() + ran
                                        item.withIdentifier(uniqueIdentifier)
                                        items.add(item)
                                    }
                                    // Diffs the whole items list against the adapter's contents
                                    // and dispatches the changes.
                                    FastAdapterDiffUtil.set(fastItemAdapter.itemAdapter, items)
                                    showData()
                                } else {
                                    showDataNotFound()
                                }
                                // For example, 20 rows with limit 20 leaves offset 20 and isMax
                                // false, while 12 rows sets isMax.
                                offset += data.size
                                if (data.size < limit) {
                                    isMax = true
                                }
                            } else {
                                showDataNotFound()
                            }
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        showDataNotFound()
                    }
                } else {
                    showDataNotFound()
                }
            }

            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema>,
                t: Throwable
            ) {
                // A cancelled call changes nothing here, because the request that replaced it
                // already set isLoading.
                if (!call.isCanceled) {
                    isLoading = false
                    try {
                        showDataNotFound()
                    } catch (ignored: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Appends the page at the current offset. Unlike getRecentView, it does not reset paging,
     * cancel the previous call or change the full-screen state. Only the small bottom progress bar
     * shows.
     */
    fun getRecentViewLoadMore() {
        isLoading = true
        try {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        } catch (ignored: Exception) {
        }

        callbackGetProductRecentView = service.getListProductRecentView(
            "bearer " + token,
            "", "", "",
            null, offset, limit
        )
        callbackGetProductRecentView!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                // The small progress bar is hidden on every response. Non-200 or empty results
                // leave the list as it is.
                isLoading = false
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                } catch (ignored: Exception) {
                }

                if (response.isSuccessful) {
                    val result: ResponseGetListProductQuerySchema = response.body()!!
                    if (result.statusCode != null && result.statusCode!! == 200) {
                        if (result.data != null) {
                            val data: ArrayList<ResponseProduct>? = result.data!!.result
                            if (data != null) {
                                if (data.size != 0) {
                                    // Rows get identifiers the same way as on a fresh load.
                                    for ((count, i) in data.iterator().withIndex()) {
                                        val item = AdapterMarketplaceProductNewRev(requireContext())
                                        item.id = i.id
                                        item.data = i
                                        item.isStagged = true
                                        val ran: Int = randomList[count]
                                        val uniqueIdentifier: Long =
                                            System.currentTimeMillis() + ran
                                        item.withIdentifier(uniqueIdentifier)
                                        items.add(item)
                                    }
                                    // Passes the whole accumulated list, so earlier pages stay and
                                    // the diff adds only the new rows.
                                    FastAdapterDiffUtil.set(fastItemAdapter.itemAdapter, items)
                                    showData()
                                }
                                // Keeps the offset and end flag in step with getRecentView's
                                // rules.
                                offset += data.size
                                if (data.size < limit) {
                                    isMax = true
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema>,
                t: Throwable
            ) {
                // isLoading is reset only for failures that were not cancelled. The small progress
                // bar is hidden either way.
                if (!call.isCanceled) {
                    isLoading = false
                }
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                } catch (ignored: Exception) {
                }
            }
        })
    }

    /**
     * Shows the activity's loading dialog, asks the server for this product's commission, then
     * opens the share sheet with it. Errors go to a snackbar.
     */
    fun getProductCommision(product: ResponseProduct) {
        affiliateActivity.showLoading()
        val postData = AffiliateProductCommision()
        postData.product_id = "${product.id}"
        callbackGetProductCommision =
            service.getProductAffiliateCommision("bearer " + token, postData)
        if (callbackGetProductCommision != null) {
            callbackGetProductCommision!!.enqueue(object :
                Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    // The loading dialog is handled first, on every response path.
                    affiliateActivity.checkDialogDismissable(affiliateActivity.dialog)
                    if (response.isSuccessful) {
                        val result: GeneralSchema = response.body()!!
                        if (result.statusCode != null && result.statusCode!! == 200) {
                            if (result.data != null) {
                                val data: Double = result.data!!.toDouble()
                                showDialogShareLink(product, data)
                            } else {
                                showDialogShareLink(product, 0.0)
                            }
                        } else {
                            // A non-200 status shows the body's message instead of the sheet.
                            try {
                                affiliateActivity.showCustomSnackbar(
                                    affiliateActivity,
                                    binding.root,
                                    "${result.message}", true, 10
                                )
                            } catch (ignored: Exception) {
                            }
                        }
                    } else {
                        // HTTP errors show the text from Util.parseError.
                        try {
                            affiliateActivity.showCustomSnackbar(
                                affiliateActivity,
                                binding.root,
                                "${Util.parseError(response)}", true, 10
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    // A cancelled call shows nothing and leaves the loading dialog alone.
                    if (!call.isCanceled) {
                        try {
                            affiliateActivity.checkDialogDismissable(affiliateActivity.dialog)
                            affiliateActivity.showCustomSnackbar(
                                affiliateActivity,
                                binding.root,
                                "${Util.parseFailure(affiliateActivity, t)}", true, 10
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                }
            })
        }
    }

    /**
     * Asks the server for an affiliate code for the product, then shares the product link with
     * that code attached.
     */
    fun generateAffiliate(product: ResponseProduct) {
        affiliateActivity.showLoading()
        val postData = GenerateAffiliateProduct()
        postData.product_id = product.id
        callbackGenerateAffiliate = service.generateAffiliate("bearer " + token, postData)
        if (callbackGenerateAffiliate != null) {
            callbackGenerateAffiliate!!.enqueue(object :
                Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    // The loading dialog is handled first, before any branch.
                    affiliateActivity.checkDialogDismissable(affiliateActivity.dialog)
                    if (response.isSuccessful) {
                        val result: GeneralSchema = response.body()!!
                        if (result.statusCode != null && result.statusCode!! == 200) {
                            val generateCode: String? = result.data
                            if (Constants.IS_PRODUCTION) {
                                val paramBundle = Bundle()
                                paramBundle.putString("item_id", "${product.id}")
                                Util.sendDataToFirebase(affiliateActivity, paramBundle, "share_product")
                            }
                            var linkProduct: String =
                                Constants.PRODUCT_DETAIL_URL + product.store?.slug + "/" + product.slug
                            // With code "abc", the link becomes base + "shop-a/blue-shirt?ac=abc".
                            // An empty or null code leaves the plain link.
                            if (!Util.isTextEmpty(generateCode)) {
                                linkProduct += "?ac=" + generateCode
                            }
                            Util.shareText(
                                affiliateActivity,
                                "${product.slug}" + "",
                                null,
                                linkProduct
                            )
                        } else {
                            // A non-200 status shows the body's message and shares nothing.
                            affiliateActivity.showCustomSnackbar(
                                affiliateActivity,
                                binding.root,
                                "${result.message}", true, 10
                            )
                        }
                    } else {
                        affiliateActivity.showCustomSnackbar(
                            affiliateActivity,
                            binding.root,
                            "${Util.parseError(response)}", true, 10
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    // A cancelled call shows nothing and leaves the loading dialog alone.
                    if (!call.isCanceled) {
                        try {
                            affiliateActivity.checkDialogDismissable(affiliateActivity.dialog)
                            affiliateActivity.showCustomSnackbar(
                                affiliateActivity,
                                binding.root,
                                "${Util.parseFailure(affiliateActivity, t)}", true, 10
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                }
            })
        }
    }
}
