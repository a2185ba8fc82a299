/*
 * Shows one marketplace category tile with an optional icon, its name and a product count line.
 * bindView stores the binding and calls the three setup steps, and only initUI does any work,
 * filling the views from fields set beforehand.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMarketplaceCategoryOther2Binding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterMarketplaceCategoryOther2(var context: Context) : AbstractBindingItem<ItemAdapterMarketplaceCategoryOther2Binding>(), InitializerUi {

    lateinit var binding : ItemAdapterMarketplaceCategoryOther2Binding
    var id : Int? = null
    var photo : String? = null
    var signature : String? = null
    var name : String? = null
    var color1 : String? = null
    var color2 : String? = null
    var count : Int? = 0
    var src : Int? = null

    override fun bindView(
        binding: ItemAdapterMarketplaceCategoryOther2Binding,
        payloads: List<Any>
    ) {
        this.binding = binding
        this.initConfig()
        this.initUI()
        this.setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMarketplaceCategoryOther2Binding {
        val binding_ = ItemAdapterMarketplaceCategoryOther2Binding.inflate(inflater, parent, false)
        return binding_
    }

    override val type: Int get() {
        return R.id.item_adapter_marketplace_category_other2
    }

    override fun initConfig() {

    }

    override fun initUI() {

        if (photo != null) {
            // The photo path is joined to the storage server base, and the icon's layout width is
            // passed to the loader.
            val iconWidth = (binding.icon.layoutParams as ViewGroup.MarginLayoutParams).width
            Util.loadImageWithScale(context, Constants.getStorageServer(true) + photo!!, binding.icon, 2, "", iconWidth)
        }
        binding.title.text = name
        // Default text; a null count skips the checks below and leaves it as "null Produk".
        var countId = "$count Produk"
        if (count != null) {
            if (count!! > 1000) {
                // Integer division drops the remainder, so 2500 gives "2rb+ Produk". Exactly 1000
                // is not over the limit and shows "1000 Produk".
                countId = (count!! / 1000).toString() + "rb+ Produk"
            } else if (count == 0) {
                // Zero replaces the number with a no-products message, while a negative count
                // keeps the default text.
                countId = "Tidak memiliki produk"
            }
        }

        binding.countProduct.text = countId
    }

    override fun setListener() {

    }
}
