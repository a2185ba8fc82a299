/*
 * Binds one funding-partner image cell in a FastAdapter list: bindView keeps the binding, then
 * runs initConfig, initUI and setListener in that order, and only initUI does work. The caller
 * sets the fields before binding, and initUI sizes and pads the image, then loads it from a base
 * prefix chosen by Constants.IS_LOG followed by image.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterFundingPartnerImageBinding
import id.ixdanex.app.model.funding.FundingPartner
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterFundingPartnerImage(var context: Context) : AbstractBindingItem<ItemAdapterFundingPartnerImageBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterFundingPartnerImageBinding
    var data: ArrayList<FundingPartner?>? = null
    var id: Int? = null
    var width: Int? = null
    var title: String? = null
    var description: String? = null
    var image: String? = null
    var signature: String? = null

    override fun bindView(binding: ItemAdapterFundingPartnerImageBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFundingPartnerImageBinding {
        return ItemAdapterFundingPartnerImageBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        // When width is set, the image gets half of width less the pixel value that
        // Util.convertDpToPx returns for 30. If that value is 90 and width is 1080, the image
        // width becomes (1080 - 90) / 2 = 495. With width null the layout keeps its own size.
        if(width != null){
            var dpi = Util.convertDpToPx(30, context)
            var w = width!! - dpi
            var lastParams = binding.image.getLayoutParams() as LinearLayout.LayoutParams
            lastParams.width = w/2
        }

        var dpi = Util.convertDpToPx(15, context)
        binding.image.setPadding(dpi, dpi, dpi, dpi)

        if(!Constants.IS_LOG) {
            var url = Constants.IMG_URL + image
            // Both branches pass the same arguments except for the base prefix, and "" + signature
            // turns a null signature into the text "null".
            Util.loadImage(context, url, binding.image, 2, "" + signature)
        }else{
            var url = "https://storage-cdn.example/storage/" + image
            Util.loadImage(context, url, binding.image, 2, "" + signature)
        }
    }

    override val type: Int get() {
        return R.id.item_adapter_funding_partner_image
    }

    override fun setListener() {

    }
}
