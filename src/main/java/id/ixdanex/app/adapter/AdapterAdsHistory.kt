/*
 * Presents one ad-history row as a FastAdapter binding item. The owner fills the public fields,
 * FastAdapter calls createBinding to inflate the layout, and bindView stores the binding and runs
 * initConfig, then initUI, which ends with setStatusAds and setListener. initUI copies the text
 * fields and shows or hides the store block with its type icon and photo. setStatusAds styles the
 * status badge and button from status_id.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterAdsHistoryBinding
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterAdsHistory(var context: Context) :
    AbstractBindingItem<ItemAdapterAdsHistoryBinding>(), InitializerUi {
    /**
     * This is set on every bindView, and initUI and setStatusAds write through it, so calling them
     * before the first bind reaches an uninitialized lateinit.
     */
    lateinit var binding: ItemAdapterAdsHistoryBinding

    var id: Long? = null
    var title: String? = null
    var location: String? = null
    var store: ResponseStore? = null
    var role: String? = null
    var commodity: String? = null
    var status_id: Int? = null

    /**
     * Payloads are ignored, so each bind redraws the whole row from the current field values.
     */
    override fun bindView(binding: ItemAdapterAdsHistoryBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterAdsHistoryBinding {
        return ItemAdapterAdsHistoryBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        // Null or empty text leaves the view's existing text unchanged instead of clearing it.
        if (!Util.isTextEmpty(title)) binding.title.text = title
        if (!Util.isTextEmpty(location)) binding.location.text = location
        if (!Util.isTextEmpty(location)) binding.location.text = location
        if (!Util.isTextEmpty(role)) binding.role.text = role
        if (!Util.isTextEmpty(commodity)) binding.commodity.text = commodity
        // A null store hides the whole store block; otherwise its name and description are shown
        // as they are.
        if (store != null) {
            binding.layoutStore.visibility = View.VISIBLE
            binding.nameStore.text = store?.name
            binding.descStore.text = store?.description
            // Store type 1 has no type label or icon
            if (store?.store_type != null && store?.store_type!!.id != 1) {
                binding.typeStore.visibility = View.VISIBLE
                binding.iconType.visibility = View.VISIBLE
                binding.typeStore.text = store?.store_type?.name
                Util.loadCircleImage(
                    context,
                    Constants.IMG_URL + store?.store_type?.image,
                    binding.iconType,
                    ""
                )
            } else {
                binding.typeStore.visibility = View.GONE
                binding.iconType.visibility = View.GONE
            }

            // With no photo, the URL part stays null and the updated_at value stays empty; a photo
            // with a null updated_at also gives an empty value.
            var url_image: String? = null
            var image_updated_at = ""
            if (store?.photo != null) {
                url_image = store?.photo!!.url
                image_updated_at = store?.photo!!.updated_at ?: ""
            }
            // This passes the image view's width as it stands at bind time.
            Util.loadRoundedImageWithScale(
                context,
                Constants.IMG_URL + url_image,
                binding.imageStore,
                8,
                1,
                image_updated_at,
                false,
                binding.imageStore.width
            )
        } else {
            binding.layoutStore.visibility = View.GONE
        }
        setStatusAds(status_id)
        setListener()
    }

    /**
     * It records the given id in status_id before styling, so the field and the views agree after
     * any call, including one made later from outside the bind path.
     */
    fun setStatusAds(status_ads_id: Int?) {
        // The catch also absorbs the error raised when bindView has not yet set binding, which
        // leaves the views untouched.
        try {
            this.status_id = status_ads_id
            // Id 1 gives a green badge and a red-dark outlined button, id 2 gives a grey badge and
            // a primary-colour button, and null or any other value hides both views.
            if (status_ads_id != null && status_ads_id == 1) {
                binding.status.visibility = View.VISIBLE
                binding.status.text = "Sedang Aktif"
                binding.status.setBackgroundResource(R.drawable.rounded_bg_4dp_green)
                binding.buttonStatus.visibility = View.VISIBLE
                binding.buttonStatus.text = "Non-Aktifkan"
                binding.buttonStatus.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_red_dark)
                binding.buttonStatus.setTextColor(context.resources.getColor(R.color.red_dark))
            } else if (status_ads_id != null && status_ads_id == 2) {
                binding.status.visibility = View.VISIBLE
                binding.status.text = "Tidak Aktif"
                binding.status.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
                binding.buttonStatus.visibility = View.VISIBLE
                binding.buttonStatus.text = "Aktifkan"
                binding.buttonStatus.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                binding.buttonStatus.setTextColor(context.resources.getColor(R.color.colorPrimary))
            } else {
                binding.status.visibility = View.GONE
                binding.buttonStatus.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    override fun setListener() {

    }

    /**
     * FastAdapter uses this id as the view type, so items returning it share one pool of recycled
     * views.
     */
    override val type: Int
        get() = R.id.item_adapter_ads_history
}
