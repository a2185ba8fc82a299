/*
 * Renders one product row of a transaction detail as a FastAdapter binding item. It shows the
 * name, unit or packet price, count, line total and image, and sets which buttons are visible from
 * the store, status and agent flags. The caller fills the public fields before binding, and
 * bindView then runs initConfig, initUI and setListener in that order. When an agent is chosen,
 * loadDataTraceAbility fills a nested list of traceability rows from agentData, and a header tap
 * expands or collapses that list. unbindView resets the note and buy-again visibility so that a
 * recycled view does not keep them.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTransactionDetailProductBinding
import id.ixdanex.app.model.Transaction.ResponseAgentPartnerResult
import id.ixdanex.app.model.Transaction.ResponseTransactionItem
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.math.RoundingMode

class AdapterTransactionDetailProduct(context: Context) :
    AbstractBindingItem<ItemAdapterTransactionDetailProductBinding>(), InitializerUi {
    var id: Int? = null
    var name: String? = null
    /**
     * Holds the unit price as a numeric string, because initUI passes it to BigDecimal, which
     * throws on anything else.
     */
    var price: String? = null
    var image: String? = null
    var unit: String? = null
    var productId: Int? = null
    /**
     * Must be set before binding: initUI reads it through its string form, both for the shown
     * count and for the BigDecimal total.
     */
    var count: Long? = null
    var note: String? = null
    var statusTransactionId: Int? = null
    var subCategoryId: Long? = null
    var isChooseAgent: Boolean = false
    var isDetailAgent: Boolean = false
    var agentData: ResponseAgentPartnerResult? = null
    var itemData: ResponseTransactionItem? = null

    var isPacket: Boolean = false
    var isStore: Boolean = false
    lateinit var binding: ItemAdapterTransactionDetailProductBinding
    var context: Context
    /**
     * Holds the packet size as a numeric string and is read only when isPacket is true. With the
     * default of "0" the packet price becomes zero and the raw count is shown.
     */
    var multiple = "0";

    init {
        this.context = context
    }

    override fun bindView(binding: ItemAdapterTransactionDetailProductBinding, payloads: List<Any>) {
        // The binding must be stored first, because initUI and setListener read the lateinit field
        // and would throw if it were unset.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTransactionDetailProductBinding {
        return ItemAdapterTransactionDetailProductBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        // FastAdapter uses this id to tell this item's view type apart from other items in the
        // same list.
        return R.id.item_adapter_transaction_detail_product
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.name.text = name
        // This is the plain per-unit label. The packet branch replaces it.
        var price = "Rp " + Util.amountAdapterBig(this.price)
        var count = "${this.count}"

        if (isPacket === true) {
            // The packet price is the unit price times the packet size. For example, a price of
            // 5000 with a multiple of 10 gives 50000.
            val agentMultiplier = BigDecimal(this.price).multiply(BigDecimal(multiple))
            price = "Rp " + Util.amountAdapterBig(agentMultiplier.toString())
            var multiple = multiple

            if (unit != null)
                price += " / " + Util.amountAdapterBig(multiple) + " " + unit
            // Shown count is the number of packets when at least one full packet fits
            val n = if (BigDecimal(multiple).signum() == 0) BigDecimal.ZERO
                else BigDecimal("$count").divide(BigDecimal(multiple), 0, RoundingMode.DOWN)
            if (n > BigDecimal("0"))
                // The division drops the fraction, so a count of 25 with a multiple of 10 gives
                // 2. A count of 0 keeps the raw count.
                count = n.toInt().toString()
            binding.count.text = "$count Barang"
        } else {
            if (unit != null)
                // In the non-packet case the unit is appended as "/unit" with no space, unlike the
                // packet form.
                price += " /$unit"
            binding.count.text = "$count Barang"
        }

        binding.price.text = price
        // The total always uses the raw unit price times the raw count and ignores the packet
        // math. A price of 5000 with a count of 25 gives 125000 whatever the multiple is.
        var totalPayment: String = BigDecimal(this.price).multiply(BigDecimal("${this.count}")).toString()
        binding.totalPayment.text = "Rp " + Util.amountAdapterBig(totalPayment)

        // The width comes from the current layout, so it is 0 if the view has not been laid out
        // yet.
        var width = binding.image.width
        Util.loadRoundedImageWithScale(context, Constants.IMG_URL + image, binding.image, 8, 1, "", false, width)

        // Store mode always hides buy-again. Otherwise buy-again shows only when
        // statusTransactionId is 6.
        if (isStore) {
            binding.btnBuyAgain.visibility = View.GONE
        } else
            when (statusTransactionId) {
                6 -> {
                    binding.btnBuyAgain.visibility = View.VISIBLE
                }
                else -> {
                    binding.btnBuyAgain.visibility = View.GONE
                }
            }

        // The note is only ever made visible here. Hiding it on reuse is left to unbindView.
        if (note != null && note != "") {
            binding.note.visibility = View.VISIBLE
            binding.note.text = note
        }

        // This block runs after the status check, so in choose-agent mode it overrides buy-again.
        // With no agent, only the choose button shows; with an agent, the traceability button
        // carries the agent's name and the nested list is built.
        if (isChooseAgent) {
            if (agentData == null) {
                binding.btnChooseAgent.visibility = View.VISIBLE
                binding.btnTraceability.visibility = View.GONE
                binding.btnBuyAgain.visibility = View.GONE
                binding.layoutTraceability.visibility = View.GONE
            } else {
                binding.btnChooseAgent.visibility = View.GONE
                binding.btnTraceability.visibility = View.VISIBLE
                binding.btnBuyAgain.visibility = View.GONE

                if (agentData?.agent != null)
                    binding.btnTraceability.text = agentData?.agent?.name

                loadDataTraceAbility()
            }
        }

        // This block runs last, so if both flags are set it wins. It hides layoutTraceability even
        // after loadDataTraceAbility has shown it.
        if (isDetailAgent) {
            binding.btnChooseAgent.visibility = View.GONE
            binding.btnTraceability.visibility = View.VISIBLE
            binding.btnBuyAgain.visibility = View.GONE
            binding.layoutTraceability.visibility = View.GONE

            if (agentData?.agent != null)
                binding.btnTraceability.text = agentData?.agent?.name
        }
    }

    override fun unbindView(binding: ItemAdapterTransactionDetailProductBinding) {
        super.unbindView(binding)
        // Resetting these two views matters because initUI only ever sets the note to visible and
        // never hides it.
        binding.note.visibility = View.GONE
        binding.btnBuyAgain.visibility = View.GONE
    }

    fun loadDataTraceAbility() {
        // A new adapter is built on each call, so rebinding the row does not pile up duplicate
        // rows.
        val itemAdapter = ItemAdapter<AdapterDetailProduction>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        binding.revListDetailProduction.layoutManager = LinearLayoutManager(context)
        binding.revListDetailProduction.adapter = fastAdapter
        binding.revListDetailProduction.isNestedScrollingEnabled = false

        binding.layoutTraceability.visibility = View.VISIBLE

        if (agentData?.user_traceability?.user != null) {
            var data = AdapterDetailProduction(context)
            // Each row's id and id_sort equal its position plus one. For example, when both the
            // farmer and category rows are present, the process row gets 3.
            data.id = (itemAdapter.adapterItemCount + 1).toLong()
            data.id_sort = itemAdapter.adapterItemCount + 1
            data.types = "Nama Petani :"
            data.value = agentData?.user_traceability?.user?.name

            itemAdapter.add(data)
        }

        // The first three rows appear only when their data exists. Every row after them is always
        // added and falls back to "-" or to text built from null values.
        if (agentData?.category != null) {
            var data = AdapterDetailProduction(context)
            data.id = (itemAdapter.adapterItemCount + 1).toLong()
            data.id_sort = itemAdapter.adapterItemCount + 1
            data.types = "Jenis Komoditas :"
            data.value = agentData?.category?.name

            itemAdapter.add(data)
        }

        if (agentData?.user_traceability?.process != null) {
            var data = AdapterDetailProduction(context)
            data.id = (itemAdapter.adapterItemCount + 1).toLong()
            data.id_sort = itemAdapter.adapterItemCount + 1
            data.types = "Cara Proses :"
            var process: String? = agentData?.user_traceability?.process?.name

            if (agentData?.user_traceability?.process?.parent != null) {
                // When the process has a parent, the value reads "parent name / process name".
                process = agentData?.user_traceability?.process?.parent?.name + " / " + process
            }

            data.value = process

            itemAdapter.add(data)
        }

        if (true) {
            var data = AdapterDetailProduction(context)
            data.id = (itemAdapter.adapterItemCount + 1).toLong()
            data.id_sort = itemAdapter.adapterItemCount + 1
            data.types = "Koordinat Lahan :"
            // A missing lat or lng shows "-".
            val lat = agentData?.user_traceability?.lat
            val lng = agentData?.user_traceability?.lng
            data.value = if (lat != null && lng != null) Util.convertLatLngToDegree(lat, lng) else "-"
            data.isMaps = true
            data.url = "http://maps.google.com/maps?q=loc:" + agentData?.user_traceability?.lat + "," + agentData?.user_traceability?.lng
            data.lat = agentData?.user_traceability?.lat
            data.lng = agentData?.user_traceability?.lng
            itemAdapter.add(data)
        }

        if (true) {
            var data = AdapterDetailProduction(context)
            data.id = (itemAdapter.adapterItemCount + 1).toLong()
            data.id_sort = itemAdapter.adapterItemCount + 1
            data.types = "Luas Lahan :"
            // The land area is formatted as an amount and given the suffix " m2".
            data.value = "${Util.amountAdapterBig(agentData?.user_traceability?.land_area)} m2"
            itemAdapter.add(data)
        }

        if (true) {
            var data = AdapterDetailProduction(context)
            data.id = (itemAdapter.adapterItemCount + 1).toLong()
            data.id_sort = itemAdapter.adapterItemCount + 1
            data.types = "Musim :"
            // Both the start and end month are converted from DATE_OUT_FORMAT_DEF5 to
            // DATE_OUT_FORMAT_DEF27, then joined with " - ".
            data.value = Util.convertDate(
                agentData?.user_traceability?.start_month, Constants.DATE_OUT_FORMAT_DEF5,
                Constants.DATE_OUT_FORMAT_DEF27, true
            ) + " - " + Util.convertDate(
                agentData?.user_traceability?.end_month, Constants.DATE_OUT_FORMAT_DEF5,
                Constants.DATE_OUT_FORMAT_DEF27, true
            )
            itemAdapter.add(data)
        }

        if (true) {
            var data = AdapterDetailProduction(context)
            data.id = (itemAdapter.adapterItemCount + 1).toLong()
            data.id_sort = itemAdapter.adapterItemCount + 1
            data.types = "Kapasitas :"
            data.value = agentData?.user_traceability?.capacity
            itemAdapter.add(data)
        }

        if (true) {
            var data = AdapterDetailProduction(context)
            data.id = (itemAdapter.adapterItemCount + 1).toLong()
            data.id_sort = itemAdapter.adapterItemCount + 1
            data.types = "Catatan :"
            // A null description is shown as "-".
            data.value = if (agentData?.user_traceability?.description != null) agentData?.user_traceability?.description else "-"
            itemAdapter.add(data)
        }

        binding.line2.visibility = View.GONE

    }

    /**
     * A tap on the header flips between two states. When isUp is visible the nested list is shown,
     * and when isDown is visible it is hidden. The starting state comes from the layout.
     */
    override fun setListener() {
        binding.layoutLabelDetailProduction.setOnClickListener {
            if (binding.isDown.visibility == View.INVISIBLE) {
                binding.isDown.visibility = View.VISIBLE
                binding.isUp.visibility = View.INVISIBLE
                binding.revListDetailProduction.visibility = View.GONE
            } else {
                binding.isDown.visibility = View.INVISIBLE
                binding.isUp.visibility = View.VISIBLE
                binding.revListDetailProduction.visibility = View.VISIBLE
            }
        }
    }
}
