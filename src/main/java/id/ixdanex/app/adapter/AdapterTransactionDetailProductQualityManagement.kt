/*
 * A FastAdapter item that shows one product's name, product type and rounded image in a
 * transaction detail list. The creator fills the public fields, and FastAdapter then calls
 * bindView for each bind. bindView stores the binding and then calls initConfig, initUI and
 * setListener in that order. initUI reads the lateinit binding, so the binding must be assigned
 * before it runs.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTransactionDetailProductQualityManagementBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTransactionDetailProductQualityManagement(var context: Context) : AbstractBindingItem<ItemAdapterTransactionDetailProductQualityManagementBinding>(),
    InitializerUi {
    /**
     * Set again on every bindView; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterTransactionDetailProductQualityManagementBinding

    var image: String? = null
    var name: String? = null
    var typeProduct: String? = null

    var productId: Int? = null
    var id: Int? = null

    /**
     * FastAdapter uses this id to tell this item's view type apart from other items in the same
     * adapter.
     */
    override val type: Int get() {
        return R.id.item_adapter_transaction_detail_product_quality_management
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTransactionDetailProductQualityManagementBinding {
        return ItemAdapterTransactionDetailProductQualityManagementBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemAdapterTransactionDetailProductQualityManagementBinding,
        payloads: List<Any>
    ) {
        // Must come first, because initUI writes to the views through this field.
        this.binding = binding
        this.initConfig()
        this.initUI()
        this.setListener()
    }


    override fun initConfig() {

    }

    override fun setListener() {

    }

    override fun initUI() {
        binding.name.text = name
        binding.typeProduct.text = typeProduct
        // The image path is added after Constants.IMG_URL, and the view's current width is read at
        // bind time for scaling.
        Util.loadRoundedImageWithScale(
            context, Constants.IMG_URL + image, binding.image,
            8, 1, "", false,
            binding.image.width
        )
    }

}
