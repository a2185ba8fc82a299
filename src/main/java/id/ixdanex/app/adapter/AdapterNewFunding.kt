/*
 * Binds one funding offer row from fields the caller sets before binding: a title, an amount, an
 * optional description, a logo and up to three detail rows for disbursement, interest and period.
 * bindView stores the binding and runs the InitializerUi steps in order. Only initUI does any
 * work; it toggles each optional row and the info block that holds the three detail rows.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterNewFundingBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterNewFunding(var context: Context) : AbstractBindingItem<ItemAdapterNewFundingBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterNewFundingBinding
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var funding_amount: String? = null
    var photo: String? = null
    var signature: String? = null
    var disbursement_value: String? = null
    var interest_value: String? = null
    var period_value: String? = null
    var funding_type_id: Int? = null
    var funding_type_name: String? = null
    var slug: String? = null

    override fun bindView(
        binding: ItemAdapterNewFundingBinding,
        payloads: List<Any>
    ) {
        this.binding = binding

        // InitializerUi runs config, then UI, then listeners; the first and last steps are empty
        // here.
        initConfig()
        initUI()
        setListener()
    }

    override val type: Int
        get() = R.id.item_adapter_new_funding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterNewFundingBinding {
        return ItemAdapterNewFundingBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

    override fun initUI() {
        binding.title.text = this.title
        binding.fundingAmount.text = this.funding_amount
        // The description is hidden when it is null or when Util.isTextEmpty rejects it. The three
        // detail rows below are hidden only on null, so an empty string still shows its row.
        if (!Util.isTextEmpty(this.description)) {
            binding.description.visibility = View.VISIBLE
            binding.description.text = this.description
        } else {
            binding.description.visibility = View.GONE
        }
        Util.loadImage(context, Constants.IMG_URL + this.photo, binding.logo, 1, "" + this.signature)
        if (this.disbursement_value != null) {
            binding.layoutDisbursement.visibility = View.VISIBLE
            binding.disbursementValue.text = disbursement_value
        } else {
            binding.layoutDisbursement.visibility = View.GONE
        }

        if (this.interest_value != null) {
            binding.layoutInterest.visibility = View.VISIBLE
            binding.interestValue.text = this.interest_value
        } else {
            binding.layoutInterest.visibility = View.GONE
        }

        if (this.period_value != null) {
            binding.layoutPeriod.visibility = View.VISIBLE
            binding.periodValue.text = this.period_value
        } else {
            binding.layoutPeriod.visibility = View.GONE
        }

        // The info block is hidden only when all three detail rows are hidden, so it never shows
        // as an empty frame.
        if (disbursement_value == null && interest_value == null && period_value == null) {
            binding.layoutInfo.visibility = View.GONE
        } else {
            binding.layoutInfo.visibility = View.VISIBLE
        }

        // Only types 1 and 2 set the period label. For null or any other type, the label keeps its
        // current text, which on a recycled view may come from a previous item because no
        // unbindView resets it.
        if (this.funding_type_id != null) {
            when (funding_type_id) {
                1 -> {
                    binding.textPeriodValue.text = "Jangka Waktu Pinjaman: "
                }
                2 -> {
                    binding.textPeriodValue.text = "Periode: "
                }
                else -> {

                }
            }
        }
    }
}
