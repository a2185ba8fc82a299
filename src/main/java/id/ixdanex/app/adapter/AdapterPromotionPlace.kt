/*
 * Shows one selectable promotion-place row in a FastAdapter list. bindView keeps the inflated
 * binding and then calls initConfig, initUI and setListener in that order. initUI fills the title
 * and description and sets the checkbox from isSelect. setListener then attaches a listener, so
 * that later taps write the checked state back into isSelect.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPromotionPlaceBinding
import id.ixdanex.app.model.subscription.SubscriptionPackage
import id.ixdanex.app.util.InitializerUi

class AdapterPromotionPlace(var context: Context) : AbstractBindingItem<ItemAdapterPromotionPlaceBinding>(), InitializerUi {
    /**
     * Assigned only in bindView, so calling initUI, setListener or setStats before the first bind
     * throws an uninitialized-property error.
     */
    lateinit var binding: ItemAdapterPromotionPlaceBinding

    var id: Long? = null
    var subscription_package: SubscriptionPackage? = null
    var title: String? = null
    var description: String? = null
    var isSelect: Boolean = false

    override fun bindView(binding: ItemAdapterPromotionPlaceBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterPromotionPlaceBinding {
        return ItemAdapterPromotionPlaceBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_promotion_place

    override fun initConfig() {
    }

    override fun initUI() {
        binding.apply {
            title.text = this@AdapterPromotionPlace.title
            description.text = this@AdapterPromotionPlace.description
            // The old listener must be removed before setStats changes the checkbox. A recycled
            // view may still carry a listener from another item, and that listener would overwrite
            // the other item's isSelect.
            checkbox.setOnCheckedChangeListener(null)
            setStats(isSelect)
        }
    }

    override fun setListener() {
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            isSelect = isChecked
        }
    }

    /**
     * Keeps the field and the checkbox in step. It reads binding, so it only works after bindView.
     */
    fun setStats(stats: Boolean) {
        this.isSelect = stats
        binding.checkbox.isChecked = isSelect
    }

}
