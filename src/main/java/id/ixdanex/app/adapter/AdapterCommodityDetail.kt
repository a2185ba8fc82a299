/*
 * Shows one category as a list row holding two flexbox grids of AdapterCommodityItem entries, one
 * for unpicked and one for picked commodities. The caller sets title, data, parent_id_server and
 * user_commodity before the row is bound. On bind, the row creates its adapters once, attaches
 * them to the grids, fills them from data, and sets click listeners. A tap moves an entry to the
 * other grid and flips its isChecked flag. Each move updates which grids and the separator are
 * visible, then sends "check_nextable" through the callback. The two ItemAdapters outlive each
 * bind, so the picks persist across binds.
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
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCommodityDetailBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.ResponseCategory
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

/**
 * The context builds both layout managers and every AdapterCommodityItem. The callback may be
 * null, in which case moves still happen but no one is notified.
 */
class AdapterCommodityDetail(var context: Context, var adapterCallbackInterface: AdapterCallbackInterface?) : AbstractBindingItem<ItemAdapterCommodityDetailBinding>(), InitializerUi {

    /**
     * This is replaced on every bind, so checkCondition and loadData always write to the views of
     * the most recent bind.
     */
    lateinit var binding: ItemAdapterCommodityDetailBinding
    /**
     * Each FastAdapter wraps the ItemAdapter declared below it. loadData puts each item into one
     * of the two lists, and the click listeners move it across.
     */
    lateinit var fastAdapter: FastAdapter<AdapterCommodityItem>
    lateinit var adapter_commodity: ItemAdapter<AdapterCommodityItem>
    lateinit var fastAdapterPicked: FastAdapter<AdapterCommodityItem>
    lateinit var adapter_commodity_picked: ItemAdapter<AdapterCommodityItem>

    /**
     * The fields from here down are read only in initUI and loadData, so they must be set before
     * the row is bound.
     */
    var title: String? = null
    var id: Int? = null
    var description: String? = null
    var parent_id_server: Long? = null
    var data: ArrayList<Category>? = null
    /**
     * An entry here marks a category as already picked when its detail id equals that category's
     * id.
     */
    var user_commodity: ArrayList<ResponseCategory>? = null

