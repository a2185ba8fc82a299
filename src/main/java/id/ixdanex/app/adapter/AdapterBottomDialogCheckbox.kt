/*
 * A checkbox row for a bottom dialog list. It renders a name, an optional description and a
 * divider, and marks sub-entries with an indent and a normal (not bold) font. bindView stores the
 * binding and calls initUI, which rebuilds every part of the row from the fields. This matters
 * because recycled views keep settings from earlier rows. setStatus changes the check later
 * without a full rebind.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterBottomDialogCheckboxBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterBottomDialogCheckbox(var context: Context):
    AbstractBindingItem<ItemAdapterBottomDialogCheckboxBinding>(), InitializerUi {

    lateinit var binding : ItemAdapterBottomDialogCheckboxBinding
    var id : Int? = null
    var name : String? = null
    var isCheck : Boolean = false
    /**
     * True for nested entries: indented by 15 dp in normal weight. False gives a bold, unindented
     * heading-style row.
     */
    var isSub : Boolean = false
    var desc : String? = null
    var showLine : Boolean = true

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterBottomDialogCheckboxBinding {
        return ItemAdapterBottomDialogCheckboxBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_bottom_dialog_checkbox
    }

    override fun setListener() {
    }

    override fun bindView(
        binding: ItemAdapterBottomDialogCheckboxBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun initUI() {
        binding.checkSelect.setChecked(isCheck)
        binding.name.text = name
        // The margin is changed on the existing params object, not reassigned. Because of that,
        // requestLayout below is what makes the new margin take effect.
        if (isSub){
            (binding.top.layoutParams as RelativeLayout.LayoutParams).leftMargin = Util.convertDpToPx(15, context)
            binding.name.setTypeface(null, Typeface.NORMAL)
        } else {
            (binding.top.layoutParams as RelativeLayout.LayoutParams).leftMargin = 0
            binding.name.setTypeface(null, Typeface.BOLD)
        }
        binding.top.requestLayout()
        if (showLine){
            binding.line.visibility = View.VISIBLE
        } else {
            binding.line.visibility = View.GONE
        }
        // Any non-null desc counts as present. The row then shows two lines, so the name loses
        // vertical centering and sits at its normal position above the description.
        if (desc!=null){
            binding.desc.text = desc
            binding.desc.visibility = View.VISIBLE
            val params = binding.name.layoutParams as RelativeLayout.LayoutParams
            // The centering rule is cleared, because a recycled view may still carry it from a row
            // that had no description.
            params.removeRule(RelativeLayout.CENTER_VERTICAL)
            binding.name.layoutParams = params
        } else {
            val params = binding.name.layoutParams as RelativeLayout.LayoutParams
            // The value -1 is RelativeLayout.TRUE, so the name is centered vertically when it is
            // the only text.
            params.addRule(RelativeLayout.CENTER_VERTICAL, -1)
            binding.name.layoutParams = params
            binding.desc.visibility = View.GONE
        }
    }

    override fun initConfig() {
    }

    /**
     * This reads the lateinit binding with no guard, so call it only after bindView. Both the
     * field and the view change, which keeps later rebinds consistent.
     */
    fun setStatus(isCheck : Boolean){
        this@AdapterBottomDialogCheckbox.isCheck = isCheck
        binding.checkSelect.isChecked = isCheck
    }
}
