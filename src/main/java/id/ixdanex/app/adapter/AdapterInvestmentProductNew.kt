/*
 * Binds one investment product card in a FastAdapter list, showing title, location, photo and four
 * figures from string fields the caller sets before binding. bindView stores the binding and runs
 * initConfig, initUI and setListener, and only initUI does anything. The target and current
 * amounts are prefixed with the IDR text and formatted by Util.amountAdapterBig. The average
 * return gets a percent sign and the payback period a month suffix. Unlike
 * AdapterInvestmentProduct, the card keeps its layout size, and the photo container is hidden when
 * there is no url.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterInvestmentProductNewBinding
import id.ixdanex.app.model.investment.InvestmentProduct
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterInvestmentProductNew(var context: Context) : AbstractBindingItem<ItemAdapterInvestmentProductNewBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterInvestmentProductNewBinding
    var id: Long? = null
    var signature: String? = null
    var title: String? = null
    var location: String? = null
    var url: String? = null
    /**
     * Amount fields are kept as text and handed as text to the formatter in initUI.
     */
    var target: String? = null
    var current: String? = null
    var avg_return: String? = null
    var payback_period: String? = null
    var data: InvestmentProduct? = null

    override fun bindView(binding: ItemAdapterInvestmentProductNewBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterInvestmentProductNewBinding {
        return ItemAdapterInvestmentProductNewBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_investment_product_new
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

    override fun initUI() {
        binding.title.text = title

        // Each amount has its own try. If formatting target throws, current is still shown.
        try {
            // A field that is empty clears its view's text.
            if(!Util.isTextEmpty(target)){
                binding.investmentEstimation.text = "${context.getString(R.string.text_idr)} ${Util.amountAdapterBig(target.toString())}"
            }else{
                binding.investmentEstimation.text = ""
            }
        }catch (e: Exception){
            binding.investmentEstimation.text = ""
        }

        try {
            if(!Util.isTextEmpty(current)){
                binding.netPresentValue.text = "${context.getString(R.string.text_idr)} ${Util.amountAdapterBig(current.toString())}"
            }else{
                binding.netPresentValue.text = ""
            }
        }catch (e: Exception){
            binding.netPresentValue.text = ""
        }

        if(!Util.isTextEmpty(avg_return)){
            // Example: avg_return "12.5" shows "12.5%"; the value is used as given, with no number
            // parsing.
            binding.averageRate.text = avg_return+"%"
        }else{
            binding.averageRate.text = ""
        }

        if(!Util.isTextEmpty(payback_period)){
            // Example: "24" shows "24 Bulan"; the suffix is a fixed literal, not a string
            // resource.
            binding.paybackPeriod.text = payback_period + " Bulan"
        }else{
            binding.paybackPeriod.text = ""
        }

        if(!Util.isTextEmpty(location)){
            binding.location.visibility = View.VISIBLE
            binding.location.text = location
        }else{
            binding.location.visibility = View.GONE
        }

        if(!Util.isTextEmpty(url)){
            binding.layoutPhoto.visibility = View.VISIBLE
            binding.photo.visibility = View.VISIBLE
            // The photo URL is the relative url appended to Constants.IMG_URL; no scale width is
            // passed here.
            Util.loadTopRoundedImageWithScale(context, Constants.IMG_URL + url, binding.photo, 1, "" + signature, 8)
        }else{
            // Only the container is hidden, which also hides the photo inside it.
            binding.layoutPhoto.visibility = View.GONE
        }

    }

}
