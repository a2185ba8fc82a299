/*
 * A FastAdapter binding item that draws one group-chat search result row: the group name passed
 * through SensorChatSocialUtil, a status line with an optional group type and the member count, a
 * round photo, and a join button. Callers set the row's data in the public fields before binding.
 * bindView saves the binding, then runs initConfig, initUI and setListener in that order, and
 * initUI reads the fields. setGroupJoined uses the lateinit binding, so it can only run after the
 * first bindView.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterGroupChatResultBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

class AdapterGroupChatResult (var context : Context) : AbstractBindingItem<ItemAdapterGroupChatResultBinding>(),
    InitializerUi {

    /**
     * Set in bindView. If setGroupJoined or initUI runs before the first bind, this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterGroupChatResultBinding

    var id : Long? = null
    var title : String? = null
    var url : String? = null
    var signature : String? = null
    var date : String? = null
    /**
     * If Util.isTextEmpty says this is empty, the status line leaves out the group-type part and
     * shows only the member count.
     */
    var group_type : String? = null
    /**
     * Turned into text with toString() before formatting, so a null count reaches
     * Util.amountAdapterBig as the text "null".
     */
    var member_count : Long? = null
    var isFromInbox : Boolean = false
    var isJoined : Boolean = false
    /**
     * Read only in the joined branch of setGroupJoined.
     */
    var status_id : Int? = 1

    /**
     * Payloads are ignored, so every bind draws the whole row again from the fields.
     */
    override fun bindView(binding: ItemAdapterGroupChatResultBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterGroupChatResultBinding {
        return ItemAdapterGroupChatResultBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this id to tell this row layout apart from other item types.
     */
    override val type: Int
        get() = R.id.item_adapter_group_chat_result

    override fun initConfig() {

    }

    override fun initUI() {
        // Adding "" makes the result a String, so a null from checkSensored shows as the text
        // "null".
        binding.name.text = "" + SensorChatSocialUtil.checkSensored(title)
        if(!Util.isTextEmpty(group_type)){
            binding.status.text = "Grup ${group_type} ${context.getString(R.string.character_bullet)} ${Util.amountAdapterBig(member_count.toString())} Anggota"
        } else {
            binding.status.text = "${Util.amountAdapterBig(member_count.toString())} Anggota"
        }

        // url is appended as it is, so a null url gives IMG_URL followed by "null".
        val imageUrl = Constants.IMG_URL + url

        Util.loadCircleImage(context, imageUrl, binding.photo, "" + signature)

        setGroupJoined(isJoined)

        // This runs after setGroupJoined, so the inbox background replaces the one setGroupJoined
        // sets for groups the user has not joined.
        if (isFromInbox) {
            binding.buttonJoin.setBackgroundResource(R.drawable.rounded_bg_8dp_transparent_with_line_primary)
        } else {
            binding.buttonJoin.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
        }
    }

    override fun setListener() {

    }

    /**
     * Saves the state so a later rebind keeps it. When not joined, the method sets the label,
     * background and visibility all over again, because a recycled view may still carry the hidden
     * state.
     */
    fun setGroupJoined(status : Boolean){
        isJoined = status
        if (status) {
            binding.buttonJoin.visibility = View.GONE

            if (status_id != null && status_id == 3) {
                binding.buttonJoin.visibility = View.GONE
            }
        } else {
            binding.buttonJoin.text = "+ Gabung"
            binding.buttonJoin.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
            binding.buttonJoin.visibility = View.VISIBLE
        }
    }
}
