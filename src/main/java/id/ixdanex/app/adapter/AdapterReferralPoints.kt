/*
 * Shows one referral-points entry with a fixed source label, a line combining the point type and
 * the converted date, and the earned amount. Field values set by the caller are drawn once during
 * bindView, after the binding is stored.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterReferralPointsBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterReferralPoints(var context: Context) : AbstractBindingItem<ItemAdapterReferralPointsBinding>(), InitializerUi {
    var id: Long? = null
    var name: String? = null
    var date: String? = null
    /**
     * Holds the point type label shown in the detail line; it is separate from the type override,
     * which is the FastAdapter view-type id.
     */
    var type_point: String? = null
    var point: Long? = 0
    lateinit var binding: ItemAdapterReferralPointsBinding

    override val type: Int
        get() = R.id.item_adapter_referral_points

    override fun bindView(binding: ItemAdapterReferralPointsBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterReferralPointsBinding {
        return ItemAdapterReferralPointsBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.pointSource.text = Util.loadHtmlView("Poin", binding.pointSource)
        // Uses the same span layout as the referral-code status line, with the point type in place
        // of the location.
        binding.pointDetail.text = Util.loadHtmlView("<span style='color:${context.resources.getColor(R.color.grey_dark)}'>" + type_point + "</span> " +
                context.getString(R.string.character_bullet) +
                " <span style='color:${context.resources.getColor(R.color.grey)}'>"+Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)+"</span>",
                binding.pointDetail)
        // The amount always gets a plus prefix, so point 25 shows "+25 Poin"; point starts at 0.
        binding.points.text = "+$point Poin"
    }

    override fun setListener() {

    }
}
