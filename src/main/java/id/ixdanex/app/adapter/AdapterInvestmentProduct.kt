/*
 * Binds one investment product card in a FastAdapter list from plain fields that the caller sets
 * before the item is bound. bindView stores the binding and then runs initConfig, initUI and
 * setListener in that order. The first and last of these are empty, so initUI does all the work.
 * It fills the title, shows the price and its label only when price is not null, hides an empty
 * location, sizes the card to half the screen and loads the photo at that size. The context is
 * cast to BaseActivity, so the item must be built with an activity of that type.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterInvestmentProductBinding
import id.ixdanex.app.model.investment.InvestmentProduct
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterInvestmentProduct(var context: Context) : AbstractBindingItem<ItemAdapterInvestmentProductBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterInvestmentProductBinding
    var id: Long? = null
    var signature: String? = null
    var title: String? = null
    var location: String? = null
    /**
     * Defaults to 0, not null, so the price row is shown unless the caller sets null explicitly.
     */
    var price: Long? = 0
    var url: String? = null
    var data: InvestmentProduct? = null

    override fun bindView(binding: ItemAdapterInvestmentProductBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterInvestmentProductBinding {
        return ItemAdapterInvestmentProductBinding.inflate(inflater, parent, false)
    }

    /**
     * Every instance returns this same id, so the list treats them as one view type and recycles
     * their views among each other.
     */
    override val type: Int get() {
        return R.id.item_adapter_investment_product
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

    override fun initUI() {
        binding.title.text = title

        if(price != null){
            binding.textTarget.visibility = View.VISIBLE
            binding.price.visibility = View.VISIBLE
            binding.price.text = "${context.getString(R.string.text_idr)} ${Util.amountAdapterBig(price.toString())}"
        }else{
            binding.textTarget.visibility = View.GONE
            binding.price.visibility = View.GONE
        }

        if(!Util.isTextEmpty(location)){
            binding.location.visibility = View.VISIBLE
            binding.location.text = location
        }else{
            binding.location.visibility = View.GONE
        }

        // Each item takes half the screen width minus the side margins
        val display = Util.getDisplay(context as BaseActivity)
        // Example: if the display is 1080 px wide and 22dp converts to 44 px, width is 540 - 44 =
        // 496, the photo is 496 by 372 px and the image is loaded with 248.
        val width: Double = (display!!.widthPixels / 2.0 - Util.convertDpToPx(22, context))
        val params = binding.layoutProduct.layoutParams as MarginLayoutParams
        params.width = width.toInt()

        val params2 = binding.photo.layoutParams as MarginLayoutParams
        params2.width = width.toInt()
        params2.height = (width * 0.75).toInt()
        val pH: Int = params2.height

        val params3 = binding.layoutPhoto.layoutParams as MarginLayoutParams
        params3.width = width.toInt()
        params3.height = pH

        // New layout params only apply after a layout pass, which this requests.
        binding.photo.requestLayout()
        binding.photo.visibility = View.VISIBLE


        Util.loadTopRoundedImageWithScale(context, Constants.IMG_URL + url, binding.photo, 1,
            "" + signature, 8, (width / 2).toInt())
    }

}
