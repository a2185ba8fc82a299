package id.ixdanex.app.module.home.timeline.detail_user

import android.content.Intent
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseTimelineDetailSchema
import id.ixdanex.app.model.schema.UserAddressSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.module.home.timeline.edit_timeline.TimelineEditPostActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Network calls that load a user's timeline detail, address, subscription and escrow badge.
// Members used here but declared elsewhere in the class:
//   val EDIT_THREAD: Int
//   val EDIT_TIMELINE: Int
//   val binding: ActivityDetailMyProfileBinding
//   val service: APIHelper
//   var plan_tier_name: String?
class DetailMyProfileActivity : BaseActivity(), AdapterCallbackInterface {

    var isPremium: Boolean = false
    var isWaitingPayment: Boolean = false
    var plan_tier_id: Long = 0

    var plan_tier_badge_id: Int = 0

    private var token: String? = null
    private var username = ""
    var name : String? = null

    private var limit = Constants.LIMIT_ITEM

    /**
     * Each field holds the most recent call of its kind. Starting the same request again replaces
     * the stored reference.
     */
    private var callbackDetailTimeline: Call<ResponseTimelineDetailSchema>? = null
    private var callbackGetUserAddress: Call<UserAddressSchema>? = null
    private var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackGetUserEscrow: Call<GeneralSchema>? = null

