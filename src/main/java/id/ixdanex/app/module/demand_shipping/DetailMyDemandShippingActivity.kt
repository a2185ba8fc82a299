/*
 * Loads one shipping demand from the API and renders it as a detail screen. onCreate runs
 * initConfig, which reads the slug from the intent, sets up the service, token and adapter, then
 * calls initUI. initUI attaches the adapter and starts getDetailDemandShipping, whose callback
 * hands a successful result to loadData. loadData fills the header, addresses, photo carousel and
 * information rows, then shows the content. The pending call is kept in a field so onDestroy can
 * cancel it, and the cancelled case is ignored in onFailure.
 */
package id.ixdanex.app.module.demand_shipping

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.synnapps.carouselview.ImageListener
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterInformationDemandShipping
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailMyDemandShippingBinding
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.model.demand_shipping.DemandShippingPhoto
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingDetailSchema
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailMyDemandShippingActivity : BaseActivity() {
    /**
     * Holds the rows built by loadDatainformation; it is created in initConfig before initUI
     * attaches it, so the order of those two steps matters.
     */
    lateinit var adapter_information: FastItemAdapter<AdapterInformationDemandShipping>
    lateinit var binding: ActivityDetailMyDemandShippingBinding
    var token: String?= null
    var isLoggedIn: Boolean= false
    /**
     * Filled from the "demand_shipping_id" extra, with -1 as the default when the extra is absent.
     */
    var demand_shipping_id: Long?= -1
    var slug: String? = null
    /**
     * Set only inside loadData when expired_at is present and the date comparison succeeds;
     * otherwise it keeps its previous value.
     */
    var isExpired: Boolean = false

    lateinit var service:        APIHelper
    /**
     * Kept so onDestroy can cancel the request while it is still in flight.
     */
    var callbackGetDemandShippingDetail: Call<GetDemandShippingDetailSchema>?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailMyDemandShippingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancelling makes Retrofit report onFailure with isCanceled true, which the callback
        // skips, so no views are touched after destruction.
        callbackGetDemandShippingDetail?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        demand_shipping_id = intent.getLongExtra("demand_shipping_id", -1)
        slug = intent.getStringExtra("slug")

        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.title.text = "Detail Penawaran"
        // The !! throws at startup if the helper is null, before any request is made.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this@DetailMyDemandShippingActivity).token?.data
        // Logged-in state is derived only from whether a token string exists.
        isLoggedIn = token != null

        adapter_information = FastItemAdapter()

        // initUI starts the network request, so service, token and the adapter must already be
        // assigned above.
        initUI()
        setListener()
    }

    override fun initUI() {
        binding.revListInformation.layoutManager = LinearLayoutManager(this)
        binding.revListInformation.adapter = adapter_information
        // Turns off nested scrolling for this list, so it does not take scroll gestures as a
        // nested child.
        binding.revListInformation.isNestedScrollingEnabled = false

        getDetailDemandShipping()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
    }

    /**
     * Appends six rows with ids 1 to 6 to the adapter without clearing it first, so calling it
     * twice duplicates the rows. Any exception while building them hides layoutInformation instead
     * of showing a partial list.
     */
    fun loadDatainformation(data: DemandShippingDetail) {
        try {
            var itemId = 1

            val modelKategoriProduk = AdapterInformationDemandShipping(this).apply {
                id = itemId.toLong()
                title = "Kategori Produk "
                description = data.category?.name
            }
            adapter_information.add(modelKategoriProduk)
            itemId += 1

            val modelBeratProduk = AdapterInformationDemandShipping(this).apply {
                id = itemId.toLong()
                title = "Berat Produk"
                // A null weight shows "-"; the unit name follows a space, and with no unit the
                // text ends in that space, e.g. "- ".
                description = (data.weight?.let { Util.amountAdapterBig(it.toString()) } ?: "-") +
                        " " + if(!Util.isTextEmpty(data.unit?.name)) data.unit?.name.toString() else ""
            }
            adapter_information.add(modelBeratProduk)
            itemId += 1

            val modelPanjang = AdapterInformationDemandShipping(this).apply {
                id = itemId.toLong()
                title = "Panjang"
                description = (data.length?.let { Util.amountAdapterBig(it.toString()) } ?: "-") + " cm"
            }
            adapter_information.add(modelPanjang)
            itemId += 1

            val modelLebar = AdapterInformationDemandShipping(this).apply {
                id = itemId.toLong()
                title = "Lebar"
                description = (data.width?.let { Util.amountAdapterBig(it.toString()) } ?: "-") + " cm"
            }
            adapter_information.add(modelLebar)
            itemId += 1

            val modelTinggi = AdapterInformationDemandShipping(this).apply {
                id = itemId.toLong()
                title = "Tinggi"
                description = (data.height?.let { Util.amountAdapterBig(it.toString()) } ?: "-") + " cm"
            }
            adapter_information.add(modelTinggi)
            itemId += 1

            val modelKubikasi = AdapterInformationDemandShipping(this).apply {
                id = itemId.toLong()
                title = "Kubikasi"
                description = if((data.length != null) && (data.width != null) && (data.height != null)) {
                    try {
                        // Each side goes through toString into BigDecimal; a string BigDecimal
                        // cannot parse lands in the catch and gives "-".
                        val length = BigDecimal(data.length!!.toString())
                        val width = BigDecimal(data.width!!.toString())
                        val height = BigDecimal(data.height!!.toString())

                        // cm³ to m³, one decimal, trailing ".0" dropped
                        val total = length
                            .multiply(width)
                            .multiply(height)
                            .divide(BigDecimal("1000000"), 1, RoundingMode.HALF_UP)
                            .setScale(1, RoundingMode.HALF_UP).toString()

                        // Trace for 100×50×40: 200000/1000000 = "0.2", which is kept. Trace for
                        // 200×100×50: "1.0" becomes "1". Scale is fixed at 1, so ".0" can only be
                        // the final two characters.
                        if(total.lastIndexOf(".0") == -1) total else total.substring(0, total.lastIndexOf(".0"))
                    }  catch (e: Exception) {
                        "-"
                    }
                } else "-"

                description += " m3"
            }
            adapter_information.add(modelKubikasi)

            // The section is made visible only after all rows have been added.
            binding.layoutInformation.visibility = View.VISIBLE
        } catch (e: Exception) {
            try{
                binding.layoutInformation.visibility = View.GONE
            } catch (e: Exception){}
        }
    }

    /**
     * Loading state: the spinner is shown and the content is hidden.
     */
    fun showProgress() {
        try{
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility  = View.GONE
        } catch (e: Exception){}
    }

    /**
     * Success state, used by loadData once everything is filled.
     */
    fun showData() {
        try{
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility  = View.VISIBLE
        } catch (e: Exception){}
    }

    /**
     * Error state: the spinner and the content are both hidden, and the snackbar carries the
     * message.
     */
    fun showDataNotFound() {
        try{
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility  = View.GONE
        } catch (e: Exception){}
    }

    /**
     * The carousel asks for each page through setImageForPosition, which loads Constants.IMG_URL
     * plus the photo url. Tapping any page opens the preview with every photo's url as stored,
     * without the IMG_URL prefix.
     */
    fun setCarousel(photo: ArrayList<DemandShippingPhoto>) {
        binding.carouselView.setImageListener(object : ImageListener {
            override fun setImageForPosition(position: Int, imageView: ImageView) {
                Util.loadImage(this@DetailMyDemandShippingActivity, Constants.IMG_URL + photo[position].url, imageView, 1, photo[position].updated_at.toString())
                imageView.setOnClickListener {
                    val urlProductPhoto = ArrayList<String>()
                    for (image in photo) {
                        urlProductPhoto.add(image.url.toString())
                    }

                    val intent = Intent(this@DetailMyDemandShippingActivity, PreviewMultipleImageActivity::class.java)
                    intent.putExtra("image_array", urlProductPhoto)
                    startActivity(intent)
                }
            }
        })
        // The page count comes from the list size; the listener above is already in place when
        // pages are requested.
        binding.carouselView.pageCount = photo.size
        binding.slideIndicator.setViewPager(binding.carouselView.containerViewPager)
    }

    /**
     * Fills the whole screen from one detail object and ends in showData. The photo area is made
     * square, for example a 1080 px wide screen gives a 1080 px tall area.
     */
    fun loadData(data: DemandShippingDetail) {
        val display = Util.getDisplay((this@DetailMyDemandShippingActivity))!!

        val width = display.widthPixels
        val params = binding.layoutPhoto.layoutParams
        (params as LinearLayout.LayoutParams).height = width
        binding.layoutPhoto.requestLayout()

        binding.titleProduct.text = data.product_name
        binding.createdDate.text = Util.loadHtmlView("Diposting Tanggal " +
                " <span style = 'color:" + resources.getColor(R.color.grey_darker) + "'>" +
                Util.convertDate(data.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2) +
                "</span>", binding.createdDate)
        // With expired_at, it shows "start - end" followed by either a day countdown or a finished
        // label; without it, only the posting date.
        binding.rangeDate.text = Util.loadHtmlView(
            if(data.expired_at != null) {
                val start = Util.convertDate(data.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)
                val end = Util.convertDate(data.expired_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)

                var html = "<span style = 'color:" + resources.getColor(R.color.grey_darker) + "'>" +  start + " - " + end + "</span> " + " "
                // If formatting or parsing fails, html keeps only the date range and isExpired is
                // left unchanged.
                try {
                    // Both now and expiry are formatted to the same pattern and parsed back, so
                    // the comparison uses only that pattern's precision.
                    val current = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF13).format(Date())
                    val expired = Util.convertDate(data.expired_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF13)

                    val sdf = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF13)
                    val dateExpired = sdf.parse(expired)
                    val dateCurrent = sdf.parse(current)

                    if(dateCurrent.before(dateExpired)) {
                        isExpired = false

                        val different = dateExpired.time - dateCurrent.time
                        val secondsInMilli: Long = 1000
                        val minutesInMilli = secondsInMilli * 60
                        val hoursInMilli = minutesInMilli * 60
                        val daysInMilli = hoursInMilli * 24

                        // Integer division truncates the result, so 59 hours remaining gives 2
                        // days.
                        val elapsedDays = different / daysInMilli
                        html += "<b><span style = 'color:" + resources.getColor(R.color.colorPrimary) + "'>(" + elapsedDays + " hari lagi Selesai)</span></b>"
                    } else {
                        // Equal dates also count as expired, because before() is false when they
                        // are equal.
                        isExpired = true

                        html += "<b><span style = 'color:" + resources.getColor(R.color.red_dark) + "'>" + "   " + "Selesai</span></b>"
                    }
                } catch (e: Exception) {}

                html
            } else {
                val start = Util.convertDate(data.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2);
                "<span style = 'color:" + resources.getColor(R.color.grey_darker) + "'>" + start + "</span>"
            }, binding.rangeDate)

        // Each non-empty part adds a trailing ", ", and the village, district and regency parts
        // also get a leading space. For example, origin "A" with only regency "R" gives "A,  R".
        val sourceAddress = StringBuilder().apply {
            append(if(Util.isTextEmpty(data.origin)) "" else "${data.origin}, ")

            append(if(Util.isTextEmpty(data.village?.name)) "" else StringBuilder(" ").append(data.village?.name).append(", ").toString())
            append(if(Util.isTextEmpty(data.district?.name)) "" else StringBuilder(" ").append(data.district?.name).append(", ").toString())
            append(if(Util.isTextEmpty(data.regency?.name)) "" else StringBuilder(" ").append(data.regency?.name).toString())
        }
        binding.sourceAddress.text = sourceAddress

        val destinationAddress = StringBuilder().apply {
            append(if(Util.isTextEmpty(data.destination)) "" else "${data.destination}, ")

            append(if(Util.isTextEmpty(data.d_village?.name)) "" else StringBuilder(" ").append(data.d_village?.name).append(", ").toString())
            append(if(Util.isTextEmpty(data.d_district?.name)) "" else StringBuilder(" ").append(data.d_district?.name).append(", ").toString())
            append(if(Util.isTextEmpty(data.d_regency?.name)) "" else StringBuilder(" ").append(data.d_regency?.name).toString())
        }
        binding.destinationAddress.text = destinationAddress

        // Only the first shipping_detail entry is used; a null or empty list gives "-".
        val shippingType = when {
            (data.shipping_detail != null) -> {
                if(data.shipping_detail!!.size != 0) {
                    data.shipping_detail!![0].shipping_packet?.getName()
                } else "-"
            }
            else -> {
                "-"
            }
        }
        // A null packet or name from above is also shown as "-" when Util.isTextEmpty reports it
        // empty.
        if(!Util.isTextEmpty(shippingType)) {
            binding.shippingType.text = shippingType
        } else {
            binding.shippingType.text = "-"
        }

        binding.description.text = Util.checkSensored(data.description)

        // The photo area is hidden when the list is null or empty, so setCarousel never gets zero
        // pages.
        if(data.shipping_photos != null) {
            if (data.shipping_photos!!.size != 0) {
                setCarousel(data.shipping_photos!!)
            } else binding.layoutPhoto.visibility = View.GONE
        } else binding.layoutPhoto.visibility = View.GONE

        // The information rows are added before showData reveals layoutData.
        loadDatainformation(data)
        showData()
    }

    /**
     * Shows the spinner, then fetches by slug with the token sent as a bearer header.
     */
    fun getDetailDemandShipping() {
        showProgress()

        // The call is stored before enqueue so onDestroy can reach it.
        callbackGetDemandShippingDetail = service.getDetailDemandShipping("bearer " + token, slug)
        callbackGetDemandShippingDetail?.enqueue(object : Callback<GetDemandShippingDetailSchema> {
            override fun onResponse(call: Call<GetDemandShippingDetailSchema>, response: Response<GetDemandShippingDetailSchema>) {
                if (response.isSuccessful) {
                    // A successful HTTP response with no body makes the !! throw inside the
                    // callback.
                    val model = response.body()!!
                    val statusCode = model.statusCode
                    val data = model.data
                    // Only statusCode 200 with non-null data renders the screen; each other path
                    // calls showDataNotFound and shows a message for 10 units.
                    if(statusCode != null  && statusCode == 200) {
                        if(data != null) {
                            loadData(data)
                        } else {
                            showDataNotFound()
                            showCustomSnackbar(this@DetailMyDemandShippingActivity, binding.root, resources.getString(R.string.text_failed_get_data), true, 10)
                        }
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(this@DetailMyDemandShippingActivity, binding.root, model.message.toString(), true, 10)
                    }
                } else {
                    showDataNotFound()

                    showCustomSnackbar(this@DetailMyDemandShippingActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GetDemandShippingDetailSchema>, t: Throwable) {
                // Skips the UI when the failure comes from the cancel in onDestroy.
                if(!call.isCanceled) {
                    showDataNotFound()
                    showCustomSnackbar(this@DetailMyDemandShippingActivity, binding.root, Util.parseFailure(this@DetailMyDemandShippingActivity, t).toString(), true, 10)
                }
            }
        })
    }
}
