package id.ixdanex.app.module.marketplace.transaction

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.databinding.ActivityPaymentConfirmationBinding
import id.ixdanex.app.databinding.CustomDialogMore2Binding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.RequestTransaction
import id.ixdanex.app.model.schema.ResponseTransactionBNIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionBRIVASchema
import id.ixdanex.app.model.schema.ResponseTransactionDUITKUSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentConfirmationActivity : BaseActivity() {
    lateinit var binding: ActivityPaymentConfirmationBinding
    private var callbackReqTransactionBRIVA: Call<ResponseTransactionBRIVASchema>? = null
    private var callbackReqTransactionBNIVA: Call<ResponseTransactionBNIVASchema>? = null
    private var callbackReqTransactionDUITKU: Call<ResponseTransactionDUITKUSchema>? = null
    private var token: Token? = null
    private var totalPayment: String = "0"
    private var selectPaymentKredivoId: Int = -1

    fun requestTransactionBRIVA(param: RequestTransaction) {
        showLoadingReqTransaction()

        // The retry re-sends the same param and builds fresh listeners. Both listeners require
        // dialog to be non-null when tapped.
        val listener = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionBRIVA(param)
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        // token must be loaded before any request, or token!! throws. The Call is kept in a field,
        // and each retry overwrites it.
        callbackReqTransactionBRIVA = service.createTransactionBRIVA("bearer " + token!!.data, param)
        callbackReqTransactionBRIVA!!.enqueue(object : Callback<ResponseTransactionBRIVASchema> {
            override fun onResponse(
                call: Call<ResponseTransactionBRIVASchema>,
                response: Response<ResponseTransactionBRIVASchema>
            ) {
                // There are three outcomes. HTTP success with statusCode 200 opens the completion
                // page. HTTP success with any other statusCode returns to the confirmation view
                // with the server message. An HTTP error shows the parsed error body instead.
                if(response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        // The try only guards a missing data or payment_id, which ends in
                        // errorDataDelayFinish. A null body() or message still throws outside it.
                        try {
                            changePageToPaymentComplete(data.data!!.payment_id!!)
                        } catch (e: Exception){
                            errorDataDelayFinish()
                        }
                    } else {
                        showConfirmationTransaction()
                        showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }
            override fun onFailure(call: Call<ResponseTransactionBRIVASchema>, t: Throwable) {
                handleLoadFailure(t, listener, listener2)
            }

        })
    }

    fun requestTransactionBNIVA(param: RequestTransaction) {
        showLoadingReqTransaction()

        val listener = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionBNIVA(param)
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        // Same flow as BRIVA, with its own Call field.
        callbackReqTransactionBNIVA = service.createTransactionBNIVA("bearer " + token!!.data, param)
        callbackReqTransactionBNIVA!!.enqueue(object : Callback<ResponseTransactionBNIVASchema> {
            override fun onResponse(
                call: Call<ResponseTransactionBNIVASchema>,
                response: Response<ResponseTransactionBNIVASchema>
            ) {
                if(response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        try {
                            // BNIVA hands over trx_id to the completion page, while BRIVA and
                            // DUITKU hand over payment_id.
                            changePageToPaymentComplete(data.data!!.trx_id!!)
                        } catch (e: Exception) {
                            errorDataDelayFinish()
                        }
                    } else {
                        showConfirmationTransaction()
                        showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseTransactionBNIVASchema>, t: Throwable) {
                handleLoadFailure(t, listener, listener2)
            }

        })
    }

    fun requestTransactionDUITKU(param: RequestTransaction) {
        showLoadingReqTransaction()

        val listener = View.OnClickListener {
            dialog!!.dismiss()
            requestTransactionDUITKU(param)
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        // Same flow as BRIVA, with its own Call field.
        callbackReqTransactionDUITKU = service.createTransactionDUITKU("bearer " + token!!.data, param)
        callbackReqTransactionDUITKU!!.enqueue(object : Callback<ResponseTransactionDUITKUSchema> {
            override fun onResponse(
                call: Call<ResponseTransactionDUITKUSchema>,
                response: Response<ResponseTransactionDUITKUSchema>
            ) {
                if(response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        try {
                            changePageToPaymentComplete(data.data!!.payment_id!!)
                        } catch (e: Exception){
                            errorDataDelayFinish()
                        }
                    } else {
                        showConfirmationTransaction()
                        showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    showConfirmationTransaction()
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }
            override fun onFailure(call: Call<ResponseTransactionDUITKUSchema>, t: Throwable) {
                handleLoadFailure(t, listener, listener2)
            }

        })
    }

    fun showSelectPaymentKredivo() {
        val bottomDialog: BottomSheetDialog
        bottomDialog = BottomSheetDialog(this@PaymentConfirmationActivity)

        val bindingFilter = CustomDialogMore2Binding.inflate(layoutInflater)
        bottomDialog.setContentView(bindingFilter.root)

        val itemAdapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapterFilter = FastAdapter.with(itemAdapter)

        bindingFilter.textDesc.text = "Pilih Jenis Pembayaran"
        bindingFilter.revListData.layoutManager = LinearLayoutManager(this)
        bindingFilter.revListData.adapter = fastAdapterFilter
        bindingFilter.revListData.isNestedScrollingEnabled = false

        // Instalment plans beyond 30 days are only offered from 500000 upwards
        val maxTemp = if (totalPayment.toBigDecimal() >= BigDecimal("500000")) {
            3
        } else {
            0
        }

        // The range is inclusive, so maxTemp 0 lists only "30 Hari" (id 1). maxTemp 3 lists four
        // plans, ids 1 to 4. For example, totalPayment "750000" gives all four.
        for (i in 0..maxTemp) {
            val item = AdapterSpinnerCustom(this@PaymentConfirmationActivity)
            // Ids start at 1, so the -1 default and any value up to 0 can never mark an option as
            // checked.
            item.id = i+1
            // Re-marks the plan chosen earlier when the sheet is opened again.
            if (selectPaymentKredivoId > 0){
                if (item.id == selectPaymentKredivoId){
                    item.check = true
                }
            }
            item.title = when (i) {
                0 -> "30 Hari"
                1 -> "3 Bulan"
                2 -> "6 Bulan"
                3 -> "12 Bulan"
                else -> ""
            }
            itemAdapter.add(item)
        }

        // A null item id resets the choice to -1, meaning no plan is selected.
        fastAdapterFilter.onClickListener = { _, _, item, _ ->
            selectPaymentKredivoId = item.id ?: -1
            bottomDialog.dismiss()
            false
        }

        bindingFilter.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }

        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