    fun getTimelineDetail(id_timeline: Long) {
        showLoading()

        // Retry closes the dialog and reruns the whole request for the same id, including showing
        // the loading state again.
        val retry = View.OnClickListener {
            getDialog()!!.dismiss()
            getTimelineDetail(id_timeline)
        }

        val cancel = View.OnClickListener { getDialog()!!.dismiss() }
        // The detail is requested from offset 0 with Constants.LIMIT_ITEM as the page size.
        callbackDetailTimeline = service!!.getDetailTimeline("bearer $token", id_timeline, 0, limit)
        callbackDetailTimeline!!.enqueue(object : Callback<ResponseTimelineDetailSchema> {
            override fun onResponse(call: Call<ResponseTimelineDetailSchema>, response: Response<ResponseTimelineDetailSchema>) {
                // The loading dialog is dismissed before the response is inspected, so it closes
                // on every success, error and failure path.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val result = response.body()!!
                    val code = result.statusCode
                    // An HTTP success can still carry a non-200 statusCode in the body. In that
                    // case the server's message is shown and the editor is not opened.
                    if (code == null || code != 200) {
                        showCustomSnackbar(this@DetailMyProfileActivity, binding!!.root, "" + result.message, true, 10)
                    } else {
                        val data = result.data!!

                        val mIntent = Intent(this@DetailMyProfileActivity, TimelineEditPostActivity::class.java)
                        // The edit screen gets the detail as a Serializable extra under
                        // "data_timeline" and reports back with the EDIT_TIMELINE request code.
                        mIntent.putExtra("data_timeline", data as Serializable)
                        startActivityForResult(mIntent, EDIT_TIMELINE)
                    }
                } else {
                    showCustomSnackbar(this@DetailMyProfileActivity, binding!!.root, "" + Util.parseError(response), true, 10)
                }
            }
            override fun onFailure(call: Call<ResponseTimelineDetailSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retry, cancel)
            }
        })
    }

    fun getUserAddress() {
        callbackGetUserAddress = service!!.getUserAddress("bearer $token", username)
        callbackGetUserAddress?.enqueue(object : Callback<UserAddressSchema> {
            override fun onResponse(call: Call<UserAddressSchema>, response: Response<UserAddressSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    val code = result.statusCode

                    if (code != null && code == 200) {
                        val data = result.data
                        if (data != null) {
                            val regency = data.regency?.name
                            val province = data.province?.name
                            try {
                                var txt: String? = null
                                // Both names present gives "regency, province", for example "A,
                                // B". If only one is present, that one is shown. If neither is
                                // present, the text is left unchanged.
                                if (!Util.isTextEmpty(regency) && !Util.isTextEmpty(province)) {
                                    txt = regency + ", " + province
                                    binding!!.location.setText(txt)
                                } else if (Util.isTextEmpty(regency)) {
                                    if (!Util.isTextEmpty(province)) {
                                        binding!!.location.setText(province)
                                    }
                                } else if (Util.isTextEmpty(province)) {
                                    binding!!.location.setText(regency)
                                }
                            } catch (e: Exception) {
                            }
                            // The location view is shown whenever data is non-null, even if no
                            // name was written above.
                            try {
                                binding!!.location.visibility = View.VISIBLE
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
            // On failure the location view keeps whatever visibility it had before.
            override fun onFailure(call: Call<UserAddressSchema>, t: Throwable) {

            }
        })
    }
    fun getMyThread() {

    }

    fun getMySubscription(thread: ThreadDetail) {
        callbackGetSubscription = service!!.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val result = response.body()!!
                    val code = result.statusCode
                    if (code == null || code != 200) {
                        showCustomSnackbar(this@DetailMyProfileActivity, binding!!.root, getString(R.string.text_failed_get_data), true, 10)
                    } else {
                        val data = result.data
                        if (data != null) {
                            val dataSubscription = result.data
                            if (dataSubscription != null) {
                                // plan_tier_id keeps its previous value (0 at start) when the
                                // response has no plan tier or the tier has no id.
                                if (dataSubscription.plan_tier != null && dataSubscription.plan_tier?.id != null) {
                                    plan_tier_id = dataSubscription.plan_tier?.id!!
                                }

                                val transaction = dataSubscription.transaction
                                // isPremium becomes true only when the transaction status id
                                // equals 4. A missing transaction or a null status id leaves it
                                // false.
                                val isDataFilled = (transaction != null &&
                                        transaction.transaction_status_id != null &&
                                        transaction.transaction_status_id == 4)
                                if (isDataFilled) {
                                    isPremium = true
                                } else {
                                    isPremium = false

                                    val transaction2 = dataSubscription.transaction
                                    val approvedTransaction = (transaction2 != null &&
                                            transaction2.transaction_status_id != null &&
                                            transaction2.transaction_status_id == 2)
                                    // This method sets isWaitingPayment to true for status 2 or 3
                                    // but never sets it back to false. Whatever value it already
                                    // holds is passed on for any other status.
                                    if (approvedTransaction) {
                                        isWaitingPayment = true
                                    } else {
                                        var cancelledTransaction = false

                                        if (transaction2 != null) {
                                            val status = transaction2.transaction_status_id
                                            if (status != null && status == 3) {
                                                cancelledTransaction = true
                                            }
                                        }

                                        if (cancelledTransaction) {
                                            isWaitingPayment = true
                                        }
                                    }
                                }
                            } else {
                                isPremium = false
                            }
                        } else {
                            isPremium = false
                        }

                        // The editor opens only on a 200 body status. It receives the thread plus
                        // the three subscription values parsed just above, and its result returns
                        // under EDIT_THREAD.
                        val mIntent = Intent(this@DetailMyProfileActivity, EditThreadActivity::class.java)
                        mIntent.putExtra("detail_thread", thread as Serializable)
                        mIntent.putExtra("isPremium", isPremium)
                        mIntent.putExtra("isWaitingPayment", isWaitingPayment)
                        mIntent.putExtra("plan_tier_id", plan_tier_id)
                        startActivityForResult(mIntent, EDIT_THREAD)
                    }
                } else {
                    showCustomSnackbar(this@DetailMyProfileActivity, binding!!.root, "" + Util.parseError(response), true, 10)
                }
            }
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                // A call that was cancelled still reaches onFailure in Retrofit. Skipping it here
                // avoids touching the dialog or showing a snackbar for a request nobody is waiting
                // on.
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@DetailMyProfileActivity,
                            binding!!.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
                }
            }
        })
    }

    fun getUserSubscription() {

        // Both layouts are hidden before the request so a previous load's state doesn't linger.
        // The response then shows at most one of them.
        try {
            binding!!.layoutBadgeUser.visibility = View.GONE
            binding!!.layoutUpgrade.visibility = View.GONE
        } catch (e: Exception) {

        }

        callbackGetUserSubscription = service!!.getProfileUserSubscription("bearer $token", "" + username)
        callbackGetUserSubscription?.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    val code = result.statusCode

                    if (code != null && code == 200) {
                        val data = result.data
                        if (data != null) {
                            // A null plan_tier_id takes the upgrade path. A non-null id fills the
                            // badge only if the tier has a badge image.
                            if (data.plan_tier_id != null) {
                                plan_tier_badge_id = data.plan_tier_id!!.toInt()
                                plan_tier_name = data.plan_tier?.name
                                val badge_image = data.plan_tier?.image_badge
                                // With a tier id but an empty badge image, neither the badge
                                // layout nor the upgrade layout becomes visible.
                                if (!Util.isTextEmpty(badge_image)) {
                                    try {
                                        binding!!.layoutBadgeUser.visibility = View.VISIBLE
                                        binding!!.badgeName.setText("Akun " + plan_tier_name)

                                        // The badge URL is the storage server prefix followed by
                                        // the relative image_badge path.
                                        var image_url = Constants.getStorageServer(true) + badge_image
                                        Util.loadImage(this@DetailMyProfileActivity, image_url, binding!!.badgeUser, 2, "")

                                        //star
                                        binding!!.iconStar1.visibility = View.GONE
                                        binding!!.iconStar2.visibility = View.GONE
                                        binding!!.iconStar3.visibility = View.GONE
                                        // All three stars are hidden first. Tier ids 4, 5 and 6
                                        // then show one, two and three stars, and any other id
                                        // shows none.
                                        when (plan_tier_badge_id) {
                                            4 -> {
                                                binding!!.iconStar1.visibility = View.VISIBLE
                                                binding!!.iconStar1.visibility = View.VISIBLE
                                                binding!!.iconStar2.visibility = View.GONE
                                                binding!!.iconStar3.visibility = View.GONE
                                            }
                                            5 -> {
                                                binding!!.iconStar1.visibility = View.VISIBLE
                                                binding!!.iconStar2.visibility = View.VISIBLE
                                                binding!!.iconStar3.visibility = View.GONE
                                            }
                                            6 -> {
                                                binding!!.iconStar1.visibility = View.VISIBLE
                                                binding!!.iconStar2.visibility = View.VISIBLE
                                                binding!!.iconStar3.visibility = View.VISIBLE
                                            }
                                        }
                                    } catch (e: Exception) {

                                    }
                                }
                            } else {
                                try {
                                    binding!!.layoutUpgrade.visibility = View.VISIBLE
                                } catch (e: Exception) {

                                }
                            }
                        } else {
                            try {
                                binding!!.layoutUpgrade.visibility = View.VISIBLE
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            }
            // On failure both layouts stay hidden, as set before the request.
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {

            }
        })
    }

    fun getUserEscrow() {

        try {
            // The escrow badge starts hidden and only a successful "true" response shows it.
            binding!!.badgeEscrow.visibility = View.GONE
        } catch (e: Exception) {

        }

        callbackGetUserEscrow = service!!.getProfileUserEscrow("bearer $token", "" + username)
        callbackGetUserEscrow?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    val code = result.statusCode
                    if (code != null && code == 200) {
                        val data = result.data
                        if (data != null) {
                            // The data string is compared to "true" ignoring case, so "TRUE" or
                            // "True" also show the badge. Any other value keeps it hidden.
                            if (data.equals("true", ignoreCase = true)) {
                                try {
                                    binding!!.badgeEscrow.visibility = View.VISIBLE
                                    Util.loadImage(this@DetailMyProfileActivity, R.drawable.ic_badge_escrow, binding!!.badgeEscrow, 2, "")
                                } catch (e: Exception) {

                                }
                            }
                        }
                    }
                }
            }
            // On failure the escrow badge stays hidden.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }

    override fun onMethodCallback(type: String) {

    }
}
