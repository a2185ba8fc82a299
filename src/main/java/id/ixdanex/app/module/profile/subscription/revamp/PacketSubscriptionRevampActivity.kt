/*
 * Shows the subscription packages a user can upgrade to, filtered by a 3, 6 or 12 month duration,
 * and opens detail or purchase screens for the chosen one. Loading is a chain of calls: initUI
 * calls checkUserLandingFeature, which stores dataTimer. It then calls getMySubscription only when
 * no current package id came in the intent. getPackageSubscription comes last; it stores
 * listPackage and calls loadData, which turns the cached list into adapter items plus one fixed
 * entry. Month buttons rebuild the list from the cache without calling the network again. Detail
 * and purchase screens return under CODE_SELECT or CODE_PAYMENT, and their isFinish flag closes
 * this screen too.
 */
package id.ixdanex.app.module.profile.subscription.revamp

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPacketSubscriptionRevamp2
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityPacketSubscriptionRevampBinding
import id.ixdanex.app.databinding.ItemAdapterPacketSubscriptionRevamp2Binding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.subscription.SubscriptionPackageSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.subscription.UserLandingFeaturePackageSchema
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.model.subscription.SubscriptionPacketCheck
import id.ixdanex.app.model.subscription.UserLandingFeatureData
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds all list state in fields shared by the network callbacks, the click hooks and loadData, so
 * each rebuild reads whatever those fields hold at that moment.
 */
class PacketSubscriptionRevampActivity : BaseActivity() {

    lateinit var binding: ActivityPacketSubscriptionRevampBinding

    /**
     * Created once in initConfig and used for all three requests; each request sends the token as
     * "bearer " plus token?.data.
     */
    lateinit var service: APIHelper
    /**
     * Holds the visible rows; setMonthDuration clears it before every rebuild, and checkSelectItem
     * walks its items.
     */
    lateinit var adapter: ItemAdapter<AdapterPacketSubscriptionRevamp2>
    lateinit var fastAdapter: FastAdapter<AdapterPacketSubscriptionRevamp2>
    var token: Token? = null

    /**
     * Pending requests are kept in these fields so that onDestroy can cancel whichever are still
     * running.
     */
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetPackageSubscription: Call<SubscriptionPackageSchema>? = null
    var callbackCheckUserLandingFeature: Call<UserLandingFeaturePackageSchema>? = null

    var isNew = false
    /**
     * Written only by checkSelectItem: the id of the selected row, or -1 when the matching row is
     * not selected.
     */
    var idPackage = -1L
    /**
     * Current package id, taken from the intent extra or from getMySubscription; -1 means unknown
     * and makes checkUserLandingFeature fetch it first. loadData compares it with a package's own
     * id when the package has no month duration, and with plan_tier.id otherwise. Lower ids become
     * unselectable rows.
     */
    var myIdPackage = -1L
    /**
     * Latest package list from the server, kept in the server's order; it is also passed whole to
     * the detail screen.
     */
    var listPackage = ArrayList<Subscription>()
    /**
     * Request codes that onActivityResult uses to tell the detail screen from the purchase screen;
     * both are handled the same way.
     */
    var CODE_SELECT = 1111
    var CODE_PAYMENT = 1112
    /**
     * Duration filter in months; loadData lists a package with a month_duration only when it
     * equals this value.
     */
    var monthSelect = 3
    /**
     * Promo timing from checkUserLandingFeature. It stays null when that request fails or returns
     * a status other than 200, and then promo rows get null start and end times.
     */
    var dataTimer: UserLandingFeatureData? = null

    /**
     * One flag per duration so the filter_month_subscription event is reported at most once per
     * duration while this activity lives.
     */
    var isSelectMonth3 = true
    var isSelectMonth6 = true
    var isSelectMonth12 = true

    /**
     * Comes from the intent, default 0. loadData replaces it with the id of the first 3-month
     * package whose plan_tier.id equals it. Example: extra 4 and a 3-month package with id 17 on
     * tier 4 gives 17. Any nonzero value triggers the automatic redirect.
     */
    var minimum_plan_tier_id = 0L

    /**
     * Cleared after the first redirect, so later rebuilds from the month buttons do not reopen the
     * detail screen.
     */
    var isAllowRedirected = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPacketSubscriptionRevampBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancels whatever requests are still pending before the activity goes away.
     */
    override fun onDestroy() {
        callbackGetSubscription?.cancel()
        callbackGetPackageSubscription?.cancel()
        callbackCheckUserLandingFeature?.cancel()
        super.onDestroy()
    }

