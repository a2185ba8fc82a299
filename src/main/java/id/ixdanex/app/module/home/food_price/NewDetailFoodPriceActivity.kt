/*
 * Shows one commodity's price detail from a CommodityPrice passed in the intent: its name, image,
 * current price, change against a previous price, a two-point line chart and a list of up to two
 * dated prices. initConfig reads the extras, then initUI fills the fixed views and picks one of
 * two data paths. Items whose source is not bappebti use the prices carried in the object
 * (loadDataGraph). Bappebti items fetch a price series over the network and loadDataGraphBappebti
 * reads its last two entries. Both paths call checkValue, which sets the change text, icon and
 * colour. Tapping the info banner opens a chat when logged in, or goes to login.
 */
package id.ixdanex.app.module.home.food_price

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFoodPriceDate
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewDetailFoodPriceBinding
import id.ixdanex.app.model.CommodityPrice
import id.ixdanex.app.model.schema.CommodityPriceBappebti
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetCommodityPriceBappebtiSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewDetailFoodPriceActivity: BaseActivity() {
    lateinit var binding: ActivityNewDetailFoodPriceBinding
    /**
     * fastAdapter wraps adapter_date. initConfig creates both before initUI binds them to the
     * RecyclerView, so initUI must not run first.
     */
    lateinit var fastAdapter: FastAdapter<*>
    lateinit var adapter_date : ItemAdapter<AdapterFoodPriceDate>
    /**
     * Both calls are kept in fields so onDestroy can cancel any request still in flight.
     */
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackGetCommodityPriceBappebti: Call<ResponseGetCommodityPriceBappebtiSchema>? = null
    lateinit var service : APIHelper

    /**
     * The token's data value is sent as a bearer token. It is null when there is no login, and
     * isLoggedIn mirrors that.
     */
    var token: String? = null
    var location : String? = null
    /**
     * Later code force-unwraps this with !!. That holds only because initUI and setListener run
     * solely when the extra was present.
     */
    var commodity_price: CommodityPrice? = null
    /**
     * loadDataGraphBappebti treats the last element as the current price and the one before it as
     * the previous price.
     */
    var commodity_price_bappebti: java.util.ArrayList<CommodityPriceBappebti>? = null
    /**
     * Set by a case-sensitive equals against "bappebti". A null source gives false and takes the
     * local-price path.
     */
    var isBappebti = false
    var isLoggedIn = false
    /**
     * code and loc_code are copied from commodity_price just before the bappebti request and are
     * sent as its query values.
     */
    var code : String? = null
    var loc_code : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewDetailFoodPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy keeps callbacks from touching views of a destroyed
        // activity.
        callbackCreateMessageSocial?.cancel()
        callbackGetCommodityPriceBappebti?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        location = intent.getStringExtra("location")
        commodity_price = intent.getSerializableExtra("commodity_price") as CommodityPrice?
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        isLoggedIn = token != null

        adapter_date = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_date)

        // Without the extra there is nothing to show. A snackbar appears and finish is posted 500
        // ms later so the message is briefly visible, and initUI is skipped so no !! runs on null.
        if(commodity_price != null){
            isBappebti = commodity_price?.source.equals("bappebti")
            initUI()
            setListener()
        }else{
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true,
                10
            )
            Handler().postDelayed(Runnable {
                finish()
            }, 500)
        }
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.toolbar.title.text = commodity_price!!.name
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        binding.urlLayout.text = "Sumber data : Informasi harga pangan diambil dan diolah dari berbagai sumber resmi (Bappebti, PIPP, Kemendag). Hubungi CS untuk informasi lebih lanjut."
        // A null or empty location falls back to the country-wide label.
        if(Util.isTextEmpty(location)){
            binding.location.text = "Indonesia"
        }else{
            binding.location.text = "$location"
        }

        // The initial icon comes from indicator: "up" is red, any other non-empty value is green
        // down, and empty is blue stable. checkValue later overwrites this once prices are
        // compared.
        if(!Util.isTextEmpty(commodity_price!!.indicator)){
            if(commodity_price!!.indicator.equals("up")){
                binding.iconStatus.setBackgroundResource(R.drawable.ic_food_up)
                binding.layoutStatus.background.setColorFilter(resources.getColor(R.color.red_dark), PorterDuff.Mode.SRC_IN)
            }else{
                binding.iconStatus.setBackgroundResource(R.drawable.ic_food_down)
                binding.layoutStatus.background.setColorFilter(resources.getColor(R.color.green2), PorterDuff.Mode.SRC_IN)
            }
        }else{
            binding.iconStatus.setBackgroundResource(R.drawable.ic_food_stable)
            binding.layoutStatus.background.setColorFilter(resources.getColor(R.color.blue2), PorterDuff.Mode.SRC_IN)
        }

        // The image path is appended to a fixed storage prefix. The date is passed as text, so a
        // null date becomes the string "null".
        val image = "https://cdn.example/storage/static/" + commodity_price?.image
        Util.loadTopRoundedImage(this, image, binding.photo, 8, 2, commodity_price?.date +"")

        // The price history stays hidden until prices are ready. The local path shows it at once,
        // and the bappebti path shows it inside loadDataGraphBappebti.
        binding.textPriceHistory.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.unit.text = "Per "+commodity_price!!.unit
        // The price text is set only when present. Both graph loaders set it again from their own
        // data.
        if(!Util.isTextEmpty(commodity_price!!.price)){
            binding.price.text = resources.getString(R.string.text_idr)+ Util.amountAdapterBig(Util.getNominal(commodity_price!!.price!!))
        }

        if(isBappebti){
            getCommodityPriceBappebti()
        }else{
            binding.textPriceHistory.visibility = View.VISIBLE
            binding.revListData.visibility = View.VISIBLE
            loadDataGraph()
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        binding.buttonClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                binding.layoutInfo.visibility = View.GONE
            }
        })
        // A logged-in tap always opens a chat with receiver id 1. Otherwise the login screen opens
        // with CODE_LOGIN, and onActivityResult reads the token back.
        binding.layoutInfo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if(isLoggedIn){
                    createMessageSocial(1)
                }else{
                    Util.goToLogin(this@NewDetailFoodPriceActivity, Constants.CODE_LOGIN)
                }
            }
        })
    }

    /**
     * Turns off touch, zoom, borders, grid, description, legend, and every axis line and label, so
     * only the filled line and its points are drawn. The data is attached last, after the styling.
     */
    fun initGraph(data: LineData){
        binding.graph.setTouchEnabled(false)
        binding.graph.isClickable = false
        binding.graph.isDoubleTapToZoomEnabled = false
        binding.graph.isDoubleTapToZoomEnabled = false
        binding.graph.setDrawBorders(false)
        binding.graph.setDrawGridBackground(false)

        binding.graph.description.isEnabled = false;
        binding.graph.legend.isEnabled = false
        binding.graph.axisLeft.setDrawGridLines(false)
        binding.graph.axisLeft.setDrawLabels(false)
        binding.graph.axisLeft.setDrawAxisLine(false)

        binding.graph.xAxis.setDrawGridLines(false)
        binding.graph.xAxis.setDrawLabels(false)
        binding.graph.xAxis.setDrawAxisLine(false)

        binding.graph.axisRight.setDrawGridLines(false)
        binding.graph.axisRight.setDrawLabels(false)
        binding.graph.axisRight.setDrawAxisLine(false)
        binding.graph.setData(data)
    }

    /**
     * With price 12000 and price_prev 10000, checkValue shows 20.00% up. When price_prev is null,
     * price is compared with itself, giving 0% and the stable icon. Any exception is caught at the
     * end and leaves whatever was already drawn.
     */
    fun loadDataGraph() {
        try {
            if (commodity_price!!.price_prev != null) checkValue(
                Util.getNominal(commodity_price!!.price!!).toLong(),
                Util.getNominal(commodity_price!!.price_prev!!).toLong()
            ) else checkValue(Util.getNominal(commodity_price!!.price!!).toLong(), Util.getNominal(commodity_price!!.price!!).toLong())

            binding.price.text =
                resources.getString(R.string.text_idr) + Util.amountAdapterBig(Util.getNominal(commodity_price!!.price!!))

            // Clearing first keeps rows from piling up if this runs again.
            adapter_date.clear()
            val date = AdapterFoodPriceDate(this)
            date.id = 1
            date.date = commodity_price!!.date
            date.price = Util.getNominal(commodity_price!!.price!!).toLong()
            date.isFirst = true
            adapter_date.add(date)

            // The second row is added only when date_prev is set. If price_prev is null at that
            // point, the !! throws, the catch below takes over, and no chart is drawn.
            if(commodity_price!!.date_prev != null){
                val date2 = AdapterFoodPriceDate(this)
                date2.id = 2
                date2.date = commodity_price!!.date_prev
                date2.price = Util.getNominal(commodity_price!!.price_prev!!).toLong()
                date2.isFirst = false
                adapter_date.add(date2)
            }

            // The previous price goes at x=1 and the current price at x=2. Without a previous
            // price both points hold the current price, so the line is flat.
            val yValues: MutableList<Entry> = ArrayList()
            if (commodity_price!!.price_prev != null) {
                var s = Util.getNominal(commodity_price!!.price_prev!!).toFloat()
                yValues.add(Entry(1f, s))
                s = Util.getNominal(commodity_price!!.price!!).toFloat()
                yValues.add(Entry(2f, s))
            }else {
                var s = Util.getNominal(commodity_price!!.price!!).toFloat()
                yValues.add(Entry(1f, s))
                s = Util.getNominal(commodity_price!!.price!!).toFloat()
                yValues.add(Entry(2f, s))
            }

            // The chart takes half the screen width minus 20 dp. For example, on a 1080 px screen
            // where 20 dp comes to 60 px, the width is 540 - 60 = 480.
            val width = (Util.getDisplay(this)!!.widthPixels / 2.0 - Util.convertDpToPx(20, this)).toInt()

            // The cast needs the graph's parent to be a RelativeLayout. Any other type throws and
            // lands in the silent catch.
            val layoutParams = binding.graph.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = width

            // The "Sample" label never shows, because initGraph turns the legend off.
            val set1 = LineDataSet(yValues, "Sample")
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
            val dataSets: MutableList<LineDataSet?> = java.util.ArrayList()
            dataSets.add(set1)
            val data = LineData(dataSets)
            initGraph(data)
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Builds the same rows and chart as loadDataGraph from commodity_price_bappebti. Each
     * price_sms goes through removeDotPrice before Util.getNominal. A null list, or any failure,
     * hides the history and shows a failure snackbar.
     */
    fun loadDataGraphBappebti() {
        try {
            binding.textPriceHistory.visibility = View.VISIBLE
            binding.revListData.visibility = View.VISIBLE
            adapter_date.clear()
            val yValues: MutableList<Entry> = java.util.ArrayList()

            // A single entry is compared with itself, so checkValue reports 0% and the stable
            // icon. The chart gets two equal points.
            if (commodity_price_bappebti!!.size == 1) {
                checkValue(
                    Util.getNominal(removeDotPrice(commodity_price_bappebti!![0].price_sms)).toLong(),
                    Util.getNominal(removeDotPrice(commodity_price_bappebti!![0].price_sms)).toLong()
                )
                binding.price.text = resources.getString(R.string.text_idr) + Util.amountAdapterBig(
                        Util.getNominal(removeDotPrice(commodity_price_bappebti!![0].price_sms)))

                val date = AdapterFoodPriceDate(this)
                date.id = 1
                // datt is reformatted from DATE_OUT_FORMAT_DEF7 to DATE_OUT_FORMAT_DEF4 for
                // display in the date row.
                date.date = Util.convertDate(commodity_price_bappebti!![commodity_price_bappebti!!.size - 1].datt, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF4)
                date.price = Util.getNominal(removeDotPrice(commodity_price_bappebti!![commodity_price_bappebti!!.size - 1].price_sms)).toLong()
                date.isFirst = true
                adapter_date.add(date)

                var s = Util.getNominal(removeDotPrice(commodity_price_bappebti!![commodity_price_bappebti!!.size - 1].price_sms)).toFloat()
                yValues.add(Entry(1f, s))
                s = Util.getNominal(removeDotPrice(commodity_price_bappebti!![commodity_price_bappebti!!.size - 1].price_sms)).toFloat()
                yValues.add(Entry(2f, s))
            } else {
                // This branch reads size-1 and size-2. The response handler returns early on an
                // empty list, so reaching here means at least two entries.
                val price = commodity_price_bappebti!![commodity_price_bappebti!!.size - 1].price_sms
                val price_prev = commodity_price_bappebti!![commodity_price_bappebti!!.size - 2].price_sms

                // Here the displayed price comes from the last entry, not from the price set
                // earlier by initUI.
                binding.price.text = resources.getString(R.string.text_idr) + Util.amountAdapterBig(Util.getNominal(removeDotPrice(price).toString() +""))
                checkValue(Util.getNominal(removeDotPrice(price)).toLong(),
                    Util.getNominal(removeDotPrice(price_prev)).toLong())

                val date = AdapterFoodPriceDate(this)
                date.id = 1
                date.date = Util.convertDate(commodity_price_bappebti!![commodity_price_bappebti!!.size - 1].datt, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF4)
                date.price = Util.getNominal(removeDotPrice(commodity_price_bappebti!![commodity_price_bappebti!!.size - 1].price_sms)).toLong()
                date.isFirst = true
                adapter_date.add(date)


                val date2 = AdapterFoodPriceDate(this)
                date2.id = 2
                date2.date = Util.convertDate(commodity_price_bappebti!![commodity_price_bappebti!!.size - 2].datt, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF4)
                date2.price = Util.getNominal(removeDotPrice(commodity_price_bappebti!![commodity_price_bappebti!!.size - 2].price_sms)).toLong()
                date2.isFirst = false
                adapter_date.add(date2)

                // The second-to-last entry is plotted at x=1 and the last at x=2, so the line
                // rises when the newest price is higher.
                var s = Util.getNominal(removeDotPrice(commodity_price_bappebti!![commodity_price_bappebti!!.size - 2].price_sms)).toFloat()
                yValues.add(Entry(1f, s))
                s = Util.getNominal(removeDotPrice(commodity_price_bappebti!![commodity_price_bappebti!!.size - 1].price_sms)).toFloat()
                yValues.add(Entry(2f, s))
            }

            if (yValues.size == 0) return
            val width = (Util.getDisplay(this)!!.widthPixels / 2.0 - Util.convertDpToPx(20, this)).toInt()

            val layoutParams = binding.graph.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = width

            val set1 = LineDataSet(yValues, "Sample")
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
            val dataSets: MutableList<LineDataSet?> = java.util.ArrayList()
            dataSets.add(set1)
            val data = LineData(dataSets)
            initGraph(data)
        } catch (ignored: java.lang.Exception) {
            // On any exception the history views are hidden again, so a partly filled list is not
            // left on screen.
            binding.textPriceHistory.visibility = View.GONE
            binding.revListData.visibility = View.GONE
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
        }
    }

    // Cuts the price text at its last dot; a missing price counts as "0"
    fun removeDotPrice(value:String?) : String{
        // For example, "12500.75" becomes "12500", and a value with no dot is returned unchanged.
        if(value != null) {
            val find = value.lastIndexOf(".")
            return if (find != -1) {
                value.substring(0, find)
            } else value
        }
        return "0"
    }

    /**
     * Compares the two prices and writes "percent% - currency amount" into the status view. A null
     * argument throws at !!, and the empty catch leaves the status as it was.
     */
    fun checkValue(price: Long?, price_prev: Long?){
        try {
            // A strictly higher current price is "up" (red). Equal or lower falls to the else
            // branch.
            if (price_prev!! < price!!) {
                // 100 * difference is Long arithmetic and is then divided by a Double. For
                // example, price 12000 and previous 10000 give 200000 / 10000.0 = 20.0.
                val percent: Double = (100 * (price - price_prev) /
                        Util.getNominal(price_prev.toString()).toDouble())
                // String.format uses the default locale, so the decimal separator may be a comma.
                val string: String = String.format("%.2f", Math.abs(percent))
                binding.status.text = string +"% - " + getString(R.string.text_idr) + " " + Util.amountAdapterBig("${Math.abs(price - price_prev)}")
                binding.iconStatus.setBackgroundResource(R.drawable.ic_food_up)
                binding.layoutStatus.background.setColorFilter(resources.getColor(R.color.red_dark), PorterDuff.Mode.SRC_IN)
            }else {
                // For example, price 9000 and previous 10000 give 100000 / 10000.0 = 10.00% down,
                // with an amount of 1000.
                val percent: Double = (100 * (price_prev - price) /
                        Util.getNominal(price_prev.toString()).toDouble())
                val string: String = String.format("%.2f", Math.abs(percent))
                binding.status.text = string +"% - " + getString(R.string.text_idr) + " " + Util.amountAdapterBig("${Math.abs(price_prev - price)}")
                binding.iconStatus.setBackgroundResource(R.drawable.ic_food_down)
                binding.layoutStatus.background.setColorFilter(resources.getColor(R.color.green2), PorterDuff.Mode.SRC_IN)
                // Equal prices give exactly 0.0, which replaces the green down icon with the blue
                // stable one.
                if(percent == 0.0){
                    binding.iconStatus.setBackgroundResource(R.drawable.ic_food_stable)
                    binding.layoutStatus.background.setColorFilter(resources.getColor(R.color.blue2), PorterDuff.Mode.SRC_IN)
                }
            }
        } catch (ex: java.lang.Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The token is read again only when login returned OK with a result intent. The banner
        // action is not repeated, so the user taps again to open the chat.
        if (requestCode == Constants.CODE_LOGIN && resultCode == RESULT_OK) {
            if (data != null) {
                token = IxdanexApplication.getInstance(this).token?.data
                isLoggedIn = token != null
            }
        }
    }

    /**
     * Sends a create-chat request for the given receiver. The retry listener dismisses the dialog
     * and calls this method again with the same id, and the other listener only dismisses. Both go
     * to handleLoadFailure on network failure.
     */
    fun createMessageSocial(id_user : Long) {
        showLoading()
        val listener: View.OnClickListener = View.OnClickListener {
            getDialog()!!.dismiss()
            createMessageSocial(id_user)
        }
        val listenerNo = View.OnClickListener { getDialog()!!.dismiss() }

        val data = CreateMessageSocialSchema()
        data.receiver_id = id_user

        callbackCreateMessageSocial = service.createMessageSocial("bearer " + token, data)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog from showLoading is dismissed first in every callback,
                // whatever the outcome.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val data = response.body()
                    val code = data!!.statusCode
                    // Only statusCode 200 counts as success. Any other code shows the server
                    // message, with null shown as the text "null".
                    if (code == 200) {
                        // The analytics event is sent only in production builds. The chat screen
                        // opens either way.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@NewDetailFoodPriceActivity, bundle, "create_chat_cs")
                        }
                        val intent = Intent(this@NewDetailFoodPriceActivity, DetailChatSocialRevActivity::class.java)
                        // The new chat id is data.data as a Long, and is passed as null when
                        // absent.
                        intent.putExtra("id_chat", data.data?.toLong() as Serializable?)
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(this@NewDetailFoodPriceActivity, binding.root, "" + data.message,
                            true, 10
                        )
                    }
                } else {
                    // An HTTP error status shows whatever Util.parseError extracts from the
                    // response.
                    showCustomSnackbar(this@NewDetailFoodPriceActivity, binding.root, "" + Util.parseError(response),
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, throwable: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(throwable, listener, listenerNo)
            }
        })
    }

    /**
     * Requests the price series for this item's code and loc_code. A 200 response with a non-empty
     * list stores it and draws it. Another status code, a null status or an empty list only
     * dismisses the loading dialog, so the history stays hidden.
     */
    fun getCommodityPriceBappebti() {
        showLoading()

        code = commodity_price!!.code
        loc_code = commodity_price!!.loc_code

        callbackGetCommodityPriceBappebti = service.getCommodityPriceBappebti("bearer " + token, code, loc_code)
        callbackGetCommodityPriceBappebti?.enqueue(object : Callback<ResponseGetCommodityPriceBappebtiSchema> {
            override fun onResponse(call: Call<ResponseGetCommodityPriceBappebtiSchema>,
                response: Response<ResponseGetCommodityPriceBappebtiSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val data = response.body()
                    val code = data!!.statusCode
                    if (code != null) {
                        if (code == 200) {
                            // Only an empty list returns here. A null list still gets stored, and
                            // loadDataGraphBappebti then fails on it and shows the failure
                            // snackbar.
                            if (data.data?.size == 0) return
                            commodity_price_bappebti = data.data
                            loadDataGraphBappebti()
                        }
                    }
                }
            }

            // A network failure only closes the loading dialog. No message or retry is offered,
            // and the price history stays hidden.
            override fun onFailure(call: Call<ResponseGetCommodityPriceBappebtiSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
            }
        })
    }
}
