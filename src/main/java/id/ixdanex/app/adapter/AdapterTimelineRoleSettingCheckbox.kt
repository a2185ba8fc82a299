/*
 * Shows a single checkbox row for one commodity role; AdapterTimelineRoleSetting builds these
 * rows. The row's state lives in isCheck. setCheck stores the state before binding, and bindView
 * displays it without notifying anyone. After binding, tapping the row or the box flips the state
 * and sends "check_nextable" through the callback.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelineRoleSettingCheckboxBinding
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

class AdapterTimelineRoleSettingCheckbox(var context: Context, var adapterCallbackInterface: AdapterCallbackInterface?) : AbstractBindingItem<ItemAdapterTimelineRoleSettingCheckboxBinding>(), InitializerUi {
    private var id: Long? = null
    private var title: String? = null
    private var isCheck: Boolean = false

    lateinit var binding: ItemAdapterTimelineRoleSettingCheckboxBinding

    override val type: Int
        get() = R.id.item_adapter_timeline_role_setting_checkbox

    override fun bindView(binding: ItemAdapterTimelineRoleSettingCheckboxBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        // Cleared before initUI, so that setting the box from isCheck on a recycled view does not
        // run the previous binding's listener.
        binding.checkbox.setOnCheckedChangeListener(null)
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelineRoleSettingCheckboxBinding {
        val binding = ItemAdapterTimelineRoleSettingCheckboxBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {
    }

    override fun initUI() {
        binding.title.text = title

        // isInit is true here, which suppresses the callback, so binding itself never reports a
        // change.
        setChecked(isCheck, true)
    }

    override fun setListener() {
        // A tap anywhere on the row toggles the box, and the checkbox listener then updates the
        // state and sends the callback.
        binding.root.setOnClickListener { binding.checkbox.isChecked = !isCheck }
        binding.checkbox.setOnCheckedChangeListener { view, checked ->
            isCheck = checked
            setChecked(checked)
        }
    }

    fun setId(id: Long?) {
        this.id = id
    }

    fun getId(): Long? {
        return id
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getTitle(): String? {
        return title
    }

    /**
     * Writes to the checkbox, so it needs binding to be initialized; before binding, use setCheck
     * instead.
     */
    fun setChecked(status: Boolean, isInit: Boolean = false) {
        isCheck = status

        if (isCheck) {
            binding.checkbox.isChecked = true
        } else {
            binding.checkbox.isChecked = false
        }

        if (!isInit) {
            adapterCallbackInterface?.onMethodCallback("check_nextable")
        }
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
    }

    fun isCheck(): Boolean {
        return isCheck
    }
}
