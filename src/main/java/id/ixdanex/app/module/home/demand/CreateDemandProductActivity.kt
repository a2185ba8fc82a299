/*
 * Collects a product demand request and posts it to the API. Photos go through a picker, a uCrop
 * step and resizing before being kept as base64 strings. Title, category, quality, description,
 * budget range, quantity with unit, delivery regency, negotiation, priority and payment choice
 * come from the form. onCreate runs initConfig, initUI and setListener in that order, because the
 * later two read the adapters and services the first creates. Listeners and activity results write
 * shared fields such as commodity_id, regency_id and use_escrow; checkClickableButton recolors the
 * Done button after a one second pause, and a tap runs isReady then createDemandProduct. Every
 * Retrofit call is kept in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.home.demand

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import id.ixdanex.app.databinding.ActivityCreateDemandProductBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.ItemAdapterPhotoUploadProductBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Demand.DemandText
import id.ixdanex.app.model.PriorityDemand
import id.ixdanex.app.model.RequestFile
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.schema.DemandTextSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.PriorityDemandSchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.model.schema.RequestCreateDemandProductSchema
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

import io.realm.Realm
import io.realm.RealmResults

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * As an AdapterCallbackInterface, the activity receives onMethodCallback("on_click", id) events
 * from payment option rows and turns them into the payment choice.
 */
class CreateDemandProductActivity : BaseActivity(), AdapterCallbackInterface {

    /**
     * Assigned in onCreate before initConfig; every other method reads views through it, so none
     * of them may run earlier.
     */
    lateinit var binding: ActivityCreateDemandProductBinding
    /**
     * Comes from Util.getAPIHelper; the !! in initConfig makes the screen throw at start if that
     * returns null.
     */
    lateinit var service: APIHelper
    /**
     * Opened in initConfig and closed in onDestroy; onActivityResult reads the picker's temporary
     * image records from it.
     */
    lateinit var realm: Realm
    /**
     * Its data field is sent after the "bearer " prefix as the authorization value in
     * createDemandProduct.
     */
    lateinit var token: Token
    /**
     * Holds the chosen photos; each row carries the resized bitmap, its base64 text and file
     * extension, and the row count drives checkAdapterCount and the photo rules in isReady and
     * checkClickableButton.
     */
    lateinit var adapter_photo: ItemAdapter<AdapterPhotoUploadProduct>
    /**
     * Declared with a star type, so setListener casts it to the photo item type before attaching
     * the delete hook.
     */
    lateinit var fastAdapterPhoto: FastAdapter<*>

    /**
     * Receives one row per priority returned by getPriorityDemand.
     */
    lateinit var adapter_priority: ItemAdapter<AdapterPriorityDemand>
    lateinit var fastAdapterPriority: FastAdapter<AdapterPriorityDemand>

    /**
     * Receives the fixed bullet rows added by loadEscrowInfo, shown in revListEscrowDesc.
     */
    lateinit var adapter_escrow_info: ItemAdapter<AdapterBulletDemand>
    lateinit var fastAdapterEscrowInfo: FastAdapter<AdapterBulletDemand>

    /**
     * In-flight calls are kept here so onDestroy can cancel them; each new request overwrites the
     * previous reference of its kind.
     */
    var callbackGetUnit: Call<UnitSchema>? = null
    var callbackCreateDemandProduct: Call<GeneralSchema>? = null
    var callbackGetPriorityDemand: Call<PriorityDemandSchema>? = null
    var callbackSearchRegency: Call<RegencySchema>? = null
    var callbackGetEscrowFee: Call<GetEscrowFeeSchema>? = null
    var callbackGetDemandText: Call<DemandTextSchema>? = null

    /**
     * Request codes that onActivityResult uses to tell the picker, crop and category results
     * apart; they must stay distinct.
     */
    var PHOTO_PRODUCT  : Int = 100
    var UCROP_PHOTO_PRODUCT : Int = 101
    var REQUEST_CATEGORY : Int = 102

    /**
     * regency_id is set only when a dropdown suggestion is picked, and it is cleared when the
     * field empties or the clear button is tapped; isReady and checkClickableButton treat null as
     * no location.
     */
    var regency_name    : String?   = null
    var regency_id      : String?   = null
    /**
     * Filled by getUnit and read by showDialogUnit, whose row positions index straight into this
     * list.
     */
    var array_unit : ArrayList<Unit> = ArrayList()
    var array_priority_demand : ArrayList<PriorityDemand> = ArrayList()
    var unit_selected : Unit ?= null
    /**
     * -1 means no category has been chosen yet; onActivityResult sets both values from the
     * category screen, and the sub id stays -1 if none comes back.
     */
    var commodity_id        : Int   = -1
    var sub_commodity_id    : Int   = -1
    /**
     * Starts at 3 and is replaced by the id of the unit named kg once getUnit succeeds, or by a
     * pick in the unit sheet.
     */
    var unit_id             : Int   = 3
    /**
     * Toggled between 2 (unchecked box, the start state) and 1 (checked box) by the layoutPriority
     * listener, and sent as request_priority_id.
     */
    var priority_id         : Int   = 2
    /**
     * Set by showDialogPriority, which also uses it to mark the current row.
     */
    var priority_demand_selected : PriorityDemand? = null

    /**
     * Read from the launching intent; when true, back navigation returns RESULT_OK with isFinish,
     * just as a successful post does.
     */
    var isFromPopUp : Boolean = false

    /**
     * Holds the payment option rows, from getDemandText or from loadDefaultWordingEscrow.
     */
    lateinit var adapter_demand_text        : FastItemAdapter<AdapterDemandText>
    /**
     * -1 until a payment option is chosen. The two payment layouts set it to 1 or 0, and the
     * demand text rows set it to the tapped row id; it is sent as is_rekber.
     */
    var use_escrow                          : Int = -1
    /**
     * 1 for negotiable, the start state that matches the initial checkbox icons, or 0 for fixed
     * price; sent as is_negotiable.
     */
    var negotiable                          : Int = 1

    /**
     * True once payment option rows are shown; only then does isReady demand a payment choice.
     */
    var isRequestDemandText                 : Boolean = false

    /**
     * Bottom offset in dp for the snackbars, measured in initUI after layout; it stays 0 until
     * that posted block runs.
     */
    var height_layout_bottom_dp             : Int = 0

    /**
     * Timer behind the debounce in checkClickableButton; it is cancelled and replaced on each call
     * and cancelled again in onDestroy.
     */
    private var buttonTimer: Timer? = null

