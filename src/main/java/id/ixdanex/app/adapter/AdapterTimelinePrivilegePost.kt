/*
 * Binds one selectable privilege row in a list: a name, an optional description, a radio button
 * that mirrors isChecked, and an upgrade notice. The fields are filled before the row is bound.
 * bindView stores the binding and then runs initConfig, initUI and setListener in that order.
 * setStatus later changes the checked state of a row that is already bound.
 */
package id.ixdanex.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelinePrivilegePostBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelinePrivilegePost : AbstractBindingItem<ItemAdapterTimelinePrivilegePostBinding>() ,
    InitializerUi {
    lateinit var binding: ItemAdapterTimelinePrivilegePostBinding
    public var id:Int? = null
    public var name:String? = null
    public var description:String? = null
    public var isChecked = false
    public var isPremium:Boolean = false
    public override val type: Int get() = R.id.item_adapter_timeline_privilege_post

    public override fun bindView(
        binding: ItemAdapterTimelinePrivilegePostBinding,
        payloads: List<Any>
    ) {
        this.binding = binding

    initConfig()
    initUI()
    setListener()
    }

    public override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTimelinePrivilegePostBinding {

        return ItemAdapterTimelinePrivilegePostBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.name.setText(name)

        // A null or empty description hides the view with GONE, so it takes no space in the row.
        if (!Util.isTextEmpty(description)) {
            binding.description.visibility = View.VISIBLE
            binding.description.text = description
        }else{
            binding.description.visibility = View.GONE
        }
        if (isChecked) {
            binding.radioStatus.isChecked = true
        }else{
            binding.radioStatus.isChecked = false
        }

        // The upgrade notice appears only for the row whose id is 1, and only when isPremium is
        // false; every other row hides it.
        if (id != null && id == 1) {
            if (isPremium) {
                binding.status.visibility = View.GONE
            }else{
                binding.status.visibility = View.VISIBLE
            }
        }else{
            binding.status.visibility = View.GONE
        }

        try {
            binding.status.text = "Upgrade ke Paket Juragan atau Sultan"
        }catch (ignored:Exception){

        }

    }

    override fun setListener() {

    }

    /**
     * Keeps isChecked and the radio in step, so a later rebind shows the same state; it reads
     * binding, so it may only be called after bindView has run at least once.
     */
    public fun setStatus(check:Boolean){
        isChecked = check
        if (check) {
            binding.radioStatus.isChecked = true
        }else{
            binding.radioStatus.isChecked = false
        }
    }


}
