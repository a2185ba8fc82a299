/*
 * Shows one supplier's details. The slug comes from the launching intent, the supplier is fetched
 * over Retrofit, and only after a successful fetch are the fields, the address list and the click
 * handlers set up. onCreate calls initConfig, which starts getSupplierDetail; its success path
 * calls initUI, which runs loadData and then setListener. Editing opens UpdateSupplierActivity for
 * a result and fetches again when it reports isFinish. Deleting asks for confirmation first and,
 * on success, leaves through onBackPressed. Both pending calls are cancelled in onDestroy.
 */
package id.ixdanex.app.module.profile.supplier

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDetailSupplierAddress
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityDetailSupplierBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.supplier.ResponseSupplierSchema
import id.ixdanex.app.model.supplier.RequestSupplier
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailSupplierActivity : BaseActivity() {

    lateinit var binding: ActivityDetailSupplierBinding

    lateinit var service: APIHelper
    /**
     * Kept so onDestroy can cancel a request still in flight; each fetch replaces it with a new
     * call.
     */
    var callbackDetailSupplier : Call<ResponseSupplierSchema>? = null
    var callbackDeleteSupplier : Call<GeneralSchema>? = null

    lateinit var token: Token

    lateinit var adapterAddress: ItemAdapter<AdapterDetailSupplierAddress>
    lateinit var fastAdapterAddress: FastAdapter<AdapterDetailSupplierAddress>

    var slug: String? = null
    /**
     * Null until the first successful fetch; loadData and expandAddress dereference its address
     * list with !!, so they must run only after it is set.
     */
    var supplierData: ResponseSupplier? = null

    // Request code used when opening UpdateSupplierActivity
    var REFRESH = 123

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailSupplierBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        // Cancelling stops a late response from running dialog and UI code after the screen is
        // gone; both calls are nullable, so this also works when initConfig finished early.
        callbackDetailSupplier?.cancel()
        callbackDeleteSupplier?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // Without a slug the screen closes before any request, and the lateinit service, token and
        // adapters are never set.
        if (intent.getStringExtra("slug") != null){
            slug = intent.getStringExtra("slug")

            service = Util.getAPIHelper(this)!!

            // The !! throws if the application holds no token.
            token = IxdanexApplication.getInstance(this).token!!

            adapterAddress = ItemAdapter()
            fastAdapterAddress = FastAdapter.with(adapterAddress!!)
            getSupplierDetail()
        }else{
            finish()
        }


    }

    /**
     * Runs on every successful fetch, including the refetch after an edit, so the layout manager,
     * adapter and click listeners are set again each time; setOnClickListener replaces the earlier
     * handler.
     */
    override fun initUI() {
        binding.toolbar.title.text = supplierData?.name

        binding.toolbar.buttonEdit.setTextColor(resources.getColor(R.color.colorPrimary))

        binding.revListAddress.layoutManager = LinearLayoutManager(this)
        binding.revListAddress.adapter = fastAdapterAddress
        binding.revListAddress.isNestedScrollingEnabled = false

        loadData()
        setListener()
    }

    fun expandAddress(){
        // Rebuilds one item per address like loadData, but leaves count unset.
        adapterAddress.clear()
        supplierData?.address!!.forEach {
            val adapter = AdapterDetailSupplierAddress(this)
            adapter.activity = this
            adapter.id = it.id
            adapter.addressData = it
            adapterAddress.add(adapter)
        }
    }

    fun loadData(){
        binding.name.text = supplierData?.name
        binding.PIC.text = supplierData?.pic
        binding.phone.text = supplierData?.phone
        binding.email.text = supplierData?.email

        // Clearing first keeps a refetch from adding the same address rows twice.
        adapterAddress.clear()
        supplierData?.address!!.forEachIndexed{ index, it ->
            val adapter = AdapterDetailSupplierAddress(this)
            adapter.activity = this
            adapter.id = it.id
            // Every item gets the same value, the last index; for example, three addresses give
            // count 2 on each item.
            adapter.count = supplierData?.address!!.size - 1
            adapter.addressData = it
            adapterAddress.add(adapter)
        }

        // The ?. chain puts null text in these views when the supplier has no bank or bank detail.
        binding.bank.text = supplierData?.bank?.detail?.name
        binding.numberAccount.text = supplierData?.bank?.number
        binding.ownerAccount.text = supplierData?.bank?.account
    }

    /**
     * Always returns RESULT_OK with isFinish true, so the caller can treat both a back press and a
     * completed delete as a reason to refresh.
     */
    override fun onBackPressed() {
        val response = Intent()
        response.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, response)
        finish()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.buttonEdit.setOnClickListener {
            val iNext = Intent(this, UpdateSupplierActivity::class.java)
            iNext.putExtra("slug", slug)
            startActivityForResult(iNext, REFRESH)
        }

        binding.btnDeleteSupplier.setOnClickListener {
            showPrompt(getString(R.string.text_confirmation), "Apakah kamu ingin menghapus data Supplier ini?") {
                // The prompt is closed before deleteSupplier calls showLoading, so only one dialog
                // is shown at a time.
                dialog!!.dismiss()
                deleteSupplier()
            }
        }
    }

    private fun getSupplierDetail() {
        showLoading()
        // Retry dismisses the failure dialog and repeats the whole fetch; cancel only dismisses it
        // and leaves the screen as it was.
        val listenerRetry = View.OnClickListener { dialog!!.dismiss(); getSupplierDetail() }
        val listenerCancel = View.OnClickListener { dialog!!.dismiss() }

        // The token is sent as "bearer " followed by token.data, with the slug naming the
        // supplier.
        callbackDetailSupplier = service.getSupplierDetail("bearer ${token.data}", slug)
        callbackDetailSupplier!!.enqueue(object : Callback<ResponseSupplierSchema> {
            override fun onResponse(call: Call<ResponseSupplierSchema>, response: Response<ResponseSupplierSchema>) {
                dialog!!.dismiss()
                if (response.isSuccessful){
                    val data = response.body()!!
                    // An HTTP success is not enough; the body's statusCode must also be 200, or
                    // its message is shown as a warning.
                    if (data.statusCode != null && data.statusCode!! == 200){
                        supplierData = data.data
                        // A 200 response with no supplier data closes the screen instead of
                        // drawing empty fields.
                        if (supplierData != null){
                            initUI()
                        }else{
                            finish()
                        }

                    }else{
                        showAlert(getString(R.string.text_warning), "${data.message}"){
                            dialog!!.dismiss()
                        }
                    }
                }else{
                    showAlert(getString(R.string.text_warning), "${Util.parseError(response)}"){
                        dialog!!.dismiss()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseSupplierSchema>, t: Throwable) {
                dialog!!.dismiss()
                // Network or parsing failures go to handleLoadFailure, along with the retry and
                // cancel listeners.
                handleLoadFailure(t, listenerRetry, listenerCancel)
            }

        })
    }

    fun deleteSupplier() {
        showLoading()
        val listenerRetry = View.OnClickListener { dialog!!.dismiss(); deleteSupplier() }
        val listenerCancel = View.OnClickListener { dialog!!.dismiss() }

        val request = RequestSupplier()
        // The delete request carries only the supplier id taken from the last fetched data.
        request.id = supplierData?.id
        callbackDeleteSupplier = service.deleteSupplier("bearer ${token.data}", request)
        callbackDeleteSupplier!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                dialog!!.dismiss()
                if (response.isSuccessful){
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode!! == 200){
                        // On success this leaves the screen with RESULT_OK and isFinish true, the
                        // same result a back press gives.
                        onBackPressed()
                    }else{
                        showAlert(getString(R.string.text_warning), "${data.message}"){
                            dialog!!.dismiss()
                        }
                    }
                }else{
                    showAlert(getString(R.string.text_warning), "${Util.parseError(response)}"){
                        dialog!!.dismiss()
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                dialog!!.dismiss()
                handleLoadFailure(t, listenerRetry, listenerCancel)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The data is fetched again only when the editor returns RESULT_OK with isFinish true; the
        // !! expects an intent with every OK result.
        if (requestCode == REFRESH && resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                getSupplierDetail()
            }
        }
    }

}
