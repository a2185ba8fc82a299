/*
 * Lists the bank accounts saved for the signed-in user or store, lets the user pick one, and
 * withdraws the balance passed in by the launching intent to it. Intent extras give the balance
 * strings and the store or affiliate mode. initConfig loads the session and the adapter, initUI
 * attaches the list and fetches it, and setListener wires the clicks. Selecting a row runs
 * checkMinWithdraw, and only a passing check opens the withdrawal sheet, whose confirm button
 * calls requestWithdraw. A successful request opens OTP verification and finishes with an isFinish
 * result; canTransfer and chooseBankId hold the current selection between these steps.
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterChooseBankAccount
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChooseBankAccountBinding
import id.ixdanex.app.databinding.CustomDialogWithdrawDetailBinding
import id.ixdanex.app.databinding.ItemAdapterChooseBankAccountBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Withdraw.RequestWithdraw
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListBankAccountSchema
import id.ixdanex.app.module.profile.withdraw.CheckWithdrawOtpVerificationActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uses BaseActivity's dialog, showLoading, showAlert, showCustomSnackbar, checkDialogDismissable
 * and handleLoadFailure, and fills its initConfig, initUI and setListener hooks, which run as a
 * chain from onCreate.
 */
class ChooseBankAccountActivity : BaseActivity() {

