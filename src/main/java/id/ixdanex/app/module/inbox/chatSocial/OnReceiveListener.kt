/*
 * Turns each incoming socket chat message into an item in the group chat activity's list, which is
 * kept newest first at index 0. The JSON payload is parsed into local values where the event
 * arrives. One runOnUiThread block then changes the activity's shared state: it drops the previous
 * placeholder and adds a date header when the date changes. It then prepends the message and a
 * fresh placeholder, pushes the list to the adapter with a diff, and scrolls or bumps the
 * new-message counter. An exception at any step is caught by the outer try and ends the handler
 * quietly.
 */
package id.ixdanex.app.module.inbox.chatSocial

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.model.message.social.EscrowNegotiation
import id.ixdanex.app.model.message.social.ReplyMessageSocial
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import io.socket.emitter.Emitter

import java.util.Date
import java.util.Random

import org.json.JSONObject

/**
 * Reads and writes many public fields of the activity it holds, so those fields act as state
 * shared with the screen.
 */
class OnReceiveListener(private val activity: DetailChatSocialGroupRevActivity) : Emitter.Listener {

    override fun call(vararg args: Any) {
        try {
            // args[0] must be a JSONObject, and a missing or differently typed argument throws
            // into the outer catch.
            val data = args[0] as JSONObject
            Log.e("OKsocketIo", "onReceive:$data")

            // id and content are required keys, because getLong and getString throw when a key is
            // absent and the message is then dropped.
            val id = data.getLong("id")
            val index = data.getString("content")

            // user_id is optional and stays null when absent, and it later decides isMe and
            // creator_user_id.
            var user_id: Long? = null
            if (data.has("user_id")) {
                user_id = data.getLong("user_id")
            }
            val type_id = data.getInt("message_type_id")

            // The parent key must exist or getString throws; when gson is null, parent stays null
            // and no reply fields are filled.
            val parent = activity.gson?.fromJson(
                data.getString("parent"),
                ReplyMessageSocial::class.java
            )

            var userProfile: UserProfile? = null
            // A user value that fails to parse only leaves userProfile null, so name, colour,
            // username and like counts stay null instead of the whole message being dropped.
            try {
                userProfile = activity.gson?.fromJson(
                    data.getString("user"),
                    UserProfile::class.java
                )
            } catch (ex: Exception) {}

            val counter_like = userProfile?.like_count
            val counter_dislike = userProfile?.dislike_count

            var receiver_name: String? = null
            var color_name: String? = null
            var receiver_name_reply: String? = null
            var color_name_reply: String? = null
            var username_social: String? = null
            // Both branches fill the sender fields the same way; a parent only adds the replied-to
            // user's name and colour.
            if (parent != null) {
                receiver_name_reply = parent.user?.name
                color_name_reply = parent.user?.member_detail?.color
                if (userProfile != null) {
                    receiver_name = userProfile.name
                    color_name = userProfile.member_detail?.color
                    username_social = userProfile.username
                }
            } else {
                if (userProfile != null) {
                    receiver_name = userProfile.name
                    color_name = userProfile.member_detail?.color
                    username_social = userProfile.username
                }
            }

            var markerDate = true
            // Without created_at the current time is used, formatted with DATE_OUT_FORMAT_DEF1,
            // the same format convertDate reads it back with below.
            val createdAt = if (data.has("created_at")) {
                data.getString("created_at")
            } else {
                Util.parseDateToString(Date(), Constants.DATE_OUT_FORMAT_DEF1)
            }


            var url: String? = null

            var store: Store? = null
            var responseProduct: ResponseProduct? = null
            var escrowNegotiation: EscrowNegotiation? = null
            var escrowShipping: DemandShippingDetail? = null
            // Only these types read an extra key, and each one is required once its type matches.
            // For types 2 and 3, url is later set as both photo and url, and any other type leaves
            // all payload objects null.
            when (type_id) {
                2 -> {
                    url = data.getString("url")
                }
                3 -> {
                    url = data.getString("url")
                }
                6 -> {
                    responseProduct = activity.gson?.fromJson(
                        data.getString("product"),
                        ResponseProduct::class.java
                    )
                }
                8 -> {
                    store = activity.gson?.fromJson(
                        data.getString("store"),
                        Store::class.java
                    )
                }
                10 -> {
                    escrowNegotiation = activity.gson?.fromJson(
                        data.getString("escrow_negotiation"),
                        EscrowNegotiation::class.java
                    )
                }
                14 -> {
                    escrowShipping = activity.gson?.fromJson(
                        data.getString("escrow_shipping"),
                        DemandShippingDetail::class.java
                    )
                }
            }

            // size and file_type are optional and stay null when absent.
            var size: String? = null
            if (data.has("size")) {
                size = data.getString("size")
            }

            var file_type: String? = null
            if (data.has("file_type")) {
                file_type = data.getString("file_type")
            }

            Log.e("OKsocketIo", index)
            // All work on items, the adapter and the activity counters happens inside this
            // UI-thread block.
            activity.runOnUiThread {
                // Removes the placeholder the previous message left at index 0, so at most one
                // stays on top; with one item or none, nothing is removed.
                if (activity.items.size > 1) {
                    if ((activity.items[0] as AdapterMessageChatSocialGeneral).isDummyData) {
                        activity.items.removeAt(0)
                    }
                }

                // readAllMessageSocial runs only when the user is not sending, so the flag must be
                // checked before it is cleared just below.
                if (!activity.isSendingNow) {
                    activity.readAllMessageSocial()
                }

                if (activity.isSendingNow) {
                    activity.isSendingNow = false
                }

                val materialSingle = AdapterMessageChatSocialGeneral(
                    activity,
                    activity
                )
                // The first message into an empty adapter always gets a date header.
                if (activity.adapter.adapterItemCount == 0) {
                    markerDate = true
                } else {
                    // The adapter has not been re-set yet, so index 0 is usually the previous
                    // placeholder, which carries the last message's date. If both dates convert to
                    // different DATE_OUT_FORMAT_DEF7 strings, ignoring case, a header is added.
                    val previousMaterialSingle =
                        activity.adapter.getAdapterItem(0) as AdapterMessageChatSocialGeneral
                    val a = Util.convertDate(
                        createdAt,
                        Constants.DATE_OUT_FORMAT_DEF1,
                        Constants.DATE_OUT_FORMAT_DEF7
                    )
                    val b = Util.convertDate(
                        previousMaterialSingle.message_date,
                        Constants.DATE_OUT_FORMAT_DEF1,
                        Constants.DATE_OUT_FORMAT_DEF7
                    )

                    markerDate = !a.equals(b, true)
                }

                // Type 10 never gets a header. The header id is current millis plus a random entry
                // from randomList, for example 1000 + 7 = 1007. Random.nextInt throws unless limit
                // is above zero, and the entry must be an Int.
                if (markerDate && type_id != 10) {
                    val randomNumber = Random().nextInt(activity.limit)
                    val randomValue = activity.randomList[randomNumber] as Int
                    val time = System.currentTimeMillis()

                    val dummyObjDate = AdapterMessageChatSocialGeneral(
                        activity,
                        activity
                    )
                    dummyObjDate.id = time + randomValue
                    dummyObjDate.message_date = createdAt
                    dummyObjDate.isDate = true
                    activity.items.add(0, dummyObjDate.withIdentifier(dummyObjDate.id))
                }

                materialSingle.id = id
                // isMe is true when the logged-in user's id equals user_id.
                materialSingle.isMe = activity.loginUser.id == user_id
                if (materialSingle.isMe) {
                    activity.counter_my_message++

                    if (activity.counter_my_message > 9) {
                        activity.isAllowedRate = true
                    }
                }

                materialSingle.isSeller = false
                materialSingle.message_date = createdAt
                materialSingle.type_message = type_id
                materialSingle.message_text = index
                materialSingle.photo = url
                materialSingle.receiver_name = receiver_name
                materialSingle.isGroup = true
                materialSingle.fileSize = size
                materialSingle.fileType = file_type
                materialSingle.url = url
                materialSingle.store = store
                materialSingle.responseProduct = responseProduct
                materialSingle.escrow_negotiation = escrowNegotiation
                materialSingle.demand_shipping = escrowShipping
                materialSingle.parent = parent
                materialSingle.receiver_name_reply = receiver_name_reply
                materialSingle.color_name = color_name
                materialSingle.color_name_reply = color_name_reply
                materialSingle.login_user_id = activity.loginUser.id
                materialSingle.username_social = username_social
                materialSingle.linkMeta = Util.checkUrlValidation(index)
                materialSingle.creator_user_id = user_id
                materialSingle.counter_like = counter_like
                materialSingle.counter_dislike = counter_dislike

                // Only group type 2 shows the more button.
                if (activity.group_type_id != null) {
                    if (activity.group_type_id == 2) {
                        materialSingle.isVisibleButtonMore = true
                    }
                }

                // isDataUpdated is set for every parsed message, including type 10 ones, which are
                // not added.
                activity.isDataUpdated = true

                // Type 10 adds nothing to items or the adapter in this handler, so a placeholder
                // removed above reaches the adapter only at the next FastAdapterDiffUtil.set.
                val isUpdateNegotiation = type_id == 10
                if (isUpdateNegotiation) {
                    if (escrowNegotiation != null) {
                        if (escrowNegotiation.status != null) {
                            if (escrowNegotiation.status == 1) {
                                val iterator = activity.adapter.adapterItems.iterator()
                                while (iterator.hasNext()) {
                                    val item = iterator.next() as AdapterMessageChatSocialGeneral
                                    if (item.id != null) {
                                        if (item.id == id) {
                                            return@runOnUiThread
                                        }
                                    }
                                }
                            } else if (escrowNegotiation.status == 2) {
                                val iterator = activity.adapter.adapterItems.iterator()
                                while (iterator.hasNext()) {
                                    val item = iterator.next() as AdapterMessageChatSocialGeneral
                                    if (item.id != null) {
                                        if (item.id == id) {
                                            return@runOnUiThread
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The message goes in at index 0 under its server id. A fresh placeholder with
                    // the same date then goes above it, so the next message can compare dates
                    // against it and remove it.
                    activity.items.add(0, materialSingle.withIdentifier(id))

                    val randomNumber = Random().nextInt(activity.limit)
                    val randomValue = activity.randomList[randomNumber] as Int
                    val time = System.currentTimeMillis()

                    val dummyObj = AdapterMessageChatSocialGeneral(
                        activity,
                        activity
                    )
                    dummyObj.id = time + randomValue
                    dummyObj.isDummyData = true
                    dummyObj.message_date = createdAt
                    activity.items.add(0, dummyObj.withIdentifier(dummyObj.id))
                    // FastAdapterDiffUtil.set diffs items against the adapter by identifier, so
                    // each item needs a distinct id. This is the only place where the changes made
                    // to items here reach the adapter.
                    FastAdapterDiffUtil.set(activity.adapter.itemAdapter, activity.items)

                    // offset grows by one for each message actually added to the list.
                    activity.offset++

                    if (materialSingle.isMe) {
                        // Own messages always scroll to the bottom. For other messages nothing
                        // scrolls, but when the user has scrolled up, the unread counter rises and
                        // the go-to-bottom button is rechecked.
                        activity.scrollDown()
                    } else {
                        if (activity.isScrollUp) {
                            activity.counter_new_msg++
                            activity.checkButtonGoBottom(
                                activity.binding.revListDetailChat.layoutManager as LinearLayoutManager,
                                true
                            )
                        }
                    }
                }
            }
        } catch (ex: Exception) {}
    }
}
