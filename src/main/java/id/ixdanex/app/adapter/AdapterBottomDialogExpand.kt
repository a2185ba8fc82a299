/*
 * Builds one expandable group row for a selection dialog: a header name and a nested RecyclerView
 * of radio or checkbox sub-items, hosted by either a CreateAdsMainPageActivity or a
 * NewAdsHistoryAllActivity. Binding the row stores the view binding, fills the nested list from
 * listDataAdapter or listDataAdapterCheckbox, and installs filter and click handlers. The host
 * activity holds the selection state. Radio clicks write tempProvinceId and tempRegencyId,
 * checkbox clicks update listTempSelectProvinceId and listTempSelectRegencyId, and setExpandSub
 * reads them back to restore the checks. In a checkbox list, the sub-item with id 0 stands for the
 * whole group.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterBottomDialogExpandBinding
import id.ixdanex.app.module.profile.broadcast.CreateAdsMainPageActivity
import id.ixdanex.app.module.profile.broadcast.NewAdsHistoryAllActivity
import id.ixdanex.app.util.InitializerUi

/**
 * A FastAdapter item that also acts as the controller for its own nested list, so each bind reuses
 * the inner adapters kept in its fields.
 */
class AdapterBottomDialogExpand(var context: Context) : AbstractBindingItem<ItemAdapterBottomDialogExpandBinding>(), InitializerUi {

    /**
     * Assigned only in bindView, so any method that touches the views before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterBottomDialogExpandBinding
    /**
     * Radio logic checks this host first and uses historyActivity only when this is null; checkbox
     * logic uses historyActivity alone.
     */
    var activity: CreateAdsMainPageActivity? = null
    var historyActivity: NewAdsHistoryAllActivity? = null
    var name: String? = null
    /**
     * This group's id, stored in the host as tempProvinceId or listTempSelectProvinceId; the `!!`
     * reads throw if it is still null when a click or restore runs.
     */
    var id: Int? = null
    /**
     * Both flags may be true; then both lists are filled, and the checkbox adapter ends up on
     * revList because it is assigned second.
     */
    var isRadio = true
    var isCheckbox = false
    var listDataAdapter: ArrayList<AdapterBottomDialogRadio> = arrayListOf()
    var listDataAdapterCheckbox: ArrayList<AdapterBottomDialogCheckbox> = arrayListOf()

    var fastAdapter: FastAdapter<AdapterBottomDialogRadio>? = null
    var adapter: ItemAdapter<AdapterBottomDialogRadio>? = null
    var fastAdapterCheckbox: FastAdapter<AdapterBottomDialogCheckbox>? = null
    var adapterCheckbox: ItemAdapter<AdapterBottomDialogCheckbox>? = null
    /**
     * Reapplied on every bind, so the nested list stays narrowed to the search text after
     * rebinding.
     */
    var filter: String? = null
    var isExpand = false

    /**
     * The binding must be stored before initConfig, because initUI and the list setup write into
     * it.
     */
    override fun bindView(binding: ItemAdapterBottomDialogExpandBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
    ): ItemAdapterBottomDialogExpandBinding {
        return ItemAdapterBottomDialogExpandBinding.inflate(inflater, parent, false)
    }

    /**
     * The layout resource id doubles as the FastAdapter view type, so all rows of this class share
     * one view type.
     */
    override val type: Int get() {
        return R.id.item_adapter_bottom_dialog_expand
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.name.text = name
        if (isRadio) {
            setDataSub()
        }
        if (isCheckbox) {
            setDataSubCheckbox()
        }
        setListener()
    }

