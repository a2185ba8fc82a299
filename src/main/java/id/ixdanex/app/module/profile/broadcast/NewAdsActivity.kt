/*
 * Shows a screen offering three ad types (dashboard, notification and Instagram) and lets the
 * Instagram one through only after a subscription check. onCreate first sets up the API helper and
 * token, then loads the placeholder images and fires two subscription-detail requests. The request
 * with 6L only toggles a premium badge. The request with 31L stores mySubscription,
 * quota_instagram and isAllowedInstagram, which the Instagram button reads on each click. Both
 * calls sit in fields so onDestroy can cancel them, and results from the creation screens either
 * close this screen with an isFinish result or refetch the quota.
 */
package id.ixdanex.app.module.profile.broadcast

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.moengage.core.analytics.MoEAnalyticsHelper
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityNewAdsBinding
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewAdsActivity : BaseActivity() {
    lateinit var binding: ActivityNewAdsBinding

    lateinit var service: APIHelper
    var token: String? = null

    /**
     * Holds the in-flight request so onDestroy can cancel it; getQuotaInstagram overwrites its
     * field on every refetch, so only the latest call is cancellable.
     */
    var callbackGetMySubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetQuotaInstagram: Call<SubscriptionResultSchema>? = null

    /**
     * Request codes that onActivityResult routes on, so the two values must stay distinct.
     */
    var CREATE_CODE = 1111
    var CODE_REFRESH = 1000

    /**
     * Set only by getQuotaInstagram from the 31L response and sent as a Serializable extra to both
     * promotion screens; it stays null until that response arrives with data.
     */
    var mySubscription: SubscriptionResult? = null

    //cek apakah berlangganan paket instagram atau tidak
    var isAllowedInstagram = false
    /**
     * Read from the first subscription package value; zero covers no package, not yet loaded, or
     * used up, and the Instagram click requires more than zero.
     */
    var quota_instagram: Int = 0 //harus dimunculkan berapa kuota yang diberikan untuk instagram ads


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewAdsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig must run before initUI because initUI starts requests that use service and
        // token.
        initConfig()
        initUI()
        setListener()

    }

    override fun onDestroy() {
        super.onDestroy()
        // A cancelled call reaches onFailure with isCanceled true, which those handlers check so
        // no snackbar appears after the screen is gone.
        callbackGetMySubscription?.cancel()
        callbackGetQuotaInstagram?.cancel()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // The !! makes onCreate throw if no helper is returned, so service is always set once this
        // line passes.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data

    }

    override fun initUI() {
        binding.toolbar.title.setText("Iklan Baru")

        Util.loadImage(
            this,
            R.drawable.placeholder_ads,
            binding.placeholderDashboardAds,
            1,
            "placeholder_ads"
        )
        Util.loadImage(
            this,
            R.drawable.placeholder_ads2,
            binding.placeholderNotificationAds,
            1,
            "placeholder_ads2"
        )
        Util.loadImage(
            this,
            R.drawable.placeholder_ads3,
            binding.placeholderInstagramAds,
            1,
            "placeholder_ads2"
        )

        // Both requests run at the same time and may complete in either order; they write to
        // separate views and fields.
        getMySubscription_2()
        getQuotaInstagram()

    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
        binding.buttonDashboardAds.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@NewAdsActivity, CreateAdsMainPageActivity::class.java)
                startActivityForResult(intent, CREATE_CODE)
            }
        })
        binding.buttonNotificationAds.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@NewAdsActivity, BroadcastPromotionActivity::class.java)
                intent.putExtra("mySubscription", mySubscription as Serializable?)
                startActivity(intent)
            }
        })
        binding.buttonInstagramAds.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Three outcomes: allowed with quota above zero opens the Instagram promotion
                // form, allowed with zero quota shows a snackbar, and not allowed (including while
                // the quota call is pending) opens the subscription page.
                if (isAllowedInstagram) {
                    if (mySubscription != null) {
                        if (quota_instagram > 0) {
                            val intent = Intent(this@NewAdsActivity, CreatePromotionActivity::class.java)
                            intent.putExtra("mySubscription", mySubscription as Serializable?)
                            intent.putExtra("isInstagram", true)
                            // Uses CODE_REFRESH so a finished promotion triggers a quota refetch
                            // in onActivityResult.
                            startActivityForResult(intent, CODE_REFRESH)
                        } else {
                            showCustomSnackbar(
                                this@NewAdsActivity,
                                binding.root,
                                "Mohon maaf kuota kamu telah habis.",
                                true,
                                10
                            )
                        }
                    }

                } else {
                    val intent = Intent(this@NewAdsActivity, PacketSubscriptionRevampActivity::class.java)
                    // 6L is the same plan tier id that getQuotaInstagram requires before setting
                    // isAllowedInstagram.
                    intent.putExtra("minimum_plan_tier_id", 6L)
                    startActivity(intent)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CREATE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // With RESULT_OK the child must return an intent, or the !! throws.
                if (data!!.getBooleanExtra("isFinish", false)) {
                    var returnIntent = Intent()
                    returnIntent.putExtra("isFinish", true)
                    // Passes isFinish on to whoever started this screen so it can react the same
                    // way after this one closes.
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }
        } else if (requestCode == CODE_REFRESH) {
            if (resultCode == Activity.RESULT_OK) {
                var isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish) {
                    // Refetching replaces quota_instagram and the button label with the server's
                    // current value after a promotion was created.
                    getQuotaInstagram()
                }
            }
        }

    }

    fun getMySubscription_2() {
        // Passes 6L as the id; the token comes from initConfig.
        callbackGetMySubscription = service.getMySubscriptionDetail("bearer $token", 6L)
        callbackGetMySubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful) {
                    checkDialogDismissable(dialog)
                    val schema = response.body()
                    if (schema!!.statusCode != null && schema.statusCode == 200) {

                        //cek transaction data
                        var hasData = false
                        var isExpired = false
                        if (schema.data != null) {
                            val data = schema.data
                            if (data != null) {
                                // hasData ends true only for transaction status id 4; null data, a
                                // null transaction or a null id leaves it false. Ids 2 and 3
                                // change only isExpired.
                                isExpired =
                                    data.transaction != null && data.transaction!!.transaction_status_id != null && data.transaction!!.transaction_status_id == 4
                                hasData = isExpired
                                if (!isExpired) {
                                    isExpired =
                                        data.transaction != null && data.transaction!!.transaction_status_id != null && data.transaction!!.transaction_status_id == 2
                                    if (!isExpired) {
                                        isExpired =
                                            data.transaction != null && data.transaction!!.transaction_status_id != null && data.transaction!!.transaction_status_id == 3
                                    }
                                }
                            }
                        }
                        // For example, status 4 hides the badge, while status 2 or no transaction
                        // shows it.
                        if (hasData) {
                            binding.statusPremium.visibility = View.GONE
                        } else {
                            binding.statusPremium.visibility = View.VISIBLE
                        }

                    } else {
                        // Reached when HTTP succeeded but statusCode is missing or not 200, so a
                        // generic failure text is shown.
                        showCustomSnackbar(
                            this@NewAdsActivity,
                            binding.root,
                            getString(R.string.text_failed_get_data),
                            true,
                            10
                        )
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@NewAdsActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                // Skips the message for calls cancelled in onDestroy.
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@NewAdsActivity,
                        binding.root,
                        "" + Util.parseFailure(this@NewAdsActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    fun getQuotaInstagram() {
        // Resetting first means that during loading, or after a failed call, the Instagram button
        // leads to the subscription page instead of using an older quota.
        isAllowedInstagram = false
        quota_instagram = 0
        callbackGetQuotaInstagram = service.getMySubscriptionDetail("bearer $token", 31L)
        callbackGetQuotaInstagram!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful) {
                    checkDialogDismissable(dialog)
                    val schema = response.body()
                    if (schema!!.statusCode != null && schema.statusCode == 200) {

                        //cek transaction data
                        var hasData = false
                        var isExpired = false
                        // Starts at 0L and stays there when data is null, which fails the 6L
                        // check; it becomes null when plan_tier is missing, which fails it too.
                        var plan_tier_id : Long? = 0L
                        if (schema.data != null) {
                            val data = schema.data
                            // Stored even when its status does not grant Instagram access, so the
                            // notification button still passes it on.
                            mySubscription = data
                            if (data != null) {

                                plan_tier_id = data.plan_tier?.id
                                isExpired =
                                    data.transaction != null && data.transaction!!.transaction_status_id != null && data.transaction!!.transaction_status_id == 4
                                if (isExpired) {
                                    hasData = true
                                } else {
                                    isExpired =
                                        data.transaction != null && data.transaction!!.transaction_status_id != null && data.transaction!!.transaction_status_id == 2
                                    if (!isExpired) {
                                        isExpired =
                                            data.transaction != null && data.transaction!!.transaction_status_id != null && data.transaction!!.transaction_status_id == 3
                                    }
                                }
                                // Only index 0 is read. For example, a first package value of 5
                                // gives quota 5, while a null list, an empty list or a null value
                                // keeps 0.
                                if (data.subscriptions_package != null) {
                                    if (data.subscriptions_package!!.size != 0) {
                                        if (data.subscriptions_package!![0].value != null) {
                                            quota_instagram =
                                                data.subscriptions_package!![0].value!!.toInt()
                                        }
                                    }
                                }
                            }
                        }
                        // Both conditions are needed. For example, status 4 with tier 6 unlocks
                        // Instagram, while status 4 with any other tier, or tier 6 with status 2,
                        // shows the premium badge and keeps it locked.
                        if (hasData && plan_tier_id == 6L) {
                            binding.statusPremiumInstagram.visibility = View.GONE
                            isAllowedInstagram = true
                            // For example, quota 3 gives "Mulai Promosi (3)" and quota 0 gives the
                            // plain label.
                            if (quota_instagram != 0) {
                                binding.buttonStartPromotionInstagram.setText("Mulai Promosi (" + quota_instagram + ")")
                            } else {
                                binding.buttonStartPromotionInstagram.setText("Mulai Promosi")
                            }
                            //==== kirim data kuota instagram ke analytics ===
                            try {
                                // Wrapped in a try so any exception from the analytics calls is
                                // swallowed; the badge, flag and label are already set by this
                                // point.
                                var ls = arrayListOf<InsiderDataType>()
                                ls.add(Util.generateInsiderData("integer","trial_quota_group","$quota_instagram"))
                                Util.sendDatatoAppsFlyer(this@NewAdsActivity,"trial_quota_instagram",ls)

                                MoEAnalyticsHelper.setUserAttribute(this@NewAdsActivity,"trial_quota_instagram",quota_instagram)
                            }catch (e : Exception){}
                        } else {
                            binding.statusPremiumInstagram.visibility = View.VISIBLE
                            // Resets the label because a previous fetch may have left a quota
                            // count on it.
                            binding.buttonStartPromotionInstagram.setText("Mulai Promosi")

                        }

                    } else {
                        showCustomSnackbar(
                            this@NewAdsActivity,
                            binding.root,
                            getString(R.string.text_failed_get_data),
                            true,
                            10
                        )
                    }
                } else {
                    // HTTP error path: the dialog is dismissed and the parsed error body is shown.
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@NewAdsActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    // Network-level failures that were not cancellations show the parsed throwable
                    // message.
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@NewAdsActivity,
                        binding.root,
                        "" + Util.parseFailure(this@NewAdsActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

}
