/*
 * Renders a package card whose nested list compares benefits, with a compact or a full header. The
 * owner sets the public fields, including listBenefit. bindView then stores the binding and calls
 * initConfig, which creates a fresh nested adapter and runs initUI. initUI picks the header
 * gradient from id, and isFull switches between the two header layouts; promo details appear only
 * in the full one. loadData then adds one row per listBenefit entry with alternating backgrounds,
 * and colours the rounded bottom cap to match the last row.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterPacketSubscriptionBenefitBinding
import id.ixdanex.app.model.subscription.SubscriptionPacketCheck
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPacketSubscriptionBenefit (
        var context: Context
): AbstractBindingItem<ItemAdapterPacketSubscriptionBenefitBinding>(), InitializerUi {
    // use
    lateinit var binding: ItemAdapterPacketSubscriptionBenefitBinding
    lateinit var adapter: ItemAdapter<AdapterPacketSubscriptionBenefitItem>
    lateinit var fastAdapter: FastAdapter<AdapterPacketSubscriptionBenefitItem>

    // variable
    var id: Long? = null
    var name: String? = null
    var price: String? = null
    var maxCountPacket = 0
    /**
     * Each bind adds every entry again, to a new adapter, so the rows shown always equal this
     * list's contents.
     */
    var listBenefit = ArrayList<SubscriptionPacketCheck>()
    var isFull: Boolean = false
    var isPromo: Boolean = false

    override fun bindView(binding: ItemAdapterPacketSubscriptionBenefitBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
    ): ItemAdapterPacketSubscriptionBenefitBinding {
        return ItemAdapterPacketSubscriptionBenefitBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_packet_subscription_benefit

    override fun initConfig() {
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        // function
        initUI()
    }

    override fun setListener() {

    }

    override fun initUI() {
        var background = R.drawable.bg_gradient_connect
        var backgroundFull = R.drawable.bg_gradient_connect
        // Ids 2 and 3 select their own gradients; any other id, including null, keeps the connect
        // gradient for both headers.
        when (id) {
            2L -> {
                background = R.drawable.bg_gradient_collaborate
                backgroundFull = R.drawable.bg_gradient_collaborate
            }
            3L -> {
                background = R.drawable.bg_gradient_grow
                backgroundFull = R.drawable.bg_gradient_grow
            }
        }

        // In full mode the compact header is hidden, and the name appears without the "Paket "
        // prefix used in the compact header.
        if (isFull) {
            binding.layoutName.visibility = View.GONE
            binding.layoutNameFull.visibility = View.VISIBLE
            binding.nameFull.text = name
            Util.loadChooseRoundedImageWithScale(
                context,
                backgroundFull,
                binding.backgroundNameFull,
                1,
                "",
                Constants.CODE_ALL_TOP_ROUND,
                8,
            )
            binding.textPriceFull.text = "${context.getString(R.string.text_idr)}${Util.amountAdapterBig(price)}"
            if (isPromo) {
                binding.layoutDiscount.visibility = View.VISIBLE
                // desc and the struck-through descFull are set only for promo cards.
                binding.desc.text = "*Berlaku 3 Bulan"
                binding.labelDiscount.text = "Promo 3 bulan"
                binding.descFull.text = "berlaku 1 bulan"
                binding.descFull.paintFlags = binding.descFull.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.layoutDiscount.visibility = View.GONE
            }
        } else {
            binding.layoutName.visibility = View.VISIBLE
            binding.layoutNameFull.visibility = View.GONE
            binding.name.text = "Paket $name"
            Util.loadChooseRoundedImageWithScale(
                context,
                background,
                binding.backgroundName,
                1,
                "",
                Constants.CODE_ALL_TOP_ROUND,
                8,
            )
            binding.textPrice.text = "${context.getString(R.string.text_idr)}${Util.amountAdapterBig(price)}"
        }

        // benefit
        binding.revListBenefit.layoutManager = LinearLayoutManager(context)
        binding.revListBenefit.adapter = fastAdapter
        binding.revListBenefit.isNestedScrollingEnabled = false

        // load data
        loadData()

        // listener
        setListener()

    }

    /**
     * Each row takes id, title, info and checked state from its check. The local type ends up
     * holding the background type of the last row.
     */
    fun loadData() {
        var type = 0
        listBenefit.forEachIndexed { index, check ->
            val item = AdapterPacketSubscriptionBenefitItem(context)
            item.id = check.id
            val title = check.title
            val desc = check.info
            item.title = title
            item.desc = desc

            val checked = check.isChecked
            // Only a value of exactly 1 counts as checked; null or any other number leaves the row
            // unchecked.
            item.isCheck = checked != null && checked == 1

            // Rows alternate by position: index 0 gives 0, index 1 gives 1, index 2 gives 0 again.
            item.typeBackground = if (index % 2 == 0) 0 else 1
            type = item.typeBackground
            adapter.add(item)
        }

        // The bottom cap continues the stripe pattern. With 3 rows the last index is 2, giving
        // type 0 and a white cap. With 4 rows it is 3, giving type 1 and a blue cap. An empty list
        // leaves type 0, so the cap is white.
        if (type == 0) {
            binding.backgroundRounded.visibility = View.VISIBLE
            Util.loadChooseRoundedImageWithScale(
                context,
                R.drawable.bg_white,
                binding.backgroundRounded,
                1,
                "",
                Constants.CODE_ALL_DOWN_ROUND,
                8,
            )
        } else {
            binding.backgroundRounded.visibility = View.VISIBLE
            Util.loadChooseRoundedImageWithScale(
                context,
                R.drawable.bg_blue_background,
                binding.backgroundRounded,
                1,
                "",
                Constants.CODE_ALL_DOWN_ROUND,
                8,
            )
        }
    }
}
