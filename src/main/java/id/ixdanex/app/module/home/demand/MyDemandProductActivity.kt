/*
 * Shows the user's own demand entries as a paged, searchable list with edit, delete and add
 * actions. onCreate runs initConfig, initUI and setListener in that order, so the service, token
 * and adapter exist before the first fetch and before the scroll listener reads the layout
 * manager. Each fetched page goes through loadData, which turns every result into a type_adapter 1
 * row placed after one leading type_adapter 2 row. offset, isLoading and isMax are shared between
 * the fetch callbacks and the scroll listener to drive paging. Adding an entry runs
 * getMySubscription and then checkMyDemandProduct, which opens CreateDemandProductActivity or
 * shows the premium dialog; create or edit results set isDataUpdated, which onBackPressed reports
 * to the caller.
 */
package id.ixdanex.app.module.home.demand

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDemandProductEditable
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityMyDemandProductBinding
import id.ixdanex.app.databinding.ItemAdapterDemandProductEditableBinding
import id.ixdanex.app.model.Demand.ResponseDemandProduct
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All three AdapterCallbackInterface callbacks are empty here, so rows built with this activity as
 * their callback cause no action through it.
 */
class MyDemandProductActivity : BaseActivity(), AdapterCallbackInterface {

    //initVar
    lateinit var binding: ActivityMyDemandProductBinding
    lateinit var service: APIHelper
    /**
     * Each pending Retrofit call is kept in a field so onDestroy can cancel it, and so
     * getDemandProduct can cancel an older list request before starting a new one.
     */
    var callbackGetMyDemandProduct: Call<ResponseDemandProductSchema>? = null
    var callbackDeleteDemandProduct: Call<GeneralSchema>? = null
    var callbackCheckMyDemandProduct: Call<ResponseDemandProductSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    /**
     * Read once in initConfig and sent as "bearer <token>" on every request; a missing token
     * reaches the server as the text "bearer null".
     */
    var token: String? = null
    /**
     * Request codes for startActivityForResult; onActivityResult treats both the same way, marking
     * the data as updated and reloading from offset 0.
     */
    var CODE_CREATE = 101
    var CODE_EDIT = 102

    //initArray
    var items: MutableList<AdapterDemandProductEditable> = ArrayList()
    /**
     * Shown list; items is the local copy of its rows, and loadData, showDataNotFound and
     * deleteDemandProduct keep the two in step.
     */
    lateinit var adapter_demand_editable: FastItemAdapter<AdapterDemandProductEditable>

    //initVariabel
    var isLoading = false
    /**
     * Current text filter passed to getMyDemandProduct; null means no filter. Set by the IME
     * search action, cleared by btnClear, and also applied by checkMyDemandProduct.
     */
    var search: String? = null
    /**
     * Number of type_adapter 1 rows already loaded, sent as the start of the next page.
     * getDemandProduct resets it to 0, loadData grows it, and a delete lowers it by one.
     */
    var offset = 0
    /**
     * Page size for every list request; getListRandom also builds exactly this many numbers.
     */
    var limit = Constants.LIMIT_ITEM
    /**
     * Set once a page returns fewer than limit rows; the scroll listener then stops asking for
     * more until getDemandProduct clears it.
     */
    var isMax = false
    /**
     * Shuffled 1..limit, added to the current time so rows built in the same millisecond in one
     * loadData pass get different identifiers; the i-th row of a page uses element i.
     */
    var randomList = ArrayList<Int>()
    /**
     * Set after a successful create, edit or delete; onBackPressed then returns RESULT_OK with the
     * extra "isDataUpdated".
     */
    var isDataUpdated = false

    /**
     * Order matters: setListener casts the RecyclerView's layout manager, which initUI assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDemandProductBinding.inflate(layoutInflater)
        val view: View = binding!!.getRoot()
        setContentView(view)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancelling first makes the list callbacks return early in onFailure, so no late result
     * updates the views of a destroyed activity.
     */
    override fun onDestroy() {
        callbackGetMyDemandProduct?.cancel()
        callbackDeleteDemandProduct?.cancel()
        callbackCheckMyDemandProduct?.cancel()
        callbackGetSubscription?.cancel()
        super.onDestroy()
    }

