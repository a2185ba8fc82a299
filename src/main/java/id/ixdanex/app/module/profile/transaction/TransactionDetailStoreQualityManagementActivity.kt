/*
 * Shows one quality-management transaction that arrives serialized in the launching intent, and
 * lets the user open a marketplace chat with the transaction's store. onCreate inflates the
 * binding and calls initConfig, which reads the transaction, token and login user, builds the list
 * adapters and hands off to initUI. initUI fills the header, product rows and buyer block from the
 * shared transaction field, then calls showData and setListener. getTransactionDetail replaces
 * that field with fresh server data and reruns initUI. Both network calls are kept in fields so
 * onDestroy can cancel them.
 */
package id.ixdanex.app.module.profile.transaction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTransactionDetailProductQualityManagement
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailStoreQualityManagementBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionQualityManagementItemMember
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.Transaction.ResponseTransactionItem
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionDetailStoreQualityManagementActivity : BaseActivity() {

    lateinit var binding: ActivityTransactionDetailStoreQualityManagementBinding
    lateinit var service: APIHelper

    /**
     * Stays true until getTransactionDetail receives a body statusCode of 200. While it is true,
     * onResume and the swipe refresh skip the fetch, so the first screen is drawn only from the
     * intent's transaction.
     */
    var isFirst = true
    var token: Token? = null
    var idTransaction: String? = null
    var transaction: ResponseTransaction? = null
    var loginUser: User? = null
    /**
     * Request code checked in onActivityResult. Only a result with this code and RESULT_OK can
     * trigger a refetch.
     */
    var REFRESH = 123

    /**
     * Each new request overwrites its field, so onDestroy can cancel only the most recent call of
     * each kind.
     */
    var callbackGetTransaction: Call<ResponseGetTransactionDetailSchema>? = null
    var callbackReqCreateMessageStore: Call<GeneralSchema>? = null

    /**
     * adapter holds the product rows. fastAdapter wraps it and is the RecyclerView adapter. Both
     * are created in initConfig before initUI first uses them.
     */
    lateinit var adapter: ItemAdapter<AdapterTransactionDetailProductQualityManagement>
    lateinit var fastAdapter: FastAdapter<AdapterTransactionDetailProductQualityManagement>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailStoreQualityManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) getTransactionDetail()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        callbackGetTransaction?.cancel()
        callbackReqCreateMessageStore?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        val context: Context = this@TransactionDetailStoreQualityManagementActivity
        // The service is obtained and asserted non-null before the intent check, so it is set even
        // when the activity finishes straight away.
        service = Util.getAPIHelper(context)!!
        // Without a transaction extra the activity finishes and returns, so initUI never runs
        // against a null transaction.
        if (intent.getSerializableExtra("transaction") == null) {
            finish()
            return
        }
        transaction = intent.getSerializableExtra("transaction") as ResponseTransaction
        // The id is stored as a string and later sent as the identifier in getTransactionDetail.
        idTransaction = transaction?.id?.toString()
        binding.toolbar.title.setText("Detail Pesanan")
        token = IxdanexApplication.getInstance(context)?.token
        loginUser = IxdanexApplication.getInstance(context)?.loginUser

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.revListProduct.layoutManager = LinearLayoutManager(this)
        binding.revListProduct.adapter = fastAdapter
        binding.revListProduct.animation = null
        binding.revListProduct.isNestedScrollingEnabled = false

        // Rows are cleared only when the list is non-empty. A refresh that returns zero items
        // leaves the previous rows on screen, and a null list throws at the size check.
        var items: ArrayList<ResponseTransactionItem>? = transaction!!.items
        // known status ids get fixed labels, others show the server's name
        var status = if (transaction!!.status != null) {
            // A null status shows an empty label. Id 11 shows "Dikirim". An unlisted id such as 5
            // shows the server's status name, which is asserted non-null.
            when (transaction!!.status!!.id) {
                1 -> "Menunggu Konfirmasi"
                4 -> "Diproses"
                11 -> "Dikirim"
                12 -> "Sampai Tujuan"
                6 -> "Selesai"
                7 -> "Dibatalkan"
                else -> transaction!!.status!!.name!!
            }
        } else {
            ""
        }
        binding.status.text = status
        binding.date.text = Util.convertDate(
            transaction!!.created_at,
            Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF15
        )
        binding.noInvoice.text = transaction!!.code
        // payment and payment_method are both asserted non-null, so a transaction without them
        // throws here.
        binding.paymentMethod.text = transaction!!.payment!!.payment_method!!.name
        // Every item that has members overwrites this with its first member, so the last such item
        // wins. With item A having member X and item B having member Y, Y's details are shown.
        var member: RequestTransactionQualityManagementItemMember? = null
        if (items!!.size > 0) {
            adapter.clear()

            items.forEach { item ->
                var prod: ResponseProduct = item.product!!
                val productApdater = AdapterTransactionDetailProductQualityManagement(this)

                productApdater.id = item.id!!
                productApdater.productId = item.product_id
                productApdater.name = prod.title
                productApdater.typeProduct = prod.quality_management?.type?.name
                // This shared label is overwritten on each pass, so it ends up showing the last
                // item's type.
                binding.typeProduct.text = prod.quality_management?.type?.name
                if (prod.photo != null) {
                    productApdater.image = prod.photo!!.url
                }
                if (item.member != null && item.member!!.size > 0) {
                    member = item.member?.get(0)
                }
                adapter.add(productApdater)
            }
        }
        // When no item has members, the buyer fields keep whatever text they already had.
        if(member != null ) {
            binding.nameOrder.text = member!!.name
            binding.phoneOrder.text = member!!.phone
            binding.addressOrder.text = member!!.address
        }

        // Both the total price and the total payment show the same transaction value.
        binding.totalPrice.text = "Rp " + Util.amountAdapterBig(transaction?.value)
        binding.totalPayment.text = "Rp " + Util.amountAdapterBig(transaction?.value)

        // showData undoes the showProgress from getTransactionDetail. setListener runs on every
        // initUI call and replaces the earlier listeners rather than stacking them.
        showData()
        setListener()
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // This reaches getTransactionDetail only after a successful fetch has cleared isFirst.
            // Otherwise only the timer below runs.
            onResume()
            // hide the refresh indicator again after a short delay
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Exceptions while clearing the indicator are swallowed, so a failure here
                    // does not crash the timer callback.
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
    }

    fun showProgress() {
        binding.nestedScrollView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun showData() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.buttonContactCS.setOnClickListener {
            createMessageStore()
        }

    }

    fun getTransactionDetail() {
        // Hides the content until the fetch answers; a successful one redraws it through initUI.
        showProgress()
        // listener dismisses the dialog and retries the same fetch. listener2 only dismisses it.
        // Both are passed to handleLoadFailure.
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getTransactionDetail()
        }
        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        // Both the token and idTransaction are asserted non-null, and the token is sent with a
        // "bearer " prefix.
        callbackGetTransaction = service.getDetailTransaction(
            "bearer " + token!!.data,
            idTransaction!!)
        callbackGetTransaction!!.enqueue(object : Callback<ResponseGetTransactionDetailSchema> {
            override fun onResponse(
                call: Call<ResponseGetTransactionDetailSchema?>,
                response: Response<ResponseGetTransactionDetailSchema>
            ) {
                if (response.isSuccessful) {
                    // An HTTP success is not enough. The body's statusCode must be 200, otherwise
                    // the body's message is shown in a snackbar.
                    if (response.body()!!.statusCode != null && response.body()!!.statusCode == 200) {
                        isFirst = false
                        // Replacing the field means a later createMessageStore uses the fresh
                        // store and transaction data.
                        transaction = response.body()!!.data
                        initUI()
                    } else {
                        showData()
                        showCustomSnackbar(
                            this@TransactionDetailStoreQualityManagementActivity,
                            binding.root,
                            response.body()!!.message!!,
                            true, 10
                        )
                    }
                } else {
                    showData()
                    showCustomSnackbar(
                        this@TransactionDetailStoreQualityManagementActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetTransactionDetailSchema?>, t: Throwable) {
                showData()
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    fun createMessageStore() {
        // The loading dialog opened here is dismissed first thing in both onResponse and
        // onFailure.
        showLoading()
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            createMessageStore()
        }
        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        val message = MessageMarketplace()
        // The request pairs the transaction's store id with the logged-in user's id, and both are
        // asserted non-null.
        message.store_id = transaction!!.store!!.id
        message.user_id = loginUser!!.id
        callbackReqCreateMessageStore = service.CreateMessageMarketplace("bearer " + token!!.data, message)
        callbackReqCreateMessageStore.let {
            it?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema?>,
                    response: Response<GeneralSchema>
                ) {
                    checkDialogDismissable(dialog)
                    if (response.isSuccessful) {
                        if (response.body()!!.statusCode != null && response.body()!!.statusCode == 200) {
                            // The chat id arrives as a string in data and is parsed to Int. A
                            // non-numeric value throws NumberFormatException.
                            val idChat: Int = response.body()!!.data!!.toInt()
                            val intent = Intent(
                                this@TransactionDetailStoreQualityManagementActivity,
                                DetailChatMarketplaceActivity::class.java
                            )
                            intent.putExtra("isStore", false)
                            intent.putExtra("idChat", idChat)
                            // The whole current transaction goes to the chat screen along with the
                            // chat id, and isStore is false.
                            intent.putExtra("selectedTransaction", transaction!! as Serializable)
                            startActivity(intent)
                        } else {
                            showCustomSnackbar(
                                this@TransactionDetailStoreQualityManagementActivity,
                                binding.root,
                                "${response.body()!!.message}",
                                true, 10
                            )
                        }
                    } else {
                        showCustomSnackbar(
                            this@TransactionDetailStoreQualityManagementActivity,
                            binding.root,
                            "${Util.parseError(response)}",
                            true, 10
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                    checkDialogDismissable(dialog)
                    handleLoadFailure(t, listener, listener2)
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REFRESH && resultCode == Activity.RESULT_OK) {
            // data is asserted non-null. The detail is refetched only when the returned intent
            // carries isFinish set to true.
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            if (isFinish) {
                getTransactionDetail()
            }
        }
    }

}
