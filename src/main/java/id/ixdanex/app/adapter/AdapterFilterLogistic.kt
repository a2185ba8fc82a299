/*
 * Backs one radio-button row of a FastAdapter list. FastAdapter inflates the row through
 * createBinding, then bindView keeps the binding and runs initConfig, initUI and setListener in
 * that order. setStatus later changes the selection on the row already shown.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterLogisticBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log

open class AdapterFilterLogistic(var context: Context) : AbstractBindingItem<ItemAdapterFilterLogisticBinding>(), InitializerUi {

    /**
     * Assigned only in bindView, so setStatus throws if it is called before the item's first bind.
     */
    lateinit var binding: ItemAdapterFilterLogisticBinding
    override val type: Int
        get() = R.layout.item_adapter_filter_logistic

    var id: Long? = null
    var title: String? = null
    var isSelect = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFilterLogisticBinding {
        return ItemAdapterFilterLogisticBinding.inflate(inflater,parent,false)
    }

    override fun bindView(binding: ItemAdapterFilterLogisticBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()

    }


    /**
     * Writes the radio state in both branches, so a reused view does not keep the check mark of
     * the item it showed before.
     */
    override fun initUI() {
        binding.title.setText(title)
        if(isSelect){
            binding.radioButton.isChecked = true
        }else{
            binding.radioButton.isChecked = false
        }
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

    /**
     * Stores the flag before touching the view, so the next bind shows the same state.
     */
    fun setStatus(status: Boolean) {
        isSelect = status
        Log.e("STATUS", " => "+status)
        if(isSelect){
            binding.radioButton.isChecked = true
        }else{
            binding.radioButton.isChecked = false
        }
    }
}
