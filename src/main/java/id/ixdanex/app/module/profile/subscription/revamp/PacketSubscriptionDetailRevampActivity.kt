/*
 * Shows the detail of one subscription package and lets the user go on to buy it. The package list
 * comes from the launching intent or, when none is passed, from an API request whose success fills
 * the list. loadData looks up the entry whose id matches idPackage and fills in prices,
 * description, a promo countdown, a background image and two tabs, then sends a tracking event.
 * The purchase button opens the purchase screen for the same package. When that screen reports it
 * is finished, this screen passes that result back to its own caller and closes.
 */
package id.ixdanex.app.module.profile.subscription.revamp

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPacketSubscriptionDetailRevampBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.subscription.SubscriptionPackageSchema
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.model.subscription.UserLandingFeatureData
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PacketSubscriptionDetailRevampActivity : BaseActivity() {
    lateinit var binding: ActivityPacketSubscriptionDetailRevampBinding

    lateinit var service: APIHelper
    var token: Token? = null
    /**
     * Kept as a field so onDestroy can cancel a request that is still running.
     */
    var callbackGetPackageSubscription: Call<SubscriptionPackageSchema>? = null
    /**
     * Filled from the "listPackage" extra or by getPackageSubscription; loadData and the purchase
     * button both search it by idPackage.
     */
    var listPackage: ArrayList<Subscription> = ArrayList()
    var dataTimer: UserLandingFeatureData? = null
    var cTimer: CountDownTimer? = null
    /**
     * Set by loadData to the matched item's plan_tier_id, or to its own id when that is null; sent
     * as package_id in the tracking event.
     */
    var plan_tier_id: Long? = null
    /**
     * Stays null when the matched item has no month_duration, even though the screen then shows 3
     * months; in that case it is left out of the tracking event.
     */
    var month_duration: Int? = null

    /**
     * -1 is the default when the intent carries no "idPackage"; with it no list entry matches and
     * loadData hides the subscribe area.
     */
    var idPackage: Long = -1
    /**
     * Request code for the purchase screen, checked again in onActivityResult.
     */
    var CODE_PAYMENT = 1111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPacketSubscriptionDetailRevampBinding.inflate(layoutInflater)
        val view = binding.root
        // The binding must be inflated and set before initConfig, because initUI and loadData
        // write to its views.
        setContentView(view)

        initConfig()
    }


    override fun onDestroy() {
        // Cancels the pending request and the countdown so that neither one updates views after
        // the activity is destroyed.
        callbackGetPackageSubscription?.cancel()
        cTimer?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // Asserts that a non-null API helper is returned; every later request depends on it.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        // When the extra is absent, listPackage stays empty and initUI fetches the list instead.
        if (intent.getSerializableExtra("listPackage") != null) {
            listPackage = intent.getSerializableExtra("listPackage") as ArrayList<Subscription>
        }

        if (intent.getSerializableExtra("dataTimer") != null) {
            dataTimer = intent.getSerializableExtra("dataTimer") as UserLandingFeatureData
        }
        // Read after the lists so loadData, which runs from initUI below, sees all three values.
        idPackage = intent.getLongExtra("idPackage", -1)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.setText("Detail Paket")

        // With an empty list, loadData runs only later, from the successful response; listeners
        // are set up right away in both cases.
        if (listPackage.size == 0) getPackageSubscription()
        else loadData()
        setListener()
    }

    /**
     * Only the first item whose id equals idPackage is shown, because the loop breaks after it. If
     * nothing matches, no view is filled, but the subscribe area is still hidden when idPackage is
     * -1 and the tracking event is still sent.
     */
    fun loadData() {
        for (item in listPackage) {
            if (item.id != null && idPackage == item.id) {

                if (item.plan_tier_id != null) {
                    plan_tier_id = item.plan_tier_id!!
                } else {
                    plan_tier_id = item.id
                }

                // Fallback for the label only: with month_duration null the label reads "/ 3
                // bulan".
                var monthDuration = 3
                if (item.month_duration != null) {
                    monthDuration = item.month_duration!!
                    month_duration = monthDuration
                }
                binding.name.setText("Paket " + item.name)


                // Becomes true if a normal price or a discount is shown, and decides whether their
                // shared container is visible.
                var inLayout = false

                var packageDesc = ""
                // The text depends on the plan tier id, or on the item id when there is no tier:
                // ids above 3 show the item's description and all others show a fixed text.
                if (item.plan_tier != null) {
                    if (item.plan_tier!!.id!! > 3) {
                        packageDesc = "" + item.description
                    } else {
                        packageDesc = "Paket gratis minimalis"
                    }
                } else {
                    if (item.id!! > 3) {
                        packageDesc = "" + item.description
                    } else {
                        packageDesc = "Paket gratis minimalis"
                    }
                }
                binding.desc.setText(packageDesc)

                // price_per_month is asserted non-null; a missing price ends the screen with an
                // exception.
                binding.price.setText(
                    getString(R.string.text_idr) + Util.amountAdapterBig(
                        item.price_per_month!!
                    )
                )

                if (item.price_per_month_normal != null) {
                    inLayout = true
                    binding.priceNormal.visibility = View.VISIBLE
                    binding.priceNormal.setText(getString(R.string.text_idr) + Util.amountAdapterBig(item.price_per_month_normal))
                    binding.priceNormal.paintFlags =
                        binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                    inLayout = true
                }
                // A discount of 0 or less counts as no discount and keeps the badge hidden.
                if (item.discount != null && item.discount!! > 0) {
                    inLayout = true
                    binding.layoutDiscount.visibility = View.VISIBLE
                    binding.textDiscont.setText("POTONGAN " + item.discount + "%")
                }
                if (inLayout) {
                    binding.layoutPriceNormal.visibility = View.VISIBLE
                } else {
                    binding.layoutPriceNormal.visibility = View.GONE
                }
                binding.labelExpired.setText("/ $monthDuration bulan")

                // The countdown times come from the dataTimer extra. Without it both are null, so
                // a promo item shows 00:00:00 and no timer runs.
                val pricePromo = item.price_promo
                val serverDate = dataTimer?.server_date
                val endDate = dataTimer?.expired_at
                // A promo price strikes through the regular price, shows the promo price with its
                // own month label and recolours the discount badge.
                if (pricePromo != null) {
                    binding.layoutDiscount.background.setColorFilter(
                        resources.getColor(
                            R.color.colorPrimary
                        ), PorterDuff.Mode.SRC_IN
                    )
                    binding.price.paintFlags = binding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.layoutPricePromo.visibility = View.VISIBLE
                    binding.labelExpiredPromo.setText(" / " + (item.month_duration ?: 3) + " bulan")
                    binding.pricePromo.setText(getString(R.string.text_idr) + Util.amountAdapterBig(pricePromo))

                    Log.d("OkDate", "startTime:" + serverDate)
                    Log.d("OkDate", "endTime:" + endDate)
                    // Both strings are parsed with the same format and subtracted. For example, a
                    // server time of 10:00:00 and an expiry of 12:30:15 on the same day give diff
                    // = 9,015,000 ms, which starts the countdown. An expiry at or before the
                    // server time shows 00:00:00.
                    if (serverDate != null && endDate != null) {
                        var dateStart = Util.convertDate(
                            serverDate,
                            Constants.DATE_OUT_FORMAT_DEF1,
                            Constants.DATE_OUT_FORMAT_DEF1
                        )
                        val from = Util.parseDateFormat(
                            dateStart, Constants.DATE_OUT_FORMAT_DEF1
                        )
                        var dateEnd = Util.convertDate(
                            endDate,
                            Constants.DATE_OUT_FORMAT_DEF1,
                            Constants.DATE_OUT_FORMAT_DEF1
                        )
                        val to = Util.parseDateFormat(
                            dateEnd, Constants.DATE_OUT_FORMAT_DEF1
                        )
                        val calStart = Calendar.getInstance()
                        calStart.timeInMillis = from!!.time
                        val calEnd = Calendar.getInstance()
                        calEnd.timeInMillis = to!!.time
                        var diff = calEnd.time.time - calStart.time.time


                        if (diff <= 0) {
                            binding.hour.setText("00")
                            binding.minute.setText("00")
                            binding.second.setText("00")
                        } else {
                            countDountTime(diff)
                        }
                    } else {
                        binding.hour.setText("00")
                        binding.minute.setText("00")
                        binding.second.setText("00")
                    }

                } else {
                    binding.price.setTextColor(resources.getColor(R.color.colorPrimary))
                    // Clears all paint flags, including a strike-through left from an earlier
                    // call.
                    binding.price.paintFlags = 0
                    binding.layoutPricePromo.visibility = View.GONE
                }

                // Tier id 5 or 6 (or item id 5 or 6 when there is no tier) picks a different
                // gradient; any other id keeps the default.
                var imageDrawable = R.drawable.bg_gradient_pedagang
                if (item.plan_tier != null) {
                    if (item.plan_tier!!.id!! == 5L) {
                        imageDrawable = R.drawable.bg_gradient_juragan
                    } else if (item.plan_tier!!.id!! == 6L) {
                        imageDrawable = R.drawable.bg_gradient_sultan
                    }
                } else {
                    if (item.id!! == 5L) {
                        imageDrawable = R.drawable.bg_gradient_juragan
                    } else if (item.id!! == 6L) {
                        imageDrawable = R.drawable.bg_gradient_sultan
                    }
                }


                // The listener waits for layout so that layoutPacket has a measured height to
                // copy.
                binding.layoutPacket.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Ensure you call it only once :
                        binding.layoutPacket.viewTreeObserver.removeGlobalOnLayoutListener(this)

                        // Despite the variable name, this is the height of layoutPacket; it sizes
                        // backgroundName before the image is loaded into it.
                        val widthOverlay = binding.layoutPacket.measuredHeight
                        binding.backgroundName.layoutParams.height = widthOverlay

                        Util.loadChooseRoundedImageWithScale(
                            this@PacketSubscriptionDetailRevampActivity,
                            imageDrawable,
                            binding.backgroundName,
                            1,
                            "",
                            Constants.CODE_ALL_ROUND,
                            8
                        )
                    }
                })



                // The item name goes into the first tab's title; it is asserted non-null.
                binding.viewPager.setAdapter(
                    MyPagerAdapter(
                        supportFragmentManager,
                        this,
                        item.name!!
                    )
                )

                binding.viewPager.setPagingEnabled(false)
                binding.tabLayout.setViewPager(binding.viewPager)
                break
            }
        }
        // Only the -1 case hides the subscribe area here; an id that matches nothing leaves it as
        // it is.
        if (idPackage == -1L) {
            showSubcribeButton(false)
        }

        // Any exception while building or sending the tracking event is caught and ignored, so
        // tracking cannot stop the screen.
        try {
            val listTrack: MutableList<Any> = ArrayList()
            if (plan_tier_id != null) {
                listTrack.add(
                    Util.generateInsiderData(
                        "integer",
                        "package_id",
                        plan_tier_id.toString()
                    )
                )
            }
            if (month_duration != null) {
                listTrack.add(
                    Util.generateInsiderData(
                        "integer",
                        "month_duration",
                        month_duration.toString()
                    )
                )
            }

            Util.sendDataToInsider(
                this,
                "package_subscription_benefit",
                listTrack
            )
        } catch (e: java.lang.Exception) {

        }
    }


    /**
     * Counts down from diff in one-second ticks and replaces any earlier cTimer reference. For
     * millisUntilFinished = 3,723,000 ms: hours = 1, minutes = 62 - 60 = 2, seconds = 3723 - 3720
     * = 3, shown as "01", "02", "03".
     */
    fun countDountTime(diff: Long) {
        cTimer = object : CountDownTimer(diff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Hours are not wrapped at 24, so two days left shows "48".
                val hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                var minutes =
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    )
                var seconds =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )

                // Values below 10 get a leading zero so each field has at least two digits.
                var hourTxt = "" + hour
                if (hour < 10) {
                    hourTxt = "0" + hour
                }

                var minuteTxt = "" + minutes
                if (minutes < 10) {
                    minuteTxt = "0" + minutes
                }
                var secondTxt = "" + seconds
                if (seconds < 10) {
                    secondTxt = "0" + seconds
                }

                binding.hour.setText(hourTxt)
                binding.minute.setText(minuteTxt)
                binding.second.setText(secondTxt)
            }

            // Sets all three fields to zero when the countdown ends, because the last tick may not
            // show zero.
            override fun onFinish() {
                binding.hour.setText("00")
                binding.minute.setText("00")
                binding.second.setText("00")
            }
        }
        cTimer!!.start()
    }

    /**
     * The divider and the bottom bar are always shown or hidden together.
     */
    fun showSubcribeButton(show: Boolean) {
        if (show) {
            binding.line1.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
        } else {
            binding.line1.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { view: View? -> onBackPressed() }

        // The package is looked up again when the button is clicked; if listPackage has no entry
        // with idPackage, the click does nothing.
        binding.btnPurchase.setOnClickListener(View.OnClickListener {
            var selectPackage: Subscription? = null

            for (item in listPackage) {
                if (idPackage == item.id) {
                    selectPackage = item
                    break
                }
            }


            if (selectPackage != null) {
                val packageIntent =
                    Intent(this, PacketSubscriptionPurchaseDetailRevampActivity::class.java)
                packageIntent.putExtra("selectPackage", selectPackage as Serializable)
                // The result comes back with CODE_PAYMENT in onActivityResult.
                startActivityForResult(packageIntent, CODE_PAYMENT)
            }
        })
    }

    /**
     * An OK result with isFinish true is passed on to this screen's caller as OK with isFinish
     * true, and this screen closes too. Any other result leaves it open. An OK result is expected
     * to carry data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                val isFinish = data?.getBooleanExtra("isFinish", false)!!
                if (isFinish!!) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("isFinish", true)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }
        }
    }


    /**
     * Asks the API for packages ordered by plan_tier_id, highest first.
     */
    fun setDataParam(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["order"] = "plan_tier_id"
        map["sort"] = "DESC"
        return map
    }

    /**
     * Shows the loading state and starts the request. Both callbacks close the dialog first. A
     * successful status replaces listPackage and runs loadData; an error status or an HTTP error
     * shows a snackbar; a network failure offers a retry.
     */
    fun getPackageSubscription() {
        showLoading()

        // Retry closes the dialog and calls this method again, which starts a new request and
        // replaces callbackGetPackageSubscription.
        val retryListener =
            View.OnClickListener {
                checkDialogDismissable(dialog)
                getPackageSubscription()
            }
        val dismissListener = View.OnClickListener { checkDialogDismissable(dialog) }

        callbackGetPackageSubscription = service.getPackageSubscriptions(
            setDataParam()
        )
        callbackGetPackageSubscription?.enqueue(object : Callback<SubscriptionPackageSchema> {
            override fun onResponse(
                call: Call<SubscriptionPackageSchema>,
                response: Response<SubscriptionPackageSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    // HTTP success is not enough: the body's own statusCode must also be 200, and
                    // in the other case its message is asserted non-null.
                    if (schema.statusCode == null || schema.statusCode != 200) {
                        showCustomSnackbar(
                            this@PacketSubscriptionDetailRevampActivity,
                            binding.root,
                            schema.message!!,
                            true, 10
                        )
                    } else {
                        listPackage = schema.data!!
                        loadData()
                    }
                } else {
                    showCustomSnackbar(
                        this@PacketSubscriptionDetailRevampActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionPackageSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(
                    t,
                    retryListener,
                    dismissListener
                )
            }
        })
    }

    /**
     * Provides two tabs, each made by PacketSubscriptionDetailFragment.newInstance with its
     * position.
     */
    class MyPagerAdapter(
        fm: FragmentManager,
        var context: Context,
        var packageName: String
    ) :
        FragmentPagerAdapter(fm) {

        /**
         * Runs while the adapter is built, when the constructor properties context and packageName
         * are already set.
         */
        private val titles = getTitles()
        /**
         * Only its size is used, and it fixes the page count at 2.
         */
        private val pages = listOf(
            Fragment(),
            Fragment()
        )

        var benefitFragment: Fragment? = null
        var TnSFragment: Fragment? = null

        /**
         * The first title gets the package name appended; the string array must have at least two
         * entries.
         */
        fun getTitles(): ArrayList<String> {
            val titlesArray = context.resources.getStringArray(R.array.tab_subscriptions_detail)
            val titles: ArrayList<String> = ArrayList()

            titles.add(titlesArray[0] + " " + packageName)
            titles.add(titlesArray[1])
            return titles
        }

        /**
         * Each fragment is created on the first request and stored, so later calls for the same
         * position return the same instance. Positions other than 0 and 1 throw.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    if (benefitFragment == null) {
                        benefitFragment =
                            PacketSubscriptionDetailFragment.newInstance(position)
                    }
                    benefitFragment as Fragment

                }
                1 -> {
                    if (TnSFragment == null) {
                        TnSFragment = PacketSubscriptionDetailFragment.newInstance(position)
                    }

                    TnSFragment as Fragment
                }
                else -> throw NullPointerException()
            }
        }

        override fun getCount(): Int {
            return pages.size
        }

        /**
         * Uses the same positions as getItem, 0 and 1.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }
}
