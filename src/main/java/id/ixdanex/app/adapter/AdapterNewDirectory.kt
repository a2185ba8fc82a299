/*
 * Fills one directory card in a FastAdapter list from the public fields set on the item before it
 * is bound. bindView stores the binding in the lateinit field and runs the two hooks, which are
 * empty. It then chooses a layout by type_adapter: 1 fills the directory layout, and any other
 * value shows only the upgrade layout. Calling initUiDirectory or initUiUpgrade before the first
 * bindView throws, because binding is not yet set. width, isFirst and isLast size the card and set
 * its margins inside a horizontal row.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterNewDirectoryBinding
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.loadCircleImage
import id.ixdanex.app.util.Util.Companion.loadHtmlView

/**
 * The constructor's context is kept in a field because image loading and dp conversion need it
 * during binding.
 */
open class AdapterNewDirectory(context: Context): AbstractBindingItem<ItemAdapterNewDirectoryBinding>() {

    var plan_tier_id: Long? = null
    var username: String? = null
    var role: String? = null
    var location: String? = null
    var name: String? = null
    var commodity: String? = null
    var store_slug: String? = null
    var store_name: String? = null
    var photo: String? = null
    var isEscrow: Boolean = false

    lateinit var binding: ItemAdapterNewDirectoryBinding

    /**
     * 1 selects the directory layout, and any other value selects the upgrade layout.
     */
    var type_adapter = 1
    /**
     * Row width in pixels. While this is null, the card keeps the width and margins from its XML
     * layout.
     */
    var width: Int? = null
    var isFirst: Boolean = false
    var isLast: Boolean = false

    var signature: String? = null

    var isVerified: Boolean = false

    var context: Context

    init {
        this.context = context
    }

    var id: Long? = null

    /**
     * Returned as the item's view type, so items of this class share view holders only with each
     * other.
     */
    override val type: Int
        get() = R.id.item_adapter_new_directory

    var image_badge: String? = null

    var isHorizontal = false

    override fun bindView(binding: ItemAdapterNewDirectoryBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        setListener()

        if(type_adapter == 1){
            initUiDirectory()
        }else{
            initUiUpgrade()
        }
    }

    override fun unbindView(binding: ItemAdapterNewDirectoryBinding) {
        super.unbindView(binding)

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterNewDirectoryBinding {
        val binding = ItemAdapterNewDirectoryBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * A null identifier leaves the current one in place. The method always returns this, even
     * though its return type is nullable.
     */
    fun withIdentifier(identifier: Long?): AdapterNewDirectory? {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    fun initConfig(){

    }

    fun setListener() {

    }

    fun initUiUpgrade(){
        binding.layoutDirectory.visibility = View.GONE
        binding.layoutUpgrade.visibility = View.VISIBLE

    }

    fun initUiDirectory(){
        binding.layoutDirectory.visibility = View.VISIBLE
        binding.layoutUpgrade.visibility = View.GONE

        binding.name.text = name

        // In horizontal rows, commodity and role always take exactly two lines and the store name
        // takes at most one.
        if(isHorizontal) {
            binding.commodity.minLines = 2
            binding.commodity.maxLines = 2
            binding.role.minLines = 2
            binding.role.maxLines = 2
            binding.storeName.maxLines = 1
        }

        // Role and commodity go through loadHtmlView, so they can carry markup. Empty values show
        // "-".
        if (!isTextEmpty(role)) {
            binding.role.text =
                loadHtmlView("$role", binding.role)
        } else binding.role.text = "-"

        if (!isTextEmpty(commodity)) {
            binding.commodity.text =
                loadHtmlView("$commodity", binding.commodity)
        } else binding.commodity.text = "-"

        if (!isTextEmpty(store_name)) binding.storeName.text = store_name
        else binding.storeName.text = "-"

        if (!isTextEmpty(location)) binding.location.text = location
        else binding.location.text = "-"

        // String templates turn a null photo into the text "null", and "" + signature does the
        // same for a null signature.
        loadCircleImage(context, "$photo", binding.photo, "" + signature)

        try {
            // Clearing the drawables in the non-escrow case stops a recycled view from keeping an
            // earlier item's escrow icon. Any exception here is ignored.
            if (isEscrow) binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_badge_escrow_18,
                0
            )
            else binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }catch (ex: Exception){}

        try {
            // The badge URL is the storage server prefix followed by image_badge.
            if (!Util.isTextEmpty(image_badge)) {
                binding.badgePremium.visibility = View.VISIBLE
                Util.loadImage(
                    context,
                    Constants.getStorageServer(true) + image_badge,
                    binding.badgePremium,
                    2,
                    ""
                )
            }

            try {
                // For example, a width of 1080 gives a card of 900 px (1080 / 1.2). A card that is
                // both first and last gets 15 dp on each side, a first card gets 15 dp on the
                // left, and a last card gets 5 dp on the left and 15 dp on the right. Middle cards
                // keep their current margins.
                if(width != null){
                    var width2 = width!!

                    // If the root's params are not MarginLayoutParams, this cast fails and the
                    // inner catch only logs it, so the badge stays as set.
                    val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.width = (width2 / 1.2).toInt()

                    val margin = Util.convertDpToPx(15, context)
                    val margin_x = Util.convertDpToPx(5, context)

                    if(isFirst && isLast){
                        layoutParams.setMargins(margin,0,margin,0)
                    }else{
                        if(isFirst) layoutParams.setMargins(margin,0,0,0)
                        if(isLast) layoutParams.setMargins(margin_x,0,margin,0)
                    }

                }
            }catch (ex: Exception){ Log.e("Exception", " => "+ex.message) }

        }catch (ex: Exception){
            // Reached only when the badge step throws, because errors in the width block are
            // caught by the inner handler.
            binding.badgePremium.visibility = View.GONE
        }

    }

}
