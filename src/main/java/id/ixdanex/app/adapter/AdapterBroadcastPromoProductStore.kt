/*
 * Renders one promotion card as a FastAdapter binding item, showing a product, a store or a demand
 * section depending on which of the three nullable fields is set. bindView keeps the binding and
 * calls initConfig, which wraps the caller's ItemAdapter in a FastAdapter and then calls initUI to
 * fill the views. Prices become rupiah strings through Util, and images load from
 * Constants.IMG_URL. The last step attaches a nested status list to revListStatus. If more than
 * one content field is set, each block runs in turn and the last one's visibility settings win.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterBroadcastPromoProductStoreBinding
import id.ixdanex.app.model.Demand.DemandProduct
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class AdapterBroadcastPromoProductStore(
    var context: Context,
) : AbstractBindingItem<ItemAdapterBroadcastPromoProductStoreBinding>(), InitializerUi {
    /**
     * Assigned in bindView before initUI reads it, so initUI must not run on an item that has not
     * been bound yet.
     */
    lateinit var binding: ItemAdapterBroadcastPromoProductStoreBinding
    /**
     * Rebuilt from adapter on every bind, so the nested list always reflects the current adapter
     * reference.
     */
    lateinit var fastAdapter: FastAdapter<AdapterBroadcastPromoProductStoreStatus>
    var id: Long? = null
    var isActive: Boolean = false
    var expiredDate: String? = null
    /**
     * Must be set before the item is bound: initConfig dereferences it with !! and throws
     * NullPointerException when it is null.
     */
    var adapter: ItemAdapter<AdapterBroadcastPromoProductStoreStatus>? = null
    var product: ResponseProduct? = null
    var store: ResponseStore? = null
    var demand: DemandProduct? = null

    override fun bindView(
        binding: ItemAdapterBroadcastPromoProductStoreBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterBroadcastPromoProductStoreBinding {
        return ItemAdapterBroadcastPromoProductStoreBinding.inflate(inflater, parent, false)
    }

    /**
     * Lets FastAdapter tell this item kind apart from others when it picks view holders.
     */
    override val type: Int
        get() = R.id.item_adapter_broadcast_promo_product_store

    override fun initConfig() {
        fastAdapter = FastAdapter.with(adapter!!)
        initUI()
    }

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        product?.let {
            binding.layoutProduct.visibility = View.VISIBLE
            binding.layoutStore.visibility = View.GONE
            binding.layoutDemand.visibility = View.GONE
            binding.label.text = "Promosi Produk"

            // Starts as the minimum price; for variant products the maximum is appended to it
            // below.
            var _price = "Rp. ${Util.amountAdapterBig(it.price)}"
            // Type id 2 switches to a price range with no unit, discount or strike-through price.
            val isPriceVariant = it.product_type_id == 2
            // A missing price counts as "0" so the BigDecimal comparison below can still parse it.
            val variantMinPrice = "${it.price ?: "0"}"
            val variantMaxPrice = if (it.alt_price != null) it.alt_price else "0"
            val unit = if (it.unit != null) it.unit!!.name!! else ""
            if (isPriceVariant) {
                binding.priceNormal.visibility = View.GONE
                binding.discount.visibility = View.GONE
                // The larger of alt_price and price ends the range, e.g. price "5000" with
                // alt_price "3000" uses "5000" for both ends. Non-numeric strings make BigDecimal
                // throw NumberFormatException.
                val maxPrice = if (BigDecimal(variantMaxPrice) >= BigDecimal(variantMinPrice))
                    variantMaxPrice else variantMinPrice
                _price = "$_price - Rp. ${Util.amountAdapterBig(maxPrice)}"
            } else {
                // Non-variant products show a price per unit, with an empty unit name when unit is
                // null.
                _price = "${context.getString(R.string.text_idr)}${Util.amountAdapterBig(it.price)}/$unit"
                val isPacket = it.packet == 1
                val minPurchase = it.min_purchase ?: "1"
                // The check compares strings, so a packet whose min_purchase is other than "0" or
                // "1" is shown as the pack total. For example, price 2000 with min_purchase "12"
                // gives 24000 per 12 units.
                if (isPacket && (minPurchase != "0" && minPurchase != "1")) {
                    val _p = BigDecimal(it.price).multiply(BigDecimal(minPurchase))
                    _price = "${context.getString(R.string.text_idr)}${Util.amountAdapterBig(_p.toString())}/${
                        Util.amountAdapterBig(minPurchase)
                    } $unit"
                }

                // discount
                val disc = it.discount!!
                // discount was taken with !! just above, so a product that is not a variant must
                // carry a discount value.
                val _priceNormal = it.normal_price
                // A positive discount shows the percentage and the crossed-out normal price, which
                // is scaled by min_purchase in the same way as the selling price.
                if (disc > 0) {
                    binding.priceNormal.visibility = View.VISIBLE
                    binding.discount.visibility = View.VISIBLE
                    val sdisc = Util.getNominalWithScale(disc.toString())
                    binding.discount.text = "Diskon  " + sdisc + "%"
                    var normalPrice = "${context.getString(R.string.text_idr)}${
                        Util.amountAdapterBig(_priceNormal)
                    }/$unit"
                    if (isPacket && (minPurchase != "0" && minPurchase != "1")) {
                        val _p = BigDecimal(_priceNormal).multiply(BigDecimal(minPurchase))
                        normalPrice = "${context.getString(R.string.text_idr)}${
                            Util.amountAdapterBig(_p.toString())
                        }/${Util.amountAdapterBig(minPurchase)} $unit"
                    }

                    binding.priceNormal.text = normalPrice
                    // OR-ing keeps the view's existing paint flags and only adds the
                    // strike-through.
                    binding.priceNormal.paintFlags =
                        binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    // Both views are hidden again because bound views can be reused by other
                    // items.
                    binding.priceNormal.visibility = View.GONE
                    binding.discount.visibility = View.GONE
                }
            }

            var url: String? = null
            var updatedAt: String? = null
            // When a photo is present its updated_at must be non-null, since the !! throws
            // otherwise.
            it.photo?.let { photo ->
                url = photo.url
                updatedAt = photo.updated_at!!
            }

            // The product image loads only when a photo URL exists. Otherwise the view keeps
            // whatever it showed before.
            url?.let { imgUrl ->
                Util.loadRoundedImageWithScale(
                    context,
                    Constants.IMG_URL + imgUrl,
                    binding.image,
                    8,
                    1,
                    updatedAt!!,
                    false,
                    binding.image.width
                )
            }

            // title is required; checkSensored receives it non-null.
            binding.name.text = Util.checkSensored(it.title!!)
            binding.price.text = _price
        }

        store?.let {
            binding.layoutProduct.visibility = View.GONE
            binding.layoutStore.visibility = View.VISIBLE
            binding.layoutDemand.visibility = View.GONE
            binding.label.text = "Promosi Kios"
            binding.nameStore.text = it.name
            binding.descStore.text = it.description

            // The type badge and its icon show only for a store type whose id is not 1; a null
            // type hides them too.
            if (it.store_type != null) {
                if (it.store_type!!.id != 1) {
                    binding.typeStore.visibility = View.VISIBLE
                    binding.iconType.visibility = View.VISIBLE
                    binding.typeStore.text = it.store_type!!.name
                    Util.loadCircleImage(
                        context,
                        Constants.IMG_URL + it.store_type!!.image,
                        binding.iconType,
                        ""
                    )
                } else {
                    binding.typeStore.visibility = View.GONE
                    binding.iconType.visibility = View.GONE
                }
            } else {
                binding.typeStore.visibility = View.GONE
                binding.iconType.visibility = View.GONE
            }

            // The store image loads even without a photo, and updated_at falls back to an empty
            // string.
            var imgStore: String? = null
            var createdAtStore = ""
            it.photo?.let { photo ->
                imgStore = photo.url
                createdAtStore = photo.updated_at ?: ""
            }
            Util.loadRoundedImageWithScale(
                context, Constants.IMG_URL + imgStore, binding.imageStore, 8, 1,
                createdAtStore, false, binding.imageStore.width
            )
        }

        demand?.let {
            binding.layoutProduct.visibility = View.GONE
            binding.layoutStore.visibility = View.GONE
            binding.layoutDemand.visibility = View.VISIBLE
            binding.label.text = "Promosi Permintaan"
            binding.nameDemand.text = Util.checkSensored(it.title)

            // Both bounds must be non-null, and zero means that bound is absent. 10000/0 shows
            // only 10000, 0/50000 shows only 50000, and 0/0 shows a dash.
            val _minPrice = it.start_price!!
            val _maxPrice = it.end_price!!
            if (_minPrice != 0L) {
                if (_maxPrice != 0L) {
                    binding.demandPrice.text = "${context.resources.getString(
                        R.string.text_idr)} ${Util.amountAdapterBig("$_minPrice")} - ${
                            Util.amountAdapterBig("$_maxPrice")
                    }"
                } else {
                    binding.demandPrice.text = "${context.resources.getString(R.string.text_idr)} ${
                        Util.amountAdapterBig("$_minPrice")
                    }"
                }
            } else {
                if (_maxPrice != 0L) {
                    binding.demandPrice.text = "${context.resources.getString(R.string.text_idr)} ${
                        Util.amountAdapterBig("$_maxPrice")
                    }"
                } else {
                    binding.demandPrice.text = "${context.resources.getString(R.string.text_idr)} - "
                }

            }

            // Starts empty, so with no photo only the IMG_URL prefix is passed to the loader.
            var imgUrlDemand: String? = ""
            var imgCreatedAtDemand = ""
            it.photo?.let { photo ->
                imgUrlDemand = "${photo.url}"
                imgCreatedAtDemand = "${photo.updated_at}"
            }

            Util.loadRoundedImage(
                context,
                Constants.IMG_URL + imgUrlDemand!!,
                binding.photoDemand, 4, 1, imgCreatedAtDemand
            )
        }

        // The nested list is reconfigured on every bind. With nested scrolling off it scrolls
        // together with the outer list instead of on its own.
        binding.revListStatus.layoutManager = LinearLayoutManager(context)
        binding.revListStatus.animation = null
        binding.revListStatus.adapter = fastAdapter
        binding.revListStatus.isNestedScrollingEnabled = false

        // Runs last, after all views are filled; it currently does nothing.
        setListener()
    }

    override fun setListener() {}
}
