/*
 * Shows one bullet row of a two-level list. A parent item turns arr_demand_text into child items
 * of the same class, marked isChild, and shows them in its inner RecyclerView. Clicks on those
 * children go to adapterCallbackInterface together with parent_id. bindView runs initConfig, which
 * fills the inner adapter, then initUI, which attaches it, then setListener, which sets the click
 * handler on it. The order matters: initUI and setListener act only on an adapter that initConfig
 * has already created.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterBulletDemandTextBinding
import id.ixdanex.app.model.Demand.DemandText
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class AdapterBulletDemandText : AbstractBindingItem<ItemAdapterBulletDemandTextBinding>, InitializerUi {

    override val type: Int
        get() = R.id.item_adapter_bullet_demand_text
    lateinit var binding: ItemAdapterBulletDemandTextBinding
    var id : Long? = null
    /**
     * The id reported on a child click; each child gets a copy of its parent's value.
     */
    var parent_id : Long? = null
    var context: Context
    var title: String? = null
    var arr_demand_text: ArrayList<DemandText>? = null
    /**
     * Created lazily on the first bind that has data, then reused; each later bind clears it and
     * fills it again.
     */
    var adapter: FastItemAdapter<AdapterBulletDemandText>?= null
    /**
     * Passed on to every child, so parent and children share one callback.
     */
    var adapterCallbackInterface: AdapterCallbackInterface?
    var isChild = false


    constructor(context: Context, adapterCallbackInterface: AdapterCallbackInterface?) {
        this.context = context
        this.adapterCallbackInterface  = adapterCallbackInterface

    }

    override fun bindView(binding: ItemAdapterBulletDemandTextBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterBulletDemandTextBinding {
        val binding = ItemAdapterBulletDemandTextBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {
        try {
            // With a null or empty list nothing is built, and any adapter left from an earlier
            // bind is neither cleared nor replaced.
            if (arr_demand_text != null && arr_demand_text?.size != 0) {
                // inisialisasi FastItemAdapter
                if (adapter == null)
                    adapter = FastItemAdapter<AdapterBulletDemandText>()
                // Without clearing first, each rebind would add the same children again.
                adapter?.clear()
                // assign data list
                for (data in arr_demand_text!!){
                    // Children get no arr_demand_text, so their own initConfig builds nothing and
                    // the nesting stops at one level.
                    val item = AdapterBulletDemandText(context, adapterCallbackInterface)
                    item.id = data.id
                    item.title = data.title
                    item.parent_id = this.parent_id
                    item.isChild = true
                    adapter?.add(item)
                }
            }

        }catch (e: Exception){ }
    }

    override fun initUI() {

        // line breaks become <br> so the HTML view keeps them
        try {
            if (!Util.isTextEmpty(title)){
                title = title!!.replace("\n", "<br>")
            }

            binding.title.text = Util.loadHtmlView(""+ title, binding.title)
            // Children get a "*" bullet, smaller text and a hidden inner list; parents use the
            // resource bullet at 14sp.
            if (isChild)
            {
                binding.characterBullet.text = "*"
                binding.title.textSize = 12F
                binding.revListData.visibility  = View.GONE
            }else{
                binding.characterBullet.text = context.getString(R.string.character_bullet)
                binding.title.textSize = 14F

                if (arr_demand_text != null && arr_demand_text?.size != 0) {
                    binding.revListData.visibility  = View.VISIBLE
                    binding.revListData.layoutManager = LinearLayoutManager(context)
                    binding.revListData.adapter = adapter
                    // With nested scrolling off, the inner list scrolls along with the outer one
                    // instead of on its own.
                    binding.revListData .isNestedScrollingEnabled = false
                    binding.revListData.itemAnimator = null
                } else {
                    binding.revListData.visibility  = View.GONE
                }
            }
        }catch (e: Exception){
        }

    }

    override fun setListener() {
        try {
            // The handler sits on the inner adapter, so only taps on child rows reach it. It
            // reports this parent's parent_id, not the tapped child's id, and returns true to mark
            // the click as consumed.
            adapter?.onClickListener = { view: View?, adapter: IAdapter<AdapterBulletDemandText>, item: AdapterBulletDemandText, position: Int ->

                    if (adapterCallbackInterface != null && parent_id!= null){
                        // "on_click" is the action key the callback receives; no call is made when
                        // the callback or parent_id is null.
                        adapterCallbackInterface!!.onMethodCallback("on_click", parent_id!!)
                        Log.e("CheckData", " => "+ parent_id)
                    }

                true
            }
        }catch (e: Exception){}
    }

    /**
     * Sets plain text without HTML conversion; null is ignored, and binding must already be set.
     */
    fun changeDesc(dec: String?) {
        dec?.let {
            binding.title.text = it
        }
    }

}
