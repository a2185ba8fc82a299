/*
 * Shows the signed-in user's affiliate products in a paged list and lets the user share a product
 * link, with a commission amount when one applies. onCreateView wires the screen in a fixed order:
 * initConfig reads the API helper, token and store from the application, initUI attaches the
 * adapter and starts the first page load, and setListener hooks up swipe refresh, scroll-based
 * paging and item clicks. getProductAffiliate and getProductAffiliateLoadMore share offset,
 * isLoading, isMax, items and one Call field. They rebuild or extend a list of a header, product
 * rows and a trailing footer, which goes to the adapter through FastAdapterDiffUtil. A click
 * either asks the server for the product's commission first or goes straight to
 * showDialogShareLink, a bottom sheet whose copy button shares the product URL.
 */
package id.ixdanex.app.module.profile.affiliate

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterAffiliateProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogShareAffiliateProductBinding
import id.ixdanex.app.databinding.FragmentAffiliateProductBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.affiliate.AffiliateProductCommision
import id.ixdanex.app.model.affiliate.ResponseProductAffiliate
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.affiliate.ResponseProductAffiliateSchema
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Can only be hosted by AffiliateActivity, because onCreateView casts the activity to that type
 * and any other host throws ClassCastException.
 */
class AffiliateProductFragment : Fragment(), InitializerUi {
    /**
     * Created in initConfig and given the whole item list on every load through
     * FastAdapterDiffUtil.set, so it must not be touched before onCreateView.
     */
    lateinit var fastItemAdapter: FastItemAdapter<AdapterAffiliateProduct>
    lateinit var service: APIHelper
    private lateinit var affiliateActivity: AffiliateActivity

    /**
     * Page size sent to the API and the size of randomList. A page shorter than this marks the end
     * of the data through isMax.
     */
    var limit: Int = Constants.LIMIT_ITEM
    /**
     * Server offset of the next page. Refresh resets it to 0, and each page's size is added to it.
     */
    var offset: Int = 0

    /**
     * Filled by getListRandom and indexed from 0 for every page, so valid indexes run from 0 to
     * limit - 1 and any larger index throws IndexOutOfBoundsException.
     */
    var randomList: ArrayList<Int> = arrayListOf()

    /**
     * Set once a page returns fewer than limit items and cleared only by getProductAffiliate.
     * While it is set, the scroll listener stops requesting pages.
     */
    var isMax: Boolean = false
    /**
     * True while a page request is in flight. The scroll listener checks it so that load-more
     * requests never overlap.
     */
    var isLoading: Boolean = false

    /**
     * Sent on every request as "bearer " followed by this value, and read once in initConfig.
     */
    var token: String? = null
    /**
     * Compared with each product's store id to decide whether a commission lookup is needed. When
     * it is null, every product whose type id is not 2 is looked up.
     */
    var storeUser: Store? = null

    /**
     * Shared by the first-page and load-more requests, so getProductAffiliate also cancels a
     * load-more that is still in flight.
     */
    var callbackGetProducAffiliate: Call<ResponseProductAffiliateSchema>? = null
    var callbackGetProductCommision: Call<GeneralSchema>? = null

    /**
     * Holds a header (type_adapter 2), the product rows, then one footer (type_adapter -1). It is
     * changed in place and handed whole to the diff after each load.
     */
    var items: MutableList<AdapterAffiliateProduct> = mutableListOf()

    companion object {
        fun newInstance(): AffiliateProductFragment {
            return AffiliateProductFragment()
        }
    }


    private var _binding: FragmentAffiliateProductBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView. That is why most view updates in
     * this class are wrapped in try/catch.
     */
    internal val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAffiliateProductBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root
        // Must be assigned before initConfig, which reaches the application, token and API helper
        // through it.
        affiliateActivity = activity as AffiliateActivity

        // The order matters: initUI needs the service and adapter that initConfig creates, and
        // setListener casts the layout manager that initUI installs.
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

