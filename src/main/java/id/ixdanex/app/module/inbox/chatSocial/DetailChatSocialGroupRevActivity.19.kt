package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingDetailSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.RateGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.ResponseRateGroupMemberSchema
import id.ixdanex.app.module.inbox.chatEscrow.EscrowInfoActivity
import id.ixdanex.app.module.inbox.chatEscrow.EscrowSelectGroupMemberActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
 * Excerpt: one section of DetailChatSocialGroupRevActivity, covering message
 * creation, chat feature checks, demand shipping loading and member rating.
 * Members declared in other sections that this section uses:
 *
 * val binding: ActivityDetailChatSocialGroupRevBinding
 * val adapter: FastItemAdapter<AdapterMessageChatSocialGeneral>
 * val service: APIHelper
 * val url: String
 * var position_adapter_reply: Int
 * fun setAttachDemandShipping(isAttachDemandShipping: Boolean)
 */
class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface,
    AdapterMentionInterface, QueryTokenReceiver,
    SuggestionsResultListener, SuggestionsVisibilityManager {

    private var token: String? = null
    private var group_info: HistoryMessageSocial? = null
    private var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var isAttachStore = false
    private var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    private var slug_demand_shipping: String? = null
    var isReply = false
    private var callbackGetDemandShippingDetail: Call<GetDemandShippingDetailSchema>? = null
    private var callbackRateGroupMember: Call<ResponseRateGroupMemberSchema>? = null

    var data_demand_shipping: DemandShippingDetail? = null

    fun createMessageSocial(id_user: Long) {
        showLoading()
        // Retry dismisses the error dialog and resends with the same receiver, showing the loading
        // state again.
        val reload = View.OnClickListener {
            getDialog()!!.dismiss()
            createMessageSocial(id_user)
        }
        val ok = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        val raw = CreateMessageSocialSchema()
        raw.receiver_id = id_user
        // The call is stored before enqueueing, so the field always holds the latest request.
        // Unlike the other requests here, a null call throws instead of being skipped.
        service.createMessageSocial("bearer $token", raw).apply { callbackCreateMessageSocial = this }!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is handled before any branch, so success and error paths
                // start from the same dialog state.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    when (responseData.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            // The analytics event is sent only in production builds.
                            if (Constants.IS_PRODUCTION) Util.sendDataToFirebase(this@DetailChatSocialGroupRevActivity, Bundle(), "create_chat_cs")
                            Intent(this@DetailChatSocialGroupRevActivity, DetailChatSocialRevActivity::class.java).also {
                                // The created chat id comes from data. A null data puts a null
                                // extra.
                                it.putExtra("id_chat", responseData.data?.toLong())
                                startActivity(it)
                            }
                        }
                        else -> showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "${responseData.message}", true, 10)
                    }
                } else showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "${Util.parseError(response)}", true, 10)
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // The dialog is handled first, and then the retry and OK actions are offered
                // through handleLoadFailure.
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, reload, ok)
            }

        })
    }

    fun checkEscrowActivity(isPreview: Boolean = false) {
        if (isPreview) {
            // Preview mode opens the info screen for this group. Otherwise the member selection
            // screen gets only the group's message id.
            Intent(this, EscrowInfoActivity::class.java).also {
                it.putExtra("title", "Rekber")
                it.putExtra("activityType", 2)
                // A null group_info puts a null message_id extra.
                it.putExtra("message_id", group_info?.id)
                it.putExtra("url", "https://market.example/tutorial-rekber")
                startActivity(it)
            }
        } else {
            Intent(this, EscrowSelectGroupMemberActivity::class.java).also {
                it.putExtra("message_id", group_info?.id)
                startActivity(it)
            }
        }
    }

    fun checkUserLandingFeature(feature_id: Int) {
        showLoading()
        service.checkUserLandingFeature("bearer $token", feature_id).apply { callbackCheckUserLandingFeature = this }?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    when (responseData.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            // In production the preview screen opens only when data is the exact
                            // string "true". Outside production any non-null data always opens the
                            // preview.
                            if (responseData.data != null) checkEscrowActivity(if (Constants.IS_PRODUCTION) responseData.data.equals("true") else true)
                            else checkEscrowActivity()
                        }
                        else -> checkEscrowActivity()
                    }
                } else checkEscrowActivity()
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // A cancelled call opens nothing. Any other failure, like a non-OK status or an
                // unsuccessful response, falls back to the member selection screen.
                if (!call.isCanceled) checkEscrowActivity()
            }

        })
    }

    fun getDetailDemandShipping() {
        service.getDetailDemandShipping("bearer $token", slug_demand_shipping).apply { callbackGetDemandShippingDetail = this }?.enqueue(object : Callback<GetDemandShippingDetailSchema> {
            override fun onResponse(call: Call<GetDemandShippingDetailSchema>, response: Response<GetDemandShippingDetailSchema>) {
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    when (responseData.statusCode) {
                        // Only an OK status with non-null data changes the screen. Other statuses
                        // and onFailure leave the attachment area untouched and show no message.
                        HttpURLConnection.HTTP_OK -> if (responseData.data != null) {
                            isAttachDemandShipping = true
                            val data = responseData.data!!
                            data_demand_shipping = data
                            binding.layoutAttachDemandShipping.visibility = View.VISIBLE
                            binding.demandShippingName.text = data_demand_shipping?.product_name
                            var from = data_demand_shipping?.regency?.name
                            // Shortens the regency prefix, e.g. "Kabupaten Bogor" becomes "Kab.
                            // Bogor". Null or empty names are left as they are.
                            if (!Util.isTextEmpty(from)) from = from?.replace("Kabupaten", "Kab.")
                            var to = data_demand_shipping?.d_regency?.name
                            if (!Util.isTextEmpty(to)) to = to?.replace("Kabupaten", "Kab.")
                            val demand_shipping = "<span style='color:${resources.getColor(R.color.grey_dark)}'>$from</span> <span style='color:${resources.getColor(R.color.grey_dark)}'>&#10132</span> <span style='color:${resources.getColor(R.color.grey_dark)}'>$to</span>"
                            binding.demandShippingLocation.text = Util.loadHtmlView(demand_shipping, binding.demandShippingLocation)
                            // Only the first photo is used. With no photos, both values are null
                            // and the interpolated path and date strings end in the text "null".
                            val demandShippingUrl = if (data_demand_shipping?.shipping_photos?.isEmpty() == false) data_demand_shipping?.shipping_photos!![0].url else null
                            val demandShippingDate = if (data_demand_shipping?.shipping_photos?.isEmpty() == false) data_demand_shipping?.shipping_photos!![0].updated_at else null
                            Util.loadRoundedImage(this@DetailChatSocialGroupRevActivity, "${Constants.IMG_URL}$demandShippingUrl", binding.demandShippingPhoto, 10, 1, "$demandShippingDate")
                            binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))
                            // Attaching a demand shipping drops a pending reply and a store
                            // attachment, so at most one of these is shown above the input.
                            if (isReply) {
                                position_adapter_reply = -1
                                binding.layoutReply.visibility = View.GONE
                                isReply = false
                            }
                            if (isAttachStore) {
                                binding.layoutAttachStore.visibility = View.GONE
                                isAttachStore = false
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetDemandShippingDetailSchema>, t: Throwable) {

            }

        })
    }

    fun rateGroupMember(user_id: Long? = null, isLike: Boolean? = null) {
        showLoading()
        val raw = RateGroupMemberSchema()
        // The rating is scoped to this group's message id.
        raw.message_id = group_info?.id
        raw.user_id = user_id
        // A null isLike leaves is_like unset in the request. true is sent as 1 and false as 0.
        if (isLike != null) {
            if (isLike) raw.is_like = 1
            else raw.is_like = 0
        }
        service.rateGroupMember("bearer $token", raw).apply { callbackRateGroupMember = this }?.enqueue(object : Callback<ResponseRateGroupMemberSchema> {
            override fun onResponse(call: Call<ResponseRateGroupMemberSchema>, response: Response<ResponseRateGroupMemberSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    when (responseData.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "${responseData.message}", false, 10)
                            // Exceptions thrown while updating the counters are dropped after the
                            // success snackbar has already been shown.
                            try {
                                responseData.data?.let {
                                    val user = it
                                    // Updates the counters on every loaded message by the rated
                                    // user. When user_id is null, no non-null creator_user_id
                                    // matches, so nothing changes.
                                    adapter.adapterItems.forEach { itms ->
                                        itms.creator_user_id?.let {
                                            if (it == user_id) itms.setStatsCounter(user.like_count, user.dislike_count)
                                        }
                                    }
                                }
                            } catch (e: Exception) {

                            }
                        }
                        else -> showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "${responseData.message}", true, 10)
                    }
                } else showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "${Util.parseError(response)}", true, 10)
            }

            override fun onFailure(call: Call<ResponseRateGroupMemberSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // Cancelled calls show no snackbar. Other failures show the parsed failure text.
                if (!call.isCanceled) showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "${Util.parseFailure(this@DetailChatSocialGroupRevActivity, t)}", true, 10)
            }

        })
    }

}
