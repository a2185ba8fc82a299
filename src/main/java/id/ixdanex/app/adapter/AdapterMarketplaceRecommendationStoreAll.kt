/*
 * Shows a titled section holding a horizontal, nested RecyclerView of store cards. Each card is
 * built from one entry of array_store. On every bind, initUI creates a new ItemAdapter and
 * FastAdapter, adds one AdapterMarketplaceRecommendationStore per store, and then calls
 * setListener. setListener makes each card click open DetailStoreNewActivity with that store's
 * slug. setListener depends on the fastAdapter that initUI has just created, so the order of the
 * two calls matters.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMarketplaceRecommendStoreAllBinding
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log

import java.util.ArrayList

class AdapterMarketplaceRecommendationStoreAll(var context: Context) :
    AbstractBindingItem<ItemAdapterMarketplaceRecommendStoreAllBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterMarketplaceRecommendStoreAllBinding

    /**
     * Both adapters are created again on each bind in initUI, so they hold only the stores from
     * the latest bind.
     */
    lateinit var adapter: ItemAdapter<AdapterMarketplaceRecommendationStore>
    lateinit var fastAdapter: FastAdapter<AdapterMarketplaceRecommendationStore>

    var id: Long? = null
    var title: String? = null

    /**
     * Must be filled before binding. An empty list gives an empty strip.
     */
    var array_store: ArrayList<ResponseStore> = ArrayList()

    override fun bindView(
        binding: ItemAdapterMarketplaceRecommendStoreAllBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMarketplaceRecommendStoreAllBinding {
        return ItemAdapterMarketplaceRecommendStoreAllBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_marketplace_recommend_store_all
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        binding.revListStore.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListStore.adapter = fastAdapter
        // Nested scrolling is turned off for the inner horizontal list.
        binding.revListStore.setNestedScrollingEnabled(false)

        for (item in array_store) {
            val adapterMarketplaceRecommendationStore = AdapterMarketplaceRecommendationStore(context)

            adapterMarketplaceRecommendationStore.id = item.id
            adapterMarketplaceRecommendationStore.name = item.name
            adapterMarketplaceRecommendationStore.slug = item.slug
            adapterMarketplaceRecommendationStore.location = item.store_address?.regency?.name
            // With the rating fixed at 0.0 and sold at 0, each card meets the rule in
            // AdapterMarketplaceRecommendationStore.initUI that hides the review row, so these
            // cards never show one.
            adapterMarketplaceRecommendationStore.rating = 0.0
            adapterMarketplaceRecommendationStore.sold = 0
            adapterMarketplaceRecommendationStore.storeBadge = item.store_badge
            adapterMarketplaceRecommendationStore.photo = item.photo?.url
            adapterMarketplaceRecommendationStore.storeType = item.store_type

            // Throws NullPointerException for a store without created_at. The value becomes the
            // signature for the card's photo load.
            adapterMarketplaceRecommendationStore.signature = item.created_at!!

            adapter.add(adapterMarketplaceRecommendationStore)
        }

        // Tells the RecyclerView to redraw with the items added in the loop above.
        fastAdapter.notifyAdapterDataSetChanged()

        setListener()
    }

    override fun setListener() {
        // The lambda returns false, so FastAdapter does not treat the click as consumed.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            Log.d("okClick", item.slug)
            var intent = Intent(context, DetailStoreNewActivity::class.java).apply {
                // The detail screen receives only the slug, under the key "slug".
                putExtra("slug", item.slug)
            }
            context.startActivity(intent)
            false
        }
    }
}
