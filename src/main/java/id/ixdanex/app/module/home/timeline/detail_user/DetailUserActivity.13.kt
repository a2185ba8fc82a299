package id.ixdanex.app.module.home.timeline.detail_user

import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.QuotaTrialSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailUserActivity : BaseActivity(), AdapterCallbackInterface {

    // flag
    var isPremium: Boolean = false

    private var token: String? = null

    // callback
    private var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null
    private var callbackSetQuotaDemandSchema: Call<GeneralAnySchema>? = null
    private var callbackGetQuotaTrialSchema: Call<QuotaTrialSchema>? = null
    private var callbackSetQuotaTrialSchema: Call<QuotaTrialSchema>? = null
    private var callbackIncreaseQuotaRequestFriend: Call<GeneralAnySchema>? = null

    override fun onMethodCallback(type: String) {

    }

    // status connection
    // [0, Jika belom ada hubungan]
    // [1, Jika sudah mengirimkan permintaan pertemanan]
    // [2, Jika menunggu konfirmasi permintaan pertemanan]
    // [3, Jika sudah berteman]
    var friend_confirmed: Int = 0

    private var callbackGetMySubscription: Call<SubscriptionResultSchema>? = null
    /**
     * Reads the subscription detail and sets the add-partner button from isPremium, plan_tier_id
     * and friend_confirmed. Non-success responses, status codes other than 200 and failures leave
     * the button unchanged.
     */
    fun getMySubscription() {
        // 26 = subscription packet holding the friend request quota
        callbackGetMySubscription = service.getMySubscriptionDetail("bearer $token", 26L)
        callbackGetMySubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response.isSuccessful) {
                    val data = response.body() as SubscriptionResultSchema
                    if (data.statusCode == 200) {
                        if (data.data != null) {
                            val data = data.data
                            if (data != null) {
                                if (data.plan_tier != null && data.plan_tier!!.id != null) {
                                    plan_tier_id = data.plan_tier!!.id!!
                                }
                                // Tier 6 skips the packet scan, so quota_friend keeps its earlier
                                // value and the tier 6 branch below never shows a count.
                                if (plan_tier_id != 6L) {
                                    if (data.subscriptions_package != null) {
                                        data.subscriptions_package!!.forEach { sp ->
                                            if (sp.subscriptions_packet_id != null &&
                                                sp.subscriptions_packet_id == 26L) {
                                                // Only a packet with id 26 updates quota_friend_id
                                                // and quota_friend. If there is none, both keep
                                                // their earlier values.
                                                quota_friend_id = sp.id
                                                if (sp.value != null) {
                                                    quota_friend = sp.value!!.toLong()
                                                }
                                            }
                                        }
                                    }
                                }
                                // transaction status 4 = paid, 2 and 3 = still waiting for payment
                                if (data.transaction != null && data.transaction!!.transaction_status_id == 4) {
                                    isPremium = true
                                } else {
                                    isPremium = false
                                    // Statuses 2 and 3 set isWaitingPayment but never clear it, so
                                    // once set it stays true until it is reset elsewhere.
                                    if (data.transaction != null && data.transaction!!.transaction_status_id == 2) {
                                        isWaitingPayment = true
                                    } else if (data.transaction != null && data.transaction!!.transaction_status_id == 3) {
                                        isWaitingPayment = true
                                    }
                                }
                            } else {
                                isPremium = false
                            }
                        } else {
                            isPremium = false
                        }
                        // A friend_confirmed value outside 0..3 matches no branch and leaves the
                        // button as it was.
                        if (isPremium) {
                            if (plan_tier_id == 6L) {
                                when (friend_confirmed) {
                                    0 -> {
                                        binding.iconClose.visibility = View.GONE
                                        binding.buttonAddPartner.text = getString(R.string.text_add_partner_plus)
                                    }
                                    1 -> {
                                        binding.iconClose.visibility = View.VISIBLE
                                        binding.buttonAddPartner.text = getString(R.string.text_cancel_request_friend)
                                    }
                                    2 -> {
                                        binding.iconClose.visibility = View.GONE
                                        binding.buttonAddPartner.text = getString(R.string.text_accept_request)
                                    }
                                    3 -> {
                                        binding.iconClose.visibility = View.GONE
                                        binding.buttonAddPartner.text = getString(R.string.text_send_message)
                                    }
                                }
                            } else {
                                when (friend_confirmed) {
                                    0 -> {
                                        binding.iconClose.visibility = View.GONE
                                        binding.buttonAddPartner.text = getString(R.string.text_add_partner_plus)
                                        // With quota_friend = 3 the button reads the add-partner
                                        // text followed by " (3)". At zero it asks for the trial
                                        // quota instead, which may add its own count.
                                        if (quota_friend > 0) {
                                            binding.buttonAddPartner.text = getString(R.string.text_add_partner_plus) + " (" + quota_friend.toString() + ")"
                                        } else {
                                            getQuotaTrial(isPreview = true)
                                        }
                                    }
                                    1 -> {
                                        binding.iconClose.visibility = View.VISIBLE
                                        binding.buttonAddPartner.text = getString(R.string.text_cancel_request_friend)
                                    }
                                    2 -> {
                                        binding.iconClose.visibility = View.GONE
                                        binding.buttonAddPartner.text = getString(R.string.text_accept_request)
                                    }
                                    3 -> {
                                        binding.iconClose.visibility = View.GONE
                                        binding.buttonAddPartner.text = getString(R.string.text_send_message)
                                    }
                                }
                            }
                        } else {
                            when(friend_confirmed) {
                                0 -> {
                                    binding.iconClose.visibility = View.GONE
                                    binding.buttonAddPartner.text = getString(R.string.text_add_partner_plus)
                                    // Non-premium users with no connection always check the trial
                                    // quota, so a remaining trial count can appear on the button.
                                    getQuotaTrial(isPreview = true)
                                }
                                1 -> {
                                    binding.iconClose.visibility = View.VISIBLE
                                    binding.buttonAddPartner.text = getString(R.string.text_cancel_request_friend)
                                }
                                2 -> {
                                    binding.iconClose.visibility = View.GONE
                                    binding.buttonAddPartner.text = getString(R.string.text_accept_request)
                                }
                                3 -> {
                                    binding.iconClose.visibility = View.GONE
                                    binding.buttonAddPartner.text = getString(R.string.text_send_message)
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {

            }
        })

    }

    /**
     * With isPreview, no loading indicator or premium dialog is shown, and only the button text
     * may change. Otherwise every outcome except a cancelled call ends in showDialogPremium.
     */
    fun getQuotaTrial(isWaitingPayment: Boolean = false, isPreview: Boolean = false) {
        if (!isPreview) {
            showLoading()
        }
        callbackGetQuotaTrialSchema = service.getQuotaTrial("bearer $token")
        callbackGetQuotaTrialSchema?.enqueue(object : Callback<QuotaTrialSchema> {
            override fun onResponse(call: Call<QuotaTrialSchema>, response: Response<QuotaTrialSchema>) {
                if (response.isSuccessful) {
                    val data = response.body() as QuotaTrialSchema
                    if (data.statusCode == 200) {
                        // Reset first, so a null or non-positive request_friend_quota gives 0 and
                        // isAllowedTrial stays false.
                        quota_trial_friend = 0
                        var isAllowedTrial = false
                        if (data.data != null && data.data!!.request_friend_quota != null &&
                                data.data!!.request_friend_quota!! > 0) {
                            quota_trial_friend = data.data!!.request_friend_quota!!
                            isAllowedTrial = true
                        }
                        if (!isPreview) {
                            checkDialogDismissable(dialog)
                            showDialogPremium(isWaitingPayment, isAllowedTrial, quota_trial_friend)
                        } else {
                            // A zero trial quota leaves the plain add-partner text set by the
                            // caller.
                            if (quota_trial_friend > 0) {
                                binding.buttonAddPartner.text = getString(R.string.text_add_partner_plus) + " (" + quota_trial_friend.toString() + ")"
                            }
                        }
                    } else {
                        if (!isPreview) {
                            checkDialogDismissable(dialog)
                            showDialogPremium(isWaitingPayment)
                        }
                    }
                } else {
                    if (!isPreview) {
                        checkDialogDismissable(dialog)
                        showDialogPremium(isWaitingPayment)
                    }
                }
            }

            override fun onFailure(call: Call<QuotaTrialSchema>, t: Throwable) {
                // The dialog is dismissed even in preview mode and even for a cancelled call. Only
                // the premium dialog depends on the call not being cancelled.
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    if (!isPreview) {
                        checkDialogDismissable(dialog)
                        showDialogPremium(isWaitingPayment)
                    }
                }
            }
        })
    }

    fun setQuotaTrial() {
        // Sends the fixed key "request_friend_quota" to choose which trial quota is set.
        callbackSetQuotaTrialSchema = service.setQuotaTrial("bearer $token", "request_friend_quota")
        callbackSetQuotaTrialSchema?.enqueue(SetQuotaTrialCallback())
    }

    fun setQuotaFriend(subscription_packet_id: Long?) {
        // A null or zero id sends no request.
        if (subscription_packet_id != null && subscription_packet_id != 0L) {
            callbackSetQuotaDemandSchema = service.setQuotaDemand(
                    "bearer $token",
                    subscription_packet_id
            )
            callbackSetQuotaDemandSchema?.enqueue(object : Callback<GeneralAnySchema> {
                override fun onResponse(call: Call<GeneralAnySchema>, response: Response<GeneralAnySchema>) {
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data != null && data.statusCode == 200) {
                            // The count drops only after the server confirms with 200. For
                            // example, 3 becomes 2. A failed call leaves it unchanged, and nothing
                            // here stops it from going below zero.
                            quota_friend -= 1L
                        }
                    }
                }

                override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {

                }
            })
        }
    }

    fun increaseQuotaDemand(subscription_packet_id: Long?) {
        // A null or zero id sends no request.
        if (subscription_packet_id != null && subscription_packet_id != 0L) {
            callbackIncreaseQuotaRequestFriend = service.increaseQuotaRequestFriend("bearer $token", subscription_packet_id)
            callbackIncreaseQuotaRequestFriend?.enqueue(IncreaseQuotaDemandCallback())
        }
    }

    fun getStatusGoogleAds(newToken: String? = null) {
        // The callback starts from Constants.DEFAULT_STATE_ADS and receives this activity.
        var data_google_ads: Boolean = Constants.DEFAULT_STATE_ADS
        try {
            // A new token replaces the stored one before the request, so this call and later calls
            // send it. A null token keeps the previous one.
            if (newToken != null) {
                token = newToken
            }
            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
            callbackGetStatusGoogleAds?.enqueue(GetStatusGoogleAdsCallback(data_google_ads, this))
        } catch (e: Exception) {

        }
    }
}
