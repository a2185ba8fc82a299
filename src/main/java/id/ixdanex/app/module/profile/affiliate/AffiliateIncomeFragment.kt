/*
 * Shows the signed-in user's affiliate balance and a paged history list that switches between
 * income and withdrawal records, and starts the withdrawal flow. onCreateView runs initConfig,
 * initUI and setListener in that order. initUI selects the income tab and starts the income and
 * balance requests together. Both history loaders share items, offset, isMax, isLoading and
 * type_history, so a tab switch cancels the other tab's call and reloads from offset 0.
 * Withdrawing goes from a minimum-balance check to an info dialog, then a bottom sheet, then
 * ChooseBankAccountActivity; a finished result refreshes the balance. onDestroyView cancels all
 * calls before releasing the binding.
 */
package id.ixdanex.app.module.profile.affiliate

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBalanceHistoryAffiliate
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogWithdrawBinding
import id.ixdanex.app.databinding.FragmentAffiliateIncomeBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.affiliate.ResponseWithdrawAffiliateSchema
import id.ixdanex.app.module.profile.bank.ChooseBankAccountActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.math.BigDecimal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * InitializerUi supplies initConfig, initUI and setListener, which onCreateView calls in sequence.
 */
class AffiliateIncomeFragment : Fragment(), InitializerUi {

    private lateinit var activity: AffiliateActivity
    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws a
     * NullPointerException outside that window, which is why many view updates below sit inside
     * try/catch.
     */
    private var _binding: FragmentAffiliateIncomeBinding? = null

    val binding get() = _binding!!


    /**
     * True from the start of a history load until its response, or until a failure that was not a
     * cancellation. The scroll listener reads it so load-more requests do not overlap.
     */
    var isLoading = false
    /**
     * Set when a page returns fewer than limit rows, which stops further load-more calls. Each
     * fresh first-page load resets it.
     */
    var isMax = false
    var token: String? = null
    /**
     * Number of rows loaded so far for the current tab, sent as the next page's offset. Each fresh
     * load resets it to 0.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    lateinit var service: APIHelper
    /**
     * Each call is kept so it can be cancelled by a newer load of the same tab, by a tab switch,
     * or in onDestroyView.
     */
    var callbackGetAffiliateIncome: Call<ResponseWithdrawAffiliateSchema>? = null
    var callbackGetWithdrawAffiliate: Call<ResponseWithdrawAffiliateSchema>? = null

    // type_history :
    // 0 => affiliate income
    // 1 => affiliate withdraw
    var type_history = 0

    lateinit var fastItemAdapter: FastItemAdapter<AdapterBalanceHistoryAffiliate>
    /**
     * Rows accumulated over all loaded pages of the current tab. It is cleared when a first-page
     * response arrives, and the whole list is then diffed into fastItemAdapter.
     */
    var items: MutableList<AdapterBalanceHistoryAffiliate> = ArrayList()

    var loginUser: User? = null
    var callbackGetAffiliateBalance: Call<GeneralSchema>? = null
    /**
     * Decimal amount kept as the server's string and parsed with BigDecimal on the withdraw click.
     * Until the first balance response it is "0", which fails the minimum check.
     */
    var balance = "0"

    /**
     * Request code matched in onActivityResult for the bank-account screen.
     */
    var CODE_WITHDRAW = 1212

    /**
     * Filled in initConfig; dpi_width picks the top margin of the empty-state view.
     */
    var width: Int? = null
    var dpi_width: Int? = null

