package id.ixdanex.app.module.inbox.chatSocial

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import com.mikepenz.fastadapter.utils.DragDropUtil
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.model.message.social.ReceiverMessageSocial
import id.ixdanex.app.model.schema.DetailDemandProductSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.home.demand.DetailDemandProductActivity
import id.ixdanex.app.module.inbox.chatEscrow.EscrowInfoActivity
import id.ixdanex.app.module.inbox.chatEscrow.NewEscrowFormActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.IDraggableViewHolder
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This file shows part of the class DetailChatSocialRevActivity: the demand loading,
// subscription and landing checks, drag and swipe handling, and the escrow launch.
// Members the class declares elsewhere that this part uses:
// val binding: ActivityDetailChatSocialRevBinding
// val adapter: FastItemAdapter<AdapterMessageChatSocialGeneral>
// val service: APIHelper
// var position_adapter_reply: Int
// var isAttachDemand: Boolean
// var demand: DetailDemandProduct
class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface,
    ItemTouchCallback, SimpleSwipeCallback.ItemSwipeCallback {


    private var username: String? = ""

    private var slug_demand: String? = ""

    private var token: String? = ""

    private var receiver: ReceiverMessageSocial? = null

    var isReply: Boolean = false

    var isAttachStore: Boolean = false

    private var callbackGetSubscription: Call<SubscriptionResultSchema>? = null

    private var callbackGetDetailDemandProduct: Call<DetailDemandProductSchema>? = null

    private var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null

    private var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null

    fun checkTypeDeeplinkExecute(action: String, isFinish: Boolean = true) {
        try {
            // Any exception from parsing or running the deeplink is swallowed. isFinish is passed
            // straight through.
            DeeplinkParsing(action).executeActionDeeplink(this, 0, isFinish)
        } catch (_: Exception) {
        }
    }

    private fun showDialogPopUpLambda50(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun showDialogPopUpLambda49(dialog: DialogInterface) {
    }

    fun getDetailDemand() {
        // With a null token the open endpoint is called without an auth header. An empty token is
        // not null and still takes the bearer path.
        if (token != null) {
            callbackGetDetailDemandProduct =
                service.getDetailDemandProduct("bearer $token", slug_demand)

        } else {
            callbackGetDetailDemandProduct = service.getDetailDemandProductOpen(slug_demand)

        }

        callbackGetDetailDemandProduct?.enqueue(object : Callback<DetailDemandProductSchema> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<DetailDemandProductSchema>,
                response: Response<DetailDemandProductSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        if (schema.data != null) {

                            val demand = schema.data!!

                            // The demand and isAttachDemand are stored before the views change, so
                            // later reads see the attached demand.
                            this@DetailChatSocialRevActivity.demand = demand

                            this@DetailChatSocialRevActivity.isAttachDemand = true

                            binding.layoutAttachDemand.visibility = View.VISIBLE
                            binding.layoutDemandBuyer.visibility = View.VISIBLE
                            binding.demandName.text = demand.title

                            // Both prices must be non-null here, or this throws inside the
                            // callback.
                            val startPrice = demand.start_price!!

                            val endPrice = demand.end_price!!

                            // Zero, not null, marks a missing bound. For example, start 5000 with
                            // end 0 shows only the start amount. Both non-zero shows "start -
                            // end", and both zero shows the currency label followed by " - ".
                            if (startPrice != 0.toLong()) {
                                if (endPrice != 0.toLong()) {
                                    binding.demandPrice.text =
                                        getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                            "" + startPrice
                                        ) + " - " + Util.amountAdapterBig(
                                            "" + endPrice
                                        )
                                } else {
                                    binding.demandPrice.text =
                                        getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                            "" + startPrice
                                        )
                                }
                            } else {
                                if (endPrice != 0.toLong()) {
                                    binding.demandPrice.text =
                                        getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                            "" + endPrice
                                        )
                                } else {
                                    binding.demandPrice.text =
                                        getString(R.string.text_idr) + " - "
                                }
                            }

                            var url_photo = ""

                            var updated_at = ""

                            val photos = demand.photos

                            if (photos != null) {
                                if (photos.size != 0) {


                                    // Only the first photo is used, and its updated_at is passed
                                    // along with the URL.
                                    url_photo = "" + photos[0].url

                                    updated_at = "" + photos[0].updated_at

                                }

                            }

                            // The image prefix is added even when there is no photo, so an empty
                            // or null list leaves url_photo as the bare prefix.
                            url_photo = Constants.IMG_URL + url_photo

                            Util.loadRoundedImage(
                                this@DetailChatSocialRevActivity,
                                url_photo,
                                binding.demandPhoto,
                                10,
                                1,
                                updated_at
                            )

                            // The send button is tinted once a demand is attached.
                            binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                            // Attaching a demand ends reply mode. The reply position is reset to
                            // -1, which marks no reply target.
                            if (isReply) {

                                this@DetailChatSocialRevActivity.position_adapter_reply = -1

                                binding.layoutReply.visibility = View.GONE

                                isReply = false

                            }

                            // A store attachment is dropped too, so the demand is the only
                            // attachment left.
                            if (isAttachStore) {

                                binding.layoutAttachStore.visibility = View.GONE

                                isAttachStore = false

                            }

                        }
                    }
                }
            }

            override fun onFailure(call: Call<DetailDemandProductSchema>, t: Throwable) {

            }

        })


    }

    fun getMySubscription(slug: String) {

        showLoading()
        callbackGetSubscription = service.getMySubscription("bearer " + token)
        callbackGetSubscription?.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                // A cancelled call runs nothing here, so this branch skips both the dialog
                // dismissal and the snackbar.
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@DetailChatSocialRevActivity,
                        binding.root,
                        "" + Util.parseFailure(this@DetailChatSocialRevActivity, t),
                        true,
                        10
                    )
                }
            }

            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                // Dismissed before any branch, so every response, good or bad, closes the dialog.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {

                        var isPremium = false
                        var isWaitingPayment = false
                        // Stays 0 when the plan tier or its id is absent, and is still passed to
                        // the next screen.
                        var plan_tier_id: Long = 0

                        if (data.data != null) {

                            if (data.data!!.plan_tier != null) {
                                if (data.data!!.plan_tier!!.id != null) {
                                    plan_tier_id = data.data!!.plan_tier!!.id!!
                                }
                            }

                            // Status id 4 sets isPremium, and 2 or 3 set isWaitingPayment. A
                            // missing transaction or any other id leaves both false, so at most
                            // one flag is ever true.
                            if (data.data!!.transaction?.transaction_status_id == 4) {
                                isPremium = true
                            } else {
                                if (data.data!!.transaction?.transaction_status_id == 2) {
                                    isWaitingPayment = true
                                } else if (data.data!!.transaction?.transaction_status_id == 3) {
                                    isWaitingPayment = true
                                }
                            }

                        }

                        val intent = Intent(
                            this@DetailChatSocialRevActivity,
                            DetailDemandProductActivity::class.java
                        )
                        intent.putExtra("slug", slug)
                        intent.putExtra("isPremium", isPremium)
                        intent.putExtra("isWaitingPayment", isWaitingPayment)
                        intent.putExtra("plan_tier_id", plan_tier_id)
                        // Tells the demand screen it was opened from a chat.
                        intent.putExtra("isFromDetailChat", true)
                        startActivity(intent)

                    } else {
                        showCustomSnackbar(
                            this@DetailChatSocialRevActivity,
                            binding.root,
                            this@DetailChatSocialRevActivity.getString(R.string.text_failed_get_data),
                            true,
                            10
                        )
                    }

                } else {
                    showCustomSnackbar(
                        this@DetailChatSocialRevActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }
        })
    }

    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        // Moves the item inside the adapter. Returning true tells the touch helper the move was
        // accepted.
        DragDropUtil.onMove(adapter, oldPosition, newPosition) //change position

        Log.e("MoveSample", " 1 => $oldPosition $newPosition")
        return true
    }

    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        // This returns null when the dropped row is not laid out; the type check below also
        // rejects null.
        val viewHolder = binding.revListDetailChat.findViewHolderForAdapterPosition(newPosition)

        // If the ViewHolder has the drag support implemented show the selected / released state
        if (viewHolder is IDraggableViewHolder) {
            viewHolder.onDropped()
        }

        Log.e("MoveSample", " 2 => $oldPosition $newPosition")
    }

    override fun itemTouchStartDrag(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is IDraggableViewHolder) {
            viewHolder.onDragged()
        }
    }


    /**
     * A swipe only logs, so the item stays in the adapter.
     */
    override fun itemSwiped(position: Int, direction: Int) {

        Log.e("MoveSample", " 3 => $position $direction")
    }

    /**
     * isPreview true opens the info screen with a tutorial page; false opens the escrow form
     * directly. A null receiver or user puts null extras.
     */
    fun checkEscrowActivity(isPreview: Boolean = false) {
        if (isPreview) {

            val intent = Intent(this, EscrowInfoActivity::class.java)
            intent.putExtra("title", "Transaksi")
            intent.putExtra("activityType", 3)
            intent.putExtra("receiver_id", receiver?.user?.id)
            intent.putExtra("receiver_name", receiver?.user?.name)
            intent.putExtra("url", "https://app.example/tutorial-transaksi")
            startActivity(intent)

        } else {

            val intent = Intent(this, NewEscrowFormActivity::class.java)
            intent.putExtra("receiver_id", receiver?.user?.id)
            intent.putExtra("receiver_name", receiver?.user?.name)
            startActivity(intent)

        }

    }

    fun checkUserLandingFeature(feature_id: Int) {

        showLoading()
        callbackCheckUserLandingFeature =
            service.checkUserLandingFeature("bearer " + token, feature_id)
        callbackCheckUserLandingFeature?.enqueue(object : Callback<GeneralSchema> {
            // Every failure that is not a cancellation falls back to the new escrow form, the same
            // as a bad response. The dialog is dismissed in both cases.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    checkEscrowActivity(false)
                }
            }

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        if (data.data != null) {

                            // Only a value equal to the string "true" opens the preview; any other
                            // non-null value opens the new escrow form.
                            val data_check = data.data.equals("true")

                            // Outside production the preview screen always opens, whatever the
                            // server answered; only production builds follow the server's flag.
                            if (!Constants.IS_PRODUCTION) {
                                checkEscrowActivity(true)
                            } else {
                                checkEscrowActivity(data_check)
                            }

                        } else {
                            checkEscrowActivity(false)
                        }

                    } else {
                        checkEscrowActivity(false)
                    }

                } else {
                    checkEscrowActivity(false)
                }
            }
        })
    }

    /**
     * A null username becomes the text "null" through the string concatenation.
     */
    fun getUserSubscription() {
        callbackGetUserSubscription =
            service.getProfileUserSubscription("bearer $token", "" + username)
        callbackGetUserSubscription?.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        if (data.data != null) {

                            val image_badge = data.data!!.plan_tier?.image_badge

                            // The badge is fetched only when image_badge is non-empty.
                            if (!Util.isTextEmpty(image_badge)) {
                                // Glide.with throws when the activity is already destroyed, for
                                // example if the response arrives after finish; that exception is
                                // swallowed here.
                                try {
                                    Glide.with(this@DetailChatSocialRevActivity).asBitmap()
                                        .load(
                                            Constants.getStorageServer(true) + image_badge
                                        )
                                        .into(
                                            UserSubscriptionTarget(this@DetailChatSocialRevActivity)
                                        )
                                } catch (_: Exception) {

                                }
                            }

                        }
                    }
                }
            }
        })
    }

}
