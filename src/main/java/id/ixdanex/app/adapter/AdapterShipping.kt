/*
 * A FastAdapter list item for one group of shipping options: it shows a name and an icon, and
 * holds a nested RecyclerView of AdapterShippingPacket rows that is shown open or collapsed.
 * bindView stores the binding, and initConfig then builds a fresh ItemAdapter and FastAdapter on
 * every bind before initUI fills the views, loads arrSub into the nested list and calls
 * setListener. setSub reloads the nested list after arrSub or isOpen change. Packet clicks reach
 * the ShippingActivity only when one has been set.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterShippingBinding
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.module.marketplace.transaction.ShippingActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterShipping(var context: Context) : AbstractBindingItem<ItemAdapterShippingBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterShippingBinding
    /**
     * Both are recreated in initConfig on every bind, so any packets added before a rebind are not
     * kept.
     */
    lateinit var adapter: ItemAdapter<AdapterShippingPacket>
    lateinit var fastAdapter: FastAdapter<AdapterShippingPacket>

    /**
     * Setter variable
     */
    private var id: Long? = null
    private var icon: Int? = null
    private var src: String? = null
    private var name: String? = null
    /**
     * Decides whether the nested list is drawn expanded (up arrow, list visible) or collapsed
     * (down arrow, list gone).
     */
    @JvmField var isOpen = false
    private var isSetData = false
    private var activity: ShippingActivity? = null

    /**
     * Passing variabel
     */
    private var arrSub = ArrayList<AdapterShippingPacket>()
    private var shippingData: SelectShipping? = null

    fun getActivity(): ShippingActivity? {
        return activity
    }

    fun setActivity(activity: ShippingActivity?) {
        this.activity = activity
    }

    fun getId(): Long? {
        return id
    }

    fun setId(id: Long?) {
        this.id = id
    }

    fun getIcon(): Int? {
        return icon
    }

    fun setIcon(icon: Int?) {
        this.icon = icon
    }

    fun getSrc(): String? {
        return src
    }

    fun setSrc(src: String?) {
        this.src = src
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getShippingData(): SelectShipping? {
        return shippingData
    }

    fun setShippingData(shippingData: SelectShipping?) {
        this.shippingData = shippingData
    }

    fun isSetData(): Boolean {
        return isSetData
    }

    fun setSetData(setData: Boolean) {
        isSetData = setData
    }

    fun isOpen(): Boolean {
        return isOpen
    }

    fun setOpen(open: Boolean) {
        isOpen = open
    }

    fun getArrSub(): java.util.ArrayList<AdapterShippingPacket> {
        return arrSub
    }

    fun setArrSub(arrSub: java.util.ArrayList<AdapterShippingPacket>) {
        this.arrSub = arrSub
    }

    override fun bindView(binding: ItemAdapterShippingBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun initConfig() {
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterShippingBinding {
        return ItemAdapterShippingBinding.inflate(inflater, parent, false)
    }

    override fun initUI() {
        binding.name.text = name
        binding.icon.visibility = View.VISIBLE
        // A resource id in icon takes precedence over src. src is loaded from Constants.IMG_URL
        // followed by src, and with neither the icon turns INVISIBLE, keeping its space.
        if (icon == null) {
            if (src != null) {
                Util.loadImageWithScale(
                    context,
                    Constants.IMG_URL + src!!,
                    binding.icon, 2, ""
                )
            } else {
                binding.icon.visibility = View.INVISIBLE
            }
        } else {
            binding.icon.setImageResource(icon!!)
        }

        binding.revList.layoutManager =
            LinearLayoutManager(context)
        binding.revList.adapter = fastAdapter
        // Stops the inner list from taking part in nested scrolling with its scrolling parent.
        binding.revList.isNestedScrollingEnabled = false
        if (arrSub.size > 0) {
            // The adapter comes fresh from initConfig, so unlike setSub no clear is needed before
            // adding.
            adapter.add(arrSub)
            if (isOpen) {
                binding.imgUp.visibility = View.VISIBLE
                binding.imgDown.visibility = View.INVISIBLE
                binding.layoutList.visibility = View.VISIBLE
            } else {
                binding.imgUp.visibility = View.INVISIBLE
                binding.imgDown.visibility = View.VISIBLE
                binding.layoutList.visibility = View.GONE
            }
            // Without an activity, both arrows are removed, but the list itself still follows
            // isOpen.
            if (activity == null) {
                binding.imgUp.visibility = View.GONE
                binding.imgDown.visibility = View.GONE
            }
        } else {
            // With no packets the icon is hidden as well, overriding the icon handling above.
            binding.icon.visibility = View.INVISIBLE
            binding.imgUp.visibility = View.INVISIBLE
            binding.imgDown.visibility = View.INVISIBLE
            binding.layoutList.visibility = View.GONE
        }
        setListener()
    }

    // Retries up to five times while the binding or adapter is not yet initialized
    fun setSub(countDef: Int = 0) {
        try {
            // The adapter is cleared first so that packets already added by initUI or an earlier
            // setSub are not listed twice.
            if (adapter.adapterItemCount > 0) {
                adapter.clear()
            }
            if (arrSub.size > 0) {
                adapter.add(arrSub)
                if (isOpen) {
                    binding.imgUp.visibility = View.VISIBLE
                    binding.imgDown.visibility = View.INVISIBLE
                    binding.layoutList.visibility = View.VISIBLE
                } else {
                    binding.imgUp.visibility = View.INVISIBLE
                    binding.imgDown.visibility = View.VISIBLE
                    binding.layoutList.visibility = View.GONE
                }
            } else {
                binding.icon.visibility = View.INVISIBLE
                binding.imgUp.visibility = View.INVISIBLE
                binding.imgDown.visibility = View.INVISIBLE
                binding.layoutList.visibility = View.GONE
            }
        } catch (e: UninitializedPropertyAccessException) {
            if (countDef < 5) {
                setSub(countDef + 1)
            } else {
                try {
                    binding.icon.visibility = View.INVISIBLE
                    binding.imgUp.visibility = View.INVISIBLE
                    binding.imgDown.visibility = View.INVISIBLE
                    binding.layoutList.visibility = View.GONE
                } catch (ess: UninitializedPropertyAccessException) {
                }
            }
        }
    }

    override fun setListener() {
        if (activity != null) {
            // Rows whose price_min is exactly the string "0" are ignored. For other rows the
            // activity receives this group's id and the clicked position i. Returning false leaves
            // the click unconsumed.
            fastAdapter.onClickListener = { view: View?, adapter: IAdapter<AdapterShippingPacket>, item: AdapterShippingPacket, i: Int ->
                if (!item.price_min.equals("0", ignoreCase = false)) {
                    activity!!.checkInsuranceShippingCermati(id!!, i)
                }
                false
            }
        }
    }

    /**
     * The layout id doubles as the view type shared by all items of this class.
     */
    override val type: Int
        get() = R.id.item_adapter_shipping
}
