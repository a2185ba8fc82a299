/*
 * The same expandable category row as in the non-filter list, holding AdapterCategoryL2Filter
 * children. Here selection is restored from selected_sub_category_id and
 * selected_child_category_id rather than from popup lists. bindView runs initConfig, initUI and
 * setListener in order, and children are built only while the nested adapter is empty. A tap only
 * toggles expansion: no callback is sent, the check box is left alone, and collapsing keeps the
 * children and their state.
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
import id.ixdanex.app.databinding.ItemAdapterCategoryL1FilterBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

open class AdapterCategoryL1Filter(var context:Context,var adapterCallbackInterface:AdapterCallbackInterface?):AbstractBindingItem<ItemAdapterCategoryL1FilterBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterCategoryL1FilterBinding
    /**
     * Created once in initConfig and kept across rebinds.
     */
    var adapter_sub_category:FastItemAdapter<AdapterCategoryL2Filter>?=null
    var arr_sub_category:ArrayList<Category>?=null
    var title:String?=null
    var id:Int?=null

    var isExpanded = false
    var isCheck = false

    /**
     * Any child whose id equals this value starts expanded and is handed
     * selected_child_category_id. While it is null, no child is preselected.
     */
    var selected_sub_category_id:Int? = null
    var selected_child_category_id:Int? = null


    override fun bindView(
        binding: ItemAdapterCategoryL1FilterBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()


    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCategoryL1FilterBinding {
        return ItemAdapterCategoryL1FilterBinding.inflate(inflater,parent,false)
    }

    override fun initConfig() {
        if (adapter_sub_category == null){adapter_sub_category = FastItemAdapter()}
    }

    override fun initUI() {
        binding.title.text = title
        binding.revListSubCategory.layoutManager = LinearLayoutManager(context)
        binding.revListSubCategory.adapter = adapter_sub_category
        binding.revListSubCategory.isNestedScrollingEnabled = false
        binding.revListSubCategory.itemAnimator = null

        arr_sub_category?.let {
            // Filling only an empty adapter keeps rebinds from adding the same children again.
            if (it.size != 0 && adapter_sub_category!!.itemCount == 0){
                it.forEach {
                    var adapterCategoryL2 = AdapterCategoryL2Filter(context,adapterCallbackInterface)
                    adapterCategoryL2.id = it.id
                    adapterCategoryL2.parent_id = id
                    adapterCategoryL2.title = it.name
                    adapterCategoryL2.arr_child_category = it.sub_category_detail

                    /** Checking Selected */
                    if (selected_sub_category_id!=null){
                        if (selected_sub_category_id == it.id){
                            // Only the child's expansion and selected child id are set here, so
                            // its check state stays at its own default.
                            adapterCategoryL2?.isExpanded = true
                            adapterCategoryL2?.selected_child_category_id = selected_child_category_id
                        }
                    }


                    adapter_sub_category!!.add(adapterCategoryL2)
                }
            }
        }

        // Restores the stored expansion onto the views just bound, which may have shown another
        // row.
        setExpand(isExpanded)
    }

    override fun setListener() {
        binding.layoutParent.setOnClickListener {
            // Toggles expansion and notifies no one, so selection changes have to be picked up
            // from the children.
            setExpand(!isExpanded)
        }

    }

    /**
     * isCheck follows isExpanded, but the check box view is not updated. Collapsing hides the
     * children without rebuilding them, so an expanded child stays expanded on reopen.
     */
    fun setExpand(status:Boolean = false){
        isExpanded = status

        try {
            if (isExpanded){
                binding.revListSubCategory.visibility = View.VISIBLE
                isCheck = true
                binding.iconCollapseExpand.setBackgroundResource(R.drawable.ic_arrow_up3)
            }else{
                binding.revListSubCategory.visibility = View.GONE
                isCheck = false
                binding.iconCollapseExpand.setBackgroundResource(R.drawable.ic_arrow_down)
            }
        }catch (e:Exception){}
    }

    /**
     * Rebuilds the children from arr_sub_category without the selected ids, dropping any
     * preselected expansion. Nothing happens if either field is null or the list is empty.
     */
    fun resetSubCategory(){

        if (adapter_sub_category != null && arr_sub_category != null){
            arr_sub_category?.let {
                if (!it.isNullOrEmpty()) {
                    adapter_sub_category!!.clear()

                    it?.forEach {
                        var adapterCategoryL2 = AdapterCategoryL2Filter(context,adapterCallbackInterface)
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
     * The view-type id FastAdapter uses for this row, separate from the non-filter row's id.
     */
    override val type: Int get() {
        return R.id.item_adapter_category_l1_filter
    }

}
