/*
 * Collects a shipping request (product, weight and unit, quantity, box dimensions, transport
 * modes, insurance, origin and destination down to village level, and email) and posts it,
 * returning RESULT_OK with isDataUpdated on success. onCreate runs initConfig, initUI and
 * setListener in that order, and initUI starts the loads for units, provinces, transport packets,
 * the subscription discount and the info-button flag. Each location level is a bottom-sheet picker
 * whose choice clears every lower level on that side and fetches the next list. Text watchers,
 * checkbox listeners and picker taps all call isReady, which recolours the submit button, while
 * debounced timers on the dimension fields recompute volume and the land and air weights on the UI
 * thread. Every Retrofit call is held in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.logistic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCheckBoxEscrowShipping
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityEscrowShippingFormBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.Districts
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Village
import id.ixdanex.app.model.schema.DistrictsSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.model.schema.ResponseGetShippingSchema
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.VillageSchema
import id.ixdanex.app.model.schema.logistic.RequestEscrowShippingSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds all form state in mutable fields; Retrofit callbacks on Android and the timer tasks below
 * both deliver their work on the main thread, so these fields are written from that thread in the
 * shown code.
 */
class EscrowShippingFormActivity : BaseActivity() {

    /**
     * Inflated first in onCreate; every other method reads views through it, so none of them may
     * run before onCreate assigns it.
     */
    lateinit var binding: ActivityEscrowShippingFormBinding

    /**
     * Opened with the default configuration in initConfig and closed in onDestroy, which checks
     * isInitialized in case the activity is destroyed before initConfig ran.
     */
    lateinit var realm: Realm
    /**
     * Set in initConfig with a non-null assertion, so setup stops there if Util.getAPIHelper
     * returns null; every request method builds its call from this helper.
     */
    lateinit var service: APIHelper

    /**
     * Each callback field keeps the most recent call of its kind so onDestroy can cancel it. A new
     * request of the same kind overwrites the reference, and origin and destination lookups share
     * one field per level, so only the latest call of each kind is cancelled.
     */
    var callbackGetUnit: Call<UnitSchema>? = null
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetRegency: Call<RegencySchema>? = null
    var callbackGetDistrict: Call<DistrictsSchema>? = null
    var callbackGetVillage: Call<VillageSchema>? = null
    var callbackGetEscrowShipping: Call<ResponseGetShippingSchema>? = null
    var callbackRequestEscrowShipping: Call<GeneralSchema>? = null
    var callbackGetLandingFeature: Call<GeneralSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null

    /**
     * Transport-mode checkboxes shown in revListEscrowShipping. It is filled from the server
     * packet list or, when that yields nothing, from three fixed items; checkVolumeProduct reads
     * positions 0 and 2, and requestEscrowShipping sends the ids of every checked item.
     */
    lateinit var adapter: FastItemAdapter<AdapterCheckBoxEscrowShipping>
    /**
     * Raw token from the application object, sent with a "bearer " prefix on the authorised
     * requests; it can be null if the application holds no token.
     */
    var token: String? = null
    var loginUser: User? = null

    /**
     * Units offered in the unit picker: only those getUnit receives with id below 4, kept in
     * server order so a picker position indexes straight into this list.
     */
    var array_unit: ArrayList<Unit> = ArrayList()
    /**
     * Location lists per level and side. Null means not loaded or reset, and a level's picker
     * opens only when its list is non-null and non-empty. getProvince assigns the same list object
     * to origin_province and destination_province.
     */
    var origin_province: ArrayList<Province>? = null
    var origin_regency: ArrayList<Regency>? = null
    var origin_district: ArrayList<Districts>? = null
    var origin_village: ArrayList<Village>? = null
    var destination_province: ArrayList<Province>? = null
    var destination_regency: ArrayList<Regency>? = null
    var destination_district: ArrayList<Districts>? = null
    var destination_village: ArrayList<Village>? = null

    /**
     * Selected location ids; null means not chosen. isReady requires all eight, and picking a
     * level nulls every id below it on the same side. The province ids are checked but not put
     * into the request, which carries regency, district and village ids.
     */
    var param_origin_province_id: String? = null
    var param_origin_regency_id: String? = null
    var param_origin_district_id: String? = null
    var param_origin_village_id: String? = null
    var param_destination_province_id: String? = null
    var param_destination_regency_id: String? = null
    var param_destination_district_id: String? = null
    var param_destination_village_id: String? = null
    /**
     * Unit picked in the unit sheet, or the last unit named kg (any case) from getUnit. unit_id
     * mirrors its id and is what the request sends, keeping its initial value of 3 until a unit is
     * picked or loaded.
     */
    var unit_selected: Unit? = null
    var unit_id: Int = 3

    /**
     * Volumetric weights: raw volume divided by 4000 for land and 6000 for air, one decimal,
     * HALF_UP. Each is null while the volume is zero or its transport item is unchecked, and the
     * request sends it as it stands.
     */
    var param_weight_land: Double? = null
    var param_weight_air: Double? = null
    /**
     * 1 after the Yes insurance box is checked, 0 after No; it starts at 0 and keeps its last
     * value when a box is only unchecked.
     */
    var param_insurance: Int = 0

    /**
     * Filled by getMySubscription_2; discount is the first package's value and in this screen only
     * drives the discount banner text.
     */
    var mySubscription: SubscriptionResult? = null
    var discount: Double = 0.0
    var isDiscount = false

    /**
     * Binding must exist before initConfig, which passes binding.root to the status-bar call.
     * initConfig creates the service and adapter that initUI and setListener use, so these three
     * calls cannot be reordered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEscrowShippingFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancels every pending request so no response updates views after the activity is gone.
     * Cancelled calls arrive in onFailure, where the handlers that check isCanceled stay silent.
     */
    override fun onDestroy() {
        callbackGetUnit?.cancel()
        callbackGetProvince?.cancel()
        callbackGetRegency?.cancel()
        callbackGetDistrict?.cancel()
        callbackGetVillage?.cancel()
        callbackGetEscrowShipping?.cancel()
        callbackRequestEscrowShipping?.cancel()
        callbackGetLandingFeature?.cancel()
        callbackGetSubscription?.cancel()
        if (this::realm.isInitialized) realm.close()
        super.onDestroy()
    }

    /**
     * Prepares the shared objects before initUI: status-bar colour, API helper, Realm, the token
     * and login user from the application object, and an empty transport adapter.
     */
    override fun initConfig() {
        //Status Bar Color White
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()

        val auth = IxdanexApplication.getInstance(this).token
        token = auth?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser

        adapter = FastItemAdapter()

        // The analytics call is wrapped so that an exception from it cannot stop the screen from
        // opening.
        try {
            Util.sendDataToInsider(this, "open_shipping_form")
        } catch (ex: java.lang.Exception) {
            //do nothing
        }
    }

