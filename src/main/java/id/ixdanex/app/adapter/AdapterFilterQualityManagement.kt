/*
 * Models one row of a quality management filter list as a FastAdapter binding item with a title
 * and a radio button. bindView keeps the binding and runs initConfig, initUI and setListener in
 * order. initUI shows title and sets the radio button from isSelect.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterQualityManagementBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log

open class AdapterFilterQualityManagement(var context: Context) : AbstractBindingItem<ItemAdapterFilterQualityManagementBinding>(), InitializerUi{


    lateinit var binding:ItemAdapterFilterQualityManagementBinding
    override val type: Int get() = R.id.item_adapter_filter_quality_management

    override fun initConfig() {

    }

    override fun bindView(binding: ItemAdapterFilterQualityManagementBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFilterQualityManagementBinding  = ItemAdapterFilterQualityManagementBinding.inflate(inflater, parent, false)

    override fun initUI() {
        binding.title.text = title

        if (isSelect) binding.radioButton.isChecked=true else binding.radioButton.isChecked=false
    }

    override fun setListener() {

    }

    var id: Long? = null
    var title: String? = null
    var isSelect = false

    /**
     * Stores the new state so that later rebinds repeat it, logs it, and updates the radio button.
     * It needs a prior bindView because binding is lateinit.
     */
    fun setStatus(status:Boolean) {
        this.isSelect = status
        Log.e("STATUS" , " => "+ status)

        if (isSelect) binding.radioButton.isChecked=true else binding.radioButton.isChecked=false
    }



}
