/*
 * Shows a small menu entry with a title and an icon. The icon size is fixed at 16 and does not
 * depend on the screen. bindView stores the binding and then runs initConfig, initUI and
 * setListener, so the fields must be set before binding. The first and last entries get wider
 * outer padding. The icon is taken from the src resource when photo is null, and otherwise from
 * Constants.IMG_URL plus photo.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMarketplaceMenu2Binding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterMarketplaceMenu2(context: Context) : AbstractBindingItem<ItemAdapterMarketplaceMenu2Binding>()
    , InitializerUi {

    lateinit var binding : ItemAdapterMarketplaceMenu2Binding
    var context : Context = context
    var id : Int? = null
    var isFirst : Boolean = false
    var isLast : Boolean = false
    var name : String? = null
    var photo : String? = null
    var signature : String? = null
    var src : Int? = null

    override val type: Int
        get() = R.id.item_adapter_marketplace_menu2


    override fun bindView(binding: ItemAdapterMarketplaceMenu2Binding, payloads: List<Any>) {

        this.binding = binding

        initConfig()
        initUI()
        setListener()

    }

    override fun unbindView(binding: ItemAdapterMarketplaceMenu2Binding) {
        super.unbindView(binding)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemAdapterMarketplaceMenu2Binding {

        val binding: ItemAdapterMarketplaceMenu2Binding = ItemAdapterMarketplaceMenu2Binding
            .inflate(inflater, parent, false)

        return binding
    }

    override fun initConfig() {

    }

    override fun initUI() {


        // The base padding is 5 on every side; the first entry gets 40 on the left and the last
        // gets 40 on the right. If an entry is both, the isLast check runs second and wins, giving
        // (5,5,40,5).
        binding.layout.setPadding(5,5,5,5)
        if (isFirst) {
            binding.layout.setPadding(40,5,5,5)
        }
        if (isLast) {
            binding.layout.setPadding(5,5,40,5)
        }

        // title
        binding.title.text = name

        // icon
        if (photo == null) {
            // src must be non-null when there is no photo, or the !! throws; the size here is a
            // fixed 16 and is not scaled from the display.
            Util.loadImageWithScale(context, src!!, binding.icon, 2, "", 16)
        }
        else {
            // A photo requires a non-null signature, or the !! throws.
            Util.loadImageWithScale(context, Constants.IMG_URL+photo, binding.icon, 2, signature!!, 16)
        }

    }

    override fun setListener() {

    }

}
