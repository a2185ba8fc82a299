/*
 * Shows a bullet row with the same logic as AdapterBulletInfo, but with its own layout binding and
 * view-type id, so the two can look different. bindView keeps the binding and runs initConfig,
 * initUI and setListener; only initUI sets anything.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterBulletInfoFundingBinding
import id.ixdanex.app.util.InitializerUi

class AdapterBulletInfoFunding : AbstractBindingItem<ItemAdapterBulletInfoFundingBinding>, InitializerUi {

    /**
     * A separate id keeps this row's layout from being recycled for AdapterBulletInfo rows.
     */
    override val type: Int
        get() = R.id.item_adapter_bullet_info_funding
    /**
     * Assigned in bindView; initUI depends on it being set.
     */
    lateinit var binding: ItemAdapterBulletInfoFundingBinding
    var id : Long? = null
    var context: Context
    var title: String? = null

    constructor(context: Context) {
        this.context = context
    }

    override fun bindView(binding: ItemAdapterBulletInfoFundingBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterBulletInfoFundingBinding {
        val binding = ItemAdapterBulletInfoFundingBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.characterBullet.text = context.getString(R.string.character_bullet)
        // The text is set as plain text, and a null title shows as empty.
        binding.title.text = title
    }

    override fun setListener() {

    }

}
