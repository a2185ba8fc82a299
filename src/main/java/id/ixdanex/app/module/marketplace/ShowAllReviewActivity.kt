/*
 * Shows a product's reviews as a paged list, with two grids of filter chips above it: all, with
 * comments, with photo, and five star levels. initConfig builds the three item adapters, initUI
 * binds them to their RecyclerViews and starts the first request, and setListener wires
 * swipe-to-refresh, the chip clicks and scroll-based paging. Every load goes through
 * getReviewProductList, which turns the filter flags into query parameters, picks the
 * authenticated or the open endpoint depending on whether a token exists, and appends each page to
 * the review list while advancing offset. resetData empties the list and offset so that a filter
 * change starts again from the first page. The chips are built once, from the counts in the first
 * successful response, and isLoading, isMax and offset are shared between the scroll listener and
 * the response callbacks.
 */
package id.ixdanex.app.module.marketplace

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterRatingCategory
import id.ixdanex.app.adapter.AdapterReviewProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityShowAllReviewBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.review.ResponseReviewCount
import id.ixdanex.app.model.review.ResponseReviewPhoto
import id.ixdanex.app.model.review.ResponseReviewProduct
import id.ixdanex.app.model.schema.review.ResponseGetListReviewProductSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowAllReviewActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initConfig runs, and every view access in this class goes
     * through it.
     */
    lateinit var binding: ActivityShowAllReviewBinding

    /**
     * adapter_rating_desc holds chips 1 to 3, adapter_rating_star holds chips 4 to 8, and
     * adapter_review_product holds one row per loaded review.
     */
    lateinit var adapter_rating_desc: ItemAdapter<AdapterRatingCategory>
    lateinit var adapter_rating_star: ItemAdapter<AdapterRatingCategory>
    lateinit var adapter_review_product: ItemAdapter<AdapterReviewProduct>

    /**
     * These are typed with a star projection, so setListener casts them back to
     * FastAdapter<AdapterRatingCategory> before attaching the click handlers.
     */
    lateinit var fastAdapterRatingDesc: FastAdapter<*>
    lateinit var fastAdapterRatingStar: FastAdapter<*>
    lateinit var fastAdapterReviewProduct: FastAdapter<*>

    /**
     * Holds the request in flight so that resetData and onDestroy can cancel it. Each call to
     * getReviewProductList replaces it.
     */
    var callbackGetListProductReview: Call<ResponseGetListReviewProductSchema>? = null

    lateinit var service: APIHelper

    /**
     * Read from the "product" intent extra. initUI and every request dereference it with !!, so it
     * must carry photos, stats and a slug.
     */
    var product: ResponseProduct? = null
    /**
     * When non-null, requests use the authenticated endpoint with "bearer " + token.data; when
     * null, they use the open endpoint.
     */
    var token: Token? = null
    /**
     * Review counts from the latest successful response. loadFilter reads them only once, to fill
     * the chip counts.
     */
    var count: ResponseReviewCount? = null

    /**
     * A chip click first clears every flag through setValueDefaultParam and then sets exactly one.
     * isAll is never sent with the request; only the rating flags, isWithPhoto and isWithComment
     * change the query.
     */
    var isAll = true
    var isWithPhoto = false
    var isWithComment = false
    var isRating5 = false
    var isRating4 = false
    var isRating3 = false
    var isRating2 = false
    var isRating1 = false

    /**
     * limit is the page size, and offset counts the reviews already appended, so the next page
     * starts there. For example, pages of 10, 10 and 4 leave offset at 24, and the last page sets
     * isMax because 4 < 10.
     */
    var limit: Int = 10
    var offset: Int = 0

    /**
     * isLoading stops the scroll listener from starting a second request while one is pending.
     * isMax stops paging after a short page. isFirst lets loadFilter run only after the first
     * successful response.
     */
    var isLoading = false
    var isMax = false
    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowAllReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun initConfig() {

        // The extra must be a ResponseProduct, because this non-null cast throws if it is absent
        // or of another type.
        product = intent.getSerializableExtra("product") as ResponseProduct

        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        // Each ItemAdapter is wrapped in its own FastAdapter, and initUI hands these wrappers to
        // the RecyclerViews.
        adapter_rating_desc = ItemAdapter()
        fastAdapterRatingDesc = FastAdapter.with(adapter_rating_desc)

        adapter_rating_star = ItemAdapter()
        fastAdapterRatingStar = FastAdapter.with(adapter_rating_star)

        adapter_review_product = ItemAdapter()
        fastAdapterReviewProduct = FastAdapter.with(adapter_review_product)

        // Called last, because initUI attaches the adapters created above and immediately starts a
        // request.
        initUI()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        val context = this@ShowAllReviewActivity
        binding.toolbar.title.text = resources.getString(R.string.text_review_product)

        // Uses the first product photo, so the product needs at least one photo with url and
        // updated_at set.
        Util.loadRoundedImage(
            context, Constants.IMG_URL + product!!.photos!![0].url!!,
            binding.productPhoto, 10, 1, Constants.IMG_URL + product!!.photos!![0].updated_at!!
        )

        binding.productName.text = product!!.title
        // These start from product.stats.review. Once the first response arrives, loadFilter
        // overwrites both texts with the formatted count.all.
        binding.count.text =
            product!!.stats!!.review!!.toString() + " " + resources.getString(R.string.text_review)

        binding.textReview.text = resources.getString(R.string.text_all_review) + " (" +
                product!!.stats!!.review!!.toString() + ")"

        // Three columns fit the three description chips and five columns fit the five star chips.
        // Nested scrolling is off on all three lists, so the outer NestedScrollView does the
        // scrolling, and its position drives paging.
        binding.revListRatingDesc.layoutManager = GridLayoutManager(context, 3)
        binding.revListRatingDesc.adapter = fastAdapterRatingDesc
        binding.revListRatingDesc.isNestedScrollingEnabled = false

        binding.revListRatingStar.layoutManager = GridLayoutManager(context, 5)
        binding.revListRatingStar.adapter = fastAdapterRatingStar
        binding.revListRatingStar.isNestedScrollingEnabled = false

        binding.revListReviewProduct.layoutManager = LinearLayoutManager(context)
        binding.revListReviewProduct.adapter = fastAdapterReviewProduct
        binding.revListReviewProduct.isNestedScrollingEnabled = false

        // The first page is enqueued before setListener runs, so the scroll and chip listeners
        // attach while that request is pending.
        getReviewProductList()

        setListener()
    }

    override fun onDestroy() {
        // Cancelling stops a late response from touching views after the activity is destroyed,
        // and onFailure returns early for a cancelled call.
        if (callbackGetListProductReview != null) {
            if (callbackGetListProductReview != null) {
                callbackGetListProductReview!!.cancel()
            }
        }
        super.onDestroy()
    }

    /**
     * Clears every filter flag, isAll included, and calls setStatus(false) on every chip in both
     * grids. The click handlers then mark the clicked chip, so only one filter is active across
     * both grids.
     */
    fun setValueDefaultParam() {
        isAll = false
        isWithComment = false
        isWithPhoto = false
        isRating5 = false
        isRating4 = false
        isRating3 = false
        isRating2 = false
        isRating1 = false
        for (item: AdapterRatingCategory in adapter_rating_star!!.adapterItems) {
            item.setStatus(false)
        }
        for (item: AdapterRatingCategory in adapter_rating_desc!!.adapterItems) {
            item.setStatus(false)
        }
    }

    /**
     * Pull-to-refresh reloads from the first page with the current filters kept. The timer also
     * sets isRefreshing to false on each tick and again when it finishes after 2000 ms.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {

                    resetData()

                    object : CountDownTimer(2000, 1000) {
                        override fun onFinish() {
                            try {
                                binding.swipeRefresh.isRefreshing = false
                            } catch (e: Exception) {

                            }
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            try {
                                binding.swipeRefresh.isRefreshing = false
                            } catch (e: Exception) {

                            }
                        }

                    }.start()
                }
            })
        } catch (e: Exception) {

        }
    }

    override fun setListener() {

        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // diff is the distance in pixels between the bottom of the content and the bottom of the
        // viewport. For example, with content 3000, viewport 1800 and scrollY 1050, diff is 150,
        // which is under 200, so the next page is requested. Nothing happens while isLoading or
        // isMax is set.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

            if (!isLoading && !isMax) {
                val view: View = v.getChildAt(0)
                val diff: Int = view.measuredHeight - v.measuredHeight - scrollY
                if (diff < 200) {
                    getReviewProductList()
                }
            }
        }

        (fastAdapterRatingDesc as FastAdapter<AdapterRatingCategory>).onClickListener = { _, _, item, _ ->
            setValueDefaultParam()
            item!!.setStatus(true)
            when (item!!.id) {
                // Chip ids 1 to 3 are the all, with-comments and with-photo chips, as assigned in
                // loadFilter.
                1L -> {
                    isAll = true
                }
                2L -> {
                    isWithComment = true
                }
                3L -> {
                    isWithPhoto = true
                }
            }
            resetData()

            false
        }

        (fastAdapterRatingStar as FastAdapter<AdapterRatingCategory>).onClickListener = { _, _, item, _ ->
            setValueDefaultParam()
            item!!.setStatus(true)
            when (item!!.id) {
                // Star chip ids 4 to 8 map to ratings 5 down to 1, matching the rating each chip
                // gets in loadFilter. For example, id 6 sets isRating3, and the request then sends
                // rating = 3.
                4L -> {
                    isRating5 = true
                }
                5L -> {
                    isRating4 = true
                }
                6L -> {
                    isRating3 = true
                }
                7L -> {
                    isRating2 = true
                }
                8L -> {
                    isRating1 = true
                }
            }
            resetData()

            false
        }
    }

    /**
     * Builds both chip grids from count, and any null field, or a null count, shows as 0. The All
     * chip starts selected, which matches isAll starting true. Because isFirst is never reset,
     * resetData does not rebuild the chips, and their counts stay those of the first response.
     */
    private fun loadFilter() {
        var all: Long = 0
        var with_comment: Long = 0
        var with_photo: Long = 0

        var rating_5: Long = 0
        var rating_4: Long = 0
        var rating_3: Long = 0
        var rating_2: Long = 0
        var rating_1: Long = 0

        if (count != null) {

            // When count.all is present, both review-count texts are rewritten using
            // Util.amountAdapterBig.
            if (count!!.all != null) {
                all = count!!.all!!
                binding.count.text =
                    Util.amountAdapterBig(count!!.all!!.toString()) + " " + resources.getString(R.string.text_review)
                binding.textReview.text = resources.getString(R.string.text_all_review) + " (" +
                        Util.amountAdapterBig(count!!.all!!.toString()) + ")"
            }
            if (count!!.with_comment != null) {
                with_comment = count!!.with_comment!!
            }
            if (count!!.with_photo != null) {
                with_photo = count!!.with_photo!!
            }

            if (count!!.rating_5 != null) {
                rating_5 = count!!.rating_5!!
            }
            if (count!!.rating_4 != null) {
                rating_4 = count!!.rating_4!!
            }
            if (count!!.rating_3 != null) {
                rating_3 = count!!.rating_3!!
            }
            if (count!!.rating_2 != null) {
                rating_2 = count!!.rating_2!!
            }
            if (count!!.rating_1 != null) {
                rating_1 = count!!.rating_1!!
            }
        }

        val context = this@ShowAllReviewActivity
        val adapterRatingCategory1 = AdapterRatingCategory(context)
        adapterRatingCategory1.id = 1L
        adapterRatingCategory1.description = resources.getString(R.string.text_all)
        adapterRatingCategory1.count = all
        adapterRatingCategory1.isStar = false
        adapterRatingCategory1.isSelect = true
        adapter_rating_desc!!.add(adapterRatingCategory1)

        val adapterRatingCategory2 = AdapterRatingCategory(context)
        adapterRatingCategory2.id = 2L
        adapterRatingCategory2.description = resources.getString(R.string.text_with_comments)
        adapterRatingCategory2.count = with_comment
        adapterRatingCategory2.isStar = false
        adapterRatingCategory2.isSelect = false
        adapter_rating_desc!!.add(adapterRatingCategory2)

        val adapterRatingCategory3 = AdapterRatingCategory(context)
        adapterRatingCategory3.id = 3L
        adapterRatingCategory3.description = getString(R.string.text_with_photo)
        adapterRatingCategory3.count = with_photo
        adapterRatingCategory3.isStar = false
        adapterRatingCategory3.isSelect = false
        adapter_rating_desc!!.add(adapterRatingCategory3)

        // Star chips have no description; they set isStar and a rating instead.
        val adapterRatingCategory4 = AdapterRatingCategory(context)
        adapterRatingCategory4.id = 4L
        adapterRatingCategory4.count = rating_5
        adapterRatingCategory4.isStar = true
        adapterRatingCategory4.rating = 5.0f
        adapterRatingCategory4.isSelect = false
        adapter_rating_star!!.add(adapterRatingCategory4)

        val adapterRatingCategory5 = AdapterRatingCategory(context)
        adapterRatingCategory5.id = 5L
        adapterRatingCategory5.count = rating_4
        adapterRatingCategory5.isStar = true
        adapterRatingCategory5.rating = 4.0f
        adapterRatingCategory5.isSelect = false
        adapter_rating_star!!.add(adapterRatingCategory5)

        val adapterRatingCategory6 = AdapterRatingCategory(context)
        adapterRatingCategory6.id = 6L
        adapterRatingCategory6.count = rating_3
        adapterRatingCategory6.isStar = true
        adapterRatingCategory6.rating = 3.0f
        adapterRatingCategory6.isSelect = false
        adapter_rating_star!!.add(adapterRatingCategory6)

        val adapterRatingCategory7 = AdapterRatingCategory(context)
        adapterRatingCategory7.id = 7L
        adapterRatingCategory7.count = rating_2
        adapterRatingCategory7.isStar = true
        adapterRatingCategory7.rating = 2.0f
        adapterRatingCategory7.isSelect = false
        adapter_rating_star!!.add(adapterRatingCategory7)

        val adapterRatingCategory8 = AdapterRatingCategory(context)
        adapterRatingCategory8.id = 8L
        adapterRatingCategory8.count = rating_1
        adapterRatingCategory8.isStar = true
        adapterRatingCategory8.rating = 1.0f
        adapterRatingCategory8.isSelect = false
        adapter_rating_star!!.add(adapterRatingCategory8)
    }

    /**
     * Cancels the old request first so that a response for the previous filter cannot append to
     * the cleared list. Retrofit reports a cancelled call through onFailure, and that callback
     * returns early.
     */
    fun resetData() {
        callbackGetListProductReview?.cancel()
        offset = 0
        isMax = false // RESET FLAG
        adapter_review_product!!.clear()
        getReviewProductList()
    }

    /**
     * Sets isLoading and shows the loading indicator before enqueueing. Both response paths clear
     * isLoading; a cancelled call leaves it to the request that replaced it.
     */
    fun getReviewProductList() {
        isLoading = true
        showLoading()

        // The retry re-requests the same page, because offset only advances on success. Both
        // listeners are handed to handleLoadFailure.
        val listenerOK = View.OnClickListener {
            getDialog()!!.dismiss()
            getReviewProductList()
        }

        val listenerCancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // The rating flags are checked from 5 down, and rating is null when no star filter is
        // active.
        val rating: Int? = if (isRating5) {
            5
        } else if (isRating4) {
            4
        } else if (isRating3) {
            3
        } else if (isRating2) {
            2
        } else if (isRating1) {
            1
        } else {
            null
        }

        // The with-photo filter sends photo = true (status) and the with-comment filter sends
        // comment = true. An unset filter is sent as null.
        var status: Boolean? = null
        var comment: Boolean? = null
        if (isWithPhoto) {
            status = true
        }
        if (isWithComment) {
            comment = true
        }

        // With a token, the bearer header goes to the authenticated endpoint; without one, the
        // same parameters go to the open endpoint.
        if (token != null) {
            callbackGetListProductReview = service.getLisReviewProduct(
                "bearer " + token!!.data,
                product!!.slug!!,
                rating,
                status,
                comment,
                offset,
                limit
            )
        } else {
            callbackGetListProductReview = service.getLisReviewProductOpen(
                product!!.slug!!,
                rating,
                status,
                comment,
                offset,
                limit
            )
        }

        // On Android, Retrofit delivers these callbacks on the main thread, so they update the
        // views directly.
        callbackGetListProductReview!!.enqueue(object : Callback<ResponseGetListReviewProductSchema> {
            override fun onResponse(
                call: Call<ResponseGetListReviewProductSchema>,
                response: Response<ResponseGetListReviewProductSchema>
            ) {
                // Cleared for every HTTP response, including errors, so that scrolling can trigger
                // another attempt.
                isLoading = false
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {

                    val r: ResponseGetListReviewProductSchema = response.body()!!
                    if (r!!.statusCode == 200) {

                        // Updated on every page, but only the value from the first successful page
                        // is used, by loadFilter.
                        count = r.data!!.count

                        val result: List<ResponseReviewProduct> = r.data!!.result!!

                        if (result != null && !result.isEmpty()) {
                            // Each review becomes one row, and its photo URLs are copied into
                            // arr_photo. isLast marks the last row of this page, not necessarily
                            // the last review overall.
                            for (i in 0..(result.size - 1)) {
                                val item: ResponseReviewProduct = result.get(i)

                                val adapterReviewProduct =
                                    AdapterReviewProduct(this@ShowAllReviewActivity)
                                adapterReviewProduct.id = item.id

                                if (item.user!!.photo != null) {
                                    adapterReviewProduct.user_photo = item.user!!.photo!!.url
                                }
                                adapterReviewProduct.username = item.user!!.username!!
                                adapterReviewProduct.created_at = item.updated_at
                                adapterReviewProduct.rating = item.value!!.toFloat()
                                adapterReviewProduct.description = item.text
                                if (i == result.size - 1) {
                                    adapterReviewProduct.isLast = true
                                }

                                for (ph: ResponseReviewPhoto in item.photo!!) {
                                    adapterReviewProduct!!.arr_photo.add(ph.url!!)
                                }

                                adapter_review_product!!.add(adapterReviewProduct)
                            }
                        }

                        // loadFilter runs after the first page has been processed, so the chip
                        // counts come from this response's count.
                        if (isFirst) {
                            isFirst = false // BIAR GK HITRUNG LAGI
                            loadFilter()
                        }

                        // A page shorter than limit ends paging. offset advances by the number
                        // actually received, not by limit.
                        if (result.size < limit) {
                            isMax = true
                        }
                        offset += result.size

                        // The empty state appears only when the first page returns nothing. For
                        // example, if a 1-star filter has no reviews, the result is empty, isMax
                        // becomes true and offset stays 0, so the error layout shows and the list
                        // hides.
                        if (offset == 0 && isMax) {
                            binding.layoutError.visibility = View.VISIBLE
                            binding.textReview.visibility = View.GONE
                            binding.revListReviewProduct.visibility = View.GONE
                        } else {
                            binding.layoutError.visibility = View.GONE
                            binding.textReview.visibility = View.VISIBLE
                            binding.revListReviewProduct.visibility = View.VISIBLE
                        }
                    } else {

                        // On a non-200 status, the empty state is shown only if an earlier page
                        // already found nothing, and the server message is shown in a snackbar.
                        if (offset == 0 && isMax) {
                            binding.layoutError.visibility = View.VISIBLE
                            binding.textReview.visibility = View.GONE
                            binding.revListReviewProduct.visibility = View.GONE
                        }

                        showCustomSnackbar(
                            this@ShowAllReviewActivity,
                            binding.root,
                            "" + r!!.message,
                            true,
                            10
                        )
                    }
                } else {

                    // On an HTTP error, the same empty-state rule applies, and the error text
                    // comes from Util.parseError.
                    if (offset == 0 && isMax) {
                        binding.layoutError.visibility = View.VISIBLE
                        binding.textReview.visibility = View.GONE
                        binding.revListReviewProduct.visibility = View.GONE
                    }
                    showCustomSnackbar(
                        this@ShowAllReviewActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // A cancelled call comes from resetData or onDestroy, so views and isLoading are left
            // to whatever replaced it.
            override fun onFailure(call: Call<ResponseGetListReviewProductSchema>, t: Throwable) {
                if (call.isCanceled) {
                    return
                }
                isLoading = false
                checkDialogDismissable(getDialog())

                if (offset == 0 && isMax) {
                    binding.layoutError.visibility = View.VISIBLE
                    binding.textReview.visibility = View.GONE
                    binding.revListReviewProduct.visibility = View.GONE
                }

                // handleLoadFailure receives the retry and cancel listeners defined at the start
                // of this method.
                handleLoadFailure(t, listenerOK, listenerCancel)
            }
        })
    }
}
