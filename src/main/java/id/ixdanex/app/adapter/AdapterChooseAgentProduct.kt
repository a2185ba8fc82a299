/*
 * A FastAdapter row for one product under an agent, shown with its name and an optional category
 * line. Each bind stores the view binding, and initConfig then creates a fresh ItemAdapter and
 * FastAdapter pair before initUI renders the text. setListener is empty. AdapterChooseAgent keeps
 * these rows in its own nested adapter and reads their name, category and data fields when they
 * are added.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterChooseAgentProductBinding
import id.ixdanex.app.model.Transaction.ResponseAgentPartnerResult
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterChooseAgentProduct(var context: Context) : AbstractBindingItem<ItemAdapterChooseAgentProductBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterChooseAgentProductBinding
    lateinit var adapter: ItemAdapter<AdapterChooseAgentProduct>
    lateinit var fastAdapter: FastAdapter<AdapterChooseAgentProduct>

    var id: Long? = null
    var name: String? = null
    var category: String? = null
    var isSelect: Boolean = false
    var isChoosed: Boolean = false
    var data: ResponseAgentPartnerResult? = null

    override fun bindView(binding: ItemAdapterChooseAgentProductBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterChooseAgentProductBinding {
        return ItemAdapterChooseAgentProductBinding.inflate(inflater, parent, false)
    }

    /**
     * Runs on every bind, so any items put into adapter earlier go away with the replaced
     * instance.
     */
    override fun initConfig() {
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        binding.name.text = name
        // A null category and any value that Util.isTextEmpty treats as empty both hide the
        // category line, so no blank line is left in the row.
        if (category == null) {
            binding.category.visibility = View.GONE
        } else {
            if (Util.isTextEmpty(category)) {
                binding.category.visibility = View.GONE
            } else {
                binding.category.visibility = View.VISIBLE
                binding.category.text = category
            }
        }

        setListener()
    }

    override fun setListener() {

    }

    override val type: Int
        get() = R.id.item_adapter_choose_agent_product
}
