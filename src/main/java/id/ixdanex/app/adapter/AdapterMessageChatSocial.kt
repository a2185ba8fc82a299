/*
 * Renders one chat message as a FastAdapter binding item whose layout holds a nested RecyclerView
 * with exactly one child item. That child is an AdapterMessageChatSocialMe when isMe is true and
 * an AdapterMessageChatSocialYou otherwise. The creator fills the public fields first; each
 * bindView then rebuilds the inner adapter, copies those fields into a fresh child, shows or hides
 * the date header, and wires swipe-to-reply plus click and long-click hooks onto the child's
 * views. Almost every user action becomes a string-keyed call on adapterCallbackInterface rather
 * than being handled here. Selection, highlight, deletion and escrow updates come in from outside
 * through the *General methods, which change fields or forward to the single child.
 */
package id.ixdanex.app.adapter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialBinding
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialMeBinding
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialYouBinding
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.message.social.EscrowNegotiation
import id.ixdanex.app.model.message.social.ReplyMessageSocial
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.MessageSwipeController
import id.ixdanex.app.util.SwipeControllerActions
import id.ixdanex.app.util.Util
import java.io.Serializable

/**
 * The constructor context is used to inflate nothing itself but to build the inner layout manager
 * and children, start activities and read colours. adapterCallbackInterface may be null; every
 * site that calls it checks for null first, so a null interface turns all outward actions into
 * no-ops without errors.
 */
