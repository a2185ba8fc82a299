/*
 * Shows one promotional notification as a FastAdapter list row. The caller fills the public
 * fields, and bindView stores the binding, then runs initConfig, initUI and setListener in that
 * order. Only initUI writes to the views; unbindView clears them again so a recycled row carries
 * nothing over.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterNotificationPromoBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterNotificationPromo(
        var context: Context) : AbstractBindingItem<ItemAdapterNotificationPromoBinding>(), InitializerUi {
    /**
     * Set on every bindView and read by initUI, so initUI must not run before a bind.
     */
    lateinit var binding : ItemAdapterNotificationPromoBinding
    var id :  Long? = null
    var notification_type_id :  Long? = null
    var title :  String? = null
    var description :  String? = null
    var types :  String? = null
    var date :  String? = null
    var product_slug :  String? = null
    var store_slug :  String? = null
    var demand_slug :  String? = null
    var link_website :  String? = null
    var photo :  String? = null
    var signature :  String? = null


    override fun bindView(binding: ItemAdapterNotificationPromoBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Runs when the row is recycled. The clearing matters because initUI leaves types untouched
     * when date is null, so the previous item's date text would otherwise remain.
     */
    override fun unbindView(binding: ItemAdapterNotificationPromoBinding) {
        super.unbindView(binding)
        binding.title.text = ""
        binding.description.text = ""
        binding.types.text = ""
        binding.photo.visibility = View.GONE
        binding.layoutDemandBuyer.visibility =  View.GONE
    }

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
    ): ItemAdapterNotificationPromoBinding {
        return ItemAdapterNotificationPromoBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_notification_promo

    /**
     * Overwrites the identifier only for a non-null argument and returns this so that calls can be
     * chained.
     */
    fun withIdentifier(identifier: Long?): AdapterNotificationPromo {
        identifier?.let { this.identifier = it }
        return this
    }

    override fun initConfig() { }

    override fun initUI() {
        binding.title.text = title
        binding.description.text = description
        if(date != null){
            binding.types.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF15)
        }
        // A null photo hides the image view. Any other value is loaded as a rounded image, with
        // signature as the last argument.
        if(photo != null) {
            binding.photo.visibility = View.VISIBLE
            Util.loadRoundedImage(
                context,
                "" + photo,
                binding.photo,
                8,
                1,
                signature + ""
            )
        } else {
            binding.photo.visibility = View.GONE
        }
        // Hidden first so that a reused row shows the demand layout only when this item's
        // demand_slug is not empty per Util.isTextEmpty.
        binding.layoutDemandBuyer.visibility = View.GONE
        if(!Util.isTextEmpty(demand_slug)){
            binding.layoutDemandBuyer.visibility = View.VISIBLE
        }
    }

    override fun setListener() {}

}
