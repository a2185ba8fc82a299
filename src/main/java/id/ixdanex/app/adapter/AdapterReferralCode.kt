/*
 * Shows one referred user as a row with a name, a status line and a circular photo. The caller
 * sets the fields, then bindView stores the binding and runs config, UI and listener setup in that
 * order; only initUI does any work.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterReferralCodeBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterReferralCode(var context: Context) : AbstractBindingItem<ItemAdapterReferralCodeBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterReferralCodeBinding
    var id: Long? = null
    var name: String? = null
    var location: String? = null
    var date: String? = null
    var url: String? = null
    var signature: String? = null

    override val type: Int
        get() = R.id.item_adapter_referral_code

    override fun bindView(binding: ItemAdapterReferralCodeBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterReferralCodeBinding {
        return ItemAdapterReferralCodeBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        // The string template turns a null name into the text "null".
        binding.name.text = "${name}"

        // With a location, the status reads location, bullet, date, each part coloured through
        // inline HTML spans; without one, only the date is shown. Util.convertDate converts the
        // date from DATE_OUT_FORMAT_DEF1 to DATE_OUT_FORMAT_DEF2.
        if (!Util.isTextEmpty(location)){
            binding.status.text = Util.loadHtmlView(
                    "<span style='color:${context.resources.getColor(R.color.grey_dark)}'>" + location + "</span> " +
                            context.getString(R.string.character_bullet) +
                            " <span style='color:${context.resources.getColor(R.color.grey)}'>"+Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)+"</span>",
                    binding.status)
        }else{
            binding.status.text = Util.loadHtmlView(
                    "<span style='color:${context.resources.getColor(R.color.grey)}'>"+Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)+"</span>",
                    binding.status)
        }

        // The photo path in url is appended to Constants.IMG_URL, and signature goes to the loader
        // as a string.
        Util.loadCircleImage(context, Constants.IMG_URL+ url, binding.photo, "${signature}")
    }

    override fun setListener() {

    }
}
