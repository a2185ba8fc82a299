/*
 * Renders one section of a marketplace search result as a single FastAdapter row whose inner
 * RecyclerView shows either filter chips, products, stores or an empty state, chosen by `id`.
 * Callers fill the nested adapters through the loadData methods, which lazily create each inner
 * FastItemAdapter and diff the accumulated item list into it. On each bind, initConfig resets
 * visibility, picks padding, layout manager and adapter for the section, then wires click
 * handling. Row and item clicks are forwarded to the optional fragment's changeIntentToIntent.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMarketplaceSearchBinding
import id.ixdanex.app.databinding.ItemAdapterMarketplaceShopBinding
import id.ixdanex.app.module.marketplace.MarketplaceSearchResultNewFragment
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class AdapterMarketplaceSearch(var context: Context) : AbstractBindingItem<ItemAdapterMarketplaceSearchBinding>(), InitializerUi {

    /**
     * Optional; every click handler below does nothing while this is null.
     */
    var fragment : MarketplaceSearchResultNewFragment? = null

    //1 FILTER 2 PRODUCT 3 STORE 4 EMPTY



    var itemProducts : MutableList<AdapterMarketplaceProductNew> = ArrayList()
    var itemStores : MutableList<AdapterMarketplaceShopNew> = ArrayList()
    var itemFilters : MutableList<AdapterFilterSearch> = ArrayList()
    /**
     * Set on each bindView, so initUI and setListener must only run after a bind.
     */
    lateinit var binding: ItemAdapterMarketplaceSearchBinding
    /**
     * Created lazily by the matching loadData call; if it is still null when initUI runs, the
     * inner list gets a null adapter.
     */
    var adapterFilterSearch : FastItemAdapter<AdapterFilterSearch>? = null
    var adapterProduct : FastItemAdapter<AdapterMarketplaceProductNew>? = null
    var adapterStore : FastItemAdapter<AdapterMarketplaceShopNew>? = null
    /**
     * Selects the section in initUI; any value outside 1 to 4 leaves the list visible with
     * whatever layout and adapter it already had.
     */
    var id: Int? = null
    var isEmptyStore  = false
    var isRecommendation  = false
    /**
     * Guards the store ClickEventHook so it is attached once per store adapter instance even
     * though setListener runs on every bind.
     */
    private var storeHookAdded = false
    /**
     * Reassignable so one pool can be shared across rows; it is reattached to revList on every
     * bind.
     */
    var viewPool = RecyclerView.RecycledViewPool()

    /**
     * A null identifier leaves the item's current identifier unchanged.
     */
    fun withIdentifier(identifier: Long?): AdapterMarketplaceSearch {
        if(identifier != null) this.identifier  = identifier
        return this
    }

    override fun bindView(binding: ItemAdapterMarketplaceSearchBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMarketplaceSearchBinding {
        return ItemAdapterMarketplaceSearchBinding.inflate(inflater, parent,false)
    }

    /**
     * FastAdapter uses this layout id as the view type, so all search section rows share one view
     * type.
     */
    override val type: Int
        get() = R.id.item_adapter_marketplace_search

    override fun initConfig() {
        initUI()
        setListener()
    }

    /**
     * Hides the shared views when the holder is recycled, so a reused row does not flash a
     * previous section's state before initUI runs.
     */
    override fun unbindView(binding: ItemAdapterMarketplaceSearchBinding) {
        super.unbindView(binding)
        binding.layoutEmpty.visibility  = View.GONE
        binding.layoutRecommendation.visibility  = View.GONE
        binding.revList.visibility  = View.GONE
    }

    /**
     * Starts from a fixed baseline (only revList visible) because the holder may have shown a
     * different section before.
     */
    override fun initUI() {
        binding.layoutEmpty.visibility  = View.GONE
        binding.layoutRecommendation.visibility  = View.GONE
        binding.showAll.visibility  = View.GONE
        binding.revList.visibility  = View.VISIBLE
        binding.revList.setRecycledViewPool(viewPool)
        val width5dp : Int = Util.convertDpToPx(5,context)
        val width10dp : Int = Util.convertDpToPx(10,context)
        val width15dp : Int = Util.convertDpToPx(15,context)
        when(id){
            1 -> {
                // Padding is left, top, right, bottom: 10dp, 15dp, 15dp, 0 for the horizontal
                // filter strip.
                binding.revList.setPadding(width10dp,width15dp,width15dp,0)
                binding.revList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.revList.adapter = adapterFilterSearch
                binding.revList.isNestedScrollingEnabled = true
            }
            2 -> {
                // The recommendation variant shows the header and "show all" button and uses a
                // two-column staggered grid; otherwise a plain two-column grid prefetching 3
                // items.
                if(isRecommendation) {
                    binding.layoutRecommendation.visibility  = View.VISIBLE
                    binding.showAll.visibility  = View.VISIBLE
                    binding.revList.setPadding(width5dp,width10dp,width10dp,width15dp)
                    binding.revList.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
                } else {
                    binding.revList.setPadding(width10dp,width10dp,width10dp,width15dp)
                    val manager = GridLayoutManager(context,2)
                    manager.initialPrefetchItemCount = 3
                    binding.revList.layoutManager = manager
                }
                binding.revList.adapter = adapterProduct
                binding.revList.isNestedScrollingEnabled = true
            }
            3 -> {
                if(isRecommendation) {
                    binding.revList.setPadding(width5dp,width10dp,width10dp,width15dp)
                    binding.layoutRecommendation.visibility  = View.VISIBLE
                } else {
                    binding.revList.setPadding(width10dp,width10dp,width10dp,width15dp)
                }
                val manager = LinearLayoutManager(context)
                manager.initialPrefetchItemCount = 5
                binding.revList.layoutManager = manager
                binding.revList.adapter = adapterStore
                binding.revList.isNestedScrollingEnabled = true
            }
            // Empty state: the list is hidden and the message depends on isEmptyStore.
            4 -> {
                binding.revList.visibility = View.GONE
                binding.layoutEmpty.visibility  = View.VISIBLE
                if(isEmptyStore){
                    // The first time the store message replaces the text, the layout's original
                    // text is saved in the view's tag; a later non-store empty bind restores it
                    // from there. If the tag was never set, the text is left as it is.
                    if(binding.textEmpty.tag == null) binding.textEmpty.tag = binding.textEmpty.text
                    binding.textEmpty.text  = "Kios tidak ditemukan"
                    binding.layoutAddRequest.visibility = View.GONE
                    binding.textEmpty2.visibility  =  View.VISIBLE
                } else {
                    if(binding.textEmpty.tag != null) binding.textEmpty.text = binding.textEmpty.tag as CharSequence
                    binding.layoutAddRequest.visibility = View.VISIBLE
                    binding.textEmpty2.visibility  =  View.GONE
                }

            }
        }

    }

    /**
     * With isClear false the page is appended, e.g. 20 existing plus 20 new gives 40 items passed
     * to the diff, which then inserts only the 20 with new identifiers. Product ids serve as
     * identifiers for the diff.
     */
    fun loadDataProduct(products : ArrayList<ResponseProduct>, isClear : Boolean = false){
        if(adapterProduct == null){
            adapterProduct  =  FastItemAdapter()
        }

        if(isClear)itemProducts.clear()

        products.forEach {
            itemProducts.add(AdapterMarketplaceProductNew(context).apply {
                data  = it
                // Always marked staggered, whichever layout manager initUI later chooses.
                isStagged  = true
            }.withIdentifier(it.id))
        }

        FastAdapterDiffUtil.set(adapterProduct!!.itemAdapter, itemProducts)
    }


    fun loadDataStore(stores : ArrayList<ResponseStore>, isClear : Boolean = false){
        if(adapterStore == null){
            adapterStore  =  FastItemAdapter()
        }

        if(isClear)itemStores.clear()

        stores.forEach {
            itemStores.add(AdapterMarketplaceShopNew(context).apply {
                id  = it.id
                slug  =  it.slug
                name = it.name
                // Location and photo are only assigned when the nested address, regency or photo
                // is present; otherwise the item keeps its own defaults.
                if(it.store_address !=null && it.store_address!!.regency != null){
                    location  = it.store_address!!.regency!!.name
                }

                if(it.photo != null){
                    photo  = it.photo!!.url
                }

                // A null products list throws a NullPointerException here and stops the whole
                // load.
                array_product  = it.products!!
            }.withIdentifier(it.id))
        }

        FastAdapterDiffUtil.set(adapterStore!!.itemAdapter, itemStores)
    }

    fun loadDataFilter(filters : ArrayList<AdapterFilterSearch>, isClear : Boolean = false){
        if(adapterFilterSearch == null){
            adapterFilterSearch  =  FastItemAdapter()
        }

        if(isClear)itemFilters.clear()

        filters.forEach {
            // Each filter's own id becomes its identifier for the diff.
            itemFilters.add(it.withIdentifier(it.id))
        }

        FastAdapterDiffUtil.set(adapterFilterSearch!!.itemAdapter, itemFilters)
    }



    /**
     * Runs on every bind. The product and store item click listeners are simply reassigned, but
     * only if those adapters already exist, so loadData must be called before bind for item clicks
     * to work.
     */
    override fun setListener() {
        binding.buttonAddDemand.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if(fragment != null) fragment?.changeIntentToIntent(null,null,true)
            }
        })

        // Both add-request buttons make the same call with the third argument true.
        binding.btnAddRequest.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if(fragment != null) fragment?.changeIntentToIntent(null,null,true)
            }
        })

       binding.showAll.setOnClickListener(object : OnSingleClickListener(){
           override fun onSingleClick(v: View) {
               if(fragment != null) fragment?.changeIntentToIntent(null, false, false)
           }
       })

        // Product clicks pass the slug with false and store clicks pass it with true; returning
        // false leaves the click unconsumed. A null slug throws.
        adapterProduct?.onClickListener = { view, adapter, item, position ->
            if(fragment != null) fragment?.changeIntentToIntent(item.slug!!, false, false)
            false
        }

        adapterStore?.onClickListener = { view, adapter, item, position ->
            if(fragment != null) fragment?.changeIntentToIntent(item.slug!!, true, false)
            false
        }

        if(!storeHookAdded && adapterStore != null) {
        storeHookAdded = true
        adapterStore?.addEventHook(object : ClickEventHook<AdapterMarketplaceShopNew>() {
            // Binds the click only to the btnViewShop button of store rows built with
            // ItemAdapterMarketplaceShopBinding; any other holder gets no hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    if(viewHolder.binding is ItemAdapterMarketplaceShopBinding) (viewHolder.binding as ItemAdapterMarketplaceShopBinding).btnViewShop else null
                } else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMarketplaceShopNew>, item: AdapterMarketplaceShopNew) {
                if(fragment != null) fragment?.changeIntentToIntent(item.slug!!, true, false)
            }
        })
        }

    }
}
