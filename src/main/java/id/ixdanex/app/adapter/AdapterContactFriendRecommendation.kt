/*
 * Defines a friend-recommendation row for a FastAdapter list. It shows a name, an optional
 * location, a circular photo and an add-friend button. Every bind rebuilds the whole view from the
 * item's fields, so the button state comes back after recycling because it is kept in isAdded. The
 * row sets no click listeners itself.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterContactFriendRecommendationBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterContactFriendRecommendation(var context: Context): AbstractBindingItem<ItemAdapterContactFriendRecommendationBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterContactFriendRecommendationBinding

    var id: Long? = null
    var name: String? = null
    var url: String? = null
    var signature: String? = null
    var location: String? = null
    var date: String? = null

    var isAdded: Boolean = false

    override fun bindView(binding: ItemAdapterContactFriendRecommendationBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterContactFriendRecommendationBinding {
        return ItemAdapterContactFriendRecommendationBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_contact_friend_recommendation

    override fun initConfig() {}

    override fun initUI() {
        // The empty-string prefix turns name into text for the view.
        binding.name.text = "" + name
        // The location line is hidden whenever Util.isTextEmpty reports the location as empty, so
        // no blank gap is left.
        if (!Util.isTextEmpty(location)){
            binding.location.visibility = View.VISIBLE
            binding.location.text = location
        } else binding.location.visibility = View.GONE

        // The image address is Constants.IMG_URL followed by url. signature goes to
        // loadCircleImage as a string.
        Util.loadCircleImage(context, Constants.IMG_URL + url, binding.photo, "" + signature)

        // The button is restyled on every bind from the stored flag, so a row that is bound again
        // keeps its sent or not-sent look.
        setFriendAdded(isAdded)
    }

    override fun setListener() {}

    /**
     * Updates isAdded and the button text and background. It touches binding, so the row must be
     * bound first. initUI calls it with isAdded, so a rebind restores this state.
     */
    fun setFriendAdded(status: Boolean){
        this.isAdded = status
        if (status){
            binding.buttonAddFriends.text = "Permintaan Dikirimkan"
            binding.buttonAddFriends.setBackgroundResource(R.drawable.rounded_bg_8dp_grey5)
        } else {
            binding.buttonAddFriends.text = "+Tambah Teman"
            binding.buttonAddFriends.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
        }
    }
}
