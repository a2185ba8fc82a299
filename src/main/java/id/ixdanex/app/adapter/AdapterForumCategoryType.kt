/*
 * Renders one forum category chip as a FastAdapter binding item, showing its title, spacing that
 * depends on whether it sits first or last in the row, and a selected or unselected look. bindView
 * stores the binding and then runs initConfig, initUI and setListener in that order. initUI reads
 * the plain fields (title, flags, position), so they must be filled before the item is bound.
 * setStatus and setColorBackground write to the binding, so they work only after bindView has run.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterForumCategoryTypeBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterForumCategoryType(var context: Context) : AbstractBindingItem<ItemAdapterForumCategoryTypeBinding> (), InitializerUi {

    /**
     * Set in bindView. Calling setStatus or setColorBackground on an item that was never bound
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding : ItemAdapterForumCategoryTypeBinding

    var id          : Long ? = null
    var title       : String ? = null
    var description : String ? = null
    /**
     * When non-null, initUI calls setColorBackground after setStatus, so the position's tint and
     * white text replace the unselected look whatever isSelect holds.
     */
    var position    : Int ? = null

    var isFirst : Boolean = false
    var isLast  : Boolean = false
    var isSelect : Boolean = false

    override fun bindView(binding: ItemAdapterForumCategoryTypeBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterForumCategoryTypeBinding {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return ItemAdapterForumCategoryTypeBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_forum_category_type

    override fun initConfig() {  }

    override fun initUI() {
        binding.title.text = title
        val marginVertical = Util.convertDpToPx(5, context)
        val marginLeft = Util.convertDpToPx(10, context)
        val marginRight = Util.convertDpToPx(15, context)

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins worked through: the first chip gets 15dp left, any other gets 10dp left, and the
        // last then gets 10dp left and 15dp right. A chip that is both first and last ends with
        // 10dp left, because the isLast block overwrites the same params.
        if (isFirst) {
            params.setMargins(marginRight, marginVertical, 0, marginVertical)
            binding.title.layoutParams = params
        }else{
            params.setMargins(marginLeft, marginVertical, 0, marginVertical)
            binding.title.layoutParams = params
        }
        if (isLast){
            params.setMargins(marginLeft, marginVertical, marginRight, marginVertical)
            binding.title.layoutParams = params
        }

        // Also stores the flag, so a later setStatus call and this field stay in step.
        setStatus(isSelect)
        if (position != null) {
            setColorBackground(position!!)
        }
    }

    fun setStatus(isSelect : Boolean){
        this.isSelect = isSelect
        if (isSelect){
            binding.title.setTextColor(context.resources.getColor(R.color.white))
            binding.title.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
        }else{
            binding.title.setTextColor(context.resources.getColor(R.color.grey_dark))
            binding.title.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey)
        }
    }

    // Tints the selected background with a fixed color per position (1..10); other positions keep the primary color
    fun setColorBackground(position: Int){
        // This forces the selected look first, which discards whatever setStatus applied.
        binding.title.setTextColor(context.resources.getColor(R.color.white))
        binding.title.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)

        when(position){
            1 -> {
                // SRC_IN keeps the drawable's shape (its alpha) and replaces its colour with the
                // given one.
                binding.title.getBackground().setColorFilter(Color.parseColor("#E53935"), PorterDuff.Mode.SRC_IN)
            }
            2 -> {
                binding.title.getBackground().setColorFilter(Color.parseColor("#C2185B"), PorterDuff.Mode.SRC_IN)
            }
            3 -> {
                binding.title.getBackground().setColorFilter(Color.parseColor("#8E24AA"), PorterDuff.Mode.SRC_IN)
            }
            4 -> {
                binding.title.getBackground().setColorFilter(Color.parseColor("#5E35B1"), PorterDuff.Mode.SRC_IN)
            }
            5 -> {
                binding.title.getBackground().setColorFilter(Color.parseColor("#303F9F"), PorterDuff.Mode.SRC_IN)
            }
            6 -> {
                binding.title.getBackground().setColorFilter(Color.parseColor("#1976D2"), PorterDuff.Mode.SRC_IN)
            }
            7 -> {
                binding.title.getBackground().setColorFilter(Color.parseColor("#00897B"), PorterDuff.Mode.SRC_IN)
            }
            8 -> {
                binding.title.getBackground().setColorFilter(Color.parseColor("#388E3C"), PorterDuff.Mode.SRC_IN)
            }
            9 -> {
                binding.title.getBackground().setColorFilter(Color.parseColor("#9E9D24"), PorterDuff.Mode.SRC_IN)
            }
            10 -> {
                binding.title.getBackground().setColorFilter(Color.parseColor("#F9A825"), PorterDuff.Mode.SRC_IN)
            }
        }

    }

    override fun setListener() {   }
}
