/*
 * Turns the extras of a tapped notification into navigation: redirect reads a numeric type code,
 * ids, slugs and a nested data payload, then starts the matching screen from the given activity.
 * The payload arrives in one of two layouts: a single "response" extra holding a map printed as
 * text, which is rebuilt into key/value pairs with the help of addStringData, or one extra per
 * key. In both layouts the nested data is decoded with Gson or JSONObject into a product, store,
 * request, link, chat message or transaction, depending on the type. The logged-in user and store
 * are checked for transaction and marketplace chat types so that the right side of the account or
 * conversation opens. Exceptions in parsing or navigation are logged and the redirect stops.
 */
package id.ixdanex.app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.model.Demand.DemandProduct
import id.ixdanex.app.model.Firebase.NotificationFirebase
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.User
import id.ixdanex.app.model.broadcast.BroadcastResult
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.message.social.MessageSocial
import id.ixdanex.app.module.funding.HistoryFundingActivity
import id.ixdanex.app.module.home.demand.DetailDemandProductActivity
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.my_thread.MyThreadActivity
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.home.timeline.TimelineFriendRecommendationActivity
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.AccountDetailActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.product.MyProductStoreActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.profile.withdraw.WithdrawActivity
import id.ixdanex.app.util.Util.Companion.isTextEmpty

import org.json.JSONObject

