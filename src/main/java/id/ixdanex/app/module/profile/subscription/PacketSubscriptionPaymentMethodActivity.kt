/*
 * Shows the payment methods a user can pick for a subscription package. initConfig reads the
 * chosen package, an optional voucher with its promo value, and the total from the launching
 * intent, then hands off to initUI. getPaymentMethods fetches the method list, drops some methods,
 * and groups the rest into type entries keyed by a normalized type code in listPaymentMethodType.
 * setData then copies the allowed groups into the item adapter behind the RecyclerView. When a
 * child screen started with PAYMENT_CODE reports isFinish, this screen returns the same flag to
 * its caller and closes.
 */
package id.ixdanex.app.module.profile.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTransactionPaymentMethod
import id.ixdanex.app.adapter.AdapterTransactionPaymentMethodType
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPacketSubscriptionPaymentMethodBinding
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListPaymentMethodSchema
import id.ixdanex.app.model.subscription.Subscription
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * BaseActivity drives the lifecycle hooks, and initConfig must run before initUI because initUI
 * uses the adapters and service it creates.
 */
class PacketSubscriptionPaymentMethodActivity : BaseActivity() {

    private lateinit var binding: ActivityPacketSubscriptionPaymentMethodBinding

    lateinit var service: APIHelper
    /**
     * Wraps adapter, so items added to adapter in setData show up in the list.
     */
    lateinit var fastAdapter:FastAdapter<AdapterTransactionPaymentMethodType>
    lateinit var adapter: ItemAdapter<AdapterTransactionPaymentMethodType>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPacketSubscriptionPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    var selectPackage:Subscription? = null
    var selectVoucher: ResponseVoucher?= null

    var token: Token? = null
    var storeUser: Store? = null
    /**
     * Filled by the response handler, with one entry per normalized type code, each holding its
     * methods in listPayment. setData reads it afterwards.
     */
    var listPaymentMethodType = arrayListOf<AdapterTransactionPaymentMethodType>()

    /**
     * Request code that onActivityResult matches before it reads the isFinish flag.
     */
    public var PAYMENT_CODE = 1111
    /**
     * Defaults to "0" and is replaced only when a voucher extra is present. getStringExtra may
     * then give null.
     */
    var valuePromo: String? = "0"
    var totalPayment: String = "0"

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser

        adapter = ItemAdapter<AdapterTransactionPaymentMethodType>()
        fastAdapter = FastAdapter.with(adapter)

        selectPackage = this.intent.getSerializableExtra("selectPackage") as Subscription

        // The promo value is read only together with a voucher, so without one it stays "0".
        if (this.intent.getSerializableExtra("selectVoucher") != null) {
            selectVoucher = this.intent.getSerializableExtra("selectVoucher") as ResponseVoucher?
            valuePromo = this.intent.getStringExtra("valuePromo")
        }

        if (this.intent.getStringExtra("totalPayment") != null) {
            totalPayment = this.intent.getStringExtra("totalPayment")!!
        }

