/*
 * Shows one titled row that holds a horizontal RecyclerView of AdapterMarketplaceProduct children.
 * Each bind runs initUI, which makes a new ItemAdapter and FastAdapter. It fills them from
 * array_res_product when that list has entries, and otherwise from array_product field by field.
 * It then calls notifyAdapterDataSetChanged and registers a click handler that opens
 * DetailProductActivity with the clicked child's slug. The row passes itself to each child as its
 * AdapterCallbackInterface. A "setHeight" callback from a child, carrying a non-empty state and a
 * non-null height, resizes every child in the row to that height.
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
import id.ixdanex.app.databinding.ItemAdapterMarketplaceProductAllBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class AdapterMarketplaceProductAll(context: Context) : AbstractBindingItem<ItemAdapterMarketplaceProductAllBinding>()
    , InitializerUi
    , AdapterCallbackInterface {

    lateinit var binding: ItemAdapterMarketplaceProductAllBinding
    var context: Context = context
    // Rebuilt on each initUI; setListener relies on it, so setListener is only called at the end
    // of initUI.
    lateinit var fastAdapter: FastAdapter<AdapterMarketplaceProduct>
    lateinit var adapter_product_timeline: ItemAdapter<AdapterMarketplaceProduct>
    // Fallback source, read only when array_res_product is empty.
    var array_product: ArrayList<Product> = ArrayList()
    // Preferred source; when it has any entries, array_product is ignored entirely.
    var array_res_product: ArrayList<ResponseProduct> = ArrayList()

    var id   : Long? = null
    var title    : String? = null
    var max_height : Int = 0
    var isForceHeight : Boolean = false

    override val type: Int
        get() = R.id.item_adapter_marketplace_product_all

    override fun bindView(
        binding: ItemAdapterMarketplaceProductAllBinding,
        payloads: List<Any>
    ) {

        // setListener is not called here, because initUI calls it after fastAdapter has been
        // created.
        this.binding = binding

        initConfig()
        initUI()

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemAdapterMarketplaceProductAllBinding {

        val binding: ItemAdapterMarketplaceProductAllBinding = ItemAdapterMarketplaceProductAllBinding
            .inflate(inflater, parent, false)

        return binding

    }

    override fun initConfig() {

    }

    override fun initUI() {

        binding.title.text = title

        // A fresh adapter on every bind, so a recycled view does not keep or duplicate the
        // children of a previous bind.
        adapter_product_timeline = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_product_timeline)
        binding.revListProduct.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListProduct.adapter = fastAdapter
        // Turns off nested scrolling for this inner list, so it does not take part in the parent's
        // nested-scroll handling.
        binding.revListProduct.isNestedScrollingEnabled = false

        if (array_res_product.size > 0) {

            Log.e("CheckProduct", " => X "+array_res_product.size)

            for (data in array_res_product) {
                // Passing this row as the callback is what lets a child reach onMethodCallback
                // with "setHeight".
                val adapter = AdapterMarketplaceProduct(context, this@AdapterMarketplaceProductAll as AdapterCallbackInterface)
                // Hands the whole response object to the child, instead of copying fields one by
                // one as the other branch does.
                adapter.data = data
                adapter.isHorizontal = true
                adapter.isForceHeight = isForceHeight
                adapter.title_adapter = title
                adapter.id_parent_adapter = id
                adapter_product_timeline.add(adapter)
            }

        }
        else {

            Log.e("CheckProduct", " => Y "+array_product.size)

            for (data in array_product) {
                val adapter = AdapterMarketplaceProduct(context, this@AdapterMarketplaceProductAll as AdapterCallbackInterface)
                adapter.id = data.id
                adapter.title = data.title
                adapter.slug = data.slug
                // These !! calls require discount, rating, count_rating, isGrosir, isPacket and
                // multiple to be non-null; any null throws and stops the row from being built.
                adapter.discount = data.discount!!
                adapter.price_min = data.price_min
                adapter.price_normal = data.price_normal
                adapter.price_max = data.price_max
                adapter.location = data.location
                adapter.rating = data.rating!!.toDouble()
                adapter.count_rating = data.count_rating!!.toInt()
                adapter.photo = data.photo
                adapter.unit = data.unit
                adapter.created_at = data.created_at
                adapter.isGrosir = data.isGrosir!!
                adapter.isPacket = data.isPacket!!
                adapter.multiple = data.multiple!!
                adapter.storeBadge = data.storeBadge
                adapter.storeType = data.storeType
                adapter.created_at = data.created_at
                adapter.isHorizontal = true
                adapter.isForceHeight = isForceHeight
                // Only the exact string "0" counts as out of stock, and a null stock also counts
                // as empty; for example "5" and "00" give false, while "0" gives true.
                if (data.stock != null) {
                    adapter.isStockEmpty = data.stock.equals("0")
                }
                else {
                    adapter.isStockEmpty = true
                }
                adapter.isForceHeight = isForceHeight
                // Every child is tagged with this row's title and id.
                adapter.title_adapter = title
                adapter.id_parent_adapter = id
                adapter_product_timeline.add(adapter)
            }

        }

        // A single notify after all children are added, instead of one notify per add.
        fastAdapter.notifyAdapterDataSetChanged()

        setListener()

    }

    override fun setListener() {

        // Returning false reports the click as not consumed, so FastAdapter's other click handling
        // can still run.
        fastAdapter.onClickListener = { _, _, item, _ ->

            Log.d("okClick", item.slug)

            val intent = Intent(context, DetailProductActivity::class.java)
            intent.putExtra("slug", item.slug)
            context.startActivity(intent)
            false
        }

    }

    // An empty overload kept to meet AdapterCallbackInterface.
    override fun onMethodCallback(type: String) {

    }

    // An empty overload kept to meet AdapterCallbackInterface.
    override fun onMethodCallback(type: String, l: Long?) {

    }

    // Acts only on "setHeight" when state is non-empty and l is non-null. Every child gets the
    // same height, taken from l converted with toInt(). An exception is swallowed here, including
    // the one thrown when adapter_product_timeline has not been initialized by a bind yet.
    override fun onMethodCallback(type: String, l: Long?, state: String?) {

        if (type == "setHeight") {
            if (!Util.isTextEmpty(state) && l != null) {

                try {

                    for (product in adapter_product_timeline.adapterItems) {
                        product.setSizeHeight(l.toInt())
                    }

                    Log.e("CheckProduct", " => FragmentX "+l+" "+state)

                }
                catch (e: Exception) {
                }

            }
        }

    }

}