    override fun onDestroyView() {
        // Cancelling here makes each callback take its canceled path in onFailure, so none of them
        // works with the binding that is set to null below.
        callbackGetProducAffiliate?.cancel()
        callbackGetProductCommision?.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun initConfig() {
        this.service = Util.getAPIHelper(affiliateActivity)!!
        this.token = IxdanexApplication.getInstance(affiliateActivity).token?.data
        this.storeUser = IxdanexApplication.getInstance(affiliateActivity).storeUser
        this.fastItemAdapter = FastItemAdapter()
        // Built once per view creation, so every page uses the same shuffled values in the same
        // order.
        randomList = getListRandom()
    }

    override fun initUI() {
        binding.revListProduct.layoutManager = LinearLayoutManager(affiliateActivity).apply {
            // Lets the layout manager prefetch 20 rows when this list is nested inside another
            // scrolling view.
            initialPrefetchItemCount = 20
        }
        binding.revListProduct.adapter = fastItemAdapter
        binding.revListProduct.isNestedScrollingEnabled = true

        // The first page is requested as soon as the list is attached.
        getProductAffiliate()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.buttonPromoteProduct.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                try {
                    // Switches the host's bottom navigation to the promote tab. The catch swallows
                    // any failure if the host's binding is not ready.
                    affiliateActivity.binding.navigationMenu.selectedItemId = R.id.menu_promote
                } catch (_: Exception) {

                }
            }

        })

        binding.revListProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Read once when the listener is built, which only works because initUI set a
            // LinearLayoutManager before setListener runs.
            var linearLayoutManager: LinearLayoutManager = binding.revListProduct.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Pull-to-refresh is turned off while the list is moving, so a drag during a
                    // scroll cannot start a refresh.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                    }
                } catch (_: Exception) {

                }
                try {
                    // The check runs only when the scroll state changes, not on every scrolled
                    // pixel, so paging is triggered as a drag or fling starts or stops near the
                    // end.
                    val lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val numberOfItems: Int = linearLayoutManager.itemCount
                    if (!isLoading) {
                        // Example: with 23 items and position 19 as the last fully visible row, 23
                        // <= 19 + 1 + 3, so the next page is requested. With 24 items it would
                        // wait.
                        if (!isMax) {
                            // Load the next page when within 3 items of the end
                            if (numberOfItems <= lastVisibleItemPosition + 1 + 3) {
                                Log.e("OkCheck", "loadMore : ${lastVisibleItemPosition + 1}")
                                getProductAffiliateLoadMore()
                            }
                        }
                    }
                } catch (_: Exception) {

                }
            }
        })

        fastItemAdapter.onClickListener = { v, adapter, item, position ->
            if (item.data != null) {
                // A commission is fetched only when the product's type id is not 2 and either
                // there is no store user or the product belongs to another store. Otherwise the
                // dialog opens with 0.0, which hides the amount and leaves the affiliate code out
                // of the link.
                val isNeedGetCommision: Boolean =
                    (storeUser == null || item.data?.store?.id != storeUser?.id) && item.data?.product_type_id != 2

                if (isNeedGetCommision) {
                    getProductCommision(item.data!!, item.affiliate_code)
                } else {

                    showDialogShareLink(
                        item.data!!,
                        0.0, item.affiliate_code
                    )
                }
            }
            true
        }
    }

    fun setupSwipeRefresh() {
        try {
            // Only the first page is reloaded. showProgress shows the main progress bar, and the
            // timer below clears the swipe spinner.
            binding.swipeRefresh.setOnRefreshListener {
                getProductAffiliate()
                // CountDownTimer calls onTick right after start, so the swipe spinner is cleared
                // almost at once. onFinish clears it again after 2000 ms.
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false

                        } catch (_: Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false

                        } catch (_: Exception) {
                        }
                    }

                }.start()
            }
        } catch (_: Exception) {
        }
    }

    // Shuffled numbers 1..limit, added to item identifiers to keep them distinct
    fun getListRandom(): ArrayList<Int> {

        val list = arrayListOf<Int>()
        for (i in 1..limit) {
            list.add(i)
        }
        list.shuffle()
        return list
    }

    /**
     * All show* methods set the same four views so that exactly one of the progress bar, the list
     * or the not-found layout is visible. countProduct is hidden in every case.
     */
    fun showProgress() {
        try {
            binding.countProduct.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            binding.revListProduct.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    fun showData() {
        try {
            binding.countProduct.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.revListProduct.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (_: Exception) {
        }
    }


    fun showDataNotFound() {
        try {
            binding.countProduct.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.revListProduct.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (_: Exception) {
        }

    }

    /**
     * Builds a new bottom sheet on each call. A commission of null or 0.0 is treated as no
     * commission.
     */
    fun showDialogShareLink(
        product: ResponseProductAffiliate?,
        commision: Double?,
        affiliate_code: String?
    ) {
        val bottomDialog = BottomSheetDialog(affiliateActivity)
        // This local binding shadows the fragment's binding, so every binding reference in this
        // method points at the dialog layout.
        val binding = CustomDialogShareAffiliateProductBinding.inflate(layoutInflater)
        val root: LinearLayout = binding.root
        bottomDialog.setContentView(root)

        binding.titleProduct.text = product?.title

        // The image URL is Constants.IMG_URL followed by the photo path, and the raw path is also
        // passed as the last argument.
        Util.loadRoundedImage(
            affiliateActivity,
            Constants.IMG_URL + product?.photo?.url,
            binding.photoProduct,
            8,
            2,
            "${product?.photo?.url}"
        )

        val value = if (commision == null || commision == 0.0) 0.0 else commision
        val colorGreen = "<span style='color:${resources.getColor(R.color.green)}'>"
        val textComision = "Komisi hingga "
        val textComision2 = "Rp${Util.amountAdapterBig(value.toString())}"
        val textComision3 = "/barang terjual"

        // Produces three spans: "Komisi hingga " and the formatted amount in green, then "/barang
        // terjual" in dark grey. Util.loadHtmlView turns the markup into styled text.
        val commisionText = "${colorGreen}$textComision</span>${colorGreen}$textComision2</span>" +
                "<span style='color:${resources.getColor(R.color.grey_dark)}'>$textComision3</span>"


        binding.commision.text = Util.loadHtmlView(commisionText, binding.commision)

        // INVISIBLE rather than GONE keeps the row's space in the layout when there is no
        // commission.
        if (value == 0.0) {
            binding.commision.visibility = View.INVISIBLE
        } else {
            binding.commision.visibility = View.VISIBLE
        }
        binding.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }

        binding.buttonCopy.setOnClickListener {
            bottomDialog.dismiss()

            // The share_product event is sent, with an empty bundle, only when
            // Constants.IS_PRODUCTION is set.
            if (Constants.IS_PRODUCTION) {
                val extras = Bundle()
                Util.sendDataToFirebase(affiliateActivity, extras, "share_product")
            }
            // The link is PRODUCT_DETAIL_URL, the store slug, "/" and the product slug. With a
            // nonzero commission, "?ac=" and the affiliate code are appended. The product slug is
            // also passed as the second argument.
            if (value == 0.0) {
                Util.shareText(
                    affiliateActivity,
                    "${product?.slug}",
                    null,
                    StringBuilder(Constants.PRODUCT_DETAIL_URL)
                        .append(product?.store?.slug)
                        .append('/')
                        .append(product?.slug).toString()
                )
            } else {
                Util.shareText(
                    affiliateActivity,
                    "${product?.slug}",
                    null,
                    StringBuilder(Constants.PRODUCT_DETAIL_URL)
                        .append(product?.store?.slug)
                        .append('/')
                        .append(product?.slug)
                        .append("?ac=")
                        .append(affiliate_code).toString()
                )
            }
        }

        // Runs once the sheet is on screen and forces the expanded state, so the whole content
        // shows instead of the peek height.
        bottomDialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = bottomDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Asks the sheet's grandparent to lay out again after the state change.
            bottomSheet.parent.parent.requestLayout()
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    // Dragging the sheet down to collapsed or hidden dismisses the dialog, so the
                    // sheet never stays half open.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomDialog.dismiss()
                    }
                }

                override fun onSlide(view: View, slideOffset: Float) {

                }

            })
        }
        bottomDialog.show()
        // A transparent window background leaves only the content layout's own background visible
        // behind the sheet.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // ADJUST_RESIZE makes the window resize when the soft keyboard opens.
        bottomDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


    }

    /**
     * Does a full reload: it resets offset and isMax, shows the main progress bar and replaces the
     * whole list. It serves both the initial load and swipe refresh.
     */
    fun getProductAffiliate() {
        isLoading = true
        offset = 0
        isMax = false
        showProgress()


        // Cancelling the previous call, including a load-more that uses the same field, stops an
        // older response from overwriting the new list.
        callbackGetProducAffiliate?.cancel()
        callbackGetProducAffiliate = service!!.getProductAffiliate("bearer $token", offset, limit)

        callbackGetProducAffiliate?.enqueue(object : Callback<ResponseProductAffiliateSchema> {
            override fun onResponse(
                call: Call<ResponseProductAffiliateSchema>,
                response: Response<ResponseProductAffiliateSchema>
            ) {
                isLoading = false
                if (response.isSuccessful) {
                    val result = response.body()!!
                    when (result.statusCode) {
                        200 -> {
                            // count is the server's total, while the header row below stores only
                            // this page's size.
                            binding.countProduct.text = "${result.count} Produk"
                            // A null or empty result shows the not-found layout and leaves items
                            // and the adapter unchanged.
                            if (result.result != null && result.result?.size != 0) {

                                items?.clear()
                                // Header item showing the product count
                                items?.add(
                                    AdapterAffiliateProduct(requireContext()).apply {
                                        // The header, rows and footer all get identifiers built
                                        // from the current time, so each load hands
                                        // FastAdapterDiffUtil a new set of identifiers.
                                        id = System.currentTimeMillis()
                                        type_adapter = 2
                                        count_product = result.result?.size!!.toLong()
                                    }.withIdentifier(System.currentTimeMillis())
                                )
                                var num = 0
                                for (product in result.result!!) {
                                    // A product's identifier is the current time plus the product
                                    // id plus the random value. For example, at time T, product 42
                                    // with random value 7 gets T + 49.
                                    val random = randomList[num++]
                                    items?.add(
                                        AdapterAffiliateProduct(requireContext()).apply {
                                            id = product.id
                                            title = product.title
                                            type_adapter = 1
                                            if (product.photo != null) {
                                                photo = product.photo?.url
                                                signature = product.photo?.updated_at
                                            } else {
                                                if (product.photos != null && product.photos?.size != 0) {
                                                    for (i in product.photos!!) {
                                                        photo = i.url
                                                        signature = i.updated_at
                                                        break
                                                    }
                                                }
                                            }
                                            click = product.views
                                            value = product.value
                                            sold = product.total
                                            affiliate_code = product.affiliate_code

                                            data = product
                                        }.withIdentifier(System.currentTimeMillis() + product.id + random)
                                    )
                                }
                                try {
                                    val random = randomList[num++]
                                    items?.add(
                                        AdapterAffiliateProduct(requireContext()).apply {
                                            id = System.currentTimeMillis() + random
                                            type_adapter = -1
                                        }.withIdentifier(System.currentTimeMillis() + random)
                                    )
                                } catch (_: Exception) {
                                }
                                // items is passed whole after being changed in place, and the diff
                                // computes the updates against what the adapter currently holds.
                                FastAdapterDiffUtil.set(fastItemAdapter.itemAdapter, items)

                                showData()

                            } else {
                                showDataNotFound()
                            }
                            // Example with limit 20: a first page of 20 sets offset to 20 and
                            // leaves isMax false. A later page of 7 raises offset to 27 and sets
                            // isMax, which stops further load-more requests.
                            if (result.result != null) {
                                offset += result.result?.size!!
                                if (result.result?.size!! < limit) {
                                    isMax = true
                                }
                            }
                        }
                        else -> {
                            // A status code other than 200 in the body is shown as no data, the
                            // same as an unsuccessful HTTP response.
                            showDataNotFound()
                        }
                    }
                } else {
                    showDataNotFound()
                }
            }

            override fun onFailure(call: Call<ResponseProductAffiliateSchema>, t: Throwable) {
                // A canceled call leaves isLoading alone, because the request that replaced it, or
                // the teardown of the view, now owns that state.
                if (call.isCanceled) {
                } else {
                    isLoading = false
                    try {
                        showDataNotFound()
                    } catch (_: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Appends the next page at the current offset. It cancels nothing itself, so overlapping
     * requests are prevented only by the scroll listener's isLoading check.
     */
    fun getProductAffiliateLoadMore() {
        isLoading = true
        try {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        } catch (_: Exception) {

        }

        // Overwrites the shared Call field, so a later refresh cancels this request.
        callbackGetProducAffiliate = service!!.getProductAffiliate("bearer $token", offset, limit)
        callbackGetProducAffiliate?.enqueue(object : Callback<ResponseProductAffiliateSchema> {
            override fun onResponse(
                call: Call<ResponseProductAffiliateSchema>,
                response: Response<ResponseProductAffiliateSchema>
            ) {
                isLoading = false
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                } catch (_: Exception) {

                }
                // An unsuccessful response or a non-200 code leaves the list untouched. isLoading
                // is already false, so the next scroll state change can try again.
                if (response.isSuccessful) {
                    val result = response.body()!!
                    when (result.statusCode) {
                        200 -> {
                            if (result.result != null && result.result?.size != 0) {


                                // Drop the trailing footer item before appending the next page
                                try {
                                    // The footer is removed here and added again after the new
                                    // rows, so it always stays last.
                                    if (items?.get(items?.size!! - 1)?.type_adapter == -1) {
                                        items?.removeAt(items?.size!! - 1)
                                    }
                                } catch (_: Exception) {

                                }
                                // num restarts at 0, so every page reuses the same random values
                                // as the first page.
                                var num = 0
                                for (product in result.result!!) {
                                    // Rows added here get the current time plus the random value
                                    // as identifier, without the product id.
                                    val random = randomList[num++]
                                    items?.add(
                                        AdapterAffiliateProduct(requireContext()).apply {
                                            id = product.id
                                            title = product.title
                                            if (product.photo != null) {
                                                photo = product.photo?.url
                                                signature = product.photo?.updated_at
                                            } else {
                                                if (product.photos != null && product.photos?.size != 0) {
                                                    for (i in product.photos!!) {
                                                        photo = i.url
                                                        signature = i.updated_at
                                                        break
                                                    }
                                                }
                                            }
                                            click = product.views
                                            value = product.value
                                            sold = product.total
                                            affiliate_code = product.affiliate_code

                                            data = product
                                        }.withIdentifier(System.currentTimeMillis() + random)
                                    )
                                }
                                try {
                                    val random = randomList[num++]

                                    items?.add(
                                        AdapterAffiliateProduct(requireContext()).apply {
                                            id = System.currentTimeMillis() + random
                                            type_adapter = -1
                                        }.withIdentifier(System.currentTimeMillis() + random)
                                    )
                                } catch (_: Exception) {
                                }
                                FastAdapterDiffUtil.set(fastItemAdapter.itemAdapter, items)

                                showData()

                            }
                            // Offset and isMax follow the same rule as in getProductAffiliate. An
                            // empty page adds nothing to offset and sets isMax.
                            if (result.result != null) {
                                offset += result.result?.size!!
                                if (result.result?.size!! < limit) {
                                    isMax = true
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseProductAffiliateSchema>, t: Throwable) {
                // progressBarLoadMore is hidden on every failure, whether the call was canceled or
                // not.
                if (!call.isCanceled) {
                    isLoading = false
                }
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                } catch (_: Exception) {

                }
            }
        })
    }

    /**
     * Looks up the commission for one product and then opens the share dialog with it, while the
     * activity's loading indicator covers the request.
     */
    fun getProductCommision(product: ResponseProductAffiliate?, affiliateCode: String?) {
        affiliateActivity.showLoading()
        val commision = AffiliateProductCommision()
        // The id is sent as a string, and a null product gives the string "null".
        commision.product_id = product?.id.toString()
        callbackGetProductCommision = service!!.getProductAffiliateCommision("bearer $token", commision)
        callbackGetProductCommision?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // The activity's loading dialog is dismissed before any share dialog or snackbar
                // appears.
                affiliateActivity.checkDialogDismissable(affiliateActivity.dialog)
                if (response.isSuccessful) {
                    val result = response.body()!!
                    when (result.statusCode) {
                        200 -> {
                            if (result.data != null) {
                                // A null data field is treated as zero commission, which hides the
                                // amount and shares the plain link.
                                showDialogShareLink(product, result.data?.toDouble(), affiliateCode)
                            } else {
                                showDialogShareLink(product, 0.0, affiliateCode)
                            }
                        }
                        else -> {

                            try {
                                // A non-200 status shows the server's message in the activity's
                                // snackbar, and no share dialog opens.
                                affiliateActivity.showCustomSnackbar(
                                    affiliateActivity,
                                    binding.root,
                                    result.message.toString(),
                                    true,
                                    10
                                )
                            } catch (_: Exception) {

                            }
                        }
                    }
                } else {

                    try {
                        // An unsuccessful HTTP response shows the error text produced by
                        // Util.parseError instead.
                        affiliateActivity.showCustomSnackbar(
                            affiliateActivity,
                            binding.root,
                            Util.parseError(response).toString(),
                            true,
                            10
                        )
                    } catch (_: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // A canceled call skips checkDialogDismissable. The shown code cancels this call
                // only in onDestroyView.
                if (call.isCanceled) {
                } else {

                    try {
                        affiliateActivity.checkDialogDismissable(affiliateActivity.dialog)
                        affiliateActivity.showCustomSnackbar(
                            affiliateActivity,
                            binding.root,
                            Util.parseFailure(affiliateActivity, t).toString(),
                            true,
                            10
                        )
                    } catch (_: Exception) {

                    }
                }
            }
        })
    }
}
