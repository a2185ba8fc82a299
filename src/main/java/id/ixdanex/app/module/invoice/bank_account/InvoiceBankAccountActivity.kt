/*
 * Lists the user's invoice bank accounts fetched from the API, lets them add, edit or delete one,
 * and, when started with the "select" extra, lets them pick one and return it to the caller.
 * onCreate runs initConfig, initUI and setListener in that order: the service, token and adapters
 * are built first, then the RecyclerView is wired and the first load starts, then handlers are
 * attached to the adapter built earlier. getBankAccount refills the shared ItemAdapter, while
 * selectInvoiceBankAccount holds the chosen account, which checkSelectData mirrors onto the row
 * radios and the save button. Deletes reload the list directly, and edits reload it through
 * onActivityResult when the editor reports isFinish.
 */
package id.ixdanex.app.module.invoice.bank_account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterInvoiceBankAccount
import id.ixdanex.app.adapter.AdapterMoreOptionOther
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityInvoiceBankAccountBinding
import id.ixdanex.app.databinding.CustomDialogMore2Binding
import id.ixdanex.app.databinding.ItemAdapterInvoiceBankAccountBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.invoice.InvoiceBankAccount
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.invoice.ResponseGetListInvoiceBankAccountSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InvoiceBankAccountActivity : BaseActivity() {

    lateinit var binding: ActivityInvoiceBankAccountBinding
    lateinit var service: APIHelper
    lateinit var token: Token

    lateinit var adapter: ItemAdapter<AdapterInvoiceBankAccount>
    lateinit var fastAdapter: FastAdapter<AdapterInvoiceBankAccount>

    /**
     * Both requests are kept in fields so onDestroy can cancel whichever is still in flight;
     * either stays null until its first call.
     */
    var callbackGetBankAccount: Call<ResponseGetListInvoiceBankAccountSchema>? = null
    var callbackDeleteBankAccount: Call<GeneralSchema>? = null

    /**
     * Read from the "select" intent extra; when true, the bottom bar is shown and row taps set the
     * selection.
     */
    var select = false
    /**
     * Seeded from the "invoiceBankAccount" extra, replaced on each row tap in select mode, and
     * reset to null when that account is deleted.
     */
    var selectInvoiceBankAccount: InvoiceBankAccount? = null

    /**
     * One request code is shared by add and edit launches of the editor, so onActivityResult
     * handles both the same way.
     */
    var CODE_BANK = 11111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoiceBankAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        callbackGetBankAccount?.cancel()
        callbackDeleteBankAccount?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // Both lookups use !!, so a missing API helper or stored token throws here, before any UI
        // is built.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        intent.getBooleanExtra("select", false)
        select = intent.getBooleanExtra("select", false)
        // The extra is cast only when present; a value of any other type would throw
        // ClassCastException.
        if (intent.getSerializableExtra("invoiceBankAccount") != null) {
            selectInvoiceBankAccount = intent.getSerializableExtra("invoiceBankAccount") as InvoiceBankAccount
        }

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Informasi Nomor Rekening"
        binding.revListBank.layoutManager = LinearLayoutManager(this)
        binding.revListBank.adapter = fastAdapter
        binding.revListBank.isNestedScrollingEnabled = false

        // In select mode, the add button is lifted to 90dp so it clears the visible cancel/save
        // bar; otherwise it sits 20dp from the bottom and the bar is gone.
        if (select) {
            (binding.btnAdd.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                Util.convertDpToPx(90, this)
            binding.layoutBottom.visibility = View.VISIBLE
        } else {
            (binding.btnAdd.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                Util.convertDpToPx(20, this)
            binding.layoutBottom.visibility = View.GONE
        }

        // Starts the first load; the response arrives asynchronously, so it is handled after
        // setListener has attached the click handlers.
        getBankAccount()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Adding opens the editor with no account extra; a finished result comes back through
        // onActivityResult with CODE_BANK.
        binding.btnAdd.setOnClickListener {
            startActivityForResult(
                Intent(
                    this@InvoiceBankAccountActivity,
                    CreateUpdateInvoiceBankAccountActivity::class.java
                ),
                CODE_BANK
            )
        }

        binding.buttonCancel.setOnClickListener {
            onBackPressed()
        }

        // The result is returned only when checkSelectData reports a selection, and it is sent
        // under the same "invoiceBankAccount" key this screen reads on start.
        binding.buttonSave.setOnClickListener {
            if (checkSelectData()) {
                val intent = Intent()
                intent.putExtra("invoiceBankAccount", selectInvoiceBankAccount)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // Row taps matter only in select mode, where they store the row's account and refresh the
        // radios; returning false leaves the event unconsumed.
        fastAdapter.onClickListener = { _, _: IAdapter<AdapterInvoiceBankAccount>,
                                        item: AdapterInvoiceBankAccount, _ ->

            if (select) {
                selectInvoiceBankAccount = item.data
                checkSelectData()
            }

            false
        }

        // Attaches a click listener to each row's btnAction view, so tapping that button opens the
        // edit/delete sheet instead of selecting the row.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterInvoiceBankAccount>() {
            inline fun <reified T : ViewBinding> RecyclerView.ViewHolder.asBinding(block: (T) -> View): View? {
                return if (this is BindingViewHolder<*> && this.binding is T) {
                    block(this.binding as T)
                } else {
                    null
                }
            }

            // Holders that are not BindingViewHolder, or that hold another binding type, yield
            // null, so no listener is attached to them.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return (viewHolder as? BindingViewHolder<*>)?.let {
                    when (val binding = it.binding) {
                        is ItemAdapterInvoiceBankAccountBinding -> binding.btnAction
                        else -> null
                    }
                }
            }

            override fun onClick(
                v: View, position: Int,
                fastAdapter: FastAdapter<AdapterInvoiceBankAccount>, item: AdapterInvoiceBankAccount
            ) {
                showActionDialog(item)
            }
        })
    }

    /**
     * With no selection, the save button turns grey and false is returned. Otherwise the row whose
     * id matches is marked and every other row with isSelect set is unmarked. Example: rows 5, 7
     * and 9 with selection 7 mark row 7 and clear the others. If no row matches, nothing changes,
     * but the button still turns primary and true is returned.
     */
    fun checkSelectData(): Boolean {
        if (selectInvoiceBankAccount == null) {
            binding.buttonSave.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
            return false
        }

        for (i in adapter.adapterItems) {
            if (i.id != selectInvoiceBankAccount?.id) continue

            i.setSelectRadio(true)
            for (ii in adapter.adapterItems) {
                if (ii.id != i.id && ii.isSelect) {
                    ii.setSelectRadio(false)
                }
            }

            break
        }

        binding.buttonSave.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
        return true
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            getBankAccount()

            // The spinner is cleared on the timer's ticks and again when it finishes after about 2
            // s, whether or not the request has ended. getBankAccount shows its own progress bar
            // meanwhile.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (_: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (_: Exception) {
                    }
                }
            }.start()
        }
    }

    /**
     * The add button is hidden while loading and shown again by showData or showDataNotFound.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.btnAdd.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE

        // Adding is capped by count: 2 listed accounts keep the button visible, while 3 or more
        // hide it.
        if (adapter.adapterItemCount >= 3) {
            binding.btnAdd.visibility = View.GONE
        } else {
            binding.btnAdd.visibility = View.VISIBLE
        }
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE

        // The empty and error states always allow adding an account.
        binding.btnAdd.visibility = View.VISIBLE
    }

    /**
     * Builds a bottom sheet with option 1 (edit) and option 2 (delete). A tap first dismisses the
     * sheet, then dispatches on the option id, which is compared as a Long.
     */
    fun showActionDialog(itemList: AdapterInvoiceBankAccount) {
        val bottomDialog = BottomSheetDialog(this)
        val binding = CustomDialogMore2Binding.inflate(layoutInflater)
        bottomDialog.setContentView(binding.root)

        val adapter = ItemAdapter<AdapterMoreOptionOther>()
        val fastAdapter = FastAdapter.with(adapter)

        binding.textDesc.text = "Aksi"
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        adapter.add(AdapterMoreOptionOther(
            this
        ).apply {
            this.id = 1
            this.title = "Ubah Nomor Rekening"
            this.icon = R.drawable.ic_pen
            this.textColor = R.color.grey_darker
        })

        adapter.add(AdapterMoreOptionOther(
            this
        ).apply {
            this.id = 2
            this.title = "Hapus Nomor Rekening"
            this.icon = R.drawable.ic_u_trash
            this.textColor = R.color.red
        })

        fastAdapter.onClickListener = { _, _: IAdapter<AdapterMoreOptionOther>, aoo: AdapterMoreOptionOther, _ ->

            bottomDialog.dismiss()

            when {
                // Editing passes the row's full account to the editor under the shared request
                // code, so a finished edit reloads the list.
                aoo.id != null && aoo.id!! == 1L -> {
                    // ubah
                    val intent = Intent(this, CreateUpdateInvoiceBankAccountActivity::class.java)
                    intent.putExtra("invoiceBankAccount", itemList.data)
                    startActivityForResult(intent, CODE_BANK)
                }

                // The row id is force-unwrapped, so a row without an id throws here.
                aoo.id != null && aoo.id!! == 2L -> {
                    // hapus
                    showDialogDeleteBankAccount(itemList.id!!)
                }
            }

            false
        }

        binding.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }

        bottomDialog.show()
        // The window exists once the dialog is shown. Its background is made transparent so only
        // the inflated layout's own background is visible.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Non-cancelable, so only the two buttons close it. Confirming dismisses the dialog and sends
     * a delete request whose InvoiceBankAccount carries only the id.
     */
    fun showDialogDeleteBankAccount(id: Long) {
        val builder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        builder.setView(dialogView)

        val textTitle = dialogView.findViewById(R.id.textTitle) as TextView
        val textDesc = dialogView.findViewById(R.id.textDesc) as TextView
        val buttonCancel = dialogView.findViewById(R.id.buttonCancel) as TextView
        val buttonAction = dialogView.findViewById(R.id.buttonAction) as TextView

        textTitle.text = "Hapus Nomor Rekening?"
        textDesc.text = "Apakah kamu ingin menghapus nomor rekening ini?"
        buttonCancel.text = "Tutup"
        buttonAction.text = "Ya, Hapus"

        val alertDialog = builder.create()
        buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        buttonAction.setOnClickListener {
            alertDialog.dismiss()
            deleteAccountBank(InvoiceBankAccount().apply {
                this.id = id
            })
        }

        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Each call shows the progress state and issues a fresh request. The retry listener handed to
     * handleLoadFailure calls this method again, and both listeners first pass the activity's
     * dialog to checkDialogDismissable.
     */
    fun getBankAccount() {
        showProgress()

        val listenerBtnReload = View.OnClickListener {
            checkDialogDismissable(dialog)
            getBankAccount()
        }
        val listenerBtnCancel = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // Only the first page is requested: empty search, offset 0 and limit 10.
        val param = HashMap<String, Any>()
        param["search"] = ""
        param["offset"] = "0"
        param["limit"] = "10"

        callbackGetBankAccount = service.getInvoiceBankAccount("bearer " + token.data, param)
        callbackGetBankAccount!!.enqueue(object :
            Callback<ResponseGetListInvoiceBankAccountSchema> {
            override fun onResponse(
                call: Call<ResponseGetListInvoiceBankAccountSchema>,
                response: Response<ResponseGetListInvoiceBankAccountSchema>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()

                    // A successful HTTP response is still checked for statusCode 200 in the body;
                    // the body and its data/result are force-unwrapped.
                    if (body!!.statusCode == 200) {
                        if (body.data!!.result!!.size != 0) {
                            // The adapter is cleared before the rows are re-added, so a reload
                            // replaces the list rather than appending to it.
                            adapter.clear()

                            for (i in body.data!!.result!!) {
                                val ad = AdapterInvoiceBankAccount(
                                    this@InvoiceBankAccountActivity
                                ).apply {
                                    this.id = i.id
                                    this.name = i.name
                                    this.number = i.number
                                    // Each account must carry a bank, or the !! throws while the
                                    // list is being built.
                                    this.bank = i.bank!!.name
                                    this.data = i
                                    this.isSelect = this@InvoiceBankAccountActivity.select
                                }

                                adapter.add(ad)
                            }

                            // When a selection exists, the radios are synced 200 ms later on the
                            // callback thread's looper instead of right away.
                            if (selectInvoiceBankAccount != null) {
                                val handler = Handler()
                                handler.postDelayed({ checkSelectData() }, 200)
                            }

                            // Called after the rows are added, so the three-account rule for the
                            // add button sees the new count.
                            showData()
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        // A non-200 body status shows the empty state along with the server's
                        // message.
                        showDataNotFound()
                        showCustomSnackbar(
                            this@InvoiceBankAccountActivity,
                            binding.root,
                            body.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    // An HTTP error shows the empty state along with the text produced by
                    // Util.parseError.
                    showDataNotFound()
                    showCustomSnackbar(
                        this@InvoiceBankAccountActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<ResponseGetListInvoiceBankAccountSchema>,
                t: Throwable
            ) {
                // On a transport failure, the empty state is shown and handleLoadFailure gets the
                // retry and cancel listeners built above.
                showDataNotFound()
                handleLoadFailure(t, listenerBtnReload, listenerBtnCancel)
            }

        })
    }

    /**
     * showLoading is paired with the checkDialogDismissable calls at the start of both callbacks.
     * The retry listener re-sends the same account object.
     */
    fun deleteAccountBank(data: InvoiceBankAccount) {
        showLoading()

        val listenerBtnReload = View.OnClickListener {
            checkDialogDismissable(dialog)
            deleteAccountBank(data)
        }
        val listenerBtnCancel = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackDeleteBankAccount =
            service.deleteInvoiceBankAccount("bearer " + token.data, data)
        callbackDeleteBankAccount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val body = response.body()

                    if (body!!.statusCode == 200) {
                        // If the deleted account was the selection, the selection is cleared and
                        // the save button turns grey before the list is reloaded.
                        if (selectInvoiceBankAccount?.id == data.id) {
                            selectInvoiceBankAccount = null
                            checkSelectData()
                        }
                        getBankAccount()
                    } else {
                        showCustomSnackbar(
                            this@InvoiceBankAccountActivity,
                            binding.root,
                            body.message.toString(),
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@InvoiceBankAccountActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerBtnReload, listenerBtnCancel)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Only an editor result with RESULT_OK is handled. Its intent is force-unwrapped, and
            // the list reloads only when it reports isFinish true.
            requestCode == CODE_BANK && resultCode == Activity.RESULT_OK -> {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    getBankAccount()
                }
            }
        }
    }
}
