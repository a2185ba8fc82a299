/*
 * Lets the user edit an existing product demand. It loads the demand named by the "slug" intent
 * extra and fills a form with its photos, category, prices, stock, unit, location, negotiability,
 * priority and payment choice, then validates the form and sends the changes. Start-up runs
 * getUnit first and calls getDetailDemand only when it succeeds, so the demand's own unit replaces
 * the "kg" default. getDemandText runs at the same time, and both it and the detail load mark the
 * saved payment choice, so the result does not depend on which finishes first. Form state is kept
 * in activity fields such as commodity_id, regency_id, use_escrow, unit_id, priority_id,
 * negotiable and deleted_photo. Listeners, dialogs and activity results write these fields, and
 * checkClickableButton, isReady and editDemandProduct read them. A photo goes through an image
 * picker and then uCrop, and is resized and base64-encoded before it joins the photo list.
 */
package id.ixdanex.app.module.home.demand

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.yalantis.ucrop.UCrop

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBulletDemand
import id.ixdanex.app.adapter.AdapterDemandText
import id.ixdanex.app.adapter.AdapterPhotoUploadProduct
import id.ixdanex.app.adapter.AdapterPriorityDemand
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityEditDemandProductBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.ItemAdapterPhotoUploadProductBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Demand.DemandText
import id.ixdanex.app.model.PriorityDemand
import id.ixdanex.app.model.RequestFile
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.DemandTextSchema
import id.ixdanex.app.model.schema.DetailDemandProductSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.PriorityDemandSchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.model.schema.RequestEditDemandProductSchema
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.message.social.GetEscrowFeeSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.marketplace.CategoryActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.amountTW
import id.ixdanex.app.util.Util.Companion.getNominal
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.parseError

import io.realm.Realm

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity also implements AdapterCallbackInterface, so AdapterDemandText rows, which are
 * built with this activity as their callback, can report taps through onMethodCallback(type, l).
 */
class EditDemandProductActivity : BaseActivity(), AdapterCallbackInterface {
    lateinit var binding : ActivityEditDemandProductBinding
    lateinit var realm : Realm
    lateinit var token: Token
    lateinit var service: APIHelper
    lateinit var loginUser: User
    /**
     * Holds two kinds of rows: photos already on the server (given an id, url and isEditable by
     * getDetailDemand) and newly cropped ones (isNew true, with a bitmap and base64 data). Its
     * item count drives checkAdapterCount, the photo checks and the local id given to a new photo.
     */
    lateinit var adapter_photo: ItemAdapter<AdapterPhotoUploadProduct>
    lateinit var fastAdapterPhoto: FastAdapter<*>
    /**
     * The three request codes must stay distinct, because onActivityResult decides by requestCode
     * whether a result is a picked image, a cropped image or a chosen category.
     */
    var PHOTO_PRODUCT = 100
    var UCROP_PHOTO_PRODUCT = 101
    var REQUEST_CATEGORY = 102
    /**
     * Filled once by getUnit from the server; showDialogUnit builds its choices from this list, so
     * the unit sheet is empty until units have loaded.
     */
    var array_unit = ArrayList<Unit>()
    /**
     * The unit currently shown on both unit labels. getUnit sets it to the entry named "kg",
     * getDetailDemand replaces it with the demand's saved unit, and the unit dialog replaces it
     * with a new Unit holding only the picked id and name.
     */
    var unit_selected : Unit? = null
    lateinit var adapter_priority: ItemAdapter<AdapterPriorityDemand>
    lateinit var fastAdapterPriority: FastAdapter<AdapterPriorityDemand>
    var array_priority_demand = ArrayList<PriorityDemand>()
    /**
     * Written only by showDialogPriority, which stores the matching PriorityDemand object from the
     * list it was given.
     */
    var priority_demand_selected : PriorityDemand? = null
    lateinit var adapter_escrow_info: ItemAdapter<AdapterBulletDemand>
    lateinit var fastAdapterEscrowInfo: FastAdapter<AdapterBulletDemand>
    /**
     * Server photos the user removed. Each entry keeps the photo's id and url with isDelete true,
     * and editDemandProduct puts them at the front of the request's photo list so the server can
     * remove them. Photos added in this session are never recorded here.
     */
    var deleted_photo = ArrayList<RequestFile>()
    /**
     * Each pending Retrofit call is kept in a field so onDestroy can cancel it and its callback
     * does not touch the views of a finished activity.
     */
    var callbackGetDetailDemandProduct: Call<DetailDemandProductSchema>? = null
    var callbackGetUnit: Call<UnitSchema>? = null
    var callbackEditDemandProduct: Call<GeneralSchema>? = null
    var callbackGetPriorityDemand: Call<PriorityDemandSchema>? = null
    var callbackSearchRegency: Call<RegencySchema>? = null
    var callbackGetEscrowFee: Call<GetEscrowFeeSchema>? = null
    /**
     * Identifies the demand to load; it is passed unchanged to getDetailDemand and may be null if
     * the extra is missing.
     */
    var slug : String? = null
    /**
     * -1 means no category is chosen. isReady and checkClickableButton both test for it, and it is
     * set from the detail load or from the CategoryActivity result.
     */
    var commodity_id = -1
    /**
     * Stays -1 when the chosen category has no sub-category; editDemandProduct sends it as it is,
     * including -1.
     */
    var sub_commodity_id = -1
    /**
     * Null until the user picks a dropdown suggestion or the detail load supplies one. Only an
     * empty location field or the clear button resets it; typing new text keeps the previous id
     * until another suggestion is picked.
     */
    var regency_id: String? = null
    var regency_name: String? = null
    /**
     * Fallback unit id sent when neither the "kg" lookup nor the detail load replaces it.
     */
    var unit_id = 3
    /**
     * The server id of the demand, taken from the detail load and sent as the request's id.
     */
    var product_id: Long? = null
    /**
     * 1 when the priority box is ticked and 2 when it is not. The layoutPriority click toggles
     * between them, and the detail load sets 1 only when the saved priority id is 1.
     */
    var priority_id = 2
    /**
     * Bottom offset in dp passed to every snackbar so it appears above the bottom bar; it is 0
     * until initUI measures the bar.
     */
    var height_layout_bottom_dp = 0
    /**
     * -1 means no payment choice. The two payment rows set 1 or 0, and tapping a demand text row
     * sets the row's id. The value is sent as is_rekber and restored from the detail's is_rekber.
     */
    var use_escrow = -1
    /**
     * 1 for negotiable price, 0 for fixed price; it starts at 1 and is sent as is_negotiable.
     */
    var negotiable = 1

    /**
     * Payment option rows, filled from the server by getDemandText or, when that gives nothing, by
     * loadDefaultWordingEscrow.
     */
    lateinit var adapter_demand_text: FastItemAdapter<AdapterDemandText>
    var callbackGetDemandText: Call<DemandTextSchema>? = null
    /**
     * True only once a payment option list has been shown. isReady demands a payment choice only
     * while this is true.
     */
    var isRequestDemandText = false
    /**
     * One shared timer for checkClickableButton, so calls from watchers, dialogs and network
     * callbacks all cancel one another; onDestroy cancels it.
     */
    private var buttonTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditDemandProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order matters: initConfig creates the API service, token, Realm and adapters that
        // initUI uses when it starts the network calls, and that setListener uses when it attaches
        // hooks to the adapters.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancels every call that may still be pending so none of their callbacks runs against
        // destroyed views.
        callbackGetDetailDemandProduct?.cancel()
        callbackGetUnit?.cancel()
        callbackEditDemandProduct?.cancel()
        callbackGetPriorityDemand?.cancel()
        callbackSearchRegency?.cancel()
        callbackGetEscrowFee?.cancel()
        callbackGetDemandText?.cancel()
        // Stops a pending button check. The debounce timers inside the location and price watchers
        // are separate objects and are not cancelled here.
        buttonTimer?.cancel()
        // The isInitialized check avoids the UninitializedPropertyAccessException that reading a
        // lateinit property before assignment throws, for example when an earlier step in
        // initConfig failed.
        if (this::realm.isInitialized) realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        slug = intent.getStringExtra("slug")
        // The !! makes a missing API helper throw here, before any request is built; the token on
        // the next lines gets the same treatment.
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token!!

