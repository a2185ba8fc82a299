/*
 * Shows one radio row in a date filter list as a FastAdapter binding item. bindView stores the
 * binding and runs initUI, which sets the title, reflects isCheck on the radio button and hides
 * the separator on the row flagged isLast. setChecked keeps the isCheck flag and the radio button
 * in step.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterAffiliateDateBinding
import id.ixdanex.app.util.InitializerUi

class AdapterFilterAffiliateDate(var context: Context) :
    AbstractBindingItem<ItemAdapterFilterAffiliateDateBinding>(), InitializerUi {

    var id: Int? = null
    var title: String? = null
    var isCheck: Boolean = false
    var isLast: Boolean = false


    lateinit var binding: ItemAdapterFilterAffiliateDateBinding

    override fun bindView(binding: ItemAdapterFilterAffiliateDateBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterFilterAffiliateDateBinding {
        return ItemAdapterFilterAffiliateDateBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_filter_affiliate_date
    }

    override fun initUI() {
        binding.title.text = title
        setChecked(isCheck)
        // The separator visibility is set in both branches because FastAdapter rebinds reused
        // views, and a reused view may still carry the other state.
        if (isLast) {
            binding.separator.visibility = View.GONE
        } else {
            binding.separator.visibility = View.VISIBLE
        }

    }

    fun setChecked(status: Boolean) {
        // isCheck is updated before the binding is read, so a call made before the first bind
        // still records the state; the caught exception only skips the radio button.
        try {
            isCheck = status
            binding.radioButton.isChecked = isCheck
        } catch (e: Exception) {

        }
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

}
