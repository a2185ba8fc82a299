/*
 * Shows the bank accounts of either a store or a user, loaded from the API and reloaded after
 * pull-to-refresh, after a new account is created, or after a delete succeeds. onCreate runs
 * initConfig, initUI and setListener in that order, because initUI binds the adapter and starts
 * the first load using the service, token and adapters that initConfig creates. Each load moves
 * the screen from showProgress to either showData or showDataNotFound. The in-flight calls are
 * kept in fields so onDestroy can cancel them. Tapping the choose button on a row closes the
 * screen.
 */
package id.ixdanex.app.module.inbox.chatEscrow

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
import id.ixdanex.app.adapter.AdapterChooseBankAccount
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityListBankEscrowBinding
import id.ixdanex.app.databinding.CustomDialogTncBankAccountBinding
import id.ixdanex.app.databinding.ItemAdapterChooseBankAccountBinding
import id.ixdanex.app.model.BankAccount
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListBankAccountSchema
import id.ixdanex.app.module.profile.bank.CreateBankAccountActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListBankEscrowActivity : BaseActivity() {

    lateinit var binding : ActivityListBankEscrowBinding

    /**
     * Items are added to and cleared from this ItemAdapter, while the RecyclerView is bound to the
     * FastAdapter that wraps it.
     */
    lateinit var adapter : ItemAdapter<AdapterChooseBankAccount>
    lateinit var fastAdapter: FastAdapter<AdapterChooseBankAccount>

    lateinit var service : APIHelper
    var token : String? = null

    /**
     * Read from the "isStore" extra, defaulting to false. It picks the store or user endpoints for
     * both loading and deleting, and is passed on to CreateBankAccountActivity.
     */
    var isStore = false

    /**
     * Each new request overwrites its field, so onDestroy can cancel only the most recent call of
     * each kind.
     */
    var callbackGetBankAccount : Call<ResponseGetListBankAccountSchema>? = null
    var callbackDeleteBankAccount : Call<GeneralSchema>? = null

    /**
     * Request code for the create-account screen, checked again in onActivityResult.
     */
    var CODE_BANK = 11111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListBankEscrowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancels whichever requests are still held before the activity is torn down.
        if (callbackGetBankAccount != null){
            callbackGetBankAccount?.cancel()
        }

        if (callbackDeleteBankAccount != null){
            callbackDeleteBankAccount?.cancel()
        }

        super.onDestroy()
    }

    override fun initConfig() {
        isStore = intent.getBooleanExtra("isStore", false)
        // The !! makes startup fail here if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data

        adapter = ItemAdapter()
        // FastAdapter.with wraps the ItemAdapter, so whatever adapter holds is what the list
        // renders.
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Rekening Bank"

        binding.toolbar.btnInfo.visibility = View.VISIBLE

        binding.revListBank.layoutManager = LinearLayoutManager(this)
        binding.revListBank.adapter = fastAdapter
        binding.revListBank.isNestedScrollingEnabled = false

        // The first load starts only after the adapter has been attached to the list.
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

        // Passes the same isStore flag on, and the result comes back to onActivityResult under
        // CODE_BANK.
        binding.btnAdd.setOnClickListener {
            val intent = Intent(this, CreateBankAccountActivity::class.java)
            intent.putExtra("isStore", isStore)
            startActivityForResult(intent, CODE_BANK)
        }

        fastAdapter.addEventHook(object : ClickEventHook<AdapterChooseBankAccount>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Returns the choose button only for rows bound with
                // ItemAdapterChooseBankAccountBinding. For any other holder it returns null, and
                // no click is hooked.
                return if (viewHolder is BindingViewHolder<*>) {
                    val holder = viewHolder
                    if (holder.binding is ItemAdapterChooseBankAccountBinding){
                        (holder.binding as ItemAdapterChooseBankAccountBinding).btnChooseBankAccount
                    }else{
                        null
                    }
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapterItem: FastAdapter<AdapterChooseBankAccount>,
                item: AdapterChooseBankAccount
            ) {
                // Closes the screen without setting a result. The tapped item and its position are
                // not used.
                finish()
            }

        })
    }

    fun showDialogInfo(){
        val bottomDialog = BottomSheetDialog(this)
        val ui = CustomDialogTncBankAccountBinding.inflate(layoutInflater)
        val root = ui.root
        bottomDialog.setContentView(root)
        ui.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }
        bottomDialog.show()
        // Runs after show(). It makes the window background transparent, so only the inflated
        // layout's own background is visible.
        val window = bottomDialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {

            // The reload shows its own progress bar, so the swipe indicator does not need to wait
            // for it.
            getBankAccount()

            // Stops the refresh indicator shortly after the reload starts
            object : CountDownTimer(2000, 1000) {
                // With a 2000 ms span and a 1000 ms interval, the ticks and onFinish all clear the
                // indicator again. The empty catch blocks swallow any error raised while doing so.
                override fun onTick(l: Long) {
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
     * Also hides the bottom add section, so accounts cannot be added while a load is running.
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

        // Hide the add section once three accounts are listed
        if (adapter.adapterItemCount == 3){
            binding.line1.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
        }else{
            binding.line1.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike showProgress, this keeps the add section visible, so an account can still be created
     * when none are listed.
     */
    fun showDataNotFound(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE

        binding.line1.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.VISIBLE
    }

    /**
     * Sends the token as "bearer $token" to the store or user endpoint. The answer replaces the
     * list only when it is non-empty. Server errors and network failures end in showDataNotFound.
     */
    fun getBankAccount(){
        showProgress()
        // Passed to handleLoadFailure as the retry action: it closes the inherited dialog and
        // calls getBankAccount again. listener2 only closes the dialog.
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)

            getBankAccount()
        }

        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        if (isStore){
            callbackGetBankAccount = service.getStoreBankAccount("bearer $token")
        }else{
            callbackGetBankAccount = service.getUserBankAccount("bearer $token")
        }

        // The field was assigned in one of the two branches just above, so it is non-null here.
        callbackGetBankAccount!!.enqueue(object : Callback<ResponseGetListBankAccountSchema> {
            override fun onResponse(
                call: Call<ResponseGetListBankAccountSchema>,
                response: Response<ResponseGetListBankAccountSchema>
            ) {
                if (response.isSuccessful){
                    // The !! throws if a successful response has an empty body.
                    val schema = response.body()!!
                    // Only a statusCode of exactly 200 counts as success. Any other code, or a
                    // null one, shows schema.message instead.
                    if (schema.statusCode != null && schema.statusCode == 200){
                        val array = schema.data!!
                        // The adapter is cleared only when new rows arrive. On an empty result,
                        // the previous items stay in the adapter while layoutData is hidden.
                        if (array.isNotEmpty()){
                            adapter.clear()
                            for (data in array){
                                // Each row is filled from the response. bank comes from
                                // detail?.name, so it is null when detail is missing.
                                val v = AdapterChooseBankAccount(this@ListBankEscrowActivity)
                                v.id = data.id
                                v.name = data.account
                                v.number = data.number
                                v.bank = data.detail?.name
                                adapter.add(v)
                            }
                            showData()
                        }else{
                            showDataNotFound()
                        }
                    }else{
                        showDataNotFound()
                        showCustomSnackbar(this@ListBankEscrowActivity, binding.root, ""+schema.message, true, 10)
                    }
                }else{
                    showDataNotFound()
                    showCustomSnackbar(this@ListBankEscrowActivity, binding.root, ""+Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListBankAccountSchema>, t: Throwable) {
                showDataNotFound()
                // A network-level failure hands the retry and close listeners to
                // handleLoadFailure.
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Opens a loading dialog, sends listParam to the store or user delete endpoint, and on status
     * 200 reloads the whole list through getBankAccount.
     */
    fun deleteAccountBank(listParam : ArrayList<BankAccount>){
        showLoading()
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)

            deleteAccountBank(listParam)
        }

        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        if (isStore){
            callbackDeleteBankAccount = service.deleteStoreBankAccount("bearer $token", listParam)
        }else{
            callbackDeleteBankAccount = service.deleteUserBankAccount("bearer $token", listParam)
        }

        callbackDeleteBankAccount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // The loading dialog from showLoading is closed first in every response branch.
                checkDialogDismissable(dialog)
                if (response.isSuccessful){
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200){
                        getBankAccount()
                    }else{
                        showCustomSnackbar(this@ListBankEscrowActivity, binding.root, ""+schema.message, true, 10)
                    }
                }else{
                    showCustomSnackbar(this@ListBankEscrowActivity, binding.root, ""+Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                // The retry listener resends the same listParam.
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_BANK && resultCode == RESULT_OK){
            // The list is reloaded only when the create screen returns RESULT_OK with "isFinish"
            // set to true. The data!! assumes that a result intent was returned.
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            if (isFinish){
                getBankAccount()
            }
        }
    }

}
