/*
 * Renders one entry of a user directory list: name, role, commodity, store name, location, a
 * circular profile photo and two badges. bindView keeps the binding and then calls initConfig,
 * initUI and setListener in turn, but only initUI does any work. Each text field shows "-" when
 * Util.isTextEmpty reports it empty.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterDirectoryBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterDirectory(var context: Context) :
    AbstractBindingItem<ItemAdapterDirectoryBinding>(), InitializerUi {
    var id: Long? = null
    var name: String? = null
    var photo: String? = null
    var username: String? = null
    var isVerified: Boolean = false
    var location: String? = null
    var signature: String? = null
    var role: String? = null
    var commodity: String? = null
    var store_name: String? = null
    var store_slug: String? = null
    var isEscrow: Boolean = false
    var plan_tier_id: Long? = null

    lateinit var binding: ItemAdapterDirectoryBinding

    override fun bindView(binding: ItemAdapterDirectoryBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDirectoryBinding {
        return ItemAdapterDirectoryBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_directory

    override fun initUI() {
        binding.name.text = name
        if (!Util.isTextEmpty(role)) {
            // Role and commodity go through Util.loadHtmlView together with their target view. The
            // "" + prefix turns the nullable value into a String first.
            binding.role.text =
                Util.loadHtmlView("" + role, binding.role)
        } else {
            binding.role.text = "-"
        }
        if (!Util.isTextEmpty(commodity)) {
            binding.commodity.text =
                Util.loadHtmlView("" + commodity, binding.commodity)
        } else {
            binding.commodity.text = "-"
        }
        if(!Util.isTextEmpty(store_name)){
            binding.storeName.text = store_name
        } else {
            binding.storeName.text = "-"
        }

        if(!Util.isTextEmpty(location)){
            binding.location.text = "${location}"
        } else {
            binding.location.text = "-"
        }

        // The photo URL is Constants.IMG_URL with photo appended, and signature is passed to the
        // image loader as text.
        Util.loadCircleImage(
            context,
            Constants.IMG_URL + photo,
            binding.photo,
            "$signature"
        )

        try {
            // Both branches set the end drawable, so a recycled view that showed the escrow badge
            // for an earlier entry is cleared when isEscrow is false. Any exception here is
            // ignored.
            if (isEscrow) {
                binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_badge_escrow_18, 0)
            } else {
                binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        } catch(ex: Exception) {}
        try {
            // Shown for every entry; the view is set to GONE only when loading the image throws.
            binding.badgePremium.visibility = View.VISIBLE
            Util.loadImage(
                context,
                R.drawable.ic_badge_grow,
                binding.badgePremium,
                2,
                ""
            )
        } catch (ex: Exception) {
            binding.badgePremium.visibility = View.GONE
        }
    }

    override fun initConfig() {
    }

    override fun setListener() {
    }
}
