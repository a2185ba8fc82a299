/*
 * Shows one forum type row: a title over a left-to-right gradient built from one or two color
 * strings, plus a selector view that marks the selected row. bindView stores the binding, then
 * runs initConfig, initUI and setListener in that order. initUI reads the fields only at bind
 * time, so they must be set before binding. setStatus can toggle the selector later, but only once
 * the row is bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterForumTypeBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterForumType(var context: Context) : AbstractBindingItem<ItemAdapterForumTypeBinding>(), InitializerUi {
    lateinit var binding : ItemAdapterForumTypeBinding
    var id : Long? = null
    var count : Long? = null
    var title : String? = null
    /**
     * Must be a color string Color.parseColor accepts, such as "#RRGGBB"; otherwise parsing throws
     * IllegalArgumentException.
     */
    var color1 : String? = null
    var color2 : String? = null
    var isFirst : Boolean = false
    var isLast : Boolean = false
    var isSelect : Boolean = false
    override fun bindView(binding: ItemAdapterForumTypeBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterForumTypeBinding {
        return ItemAdapterForumTypeBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_forum_type

    override fun initConfig() {
    }

    override fun initUI() {
        binding.title.setText(title)
        // When color2 is empty, both gradient stops are color1, which gives a solid fill. For
        // example, color1 "#FF0000" with color2 "" gives stops [red, red].
        if (!Util.isTextEmpty(color2)){
            val colors : IntArray =  intArrayOf(Color.parseColor(color1), Color.parseColor(color2) )
            val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            // The 8dp corner radius is converted to pixels, because GradientDrawable takes pixels.
            gd.cornerRadius = Util.convertDpToPx(8, context).toFloat()
            binding.layout.background = gd
        }else {
            val colors : IntArray =  intArrayOf(Color.parseColor(color1), Color.parseColor(color1) )
            val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            gd.cornerRadius = Util.convertDpToPx(8, context).toFloat()
            binding.layout.background = gd
        }
        Util.getConditionFirst(context, binding.root, isFirst, isLast, 10, 15)
        // Runs on every bind, so a recycled view gets its selector visibility reset to this item's
        // state.
        setStatus(isSelect)
    }

    fun setStatus(isSelect : Boolean){
        this.isSelect = isSelect
        if (isSelect){
            binding.selector.visibility = View.VISIBLE
        }else{
            binding.selector.visibility = View.GONE
        }
    }

    override fun setListener() {
    }

}
