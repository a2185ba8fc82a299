/*
 * Shows a simple bullet row: a glyph from a string resource followed by the title as plain text.
 * bindView keeps the binding and runs initConfig, initUI and setListener; only initUI does
 * anything.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterBulletInfoBinding
import id.ixdanex.app.util.InitializerUi

class AdapterBulletInfo : AbstractBindingItem<ItemAdapterBulletInfoBinding>, InitializerUi {

    /**
     * The view-type id FastAdapter uses to match this item to its layout.
     */
    override val type: Int
        get() = R.id.item_adapter_bullet_info
    /**
     * Set in bindView; reading it before the first bind throws.
     */
    lateinit var binding: ItemAdapterBulletInfoBinding
    var id : Long? = null
    var context: Context
    var title: String? = null

    constructor(context: Context) {
        this.context = context
    }

    override fun bindView(binding: ItemAdapterBulletInfoBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterBulletInfoBinding {
        val binding = ItemAdapterBulletInfoBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.characterBullet.text = context.getString(R.string.character_bullet)
        // title is shown as it is, with no HTML or line-break conversion; a null title leaves the
        // view empty.
        binding.title.text = title
    }

    override fun setListener() {

    }

}
