/*
 * Marketplace list row that hosts a nested vertical RecyclerView holding a single child section
 * picked by status_type: a banner carousel (1), a product list (2) or a recommended-store list
 * (3). Callers set the public fields (title, arrays, filters, host activity) before the row is
 * bound. bindView then builds the inner adapter and, for products, hooks the child's show-all
 * button. The hook builds an intent to MarketplaceProductByActivity from this row's filter fields
 * and starts it through the first host activity that is set, or else through the plain context.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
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
import id.ixdanex.app.databinding.ItemAdapterMarketplaceBinding
import id.ixdanex.app.databinding.ItemAdapterMarketplaceProductAllBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.module.marketplace.MarketplaceProductByActivity
import id.ixdanex.app.module.new_marketplace.NewMarketplaceActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import java.io.Serializable

class AdapterMarketplace : AbstractBindingItem<ItemAdapterMarketplaceBinding>, InitializerUi {

    var id: Long? = null
    var title: String? = null

    var context: Context
    lateinit var binding: ItemAdapterMarketplaceBinding

    /**
     * Only the adapter that matches status_type is initialised in initUI, so reading either of the
     * other two throws UninitializedPropertyAccessException.
     */
    lateinit var adapter_product_banner: ItemAdapter<AdapterMarketplaceBanner>
    lateinit var adapter_product_product_all: ItemAdapter<AdapterMarketplaceProductAll>
    lateinit var adapter_recommend_store: ItemAdapter<AdapterMarketplaceRecommendationStoreAll>

    /**
     * Passed to the product child, and also makes that child take this row's id instead of the
     * count-based id.
     */
    var isForceHeight: Boolean = false

    var regencyId: String? = null
    var isNearby: Boolean = false
    var lat: Double? = null
    var lng: Double? = null

    var category_id: String? = null
    var sub_category_id: String? = null
    var product_type_id: Int? = null
    var store_type_id: Int? = null
    var keyword: String? = null
    var sort: String? = null

    var activityMarketplace: NewMarketplaceActivity? = null
    var activityNewHomeRevamp: NewHomeRevampActivity? = null

    /**
     * Assignment hands the child items these same list objects, so later changes to a list here
     * are seen by the child as well.
     */
    var array_product: ArrayList<Product> = ArrayList()
    var array_res_product: ArrayList<ResponseProduct> = ArrayList()
    var array_store: ArrayList<ResponseStore> = ArrayList()
    var array_banner_src: ArrayList<String> = ArrayList()
    var array_banner_action: ArrayList<String?> = ArrayList()
    var array_banner_slug: ArrayList<String?> = ArrayList()

    var adapterCallbackInterface: AdapterCallbackInterface? = null

    /**
     * Selects the child section; for null or any value other than 1, 2 or 3, initUI sets only the
     * layout manager, no adapter is installed, and setListener adds nothing.
     */
    var status_type: Int? = null

    constructor(context: Context, adapterCallbackInterface: AdapterCallbackInterface? = null) {
        this.context = context
        this.adapterCallbackInterface = adapterCallbackInterface
    }

    override fun initConfig() {
    }

    override val type: Int
        get() = R.id.item_adapter_marketplace

    /**
     * The order matters: binding must be stored before initUI touches it, and setListener casts
     * the adapter that initUI has just installed. Each bind creates a fresh inner ItemAdapter and
     * FastAdapter, so the click hook is attached to the new adapter every time.
     */
    override fun bindView(binding: ItemAdapterMarketplaceBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMarketplaceBinding {
        return ItemAdapterMarketplaceBinding.inflate(inflater, parent, false)
    }

    override fun initUI() {
        binding.revList.layoutManager = LinearLayoutManager(context)

        if (status_type == 1) {
            adapter_product_banner = ItemAdapter()
            binding.revList.adapter = FastAdapter.with(adapter_product_banner)
            adapter_product_banner.add(AdapterMarketplaceBanner(context).apply {
                // The id is computed before add, so adapterItemCount is 0 and the child gets id 1;
                // the same holds in the other two branches.
                this.id = adapter_product_banner.adapterItemCount + 1L
                this.title = this@AdapterMarketplace.title
                this.array_banner_src = this@AdapterMarketplace.array_banner_src
                this.array_banner_action = this@AdapterMarketplace.array_banner_action
                this.array_banner_slug = this@AdapterMarketplace.array_banner_slug
            })
        }
        else if (status_type == 2) {
            adapter_product_product_all = ItemAdapter()
            binding.revList.adapter = FastAdapter.with(adapter_product_product_all)
            adapter_product_product_all.add(AdapterMarketplaceProductAll(context).apply {
                this.id = adapter_product_product_all.adapterItemCount + 1L
                // With isForceHeight the child's id becomes this row's id, which may be null.
                if (this@AdapterMarketplace.isForceHeight) this.id = this@AdapterMarketplace.id
                this.title = this@AdapterMarketplace.title
                this.array_product = this@AdapterMarketplace.array_product
                this.array_res_product = this@AdapterMarketplace.array_res_product
                this.isForceHeight = this@AdapterMarketplace.isForceHeight
            })
        }
        else if (status_type == 3) {
            adapter_recommend_store = ItemAdapter()
            binding.revList.adapter = FastAdapter.with(adapter_recommend_store)

            adapter_recommend_store.add(AdapterMarketplaceRecommendationStoreAll(context).apply {
                this.id = adapter_recommend_store.adapterItemCount + 1L
                this.title = this@AdapterMarketplace.title
                this.array_store = this@AdapterMarketplace.array_store
            })
        }
    }

    override fun setListener() {
        // The unchecked cast holds only because the status_type 2 branch of initUI installed a
        // FastAdapter of AdapterMarketplaceProductAll.
        if (status_type == 2) {
            (binding.revList.adapter as FastAdapter<AdapterMarketplaceProductAll>).addEventHook(object : ClickEventHook<AdapterMarketplaceProductAll>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    // Returns the view that should receive clicks; only product-all bindings
                    // expose buttonShowAll, and any other holder returns null, so it gets no click
                    // hook.
                    return if (viewHolder is BindingViewHolder<*>) {
                        when (val binding = viewHolder.binding) {
                            is ItemAdapterMarketplaceProductAllBinding -> binding.buttonShowAll
                            else -> null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMarketplaceProductAll>, item: AdapterMarketplaceProductAll) {
                    val intentView = Intent(context, MarketplaceProductByActivity::class.java)
                    // title, isNearby and the filter fields are read from this outer row, not from
                    // the clicked item.
                    intentView.putExtra("title", title)

                    // Nearby mode sends location extras only; otherwise only the product filter
                    // extras are sent, so the two extra sets never mix.
                    if (isNearby) {
                        intentView.putExtra("type", "nearby")
                        intentView.putExtra("regencyId", regencyId)
                        // Casting to Serializable? selects that putExtra overload, which accepts a
                        // nullable boxed Double, so a missing coordinate is stored as a null
                        // extra.
                        intentView.putExtra("lat", lat as Serializable?)
                        intentView.putExtra("lng", lng as Serializable?)
                    }
                    else {
                        intentView.putExtra("type", "product")
                        // A missing category or sub-category is sent as the string "-1", not as
                        // null.
                        intentView.putExtra("category_id", category_id ?: "-1")
                        intentView.putExtra("sub_category_id", sub_category_id ?: "-1")
                        // The same Serializable cast lets the nullable Int ids be passed as null
                        // extras.
                        intentView.putExtra("product_type_id", product_type_id as Serializable?)
                        intentView.putExtra("store_type_id", store_type_id as Serializable?)
                        intentView.putExtra("keyword", keyword)
                        intentView.putExtra("sort", sort)
                    }

                    // The marketplace host takes precedence over the home host. With a token it
                    // starts normally; without one it starts for a result with that activity's
                    // LOGIN_CODE, so the result comes back to that host.
                    if (activityMarketplace != null) {
                        if (activityMarketplace!!.token != null) activityMarketplace!!.startActivity(intentView) else activityMarketplace!!.startActivityForResult(intentView, activityMarketplace!!.LOGIN_CODE)
                    }
                    else if (activityNewHomeRevamp != null) {
                        if (activityNewHomeRevamp!!.token != null) activityNewHomeRevamp!!.startActivity(intentView) else activityNewHomeRevamp!!.startActivityForResult(intentView, activityNewHomeRevamp!!.LOGIN_CODE)
                    }
                    else {
                        // Used only when neither host activity was set on this row.
                        context.startActivity(intentView)
                    }
                }
            })
        }
    }
}