    /**
     * The inner adapters are created once and reused, so the click listeners set in setListener
     * stay attached across rebinds.
     */
    fun setDataSub() {
        if (listDataAdapter.size > 0) {
            if (fastAdapter == null) {
                adapter = ItemAdapter()
                fastAdapter = FastAdapter.with(adapter!!)
            }
            adapter?.let {
                // The list is cleared and refilled from listDataAdapter so that rebinding never
                // duplicates sub-items.
                it.clear()
                listDataAdapter.forEach {
                    // Each check is reset and then set again only on the sub-item whose id equals
                    // the host's tempRegencyId, so at most one id matches the radio selection.
                    it.isCheck = false
                    if (activity != null) {
                        if (activity!!.tempRegencyId != null && activity!!.tempRegencyId == it.id!!.toLong()) {
                            it.isCheck = true
                        }
                    } else if (historyActivity != null) {
                        if (historyActivity!!.tempRegencyId != null && historyActivity!!.tempRegencyId == it.id!!.toLong()) {
                            it.isCheck = true
                        }
                    }
                    adapter!!.add(it)
                }

                binding.revList.layoutManager = LinearLayoutManager(context)
                binding.revList.animation = null
                binding.revList.adapter = fastAdapter
                binding.revList.isNestedScrollingEnabled = false

                if (filter != null) {
                    adapter!!.filter(filter)
                }
            }
        } else {
            // An empty list detaches the adapter so that the reused row does not show sub-items
            // from a previous bind.
            binding.revList.adapter = null
        }
    }

    fun setDataSubCheckbox() {
        if (listDataAdapterCheckbox.size > 0) {
            if (fastAdapterCheckbox == null) {
                adapterCheckbox = ItemAdapter()
                fastAdapterCheckbox = FastAdapter.with(adapterCheckbox!!)
            }
            adapterCheckbox?.let {
                it.clear()
                listDataAdapterCheckbox.forEach {
                    // All checks start cleared here; the real state is restored from the host
                    // lists by setCheckbox when the row expands.
                    it.isCheck = false
                    adapterCheckbox!!.add(it)
                }

                binding.revList.layoutManager = LinearLayoutManager(context)
                binding.revList.animation = null
                binding.revList.adapter = fastAdapterCheckbox
                binding.revList.isNestedScrollingEnabled = false

                if (filter != null) {
                    adapterCheckbox!!.filter(filter)
                }
            }
        }
    }

    /**
     * Clears every radio sub-item except the selected one. When tempRegencyId is 0, the whole list
     * is cleared unless this group is tempProvinceId. For example, with tempRegencyId 0 and
     * tempProvinceId 5, the group with id 5 keeps its checks and every other group is cleared.
     */
    fun setFalseSub() {
        try {
            if (activity != null) {
                if (activity!!.tempRegencyId != null) {
                    adapter?.let {
                        it.adapterItems.forEach {
                            // A regency id of 0 means no single sub-item is chosen, so the
                            // province id decides instead.
                            if (activity!!.tempRegencyId != 0L) {
                                if (it.id!!.toLong() != activity!!.tempRegencyId) {
                                    it.setStatus(false)
                                }
                            } else if (id!!.toLong() != activity!!.tempProvinceId) {
                                it.setStatus(false)
                            }
                        }
                    }
                }
            } else if (historyActivity != null) {
                if (historyActivity!!.tempRegencyId != null) {
                    adapter?.let {
                        it.adapterItems.forEach {
                            if (historyActivity!!.tempRegencyId != 0L) {
                                if (it.id!!.toLong() != historyActivity!!.tempRegencyId) {
                                    it.setStatus(false)
                                }
                            } else if (id!!.toLong() != historyActivity!!.tempProvinceId) {
                                it.setStatus(false)
                            }
                        }
                    }
                }
            }
        } catch (e: UninitializedPropertyAccessException) {
            // Retry later, once the binding has been set
            Handler().postDelayed({
                setFalseSub()
            }, 500)
        }
    }

