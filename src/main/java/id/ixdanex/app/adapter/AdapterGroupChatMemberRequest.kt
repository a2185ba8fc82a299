/*
 * Binds one row for a group chat member request in a FastAdapter list. bindView stores the binding
 * and then runs initConfig, initUI and setListener in that order, and only initUI does work.
 * initUI fills in the name, shows the location only when it has text, loads a round photo from
 * Constants.IMG_URL joined with url, and adds a tier badge after the name. The caller sets the
 * fields before the item is bound, and they are read only during initUI.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterGroupChatMemberRequestBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterGroupChatMemberRequest(var context: Context) : AbstractBindingItem<ItemAdapterGroupChatMemberRequestBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterGroupChatMemberRequestBinding
    var id: Long? = null
    var title: String? = null
    var url: String? = null
    var date: String? = null
    var location: String? = null
    var plan_tier_id: Long? = null
    var signature: String? = null
    var username: String? = null

    override fun bindView(binding: ItemAdapterGroupChatMemberRequestBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterGroupChatMemberRequestBinding {
        return ItemAdapterGroupChatMemberRequestBinding.inflate(inflater, parent, false)
    }

    override fun initUI() {
        // Prefixing with an empty string makes a null title show as the text "null".
        binding.name.setText(""+title)
        // Util.isTextEmpty decides here, and a location it reports as empty sets the view to GONE,
        // so the view takes up no space in the row.
        if(!Util.isTextEmpty(location)){
            binding.location.visibility = View.VISIBLE
            binding.location.setText(location)
        }else{
            binding.location.visibility = View.GONE
        }

        // A null url is appended as "null", and a null signature likewise reaches loadCircleImage
        // as "null".
        var imageUrl = Constants.IMG_URL+url
        Util.loadCircleImage(context, imageUrl, binding.photo, "" + signature)

        // The reset just inside the try clears any badge left on the name by an earlier bind, so a
        // row whose tier matches no case shows no badge.
        try {
            // Tiers 1 to 6 put a badge at the end of the name. Any other value, or a null, shows
            // no badge. toInt keeps only the low 32 bits, so 4294967297
            // maps to tier 1. Any exception here is ignored.
            binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            if (plan_tier_id != null) {
                when (plan_tier_id!!.toInt()) {
                    1 -> binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_badge_connect_18, 0)
                    2 -> binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_badge_collaborate_18, 0)
                    3 -> binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_badge_grow_18, 0)
                    4 -> binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_badge_pedagang, 0)
                    5 -> binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_badge_juragan_old, 0)
                    6 -> binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_badge_sultan, 0)
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

    override val type: Int get() {
        return R.id.item_adapter_group_chat_member
    }

}
