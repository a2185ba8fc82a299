/*
 * Shows a read-only preview of one invoice fetched from the API. onCreate inflates the binding and
 * calls initConfig, which picks a "slug" or "id" extra and creates the adapter. It then calls
 * initUI, which wires the list, evens out the header label heights and starts getInvoiceDetail. A
 * successful response with data is stored in the invoice field and loadData renders company,
 * customer, dates, product rows, totals, bank, note and signature from it. The pending call is
 * kept in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.invoice

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterInvoicePreviewProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityInvoicePreviewBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.invoice.Invoice
import id.ixdanex.app.model.schema.invoice.ResponseGetInvoiceSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.math.BigDecimal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All lateinit fields are set in onCreate, initConfig or initUI before anything reads them. id and
 * slug are the two possible request keys, and invoice holds the response data that loadData reads.
 */
class InvoicePreviewActivity : BaseActivity() {
    lateinit var binding: ActivityInvoicePreviewBinding
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var adapter: FastItemAdapter<AdapterInvoicePreviewProduct>
    /**
     * Stored so onDestroy can cancel the request if it is still pending.
     */
    var callbackGetInvoiceDetail: Call<ResponseGetInvoiceSchema>? = null

    var id: String? = null
    var slug: String? = null
    var invoice: Invoice? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoicePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackGetInvoiceDetail?.cancel()
    }

    override fun initConfig() {
        // The !! assertions make the activity crash at start if the helper or the application
        // token is null.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        // slug wins when both extras are present: only slug is set, and getInvoiceDetail sends
        // slug ?: id. With neither extra the activity finishes without setting up the list or
        // calling the API.
        if (intent.getStringExtra("slug") != null) {
            slug = intent.getStringExtra("slug")
            adapter = FastItemAdapter()
            initUI()
        } else if (intent.getStringExtra("id") != null) {
            id = intent.getStringExtra("id")
            adapter = FastItemAdapter()
            initUI()
        } else {
            finish()
        }
    }

    override fun initUI() {
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = adapter
        binding.revList.isNestedScrollingEnabled = false
        // give the three labels and their lines the same height
        binding.label5.post {
            val line1 = binding.label3.lineCount
            val line2 = binding.label4.lineCount
            val line3 = binding.label5.lineCount
            // The nested comparison picks the largest of the three counts, for example 1, 3, 2
            // gives 3. It runs inside post because lineCount is only meaningful after the views
            // have been laid out.
            val maxLine = if (line2 > line1) {
                if (line3 > line2) {
                    line3
                } else {
                    line2
                }
            } else {
                if (line3 > line1) {
                    line3
                } else {
                    line1
                }
            }
            binding.label3.setLines(maxLine)
            binding.label3Line.setLines(maxLine)
            binding.label4.setLines(maxLine)
            binding.label4Line.setLines(maxLine)
            binding.label5.setLines(maxLine)
            binding.label5Line.setLines(maxLine)
        }

        // The request is asynchronous, so setListener runs before any data arrives. loadData later
        // runs from Retrofit's callback, which on Android is delivered on the main thread.
        getInvoiceDetail()

        setListener()
    }

    fun loadDataStatic() {
        val head = AdapterInvoicePreviewProduct(this@InvoicePreviewActivity)
        head.isHeader = true
        adapter.add(head)

        var subTotal = "0"
        var totalDisc = "0"
        var heads = 0
        for (i in 0..10) {
            val body = AdapterInvoicePreviewProduct(this@InvoicePreviewActivity)
            body.id = i.toLong()
            body.typeBody = heads
            body.product = "Nama Produk"
            body.desc = "Deskripsi Produk"
            body.quantity = 100
            body.price = "100000"
            body.discount = 10
            body.total = "10000000"
            adapter.add(body)
            heads = if (heads == 0) {
                1
            } else {
                0
            }
            subTotal = BigDecimal(subTotal).add(BigDecimal(body.total)).toString()
            totalDisc = BigDecimal(totalDisc).add(BigDecimal(body.discount.toString())).toString()
        }
        binding.subTotal.text =  "Rp " + Util.amountAdapterBig(subTotal)
        if (totalDisc != "0") {
            binding.totalDiscount.text =  "-Rp " + Util.amountAdapterBig(totalDisc)
        }
        val totalBill: String = BigDecimal("0").add(BigDecimal(subTotal)).toString()
        binding.totalBill.text =  "Rp " + Util.amountAdapterBig(totalBill)
        binding.totalBill2.text =  "Rp " + Util.amountAdapterBig(totalBill)
    }

    /**
     * Requires invoice, invoice_date, settlement_date and products to be non-null, or the !!
     * assertions throw. It only appends rows to the adapter, so running it twice would list the
     * products twice.
     */
    fun loadData() {
        //#Company_Information
        binding.companyName.text = invoice?.company?.name
        // Joins village, district, regency and province names, skipping null parts and putting ",
        // " only between parts that are present. For example, a null village with district "A" and
        // regency "B" gives "A, B"; with all parts missing it gives "".
        var address = ""
        invoice?.company?.village?.name?.let { address += "$it" }
        invoice?.company?.district?.name?.let { address += if (address.isEmpty()) it else ", $it" }
        invoice?.company?.district?.regency?.name?.let { address += if (address.isEmpty()) it else ", $it" }
        invoice?.company?.district?.regency?.province?.name?.let { address += if (address.isEmpty()) it else ", $it" }
        binding.companyAddress.text = address
        var logo = Constants.PATH_URL + invoice?.company?.image_logo
        Util.loadRoundedImage(
            this@InvoicePreviewActivity,
            logo,
            binding.logoCompany,
            2,
            1,
            "",
            true
        )
        //#Customer_Information
        binding.customerName.text = invoice?.customer?.name
        address = ""
        invoice?.customer?.village?.name?.let { address += "$it" }
        invoice?.customer?.district?.name?.let { address += if (address.isEmpty()) it else ", $it" }
        invoice?.customer?.district?.regency?.name?.let { address += if (address.isEmpty()) it else ", $it" }
        invoice?.customer?.district?.regency?.province?.name?.let { address += if (address.isEmpty()) it else ", $it" }
        binding.customerAddress.text = address
        //#No_and_Date_Information
        binding.numberInvoice.text = invoice?.invoice_number
        // The invoice date is parsed with DEF1 but the settlement date with DEF7, so the two
        // fields are expected in different input formats. Both are shown in DEF4.
        binding.dateInvoice.text = Util.convertDate(
            invoice!!.invoice_date!!, Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF4
        )
        binding.dueDateInvoice.text = Util.convertDate(
            invoice!!.settlement_date!!, Constants.DATE_OUT_FORMAT_DEF7,
            Constants.DATE_OUT_FORMAT_DEF4
        )

        //#generate_products
        val head = AdapterInvoicePreviewProduct(this@InvoicePreviewActivity)
        head.isHeader = true
        adapter.add(head)

        var subTotal: String = "0"
        var heads = 0
        // heads flips between 0 and 1, so three products get typeBody 0, 1, 0. A null products
        // list throws here.
        for (i in invoice?.products!!) {
            val body = AdapterInvoicePreviewProduct(this@InvoicePreviewActivity)
            body.id = i.id
            body.typeBody = heads
            body.product = i.name
            body.desc = i.description
            body.quantity = i.quantity
            body.price = i.price
            // The discount is copied only when is_discount is exactly 1; otherwise the row keeps
            // the adapter's default value.
            if (i.is_discount != null && i.is_discount == 1) {
                body.discount = i.discount
            }
            body.total = i.total_price
            adapter.add(body)
            heads = if (heads == 0) {
                1
            } else {
                0
            }
            // Summed with BigDecimal to avoid rounding, for example totals "150000" and "25000.50"
            // give "175000.50". A total that is not a decimal string makes the constructor throw.
            subTotal = BigDecimal(subTotal).add(BigDecimal(body.total)).toString()
        }
        binding.subTotal.text =  "Rp " + Util.amountAdapterBig(subTotal)

        // These checks compare strings with "0", so a value such as "0.00" counts as non-zero and
        // is shown. In both branches the bill is the subtotal plus shipping, tax and other cost,
        // each added only when it is not "0". discount_total only changes the discount text and is
        // never subtracted. Example: subtotal 175000, shipping "10000", tax "0", other "5000"
        // gives 190000. A field that equals "0" keeps its layout text.
        if (invoice?.discount_total != "0") {
            binding.totalDiscount.text =  "-Rp " + Util.amountAdapterBig(invoice?.discount_total)
            var totalBill: String = BigDecimal("0").add(BigDecimal(subTotal)).toString()
            if (invoice?.shipping_cost != "0") {
                binding.shippingPrice.text =  "Rp " + Util.amountAdapterBig(invoice?.shipping_cost)
                totalBill = BigDecimal(totalBill).add(BigDecimal(invoice!!.shipping_cost)).toString()
            }
            if (invoice?.tax_amount != "0") {
                binding.tax.text =  "Rp " + Util.amountAdapterBig(invoice?.tax_amount)
                totalBill = BigDecimal(totalBill).add(BigDecimal(invoice!!.tax_amount)).toString()
            }
            if (invoice?.other_cost != "0") {
                binding.otherPrice.text =  "Rp " + Util.amountAdapterBig(invoice?.other_cost)
                totalBill = BigDecimal(totalBill).add(BigDecimal(invoice!!.other_cost)).toString()
            }
            binding.totalBill.text =  "Rp " + Util.amountAdapterBig(totalBill)
            binding.totalBill2.text =  "Rp " + Util.amountAdapterBig(totalBill)
        }else{
            var totalBill: String = BigDecimal("0").add(BigDecimal(subTotal)).toString()
            if (invoice?.shipping_cost != "0") {
                binding.shippingPrice.text =  "Rp " + Util.amountAdapterBig(invoice?.shipping_cost)
                totalBill = BigDecimal(totalBill).add(BigDecimal(invoice!!.shipping_cost)).toString()
            }
            if (invoice?.tax_amount != "0") {
                binding.tax.text =  "Rp " + Util.amountAdapterBig(invoice?.tax_amount)
                totalBill = BigDecimal(totalBill).add(BigDecimal(invoice!!.tax_amount)).toString()
            }
            if (invoice?.other_cost != "0") {
                binding.otherPrice.text =  "Rp " + Util.amountAdapterBig(invoice?.other_cost)
                totalBill = BigDecimal(totalBill).add(BigDecimal(invoice!!.other_cost)).toString()
            }
            binding.totalBill.text =  "Rp " + Util.amountAdapterBig(totalBill)
            binding.totalBill2.text =  "Rp " + Util.amountAdapterBig(totalBill)
        }
        //#Payment_Method
        binding.bankName.text = invoice?.invoice_bank?.bank?.name
        binding.accountBank.text = invoice?.invoice_bank?.number
        binding.accountBankName.text = invoice?.invoice_bank?.name

        //#Note
        if (!Util.isTextEmpty(invoice?.note)) {
            binding.note.text = invoice?.note
        }

        //#Signature
        binding.dateSignature.text = Util.convertDate(
            invoice!!.invoice_date!!, Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF2
        )
        logo = Constants.PATH_URL + invoice?.signature_img
        Util.loadRoundedImage(this@InvoicePreviewActivity, logo, binding.signature, 2, 1, "", true)


        // Each value is paired with its label so both take the taller line count, for example a
        // number wrapping to 2 lines next to a 1-line label gives both 2 lines. The same pattern
        // repeats for the two date rows below.
        binding.numberInvoice.post {
            val line1 = binding.numberInvoice.lineCount
            val line2 = binding.labelNumberInvoice.lineCount
            val maxLine = if (line2 > line1) {
                line2
            } else {
                line1
            }
            binding.numberInvoice.setLines(maxLine)
            binding.labelNumberInvoice.setLines(maxLine)
        }
        binding.dateInvoice.post {
            val line1 = binding.dateInvoice.lineCount
            val line2 = binding.labelDateInvoice.lineCount
            val maxLine = if (line2 > line1) {
                line2
            } else {
                line1
            }
            binding.dateInvoice.setLines(maxLine)
            binding.labelDateInvoice.setLines(maxLine)
        }
        binding.dueDateInvoice.post {
            val line1 = binding.dueDateInvoice.lineCount
            val line2 = binding.labelDueDateInvoice.lineCount
            val maxLine = if (line2 > line1) {
                line2
            } else {
                line1
            }
            binding.dueDateInvoice.setLines(maxLine)
            binding.labelDueDateInvoice.setLines(maxLine)
        }
    }

    override fun setListener() {
        // Routes the toolbar close button through onBackPressed, so it behaves like the system
        // back action.
        binding.toolbar.btnClose.setOnClickListener {
            onBackPressed()
        }
    }

    fun getInvoiceDetail() {
        // id is used only when slug is null; initConfig has already finished the activity if both
        // are missing.
        callbackGetInvoiceDetail = service.getInvoiceDetailOpen(slug ?: id)
        callbackGetInvoiceDetail!!.enqueue(object : Callback<ResponseGetInvoiceSchema> {
            override fun onResponse(
                call: Call<ResponseGetInvoiceSchema>,
                response: Response<ResponseGetInvoiceSchema>
            ) {
                // There are three outcomes. A success with data is stored and rendered. A success
                // with null data shows resultData.message, and the "" + prefix turns a null
                // message into "null". An HTTP error shows the text from Util.parseError. A null
                // body on success throws at resultData!!.
                if (response.isSuccessful) {
                    val resultData = response.body()
                    if (resultData!!.data != null) {
                        invoice = resultData.data
                        loadData()
                    } else {
                        showCustomSnackbar(
                            this@InvoicePreviewActivity, binding.root,
                            "" + resultData.message, true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@InvoicePreviewActivity, binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }
            }

            // Network failures land here, and so does the cancellation from onDestroy, since
            // Retrofit reports a cancelled call through onFailure.
            override fun onFailure(call: Call<ResponseGetInvoiceSchema>, t: Throwable) {
                showCustomSnackbar(
                    this@InvoicePreviewActivity, binding.root,
                    "" + Util.parseFailure(this@InvoicePreviewActivity, t), true, 10
                )
            }
        })
    }
}
