/*
 * Shows one commodity or food entry as a tile with a title and an image. The image is loaded from
 * the storage server path plus photo, with signature as its key. An id of 999 loads the bundled
 * ic_commodity_other drawable instead. When width is set, the tile is sized from it: the tile
 * takes width/5.8, and the image box is a width/7 square. The first and last tiles get a 10dp
 * outer margin. bindView calls initConfig, initUI and setListener in order.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterCommodityAndFoodBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

open class AdapterCommodityAndFood(var context: Context) :
    AbstractBindingItem<ItemAdapterCommodityAndFoodBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterCommodityAndFoodBinding

    var category_id: Long? = null
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var photo: String? = null
    var signature: String? = null
    var width: Int? = null
    var isFirst: Boolean = false
    var isLast: Boolean = false

    override fun bindView(binding: ItemAdapterCommodityAndFoodBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCommodityAndFoodBinding {
        val bind = ItemAdapterCommodityAndFoodBinding.inflate(inflater, parent, false)
        return bind
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title

        // A null signature turns into the text "null" through toString().
        if (id != 999L) Util.loadImage(
            context,
            Constants.getStorageServer(true) + photo,
            binding.image,
            1,
            signature.toString()
        )
        else {
            // Any exception from loading the drawable is swallowed, leaving the image view
            // unchanged.
            try {
                Util.loadImage(context, R.drawable.ic_commodity_other, binding.image, 1, "ic_commodity_other")
            }catch (ex: Exception){}
        }

        try {
            width?.let {
                // For example, a width of 1080 gives a tile width of 186 (1080 / 5.8 = 186.2,
                // truncated) and a 154 × 154 image box (integer 1080 / 7).
                val size = it + 0
                // lp is the root's existing params object, changed in place. If the cast fails,
                // the outer catch logs the error and no sizing is applied.
                val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                lp.width = (size / 5.8).toInt()

                val llp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The image box gets entirely new LinearLayout params, replacing whatever it had
                // before.
                llp.width = size / 7
                llp.height = size / 7
                llp.gravity = Gravity.CENTER

                binding.layoutImage.layoutParams = llp

                // Only left and right margins are set, so tiles in the middle end up with none.
                lp.setMargins(
                    if (isFirst) Util.convertDpToPx(10, context) else 0,
                    0,
                    if (isLast) Util.convertDpToPx(10, context) else 0,
                    0
                )
            }
        }catch (ex: Exception){ Log.e("Exception", " => " + ex.message) }
    }

    override fun setListener() {

    }

    override val type: Int get() {
        return R.id.item_adapter_commodity_and_food
    }
}
