/*
 * A FastAdapter row for one agent in an agent-choosing list, holding that agent's products in a
 * nested ItemAdapter of AdapterChooseAgentProduct items. setDataAdapterProduct adds products one
 * by one. It fills the row's product, category and data fields only while the agent has exactly
 * one product, and blanks them once there are more. Binding renders the name, category, product
 * text and the enabled or disabled styling from those fields. check() then highlights the row and,
 * when data is set, hands it to the activity's checkIsSelect; without data it shows the
 * placeholder product prompt.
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
import id.ixdanex.app.databinding.ItemAdapterChooseAgentBinding
import id.ixdanex.app.model.Transaction.ResponseAgentPartnerResult
import id.ixdanex.app.module.profile.transaction.ChooseAgentMitraActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterChooseAgent(var context: Context)
    : AbstractBindingItem<ItemAdapterChooseAgentBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterChooseAgentBinding
    var activity: ChooseAgentMitraActivity? = null
    /**
     * Created lazily by setDataAdapterProduct. check() dereferences it with !! whenever data is
     * set, so at least one product must have been added before then.
     */
    var adapter: ItemAdapter<AdapterChooseAgentProduct>? = null
    lateinit var fastAdapter: FastAdapter<AdapterChooseAgentProduct>

    var id: Long? = null
    var agentData: String? = null
    var name: String? = null
    var product: String? = null
    var category: String? = null
    var isSetFirst: Boolean = false
    var isSelect: Boolean = false
    var isChoosed: Boolean = false
    var isDisable: Boolean = false
    var data: ResponseAgentPartnerResult? = null

    override fun bindView(binding: ItemAdapterChooseAgentBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterChooseAgentBinding {
        return ItemAdapterChooseAgentBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    /**
     * Example: the first product makes the size 1, so the row copies that product's name, category
     * and data. A second product makes the size 2, which blanks product and category and nulls
     * data, so the row asks the user to pick.
     */
    fun setDataAdapterProduct(item: AdapterChooseAgentProduct) {
        try {
            if (adapter == null) {
                adapter = ItemAdapter()
                fastAdapter = FastAdapter.with(adapter!!)
            }
        } catch (e: UninitializedPropertyAccessException) {
            adapter = ItemAdapter()
            fastAdapter = FastAdapter.with(adapter!!)
        }

        adapter!!.add(item)

        if (adapter!!.adapterItems.size == 1) {
            product = item.name
            category = item.category
            data = item.data
        } else if (adapter!!.adapterItems.size > 1) {
            product = ""
            category = ""
            data = null
        }
    }

    override fun initUI() {
        binding.name.text = name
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

        // With no data, meaning no product or several, the product line shows the prompt text.
        // With data it shows the single product's name.
        if (data == null) {
            binding.product.text = "Pilih Produk"
        } else {
            binding.product.visibility = View.VISIBLE
            binding.product.text = product
        }

        binding.revListProduct.visibility = View.GONE

        // A disabled row gets the grey styling here, and check() does nothing for it. An enabled
        // row takes the plain styling back, as its view may have shown a disabled row before.
        if (isDisable) {
            binding.root.setBackgroundResource(R.drawable.rounded_bg_4dp_with_line_grey5)
            binding.name.setTextColor(context.resources.getColor(R.color.grey_selector))
            binding.category.setTextColor(context.resources.getColor(R.color.grey_selector))
            binding.product.setTextColor(context.resources.getColor(R.color.grey_selector))
        } else {
            binding.root.background = null
            binding.name.setTextColor(context.resources.getColor(R.color.black))
            binding.category.setTextColor(context.resources.getColor(R.color.black))
            binding.product.setTextColor(context.resources.getColor(R.color.black))
        }

        setListener()
    }

    override fun setListener() {

    }

    /**
     * Does nothing for a disabled row. With data, it redraws the row as selected and reads the
     * product title and sub-category name from data rather than from the fields set when products
     * were added. It shows the down arrow only when the agent has more than one product.
     */
    fun check() {
        if (!isDisable) {
            if (data == null) {
                binding.layout.setBackgroundResource(R.drawable.rounded_bg_4dp_with_line_grey)

                binding.product.text = "Pilih Produk"
            } else {
                binding.layout.setBackgroundResource(R.drawable.rounded_bg_4dp_blue_soft_with_line_primary)

                product = data!!.title

                if (data!!.sub_category == null) {
                    binding.category.visibility = View.GONE
                } else {
                    if (Util.isTextEmpty(data!!.sub_category!!.name)) {
                        binding.category.visibility = View.GONE
                    } else {
                        binding.category.visibility = View.VISIBLE
                        category = data!!.sub_category!!.name
                        binding.category.text = category
                    }
                }

                binding.product.visibility = View.VISIBLE
                binding.product.text = product

                binding.revListProduct.visibility = View.GONE

                if (adapter!!.adapterItems.size == 1) {
                    binding.isDown.visibility = View.INVISIBLE
                } else if (adapter!!.adapterItems.size > 1) {
                    binding.isDown.visibility = View.VISIBLE
                }

                binding.isUp.visibility = View.INVISIBLE

                // Runs last, after the row is redrawn, and needs activity to be set or the !!
                // throws.
                activity!!.checkIsSelect(data!!)
            }
        }
    }

    override val type: Int
        get() = R.id.item_adapter_choose_agent
}
