/*
 * Shows the bank accounts of either the user or a store, as chosen by the isStore extra, and lets
 * the user delete one or open CreateBankAccountActivity to add one. onCreate runs initConfig, then
 * initUI, then setListener. That order matters because initUI binds fastAdapter and starts the
 * first load with service and token, all set in initConfig. getBankAccount fills the ItemAdapter
 * and switches between the progress, data and not-found layouts. deleteAccountBank calls
 * getBankAccount again after a confirmed delete. Both pending Retrofit calls are kept in fields so
 * onDestroy can cancel them.
 */
package id.ixdanex.app.module.profile.bank

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBankAccount
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityBankAccountBinding
import id.ixdanex.app.databinding.CustomDialogTncBankAccountBinding
import id.ixdanex.app.databinding.ItemAdapterBankAccountBinding
import id.ixdanex.app.model.BankAccount
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListBankAccountSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BankAccountActivity : BaseActivity() {
    lateinit var binding : ActivityBankAccountBinding

    lateinit var service: APIHelper
    /**
     * Holds the most recent list request; each getBankAccount call replaces it, and onDestroy
     * cancels it.
     */
    var callbackGetBankAccount : Call<ResponseGetListBankAccountSchema>? = null
    lateinit var token: Token
    var callbackDeleteBankAccount : Call<GeneralSchema>? = null
    /**
     * Picks the store endpoints over the user endpoints for both loading and deleting, and is
     * passed on to the add screen.
     */
    var isStore = false

    lateinit var adapter: ItemAdapter<AdapterBankAccount>
    lateinit var fastAdapter: FastAdapter<AdapterBankAccount>
    /**
     * Request code sent with the add screen and matched in onActivityResult.
     */
    var CODE_BANK = 11111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Safe calls are needed because both fields stay null until the first request of that kind
        // is made.
        callbackGetBankAccount?.cancel()
        callbackDeleteBankAccount?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        isStore = intent.getBooleanExtra("isStore", false)
        // The !! throws at startup if no API helper or token is available.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Akun Rekening Bank"

        binding.toolbar.btnInfo.visibility = View.VISIBLE

        binding.revListBank.layoutManager = LinearLayoutManager(this)
        binding.revListBank.adapter = fastAdapter
        binding.revListBank.isNestedScrollingEnabled = false

        // The first load starts here, so the list request goes out as soon as the screen is
        // created.
        getBankAccount()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.btnInfo.setOnClickListener {
            showDialogInfo()
        }

        binding.btnAdd.setOnClickListener {
            val intent = Intent(this, CreateBankAccountActivity::class.java).apply {
                putExtra("isStore", isStore)
            }
            // The add screen reports back through onActivityResult under CODE_BANK.
            startActivityForResult(intent, CODE_BANK)
        }

        // Attaches the click handler only to the delete button of rows whose binding is
        // ItemAdapterBankAccountBinding; onBind returns null for any other holder, so no hook is
        // bound there.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterBankAccount>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterBankAccountBinding) {
                    (viewHolder.binding as ItemAdapterBankAccountBinding).btnDelete
                } else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterBankAccount>, item: AdapterBankAccount) {
                // On confirmation the prompt is dismissed first. A one-element list carrying only
                // the row's id is then sent to deleteAccountBank.
                showPrompt(getString(R.string.text_confirmation), "Apakah kamu ingin menghapus nomor rekening ini?") {
                    checkDialogDismissable(getDialog())

                    val listBankAccountSchema : ArrayList<BankAccount> = ArrayList()
                    listBankAccountSchema.add(BankAccount().apply {
                        id = item.id
                    })

                    deleteAccountBank(listBankAccountSchema)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The list reloads only when the add screen returns RESULT_OK with isFinish true. data!!
        // throws if RESULT_OK comes back without an intent.
        if (requestCode == CODE_BANK && resultCode == RESULT_OK) {
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            if (isFinish) {
                getBankAccount()
            }
        }
    }

    fun showDialogInfo() {
        val bottomDialog = BottomSheetDialog(this)

        val bindingDialogInfo = CustomDialogTncBankAccountBinding.inflate(layoutInflater)
        val view = bindingDialogInfo.root

        bottomDialog.setContentView(view)

        bindingDialogInfo.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }

        bottomDialog.show()

        // The background is set after show(); window!! throws if the dialog has no window.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getBankAccount()

                // The spinner is cleared on each one-second tick and again at onFinish, about two
                // seconds after start. This happens regardless of when the request actually
                // completes.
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
        })
    }

    /**
     * Besides the spinner, this hides the add section (line1 and layoutBottom), so nothing can be
     * added while a load is running.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE

        binding.line1.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE

    }

    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE

        // The add section is hidden once three accounts are listed
        if (adapter.adapterItemCount == 3) {
            binding.line1.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
        } else {
            binding.line1.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
        }
    }

    /**
     * The add section stays visible here so a first account can still be added when the list is
     * empty or failed to load.
     */
    fun showDataNotFound(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE

        binding.line1.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.VISIBLE
    }

    /**
     * Each call shows progress, sends a new request and rebuilds the list from the response. The
     * adapter is cleared only when the returned list is non-empty. On an empty list the earlier
     * rows stay in the adapter while layoutData is hidden.
     */
    fun getBankAccount() {
        showProgress()
        // Retry dismisses the failure dialog and calls this method again, which builds a fresh
        // request and fresh listeners.
        val retryListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
            getBankAccount()
        }

        val dismissListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }

        if (isStore) {
            // The auth header is the literal prefix "bearer " followed by token.data.
            callbackGetBankAccount = service.getStoreBankAccount("bearer ${token.data}")
        } else {
            callbackGetBankAccount = service.getUserBankAccount("bearer ${token.data}")
        }
        callbackGetBankAccount!!.enqueue(object : Callback<ResponseGetListBankAccountSchema> {
            override fun onResponse(call: Call<ResponseGetListBankAccountSchema>, response: Response<ResponseGetListBankAccountSchema>) {
                if (response.isSuccessful) {
                    // The HTTP status and the body's own statusCode are checked separately. A 2xx
                    // reply whose body statusCode is not 200 shows not-found plus the body's
                    // message. body()!! throws on a 2xx reply with no body.
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val data = body.data!!

                        if (data.isNotEmpty()) {
                            adapter.clear()

                            for (bankAccount in data) {
                                // Each server record maps to one row: account becomes name, and
                                // detail's name becomes bank. detail!! throws if a record has no
                                // detail.
                                val adapterAccount = AdapterBankAccount(this@BankAccountActivity).apply {
                                    id = bankAccount.id
                                    name = bankAccount.account
                                    number = bankAccount.number
                                    bank = bankAccount.detail!!.name
                                }
                                adapter.add(adapterAccount)
                            }

                            showData()
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(this@BankAccountActivity, binding.root, "${body.message}", isError = true, duration = 10)
                    }
                } else {
                    showDataNotFound()
                    // For non-2xx replies the message shown comes from Util.parseError on the raw
                    // response.
                    showCustomSnackbar(this@BankAccountActivity, binding.root, "${Util.parseError(response)}", isError = true, duration = 10)
                }
            }

            // Transport failures also fall back to not-found. handleLoadFailure receives the retry
            // and dismiss listeners built above.
            override fun onFailure(call: Call<ResponseGetListBankAccountSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

    /**
     * showLoading opens a dialog that both callbacks close first via checkDialogDismissable. Only
     * a 2xx reply whose body statusCode is 200 triggers a reload; any other outcome leaves the
     * displayed list as it was.
     */
    fun deleteAccountBank(listParam: ArrayList<BankAccount>) {
        showLoading()
        val retryListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
            // Retry resends the same listParam, so the same ids are requested for deletion again.
            deleteAccountBank(listParam)
        }

        val dismissListener = View.OnClickListener {
            checkDialogDismissable(getDialog())
        }

        if (isStore) {
            callbackDeleteBankAccount = service.deleteStoreBankAccount("bearer ${token.data}", listParam)
        } else {
            callbackDeleteBankAccount = service.deleteUserBankAccount("bearer ${token.data}", listParam)
        }
        callbackDeleteBankAccount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        // The reload shows its own progress layout and rebuilds the rows, so the
                        // deleted account disappears only once the server returns the new list.
                        getBankAccount()
                    } else {
                        showCustomSnackbar(this@BankAccountActivity, binding.root, "${body.message}", isError = true, duration = 10)
                    }
                } else {
                    showCustomSnackbar(this@BankAccountActivity, binding.root, "${Util.parseError(response)}", isError = true, duration = 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }
}
