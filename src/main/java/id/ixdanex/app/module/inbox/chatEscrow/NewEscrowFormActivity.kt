/*
 * Runs a form where the user opens an escrow transaction with another user: they pick seller or
 * buyer, name a product, enter unit price, quantity, unit and shipping terms, then post the form
 * to the server. initConfig reads the intent extras and builds the API helper, Realm and adapters.
 * initUI then starts several independent network calls whose callbacks fill shared fields such as
 * array_unit, feeCosts, isBankExist, isDiscount and plan_tier_id. Price, quantity, shipping and
 * role changes flow through checkPrice, which recomputes result_price and total_price, calls
 * checkNextable to recolour the submit button, and calls loadFeeCost to pick a fee tier. The
 * submit button recomputes the price, validates with messages, and submitEscrowForm sends the form
 * and routes the user according to how the screen was opened.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBankEscrow
import id.ixdanex.app.adapter.AdapterEscrowBank
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewEscrowFormBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.social.EscrowNegotiationFee
import id.ixdanex.app.model.message.social.EscrowNegotiationFeeOther
import id.ixdanex.app.model.schema.EscrowTextSchema
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListBankAccountSchema
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.escrow.EscrowBankSchema
import id.ixdanex.app.model.schema.message.social.GetEscrowFeeOtherSchema
import id.ixdanex.app.model.schema.message.social.GetEscrowFeeSchema
import id.ixdanex.app.model.schema.message.social.SubmitEscrowFormSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.profile.bank.CreateBankAccountActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit's enqueue delivers callbacks on the main thread, so all fields here are touched from
 * one thread. The order in which responses arrive is not fixed, so fee tiers, discount flags and
 * bank lists may land before or after the user starts typing, and each reader uses whatever value
 * is current at that moment.
 */
class NewEscrowFormActivity : BaseActivity() {

    lateinit var binding: ActivityNewEscrowFormBinding
    lateinit var service: APIHelper
    lateinit var realm: Realm
    /**
     * Holds the escrow payment banks offered to buyers. getEscrowBank only ever adds to it, and
     * the click listener in setListener keeps a single item checked.
     */
    lateinit var adapter_escrow_bank: ItemAdapter<AdapterEscrowBank>
    lateinit var fastAdapterEscrowBank: FastAdapter<AdapterEscrowBank>
    /**
     * Holds the user's own bank accounts, offered to sellers. getBankAccount clears and refills it
     * when the server returns a non-empty list.
     */
    lateinit var adapter_bank: FastItemAdapter<AdapterBankEscrow>
    var loginUser: User? = null
    /**
     * Filled from getLongExtra, which returns -1 when the extra is absent.
     */
    var receiver_id: Long? = null
    var token: String? = null
    var receiver_name: String? = null
    /**
     * Set by the role radio rows, and forced to true when the form is opened from a demand. It
     * picks the validation branch in checkNextable and decides which bank field submitEscrowForm
     * fills.
     */
    var isSeller: Boolean = false
    /**
     * Holds result_price plus shipping when shipping is excluded from the price, otherwise
     * result_price alone, and 0 when result_price is 0. loadFeeCost picks its tier from this
     * value.
     */
    var total_price: Long = 0
    /**
     * Holds unit price times quantity without shipping. The Rp100.000 minimum in checkNextable
     * tests this value, not the total.
     */
    var result_price: Long = 0
    /**
     * Set to true by setViewSeller and setViewBuyer. Fee text that loads later only becomes
     * visible once the user has picked a role.
     */
    var isFeeShowing: Boolean = false
    /**
     * Set to true only when getEscrowBank receives a non-empty list. A buyer must pick an escrow
     * bank only while this is true.
     */
    var isBankExist: Boolean = false
    /**
     * Set by getMySubscription_2. It enables the discounted fee row, which is shown only when the
     * user is the buyer.
     */
    var isDiscount: Boolean = false
    /**
     * Set to true once getEscrowText gets a non-empty list. setViewSeller and setViewBuyer use it
     * to decide whether to reveal the fee text.
     */
    var isFeeReceivedFromServer: Boolean = false
    var isFromDemand: Boolean = false
    var isFromChatEscrow: Boolean = false
    var isFromEscrowSelectFriend: Boolean = false
    var demand_name: String? = null
    var data_demand: DetailDemandProduct? = null
    /**
     * Holds the fee tier chosen by loadFeeCost. It stays null until the total is positive and more
     * than one tier is loaded, and in that case submitEscrowForm sends fee id 2 instead.
     */
    var feeCostSelect: EscrowNegotiationFeeOther? = null
    var mySubscription: SubscriptionResult? = null

    /**
     * Request code used when opening CreateBankAccountActivity. onActivityResult matches on it to
     * reload the bank list.
     */
    var CODE_BANK: Int = 100
    var array_unit: ArrayList<Unit> = ArrayList()
    /**
     * Starts at 3 and is replaced by the unit named "kg" when getUnit succeeds, or by the user's
     * pick in showDialogUnit.
     */
    var unit_id: Int = 3
    var unit_selected: Unit? = null
    /**
     * Holds a percentage, so 50.0 means half of the tier fee. It is turned into a BigDecimal
     * through its string form in loadFeeCost.
     */
    var discount: Double = 0.0
    /**
     * Kept as a string so loadFeeCost can build a BigDecimal cap from it directly.
     */
    var maxDiscount:String = "0"

    /**
     * Holds -1 while no escrow bank is chosen. getEscrowBank resets it to -1 before each load.
     */
    var escrow_bank_id: Int = -1
    /**
     * Holds -1 while no account is chosen. A null value passes validation, because the checks only
     * reject the -1 sentinel.
     */
    var user_bank_id: Long? = -1

    var feeCostData: ArrayList<EscrowNegotiationFee> = ArrayList()
    /**
     * Holds the subscription package id with packet id 15, found by getMySubscriptionQuota.
     * setQuotaDemand sends it after a demand escrow is created on tier 4.
     */
    var quota_demand_chat_id: Long? = 0L
    var feeCosts: ArrayList<EscrowNegotiationFeeOther> = ArrayList()
    /**
     * Filled from the plan tier returned by getMySubscriptionQuota. submitEscrowForm compares it
     * with 4 to decide whether to call setQuotaDemand.
     */
    var plan_tier_id:Long = 0

