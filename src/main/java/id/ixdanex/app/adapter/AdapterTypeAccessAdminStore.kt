/*
 * Shows one selectable admin access type as a checkbox row and reports each toggle to the owning
 * TypeAccessAdminStoreActivity. bindView copies title, desc and isChecked into the views before
 * attaching the listener. That order makes the item's isChecked field the value that survives view
 * recycling.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTypeAccessAdminStoreBinding
import id.ixdanex.app.module.profile.store.admin.TypeAccessAdminStoreActivity
import id.ixdanex.app.util.InitializerUi

class AdapterTypeAccessAdminStore(
    var context: Context
): AbstractBindingItem<ItemAdapterTypeAccessAdminStoreBinding>(), InitializerUi {

    var id: Long? = null
    lateinit var binding: ItemAdapterTypeAccessAdminStoreBinding
    var isChecked: Boolean = false
    var title: String? = null
    var desc: String? = null
    var activity: TypeAccessAdminStoreActivity? = null

    override fun bindView(binding: ItemAdapterTypeAccessAdminStoreBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTypeAccessAdminStoreBinding {
        return ItemAdapterTypeAccessAdminStoreBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_type_access_admin_store

    override fun initUI() {
        binding.title.text = title
        binding.description.text = desc
        // The listener is cleared first, so restoring the saved state on a recycled row does not
        // call back into the activity.
        binding.checkType.setOnCheckedChangeListener(null)
        binding.checkType.isChecked = isChecked
    }

    override fun setListener() {
        binding.checkType.setOnCheckedChangeListener { compoundButton, b ->
            isChecked = b
            // activity must be set before the user can toggle the box, or this line throws.
            activity!!.checkSelectedItem()
        }
    }

    override fun initConfig() {

    }

    /**
     * Needs a prior bind. Because the listener is attached by then, an actual change also updates
     * isChecked and calls checkSelectedItem, while setting the same value notifies nothing.
     */
    fun setCheck(isChecked: Boolean) {
        binding.checkType.isChecked = isChecked
    }

}