    /**
     * The adapter must exist before initUI, because initUI attaches fastAdapter to the
     * RecyclerView; the !! throws if Util returns no API helper.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        myIdPackage = intent.getLongExtra("myIdPackage", -1L)
        minimum_plan_tier_id = intent.getLongExtra("minimum_plan_tier_id", 0L)
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    /**
     * Starts the load chain before the listeners are set; rows appear later, when the last
     * callback calls loadData. monthSelect is set to 3 here without calling setMonthDuration, so
     * the buttons keep their layout styling until the user taps one.
     */
    override fun initUI() {
        binding.toolbar.title.text = "Upgrade Akun"
        binding.revListSubscription.layoutManager = LinearLayoutManager(this)
        binding.revListSubscription.adapter = fastAdapter
        binding.revListSubscription.isNestedScrollingEnabled = false
        checkUserLandingFeature()
        monthSelect = 3
        binding.month3.text = "3 Bulan"
        binding.month12.text = "12 Bulan"
        setListener()

        Util.sendDataToInsider(this, "package_subscription")
    }

    /**
     * Wires navigation, row selection, two per-row buttons and the three month filters.
     */
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.layoutCompare.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    PacketSubscriptionCompareRevampActivity::class.java
                )
            )
        }
        // Touch and click both select a row only when it is listable, not the current package and
        // has an id above 0. That leaves out the fixed entry with id 0. Returning true consumes
        // the event; a row with a null id throws at the !!.
        fastAdapter.onTouchListener = { _, _, _, item, _ ->
            if (item.isList && !item.isPacketNow && item.id!! > 0L) {
                item.selectItem(true, true)
            }
            true
        }

        fastAdapter.onClickListener = { _, _, item, _ ->
            if (item.isList && !item.isPacketNow && item.id!! > 0L) {
                item.selectItem(true, true)
            }
            true
        }

        // Binds to the layoutShowOtherBenefit view inside each row; returning null for other
        // holders means the hook does not attach there.
        fastAdapter.addEventHook(object :
            ClickEventHook<AdapterPacketSubscriptionRevamp2>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val holder: BindingViewHolder<*> = viewHolder
                    if (holder.binding is ItemAdapterPacketSubscriptionRevamp2Binding) {
                        return (holder.binding as ItemAdapterPacketSubscriptionRevamp2Binding).layoutShowOtherBenefit
                    }
                }
                return null
            }

            override fun onClick(
                v: View, position: Int,
                fastAdapter: FastAdapter<AdapterPacketSubscriptionRevamp2>,
                item: AdapterPacketSubscriptionRevamp2
            ) {
                // Same selectability test as the row listeners. The detail screen gets the whole
                // cached list, the tapped id and dataTimer, and its result comes back under
                // CODE_SELECT.
                if (item.isList && !item.isPacketNow && item.id!! > 0L) {
                    val intent = Intent(
                        this@PacketSubscriptionRevampActivity,
                        PacketSubscriptionDetailRevampActivity::class.java
                    )
                    intent.putExtra("listPackage", listPackage)
                    intent.putExtra("idPackage", item.id)
                    intent.putExtra("dataTimer", dataTimer)
                    intent.putExtra("isPacketSubscriptionActivity", true)
                    startActivityForResult(intent, CODE_SELECT)
                    // Selects the tapped row 200 ms later through a Handler on the current (main)
                    // thread, after the detail screen has been started.
                    Handler().postDelayed({
                        item.selectItem(true, true)
                    }, 200)
                }
            }
        })

        // Second hook for the layoutChoosePacket view, which opens the purchase screen for a
        // single package.
        fastAdapter.addEventHook(object :
            ClickEventHook<AdapterPacketSubscriptionRevamp2>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val holder: BindingViewHolder<*> = viewHolder
                    if (holder.binding is ItemAdapterPacketSubscriptionRevamp2Binding) {
                        return (holder.binding as ItemAdapterPacketSubscriptionRevamp2Binding).layoutChoosePacket
                    }
                }
                return null
            }

            override fun onClick(
                v: View, position: Int,
                fastAdapter: FastAdapter<AdapterPacketSubscriptionRevamp2>,
                item: AdapterPacketSubscriptionRevamp2
            ) {
                if (item.isList && !item.isPacketNow && item.id!! > 0L) {
                    // Only rows built from a Subscription are opened; item.data is passed as
                    // selectPackage and the result returns under CODE_PAYMENT.
                    if (item.data != null) {
                        val intent = Intent(
                            this@PacketSubscriptionRevampActivity,
                            PacketSubscriptionPurchaseDetailRevampActivity::class.java
                        )
                        intent.putExtra("selectPackage", item.data)
                        startActivityForResult(intent, CODE_PAYMENT)
                        Handler().postDelayed({
                            item.selectItem(true, true)
                        }, 200)
                    }
                }
            }
        })

        // Tapping the duration already shown does nothing. Otherwise the list is rebuilt for 3
        // months, and the event is sent only on the first such tap. The flag is cleared even if
        // reporting throws, because the catch is empty.
        binding.month3.setOnClickListener {
            if (monthSelect != 3) {
                setMonthDuration(3)
                if (isSelectMonth3) {
                    try {
                        val dataInsider = ArrayList<Any>()
                        dataInsider.add(
                            Util.generateInsiderData(
                                "integer",
                                "month_duration",
                                "3"
                            )
                        )
                        Util.sendDataToInsider(
                            this,
                            "filter_month_subscription",
                            dataInsider
                        )
                    } catch (e: Exception) {

                    }
                    isSelectMonth3 = false
                }
            }
        }

        // Same pattern as month 3, but for 6 months.
        binding.month6.setOnClickListener {
            if (monthSelect != 6) {
                setMonthDuration(6)
                if (isSelectMonth6) {
                    try {
                        val dataInsider = ArrayList<Any>()
                        dataInsider.add(
                            Util.generateInsiderData(
                                "integer",
                                "month_duration",
                                "6"
                            )
                        )
                        Util.sendDataToInsider(
                            this,
                            "filter_month_subscription",
                            dataInsider
                        )
                    } catch (e: Exception) {

                    }
                    isSelectMonth6 = false
                }
            }
        }

        // Same pattern as month 3, but for 12 months.
        binding.month12.setOnClickListener {
            if (monthSelect != 12) {
                setMonthDuration(12)
                if (isSelectMonth12) {
                    try {
                        val dataInsider = ArrayList<Any>()
                        dataInsider.add(
                            Util.generateInsiderData(
                                "integer",
                                "month_duration",
                                "12"
                            )
                        )
                        Util.sendDataToInsider(
                            this,
                            "filter_month_subscription",
                            dataInsider
                        )
                    } catch (e: Exception) {

                    }
                    isSelectMonth12 = false
                }
            }
        }
    }

    /**
     * Restyles the three buttons, then rebuilds the rows from listPackage. Every button except the
     * chosen one gets the primary-color background and normal white text. The chosen one gets a
     * white background and bold grey_darker text. A value other than 3, 6 or 12 leaves all three
     * unhighlighted, and loadData then lists only packages without a month duration.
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
        // Clearing first keeps rows from the previous duration out of the rebuilt list, since
        // loadData only adds rows.
        adapter.clear()
        loadData()
    }

    fun changeIntent(idPackage: Long) {
        for (item in listPackage) {
            if (item.id != null && idPackage == item.id) {
                break
            }
        }
    }

    /**
     * Both request codes behave alike: an OK result whose isFinish extra is true closes this
     * screen as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_SELECT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra("isFinish", false)!!) {
                    finish()
                }
            }
        } else if (requestCode == CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra("isFinish", false)!!) {
                    finish()
                }
            }
        }
    }

    /**
     * Keeps at most one row selected. Rows whose id differs are deselected, and idPackage records
     * whether the matching row is selected. Example: rows 0, 5 and 6, called with 6 while row 6 is
     * selected, deselects 0 and 5 and sets idPackage to 6.
     */
    fun checkSelectItem(idPackage: Long) {
        for (item in adapter.adapterItems) {
            if (item.id == null || item.id != idPackage) {
                item.selectItem(false, false)
            } else if (item.isSelect) {
                this.idPackage = item.id!!
            } else {
                this.idPackage = -1L
            }
        }
    }

    /**
     * Builds the rows from listPackage for monthSelect and appends the fixed entry last; it may
     * also redirect once to the detail screen.
     */
    fun loadData() {
        // set when a package without month duration is listed; hides the month filter
        var isNew = false
        // The default 3-month view is reported here, because the first load happens without a
        // button tap.
        if (monthSelect == 3 && isSelectMonth3) {
            try {
                val dataInsider = ArrayList<Any>()
                dataInsider.add(
                    Util.generateInsiderData(
                        "integer",
                        "month_duration",
                        "3"
                    )
                )
                Util.sendDataToInsider(
                    this,
                    "filter_month_subscription",
                    dataInsider
                )
            } catch (e: Exception) {

            }
            isSelectMonth3 = false
        }
        val listIdMonth = ArrayList<Any>()
        // Local, so the tier-to-package mapping below can match at most once per call.
        var isTierMapped = false
        for (item in listPackage) {
            // Packages without a month duration are listed whatever the filter says, and they are
            // matched against myIdPackage by their own id.
            if (item.month_duration == null) {
                val item2 = AdapterPacketSubscriptionRevamp2(this)
                item2.activity = this
                item2.id = item.id
                item2.name = item.name
                item2.price = item.price_per_month
                item2.priceNormal = item.price_per_month_normal
                if (item.discount != null) item2.discount = item.discount!!
                Log.d("OkPromo", "price_promo1:" + item.price_promo)
                if (item.price_promo != null) {
                    item2.pricePromo = item.price_promo!!
                    item2.startTime = dataTimer?.server_date
                    item2.endTime = dataTimer?.expired_at
                }
                item2.isPromo = true
                if (myIdPackage == item.id) {
                    item2.isPacketNow = true
                } else if (item.id != null && item.id == 6L) {
                    item2.isRecommendation = true
                }
                // Packages ranked below the current one stay visible but are not selectable,
                // because every selection path checks isList.
                if (item.id!! < myIdPackage) {
                    item2.isList = false
                }
                item2.data = item
                listIdMonth.add(item)
                adapter.add(item2)
                isNew = true
                continue
            }
            // Packages with a duration are listed only for the chosen one, and they are matched by
            // plan_tier.id; a null plan_tier throws at the !! used for the rank check.
            if (monthSelect == item.month_duration) {
                val item2 = AdapterPacketSubscriptionRevamp2(this)
                item2.activity = this
                item2.id = item.id
                item2.name = item.name
                item2.price = item.price_per_month
                item2.priceNormal = item.price_per_month_normal
                if (item.discount != null) item2.discount = item.discount!!
                Log.d("OkPromo", "price_promo2:" + item.price_promo)
                if (item.price_promo != null) {
                    item2.pricePromo = item.price_promo!!
                    item2.startTime = dataTimer?.server_date
                    item2.endTime = dataTimer?.expired_at
                }
                item2.isPromo = true
                if (item.plan_tier != null && myIdPackage == item.plan_tier!!.id) {
                    item2.isPacketNow = true
                } else if (item.plan_tier != null && item.plan_tier!!.id == 6L) {
                    item2.isRecommendation = true
                }
                if (item.plan_tier!!.id!! < myIdPackage) {
                    item2.isList = false
                }
                item2.data = item
                listIdMonth.add(item)
                adapter.add(item2)
            }

            // Only 3-month packages take part in the mapping. Because the guard checks for values
            // above -1, the default 0 is also looked up; the mapping changes something only if
            // some tier has id 0.
            if (!isTierMapped && minimum_plan_tier_id > -1L && item.month_duration != null && item.month_duration == 3) {
                if (item.plan_tier != null && item.plan_tier!!.id == minimum_plan_tier_id) {
                    minimum_plan_tier_id = item.id!!
                    isTierMapped = true
                }
            }
        }
        // When any package without a duration was listed, the duration filter and its label are
        // hidden, since they would not change those rows.
        if (isNew) {
            binding.label3.visibility = View.GONE
            binding.layoutMonthDuration.visibility = View.GONE
        } else {
            binding.label3.visibility = View.VISIBLE
            binding.layoutMonthDuration.visibility = View.VISIBLE
        }
        // The fixed entry has id 0, so the selection and button checks always skip it. It is
        // marked current only when no package id is known; otherwise it is shown as not
        // selectable.
        val item = AdapterPacketSubscriptionRevamp2(this)
        item.activity = this
        item.id = 0L
        item.name = "Warga"
        if (myIdPackage == -1L) {
            item.isPacketNow = true
        } else {
            item.isList = false
        }
        val subs = Subscription()
        subs.id = 0L
        subs.name = "Warga"
        val item2 = ArrayList<SubscriptionPacketCheck>()
        val item3 = SubscriptionPacketCheck()
        item3.isChecked = 1
        item3.show = 1
        item3.preview = "Hubungi pembeli potensial pada fitur Permintaan (Kuota Trial 2 kali)"
        item2.add(item3)

        val item4 = SubscriptionPacketCheck()
        item4.isChecked = 1
        item4.show = 1
        item4.preview = "Tambah Teman (Kuota Trial 3 kali)"
        item2.add(item4)

        subs.subscriptions_packet_check = item2
        item.data = subs
        listIdMonth.add(subs)
        adapter.add(item)
        // The redirect runs once, after the rows are built. It uses the mapped package id, or the
        // raw extra value if no 3-month package matched.
        if (minimum_plan_tier_id != 0L && isAllowRedirected) {
            val intent = Intent(
                this@PacketSubscriptionRevampActivity,
                PacketSubscriptionDetailRevampActivity::class.java
            )
            intent.putExtra("listPackage", listPackage)
            intent.putExtra("idPackage", minimum_plan_tier_id)
            intent.putExtra("dataTimer", dataTimer)
            intent.putExtra("isPacketSubscriptionActivity", true)
            startActivityForResult(intent, CODE_SELECT)
            isAllowRedirected = false
        }
    }

    /**
     * Asks the server to sort packages by plan_tier_id in descending order; loadData keeps that
     * order.
     */
    fun setDataParam(): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        data["order"] = "plan_tier_id"
        data["sort"] = "DESC"
        return data
    }

    /**
     * Fetches the package list and hands it to loadData. On a failed connection, handleLoadFailure
     * receives one listener that retries this method and one that only dismisses the dialog.
     */
    fun getPackageSubscription() {
        val listenerFinal1 = View.OnClickListener {
            checkDialogDismissable(dialog)
            getPackageSubscription()
        }
        val listenerFinal2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        val data = setDataParam()
        callbackGetPackageSubscription =
            service.getPackageSubscriptionsToken("bearer " + token?.data, data)
        if (callbackGetPackageSubscription != null) callbackGetPackageSubscription!!.enqueue(object :
            Callback<SubscriptionPackageSchema> {
            override fun onResponse(
                call: Call<SubscriptionPackageSchema>,
                response: Response<SubscriptionPackageSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    // A missing status or any status other than 200 shows the server message, and
                    // the list is left as it was.
                    if (schema.statusCode == null || schema.statusCode!! != 200) {
                        showCustomSnackbar(
                            this@PacketSubscriptionRevampActivity,
                            binding.root,
                            schema.message!!,
                            true,
                            10
                        )
                    } else {
                        // Replaces the cache before loadData, so later month taps rebuild from
                        // this response.
                        listPackage = schema.data!!
                        loadData()
                    }
                } else {
                    showCustomSnackbar(
                        this@PacketSubscriptionRevampActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionPackageSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerFinal1, listenerFinal2)
            }
        })
    }

    /**
     * Fetches the user's current subscription. myIdPackage becomes its plan_tier.id, or the
     * subscription's own id when there is no tier. Any successful HTTP response moves on to the
     * package list, even one with a status other than 200, in which case myIdPackage stays -1.
     * HTTP errors and failures stop the chain with a snackbar.
     */
    fun getMySubscription() {
        callbackGetSubscription = service.getMySubscription("bearer " + token?.data)
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode!! == 200 && data.data != null) {
                        myIdPackage =
                            if (data.data!!.plan_tier != null) data.data!!.plan_tier!!.id!! else data.data!!.id!!
                    }
                    getPackageSubscription()
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@PacketSubscriptionRevampActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this@PacketSubscriptionRevampActivity,
                    binding.root,
                    "" + Util.parseFailure(this@PacketSubscriptionRevampActivity, t),
                    true,
                    10
                )
            }
        })
    }

    /**
     * First link of the load chain; it shows the loading indicator. Both success and failure move
     * on, so the packages load even without promo data. Chaining the calls this way means
     * dataTimer is already set when loadData copies its dates into promo rows.
     */
    fun checkUserLandingFeature() {
        showLoading()
        callbackCheckUserLandingFeature = service.checkUserLandingFeature7(
            "bearer " + token?.data,
            7
        )
        if (callbackCheckUserLandingFeature != null) callbackCheckUserLandingFeature!!.enqueue(object :
            Callback<UserLandingFeaturePackageSchema> {
            override fun onResponse(
                call: Call<UserLandingFeaturePackageSchema>,
                response: Response<UserLandingFeaturePackageSchema>
            ) {
                if (response.isSuccessful) {
                    val datas = response.body()!!
                    if (datas.statusCode != null && datas.statusCode!! == 200) {
                        dataTimer = datas.data
                    }
                }
                // A -1 id means the intent did not say which package the user has, so it is
                // fetched before the list.
                if (myIdPackage == -1L) {
                    getMySubscription()
                } else {
                    getPackageSubscription()
                }
            }

            override fun onFailure(call: Call<UserLandingFeaturePackageSchema?>, t: Throwable) {
                if (myIdPackage == -1L) {
                    getMySubscription()
                } else {
                    getPackageSubscription()
                }
            }
        })
    }
}
