/*
 * Binds one tile of a popular-search list. bindView stores the binding, and initUI then fills the
 * name through Util.checkSensored, shows status as the count label and loads photo into the image
 * view.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPopularSearchBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPopularSearch(var context: Context):
    AbstractBindingItem<ItemAdapterPopularSearchBinding>(), InitializerUi{
    lateinit var binding: ItemAdapterPopularSearchBinding

    var id: Long? = null
    var status: String? = null
    var name: String? = null
    var photo: String? = null
    var slug: String? = null

    override fun bindView(binding: ItemAdapterPopularSearchBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPopularSearchBinding {
        return ItemAdapterPopularSearchBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_popular_search

    override fun initConfig() {

    }

    override fun initUI() {
        binding.name.text = Util.checkSensored(name)
        binding.count.text = status
        // This is read at bind time, so it is the view's current size. An Android view reports 0
        // before its first layout pass.
        val width = binding.photo.width
        // photo must be non-null when the item is bound, or this line throws.
        Util.loadRoundedImageWithScale(context, photo!!, binding.photo, 6, 1, "", false, width)
    }

    override fun setListener() {

    }
}
