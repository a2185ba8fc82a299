/*
 * Renders one row of a funding history list as a FastAdapter binding item whose fields the caller
 * fills in before display. bindView stores the binding, and initUI writes every view in one pass:
 * the title, the amount, a fixed logo, a status colored by status_id with its name taken from
 * history_item, an amount label chosen by category_id, and the reformatted date. Views that initUI
 * skips because a field is null or empty keep whatever text they already had.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterHistoryFundingBinding
import id.ixdanex.app.model.funding.HistoryFunding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterHistoryFunding(var context: Context) :
    AbstractBindingItem<ItemAdapterHistoryFundingBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterHistoryFundingBinding

    var id: Long? = null
    var title: String? = null
    var date: String? = null
    var status_id: Int? = null
    var category_id: Int? = null
    var funding_amount: Long? = null
    var history_item: HistoryFunding? = null
    var business_desc: String? = null

    override fun bindView(binding: ItemAdapterHistoryFundingBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override val type: Int
        get() = R.id.item_adapter_history_funding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterHistoryFundingBinding {

        val binding = ItemAdapterHistoryFundingBinding.inflate(
            inflater,
            parent,
            false
        )

        return binding
    }

    override fun initConfig() {}

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        binding.title.text = title

        // Shows the text_idr string, a space and Util.amountAdapterBig applied to the amount's
        // decimal text; for example, an amount of 1500000 is passed as the string "1500000". A
        // null amount shows the prefix followed by a dash.
        if (funding_amount != null) binding.fundingAmount.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + funding_amount)
        else binding.fundingAmount.text = context.getString(R.string.text_idr) + " - "

        Util.loadImage(context, R.drawable.ic_funding2, binding.logo, 2, "")

        // Statuses 1, 2 and 5 are orange, 3 is green8 and 4 is red_dark. Any other value,
        // including null, shows the not-complete string and leaves the text color unchanged.
        when (status_id) {
            1 -> {
                binding.status.setTextColor(context.resources.getColor(R.color.orange))
                binding.status.text = history_item?.status?.name
            }
            2 -> {
                binding.status.setTextColor(context.resources.getColor(R.color.orange))
                binding.status.text = history_item?.status?.name
            }
            3 -> {
                binding.status.setTextColor(context.resources.getColor(R.color.green8))
                binding.status.text = history_item?.status?.name
            }
            4 -> {
                binding.status.setTextColor(context.resources.getColor(R.color.red_dark))
                binding.status.text = history_item?.status?.name
            }
            5 -> {
                binding.status.setTextColor(context.resources.getColor(R.color.orange))
                binding.status.text = history_item?.status?.name
            }
            else -> {
                binding.status.text = context.resources.getString(R.string.text_not_complete)
            }
        }

        if (category_id != null) {
            // Categories 1 and 3 get the loan label, 4 gets the financing label, and any other
            // non-null value gets the invoice-value label; a null category leaves the label as it
            // was.
            if (category_id == 1 || category_id == 3) {
                binding.textFundingAmount.text = "Jumlah Pinjaman"
            } else if (category_id == 4) {
                binding.textFundingAmount.text = "Jumlah Pembiayaan"
            } else {
                binding.textFundingAmount.text = "Nilai Tagihan"
            }
        }

        if (!Util.isTextEmpty(date)) binding.date.text = Util.convertDate (
            date,
            Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF4)

        // Runs after the amount has been set, so a non-empty bsi_category name replaces the
        // formatted amount in the same view.
        if (history_item != null) {
            if (!Util.isTextEmpty(history_item?.bsi_category?.name)) binding.fundingAmount.text = history_item?.bsi_category?.name
        }
    }

    override fun setListener() {

    }
}