class NotificationHelper {
    companion object {
        /**
         * Used as the log tag, or as the prefix of several log tags, throughout redirect.
         */
        val TAG = "MyFirebaseMsgServiceMain"

        // True when a segment of the "response" string is not a plain key=value pair
        // and has to be joined with its neighbours before being split.
        fun addStringData(data: String): Boolean {
            // Example: "type=6" returns false, so it is stored as a pair. "data={\"slug\":\"a\""
            // returns true because it starts the nested payload. A continuation such as
            // "\"name\":\"b\"}" has no "=", so it also returns true and is appended to the
            // gathered text.
            return data.contains("data=") || !data.contains("=") || data.contains("= ") || data.contains("= ")
        }

        /**
         * Must be given the intent that carried the notification. When that intent has no extras,
         * nothing happens. The type code chooses the target screen. Codes that are not listed, and
         * code "5", start nothing. Every branch calls startActivity on the passed activity.
         */
        fun redirect(activity: BaseActivity, intent: Intent) {
            // A fresh Gson instance decodes the nested "data" JSON into model classes for the
            // broadcast, product and chat types.
            val gson: Gson = GsonBuilder().create()
            // The current user and store may both be null. They are only read for types 12 and 14,
            // to decide which page or chat role applies.
            val loginUser: User? = IxdanexApplication.getInstance(activity).loginUser
            val storeUser: Store? = IxdanexApplication.getInstance(activity).storeUser
            // The NotificationFirebase extra, when present, is only logged here and plays no part
            // in the routing below.
            if (intent.getSerializableExtra("NotificationFirebase") != null) {
                val notificationFirebase: NotificationFirebase = intent.getSerializableExtra("NotificationFirebase") as NotificationFirebase
                Log.d(TAG, notificationFirebase.title + "")
                Log.d(TAG, notificationFirebase.body + "")
                Log.d(TAG, notificationFirebase.data?.content + "")
            }
            if (intent.extras != null) {
                // Every extra is logged. getString gives null for values that are not strings, so
                // those keys log a null value.
                for (key in intent.extras!!.keySet()) {
                    val value: String? = intent.extras!!.getString(key)
                    Log.e("$TAG-KEY => ", "Key: $key Value: $value")
                    if (key == "content") {
                        Log.e(TAG, "$key : $value")
                    }
                }
                try {
                    Log.e("CheckNotif", " => 3")
                    // Empty defaults are used in the "response" layout. In the flat-extras layout
                    // these can become null when a key is absent, which is why the later checks
                    // handle null.
                    var type: String? = ""
                    var id: String? = ""
                    var userId: String? = ""
                    var slug: String? = ""
                    var parentId: String? = ""
                    // At most one of these decoded holders is filled, the one matching the type.
                    // The dispatch below reads only the holder that belongs to its type.
                    var rsProduct: ResponseProduct? = null
                    var rsStore: ResponseStore? = null
                    var rsRequest: DemandProduct? = null
                    var linkWebsite: String? = null
                    var responseTransaction: ResponseTransaction? = null
                    // Message Chat Social
                    var messageSocial: MessageSocial? = null

                    // Message Chat Marketplace
                    var messageMarketplace: MessageMarketplace? = null
                    // A "response" extra means the whole payload is packed into one string.
                    // Without it, each field is read as its own extra.
                    if (intent.extras?.getString("response") != null) {
                        Log.e("NotificationRedirect", " => X")
                        val data: String? = intent.extras!!.getString("response")
                        if (data != null) {
                            // "response" holds a map printed as "{key=value, key=value}"
                            val dataArray: List<String> = data.substring(1, data.length - 1).split(", ")
                            var dataString = ""
                            val map = HashMap<String, String>()

                            // Worked example: `type=20, data={"slug":"x", "name":"y"}, id=7`
                            // splits into four segments. "type=20" is stored at once.
                            // "data={\"slug\":\"x\"" starts the gathered text, and
                            // "\"name\":\"y\"}" is appended to it. "id=7" first flushes data →
                            // {"slug":"x", "name":"y"} and then stores id → 7.
                            for (pair in dataArray) {
                                if (addStringData(pair)) {
                                    // Segments are joined again with the same ", " that split
                                    // removed, so the gathered JSON text keeps its original
                                    // spacing.
                                    dataString += if (dataString == "") pair else ", $pair"
                                    // The loop moves on without flushing, because the gathered
                                    // value may continue in the next segment.
                                    continue
                                } else if (dataString != "") {
                                    // Only the first "=" separates key from value, so a value
                                    // that itself contains "=" is kept whole.
                                    val splitPair = dataString.split("=", limit = 2).toTypedArray()
                                    Log.d(TAG + "dataString->>>>", " => $dataString")
                                    // The key and value are trimmed of surrounding whitespace and
                                    // control characters. A later duplicate key overwrites an
                                    // earlier one in the HashMap.
                                    if (splitPair.size > 1) map[splitPair[0].trim { it <= ' ' }] =
                                        splitPair[1].trim { it <= ' ' } else Log.d(TAG + "->>>>", " => $dataString")
                                }
                                // The current plain segment is stored after any flush. The key is
                                // the text before the first "=", and the value is the text up to
                                // the next "=".
                                val splitPair = pair.split("=").toTypedArray()
                                Log.d(TAG + "pair->>>>", " => $pair")
                                if (splitPair.size > 1) map[splitPair[0].trim { it <= ' ' }] = splitPair[1].trim { it <= ' ' }
                                else Log.d(TAG, " => $pair")
                                // The gathered text was flushed above, or was already empty, so it
                                // is cleared before the next segment.
                                dataString = ""
                            }

                            // Gathered text that is still pending after the last segment, for
                            // example when "data=..." is the final entry, is flushed here with the
                            // same first-"=" split.
                            if (dataString != "") {
                                val splitPair = dataString.split("=", limit = 2).toTypedArray()
                                if (splitPair.size > 1) map[splitPair[0].trim { it <= ' ' }] = splitPair[1].trim { it <= ' ' }
                                else Log.d(TAG + "->>>>", " => $dataString")
                            }

                            Log.e(TAG, " => $map")

                            // Every value in the map is a string. The getString calls therefore
                            // return text, and "data" stays a JSON string that is parsed again
                            // below.
                            val jsonObject = JSONObject(map as Map<*, *>)
                            type = if (jsonObject.has("type")) jsonObject.getString("type") else ""
                            id = if (jsonObject.has("id")) jsonObject.getString("id") else ""
                            userId =
                                if (jsonObject.has("user_id")) jsonObject.getString("user_id") else ""
                            parentId =
                                if (jsonObject.has("parent_id")) jsonObject.getString("parent_id") else ""
                            slug = if (jsonObject.has("slug")) jsonObject.getString("slug") else ""
                            // Type-specific decoding needs both a type and a "data" entry. Without
                            // "data", the holders stay null and only the types that rely on id,
                            // slug or parentId can navigate.
                            if (!isTextEmpty(type) && jsonObject.has("data")) {
                                when (type) {
                                    "6" -> {
                                        // Types 6, 24, 25 and 26 share the BroadcastResult wrapper
                                        // and keep only its product, store, request or
                                        // link_website field, respectively.
                                        val broadcastResult: BroadcastResult? = gson.fromJson(jsonObject.getString("data"), BroadcastResult::class.java)
                                        rsProduct = broadcastResult?.product
                                    }
                                    "20" -> rsProduct = gson.fromJson(jsonObject.getString("data"), ResponseProduct::class.java)
                                    "13" -> messageSocial = gson.fromJson(jsonObject.getString("data"), MessageSocial::class.java)
                                    "14" -> messageMarketplace = gson.fromJson(jsonObject.getString("data"), MessageMarketplace::class.java)
                                    "12" -> {
                                        responseTransaction = ResponseTransaction()
                                        // For transactions the data is read field by field. The
                                        // user_id found inside data replaces the top-level userId.
                                        // The ids are converted with toLong or toInt, and
                                        // non-numeric text throws into the outer catch.
                                        val jsonObject2 = JSONObject(jsonObject.getString("data"))
                                        if (jsonObject2.has("user_id")) {
                                            userId = jsonObject2.getString("user_id")
                                            responseTransaction.user_id = userId?.toLong()
                                        }
                                        if (jsonObject2.has("store_id")) responseTransaction.store_id = jsonObject2.getString("store_id").toLong()
                                        if (jsonObject2.has("id")) responseTransaction.id = jsonObject2.getString("id").toInt()
                                    }
                                    "24" -> {
                                        val broadcastResult: BroadcastResult? = gson.fromJson(jsonObject.getString("data"), BroadcastResult::class.java)
                                        rsStore = broadcastResult?.store
                                    }
                                    "26" -> {
                                        val broadcastResult: BroadcastResult? = gson.fromJson(jsonObject.getString("data"), BroadcastResult::class.java)
                                        linkWebsite = broadcastResult?.link_website
                                    }
                                    "25" -> {
                                        val broadcastResult: BroadcastResult? = gson.fromJson(jsonObject.getString("data"), BroadcastResult::class.java)
                                        rsRequest = broadcastResult?.request
                                    }
                                }
                            }
                        } else {
                            userId = ""
                            type = ""
                            id = ""
                            parentId = ""
                            slug = ""
                        }
                    } else {
                        Log.e("NotificationRedirect", " => Y")
                        // Flat layout: each field is its own extra, and getString gives null for a
                        // missing key, so type and the ids may be null here.
                        type = intent.extras!!.getString("type")
                        id = intent.extras!!.getString("id")
                        userId = intent.extras!!.getString("user_id")
                        parentId = intent.extras!!.getString("parent_id")
                        slug = intent.extras!!.getString("slug")
                        // Same decoding per type as the "response" branch, except that the nested
                        // JSON comes straight from the "data" extra.
                        if (!isTextEmpty(type) && type != null) {
                            when (type) {
                                "6" -> {
                                    val broadcastResult: BroadcastResult? =
                                        gson?.fromJson(intent.extras!!.getString("data"), BroadcastResult::class.java)
                                    rsProduct = broadcastResult?.product
                                }
                                "20" -> rsProduct =
                                    gson?.fromJson(intent.extras!!.getString("data"), ResponseProduct::class.java)
                                "13" -> messageSocial =
                                    gson?.fromJson(intent.extras!!.getString("data"), MessageSocial::class.java)
                                "14" -> messageMarketplace =
                                    gson?.fromJson(intent.extras!!.getString("data"), MessageMarketplace::class.java)
                                "12" -> {
                                    responseTransaction = ResponseTransaction()
                                    // The JSONObject constructor throws when "data" is missing or
                                    // is not a JSON object, which ends the redirect through the
                                    // outer catch.
                                    val jsonObject =
                                        JSONObject(intent.extras!!.getString("data"))
                                    if (jsonObject.has("user_id")) {
                                        userId = jsonObject.getString("user_id")
                                        responseTransaction.user_id = userId?.toLong()
                                    }
                                    if (jsonObject.has("store_id")) responseTransaction.store_id =
                                        jsonObject.getString("store_id").toLong()
                                    if (jsonObject.has("id")) responseTransaction.id =
                                        jsonObject.getString("id").toInt()
                                }
                                "24" -> {
                                    val broadcastResult: BroadcastResult? =
                                        gson?.fromJson(intent.extras!!.getString("data"), BroadcastResult::class.java)
                                    rsStore = broadcastResult?.store
                                }
                                "26" -> {
                                    val broadcastResult: BroadcastResult? =
                                        gson?.fromJson(intent.extras!!.getString("data"), BroadcastResult::class.java)
                                    linkWebsite = broadcastResult?.link_website
                                }
                                "25" -> {
                                    val broadcastResult: BroadcastResult? =
                                        gson?.fromJson(intent.extras!!.getString("data"), BroadcastResult::class.java)
                                    rsRequest = broadcastResult?.request
                                }
                            }
                        }
                    }
                    // A null type, possible in the flat layout, skips navigation entirely.
                    if (type != null) {
                        when (type) {
                            "1" -> {
                                // Opens the notification list with no "page" extra, unlike types
                                // 18 and 19.
                                val intentNotification = Intent(activity, NotificationActivity::class.java)
                                activity.startActivity(intentNotification)
                            }
                            "2", "3" -> if (!isTextEmpty(id)) {
                                val mIntent = Intent(activity, TimelineDetailActivity::class.java)
                                mIntent.putExtra("id_timeline", id.toString())
                                activity.startActivity(mIntent)
                            }
                            "4" -> if (!isTextEmpty(parentId)) {
                                val mIntent = Intent(activity, TimelineDetailActivity::class.java)
                                mIntent.putExtra("id_timeline", parentId.toString())
                                activity.startActivity(mIntent)
                            }
                            "5" -> {
                            }
                            "6" -> if (rsProduct != null && rsProduct.slug != null) {
                                val intentDetail = Intent(activity, DetailProductActivity::class.java)
                                intentDetail.putExtra("slug", rsProduct.slug)
                                intentDetail.putExtra("isFromNotification", true)
                                activity.startActivity(intentDetail)
                            }
                            "7" -> if (!isTextEmpty(slug)) {
                                val intentDetailThread = Intent(activity, DetailThreadActivity::class.java)
                                intentDetailThread.putExtra("slug_thread", slug)
                                activity.startActivity(intentDetailThread)
                            }
                            "8" -> if (!isTextEmpty(slug)) {
                                val intentDetailThread = Intent(activity, DetailThreadActivity::class.java)
                                intentDetailThread.putExtra("slug_thread", slug)
                                activity.startActivity(intentDetailThread)
                            }
                            "9" -> if (!isTextEmpty(slug)) {
                                val intentDetailThread = Intent(activity, DetailThreadActivity::class.java)
                                intentDetailThread.putExtra("slug_thread", slug)
                                activity.startActivity(intentDetailThread)
                            }
                            "10" -> if (!isTextEmpty(slug)) {
                                val intentDetailThread = Intent(activity, DetailThreadActivity::class.java)
                                intentDetailThread.putExtra("slug_thread", slug)
                                activity.startActivity(intentDetailThread)
                            }
                            "11" -> if (!isTextEmpty(slug)) {
                                val intentDetailThread = Intent(activity, DetailThreadActivity::class.java)
                                intentDetailThread.putExtra("slug_thread", slug)
                                activity.startActivity(intentDetailThread)
                            }
                            "12" -> if (!isTextEmpty(id) && !isTextEmpty(userId)) {
                                if (responseTransaction!!.user_id == loginUser?.id) {
                                    val mIntent = Intent(activity, AccountDetailActivity::class.java)
                                    mIntent.putExtra("page", 0)
                                    // The transaction id passed on is the top-level id, not the id
                                    // parsed from inside data.
                                    mIntent.putExtra("transactionId", id)
                                    activity.startActivity(mIntent)
                                } else if (storeUser != null && responseTransaction.store_id == storeUser.id) {
                                    val mIntent = Intent(activity, AccountDetailActivity::class.java)
                                    mIntent.putExtra("page", 1)
                                    mIntent.putExtra("transactionId", id)
                                    activity.startActivity(mIntent)
                                }
                            }
                            "13" -> {
                                // Returning leaves redirect altogether. Since nothing follows the
                                // dispatch, this only skips opening the chat.
                                if (isTextEmpty(id)) {
                                    return
                                }
                                Log.e("NotificationRedirect", " => " + messageSocial?.group.toString())
                                // A decoded message with group equal to 1 opens the group chat
                                // marked as coming from a notification. Any other case, including
                                // a message that could not be decoded, opens the one-to-one chat.
                                if (messageSocial != null && messageSocial.group == 1) {
                                    val mIntent = Intent(activity, DetailChatSocialGroupRevActivity::class.java)
                                    mIntent.putExtra("id_chat", id!!.toLong())
                                    mIntent.putExtra("isFromNotification", true)
                                    activity.startActivity(mIntent)
                                } else {
                                    val mIntent = Intent(activity, DetailChatSocialRevActivity::class.java)
                                    mIntent.putExtra("id_chat", id!!.toLong())
                                    activity.startActivity(mIntent)
                                }
                            }
                            "14" -> {
                                if (isTextEmpty(id)) {
                                    return
                                }
                                // The presence of store_id on the message decides which side of
                                // the marketplace chat the user is shown.
                                val userStoreId: Long? = messageMarketplace!!.store_id
                                val userBuyerId: Long? = messageMarketplace!!.user_id
                                val mIntent = Intent(activity, DetailChatMarketplaceActivity::class.java)
                                Log.d("OKDataID", id)
                                mIntent.putExtra("idChat", id!!.toInt())
                                var mIntentValue = true
                                // When the message carries a store id, the chat opens as buyer
                                // ("isStore" false). It is skipped when that id equals the user's
                                // own store id; for example, store 42 against the user's store 42
                                // gives false. A user with no store always opens it.
                                if (userStoreId != null) {
                                    mIntent.putExtra("isStore", false)
                                    mIntentValue = if (storeUser != null) {
                                        userStoreId.toString() != storeUser.id!!.toString()
                                    } else true
                                } else {
                                    // With no store id, the chat opens as seller. It opens only
                                    // when the buyer id differs from the logged-in user's id, and
                                    // a message without a buyer id is not opened.
                                    mIntent.putExtra("isStore", true)
                                    mIntentValue = if (userBuyerId != null) {
                                        userBuyerId.toString() != loginUser!!.id.toString()
                                    } else false
                                }
                                if (mIntentValue) {
                                    // The full original extras are forwarded so the chat screen
                                    // can read the notification payload itself.
                                    mIntent.putExtra("data_intent", intent.extras)
                                    activity.startActivity(mIntent)
                                }
                            }
                            "15" -> {
                                // Types 15 and 21 open the same withdraw screen, with "isStore"
                                // set to true here and to false for type 21, and always with an
                                // empty balance string.
                                val mIntent = Intent(activity, WithdrawActivity::class.java)
                                mIntent.putExtra("isStore", true)
                                mIntent.putExtra("balance", "")
                                activity.startActivity(mIntent)
                            }
                            "16" -> {
                                val mIntent = Intent(activity, NewProfileActivity::class.java)
                                activity.startActivity(mIntent)
                            }
                            "17" -> {
                                val mIntent = Intent(activity, HistoryFundingActivity::class.java)
                                activity.startActivity(mIntent)
                            }
                            "18" -> {
                                val intentNotification = Intent(activity, NotificationActivity::class.java)
                                // Types 18 and 19 open the notification list on page 0 and page 2,
                                // respectively.
                                intentNotification.putExtra("page", 0)
                                activity.startActivity(intentNotification)
                            }
                            "19" -> {
                                val intentNotification = Intent(activity, NotificationActivity::class.java)
                                intentNotification.putExtra("page", 2)
                                activity.startActivity(intentNotification)
                            }
                            "20" -> {
                                val mIntent = Intent(activity, MyProductStoreActivity::class.java)
                                // The slug may be null when no product was decoded, and the screen
                                // is started anyway.
                                mIntent.putExtra("slug", rsProduct?.slug)
                                activity.startActivity(mIntent)
                            }
                            "21" -> {
                                val mIntent = Intent(activity, WithdrawActivity::class.java)
                                mIntent.putExtra("isStore", false)
                                mIntent.putExtra("balance", "")
                                activity.startActivity(mIntent)
                            }
                            "22" -> {
                                val myThread = Intent(activity, MyThreadActivity::class.java)
                                activity.startActivity(myThread)
                            }
                            "23" -> {
                                if (isTextEmpty(id)) {
                                    return
                                }
                                val mIntent = Intent(activity, DetailChatSocialGroupRevActivity::class.java)
                                // Like type 13's group case, except that "isForceDetail" is set
                                // instead of the notification flag.
                                mIntent.putExtra("id_chat", id!!.toLong())
                                mIntent.putExtra("isForceDetail", true)
                                activity.startActivity(mIntent)
                            }
                            "24" -> if (rsStore != null && rsStore!!.slug != null) {
                                val intentDetail = Intent(activity, DetailStoreNewActivity::class.java)
                                intentDetail.putExtra("slug", rsStore!!.slug)
                                intentDetail.putExtra("isFromNotification", true)
                                activity.startActivity(intentDetail)
                            }
                            "25" -> if (rsRequest != null && rsRequest!!.slug != null) {
                                val intentDetail = Intent(activity, DetailDemandProductActivity::class.java)
                                intentDetail.putExtra("slug", rsRequest!!.slug)
                                intentDetail.putExtra("isFromNotification", true)
                                activity.startActivity(intentDetail)
                            }
                            "26" -> if (!isTextEmpty(linkWebsite)) {
                                // Any failure while parsing or opening the link, such as no
                                // installed app handling the URI, is ignored without logging.
                                try {
                                    val uri: Uri = Uri.parse(linkWebsite)
                                    val intentLinkWeb = Intent(Intent.ACTION_VIEW)
                                    intentLinkWeb.data = uri
                                    activity.startActivity(intentLinkWeb)
                                } catch (e: Exception) {
                                }
                            }
                            "27" -> {
                                val mIntent = Intent(activity, TimelineFriendRecommendationActivity::class.java)
                                activity.startActivity(mIntent)
                            }
                            "28" -> {
                                val mIntent = Intent(activity, PacketSubscriptionRevampActivity::class.java)
                                activity.startActivity(mIntent)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Every parse or navigation error lands here. It logs only the message, and
                    // nothing further is started after the step that failed.
                    Log.e("FailedRedirect", " => " + e.message)
                }
            }
        }

    }
}
