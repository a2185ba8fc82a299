/*
 * Binds one participant row with a name, an optional location and a circular photo, plus either a
 * delete button or a selection radio. bindView stores the binding, then calls initConfig (empty),
 * initUI and setListener in that order. initUI fills the views from the public fields, and
 * setListener wires the radio so that checking it updates isSelect through setStatus. As a result,
 * isSelect tracks the radio for as long as the item stays bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterParticipantGroupBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterParticipantGroup(var context: Context) : AbstractBindingItem<ItemAdapterParticipantGroupBinding>(),
    InitializerUi {
    var location: String? = null
    var name: String? = null
    var url: String? = null
    var signature: String? = null
    var isSelect: Boolean = false
    var isDeletable: Boolean = false
    var isContactable: Boolean = false
    var isAdded: Boolean = false

    private var itemId: Long? = null
    fun getId(): Long? {
        return itemId
    }

    fun setId(id: Long?) {
        this.itemId = id
    }

    override fun bindView(binding: ItemAdapterParticipantGroupBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterParticipantGroupBinding {
        return ItemAdapterParticipantGroupBinding.inflate(inflater, parent, false)
    }

    lateinit var binding: ItemAdapterParticipantGroupBinding

    override fun initUI() {
        // The string template turns a null name into the text "null" rather than an empty label.
        binding.name.text = "${name}"
        if (!Util.isTextEmpty(location)) {
            binding.location.visibility = View.VISIBLE
            binding.location.text = location
        } else {
            binding.location.visibility = View.GONE
            // Writes location even while hiding it, so the recycled view does not keep text from a
            // previous row.
            binding.location.text = location
        }
        // signature also goes through a template, so a null value is passed on as the string
        // "null".
        Util.loadCircleImage(context, Constants.IMG_URL + url, binding.photo, "${signature}")
        // This runs before setListener, so the listener the recycled view still holds from its last
        // bind is cleared first.
        binding.radioSelected.setOnCheckedChangeListener(null)
        setStatus(isSelect)
        if (isDeletable) {
            binding.buttonDelete.visibility = View.VISIBLE
            binding.radioSelected.visibility = View.GONE
        } else {
            binding.buttonDelete.visibility = View.GONE
            binding.radioSelected.visibility = View.VISIBLE
        }
        // This check comes after isDeletable, so a contactable row hides both controls whatever
        // isDeletable holds.
        if (isContactable){
            binding.buttonDelete.visibility = View.GONE
            binding.radioSelected.visibility = View.GONE
        }

        // isAdded swaps the whole right-hand layout for the added label.
        if (isAdded){
            binding.textIsAdded.visibility = View.VISIBLE
            binding.layoutRight.visibility = View.GONE
        }else{
            binding.textIsAdded.visibility = View.GONE
            binding.layoutRight.visibility = View.VISIBLE
        }
    }

    override fun initConfig() {
    }

    override fun setListener() {
        binding.radioSelected.setOnCheckedChangeListener { _, isChecked ->
            setStatus(isChecked)
        }
    }

    /**
     * Called from initUI with the stored flag and from the radio listener with the user's choice.
     * The if/else amounts to assigning status to isChecked.
     */
    fun setStatus(status: Boolean){
        this.isSelect = status
        if (status){
            binding.radioSelected.isChecked = true
        }else{
            binding.radioSelected.isChecked = false
        }
    }

    override val type: Int
        get() = R.id.item_adapter_participant_group
}
