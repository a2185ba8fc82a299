/*
 * Shows a store owner's push-notification promotions: remaining broadcast quota, an add-promotion
 * entry, and past broadcasts with their per-packet statuses. initConfig fetches the subscription;
 * its callback runs initUI, which sets the quota card from that subscription, binds the list,
 * fetches history and wires the listeners. The history callback then fills the list through
 * loadDataBroadcastHistory. mySubscription and all_count_promo are shared by initUI, the click
 * handlers and the history rows. A finished CreatePromotionActivity clears the list and starts the
 * subscription fetch again, so the whole chain reruns.
 */
package id.ixdanex.app.module.profile.broadcast

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBroadcastPromoProductStore
import id.ixdanex.app.adapter.AdapterBroadcastPromoProductStoreStatus
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityBroadcastPromotionBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.broadcast.BroadcastResult
import id.ixdanex.app.model.schema.broadcast.BroadcastSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionPackageSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BroadcastPromotionActivity : BaseActivity() {
    lateinit var binding: ActivityBroadcastPromotionBinding
    var storeUser: Store? = null
    /**
     * Set only by the subscription callback and reset to null at the start of each fetch. While a
     * request is pending, the click handlers and history rows treat the user as having no
     * subscription.
     */
    var mySubscription: SubscriptionResult? = null
    var token: Token? = null
    lateinit var service: APIHelper
    var callbackGetPackageSubscription: Call<SubscriptionPackageSchema>? = null
    var callbackGetBroadcastHistory: Call<BroadcastSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    /**
     * Filled only by getPackageSubscription.
     */
    var array_package: ArrayList<Subscription>? = null
    /**
     * Holds the value of the last package with packet id 6 that initUI saw, not a sum. It is
     * forwarded to CreatePromotionActivity.
     */
    var count_promo_broadcast = 0
    var count_promo_ads = 0
    var count_promo_thread = 0
    var count_promo_timeline = 0
    var offset = 0
    var limit = 100
    var plan_tier_id: Long = 0L
    /**
     * Broadcast quota summed over every package with packet id 6. It decides whether tapping add
     * opens the create screen or the subscription screen.
     */
    var all_count_promo = 0
    lateinit var adapter: ItemAdapter<AdapterBroadcastPromoProductStore>
    lateinit var fastAdapter: FastAdapter<AdapterBroadcastPromoProductStore>
    /**
     * Request code for CreatePromotionActivity. onActivityResult only acts on results that carry
     * it.
     */
    var CODE_REFRESH = 100
    /**
     * Stays null until a history response with data arrives. A failed fetch leaves the previous
     * list in place.
     */
    var myHistoryBroadcast:ArrayList<BroadcastResult>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBroadcastPromotionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancels pending requests so their callbacks do not touch views after the activity is gone.
     * The subscription onFailure skips initUI for a cancelled call.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetSubscription?.cancel()
        callbackGetPackageSubscription?.cancel()
        callbackGetBroadcastHistory?.cancel()
    }

    /**
     * Runs once from onCreate. service, token and the adapters must be set before the subscription
     * request, because its callback uses all of them.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.title.text = "Push Notifikasi"
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser
        adapter = ItemAdapter<AdapterBroadcastPromoProductStore>()
        fastAdapter = FastAdapter.with(adapter)
        // Shows the no-subscription card until the subscription response arrives.
        loadDefaultStats()

        // get Subscription
        getMySubscription_2()
    }

    /**
     * Called from each subscription callback, so it runs again after every refresh. Each run
     * rebinds the list, refetches history and reassigns the click listeners.
     */
    override fun initUI() {

        if (mySubscription!=null){
            // Quota is counted only when the subscription transaction has status id 4. Any other
            // status falls back to the default card.
            if (mySubscription!!.transaction?.transaction_status_id == 4){
                all_count_promo=0
                count_promo_broadcast=0
                count_promo_timeline=0
                count_promo_ads = 0
                count_promo_thread = 0
                // Keeps the previous plan_tier_id, starting at 0, when the plan tier or its id is
                // null. That id is sent to the subscription screen as myIdPackage.
                if (mySubscription!!.plan_tier != null){
                    if (mySubscription!!.plan_tier!!.id != null) {
                        plan_tier_id = mySubscription!!.plan_tier!!.id!!
                    }
                }
                // Example: packages with packet id 6 and values 2 and 3 give all_count_promo = 5
                // and count_promo_broadcast = 3. A null value on a matching package throws.
                mySubscription!!.subscriptions_package?.forEach {
                    if (it.subscriptions_packet_id == 6L) {
                        count_promo_broadcast = it.value!!.toInt()
                        all_count_promo +=count_promo_broadcast
                    }
                }


                // A positive quota turns the add button to the primary colour and shows the count.
                // Zero quota shows the greyed card with 0x.
                if(all_count_promo >0){
                    binding.layoutAddPromotion.setBackgroundResource(R.drawable.rounded_bg_8dp_dot_line_primary)
                    binding.iconAdd.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                    binding.textAdd.setTextColor(resources.getColor(R.color.colorPrimary))
                    val text ="Kamu punya <b>${all_count_promo}x</b> kuota promosi. Pakai sebelum masa aktif akun premium kamu berakhir"
                    binding.textInfo.text = Util.loadHtmlView(text, binding.textInfo)
                    binding.layoutPromotionInfo.visibility = View.VISIBLE
                    binding.layoutSubscription.visibility = View.GONE
                }else{
                    loadAlreadyUsed()
                }
            }else{
                // A subscription exists but its transaction status is not 4.
                loadDefaultStats()
            }
        }else{
            loadDefaultStats()


        }

        // load Promotion
        binding.revListPromo.layoutManager = LinearLayoutManager(this)
        // Clearing the animation stops the RecyclerView from animating its items. Nested scrolling
        // is turned off so the list scrolls with its parent.
        binding.revListPromo.animation = null
        binding.revListPromo.adapter = fastAdapter
        binding.revListPromo.isNestedScrollingEnabled = false
        getBroadcastHistory()

        // Listener
        setListener()
    }

    /**
     * Greyed add button with a zero-quota message. It shows the promotion info panel and hides the
     * subscribe card.
     */
    fun loadAlreadyUsed() {
        binding.layoutAddPromotion.setBackgroundResource(R.drawable.rounded_bg_8dp_dot_line_grey2)
        binding.iconAdd.setColorFilter(resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN)
        binding.textAdd.setTextColor(resources.getColor(R.color.grey2))

        val text ="Kamu punya <b>0x</b> kuota Promosi, Pakai sebelum masa aktif akun premium kamu berakhir"
        binding.textInfo.text = Util.loadHtmlView(text, binding.textInfo)
        binding.layoutPromotionInfo.visibility = View.VISIBLE
        binding.layoutSubscription.visibility = View.GONE
    }

    /**
     * Greyed add button, info panel hidden and subscribe card shown. The card background is a
     * primary gradient with rounded corners.
     */
    fun loadDefaultStats() {
        binding.layoutAddPromotion.setBackgroundResource(R.drawable.rounded_bg_8dp_dot_line_grey2)
        binding.iconAdd.setColorFilter(resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN)
        binding.textAdd.setTextColor(resources.getColor(R.color.grey2))

        binding.layoutPromotionInfo.visibility = View.GONE

        binding.layoutSubscription.visibility = View.VISIBLE
        Util.loadChooseRoundedImageWithScale(
            this@BroadcastPromotionActivity,
            R.drawable.bg_gradient_primary,
            binding.backgroundName,
            1,
            "",
            Constants.CODE_ALL_ROUND,
            8
        )
    }

    /**
     * Appends one row per history entry that has a subscription. It never clears the adapter, so
     * onActivityResult clears it before a reload.
     */
    fun loadDataBroadcastHistory() {
        if (myHistoryBroadcast!=null){
            Log.d("OkCheck", "size : ${myHistoryBroadcast!!.size}")
        }else{
            Log.d("OkCheck", "size : null")
        }

        // A null or empty history hides the whole promotions section.
        if (myHistoryBroadcast == null || myHistoryBroadcast!!.size <= 0){
            binding.layoutPromotion.visibility = View.GONE
        }else{
            binding.layoutPromotion.visibility = View.VISIBLE
            myHistoryBroadcast!!.forEach {
                if (it.subscriptions != null){

                    var tmp = AdapterBroadcastPromoProductStore(this@BroadcastPromotionActivity)

                    tmp.id = it.id
                    tmp.expiredDate = it.subscriptions!!.expires_at

                    // Reformats expires_at to the same pattern and parses it back. A null
                    // expires_at or an unparseable result throws here.
                    val expires_at = Util.parseDateFormat(
                        Util.convertDate(it.subscriptions?.expires_at!!, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1),
                        Constants.DATE_OUT_FORMAT_DEF1
                    )!!
                    val dateNow = Date()

                    var isActive = false
                    // The row counts as active only if Util.getDateDiff from now to expiry, in
                    // minutes, is greater than 1.
                    if (Util.getDateDiff(dateNow, expires_at, TimeUnit.MINUTES) > 1) {
                        isActive = true
                    }
                    // A history entry from any other subscription than the current one is always
                    // inactive, however far off its expiry is. The same applies when the
                    // subscription is not loaded yet.
                    if (mySubscription == null || mySubscription!!.id != it.subscriptions_id){
                        isActive = false
                    }
                    tmp.isActive = isActive

                    tmp.product = it.product
                    tmp.store = it.store
                    tmp.demand = it.request

                    // Each history row holds its own nested adapter of status rows, one per
                    // broadcast_status entry. A null broadcast_status list throws.
                    val adapterStatus = ItemAdapter<AdapterBroadcastPromoProductStoreStatus>()
                    it.broadcast_status!!.forEach { item ->
                        var tmpStatus = AdapterBroadcastPromoProductStoreStatus(this@BroadcastPromotionActivity)

                        tmpStatus.id = item.id
                        tmpStatus.title = item.subscriptions_packet?.title
                        tmpStatus.publishDate = item.subscriptions_package?.updated_at
                        tmpStatus.isActive = isActive

                        // An unmapped status id leaves the label empty but still stores the id. A
                        // null id stores -1.
                        var status = ""
                        if (item.status_id != null){
                            // Ids 2 and 0 force the status row inactive even when its parent row
                            // is active. Ids 3, 1 and 4 keep the parent's state.
                            when(item.status_id) {
                                3 -> {
                                    status = "Menunggu"
                                }
                                1 -> {
                                    status = "Publish"
                                }
                                2 -> {
                                    status = "Tidak Aktif"
                                    tmpStatus.isActive = false
                                }
                                4 -> {
                                    status = "Dibatalkan"
                                }
                                0 -> {
                                    status = "Tidak Aktif"
                                    tmpStatus.isActive = false
                                }
                            }
                            tmpStatus.statusId = item.status_id
                        }else{
                            tmpStatus.statusId = -1
                        }

                        if (item.reject_reason != null){
                            tmpStatus.rejectReason = item.reject_reason?.reason
                        }

                        tmpStatus.status = status
                        adapterStatus.add(tmpStatus)
                    }
                    tmp.adapter = adapterStatus
                    adapter.add(tmp)
                }
            }
            // Every entry lacked a subscription, so nothing was added and the section is hidden
            // again.
            if (adapter.adapterItemCount == 0){
                binding.layoutPromotion.visibility = View.GONE
            }

        }
    }

    /**
     * Reassigned on every initUI run, which replaces the earlier listeners rather than stacking
     * them.
     */
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.layoutAddPromotion.setOnClickListener {
            if (mySubscription != null){
                // Quota comes from the last initUI run. With no quota, or no subscription, the tap
                // goes to the subscription screen with minimum plan tier 6.
                if (all_count_promo > 0){
                    val intent = Intent(this@BroadcastPromotionActivity, CreatePromotionActivity::class.java)
                    intent.putExtra("count_promo_broadcast", count_promo_broadcast)
                    intent.putExtra("count_promo_ads", count_promo_ads)
                    intent.putExtra("count_promo_thread", count_promo_thread)
                    intent.putExtra("count_promo_timeline", count_promo_timeline)
                    // Passed as Serializable, so SubscriptionResult must implement it or
                    // putExtra's cast throws.
                    intent.putExtra("mySubscription", mySubscription as Serializable?)
                    // Started for a result so a finished promotion can trigger a refresh in
                    // onActivityResult.
                    startActivityForResult(intent, CODE_REFRESH)
                }else{
                    val intentP = Intent(this@BroadcastPromotionActivity, PacketSubscriptionRevampActivity::class.java)
                    intentP.putExtra("myIdPackage", plan_tier_id)
                    intentP.putExtra("minimum_plan_tier_id", 6L)
                    startActivity(intentP)
                }
            }else{
                val intentP = Intent(this@BroadcastPromotionActivity, PacketSubscriptionRevampActivity::class.java)
                intentP.putExtra("myIdPackage", plan_tier_id)
                intentP.putExtra("minimum_plan_tier_id", 6L)
                startActivity(intentP)
            }
        }
        // The subscribe card and the upgrade button open the same screen with the same extras as
        // the no-quota path of the add button.
        binding.layoutSubscription.setOnClickListener {
            val intent = Intent(this@BroadcastPromotionActivity, PacketSubscriptionRevampActivity::class.java)
            intent.putExtra("myIdPackage", plan_tier_id)
            intent.putExtra("minimum_plan_tier_id", 6L)
            startActivity(intent)
        }
        binding.buttonUpgrade.setOnClickListener {
            val intent = Intent(this@BroadcastPromotionActivity, PacketSubscriptionRevampActivity::class.java)
            intent.putExtra("myIdPackage", plan_tier_id)
            intent.putExtra("minimum_plan_tier_id", 6L)
            startActivity(intent)
        }
    }

    /**
     * Reloads only when the create screen returns RESULT_OK with isFinish set to true. A missing
     * intent or extra does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == CODE_REFRESH) {
            if (resultCode == RESULT_OK) {
                val isFinish = data?.getBooleanExtra("isFinish", false)
                if (isFinish == true) {
                    getMySubscription_2()

                    // Runs before the async subscription response arrives. When initUI then
                    // refetches history, the rows are rebuilt into an empty list instead of being
                    // appended.
                    if (adapter.adapterItemCount>0){
                        adapter.clear()
                    }
                }
            }
        }
    }

    /**
     * Requests the subscription detail for id 6 with a bearer token. A missing token sends "bearer
     * null".
     */
    fun getMySubscription_2(){
        mySubscription = null
        callbackGetSubscription = service.getMySubscriptionDetail("bearer " + token?.data, 6L)
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema?> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema?>,
                response: Response<SubscriptionResultSchema?>
            ) {
                // Dismisses any loading dialog before the body is read, whatever the outcome.
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    // A successful response with an empty body throws here.
                    val tmp = response.body()!!
                    // An error status code or a null data field leaves mySubscription null, so
                    // initUI shows the default card.
                    if (null == tmp.statusCode || tmp.statusCode != 200) {
                        showCustomSnackbar(this@BroadcastPromotionActivity,binding.root, tmp.message.toString(), true, 10)
                    } else {
                        if (tmp.data != null) {
                            mySubscription = tmp.data
                        }
                    }
                } else {
                    showCustomSnackbar(this@BroadcastPromotionActivity,binding.root, Util.parseError(response).toString(), true, 10)
                }
                // Runs on both success and error, so the screen and history always load even when
                // the fetch fails.
                initUI()
            }

            override fun onFailure(call: Call<SubscriptionResultSchema?>, t: Throwable) {
                // A cancel from onDestroy lands here. The check keeps initUI from running on a
                // destroyed activity.
                if (!call.isCanceled) {
                    showCustomSnackbar(this@BroadcastPromotionActivity,binding.root, Util.parseFailure(this@BroadcastPromotionActivity, t).toString(), true, 10)
                    checkDialogDismissable(getDialog())
                    initUI()
                }
            }
        })
    }

    /**
     * Query that orders packages by plan_tier_id, highest first.
     */
    fun setDataParam(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["order"] = "plan_tier_id"
        params["sort"] = "DESC"
        return params
    }

    /**
     * Shows a loading dialog. The retry listener dismisses it and calls this method again.
     */
    fun getPackageSubscription() {
        showLoading()
        val listenerOkFail = View.OnClickListener {
            getDialog()!!.dismiss()
            getPackageSubscription()
        }
        val listenerCancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        val params = setDataParam()

        callbackGetPackageSubscription = service.getPackageSubscriptions(params)
        callbackGetPackageSubscription?.enqueue(object : Callback<SubscriptionPackageSchema> {
            override fun onResponse(
                call: Call<SubscriptionPackageSchema>,
                response: Response<SubscriptionPackageSchema>
            ) {
                if (response.isSuccessful) {
                    val tmp = response.body()!!
                    if (null == tmp.statusCode || tmp.statusCode != 200) {
                        checkDialogDismissable(getDialog())
                        showCustomSnackbar(this@BroadcastPromotionActivity,binding.root, tmp.message!!, true, 10)
                    } else {
                        // If the subscription is already loaded, initUI runs at once. Otherwise
                        // getMySubscription_2 fetches it, dismisses the dialog and runs initUI
                        // itself.
                        array_package = tmp.data
                        if (mySubscription != null) {
                            checkDialogDismissable(getDialog())
                            initUI()
                        } else {
                            getMySubscription_2()
                        }
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@BroadcastPromotionActivity,binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<SubscriptionPackageSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // Failures go to the shared handler with retry and cancel actions instead of a
                // snackbar.
                handleLoadFailure(t, listenerOkFail, listenerCancel)
            }
        })
    }

    /**
     * Fetches up to 100 broadcasts for subscription id 6, starting at offset 0, with a bearer
     * token.
     */
    fun getBroadcastHistory(){
        callbackGetBroadcastHistory = service.getHistoryBroadcast(
            "bearer " + token?.data,
            6,
            0,
            100
        )
        callbackGetBroadcastHistory!!.enqueue(object : Callback<BroadcastSchema?> {
            override fun onResponse(
                call: Call<BroadcastSchema?>,
                response: Response<BroadcastSchema?>
            ) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val tmp = response.body()!!
                    // A non-200 status or null data only logs. myHistoryBroadcast keeps its
                    // previous value, which is then rendered again.
                    if (null == tmp.statusCode || tmp.statusCode != 200) {
                        Log.d("OkCheck", " tmp.statusCode != 200")

                    } else {
                        if (tmp.data != null) {
                            Log.d("OkCheck", " tmp.data size : ${tmp.data?.result?.size}")

                            myHistoryBroadcast = tmp.data!!.result

                        }else{
                            Log.d("OkCheck", " tmp.data size : null")
                        }
                    }
                } else {
                    Log.d("OkCheck", " response.isSuccessful")

                }
                // Runs on every outcome, so the section's visibility is always updated after a
                // fetch.
                loadDataBroadcastHistory()
            }

            override fun onFailure(call: Call<BroadcastSchema?>, t: Throwable) {
                Log.d("OkCheck", " onFailure")
                // Failures, including a cancelled call, also render whatever history is currently
                // stored.
                loadDataBroadcastHistory()
            }

        })
    }
}
