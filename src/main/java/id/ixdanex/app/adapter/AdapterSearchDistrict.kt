/*
 * Shows one district search result as a FastAdapter row whose title can be bold or normal. It also
 * holds the province, regency and district Address objects for the caller. Binding stores the view
 * binding and runs initConfig, initUI and setListener in that order. Only initUI has effect: it
 * sets the title text and its typeface from isBold.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R.id as ViewIds
import id.ixdanex.app.databinding.ItemAdapterSearchDistrictBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.util.InitializerUi

class AdapterSearchDistrict (var context: Context) : AbstractBindingItem<ItemAdapterSearchDistrictBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterSearchDistrictBinding

    var name : String? = null
    /**
     * Read on every bind, so changing it only shows after the row is rebound.
     */
    var isBold = false

    var province : Address? = null
    var regency : Address? = null
    var district : Address? = null

    private var areaId : String? = null

    /**
     * Public alias that reads and writes the private areaId.
     */
    var id : String?
        get() = areaId
        set(value) { areaId=value }

    override fun bindView(binding: ItemAdapterSearchDistrictBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    /**
     * attachToParent is false because the list attaches the row view itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterSearchDistrictBinding {
        return ItemAdapterSearchDistrictBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = ViewIds.item_adapter_search_district

    override fun initConfig() {
    }

    override fun setListener() {
    }

    override fun initUI() {
        binding.title.text = name
        // Bold is only ever applied here. A false isBold sets the normal typeface.
        if (isBold){
            binding.title.setTypeface(null, Typeface.BOLD);
        } else {
            // This branch must set the normal typeface explicitly, because a recycled view may
            // still be bold from an earlier row.
            binding.title.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
    }

}
