/*
 * Renders one category checkbox row whose checked state lives in isCheck and is mirrored onto the
 * view by setChecked. On bind, initUI shows the title and restores the saved state without
 * notifying anyone. setListener then wires the row tap and the checkbox itself so that user
 * changes go through setChecked, which reports them to adapterCallbackInterface as
 * "check_nextable".
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterUserCommodityCheckboxBinding
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

class AdapterUserCommodityCheckbox(
    var context: Context,
    var adapterCallbackInterface: AdapterCallbackInterface?,
): AbstractBindingItem<ItemAdapterUserCommodityCheckboxBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterUserCommodityCheckboxBinding

    var id: Long? = null
    var title: String? = null
    var isCheck: Boolean = false
    var user_commodity_id: Long? = null


    override fun bindView(
        binding: ItemAdapterUserCommodityCheckboxBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterUserCommodityCheckboxBinding {
        return ItemAdapterUserCommodityCheckboxBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_user_commodity_checkbox
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title
        // The old listener is removed first because a reused view may still carry a listener from
        // an earlier bind, and setting the checkbox below would otherwise fire it.
        binding.checkbox.setOnCheckedChangeListener(null)
        setChecked(isCheck, true)
    }

    override fun setListener() {
        binding.root.setOnClickListener {
            setChecked(!isCheck)
        }
        // Setting isChecked inside setChecked fires this listener when the state actually changes,
        // so a row tap also passes through here. The second setChecked call then finds the box
        // already in that state.
        binding.checkbox.setOnCheckedChangeListener { button, isChecked ->
            this.isCheck = isChecked

            setChecked(isChecked)
        }
    }

    /**
     * Passing isInit as true updates the state and the view without calling back; calls driven by
     * the user leave it false.
     */
    fun setChecked(status: Boolean, isInit: Boolean = false){
        isCheck = status
        if (status) {
            binding.checkbox.isChecked = true
        } else {
            binding.checkbox.isChecked = false
        }

        if (!isInit) {
            adapterCallbackInterface?.onMethodCallback("check_nextable")
        }
    }
}
