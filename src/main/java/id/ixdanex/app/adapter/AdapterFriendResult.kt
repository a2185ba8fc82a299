/*
 * Binds one friend search-result row. bindView keeps the binding and calls initConfig, initUI and
 * setListener in turn, and initUI copies title, location and the photo into the views. The caller
 * sets the fields before binding. The send-message button is hidden when isMe is true and shown
 * again in unbindView.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterFriendResultBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterFriendResult(var context: Context) : AbstractBindingItem<ItemAdapterFriendResultBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterFriendResultBinding
    override fun bindView(binding: ItemAdapterFriendResultBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFriendResultBinding {
        return ItemAdapterFriendResultBinding.inflate(inflater,parent,false)
    }

    override val type: Int
        get() = R.id.item_adapter_friend_result

    var id : Long? = null
    var title : String? = null
    var location: String? = null
    var url: String? = null
    var signature : String? = null
    var date : String? = null
    var username : String? = null
    var isMe : Boolean = false

    override fun initUI() {
        // Prefixing an empty string shows a null title as the text "null" rather than an empty
        // field.
        binding.name.text = ""+this.title

        // Location is both shown and hidden here, so a recycled row never keeps the previous
        // item's visibility.
        if (!Util.isTextEmpty(location)){
            binding.location.visibility = View.VISIBLE
            binding.location.text = location
        }else{
            binding.location.visibility = View.GONE
        }

        val imgurl = Constants.IMG_URL+url
        // A plain let, without a safe call, always runs, so a null signature is passed on as
        // "null".
        signature.let {
            Util.loadCircleImage(context,imgurl,binding.photo,""+it)
        }

        if (isMe)
            binding.buttonSendMessage.visibility = View.GONE


    }

    override fun initConfig() {

    }

    /**
     * Restores the button that initUI may have hidden, so a recycled view starts visible for the
     * next item whose isMe is false.
     */
    override fun unbindView(binding: ItemAdapterFriendResultBinding) {
        super.unbindView(binding)
        binding.buttonSendMessage.visibility = View.VISIBLE
    }

    override fun setListener() {

    }
}
