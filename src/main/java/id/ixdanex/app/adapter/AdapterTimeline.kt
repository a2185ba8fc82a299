/*
 * Renders one timeline row whose body is a nested vertical list holding a single child item,
 * chosen by status_type: a group, product or partner recommendation block, or one status post. On
 * each bind the row binding is stored, initUI builds a fresh ItemAdapter and FastAdapter for the
 * nested RecyclerView and adds the child, and then setListener attaches click hooks to that same
 * FastAdapter. These steps must run in that order, because setListener reads the FastAdapter that
 * initUI assigns. The caller sets status_type, status_timeline and the recommendation lists before
 * binding, and this code only reads them.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelineBinding
import id.ixdanex.app.databinding.ItemAdapterTimelinePartnerGlobalBinding
import id.ixdanex.app.databinding.ItemAdapterTimelineProductGlobalBinding
import id.ixdanex.app.model.GroupChatResult.GroupChat
import id.ixdanex.app.model.PartnerRecommendation
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.StatusTimeline
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

/**
 * A FastAdapter binding item that also implements InitializerUi, whose three hooks bindView calls
 * in a fixed sequence.
 */
class AdapterTimeline(var context: Context, var adapterCallback: AdapterCallbackInterface) : AbstractBindingItem<ItemAdapterTimelineBinding>(),
    InitializerUi {

    /**
     * Selects the nested content: 1 is a status post, 2 partner recommendations, 3 products and 4
     * groups. Null or any other value attaches no nested adapter and adds no hooks.
     */
    var status_type : Int?=null
    lateinit var binding: ItemAdapterTimelineBinding
    var id: Long? = null
    /**
     * Holds the FastAdapter built by the latest initUI. setListener casts it to the item type for
     * status_type, and the cast matches because initUI built it over the ItemAdapter of that same
     * type.
     */
    lateinit var fastAdapter: FastAdapter<*>
    var status_timeline : StatusTimeline?=null
    lateinit var adapter_group_timeline_global : ItemAdapter<AdapterTimelineGroupGlobal>
    lateinit var adapter_product_timeline_global : ItemAdapter<AdapterTimelineProductGlobal>
    lateinit var adapter_friends_timeline_global : ItemAdapter<AdapterTimelinePartnerGlobal>
    lateinit var adapter_status_timeline : ItemAdapter<AdapterTimelineStatus>
    /**
     * These three lists are passed to the child item as the same ArrayList objects, not as copies.
     */
    var array_partner_recommendation = ArrayList<PartnerRecommendation>()
    var array_product = ArrayList<ResponseProduct>()
    var array_group = ArrayList<GroupChat>()

    /**
     * Type id that FastAdapter uses to tell this item's view type apart from others.
     */
    override val type: Int
        get() = R.id.item_adapter_timeline

    /**
     * Can run again for the same item when its row is rebound. Each run replaces the nested
     * adapter, so earlier children and hooks are dropped rather than stacked.
     */
    override fun bindView(binding : ItemAdapterTimelineBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelineBinding {
        return ItemAdapterTimelineBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {}
    override fun initUI() {
        binding.revListStatus.layoutManager = LinearLayoutManager(context)
        // Each row's nested list holds exactly one child, so its size does not change once set.
        binding.revListStatus.setHasFixedSize(true)
        when(status_type){
            4 ->{
                adapter_group_timeline_global = ItemAdapter()
                fastAdapter = FastAdapter.with(adapter_group_timeline_global!!)
                binding.revListStatus.adapter = fastAdapter!!
                val adapter = AdapterTimelineGroupGlobal(context, adapterCallback)
                // The ItemAdapter was created empty just above, so adapterItemCount is 0 and the
                // id is 0 + 1 = 1 on every bind.
                adapter.id = (adapter_group_timeline_global?.adapterItemCount!!+1).toLong()
                adapter.array_group_recommendation = array_group
                adapter_group_timeline_global?.add(adapter)
            }
            3 ->{
                adapter_product_timeline_global = ItemAdapter()
                fastAdapter = FastAdapter.with(adapter_product_timeline_global!!)
                binding.revListStatus.adapter = fastAdapter!!
                val adapter = AdapterTimelineProductGlobal(context, adapterCallback)
                adapter.id = (adapter_product_timeline_global?.adapterItemCount!!+1).toLong()
                adapter.array_product = array_product
                adapter_product_timeline_global?.add(adapter)
            }
            2 ->{
                adapter_friends_timeline_global = ItemAdapter()
                fastAdapter = FastAdapter.with(adapter_friends_timeline_global!!)
                binding.revListStatus.adapter = fastAdapter!!
                val adapter = AdapterTimelinePartnerGlobal(context, adapterCallback)
                adapter.id = (adapter_friends_timeline_global?.adapterItemCount!!+1).toLong()
                adapter.array_partner_recommendation = array_partner_recommendation
                adapter_friends_timeline_global?.add(adapter)
            }
            1 ->{
                adapter_status_timeline = ItemAdapter()
                fastAdapter = FastAdapter.with(adapter_status_timeline!!)
                binding.revListStatus.adapter = fastAdapter!!
                // If status_timeline is null, the adapter is still attached but the nested list
                // stays empty.
                status_timeline?.let {
                    val adapter = AdapterTimelineStatus(context, adapterCallback)
                    adapter.id = it.id
                    adapter.name = it.name
                    adapter.username = it.username
                    adapter.user_id = it.user_id
                    adapter.user_photo = it.user_photo
                    adapter.location = it.location
                    adapter.created_at = it.created_at
                    adapter.status = it.status
                    adapter.counter_like = it.like
                    adapter.counter_comment = it.comment
                    adapter.counter_view = it.view
                    adapter.photo = it.photo
                    adapter.product = it.product
                    // The signature field is filled from user_photo, the same value given to
                    // adapter.user_photo.
                    adapter.signature = it.user_photo
                    adapter.isLiked = it.isLiked
                    adapter.widthPixels = it.widthPixels
                    adapter.mention = it.mention
                    adapter_status_timeline?.add(adapter)
                }
            }
        }
    }

    /**
     * Only status types 2 and 3 register click hooks; types 1 and 4 add none at this level.
     */
    override fun setListener() {
        when(status_type){
            1 ->{
                //nothing
            }
            2 ->{
                (fastAdapter as FastAdapter<AdapterTimelinePartnerGlobal>).addEventHook(object : ClickEventHook<AdapterTimelinePartnerGlobal>() {
                    // Runs block only when the holder is a BindingViewHolder whose binding is of
                    // type T, and returns null otherwise. Because it is inline, a return inside
                    // block leaves the calling onBind directly.
                    inline fun <reified T : ViewBinding> RecyclerView.ViewHolder.asBinding(block: (T) -> View): View? {
                        if (this is BindingViewHolder<*>) {
                            val binding = this.binding
                            if (binding is T) {
                                return block(binding)
                            }
                        }
                        return null
                    }

                    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterTimelinePartnerGlobal>, item: AdapterTimelinePartnerGlobal) {
                        // Any click on the hooked button opens NewDirectoryActivity with
                        // isFromHome set to true, whatever the item or position.
                        val intent = Intent(context, NewDirectoryActivity::class.java)
                        intent.putExtra("isFromHome", true)
                        context.startActivity(intent)
                    }

                    // Only the buttonAddFriends view takes clicks; a holder with another binding
                    // yields null and gets no click handling.
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        // The return inside this lambda is a non-local return from onBind, so the
                        // return null below is reached only when the binding did not match.
                        viewHolder.asBinding<ItemAdapterTimelinePartnerGlobalBinding> {
                            return it.buttonAddFriends
                        }
                        return null
                    }
                })
            }
            3 ->{
                (fastAdapter as FastAdapter<AdapterTimelineProductGlobal>).addEventHook(object : ClickEventHook<AdapterTimelineProductGlobal>() {
                    inline fun <reified T : ViewBinding> RecyclerView.ViewHolder.asBinding(block: (T) -> View): View? {
                        if (this is BindingViewHolder<*>) {
                            val binding = this.binding
                            if (binding is T) {
                                return block(binding)
                            }
                        }
                        return null
                    }

                    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterTimelineProductGlobal>, item: AdapterTimelineProductGlobal) {
                    }

                    // Hooks only the buttonShowAll view of the product block; as with the partner
                    // hook, a holder with another binding yields null.
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        viewHolder.asBinding<ItemAdapterTimelineProductGlobalBinding> {
                            return it.buttonShowAll
                        }
                        return null
                    }
                })
            }
        }
    }
}
