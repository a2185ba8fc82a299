/*
 * Models one row of a province filter list as a FastAdapter binding item that shows a title and a
 * radio button. On each bind, bindView keeps the binding and then runs initConfig, initUI and
 * setListener in that order. initUI copies title and isChecked into the views.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterProvinceBinding
import id.ixdanex.app.util.InitializerUi

open class AdapterFilterProvince(var context: Context) : AbstractBindingItem<ItemAdapterFilterProvinceBinding>(), InitializerUi{


    lateinit var binding:ItemAdapterFilterProvinceBinding
    override val type: Int get() = R.id.item_adapter_filter_province
    override fun unbindView(binding: ItemAdapterFilterProvinceBinding) {
        super.unbindView(binding)
    }

    override fun initConfig() {

    }

    override fun bindView(binding: ItemAdapterFilterProvinceBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFilterProvinceBinding  = ItemAdapterFilterProvinceBinding.inflate(inflater, parent, false)

    override fun initUI() {
        binding.title.text = title
        setStatus(isChecked)
    }

    override fun setListener() {

    }

    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var isChecked = false

    /**
     * Keeps isChecked and the radio button in step, so a later rebind shows the same state.
     * Because binding is lateinit, calling this before any bindView throws.
     */
    fun setStatus(isCheck:Boolean) {
        this.isChecked = isCheck


        if (isCheck) {
            binding.radioButton.isChecked=true
        }
        else {
            binding.radioButton.isChecked=false
        }
    }


}
