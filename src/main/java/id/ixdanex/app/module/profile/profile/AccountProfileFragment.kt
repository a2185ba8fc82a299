/*
 * Shows the signed-in user's account summary: name and photo, point total, balance, badge counts
 * for pending payments and transactions, and a mission progress panel, plus buttons that open
 * other screens. onCreateView takes the hosting AccountDetailActivity and calls initConfig, which
 * loads the API helper and token and then runs loadData, which fills the profile fields and calls
 * initUI to bind them, request the mission and wire the listeners. onResume, which pull-to-refresh
 * also calls, checks the token and reloads point, balance and both counts through Retrofit calls.
 * Those calls are kept in fields so onDestroyView can cancel them, and every callback writes into
 * the binding inside try/catch because the view may already be gone.
 */
package id.ixdanex.app.module.profile.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentAccountProfileBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.mission.MissionData
import id.ixdanex.app.model.point.PointHistory
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.model.schema.ResponseGetPointHistorySchema
import id.ixdanex.app.model.schema.mission.MissionSchema
import id.ixdanex.app.module.demand_shipping.MyDemandShippingActivity
import id.ixdanex.app.module.home.demand.MyDemandProductActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductRecentViewByActivity
import id.ixdanex.app.module.profile.AccountDetailActivity
import id.ixdanex.app.module.profile.faq.NewFAQActivity
import id.ixdanex.app.module.profile.point.HarvestPointActivity
import id.ixdanex.app.module.profile.point.PointActivity
import id.ixdanex.app.module.profile.product.WishlistActivity
import id.ixdanex.app.module.profile.transaction.TransactionUserActivity
import id.ixdanex.app.module.profile.transaction.TransactionWaitingPaymentActivity
import id.ixdanex.app.module.profile.withdraw.WithdrawActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi with the chain initConfig, then loadData, then initUI, then
 * setListener, all started from onCreateView.
 */
class AccountProfileFragment : Fragment(), InitializerUi {

    /**
     * Non-null only between onCreateView and onDestroyView. Outside that window the binding getter
     * throws NullPointerException, which the try/catch blocks in the callbacks swallow.
     */
    private var _binding: FragmentAccountProfileBinding? = null
    private val binding get() = _binding!!

    /**
     * Set in onCreateView. The host must be an AccountDetailActivity, because the loginUser,
     * dialog, snackbar and splash helpers used below all come from it.
     */
    private lateinit var activity: AccountDetailActivity
    lateinit var service: APIHelper
    var token: Token? = null

    /**
     * Request code for HarvestPointActivity. onActivityResult matches on it and ignores any other
     * code.
     */
    var CODE_HARVEST: Int = 100
    /**
     * Filled by a successful getMission response. A harvest click before that response arrives
     * sends null.
     */
    var mission_data: MissionData? = null
    /**
     * Last point total parsed by getUserPoint. PointActivity receives it when the point layout is
     * tapped.
     */
    var point: Long = 0

    /**
     * Set by getMission when today falls inside the mission window. The delayed update in
     * loadMissionProgress writes only while this is true.
     */
    var isLayoutHarvestVisible:Boolean = false

    companion object {
        fun newInstance(): AccountProfileFragment {
            return AccountProfileFragment()
        }
    }

    /*callback*/
    var callbackGetUserPoint: Call<GeneralSchema>? = null
    /**
     * Each field holds only the most recent call of its kind, because every request reassigns it.
     * onDestroyView can therefore cancel only the latest one.
     */
    var callbackGetUserBalance: Call<GeneralSchema>? = null
    var callbackGetPointHistory: Call<ResponseGetPointHistorySchema>? = null
    var callbackGetTransactionWaitingPayment:Call<ResponseGetListTransactionQuerySchema>?=null
    var callbackGetTransaction:Call<ResponseGetListTransactionQuerySchema>?=null
    var callbackGetMission:Call<MissionSchema>?=null

