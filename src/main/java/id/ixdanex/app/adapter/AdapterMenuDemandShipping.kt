/*
 * Shows one menu entry in a FastAdapter list with a title and an icon whose colours reflect
 * isInActive. bindView keeps the binding and then runs initConfig, initUI and setListener in that
 * order. initConfig needs the binding already assigned, and every field is read at bind time.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMenuDemandShippingBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterMenuDemandShipping(var context: Context) : AbstractBindingItem<ItemAdapterMenuDemandShippingBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterMenuDemandShippingBinding
    var id : Long ?= null
    var icon : Int?= null
    var title : String? =null
    var description : String? =null
    var isInActive : Boolean = false
    var width_display : Int ?= null
    var divider : Double ?= null

    override fun bindView(binding: ItemAdapterMenuDemandShippingBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMenuDemandShippingBinding {
        return ItemAdapterMenuDemandShippingBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_menu_demand_shipping
    }

    override fun initConfig() {
        // The row is resized only when both values are set. For example, 1080 / 4.0 gives a row
        // 270 px wide. Otherwise the layout's own width stays.
        if (width_display != null && divider != null){
            val listValue = (width_display?.toDouble()!! / divider!!)
            binding.root.layoutParams.width = listValue.toInt()
        }
    }

    override fun initUI() {
        binding.title.text = title
        checkStatus()
        try {
            // Any loading error is swallowed, which leaves the icon view unchanged.
            icon?.let { Util.loadImage(context,it, binding.icon, 1, it.toString()) }
        } catch (e : Exception){}
    }

    fun checkStatus(){
        try {
            // Inactive entries grey out both the title and the icon background. Active ones use
            // grey_darker text and tint the icon with colorPrimary through SRC_IN. If an exception
            // is thrown partway, the title colour may already be applied.
            if (isInActive){
                binding.title.setTextColor(context.resources.getColor(R.color.grey))
                binding.icon.background.setColorFilter(context.resources.getColor(R.color.grey), PorterDuff.Mode.SRC_IN)
            } else {
                binding.title.setTextColor(context.resources.getColor(R.color.grey_darker))
                binding.icon.background.setColorFilter(context.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            }
        } catch (e : Exception){}
    }

    override fun setListener() {

    }
}
