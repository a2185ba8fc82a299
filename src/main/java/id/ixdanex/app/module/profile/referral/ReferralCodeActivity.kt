/*
 * Lets a signed-in user redeem a referral code, either typed in or scanned from a barcode, lists
 * the users returned by the referrer endpoint, and opens a support chat. initConfig checks the
 * stored token and user, then initUI and setListener build the screen and start the first referrer
 * fetch. Redeeming and opening the chat each post a request with a loading indicator, and offer a
 * retry on failure. A successful redeem clears the input and reloads the referrer list one second
 * later. Every pending call and the delayed reload are held in fields so onDestroy can cancel
 * them.
 */
package id.ixdanex.app.module.profile.referral

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.zxing.integration.android.IntentIntegrator
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterReferralCode
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityReferralCodeBinding
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserReferrer
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestInputReferralSchema
import id.ixdanex.app.model.schema.ResponseGetUserReferrerSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.io.Serializable
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferralCodeActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initConfig runs, so every later method can read views through
     * it.
     */
    lateinit var binding: ActivityReferralCodeBinding
    /**
     * Set in initConfig. It must be assigned before initUI, because initUI calls getUserReferrer,
     * which uses it at once.
     */
    lateinit var service: APIHelper
    /**
     * The token is sent as "bearer $token" in every request. If it is null, initConfig closes the
     * screen before any request is made.
     */
    var token: String? = null
    var loginUser: User? = null
    /**
     * Holds the rows built by loadData. fastAdapter wraps it and is the adapter set on the
     * RecyclerView, so changes to this list show up in the list view.
     */
    lateinit var adapter: ItemAdapter<AdapterReferralCode>
    lateinit var fastAdapter: FastAdapter<*>
    /**
     * The three in-flight calls are kept only so onDestroy can cancel them. Each new request
     * replaces the previous reference.
     */
    var callbackGetUserReferrer: Call<ResponseGetUserReferrerSchema>? = null
    var callbackInputReferralCode: Call<GeneralSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    /**
     * Runs the delayed reload after a successful redeem. Keeping it in a field lets onDestroy drop
     * that pending reload.
     */
    private val reloadHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Removes the pending one-second reload first, so getUserReferrer cannot run and touch
        // views after the activity is gone.
        reloadHandler.removeCallbacksAndMessages(null)
        // Cancelling makes Retrofit report onFailure with isCanceled true, which getUserReferrer's
        // callback checks so no snackbar appears while closing.
        if (callbackGetUserReferrer != null) callbackGetUserReferrer!!.cancel()
        if (callbackInputReferralCode != null) callbackInputReferralCode!!.cancel()
        if (callbackCreateMessageSocial != null) callbackCreateMessageSocial!!.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The !! throws here if Util returns no helper, before any UI is built.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser

        // The adapters are created before the session check, so they already exist when initUI
        // attaches fastAdapter to the list.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        // Both a token and a logged-in user are required. If either is missing, the activity
        // finishes without building its UI or listeners.
        if (token != null) {
            if (loginUser != null) {
                initUI()
                setListener()
            } else finish()
        }  else finish()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.titleToolbar.text = getString(R.string.text_referral_code)

        Util.loadImage(this, R.drawable.ic_placeholder_axo_point, binding.illustration, 2, "")

        // The list lives inside a scrolling layout, so nested scrolling is turned off further down
        // to let the outer container handle scrolling.
        binding.revListReferralCode.layoutManager =
            LinearLayoutManager(this)
        binding.revListReferralCode.adapter = fastAdapter
        binding.revListReferralCode.isNestedScrollingEnabled = false
        binding.textDescription.text = "Dapatkan Bonus Poin dan Masa Aktif Akun Premium yang lebih panjang dengan menggunakan kode referral.\n\nBagikan kode referralmu sekarang!"

        // The first fetch starts here, while layout is still pending. getUserReferrer hides the
        // data section until a non-empty result comes back.
        getUserReferrer()

        // post defers sizing until layoutBackground has been measured. Before that its width and
        // height would read as zero.
        try {
            binding.layoutBackground.post {
                try {
                    // The background image is sized to match layoutBackground exactly, then the
                    // rounded placeholder is loaded into it.
                    val width = binding.layoutBackground.width
                    val height = binding.layoutBackground.height

                    val layoutParams = binding.imageBackground.layoutParams

                    layoutParams.width = width
                    layoutParams.height = height

                    Util.loadRoundedImage(this, R.drawable.placeholder_bg_referral, binding.imageBackground, 8, 1, "")
                } catch (e: Exception) {}
            }


        } catch (exp: Exception) {
            // Fallback: give layoutBackground a fixed size of 480 dp tall, full width, with 20 dp
            // margins on every side, and use the placeholder as its plain background. Any error
            // here is swallowed, leaving the default layout.
            try {
                val padding = 20
                val mParam = Util.convertDpToPx(padding, this)

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    Util.convertDpToPx(480, this)
                )

                params.setMargins(
                    mParam, mParam, mParam, mParam
                )

                binding.layoutBackground.layoutParams = params
                binding.layoutBackground.setBackgroundResource(R.drawable.placeholder_bg_referral)
            } catch (e: Exception) {}
        }
    }

    override fun setListener() {
        // Back and the second info button use plain click listeners. The other buttons go through
        // OnSingleClickListener.
        binding.buttonBack.setOnClickListener { finish() }

        Util.hideKeyboardOnTouch(binding.root, this)
        Util.checkKeyboardHeight(this, binding.root, binding.toolbar)

        binding.buttonSeeMyReferralCode.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@ReferralCodeActivity, MyReferralCodeActivity::class.java)
                startActivity(intent)
            }
        })

        binding.buttonInfoReferral.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                try {
                    Util.sendDataToInsider(this@ReferralCodeActivity, "click_more_info_referral")
                } catch (e: Exception) {}

                val intent = Intent(this@ReferralCodeActivity, ReferralInfoActivity::class.java)
                startActivity(intent)
            }
        })

        binding.buttonJoin.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@ReferralCodeActivity)

                // The emptiness check runs on the raw text, but the submitted code is trimmed.
                // Both paths into inputReferralCode (typing and scanning) trim their input.
                if (!Util.isTextEmpty(binding.inputCode.text.toString())) {
                    inputReferralCode(binding.inputCode.text.toString().trim())
                } else {
                    showCustomSnackbar(this@ReferralCodeActivity, binding.root, getString(R.string.text_hint_input_referral_code), true, 10)
                }
            }
        })

        binding.buttonChatCs.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The Firebase event is sent only in production. The chat request runs either way.
                if (Constants.IS_PRODUCTION) {
                    val bundle = Bundle()

                    Util.sendDataToFirebase(this@ReferralCodeActivity, bundle, "referral-cs")
                }

                // Always opens a chat with receiver id 1. The chat screen opens only after the
                // server confirms, inside createMessageSocial.
                createMessageSocial(1)
            }
        })

        binding.buttonScanQR.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Scanning waits on the camera permission flow rather than opening the scanner
                // directly.
                permission()
            }
        })

        binding.buttonInfo.setOnClickListener {
            try {
                Util.sendDataToInsider(this, "click_info_referral")
            } catch (e: Exception) {}

            val intent = Intent(this, ReferralInfoActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Builds a list holding only the camera permission. It passes openCameraScanQR to
     * Util.getPermissionManifest as the action to run, along with a reason string for the prompt.
     */
    fun permission() {
        val permission: MutableList<String> = ArrayList()

        permission.add(Manifest.permission.CAMERA)

        Util.getPermissionManifest(this, permission, { this@ReferralCodeActivity.openCameraScanQR() }, getString(R.string.text_for_accessing_your_camera))
    }

    fun openCameraScanQR() {
        // Bound to this activity, so the scan result comes back through this activity's
        // onActivityResult.
        val scanner = IntentIntegrator(this)

        // Every barcode format is accepted. Whatever text is decoded is submitted unchanged (after
        // trimming) as a referral code, with no format check here.
        scanner.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
        scanner.setPrompt(getString(R.string.text_scan_this_qr_before))
        scanner.setCameraId(0)
        scanner.setPrompt(getString(R.string.text_scan_this_qr_before))
        scanner.setBeepEnabled(false)
        scanner.setBarcodeImageEnabled(true)
        scanner.setOrientationLocked(true)

        // Starts the scanner for a result. The outcome is handled in onActivityResult.
        scanner.initiateScan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult yields null for results that do not belong to the scanner. Those are
        // passed to super at the bottom.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        if (result != null) {
            // A scanner result with no contents means the scan was cancelled, so the cancelled
            // message is shown and nothing is submitted.
            if (result.contents == null) {
                showCustomSnackbar(this@ReferralCodeActivity, binding.root, getString(R.string.text_cancelled), true, 10)
            } else {
                if (result.contents != null) {
                    inputReferralCode(result.contents.trim())
                } else showCustomSnackbar(this@ReferralCodeActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Rebuilds the list from scratch. Clearing first stops repeated reloads, such as the one after
     * a redeem, from adding duplicate rows.
     */
    fun loadData(result: ArrayList<UserReferrer>) {
        adapter.clear()

        result.forEach { it ->
            var urlPhotoProfile: String? = null
            var signaturePhotoProfile: String? = null

            // Takes the url and updated_at of the first photo whose user_photo_type_id converts to
            // 1. If the user is null or has no such photo, both stay null.
            for (itx in it.user?.photos.orEmpty()) {
                if (itx.user_photo_type_id.toInt() == 1) {
                    urlPhotoProfile = itx.url
                    signaturePhotoProfile = itx.updated_at
                    break
                }
            }

            // location is always set to an empty string. The row's image fields come from the
            // photo scan above.
            val item = AdapterReferralCode(this@ReferralCodeActivity)

            item.id = it.id
            item.name = it.user?.name
            item.date = it.created_at
            item.location = ""
            item.url =  urlPhotoProfile
            item.signature = signaturePhotoProfile

            adapter.add(
                item
            )
        }

        // The list replaces the code input. This only happens when at least one entry arrived, so
        // the input stays visible while the list is empty.
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutInputCode.visibility = View.GONE
    }

    /**
     * Wrapped in try because this can run from the delayed reload as well as during setup.
     */
    fun getUserReferrer() {
        try {
            binding.layoutData.visibility = View.GONE
        } catch (e: Exception) {}

        // The two numbers are fixed, so only what this one request returns is ever shown. No
        // further pages are requested.
        callbackGetUserReferrer = service.getUserReferrer(
            "bearer $token",
            0,
            100
        )

        callbackGetUserReferrer!!.enqueue(object : Callback<ResponseGetUserReferrerSchema> {
            override fun onResponse(
                call: Call<ResponseGetUserReferrerSchema>,
                response: Response<ResponseGetUserReferrerSchema>
            ) {
                if (response.isSuccessful) {
                    // A successful HTTP status is not enough: the body's own statusCode must also
                    // be 200. The !! throws if the body is missing.
                    val result = response.body()!!

                    if (result.statusCode != null && result.statusCode == 200) {
                        var isEmpty = false

                        // Cases traced: data null leaves isEmpty false, but the null check below
                        // routes it to the hide branch. An empty result sets isEmpty and hides. A
                        // list with at least one entry goes to loadData.
                        if (result.data != null) {
                            if (result.data!!.result != null) {
                                if (result.data!!.result!!.size == 0) {
                                    isEmpty = true
                                }
                            }
                        }

                        if (!isEmpty && result.data?.result != null) {
                            loadData(result.data!!.result!!)
                        } else {
                            binding.layoutData.visibility = View.GONE
                        }
                    } else {
                        binding.layoutData.visibility = View.GONE

                        showCustomSnackbar(
                            this@ReferralCodeActivity,
                            binding.root,
                            "" + result.message,
                            true,
                            10
                        )
                    }
                } else {
                    binding.layoutData.visibility = View.GONE

                    showCustomSnackbar(
                        this@ReferralCodeActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10)
                }
            }

            override fun onFailure(call: Call<ResponseGetUserReferrerSchema>, t: Throwable) {
                // Cancellation from onDestroy is ignored, so no view is touched on a closing
                // screen.
                if (!call.isCanceled) {
                    binding.layoutData.visibility = View.GONE

                    showCustomSnackbar(
                        this@ReferralCodeActivity,
                        binding.root,
                        "" + Util.parseFailure(this@ReferralCodeActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * listener retries the exact same code after dismissing the dialog, and listenerSecond only
     * dismisses it. Both are created here and handed to handleLoadFailure when the request fails.
     */
    fun inputReferralCode(code: String) {
        showLoading()

        val listener = View.OnClickListener {
            val dialog = getDialog()
            dialog!!.dismiss()

            inputReferralCode(code)
        }

        val listenerSecond = View.OnClickListener {
            val dialog = getDialog()
            dialog!!.dismiss()
        }

        val inputReferralSchema = RequestInputReferralSchema()

        inputReferralSchema.code = code

        callbackInputReferralCode = service.inputReferralCode(
            "bearer $token",
            inputReferralSchema
        )

        callbackInputReferralCode!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>) {
                // Runs first in both callbacks, so the loading indicator started by showLoading is
                // dealt with before any result is shown.
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val result = response.body()!!

                    // On success the input is cleared, and a snackbar is shown with false as its
                    // flag. The error snackbars below pass true.
                    if (result.statusCode != null && result.statusCode == 200) {
                        binding.inputCode.setText("")

                        showCustomSnackbar(
                            this@ReferralCodeActivity,
                            binding.root,
                            "" + result.message,
                            false,
                            10)


                        // The redeemed code is reported to Insider as a string attribute under the
                        // key "username", with the event "join_user_referral" and an empty bundle.
                        val inSiderDataTypeList = arrayListOf<InsiderDataType>()

                        inSiderDataTypeList.add(
                            Util.generateInsiderData("string", "username", code)
                        )

                        val bundle = Bundle()

                        Util.sendDataToInsider(
                            this@ReferralCodeActivity,
                            "join_user_referral",
                            inSiderDataTypeList,
                            bundle)

                        // Waits 1000 ms before reloading the referrer list. Going through
                        // reloadHandler lets onDestroy cancel the reload if the screen closes
                        // first.
                        reloadHandler.postDelayed({
                            getUserReferrer()
                        }, 1000)
                    } else {
                        // A server-side rejection leaves the input text in place, so the user can
                        // edit it and submit again.
                        showCustomSnackbar(
                            this@ReferralCodeActivity,
                            binding.root,
                            "" + result.message,
                            true,
                            10)
                    }
                } else {
                    showCustomSnackbar(
                        this@ReferralCodeActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())

                // Network failures offer a retry instead of a plain snackbar. HTTP and status
                // errors above only show a message.
                handleLoadFailure(t, listener, listenerSecond)
            }
        })
    }

    /**
     * Same flow as inputReferralCode: loading indicator, a retry listener that calls this method
     * again with the same idUser, and a dismiss-only listener.
     */
    fun createMessageSocial(idUser: Long) {
        showLoading()

        val listener = View.OnClickListener {
            val dialog = getDialog()
            dialog!!.dismiss()

            createMessageSocial(idUser)
        }

        val listenerSecond = View.OnClickListener {
            val dialog = getDialog()
            dialog!!.dismiss()
        }

        val createMessageSocialSchema = CreateMessageSocialSchema()

        // The receiver id is the only field set on the request body.
        createMessageSocialSchema.receiver_id = idUser

        callbackCreateMessageSocial = service.createMessageSocial(
            "bearer $token",
            createMessageSocialSchema
        )

        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val result = response.body()!!

                    if (result.statusCode != null && result.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()

                            Util.sendDataToFirebase(
                                this@ReferralCodeActivity,
                                bundle,
                                "create_chat_cs"
                            )
                        }

                        val intent = Intent(this@ReferralCodeActivity, DetailChatSocialRevActivity::class.java)

                        // The body's data is converted to a Long chat id. If data is null, the
                        // extra is put as null, and the chat screen is still started.
                        intent.putExtra("id_chat", result.data?.toLong() as Serializable?)

                        startActivity(intent)
                    } else {
                        showCustomSnackbar(
                            this@ReferralCodeActivity,
                            binding.root,
                            "" + result.message,
                            true,
                            10)
                    }
                } else {
                    showCustomSnackbar(
                        this@ReferralCodeActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())

                handleLoadFailure(t, listener, listenerSecond)
            }
        })
    }
}
