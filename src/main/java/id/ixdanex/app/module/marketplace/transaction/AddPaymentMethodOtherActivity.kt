/*
 * Lets the user pick an extra payment method and returns it to the calling screen as an activity
 * result. onCreate calls initConfig, which reads the two vouchers from the intent, sets up the API
 * service and an empty FastAdapter, then calls initUI. initUI binds the list and starts the
 * request in getPaymentMethods. The response callback drops methods that are blocked by a voucher,
 * coded "cod" or disabled, and groups the rest under a shared type code in listPaymentMethodType
 * before setData fills the adapter. changeActivity ends the screen only once paymentMethodData
 * holds a value.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.content.Context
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
import id.ixdanex.app.databinding.ActivityAddPaymentMethodOtherBinding
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListPaymentMethodSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddPaymentMethodOtherActivity : BaseActivity() {
    private lateinit var binding: ActivityAddPaymentMethodOtherBinding


    lateinit var service : APIHelper
    var token : Token? = null
    var storeUser : Store? = null


    lateinit var adapter : ItemAdapter<AdapterTransactionPaymentMethodType>
    lateinit var fastAdapter : FastAdapter<AdapterTransactionPaymentMethodType>

    var listPaymentMethodType = ArrayList<AdapterTransactionPaymentMethodType>()
    var paymentMethodData : ResponsePaymentMethod? = null

    /**
     * PAYMENT_CODE is not read by any code in this class.
     */
    var PAYMENT_CODE = 1111

    /**
     * The pending request is kept here so onDestroy can cancel it.
     */
    var callbackGetPaymentMethod : Call<ResponseGetListPaymentMethodSchema>? = null

    var selectVoucher : ResponseVoucher? = null
    var defaultVoucher : ResponseVoucher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPaymentMethodOtherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        // Cancels the request still held in callbackGetPaymentMethod when the screen is destroyed.
        if(callbackGetPaymentMethod != null){
            callbackGetPaymentMethod!!.cancel()
        }
        super.onDestroy()
    }

    override fun initConfig() {

        // Both voucher extras are optional, and a missing extra leaves the field null. A null
        // voucher puts no limit on the methods checkPaymentMethod accepts.
        if(intent.getSerializableExtra("selectVoucher") != null){
            selectVoucher = intent.getSerializableExtra("selectVoucher") as ResponseVoucher
        }

        if(intent.getSerializableExtra("defaultVoucher") != null){
            defaultVoucher = intent.getSerializableExtra("defaultVoucher") as ResponseVoucher
        }

        // The service and the adapters must exist before initUI, because initUI binds fastAdapter
        // and starts the request at once.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser



        adapter = ItemAdapter<AdapterTransactionPaymentMethodType>()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Tambah Metode Lain"

        binding.revListPayment.layoutManager = LinearLayoutManager(this)
        binding.revListPayment.adapter = fastAdapter
        // With nested scrolling off, the list scrolls together with its parent rather than on its
        // own.
        binding.revListPayment.isNestedScrollingEnabled = false

        getPaymentMethods()
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
    }


    /**
     * Does nothing while paymentMethodData is null. Otherwise it returns RESULT_OK with isFinish
     * set to true and the chosen method data, then finishes.
     */
    fun changeActivity(){
        if(paymentMethodData != null){
            val intent = Intent()

            intent.putExtra("isFinish", true)
            intent.putExtra("paymentMethodData" , (paymentMethodData as Serializable?))
            setResult(RESULT_OK, intent)

            finish()
        }
    }




    /**
     * Appends every group without clearing the adapter, so it should run once for each freshly
     * built list.
     */
    fun setData(){
        listPaymentMethodType.forEach {
            adapter.add(it)
        }
    }

    /**
     * A voucher whose payment_method list is null or empty puts no limit on the method. A
     * non-empty list must contain the id. For example, if selectVoucher allows ids 3 and 5 and
     * defaultVoucher's list is empty, id 5 gives true and id 4 gives false.
     */
    fun checkPaymentMethod(id : Long) : Boolean{
        var isOk = true

        if(selectVoucher != null){
            if(selectVoucher!!.payment_method != null && selectVoucher!!.payment_method!!.size > 0){
                isOk = selectVoucher!!.payment_method!!.any{it.payment_method_id == id}
            }
        }

        // Both vouchers must allow the payment method
        if(defaultVoucher != null){
            if(defaultVoucher!!.payment_method != null && defaultVoucher!!.payment_method!!.size > 0){
                isOk = defaultVoucher!!.payment_method!!.any{it.payment_method_id == id} && isOk
            }
        }

        return isOk
    }


    fun getPaymentMethods(){
        showLoading()

        // listener dismisses the dialog and retries the whole request. listener2 only dismisses
        // the dialog. Both are passed to handleLoadFailure.
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getPaymentMethods()
        }

        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetPaymentMethod = service.getPaymentMethodList()

        callbackGetPaymentMethod!!.enqueue(object : Callback<ResponseGetListPaymentMethodSchema>{
            override fun onResponse(call: Call<ResponseGetListPaymentMethodSchema>, response: Response<ResponseGetListPaymentMethodSchema>) {
                // The dialog is dismissed first on every response path, whether it succeeds or
                // fails.
                checkDialogDismissable(dialog)
                if(response.isSuccessful){
                    val results = response.body()

                    // An HTTP success still needs statusCode 200 inside the body. Otherwise the
                    // server's message is shown in a snackbar.
                    if(results!!.statusCode == 200){
                        val listPayment = results.data!!

                        for(i in listPayment){

                            // The voucher check comes first, then "cod" and disabled methods are
                            // removed whatever the vouchers allow.
                            var isAdded = checkPaymentMethod(i.id!!.toLong())

                            if(i.code == "cod"){
                                isAdded = false
                            }else if(!i.enabled!!){
                                isAdded = false
                            }

                            if(isAdded){
                                var itemType: AdapterTransactionPaymentMethodType? = null

                                itemType =
                                    AdapterTransactionPaymentMethodType(this@AddPaymentMethodOtherActivity)
                                itemType?.addOtherActivity = this@AddPaymentMethodOtherActivity
                                // A new group takes the next position as its id, so with two
                                // groups already built it gets 3. A group found again by the loop
                                // below keeps its first id.
                                itemType!!.id = listPaymentMethodType.size + 1


                                // The group code starts from the API type, and the later checks
                                // rewrite some values. "gopay" becomes "wallet", "virtual_account"
                                // becomes "bank_transfer" and "ritel" becomes "payment_point".
                                // Type "credit", type "paylater_faspay" and method code "briceria"
                                // all become "paylater".
                                itemType.code = i.type
                                if (itemType.code == "gopay"){
                                    itemType.code = "wallet"
                                }

                                if(i.code == "briceria"){
                                    itemType.code = "paylater"
                                }

                                if(i.type == "paylater_faspay"){
                                    itemType.code = "paylater"
                                }

                                if (itemType.code == "virtual_account"){
                                    itemType.code = "bank_transfer"
                                }

                                if (itemType.code == "ritel"){
                                    itemType.code = "payment_point"
                                }

                                if (itemType.code == "credit"){
                                    itemType.code = "paylater"
                                }

                                itemType.listPayment = ArrayList()



                                // Reuse an existing group with the same code
                                for (k in listPaymentMethodType) { if (itemType!!.code!! == k.code) { itemType = k; break } }


                                // Each accepted API entry becomes one row inside its group.
                                val itemPayment : AdapterTransactionPaymentMethod? = AdapterTransactionPaymentMethod(this@AddPaymentMethodOtherActivity)
                                itemPayment!!.id = i.id
                                itemPayment.name = i.name

                                itemPayment.code = i.code

                                itemPayment.image =  ""


                                // Only the first fee entry with is_subscription equal to 0 and a
                                // non-null fee sets the description. If none matches, desc is left
                                // unset.
                                if(i.payment_method_fee != null){
                                    if(i.payment_method_fee!!.size > 0){
                                        for(k in i.payment_method_fee!!){
                                            if(k.is_subscription != null){
                                                if(k.is_subscription == 0 && k.fee != null){
                                                    itemPayment.desc = "Biaya layanan Rp ${Util.amountAdapterBig(k.fee)}"
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                                // A path that already contains "static/" only gets IMG_URL in
                                // front. Any other path also gets "static/" inserted, so "bca.png"
                                // becomes IMG_URL followed by "static/bca.png". An empty or null
                                // image leaves an empty string.
                                if(i.image != null && i.image != ""){
                                    if(i.image!!.contains("static/")){
                                        itemPayment.image = "${Constants.IMG_URL}${i.image}"
                                    }else{
                                        itemPayment.image = "${Constants.IMG_URL}static/${i.image}"
                                    }
                                }


                                // The raw API entry is kept on the row so the selection can carry
                                // it back.
                                itemPayment.paymentMethodData = i

                                itemType?.listPayment!!.add(itemPayment)

                                // A size of 1 means the group was just created here, so it is
                                // added to the list once. A group reused from the list already
                                // sits in it and would reach size 2 or more.
                                if(itemType?.listPayment?.size == 1) {
                                    listPaymentMethodType.add(itemType!!)
                                }
                            }
                        }

                        // The adapter is filled only after every entry has been grouped.
                        setData()
                    }else{
                        showCustomSnackbar(this@AddPaymentMethodOtherActivity, binding.root, results.message!!, true, 10)
                    }

                }else{
                    showCustomSnackbar(this@AddPaymentMethodOtherActivity, binding.root, Util.parseError(response)!!, true, 10)
                }

            }

            override fun onFailure(call: Call<ResponseGetListPaymentMethodSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // A network failure goes to the shared handler, which receives the retry and
                // dismiss listeners.
                handleLoadFailure(t, listener, listener2)
            }

        })
    }
}
