/*
 * A FastAdapter list row that shows a title with a check or empty circle icon, and nests a second
 * list built from its child DemandText entries. Each bind runs initConfig, initUI and setListener
 * in that order. initConfig rebuilds the nested adapter from arr_demand_text, initUI attaches it
 * to revListData and draws the title and icon, and setListener routes nested clicks back through
 * adapterCallbackInterface. The adapter and isCheck fields outlive a single bind, so a rebind
 * reuses them.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDemandTextBinding
import id.ixdanex.app.model.Demand.DemandText
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterDemandText(var context: Context, var adapterCallbackInterface: AdapterCallbackInterface?) : AbstractBindingItem<ItemAdapterDemandTextBinding>(), InitializerUi {
    var id: Long? = null
    var title: String? = null
    var isCheck: Boolean = false

    var arr_demand_text: ArrayList<DemandText>? = null
    var description: String? = null
    var adapter: FastItemAdapter<AdapterBulletDemandText>? = null

    lateinit var binding: ItemAdapterDemandTextBinding

    override val type: Int
        get() = R.id.item_adapter_demand_text

    override fun bindView(binding: ItemAdapterDemandTextBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDemandTextBinding {
        return ItemAdapterDemandTextBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        try {
            // When the list is null or empty, nothing runs, so adapter keeps its previous items or
            // stays null, and initUI then hands that value to the RecyclerView.
            if (arr_demand_text != null && arr_demand_text!!.size != 0) {
                if (adapter == null) {
                    adapter = FastItemAdapter()
                }
                // Clearing before re-adding keeps repeated binds from stacking rows: three entries
                // bound twice still give three nested rows.
                adapter?.clear()

                for (demandText in arr_demand_text!!) {
                    val data = AdapterBulletDemandText(context, adapterCallbackInterface)
                    data.id = demandText.id
                    data.title = demandText.title
                    // Every child row is tagged with this row's id as its parent_id.
                    data.parent_id = id
                    // Grandchildren are copied only when present and non-empty; otherwise the
                    // child keeps its own default for arr_demand_text.
                    if (demandText.demand_texts != null && demandText.demand_texts!!.size != 0) {
                        data.arr_demand_text = demandText.demand_texts
                    }
                    adapter?.add(data)
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun initUI() {
        binding.title.text = Util.loadHtmlView("" + title, binding.title)

        binding.revListData.layoutManager = LinearLayoutManager(context)
        binding.revListData.adapter = adapter
        // Nested scrolling is turned off and item animations are removed on the inner list.
        binding.revListData.isNestedScrollingEnabled = false
        binding.revListData.itemAnimator = null

        setStatusAdapter(isCheck)
    }

    override fun setListener() {
        try {
            // A click on any nested row reports "on_click" with this row's id, not the child's id,
            // and returns true to mark the click handled.
            adapter?.onClickListener = { _, _, _, _ ->
                if (adapterCallbackInterface != null) {
                    adapterCallbackInterface!!.onMethodCallback("on_click", id)
                }
                true
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The flag is stored before the drawable is swapped, so a call made before bindView still
     * takes effect on the next bind; the UninitializedPropertyAccessException from the unset
     * lateinit binding is caught and ignored.
     */
    fun setStatusAdapter(isCheck: Boolean) {
        this.isCheck = isCheck
        try {
            if (isCheck) {
                binding.checkbox.setBackgroundResource(R.drawable.ic_check_circle)
            } else {
                binding.checkbox.setBackgroundResource(R.drawable.ic_circle_outline)
            }
        } catch (e: Exception) {

        }
    }
}
