/*
 * Binds a plain timeline interest label: each bind copies title into the layout's title view,
 * while the config and listener hooks do nothing.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelineInterestBinding
import id.ixdanex.app.util.InitializerUi

class AdapterTimelineInterest(
    var context: Context
) : AbstractBindingItem<ItemAdapterTimelineInterestBinding>(), InitializerUi {
    
    /**
     * Assigned on each bind, so reading it before the first bind throws.
     */
    lateinit var binding: ItemAdapterTimelineInterestBinding
     var id: Long? = null
     var title: String? = null

    /**
     * The layout's resource id serves as the FastAdapter view type, keeping these items apart from
     * other item types.
     */
    override val type: Int
        get() = R.id.item_adapter_timeline_interest

    override fun bindView(
        binding: ItemAdapterTimelineInterestBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTimelineInterestBinding {
        val binding = ItemAdapterTimelineInterestBinding.inflate(inflater, parent, false)

        return binding
    }

    override fun initConfig() {
    }

    override fun initUI() {
        binding.title.text = title
    }

    override fun setListener() {
    }
    
    
}
