/*
 * Loads a list of vouchers from the API into a RecyclerView and lets the user open a voucher's
 * detail screen or start a support chat. The first onResume runs initConfig, initUI and
 * setListener in that order, and initUI starts the first getVoucher load. Each network call is
 * kept in a field so onDestroy can cancel it. The detail and chat actions need a token; without
 * one the user is sent to login, and onActivityResult passes an isFinish result back to the
 * caller.
 */
package id.ixdanex.app.module.profile.voucher

import android.app.Activity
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
import id.ixdanex.app.adapter.AdapterVoucher
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityVoucherBinding
import id.ixdanex.app.databinding.CustomDialogDescriptionBinding
import id.ixdanex.app.databinding.ItemAdapterVoucherBinding
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseDetailVoucherSchema
import id.ixdanex.app.model.schema.ResponseGetListVoucherSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Overrides the initConfig, initUI and setListener hooks from BaseActivity and uses its inherited
 * showLoading, getDialog, checkDialogDismissable, showCustomSnackbar and handleLoadFailure
 * helpers.
 */
class VoucherActivity : BaseActivity() {
    lateinit var binding: ActivityVoucherBinding
    /**
     * Holds the item list behind fastAdapter; getVoucher clears and refills it on each successful,
     * non-empty load.
     */
    lateinit var adapter_voucher: ItemAdapter<AdapterVoucher>
    lateinit var fastAdapter: FastAdapter<AdapterVoucher>
    /**
     * Request code given to Util.goToLogin and matched again in onActivityResult.
     */
    var LOGIN_CODE = 1111
    lateinit var service: APIHelper
    /**
     * Read again from the application instance on every resume, so a login finished on another
     * screen takes effect when this one returns; null routes detail and chat taps to login.
     */
    var token: Token? = null
    /**
     * Guards the one-time setup; initUI clears it, so later resumes only refresh the token and
     * never reload the list or add listeners twice.
     */
    var isFirst = true
    /**
     * Each field holds only the latest call of its kind, so an earlier call replaced by a retry or
     * refresh is not reachable from onDestroy.
     */
    var callbackGetVoucher: Call<ResponseGetListVoucherSchema?>? = null
    var callbackDetailVoucher: Call<ResponseDetailVoucherSchema?>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Cancels any request still pending before the activity is torn down.
     */
    override fun onDestroy() {
        if (callbackGetVoucher != null) callbackGetVoucher!!.cancel()
        if (callbackDetailVoucher != null) callbackDetailVoucher!!.cancel()
        if (callbackCreateMessageSocial != null) callbackCreateMessageSocial!!.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        token = IxdanexApplication.getInstance(this).token
        if (isFirst) {
            initConfig()
            initUI()
            setListener()
        }
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        this.service = Util.getAPIHelper(this)!!
        adapter_voucher = ItemAdapter()
        // fastAdapter wraps adapter_voucher and must exist before initUI attaches it and
        // setListener adds the click hook.
        fastAdapter = FastAdapter.with(adapter_voucher)
    }

    override fun initUI() {
        binding.toolbar.title.text = getString(R.string.text_voucher)
        binding.revListVoucher.layoutManager = LinearLayoutManager(this)
        binding.revListVoucher.adapter = fastAdapter
        binding.revListVoucher.isNestedScrollingEnabled = false
        if (isFirst) isFirst = false
        // The first load runs here, after the adapter is attached to the list.
        getVoucher()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener { view: View? -> onBackPressed() }
        // The hook binds only to the viewDetail view inside each item binding; onBind returns null
        // for any other holder, so those get no click handling.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterVoucher>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterVoucherBinding) (viewHolder.binding as ItemAdapterVoucherBinding).viewDetail else null
            }

