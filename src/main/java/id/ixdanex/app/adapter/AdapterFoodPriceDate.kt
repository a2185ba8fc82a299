/*
 * Models one dated price row as a FastAdapter binding item. bindView keeps the binding and runs
 * initConfig, initUI and setListener in order. initUI writes the date and the price, which follows
 * the text_idr string. It gives the isFirst row a blue-tinted background and every other row a
 * white one.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFoodPriceDateBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterFoodPriceDate(var context: Context) : AbstractBindingItem<ItemAdapterFoodPriceDateBinding>(), InitializerUi{


    lateinit var binding:ItemAdapterFoodPriceDateBinding
    override val type: Int get() = R.id.item_adapter_food_price_date

    override fun initConfig() {

    }

    override fun bindView(binding: ItemAdapterFoodPriceDateBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFoodPriceDateBinding  = ItemAdapterFoodPriceDateBinding.inflate(inflater, parent, false)

    override fun initUI() {
        binding.date.text   = date
        // The label and the amount are joined by one space. Util.amountAdapterBig formats the
        // amount from the string form of price.
        binding.price.text  = context.resources.getString(R.string.text_idr ) + " " + Util.amountAdapterBig(price.toString())

        if(isFirst){
            binding.card.setBackgroundResource(R.drawable.rounded_bg_4dp_blue_transparant)
        }else{
            binding.card.setBackgroundResource(R.drawable.rounded_bg_4dp_white)
        }
    }

    override fun setListener() {

    }

    var id: Long? = null
    var date: String? = null
    var price: Long? = null
    var isFirst = false

}
