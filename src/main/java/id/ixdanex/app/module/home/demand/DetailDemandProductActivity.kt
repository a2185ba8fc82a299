/*
 * Loads one demand by slug and renders it. initConfig reads the slug and subscription state from
 * the intent, and initUI starts three independent requests: the demand, the report reasons and the
 * ads status. The demand response is stored in data_demand and passed to loadData, which fills
 * each section, starts getDemandText when a payment option is named, and ends with loadBuyer.
 * Contacting the buyer goes through contactBuyer, which chooses between createMessageDemand,
 * setQuotaDemand and the upgrade dialog. Every request is kept in a field so onDestroy can cancel
 * it, and a failed load switches the screen to its empty state.
 */
package id.ixdanex.app.module.home.demand

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.synnapps.carouselview.ImageListener

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBulletDemandText
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailDemandProductBinding
import id.ixdanex.app.model.Demand.DemandProductPhoto
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.User
import id.ixdanex.app.model.demandReport.DemandReportReason
import id.ixdanex.app.model.schema.DemandTextSchema
import id.ixdanex.app.model.schema.DetailDemandProductSchema
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.demandReport.DemandReportReasonSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One buyer's demand: photos, requirement, budget, quality, location, the payment option the
 * buyer chose and who the buyer is. A seller contacts the buyer through a demand chat; that needs
 * a premium subscription, and plan tier 4 spends one unit of its demand-chat quota per contact.
 * The subscription state comes in the extras of the screen that opened this one.
 */
class DetailDemandProductActivity : BaseActivity() {

    lateinit var binding: ActivityDetailDemandProductBinding
    lateinit var service: APIHelper
    /**
     * Raw token data without the "bearer " prefix. Null counts as logged out and selects the open
     * endpoint for loading.
     */
    var token: String? = null
    var loginUser: User? = null

    /**
     * Demand identifier from the intent. Without it the screen closes after a second.
     */
    var slug: String? = null
    /**
     * isForeign swaps the buyer block for the foreign-buyer block and hides the contact button.
     */
    var isForeign = false
    var isPremium = false
    var isWaitingPayment = false
    var plan_tier_id = 0L
    /**
     * The local quota count. It comes from the opening screen and only drops here after a
     * confirmed spend; it is never re-read from the server.
     */
    var quota_demand_chat = 0L
    /**
     * Read with getSerializableExtra, so a missing extra gives null. Null or 0 makes
     * setQuotaDemand do nothing.
     */
    var quota_demand_chat_id: Long? = 0
    /**
     * isFromNotification only adds an analytics event. isFromDetailChat turns the contact button
     * into a plain close.
     */
    var isFromNotification = false
    var isFromDetailChat = false

    /**
     * Null until the detail call succeeds, so handlers that need the demand return early before
     * then.
     */
    var data_demand: DetailDemandProduct? = null
    /**
     * Reasons for the report sheet. They stay null when their call fails.
     */
    var report_desc: ArrayList<DemandReportReason>? = null
    var isDescriptionExpanded = false

    /**
     * Bullet rows of the chosen payment option, filled by getDemandText.
     */
    lateinit var adapter_escrow_desc: FastItemAdapter<AdapterBulletDemandText>

    /**
     * Kept so onDestroy can cancel them. A cancelled call ends in onFailure with isCanceled true,
     * which the handlers that show errors check.
     */
    var callbackGetDetailDemandProduct: Call<DetailDemandProductSchema>? = null
    var callbackGetDemandText: Call<DemandTextSchema>? = null
    var callbackGetDemandReportReason: Call<DemandReportReasonSchema>? = null
    var callbackCreateMessageDemand: Call<GeneralSchema>? = null
    var callbackSetQuotaDemand: Call<GeneralAnySchema>? = null
    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailDemandProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        callbackGetDetailDemandProduct?.cancel()
        callbackGetDemandText?.cancel()
        callbackGetDemandReportReason?.cancel()
        callbackCreateMessageDemand?.cancel()
        callbackSetQuotaDemand?.cancel()
        callbackGetStatusGoogleAds?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.title.text = "Detail Permintaan"