    /**
     * Each pending call is kept in a field so onDestroy can cancel it and stop late responses from
     * touching this screen.
     */
    var callbackGetUnit: Call<UnitSchema>? = null
    var callbackGetLandingFeature: Call<GeneralSchema>? = null
    var callbackGetEscrowFee: Call<GetEscrowFeeSchema>? = null
    var callbackGetEscrowText: Call<EscrowTextSchema>? = null
    var callbackGetEscrowFeeOther: Call<GetEscrowFeeOtherSchema>? = null
    var callbackGetEscrowBank: Call<EscrowBankSchema>? = null
    var callbackSubmitEscrowForm: Call<GeneralSchema>? = null
    var callbackGetBankAccount: Call<ResponseGetListBankAccountSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetSubscriptionQuota: Call<SubscriptionResultSchema>? = null
    var callbackSetQuotaDemandSchema: Call<GeneralAnySchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewEscrowFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancels every pending call before closing Realm. Retrofit still delivers onFailure for a
     * cancelled call, which is why getBankAccount checks call.isCanceled before showing a
     * snackbar.
     */
    override fun onDestroy() {
        callbackGetUnit?.cancel()
        callbackSubmitEscrowForm?.cancel()
        callbackGetEscrowFee?.cancel()
        callbackGetEscrowFeeOther?.cancel()
        callbackGetEscrowBank?.cancel()
        callbackGetLandingFeature?.cancel()
        callbackGetBankAccount?.cancel()
        callbackGetSubscription?.cancel()
        callbackGetSubscriptionQuota?.cancel()
        callbackSetQuotaDemandSchema?.cancel()
        callbackGetEscrowText?.cancel()
        // realm is assigned in initConfig, which onCreate always reaches, so it is initialised by
        // the time this runs.
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {

        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.title.text = "Pengajuan Rekber"
        // getLongExtra returns -1 when the extra is absent, so the id is never null.
        receiver_id = intent.getLongExtra("receiver_id", -1)
        receiver_name = intent.getStringExtra("receiver_name")
        isFromChatEscrow = intent.getBooleanExtra("isFromChatEscrow", false)
        isFromEscrowSelectFriend = intent.getBooleanExtra("isFromEscrowSelectFriend", false)
        demand_name = intent.getStringExtra("demand_name")
        isFromDemand = intent.getBooleanExtra("isFromDemand", false)
        // The cast returns null when the extra is missing; every later use of data_demand first
        // checks for null.
        data_demand =
            intent.getSerializableExtra("data_demand") as DetailDemandProduct?

        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser

        // The escrow bank list uses a separate ItemAdapter and FastAdapter pair, while the user
        // bank list uses one FastItemAdapter. Each list gets its own click listener in
        // setListener.
        adapter_escrow_bank = ItemAdapter()
        fastAdapterEscrowBank = FastAdapter.with(adapter_escrow_bank)

        adapter_bank = FastItemAdapter()

        // initUI runs before setListener, so the demand-mode setup in initUI happens before any
        // click or text listeners exist.
        if (receiver_id != null) {
            initUI()
            setListener()
        } else {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_failed_get_data),
                true,
                10
            )
            // Waits one second before closing so the failure snackbar can be seen.
            Handler().postDelayed(Runnable {
                finish()
            }, 1000)
        }
    }

    override fun initUI() {
        // These four requests run in parallel and do not depend on each other. Their results land
        // whenever each response arrives.
        getUnit()
        getEscrowFeeOther()
        getEscrowText()
        getLandingFeature(2)

        binding.textRadioSeller.text = Util.loadHtmlView(
            "Saya adalah <b>Penjual</b>",
            binding.textRadioSeller
        )
        binding.textRadioBuyer.text = Util.loadHtmlView(
            "Saya adalah <b>Pembeli</b>",
            binding.textRadioBuyer
        )
        binding.revListEscrowBank.layoutManager = LinearLayoutManager(this)
        binding.revListEscrowBank.adapter = fastAdapterEscrowBank
        binding.revListEscrowBank.setNestedScrollingEnabled(false)

        binding.revListBank.layoutManager = LinearLayoutManager(this)
        binding.revListBank.adapter = adapter_bank
        binding.revListBank.setNestedScrollingEnabled(false)

        // The submit button starts grey. checkNextable turns it to the primary colour once every
        // required field is valid.
        binding.buttonAgree.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)

        binding.radioIncludeShipping.text = Util.loadHtmlView(
            "Harga produk <b>sudah termasuk</b> biaya pengiriman",
            binding.radioIncludeShipping
        )
        binding.radioExcludeShipping.text = Util.loadHtmlView(
            "Harga produk <b>belum termasuk</b> biaya pengiriman",
            binding.radioExcludeShipping
        )

        // When opened from a demand, the role is fixed to seller and the product name is taken
        // from the demand and locked. The buyer row, its radio button and the product input are
        // all disabled.
        if (isFromDemand) {
            try {
                binding.inputProduct.setText("" + demand_name)
                isSeller = true
                setViewSeller()
                // Runs right after setViewSeller so the button colour matches the prefilled
                // product name.
                checkNextable()
                binding.layoutRadioBuyer.setEnabled(false)
                binding.radioBuyer.setEnabled(false)
                binding.textRadioBuyer.setTextColor(resources.getColor(R.color.grey_dark))
                binding.inputProduct.setEnabled(false)
                binding.inputProduct.setTextColor(resources.getColor(R.color.grey_dark))

                // Sends an analytics event with the demand id sent as a "double" typed value. Any
                // exception here is swallowed, so the form still opens.
                if (data_demand != null) {
                    val listData = arrayListOf(
                        Util.generateInsiderData(
                            "double",
                            "demand_id",
                            "" + data_demand!!.id
                        )
                    )
                    Util.sendDataToInsider(this, "open_demand_escrow_form", listData)
                }
            } catch (e: Exception) {
            }
        }

        // Shows a summary card for the demand: the first photo, the title, the budget range and
        // the required quantity. Any exception while filling it hides the whole card.
        if (data_demand != null) {
            try {
                binding.layoutDemand.visibility = View.VISIBLE
                val title = data_demand!!.title

                if (data_demand!!.photos != null && data_demand!!.photos!!.size != 0) {
                    val photo = data_demand!!.photos!!.get(0).url
                    // The first photo's updated_at is passed along with its url as the version
                    // argument of loadRoundedImage.
                    val version = data_demand!!.photos!!.get(0).updated_at

                    Util.loadRoundedImage(
                        this,
                        Constants.IMG_URL + photo,
                        binding.photo,
                        8,
                        1,
                        "" + version,
                        false
                    )
                }

                binding.titleDemand.text = Util.checkSensored(title)

                // Missing start or end prices show as 0.
                val start_price: Long = data_demand!!.start_price ?: 0
                val end_price: Long = data_demand!!.end_price ?: 0
                val requirement: Double? = data_demand!!.requirement
                // When the demand has no unit, unit becomes an empty string, not null.
                val unit: String? = if (data_demand!!.unit != null) data_demand!!.unit!!.name else ""

                binding.budget.setText(
                    getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                        "" + start_price
                    ) + " - " + Util.amountAdapterBig(
                        "" + end_price
                    )
                )
                // When a requirement is present, the budget text is rebuilt with "/unit" appended,
                // giving "start - end/unit" in place of the plain range set above.
                if (requirement != null && unit != null) {
                    binding.requirement.setText(
                        Util.amountAdapterBig(
                            "" + requirement
                        ) + " " + unit
                    )

                    binding.budget.setText(
                        getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                            "" + start_price
                        ) + " - " + Util.amountAdapterBig(
                            "" + end_price
                        ) + "/" + unit
                    )

                } else if (requirement != null) {
                    binding.requirement.setText(
                        Util.amountAdapterBig(
                            "" + requirement
                        )
                    )
                }
            } catch (e: Exception) {
                binding.layoutDemand.visibility = View.GONE
            }
        }


        // These bank and subscription loads run after the demand card is set up. Like the earlier
        // four, they return in any order.
        getEscrowBank()
        getBankAccount()
        getMySubscription_2()
        getMySubscriptionQuota()

    }

    override fun setListener() {
        // Pushes the toolbar below the status bar and starts tracking the on-screen keyboard
        // height.
        checkKeyboardHeight(this, binding.root, binding.toolbar)
        binding.buttonBack.setOnClickListener {
            finish()
        }

        // Tapping a role row sets isSeller, swaps the role-specific views, and re-runs validation
        // so the button colour follows the new rule set.
        binding.layoutRadioSeller.setOnClickListener {
            isSeller = true
            setViewSeller()
            checkNextable()
        }

        binding.layoutRadioBuyer.setOnClickListener {
            isSeller = false
            setViewBuyer()
            checkNextable()
        }

        // A change to the product name only affects validation, not the price, so only
        // checkNextable runs here.
        binding.inputProduct.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkNextable()

            }

        })

        // Each amount field gets two watchers: one from Util.amountTW, registered first, and a
        // debouncing watcher registered after it.
        binding.inputPricePerUnit.addTextChangedListener(
            Util.amountTW(
                binding.inputPricePerUnit,
                false
            )
        )

        // Validation runs on every keystroke, but checkPrice waits until the field has been quiet
        // for 800 ms. Each new keystroke cancels the pending timer and starts a fresh one.
        binding.inputPricePerUnit.addTextChangedListener(object : TextWatcher {
            private var timer = java.util.Timer()
            private val DELAY: Long = 800
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkNextable()
                if (!Util.isTextEmpty(s.toString())) {
                    timer.cancel()
                    // A java.util.Timer cannot schedule tasks after it is cancelled, so a new
                    // Timer is created each time.
                    timer = Timer()
                    timer.schedule(
                        object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the timer's own background thread, and
                                // checkPrice touches views, so it is posted back to the UI thread.
                                runOnUiThread {
                                    checkPrice()
                                }
                            }
                        },
                        DELAY
                    )
                }

            }
        })

        binding.inputAmount.addTextChangedListener(
            Util.amountTW(
                binding.inputAmount,
                false
            )
        )

        // Quantity field uses the same 800 ms debounce as the unit price field, so the total is
        // recomputed once typing stops.
        binding.inputAmount.addTextChangedListener(object : TextWatcher {
            private var timer = java.util.Timer()
            private val DELAY: Long = 800
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkNextable()
                if (!Util.isTextEmpty(s.toString())) {
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(
                        object : TimerTask() {
                            override fun run() {
                                runOnUiThread {
                                    checkPrice()
                                }
                            }
                        },
                        DELAY
                    )
                }
            }

        })

        binding.inputShippingPrice.addTextChangedListener(
            Util.amountTW(
                binding.inputShippingPrice,
                false
            )
        )

        // Shipping cost field uses the same debounce. Its value only changes total_price when the
        // exclude-shipping option is checked.
        binding.inputShippingPrice.addTextChangedListener(object : TextWatcher {
            private var timer = java.util.Timer()
            private val DELAY: Long = 800
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkNextable()
                if (!Util.isTextEmpty(s.toString())) {
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(
                        object : TimerTask() {
                            override fun run() {
                                runOnUiThread {
                                    checkPrice()
                                }
                            }
                        },
                        DELAY
                    )
                }

            }

        })

        // The unit picker can be opened from the unit label and its row, both next to the price
        // and next to the quantity. All four open the same dialog.
        binding.textUnitPrice.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogUnit()
            }
        })

        binding.layoutUnitPrice.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogUnit()
            }
        })

        binding.textUnit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogUnit()
            }
        })

        binding.layoutUnit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogUnit()
            }
        })

        // Runs checkPrice first so result_price and total_price reflect the current text even if a
        // debounce timer has not fired yet. checkNextable(true) then shows the first error it
        // finds, and the form is sent only if nothing fails.
        binding.buttonAgree.setOnClickListener {
            Util.hideKeyboard(this)
            checkPrice()
            if (checkNextable(true)) {
                submitEscrowForm()
            }
        }

        // Shipping is included in the price, so the shipping cost field is hidden. The two radios
        // are set by hand so exactly one is checked.
        binding.layoutRadioIncludeShipping.setOnClickListener {
            binding.layoutShippingPrice.visibility = View.GONE
            binding.radioIncludeShipping.isChecked = true
            binding.radioExcludeShipping.isChecked = false
            checkNextable()
            checkPrice()
        }

        // Shipping is charged separately, so the cost field appears. checkNextable then requires
        // it to be filled, and checkPrice adds it to the total.
        binding.layoutRadioExcludeShipping.setOnClickListener {
            binding.layoutShippingPrice.visibility = View.VISIBLE
            binding.radioIncludeShipping.isChecked = false
            binding.radioExcludeShipping.isChecked = true
            checkNextable()
            checkPrice()
        }

        // Keeps a single escrow bank selected: the clicked item is checked, its id stored, and
        // every other item with a different id is unchecked. Returning true marks the click as
        // handled.
        fastAdapterEscrowBank.onClickListener = { v, adapter, item, position ->
            item.setStatus(true)
            escrow_bank_id = item.id!!
            Util.hideKeyboard(this)
            for (bank in adapter_escrow_bank.adapterItems) {
                try {
                    if (item.id != bank.id) {
                        bank.setStatus(false)
                    }
                } catch (e: Exception) {

                }
            }
            checkNextable()
            true
        }

        binding.buttonInfo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@NewEscrowFormActivity, EscrowInfoActivity::class.java)
                intent.putExtra("title", "Rekber")
                intent.putExtra("url", "https://marketplace.example/tutorial-rekber")
                intent.putExtra("isFromEscrow", true)
                startActivity(intent)
            }
        })

        // Same single-selection rule for the user's own accounts. The chosen id goes to
        // user_bank_id, which a seller must set before submitting.
        adapter_bank.onClickListener = { v, adapter, item, position ->
            item.setChecked(true)
            user_bank_id = item.id

            for (escrow in adapter_bank.adapterItems) {
                if (escrow.id != item.id) {
                    escrow.setChecked(false)
                }
            }
            checkNextable()
            true
        }

        // Both buttons open the account creation screen with CODE_BANK. onActivityResult reloads
        // the list when that screen reports completion.
        binding.buttonAddBank.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@NewEscrowFormActivity, CreateBankAccountActivity::class.java)
                startActivityForResult(intent, CODE_BANK)
            }
        })

        binding.buttonCreateBank.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@NewEscrowFormActivity, CreateBankAccountActivity::class.java)
                startActivityForResult(intent, CODE_BANK)
            }
        })
    }

    /**
     * Sets the toolbar top margin to the status bar height and records the keyboard height on
     * every layout pass. Any failure is swallowed, including a ClassCastException when the
     * toolbar's parent does not give RelativeLayout params.
     */
    fun checkKeyboardHeight(
        context: Context,
        rootLayout: View,
        toolbar: View
    ) {
        try {
            val params = toolbar.layoutParams
            (params as RelativeLayout.LayoutParams).topMargin = Util.getStatusBarHeight(context)

            // height of the on-screen keyboard seen in the previous layout pass
            var prevHeight = 0
            rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
                val screenHeight: Int = rootLayout.rootView.height
                var rect = Rect()

                rootLayout.getWindowVisibleDisplayFrame(rect)

                // Keyboard height is the root view height minus the bottom of the visible frame.
                // For example, a 2400 px root with the visible frame ending at 1500 px gives 900
                // px, and a value near 0 means the keyboard is closed.
                val keypadHeight = screenHeight - rect.bottom
                prevHeight = keypadHeight
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Shows the shared form sections for a seller and the seller's bank picker, and hides the
     * buyer-only escrow bank list and discounted fee row. checkPrice runs before those rows are
     * hidden, so the hiding below has the last say.
     */
    fun setViewSeller() {
        binding.separator.visibility = View.VISIBLE
        binding.layoutSellerBuyer.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.VISIBLE
        binding.shadowView.visibility = View.VISIBLE

        binding.radioSeller.isChecked = true
        binding.radioBuyer.isChecked = false
        binding.textProduct.text = Util.loadHtmlView(
            "Nama produk apa yang akan kamu jual kepada <b>$receiver_name</b>?",
            binding.textProduct
        )
        checkPrice()
        binding.layoutFeeCostPrice.visibility = View.GONE
        binding.iconCheck.visibility = View.GONE
        binding.textDescFeeCost.visibility = View.GONE
        binding.layoutEscrowBankBuyer.visibility = View.GONE
        binding.layoutPickBankSeller.visibility = View.VISIBLE

        binding.textPse.visibility = View.VISIBLE
        // Server fee text is revealed only when it has arrived. Otherwise getEscrowText's fallback
        // shows the default text later, using isFeeShowing.
        if (isFeeReceivedFromServer) {
            binding.textFee.visibility = View.VISIBLE
        }
        isFeeShowing = true
    }

    /**
     * Buyer mirror of setViewSeller: it shows the discounted fee row when isDiscount is set and
     * the escrow bank list when banks exist, and hides the seller bank picker.
     */
    fun setViewBuyer() {
        binding.separator.visibility = View.VISIBLE
        binding.layoutSellerBuyer.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.VISIBLE
        binding.shadowView.visibility = View.VISIBLE

        binding.radioSeller.isChecked = false
        binding.radioBuyer.isChecked = true
        binding.textProduct.text = Util.loadHtmlView(
            "Nama produk apa yang akan kamu beli dari <b>$receiver_name</b>?",
            binding.textProduct
        )
        checkPrice()
        if (isDiscount) {
            binding.layoutFeeCostPrice.visibility = View.VISIBLE
            binding.iconCheck.visibility = View.VISIBLE
            binding.textDescFeeCost.visibility = View.VISIBLE

            // discount.toInt() drops the fraction, so 50.0 is shown as "50%".
            binding.textDescFeeCost.text = "Kamu mendapat diskon biaya layanan sebesar " + discount.toInt() + "%"
        } else {
            binding.layoutFeeCostPrice.visibility = View.GONE
            binding.iconCheck.visibility = View.GONE
            binding.textDescFeeCost.visibility = View.GONE
        }

        // If getEscrowBank answers after the user already picked buyer, this section stays hidden
        // until a role row is tapped again.
        if (isBankExist) {
            binding.layoutEscrowBankBuyer.visibility = View.VISIBLE
        }
        binding.layoutPickBankSeller.visibility = View.GONE

        binding.textPse.visibility = View.VISIBLE
        if (isFeeReceivedFromServer) {
            binding.textFee.visibility = View.VISIBLE
        }
        isFeeShowing = true
    }

    /**
     * Computes whether the form can be submitted and recolours the button to match. With isLog
     * false, every check runs and only the colour changes. With isLog true, the first failing
     * check shows a snackbar and returns false at once, leaving the button colour unchanged.
     */
    fun checkNextable(isLog: Boolean = false): Boolean {
        var isNextable = true
        // Both roles run the same checks in the same order: product, unit price, quantity,
        // shipping choice, shipping cost when excluded, and the minimum. The last check differs: a
        // seller needs a chosen account, and a buyer needs an escrow bank only when banks exist.
        if (binding.radioBuyer.isChecked || binding.radioSeller.isChecked) {
            if (isSeller) {
                if (Util.isTextEmpty(binding.inputProduct.text.toString())) {
                    isNextable = false
                    if (isLog) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Produk apa yang akan kamu jual kepada " + receiver_name + "?",
                            true,
                            10
                        )
                        return false
                    }
                }

                if (Util.isTextEmpty(binding.inputPricePerUnit.text.toString())) {
                    isNextable = false
                    if (isLog) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Tulis harga per produk",
                            true,
                            10
                        )
                        return false
                    }
                }

                if (Util.isTextEmpty(binding.inputAmount.text.toString())) {
                    isNextable = false
                    if (isLog) {
                        showCustomSnackbar(this, binding.root, "Tulis jumlah produk", true, 10)
                        return false
                    }
                }

                if (!binding.radioIncludeShipping.isChecked && !binding.radioExcludeShipping.isChecked) {
                    isNextable = false
                    if (isLog) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Apakah transaksi ini sudah termasuk ongkos kirim?",
                            true,
                            10
                        )
                        return false
                    }
                }

                if (binding.radioExcludeShipping.isChecked) {
                    if (Util.isTextEmpty(binding.inputShippingPrice.text.toString())) {
                        isNextable = false
                        if (isLog) {
                            showCustomSnackbar(
                                this,
                                binding.root,
                                "Tulis biaya pengiriman",
                                true,
                                10
                            )
                            return false
                        }
                    }
                }

                // Compares result_price, which excludes shipping, so shipping cannot lift a total
                // over the minimum. For example, 50.000 × 1 with 60.000 shipping gives
                // result_price 50.000 and fails. This value is only as fresh as the last
                // checkPrice run.
                if (result_price < 100000) {
                    isNextable = false
                    if (isLog) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Minimum nominal transaksi Rp100.000",
                            true,
                            10
                        )
                        return false
                    }
                }

                // A null user_bank_id passes this check; only the -1 sentinel is rejected.
                if (user_bank_id != null && user_bank_id!! == -1L) {
                    isNextable = false
                    if (isLog) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Mohon pilih nomor rekening",
                            true,
                            10
                        )
                        return false
                    }
                }
            } else {
                if (Util.isTextEmpty(binding.inputProduct.text.toString())) {
                    isNextable = false
                    if (isLog) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Produk apa yang akan kamu beli dari " + receiver_name + "?",
                            true,
                            10
                        )
                        return false
                    }
                }

                if (Util.isTextEmpty(binding.inputPricePerUnit.text.toString())) {
                    isNextable = false
                    if (isLog) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Tulis harga per produk",
                            true,
                            10
                        )
                        return false
                    }
                }

                if (Util.isTextEmpty(binding.inputAmount.text.toString())) {
                    isNextable = false
                    if (isLog) {
                        showCustomSnackbar(this, binding.root, "Tulis jumlah produk", true, 10)
                        return false
                    }
                }

                if (!binding.radioIncludeShipping.isChecked && !binding.radioExcludeShipping.isChecked) {
                    isNextable = false
                    if (isLog) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Apakah transaksi ini sudah termasuk ongkos kirim?",
                            true,
                            10
                        )
                        return false
                    }
                }

                if (binding.radioExcludeShipping.isChecked) {
                    if (Util.isTextEmpty(binding.inputShippingPrice.text.toString())) {
                        isNextable = false
                        if (isLog) {
                            showCustomSnackbar(
                                this,
                                binding.root,
                                "Tulis biaya pengiriman",
                                true,
                                10
                            )
                            return false
                        }
                    }
                }

                if (result_price < 100000) {
                    isNextable = false
                    if (isLog) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Minimum nominal transaksi Rp100.000",
                            true,
                            10
                        )
                        return false
                    }
                }

                // When no escrow banks were loaded, a buyer may submit without choosing one, and
                // submitEscrowForm then leaves bank_id unset.
                if (isBankExist && escrow_bank_id == -1) {
                    isNextable = false
                    if (isLog) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Mohon pilih metode pembayaran",
                            true,
                            10
                        )
                        return false
                    }
                }
            }
        } else {
            // No role chosen yet, so the form is never submittable.
            isNextable = false
            if (isLog) {
                showCustomSnackbar(this, binding.root, "Apakah kamu Penjual atau Pembeli?", true, 10)
                return false
            }
        }

        if (isNextable) {
            binding.buttonAgree.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
        } else {
            binding.buttonAgree.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
        }
        return isNextable
    }

    /**
     * Reads the three amount fields, treating empty ones as 0. It sets result_price to price times
     * quantity and total_price to that product plus shipping when shipping is excluded. For
     * example, 60.000 × 2 = 120.000 with 15.000 shipping excluded gives 135.000, and a
     * result_price of 0 forces the total to 0 whatever the shipping.
     */
    fun checkPrice() {
        try {
            var price: Long = 0
            var amount: Long = 0
            var ship: Long = 0

            if (!Util.isTextEmpty(binding.inputPricePerUnit.text.toString())) {
                price = Util.getNominal(binding.inputPricePerUnit)!!.toLong()
            }

            if (!Util.isTextEmpty(binding.inputAmount.text.toString())) {
                amount = Util.getNominal(binding.inputAmount)!!.toLong()
            }

            if (!Util.isTextEmpty(binding.inputShippingPrice.text.toString())) {
                ship = Util.getNominal(binding.inputShippingPrice)!!.toLong()
            }

            result_price = price * amount
            // The fee row is hidden first and then shown only for a discounted buyer. This keeps
            // it in step with setViewSeller and setViewBuyer.
            binding.layoutFeeCostPrice.visibility = View.GONE
            if (isDiscount && !isSeller) {
                binding.layoutFeeCostPrice.visibility = View.VISIBLE
                binding.textDescFeeCost.visibility = View.VISIBLE
                binding.iconCheck.visibility = View.VISIBLE
            } else {
                binding.textDescFeeCost.visibility = View.GONE
                binding.iconCheck.visibility = View.GONE
            }

            binding.inputPrice.setText("Rp " + Util.amountAdapterBig("" + result_price))

            if (result_price != 0L) {
                if (binding.radioExcludeShipping.isChecked) {
                    total_price = result_price + ship
                } else {
                    total_price = result_price
                }
            } else {
                total_price = 0
            }

            // Runs after result_price is updated, so the minimum check and button colour use the
            // new value.
            checkNextable()
            binding.totalPrice.setText("Rp " + Util.amountAdapterBig("" + total_price))
            Log.e("Price", " => " + price + " " + amount + " " + ship)
        } catch (e: Exception) {
            Log.e("PriceErr", " => " + e.message)
            binding.totalPrice.setText("Rp " + Util.amountAdapterBig("0"))
        }
        // Runs outside the try block, on every path, so the fee tier follows total_price whether
        // or not parsing succeeded.
        loadFeeCost()
    }

    /**
     * Runs the same presence checks as checkNextable(true), with slightly different message
     * wording, but it has no minimum amount check and does not recolour the button. It returns
     * false at the first missing field.
     */
    fun isReady(): Boolean {
        if (binding.radioBuyer.isChecked || binding.radioSeller.isChecked) {
            if (isSeller) {
                if (Util.isTextEmpty(binding.inputProduct.text.toString())) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        "Produk apa yang akan kamu jual kepada " + receiver_name + "?",
                        true,
                        10
                    )
                    return false
                }

                if (Util.isTextEmpty(binding.inputPricePerUnit.text.toString())) {
                    showCustomSnackbar(this, binding.root, "Tulis harga per barang", true, 10)
                    return false
                }

                if (Util.isTextEmpty(binding.inputAmount.text.toString())) {
                    showCustomSnackbar(this, binding.root, "Tulis jumlah barang", true, 10)
                    return false
                }

                if (!binding.radioIncludeShipping.isChecked && !binding.radioExcludeShipping.isChecked) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        "Apakah transaksi ini sudah termasuk ongkos kirim?",
                        true,
                        10
                    )
                    return false
                }

                if (binding.radioExcludeShipping.isChecked) {
                    if (Util.isTextEmpty(binding.inputShippingPrice.text.toString())) {
                        showCustomSnackbar(this, binding.root, "Tulis biaya pengiriman", true, 10)
                        return false
                    }
                }

                if (user_bank_id != null && user_bank_id!! == -1L) {
                    showCustomSnackbar(this, binding.root, "Mohon pilih nomor rekening", true, 10)
                    return false
                }
            } else {
                if (Util.isTextEmpty(binding.inputProduct.text.toString())) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        "Produk apa yang akan kamu beli dari " + receiver_name + "?",
                        true,
                        10
                    )
                    return false
                }

                if (Util.isTextEmpty(binding.inputPricePerUnit.text.toString())) {
                    showCustomSnackbar(this, binding.root, "Tulis harga per barang", true, 10)
                    return false
                }

                if (Util.isTextEmpty(binding.inputAmount.text.toString())) {
                    showCustomSnackbar(this, binding.root, "Tulis jumlah barang", true, 10)
                    return false
                }

                if (!binding.radioIncludeShipping.isChecked && !binding.radioExcludeShipping.isChecked) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        "Apakah transaksi ini sudah termasuk ongkos kirim?",
                        true,
                        10
                    )
                    return false
                }

                if (binding.radioExcludeShipping.isChecked) {
                    if (Util.isTextEmpty(binding.inputShippingPrice.text.toString())) {
                        showCustomSnackbar(this, binding.root, "Tulis biaya pengiriman", true, 10)
                        return false
                    }
                }

                if (isBankExist && escrow_bank_id == -1) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        "Mohon pilih metode pembayaran",
                        true,
                        10
                    )
                    return false
                }
            }
        } else {
            showCustomSnackbar(this, binding.root, "Apakah kamu Penjual atau Pembeli?", true, 10)
            return false
        }
        return true
    }

    /**
     * Builds a bottom sheet listing array_unit with the current unit checked. While getUnit has
     * not yet answered, the list is empty.
     */
    fun showDialogUnit() {
        var dialog = BottomSheetDialog(this)
        var binding = CustomDialogMoreBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)

        val adapter = ItemAdapter<AdapterSpinnerCustom>()
        var fastAdapter = FastAdapter.with(adapter)

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.setNestedScrollingEnabled(false)

        for (unit in array_unit) {
            var model = AdapterSpinnerCustom(this)
            model.id = unit.id
            if (model.id == unit_selected?.id) {
                model.isCheck = true
            }
            model.title = unit.name
            adapter.add(model)
        }

        // The lambda's adapter parameter shadows the local ItemAdapter; both refer to the list
        // built above. Tapping an item checks it and unchecks the rest, and stores a fresh Unit
        // with the chosen id and name. Both unit labels are updated before the sheet is dismissed.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            for (model in adapter.adapterItems) {
                if (model.id == item.id) {
                    item.isCheck = true
                } else {
                    model.isCheck = false
                }
            }

            unit_selected = Unit().apply { id = item.id!!; name = item.title }
            unit_id = item.id!!
            this@NewEscrowFormActivity.binding.textUnitPrice.setText(item.title)
            this@NewEscrowFormActivity.binding.textUnit.setText(item.title)

            checkNextable()
            dialog.dismiss()
            true
        }

        dialog.show()
        // The window exists only after show(), which is why the transparent background is set
        // after showing.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * showProgressBank, showDataBank and showDataNotFoundBank set the bank section to exactly one
     * of three states: loading, list shown, or empty with a create button.
     */
    fun showProgressBank() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.revListBank.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.buttonCreateBank.visibility = View.GONE
            binding.buttonAddBank.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    fun showDataBank() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListBank.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
            // The add button is hidden when exactly three accounts are listed and shown for any
            // other count.
            if (adapter_bank.adapterItemCount == 3) {
                binding.buttonAddBank.visibility = View.GONE
            } else {
                binding.buttonAddBank.visibility = View.VISIBLE
            }

            binding.buttonCreateBank.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    fun showDataNotFoundBank() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListBank.visibility = View.GONE
            binding.buttonAddBank.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.buttonCreateBank.visibility = View.VISIBLE
        } catch (e: Exception) {

        }
    }

    /**
     * Opens the escrow chat for the new group and finishes this form, so Back does not return to a
     * submitted form.
     */
    fun goToDetailChatEscrow(group_id: Long? = 0) {
        val intent = Intent(this@NewEscrowFormActivity, DetailChatEscrowActivity::class.java)
        // The cast selects the Serializable overload of putExtra, because a nullable Long matches
        // no primitive overload.
        intent.putExtra("id_chat", (group_id as Serializable?))
        startActivity(intent)
        finish()
    }


    /**
     * Picks the fee tier for total_price and shows its fee. It does nothing when the total is 0,
     * and shows nothing more when fewer than two tiers are loaded.
     */
    fun loadFeeCost() {
        if (total_price > 0) {
            feeCostSelect = null
            binding.textDescRadioSeller.visibility = View.VISIBLE
            val total = BigDecimal(total_price.toString())
            if (feeCosts.size > 1) {
                // Starts from the tier at index 1. The loop scans from index 1 upward and keeps
                // the first tier where minimum ≤ total ≤ maximum, so index 0 is never chosen. For
                // example, with tier 1 covering 100.000–4.999.999 and tier 2 covering
                // 5.000.000–9.999.999, a total of 7.000.000 picks tier 2. A total outside every
                // range keeps tier 1.
                feeCostSelect = feeCosts[1]
                // first fee tier whose range contains the total
                for (i in 1..feeCosts.size - 1) {
                    // minimum and maximum are parsed as BigDecimal, so they must be plain numeric
                    // strings.
                    val min = BigDecimal(feeCosts[i].minimum)
                    val max = BigDecimal(feeCosts[i].maximum)
                    if (total <= max) {
                        if (total >= min) {
                            feeCostSelect = feeCosts[i]
                            break
                        }
                    }
                }

                var fee = "Rp" + Util.amountAdapterBig(feeCostSelect?.fee_cost)
                binding.textDescRadioSeller.text =
                    "Biaya transaksi sebesar " + fee + " dibebankan kepada Pembeli"

                var feeCostText = feeCostSelect?.fee_cost


                val renvenue = BigDecimal(feeCostText.toString())

                // For a discounted buyer, the figure shown is discount percent of the tier fee,
                // capped at maxDiscount; everyone else sees the full tier fee. With discount 50
                // and cap 20000, a 25.000 fee shows 12.500, and a 100.000 fee gives 50.000, which
                // is capped to 20.000.
                var feeFinal = if (isDiscount && !isSeller) {
                    var discountNominal = BigDecimal(discount.toString()).divide(BigDecimal("100")).multiply(renvenue)
                    if(discountNominal > BigDecimal(maxDiscount)){
                        discountNominal = BigDecimal(maxDiscount)
                    }
                    discountNominal
                } else {
                    renvenue
                }

                binding.inputFeeCost.setText("Rp " + Util.amountAdapterBig("" + feeFinal))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the bank list only when the creation screen returns RESULT_OK with isFinish set
        // to true.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_BANK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                getBankAccount()
            }
        }
    }

    /**
     * Loads the unit list behind the loading dialog. On success, the unit named "kg" (any case)
     * becomes the selected unit, and all units are appended to array_unit. On network failure,
     * handleLoadFailure gets a retry listener that calls getUnit again.
     */
    private fun getUnit() {
        showLoading()
        var listener = View.OnClickListener {
            dialog!!.dismiss()
            getUnit()
        }
        var listenerClose = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetUnit = service.getUnit()
        callbackGetUnit!!.enqueue(object : Callback<UnitSchema> {
            override fun onResponse(call: Call<UnitSchema>, response: Response<UnitSchema>) {
                if (response.isSuccessful) {
                    checkDialogDismissable(dialog)
                    val schema = response.body()!!
                    if (schema.statusCode == null || schema.statusCode != 200) {
                        showAlert(
                            getString(R.string.text_warning),
                            "" + schema.message,
                            View.OnClickListener {
                                dialog!!.dismiss()
                            })
                    } else {
                        // If several units are named "kg", the last one in the list wins.
                        for (unit in schema.data!!) {
                            if (unit.name.equals("kg", true)) {
                                unit_selected = unit
                                unit_id = unit.id
                                binding.textUnitPrice.setText("" + unit.name)
                                binding.textUnit.setText("" + unit.name)
                            }
                        }
                        // Units are appended, not replaced. The retry path only runs after
                        // onFailure, when nothing was added, so retries do not duplicate entries.
                        array_unit.addAll(schema.data!!)
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString(),
                        View.OnClickListener {
                            dialog!!.dismiss()
                        })
                }
            }

            override fun onFailure(call: Call<UnitSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listenerClose)
            }
        })
    }

    /**
     * Builds SubmitEscrowFormSchema from the fields and posts it with the bearer token. The
     * loading dialog stays up until the success routing below closes it. A network failure offers
     * a retry that rebuilds and resends the whole form.
     */
    fun submitEscrowForm() {
        showLoading()
        var listener = View.OnClickListener {
            dialog!!.dismiss()
            submitEscrowForm()
        }
        var listenerClose = View.OnClickListener {
            dialog!!.dismiss()
        }

        var form = SubmitEscrowFormSchema()
        form.user_profile_id = receiver_id
        form.admin_id = 1

        form.title = "" + loginUser?.name + ", " + receiver_name
        form.description = "Transaksi : " + loginUser?.name + ", " + receiver_name
        form.product_name = binding.inputProduct.text.toString().trim()
        // Quantity and price are read straight from the field text. The button has already checked
        // that both are non-empty.
        form.quantity = Util.getNominal(binding.inputAmount.text.toString()).toLong()
        form.price = Util.getNominal(binding.inputPricePerUnit.text.toString()).toLong()
        form.unit_id = unit_id

        // Uses the tier chosen by loadFeeCost, or fee id 2 when no tier was selected.
        if (feeCostSelect != null) {
            form.escrow_fee_id = feeCostSelect!!.id
        } else {
            form.escrow_fee_id = 2
        }

        // is_buyer is 0 for a seller and 1 for a buyer. Only a buyer sends bank_id, and only once
        // an escrow bank has been picked.
        if (isSeller) {
            form.is_buyer = 0
        } else {
            form.is_buyer = 1
            if (escrow_bank_id != -1) {
                form.bank_id = escrow_bank_id
            }
        }
        // is_shipping is 0 when shipping is charged separately, and then the shipping cost is
        // sent. It is 1 when shipping is already in the price.
        if (binding.radioExcludeShipping.isChecked) {
            form.is_shipping = 0
            form.shipping_cost =
                Util.getNominal(binding.inputShippingPrice.text.toString()).toLong()
        } else {
            form.is_shipping = 1
        }
        // Only a seller sends user_bank_id. It may still be null here, because validation only
        // rejects -1.
        if (isSeller) {
            form.user_bank_id = user_bank_id
        }

        callbackSubmitEscrowForm = service.submitEscrowForm("bearer $token", form)
        callbackSubmitEscrowForm!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == null || schema.statusCode != 200) {
                        checkDialogDismissable(dialog)
                        showAlert(
                            getString(R.string.text_warning),
                            "" + schema.message,
                            View.OnClickListener {
                                dialog!!.dismiss()
                            })
                    } else {
                        val bundle = Bundle()
                        Util.sendDataToFirebase(this@NewEscrowFormActivity, bundle, "create_escrow")

                        // On success, data carries the new group id, and routing follows the entry
                        // flags in order. From chat escrow, the form returns isUpdated. From
                        // friend selection, it also returns id_chat. From a demand, it logs an
                        // event and opens the chat, first spending quota on tier 4. Otherwise, it
                        // opens the chat directly.
                        if (schema.data != null) {
                            val group_id: Long = schema.data!!.toLong()
                            if (isFromChatEscrow) {
                                checkDialogDismissable(dialog)
                                val intent = Intent()
                                intent.putExtra("isUpdated", true)
                                setResult(RESULT_OK, intent)
                                finish()
                            } else if (isFromEscrowSelectFriend) {
                                checkDialogDismissable(dialog)
                                val intent = Intent()
                                intent.putExtra("isUpdated", true)
                                intent.putExtra("id_chat", group_id)
                                setResult(RESULT_OK, intent)
                                finish()
                            } else if (isFromDemand) {
                                try {
                                    if (data_demand != null) {
                                        val listData = arrayListOf(
                                            Util.generateInsiderData(
                                                "double",
                                                "demand_id",
                                                "" + data_demand!!.id
                                            )
                                        )
                                        Util.sendDataToInsider(this@NewEscrowFormActivity, "submit_demand_escrow_form", listData)
                                    }
                                } catch (e: Exception) {
                                }

                                // On tier 4 the dialog is left open, because setQuotaDemand closes
                                // it and navigates in both its success and failure callbacks.
                                if (plan_tier_id == 4L) {
                                    setQuotaDemand(quota_demand_chat_id, group_id)
                                } else {
                                    checkDialogDismissable(dialog)
                                    goToDetailChatEscrow(group_id)
                                }
                            } else {
                                checkDialogDismissable(dialog)
                                goToDetailChatEscrow(group_id)
                            }
                        } else {
                            // A success status without a group id only closes the dialog, and the
                            // user stays on the form.
                            checkDialogDismissable(dialog)

                        }
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString(),
                        View.OnClickListener {
                            dialog!!.dismiss()
                        })
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listenerClose)
            }
        })
    }

    /**
     * Loads the fee tiers into feeCosts and recomputes the shown fee right away, in case the user
     * has already entered a price. Failures and non-200 statuses are ignored, which leaves the
     * previous tiers in place.
     */
    fun getEscrowFeeOther() {
        isFeeReceivedFromServer = false
        callbackGetEscrowFeeOther = service.getEscrowFeeOther()
        callbackGetEscrowFeeOther?.enqueue(object : Callback<GetEscrowFeeOtherSchema> {
            override fun onResponse(
                call: Call<GetEscrowFeeOtherSchema>,
                response: Response<GetEscrowFeeOtherSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data != null) {
                            feeCosts = schema.data!!
                            loadFeeCost()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetEscrowFeeOtherSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Resets the buyer bank state, then adds each returned bank to adapter_escrow_bank, unchecked.
     * isBankExist becomes true only for a non-empty list, and errors leave it false.
     */
    fun getEscrowBank() {
        binding.layoutEscrowBankBuyer.visibility = View.GONE
        escrow_bank_id = -1
        isBankExist = false
        callbackGetEscrowBank = service.getEscrowBank()
        callbackGetEscrowBank?.enqueue(object : Callback<EscrowBankSchema> {
            override fun onResponse(
                call: Call<EscrowBankSchema>,
                response: Response<EscrowBankSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data != null && schema.data!!.size != 0) {
                            isBankExist = true
                            for (bank in schema.data!!) {
                                var data = AdapterEscrowBank(this@NewEscrowFormActivity)
                                // Bank ids are narrowed from the response type to Int, matching
                                // escrow_bank_id and form.bank_id.
                                data.id = bank.id?.toInt()
                                data.title = bank.bank
                                data.isCheck = false
                                adapter_escrow_bank.add(data)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<EscrowBankSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Shows the info button when the feature endpoint answers with the string "true", and hides it
     * otherwise. INVISIBLE keeps its layout space.
     */
    fun getLandingFeature(feature_id: Int) {
        callbackGetLandingFeature = service.getLandingFeature("bearer $token", feature_id)
        callbackGetLandingFeature?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data != null) {
                            if (schema.data!!.equals("true")) {
                                binding.buttonInfo.visibility = View.VISIBLE
                            } else {
                                binding.buttonInfo.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Shows the loading state and fetches the user's bank accounts. A non-empty list replaces the
     * adapter contents and shows the list. An empty list, error status or failure shows the
     * create-account state.
     */
    fun getBankAccount() {
        showProgressBank()
        callbackGetBankAccount = service.getUserBankAccount("bearer $token")
        callbackGetBankAccount!!.enqueue(object : Callback<ResponseGetListBankAccountSchema> {
            override fun onResponse(
                call: Call<ResponseGetListBankAccountSchema>,
                response: Response<ResponseGetListBankAccountSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == null || schema.statusCode != 200) {
                        showDataNotFoundBank()
                        showCustomSnackbar(
                            this@NewEscrowFormActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    } else {
                        if (schema.data!!.size != 0) {
                            // The adapter is cleared only when new data is present, so an empty
                            // reply leaves old items in the adapter while the empty state is
                            // shown. user_bank_id is not reset here.
                            adapter_bank.clear()
                            for (account in schema.data!!) {
                                var data = AdapterBankEscrow(this@NewEscrowFormActivity)
                                data.id = account.id
                                data.name = account.account
                                data.number = account.number
                                data.bank = account.detail!!.name

                                adapter_bank.add(data)
                            }
                            showDataBank()
                        } else {
                            showDataNotFoundBank()
                        }
                    }
                } else {
                    showDataNotFoundBank()
                    showCustomSnackbar(this@NewEscrowFormActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListBankAccountSchema>, t: Throwable) {
                showDataNotFoundBank()
                // Skips the snackbar when onDestroy cancelled the call, since a cancelled call
                // also ends in onFailure.
                if (!call.isCanceled)
                    showCustomSnackbar(this@NewEscrowFormActivity, binding.root, "" + Util.parseFailure(this@NewEscrowFormActivity, t), true, 10)

            }
        })
    }

    /**
     * Requests the subscription detail for packet 22 and turns on the buyer fee discount. This
     * happens only when the first package value is above 0 and the plan tier is 4, 5 or 6. Nothing
     * is redrawn here; the discount shows on the next checkPrice or role change.
     */
    fun getMySubscription_2() {
        callbackGetSubscription = service.getMySubscriptionDetail("bearer $token", 22)
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful) {
                    var schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data != null) {
                            // mySubscription is also written by getMySubscriptionQuota, so
                            // whichever response arrives last is what the field holds afterwards.
                            mySubscription = schema.data
                            if (mySubscription != null) {
                                if (mySubscription!!.subscriptions_package != null) {
                                    if (mySubscription!!.subscriptions_package!!.size > 0) {
                                        if (mySubscription!!.subscriptions_package!!.get(0).value!! > 0) {
                                            if (mySubscription?.plan_tier_id == 4L || mySubscription?.plan_tier_id == 5L || mySubscription?.plan_tier_id == 6L) {
                                                isDiscount = true
                                                discount = 50.0 //50 perc
                                                maxDiscount = "20000" //20 ribu
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    showCustomSnackbar(this@NewEscrowFormActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                showCustomSnackbar(this@NewEscrowFormActivity, binding.root, "" + Util.parseFailure(this@NewEscrowFormActivity, t), true, 10)
            }
        })
    }

    /**
     * Stores plan_tier_id from the plan tier. On tier 4, it also takes the id of the package whose
     * packet id is 15 as quota_demand_chat_id; if several match, the last one wins.
     */
    fun getMySubscriptionQuota() {
        callbackGetSubscriptionQuota =
            service.getMySubscriptionDetail("bearer $token", 15) //15 = Demand
        callbackGetSubscriptionQuota!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful) {
                    var schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data != null) {
                            mySubscription = schema.data
                            if (mySubscription!!.plan_tier != null && mySubscription!!.plan_tier!!.id != null) {
                                plan_tier_id = mySubscription!!.plan_tier!!.id!!
                                if (plan_tier_id == 4L) {
                                    if (mySubscription!!.subscriptions_package != null) {
                                        for (sp in mySubscription!!.subscriptions_package!!) {
                                            if (sp.subscriptions_packet_id != null && sp.subscriptions_packet_id == 15L) {
                                                quota_demand_chat_id = sp.id
                                                Log.e(
                                                    "CheckDemand",
                                                    " => " + quota_demand_chat_id + " " + sp.value
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {}
        })
    }

    /**
     * Sends the quota call and then always closes the dialog and opens the new chat, whatever the
     * response or failure. The escrow is already created at this point.
     */
    fun setQuotaDemand(subscription_packet_id: Long?, group_id: Long?) {
        callbackSetQuotaDemandSchema =
            service.setQuotaDemand("bearer $token", subscription_packet_id)
        callbackSetQuotaDemandSchema?.enqueue(object : Callback<GeneralAnySchema> {
            override fun onResponse(
                call: Call<GeneralAnySchema>,
                response: Response<GeneralAnySchema>
            ) {
                checkDialogDismissable(dialog)
                goToDetailChatEscrow(group_id)
            }

            override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                goToDetailChatEscrow(group_id)
            }

        })
    }

    /**
     * Fallback fee text used when the server gives none. Newlines become <br> because HTML
     * rendering drops plain line breaks. It is shown right away only if a role has already been
     * picked.
     */
    fun loadDefaultWordingEscrowText() {
        try {
            var fee = "Biaya layanan penggunaan Rekening Bersama ditanggung oleh Pembeli\n\n<ul><li>Nilai Pembelian <b>di bawah Rp5 juta</b>, dikenakan biaya layanan <b>Rp25.000</b></li>\n<li>Nilai Pembelian <b>mulai dari Rp5 juta, sampai di bawah Rp10 juta</b>, dikenakan biaya layanan <b>Rp50.000</b></li>\n<li>Nilai Pembelian <b>Rp10 juta ke atas</b>, dikenakan biaya layanan <b>Rp100.000</b></li></ul>"
            fee = fee.replace("\n", "<br>")
            binding.textFee.text = Util.loadHtmlView("" + fee, binding.textFee)
            if (isFeeShowing) {
                binding.textFee.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Fetches the fee explanation from the server. Only the third entry of the list is read, and
     * it is shown only when its content contains "pentol". If the fee text is still empty after
     * the response, or the call fails, the default wording is loaded.
     */
    fun getEscrowText() {
        isFeeReceivedFromServer = false
        callbackGetEscrowText = service.getEscrowText()
        callbackGetEscrowText?.enqueue(object : Callback<EscrowTextSchema> {
            override fun onResponse(
                call: Call<EscrowTextSchema>,
                response: Response<EscrowTextSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        var data = schema.data
                        if (data != null && data.size != 0) {
                            // Reading entry 2 throws when fewer than three entries arrive. The
                            // catch leaves the text empty, and the check below then falls back to
                            // the default wording.
                            try {
                                isFeeReceivedFromServer = true
                                var fee =
                                    data.get(2).content.toString().replace("\n", "<br>")

                                if(fee.contains("pentol")){
                                    binding.textFee.text = Util.loadHtmlView("" + fee, binding.textFee)
                                    if (isFeeShowing) {
                                        binding.textFee.visibility = View.VISIBLE
                                    }
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
                if (Util.isTextEmpty(binding.textFee.text.toString())) {
                    loadDefaultWordingEscrowText()
                }
            }

            override fun onFailure(call: Call<EscrowTextSchema>, t: Throwable) {
                loadDefaultWordingEscrowText()
            }
        })
    }

}
