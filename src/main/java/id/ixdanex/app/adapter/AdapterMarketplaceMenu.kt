/*
 * Renders one tile in a FastAdapter list, showing a square category box with a title and an icon,
 * all sized from the screen width. When the item is bound, bindView stores the binding and then
 * calls initConfig, initUI and setListener in that order. initUI reads the public fields, so the
 * caller must set them before the item is bound. The item width is the screen width divided by
 * divide; the box is that width over 1.5 and the icon is half of it. The flags choose the padding
 * and the background. The icon comes from the src resource when photo is null, and otherwise from
 * Constants.IMG_URL plus photo.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMarketplaceMenuBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterMarketplaceMenu(context: Context) : AbstractBindingItem<ItemAdapterMarketplaceMenuBinding>()
    , InitializerUi {

    /**
     * Assigned in bindView before initUI runs; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ItemAdapterMarketplaceMenuBinding
    /**
     * Must be a BaseActivity at bind time, because initUI casts it to one to read the display
     * metrics; any other Context makes that cast throw.
     */
    var context : Context = context
    var id : Int? = null
    var isFirst : Boolean = false
    var isLast : Boolean = false
    var name : String? = null
    var photo : String? = null
    var signature : String? = null
    /**
     * Drawable resource used for the icon only when photo is null, and it must then be non-null
     * because of the !! in initUI.
     */
    var src : Int? = null
    var isMenu : Boolean = false

    var backgronudLine : Boolean = true
    /**
     * Sets how many tiles fit across the screen; for example 1080 px / 4.0 gives 270 px per tile.
     */
    var divide : Double = 4.0
    var isGrid : Boolean = true

    override val type: Int
        get() = R.id.item_adapter_marketplace_menu


    /**
     * Order matters: the binding must be stored before initUI, which reads it.
     */
    override fun bindView(binding: ItemAdapterMarketplaceMenuBinding, payloads: List<Any>) {

        this.binding = binding

        initConfig()
        initUI()
        setListener()

    }

    override fun unbindView(binding: ItemAdapterMarketplaceMenuBinding) {
        super.unbindView(binding)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemAdapterMarketplaceMenuBinding {

        val binding: ItemAdapterMarketplaceMenuBinding = ItemAdapterMarketplaceMenuBinding
            .inflate(inflater, parent, false)

        return binding
    }

    override fun initConfig() {

    }

    override fun initUI() {

        val display: DisplayMetrics? = Util.getDisplay(context as BaseActivity)
        val w = display!!.widthPixels
        val divide = divide

        // get size adapter and layout_category
        val size_menu_width : Double
        val size_layout_category : Double
        val size_icon : Double

        // Worked example: w = 1080 and divide = 4.0 give a 270 px item, a 180 px category box and
        // a 135 px icon; each value is truncated by toInt() when applied.
        size_menu_width     = w / divide
        size_layout_category = size_menu_width / 1.5
        size_icon           = size_menu_width /2

        // Only grid mode forces the item width; otherwise the width is left as the layout set it
        // and only horizontal padding of 25 is applied.
        if (isGrid) {
            binding.layout.layoutParams.apply {
                this as ViewGroup.MarginLayoutParams
                this.width = size_menu_width.toInt()
            };

            if (isMenu) {
                binding.layout.setPadding(5,5,5,5)
                // isLast is checked after isFirst, so an item that is both first and last ends up
                // with the padding (5,5,25,5).
                if (isFirst) {
                    binding.layout.setPadding(25,5,5,5)
                }
                if (isLast) {
                    binding.layout.setPadding(5,5,25,5)
                }
            }
            else {
                binding.layout.setPadding(15,15,15,15)
            }
        }
        else {
            binding.layout.setPadding(25,0,25,0)
        }

        // layout width / height - category
        binding.layoutCategory.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            this.height = (size_layout_category).toInt()
            // The width copies the height, which keeps the category box square.
            this.width = this.height
        }

        if (backgronudLine) {
            binding.layoutCategory.setBackgroundResource(R.drawable.rounded_bg_8dp_elevation_4dp_dark)
        }
        else {
            // Resource 0 removes any background left on a recycled view.
            binding.layoutCategory.setBackgroundResource(0)
        }

        // title
        binding.title.text = name

        // icon
        binding.icon.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            this.width = size_icon.toInt()
            this.height = size_icon.toInt()
        }

        // With no photo, src must be set; with a photo, signature must be non-null, or the !!
        // throws.
        if (photo == null) {
            Util.loadImageWithScale(context, src!!, binding.icon, 2, "", size_icon.toInt())
        }
        else {
            Util.loadImageWithScale(context, Constants.IMG_URL+photo, binding.icon, 2, signature!!, size_icon.toInt())
        }

    }

    override fun setListener() {

    }

}
