/*
 * Shows a comparison screen for subscription packages: it fetches the package list once from the
 * API, then rebuilds a single RecyclerView list whenever the user picks a month duration or a
 * tier. initConfig prepares the service and adapters and then calls initUI, which sets up the
 * list, starts the fetch and registers listeners. The fetch response fills listPackage and
 * triggers the first loadData. setMonthDuration and setTier both restyle their buttons, store the
 * choice in monthSelect or packageSelect, clear the ItemAdapter and call loadData. loadData reads
 * those two fields to pick one package and turn its benefit checks into rows, while analytics
 * events for each month filter go out at most once per activity instance, tracked by the
 * isSelectMonth flags.
 */
package id.ixdanex.app.module.profile.subscription.revamp

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPacketSubscriptionCompareRevamp
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityPacketSubscriptionCompareRevampBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.subscription.SubscriptionPackageSchema
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Selection state lives in the fields below and is read by loadData, so those fields must be set
 * before loadData runs.
 */
class PacketSubscriptionCompareRevampActivity : BaseActivity() {
    lateinit var service: APIHelper
    /**
     * Holds the pending package request so onDestroy can cancel it; each retry through
     * getPackageSubscription replaces it with a new call.
     */
    var callbackGetPackageSubscription: Call<SubscriptionPackageSchema>? = null
    var token: Token? = null
    /**
     * ItemAdapter holds the rows and fastAdapter wraps it for the RecyclerView, so rows are added
     * and cleared through adapter only.
     */
    lateinit var adapter: ItemAdapter<AdapterPacketSubscriptionCompareRevamp>
    lateinit var fastAdapter: FastAdapter<AdapterPacketSubscriptionCompareRevamp>

    /**
     * Filled only by a successful response whose statusCode is 200; until then loadData finds no
     * package and builds just a header row with no benefits.
     */
    var listPackage: ArrayList<Subscription> = arrayListOf()
    /**
     * Selected tier: 0 for the Warga column, otherwise 4, 5 or 6 from the tier buttons. loadData
     * compares it with packet.id for packages without a month duration and with plan_tier.id for
     * the rest.
     */
    var packageSelect = 0
    var isNew = false
    /**
     * Selected duration in months, set to 3, 6 or 12 by the buttons; loadData skips dated packages
     * whose month_duration differs.
     */
    var monthSelect = 3
    /**
     * Each flag stays true until the filter_month_subscription_benefit event for that duration has
     * been sent, then turns false, so the event goes out at most once per activity instance.
     */
    var isSelectMonth3 = true
    var isSelectMonth6 = true
    var isSelectMonth12 = true

