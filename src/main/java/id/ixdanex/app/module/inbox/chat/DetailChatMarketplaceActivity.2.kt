package id.ixdanex.app.module.inbox.chat

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import id.ixdanex.app.adapter.AdapterMessageChat
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseProductNego
import id.ixdanex.app.model.ResponseProductNegoStatus
import id.ixdanex.app.model.ResponseProductPhoto
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.Transaction.ResponseTransactionItem
import id.ixdanex.app.model.Transaction.ResponseTransactionStatus
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.emitter.Emitter
import java.util.ArrayList
import org.json.JSONObject

class DetailChatMarketplaceActivity : BaseActivity() {

    lateinit var loginUser: User
    var storeUser: Store? = null
    var isStore = false

    /**
     * -1 means no row is waiting to be removed. Any other value is a message id.
     */
    var tempHistoryId = -1.toLong()


    private val onReceive = Emitter.Listener { args ->
        val arg: JSONObject = args[0] as JSONObject
        Log.d("OKsocketIo", "onReceive:$arg")
        val newMessageId = arg.getLong("id")
        val newText = arg.getString("content")
        var userId: Long? = null
        var storeId: Long? = null
        var photoUrl: String? = null
        var productObject: JSONObject? = null
        var negoObject: JSONObject? = null
        var transactionObject: JSONObject? = null
        var parentObject: JSONObject? = null

        if (arg.has("user_id") && !arg.isNull("user_id")) {
            userId = arg.getLong("user_id")
        }

        if (arg.has("store_id") && !arg.isNull("store_id")) {
            storeId = arg.getLong("store_id")
        }

        val typeMessage = arg.getInt("message_type_id")
        arg.getString("updated_at")
        val createdAt = arg.getString("created_at")


        // Only text messages (type 1) carry a quoted parent message.
        if (typeMessage == 1) {
            if (arg.has("parent") && !arg.isNull("parent")) {
                parentObject = arg.getJSONObject("parent")
            }
        }


        if (typeMessage == 2) {
            //Photo
            photoUrl = arg.getString("url")

            base64_photo = null
            file_name_photo = null
            file_size_photo = null
            file_type_photo = null
        }

        // Type 6 carries a product and an optional nego, and type 5 carries a transaction. The
        // row's final typeMessage is decided later from these objects, not from this id alone.
        if (typeMessage == 6) {
            if (arg.has("product") && !arg.isNull("product")) {
                productObject = arg.getJSONObject("product")
            }

            if (arg.has("nego") && !arg.isNull("nego")) {
                negoObject = arg.getJSONObject("nego")
            }

        } else if (typeMessage == 5) {
            if (arg.has("transaction") && !arg.isNull("transaction")) {
                transactionObject = arg.getJSONObject("transaction")
            }

        }



        Log.d("OKsocketIo", newText)

        // Socket.IO listeners run off the main thread. Everything that touches the adapter or
        // views is posted to the UI thread.
        runOnUiThread {
            val data = AdapterMessageChat(this)
            // Rows are inserted at index 0, so item 0 is the newest row. A date header is shown
            // when the new message falls on a different day than that row, compared
            // case-insensitively after conversion to DATE_OUT_FORMAT_DEF7. An empty list always
            // gets a header.
            val isNewDate = if (adapter.adapterItemCount == 0) true else
                !Util.convertDate(
                    createdAt,
                    Constants.DATE_OUT_FORMAT_DEF1,
                    Constants.DATE_OUT_FORMAT_DEF7
                )
                    .equals(
                        Util.convertDate(
                            adapter.getAdapterItem(0).messageDate,
                            Constants.DATE_OUT_FORMAT_DEF1,
                            Constants.DATE_OUT_FORMAT_DEF7
                        ),
                        true
                    )

            data.id = newMessageId
            data.date = isNewDate

            if(typeMessage == 1){
                // The parent is copied field by field. id, message_type_id, content, read, size,
                // file_type, message_status_id and the timestamps are required. store_id, user_id,
                // product, nego and transaction are optional.
                if (parentObject != null){
                    val reply = MessageMarketplace()
                    reply.id = parentObject.getLong("id")
                    reply.message_type_id = parentObject.getInt("message_type_id")
                    reply.content = parentObject.getString("content")
                    reply.read = parentObject.getInt("read")
                    reply.size = parentObject.getString("size")
                    reply.file_type = parentObject.getString("file_type")

                    var parentProduct: JSONObject? = null
                    var parentNego: JSONObject? = null
                    var parentTransaction: JSONObject? = null


                    if (parentObject.has("store_id") && !parentObject.isNull("store_id")){
                        reply.store_id = parentObject.getLong("store_id")
                    }


                    if (parentObject.has("user_id") && !parentObject.isNull("user_id")){
                        reply.user_id = parentObject.getLong("user_id")
                    }
                    reply.message_status_id = parentObject.getInt("message_status_id")
                    reply.created_at = parentObject.getString("created_at")
                    reply.updated_at = parentObject.getString("updated_at")

                    if (parentObject.has("product") && !parentObject.isNull("product")){
                        parentProduct = parentObject.getJSONObject("product")
                    }


                    if (parentObject.has("nego") && !parentObject.isNull("nego")){
                        parentNego = parentObject.getJSONObject("nego")
                    }

                    if (parentObject.has("transaction") && !parentObject.isNull("transaction")){
                        parentTransaction = parentObject.getJSONObject("transaction")
                    }

                    if (parentProduct != null){
                        val product = ResponseProduct()
                        product.id = parentProduct.getLong("id")
                        product.title = parentProduct.getString("title")
                        product.slug = parentProduct.getString("slug")
                        // Only the key's presence is checked, not a null value. A missing stock
                        // key defaults to "0".
                        if (parentProduct.has("stock"))
                            product.stock = parentProduct.getString("stock")
                        else product.stock = "0"
                        if (parentProduct.has("unit") && !parentProduct.isNull("unit")){
                            val _objUnit = parentProduct.getJSONObject("unit")
                            val unit = Unit()
                            unit.id = _objUnit.getInt("id")
                            unit.name = _objUnit.getString("name")
                            unit.value = _objUnit.getDouble("value")

                            product.unit = unit
                        }

                        if (parentProduct.has("photo") && !parentProduct.isNull("photo")){
                            val _objPhoto = parentProduct.getJSONObject("photo")
                            val photo = ResponseProductPhoto()
                            photo.id = _objPhoto.getLong("id")
                            photo.url = _objPhoto.getString("url")
                            photo.created_at = _objPhoto.getString("created_at")
                            photo.updated_at = _objPhoto.getString("updated_at")

                            product.photo = photo
                        }

                        product.price = parentProduct.getString("price")

                        if (parentProduct.has("alt_price") && !parentProduct.isNull("alt_price"))
                            product.alt_price = parentProduct.getString("alt_price")
                        if (parentProduct.has("normal_price") && !parentProduct.isNull("normal_price"))
                            product.normal_price = parentProduct.getString("normal_price")
                        if (parentProduct.has("min_purchase") && !parentProduct.isNull("min_purchase"))
                            product.min_purchase = parentProduct.getString("min_purchase")

                        reply.product = product
                    }

                    if (parentNego != null){
                        val _negoObject = ResponseProductNego()
                        _negoObject.store_message_history_id = parentNego.getLong("store_message_history_id")
                        _negoObject.price = parentNego.getString("price")
                        _negoObject.quantity = parentNego.getInt("quantity")
                        if (parentNego.has("nego_status_id") && !parentNego.isNull("nego_status_id"))
                            _negoObject.nego_status_id = parentNego.getLong("nego_status_id")

                        if (parentNego.has("status") && !parentNego.isNull("status")){
                            val _statusObject = parentNego.getJSONObject("status")
                            val status = ResponseProductNegoStatus()
                            status.id = _statusObject.getInt("id")
                            status.name = _statusObject.getString("name")
                            _negoObject.status = status

                        }
                        reply.nego = _negoObject
                    }



                    if (parentTransaction != null){
                        val transaction = ResponseTransaction()
                        transaction.id = parentTransaction.getInt("id")
                        transaction.code = parentTransaction.getString("code")
                        transaction.value = parentTransaction.getString("value")
                        if (parentTransaction.has("store_id") && !parentTransaction.isNull("store_id"))
                            transaction.store_id = parentTransaction.getLong("store_id")
                        if (parentTransaction.has("transaction_type_id") && !parentTransaction.isNull("transaction_type_id"))
                            transaction.transaction_type_id = parentTransaction.getInt("transaction_type_id")

                        if (parentTransaction.has("items") && !parentTransaction.isNull("items")){
                            val items: ArrayList<ResponseTransactionItem>?
                            items = ArrayList()
                            val arrayItems = parentTransaction.getJSONArray("items")
                            // Only the first entry of items is read. An empty items array makes
                            // getJSONObject(0) throw.
                            for (j in 0.until(1)) {
                                val _objItem = arrayItems.getJSONObject(j)
                                val item = ResponseTransactionItem()
                                item.id = _objItem.getInt("id")
                                item.value = _objItem.getString("value")
                                item.quantity = _objItem.getLong("quantity")
                                item.note = _objItem.getString("note")
                                item.product_id = _objItem.getInt("product_id")

                                val _objProduct = _objItem.getJSONObject("product")
                                val product = ResponseProduct()
                                product.title = _objProduct.getString("title")
                                product.slug = _objProduct.getString("slug")

                                if (_objProduct.has("photo") && !_objProduct.isNull("photo")){
                                    val _objPhoto = _objProduct.getJSONObject("photo")
                                    val photo = ResponseProductPhoto()
                                    photo.id = _objPhoto.getLong("id")
                                    photo.url = _objPhoto.getString("url")
                                    photo.created_at = _objPhoto.getString("created_at")
                                    photo.updated_at = _objPhoto.getString("updated_at")

                                    product.photo = photo
                                }

                                item.product = product
                                items.add(item)
                            }

                            transaction.items = items
                        } else {
                            // A transaction without items gets a null list, not an empty one.
                            transaction.items = null
                        }

                        reply.transaction = transaction
                    }
                    data.parentMessage = reply
                }

            }



            data.activity = this
            var seller = false
            var me = false


            // In store mode every incoming row is marked seller. The row counts as mine when
            // store_id equals this store's id. storeUser must be non-null here, or the !! throws.
            if (isStore) {
                if (storeId != null) {
                    if (storeId == storeUser!!.id!!) me = true
                }
                seller = true
            } else {
                // In buyer mode the row counts as mine only when user_id equals the logged-in
                // user's id. A message with no user_id is never mine here.
                if (userId != null) {
                    if (userId == loginUser!!.id) me = true
                }
            }


            // 1 for a store of type 3, otherwise 9999
            val creatorId: Long = if (userId != null) {
                userId!!
            } else {
                if (me) {
                    if (storeUser?.store_type != null) {
                        if (storeUser != null && storeUser?.store_type != null && storeUser?.store_type?.id != null && storeUser?.store_type!!.id == 3) 1
                        else 9999
                    } else 9999
                } else {
                    if (storeUser?.store_type != null) {
                        if (storeUser != null && storeUser?.store_type != null && storeUser?.store_type?.id != null && storeUser?.store_type!!.id == 3) 1
                        else 9999
                    } else 9999
                }
            }

            data.me = me
            data.seller = seller
            data.messageDate = createdAt
            data.typeMessage = typeMessage
            data.messageText = newText
            data.linkMeta = Util.checkUrlValidation(newText)
            data.creator_user_id = creatorId
            data.photo = photoUrl
            if (productObject != null) {
                val product = Product()
                product.id = productObject.getLong("id")
                product.title = productObject.getString("title")
                product.slug = productObject.getString("slug")
                if (productObject.has("stock"))
                    product.stock = productObject.getString("stock")
                else product.stock = "0"
                product.unit = ""
                if (productObject.has("unit") && !productObject.isNull("unit")) {
                    product.unit = productObject.getJSONObject("unit").getString("name")
                }
                product.photo = ""
                if (productObject.has("photo") && !productObject.isNull("photo")) product.photo =
                    productObject.getJSONObject("photo").getString("url")

                product.price_min = productObject.getString("price")

                // The incoming type is rewritten from the product itself. Product type 2 becomes a
                // negotiation row (6) that shows alt_price as its upper price. Any other product
                // type becomes a plain product row (5).
                if (productObject.getInt("product_type_id") == 2) {
                    data.typeMessage = 6
                    product.price_max = productObject.getString("alt_price")
                    // min_purchase defaults to "1" when the key is absent.
                    if (productObject.has("min_purchase"))
                        product.min_purchase = productObject.getString("min_purchase")
                    else product.min_purchase = "1"


                    // With no nego attached the buyer may still negotiate. With a nego attached,
                    // the row shows the offered price, quantity and status for confirmation. The
                    // status object is then required, or getJSONObject throws.
                    if (negoObject == null) {
                        data.canNegotiation = true
                    } else {
                        product.price_nego = negoObject.getString("price")
                        product.count_nego = negoObject.getInt("quantity")
                        val objectStatus = negoObject.getJSONObject("status")
                        val status = ResponseProductNegoStatus()
                        status.id = objectStatus.getInt("id")
                        status.name = objectStatus.getString("name")
                        product.status_nego = status

                        if (status.id!! > 1) {
                            Log.d("OKsocketIo", "status:${status.id}")
                            // Set to this message's own id, so a row already showing the same
                            // message id is removed further down before the updated row goes in at
                            // the top. This happens only once the negotiation status id is above
                            // 1.
                            tempHistoryId = newMessageId
                        }
                        data.confirmationNegotiation = true
                    }
                } else {
                    // packet and min_purchase are required for non-negotiation products. getInt
                    // and getString throw if either key is missing.
                    val packet = productObject.getInt("packet")
                    val multiple = productObject.getString("min_purchase")

                    product.packet = if (packet == 1) true else false
                    // For packet products, multiple defaults to "1" and is "0" only when
                    // min_purchase is exactly "0". For example, min_purchase "5" gives "1".
                    // Non-packet products leave multiple unset.
                    if (packet == 1) {
                        product.multiple = "1"
                        if (multiple != null && multiple == "0") product.multiple = multiple
                    }

                    product.price_normal = productObject.getString("normal_price")
                    product.discount = productObject.getDouble("discount")
                    product.product_type_id = productObject.getInt("product_type_id")


                    data.typeMessage = 5
                }

                data.product = product
            } else {
                if (transactionObject != null) {
                    val transaction = ResponseTransaction()
                    transaction.id = transactionObject.getInt("id")
                    transaction.value = transactionObject.getString("value")
                    transaction.code = transactionObject.getString("code")

                    val objectStatus = transactionObject.getJSONObject("status")
                    transaction.status = ResponseTransactionStatus()
                    transaction.status?.id = objectStatus.getInt("id")
                    transaction.status?.name = objectStatus.getString("name")

                    val items: ArrayList<ResponseTransactionItem>?
                    items = ArrayList()
                    val arrayItems = transactionObject.getJSONArray("items")
                    // Only the first item is read, and it must have a product with a photo object.
                    // A missing or null photo throws here, unlike in the reply branch, which
                    // checks for it.
                    for (j in 0.until(1)) {
                        val objectItem = arrayItems.getJSONObject(j)
                        val objectProduct = objectItem.getJSONObject("product")
                        val objectPhoto = objectProduct.getJSONObject("photo")

                        val item = ResponseTransactionItem()
                        item.id = objectItem.getInt("id")
                        val product = ResponseProduct()
                        product.title = objectProduct.getString("title")
                        product.slug = objectProduct.getString("slug")
                        val photo = ResponseProductPhoto()
                        photo.id = objectPhoto.getLong("id")
                        photo.url = objectPhoto.getString("url")
                        product.photo = photo
                        item.product = product
                        items.add(item)
                    }

                    transaction.items = items
                    // A type-5 message with a transaction object is shown as row type 7.
                    data.typeMessage = 7
                    data.transaction = transaction
                }
            }
            // drop the list item whose id is held in tempHistoryId
            if (tempHistoryId > -1) {
                Log.d("OKsocketIo", "tempId${tempHistoryId}")
                var index = -1
                for (i in 0..adapter.adapterItemCount - 1) {
                    val dataTemp = adapter.getAdapterItem(i)
                    if (tempHistoryId == dataTemp.id) {
                        index = i
                        break
                    }
                }
                if (index > -1) {
                    adapter.remove(index)
                    fastAdapter.notifyAdapterItemRemoved(index)
                }

                tempHistoryId = -1
            }

            Log.d("OKsocketIoMessage", data.messageText)
            // Newest messages go to index 0, which the date-header check above relies on.
            adapter.add(0, data)
            fastAdapter.notifyAdapterItemInserted(0)
            fastAdapter.notifyAdapterDataSetChanged()

            // Analytics are sent only in production builds. The chat id is attached only when
            // idChat is not negative.
            if (Constants.IS_PRODUCTION) {
                val bundle = Bundle()
                val id = if (!isStore) "send_chat_buyer" else "send_chat_store"
                if (idChat > -1) bundle.putString(FirebaseAnalytics.Param.ITEM_ID, idChat.toString())
                Util.sendDataToFirebase(this, bundle, id)
            }

            // An arriving message clears any product or transaction picked for attaching.
            if (selectedProduct != null)
                selectedProduct = null
            if (selectedTransaction != null)
                selectedTransaction = null

            offset++
            readAllMessageMarketplace()

            // The timer is started only for messages sent by this side.
            if (me) {
                cTimer(this).start()
            }


            // Photo rows (type 2) scroll with 800 passed to scrollDown. All other rows use its
            // default.
            if (data.typeMessage == null || data.typeMessage != 2) {
                scrollDown()
            } else {
                scrollDown(800)
            }
        }
    }


}
