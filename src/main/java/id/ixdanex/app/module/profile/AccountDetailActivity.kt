package id.ixdanex.app.module.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityAccountDetailBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.module.inbox.InboxActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.profile.AccountProfileFragment
import id.ixdanex.app.module.profile.setting.SettingAccountActivity
import id.ixdanex.app.module.profile.setting.SettingStoreActivity
import id.ixdanex.app.module.profile.store.AccountStoreFragment
import id.ixdanex.app.module.profile.transaction.TransactionStoreActivity
import id.ixdanex.app.module.profile.transaction.TransactionUserActivity
import id.ixdanex.app.module.splash.SplashActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.UserGuide
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.UserGuidePreference

import io.realm.Realm

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.OnViewInflateListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountDetailActivity : BaseActivity() {

    lateinit var binding: ActivityAccountDetailBinding
    lateinit var service: APIHelper
    lateinit var realm: Realm
    var token: String? = null
    var loginUser: User? = null
    var storeUser: id.ixdanex.app.model.Store? = null
    private var page: Int = 0
    var canOpen = false
    var transactionId: String? = null
    lateinit var adapter: MyPagerAdapter

    var callbackGetCountUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetMessageMarketplaceCount: Call<GeneralSchema>? = null
    var callbackGetMessageSocialCount: Call<GeneralSchema>? = null
    var callbackGetCountWaitingReview: Call<ResponseGetListReviewSchema>? = null
    var callbackGetProfile: Call<ResponseGetProfileSchema>? = null

    var CODE_UPGRADE_STORE = 100
    private var otherPage = 1
    private var isOpen = true
    var CODE_FINISH = 1111
    var reduceIndex = 0
    lateinit var userGuide: UserGuide
    var isBackFancy = false
    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        page = intent.getIntExtra("page", -1)
        realm = Realm.getDefaultInstance()

        if (page == 0) {
            otherPage = 1
        } else {
            otherPage = 0
        }

        if (intent.getStringExtra("transactionId") != null) {
            canOpen = true
            transactionId = intent.getStringExtra("transactionId")
            if (transactionId != null) {
                changeIntentToListTransaction()
            }
        }
    }

    override fun onDestroy() {
        callbackGetCountUserNotification?.cancel()
        callbackGetCountStoreNotification?.cancel()
        callbackGetMessageSocialCount?.cancel()
        callbackGetMessageMarketplaceCount?.cancel()
        callbackGetCountWaitingReview?.cancel()
        callbackGetProfile?.cancel()
        realm.close()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        initConfig()

        getCountMessageSocial()
        getCountUserNotification()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this@AccountDetailActivity)!!
        token = IxdanexApplication.getInstance(this@AccountDetailActivity).token?.data
        loginUser = IxdanexApplication.getInstance(this@AccountDetailActivity).loginUser
        storeUser = IxdanexApplication.getInstance(this@AccountDetailActivity).storeUser
        userGuide = UserGuide(this)
        reduceIndex = getReduceIndexUserGuide()

        if (isFirst) {
            val isAnyFieldNull: Boolean
            if (token == null) {
                isAnyFieldNull = true
                forceToSplash()
            } else if (token == "") {
                isAnyFieldNull = true
                forceToSplash()
            } else {
                isAnyFieldNull = false
            }

            if (!isAnyFieldNull) {
                if (loginUser == null)
                    getProfileUpdate()
                else {
                    isFirst = false
                    initUI()
                }
            }
        } else {
            initUI()
        }
    }

    fun forceToSplash() {
        val intent = Intent(this@AccountDetailActivity, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    fun getReduceIndexUserGuide(): Int {
        var reduceIndex = 0
        for (i in 15 until 19) {
            if (!UserGuidePreference(this@AccountDetailActivity).getGuideStatus(i)) {
                reduceIndex++
            }
        }
        return reduceIndex
    }

    fun setGuideCustomListener(selectView: View, index: Int): OnViewInflateListener {
        return object : OnViewInflateListener {
            override fun onViewInflated(view: View) {
                val linearLayout =
                    view.findViewById<LinearLayout>(R.id.layoutGuide)
                val lp: ViewGroup.MarginLayoutParams =
                    linearLayout.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = userGuide.setYViewGuide(selectView, index == 3)

                val buttonSkip: TextView = view.findViewById(R.id.buttonSkip)
                val buttonUnderstand: LinearLayout = view.findViewById(R.id.buttonUnderstand)
                val textDesc: TextView = view.findViewById(R.id.textDesc)

                textDesc.text = getGuideMessageMenu(index)

                val storeAccount =
                    (adapter.getItem(binding.viewPager.currentItem) as AccountStoreFragment)

                buttonSkip.setOnClickListener {
                    try {
                        (userGuide.getArrayListGuide()!![index - reduceIndex] as FancyShowCaseView).removeView()
                    } catch (e: Exception) {
                        FancyShowCaseView.hideCurrent(this@AccountDetailActivity)
                    }

                    UserGuidePreference(this@AccountDetailActivity).updateGuideStatus(15, false)
                    UserGuidePreference(this@AccountDetailActivity).updateGuideStatus(16, false)
                    UserGuidePreference(this@AccountDetailActivity).updateGuideStatus(17, false)
                    UserGuidePreference(this@AccountDetailActivity).updateGuideStatus(18, false)

                    storeAccount.getProducts()
                }
                buttonUnderstand.setOnClickListener {
                    try {
                        (userGuide.getArrayListGuide()!![index - reduceIndex] as FancyShowCaseView).removeView()
                        UserGuidePreference(this@AccountDetailActivity).updateGuideStatus(
                            index + 15,
                            false
                        )
                        when (index) {
                            0 -> {
                                storeAccount.setGuide(1)
                            }
                            1 -> {
                                storeAccount.scrollToDown(2)
                            }
                            2 -> {
                                storeAccount.scrollToDown(3)
                            }
                            3 -> {
                                storeAccount.getProducts()
                            }
                        }
                    } catch (e: Exception) {
                        FancyShowCaseView.hideCurrent(this@AccountDetailActivity)

                        UserGuidePreference(this@AccountDetailActivity).updateGuideStatus(15, false)
                        UserGuidePreference(this@AccountDetailActivity).updateGuideStatus(16, false)
                        UserGuidePreference(this@AccountDetailActivity).updateGuideStatus(17, false)
                        UserGuidePreference(this@AccountDetailActivity).updateGuideStatus(18, false)
                    }
                }
            }
        }
    }

    fun getGuideMessageMenu(index: Int): String {
        return when (index) {
            0 -> "Atur informasi terkait akun Kios, Pengiriman, dan Rekening Bank di sini."
            1 -> "Cek jumlah saldo Penjualan atau tarik saldo Ixdanex kamu di sini."
            2 -> "Setelah dapat permintaan produk dari pembeli, kamu dapat memantau status pesanan di sini."
            3 -> "Mari mulai promosikan produk pertamamu di Ixdanex!"
            else -> ""
        }
    }

    fun setGuide() {
        if (!UserGuidePreference(this@AccountDetailActivity).getGuideStatus(18)) {
            binding.viewPager.post {
                (adapter.getItem(binding.viewPager.currentItem) as AccountStoreFragment).getProducts()
            }
        } else {
            if (!UserGuidePreference(this@AccountDetailActivity).getGuideStatus(15)) {
                binding.viewPager.post {
                    (adapter.getItem(binding.viewPager.currentItem) as AccountStoreFragment).setGuide(
                        1
                    )
                }
            } else {
                binding.toolbar.buttonSetting.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val imageWidth: Int = binding.toolbar.buttonSetting.width
                        val imageHeight: Int = binding.toolbar.buttonSetting.height

                        if (imageWidth > 0 && imageHeight > 0) {
                            // Remove the listener to avoid multiple calls
                            binding.toolbar.buttonSetting.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                            userGuide.setCustomArrayListGuide(
                                binding.toolbar.buttonSetting,
                                0,
                                setGuideCustomListener(binding.toolbar.buttonSetting, 0)
                            )
                        }
                    }
                })
            }
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = resources.getStringArray(R.array.spinner_account)[page]

        if (otherPage == 0) {
            binding.name.text = loginUser!!.name
            if (loginUser!!.photos!!.size > 0)
                Util.loadCircleImage(
                    this@AccountDetailActivity,
                    Constants.IMG_URL + loginUser!!.photos!![0].getUrl(),
                    binding.photo,
                    loginUser!!.photos!![0].getUpdated_at()!!
                )
        } else {
            if (storeUser != null) {
                binding.name.text = storeUser!!.name
                if (storeUser!!.store_type != null) {
                    if (storeUser!!.store_type!!.image != null) {
                        binding.iconType.visibility = View.VISIBLE
                        Util.loadCircleImage(
                            this@AccountDetailActivity,
                            Constants.IMG_URL + storeUser!!.store_type!!.image!!,
                            binding.iconType,
                            ""
                        )
                    }
                }
                if (storeUser!!.photo != null)
                    Util.loadCircleImage(
                        this@AccountDetailActivity,
                        Constants.IMG_URL + storeUser!!.photo!!.url!!,
                        binding.photo,
                        storeUser!!.photo!!.updated_at!!
                    )
                else {
                    binding.layoutPhotoStore.visibility = View.VISIBLE
                    binding.photo.visibility = View.GONE
                }
            }
        }

        if (storeUser == null) {
            binding.toolbar.imgDown.visibility = View.INVISIBLE
        }
        binding.typeAccount.text = resources.getStringArray(R.array.spinner_account)[otherPage]
        Util.setStatusBarColor(
            this@AccountDetailActivity,
            "#ffffff",
            binding.root
        )

        adapter = MyPagerAdapter(supportFragmentManager, this@AccountDetailActivity)
        binding.viewPager.adapter = adapter

        binding.viewPager.setPagingEnabled(false)

        binding.viewPager.currentItem = page
        setListener()
    }

    class MyPagerAdapter(fm: FragmentManager, var context: Context) :
        FragmentPagerAdapter(fm) {
        var myAccountFragment: Fragment? = null
        var myShopFragment: Fragment? = null

        val spinnerAccount: Array<String>
            get() = if (IxdanexApplication.getInstance(context).storeUser != null) {
                context.resources.getStringArray(R.array.spinner_account)
            } else {
                arrayOf("Akun Saya")
            }

        private val titles: Array<String> = spinnerAccount

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    if (myAccountFragment == null) {
                        myAccountFragment = AccountProfileFragment.newInstance()
                    }
                    myAccountFragment!!
                }
                1 -> {
                    if (myShopFragment == null) {
                        myShopFragment = AccountStoreFragment.newInstance()
                    }
                    myShopFragment!!
                }
                else -> {
                    null!!
                }
            }

        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    fun changeIntentToListTransaction() {
        if (canOpen) {
            if (page == 0) {
                val intent = Intent(this@AccountDetailActivity, TransactionUserActivity::class.java)
                intent.putExtra("status", "")
                intent.putExtra("transactionId", transactionId)
                startActivityForResult(intent, CODE_FINISH)
            } else if (page == 1) {
                val intent = Intent(
                    this@AccountDetailActivity,
                    TransactionStoreActivity::class.java
                )
                intent.putExtra("type", 0)
                intent.putExtra("transactionId", transactionId)
                startActivity(intent)
            }
            canOpen = false
            transactionId = null
        }
    }

    override fun onBackPressed() {
        if (FancyShowCaseView.isVisible(this@AccountDetailActivity)) {
            FancyShowCaseView.hideCurrent(this@AccountDetailActivity)
            isBackFancy = true
            binding.viewPager.post {
                (adapter.getItem(binding.viewPager.currentItem) as AccountStoreFragment).isBackFancy =
                    true
            }
        } else {
            finish()
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        binding.toolbar.title.setOnClickListener {
            if (storeUser != null) {
                openOtherAccount()
            }
        }
        binding.toolbar.imgDown.setOnClickListener {
            if (storeUser != null) {
                openOtherAccount()
            }
        }

        binding.accountLayout.setOnClickListener {
            if (page == 0) {
                page = 1
                otherPage = 0
            } else {
                page = 0
                otherPage = 1
            }

            binding.toolbar.title.text = resources.getStringArray(R.array.spinner_account)[page]
            if (otherPage == 0) {
                binding.name.text = loginUser!!.name
                binding.iconType.visibility = View.GONE
                if (loginUser!!.photos!!.size > 0)
                    Util.loadCircleImage(
                        this@AccountDetailActivity,
                        Constants.IMG_URL + loginUser!!.photos!![0].getUrl()!!,
                        binding.photo,
                        loginUser!!.photos!![0].getUpdated_at()!!
                    )
            } else {
                binding.name.text = storeUser!!.name
                if (storeUser!!.store_type != null) {
                    if (storeUser!!.store_type!!.image != null) {
                        binding.iconType.visibility = View.VISIBLE
                        Util.loadCircleImage(
                            this@AccountDetailActivity,
                            Constants.IMG_URL + storeUser!!.store_type!!.image!!,
                            binding.iconType,
                            ""
                        )
                    } else binding.iconType.visibility = View.GONE
                } else binding.iconType.visibility = View.GONE
                if (storeUser!!.photo != null)
                    Util.loadCircleImage(
                        this@AccountDetailActivity,
                        Constants.IMG_URL + storeUser!!.photo!!.url!!,
                        binding.photo,
                        storeUser!!.photo!!.updated_at!!
                    )
                else {
                    binding.layoutPhotoStore.visibility = View.VISIBLE
                    binding.photo.visibility = View.GONE
                }
            }

            binding.typeAccount.text = resources.getStringArray(R.array.spinner_account)[otherPage]

            binding.viewPager.currentItem = page

            openOtherAccount()
        }

        binding.toolbar.buttonSetting.setOnClickListener {
            if (page == 0) {
                startActivity(Intent(this@AccountDetailActivity, SettingAccountActivity::class.java))
            } else if (page == 1) {
                startActivity(Intent(this@AccountDetailActivity, SettingStoreActivity::class.java))
            }
        }

        binding.toolbar.buttonMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@AccountDetailActivity, InboxActivity::class.java)
                startActivity(intent)
            }
        })

        binding.toolbar.buttonNotification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@AccountDetailActivity, NotificationActivity::class.java)
                startActivity(intent)
            }
        })

    }

    fun openOtherAccount() {
        isOpen = !isOpen
        if (isOpen) {
            binding.toolbar.imgDown.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
            binding.accountLayout.visibility = View.VISIBLE

            binding.backgroundLayout.visibility = View.VISIBLE
            binding.backgroundLayout.setOnClickListener { }
        } else {
            binding.toolbar.imgDown.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
            binding.accountLayout.visibility = View.GONE

            binding.backgroundLayout.visibility = View.GONE

        }
    }

    fun getCountUserNotification() {

        val notificationTypes = ArrayList<String>()
        notificationTypes.add("1")
        notificationTypes.add("2")
        notificationTypes.add("3")
        notificationTypes.add("4")
        notificationTypes.add("5")
        notificationTypes.add("6")
        notificationTypes.add("7")
        notificationTypes.add("8")
        notificationTypes.add("9")
        notificationTypes.add("10")
        notificationTypes.add("11")
        notificationTypes.add("12")

        notificationTypes.add("15")
        notificationTypes.add("16")
        notificationTypes.add("17")
        notificationTypes.add("18")
        notificationTypes.add("19")

        callbackGetCountUserNotification =
            service!!.getUserNotification("bearer " + token, notificationTypes, 0, 0)
        callbackGetCountUserNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(
                call: Call<NotificationQuerySchema>,
                response: Response<NotificationQuerySchema>
            ) {
                var unread = 0
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        unread = schema.data!!.count!!.unread!!
                    } else {
                        showCustomSnackbar(
                            this@AccountDetailActivity,
                            binding.root,
                            "" + schema.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@AccountDetailActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }

                if (unread > 0) {
                    binding.toolbar.layoutCountNotification.visibility = View.VISIBLE
                } else {
                    if (storeUser != null) {
                        getCountStoreNotification()
                    }
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {
                showCustomSnackbar(
                    this@AccountDetailActivity,
                    binding.root,
                    "" + Util.parseFailure(this@AccountDetailActivity, t),
                    true,
                    10
                )
            }
        })
    }

    fun getCountStoreNotification() {
        val notificationTypes = ArrayList<String>()
        notificationTypes.add("12")

        callbackGetCountStoreNotification =
            service!!.getStoreNotification("bearer " + token, notificationTypes, 0, 0)
        callbackGetCountStoreNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(
                call: Call<NotificationQuerySchema>,
                response: Response<NotificationQuerySchema>
            ) {
                var unread = 0
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null) {
                        if (schema.statusCode == 200) {
                            unread += schema.data!!.count!!.unread!!
                        }
                    }
                }

                if (unread > 0) {
                    binding.toolbar.layoutCountNotification.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {}
        })
    }

    fun getCountMessageSocial() {
        var unread = 0

        callbackGetMessageSocialCount =
            service!!.getMessageSocialUnreadCount("bearer " + token)
        callbackGetMessageSocialCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    if (response.body()!!.data != null) {
                        unread = response.body()!!.data!!.toInt()
                    }
                }

                if (unread > 0) {
                    binding.toolbar.layoutCountMessage.visibility = View.VISIBLE
                } else {
                    getCountMessageMarketplace(unread)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    fun getCountMessageMarketplace(countBefore: Int) {
        callbackGetMessageMarketplaceCount = if (storeUser != null) {
            service!!.getMessageMarketplaceUnreadCountTotal("bearer " + token)
        } else {
            service!!.getMessageMarketplaceUnreadCountUser("bearer " + token)
        }
        callbackGetMessageMarketplaceCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                var unread = countBefore
                if (response.isSuccessful) {
                    if (response.body()!!.data != null) {
                        unread = response.body()!!.data!!.toInt()
                    }
                }

                if (unread > 0) {
                    binding.toolbar.layoutCountMessage.visibility = View.VISIBLE
                } else {
                    getCountWaitingReview()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    fun getCountWaitingReview() {
        callbackGetCountWaitingReview = service!!.getListReviewWaiting("bearer " + token, 0, 0)
        callbackGetCountWaitingReview!!.enqueue(object : Callback<ResponseGetListReviewSchema> {
            override fun onResponse(
                call: Call<ResponseGetListReviewSchema>,
                response: Response<ResponseGetListReviewSchema>
            ) {
                var unread: Long = 0
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null) {
                        if (schema.statusCode == 200) {
                            if (schema.data != null)
                                unread = schema.data!!.count!!
                        }
                    }
                }

                if (unread > 0) {
                    binding.toolbar.layoutCountMessage.visibility = View.VISIBLE
                } else {
                    binding.toolbar.layoutCountMessage.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<ResponseGetListReviewSchema>, t: Throwable) {}
        })
    }

    fun getProfileUpdate() {
        showLoading()
        val retry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getProfileUpdate()
        }

        val cancel = View.OnClickListener { checkDialogDismissable(dialog) }

        Log.e("CheckUser", " => Updating 1")
        callbackGetProfile = service.getProfile("bearer $token")
        if (callbackGetProfile != null) {
            callbackGetProfile!!.enqueue(object : Callback<ResponseGetProfileSchema> {
                override fun onResponse(
                    call: Call<ResponseGetProfileSchema>,
                    response: Response<ResponseGetProfileSchema>
                ) {
                    Log.e("CheckUser", " => Updating 2")
                    if (response.isSuccessful) {
                        checkDialogDismissable(dialog)
                        val schema = response.body()!!
                        Log.e("CheckUser", " => Updating 3")
                        if (schema.statusCode != null) {
                            if (schema.statusCode == 200) {
                                Log.e("CheckUser", " => Updating 4")
                                val user = schema.data

                                realm.beginTransaction()
                                realm.insertOrUpdate(user)
                                realm.commitTransaction()

                                IxdanexApplication.getInstance(this@AccountDetailActivity).loginUser =
                                    user
                                try {
                                    val nowDate = Date()
                                    val dateFormat: DateFormat =
                                        SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                                    val strToday: String = dateFormat.format(nowDate)
                                    Log.e("CheckUser", " => Updating $strToday")
                                    val sharedLastSyncDatePreference =
                                        LastSyncDatePreference(this@AccountDetailActivity)
                                    sharedLastSyncDatePreference.updateData(strToday)
                                } catch (e: java.lang.Exception) {

                                }

                                isFirst = false
                                initUI()
                            } else if (schema.statusCode == 401) {
                                showPromptFailure(
                                    getString(R.string.text_attention),
                                    schema.message.toString(),
                                    "Ok",
                                    {
                                        dialog?.dismiss()
                                        forceToSplash()
                                    },
                                    {
                                        dialog?.dismiss()
                                        forceToSplash()
                                    })
                            }
                        }
                    } else {
                        if (response.code() == 401) {
                            showPromptFailure(
                                getString(R.string.text_attention),
                                "" + Util.parseError(response),
                                "Ok",
                                {
                                    dialog?.dismiss()
                                    forceToSplash()
                                },
                                {
                                    dialog?.dismiss()
                                    forceToSplash()
                                })
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseGetProfileSchema>, t: Throwable) {
                    checkDialogDismissable(dialog)
                    handleLoadFailure(t, retry, cancel)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CODE_FINISH && resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                val intent = Intent()
                intent.putExtra("isFinish", true)
                intent.putExtra(
                    "isBuyAgain",
                    data.getBooleanExtra("isBuyAgain", false)
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
