/*
 * Lets the user pick a partner agent for each product line of a transaction passed in the
 * "transaction" intent extra, then confirms the transaction with the server. initConfig reads the
 * extra and session data, and initUI turns each transaction item into a list row. A row's button
 * opens ChooseAgentMitraActivity, and onActivityResult writes the returned agent into the matching
 * row. layoutBtnBottom is shown only once every row has an agent. Confirming opens a dialog, then
 * confirmTransaction sends one agent entry per row; the pending call is kept so onDestroy can
 * cancel it.
 */
package id.ixdanex.app.module.profile.transaction

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTransactionDetailProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionChooseAgentBinding
import id.ixdanex.app.databinding.ItemAdapterTransactionDetailProductBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransactionParam
import id.ixdanex.app.model.Transaction.RequestTransactionProductAgentParam
import id.ixdanex.app.model.Transaction.ResponseAgentPartnerResult
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionChooseAgentActivity : BaseActivity() {

    private lateinit var binding: ActivityTransactionChooseAgentBinding
    lateinit var service: APIHelper
    var REFRESH: Int = 123
    /**
     * Request code sent by both row click hooks and matched in onActivityResult to apply the
     * returned agent.
     */
    var CODE_CHOOSE_AGENT: Int = 1111
    /**
     * Set only in initConfig from the intent extra; initUI and the success analytics dereference
     * it with !!, so they rely on initConfig having run with a non-null extra.
     */
    var transaction: ResponseTransaction? = null
    lateinit var adapter: ItemAdapter<AdapterTransactionDetailProduct>
    lateinit var fastAdapter: FastAdapter<AdapterTransactionDetailProduct>
    /**
     * Holds the most recent confirm call; each retry overwrites it, so onDestroy cancels only the
     * latest one.
     */
    var callbackConfirmTransaction: Call<GeneralSchema>? = null
    var token: Token? = null
    var isFirst = true
    var loginUser: User? = null
    /**
     * Used as the analytics item_id when non-null; otherwise the transaction's own id is used.
     */
    var idTransaction: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before initConfig because initConfig and initUI write straight
        // into its views.
        binding = ActivityTransactionChooseAgentBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
    }

    /**
     * Finishes without setting a result, for both system back and the toolbar back button.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Cancels a pending confirm request before the activity is torn down.
        if (callbackConfirmTransaction != null) callbackConfirmTransaction!!.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // Throws if Util returns no API helper, since the result is forced non-null.
        service = Util.getAPIHelper(this)!!
        if (intent.getSerializableExtra("transaction") == null) {
            // With no transaction extra the screen closes, and adapter and fastAdapter are never
            // initialised; initUI is skipped, so nothing touches them.
            finish()
        } else {
            transaction = intent.getSerializableExtra("transaction") as ResponseTransaction
            binding.toolbar.title.text = "Pilih Agen Mitra"
            token = IxdanexApplication.getInstance(this).token
            loginUser = IxdanexApplication.getInstance(this).loginUser
            // The adapters must exist before initUI attaches fastAdapter to the RecyclerView.
            adapter = ItemAdapter<AdapterTransactionDetailProduct>()
            fastAdapter = FastAdapter.with(adapter)
            initUI()
        }
    }

    /**
     * Builds one row per transaction item; items!! throws if the list is null, and an empty list
     * leaves the adapter empty but still shows the content.
     */
    override fun initUI() {
        binding.revListProduct.layoutManager = LinearLayoutManager(this)
        binding.revListProduct.adapter = fastAdapter
        binding.revListProduct.animation = null
        // Nested scrolling is off so the list scrolls with the surrounding nestedScrollView rather
        // than on its own.
        binding.revListProduct.isNestedScrollingEnabled = false
        if (transaction!!.items!!.size > 0) {
            adapter.clear()
            for (i in transaction!!.items!!.indices) {
                val dataProduct = transaction!!.items!![i].product!!
                val data = AdapterTransactionDetailProduct(this)
                // id is the transaction item id, while productId holds product_id; row clicks and
                // onActivityResult match rows by id, but confirmTransaction sends productId.
                data.id = transaction!!.items!![i].id!!
                data.productId = transaction!!.items!![i].product_id
                data.name = dataProduct.title
                data.note = transaction!!.items!![i].note
                data.price = transaction!!.items!![i].value
                data.isChooseAgent = true
                if (dataProduct.unit != null) {
                    data.unit = dataProduct.unit!!.name
                }
                data.count = transaction!!.items!![i].quantity
                data.subCategoryId = transaction!!.items!![i].product!!.sub_category_id
                data.isStore = true
                // A packet product gets its multiple from min_purchase, falling back to "1"; for
                // example packet 1 with min_purchase null gives multiple "1". Non-packet rows keep
                // the row's default.
                if (dataProduct.packet == 1) {
                    data.isPacket = true
                    if (dataProduct.min_purchase != null) {
                        data.multiple = dataProduct.min_purchase!!
                    } else {
                        data.multiple = "1"
                    }
                }
                if (dataProduct.photo != null) {
                    data.image = dataProduct.photo!!.url
                }
                adapter.add(data)
            }
        }
        // The bottom layout stays hidden here; only onActivityResult reveals it once all rows have
        // an agent.
        showData()
        setListener()
    }

    /**
     * On pull it calls onResume directly, then runs a 2000 ms timer with 1000 ms ticks. Because
     * CountDownTimer fires its first onTick right after start, the spinner is cleared almost at
     * once; onFinish clears it again.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            onResume()
            val countDownTimer: CountDownTimer = object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        // Exceptions are swallowed so a tick arriving after the views are gone
                        // does nothing.
                        binding.swipeRefresh.isRefreshing = false
                    } catch (err: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (err: Exception) {
                    }
                }
            }
            countDownTimer.start()
        }
    }

    fun showProgress() {
        binding.nestedScrollView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutBtnBottom.visibility = View.GONE
    }

    /**
     * Shows the list while keeping the bottom buttons hidden.
     */
    fun showData() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.layoutBtnBottom.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnConfirm.setOnClickListener {
            showDialogApproveTransaction()
        }
        // Each hook's onBind picks the view inside a row that receives the click; returning null
        // for other holder types attaches no listener.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterTransactionDetailProduct>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val itemBinding = viewHolder.binding
                    if (itemBinding is ItemAdapterTransactionDetailProductBinding) {
                        return itemBinding.btnChooseAgent
                    }
                }
                return null
            }

            override fun onClick(
                view: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTransactionDetailProduct>,
                item: AdapterTransactionDetailProduct
            ) {
                val intent = Intent(this@TransactionChooseAgentActivity, ChooseAgentMitraActivity::class.java)
                // The row id is sent as "idProduct"; onActivityResult reads a long "idProduct"
                // from the result and compares it with this same id.
                intent.putExtra("idProduct", item.id!!.toLong())
                intent.putExtra("subCategoryId", item.subCategoryId as Serializable)
                startActivityForResult(intent, CODE_CHOOSE_AGENT)
            }
        })
        // The traceability button opens the same agent picker with the same extras as
        // btnChooseAgent.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterTransactionDetailProduct>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val itemBinding = viewHolder.binding
                    if (itemBinding is ItemAdapterTransactionDetailProductBinding) {
                        return itemBinding.btnTraceability
                    }
                }
                return null
            }

            override fun onClick(
                view: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTransactionDetailProduct>,
                item: AdapterTransactionDetailProduct
            ) {
                val intent = Intent(this@TransactionChooseAgentActivity, ChooseAgentMitraActivity::class.java)
                intent.putExtra("idProduct", item.id!!.toLong())
                intent.putExtra("subCategoryId", item.subCategoryId as Serializable)
                startActivityForResult(intent, CODE_CHOOSE_AGENT)
            }
        })
    }

    /**
     * Builds the confirm dialog from a custom layout; it is not cancelable, so only its two
     * buttons close it.
     */
    fun showDialogApproveTransaction() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialogBuilder.setView(dialogView)

        val buttonAction: TextView = dialogView.findViewById(R.id.buttonAction)
        val buttonCancel: TextView = dialogView.findViewById(R.id.buttonCancel)
        val txtTitle: TextView = dialogView.findViewById(R.id.textTitle)
        val txtDesc: TextView = dialogView.findViewById(R.id.textDesc)

        val title: String = getString(R.string.text_confirm_approve_transaciton)
        val desc: String = getString(R.string.text_desc_approve_transaciton)
        val cancel: String = getString(R.string.text_cancel)
        val agree: String = getString(R.string.text_accept)

        txtTitle.text = title
        txtDesc.text = desc
        buttonCancel.text = cancel
        buttonAction.text = agree

        val alertDialog = dialogBuilder.create()

        buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        buttonAction.setOnClickListener {
            // The dialog is dismissed before the request starts, so a second tap cannot send it
            // twice from this dialog.
            alertDialog.dismiss()
            confirmTransaction()
        }
        alertDialog.setCancelable(false)
        alertDialog.show()
        // The window background is cleared after show so only the custom layout's own background
        // is visible.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Hides the bottom buttons and shows loading; every failure path in the callback makes them
     * visible again so the user can retry.
     */
    fun confirmTransaction() {
        binding.layoutBtnBottom.visibility = View.GONE
        showLoading()
        // The retry listener dismisses the error dialog and reruns the whole confirmation,
        // rebuilding the request from the current rows.
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            confirmTransaction()
        }
        val dismissListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val transactionParam = RequestTransactionParam()
        transactionParam.transaction_id = transaction?.id
        val listProduct: ArrayList<RequestTransactionProductAgentParam> = ArrayList()
        // One entry per row; the agent fields use safe calls, so a row without agentData sends
        // nulls, while a null productId throws.
        for (product in adapter.adapterItems) {
            val agentData = product.agentData
            val paramTransaction = RequestTransactionProductAgentParam()
            paramTransaction.id = product.productId!!.toLong()
            paramTransaction.agent_id =  agentData?.agent?.id
            paramTransaction.agent_store_id = agentData?.store?.id
            paramTransaction.agent_product_id = agentData?.id
            paramTransaction.agent_product_name = agentData?.title
            paramTransaction.user_traceability_id = agentData?.user_traceability?.id
            listProduct.add(paramTransaction)
        }
        transactionParam.products = listProduct
        for(okconfirm in transactionParam.products!!) {
            Log.d("OkConfirm", "id:" +     okconfirm.id)
            Log.d("OkConfirm", "agent_id:" + okconfirm.agent_id)
            Log.d("OkConfirm", "agent_store_id:" + okconfirm.agent_store_id)
            Log.d("OkConfirm", "agent_product_id:" + okconfirm.agent_product_id)
            Log.d("OkConfirm", "agent_product_name:" + okconfirm.agent_product_name)
            Log.d("OkConfirm", "user_traceability_id:" + okconfirm.user_traceability_id)
        }
        // Requires a logged-in token; token!! throws if none was stored, and the header is "bearer
        // " plus the token data.
        callbackConfirmTransaction = service.confirmTransaction("bearer " +  token!!.data, transactionParam)
        callbackConfirmTransaction!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // The loading dialog is dismissed first on every response path.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()
                    // An HTTP success still counts as failure when the body's statusCode is
                    // missing or not 200; for example statusCode 400 shows the body message in a
                    // snackbar. A null body throws at data!!.
                    if (data!!.statusCode == null || data.statusCode != 200) {
                        binding.layoutBtnBottom.visibility = View.VISIBLE
                        showCustomSnackbar(this@TransactionChooseAgentActivity, binding.root, data.message!!, true, 10)
                    } else {
                        // Analytics are sent only in production builds, before the success alert.
                        if (Constants.IS_PRODUCTION) {
                            var item = ""
                            val param = Bundle()
                            param.putString("item_id", idTransaction ?: transaction?.id?.toString())
                            Util.sendDataToFirebase(this@TransactionChooseAgentActivity, param, "accept_transaction")
                            // Concatenates item id and quantity per transaction item; items (5,
                            // qty 2) and (7, qty 1) give "{id:5,quantity:2}{id:7,quantity:1}",
                            // sent as "['{id:5,quantity:2}{id:7,quantity:1}']".
                            for (product in transaction!!.items!!) {
                                item += "{id:" + product.id!! + ",quantity:" + product.quantity!! + "}"
                            }
                            val params = Bundle()
                            params.putString("fb_content_type", "product")
                            params.putString("fb_content",  "[" + "'" + item + "']")
                            Util.sendDataToEventLog(this@TransactionChooseAgentActivity, params, "fb_mobile_purchase")
                        }
                        // The activity closes only after the user dismisses the success alert.
                        showAlert(getString(R.string.text_success), data.message!!) {
                            checkDialogDismissable(dialog)
                            finish()
                        }
                    }

                } else {
                    binding.layoutBtnBottom.visibility = View.VISIBLE
                    // Non-2xx responses show the error text parsed from the response; a null parse
                    // result throws.
                    showCustomSnackbar(this@TransactionChooseAgentActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                binding.layoutBtnBottom.visibility = View.VISIBLE
                // A network failure hands the retry and dismiss listeners to handleLoadFailure.
                handleLoadFailure(t, listener, dismissListener)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REFRESH) {
            if (resultCode == RESULT_OK) {
                data!!.getBooleanExtra("isFinish", false)
            }
        } else if (requestCode == CODE_CHOOSE_AGENT) {
            if (resultCode == RESULT_OK) {
                if (data!!.getSerializableExtra("agentData") != null) {
                    val agentData: ResponseAgentPartnerResult = data.getSerializableExtra("agentData") as ResponseAgentPartnerResult
                    // A missing "idProduct" yields -1, and the result is then ignored.
                    val idProduct = data.getLongExtra("idProduct", -1)
                    if (idProduct > -1) {
                        // counter counts every row holding an agent after this update, including
                        // earlier picks; with 3 rows and 2 chosen it is 2, so the buttons stay
                        // hidden, and the third pick makes it 3 and shows them.
                        var counter= 0
                        for (i in adapter.adapterItems) {
                            // Every row whose id matches receives the agent, so duplicate ids all
                            // get the same one.
                            if (i.id!!.toLong() == idProduct) {
                                i.agentData = agentData
                            }
                            if (i.agentData != null) {
                                counter++
                            }
                        }
                        // Rebinds all rows so the newly assigned agent is displayed.
                        fastAdapter.notifyAdapterDataSetChanged()
                        if (counter == adapter.adapterItemCount) {
                            binding.layoutBtnBottom.visibility = View.VISIBLE
                        } else {
                            binding.layoutBtnBottom.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

}
