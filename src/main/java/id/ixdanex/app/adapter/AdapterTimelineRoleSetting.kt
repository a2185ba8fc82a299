/*
 * Builds a list row that shows a category title, an on/off switch and a nested list of checkbox
 * rows, one row per commodity role. Callers fill the id, title, switch state, offered roles and
 * the user's held roles through setters before the row is bound. bindView then creates a fresh
 * inner adapter, renders the title and checkbox rows, and attaches the switch listener. A checkbox
 * row starts ticked when the user holds a role whose commodity_role_id equals that row's role id.
 * Switch changes are stored in isSwitched and reported through the callback as "check_switch".
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelineRoleSettingBinding
import id.ixdanex.app.model.UserProfile.CommodityRoleUser
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelineRoleSetting(var context: Context, var adapterCallbackInterface: AdapterCallbackInterface?) : AbstractBindingItem<ItemAdapterTimelineRoleSettingBinding>(), InitializerUi {
    private var id: Long? = null
    private var title: String? = null
    private var isSwitched: Boolean = false
    /**
     * Roles offered in this category; each one becomes a checkbox row on bind.
     */
    private var commodity_role: ArrayList<CommodityRole> = ArrayList()
    /**
     * Roles the user already holds; only their commodity_role_id is read, to decide which checkbox
     * rows start ticked.
     */
    private var roles: ArrayList<CommodityRoleUser> = ArrayList()

    lateinit var binding: ItemAdapterTimelineRoleSettingBinding

    /**
     * initConfig recreates this adapter pair on every bind, so initUI adds rows to an empty list
     * instead of adding to rows from an earlier bind.
     */
    lateinit var fastAdapterSetting: FastAdapter<AdapterTimelineRoleSettingCheckbox>
    lateinit var adapter_setting: ItemAdapter<AdapterTimelineRoleSettingCheckbox>

    override val type: Int
        get() = R.id.item_adapter_timeline_role_setting

    /**
     * The order is required: initConfig must create the adapters before initUI adds rows, and
     * setListener comes last so that setSwitch inside initUI does not raise the switch callback.
     */
    override fun bindView(binding: ItemAdapterTimelineRoleSettingBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelineRoleSettingBinding {
        val binding = ItemAdapterTimelineRoleSettingBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {
        adapter_setting = ItemAdapter()
        fastAdapterSetting = FastAdapter.with(adapter_setting)
    }

    override fun initUI() {
        // The category title is wrapped in a span coloured with colorPrimary, and
        // Util.loadHtmlView renders the whole string as HTML; a null title is joined in as the
        // text "null".
        val text = "Apa peran kamu di Kategori <span style='color:"+context.resources.getColor(R.color.colorPrimary)+"'>"+title+"</span>?"
        binding.title.text = Util.loadHtmlView(text, binding.title)

        binding.revListRole.layoutManager = LinearLayoutManager(context)
        binding.revListRole.adapter = fastAdapterSetting
        // Lets the outer list handle scrolling instead of the inner list scrolling on its own.
        binding.revListRole.isNestedScrollingEnabled = false

        for (value in commodity_role) {
            val items = AdapterTimelineRoleSettingCheckbox(context, adapterCallbackInterface)
            items.setId(value.id)
            items.setTitle(value.name)
            items.setCheck(false)

            // Example: offered roles with ids 3 and 7 and a held role with commodity_role_id 7
            // give two rows, and only the second is ticked. The break stops at the first match, so
            // duplicate held roles change nothing.
            for (valueMembers in roles) {
                if (valueMembers.commodity_role_id == value.id) {
                    items.setCheck(true)
                    break
                }
            }

            adapter_setting.add(items)
        }

        binding.switchRole.setThumbResource(R.drawable.custom_thumb)
        binding.switchRole.setTrackResource(R.drawable.custom_track)

        // On a recycled view the previous binding's listener is still attached; clearing it keeps
        // setSwitch from sending "check_switch" while the row is being bound.
        binding.switchRole.setOnCheckedChangeListener(null)
        setSwitch(isSwitched)
    }

    override fun setListener() {
        // The state is stored before the callback, so a handler that reads isSwitched() sees the
        // new value.
        binding.switchRole.setOnCheckedChangeListener { view, checked ->
            isSwitched = checked
            adapterCallbackInterface?.onMethodCallback("check_switch")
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
     * The status is pushed to the view once one is bound, because binding is lateinit.
     */
    fun setSwitch(status: Boolean) {
        isSwitched = status

        if (::binding.isInitialized) {
            binding.switchRole.isChecked = isSwitched
        }
    }

    /**
     * Unlike setSwitch, this only stores the value; the view shows it on the next bind.
     */
    fun setSwitched(isSwitched: Boolean) {
        this.isSwitched = isSwitched
    }

    fun isSwitched(): Boolean {
        return isSwitched
    }

    fun setCommodity_role(commodity_role: ArrayList<CommodityRole>) {
        this.commodity_role = commodity_role
    }

    fun getCommodity_role(): ArrayList<CommodityRole> {
        return commodity_role
    }

    fun setRoles(roles: ArrayList<CommodityRoleUser>) {
        this.roles = roles
    }

    fun getRoles(): ArrayList<CommodityRoleUser> {
        return roles
    }
}
