package id.ixdanex.app.module.inbox.chat

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatMarketplaceBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.User
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.realm.Realm
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class DetailChatMarketplaceActivity : BaseActivity() {

    var isFirstConfig = true
    lateinit var binding: ActivityDetailChatMarketplaceBinding
    lateinit var token: String
    private var mSocket: Socket? = null
    private lateinit var fileDownloader: FileDownloader
    private var selectedProduct: ResponseProduct? = null
    private var selectedTransaction: ResponseTransaction? = null

    private var storeUser: Store? = null
    private var slugStore = ""
    var statusOnline = 0
    private var isStore = false
    private var idChat = -1
    private var isNego = false

    lateinit var loginUser: User
    var lastOnline = "-"
    var otherStatus = ""
    var isChangeToolbar = false
    var isReply = false
    var titleChat = ""
    var indexMessageOption = -1
    var idParentReply = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailChatMarketplaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Extras, services and the realm are read only while isFirstConfig is true. A repeat call
     * skips straight to the readiness check below.
     */
    override fun initConfig() {
        if (isFirstConfig) {
            service = Util.getAPIHelper(this)!!
            realm = Realm.getDefaultInstance()
            token = IxdanexApplication.getInstance(this).token!!.data!!
            fileDownloader = FileDownloader(this, true)
            isStore = intent.getBooleanExtra("isStore", false)
            idChat = intent.getIntExtra("idChat", -1)
            selectedProduct = intent.getSerializableExtra("selectedProduct") as ResponseProduct?
            selectedTransaction = intent.getSerializableExtra("selectedTransaction") as ResponseTransaction?
            if (intent.getBooleanExtra("isNego", false)) {
                isNego = intent.getBooleanExtra("isNego", false)
            }
        }

        // a store chat can only open once the store user with its id and slug is known
        val isReady: Boolean
        if (isStore) {
            storeUser = IxdanexApplication.getInstance(this).storeUser
            isReady = storeUser != null && storeUser!!.id != null && storeUser!!.slug != null
            if (isReady) {
                slugStore = storeUser!!.slug!!
            }
        } else {
            isReady = true
        }

        if (isReady) {
            // Cleared once ready, so a later call does not read the intent or create the services
            // again.
            isFirstConfig = false
            // -1 is the default when the intent carries no "idChat". The snackbar gets 500 ms on
            // screen before the activity finishes.
            if (idChat == -1) {
                showCustomSnackbar(this, binding.root, getString(id.ixdanex.app.R.string.text_failed_get_data), true, 10)
                Handler().postDelayed({ finish() }, 500)
            } else {
                if (IxdanexApplication.getInstance(this).loginUser != null) {
                    loginUser = IxdanexApplication.getInstance(this).loginUser!!
                    val builder = OkHttpClient.Builder()
                    if (Log.LOG) {
                        val interceptor = HttpLoggingInterceptor()
                        interceptor.level = HttpLoggingInterceptor.Level.BODY
                        builder.addInterceptor(interceptor)
                    }
                    val options = IO.Options()
                    // The same builder serves both polling and websocket transports, so when
                    // Log.LOG is set the body logging applies to both.
                    options.callFactory = builder.build()
                    options.webSocketFactory = builder.build()
                    // The token and the store flag travel as query parameters, e.g.
                    // "auth=<token>&is_store=1" for a store chat.
                    options.query = "auth=$token&is_store=${if (isStore) "1" else "0"}"
                    mSocket = IO.socket(URI.create(Constants.CHAT_MARKETPLACE_SERVER_URL), options)
                    // Listeners are registered before connect() so an early "connect" or
                    // "connect_error" is not missed.
                    mSocket!!.on("connect", onConnect)
                    mSocket!!.on("disconnect", onDisconnect)
                    mSocket!!.on("connect_error", onConnectError)
                    mSocket!!.on("receive_message", onReceive)
                    mSocket!!.on("start_typing", onStartTyping)
                    mSocket!!.on("stop_typing", onStopTyping)
                    mSocket!!.on("online", onOnline)
                    mSocket!!.on("message_deleted", onMessageDeleted)
                    mSocket!!.on("delete_error", onDeleteError)
                    mSocket!!.on("send_error", onSendError)
                    mSocket!!.connect()
                    // The adapters are built before initUI() runs.
                    adapter = ItemAdapter()
                    fastAdapter = FastAdapter.with(adapter)
                    adapterMessageTemplate = ItemAdapter()
                    fastAdapterMessageTemplate = FastAdapter.with(adapterMessageTemplate)
                    initUI()
                } else {
                    showCustomSnackbar(this, binding.root, getString(id.ixdanex.app.R.string.text_failed_get_data), true, 10)
                    Handler().postDelayed({ finish() }, 500)
                }
            }
        } else if (isStore) {
            // first try loads the store from the server, a second failure closes the screen
            if (isFirstConfig) {
                // Cleared before loading the store, so a later call that still finds no store user
                // closes the screen instead of fetching again.
                isFirstConfig = false
                getStoreMe()
            } else {
                showCustomSnackbar(this, binding.root, getString(id.ixdanex.app.R.string.text_failed_get_data), true, 10)
                Handler().postDelayed({ finish() }, 500)
            }
        } else {
            isFirstConfig = false
            Handler().postDelayed({ finish() }, 500)
        }
    }

    fun setToolbarStatusChat() {
        var textStatus = ""
        // lastOnline has three forms. An empty string means currently online, "-" means unknown,
        // and anything else is a timestamp in DATE_OUT_FORMAT_DEF1.
        if (lastOnline != "") {
            if (lastOnline == "-") {
                textStatus = "Offline"
            } else {
                val sdf = SimpleDateFormat(
                    Constants.DATE_OUT_FORMAT_DEF1,
                    Locale.getDefault()
                )
                val date = sdf.parse(
                    Util.convertDate(
                        lastOnline,
                        Constants.DATE_OUT_FORMAT_DEF1,
                        Constants.DATE_OUT_FORMAT_DEF1
                    )
                )
                val calCompareDate: Calendar = Calendar.getInstance()
                calCompareDate.time = date!!
                val calCurrentDate: Calendar = Calendar.getInstance()
                val calYesterDate: Calendar = Calendar.getInstance()
                calYesterDate.add(Calendar.DATE, -1)
                val lastTime = Util.convertDate(
                    lastOnline,
                    Constants.DATE_OUT_FORMAT_DEF1,
                    Constants.DATE_OUT_FORMAT_DEF3
                )

                // A timestamp from today shows "online" only when statusOnline is 1 and hour and
                // minute match the clock. For example, 14:05 today reads "online" at 14:05 and
                // "terakhir dilihat" with the time from 14:06.
                if (calCompareDate[Calendar.YEAR] == calCurrentDate[Calendar.YEAR] && calCompareDate[Calendar.DAY_OF_YEAR] == calCurrentDate[Calendar.DAY_OF_YEAR]) {
                    textStatus = "terakhir dilihat $lastTime"
                    if (statusOnline == 1) {
                        Log.d("OkTime", "${calCompareDate[Calendar.MINUTE]} == ${calCurrentDate[Calendar.MINUTE]}")
                        if (calCurrentDate[Calendar.HOUR_OF_DAY] == calCompareDate[Calendar.HOUR_OF_DAY] && calCurrentDate[Calendar.MINUTE] == calCompareDate[Calendar.MINUTE])
                            textStatus = "online"
                    }
                } else textStatus =
                    if (calCompareDate[Calendar.YEAR] == calYesterDate[Calendar.YEAR] && calCompareDate[Calendar.DAY_OF_YEAR] == calYesterDate[Calendar.DAY_OF_YEAR]) {
                        "terakhir dilihat kemarin" } else {
                        // Anything older than yesterday shows the date in DATE_OUT_FORMAT_DEF2
                        // instead of a time.
                        val lastDate = Util.convertDate(
                            lastOnline,
                            Constants.DATE_OUT_FORMAT_DEF1,
                            Constants.DATE_OUT_FORMAT_DEF2
                        )
                        "terakhir dilihat $lastDate" }
            }
        } else {
            textStatus = "Online"
        }

        // A non-empty otherStatus replaces whatever text was derived from lastOnline.
        if (otherStatus != "") {
            textStatus = otherStatus
        }

        // With "-" the status view is hidden, whatever textStatus holds.
        if (lastOnline == "-") binding.toolbar.statusChat.visibility = View.GONE
        else {
            binding.toolbar.statusChat.visibility = View.VISIBLE
            binding.toolbar.statusChat.text = textStatus
        }
    }

}
