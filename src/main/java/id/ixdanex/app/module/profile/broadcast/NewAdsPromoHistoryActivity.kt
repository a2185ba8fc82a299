/*
 * Shows the store's ads dashboard and loads its data. initConfig sets the dates for option 3
 * before initUI, then loadData fetches the credit balance and the view and click graph. The period
 * sheet works on copies of the dates. Apply stores the chosen option and dates and refetches only
 * the graph. Coming back from the create-ad screen through CREATE_CODE reloads both. onDestroy
 * cancels both calls.
 */
package id.ixdanex.app.module.profile.broadcast

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterBottomDialogRadio
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewAdsPromoHistoryBinding
import id.ixdanex.app.databinding.CustomDialogBottomDialogListDateBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.adsHistory.AdsHistoryGraphSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.Calendar
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The seller's ads dashboard: the ads credit balance, how often the store's ads were seen and
 * clicked in a chosen period (the last 7 days at first), and the way to the ads screens: create an
 * ad, buy credit, the ads and click histories, the credit history and the push promotions.
 */
class NewAdsPromoHistoryActivity : BaseActivity() {

    lateinit var binding: ActivityNewAdsPromoHistoryBinding
    lateinit var service: APIHelper
    var token: Token? = null

    // The chosen period option (1 today, 2 yesterday, 3 last 7 days, 4 last 30 days, 5 this week,
    // 6 this month, 7 own dates) and its dates, as the graph request takes them.
    var periodId = 3
    /**
     * Both start at the current moment. setPeriod resets them for every option except 7.
     */
    var startDate: Calendar = Calendar.getInstance()
    var endDate: Calendar = Calendar.getInstance()

    var callbackGetGraph: Call<AdsHistoryGraphSchema>? = null
    var callbackGetCreditBalance: Call<GeneralSchema>? = null

    /**
     * Request code matched in onActivityResult. Any result code for it triggers a reload.
     */
    val CREATE_CODE = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewAdsPromoHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancelling makes each pending call report to onFailure. getGraph returns there quietly, and
     * the balance call ignores failures.
     */
    override fun onDestroy() {
        callbackGetGraph?.cancel()
        callbackGetCreditBalance?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        // Must run before initUI, because loadData reads startDate and endDate right away.
        setPeriod(periodId)
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Iklan & Promosi"
        binding.layoutEmpty.visibility = View.GONE
        binding.layoutHistoryPromotionInstagram.visibility = View.GONE
        setListener()
        loadData()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
        binding.selectPeriode.setOnClickListener { showDialogPeriod() }
        binding.buttonCreateAds.setOnClickListener {
            startActivityForResult(Intent(this, NewAdsActivity::class.java), CREATE_CODE)
        }
        binding.buttonAddCredit.setOnClickListener {
            startActivity(Intent(this, CreditAdsHistoryActivity::class.java))
        }
        binding.creditAdsLayout.setOnClickListener {
            startActivity(Intent(this, CreditAdsHistoryActivity::class.java))
        }
        binding.showHistoryAds.setOnClickListener {
            startActivity(Intent(this, NewAdsHistoryActivity::class.java))
        }
        binding.buttonShowHistoryClick.setOnClickListener {
            startActivity(Intent(this, NewAdsHistoryAllActivity::class.java))
        }
        binding.showAllPushNotification.setOnClickListener {
            startActivity(Intent(this, BroadcastPromotionActivity::class.java))
        }
    }

    fun loadData() {
        getCreditBalance()
        getGraph()
    }

