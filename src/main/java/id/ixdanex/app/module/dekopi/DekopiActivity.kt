/*
 * Runs a single screen where a logged-in user registers as a participant in a coffee-drinking
 * event and then sees either a national or a regional layout. Startup runs one chain of requests:
 * getAddress decides isNational from the user's first address, getUserParticipant checks whether
 * the user already submitted, getParticipantType fills the participant spinner, and getTimeEvent
 * ends the chain by showing the data, choosing the layout and maybe starting the location lookup
 * and countdown. The chain, the spinner listener, the location code and submitEvent all share
 * state kept in fields: isNational, param_participant_type_id, max_count, participant_type and
 * lastKnownLocation. Each Retrofit call is kept in a field so onDestroy can cancel it, and every
 * onFailure checks isCanceled so a cancelled call does not start the next step.
 */
package id.ixdanex.app.module.dekopi

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDekopiBinding
import id.ixdanex.app.model.dekopi.ParticipantType
import id.ixdanex.app.model.dekopi.TimeEvent
import id.ixdanex.app.model.schema.AddressSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.dekopi.ParticipantSchema
import id.ixdanex.app.model.schema.dekopi.ParticipantTypeSchema
import id.ixdanex.app.model.schema.dekopi.SubmitEventSchema
import id.ixdanex.app.model.schema.dekopi.TimeEventSchema
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.ArrayList
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DekopiActivity: BaseActivity() {
    lateinit var binding: ActivityDekopiBinding

    /**
     * Each field holds the most recent call of its kind. A new request overwrites the field, so
     * onDestroy can cancel only the latest call of each kind.
     */
    var callbackGetAddresses: Call<AddressSchema>?                  = null
    var callbackGetParticipantType: Call<ParticipantTypeSchema>?    = null
    var callbackGetTimeEvent: Call<TimeEventSchema>?                = null
    var callbackGetUserParticipant: Call<ParticipantSchema>?        = null
    var callbackSubmitEvent: Call<GeneralSchema>?                   = null

    /**
     * Holds the types from the server or from loadDummyParticipant. Its order matches the spinner
     * entries that follow the prompt, and the selection listener relies on that order when it
     * reads max through position - 1.
     */
    var participant_type: ArrayList<ParticipantType>?               = null

    /**
     * Upper limit on the count for the selected type. When it is null, isReady has no upper bound
     * to check and only rejects a count of zero.
     */
    var max_count: Long?                                            = null
    /**
     * -1 means no type is selected. The spinner listener resets it on every selection and
     * resetStatsParticipant resets it too. Only ids 1 and 2 change the form.
     */
    var param_participant_type_id: Int?                             = -1
    var countDownTimer: CountDownTimer?                             = null

    /**
     * Set only by the Yes button of the GPS dialog, just before the system location settings open.
     * onResume clears it and restarts the whole chain once the user comes back.
     */
    var isFromSetting: Boolean                                      = false
    /**
     * Defaults to true and goes back to true on every error path. Only getAddress can set it to
     * false. It selects the layout, decides whether isReady validates anything, and decides what
     * submitEvent sends.
     */
    var isNational: Boolean                                         = true

    /**
     * Both fields are assigned only inside createLocationRequest. Any code that touches them must
     * first check ::lm.isInitialized and ::listenerLoc.isInitialized, as onDestroy does.
     */
    lateinit var lm: LocationManager
    lateinit var listenerLoc: LocationListener

    lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Stays null until a fix arrives from the cached location or from live GPS updates.
     * submitEvent sends it as-is, so lat and lng can be null.
     */
    var lastKnownLocation: LatLng? = null

    var token: String? = null
    lateinit var service: APIHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set before initConfig runs, because every later method
        // reads views through it.
        binding = ActivityDekopiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancelling makes each callback's onFailure see call.isCanceled, so no follow-up request
        // or UI update runs after the screen is gone.
        callbackGetAddresses?.cancel()
        callbackGetParticipantType?.cancel()
        callbackGetTimeEvent?.cancel()
        callbackGetUserParticipant?.cancel()
        callbackSubmitEvent?.cancel()
        countDownTimer?.cancel()
        // stopLocationRequest reads both lateinit fields. Without this guard, a screen that never
        // requested live location would throw UninitializedPropertyAccessException here.
        if(::lm.isInitialized && ::listenerLoc.isInitialized) stopLocationRequest()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs only after a return from the location settings that the GPS dialog opened. It
        // re-runs the full chain from getAddress rather than only rechecking location, so the
        // layout is rebuilt as well.
        if(isFromSetting){
            isFromSetting = false
            getAddress()
        }
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // The !! turns a null helper from Util.getAPIHelper into an immediate exception. Every
        // request method later uses service without any null check.
        service     = Util.getAPIHelper(this)!!
        token       = IxdanexApplication.getInstance(this).token?.data

        // Without a token, no UI is loaded and no listener is attached. The screen shows a message
        // and then closes.
        if(!Util.isTextEmpty(token)){
            initUI()
            setListener()
        } else {
            showCustomSnackbar(this, binding.root, "Mohon login kembali", true, 10)
            // finish is delayed by 1000 ms, which leaves the message on screen for that time
            // before the activity closes.
            Handler().postDelayed({
                finish()
            }, 1000L)
        }
    }

    override fun initUI() {
        Util.loadImage(this, R.drawable.background_coffee_gradient, binding.background, 1, "")
        Util.loadImage(this, R.drawable.logo_timeline, binding.logoTimeline, 2, "")
        Util.loadImage(this, R.drawable.logo_muri, binding.logoMuri, 2, "")
        Util.loadImage(this, R.drawable.logo_dekopi, binding.supportedDekopi, 2, "")
        Util.loadImage(this, R.drawable.logo_muri, binding.supportedMuri, 2, "")
        Util.loadImage(this, R.drawable.logo_splash, binding.supportedIxdanex, 2, "")
        Util.loadImage(this, R.drawable.ic_placeholder_axo_coffee, binding.image, 2, "")
        // participant_type is normally still null at this point, so the spinner holds only the
        // "Pilih Peserta" prompt until getParticipantType or loadDummyParticipant fills it.
        resetStatsParticipant()
        // Starts the request chain. Its last step, getTimeEvent, calls showData and sets the final
        // layout.
        getAddress()
    }

    override fun setListener() {
        setupSwipeRefresh()
        // Besides padding for the keyboard, this places the toolbar below the status bar by
        // setting its top margin to the status bar height.
        checkKeyboardHeight(this, binding.root, binding.toolbar)

        binding.layoutLocation.setOnClickListener(
            object : OnSingleClickListener(){
                override fun onSingleClick(v: View) {
                    checkCurrentPermissionLocation()
                }
            }
        )

        // The watcher reformats the typed amount. isReady and submitEvent read the text back
        // through Util.getNominal.
        binding.inputCount.addTextChangedListener(Util.amountTW(binding.inputCount, true))

        binding.spinnerParticipant.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                try {
                    Util.hideKeyboard(this@DekopiActivity)
                    // The id is reset before the early returns. Picking the prompt, or a name not
                    // found in the list, therefore leaves no type selected, and isReady rejects
                    // the form in regional mode.
                    param_participant_type_id = -1
                    if(participant_type == null || participant_type?.size == 0) return
                    if(position == 0){
                        return
                    }
                    // Matches the type by its displayed name, not by position, so with duplicate
                    // names the first match wins. If the match has a null id, type.id!! throws,
                    // the catch swallows the error, and the id stays -1.
                    val type = participant_type?.firstOrNull {
                        it.name == parent?.getItemAtPosition(position).toString()
                    } ?: return
                    param_participant_type_id = type.id!!
                    // The spinner's first entry is the "Pilih Peserta" prompt, so types start at position 1
                    when (param_participant_type_id) {
                        // Type 1 hides the count input because submitEvent always sends a count of
                        // 1 for it. Type 2 shows the input. Any other id leaves max_count and the
                        // input's visibility as they were. For example, with the fallback list,
                        // picking position 1 reads entry 0 and gives a limit of 1.
                        1 -> {
                            binding.layoutParticipantCount.visibility     = View.GONE
                            max_count = participant_type?.get(position - 1)?.max
                            binding.textDescMaxCount.text = "Jumlah maksimal ${Util.amountAdapterBig(max_count.toString())}"
                        }
                        2 -> {
                            binding.layoutParticipantCount.visibility     = View.VISIBLE
                            max_count = participant_type?.get(position - 1)?.max
                            binding.textDescMaxCount.text = "Jumlah maksimal ${Util.amountAdapterBig(max_count.toString())}"
                        }
                        else -> {}
                    }
                } catch (e: Exception){}
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Opens the subscription screen on top of this one without finishing it, so the user can
        // come back to the form.
        binding.buttonUseVoucher.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@DekopiActivity, PacketSubscriptionRevampActivity::class.java)
                startActivity(intent)
            }
        })

        binding.buttonSubmit.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                // Hides the max-count hint before validating. isReady shows it again only when the
                // count is over the limit.
                binding.textDescMaxCount.visibility = View.GONE
                Util.hideKeyboard(this@DekopiActivity)
                // A request is sent only when validation passes, and isReady has already shown a
                // message for any failure.
                if(isReady()){
                    submitEvent()
                }
            }
        })
    }

    /**
     * A pull re-runs getAddress, which shows the screen's own progress bar. The timer's first
     * onTick runs right after start, so the swipe indicator is cleared almost at once, and
     * onFinish clears it again after about two seconds.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                getAddress()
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
        })
    }

    /**
     * The toolbar's layout params must be RelativeLayout.LayoutParams. Any other kind throws a
     * ClassCastException, which is logged, and then the keyboard listener is never attached.
     */
    fun checkKeyboardHeight(context: Context, rootLayout: View, toolbar: View) {
        try {
            (toolbar.layoutParams as RelativeLayout.LayoutParams).topMargin = Util.getStatusBarHeight(context)
            var previousHeightDiffrence = 0
            // Pads the root layout by the soft keyboard's height while it is shown
            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rect = Rect()
                    rootLayout.getWindowVisibleDisplayFrame(rect)
                    // A difference over 100 px counts as an open keyboard. Example: root height
                    // 2000 and visible bottom 1200 give 800. With a status bar of 60, the padding
                    // is 800 - 60/2 = 770, because the division runs before the subtraction.
                    val heightDifference = rootLayout.rootView.height - rect.bottom
                    previousHeightDiffrence = heightDifference
                    if (heightDifference > 100) {
                        rootLayout.setPadding(0, 0, 0, heightDifference - Util.getStatusBarHeight(context) / 2)
                    } else {
                        rootLayout.setPadding(0, 0, 0, 0)
                    }
                }
            })
        } catch (e: Exception) {
            Log.e("ExceptionLogistic", " => ${e.message}")
        }
    }

    /**
     * showProgress is called at the start of getAddress. showData is called on every non-cancelled
     * end of getTimeEvent, so the form stays hidden until the chain finishes.
     */
    fun showProgress(){
        try {
            binding.progressBar.visibility  = View.VISIBLE
            binding.layoutData.visibility   = View.GONE
        } catch (e: Exception){}
    }

    fun showData(){
        try {
            binding.progressBar.visibility  = View.GONE
            binding.layoutData.visibility   = View.VISIBLE
        } catch (e: Exception){}
    }

    /**
     * In national mode validation always passes. In regional mode a type is required, and type 1
     * needs nothing more. Other types need a count that is not empty. Example: max_count 1000 and
     * an input that parses to 1500 fail here and show the limit hint.
     */
    fun isReady(): Boolean {
        if(!isNational){
            if(param_participant_type_id == -1){
                showCustomSnackbar(this, binding.root, "Mohon pilih jenis peserta", true, 10)
                return false
            }
            if(param_participant_type_id != 1){
                if(Util.isTextEmpty(binding.inputCount.text.toString())){
                    showCustomSnackbar(this, binding.root, "Mohon masukkan jumlah peserta minum kopi", true, 10)
                    return false
                }
                // When a limit is known, only the upper bound is checked. The zero check runs only
                // when the type has no limit, as with type 2 from loadDummyParticipant.
                if(max_count != null){
                    if(Util.getNominal(binding.inputCount.text.toString()).toLong() > max_count!!){
                        showCustomSnackbar(this, binding.root, "Maksimal jumlah peserta minum kopi ${Util.amountAdapterBig(max_count.toString())}", true, 10)
                        binding.textDescMaxCount.visibility = View.VISIBLE
                        return false
                    }
                } else {
                    if(Util.getNominal(binding.inputCount.text.toString()).toLong() == 0L){
                        showCustomSnackbar(this, binding.root, "Minimal 1 jumlah peserta minum kopi${Util.amountAdapterBig(max_count.toString())}", true, 10)
                        return false
                    }
                }
            }
        }

        return true
    }

    /**
     * Regional layout. It sets the title and shows both logos. It does not change the countdown or
     * participant-type sections; showLayoutCountdown and the XML decide their visibility.
     */
    fun setLayoutNtt(text: String? = null){
        try {
            binding.titleEvent.text                     = "PEMECAHAN REKOR MURI Minum Kopi di NTT"
            binding.descEvent.text                      = "Hari Kopi Nasional 11 Maret 2023"
            binding.logoMuri.visibility                 = View.VISIBLE
            binding.supportedMuri.visibility            = View.VISIBLE
        } catch (e: Exception){}
    }

    /**
     * National layout. It hides the countdown, the participant-type picker and both logos, which
     * matches submitEvent sending a fixed type and count in this mode.
     */
    fun setLayoutNational(){
        try {
            binding.titleEvent.text                     = "Selamat Hari Kopi Nasional 11 Maret 2023"
            binding.descEvent.text                      = "Rayakan dengan minum kopi favorit kamu hari ini"
            binding.logoMuri.visibility                 = View.GONE
            binding.layoutCountDown.visibility          = View.GONE
            binding.layoutParticipantType.visibility    = View.GONE
            binding.supportedMuri.visibility            = View.GONE
        } catch (e: Exception){}
    }

    /**
     * Called after the national or regional layout is applied, so its hiding of the location row,
     * the picker and the submit button overrides whatever those layouts showed.
     */
    fun setLayoutAlreadyParticipate(){
        try {
            binding.layoutLocation.visibility           = View.GONE
            binding.layoutParticipantType.visibility    = View.GONE
            binding.textDescParticipate.visibility      = View.GONE
            binding.buttonSubmit.visibility             = View.GONE
            binding.layoutAlreadyParticipate.visibility = View.VISIBLE
        } catch (e: Exception){}
    }

    /**
     * Called at the start of every getTimeEvent, so a countdown from an earlier load disappears on
     * refresh. Only showLayoutCountdown can turn it back on.
     */
    fun hideLayoutCountdown(){
        try {
            binding.layoutCountDown.visibility          = View.GONE
        } catch (e: Exception){}
    }

    /**
     * Parses the server, start and end dates with Constants.DATE_OUT_FORMAT_DEF1. An empty field
     * leaves that calendar at the device's current time. The countdown appears only when start and
     * end are both present and the server time lies strictly between them. A parse error is
     * swallowed before the layout is shown, so it stays hidden.
     */
    fun showLayoutCountdown(data: TimeEvent){
        try {
            val server      = data.server_date
            val start       = data.start_date
            val end         = data.end_date
            val calServer   = Calendar.getInstance()
            val calStart    = Calendar.getInstance()
            val calEnd      = Calendar.getInstance()
            if(!Util.isTextEmpty(server)) {
                calServer.time      = Util.parseDateFormat(server, Constants.DATE_OUT_FORMAT_DEF1, true)
            }
            if(!Util.isTextEmpty(start)) {
                calStart.time       = Util.parseDateFormat(start, Constants.DATE_OUT_FORMAT_DEF1, true)
            }
            if(!Util.isTextEmpty(end)) {
                calEnd.time         = Util.parseDateFormat(end, Constants.DATE_OUT_FORMAT_DEF1, true)
            }
            if(!Util.isTextEmpty(start) && !Util.isTextEmpty(end)){
                if(calServer.time.after(calStart.time) && calServer.time.before(calEnd.time)){
                    binding.layoutCountDown.visibility = View.VISIBLE
                    // The remaining time is measured from the server's time, not the device's.
                    // Example: server 10:00:00 and end 12:30:15 give 9015000 ms.
                    counter(calEnd.timeInMillis - calServer.timeInMillis)
                }
            }
        } catch (e: Exception){}
    }

    /**
     * A null total leaves the previous text and progress unchanged.
     */
    fun setRealCounter(count: Long?){
        if(count == null) return
        try {
            binding.totalCount.text = Util.amountAdapterBig(count.toString())
            // Uses integer math, so any remainder is dropped. Example: 500000 * 100 / 2000000 =
            // 25, while 19999 gives 0.
            val progress = count.times(100).div(2000000).toInt()
            binding.progressBarCoffee.progress = progress
        } catch (e: Exception){}
    }

    /**
     * Cancels the previous timer first, so only one countdown runs at a time. The new timer is
     * kept in the field so that onDestroy can stop it.
     */
    fun counter(milli: Long?){
        if(milli == null) return
        try {
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(milli, 1000) {
                override fun onTick(millis: Long) {
                    /**-- Time */
                    val secTemp         = millis / 1000
                    // Example: 9015000 ms gives 9015 s, 150 min and 2 h, leaving 30 min and 15 s,
                    // shown as 02:30:15. Hours do not wrap at 24, so 90000000 ms shows 25.
                    val minTemp         = secTemp / 60
                    val hourTemp        = minTemp / 60
                    val remainMinTemp   = minTemp % 60
                    val remainSecTemp   = secTemp % 60

                    val hours       = hourTemp
                    val minutes     = remainMinTemp
                    val seconds     = remainSecTemp

                    try {
                        binding.hour.text   = String.format("%02d", hours)
                        binding.minute.text = String.format("%02d", minutes)
                        binding.second.text = String.format("%02d", seconds)
                    } catch (e: Exception){}
                }
                // Nothing runs at the end, so the last tick's values stay on screen.
                override fun onFinish() {
                }
            }.start()
        } catch (e: Exception) {
        }
    }

    /**
     * Rebuilds the spinner from participant_type, with the prompt at index 0 and the type names in
     * list order. This keeps position - 1 in the selection listener aligned with the list.
     */
    fun resetStatsParticipant(){
        try {
            param_participant_type_id                   = -1
            val list: MutableList<String>               = ArrayList()
            list.add("Pilih Peserta")
            if(participant_type != null){
                if(participant_type?.size != 0){
                    participant_type?.forEach {
                        list.add("${it.name}")
                    }
                }
            }
            val dataAdapter                               = ArrayAdapter(this, R.layout.spinner_item_funding, list)
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerParticipant.adapter            = dataAdapter
        } catch (e: Exception){}
    }

    /**
     * Fallback used whenever the participant-type request gives no list. It replaces
     * participant_type with two local types. Type 2 has a null max, so isReady applies only the
     * zero check to it.
     */
    fun loadDummyParticipant(){
        participant_type            = ArrayList()
        ParticipantType().apply {
            id                      = 1
            name                    = "Individu"
            max                     = 1
            participant_type?.add(this)
        }
        ParticipantType().apply {
            id                      = 2
            name                    = "Kelompok"
            max                     = null
            participant_type?.add(this)
        }

        val list: MutableList<String>               = ArrayList()
        list.add("Pilih Peserta")
        if(participant_type != null){
            participant_type?.forEach {
                list.add("${it.name}")
            }
        }
        val dataAdapter                               = ArrayAdapter(this, R.layout.spinner_item_funding, list)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerParticipant.adapter            = dataAdapter
    }

    /**
     * Either the fine or the coarse location permission is enough to skip the explanation dialog
     * and go straight to permission().
     */
    fun checkCurrentPermissionLocation(){
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            permission()
        } else {
            showDialogGrantLocation()
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must tap Deny or Grant. Deny shows the location
     * row, and tapping that row runs this check again. Analytics events are sent only when
     * Constants.IS_PRODUCTION is true.
     */
    fun showDialogGrantLocation(){
        val builder: AlertDialog.Builder    = AlertDialog.Builder(this)
        val inflater: LayoutInflater        = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View                = inflater.inflate(R.layout.custom_dialog_location_permission, null)
        builder.setView(dialogView)

        val buttonDeny                      = dialogView.findViewById(R.id.buttonDeny) as TextView
        val buttonGrant                     = dialogView.findViewById(R.id.buttonGrant) as TextView
        val image                           = dialogView.findViewById(R.id.image) as ImageView
        val alertDialog                     = builder.create()
        Util.loadImage(this, R.drawable.ic_placeholder_axo_coffee, image, 1, "")

        buttonDeny.setOnClickListener {
            alertDialog.dismiss()
            if(Constants.IS_PRODUCTION) Util.sendDataToFirebase(this, Bundle(), "coffee_prompt_deny")
            showLocationLayout()
        }

        buttonGrant.setOnClickListener {
            alertDialog.dismiss()
            permission()
            if(Constants.IS_PRODUCTION) Util.sendDataToFirebase(this, Bundle(), "coffee_prompt_grant")
        }

        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The location row is the user's way to retry. It is shown after a refusal or when GPS stays
     * off, and hidden once a location has been stored.
     */
    fun showLocationLayout(){
        try {
            binding.textLocation.visibility             = View.VISIBLE
            binding.layoutLocation.visibility           = View.VISIBLE
        } catch (e: Exception){}
    }

    fun hideLocationLayout(){
        try {
            binding.textLocation.visibility             = View.GONE
            binding.layoutLocation.visibility           = View.GONE
        } catch (e: Exception){}
    }

    /**
     * Asks for both location permissions through Util.getPermissionManifest, passing
     * checkCurrentLocation as the callback.
     */
    fun permission() {
        val permissions: MutableList<String> = mutableListOf()
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        Util.getPermissionManifest(this,
            permissions,
            {
                checkCurrentLocation()
            },
            getString(R.string.text_for_accessing_your_location)
        )
    }

    /**
     * Only the GPS provider is checked. When it is off, the settings dialog is shown and false is
     * returned, which stops checkCurrentLocation.
     */
    fun statusCheckGPS(context: Context): Boolean {
        val statusOfGPS: Boolean
        val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if(!statusOfGPS) buildAlertMessageNoGps(context)
        return statusOfGPS
    }

    /**
     * The dialog cannot be cancelled. Yes sets isFromSetting before opening the settings, so
     * onResume reloads the screen. Cancel clears the flag and shows the location row for a later
     * retry.
     */
    fun buildAlertMessageNoGps(context: Context) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setMessage(R.string.text_gps_inactive)
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.text_yes)) { _, i ->
                isFromSetting = true
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(context.getString(R.string.text_cancel)) { dialog, _ ->
                showLocationLayout()
                isFromSetting = false
                dialog.cancel()
            }
        builder.create().show()
    }

    fun checkCurrentLocation() {
        if (statusCheckGPS(this)) {
            // The permission is checked again here because either permission may have been revoked
            // between the first check and this call.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return
            }
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this).also {
                // Tries the cached last location first. A non-null result is stored and the row is
                // hidden. A null result falls back to live GPS updates. If the task fails, nothing
                // changes.
                it.lastLocation.addOnCompleteListener { task ->
                    if(task.isSuccessful) {
                        val lastLocationTemp = task.result as Location?
                        if(lastLocationTemp != null){
                            Log.e("CheckcLocation", "CheckcLocation => 1X ${lastLocationTemp.latitude} ${lastLocationTemp.longitude}")
                            lastKnownLocation = LatLng(
                                lastLocationTemp.latitude,
                                lastLocationTemp.longitude
                            )
                            hideLocationLayout()
                        } else {
                            createLocationRequest() // Request Location
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new listener that stores the first fix, unregisters itself and hides the location
     * row. Updates come from the GPS provider only, at most every 1000 ms and after at least 10 m
     * of movement.
     */
    @SuppressLint("MissingPermission")
    fun createLocationRequest() {
        Log.e("CheckcLocation", "CheckcLocation => 1")
        lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Unregisters the listener from an earlier call before replacing it, so repeated calls
        // leave only one listener registered.
        if(::listenerLoc.isInitialized) lm.removeUpdates(listenerLoc)
        listenerLoc = object : LocationListener {
            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
            override fun onProviderEnabled(provider: String) {
            }
            override fun onProviderDisabled(provider: String) {
            }
            override fun onLocationChanged(location: Location) {
                lastKnownLocation = LatLng(
                    location.latitude,
                    location.longitude
                )
                Log.e("CheckcLocation", "CheckcLocation => 2 ${lastKnownLocation?.latitude} ${lastKnownLocation?.longitude}")
                stopLocationRequest() // Stop Request
                hideLocationLayout()
            }
        }
        // If both permissions are missing, the method returns without registering. listenerLoc is
        // already assigned at that point, so later stop calls still work.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10f, listenerLoc)
    }

    /**
     * Requires both lm and listenerLoc to be initialized. Outside createLocationRequest's own
     * listener, callers must check this first.
     */
    fun stopLocationRequest(){
        lm.removeUpdates(listenerLoc)
    }

    /**
     * Shown only after a successful submission. Both buttons finish this screen. The use button
     * also opens the subscription screen, and the dialog cannot be dismissed any other way.
     */
    fun showDialogSubmissionComplete(){
        val builder: AlertDialog.Builder    = AlertDialog.Builder(this)
        val inflater: LayoutInflater        = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View                = inflater.inflate(R.layout.custom_dialog_coffee_success, null)
        builder.setView(dialogView)

        val buttonUse                       = dialogView.findViewById(R.id.buttonUse) as TextView
        val buttonBack                      = dialogView.findViewById(R.id.buttonBack) as TextView
        val image                           = dialogView.findViewById(R.id.image) as ImageView
        val alertDialog                     = builder.create()
        Util.loadImage(this, R.drawable.ic_placeholder_axo_coffee, image, 1, "")

        buttonBack.setOnClickListener {
            alertDialog.dismiss()
            if(Constants.IS_PRODUCTION) Util.sendDataToFirebase(this, Bundle(), "coffee_prompt_back")
            finish()
        }

        buttonUse.setOnClickListener {
            alertDialog.dismiss()
            if(Constants.IS_PRODUCTION) Util.sendDataToFirebase(this, Bundle(), "coffee_prompt_use_voucher")
            finish()
            val intent = Intent(this, PacketSubscriptionRevampActivity::class.java)
            startActivity(intent)
        }

        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**-- Service */
    fun getUserParticipant(){
        // Second step of the chain. A 200 response with non-null data means the user already
        // submitted, so the type list is skipped and getTimeEvent runs in already-submitted mode.
        // Every other outcome that is not cancelled is treated as not yet submitted.
        callbackGetUserParticipant = service.getUserParticipant("bearer $token")

        callbackGetUserParticipant?.enqueue(object : Callback<ParticipantSchema> {
            override fun onResponse(call: Call<ParticipantSchema>, response: Response<ParticipantSchema>) {
                if(response.isSuccessful){
                    // The !! throws if a successful response has an empty body. The exception is
                    // not caught, so the chain stops there.
                    response.body()!!.also {
                        when (it.statusCode) {
                            200 -> {
                                when (it.data) {
                                    null -> {
                                        getParticipantType()
                                    }
                                    else -> {
                                        getTimeEvent(isAlreadySubmit=true)
                                    }
                                }
                            }
                            else -> {
                                getParticipantType()
                            }
                        }
                    }
                } else {
                    getParticipantType()
                }
            }

            override fun onFailure(call: Call<ParticipantSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    getParticipantType()
                }
            }
        })
    }

    /**
     * Entry point of the chain, called from initUI, from swipe refresh and from onResume after
     * settings. isNational is reset to true before the request, so only a matching address can
     * switch the screen to regional mode.
     */
    fun getAddress() {
        showProgress()
        isNational = true
        callbackGetAddresses = service.getAddresses("bearer $token")
        callbackGetAddresses!!.enqueue(object : Callback<AddressSchema> {
            override fun onResponse(call: Call<AddressSchema>, response: Response<AddressSchema>) {
                if (response.isSuccessful) {
                    response.body()!!.also {
                        when (it.statusCode) {
                            200 -> {
                                when (it.data) {
                                    null -> {
                                        isNational = true
                                        getUserParticipant()
                                    }
                                    else -> {
                                        when (it.data?.size) {
                                            0 -> {
                                                isNational = true
                                                getUserParticipant()
                                            }
                                            else -> {
                                                isNational = true
                                                // Only the first address is checked, by comparing
                                                // its province_id string with "53". A different id,
                                                // a null id, an empty list, a non-200 status or an
                                                // HTTP error all keep national mode.
                                                it.data?.get(0)?.province_id?.also { provId ->
                                                    if (provId == "53") {
                                                        isNational = false
                                                    }
                                                }
                                                getUserParticipant()
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                isNational = true
                                getUserParticipant()
                            }
                        }
                    }
                } else {
                    isNational = true
                    getUserParticipant()
                }
            }

            override fun onFailure(call: Call<AddressSchema>, t: Throwable) {
                // Sets national mode even when the call was cancelled. Only a call that was not
                // cancelled goes on to getUserParticipant.
                isNational = true
                if(!call.isCanceled) {
                    getUserParticipant()
                }
            }
        })
    }

    fun getParticipantType(){
        // Unlike the other requests, this call sends no bearer token. A 200 response with a list
        // stores that list and rebuilds the spinner. Every other outcome that is not cancelled
        // falls back to loadDummyParticipant. Both paths go on to getTimeEvent in not-submitted
        // mode.
        callbackGetParticipantType = service.getParticipantType()
        callbackGetParticipantType?.enqueue(object : Callback<ParticipantTypeSchema> {
            override fun onResponse(call: Call<ParticipantTypeSchema>, response: Response<ParticipantTypeSchema>) {
                if(response.isSuccessful){
                    response.body()!!.also { it ->
                        when (it.statusCode) {
                            200 -> {
                                when (it.data) {
                                    null -> {
                                        loadDummyParticipant()
                                        getTimeEvent()
                                    }
                                    else -> {
                                        val list: MutableList<String> = ArrayList()
                                        list.add("Pilih Peserta")
                                        // An empty but non-null list is stored as-is, which leaves
                                        // only the prompt in the spinner. The selection listener
                                        // then returns early for every pick.
                                        participant_type = it.data
                                        it.data?.forEach { type ->
                                            list.add("${type.name}")
                                        }
                                        val dataAdapter = ArrayAdapter(
                                            this@DekopiActivity,
                                            R.layout.spinner_item_funding,
                                            list
                                        )
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                        binding.spinnerParticipant.adapter = dataAdapter

                                        getTimeEvent()
                                    }
                                }
                            }
                            else -> {
                                loadDummyParticipant()
                                getTimeEvent()
                            }
                        }
                    }
                } else {
                    loadDummyParticipant()
                    getTimeEvent()
                }
            }

            override fun onFailure(call: Call<ParticipantTypeSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    loadDummyParticipant()
                    getTimeEvent()
                }
            }
        })
    }

    /**
     * Last step of the chain. Every outcome that is not cancelled calls showData and applies the
     * layout for isNational. In regional mode the location check starts unless the user already
     * submitted. The counter and countdown are set only when data is non-null.
     */
    fun getTimeEvent(isAlreadySubmit: Boolean = false){
        hideLayoutCountdown()

        callbackGetTimeEvent = service.getTimeEvent()
        callbackGetTimeEvent?.enqueue(object : Callback<TimeEventSchema> {
            override fun onResponse(call: Call<TimeEventSchema>, response: Response<TimeEventSchema>) {
                if(response.isSuccessful){
                    response.body()!!.also { it ->
                        when (it.statusCode) {
                            200 -> {
                                when (it.data) {
                                    null -> {
                                        showData()

                                        when(isNational){
                                            true -> {
                                                setLayoutNational()
                                            }
                                            false -> {
                                                setLayoutNtt()
                                                checkCurrentPermissionLocation()
                                            }
                                        }
                                    }
                                    else -> {
                                        showData()

                                        // Shows the running total from the event data, and the
                                        // progress bar reflects it through setRealCounter.
                                        setRealCounter(it.data?.total_count)

                                        when(isAlreadySubmit){
                                            // The layout is applied first and then
                                            // setLayoutAlreadyParticipate hides the form over it.
                                            // No location check runs because no further submission
                                            // is possible.
                                            true -> { // IF Already Submit
                                                when(isNational){
                                                    true -> {
                                                        setLayoutNational()
                                                    }
                                                    false -> {
                                                        setLayoutNtt()
                                                        showLayoutCountdown(it.data!!)
                                                    }
                                                }
                                                setLayoutAlreadyParticipate()
                                            }
                                            false -> {

                                                when(isNational){
                                                    true -> {
                                                        setLayoutNational()
                                                    }
                                                    false -> {
                                                        setLayoutNtt()
                                                        checkCurrentPermissionLocation()
                                                        showLayoutCountdown(it.data!!)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                showData()

                                when(isNational){
                                    true -> { setLayoutNational() }
                                    false -> { setLayoutNtt() ; checkCurrentPermissionLocation() }
                                }
                            }
                        }
                    }
                } else {
                    showData()

                    when(isNational){
                        true -> { setLayoutNational() }
                        false -> { setLayoutNtt() ; checkCurrentPermissionLocation() }
                    }
                }
            }

            override fun onFailure(call: Call<TimeEventSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    showData()

                    when(isNational){
                        true -> { setLayoutNational() }
                        false -> { setLayoutNtt() ; checkCurrentPermissionLocation() }
                    }
                }
            }
        })
    }

    /**
     * showLoading is matched by checkDialogDismissable(dialog), which both callbacks call before
     * handling the result. A 200 response with data opens the success dialog, and a 200 response
     * with null data shows a generic failure text. Any other status shows the server's message, an
     * HTTP error shows Util.parseError, and a failure that was not cancelled shows
     * Util.parseFailure.
     */
    fun submitEvent(){
        showLoading()

        val body                = SubmitEventSchema()
        // National mode always sends type 1 with a count of 1, whatever the spinner shows, since
        // that picker is hidden in this mode.
        if(isNational){
            body.participant_id = 1
            body.count          = 1
        } else {
            body.participant_id = param_participant_type_id
            // Example: in regional mode with type 2 and an input that parses to 250, the body
            // carries participant_id 2 and count 250. Type 1 always sends 1.
            body.count          = when (param_participant_type_id) {
                1 -> {
                    1
                }
                else -> {
                    Util.getNominal(binding.inputCount.text.toString()).toLong()
                }
            }
        }
        // Sent as-is even when no fix was ever obtained, in which case both values are null.
        body.lat                = lastKnownLocation?.latitude
        body.lng                = lastKnownLocation?.longitude
        callbackSubmitEvent = service.submitEvent("bearer $token", body)
        callbackSubmitEvent?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if(response.isSuccessful){
                    response.body()!!.also { it ->
                        when (it.statusCode) {
                            200 -> {
                                when (it.data) {
                                    null -> {
                                        showCustomSnackbar(this@DekopiActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                                    }
                                    else -> {
                                        showDialogSubmissionComplete()
                                    }
                                }
                            }
                            else -> {
                                showCustomSnackbar(this@DekopiActivity, binding.root, it.message.toString(), true, 10)
                            }
                        }
                    }
                } else {
                    showCustomSnackbar(this@DekopiActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if(!call.isCanceled) {
                    showCustomSnackbar(this@DekopiActivity, binding.root, Util.parseFailure(this@DekopiActivity, t).toString(), true, 10)
                }
            }
        })
    }
}
