/*
 * Renders one timeline row with a title, either an icon or a rounded photo, and either a
 * comma-separated text of names or a nested list of sub-commodity rows. bindView stores the
 * binding and then runs initConfig, initUI and setListener in that order, so the nested adapter is
 * new before initUI fills it. Entries come from data, or from child only when data is null. An
 * entry with no children adds its name to the description, and an entry with children becomes an
 * AdapterTimelineSubCommodity row.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTimelineNewCommodityRole2Binding
import id.ixdanex.app.model.ResponseCategory
import id.ixdanex.app.model.UserProfile.CommodityProfileUser
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelineNewComodityRole2(context: Context) :
    AbstractBindingItem<ItemAdapterTimelineNewCommodityRole2Binding>(), InitializerUi {

    lateinit var binding: ItemAdapterTimelineNewCommodityRole2Binding

    var context: Context

    var id: Long? = null
    var title: String? = null
    var color1: String? = null
    var color2: String? = null
    var photo: String? = null
    /**
     * When Util.isTextEmpty reports it as not empty, this icon is shown in place of photo.
     */
    var photo_icon: String? = null
    var signature: String? = null
    var data: java.util.ArrayList<CommodityProfileUser>? = null

    lateinit var adapter_sub_commodity: ItemAdapter<AdapterTimelineSubCommodity>
    lateinit var fastAdapterSubCommodity: FastAdapter<AdapterTimelineSubCommodity>

    init {
        this.context = context
    }

    /**
     * Read only when data is null. Its entries pass their children to rows through
     * sub_commodity_other rather than sub_commodity.
     */
    var child: java.util.ArrayList<ResponseCategory>? = null

    override val type: Int
        get() = R.id.item_adapter_timeline_new_commodity_role2

    override fun bindView(
        binding: ItemAdapterTimelineNewCommodityRole2Binding,
        payloads: List<Any>
    ) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTimelineNewCommodityRole2Binding {

        return ItemAdapterTimelineNewCommodityRole2Binding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        // Runs on each bind, so rows left from an earlier bind of a recycled view are dropped.
        adapter_sub_commodity = ItemAdapter()
        fastAdapterSubCommodity = FastAdapter.with(adapter_sub_commodity)
    }

    override fun initUI() {
        binding.title.text = title
        // Stays "-" when both lists are null or the chosen list is empty. Visibility is not reset
        // here, so in that case the description and the list keep whatever state they already had.
        var description = "-"

        try {
            if (data != null) {
                if (data?.size != 0) {
                    description = ""
                    for (item: CommodityProfileUser in data!!) {
                        if (item.child.size == 0) {
                            // The separator is left out only for the element whose lastIndexOf
                            // equals the last index. Example: entries A and B, both without
                            // children, give "A, B". A null detail or name is written as the text
                            // null.
                            description += if (data?.lastIndexOf(item) == ((data?.size)?.minus(1))) {
                                "${item.detail?.name}"
                            } else {
                                "${item.detail?.name}, "
                            }
                            // Each pass overwrites the visibility, so the last entry processed
                            // decides whether the text or the list is shown.
                            binding.description.visibility = View.VISIBLE
                            binding.revListSubCommodity.visibility = View.GONE
                        } else {
                            val component = AdapterTimelineSubCommodity(context)
                            component.id = item.id
                            component.title = item.detail?.name
                            // The children of a CommodityProfileUser go into sub_commodity.
                            component.sub_commodity = item.child
                            component.show = item.show
                            adapter_sub_commodity.add(component)
                            binding.description.visibility = View.GONE
                            binding.revListSubCommodity.visibility = View.VISIBLE
                        }
                    }
                }
            } else if (child != null) {
                if (child?.size != 0) {
                    description = ""
                    for (item: ResponseCategory in child!!) {
                        // Applies the same text and visibility rules as the data loop.
                        if (item.child.size == 0) {
                            description += if (child?.lastIndexOf(item) == ((child?.size)?.minus(1))) {
                                "${item.detail?.name}"
                            } else {
                                "${item.detail?.name}, "
                            }
                            binding.description.visibility = View.VISIBLE
                            binding.revListSubCommodity.visibility = View.GONE
                        } else {
                            val component = AdapterTimelineSubCommodity(context)
                            component.id = item.id
                            component.title = item.detail?.name
                            // ResponseCategory children go into sub_commodity_other instead, so
                            // the nested row receives them through a different field.
                            component.sub_commodity_other = item.child
                            component.show = item.show
                            adapter_sub_commodity.add(component)
                            binding.description.visibility = View.GONE
                            binding.revListSubCommodity.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // keep the description built so far
        }

        binding.description.text = description

        // Exactly one of layoutIcon and layoutPhoto is made visible. Both URLs are the storage
        // server prefix followed by the file name, and signature is passed as an interpolated
        // string.
        if (!Util.isTextEmpty(photo_icon)) {
            binding.layoutIcon.visibility = View.VISIBLE
            binding.layoutPhoto.visibility = View.GONE
            Util.loadImage(context,
                Constants.getStorageServer(true) + photo_icon,
                binding.icon,
                2,
                "${signature}"
            )
        } else {
            binding.layoutIcon.visibility = View.GONE
            binding.layoutPhoto.visibility = View.VISIBLE
            // The photo is loaded into the layoutPhoto container itself, not into a separate image
            // view.
            Util.loadRoundedImage(context,
                Constants.getStorageServer(true) + photo,
                binding.layoutPhoto,
                8,
                1,
                "${signature}"
            )
        }

        binding.revListSubCommodity.layoutManager = LinearLayoutManager(context)
        binding.revListSubCommodity.adapter = fastAdapterSubCommodity
        // Disabled so the nested list does not scroll separately from its scrolling parent.
        binding.revListSubCommodity.isNestedScrollingEnabled = false
    }

    override fun setListener() {
    }

}
