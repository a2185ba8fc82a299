/*
 * Shows a store's ads-credit balance and a date-filtered, paged list of its credit history, and
 * lets the user pick a top-up amount to buy. On the first resume, initConfig sets both date ranges
 * to today, builds the list adapter and starts three requests at once: top-up options, balance and
 * the first history page. The balance reply, or its failure, then calls initUI, which binds the
 * list and attaches listeners. Picking a date or coming back to the screen goes through resetData,
 * which clears the list and reloads balance and history from offset zero. Each request's Call is
 * kept in a field so onDestroy can cancel it, and the history and bonus callbacks compare against
 * that field to ignore replies from calls that have been replaced.
 */
package id.ixdanex.app.module.profile.broadcast

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBalanceHistory
import id.ixdanex.app.adapter.AdapterPrice
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityCreditAdsHistoryBinding
import id.ixdanex.app.databinding.CustomDialogAdsCreditBinding
import id.ixdanex.app.model.Ads.ResponseValue
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.adsHistory.ResponseAdsCreditHistorySchema
import id.ixdanex.app.model.schema.adsHistory.ResponseStaticAdsCreditSchema
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreditAdsHistoryActivity : BaseActivity() {

    lateinit var binding: ActivityCreditAdsHistoryBinding
    /**
     * Start-date parts in Calendar form, with a zero-based month, so they feed DatePickerDialog
     * directly and are shifted by one only when updateLabel formats them.
     */
    var fromYear = 0
    var fromMonth = 0
    var fromDay = 0
    /**
     * End-date parts, kept in the same zero-based Calendar form as the start fields.
     */
    var toYear = 0
    var toMonth = 0
    var toDay = 0
    /**
     * Set once a history page comes back empty. resetData clears it.
     */
    var isMax = false
    /**
     * These yyyy-MM-dd strings are sent as the history filter. Both stay null until the user picks
     * a date, so the first load goes out without them.
     */
    var endDate: String? = null
    var startDate: String? = null
    /**
     * Top-up options filled by getStaticAdsCredit. If that request fails or returns a non-200
     * status, the list stays empty and the dialog uses its fixed fallback amounts.
     */
    var staticAdsCredits = arrayListOf<ResponseValue>()
    var mySubscription:SubscriptionResult? = null
    /**
     * Read from the launching intent. Only when it is true is the bonus balance fetched and added
     * to the shown total.
     */
    var hasAdsBonus = false

    lateinit var service: APIHelper
    lateinit var fastAdapter: FastAdapter<AdapterBalanceHistory>
    lateinit var adapter: ItemAdapter<AdapterBalanceHistory>
    /**
     * 0 while the start picker is open and 1 for the end picker. The shared OnDateSetListener and
     * updateLabel read it to decide which fields to write.
     */
    var typeDate = 0
    /**
     * Amounts are kept as strings. fetchAdsCreditBonusBalance parses this one with BigDecimal, so
     * it has to hold a plain number.
     */
    var adsCreditBalance = "0"
    var adsCreditBonusBalance = "0"
    var token: Token? = null
    var storeUser: Store? = null
    /**
     * Current in-flight calls. They are kept so onDestroy can cancel them and so callbacks can
     * tell whether they belong to the latest request.
     */
    var callbackGetStoreAdsCreditBalance: Call<GeneralSchema>? = null
    var callbackGetStoreAdsBonusCreditBalance: Call<GeneralSchema>? = null
    var callbackGetCreditAdsHistory: Call<ResponseAdsCreditHistorySchema>? = null
    var callbackGetStaticAdsCredit: Call<ResponseStaticAdsCreditSchema>? = null
    /**
     * Number of history rows already loaded. It is sent as the offset of the next page and grows
     * by each page's size.
     */
    var offset = 0

    //flag for first open activity
    var isFirst = true

    //flag for open dialog
    var canLoadStaticAdsCredit = false

    /**
     * Page size sent with every history request.
     */
    var limit = Constants.LIMIT_ITEM

    //flag for process call API
    var isLoading: Boolean = false

    var date: DatePickerDialog.OnDateSetListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreditAdsHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        callbackGetCreditAdsHistory?.cancel()
        callbackGetStoreAdsCreditBalance?.cancel()
        callbackGetStoreAdsBonusCreditBalance?.cancel()
        callbackGetStaticAdsCredit?.cancel()
        super.onDestroy()
    }

    /**
     * isFirst only turns false inside initUI, which runs after the balance reply, so a resume
     * before then runs initConfig again. Every later resume re-reads token and store from the
     * application and reloads balance and history from the start.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst){
            initConfig()
        }else{
            this.token = IxdanexApplication.getInstance(this).token
            this.storeUser = IxdanexApplication.getInstance(this).storeUser
            resetData()
        }
    }

    /**
     * Must run before any request: it sets service and token, which every call uses, and creates
     * adapter, which resetData and the history callback write to.
     */
    override fun initConfig() {
        intent.getBooleanExtra("hasAdsBonus",false)
        hasAdsBonus = intent.getBooleanExtra("hasAdsBonus",false)
        mySubscription = intent.getSerializableExtra("mySubscription") as SubscriptionResult?

        service = Util.getAPIHelper(this@CreditAdsHistoryActivity)!!
        token = IxdanexApplication.getInstance(this).token

        // Both ranges start at today, so each picker first opens on today's date.
        val c: Calendar = Calendar.getInstance()
        fromYear = c[Calendar.YEAR]
        fromMonth = c[Calendar.MONTH]
        fromDay = c[Calendar.DAY_OF_MONTH]
        toYear = c[Calendar.YEAR]
        toMonth = c[Calendar.MONTH]
        toDay = c[Calendar.DAY_OF_MONTH]

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        // The three requests run in parallel. initUI is not called here but from the balance
        // callback, so the screen is bound once the balance reply or failure arrives.
        getStaticAdsCredit()
        fetchAdsCreditBalance()
        getCreditAdsHistory()
    }

    /**
     * The balance success path calls this only while isFirst is true. The balance failure path
     * calls it every time, which re-attaches the adapter and listeners.
     */
    override fun initUI() {
        if (isFirst){
            isFirst = false
        }
        binding.apply {
            toolbar.title.text = "Kredit Iklan"
            revListHistory.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@CreditAdsHistoryActivity)
            revListHistory.adapter = fastAdapter
            revListHistory.isNestedScrollingEnabled = false

            // Shows the base balance, or the base plus bonus if the bonus reply has already
            // arrived.
            totalCreditBalace.setText("Rp ${Util.amountAdapterBig(adsCreditBalance)}")
        }
        setListener()
    }

    override fun setListener() {
        binding.apply {
            toolbar.buttonBack.setOnClickListener {
                onBackPressed()
            }

            nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
                if (!isLoading && !isMax) {
                    v.getChildAt(0).measuredHeight
                    v.measuredHeight
                }
            })

            // The icon is visible only when the bonus callback received a bonus other than "0".
            iconInfo.setOnClickListener {
                Toast.makeText(this@CreditAdsHistoryActivity,"Gratis Rp. ${Util.amountAdapterBig(adsCreditBonusBalance)} dari Paket ${mySubscription?.plan_tier?.name}",Toast.LENGTH_SHORT).show()
            }

            // One listener serves both pickers. typeDate, set when a picker opens, decides whether
            // the start or the end fields receive the picked date.
            date = DatePickerDialog.OnDateSetListener { datePicker, i, i2, i3 ->
                if (typeDate == 0) {
                    fromYear = i
                    fromMonth = i2
                    fromDay = i3
                } else {
                    toYear = i
                    toMonth = i2
                    toDay = i3
                }
                updateLabel()
            }

            date?.let {
                dateStartLayout.setOnClickListener {
                    typeDate = 0
                    // The start date cannot be later than today.
                    val dialog = DatePickerDialog(
                        this@CreditAdsHistoryActivity,
                        date,
                        fromYear,
                        fromMonth,
                        fromDay
                    )
                    val c: Calendar = Calendar.getInstance()
                    dialog.datePicker.maxDate = c.timeInMillis
                    dialog.show()
                }
            }
            date?.let {
                dateEndLayout.setOnClickListener {
                    typeDate = 1
                    val dialog = DatePickerDialog(
                        this@CreditAdsHistoryActivity,
                        date,
                        toYear,
                        toMonth,
                        toDay
                    )
                    // The end picker's minimum is the current start date and its maximum is now.
                    // For example, with the start set five days back, only the last five days and
                    // today can be picked.
                    val c: Calendar = Calendar.getInstance()
                    c.set(Calendar.YEAR,fromYear)
                    c.set(Calendar.MONTH,fromMonth)
                    c.set(Calendar.DAY_OF_MONTH,fromDay)
                    dialog.datePicker.minDate = c.timeInMillis
                    dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                    dialog.show()
                }
            }

            buttonAddCredit.setOnClickListener {
                // The flag turns true once the options request finishes, whether it succeeds or
                // fails, so the dialog always has either server options or the fallback list.
                if (canLoadStaticAdsCredit){
                    showDialogAdsCredit()
                }else{
                    showCustomSnackbar(this@CreditAdsHistoryActivity, root, "Mohon tunggu sebentar", true, 10)
                }

            }
        }
    }

    /**
     * Builds a single-choice list of top-up amounts in a bottom sheet and passes the chosen price
     * to the purchase screen.
     */
    fun showDialogAdsCredit() {
        val bottomDialog = BottomSheetDialog(this@CreditAdsHistoryActivity)
        val binding = CustomDialogAdsCreditBinding.inflate(layoutInflater)
        bottomDialog.setContentView(binding.root)
        binding.apply {
            textDefault.text = "Kredit Iklan"

            val adapterOption = ItemAdapter<AdapterPrice>()
            val fastAdapter = FastAdapter.with(adapterOption)
            // Server options keep their own ids. The fallback list numbers its seven amounts 1 to
            // 7 in order.
            if (staticAdsCredits.size > 0){
                for (credit in staticAdsCredits){
                    val additem = AdapterPrice(this@CreditAdsHistoryActivity)
                    additem.id = credit.id?.toInt()!!
                    additem.price = credit.value
                    adapterOption.add(additem)
                }
            }else{
                val datas = listOf<String>("15000","30000","60000","100000","250000","500000","1000000")
                var idx = 1
                for (item in datas) {
                    val additem = AdapterPrice(this@CreditAdsHistoryActivity)
                    additem.id = idx
                    additem.price = item
                    adapterOption.add(additem)
                    idx++
                }
            }

            revList.layoutManager = LinearLayoutManager(this@CreditAdsHistoryActivity)
            revList.adapter = fastAdapter
            revList.isNestedScrollingEnabled = false

            // single choice: uncheck every other option, then toggle the clicked one
            fastAdapter.onClickListener = { v: View?, adapter: IAdapter<AdapterPrice>, item: AdapterPrice, position: Int ->
                for (method in adapterOption.adapterItems){
                    // Options are matched by id, so any option sharing the clicked option's id is
                    // not unchecked.
                    if (method.id != item.id){
                        method.setStatus(false)
                    }
                }
                item.setStatus(!item.isCheck)
                false
            }

            buttonAddBalance.setOnClickListener {
                bottomDialog.dismiss()
                // The first checked option's price is sent. With nothing checked, the purchase
                // screen receives "0".
                val schema = adapterOption.adapterItems.firstOrNull { it.isCheck == true }?.let { it.price!! } ?: "0"
                changeIntentToDetailPurchase(schema)
            }

            buttonClose.setOnClickListener {
                bottomDialog.dismiss()
            }
        }

        bottomDialog.let {
            // Opens the sheet fully expanded and dismisses it when it is dragged to collapsed or
            // hidden, so it never rests half open.
            it.setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                bottomSheet.parent.parent.requestLayout()
                bottomSheetBehavior.setBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN ||
                            newState == BottomSheetBehavior.STATE_COLLAPSED
                        ) {
                            d.dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        }

        bottomDialog.show()
        // The window exists only after show(), so background and soft-input mode are set
        // afterwards.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomDialog.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * Starts the purchase screen with the amount string in the "price" extra.
     */
    fun changeIntentToDetailPurchase(price:String) {
        val intent = Intent(this@CreditAdsHistoryActivity, AdsCreditPurchaseDetail::class.java)
        intent.putExtra("price",price)
        startActivity(intent)
    }

    private fun updateLabel() {
        // Each calendar starts from the current moment, so the hour and minute fields carry the
        // current time.
        val fromCalendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR,fromYear)
            set(Calendar.MONTH,fromMonth)
            set(Calendar.DAY_OF_MONTH,fromDay)
        }
        val toCalendar: Calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR,toYear)
            set(Calendar.MONTH,toMonth)
            set(Calendar.DAY_OF_MONTH,toDay)
        }
        // true when the start falls before the end. When it is false, the field not just picked is
        // overwritten below so the range never inverts.
        val isFalse = fromCalendar.time.before(toCalendar.time)
        if (typeDate == 0) {
            // Calendar months are zero-based, so one is added, and single digits get a leading
            // zero. For example, fromMonth 2 and fromDay 5 give "03" and "05".
            var day = fromDay.toString()
            var month = (fromMonth + 1).toString()
            if (day.toInt() < 10) day = "0$day"
            if (month.toInt() < 10) month = "0$month"
            val date: String = fromYear.toString() + "-" + month + "-" + day
            binding.dateStart.text = date
            startDate = date
            // A start picked after the end moves the end to that same day.
            if (!isFalse){
                binding.dateEnd.text = date
                endDate = date
            }
        } else if (typeDate == 1) {
            var day = toDay.toString()
            var month = (toMonth + 1).toString()
            if (day.toInt() < 10) day = "0$day"
            if (month.toInt() < 10) month = "0$month"
            val date: String = toYear.toString() + "-" + month + "-" + day
            binding.dateEnd.text = date
            endDate = date
            // An end not after the start moves the start to that same day.
            if (!isFalse){
                binding.dateStart.text = date
                startDate = date
            }
        }
        // Every date change reloads the balance and history from the first page.
        resetData()
    }

    /**
     * Clearing the list and zeroing offset must happen before the new history request, or the
     * reply would be appended after stale rows at the wrong offset.
     */
    fun resetData() {
        offset = 0
        isMax = false
        adapter.clear()
        fetchAdsCreditBalance()
        getCreditAdsHistory()
    }

    fun showData(){
        binding.apply {
            revListHistory.visibility = View.VISIBLE
            layoutEmpty.visibility = View.GONE
        }
    }

    fun showDataNotFound(){
        binding.apply {
            revListHistory.visibility = View.GONE
            layoutEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Loads one page of history entries with credit types "1" and "3" for the current date filter,
     * starting at offset.
     */
    fun getCreditAdsHistory(){
        isLoading = true
        val listTypeArray = arrayListOf<String>()
        listTypeArray.add("1")
        listTypeArray.add("3")

        // token?.data!! throws if the token or its data is null.
        var call = service.getStoreAdsCreditBalanceHistory("bearer " + token?.data!!,listTypeArray,startDate,endDate,offset,limit)
        callbackGetCreditAdsHistory = call
        call!!.enqueue(object : Callback<ResponseAdsCreditHistorySchema> {
            override fun onResponse(call: Call<ResponseAdsCreditHistorySchema>, response: Response<ResponseAdsCreditHistorySchema>) {
                // A reply from a call replaced by a newer request (for example, one started by
                // resetData) is ignored, so it cannot append rows to the freshly cleared list.
                if (call !== callbackGetCreditAdsHistory) return
                isLoading = false
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val result = body.result!!
                        result.forEach {
                            val purchaseHistory = AdapterBalanceHistory(this@CreditAdsHistoryActivity)
                            purchaseHistory.id = it.id
                            purchaseHistory.balace = it.value
                            purchaseHistory.date = it.created_at
                            purchaseHistory.typeId = it.credit_type_id
                            purchaseHistory.name = "Tambah kredit Iklan"

                            adapter.add(purchaseHistory)
                        }

                        // Only the first page decides between the list and the empty layout. Later
                        // pages just append.
                        if (offset == 0){
                            if (result.size > 0){
                                showData()
                            }else{
                                showDataNotFound()
                            }
                        }

                        // For example, a first page of 10 rows moves the offset to 10 for the next
                        // request.
                        offset += result.size

                        if (result.size == 0){
                            isMax = true
                        }
                    }else{
                        showCustomSnackbar(this@CreditAdsHistoryActivity,binding.root,"${body.message}",true,10)
                    }
                } else {
                    val errorMessage = Util.parseError(response)
                    showCustomSnackbar(this@CreditAdsHistoryActivity,binding.root,"${errorMessage}",true,10)
                }
            }

            override fun onFailure(call: Call<ResponseAdsCreditHistorySchema>, t: Throwable) {
                // Cancelled calls come from onDestroy, so nothing touches the UI afterwards.
                if (call.isCanceled) return
                isLoading = false
                val failureMessage = Util.parseFailure(this@CreditAdsHistoryActivity,t)
                showCustomSnackbar(this@CreditAdsHistoryActivity,binding.root,"${failureMessage}",true,10)
            }
        })
    }

    /**
     * Loads the base balance, chains the bonus request when hasAdsBonus is set, and on the first
     * load triggers initUI.
     */
    fun fetchAdsCreditBalance(){
        val call = service.getStoreAdsCreditBalance("bearer ${token?.data}")
        callbackGetStoreAdsCreditBalance = call
        call!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        if (body.data != null) {
                            adsCreditBalance = body.data!!

                            // The bonus request starts only after the base balance is stored,
                            // because its reply adds onto that value.
                            if (hasAdsBonus){
                                fetchAdsCreditBonusBalance()
                            }
                        }
                    }else{
                        showCustomSnackbar(this@CreditAdsHistoryActivity,binding.root,"${body.message}",true,10)
                    }
                } else {
                    val errorMessage = Util.parseError(response)
                    showCustomSnackbar(this@CreditAdsHistoryActivity,binding.root,"${errorMessage}",true,10)
                }
                // The first balance reply builds the screen. Later replies only refresh the shown
                // amount.
                if (isFirst){
                    initUI()
                }else{
                    try {
                        binding.totalCreditBalace.setText("Rp ${Util.amountAdapterBig(adsCreditBalance)}")
                    }catch (e:Exception){

                    }
                }
            }

            // On failure the screen is still built so the user is not left without UI.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (call.isCanceled) return
                val failureMessage = Util.parseFailure(this@CreditAdsHistoryActivity,t)
                showCustomSnackbar(this@CreditAdsHistoryActivity,binding.root,"${failureMessage}",true,10)
                initUI()
            }
        })
    }

    /**
     * Loads the bonus balance, stores it for the info toast and adds it to the shown total.
     */
    fun fetchAdsCreditBonusBalance(){
        val call = service.getStoreAdsCreditBonusBalance("bearer ${token?.data}")
        callbackGetStoreAdsBonusCreditBalance = call
        call!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (call !== callbackGetStoreAdsBonusCreditBalance) return
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        if (body.data != null) {
                            adsCreditBonusBalance = body.data!!
                            // For example, a base of "50000" and a bonus of "15000" become
                            // "65000".
                            adsCreditBalance =
                                BigDecimal(adsCreditBalance).add(BigDecimal(body.data!!)).toString()
                        }
                    }else{
                        showCustomSnackbar(this@CreditAdsHistoryActivity,binding.root,"${body.message}",true,10)
                    }
                } else {
                    val errorMessage = Util.parseError(response)
                    showCustomSnackbar(this@CreditAdsHistoryActivity,binding.root,"${errorMessage}",true,10)
                }

                try {
                    // The check is an exact string comparison, so only the literal "0" hides the
                    // info icon.
                    if (adsCreditBonusBalance == "0"){
                        binding.iconInfo.visibility = View.GONE
                    }else{
                        binding.iconInfo.visibility = View.VISIBLE
                    }
                    binding.totalCreditBalace.setText("Rp ${Util.amountAdapterBig(adsCreditBalance)}")
                }catch (e:Exception){

                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (call.isCanceled) return
                val failureMessage = Util.parseFailure(this@CreditAdsHistoryActivity,t)
                showCustomSnackbar(this@CreditAdsHistoryActivity,binding.root,"${failureMessage}",true,10)
            }
        })
    }

    /**
     * Loads the top-up amounts for the dialog. Every outcome sets canLoadStaticAdsCredit so the
     * add-credit button stops waiting.
     */
    fun getStaticAdsCredit(){
        var call = service.getStatiscAdsCredit("bearer ${token?.data}")
        callbackGetStaticAdsCredit = call
        call!!.enqueue(object : Callback<ResponseStaticAdsCreditSchema> {
            override fun onResponse(call: Call<ResponseStaticAdsCreditSchema>, response: Response<ResponseStaticAdsCreditSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        staticAdsCredits = body.data!!
                    }
                }
                canLoadStaticAdsCredit = true
            }

            override fun onFailure(call: Call<ResponseStaticAdsCreditSchema>, t: Throwable) {
                canLoadStaticAdsCredit = true
            }
        })
    }
}
