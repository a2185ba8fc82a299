package id.ixdanex.app.module.inbox.chatSocial

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatSocialGroupRevBinding
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialGeneralBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.demand_shipping.DetailDemandShippingActivity
import id.ixdanex.app.module.inbox.chatEscrow.EscrowSelectGroupMemberActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import java.util.ArrayList

/**
 * Group chat detail screen. It wires taps, long taps and reply jumps on the message list, and
 * implements the mention suggestion interfaces from the spyglass library.
 */
class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    lateinit var binding: ActivityDetailChatSocialGroupRevBinding
    lateinit var adapter: FastItemAdapter<AdapterMessageChatSocialGeneral>
    var loginUser : User? = null
    private var group_info: HistoryMessageSocial? = null
    private  var isAllowedRate: Boolean = false
    /**
     * Every handler below checks this first. While it is true, a tap only closes the options
     * opened by a long tap and performs no message action.
     */
    private var isLongClick: Boolean = false


    /**
     * Call this only after adapter is assigned. adapter is lateinit, so reaching it earlier throws
     * UninitializedPropertyAccessException. Each hook registered here attaches to one child view
     * inside the row, so the order of registration does not decide which hook runs.
     */
    fun setListenerAdapter(){
        //click on message
        adapter.setOnClickListener { v, adapter, item, position ->
            if (!isLongClick) {
                // Messages with status 3 ignore both taps and long taps. A null status counts as
                // an ordinary message.
                if (item.message_status_id == null || item.message_status_id != 3) {
                    when (item.type_message) {
                        1 -> {
                            // The tap does nothing until the link metadata has been fetched and is
                            // not empty.
                            if (item.isDataFetched && !Util.isTextEmpty(item.linkMeta)) {
                                // The link passes through SensorChatSocialUtil.checkSensored,
                                // together with the sender id, before it is opened.
                                var url  = SensorChatSocialUtil.checkSensored(item.linkMeta, item.creator_user_id)!!

                                if (!( url.startsWith("http://") || url.startsWith("https://") ))
                                    url = "https://" + url
                                try {
                                    // forceExternalApps picks between an outside app through
                                    // ACTION_VIEW and the in-app WebviewTimelineActivity. The
                                    // sender id goes along only in the in-app case.
                                    if (SensorChatSocialUtil.forceExternalApps(url)){
                                        val webpage: Uri = Uri.parse(url)
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = webpage
                                        startActivity(intent)
                                    } else {
                                        val intent = Intent(this, WebviewTimelineActivity::class.java)
                                        intent.putExtra("url", url)
                                        intent.putExtra("user_id", item.creator_user_id)
                                        startActivity(intent)
                                    }
                                } catch (e: Exception){
                                    showCustomSnackbar(this, binding.root,  "Gagal memuat pada browsermu",true,10)
                                }
                            }
                        }
                        2 -> {
                            // PreviewMultipleImageActivity takes a list, so the single photo is
                            // wrapped in one.
                            val listImage: ArrayList<String> = ArrayList<String>()
                            listImage.add(""+item.photo)
                            val photoIntent = Intent(this@DetailChatSocialGroupRevActivity, PreviewMultipleImageActivity::class.java)
                            photoIntent.putExtra("image_array", listImage)
                            this@DetailChatSocialGroupRevActivity.startActivity(photoIntent)
                        }
                        3 -> {
                            // The three setters run before parseToDownload, which is called with
                            // no arguments. The url is item.url with Constants.IMG_URL in front of
                            // it.
                            setUrl(Constants.IMG_URL+item.url)
                            setFile_name(item.message_text);
                            setFormat_file(item.fileType)
                            parseToDownload()
                        }
                        4 -> {
                            // message text holds "latitude:longitude"
                            val listLocation: List<String>? = item.message_text?.split(":")
                            if (listLocation != null) {
                                try {
                                    // For example, text "-6.2:106.8" gives
                                    // "geo:<-6.2>,<106.8>?q=<-6.2>,<106.8>(Lokasi)". Text that is
                                    // not a number, or that has no second part, throws inside the
                                    // try and is dropped without a message.
                                    val gmmIntentUri = Uri.parse("geo:<${listLocation!!.get(0).toDouble()}>,<${listLocation!!.get(
                                        1
                                    ).toDouble()}>?q=<${listLocation!!.get(0).toDouble()}>,<${listLocation!!.get(
                                        1
                                    ).toDouble()}>(Lokasi)")
                                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                    startActivity(mapIntent)
                                } catch (e: ActivityNotFoundException) {
                                    showCustomSnackbar(
                                        this@DetailChatSocialGroupRevActivity,
                                        binding.root,
                                        "Mohon pasang aplikasi map terlebih dahulu.",
                                        true,
                                        10
                                    )
                                } catch (e: Exception) {
                                }
                            }
                        }
                        6 -> {
                            // Product, store and demand-shipping messages open their detail
                            // screens by slug. Nothing opens when the slug is missing, or, for
                            // type 14, when it is empty.
                            if (item.responseProduct?.slug != null){
                                val intent = Intent(this@DetailChatSocialGroupRevActivity, DetailProductActivity::class.java)
                                intent.putExtra("slug", item.responseProduct?.slug)
                                startActivity(intent)
                            }
                        }
                        8 -> {
                            if (item.store?.slug != null){
                                val intent = Intent(this, DetailStoreNewActivity::class.java)
                                intent.putExtra("slug", item.store?.slug)
                                startActivity(intent)
                            }
                        }
                        12 -> {
                            val intent = Intent(this@DetailChatSocialGroupRevActivity, EscrowSelectGroupMemberActivity::class.java)
                            // This passes the group id, or null when the group info has not loaded
                            // yet. Tapping the escrow button in a row does the same.
                            intent.putExtra("message_id", if (getGroup_info() != null) getGroup_info()?.id else null)
                            startActivity(intent)
                        }
                        14 -> {
                            if (!Util.isTextEmpty(item.demand_shipping?.slug)){
                                val intent = Intent(this@DetailChatSocialGroupRevActivity, DetailDemandShippingActivity::class.java)
                                intent.putExtra("slug", item.demand_shipping?.slug)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }else{
                // A tap while the options are open only closes them, whatever the message type.
                cancelMoreOption()
            }
            // Returning true consumes the tap in every branch.
            true
        }

        //long click on message
        adapter.setOnLongClickListener { view, adapter, item, position ->
            if (!isLongClick) {
                if (item.message_status_id == null || item.message_status_id != 3) {
                    // Placeholder and date-separator rows never open the options menu.
                    if ((!item.isDummyData) && (!item.isDate)) {
                        // The row position is stored before the menu opens, so later option
                        // actions can find the row that was pressed.
                        setPosition_adapter(position)
                        // The row is flagged before showMoreOption runs. Every cancel path clears
                        // the flag again before cancelMoreOption.
                        item.longClickGeneral = true
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                }
            } else {
                item.longClickGeneral = false
                cancelMoreOption()
            }
            true
        }

        //click on replied message: scroll to it if loaded, otherwise fetch it
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Rows bound with a different layout return null, so the hook attaches to no view
                // there.
                return if (viewHolder is BindingViewHolder<*> && (viewHolder as BindingViewHolder<*>).binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.layoutReply
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (!isLongClick()) {
                    if (item.parent != null && item.parent?.id != null)
                    {
                        var isExist = false
                        // The labelled run lets return@breaking leave forEach at the first match.
                        // Only the first row with the parent id is scrolled to.
                        run breaking@ {
                            adapter.adapterItems.forEach lit@{
                                if (it.id == item.parent?.id){
                                    findAndScrollReply(adapter.getAdapterPosition(it))
                                    isExist = true
                                    return@breaking
                                }
                            }
                        }

                        // The parent is not in the loaded list, so it is requested by id. The !!
                        // is reached only after the null check on parent?.id above.
                        if (!isExist){
                            getReplyMessageSocial(item.parent?.id!!)
                        }
                    }

                } else {
                    item.longClickGeneral = false
                    cancelMoreOption()
                }
            }
        })

        // This is the same reply-jump logic as above, for messages sent by others (layoutYou).
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && (viewHolder as BindingViewHolder<*>).binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.layoutReply
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (!isLongClick()) {
                    if (item.parent != null && item.parent?.id != null)
                    {
                        var isExist = false
                        run breaking@ {
                            adapter.adapterItems.forEach lit@{
                                if (it.id == item.parent?.id){
                                    findAndScrollReply(adapter.getAdapterPosition(it))
                                    isExist = true
                                    return@breaking
                                }
                            }
                        }

                        if (!isExist){
                            getReplyMessageSocial(item.parent?.id!!)
                        }
                    }

                } else {
                    item.longClickGeneral = false
                    cancelMoreOption()
                }
            }
        })


        //click on message
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            // Tapping the body of your own message only closes open options. Its actions come from
            // the item click listener above.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.message
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick()) {
                    cancelMoreOption()
                }
            }
        })
        //click on "more" buttons: users 1-3 and user type 4 may rate members
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.buttonMore
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick()) {
                    cancelMoreOption()
                } else {
                    try {
                        // A null loginUser makes both checks false and leaves the flag as it is.
                        // No branch here sets it to false.
                        if (loginUser?.id == 1.toLong() || loginUser?.id == 2.toLong()  || loginUser?.id == 3.toLong())
                            setAllowedRate(true)

                        // The "== true" turns a null user or a null type id into false.
                        if (loginUser?.user_type_id?.equals("4") == true)
                            setAllowedRate(true)
                    }catch (err: Exception){

                    }

                    // The dialog always opens. The current flag only decides whether rating is
                    // allowed inside it.
                    showDialogRateMember(item.creator_user_id, item.receiver_name, isAllowedRate())
                }
            }
        })
        // The product, store and escrow "more" buttons repeat the buttonMore rule: user ids 1-3 or
        // user type "4" enable rating.
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.buttonMoreProduct
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick()) {
                    cancelMoreOption()
                } else {
                    try {
                        if (loginUser?.id == 1.toLong() || loginUser?.id == 2.toLong()  || loginUser?.id == 3.toLong())
                            setAllowedRate(true)

                        if (loginUser?.user_type_id?.equals("4") == true)
                            setAllowedRate(true)
                    }catch (err: Exception){

                    }

                    showDialogRateMember(item.creator_user_id, item.receiver_name, isAllowedRate())
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.buttonMoreStore
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick()) {
                    cancelMoreOption()
                } else {
                    try {
                        if (loginUser?.id == 1.toLong() || loginUser?.id == 2.toLong()  || loginUser?.id == 3.toLong())
                            setAllowedRate(true)

                        if (loginUser?.user_type_id?.equals("4") == true)
                            setAllowedRate(true)
                    }catch (err: Exception){

                    }

                    showDialogRateMember(item.creator_user_id, item.receiver_name, isAllowedRate())
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.buttonMoreEscrow
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick()) {
                    cancelMoreOption()
                } else {
                    try {
                        if (loginUser?.id == 1.toLong() || loginUser?.id == 2.toLong()  || loginUser?.id == 3.toLong())
                            setAllowedRate(true)

                        if (loginUser?.user_type_id?.equals("4") == true)
                            setAllowedRate(true)
                    }catch (err: Exception){

                    }

                    showDialogRateMember(item.creator_user_id, item.receiver_name, isAllowedRate())
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.message
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick()) {
                    cancelMoreOption()
                }
            }
        })


        //long click on message
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.message
                } else {
                    null
                }
            }

            // Long tap on the body of your own message. Unlike the item-level listener, this does
            // not skip placeholder or date rows. It checks only status 3.
            override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral): Boolean {
                if (!isLongClick) {
                    if (item.message_status_id == null || item.message_status_id != 3) {
                        setPosition_adapter(position)
                        item.longClickGeneral = true
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                } else {
                    item.longClickGeneral = false
                    cancelMoreOption()
                }
                // Returning true consumes the long tap, so no plain tap follows it.
                return true;
            }
        })
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.message
                } else {
                    null
                }
            }

            override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral): Boolean {
                if (!isLongClick) {
                    if (item.message_status_id == null || item.message_status_id != 3) {
                        setPosition_adapter(position)
                        item.longClickGeneral = true
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                } else {
                    item.longClickGeneral = false
                    cancelMoreOption()
                }
                return true;
            }
        })


        //click on username
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.username
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick()) {
                    cancelMoreOption()
                } else {
                    goToProfile(item.username_social)
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.usernameStore
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick()) {
                    cancelMoreOption()
                } else {
                    goToProfile(item.username_social)
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.usernameProduct
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick()) {
                    cancelMoreOption()
                } else {
                    goToProfile(item.username_social)
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.usernameEscrow
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick()) {
                    cancelMoreOption()
                } else {
                    goToProfile(item.username_social)
                }
            }
        })

        // A long tap on any sender name opens the same options as a long tap on the message.
        // Status 3 is the only filter.
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.username
                } else {
                    null
                }
            }

            override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral): Boolean {
                if (!isLongClick) {
                    if (item.message_status_id == null || item.message_status_id != 3) {
                        setPosition_adapter(position)
                        item.longClickGeneral = true
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                } else {
                    item.longClickGeneral = false
                    cancelMoreOption()
                }
                return true
            }
        })
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.usernameStore
                } else {
                    null
                }
            }

            override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral): Boolean {
                if (!isLongClick) {
                    if (item.message_status_id == null || item.message_status_id != 3) {
                        setPosition_adapter(position)
                        item.longClickGeneral = true
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                } else {
                    item.longClickGeneral = false
                    cancelMoreOption()
                }
                return true
            }
        })
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.usernameProduct
                } else {
                    null
                }
            }

            override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral): Boolean {
                if (!isLongClick) {
                    if (item.message_status_id == null || item.message_status_id != 3) {
                        setPosition_adapter(position)
                        item.longClickGeneral = true
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                } else {
                    item.longClickGeneral = false
                    cancelMoreOption()
                }
                return true
            }
        })
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.usernameEscrow
                } else {
                    null
                }
            }

            override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral): Boolean {
                if (!isLongClick) {
                    if (item.message_status_id == null || item.message_status_id != 3) {
                        setPosition_adapter(position)
                        item.longClickGeneral = true
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                } else {
                    item.longClickGeneral = false
                    cancelMoreOption()
                }
                return true
            }
        })


        //click action escrow
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.messageEscrow2
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick()) {
                    cancelMoreOption()
                } else {
                    val intent = Intent(this@DetailChatSocialGroupRevActivity, EscrowSelectGroupMemberActivity::class.java)
                    intent.putExtra("message_id", if (getGroup_info() != null) getGroup_info()?.id else null)
                    startActivity(intent)
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.messageEscrow2
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick()) {
                    cancelMoreOption()
                } else {
                    val intent = Intent(this@DetailChatSocialGroupRevActivity, EscrowSelectGroupMemberActivity::class.java)
                    intent.putExtra("message_id", if (getGroup_info() != null) getGroup_info()?.id else null)
                    startActivity(intent)
                }
            }
        })
    }

}
