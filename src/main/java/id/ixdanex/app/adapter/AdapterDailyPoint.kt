/*
 * Draws one day in a row of daily point steps: a two-line label, an icon, a point value and a
 * separator on each side. The caller sets id, isToday, isFirst, isLast and state before binding,
 * and initUI derives every view from those flags. setStatus can later swap the icon on a view that
 * is already bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDailyPointBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterDailyPoint(var context: Context) : AbstractBindingItem<ItemAdapterDailyPointBinding>(), InitializerUi{

    lateinit var binding : ItemAdapterDailyPointBinding
    var title : String? = null
    var description : String? = null
    var id: Int? = null
    /**
     * True for a completed day; it selects the check icon and hides the point value.
     */
    var state : Boolean = false
    var isFirst: Boolean = false
    var isLast : Boolean = false
    var isToday : Boolean = false


    override val type: Int
        get() = R.id.item_adapter_daily_point

    override fun bindView(binding: ItemAdapterDailyPointBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterDailyPointBinding {
        return ItemAdapterDailyPointBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
    }

    override fun initUI() {
        binding.apply {
            // The today row shows "Hari" over "Ini". Other rows show "Hari" over "ke-" plus id, so
            // id 3 gives "ke-3".
            if (isToday){
                text.text = "Hari"
                text2.text = "Ini"
            }else{
                text.text = "Hari"
                text2.text = "ke-${id}"
            }
            // separator is hidden on the first item and separator2 on the last. INVISIBLE rather
            // than GONE keeps their space, so every item keeps the same width.
            separator.visibility = if(isFirst) View.INVISIBLE else View.VISIBLE
            separator2.visibility = if(isLast) View.INVISIBLE else View.VISIBLE
            // The dollar icon and a hidden value are set first as defaults, and the state branch
            // below overrides both.
            Util.loadImage(context, context.resources.getDrawable(R.drawable.ic_dollar), icon, 2, "plain")
            binding.pointValue.visibility = View.GONE
            // A done day hides the value and shows the check icon, while a pending day shows the
            // value and the dollar icon. For example, state=false with isLast=true gives
            // separator2 invisible, the value visible and the dollar icon.
            if (state){
                binding.pointValue.visibility = View.GONE
                if (isLast){
                    binding.separator2.visibility = View.INVISIBLE
                    Util.loadImage(context, context.resources.getDrawable(R.drawable.ic_check_circle), icon, 2, "done2")
                }else{
                    Util.loadImage(context, context.resources.getDrawable(R.drawable.ic_check_circle), icon, 2, "done2")
                }
            }else{
                binding.pointValue.visibility = View.VISIBLE
                if (isLast){
                    binding.separator2.visibility = View.INVISIBLE
                    Util.loadImage(context, context.resources.getDrawable(R.drawable.ic_dollar), icon, 2, "plain")
                }else{
                    Util.loadImage(context, context.resources.getDrawable(R.drawable.ic_dollar), icon, 2, "plain")
                }
            }
            // Each id from 1 to 7 sets the value to "100". Any other id, including null, leaves
            // whatever text the recycled view already had.
            when(id){
                1->{
                    binding.pointValue.text = "100"
                }
                2->{
                    binding.pointValue.text = "100"
                }
                3->{
                    binding.pointValue.text = "100"
                }
                4->{
                    binding.pointValue.text = "100"
                }
                5->{
                    binding.pointValue.text = "100"
                }
                6->{
                    binding.pointValue.text = "100"
                }
                7->{
                    binding.pointValue.text = "100"
                }
            }
        }
    }

    /**
     * Changes only state and the icon. The point value and separators stay as they are until the
     * next initUI, and binding must already have been set by bindView.
     */
    fun setStatus(status : Boolean){
        state = status
        if (status){
            Util.loadImage(context, context.resources.getDrawable(R.drawable.ic_check_circle), binding.icon, 2, "done")
        }else{
            Util.loadImage(context, context.resources.getDrawable(R.drawable.ic_dollar), binding.icon, 2, "not")
        }
    }

    override fun setListener() {

    }
}
