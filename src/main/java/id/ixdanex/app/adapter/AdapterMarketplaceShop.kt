/*
 * Renders one shop row as a FastAdapter item, with the shop's name, location and round avatar
 * above a horizontal list of its products. Before the row is bound, the caller sets the public
 * fields and passes a context that is a BaseActivity. bindView keeps the binding and calls
 * initConfig, which builds a new nested ItemAdapter and FastAdapter. initUI then turns each
 * ResponseProduct into a product item and shows either the list or a placeholder. setListener
 * opens DetailProductActivity with the tapped product's slug.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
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
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMarketplaceShopBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterMarketplaceShop(
    var context: Context
) : AbstractBindingItem<ItemAdapterMarketplaceShopBinding>(), InitializerUi {
    /**
     * This is set by bindView; initUI reads it, so the config methods run only after a bind.
     */
    lateinit var binding: ItemAdapterMarketplaceShopBinding
    /**
     * This is recreated on every bind, so products from an earlier bind never pile up in the
     * nested list.
     */
    lateinit var fastAdapter: FastAdapter<AdapterMarketplaceShopProduct>
    lateinit var adapter: ItemAdapter<AdapterMarketplaceShopProduct>

    var id: Long? = null
    var slug: String? = null
    var name: String? = null
    var location: String? = null
    var photo: String? = null
    var array_product: ArrayList<ResponseProduct>? = null

    override fun bindView(binding: ItemAdapterMarketplaceShopBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMarketplaceShopBinding {
        return ItemAdapterMarketplaceShopBinding.inflate(inflater, parent, false)
    }

    /**
     * The order matters: the adapters must exist before initUI adds items and before setListener
     * attaches to fastAdapter.
     */
    override fun initConfig() {
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
        setListener()
    }

    override fun initUI() {
        // Every product needs a non-null product_type_id, since the `!!` throws otherwise;
        // products with a type above 2 are dropped.
        array_product?.let { l_pd ->
            l_pd
                .filter { it.product_type_id!! <= 2 }
                .forEach {
                    val item = AdapterMarketplaceShopProduct(context)
                    item.id = it.id
                    item.title = it.title
                    item.slug = it.slug
                    item.priceMin = it.price
                    // A null discount throws here.
                    item.discount = it.discount!!
                    // Only type 2 counts as gorsir; types up to 1 are shown as plain products.
                    item.isGorsir = it.product_type_id != null && it.product_type_id == 2
                    item.isPacket = it.packet != null && it.packet!! == 1
                    // For a packet, multiple falls back to "1" when min_purchase is missing. For a
                    // non-packet it is set only if min_purchase exists, so the item keeps its own
                    // default otherwise.
                    if (it.packet != null && it.packet!! == 1){
                        if (it.min_purchase != null){
                            item.multiple = it.min_purchase!!
                        }else{
                            item.multiple = "1"
                        }
                    }else{
                        if (it.min_purchase != null){
                            item.multiple = it.min_purchase!!
                        }
                    }
                    // Only gorsir items get an upper price, so they can show a price range.
                    if (item.isGorsir){
                        item.priceMax = it.alt_price
                    }
                    // The photo object's url is used unprefixed, while the fallback below gets the
                    // IMG_URL prefix.
                    if (it.photo != null){
                        item.photo = it.photo!!.url
                    }else{
                        // first photo that has a url, else an empty path
                        var photo = ""
                        val p = it.photos
                        p?.let { l ->
                            for (i in l) {
                                if (i?.url != null) {
                                    photo = i.url!!
                                    break
                                }
                            }
                        }

                        item.photo = Constants.IMG_URL + photo
                    }
                    if (it.unit != null){
                        item.unit = it.unit!!.name
                    }
                    adapter.add(item)
                }

            // adapterItemCount counts only the kept products, so a list whose products were all
            // filtered out still shows the placeholder.
            if (adapter.adapterItemCount > 0){
                binding.revListProduct.visibility = View.VISIBLE
                binding.layoutProductNotFound.visibility = View.GONE
            }else{
                binding.revListProduct.visibility = View.GONE
                binding.layoutProductNotFound.visibility = View.VISIBLE
            }
        } ?: kotlin.run {
            binding.revListProduct.visibility = View.GONE
            binding.layoutProductNotFound.visibility = View.VISIBLE
        }

        // name must be set before binding, because `!!` throws on null.
        binding.name.text = Util.checkSensored(name!!)
        binding.location.text = location
        Util.loadCircleImage(context, Constants.IMG_URL + photo, binding.photo, "")

        binding.revListProduct.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.revListProduct.adapter = fastAdapter
        binding.revListProduct.isNestedScrollingEnabled = false

        val cardWidth = Util.convertDpToPx(10, context)
        val textBottom = Util.convertDpToPx(25, context)
        val paddingSafe = Util.convertDpToPx(10, context)

        // the empty placeholder gets the height of one product card (a third of the screen width)
        val scr: DisplayMetrics = Util.getDisplay(context as BaseActivity)!!
        val h = (scr.widthPixels.toDouble() - cardWidth) / 3 - textBottom + paddingSafe
        (binding.layoutProductNotFound.layoutParams as ViewGroup.MarginLayoutParams).height = h.toInt()
    }

    /**
     * The listener returns false, so the click is not marked as consumed.
     */
    override fun setListener() {
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<AdapterMarketplaceShopProduct>, item: AdapterMarketplaceShopProduct, position: Int ->
            val i = Intent(context, DetailProductActivity::class.java)
            i.putExtra("slug", item.slug)
            context.startActivity(i)
            false
        }
    }

    /**
     * FastAdapter uses this id to tell this view type apart from others.
     */
    override val type: Int
        get() = R.id.item_adapter_marketplace_shop
}
