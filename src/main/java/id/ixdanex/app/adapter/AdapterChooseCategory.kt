/*
 * Shows one category as an expandable FastAdapter row with a nested list of its sub-categories.
 * Each bindView stores the binding and builds a fresh nested ItemAdapter and FastAdapter. It then
 * runs initUI, which sets the name and the arrow icons, shows or hides the list by isOpen and
 * attaches the nested RecyclerView. loadData fills that list from dataSubCommodity and installs
 * the filter predicate and click handler. A tap on a sub-category hands this category's id and the
 * row position to the activity.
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
import id.ixdanex.app.databinding.ItemAdapterChooseCategoryBinding
import id.ixdanex.app.module.profile.store.ChooseCategoryActivity
import id.ixdanex.app.util.InitializerUi

class AdapterChooseCategory(
    var context: Context,
) : AbstractBindingItem<ItemAdapterChooseCategoryBinding>(), InitializerUi {

    var id: Int? = null
    var name: String? = null
    var description: String? = null
    var isOpen: Boolean = false
    /**
     * loadData adds this list to the nested adapter, and adapterChildFilter also scans it
     * directly, so every entry needs a non-null name.
     */
    var dataSubCommodity: ArrayList<AdapterChooseSubCategory> = arrayListOf()
    lateinit var binding: ItemAdapterChooseCategoryBinding

    lateinit var adapter: ItemAdapter<AdapterChooseSubCategory>
    lateinit var fastAdapter: FastAdapter<AdapterChooseSubCategory>

    var activity: ChooseCategoryActivity? = null

    override fun bindView(
        binding: ItemAdapterChooseCategoryBinding,
        payloads: List<Any>
    ) {
        this.binding = binding

        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterChooseCategoryBinding =
        ItemAdapterChooseCategoryBinding.inflate(inflater, parent, false)

    override fun initConfig() {
        // A new adapter pair is built on every bind. When initUI runs from bindView, the item
        // count is therefore zero, so loadData always refills the nested list.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        binding.name.setText(name)

        if (isOpen) {
            binding.imgUp.visibility = View.VISIBLE
            binding.imgDown.visibility = View.INVISIBLE
            binding.layoutList.visibility = View.VISIBLE
        } else {
            binding.imgUp.visibility = View.INVISIBLE
            binding.imgDown.visibility = View.VISIBLE
            binding.layoutList.visibility = View.GONE
        }

        binding.revList.layoutManager = LinearLayoutManager(context)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false
        if (adapter.adapterItemCount == 0) loadData()
    }

    fun loadData() {
        adapter.add(dataSubCommodity)

        setListener()
    }

    /**
     * Filters the nested list and returns true if any sub-category name contains sentence. Both
     * the name and sentence are lowercased, so the match ignores case. An empty list
     * returns false, and a null name throws.
     */
    fun adapterChildFilter(sentence: String): Boolean {
        var result = false
        // The visible rows follow the predicate from setListener, but the returned flag comes from
        // dataSubCommodity itself. Calling this before the first bind throws, because adapter is
        // still uninitialised.
        adapter.filter(sentence)

        dataSubCommodity.forEach {
            if (it.name!!.lowercase().contains(sentence.lowercase())) {
                result = true
            }
        }

        return result
    }

    override fun setListener() {
        // A blank constraint keeps every row. Trimming applies only to that check, so " ba"
        // matches only names that contain the space.
        adapter.itemFilter.filterPredicate = { item: AdapterChooseSubCategory, constraint: CharSequence? ->
            if (constraint.toString().trim().isEmpty()) true
            else item.name!!.lowercase().contains(constraint.toString().lowercase())
        }
        // Both activity and id must be set, or the !! throws. Returning false leaves the click
        // unconsumed, so FastAdapter's own handling still runs.
        fastAdapter.onClickListener = setOnClickListener@{ v, adapter, item, position ->
            activity!!.returnData(id!!, position)

            return@setOnClickListener false
        }
    }

    override val type: Int
        get() = R.id.item_adapter_choose_category

}
