/*
 * Lets the user pick one product (type 0) or one invoice (type 1) for the store named by the
 * "slug" extra, and returns the pick to the calling screen as an activity result. onCreate
 * inflates the binding and calls initConfig, which reads the extras and builds the service, token
 * and both adapter pairs before initUI picks the list adapter, loads the first page and calls
 * setListener. Pages come from getListProduct or getListTransaction, which share the limit,
 * offset, search, isLoading and isMax fields. Scrolling near the bottom fetches the next page,
 * while search and pull-to-refresh reset paging and clear the list. canAddAttachment gates the add
 * button, which returns the chosen row's data.
 */
package id.ixdanex.app.module.inbox.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterChatAttachmentInvoice
import id.ixdanex.app.adapter.AdapterChatAttachmentProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChatAttachmentProductInvoiceBinding
import id.ixdanex.app.model.ResponseDataProduct
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseProductPhoto
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseDataTransaction
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.Transaction.ResponseTransactionItem
import id.ixdanex.app.model.Transaction.ResponseTransactionStatus
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatAttachmentProductInvoiceActivity : BaseActivity() {

    private lateinit var binding: ActivityChatAttachmentProductInvoiceBinding

    lateinit var service: APIHelper
    var token: Token? = null
    /**
     * Both come from the launching intent; slug is required (initConfig finishes without it), and
     * type selects the mode, 0 for products and 1 for invoices, while any other value leaves the
     * title empty and loads nothing.
     */
    var slug: String? = null
    var type: Int = -1

    /**
     * Paging window sent with each request: limit starts at 10 and initUI raises it to 50 in
     * invoice mode, and offset advances by the size of each page received.
     */
    var limit = 10
    var offset = 0

    /**
     * Search text sent with every list request; it is replaced only through resetRequest.
     */
    var search: String = ""

    /**
     * isLoading is set when a request starts and cleared after a successful page, and the scroll
     * listener loads nothing while it is true; isMax is set once a page comes back shorter than
     * limit.
     */
    var isLoading = false
    var isMax = false

    var selectedProduct: ResponseProduct? = null
    var selectedTransaction: ResponseTransaction? = null

    /**
     * Enables the add button; resetRequest and the swipe-to-refresh handler clear it before
     * rebuilding the list, and checkItemChecked restyles the button from it.
     */
    var canAddAttachment = false

    /**
     * Each ItemAdapter holds the rows and its FastAdapter is the one attached to the RecyclerView;
     * both pairs are built in initConfig, but initUI attaches only the one that matches type.
     */
    lateinit var adapterProduct: ItemAdapter<AdapterChatAttachmentProduct>
    lateinit var fastAdapterProduct: FastAdapter<AdapterChatAttachmentProduct>

    lateinit var adapterInvoice: ItemAdapter<AdapterChatAttachmentInvoice>
    lateinit var fastAdapterInvoice: FastAdapter<AdapterChatAttachmentInvoice>

    /**
     * The latest enqueued call of each kind, kept so onDestroy can cancel it; each new request
     * overwrites the previous reference.
     */
    var callbackGetProductList: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetTransactionList: Call<ResponseGetListTransactionQuerySchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityChatAttachmentProductInvoiceBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
    }

    /**
     * Leaving without a pick still reports RESULT_OK, with isFinish set to false, so the caller
     * tells a cancel from a choice by that extra rather than by the result code.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("isFinish", false)
        this.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Cancels any list request still in flight before the activity is torn down.
     */
    override fun onDestroy() {
        callbackGetProductList?.cancel()
        callbackGetTransactionList?.cancel()
        super.onDestroy()
    }

    /**
     * service and token are assigned only when slug is present; initUI and both list requests rely
     * on them, so they must run after this setup.
     */
    override fun initConfig() {
        slug = intent.getStringExtra("slug")
        type = intent.getIntExtra("type", -1)

        slug?.let {
            this.service = Util.getAPIHelper(this)!!
            this.token = IxdanexApplication.getInstance(this).token

            adapterProduct = ItemAdapter()
            fastAdapterProduct = FastAdapter.with(adapterProduct)

            adapterInvoice = ItemAdapter()
            fastAdapterInvoice = FastAdapter.with(adapterInvoice)

            initUI()
        } ?: also {
            finish()
        }
    }

    override fun initUI() {
        val title: String = if (type == 0) {
            "Lampirkan Produk"
        } else if (type == 1) {
            "Lampirkan Invoice"
        } else {
            ""
        }
        binding.toolbar.title.text = title

        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.animation = null

        // The adapter is attached by mode, and invoice mode raises the page size to 50 here before
        // the first request is made.
        if (type == 0) {
            binding.revList.adapter = fastAdapterProduct
        } else if (type == 1) {
            binding.revList.adapter = fastAdapterInvoice
            limit = 50
        }
        binding.revList.isNestedScrollingEnabled = false

        // The add button starts greyed out because nothing is chosen; checkItemChecked switches it
        // to the primary style once canAddAttachment becomes true.
        binding.btnAddAttachment.setBackgroundResource(R.drawable.rounded_bg_8dp_grey_super_soft3)
        binding.textBtnAddAttachment.setTextColor(
            resources.getColor(
                R.color.grey
            )
        )

        // The first page is requested before setListener runs, so the search, scroll and click
        // handlers are installed while that request is still pending.
        if (type == 0) {
            getListProduct()
        } else if (type == 1) {
            getListTransaction()
        }

        setListener()
    }

    fun showData() {
        binding.revList.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * Hides the list and shows the empty-state view, with the message chosen by type.
     */
    fun showDataNotFound() {
        binding.revList.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE

        val text: String = if (type == 0) {
            "Produk tidak ditemukan"
        } else if (type == 1) {
            "Transaksi tidak ditemukan"
        } else {
            ""
        }
        binding.textNotFound.text = text
    }

    /**
     * Pull-to-refresh restarts paging from offset 0 with the current search text, empties the
     * active list, clears the selection state and then fetches the first page again.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            this.offset = 0
            this.isMax = false
            if (type == 0) {
                this.adapterProduct.clear()
                this.getListProduct()
            } else if (type == 1) {
                this.adapterInvoice.clear()
                this.getListTransaction()
            }
            // The list has just been cleared, so checkItemChecked(-1) matches no row and only
            // restyles the button as disabled.
            canAddAttachment = false
            checkItemChecked(-1)

            // Hide the refresh indicator shortly after the reload starts
            object : CountDownTimer(1000 * 2, 1000) {
                // setRefreshing(false) runs on each tick and again on finish, and any exception it
                // throws is swallowed.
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
    }

    /**
     * Installs the refresh, search, back, infinite-scroll, add-button and row-click handlers; it
     * relies on both FastAdapters already existing from initConfig.
     */
    override fun setListener() {
        setupSwipeRefresh()

        // On the keyboard's search action the typed text replaces search and paging restarts
        // through resetRequest; returning false leaves the event unconsumed.
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                this.resetRequest(
                    binding.inputSearch.text.toString(),
                    true
                )
                Util.hideKeyboard(this as Activity)
            }
            false
        }

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Infinite scroll runs on the outer NestedScrollView because nested scrolling is disabled
        // on the RecyclerView, so the list scrolls with its parent.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            run {
                if (!isLoading && !isMax) {
                    val view: View =
                        v.getChildAt(0) as View
                    // Remaining distance to the bottom is the content height minus the viewport
                    // height minus scrollY; for example 2000 − 1500 − 350 = 150, which is under
                    // 200, so the next page is requested.
                    val offset: Int =
                        view.measuredHeight - v.measuredHeight - scrollY
                    if (offset < 200) {
                        if (type == 0) {
                            getListProduct()
                        } else if (type == 1) {
                            getListTransaction()
                        }
                    }
                }
            }
        })

        // Clicks are ignored until canAddAttachment is true; then the result carries isFinish true
        // plus the chosen row's data under "product" or "transaction".
        binding.btnAddAttachment.setOnClickListener {
            if (canAddAttachment) {
                val intent = Intent()
                intent.putExtra("isFinish", true)

                if (type == 0) {
                    val adapter = this@ChatAttachmentProductInvoiceActivity.adapterProduct
                    // Only the first row with isChoosed set is returned, and its data is passed as
                    // a Serializable extra.
                    for (item in adapter.adapterItems) {
                        if (item.isChoosed) {
                            intent.putExtra("product", item.data as Serializable)
                            break
                        }
                    }
                } else if (type == 1) {
                    val adapter = this@ChatAttachmentProductInvoiceActivity.adapterInvoice
                    for (item in adapter.adapterItems) {
                        if (item.isChoosed) {
                            intent.putExtra("transaction", item.data as Serializable)
                            break
                        }
                    }
                }

                this.setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // A row click marks that item chosen through isChoosed(true); returning false leaves the
        // click unconsumed.
        this.fastAdapterProduct.onClickListener = { _, _, item, _ ->
            item.isChoosed(true)
            false
        }

        this.fastAdapterInvoice.onClickListener = { _, _, item, _ ->
            item.isChoosed(true)
            false
        }
    }

    /**
     * Keeps a single selection: every row whose id differs from the given id, or is null, is
     * unchosen. canAddAttachment is set to true here once a row has matched, and cleared when the
     * list is reloaded.
     */
    fun checkItemChecked(id: Int) {
        // Rows whose getId() is null are always unchosen, and a matching row is left as it is in
        // product mode, whereas invoice mode below sets isChoosed on the match directly.
        if (type == 0) {
            for (item_ in adapterProduct.adapterItems) {
                item_.getId()?.let { itemId ->
                    if (id == itemId) {
                        canAddAttachment = true
                    } else {
                        item_.isChoosed(false)
                    }
                } ?: also {
                    item_.isChoosed(false)
                }
            }
        } else if (type == 1) {
            for (item_ in adapterInvoice.adapterItems) {
                item_.id?.let { itemId ->
                    if (id == itemId) {
                        // In invoice mode the matching row is explicitly marked chosen before the
                        // button is enabled.
                        item_.isChoosed = true
                        canAddAttachment = true
                    } else {
                        item_.isChoosed(false)
                    }
                } ?: also {
                    item_.isChoosed(false)
                }
            }
        }

        // This restyle runs on every call, so calling checkItemChecked(-1) after clearing
        // canAddAttachment is how callers grey the button out again.
        if (canAddAttachment) {
            binding.btnAddAttachment.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            binding.textBtnAddAttachment.setTextColor(
                resources.getColor(R.color.white)
            )
        } else {
            binding.btnAddAttachment.setBackgroundResource(R.drawable.rounded_bg_8dp_grey_super_soft3)
            binding.textBtnAddAttachment.setTextColor(
                resources.getColor(
                    R.color.grey
                )
            )
        }
    }

    /**
     * Replaces the search text, restarts from offset 0 with limit 10, empties the active list and
     * clears the selection; the first page is fetched only when request is true.
     */
    fun resetRequest(search: String, request: Boolean) {
        this.search = search
        this.offset = 0
        this.limit = 10
        this.isMax = false

        if (type == 0) {
            this.adapterProduct.clear()
        } else if (type == 1) {
            this.adapterInvoice.clear()
        }
        canAddAttachment = false
        checkItemChecked(-1)

        if (request) {
            if (type == 0) {
                getListProduct()
            } else if (type == 1) {
                getListTransaction()
            }
        }
    }

    /**
     * Fetches one page of the store's products at the current offset, limit and search, turns each
     * result into an AdapterChatAttachmentProduct row and appends it, then advances the paging
     * state.
     */
    fun getListProduct() {
        showLoading()
        this.isLoading = true

        // Retry dismisses the dialog and calls this method again, so it resends the same offset
        // and search as the failed attempt.
        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            getListProduct()
        }

        val cancelListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // The token is sent as a "bearer " header value, and the store slug, search text, offset
        // and limit fill the query alongside two empty strings and a null.
        val call: Call<ResponseGetListProductQuerySchema>? =
            service.getStoreListProduct(
                "bearer " + token!!.data,
                slug!!,
                this.search,
                "",
                "",
                null,
                this.offset,
                this.limit
            )

        this.callbackGetProductList = call
        // Every outcome first dismisses the dialog from getDialog; only a successful body with
        // statusCode 200 changes the list or the paging fields.
        call!!.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema?>,
                response: Response<ResponseGetListProductQuerySchema?>
            ) {
                getDialog()!!.dismiss()

                if (response.isSuccessful) {
                    val responseBody: ResponseGetListProductQuerySchema =
                        response.body()!!

                    // A successful HTTP response can still carry a non-200 statusCode in its body;
                    // that case shows the server message in a snackbar and leaves the list
                    // unchanged.
                    if (responseBody.statusCode == 200) {
                        val search: ResponseDataProduct =
                            responseBody.data!!
                        val listSearch: ArrayList<ResponseProduct> =
                            search.result!!

                        // Rows are appended, not replaced, so each later page extends the list
                        // built by earlier pages.
                        if (listSearch.size > 0) {
                            for (item in listSearch) {
                                val itemAdapter = AdapterChatAttachmentProduct(this@ChatAttachmentProductInvoiceActivity)
                                // The row id is the product id converted to Int, and it is the
                                // value checkItemChecked compares against.
                                itemAdapter.setId(item.id.toInt())
                                itemAdapter.activity =
                                    this@ChatAttachmentProductInvoiceActivity
                                itemAdapter.data = item
                                itemAdapter.name = item.title
                                itemAdapter.slug = item.slug
                                itemAdapter.price = item.price

                                // A missing unit becomes an empty string, while a missing photo
                                // leaves photo and updatedAt unset.
                                if (item.unit != null) {
                                    val unit: Unit = item.unit!!
                                    itemAdapter.unit = unit.name
                                } else {
                                    itemAdapter.unit = ""
                                }

                                if (item.photo != null) {
                                    val photo: ResponseProductPhoto = item.photo!!
                                    itemAdapter.photo = photo.url
                                    itemAdapter.updatedAt = photo.updated_at
                                }

                                // A discount above 0 marks the row discounted and copies
                                // normal_price as the struck-out price; for example discount 10
                                // sets both, while discount 0 sets neither.
                                var isDiscount = false
                                if (item.discount!! > 0) {
                                    isDiscount = true
                                }
                                itemAdapter.discount = item.discount!!
                                if (isDiscount) {
                                    itemAdapter.isDiscount = isDiscount
                                    itemAdapter.priceNormal = item.normal_price!!
                                }

                                val max: String
                                var isPacket = false
                                // When packet equals 1, multiple is min_purchase, or "1" if that
                                // is null or "0"; for example "5" gives "5" and "0" gives "1".
                                if (item.packet!! == 1) {
                                    isPacket = true

                                    max = if (item.min_purchase != null && !item.min_purchase.equals("0")) {
                                        item.min_purchase!!
                                    } else {
                                        "1"
                                    }
                                    itemAdapter.multiple = max
                                    itemAdapter.isPacket = isPacket
                                }

                                var isGrosir = false
                                // product_type_id 2 marks the row as grosir and stores alt_price
                                // as priceMax.
                                val maxPrice: String?
                                if (item.product_type_id == 2) {
                                    isGrosir = true

                                    maxPrice = item.alt_price
                                    itemAdapter.priceMax = maxPrice
                                    itemAdapter.isGrosir = isGrosir
                                }

                                adapterProduct.add(itemAdapter)
                            }

                            showData()
                        }

                        // The empty state checks the whole adapter rather than this page, so a
                        // short last page never hides rows already loaded.
                        if (adapterProduct.adapterItemCount == 0) {
                            showDataNotFound()
                        }

                        // With limit 10, a page of 7 moves offset from 20 to 27 and sets isMax,
                        // which stops further scroll loads until a reset.
                        offset += listSearch.size
                        if (listSearch.size < limit) {
                            isMax = true
                        }
                        isLoading = false

                    } else {
                        // The body message is shown in a snackbar; isLoading and offset keep their
                        // values on this path.
                        val parent: View = binding.root
                        val message: String = responseBody.message!!
                        showCustomSnackbar(
                            this@ChatAttachmentProductInvoiceActivity,
                            parent,
                            message,
                            true,
                            10
                        )
                    }
                } else {
                    // Non-2xx responses take their text from Util.parseError.
                    val parent: View = binding.root
                    val message: String = Util.parseError(response)!!
                    showCustomSnackbar(
                        this@ChatAttachmentProductInvoiceActivity,
                        parent,
                        message,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema?>,
                t: Throwable
            ) {
                // Transport failures are handed to handleLoadFailure together with the retry and
                // cancel listeners built above.
                getDialog()!!.dismiss()
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }

    /**
     * Fetches one page of the user's transactions, keeps only those whose store slug equals this
     * screen's slug, and appends them as AdapterChatAttachmentInvoice rows.
     */
    fun getListTransaction() {
        showLoading()
        this.isLoading = true

        val retryListener = View.OnClickListener {
            getDialog()!!.dismiss()
            getListTransaction()
        }

        val cancelListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // A fixed list of status values is sent as a filter on every request.
        val status: ArrayList<String> = ArrayList()
        status.add("1")
        status.add("4")
        status.add("11")
        status.add("12")
        status.add("6")
        status.add("5")

        // The store slug is not part of this query, so store filtering happens client-side in the
        // loop below.
        val call: Call<ResponseGetListTransactionQuerySchema>? =
            service.getListTransactionUser(
                "bearer " + token!!.data,
                search,
                "1",
                status,
                "",
                "",
                offset,
                limit
            )

        this.callbackGetTransactionList = call
        call!!.enqueue(object : Callback<ResponseGetListTransactionQuerySchema?> {
            override fun onResponse(
                call: Call<ResponseGetListTransactionQuerySchema?>,
                response: Response<ResponseGetListTransactionQuerySchema?>
            ) {
                getDialog()!!.dismiss()

                if (response.isSuccessful) {
                    val responseBody: ResponseGetListTransactionQuerySchema =
                        response.body()!!

                    if (responseBody.statusCode == 200) {
                        val data: ResponseDataTransaction =
                            responseBody.data!!
                        val listResult: ArrayList<ResponseTransaction> =
                            data.result!!

                        if (listResult.size > 0) {
                            for (item in listResult) {
                                val storeData: ResponseStore = item.store!!
                                val storeSlug: String? = storeData.slug

                                // Rows from other stores are dropped, yet offset below still
                                // advances by the full page size; with limit 50, a page of 50
                                // holding 3 matches adds 3 rows, moves offset by 50 and leaves
                                // isMax false.
                                if (storeSlug == slug) {
                                    val itemAdapter =
                                        AdapterChatAttachmentInvoice(this@ChatAttachmentProductInvoiceActivity)
                                    val id: Int = item.id!!
                                    itemAdapter.id = id
                                    itemAdapter.activity =
                                        this@ChatAttachmentProductInvoiceActivity
                                    itemAdapter.data = item

                                    val status: ResponseTransactionStatus = item.status!!
                                    itemAdapter.status = status.name
                                    itemAdapter.statusId = status.id
                                    itemAdapter.noInvoice = item.code

                                    itemAdapter.date = item.created_at

                                    val transactionItems: ArrayList<ResponseTransactionItem> = item.items!!
                                    // The row's name and photo come from the product of the
                                    // transaction's first item, so items must be non-empty.
                                    val productData: ResponseProduct = transactionItems.get(0).product!!
                                    itemAdapter.name = productData.title

                                    if (productData.photo != null) {
                                        val photo: ResponseProductPhoto = productData.photo!!
                                        itemAdapter.photo = photo.url
                                        itemAdapter.updatedAt = photo.updated_at
                                    }

                                    // The row total is the transaction's value field.
                                    itemAdapter.totalPirce = item.value

                                    adapterInvoice.add(itemAdapter)
                                }
                            }

                            showData()
                        }

                        // If every transaction on the pages fetched so far belonged to another
                        // store, the adapter stays empty and the not-found view appears.
                        if (adapterInvoice.adapterItemCount == 0) {
                            showDataNotFound()
                        }
                        // isMax depends on the raw page size, not on how many rows passed the
                        // store filter.
                        offset += listResult.size
                        if (listResult.size < limit) {
                            isMax = true
                        }
                        isLoading = false

                    } else {
                        val parent: View = binding.root
                        val message: String = responseBody.message!!
                        showCustomSnackbar(
                            this@ChatAttachmentProductInvoiceActivity,
                            parent,
                            message,
                            true,
                            10
                        )
                    }
                } else {
                    val parent: View = binding.root
                    val message: String = Util.parseError(response)!!
                    showCustomSnackbar(
                        this@ChatAttachmentProductInvoiceActivity,
                        parent,
                        message,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<ResponseGetListTransactionQuerySchema?>,
                t: Throwable
            ) {
                // Failure handling mirrors getListProduct, with retry calling getListTransaction
                // at the same offset.
                getDialog()!!.dismiss()
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }

}