        if (selectPackage != null){
            initUI()
        }else{
            finish()
        }
    }

    override fun initUI() {
        binding.toolbar.title.setText("Pilih Metode Pembayaran")

        binding.revListPayment.layoutManager = LinearLayoutManager(this)
        binding.revListPayment.adapter = fastAdapter
        // Scrolling is left to the enclosing layout rather than the list itself.
        binding.revListPayment.isNestedScrollingEnabled = false

        getPaymentMethods()
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
    }

    fun setData(){
        for (i in listPaymentMethodType){
            // Filters at group level on the normalized type codes, so a whole group with one of
            // these codes is left out of the list.
            if (!i.code.equals("cod") && !i.code.equals("paylater") && !i.code.equals("balance")){
                adapter.add(i)
            }
        }
    }

    fun getPaymentMethods(){
        showLoading()
        // Retry closes the dialog and calls this method again. That shows the loader once more and
        // replaces callbackGetPaymentMethod with a fresh call.
        val retry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getPaymentMethods()
        }
        val cancel = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        // Kept in a field so onDestroy can cancel the request while it is still running.
        callbackGetPaymentMethod = service.getPaymentMethodList()

        callbackGetPaymentMethod!!.enqueue(object : Callback<ResponseGetListPaymentMethodSchema> {
            override fun onResponse(
                call: Call<ResponseGetListPaymentMethodSchema>,
                response: Response<ResponseGetListPaymentMethodSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()!!
                    // A missing or non-200 status shows the server message and leaves the list
                    // empty.
                    if (res.statusCode == null || res.statusCode != 200) {
                        showCustomSnackbar(this@PacketSubscriptionPaymentMethodActivity, binding.root, res.message!!, true, 10)
                    } else {
                        for (j in res.data!!){
                            var enable = false

                            /** Skip COD, disabled, BRI Ceria, paylater and credit methods **/
                            if (j.code.equals("cod") ||
                                !j.enabled!! ||
                                j.code.equals("briceria") ||
                                j.type.equals("paylater_faspay") ||
                                j.type.equals("credit")){
                                enable = false
                            }else{
                                enable = true
                            }

                            if (enable){
                                var menuType = AdapterTransactionPaymentMethodType(this@PacketSubscriptionPaymentMethodActivity)
                                menuType.packetSubscriptionActivity = this@PacketSubscriptionPaymentMethodActivity
                                // The id is the group count plus one at creation, so the first new
                                // group gets 1 and the second gets 2. When an existing group is
                                // reused below, its id is kept and this object is discarded.
                                menuType.id = listPaymentMethodType.size + 1
                                menuType.code = j.type

                                // Type codes are normalized here (gopay to wallet, virtual_account
                                // to bank_transfer, ritel to payment_point), so they match the
                                // codes used for grouping and for the filter in setData.
                                if (menuType.code.equals("gopay")){
                                    menuType.code = "wallet"
                                }

                                if (menuType.code.equals("virtual_account")){
                                    menuType.code = "bank_transfer"
                                }

                                if (menuType.code.equals("ritel")){
                                    menuType.code = "payment_point"
                                }

                                menuType.listPayment = arrayListOf()
                                // When a group with the same code already exists, the method is
                                // appended to it instead of the new object.
                                for (i in listPaymentMethodType){
                                    if (menuType.code!!.equals(i.code)){
                                        menuType = i
                                        break
                                    }
                                }

                                var menu = AdapterTransactionPaymentMethod(this@PacketSubscriptionPaymentMethodActivity)
                                menu.id = j.id
                                menu.name = j.name
                                menu.code = j.code

                                // Uses the first fee entry marked is_subscription == 1 that has a
                                // fee. Without one, desc is left unset.
                                if (j.payment_method_fee != null && j.payment_method_fee!!.size > 0) {
                                    for (p in j.payment_method_fee!!) {
                                        if (p.is_subscription != null && p.is_subscription == 1) {
                                            if (p.fee != null) {
                                                menu.desc = "Biaya layanan Rp " + Util.amountAdapterBig(p.fee!!)
                                                break
                                            }
                                        }
                                    }
                                }

                                // A name without "static/" gets it inserted after IMG_URL, so
                                // "bank/x.png" becomes IMG_URL + "static/bank/x.png". A name
                                // already containing "static/" is appended as is.
                                menu.image = ""
                                if (j.image != null && j.image != "") {
                                    val img_url = Constants.IMG_URL
                                    if (j.image!!.contains("static/")) {
                                        menu.image = img_url + j.image
                                    } else {
                                        menu.image = img_url + "static/" + j.image
                                    }
                                }

                                menu.paymentMethodData = j

                                menuType.listPayment!!.add(menu)

                                // A size of 1 means the group was just created, so each group is
                                // added to listPaymentMethodType only once. Reused groups already
                                // hold earlier methods.
                                if (menuType.listPayment!!.size == 1) {
                                    listPaymentMethodType.add(menuType)
                                }
                            }
                        }

                        // Runs only after every method has been grouped, so the adapter receives
                        // complete groups.
                        setData()
                    }
                } else {
                    // A non-2xx HTTP status shows the parsed error body and does not offer a
                    // retry.
                    showCustomSnackbar(this@PacketSubscriptionPaymentMethodActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListPaymentMethodSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Only transport failures get the retry and cancel choices through
                // handleLoadFailure.
                handleLoadFailure(t, retry, cancel)
            }
        })
    }

    var callbackGetPaymentMethod : Call<ResponseGetListPaymentMethodSchema>? =null

    /**
     * Cancels the pending payment-method request when the screen is destroyed.
     */
    override fun onDestroy() {
        if (callbackGetPaymentMethod != null) {
            callbackGetPaymentMethod!!.cancel()
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PAYMENT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Assumes the child returns an intent whenever it reports RESULT_OK.
                val isFinish = data!!.getBooleanExtra("isFinish",false)
                // Other results leave this screen open so the user can choose another method.
                if (isFinish){
                    val returnIntent = Intent()
                    returnIntent.putExtra("isFinish", true)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }
        }
    }
}