    /**
     * With no change the default back handling runs and no result is set.
     */
    override fun onBackPressed() {
        if (isDataUpdated) {
            val intent = Intent()
            intent.putExtra("isDataUpdated", true)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The !! calls throw if the API helper or application instance is null. randomList is built
     * once, so its shuffled order stays fixed for the life of the activity.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this@MyDemandProductActivity)!!
        token = IxdanexApplication.getInstance(this@MyDemandProductActivity)!!.token?.data
        adapter_demand_editable = FastItemAdapter()
        randomList = getListRandom()
    }

    /**
     * itemAnimator is set to null so full-list swaps from FastAdapterDiffUtil redraw without
     * change animations; the first fetch starts here.
     */
    override fun initUI() {
        binding!!.toolbar.title.text = "Permintaan Saya"
        binding!!.revListData.layoutManager =
            LinearLayoutManager(this@MyDemandProductActivity)
        binding!!.revListData.adapter = adapter_demand_editable
        binding!!.revListData.isNestedScrollingEnabled = true
        binding!!.revListData.itemAnimator = null
        getDemandProduct()
        Util.sendDataToInsider(this@MyDemandProductActivity, "open_my_demand")
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding!!.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Starts the subscription check that decides between opening the create screen and showing
        // the premium dialog.
        binding!!.toolbar.buttonAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                getMySubscription()
            }
        })

        binding!!.revListData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Captured when the listener is built; the cast fails if the RecyclerView has no
            // LinearLayoutManager at that point.
            var linearLayoutManager: LinearLayoutManager

            init {
                linearLayoutManager =
                    binding!!.revListData.layoutManager as LinearLayoutManager
            }

            // Runs only when the scroll state changes, not on each scrolled pixel, so load-more is
            // checked when a drag starts, settles or stops.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Pull-to-refresh is disabled while the list moves, so a drag near the top
                    // scrolls rather than starting a reload.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding!!.swipeRefresh.isEnabled = false
                    } else {
                        binding!!.swipeRefresh.isEnabled = true
                    }
                } catch (_: Exception) {
                }
                try {
                    val lastVisibleItem =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = linearLayoutManager.itemCount
                    // isLoading blocks a second request while one is in flight, and isMax blocks
                    // requests past the last page.
                    if (!isLoading && !isMax) {
                        // Loads more when the last fully visible row is within about three rows of
                        // the end. Example: 20 rows (1 leading row plus 19 entries) and last
                        // visible position 16 gives 17 <= 17, so the next page is fetched.
                        if (totalItemCount - 3 <= lastVisibleItem + 1) {
                            Log.e("OkCheck", "loadMore : " + (lastVisibleItem + 1))
                            getDemandProductLoadMore()
                        }
                    }
                } catch (_: Exception) {
                }
            }
        })

        // Only the IME search action with non-empty text starts a new search; empty text keeps the
        // previous filter. Returning false leaves the event unconsumed.
        binding!!.inputSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding!!.inputSearch!!.text.toString())) {
                    Util.hideKeyboard(this@MyDemandProductActivity)
                    search = binding!!.inputSearch!!.text.toString().trim()
                    getDemandProduct()
                }
            }
            false
        }

        // Shows btnClear only while the box has text.
        binding!!.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (Util.isTextEmpty(s.toString())) {
                    binding!!.btnClear.visibility = View.GONE
                } else {
                    binding!!.btnClear.visibility = View.VISIBLE
                }
            }
        }
        )

        // Clears both the stored filter and the box, then reloads the unfiltered list from offset
        // 0.
        binding!!.btnClear.setOnClickListener {
            search = null
            binding!!.inputSearch.setText("")
            Util.hideKeyboard(this@MyDemandProductActivity)
            getDemandProduct()
        }

        // Only type_adapter 1 rows open the detail screen, passing slug, isForeign and
        // isFromNotification set to true; returning true marks the click as handled.
        adapter_demand_editable!!.onClickListener =
            { v, adapter, i, position ->
                if (i.type_adapter == 1) {
                    val intent = Intent(this@MyDemandProductActivity, DetailDemandProductActivity::class.java)
                    intent.putExtra("slug", i.slug)
                    intent.putExtra("isForeign", i.isForeign)
                    intent.putExtra("isFromNotification", true)
                    startActivity(intent)
                }
                true
            }

        // Each hook's onBind returns the button to watch for binding-based view holders of this
        // row layout and null for any other holder, so no listener is attached there.
        adapter_demand_editable!!.addEventHook(object :
            ClickEventHook<AdapterDemandProductEditable>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterDemandProductEditableBinding) {
                    val binding1 = viewHolder.binding as ItemAdapterDemandProductEditableBinding
                    binding1.buttonEdit
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterDemandProductEditable>,
                i: AdapterDemandProductEditable
            ) {
                // The edit screen is started with CODE_EDIT so a RESULT_OK reloads the list.
                if (i.type_adapter == 1) {
                    val intent = Intent(this@MyDemandProductActivity, EditDemandProductActivity::class.java)
                    intent.putExtra("slug", i.slug)
                    startActivityForResult(intent, CODE_EDIT)
                }
            }
        })

        // position is the adapter position at tap time, including the leading row, and is passed
        // to deleteDemandProduct after the user confirms.
        adapter_demand_editable!!.addEventHook(object :
            ClickEventHook<AdapterDemandProductEditable>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterDemandProductEditableBinding) {
                    val binding1 = viewHolder.binding as ItemAdapterDemandProductEditableBinding
                    binding1.buttonDelete
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterDemandProductEditable>,
                i: AdapterDemandProductEditable
            ) {
                if (i.type_adapter == 1) {
                    showPrompt(
                        getString(R.string.text_confirmation),
                        "Apakah kamu yakin ingin menghapus permintaan ini?"
                    ) { view: View? ->
                        getDialog()?.dismiss()
                        deleteDemandProduct(i.id!!, position)
                    }
                }
            }
        })

        // The add-demand button runs the same subscription check as the toolbar add button,
        // whatever the type of the row it sits in.
        adapter_demand_editable!!.addEventHook(object :
            ClickEventHook<AdapterDemandProductEditable>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterDemandProductEditableBinding) {
                    val binding1 = viewHolder.binding as ItemAdapterDemandProductEditableBinding
                    binding1.buttonAddDemand
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterDemandProductEditable>,
                i: AdapterDemandProductEditable
            ) {
                getMySubscription()
            }
        })
    }

    /**
     * Reloads from offset 0 and stops the spinner from a two-second CountDownTimer, whether or not
     * the fetch has returned; the progress bar from showProgress shows the real loading state.
     */
    fun setupSwipeRefresh() {
        binding!!.swipeRefresh.setOnRefreshListener {
            getDemandProduct()
            object : CountDownTimer(2000, 1000) {
                override fun onTick(l: Long) {
                    try {
                        binding!!.swipeRefresh.isRefreshing = false
                    } catch (_: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        binding!!.swipeRefresh.isRefreshing = false
                    } catch (_: Exception) {
                    }
                }
            }.start()
        }
    }

    /**
     * The three show functions switch between progress, list and empty states; each swallows
     * exceptions, so calls after the views are gone have no effect.
     */
    fun showProgress() {
        try {
            binding!!.progressBar.visibility = View.VISIBLE
            binding!!.layoutData.visibility = View.GONE
            binding!!.layoutDataNotFound.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    fun showData() {
        try {
            binding!!.progressBar.visibility = View.GONE
            binding!!.layoutData.visibility = View.VISIBLE
            binding!!.layoutDataNotFound.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    /**
     * Besides showing the empty-state layout, it replaces the list with a single type_adapter 2
     * row and keeps layoutData visible, so that row stays on screen together with the empty
     * message.
     */
    fun showDataNotFound() {
        try {
            binding!!.progressBar.visibility = View.GONE
            binding!!.layoutDataNotFound.visibility = View.VISIBLE
            adapter_demand_editable!!.clear()
            items.clear()
            val adapter_promo_discount = AdapterDemandProductEditable(this@MyDemandProductActivity, this)
            adapter_promo_discount.id = System.currentTimeMillis()
            adapter_promo_discount.type_adapter = 2
            items.add(adapter_promo_discount.withIdentifier(System.currentTimeMillis()))
            FastAdapterDiffUtil.set(adapter_demand_editable!!.itemAdapter, items) // Swap
            binding!!.layoutData.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    /**
     * Example: with limit 4 the list holds 1, 2, 3 and 4 in a random order such as [3, 1, 4, 2].
     */
    fun getListRandom(): ArrayList<Int> {
        val list = ArrayList<Int>()
        for (i in 1..limit) {
            list.add(i)
        }
        list.shuffle()
        return list
    }

    /**
     * Both buttons act alike: with isWaitingPayment true they open NewProfileActivity, otherwise
     * PacketSubscriptionRevampActivity with minimum_plan_tier_id 6 plus an analytics event. The
     * dialog is not cancelable, so only a button closes it.
     */
    fun showDialogPremium(isWaitingPayment: Boolean = false) {
        val adb = AlertDialog.Builder(this@MyDemandProductActivity)
        val mView = (this@MyDemandProductActivity.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.custom_dialog_premium_account, null)
        adb.setView(mView)

        val textTitle = mView.findViewById<TextView>(R.id.textTitle)
        val textDesc = mView.findViewById<TextView>(R.id.textDesc)
        val buttonLater = mView.findViewById<TextView>(R.id.buttonLater)
        val buttonUpgrade = mView.findViewById<TextView>(R.id.buttonUpgrade)
        val image = mView.findViewById<ImageView>(R.id.image)

        val dialog = adb.create()
        textTitle.text = "Permintaan kamu masih aktif. Apa kamu mau menambah Permintaan?"
        textDesc.text = "Akses Fitur ini dengan Akun Sultan"
        Util.loadImage(this@MyDemandProductActivity, R.drawable.premium_account_holder2_new, image, 2, "premium_account_holder")
        buttonLater.setOnClickListener {
            dialog.dismiss()
            if (isWaitingPayment) {
                val intent = Intent(this@MyDemandProductActivity, NewProfileActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@MyDemandProductActivity, PacketSubscriptionRevampActivity::class.java)
                intent.putExtra("minimum_plan_tier_id",6L)
                startActivity(intent)
                Util.sendDataToInsider(this@MyDemandProductActivity,"upgrade_from_my_demand")
            }
        }

        buttonUpgrade.setOnClickListener {
            dialog.dismiss()
            if (isWaitingPayment) {
                val intent = Intent(this@MyDemandProductActivity, NewProfileActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@MyDemandProductActivity, PacketSubscriptionRevampActivity::class.java)
                intent.putExtra("minimum_plan_tier_id",6L)
                startActivity(intent)
                Util.sendDataToInsider(this@MyDemandProductActivity,"upgrade_from_my_demand")
            }
        }

        dialog.setCancelable(false)
        dialog.show()
        // The window exists only after show, so the transparent background is set after show to
        // let the custom layout's own shape be seen.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onMethodCallback(type: String) {}
    /**
     * The "more_option" branch is empty, so this callback causes no action.
     */
    override fun onMethodCallback(type: String, idProduct: Long?) {
        if(type.equals("more_option")){

        }
    }

    override fun onMethodCallback(type: String, idProduct: Long?, state: String?) {}

    /**
     * Any other result code, including a cancelled create or edit, leaves the list and
     * isDataUpdated unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == CODE_CREATE){
            if(resultCode == RESULT_OK){
                isDataUpdated = true
                getDemandProduct()
            }
        }else if(requestCode == CODE_EDIT){
            if(resultCode == RESULT_OK){
                isDataUpdated = true
                getDemandProduct()
            }
        }
    }

    /**
     * Builds rows from one page. With loadMore false it first resets both the adapter and items to
     * the single leading row; with loadMore true new rows are added after the ones already in
     * items.
     */
    fun loadData(data: ResponseDemandProduct, loadMore: Boolean) {
        if (!loadMore) {
            adapter_demand_editable!!.clear()
            items.clear()
            val adapter_promo_discount = AdapterDemandProductEditable(this@MyDemandProductActivity, this)
            // The leading row's id and identifier come from the current time, so each fresh load
            // gives it a new identity in the diff.
            adapter_promo_discount.id = System.currentTimeMillis()
            adapter_promo_discount.type_adapter = 2
            items.add(adapter_promo_discount.withIdentifier(System.currentTimeMillis()))
        }

        if (data.result != null && data.result!!.size != 0) {
            var index = 0
            for (result in data.result!!) {
                val adapter_promo_discount = AdapterDemandProductEditable(this@MyDemandProductActivity, this)
                adapter_promo_discount.id = result.id
                adapter_promo_discount.type_adapter = 1
                adapter_promo_discount.title = result.title
                adapter_promo_discount.slug = result.slug
                // Photo, signature and unit stay unset when the server omits them, and the row
                // decides how to show their absence.
                if (result.photo != null) {
                    adapter_promo_discount.photo = result.photo!!.url
                    adapter_promo_discount.signature = result.photo!!.updated_at
                }
                adapter_promo_discount.start_price = result.start_price
                adapter_promo_discount.end_price = result.end_price
                adapter_promo_discount.requirement = result.requirement
                if (result.unit != null) {
                    adapter_promo_discount.unit = result.unit!!.name
                }
                adapter_promo_discount.status_id = result.status_id
                // Only the last reject reason is kept. If reading it throws, the row is skipped
                // with continue before index moves on, so the next row reuses the same randomList
                // slot.
                try {
                    if (result.reject_reason != null && result.reject_reason!!.size > 0) {
                        adapter_promo_discount.reject_reason = result.reject_reason!![result.reject_reason!!.size - 1].reason
                    }
                } catch (e: java.lang.Exception) {
                    continue
                }
                val mRandomNumber = randomList!![index]
                items.add(adapter_promo_discount.withIdentifier(System.currentTimeMillis() + mRandomNumber))
                ++index
            }
            // The whole items list is applied, not just the new page, so a load-more shows as old
            // rows plus appended ones in one diff.
            FastAdapterDiffUtil.set(adapter_demand_editable!!.itemAdapter, items) // Swap

            //OFFSET ADDITIONAL
            if (!loadMore) {
                offset = data.result!!.size
            } else {
                offset += data.result!!.size
            }
            showData()
            // isLoading is cleared here only when the page had rows. An empty load-more page
            // has it cleared by the load-more callback, and isMax is also set in that case, so
            // the scroll listener does not fire again.
            isLoading = false
        } else {
            // An empty load-more page leaves the shown list and offset unchanged.
            if (!loadMore) {
                showDataNotFound()
            }
        }

        //Check IsMax
        if (data.result != null && data.result!!.size < limit) {
            isMax = true
        }
    }

    /**
     * Starts a fresh first page: resets offset and isMax, sets isLoading, and cancels any pending
     * list request so only the newest response updates the list.
     */
    fun getDemandProduct() {
        showProgress()
        offset = 0
        isLoading = true
        isMax = false
        callbackGetMyDemandProduct?.cancel()
        callbackGetMyDemandProduct = service.getMyDemandProduct("bearer $token", search, null, offset, limit)
        callbackGetMyDemandProduct!!.enqueue(object : Callback<ResponseDemandProductSchema> {
            override fun onResponse(call: Call<ResponseDemandProductSchema>, response: Response<ResponseDemandProductSchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    // A successful HTTP response is assumed to carry a body; the !! throws
                    // otherwise.
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data != null) {
                            loadData(schema.data!!, false)
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        // A non-200 status in the body still clears the list to the empty state
                        // before showing the server message.
                        showDataNotFound()
                        showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, "" + schema.message, true, 10)
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema>, t: Throwable) {
                // A cancelled call, from a newer getDemandProduct or from onDestroy, returns here
                // without touching the UI.
                if (call.isCanceled) return
                isLoading = false
                showDataNotFound()
                showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, "" + Util.parseFailure(this@MyDemandProductActivity, t), true, 10)
            }
        })
    }

    /**
     * Requests the page starting at offset without cancelling anything. Storing the call in
     * callbackGetMyDemandProduct means a later getDemandProduct or onDestroy cancels this request.
     */
    fun getDemandProductLoadMore() {
        isLoading = true
        callbackGetMyDemandProduct = service.getMyDemandProduct("bearer $token", search, null, offset, limit)
        callbackGetMyDemandProduct!!.enqueue(object : Callback<ResponseDemandProductSchema> {
            override fun onResponse(call: Call<ResponseDemandProductSchema>, response: Response<ResponseDemandProductSchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data != null) {
                            loadData(schema.data!!, true)
                        }
                    } else {
                        // Load-more errors only show a snackbar; rows already shown are kept and
                        // no empty state is shown.
                        showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema>, t: Throwable) {
                if (call.isCanceled) return
                isLoading = false
                showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, "" + Util.parseFailure(this@MyDemandProductActivity, t), true, 10)
            }
        })
    }

    /**
     * dialogAgain retries the same delete with the same id and position, and dialogFinish only
     * closes the dialog; both go to handleLoadFailure for network failures.
     */
    fun deleteDemandProduct(id_product: Long, position: Int) {
        showLoading()
        val dialogAgain = View.OnClickListener {
            getDialog()!!.dismiss()
            deleteDemandProduct(id_product, position)
        }
        val dialogFinish = View.OnClickListener { getDialog()!!.dismiss() }
        val schema = IdSchema()
        schema.id = id_product
        callbackDeleteDemandProduct = service.deleteDemandProduct("bearer $token", schema)
        callbackDeleteDemandProduct!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema1 = response.body()!!
                    if (schema1.statusCode != null && schema1.statusCode == 200) {
                        isDataUpdated = true
                        // Only the tapped row is removed locally, and the list is not fetched
                        // again. offset is reduced by one, so the next page continues from the
                        // server's new count.
                        adapter_demand_editable!!.remove(position)
                        // items must lose the row too, or the next full-list swap in loadData
                        // would show the deleted entry again; offset only drops when a matching
                        // type_adapter 1 row was actually found.
                        if (items.removeAll { it.type_adapter == 1 && it.id == id_product }) {
                            offset--
                        }
                        // A count of 1 or less means only the leading row or nothing is left, so
                        // the empty state is shown.
                        if (adapter_demand_editable!!.adapterItemCount <= 1) {
                            showDataNotFound()
                        }
                    } else {
                        showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, schema1.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@MyDemandProductActivity,binding!!.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, dialogAgain, dialogFinish)
            }
        })
    }

    /**
     * Derives the inputs for checkMyDemandProduct. plan_tier comes from data.plan_tier.id;
     * transaction_status_id 4 sets isPremium, 2 or 3 sets isWaiting, and null data leaves both
     * false and plan_tier null. On success the loading dialog stays open until
     * checkMyDemandProduct's response.
     */
    fun getMySubscription() {
        showLoading()
        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        var isPremium = false
                        var isWaiting = false
                        var plan_tier : Long ? = null
                        if (schema.data != null && schema.data != null) {
                            plan_tier = schema.data?.plan_tier?.id
                            if(schema.data?.transaction?.transaction_status_id == 4){
                                isPremium = true
                            }else if(schema.data?.transaction?.transaction_status_id == 2 || schema.data?.transaction?.transaction_status_id == 3){
                                isWaiting = true
                            }
                        }
                        checkMyDemandProduct(plan_tier,isPremium,isWaiting)
                    } else {
                        checkDialogDismissable(getDialog())
                        showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, "" + schema.message, true, 10)
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, "" + Util.parseError(response), true, 10)
                }
            }
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                // A cancelled call returns without dismissing the dialog or showing a message.
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, "" + Util.parseFailure(this@MyDemandProductActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Fetches the first page (offset 0, up to limit rows) of entries with status_id 1 or 3 under
     * the current search, and counts each status. Only rows on that page are counted.
     */
    fun checkMyDemandProduct(plan_tier: Long? = null, isPremium: Boolean, isWaiting: Boolean) {
        val status = ArrayList<Int>()
        status.add(1)
        status.add(3)
        callbackCheckMyDemandProduct = service.getMyDemandProduct("bearer $token", search, status, 0, limit)
        callbackCheckMyDemandProduct?.enqueue(object: Callback<ResponseDemandProductSchema>{
            override fun onResponse(call: Call<ResponseDemandProductSchema?>, response: Response<ResponseDemandProductSchema?>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        var isShow = false
                        var isApproved = 0
                        var isPending = 0
                        if(schema.data != null){
                            if(schema.data!!.result != null){
                                // A non-null result, even an empty list, counts as a valid answer
                                // and leads to the decision table below.
                                isShow = true
                                for(result in schema.data!!.result!!){
                                    if(result.status_id == 1){
                                        isApproved ++
                                    }else if(result.status_id == 3){
                                        isPending ++
                                    }
                                }
                                Log.e("CheckAccount"," => "+isPremium+" "+plan_tier+" "+isWaiting+" "+isApproved+" "+isPending)
                            }else{
                                showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, getString(R.string.text_failed_get_data), true, 10)
                                if(isPremium){
                                    val intent = Intent(this@MyDemandProductActivity, CreateDemandProductActivity::class.java)
                                    startActivityForResult(intent, CODE_CREATE)
                                }
                            }
                        }else{
                            showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, getString(R.string.text_failed_get_data), true, 10)
                        }

                        // Decision: with no valid result, only premium users go to create. With a
                        // result, premium on plan_tier 6 always goes to create; otherwise any
                        // status 1 or status 3 entry shows the premium dialog and none goes to
                        // create. Example: premium, tier 3, one status 3 entry gives the dialog
                        // with isWaiting passed through; not premium with an empty list goes to
                        // create.
                        if(!isShow){
                            if(isPremium){
                                val intent = Intent(this@MyDemandProductActivity, CreateDemandProductActivity::class.java)
                                startActivityForResult(intent, CODE_CREATE)
                            }
                        }else{
                            if(isPremium){
                                if(plan_tier != null && plan_tier == 6L){
                                    val intent = Intent(this@MyDemandProductActivity, CreateDemandProductActivity::class.java)
                                    startActivityForResult(intent, CODE_CREATE)
                                }else{
                                    if(isApproved >= 1){
                                        showDialogPremium(isWaiting)
                                    }else if(isPending >= 1){
                                        showDialogPremium(isWaiting)
                                    }else{
                                        val intent = Intent(this@MyDemandProductActivity, CreateDemandProductActivity::class.java)
                                        startActivityForResult(intent, CODE_CREATE)
                                    }
                                }
                            }else{
                                if(isApproved >= 1){
                                    showDialogPremium(isWaiting)
                                }else if(isPending >= 1){
                                    showDialogPremium(isWaiting)
                                }else{
                                    val intent = Intent(this@MyDemandProductActivity, CreateDemandProductActivity::class.java)
                                    startActivityForResult(intent, CODE_CREATE)
                                }
                            }
                        }
                    } else {
                        showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, "" + schema.message, true, 10)
                        if(isPremium){
                            val intent = Intent(this@MyDemandProductActivity, CreateDemandProductActivity::class.java)
                            startActivityForResult(intent, CODE_CREATE)
                        }
                    }
                } else {
                    // An HTTP error only shows a message; unlike a non-200 body or a network
                    // failure, premium users are not sent to create.
                    showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@MyDemandProductActivity, binding!!.root, "" + Util.parseFailure(this@MyDemandProductActivity, t), true, 10)
                    // On network failure premium users still go to create, so a failed check does
                    // not block them.
                    if(isPremium){
                        val intent = Intent(this@MyDemandProductActivity, CreateDemandProductActivity::class.java)
                        startActivityForResult(intent, CODE_CREATE)
                    }
                }
            }

        })
    }
}