    override fun bindView(binding: ItemAdapterCommodityDetailBinding, payloads: List<Any>) {
        // This is stored first because initUI, loadData and checkCondition all read it.
        this.binding = binding
        //inisialisasi data
        if (!::adapter_commodity.isInitialized) initConfig()
        // This must follow initConfig, because initUI hands fastAdapter and fastAdapterPicked to
        // the grids.
        initUI()

        // Reassigning onClickListener on each bind replaces the earlier lambda, so each tap runs
        // one handler per adapter.
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterCommodityDetailBinding {
        val binding = ItemAdapterCommodityDetailBinding.inflate(inflater, parent, false)
        return binding
    }


    /**
     * FastAdapter uses this id to tell this row's view type apart from other item types.
     */
    override val type: Int
        get() = R.id.item_adapter_commodity_detail

//  Initializer data ui
    override fun initConfig() {
        //initialization variable data
        adapter_commodity = ItemAdapter()
        // The adapters are made on the first bind only, so a later bind shows the user's picks
        // and unpicks as they were left.
        fastAdapter = FastAdapter.with(adapter_commodity)

        adapter_commodity_picked = ItemAdapter()
        fastAdapterPicked = FastAdapter.with(adapter_commodity_picked)
    }

    override fun initUI() {
        //init UI
        binding.title.text = title
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH
        binding.revListData.layoutManager = layoutManager
        binding.revListData.adapter = fastAdapter
        // With no animator, an item removed from one grid and added to the other just jumps
        // without animation.
        binding.revListData.itemAnimator = null

        val layoutManagerPicked = FlexboxLayoutManager(context)
        layoutManagerPicked.flexDirection = FlexDirection.ROW
        layoutManagerPicked.justifyContent = JustifyContent.FLEX_START
        layoutManagerPicked.alignItems = AlignItems.STRETCH
        binding.revListDataPicked.layoutManager = layoutManagerPicked
        binding.revListDataPicked.adapter = fastAdapterPicked
        binding.revListDataPicked.itemAnimator = null

        loadData()
    }

    override fun setListener() {
        // Here i is the item's position within the unpicked adapter. For example, tapping position
        // 2 of 5 leaves 4 unpicked, and the item is appended at the end of the picked grid.
        fastAdapter.onClickListener = { _: View?, _: IAdapter<AdapterCommodityItem>, item: AdapterCommodityItem, i: Int ->
            item.isChecked = true
            adapter_commodity.remove(i)
            adapter_commodity_picked.add(item)
            checkCondition()
            true
        }

        fastAdapterPicked.onClickListener = { _: View?, _: IAdapter<AdapterCommodityItem>, item: AdapterCommodityItem, i: Int ->
            item.isChecked = false
            adapter_commodity_picked.remove(i)
            adapter_commodity.add(item)
            checkCondition()
            true
        }
    }

    /**
     * The separator shows only when both lists are non-empty, and each grid shows only when its
     * own list is non-empty. For example, with 1 picked and 0 unpicked, the separator and the
     * unpicked grid are gone and the picked grid is visible.
     */
    fun checkCondition(){
        if(adapter_commodity_picked.adapterItemCount > 0 && adapter_commodity.adapterItemCount > 0){
            binding.separator.visibility = View.VISIBLE
            if(adapter_commodity_picked.adapterItemCount > 0){
                binding.revListDataPicked.visibility = View.VISIBLE
            }else{
                binding.revListDataPicked.visibility = View.GONE
            }

            if(adapter_commodity.adapterItemCount > 0){
                binding.revListData.visibility = View.VISIBLE
            }else{
                binding.revListData.visibility = View.GONE
            }
        }else{
            binding.separator.visibility = View.GONE

            if(adapter_commodity_picked.adapterItemCount > 0){
                binding.revListDataPicked.visibility = View.VISIBLE
            }else{
                binding.revListDataPicked.visibility = View.GONE
            }

            if(adapter_commodity.adapterItemCount > 0){
                binding.revListData.visibility = View.VISIBLE
            }else{
                binding.revListData.visibility = View.GONE
            }
        }

        // The callback fires after every move, whatever the counts.
        adapterCallbackInterface?.onMethodCallback("check_nextable")
    }

    fun loadData() {
        data?.let{dataFix ->
            // Only the first bind fills the lists; after that they hold the user's own choices.
            if (dataFix.size != 0 && adapter_commodity.adapterItemCount + adapter_commodity_picked.adapterItemCount == 0) {
                for (dataItem in dataFix) {
                    val item = AdapterCommodityItem(context)
                    item.id = dataItem.id
                    item.parent_id = parent_id_server
                    item.title = dataItem.name

                    // Only the first user entry with a matching detail id supplies
                    // user_commodity_id, because the loop breaks there. With no match, the item
                    // stays unchecked and goes to the unpicked grid.
                    user_commodity?.let{user_comodity ->
                        for (userCommodityData in user_comodity){
                            if(userCommodityData.detail?.id == dataItem.id){
                                item.user_commodity_id = userCommodityData.id
                                item.isChecked = true
                                break
                            }
                        }
                    }

                    if(item.isChecked){
                        adapter_commodity_picked.add(item)
                        binding.separator.visibility = View.VISIBLE
                        binding.revListDataPicked.visibility = View.VISIBLE
                    }else{
                        adapter_commodity.add(item)
                    }
                }
            }
        }
        // The visibility is recomputed from the counts whether or not the lists were filled just
        // now. On a rebind this shows the saved picks, and with null or empty data all three views
        // end up hidden.
        binding.separator.visibility = if (adapter_commodity_picked.adapterItemCount > 0 && adapter_commodity.adapterItemCount > 0) View.VISIBLE else View.GONE
        binding.revListDataPicked.visibility = if (adapter_commodity_picked.adapterItemCount > 0) View.VISIBLE else View.GONE
        binding.revListData.visibility = if (adapter_commodity.adapterItemCount > 0) View.VISIBLE else View.GONE
    }
}