        slug = intent.getStringExtra("slug")
        isForeign = intent.getBooleanExtra("isForeign", false)
        isPremium = intent.getBooleanExtra("isPremium", false)
        isWaitingPayment = intent.getBooleanExtra("isWaitingPayment", false)
        plan_tier_id = intent.getLongExtra("plan_tier_id", 0L)
        quota_demand_chat = intent.getLongExtra("quota_demand_chat", 0L)
        // Cast from Serializable, so the opening screen must put a Long or nothing under this key,
        // or the cast throws.
        quota_demand_chat_id = intent.getSerializableExtra("quota_demand_chat_id") as Long?
        isFromNotification = intent.getBooleanExtra("isFromNotification", false)
        isFromDetailChat = intent.getBooleanExtra("isFromDetailChat", false)

        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser

        // Created here so initUI can attach it to the list.
        adapter_escrow_desc = FastItemAdapter()
    }

    override fun initUI() {
        binding.revListEscrowDesc.layoutManager = LinearLayoutManager(this)
        binding.revListEscrowDesc.adapter = adapter_escrow_desc
        // Nested scrolling is off, so the bullet list does not scroll on its own.
        binding.revListEscrowDesc.isNestedScrollingEnabled = false

        // Nothing in the app answers the discussion list or the request button of this layout.
        binding.layoutDiscussion.visibility = View.GONE
        binding.buttonSendRequest.visibility = View.GONE

        // Without a slug nothing can be requested. The empty state and an error show, and the
        // screen closes after 1000 ms.
        if (slug == null) {
            showDataNotFound()
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            Handler().postDelayed({ finish() }, 1000)
            return
        }

        // The three requests run in parallel. The report reasons may still be missing when the
        // report sheet opens.
        getDetailDemandProduct()
        getDemandReportReason()
        getStatusGoogleAds()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            // The toolbar back behaves exactly like the system back.
            onBackPressed()
        }

        binding.buttonContactBuyer.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Contacting needs a session; without one the login screen opens.
                if (token == null) {
                    Util.goToLogin(this@DetailDemandProductActivity, Constants.CODE_LOGIN)
                    return
                }
                // Opened from the chat with this buyer: the chat is already there.
                if (isFromDetailChat) {
                    finish()
                    return
                }
                contactBuyer()
            }
        })

        binding.buttonSeeProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Before the demand has loaded, or when it has no user, the tap does nothing.
                val user = data_demand?.user ?: return
                val intent = Intent(this@DetailDemandProductActivity, DetailUserActivity::class.java)
                intent.putExtra("id_user", user.id)
                intent.putExtra("username", user.username)
                startActivity(intent)
            }
        })

        binding.buttonReport.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (token == null) {
                    Util.goToLogin(this@DetailDemandProductActivity, Constants.CODE_LOGIN)
                    return
                }
                // Reporting needs the loaded demand's id. report_desc may still be null at this
                // point.
                val id = data_demand?.id ?: return
                val dialogReport = DialogDemandReportFragment.newInstance(id, report_desc)
                dialogReport.show(supportFragmentManager, "report_demand")
            }
        })

        binding.buttonSeeMoreDescription.setOnClickListener {
            // Toggles between 4 lines and unlimited, matching the collapsed state that loadData
            // sets.
            isDescriptionExpanded = !isDescriptionExpanded
            if (isDescriptionExpanded) {
                binding.description.maxLines = Int.MAX_VALUE
                binding.buttonSeeMoreDescription.text = "Lihat Lebih Sedikit"
            } else {
                binding.description.maxLines = 4
                binding.buttonSeeMoreDescription.text = "Lihat Selengkapnya"
            }
        }
    }

    /**
     * Loading state: only the progress bar shows. The try blocks in these three methods swallow
     * failures when the views are unusable.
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
     * Data state: the content and the bottom bar show, and the progress bar hides.
     */
    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Not-found state: all three parts hide.
     */
    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun loadData(data: DetailDemandProduct) {
        binding.titleProduct.text = Util.checkSensored(data.title)

        if (!Util.isTextEmpty(data.created_at)) {
            binding.createdDate.text = Util.getRelativeTime("" + data.created_at)
        }

        // Photos
        if (data.photos != null && data.photos!!.size != 0) {
            binding.layoutPhoto.visibility = View.VISIBLE
            setCarousel(data.photos!!)
        } else {
            binding.layoutPhoto.visibility = View.GONE
        }

        // Requirement and budget, per unit when the unit is known
        val unit = data.unit?.name
        if (data.requirement != null) {
            // The unit name is appended when known. For example, 500 with unit "kg" shows the
            // formatted 500 followed by " kg".
            binding.requirement.text =
                Util.amountAdapterBig(data.requirement.toString()) + (if (unit != null) " $unit" else "")
        } else {
            binding.requirement.text = "-"
        }

        // A missing price counts as 0, and 0 means the price is not set.
        val start = data.start_price ?: 0L
        val end = data.end_price ?: 0L
        var budget = getString(R.string.text_idr) + " "
        // Start 1000 and end 5000 give a range, and a single non-zero price shows alone. Both at 0
        // give "-" after the currency prefix. For example, start 0, end 5000 and unit "kg" give
        // the currency, the formatted 5000, then "/kg".
        budget += if (start != 0L && end != 0L) {
            Util.amountAdapterBig("" + start) + " - " + Util.amountAdapterBig("" + end)
        } else if (start != 0L) {
            Util.amountAdapterBig("" + start)
        } else if (end != 0L) {
            Util.amountAdapterBig("" + end)
        } else {
            "-"
        }
        // The unit suffix is added only when some price exists, so "-" never carries a unit.
        if (unit != null && (start != 0L || end != 0L)) budget += "/$unit"
        binding.budget.text = budget

        // Only is_negotiable equal to 1 counts. Null or any other value hides both the negotiable
        // label and the hint.
        if (data.is_negotiable == 1) {
            binding.textNegotiable.visibility = View.VISIBLE
            binding.infoDiscussPrice.visibility = View.VISIBLE
        } else {
            binding.textNegotiable.visibility = View.GONE
            binding.infoDiscussPrice.visibility = View.GONE
        }

        if (!Util.isTextEmpty(data.quality)) {
            binding.layoutQuality.visibility = View.VISIBLE
            binding.quality.text = data.quality
        } else {
            binding.layoutQuality.visibility = View.GONE
        }

        if (data.regency != null && !Util.isTextEmpty(data.regency?.name)) {
            binding.layoutLocation.visibility = View.VISIBLE
            binding.location.text = data.regency?.name
        } else {
            binding.layoutLocation.visibility = View.GONE
        }

        if (data.priority != null && !Util.isTextEmpty(data.priority?.name)) {
            binding.layoutPriority.visibility = View.VISIBLE
            binding.layoutPriority.text = data.priority?.name
        } else {
            binding.layoutPriority.visibility = View.GONE
        }

        if (!Util.isTextEmpty(data.description)) {
            binding.description.text = data.description
            // Collapsed to 4 lines. lineCount is only known after layout, hence the post. "See
            // more" shows only when the text needs more than 4 lines.
            binding.description.maxLines = 4
            binding.description.post {
                try {
                    binding.buttonSeeMoreDescription.visibility =
                        if (binding.description.lineCount > 4) View.VISIBLE else View.GONE
                } catch (e: Exception) {
                }
            }
        } else {
            binding.description.text = "-"
            binding.buttonSeeMoreDescription.visibility = View.GONE
        }

        // The payment option is one of the demand texts; its wording is loaded separately.
        binding.layoutPayment.visibility = View.GONE
        // A null is_rekber leaves the payment block hidden. Otherwise it stays hidden until
        // getDemandText finds a matching id.
        if (data.is_rekber != null) {
            getDemandText(data.is_rekber!!.toLong())
        }

        binding.flagEnd.visibility = View.GONE

        // isForeign picks which buyer layout shows. The own-demand check below can still hide the
        // contact button afterwards.
        if (isForeign) {
            binding.layoutDemandForeignBuyer.visibility = View.VISIBLE
            binding.layoutDemandBuyer.visibility = View.GONE
            binding.buttonContactBuyer.visibility = View.GONE
        } else {
            binding.layoutDemandForeignBuyer.visibility = View.GONE
            binding.layoutDemandBuyer.visibility = View.VISIBLE
            binding.buttonContactBuyer.visibility = View.VISIBLE
        }

        // A buyer does not contact themself.
        if (loginUser != null && data.user != null && loginUser!!.id == data.user!!.id) {
            binding.buttonContactBuyer.visibility = View.GONE
        }

        loadBuyer(data)
    }

    /**
     * The buyer's name, photo and badge show to premium members only. Everyone else sees the
     * sensored block of the layout instead.
     */
    fun loadBuyer(data: DetailDemandProduct) {
        val user = data.user
        // Without a user, both the real and the censored buyer blocks hide.
        if (user == null) {
            binding.layoutBuyerInfo.visibility = View.GONE
            binding.layoutBuyerInfoSensor.visibility = View.GONE
            return
        }

        if (!isPremium) {
            binding.layoutBuyerInfo.visibility = View.GONE
            binding.layoutBuyerInfoSensor.visibility = View.VISIBLE
            binding.buttonSeeProfile.visibility = View.GONE
            return
        }

        binding.layoutBuyerInfo.visibility = View.VISIBLE
        binding.layoutBuyerInfoSensor.visibility = View.GONE
        binding.buttonSeeProfile.visibility = View.VISIBLE

        binding.buyerName.text = user.name
        // The buyer's location falls back from the user's own regency to the demand's regency,
        // then to "-".
        binding.buyerLocation.text = user.address?.regency?.name ?: data.regency?.name ?: "-"
        Util.loadCircleImage(
            this,
            Constants.IMG_URL + user.photo?.url,
            binding.buyerPhoto,
            "" + user.photo?.updated_at
        )

        val subscription = user.subscriptions
        val badge_image = subscription?.plan_tier?.image_badge
        // The badge row needs both a tier id and a badge image; if either is missing, the whole
        // row hides.
        if (subscription?.plan_tier_id != null && !Util.isTextEmpty(badge_image)) {
            binding.layoutBadgeUser.visibility = View.VISIBLE
            binding.badgeName.text = "Akun " + subscription.plan_tier?.name
            Util.loadImage(this, Constants.getStorageServer(true) + badge_image, binding.badgeUser, 2, "")

            // Tier ids 4, 5 and 6 show one, two and three stars.
            val tier = subscription.plan_tier_id!!.toInt()
            // For example, tier 5 shows stars one and two, and a tier outside 4 to 6 hides all
            // three.
            binding.iconStar1.visibility = if (tier in 4..6) View.VISIBLE else View.GONE
            binding.iconStar2.visibility = if (tier in 5..6) View.VISIBLE else View.GONE
            binding.iconStar3.visibility = if (tier == 6) View.VISIBLE else View.GONE
        } else {
            binding.layoutBadgeUser.visibility = View.GONE
        }
    }

    fun setCarousel(photo: ArrayList<DemandProductPhoto>) {
        binding.carouselView.setImageListener(object : ImageListener {
            override fun setImageForPosition(position: Int, imageView: ImageView?) {
                Util.loadImage(
                    this@DetailDemandProductActivity,
                    Constants.IMG_URL + photo[position].url,
                    imageView!!,
                    1,
                    "" + photo[position].updated_at
                )
                // Tapping any page opens the preview with every photo's path, in list order, not
                // only the tapped one.
                imageView.setOnClickListener {
                    val images_array = ArrayList<String>()
                    for (item in photo) {
                        images_array.add("" + item.url)
                    }
                    val intent = Intent(this@DetailDemandProductActivity, PreviewMultipleImageActivity::class.java)
                    intent.putExtra("image_array", images_array)
                    startActivity(intent)
                }
            }
        })
        // The page count is set after the listener, then the indicator is attached to the
        // carousel's pager.
        binding.carouselView.pageCount = photo.size
        binding.slideIndicator.setViewPager(binding.carouselView.getContainerViewPager())
    }

    /**
     * Premium members contact the buyer at once, except on plan tier 4, which spends its demand
     * chat quota and falls back to the upgrade offer when the quota is used up.
     */
    fun contactBuyer() {
        // Not premium leads to the upgrade dialog. Tier 4 with quota 2 spends one unit and opens a
        // chat, and tier 4 with quota 0 leads to the upgrade dialog. Other premium tiers open a
        // chat directly.
        if (isPremium) {
            if (plan_tier_id == 4L) {
                if (quota_demand_chat > 0) {
                    // The quota spend and the chat request go out together, and the chat opens
                    // whatever the quota call answers.
                    setQuotaDemand()
                    createMessageDemand()
                } else {
                    showDialogPremium(isWaitingPayment)
                }
            } else {
                createMessageDemand()
            }
        } else {
            showDialogPremium(isWaitingPayment)
        }
    }

    /**
     * isWaitingPayment decides the target: the profile screen while a payment is pending,
     * otherwise the subscription packages plus two analytics events.
     */
    fun showDialogPremium(isWaitingPayment: Boolean = false) {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = inflater.inflate(R.layout.custom_dialog_premium_account, null)
        builder.setView(dialogLayout)

        val textTitle: TextView = dialogLayout.findViewById(R.id.textTitle)
        val textDesc: TextView = dialogLayout.findViewById(R.id.textDesc)
        val buttonLater: TextView = dialogLayout.findViewById(R.id.buttonLater)
        val buttonUpgrade: TextView = dialogLayout.findViewById(R.id.buttonUpgrade)
        val image: ImageView = dialogLayout.findViewById(R.id.image)

        val premiumDialog = builder.create()

        textTitle.text = "Ingin Menghubungi Pembeli?"
        textDesc.text = "Nikmati layanan ini dengan berlangganan sekarang"
        Util.loadImage(this, R.drawable.premium_account_holder2_new, image, 2, "premium_account_holder")

        // Both buttons share this listener. Either one dismisses the dialog first, then opens the
        // chosen screen.
        val goUpgrade = View.OnClickListener {
            premiumDialog.dismiss()
            if (isWaitingPayment) {
                startActivity(Intent(this, NewProfileActivity::class.java))
            } else {
                startActivity(Intent(this, PacketSubscriptionRevampActivity::class.java))
                try {
                    val insider = arrayListOf(
                        Util.generateInsiderData("double", "demand_id", data_demand?.id.toString())
                    )
                    Util.sendDataToInsider(this, "upgrade_all", insider)
                    Util.sendDataToInsider(this, "upgrade_from_demand", insider)
                } catch (e: Exception) {
                }
            }
        }
        buttonLater.setOnClickListener(goUpgrade)
        buttonUpgrade.setOnClickListener(goUpgrade)

        // The dialog ignores back and outside taps, so only its two buttons close it.
        premiumDialog.setCancelable(false)
        premiumDialog.show()
        premiumDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun getDetailDemandProduct() {
        showProgress()
        // A logged-in user goes to the authenticated endpoint, anyone else to the open one; both
        // take the slug.
        callbackGetDetailDemandProduct = if (token != null) {
            service.getDetailDemandProduct("bearer $token", slug)
        } else {
            service.getDetailDemandProductOpen(slug)
        }
        callbackGetDetailDemandProduct?.enqueue(object : Callback<DetailDemandProductSchema> {
            override fun onResponse(
                call: Call<DetailDemandProductSchema>,
                response: Response<DetailDemandProductSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200 && schema.data != null) {
                        // data_demand is stored before rendering, so the button handlers can use
                        // it as soon as the data is visible.
                        data_demand = schema.data
                        showData()
                        loadData(schema.data!!)

                        try {
                            Util.sendDataToInsider(
                                this@DetailDemandProductActivity, "open_demand_detail",
                                arrayListOf(Util.generateInsiderData("double", "demand_id", schema.data!!.id.toString()))
                            )
                            if (isFromNotification) {
                                Util.sendDataToInsider(this@DetailDemandProductActivity, "detail_demand_fcm")
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        // A status other than 200, or a 200 without data, shows the server's
                        // message if there is one, else a generic error.
                        showDataNotFound()
                        showCustomSnackbar(
                            this@DetailDemandProductActivity, binding.root,
                            if (schema.message != null) "" + schema.message else getString(R.string.text_failed_get_data),
                            true, 10
                        )
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(this@DetailDemandProductActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<DetailDemandProductSchema>, t: Throwable) {
                // A cancelled call, for example after onDestroy, leaves the screen untouched.
                if (!call.isCanceled) {
                    showDataNotFound()
                    showCustomSnackbar(
                        this@DetailDemandProductActivity, binding.root,
                        "" + Util.parseFailure(this@DetailDemandProductActivity, t), true, 10
                    )
                }
            }
        })
    }

    /**
     * Shows the demand text the buyer picked as payment option, with its bullet points.
     */
    fun getDemandText(is_rekber: Long) {
        // Fetches every demand text and keeps only the one whose id equals is_rekber. For example,
        // is_rekber 2 shows the entry with id 2, and no match leaves the payment block hidden.
        callbackGetDemandText = service.getDemandText()
        callbackGetDemandText?.enqueue(object : Callback<DemandTextSchema> {
            override fun onResponse(call: Call<DemandTextSchema>, response: Response<DemandTextSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200 && schema.data != null) {
                        for (text in schema.data!!) {
                            if (text.id == is_rekber) {
                                binding.layoutPayment.visibility = View.VISIBLE
                                binding.payment.text = text.title
                                // The list is cleared before adding, so a repeated match does not
                                // duplicate the bullets.
                                adapter_escrow_desc.clear()
                                text.demand_texts?.let { bullets ->
                                    for (bullet in bullets) {
                                        val item = AdapterBulletDemandText(this@DetailDemandProductActivity, null)
                                        item.id = bullet.id
                                        item.parent_id = text.id
                                        item.title = bullet.title
                                        item.arr_demand_text = bullet.demand_texts
                                        adapter_escrow_desc.add(item)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<DemandTextSchema>, t: Throwable) {
            }
        })
    }

    /**
     * The reasons are handed to the report sheet. Until they arrive it opens with an empty list.
     */
    fun getDemandReportReason() {
        callbackGetDemandReportReason = service.getDemandReportReason()
        callbackGetDemandReportReason?.enqueue(object : Callback<DemandReportReasonSchema> {
            override fun onResponse(call: Call<DemandReportReasonSchema>, response: Response<DemandReportReasonSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200 && schema.data != null) {
                        // Only a 200 with data replaces the list.
                        report_desc = schema.data
                    }
                }
            }

            override fun onFailure(call: Call<DemandReportReasonSchema>, t: Throwable) {
            }
        })
    }

    fun createMessageDemand() {
        showLoading()
        // Retry starts the whole request again, loading dialog included. The second listener only
        // closes the failure dialog; both go to handleLoadFailure.
        val listener = View.OnClickListener {
            dialog!!.dismiss()
            createMessageDemand()
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = CreateMessageSocialSchema()
        // The receiver is the demand's buyer, null if the demand has not loaded.
        schema.receiver_id = data_demand?.user?.id

        callbackCreateMessageDemand = service.createMessageDemand("bearer $token", schema)
        callbackCreateMessageDemand?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    // A status other than 200 shows the server's message. A 200 with null data
                    // does nothing visible.
                    if (body.statusCode != 200) {
                        showCustomSnackbar(this@DetailDemandProductActivity, binding.root, "" + body.message, true, 10)
                    } else if (body.data != null) {
                        try {
                            Util.sendDataToInsider(
                                this@DetailDemandProductActivity, "contact_demand",
                                arrayListOf(Util.generateInsiderData("double", "demand_id", data_demand?.id.toString()))
                            )
                        } catch (e: Exception) {
                        }

                        val user = data_demand?.user
                        val intent = Intent(this@DetailDemandProductActivity, DetailChatSocialRevActivity::class.java)
                        // data holds the chat id. The extras carry the buyer's display details and
                        // the demand, so the chat screen can link back to it.
                        intent.putExtra("id_chat", body.data!!.toLong())
                        intent.putExtra("user_name", user?.name)
                        intent.putExtra("user_photo", user?.photo?.url)
                        intent.putExtra("user_photo_signature", user?.photo?.updated_at)
                        // -1 is sent when the demand has no id.
                        intent.putExtra("demand_id", data_demand?.id ?: -1L)
                        intent.putExtra("slug_demand", data_demand?.slug)
                        startActivity(intent)
                    }
                } else {
                    showCustomSnackbar(this@DetailDemandProductActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    handleLoadFailure(t, listener, listener2)
                }
            }
        })
    }

    /**
     * Spends one unit of the demand-chat quota. The count drops only once the server confirms.
     */
    fun setQuotaDemand() {
        // Without a quota record id nothing is spent and the local count stays as it is.
        if (quota_demand_chat_id == null || quota_demand_chat_id == 0L) return
        callbackSetQuotaDemand = service.setQuotaDemand("bearer $token", quota_demand_chat_id)
        callbackSetQuotaDemand?.enqueue(object : Callback<GeneralAnySchema> {
            override fun onResponse(call: Call<GeneralAnySchema>, response: Response<GeneralAnySchema>) {
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    // Lowered only on success. For example, 1 becomes 0, so the next contact on
                    // tier 4 leads to the upgrade dialog.
                    quota_demand_chat -= 1L
                }
            }

            override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {
            }
        })
    }

    fun getStatusGoogleAds() {
        val isShow = Ref.BooleanRef()
        // isShow starts at the app's default ads state and is handed to GoogleAdsStatusCallback
        // together with this activity.
        isShow.element = Constants.DEFAULT_STATE_ADS
        // Any exception while building or queuing the call is swallowed, leaving the ad slot
        // untouched.
        try {
            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
            callbackGetStatusGoogleAds?.enqueue(GoogleAdsStatusCallback(isShow, this))
        } catch (e: Exception) {
        }
    }

    fun showAdMob2() {
        try {
            val isInit = Ref.BooleanRef()
            isInit.element = true
            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            // Old views are removed first, so repeated calls leave a single ad in the slot.
            binding.layoutBannerAdmob2.removeAllViews()

            // The ad width is the screen width minus a 30 dp margin, converted back to dp for the
            // adaptive size. For example, a 1080 px screen at density 3 gives 1080 − 90 = 990 px,
            // or 330 dp.
            val marginSize = Util.convertDpToPx(30, this)
            val display = Util.getDisplay(this)
            val adWidth = display?.widthPixels!!.minus(marginSize)
            val adWidthFinal = Util.convertPxToDpNew(adWidth, this)

            val adView = AdView(this)
            adView.setAdUnitId(Constants.ADS_ID_TEST)
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthFinal))
            binding.layoutBannerAdmob2.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
            // AdMobListener receives isInit and this activity, and that class decides how the ad's
            // events are handled.
            adView.adListener = AdMobListener(isInit, this)
        } catch (e: Exception) {
            // Any failure while setting up the ad hides the slot.
            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }
}