    /**
     * Sets the dates of a period option; option 7 keeps the dates picked by hand.
     */
    fun setPeriod(id: Int) {
        // Worked example: with today as day 20, option 3 moves startDate to day 13 and endDate
        // stays at now. Option 4 goes back 30 days, and option 2 moves both dates to yesterday.
        // Option 1 leaves both at now. Every option keeps the current time of day.
        periodId = id
        // Option 7 returns before the reset, so hand-picked dates written into startDate and
        // endDate just before this call survive.
        if (id == 7) return
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        when (id) {
            2 -> {
                startDate.add(Calendar.DATE, -1)
                endDate.add(Calendar.DATE, -1)
            }
            3 -> startDate.add(Calendar.DATE, -7)
            4 -> startDate.add(Calendar.DATE, -30)
            5 -> {
                // Sunday is made the first day of the week, so setting the day of week moves
                // startDate back to this week's Sunday, on or before today.
                startDate.firstDayOfWeek = Calendar.SUNDAY
                startDate[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            }
            // Moves startDate to day 1 of the current month and keeps endDate at now.
            6 -> startDate[Calendar.DAY_OF_MONTH] = 1
        }
    }

    /**
     * Option 7 and any id outside 1 to 6 get "Pilih Tanggal".
     */
    fun periodTitle(id: Int): String {
        return when (id) {
            1 -> "Hari Ini"
            2 -> "Kemarin"
            3 -> "7 Hari Terakhir"
            4 -> "30 Hari Terakhir"
            5 -> "Minggu Ini"
            6 -> "Bulan Ini"
            else -> "Pilih Tanggal"
        }
    }

    fun showDialogPeriod() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val bindingDialog = Ref.ObjectRef<CustomDialogBottomDialogListDateBinding>()
        bindingDialog.element = CustomDialogBottomDialogListDateBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(bindingDialog.element.root)
        bindingDialog.element.textDefault.text = "Pilih Periode"

        val adapterOption = Ref.ObjectRef<ItemAdapter<AdapterBottomDialogRadio>>()
        adapterOption.element = ItemAdapter()
        val fastAdapterOption = FastAdapter.with(adapterOption.element)
        bindingDialog.element.revListData.layoutManager = LinearLayoutManager(this)
        bindingDialog.element.revListData.adapter = fastAdapterOption
        bindingDialog.element.revListData.isNestedScrollingEnabled = false

        // Lists options 1 to 7 in order and checks the one currently applied.
        for (i in 1..7) {
            val option = AdapterBottomDialogRadio(this)
            option.id = i
            option.name = periodTitle(i)
            option.isCheck = i == periodId
            adapterOption.element.add(option)
        }

        // Own dates can be picked only while option 7 is chosen.
        val canClickDate = Ref.BooleanRef()
        canClickDate.element = periodId == 7
        // Date picks go into these copies, so startDate and endDate change only when Apply is
        // pressed with option 7 checked. Close discards the picks.
        var start = startDate.clone() as Calendar
        var end = endDate.clone() as Calendar
        bindingDialog.element.dateStart.text = Util.parseDateToString(start.time, Constants.DATE_OUT_FORMAT_DEF25, true)
        bindingDialog.element.dateEnd.text = Util.parseDateToString(end.time, Constants.DATE_OUT_FORMAT_DEF25, true)
        // The click listener is given the same refs. canClickDate is read again on every tap of
        // the date rows below, so whatever the listener sets there decides whether they open.
        fastAdapterOption.onClickListener = DateFilterItemClickListener(adapterOption, canClickDate, bindingDialog, this)

        bindingDialog.element.dateStartLayout.setOnClickListener {
            if (canClickDate.element) {
                DatePickerDialog(this, { _, y, m, d ->
                    start = Calendar.getInstance().apply { set(y, m, d) }
                    bindingDialog.element.dateStart.text = Util.parseDateToString(start.time, Constants.DATE_OUT_FORMAT_DEF25, true)
                }, start[Calendar.YEAR], start[Calendar.MONTH], start[Calendar.DAY_OF_MONTH]).show()
            }
        }
        bindingDialog.element.dateEndLayout.setOnClickListener {
            if (canClickDate.element) {
                DatePickerDialog(this, { _, y, m, d ->
                    end = Calendar.getInstance().apply { set(y, m, d) }
                    bindingDialog.element.dateEnd.text = Util.parseDateToString(end.time, Constants.DATE_OUT_FORMAT_DEF25, true)
                }, end[Calendar.YEAR], end[Calendar.MONTH], end[Calendar.DAY_OF_MONTH]).show()
            }
        }

        bindingDialog.element.buttonApply.setOnClickListener {
            // If no option is checked, nothing is applied but the sheet still closes.
            val chosen = adapterOption.element.adapterItems.firstOrNull { it.isCheck }
            if (chosen?.id != null) {
                if (chosen.id == 7) {
                    // The hand-picked dates are stored before setPeriod(7), which then keeps them.
                    startDate = start
                    endDate = end
                }
                setPeriod(chosen.id!!)
                binding.selectPeriode.text = periodTitle(periodId)
                // Only the graph depends on the period, so the balance is not fetched again.
                getGraph()
            }
            bottomSheetDialog.dismiss()
        }
        bindingDialog.element.buttonClose.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.show()
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun getCreditBalance() {
        callbackGetCreditBalance = service.getStoreAdsCreditBalance("bearer " + token!!.data)
        callbackGetCreditBalance!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                val body = response.body()
                if (response.isSuccessful && body?.statusCode == 200) {
                    binding.totalCreditBalace.text = Util.amountAdapterBig("" + (body.data ?: "0"))
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    /**
     * The views and clicks of the store's ads in the chosen period, summed per kind.
     */
    fun getGraph() {
        val start = Util.parseDateToString(startDate.time, Constants.DATE_OUT_FORMAT_DEF7, false)
        val end = Util.parseDateToString(endDate.time, Constants.DATE_OUT_FORMAT_DEF7, false)
        // The previous graph call is cancelled so a late, older response cannot overwrite the new
        // one. That call then ends quietly in onFailure through its isCanceled check.
        callbackGetGraph?.cancel()
        callbackGetGraph = service.getHistoryAdsGraph("bearer " + token!!.data, start, end)
        callbackGetGraph!!.enqueue(object : Callback<AdsHistoryGraphSchema> {
            override fun onResponse(call: Call<AdsHistoryGraphSchema>, response: Response<AdsHistoryGraphSchema>) {
                val body = response.body()
                if (response.isSuccessful && body?.statusCode == 200) {
                    // A null list counts as 0, and so does a null total in the list. For example,
                    // view totals 3, null and 5 sum to 8.
                    val views = body.view?.sumOf { it.total ?: 0L } ?: 0L
                    val clicks = body.click?.sumOf { it.total ?: 0L } ?: 0L
                    binding.countView.text = Util.amountAdapterBig(views.toString())
                    binding.countClick.text = Util.amountAdapterBig(clicks.toString())
                    // The empty layout appears only when both sums are 0.
                    binding.layoutEmpty.visibility = if (views == 0L && clicks == 0L) View.VISIBLE else View.GONE
                } else {
                    // Uses the body's message when there is one, otherwise the error parsed from
                    // the response.
                    showCustomSnackbar(this@NewAdsPromoHistoryActivity, binding.root, "" + (body?.message ?: Util.parseError(response)), true, 10)
                }
            }

            override fun onFailure(call: Call<AdsHistoryGraphSchema>, t: Throwable) {
                if (call.isCanceled) return
                showCustomSnackbar(this@NewAdsPromoHistoryActivity, binding.root, Util.checkApiError(this@NewAdsPromoHistoryActivity, t), true, 10)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads after the create screen returns, whatever its result code.
        if (requestCode == CREATE_CODE) loadData()
    }
}
