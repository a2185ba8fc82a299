/*
 * Drives a two-step invoice form: it collects parties, dates and products, keeps the totals
 * current in BigDecimal, and sends one request to create or update the invoice. onCreate runs
 * initConfig (services, Realm, incoming extras), then initUI (defaults, first step, the duration
 * list and, for an edit, the invoice), then setListener. The company, customer, bank account,
 * product and signature pickers report back through onActivityResult, which updates the fields and
 * then calls isReady1, checkProduct or countTotal. Totals are always recomputed from the product
 * items and the shipping, other-cost and tax fields, and buildParam recomputes them the same way
 * for the request. The three Retrofit calls are kept in fields so that onDestroy can cancel them
 * before it closes Realm.
 */
package id.ixdanex.app.module.invoice

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterInvoiceProduct
import id.ixdanex.app.adapter.AdapterMoreOptionOther
import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityCreateUpdateInvoiceBinding
import id.ixdanex.app.databinding.CustomDialogBottomDemandShippingBinding
import id.ixdanex.app.databinding.CustomDialogMore2Binding
import id.ixdanex.app.databinding.ItemAdapterInvoiceProductBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.invoice.InstallmentDuration
import id.ixdanex.app.model.invoice.Invoice
import id.ixdanex.app.model.invoice.InvoiceBankAccount
import id.ixdanex.app.model.invoice.InvoiceCompany
import id.ixdanex.app.model.invoice.InvoiceCustomer
import id.ixdanex.app.model.invoice.InvoiceProduct
import id.ixdanex.app.model.invoice.InvoiceSignaturePhoto
import id.ixdanex.app.model.schema.invoice.ResponseCreateInvoiceSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetInvoiceSchema
import id.ixdanex.app.model.schema.invoice.ResponseInstallmentDurationSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.invoice.bank_account.InvoiceBankAccountActivity
import id.ixdanex.app.module.invoice.company.InvoiceCompanyActivity
import id.ixdanex.app.module.invoice.customer.InvoiceCustomerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The invoice form, in two steps. Step 1 holds the parties (company, customer, bank account), the
 * number and the dates, with an optional installment term set either by date or by duration.
 * Step 2 holds the products, shipping, other costs, tax, note and signature, with the totals.
 *
 * It creates an invoice (extra "isCreate", or none), or edits one given as "invoice" or by "id".
 * Saving as draft is offered from the more menu once step 1 is complete. On a save the caller gets
 * RESULT_OK with "isFinish".
 */
class CreateUpdateInvoiceActivity : BaseActivity() {

    /**
     * Inflated in onCreate before initConfig runs, because every later step reads views through
     * it.
     */
    lateinit var binding: ActivityCreateUpdateInvoiceBinding
    /**
     * Set in initConfig from Util.getAPIHelper. The !! there throws if that returns null.
     */
    lateinit var service: APIHelper
    /**
     * Opened in initConfig and closed in onDestroy. It is read only in the IMAGE_PICKER branch of
     * onActivityResult.
     */
    lateinit var realm: Realm
    /**
     * Sent after the text "bearer " in the detail, create and update requests.
     */
    var token: String? = null

    /**
     * Request codes for startActivityForResult. onActivityResult branches on them in a when that
     * also holds Constants.IMAGE_PICKER, and a when takes the first matching branch, so each code
     * must be distinct.
     */
    var CODE_PRODUCT = 101
    var CODE_COMPANY = 102
    var CODE_CUSTOMER = 103
    var CODE_BANK_ACCOUNT = 104

    /**
     * The full invoice, taken from the "invoice" extra or set by loadData. initUI only loads it
     * directly when it is non-null.
     */
    var invoice: Invoice? = null
    /**
     * Non-null means edit mode. The title, the dialog text, the choice between updateInvoice and
     * createInvoice, and the event name in saveInvoice all branch on it, and buildParam sends it
     * as the id.
     */
    var invoiceId: Long? = null

    /**
     * Each is set only through setCompany, setCustomer or setBankAccount, which also swap the
     * picker button for an info card. isReady1 requires all three, and buildParam sends only their
     * ids.
     */
    var invoiceCompany: InvoiceCompany? = null
    var invoiceCustomer: InvoiceCustomer? = null
    var invoiceBankAccount: InvoiceBankAccount? = null
    /**
     * Set from the image picker result and cleared by signatureClose. buildParam sends it as
     * photo, so null means no signature.
     */
    var signaturePhoto: InvoiceSignaturePhoto? = null

    /**
     * Dates as the form shows them, dd/MM/yyyy.
     */
    var createDate: String? = null
    /**
     * The listeners keep dueDate on or after createDate. terminDate is set only by the date-mode
     * picker or by loadData, and switching to duration mode does not clear it, so buildParam sends
     * it whenever it is set.
     */
    var dueDate: String? = null
    var terminDate: String? = null

    /**
     * Empty until getInstallmentDuration succeeds. While it is empty,
     * showDialogInstallmentDuration shows an error instead of the sheet. buildParam looks up the
     * chosen duration here to find the id it sends.
     */
    var listInstallmentDuration: ArrayList<InstallmentDuration> = ArrayList()
    /**
     * The chosen duration: its id is the day count, its name the text shown.
     */
    var chooseInstallmentDuration: AdapterSearchDistrict? = null

    var ready1 = false
    /**
     * The step on screen, 1 or 2. It is set only by showPoint, and onBackPressed reads it to
     * return from step 2 to step 1 instead of leaving.
     */
    var currentPoint = 1

