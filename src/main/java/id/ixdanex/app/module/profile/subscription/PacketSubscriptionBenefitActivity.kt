/*
 * Lists the benefits of subscription packages and, when a single package id is passed in, narrows
 * the list to that package and shows a subscribe button. onCreate inflates the layout and calls
 * initConfig, which reads the intent extras and builds the adapters before calling initUI. initUI
 * renders the packages passed in, or fetches them from the API when none were passed, and then
 * wires the listeners. The subscribe button either opens the purchase screen for a result or hands
 * the package id back to the caller, depending on an intent flag. The pending API call is kept in
 * a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.profile.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterPacketSubscriptionBenefit
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityPacketSubscriptionBenefitBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.subscription.SubscriptionPackageSchema
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PacketSubscriptionBenefitActivity : BaseActivity() {
    lateinit var binding: ActivityPacketSubscriptionBenefitBinding

    /**
     *  list package
     */
    var listPackage = arrayListOf<Subscription>()

    /**
     * When true, the subscribe button returns the chosen package to the calling activity as a
     * result instead of opening the purchase screen.
     */
    var isPacketSubscriptionActivity = false

    lateinit var adapter: ItemAdapter<AdapterPacketSubscriptionBenefit>
    lateinit var fastAdapter: FastAdapter<AdapterPacketSubscriptionBenefit>

    /**
     * -1 means no package was picked, so every package is listed and the subscribe button stays
     * hidden.
     */
    var idPackage: Long = -1

    lateinit var service: APIHelper
    var token: Token? = null

    /**
     * Request code that onActivityResult uses to recognise the purchase screen's result.
     */
    var CODE_PAYMENT = 1111

    /**
     *  get package subscription
     */
    var callbackGetPackageSubscription: Call<SubscriptionPackageSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPacketSubscriptionBenefitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        // Cancels any pending request so its callback does not run against a destroyed screen.
        callbackGetPackageSubscription?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // service must be set here, because initUI may call getPackageSubscription straight away.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        if (intent.getSerializableExtra("listPackage") != null)
            listPackage = intent.getSerializableExtra("listPackage") as ArrayList<Subscription>

        idPackage = intent.getLongExtra("idPackage", -1)

        isPacketSubscriptionActivity =
            intent.getBooleanExtra("isPacketSubscriptionActivity", false)

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Keuntungan"
        binding.revListSubscription.layoutManager = LinearLayoutManager(this)
        binding.revListSubscription.adapter = fastAdapter
        binding.revListSubscription.isNestedScrollingEnabled = false

        // An empty list from the intent (or no list at all) triggers a fetch, and the response
        // callback then runs loadData.
        if (listPackage.size == 0) getPackageSubscription() else loadData()
        setListener()
    }

    /**
     * Builds one row per package. With idPackage set, for example 7, only the package whose id is
     * 7 is added. In that case the subscribe button is shown, a tracking event is sent and the
     * loop stops. If no id matches, no row is added and the button keeps its layout visibility.
     * With -1, every package is added and the button is hidden.
     */
    fun loadData() {
        for (item in listPackage) {
            var adapterPackageBenefit = AdapterPacketSubscriptionBenefit(this)
            adapterPackageBenefit.id = item.id
            adapterPackageBenefit.name = item.name
            adapterPackageBenefit.price = item.price_per_month
            adapterPackageBenefit.isFull = true
            adapterPackageBenefit.isPromo = true
            // Every row gets the size of the whole list, even when only one row is shown.
            adapterPackageBenefit.maxCountPacket = listPackage.size

            item.subscriptions_packet_check?.let { adapterPackageBenefit.listBenefit = (it) }

            if (idPackage > -1) {
                if (item.id == idPackage) {
                    adapter.add(adapterPackageBenefit)
                    showSubcribeButton(true)
                    //insider
                    try {
                        // Any exception from building or sending the tracking event is swallowed,
                        // so it cannot block the row from being shown.
                        var value = arrayListOf(
                            Util.generateInsiderData(
                                "integer",
                                "package_id",
                                idPackage.toString()
                            )
                        )

                        Util.sendDataToInsider(
                            this,
                            "package_subscription_benefit",
                            value
                        )
                    } catch (e: Exception) {
                    }
                    // Stops the loop after the match, so at most one row is added in
                    // single-package mode.
                    break
                }
            } else {
                adapter.add(adapterPackageBenefit)
            }
        }

        if (idPackage == -1.toLong()) {
            showSubcribeButton(false)
        }
    }

    fun showSubcribeButton(isShow: Boolean) {
        if (isShow) {
            binding.line1.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
        } else {
            binding.line1.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnSubscribe.setOnClickListener {
            if (!isPacketSubscriptionActivity) {
                // Looks up idPackage in the current list. When nothing matches, for example when
                // idPackage is -1, the click does nothing.
                val subscription = listPackage.find { idPackage == it.id }

                if (subscription != null) {
                    val intent = Intent(this, PacketSubscriptionPurchaseDetail::class.java)
                    intent.putExtra("selectPackage", subscription)
                    startActivityForResult(intent, CODE_PAYMENT)
                }
            } else {
                // Hands the picked id back with isPayment set to true, then closes this screen.
                val intent = Intent()
                intent.putExtra("isPayment", true)
                intent.putExtra("idItem", idPackage)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            // The purchase screen can set isFinish so that this screen closes too, and the user
            // returns past it.
            val isFinish = data?.getBooleanExtra("isFinish", false)!!
            if (isFinish)
                finish()
        }
    }

    /**
     * Query parameters that ask for packages ordered by plan_tier_id in descending order.
     */
    fun setDataParam(): HashMap<String, Any> {
        val par = HashMap<String, Any>()
        par["order"] = "plan_tier_id"
        par["sort"] = "DESC"

        return par
    }

    fun getPackageSubscription() {
        showLoading()

        // Retry action for the failure dialog: it dismisses the dialog and runs the same request
        // again.
        val runnable = View.OnClickListener {
            checkDialogDismissable(dialog)
            getPackageSubscription()
        }
        val dismissRunnable = View.OnClickListener { checkDialogDismissable(dialog) }

        val par = setDataParam()

        callbackGetPackageSubscription = service.getPackageSubscriptions(par)
        callbackGetPackageSubscription?.enqueue(object : Callback<SubscriptionPackageSchema> {
            override fun onResponse(
                call: Call<SubscriptionPackageSchema>,
                response: Response<SubscriptionPackageSchema>
            ) {
                // The loading dialog is closed before any outcome is handled.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val body = response.body()!!

                    // A successful HTTP response still carries its own status code. Only 200
                    // replaces listPackage and renders it; any other value shows the server's
                    // message in a snackbar.
                    if (body.statusCode == 200) {
                        listPackage = body.data!!

                        loadData()
                    } else {
                        showCustomSnackbar(
                            this@PacketSubscriptionBenefitActivity,
                            binding.root,
                            body.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    // Non-2xx responses show the error text parsed from the response.
                    showCustomSnackbar(
                        this@PacketSubscriptionBenefitActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionPackageSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                // Network or conversion failures go to the shared handler, together with the retry
                // and dismiss actions.
                handleLoadFailure(t, runnable, dismissRunnable)
            }
        })
    }
}
