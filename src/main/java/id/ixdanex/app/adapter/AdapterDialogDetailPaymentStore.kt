/*
 * Renders one store group in a payment detail dialog as a FastAdapter binding item that holds its
 * own product list. On each bind, bindView keeps the binding, initConfig builds a fresh
 * ItemAdapter and FastAdapter, and initUI fills the header, sets the separator and feeds
 * listProduct into the inner RecyclerView. The caller must set name and listProduct before
 * binding, because both are dereferenced with !!.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDialogDetailPaymentStoreBinding
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterDialogDetailPaymentStore(var context: Context) :
    AbstractBindingItem<ItemAdapterDialogDetailPaymentStoreBinding>(), InitializerUi {
    var id: Int? = null
    var name: String? = null
    var address: String? = null
    var listProduct: ArrayList<AdapterDialogDetailPaymentStoreProduct>? = null
    /**
     * True for the final store in the list; initUI then makes the separator line INVISIBLE, which
     * hides it but keeps its space.
     */
    var isLast: Boolean = false
    var supplierData: ResponseSupplier? = null
    var supplierAddress: ResponseStoreAddress? = null

    lateinit var fastAdapter: FastAdapter<AdapterDialogDetailPaymentStoreProduct>
    lateinit var adapter: ItemAdapter<AdapterDialogDetailPaymentStoreProduct>
    lateinit var binding: ItemAdapterDialogDetailPaymentStoreBinding

    override fun bindView(binding: ItemAdapterDialogDetailPaymentStoreBinding, payloads: List<Any>) {
        // Stored before initConfig because initUI, which runs through it, writes to this binding.
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterDialogDetailPaymentStoreBinding {
        return ItemAdapterDialogDetailPaymentStoreBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_dialog_detail_payment_store

    override fun initConfig() {
        // A new adapter on every bind means listProduct is added to an empty list each time, so
        // rebinding a recycled view does not add the products twice.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        if(supplierAddress != null){
            binding.name.text = "${Util.checkSensored(name!!)} | ${supplierAddress?.regency?.name}"
        } else {
            binding.name.text = Util.checkSensored(name!!)
        }
        binding.address.text = address

        if (isLast) {
            binding.line.visibility = View.INVISIBLE
        } else {
            binding.line.visibility = View.VISIBLE
        }

        binding.revListProduct.layoutManager = LinearLayoutManager(context)
        binding.revListProduct.adapter = fastAdapter
        // Turned off so the inner list scrolls with the enclosing scroll container instead of on
        // its own.
        binding.revListProduct.isNestedScrollingEnabled = false
        adapter.add(listProduct!!)
        setListener()
    }

    override fun setListener() {

    }
}
