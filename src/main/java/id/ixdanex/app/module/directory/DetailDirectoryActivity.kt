/*
 * Shows the detail screen for a username passed in the launching intent. It fetches that user's
 * profile, subscription plan and store, and fills the layout from the three replies. Control runs
 * from onCreate through initConfig to getProfileUser. A good profile reply goes to loadProfile,
 * which fills the views and starts getUserSubscription, and then getStoreUser runs. All requests
 * share the token and username read in initConfig, and the Retrofit calls are kept in fields so
 * onDestroy can cancel them. The visit buttons read userProfile and store_slug, which only the
 * replies fill.
 */
package id.ixdanex.app.module.directory

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailDirectoryBinding
import id.ixdanex.app.model.UserProfile.CommodityProfileUser
import id.ixdanex.app.model.UserProfile.UserPhotoProfile
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailDirectoryActivity : BaseActivity() {

    lateinit var binding: ActivityDetailDirectoryBinding

    lateinit var service: APIHelper
    /**
     * Each field holds the latest call of its kind and is overwritten when that request is started
     * again, for example by the retry listener in getProfileUser.
     */
    var callbackGetProfile: Call<ResponseGetProfileUserSchema>? = null
    var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetStoreUser: Call<ResponseGetStoreDBSchema>? = null

    var token: String? = null

    var username: String? = null
    var isVerified: Boolean = false
    /**
     * Taken from the intent, not from the fetched profile, and decides whether the escrow badge
     * sits at the end of the name in loadProfile.
     */
    var isEscrow: Boolean = false
    /**
     * Set only by a successful store reply; until then the visit-store button does nothing.
     */
    var store_slug: String? = null
    /**
     * Assigned just before loadProfile runs, so the visit-profile button, which showData reveals
     * afterwards, has a profile to read.
     */
    var userProfile: UserProfile? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailDirectoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Each request that was started is cancelled so it does not keep running once the screen
        // is gone.
        if (callbackGetProfile != null) {
            callbackGetProfile!!.cancel()
        }

        if (callbackGetStoreUser != null) {
            callbackGetStoreUser!!.cancel()
        }

        if (callbackGetUserSubscription != null) {
            callbackGetUserSubscription!!.cancel()
        }
    }

    /**
     * Reads the intent extras and the shared request state; an empty username closes the screen
     * before any request is made.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        username = intent.getStringExtra("username")
        isVerified = intent.getBooleanExtra("isVerified", false)
        isEscrow = intent.getBooleanExtra("isEscrow", false)

        // The non-null assertion makes a null helper throw here, inside onCreate.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data

        if(!Util.isTextEmpty(username)) {
            initUI()
            setListener()
        } else {
            finish()
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Detail"
        // initConfig calls this only with a non-empty username, so the concatenation just turns
        // the nullable field into a String.
        getProfileUser("" + username)
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }

        binding.buttonVisitProfile.setOnClickListener {
            val intent = Intent(this@DetailDirectoryActivity, DetailUserActivity::class.java)
            intent.putExtra("username", userProfile?.username)
            startActivity(intent)
        }

        binding.buttonVisitStore.setOnClickListener {
            // The button is only made visible by a store reply, and this check also skips a store
            // whose slug came back empty.
            if (!Util.isTextEmpty(store_slug)) {
                val intent = Intent(this@DetailDirectoryActivity, DetailStoreNewActivity::class.java)
                intent.putExtra("slug", store_slug)
                startActivity(intent)
            }
        }
    }

    /**
     * Hides both buttons and the badge as well, because showData does not hide them again; the
     * store button and badge come back only through their own replies.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
        binding.buttonVisitStore.visibility = View.GONE
        binding.buttonVisitProfile.visibility = View.GONE
        binding.badgePremium.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.layoutBottom.visibility = View.VISIBLE
        binding.buttonVisitProfile.visibility = View.VISIBLE
    }

    /**
     * Leaves the buttons and badge as showProgress set them, so after a failed profile load they
     * stay hidden.
     */
    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.GONE
    }

    /**
     * Fills name, roles, commodities, photo and badges from the profile, then starts the
     * subscription request and shows the data layout.
     */
    @SuppressLint("SetTextI18n")
    fun loadProfile(data: UserProfile) {
        // Any other exception in here skips showData(), so the progress layout stays on screen.
        try {
            binding.name.setText(data.name)

            // Each role name is followed by a space, the bullet string and a space; roles A and B
            // give "A bullet B bullet ", and cutting at the last bullet leaves "A bullet B ".
            if (!data.newrole.isNullOrEmpty()) {
                var result_role = ""
                for(role: CommodityRole in data.newrole!!) {
                    result_role += role.detail?.name + " " +getString(R.string.character_bullet)+" "
                }
                try {
                    binding.role.setText(result_role.substring(0, result_role.lastIndexOf(getString(R.string.character_bullet))))
                } catch (e: Exception) {
                    binding.role.setText("")
                }
            }

            // Commodities of all roles are joined into one line in role order. If no role has any,
            // the string stays empty, lastIndexOf returns -1, substring(0, -1) throws, and the
            // catch clears the field.
            if (!data.newrole.isNullOrEmpty()) {
                var result_commodity = ""
                for(role: CommodityRole in data.newrole!!) {
                    if (!role.newcommodity.isNullOrEmpty()) {
                        for(item: CommodityProfileUser in role.newcommodity!!) {
                            result_commodity += item.detail?.name + " " + getString(R.string.character_bullet) + " "
                        }
                    }
                }
                try {
                    binding.commodity.setText(result_commodity.substring(0, result_commodity.lastIndexOf(getString(R.string.character_bullet))))
                } catch (e: Exception) {
                    binding.commodity.setText("")
                }
            }


            // The first photo whose type id is 1 is used. If none matches, both strings stay
            // empty, so the loader gets only Constants.IMG_URL and an empty date.
            var photo_url: String? = ""
            var photo_date: String? = ""

            if (!data.photos.isNullOrEmpty()) {
                for(photo: UserPhotoProfile in data.photos!!) {
                    if (photo.user_photo_type_id == 1L) {
                        photo_url = photo.url
                        photo_date = photo.updated_at
                        break
                    }
                }
            }
            Util.loadCircleImage(
                this@DetailDirectoryActivity,
                Constants.IMG_URL + photo_url,
                binding.photo,
                photo_date + ""
            )

            try {
                // The end drawable is cleared explicitly when escrow is off, so no badge is left
                // over from an earlier setting.
                if (isEscrow) {
                    binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_badge_escrow_18,
                        0
                    )
                } else {
                    binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            } catch (e: java.lang.Exception) {}

            try {
                // Every loaded profile gets the grow badge here; getUserSubscription() below hides
                // it and shows the badge of the real plan.
                binding.badgePremium.visibility = View.VISIBLE
                Util.loadImage(
                    this@DetailDirectoryActivity,
                    R.drawable.ic_badge_grow,
                    binding.badgePremium,
                    2,
                    ""
                )
            } catch (e: Exception) {}

            // Called before showData and before getProfileUser starts the store request. The
            // replies touch different views, so they may arrive in either order.
            getUserSubscription()

            showData()
        } catch (e: Exception) {}
    }

    /**
     * Shows progress and requests the profile. Both listeners go to handleLoadFailure: retry
     * dismisses dialog and calls this method again with the same username, which resets the screen
     * to progress; cancel only dismisses it.
     */
    fun getProfileUser(username: String) {
        showProgress()

        val listenerRetry: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog!!.dismiss()
                getProfileUser(username)
            }
        }
        val listenerCancel: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog!!.dismiss()
            }
        }

        callbackGetProfile = service.getProfileUser("bearer $token", username)
        callbackGetProfile!!.enqueue(object : Callback<ResponseGetProfileUserSchema> {
            override fun onResponse(call: Call<ResponseGetProfileUserSchema>, response: Response<ResponseGetProfileUserSchema>) {
                // HTTP success and the statusCode inside the body are checked separately. Only a
                // body code of 200 with data counts as a profile, and anything else shows the
                // not-found layout.
                if (response.isSuccessful) {
                    val replies = response.body()!!
                    val code = replies.statusCode
                    if (code != null && code == 200) {
                        val dataResult = replies.data
                        if (dataResult != null) {
                            userProfile = dataResult
                            loadProfile(dataResult)
                            // The store is requested only after a profile loads, using the
                            // username from the intent rather than the one in the reply.
                            getStoreUser()
                        } else showDataNotFound()
                    } else {
                        showDataNotFound()
                        // No snackbar is shown if the server sends a non-200 status without a message.
                        replies.message?.let { showCustomSnackbar(this@DetailDirectoryActivity, binding.root, it, true, 10) }
                    }
                } else {
                    showDataNotFound()
                    // An HTTP error status shows the not-found layout plus the text that
                    // Util.parseError extracts from the response.
                    showCustomSnackbar(this@DetailDirectoryActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            // Network failures, including a cancelled call, end here and hand the two listeners to
            // handleLoadFailure so the user can retry.
            override fun onFailure(call: Call<ResponseGetProfileUserSchema>, t: Throwable) {
                showDataNotFound()

                handleLoadFailure(t, listenerRetry, listenerCancel)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun getStoreUser() {
        // Only a body code of 200 with data fills the store name and province and shows the
        // button. Every other outcome just hides the button and leaves the store texts unchanged.
        callbackGetStoreUser = service.getStoreUser("bearer $token", "" + username)
        callbackGetStoreUser?.enqueue(object : Callback<ResponseGetStoreDBSchema> {
            override fun onResponse(call: Call<ResponseGetStoreDBSchema>, response: Response<ResponseGetStoreDBSchema>) {
                if (response.isSuccessful) {
                    val replies = response.body()!!
                    val code = replies.statusCode
                    if (code != null && code == 200) {
                        val result = replies.data
                        if (result != null) {
                            store_slug = result.slug
                            binding.storeName.text = result.name
                            // The location stays null, and so blank, when the store has no address
                            // or the address has no province.
                            binding.location.text = result.store_address?.getProvince()?.name
                            binding.buttonVisitStore.visibility = View.VISIBLE
                        } else {
                            binding.buttonVisitStore.visibility = View.GONE
                        }
                    } else {
                        binding.buttonVisitStore.visibility = View.GONE
                    }
                } else {
                    binding.buttonVisitStore.visibility = View.GONE
                }
            }
            override fun onFailure(call: Call<ResponseGetStoreDBSchema>, t: Throwable) {
                binding.buttonVisitStore.visibility = View.GONE
            }
        })
    }

    /**
     * Hides the badge first, so it reappears only when the reply names tier 1, 2 or 3; a missing
     * tier or any other number leaves it hidden.
     */
    fun getUserSubscription() {
        try {
            binding.badgePremium.visibility = View.GONE
        } catch (e: Exception) {}

        callbackGetUserSubscription = service.getProfileUserSubscription("bearer $token", "" + username)
        callbackGetUserSubscription?.enqueue(object : Callback<SubscriptionResultSchema> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response.isSuccessful) {
                    val replies = response.body()!!
                    val code = replies.statusCode
                    if (code != null && code == 200) {
                        val result = replies.data
                        if (result != null) {
                            if (result.plan_tier_id != null) {
                                // Plan tier 1 shows the connect badge, 2 collaborate, 3 grow
                                when(result.plan_tier_id!!.toInt()) {
                                    1 -> {
                                        try {
                                            binding.badgePremium.visibility = View.VISIBLE
                                            Util.loadImage(this@DetailDirectoryActivity, R.drawable.ic_badge_connect, binding.badgePremium, 2, "")
                                        } catch (e: Exception) {}
                                    }
                                    2 -> {
                                        try {
                                            binding.badgePremium.visibility = View.VISIBLE
                                            Util.loadImage(this@DetailDirectoryActivity, R.drawable.ic_badge_collaborate, binding.badgePremium, 2, "")
                                        } catch (e: Exception) {}
                                    }
                                    3 -> {
                                        try {
                                            binding.badgePremium.visibility = View.VISIBLE
                                            Util.loadImage(this@DetailDirectoryActivity, R.drawable.ic_badge_grow, binding.badgePremium, 2, "")
                                        } catch (e: Exception) {}
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Failures are ignored, so the badge stays hidden and the rest of the screen is
            // unaffected.
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {}
        })
    }
}