    override fun initUI() {
        binding.title.text = "Form Pengiriman"

        // The hint part of each label sits in a span coloured from grey_dark. The number in each
        // weight label matches the divisor checkVolumeProduct uses for that mode: 4000 for land
        // and 6000 for air.
        var textTransportation = "Moda transportasi <span style='color:${
            resources.getColor(
                R.color.grey_dark
            )
        }'>(Bisa pilih lebih dari satu)</span>"
        binding.textTransportation.text =
            Util.loadHtmlView(textTransportation, binding.textTransportation)
        var textWeightLand = "Berat Pengiriman Darat <span style='color:${
            resources.getColor(
                R.color.grey_dark
            )
        }'>(dibagi 4000)</span>"
        binding.textWeightLand.text = Util.loadHtmlView(textWeightLand, binding.textWeightLand)
        var textWeightAir = "Berat Pengiriman Udara <span style='color:${
            resources.getColor(
                R.color.grey_dark
            )
        }'>(dibagi 6000)</span>"
        binding.textWeightAir.text = Util.loadHtmlView(textWeightAir, binding.textWeightAir)

        // Flexbox in ROW direction lays the transport checkboxes side by side and wraps them onto
        // new lines. Nested scrolling is off so the list moves with the page instead of scrolling
        // on its own.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH
        binding.revListEscrowShipping.layoutManager = layoutManager
        binding.revListEscrowShipping.adapter = adapter
        binding.revListEscrowShipping.isNestedScrollingEnabled = false

        // Labels are cleared before getProvince starts. Called without arguments, the reset calls
        // touch only the origin side and null the origin regency, district and village lists; the
        // destination lists are still null from their declarations.
        getUnit()
        resetStatsProvince()
        resetStatsRegency()
        resetStatsDistrict()
        resetStatsVillage()
        getProvince()

        // These four loads run in parallel and each updates its own part of the screen when its
        // response arrives; none waits for another.
        getMySubscription_2()

        getEscrowShipping()

        getLandingFeature(3)

        // Runs once in silent mode so the submit button starts with the grey background while
        // every field is empty.
        isReady()
    }

    /**
     * Registers every input listener. Nearly every handler ends in a silent isReady call so the
     * submit colour follows the form. Must run after initConfig because it assigns
     * adapter.onClickListener.
     */
    override fun setListener() {
        checkKeyboardHeight(this, binding.root, binding.toolbar)

        binding.buttonBack.setOnClickListener {
            finish()
        }

        // Opens the info screen, passing a title, a page address and isFromEscrowShipping set to
        // true.
        binding.buttonInfo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val i = Intent(this@EscrowShippingFormActivity, EscrowShippingInfoActivity::class.java)
                i.putExtra("title", "Pengiriman")
                i.putExtra("url", "https://shop.example/tutorial-pengiriman")
                i.putExtra("isFromEscrowShipping", true)
                startActivity(i)
            }
        })

        // The product, address, phone and email watchers store nothing; they only re-run isReady
        // after each edit, and the text is read again at submit time.
        binding.inputProduct.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                isReady()
            }
        })

        // Each numeric field has two watchers: Util.amountTW formats the input, and the second
        // re-checks readiness after the edit.
        binding.inputWeight.addTextChangedListener(Util.amountTW(binding.inputWeight, false))
        binding.inputWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                isReady()
            }
        })

        // Quantity uses the same formatter and readiness watcher as weight; requestEscrowShipping
        // later reads it back through Util.getNominal.
        binding.inputQuantity.addTextChangedListener(Util.amountTW(binding.inputQuantity, false))
        binding.inputQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                isReady()
            }
        })

        // The unit sheet opens only after getUnit has added at least one unit to array_unit.
        binding.textUnitWeight.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (array_unit.size != 0)
                    showDialogUnit()
            }
        })

        // Origin
        binding.layoutOriginProvince.setOnClickListener(object : OnSingleClickListener() {
            // A location picker opens only when its list is loaded and non-empty. Lists start null
            // and are set back to null when a higher level changes, so a lower picker stays closed
            // until the fetch for the new parent succeeds.
            override fun onSingleClick(v: View?) {
                if (origin_province != null && origin_province?.size != 0)
                    showDialogProvince()
            }
        })

        binding.layoutOriginRegency.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (origin_regency != null && origin_regency?.size != 0)
                    showDialogRegency()
            }
        })

        binding.layoutOriginDistrict.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (origin_district != null && origin_district?.size != 0)
                    showDialogDistrict()
            }
        })

        binding.layoutOriginVillage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (origin_village != null && origin_village?.size != 0)
                    showDialogVillage()
            }
        })

        binding.inputOriginAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                isReady()
            }
        })

        // isReady has no phone check, so this watcher only refreshes the button colour from the
        // other fields.
        binding.inputPhoneOrigin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                isReady()
            }

        })

        // Destination
        binding.layoutDestinationProvince.setOnClickListener(object : OnSingleClickListener() {
            // Destination pickers reuse the same dialogs with isDestination = true, which switches
            // them to the destination lists, ids and labels.
            override fun onSingleClick(v: View?) {
                if (destination_province != null && destination_province?.size != 0)
                    showDialogProvince(true)
            }
        })

        binding.layoutDestinationRegency.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (destination_regency != null && destination_regency?.size != 0)
                    showDialogRegency(true)
            }
        })

        binding.layoutDestinationDistrict.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (destination_district != null && destination_district?.size != 0)
                    showDialogDistrict(true)
            }
        })

        binding.layoutDestinationVillage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (destination_village != null && destination_village?.size != 0)
                    showDialogVillage(true)
            }
        })

        binding.inputDestinationAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                isReady()
            }

        })


        // The insurance boxes act as a pair: checking one sets param_insurance and unchecks the
        // other. Unchecking a box runs nothing, so tapping the checked box leaves both unchecked
        // with param_insurance at its last value, and isReady then reports insurance as missing.
        binding.checkBoxInsuranceYes.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                param_insurance = 1
                binding.checkBoxInsuranceNo.isChecked = false
                isReady()
            }
        }

        // Mirror of the Yes handler; setting Yes to unchecked here calls the Yes listener with
        // isChecked false, which does nothing.
        binding.checkBoxInsuranceNo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                param_insurance = 0
                binding.checkBoxInsuranceYes.isChecked = false
                isReady()
            }
        }

        // Toggling a mode changes which of the land and air weights apply, so volume and weights
        // are recomputed before readiness is checked.
        adapter.onClickListener =
            { v: View?, adapter: IAdapter<AdapterCheckBoxEscrowShipping>, item: AdapterCheckBoxEscrowShipping, position: Int ->
                // the adapter does no selection itself, so the item is toggled here
                item.setChecked(!item.isCheck)

                checkCubicationProduct()

                isReady()

                true
            }

        // Each non-empty edit cancels the pending Timer and schedules a new task 800 ms out, so
        // typing 120 quickly yields one recompute after the last key. An edit that leaves the
        // field empty schedules nothing, so the volume label, weights and button keep their
        // previous state until another dimension or a transport item changes.
        binding.inputLength.addTextChangedListener(Util.amountTW(binding.inputLength, false))
        binding.inputLength.addTextChangedListener(object : TextWatcher {
            // A cancelled java.util.Timer cannot schedule again, which is why afterTextChanged
            // replaces it with a new instance each time.
            var timer = Timer()
            val DELAY: Long = 800

            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(LengthDelayTask(this@EscrowShippingFormActivity, s), DELAY)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Same debounce as length with its own Timer, so a width edit does not cancel a pending
        // length task.
        binding.inputWidth.addTextChangedListener(Util.amountTW(binding.inputWidth, false))
        binding.inputWidth.addTextChangedListener(object : TextWatcher {
            var timer = Timer()
            val DELAY: Long = 800

            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(WidthDelayTask(this@EscrowShippingFormActivity, s), DELAY)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Same debounce as length with its own Timer; each of the three tasks runs
        // checkCubicationProduct and isReady on its own.
        binding.inputHeight.addTextChangedListener(Util.amountTW(binding.inputHeight, false))
        binding.inputHeight.addTextChangedListener(object : TextWatcher {
            var timer = Timer()
            val DELAY: Long = 800

            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(HeightDelayTask(this@EscrowShippingFormActivity, s), DELAY)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                isReady()
            }
        })

        // Hides the keyboard, then runs isReady in logging mode, which shows the first missing
        // item and stops; the request is sent only when every check passes.
        binding.buttonSubmit.setOnClickListener {
            Util.hideKeyboard(this@EscrowShippingFormActivity)

            if (isReady(true)) {
                requestEscrowShipping()
            }
        }
    }

    /**
     * Moves the toolbar below the status bar and pads the root's bottom by the keyboard height so
     * content stays above the keyboard.
     */
    fun checkKeyboardHeight(
        context: Context,
        rootLayout: View,
        toolbar: View
    ) {
        try {
            // The cast needs the toolbar's parent to be a RelativeLayout; if it is not, the
            // exception is logged and the keyboard listener is never added.
            val params = toolbar.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = Util.getStatusBarHeight(context)

            // Last applied padding, captured by the listener so the root is re-padded only when
            // the hidden height changes.
            var keyboardHeight = 0
            rootLayout.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // the part of the window hidden below the visible frame is the keyboard
                        val rect = Rect()
                        rootLayout.getWindowVisibleDisplayFrame(rect)
                        // Example: with a root view 2400 px tall and a visible frame ending at
                        // 1500 while the keyboard is up, heightDiff is 900 and becomes the bottom
                        // padding. When the frame bottom returns to 2400 the padding drops to 0.
                        val heightDiff = rootLayout.rootView.height - rect.bottom
                        if (heightDiff != keyboardHeight) {
                            keyboardHeight = heightDiff
                            rootLayout.setPadding(0, 0, 0, keyboardHeight)
                        }
                    }
                })
        } catch (e: Exception) {
            Log.e("ExceptionLogistic", " => ${e.message}")
        }
    }

    /**
     * Multiplies the three dimensions into a raw volume, shows it divided by 1,000,000 with one
     * decimal, and hands the raw product to checkVolumeProduct. An empty dimension counts as 0, so
     * the shown volume stays 0 until all three are filled.
     */
    fun checkCubicationProduct() {
        //Check Cubication Product
        var decLength = BigDecimal("0")
        var decWidth = BigDecimal("0")
        var decHeight = BigDecimal("0")

        try {
            if (!Util.isTextEmpty(binding.inputLength.text.toString())) {
                val tmpLength = Util.getNominal(binding.inputLength)!!.toLong()
                decLength = BigDecimal(tmpLength.toString())
            }

            if (!Util.isTextEmpty(binding.inputWidth.text.toString())) {
                val tmpWidth = Util.getNominal(binding.inputWidth)!!.toLong()
                decWidth = BigDecimal(tmpWidth.toString())
            }

            if (!Util.isTextEmpty(binding.inputHeight.text.toString())) {
                val tmpHeight = Util.getNominal(binding.inputHeight)!!.toLong()
                decHeight = BigDecimal(tmpHeight.toString())
            }

            // Example: length 100, width 50 and height 40 give decTotal 200000 and a shown volume
            // of 0.2. 200 by 100 by 50 gives 1000000, which formats as 1.0 and is trimmed to 1.
            val decTotal = decLength.multiply(decWidth).multiply(decHeight)
            var total = decLength.multiply(decWidth).multiply(decHeight)
                .divide(BigDecimal("1000000"), 1, RoundingMode.HALF_UP)
                .setScale(1, RoundingMode.HALF_UP).toString()
            // With scale 1, a ".0" can only be the trailing decimal, so this strips whole results
            // such as 0.0 or 12.0 down to 0 or 12 and leaves 0.2 alone.
            if (total.lastIndexOf(".0") != -1) {
                total = total.substring(0, total.lastIndexOf(".0"))
            }

            binding.volumeProduct.text = Util.amountAdapterBig(total.toString())


            // Weights are recomputed only for a positive volume. When a dimension becomes zero,
            // param_weight_land and param_weight_air are cleared.
            if (decTotal.compareTo(BigDecimal(0)) > 0) {
                // decTotal is the raw product before the division by 1,000,000, so the weight
                // divisors apply to it directly.
                checkVolumeProduct(decTotal)
            } else {
                param_weight_land = null
                param_weight_air = null
            }
        } catch (ex: Exception) {
            // Any parse failure, including a null from getNominal hitting the assertion, shows 0
            // and leaves both weights as they were.
            binding.volumeProduct.text = Util.amountAdapterBig("0")
        }
    }

    /**
     * Turns the raw volume into volumetric weights. Position 0 of the transport list gates the
     * land weight and position 2 the air weight; position 1 gets no weight here. In the fixed
     * fallback list those positions are Darat and Udara.
     */
    fun checkVolumeProduct(decTotal: BigDecimal) {
        try {
            if (adapter.adapterItemCount != 0 && adapter.getAdapterItem(0).isCheck) {
                // Example: decTotal 200000 gives 200000 / 4000 = 50.0 for land. When the item is
                // unchecked the weight becomes null but the weightLand label keeps its old text.
                val total = decTotal.divide(BigDecimal("4000"), 1, RoundingMode.HALF_UP)
                    .setScale(1, RoundingMode.HALF_UP).toString()
                param_weight_land = total.toDouble()
                binding.weightLand.text = Util.amountAdapterBig(total.toString())
            } else {
                param_weight_land = null
            }

            if (adapter.adapterItemCount != 0 && adapter.getAdapterItem(2).isCheck) {
                // Example: decTotal 200000 gives 33.33, rounded HALF_UP to 33.3; decTotal 1000000
                // gives 166.7.
                val total = decTotal.divide(BigDecimal("6000"), 1, RoundingMode.HALF_UP)
                    .setScale(1, RoundingMode.HALF_UP).toString()
                param_weight_air = total.toString().toDouble()
                binding.weightAir.text = Util.amountAdapterBig(total.toString())
            } else {
                param_weight_air = null
            }
        } catch (ex: Exception) {
            //do nothing
        }
    }

    /**
     * With isLog false, every check runs, the result reflects all of them, and the submit
     * background turns primary or grey. With isLog true, the first failing check shows its message
     * and returns false at once without touching the background; only a fully valid form reaches
     * the background update in that mode.
     */
    fun isReady(isLog: Boolean = false): Boolean {
        var isReady = true

        // The checks run in the order their messages appear on submit: product, weight, quantity,
        // origin province to village, origin address, destination province to village, destination
        // address, insurance, transport mode, dimensions, then email.
        if (Util.isTextEmpty(binding.inputProduct.text.toString())) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Masukkan nama produk yang akan dikirim",
                    true,
                    10
                )
                return false
            }
        }

        if (Util.isTextEmpty(binding.inputWeight.text.toString())) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Masukkan berat produk",
                    true,
                    10
                )
                return false
            }
            // In silent mode the remaining checks still run and the button background is updated.
        }

        if (Util.isTextEmpty(binding.inputQuantity.text.toString())) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Masukkan jumlah produk",
                    true,
                    10
                )
                return false
            }
        }

        if (param_origin_province_id == null) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Pilih provinsi asal pengiriman",
                    true,
                    10
                )
                return false
            }
        }

        if (param_origin_regency_id == null) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Pilih kota atau kabupaten asal pengiriman",
                    true,
                    10
                )
                return false
            }
        }

        if (param_origin_district_id == null) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Pilih kecamatan asal pengiriman",
                    true,
                    10
                )
                return false
            }
        }

        if (param_origin_village_id == null) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Pilih desa atau kelurahan asal pengiriman",
                    true,
                    10
                )
                return false
            }
        }

        if (Util.isTextEmpty(binding.inputOriginAddress.text.toString())) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Masukkan alamat lengkap asal pengiriman",
                    true,
                    10
                )
                return false
            }
        }

        if (param_destination_province_id == null) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Pilih provinsi tujuan pengiriman",
                    true,
                    10
                )
                return false
            }
        }

        if (param_destination_regency_id == null) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Pilih kota atau kabupaten tujuan pengiriman",
                    true,
                    10
                )
                return false
            }
        }

        if (param_destination_district_id == null) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Pilih kecamatan tujuan pengiriman",
                    true,
                    10
                )
                return false
            }
        }

        if (param_destination_village_id == null) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Pilih desa atau kelurahan tujuan pengiriman",
                    true,
                    10
                )
                return false
            }
        }

        if (Util.isTextEmpty(binding.inputDestinationAddress.text.toString())) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Masukkan alamat lengkap tujuan pengiriman",
                    true,
                    10
                )
                return false
            }
        }

        if (!binding.checkBoxInsuranceYes.isChecked && !binding.checkBoxInsuranceNo.isChecked) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Pilih tipe asuransi pengiriman",
                    true,
                    10
                )
                return false
            }
        }

        // While no transport items are loaded the mode check is skipped, so an empty list never
        // blocks readiness here.
        if (adapter.adapterItemCount != 0) {
            var isAnyChecked = false
            try {
                // If reading the items throws, isAnyChecked stays false and the mode counts as not
                // chosen.
                isAnyChecked = adapter.adapterItems.any {
                    it.isCheck
                }
            } catch (e: Exception) {
                //do nothing
            }

            if (!isAnyChecked) {
                isReady = false
                if (isLog) {
                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "Pilih tipe moda transportasi",
                        true,
                        10
                    )
                    return false
                }
            }
        }

        val isLengthEmpty = Util.isTextEmpty(binding.inputLength.text.toString())
        val isWidthEmpty = Util.isTextEmpty(binding.inputWidth.text.toString())
        val isHeightEmpty = Util.isTextEmpty(binding.inputHeight.text.toString())

        // All three dimensions empty gives one combined message. Otherwise each missing dimension
        // is reported on its own, length first, so length and height empty reports only length on
        // submit.
        if (isLengthEmpty && isWidthEmpty && isHeightEmpty) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Masukkan kubikasi produk",
                    true,
                    10
                )
                return false
            }
        } else {
            if (isLengthEmpty) {
                isReady = false
                if (isLog) {
                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "Masukkan panjang produk",
                        true,
                        10
                    )
                    return false
                }
            }

            if (isWidthEmpty) {
                isReady = false
                if (isLog) {
                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "Masukkan lebar produk",
                        true,
                        10
                    )
                    return false
                }
            }

            if (isHeightEmpty) {
                isReady = false
                if (isLog) {
                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "Masukkan tinggi produk",
                        true,
                        10
                    )
                    return false
                }
            }
        }

        // The empty case gets its own message before the validity check, which would otherwise
        // report it with the generic invalid-email text.
        if (Util.isTextEmpty(binding.inputEmail.text.toString())) {
            isReady = false
            if (isLog) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "Masukkan alamat email",
                    true,
                    10
                )
                return false
            }
        }

        // Validity is decided by Util.isEmailValid; the message comes from the
        // text_email_not_valid string resource.
        if (!Util.isEmailValid(binding.inputEmail.text.toString())) {
            isReady = false
            if (isLog) {
                val message = getString(R.string.text_email_not_valid)
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    message,
                    true,
                    10
                )
                return false
            }
        }

        // Reached in silent mode whatever the outcome, and in logging mode only when every check
        // passed.
        if (isReady) {
            binding.buttonSubmit.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
        } else {
            binding.buttonSubmit.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
        }

        return isReady
    }

    /**
     * Only the label is cleared. The province lists do not depend on any other choice and are
     * kept, and the ids are left to the caller.
     */
    fun resetStatsProvince(isDestination: Boolean = false) {
        if (!isDestination) {
            // Origin
            binding.originProvince.text = ""
        } else {
            // Destination
            binding.destinationProvince.text = ""
        }
    }

    /**
     * Clears the label and drops the regency list, so the regency picker cannot open until
     * getRegency loads a new one.
     */
    fun resetStatsRegency(isDestination: Boolean = false) {
        if (!isDestination) {
            // Origin
            binding.originRegency.text = ""
            origin_regency = null
        } else {
            // Destination
            binding.destinationRegency.text = ""
            destination_regency = null
        }
    }

    /**
     * Clears the district label and list for one side so its picker cannot open; the id is nulled
     * by the caller or by getDistrict.
     */
    fun resetStatsDistrict(isDestination: Boolean = false) {
        if (!isDestination) {
            // Origin
            binding.originDistrict.text = ""
            origin_district = null
        } else {
            // Destination
            binding.destinationDistrict.text = ""
            destination_district = null
        }
    }

    /**
     * Clears the village label and list for one side; the village id is nulled by the district
     * click handler or by getVillage.
     */
    fun resetStatsVillage(isDestination: Boolean = false) {
        if (!isDestination) {
            // Origin
            binding.originVillage.text = ""
            origin_village = null
        } else {
            // Destination
            binding.destinationVillage.text = ""
            destination_village = null
        }
    }

    /**
     * Builds a new bottom sheet from array_unit and marks the current unit. A tap always takes the
     * unit at that position, updates unit_id and the label and dismisses the sheet, even when the
     * same unit is tapped again.
     */
    fun showDialogUnit() {
        val dialog = BottomSheetDialog(this@EscrowShippingFormActivity)
        val bindingCustomDialog: CustomDialogMoreBinding =
            CustomDialogMoreBinding.inflate(layoutInflater)
        val view = bindingCustomDialog.root
        dialog.setContentView(view)

        val adapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(adapter)
        val layoutManager = LinearLayoutManager(this)

        bindingCustomDialog.revListData.layoutManager = layoutManager
        bindingCustomDialog.revListData.adapter = fastAdapter
        bindingCustomDialog.revListData.isNestedScrollingEnabled = true

        // Items are added in array_unit order, which keeps pos in the click listener aligned with
        // array_unit.
        array_unit.forEach {
            val item = AdapterSpinnerCustom(this@EscrowShippingFormActivity)
            item.id = it.id

            if (item.id == unit_selected?.id) {
                item.isCheck = true
            }

            item.title = it.name
            adapter.add(item)
        }

        fastAdapter.onClickListener =
            { v: View?, adapter: IAdapter<AdapterSpinnerCustom>, item: AdapterSpinnerCustom, pos: Int ->
                unit_selected = array_unit[pos]
                unit_id = array_unit[pos].id
                binding.textUnitWeight.text = item.title
                dialog.dismiss()

                true
            }

        dialog.show()
        // The window exists once show has run; the transparent drawable replaces the window's
        // default background.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Same sheet pattern for the provinces of either side, with the current province marked as
     * checked.
     */
    fun showDialogProvince(isDestination: Boolean = false) {
        val dialog = BottomSheetDialog(this@EscrowShippingFormActivity)
        val bindingCustomDialog: CustomDialogMoreBinding =
            CustomDialogMoreBinding.inflate(layoutInflater)
        val view = bindingCustomDialog.root
        dialog.setContentView(view)

        val adapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(adapter)
        val layoutManager = LinearLayoutManager(this)

        bindingCustomDialog.revListData.layoutManager = layoutManager
        bindingCustomDialog.revListData.adapter = fastAdapter
        bindingCustomDialog.revListData.isNestedScrollingEnabled = true

        // The list is captured once per sheet, so the click handler indexes the same list the
        // items were built from even if the field is replaced later.
        val listProvince = when (!isDestination) {
            true -> {
                // Origin
                origin_province
            }
            false -> {
                // Destination
                destination_province
            }
        }
        // The !! relies on the click guard in setListener, which opens this sheet only for a
        // non-null, non-empty list.
        listProvince!!.forEach {
            val item = AdapterSpinnerCustom(this@EscrowShippingFormActivity)
            item.idString = it.id

            when (!isDestination) {
                true -> {
                    // Origin
                    if (item.idString == param_origin_province_id)
                        item.isCheck = true
                }
                false -> {
                    // Destination
                    if (item.idString == param_destination_province_id)
                        item.isCheck = true
                }
            }

            item.title = it.name
            adapter.add(item)
        }

        // Tapping the province already selected does nothing: the sheet stays open and nothing is
        // reloaded. A new province resets the lower labels and lists, nulls the lower ids, fetches
        // its regencies and re-checks readiness, so no regency, district or village from the old
        // province remains.
        fastAdapter.onClickListener =
            { v: View?, adapter: IAdapter<AdapterSpinnerCustom>, item: AdapterSpinnerCustom, pos: Int ->
                when (!isDestination) {
                    true -> {
                        // Origin
                        if (param_origin_province_id == null || param_origin_province_id != listProvince[pos].id) {
                            resetStatsRegency()
                            resetStatsDistrict()
                            resetStatsVillage()

                            binding.originProvince.text = item.title

                            param_origin_province_id = listProvince[pos].id
                            param_origin_regency_id = null
                            param_origin_district_id = null
                            param_origin_village_id = null

                            // item.idString equals listProvince[pos].id because the items were
                            // added in list order.
                            getRegency(item.idString.toString())

                            isReady()

                            dialog.dismiss()
                        }
                    }
                    false -> {
                        // Destination
                        if (param_destination_province_id == null || param_destination_province_id != listProvince[pos].id) {
                            // Mirror of the origin branch with the destination fields and
                            // isDestination passed as true to every reset and to getRegency.
                            resetStatsRegency(true)
                            resetStatsDistrict(true)
                            resetStatsVillage(true)

                            binding.destinationProvince.text = item.title

                            param_destination_province_id = listProvince[pos].id
                            param_destination_regency_id = null
                            param_destination_district_id = null
                            param_destination_village_id = null

                            getRegency(item.idString.toString(), true)

                            isReady()

                            dialog.dismiss()
                        }
                    }
                }

                true
            }

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Regency sheet for either side. A new regency resets district and village for that side and
     * fetches its districts; the chosen province stays as it is.
     */
    fun showDialogRegency(isDestination: Boolean = false) {
        val dialog = BottomSheetDialog(this@EscrowShippingFormActivity)
        val bindingCustomDialog: CustomDialogMoreBinding =
            CustomDialogMoreBinding.inflate(layoutInflater)
        val view = bindingCustomDialog.root
        dialog.setContentView(view)

        val adapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(adapter)
        val layoutManager = LinearLayoutManager(this)

        bindingCustomDialog.revListData.layoutManager = layoutManager
        bindingCustomDialog.revListData.adapter = fastAdapter
        bindingCustomDialog.revListData.isNestedScrollingEnabled = true

        val listRegency = when (!isDestination) {
            true -> {
                // Origin
                origin_regency
            }
            false -> {
                // Destination
                destination_regency
            }
        }

        listRegency!!.forEach {
            val item = AdapterSpinnerCustom(this@EscrowShippingFormActivity)
            item.idString = it.id

            when (!isDestination) {
                true -> {
                    // Origin
                    if (item.idString == param_origin_regency_id)
                        item.isCheck = true
                }
                false -> {
                    // Destination
                    if (item.idString == param_destination_regency_id)
                        item.isCheck = true
                }
            }

            item.title = it.name
            adapter.add(item)
        }

        fastAdapter.onClickListener =
            { v: View?, adapter: IAdapter<AdapterSpinnerCustom>, item: AdapterSpinnerCustom, pos: Int ->
                when (!isDestination) {
                    true -> {
                        // Origin
                        if (param_origin_regency_id == null || param_origin_regency_id != listRegency[pos].id) {
                            // Example: switching from one regency to another nulls the district
                            // and village ids and lists, so those pickers stay closed until
                            // getDistrict returns the new regency's districts.
                            resetStatsDistrict()
                            resetStatsVillage()

                            binding.originRegency.text = item.title

                            param_origin_regency_id = listRegency[pos].id
                            param_origin_district_id = null
                            param_origin_village_id = null

                            getDistrict(item.idString.toString())

                            isReady()

                            dialog.dismiss()
                        }
                    }
                    false -> {
                        // Destination
                        if (param_destination_regency_id == null || param_destination_regency_id != listRegency[pos].id) {
                            resetStatsDistrict(true)
                            resetStatsVillage(true)

                            binding.destinationRegency.text = item.title

                            param_destination_regency_id = listRegency[pos].id
                            param_destination_district_id = null
                            param_destination_village_id = null

                            getDistrict(item.idString.toString(), true)

                            isReady()

                            dialog.dismiss()
                        }
                    }
                }

                true
            }

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * District sheet for either side. A new district resets only the village level and then
     * fetches that district's villages.
     */
    fun showDialogDistrict(isDestination: Boolean = false) {
        val dialog = BottomSheetDialog(this@EscrowShippingFormActivity)
        val bindingCustomDialog: CustomDialogMoreBinding =
            CustomDialogMoreBinding.inflate(layoutInflater)
        val view = bindingCustomDialog.root
        dialog.setContentView(view)

        val adapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(adapter)
        val layoutManager = LinearLayoutManager(this)

        bindingCustomDialog.revListData.layoutManager = layoutManager
        bindingCustomDialog.revListData.adapter = fastAdapter
        bindingCustomDialog.revListData.isNestedScrollingEnabled = true

        val listDistrict = when (!isDestination) {
            true -> {
                // Origin
                origin_district
            }
            false -> {
                // Destination
                destination_district
            }
        }
        listDistrict!!.forEach {
            val item = AdapterSpinnerCustom(this@EscrowShippingFormActivity)
            item.idString = it.id

            // Logs, at error level, the origin district id beside each listed entry; it runs for
            // destination lists too.
            Log.e(
                "CheckDistrict",
                " => $param_origin_district_id ${it.id} = ${it.name}"
            )

            when (!isDestination) {
                true -> {
                    // Origin
                    if (item.idString == param_origin_district_id) {
                        item.isCheck = true
                    }
                }
                false -> {
                    // Destination
                    if (item.idString == param_destination_district_id)
                        item.isCheck = true
                }
            }

            item.title = it.name
            adapter.add(item)
        }

        fastAdapter.onClickListener =
            { v: View?, adapter: IAdapter<AdapterSpinnerCustom>, item: AdapterSpinnerCustom, pos: Int ->
                when (!isDestination) {
                    true -> {
                        // Origin
                        if (param_origin_district_id == null || param_origin_district_id != listDistrict[pos].id) {
                            resetStatsVillage()

                            binding.originDistrict.text = item.title

                            param_origin_district_id = listDistrict[pos].id
                            param_origin_village_id = null

                            getVillage(item.idString.toString())

                            isReady()

                            dialog.dismiss()
                        }
                    }
                    false -> {
                        // Destination
                        if (param_destination_district_id == null || param_destination_district_id != listDistrict[pos].id) {
                            resetStatsVillage(true)

                            binding.destinationDistrict.text = item.title

                            param_destination_district_id = listDistrict[pos].id
                            param_destination_village_id = null

                            getVillage(item.idString.toString(), true)

                            isReady()

                            dialog.dismiss()
                        }
                    }
                }

                true
            }

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Village sheet, the last level. A new village only stores its id and label; there is nothing
     * below it to reset or fetch.
     */
    fun showDialogVillage(isDestination: Boolean = false) {
        val dialog = BottomSheetDialog(this@EscrowShippingFormActivity)
        val bindingCustomDialog: CustomDialogMoreBinding =
            CustomDialogMoreBinding.inflate(layoutInflater)
        val view = bindingCustomDialog.root
        dialog.setContentView(view)

        val adapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(adapter)
        val layoutManager = LinearLayoutManager(this)

        bindingCustomDialog.revListData.layoutManager = layoutManager
        bindingCustomDialog.revListData.adapter = fastAdapter
        bindingCustomDialog.revListData.isNestedScrollingEnabled = true

        val listVillage = when (!isDestination) {
            true -> {
                // Origin
                origin_village
            }
            false -> {
                // Destination
                destination_village
            }
        }
        listVillage!!.forEach {
            val item = AdapterSpinnerCustom(this@EscrowShippingFormActivity)
            item.idString = it.id

            when (!isDestination) {
                true -> {
                    // Origin
                    if (item.idString == param_origin_village_id)
                        item.isCheck = true
                }
                false -> {
                    // Destination
                    if (item.idString == param_destination_village_id)
                        item.isCheck = true
                }
            }

            item.title = it.name
            adapter.add(item)
        }

        // The same-item guard applies here too: re-tapping the checked village leaves the sheet
        // open.
        fastAdapter.onClickListener =
            { v: View?, adapter: IAdapter<AdapterSpinnerCustom>, item: AdapterSpinnerCustom, pos: Int ->
                when (!isDestination) {
                    true -> {
                        // Origin
                        if (param_origin_village_id == null || param_origin_village_id != listVillage[pos].id) {
                            binding.originVillage.text = item.title

                            param_origin_village_id = listVillage[pos].id

                            isReady()

                            dialog.dismiss()
                        }
                    }
                    false -> {
                        // Destination
                        if (param_destination_village_id == null || param_destination_village_id != listVillage[pos].id) {
                            binding.destinationVillage.text = item.title

                            param_destination_village_id = listVillage[pos].id

                            isReady()

                            dialog.dismiss()
                        }
                    }
                }

                true
            }

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Fallback transport list of three fixed items, added only while the adapter is empty, so a
     * list already filled from the server is kept.
     */
    fun loadStaticEscrowShipping() {
        try {
            if (adapter.adapterItemCount == 0) {
                var data = AdapterCheckBoxEscrowShipping(this@EscrowShippingFormActivity)
                data.id = 65
                data.title = "Darat"
                adapter.add(data)

                data = AdapterCheckBoxEscrowShipping(this@EscrowShippingFormActivity)
                data.id = 66
                data.title = "Laut"
                adapter.add(data)

                data = AdapterCheckBoxEscrowShipping(this@EscrowShippingFormActivity)
                data.id = 67
                data.title = "Udara"
                adapter.add(data)
            }
        } catch (ex: Exception) {
            //do nothing
        }
    }

    /**
     * Loads units once during initUI. With a 200 status, every unit named kg (any case) overwrites
     * the selection and label, so the last one wins, and only units with id below 4 go to the
     * picker.
     */
    fun getUnit() {
        callbackGetUnit = service.getUnit()
        callbackGetUnit!!.enqueue(object : Callback<UnitSchema> {
            override fun onResponse(call: Call<UnitSchema>, response: Response<UnitSchema>) {
                if (response.isSuccessful) {
                    // checkDialogDismissable(dialog) runs only for HTTP success here, before the
                    // status code is read.
                    checkDialogDismissable(dialog)

                    val r = response.body()!!
                    // A missing statusCode is treated as 400, so the error branch runs and shows
                    // the server message.
                    val code = r.statusCode ?: 400
                    if (code == 200) {
                        val unitSpecials = ArrayList<Unit>()

                        r.data!!.forEach {
                            if (it.name.equals("kg", true)) {
                                unit_selected = it
                                unit_id = it.id

                                binding.textUnitWeight.text = "${it.name}"
                            }

                            if (it.id < 4) {
                                unitSpecials.add(it)
                            }
                        }

                        // addAll appends to array_unit without clearing it first.
                        array_unit.addAll(unitSpecials)
                    } else {
                        showCustomSnackbar(
                            this@EscrowShippingFormActivity,
                            binding.root,
                            "${r.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<UnitSchema>, t: Throwable) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "${Util.parseFailure(this@EscrowShippingFormActivity, t)}",
                    true,
                    10
                )
            }
        })
    }

    fun getProvince() {
        // Clears the province and regency ids for both sides before fetching; district and village
        // ids are left as they are.
        param_origin_province_id = null
        param_destination_province_id = null
        param_origin_regency_id = null
        param_destination_regency_id = null

        callbackGetProvince = service.getProvince()
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {
            override fun onResponse(
                call: Call<ProvinceSchema>,
                response: Response<ProvinceSchema>
            ) {
                if (response.isSuccessful) {
                    val r = response.body()!!
                    val code = r.statusCode ?: 400
                    if (code == 200) {
                        // Both sides receive the same list object, so the origin and destination
                        // province sheets always show the same provinces.
                        origin_province = r.data
                        destination_province = r.data
                    } else {
                        // Called without arguments, so any error clears only the origin province
                        // label.
                        resetStatsProvince()

                        showCustomSnackbar(
                            this@EscrowShippingFormActivity,
                            binding.root,
                            "${r.message}",
                            true,
                            10
                        )
                    }
                } else {
                    resetStatsProvince()

                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
                // A call cancelled in onDestroy arrives here; the isCanceled check keeps it from
                // touching views or showing a message.
                if (!call.isCanceled) {
                    resetStatsProvince()

                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "${Util.parseFailure(this@EscrowShippingFormActivity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    fun getRegency(id: String, isDestination: Boolean = false) {
        // Nulls that side's regency id before fetching, so isReady fails until a regency from the
        // new list is picked.
        when (!isDestination) {
            true -> {
                // Origin
                param_origin_regency_id = null
            }
            false -> {
                // Destination
                param_destination_regency_id = null
            }
        }

        callbackGetRegency = service.getRegencyByProvince("$id")
        callbackGetRegency!!.enqueue(object : Callback<RegencySchema> {
            override fun onResponse(call: Call<RegencySchema>, response: Response<RegencySchema>) {
                if (response.isSuccessful) {
                    val r = response.body()!!
                    val code = r.statusCode ?: 400
                    if (code == 200) {
                        // On a 200 status the list is stored for the side captured when the
                        // request began, which enables that side's regency picker.
                        when (!isDestination) {
                            true -> {
                                // Origin
                                origin_regency = r.data
                            }
                            false -> {
                                // Destination
                                destination_regency = r.data
                            }
                        }
                    } else {
                        // Error responses and non-cancelled failures clear the regency label and
                        // list for that side, so the picker stays closed until another province is
                        // picked.
                        resetStatsRegency(isDestination)

                        showCustomSnackbar(
                            this@EscrowShippingFormActivity,
                            binding.root,
                            "${r.message}",
                            true,
                            10
                        )
                    }
                } else {
                    resetStatsRegency(isDestination)

                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<RegencySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    resetStatsRegency(isDestination)

                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "${Util.parseFailure(this@EscrowShippingFormActivity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    fun getDistrict(id: String, isDestination: Boolean = false) {
        // Nulls that side's district id before fetching districts for the given regency id.
        when (!isDestination) {
            true -> {
                // Origin
                param_origin_district_id = null
            }
            false -> {
                // Destination
                param_destination_district_id = null
            }
        }

        callbackGetDistrict = service.getDistrictByRegency("$id")
        callbackGetDistrict!!.enqueue(object : Callback<DistrictsSchema> {
            override fun onResponse(call: Call<DistrictsSchema>, response: Response<DistrictsSchema>) {
                if (response.isSuccessful) {
                    val r = response.body()!!
                    val code = r.statusCode ?: 400
                    if (code == 200) {
                        when (!isDestination) {
                            true -> {
                                // Origin
                                origin_district = r.data
                            }
                            false -> {
                                // Destination
                                destination_district = r.data
                            }
                        }
                    } else {
                        // Any error clears the district label and list for that side; the village
                        // list was already reset by the caller.
                        resetStatsDistrict(isDestination)

                        showCustomSnackbar(
                            this@EscrowShippingFormActivity,
                            binding.root,
                            "${r.message}",
                            true,
                            10
                        )
                    }
                } else {
                    resetStatsDistrict(isDestination)

                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<DistrictsSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    resetStatsDistrict(isDestination)

                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "${Util.parseFailure(this@EscrowShippingFormActivity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    fun getVillage(id: String, isDestination: Boolean = false) {
        // Nulls that side's village id before fetching villages for the given district id.
        when (!isDestination) {
            true -> {
                // Origin
                param_origin_village_id = null
            }
            false -> {
                // Destination
                param_destination_village_id = null
            }
        }

        callbackGetVillage = service.getVillageByDistrict("$id")
        callbackGetVillage!!.enqueue(object : Callback<VillageSchema> {
            override fun onResponse(call: Call<VillageSchema>, response: Response<VillageSchema>) {
                if (response.isSuccessful) {
                    val r = response.body()!!
                    val code = r.statusCode ?: 400
                    if (code == 200) {
                        // Stores the villages for the captured side; the village sheet is the only
                        // reader of these lists.
                        when (!isDestination) {
                            true -> {
                                // Origin
                                origin_village = r.data
                            }
                            false -> {
                                // Destination
                                destination_village = r.data
                            }
                        }
                    } else {
                        resetStatsVillage(isDestination)

                        showCustomSnackbar(
                            this@EscrowShippingFormActivity,
                            binding.root,
                            "${r.message}",
                            true,
                            10
                        )
                    }
                } else {
                    resetStatsVillage(isDestination)

                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<VillageSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    resetStatsVillage(isDestination)

                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "${Util.parseFailure(this@EscrowShippingFormActivity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    fun getEscrowShipping() {
        callbackGetEscrowShipping = service.getEscrowShipping();
        callbackGetEscrowShipping?.enqueue(object : Callback<ResponseGetShippingSchema> {
            override fun onResponse(
                call: Call<ResponseGetShippingSchema>,
                response: Response<ResponseGetShippingSchema>
            ) {
                if (response.isSuccessful) {
                    val r = response.body()!!
                    // Only data[0] is used and no statusCode is checked. When data or its packets
                    // are null or empty, the adapter keeps whatever it held.
                    if (r.data != null && r.data?.size != 0) {
                        val data = r.data?.get(0)
                        if (data?.packet != null && data.packet?.size != 0) {
                            // clear runs before the adds, so the server packets replace the list
                            // instead of adding to it.
                            adapter.clear()

                            data.packet?.forEach {
                                val item =
                                    AdapterCheckBoxEscrowShipping(this@EscrowShippingFormActivity)
                                item.id = it.id
                                item.title = it.name
                                adapter.add(item)
                            }
                        }
                    }
                    // Runs after every HTTP response and every non-cancelled failure; it adds the
                    // fixed items only if the adapter is still empty at that point.
                    loadStaticEscrowShipping()
                } else {
                    loadStaticEscrowShipping()
                }
            }

            override fun onFailure(call: Call<ResponseGetShippingSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    loadStaticEscrowShipping()
                }
            }
        })
    }

    fun requestEscrowShipping() {
        // Builds the request from the current form. isReady(true) has passed, so the text fields
        // and location ids are filled. Weights come from the last volume computation and may be
        // null for a mode that is not checked.
        showLoading()
        val param = RequestEscrowShippingSchema()

        param.product_name = binding.inputProduct.text.toString()

        // Numeric fields are set only when their text is non-empty; otherwise the request keeps
        // its default value.
        if (!Util.isTextEmpty(binding.inputWeight.text.toString())) {
            val tmp = Util.getNominal(binding.inputWeight)!!.toLong()
            param.weight = tmp
        }

        param.unit_id = unit_id

        if (!Util.isTextEmpty(binding.inputQuantity.text.toString())) {
            val tmp = Util.getNominal(binding.inputQuantity)!!.toLong()
            param.quantity = tmp
        }

        if (!Util.isTextEmpty(binding.inputLength.text.toString())) {
            val tmp = Util.getNominal(binding.inputLength)!!.toLong()
            param.length = tmp
        }

        if (!Util.isTextEmpty(binding.inputWidth.text.toString())) {
            val tmp = Util.getNominal(binding.inputWidth)!!.toLong()
            param.width = tmp
        }

        if (!Util.isTextEmpty(binding.inputHeight.text.toString())) {
            val tmp = Util.getNominal(binding.inputHeight)!!.toLong()
            param.height = tmp
        }

        param.ground_weight = param_weight_land
        param.air_weight = param_weight_air

        // Origin and destination each send the free-text address plus regency, district and
        // village ids; province ids are not part of the request.
        param.origin = binding.inputOriginAddress.text.toString()
        param.regency_id = param_origin_regency_id
        param.district_id = param_origin_district_id
        param.village_id = param_origin_village_id

        param.destination = binding.inputDestinationAddress.text.toString()
        param.d_regency_id = param_destination_regency_id
        param.d_district_id = param_destination_district_id
        param.d_village_id = param_destination_village_id

        param.is_insurance = param_insurance

        param.email = binding.inputEmail.text.toString()

        // shipping_packet_id lists the ids of checked items, skipping null ids, and stays unset
        // when none qualify. With the fixed list and Darat and Udara checked it becomes [65, 67].
        if (adapter.adapterItemCount != 0) {
            val shipping_packets = ArrayList<Int>()
            adapter.adapterItems.forEach {
                if (it.isCheck) {
                    if (it.id != null) {
                        shipping_packets.add(it.id!!)
                    }
                }
            }


            if (shipping_packets.size != 0) {
                param.shipping_packet_id = shipping_packets
            }
        }

        // The token is sent with a lowercase "bearer " prefix.
        callbackRequestEscrowShipping =
            service.requestEscrowShipping("bearer ${token}", param)
        callbackRequestEscrowShipping?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // checkDialogDismissable(dialog) runs on every response, before the outcome is
                // examined.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val r = response.body()!!
                    val code = r.statusCode ?: 400
                    if (code == 200) {
                        showCustomSnackbar(
                            this@EscrowShippingFormActivity,
                            binding.root,
                            "${r.message}",
                            false,
                            10
                        )

                        // On success the caller receives RESULT_OK with isDataUpdated set to true
                        // and the screen closes right after the snackbar is shown.
                        val data = Intent()
                        data.putExtra("isDataUpdated", true)
                        setResult(RESULT_OK, data)
                        finish()
                    } else {
                        showCustomSnackbar(
                            this@EscrowShippingFormActivity,
                            binding.root,
                            "${r.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // A cancelled submit neither calls checkDialogDismissable nor shows a message.
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)

                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "${Util.parseFailure(this@EscrowShippingFormActivity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    fun getLandingFeature(feature_id: Int) {
        callbackGetLandingFeature = service.getLandingFeature(
            "bearer ${token}",
            feature_id
        )
        callbackGetLandingFeature?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val r = response.body()!!
                    val code = r.statusCode ?: 400
                    // The info button shows only for status 200 with data equal to the string
                    // "true". Any other non-null data hides it as INVISIBLE, which keeps its
                    // space. Null data, HTTP errors and failures leave the visibility as it was.
                    if (code == 200 && r.data != null) {
                        if (r.data.equals("true"))
                            binding.buttonInfo.visibility = View.VISIBLE
                        else
                            binding.buttonInfo.visibility = View.INVISIBLE
                    }
                }
            }

            // Failures are ignored, so the info button keeps its layout visibility.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }

        })
    }

    fun getMySubscription_2() {
        // Asks for subscription detail with the fixed id given here. On a 200 status with data,
        // the first package's value becomes the discount, and the banner is shown when it is above
        // 0.
        callbackGetSubscription = service.getMySubscriptionDetail("bearer ${token}", 20)
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful) {
                    val r = response.body()!!
                    val code = r.statusCode ?: 400
                    if (code == 200 && r.data != null) {

                        mySubscription = r.data
                        if (mySubscription != null) {
                            if (mySubscription?.subscriptions_package != null) {
                                if (mySubscription!!.subscriptions_package!!.size > 0) {
                                    // Only the first package is read; its value is asserted
                                    // non-null.
                                    discount =
                                        mySubscription!!.subscriptions_package!![0].value!!
                                    if (discount > 0) {
                                        isDiscount = true
                                        if (isDiscount) {
                                            binding.textFeeCostPriceDiscount.visibility = View.VISIBLE
                                            // Only exactly 1.0 is printed without decimals, so 1.0
                                            // shows as "1%" while 2.5 shows as "2.5%".
                                            var discountString = discount.toString()
                                            if (discount == 1.0) {
                                                discountString = discount.toInt().toString()
                                            }

                                            binding.textFeeCostPriceDiscount.text =
                                                ("Selamat kamu mendapat diskon transaksi sebesar $discountString%")
                                        }
                                    }
                                }
                            }

                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@EscrowShippingFormActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                showCustomSnackbar(
                    this@EscrowShippingFormActivity,
                    binding.root,
                    "${Util.parseFailure(this@EscrowShippingFormActivity, t)}",
                    true,
                    10
                )
            }
        })
    }

    /**
     * Runs on the Timer's background thread, so it posts the work to the UI thread before touching
     * views. The recompute reads every field again at run time, not the edit that scheduled it.
     */
    private inner class LengthDelayTask(
        private val activity: Activity,
        private val str: Editable?
    ) : TimerTask() {
        override fun run() {
            activity.runOnUiThread {
                checkCubicationProduct()
                isReady()
            }
        }
    }

    /**
     * Width counterpart of LengthDelayTask, with the same thread hop and the same recompute.
     */
    private inner class WidthDelayTask(
        private val activity: Activity,
        private val str: Editable?
    ) : TimerTask() {
        override fun run() {
            activity.runOnUiThread {
                checkCubicationProduct()
                isReady()
            }
        }
    }

    /**
     * Height counterpart of LengthDelayTask; whichever of the three tasks runs last sets the final
     * volume and weights.
     */
    private inner class HeightDelayTask(
        private val activity: Activity,
        private val str: Editable?
    ) : TimerTask() {
        override fun run() {
            activity.runOnUiThread {
                checkCubicationProduct()
                isReady()
            }
        }
    }
}