class AdapterMessageChatSocial(
    var context: Context,
    var adapterCallbackInterface: AdapterCallbackInterface?
) : AbstractBindingItem<ItemAdapterMessageChatSocialBinding>(),
    InitializerUi {
    /**
     * Backing list for the inner RecyclerView on the sender side. It is recreated on every bind
     * and only ever holds one item, which is why the *General methods address it as
     * getAdapterItem(0). Reading it before a bind with isMe true throws, and the callers absorb
     * that in their catch blocks.
     */
    lateinit var adapter_chat_me: ItemAdapter<AdapterMessageChatSocialMe>
    /**
     * Receiver-side counterpart of adapter_chat_me. Exactly one of the two lists is initialised
     * per bind, chosen by isMe at that moment. A row that is later rebound with the other value of
     * isMe leaves the earlier list in place but no longer shown.
     */
    lateinit var adapter_chat_you: ItemAdapter<AdapterMessageChatSocialYou>
    /**
     * Assigned at the start of every bindView. setLongClickGeneral, setColorTemporaryGeneral and
     * setListener read it without a guard, so they require at least one bind to have happened
     * before they are called.
     */
    lateinit var binding: ItemAdapterMessageChatSocialBinding
    /**
     * The message this one replies to, if any. It is copied into the child, and when it is
     * non-null a tap on layoutReply sends scroll_reply with its id; when null that tap does
     * nothing.
     */
    var parent: ReplyMessageSocial? = null
    /**
     * Supplies the slug sent with visit_store when a type 8 message's store layout is tapped; a
     * null store sends a null slug.
     */
    var store: Store? = null
    /**
     * Message id handed to the host with selected_item and swipe_reply so it knows which row was
     * pressed or swiped.
     */
    var id: Long? = null
    /**
     * Copied into the child; nothing in this class reads it for its own decisions. The link hook
     * reads the copy back from the clicked child instead.
     */
    var creator_user_id: Long? = null
    /**
     * Forwarded to both child types; this class does not compare it with anything itself.
     */
    var login_user_id: Long? = null
    /**
     * Decides what a tap does. The hooks here branch on 1 (metadata link), 2 (image preview), 3
     * (file), 4 (map location), 6 (product), 8 (store), 9 (demand) and 12 (escrow); any other
     * value, including null, makes those taps do nothing. It is also embedded in the selected_item
     * and swipe_reply payloads.
     */
    var type_message: Int? = null
    /**
     * Used for the image preview; it becomes the single entry of the list passed to the preview
     * screen.
     */
    var photo: String? = null
    /**
     * Not copied to either child. Its only use is as the first segment of the file-tap payload, so
     * it must be set by the creator for that payload to carry it.
     */
    var url: String? = null
    /**
     * Forwarded to the child only; no handler here reads it.
     */
    var src: String? = null
    /**
     * The copy held by the child, not this field, is what the file-tap payload reads, through
     * item.fileType; both hold the same value right after initUI.
     */
    var fileType: String? = null
    var fileSize: String? = null
    /**
     * For type 4 this must contain latitude and longitude separated by a colon, because the
     * location hook splits it on ':'. For type 3 it is the middle segment of the file payload.
     */
    var message_text: String? = null
    /**
     * Must be non-null whenever isDate is true, since the date header dereferences it with !! and
     * would throw otherwise.
     */
    var message_date: String? = null
    /**
     * Passed to the child and read back from the clicked child for visit_link.
     */
    var linkMeta: String? = null
    /**
     * Forwarded to both children; the hooks here never branch on it.
     */
    var transaction: ResponseTransaction? = null
    /**
     * Supplies the slug sent with visit_product for type 6 messages.
     */
    var responseProduct: ResponseProduct? = null
    /**
     * Supplies the slug sent with visit_demand for type 9 messages.
     */
    var request: DetailDemandProduct? = null
    /**
     * Controls the pay button: payment_escrow is sent only when this object is present and its
     * status is null or 1. Its id and the payment method id of its bank account travel with that
     * call.
     */
    var escrow_negotiation: EscrowNegotiation? = null
    var product: Product? = null
    /**
     * The value 3 is what setDeletedMessageGeneral writes, and the code treats it as a blocked
     * state: no swipe controller is attached, and showLongClick and swipeReply send nothing. Any
     * other value, null included, leaves those actions open.
     */
    var message_status_id: Int? = null
    /**
     * Copied only to the receiver-side child, and sent with visit_profile when any of that
     * layout's username views is tapped.
     */
    var username_social: String? = null
    var activity: DetailChatSocialActivity? = null
    /**
     * Must be set before binding. It picks the child class, the binding type the hooks cast to and
     * the set of hooks registered, and it is appended to the selected_item payload.
     */
    var isMe = false
    /**
     * Passed through to the child on both sides; no branch here depends on it.
     */
    var isSeller = false
    /**
     * Forwarded to the child on both sides; this class has no group-specific logic.
     */
    var isGroup = false
    /**
     * Only the sender-side child receives it.
     */
    var isRead = false
    /**
     * Only recorded by setColorTemporaryGeneral; nothing in this class reads it back.
     */
    var isColorTemporary = false
    /**
     * Only the sender-side child receives it.
     */
    var isError = false
    /**
     * Chosen per row by the creator; when true the date header above the bubble is shown and
     * filled from message_date.
     */
    var isDate = false
    /**
     * True while the host has this row in selection mode. It changes only through
     * setLongClickGeneral: showLongClick and cancelLongClick merely notify the host, so the flag
     * keeps its value until the host calls back. While it is true, every hooked tap cancels
     * selection instead of running its normal action.
     */
    var isLongClick = false
    /**
     * Forwarded to both children unchanged.
     */
    var receiver_name: String? = null
    var receiver_name_reply: String? = null
    /**
     * Copied only into the receiver-side child; the sender side receives color_name_reply but not
     * this colour, and not username_social either.
     */
    var color_name: String? = null
    var color_name_reply: String? = null

    /**
     * FastAdapter calls this for every bind and rebind of the row. Payloads are ignored, so even a
     * partial update rebuilds the inner list, its child and all of its listeners from the current
     * field values.
     */
    override fun bindView(
        binding: ItemAdapterMessageChatSocialBinding,
        payloads: List<Any>
    ) {
        // Stored before initConfig because initUI, setListener and the later helpers all read
        // this.binding.
        this.binding = binding
        // Runs the whole setup chain: initConfig calls initUI, which finishes with setListener.
        initConfig()
    }

    /**
     * Inflates the outer row layout that holds the date header and the inner RecyclerView revList.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMessageChatSocialBinding {
        // attachToParent is false because RecyclerView attaches the returned view itself.
        return ItemAdapterMessageChatSocialBinding.inflate(inflater, parent, false)
    }

    /**
     * Kept as a single forward to initUI; content and listeners are therefore always rebuilt
     * together, in that order.
     */
    override fun initConfig() {
        initUI()
    }

    /**
     * Builds the inner list for the current isMe value, pushes this item's fields into a new
     * child, sets the date header and then registers listeners. Because every bind creates new
     * adapters, nothing from a previous binding of a recycled view survives except the
     * ItemTouchHelper tag, which setListener clears.
     */
    override fun initUI() {
        // A new LinearLayoutManager on each bind replaces whatever manager a recycled view had
        // from its previous message.
        binding.revList.layoutManager = LinearLayoutManager(context)
        // The same isMe test is repeated in setListener; both must see the same value, because the
        // listener casts assume the child type chosen here.
        if (isMe) {
            // A fresh ItemAdapter and FastAdapter per bind mean the event hooks added in
            // setListener never pile up across rebinds: setting revList.adapter drops the old
            // FastAdapter together with its hooks.
            adapter_chat_me = ItemAdapter()
            val fastAdapter = FastAdapter.with(
                adapter_chat_me
            )
            binding.revList.adapter = fastAdapter

            // Unlike the receiver side, this child is constructed with the context only;
            // adapterCallbackInterface is not handed to it.
            val adapterMessageChatSocialMe = AdapterMessageChatSocialMe(context)
            adapterMessageChatSocialMe.id = id
            adapterMessageChatSocialMe.typeMessage = type_message
            adapterMessageChatSocialMe.isSeller = isSeller
            adapterMessageChatSocialMe.isRead = isRead
            adapterMessageChatSocialMe.isError = isError
            adapterMessageChatSocialMe.messageText = message_text
            adapterMessageChatSocialMe.photo = photo
            adapterMessageChatSocialMe.src = src
            adapterMessageChatSocialMe.fileType = fileType
            adapterMessageChatSocialMe.fileSize = fileSize
            adapterMessageChatSocialMe.messageDate = message_date
            adapterMessageChatSocialMe.product = product
            adapterMessageChatSocialMe.transaction = transaction
            adapterMessageChatSocialMe.isGroup = isGroup
            adapterMessageChatSocialMe.message_status_id = message_status_id
            adapterMessageChatSocialMe.parent = parent
            adapterMessageChatSocialMe.login_user_id = login_user_id
            adapterMessageChatSocialMe.receiver_name = receiver_name
            adapterMessageChatSocialMe.receiver_name_reply = receiver_name_reply
            adapterMessageChatSocialMe.color_name_reply = color_name_reply
            adapterMessageChatSocialMe.store = store
            adapterMessageChatSocialMe.responseProduct = responseProduct
            adapterMessageChatSocialMe.linkMeta = linkMeta
            adapterMessageChatSocialMe.creator_user_id = creator_user_id
            adapterMessageChatSocialMe.request = request
            // The copies here are one-off snapshots taken at bind time; later field changes reach
            // the child only through the next bind or the *General forwarders.
            adapterMessageChatSocialMe.escrow_negotiation = escrow_negotiation

            // The list always holds exactly this one item, which is what getAdapterItem(0) relies
            // on later.
            adapter_chat_me.add(adapterMessageChatSocialMe)
        } else {
            adapter_chat_you = ItemAdapter()
            val fastAdapter = FastAdapter.with(
                adapter_chat_you
            )
            binding.revList.adapter = fastAdapter

            val adapterMessageChatSocialYou =
                AdapterMessageChatSocialYou(context, adapterCallbackInterface)
            adapterMessageChatSocialYou.id = id
            adapterMessageChatSocialYou.typeMessage = type_message
            adapterMessageChatSocialYou.isSeller = isSeller
            adapterMessageChatSocialYou.messageText = message_text
            adapterMessageChatSocialYou.photo = photo
            adapterMessageChatSocialYou.src = src
            adapterMessageChatSocialYou.fileType = fileType
            adapterMessageChatSocialYou.fileSize = fileSize
            adapterMessageChatSocialYou.messageDate = message_date
            adapterMessageChatSocialYou.product = product
            adapterMessageChatSocialYou.transaction = transaction
            adapterMessageChatSocialYou.isGroup = isGroup
            adapterMessageChatSocialYou.message_status_id = message_status_id
            adapterMessageChatSocialYou.parent = parent
            adapterMessageChatSocialYou.login_user_id = login_user_id
            adapterMessageChatSocialYou.receiver_name = receiver_name
            adapterMessageChatSocialYou.receiver_name_reply = receiver_name_reply
            adapterMessageChatSocialYou.color_name = color_name
            adapterMessageChatSocialYou.color_name_reply = color_name_reply
            adapterMessageChatSocialYou.store = store
            adapterMessageChatSocialYou.responseProduct = responseProduct
            adapterMessageChatSocialYou.linkMeta = linkMeta
            // Only this side receives username_social, matching the username hooks that exist only
            // for the receiver layout.
            adapterMessageChatSocialYou.username_social = username_social
            adapterMessageChatSocialYou.creator_user_id = creator_user_id
            adapterMessageChatSocialYou.request = request
            adapterMessageChatSocialYou.escrow_negotiation = escrow_negotiation

            // As on the sender side, this is the single item the list ever contains.
            adapter_chat_you.add(adapterMessageChatSocialYou)
        }
        if (isDate) {
            binding.date.visibility = View.VISIBLE
            // Util.getConditionalDate formats message_date for the header; the !! makes a missing
            // date with isDate true throw during bind.
            binding.date.text = Util.getConditionalDate(context, message_date!!, false)
        } else {
            // GONE rather than INVISIBLE so that a recycled row which showed a header for a
            // previous message does not keep its space.
            binding.date.visibility = View.GONE
        }
        // Must run after revList.adapter is set above: setListener casts that adapter with !! and
        // would throw on null.
        setListener()
    }

    /**
     * Wires swipe-to-reply, row-level click and long-click listeners, and per-view event hooks
     * onto the FastAdapter created in initUI. The two branches mirror each other view for view but
     * cast to different binding classes, so a change to one side normally needs the same change on
     * the other. Every handler is a closure over this item and reads its fields when the event
     * fires, not when it is registered, so field changes after bind affect later taps.
     */
    override fun setListener() {
        (binding.revList.getTag(R.id.item_adapter_message_chat_social) as? ItemTouchHelper)?.attachToRecyclerView(null)
        // Together with the line above, this detaches and forgets the ItemTouchHelper stored on
        // this view by an earlier bind. Without it a recycled view would keep the previous
        // message's swipe handling, still bound to that message's id, and helpers would stack on
        // revList.
        binding.revList.setTag(R.id.item_adapter_message_chat_social, null)
        // Deleted messages (status 3) get no swipe controller. Since the old helper was already
        // removed above, a message that becomes deleted loses swipe on its next bind even though
        // it had it before.
        if (message_status_id != 3) {
            // MessageSwipeController receives only the context and this callback; the row's id and
            // type reach the host through swipeReply, not through the controller.
            val controller = MessageSwipeController(
                context,
                object : SwipeControllerActions {
                    // Called by MessageSwipeController; the position argument is unused because
                    // revList has just one item. Any open selection is cancelled first, then the
                    // reply request is sent.
                    override fun showReplyUI(position: Int) {
                        if (isLongClick) {
                            cancelLongClick()
                        }
                        // swipeReply checks the deleted status again, so a status set to 3 after
                        // this controller was attached still stops the request.
                        swipeReply()
                    }
                })
            // One helper per bind; it is attached to the inner list, so the swipe moves the child
            // bubble rather than the outer row.
            val itemTouchHelper = ItemTouchHelper(controller)
            itemTouchHelper.attachToRecyclerView(binding.revList)
            // The helper is remembered under the same id used as this item's type so that the next
            // setListener on this view can find and detach it.
            binding.revList.setTag(R.id.item_adapter_message_chat_social, itemTouchHelper)
        }
        //CHAT ME
        if (isMe) {
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.onClickListener = { view, iAdapter, adapterMessageChatSocialMe, integer ->
                if (isLongClick) {
                    // A plain tap anywhere on the child row only closes selection mode. The
                    // listener returns false, reporting the tap as not consumed.
                    cancelLongClick()
                }
                false
            }
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.onLongClickListener = { v, adapter, item, position ->
                if (!isLongClick) {
                    // A long press toggles selection: it asks the host to start it, or, if the row
                    // is already selected, to end it. The lambda returns true so the press counts
                    // as consumed.
                    showLongClick()
                } else {
                    cancelLongClick()
                }
                true
            }
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialMe>() {
                // Each hook's onBind picks the one view it listens on from the child's binding;
                // returning null for any other holder or binding type makes the hook ignore that
                // holder. The explicit return here behaves the same as the expression form used in
                // later hooks.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            return binding.nonTransactionLayout
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ) {
                    // Taps on the bubble background have no action of their own; they only close
                    // selection mode.
                    if (isLongClick) cancelLongClick()
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialMe>() {
                // Same pattern for the message text view: a tap on the text is handled separately
                // from the background but likewise only clears selection.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.message
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ) {
                    if (isLongClick) cancelLongClick()
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialMe>() {
                // The image view serves two message kinds, photo and location, so its tap handler
                // branches on type_message.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.image
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ) {
                    // With selection mode off, type 2 opens the photo preview and type 4 opens a
                    // map; any other type, null included, makes the tap a no-op. With selection
                    // on, the tap only cancels it.
                    if (!isLongClick) {
                        // This test is true for every type except 2, so the else branch further
                        // down is the image preview and the location handling sits inside this
                        // branch.
                        if (type_message == null || type_message != 2) {
                            if (type_message != null && type_message == 4) {
                                val splited = if (message_text != null) {
                                    message_text!!.split(":")
                                } else {
                                    null
                                }
                                // Parsing happens inside the try: fewer than two parts, or text
                                // that is not a number, throws, and the last catch absorbs it with
                                // no feedback. A null message_text skips the intent entirely.
                                try {
                                    if (splited != null) {
                                        // ACTION_VIEW with a geo: URI lets the system choose any
                                        // installed map app; the q parameter repeats the
                                        // coordinates so the point is shown as a marked query
                                        // rather than only centred.
                                        val intent = Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("geo:" + splited[0].toDouble() + "," + splited[1].toDouble() + "?q=" + splited[0].toDouble() + "," + splited[1].toDouble() + "(Lokasi)")
                                        )
                                        // Started from the stored context rather than from the
                                        // view, so the context given to the constructor is the one
                                        // that must be able to launch activities.
                                        context.startActivity(intent)
                                    }
                                } catch (exc: ActivityNotFoundException) {
                                    // When no installed app handles geo URIs, the host is told
                                    // through maps_activity_not_found so it can react; a null
                                    // interface means the failure is dropped.
                                    if (adapterCallbackInterface != null) {
                                        adapterCallbackInterface!!.onMethodCallback("maps_activity_not_found")
                                    }
                                } catch (exc: Exception) {
                                }
                            }
                        } else {
                            // The preview screen takes a list even for a single photo, so a
                            // one-element list is built here.
                            val image_array: MutableList<String?> = ArrayList()
                            // String concatenation makes the entry a String in every case, which
                            // keeps the list element type consistent.
                            image_array.add("" + photo)

                            // The intent is explicit, so this launch does not depend on other apps
                            // being installed.
                            val intent = Intent(context, PreviewMultipleImageActivity::class.java)
                            // The list is passed as a Serializable extra under the key
                            // image_array; the preview screen must read it back under that same
                            // key.
                            intent.putExtra("image_array", image_array as Serializable)
                            context.startActivity(intent)
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialMe>() {
                // Hook on the file attachment area; only type 3 messages react to it.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.layoutFile
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ) {
                    if (!isLongClick) {
                        // For type 3 the payload packs three values joined by colons: url "u",
                        // text "report.pdf" and file type "pdf" give "u:report.pdf:pdf". Any colon
                        // already inside url or the text also appears in the string, so the
                        // receiver cannot assume exactly three segments.
                        if (type_message != null && type_message == 3 && adapterCallbackInterface != null) {
                            // The file type comes from the clicked child, while url and
                            // message_text come from this item's own fields.
                            adapterCallbackInterface!!.onMethodCallback(
                                "$url:$message_text:${item.fileType}"
                            )
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.storeLayout
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ) {
                    if (!isLongClick) {
                        // Only type 8 store cards react; taps on storeLayout for other types do
                        // nothing.
                        if (type_message != null && type_message == 8 && adapterCallbackInterface != null) {
                            // The id slot is null here; only the store slug is passed, and a null
                            // store sends a null slug.
                            adapterCallbackInterface!!.onMethodCallback("visit_store", null, store?.slug)
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.layoutEscrow
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ) {
                    if (!isLongClick) {
                        // Three escrow views on this side, layoutEscrow here plus messageEscrow
                        // and messageEscrow2 below, share this behaviour: for type 12 they send
                        // visit_escrow with no id or text, leaving the host to know which
                        // negotiation is meant.
                        if (type_message != null && type_message == 12 && adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("visit_escrow")
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.messageEscrow
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ) {
                    if (!isLongClick) {
                        // Same escrow action as layoutEscrow, registered separately because each
                        // event hook listens on a single view.
                        if (type_message != null && type_message == 12 && adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("visit_escrow")
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.messageEscrow2
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ) {
                    if (!isLongClick) {
                        // Third copy of the escrow tap, for messageEscrow2.
                        if (type_message != null && type_message == 12 && adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("visit_escrow")
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.layoutMetadata
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ) {
                    if (!isLongClick) {
                        // For link messages the creator id and linkMeta are read from the clicked
                        // child, which received them from this item during initUI, so they match
                        // this item's values unless the child was changed since.
                        if (type_message != null && type_message == 1 && adapterCallbackInterface != null) {
                            // Unlike the store and product calls, the id slot here carries
                            // creator_user_id instead of null.
                            adapterCallbackInterface!!.onMethodCallback("visit_link", item.creator_user_id, item.linkMeta)
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.transactionLayout
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ) {
                    // transactionLayout serves two message kinds: type 6 sends the product slug
                    // and type 9 the demand slug; other types ignore the tap.
                    if (!isLongClick) {
                        if (type_message != null && type_message == 6) {
                            if (adapterCallbackInterface != null) {
                                // Here the interface check sits inside the type test, while the
                                // demand branch folds it into its condition; both end up skipping
                                // the call when the interface is null.
                                adapterCallbackInterface!!.onMethodCallback("visit_product", null, responseProduct?.slug)
                            }
                        } else if (type_message != null && type_message == 9 && adapterCallbackInterface != null) {
                            // A null request sends a null slug; the call is still made.
                            adapterCallbackInterface!!.onMethodCallback("visit_demand", null, request?.slug)
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialMe>() {
                // From here on, long-press hooks cover each tappable view of the sender bubble.
                // All of them run the same toggle as the row-level onLongClickListener and return
                // true.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.nonTransactionLayout
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ): Boolean {
                    // The toggle reads isLongClick as it is now; it does not flip the flag itself,
                    // so two quick long presses before the host calls setLongClickGeneral both
                    // send selected_item.
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    // Returning true consumes the press on this view.
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.message
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.image
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.layoutFile
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.storeLayout
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.layoutEscrow
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.messageEscrow
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.messageEscrow2
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.layoutMetadata
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.transactionLayout
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialMe>() {
                // The quoted reply preview takes part in selection like the rest of the bubble.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            // layoutReply carries both a long-press hook here and a tap hook just
                            // below; which one fires depends on the gesture, not on the order of
                            // registration.
                            binding.layoutReply
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialMe>() {
                // Tap hook for the quoted reply.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.layoutReply
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ) {
                    // With selection off, tapping the quote asks the host to scroll to the
                    // original message; with selection on it only cancels.
                    if (!isLongClick) {
                        // Without a parent there is nothing to scroll to, so nothing is sent.
                        if (parent != null && adapterCallbackInterface != null) {
                            // parent is read again with a safe call, so the id is taken from the
                            // field's value at that moment.
                            adapterCallbackInterface!!.onMethodCallback("scroll_reply", parent?.id)
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialMe>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialMe>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialMeBinding) {
                            binding.buttonPayEscrow
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialMe>,
                    item: AdapterMessageChatSocialMe
                ) {
                    // Pay button tap; like the other hooks it first checks selection mode.
                    if (!isLongClick) {
                        // Both the interface and the negotiation must exist; otherwise the tap is
                        // silently ignored.
                        if (adapterCallbackInterface != null && escrow_negotiation != null) {
                            // Payment is offered when status is 1 or when no status is known; any
                            // other non-null status makes the tap a no-op.
                            if (escrow_negotiation!!.status != null) {
                                if (escrow_negotiation!!.status!! == 1) {
                                    // The payment method id is sent as text. Because toString is
                                    // called on a nullable value after safe calls, a missing bank
                                    // account or method id yields the string "null" rather than a
                                    // null argument.
                                    adapterCallbackInterface!!.onMethodCallback("payment_escrow", escrow_negotiation?.id, escrow_negotiation?.escrow_bank_account?.payment_method_id.toString())
                                }
                            } else {
                                // Same call as the status 1 case; it covers negotiations whose
                                // status is still unset.
                                adapterCallbackInterface!!.onMethodCallback("payment_escrow", escrow_negotiation?.id, escrow_negotiation?.escrow_bank_account?.payment_method_id.toString())
                            }
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
        } else {
            //CHAT YOU
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.onClickListener = { view, iAdapter, adapterMessageChatSocialYou, integer ->
                if (isLongClick) {
                    // Receiver-side row listeners repeat the sender-side behaviour: a plain tap
                    // only ends selection and is reported as not consumed.
                    cancelLongClick()
                }
                false
            }
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.onLongClickListener = { v, adapter, item, position ->
                if (!isLongClick) {
                    // Same toggle as on the sender side, consuming the press.
                    showLongClick()
                } else {
                    cancelLongClick()
                }
                true
            }
            // Username views exist only in the receiver layout, so their hooks are registered only
            // in this branch, after the row listeners and before the content hooks.
            listenerClickableUsername()
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialYou>() {
                // Receiver-side hooks mirror the sender-side ones view for view but test for
                // ItemAdapterMessageChatSocialYouBinding; a hook that checked the wrong binding
                // class would return null for every holder and never fire.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            return binding.nonTransactionLayout
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                // Bubble background on the receiver side: clears selection and nothing more.
                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ) {
                    // Same no-op-except-cancel behaviour as the sender bubble.
                    if (isLongClick) cancelLongClick()
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.message
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ) {
                    if (isLongClick) cancelLongClick()
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.image
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ) {
                    // Identical photo and map handling to the sender-side image hook, including
                    // the silent catch for bad coordinates, so changes to either must be made in
                    // both places.
                    if (!isLongClick) {
                        if (type_message == null || type_message != 2) {
                            if (type_message != null && type_message == 4) {
                                val splited = if (message_text != null) {
                                    message_text!!.split(":")
                                } else {
                                    null
                                }
                                try {
                                    if (splited != null) {
                                        val intent = Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("geo:" + splited[0].toDouble() + "," + splited[1].toDouble() + "?q=" + splited[0].toDouble() + "," + splited[1].toDouble() + "(Lokasi)")
                                        )
                                        context.startActivity(intent)
                                    }
                                } catch (exc: ActivityNotFoundException) {
                                    if (adapterCallbackInterface != null) {
                                        adapterCallbackInterface!!.onMethodCallback("maps_activity_not_found")
                                    }
                                } catch (exc: Exception) {
                                }
                            }
                        } else {
                            val image_array: MutableList<String?> = ArrayList()
                            image_array.add("" + photo)

                            val intent = Intent(context, PreviewMultipleImageActivity::class.java)
                            intent.putExtra("image_array", image_array as Serializable)
                            context.startActivity(intent)
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.layoutFile
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ) {
                    if (!isLongClick) {
                        // Same three-part colon payload as on the sender side, built from url,
                        // message_text and the clicked child's file type.
                        if (type_message != null && type_message == 3 && adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("$url:$message_text:${item.fileType}")
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.storeLayout
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ) {
                    if (!isLongClick) {
                        // Received store cards open the store in the same way as sent ones: null
                        // id slot, store slug as text.
                        if (type_message != null && type_message == 8 && adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback(
                                "visit_store", null, store?.slug)
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.layoutEscrow
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ) {
                    if (!isLongClick) {
                        // The three receiver-side escrow views send visit_escrow exactly as on the
                        // sender side.
                        if (type_message != null && type_message == 12 && adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("visit_escrow")
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.messageEscrow
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ) {
                    if (!isLongClick) {
                        // Second receiver-side copy of the escrow tap, for messageEscrow.
                        if (type_message != null && type_message == 12 && adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("visit_escrow")
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.messageEscrow2
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ) {
                    if (!isLongClick) {
                        // Third receiver-side copy, for messageEscrow2.
                        if (type_message != null && type_message == 12 && adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("visit_escrow")
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.layoutMetadata
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ) {
                    if (!isLongClick) {
                        // Received link previews send the same visit_link call, with the creator
                        // id and linkMeta read from the clicked child.
                        if (type_message != null && type_message == 1 && adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("visit_link", item.creator_user_id, item.linkMeta)
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.transactionLayout
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ) {
                    if (!isLongClick) {
                        // Received product and demand cards behave as on the sender side: type 6
                        // sends the product slug, type 9 the demand slug.
                        if (type_message != null && type_message == 6) {
                            if (adapterCallbackInterface != null) {
                                adapterCallbackInterface!!.onMethodCallback("visit_product", null, responseProduct?.slug
                                )
                            }
                        } else if (type_message != null && type_message == 9 && adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("visit_demand", null, request?.slug)
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialYou>() {
                // Receiver-side long-press hooks begin here; each repeats the selection toggle and
                // returns true.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            return binding.nonTransactionLayout
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ): Boolean {
                    // Same toggle as every other long-press hook: it only notifies the host and
                    // leaves isLongClick unchanged.
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.message
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.image
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.layoutFile
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.storeLayout
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.layoutEscrow
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.messageEscrow
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.messageEscrow2
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.layoutMetadata
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.transactionLayout
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                LongClickEventHook<AdapterMessageChatSocialYou>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            // The receiver's quoted reply preview also takes part in selection.
                            binding.layoutReply
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onLongClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ): Boolean {
                    if (!isLongClick) {
                        showLongClick()
                    } else {
                        cancelLongClick()
                    }
                    return true
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialYou>() {
                // Tap hook for the receiver's quoted reply.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.layoutReply
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ) {
                    // Received replies scroll to the original message by parent id, just like sent
                    // ones.
                    if (!isLongClick) {
                        if (parent != null && adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("scroll_reply", parent?.id)
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
            (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
                ClickEventHook<AdapterMessageChatSocialYou>() {
                // The receiver layout has its own pay button, hooked the same way.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*>) {
                        val binding = viewHolder.binding
                        if (binding is ItemAdapterMessageChatSocialYouBinding) {
                            binding.buttonPayEscrow
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                    item: AdapterMessageChatSocialYou
                ) {
                    // Same payment rule as on the sender side: allowed only when status is 1 or
                    // unset, with the method id sent as text.
                    if (!isLongClick) {
                        if (adapterCallbackInterface != null && escrow_negotiation != null) {
                            if (escrow_negotiation!!.status != null) {
                                if (escrow_negotiation!!.status!! == 1) {
                                    adapterCallbackInterface!!.onMethodCallback("payment_escrow", escrow_negotiation?.id, escrow_negotiation?.escrow_bank_account?.payment_method_id.toString())
                                }
                            } else {
                                // The unset-status case, sending the same payload as status 1.
                                adapterCallbackInterface!!.onMethodCallback("payment_escrow", escrow_negotiation?.id, escrow_negotiation?.escrow_bank_account?.payment_method_id.toString())
                            }
                        }
                    } else {
                        cancelLongClick()
                    }
                }
            })
        }
    }

    /**
     * Asks the host to put this row into selection mode; it does not change isLongClick itself.
     */
    fun showLongClick() {
        // Deleted messages (status 3) cannot be selected, so a long press on them sends nothing.
        if (message_status_id != 3) {
            if (adapterCallbackInterface != null) {
                // The text slot joins type and side: type 2 sent by this user gives "2:true", and
                // a received message with no type gives "null:false".
                adapterCallbackInterface!!.onMethodCallback("selected_item", id, "$type_message:$isMe")
            }
        }
    }

    /**
     * Sent unconditionally, even for deleted messages, so a tap can always end selection mode.
     */
    fun cancelLongClick() {
        if (adapterCallbackInterface != null) {
            adapterCallbackInterface!!.onMethodCallback("cancel_more_option")
        }
    }

    /**
     * Requests a reply to this message; it is reached only from the swipe controller's callback.
     */
    fun swipeReply() {
        if (message_status_id != 3) {
            if (adapterCallbackInterface != null) {
                // Only the type goes as text, e.g. "6"; a null type becomes "null" through string
                // templating.
                adapterCallbackInterface!!.onMethodCallback("swipe_reply", id, "$type_message")
            }
        }
    }

    /**
     * Host-driven switch for selection mode. It stores the flag that every handler checks and
     * tints revList's background: the highlight colour when selected and the normal list grey when
     * not.
     */
    fun setLongClickGeneral(status: Boolean) {
        // The flag is set before the colour change, so handlers see the new state even if the
        // colour update is skipped or fails.
        isLongClick = status
        if (status) {
            // The tint is applied to the inner list, not the outer row, so the date header stays
            // untinted.
            binding.revList.setBackgroundColor(
                context.resources.getColor(R.color.colorPrimaryTransparent4)
            )
        } else {
            binding.revList.setBackgroundColor(
                context.resources.getColor(R.color.grey_marketplace)
            )
        }
    }

    /**
     * Plays a short highlight on revList: a 200 ms fade from grey to the highlight colour when
     * turned on, and a 500 ms fade back when turned off. Each call starts its own animator, and
     * the flag is stored first.
     */
    fun setColorTemporaryGeneral(status: Boolean) {
        isColorTemporary = status
        if (status) {
            val colorFrom = context.resources.getColor(R.color.grey_marketplace)
            val colorTo = context.resources.getColor(R.color.colorPrimaryTransparent4)
            // ArgbEvaluator blends each colour channel separately; with the default easing, which
            // is symmetric, the background at 100 ms of the 200 ms run is the per-channel midpoint
            // of the two colours.
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            // The on-fade is the shorter one; 200 ms here against 500 ms for the fade back.
            colorAnimation.duration = 200 // milliseconds
            colorAnimation.addUpdateListener { animator ->
                binding.revList.setBackgroundColor(
                    animator.animatedValue as Int
                )
            }
            // The animation runs on its own after start; nothing in this class keeps or cancels
            // it, and each frame writes to whatever binding the item holds at that time.
            colorAnimation.start()
        } else {
            val colorFrom = context.resources.getColor(R.color.colorPrimaryTransparent4)
            val colorTo = context.resources.getColor(R.color.grey_marketplace)
            val colorAnimation =
                ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            // The longer fade back lets the highlight linger before the row returns to the list
            // grey.
            colorAnimation.duration = 500 // milliseconds
            colorAnimation.addUpdateListener { animator ->
                binding.revList.setBackgroundColor(
                    animator.animatedValue as Int
                )
            }
            colorAnimation.start()
        }
    }

    /**
     * Marks the message deleted, then asks the child to show it as deleted.
     */
    fun setDeletedMessageGeneral() {
        // Set first so that, even if the child update below fails, swipe-reply and selection are
        // already blocked and the next bind attaches no swipe controller.
        message_status_id = 3
        try {
            if (isMe) {
                // getAdapterItem(0) relies on the single-item list built in initUI. If the row was
                // never bound, or was last bound with the other value of isMe, the exception is
                // absorbed and only the status field changes.
                adapter_chat_me.getAdapterItem(0).setDeletedMessage()
            } else {
                adapter_chat_you.getAdapterItem(0).setDeletedMessage()
            }
        } catch (exc: Exception) {
        }
    }

    /**
     * Forwards escrow acceptance to the single child, ignoring failures such as an unbound row.
     * initUI builds a new child from this item's fields on every bind, so state held only by the
     * old child does not carry over to the next bind.
     */
    fun acceptEscrowGeneral() {
        try {
            if (isMe) {
                adapter_chat_me.getAdapterItem(0).acceptEscrow()
            } else {
                adapter_chat_you.getAdapterItem(0).acceptEscrow()
            }
        } catch (exc: Exception) {
        }
    }

    /**
     * Forwards escrow rejection to the child with the same single-item assumption and silent
     * failure handling as acceptEscrowGeneral.
     */
    fun rejectEscrowGeneral() {
        try {
            if (isMe) {
                adapter_chat_me.getAdapterItem(0).rejectEscrow()
            } else {
                adapter_chat_you.getAdapterItem(0).rejectEscrow()
            }
        } catch (exc: Exception) {
        }
    }

    /**
     * Registers tap and long-press hooks on the three username views of the receiver layout:
     * username, usernameStore and usernameProduct. All three taps open the same profile through
     * visit_profile with username_social, whichever view was tapped. It casts revList.adapter to
     * the receiver-side FastAdapter, so it is called only from the receiver branch of setListener,
     * after initUI has set that adapter.
     */
    fun listenerClickableUsername() {
        (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
            ClickEventHook<AdapterMessageChatSocialYou>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterMessageChatSocialYouBinding) {
                        return binding.username
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                item: AdapterMessageChatSocialYou
            ) {
                // During selection a tap on the name only cancels it; the profile opens only when
                // selection is off.
                if (isLongClick) cancelLongClick()
                else {
                    if (adapterCallbackInterface != null) {
                        // The id slot is null; the host gets only username_social, which may
                        // itself be null.
                        adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username_social)
                    }
                }
            }
        })
        (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
            ClickEventHook<AdapterMessageChatSocialYou>() {
            // The store-name variant behaves exactly like the plain username, including the same
            // username_social argument.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterMessageChatSocialYouBinding) {
                        return binding.usernameStore
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                item: AdapterMessageChatSocialYou
            ) {
                if (isLongClick) cancelLongClick()
                else {
                    if (adapterCallbackInterface != null) {
                        // Same profile call as for the plain username; tapping the store name does
                        // not send the store's slug.
                        adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username_social)
                    }
                }
            }
        })
        (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
            ClickEventHook<AdapterMessageChatSocialYou>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterMessageChatSocialYouBinding) {
                        return binding.usernameProduct
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                item: AdapterMessageChatSocialYou
            ) {
                if (isLongClick) cancelLongClick()
                else {
                    if (adapterCallbackInterface != null) {
                        // The product-name variant also opens the sender's profile, not the
                        // product.
                        adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username_social)
                    }
                }
            }
        })
        (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
            LongClickEventHook<AdapterMessageChatSocialYou>() {
            // Long presses on the username views join selection like the rest of the bubble;
            // without these hooks, presses on the names would not start selection through a view
            // hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterMessageChatSocialYouBinding) {
                        return binding.username
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            override fun onLongClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                item: AdapterMessageChatSocialYou
            ): Boolean {
                // Same selection toggle as the content hooks, returning true to consume the press.
                if (!isLongClick) {
                    showLongClick()
                } else {
                    cancelLongClick()
                }
                return true
            }
        })
        (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
            LongClickEventHook<AdapterMessageChatSocialYou>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterMessageChatSocialYouBinding) {
                        return binding.usernameStore
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            override fun onLongClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                item: AdapterMessageChatSocialYou
            ): Boolean {
                if (!isLongClick) {
                    showLongClick()
                } else {
                    cancelLongClick()
                }
                return true
            }
        })
        (binding.revList.adapter as FastAdapter<AdapterMessageChatSocialYou>?)!!.addEventHook(object :
            LongClickEventHook<AdapterMessageChatSocialYou>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterMessageChatSocialYouBinding) {
                        return binding.usernameProduct
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            override fun onLongClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialYou>,
                item: AdapterMessageChatSocialYou
            ): Boolean {
                if (!isLongClick) {
                    showLongClick()
                } else {
                    cancelLongClick()
                }
                return true
            }
        })
    }

    /**
     * View type id used by FastAdapter to tell this item apart from other item classes in the
     * outer list. The same resource id also serves as the tag key under which setListener stores
     * the ItemTouchHelper.
     */
    override val type: Int
        get() = R.id.item_adapter_message_chat_social
}
