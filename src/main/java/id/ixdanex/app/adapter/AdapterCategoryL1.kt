/*
 * A top-level category row for a FastAdapter list, holding a nested RecyclerView of
 * AdapterCategoryL2 rows. bindView runs initConfig, initUI and setListener in that order: the
 * nested adapter is created once, then filled from arr_sub_category only while it is empty, with
 * children that match a seller or buyer popup entry starting checked and expanded. Tapping the row
 * toggles expansion through setExpand and then sends "onChecking" to the callback. Collapsing
 * rebuilds the children from arr_sub_category without the popup selections, and isExpanded and
 * isCheck are kept equal.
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
import id.ixdanex.app.databinding.ItemAdapterCategoryL1Binding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.CategoryPopup.SubCategoryTimelinePopup
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

open class AdapterCategoryL1(var context:Context,var adapterCallbackInterface:AdapterCallbackInterface?):AbstractBindingItem<ItemAdapterCategoryL1Binding>(),
    InitializerUi {
    /**
     * Reassigned on every bindView. If setExpand runs before the first bind, touching it throws,
     * and the try/catch there absorbs it after the flags are already set.
     */
    lateinit var binding: ItemAdapterCategoryL1Binding
    /**
     * Kept across rebinds, so the built children and their state persist when the row is bound
     * again.
     */
    var adapter_sub_category:FastItemAdapter<AdapterCategoryL2>?=null
    var arr_sub_category:ArrayList<Category>?=null
    /**
     * A child whose id equals an entry's detail id starts checked and expanded and receives that
     * entry's child list, as seller or buyer children.
     */
    var sub_seller_categories:ArrayList<SubCategoryTimelinePopup>?=null
    var sub_buyer_categories:ArrayList<SubCategoryTimelinePopup>?=null

    var title:String?=null
    var id:Int?=null

    var isExpanded = false
    var isCheck = false



    override fun bindView(
        binding: ItemAdapterCategoryL1Binding,
        payloads: List<Any>
    ) {
        // Stored first because initUI and setExpand read it.
        this.binding = binding
        initConfig()
        initUI()
        setListener()


    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCategoryL1Binding {
        return ItemAdapterCategoryL1Binding.inflate(inflater,parent,false)
    }

    override fun initConfig() {
        // Created only on the first bind so the filled child list survives later bindView calls.
        if (adapter_sub_category == null){adapter_sub_category = FastItemAdapter()}
    }

    override fun initUI() {
        binding.title.text = title
        binding.revListSubCategory.layoutManager = LinearLayoutManager(context)
        binding.revListSubCategory.adapter = adapter_sub_category
        binding.revListSubCategory.isNestedScrollingEnabled = false
        binding.revListSubCategory.itemAnimator = null

        arr_sub_category?.let {
            // Filling only an empty adapter stops rebinds from duplicating rows: with 3 categories
            // the first bind adds 3, and a second bind sees itemCount 3 and skips.
            if (it.size != 0 && adapter_sub_category!!.itemCount == 0){
                it.forEach { category ->
                    var adapterCategoryL2 = AdapterCategoryL2(context,adapterCallbackInterface)
                    adapterCategoryL2.id = category.id
                    adapterCategoryL2.parent_id = id
                    adapterCategoryL2.title = category.name
                    adapterCategoryL2.arr_child_category = category.sub_category_detail

                    // Only the first matching popup entry is applied
                    sub_seller_categories?.let {
                        if (it.size != 0){
                            for (popup in it) {
                                if (popup.detail?.id == category.id){
                                    adapterCategoryL2.isCheck = true
                                    adapterCategoryL2.isExpanded = true
                                    adapterCategoryL2.child_seller_categories = popup.child
                                    break
                                }
                            }
                        }
                    }

                    // Checked separately from the seller entries, so a category found in both
                    // lists gets both child lists.
                    sub_buyer_categories?.let {
                        if (it.size != 0){
                            for (popup in it) {
                                if (popup.detail?.id == category.id){
                                    adapterCategoryL2.isCheck = true
                                    adapterCategoryL2.isExpanded = true
                                    adapterCategoryL2.child_buyer_categories = popup.child
                                    break
                                }
                            }
                        }
                    }

                    adapter_sub_category!!.add(adapterCategoryL2)
                }
            }
        }

        // Pushes the stored state onto the views just bound, which may still show another item's
        // state.
        setExpand(isExpanded)
    }

    override fun setListener() {
        binding.layoutParent.setOnClickListener {
            // State is updated before the callback fires, so a handler reading isCheck sees the
            // new value.
            setExpand(!isExpanded)
            adapterCallbackInterface?.onMethodCallback("onChecking")
        }
    }

    /**
     * Sets isCheck along with isExpanded and ticks or clears the check box to match. The default
     * false collapses.
     */
    fun setExpand(status:Boolean = false){
        isExpanded = status
        isCheck = status

        try {
            if (isExpanded){
                binding.revListSubCategory.visibility = View.VISIBLE
                binding.checkBox.isChecked = true
                isCheck = true
                binding.iconCollapseExpand.setBackgroundResource(R.drawable.ic_arrow_up3)
            }else{
                binding.revListSubCategory.visibility = View.GONE
                binding.checkBox.isChecked = false
                isCheck = false
                binding.iconCollapseExpand.setBackgroundResource(R.drawable.ic_arrow_down)
                // Collapsing discards the current children, including any popup-derived check,
                // expansion and child lists, so reopening shows them unset.
                resetSubCategory()
            }
        }catch (e:Exception){}
    }

    fun resetSubCategory(){

        // Does nothing if either field is null or the list is empty, leaving the existing children
        // in place.
        if (adapter_sub_category != null && arr_sub_category != null){
            arr_sub_category?.let {
                if (!it.isNullOrEmpty()) {
                    adapter_sub_category!!.clear()

                    it?.forEach {
                        var adapterCategoryL2 = AdapterCategoryL2(context,adapterCallbackInterface)
                        adapterCategoryL2.id = it.id
                        adapterCategoryL2.parent_id = id
                        adapterCategoryL2.title = it?.name
                        adapterCategoryL2.arr_child_category = it?.sub_category_detail
                        adapter_sub_category!!.add(adapterCategoryL2)
                    }
                }
            }
        }

    }

    /**
     * FastAdapter uses this resource id to tell this row's view type apart from others.
     */
    override val type: Int get() {
        return R.id.item_adapter_category_l1
    }

}
