/*
 * Shows a detail screen for one food commodity's price, read from Intent extras, and lets a
 * logged-in user open a support chat from it. onCreate runs initConfig, initUI and setListener in
 * that order, and initUI calls loadData. loadData takes either the plain CommodityPrice or, when
 * isBappebti is set, the CommodityPriceBappebti list. From that source it fills the price, the
 * change status, a two-row date list and a two-point line chart. Tapping the info panel calls
 * createMessageSocial through Retrofit when a token exists, and otherwise opens login.
 * onActivityResult then refreshes the token.
 */
package id.ixdanex.app.module.home.food_price

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFoodPriceDate
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailFoodPriceBinding
import id.ixdanex.app.model.CommodityPrice
import id.ixdanex.app.model.schema.CommodityPriceBappebti
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.amountAdapterBig
import id.ixdanex.app.util.Util.Companion.convertDate
import id.ixdanex.app.util.Util.Companion.convertDpToPx
import id.ixdanex.app.util.Util.Companion.getDisplay
import id.ixdanex.app.util.Util.Companion.getNominal
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.parseError
import id.ixdanex.app.util.Util.Companion.sendDataToFirebase
import java.io.Serializable
import kotlin.math.abs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailFoodPriceActivity : BaseActivity() {

    lateinit var binding: ActivityDetailFoodPriceBinding
    /**
     * Region name from the "location" extra; loadData shows "Indonesia" when it is empty.
     */
    var location : String?=null
    /**
     * Required extra: loadData and initUI dereference it with !!, so starting the screen without
     * it crashes in initUI. In Bappebti mode it still supplies the name, indicator, unit, image
     * and date.
     */
    var commodity_price: CommodityPrice? = null
    /**
     * Read only when isBappebti is true. The last element is treated as the current price and the
     * one before it as the previous price.
     */
    var commodity_price_bappebti: ArrayList<CommodityPriceBappebti>? = null
    lateinit var adapter_date : ItemAdapter<AdapterFoodPriceDate>
    lateinit var fastAdapter: FastAdapter<*>
    var isBappebti = false
    lateinit var service : APIHelper
    /**
     * Holds the latest create-chat call so onDestroy can cancel it.
     */
    var callbackCreateMessageSocial: Call<GeneralSchema>?=null
    var token:String?=null
    /**
     * Derived from token being non-null and updated in initConfig and onActivityResult. It decides
     * whether the info panel opens a chat or the login screen.
     */
    var isLoggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initConfig and initUI, because both write to views through
        // it.
        binding = ActivityDetailFoodPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancels any create-chat request still running when the screen is destroyed.
        if (callbackCreateMessageSocial != null){
            callbackCreateMessageSocial!!.cancel()
        }
        super.onDestroy()
    }

    override fun initConfig() {
        location = intent.getStringExtra("location")
        // The casts are nullable, so a missing extra gives null here instead of throwing. The
        // failure comes later, at the !! uses.
        commodity_price = intent.getSerializableExtra("commodity_price") as CommodityPrice?
        commodity_price_bappebti = intent.getSerializableExtra("commodity_price_bappebti") as ArrayList<CommodityPriceBappebti>?

        isBappebti = intent.getBooleanExtra("isBappebti",false)
        // Asserts that a non-null API helper is available. A null result throws here, during
        // onCreate.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        isLoggedIn = token != null
        adapter_date = ItemAdapter()
        // The adapter pair is built here, so initConfig must run before initUI attaches
        // fastAdapter to the RecyclerView.
        fastAdapter = FastAdapter.with(adapter_date)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        val title = binding.toolbar.title
        title.text = commodity_price!!.name

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        // Nested scrolling is off so the short list scrolls with its parent instead of on its own.
        binding.revListData.isNestedScrollingEnabled = false

        loadData()
    }

    override fun setListener() {

        binding.toolbar.buttonBack.setOnClickListener { v -> onBackPressed() }
        binding.buttonClose.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                binding.layoutInfo.visibility = View.GONE
            }
        })

        binding.layoutInfo.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Login state is read at click time, so a token picked up in onActivityResult
                // takes effect without rebuilding the screen.
                if (isLoggedIn) {
                    // Always passes receiver id 1 as the chat target.
                    createMessageSocial(1)
                } else {
                    Util.goToLogin(this@DetailFoodPriceActivity, Constants.CODE_LOGIN)
                }
            }
        })
    }

    fun loadData() {
        // Fixed Indonesian source note naming the official data providers.
        binding.urlLayout.text = "Sumber data : Informasi harga pangan diambil dan diolah dari berbagai sumber resmi (Bappebti, PIPP, Kemendag). Hubungi CS untuk informasi lebih lanjut."
        if (isTextEmpty(location))
            binding.location.text = "Indonesia"
        else binding.location.text = "$location"

        if (!isTextEmpty(commodity_price!!.indicator)) {
            // The match is case-sensitive. Only "up" gives the red up icon, and any other
            // non-empty value (including "UP") gives the green down icon.
            if (commodity_price!!.indicator.equals("up", ignoreCase = false)) {
                binding.iconStatus.setBackgroundResource(R.drawable.ic_food_up)
                binding.layoutStatus.background.setColorFilter(resources.getColor(R.color.red_dark), PorterDuff.Mode.SRC_IN)
            } else {
                binding.iconStatus.setBackgroundResource(R.drawable.ic_food_down)
                binding.layoutStatus.background.setColorFilter(resources.getColor(R.color.green2), PorterDuff.Mode.SRC_IN)
            }
        } else {
            // When isTextEmpty reports the indicator empty, the blue stable icon is shown.
            binding.iconStatus.setBackgroundResource(R.drawable.ic_food_stable)
            binding.layoutStatus.background.setColorFilter(resources.getColor(R.color.blue2), PorterDuff.Mode.SRC_IN)
        }

        if (isBappebti) {
            // A single entry is compared with itself, so the status reads 0.00%. Any other size
            // takes the else branch, which needs at least two entries, because an empty list would
            // index at size-2.
            if (commodity_price_bappebti!!.size == 1) {
                val price = getNominal(removeDotPrice(commodity_price_bappebti!!.get(0).price_sms)).toLong()
                binding.price.text = resources.getString(R.string.text_idr) + amountAdapterBig(
                    getNominal(removeDotPrice(commodity_price_bappebti!!.get(0).price_sms))
                )
                checkValue(price, price)
            } else {
                // For example, in a three-entry list, index 2 is current and index 1 is previous.
                val price = commodity_price_bappebti!!.get(commodity_price_bappebti!!.size - 1).price_sms
                val price_prev = commodity_price_bappebti!!.get(commodity_price_bappebti!!.size - 2).price_sms
                binding.price.text = resources.getString(R.string.text_idr) + amountAdapterBig(getNominal(removeDotPrice(price).toString()))
                checkValue(getNominal(removeDotPrice(price)).toLong(), getNominal(removeDotPrice(price_prev)).toLong())
            }
        } else {
            // With no previous price, the current price is passed as both arguments, so the change
            // shows as zero.
            if (commodity_price!!.price_prev != null) {
                val price = getNominal(commodity_price!!.price!!).toLong()
                val price_prev = getNominal(commodity_price!!.price_prev!!).toLong()
                checkValue(price, price_prev)
            } else {
                val price = getNominal(commodity_price!!.price!!).toLong()
                val price_prev = getNominal(commodity_price!!.price!!).toLong()
                val price_current = getNominal(commodity_price!!.price!!).toLong()
                val price_next = getNominal(commodity_price!!.price!!).toLong()
                checkValue(price_current, price_next)
            }
            // The plain source formats price directly, without the removeDotPrice step that
            // Bappebti prices go through.
            binding.price.text = resources.getString(R.string.text_idr) + amountAdapterBig(getNominal(commodity_price!!.price!!))
        }

        binding.unit.text = "Per ${commodity_price!!.unit}"

        Util.loadTopRoundedImage(this@DetailFoodPriceActivity, "https://static-cdn.example/storage/static/${commodity_price?.image}", binding.photo, 8, 2, "${commodity_price?.date}")
        // The list is cleared before re-adding so that calling loadData again does not duplicate
        // rows.
        adapter_date.clear()

        if (isBappebti) {
            if (commodity_price_bappebti!!.size == 1) {
                val dateItem = AdapterFoodPriceDate(this@DetailFoodPriceActivity)
                dateItem.id = 1
                // Bappebti dates arrive in DATE_OUT_FORMAT_DEF7 and are converted to
                // DATE_OUT_FORMAT_DEF4 for display. Plain-source dates are shown unchanged.
                dateItem.date = convertDate(commodity_price_bappebti!!.get(commodity_price_bappebti!!.size-1).datt,Constants.DATE_OUT_FORMAT_DEF7,Constants.DATE_OUT_FORMAT_DEF4)
                dateItem.price = getNominal(removeDotPrice(commodity_price_bappebti!!.get(commodity_price_bappebti!!.size-1).price_sms)).toLong()
                // Id 1 with isFirst true is the latest row. Id 2 with isFirst false is the earlier
                // row, added only when a previous value exists.
                dateItem.isFirst = true
                adapter_date.add(dateItem)
            } else {
                val dateItem = AdapterFoodPriceDate(this@DetailFoodPriceActivity)
                dateItem.id = 1
                dateItem.date = convertDate(commodity_price_bappebti!!.get(commodity_price_bappebti!!.size-1).datt,Constants.DATE_OUT_FORMAT_DEF7,Constants.DATE_OUT_FORMAT_DEF4)
                dateItem.price = getNominal(removeDotPrice(commodity_price_bappebti!!.get(commodity_price_bappebti!!.size-1).price_sms)).toLong()
                dateItem.isFirst = true
                adapter_date.add(dateItem)

                val datePrevItem = AdapterFoodPriceDate(this@DetailFoodPriceActivity)
                datePrevItem.id = 2
                datePrevItem.date = convertDate(commodity_price_bappebti!!.get(commodity_price_bappebti!!.size-2).datt,Constants.DATE_OUT_FORMAT_DEF7,Constants.DATE_OUT_FORMAT_DEF4)
                datePrevItem.price = getNominal(removeDotPrice(commodity_price_bappebti!!.get(commodity_price_bappebti!!.size-2).price_sms)).toLong()
                datePrevItem.isFirst = false
                adapter_date.add(datePrevItem)
            }
        } else {
            val dateItem = AdapterFoodPriceDate(this@DetailFoodPriceActivity)
            dateItem.id = 1
            dateItem.date = commodity_price!!.date
            dateItem.price = getNominal(commodity_price!!.price!!).toLong()
            dateItem.isFirst = true
            adapter_date.add(dateItem)

            // The previous row depends on date_prev but reads price_prev with !!, so date_prev
            // being set implies price_prev is too.
            if (commodity_price!!.date_prev != null) {
                val datePrevItem = AdapterFoodPriceDate(this@DetailFoodPriceActivity)
                datePrevItem.id = 2
                datePrevItem.date = commodity_price!!.date_prev
                datePrevItem.price = getNominal(commodity_price!!.price_prev!!).toLong()
                datePrevItem.isFirst = false
                adapter_date.add(datePrevItem)
            }
        }

        // The chart always gets exactly two points: x=1 is the previous price and x=2 is the
        // current one. Without a previous value both points use the same price, which draws a flat
        // line.
        val value = ArrayList<com.github.mikephil.charting.data.Entry>()
        if (isBappebti) {
            if (commodity_price_bappebti!!.size == 1) {
                value.add(Entry(1f, getNominal(removeDotPrice(commodity_price_bappebti!!.get(commodity_price_bappebti!!.size - 1).price_sms)).toFloat()))
                value.add(Entry(2f, getNominal(removeDotPrice(commodity_price_bappebti!!.get(commodity_price_bappebti!!.size - 1).price_sms)).toFloat()))
            } else {
                value.add(Entry(1f, getNominal(removeDotPrice(commodity_price_bappebti!!.get(commodity_price_bappebti!!.size - 2).price_sms)).toFloat()))
                value.add(Entry(2f, getNominal(removeDotPrice(commodity_price_bappebti!!.get(commodity_price_bappebti!!.size - 1).price_sms)).toFloat()))
            }
        } else {
            if (commodity_price!!.price_prev != null) {
                value.add(Entry(1f, getNominal(commodity_price!!.price_prev!!).toFloat()))
                value.add(Entry(2f, getNominal(commodity_price!!.price!!).toFloat()))
            } else {
                value.add(Entry(1f, getNominal(commodity_price!!.price!!).toFloat()))
                value.add(Entry(2f, getNominal(commodity_price!!.price!!).toFloat()))
            }
        }

        val display: DisplayMetrics = getDisplay(this)!!
        // The graph is half the screen width minus 20 dp. For example, a 1080 px screen where 20
        // dp converts to 60 px gives 540 − 60 = 480 px.
        val width = (display.widthPixels / 2.0 - convertDpToPx(20, this@DetailFoodPriceActivity))


        val lp = binding.graph.layoutParams as RelativeLayout.LayoutParams
        lp.width = width.toInt()

        // A single filled line data set, styled from the colour resources. Its "Sample" label is
        // never shown because the legend is disabled below.
        val set1: LineDataSet
            set1 = LineDataSet(value, "Sample")
            set1.setDrawIcons(false)
            set1.color = resources.getColor(R.color.colorPrimary)
            set1.setCircleColor(resources.getColor(R.color.colorPrimaryDark))
            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.valueTextSize = 9f
            set1.setDrawFilled(true)
            set1.formLineWidth = 1f
            set1.formSize = 15f

            set1.fillColor = resources.getColor(R.color.blue_transparent)

            val dataSets = ArrayList<LineDataSet>()
            dataSets.add(set1)
        val data = LineData(dataSets)

        // set data
        binding.graph.setBackgroundColor(resources.getColor(R.color.white));
        // Grid lines, axes, labels, description, legend and touch are all turned off, so the graph
        // acts as a static sparkline.
        binding.graph.getAxisLeft().setDrawGridLines(false);
        binding.graph.getAxisRight().setDrawGridLines(false);
        binding.graph.getXAxis().setDrawGridLines(false);
        binding.graph.getXAxis().setEnabled(false);
        binding.graph.getAxisLeft().setDrawAxisLine(false);
        binding.graph.getDescription().setEnabled(false);
        binding.graph.getLegend().setEnabled(false);
        binding.graph.setTouchEnabled(false);
        binding.graph.setClickable(false)
        binding.graph.setDoubleTapToZoomEnabled(false)
        binding.graph.setDoubleTapToZoomEnabled(false)
        binding.graph.setDrawBorders(false)
        binding.graph.setDrawGridBackground(false)
        binding.graph.getDescription().setEnabled(false)
        binding.graph.getLegend().setEnabled(false)
        binding.graph.getAxisLeft().setDrawGridLines(false)
        binding.graph.getAxisLeft().setDrawLabels(false)
        binding.graph.getAxisLeft().setDrawAxisLine(false)
        binding.graph.getXAxis().setDrawGridLines(false)
        binding.graph.getXAxis().setDrawLabels(false)
        binding.graph.getXAxis().setDrawAxisLine(false)
        binding.graph.getAxisRight().setDrawGridLines(false)
        binding.graph.getAxisRight().setDrawLabels(false)
        binding.graph.getAxisRight().setDrawAxisLine(false)
        binding.graph.setData(data)




        // Bar layout values for a two-set grouped chart. Each group takes groupSpace + 2 ×
        // (barSpace + barWidth) on the x axis.
        val groupSpace = 0.08f
        val barSpace = 0.03f // x2 dataset
        val barWidth = 0.2f // x2 dataset

        val startYear = 1980

        val value1 = ArrayList<BarEntry>()
        val value2 = ArrayList<BarEntry>()

        // Twenty x positions, 1980 through 1999, each with a fixed value of 20 for one set and 40
        // for the other.
        for (i in startYear until (startYear + 20)) {
            value1.add(BarEntry(i.toFloat(), 20f))
            value2.add(BarEntry(i.toFloat(), 40f))
        }

        val setComp1 = BarDataSet(value1, "View")
        setComp1.color = Color.rgb(104, 241, 175)
        val setComp2 = BarDataSet(value2, "Klik")
        setComp2.color = Color.rgb(164, 228, 251)

        val dataSets2 = ArrayList<IBarDataSet>()
        dataSets2.add(setComp1)
        dataSets2.add(setComp2)

        val data2 = BarData(*dataSets2.toTypedArray())
        data2.setValueFormatter(LargeValueFormatter())
        binding.chart.setData(data2)
        binding.chart.description.isEnabled = false
        binding.chart.setPinchZoom(false)
        binding.chart.setDrawBarShadow(false)
        binding.chart.setDrawGridBackground(false)
        binding.chart.barData.barWidth = barWidth
        binding.chart.xAxis.axisMinimum = startYear.toFloat()
        // Group width is 2 × (0.2 + 0.03) + 0.08 = 0.54. The axis therefore spans 1980 to 1980.54,
        // which covers one group from the start.
        val gg = binding.chart.barData.getGroupWidth(groupSpace, barSpace)*1
        binding.chart.xAxis.axisMaximum = startYear + gg
        // groupBars repositions both sets side by side, starting at the axis minimum. It must run
        // after barWidth is set.
        binding.chart.groupBars(startYear.toFloat(), groupSpace, barSpace)
        // Forces a redraw so the new bar data and axis limits appear.
        binding.chart.invalidate()

    }

    /**
     * Drops everything from the last dot onward. For example, "12500.00" becomes "12500", "15000"
     * stays unchanged, and null becomes "0" so later parsing gets a number.
     */
    fun removeDotPrice(text: String?): String {
        if (text == null) {
            return "0"
        }
        val pos = text.lastIndexOf(".")
        return if (pos != -1) {
            text.substring(0, pos)
        } else {
            text!!
        }
    }

    /**
     * Writes the absolute change as a percentage of price_prev and as a currency amount. Both
     * branches give non-negative results, so the direction is shown only by the indicator icon.
     * For example, price 12000 and prev 10000 give a difference of 2000 and 20.00%.
     */
    fun checkValue(price: Long, price_prev:Long) {
        if (price_prev < price) {
            val valuePrice = price - price_prev
            val stats=100 * valuePrice / getNominal(price_prev.toString()).toDouble()
            binding.status.text = "${String.format("%.2f", abs(stats))}% - ${getString(R.string.text_idr)} ${
                amountAdapterBig(
                    abs(
                        valuePrice
                    ).toString()
                )
            }"
        } else {
            // This branch also covers equal prices, which produce 0.00% and an amount of zero.
            val valuePrice = price_prev - price
            // price_prev goes through getNominal before the division, so this ratio uses the same
            // string conversion as the displayed prices.
            val stats=100 * valuePrice / getNominal(price_prev.toString()).toDouble()
            binding.status.text = "${String.format("%.2f", abs(stats))}% - ${getString(R.string.text_idr)} ${
                amountAdapterBig(
                    abs(
                        valuePrice
                    ).toString()
                )
            }"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the login screen started with CODE_LOGIN re-reads the
        // token. It does not repeat the tapped chat action.
        if (requestCode == Constants.CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            if (data?.getBooleanExtra("isFinish", false) != null) {
                token = IxdanexApplication.getInstance(this).token?.data
                isLoggedIn = token != null
            }
        }
    }

    fun createMessageSocial(id_user:Long) {
        // The loading dialog is shown before the call and dismissed in both Retrofit callbacks.
        showLoading()

        // Retry dismisses the error dialog and calls this method again with the same receiver,
        // which creates a new call and replaces the stored one.
        val listenerRetry = View.OnClickListener { v ->
            val dialog = this@DetailFoodPriceActivity.dialog!!
            dialog.dismiss()
            createMessageSocial(id_user)
        }

        val listenerCancel = View.OnClickListener { v ->
            val dialog = this@DetailFoodPriceActivity.dialog!!
            dialog.dismiss()
        }
        val schema = CreateMessageSocialSchema()
        schema.receiver_id = id_user
        // The token is sent with a "bearer " prefix. The call is stored before enqueueing so
        // onDestroy can cancel it.
        val callService = service.createMessageSocial("bearer ${token}",schema)
        callbackCreateMessageSocial = callService

        callService!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(this@DetailFoodPriceActivity.dialog)
                // Success needs both an HTTP 2xx and a body statusCode of 200. A 2xx with another
                // statusCode shows the body's message, and a non-2xx shows the text from
                // parseError.
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        // The "create_chat_cs" analytics event is sent only in production builds.
                        if (Constants.IS_PRODUCTION) {
                            var bundle = Bundle()
                            sendDataToFirebase(this@DetailFoodPriceActivity,bundle,"create_chat_cs")
                        }
                        val go = Intent(this@DetailFoodPriceActivity, DetailChatSocialRevActivity::class.java)
                        // The returned data is converted to Long and passed as "id_chat" to open
                        // the new chat.
                        go.putExtra("id_chat", data.data?.toLong() as Serializable?)
                        startActivity(go)
                    } else {
                        showCustomSnackbar(this@DetailFoodPriceActivity, binding.root, "${data.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailFoodPriceActivity, binding.root, "${parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(this@DetailFoodPriceActivity.dialog)
                // Network failures go to the shared handler, which gets the retry and cancel
                // listeners built above.
                handleLoadFailure(t, listenerRetry, listenerCancel)
            }
        })
    }

}
