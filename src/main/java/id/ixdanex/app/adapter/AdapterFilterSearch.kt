/*
 * Models one chip-like row of a search filter list as a FastAdapter binding item. bindView keeps
 * the binding and runs initConfig, initUI and setListener in order. initUI sets the title and
 * shows the icon only for the isFirst item. It then applies the selection look through setChoosed,
 * which callers can also use to toggle selection on a row that is already bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterSearchBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterFilterSearch(var context: Context) : AbstractBindingItem<ItemAdapterFilterSearchBinding>(), InitializerUi{


    lateinit var binding:ItemAdapterFilterSearchBinding
    override val type: Int get() = R.id.item_adapter_filter_search
    override fun initConfig() {

    }

    override fun bindView(binding: ItemAdapterFilterSearchBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFilterSearchBinding  = ItemAdapterFilterSearchBinding.inflate(inflater, parent, false)

    override fun initUI() {
        binding.title.text = title
        if (isFirst) {
            binding.icon.visibility = View.VISIBLE
            // Only the isFirst item loads an icon, so icon must be set whenever isFirst is true.
            // All other rows hide the view.
            Util.loadImageWithScale(context, icon!!, binding.icon , 2 , "")
        } else {
            binding.icon.visibility = View.GONE
        }
        setChoosed(isSelect)
    }

    /**
     * Switches the border drawable and the title colour together: primary when selected, grey
     * otherwise.
     */
    fun setChoosed(isSelect: Boolean) {
        this.isSelect = isSelect

        if (isSelect) {
            binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_primary)
            binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
        } else {
            binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_grey)
            binding.title.setTextColor(context.resources.getColor(R.color.grey_dark))
        }
    }

    override fun setListener() {

    }

    var id: Long? = null
    var title: String? = null
    var icon: Int? = null
    var isFirst: Boolean = false
    open var isSelect: Boolean = false

    var typeAdapter=0
    var typeId=0

    /**
     * Sets the FastAdapter identifier only when the argument is non-null, so passing null keeps
     * the current one. Returns this for chaining.
     */
    fun withIdentifier(identifier: Long?): AdapterFilterSearch {
        if(identifier!=null) this.identifier = identifier
        return this
    }

}
