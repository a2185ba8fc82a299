/*
 * Renders one category card in a popup list, with a title, a rounded photo from the storage server
 * and a nested vertical list of subcategory rows. Each bind stores the binding, makes sure the
 * nested FastItemAdapter exists, then rebuilds that adapter's rows from arr_sub_category. Callers
 * therefore set title, photo, signature and the subcategory list before the item is bound. The
 * nested adapter can be supplied through its setter; otherwise it is created on the first bind and
 * reused after that.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTimelineCategoryPopupBinding
import id.ixdanex.app.model.CategoryPopup.SubCategoryTimelinePopup
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelineCategoryPopup(var context: Context) :
    AbstractBindingItem<ItemAdapterTimelineCategoryPopupBinding>(), InitializerUi {
    /**
     * Reassigned on every bindView; reading it before the first bind throws, since it is lateinit.
     */
    lateinit var binding: ItemAdapterTimelineCategoryPopupBinding
    var title: String? = null
    var description:String? = null
    var id:Int? = null
    var photo:String? = null
    var signature:String? = null
    /**
     * Backs the nested RecyclerView; its rows are cleared and rebuilt on every bind.
     */
    private var adapter_sub_category: FastItemAdapter<AdapterTimelineSubCategoryPopup>? = null
    private var arr_sub_category: ArrayList<SubCategoryTimelinePopup>? = null

    fun getAdapter_sub_category(): FastItemAdapter<AdapterTimelineSubCategoryPopup>? {
        return adapter_sub_category
    }

    fun setAdapter_sub_category(adapter_sub_category: FastItemAdapter<AdapterTimelineSubCategoryPopup>?) {
        this.adapter_sub_category = adapter_sub_category
    }

    fun getArr_sub_category(): ArrayList<SubCategoryTimelinePopup>? {
        return arr_sub_category
    }

    fun setArr_sub_category(arr_sub_category: ArrayList<SubCategoryTimelinePopup>?) {
        this.arr_sub_category = arr_sub_category
    }

    /**
     * The order matters: initUI reads binding and attaches adapter_sub_category, so both must be
     * set first.
     */
    override fun bindView(binding: ItemAdapterTimelineCategoryPopupBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelineCategoryPopupBinding {
        return ItemAdapterTimelineCategoryPopupBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this id as the view type, so only views inflated by createBinding are
     * recycled for this item.
     */
    override val type: Int get() {
        return R.id.item_adapter_timeline_category_popup;
    }

    /**
     * Created only when absent, so a supplied adapter or one made on an earlier bind is kept.
     */
    override fun initConfig() {
        if (adapter_sub_category == null) {
            adapter_sub_category = FastItemAdapter()
        }


    }

    override fun initUI() {
        // When title is empty, the view's existing text is left unchanged.
        if (!Util.isTextEmpty(title)) {
            binding.title.text = title
        }
        binding.revListSubCategory.layoutManager = LinearLayoutManager(context)
        binding.revListSubCategory.adapter = adapter_sub_category
        // Turns off nested scrolling, so the inner list scrolls with the outer one instead of on
        // its own.
        binding.revListSubCategory.isNestedScrollingEnabled = false


        var getImagePlace = Constants.getStorageServer(true)+photo
        Util.loadRoundedImage(context,getImagePlace,binding.layoutPhoto,8,1,""+signature)

        // An exception stops the rebuild; rows already added stay, and the bind still completes.
        try {
            if (arr_sub_category != null) {
                // Clearing first stops a rebind from duplicating rows.
                adapter_sub_category?.clear()
                if (arr_sub_category?.size != 0) {
                    for (data_place in arr_sub_category!!) {
                        var adapter = AdapterTimelineSubCategoryPopup(context)
                        adapter.id = data_place.category_id
                        adapter.title = data_place.detail?.name
                        // Joins each child's detail name followed by ", "; children whose detail
                        // is null are skipped.
                        var str_place = ""
                        if (data_place.child != null) {
                            if (data_place.child!!.size != 0) {
                                for (data_place_area in data_place.child!!) {
                                    if (data_place_area.detail != null) {
                                        str_place += data_place_area.detail?.name + ", "
                                    }
                                }
                            }
                        }
                        // Drops the trailing separator: children A and B give "A, B, ", the last
                        // ", " sits at index 4, and substring(0, 4) is "A, B". With no named
                        // children the string stays empty, and description stays null.
                        if (str_place.lastIndexOf(", ") != -1) {
                            adapter.description = str_place.substring(0, (str_place.lastIndexOf(", ")))
                        }

                        adapter_sub_category?.add(adapter)

                    }
                }
            }
        } catch (e: Exception) {

        }



    }

    /**
     * Rows register no listeners.
     */
    override fun setListener() {

    }

    }
