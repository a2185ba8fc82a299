/*
 * A FastAdapter row in a product detail table that shows one label/value pair, with a striped
 * background and an optionally tappable value. bindView stores the binding, then runs the empty
 * initConfig, then initUI and setListener. A tap on the value opens url with ACTION_VIEW when
 * isLink is set, or opens SatelliteMapActivity with the coordinates when isMaps is set.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDetailProductBinding
import id.ixdanex.app.module.main.SatelliteMapActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterDetailProduction(var context: Context) : AbstractBindingItem<ItemAdapterDetailProductBinding>(), InitializerUi {
    var id: Long? = null
    var types: String? = null

    var isLink: Boolean = false
    var url: String = ""

    var isMaps: Boolean = false
    var lat: Double? = null
    var lng: Double? = null

    var value: String? = null
    /**
     * Must be set before binding, since initUI unwraps it with !!. It drives the stripe: 0 and 2
     * get bg_white, 1 and 3 get the blue transparent background.
     */
    var id_sort: Int? = null

    lateinit var binding: ItemAdapterDetailProductBinding

    override val type: Int
        get() = R.id.item_adapter_detail_product

    override fun bindView(binding: ItemAdapterDetailProductBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDetailProductBinding {
        return ItemAdapterDetailProductBinding.inflate(inflater, parent, false);
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.types.text = types
        binding.value.text = value

        if (id_sort!! % 2 == 0) {
            binding.root.setBackgroundResource(R.drawable.bg_white)
        } else {
            binding.root.setBackgroundResource(R.drawable.rounded_bg_4dp_blue_transparant)
        }

        // Either flag marks the value as tappable, and it is then drawn in colorPrimary instead of
        // grey.
        if (isLink || isMaps) {
            binding.value.setTextColor(context.resources.getColor(R.color.colorPrimary))
        } else {
            binding.value.setTextColor(context.resources.getColor(R.color.grey_darker))
        }
    }

    override fun setListener() {
        binding.value.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // isLink is checked first, so a row with both flags set only opens the link.
                if (isLink) {
                    // When Util.isTextEmpty reports url as empty, the tap does nothing.
                    if (!Util.isTextEmpty(url)) {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(browserIntent)
                    }
                } else if (isMaps) {
                    // Both coordinates are required, and they travel as Double extras under the
                    // keys "lat" and "lng".
                    if (lat != null && lng != null) {
                        val mapIntent = Intent(context, SatelliteMapActivity::class.java)
                        mapIntent.putExtra("lat", lat)
                        mapIntent.putExtra("lng", lng)
                        context.startActivity(mapIntent)
                    }
                }
            }
        })
    }
}
