/*
 * Collects an escrow request between the logged-in user and a receiver passed in the intent,
 * submits it, then routes to the next screen. onCreate inflates the binding and calls initConfig,
 * which reads the intent extras, the API helper, Realm, the token and the login user. initUI then
 * starts three independent requests (units, a landing-feature flag and escrow banks), and
 * setListener wires the form. The chosen seller or buyer role decides which input block is shown,
 * checked by isReady and packed by submitEscrowForm. Unit and bank choices live in fields shared
 * by the dialogs, the network callbacks and the payload, and onDestroy cancels every stored call.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterEscrowBank
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityEscrowFormBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.escrow.EscrowBankSchema
import id.ixdanex.app.model.schema.message.social.GetEscrowFeeSchema
import id.ixdanex.app.model.schema.message.social.SubmitEscrowFormSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EscrowFormActivity : BaseActivity() {

    lateinit var binding: ActivityEscrowFormBinding
    lateinit var service: APIHelper
    lateinit var realm: Realm
    /**
     * Read once in initConfig and sent with a "bearer " prefix by submitEscrowForm and
     * getLandingFeature.
     */
    var token: String? = null

    var receiver_name: String? = null
    /**
     * Filled by getLongExtra with a default of -1 and sent as user_profile_id in the submit
     * payload.
     */
    var receiver_id: Long? = null
    /**
     * Set only by the two role rows and read by isReady and submitEscrowForm to pick the seller or
     * buyer fields. Its false default never stands in for a buyer choice, because isReady first
     * requires one of the radios to be checked.
     */
    var isSeller = false
    /**
     * These two flags decide, after a successful submit, whether the result goes back to the
     * caller or a detail screen is opened. isFromChatEscrow is tested first, so it wins when both
     * are set.
     */
    var isFromChatEscrow = false
    var isFromEscrowSelectFriend = false

    var loginUser: User? = null

    /**
     * Each request is kept so onDestroy can cancel it while in flight. Every new call of the
     * owning method overwrites the previous one.
     */
    var callbackGetUnit: Call<UnitSchema>? = null
    var callbackSubmitEscrowForm: Call<GeneralSchema>? = null
    var callbackGetEscrowFee: Call<GetEscrowFeeSchema>? = null
    var callbackGetEscrowBank: Call<EscrowBankSchema>? = null
    var callbackGetLandingFeature: Call<GeneralSchema>? = null

    /**
     * Holds every unit from a successful getUnit response, in server order. showDialogUnit builds
     * its rows from this list, so the sheet is empty until that request succeeds.
     */
    var array_unit: ArrayList<Unit> = ArrayList<Unit>()

    /**
     * Seller and buyer keep separate unit choices. Both ids start at 3 and change only when the
     * response contains a unit named "kg" or when the user picks from the dialog. The selected
     * objects decide which dialog row shows as checked.
     */
    var unit_seller_selected: Unit? = null
    var unit_seller_id = 3
    var unit_buyer_selected: Unit? = null
    var unit_buyer_id = 3

    lateinit var adapter_escrow_bank: ItemAdapter<AdapterEscrowBank>
    lateinit var fastAdapterEscrowBank: FastAdapter<AdapterEscrowBank>
    /**
     * Id of the tapped bank, with -1 meaning none. getEscrowBank resets it, and it is sent as
     * bank_id only when it is not -1.
     */
    var escrow_bank_id = -1

    /**
     * Becomes true only after getEscrowBank receives a non-empty list. While true, isReady
     * requires buyers to pick a bank.
     */
    var isBankExist = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEscrowFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    /**
     * Cancelling before super stops callbacks from touching views of a finished screen. The
     * isInitialized check covers an onDestroy that runs before initConfig assigned realm.
     */
    override fun onDestroy() {
        callbackGetUnit?.cancel()
        callbackSubmitEscrowForm?.cancel()
        callbackGetEscrowFee?.cancel()
        callbackGetEscrowBank?.cancel()
        callbackGetLandingFeature?.cancel()
        if (::realm.isInitialized) realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        binding.title.text = "Rekber"

        // The extras, service and token must be set before initUI, because the requests it starts
        // read service, token and receiver_name.
        receiver_id = intent.getLongExtra("receiver_id", -1)
        receiver_name = intent.getStringExtra("receiver_name")
        isFromChatEscrow = intent.getBooleanExtra("isFromChatEscrow", false)
        isFromEscrowSelectFriend = intent.getBooleanExtra("isFromEscrowSelectFriend", false)

        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser

        adapter_escrow_bank = ItemAdapter<AdapterEscrowBank>()
        fastAdapterEscrowBank = FastAdapter.with(adapter_escrow_bank)

        // The form is built only with a receiver id. Otherwise an error snackbar shows and the
        // screen closes after one second.
        if (receiver_id != null) {
            initUI()
            setListener()
        } else {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            Handler().postDelayed(Runnable { finish() }, 1000)
        }
    }

    override fun initUI() {
        // The three requests run at once and finish in any order. Only getUnit shows the loading
        // dialog and offers a retry, while the other two ignore failures.
        getUnit()

        getLandingFeature(2)

        binding.textRadioSeller.text = Util.loadHtmlView("Saya adalah <b>Penjual</b>", binding.textRadioSeller)
        binding.textRadioBuyer.text = Util.loadHtmlView("Saya adalah <b>Pembeli</b>", binding.textRadioBuyer)

        // Nested scrolling is off so the bank list scrolls with the surrounding form.
        binding.revListEscrowBank.layoutManager = LinearLayoutManager(this)
        binding.revListEscrowBank.adapter = fastAdapterEscrowBank
        binding.revListEscrowBank.isNestedScrollingEnabled = false

        getEscrowBank()
    }

    override fun setListener() {
        Util.checkKeyboardHeight(this, binding.root, binding.toolbar)

        binding.buttonBack.setOnClickListener { finish() }

        // The role rows are the only place isSeller changes. Each tap redraws its block, so
        // repeated taps are harmless.
        binding.layoutRadioSeller.setOnClickListener {
            isSeller = true
            setViewSeller()
        }

        binding.layoutRadioBuyer.setOnClickListener {
            isSeller = false
            setViewBuyer()
        }

        // The label and its surrounding layout both open the same sheet, so either can be tapped.
        // OnSingleClickListener is used here, unlike the role rows.
        binding.textUnitSeller.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDialogUnit(true)
            }
        })

        binding.layoutUnitSeller.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDialogUnit(true)
            }
        })

        binding.textUnitBuyer.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDialogUnit(false)
            }
        })

        binding.layoutUnitBuyer.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDialogUnit(false)
            }
        })

        // isReady shows at most one snackbar and blocks the submit. The keyboard is hidden only
        // when the form passes.
        binding.buttonAgree.setOnClickListener {
            if (isReady()) {
                Util.hideKeyboard(this)
                submitEscrowForm()
            }
        }

        // The same Util.amountTW watcher is attached to all four numeric fields. submitEscrowForm
        // reads their text back through Util.getNominal.
        binding.inputAmountSeller.addTextChangedListener(Util.amountTW(binding.inputAmountSeller, false))
        binding.inputPriceSeller.addTextChangedListener(Util.amountTW(binding.inputPriceSeller, false))
        binding.inputAmountBuyer.addTextChangedListener(Util.amountTW(binding.inputAmountBuyer, false))
        binding.inputPriceBuyer.addTextChangedListener(Util.amountTW(binding.inputPriceBuyer, false))

        // Keeps a single bank choice: the tapped item is checked and stored, and every item with a
        // different id is unchecked. Exceptions from setStatus are swallowed so one failing row
        // does not stop the loop. Returning true reports the click as handled.
        fastAdapterEscrowBank.onClickListener = { _, _, item, _ ->
            item.setStatus(true)
            escrow_bank_id = item.id!!

            Util.hideKeyboard(this)

            for (items in adapter_escrow_bank.adapterItems) {
                try {
                    if (item.id != items.id) items.setStatus(false)
                } catch (e: Exception) {
                }
            }

            true
        }

        // Opens EscrowInfoActivity with a fixed title and page. Whether this button is visible is
        // decided by getLandingFeature.
        binding.buttonInfo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@EscrowFormActivity, EscrowInfoActivity::class.java)
                intent.putExtra("title", "Rekber")
                intent.putExtra("url", "https://app.example/tutorial-rekber")
                intent.putExtra("isFromEscrow", true)
                startActivity(intent)
            }
        })
    }

    /**
     * Shows the seller block and always hides the bank section, because banks apply only to
     * buyers. receiver_name is put into the HTML prompts as is, so a missing name prints as
     * "null".
     */
    fun setViewSeller() {
        binding.separator.visibility = View.VISIBLE
        binding.layoutSeller.visibility = View.VISIBLE
        binding.layoutBuyer.visibility = View.GONE

        binding.textDescRadioSeller.visibility = View.VISIBLE
        binding.radioSeller.isChecked = true
        binding.radioBuyer.isChecked = false

        binding.textProductSeller.text =
            Util.loadHtmlView("Produk apa yang akan kamu jual kepada <b>$receiver_name</b>?", binding.textProductSeller)
        binding.textAmountSeller.text =
            Util.loadHtmlView("Berapa jumlah yang akan dibeli oleh <b>$receiver_name</b>?", binding.textAmountSeller)
        binding.textPriceSeller.text =
            Util.loadHtmlView("Berapa total harga yang telah kamu sepakati dengan <b>$receiver_name</b>?", binding.textPriceSeller)

        binding.layoutEscrowBankBuyer.visibility = View.GONE
    }

    /**
     * Mirrors setViewSeller for the buyer block, but also hides the seller-only description text.
     */
    fun setViewBuyer() {
        binding.separator.visibility = View.VISIBLE
        binding.layoutSeller.visibility = View.GONE
        binding.layoutBuyer.visibility = View.VISIBLE

        binding.textDescRadioSeller.visibility = View.GONE
        binding.radioSeller.isChecked = false
        binding.radioBuyer.isChecked = true

        binding.textProductBuyer.text =
            Util.loadHtmlView("Produk apa yang akan kamu beli dari <b>$receiver_name</b>?", binding.textProductBuyer)
        binding.textAmountBuyer.text =
            Util.loadHtmlView("Berapa jumlah yang akan dijual oleh <b>$receiver_name</b>?", binding.textAmountBuyer)
        binding.textPriceBuyer.text =
            Util.loadHtmlView("Berapa total harga yang telah kamu sepakati dengan <b>$receiver_name</b>?", binding.textPriceBuyer)

        // Visibility follows isBankExist at the moment the buyer role is tapped. getEscrowBank
        // shows the section when the list arrives while the buyer role is already chosen.
        if (isBankExist)
            binding.layoutEscrowBankBuyer.visibility = View.VISIBLE
    }

    /**
     * Checks run in order and stop at the first failure, so the user sees one snackbar at a time.
     * For example, a buyer with product, amount and price filled, a loaded bank list and no bank
     * tapped gets the last message. Sellers are never asked for a bank.
     */
    fun isReady(): Boolean {
        if (!binding.radioBuyer.isChecked && !binding.radioSeller.isChecked) {
            showCustomSnackbar(this, binding.root, "Apakah kamu Penjual atau Pembeli?", true, 10)
            return false
        } else if (isSeller) {
            if (Util.isTextEmpty(binding.inputProductSeller.text.toString())) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Produk apa yang akan kamu jual kepada $receiver_name?",
                    true,
                    10
                )
                return false
            } else if (Util.isTextEmpty(binding.inputAmountSeller.text.toString())) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Berapa jumlah yang akan dibeli oleh $receiver_name?",
                    true,
                    10
                )
                return false
            } else if (Util.isTextEmpty(binding.inputPriceSeller.text.toString())) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Berapa total harga yang telah kamu sepakati dengan $receiver_name?",
                    true,
                    10
                )
                return false
            }
        } else {
            if (Util.isTextEmpty(binding.inputProductBuyer.text.toString())) {
                showCustomSnackbar(this, binding.root, "Produk apa yang akan kamu beli dari $receiver_name?", true, 10)
                return false
            } else if (Util.isTextEmpty(binding.inputAmountBuyer.text.toString())) {
                showCustomSnackbar(this, binding.root, "Berapa jumlah yang akan dijual oleh $receiver_name?", true, 10)
                return false
            } else if (Util.isTextEmpty(binding.inputPriceBuyer.text.toString())) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Berapa total harga yang telah kamu sepakati dengan $receiver_name?",
                    true,
                    10
                )
                return false
            }
            else if (isBankExist) {
                if (escrow_bank_id == -1) {
                    showCustomSnackbar(this, binding.root, "Mohon pilih metode pembayaran", true, 10)
                    return false
                }

            }
        }
        return true
    }

    fun showDialogUnit(isSeller: Boolean = false) {
        val bottomDialog = BottomSheetDialog(this)
        val binding: CustomDialogMoreBinding = CustomDialogMoreBinding.inflate(layoutInflater)
        bottomDialog.setContentView(binding.root)

        val adapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(adapter)

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        // Builds a fresh row for each unit, checked when its id matches the current selection for
        // that side. A null selection checks nothing.
        for (items in array_unit) {
            val item = AdapterSpinnerCustom(this)
            item.id = items.id

            if (isSeller) {
                if (item.id == unit_seller_selected?.id) {
                    item.isCheck = true
                }
            } else {
                if (item.id == unit_buyer_selected?.id) {
                    item.isCheck = true
                }
            }

            item.title = items.name
            adapter.add(item)
        }

        // Dismisses first, then finds the unit with the clicked id and updates that side's
        // selected object, id and label. The other side is untouched. Returning false leaves the
        // click unconsumed.
        fastAdapter.onClickListener = { view, iAdapter, item, position ->
            bottomDialog.dismiss()

            for (items in array_unit) {
                if (items.id == item.id) {
                    if (isSeller) {
                        unit_seller_selected = items
                        unit_seller_id = items.id

                        this@EscrowFormActivity.binding.textUnitSeller.setText("" + items.name)
                    } else {
                        unit_buyer_selected = items
                        unit_buyer_id = items.id

                        this@EscrowFormActivity.binding.textUnitBuyer.setText("" + items.name)
                    }
                }
            }

            false
        }
        bottomDialog.show()
        // Set after show, which makes the sheet's window background transparent.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun getUnit() {
        showLoading()

        // The retry closes the error dialog and calls getUnit again, which shows the loading
        // dialog again and issues a new call.
        val btnYes = View.OnClickListener {
            dialog!!.dismiss()
            getUnit()
        }

        val btnCancel = View.OnClickListener { dialog!!.dismiss() }

        callbackGetUnit = service.getUnit()
        callbackGetUnit!!.enqueue(object : Callback<UnitSchema> {
            override fun onResponse(call: Call<UnitSchema>, response: Response<UnitSchema>) {
                if (response.isSuccessful) {
                    checkDialogDismissable(dialog)
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        for (items in body.data!!) {
                            // The match on "kg" ignores case and becomes the default for both
                            // sides. Each later match overwrites an earlier one. With no match,
                            // both ids stay 3 and the labels are left unchanged.
                            if (items.name.equals("kg", true)) {
                                unit_seller_selected = items
                                binding.textUnitSeller.text = "" + items.name
                                unit_seller_id = items.id

                                unit_buyer_selected = items
                                binding.textUnitBuyer.text = "" + items.name
                                unit_buyer_id = items.id
                            }
                        }

                        // The list is stored only on status 200. Any other status shows
                        // body.message and leaves array_unit empty.
                        array_unit.addAll(body.data!!)
                    } else {
                        showAlert(
                            this@EscrowFormActivity.getString(R.string.text_warning),
                            "" + body.message,
                            View.OnClickListener { dialog!!.dismiss() })
                    }
                } else {
                    // HTTP errors get their text from Util.parseError. Only network failures in
                    // onFailure get the retry prompt.
                    checkDialogDismissable(dialog)
                    showAlert(
                        this@EscrowFormActivity.getString(R.string.text_warning),
                        Util.parseError(response).toString(),
                        View.OnClickListener { dialog!!.dismiss() })
                }
            }

            override fun onFailure(call: Call<UnitSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, btnYes, btnCancel)
            }
        })
    }

    /**
     * The payload is built fresh from the current fields on each call, so a retry through btnYes
     * sends the current form contents.
     */
    fun submitEscrowForm() {
        showLoading()

        val btnYes = View.OnClickListener {
            dialog!!.dismiss()
            submitEscrowForm()
        }

        val btnCancel = View.OnClickListener { dialog!!.dismiss() }

        val client_payload: SubmitEscrowFormSchema = SubmitEscrowFormSchema()
        client_payload.user_profile_id = receiver_id
        client_payload.admin_id = 1
        // With a user named A and a receiver named B, the title is "A, B". A null login user
        // prints as "null".
        client_payload.title = "${loginUser?.name}, $receiver_name"
        client_payload.description = "Rekber : ${loginUser?.name}, $receiver_name"

        // Only the active role's fields are sent. For example, a seller who typed product " Rice "
        // with the default kg unit sends product_name "Rice", that side's unit_seller_id, is_buyer
        // 0 and no bank_id.
        if (isSeller) {
            client_payload.product_name = binding.inputProductSeller.text.toString().trim()
            client_payload.quantity = Util.getNominal(binding.inputAmountSeller.text.toString()).toLong()
            client_payload.price = Util.getNominal(binding.inputPriceSeller.text.toString()).toLong()
            client_payload.unit_id = unit_seller_id
            client_payload.is_buyer = 0
        } else {
            client_payload.product_name = binding.inputProductBuyer.text.toString().trim()
            client_payload.quantity = Util.getNominal(binding.inputAmountBuyer.text.toString()).toLong()
            client_payload.price = Util.getNominal(binding.inputPriceBuyer.text.toString()).toLong()
            client_payload.unit_id = unit_buyer_id
            client_payload.is_buyer = 1

            // bank_id is set only on the buyer side and only after a bank was tapped. A seller
            // request never carries a bank.
            if (escrow_bank_id != -1) client_payload.bank_id = escrow_bank_id
        }

        callbackSubmitEscrowForm = service.submitEscrowForm("bearer $token", client_payload)
        callbackSubmitEscrowForm!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    checkDialogDismissable(dialog)
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        // On status 200, a "create_escrow" event is logged with an empty bundle
                        // before any navigation.
                        val bundle = Bundle()
                        Util.sendDataToFirebase(this@EscrowFormActivity, bundle, "create_escrow")

                        // Navigation needs data, which is turned into the chat id. When data is
                        // null, the loading dialog is already dismissed and the screen stays open.
                        if (body.data != null) {
                            val id_chat = body.data!!.toLong()

                            // A caller from the chat only gets an update flag, while a caller from
                            // friend selection also receives the new id_chat. Any other caller is
                            // replaced by DetailChatEscrowActivity opened on that chat.
                            if (isFromChatEscrow) {
                                val intent = Intent()
                                intent.putExtra("isUpdated", true)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            } else if (isFromEscrowSelectFriend) {
                                val intent = Intent()
                                intent.putExtra("isUpdated", true)
                                intent.putExtra("id_chat", id_chat)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            } else {
                                val intent = Intent(this@EscrowFormActivity, DetailChatEscrowActivity::class.java)
                                intent.putExtra("id_chat", id_chat)
                                startActivity(intent)
                                finish()
                            }
                        }
                    } else {
                        showAlert(
                            this@EscrowFormActivity.getString(R.string.text_warning),
                            "" + body.message,
                            View.OnClickListener { dialog!!.dismiss() })
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showAlert(
                        this@EscrowFormActivity.getString(R.string.text_warning),
                        Util.parseError(response).toString(),
                        View.OnClickListener { dialog!!.dismiss() })
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, btnYes, btnCancel)
            }
        })
    }

    /**
     * Clears the section, the chosen bank and the flag before requesting. A response that is
     * empty, unsuccessful or failed therefore leaves no bank choice and no requirement in isReady.
     */
    fun getEscrowBank() {
        binding.layoutEscrowBankBuyer.visibility = View.GONE
        escrow_bank_id = -1

        isBankExist = false

        callbackGetEscrowBank = service.getEscrowBank()
        callbackGetEscrowBank?.enqueue(object : Callback<EscrowBankSchema> {
            override fun onResponse(call: Call<EscrowBankSchema>, response: Response<EscrowBankSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        if (body.data != null) {
                            // A non-empty list marks banks as present. Each bank becomes an
                            // unchecked row whose id is narrowed to Int.
                            if (body.data!!.size != 0) {
                                isBankExist = true

                                for (items in body.data!!) {
                                    val item = AdapterEscrowBank(this@EscrowFormActivity)
                                    item.id = items.id?.toInt()
                                    item.title = items.bank
                                    item.isCheck = false

                                    adapter_escrow_bank.add(item)
                                }

                                // The response may arrive after the buyer role was already tapped.
                                // In that case the section is shown here, because setViewBuyer saw
                                // isBankExist as false.
                                if (binding.radioBuyer.isChecked)
                                    binding.layoutEscrowBankBuyer.visibility = View.VISIBLE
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
     * Shows the info button only when data is the string "true", and hides it while keeping its
     * space for any other value. A null data, any other status or a failure leaves the visibility
     * from the layout.
     */
    fun getLandingFeature(feature_id: Int) {
        callbackGetLandingFeature = service.getLandingFeature("bearer $token", feature_id)
        callbackGetLandingFeature?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        if (body.data != null) {
                            if (body.data.equals("true")) {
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
}