    /**
     * The binding must exist before initConfig, and initConfig must create the adapters and
     * services before initUI and setListener use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateDemandProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * When opened from a popup, back press finishes with RESULT_OK and isFinish true, so the
     * caller gets the same answer as after a successful post; otherwise the default back behavior
     * runs.
     */
    override fun onBackPressed() {
        if (isFromPopUp) {
            val intent = Intent()
            intent.putExtra("isFinish", true)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Cancels every stored call so that no callback later touches the views of a destroyed screen.
     * It also stops any pending button check and closes the Realm instance from initConfig before
     * the superclass teardown.
     */
    override fun onDestroy() {
        callbackGetUnit?.cancel()
        callbackCreateDemandProduct?.cancel()
        callbackGetPriorityDemand?.cancel()
        callbackSearchRegency?.cancel()
        callbackGetEscrowFee?.cancel()
        callbackGetDemandText?.cancel()
        buttonTimer?.cancel()
        realm.close()
        super.onDestroy()
    }

    /**
     * Creates the shared services and adapters that the rest of the screen uses.
     */
    override fun initConfig() {
        isFromPopUp = intent.getBooleanExtra("isFromPopUp", false)
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        // The !! throws at startup when the application holds no token.
        token = IxdanexApplication.getInstance(this).token!!
        adapter_photo = ItemAdapter()
        fastAdapterPhoto = FastAdapter.with(adapter_photo)

        adapter_priority = ItemAdapter()
        fastAdapterPriority = FastAdapter.with(adapter_priority)

        adapter_escrow_info = ItemAdapter()
        fastAdapterEscrowInfo = FastAdapter.with(adapter_escrow_info)

        adapter_demand_text = FastItemAdapter()

        // Pads the root for the soft keyboard and moves the toolbar below the status bar.
        checkKeyboardHeight(
            this,
            binding.root,
            binding.toolbar.root
        )
    }

    /**
     * Sets the labels and wires the three lists. It also starts the unit and payment text loads
     * and measures the bottom bar.
     */
    @SuppressLint("SetTextI18n")
    override fun initUI() {

        Util.setStatusBarColor(
            this,
            "#ffffff",
            binding.root
        )

        binding.toolbar.title.text = getString(R.string.text_demand_product)

        checkAdapterCount()

        // Each required label gets an asterisk in an HTML span; the color is concatenated as the
        // decimal int that getColor returns.
        binding.textPhotoProduct.text = Util.loadHtmlView(
            getString(R.string.text_photo_product) + " <span style='color:" + resources.getColor(
                R.color.red_solid
            ) + "'>*</span>", binding.textPhotoProduct
        )
        binding.textNameProduct.text = Util.loadHtmlView(
            getString(R.string.text_name_of_product_that_you_looking_for) + " <span style='color:" + resources.getColor(
                R.color.red_solid
            ) + "'>*</span>", binding.textNameProduct
        )
        binding.textCategory.text = Util.loadHtmlView(
            "Kategori <span style='color:" + resources.getColor(
                R.color.red_solid
            ) + "'>*</span>", binding.textCategory
        )
        binding.textQuality.text = Util.loadHtmlView(
            "Kualitas <span style='color:" + resources.getColor(
                R.color.red_solid
            ) + "'>*</span>", binding.textNameProduct
        )
        binding.textDescription.text = Util.loadHtmlView(
            getString(R.string.text_description) + " <span style='color:" + resources.getColor(
                R.color.red_solid
            ) + "'>*</span>", binding.textDescription
        )
        binding.textYourBudget.text = Util.loadHtmlView(
            getString(R.string.text_your_budget) + " <span style='color:" + resources.getColor(
                R.color.red_solid
            ) + "'>*</span>", binding.textYourBudget
        )
        binding.textYourStock.text = Util.loadHtmlView(
            "Stok/Jumlah yang kamu butuhkan <span style='color:" + resources.getColor(
                R.color.red_solid
            ) + "'>*</span>", binding.textYourStock
        )
        binding.textRegency.text = Util.loadHtmlView(
            "Lokasi Pengiriman <span style='color:" + resources.getColor(
                R.color.red_solid
            ) + "'>*</span>", binding.textNameProduct
        )
        binding.textPayment.text = Util.loadHtmlView(
            "Pembayaran <span style='color:" + resources.getColor(
                R.color.red_solid
            ) + "'>*</span>", binding.textNameProduct
        )
        binding.textPayments.text = Util.loadHtmlView(
            "Pembayaran <span style='color:" + resources.getColor(
                R.color.red_solid
            ) + "'>*</span>", binding.textNameProduct
        )
        // Photos scroll horizontally; nested scrolling is turned off on all three lists.
        binding.revListPhoto.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.revListPhoto.adapter = fastAdapterPhoto
        binding.revListPhoto.isNestedScrollingEnabled = false

        binding.revListEscrowDesc.layoutManager = LinearLayoutManager(this)
        binding.revListEscrowDesc.adapter = fastAdapterEscrowInfo
        binding.revListEscrowDesc.isNestedScrollingEnabled = false

        binding.revListDemandText.layoutManager = LinearLayoutManager(this)
        binding.revListDemandText.adapter = adapter_demand_text
        binding.revListDemandText.isNestedScrollingEnabled = false
        // With no item animator, the payment rows redraw at once when their selected state
        // changes.
        binding.revListDemandText.setItemAnimator(null)

        // getUnit shows the loading dialog. The escrow bullets are built locally, and
        // getDemandText falls back to local wording when the server gives none or the call fails.
        getUnit()
        loadEscrowInfo()
        getDemandText()

        Util.sendDataToInsider(this, "create_demand")

        try {
            // post defers the read until layoutBottom has been measured, because its height is 0
            // before layout. The pixel height is converted to dp and 11 is added as extra gap
            // above the snackbars.
            binding.layoutBottom.post {
                val height = binding.layoutBottom.height
                height_layout_bottom_dp = Util.convertPxToDpNew(height, this) + 11
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Wires every input; most listeners end in checkClickableButton, so the Done button color
     * follows the form state.
     */
    override fun setListener() {

        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        // The large button, shown with no photos, and the small text, shown with some, both start
        // the permission flow; checkAdapterCount decides which one is visible.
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

        // Updates the character counter and schedules a button check after each change.
        binding.inputTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (!Util.isTextEmpty("$p0")) {
                    // The counter shows the trimmed length, so "  tomat " gives "5/70".
                    binding.counterNameProduct.text = "${p0.toString().trim().length}/70"
                } else {
                    binding.counterNameProduct.text = "0/70"
                }

                checkClickableButton()
            }
        })

        // Description and quality edits only schedule a button check; their rules are applied
        // there and in isReady.
        binding.inputDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                checkClickableButton()
            }
        })

