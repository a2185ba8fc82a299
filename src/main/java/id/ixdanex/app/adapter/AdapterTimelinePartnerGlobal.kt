/*
 * Shows a horizontal strip of partner recommendation cards inside one row of an outer FastAdapter
 * list. On every bind, initUI turns each PartnerRecommendation in array_partner_recommendation
 * into an AdapterTimelinePartner card, held by a fresh ItemAdapter and FastAdapter. setListener
 * then attaches click handlers to that new FastAdapter, so initUI has to run first. Clicks go out
 * through adapterCallback as an action name. The delete button also drops the card and its list
 * entry, while the add-friends button and a tap on the card both send detail_user with the card's
 * id and username.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelinePartnerBinding
import id.ixdanex.app.databinding.ItemAdapterTimelinePartnerGlobalBinding
import id.ixdanex.app.model.PartnerRecommendation
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

class AdapterTimelinePartnerGlobal : AbstractBindingItem<ItemAdapterTimelinePartnerGlobalBinding>, InitializerUi {
    lateinit var context: Context
    lateinit var binding: ItemAdapterTimelinePartnerGlobalBinding
    lateinit var adapterCallback: AdapterCallbackInterface

    lateinit var fastAdapter: FastAdapter<*>
    lateinit var adapter_partner_timeline: ItemAdapter<AdapterTimelinePartner>
    var id: Long? = null
    /**
     * Source data for the cards. It must be filled before bindView, because initUI reads it only
     * then. The delete handler shrinks it in place, so its order has to match the inner adapter's
     * positions.
     */
    var array_partner_recommendation: ArrayList<PartnerRecommendation> = ArrayList()

    constructor(context: Context, adapterCallback: AdapterCallbackInterface) {
        this.context = context
        this.adapterCallback = adapterCallback
    }

    /**
     * View type id that FastAdapter uses to tell this row's layout apart from other item kinds in
     * the outer list.
     */
    override val type: Int get() {
        return R.id.item_adapter_timeline_partner_global
    }

    override fun bindView(
        binding: ItemAdapterTimelinePartnerGlobalBinding,
        payloads: List<Any>
    ) {
        // Every bind rebuilds the inner adapter from array_partner_recommendation. Cards removed
        // with the delete button are also removed from that list, so they stay gone on rebind.
        this.binding = binding
        initConfig()
        initUI()
        // setListener must come after initUI, because it reads the fastAdapter that initUI has
        // just created; reading the lateinit field before that would throw.
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTimelinePartnerGlobalBinding {
        return ItemAdapterTimelinePartnerGlobalBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
    }

    override fun initUI() {
        // A new ItemAdapter and FastAdapter are made on each bind, so items and hooks from an
        // earlier bind are not carried over to the RecyclerView.
        adapter_partner_timeline = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_partner_timeline)
        binding.revListPartner.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPartner.adapter = fastAdapter
        // With nested scrolling off, this horizontal list does not take part in the outer list's
        // vertical scrolling. Fixed size tells the RecyclerView that adapter changes do not alter
        // its own size.
        binding.revListPartner.isNestedScrollingEnabled = false
        binding.revListPartner.setHasFixedSize(true)

        var is_first = true
        for (data in array_partner_recommendation) {
            val item_partner_timeline = AdapterTimelinePartner(context)
            item_partner_timeline.id = data.id
            item_partner_timeline.mutual_id = data.mutual_id
            item_partner_timeline.initiator_id = data.initiator_id
            item_partner_timeline.confirmed = data.confirmed
            item_partner_timeline.name = data.name
            item_partner_timeline.username = data.username
            item_partner_timeline.photo = data.photo
            item_partner_timeline.cover_photo = data.cover_photo
            // Prefixing with "" always gives a non-null String; a null signature becomes the text
            // "null".
            item_partner_timeline.signature_profile = "" + data.signature_profile
            item_partner_timeline.signature_cover = "" + data.signature_cover
            item_partner_timeline.location = data.location

            // Only the first card gets isFirst, because the flag is cleared right after it is
            // used.
            if (is_first) {
                item_partner_timeline.isFirst = true
                is_first = false
            }

            // lastIndexOf compares with equals, so this check is true for the final entry and also
            // for any earlier entry equal to it. With three distinct entries, only index 2 gets
            // isLast; a single entry gets both isFirst and isLast.
            if (array_partner_recommendation.lastIndexOf(data) == array_partner_recommendation.size - 1) {
                item_partner_timeline.isLast = true
            }

            adapter_partner_timeline.add(item_partner_timeline)
        }
    }

    /**
     * The cast lets the hooks be typed to AdapterTimelinePartner; it holds because initUI adds
     * only that item type.
     */
    override fun setListener() {
        (fastAdapter as FastAdapter<AdapterTimelinePartner>).addEventHook(object: ClickEventHook<AdapterTimelinePartner>(){
            // Returns the delete button for card view holders. Returning null attaches no hook to
            // any other view holder.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>){
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterTimelinePartnerBinding){
                        return binding.buttonDelete
                    }
                }

                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTimelinePartner>,
                item: AdapterTimelinePartner
            ) {
                // The card and its entry in array_partner_recommendation are removed by position
                // before the callback runs. The callback receives only the action name.
                array_partner_recommendation.removeAt(position)
                // The same position indexes both the list and the single ItemAdapter, and both are
                // shortened, so later positions still point at matching entries.
                adapter_partner_timeline.remove(position)
                if (adapterCallback != null){
                    adapterCallback.onMethodCallback("delete_friend_recommendation")
                }
            }

        })
        (fastAdapter as FastAdapter<AdapterTimelinePartner>).addEventHook(object: ClickEventHook<AdapterTimelinePartner>(){
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>){
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterTimelinePartnerBinding){
                        return binding.buttonAddFriends
                    }
                }

                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTimelinePartner>,
                item: AdapterTimelinePartner
            ) {
                if (adapterCallback != null){
                    // Passes the card's id and username to the callback; the card stays in the
                    // list.
                    adapterCallback.onMethodCallback("detail_user", item.id, item.username)
                }
            }

        })
        (fastAdapter as FastAdapter<AdapterTimelinePartner>).onClickListener = { view, adapter, item, position ->
            if (adapterCallback != null){
                adapterCallback.onMethodCallback("detail_user", item.id, item.username)
            }
            true
        }
    }
}
