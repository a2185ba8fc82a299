/*
 * Renders one second-level category row in a FastAdapter list, with third-level children that open
 * and close under it. bindView runs initConfig, initUI and setListener in that order: a child
 * adapter is made once and filled from arr_child_category, the stored open state is reapplied, and
 * a row click is wired up. The child adapter and isExpanded live on the item, so they survive
 * recycling. Opening the row checks it, and closing it unchecks it and rebuilds the children
 * unchecked.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCategoryL2Binding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.CategoryPopup.SubCategoryTimelinePopup
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

class AdapterCategoryL2(
    var context: Context,
    var adapterCallbackInterface: AdapterCallbackInterface?
) : AbstractBindingItem<ItemAdapterCategoryL2Binding>(), InitializerUi {

    var isExpanded = false
    /**
     * Assigned first in bindView; initUI, setListener and setExpand all read it.
     */
    lateinit var binding: ItemAdapterCategoryL2Binding

    var title: String? = null
    var id: Int? = null
    var parent_id: Int? = null
    var isCheck = false
    var arr_child_category: ArrayList<Category>? = null
    /**
     * A child whose id equals the detail id of an entry here or in child_buyer_categories starts
     * checked when the rows are first built.
     */
    var child_seller_categories: ArrayList<SubCategoryTimelinePopup>? = null
    var child_buyer_categories: ArrayList<SubCategoryTimelinePopup>? = null
    /**
     * Created once by initConfig and reused on later binds, so child rows keep their state while
     * the item is recycled.
     */
    var adapter_child_category: FastItemAdapter<AdapterCategoryL3>? = null

    override fun bindView(
        binding: ItemAdapterCategoryL2Binding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterCategoryL2Binding =
        ItemAdapterCategoryL2Binding.inflate(inflater, parent, false)

    /**
     * View-type id FastAdapter uses to tell this row kind apart from others in the same list.
     */
    override val type: Int
        get() = R.id.item_adapter_category_l2

    override fun initConfig() {
        if (adapter_child_category == null) {
            adapter_child_category = FastItemAdapter()
        }
    }

    override fun initUI() {
        binding.apply {
            title.text = this@AdapterCategoryL2.title
            revListChildCategory.layoutManager = LinearLayoutManager(context)
            revListChildCategory.adapter = adapter_child_category
            revListChildCategory.isNestedScrollingEnabled = false
            revListChildCategory.itemAnimator = null

            // Children are built only while the child adapter is empty, so a rebind adds no
            // duplicates. Example: children with ids 5 and 7 and one seller entry whose detail id
            // is 7 give two rows, with only 7 checked.
            arr_child_category?.let { arr ->
                if (arr.size != 0 && adapter_child_category!!.itemCount == 0) {
                    for (category in arr) {
                        val data = AdapterCategoryL3(context, adapterCallbackInterface)
                        data.id = category.id
                        data.parent_id = this@AdapterCategoryL2.id
                        data.title = category.name
                        // pre-check children already chosen as seller or buyer categories
                        child_seller_categories?.let { childSeller ->
                            if (childSeller.size != 0) {
                                if (childSeller.any { category.id == it.detail?.id }) {
                                    data.isCheck = true
                                }
                            }
                        }
                        child_buyer_categories?.let { childBuyer ->
                            if (childBuyer.size != 0) {
                                if (childBuyer.any { category.id == it.detail?.id }) {
                                    data.isCheck = true
                                }
                            }
                        }
                        adapter_child_category!!.add(data)
                    }
                }
            }
            // Reapplies the stored open state to the new views. When the row is closed, this also
            // calls resetChildCategory, which rebuilds the children without the seller or buyer
            // pre-checks.
            setExpand(isExpanded)
        }
    }

    override fun setListener() {
        binding.apply {
            // A tap flips the open state and then sends "onChecking" to the callback, after
            // isCheck has already changed.
            layoutParent.setOnClickListener { v: View? ->
                setExpand(!isExpanded)
                adapterCallbackInterface?.onMethodCallback("onChecking")
            }
        }
    }

    /**
     * Open shows the children, ticks the checkbox and sets isCheck. Closed hides the children,
     * unticks the checkbox, resets the children and clears isCheck. isExpanded is set before the
     * try, so before binding only the flag changes.
     */
    fun setExpand(status: Boolean = false) {
        isExpanded = status
        try {
            if (status) {
                binding.apply {
                    revListChildCategory.visibility = View.VISIBLE
                    checkBox.isChecked = true
                    isCheck = true

                    iconCollapseExpand.setBackgroundResource(R.drawable.ic_arrow_up3)
                }
            } else {
                binding.apply {
                    revListChildCategory.visibility = View.GONE
                    checkBox.isChecked = false
                    resetChildCategory()
                    isCheck = false

                    iconCollapseExpand.setBackgroundResource(R.drawable.ic_arrow_down)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces the children with fresh, unchecked rows and applies no pre-checks. If the adapter
     * is null, or the list is null or empty, the current rows stay as they are.
     */
    fun resetChildCategory() {
        adapter_child_category?.let { adapter_child_category ->
            arr_child_category?.let { arr ->
                if (arr.size != 0) {
                    adapter_child_category.clear()
                    for (category in arr) {
                        val data = AdapterCategoryL3(context, adapterCallbackInterface)
                        data.id = category.id
                        data.parent_id = id
                        data.title = category.name
                        adapter_child_category!!.add(data)
                    }
                }
            }
        }
    }

}
