/*
 * A FastAdapter binding item that shows one friend row with a name, an optional @username, a
 * circular photo, a radio button for selection and a tier badge after the name. The caller fills
 * the public fields before the row is bound, because initUI reads them on every bind. bindView
 * stores the binding and then calls initConfig, initUI and setListener in that order, and only
 * initUI does any work. Selection lives in isCheck, and initUI replays it, so a recycled view
 * shows the right state.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterEscrowFriendBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterEscrowFriend(var context: Context) : AbstractBindingItem<ItemAdapterEscrowFriendBinding>(), InitializerUi {
    /**
     * Assigned only in bindView, so it holds whichever view this item was last bound to.
     */
    lateinit var binding: ItemAdapterEscrowFriendBinding
    var name : String? = null
    var url: String? = null
    var username : String? = null
    var signature : String? = null
    var id: Long? = null
    var plan_tier_id: Long? = null

    var isCheck: Boolean = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterEscrowFriendBinding {
        return ItemAdapterEscrowFriendBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterEscrowFriendBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override val type: Int get() {
        return R.id.item_adapter_escrow_friend
    }

    override fun setListener() {

    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.name.text = name

        // The string template turns a null username into the text "null", so the check always
        // receives a String.
        if (Util.checkUsernameRestriction("$username")) {
            binding.username.visibility = View.GONE
        } else {
            binding.username.visibility = View.VISIBLE
            binding.username.text = "@$username"
        }

        // The full address is the IMG_URL prefix followed by the relative url.
        Util.loadCircleImage(context, Constants.IMG_URL + url, binding.photo, "$signature")

        setChecked(isCheck)

        try {
            // Tiers 1 to 3 pick an end badge. Any other value, including null, clears the badge.
            when (plan_tier_id?.toInt()) {
                1 -> {
                    binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_badge_connect_18, 0)
                }
                2 -> {
                    binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_badge_collaborate_18, 0)
                }
                3 -> {
                    binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_badge_grow_18, 0)
                }
                else -> {
                    binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * isCheck is written before the view is touched, so the state survives even when no binding
     * exists yet and the catch swallows the lateinit access error.
     */
    fun setChecked(status : Boolean) {
        try {
            isCheck = status
            if (status) {
                binding.radioSelect.isChecked = true
            } else {
                binding.radioSelect.isChecked = false
            }
        } catch (e: Exception) {
        }
    }
}
