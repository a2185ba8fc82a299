/*
 * Shows an event screen: it loads the user's participation state and the event's running total
 * from the API, then lets a logged-in user submit participation once. The flow runs onCreate →
 * initConfig → initUI/setListener, where getUserParticipant always hands off to getTimeEvent,
 * which reveals the content and picks the layout. The three Retrofit Call fields hold the
 * in-flight requests so onDestroy can cancel them, and each onFailure skips UI work for cancelled
 * calls. submitEvent posts a fixed body and, on success, opens a non-cancelable dialog that closes
 * this screen.
 */
package id.ixdanex.app.module.dekopi

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPartnerCoffee
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDekopiGeneralBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.dekopi.ParticipantSchema
import id.ixdanex.app.model.schema.dekopi.SubmitEventSchema
import id.ixdanex.app.model.schema.dekopi.TimeEventSchema
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DekopiGeneralActivity : BaseActivity() {

    lateinit var binding: ActivityDekopiGeneralBinding
    lateinit var service: APIHelper
    lateinit var adapter: FastItemAdapter<AdapterPartnerCoffee>
    /**
     * Each field keeps the latest enqueued call so onDestroy can cancel it; a new request
     * overwrites the reference to the previous one.
     */
    var callbackSubmitEvent: Call<GeneralSchema?>? = null
    var callbackGetTimeEvent: Call<TimeEventSchema?>? = null
    var callbackGetUserParticipant: Call<ParticipantSchema?>? = null

    /**
     * Read once in initConfig; getUserParticipant and submitEvent send it as "bearer <token>",
     * while getTimeEvent sends no token.
     */
    var token: String? = null
    /**
     * When true, onResume re-runs getUserParticipant, which shows the progress view again and
     * reloads the whole state chain.
     */
    var isFromSetting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDekopiGeneralBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Runs after setContentView because initConfig and the methods it calls use binding.
        initConfig()
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy makes pending calls end in onFailure with isCanceled
        // true, so the callbacks skip touching views of a destroyed activity.
        callbackGetTimeEvent?.cancel()
        callbackGetUserParticipant?.cancel()
        callbackSubmitEvent?.cancel()
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        if (isFromSetting) {
            getUserParticipant()
        }
    }

    override fun initConfig() {
        Util.setStatusBarColor(this,"#FFFFFF",binding.root)
        /*-> init service*/
        service = Util.getAPIHelper(this)!!

        /*-> init token*/
        token = IxdanexApplication.getInstance(this).token?.data

        // Created before the token check so the field is initialised on both branches; initUI only
        // attaches it to the list when a token exists.
        adapter = FastItemAdapter()

        /*-> init ui*/
        if (!Util.isTextEmpty(token)) {
            initUI()
            setListener()
        } else {
            showCustomSnackbar(this, binding.root, "Mohon login kembali", true, 10)
            // The 1000 ms delay keeps the snackbar on screen briefly before finish().
            Handler().postDelayed({ finish() }, 1000)
        }
    }

    override fun initUI() {
        //Set background
        Util.loadImage(
            this,
            R.drawable.background_coffee_gradient,
            binding.background,
            1,
            ""
        )
        Util.loadImage(this, R.drawable.logo_timeline, binding.logoTimeline, 2,"")
        Util.loadImage(this, R.drawable.logo_muri, binding.logoMuri, 2,"")
        Util.loadImage(this, R.drawable.ic_placeholder_axo_coffee, binding.image, 2,"")

        // Row direction with centered justification lays the partner logos out in centered rows
        // that wrap instead of one scrolling line.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.CENTER
        flexboxLayoutManager.alignItems = AlignItems.STRETCH

        binding.revListPartner.layoutManager = flexboxLayoutManager
        binding.revListPartner.adapter = adapter
        // The list does not take part in nested scrolling, so scroll gestures go to its parent
        // rather than being handled by the list itself.
        binding.revListPartner.isNestedScrollingEnabled = false

        // Only getUserParticipant hits the network; loadPartner fills the list from local
        // drawables.
        getUserParticipant()

        loadPartner()

    }

    override fun setListener() {

        setupSwipeRefresh()

        // Adjusts the toolbar margin and keeps bottom padding in step with the soft keyboard for
        // the root layout.
        checkKeyboardHeight(this, binding.root, binding.toolbar)

        binding.buttonUseVoucher.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@DekopiGeneralActivity, PacketSubscriptionRevampActivity::class.java)
                startActivity(intent)
            }
        })

        binding.buttonSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@DekopiGeneralActivity)
                submitEvent()
            }
        })

        // Long-press copies the promo code "HARIKOPI" and confirms with a snackbar; any exception
        // is swallowed so the press still returns true as handled.
        binding.textHarikopi.setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                try {
                    Util.copyToClipboard(this@DekopiGeneralActivity,"HARIKOPI")
                    showCustomSnackbar(
                            this@DekopiGeneralActivity,
                            binding.root,
                            "Kode promo tersalin di Clipboard",
                            false,
                            10
                    )
                }catch (e: Exception){

                }
                return true
            }

        })

    }

    /**
     * The spinner is cleared on a timer, not when the request finishes: CountDownTimer calls
     * onTick once at start and then about every second, and onFinish at 2000 ms, each setting
     * isRefreshing to false.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getUserParticipant()
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(l: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }.start()
            }
        })
    }

    /**
     * Sets the toolbar top margin to the status bar height, which needs RelativeLayout params; a
     * different parent type throws ClassCastException, which is caught and logged, and then no
     * keyboard listener is added.
     */
    fun checkKeyboardHeight(context : Context,rootLayout: View, toolbar : View) {
        try {

            val param = toolbar.layoutParams as RelativeLayout.LayoutParams
            param.topMargin = Util.getStatusBarHeight(context)

            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                var prevHeightDifference = 0;
                override fun onGlobalLayout() {

                    val r = Rect()
                    rootLayout.getWindowVisibleDisplayFrame(r)
                    // The visible frame bottom rises when the keyboard is open. Example: root
                    // height 2000 and r.bottom 1200 give a difference of 800.
                    val heightDifference: Int = rootLayout.rootView.height - r.bottom
                    val previousHeightDifference = prevHeightDifference
                    prevHeightDifference = heightDifference

                    // Differences of 100 px or less count as no keyboard. With the 800 example and
                    // a 48 px status bar, the bottom padding is 800 - 24 = 776.
                    if (heightDifference > 100) {
                        rootLayout.setPadding(
                            0, 0, 0, heightDifference - (Util.getStatusBarHeight(context) / 2)
                        )
                    } else {
                        rootLayout.setPadding(0, 0, 0, 0)
                    }
                }
            })

        } catch (e: Exception) {
            Log.e("ExceptionLogistic", " => " + e.message)
        }
    }

    /**
     * showProgress and showData switch between the spinner and the content layout;
     * getUserParticipant calls showProgress and every non-cancelled getTimeEvent outcome ends in
     * showData.
     */
    fun showProgress(){
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
        }catch (e: Exception){

        }
    }

    fun showData(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
        }catch (e: Exception){

        }
    }

    /**
     * Called for every getTimeEvent outcome, so the title, description and hidden MURI logo are
     * set even when the request fails.
     */
    fun setLayoutNational(){
        try {
            binding.titleEvent.text = "Selamat Hari Kopi Nasional 11 Maret 2023"
            binding.descEvent.text = "Rayakan dengan minum kopi favorit kamu hari ini"
            binding.logoMuri.visibility = View.GONE
        }catch (e: Exception){

        }
    }

    /**
     * Hides the submit button and its description for a user who already has participation data,
     * so submitEvent cannot be started again from this screen.
     */
    fun setLayoutAlreadyParticipate(){
        try {
            binding.textDescParticipate.visibility = View.GONE
            binding.buttonSubmit.visibility = View.GONE
            binding.layoutAlreadyParticipate.visibility = View.VISIBLE
        }catch (e: Exception){

        }
    }

    /**
     * A null total leaves the counter and progress bar unchanged.
     */
    fun setRealCounter(total: Long?){
        if (total != null){
            try {
                val totalTransaction = total
                binding.totalCount.text =  Util.amountAdapterBig(totalTransaction.toString())
                // Multiplication happens in Long before toInt. Example: 500000 * 100 / 2000000 =
                // 25. Totals above 2000000 give values over 100, which ProgressBar clamps to its
                // max.
                var progressBar = (totalTransaction*100/2000000).toInt()
                binding.progressBarCoffee.progress = progressBar
            }catch (e: Exception){

            }
        }
    }

    /**
     * Builds the success dialog from a custom layout; it is not cancelable, so the user must pick
     * Back or Use, and both dismiss it and finish this activity.
     */
    fun showDialogSubmissionComplete(){
        val builder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customLayout = inflater.inflate(R.layout.custom_dialog_coffee_success, null)
        builder.setView(customLayout)

        val buttonUse = customLayout.findViewById(R.id.buttonUse) as TextView
        val buttonBack = customLayout.findViewById(R.id.buttonBack) as TextView
        val image = customLayout.findViewById(R.id.image) as ImageView
        val textHarikopi = customLayout.findViewById(R.id.textHarikopi) as TextView

        // Created before the listeners are set so the button lambdas can capture and dismiss it.
        val dialog = builder.create()

        Util.loadImage(
            this,
            R.drawable.ic_placeholder_axo_coffee,
            image,
            1,
            ""
        )

        textHarikopi.setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                try {
                    Util.copyToClipboard(this@DekopiGeneralActivity,"HARIKOPI")
                    showCustomSnackbar(
                        this@DekopiGeneralActivity,
                        binding.root,
                        "Kode promo tersalin di Clipboard",
                        false,
                        10
                    )
                }catch (e: Exception){

                }
                return true
            }

        })

        buttonBack.setOnClickListener {
            dialog.dismiss()
            // Analytics events are sent only in production builds; the navigation runs either way.
            if(Constants.IS_PRODUCTION){
                val bundle = Bundle()
                Util.sendDataToFirebase(this, bundle, "coffee_prompt_back")

            }
            finish()
        }

        buttonUse.setOnClickListener {
            dialog.dismiss()

            if(Constants.IS_PRODUCTION){
                val bundle = Bundle()
                Util.sendDataToFirebase(this, bundle, "coffee_prompt_use_voucher")

            }

            // finish() only schedules this activity to close, so the startActivity call after it
            // still opens the subscription screen.
            finish()
            val intent = Intent(this, PacketSubscriptionRevampActivity::class.java)
            startActivity(intent)

        }

        dialog.setCancelable(false)
        dialog.show()
        // The transparent background is set after show(), when the dialog window exists, so the
        // custom layout's own shape shows through.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Clears first so repeated calls do not duplicate entries; it always adds the same five
     * partner logos with ids 1 to 5.
     */
    fun loadPartner(){
        adapter.clear()
        var partner = AdapterPartnerCoffee(this)
        partner.id = 1.toLong()
        partner.image = R.drawable.logo_idfood
        adapter.add(partner)

        partner = AdapterPartnerCoffee(this)
        partner.id = 2.toLong()
        partner.image = R.drawable.logo_perkebunan_nusantara
        adapter.add(partner)

        partner = AdapterPartnerCoffee(this)
        partner.id = 3.toLong()
        partner.image = R.drawable.logo_pmo_nusantara
        adapter.add(partner)

        partner = AdapterPartnerCoffee(this)
        partner.id = 4.toLong()
        partner.image = R.drawable.logo_dekopi2
        adapter.add(partner)

        partner = AdapterPartnerCoffee(this)
        partner.id = 5.toLong()
        partner.image = R.drawable.logo_ixdanex
        adapter.add(partner)
    }

    /**
     * Every non-cancelled outcome ends in getTimeEvent; only a successful response with status 200
     * and non-null data passes true, so the already-participated layout is shown.
     */
    fun getUserParticipant() {

        /*-> show loading*/
        showProgress()

        /*-> api get user participant*/
        callbackGetUserParticipant = service.getUserParticipant("bearer $token") as Call<ParticipantSchema?>
        callbackGetUserParticipant?.enqueue(object : Callback<ParticipantSchema?> {
            override fun onResponse(
                call: Call<ParticipantSchema?>,
                response: Response<ParticipantSchema?>
            ) {
                if (response.isSuccessful) {
                    val schema: ParticipantSchema? = response.body()
                    if (schema!!.statusCode == 200) {
                        if (schema.data != null) {
                            getTimeEvent(true)
                        } else {
                            getTimeEvent()
                        }
                    } else {
                        getTimeEvent()
                    }
                }else{
                    getTimeEvent()
                }
            }

            override fun onFailure(call: Call<ParticipantSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    getTimeEvent()
                }
            }
        })
    }

    /**
     * Every non-cancelled outcome calls showData and setLayoutNational; the counter updates only
     * when data is present, and the participated layout only when isAlreadySubmit is true.
     */
    fun getTimeEvent(isAlreadySubmit : Boolean = false) {

        /*-> api get Time Event*/
        callbackGetTimeEvent = service.getTimeEvent() as Call<TimeEventSchema?>
        callbackGetTimeEvent?.enqueue(object : Callback<TimeEventSchema?> {
            override fun onResponse(
                call: Call<TimeEventSchema?>,
                response: Response<TimeEventSchema?>
                ) {
                if (response.isSuccessful) {
                    val getTimeEvent: TimeEventSchema? = response.body()
                    if (getTimeEvent!!.statusCode == 200) {
                        if (getTimeEvent.data != null) {
                            showData()
                            setRealCounter(getTimeEvent.data?.total_count)

                            if (isAlreadySubmit){
                                setLayoutNational()
                                setLayoutAlreadyParticipate()
                            }else{
                                setLayoutNational()
                            }
                        } else {
                            showData()
                            setLayoutNational()
                        }
                    } else {
                        showData()
                        setLayoutNational()
                    }
                }else{
                    showData()
                    setLayoutNational()
                }
            }

            override fun onFailure(call: Call<TimeEventSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    showData()
                    setLayoutNational()
                }
            }
        })
    }

    /**
     * Posts a body with participant_id 1 and count 1. Both callbacks first call
     * checkDialogDismissable(dialog) to close the loading shown by showLoading. Status 200 with
     * data opens the success dialog; 200 without data shows the generic failure text; any other
     * status shows the server message; an HTTP error shows the parsed error body; a non-cancelled
     * failure shows the parsed throwable.
     */
    fun submitEvent(){
        /*-> show loading*/
        showLoading()

        val dataSubmit = SubmitEventSchema()
        dataSubmit.participant_id = 1
        dataSubmit.count = 1

        /*-> api submit event*/
        callbackSubmitEvent = service.submitEvent("bearer $token", dataSubmit) as Call<GeneralSchema?>
        callbackSubmitEvent?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                    call: Call<GeneralSchema?>,
                    response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema: GeneralSchema? = response.body()
                    if (schema!!.statusCode == 200) {
                        if (schema.data != null) {
                            showDialogSubmissionComplete()
                        } else {
                            showCustomSnackbar(
                                    this@DekopiGeneralActivity,
                                    binding.root,
                                    getString(R.string.text_failed_get_data),
                                    true,
                                    10
                            )
                        }
                    } else {
                        showCustomSnackbar(
                                this@DekopiGeneralActivity,
                                binding.root,
                                schema.message.toString(),
                                true,
                                10
                        )
                    }
                } else {
                    showCustomSnackbar(
                            this@DekopiGeneralActivity, binding.root, Util.parseError(response).toString(), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    showCustomSnackbar(
                            this@DekopiGeneralActivity, binding.root, Util.parseFailure(
                            this@DekopiGeneralActivity,
                            t
                    ).toString(), true, 10
                    )
                }
            }
        })
    }

}
