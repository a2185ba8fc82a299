package id.ixdanex.app.module.home.timeline

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.UserAddressSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Profile fragment that loads the user's location, subscription badge and escrow badge, and opens
 * the thread editor with the user's subscription state.
 */
class DetailMyProfileFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    private var token: String? = null
    private var username: String? = null
    var isPremium: Boolean = false
    var isWaitingPayment: Boolean = false
    var plan_tier_id: Long = 0
    var name: String? = null
    private lateinit var activity: TimelineActivity
    private var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackGetUserAddress: Call<UserAddressSchema>? = null
    private var callbackGetUserEscrow: Call<GeneralSchema>? = null

    companion object {
        fun newInstance(): DetailMyProfileFragment {
            val fragment = DetailMyProfileFragment()
            return fragment
        }
    }

    /**
     * Fetches the current user's subscription, then starts EditThreadActivity with the result. The
     * editor opens only when the response is successful and statusCode is 200. Any other outcome
     * shows a snackbar instead.
     */
    fun getMySubscription(thread: ThreadDetail) {
        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                // Closes the dialog before any check, so every response path closes it, including
                // errors.
                activity.checkDialogDismissable(activity.dialog)

                if (response!!.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode!!.toInt() == 200) {
                        if (schema.data != null) {
                            if (schema.data!!.plan_tier != null){
                                if (schema.data!!.plan_tier!!.id != null){
                                    // When plan_tier or its id is missing, plan_tier_id keeps its
                                    // current value rather than resetting to zero.
                                    plan_tier_id = schema.data!!.plan_tier!!.id!!
                                }
                            }

                            // A transaction status of 4 sets isPremium. Statuses 2 and 3 both set
                            // isWaitingPayment. A missing transaction or status leaves isPremium
                            // false.
                            if (schema.data!!.transaction?.transaction_status_id?.toInt() == 4) {
                                isPremium = true
                            } else {
                                isPremium = false
                                if (schema.data!!.transaction?.transaction_status_id?.toInt() == 2) {
                                    isWaitingPayment = true
                                } else if (schema.data!!.transaction?.transaction_status_id?.toInt() == 3) {
                                    isWaitingPayment = true
                                }
                            }
                        } else {
                            isPremium = false
                        }
                        val intent = Intent(activity, EditThreadActivity::class.java)
                        intent.putExtra("detail_thread", thread as Serializable)
                        intent.putExtra("isPremium", isPremium)
                        intent.putExtra("isWaitingPayment", isWaitingPayment)
                        intent.putExtra("plan_tier_id", plan_tier_id)
                        // The editor's result comes back through the EDIT_THREAD request code.
                        startActivityForResult(intent, EDIT_THREAD)
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                    }
                } else {
                    activity.showCustomSnackbar(activity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                // A cancelled call gets no dialog change or snackbar.
                if (!call!!.isCanceled) {
                    activity.checkDialogDismissable(activity.dialog)
                    activity.showCustomSnackbar(activity, binding.root, "" + Util.parseFailure(activity, t!!), true, 10)
                }
            }

        })
    }

    fun getUserAddress() {
        callbackGetUserAddress = service.getUserAddress("bearer $token", "" + username)
        callbackGetUserAddress?.enqueue(object : Callback<UserAddressSchema> {
            override fun onResponse(call: Call<UserAddressSchema>, response: Response<UserAddressSchema>) {
                if (response!!.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode!!.toInt() == 200) {
                        if (schema.data != null) {
                            // Location text is "regency, province" when both are present, for
                            // example "A, B", or else whichever one is non-empty.
                            val regency = schema.data?.regency?.name
                            val province = schema.data?.province?.name
                            if (!Util.isTextEmpty(regency) && !Util.isTextEmpty(province)) {
                                // View updates run inside the asynchronous callback, so any
                                // exception from binding is swallowed and that update is skipped.
                                try {
                                    binding.location.text  = "$regency, $province"
                                } catch (e: Exception) {
                                }
                            } else if (!Util.isTextEmpty(regency)) {
                                try {
                                    binding.location.text = regency
                                } catch (e: Exception) {
                                }
                            } else if (!Util.isTextEmpty(province)) {
                                try {
                                    binding.location.text = province
                                } catch (e: Exception) {
                                }
                            }

                            try {
                                // The location view is made visible whenever data is present, even
                                // if both names are empty and the text stays unchanged.
                                binding.location.visibility = View.VISIBLE
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }

            // A network failure leaves the location view as it was.
            override fun onFailure(call: Call<UserAddressSchema>, t: Throwable) {
            }
        })
    }

    fun getUserSubscription() {
        try {
            // Both layouts start hidden, so a response that matches neither branch shows nothing.
            binding.layoutBadgeUser.visibility = View.GONE
            binding.layoutUpgrade.visibility = View.GONE
        } catch (e: Exception) {
        }

        callbackGetUserSubscription = service.getProfileUserSubscription("bearer $token", "" + username)
        callbackGetUserSubscription?.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response!!.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode!!.toInt() == 200) {
                        if (schema.data != null && schema.data!!.plan_tier_id != null) {
                            // A non-null plan_tier_id counts as subscribed. The badge still
                            // appears only when image_badge is non-empty.
                            val planTierId = schema.data!!.plan_tier_id!!.toInt()
                            val planName: String? = schema.data?.plan_tier?.name
                            val imageBadge: String? = schema.data?.plan_tier?.image_badge
                            if (!Util.isTextEmpty(imageBadge)) {
                                try {
                                    binding.layoutBadgeUser.visibility = View.VISIBLE
                                    binding.badgeName.text = "Akun $planName"
                                    // The badge URL is the storage server base followed directly
                                    // by the image_badge path.
                                    Util.loadImage(activity, Constants.getStorageServer(true).plus(imageBadge), binding.badgeUser, 2, "")

                                    // Stars are reset first. Tier 4 shows one star, 5 shows two
                                    // and 6 shows three. Any other tier shows none.
                                    binding.iconStar1.visibility = View.GONE
                                    binding.iconStar2.visibility = View.GONE
                                    binding.iconStar3.visibility = View.GONE
                                    when (planTierId) {
                                        4 -> {
                                            binding.iconStar1.visibility = View.VISIBLE
                                            binding.iconStar2.visibility = View.GONE
                                            binding.iconStar3.visibility = View.GONE
                                        }
                                        5 -> {
                                            binding.iconStar1.visibility = View.VISIBLE
                                            binding.iconStar2.visibility = View.VISIBLE
                                            binding.iconStar3.visibility = View.GONE
                                        }
                                        6 -> {
                                            binding.iconStar1.visibility = View.VISIBLE
                                            binding.iconStar2.visibility = View.VISIBLE
                                            binding.iconStar3.visibility = View.VISIBLE
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        } else {
                            // No subscription: show the upgrade layout
                            try {
                                // The upgrade prompt appears only when data or plan_tier_id is
                                // null with a 200 status. Errors and failures leave it hidden.
                                binding.layoutUpgrade.visibility = View.VISIBLE
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
            }
        })
    }

    fun getUserEscrow() {
        try {
            // Hidden first, so the badge appears only after a confirmed response.
            binding.badgeEscrow.visibility = View.GONE
        } catch (e: Exception) {
        }

        callbackGetUserEscrow = service.getProfileUserEscrow("bearer $token", "" + username)
        callbackGetUserEscrow?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response!!.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode!!.toInt() == 200) {
                        if (schema.data != null) {
                            // data is compared to "true" ignoring case. Any other value keeps the
                            // escrow badge hidden.
                            if (schema.data.equals("true", true)) {
                                try {
                                    binding.badgeEscrow.visibility = View.VISIBLE
                                    Util.loadImage(activity, R.drawable.ic_badge_escrow, binding.badgeEscrow, 2, "")
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }

            // A failure keeps the escrow badge hidden.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }
        })
    }

    override fun onMethodCallback(type: String) {
    }
}