    lateinit var binding: ActivityPacketSubscriptionCompareRevampBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPacketSubscriptionCompareRevampBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Must run after setContentView, because it leads into initUI, which touches binding
        // views.
        initConfig()
    }

    override fun onDestroy() {
        // Cancels the pending fetch before teardown, so a late response cannot reach onResponse
        // and rebuild the list after the activity is gone.
        callbackGetPackageSubscription?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The helper and token are read once here; the non-null assertion makes a missing helper
        // throw before any UI is set up.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        // The adapters must exist before initUI binds the RecyclerView and before any loadData
        // call adds rows.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.run {
            title.text = "Bandingkan Paket"
        }

        binding.revListSubscription.layoutManager = LinearLayoutManager(this)
        binding.revListSubscription.adapter = fastAdapter
        binding.revListSubscription.isNestedScrollingEnabled = false

        // Any exception from the analytics call is swallowed, so the screen still loads.
        try {
            Util.sendDataToInsider(
                this,
                "package_subscription_comparison"
            )
        } catch (e: Exception) {

        }

        // Starts on 3 months, which matches the month3 guard in setListener and the one-time
        // 3-month event in loadData.
        monthSelect = 3

        binding.month3.text = "3 Bulan"
        binding.month12.text = "12 Bulan"

        // The fetch starts before the listeners are set. Because only its response calls loadData
        // with data, a tier or month tap before it arrives builds rows from an empty listPackage.
        getPackageSubscription()
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // A month button does nothing if its duration is already selected. Otherwise it restyles
        // and reloads through setMonthDuration, then sends the duration event if that month's flag
        // is still set.
        binding.month3.setOnClickListener {
            if (monthSelect != 3) {
                setMonthDuration(3)

                // For 3 months this flag is usually already false: the first load after the fetch,
                // and the loadData call inside setMonthDuration, send the same event and clear it.
                if (isSelectMonth3) {
                    try {
                        val inderData = ArrayList<Any>()
                        //Data Insider
                        inderData.add(
                            Util.generateInsiderData(
                                "integer",
                                "month_duration",
                                "3"
                            )
                        )
                        Util.sendDataToInsider(
                            this,
                            "filter_month_subscription_benefit",
                            inderData
                        )
                    } catch (e: Exception) {

                    }
                    isSelectMonth3 = false
                }
            }
        }
        binding.month6.setOnClickListener {
            if (monthSelect != 6) {
                setMonthDuration(6)

                if (isSelectMonth6) {
                    try {
                        val inderData = ArrayList<Any>()
                        //Data Insider
                        inderData.add(
                            Util.generateInsiderData(
                                "integer",
                                "month_duration",
                                "6"
                            )
                        )
                        Util.sendDataToInsider(
                            this,
                            "filter_month_subscription_benefit",
                            inderData
                        )
                    } catch (e: Exception) {

                    }
                    isSelectMonth6 = false
                }
            }
        }
        binding.month12.setOnClickListener {
            if (monthSelect != 12) {
                setMonthDuration(12)

                if (isSelectMonth12) {
                    try {
                        val inderData = ArrayList<Any>()
                        //Data Insider
                        inderData.add(
                            Util.generateInsiderData(
                                "integer",
                                "month_duration",
                                "12"
                            )
                        )
                        Util.sendDataToInsider(
                            this,
                            "filter_month_subscription_benefit",
                            inderData
                        )
                    } catch (e: Exception) {

                    }
                    isSelectMonth12 = false
                }
            }
        }

        // Tier buttons have no same-value guard, so tapping the selected tier again still clears
        // and rebuilds the list.
        binding.warga.setOnClickListener {
            setTier(0)
        }

        binding.pedagang.setOnClickListener {
            setTier(4)
        }

        binding.juragan.setOnClickListener {
            setTier(5)
        }

        binding.sultan.setOnClickListener {
            setTier(6)
        }
    }

    /**
     * Every unselected duration button gets a colorPrimary tint, white text and normal weight, and
     * the chosen one gets a white tint, grey_darker text and bold. A value other than 3, 6 or 12
     * leaves all three unselected. The list is then cleared and rebuilt for the new duration.
     */
    fun setMonthDuration(month: Int) {
        monthSelect = month
        if (month != 3) {
            binding.month3.background.setColorFilter(
                resources.getColor(R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
            binding.month3.setTextColor(resources.getColor(R.color.white))
            binding.month3.setTypeface(null, Typeface.NORMAL)
        }
        if (month != 6) {
            binding.month6.background.setColorFilter(
                resources.getColor(R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
            binding.month6.setTextColor(resources.getColor(R.color.white))
            binding.month6.setTypeface(null, Typeface.NORMAL)
        }
        if (month != 12) {
            binding.month12.background.setColorFilter(
                resources.getColor(R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
            binding.month12.setTextColor(resources.getColor(R.color.white))
            binding.month12.setTypeface(null, Typeface.NORMAL)
        }
        when (month) {
            3 -> {
                binding.month3.background.setColorFilter(
                    resources.getColor(R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
                binding.month3.setTextColor(resources.getColor(R.color.grey_darker))
                binding.month3.setTypeface(null, Typeface.BOLD)
            }
            6 -> {
                binding.month6.background.setColorFilter(
                    resources.getColor(R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
                binding.month6.setTextColor(resources.getColor(R.color.grey_darker))
                binding.month6.setTypeface(null, Typeface.BOLD)
            }
            12 -> {
                binding.month12.background.setColorFilter(
                    resources.getColor(R.color.white),
                    PorterDuff.Mode.SRC_IN
                )
                binding.month12.setTextColor(resources.getColor(R.color.grey_darker))
                binding.month12.setTypeface(null, Typeface.BOLD)
            }
        }

        // Clearing first matters because loadData only appends rows and numbers each one by the
        // current item count; without it the new rows would follow the old ones.
        adapter.clear()
        loadData()
    }

    /**
     * Works like setMonthDuration for the four tier buttons with the colours swapped: unselected
     * buttons get a white tint and grey2 text, the chosen one a colorPrimary tint and white text.
     * A value outside 0, 4, 5 and 6 leaves none highlighted.
     */
    fun setTier(tier: Int) {
        packageSelect = tier
        if (tier != 0) {
            binding.warga.background.setColorFilter(
                resources.getColor(R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            binding.warga.setTextColor(resources.getColor(R.color.grey2))
        }
        if (tier != 4) {
            binding.pedagang.background.setColorFilter(
                resources.getColor(R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            binding.pedagang.setTextColor(resources.getColor(R.color.grey2))
        }
        if (tier != 5) {
            binding.juragan.background.setColorFilter(
                resources.getColor(R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            binding.juragan.setTextColor(resources.getColor(R.color.grey2))
        }
        if (tier != 6) {
            binding.sultan.background.setColorFilter(
                resources.getColor(R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            binding.sultan.setTextColor(resources.getColor(R.color.grey2))
        }

        when (tier) {
            0 -> {
                binding.warga.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                binding.warga.setTextColor(resources.getColor(R.color.white))
            }
            4 -> {
                binding.pedagang.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                binding.pedagang.setTextColor(resources.getColor(R.color.white))
            }
            5 -> {
                binding.juragan.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                binding.juragan.setTextColor(resources.getColor(R.color.white))
            }
            6 -> {
                binding.sultan.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                binding.sultan.setTextColor(resources.getColor(R.color.white))
            }
        }

        adapter.clear()
        loadData()
    }

    fun changeIntent(id: Long) {
        for (subscription in listPackage) {
            if (subscription.id != null) {
                if (id == subscription.id) {
                    break
                }
            }
        }
    }

    /**
     * Builds rows for the current monthSelect and packageSelect from listPackage. It only appends
     * to adapter, so callers clear it first.
     */
    fun loadData() {
        // Sends the 3-month event here too, at most once, which covers the first load when no
        // button has been tapped.
        val monthFree = monthSelect == 3
        if (monthFree && isSelectMonth3) {
            try {
                val inderData = ArrayList<Any>()
                //Data Insider
                inderData.add(
                    Util.generateInsiderData(
                        "integer",
                        "month_duration",
                        "3"
                    )
                )
                Util.sendDataToInsider(
                    this,
                    "filter_month_subscription_benefit",
                    inderData
                )
            } catch (e: Exception) {

            }

            isSelectMonth3 = false
        }

        // Ends up as the package matching packageSelect, or stays null when tier 0 is chosen or
        // nothing matches.
        var dataPacket: Subscription? = null
        // hidden as soon as a package without a month duration is reached
        var showMonthDuration = true
        val benefitCompare = ArrayList<String>()
        val benefitCompareId = ArrayList<Long>()
        // Walks packages in list order and stops at the first usable one. Packages without
        // month_duration are always considered; dated ones only when their duration equals
        // monthSelect. Example: with monthSelect 6 and packageSelect 5, the list [3-month tier 5,
        // 6-month tier 4, 6-month tier 5] skips the first, passes over the second and picks the
        // third. With packageSelect 0, the first considered package supplies the Warga benefits.
        for (packet in listPackage) {
            if (packet.month_duration == null) {
                showMonthDuration = false

                // Both lists are reset for each considered package, so only the chosen package's
                // benefits survive. The dated branch resets titles only, since ids are collected
                // just on the tier-0 path, which ends the loop.
                benefitCompare.clear()
                benefitCompareId.clear()
                // The id here, and plan_tier.id below, are asserted non-null, so a considered
                // package missing them throws.
                if ((packageSelect.toLong() == packet.id!!)) {
                    packet.subscriptions_packet_check!!.forEach {
                        benefitCompare.add(it.title!!)
                    }

                    dataPacket = packet
                    break
                } else {
                    if (packageSelect == 0) {
                        packet.subscriptions_packet_check!!.forEach {
                            benefitCompare.add(it.title!!)
                            benefitCompareId.add(it.id!!)
                        }
                        break
                    }
                }
            } else {
                if (monthSelect == packet.month_duration) {
                    benefitCompare.clear()
                    if ((packageSelect.toLong() == packet.plan_tier?.id!!)) {
                        packet.subscriptions_packet_check!!.forEach {
                            benefitCompare.add(it.title!!)
                        }

                        dataPacket = packet
                        break
                    } else {
                        if (packageSelect == 0) {
                            packet.subscriptions_packet_check!!.forEach {
                                benefitCompare.add(it.title!!)
                                benefitCompareId.add(it.id!!)
                            }
                            break
                        }
                    }
                }
            }
        }

        // The duration buttons stay visible only if the loop ended before meeting any package
        // without month_duration.
        if (!showMonthDuration) {
            binding.layoutMonthDuration.visibility = View.GONE
        } else {
            binding.layoutMonthDuration.visibility = View.VISIBLE
        }

        // Tier 0 has no package of its own. A synthetic header row named Warga with id 0 is added,
        // followed by one row for each benefit of the package found above.
        if ((packageSelect == 0)) {
            val adapterPackage = AdapterPacketSubscriptionCompareRevamp(this)
            adapterPackage.id = 0L
            val subs = Subscription()
            subs.id = 0L
            subs.name = "Warga"
            adapterPackage.data = subs
            adapter.add(adapterPackage)


            for (i in 0 until benefitCompare.size) {
                val benefit = benefitCompare[i]

                val adapterPackage = AdapterPacketSubscriptionCompareRevamp(this)
                // Row ids follow the item count. After the header at 0 the benefits are numbered
                // 1, 2, 3 and so on, which stays unique as long as the adapter was cleared first.
                adapterPackage.id = adapter.adapterItemCount.toLong()
                adapterPackage.content = benefit

                // The Warga value of each benefit is decided here, not from server flags. Titles
                // are matched case-insensitively by keyword first, then by benefit id, and
                // anything unmatched gets the close icon. Example: a title containing both "teman"
                // and "tambah" shows "Trial 3x", while one with "teman" alone shows the close
                // icon.
                if (adapterPackage.content!!.contains("group chat", true)) {
                    if (adapterPackage.content!!.contains("gabung", true)) {
                        adapterPackage.iconCheck = R.drawable.ic_close_circle2
                    } else {
                        adapterPackage.iconCheck = R.drawable.ic_close_circle2
                    }
                } else if (adapterPackage.content!!.contains("teman", true)) {
                    if (adapterPackage.content!!.contains("tambah", true)) {
                        adapterPackage.value = "Trial 3x"
                    } else {
                        adapterPackage.iconCheck = R.drawable.ic_close_circle2
                    }
                } else if (adapterPackage.content!!.contains("permintaan", true)) {
                    if (adapterPackage.content!!.contains("fitur", true)) {
                        adapterPackage.value = "Trial 2x"
                    } else {
                        adapterPackage.iconCheck = R.drawable.ic_close_circle2
                    }
                } else if (benefitCompareId[i] == 65L || benefitCompareId[i] == 111L || benefitCompareId[i] == 67L) {
                    if (benefitCompareId[i] == 65L) {
                        adapterPackage.iconCheck = R.drawable.ic_close_circle2
                    } else if (benefitCompareId[i] == 111L) {
                        adapterPackage.value = "Trial 3x"
                    } else if (benefitCompareId[i] == 67L) {
                        adapterPackage.value = "Trial 2x"
                    }
                } else {
                    adapterPackage.iconCheck = R.drawable.ic_close_circle2
                }

                adapter.add(adapterPackage)

                if (i == benefitCompare.size - 1) break
            }
        }else{
            // For a real tier the header row carries the package found above; if none matched,
            // both its id and data are null.
            val adapterPackage = AdapterPacketSubscriptionCompareRevamp(this)
            adapterPackage.id = dataPacket?.id
            adapterPackage.data = dataPacket
            adapter.add(adapterPackage)

            // Rows come straight from the package's own checks; a null dataPacket or null check
            // list adds no benefit rows.
            dataPacket?.subscriptions_packet_check?.forEach {
                val adapterPackage = AdapterPacketSubscriptionCompareRevamp(this)
                adapterPackage.id = adapter.adapterItemCount.toLong()
                adapterPackage.content = it.title

                // Quota display text takes precedence. The icon is used only when the quota object
                // or its display is missing: green when isChecked is 1, the close icon for any
                // other value or null.
                if (it.packet_quota != null) {
                    adapterPackage.value = it.packet_quota?.display

                    if (adapterPackage.value == null) {
                        if (it.isChecked != null && it.isChecked == 1) {
                            adapterPackage.iconCheck = R.drawable.ic_check_circle_green
                        } else {
                            adapterPackage.iconCheck = R.drawable.ic_close_circle2
                        }
                    }
                } else {
                    if (it.isChecked != null && it.isChecked == 1) {
                        adapterPackage.iconCheck = R.drawable.ic_check_circle_green
                    } else {
                        adapterPackage.iconCheck = R.drawable.ic_close_circle2
                    }
                }

                adapter.add(adapterPackage)
            }
        }
    }


    /**
     * Builds a new parameter map for getPackageSubscriptions on each call, holding only type set
     * to "web".
     */
    fun setDataParam(): HashMap<String, Any> {
        val fields = HashMap<String, Any>()
        fields["type"] = "web"

        return fields
    }

    /**
     * Shows the loading dialog and fetches the package list asynchronously. Success with
     * statusCode 200 stores the list and builds rows; any other outcome shows a message or goes to
     * the failure handler.
     */
    fun getPackageSubscription() {
        showLoading()

        // Retry listener: dismisses the dialog and starts the whole fetch again, replacing
        // callbackGetPackageSubscription; listener2 below only dismisses.
        val listener = View.OnClickListener { v: View? ->
            checkDialogDismissable(dialog)
            getPackageSubscription()
        }

        val listener2 = View.OnClickListener { v: View? ->
            checkDialogDismissable(dialog)
        }

        callbackGetPackageSubscription = service.getPackageSubscriptions(setDataParam())
        callbackGetPackageSubscription?.enqueue(object : Callback<SubscriptionPackageSchema> {
            override fun onResponse(
                call: Call<SubscriptionPackageSchema>,
                response: Response<SubscriptionPackageSchema>
            ) {
                // The loading dialog is dismissed first on every response path.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    // An HTTP success can still carry a non-200 statusCode in the body, which
                    // shows the body's message instead of updating the list. The non-null
                    // assertions make a missing body, data or message throw.
                    if (responseBody.statusCode != null && responseBody.statusCode == 200) {
                        listPackage = responseBody.data!!

                        loadData()
                    } else {
                        showCustomSnackbar(
                            this@PacketSubscriptionCompareRevampActivity,
                            binding.root,
                            responseBody.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    // Non-2xx responses show the parsed error text and leave the list as it was.
                    val message = Util.parseError(response)!!
                    showCustomSnackbar(
                        this@PacketSubscriptionCompareRevampActivity,
                        binding.root,
                        message,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<SubscriptionPackageSchema>,
                t: Throwable
            ) {
                // Network failures go to handleLoadFailure with the retry and dismiss listeners
                // built above.
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }
}
