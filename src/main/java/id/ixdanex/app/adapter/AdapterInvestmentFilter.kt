/*
 * Renders one filter category as a header with a nested list of checkbox rows, one row per
 * sub-category. FastAdapter calls bindView, which runs initConfig, initUI and setListener in that
 * order. initConfig must run first, because initUI attaches fastAdapter to the inner RecyclerView
 * and loadData fills adapter. The caller sets title, id, data and arr_sub_category_id before
 * binding, and each checkbox row copies id as its category_id. resetStats and setCheck push one
 * checked state to every row already in adapter.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterInvestmentFilterBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.util.InitializerUi

class AdapterInvestmentFilter(var context: Context) : AbstractBindingItem<ItemAdapterInvestmentFilterBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterInvestmentFilterBinding
    lateinit var adapter: ItemAdapter<AdapterInvestmentFilterCheckbox>
    lateinit var fastAdapter: FastAdapter<AdapterInvestmentFilterCheckbox>

    var description: String? = null
    var title: String? = null
    var id: Int? = null
    var data: Category? = null
    /**
     * Holds the sub-category ids that start out checked; null or empty leaves every row unchecked.
     */
    var arr_sub_category_id: ArrayList<Int>? = null

    override fun bindView(binding: ItemAdapterInvestmentFilterBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterInvestmentFilterBinding {
        return ItemAdapterInvestmentFilterBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_investment_filter

    /**
     * This runs on every bind, so each rebind starts from an empty list. loadData then rebuilds
     * the rows and takes their checked state again from arr_sub_category_id.
     */
    override fun initConfig() {
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.title.text = title
        binding.revListData.layoutManager = LinearLayoutManager(context)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false
        loadData()
    }

    override fun setListener() {

    }

    /**
     * With arr_sub_category_id [3, 7] and sub-categories with ids 3 and 5, row 3 is created
     * checked and row 5 unchecked. A null data adds no rows.
     */
    fun loadData(){
        if (data != null){
            for (item in data!!.sub_category){
                val adapter = AdapterInvestmentFilterCheckbox(context)
                adapter.id = item.id
                adapter.category_id = id
                adapter.title = item.name
                adapter.isCheck = false

                // Pre-check sub-categories that are already selected
                arr_sub_category_id?.let {
                    if (it.any { data -> data == item.id }){
                        adapter.isCheck = true
                    }
                }

                this@AdapterInvestmentFilter.adapter.add(adapter)
            }
        }
    }

    fun resetStats(){
        for(item in this@AdapterInvestmentFilter.adapter.adapterItems){
            try {
                item.isCheck = false
                item.setChecked(false)
            } catch (e: Exception){

            }
        }
    }

    /**
     * Rows that were never bound still get isCheck, because setChecked sets it before touching the
     * view.
     */
    fun setCheck(status: Boolean){
        for(item in this@AdapterInvestmentFilter.adapter.adapterItems){
            try {
                item.isCheck = status
                item.setChecked(status)
            } catch (e: Exception){

            }
        }
    }
}
