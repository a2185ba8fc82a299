/*
 * Shows one shipping request fetched by slug, with its photos, dates, route, dimensions and
 * computed volume, and offers different actions to its owner and to other users. On creation,
 * initConfig reads the intent and session, initUI starts getDetailDemandShipping, and its response
 * flows through loadData into loadDatainformation and showData. Owners can edit, which goes
 * through a confirmation dialog, the editor activity and a refetch in onActivityResult. Owners can
 * also delete, which posts the deletion and then finishes with a result. Other users tap contact,
 * which checks the subscription and either opens a chat group or shows an upgrade dialog. Each
 * network call is kept in a field so onDestroy can cancel it, and isExpired, set while dates are
 * rendered, later gates the contact action and the owner buttons.
 */
package id.ixdanex.app.module.demand_shipping

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.synnapps.carouselview.ImageListener

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterInformationDemandShipping
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailDemandShippingBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.User
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.model.demand_shipping.DemandShippingPhoto
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingDetailSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialGroupSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.demand_shipping.edit_demand_shipping.EditDemandShippingActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailDemandShippingActivity : BaseActivity() {
    /**
     * View binding inflated in onCreate; every other method reaches views through it, so nothing
     * may touch it before setContentView runs.
     */
    lateinit var binding: ActivityDetailDemandShippingBinding
    lateinit var service: APIHelper
    /**
     * Session user read once in initConfig; loadData compares its id with the request's user_id to
     * choose the owner or visitor layout.
     */
    var loginUser: User? = null
    /**
     * Bearer token sent with every request as "bearer " + token; re-read after a successful login
     * result.
     */
    var token: String? = null
    /**
     * Set once the editor reports a change, so onBackPressed hands isDataUpdated back to the
     * caller.
     */
    var isDataUpdated = false
    /**
     * Request code for the editor activity; onActivityResult matches on it to decide whether to
     * refetch.
     */
    var CODE_UPDATE = 102
    /**
     * Key passed to the detail request; comes from the intent and is replaced by the numeric id
     * after an edit.
     */
    var slug: String? = null
    /**
     * Set only in loadData when expired_at is present and both dates parse; otherwise it keeps its
     * previous value, initially false.
     */
    var isExpired = false
    /**
     * Kept so onDestroy can cancel the in-flight detail request.
     */
    var callbackGetDemandShippingDetail: Call<GetDemandShippingDetailSchema>? = null
    /**
     * Last loaded detail; the editor, the chat-group request and the refetch after edit all read
     * from it.
     */
    var data_demand_shipping: DemandShippingDetail? = null
    lateinit var adapter_information: FastItemAdapter<AdapterInformationDemandShipping>
    /**
     * Starts as the intent extra, which defaults to -1 when absent. It is overwritten with the
     * loaded detail's id and used for deletion and analytics events.
     */
    var demand_shipping_id: Long? = -1
    /**
     * Kept so onDestroy can cancel it.
     */
    var callbackDeleteDemandShipping: Call<GeneralAnySchema>? = null
    /**
     * Kept so onDestroy can cancel it.
     */
    var callbackCreateMessageSocialGroupRekber: Call<GeneralSchema>? = null
    /**
     * True only while a token is present; every action button checks it and sends the user to
     * login otherwise.
     */
    var isLoggedIn = false
    /**
     * Kept so onDestroy can cancel it.
     */
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailDemandShippingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * When an edit succeeded, the result carries isDataUpdated=true so the caller can refresh.
     * Otherwise the default back behaviour runs with no result set.
     */
    override fun onBackPressed() {
        if (isDataUpdated) {
            val i = Intent()
            i.putExtra("isDataUpdated", true)
            setResult(Activity.RESULT_OK, i)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Cancelling makes Retrofit call onFailure with isCanceled true; most failure handlers check
     * this and leave the UI alone after destruction.
     */
    override fun onDestroy() {
        callbackGetDemandShippingDetail?.cancel()
        callbackDeleteDemandShipping?.cancel()
        callbackCreateMessageSocialGroupRekber?.cancel()
        callbackGetSubscription?.cancel()
        super.onDestroy()
    }

    /**
     * Order matters: the intent extras, service and token must be set before initUI, because
     * initUI starts the detail request that uses them.
     */
    override fun initConfig() {
        // getLongExtra returns -1 when the caller passed no id; loading the detail later replaces
        // it.
        demand_shipping_id = intent.getLongExtra("demand_shipping_id", -1)
        slug = intent.getStringExtra("slug")
        Util.setStatusBarColor(this@DetailDemandShippingActivity, "#FFFFFF", binding.root)
        binding.toolbar.title.text = "Detail Penawaran"
        // The !! makes the screen crash at start if no API helper can be built.
        service = Util.getAPIHelper(this@DetailDemandShippingActivity)!!
        token = IxdanexApplication.getInstance(this@DetailDemandShippingActivity).token?.data
        loginUser = IxdanexApplication.getInstance(this@DetailDemandShippingActivity).loginUser
        // Login state is derived only from token presence; loginUser may still be null.
        isLoggedIn = token != null
        // Created before initUI because initUI attaches it to the RecyclerView.
        adapter_information = FastItemAdapter()
        initUI()
        setListener()
    }

    override fun initUI() {
        binding.revListInformation.layoutManager = LinearLayoutManager(this@DetailDemandShippingActivity)
        binding.revListInformation.adapter = adapter_information
        // The list sits inside the scrolling page, so nested scrolling is off and the parent
        // scroll view handles gestures; the item animator is removed so rebuilding rows does not
        // animate.
        binding.revListInformation.isNestedScrollingEnabled = false
        binding.revListInformation.itemAnimator = null

        // Starting the fetch here puts the page into its progress state at once.
        getDetailDemandShipping()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // OnSingleClickListener is used so repeated taps do not start several prompts or
        // deletions.
        binding.buttonDelete.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    // showPrompt comes from BaseActivity; its confirm action dismisses the shared
                    // dialog field before deleting, so the prompt is gone when showLoading runs.
                    showPrompt(
                        getString(R.string.text_confirmation),
                        "Apakah kamu yakin ingin menghapus permintaan pengiriman ini?"
                    ) {
                        dialog?.dismiss()
                        deleteDemandShipping()
                    }
                } else {
                    Util.goToLogin(
                        this@DetailDemandShippingActivity,
                        Constants.CODE_LOGIN
                    )
                }
            }
        })

        // Edit goes through showDialogConfirmation first; the editor opens only from that dialog.
        binding.buttonEdit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    showDialogConfirmation()
                } else {
                    Util.goToLogin(
                        this@DetailDemandShippingActivity,
                        Constants.CODE_LOGIN
                    )
                }
            }
        })

        // For a logged-in user, an expired request makes the tap do nothing; otherwise the
        // subscription check decides between opening a chat and showing the upgrade dialog.
        binding.buttonContact.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    if (!isExpired) {
                        getMySubscription()
                    }
                } else {
                    Util.goToLogin(
                        this@DetailDemandShippingActivity,
                        Constants.CODE_LOGIN
                    )
                }
            }
        })

    }

    /**
     * Rebuilds the attribute list as six rows with ids 1 to 6: category, weight, length, width,
     * height and volume. Any exception hides the whole section instead of showing a partial list.
     */
    fun loadDatainformation(data: DemandShippingDetail) {
        try {
            // Cleared first so a refetch after editing does not append a second set of rows.
            adapter_information.clear()

            var data_information = AdapterInformationDemandShipping(this@DetailDemandShippingActivity)
            data_information.id = 1
            data_information.title = "Kategori Produk "
            data_information.description = data.category?.name
            adapter_information.add(data_information)

            data_information = AdapterInformationDemandShipping(this@DetailDemandShippingActivity)
            data_information.id = 2
            data_information.title = "Berat Produk"
            // A null weight shows "-". The unit name is appended only when it is non-empty, so
            // weight 2 with no unit gives the formatted number followed by a single trailing
            // space.
            data_information.description =
                "${if(data.weight != null) Util.amountAdapterBig(data.weight.toString()) else "-"} ${if(!Util.isTextEmpty(data.unit?.name)) data.unit?.name.toString() else ""}"
            adapter_information.add(data_information)

            data_information = AdapterInformationDemandShipping(this@DetailDemandShippingActivity)
            data_information.id = 3
            data_information.title = "Panjang"
            data_information.description =
                "${if(data.length != null) Util.amountAdapterBig(data.length.toString()) else "-"} cm"
            adapter_information.add(data_information)

            data_information = AdapterInformationDemandShipping(this@DetailDemandShippingActivity)
            data_information.id = 4
            data_information.title = "Lebar"
            data_information.description =
                "${if(data.width != null) Util.amountAdapterBig(data.width.toString()) else "-"} cm"
            adapter_information.add(data_information)

            data_information = AdapterInformationDemandShipping(this@DetailDemandShippingActivity)
            data_information.id = 5
            data_information.title = "Tinggi"
            data_information.description =
                "${if(data.height != null) Util.amountAdapterBig(data.height.toString()) else "-"} cm"
            adapter_information.add(data_information)


            // The volume row starts as "-" and stays that way unless all three dimensions exist
            // and the arithmetic succeeds; errors there are swallowed so the other rows still
            // show.
            data_information = AdapterInformationDemandShipping(this@DetailDemandShippingActivity)
            var hasilKubikasi = "-"

            data_information.id = 6
            data_information.title = "Kubikasi"
            try {
                // Dimensions are treated as centimetres, so the product is divided by 1,000,000
                // and kept to one decimal with HALF_UP. For example, 100 × 50 × 40 = 200000 gives
                // 0.2, and 200 × 100 × 50 gives 1.0.
                if (data.length != null && data.width != null && data.height != null) {
                    val length = BigDecimal(data.length.toString())
                    val width = BigDecimal(data.width.toString())
                    val height = BigDecimal(data.height.toString())
                    length.multiply(width).multiply(height)

                    // cm3 to m3
                    hasilKubikasi = (length.multiply(width).multiply(height))
                        .divide(BigDecimal("1000000"), 1, RoundingMode.HALF_UP)
                        .setScale(1, RoundingMode.HALF_UP).toString()
                    // With scale 1 the only ".0" possible is a zero fraction, so "1.0" becomes "1"
                    // and "10.0" becomes "10", while "0.2" is left alone before formatting.
                    if (hasilKubikasi.lastIndexOf(".0") != -1)
                        hasilKubikasi = hasilKubikasi.substring(0, hasilKubikasi.lastIndexOf(".0"))
                    hasilKubikasi = Util.amountAdapterBig(hasilKubikasi)
                }

            } catch (e: Exception) {

            }
            data_information.description = "${hasilKubikasi} m3"
            adapter_information.add(data_information)

            // The section is shown only after all rows are added.
            binding.layoutInformation.visibility = View.VISIBLE
        } catch (e: Exception) {
            // The nested try keeps a failure in the fallback from escaping.
            try {
                binding.layoutInformation.visibility = View.GONE
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Loading state hides both the content and the bottom bar; loadData later makes the bottom bar
     * visible again.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    /**
     * Does not touch layoutBottom; loadData sets it before calling this.
     */
    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
        } catch (e: Exception) {

        }
    }

    /**
     * The bottom bar stays hidden from showProgress, so a failed load shows neither content nor
     * actions.
     */
    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
        } catch (e: Exception) {

        }
    }


    /**
     * The listener is set before pageCount, because the carousel asks it for an image per page.
     */
    fun setCarousel(photo: ArrayList<DemandShippingPhoto>) {
        binding.carouselView.setImageListener(object : ImageListener {
            override fun setImageForPosition(position: Int, imageView: ImageView?) {
                // Photo urls are relative and prefixed with Constants.IMG_URL. updated_at is
                // passed as the image signature, so a changed photo at the same url is loaded
                // again.
                Util.loadImage(
                    this@DetailDemandShippingActivity,
                    Constants.IMG_URL + photo[position].url,
                    imageView!!,
                    1,
                    "" + photo[position].updated_at
                )
                // Every page opens the preview with all photos. The list holds the raw relative
                // urls, not the IMG_URL-prefixed ones used for loading.
                imageView!!.setOnClickListener {
                    var images_array = ArrayList<String>()
                    for (item in photo) {
                        images_array.add("" + item.url)
                    }

                    val intent = Intent(this@DetailDemandShippingActivity, PreviewMultipleImageActivity::class.java)
                    intent.putExtra("image_array", images_array)
                    startActivity(intent)
                }

            }
        })
        binding.carouselView.pageCount = photo.size
        // The indicator follows the carousel's own ViewPager, so it must be bound after pageCount
        // is set.
        binding.slideIndicator.setViewPager(binding.carouselView.getContainerViewPager())

    }


     /**
      * Upgrade prompt shown to non-premium users who tap contact. Both buttons behave the same:
      * with a pending payment they open the profile screen, otherwise they open the subscription
      * packages and report two upgrade events tagged with demand_shipping_id.
      */
     fun showDialogPremium(
        isWaitingPayment: Boolean = false,
    ) {
        val builder = AlertDialog.Builder(this@DetailDemandShippingActivity)
        val inflater = this@DetailDemandShippingActivity.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = inflater.inflate(R.layout.custom_dialog_premium_account, null)
        builder.setView(dialogLayout)

        val textTitle: TextView = dialogLayout.findViewById(R.id.textTitle)
        val textDesc: TextView = dialogLayout.findViewById(R.id.textDesc)
        val buttonLater: TextView = dialogLayout.findViewById(R.id.buttonLater)
        val buttonUpgrade: TextView = dialogLayout.findViewById(R.id.buttonUpgrade)
        val image: ImageView = dialogLayout.findViewById(R.id.image)


        // The dialog is a local value, separate from the shared dialog field that
        // checkDialogDismissable handles.
        val dialog = builder.create()

        textTitle.text = "Ingin Memberikan Penawaran Harga?"
        textDesc.text = "Nikmati layanan ini dengan berlangganan sekarang"
        Util.loadImage(
            context = this@DetailDemandShippingActivity,
            uri = R.drawable.premium_account_holder2_new,
            view = image,
            imageCropType = 2,
            signature = "premium_account_holder"
        )


        buttonLater.setOnClickListener {
            dialog.dismiss()
            // A pending payment sends the user to their profile rather than to buy a package
            // again.
            if (isWaitingPayment) {
                val intent = Intent(
                    this@DetailDemandShippingActivity,
                    NewProfileActivity::class.java
                )
                startActivity(intent)
            } else {
                val intent = Intent(
                    this@DetailDemandShippingActivity,
                    PacketSubscriptionRevampActivity::class.java
                )
                startActivity(intent)

                // Analytics failures are swallowed so navigation already started is not affected.
                try {
                    Util.sendDataToInsider(
                        this@DetailDemandShippingActivity,
                        "upgrade_all", arrayListOf(
                        Util.generateInsiderData(
                            "double",
                            "demand_shipping_id",
                            demand_shipping_id.toString()
                        )
                    )
                    )

                    Util.sendDataToInsider(
                        this@DetailDemandShippingActivity,
                        "upgrade_from_demand_shipping", arrayListOf(
                        Util.generateInsiderData(
                            "double",
                            "demand_shipping_id",
                            demand_shipping_id.toString()
                        )
                    )
                    )
                } catch (e: Exception) {
                }
            }

        }

        // Same flow as buttonLater.
        buttonUpgrade.setOnClickListener {
            dialog.dismiss()
            if (isWaitingPayment) {
                val intent = Intent(
                    this@DetailDemandShippingActivity,
                    NewProfileActivity::class.java
                )
                startActivity(intent)
            } else {
                val intent = Intent(
                    this@DetailDemandShippingActivity,
                    PacketSubscriptionRevampActivity::class.java
                )
                startActivity(intent)

                try {
                    Util.sendDataToInsider(
                        this@DetailDemandShippingActivity,
                        "upgrade_all", arrayListOf(
                        Util.generateInsiderData(
                            "double",
                            "demand_shipping_id",
                            demand_shipping_id.toString()
                        )
                    )
                    )

                    Util.sendDataToInsider(
                        this@DetailDemandShippingActivity,
                        "upgrade_from_demand_shipping", arrayListOf(
                        Util.generateInsiderData(
                            "double",
                            "demand_shipping_id",
                            demand_shipping_id.toString()
                        )
                    )
                    )
                } catch (e: Exception) {
                }
            }

        }

        // Not cancelable, so only the two buttons can close it.
        dialog.setCancelable(false)

        dialog.show()
        // The window background is made transparent after show so only the inflated layout's own
        // background is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        try {

            // Each time the prompt is shown, a contact event is reported for this request id.
            Util.sendDataToInsider(
                this@DetailDemandShippingActivity,
                "contact_demand_shipping", arrayListOf(
                Util.generateInsiderData(
                    "double",
                    "demand_shipping_id",
                    demand_shipping_id.toString()
                )
            )
            )
        } catch (e: Exception) {

        }

    }

    /**
     * Asks the owner to confirm editing. buttonAction carries the cancel label and only dismisses,
     * while buttonCancel carries the confirm label and opens the editor.
     */
    fun showDialogConfirmation() {
        val builder = AlertDialog.Builder(this@DetailDemandShippingActivity)
        val inflater = this@DetailDemandShippingActivity.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = inflater.inflate(R.layout.custom_dialog_alert_button_3, null)
        builder.setView(dialogLayout)

        val textTitle: TextView = dialogLayout.findViewById(R.id.textTitle)
        val textDesc: TextView = dialogLayout.findViewById(R.id.textDesc)
        val buttonAction: TextView = dialogLayout.findViewById(R.id.buttonAction)
        val buttonCancel: TextView = dialogLayout.findViewById(R.id.buttonCancel)

        val dialog = builder.create()

        textTitle.text = "Konfirmasi Edit Permintaan"
        textDesc.text = "Permintaan Kamu akan diproses oleh Admin beberapa waktu setelah dilakukannya edit data. Apakah Kamu yakin ingin melakukan edit permintaan?"
        buttonAction.text = "Batal"
        buttonCancel.text = "Ya, Edit"

        buttonAction.setOnClickListener {
            dialog.dismiss()

        }

        // The current detail is passed whole to the editor, which must return isDataUpdated in a
        // RESULT_OK intent to trigger a refetch.
        buttonCancel.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(
                this@DetailDemandShippingActivity,
                EditDemandShippingActivity::class.java
            )
            intent.putExtra("data_demand_shipping", data_demand_shipping)
            startActivityForResult(intent, CODE_UPDATE)
        }


        dialog.setCancelable(false)

        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Fills every section from one detail response. isExpired is computed from the dates first,
     * because the owner and visitor branches below read it.
     */
    fun loadData(data: DemandShippingDetail) {

        //image
        val metrics = Util.getDisplay(this@DetailDemandShippingActivity)!!
        // The photo area's height is set to the screen width, making it square on any device.
        val width = metrics.widthPixels
        val layoutphoto_params = binding.layoutPhoto.layoutParams as LinearLayout.LayoutParams
        layoutphoto_params.height = width
        binding.layoutPhoto.requestLayout()

        // Only priority id 1 shows the badge; nothing here hides it again on a refetch.
        if (data.request_priority_id == 1) {
            binding.layoutPriority.visibility = View.VISIBLE
        }


        binding.titleProduct.text = data.product_name
        // Dates arrive in DATE_OUT_FORMAT_DEF1 and are shown in DEF2. The colour is embedded as
        // the integer returned by getColor, converted to a string.
        binding.createdDate.text = Util.loadHtmlView(
            "Diposting Tanggal  <span style = 'color:" + resources.getColor(R.color.grey_darker)
                .toString() + "'>" + Util.convertDate(
                data.created_at,
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF2
            ) + "</span>",
            binding.createdDate
        )

        var date_range = ""
        // Without expired_at, only the creation date is shown and isExpired is not changed.
        if(data.expired_at != null){

            date_range = Util.convertDate(
                data.created_at,
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF2
            ) +
                    " - " +

                    Util.convertDate(
                        data.expired_at,
                        Constants.DATE_OUT_FORMAT_DEF1,
                        Constants.DATE_OUT_FORMAT_DEF2
                    )
            date_range = "<span style = 'color:" + resources.getColor(R.color.grey_darker)
                .toString() + "'>" + date_range + "</span> "
            try {
                // Both "now" and the expiry are formatted or parsed with the same
                // DATE_OUT_FORMAT_DEF13 pattern, so they are compared at that pattern's precision.
                val itemSdf_from_bytes_temp = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF13)
                val time_trans_date = itemSdf_from_bytes_temp.format(Date())

                val inputFormat = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF13)
                val startDt = inputFormat.parse(
                    Util.convertDate(
                        data.expired_at,
                        Constants.DATE_OUT_FORMAT_DEF1,
                        Constants.DATE_OUT_FORMAT_DEF13
                    )
                )
                val currentTime = inputFormat.parse(time_trans_date)
                // Before expiry, the remaining days round up by one. For example, 36 hours gives
                // 36/24+1 = 2 days, and 1 hour gives 0+1 = 1 day.
                if (currentTime.before(startDt)) {
                    //belum

                    isExpired = false
                    val diff: Long = (startDt.getTime() - currentTime.getTime())
                    val seconds = diff / 1000
                    val minutes: Long = seconds / 60
                    val hours: Long = minutes / 60
                    val days = hours / 24 + 1

                    date_range += " &#160;&#160;<b><span style = 'color:" + resources.getColor(
                        R.color.colorPrimary
                    )
                        .toString() + "'>(" + days + " hari lagi Selesai)</span></b>"

                } else {
                    // An exact match at DEF13 precision counts as not expired and adds an empty
                    // highlighted span.
                    if (currentTime == startDt) {

                        // skrg
                        isExpired = false
                        date_range += " &#160;&#160;<b><span style = 'color:" + resources.getColor(
                            R.color.colorPrimary
                        )
                            .toString() + "'></span></b>"
                    } else {
                        //lewat
                        isExpired = true
                        date_range += " &#160;&#160;<b><span style = 'color:" + resources.getColor(
                            R.color.red_dark
                        )
                            .toString() + "'>Selesai</span></b>"
                    }
                }
            } catch (e: Exception) {
                // If either date fails to convert or parse, the range text is still shown and
                // isExpired keeps its prior value.
                date_range += " "
            }

        }else{
            date_range = Util.convertDate(
                data.created_at,
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF2
            ).toString()
            date_range = "<span style = 'color:" + resources.getColor(R.color.grey_darker)
                .toString() + "'>" + date_range + "</span>"
        }

        binding.rangeDate.text = Util.loadHtmlView(
            "" + date_range,
            binding.rangeDate
        )

        // Each part is added only if it is non-empty, with a leading space and a trailing ", "
        // except for the regency. For example, origin "A", village "B", district "C" and regency
        // "D" give "A,  B,  C,  D".
        val sourceKel = if (!Util.isTextEmpty(data.village?.name)) " ${data.village?.name}, " else ""
        val sourceKec = if (!Util.isTextEmpty(data.district?.name)) " ${data.district?.name}, " else ""
        val sourceKab = if (!Util.isTextEmpty(data.regency?.name)) " ${data.regency?.name}" else ""
        val sourceAddress = (if (!Util.isTextEmpty(data.origin)) data.origin.toString() + ", " else "") + sourceKel + sourceKec + sourceKab
        binding.sourceAddress.text = sourceAddress

        // Destination address is built the same way from the d_ fields.
        val destinationKel = if (!Util.isTextEmpty(data.d_village?.name)) " ${data.d_village?.name}, " else ""
        val destinationKec = if (!Util.isTextEmpty(data.d_district?.name)) " ${data.d_district?.name}, " else ""
        val destinationKab = if (!Util.isTextEmpty(data.d_regency?.name)) " ${data.d_regency?.name}" else ""
        val destinationAddress = (if (!Util.isTextEmpty(data.destination)) data.destination.toString() + ", " else "") + destinationKel + destinationKec + destinationKab
        binding.destinationAddress.text = destinationAddress

        // Only the first shipping_detail entry's packet name is used; "-" is shown when that name
        // is null or empty.
        val shippingName = if (!data.shipping_detail.isNullOrEmpty()) data.shipping_detail!![0].shipping_packet?.getName() else "-"
        if (!Util.isTextEmpty(shippingName)) {
            binding.shippingType.text =
                "Jalur "+shippingName
        } else {
            binding.shippingType.text = "-"
        }

        // An empty description leaves the view's layout default text untouched. Otherwise the text
        // passes through Util.checkSensored first.
        if (!Util.isTextEmpty(data.description)) {
            binding.description.text =
                Util.checkSensored(
                    data.description
                )
        }

        // A null or empty photo list hides the square photo area instead of building an empty
        // carousel.
        if(data.shipping_photos != null){
            if(!data.shipping_photos.isNullOrEmpty()){
                setCarousel(data.shipping_photos!!)
            }else{
                binding.layoutPhoto.visibility = View.GONE
            }
        }else{
            binding.layoutPhoto.visibility = View.GONE
        }


        // Owner view shows the status badge and owner actions and hides the contact button; the
        // request status decides which owner buttons remain.
        if (loginUser?.id == data.user_id) {
            binding.layoutInfoDemand.visibility = View.GONE
            binding.status.visibility = View.VISIBLE
            setStatus(data.status_id)
            binding.layoutBottom.visibility = View.VISIBLE
            binding.layoutActionMe.visibility = View.VISIBLE
            binding.buttonContact.visibility = View.GONE

            when (data.status_id) {
                // Statuses 0, 2 and 3 hide the owner action bar entirely.
                0, 2, 3 -> {
                    binding.layoutActionMe.visibility = View.GONE
                    binding.buttonContact.visibility = View.GONE
                }
                // Statuses 1 and 4 allow both edit and delete.
                1, 4 -> {
                    binding.buttonEdit.visibility = View.VISIBLE
                    binding.buttonDelete.visibility = View.VISIBLE
                }
                // Status 5 keeps only delete, widened to weight 2 so it fills the row.
                5 -> {
                    binding.buttonEdit.visibility = View.GONE
                    binding.buttonDelete.visibility = View.VISIBLE
                    (binding.buttonDelete.layoutParams as LinearLayout.LayoutParams).weight = 2f
                    binding.buttonDelete.requestLayout()
                }
            }

            // Expiry overrides the status badge with the same look as status 5 and leaves only a
            // widened delete button, whatever the status was.
            if (isExpired) {
                binding.status.text = "Selesai"
                binding.status.background = resources.getDrawable(R.drawable.rounded_bg_4dp_grey)
                binding.status.setTextColor(resources.getColor(R.color.grey_darker))

                binding.buttonEdit.visibility = View.GONE
                binding.buttonDelete.visibility = View.VISIBLE
                (binding.buttonDelete.layoutParams as LinearLayout.LayoutParams).weight = 2f
                binding.buttonDelete.requestLayout()
            }


        } else {
            // Visitor view shows the contact button; an expired request gets the grey background,
            // and the click handler also ignores taps while expired.
            binding.layoutBottom.visibility = View.VISIBLE
            binding.layoutInfoDemand.visibility = View.VISIBLE
            binding.status.visibility = View.GONE
            binding.layoutActionMe.visibility = View.GONE
            binding.buttonContact.visibility = View.VISIBLE

            if (isExpired) {
                binding.buttonContact.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
            } else {
                binding.buttonContact.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            }
        }

        // The attribute rows are built last, then the content is revealed.
        loadDatainformation(data)

        showData()
    }

    /**
     * Maps status ids 0 to 5 to a label and colours. Ids 0 and 2 share the inactive look; any
     * other value, including null, leaves the badge as it was.
     */
    fun setStatus(status: Int?) {
        when (status) {
            0, 2 -> {
                binding.status.text = "Tidak Aktif"
                binding.status.background = resources.getDrawable(R.drawable.rounded_bg_4dp_grey)
                binding.status.setTextColor(resources.getColor(R.color.grey_darker))
            }
            1 -> {
                binding.status.text = "Aktif"
                binding.status.background = resources.getDrawable(R.drawable.rounded_bg_4dp_green10)
                binding.status.setTextColor(resources.getColor(R.color.green))
            }
            3 -> {
                binding.status.text = "Menunggu Konfirmasi"
                binding.status.background =
                    resources.getDrawable(R.drawable.rounded_bg_4dp_orange_transparent2)
                binding.status.setTextColor(resources.getColor(R.color.orange))
            }
            4 -> {
                binding.status.text = "Ditolak"
                binding.status.background = resources.getDrawable(R.drawable.rounded_bg_4dp_red2)
                binding.status.setTextColor(resources.getColor(R.color.red_dark))
            }
            5 -> {
                binding.status.text = "Selesai"
                binding.status.background = resources.getDrawable(R.drawable.rounded_bg_4dp_grey)
                binding.status.setTextColor(resources.getColor(R.color.grey_darker))
            }
        }

    }

    /**
     * The editor result sets isDataUpdated and refetches. A login result only refreshes the token
     * and isLoggedIn; it does not reload the page or loginUser.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_UPDATE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val isDataUpdatedTemp = data.getBooleanExtra("isDataUpdated", false)

                    // Only an explicit true from the editor triggers a refetch, so cancelling the
                    // editor changes nothing.
                    if (isDataUpdatedTemp) {
                        isDataUpdated = isDataUpdatedTemp
                        getDetailDemandShipping(true)
                    }

                }
            }
        } else if (requestCode == Constants.CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data?.getBooleanExtra("isFinish", false)
                if (isFinish != null) {
                    // isFinish is null when no intent came back, and that case is skipped like
                    // false.
                    if (isFinish) {
                        token = IxdanexApplication.getInstance(this@DetailDemandShippingActivity).token?.data
                        isLoggedIn = token != null
                    }
                }
            }
        }
    }

    /**
     * Shows progress, requests the detail by slug, and routes the result: success with data goes
     * to loadData. A non-200 body status, a missing body data, an HTTP error or a failure each
     * show the not-found state and an error snackbar.
     */
    fun getDetailDemandShipping(isDataUpdated: Boolean = false) {
        showProgress()
        // After an edit the slug may no longer match, so the request switches to the loaded
        // record's id. With no loaded record this sends the string "null".
        if (isDataUpdated) {
            this!!.slug = data_demand_shipping?.id.toString()
        }
        callbackGetDemandShippingDetail =
            service.getDetailDemandShipping("bearer " + token, slug)
        callbackGetDemandShippingDetail?.enqueue(object : Callback<GetDemandShippingDetailSchema> {
            override fun onResponse(
                call: Call<GetDemandShippingDetailSchema>,
                response: Response<GetDemandShippingDetailSchema>
            ) {
                // HTTP success alone is not enough; the body's own statusCode must also be 200.
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    if (responseBody.statusCode != 200) {
                        showDataNotFound()
                        showCustomSnackbar(
                            this@DetailDemandShippingActivity,
                            binding.root,
                            "${responseBody.message}",
                            true,
                            10
                        )
                    } else {
                        if (responseBody.data != null) {
                            data_demand_shipping = responseBody.data!!
                            // Replaces the intent id with the server's id, so later deletion and
                            // analytics use the loaded record.
                            demand_shipping_id = data_demand_shipping?.id
                            try {
                                Util.sendDataToInsider(this@DetailDemandShippingActivity,
                                    "open_demand_shipping_detail", arrayListOf(Util.generateInsiderData("double", "demand_id", data_demand_shipping?.id.toString())))
                            }catch (e : Exception){}
                            loadData(responseBody.data!!)
                        } else {
                            showDataNotFound()
                            showCustomSnackbar(
                                this@DetailDemandShippingActivity,
                                binding.root,
                                "" + resources.getString(R.string.text_failed_get_data),
                                true,
                                10
                            )
                        }
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(
                        this@DetailDemandShippingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GetDemandShippingDetailSchema>, t: Throwable) {
                // Cancellation from onDestroy arrives here and is ignored so no views are touched.
                if (!call.isCanceled) {
                    showDataNotFound()
                    showCustomSnackbar(this@DetailDemandShippingActivity, binding.root, "" + Util.parseFailure(this@DetailDemandShippingActivity, t), true, 10)
                }
            }
        })
    }


    /**
     * Sends the current demand_shipping_id for deletion behind a loading dialog. On a 200 status
     * it shows the server message, then after one second returns isDataUpdated to the caller and
     * finishes; other outcomes only show an error snackbar.
     */
    fun deleteDemandShipping() {
        showLoading()
        val tempSchema = IdSchema()
        tempSchema.id = demand_shipping_id

        callbackDeleteDemandShipping =
            service.deleteDemandShipping("bearer " + token, tempSchema)
        callbackDeleteDemandShipping?.enqueue(object : Callback<GeneralAnySchema> {
            override fun onResponse(
                call: Call<GeneralAnySchema>,
                response: Response<GeneralAnySchema>
            ) {

                // The loading dialog is dismissed before any outcome is shown.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    if (responseBody?.statusCode != 200) {
                        showCustomSnackbar(
                            this@DetailDemandShippingActivity,
                            binding.root,
                            "${responseBody?.message}",
                            true,
                            10
                        )
                    } else {
                        showCustomSnackbar(
                            this@DetailDemandShippingActivity,
                            binding.root,
                            "${responseBody?.message}",
                            false,
                            10
                        )

                        // The delay lets the success snackbar be seen before the screen closes;
                        // Retrofit delivers this callback on the main thread, so the Handler is
                        // bound to the main looper.
                        Handler().postDelayed({
                            val i = Intent()
                            i.putExtra("isDataUpdated", true)
                            setResult(Activity.RESULT_OK, i)
                            finish()
                        }, 1000)


                    }

                } else {
                    showCustomSnackbar(
                        this@DetailDemandShippingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }

            }

            // Canceled calls skip dismissal and messaging.
            override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)

                    showCustomSnackbar(
                        this@DetailDemandShippingActivity,
                        binding.root,
                        "" + Util.parseFailure(this@DetailDemandShippingActivity, t),
                        true,
                        10
                    )
                }
            }

        })
    }


    /**
     * Creates a chat group between the logged-in user and the request owner, titled with both
     * names, then opens it with the new id and this request's slug.
     */
    fun createMessageSocialGroupRekber() {
        // Retry action for handleLoadFailure: it dismisses the shared dialog and calls this method
        // again.
        val listener = View.OnClickListener {
            dialog!!.dismiss()
            createMessageSocialGroupRekber()
        }
        // Dismiss-only action for handleLoadFailure.
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }


        val temp_schema = CreateMessageSocialGroupSchema()
        temp_schema.group_type_id = 4
        temp_schema.title = "${loginUser?.name}, ${data_demand_shipping?.user?.name}"
        temp_schema.description = "Jasa Pengiriman : ${loginUser?.name}, ${data_demand_shipping?.user?.name}"
        temp_schema.admin_id = 1L
        // The request owner's user id tells the server who the other member is.
        temp_schema.user_profile_id = data_demand_shipping?.user_id


        callbackCreateMessageSocialGroupRekber =
            service.createMessageSocialGroupRekber("bearer " + token, temp_schema)
        callbackCreateMessageSocialGroupRekber?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {

                // Dismisses whatever the shared dialog field holds; this method does not call
                // showLoading itself.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    if (responseBody.statusCode != 200) {
                        showCustomSnackbar(
                            this@DetailDemandShippingActivity,
                            binding.root,
                            "" + responseBody.message,
                            true,
                            10
                        )
                    } else {

                        // Without data nothing opens and no message is shown.
                        if (responseBody.data != null) {
                            Util.sendDataToInsider(
                                this@DetailDemandShippingActivity,
                                "create_group_demand_shipping"
                            )

                            // The response data is the new group's id as text and is parsed to
                            // Long for the chat screen.
                            val id_text = responseBody.data!!
                            val id = id_text.toLong()
                            val intent = Intent(this@DetailDemandShippingActivity, DetailChatSocialGroupRevActivity::class.java)
                            intent.putExtra("id_chat", id)
                            intent.putExtra("slug_demand_shipping", data_demand_shipping?.slug)
                            startActivity(intent)

                        }

                    }

                } else {
                    showCustomSnackbar(
                        this@DetailDemandShippingActivity, binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }

            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                // Unlike the other failure handlers, cancellation is not checked here before
                // handling the failure.
                handleLoadFailure(t, listener, listener2)
            }

        })
    }

    /**
     * Called only from the contact button. It checks the user's subscription: transaction status 4
     * creates the chat group; anything else shows the upgrade dialog, pointing to the profile when
     * the status is 2 or 3.
     */
    fun getMySubscription() {
        showLoading()
        callbackGetSubscription = service.getMySubscription("bearer " + token)
        // The call is stored before enqueue so onDestroy can cancel it.
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful) {
                    // Dismissal happens inside each branch, not before the branching, so each path
                    // clears the loading dialog once.
                    checkDialogDismissable(dialog)
                    val responseBody = response.body()!!
                    if (responseBody.statusCode != 200) {
                        showCustomSnackbar(
                            this@DetailDemandShippingActivity,
                            binding.root,
                            "" + getString(R.string.text_failed_get_data),
                            true,
                            10
                        )
                    } else {
                        var isPremium = false
                        var isWaitingPayment = false

                        // A null data or transaction leaves both flags false, which leads to the
                        // upgrade dialog for new packages.
                        if (responseBody.data?.transaction?.transaction_status_id == 2
                            || responseBody.data?.transaction?.transaction_status_id == 3
                        ) {
                            isWaitingPayment = true
                        }



                        if (responseBody.data?.transaction?.transaction_status_id == 4) {
                            isPremium = true
                        }

                        // Premium wins over waiting payment; they cannot both be true, since they
                        // depend on different status values.
                        if (isPremium) {
                            createMessageSocialGroupRekber()
                        } else {
                            showDialogPremium(isWaitingPayment)
                        }
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@DetailDemandShippingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // Canceled calls are ignored; other failures dismiss loading and show the parsed
            // failure message.
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@DetailDemandShippingActivity,
                        binding.root,
                        "" + Util.parseFailure(this@DetailDemandShippingActivity, t),
                        true,
                        10
                    )
                }
            }

        })
    }

}
