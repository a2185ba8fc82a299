/*
 * Shows one rounded photo in a horizontal strip, sized and spaced from fields the caller sets
 * before binding. initUI sets the photo's width and height from width_adapter and height_adapter
 * and picks margins from isFirst and isLast. It then loads Constants.IMG_URL plus url through
 * Util.loadRoundedImage, passing signature as text.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterInvestmentImageBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterInvestmentImage(var context: Context) : AbstractBindingItem<ItemAdapterInvestmentImageBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterInvestmentImageBinding

    var url: String? = null
    var signature: String? = null
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var width_adapter: Double = 0.0
    var height_adapter: Double = 0.0
    var id: Long? = null

    var title: String? = null

    override fun bindView(binding: ItemAdapterInvestmentImageBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterInvestmentImageBinding {
        return ItemAdapterInvestmentImageBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_investment_image

    override fun initConfig() {

    }

    override fun initUI() {
        // The layout params only have this type when the photo's parent is a LinearLayout; any
        // other parent makes the cast throw ClassCastException.
        val params = binding.photo.layoutParams as LinearLayout.LayoutParams
        // Converting the Double truncates toward zero, so 120.7 becomes 120 pixels.
        params.width = width_adapter.toInt()
        params.height = height_adapter.toInt()

        // The first item gets 15dp on the left, middle items get 10dp on the left, and the last
        // item gets 10dp left plus 15dp right. A single item that is both first and last takes
        // only the 15dp left margin.
        if (isFirst){
            params.setMargins(Util.convertDpToPx(15, context),0,0,0)
        } else {
            params.setMargins(Util.convertDpToPx(10, context),0,0,0)

            if (isLast){
                params.setMargins(
                    Util.convertDpToPx(10, context),
                    0,
                    Util.convertDpToPx(15, context),
                    0)
            }
        }

        val photo = Constants.IMG_URL + url
        Util.loadRoundedImage(context, photo, binding.photo, 10, 1,"" + signature)
    }

    override fun setListener() {

    }
}
