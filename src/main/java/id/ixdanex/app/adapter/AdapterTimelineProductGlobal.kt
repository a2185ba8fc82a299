/*
 * Binds one timeline row that shows products in a horizontal list with a show-all button. Each
 * bind builds a fresh ItemAdapter and FastAdapter from array_product, wraps every ResponseProduct
 * in an AdapterMarketplaceProduct, and sets the result on revListProduct. A tap on the show-all
 * button goes back through adapterCallback, and a tap on a product opens DetailProductActivity for
 * that product's slug. array_product must be filled before the row is bound, since it is only read
 * during initUI.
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
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelineProductGlobalBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener

class AdapterTimelineProductGlobal(
    var context:Context,
    var adapterCallback: AdapterCallbackInterface
) : AbstractBindingItem<ItemAdapterTimelineProductGlobalBinding>() ,
    InitializerUi {
    lateinit var binding: ItemAdapterTimelineProductGlobalBinding
    lateinit var fastAdapter:FastAdapter<AdapterMarketplaceProduct>
    lateinit var adapter_product_timeline: ItemAdapter<AdapterMarketplaceProduct>
    public var array_product : ArrayList<ResponseProduct> = ArrayList()
    public var id:Long? = null
    public override val type: Int get() = R.id.item_adapter_timeline_product_global

    public override fun bindView(
        binding: ItemAdapterTimelineProductGlobalBinding,
        payloads: List<Any>
    ) {
        this.binding = binding

    initConfig()
    initUI()
    setListener()
    }

    public override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTimelineProductGlobalBinding {

        return ItemAdapterTimelineProductGlobalBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    override fun initConfig() {


    }

    override fun initUI() {
        // New adapters are created on every bind, so products from an earlier bind of the same
        // view are not kept; setListener relies on fastAdapter being set here first.
        adapter_product_timeline = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_product_timeline)
        binding.revListProduct.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.revListProduct.adapter = fastAdapter
        binding.revListProduct.isNestedScrollingEnabled = false
        binding.revListProduct.setHasFixedSize(true)
        try {

            // Only the first product gets isFirst and a left margin of 15, and only the last gets
            // a right margin of 15; with one product both apply to it, and with three products
            // index 0 gets the left margin and index 2 the right one.
            var is_first = true
            array_product.forEachIndexed { index, item ->

                var data = AdapterMarketplaceProduct(context)
                data.apply {
                    this.data = item
                    this.isStagged = false
                    this.isHorizontal = true

                    if (is_first) {
                        is_first = false
                        this.isFirst = true
                        this.margin_left = 15
                    }

                    // Compares by position, so only the final element is marked last.
                    if (index == array_product.size - 1) {
                        this.isLast = true
                        this.margin_right = 15
                    }
                }

                adapter_product_timeline.add(data)

            }

        } catch (e: Exception) {

        }
    }

    override fun setListener() {
        binding.buttonShowAll.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                if (adapterCallback != null) {
                    // The string go_marketplace is the only signal this row sends, and the
                    // receiver of the callback decides what to open.
                    adapterCallback.onMethodCallback("go_marketplace")
                }

            }

        })
        // Each product tap passes the item's slug as the slug extra using the row's context, and
        // returns false so the click is not marked as consumed.
        fastAdapter.onClickListener = fun(v: View?, a: IAdapter<AdapterMarketplaceProduct>, i: AdapterMarketplaceProduct, p: Int): Boolean {
            val intent = Intent(context, DetailProductActivity::class.java)
            intent.putExtra("slug", i.slug)
            context.startActivity(intent)

            return false
        }

    }



}
