/*
 * Shows one broadcast promo row in a FastAdapter list: the title, a status badge and an optional
 * time line, all chosen from statusId. The owner sets the public fields, then the list calls
 * createBinding to inflate the row and bindView to fill it. bindView keeps the binding and calls
 * initConfig, which calls initUI, which calls setListener (empty here). Every field is read at
 * bind time, so changes show only after the item is bound again.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterBroadcastPromoProductStoreStatusBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterBroadcastPromoProductStoreStatus : AbstractBindingItem<ItemAdapterBroadcastPromoProductStoreStatusBinding>, InitializerUi {

    /**
     * FastAdapter uses this id to tell this row's view type apart from other item classes in the
     * same list.
     */
    override val type: Int
        get() = R.id.item_adapter_broadcast_promo_product_store_status
    /**
     * Set in bindView; initUI reads it, so calling initUI before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterBroadcastPromoProductStoreStatusBinding
    var id : Long? = null
    var context: Context
    var title: String? = null
    var publishDate: String? = null
    var statusId: Int? = null
    var status: String? = null
    var isActive: Boolean = false
    var rejectReason: String? = null


    constructor(context: Context) {
        this.context = context
    }

    override fun bindView(binding: ItemAdapterBroadcastPromoProductStoreStatusBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterBroadcastPromoProductStoreStatusBinding {
        val binding = ItemAdapterBroadcastPromoProductStoreStatusBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.title.text = title
        var time = ""
        // These defaults (grey badge, "Tidak Aktif", no time line) are what statusId 2 keeps,
        // because its branch is empty.
        var statusText: String = "Tidak Aktif"
        var color = R.color.grey2
        when(statusId){
            0 -> {
                statusText = "Tidak Aktif"
            }
            1 -> {
                statusText = "Terpublish"
                color = R.color.green
                // Util.convertDate rewrites publishDate from one Constants format to the other,
                // and the word "Dipublish" is added after the result.
                time = "${Util.convertDate(publishDate,Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF2)} Dipublish"

            }
            2 -> {

            }
            3-> {
                statusText = "Menunggu"
                color = R.color.yellow6
                time = "Sedang Diproses"
            }
            4-> {
                statusText = "Dibatalkan"
                color = R.color.red
                // A null rejectReason falls back to the fixed "Ditolak Admin" text.
                time = rejectReason ?: "Ditolak Admin"

            }
            else -> {
                // Any other id, null included, shows the raw status string (empty when null) on
                // the default grey badge.
                statusText = status ?: ""
            }
        }

        // An empty time hides the line; statusId 0, 2 and the else branch always end here.
        if (time == ""){
            binding.time.visibility = View.GONE
        }else {
            binding.time.visibility = View.VISIBLE
            binding.time.text = time
        }

        binding.status.setText(statusText)
        // SRC_IN tints the badge's background drawable with the resolved colour while keeping the
        // drawable's shape.
        binding.status.background.setColorFilter(context.resources.getColor(color), PorterDuff.Mode.SRC_IN)
        setListener()
    }

    override fun setListener() {

    }

}
