/*
 * Defines a list row, for use with the FastAdapter library, that shows one titled group of
 * categories as chips split across two flex-wrapped lists: picked ones on top and the rest below.
 * Each instance keeps its own two ItemAdapters, so the split lives in the row object rather than
 * in the recycled view. loadData fills the lists once from data, marking as picked every category
 * that user_commodity already holds. After that, each tap moves a chip to the other list,
 * recomputes which lists and separator are shown, and reports "check_nextable" to the optional
 * callback.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCommodityDetailNewBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.UserProfile.CommodityProfileUser
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

class AdapterCommodityDetailNew(var context: Context, var adapterCallbackInterface: AdapterCallbackInterface?): AbstractBindingItem<ItemAdapterCommodityDetailNewBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterCommodityDetailNewBinding

    /**
     * Unpicked chips: the lower list, bound to revListData.
     */
    lateinit var adapter_commodity: ItemAdapter<AdapterCommodityItem>
    lateinit var fastAdapter: FastAdapter<AdapterCommodityItem>

    /**
     * Picked chips: the upper list, bound to revListDataPicked.
     */
    lateinit var adapter_commodity_picked: ItemAdapter<AdapterCommodityItem>
    lateinit var fastAdapterPicked: FastAdapter<AdapterCommodityItem>

    var title: String? = null
    /**
     * Passed to every chip as user_newrole_id.
     */
    var id: Long? = null
    /**
     * Passed to every chip as parent_id.
     */
    var parent_id_server: Long? = null
    var data: ArrayList<Category>? = null

    var header: String? = null
    var isHeader: Boolean = false
    /**
     * Its child entries decide which chips start as picked; when it is null, every chip starts
     * unpicked.
     */
    var user_commodity: CommodityProfileUser? = null

    /**
     * Order matters: initConfig creates the adapters, initUI attaches them and fills them through
     * loadData, and setListener needs fastAdapter to exist. The first bind builds the adapters and
     * fills them from data and user_commodity; a later bind shows them as the user left them.
     */
    override fun bindView(binding: ItemAdapterCommodityDetailNewBinding, payloads: List<Any>) {
        this.binding = binding

        // The adapters are built only once per row instance, so a rebind finds the chips still in
        // the lists where the user moved them.
        if (!::adapter_commodity.isInitialized) initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterCommodityDetailNewBinding {
        return ItemAdapterCommodityDetailNewBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_commodity_detail_new

    override fun initConfig() {
        adapter_commodity = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_commodity)

        adapter_commodity_picked = ItemAdapter()
        fastAdapterPicked = FastAdapter.with(adapter_commodity_picked)
    }

    override fun initUI() {
        binding.title.text = title

        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.STRETCH
        binding.revListData.layoutManager = manager
        binding.revListData.adapter = fastAdapter
        // With no item animator, a chip that moves between lists vanishes and reappears without a
        // transition.
        binding.revListData.itemAnimator = null

        val manager_picked = FlexboxLayoutManager(context)
        manager_picked.flexDirection = FlexDirection.ROW
        manager_picked.justifyContent = JustifyContent.FLEX_START
        manager_picked.alignItems = AlignItems.STRETCH
        binding.revListDataPicked.layoutManager = manager_picked
        binding.revListDataPicked.adapter = fastAdapterPicked
        binding.revListDataPicked.itemAnimator = null

        loadData()
    }

    override fun setListener() {
        // An unpicked chip is set checked and moved to the end of the picked list. Each
        // FastAdapter wraps a single ItemAdapter, so the click position is also the chip's index
        // in adapter_commodity. Returning true marks the click as handled.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            item.isChecked = true
            adapter_commodity.remove(position)
            adapter_commodity_picked.add(item)

            checkCondition()
            true
        }

        // Reverse move: the chip goes to the end of the unpicked list, not back to its first place
        // in data.
        fastAdapterPicked.onClickListener = { v, adapter, item, position ->
            item.isChecked = false
            adapter_commodity_picked.remove(position)
            adapter_commodity.add(item)

            checkCondition()
            true
        }
    }

    /**
     * The separator shows only while both lists hold chips, and each list is hidden when it is
     * empty. For example, with one picked chip and two unpicked, all three are shown; after that
     * one chip is tapped back, only the unpicked list stays visible.
     */
    fun checkCondition() {
        if (adapter_commodity_picked.adapterItemCount > 0 && adapter_commodity.adapterItemCount > 0){
            binding.separator.visibility = View.VISIBLE
            if (adapter_commodity_picked.adapterItemCount > 0) binding.revListDataPicked.visibility = View.VISIBLE else binding.revListDataPicked.visibility = View.GONE
            if (adapter_commodity.adapterItemCount > 0) binding.revListData.visibility = View.VISIBLE else binding.revListData.visibility = View.GONE
        } else {
            binding.separator.visibility = View.GONE
            if (adapter_commodity_picked.adapterItemCount > 0) binding.revListDataPicked.visibility = View.VISIBLE else binding.revListDataPicked.visibility = View.GONE
            if (adapter_commodity.adapterItemCount > 0) binding.revListData.visibility = View.VISIBLE else binding.revListData.visibility = View.GONE
        }

        // The callback fires after every move. With no callback, nothing is sent.
        if (adapterCallbackInterface != null && adapterCallbackInterface != null){
            adapterCallbackInterface?.onMethodCallback("check_nextable")
        }
    }

    /**
     * A null or empty data list returns with both lists empty and never calls checkCondition. Both
     * lists and the separator are then hidden.
     */
    fun loadData(){
        // The header line is shown only when isHeader is set.
        if (isHeader) {
            binding.header.visibility = View.VISIBLE
            binding.header.text = header
        } else binding.header.visibility = View.GONE

        // Everything starts hidden; the loop below reveals only the parts that receive chips.
        binding.separator.visibility = View.GONE
        binding.revListDataPicked.visibility = View.GONE
        binding.revListData.visibility = View.GONE

        if (data != null){
            if (data?.size == 0) return
            // A later bind keeps the chips where the user put them.
            if (adapter_commodity.adapterItemCount + adapter_commodity_picked.adapterItemCount > 0) return checkCondition()

            for (item in data!!) {
                // Each category becomes one chip that carries its id, its name and this group's
                // two ids.
                var it = AdapterCommodityItem(context)
                it.id = item.id
                it.parent_id = parent_id_server
                it.title = item.name
                it.user_newrole_id = id

                // categories the user already has start out as picked
                if (user_commodity != null){
                    for (item_user in user_commodity!!.child){
                        // A category counts as picked when its id matches a child's detail id. The
                        // first matching child gives its own id to user_commodity_id.
                        if (item_user.detail?.id == item.id){
                            it.user_commodity_id = item_user.id
                            it.isChecked = true
                            break
                        }
                    }
                }

                // For example, with three categories and one matching child, one chip goes to the
                // picked list and two to the unpicked list, and the separator and both lists are
                // shown.
                if (it.isChecked){
                    adapter_commodity_picked.add(it)
                    binding.separator.visibility = View.VISIBLE
                    binding.revListDataPicked.visibility = View.VISIBLE
                } else {
                    adapter_commodity.add(it)
                    binding.revListData.visibility = View.VISIBLE
                }
            }
        }
    }
}
