/*
 * Binds one commodity price row. bindView stores the binding first, then runs initConfig, initUI
 * and setListener in that order. Only initUI does any work: it reads commodity_price and location
 * and writes the name, location, price, unit, trend icon and picture. context supplies the
 * currency string and is used to load the image.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterFoodPriceBinding
import id.ixdanex.app.model.CommodityPrice
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

/**
 * One commodity of the food price list: its picture, name, location, latest price per unit and
 * whether the price went up, down or stayed.
 */
open class AdapterFoodPrice(var context: Context) : AbstractBindingItem<ItemAdapterFoodPriceBinding>(), InitializerUi {

    /**
     * Assigned only in bindView, before initUI reads it.
     */
    lateinit var binding: ItemAdapterFoodPriceBinding

    var id: Long? = null
    var commodity_price: CommodityPrice? = null
    var location: String? = null

    override val type: Int get() = R.id.itemAdapterFoodPrice

    override fun bindView(binding: ItemAdapterFoodPriceBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFoodPriceBinding =
        ItemAdapterFoodPriceBinding.inflate(inflater, parent, false)

    override fun initConfig() {
    }

    override fun initUI() {
        // With no commodity_price, nothing is written to the views.
        val data = commodity_price ?: return
        binding.name.text = data.name
        // An empty or null location falls back to "Indonesia".
        binding.location.text = if (Util.isTextEmpty(location)) "Indonesia" else location

        if (!Util.isTextEmpty(data.price)) {
            // The text_idr string is put in front of the price nominal formatted by
            // amountAdapterBig.
            binding.price.text = context.resources.getString(R.string.text_idr) + Util.amountAdapterBig(Util.getNominal(data.price!!))
        } else {
            binding.price.text = "-"
        }
        // For example, unit "kg" shows "Per kg"; an empty unit shows nothing.
        binding.unit.text = if (!Util.isTextEmpty(data.unit)) "Per " + data.unit else ""

        // The same indicator rule as the detail screen: "up" red, any other value down, none
        // stable.
        if (!Util.isTextEmpty(data.indicator)) {
            // The comparison is case-sensitive, so "Up" gets the down icon.
            if (data.indicator.equals("up")) {
                binding.iconStatus.setBackgroundResource(R.drawable.ic_food_up)
            } else {
                binding.iconStatus.setBackgroundResource(R.drawable.ic_food_down)
            }
        } else {
            binding.iconStatus.setBackgroundResource(R.drawable.ic_food_stable)
        }

        if (!Util.isTextEmpty(data.image)) {
            binding.photo.visibility = View.VISIBLE
            // The URL is the storage server, then "static/", then the image. A null date turns
            // into the text "null" as the signature.
            Util.loadRoundedImage(context, Constants.getStorageServer(true) + "static/" + data.image, binding.photo, 8, 1, data.date + "")
        } else {
            binding.photo.visibility = View.GONE
        }
    }

    override fun setListener() {
    }
}
