/*
 * Renders one timeline row with a title, a photo, and either a comma-separated text of names or a
 * nested list of role rows. bindView stores the binding and then runs initConfig, initUI and
 * setListener in that order, so the nested adapter exists before initUI fills it. Entries are read
 * from data, or from child only when data is null. Each entry either adds its name to the
 * description or becomes an AdapterTimelineRole row.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTimelineNewCommodityRoleBinding
import id.ixdanex.app.model.ResponseCategory
import id.ixdanex.app.model.UserProfile.CommodityProfileUser
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelineNewComodityRole(context: Context) :
    AbstractBindingItem<ItemAdapterTimelineNewCommodityRoleBinding>(), InitializerUi {

    /**
     * Set again on every bindView. Reading it before the first bind throws, because it is
     * lateinit.
     */
    lateinit var binding: ItemAdapterTimelineNewCommodityRoleBinding

    var context: Context

    var id: Long? = null
    var title: String? = null
    var color1: String? = null
    var color2: String? = null
    var photo: String? = null
    var signature: String? = null
    /**
     * Takes priority over child, which is read only when this is null.
     */
    var data: java.util.ArrayList<CommodityProfileUser>? = null

    lateinit var adapter_role: ItemAdapter<AdapterTimelineRole>
    lateinit var fastAdapterRole: FastAdapter<AdapterTimelineRole>

    var child: java.util.ArrayList<ResponseCategory>? = null

    init {
        this.context = context
    }

    override val type: Int
        get() = R.id.item_adapter_timeline_new_commodity_role

    override fun bindView(
        binding: ItemAdapterTimelineNewCommodityRoleBinding,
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
    ): ItemAdapterTimelineNewCommodityRoleBinding {

        return ItemAdapterTimelineNewCommodityRoleBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        // Runs on each bind, so the nested adapter starts empty and rows added by an earlier bind
        // of a recycled view are not kept.
        adapter_role = ItemAdapter()
        fastAdapterRole = FastAdapter.with(adapter_role)
    }

    override fun initUI() {
        binding.title.text = title
        // Stays "-" when both lists are null, or when the chosen list is empty.
        var description = "-"
        // These defaults are reset on each bind. Each loop pass below overwrites them, so the
        // final state follows the last entry processed: an entry with roles shows the list, and
        // one without roles shows the text.
        binding.description.visibility = View.VISIBLE
        binding.revListRole.visibility = View.GONE
        try {
            if (data != null) {
                if (data?.size != 0) {
                    description = ""
                    for (item: CommodityProfileUser in data!!) {
                        if (item.roles.size == 0) {
                            // The separator is left out only when lastIndexOf of the entry equals
                            // the last index. lastIndexOf compares by equality, so among equal
                            // entries it finds the final one. Example: entries A, B and C with no
                            // roles give "A, B, C". A null detail or name is written as the text
                            // null.
                            description += if (data?.lastIndexOf(item) == ((data?.size)?.minus(1))) {
                                "${item.detail?.name}"
                            } else {
                                "${item.detail?.name}, "
                            }
                            binding.description.visibility = View.VISIBLE
                            binding.revListRole.visibility = View.GONE
                        } else {
                            // An entry with roles becomes a nested row carrying its id, name,
                            // roles and show flag. The row is added to adapter_role, which is
                            // attached to revListRole at the end of initUI.
                            val component = AdapterTimelineRole(context)
                            component.id = item.id
                            component.title = item.detail?.name
                            component.roles = item.roles
                            component.show = item.show
                            adapter_role.add(component)
                            binding.description.visibility = View.GONE
                            binding.revListRole.visibility = View.VISIBLE
                        }
                    }
                }
            } else if (child != null) {
                if (child?.size != 0) {
                    description = ""
                    for (item: ResponseCategory in child!!) {
                        if (item.roles.size == 0) {
                            description += if (child?.lastIndexOf(item) == ((child?.size)?.minus(1))) {
                                "${item.detail?.name}"
                            } else {
                                "${item.detail?.name}, "
                            }
                            binding.description.visibility = View.VISIBLE
                            binding.revListRole.visibility = View.GONE
                        } else {
                            val component = AdapterTimelineRole(context)
                            component.id = item.id
                            component.title = item.detail?.name
                            component.roles = item.roles
                            component.show = item.show
                            adapter_role.add(component)
                            binding.description.visibility = View.GONE
                            binding.revListRole.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // keep the description built so far
        }

        binding.description.text = description

        // The URL is the storage server prefix followed by photo. signature is passed as an
        // interpolated string, so a null signature becomes "null".
        Util.loadImage(context,
            Constants.getStorageServer(true) + photo,
            binding.photo,
            2,
            "${signature}"
        )

        binding.revListRole.layoutManager = LinearLayoutManager(context)
        binding.revListRole.adapter = fastAdapterRole
        // Turned off so the nested role list does not scroll on its own inside its scrolling
        // parent.
        binding.revListRole.isNestedScrollingEnabled = false
    }

    override fun setListener() {
    }

}
