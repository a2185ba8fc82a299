/*
 * Binds one funding row. After bindView stores the binding, initUI writes the title, funding
 * amount and product type as text. It then loads two images, photo into logo and photo_simple into
 * logo2, each with its own signature string. The caller fills the fields before the row is bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterFundingBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterFunding(var context: Context) : AbstractBindingItem<ItemAdapterFundingBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterFundingBinding
    override fun bindView(binding: ItemAdapterFundingBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFundingBinding {
        return ItemAdapterFundingBinding.inflate(inflater,parent,false)
    }

    override val type: Int
        get() = R.id.item_adapter_funding

    var id : Long? = null
    var title: String? = null
    var funding_amount: String? = null
    var type_product: String? = null
    var photo: String? = null
    var signature: String? = null
    var photo_simple: String? = null
    var signature_photo_simple: String? = null
    var slug : String? = null

    override fun initUI() {

        // These values are assigned directly, so a null value leaves the text view empty.
        binding.title.text = title
        binding.fundingAmount.text = funding_amount
        binding.type.text = type_product

        // Both URLs are built by appending the stored path to Constants.IMG_URL. A null path or
        // signature becomes the text "null".
        val img1 = Constants.IMG_URL+photo
        Util.loadImage(context,img1,binding.logo,1,""+signature)

        val img2 = Constants.IMG_URL+photo_simple
        Util.loadImage(context,img2,binding.logo2,2,""+signature_photo_simple)

    }

    override fun initConfig() {

    }

    override fun setListener() {

    }
}
