/*
 * Shows a numbered list item with an id, an HTML title and a nested vertical list of
 * AdapterInfoReferral children. bindView stores the binding and runs initConfig before initUI.
 * That order matters, because initConfig creates the child adapter that initUI attaches to the
 * nested RecyclerView and fills from arr_data.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterInfoReferralParentBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterInfoReferralParent(var context: Context) : AbstractBindingItem<ItemAdapterInfoReferralParentBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterInfoReferralParentBinding

    lateinit var adapter: FastItemAdapter<AdapterInfoReferral>
    var arr_data: ArrayList<AdapterInfoReferral>? = null
    var id : Long? = null
    var title: String? = null

    override fun bindView(binding: ItemAdapterInfoReferralParentBinding, payloads: List<Any>) {
        this.binding = binding

        // init UI
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        // A fresh adapter on each bind stops children from an earlier bind from piling up when the
        // view is reused.
        adapter = FastItemAdapter()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterInfoReferralParentBinding {
        val binding = ItemAdapterInfoReferralParentBinding.inflate(inflater, parent, false)
        return binding
    }

    override val type: Int get() {
        return R.id.item_adapter_default
    }

    override fun initUI() {
        // Appends a period, so id 3 shows as "3.".
        binding.id.setText(Util.loadHtmlView("" + id + ".", binding.id))

        title = title?.replace("\n","<br>")
        binding.title.setHtml(""+ title)

        binding.revListData.layoutManager = LinearLayoutManager(context)
        binding.revListData.adapter = adapter
        // Turns nested scrolling off so the inner list does not scroll on its own inside the outer
        // list.
        binding.revListData.isNestedScrollingEnabled = false

        // A null or empty arr_data leaves the nested list with no rows.
        if (arr_data != null) {
            if (arr_data!!.size != 0) {
                for (i in arr_data!!) {
                    adapter.add(i)
                }
            }
        }
    }

    override fun setListener() {
    }
}