    companion object {
        /**
         * Takes no arguments; the fragment reads everything it needs from the application and its
         * host.
         */
        fun newInstance(): AffiliateIncomeFragment {
            return AffiliateIncomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentAffiliateIncomeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The fragment must be hosted by AffiliateActivity, otherwise this cast throws. The host's
        // snackbar and navigation menu are used later.
        activity = getActivity() as AffiliateActivity


        // The order matters. initConfig sets the lateinit service and fastItemAdapter that initUI
        // uses. initUI installs the layout manager that setListener's scroll listener casts when
        // it is created.
        initConfig()
        initUI()
        setListener()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Calls are cancelled before _binding is cleared. A cancelled call ends in onFailure,
        // where the history loaders skip all view work, and the balance callback does nothing on
        // failure.
        if (callbackGetAffiliateBalance != null) {
            callbackGetAffiliateBalance!!.cancel()
        }
        if (callbackGetAffiliateIncome != null) {
            callbackGetAffiliateIncome!!.cancel()
        }
        if (callbackGetWithdrawAffiliate != null) {
            callbackGetWithdrawAffiliate!!.cancel()
        }

        super.onDestroyView()
        _binding = null
    }

    override fun initConfig() {
        // The token is read once here, and every later request sends this value in its header.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token?.data
        loginUser = IxdanexApplication.getInstance(activity).loginUser

        fastItemAdapter = FastItemAdapter()

        width =Util.getDisplay(activity)!!.widthPixels
        dpi_width = Util.getDisplay(activity)!!.densityDpi
        try {
            Log.e("WidthIxdanex", " => "+width+" "+dpi_width)
            // Screens above 300 dpi get a 10dp top margin on the empty-state view; others get
            // 70dp. For example, densityDpi 320 takes the 10dp branch, and 240 takes the 70dp
            // branch. The params object is changed in place before the first layout pass. A failed
            // cast or a null dpi is only logged.
            if (dpi_width!! > 300){
                var params = binding.dataNotFound.layoutParams as FrameLayout.LayoutParams
                val rightDp: Int = Util.convertDpToPx(10, requireContext())
                params.topMargin = rightDp
            }else{
                var params = binding.dataNotFound.layoutParams as FrameLayout.LayoutParams
                val rightDp: Int = Util.convertDpToPx(70, requireContext())
                params.topMargin = rightDp
            }
        }catch (e:Exception){
            Log.e("WidthIxdanex", " => "+e.message)
        }
    }


    override fun initUI() {
        var image = resources.getDrawable(R.drawable.ic_decoration_affiliate2)
        // Util.loadChooseRoundedImageWithScale draws the decoration drawable into imageDecoration
        // with the given rounding arguments.
        Util.loadChooseRoundedImageWithScale(activity, image!!, binding.imageDecoration, 1, "", Constants.CODE_TOP_LEFT_ROUND, 8)

        if (loginUser != null) {
            binding.username.text = loginUser?.name

            var url: String? = null
            var updated_at: String? = null
            // Uses the first photo whose type id is 1. When none matches, url and updated_at stay
            // null, and the string templates below pass the text null.
            if (loginUser!!.photos != null && loginUser!!.photos!!.size > 0) {
                val photo = loginUser!!.photos!!.firstOrNull { it.getUser_photo_type_id().toInt() == 1 }
                if (photo != null) {
                    url = Constants.IMG_URL + photo.getUrl()
                    updated_at = "${photo.getUpdated_at()}"
                }

            }
            Util.loadCircleImage(activity, "$url", binding.photoUser, "$updated_at")
        }

        // Must be set before setListener runs, because the scroll listener captures this layout
        // manager when it is constructed.
        binding.revListHistory.layoutManager = LinearLayoutManager(activity)
        binding.revListHistory.adapter = fastItemAdapter
        binding.revListHistory.isNestedScrollingEnabled = true
        // Selecting tab 0 only sets the flag and the underline. The two calls after it do the
        // loading, and they run in parallel.
        selectTypeHistory(0)
        getAffiliateIncome()
        getAffiliateBalance()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.buttonWithdraw.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // BigDecimal compares exactly with no floating-point rounding. For example,
                // "9999.50" is below "10000" and shows the minimum-amount snackbar, while "10000"
                // passes and opens the info popup.
                if (BigDecimal(balance) < BigDecimal("10000")){
                    activity.showCustomSnackbar(
                        activity,
                        binding.root, "Penarikan Saldo minimum Rp 10.000", true, 10)
                }else {
                    showPopUpInfo()
                }
            }
        })

        binding.revListHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Captured once; it relies on initUI having already set a LinearLayoutManager.
            var linearLayoutManager: LinearLayoutManager =
                binding.revListHistory.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Swipe-to-refresh is disabled while the list is moving so the two gestures do
                    // not compete. It is re-enabled when scrolling goes idle.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                    }
                } catch (e: Exception) {

                }

                try {
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    // This check runs only when the scroll state changes, not on every scrolled
                    // pixel. A load starts when the last fully visible row is within three rows of
                    // the end. For example, with 10 rows and last position 6, 10-3=7 <= 7 loads
                    // more; with position 5, 7 <= 6 does not. The active tab decides which loader
                    // runs.
                    if (!isLoading && !isMax && totalItemCount - 3 <= pastVisibleItem + 1
                    ) {
                        Log.e("OkCheck","loadMore : "+(pastVisibleItem+1))
                        if (type_history == 0){
                            getAffiliateIncome(true)
                        }else{
                            getWithdrawAffiliate(true)
                        }
                    }
                } catch (e: Exception) {

                }

            }
        })

        // The pending withdrawal call is cancelled so its response cannot write into the shared
        // items and offset after the income tab has reloaded from 0.
        binding.layoutIncome.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                selectTypeHistory(0)
                callbackGetWithdrawAffiliate?.cancel()
                getAffiliateIncome()
            }
        })

        // Mirror of the income tab: it cancels the income call and reloads withdrawals from offset
        // 0.
        binding.layoutWithdraw.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                selectTypeHistory(1)
                callbackGetAffiliateIncome?.cancel()
                getWithdrawAffiliate()
            }
        })

        binding.buttonPromoteProduct.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                try {
                    // Switches the host's bottom navigation to the promote item. Any failure is
                    // ignored.
                    activity.binding.navigationMenu.selectedItemId = R.id.menu_promote
                } catch (e: java.lang.Exception) {
                }
            }
        })
    }

    /**
     * A refresh reloads the balance and the current tab from offset 0. The spinner is cleared by
     * the timer's ticks and finish, within 2 seconds at most, whether or not the requests have
     * returned.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener(object :
                SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    getAffiliateBalance()
                    if (type_history == 0){
                        getAffiliateIncome()
                    }else{
                        getWithdrawAffiliate()
                    }
                    val timeout = object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            try {
                                binding.swipeRefresh.isRefreshing = false

                            } catch (e: java.lang.Exception) {
                            }
                        }

                        override fun onFinish() {
                            try {
                                binding.swipeRefresh.isRefreshing = false
                            } catch (e: java.lang.Exception) {

                            }
                        }
                    }
                    timeout.start()
                }
            })
        } catch (e: Exception) {

        }
    }

    /**
     * Only records the tab and moves the underline; callers start the matching load themselves.
     */
    fun selectTypeHistory(type:Int){
        type_history = type
        if (type_history == 0){
            binding.lineIncome.visibility = View.VISIBLE
            binding.lineWithdraw.visibility = View.INVISIBLE
        }else{
            binding.lineIncome.visibility = View.INVISIBLE
            binding.lineWithdraw.visibility = View.VISIBLE
        }
    }

    /**
     * showProgress, showData and showDataNotFound each make exactly one of spinner, list and empty
     * view visible.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.revListHistory.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: java.lang.Exception) {

        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListHistory.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: java.lang.Exception) {

        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListHistory.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: java.lang.Exception) {

        }
    }


    /**
     * The dialog cannot be cancelled, so its action button is the only way out. That button also
     * opens the withdrawal sheet.
     */
    fun showPopUpInfo() {
        try {
            val alertDialog = AlertDialog.Builder(activity).create()
            val inflater = this.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.custom_dialog_alert_print_shipping_label, null)
            alertDialog.setCancelable(false)

            /* Ambil komponen komponen pada view */
            val text_title = dialogView.findViewById<View>(R.id.textTitle) as TextView
            val text_desc_1 = dialogView.findViewById<View>(R.id.point1) as TextView
            val text_desc_2 = dialogView.findViewById<View>(R.id.point2) as TextView
            val text_desc1 = dialogView.findViewById<View>(R.id.desc1) as TextView
            val text_desc2 = dialogView.findViewById<View>(R.id.desc2) as TextView
            val text_action = dialogView.findViewById<View>(R.id.buttonAction) as TextView

            // The same bullet character prefixes both processing-time lines.
            val bullet = getString(R.string.character_bullet)
            text_desc_1.text = bullet
            text_desc_2.text = bullet
            text_desc1.text =  "Bank BCA, BRI, BNI - paling lama 24 jam"
            text_desc2.text = "Bank Lain - paling lama 2 hari kerja (tidak termasuk Sabtu/Minggu/libur)"
            text_action.text = "Ok, Mengerti"
            text_title.text = "Informasi Penarikan Saldo"

            alertDialog.setView(dialogView)
            text_action.setOnClickListener {
                alertDialog.dismiss()

                showDialogWithdraw()
            }


            alertDialog.show()
            // The window exists once the dialog is shown. Clearing its background leaves only the
            // inflated layout visible.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        } catch (e: Exception) {

        }
    }

    /**
     * The local binding shadows the fragment's binding, so every binding reference in this method
     * targets the dialog's layout.
     */
    fun showDialogWithdraw(){

        val dialog = BottomSheetDialog(activity, R.style.DialogStyle)
        val binding: CustomDialogWithdrawBinding = CustomDialogWithdrawBinding.inflate(layoutInflater)
        val view: View = binding.root
        dialog.setContentView(view)



        binding.textDesc.text = "Tarik Saldo"
        // Shows the balance last loaded by getAffiliateBalance, formatted by
        // Util.amountAdapterBig.
        binding.totalBalance.text = "Rp ${Util.amountAdapterBig(balance)}"

        // The watcher formats the typed amount as the user types. Util.getNominal below converts
        // that formatted text back before it is sent.
        binding.inputBalanceWithdraw.addTextChangedListener(Util.amountTWWithComma(binding.inputBalanceWithdraw))

        binding.buttonWithdraw.setOnClickListener {
            val intent = Intent(requireContext(), ChooseBankAccountActivity::class.java)
            // balanceTotal carries the full balance string, balance carries the requested amount,
            // and isAffiliate marks the affiliate flow.
            intent.putExtra("balanceTotal", balance)
            intent.putExtra("balance", Util.getNominal(binding.inputBalanceWithdraw.text.toString()))
            intent.putExtra("isAffiliate", true)
            // Started from the fragment, so the result arrives in this fragment's onActivityResult
            // under CODE_WITHDRAW.
            startActivityForResult(intent, CODE_WITHDRAW)
            dialog.dismiss()
        }

        binding.buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        // On show, the sheet is forced fully expanded. It is dismissed once it collapses or hides,
        // so swiping down closes the dialog instead of leaving it at peek height.
        dialog.setOnShowListener {
            val bottomSheetDialog = dialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View?>(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Requests a new layout of the sheet's container after the state change.
            bottomSheet.parent.parent.requestLayout()

            bottomSheetBehavior.setBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dialog.dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
        }


        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The balance is refreshed only when the result is OK and carries isFinish true. The
        // history list is not reloaded here.
        if (requestCode == CODE_WITHDRAW && resultCode == Activity.RESULT_OK){
            if (data!!.getBooleanExtra("isFinish",false)){
                getAffiliateBalance()
            }
        }

    }


    /**
     * Each call replaces the stored reference without cancelling the previous one. Failures are
     * ignored, and a non-200 status or null data keeps the old balance.
     */
    fun getAffiliateBalance(){
        callbackGetAffiliateBalance = service.getAffiliateBalance("bearer $token")
        if (callbackGetAffiliateBalance != null) {
            callbackGetAffiliateBalance!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    if (response.isSuccessful) {
                        val schema = response.body()
                        if (schema!!.statusCode != null && schema.statusCode == 200) {
                            if (schema.data != null) {
                                balance = schema.data!!
                                binding.balanceAffiliate.text = "Rp ${Util.amountAdapterBig(balance)}"
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
            })
        }
    }

    /**
     * With isLoadMore false, this resets offset and isMax and shows the full-screen spinner. With
     * isLoadMore true, it keeps offset and shows only the footer spinner.
     */
    fun getWithdrawAffiliate(isLoadMore:Boolean = false){
        isLoading = true
        if (!isLoadMore) {
            showProgress()
            isMax = false
            offset = 0
        }else{
            try {
                binding.progressBarLoadMore.visibility = View.VISIBLE
            }catch (e:Exception){}
        }

        var arrays: ArrayList<String> = ArrayList()

        // This fixed list of status ids is sent with every withdrawal-history request.
        arrays.add("2")
        arrays.add("4")
        arrays.add("5")

        // Cancelling the previous call means only the newest request can update the shared paging
        // state. The cancelled one lands in onFailure and is skipped there.
        callbackGetWithdrawAffiliate?.cancel()
        callbackGetWithdrawAffiliate = service.getListWithdrawAffiliate("bearer $token", arrays, offset, limit)
        if (callbackGetWithdrawAffiliate != null) {
            callbackGetWithdrawAffiliate!!.enqueue(object : Callback<ResponseWithdrawAffiliateSchema> {
                override fun onResponse(
                    call: Call<ResponseWithdrawAffiliateSchema>,
                    response: Response<ResponseWithdrawAffiliateSchema>
                ) {
                    isLoading = false
                    if (isLoadMore){
                        try {
                            binding.progressBarLoadMore.visibility = View.GONE
                        }catch (e:Exception){}
                    }
                    if (response.isSuccessful) {
                        val schema = response.body()
                        if (schema!!.statusCode != null && schema.statusCode == 200) {
                            if (schema.data != null) {
                                if (schema.data!!.result != null){
                                    // The list is cleared when the first page arrives, not when it
                                    // is requested. On load-more, existing rows are kept and new
                                    // ones are appended.
                                    if (!isLoadMore) {
                                        items.clear()
                                    }
                                    if (schema.data!!.result!!.size != 0){
                                        for (data in schema.data!!.result!!){
                                            // Each row object is built from one server record.
                                            var itemAdapter = AdapterBalanceHistoryAffiliate(activity)
                                            itemAdapter.id = data.id
                                            itemAdapter.name = "Penarikan"
                                            itemAdapter.date = data.created_at
                                            itemAdapter.balace = data.value
                                            // A withdrawal whose status id is 4 gets the disbursed
                                            // label. Any other id, or a missing status, gets the
                                            // in-process label.
                                            if (data.affiliate_withdraw?.status?.id == 4){
                                                itemAdapter.status = "Dana telah dicairkan"
                                            }else{
                                                itemAdapter.status = "Dalam Proses"
                                            }
                                            // The record id becomes the item identifier, so the
                                            // diff can match rows across updates.
                                            items.add(
                                                itemAdapter.withIdentifier(data.id)
                                            )
                                        }
                                        // Diffs the full accumulated list into the adapter. The
                                        // cast is needed because set expects a ModelAdapter.
                                        FastAdapterDiffUtil.set(
                                            fastItemAdapter.itemAdapter as ModelAdapter<AdapterBalanceHistoryAffiliate, AdapterBalanceHistoryAffiliate>,
                                            items
                                        )
                                        showData()

                                    }else{
                                        // An empty load-more page leaves the current list on
                                        // screen. Only an empty first page shows the empty view.
                                        if (!isLoadMore) {
                                            showDataNotFound()
                                        }
                                    }

                                    // For example, with limit 10, a full page moves offset from 0
                                    // to 10 and isMax stays false. A following page of 4 moves it
                                    // to 14 and sets isMax. An empty load-more page also sets
                                    // isMax.
                                    offset += schema.data!!.result!!.size
                                    if (schema.data!!.result!!.size < limit) {
                                        isMax = true
                                    }
                                }else{
                                    // On load-more, this error path and the ones below keep the
                                    // loaded rows visible and only show a snackbar.
                                    if (!isLoadMore) {
                                        showDataNotFound()
                                    }
                                }

                            } else {
                                if (!isLoadMore) {
                                    showDataNotFound()
                                }
                                activity.showCustomSnackbar(
                                    activity,
                                    binding.root, activity.getString(R.string.text_failed_get_data), true, 10)
                            }

                        } else {
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                            // A non-200 status puts the server's message into the snackbar.
                            activity.showCustomSnackbar(activity, binding.root, schema.message.toString(), true, 10)
                        }

                    } else {
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                        // An HTTP error body is turned into snackbar text by Util.parseError.
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response).toString(), true, 10)
                    }
                }

                override fun onFailure(call: Call<ResponseWithdrawAffiliateSchema>, t: Throwable) {
                    // A cancelled call was replaced by a newer load or comes from onDestroyView,
                    // so it touches neither the views nor isLoading.
                    if (!call.isCanceled) {
                        isLoading = false
                        activity.showCustomSnackbar(activity, binding.root, Util.parseFailure(activity, t).toString(), true, 10)

                        if (!isLoadMore) {
                            showDataNotFound()
                        } else {
                            try {
                                binding.progressBarLoadMore.visibility = View.GONE
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Same paging rules as getWithdrawAffiliate, but with no status filter. Every row is labelled
     * as income and carries no status text.
     */
    fun getAffiliateIncome(isLoadMore:Boolean = false){
        isLoading = true
        if (!isLoadMore) {
            showProgress()
            isMax = false
            offset = 0
        }else{
            try {
                binding.progressBarLoadMore.visibility = View.VISIBLE
            }catch (e:Exception){}
        }



        // Cancelling here keeps stale pages out of items, which both tabs share.
        callbackGetAffiliateIncome?.cancel()
        callbackGetAffiliateIncome = service.getListAffiliateIncome("bearer $token", offset, limit)
        if (callbackGetAffiliateIncome != null) {
            callbackGetAffiliateIncome!!.enqueue(object : Callback<ResponseWithdrawAffiliateSchema> {
                override fun onResponse(
                    call: Call<ResponseWithdrawAffiliateSchema>,
                    response: Response<ResponseWithdrawAffiliateSchema>
                ) {
                    isLoading = false
                    if (isLoadMore){
                        try {
                            binding.progressBarLoadMore.visibility = View.GONE
                        }catch (e:Exception){}
                    }
                    if (response.isSuccessful) {
                        val schema = response.body()
                        if (schema!!.statusCode != null && schema.statusCode == 200) {
                            if (schema.data != null) {
                                if (schema.data!!.result != null){
                                    if (!isLoadMore) {
                                        items.clear()
                                    }
                                    if (schema.data!!.result!!.size != 0){
                                        for (data in schema.data!!.result!!){
                                            var itemAdapter = AdapterBalanceHistoryAffiliate(activity)
                                            itemAdapter.id = data.id
                                            itemAdapter.name = "Pendapatan"
                                            itemAdapter.date = data.created_at
                                            // Amount field of the row, under its existing name
                                            // balace.
                                            itemAdapter.balace = data.value

                                            items.add(
                                                itemAdapter.withIdentifier(data.id)
                                            )
                                        }
                                        FastAdapterDiffUtil.set(
                                            fastItemAdapter.itemAdapter as ModelAdapter<AdapterBalanceHistoryAffiliate, AdapterBalanceHistoryAffiliate>,
                                            items
                                        )
                                        showData()

                                    }else{
                                        if (!isLoadMore) {
                                            showDataNotFound()
                                        }
                                    }

                                    // Advances the same shared offset the scroll listener pages
                                    // from. A page shorter than limit ends paging until the next
                                    // fresh load.
                                    offset += schema.data!!.result!!.size
                                    if (schema.data!!.result!!.size < limit) {
                                        isMax = true
                                    }
                                }else{
                                    if (!isLoadMore) {
                                        showDataNotFound()
                                    }
                                }

                            } else {
                                if (!isLoadMore) {
                                    showDataNotFound()
                                }
                                activity.showCustomSnackbar(
                                    activity,
                                    binding.root, activity.getString(R.string.text_failed_get_data), true, 10)
                            }

                        } else {
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                            activity.showCustomSnackbar(activity, binding.root, schema.message.toString(), true, 10)
                        }

                    } else {
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response).toString(), true, 10)
                    }
                }

                override fun onFailure(call: Call<ResponseWithdrawAffiliateSchema>, t: Throwable) {
                    // A cancelled call was replaced by a newer load or by onDestroyView, so it
                    // leaves the views and isLoading untouched.
                    if (!call.isCanceled) {
                        isLoading = false
                        // The failure text comes from Util.parseFailure. The footer spinner is
                        // hidden only for load-more, because a first-page failure switches to the
                        // empty view instead.
                        activity.showCustomSnackbar(activity, binding.root, Util.parseFailure(activity, t).toString(), true, 10)

                        if (!isLoadMore) {
                            showDataNotFound()
                        } else {
                            try {
                                binding.progressBarLoadMore.visibility = View.GONE
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }
                }
            })
        }
    }
}