        binding.inputQuality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                checkClickableButton()
            }
        })

        // The category screen's answer arrives in onActivityResult under REQUEST_CATEGORY.
        binding.inputCategory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@CreateDemandProductActivity, CategoryActivity::class.java)
                startActivityForResult(intent, REQUEST_CATEGORY)
            }
        })

        // Both the unit text and its layout open the same unit sheet.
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

        binding.inputRegency.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Each keystroke replaces this Timer with a fresh one, and each Timer runs its
            // scheduled task on its own background thread.
            var timer: Timer = Timer()
            val DELAY: Long = 1000
            override fun afterTextChanged(p0: Editable?) {
                if (!Util.isTextEmpty("$p0")) {
                    binding.buttonClearLocation.visibility = View.VISIBLE
                    timer.cancel()
                    timer = Timer()
                    // search only after the user stops typing for DELAY ms
                    timer.schedule(RegencySearchTask(this@CreateDemandProductActivity, p0), DELAY)
                } else {
                    // Emptying the field drops the chosen regency, so the form no longer counts as
                    // complete.
                    regency_id = null
                    checkClickableButton()
                    binding.buttonClearLocation.visibility = View.GONE
                }
            }
        })

        // Setting the text to empty also fires the regency watcher's empty branch.
        binding.buttonClearLocation.setOnClickListener(object : OnSingleClickListener() {
            @SuppressLint("SetTextI18n")
            override fun onSingleClick(v: View) {
                binding.buttonClearLocation.visibility = View.GONE
                regency_id = null
                binding.inputRegency.setText("")
                checkClickableButton()
            }
        })

        // These formatter watchers are registered before the checkClickableButton watchers on the
        // same fields, and TextView calls watchers in the order they were added.
        binding.inputMinimumPrice.addTextChangedListener(
            Util.amountTW(
                binding.inputMinimumPrice,
                true
            )
        )

        binding.inputMaximumPrice.addTextChangedListener(
            Util.amountTW(
                binding.inputMaximumPrice,
                true
            )
        )

        binding.inputStock.addTextChangedListener(Util.amountTW(binding.inputStock, true))

        // Each price or stock change only schedules a button check; the values themselves are
        // tested there.
        binding.inputMinimumPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            var timer: Timer = Timer()
            val DELAY: Long = 800
            override fun afterTextChanged(p0: Editable?) {
                checkClickableButton()
            }

        })

        binding.inputMaximumPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            var timer: Timer = Timer()
            val DELAY: Long = 800
            override fun afterTextChanged(p0: Editable?) {
                checkClickableButton()
            }
        })

        binding.inputStock.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                checkClickableButton()
            }
        })

        // The initial icons match the start value negotiable = 1.
        binding.checkboxNegotiablePrice.setBackgroundResource(R.drawable.ic_check_circle)
        binding.checkboxFixedPrice.setBackgroundResource(R.drawable.ic_circle_outline)

        // Tapping the option that is already selected changes nothing; the other option swaps the
        // value and both icons. The negotiation choice is not part of the button rules, so no
        // check is scheduled.
        binding.layoutNegotiablePrice.setOnClickListener {
            if (negotiable != 1) {
                negotiable = 1
                binding.checkboxNegotiablePrice.setBackgroundResource(R.drawable.ic_check_circle)
                binding.checkboxFixedPrice.setBackgroundResource(R.drawable.ic_circle_outline)
            }
        }

        binding.layoutFixedPrice.setOnClickListener {
            if (negotiable != 0) {
                negotiable = 0
                binding.checkboxFixedPrice.setBackgroundResource(R.drawable.ic_check_circle)
                binding.checkboxNegotiablePrice.setBackgroundResource(R.drawable.ic_circle_outline)
            }
        }

        // The priority box starts unchecked, matching priority_id = 2.
        binding.checkboxPriority.setBackgroundResource(R.drawable.ic_circle_outline)

        // Each tap flips priority_id between 2 and 1, and the checkbox icon with it.
        binding.layoutPriority.setOnClickListener {
            if (priority_id == 2) {
                priority_id = 1
                binding.checkboxPriority.setBackgroundResource(R.drawable.ic_check_circle)
            } else {
                priority_id = 2
                binding.checkboxPriority.setBackgroundResource(R.drawable.ic_circle_outline)
            }
            checkClickableButton()
        }

        // Both payment options start unchecked, matching use_escrow = -1.
        binding.checkboxPaymentEscrow.setBackgroundResource(R.drawable.ic_circle_outline)
        binding.checkboxPaymentDirect.setBackgroundResource(R.drawable.ic_circle_outline)

        // Escrow sets use_escrow to 1 and direct sets it to 0; repeated taps just reapply the same
        // state.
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

        // The button can be tapped whatever its color; isReady repeats the checks and shows a
        // message for the first unmet one.
        binding.buttonDone.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isReady()) {
                    Util.hideKeyboard(this@CreateDemandProductActivity)
                    createDemandProduct()
                }
            }
        })

        (fastAdapterPhoto as FastAdapter<AdapterPhotoUploadProduct>).addEventHook(
            object :
                ClickEventHook<AdapterPhotoUploadProduct>() {
                // Attaches the click hook only to the delete button of a photo row; any other
                // holder or binding returns null and gets no hook.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val holder =
                            viewHolder
                        if (holder.binding is ItemAdapterPhotoUploadProductBinding) {
                            val binding =
                                holder.binding as ItemAdapterPhotoUploadProductBinding
                            binding.buttonDelete
                        } else null
                    } else null
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterPhotoUploadProduct>,
                    item: AdapterPhotoUploadProduct
                ) {
                    // Removes the row by adapter position, then updates which add control is shown
                    // and the button state.
                    adapter_photo.remove(position)

                    checkAdapterCount()

                    checkClickableButton()
                }
            })

        setListenerEscrowInfo()
    }

    //get keyboard height
    fun checkKeyboardHeight(context: Context, rootLayout: View, toolbar: View) {
        // The insets listener records the gesture inset on Android 10 and later. On each layout
        // pass that inset is subtracted from the measured keyboard height, so the root's bottom
        // padding covers only the keyboard. Example: a root view 2400 px tall, a visible frame
        // bottom of 1500 px and a 48 px gesture inset give keyboardHeight 900 and a padding of
        // 852. With the keyboard closed, a height of 48 or less gives a padding of 0.
        try {
            var gestureIndicatorHeight = 0
            try {
                // The captured local is shared with the layout listener below, so later inset
                // updates change the value it subtracts; the insets are returned unchanged.
                rootLayout.setOnApplyWindowInsetsListener { _, insets ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        gestureIndicatorHeight = insets.systemGestureInsets.bottom
                    }
                    Log.e("CheckHeight", " => " + gestureIndicatorHeight)
                    insets
                }
            } catch (_: Exception) {
            }

            // This cast throws if the toolbar's parent is not a RelativeLayout, and the outer
            // catch then also skips adding the keyboard listener.
            val params: RelativeLayout.LayoutParams = toolbar.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = Util.getStatusBarHeight(context)

            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // the visible frame shrinks by the keyboard height while the keyboard is open
                    val rect = Rect()
                    rootLayout.getWindowVisibleDisplayFrame(rect)
                    val keyboardHeight = rootLayout.rootView.height - rect.bottom
                    // Only the bottom padding carries a value; left, top and right are set to 0 on
                    // every pass.
                    rootLayout.setPadding(
                        0,
                        0,
                        0,
                        if (keyboardHeight > gestureIndicatorHeight) keyboardHeight - gestureIndicatorHeight else 0
                    )
                }
            })
        } catch (_: java.lang.Exception) {
        }
    }

    /**
     * Sets the escrow heading and adds two fixed bullet rows, with ids 1 and 4; initUI calls it
     * once.
     */
    fun loadEscrowInfo() {
        binding.textEscrow.text = Util.loadHtmlView(
            "Menggunakan Ixdanex",
            binding.textEscrow
        )
        val demand = AdapterBulletDemand(this)
        demand.id = 1
        demand.title = "Lebih aman, jaminan uang kembali jika barang tidak diterima"
        adapter_escrow_info.add(demand)

        val demand2 = AdapterBulletDemand(this)
        demand2.id = 4
        demand2.title = "Biaya layanan ditanggung Pembeli"
        adapter_escrow_info.add(demand2)
    }

    /**
     * Installs the click handler on the adapter_demand_text rows. A tapped row with an id becomes
     * selected, its id becomes use_escrow, and every other row is deselected; a row without an id
     * changes nothing. Returning true consumes the click.
     */
    fun setListenerEscrowInfo() {
        adapter_demand_text.onClickListener = { _, adapter, item, _ ->
            try {
                if (item.id != null) {
                    use_escrow = item.id!!.toInt()
                    item.setStatusAdapter(true)
                    for (bullet in adapter.adapterItems) {
                        if (bullet.id != item.id) {
                            bullet.setStatusAdapter(false)
                        }
                    }
                    checkClickableButton()
                }
            } catch (_: Exception) {
            }

            true
        }
    }

    /**
     * Serves as the fallback when the server gives no payment wording. It builds a tree with one
     * top-level row (id 1) holding rows 3 and 2, where row 3 holds the three fee rows 6, 5 and 4.
     * Only the top level becomes adapter rows; the nested lists go to arr_demand_text. It also
     * sets isRequestDemandText, so a payment choice becomes required.
     */
    fun loadDefaultWordingEscrow() {
        try {
            val array_demand_text = ArrayList<DemandText>()
            val array_demand_text_1 = ArrayList<DemandText>()
            val array_demand_text_2 = ArrayList<DemandText>()

            var demand_text = DemandText()
            demand_text.id = 6L
            demand_text.title = "Nilai Pembelian <b>Rp10.000.000 - Rp9.999.999.999</b>, Terkena biaya layanan <b>Rp100.000</b>"
            array_demand_text_2.add(demand_text)

            demand_text = DemandText()
            demand_text.id = 5L
            demand_text.title = "Nilai Pembelian <b>Rp5.000.000 - Rp9.999.999</b>, Terkena biaya layanan <b>Rp50.000</b>"
            array_demand_text_2.add(demand_text)

            demand_text = DemandText()
            demand_text.id = 4L
            demand_text.title = "Nilai Pembelian <b>Rp100.000 - Rp4.999.999</b>, Terkena biaya layanan <b>Rp25.000</b>"
            array_demand_text_2.add(demand_text)

            demand_text = DemandText()
            demand_text.id = 3L
            demand_text.title = "Biaya Layanan Transaksi dibebankan kepada kamu"
            demand_text.demand_texts = array_demand_text_2
            array_demand_text_1.add(demand_text)

            demand_text = DemandText()
            demand_text.id = 2L
            demand_text.title = "Lebih AMAN, jaminan uang pasti kembali jika barang tidak kamu terima"
            array_demand_text_1.add(demand_text)

            demand_text = DemandText()
            demand_text.id = 1L
            demand_text.title = "Menggunakan Rekening Bersama di Ixdanex"
            demand_text.demand_texts = array_demand_text_1
            array_demand_text.add(demand_text)

            // Clears any earlier rows so the fallback is not appended after other rows.
            adapter_demand_text.clear()

            for (item in array_demand_text) {
                val adapter = AdapterDemandText(this, this)
                adapter.id = item.id
                adapter.title = item.title
                // An empty child list is left unset rather than assigned.
                if (item.demand_texts != null && item.demand_texts!!.size != 0) {
                    adapter.arr_demand_text = item.demand_texts
                }
                adapter_demand_text.add(adapter)
            }

            isRequestDemandText = true
            binding.layoutDemandText.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing its message in a
     * snackbar above the bottom bar. The order is title, category, quality, description and its 30
     * character minimum, at least one photo, then a minimum and a maximum budget of at least 1000
     * each. Last come a non-zero quantity, a picked regency and, when payment rows are shown, a
     * payment choice.
     */
    fun isReady(): Boolean {
        return if (Util.isTextEmpty(binding.inputTitle.text.toString())) {
            showCustomSnackbarWithOffset(
                this,
                binding.root,
                "Tulis nama produk yang kamu cari",
                true,
                height_layout_bottom_dp
            )
            false
        } else if (commodity_id == -1) {
            showCustomSnackbarWithOffset(
                this, binding.root, getString(
                    R.string.text_choose_category
                ), true,
                height_layout_bottom_dp
            )
            false
        } else if (Util.isTextEmpty(binding.inputQuality.text.toString())) {
            showCustomSnackbarWithOffset(
                this,
                binding.root,
                "Tulis kualitas/grade dari produk yang kamu cari",
                true,
                height_layout_bottom_dp
            )
            false
        } else if (Util.isTextEmpty(binding.inputDescription.text.toString())) {
            showCustomSnackbarWithOffset(
                this,
                binding.root,
                "Jelaskan dengan rinci mengenai produk yang kamu cari",
                true,
                height_layout_bottom_dp
            )
            false
        } else if ("${binding.inputDescription.text.toString().trim().length}".toInt() < 30) {
            showCustomSnackbarWithOffset(
                this,
                binding.root,
                "Tulis rincian produk minimal 30 karakter",
                true,
                height_layout_bottom_dp
            )
            false
        } else if (adapter_photo.adapterItemCount == 0) {
            showCustomSnackbarWithOffset(
                this, binding.root, getString(
                    R.string.text_choose_photo
                ), true,
                height_layout_bottom_dp
            )
            false
        } else if (Util.isTextEmpty(binding.inputMinimumPrice.text.toString())) {
            showCustomSnackbarWithOffset(
                this,
                binding.root,
                "Masukkan budget minimal kamu",
                true,
                height_layout_bottom_dp
            )
            false
        } else if (Util.getNominal(binding.inputMinimumPrice.text.toString())
                .toLong() < 1000
        ) {
            // A budget below 1000 fails here: 999 is rejected and 1000 passes; the maximum budget
            // gets the same test below.
            showCustomSnackbarWithOffset(
                this,
                binding.root,
                "Kisaran harga permintaan minimum 1000",
                true,
                height_layout_bottom_dp
            )
            false
        } else if (Util.isTextEmpty(binding.inputMaximumPrice.text.toString())) {
            showCustomSnackbarWithOffset(
                this,
                binding.root,
                "Masukkan budget maksimal kamu",
                true,
                height_layout_bottom_dp
            )
            false
        } else if (Util.getNominal(binding.inputMaximumPrice.text.toString())
                .toLong() < 1000
        ) {
            showCustomSnackbarWithOffset(
                this,
                binding.root,
                "Kisaran harga permintaan minimum 1000",
                true,
                height_layout_bottom_dp
            )
            false
        } else if (Util.isTextEmpty(binding.inputStock.text.toString())) {
            showCustomSnackbarWithOffset(
                this,
                binding.root,
                "Masukkan stok yang kamu butuhkan",
                true,
                height_layout_bottom_dp
            )
            false
        } else if (Util.getNominal(binding.inputStock.text.toString()).toLong() == 0L) {
            showCustomSnackbarWithOffset(
                this,
                binding.root,
                "Masukkan stok yang kamu butuhkan",
                true,
                height_layout_bottom_dp
            )
            false
        } else if (regency_id == null) {
            showCustomSnackbarWithOffset(
                this,
                binding.root,
                "Tulis nama kabupaten/kota",
                true,
                height_layout_bottom_dp
            )
            false
        } else if (use_escrow == -1 && isRequestDemandText) {
            showCustomSnackbarWithOffset(
                this,
                binding.root,
                "Mohon pilih jenis pembayaran",
                true,
                height_layout_bottom_dp
            )
            false
        } else true
    }

    override fun onMethodCallback(type: String) {
    }

    /**
     * Handles "on_click" from a payment row with its id. The matching row is selected and its id
     * stored in use_escrow, and every other row with an id is cleared; rows with a null id are
     * skipped. checkClickableButton runs once per row, and its timer collapses those calls into
     * one check.
     */
    override fun onMethodCallback(type: String, l: Long?) {
        if (l != null && type == "on_click") {
            try {
                for (bullet in adapter_demand_text.adapterItems) {
                    if (bullet.id != null) {
                        if (bullet.id != l) {
                            bullet.setStatusAdapter(false)
                        } else {
                            use_escrow = bullet.id!!.toInt()
                            bullet.setStatusAdapter(true)
                        }
                        checkClickableButton()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun onMethodCallback(type: String, l: Long?, state: String?) {

    }

    /**
     * Builds a bottom sheet that lists array_unit, with the current unit checked by id.
     */
    @SuppressLint("SetTextI18n")
    fun showDialogUnit() {
        val dialog = BottomSheetDialog(this)
        val bindingDialog: CustomDialogMoreBinding =
            CustomDialogMoreBinding.inflate(layoutInflater)
        dialog.setContentView(bindingDialog.root)
        val itemAdapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        bindingDialog.revListData.layoutManager = LinearLayoutManager(this)
        bindingDialog.revListData.adapter = fastAdapter
        bindingDialog.revListData.isNestedScrollingEnabled = false

        // The sheet's row order equals the array_unit order, which lets a click position index
        // back into the list.
        for (i in array_unit.indices) {
            val adapter =
                AdapterSpinnerCustom(this)
            adapter.id = array_unit[i].id

            if (adapter.id == unit_selected?.id) {
                adapter.isCheck = true
            }

            adapter.title = array_unit[i].name

            itemAdapter.add(adapter)
        }

        fastAdapter.onClickListener = { _, _, _, position ->
            unit_selected = array_unit[position]
            unit_id = array_unit[position].id
            binding.textUnitStock.text = "" + array_unit[position].name
            dialog.dismiss()
            false
        }
        // UnitPickListener does the same and also shows the unit by the price, so it is the one the
        // sheet runs.
        fastAdapter.onClickListener = UnitPickListener(Ref.ObjectRef<BottomSheetDialog>().apply { element = dialog }, this)

        // The window background is made transparent, so the dialog window adds no background of
        // its own behind the sheet layout.
        dialog.show()

        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    /**
     * Builds the same kind of sheet as the unit picker, but for the given priority list; a pick
     * stores the item and its id, then closes the sheet.
     */
    @SuppressLint("SetTextI18n")
    fun showDialogPriority(priority: ArrayList<PriorityDemand>) {
        val dialog = BottomSheetDialog(this)
        val bindingDialog: CustomDialogMoreBinding =
            CustomDialogMoreBinding.inflate(layoutInflater)
        dialog.setContentView(bindingDialog.root)
        val itemAdapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        bindingDialog.revListData.layoutManager = LinearLayoutManager(this)
        bindingDialog.revListData.adapter = fastAdapter
        bindingDialog.revListData.isNestedScrollingEnabled = false

        for (i in priority.indices) {

            val adapter =
                AdapterSpinnerCustom(this)
            adapter.id = priority[i].id

            if (adapter.id == priority_demand_selected?.id) {
                adapter.isCheck = true
            }

            adapter.title = priority[i].name

            itemAdapter.add(adapter)
        }

        // Returning false leaves the click unconsumed by this listener.
        fastAdapter.onClickListener = { _, _, _, position ->
            priority_demand_selected = priority[position]
            priority_id = priority[position].id
            dialog.dismiss()
            false
        }

        dialog.show()

        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    /**
     * Asks for camera plus image read access: READ_MEDIA_IMAGES on Android 13 and later, or legacy
     * read and write storage before that. goToImagePicker is passed in as the callback.
     */
    fun permission() {
        val permission = ArrayList<String>()
        permission.add(Manifest.permission.CAMERA)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        Util.getPermissionManifest(
            this,
            permission,
            { goToImagePicker() },
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    /**
     * Requests a single image, stored under LOCATION_PHOTO_PRODUCT; the result comes back under
     * PHOTO_PRODUCT.
     */
    fun goToImagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        intent.putExtra("directory", Constants.LOCATION_PHOTO_PRODUCT)
        startActivityForResult(intent, PHOTO_PRODUCT)
    }

    /**
     * Chooses the add controls by photo count. With 0 photos only the big button shows; with 5
     * only the list shows, so no way to add a sixth is offered. Any other positive count shows the
     * list plus the small add text.
     */
    fun checkAdapterCount() {
        if (adapter_photo.adapterItemCount > 0) {
            if (adapter_photo.adapterItemCount == 5) {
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
     * Recolors the Done button after a debounce. Each call cancels the pending task and schedules
     * a new one 1000 ms later, so a burst of edits gives a single check. The task runs on the
     * Timer thread and moves to the UI thread before it reads views. The button gets the primary
     * background only when photo, title, category, quality, both budgets of at least 1000, a
     * description of 30 or more trimmed characters, a non-zero quantity, a regency and a payment
     * choice are all present.
     */
    fun checkClickableButton() {

        buttonTimer?.cancel()
        buttonTimer = Timer()
        buttonTimer!!.schedule(object : TimerTask() {
            @SuppressLint("SetTextI18n")
            override fun run() {
                runOnUiThread {

                    // Resets the button to grey first; the branch below then picks the final look.
                    binding.buttonDone.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
                    binding.buttonDone.setTextColor(resources.getColor(R.color.white))

                    val photo = adapter_photo.adapterItemCount > 0
                    val title = !Util.isTextEmpty(binding.inputTitle.text.toString())
                    val category = commodity_id != -1

                    val min_price =
                            !Util.isTextEmpty(binding.inputMinimumPrice.text.toString())

                    val min_price_error =
                            !Util.isTextEmpty(binding.inputMinimumPrice.text.toString()) &&
                                    Util.getNominal(binding.inputMinimumPrice.text.toString())
                                        .toLong() < 1000

                    val max_price =
                            !Util.isTextEmpty(binding.inputMaximumPrice.text.toString())

                    val max_price_error =
                            !Util.isTextEmpty(binding.inputMaximumPrice.text.toString()) &&
                                    Util.getNominal(binding.inputMaximumPrice.text.toString())
                                        .toLong() < 1000

                    // True when the description meets the 30 character minimum after trimming.
                    val desc_char_error =
                            !Util.isTextEmpty(binding.inputDescription.text.toString()) &&
                                    binding.inputDescription.text.toString().trim().length >= 30

                    val stock =
                            !Util.isTextEmpty(binding.inputStock.text.toString())

                    val stock_error =
                            !Util.isTextEmpty(binding.inputStock.text.toString()) &&
                                    Util.getNominal(binding.inputStock.text.toString())
                                        .toLong() == 0L

                    val regency = regency_id != null

                    val escrow = use_escrow != -1

                    val priority = priority_demand_selected != null

                    var quality = !Util.isTextEmpty(binding.inputQuality.text.toString())

                    if (photo && title && category
                            && min_price && !min_price_error
                            && max_price && !max_price_error
                            && desc_char_error
                            && stock && !stock_error
                            && regency && quality && escrow
                    ) {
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
     * Loads the units while the loading dialog shows. On a 200 status, the unit named kg in any
     * letter case becomes the default; if several match, the last one wins. All units are appended
     * to array_unit for the sheet. Error statuses show an alert, and a network failure offers a
     * retry that calls getUnit again.
     */
    private fun getUnit() {
        showLoading()
        callbackGetUnit = service.getUnit()
        callbackGetUnit!!
            .enqueue(object : Callback<UnitSchema> {
                override fun onResponse(
                    call: Call<UnitSchema>,
                    response: Response<UnitSchema>
                ) {
                    checkDialogDismissable(dialog)
                    if (response.isSuccessful) {
                        val responses = response.body()!!

                        if (responses.statusCode == 200) {
                            for (item in responses.data!!) {
                                // equals with ignoreCase true, so "KG" and "Kg" also match.
                                if (item.name.equals("kg", true)) {
                                    unit_selected = item
                                    binding.textUnitStock.text = "" + item.name
                                    unit_id = item.id
                                }
                            }
                            array_unit.addAll(responses.data!!)
                        } else {
                            showAlert(
                                getString(R.string.text_warning),
                                "" + responses.message
                            ) { dialog!!.dismiss() }
                        }
                    } else {
                        showAlert(
                            getString(R.string.text_warning),
                            "" + Util.parseError(
                                response
                            )
                        ) { dialog!!.dismiss() }
                    }
                }

                override fun onFailure(
                    call: Call<UnitSchema>,
                    t: Throwable
                ) {
                    checkDialogDismissable(dialog)
                    handleLoadFailure(
                        t,
                        { dialog!!.dismiss()
                            getUnit() },
                        { dialog!!.dismiss() }
                    )
                }
            })
    }

    /**
     * Builds the request from the form and the state fields and posts it with the bearer token. On
     * a 200 status it reports analytics events and shows a success alert; closing that alert
     * returns RESULT_OK with isFinish and finishes the screen. Other statuses and HTTP errors show
     * a warning, and a network failure offers a retry that rebuilds and resends the request.
     */
    private fun createDemandProduct() {
        showLoading()
        val schema = RequestCreateDemandProductSchema()
        schema.title = binding.inputTitle.text.toString().trim()
        schema.description = binding.inputDescription.text.toString().trim()
        schema.quality = binding.inputQuality.text.toString().trim()
        schema.category_id = commodity_id
        schema.sub_category_id = sub_commodity_id
        // Budgets are sent as Long and the quantity as Double; all three are read through
        // Util.getNominal.
        schema.start_price = (
            Util.getNominal(binding.inputMinimumPrice.text.toString()).toLong()
        )
        schema.end_price = Util.getNominal(binding.inputMaximumPrice.text.toString()).toLong()
        schema.requirement = (
            Util.getNominal(binding.inputStock.text.toString()).toDouble()
        )
        schema.unit_id = unit_id
        schema.regency_id = regency_id
        schema.request_priority_id = priority_id
        val photo = ArrayList<RequestFile>()
        // Every photo is sent as primary, with a leading dot added to its extension, so "jpg"
        // becomes ".jpg".
        for (item in adapter_photo.adapterItems) {
            val file = RequestFile()
            file.primary = 1
            file.extension = "." + item.extension
            file.src = item.base_64_image
            photo.add(file)
        }
        schema.photo = photo
        schema.ads_budget_id = 1
        schema.is_rekber = use_escrow
        schema.is_negotiable = negotiable

        // The authorization value is "bearer " followed by the stored token data.
        callbackCreateDemandProduct = service.createDemandProduct("bearer " + token.data, schema)
        callbackCreateDemandProduct!!
            .enqueue(object : Callback<GeneralSchema> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    checkDialogDismissable(dialog)
                    if (response.isSuccessful) {
                        val responses =
                            response.body()
                        if (responses!!.statusCode == 200) {
                            // The event is logged with an empty bundle.
                            val bundle = Bundle()
                            Util.sendDataToEventLog(this@CreateDemandProductActivity, bundle, "create_demand")
                            Util.sendDataToInsider(
                                this@CreateDemandProductActivity,
                                "post_demand"
                            )
                            showAlert(
                                getString(R.string.text_success),
                                "" + responses.message
                            ) {
                                dialog!!.dismiss()
                                val intent = Intent()
                                intent.putExtra("isFinish", true)
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        } else {
                            showAlert(
                                getString(R.string.text_warning),
                                "" + responses.message
                            ) { dialog!!.dismiss() }
                        }
                    } else {
                        showAlert(
                            getString(R.string.text_warning),
                            "" + Util.parseError(response)
                        ) { dialog!!.dismiss() }
                    }
                }

                override fun onFailure(
                    call: Call<GeneralSchema>,
                    t: Throwable
                ) {
                    checkDialogDismissable(dialog)
                    handleLoadFailure(
                        t,
                        { dialog!!.dismiss()
                            createDemandProduct() },
                        { dialog!!.dismiss() }
                    )
                }
            })
    }

    /**
     * Asks the API for regencies that match the text. On a 200 status with results, their names
     * become dropdown suggestions, and picking one stores its id as a string along with its name.
     * Errors and failures only show a snackbar and leave regency_id as it was.
     */
    fun searchRegency(regency: String) {
        callbackSearchRegency = service.searchRegency(regency)
        callbackSearchRegency
            ?.enqueue(object : Callback<RegencySchema> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<RegencySchema>,
                    response: Response<RegencySchema>
                ) {
                    if (response.isSuccessful) {
                        val responses = response.body()
                        if (responses!!.statusCode == 200) {
                            // The item listener below reads positions from this response's list,
                            // which matches the order of the adapter built from it.
                            var regency_data = responses.data
                            val arr_regency = ArrayList<String>()
                            // An empty result leaves the current dropdown untouched.
                            if (regency_data!!.size != 0) {
                                try {
                                    for (item in regency_data) {
                                        arr_regency.add("" + item.name)
                                    }

                                    val arrayAdapter: ArrayAdapter<*> =
                                        ArrayAdapter<String>(
                                            this@CreateDemandProductActivity,
                                            android.R.layout.simple_list_item_1,
                                            arr_regency
                                        )
                                    // The new adapter replaces the suggestions from any earlier
                                    // search, and the dropdown is opened at once.
                                    binding.inputRegency.setAdapter(arrayAdapter)
                                    binding.inputRegency.showDropDown()
                                    binding.inputRegency.onItemClickListener =
                                        AdapterView.OnItemClickListener { _, _, position, _ ->
                                            regency_id = "" + regency_data!![position].id
                                            regency_name = regency_data!![position].name
                                            checkClickableButton()
                                        }
                                } catch (_: NullPointerException) {
                                }
                            }
                        } else {
                            showCustomSnackbarWithOffset(
                                this@CreateDemandProductActivity,
                                binding.root,
                                "" + responses.message, true, height_layout_bottom_dp
                            )
                        }
                    } else {
                        showCustomSnackbarWithOffset(
                            this@CreateDemandProductActivity,
                            binding.root,
                            "" + Util.parseError(response), true, height_layout_bottom_dp
                        )
                    }
                }

                override fun onFailure(
                    call: Call<RegencySchema>,
                    t: Throwable
                ) {
                    showCustomSnackbarWithOffset(
                        this@CreateDemandProductActivity,
                        binding.root,
                        "" + Util.parseFailure(this@CreateDemandProductActivity, t), true, height_layout_bottom_dp
                    )
                }
            })
    }

    /**
     * Loads the priority options. A non-empty list replaces array_priority_demand and adds one row
     * per item to adapter_priority, while an empty list leaves both untouched. Error statuses show
     * an alert, and a failure offers a retry.
     */
    fun getPriorityDemand() {
        callbackGetPriorityDemand = service.getPriorityDemand()
        callbackGetPriorityDemand
            ?.enqueue(object : Callback<PriorityDemandSchema> {
                override fun onResponse(
                    call: Call<PriorityDemandSchema>,
                    response: Response<PriorityDemandSchema>
                ) {
                    checkDialogDismissable(dialog)
                    if (response.isSuccessful) {
                        val responses = response.body()!!
                        if (responses.statusCode == 200) {

                            if (responses.data!!.size != 0) {
                                array_priority_demand.clear()
                                array_priority_demand.addAll(responses.data!!)

                                for (item in responses.data!!) {
                                    val adapter = AdapterPriorityDemand(this@CreateDemandProductActivity)
                                    adapter.id = item.id
                                    adapter.title = item.name
                                    adapter_priority.add(adapter)
                                }
                            }
                        } else {
                            showAlert(
                                getString(R.string.text_warning),
                                "" + responses.message
                            ) { dialog!!.dismiss() }
                        }
                    } else {
                        showAlert(
                            getString(R.string.text_warning),
                            "" + Util.parseError(
                                response
                            )
                        ) { dialog!!.dismiss() }
                    }
                }

                override fun onFailure(
                    call: Call<PriorityDemandSchema>,
                    t: Throwable
                ) {
                    checkDialogDismissable(dialog)
                    handleLoadFailure(
                        t,
                        { dialog!!.dismiss()
                            getPriorityDemand() },
                        { dialog!!.dismiss() }
                    )
                }
            })
    }

    /**
     * Hides the payment options and resets isRequestDemandText, then loads the option rows from
     * the API; rows with child texts get them as arr_demand_text. After any response the rows are
     * checked, and an empty adapter falls back to loadDefaultWordingEscrow. A network failure
     * leads to the same local wording.
     */
    fun getDemandText() {
        isRequestDemandText = false
        try {
            binding.layoutDemandText.visibility = View.GONE
        } catch (_: Exception) {
        }

        callbackGetDemandText = service.getDemandText()
        if (callbackGetDemandText != null) {
            callbackGetDemandText!!.enqueue(object : Callback<DemandTextSchema> {
                override fun onResponse(
                    call: Call<DemandTextSchema>,
                    response: Response<DemandTextSchema>
                ) {
                    if (response.isSuccessful) {
                        val responses = response.body()
                        if (responses!!.statusCode == 200) {
                            // Only a non-empty list replaces the rows and makes a payment choice
                            // required.
                            if (responses.data != null && responses.data!!.size != 0) {
                                isRequestDemandText = true
                                adapter_demand_text.clear()

                                for (item in responses.data!!) {
                                    val adapter = AdapterDemandText(
                                        this@CreateDemandProductActivity,
                                        this@CreateDemandProductActivity
                                    )
                                    adapter.id = item.id
                                    adapter.title = item.title
                                    if (item.demand_texts != null && item.demand_texts!!.size != 0) {
                                        adapter.arr_demand_text = item.demand_texts
                                    }
                                    adapter_demand_text.add(adapter)
                                }
                                try {
                                    binding.layoutDemandText.visibility = View.VISIBLE
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }

                    // Runs for every response, so a non-200 status or an HTTP error, which add no
                    // rows, also leads to the local wording.
                    if (adapter_demand_text.adapterItemCount == 0) {
                        loadDefaultWordingEscrow()
                    }
                }

                override fun onFailure(call: Call<DemandTextSchema>, t: Throwable) {
                    loadDefaultWordingEscrow()
                }
            })
        }
    }

    /**
     * Handles three results: the picker result is sent to cropping, the crop result becomes a
     * photo row, and the category result fills the category field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PHOTO_PRODUCT) {
            run {
                if (resultCode == RESULT_OK) {

                    // Reads all temporary image records from Realm and crops the first one, by its
                    // realPath, into LOCATION_PHOTO_COVER; nothing happens when no record exists.
                    val product: RealmResults<BitmapTempBase64> = realm.where(
                        BitmapTempBase64::class.java
                    ).findAll()

                    if (product.size != 0) {
                        // Names the crop file after the current time, to the minute, with the
                        // pattern yyyy_MM_dd_HH_mm.
                        val fileName =
                            "Crop_" + SimpleDateFormat("yyyy_MM_dd_HH_mm").format(
                                Date()
                            ) + ".jpg"

                        ImagePickerHelper.uCrop(
                            this,
                            product[0]!!.realPath!!,
                            Constants.LOCATION_PHOTO_COVER,
                            fileName,
                            UCROP_PHOTO_PRODUCT
                        )
                    }
                }
            }
        } else if (requestCode == UCROP_PHOTO_PRODUCT) {

            if (resultCode == RESULT_OK) {
                // data!! expects uCrop to return an intent together with RESULT_OK.
                val imageUri: Uri? = UCrop.getOutput(data!!)

                if (imageUri != null) {
                    // The image is resized and then base64 encoded for upload; the bitmap itself
                    // is also kept on the row.
                    val photo = ImagePickerHelper.resizeImage(this, imageUri)!!

                    val adapter = AdapterPhotoUploadProduct(this)
                    // The row id is the current count plus one, so with two photos the new row
                    // gets id 3.
                    adapter.id = (adapter_photo.adapterItemCount + 1).toLong()
                    adapter.bitmap_image = photo
                    adapter.base_64_image = ImagePickerHelper.convertBase64(photo)
                    adapter.extension = ImagePickerHelper.getExtensionFile(this, imageUri)
                    adapter_photo.add(adapter)

                    // Scrolls the list to the row just added.
                    binding.revListPhoto.smoothScrollToPosition(adapter_photo.adapterItemCount - 1)

                    checkAdapterCount()

                    checkClickableButton()
                } else {
                    showCustomSnackbarWithOffset(
                        this, binding.root, getString(R.string.text_failed_get_image), true, height_layout_bottom_dp
                    )
                }
            }
        } else if (requestCode == REQUEST_CATEGORY) {
            if (resultCode == RESULT_OK) {
                // Only a result with isFinish true updates the category.
                val isFinish = data!!.getBooleanExtra("isFinish", false)

                if (isFinish) {
                    val commodity_name = data.getStringExtra("commodityName")
                    commodity_id = data.getIntExtra("commodityId", -1)
                    val sub_commodity_name = data.getStringExtra("subCommodityName")
                    sub_commodity_id = data.getIntExtra("subCommodityId", -1)

                    binding.inputCategory.setTextColor(resources.getColor(R.color.grey_darker))

                    // With both names the field shows "commodity / sub", and with no sub name it
                    // shows just the commodity. A missing commodity name alongside a sub name
                    // leaves the text and the button state unchanged, even though commodity_id has
                    // already been set.
                    if (!Util.isTextEmpty(commodity_name) && !Util.isTextEmpty(
                            sub_commodity_name
                        )
                    ) {
                        binding.inputCategory.setText("$commodity_name / $sub_commodity_name")
                        checkClickableButton()
                    } else if (Util.isTextEmpty(sub_commodity_name)) {
                        binding.inputCategory.setText(commodity_name)
                        checkClickableButton()
                    }
                }
            }
        }
    }
}