    /**
     * Restores checkbox state from the host lists. If no province is selected, exactly the
     * sub-items listed in `listTempSelectRegencyId` are checked. If every province is selected,
     * all sub-items are checked. Otherwise sub-items are checked when this group's `id` is in
     * `listTempSelectProvinceId` or when they are listed in `listTempSelectRegencyId`.
     */
    fun setCheckbox() {
        try {
            if (historyActivity != null) {
                adapterCheckbox?.let {
                    it.adapterItems.forEach { checkbox ->
                        if (historyActivity!!.listTempSelectProvinceId.size == 0) {
                            if (historyActivity!!.listTempSelectRegencyId.size == 0) {
                                checkbox.setStatus(false)
                            } else {
                                checkbox.setStatus(false)
                                for (regencyId in historyActivity!!.listTempSelectRegencyId) {
                                    if (regencyId == checkbox.id!!.toLong()) {
                                        checkbox.setStatus(true)
                                        break
                                    }
                                }
                            }
                        } else {
                            // Equal sizes are treated as every province selected; no ids are
                            // compared.
                            if (historyActivity!!.listTempSelectProvinceId.size == historyActivity!!.provinces.size) {
                                checkbox.setStatus(true)
                            } else {
                                // Membership of this group's id checks every sub-item, including
                                // id 0, so a fully selected group restores as fully checked.
                                historyActivity!!.listTempSelectProvinceId.forEach { provinceId ->
                                    if (provinceId == id!!.toLong()) {
                                        checkbox.setStatus(true)
                                    }
                                }
                                if (historyActivity!!.listTempSelectRegencyId.contains(checkbox.id!!.toLong())) {
                                    checkbox.setStatus(true)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: UninitializedPropertyAccessException) {
            // Retry later, once the binding has been set
            Handler().postDelayed({
                setCheckbox()
            }, 500)
        }
    }


    /**
     * Also stores the state in isExpand; collapsing only hides the list and leaves the checks as
     * they are.
     */
    fun setExpandSub(isExpand: Boolean) {
        this.isExpand = isExpand
        if (isExpand) {
            binding.revList.visibility = View.VISIBLE
            binding.imgDown.visibility = View.GONE
            binding.imgUp.visibility = View.VISIBLE
            // On expand, the checks are re-synced from the host, because another group's click may
            // have changed the shared selection while this one was collapsed.
            if (isRadio) {
                setFalseSub()
            }
            if (isCheckbox) {
                setCheckbox()
            }
        } else {
            binding.revList.visibility = View.GONE
            binding.imgDown.visibility = View.VISIBLE
            binding.imgUp.visibility = View.GONE
        }
    }

    override fun setListener() {
        if (isRadio) {
            adapter?.let {
                // A blank or whitespace-only constraint matches everything. Otherwise a
                // case-insensitive substring test on the trimmed text is used, so " North "
                // matches "Northgate". A null name throws.
                it.itemFilter.filterPredicate = { item: AdapterBottomDialogRadio, constraint: CharSequence? ->
                    if (constraint.toString().trim().isEmpty()) true else
                        item.name!!.toLowerCase().contains(constraint.toString().toLowerCase().trim())
                }

                // Clicking a selected radio sub-item deselects it and clears both host ids.
                // Clicking an unselected one makes this group and sub-item the host's selection.
                fastAdapter!!.onClickListener = { view: View?, adapter, item: AdapterBottomDialogRadio, i: Int ->
                    if (activity != null) {
                        val isChecked = !item.isCheck
                        if (isChecked) {
                            activity!!.tempProvinceId = id!!.toLong()
                            activity!!.tempRegencyId = item.id!!.toLong()
                        } else {
                            activity!!.tempProvinceId = null
                            activity!!.tempRegencyId = null
                        }
                        item.setStatus(isChecked)
                        // Lets the host refresh its own radio state after the temp ids change.
                        activity!!.resetSelecAllRadioDialog()
                    } else if (historyActivity != null) {
                        val isChecked = !item.isCheck
                        item.setStatus(isChecked)
                        if (isChecked) {
                            historyActivity!!.tempProvinceId = id!!.toLong()
                            historyActivity!!.tempRegencyId = item.id!!.toLong()
                        } else {
                            historyActivity!!.tempProvinceId = null
                            historyActivity!!.tempRegencyId = null
                        }
                        historyActivity!!.resetSelecAllRadioDialog()
                    }

                    adapter.adapterItems.forEach {
                        if (it.id != item.id) {
                            it.setStatus(false)
                        }
                    }

                    false
                }
            }
        }

        if (isCheckbox) {
            adapterCheckbox?.let {
                it.itemFilter.filterPredicate = { item: AdapterBottomDialogCheckbox, constraint: CharSequence? ->
                    if (constraint.toString().trim().isEmpty()) true else
                        item.name!!.toLowerCase().contains(constraint.toString().toLowerCase().trim())
                }

                fastAdapterCheckbox!!.onClickListener = { view: View?, adapter, item: AdapterBottomDialogCheckbox, i: Int ->
                    if (historyActivity != null) {
                        val isChecked = !item.isCheck
                        item.setStatus(isChecked)
                        // Clicking a sub-item recounts the checked sub-items other than id 0. For
                        // example, with 4 items (id 0 plus 3 sub-items) and all 3 checked, max is
                        // 3, which equals 4 - 1, so the id-0 item becomes checked. With only 2
                        // checked, it is unchecked.
                        if (item.id != 0) {
                            // Position 0 is assumed to hold the id-0 group item.
                            val adapterItem = adapter.getAdapterItem(0)
                            var max = 0
                            adapter.adapterItems.forEach {
                                if (it.id != 0) {
                                    if (it.isCheck) {
                                        max += 1
                                    }
                                }
                            }

                            // The first item (id 0) selects the whole province
                            if (max == adapter.adapterItemCount - 1) {
                                adapterItem.setStatus(true)
                            } else {
                                adapterItem.setStatus(false)
                            }
                        } else {
                            // Clicking the id-0 item copies its new state to every sub-item.
                            adapter.adapterItems.forEach {
                                if (it.id != item.id) {
                                    it.setStatus(isChecked)
                                }
                            }
                        }

                        // The host lists are synced only after all checks in this list are final,
                        // because addRemoveListTemp reads them.
                        addRemoveListTemp(adapter)
                        historyActivity!!.resetSelecAllCheckboxDialog()
                    }

                    false
                }

            }
        }
    }

    /**
     * Walks items in order. A checked id-0 item adds this group's id to listTempSelectProvinceId
     * and sets find, so every later sub-item is removed from listTempSelectRegencyId. For example,
     * [0 checked, 11, 12] leaves only the group id recorded. With id 0 unchecked, [11 checked, 12
     * unchecked] adds 11 and removes 12.
     */
    fun addRemoveListTemp(adapter: IAdapter<AdapterBottomDialogCheckbox>) {
        var find = false
        adapter.adapterItems.forEach {
            if (it.id != 0) {
                // This relies on the id-0 item coming first; sub-items before it are not affected
                // by find.
                if (find) {
                    if (historyActivity!!.listTempSelectRegencyId.contains(it.id!!.toLong())) {
                        historyActivity!!.listTempSelectRegencyId.remove(it.id!!.toLong())
                    }
                } else if (it.isCheck) {
                    // Added without a contains check, unlike the removal branches.
                    historyActivity!!.listTempSelectRegencyId.add(it.id!!.toLong())
                } else {
                    if (historyActivity!!.listTempSelectRegencyId.contains(it.id!!.toLong())) {
                        historyActivity!!.listTempSelectRegencyId.remove(it.id!!.toLong())
                    }
                }
            } else {
                if (it.isCheck) {
                    find = true
                    historyActivity!!.listTempSelectProvinceId.add(id!!.toLong())
                } else {
                    // Only the first matching entry is removed, because remove is called once.
                    if (historyActivity!!.listTempSelectProvinceId.contains(id!!.toLong())) {
                        historyActivity!!.listTempSelectProvinceId.remove(id!!.toLong())
                    }
                }
            }
        }
    }
}
