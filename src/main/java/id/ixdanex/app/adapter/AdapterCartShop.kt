/*
 * Renders one shop in the shopping cart as a FastAdapter row, with that shop's products in a
 * nested RecyclerView. On each bind, bindView stores the binding, initConfig creates the inner
 * ItemAdapter and FastAdapter once, and initUI fills the shop header and attaches the nested list.
 * While the inner adapter is empty, it builds the product rows from arr_product and registers
 * their click hooks. Selection moves both ways: the shop checkbox pushes its state down to every
 * product, and product clicks can check or uncheck the shop. Each selection change ends with
 * setTotalPrice on the host, where activity takes priority over fragment.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCartProductBinding
import id.ixdanex.app.databinding.ItemAdapterCartShopBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.module.new_marketplace.NewCartFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

/**
 * Callers must set arr_product, name, regency_id and one of activity or fragment before the first
 * bind, because initUI and loadProduct read them at that point.
 */
class AdapterCartShop(var context: Context) : AbstractBindingItem<ItemAdapterCartShopBinding>(),
    InitializerUi {

    /**
     * Set only in bindView, so calling radioIsChecked or a click hook before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterCartShopBinding
    /**
     * Assigned together with adapter in initConfig, which uses adapter being null as its only
     * guard, so the two are always created as a pair.
     */
    lateinit var fastAdapter: FastAdapter<AdapterCartProduct>

    var id: Long? = null
    var name: String? = null
    var slug: String? = null
    var note: String? = null
    var supplier_id: Long? = null
    /**
     * Picks the header layout: null shows the single name line, and any other value shows the main
     * store name with regency_name as its branch.
     */
    var regency_id: String? = null
    var regency_name: String? = null
    /**
     * Shop-level selection, which the product radio hook also updates from the product states.
     */
    var isChecked: Boolean = false
    var onlyGosend: Boolean = false

    /**
     * Stays null until the first initConfig, and after that keeps the product rows across rebinds
     * of this recycled shop row.
     */
    var adapter: ItemAdapter<AdapterCartProduct>? = null
    /**
     * Read only by loadProduct, so changing it after the rows exist does not rebuild them.
     */
    var arr_product: ArrayList<Product> = arrayListOf()
    /**
     * Only one host is used: every branch checks activity first, and if neither host is set,
     * totals, removals and navigation do nothing.
     */
    var activity: CartActivity? = null
    var fragment: NewCartFragment? = null

    override fun bindView(binding: ItemAdapterCartShopBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCartShopBinding {

        // Passing false for attachToParent lets the RecyclerView attach the inflated view itself.
        val binding = ItemAdapterCartShopBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * FastAdapter uses this resource id as the view type that separates shop rows from other item
     * types.
     */
    override val type: Int
        get() = R.id.item_adapter_cart_shop

    override fun initConfig() {
        if (adapter == null) {
            adapter = ItemAdapter<AdapterCartProduct>()
            fastAdapter = FastAdapter.with(adapter!!)
        }
        initUI()
    }

    override fun initUI() {
        when (regency_id) {
            null -> {
                binding.layoutMainStore.visibility = View.GONE
                binding.name.visibility = View.VISIBLE
                // In this branch name is force-unwrapped, so a null name throws here, while the
                // other branch passes name unchanged.
                binding.name.text = Util.checkSensored(name!!)
            }
            else -> {
                binding.layoutMainStore.visibility = View.VISIBLE
                binding.name.visibility = View.GONE
                binding.main.text = Util.checkSensored(name)
                binding.branch.text = regency_name
            }
        }

        // A new LinearLayoutManager is created on every bind because the inner RecyclerView comes
        // from a possibly recycled view.
        binding.revListProduct.layoutManager = LinearLayoutManager(context)
        binding.revListProduct.adapter = fastAdapter
        // Disabling nested scrolling lets the outer cart list handle scrolling instead of this
        // inner list.
        binding.revListProduct.isNestedScrollingEnabled = false

        binding.radio.isChecked = isChecked

        // Products are built only on the first bind, while the inner adapter is empty. Later binds
        // of a recycled row keep the existing rows, push the shop's checked state down to each
        // product unless a checked shop already has checked products, and recompute the total.
        if (adapter!!.adapterItemCount == 0) {
            loadProduct()
        } else {
            // Example: a checked shop with products [true, false] keeps them as they are. A
            // checked shop with [false, false] turns both on, and an unchecked shop turns every
            // product off.
            val keepSelection = isChecked && adapter!!.adapterItems.any { it.isChecked }
            for (position in adapter!!.adapterItems) {
                if (!keepSelection) position.isChecked = isChecked
                fastAdapter.notifyAdapterDataSetChanged()
            }

            if (activity != null) {
                activity!!.setTotalPrice()
            } else if (fragment != null) {
                fragment!!.setTotalPrice()
            }
        }
    }

    /**
     * Entry point for the host when the user toggles the shop checkbox: it stores the state,
     * updates the view, then cascades the state to the products.
     */
    fun radioIsChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        binding.radio.isChecked = isChecked
        setAllProduct()
    }

    /**
     * Pushes the current isChecked field to every product through the product's own
     * radioIsChecked, then recomputes the host total once.
     */
    fun setAllProduct() {
        for (position in adapter!!.adapterItems) {
            position.radioIsChecked(isChecked)
        }
        if (activity != null) {
            activity!!.setTotalPrice()
        } else if (fragment != null) {
            fragment!!.setTotalPrice()
        }
    }

    /**
     * Creates one AdapterCartProduct per Product and copies the host references so each row can
     * report back. The nullable fields isAlive, isGrosir, count, isPacket, multiple and isChecked
     * are force-unwrapped, so a null in any of them throws.
     */
    private fun loadProduct() {
        arr_product.forEach {
            val adapter = AdapterCartProduct(context)
            adapter.activity = activity
            adapter.fragment = fragment

            adapter.id = it.cartId
            adapter.idProduct = it.id
            adapter.name = it.title
            adapter.slug = it.slug
            adapter.isAlive = it.isAlive!!

            if (it.updated_at != null) {
                adapter.signature = it.updated_at!!
            }

            // Wholesale items use price_nego. Otherwise a discount of exactly 0.0 uses price_min
            // alone. Any other discount, for example 10.0, also sets discount and priceNormal so
            // the row can show the normal price beside price_min.
            if (it.isGrosir!!) {
                adapter.price = it.price_nego
            } else {
                if (it.discount == 0.toDouble()) {
                    adapter.price = it.price_min
                } else {
                    adapter.discount = it.discount!!
                    adapter.price = it.price_min
                    adapter.priceNormal = it.price_normal
                }
            }

            adapter.unit = it.unit
            adapter.note = it.note
            adapter.count = it.count!!

            // A missing stock caps the quantity at 1, so the plus button cannot raise the count
            // above 1.
            if (it.stock == null) {
                adapter.maxCount = 1
            } else {
                adapter.maxCount = it.stock!!.toLong()
            }

            adapter.photo = it.photo
            adapter.isGrosir = it.isGrosir!!
            adapter.isPacket = it.isPacket!!
            adapter.multiple = it.multiple!!
            adapter.isChecked = it.isChecked!!

            this.adapter!!.add(adapter)
        }

        // Hooks are registered after the rows are added, and only from loadProduct, so they attach
        // whenever the products are built.
        setListener()
    }

    /**
     * From the activity, the detail screen opens for a result with a flag marking the cart as its
     * origin. From the fragment, it opens with a plain startActivity on the stored context.
     */
    fun changeIntentDetailProduct(item: AdapterCartProduct) {
        val nextScreen = Intent(context, DetailProductActivity::class.java)
        nextScreen.putExtra("slug", item.slug)
        if (activity != null) {
            nextScreen.putExtra("isFromCartActivity", true)
            activity!!.startActivityForResult(nextScreen, activity!!.CHANGE_INTENT)
        } else if (fragment != null) {
            context.startActivity(nextScreen)
        }
    }

    /**
     * Each hook targets one view of a product row. onBind returns null for holders that are not
     * product bindings, so the hook skips them.
     */
    override fun setListener() {
        fastAdapter.addEventHook(
            object : ClickEventHook<AdapterCartProduct>() {
                // Tapping the photo opens the product's detail screen.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        when (val binding = viewHolder.binding) {
                            is ItemAdapterCartProductBinding -> {
                                binding.photo
                            }
                            else -> null
                        }
                    } else {
                        null
                    }

                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterCartProduct>,
                    item: AdapterCartProduct
                ) {
                    changeIntentDetailProduct(item)
                }
            }
        )

        // The detail area opens the same screen as the photo.
        fastAdapter.addEventHook(
            object : ClickEventHook<AdapterCartProduct>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        when (val binding = viewHolder.binding) {
                            is ItemAdapterCartProductBinding -> {
                                binding.layoutDetail
                            }
                            else -> null
                        }
                    } else {
                        null
                    }

                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterCartProduct>,
                    item: AdapterCartProduct
                ) {
                    changeIntentDetailProduct(item)
                }
            }
        )

        // Product checkbox: it toggles that product, then brings the shop checkbox into line with
        // the products.
        fastAdapter.addEventHook(
            object : ClickEventHook<AdapterCartProduct>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        when (val binding = viewHolder.binding) {
                            is ItemAdapterCartProductBinding -> {
                                binding.radio
                            }
                            else -> null
                        }
                    } else {
                        null
                    }

                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterCartProduct>,
                    item: AdapterCartProduct
                ) {
                    item.radioIsChecked(!item.isChecked)

                    // Checking any one product checks the shop, but unchecking one leaves the shop
                    // checked until the count below finds none left.
                    if (item.isChecked) {
                        isChecked = true
                        binding.radio.isChecked = true
                    }

                    //validator checkedUncheck child main radio
                    var countUnchecked = 0
                    adapter!!.adapterItems.forEach { data -> if (!data.isChecked) countUnchecked++ }
                    // Example: with 3 products where only one is checked, unchecking it makes
                    // countUnchecked 3, which equals adapterItemCount, so the shop is unchecked.
                    if (countUnchecked == adapter!!.adapterItemCount) {
                        binding.radio.isChecked = false
                        isChecked = false
                    }

                    if (activity != null) {
                        activity!!.setTotalPrice()
                    } else if (fragment != null) {
                        fragment!!.setTotalPrice()
                    }
                }
            }
        )

        fastAdapter.addEventHook(
            object : ClickEventHook<AdapterCartProduct>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        when (val binding = viewHolder.binding) {
                            is ItemAdapterCartProductBinding -> {
                                binding.btnPlus
                            }
                            else -> null
                        }
                    } else {
                        null
                    }

                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterCartProduct>,
                    item: AdapterCartProduct
                ) {
                    // Example: with count 4 and maxCount 5, one tap sets 5 and later taps do
                    // nothing. Wholesale rows ignore the button completely.
                    if (item.count != item.maxCount && !item.isGrosir) {
                        item.setCounter(item.count + 1)
                    }
                }
            }
        )

        fastAdapter.addEventHook(
            object : ClickEventHook<AdapterCartProduct>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        when (val binding = viewHolder.binding) {
                            is ItemAdapterCartProductBinding -> {
                                binding.btnMinus
                            }
                            else -> null
                        }
                    } else {
                        null
                    }

                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterCartProduct>,
                    item: AdapterCartProduct
                ) {
                    // The count never goes below 1 here, and wholesale rows are not changed.
                    if (item.count > 1 && !item.isGrosir) {
                        item.setCounter(item.count - 1)
                    }
                }
            }
        )

        fastAdapter.addEventHook(
            object : ClickEventHook<AdapterCartProduct>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        when (val binding = viewHolder.binding) {
                            is ItemAdapterCartProductBinding -> {
                                binding.btnDelete
                            }
                            else -> null
                        }
                    } else {
                        null
                    }

                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterCartProduct>,
                    item: AdapterCartProduct
                ) {
                    // Removal is handed to the host together with this shop and the product's
                    // position in the inner list, so the host decides how to update data and
                    // views.
                    if (activity != null) {
                        activity!!.removeProduct(this@AdapterCartShop, position)
                    } else if (fragment != null) {
                        fragment!!.removeProduct(this@AdapterCartShop, position)
                    }
                }
            }
        )

        fastAdapter.addEventHook(
            object : ClickEventHook<AdapterCartProduct>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        when (val binding = viewHolder.binding) {
                            is ItemAdapterCartProductBinding -> {
                                binding.textForSeller
                            }
                            else -> null
                        }
                    } else {
                        null
                    }

                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterCartProduct>,
                    item: AdapterCartProduct
                ) {
                    // Sets the row's isInput flag and refreshes the whole inner list so the row is
                    // bound again with the new flag.
                    item.isInput = true
                    fastAdapter.notifyAdapterDataSetChanged()
                }
            }
        )

        fastAdapter.addEventHook(
            object : ClickEventHook<AdapterCartProduct>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        when (val binding = viewHolder.binding) {
                            is ItemAdapterCartProductBinding -> {
                                // The change view sets isInput the same way as textForSeller.
                                binding.change
                            }
                            else -> null
                        }
                    } else {
                        null
                    }

                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterCartProduct>,
                    item: AdapterCartProduct
                ) {
                    item.isInput = true
                    fastAdapter.notifyAdapterDataSetChanged()
                }
            }
        )
    }
}
