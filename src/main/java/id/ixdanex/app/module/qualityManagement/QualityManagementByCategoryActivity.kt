/*
 * Shows a paged, searchable list of quality management products for one category, or for all
 * categories when the isGlobal extra is true. onCreate runs initConfig, initUI and setListener in
 * that order: the extras and API helper are read first, then the header and list are built, and
 * initUI starts the first page fetch. getQualityManagementProduct resets the paging state and
 * replaces the rows, while getQualityManagementProductLoadMore appends pages as the scroll view
 * nears its bottom. Both share offset, isLoading and the single tracked call. A filter sheet and
 * product taps open further activities, with a request code when no token is stored so that a
 * finish result can be passed back.
 */
package id.ixdanex.app.module.qualityManagement

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterQualityManagement
import id.ixdanex.app.adapter.AdapterQualityManagement
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityQualityManagementByCategoryBinding
import id.ixdanex.app.databinding.CustomDialogFilterQualityManagementBinding
import id.ixdanex.app.model.QualityManagementType
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QualityManagementByCategoryActivity : BaseActivity() {
    lateinit var binding: ActivityQualityManagementByCategoryBinding
    /**
     * Wraps adapter. It is star-projected, so setListener casts it to set a click listener that
     * receives typed rows.
     */
    lateinit var fastAdapter: FastAdapter<*>
    /**
     * Holds the product rows. Its item count feeds the paging guard in the scroll listener.
     */
    lateinit var adapter: ItemAdapter<AdapterQualityManagement>

    lateinit var service: APIHelper
    var token: Token? = null
    /**
     * The most recently enqueued request, either a first page or a load-more. A new first-page
     * fetch cancels it, and so does onDestroy.
     */
    var callbackQualityManagementProduct: Call<ResponseGetListProductQuerySchema>? = null

    var category_name: String? = null
    var color1: String? = null
    var color2: String? = null
    /**
     * A missing extra gives 0, which each request turns into null, so no type filter is sent.
     */
    var qm_type_id: Int? = null
    /**
     * The search term sent with every request. Null means no search.
     */
    var param_search: String? = null
    var qm_category: ArrayList<QualityManagementType>? = null
    var isGlobal: Boolean = false

    /**
     * Number of rows already fetched, sent as the start of the next page. For example, a first
     * page of 10 sets it to 10, and a following page of 4 raises it to 14.
     */
    var offset = 0
    /**
     * Starts true, so scroll events before the first response cannot request a second page.
     */
    var isLoading = true
    /**
     * Page size passed to every request.
     */
    var limit = Constants.LIMIT_ITEM

    /**
     * Request code for screens opened while no token is stored. onActivityResult acts only on this
     * code.
     */
    var LOGIN_CODE = 1111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQualityManagementByCategoryBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // initUI needs the binding, adapters and service from initConfig, and it already starts a
        // request. setListener runs after it, so the text watcher is not yet attached when a
        // search term is prefilled.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancelling before super means the pending callback reaches onFailure with isCanceled set
        // and returns without touching the views.
        callbackQualityManagementProduct?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        category_name = intent.getStringExtra("category_name")
        color1 = intent.getStringExtra("color1")
        color2 = intent.getStringExtra("color2")
        // Defaults to 0 when absent, which later means no category filter.
        qm_type_id = intent.getIntExtra("qm_type_id", 0)
        param_search = intent.getStringExtra("param_search")
        // Null when the extra is absent. The filter button checks for that before opening the
        // sheet.
        qm_category = intent.getSerializableExtra("qm_category") as ArrayList<QualityManagementType>?
        isGlobal = intent.getBooleanExtra("isGlobal", false)

        // Throws if Util returns no helper, so every later request can use service directly.
        service = Util.getAPIHelper(this)!!
        // May be null. It decides between the authorized and open endpoints, and whether opened
        // screens get LOGIN_CODE.
        token = IxdanexApplication.getInstance(this).token

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        // All-categories mode shows the generic title and the filter button. Otherwise the passed
        // category name is shown and filtering is hidden. Screens opened from the filter sheet
        // never pass isGlobal, so they land in the second branch.
        if (isGlobal) {
            binding.toolbar.title.text = getString(R.string.text_all_category)
            binding.titleCategory.text = getString(R.string.text_all_category)
            binding.buttonFilter.visibility = View.VISIBLE
        } else {
            binding.toolbar.title.text = category_name
            binding.titleCategory.text = category_name
            binding.buttonFilter.visibility = View.GONE
        }
        // Both colors must be present. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse, so malformed extras fail here.
        if (!Util.isTextEmpty(color1) && !Util.isTextEmpty(color2)) {
            val gradientDrawable: GradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    Color.parseColor(color1),
                    Color.parseColor(color2)
                )
            )
            // Converts a 10 dp corner radius to pixels for this display.
            gradientDrawable.setCornerRadius(Util.convertDpToPx(10, this).toFloat())
            binding.background.background = gradientDrawable
        } else {
            // Fixed gradient used when either color extra is empty or missing.
            val gradientDrawable: GradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    Color.parseColor("#00D3A1"),
                    Color.parseColor("#005134")
                )
            )
            gradientDrawable.setCornerRadius(Util.convertDpToPx(10, this).toFloat())
            binding.background.background = gradientDrawable
        }
        // The watcher that shows the clear button is not attached yet, so the button is made
        // visible by hand for a prefilled term.
        if (!Util.isTextEmpty(param_search)) {
            binding.inputSearch.setText("" + param_search)
            binding.btnClear.visibility = View.VISIBLE
        }

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        // The outer NestedScrollView does the scrolling, which is why load-more listens to that
        // view and not to the RecyclerView.
        binding.revListData.isNestedScrollingEnabled = false

        // First fetch, using the search term and type from the extras.
        getQualityManagementProduct()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        // Searches only on the keyboard search action with non-empty text. An empty field is
        // ignored here and reset through the clear button instead. Returning false lets the
        // editor's default handling continue.
        binding.inputSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding.inputSearch.text.toString())) {
                    Util.hideKeyboard(this)
                    param_search = binding.inputSearch.text.toString()
                    getQualityManagementProduct()
                }
            }
            false
        })
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so the clear button tracks whether the field has text.
                if (Util.isTextEmpty(s.toString())) binding.btnClear.visibility = View.GONE
                else binding.btnClear.visibility = View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Setting empty text fires afterTextChanged, which hides the button. The search term is
        // then dropped and the list reloads unfiltered.
        binding.btnClear.setOnClickListener {
            Util.hideKeyboard(this@QualityManagementByCategoryActivity)
            binding.inputSearch.setText("")
            param_search = null
            getQualityManagementProduct()
        }
        binding.buttonFilter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The sheet builds one row per category, so it is not opened for a null or empty
                // list.
                if (qm_category != null && qm_category!!.size != 0) {
                    showDialogFilter()
                }
            }
        })
        // Loads more only when no request is running, fewer than MAX_ITEM rows are shown and at
        // least one row exists. diff is the pixel height left below the viewport. For example,
        // content of 3000 px, a 1800 px viewport and scrollY 1050 give 150, which is under 200, so
        // a page is fetched. getQualityManagementProductLoadMore sets isLoading at once, so
        // further scroll events wait.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (!isLoading && adapter.adapterItemCount < Constants.MAX_ITEM) {
                if (adapter.adapterItemCount != 0) {
                    val view = v.getChildAt(0)
                    val diff = view.measuredHeight - v.measuredHeight - scrollY
                    if (diff < 200) {
                        getQualityManagementProductLoadMore()
                    }
                }
            }
        }
        (fastAdapter as FastAdapter<AdapterQualityManagement>).onClickListener = { _, _, item, _ ->
            val intent = Intent(
                this@QualityManagementByCategoryActivity,
                DetailQualityManagementActivity::class.java
            )
            intent.putExtra("slug", item.slug)
            intent.putExtra("category_name", item.type_product)
            if (token != null) {
                startActivity(intent)
            } else {
                startActivityForResult(intent, LOGIN_CODE)
            }
            true
        }
    }

    // ================================================================================================
    // SWIPE REFRESH
    // ================================================================================================

    fun setupSwipeRefresh() {
        // Pull-to-refresh reloads the first page, which resets offset and the rows.
        binding.swipeRefresh.setOnRefreshListener {
            getQualityManagementProduct()
            // Clears the refresh spinner on each tick and at the end, so it is gone within about
            // two seconds whether or not the request has returned. showProgress supplies the
            // loading view meanwhile. Exceptions from the view are swallowed.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (e: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (e: Exception) {
                    }
                }
            }.start()
        }
    }

    // ================================================================================================
    // END SWIPE REFRESH
    // ================================================================================================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a LOGIN_CODE result with RESULT_OK and isFinish true is passed on.
        if (requestCode == LOGIN_CODE && resultCode == RESULT_OK) {
            if (null !== data) {
                val isFinish = data.getBooleanExtra("isFinish", false)
                if (isFinish) {
                    returnData()
                }
            }
        }
    }

    /**
     * Only records the result for the caller. It does not call finish, so the activity stays open
     * until it is left, and the caller then sees isFinish true.
     */
    fun returnData() {
        val returnIntent = Intent()
        returnIntent.putExtra("isFinish", true)
        setResult(RESULT_OK, returnIntent)
    }

    /**
     * Builds a bottom sheet listing qm_category, with single selection. id_quality_filter holds
     * the chosen id, and 0 means none. The local binding shadows the activity's binding inside
     * this method.
     */
    fun showDialogFilter() {
        val bottomDialog = BottomSheetDialog(this)
        val binding = CustomDialogFilterQualityManagementBinding.inflate(
            layoutInflater
        )
        val view = binding.root
        bottomDialog.setContentView(view)
        var id_quality_filter = 0

        val adapter_filter = ItemAdapter<AdapterFilterQualityManagement>()
        val fastAdapter = FastAdapter.with(adapter_filter)

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        // Reached only through the filter button guard, so the list is non-null here. Each
        // category id must be non-null.
        for (myData in qm_category!!) {
            val model = AdapterFilterQualityManagement(this)
            model.id = myData.id!!.toLong()
            model.title = myData.name

            adapter_filter.add(model)
        }

        // Marks the tapped row and unmarks every other, keeping at most one selected. Returning
        // false leaves the click unconsumed.
        fastAdapter.onClickListener = { _, _, item, _ ->
            item.setStatus(true)
            id_quality_filter = item.id!!.toInt()
            for (myData in adapter_filter.adapterItems) {
                if (item.id != myData.id) {
                    myData.setStatus(false)
                }
            }
            false
        }
        // Clears the selection, so a following Show only dismisses the sheet.
        binding.buttonReset.setOnClickListener {
            id_quality_filter = 0
            for (myData in adapter_filter.adapterItems) {
                myData.setStatus(false)
            }
        }
        // Always dismisses the sheet. With a selection, it opens a new instance of this activity
        // for the matching category, passing its name, both colors and the current search term.
        binding.buttonShow.setOnClickListener {
            bottomDialog.dismiss()
            if (id_quality_filter != 0) {
                val intent: Intent = Intent(
                    this@QualityManagementByCategoryActivity,
                    QualityManagementByCategoryActivity::class.java
                )
                if (qm_category != null && qm_category!!.size != 0) {
                    for (myData in qm_category!!) {
                        if (myData.id == id_quality_filter) {
                            intent.putExtra("qm_type_id", myData.id as Serializable)
                            intent.putExtra("category_name", myData.name)
                            intent.putExtra("color1", myData.color)
                            intent.putExtra("color2", myData.color_alt)
                            intent.putExtra("param_search", param_search)
                            break
                        }
                    }
                }
                // Same token rule as the product click, so a finish result can travel back through
                // onActivityResult.
                if (token != null) {
                    startActivity(intent)
                } else {
                    startActivityForResult(intent, LOGIN_CODE)
                }
            }
        }

        bottomDialog.show()
        // The window exists once shown. Its background is replaced with transparent.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun loadData() {
        var model: AdapterQualityManagement? = null

        model = AdapterQualityManagement(this@QualityManagementByCategoryActivity)
        model.id = adapter.adapterItemCount.toLong() + 1
        model.title = "RBPI (Rancang Bangun dan Perekayasaan Peralatan Industri)"
        model.partner = "Demo Partner"
        model.type_product = "Inspeksi Kualitas"
        model.photo = "https://cdn.example/storage/product/f2f97f9e1386bd9bed3eefcf31f949aa85126598.jpg"
        model.signature = "https://cdn.example/storage/product/f2f97f9e1386bd9bed3eefcf31f949aa85126598.jpg"
        model.counter_rating = 20
        model.rating = 5f
        adapter.add(model)
        model = AdapterQualityManagement(this@QualityManagementByCategoryActivity)
        model.id = adapter.adapterItemCount.toLong() + 1
        model.title = "Konsultasi Budidaya Pertanian"
        model.partner = "Demo Partner"
        model.type_product = "Inspeksi Kualitas"
        model.photo = "https://cdn.example/storage/product/b882aa64f9549702ed683512fb1f4287aad2716e.jpg"
        model.signature = "https://cdn.example/storage/product/b882aa64f9549702ed683512fb1f4287aad2716e.jpg"
        model.counter_rating = 5
        model.rating = 3f
        adapter.add(model)
        model = AdapterQualityManagement(this@QualityManagementByCategoryActivity)
        model.id = adapter.adapterItemCount.toLong() + 1
        model.title = "HACCP (Hazard Analysis and Critical Control Points)"
        model.partner = "Demo Partner"
        model.type_product = "Inspeksi Kualitas"
        model.photo = "https://cdn.example/storage/product/a9e5c8c2f6c420a300bfb1c880d065def9de51d8.jpg"
        model.signature = "https://cdn.example/storage/product/a9e5c8c2f6c420a300bfb1c880d065def9de51d8.jpg"
        model.counter_rating = 0
        model.rating = 0f
        adapter.add(model)

        showData()
    }

    /**
     * Hides the list, the content layout and the empty view while a first page loads.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * Clearing the rows here also sets the adapter count to 0, which stops the scroll listener
     * from requesting more pages.
     */
    fun showDataNotFound() {
        adapter.clear()
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Restarts paging from zero. Cancelling the tracked call also drops an in-flight load-more, so
     * its rows cannot be appended after this reset.
     */
    fun getQualityManagementProduct() {
        showProgress()
        offset = 0
        isLoading = true
        callbackQualityManagementProduct?.cancel()

        // The conversion is stored in the field, so later requests also send null.
        if (qm_type_id == 0) {
            qm_type_id = null
        }

        // With a token, the authorized endpoint gets a "bearer " prefix on the token data.
        // Otherwise the open endpoint is used with the same query.
        if (token != null) {
            callbackQualityManagementProduct = service.getQualityManagementProduct(
                "bearer " + token?.data,
                param_search,
                qm_type_id,
                3,
                offset,
                limit
            )
        } else {
            callbackQualityManagementProduct = service.getQualityManagementProductOpen(
                param_search,
                qm_type_id,
                3,
                offset,
                limit
            )
        }
        callbackQualityManagementProduct!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                // Any response clears isLoading, so scrolling can page again.
                isLoading = false
                if (response.isSuccessful) {
                    val schema = response.body()
                    // Assumes a non-null body. The statusCode field in the body is checked apart
                    // from the HTTP status.
                    if (schema!!.statusCode == 200) {
                        if (schema.data != null) {
                            // Rows are replaced only when the page has items. An empty page clears
                            // the old items and shows the not-found view.
                            if (schema.data!!.result!!.size != 0) {
                                adapter.clear()
                                for (product in schema.data!!.result!!) {
                                    val model = AdapterQualityManagement(
                                        this@QualityManagementByCategoryActivity
                                    )
                                    model.id = product.id
                                    model.title = product.title
                                    model.slug = product.slug
                                    // Each product must have a store. When quality_management is
                                    // present, its type must be present too.
                                    model.partner = product.store!!.name
                                    if (product.quality_management != null) {
                                        model.type_product = product.quality_management!!.type!!.name
                                    }
                                    // The photo is optional. Its url and updated_at are copied
                                    // together.
                                    if (product.photo != null) {
                                        model.photo = product.photo!!.url
                                        model.signature = product.photo!!.updated_at
                                    }
                                    // Ratings are always set to zero for fetched products.
                                    model.counter_rating = 0
                                    model.rating = 0f
                                    adapter.add(model)
                                }

                                // The next page starts after the rows of this first page.
                                offset = schema.data!!.result!!.size
                                showData()
                            } else {
                                showDataNotFound()
                            }
                        }
                    } else {
                        // A successful HTTP reply with a non-200 body status shows the empty view
                        // and the server's message.
                        showDataNotFound()
                        showCustomSnackbar(
                            this@QualityManagementByCategoryActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    }
                } else {
                    // An HTTP error shows the empty view and the message built by Util.parseError.
                    showDataNotFound()
                    showCustomSnackbar(
                        this@QualityManagementByCategoryActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                // A cancelled call was replaced or the screen was destroyed. Returning here leaves
                // isLoading and the views to the replacing call.
                if (call.isCanceled) return
                isLoading = false
                showDataNotFound()
                showCustomSnackbar(
                    this@QualityManagementByCategoryActivity,
                    binding.root,
                    "" + Util.parseFailure(this@QualityManagementByCategoryActivity, t),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Appends the page that starts at offset. Unlike the first-page fetch, it neither cancels the
     * tracked call nor clears the rows.
     */
    fun getQualityManagementProductLoadMore() {
        isLoading = true

        if (qm_type_id == 0) {
            qm_type_id = null
        }

        if (token != null) {
            callbackQualityManagementProduct = service.getQualityManagementProduct(
                "bearer " + token?.data,
                param_search,
                qm_type_id,
                3,
                offset,
                limit
            )
        } else {
            callbackQualityManagementProduct = service.getQualityManagementProductOpen(
                param_search,
                qm_type_id,
                3,
                offset,
                limit
            )
        }
        callbackQualityManagementProduct!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode == 200) {
                        if (schema.data != null) {
                            // An empty page, or null data, leaves isLoading true. Scrolling then
                            // requests nothing more until getQualityManagementProduct resets it.
                            if (schema.data!!.result!!.size != 0) {
                                for (product in schema.data!!.result!!) {
                                    val model = AdapterQualityManagement(
                                        this@QualityManagementByCategoryActivity
                                    )
                                    model.id = product.id
                                    model.title = product.title
                                    model.slug = product.slug
                                    model.partner = product.store!!.name
                                    if (product.quality_management != null) {
                                        model.type_product = product.quality_management!!.type!!.name
                                    }
                                    if (product.photo != null) {
                                        model.photo = product.photo!!.url
                                        model.signature = product.photo!!.updated_at
                                    }
                                    model.counter_rating = 0
                                    model.rating = 0f
                                    adapter.add(model)
                                }

                                // isLoading is cleared once rows arrive, so the next
                                // near-bottom scroll can fetch again.
                                isLoading = false
                                // Advances the start of the next page by the rows just received.
                                offset += schema.data!!.result!!.size
                            }
                        }
                    } else {
                        // Errors keep the shown rows and clear isLoading, so the next near-bottom
                        // scroll retries the same offset.
                        isLoading = false
                        showCustomSnackbar(
                            this@QualityManagementByCategoryActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    }
                } else {
                    isLoading = false
                    showCustomSnackbar(
                        this@QualityManagementByCategoryActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                // Cancelled calls are ignored, as in the first-page fetch.
                if (call.isCanceled) return
                isLoading = false
                showCustomSnackbar(
                    this@QualityManagementByCategoryActivity,
                    binding.root,
                    "" + Util.parseFailure(this@QualityManagementByCategoryActivity, t),
                    true,
                    10
                )
            }
        })
    }
}
