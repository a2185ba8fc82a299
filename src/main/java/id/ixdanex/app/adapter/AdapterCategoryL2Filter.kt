/*
 * Renders one second-level category row for filtering, with third-level children that expand under
 * it. bindView runs initConfig, initUI and setListener in order: a child adapter is made once and
 * filled from arr_child_category, with at most one child pre-checked by
 * selected_child_category_id, and the stored open state is reapplied. Opening or closing changes
 * only visibility, the arrow and isCheck, so the child rows and their checks are kept.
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
import id.ixdanex.app.databinding.ItemAdapterCategoryL2FilterBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

class AdapterCategoryL2Filter(
    var context: Context,
    var adapterCallbackInterface: AdapterCallbackInterface?
) : AbstractBindingItem<ItemAdapterCategoryL2FilterBinding>(), InitializerUi {

    var isExpanded = false
    lateinit var binding: ItemAdapterCategoryL2FilterBinding

    var title: String? = null
    var id: Int? = null
    var parent_id: Int? = null
    var isCheck = false

    var arr_child_category: ArrayList<Category>? = null
    /**
     * Kept across binds so the children are built once and keep their checks while the row is
     * recycled.
     */
    var adapter_child_category: FastItemAdapter<AdapterCategoryL3Filter>? = null
    /**
     * Only the child whose id equals this value starts checked; null leaves every child unchecked.
     */
    var selected_child_category_id: Int? = null

    override fun bindView(
        binding: ItemAdapterCategoryL2FilterBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterCategoryL2FilterBinding =
        ItemAdapterCategoryL2FilterBinding.inflate(inflater, parent, false)

    override val type: Int
        get() = R.id.item_adapter_category_l2_filter

    override fun initConfig() {
        if (adapter_child_category == null) {
            adapter_child_category = FastItemAdapter()
        }
    }

    override fun initUI() {
        binding.apply {
            title.text = this@AdapterCategoryL2Filter.title
            revListChildCategory.layoutManager = LinearLayoutManager(context)
            revListChildCategory.adapter = adapter_child_category
            revListChildCategory.isNestedScrollingEnabled = false
            revListChildCategory.itemAnimator = null

            arr_child_category?.let { arr ->
                if (arr.size != 0 && adapter_child_category!!.adapterItemCount == 0) {
                    for (category in arr) {
                        val data = AdapterCategoryL3Filter(context, adapterCallbackInterface)
                        data.id = category.id
                        data.parent_id = this@AdapterCategoryL2Filter.id
                        data.title = category.name
                        selected_child_category_id?.let {
                            if (it == category.id) {
                                data.isCheck = true
                            }
                        }
                        adapter_child_category!!.add(data)
                    }
                }
            }
            // Reapplies the stored open state. Closing here does not rebuild the children, so
            // their checks survive a collapse.
            setExpand(isExpanded)
        }
    }

    override fun setListener() {
        binding.apply {
            // A tap only toggles the open state; no callback is made.
            layoutParent.setOnClickListener { v: View? ->
                setExpand(!isExpanded)
            }
        }
    }

    /**
     * isExpanded is set before the try, so a call before binding still updates the flag while the
     * empty catch skips the view changes.
     */
    fun setExpand(status: Boolean = false) {
        isExpanded = status
        try {
            if (status) {
                binding.apply {
                    revListChildCategory.visibility = View.VISIBLE
                    isCheck = true
                    iconCollapseExpand.setBackgroundResource(R.drawable.ic_arrow_up3)
                }
            } else {
                binding.apply {
                    revListChildCategory.visibility = View.GONE
                    isCheck = false
                    iconCollapseExpand.setBackgroundResource(R.drawable.ic_arrow_down)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Rebuilds every child as an unchecked row, dropping the pre-check from
     * selected_child_category_id. If the adapter is null, or the list is null or empty, the rows
     * are left untouched.
     */
    fun resetChildCategory() {
        adapter_child_category?.let { adapter_child_category ->
            arr_child_category?.let { arr ->
                if (arr.size != 0) {
                    adapter_child_category.clear()
                    for (category in arr) {
                        val data = AdapterCategoryL3Filter(context, adapterCallbackInterface)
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