        // All adapters are created here, before initUI attaches them to RecyclerViews and before
        // setListener casts fastAdapterPhoto and sets click listeners.
        adapter_photo = ItemAdapter()
        fastAdapterPhoto = FastAdapter.with(adapter_photo)

        adapter_priority = ItemAdapter()
        fastAdapterPriority = FastAdapter.with(adapter_priority)

        adapter_escrow_info = ItemAdapter()
        fastAdapterEscrowInfo = FastAdapter.with(adapter_escrow_info)

        adapter_demand_text = FastItemAdapter()

        // Installs the keyboard padding and toolbar margin handling described at
        // checkKeyboardHeight.
        checkKeyboardHeight(this, binding.root, binding.toolbar.root)
    }

    override fun initUI() {
        binding.toolbar.title.setText(resources.getString(R.string.text_your_demand_product))

        // The photo adapter is still empty at this point, so only the large add-photo button is
        // shown until server photos arrive.
        checkAdapterCount()

        // Both payment circles start empty to match use_escrow being -1.
        binding.checkboxPaymentEscrow.setBackgroundResource(R.drawable.ic_circle_outline)
        binding.checkboxPaymentDirect.setBackgroundResource(R.drawable.ic_circle_outline)

        // Each required field label gets an HTML span with an asterisk appended, and
        // Util.loadHtmlView renders the result into the given view.
        var textPhotoProduct = resources.getString(R.string.text_photo_product)
        val colorRed = resources.getColor(R.color.red_solid)
        textPhotoProduct +=  " <span style='color:"+colorRed+"'>*</span>"
        binding.textPhotoProduct.setText(Util.loadHtmlView(textPhotoProduct, binding.textPhotoProduct))

        var textNameProduct = resources.getString(R.string.text_name_of_product_that_you_looking_for)
        textNameProduct +=  " <span style='color:"+colorRed+"'>*</span>"
        binding.textNameProduct.setText(Util.loadHtmlView(textNameProduct, binding.textNameProduct))

        var textCategory = "Kategori"
        textCategory +=  " <span style='color:"+colorRed+"'>*</span>"
        binding.textCategory.setText(Util.loadHtmlView(textCategory, binding.textCategory))

        var textQuality = "Kualitas"
        textQuality +=  " <span style='color:"+colorRed+"'>*</span>"
        binding.textQuality.setText(Util.loadHtmlView(textQuality, binding.textCategory))

        var textDescription = resources.getString(R.string.text_description)
        textDescription +=  " <span style='color:"+colorRed+"'>*</span>"
        binding.textDescription.setText(Util.loadHtmlView(textDescription, binding.textDescription))

        var textBudget = resources.getString(R.string.text_your_budget)
        textBudget +=  " <span style='color:"+colorRed+"'>*</span>"
        binding.textYourBudget.setText(Util.loadHtmlView(textBudget, binding.textYourBudget))

        var textStock = "Stok/Jumlah yang kamu butuhkan"
        textStock +=  " <span style='color:"+colorRed+"'>*</span>"
        binding.textYourStock.setText(Util.loadHtmlView(textStock, binding.textYourStock))

        var textRegency = "Lokasi Pengiriman"
        textRegency +=  " <span style='color:"+colorRed+"'>*</span>"
        binding.textRegency.setText(Util.loadHtmlView(textRegency, binding.textNameProduct))

        var textPayment = "Pembayaran"
        textPayment +=  " <span style='color:"+colorRed+"'>*</span>"
        binding.textPayment.setText(Util.loadHtmlView(textPayment, binding.textNameProduct))

        var textPayments = "Pembayaran"
        textPayments +=  " <span style='color:"+colorRed+"'>*</span>"
        binding.textPayments.setText(Util.loadHtmlView(textPayments, binding.textNameProduct))

        // Set Adapter
        binding.revListPhoto.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The photo strip scrolls horizontally; a newly cropped photo is added at the end and
        // scrolled into view.
        binding.revListPhoto.adapter = fastAdapterPhoto
        // Nested scrolling is turned off on these lists so they move with the page scroll rather
        // than scrolling by themselves.
        binding.revListPhoto.isNestedScrollingEnabled = false

        binding.revListEscrowDesc.layoutManager = LinearLayoutManager(this)
        binding.revListEscrowDesc.adapter = fastAdapterEscrowInfo
        binding.revListEscrowDesc.isNestedScrollingEnabled = false

        binding.revListDemandText.layoutManager = LinearLayoutManager(this)
        binding.revListDemandText.adapter = adapter_demand_text
        binding.revListDemandText.isNestedScrollingEnabled = false
        // With no item animator, clear, add and change updates on the payment option list redraw
        // at once, without animation.
        binding.revListDemandText.itemAnimator = null

        // getUnit shows the loading dialog and, on success, chains into getDetailDemand;
        // getDemandText runs at the same time, so its callback and the detail callback can arrive
        // in either order.
        getUnit()
        loadEscrowInfo()

        getDemandText()

        // Wait for the View to be laid out
        try {
            // The bar's height is 0 before layout, so the measurement is posted to run after the
            // view has been laid out. The pixel height is converted to dp and 11 dp is added as
            // extra space.
            binding.layoutBottom.post(Runnable {
                val height = binding.layoutBottom.height
                height_layout_bottom_dp = Util.convertPxToDpNew(height, this) + 11
            })
        } catch (ex: java.lang.Exception) {
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        // Both the large add button and the smaller text link go through the permission request
        // before opening the picker.
        binding.buttonAddPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                permission()
            }
        })

        binding.textAddPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                permission()
            }
        })

        // The counter shows the trimmed length out of 70; for example "  tea  " shows 3/70. Every
        // change also schedules a button check.
        binding.inputTitle.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if(!isTextEmpty(s.toString())) {
                    binding.counterNameProduct.setText("${s.toString().trim().length}/70")
                } else {
                    binding.counterNameProduct.setText("0/70")
                }
                checkClickableButton()
            }
        })

        binding.inputQuality.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkClickableButton()
            }
        })

        binding.inputDescription.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkClickableButton()
            }
        })

        // Opens the category picker; its answer comes back in onActivityResult under
        // REQUEST_CATEGORY.
        binding.inputCategory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                var intent = Intent(this@EditDemandProductActivity, CategoryActivity::class.java)
                startActivityForResult(intent, REQUEST_CATEGORY)
            }
        })

        // The unit label and its surrounding layout both open the same unit sheet.
        binding.textUnitStock.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDialogUnit()
            }
        })

        binding.layoutUnit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDialogUnit()
            }
        })

        // The initial checkbox state matches negotiable = 1; getDetailDemand later sets it from
        // the saved value.
        binding.checkboxNegotiablePrice.setBackgroundResource(R.drawable.ic_check_circle)
        binding.checkboxFixedPrice.setBackgroundResource(R.drawable.ic_circle_outline)
        // Each price-type row only redraws when the choice actually changes, so tapping the
        // already selected row does nothing.
        binding.layoutNegotiablePrice.setOnClickListener {
            if(negotiable != 1) {
                negotiable = 1
                binding.checkboxNegotiablePrice.setBackgroundResource(R.drawable.ic_check_circle)
                binding.checkboxFixedPrice.setBackgroundResource(R.drawable.ic_circle_outline)
            }
        }

        binding.layoutFixedPrice.setOnClickListener {
            if(negotiable != 0) {
                negotiable = 0
                binding.checkboxFixedPrice.setBackgroundResource(R.drawable.ic_check_circle)
                binding.checkboxNegotiablePrice.setBackgroundResource(R.drawable.ic_circle_outline)
            }
        }

        // Toggles priority between 1 (ticked) and 2 (not ticked) and refreshes the button state.
        binding.layoutPriority.setOnClickListener {
            if(priority_id == 2) {
                priority_id = 1
                binding.checkboxPriority.setBackgroundResource(R.drawable.ic_check_circle)
            } else {
                priority_id = 2
                binding.checkboxPriority.setBackgroundResource(R.drawable.ic_circle_outline)
            }
            checkClickableButton()
        }

        // Debounced location search. Each change cancels the previous Timer and schedules a new
        // one, so a search runs only 1000 ms after the last keystroke. The Editable s is read when
        // the task runs, so the search uses the field's text at that moment. Programmatic setText,
        // as in getDetailDemand, starts a search too.
        binding.inputRegency.addTextChangedListener(object : TextWatcher {
            var timer = Timer()
            val DELAY: Long = 1000 // Miliseconds
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                if(!isTextEmpty(s.toString())) {
                    binding.buttonClearLocation.visibility = View.VISIBLE
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on a background thread, so the network call and the
                            // views it updates are moved to the UI thread.
                            runOnUiThread { searchRegency(s.toString()) }
                        }
                    }, DELAY)
                } else {
                    // An empty field clears the chosen location, so a location is only valid after
                    // a suggestion has been picked.
                    regency_id = null
                    binding.buttonClearLocation.visibility = View.GONE
                    checkClickableButton()
                }
            }
        })

        binding.buttonClearLocation.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                binding.buttonClearLocation.visibility = View.GONE
                regency_id = null
                // Setting empty text also triggers the watcher's empty branch, which clears
                // regency_id again; the result is the same.
                binding.inputRegency.setText("")
                checkClickableButton()
            }
        })

        // Formatting watchers from amountTW are added before the extra watchers below, so they run
        // first for each change.
        binding.inputMinimumPrice.addTextChangedListener(amountTW(binding.inputMinimumPrice, true))
        binding.inputMaximumPrice.addTextChangedListener(amountTW(binding.inputMaximumPrice, true))
        binding.inputStock.addTextChangedListener(amountTW(binding.inputStock, true))

        // The price watchers wait 800 ms and then call checkClickableButton, which waits another
        // 1000 ms; the button colour therefore updates about 1.8 s after the last keystroke.
        binding.inputMinimumPrice.addTextChangedListener(object : TextWatcher {
            private var timer = Timer()
            private val DELAY: Long = 800 // Miliseconds
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread { checkClickableButton() }
                    }
                }, DELAY)
            }
        })

        binding.inputMaximumPrice.addTextChangedListener(object : TextWatcher {
            private var timer = Timer()
            private val DELAY: Long = 800 // Miliseconds
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread { checkClickableButton() }
                    }
                }, DELAY)
            }
        })

        // If the stock text is exactly "0" it becomes "1"; that setText runs the watchers again,
        // which then see "1" and leave it. Any other text, such as "00", is left unchanged.
        binding.inputStock.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkClickableButton()
                try {
                    if(!isTextEmpty(s.toString())) {
                        val value = s.toString()
                        if(value == "0") {
                            binding.inputStock.setText("1")
                        }
                    }
                } catch (e: Exception) {}
            }
        })

        // The two payment rows set use_escrow to 1 or 0 directly, apart from the demand text rows,
        // which set it to the tapped row's id.
        binding.layoutPaymentEscrow.setOnClickListener {
            use_escrow = 1
            binding.checkboxPaymentEscrow.setBackgroundResource(R.drawable.ic_check_circle)
            binding.checkboxPaymentDirect.setBackgroundResource(R.drawable.ic_circle_outline)
            checkClickableButton()
        }

        binding.layoutPaymentDirect.setOnClickListener {
            use_escrow = 0
            binding.checkboxPaymentDirect.setBackgroundResource(R.drawable.ic_check_circle)
            binding.checkboxPaymentEscrow.setBackgroundResource(R.drawable.ic_circle_outline)
            checkClickableButton()
        }

        // Button Submit
        binding.buttonDone.setOnClickListener(object : OnSingleClickListener() {
            // isReady shows a snackbar for the first failing check and returns false. The keyboard
            // is hidden and the request is sent only when every check passes.
            override fun onSingleClick(v: View) {
                if (isReady()) {
                    Util.hideKeyboard(this@EditDemandProductActivity)
                    editDemandProduct()
                }
            }
        })

        (fastAdapterPhoto as FastAdapter<AdapterPhotoUploadProduct>).addEventHook(object : ClickEventHook<AdapterPhotoUploadProduct>() {
            // The cast is needed because fastAdapterPhoto is typed FastAdapter<*>. onBind returns
            // the delete button only for rows bound with ItemAdapterPhotoUploadProductBinding, so
            // other rows get no delete hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterPhotoUploadProductBinding) {
                    val custom_binding = viewHolder.binding as ItemAdapterPhotoUploadProductBinding
                    custom_binding.buttonDelete
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterPhotoUploadProduct>,
                item: AdapterPhotoUploadProduct
            ) {
                // Only photos already on the server, with a non-null id, are recorded for
                // deletion. A new photo is simply dropped because it was never uploaded.
                if(!item.isNew && item.id != null) {
                    var requestFile = RequestFile()
                    requestFile.id = item.id!!
                    requestFile.url = item.url
                    requestFile.isDelete = true
                    deleted_photo.add(requestFile)
                }

                // The row is removed by adapter position; the add controls and button state are
                // then recomputed from the new count.
                adapter_photo.remove(position)
                checkAdapterCount()
                checkClickableButton()
            }
        })

        setListenerEscrowInfo()
    }

    /**
     * Fills the escrow bullet list with two fixed lines, given ids 1 and 4, and sets the escrow
     * heading text.
     */
    fun loadEscrowInfo() {
        val textDescription1 = "Menggunakan Ixdanex"
        binding.textEscrow.setText(Util.loadHtmlView(textDescription1, binding.textEscrow))

        var textInfoText1 = AdapterBulletDemand(this@EditDemandProductActivity)
        textInfoText1.id = 1
        textInfoText1.title = "Lebih aman, jaminan uang kembali jika barang tidak diterima"
        adapter_escrow_info.add(textInfoText1)

        var textInfoText2 = AdapterBulletDemand(this@EditDemandProductActivity)
        textInfoText2.id = 4
        textInfoText2.title = "Biaya layanan ditanggung Pembeli"
        adapter_escrow_info.add(textInfoText2)
    }

    fun setListenerEscrowInfo() {
        // Attaches to the payment option list: a tapped row with an id becomes use_escrow and is
        // the only row marked selected. The lambda returns true to consume the click, and any
        // exception leaves the state unchanged.
        adapter_demand_text.onClickListener = { v, adapter, item, position ->
            try {
                if(item.id != null) {
                    use_escrow = item.id!!.toInt()
                    item.setStatusAdapter(true)

                    for (data_local in adapter.adapterItems) {
                        if (data_local.id != item.id) {
                            data_local.setStatusAdapter(false)
                        }
                    }

                    checkClickableButton()
                }
            } catch (e: Exception) {}
            true
        }
    }

    /**
     * Keeps content above the soft keyboard and moves the toolbar below the status bar. If the
     * toolbar's layout params are not RelativeLayout.LayoutParams, the cast throws, the outer
     * catch swallows it and the layout listener is never added.
     */
    fun checkKeyboardHeight(context: Context, rootLayout: View, toolbar: View) {
        try {
            // IntRef gives both listeners one shared, mutable int. Below Android Q it stays 0,
            // because only the Q+ branch writes the gesture inset.
            val keypadHeight = Ref.IntRef()
            try {
                rootLayout.setOnApplyWindowInsetsListener { view, insets ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) keypadHeight.element =
                        insets.systemGestureInsets.bottom
                    Log.e("CheckHeight", " => " + keypadHeight.element)
                    insets
                }
            } catch (e: Exception) {
            }

            val to_result = toolbar.layoutParams
            (to_result as RelativeLayout.LayoutParams).topMargin = Util.getStatusBarHeight(context)

            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Keep the content above the soft keyboard
                    val rect = Rect()
                    // heightDiff is the root view height minus the bottom of the visible frame
                    // minus the gesture inset. For example, a height of 2400 with a visible bottom
                    // of 1500 and an inset of 48 gives padding 852. With the keyboard hidden, a
                    // visible bottom of 2352 gives 0, and negative values are clamped to 0.
                    rootLayout.getWindowVisibleDisplayFrame(rect)
                    val heightDiff = rootLayout.rootView.height - rect.bottom - keypadHeight.element
                    rootLayout.setPadding(0, 0, 0, if (heightDiff > 0) heightDiff else 0)
                }
            })
        } catch (e: java.lang.Exception) {}
    }

    /**
     * Builds a fixed payment option tree when the server gives none. It has one top-level item (id
     * 1) with two children: id 3, which holds three service-fee tier entries with ids 6, 5 and 4,
     * and id 2. Only top-level items become rows, and their children travel in arr_demand_text.
     */
    fun loadDefaultWordingEscrow() {
        try {
            var demand_text_1 = ArrayList<DemandText>()
            var demand_text_1_item_1 = ArrayList<DemandText>()

            var demand1_item2_1 = ArrayList<DemandText>()
            var demand1_item2_item1_1 = DemandText()
            demand1_item2_item1_1.id = 6
            demand1_item2_item1_1.title = "Nilai Pembelian <b>Rp10.000.000 - Rp9.999.999.999</b>, Terkena biaya layanan <b>Rp100.000</b>"
            demand1_item2_1.add(demand1_item2_item1_1)

            var demand1_item2_item2_1 = DemandText()
            demand1_item2_item2_1.id = 5
            demand1_item2_item2_1.title = "Nilai Pembelian <b>Rp5.000.000 - Rp9.999.999</b>, Terkena biaya layanan <b>Rp50.000</b>"
            demand1_item2_1.add(demand1_item2_item2_1)

            var demand1_item2_item3_1 = DemandText()
            demand1_item2_item3_1.id = 4
            demand1_item2_item3_1.title = "Nilai Pembelian <b>Rp100.000 - Rp4.999.999</b>, Terkena biaya layanan <b>Rp25.000</b>"
            demand1_item2_1.add(demand1_item2_item3_1)

            var demand1_item1_2 = DemandText()
            demand1_item1_2.id = 3
            demand1_item1_2.title = "Biaya Layanan Transaksi dibebankan kepada kamu"
            demand1_item1_2.demand_texts = demand1_item2_1
            demand_text_1_item_1.add(demand1_item1_2)

            var demand1_item1_3 = DemandText()
            demand1_item1_3.id = 2
            demand1_item1_3.title = "Lebih AMAN, jaminan uang pasti kembali jika barang tidak kamu terima"
            demand_text_1_item_1.add(demand1_item1_3)

            var demand1_item1_1 = DemandText()
            demand1_item1_1.id = 1
            demand1_item1_1.title = "Menggunakan Rekening Bersama di Ixdanex"
            demand1_item1_1.demand_texts = demand_text_1_item_1
            demand_text_1.add(demand1_item1_1)

            // Only demand_text_1 becomes rows, so this fallback shows a single selectable row with
            // id 1; tapping it sets use_escrow to 1.
            adapter_demand_text.clear()
            for (data in demand_text_1) {
                var adapter = AdapterDemandText(this@EditDemandProductActivity, this@EditDemandProductActivity)

                adapter.id = data.id
                adapter.title = data.title
                if(data.demand_texts != null) {
                    if(data.demand_texts!!.size != 0) {
                        adapter.arr_demand_text = data.demand_texts
                    }
                }

                adapter_demand_text.add(adapter)
            }

            // Marks the list as shown so isReady starts demanding a payment choice, then makes the
            // section visible.
            isRequestDemandText = true
            binding.layoutDemandText.visibility = View.VISIBLE
        } catch (e: Exception) {}
    }

    override fun onMethodCallback(type: String) {

    }

    /**
     * Called by AdapterDemandText rows with type "on_click" and the tapped row's id. Each row with
     * an id is deselected unless its id equals l, and the matching row becomes use_escrow. A null
     * l or another type does nothing.
     */
    override fun onMethodCallback(type: String, l: Long?) {
        if(l != null) {
            if(type == "on_click") {
                try {
                    for (data_local in adapter_demand_text.adapterItems) {
                        if(data_local.id != null) {
                            if (data_local.id != l)
                                data_local.setStatusAdapter(false)
                            else {
                                use_escrow = data_local.id!!.toInt()
                                data_local.setStatusAdapter(true)
                            }

                            // This is called once per row inside the loop, but the shared timer
                            // collapses these calls into a single check.
                            checkClickableButton()
                        }
                    }
                } catch (e: Exception) {}
            }
        }
    }

    override fun onMethodCallback(type: String, l: Long?, state: String?) {

    }

    /**
     * From Android 13 (TIRAMISU), READ_MEDIA_IMAGES is requested in place of the two storage
     * permissions. The camera permission is always requested, and the picker opens only through
     * the callback once permission is granted.
     */
    fun permission() {
        val list: MutableList<String> = ArrayList()
        list.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            list.add(Manifest.permission.READ_MEDIA_IMAGES)
        else {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Util.getPermissionManifest(this, list, { goToImagePicker() }, getString(R.string.text_for_accessing_your_camera))
    }

    /**
     * Opens the picker for a single image; its result comes back under PHOTO_PRODUCT.
     */
    fun goToImagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        intent.putExtra("directory", Constants.LOCATION_PHOTO_PRODUCT)
        startActivityForResult(intent, PHOTO_PRODUCT)
    }

    /**
     * Three states: no photos shows only the large add button; one to four photos shows the strip
     * plus the text link for adding more; exactly five shows only the strip, so no more can be
     * added.
     */
    fun checkAdapterCount() {
        if(adapter_photo.adapterItemCount > 0) {
            if(adapter_photo.adapterItemCount == 5) {
                binding.buttonAddPhoto.visibility = View.GONE
                binding.textAddPhoto.visibility = View.GONE
                binding.revListPhoto.visibility = View.VISIBLE
            } else {
                binding.buttonAddPhoto.visibility = View.GONE
                binding.textAddPhoto.visibility = View.VISIBLE
                binding.revListPhoto.visibility = View.VISIBLE
            }
        } else {
            binding.buttonAddPhoto.visibility = View.VISIBLE
            binding.textAddPhoto.visibility = View.GONE
            binding.revListPhoto.visibility = View.GONE
        }
    }

    /**
     * This recomputes the Done button's look one second later on the UI thread. It only changes
     * the colour; submission is still gated by isReady. Each call cancels the previous timer, so
     * rapid calls run once, after the last one.
     */
    fun checkClickableButton() {
        // The timer thread cannot touch views, so the whole evaluation is posted to the UI thread
        // when the timer fires.
        buttonTimer?.cancel()
        buttonTimer = Timer()
        buttonTimer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // The button is reset to grey first, so it stays grey if any check below
                    // throws.
                    binding.buttonDone.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
                    binding.buttonDone.setTextColor(resources.getColor(R.color.white))

                    // The description needs at least 30 characters after trimming. The price and
                    // stock checks use the number getNominal extracts from the formatted text, so
                    // a minimum or maximum below 1000 or a stock of 0 keeps the button grey.
                    val check_photo = adapter_photo.adapterItemCount > 0
                    val check_name_product = !isTextEmpty(binding.inputTitle.text.toString())
                    val check_category = commodity_id != -1
                    val check_quality = !isTextEmpty(binding.inputQuality.text.toString())
                    val check_description = !isTextEmpty(binding.inputDescription.text.toString())
                            && binding.inputDescription.text.toString().trim().length >= 30

                    val check_min_price = !isTextEmpty(binding.inputMinimumPrice.text.toString())
                    val check_min_price_wrong = !isTextEmpty(binding.inputMinimumPrice.text.toString())
                            && getNominal(binding.inputMinimumPrice.text.toString()).toLong() < 1000

                    val check_max_price = !isTextEmpty(binding.inputMaximumPrice.text.toString())
                    val check_max_price_wrong = !isTextEmpty(binding.inputMaximumPrice.text.toString())
                            && getNominal(binding.inputMaximumPrice.text.toString()).toLong() < 1000

                    val check_stock = !isTextEmpty(binding.inputStock.text.toString())
                    val check_stock_wrong = !isTextEmpty(binding.inputStock.text.toString())
                            && getNominal(binding.inputStock.text.toString()).toLong() == 0L

                    // The location counts only as an id from a picked suggestion or the detail
                    // load, not as typed text.
                    val check_loc = regency_id != null
                    val check_payment = use_escrow != -1
                    val check_priority = priority_demand_selected != null

                    // These checks match isReady except for payment: here a choice is always
                    // required for the active colour, while isReady requires it only when
                    // isRequestDemandText is true.
                    if (check_photo && check_name_product && check_category && check_min_price
                        && !check_min_price_wrong && check_max_price && !check_max_price_wrong
                        && check_description && check_stock && !check_stock_wrong
                        && check_loc && check_quality && check_payment) {

                        binding.buttonDone.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
                        binding.buttonDone.setTextColor(resources.getColor(R.color.white))
                        binding.textInfoDemand.visibility = View.GONE
                    } else {
                        binding.buttonDone.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
                        binding.buttonDone.setTextColor(resources.getColor(R.color.white))

                        binding.textInfoDemand.visibility = View.GONE
                    }
                }
            }
        }, 1000)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message appears at a
     * time. For example, an empty title together with no category shows only the title message.
     */
    fun isReady():Boolean {
        if (isTextEmpty(binding.inputTitle.text.toString())) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root,"Tulis nama produk yang kamu cari", true, height_layout_bottom_dp)
            return false
        }

        if (commodity_id == -1) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root, resources.getString(R.string.text_choose_category), true, height_layout_bottom_dp)
            return false
        }

        if (isTextEmpty(binding.inputQuality.text.toString())) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root,"Tulis kualitas/grade dari produk yang kamu cari", true, height_layout_bottom_dp)
            return false
        }

        if (isTextEmpty(binding.inputDescription.text.toString())) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root,"Jelaskan dengan rinci mengenai produk yang kamu cari", true, height_layout_bottom_dp)
            return false
        }

        // The length is measured after trimming, so spaces at either end do not count toward the
        // 30 characters.
        if(binding.inputDescription.text.toString().trim().length < 30) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root,"Tulis rincian produk minimal 30 karakter", true, height_layout_bottom_dp)
            return false
        }

        if (adapter_photo.adapterItemCount == 0) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root, resources.getString(R.string.text_choose_photo), true, height_layout_bottom_dp)
            return false
        }

        if (isTextEmpty(binding.inputMinimumPrice.text.toString()) ) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root,"Masukkan budget minimal kamu", true, height_layout_bottom_dp)
            return false
        }

        // getNominal turns the formatted field text into the number compared against 1000; the
        // maximum gets the same floor, and the two prices are not compared with each other.
        if (getNominal(binding.inputMinimumPrice.text.toString()).toLong() < 1000 ) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root,"Kisaran harga permintaan minimum 1000", true, height_layout_bottom_dp)
            return false
        }

        if (isTextEmpty(binding.inputMaximumPrice.text.toString()) ) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root,"Masukkan budget maksimal kamu", true, height_layout_bottom_dp)
            return false
        }

        if (getNominal(binding.inputMaximumPrice.text.toString()).toLong() < 1000 ) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root,"Kisaran harga permintaan minimum 1000", true, height_layout_bottom_dp)
            return false
        }

        if(isTextEmpty(binding.inputStock.text.toString())) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root,"Masukkan stok yang kamu butuhkan", true, height_layout_bottom_dp)
            return false
        }

        // A stock that parses to 0 gets the same message as an empty stock field.
        if(getNominal(binding.inputStock.text.toString()).toLong() == 0L) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root,"Masukkan stok yang kamu butuhkan", true, height_layout_bottom_dp)
            return false
        }

        if (regency_id == null) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root,
                "Tulis nama kabupaten/kota", true, height_layout_bottom_dp)
            return false
        }

        // Payment is only required once a payment option list has been shown; before that,
        // use_escrow may still be -1 here.
        if (use_escrow == -1 && isRequestDemandText) {
            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root,"Mohon pilih jenis pembayaran", true, height_layout_bottom_dp)
            return false
        }

        return true
    }

    /**
     * Builds a new bottom sheet on every call from array_unit and ticks the row whose id equals
     * unit_selected's id.
     */
    fun showDialogUnit() {
        val dialog = BottomSheetDialog(this@EditDemandProductActivity)
        val dialog_binding = CustomDialogMoreBinding.inflate(layoutInflater)
        dialog.setContentView(dialog_binding.root)

        var adapter = ItemAdapter<AdapterSpinnerCustom>()
        var fastAdapter = FastAdapter.with(adapter)

        dialog_binding.revListData.layoutManager = LinearLayoutManager(this)
        dialog_binding.revListData.adapter = fastAdapter
        dialog_binding.revListData.isNestedScrollingEnabled = false

        for (data in array_unit) {
            var spinner = AdapterSpinnerCustom(this)
            spinner.id = data.id

            if(spinner.id == unit_selected?.id) {
                spinner.isCheck = true
            }

            spinner.title = data.name
            adapter.add(spinner)
        }

        // Tapping the row that is already ticked does nothing and keeps the sheet open. Any other
        // row becomes the only ticked row, updates unit_selected, unit_id and both unit labels,
        // and closes the sheet. Returning true consumes the click.
        fastAdapter.onClickListener = { view, adapter, item, position ->
            if(!item.isCheck) {
                for (data in adapter.adapterItems) {
                   data.isCheck = data.id == item.id
                }

                unit_selected = Unit()
                unit_selected!!.id = item.id!!
                unit_selected!!.name = item.title
                unit_id = item.id!!
                binding.textUnitStock.setText("${item.title}")
                binding.textUnitPrice.setText("${item.title}")

                dialog.dismiss()
            }
            true
        }

        dialog.show()
        // The sheet's window background is set to transparent after show().
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Works like showDialogUnit but takes its choices from the given list and ticks the row
     * matching priority_demand_selected.
     */
    fun showDialogPriority(priority: ArrayList<PriorityDemand>) {
        val dialog = BottomSheetDialog(this@EditDemandProductActivity)
        val dialog_binding = CustomDialogMoreBinding.inflate(layoutInflater)
        dialog.setContentView(dialog_binding.root)

        var adapter = ItemAdapter<AdapterSpinnerCustom>()
        var fastAdapter = FastAdapter.with(adapter)

        dialog_binding.revListData.layoutManager = LinearLayoutManager(this)
        dialog_binding.revListData.adapter = fastAdapter
        dialog_binding.revListData.isNestedScrollingEnabled = false

        for (data in priority) {
            var spinner = AdapterSpinnerCustom(this)
            spinner.id = data.id

            if(spinner.id == priority_demand_selected?.id) {
                spinner.isCheck = true
            }

            spinner.title = data.name
            adapter.add(spinner)
        }

        // A new choice is stored as the original PriorityDemand object with the same id, not as a
        // copy built from the row.
        fastAdapter.onClickListener = { view, adapter, item, position ->
            if(!item.isCheck) {
                for (data in adapter.adapterItems) {
                    data.isCheck = data.id == item.id
                }

                for (data in priority) {
                    if(data.id == item.id) {
                        priority_demand_selected = data
                    }
                }

                dialog.dismiss()
            }
            true
        }

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a pick, the picker's result is read from Realm as BitmapTempBase64 records. Only
        // the first record's realPath is sent to uCrop, under a name of the form
        // Crop_yyyy_MM_dd_HH_mm.jpg, so two crops in the same minute get the same name.
        if (requestCode == PHOTO_PRODUCT) {
            if (resultCode == RESULT_OK) {
                val bitmap_temp = realm.where(BitmapTempBase64::class.java).findAll()
                if (bitmap_temp.size != 0) {
                    val sdf = SimpleDateFormat("yyyy_MM_dd_HH_mm")
                    val currentDateandTime = sdf.format(Date())
                    val name_image = "Crop_$currentDateandTime.jpg"

                    ImagePickerHelper.uCrop(this, bitmap_temp[0]!!.realPath!!, Constants.LOCATION_PHOTO_COVER,  name_image, UCROP_PHOTO_PRODUCT)
                }
            }
        } else if (requestCode == UCROP_PHOTO_PRODUCT) {
            if (resultCode == RESULT_OK) {
                // A cropped image is resized, base64-encoded and added as a new photo. Its local
                // id is the count plus one; for example, with two photos it gets 3. This id is
                // never used for deletion because the row is marked isNew.
                val uri = UCrop.getOutput(data!!)
                if (uri != null) {
                    // Convert bitmap base 64
                    val bitmap = ImagePickerHelper.resizeImage(this@EditDemandProductActivity, uri)!!
                    val photo = AdapterPhotoUploadProduct(this@EditDemandProductActivity)
                    photo.id = (adapter_photo.adapterItemCount + 1).toLong()
                    photo.bitmap_image = bitmap
                    photo.base_64_image = ImagePickerHelper.convertBase64(bitmap)
                    photo.extension = ImagePickerHelper.getExtensionFile(this@EditDemandProductActivity, uri)
                    photo.isNew = true
                    adapter_photo.add(photo)

                    // Scrolls to the new last item, then refreshes the add controls and the button
                    // state.
                    binding.revListPhoto.smoothScrollToPosition(adapter_photo.adapterItemCount - 1)
                    checkAdapterCount()
                    checkClickableButton()
                } else {
                    showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root, resources.getString(R.string.text_failed_get_image), true, height_layout_bottom_dp)
                }
            }
        } else if (requestCode == REQUEST_CATEGORY) {
            if(resultCode == RESULT_OK) {
                // The category result is applied only when the picker reports isFinish. A missing
                // id becomes -1, which keeps the category check failing.
                if(data!!.getBooleanExtra("isFinish", false)) {
                    val commodity_name = data.getStringExtra("commodityName")
                    commodity_id = data.getIntExtra("commodityId", -1)

                    val sub_commodity_name = data.getStringExtra("subCommodityName")
                    sub_commodity_id = data.getIntExtra("subCommodityId", -1)

                    binding.inputCategory.setTextColor(resources.getColor(R.color.grey_darker))
                    // With both names the label reads "commodity / sub-commodity" and with no
                    // sub-commodity just the commodity name. If only the commodity name is empty,
                    // neither branch runs, so the label is not updated although the ids were.
                    if(!isTextEmpty(commodity_name) && !isTextEmpty(sub_commodity_name)) {
                        binding.inputCategory.setText("${commodity_name} / ${sub_commodity_name}")
                        checkClickableButton()
                    } else if(isTextEmpty(sub_commodity_name)) {
                        binding.inputCategory.setText("$commodity_name")
                        checkClickableButton()
                    }
                }
            }
        }
    }

    private fun getUnit() {
        // The loading dialog shown here stays up through getDetailDemand, whose response dismisses
        // it. Retry calls getUnit again and so shows the dialog again, while cancel closes the
        // screen.
        showLoading()

        var listener_retry: View.OnClickListener? = null
        var listener_cancel: View.OnClickListener? = null

        listener_retry = View.OnClickListener {
            getDialog()!!.dismiss()
            getUnit()
        }

        listener_cancel = View.OnClickListener {
            getDialog()!!.dismiss()
            finish()
        }

        callbackGetUnit = service.getUnit()
        callbackGetUnit!!.enqueue(object : Callback<UnitSchema> {
            override fun onResponse(call: Call<UnitSchema>, response: Response<UnitSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode == 200) {
                        // Every unit named "kg", ignoring case, becomes the default; if several
                        // match, the last one wins. If none matches, unit_id stays 3 and the
                        // labels stay as they were.
                        for(data in schema.data!!) {
                            if(data.name.equals("kg", true)) {
                                unit_selected = data
                                unit_id = data.id
                                binding.textUnitStock.setText("${data.name}")
                                binding.textUnitPrice.setText("${data.name}")
                            }
                        }
                        array_unit.addAll(schema.data!!)

                        // The detail is loaded only after units succeed, so the saved unit from
                        // the detail overrides the "kg" default set just above.
                        getDetailDemand()
                    } else {
                        showAlert(getString(R.string.text_warning), "" + schema.message, View.OnClickListener {
                            getDialog()!!.dismiss()
                            finish()
                        })
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showAlert(getString(R.string.text_warning), "" + parseError(response), View.OnClickListener {
                        getDialog()!!.dismiss()
                        finish()
                    })
                }
            }

            override fun onFailure(call: Call<UnitSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listener_retry, listener_cancel)
            }
        })
    }

    fun getDetailDemand() {
        var listener_retry: View.OnClickListener? = null
        var listener_cancel: View.OnClickListener? = null

        listener_retry = View.OnClickListener {
            getDialog()!!.dismiss()
            getDetailDemand()
        }

        listener_cancel = View.OnClickListener {
            getDialog()!!.dismiss()
            finish()
        }

        // The token is sent as a "bearer" authorization value along with slug; the loading dialog
        // started in getUnit is dismissed as soon as any response arrives.
        callbackGetDetailDemandProduct = service.getDetailDemandProduct("bearer ${token.data}", slug)
        callbackGetDetailDemandProduct!!.enqueue(object : Callback<DetailDemandProductSchema> {
            override fun onResponse(call: Call<DetailDemandProductSchema>, response: Response<DetailDemandProductSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode == 200) {
                        // A success code with no data, a non-200 status and an unsuccessful
                        // response all show a snackbar and then finish the screen 500 ms later.
                        if(schema.data == null) {
                            showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root, "" + getString(R.string.text_failed_get_data), true, height_layout_bottom_dp)
                            Handler().postDelayed({
                                finish()
                            }, 500)
                        } else {
                            val data = schema.data!!

                            product_id = data.id

                            // Filling the fields with setText runs their watchers: the title
                            // counter updates, the stock watcher runs, and setting the location
                            // text starts a debounced location search.
                            binding.inputTitle.setText(data.title)
                            binding.inputDescription.setText(data.description)

                            if(!isTextEmpty(data.quality))
                                binding.inputQuality.setText(data.quality)

                            binding.inputCategory.setTextColor(resources.getColor(R.color.grey_darker))
                            run {
                                // The !! makes a demand with no category throw here. A missing
                                // sub-category becomes -1, and the label follows the same rules as
                                // the category picker result.
                                commodity_id = data.category?.id!!
                                sub_commodity_id = data.sub_category?.id ?: -1

                                if (!isTextEmpty(data.category?.name) && !isTextEmpty(data.sub_category?.name)) {
                                    binding.inputCategory.setText("${data.category?.name} / ${data.sub_category?.name}")
                                    checkClickableButton()
                                } else if (isTextEmpty(data.sub_category?.name)) {
                                    binding.inputCategory.setText(data.category?.name)
                                    checkClickableButton()
                                }
                            }

                            // set budget
                            binding.inputMinimumPrice.setText("${data.start_price}")
                            binding.inputMaximumPrice.setText("${data.end_price}")
                            // requirement is converted with toLong, so any fraction is dropped;
                            // for example 2.5 shows as 2.
                            binding.inputStock.setText("${data.requirement!!.toLong()}")

                            if(data.unit != null) {
                                unit_selected = data.unit!!
                                unit_id = data.unit!!.id
                                binding.textUnitStock.setText("${unit_selected!!.name}")
                                binding.textUnitPrice.setText("${unit_selected!!.name}")
                            }

                            // A missing is_negotiable counts as negotiable (1); any value other
                            // than 1 selects fixed price.
                            if(data.is_negotiable != null) {
                                if(data.is_negotiable == 1) {
                                    negotiable = 1
                                    binding.checkboxNegotiablePrice.setBackgroundResource(R.drawable.ic_check_circle)
                                    binding.checkboxFixedPrice.setBackgroundResource(R.drawable.ic_circle_outline)
                                } else {
                                    negotiable = 0
                                    binding.checkboxFixedPrice.setBackgroundResource(R.drawable.ic_check_circle)
                                    binding.checkboxNegotiablePrice.setBackgroundResource(R.drawable.ic_circle_outline)
                                }
                            } else {
                                negotiable = 1
                                binding.checkboxNegotiablePrice.setBackgroundResource(R.drawable.ic_check_circle)
                                binding.checkboxFixedPrice.setBackgroundResource(R.drawable.ic_circle_outline)
                            }

                            // Only a saved priority with id 1 ticks the box; a missing priority or
                            // any other id means 2.
                            if (data.priority != null) {
                                if (data.priority != null && data.priority!!.id == 1) {
                                    binding.checkboxPriority.setBackgroundResource(R.drawable.ic_check_circle)
                                    priority_id = 1
                                } else {
                                    binding.checkboxPriority.setBackgroundResource(R.drawable.ic_circle_outline)
                                    priority_id = 2
                                }
                            } else {
                                binding.checkboxPriority.setBackgroundResource(R.drawable.ic_circle_outline)
                                priority_id = 2
                            }

                            // A saved location fills regency_id directly, so it counts as valid
                            // without the user picking a suggestion again.
                            if (data.regency != null) {
                                regency_id = data.regency!!.id
                                regency_name = data.regency!!.name
                                binding.inputRegency.setText(regency_name)
                            }

                            if (data.photos != null) {
                                if (data.photos!!.size != 0) {
                                    for (item in data.photos!!) {
                                        val photo = AdapterPhotoUploadProduct(this@EditDemandProductActivity)
                                        photo.id = item.id
                                        // The extension is the text after the url's last dot, for
                                        // example "png" for a name ending in ".png", and "jpg"
                                        // when the url has no dot.
                                        photo.extension = if ((item.url?.lastIndexOf(".") == -1)) "jpg" else item.url?.substring(item.url!!.lastIndexOf(".") + 1)
                                        photo.isEditable = true
                                        photo.url = item.url
                                        photo.signature = item.updated_at

                                        adapter_photo.add(photo)
                                    }
                                    checkAdapterCount()
                                }
                            }

                            // Set check
                            if (data.is_rekber != null) {
                                // The saved choice is kept at once; this marks an item that is
                                // already in the list. If the demand text list is still loading,
                                // getDemandText marks the same choice when the items arrive.
                                use_escrow = data.is_rekber!!
                                // Matching compares both ids as Long, so an is_rekber of 1 selects
                                // the row with id 1.
                                for (data_request_setuju in adapter_demand_text.adapterItems) {
                                    if(data.is_rekber!!.toLong() == data_request_setuju.id?.toLong()) {
                                        data_request_setuju!!.setStatusAdapter(true)
                                    }
                                }
                            }

                            // Runs once more after everything is filled in, so the button colour
                            // reflects the loaded demand.
                            checkClickableButton()
                        }
                    } else {
                        showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root, "" + schema.message, true, height_layout_bottom_dp)
                        Handler().postDelayed({
                            finish()
                        }, 500)
                    }
                } else {
                    showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root, "" + parseError(response), true, height_layout_bottom_dp)
                    Handler().postDelayed({
                        finish()
                    }, 500)
                }
            }

            override fun onFailure(call: Call<DetailDemandProductSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // Retry reruns only the detail request; the units loaded earlier are kept.
                handleLoadFailure(t, listener_retry, listener_cancel)
            }
        })
    }

    /**
     * Loads the priority list into array_priority_demand, replacing its previous contents, adds a
     * row to adapter_priority for each entry, and then loads the detail. Cancel here only
     * dismisses the dialog and keeps the screen open.
     */
    fun getPriorityDemand() {
        var listener_retry: View.OnClickListener? = null
        var listener_cancel: View.OnClickListener? = null

        listener_retry = View.OnClickListener {
            getDialog()!!.dismiss()
            getPriorityDemand()
        }

        listener_cancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetPriorityDemand = service.getPriorityDemand()
        callbackGetPriorityDemand?.enqueue(object : Callback<PriorityDemandSchema> {
            override fun onResponse(call: Call<PriorityDemandSchema>, response: Response<PriorityDemandSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode == 200) {
                        if(schema.data!!.size != 0) {
                            array_priority_demand.clear()
                            array_priority_demand.addAll(schema.data!!)

                            for (data in schema.data!!) {
                                var demand = AdapterPriorityDemand(this@EditDemandProductActivity)
                                demand.id = data.id
                                demand.title = data.name

                                adapter_priority.add(demand)
                            }
                        }

                        getDetailDemand()
                    } else {
                        showAlert(getString(R.string.text_warning), "" + schema.message, View.OnClickListener {
                            getDialog()!!.dismiss()
                        })
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showAlert(getString(R.string.text_warning), "" + parseError(response), View.OnClickListener {
                        getDialog()!!.dismiss()
                    })
                }
            }

            override fun onFailure(call: Call<PriorityDemandSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listener_retry, listener_cancel)
            }
        })
    }

    /**
     * Each search replaces callbackSearchRegency. The dropdown shows the result names in server
     * order, and a picked position indexes data_regency, which was built in that same order, to
     * take the id and name.
     */
    fun searchRegency(search: String) {
        callbackSearchRegency = service.searchRegency(search)
        callbackSearchRegency?.enqueue(object : Callback<RegencySchema> {
            override fun onResponse(call: Call<RegencySchema>, response: Response<RegencySchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode == 200) {
                        val data_regency = schema.data
                        val data: MutableList<String> = ArrayList()

                        // An empty result changes nothing, so the previous suggestions adapter
                        // stays attached to the field.
                        if (data_regency!!.size != 0) {
                            try {
                                for (i in data_regency) {
                                    val server_degree = i.name
                                    data.add("$server_degree")
                                }

                                val adapter = ArrayAdapter(this@EditDemandProductActivity, android.R.layout.simple_list_item_1,  data)
                                binding.inputRegency.setAdapter(adapter)
                                binding.inputRegency.showDropDown()
                                // Only picking a suggestion sets regency_id; the button check then
                                // reflects the new location.
                                binding.inputRegency.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                                    regency_id = data_regency[position].id
                                    regency_name = data_regency[position].name
                                    checkClickableButton()
                                }
                            } catch (ex: NullPointerException) {
                            }
                        }
                    } else {
                        showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root, "" + schema.message, true, height_layout_bottom_dp)
                    }
                } else {
                    showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root, "" + Util.parseError(response), true, height_layout_bottom_dp)
                }
            }

            override fun onFailure(call: Call<RegencySchema>, t: Throwable) {
                showCustomSnackbarWithOffset(this@EditDemandProductActivity, binding.root, "" + Util.parseFailure(this@EditDemandProductActivity, t), true, height_layout_bottom_dp)
            }
        })
    }

    /**
     * Builds the request from the current form at call time, so retry after a failure resends
     * whatever the form then holds.
     */
    private fun editDemandProduct() {
        showLoading()

        var listener_retry: View.OnClickListener? = null
        var listener_cancel: View.OnClickListener? = null

        listener_retry = View.OnClickListener {
            getDialog()!!.dismiss()
            editDemandProduct()
        }

        listener_cancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val editDemandProductSchema = RequestEditDemandProductSchema()
        editDemandProductSchema.id = product_id
        editDemandProductSchema.title = binding.inputTitle.text.toString().trim()
        editDemandProductSchema.description = binding.inputDescription.text.toString().trim()
        editDemandProductSchema.quality = binding.inputQuality.text.toString().trim()
        editDemandProductSchema.category_id = commodity_id
        editDemandProductSchema.sub_category_id = sub_commodity_id
        // Prices and stock go through getNominal to remove formatting; stock is sent as a Double
        // and the prices as Longs.
        editDemandProductSchema.start_price = Util.getNominal(binding.inputMinimumPrice.text.toString()).toLong()
        editDemandProductSchema.end_price = Util.getNominal(binding.inputMaximumPrice.text.toString()).toLong()
        editDemandProductSchema.requirement = Util.getNominal(binding.inputStock.text.toString()).toDouble()
        editDemandProductSchema.unit_id = unit_id
        editDemandProductSchema.regency_id = regency_id
        editDemandProductSchema.request_priority_id = priority_id

        // The photo list holds removed server photos (isDelete true) first, then every new photo
        // as base64 with a leading dot on its extension and primary set to 1. Server photos the
        // user kept are not sent. For example, deleting server photo A and adding C sends [A
        // delete, C new].
        val photo = ArrayList<RequestFile>()

        if(deleted_photo.size != 0) {
            photo.addAll(deleted_photo)
        }

        for (data_local in adapter_photo.adapterItems) {
            if(data_local.isNew) {
                var photo1 = RequestFile()
                photo1.primary = 1
                photo1.extension = ".${data_local.extension}"
                photo1.src = data_local.base_64_image
                photo.add(photo1)
            }
        }

        editDemandProductSchema.photo = photo
        editDemandProductSchema.is_rekber = use_escrow
        editDemandProductSchema.is_negotiable = negotiable

        callbackEditDemandProduct = service.editDemandProduct("bearer " + token.data, editDemandProductSchema)
        callbackEditDemandProduct!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode == 200) {
                        // On success the screen returns RESULT_OK with isFinish true once the
                        // alert is dismissed; other outcomes leave the form open for another try.
                        showAlert(getString(R.string.text_success), "" + schema.message, View.OnClickListener {
                            getDialog()!!.dismiss()

                            var intent = Intent()
                            intent.putExtra("isFinish", true)
                            setResult(RESULT_OK, intent)
                            finish()
                        })
                    } else {
                        showAlert(getString(R.string.text_warning), "" + schema.message, View.OnClickListener {
                            getDialog()!!.dismiss()
                        })
                    }
                } else {
                    showAlert(getString(R.string.text_warning), "" + parseError(response), View.OnClickListener {
                        getDialog()!!.dismiss()
                    })
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listener_retry, listener_cancel)
            }
        })
    }

    /**
     * Hides the payment section and clears isRequestDemandText until the server answers, so
     * isReady does not demand a payment choice while the list is missing.
     */
    fun getDemandText() {
        isRequestDemandText = false
        try {
            binding.layoutDemandText.visibility = View.GONE
        } catch (e: Exception) {}

        callbackGetDemandText = service.getDemandText()
        // The call object returned by the service is checked for null; when it is null, no request
        // is made and no fallback list is loaded.
        if(callbackGetDemandText != null) {
            callbackGetDemandText!!.enqueue(object : Callback<DemandTextSchema>{
                override fun onResponse(call: Call<DemandTextSchema>, response: Response<DemandTextSchema>) {
                    if (response.isSuccessful) {
                        // A non-empty server list replaces the rows. A row is pre-ticked when its
                        // id matches a use_escrow already set by the detail load.
                        val schema = response.body()!!
                        if (schema!!.statusCode == 200) {
                            if(schema.data != null && schema.data!!.size != 0) {
                                val data = schema!!.data!!

                                isRequestDemandText = true
                                adapter_demand_text.clear()
                                for (i in data.indices) {
                                    var adapter = AdapterDemandText(this@EditDemandProductActivity, this@EditDemandProductActivity)
                                    adapter.id = data[i].id
                                    adapter.title = data[i].title

                                    if(data[i].demand_texts != null) {
                                        if(data[i].demand_texts!!.size != 0) {
                                            adapter.arr_demand_text = data[i].demand_texts
                                        }
                                    }

                                    // Is Rekber
                                    if(use_escrow != -1 && adapter.id != null) {
                                        if(use_escrow == adapter.id!!.toInt()) {
                                            adapter.isCheck = true
                                        }
                                    }

                                    adapter_demand_text.add(adapter)
                                }

                                try {
                                    binding.layoutDemandText.visibility = View.VISIBLE
                                } catch (e: Exception) {}
                            }
                        }
                    }

                    // If no rows were added, because of an error status, an unsuccessful response
                    // or an empty list, the built-in fallback list is used; a network failure
                    // falls back the same way.
                    if(adapter_demand_text.adapterItemCount == 0) {
                        loadDefaultWordingEscrow()
                    }
                }

                override fun onFailure(call: Call<DemandTextSchema>, t: Throwable) {
                    loadDefaultWordingEscrow()
                }
            })
        }
    }
}
