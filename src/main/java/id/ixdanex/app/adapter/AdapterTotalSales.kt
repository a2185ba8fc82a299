/*
 * Binds a row that labels a year and attaches an amount text watcher to its total-sales input.
 * bindView stores the binding, then initUI writes the year label. setListener then swaps the
 * input's watcher, so a recycled row never keeps a watcher from an earlier bind.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTotalSalesBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTotalSales(var context: Context) :
    AbstractBindingItem<ItemAdapterTotalSalesBinding>(), InitializerUi {

    override val type: Int
        get() = R.id.item_adapter_total_sales

    lateinit var binding: ItemAdapterTotalSalesBinding

    var title: String? = null
    var description: String? = null
    var year: String? = null
    var id: Long? = null


    override fun bindView(binding: ItemAdapterTotalSalesBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTotalSalesBinding {
        return ItemAdapterTotalSalesBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        // The label is the fixed prefix Tahun, a space, then the year text.
        binding.year.setText("Tahun $year")
    }

    override fun setListener() {
        (binding.inputTotalSales.getTag(R.id.item_adapter_total_sales) as? TextWatcher)?.let {
            binding.inputTotalSales.removeTextChangedListener(it)
        }
        val watcher = Util.amountTW(binding.inputTotalSales, false)
        // The watcher is tagged under the item's own id so that the next bind can find it and
        // remove it.
        binding.inputTotalSales.setTag(R.id.item_adapter_total_sales, watcher)
        binding.inputTotalSales.addTextChangedListener(watcher)
    }
}
