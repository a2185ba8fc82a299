/*
 * A FastAdapter list row that shows one courier option: its name, its delivery estimate and its
 * fee. The caller fills the public fields before the item is bound. bindView keeps the recycled
 * binding, then runs initConfig, initUI and setListener in that order, so every bind redraws the
 * texts from the fields.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCourierTypeBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterCourierType(var context: Context) : AbstractBindingItem<ItemAdapterCourierTypeBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterCourierTypeBinding
    var id: Long? = null
    var courier_name: String? = null
    var delivery_estimation: String? = null
    var delivery_fee: String? = null


    /**
     * Returns the layout id, which FastAdapter uses to tell this row type apart from other items
     * in the same adapter.
     */
    override val type: Int
        get() = R.id.item_adapter_courier_type

    override fun bindView(binding: ItemAdapterCourierTypeBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCourierTypeBinding {
        return ItemAdapterCourierTypeBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
    }

    override fun initUI() {
        binding.apply {
            courierName.text = courier_name
            deliveryEstimation.text = delivery_estimation
            // The label is the text_idr string, a space, then the fee formatted by
            // Util.amountAdapterBig.
            deliveryFee.text =
                context.resources.getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                    delivery_fee
                )
        }
    }

    override fun setListener() {

    }
}
