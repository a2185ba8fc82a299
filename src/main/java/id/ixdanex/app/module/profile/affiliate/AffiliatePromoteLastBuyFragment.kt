/*
 * Shows the products the user has bought before in a two-column staggered grid, loaded page by
 * page from the API, and lets the user share each one, adding an affiliate code when a commission
 * applies. onCreateView runs initConfig, initUI and setListener in that order, because the first
 * load and the listeners need the service, token and adapter that initConfig sets up.
 * getProductEverBought resets paging and replaces the list, and the scroll listener calls
 * getProductEverBoughtLoadMore, which appends to the same items list; offset, isLoading and isMax
 * are the paging state both share. The promote button goes through getProductCommision to
 * showDialogShareLink, whose copy button either shares a plain link or calls generateAffiliate for
 * a coded one, and onDestroyView cancels pending calls before it clears the binding.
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
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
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
import id.ixdanex.app.databinding.FragmentAffiliatePromoteLastBuyBinding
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
import java.util.Collections
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AffiliatePromoteLastBuyFragment : Fragment(), InitializerUi {
    companion object {
        /**
         * Takes no arguments; all state is set up later in onCreateView, not here.
         */
        fun newInstance(): AffiliatePromoteLastBuyFragment {
            val fragment = AffiliatePromoteLastBuyFragment()
            return fragment
        }
    }

    private var _binding: FragmentAffiliatePromoteLastBuyBinding?=null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why most view updates
     * here are wrapped in try/catch.
     */
    internal val binding get() = _binding!!

    /**
     * Set by a cast in onCreateView, so the fragment must be hosted by AffiliateActivity or the
     * cast throws.
     */
    private lateinit var activity: AffiliateActivity

    lateinit var service: APIHelper
    lateinit var fastItemAdapter: FastItemAdapter<AdapterMarketplaceProductNewRev>
    var token: String? = null
    var storeUser: Store? = null
    /**
     * Set once a page returns fewer than limit items, after which the scroll listener stops asking
     * for more.
     */
    var isMax = false
    /**
     * Keeps the scroll listener from starting a second request while one is still running.
     */
    var isLoading = false
    var limit = Constants.LIMIT_ITEM
    /**
     * Number of items received so far, sent as the start of the next page.
     */
    var offset = 0
    /**
     * Shared by the first load, which clears it, and load-more, which appends to it; the whole
     * list is handed to the diff each time.
     */
    var items: MutableList<AdapterMarketplaceProductNewRev> = mutableListOf()
    /**
     * Holds 1..limit in shuffled order, indexed by position within a page and added to the current
     * time in milliseconds to build item identifiers.
     */
    var randomList: ArrayList<Int> = arrayListOf()
    /**
     * Shared by the first load and load-more, so a reload cancels whichever of them is still
     * pending.
     */
    var callbackGetProductEverBought: Call<ResponseGetListProductQuerySchema>?=null
    var callbackGetProductCommision: Call<GeneralSchema>?=null
    var callbackGenerateAffiliate: Call<GeneralSchema>?=null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAffiliatePromoteLastBuyBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Must come before initConfig, which reads activity to get the service, token and store.
        activity = getActivity() as AffiliateActivity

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
        callbackGetProductEverBought?.cancel()
        callbackGetProductCommision?.cancel()
        callbackGenerateAffiliate?.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun initConfig() {
        // The !! throws if no API helper is returned, so the fragment cannot start without one.
        service = Util.getAPIHelper(activity)!!
        token =  IxdanexApplication.getInstance(activity).token?.data
        storeUser = IxdanexApplication.getInstance(activity).storeUser

        fastItemAdapter = FastItemAdapter()
        // Built from limit, so there is one random number per item of a full page.
        randomList = getListRandom()
    }

    override fun initUI() {
        // The scroll listener reads exactly two span positions, so it depends on this span count
        // of 2.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.revListProduct.layoutManager = staggeredGridLayoutManager
        binding.revListProduct.adapter = fastItemAdapter

        getProductEverBought()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.revListProduct.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                /**
                 * Disabled SwipeRefresh jika layout sedang di scroll
                 */
                try {
                    // State 0 is the idle state, so pull-to-refresh is allowed only while the list
                    // is not moving and a drag during scrolling cannot start a reload.
                    if (newState != 0) binding.swipeRefresh.isEnabled = false
                    else binding.swipeRefresh.isEnabled = true
                } catch (e: Exception) {}

                if (!isLoading && !isMax) {
                    // Check last row
                    val layoutManager = binding.revListProduct.layoutManager as StaggeredGridLayoutManager?
                    val visibleItemCount = layoutManager!!.itemCount
                    // Returns one position per span; the larger of the two is the furthest item
                    // that is fully on screen.
                    val pastVisibleItems = layoutManager.findLastCompletelyVisibleItemPositions(IntArray(layoutManager.spanCount))
                    val lastVisibleItem = Math.max(pastVisibleItems[0], pastVisibleItems[1])

                    Log.e("OkCheck", "" + visibleItemCount + "-2x" + lastVisibleItem + "+1")
                    // Loads more when the last fully visible position is within three of the end;
                    // with 20 items and position 17, 18 <= 18 loads, while position 16 gives 18 <=
                    // 17 and does not.
                    if (visibleItemCount-2 <= lastVisibleItem+1) {
                        Log.e("OkCheck", "loadMore : "+(lastVisibleItem+1))
                        getProductEverBoughtLoadMore()
                    }
                }
            }
        })

        // A card opens the product detail by its slug; cards without a slug ignore the click, and
        // returning true consumes it.
        fastItemAdapter.onClickListener = { v, adapter, item, position ->
            if (item.slug != null) {
                val intent = Intent(activity, DetailProductActivity::class.java)
                intent.putExtra("slug", item.slug)
                startActivity(intent)
            }

            true
        }

        // Attaches only to the promote button of holders bound with the product item binding; any
        // other holder returns null and gets no hook.
        fastItemAdapter.addEventHook(object : ClickEventHook<AdapterMarketplaceProductNewRev>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMarketplaceProductNewRevBinding) {
                    (viewHolder.binding as ItemAdapterMarketplaceProductNewRevBinding).buttonPromote
                } else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMarketplaceProductNewRev>, item: AdapterMarketplaceProductNewRev) {
                if (item.data != null) {
                    /**
                     * Check apakah product bisa diakses komisi affiliate / tidak
                     */
                    val store = item.data!!.store

                    // Commission is allowed only when the store type id is greater than 1, so type
                    // 1 gives false and type 3 gives true; a missing store, type or id leaves it
                    // false.
                    var canGetCommision = false
                    if (store != null && store.store_type != null) {
                        val storeType = store.store_type!!
                        if (storeType.id != null) {
                            canGetCommision = storeType.id!! > 1
                        }
                    }

                    /**
                     * Jika tipe product 2, tidak ada komisi affiliate
                     */
                    if (item.data!=null && item.data!!.product_type_id != null && item.data!!.product_type_id == 2) canGetCommision = false

                    /**
                     * Jika seller sendiri, maka tidak ada komisi affiliate
                     */
                    if (storeUser != null && store?.id == storeUser!!.id) {
                        // Checked last, so the user's own store always overrides the earlier
                        // checks.
                        canGetCommision = false
                    }

                    // An eligible product fetches its commission first, and that call opens the
                    // dialog; otherwise the dialog opens at once with 0.0, so copying shares the
                    // plain link.
                    if (canGetCommision) getProductCommision(item.data!!)
                    else showDialogShareLink(item.data!!, 0.0)
                }
            }
        })

        binding.buttonPromoteProduct.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                try {
                    val intent = Intent(activity, NewMarketplaceActivity::class.java)
                    startActivity(intent)
                }catch (e: Exception) {}
            }
        })
    }

    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Reloads from the first page; the timer below stops the spinner on its own
                    // schedule, not when the request ends.
                    getProductEverBought()

                    // The timer class is abstract, so an empty anonymous subclass is created; its
                    // first tick clears the refreshing indicator.
                    val timer: CountDownTimer = object:LastBuySwipeRefreshCountDownTimer(this@AffiliatePromoteLastBuyFragment) {}
                    timer.start()
                }
            })
        } catch (e: Exception) {}
    }

    /**
     * Shows the progress bar alone; together with showData and showDataNotFound exactly one of
     * progress, list and not-found view is visible.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.revListProduct.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {}
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListProduct.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {}
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListProduct.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: Exception) {}
    }

    /**
     * Mendapatkan random number secara unique
     */
    fun getListRandom(): ArrayList<Int> {
        // For a limit of 3, the list [1, 2, 3] might shuffle to [2, 3, 1]; each value appears
        // once, so items of one page built in the same millisecond still get different
        // identifiers.
        val list = arrayListOf<Int>()
        for (i in 1..limit) {
            list.add(i)
        }
        Collections.shuffle(list)
        return list
    }

    fun showDialogShareLink(product: ResponseProduct, commision: Double?) {
        // A new dialog and binding are built on every call.
        val bottomDialog = BottomSheetDialog(activity)
        val bindingDialog: CustomDialogShareAffiliateProductBinding = CustomDialogShareAffiliateProductBinding.inflate(layoutInflater)
        val view: View = bindingDialog.root
        bottomDialog.setContentView(view)

        bindingDialog.titleProduct.text = product.title

        var imgUrl: String? = null
        var timestamp: String? = null
        // The single photo is preferred; otherwise the first entry of photos is used and the loop
        // breaks right after it.
        if (product.photo != null) {
            imgUrl = product.photo!!.url
            timestamp = product.photo!!.updated_at
        } else if (product.photos != null && product.photos!!.size != 0) {
            for (photo in product.photos!!) {
                imgUrl = photo.url
                timestamp = photo.updated_at
                break
            }
        }
        Util.loadRoundedImage(activity, Constants.IMG_URL + imgUrl, bindingDialog.photoProduct, 8, 2, "" + timestamp)

        /**
         * Jika komisi 0, maka gunakan share linknya biasa
         * Jika komisi bukan 0, maka buat link share beserta kode affiliate
         */
        var tmpCommision = 0.0
        // A null commission is treated as 0.0, which later selects the plain link.
        if (commision != null) tmpCommision = commision!!

        /**
         * Show or Hide commision
         */
        val htmlCommision = "<span style='color:" + this.resources.getColor(R.color.green) + "'>Komisi hingga </span>" +
                "<span style='color:" + this.resources.getColor(R.color.green) + "'>" + "Rp" + Util.amountAdapterBig(tmpCommision.toString()) + "</span>" +
                "<span style='color:" + this.resources.getColor(R.color.grey_dark) + "'>" + "/barang terjual" + "</span>"
        // The label is built as HTML in three spans and rendered by Util.loadHtmlView, with the
        // amount formatted from the Double's string form.
        bindingDialog.commision.text = Util.loadHtmlView(htmlCommision, bindingDialog.commision)

        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when no
        // commission is shown.
        if (tmpCommision == 0.0) run { bindingDialog.commision.visibility = View.INVISIBLE }
        else run { bindingDialog.commision.visibility = View.VISIBLE }

        /**
         * Close dialog
         */
        bindingDialog.buttonClose.setOnClickListener(View.OnClickListener {
            bottomDialog.dismiss()
        })

        /**
         * Copy product
         */
        bindingDialog.buttonCopy.setOnClickListener(View.OnClickListener {
            // The dialog closes before either branch runs.
            bottomDialog.dismiss()

            // Uses the same zero test as the label: 0.0 shares the plain link, while, for example,
            // 1500.0 asks the server for an affiliate code first.
            if (tmpCommision == 0.0) {
                /**
                 * Notifikasi ke firebase bahwa product sudah di bagikan oleh customer
                 */
                if (Constants.IS_PRODUCTION) {
                    val bundle = Bundle()
                    bundle.putString("item_id", product.id.toString())
                    Util.sendDataToFirebase(activity, bundle, "share_product")
                }

                // The link is PRODUCT_DETAIL_URL followed by the store slug, a slash and the
                // product slug.
                Util.shareText(activity, ""+product.slug, null, Constants.PRODUCT_DETAIL_URL+product.store?.slug+'/'+product.slug)
            } else {
                generateAffiliate(product)
            }
        })

        /**
         * Modifikasi bottom dialog agar stuck ke bottom
         */
        val dialog = bottomDialog
        bottomDialog.setOnShowListener {
            val d = dialog
            // design_bottom_sheet is the Material container of the sheet; the !! assumes it exists
            // once the dialog is showing.
            val bottomSheetInternal: FrameLayout = d.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheetInternal)
            // Opens the sheet fully expanded instead of at its peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetInternal.parent.parent.requestLayout()
            behavior.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Collapsing or hiding dismisses the dialog, so the sheet is either fully open
                    // or closed.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        d.dismiss()
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

        // The window background and soft input mode are applied right after show.
        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun getProductEverBought() {
        // Cancels any pending first load or load-more, so an older response cannot mix its items
        // into the fresh list.
        callbackGetProductEverBought?.cancel()
        this.isLoading = true
        // Resets paging so the request starts at the first page.
        this.offset = 0
        this.isMax = false
        showProgress()

        callbackGetProductEverBought = service.getListProductEverBought("bearer " + token, this.offset, this.limit)
        callbackGetProductEverBought?.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema?>, response: Response<ResponseGetListProductQuerySchema?>) {
                this@AffiliatePromoteLastBuyFragment.isLoading = false

                if (response.isSuccessful) {
                    // The !! assumes a successful response always has a body.
                    val responseSchema = response.body()!!
                    if (responseSchema.statusCode == 200) {
                        if (responseSchema.data != null) {
                            if (responseSchema.data!!.result != null) {
                                if (responseSchema.data!!.result!!.size != 0) {
                                    var i = 0
                                    // Cleared only when the new page has items; an empty result
                                    // shows the not-found view and leaves items untouched.
                                    items.clear()
                                    for (data in responseSchema.data!!.result!!) {
                                        /**
                                         * Maping response ke adapter
                                         */
                                        val item = AdapterMarketplaceProductNewRev(requireContext())
                                        item.id = data.id
                                        item.data = data
                                        item.isStagged = true

                                        /**
                                         * Identifier dari waktu sekarang ditambah angka random
                                         */
                                        val rcvRandom = randomList[i++]
                                        items.add(item.withIdentifier(System.currentTimeMillis()+rcvRandom))
                                    }

                                    // Diffs the whole items list against the adapter's current
                                    // contents.
                                    FastAdapterDiffUtil.set(fastItemAdapter.itemAdapter, items)
                                    showData()
                                } else showDataNotFound()
                                // With a limit of 10, a full page of 10 moves offset to 10 and
                                // keeps paging open, while 4 items move it to 4 and set isMax; an
                                // empty result also sets isMax.
                                this@AffiliatePromoteLastBuyFragment.offset += responseSchema.data!!.result!!.size
                                if (responseSchema.data!!.result!!.size < limit)
                                    isMax = true
                            } else showDataNotFound()
                        } else showDataNotFound()
                    } else showDataNotFound()
                } else showDataNotFound()
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
                // A cancelled call came from onDestroyView or a newer reload, so neither the view
                // nor the loading flag of the newer request must be touched.
                if (!call.isCanceled) {
                    this@AffiliatePromoteLastBuyFragment.isLoading = false
                    try {
                        showDataNotFound()
                    } catch (e: Exception) {}
                }
            }
        })
    }

    fun getProductEverBoughtLoadMore() {
        // offset is not reset, so this request continues from the items already received.
        this.isLoading = true
        try { binding.progressBarLoadMore.visibility = View.VISIBLE } catch (e: Exception) {}

        callbackGetProductEverBought = service.getListProductEverBought("bearer " + token, this.offset, this.limit)
        callbackGetProductEverBought?.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema?>, response: Response<ResponseGetListProductQuerySchema?>) {
                this@AffiliatePromoteLastBuyFragment.isLoading = false

                // Hidden before the response is checked, so the spinner goes away on every
                // outcome.
                try { binding.progressBarLoadMore.visibility = View.GONE } catch (e: Exception) {}

                if (response.isSuccessful) {
                    val responseSchema = response.body()!!

                    // Unlike the first load, a failed or empty page here leaves the list and its
                    // views as they are.
                    if (responseSchema.statusCode == 200 && responseSchema.data != null) {
                        if (responseSchema.data!!.result != null) {
                            if (responseSchema.data!!.result!!.size != 0) {
                                var i = 0
                                for (data in responseSchema.data!!.result!!) {
                                    /**
                                     * Maping response ke adapter
                                     */
                                    val item = AdapterMarketplaceProductNewRev(requireContext())
                                    item.id = data.id
                                    item.data = data
                                    item.isStagged = true

                                    /**
                                     * Identifier dari waktu sekarang ditambah angka random
                                     */
                                    val rcvRandom = randomList[i++]
                                    // Appended to the shared list, and the whole list is then set,
                                    // so earlier pages stay on screen.
                                    items.add(item.withIdentifier(System.currentTimeMillis()+rcvRandom))
                                }

                                FastAdapterDiffUtil.set(fastItemAdapter.itemAdapter, items)
                                showData()
                            }

                            // Continues the count; for example, after a first page of 10 and a
                            // second of 7, offset is 17 and isMax is set.
                            this@AffiliatePromoteLastBuyFragment.offset += responseSchema.data!!.result!!.size
                            if (responseSchema.data!!.result!!.size < limit)
                                isMax = true
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
                // A cancelled call belongs to a reload that manages isLoading itself, so only a
                // real failure resets it.
                if (!call.isCanceled) this@AffiliatePromoteLastBuyFragment.isLoading = false
                try { binding.progressBarLoadMore.visibility = View.GONE } catch (e: Exception) {}
            }
        })
    }

    /**
     * Mendapat komisi affiliate product
     */
    fun getProductCommision(product: ResponseProduct) {
        // The host activity's loading dialog stays up until onResponse, or onFailure of a call
        // that was not cancelled, dismisses it.
        activity.showLoading()

        val request = AffiliateProductCommision()
        // The product id is sent as a string here, unlike in generateAffiliate.
        request.product_id = product.id.toString()

        callbackGetProductCommision = service.getProductAffiliateCommision("bearer " + token, request)
        callbackGetProductCommision?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                activity.checkDialogDismissable(activity.dialog)

                if (response.isSuccessful) {
                    val responseSchema = response.body()!!
                    if (responseSchema.statusCode == 200) {
                        if (responseSchema.data != null) {
                            // The returned data is converted to a Double and becomes the
                            // commission shown in the dialog; a null value opens it with 0.0.
                            showDialogShareLink(product, responseSchema.data!!.toDouble())
                        } else showDialogShareLink(product, 0.0)
                    } else {
                        try {
                            // Shows the server's message; the try/catch covers a view that is
                            // already gone.
                            activity.showCustomSnackbar(activity, binding.root, responseSchema.message.toString(), true, 10)
                        } catch (e: Exception) {}
                    }
                } else {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response).toString(), true, 10)
                    } catch (e: Exception) {}
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                // A cancelled call comes from onDestroyView, so no dialog or message is touched.
                if (!call.isCanceled) {
                    try {
                        activity.checkDialogDismissable(activity.dialog)
                        activity.showCustomSnackbar(activity, binding.root, Util.parseFailure(activity, t).toString(), true, 10)
                    } catch (e: Exception) {}
                }
            }
        })
    }

    // Generate kode promo
    fun generateAffiliate(product: ResponseProduct) {
        activity.showLoading()

        val productAffiliate = GenerateAffiliateProduct()
        // The product id is sent as it is, not as a string.
        productAffiliate.product_id = product.id

        callbackGenerateAffiliate = service.generateAffiliate("bearer " + token, productAffiliate)
        callbackGenerateAffiliate?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                activity.checkDialogDismissable(activity.dialog)

                if (response.isSuccessful) {
                    val responseSchema = response.body()!!

                    if (responseSchema.statusCode == 200) {
                        // The returned data is the affiliate code used in the link.
                        val codePromo = responseSchema.data

                        /**
                         * Notifikasi ke firebase bahwa product sudah di bagikan oleh customer
                         */
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            bundle.putString("item_id", product.id.toString())
                            Util.sendDataToFirebase(activity, bundle, "share_product")
                        }

                        var link = Constants.PRODUCT_DETAIL_URL+product.store?.slug+'/'+product.slug
                        // The code is added as the ac query parameter only when it is not empty,
                        // so a code ABC gives the detail link followed by ?ac=ABC.
                        if (!Util.isTextEmpty(codePromo)) link+="?ac="+codePromo
                        Util.shareText(activity, ""+product.slug+"", null, link)
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, responseSchema.message.toString(), true, 10)
                    }
                } else {
                    activity.showCustomSnackbar(activity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            // On failure only the loading dialog is dismissed; no message is shown.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.checkDialogDismissable(activity.dialog)
                    } catch (e: Exception) {}
                }
            }
        })
    }
}
