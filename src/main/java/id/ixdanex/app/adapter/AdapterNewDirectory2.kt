/*
 * Fills a FastAdapter directory card that always uses the directory layout, whatever type_adapter
 * holds. bindView saves the binding and runs the two hooks, which are empty, before
 * initUiDirectory. initUiDirectory writes name, commodity, location, photo and the premium badge
 * into the views. An escrow item gets an icon drawn inline after its name as an ImageSpan. When
 * width is set, the card takes width divided by divider and gets edge margins depending on isFirst
 * and isLast.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterNewDirectory2Binding
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.loadCircleImage
import id.ixdanex.app.util.Util.Companion.loadHtmlView

open class AdapterNewDirectory2(context: Context) : AbstractBindingItem<ItemAdapterNewDirectory2Binding>() {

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

    lateinit var binding: ItemAdapterNewDirectory2Binding

    var type_adapter = 1
    var width: Int? = null
    var isFirst: Boolean = false
    var isLast: Boolean = false

    var signature: String? = null

    var isVerified: Boolean = false

    var context: Context

    /**
     * Divides width to give the card width. With the default 2.0, a 1080 px row gives a 540 px
     * card, so two cards fit across.
     */
    var divider = 2.0

    init {
        this.context = context
    }

    var id: Long? = null

    override val type: Int
        get() = R.id.item_adapter_new_directory2

    var image_badge: String? = null

    var isHorizontal = false

    /**
     * type_adapter is never read here, so every bind fills the directory layout.
     */
    override fun bindView(binding: ItemAdapterNewDirectory2Binding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        setListener()
        initUiDirectory()
    }

    override fun unbindView(binding: ItemAdapterNewDirectory2Binding) {
        super.unbindView(binding)

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterNewDirectory2Binding {
        val binding = ItemAdapterNewDirectory2Binding.inflate(inflater, parent, false)
        return binding
    }

    fun withIdentifier(identifier: Long?): AdapterNewDirectory2? {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    fun initConfig() {

    }

    fun setListener() {

    }

    fun initUiDirectory() {
        binding.layoutDirectory.visibility = View.VISIBLE

        binding.name.text = name

        // In horizontal rows, commodity, name and location always take exactly two lines.
        if (isHorizontal) {
            binding.commodity.minLines = 2
            binding.commodity.maxLines = 2
            binding.name.minLines = 2
            binding.name.maxLines = 2
            binding.location.minLines = 2
            binding.location.maxLines = 2
        }

        // Commodity goes through loadHtmlView, so it can carry markup. Empty values show "-".
        if (!isTextEmpty(commodity)) {
            binding.commodity.text =
                loadHtmlView("$commodity", binding.commodity)
        } else binding.commodity.text = "-"

        if (!isTextEmpty(location)) binding.location.text = location
        else binding.location.text = "-"

        // A null photo or signature becomes the text "null" through string conversion.
        loadCircleImage(context, "$photo", binding.photo, "" + signature)

        try {
            // Two spaces are appended to the name field, and the last one is replaced by the icon
            // span. For example, "Tani" becomes "Tani  " (length 6), and the span covers index 5
            // to 6, so one space separates the name from the icon.
            if (isEscrow && !Util.isTextEmpty(this@AdapterNewDirectory2.name)) {
                this@AdapterNewDirectory2.name += "  "
                val imageSpan1 = ImageSpan(this@AdapterNewDirectory2.context, R.drawable.ic_badge_escrow_12)
                val spannableTextView = SpannableString(this@AdapterNewDirectory2.name)
                spannableTextView.setSpan(
                    imageSpan1,
                    this@AdapterNewDirectory2.name!!.length - 1,
                    this@AdapterNewDirectory2.name!!.length,
                    0
                )
                // This replaces the plain name text set earlier. Non-escrow items keep that plain
                // text.
                binding.name.setText(spannableTextView)
            }
        } catch (ex: Exception) {
        }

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
                // A last card gets 5 dp on the left and 15 dp on the right, and a first card gets
                // 15 dp on the left. A card that is both gets 15 dp on each side. Middle cards
                // keep their current margins.
                if (width != null) {
                    var width2 = width!!

                    val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.width = (width2 / divider).toInt()

                    val margin = Util.convertDpToPx(15, context)
                    val margin_x = Util.convertDpToPx(5, context)

                    if (isFirst && isLast) {
                        layoutParams.setMargins(margin, 0, margin, 0)
                    } else {
                        if (isFirst) layoutParams.setMargins(margin, 0, 0, 0)
                        if (isLast) layoutParams.setMargins(margin_x, 0, margin, 0)
                    }

                }
            } catch (ex: Exception) {
                // Errors from the layout cast or the dp conversion are only logged, so the badge
                // is left as set.
                Log.e("Exception", " => " + ex.message)
            }

        } catch (ex: Exception) {
            // Reached only when the badge step throws, and it hides the badge view.
            binding.badgePremium.visibility = View.GONE
        }

    }

}
