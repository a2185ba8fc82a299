/*
 * Shows a list row with a title and a comma-joined list of sub commodity names. The caller fills
 * the public fields, then the FastAdapter library calls createBinding to inflate the row and
 * bindView to fill it. bindView stores the binding first, because initUI reads it through the
 * lateinit field. Names come from sub_commodity when that list is non-null, and otherwise from
 * sub_commodity_other.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelineSubCommodityBinding
import id.ixdanex.app.model.ResponseCategory
import id.ixdanex.app.model.UserProfile.CommodityProfileUser
import id.ixdanex.app.util.InitializerUi

class AdapterTimelineSubCommodity(var context: Context) :
    AbstractBindingItem<ItemAdapterTimelineSubCommodityBinding>(), InitializerUi {

    /**
     * The layout id serves as the view type, so recycled views are shared only among rows of this
     * item type.
     */
    override val type: Int
        get() = R.id.item_adapter_timeline_sub_commodity

    lateinit var binding: ItemAdapterTimelineSubCommodityBinding

    var title: String? = null
    var description: String? = null

    /**
     * Takes precedence over sub_commodity_other whenever it is non-null, even when it is empty, in
     * which case the description stays "-".
     */
    var sub_commodity: ArrayList<CommodityProfileUser>? = null
    var sub_commodity_other: ArrayList<ResponseCategory>? = null

    var show: Int? = 0
    var id: Long? = null


    override fun bindView(
        binding: ItemAdapterTimelineSubCommodityBinding,
        payloads: List<Any>
    ) {
        // This must come before initUI, which reads the lateinit field and would fail if it were
        // still unset.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTimelineSubCommodityBinding {
        // attachToParent is false because the list attaches the inflated row itself.
        return ItemAdapterTimelineSubCommodityBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.setText(title)

        // Comma-separated names of the sub commodities, or "-" when there are none
        var description = "-"

        if (sub_commodity != null) {
            if (sub_commodity!!.size != 0) {
                description = ""
                for (sub in sub_commodity!!) {
                    // An element counts as last when its last index equals size - 1, so names A,
                    // B, C give "A, B, C" with no trailing separator.
                    if (sub_commodity!!.lastIndexOf(sub) == sub_commodity!!.size - 1) {
                        description = "$description${sub.detail?.name}"
                    } else {
                        description = "$description${sub.detail?.name}, "
                    }
                }
            }
        } else {
            if (sub_commodity_other != null) {
                if (sub_commodity_other!!.size != 0) {
                    description = ""
                    for (sub in sub_commodity_other!!) {
                        if (sub_commodity_other!!.lastIndexOf(sub) == sub_commodity_other!!.size - 1) {
                            description = "$description${sub.detail?.name}"
                        } else {
                            description = "$description${sub.detail?.name}, "
                        }
                    }
                }
            }
        }

        binding.description.setText(description)
    }

    override fun setListener() {

    }
}
