/*
 * Displays a selectable category label whose look follows isSelect. A selected label gets a
 * rounded blue-transparent background with primary text, and an unselected one gets white with
 * dark grey text. initUI applies the style when the item is bound. setStatus changes the flag and
 * repaints the view that is bound at that moment.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelineContentCategoryBinding
import id.ixdanex.app.util.InitializerUi

class AdapterTimelineContentCategory(var context: Context) :
    AbstractBindingItem<ItemAdapterTimelineContentCategoryBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterTimelineContentCategoryBinding
    var title: String? = null
    var id: Long? = null
    /**
     * Kept on the item rather than the view, so a rebind after recycling restores the right style.
     */
    var isSelect:Boolean = false
    override fun bindView(
        binding: ItemAdapterTimelineContentCategoryBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelineContentCategoryBinding {
        return ItemAdapterTimelineContentCategoryBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_timeline_content_category;
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title
        // Uses the same styling as setStatus; both branches must change together.
        if (isSelect) {
            binding.title.setBackgroundResource(R.drawable.rounded_bg_8dp_blue_transparent)
            binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }else{
            binding.title.setBackgroundResource(R.color.white)
            binding.title.setTextColor(context.resources.getColor(R.color.grey_darker))
        }

    }

    /**
     * Needs binding to be set, so the item must have been bound at least once, or the lateinit
     * access throws.
     */
    fun setStatus(status:Boolean){
        isSelect = status
        if (status) {
            binding.title.setBackgroundResource(R.drawable.rounded_bg_8dp_blue_transparent)
            binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }else{
            binding.title.setBackgroundResource(R.color.white)
            binding.title.setTextColor(context.resources.getColor(R.color.grey_darker))
        }
    }

    override fun setListener() {

    }

}
