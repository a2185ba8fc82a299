/*
 * Draws one home category chip in a FastAdapter list and lets the caller restyle it after binding.
 * bindView stores the binding and runs initConfig, initUI and setListener. initUI sets the text
 * and icon, then applies the selection colours through setStatus, the same method callers use
 * later.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCategoryHomeBinding
import id.ixdanex.app.util.InitializerUi

class AdapterCategoryHome(var context: Context) :
    AbstractBindingItem<ItemAdapterCategoryHomeBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterCategoryHomeBinding


    var id: Long? = null
    var title: String? = null

    var isFirst = false
    var isSelect = false


    override fun bindView(binding: ItemAdapterCategoryHomeBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCategoryHomeBinding {
        return ItemAdapterCategoryHomeBinding.inflate(
            inflater, parent, false
        )
    }

    override val type: Int
        get() = R.id.item_adapter_category_home

    override fun initConfig() {

    }

    override fun initUI() {

        binding.title.text = title

        // Unlike the forum chip, isFirst here only toggles the icon, and the colours depend on
        // isSelect alone.
        if (isFirst) {
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }

        setStatus(isSelect)

    }

    /**
     * Stores the new state first and then restyles. If this is called before bindView, the
     * lateinit binding throws, the catch swallows the error, and isSelect still holds the new
     * value, so the next bind draws it. For example, setStatus(true) on a bound chip gives the
     * filled primary background and white text at once.
     */
    fun setStatus(status: Boolean) {
        try {
            this.isSelect = status
            if (isSelect) {

                binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_20dp_primary)
                binding.title.setTextColor(context.resources.getColor(R.color.white))
            } else {

                binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_20dp_with_line_grey)
                binding.title.setTextColor(context.resources.getColor(R.color.grey_dark))
            }
        } catch (ignored: Exception) {
        }
    }

    override fun setListener() {

    }


}