    /**
     * Each item's data holds the InvoiceProduct. subtotal, totalDiscount and buildParam read that
     * object, not the displayed strings.
     */
    lateinit var adapterProduct: FastItemAdapter<AdapterInvoiceProduct>

    /**
     * Kept so that onDestroy can cancel them. The duration and detail failure handlers check
     * isCanceled, so a call cancelled on close shows no error.
     */
    var callbackGetInstallmentDuration: Call<ResponseInstallmentDurationSchema>? = null
    var callbackGetInvoiceDetail: Call<ResponseGetInvoiceSchema>? = null
    var callbackSaveInvoice: Call<ResponseCreateInvoiceSchema>? = null

    /**
     * DATE_FORMAT is what the fields, the pickers and isDateBefore use. SERVER_DATE_FORMAT is the
     * request and response format, and toFormDate and toServerDate convert between the two.
     */
    val DATE_FORMAT = "dd/MM/yyyy"
    val SERVER_DATE_FORMAT = "yyyy-MM-dd"

    /**
     * The order matters. initUI reads invoiceId and adapterProduct, which initConfig sets.
     * setListener runs last, so the defaults and any loadData from the "invoice" extra are written
     * before the TextWatchers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateUpdateInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Pending calls are cancelled before Realm is closed and before the base class is torn down,
     * so no callback arrives after the activity is gone.
     */
    override fun onDestroy() {
        callbackGetInstallmentDuration?.cancel()
        callbackGetInvoiceDetail?.cancel()
        callbackSaveInvoice?.cancel()
        realm.close()
        super.onDestroy()
    }