            override fun onClick(view: View, position: Int, fastAdapter: FastAdapter<AdapterVoucher>, item: AdapterVoucher) {
                if (token != null) {
                    // item.id is always set from the server id in getVoucher, which the !! here
                    // relies on.
                    getDetailVoucher(item.id!!)
                } else {
                    goToLogin()
                }
            }
        })
        binding.buttonChatCs.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (token != null) {
                    // The analytics event is sent only in production builds, before the chat
                    // request starts.
                    if (Constants.IS_PRODUCTION) {
                        val bundle = Bundle()
                        Util.sendDataToFirebase(this@VoucherActivity, bundle, "voucher_list_cs")
                    }
                    // The receiver id is fixed at 1 for this button.
                    createMessageSocial(1)
                } else {
                    goToLogin()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a successful login result that carries isFinish=true is forwarded; any other result
        // is ignored.
        if (requestCode == LOGIN_CODE && resultCode == Activity.RESULT_OK) {
            val isFinish = intent?.getBooleanExtra("isFinish", false)
            if (isFinish != null && isFinish == true) returnData()
        }
    }

    /**
     * Sets RESULT_OK with isFinish=true for whoever started this screen, but does not finish the
     * activity.
     */
    fun returnData() {
        val intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, intent)
    }

    fun goToLogin() {
        Util.goToLogin(this, LOGIN_CODE)
    }

    /**
     * Builds the sheet text from voucher_type_id: type 1 describes a cashback percentage, type 2 a
     * shipping-cost discount, and any other type gets only the trailing newline. Example: type 1,
     * value 10, min "50000", max "0" gives "...sebesar 10% dari total belanja" with a minimum line
     * and no maximum line.
     */
    fun showDialogDetailVoucher(voucher: ResponseVoucher) {
        val dialog = BottomSheetDialog(this@VoucherActivity)
        val bindingCustomDialog = CustomDialogDescriptionBinding.inflate(
            layoutInflater
        )
        dialog.setContentView(bindingCustomDialog.root)
        bindingCustomDialog.buttonClose.setOnClickListener(View.OnClickListener { v: View? -> dialog.dismiss() })
        bindingCustomDialog.textDesc.setText(voucher.title)
        var description = ""
        // min and max are compared with the string "0", so only that exact value counts as no
        // limit.
        if (voucher.voucher_type_id != null && voucher.voucher_type_id == 1) {
            val paramPercent = voucher.value.toString() + "%"
            description = "Voucher " + voucher.title + " untuk mendapatkan cashback poin sebesar " + paramPercent + " dari total belanja"
            description += "\n\nSyarat Penggunaan : \n"
            // For type 1 a zero minimum adds no line, whereas type 2 below states that there is no
            // minimum.
            if (!voucher.min.equals("0")) description += "\n- Minimal belanja Rp " + Util.amountAdapterBig(voucher.min)
            if (!voucher.max.equals("0")) description += "\n- Maksimal poin diperoleh " + Util.amountAdapterBig(voucher.max)
        } else if (voucher.voucher_type_id != null && voucher.voucher_type_id == 2) {
            val paramPercent = voucher.value.toString() + "%"
            description = "Voucher " + voucher.title + " untuk mendapatkan potongang ongkos kirim poin sebesar " + paramPercent + " dari ongkos kirim."
            description += "\n\nSyarat Penggunaan : \n"
            if (!voucher.min.equals("0")) description += "\n- Minimal belanja Rp " + Util.amountAdapterBig(voucher.min) else description += "\n- Tanpa minimal belanja"
            if (!voucher.max.equals("0")) description += "\n" + " -Maksimal potongan diperoleh Rp " + Util.amountAdapterBig(voucher.max)
        }
        description += "\n"
        bindingCustomDialog.description.setText(description)
        dialog.show()
        // The window exists once the dialog is shown; a transparent background leaves only the
        // inflated layout's own background visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Pull to refresh restarts getVoucher, which shows its own progress bar, so the swipe
     * indicator does not need to wait for the response.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            getVoucher()
            // Hide the refresh indicator shortly after the reload is triggered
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
        })
    }

    /**
     * The three show* methods keep exactly one of progressBar, layoutData and layoutDataNotFound
     * visible.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * The retry listener closes the error dialog and loads again, while listener2 only closes it;
     * both are handed to handleLoadFailure.
     */
    fun getVoucher() {
        showProgress()
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            getVoucher()
        }
        val listener2 = View.OnClickListener { getDialog()!!.dismiss() }
        var accessToken: String? = null
        // Without a token the header is null, so the list is also requested for logged-out users.
        if (token != null) accessToken = "bearer " + token!!.data
        callbackGetVoucher = service.getListVoucher(accessToken) as Call<ResponseGetListVoucherSchema?>
        callbackGetVoucher!!.enqueue(object : Callback<ResponseGetListVoucherSchema?> {
            override fun onResponse(call: Call<ResponseGetListVoucherSchema?>, response: Response<ResponseGetListVoucherSchema?>) {
                if (response.isSuccessful) {
                    val responsePayload = response.body()!!
                    // A successful HTTP response still needs statusCode 200 in the body; any other
                    // code, or none, shows the server message and the empty state.
                    if (responsePayload.statusCode == null || responsePayload.statusCode != 200) {
                        showDataNotFound()
                        showCustomSnackbar(this@VoucherActivity, binding.root, "" + responsePayload.message, true, 10)
                    } else {
                        val data = responsePayload.data!!
                        // An empty list does not clear the adapter; old items stay in it, but
                        // layoutData is hidden.
                        if (data.size != 0) {
                            adapter_voucher.clear()
                            for (i in data.indices) {
                                val item = data[i]
                                val voucherAdapter = AdapterVoucher(this@VoucherActivity)
                                // id, min and max are converted to Long here; the click hook later
                                // passes this id to getDetailVoucher.
                                voucherAdapter.id = item.id!!.toLong()
                                voucherAdapter.url = item.image
                                voucherAdapter.url = item.image
                                voucherAdapter.signature = item.updated_at
                                voucherAdapter.min = item.min!!.toLong()
                                voucherAdapter.max = item.max!!.toLong()
                                voucherAdapter.title = item.title
                                voucherAdapter.description = item.description
                                voucherAdapter.start_date = item.start_date
                                voucherAdapter.end_date = item.end_date
                                // The whole response item is kept on the row as well as the copied
                                // fields.
                                voucherAdapter.voucher = item
                                adapter_voucher.add(voucherAdapter)
                            }
                            showData()
                        } else {
                            showDataNotFound()
                        }
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(this@VoucherActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListVoucherSchema?>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Uses the inherited loading dialog instead of the list progress bar; both callbacks call
     * checkDialogDismissable first, so the dialog is handled on success, error and failure alike.
     */
    fun getDetailVoucher(id_voucher: Long) {
        showLoading()
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            // The retry repeats the request for the same voucher id.
            getDetailVoucher(id_voucher)
        }
        val listener2 = View.OnClickListener { getDialog()!!.dismiss() }
        var accessToken: String? = null
        if (token != null) accessToken = "bearer " + token!!.data
        callbackDetailVoucher = service.getDetailVoucher(accessToken, id_voucher) as Call<ResponseDetailVoucherSchema?>
        callbackDetailVoucher!!.enqueue(object : Callback<ResponseDetailVoucherSchema?> {
            override fun onResponse(call: Call<ResponseDetailVoucherSchema?>, response: Response<ResponseDetailVoucherSchema?>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responsePayload = response.body()!!
                    if (responsePayload.statusCode == null || responsePayload.statusCode != 200) {
                        showCustomSnackbar(this@VoucherActivity, binding.root, "" + responsePayload.message, true, 10)
                    } else {
                        // The detail payload goes to DetailVoucherActivity as the "voucher" extra;
                        // nothing else on this screen changes.
                        val data = responsePayload.data!!
                        val i = Intent(this@VoucherActivity, DetailVoucherActivity::class.java)
                        i.putExtra("voucher", data)
                        startActivity(i)
                    }
                } else {
                    showCustomSnackbar(this@VoucherActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDetailVoucherSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Called only from the chat button after the token check, which the !! on token data relies
     * on.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            createMessageSocial(id_user)
        }
        val listener2 = View.OnClickListener { getDialog()!!.dismiss() }
        val payload = CreateMessageSocialSchema()
        payload.receiver_id = id_user
        // The header has the same "bearer " prefix as the other requests, but here a token is
        // required.
        callbackCreateMessageSocial = service.createMessageSocial("bearer " + token?.data!!, payload) as Call<GeneralSchema?>
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responsePayload = response.body()!!
                    if (responsePayload.statusCode == null || responsePayload.statusCode != 200) {
                        showCustomSnackbar(this@VoucherActivity, binding.root, "" + responsePayload.message, true, 10)
                    } else {
                        // A second analytics event is logged only once the chat has been created,
                        // again only in production builds.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@VoucherActivity, bundle, "create_chat_cs")
                        }
                        val intent = Intent(this@VoucherActivity, DetailChatSocialRevActivity::class.java)
                        // The returned data is converted to Long and stored as a Serializable
                        // "id_chat" extra; null data gives a null extra.
                        intent.putExtra("id_chat", responsePayload.data?.toLong() as Serializable?)
                        startActivity(intent)
                    }
                } else {
                    showCustomSnackbar(this@VoucherActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listener, listener2)
            }
        })
    }
}
