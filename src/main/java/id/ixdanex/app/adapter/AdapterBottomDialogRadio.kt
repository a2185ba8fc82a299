/*
 * A radio-button row for a bottom dialog list, laid out like the checkbox row. It shows a name, an
 * optional description and a divider, and sub-entries get a 15 dp indent in normal weight.
 * bindView stores the binding and calls initUI, which resets every view property from the fields,
 * so recycled rows carry nothing over. setStatus flips the selection after binding.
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
import id.ixdanex.app.databinding.ItemAdapterBottomDialogRadioBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterBottomDialogRadio(var context: Context) :
    AbstractBindingItem<ItemAdapterBottomDialogRadioBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterBottomDialogRadioBinding
    var id: Int? = null
    var name: String? = null
    var isCheck: Boolean = false
    /**
     * Marks a nested entry. Rows with this set are indented and non-bold, while others are bold at
     * zero margin.
     */
    var isSub: Boolean = false
    /**
     * When desc is non-null, it turns on a second text line. Null hides that line and re-centers
     * the name.
     */
    var desc: String? = null
    var showLine: Boolean = true

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterBottomDialogRadioBinding {
        return ItemAdapterBottomDialogRadioBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_bottom_dialog_radio
    }

    override fun setListener() {
    }

    override fun bindView(
        binding: ItemAdapterBottomDialogRadioBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun initUI() {
        binding.radioSelect.isChecked = isCheck
        binding.name.text = name
        // Every layout and typeface property is set in both branches, since a recycled view may
        // still hold another row's values.
        if (isSub) {
            (binding.top.layoutParams as RelativeLayout.LayoutParams).leftMargin =
                Util.convertDpToPx(15, context)
            binding.name.setTypeface(null, Typeface.NORMAL)
        } else {
            (binding.top.layoutParams as RelativeLayout.LayoutParams).leftMargin = 0
            binding.name.setTypeface(null, Typeface.BOLD)
        }
        if (showLine) {
            binding.line.visibility = View.VISIBLE
        } else {
            binding.line.visibility = View.GONE
        }
        if (desc != null) {
            binding.desc.text = desc
            binding.desc.visibility = View.VISIBLE
            val params = binding.name.layoutParams as RelativeLayout.LayoutParams
            // Passing 0 sets the rule to false, which stops vertical centering so the name sits
            // above the description.
            params.addRule(RelativeLayout.CENTER_VERTICAL, 0)
            binding.name.layoutParams = params
        } else {
            val params = binding.name.layoutParams as RelativeLayout.LayoutParams
            // The value -1 is RelativeLayout.TRUE: with no description, the name is centered in
            // the row.
            params.addRule(RelativeLayout.CENTER_VERTICAL, -1)
            binding.name.layoutParams = params
            binding.desc.visibility = View.GONE
        }
    }

    override fun initConfig() {
    }

    /**
     * This uses the lateinit binding directly, so it must only run after bindView. It updates
     * isCheck as well, so the next bind keeps the same selection.
     */
    fun setStatus(isCheck: Boolean) {
        this@AdapterBottomDialogRadio.isCheck = isCheck
        binding.radioSelect.isChecked = isCheck
    }
}