    /**
     * Back moves from the products step to the first step. Only on step 1 does it close the
     * screen.
     */
    override fun onBackPressed() {
        if (currentPoint == 2) {
            showPoint(1)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reads the incoming extras. "invoice" is checked after "id", so it wins when both are given:
     * an "id" of 5 and an invoice whose id is 9 give invoiceId 9.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token?.data

        // A missing extra yields null, which leaves create mode unless "id" is present.
        invoice = intent.getSerializableExtra("invoice") as Invoice?
        val id = intent.getLongExtra("id", -1L)
        // -1 stands for an absent "id" extra, so an id of -1 cannot be passed this way.
        if (id != -1L) invoiceId = id
        if (invoice != null) invoiceId = invoice!!.id

        // Created here, before initUI attaches it to the list and setListener adds its hooks.
        adapterProduct = FastItemAdapter()
    }

    override fun initUI() {
        // The title text depends only on whether an id is known at this point.
        binding.toolbar.title.text = if (invoiceId != null) "Ubah Invoice" else "Buat Invoice"

        binding.revListProduct.layoutManager = LinearLayoutManager(this)
        binding.revListProduct.adapter = adapterProduct
        binding.revListProduct.isNestedScrollingEnabled = false

        // A new invoice is dated today.
        createDate = Util.parseDateToString(Date(), DATE_FORMAT, true)
        // The due date starts equal to the invoice date, so the rule that it is never earlier
        // holds from the start.
        dueDate = createDate
        binding.inputCreateInvoice.text = createDate
        binding.inputDueDate.text = dueDate

        // setTerminMode(true) clears any duration and runs isReady1, which greys out Next because
        // no parties are chosen yet.
        binding.radioDate.isChecked = true
        setTerminMode(true)

        // Shows step 1, the empty-product state and zero totals before any data arrives.
        showPoint(1)
        checkProduct()
        countTotal()

        // The durations are fetched for new and edited invoices alike. An invoice passed as an
        // extra is shown at once, while an id alone needs a request, and a failure of that request
        // offers retry or closes the screen.
        getInstallmentDuration()
        if (invoice != null) {
            loadData(invoice!!)
        } else if (invoiceId != null) {
            getInvoiceDetail(invoiceId!!)
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        // Opens the company list in select mode with the current choice. The result returns under
        // CODE_COMPANY.
        binding.inputCompany.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@CreateUpdateInvoiceActivity, InvoiceCompanyActivity::class.java)
                intent.putExtra("select", true)
                intent.putExtra("invoiceCompany", invoiceCompany)
                startActivityForResult(intent, CODE_COMPANY)
            }
        })
        // setCompany hides inputCompany after a choice, but performClick still runs its listener,
        // so tapping the card reopens the picker.
        binding.layoutInfoCompany.setOnClickListener { binding.inputCompany.performClick() }

        binding.inputCustomer.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@CreateUpdateInvoiceActivity, InvoiceCustomerActivity::class.java)
                intent.putExtra("select", true)
                intent.putExtra("invoiceCustomer", invoiceCustomer)
                startActivityForResult(intent, CODE_CUSTOMER)
            }
        })
        binding.layoutInfoCustomer.setOnClickListener { binding.inputCustomer.performClick() }

        binding.inputBankAccount.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@CreateUpdateInvoiceActivity, InvoiceBankAccountActivity::class.java)
                intent.putExtra("select", true)
                intent.putExtra("invoiceBankAccount", invoiceBankAccount)
                startActivityForResult(intent, CODE_BANK_ACCOUNT)
            }
        })
        binding.layoutInfoBankAccount.setOnClickListener { binding.inputBankAccount.performClick() }

        // Picking an invoice date after the due date moves the due date with it. For example, a
        // due date of day 10 and a new invoice date of day 12 of the same month set both to day
        // 12.
        binding.inputCreateInvoice.setOnClickListener {
            showDatePicker(createDate) { date ->
                createDate = date
                binding.inputCreateInvoice.text = date
                // The due date never falls before the invoice date.
                if (dueDate == null || isDateBefore(dueDate!!, date)) {
                    dueDate = date
                    binding.inputDueDate.text = date
                }
                isReady1()
            }
        }

        // A due date before the invoice date is refused with a message and the old value stays.
        // isDateBefore is strict, so the same day is accepted.
        binding.inputDueDate.setOnClickListener {
            showDatePicker(dueDate) { date ->
                if (createDate != null && isDateBefore(date, createDate!!)) {
                    showCustomSnackbar(this, binding.root, "Tanggal jatuh tempo tidak boleh sebelum tanggal invoice", true, 10)
                } else {
                    dueDate = date
                    binding.inputDueDate.text = date
                }
                isReady1()
            }
        }

        // Each radio button applies its mode through setTerminMode, which also refreshes
        // readiness.
        binding.radioDate.setOnClickListener { setTerminMode(true) }
        binding.radioTime.setOnClickListener { setTerminMode(false) }

        // Works only in date mode. The picker opens at the term date, else the invoice date, else
        // today. A term date after the due date also moves the due date to it.
        binding.inputTerminDate.setOnClickListener {
            if (binding.radioDate.isChecked) {
                showDatePicker(terminDate ?: createDate) { date ->
                    terminDate = date
                    binding.inputTerminDate.text = date
                    binding.inputTerminDate.setTextColor(resources.getColor(R.color.grey_darker))
                    if (dueDate != null && isDateBefore(dueDate!!, date)) {
                        dueDate = date
                        binding.inputDueDate.text = date
                    }
                    isReady1()
                }
            }
        }

        // In date mode this field is disabled by setTerminMode, and the check here keeps the sheet
        // closed as well.
        binding.inputTerminTime.setOnClickListener {
            if (binding.radioTime.isChecked) showDialogInstallmentDuration()
        }

        // One watcher for the number, shipping, other-cost and tax fields. After each edit it
        // recomputes the totals and the state of the Next button.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                countTotal()
                isReady1()
            }
        }
        binding.inputNumberInvoice.addTextChangedListener(watcher)
        // The amount formatter is added before the totals watcher, so on each change it runs
        // first. amountOf reads the text through Util.getNominal.
        binding.inputShippingPrice.addTextChangedListener(Util.amountTW(binding.inputShippingPrice, true))
        binding.inputShippingPrice.addTextChangedListener(watcher)
        binding.inputOtherPayment.addTextChangedListener(Util.amountTW(binding.inputOtherPayment, true))
        binding.inputOtherPayment.addTextChangedListener(watcher)
        // The tax field has no amount formatter. taxAmount reads it as a percent of the subtotal.
        binding.inputTax.addTextChangedListener(watcher)

        // Opens an empty product form. Editing an existing row goes through
        // ProductActionSelectListener instead, and both return under CODE_PRODUCT.
        binding.buttonAddProduct.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivityForResult(Intent(this@CreateUpdateInvoiceActivity, CreateUpdateInvoiceProductActivity::class.java), CODE_PRODUCT)
            }
        })

        // Hooks clicks on each row's btnAction. Rows whose binding is not
        // ItemAdapterInvoiceProductBinding return null and get no hook.
        adapterProduct.addEventHook(object : ClickEventHook<AdapterInvoiceProduct>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterInvoiceProductBinding) {
                    return (viewHolder.binding as ItemAdapterInvoiceProductBinding).btnAction
                }
                return null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterInvoiceProduct>, item: AdapterInvoiceProduct) {
                showDialogProductAction(item)
            }
        })

        // A row tap toggles its detail view. Returning false leaves the click unconsumed.
        adapterProduct.onClickListener = { _, _, item, _ ->
            item.openDetail(!item.isOpen)
            false
        }

        // Requests the permissions first. GoToImagePickerFunction is handed over to run once they
        // are granted.
        binding.upload.setOnClickListener { permission() }
        // Dropping the signature nulls signaturePhoto, so buildParam sends no photo, and brings
        // back the upload button.
        binding.signatureClose.setOnClickListener {
            signaturePhoto = null
            binding.signature.setImageDrawable(null)
            binding.signature.visibility = View.GONE
            binding.signatureClose.visibility = View.GONE
            binding.upload.visibility = View.VISIBLE
        }

        binding.buttonMore.setOnClickListener { showDialogMoreOption() }

        // Next moves on only when step 1 is complete. Otherwise isReady1(true) shows the first
        // missing item.
        binding.buttonNext.setOnClickListener {
            if (isReady1(true)) {
                ready1 = true
                showPoint(2)
            }
        }

        binding.buttonCancel.setOnClickListener { onBackPressed() }

        // Both steps are checked again before the confirmation dialog, which then saves as
        // non-draft.
        binding.buttonSave.setOnClickListener {
            if (isReady1(true) && isReady2(true)) {
                showDialogSaveInvoice(false)
            }
        }
    }

    /**
     * A cancelled or failed pick changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            CODE_PRODUCT -> {
                // A missing "product" extra returns without touching the list.
                val product = data?.getSerializableExtra("product") as InvoiceProduct? ?: return
                // An edited product comes back as the same entry; it is replaced in place.
                val index = adapterProduct.adapterItems.indexOfFirst { it.data === product || (product.id != null && it.data?.id == product.id) }
                // New rows get a temporary id from buildProductItem when the product has none.
                val item = buildProductItem(product)
                if (index != -1) adapterProduct.set(index, item) else adapterProduct.add(item)
                checkProduct()
                countTotal()
            }
            CODE_COMPANY -> {
                (data?.getSerializableExtra("invoiceCompany") as InvoiceCompany?)?.let { setCompany(it) }
            }
            CODE_CUSTOMER -> {
                (data?.getSerializableExtra("invoiceCustomer") as InvoiceCustomer?)?.let { setCustomer(it) }
            }
            CODE_BANK_ACCOUNT -> {
                (data?.getSerializableExtra("invoiceBankAccount") as InvoiceBankAccount?)?.let { setBankAccount(it) }
            }
            // The picker leaves its result in Realm as BitmapTempBase64 rows, and only the first
            // row is used. A missing extension falls back to "jpg", so the stored extension always
            // starts with a dot.
            Constants.IMAGE_PICKER -> {
                val images = realm.where(BitmapTempBase64::class.java).findAll()
                if (images.size != 0 && images[0]!!.base64 != null) {
                    val photo = InvoiceSignaturePhoto()
                    photo.src = images[0]!!.base64
                    photo.extension = "." + (images[0]!!.extention ?: "jpg")
                    signaturePhoto = photo
                    binding.signature.visibility = View.VISIBLE
                    binding.signatureClose.visibility = View.VISIBLE
                    binding.upload.visibility = View.GONE
                    Util.loadImage(this, "data:image/jpeg;base64," + photo.src, binding.signature, 2, "" + Date().time)
                } else {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_image), true, 10)
                }
            }
        }
    }

    /**
     * Toggles the two step layouts and swaps Next for Save plus the step-2 check mark. It scrolls
     * to the top so the new step starts at its first field.
     */
    fun showPoint(point: Int) {
        currentPoint = point
        if (point == 1) {
            binding.layoutDetailPoint1.visibility = View.VISIBLE
            binding.layoutDetailPoint2.visibility = View.GONE
            binding.buttonNext.visibility = View.VISIBLE
            binding.buttonSave.visibility = View.GONE
            binding.pointCheck.visibility = View.GONE
        } else {
            binding.layoutDetailPoint1.visibility = View.GONE
            binding.layoutDetailPoint2.visibility = View.VISIBLE
            binding.buttonNext.visibility = View.GONE
            binding.buttonSave.visibility = View.VISIBLE
            binding.pointCheck.visibility = View.VISIBLE
        }
        binding.nestedScrollView.scrollTo(0, 0)
    }

    /**
     * Enables only the input of the active mode. Switching to date mode drops the chosen duration
     * and its text. Switching to duration mode keeps terminDate.
     */
    fun setTerminMode(isByDate: Boolean) {
        binding.radioDate.isChecked = isByDate
        binding.radioTime.isChecked = !isByDate
        binding.inputTerminTime.isEnabled = !isByDate
        binding.inputTerminDate.isEnabled = isByDate
        if (isByDate) {
            chooseInstallmentDuration = null
            binding.inputTerminTime.text = ""
        }
        isReady1()
    }

    /**
     * listOfNotNull skips missing parts. A null village, a district named A and postal code 123
     * give "A, 123", and all three null give an empty line.
     */
    fun setCompany(company: InvoiceCompany) {
        invoiceCompany = company
        binding.inputCompany.visibility = View.GONE
        binding.layoutInfoCompany.visibility = View.VISIBLE
        binding.nameCompany.text = company.name
        binding.emailCompany.text = company.email
        binding.phoneCompany.text = company.phone
        binding.addressCompany.text = listOfNotNull(company.village?.name, company.district?.name, company.postal_code).joinToString(", ")
        isReady1()
    }

    /**
     * Same as setCompany, but the address uses only the district and the postal code.
     */
    fun setCustomer(customer: InvoiceCustomer) {
        invoiceCustomer = customer
        binding.inputCustomer.visibility = View.GONE
        binding.layoutInfoCustomer.visibility = View.VISIBLE
        binding.nameCustomer.text = customer.name
        binding.emailCustomer.text = customer.email
        binding.phoneCustomer.text = customer.phone
        binding.addressCustomer.text = listOfNotNull(customer.district?.name, customer.postal_code).joinToString(", ")
        isReady1()
    }

    /**
     * A null bank shows an empty bank name, because the safe call yields null.
     */
    fun setBankAccount(bankAccount: InvoiceBankAccount) {
        invoiceBankAccount = bankAccount
        binding.inputBankAccount.visibility = View.GONE
        binding.layoutInfoBankAccount.visibility = View.VISIBLE
        binding.bank.text = bankAccount.bank?.name
        binding.numberBankAccount.text = bankAccount.number
        binding.nameReceiver.text = bankAccount.name
        isReady1()
    }

    /**
     * Fills the form from a saved invoice. The setters are called in the same order the user would
     * follow, and each ends with isReady1.
     */
    fun loadData(data: Invoice) {
        invoice = data
        invoiceId = data.id
        data.company?.let { setCompany(it) }
        data.customer?.let { setCustomer(it) }
        data.invoice_bank?.let { setBankAccount(it) }
        binding.inputNumberInvoice.setText(data.invoice_number)

        // A missing date returns null from toFormDate and keeps the today default from initUI.
        toFormDate(data.invoice_date)?.let {
            createDate = it
            binding.inputCreateInvoice.text = it
        }
        toFormDate(data.settlement_date)?.let {
            dueDate = it
            binding.inputDueDate.text = it
        }
        // Builds a selection item the way the duration sheet does, so isReady1 and buildParam see
        // a choice even before the duration list arrives.
        if (data.installment_duration != null) {
            setTerminMode(false)
            val item = AdapterSearchDistrict(this)
            item.id = data.installment_duration!!.duration?.toString()
            item.name = data.installment_duration!!.description
            chooseInstallmentDuration = item
            binding.inputTerminTime.text = item.name
        }
        // Loaded after the duration, so an invoice can show both a term date and a duration.
        toFormDate(data.installment_date)?.let {
            terminDate = it
            binding.inputTerminDate.text = it
        }

        // When called from getInvoiceDetail, setListener has already run, so these setText calls
        // also fire the amount formatters and the totals watcher.
        if (data.shipping_cost != null) binding.inputShippingPrice.setText(data.shipping_cost)
        if (data.other_cost != null) binding.inputOtherPayment.setText(data.other_cost)
        // The invoice stores the tax as an amount, and this turns it back into a whole percent,
        // rounded half up. A tax of 11000 on a subtotal of 100000 gives 11. A zero subtotal or a
        // non-numeric value throws, which is caught, and the field stays empty.
        if (data.is_tax == 1 && data.tax_amount != null && data.sub_total != null) {
            try {
                val percent = BigDecimal(data.tax_amount).multiply(BigDecimal(100))
                    .divide(BigDecimal(data.sub_total), 0, RoundingMode.HALF_UP)
                binding.inputTax.setText(percent.toString())
            } catch (e: Exception) {
            }
        }
        binding.inputAdditionNote.setText(data.note)

        // The list is cleared first, so calling loadData twice does not duplicate rows.
        adapterProduct.clear()
        data.products?.forEach { adapterProduct.add(buildProductItem(it)) }
        checkProduct()
        countTotal()
        isReady1()
    }

    /**
     * Without a product id, the row id is the current time plus the row count. At time T with two
     * rows already present, the new row gets T+2.
     */
    fun buildProductItem(product: InvoiceProduct): AdapterInvoiceProduct {
        val item = AdapterInvoiceProduct(this)
        item.id = product.id ?: (Date().time + adapterProduct.adapterItemCount)
        item.name = product.name
        item.description = product.description
        item.price = product.price
        item.quantity = product.quantity?.toString()
        item.discount = product.discount?.toString()
        item.total = product.total_price
        item.unit = product.custom_unit
        item.data = product
        return item
    }

    /**
     * Swaps the empty-state layout and the list on the row count.
     */
    fun checkProduct() {
        binding.layoutProductNotFound.visibility = if (adapterProduct.adapterItemCount == 0) View.VISIBLE else View.GONE
        binding.revListProduct.visibility = if (adapterProduct.adapterItemCount == 0) View.GONE else View.VISIBLE
    }

    /**
     * Empty or unparsable text gives zero. A null that passes the empty check throws on text!! and
     * is caught, so it also gives zero.
     */
    fun amountOf(text: String?): BigDecimal {
        return try {
            if (Util.isTextEmpty(text)) BigDecimal.ZERO else BigDecimal(Util.getNominal(text!!))
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
    }

    /**
     * Adds each product's total_price, which is already after its discount. Rows without data add
     * zero.
     */
    fun subtotal(): BigDecimal {
        var subtotal = BigDecimal.ZERO
        for (item in adapterProduct.adapterItems) subtotal = subtotal.add(amountOf(item.data?.total_price))
        return subtotal
    }

    /**
     * The discount per product is price times quantity minus total_price. A price of 50000, a
     * quantity of 3 and a total of 135000 give 15000. A null quantity counts as 0.
     */
    fun totalDiscount(): BigDecimal {
        var discount = BigDecimal.ZERO
        for (item in adapterProduct.adapterItems) {
            val product = item.data ?: continue
            val gross = amountOf(product.price).multiply(BigDecimal(product.quantity ?: 0L))
            discount = discount.add(gross.subtract(amountOf(product.total_price)))
        }
        return discount
    }

    /**
     * The percent comes from the tax field, and the result is rounded half up to whole units. A
     * subtotal of 135000 at 11 gives 14850, and a subtotal of 12345 at 10 gives 1234.5, which
     * rounds to 1235.
     */
    fun taxAmount(subtotal: BigDecimal): BigDecimal {
        val percent = amountOf(binding.inputTax.text.toString())
        return subtotal.multiply(percent).divide(BigDecimal(100), 0, RoundingMode.HALF_UP)
    }

    /**
     * Total = subtotal (products after discount) + tax on the subtotal + shipping + other costs.
     */
    fun countTotal() {
        // A subtotal of 135000, a tax of 14850, shipping of 10000 and no other cost give 159850.
        // toPlainString keeps large values out of exponent notation before formatting.
        val subtotal = subtotal()
        val tax = taxAmount(subtotal)
        val total = subtotal.add(tax)
            .add(amountOf(binding.inputShippingPrice.text.toString()))
            .add(amountOf(binding.inputOtherPayment.text.toString()))
        val idr = getString(R.string.text_idr) + " "
        binding.subtotal.text = idr + Util.amountAdapterBig(subtotal.toPlainString())
        binding.totalDiscount.text = idr + Util.amountAdapterBig(totalDiscount().toPlainString())
        binding.totalTax.text = idr + Util.amountAdapterBig(tax.toPlainString())
        binding.totalPayment.text = idr + Util.amountAdapterBig(total.toPlainString())
    }

    /**
     * True when dateA (dd/MM/yyyy) is strictly before dateB.
     */
    fun isDateBefore(dateA: String, dateB: String): Boolean {
        // A new formatter is made per call. Any parse failure returns false, so an unreadable date
        // never blocks a pick.
        return try {
            val fmt = SimpleDateFormat(DATE_FORMAT)
            fmt.parse(dateA)!!.before(fmt.parse(dateB))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * take(10) keeps only the yyyy-MM-dd part of a longer timestamp. If parsing fails, the server
     * text is returned unchanged.
     */
    fun toFormDate(serverDate: String?): String? {
        if (Util.isTextEmpty(serverDate)) return null
        return try {
            val date = SimpleDateFormat(SERVER_DATE_FORMAT).parse(serverDate!!.take(10))
            Util.parseDateToString(date!!, DATE_FORMAT, true)
        } catch (e: Exception) {
            serverDate
        }
    }

    /**
     * The reverse of toFormDate. Unparsable text is sent as typed.
     */
    fun toServerDate(formDate: String?): String? {
        if (Util.isTextEmpty(formDate)) return null
        return try {
            SimpleDateFormat(SERVER_DATE_FORMAT).format(SimpleDateFormat(DATE_FORMAT).parse(formDate!!)!!)
        } catch (e: Exception) {
            formDate
        }
    }

    /**
     * The picker opens at current, or at today when current is null or unparsable. If the
     * formatted date is null, onPicked gets an empty string.
     */
    fun showDatePicker(current: String?, onPicked: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        try {
            if (current != null) calendar.time = SimpleDateFormat(DATE_FORMAT).parse(current)!!
        } catch (e: Exception) {
        }
        DatePickerDialog(this, { _, year, month, day ->
            val picked = Calendar.getInstance()
            // Calendar months are zero-based, and the picker's month is passed straight through,
            // so no adjustment is needed.
            picked.set(year, month, day)
            onPicked(Util.parseDateToString(picked.time, DATE_FORMAT, true) ?: "")
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Step 1 is complete with a company, a customer, a bank account, a number, the two dates and,
     * when a term by duration is chosen, a duration. The first missing item is reported when show
     * is true.
     */
    fun isReady1(show: Boolean = false): Boolean {
        // The checks run in a fixed order, and the when stops at the first miss. Next is
        // recoloured on every call, even with show false, which is why the field handlers call
        // this after each change.
        var message: String? = null
        when {
            invoiceCompany == null -> message = "Pilih informasi perusahaan"
            invoiceCustomer == null -> message = "Pilih informasi pelanggan"
            invoiceBankAccount == null -> message = "Pilih nomor rekening"
            binding.inputNumberInvoice.text.toString().trim().isEmpty() -> message = "Masukan nomor invoice"
            createDate == null -> message = "Pilih tanggal invoice"
            dueDate == null -> message = "Pilih tanggal jatuh tempo"
            // The duration is required only in duration mode. The term date is never required.
            binding.radioTime.isChecked && chooseInstallmentDuration == null -> message = "Pilih lama termin"
        }
        val ready = message == null
        binding.buttonNext.setBackgroundResource(if (ready) R.drawable.rounded_bg_8dp_primary else R.drawable.rounded_bg_8dp_grey)
        if (!ready && show) showCustomSnackbar(this, binding.root, message, true, 10)
        return ready
    }

    /**
     * Step 2 needs only at least one product.
     */
    fun isReady2(show: Boolean = false): Boolean {
        val ready = adapterProduct.adapterItemCount > 0
        if (!ready && show) showCustomSnackbar(this, binding.root, "Tambahkan minimal satu produk", true, 10)
        return ready
    }

    /**
     * Recomputes the money values from the current fields, with the same helpers as countTotal, so
     * the request matches the totals shown.
     */
    fun buildParam(isDraft: Boolean): Invoice {
        val param = Invoice()
        param.id = invoiceId
        param.company_id = invoiceCompany?.id
        param.user_customer_id = invoiceCustomer?.id
        param.invoice_bank_id = invoiceBankAccount?.id
        param.invoice_number = binding.inputNumberInvoice.text.toString().trim()
        param.invoice_date = toServerDate(createDate)
        param.settlement_date = toServerDate(dueDate)
        param.installment_date = toServerDate(terminDate)
        if (binding.radioTime.isChecked && chooseInstallmentDuration != null) {
            // The chosen item's id is the duration as text. It is mapped back to the matching
            // entry's own id, and this gives null when the list has not loaded or nothing matches.
            param.installment_duration_id = listInstallmentDuration
                .firstOrNull { it.duration?.toString() == chooseInstallmentDuration!!.id }?.id
        }
        // Rows without data are left out of the request.
        param.products = ArrayList(adapterProduct.adapterItems.mapNotNull { it.data })

        val subtotal = subtotal()
        val tax = taxAmount(subtotal)
        param.sub_total = subtotal.toPlainString()
        param.discount_total = totalDiscount().toPlainString()
        // is_tax follows the rounded tax amount. A subtotal of 4 at 10 percent rounds to 0, so it
        // is sent with is_tax 0.
        param.is_tax = if (tax.signum() > 0) 1 else 0
        param.tax_amount = tax.toPlainString()
        param.shipping_cost = amountOf(binding.inputShippingPrice.text.toString()).toPlainString()
        param.other_cost = amountOf(binding.inputOtherPayment.text.toString()).toPlainString()
        // Shipping and other cost are re-read from the plain strings just stored, so total_cost
        // uses exactly the values sent.
        param.total_cost = subtotal.add(tax)
            .add(amountOf(param.shipping_cost)).add(amountOf(param.other_cost)).toPlainString()
        param.note = binding.inputAdditionNote.text.toString().trim()
        param.photo = signaturePhoto
        param.is_draft = if (isDraft) 1 else 0
        return param
    }

    /**
     * One confirmation layout serves draft and final saves, and only the texts differ. The save
     * starts only from buttonAction.
     */
    fun showDialogSaveInvoice(isDraft: Boolean) {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        builder.setView(view)

        val textTitle: TextView = view.findViewById(R.id.textTitle)
        val textDesc: TextView = view.findViewById(R.id.textDesc)
        val buttonCancel: TextView = view.findViewById(R.id.buttonCancel)
        val buttonAction: TextView = view.findViewById(R.id.buttonAction)

        if (isDraft) {
            textTitle.text = "Simpan sebagai draf?"
            textDesc.text = "Invoice akan disimpan sebagai draf dan bisa kamu ubah nanti."
            buttonAction.text = "Ya, Simpan"
        } else {
            textTitle.text = if (invoiceId != null) "Ubah invoice?" else "Buat invoice?"
            textDesc.text = "Apakah data invoice yang kamu masukan sudah benar?"
            buttonAction.text = "Ya, Simpan"
        }
        buttonCancel.text = "Tutup"

        val saveDialog = builder.create()
        buttonCancel.setOnClickListener { saveDialog.dismiss() }
        buttonAction.setOnClickListener {
            saveDialog.dismiss()
            saveInvoice(isDraft)
        }
        // Not cancelable, so the dialog closes only through its two buttons.
        saveDialog.setCancelable(false)
        saveDialog.show()
        // The window is set after show, so only the custom layout's own background is visible.
        saveDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The position is looked up when the user confirms, not when the dialog opens. A row already
     * gone gives -1 and nothing is removed.
     */
    fun showDialogDeleteInvoiceProduct(itemList: AdapterInvoiceProduct) {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        builder.setView(view)

        val textTitle: TextView = view.findViewById(R.id.textTitle)
        val textDesc: TextView = view.findViewById(R.id.textDesc)
        val buttonCancel: TextView = view.findViewById(R.id.buttonCancel)
        val buttonAction: TextView = view.findViewById(R.id.buttonAction)

        textTitle.text = "Hapus produk?"
        textDesc.text = "Apakah kamu ingin menghapus " + (itemList.name ?: "produk ini") + " dari invoice?"
        buttonCancel.text = "Tutup"
        buttonAction.text = "Ya, Hapus"

        val deleteDialog = builder.create()
        buttonCancel.setOnClickListener { deleteDialog.dismiss() }
        buttonAction.setOnClickListener {
            deleteDialog.dismiss()
            val position = adapterProduct.adapterItems.indexOf(itemList)
            if (position != -1) adapterProduct.remove(position)
            checkProduct()
            countTotal()
        }
        deleteDialog.setCancelable(false)
        deleteDialog.show()
        deleteDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Option ids 1 (edit) and 2 (delete) are what ProductActionSelectListener receives. The
     * ObjectRef gives that listener the sheet so it can dismiss it.
     */
    fun showDialogProductAction(itemList: AdapterInvoiceProduct) {
        val bottomDialog = Ref.ObjectRef<BottomSheetDialog>()
        bottomDialog.element = BottomSheetDialog(this)
        val bindingDialog = CustomDialogMore2Binding.inflate(layoutInflater)
        bottomDialog.element.setContentView(bindingDialog.root)

        val adapterOption = ItemAdapter<AdapterMoreOptionOther>()
        val fastAdapterOption = FastAdapter.with(adapterOption)
        bindingDialog.textDesc.text = "Aksi"
        bindingDialog.revListData.layoutManager = LinearLayoutManager(this)
        bindingDialog.revListData.adapter = fastAdapterOption

        var option = AdapterMoreOptionOther(this)
        option.id = 1
        option.title = "Ubah Produk"
        option.icon = R.drawable.ic_pen
        option.textColor = R.color.grey_darker
        adapterOption.add(option)

        option = AdapterMoreOptionOther(this)
        option.id = 2
        option.title = "Hapus Produk"
        option.icon = R.drawable.ic_u_trash
        option.textColor = R.color.red
        adapterOption.add(option)

        fastAdapterOption.onClickListener = ProductActionSelectListener(bottomDialog, this, itemList)
        bindingDialog.buttonClose.setOnClickListener { bottomDialog.element.dismiss() }
        bottomDialog.element.show()
    }

    /**
     * Only the draft option is offered. MoreOptionSelectListener receives option id 1.
     */
    fun showDialogMoreOption() {
        val bottomDialog = Ref.ObjectRef<BottomSheetDialog>()
        bottomDialog.element = BottomSheetDialog(this)
        val bindingDialog = CustomDialogMore2Binding.inflate(layoutInflater)
        bottomDialog.element.setContentView(bindingDialog.root)

        val adapterOption = ItemAdapter<AdapterMoreOptionOther>()
        val fastAdapterOption = FastAdapter.with(adapterOption)
        bindingDialog.textDesc.text = "Lainnya"
        bindingDialog.revListData.layoutManager = LinearLayoutManager(this)
        bindingDialog.revListData.adapter = fastAdapterOption

        val option = AdapterMoreOptionOther(this)
        option.id = 1
        option.title = "Simpan sebagai Draf"
        option.icon = R.drawable.ic_pen
        option.textColor = R.color.grey_darker
        adapterOption.add(option)

        fastAdapterOption.onClickListener = MoreOptionSelectListener(bottomDialog, this)
        bindingDialog.buttonClose.setOnClickListener { bottomDialog.element.dismiss() }
        bottomDialog.element.show()
    }

    /**
     * Each duration becomes an AdapterSearchDistrict item whose id is the duration as text and
     * whose name is the description, which are the shapes loadData and buildParam expect.
     */
    fun showDialogInstallmentDuration() {
        if (listInstallmentDuration.size == 0) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data_please_refresh), true, 10)
            return
        }
        val bottomDialog = Ref.ObjectRef<BottomSheetDialog>()
        bottomDialog.element = BottomSheetDialog(this)
        val bindingDialog = CustomDialogBottomDemandShippingBinding.inflate(layoutInflater)
        bottomDialog.element.setContentView(bindingDialog.root)

        val adapter = FastItemAdapter<AdapterSearchDistrict>()
        for (duration in listInstallmentDuration) {
            val item = AdapterSearchDistrict(this)
            item.id = duration.duration?.toString()
            item.name = duration.description
            adapter.add(item)
        }
        bindingDialog.textDefault.text = "Pilih Lama Termin"
        bindingDialog.revList.layoutManager = LinearLayoutManager(this)
        bindingDialog.revList.adapter = adapter
        adapter.onClickListener = InstallmentDurationSelectListener(bottomDialog, this)
        bindingDialog.buttonClose.setOnClickListener { bottomDialog.element.dismiss() }
        bottomDialog.element.show()
    }

    /**
     * From API 33 the image permission replaces the storage permissions.
     */
    fun permission() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Util.getPermissionManifest(this, permissions, GoToImagePickerFunction(this), getString(R.string.text_for_accessing_your_camera))
    }

    /**
     * Asks for a single image, which returns in the IMAGE_PICKER branch of onActivityResult.
     */
    fun goToImagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * Runs without a loading dialog. A non-200 status leaves the list empty with no message. A
     * failure offers retry.
     */
    fun getInstallmentDuration() {
        callbackGetInstallmentDuration = service.getInstallmentDuration()
        callbackGetInstallmentDuration?.enqueue(object : Callback<ResponseInstallmentDurationSchema> {
            override fun onResponse(call: Call<ResponseInstallmentDurationSchema>, response: Response<ResponseInstallmentDurationSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200 && schema.data != null) {
                        listInstallmentDuration = schema.data!!
                    }
                }
            }

            override fun onFailure(call: Call<ResponseInstallmentDurationSchema>, t: Throwable) {
                if (!call.isCanceled) handleLoadFailure(t, View.OnClickListener {
                    checkDialogDismissable(dialog)
                    getInstallmentDuration()
                }, View.OnClickListener { checkDialogDismissable(dialog) })
            }
        })
    }

    /**
     * The loading dialog covers the form until the invoice arrives. Cancel closes the screen,
     * because the edit cannot proceed without the data.
     */
    fun getInvoiceDetail(id: Long) {
        showLoading()
        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getInvoiceDetail(id)
        }
        val listenerCancel = View.OnClickListener {
            checkDialogDismissable(dialog)
            finish()
        }
        callbackGetInvoiceDetail = service.getInvoiceDetail("bearer $token", id)
        callbackGetInvoiceDetail?.enqueue(object : Callback<ResponseGetInvoiceSchema> {
            override fun onResponse(call: Call<ResponseGetInvoiceSchema>, response: Response<ResponseGetInvoiceSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200 && schema.data != null) {
                        loadData(schema.data!!)
                    } else {
                        showCustomSnackbar(this@CreateUpdateInvoiceActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CreateUpdateInvoiceActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetInvoiceSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) handleLoadFailure(t, listenerRetry, listenerCancel)
            }
        })
    }

    /**
     * The request body is built once, before the call. A retry runs saveInvoice again, so it
     * rebuilds the body from the form as it is then.
     */
    fun saveInvoice(isDraft: Boolean) {
        showLoading()
        val param = buildParam(isDraft)
        val listenerRetry = View.OnClickListener {
            checkDialogDismissable(dialog)
            saveInvoice(isDraft)
        }
        val listenerCancel = View.OnClickListener { checkDialogDismissable(dialog) }

        // An existing id sends an update, and otherwise a create.
        callbackSaveInvoice = if (invoiceId != null) {
            service.updateInvoice("bearer $token", param)
        } else {
            service.createInvoice("bearer $token", param)
        }
        callbackSaveInvoice?.enqueue(object : Callback<ResponseCreateInvoiceSchema> {
            override fun onResponse(call: Call<ResponseCreateInvoiceSchema>, response: Response<ResponseCreateInvoiceSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != 200) {
                        showCustomSnackbar(this@CreateUpdateInvoiceActivity, binding.root, "" + schema.message, true, 10)
                    } else {
                        // The event name follows the same mode check as the request. The caller
                        // then gets RESULT_OK with "isFinish" and the screen closes.
                        Util.sendDataToInsider(this@CreateUpdateInvoiceActivity, if (invoiceId != null) "update_invoice" else "create_invoice")
                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else {
                    showCustomSnackbar(this@CreateUpdateInvoiceActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseCreateInvoiceSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerRetry, listenerCancel)
            }
        })
    }
}
