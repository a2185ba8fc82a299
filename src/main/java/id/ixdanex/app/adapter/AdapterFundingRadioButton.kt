/*
 * Binds one labelled radio-button row in a FastAdapter list, with bindView running initConfig,
 * initUI and setListener in that order. initUI sets the title and then applies isSelect through
 * setStatus.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFundingRadioButtonBinding
import id.ixdanex.app.util.InitializerUi

class AdapterFundingRadioButton(var context: Context) : AbstractBindingItem<ItemAdapterFundingRadioButtonBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterFundingRadioButtonBinding
    var id: Int? = null
    var title: String? = null
    var isSelect = false

    override fun bindView(binding: ItemAdapterFundingRadioButtonBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFundingRadioButtonBinding {
        return ItemAdapterFundingRadioButtonBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.setText(title)
        setStatus(isSelect)
    }

    /**
     * Stores the flag first, then checks or unchecks the button. If binding is not yet set,
     * reading the lateinit field throws and the catch swallows the exception, so the call still
     * records the state and the next bind applies it through initUI.
     */
    fun setStatus(status: Boolean){
        isSelect = status
        try {
            if(status) {
                binding.radioButton.setChecked(true)
            }else{
                binding.radioButton.setChecked(false)
            }
        } catch (e: Exception) {
        }
    }

    override fun setListener() {

    }

    override val type: Int get() {
        return R.id.item_adapter_funding_radio_button
    }

}
