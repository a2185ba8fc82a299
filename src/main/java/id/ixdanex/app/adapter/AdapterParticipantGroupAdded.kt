/*
 * Binds one already-added participant as a circular photo and a name, with no controls. bindView
 * stores the binding and then calls initConfig, initUI and setListener in order, but only initUI
 * does any work. The fields are read once at that point, so they must be set before binding.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterParticipantGroupAddedBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterParticipantGroupAdded(var context: Context) : AbstractBindingItem<ItemAdapterParticipantGroupAddedBinding>(),
    InitializerUi {
    var location: String? = null
    var name: String? = null
    var url: String? = null
    var signature: String? = null

    private var itemId: Long? = null
    fun getId(): Long? {
        return itemId
    }

    fun setId(id: Long?) {
        this.itemId = id
    }

    override fun bindView(binding: ItemAdapterParticipantGroupAddedBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterParticipantGroupAddedBinding {
        return ItemAdapterParticipantGroupAddedBinding.inflate(inflater, parent, false)
    }

    lateinit var binding: ItemAdapterParticipantGroupAddedBinding

    override fun initUI() {
        // The address is Constants.IMG_URL followed by url. A null url or signature is turned into
        // the text "null" by the concatenation and the template.
        Util.loadCircleImage(context, Constants.IMG_URL + url, binding.photo, "${signature}")
        binding.name.text = name
    }

    override fun initConfig() {
    }

    override fun setListener() {
    }

    override val type: Int
        get() = R.id.item_adapter_participant_group_add
}