    /**
     * Returns the inflated root. The point, balance and count data are not loaded here; they load
     * in onResume, which runs after this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountProfileBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root
        // Must be assigned before initConfig, because initConfig and everything it calls read the
        // activity.
        activity = (getActivity() as AccountDetailActivity?)!!
        initConfig()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Calls are cancelled before the binding is cleared. Retrofit reports a cancelled call through
     * onFailure, and every onFailure here is empty, so nothing touches the view afterwards.
     */
    override fun onDestroyView() {
        callbackGetUserPoint?.cancel()
        callbackGetUserBalance?.cancel()
        callbackGetTransactionWaitingPayment?.cancel()
        callbackGetTransaction?.cancel()
        callbackGetPointHistory?.cancel()
        callbackGetMission?.cancel()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every return to the screen and on pull-to-refresh. The token was read once in
     * initConfig, so a token that changed since then is not seen here.
     */
    override fun onResume() {
        super.onResume()
        /*reload*/
        if(_binding!=null){
            /*check token*/
            var is_force = false
            // A null token, a null token value, or an empty token value each sends the user to the
            // splash screen and skips the reload.
            if (token == null) {
                is_force = true
                activity.forceToSplash()
            } else if (token?.data == null) {
                is_force = true
                activity.forceToSplash()
            } else if (token?.data == "") {
                is_force = true
                activity.forceToSplash()
            }
            if (!is_force) {
                getUserPoint()
                getUserBalance()
                getCountWaitingPayment()
                getCountTransaction()
            }
        }
    }

    /**
     * The service and token must be set before loadData, because initUI's getMission uses both.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token

        loadData()
    }

    /**
     * Defaults stay in place until loadData finds a logged-in user. Until then the profile screen
     * receives id -1 and empty names.
     */
    var idUser = -1
    var username = ""
    var name = ""
    var balance = "0"
    var srcPhoto = ""
    var srcPhotoUpdated = ""
    /**
     * Runs after loadData in both of its branches. This means it also runs with default values
     * when the user was sent to the splash screen or the profile is still being fetched.
     */
    override fun initUI() {
        binding.name.text = name
        // Prefixing with an empty string turns srcPhoto into a plain string; it is already
        // non-null.
        Util.loadCircleImage(activity, ""+srcPhoto, binding.photo, srcPhotoUpdated)

        // getMission hides the harvest layout first and shows it again only if the response places
        // today inside the mission window.
        getMission()

        // Outside production the demand-shipping entry is forced visible. In production its
        // visibility is left as the layout defines it.
        if(!Constants.IS_PRODUCTION){
            binding.layoutDemandShipping.visibility = View.VISIBLE
        }

        setListener()
    }

    /**
     * A refresh calls onResume directly, which starts the four reload requests again. The timer
     * turns the spinner off on its first tick right after start and again after 2000 ms, whether
     * or not the requests have returned.
     */
    fun setupSwipeRefresh(){
        try {
            binding.swipeRefresh.setOnRefreshListener(object:SwipeRefreshLayout.OnRefreshListener{
                override fun onRefresh() {
                    onResume()
                    object  : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            try {
                                binding.swipeRefresh.setRefreshing(false)
                            } catch (e: Exception) {
                            }
                        }
                        override fun onFinish() {
                            try {
                                binding.swipeRefresh.setRefreshing(false)
                            } catch (e: Exception) {
                            }
                        }
                    }.start()
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Called once from initUI. Every listener reads the fields as they are at the moment of the
     * click, not as they were at setup.
     */
    override fun setListener() {
        /*refresher*/
        setupSwipeRefresh()

        binding.mainLayout.setOnClickListener {
            val intent = Intent(activity, DetailMyProfileActivity::class.java)
            // The profile screen expects a Long, so the Int id is widened. The default -1 becomes
            // -1L.
            intent.putExtra("id_user", idUser.toLong())
            intent.putExtra("username", username)
            intent.putExtra("name", name)
            startActivity(intent)
        }

        /*balance layout*/
        binding.balanceLayout.setOnClickListener {
            // balance starts as "0" and is replaced only by non-null server data, so this check
            // passes unless the server sent an empty string.
            if (balance != "") {
                val intent = Intent(activity, WithdrawActivity::class.java)
                intent.putExtra("isStore", false)
                intent.putExtra("balance", balance)
                startActivity(intent)
            }
        }
        /*point layout*/
        binding.poinLayout.setOnClickListener {
            val intent = Intent(activity, PointActivity::class.java)
            intent.putExtra("point", point)
            startActivity(intent)
        }

        // Started from the fragment, not the activity, so the result comes back to this fragment's
        // onActivityResult under CODE_HARVEST.
        binding.layoutHarvestPoint.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, HarvestPointActivity::class.java)
                // A non-null mission_data must be Serializable, or this cast throws. A null value
                // passes through as a null extra.
                intent.putExtra("mission_data", mission_data as Serializable?)
                startActivityForResult(intent, CODE_HARVEST)
            }
        })

        /*demand regular*/
        binding.requestLayout.setOnClickListener {
            startActivity(Intent(activity, MyDemandProductActivity::class.java))
        }
        binding.layoutDemandShipping.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The screen opens only when Constants.IS_LOG is true. Otherwise the click does
                // nothing.
                if (Constants.IS_LOG) {
                    val intent = Intent(activity, MyDemandShippingActivity::class.java)
                    startActivity(intent)
                }
            }
        })

        binding.buttonCoorporation.setOnClickListener {
            //TODO: button corporation
        }
        binding.buttonWaitingPayment.setOnClickListener {
            startActivity(Intent(activity, TransactionWaitingPaymentActivity::class.java))
        }
        binding.buttonListTransaction.setOnClickListener {
            val intent = Intent(activity, TransactionUserActivity::class.java)
            intent.putExtra("status", "")
            // Started through the activity with the activity's CODE_FINISH, so the result goes to
            // AccountDetailActivity and not to this fragment. The empty status is sent as the
            // filter.
            activity.startActivityForResult(intent, activity.CODE_FINISH)
        }
        binding.buttonReview.setOnClickListener {
            //TODO: button review
        }
        binding.buttonWishList.setOnClickListener {
            startActivity(Intent(activity, WishlistActivity::class.java))
        }
        binding.buttonLastSeen.setOnClickListener {
            startActivity(Intent(activity, MarketplaceProductRecentViewByActivity::class.java))
        }
        binding.buttonHelp.setOnClickListener {
            startActivity(Intent(activity, NewFAQActivity::class.java))
        }
    }

    /**
     * Two branches. With no loginUser on the activity, it checks the token and tries to copy the
     * user from the application, asking the activity for a profile update if none is cached. With
     * a loginUser, it fills the profile fields. In the first branch the fields keep their defaults
     * for this pass.
     */
    fun loadData() {
        if (activity.loginUser == null) {
            //check token
            var is_force = false
            if (token == null) {
                is_force = true
                activity.forceToSplash()
            } else if (token?.data == null) {
                is_force = true
                activity.forceToSplash()
            } else if (token?.data == "") {
                is_force = true
                activity.forceToSplash()
            }
            if (!is_force) {
                val app = IxdanexApplication.getInstance(activity)
                activity.loginUser = app.loginUser
                // The user is still missing from both activity and application, so the activity
                // fetches it. This fragment's fields are not refilled by that fetch here.
                if (activity.loginUser == null) {
                    activity.getProfileUpdate()
                }
            }
        } else {
            // name and username are unwrapped with !!, so a logged-in user with either one null
            // throws here.
            idUser = activity.loginUser!!.id.toInt()
            name = activity.loginUser!!.name!!
            username = activity.loginUser!!.username!!
            // a missing or empty photo list is skipped
            if ((activity.loginUser?.photos?.size ?: 0) != 0) {
                for (p in activity.loginUser!!.photos!!) {
                    if (p.getUser_photo_type_id() == 1L) {
                        srcPhoto = Constants.IMG_URL + p.getUrl()
                        srcPhotoUpdated = "" + p.getUpdated_at()
                    }
                }
            }
        }
        // Runs in both branches, including after forceToSplash has been called.
        initUI()
    }

    /**
     * Used with the history returned from HarvestPointActivity, and by getPointHistory. A null or
     * empty list resets the counter and bar to zero right away, whatever isLayoutHarvestVisible
     * says. A non-empty list tallies entries per point type and updates the view after 500 ms.
     */
    fun loadMissionProgress(result:ArrayList<PointHistory>?){
        if(_binding==null) return
        if (result == null) {
            try {
                binding.counterMission.setText("0 Misi Selesai")
                binding.progressBarMission.progress = 0
            } catch (e: Exception) {
            }
        } else if (result.size == 0) {
            try {
                binding.counterMission.setText("0 Misi Selesai")
                binding.progressBarMission.progress = 0
            } catch (e: Exception) {
            }
        } else {
            // One tally per requested point type. Types not listed below are ignored.
            var mission1 = 0
            var mission2 = 0
            var mission3 = 0
            var mission4 = 0
            var mission5 = 0
            var mission6 = 0
            var mission7 = 0
            for (ph in result) {
                if (ph.point_type_id == 7) mission1++
                if (ph.point_type_id == 9) mission2++
                if (ph.point_type_id == 12) mission3++
                if (ph.point_type_id == 11) mission4++
                if (ph.point_type_id == 8) mission5++
                if (ph.point_type_id == 10) mission6++
                if (ph.point_type_id == 1) mission7++
            }
            val mFinalMission1 = mission1
            val mFinalMission2 = mission2
            val mFinalMission3 = mission3
            val mFinalMission4 = mission4
            val mFinalMission5 = mission5
            val mFinalMission6 = mission6
            val mFinalMission7 = mission7
            // Posted to the current thread's looper, and the values are copied to vals first. If
            // the binding is cleared within the 500 ms, the try/catch below swallows the
            // exception.
            Handler().postDelayed({
                var counterMission = 0
                // Most types count as one mission once any entry exists. Type 12 needs at least 7
                // entries and type 1 at least 3. Example: one type-7, seven type-12 and two type-1
                // entries give a counter of 2.
                if (mFinalMission1 != 0) {
                    counterMission++
                }
                if (mFinalMission2 != 0) {
                    counterMission++
                }
                if (mFinalMission3 >= 7) {
                    counterMission++
                }
                if (mFinalMission4 != 0) {
                    counterMission++
                }
                if (mFinalMission5 != 0) {
                    counterMission++
                }
                if (mFinalMission6 != 0) {
                    counterMission++
                }
                if (mFinalMission7 >= 3) {
                    counterMission++
                }
                // With a counter of 0 nothing is written, so the view keeps whatever it showed
                // before.
                if (counterMission == 0) {
                } else {
                    if(isLayoutHarvestVisible) {
                        try {
                            binding.counterMission.setText(counterMission.toString() + " Misi Selesai")
                            // Integer division over a fixed 7 missions. Example: 2 gives 200 / 7 =
                            // 28, and all 7 give 100.
                            val progress = (counterMission * 100) / 7
                            binding.progressBarMission.progress = progress
                        } catch (e: Exception) {
                        }
                    }
                }
            }, 500)
        }
    }

    /**
     * Only a RESULT_OK from the harvest screen is handled. The returned intent is unwrapped with
     * !!, and a missing "data" extra reaches loadMissionProgress as null, which resets the panel
     * to zero.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_HARVEST && resultCode == Activity.RESULT_OK) {
            val list = data!!.getSerializableExtra("data") as ArrayList<PointHistory>?
            loadMissionProgress(list)
        }
    }

    /**
     * API Helper
     */
    fun getUserPoint() {
        // Called only from onResume after the token checks, so token?.data is non-null and
        // non-empty here.
        callbackGetUserPoint = service.getUserPoint("bearer " + token?.data)
        callbackGetUserPoint!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        // The value arrives as a string and is truncated through Double. Example:
                        // "1250.75" becomes 1250. When data is null the previous point value is
                        // shown again.
                        if (schema.data != null) point = schema.data!!.toDouble().toLong()
                        try {
                            binding.point.text = Util.amountAdapterBig(point.toString())
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // Failures are ignored, so the previous point text stays on screen.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {}
        })
    }

    fun getUserBalance() {
        callbackGetUserBalance = service.getUserBalance("bearer " + token?.data)
        callbackGetUserBalance!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                if (response.isSuccessful) {
                    // The body is unwrapped with !!, so a successful response with no body throws.
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        // Kept as the raw server string. The label is the R.string.text_idr prefix
                        // plus the formatted amount.
                        if (schema.data != null) balance = schema.data!!
                        try {
                            binding.balance.text =
                                getString(R.string.text_idr) + " " + Util.amountAdapterBig(balance)
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // Failures are ignored, so the previous balance stays on screen.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {}
        })
    }

    /*account*/
    fun getCountWaitingPayment() {
        val listenerError1 = View.OnClickListener {
            activity.checkDialogDismissable(activity.dialog)
            getCountWaitingPayment()
        }
        val listenerError2 = View.OnClickListener {
            activity.checkDialogDismissable(activity.dialog)
        }
        // Asks for transactions with payment statuses 2 and 3, passing 0 and 0 as the last two
        // arguments.
        val listPaymentStatus: MutableList<Int?> = ArrayList()
        listPaymentStatus.add(2)
        listPaymentStatus.add(3)
        callbackGetTransactionWaitingPayment = service.getListTransactionPaymentWaiting(
            "bearer " + token!!.data,
            listPaymentStatus,
            0,
            0
        )
        callbackGetTransactionWaitingPayment!!.enqueue(object : Callback<ResponseGetListTransactionQuerySchema?> {
            override fun onResponse(
                call: Call<ResponseGetListTransactionQuerySchema?>,
                response: Response<ResponseGetListTransactionQuerySchema?>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()
                    // A missing or non-200 status code shows the server message in a snackbar. The
                    // message is unwrapped with !!, inside the try.
                    if (schema!!.statusCode == null || schema.statusCode != 200) {
                        try {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                schema.message!!,
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        val dt = schema.data
                        val count = dt!!.count!!
                        var countF: String = count.toString()
                        // The badge shows at most "9+". Example: 12 shows "9+", 5 shows "5", and 0
                        // hides the badge.
                        if (count > 9) countF = "9+"
                        if (count == 0) {
                            try {
                                binding.layoutCountWaiting.visibility = View.GONE
                            } catch (e: Exception) {
                            }
                        } else {
                            try {
                                binding.layoutCountWaiting.visibility = View.VISIBLE
                                binding.countWaiting.text = countF
                            } catch (e: Exception) {
                            }
                        }
                    }
                } else {
                    // An HTTP error shows the text Util.parseError extracts from the response.
                    try {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    } catch (e: Exception) {

                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListTransactionQuerySchema?>, t: Throwable) {}
        })
    }

    /**
     * Builds a new map on each call, with empty search and date filters and 0 for offset and
     * limit.
     */
    fun setParamProduct():HashMap<String,Any>{
        val hmQuery = HashMap<String,Any>()
        hmQuery.put("search","")
        hmQuery.put("start_date","")
        hmQuery.put("end_date","")
        hmQuery.put("offset",0)
        hmQuery.put("limit",0)
        return hmQuery
    }

    /**
     * Mirrors getCountWaitingPayment, but with transaction and payment status filters sent as
     * strings. A single try/catch covers the whole response handler, so any exception in it,
     * including a null body, is swallowed silently.
     */
    fun getCountTransaction(){
        val listenerError1 = View.OnClickListener {
            activity.checkDialogDismissable(activity.dialog)
            getCountTransaction()
        }
        val listenerError2 = View.OnClickListener {
            activity.checkDialogDismissable(activity.dialog)
        }

        // Transaction statuses "1", "4", "11" and "12" together with payment status "1" are sent
        // as the filter.
        val listTransactionStatus: MutableList<String> = ArrayList()
        listTransactionStatus.add("1")
        listTransactionStatus.add("4")
        listTransactionStatus.add("11")
        listTransactionStatus.add("12")

        val listPaymentStatus: MutableList<String> = ArrayList()
        listPaymentStatus.add("1")

        val hmQuery = setParamProduct()

        callbackGetTransaction = service.getListTransactionUser2(
            "bearer " + token!!.data,
            hmQuery, listTransactionStatus, listPaymentStatus)
        callbackGetTransaction!!.enqueue(object : Callback<ResponseGetListTransactionQuerySchema?> {
            override fun onResponse(
                call: Call<ResponseGetListTransactionQuerySchema?>,
                response: Response<ResponseGetListTransactionQuerySchema?>
            ) {
                try {
                    if (response.isSuccessful) {
                        val schema = response.body()
                        if (schema!!.statusCode == null || schema.statusCode != 200) {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                schema.message!!,
                                true,
                                10
                            )
                        } else {
                            val dt = schema.data
                            val count = dt!!.count!!
                            var countF: String = count.toString()
                            if (count > 9) countF = "9+"
                            if (count == 0) {
                                binding.layoutCountTransaction.visibility = View.GONE
                            } else {
                                binding.layoutCountTransaction.visibility = View.VISIBLE
                                binding.countTransaction.text = countF
                            }
                        }
                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<ResponseGetListTransactionQuerySchema?>, t: Throwable) {}
        })
    }

    /**
     * Resets the panel before requesting, outside any try, so it needs a live view. It fetches up
     * to 100 history entries of the seven mission point types from offset 0 and hands the result
     * to loadMissionProgress.
     */
    fun getPointHistory() {
        /*reset*/
        binding.counterMission.setText("0 Misi Selesai")
        binding.progressBarMission.progress = 0

        /*get point movement progress*/
        val types: MutableList<Int?> = ArrayList()
        types.add(7)
        types.add(9)
        types.add(12)
        types.add(11)
        types.add(8)
        types.add(10)
        types.add(1)
        // token?.data is read with a safe call, so a null token is sent as the text "bearer null".
        callbackGetPointHistory = service.getPointHistory(
            "bearer " + token?.data,
            types,
            0,
            100
        )
        // Only a 200 status reaches loadMissionProgress. Errors and failures leave the reset zero
        // values in place.
        callbackGetPointHistory!!.enqueue(object:Callback<ResponseGetPointHistorySchema?>{
            override fun onResponse(
                call: Call<ResponseGetPointHistorySchema?>,
                response: Response<ResponseGetPointHistorySchema?>) {
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode != null && schema.statusCode == 200) {
                        val dt = schema.data
                        val result = dt!!.result
                        loadMissionProgress(result)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetPointHistorySchema?>, t: Throwable) {

            }
        })
    }

    /**
     * Hides the harvest layout and then fetches the mission. The outer try/catch covers only the
     * synchronous setup; the callback runs later, outside it.
     */
    fun getMission(){
        try {
            binding.layoutHarvestPoint.visibility = View.GONE
            callbackGetMission = service.getMission("bearer " + token?.data)
            // Entered only when the service returned a call object.
            if(callbackGetMission!=null){
                callbackGetMission!!.enqueue(object: Callback<MissionSchema?>{
                    override fun onResponse(call: Call<MissionSchema?>, response: Response<MissionSchema?>) {
                        if (response.isSuccessful) {
                            val schema = response.body()
                            if (schema!!.statusCode != null && schema.statusCode == 200) {
                                if(schema.data!=null){
                                    mission_data = schema.data

                                    // An empty mission list stores mission_data but leaves the
                                    // layout hidden.
                                    if(schema.data!!.list.size!=0){
                                        /*compare today with start and end date for layout visible*/
                                        val dateFormat = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault())
                                        val now = Date()
                                        // Both dates are parsed with
                                        // Constants.DATE_OUT_FORMAT_DEF1 in the device's default
                                        // locale.
                                        val start = dateFormat.parse(schema.data!!.start_date)
                                        val end = dateFormat.parse(schema.data!!.end_date)

                                        // The layout shows only when now is strictly after start
                                        // and strictly before end. Before the start date nothing
                                        // changes, so the layout stays hidden and the flag keeps
                                        // its earlier value.
                                        if (now.after(start)) {
                                            if (now.before(end)) {
                                                isLayoutHarvestVisible = true
                                                try {
                                                    binding.layoutHarvestPoint.visibility = View.VISIBLE
                                                    // Progress comes from the server's completed flags,
                                                    // not from the point-type tally in
                                                    // loadMissionProgress. Example: 3 of 8 missions done
                                                    // gives 300 / 8 = 37.
                                                    val counterMission = schema.data!!.list.filter { it.completed }.size
                                                    binding.totalMission.setText(schema.data!!.list.size.toString()+" Misi")
                                                    binding.counterMission.setText(counterMission.toString()+" Misi Selesai")
                                                    val progress = (counterMission * 100)/ schema.data!!.list.size
                                                    binding.progressBarMission.progress = progress
                                                } catch (e: Exception) {
                                                }
                                            } else {
                                                // Past the end date the flag is cleared, so later
                                                // delayed updates from loadMissionProgress are
                                                // skipped. This hide is not wrapped in try/catch.
                                                isLayoutHarvestVisible = false
                                                binding.layoutHarvestPoint.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // On failure the layout stays hidden, as set before the request.
                    override fun onFailure(call: Call<MissionSchema?>, t: Throwable) {

                    }
                })
            }
        } catch (e: Exception) {
        }
    }

}
