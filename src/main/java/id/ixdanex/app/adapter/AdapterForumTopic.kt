/*
 * Shows one forum topic title as a list row and styles it either as a deletable chip or as a
 * selectable option, depending on the item's flags. bindView stores the binding, then runs
 * initConfig, initUI and setListener in that order. initUI reads title, isDeleteable and isSelect
 * only at bind time, so these fields must be set before the row is bound. setStatus restyles the
 * row afterwards but needs bindView to have run first, because it writes to the lateinit binding.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterForumTopicBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterForumTopic(var context: Context) : AbstractBindingItem<ItemAdapterForumTopicBinding>(), InitializerUi {
    lateinit var binding : ItemAdapterForumTopicBinding
    var id_server : Long? = null
    var id : Long? = null
    var title : String? = null
    var description : String? = null
    var isFirst : Boolean = false
    var isLast : Boolean = false
    /**
     * Current selection state, kept in step with the views by setStatus so that a rebind shows the
     * same look.
     */
    var isSelect : Boolean = false
    var isNew : Boolean = true
    /**
     * Chooses which of the two styles initUI applies; the deletable style ignores isSelect.
     */
    var isDeleteable :Boolean = false
    override fun bindView(binding: ItemAdapterForumTopicBinding, payloads: List<Any>) {
        // The binding must be stored before initUI or setStatus run, since both read this lateinit
        // field and would throw UninitializedPropertyAccessException otherwise.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterForumTopicBinding {
        // Passing false leaves attaching the view to the RecyclerView.
        return ItemAdapterForumTopicBinding.inflate(inflater, parent, false)
    }

    /**
     * This id tells FastAdapter which view type this item uses.
     */
    override val type: Int
        get() = R.id.item_adapter_forum_topic

    override fun initConfig() {
    }

    override fun initUI() {
        binding.title.setText(title)
        // computed but not applied to the layout
        Util.convertDpToPx(5, context)
        Util.convertDpToPx(10, context)
        Util.convertDpToPx(15, context)
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Deletable style: visible delete button, primary-colored 12sp title and a sidebar
        // background.
        if (isDeleteable){
            binding.buttonDelete.visibility = View.VISIBLE
            binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.layout.setBackgroundResource(R.drawable.rounded_bg_8dp_sidebar)
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            // setPadding takes left, top, right, bottom, so this gives 10dp left and right and 5dp
            // top and bottom.
            val paddingY6 = Util.convertDpToPx(5, context)
            val paddingX4 = Util.convertDpToPx(10, context)
            binding.layout.setPadding(paddingX4, paddingY6, paddingX4, paddingY6)
        }else{
            // GONE also frees the button's space in the row, not just hides it.
            binding.buttonDelete.visibility = View.GONE
            setStatus(isSelect)
        }
    }

    /**
     * Records the state first, then applies the selected or unselected colors and background.
     */
    fun setStatus(isSelect : Boolean){
        this.isSelect = isSelect
        if (isSelect){
            binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.layout.setBackgroundResource(R.drawable.rounded_bg_8dp_blue_soft_with_line_primary)
        }else{
            binding.title.setTextColor(context.resources.getColor(R.color.grey_dark))
            binding.layout.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey)
        }
    }

    override fun setListener() {
    }


}
