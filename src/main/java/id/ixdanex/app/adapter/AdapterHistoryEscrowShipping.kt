/*
 * Renders one row of an escrow shipping history list as a FastAdapter binding item whose fields
 * the caller fills in before the item is shown. On bind the inflated binding is stored, then
 * initUI writes the title and the reformatted date, and setStatus picks the status text, text
 * color and background from status_id. unbindView puts the row back to placeholder dashes and the
 * orange in-process status, so a recycled view does not carry over the previous row's values.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterHistoryEscrowShippingBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterHistoryEscrowShipping(var context: Context) :
    AbstractBindingItem<ItemAdapterHistoryEscrowShippingBinding>(), InitializerUi {

    /**
     * Assigned only in bindView, and initUI and setStatus read it, so calling either before the
     * first bind throws because the lateinit property is still uninitialized.
     */
    lateinit var binding: ItemAdapterHistoryEscrowShippingBinding

    var id: Long? = null
    var title: String? = null
    var date: String? = null
    /**
     * Drives setStatus: 1 shows the green offer-sent label, 3 the orange waiting label, and both 2
     * and 4 the same red rejected label.
     */
    var status_id: Int? = null
    var description: String? = null

    override fun bindView(
        binding: ItemAdapterHistoryEscrowShippingBinding,
        payloads: List<Any>
    ) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun unbindView(binding: ItemAdapterHistoryEscrowShippingBinding) {
        super.unbindView(binding)

        binding.title.text = "-"
        binding.date.text = "-"

        try {
            // Uses the same orange color and background that setStatus gives status 3, but with
            // the in-process text; a failure while loading these resources is caught and ignored.
            binding.status.text = "Sedang Diproses"
            binding.status.setTextColor(context.resources.getColor(R.color.orange))
            binding.status.background = context.resources.getDrawable(R.drawable.rounded_bg_8dp_orange_transparent2_bottom)
        } catch (e: java.lang.Exception) {}
    }

    override val type: Int
        get() = R.id.item_adapter_history_escrow_shipping

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterHistoryEscrowShippingBinding {

        val binding = ItemAdapterHistoryEscrowShippingBinding.inflate(
            inflater,
            parent,
            false
        )

        return binding
    }

    override fun initConfig() {

    }

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        binding.title.text = title
        binding.date.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF4)

        setStatus()
    }

    override fun setListener() {

    }

    fun setStatus() {

        try {
            // A null status, or any value other than 1 to 4, changes nothing here, so the row
            // keeps whatever status it showed before, such as the default written in unbindView.
            if (status_id != null) {
                when (status_id) {
                    1 -> {
                        binding.status.text = "Penawaran telah dikirim melalui Email"
                        binding.status.setTextColor(context.resources.getColor(R.color.green))
                        binding.status.background = context.resources.getDrawable(R.drawable.rounded_bg_8dp_green6_bottom)
                    }
                    2 -> {
                        binding.status.text = "Ditolak"
                        binding.status.setTextColor(context.resources.getColor(R.color.red))
                        binding.status.background = context.resources.getDrawable(R.drawable.rounded_bg_8dp_red2_bottom)
                    }
                    3 -> {
                        binding.status.text = "Menunggu Penawaran"
                        binding.status.setTextColor(context.resources.getColor(R.color.orange))
                        binding.status.background = context.resources.getDrawable(R.drawable.rounded_bg_8dp_orange_transparent2_bottom)
                    }
                    4 -> {
                        binding.status.text = "Ditolak"
                        binding.status.setTextColor(context.resources.getColor(R.color.red))
                        binding.status.background = context.resources.getDrawable(R.drawable.rounded_bg_8dp_red2_bottom)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }
}
