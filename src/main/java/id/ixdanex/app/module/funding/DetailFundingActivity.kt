/*
 * Shows one funding product, loaded by its slug, and leads the user from that page into a funding
 * application. getDetailProduct fills the screen through loadData, which also takes the product's
 * funding type id. The submit button then starts a chain of requests, each run only from the
 * previous one's callback: an optional maintenance check for type 4 (getLandingFeature), the
 * profile and store check (getProfile), the latest submission's status (getFundingHistory) and the
 * subscription state (getMySubscription), which ends in a submission form or a premium dialog.
 * Every in-flight Retrofit call is kept in a field so onDestroy can cancel it before the Realm
 * closes. A form result sets isDataUpdated and id_submission, which onBackPressed hands back to
 * the caller.
 */
package id.ixdanex.app.module.funding

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailFundingBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.User
import id.ixdanex.app.model.funding.GetHistoryFunding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.funding.GetDetailHistoryFundingSchema
import id.ixdanex.app.model.schema.funding.GetHistoryFundingSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.UserGuide
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.UserGuidePreference
import io.realm.Realm
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onCreate calls the initConfig, initUI and setListener hooks in that order. The request callbacks
 * rely on the inherited dialog field and on helpers not declared here: showLoading, showPrompt,
 * showAlert, showCustomSnackbar, checkDialogDismissable and handleLoadFailure.
 */
class DetailFundingActivity : BaseActivity() {
    /**
     * Each callback field holds the latest call of one request, so onDestroy can cancel it.
     * Starting the same request again replaces the field, so only the newest call of each kind is
     * cancelled there.
     */
    var callbackGetDetailProduct: Call<ResponseGetProductSchema>? = null
    var callbackGetProfileLocal: Call<ResponseGetProfileSchema>? = null
    var callbackGetHistoryFunding: Call<GetHistoryFundingSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackGetLandingFeature: Call<GeneralSchema>? = null
    var callbackSubmitFundingDataId: Call<GeneralSchema>? = null
    var callbackGetDetailHistoryFunding: Call<GetDetailHistoryFundingSchema>? = null

    /**
     * binding is set in onCreate, and service and realm are set in initConfig. Reading any of them
     * before onCreate runs throws because they are lateinit.
     */
    lateinit var binding: ActivityDetailFundingBinding
    lateinit var service: APIHelper
    lateinit var realm: Realm

    // USER
    var token: String? = null
    /**
     * Derived from token != null in initConfig and again after a successful login result. The
     * submit and chat buttons branch on it.
     */
    var isLoggedIn = false
    /**
     * Read again from the application object on every submit tap and after CreateStoreActivity
     * returns OK. getProfile uses it to decide whether the user has a store.
     */
    var storeUser: Store? = null
    /**
     * Copied once in initConfig. getProfile writes the fresh user to the application object, not
     * to this field.
     */
    var loginUser: User? = null
    /**
     * Request code for CreateStoreActivity, launched from the getProfile prompt and matched in
     * onActivityResult.
     */
    var CODE_STORE = 100

    /**
     * Must be present in the intent, because getDetailProduct asserts it non-null.
     */
    var slug: String? = null
    /**
     * Used only as the toolbar title until the product response replaces it.
     */
    var category_name: String? = null

    var product_id: Long? = null
    var product: ResponseProduct? = null

    /**
     * Starts as the intent extra, or -1 when the extra is absent, and is then overwritten by
     * loadData with the product's funding type id, which may be null. The value 4 sends submit
     * through getLandingFeature and picks the Syariah form in getMySubscription.
     */
    var extra_funding_type_id: Int? = null
    var extra_funding_type_name: String? = null

    /**
     * Both are set only by startForResultFunding on an OK result and are read by onBackPressed to
     * build this screen's own result.
     */
    var isDataUpdated = false
    var id_submission: String? = null

    /**
     * Created in initConfig. Its queueGuide is filled by setGuide and hidden by the guide's
     * understand button.
     */
    lateinit var userGuide: UserGuide

    /**
     * The binding is inflated before the hooks because initUI writes into it. initConfig must run
     * before initUI, since getDetailProduct needs service, slug and token.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailFundingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * All stored calls are cancelled first, so their onFailure handlers see isCanceled and stop
     * before any of them touches the views or the Realm. Only after that is the Realm opened in
     * initConfig closed.
     */
    override fun onDestroy() {
        callbackGetDetailProduct?.cancel()
        callbackGetProfileLocal?.cancel()
        callbackGetHistoryFunding?.cancel()
        callbackGetSubscription?.cancel()
        callbackCreateMessageSocial?.cancel()
        callbackGetLandingFeature?.cancel()
        callbackSubmitFundingDataId?.cancel()
        callbackGetDetailHistoryFunding?.cancel()
        realm.close()
        super.onDestroy()
    }

