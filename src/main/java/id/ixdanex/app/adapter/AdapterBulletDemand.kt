/*
 * Shows one bullet row whose title is rendered as HTML through Util.loadHtmlView. bindView keeps
 * the binding, then runs initConfig (empty), initUI and setListener (empty) in that order. Fields
 * must be set before the list binds the item.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterBulletDemandBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterBulletDemand : AbstractBindingItem<ItemAdapterBulletDemandBinding>, InitializerUi {

    override val type: Int
        get() = R.id.item_adapter_bullet_demand
    lateinit var binding: ItemAdapterBulletDemandBinding
    var id : Long? = null
    var context: Context
    var title: String? = null

    constructor(context: Context) {
        this.context = context
    }

    override fun bindView(binding: ItemAdapterBulletDemandBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterBulletDemandBinding {
        val binding = ItemAdapterBulletDemandBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {

    }

    override fun initUI() {
        // The bullet glyph comes from a string resource, so it can be changed without touching
        // this code.
        binding.characterBullet.text = context.getString(R.string.character_bullet)

        // line breaks become <br> so the HTML view keeps them
        try {
            if (!Util.isTextEmpty(title)){
                // title is overwritten, so later binds see the converted text; a second pass
                // changes nothing because no "\n" is left.
                title = title!!.replace("\n", "<br>")
            }
        }catch (e: Exception){ }
        binding.title.text = Util.loadHtmlView(""+ title, binding.title)
    }

    /**
     * Writes plain text straight to the view, bypassing HTML rendering. A null value is ignored.
     * Call only after a bind, because binding is lateinit.
     */
    fun changeDesc(dec: String?) {
        dec?.let {
            binding.title.text = it
        }
    }

    override fun setListener() {

    }

}
