/*
 * Binds one close-account reason as a row with a title and a radio button, driven by the name and
 * isCheck fields the caller sets. Binding chains initConfig into initUI, which also calls
 * setListener. setStatus updates both the stored flag and the radio button of the bound row.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterReasonBinding
import id.ixdanex.app.model.CloseAccount.ResponseReason
import id.ixdanex.app.module.profile.setting.ReasonCloseAccountActivity
import id.ixdanex.app.util.InitializerUi

open class AdapterReason(var context: Context) : AbstractBindingItem<ItemAdapterReasonBinding>(), InitializerUi {
    var id: Int? = null
    var name: String? = null
    var data: ResponseReason? = null
    lateinit var binding: ItemAdapterReasonBinding
    var isCheck = false
    var activity: ReasonCloseAccountActivity? = null

    override val type: Int
        get() = R.id.item_adapter_reason

    override fun bindView(binding: ItemAdapterReasonBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterReasonBinding {
        return ItemAdapterReasonBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.title.text = name
        binding.radioSelect.isChecked = isCheck
        setListener()
    }

    override fun setListener() {
    }

    /**
     * Storing the flag before touching the view keeps a later rebind in step with the radio;
     * binding must already be set.
     */
    fun setStatus(status: Boolean) {
        this@AdapterReason.isCheck = status
        binding.radioSelect.isChecked = isCheck
    }
}