    lateinit var binding: ActivityChooseBankAccountBinding
    lateinit var service: APIHelper
    var loginUser: User? = null
    var storeUser: Store? = null
    lateinit var token: Token
    lateinit var adapter: ItemAdapter<AdapterChooseBankAccount>
    lateinit var fastAdapter: FastAdapter<AdapterChooseBankAccount>
    /**
     * Kept so onDestroy can cancel a fetch still in flight; each new fetch replaces it.
     */
    var callbackGetBankAccount: Call<ResponseGetListBankAccountSchema>? = null
    var callbackRequestWithdraw: Call<GeneralSchema>? = null
    /**
     * Request code for CreateBankAccountActivity; onActivityResult refreshes the list only for
     * this code.
     */
    var CODE_BANK = 11111
    /**
     * Set true when a row is chosen and false again when the minimum check fails, the row is
     * toggled off, the sheet closes or the list view state changes.
     */
    var canTransfer = false
    var isStore = false
    var isAffiliate = false
    /**
     * Raw amount strings; initConfig overwrites these defaults, with null if the extra is absent.
     * balance is the amount checked and withdrawn, balanceTotal is only displayed.
     */
    var balanceTotal: String? = "0"
    var balance: String? = "0"
    /**
     * -1 means no account is chosen; the transfer button proceeds only for ids above 0.
     */
    var chooseBankId:Long? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initConfig, because initUI and the listeners write to its
        // views.
        binding = ActivityChooseBankAccountBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
    }

    override fun onDestroy() {
        // Cancels any pending fetch or withdrawal before the activity is torn down.
        callbackGetBankAccount?.cancel()
        callbackRequestWithdraw?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        balance = intent.getStringExtra("balance")
        balanceTotal = intent.getStringExtra("balanceTotal")
        isStore = intent.getBooleanExtra("isStore", false)
        isAffiliate = intent.getBooleanExtra("isAffiliate", false)
        // The !! makes a missing API helper fail here, at startup; token below is treated the same
        // way.
        service = Util.getAPIHelper(this)!!
        loginUser = IxdanexApplication.getInstance(this).loginUser
        if (isStore) {
            // The store profile is loaded only in store mode; otherwise storeUser stays null.
            storeUser = IxdanexApplication.getInstance(this).storeUser
        }
        token = IxdanexApplication.getInstance(this).token!!
        // Both adapters are created before initUI, which attaches fastAdapter to the list, and
        // before setListener, which assigns its click handlers.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pilih Akun Bank"
        // The toolbar add button stays hidden, so btnAddBankAccount is the visible way to add an
        // account.
        binding.toolbar.btnAdd.visibility = View.GONE

        binding.revListBank.layoutManager = LinearLayoutManager(this)
        binding.revListBank.adapter = fastAdapter
        binding.revListBank.isNestedScrollingEnabled = false
        getBankAccount()
        setListener()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.btnAdd.setOnClickListener {
            val intent = Intent(this, CreateBankAccountActivity::class.java)
            intent.putExtra("isStore", isStore)
            startActivityForResult(intent, CODE_BANK)
        }
        binding.btnAddBankAccount.setOnClickListener {
            // Tapping does nothing once the list holds exactly 3 accounts, the same count at which
            // showData greys the button.
            if (adapter.adapterItemCount != 3) {
                val intent = Intent(this, CreateBankAccountActivity::class.java)
                intent.putExtra("isStore", isStore)
                startActivityForResult(intent, CODE_BANK)
            }
        }


        // Toggles the tapped row and clears every other row, so at most one row is chosen.
        // Example: with A chosen, tapping B chooses B and clears A; tapping B again clears it and
        // resets chooseBankId to -1. A newly chosen row goes straight to checkMinWithdraw.
        // Returning false leaves the click unconsumed.
        fastAdapter.onClickListener = { view, adapter, item, i ->
            for (aba in adapter.adapterItems) {
                if (aba.id == item.id) {
                    // The matching element is the tapped item, so this flips that item's own flag.
                    aba.isChoose = !item.isChoose
                    if (aba.isChoose) {
                        canTransfer = true
                        chooseBankId = aba.id
                        checkMinWithdraw(item)
                    } else {
                        canTransfer = false
                        chooseBankId = -1
                    }
                } else {
                    aba.isChoose = false
                }
            }
            fastAdapter.notifyAdapterDataSetChanged()
            false
        }
        // The choose button inside each row repeats the row-click logic, so both targets select
        // the same way.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterChooseBankAccount>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // The hook is attached only to rows bound with
                // ItemAdapterChooseBankAccountBinding; returning null attaches nothing.
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterChooseBankAccountBinding) {
                    (viewHolder.binding as ItemAdapterChooseBankAccountBinding).btnChooseBankAccount
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapterItem: FastAdapter<AdapterChooseBankAccount>,
                item: AdapterChooseBankAccount
            ) {
                for (aba in adapter.adapterItems) {
                    if (aba.id == item.id) {
                        aba.isChoose = !item.isChoose
                        if (aba.isChoose) {
                            canTransfer = true
                            chooseBankId = aba.id
                            checkMinWithdraw(item)
                        } else {
                            canTransfer = false
                            chooseBankId = -1
                        }
                    } else {
                        aba.isChoose = false
                    }
                }
                fastAdapter.notifyAdapterDataSetChanged()

            }

        })
    }

    /**
     * Compares the balance, parsed through Util.getNominal, with a minimum that depends on the
     * chosen bank. Example: for a balance of 25000, bankId 2 gives a minimum of 50000, so the row
     * is unselected and a snackbar is shown. bankId 1 gives 10000, so the detail sheet opens.
     */
    fun checkMinWithdraw(item: AdapterChooseBankAccount) {
        val valueWallet = Util.getNominal(balance!!)
        val valueWalletBulled = BigDecimal(valueWallet)
        // This local shadows the field; the field itself is changed through this.canTransfer
        // below.
        var canTransfer = true
        // The default minimum is 50000; bank ids 1, 3 and 4 lower it to 10000.
        var minWithdraw = "50000"
        if (item.bankId != null && item.bankId == 1) {
            minWithdraw = "10000"
        } else if (item.bankId != null && item.bankId == 3) {
            minWithdraw = "10000"
        } else if (item.bankId != null && item.bankId == 4) {
            minWithdraw = "10000"
        }
        val minWithdrawBulled = BigDecimal(minWithdraw)
        val bank = item.bank
        if (valueWalletBulled.compareTo(minWithdrawBulled) < 0) {
            this.canTransfer = false
            this.chooseBankId = -1
            // Clears the row's flag so that a failed check leaves nothing chosen on screen.
            item.isChoose = false
            fastAdapter.notifyAdapterDataSetChanged()
            canTransfer = false
            showCustomSnackbar(
                this,
                binding.root,
                "Penarikan Saldo minimum Rp ${Util.amountAdapterBig(minWithdraw)} ke rekening ${bank}",
                true,
                10
            )
        }

        if (canTransfer) {
            showDialogDetailWithdraw(item)
        }
    }

    /**
     * Builds the bottom sheet for the chosen account. It shows balanceTotal as the balance and
     * balance as the withdrawal amount, and shows a fixed 3000 fee line for the banks that pay
     * one.
     */
    fun showDialogDetailWithdraw(item: AdapterChooseBankAccount) {
        val dialog = BottomSheetDialog(this)
        val custom = CustomDialogWithdrawDetailBinding.inflate(layoutInflater)
        dialog.setContentView(custom.root)
        custom.balance.text = "Rp " + Util.amountAdapterBig(balanceTotal)
        custom.totalWithdraw.text = "Rp " + Util.amountAdapterBig(balance)

        // balance must be a plain numeric string here, or the BigDecimal constructor throws
        // NumberFormatException. The whole balance is the amount withdrawn.
        val valueWithdrawBulled = BigDecimal(balance!!)
        var valueTransferPriceBulled = valueWithdrawBulled
        // the transfer fee applies only to bank ids above 4
        if (item.bankId!! > 4) {
            if (item.bankId != null && item.bankId == 2) {
                custom.labelTransferPrice.visibility = View.GONE
                custom.transferPrice.visibility = View.GONE
            } else {
                custom.labelTransferPrice.visibility = View.VISIBLE
                custom.transferPrice.visibility = View.VISIBLE
                custom.transferPrice.text = "-Rp " + Util.amountAdapterBig("3000")
                // Example: a balance of 100000 with bankId 7 gives a net result of 97000.
                valueTransferPriceBulled =
                    valueWithdrawBulled.subtract(BigDecimal("3000"))
            }
        } else {
            custom.labelTransferPrice.visibility = View.GONE
            custom.transferPrice.visibility = View.GONE
        }
        // The total row is hidden but is still filled in below.
        custom.line1.visibility = View.GONE
        custom.labelTotalResult.visibility = View.GONE
        custom.totalResult.visibility = View.GONE
        custom.totalResult.text =
            "Rp " + Util.amountAdapterBig(valueTransferPriceBulled.toString().toLong().toString())
        custom.labelBankName.text = item.bank

        custom.buttonTransafer.setOnClickListener {
            // chooseBankId must still hold a real account id (above 0) when the button is pressed.
            if (chooseBankId!=null && chooseBankId!! > 0){
                dialog.dismiss()
                requestWithdraw(chooseBankId!!)
            }else{
                showCustomSnackbar(this,custom.root, "Pilih Bank", true , 10)
            }

        }
        custom.buttonClose.setOnClickListener {
            dialog.dismiss()

        }

        // Runs whenever the sheet closes, whether by the close button, a swipe or a confirmed
        // transfer. It resets both selection fields and the row's flag, so the list returns to
        // having nothing chosen.
        dialog.setOnDismissListener {
            chooseBankId = -1
            canTransfer = false
            for (aba in adapter.adapterItems) {
                if (aba.id == item.id) {
                    aba.isChoose = false
                    break
                }
            }
            fastAdapter.notifyAdapterDataSetChanged()
        }

        dialog.show()
        // The window is reached after show(); the transparent background lets the sheet layout's
        // own shape show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setupSwipeRefresh() {

        // A pull starts a new fetch; the refresh indicator is turned off by a timer, not by the
        // fetch finishing.
        binding.swipeRefresh.setOnRefreshListener {
            getBankAccount()
            // Ticks every 1000 ms for 2000 ms; each tick and the finish turn off the spinner, so
            // it disappears within about a second.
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
    }

    /**
     * Loading state: hides the data and the empty view, greys the add button and clears
     * canTransfer while a fetch runs.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.toolbar.btnAdd.visibility = View.GONE
        canTransfer = false
        binding.layoutBottom.visibility = View.GONE
        binding.btnAddBankAccount.setBackgroundResource(R.drawable.rounded_bg_8dp_grey_super_soft3)
        binding.textBtnAddBankAccount.setTextColor(resources.getColor(R.color.grey2))
    }

    /**
     * Data state: the add button is greyed at exactly 3 accounts, matching the click guard in
     * setListener.
     */
    fun showData() {
        binding.layoutBottom.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        if (adapter.adapterItemCount == 3) {
            binding.btnAddBankAccount.setBackgroundResource(R.drawable.rounded_bg_8dp_grey_super_soft3)
            binding.textBtnAddBankAccount.setTextColor(resources.getColor(R.color.grey2))
        } else {
            binding.btnAddBankAccount.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            binding.textBtnAddBankAccount.setTextColor(resources.getColor(R.color.white))
        }
        canTransfer = false
    }

    /**
     * Empty or error state: the list is hidden and adding an account stays available.
     */
    fun showDataNotFound() {
        binding.layoutBottom.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.toolbar.btnAdd.visibility = View.GONE
        canTransfer = false
        binding.btnAddBankAccount.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
        binding.textBtnAddBankAccount.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * Loads the accounts from the store or the user endpoint, depending on isStore, and rebuilds
     * the list. It shows the loading state first and ends in showData or showDataNotFound.
     */
    fun getBankAccount() {
        showProgress()
        // Retry action for handleLoadFailure: closes the shared dialog and runs the whole fetch
        // again.
        val simpleCallback = View.OnClickListener {
            checkDialogDismissable(dialog)
            getBankAccount()
        }
        val cancelCallback = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        if (isStore) {
            callbackGetBankAccount = service.getStoreBankAccount("bearer " + token.data)
        } else {
            callbackGetBankAccount = service.getUserBankAccount("bearer " + token.data)
        }
        callbackGetBankAccount!!.enqueue(object : Callback<ResponseGetListBankAccountSchema> {
            override fun onResponse(
                call: Call<ResponseGetListBankAccountSchema>,
                response: Response<ResponseGetListBankAccountSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    // A successful HTTP response still needs statusCode 200 in the body; any other
                    // code shows the body's message.
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        val bankAccountResult = schema.data
                        // The adapter is cleared only when the new list is non-empty; an empty
                        // result just switches to the not-found layout.
                        if (bankAccountResult!!.size != 0) {
                            adapter.clear()
                            for (i in bankAccountResult.indices) {
                                val bankAccount = bankAccountResult[i]
                                val adapterBankAccount = AdapterChooseBankAccount(this@ChooseBankAccountActivity)
                                adapterBankAccount.id = bankAccount.id
                                // Each account must carry a detail with an id, because bankId
                                // drives the minimum and fee rules.
                                adapterBankAccount.bankId = bankAccount.detail!!.id!!
                                adapterBankAccount.name = bankAccount.account
                                adapterBankAccount.number = bankAccount.number
                                adapterBankAccount.bank = bankAccount.detail!!.name
                                adapter.add(adapterBankAccount)
                            }
                            showData()
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(
                            this@ChooseBankAccountActivity,
                            binding.root,
                            schema.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    // Non-2xx responses show whatever Util.parseError extracts from the error
                    // response.
                    showDataNotFound()
                    showCustomSnackbar(
                        this@ChooseBankAccountActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            // Network failures show the empty state and hand retry or cancel to handleLoadFailure.
            override fun onFailure(call: Call<ResponseGetListBankAccountSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, simpleCallback, cancelCallback)
            }
        })
    }

    /**
     * Submits a withdrawal of the whole balance to the given account id. The endpoint and the id
     * field depend on the mode.
     */
    fun requestWithdraw(idBank: Long) {
        showLoading()
        val simpleCallback = View.OnClickListener {
            checkDialogDismissable(dialog)
            requestWithdraw(idBank)
        }
        val cancelCallback = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        val withdraw = RequestWithdraw()
        // Affiliate mode always uses user_bank_id and the affiliate endpoint, whatever isStore
        // says. Otherwise store mode uses store_bank_id and the store endpoint, and user mode uses
        // user_bank_id.
        if (isAffiliate) {
            withdraw.user_bank_id = idBank
        } else {
            if (isStore) {
                withdraw.store_bank_id = idBank
            } else {
                withdraw.user_bank_id = idBank
            }
        }
        // The amount is sent as the raw balance string from the intent.
        withdraw.value = this.balance

        if (isAffiliate) {
            callbackRequestWithdraw =
                service.requestWithdrawAffiliate("bearer " + token.data, withdraw)
        } else {
            if (isStore) {
                callbackRequestWithdraw =
                    service.requestWithdrawStore("bearer " + token.data, withdraw)
            } else {
                callbackRequestWithdraw =
                    service.requestWithdrawUser("bearer " + token.data, withdraw)
            }
        }

        callbackRequestWithdraw!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog from showLoading is closed before any result is handled.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    if (response.body()!!.statusCode != null && response.body()!!.statusCode == 200) {
                        val intent = Intent(
                            this@ChooseBankAccountActivity,
                            CheckWithdrawOtpVerificationActivity::class.java
                        )
                        // data is required on success and is converted to an Int as the withdrawal
                        // id for OTP verification.
                        intent.putExtra("idWithdraw", response.body()!!.data!!.toInt())
                        intent.putExtra("isStore", isStore)
                        intent.putExtra("isAffiliate", isAffiliate)
                        startActivity(intent)
                        // Returns isFinish to the launching activity, the same signal this
                        // activity reads from CreateBankAccountActivity in onActivityResult.
                        val intentData = Intent()
                        intentData.putExtra("isFinish", true)
                        setResult(RESULT_OK, intentData)
                        finish()

                    } else {
                        // A 200 HTTP response with another statusCode needs a non-null message to
                        // show.
                        showAlert(
                            getString(R.string.text_warning),
                            response.body()!!.message!!
                        ) { checkDialogDismissable(dialog) }
                    }
                } else {
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response)
                            .toString() + ""
                    ) { checkDialogDismissable(dialog) }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, simpleCallback, cancelCallback)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_BANK && resultCode == RESULT_OK) {
            // RESULT_OK is expected to come with data; the list is refetched only when it carries
            // isFinish true.
            val finish = data!!.getBooleanExtra("isFinish", false)
            if (finish) {
                getBankAccount()
            }
        }
    }
}