    /**
     * Reads the intent extras and copies the session state (token, store, user) from the
     * application object.
     */
    override fun initConfig() {
        category_name = intent.getStringExtra("category_name")
        extra_funding_type_id = intent.getIntExtra("extra_funding_type_id", -1)
        extra_funding_type_name = intent.getStringExtra("extra_funding_type_name")
        slug = intent.getStringExtra("slug")
        // The helper is asserted non-null, so a null result throws here and the screen never
        // opens.
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        // token is the session token's data string. A null value means the user is treated as
        // logged out everywhere in this screen.
        token = IxdanexApplication.getInstance(this).token?.data
        storeUser = IxdanexApplication.getInstance(this).storeUser
        loginUser = IxdanexApplication.getInstance(this).loginUser
        isLoggedIn = token != null

        userGuide = UserGuide(this)

    }

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // Example: with no category_name extra, the loading string stays in the toolbar until the
        // product response arrives, or for good if that request fails.
        if (!Util.isTextEmpty(category_name)) {
            binding.toolbar.title.text = category_name
        } else {
            binding.toolbar.title.text = getString(R.string.text_loading)
        }
        getDetailProduct()
    }

    /**
     * Builds the inflate callback for one guide overlay. It places layoutGuide's top margin from
     * userGuide.setYViewGuide on selectView, fills the description from getGuideMessageMenu(index)
     * rendered as HTML, and hides the skip button, so the understand button is the only way on.
     */
    fun setGuideCustomListener(
        selectView: View,
        index: Int
    ): OnViewInflateListener {
        return object : OnViewInflateListener {
            override fun onViewInflated(guideView: View) {
                val layoutGuide: LinearLayout = guideView.findViewById(R.id.layoutGuide)
                val marginLayoutParams = layoutGuide.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = userGuide.setYViewGuide(selectView, true)

                val buttonSkip: TextView = guideView.findViewById(R.id.buttonSkip)
                val buttonGuideUnderstand: LinearLayout =
                    guideView.findViewById(R.id.buttonUnderstand)
                val textDesc: TextView = guideView.findViewById(R.id.textDesc)

                textDesc.text = Util.loadHtmlView(getGuideMessageMenu(index), textDesc)

                buttonSkip.visibility = View.GONE

                // Sets guide status 13 to false, which is the same flag setGuide checks, so this
                // screen's guide is not queued again. It then hides the queue's current item.
                buttonGuideUnderstand.setOnClickListener {
                    UserGuidePreference(this@DetailFundingActivity).updateGuideStatus(
                        13,
                        false
                    )

                    val curItem = userGuide.queueGuide.current
                    curItem?.hide()
                }
            }
        }
    }

    fun setGuide() {
        // Only while guide status 13 is true, one guide item is queued on the submit button, using
        // message index 0, and shown.
        if (UserGuidePreference(this).getGuideStatus(13)) {
            val viewInflateListener: OnViewInflateListener =
                setGuideCustomListener(binding.buttonSubmit, 0)
            userGuide.setCustomQueueGuide(binding.buttonSubmit, 0, viewInflateListener)
            userGuide.queueGuide.show()
        }
    }

    /**
     * A visible showcase overlay takes the back press first. Otherwise the screen finishes in one
     * of three ways: updated with an id returns OK plus id_submission; updated without an id
     * returns OK with an empty intent; not updated finishes without setting a result, so the
     * caller gets the default canceled code.
     */
    override fun onBackPressed() {
        if (FancyShowCaseView.isVisible(this)) {
            FancyShowCaseView.hideCurrent(this)
        } else {
            if (isDataUpdated) {
                if (id_submission != null) {
                    val intent = Intent()
                    intent.putExtra("id_submission", id_submission)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    override fun setListener() {
        setupSwipeRefresh()

        // The toolbar back button goes through onBackPressed, so it closes an open guide and
        // returns the same result as the system back key.
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonSubmit.setOnClickListener(object : OnSingleClickListener() {
            // Refreshes storeUser from the application object on each tap, so a store created
            // since initConfig is seen by getProfile.
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    storeUser = IxdanexApplication.getInstance(this@DetailFundingActivity).storeUser
                    // Example: a product whose funding type id is 4 first runs
                    // getLandingFeature(5). Any other value, including -1 or null, goes straight
                    // to getProfile.
                    if (extra_funding_type_id == 4) {
                        getLandingFeature(5)
                    } else {
                        getProfile()
                    }
                } else {
                    // After login, onActivityResult only refreshes token and isLoggedIn. The user
                    // has to tap submit again.
                    Util.goToLogin(this@DetailFundingActivity, Constants.CODE_LOGIN)
                }
            }

        })

        binding.buttonChatCs.setOnClickListener(object : OnSingleClickListener() {
            // In production an analytics event is sent before opening a chat with receiver 1. A
            // logged-out user is sent to login instead.
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    if (Constants.IS_PRODUCTION) {
                        val mBundle = Bundle()
                        Util.sendDataToFirebase(
                            this@DetailFundingActivity,
                            mBundle,
                            "funding-cs"
                        )
                    }
                    createMessageSocial(1)
                } else {
                    Util.goToLogin(this@DetailFundingActivity, Constants.CODE_LOGIN)
                }
            }
        })

    }

    fun setupSwipeRefresh() {
        // A pull reloads the product, which shows its own progress view. The timer's first tick
        // comes right after start, so the spinner is cleared almost at once, and onFinish clears
        // it again after about two seconds. Exceptions from touching the view are swallowed.
        binding.swipeRefresh.setOnRefreshListener {
            getDetailProduct()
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

    /**
     * Shows a non-cancelable dialog with a fixed title, message and button labels. Both buttons
     * finish this activity, but only the cancel button sets a result. After showing it, the method
     * reports the current product id.
     */
    fun showDialogBsiFundingMaintenance() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater: LayoutInflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view2: View = inflater.inflate(R.layout.custom_dialog_alert_funding_bsi, null)

        builder.setView(view2)

        val textTitle: TextView = view2.findViewById(R.id.textTitle)
        val textDesc: HtmlTextView = view2.findViewById(R.id.textDesc)
        val buttonAction: TextView = view2.findViewById(R.id.buttonAction)
        val buttonCancel: TextView = view2.findViewById(R.id.buttonCancel)

        val dialog: AlertDialog = builder.create()

        textTitle.text = "Informasi Penting!"
        buttonAction.text = "Ajukan Pembiayaan Lainnya"
        buttonCancel.text = "Halaman Utama"

        val message =
            "Hi Bapak/Ibu,\n\n" + "Kami ingin memberitahu bahwa saat ini sedang dilakukan proses maintenance pada aplikasi partner kami, sehingga pengajuan pembiayaan Syariah kamu belum dapat diproses. Namun, jangan khawatir! Kamu masih dapat mengajukan jenis pembiayaan lainnya.\n\n" + "Untuk mengetahui informasi lebih lanjut mengenai fitur pembiayaan yang kami sediakan, silakan kunjungi website kami di <a href='https://fundingapp.example/funding'>fundingapp.example/funding</a>. Jika ada pertanyaan atau bantuan yang dibutuhkan, jangan ragu untuk menghubungi tim Layanan Pelanggan kami melalui nomor +62 800-0000-0000.\n\n" + "Terima kasih atas pengertian dan kerjasamanya.\n\n" + "Salam,\n" + "Tim Pembiayaan FundingApp"

        // HTML rendering collapses plain newlines, so each one becomes <br> to keep the paragraph
        // breaks.
        val messageEdit: String = message.replace("\n", "<br>")

        textDesc.setHtml(messageEdit)
        // Linkify runs after setHtml, so bare URLs in the text also become links next to the
        // explicit anchor.
        linkClickable(textDesc)

        textDesc.setOnClickATagListener(object : OnClickATagListener {
            // Returns true for every anchor, so the default link handling never runs. Only hrefs
            // that contain the funding site's domain open in an ACTION_VIEW intent, with a
            // snackbar if that fails. Any other anchor does nothing.
            override fun onClick(widget: View, spannedText: String, href: String?): Boolean {
                if (href?.contains("fundingapp.example") == true) {
                    try {
                        val uri = Uri.parse(href)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        showCustomSnackbar(
                            this@DetailFundingActivity,
                            binding.root,
                            "Gagal memuat pada browsermu",
                            true,
                            10
                        )
                    }
                }
                return true
            }
        })

        // The cancel button returns OK to the caller before finishing. The action button below
        // finishes without a result, so the caller sees the default canceled code.
        buttonCancel.setOnClickListener {
            dialog.dismiss()
            setResult(RESULT_OK, Intent())
            finish()
        }

        buttonAction.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        // With cancel disabled, outside taps and back do not close it. Only the two buttons do,
        // and both end the activity.
        dialog.setCancelable(false)

        dialog.show()

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // product_id is set only after a successful detail response. If that response never
        // arrived, nothing is reported.
        if (product_id != null) {
            submitFundingDataId(product_id!!)
        }
    }

    fun linkClickable(textView: HtmlTextView) {
        // Rewrites each match of Util.getPatternUrl. A URL accepted by
        // SensorChatSocialUtil.forceExternalApps keeps the matched text. Any other match m becomes
        // the app's webview scheme prefix followed by m, so the link targets that scheme. A null
        // url turns into an empty link.
        val customTransForm = Linkify.TransformFilter { matcher, url ->
            if (url != null) {
                val isValidApps = SensorChatSocialUtil.forceExternalApps(url)
                if (isValidApps) {
                    matcher!!.group()
                } else {
                    "id.ixdanex.app.webview://" + matcher!!.group()
                }
            } else {
                ""
            }
        }

        Linkify.addLinks(textView, Util.getPatternUrl(), null, null, customTransForm)

        // Link colour and underline removal are applied after addLinks because they act on the
        // spans it just created.
        textView.setLinkTextColor(Color.parseColor("#1E67C5"))
        Util.stripUnderlines(textView)
    }

    @SuppressLint("SetTextI18n")
    fun loadData(data: ResponseProduct) {
        product = data
        binding.toolbar.title.text = data.title
        binding.type.text = data.funding?.type?.name

        // Builds the text as the IDR string, the formatted price, " - ", the IDR string again and
        // the formatted alt_price, so price is always shown first and alt_price second.
        binding.fundingAmount.text =
            getString(R.string.text_idr) + Util.amountAdapterBig(data.price) + " - " + getString(
                R.string.text_idr
            ) + Util.amountAdapterBig(
                data.alt_price
            )

        // The logo URL starts from photo, whose updated_at is asserted non-null when photo exists.
        // The first photos entry with primary == 1 then overrides it. Example: photo A with photos
        // [B primary 0, C primary 1] uses C, and the loop stops at C. With no photo and no primary
        // entry, the URL stays empty.
        var photoUrl = ""
        var updatedAt = ""

        if (data.photo != null) {
            photoUrl = Constants.IMG_URL + data.photo!!.url
            updatedAt = data.photo!!.updated_at!!
        }

        if (!data.photos.isNullOrEmpty()) {
            for (photo in data.photos!!) {
                if (photo.primary == 1) {
                    photoUrl = Constants.IMG_URL + photo.url
                    updatedAt = Constants.IMG_URL + photo.updated_at
                    break
                }
            }
        }

        Util.loadImage(this, photoUrl, binding.logo, 1, "" + updatedAt)

        // Newlines become <br> before the text is rendered as HTML, for the same reason as in the
        // maintenance dialog.
        binding.description.text =
            Util.loadHtmlView(
                "" + data.description?.replace("\n", "<br>"),
                binding.description
            )

        // From here on, the server's funding type decides both the submit branch and which form
        // getMySubscription opens, whatever the intent carried.
        extra_funding_type_id = data.funding?.type?.id
        extra_funding_type_name = data.funding?.type?.name

        showData()
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
    }

    /**
     * Failure state: both the spinner and the data layout are hidden, and the snackbar shown by
     * the caller is the only feedback. A swipe refresh retries.
     */
    fun showDataFailed() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
    }

    fun showAlertTransactionValue(nominal: Long) {
        // Shows a fixed information alert about the minimum accumulated transaction amount. Its
        // button only dismisses the shared dialog.
        showAlert(
            "Informasi",
            "Agar kamu dapat mengakses fitur Jasa Pembiayaan, kamu perlu aktif melakukan transaksi jual-beli senilai minimal Rp. 1.000.000 (akumulatif)."
        ) {
            dialog!!.dismiss()
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires. An OK result from a submission form, while
     * logged in, sets isDataUpdated and id_submission. Example: id_submission "57" with isSyariah
     * true calls getDetailHistoryFunding(57). A result without isSyariah only records the id.
     */
    val startForResultFunding =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (isLoggedIn) {
                    isDataUpdated = true
                    id_submission = result.data?.getStringExtra("id_submission")
                    val isSyariah: Boolean? = result.data?.getBooleanExtra("isSyariah", false)
                    if (id_submission != null && isSyariah == true) {
                        getDetailHistoryFunding(id_submission!!.toLong())
                    }
                }
            }
        }

    /**
     * Handles the older request codes: the store prompt from getProfile and the login redirects
     * from both buttons. In each case it only refreshes state, and the user repeats the tap.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_STORE) {
            if (resultCode == RESULT_OK) {
                storeUser = IxdanexApplication.getInstance(this).storeUser
            }
        } else if (requestCode == Constants.CODE_LOGIN) {
            if (resultCode == RESULT_OK) {
                token = IxdanexApplication.getInstance(this).token?.data
                isLoggedIn = token != null
            }
        }
    }

    fun getDetailProduct() {
        // Shows the progress view first, so the data layout is hidden until loadData or a failure
        // branch runs. The token on the right refers to the field, because a local is not in scope
        // in its own initializer. A logged-out user sends null, so the request goes without a
        // bearer header value.
        showProgress()
        val token = if (isLoggedIn) "bearer $token" else null
        callbackGetDetailProduct =
            service.getDetailQualityManagementProduct(
                token,
                slug!!
            )
        callbackGetDetailProduct!!.enqueue(object : Callback<ResponseGetProductSchema> {
            override fun onResponse(
                call: Call<ResponseGetProductSchema>,
                response: Response<ResponseGetProductSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    // A successful HTTP response can still carry a non-200 statusCode in the body.
                    // Only 200 loads data. Any other code shows the failed state with the server's
                    // message.
                    if (schema.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val mBundle = Bundle()
                            mBundle.putString("item_id", "" + schema.data?.id.toString())
                            Util.sendDataToFirebase(
                                this@DetailFundingActivity,
                                mBundle,
                                "view_funding"
                            )
                        }

                        // Sends the open_funding_detail event with the product id. It is wrapped
                        // so any exception it throws cannot stop product_id and loadData below.
                        try {
                            val list = ArrayList<Any>()
                            list.add(
                                Util.generateInsiderData(
                                    "double",
                                    "funding_id",
                                    "" + schema.data?.id.toString()
                                )
                            )
                            Util.sendDataToInsider(
                                this@DetailFundingActivity,
                                "open_funding_detail",
                                list
                            )
                        } catch (e: Exception) {
                        }

                        product_id = schema.data?.id

                        // schema.data is asserted non-null for a 200 response.
                        loadData(schema.data!!)

                    } else {
                        showDataFailed()
                        showCustomSnackbar(
                            this@DetailFundingActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    }
                } else {
                    showDataFailed()
                    showCustomSnackbar(
                        this@DetailFundingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
                // A call cancelled by onDestroy is skipped, so no views are touched after
                // teardown. Other failures show the failed state and the parsed reason.
                if (!call.isCanceled) {
                    showDataFailed()
                    showCustomSnackbar(
                        this@DetailFundingActivity,
                        binding.root,
                        "" + Util.parseFailure(this@DetailFundingActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    fun getProfile() {
        // Opens the loading dialog, which stays open through getFundingHistory and
        // getMySubscription until one of them reaches an end branch. The retry listener dismisses
        // the dialog and runs this method again. The cancel listener only dismisses it.
        showLoading()
        val listenerTryAgain = View.OnClickListener {
            dialog!!.dismiss()
            getProfile()
        }
        val listenerCancel = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackGetProfileLocal = service.getProfile("bearer $token")
        callbackGetProfileLocal!!.enqueue(object : Callback<ResponseGetProfileSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileSchema>,
                response: Response<ResponseGetProfileSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    if (schema.statusCode == 200) {
                        val user = schema.data

                        // Realm writes must sit inside a transaction. The fresh user is saved
                        // through the instance opened in initConfig and then published on the
                        // application object.
                        realm.beginTransaction()
                        realm.insertOrUpdate(user)
                        realm.commitTransaction()

                        IxdanexApplication.getInstance(this@DetailFundingActivity).loginUser = user

                        // With a store, the chain goes on to the history check. Without one,
                        // loading is closed and a prompt leads to CreateStoreActivity under
                        // CODE_STORE. Submit has to be tapped again after the store is created.
                        if (storeUser != null) {
                            getFundingHistory()
                        } else {
                            checkDialogDismissable(dialog)
                            val title = getString(R.string.text_confirmation)
                            val message = getString(R.string.text_you_dont_have_store2)
                            showPrompt(title, message) {
                                dialog!!.dismiss()
                                startActivityForResult(
                                    Intent(
                                        this@DetailFundingActivity,
                                        CreateStoreActivity::class.java
                                    ), CODE_STORE
                                )
                            }
                        }

                    } else {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(
                            this@DetailFundingActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@DetailFundingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    // Network failures use the retry dialog through handleLoadFailure, not a
                    // snackbar.
                    handleLoadFailure(t, listenerTryAgain, listenerCancel)
                }
            }

        })
    }

    fun getFundingHistory(isMaintenanceBsi: Boolean = false) {
        // Only result[0] is inspected, and its status id is asserted non-null. Status 1 or any
        // unknown id shows the in-process message. Status 2 asks for the earlier documents. Status
        // 3 or 4, or an empty result, lets the user go on. Going on means the maintenance dialog
        // when isMaintenanceBsi is true, otherwise getMySubscription with loading still open.
        callbackGetHistoryFunding = service.getHistoryFunding("bearer $token", 0, 1)
        callbackGetHistoryFunding!!.enqueue(object : Callback<GetHistoryFundingSchema> {
            override fun onResponse(
                call: Call<GetHistoryFundingSchema>,
                response: Response<GetHistoryFundingSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    if (schema.statusCode == 200) {
                        val data: GetHistoryFunding? = schema.data
                        if (!data?.result.isNullOrEmpty()) {

                            val statusId = data!!.result!![0].status!!.id!!

                            when (statusId) {
                                1 -> {
                                    checkDialogDismissable(dialog)
                                    showCustomSnackbar(
                                        this@DetailFundingActivity,
                                        binding.root,
                                        "Pengajuan pembiayaanmu masih dalam proses",
                                        true,
                                        10
                                    )
                                }

                                2 -> {
                                    checkDialogDismissable(dialog)
                                    showCustomSnackbar(
                                        this@DetailFundingActivity,
                                        binding.root,
                                        "Mohon lengkapi dokumen pada pengajuan pembiayaanmu sebelumnya",
                                        true,
                                        10
                                    )
                                }

                                // Example: status 3 with isMaintenanceBsi false goes to
                                // getMySubscription, while status 5 falls to the else branch and
                                // shows the same message as status 1.
                                4, 3 -> {
                                    if (isMaintenanceBsi) {
                                        checkDialogDismissable(dialog)
                                        showDialogBsiFundingMaintenance()
                                    } else {
                                        getMySubscription()
                                    }
                                }

                                else -> {
                                    checkDialogDismissable(dialog)
                                    showCustomSnackbar(
                                        this@DetailFundingActivity,
                                        binding.root,
                                        "Pengajuan pembiayaanmu masih dalam proses",
                                        true,
                                        10
                                    )
                                }
                            }
                        } else {

                            // Having no earlier submission is treated the same as having a
                            // finished one.
                            if (isMaintenanceBsi) {
                                checkDialogDismissable(dialog)
                                showDialogBsiFundingMaintenance()
                            } else {
                                getMySubscription()
                            }
                        }

                    } else {
                        // Non-200 and HTTP errors close loading and show the message, which ends
                        // the submit chain.
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(
                            this@DetailFundingActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@DetailFundingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GetHistoryFundingSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@DetailFundingActivity,
                        binding.root,
                        "" + Util.parseFailure(this@DetailFundingActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Opens or creates a chat with the given receiver. On a 200 response it opens
     * DetailChatSocialRevActivity with id_chat taken from schema.data. Loading is closed at the
     * start of every response, whatever the outcome. Network failures offer a retry that repeats
     * the call with the same receiver.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()
        val listenerTryAgain = View.OnClickListener {
            dialog!!.dismiss()
            createMessageSocial(id_user)
        }
        val listenerCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        val body = CreateMessageSocialSchema()
        body.receiver_id = id_user
        callbackCreateMessageSocial =
            service.createMessageSocial("bearer $token", body)

        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        // The create_chat_cs event is sent only in production, before the chat
                        // screen opens.
                        if (Constants.IS_PRODUCTION) {
                            val mBundle = Bundle()
                            Util.sendDataToFirebase(
                                this@DetailFundingActivity,
                                mBundle,
                                "create_chat_cs"
                            )
                        }

                        val intent =
                            Intent(
                                this@DetailFundingActivity,
                                DetailChatSocialRevActivity::class.java
                            )
                        intent.putExtra("id_chat", schema.data?.toLong())
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(
                            this@DetailFundingActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailFundingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<GeneralSchema?>,
                t: Throwable
            ) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    handleLoadFailure(t, listenerTryAgain, listenerCancel)
                }
            }

        })
    }

    /**
     * Is reached only from getFundingHistory(false), whose caller is getProfile, so it shows no
     * loading of its own and closes the one getProfile opened.
     */
    fun getMySubscription() {
        callbackGetSubscription =
            service.getMySubscription("bearer $token")

        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful) {
                    checkDialogDismissable(dialog)
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        val data = schema.data
                        var showForm = false
                        var isWaitingPayment = false

                        // transaction_status_id 4 opens the form. A value of 2 or 3 marks a
                        // payment as waiting. Anything else, or a null data or transaction, leaves
                        // both flags false. Example: status 3 shows the premium dialog whose
                        // buttons lead to the profile, while null data shows it leading to the
                        // subscription packages.
                        if (data != null) {
                            if (data.transaction?.transaction_status_id == 4) {
                                showForm = true
                            } else if (data.transaction?.transaction_status_id == 2 || data.transaction?.transaction_status_id == 3) {
                                isWaitingPayment = true
                                showForm = false
                            }
                        }

                        if (showForm) {
                            // Type 4 opens SyariahSubmissionFormFundingActivity and every other
                            // type opens NewSubmissionFormFunding2Activity. Both get the type id
                            // and name and report back through startForResultFunding.
                            if (extra_funding_type_id != 4) {
                                val intent = Intent(
                                    this@DetailFundingActivity,
                                    NewSubmissionFormFunding2Activity::class.java
                                )
                                intent.putExtra("extra_funding_type_id", extra_funding_type_id)
                                intent.putExtra("extra_funding_type_name", extra_funding_type_name)
                                startForResultFunding.launch(intent)
                            } else {
                                val intent = Intent(
                                    this@DetailFundingActivity,
                                    SyariahSubmissionFormFundingActivity::class.java
                                )
                                intent.putExtra("extra_funding_type_id", extra_funding_type_id)
                                intent.putExtra("extra_funding_type_name", extra_funding_type_name)
                                startForResultFunding.launch(intent)
                            }
                        } else {
                            showDialogPremium(isWaitingPayment)
                        }
                    } else {
                        // A non-200 body shows the generic failed-to-load string, not the server
                        // message.
                        val message = getString(R.string.text_failed_get_data)
                        showCustomSnackbar(
                            this@DetailFundingActivity,
                            binding.root,
                            message,
                            true,
                            10
                        )
                    }
                } else {
                    checkDialogDismissable(dialog)
                    val message = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailFundingActivity,
                        binding.root,
                        "" + message,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<SubscriptionResultSchema>,
                t: Throwable
            ) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    val message = Util.parseFailure(this@DetailFundingActivity, t)
                    showCustomSnackbar(
                        this@DetailFundingActivity,
                        binding.root,
                        "" + message,
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Called from submit only for funding type 4, with feature 5. Maintenance counts as true only
     * when the HTTP call succeeds, the body is 200 and data is exactly "true". Example: data
     * "false" or an HTTP error falls through to getProfile. Loading is closed first in every
     * response.
     */
    fun getLandingFeature(feature_id: Int) {
        showLoading()
        callbackGetLandingFeature =
            service.getLandingFeature("bearer $token", feature_id)

        callbackGetLandingFeature?.let {
            it.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema?>,
                    response: Response<GeneralSchema?>
                ) {
                    checkDialogDismissable(dialog)
                    var isMaintenance = false
                    if (response.isSuccessful) {
                        val schema = response.body()!!
                        if (schema.statusCode == 200) {
                            if (schema.data == "true") {
                                isMaintenance = true
                            }
                        }
                    }
                    // Under maintenance, the chain skips getProfile and the store check and goes
                    // straight to getFundingHistory(true). That shows the maintenance dialog
                    // unless the latest submission's status blocks it.
                    if (isMaintenance) {
                        getFundingHistory(isMaintenance)
                    } else {
                        getProfile()
                    }
                }

                override fun onFailure(
                    call: Call<GeneralSchema?>,
                    t: Throwable
                ) {
                    // A call cancelled in onDestroy starts no profile request on the closed Realm.
                    if (!call.isCanceled) {
                        getProfile()
                    }
                }

            })
        }
    }

    /**
     * Sends the product id and ignores the outcome: both callbacks are empty, so the UI never
     * changes. The call is kept only so onDestroy can cancel it.
     */
    fun submitFundingDataId(product_id: Long?) {
        callbackSubmitFundingDataId =
            service.submitFundingDataId("bearer $token", product_id)
        callbackSubmitFundingDataId?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
            }

            override fun onFailure(
                call: Call<GeneralSchema?>,
                t: Throwable
            ) {

            }

        })
    }

    /**
     * Shows a non-cancelable premium dialog. Its local dialog shadows the inherited field, so its
     * buttons close only this dialog. Both buttons act the same way: a waiting payment opens
     * NewProfileActivity, otherwise PacketSubscriptionRevampActivity opens. The activity stays
     * open underneath.
     */
    fun showDialogPremium(isWaitingPayment: Boolean = false) {
        val context = this
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val inflater: LayoutInflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view3: View = inflater.inflate(R.layout.custom_dialog_premium_account, null)

        builder.setView(view3)

        val textTitle: TextView = view3.findViewById(R.id.textTitle)
        val textDesc: TextView = view3.findViewById(R.id.textDesc)
        val buttonLater: TextView = view3.findViewById(R.id.buttonLater)
        val buttonUpgrade: TextView = view3.findViewById(R.id.buttonUpgrade)
        val image: ImageView = view3.findViewById(R.id.image)

        val dialog: AlertDialog = builder.create()

        textTitle.text = "Ingin Ajukan Tambahan Modal Usaha?"
        textDesc.text = "Akses Fitur ini dengan Akun Premium"

        Util.loadImage(
            context,
            R.drawable.premium_account_holder2_new,
            image,
            2,
            "premium_account_holder"
        )

        buttonLater.setOnClickListener {
            dialog.dismiss()

            if (isWaitingPayment) {
                startActivity(Intent(this@DetailFundingActivity, NewProfileActivity::class.java))
            } else {
                startActivity(
                    Intent(
                        this@DetailFundingActivity,
                        PacketSubscriptionRevampActivity::class.java
                    )
                )
            }
        }

        buttonUpgrade.setOnClickListener {
            dialog.dismiss()
            if (isWaitingPayment) {
                startActivity(Intent(this@DetailFundingActivity, NewProfileActivity::class.java))
            } else {
                startActivity(
                    Intent(
                        this@DetailFundingActivity,
                        PacketSubscriptionRevampActivity::class.java
                    )
                )
            }
        }

        dialog.setCancelable(false)

        dialog.show()

        // A transparent window background, as in the maintenance dialog.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun getDetailHistoryFunding(id: Long?) {
        // Opens loading and closes it on every response. Only a 200 body with data whose
        // submission_category id is 4 acts. bsi_category_id 1, 2 or 3 each has a fixed default
        // URL, which the server's bsi_category.link replaces when it is non-empty. Any other id
        // opens one general fixed URL.
        showLoading()

        callbackGetDetailHistoryFunding =
            service.getDetailHistoryFunding("bearer $token", id)

        callbackGetDetailHistoryFunding?.enqueue(object :
            Callback<GetDetailHistoryFundingSchema> {
            override fun onResponse(
                call: Call<GetDetailHistoryFundingSchema?>,
                response: Response<GetDetailHistoryFundingSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        if (schema.data != null) {
                            val data = schema.data
                            try {
                                if (data?.submission_category?.id == 4) {
                                    // Example: id 2 with an empty link opens the second default
                                    // URL, while id 2 with a link opens that link instead. Any
                                    // exception while choosing is swallowed, and the user stays on
                                    // this screen.
                                    when (data?.bsi_category_id) {
                                        1 -> {
                                            var url =
                                                "https://salamdigital.bankbsi.co.id/pengajuan-pembiayaan?product=kur-super-mikro-plafond-sd-rp-10-juta&ref=PARTNER_REF"
                                            if (!Util.isTextEmpty(data?.bsi_category?.link)) {
                                                url = "" + data?.bsi_category?.link
                                            }
                                            goToBrowser(url)
                                        }

                                        2 -> {
                                            var url =
                                                "https://salamdigital.bankbsi.co.id/pengajuan-pembiayaan?product=kur-mikro-di-atas-rp-10-juta-rp-100-juta&ref=PARTNER_REF"
                                            if (!Util.isTextEmpty(data?.bsi_category?.link)) {
                                                url = "" + data?.bsi_category?.link
                                            }
                                            goToBrowser(url)
                                        }

                                        3 -> {
                                            var url =
                                                "https://salamdigital.bankbsi.co.id/pengajuan-pembiayaan?product=kur-kecil-di-atas-rp-100-juta-rp-500-juta&ref=PARTNER_REF"
                                            if (!Util.isTextEmpty(data?.bsi_category?.link)) {
                                                url = "" + data?.bsi_category?.link
                                            }
                                            goToBrowser(url)
                                        }

                                        else -> {
                                            goToBrowser("https://salamdigital.bankbsi.co.id/?ref=PARTNER_REF")
                                        }
                                    }
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetDetailHistoryFundingSchema?>, t: Throwable) {
                // A failure only closes loading. No message is shown.
                try {
                    checkDialogDismissable(dialog)
                } catch (e: Exception) {
                }
            }
        })
    }

    fun goToBrowser(url: String) {
        // Opens the URL with ACTION_VIEW. If startActivity throws, for example when no app can
        // handle the URL, a snackbar reports it instead.
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: Exception) {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_failed_loading_to_your_browser),
                true,
                10
            )
        }
    }

    /**
     * Only type 0, the one setGuide passes, has text. Every other type gives an empty description.
     */
    fun getGuideMessageMenu(type: Int): String {
        return when (type) {
            0 -> {
                "Tertarik mengajukan pembiayaan ini?\n\n" + "klik Ajukan Pembiayaan atau klik Hubungi untuk informasi lebih lanjut."
            }

            else -> {
                ""
            }
        }
    }
}
