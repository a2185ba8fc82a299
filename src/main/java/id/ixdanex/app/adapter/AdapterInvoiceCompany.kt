/*
 * Binds one company's name, phone, email, joined region address and circular logo into a
 * FastAdapter list row. The caller fills the public fields, and FastAdapter calls createBinding
 * and then bindView. bindView stores the binding and runs initConfig, initUI and the empty
 * setListener in turn. isSelect chooses between showing the selected control and btnAction, while
 * isRadioChecked drives the check mark and the primary or grey border. setSelectRadio sets both
 * flags and repaints the stored binding directly, so it can only run after bindView has set the
 * lateinit binding.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterInvoiceCompanyBinding
import id.ixdanex.app.model.District
import id.ixdanex.app.model.ProvinceStore
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Village
import id.ixdanex.app.model.invoice.InvoiceCompany
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterInvoiceCompany(
    var context: Context
) : AbstractBindingItem<ItemAdapterInvoiceCompanyBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterInvoiceCompanyBinding

    var id: Long? = null
    var logo: String? = null
    var name: String? = null
    var phone: String? = null
    var email: String? = null
    var postalCode: String? = null
    var province: ProvinceStore? = null
    var regency: Regency? = null
    var district: District? = null
    var village: Village? = null
    var isSelect: Boolean = false
    private var isRadioChecked = false

    var data: InvoiceCompany? = null

    /**
     * This id serves as FastAdapter's view type. Every company row therefore uses one layout, and
     * bindings are recycled between rows.
     */
    override val type: Int
        get() = R.id.item_adapter_invoice_company

    override fun bindView(binding: ItemAdapterInvoiceCompanyBinding, payloads: List<Any>) {
        this@AdapterInvoiceCompany.binding = binding

        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterInvoiceCompanyBinding {
        return ItemAdapterInvoiceCompanyBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.apply {

            name.text = this@AdapterInvoiceCompany.name
            phone.text = this@AdapterInvoiceCompany.phone
            email.text = this@AdapterInvoiceCompany.email

            // Parts are joined from smallest to largest. Example: village "A", district null,
            // regency "B", province "C" gives "A, B, C". With village null and district "D", the
            // text starts "D".
            var addressDetail = ""
            // An empty-string name counts as absent when placing commas. With village "" and
            // district "D", the text is "D", not ", D".
            village?.name?.let { addressDetail = "" + it }
            district?.name?.let { addressDetail += if (addressDetail.isEmpty()) it else ", $it" }
            regency?.name?.let { addressDetail += if (addressDetail.isEmpty()) it else ", $it" }
            province?.name?.let { addressDetail += if (addressDetail.isEmpty()) it else ", $it" }
            address.text = addressDetail

            // The logo is a relative path appended to Constants.PATH_URL. A null logo skips
            // loading and clears iconUser.
            logo?.let {
                Util.loadCircleImage(
                    context,
                    Constants.PATH_URL.plus(it),
                    iconUser,
                    ""
                )
            }
            // Rows are recycled, so the image is cleared here. Without this, a company with no
            // logo would keep the previous row's logo.
            if (logo == null) iconUser.setImageDrawable(null)


            if (isSelect) {
                selected.visibility = View.VISIBLE
                btnAction.visibility = View.GONE
            } else {
                selected.visibility = View.GONE
                btnAction.visibility = View.VISIBLE
            }
            // isSelect is the picker's mode, so the check and border follow the last setSelectRadio.
            selected.isChecked = isRadioChecked
            layout.setBackgroundResource(if (isRadioChecked) R.drawable.rounded_bg_8dp_with_line_primary else R.drawable.rounded_bg_8dp_with_line_grey5)

        }

        setListener()
    }

    override fun setListener() {

    }

    /**
     * Repaints only the check and border right away. Visibility follows on the next bind through
     * isSelect, and calling this before bindView throws because binding is unset.
     */
    fun setSelectRadio(select: Boolean) {
        isSelect = select
        isRadioChecked = select

        if (select) {
            binding.selected.isChecked = true
            binding.layout.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
        } else {
            binding.selected.isChecked = false
            binding.layout.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey5)
        }
    }

}
