/*
 * Shows a block of recommended groups as a nested vertical list inside one timeline row, with a
 * see-all button. initUI builds a fresh ItemAdapter and FastAdapter on every bind and fills it
 * from array_group_recommendation, which must be set before binding. setListener then attaches
 * clicks to that adapter, so it must run after initUI. Both clicks report to adapterCallback as
 * string actions instead of acting here.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelineGroupGlobalBinding
import id.ixdanex.app.model.GroupChatResult.GroupChat
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener

class AdapterTimelineGroupGlobal(
    var context: Context,
    var adapterCallback: AdapterCallbackInterface
) : AbstractBindingItem<ItemAdapterTimelineGroupGlobalBinding>(), InitializerUi {
    
    lateinit var binding: ItemAdapterTimelineGroupGlobalBinding
     var id: Long? = null

    lateinit var fastAdapter: com.mikepenz.fastadapter.FastAdapter<AdapterGroupChatResult>
    lateinit var adapter_group: ItemAdapter<AdapterGroupChatResult>
    
    /**
     * Read on each bind, so changes to this list show only after the next bind.
     */
    var array_group_recommendation: ArrayList<GroupChat> = ArrayList()

    override val type: Int
        get() = R.id.item_adapter_timeline_group_global

    override fun bindView(
        binding: ItemAdapterTimelineGroupGlobalBinding,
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
    ): ItemAdapterTimelineGroupGlobalBinding {
        val binding = ItemAdapterTimelineGroupGlobalBinding.inflate(inflater, parent, false)

        return binding
    }

    override fun initConfig() {
    }

    override fun initUI() {
        adapter_group = ItemAdapter<AdapterGroupChatResult>()
        fastAdapter = com.mikepenz.fastadapter.FastAdapter.with(adapter_group)

        binding.revListGroup.layoutManager = LinearLayoutManager(context)
        binding.revListGroup.adapter = fastAdapter
        // Keeps the inner list from taking part in nested scrolling with the outer scrolling
        // parent.
        binding.revListGroup.isNestedScrollingEnabled = false
        binding.revListGroup.setHasFixedSize(true)

        for (item in array_group_recommendation) {
            val item_adapter = AdapterGroupChatResult(context)
            item_adapter.id = item.id
            item_adapter.title = item.title
            item_adapter.group_type = item.group_type?.name
            item_adapter.member_count = item.member_count
            item_adapter.url = item.image
            item_adapter.signature = item.updated_at

            // A group counts as joined only when self is present; otherwise isJoined and status_id
            // keep their defaults.
            if (item.self != null) {
                item_adapter.isJoined = true
                item_adapter.status_id = item.self?.status_id
            }

            adapter_group.add(item_adapter)
        }
    }

    override fun setListener() {

        binding.buttonSeeAllGroup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                if (adapterCallback != null)
                    adapterCallback.onMethodCallback("go_group_suggestion")
            }
        })

        // Sends the group id with a "joined:status" string, for example "true:2" for a joined
        // group or "false:null" when self was missing; returning true marks the click as handled.
        fastAdapter.onClickListener = { view, adapter, item, position ->
            if (adapterCallback != null)
                adapterCallback.onMethodCallback("detail_group", item.id, "${item.isJoined}:${item.status_id}")

            true
        }
    }


}
