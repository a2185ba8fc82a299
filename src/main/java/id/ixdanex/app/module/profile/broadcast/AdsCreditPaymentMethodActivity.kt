/*
 * Screen for choosing how to pay for ads credit: it needs a "price" extra, loads the payment
 * method list from the API, groups the usable methods by payment type and shows the groups in a
 * RecyclerView. onCreate runs initConfig, which closes the screen if there is no price; otherwise
 * initUI sets up the list and starts getPaymentMethods. Each group item keeps a reference to this
 * activity through newAdsActivity. Once paymentMethodData is set, changeActivity opens the
 * confirmation screen, and onActivityResult passes an isFinish result back to whoever opened this
 * screen.
 */
package id.ixdanex.app.module.profile.broadcast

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
import id.ixdanex.app.databinding.ActivityAdsCreditPaymentMethodBinding
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListPaymentMethodSchema
import id.ixdanex.app.model.schema.ResponseTransactionFaspaySchema
import id.ixdanex.app.model.schema.ResponseTransactionMidtransSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.io.Serializable
import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdsCreditPaymentMethodActivity : BaseActivity() {

    private lateinit var binding: ActivityAdsCreditPaymentMethodBinding
    var paymentMethodData: ResponsePaymentMethod? = null
    var price: String? = null
    /**
     * Request code for the confirmation screen; onActivityResult only acts on results that carry
     * this code.
     */
    var PAYMENT_CODE = 1111

    /**
     * Payment groups in the order they were first seen; each group's listPayment holds the methods
     * of that type.
     */
    var listPaymentMethodType: ArrayList<AdapterTransactionPaymentMethodType> = ArrayList()
    lateinit var adapter : ItemAdapter<AdapterTransactionPaymentMethodType>
    lateinit var fastAdapter : FastAdapter<AdapterTransactionPaymentMethodType>

    /**
     * Kept so onDestroy can cancel the request if the screen closes before the response arrives.
     */
    var callbackGetPaymentMethod: Call<ResponseGetListPaymentMethodSchema>? = null
    var callbackReqTransactionMidtrans: Call<ResponseTransactionMidtransSchema>? = null
    var callbackReqTransactionFaspay: Call<ResponseTransactionFaspaySchema>? = null
    lateinit var service: APIHelper
    var token: Token? = null
    var storeUser: Store? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdsCreditPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        callbackGetPaymentMethod?.cancel()
        callbackReqTransactionMidtrans?.cancel()
        callbackReqTransactionFaspay?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // The !! throws if Util.getAPIHelper returns null, so the screen cannot start without a
        // service.
        this.service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter!!)

        // The price is required: without it the screen finishes before any UI setup or network
        // call.
        price = intent.getStringExtra("price")

        if(price != null) {
            initUI()
        }else{
            finish()
        }
    }

    override fun initUI() {

        binding.toolbar.title.text = "Pilih Metode Pembayaran"

        binding.revListPayment.layoutManager = LinearLayoutManager(this)
        binding.revListPayment.adapter = fastAdapter
        binding.revListPayment.isNestedScrollingEnabled = false

        getPaymentMethods()

        setListener()

    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
    }

    /**
     * Does nothing while paymentMethodData is null; the cast to Serializable throws if the stored
     * object is not Serializable.
     */
    fun changeActivity(){
        paymentMethodData?.let {
            val intent = Intent(this, AdsCreditPaymentConfirmationActivity::class.java)
            intent?.putExtra("price", price)
            intent.putExtra("selectPaymentMethod", it as Serializable)
            startActivityForResult(intent, PAYMENT_CODE)
        }
    }

    /**
     * Adds each group to the adapter unless its code is cod, paylater or balance; groups named
     * wallet or bank_transfer, for example, are shown.
     */
    fun setData(){
        listPaymentMethodType.forEach {
            if(!it.code.equals("cod") && !it.code.equals("paylater") && !it.code.equals("balance")) {
                adapter?.add(it)
            }
        }
    }


    /**
     * Shows a loading dialog and fetches the list; on a network failure, handleLoadFailure gets a
     * retry listener that calls this method again and a close listener that only dismisses the
     * dialog.
     */
    fun getPaymentMethods(){
        showLoading()
        val reqCallback = View.OnClickListener {
            checkDialogDismissable(dialog)
            getPaymentMethods()
        }
        val closeCallback = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        callbackGetPaymentMethod = service.getPaymentMethodList()
        callbackGetPaymentMethod!!.enqueue(object: Callback<ResponseGetListPaymentMethodSchema>{
            override fun onResponse(call: Call<ResponseGetListPaymentMethodSchema>, response: Response<ResponseGetListPaymentMethodSchema>) {
                checkDialogDismissable(dialog)

                if(response.isSuccessful){
                    val data = response.body()!!
                    // The list is built only when statusCode is 200; any other status shows the
                    // server's message in a snackbar.
                    if(data?.statusCode != null && data?.statusCode == 200){
                        data.data!!.forEach { item ->
                            var selected = false
                            // An item is kept only if its code is not cod or briceria, enabled is
                            // true, and its type is not paylater_faspay or credit. The !! on
                            // enabled throws if a non-cod item has no enabled value.
                            if(!item.code.equals("cod")){
                                if(item.enabled!!
                                    && !item.code.equals("briceria")
                                    && !item.type.equals("paylater_faspay")
                                    && !item.type.equals("credit")){
                                    selected = true
                                }
                                else{
                                    selected = false
                                }
                            }
                            else{
                                selected = false
                            }

                            if(selected){
                                var paymentType = AdapterTransactionPaymentMethodType(this@AdsCreditPaymentMethodActivity)
                                paymentType.newAdsActivity = this@AdsCreditPaymentMethodActivity
                                // The id is the number of groups so far plus one; for example,
                                // with two groups already it is 3. If a matching group is found
                                // below, this new object is dropped.
                                paymentType.id = listPaymentMethodType.size+1
                                paymentType.code = item.type
                                // Type names are mapped onto group codes: gopay becomes wallet,
                                // virtual_account becomes bank_transfer and ritel becomes
                                // payment_point. Items of type gopay and wallet therefore land in
                                // the same group.
                                if(paymentType.code.equals("gopay")){
                                    paymentType.code = "wallet"
                                }
                                if(paymentType.code.equals("virtual_account")){
                                    paymentType.code = "bank_transfer"
                                }
                                if(paymentType.code.equals("ritel")){
                                    paymentType.code = "payment_point"
                                }
                                paymentType.listPayment = ArrayList()

                                // Reuse the existing group when this type is already listed
                                for (method in listPaymentMethodType) {
                                    // Compares the mapped code, so a reused group keeps its own id
                                    // and its existing list.
                                    if(paymentType.code!! == method.code){
                                        paymentType = method
                                        break
                                    }
                                }

                                val paymentMethod = AdapterTransactionPaymentMethod(this@AdsCreditPaymentMethodActivity)
                                paymentMethod.id = item.id
                                paymentMethod.name = item.name
                                paymentMethod.code = item.code
                                // Uses the fee of the first entry that has is_subscription equal
                                // to 1 and a non-null fee. If no entry matches, desc is not set.
                                if(item.payment_method_fee != null && item.payment_method_fee!!.size > 0){
                                    for (feeItem in item.payment_method_fee!!) {
                                        if(feeItem.is_subscription != null) {
                                            if (feeItem.is_subscription == 1) {
                                                if(feeItem.fee != null) {
                                                    paymentMethod.desc = "Biaya layanan Rp ${Util.amountAdapterBig(feeItem.fee)}"
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                                paymentMethod.image = ""
                                // Builds the image URL from Constants.IMG_URL. A path such as
                                // bank/bca.png becomes IMG_URL plus static/bank/bca.png, while
                                // static/x.png is appended unchanged. A null or empty image leaves
                                // the URL as an empty string.
                                if(item.image != null && item.image != "") {
                                    var baseImg = Constants.IMG_URL
                                    if (item.image?.contains("static/")!!) {
                                        baseImg += "${item.image}"
                                    } else {
                                        baseImg += "static/${item.image}"
                                    }
                                    paymentMethod.image = baseImg
                                }

                                paymentMethod.paymentMethodData = item

                                paymentType.listPayment!!.add(paymentMethod)

                                // A size of 1 means the group was created for this item with an
                                // empty list, so it is registered exactly once. A reused group
                                // already has at least one method, so its size is 2 or more.
                                if(paymentType.listPayment!!.size == 1) {
                                    listPaymentMethodType.add(paymentType)
                                }
                            }
                        }

                        // Runs only after every item is grouped, so the adapter gets complete
                        // groups.
                        setData()
                    }
                    else{
                        // The !! throws if the error response has no message.
                        showCustomSnackbar(this@AdsCreditPaymentMethodActivity, binding.root, data?.message!!, true, 10)
                    }
                }
                else{
                    showCustomSnackbar(this@AdsCreditPaymentMethodActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListPaymentMethodSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, reqCallback, closeCallback)
            }

        })
    }

    /**
     * When the confirmation screen returns OK with isFinish true, this screen returns the same
     * flag and closes. That lets the closing carry back through each screen that opened the next.
     * The !! assumes an OK result always includes an Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == PAYMENT_CODE && resultCode == Activity.RESULT_OK){
            if(data!!.getBooleanExtra("isFinish", false)){
                val i = Intent()
                i.putExtra("isFinish", true)
                setResult(Activity.RESULT_OK, i)
                finish()
            }
        }
    }
}
