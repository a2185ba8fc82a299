/*
 * Renders one product discussion entry as a FastAdapter list item: a header with the username in a
 * grey span, a bullet and the reformatted creation date, then the poster's photo, the description
 * text and a separator. The owner sets the public fields before the item is bound. bindView stores
 * the binding first and then runs initConfig, initUI and setListener, because initUI reads the
 * binding. user_photo and description must be non-null when bound, or the !! checks throw.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMarketplaceProductDiscussionBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterMarketplaceProductDiscussion(var context: Context) :
    AbstractBindingItem<ItemAdapterMarketplaceProductDiscussionBinding>(), InitializerUi {

    /**
     * Assigned only in bindView, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterMarketplaceProductDiscussionBinding

    var username: String? = null
    var rating: Float? = null
    var description: String? = null
    var user_photo: String? = null
    var created_at: String? = null
    var id: Long? = null

    /**
     * True for the final entry of a list, so that entry draws no separator below itself.
     */
    var isLast = false

    override fun bindView(
        binding: ItemAdapterMarketplaceProductDiscussionBinding,
        payloads: List<Any>
    ) {
        // This must precede initUI, which writes every view through this field.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMarketplaceProductDiscussionBinding {
        return ItemAdapterMarketplaceProductDiscussionBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this layout id to tell this view type apart from other item types.
     */
    override val type: Int get() {
        return R.id.item_adapter_marketplace_product_discussion
    }

    override fun initConfig() {}

    override fun initUI() {
        // The colour resource's int value is concatenated into the span's style, and the date is
        // converted from DATE_OUT_FORMAT_DEF1 to DATE_OUT_FORMAT_DEF2.
        val html = "<span style = 'color: " + context.resources.getColor(R.color.grey_darker) + "'>" + username + "</span> " + context.getString(R.string.character_bullet) + " " + Util.convertDate(created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)
        binding.username.text = Util.loadHtmlView(html, binding.username)

        // The empty last argument is the signature that the store card passes its creation time
        // in.
        Util.loadCircleImage(context, user_photo!!, binding.userPhoto, "")

        binding.description.text = description!!

        if (isLast) {
            binding.separator.visibility = View.GONE
        } else {
            binding.separator.visibility = View.VISIBLE
        }
    }

    override fun setListener() {

    }
}
