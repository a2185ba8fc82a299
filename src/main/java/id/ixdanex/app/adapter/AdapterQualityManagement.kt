/*
 * Shows one quality-management row in a FastAdapter list: title, partner, an optional type label,
 * a star rating with its count, and a logo. bindView stores the binding and then runs initConfig,
 * initUI and setListener. Only initUI does any work. Every field that initUI reads has to be set
 * before the item is bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterQualityManagementBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterQualityManagement(var context: Context) : AbstractBindingItem<ItemAdapterQualityManagementBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterQualityManagementBinding

    var id: Long? = null
    var title: String? = null
    var partner: String? = null
    var photo: String? = null
    var rating: Float? = null
    var counter_rating: Long? = null
    var signature: String? = null
    var type_product : String? = null
    var slug: String? = null

    override fun bindView(binding: ItemAdapterQualityManagementBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterQualityManagementBinding {
        return ItemAdapterQualityManagementBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_quality_management

    override fun initConfig() {
    }

    override fun setListener() {
    }

    override fun initUI() {
        binding.apply {
            title.text = this@AdapterQualityManagement.title
            partner.text = this@AdapterQualityManagement.partner
            // With no type text the label becomes INVISIBLE rather than GONE, so it still takes up
            // its space in the layout.
            if(!Util.isTextEmpty(type_product)){
                type.text = this@AdapterQualityManagement.type_product
                type.visibility = View.VISIBLE
            }else{
                type.visibility = View.INVISIBLE
            }


            // counter_rating must be non-null here or the !! throws. A count of 0 hides both the
            // bar and the count text. Any other count also needs a non-null rating. For example,
            // rating 4.5 with counter_rating 12 shows four and a half stars and "(12)".
            if (counter_rating!! == 0L) {
                ratingBar.visibility = View.INVISIBLE
                counterRating.visibility = View.INVISIBLE
            } else {
                ratingBar.visibility = View.VISIBLE
                counterRating.visibility = View.VISIBLE

                ratingBar.rating = rating!!
                counterRating.text = "(" + counter_rating + ")"
            }

            // A null photo is replaced by an empty string, so the URL falls back to
            // Constants.IMG_URL alone instead of failing on the !! below.
            if (photo == null)
                photo = ""
            var img_URL = Constants.IMG_URL
            // Kotlin concatenation turns a null signature into the text "null" rather than
            // throwing.
            Util.loadImage(context, img_URL + photo!!, logo, 1, signature + "")
        }
    }

}
