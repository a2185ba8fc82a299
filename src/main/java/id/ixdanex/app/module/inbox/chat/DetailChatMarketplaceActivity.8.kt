package id.ixdanex.app.module.inbox.chat

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.nbsp.materialfilepicker.MaterialFilePicker
import id.ixdanex.app.adapter.AdapterMessageChat
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatMarketplaceBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.message.HistoryMessageMarketplace
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class DetailChatMarketplaceActivity : BaseActivity() {

    lateinit var binding: ActivityDetailChatMarketplaceBinding

    private var isOpenAttachment: Boolean = false
    private var recyclerViewState: Parcelable? = null

    /**
     * offset is the number of messages loaded so far, and limit is the page size.
     */
    private var offset = 0
    private var limit: Int = 20

    private var isMax: Boolean = false
    private var isStore = false
    private var isNego: Boolean = false
    private var storeUser: Store? = null
    private var lastOnline: String = "-"
    private var slugStore: String = ""
    private var titleChat: String = ""
    private var statusOnline: Int = 0

    private var selectedProduct: ResponseProduct? = null
    private var selectedTransaction: ResponseTransaction? = null

    fun imagePicker() {
        val nextIntent =
            Intent(this@DetailChatMarketplaceActivity, NewImagePickerActivity::class.java)
        // Only one image can be picked.
        nextIntent.putExtra("isMultiple", false)
        startActivityForResult(nextIntent, Constants.IMAGE_PICKER)
    }

    fun filePicker() {
        with(MaterialFilePicker()) {
            withActivity(this@DetailChatMarketplaceActivity)
            withRequestCode(Constants.FILE_PICKER)
            withFilterDirectories(true)
            withHiddenFiles(false)
            start()
        }
    }

    fun filePickerSaf() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val mimeTypes = arrayOf(
            "image/*",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "audio/*",
            "text/*",
            "application/pdf"
        )
        // EXTRA_MIME_TYPES limits the picker to the listed types.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.type = "file/*"
        startActivityForResult(
            intent,
            Constants.FILE_PICKER_SAF
        )
    }

    fun openHideAttachment() {
        // Each call toggles the attachment panel between shown and gone.
        isOpenAttachment = !isOpenAttachment
        if (isOpenAttachment) {
            binding.layoutAttachment.visibility = View.VISIBLE
        } else {
            binding.layoutAttachment.visibility = View.GONE
        }
    }

    fun setTitleChat(detail: HistoryMessageMarketplace) {
        lateinit var title: String
        lateinit var photo: String

        // isStore means the viewer is the store, so the toolbar shows the buyer. Otherwise it
        // shows the store and loads its details by slug.
        if (isStore) {
            title = detail.user?.name!!
            photo = if (detail.user?.photo != null) detail.user?.photo?.url!! else ""
            getDetailUser(detail.user?.username!!)
            Log.d("OkCheckMessage", "isStore true ->$title")
        } else {
            title = detail.store?.name!!
            photo = if (detail.store?.photo != null) detail.store?.photo?.url!! else ""
            slugStore = detail.store?.slug!!

            // Without stats the store shows "-" as last active, and statusOnline keeps its
            // previous value.
            lastOnline = if (detail.store?.stats == null) {
                "-"
            } else {
                statusOnline = detail.store?.stats?.online!!
                detail.store?.stats?.last_active!!
            }

            Log.d("OkCheckMessage", "isStore false ->$title")
            getDetailStore(slugStore)
        }

        titleChat = title
        binding.toolbar.name.text = title
        // A missing photo leaves only Constants.IMG_URL as the address.
        Util.loadCircleImage(
            this@DetailChatMarketplaceActivity,
            Constants.IMG_URL + photo,
            binding.toolbar.photo,
            ""
        )
    }

    fun loadDataMessage(
        detail: HistoryMessageMarketplace?,
        isReply: Boolean = false
    ) {
        Log.d("OkCheckMessage", "loadDataMessage")
        val mc = detail!!.messages!!

        // The toolbar is filled only on the first load, while the adapter is still empty.
        if (adapter.adapterItemCount == 0) {
            setTitleChat(detail)
        }

        if (mc.size > 0) {
            for (i in 0..mc.size - 1) {
                var isMessageDupplicated = false
                val item = mc[i]

                // Duplicates are checked only on reply reloads, which overlap messages already
                // shown. Paged loads are taken as new.
                if (isReply) {
                    for (message in adapter.adapterItems) {
                        if (item.id!! == message.id!!) {
                            isMessageDupplicated = true
                            break
                        }
                    }
                }

                if (!isMessageDupplicated) {
                    val adapterChat = AdapterMessageChat(this@DetailChatMarketplaceActivity)
                    with(adapterChat) {
                        setId(item.id)
                        setActivity(this@DetailChatMarketplaceActivity)

                        if (adapter.adapterItemCount == 0) {
                            // The first message of an empty list gets a marker only when the batch
                            // holds a single message. Longer batches set it later, on a day change
                            // or on the last item.
                            setDate(mc.size == 1)
                        } else {
                            val currentDate = Util.convertDate(
                                mc[i].created_at,
                                Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7
                            )

                            val previousAdapterItem: AdapterMessageChat =
                                adapter.getAdapterItem(adapter.adapterItemCount - 1) as AdapterMessageChat
                            val previousDate = Util.convertDate(
                                previousAdapterItem.messageDate,
                                Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7
                            )

                            // The date marker goes on the item already in the adapter when the day
                            // changes between it and the incoming message. The days are compared
                            // as DATE_OUT_FORMAT_DEF7 strings, ignoring case.
                            if (!currentDate.equals(previousDate, true)) {
                                previousAdapterItem.setDate(true)
                            }

                            if (isReply) {
                                // In a reply reload the batch holds the whole conversation, so it
                                // is treated as complete when it is smaller than offset + limit.
                                // Example: offset 20 and 25 messages gives 25 < 40, so the last
                                // message gets the date marker.
                                setDate(mc.size < offset + limit && i == mc.size - 1)
                            } else {
                                // A page shorter than limit means no older page follows, so its
                                // last message gets the date marker. Example: 12 of 20 marks
                                // message 12.
                                setDate(mc.size < limit && i == mc.size - 1)
                            }
                        }

                        val isMe: Boolean
                        val isSeller: Boolean

                        // In store mode the sender is matched on store_id against storeUser, which
                        // must be set here. In buyer mode it is matched on user_id against
                        // loginUser.
                        if (isStore) {
                            if (item.store_id == null) {
                                isMe = false
                                isSeller = true
                            } else {
                                if (item.store_id == storeUser!!.id) {
                                    isMe = true
                                    isSeller = true
                                } else {
                                    isMe = false
                                    isSeller = false
                                }
                            }
                        } else {
                            if (item.user_id == null) {
                                isMe = false
                                isSeller = false
                            } else {
                                if (item.user_id == loginUser.id) {
                                    isMe = true
                                    isSeller = false
                                } else {
                                    isMe = false
                                    isSeller = true
                                }
                            }
                        }

                        // The fallback of 1 is used only for messages without a user when the
                        // store type id is 3.
                        val creatorUserId = item.user_id ?: 1L
                        setMe(isMe)
                        setSeller(isSeller)
                        setRead(item.read != null && item.read == 1)
                        setMessageDate(item.created_at)
                        setHasDeleted(item.message_status_id != null && item.message_status_id == 3)

                        if (!hasDeleted)
                            setParentMessage(item.parent)

                        setLinkMeta(Util.checkUrlValidation(item.content))

                        // messages without a user are shown as 1 for store type 3, otherwise as 9999
                        if (item.user_id != null) {
                            setCreator_user_id(item.user_id!!)
                        } else {
                            if (isMe) {
                                storeUser?.store_type?.let {
                                    setCreator_user_id(if (it.id == 3) creatorUserId else 9999L)
                                } ?: run {
                                    setCreator_user_id(9999L)
                                }
                            } else {
                                storeUser?.store_type?.let {
                                    setCreator_user_id(if (it.id == 3) creatorUserId else 9999L)
                                } ?: run {
                                    setCreator_user_id(9999L)
                                }
                            }

                        }


                        // message
                        if (item.message_type_id != null && item.message_type_id == 1) {
                            setTypeMessage(1)
                            setMessageText(item.content)
                        }

                        // image
                        if (item.message_type_id != null && item.message_type_id == 2) {
                            setTypeMessage(2)
                            setMessageText(item.content)
                            setPhoto(item.url)
                        }

                        // transaction
                        if (item.message_type_id != null && item.message_type_id == 5 && item.transaction != null) {
                            // Server message type 5 is shown as adapter type 7 and needs a
                            // transaction. Product messages map to adapter type 5 or 6 below.
                            setTypeMessage(7)
                            setTransaction(item.transaction!!)
                        }

                        // product
                        if (item.message_type_id != null && item.message_type_id == 6 && item.product != null) {
                            val detailProduct = item.product!!
                            val n = Product()

                            with(n) {
                                setId(detailProduct.id)
                                setTitle(detailProduct.title)
                                setSlug(detailProduct.slug)
                                if (detailProduct.stock != null)
                                    setStock(detailProduct.stock!!)
                                else
                                    setStock("0")

                                if (detailProduct.unit != null)
                                    setUnit(detailProduct.unit!!.name)
                                else
                                    setUnit("")

                                if (detailProduct.photo != null)
                                    setPhoto(detailProduct.photo!!.url)

                                setPrice_min(detailProduct.price)

                                // Product type 2 is shown as a negotiable product (adapter type
                                // 6). Every other or missing type is shown as a regular product
                                // (adapter type 5).
                                if (detailProduct.product_type_id == null || detailProduct.product_type_id != 2) {
                                    setPacket(detailProduct.packet != null && detailProduct.packet == 1)
                                    if (detailProduct.packet != null && detailProduct.packet == 1) {
                                        // Packets default to a multiple of 1. A min_purchase other
                                        // than "0" replaces it.
                                        setMultiple("1")

                                        if (detailProduct.min_purchase != null && detailProduct.min_purchase != "0") {
                                            setMultiple(detailProduct.min_purchase!!)
                                        }
                                    }
                                    setPrice_normal(detailProduct.normal_price)
                                    setDiscount(detailProduct.discount)
                                    setProduct_type_id(detailProduct.product_type_id)
                                    setTypeMessage(5)
                                } else {
                                    setTypeMessage(6)
                                    setPrice_max(detailProduct.alt_price)
                                    if (detailProduct.min_purchase != null) {
                                        Log.d("OkMinIn", detailProduct.min_purchase!!)
                                        setMin_purchase(detailProduct.min_purchase!!)
                                    } else {
                                        Log.d("OkMinIn", "null")
                                        // A missing min_purchase is treated as 1.
                                        setMin_purchase("1")
                                    }

                                    // Without a negotiation record the user may start one.
                                    // Otherwise the existing price, quantity and status are shown
                                    // for confirmation.
                                    if (item.nego == null)
                                        setCanNegotiation(true)
                                    else {
                                        val nego = item.nego
                                        setPrice_nego(nego!!.price)
                                        setCount_nego(nego.quantity)
                                        setStatus_nego(nego.status)
                                        setConfirmationNegotiation(true)
                                    }
                                }

                            }
                            setProduct(n)
                        }
                    }

                    adapter.add(adapterChat)
                }

                // The scroll state is saved once, after the first message of the batch, and
                // restored after the whole batch, so adding items does not move the list.
                if (i == 0) {
                    recyclerViewState = binding.revListDetailChat.layoutManager?.onSaveInstanceState()
                }

            }
            binding.revListDetailChat.layoutManager?.onRestoreInstanceState(recyclerViewState)
        }

        if (!isReply) {
            if (offset == 0) {

                if (isNego) {
                    // Negotiation mode requires selectedProduct to be set before the first page
                    // loads.
                    showDialogProductNegotiation(selectedProduct!!)
                } else {
                    if (selectedProduct != null) {
                        openTempSelectedProduct()
                    } else if (selectedTransaction != null) {
                        if ((selectedTransaction?.items != null) && (selectedTransaction!!.items!!.size > 0)) {
                            openTempSelectedInvoice()
                        }
                    } else {
                        // non-reply
                        if (adapter.adapterItemCount > 0) {
                            // With offset 0 this scrolls to the first message of the list.
                            autoScroll(
                                (adapter.getAdapterItem(offset) as AdapterMessageChat).id!!,
                                false
                            )
                        }
                    }
                }
            } else {
                if (mc.size == 0) {
                    // An empty page marks the end of the history and stops further paging.
                    isMax = true
                } else {
                    // Scrolls to the last item of the pages already shown (index offset - 1), so
                    // the reader keeps their place after older messages are appended.
                    autoScroll(
                        (adapter.getAdapterItem(offset - 1) as AdapterMessageChat).id!!,
                        false
                    )
                }
            }

            // offset counts messages received, including duplicates skipped on reply. It is the
            // start of the next page.
            offset += mc.size
        } else {
            checkDialogDismissable(dialog)
            // A reply reload returns the whole conversation, so offset is reset to its size
            // instead of being increased.
            offset = mc.size
            binding.revListDetailChat.post {
                // do reply auto-scroll
                if (offset == adapter.adapterItemCount && !isMax) {
                    if (mc.size >= limit)
                        autoScroll((adapter.getAdapterItem(offset - 1) as AdapterMessageChat).id!!, true)
                    else
                        autoScroll((adapter.getAdapterItem(adapter.adapterItemCount - 1) as AdapterMessageChat).id!!, true)
                }
            }
        }

    }

}
