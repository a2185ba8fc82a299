/*
 * Renders one row of a points history list as a FastAdapter binding item whose fields the caller
 * fills in before display. bindView stores the binding, and initUI writes a fixed source label, an
 * HTML detail line and the earned points.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterHistoryPointsBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterHistoryPoints(var context: Context) :
    AbstractBindingItem<ItemAdapterHistoryPointsBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterHistoryPointsBinding

    var id: Long? = null
    var name: String? = null
    var date: String? = null
    /**
     * Starts at 0 rather than null, so a row whose point is never set shows +0.
     */
    var point: Long? = 0
    var type_point: String? = null

    override fun bindView(binding: ItemAdapterHistoryPointsBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override val type: Int
        get() = R.id.item_adapter_history_points

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterHistoryPointsBinding {

        val binding = ItemAdapterHistoryPointsBinding.inflate(
            inflater,
            parent,
            false
        )

        return binding
    }

    override fun initConfig() {}

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        binding.pointSource.text = Util.loadHtmlView("Poin", binding.pointSource)

        // Builds two colored spans joined by the bullet character: type_point in grey_dark, and
        // the date converted from DATE_OUT_FORMAT_DEF1 to DATE_OUT_FORMAT_DEF2 in grey. The result
        // is rendered through Util.loadHtmlView.
        binding.pointDetail.text = Util.loadHtmlView("<span style='color:${context.resources.getColor(
            R.color.grey_dark
        )}'>${type_point}</span> " +
                "${context.getString(R.string.character_bullet)} " +
                "<span style='color:${context.resources.getColor(R.color.grey)}'>${
            Util.convertDate(
                date,
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF2)
        }</span>",
            binding.pointDetail
        )

        // Always prefixed with a plus sign; for example, a point value of 25 shows "+25 Poin".
        binding.points.text = "+${point} Poin"
    }

    override fun setListener() {

    }
}
