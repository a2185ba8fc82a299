package id.ixdanex.app.module.inbox.chatSocial

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatSocialRevBinding
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialGeneralBinding
import id.ixdanex.app.model.message.social.ReceiverMessageSocial
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.inbox.chatEscrow.NewEscrowFormActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

/**
 * Chat detail screen. The isLongClick flag switches every message tap handler between acting on a
 * message and closing the open options menu.
 */
class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface, ItemTouchCallback,
    SimpleSwipeCallback.ItemSwipeCallback {
    lateinit var binding : ActivityDetailChatSocialRevBinding
    var receiver : ReceiverMessageSocial? = null


    lateinit var adapter : FastItemAdapter<AdapterMessageChatSocialGeneral>

    var url : String = ""
    var file_name : String? = ""
    var format_file : String? = ""
    /**
     * While true, a message options menu is open, and every tap or long-tap handler only closes it
     * instead of acting on the message.
     */
    var isLongClick : Boolean = false

    /**
     * Adapter position of the row whose options menu was last opened. Stays -1 until the first
     * long tap.
     */
    var position_adapter : Int = -1


    /**
     * Wires the chat adapter: a tap acts on the message by its type, a long tap opens the
     * message options, and the reply and escrow views get their own hooks.
     */
    fun setListenerAdapter(){
        adapter.onClickListener = { v, adapter, item, position ->
            if (!isLongClick){
                // Messages with status 3 take no tap action at all. A null status counts as
                // actionable.
                if(item.message_status_id == null || item.message_status_id != 3){
                    // 1: text with a fetched link preview
                    if (item.type_message == 1){
                        if (item.isDataFetched && !Util.isTextEmpty(item.linkMeta)){

                            // The link goes through checkSensored together with its creator, and
                            // that result, not the raw linkMeta, is what gets opened.
                            var def = SensorChatSocialUtil.checkSensored(item.linkMeta, item.creator_user_id)!!

                            if (!def.startsWith("http://") && !def.startsWith("https://")){
                                def = "https://${def}"
                            }

                            // startActivity throws when no app can handle the link, which ends in
                            // the snackbar instead of a crash.
                            try {

                                // forceExternalApps decides between the system ACTION_VIEW handler
                                // and the in-app WebviewTimelineActivity.
                                if (SensorChatSocialUtil.forceExternalApps(def)){

                                    val webpage: Uri = Uri.parse(def)
                                    val intent = Intent(Intent.ACTION_VIEW).setData(webpage)
                                    startActivity(intent)

                                }else{

                                    val intent = Intent(this@DetailChatSocialRevActivity, WebviewTimelineActivity::class.java)
                                    intent.putExtra("url", def)
                                    // The creator id travels with the url, so the web view gets
                                    // the same user the link was checked against.
                                    intent.putExtra("user_id", item.creator_user_id)
                                    startActivity(intent)

                                }


                            }catch (e: Exception){
                                showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root,
                                    "Gagal memuat pada browsermu",true, 10)
                            }

                        }


                    // 12: escrow
                    }else if (item.type_message == 12){
                        val intent = Intent(this@DetailChatSocialRevActivity, NewEscrowFormActivity::class.java)
                        // The escrow form is addressed to the chat receiver, not to the message
                        // sender. With no receiver loaded, both extras are null.
                        intent.putExtra("receiver_id", this@DetailChatSocialRevActivity.receiver?.user?.id)
                        intent.putExtra("receiver_name", this@DetailChatSocialRevActivity.receiver?.user?.name)
                        startActivity(intent)
                    // 4: location sent as "latitude:longitude"
                    }else if (item.type_message == 4){

                        // A null message text skips the map entirely. Only the first two parts of
                        // the split are read.
                        val location = item.message_text?.split(":")

                        if(location != null){
                            // ActivityNotFoundException is itself an Exception and catches are
                            // tried in order, so it must stay first or the missing-map-app
                            // snackbar would never show.
                            try {
                                val gmmIntentUri =
                                    Uri.parse("geo:<${location[0].toDouble()}>,<${location[1].toDouble()}>?q=<${location[0].toDouble()}>,<${location[1].toDouble()}>(Lokasi)")
                                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                startActivity(mapIntent)
                            } catch (e: ActivityNotFoundException) {
                                showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root,"Mohon pasang aplikasi map terlebih dahulu." ,true, 10)
                            } catch (e: Exception) {
                                // a malformed location is ignored
                            }
                        }


                    // 2: image
                    }else if (item.type_message == 2){

                        // The preview screen takes a list, so a single image message is sent as a
                        // one-element list.
                        val image_array = arrayListOf<String>()
                        image_array.add("${item.photo}")

                        val intent = Intent(this@DetailChatSocialRevActivity, PreviewMultipleImageActivity::class.java)
                        intent.putExtra("image_array", image_array)
                        startActivity(intent)

                    // 3: file to download
                    }else if (item.type_message == 3){

                        // parseToDownload takes no arguments, so url, file_name and format_file
                        // must all be set before it is called.
                        url = Constants.IMG_URL+item.url

                        file_name = item.message_text
                        format_file = item.fileType
                        parseToDownload()

                    // 6: product
                    }else if (item.type_message == 6){
                        // Product, store and request taps all need a slug. Without one the tap
                        // does nothing.
                        if (item.responseProduct?.slug != null){
                            val intent = Intent(this, DetailProductActivity::class.java)
                            intent.putExtra("slug", item.responseProduct?.slug)
                            startActivity(intent)
                        }
                    // 8: store
                    }else if (item.type_message == 8){
                        if (item.store?.slug != null){
                            val intent = Intent(this, DetailStoreNewActivity::class.java)
                            intent.putExtra("slug", item.store?.slug)
                            startActivity(intent)
                        }
                    // 9: request
                    }else if (item.type_message == 9){
                        if (item.request?.slug != null){
                            getMySubscription("${item.request?.slug}")
                        }
                    }

                }
            }else{

                // With the options menu open, a tap on any row only closes it.
                cancelMoreOption()
            }

            true
        }

        adapter.onLongClickListener = {  v, adapter, item, position ->
            if (!isLongClick){
                if(item.message_status_id == null || item.message_status_id != 3){
                    // Dummy and date rows never open the options menu.
                    if (!item.isDummyData && !item.isDate){
                        position_adapter = position
                        item.longClickGeneral = true
                        showMoreOption("${item.type_message}", item.isMe)
                    }
                }
            }else{
                // Only the tapped item's longClickGeneral flag is reset before the menu closes.
                item.longClickGeneral = false
                cancelMoreOption()
            }

            true
        }

        // Each row binding holds both a layoutMe and a layoutYou side, so the hooks below come in
        // pairs. onBind returns null for other holders, so nothing is attached there.
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.layoutReply
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (!isLongClick){

                    if (item.parent != null){

                        if (item.parent!!.id != null){

                            var isFound = false

                            // Linear search over the loaded messages by id. The first match is
                            // scrolled to, and the search stops there.
                            for(message in adapter.adapterItems){

                                if(message.id == item.parent!!.id){
                                    findAndScrollReply(adapter.getAdapterPosition(message))
                                    isFound = true
                                    break
                                }

                            }

                            // the replied message is not loaded yet, so fetch it
                            if(!isFound){
                                // The replied message's id was checked non-null just above.
                                getReplyMessageSocial(item.parent!!.id!!)
                            }
                        }
                    }

                }else{
                    item.longClickGeneral = false
                    cancelMoreOption()
                }
            }
        })

        // Same handling as the hook above, for the reply view on the other side.
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.layoutReply
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (!isLongClick){

                    if (item.parent != null){

                        if (item.parent!!.id != null){

                            var isFound = false

                            for(message in adapter.adapterItems){

                                if(message.id == item.parent!!.id){
                                    findAndScrollReply(adapter.getAdapterPosition(message))
                                    isFound = true
                                    break
                                }

                            }

                            // the replied message is not loaded yet, so fetch it
                            if(!isFound){
                                getReplyMessageSocial(item.parent!!.id!!)
                            }


                        }
                    }

                }else{
                    item.longClickGeneral = false
                    cancelMoreOption()
                }
            }
        })

        // A tap on the message body does nothing unless the options menu is open, and then it only
        // closes it.
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {

                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.message
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (isLongClick){
                    cancelMoreOption()
                }
            }
        })

        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.message
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (isLongClick){
                    cancelMoreOption()
                }
            }
        })

        // Unlike the row long press, this path does not check isDummyData or isDate before opening
        // the options menu.
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.message
                } else null
            }

            override fun onLongClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ): Boolean {

                if (!isLongClick){
                    if(item.message_status_id == null || item.message_status_id != 3){
                        position_adapter = position
                        item.longClickGeneral = true
                        showMoreOption("${item.type_message}", item.isMe)
                    }
                }else{
                    item.longClickGeneral = false
                    cancelMoreOption()
                }

                // Returning true consumes the long press, so the same gesture does not also fire a
                // click.
                return true
            }
        })

        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.message
                } else null
            }

            override fun onLongClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ): Boolean {

                if (!isLongClick){
                    if(item.message_status_id == null || item.message_status_id != 3){
                        position_adapter = position
                        item.longClickGeneral = true
                        showMoreOption("${item.type_message}", item.isMe)
                    }
                }else{
                    item.longClickGeneral = false
                    cancelMoreOption()
                }

                return true
            }
        })

        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.messageEscrow2
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                // Outside the options menu, this opens a new escrow form for the chat receiver,
                // the same as a tap on a type 12 row.
                if (isLongClick){
                    cancelMoreOption()
                }else{
                    val intent = Intent(this@DetailChatSocialRevActivity, NewEscrowFormActivity::class.java)
                    intent.putExtra("receiver_id", this@DetailChatSocialRevActivity.receiver?.user?.id)
                    intent.putExtra("receiver_name", this@DetailChatSocialRevActivity.receiver?.user?.name)
                    startActivity(intent)
                }
            }
        })

        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.messageEscrow2
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (isLongClick){
                    cancelMoreOption()
                }else{
                    val intent = Intent(this@DetailChatSocialRevActivity, NewEscrowFormActivity::class.java)
                    intent.putExtra("receiver_id", this@DetailChatSocialRevActivity.receiver?.user?.id)
                    intent.putExtra("receiver_name", this@DetailChatSocialRevActivity.receiver?.user?.name)
                    startActivity(intent)
                }
            }
        })


    }

}
