/*
 * Shows the signed-in user's store page inside AccountDetailActivity. On creation it reads the API
 * helper, store and token, fills the header and wires click handlers to the store's sub-screens.
 * Each onResume checks the token and starts four Retrofit requests (funding balance, store
 * balance, upgrade status and transaction counts) whose callbacks write into the binding. Pending
 * Call objects are kept in fields so onDestroyView can cancel them before the binding is cleared.
 * A guided tour in setGuide and scrollToDown moves through steps 1 to 3 once the funding-balance
 * request has answered, and can end in a product count check that opens a first-product dialog.
 */
package id.ixdanex.app.module.profile.store

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.Fragment

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentAccountStoreBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.FundingBalaceSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.store.ResponseGetUpgradeStatusSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.store.ResponseGetUpgradeStatus
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.module.profile.AccountDetailActivity
import id.ixdanex.app.module.profile.broadcast.NewAdsPromoHistoryActivity
import id.ixdanex.app.module.profile.faq.NewFAQActivity
import id.ixdanex.app.module.profile.product.CreateProductNewActivity
import id.ixdanex.app.module.profile.product.MyProductStoreActivity
import id.ixdanex.app.module.profile.store.admin.ManagementAdminStoreActivity
import id.ixdanex.app.module.profile.store.store_funding.DetailFundingStoreBalanceActivity
import id.ixdanex.app.module.profile.store.upgrade_store.TopStoreActivity
import id.ixdanex.app.module.profile.store.upgrade_store.UpgradeStoreStatusActivity
import id.ixdanex.app.module.profile.supplier.SupplierActivity
import id.ixdanex.app.module.profile.topup.TopUpActivity
import id.ixdanex.app.module.profile.transaction.TransactionStoreActivity
import id.ixdanex.app.module.profile.withdraw.WithdrawActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.amountAdapterBig
import id.ixdanex.app.util.Util.Companion.loadCircleImage
import id.ixdanex.app.util.Util.Companion.parseError
import id.ixdanex.app.util.Util.Companion.sendDataToFirebase
import id.ixdanex.app.util.shared.FirstTimePreference
import id.ixdanex.app.util.shared.UserGuidePreference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountStoreFragment : Fragment(), InitializerUi {

    /**
     * Non-null view of _binding. The !! throws NullPointerException before onCreateView or after
     * onDestroyView, which is why most callbacks wrap binding access in try/catch.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView and set back to null at the end of onDestroyView.
     */
    private var _binding: FragmentAccountStoreBinding? = null

    /**
     * Set in onCreateView by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException there.
     */
    lateinit var accountActivity: AccountDetailActivity

    /**
     * Each field holds the most recent Call of its kind so onDestroyView can cancel it.
     * getCountTransaction reassigns its field once per status in its chain, so only the latest one
     * is held.
     */
    var callbackGetStoreBalance: Call<GeneralSchema>? = null
    var callbackGetUpgradeStatus: Call<ResponseGetUpgradeStatusSchema>? = null
    var callbackGetTransaction: Call<ResponseGetListTransactionQuerySchema>? = null
    var callbackGetFundingStoreBalance: Call<FundingBalaceSchema>? = null
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null

    //region variable
    var isBackFancy = false
    /**
     * Becomes true as soon as the funding-balance request answers, on success or failure, and no
     * shown code sets it back to false. setGuide keeps polling until it is true.
     */
    var isLoadBalance = false
    /**
     * Set only by initUI outside production builds. When true, the add-product button skips the
     * empty-shipping prompt.
     */
    var isPartnerAgent = false
    /**
     * Request code passed to startActivityForResult for TopStoreActivity and matched again in
     * onActivityResult.
     */
    var CODE_UPGRADE_STORE = 100
    var idStore = -1
    var nameStore = ""
    /**
     * loadData always resets this to "0", so the second balance line in initUI shows the formatted
     * zero.
     */
    var balanceTopUpStore = "0"
    /**
     * Starts at "0" and is replaced by getStoreBalance. It is passed to WithdrawActivity.
     */
    var balanceStore = "0"
    /**
     * "0" is used as the no-funding marker. It hides the funding layout and makes its click do
     * nothing, and it is changed only by a 200 response with data.
     */
    var balanceFundingStore = "0"
    /**
     * An empty string means the store has no photo, and initUI then shows the placeholder layout.
     * srcPhotoUpdated is passed with it to loadCircleImage.
     */
    var srcPhoto = ""
    var srcPhotoUpdated = ""
    lateinit var service: APIHelper
    lateinit var storeUser: Store

    /**
     * Filled from a 200 response with data in loadUpgradeStatus. The progress layout's click opens
     * the status screen only while it is non-null.
     */
    var upgradeStatus: ResponseGetUpgradeStatus? = null
    /**
     * Written by loadMySubscription and forwarded as an extra to the promotion history screen,
     * possibly as null.
     */
    var mySubscription: SubscriptionResult? = null
    /**
     * Read in initConfig. onResume sends the user to splash when it, or its data, is missing.
     * Every request sends "bearer " followed by token?.data as the auth header.
     */
    var token: Token? = null
    //endregion

    companion object {
        /**
         * Takes no arguments; the fragment reads all of its state from the application object and
         * the host activity.
         */
        fun newInstance(): AccountStoreFragment {
            return AccountStoreFragment()
        }
    }

    /**
     * The binding must exist before initConfig runs, because initConfig calls loadData, then
     * initUI, then setListener, all of which touch views. The view is therefore fully filled and
     * wired before it is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAccountStoreBinding.inflate(inflater, container, false)
        val view = binding.root
        accountActivity = activity as AccountDetailActivity
        initConfig()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each non-null pending call is cancelled before the binding is dropped. Retrofit reports a
     * cancelled call through onFailure, and the funding-balance onFailure still touches the
     * binding inside its try.
     */
    override fun onDestroyView() {
        if (callbackGetStoreBalance != null) callbackGetStoreBalance!!.cancel()
        if (callbackGetUpgradeStatus != null) callbackGetUpgradeStatus!!.cancel()
        if (callbackGetTransaction != null) callbackGetTransaction!!.cancel()
        if (callbackGetFundingStoreBalance != null) callbackGetFundingStoreBalance!!.cancel()
        if (callbackGetProducts != null) callbackGetProducts!!.cancel()
        if (callbackCreateMessageSocial != null) callbackCreateMessageSocial!!.cancel()
        if (callbackGetSubscription != null) callbackGetSubscription!!.cancel()
        super.onDestroyView()
        _binding = null
    }

    //region function override
    override fun onResume() {
        super.onResume()
        // A null binding means there is no view yet or it was destroyed, so no requests are
        // started.
        if (_binding != null) {
            var isForceToOut = false
            if (token == null) {
                isForceToOut = true
            } else if (token!!.data == null) {
                isForceToOut = true
            } else if (token!!.data.equals("")) {
                isForceToOut = true
            }
            // The force-out applies when the token is null, its data is null or its data equals
            // the empty string. Otherwise all four loads start together, and their replies may
            // arrive in any order.
            if (isForceToOut) {
                accountActivity.forceToSplash()
            } else {
                // Only this request sets isLoadBalance, which holds back the guided tour.
                // getCountTransaction("1") starts the status chain described there.
                getFundingStoreBalance()
                getStoreBalance()
                loadUpgradeStatus()
                getCountTransaction("1")
            }
        }
    }

    override fun initConfig() {
        // Both !! calls throw if the helper or the application's storeUser is null, so the
        // fragment cannot be created without a store.
        service = Util.getAPIHelper(accountActivity)!!
        storeUser = IxdanexApplication.getInstance(accountActivity).storeUser!!
        // Read once here; a token refreshed later in the application is not picked up by this
        // fragment.
        token = IxdanexApplication.getInstance(accountActivity).token
        loadData()
    }

    override fun initUI() {
        // The partner-agent flag is only evaluated outside production. Both conditions must hold:
        // userType equals 3 (compared as Long) and partnerId is non-null.
        if (!Constants.IS_PRODUCTION) {
            if (token?.additionalData?.userType != null && token?.additionalData?.userType == 3.toLong()) {
                if (token?.additionalData?.partnerId != null) {
                    isPartnerAgent = true
                }
            }
        }

        binding.name.text = nameStore
        // balanceTopUpStore is always "0" at this point, so this shows the text_idr string
        // followed by amountAdapterBig("0").
        binding.balance2.text = "${getString(R.string.text_idr)} ${amountAdapterBig(balanceTopUpStore)}"
        // With a photo, a store type id above 1 that has an image gets a circular type badge. A
        // missing store_type hides both upgrade controls, and loadUpgradeStatus later decides them
        // again.
        if (srcPhoto != "") {
            if (accountActivity.storeUser?.store_type != null) {
                if (accountActivity.storeUser?.store_type?.id!! > 1
                    && accountActivity.storeUser!!.store_type!!.image != null
                ) {
                    // Example: store type id 2 with image "a.png" shows iconType and loads IMG_URL
                    // + "a.png". Type id 1 leaves the badge at its layout default.
                    binding.iconType.visibility = View.VISIBLE
                    val image = Constants.IMG_URL + accountActivity.storeUser!!.store_type!!.image!!
                    loadCircleImage(accountActivity, image, binding.iconType, "")
                }
            } else {
                binding.layoutProgressUpgrade.visibility = View.GONE
                binding.buttonUpgradeStore.visibility = View.GONE
            }
            loadCircleImage(accountActivity, srcPhoto, binding.photo, srcPhotoUpdated)
        } else {
            // Without a photo, the placeholder layout replaces the image view, and the store type
            // badge branch is not evaluated at all.
            binding.layoutPhotoStore.visibility = View.VISIBLE
            binding.photo.visibility = View.GONE
        }

        // Store type id 3 reveals the supplier entry. No code in this class hides it again, so
        // other types rely on the layout's own visibility.
        if (storeUser.store_type != null && storeUser.store_type!!.id!! == 3) {
            binding.buttonSupplierLayout.visibility = View.VISIBLE
        }
        // Listeners are attached only after every view above has been filled.
        setListener()
    }

    /**
     * Step 3 scrolls to the product layout and step 2 to the balance and upgrade block; any other
     * step does not scroll. After 200 ms it calls setGuide with the same step. Exceptions are
     * swallowed, so a missing binding ends the tour quietly.
     */
    fun scrollToDown(step : Int) {
        try {
            when (step) {
                3 -> {
                    val location = IntArray(2)
                    binding.productLayout.getLocationOnScreen(location)
                    // The target is the view's on-screen y coordinate from getLocationOnScreen,
                    // used directly as the scroll position.
                    binding.nestedScrollView.smoothScrollTo(0, location[1])
                }
                2 -> {
                    val location = IntArray(2)
                    binding.layoutBalanceAndUpgrade.getLocationOnScreen(location)
                    binding.nestedScrollView.smoothScrollTo(0, location[1])
                }
            }
            // Handler() binds to the calling thread's Looper, so this must be called on the main
            // thread. The delay leaves room for the smooth scroll before the guide is drawn.
            Handler().postDelayed({
                setGuide(step)
            }, 200)

        } catch (e: Exception) { }

    }

    /**
     * Drives the tour, which stops entirely while isBackFancy is true. For step 1, 2 or 3 it asks
     * UserGuidePreference about id 16, 17 or 18. True anchors that step's guide on its view; false
     * moves on to the next step. Example: all three false gives setGuide(1), scrollToDown(2),
     * setGuide(2), scrollToDown(3), setGuide(3), and finally getProducts.
     */
    fun setGuide(step : Int) {
        try {
            // Every branch below, including the polling, is skipped while isBackFancy is true.
            if (!isBackFancy) {
                if (isLoadBalance) {
                    if (step == 1) {
                        if (UserGuidePreference(accountActivity).getGuideStatus(16)) {
                            // post defers the guide until the anchor view has been laid out. The
                            // same view and step number go both to the activity's listener factory
                            // and to its userGuide.
                            binding.balanceLayout.post {
                                val listener1 = accountActivity.setGuideCustomListener(binding.balanceLayout, 1)
                                accountActivity.userGuide.setCustomArrayListGuide(binding.balanceLayout, 1, listener1)
                            }
                        } else {
                            // Skipping step 1 scrolls down first, and the next step runs after the
                            // 200 ms delay in scrollToDown.
                            scrollToDown(2)
                        }
                    } else if (step == 2) {
                        if (UserGuidePreference(accountActivity).getGuideStatus(17)) {
                            binding.btnAddProduct.post {
                                val listener1 = accountActivity.setGuideCustomListener(binding.btnAddProduct, 2)
                                accountActivity.userGuide.setCustomArrayListGuide(binding.btnAddProduct, 2, listener1)
                            }
                        } else {
                            // Skipping step 2 continues the chain to step 3 in the same way.
                            scrollToDown(3)
                        }
                    } else if (step == 3) {
                        if (UserGuidePreference(accountActivity).getGuideStatus(18)) {
                            binding.orderLayoutChild.post {
                                val listener1 = accountActivity.setGuideCustomListener(binding.orderLayoutChild, 3)
                                accountActivity.userGuide.setCustomArrayListGuide(binding.orderLayoutChild, 3, listener1)
                            }
                        } else {
                            // After step 3 is skipped, the tour ends by checking whether the store
                            // has any products, which may show the first-product dialog.
                            getProducts()
                        }
                    }
                } else {
                    // balance not loaded yet, try again shortly
                    Handler().postDelayed({
                        // There is no retry limit; this reposts every 200 ms for as long as
                        // isLoadBalance stays false and isBackFancy stays false.
                        setGuide(step)
                    }, 200)
                }
            }
        } catch (e: Exception) { }
    }

    /**
     * A pull runs onResume again to repeat the token check and all four loads. The refresh spinner
     * is then cleared by a timer rather than by the responses.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                // onResume is called directly, so super.onResume also runs again, in addition to
                // the reloads.
                onResume()
                // Both onTick, at 1000 ms intervals, and onFinish, at 2000 ms, clear the spinner.
                // It therefore stops within two seconds whether or not the requests have answered.
                // The try blocks absorb a binding that was destroyed in the meantime.
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                        }
                    }

                }.start()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Called once from initUI. Entries wrapped in OnSingleClickListener go through that class's
     * onSingleClick, while the others use plain lambdas.
     */
    override fun setListener() {
        setupSwipeRefresh()
        // Does nothing until loadUpgradeStatus has stored a status. The stored object is passed
        // under the key "upgradeStatus".
        binding.layoutProgressUpgrade.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (upgradeStatus != null) {
                    val intent = Intent(accountActivity, UpgradeStoreStatusActivity::class.java)
                    intent.putExtra("upgradeStatus", upgradeStatus!!)
                    startActivity(intent)
                }
            }
        })
        binding.mainLayout.setOnClickListener {
            startActivity(Intent(accountActivity, DetailStoreInformationActivity::class.java))
        }
        // Clicks are ignored while the funding balance is still the "0" marker. Otherwise the raw
        // balance string is sent as "funding_balance".
        binding.layoutLoanBalance.setOnClickListener {
            if (balanceFundingStore != "0") {
                val intent = Intent(accountActivity, DetailFundingStoreBalanceActivity::class.java)
                intent.putExtra("funding_balance", balanceFundingStore)
                startActivity(intent)
            }
        }
        // Sends isStore = true and the current balanceStore string, which is still "0" if
        // getStoreBalance has not answered yet.
        binding.balanceLayout1.setOnClickListener {
            if (balanceStore != "") {
                val i = Intent(accountActivity, WithdrawActivity::class.java)
                i.putExtra("isStore", true)
                i.putExtra("balance", balanceStore)
                startActivity(i)
            }
        }
        // The top-up screen always receives "0" as its balance extra, regardless of any loaded
        // value.
        binding.balanceLayout2.setOnClickListener {
            val i = Intent(accountActivity, TopUpActivity::class.java)
            i.putExtra("balance", "0")
            startActivity(i)
        }
        // The result comes back in onActivityResult under CODE_UPGRADE_STORE.
        binding.buttonUpgradeStore.setOnClickListener {
            startActivityForResult(Intent(accountActivity, TopStoreActivity::class.java), CODE_UPGRADE_STORE)
        }
        binding.btnAddProduct.setOnClickListener {
            // A store with zero shipping entries gets a confirmation prompt leading to
            // ChooseShippingActivity, unless isPartnerAgent is set. The !! on store_shipping
            // throws if the list is null.
            if (accountActivity.storeUser!!.store_shipping!!.size == 0 && !isPartnerAgent) {
                // The prompt's action dismisses the activity's dialog before opening the shipping
                // screen.
                accountActivity.showPrompt(getString(R.string.text_confirmation), accountActivity.getString(R.string.text_please_add_shipping_first)) {
                    accountActivity.dialog?.dismiss()
                    startActivity(Intent(accountActivity, ChooseShippingActivity::class.java))
                }
            } else {
                val intent = Intent(accountActivity, CreateProductNewActivity::class.java)
                intent.putExtra("isOpenMyProduct", true)
                startActivity(intent)
            }
        }
        binding.buttonProduct.setOnClickListener {
            startActivity(Intent(accountActivity, MyProductStoreActivity::class.java))
        }
        binding.buttonSupplier.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(accountActivity, SupplierActivity::class.java)
                startActivity(i)
            }
        })
        binding.viewHistory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(accountActivity, TransactionStoreActivity::class.java)
                // The type extra selects the list in TransactionStoreActivity: 0 for history, and
                // 1 to 4 for the four order buttons below.
                i.putExtra("type", 0)
                startActivity(i)
            }
        })
        binding.buttonNewOrder.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(accountActivity, TransactionStoreActivity::class.java)
                i.putExtra("type", 1)
                startActivity(i)
            }
        })
        binding.buttonProcessing.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(accountActivity, TransactionStoreActivity::class.java)
                i.putExtra("type", 2)
                startActivity(i)
            }
        })
        binding.buttonSending.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(accountActivity, TransactionStoreActivity::class.java)
                i.putExtra("type", 3)
                startActivity(i)
            }
        })
        binding.buttonArrived.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(accountActivity, TransactionStoreActivity::class.java)
                i.putExtra("type", 4)
                startActivity(i)
            }
        })
        binding.buttonComplaint.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Starts a social chat with receiver id 1 through createMessageSocial, which opens
                // the chat screen on success.
                createMessageSocial(1)
            }
        })
        binding.buttonHelp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(accountActivity, NewFAQActivity::class.java)
                startActivity(i)
            }
        })
        binding.buttonDashboard.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(accountActivity, DashboardStoreActivity::class.java)
                startActivity(i)
            }
        })
        binding.managementAdminLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(accountActivity, ManagementAdminStoreActivity::class.java)
                startActivity(i)
            }
        })
        binding.broadcastPromotionLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val i = Intent(accountActivity, NewAdsPromoHistoryActivity::class.java)
                // mySubscription stays null here unless loadMySubscription has filled it first.
                i.putExtra("mySubscription", mySubscription)
                startActivity(i)
            }
        })
    }
    //endregion

    //region function native
    fun checkFirstTime() {
        // FirstTimePreference slot 2 is read here. Values 0 and 1 show the popup and anything else
        // shows nothing. The popup writes 1 on OK and 2 on cancel, so after OK it can appear again
        // the next time the product count is 0, while after cancel it never does.
        val firstTime = FirstTimePreference(accountActivity).getFirstTime(2)
        when(firstTime) {
            0 -> showPopUpCreateProduct()
            1 -> showPopUpCreateProduct()
            else -> { }
        }
    }

    /**
     * Builds the shared query map for getListTransactionStore2, with an empty search, empty dates,
     * and offset and limit both 0.
     */
    fun setParamProduct(): HashMap<String, Any> {
        val param: HashMap<String, Any> = HashMap<String, Any>()
        param["search"] = ""
        param["start_date"] = ""
        param["end_date"] = ""
        param["offset"] = 0
        param["limit"] = 0
        return param
    }
    //endregion

    //region function with API
    fun getProducts() {
        // Only UninitializedPropertyAccessException is caught, which covers service being read
        // before initConfig has set it.
        try {
            // The three nulls and the two zeros are passed positionally to the helper's product
            // list call.
            callbackGetProducts = service.getListProductMe("bearer ${token?.data}", null, null, null, 0, 0)
            callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
                override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()!!
                        // The popup path is reached only for statusCode 200 with data whose count
                        // is exactly 0. A failure or any other count does nothing.
                        if (responseBody.statusCode == 200 // request berhasil
                            && responseBody.data != null
                            && responseBody.data!!.count != null && responseBody.data!!.count == 0 ) {
                            checkFirstTime()
                        }
                    }
                }
                override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) { }
            })
        } catch (e: UninitializedPropertyAccessException) { }
    }

    /**
     * Builds a one-off dialog from custom_dialog_alert_button_1, filling its title, description
     * and both buttons in code. BadTokenException, raised when the activity's window is no longer
     * valid, is swallowed.
     */
    fun showPopUpCreateProduct() {
        try {
            val builder = android.app.AlertDialog.Builder(accountActivity).create()
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)

            // A non-cancelable dialog ignores back and outside taps, so it closes only through its
            // two buttons, each of which records a choice.
            builder.setCancelable(false)
            val tvTitle = dialogLayout.findViewById<TextView>(R.id.textTitle)
            val tvDesc = dialogLayout.findViewById<TextView>(R.id.textDesc)
            val tvButtonOk = dialogLayout.findViewById<TextView>(R.id.buttonAction)
            val tvButtonCancel = dialogLayout.findViewById<TextView>(R.id.buttonCancel)
            tvButtonOk.text = "Buat Produk"
            tvButtonCancel.text = "Nanti Saja"
            tvTitle.text = "Yeay! Selamat untuk Kios Baru kamu"
            tvDesc.text = "Saatnya menambahkan produk terbaikmu, agar bisa tampil di Sentra Belanja."
            builder.setView(dialogLayout)
            // OK stores 1 in slot 2 and opens product creation with isOpenMyProduct = true, the
            // same as the add-product button.
            tvButtonOk.setOnClickListener {
                builder.dismiss()
                FirstTimePreference(accountActivity).updateFirstTime(2, 1)
                val intent = Intent(accountActivity, CreateProductNewActivity::class.java)
                intent.putExtra("isOpenMyProduct", true)
                startActivity(intent)
            }
            // Cancel stores 2 in slot 2, which checkFirstTime treats as never showing the popup
            // again.
            tvButtonCancel.setOnClickListener {
                builder.dismiss()
                FirstTimePreference(accountActivity).updateFirstTime(2, 2)
            }
            builder.show()
            // The window background is made transparent after show so that only the inflated
            // layout's own background is visible.
            builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: WindowManager.BadTokenException) {}
    }

    /**
     * Copies the activity's storeUser into the fragment's fields, retrying the lookup in the
     * application up to five times with no delay between attempts. At count 4 the fifth lookup is
     * still assigned, but forceToSplash runs instead of another pass, even if that lookup
     * succeeded.
     */
    fun loadData(count : Int = 0) {
        if (accountActivity.storeUser == null) {
            accountActivity.storeUser = IxdanexApplication.getInstance(accountActivity).storeUser
            // Example: if the activity's storeUser is null, call 0 copies the application value
            // and recurses with 1. A non-null value then takes the else branch.
            if (count+1 == 5) {
                accountActivity.forceToSplash()
            } else {
                loadData(count+1)
            }
        } else {
            // The !! on id and name throws if either is missing. When a photo exists, its url and
            // updated_at must both be present as well.
            idStore = accountActivity.storeUser!!.id!!.toInt()
            nameStore = accountActivity.storeUser!!.name!!
            balanceTopUpStore = "0"
            // With no photo object, srcPhoto keeps its previous value, "" on first load, which
            // selects the placeholder in initUI.
            if (accountActivity.storeUser!!.photo != null) {
                srcPhoto = Constants.IMG_URL + accountActivity.storeUser!!.photo!!.url!!
                srcPhotoUpdated = accountActivity.storeUser!!.photo!!.updated_at!!
            }
            // All four upgrade-related controls start hidden, and loadUpgradeStatus is the only
            // place that later shows the correct ones.
            binding.buttonUpgradeStore.visibility = View.GONE
            binding.layoutProgressUpgrade.visibility = View.GONE
            binding.buttonDashboardLayout.visibility = View.GONE
            binding.managementAdminLayout.visibility = View.GONE
            // initUI is reached only through this branch, so a store that is never found goes to
            // splash and never fills the header.
            initUI()
        }
    }

    /**
     * Reacts only to CODE_UPGRADE_STORE with RESULT_OK. The fragment's onResume follows and its
     * loadUpgradeStatus hides all four controls again before repainting them from the server.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_UPGRADE_STORE && resultCode == Activity.RESULT_OK) {
            val isProcessingUpgrade = data?.getBooleanExtra("isProcessingUpgrade", false)
            // A true isProcessingUpgrade extra swaps the upgrade button for the progress layout
            // straight away.
            if (isProcessingUpgrade!!) {
                binding.buttonUpgradeStore.visibility = View.GONE
                binding.layoutProgressUpgrade.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The call is checked for null before enqueueing. A 200 response updates balanceStore only
     * when data is non-null and then redraws the text. Unsuccessful and failed requests leave both
     * the value and the text unchanged.
     */
    fun getStoreBalance() {
        callbackGetStoreBalance = service.getStoreBalance("bearer ${token?.data}")
        // In onDestroyView the same field is cancelled, so a reply after the view is gone normally
        // arrives in onFailure, which does nothing.
        if (callbackGetStoreBalance != null) {
            callbackGetStoreBalance!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()!!
                        if (responseBody.statusCode == 200) {
                            try {
                                if (responseBody.data != null) {
                                    val balance = responseBody.data
                                    // Example: data 150000 gives balanceStore "150000", and the
                                    // text becomes the text_idr string, a space, and
                                    // amountAdapterBig("150000").
                                    balanceStore = balance.toString()
                                }
                                // The text is redrawn even when data was null, using the
                                // previously held balance.
                                binding.balance.text = getString(R.string.text_idr) + " " + amountAdapterBig(balanceStore)
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                }
            })
        }
    }

    /**
     * Stores the subscription from a 200 response with data. Nothing here updates the view; the
     * value is only read when the promotion history screen is opened.
     */
    fun loadMySubscription() {
        callbackGetSubscription = service.getMySubscription("bearer ${token?.data}")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    // A non-200 status or null data keeps any earlier subscription value.
                    if (responseBody.statusCode == 200) {
                        if (responseBody.data != null) {
                            mySubscription = responseBody.data
                        }
                    }
                }
                try {
                    if (mySubscription != null && mySubscription?.transaction != null && mySubscription?.transaction?.transaction_status_id != null) {
                        val idtransactionstatus = mySubscription!!.transaction!!.transaction_status_id!!.toInt()
                    }
                } catch (e : Exception) {

                }
            }
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                }
            }
        })
    }

    /**
     * Loads one order-status badge per call and chains to the next status only after this one is
     * drawn: "1", then "4", then "11", then "12". An unsuccessful reply, a non-200 status or a
     * failure ends the chain, and the remaining badges keep their earlier state.
     */
    fun getCountTransaction(status : String) {
        Log.e("CheckStore", " => $status")
        fun retry(): View.OnClickListener? {
            return View.OnClickListener {
                accountActivity.dialog!!.dismiss()
                getCountTransaction(status)
            }
        }

        fun cancel(): View.OnClickListener? {
            return View.OnClickListener {
                accountActivity.dialog!!.dismiss()
            }
        }

        // The status and store id are each sent as a single-element list; the store id list always
        // holds "1".
        val listStatus = ArrayList<String>()
        listStatus.add(status)

        val storeIds = ArrayList<String>()
        storeIds.add("1")

        // The same empty-search, zero offset and zero limit map as setParamProduct builds for
        // every status.
        val param = setParamProduct()
        callbackGetTransaction = service.getListTransactionStore2("bearer ${token?.data}", param, listStatus, storeIds)
        callbackGetTransaction!!.enqueue(object : Callback<ResponseGetListTransactionQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListTransactionQuerySchema>, response: Response<ResponseGetListTransactionQuerySchema>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    if (responseBody.statusCode == 200) {
                        val count = responseBody.data!!.count!!
                        var mCount = count.toString()
                        // A count of 0 hides the badge, 1 to 9 shows the number, and above 9 shows
                        // "9+". For example, 3 becomes "3" and 12 becomes "9+".
                        if (count > 9) {
                            mCount = "9+"
                        }
                        // If the binding is gone, the first view access throws inside this try, so
                        // the next status in the chain is never requested.
                        try {
                            // each status loads the count of the next one in turn
                            when(status) {
                                "1" -> {
                                    if (count == 0) {
                                        binding.layoutCountNewOrder.visibility = View.GONE
                                    } else {
                                        binding.layoutCountNewOrder.visibility = View.VISIBLE
                                        binding.countNewOrder.text = mCount
                                    }
                                    // Starting the next request only from inside this callback
                                    // keeps callbackGetTransaction pointing at exactly one live
                                    // call at a time.
                                    getCountTransaction("4")
                                }
                                "4" -> {
                                    if (count == 0) {
                                        binding.layoutCountProcessing.visibility = View.GONE
                                    } else {
                                        binding.layoutCountProcessing.visibility = View.VISIBLE
                                        binding.countProcessing.text = mCount
                                    }
                                    // Status "4" fills the processing badge, and the chain then
                                    // moves on to "11".
                                    getCountTransaction("11")
                                }
                                "11" -> {
                                    if (count == 0) {
                                        binding.layoutCountSending.visibility = View.GONE
                                    } else {
                                        binding.layoutCountSending.visibility = View.VISIBLE
                                        binding.countSending.text = mCount
                                    }
                                    // Status "11" fills the sending badge; "12" is the final
                                    // request and does not chain further.
                                    getCountTransaction("12")
                                }
                                "12" -> {
                                    if (count == 0) {
                                        binding.layoutCountArrived.visibility = View.GONE
                                    } else {
                                        binding.layoutCountArrived.visibility = View.VISIBLE
                                        binding.countArrived.text = mCount
                                    }
                                }
                            }
                        } catch (e : Exception) {}
                    }
                }
            }
            override fun onFailure(call: Call<ResponseGetListTransactionQuerySchema>, t: Throwable) {
            }
        })
    }

    /**
     * Hides the upgrade button, progress layout, dashboard and admin entries, then shows them
     * according to the server. If the request fails, or the upgrade_status_id is not 1, 2 or 3,
     * all four stay hidden.
     */
    fun loadUpgradeStatus() {
        binding.buttonUpgradeStore.visibility = View.GONE
        binding.layoutProgressUpgrade.visibility = View.GONE
        binding.buttonDashboardLayout.visibility = View.GONE
        binding.managementAdminLayout.visibility = View.GONE
        // Each call replaces the previous reference. Swipe refresh can therefore have several of
        // these requests in flight, and whichever answers last decides the final state.
        callbackGetUpgradeStatus = service.getUpgradeStoreStatus("bearer ${token?.data}")
        if (callbackGetUpgradeStatus != null) {
            callbackGetUpgradeStatus!!.enqueue(object : Callback<ResponseGetUpgradeStatusSchema> {
                override fun onResponse(call: Call<ResponseGetUpgradeStatusSchema>, response: Response<ResponseGetUpgradeStatusSchema>) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()!!
                        try {
                            if (responseBody.statusCode == 200) {
                                if (responseBody.data != null) {
                                    upgradeStatus = responseBody.data
                                    // Ids 1 and 3 show the progress layout with an orange or a red
                                    // tint and text. Id 2 shows the dashboard. The admin entry
                                    // appears only outside production builds.
                                    when(responseBody.data!!.upgrade_status_id) {
                                        1 -> {
                                            binding.layoutProgressUpgrade.visibility = View.VISIBLE
                                            binding.buttonUpgradeStore.visibility = View.GONE
                                            binding.buttonDashboardLayout.visibility = View.GONE
                                            binding.managementAdminLayout.visibility = View.GONE
                                            binding.layoutProgressUpgrade.background.setColorFilter(resources.getColor(R.color.orange_transparent), PorterDuff.Mode.SRC_IN)
                                            binding.textProgressUpgrade.text = "Akun Top Kios kamu Sedang Diproses"
                                            binding.textProgressUpgrade.setTextColor(resources.getColor(R.color.orange))
                                            binding.iconInfoUpgrade.setColorFilter(resources.getColor(R.color.orange), PorterDuff.Mode.SRC_IN)
                                        }
                                        // The same dashboard and admin rule is applied in the
                                        // no-data branch below for stores whose type id is not 1.
                                        2 -> {
                                            binding.layoutProgressUpgrade.visibility = View.GONE
                                            binding.buttonUpgradeStore.visibility = View.GONE
                                            binding.buttonDashboardLayout.visibility = View.VISIBLE
                                            // IS_PRODUCTION is a build-level constant, so in
                                            // production builds the admin entry is always hidden
                                            // by this class.
                                            if (Constants.IS_PRODUCTION) {
                                                binding.managementAdminLayout.visibility = View.GONE
                                            } else {
                                                binding.managementAdminLayout.visibility = View.VISIBLE
                                            }
                                        }
                                        3 -> {
                                            binding.layoutProgressUpgrade.visibility = View.VISIBLE
                                            binding.buttonUpgradeStore.visibility = View.GONE
                                            binding.buttonDashboardLayout.visibility = View.GONE
                                            binding.managementAdminLayout.visibility = View.GONE
                                            binding.layoutProgressUpgrade.background.setColorFilter(resources.getColor(R.color.red_transparent), PorterDuff.Mode.SRC_IN)
                                            binding.textProgressUpgrade.text = "Akun Top Kios kamu Gagal Diproses"
                                            binding.textProgressUpgrade.setTextColor(resources.getColor(R.color.red_dark))
                                            binding.iconInfoUpgrade.setColorFilter(resources.getColor(R.color.red_dark), PorterDuff.Mode.SRC_IN)
                                        }
                                    }
                                } else {
                                    // No upgrade record plus store type id 1 offers the upgrade
                                    // button. A null store_type throws on the !!, the catch
                                    // swallows it, and all four controls stay hidden.
                                    if (accountActivity.storeUser!!.store_type!!.id == 1) //toko regular
                                    {
                                        binding.layoutProgressUpgrade.visibility = View.GONE
                                        binding.buttonUpgradeStore.visibility = View.VISIBLE
                                        binding.buttonDashboardLayout.visibility = View.GONE
                                        binding.managementAdminLayout.visibility = View.GONE
                                    } else {
                                        binding.buttonUpgradeStore.visibility = View.GONE
                                        binding.buttonDashboardLayout.visibility = View.VISIBLE
                                        if (Constants.IS_PRODUCTION) {
                                            binding.managementAdminLayout.visibility = View.GONE
                                        } else {
                                            binding.managementAdminLayout.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        } catch (e : Exception) {}
                    }
                }
                override fun onFailure(call: Call<ResponseGetUpgradeStatusSchema>, t: Throwable) {
                }
            })
        }
    }

    /**
     * Any reply or failure marks the balance as loaded for the tour. A 200 response with data
     * updates the provider label and the funding balance. The layout is then shown or hidden from
     * balanceFundingStore.
     */
    fun getFundingStoreBalance() {
        callbackGetFundingStoreBalance = service.getStoreFundingBalance("bearer ${token?.data}")
        if (callbackGetFundingStoreBalance != null) {
            callbackGetFundingStoreBalance!!.enqueue(object : Callback<FundingBalaceSchema> {
                override fun onResponse(call: Call<FundingBalaceSchema>, response: Response<FundingBalaceSchema>) {
                    // This is set before any parsing, so unsuccessful responses also let setGuide
                    // proceed.
                    isLoadBalance = true
                    if (response.isSuccessful) {
                        val responseBody = response.body()!!
                        if (responseBody.statusCode == 200) {
                            try {
                                if (responseBody.data != null) {
                                    if (responseBody.data!!.provider != null) {
                                        // Without a provider the label keeps its layout text; only
                                        // the amount line changes.
                                        binding.labelLoanBalance.text = "Saldo Pembiayaan ${responseBody.data!!.provider!!.name}"
                                    }
                                    // Example: a balance of 250000 gives balanceFundingStore
                                    // "250000", which makes the layout visible and lets the click
                                    // open the detail screen with that string.
                                    balanceFundingStore = responseBody.data!!.balance!!.toString()
                                    binding.loanBalance.text = accountActivity.getString(R.string.text_idr) + " " + amountAdapterBig(responseBody.data!!.balance.toString())
                                } else {
                                    // With no data, the text shows zero but balanceFundingStore
                                    // keeps its previous value, which still decides visibility
                                    // below.
                                    binding.loanBalance.text = accountActivity.getString(R.string.text_idr) + " " + amountAdapterBig("0")
                                }
                            } catch (e: Exception) {}
                        }
                    }
                    // This block runs for every reply, including non-200 and unsuccessful ones, so
                    // visibility always follows the last stored balance.
                    try {
                        if (balanceFundingStore == "0") {
                            binding.layoutLoanBalance.visibility = View.GONE
                        } else {
                            binding.layoutLoanBalance.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {}
                }
                // A failure, including a cancellation from onDestroyView, hides the funding layout
                // without changing balanceFundingStore.
                override fun onFailure(call: Call<FundingBalaceSchema>, t: Throwable) {
                    isLoadBalance = true
                    try {
                        binding.layoutLoanBalance.visibility = View.GONE
                    } catch (e: Exception) {}
                }
            })
        }
    }

    /**
     * Creates a chat with the given receiver and opens DetailChatSocialRevActivity with the
     * returned id. Any exception thrown while setting up the call is swallowed after the loading
     * dialog has been shown.
     */
    fun createMessageSocial(id_user : Long) {
        try {
            // The loading dialog opened here is closed by checkDialogDismissable in both
            // onResponse and onFailure.
            accountActivity.showLoading()
            // retry dismisses the activity dialog and repeats the call with the same receiver id;
            // cancel only dismisses. Both go to handleLoadFailure.
            fun retry(): View.OnClickListener? {
                return View.OnClickListener {
                    accountActivity.dialog!!.dismiss()
                    createMessageSocial(id_user)
                }
            }
            fun cancel(): View.OnClickListener? {
                return View.OnClickListener {
                    accountActivity.dialog!!.dismiss()
                }
            }

            val schema = CreateMessageSocialSchema()
            schema.receiver_id = id_user

            // Only receiver_id is set on the schema before it is posted.
            callbackCreateMessageSocial = service.createMessageSocial("bearer ${token?.data}", schema)
            callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    // The loading dialog is dismissed before the outcome is checked, so it closes
                    // on success and on error alike.
                    accountActivity.checkDialogDismissable(accountActivity.dialog)
                    if (response.isSuccessful) {
                        val responseBody = response.body()!!
                        if (responseBody.statusCode == 200) {
                            if (Constants.IS_PRODUCTION) {
                                val bundle = Bundle()
                                sendDataToFirebase(accountActivity, bundle, "create_chat_cs")
                            }
                            val intent = Intent(accountActivity, DetailChatSocialRevActivity::class.java)
                            // id_chat is data converted with toLong, or null when data is null.
                            intent.putExtra("id_chat", responseBody.data?.toLong())
                            startActivity(intent)
                        } else {
                            // A successful HTTP reply with a non-200 statusCode shows the server's
                            // message in a snackbar; the final arguments are true and 10.
                            accountActivity.showCustomSnackbar(accountActivity, binding.root, "${responseBody.message}", true, 10)
                        }
                    } else {
                        // An unsuccessful HTTP reply shows the text produced by parseError for the
                        // response.
                        accountActivity.showCustomSnackbar(accountActivity, binding.root, "${parseError(response)}", true, 10)
                    }
                }
                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    accountActivity.checkDialogDismissable(accountActivity.dialog)
                    // A network failure hands the throwable to the activity together with the
                    // retry and cancel listeners.
                    accountActivity.handleLoadFailure(t, retry(), cancel())
                }
            })
        } catch (e : Exception) {}
    }
    //endregion
}
