package id.ixdanex.app.module.home.timeline.detail_user

import android.content.Intent
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.model.schema.UserAddressSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.inbox.chatEscrow.EscrowInfoActivity
import id.ixdanex.app.module.inbox.chatEscrow.NewEscrowFormActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Response

// Lookups of DetailUserActivity that load a user's store, address, subscription badge and
// escrow status, and the escrow and landing-feature checks.
// Members used here, declared elsewhere in the class:
//   val binding: ActivityDetailUserBinding
//   val service: APIHelper
//   var store_slug: String
//   var plan_tier_badge_id: Int
//   var plan_tier_name: String?
class DetailUserActivity : BaseActivity(), AdapterCallbackInterface {
    /**
     * Each field holds the most recent call of its lookup, and each new request overwrites it.
     */
    private var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    private var callbackGetUserEscrow: Call<GeneralSchema>? = null
    private var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackGetUserAddress: Call<UserAddressSchema>? = null
    private var callbackGetStoreUser: Call<ResponseGetStoreDBSchema>? = null

    private var token: String? = null
    private var username: String = ""

    private var userProfile: UserProfile? = null

    fun getUserEscrow() {
        try {
            // The badge is hidden before the request, so it shows only when this response says
            // true. Failures and other statuses leave it hidden.
            binding.badgeEscrow.visibility = View.GONE
        } catch (ex: Exception) {

        }

        callbackGetUserEscrow = service.getProfileUserEscrow("bearer " + token, username)
        callbackGetUserEscrow?.enqueue(object : retrofit2.Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {

                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (val code = body.getStatusCode()) {
                        HttpURLConnection.HTTP_OK -> {
                            val data = body.getData()
                            if (data != null) {
                                // The comparison ignores case, so "TRUE" or "True" also shows the
                                // badge. Any other value leaves it hidden.
                                if (data.equals("true", ignoreCase = true)) {
                                    try {
                                        binding.badgeEscrow.visibility = View.VISIBLE
                                        Util.loadImage(
                                            this@DetailUserActivity,
                                            R.drawable.ic_badge_escrow,
                                            binding.badgeEscrow,
                                            2,
                                            ""
                                        )
                                    } catch (ex: Exception) {

                                    }
                                }
                            }
                        }
                    }
                }
            }

        })
    }

    fun getUserSubscription() {
        try {
            // The badge layout is hidden up front. It becomes visible only for a plan tier that
            // has a non-empty badge image.
            binding.layoutBadgeUser.visibility = View.GONE
        } catch (ex: Exception) {

        }

        callbackGetUserSubscription = service.getProfileUserSubscription("bearer " + token, username)
        callbackGetUserSubscription?.enqueue(object : retrofit2.Callback<SubscriptionResultSchema> {
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {

                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (val code = body.getStatusCode()) {
                        HttpURLConnection.HTTP_OK -> {
                            val data = body.getData()
                            if (data != null && data.getPlan_tier_id() != null) {
                                // The tier id and name are stored whenever a tier id is present,
                                // even when the image is empty and the layout stays hidden.
                                plan_tier_badge_id = data.getPlan_tier_id()!!.toInt()
                                plan_tier_name = data.getPlan_tier()?.name
                                val image_badge = data.getPlan_tier()?.image_badge
                                if (!Util.isTextEmpty(image_badge)) {
                                    try {
                                        binding.layoutBadgeUser.visibility = View.VISIBLE
                                        // For example, a tier named "Gold" is shown as "Akun
                                        // Gold".
                                        binding.badgeName.text = "Akun " + plan_tier_name

                                        Util.loadImage(
                                            this@DetailUserActivity, Constants.getStorageServer(
                                                true
                                            ) + image_badge, binding.badgeUser, 2, ""
                                        )

                                        // All stars are reset before the tier decides. Ids 4, 5
                                        // and 6 show one, two and three stars, and any other id
                                        // shows none.
                                        binding.iconStar1.visibility = View.GONE
                                        binding.iconStar2.visibility = View.GONE
                                        binding.iconStar3.visibility = View.GONE

                                        when (plan_tier_badge_id) {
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

                                    } catch (ex: Exception) {

                                    }
                                }
                            }
                        }
                    }
                }
            }

        })
    }

    fun getUserAddress() {

        callbackGetUserAddress = service.getUserAddress("bearer " + token, username)
        callbackGetUserAddress?.enqueue(object : retrofit2.Callback<UserAddressSchema> {
            override fun onFailure(call: Call<UserAddressSchema>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<UserAddressSchema>,
                response: Response<UserAddressSchema>
            ) {

                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (val code = body.getStatusCode()) {
                        HttpURLConnection.HTTP_OK -> {
                            val data = body.getData()
                            if (data != null) {
                                var district = data.regency?.name
                                var province = data.province?.name
                                // With both names the text is "district, province", for example
                                // "Bandung, Jawa Barat". With one name only that name is shown,
                                // and with neither the previous text stays.
                                if (!Util.isTextEmpty(district)
                                    && !Util.isTextEmpty(province)
                                ) {
                                    binding.location.text = "$district, $province"
                                } else if (Util.isTextEmpty(district)) {
                                    if (!Util.isTextEmpty(province)) {
                                        binding.location.text = province
                                    }
                                } else if (Util.isTextEmpty(province)) {
                                    binding.location.text = district
                                }

                                // The location view is made visible whenever address data is
                                // present, even when neither name changed its text.
                                binding.location.visibility = View.VISIBLE

                            }
                        }
                    }
                }
            }

        })
    }

    fun getStoreUser() {
        callbackGetStoreUser = service.getStoreUser("bearer " + token, username)
        callbackGetStoreUser?.enqueue(object :
            retrofit2.Callback<ResponseGetStoreDBSchema> {
            override fun onFailure(call: Call<ResponseGetStoreDBSchema>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<ResponseGetStoreDBSchema>,
                response: Response<ResponseGetStoreDBSchema>
            ) {

                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (val code = body.getStatusCode()) {
                        HttpURLConnection.HTTP_OK -> {
                            // Null data leaves store_slug, the store views and layoutStore as they
                            // were.
                            body.getData()?.let { data ->
                                store_slug = data.slug

                                // A null store type leaves the badge visibility untouched.
                                if (data.store_type != null) {
                                    // A store type with id 1 hides the badge. A null id or any
                                    // other id shows the type's image.
                                    if (data.store_type!!.id == null || data.store_type!!.id != 1) {
                                        binding.storeBadge.visibility = View.VISIBLE

                                        Util.loadCircleImage(
                                            this@DetailUserActivity,
                                            Constants.IMG_URL + data.store_type?.image,
                                            binding.storeBadge,
                                            ""
                                        )
                                    } else {
                                        binding.storeBadge.visibility = View.GONE
                                    }
                                }

                                // updated_at is passed as text, so a missing photo or timestamp
                                // becomes the string "null".
                                Util.loadCircleImage(
                                    this@DetailUserActivity,
                                    Constants.IMG_URL + data.photo?.url,
                                    binding.storePhoto,
                                    data.photo?.updated_at.toString() + ""
                                )
                                binding.storeName.text = data.name
                                binding.storeLocation.text = data.store_address?.regency?.name

                                binding.layoutStore.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Every outcome except a cancelled call ends in checkEscrowActivity, so the user always
     * reaches one of the two escrow screens. A non-OK status, null data or an unsuccessful HTTP
     * response all lead to the form.
     */
    fun checkUserLandingFeature(feature_id: Int) {
        showLoading()

        callbackCheckUserLandingFeature = service.checkUserLandingFeature(
            "bearer " + token,
            feature_id
        )
        callbackCheckUserLandingFeature?.enqueue(object :
            retrofit2.Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // The loading dialog is closed first on every path. A cancelled call opens
                // nothing, and any other failure falls back to the escrow form.
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    checkEscrowActivity(false)
                }
            }

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {

                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (val code = body.getStatusCode()) {
                        HttpURLConnection.HTTP_OK -> {
                            if (body.getData() != null) {
                                // Outside production the feature is always treated as available
                                val isLandingFeature = if (Constants.IS_PRODUCTION) {
                                    // In production only the exact lowercase string "true" counts,
                                    // unlike the case-insensitive check in getUserEscrow.
                                    body.getData().equals("true")
                                } else {
                                    true
                                }

                                //cek userProfile punya akses allow atau tidak
                                checkEscrowActivity(isLandingFeature)
                            } else {
                                checkEscrowActivity(false)
                            }
                        }

                        else -> checkEscrowActivity(false)
                    }
                } else {
                    checkEscrowActivity(false)
                }
            }
        })
    }

    /**
     * isPreview true opens EscrowInfoActivity as activityType 3 with a tutorial page. False goes
     * straight to NewEscrowFormActivity. Both pass the viewed profile's id and name, and when
     * userProfile is null both extras are null.
     */
    fun checkEscrowActivity(isPreview: Boolean = false) {
        if (isPreview) {
            val intent = Intent(this, EscrowInfoActivity::class.java).apply {
                putExtra("title", "Transaksi")
                putExtra("activityType", 3)
                putExtra("receiver_id", userProfile?.id as Serializable?)
                putExtra("receiver_name", userProfile?.name)
                putExtra("url", "https://marketplace.example/tutorial-transaksi")
            }
            startActivity(intent)
        } else {
            val intent = Intent(this, NewEscrowFormActivity::class.java).apply {
                putExtra("receiver_id", userProfile?.id as Serializable?)
                putExtra("receiver_name", userProfile?.name)
            }
            startActivity(intent)
        }
    }
}
