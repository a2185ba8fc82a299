/*
 * Edits one invoice line item and hands it back to the caller. initConfig reads an optional
 * InvoiceProduct from the "invoiceProduct" extra, then initUI attaches the listeners before
 * loadData fills the form, so each setText already runs the formatting and total watchers. Changes
 * to quantity, price or discount recompute the total through countTotal, and every watcher calls
 * isReady to tint the save button. Saving validates again, copies the inputs into a product and
 * returns it under "product" with RESULT_OK.
 */
package id.ixdanex.app.module.invoice

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCreateUpdateInvoiceProductBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.invoice.InvoiceProduct
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class CreateUpdateInvoiceProductActivity : BaseActivity() {
    lateinit var binding: ActivityCreateUpdateInvoiceProductBinding
    lateinit var token : Token
    /**
     * Null means a new product is being created; when set, save writes the inputs back into this
     * same object instead of a new one.
     */
    var invoiceProduct: InvoiceProduct? = null
    lateinit var service: APIHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateUpdateInvoiceProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        this.finish()
    }

    override fun initConfig()
    {
        if(intent.getSerializableExtra("invoiceProduct") != null)
            invoiceProduct = intent.getSerializableExtra("invoiceProduct") as InvoiceProduct

        // Both lookups use !!, so a null helper or token throws here, before initUI runs.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        initUI()
    }

    override fun initUI()
    {

        setListener()

        // The toolbar title and the event name sent to Util.sendDataToInsider are both chosen by
        // whether a product was passed in.
        if(invoiceProduct != null)
        {
            loadData()
            Util.sendDataToInsider(this, "edit_product_invoice")
            binding.toolbar.title.text = "Ubah Produk"
        }
        else
        {
            Util.sendDataToInsider(this, "create_product_invoice")
            binding.toolbar.title.text = "Tambah Produk"
        }

    }

    /**
     * Runs after setListener, so each setText below triggers the formatter and countTotal watchers
     * just as typing would.
     */
    fun loadData()
    {
        binding.inputProduct.setText(invoiceProduct?.name)
        binding.inputDescription.setText(invoiceProduct?.description)
        binding.inputQuantity.setText(invoiceProduct?.quantity?.toString())
        binding.inputUnit.setText(invoiceProduct?.custom_unit)
        binding.inputPrice.setText(invoiceProduct?.price)
        // A zero or null discount leaves the field empty, which save later treats as no discount.
        if(invoiceProduct?.discount != null && invoiceProduct!!.discount!! > 0)
            binding.inputDiscount.setText(invoiceProduct?.discount?.toString())
        // inputTotal has no watcher and is set last, so the stored total_price replaces whatever
        // countTotal computed from the fields above.
        binding.inputTotal.setText(invoiceProduct?.total_price)


        isReady()
    }

    override fun setListener()
    {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.inputProduct.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                isReady()
            }

        })

        // The formatter watcher is added before the one that recomputes, so the recomputing
        // watcher runs on its output.
        binding.inputQuantity.addTextChangedListener(Util.amountTWWithComma3(binding.inputQuantity))
        binding.inputQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // This watcher is detached while countTotal runs so it cannot run again inside
                // itself; countTotal only writes inputTotal.
                binding.inputQuantity.removeTextChangedListener(this)
                countTotal()
                binding.inputQuantity.addTextChangedListener(this)
                isReady()
            }

        })

        binding.inputPrice.addTextChangedListener(Util.amountTWWithCommaWithSatuan(binding.inputPrice, "", "Rp"))
        binding.inputPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                binding.inputPrice.removeTextChangedListener(this)
                countTotal()
                binding.inputPrice.addTextChangedListener(this)
                isReady()
            }

        })

        binding.inputDiscount.addTextChangedListener(Util.amountTWWithCommaWithSatuan(binding.inputDiscount, "", "%", false))
        binding.inputDiscount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                binding.inputDiscount.removeTextChangedListener(this)
                // The "%" suffix is stripped before parsing, and the field is rewritten while this
                // watcher is detached so the setText calls below do not loop back into it.
                val str = s.toString().replace("%","")
                if(str.isEmpty())
                {
                    binding.inputDiscount.setText("")
                }
                else
                {
                    // Discount is a percentage, capped at 100
                    var nominal = Util.getNominal(str)
                    val max = 100
                    // Example: if the digits read are 150, the value is clamped to "100", shown as
                    // "100%", and the cursor goes to index 3, just before the "%".
                    if(nominal.toLong() > max)
                        nominal = "$max"
                    binding.inputDiscount.setText("${nominal}%")
                    binding.inputDiscount.setSelection(nominal.length)
                }
                countTotal()
                binding.inputDiscount.addTextChangedListener(this)
                isReady()
            }

        })

        binding.buttonCancel.setOnClickListener {
            onBackPressed()
        }

        binding.buttonSave.setOnClickListener {
            // Passing true makes isReady show the first failing message in a snackbar instead of
            // only greying the button.
            if(isReady(true))
            {
                var product = if(invoiceProduct != null) invoiceProduct!! else InvoiceProduct()
                product.name = binding.inputProduct.text.toString()
                product.description = binding.inputDescription.text.toString()
                product.quantity = Util.getNominal(binding.inputQuantity.text.toString()).toLong()
                product.custom_unit = binding.inputUnit.text.toString()
                product.price = Util.getNominal(binding.inputPrice.text.toString())
                // With an empty discount field only is_discount is cleared; a discount value
                // already on an edited product is left unchanged.
                if(binding.inputDiscount.text.toString().isNotEmpty())
                {
                    product.is_discount = 1
                    product.discount = Util.getNominal(binding.inputDiscount.text.toString().replace("%","")).toInt()
                }
                else
                {
                    product.is_discount = 0
                }
                // The total is read back from the displayed text, so it is whatever countTotal or
                // loadData last wrote there.
                product.total_price = Util.getNominal(binding.inputTotal.text.toString())
                val intent = Intent()
                intent.putExtra("product", product)
                setResult(RESULT_OK, intent)
                finish()

            }
        }
    }

    /**
     * Empty fields count as "0". Example: price 10000, quantity 3 and discount 10 give 30000 -
     * 30000*10/100 = 27000, shown as "Rp " plus Util.amountAdapterBig("27000").
     */
    fun countTotal()
    {
        val str_quantity = binding.inputQuantity.text.toString()
        val str_price = binding.inputPrice.text.toString()
        val str_discount = binding.inputDiscount.text.toString()

        var quantity = "0"
        var price = "0"
        var discount = "0"

        if(str_quantity.isNotEmpty())
            quantity = Util.getNominal(str_quantity)
        if(str_price.isNotEmpty())
            price = Util.getNominal(str_price)
        if(str_discount.isNotEmpty())
            discount = Util.getNominal(binding.inputDiscount.text.toString().replace("%",""))
        // When price or quantity is "0" the total field is not touched, so it keeps its previous
        // text rather than being cleared.
        if (price != "0" && quantity != "0") {
            var result  = (BigDecimal(price).multiply(BigDecimal(quantity))).toString()
            if (discount != "0") {
                // Dividing by 100 always ends in a finite decimal, so this divide without a
                // rounding mode does not hit a non-terminating result.
                result = BigDecimal(result).subtract((BigDecimal(result).multiply(BigDecimal(discount))).divide(BigDecimal("100"))).toString()
            }
            result = "Rp "+Util.amountAdapterBig(result)
            binding.inputTotal.setText(result)
        }
    }

    /**
     * Watchers call this with show false only to recolour the button; the save button passes true
     * so the user sees why saving was refused.
     */
    fun isReady(show: Boolean = false): Boolean
    {
        var isReady = true
        var message: String? = null

        if(binding.inputProduct.text.toString().trim().isEmpty())
        {
            isReady = false
            message = "Masukkan Produk"
        }
        // Every check after the first runs only while isReady is still true, so message keeps the
        // first failure in the order product, quantity, unit, price.
        if((binding.inputQuantity.text.toString().trim().isEmpty() && isReady == true) || (binding.inputQuantity.text.toString() == "0" && isReady == true))
        {
            isReady = false
            message = "Masukan kuantitas"
        }
        if(binding.inputUnit.text.toString().trim().isEmpty() && isReady == true)
        {
            isReady = false
            message = "Masukan Satuan"
        }
        // A price of exactly "Rp 0" counts as empty; the comparison is made on the raw formatted
        // text, as with the quantity "0" check above.
        if((binding.inputPrice.text.toString().trim().isEmpty() && isReady == true) || (binding.inputPrice.text.toString() == "Rp 0" && isReady == true))
        {
            isReady = false
            message = "Masukan Harga"
        }


        if(isReady)
        {
            binding.buttonSave.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
        }
        else
        {
            // message is set in every branch that clears isReady, so it is non-null whenever this
            // line is reached.
            if(show) showCustomSnackbar(this, binding.root, message!!, true, 10)
            binding.buttonSave.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
        }

        return isReady
    }
}
