package id.ixdanex.app.module.profile.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterImageCreateProduct
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.databinding.CustomDialogFilterProductSupplierBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import java.math.BigDecimal
import java.math.RoundingMode

// Dialogs for picking a unit, a supplier, a supplier address and a detail
// production, plus the code that adds a photo.
class CreateProductNewActivity : BaseActivity() {

    private var listUnit = ArrayList<Unit>()


    /**
     * Percentage off, rounded half-up to a whole number: price 150000 with discounted price 120000
     * gives 30000 * 100 / 150000 = 20, and price 3 with 2 gives 33.33, shown as 33.
     */
    fun getDiscountFromPriceDiscount(price: String, priceDiscount: String): String {
        try {
            return BigDecimal(price).subtract(BigDecimal(priceDiscount))
                .multiply(BigDecimal("100"))
                .divide(BigDecimal(price), 0, RoundingMode.HALF_UP)
                .toString()
        } catch (err: Exception) {

        }
        // Reached when either string does not parse as a number, or when price is zero and the
        // division throws.
        return "0";
    }

    private var unitSelected: Unit? = null
    fun showDialogUnit() {
        val dialogPlus = BottomSheetDialog(this)
        val bind = CustomDialogMoreBinding.inflate(layoutInflater)
        dialogPlus.setContentView(bind.root)

        val itemAdapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(itemAdapter)

        bind.revListData.layoutManager = LinearLayoutManager(this)
        bind.revListData.adapter = fastAdapter
        bind.revListData.isNestedScrollingEnabled = false

        for (item in listUnit) {
            val adapter = AdapterSpinnerCustom(this)
            adapter.id = item.id
            if (unitSelected != null) {
                if (adapter.id == unitSelected!!.id) {
                    adapter.check = true
                }
            }
            adapter.title = item.name
            itemAdapter.add(adapter)
        }
        // The unit's name goes in the text and its id in the tag. Returning true consumes the
        // click.
        fastAdapter.onClickListener = { _, _, item, _ ->
            binding.unit.text = item.title
            binding.unit.tag = item.id
            dialogPlus.dismiss()
            true
        }

        dialogPlus.show()
        dialogPlus.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    fun showDialogSupplier() {
        val dialogSupplier = BottomSheetDialog(this)
        val bind = CustomDialogFilterProductSupplierBinding.inflate(layoutInflater)
        dialogSupplier.setContentView(bind.root)
        dialogSupplier.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bind.btnFilter.visibility = View.GONE
        bind.textDesc.text = "Daftar Supplier"

        // The supplier adapter is shared across openings, so its items and predicate carry over to
        // the next time the dialog is shown.
        val adapter1 = adapterSupplier
        val fastAdapter = FastAdapter.with(adapter1)
        bind.revListData.layoutManager = LinearLayoutManager(this)
        bind.revListData.adapter = fastAdapter
        bind.revListData.isNestedScrollingEnabled = false
        dialogSupplier.setCanceledOnTouchOutside(false)

        // Matching ignores case and all whitespace, so a search for "ab c" finds a title "A Bc".
        adapter1.itemFilter.filterPredicate = { item, constraint ->

            item.title!!.uppercase().replace(
                "\\s".toRegex(),
                ""
            ).contains(constraint.toString().uppercase().replace("\\s".toRegex(), ""))
        }
        // The list is filtered only when the keyboard's search action fires, not while typing.
        // Returning false leaves the action unconsumed.
        bind.search.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapter1.filter(bind.search.text.toString())
            }
            false
        })
        bind.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing only shows or hides the clear button.
                bind.btnClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        bind.btnClear.setOnClickListener {
            bind.search.setText("")
        }
        // Only the supplier id is stored here. The supplier field on the form is filled after an
        // address is picked in the next dialog.
        fastAdapter.onClickListener = { _, _, item, _ ->


            supplier_id = item.id
            showDialogSupplierAddress(item.supplier!!)
            dialogSupplier.dismiss()
            true
        }
        bind.buttonClose.setOnClickListener {
            dialogSupplier.dismiss()
        }
        dialogSupplier.show()
        dialogSupplier.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    fun showDialogSupplierAddress(supplier : ResponseSupplier) {
        val dialogAddress = BottomSheetDialog(this)
        val bind: CustomDialogFilterProductSupplierBinding =
            CustomDialogFilterProductSupplierBinding.inflate(layoutInflater)
        dialogAddress.setContentView(bind.getRoot())
        dialogAddress.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bind.textDesc.text = supplier.name
        // Close is hidden in favour of back, which reopens the supplier list so another supplier
        // can be chosen.
        bind.buttonClose.visibility = View.INVISIBLE
        bind.searchLayout.visibility = View.GONE
        bind.buttonBack.visibility = View.VISIBLE

        val fastAdapter = fastAdapterSupplierAddress
        bind.revListData.setLayoutManager(LinearLayoutManager(this))
        bind.revListData.setAdapter(fastAdapter)
        bind.revListData.setNestedScrollingEnabled(false)
        dialogAddress.setCanceledOnTouchOutside(false)

        // The supplier name and id and the address are written together, so the form never shows a
        // supplier without an address.
        fastAdapter.onClickListener = { _, _, item, _ ->
            binding.supplier.setText(supplier.name)
            binding.supplier.setTag(supplier.id)
            binding.containerSupplierAddress.visibility = View.VISIBLE
            binding.supplierAddress.setText(item.alamat)
            binding.supplierAddress.setTag(item.id)

            dialogAddress.dismiss()
            true
        }
        bind.buttonBack.setOnClickListener {
            dialogAddress.dismiss()
            showDialogSupplier()
        }
        dialogAddress.show()
        dialogAddress.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    /**
     * A value of -1 means no detail production has been picked yet.
     */
    var user_traceability_id: Long = -1
    fun showDialogDetailProduction() {
        val dialogPlus = BottomSheetDialog(this)
        val bind = CustomDialogMoreBinding.inflate(layoutInflater)
        dialogPlus.setContentView(bind.root)

        // Check flags are set on the shared adapter's items before it is attached, so the current
        // choice shows as ticked.
        for (item in adapterDetailProduction.adapterItems) {
            if (item.id == user_traceability_id.toInt()) {
                item.check = true
            }
        }
        val fastAdapter = FastAdapter.with(adapterDetailProduction)
        bind.revListData.layoutManager = LinearLayoutManager(this)
        bind.revListData.adapter = fastAdapter
        bind.revListData.isNestedScrollingEnabled = false

        fastAdapter.onClickListener = { _, _, item, _ ->
            binding.detailProduction.text = item.title
            binding.detailProduction.tag = item.id
            dialogPlus.dismiss()
            true
        }
        dialogPlus.show()
        dialogPlus.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    fun addPhoto(base64_photo: String?) {
        val product = AdapterImageCreateProduct(this)
        // Ids follow the order of adding: the first photo gets 1, the next 2.
        product.id = (adapter.adapterItemCount + 1).toLong()
        product.base64 = base64_photo

        adapter.add(product)
        // On the first photo only, the empty-state add button gives way to the photo list.
        if (adapter.adapterItemCount == 1) {
            binding.revListPhoto.visibility = View.VISIBLE
            binding.addPhoto.visibility = View.VISIBLE
            binding.btnAddPhoto.visibility = View.GONE
        }
    }
}
