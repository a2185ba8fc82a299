/*
 * Binds one role row: a title plus a comma-separated list of the names taken from roles, shown
 * only when show equals 1, while null or any other value hides it.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelineRoleBinding
import id.ixdanex.app.model.UserProfile.CommodityRoleUser
import id.ixdanex.app.util.InitializerUi

class AdapterTimelineRole(
    var context: Context,

) : AbstractBindingItem<ItemAdapterTimelineRoleBinding>() ,
    InitializerUi {
    lateinit var binding: ItemAdapterTimelineRoleBinding
    public var id:Long? = null
    public var title:String? = null
    public var description:String? = null
    public var roles:ArrayList<CommodityRoleUser> = ArrayList()
    public var show:Int? = 0
    public override val type: Int get() = R.id.item_adapter_timeline_role

    public override fun bindView(
        binding: ItemAdapterTimelineRoleBinding,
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
    ): ItemAdapterTimelineRoleBinding {

        return ItemAdapterTimelineRoleBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title
        var str = ""
        // The separator is left out when the item's last occurrence sits at the final index, so
        // roles named A, B and C give "A, B, C"; an earlier item that equals the last one also
        // gets no separator, and a null detail or name is appended as the text null.
        roles.forEach { item ->
            if (roles.lastIndexOf(item) == roles.size-1) {
                str += item.detail?.name
            }else{
                str += item.detail?.name + ", "
            }
        }

        binding.description.text = str

        if (show != null && show == 1) {
            binding.description.visibility = View.VISIBLE
        }else{
            binding.description.visibility = View.GONE
        }

    }

    override fun setListener() {

    }



}
