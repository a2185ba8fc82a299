/*
 * Shows a single image as a FastAdapter list row. The caller sets image to an Int before binding,
 * and bindView stores the binding and runs initConfig, initUI and setListener; only initUI does
 * anything.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPartnerCoffeeBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPartnerCoffee(
    var context: Context
) : AbstractBindingItem<ItemAdapterPartnerCoffeeBinding>(), InitializerUi{

    lateinit var binding : ItemAdapterPartnerCoffeeBinding
    var id:Long? = null
    var image:Int? = null

    override fun bindView(binding: ItemAdapterPartnerCoffeeBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPartnerCoffeeBinding {
        return ItemAdapterPartnerCoffeeBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_partner_coffee
    }

    override fun initConfig() {

    }

    override fun initUI() {
        // With a null image nothing is loaded, so a recycled row keeps whatever image it showed
        // before.
        if (image!= null) {
            Util.loadImage(context, image!!, binding.image, 2, "")
        }
    }

    override fun setListener() {
        
    }
}
