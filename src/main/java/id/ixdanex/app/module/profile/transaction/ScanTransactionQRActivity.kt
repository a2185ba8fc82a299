/*
 * Fetches the QR image of one transaction and shows it. The transaction id comes from the
 * "idTransaction" extra, and without it the activity finishes before any request is sent.
 * Otherwise initUI starts getTransactionQR, which sends an authorized Retrofit call and decodes
 * the base64 data of a successful response into a bitmap for qrImage. Other outcomes are reported
 * by snackbar or passed to handleLoadFailure with retry and cancel actions. The pending call is
 * kept in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.profile.transaction

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityScanTransactionQrBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScanTransactionQRActivity : BaseActivity() {

    private lateinit var binding: ActivityScanTransactionQrBinding

    var transactionDetail: ResponseTransaction? = null

    /**
     * Holds the latest request; each retry overwrites it, so onDestroy cancels only the newest
     * call.
     */
    var callbackGetQRTransaction: Call<GeneralSchema>? = null
    var idTransaction: String? = null

    lateinit var service: APIHelper
    var token: Token? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanTransactionQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // The safe call skips cancelling when no request was made, as happens when the id extra
        // was missing.
        callbackGetQRTransaction?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!

        idTransaction = intent.getStringExtra("idTransaction")
        if (idTransaction == null) {
            finish()
        } else {
            binding.toolbar.title.text = "Scan Transaksi"
            token = IxdanexApplication.getInstance(this).token
            initUI()
        }
    }

    override fun initUI() {
        getTransactionQR()
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
    }

    fun getTransactionQR() {
        showLoading()

        // Retry dismisses the dialog and runs the whole fetch again, which shows the loading state
        // and sends a new call.
        val retryListener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getTransactionQR()
        }

        val cancelListener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetQRTransaction = service.getQRCodeTransaction("bearer ${token!!.data}", idTransaction!!)
        callbackGetQRTransaction!!.enqueue(object: Callback < GeneralSchema > {
            override fun onResponse(call: Call < GeneralSchema > , response: Response < GeneralSchema > ) {

                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    // Both checks must pass. For example, an HTTP 200 response whose body has
                    // statusCode 400 shows the body's message instead of the image.
                    if (schema.statusCode != null && schema.statusCode == 200) {

                        val imageData = response.body()!!.data
                        // When data is null, nothing is drawn and no message appears.
                        if (imageData !== null) {
                            // Handle base64 image
                            val decodedString: ByteArray = Base64.decode(imageData, Base64.DEFAULT)
                            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

                            Util.loadRoundedImageBitmap(this@ScanTransactionQRActivity, decodedByte, binding.qrImage, 1, 1)
                        }
                    } else {
                        showCustomSnackbar(this@ScanTransactionQRActivity, binding.root, schema.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ScanTransactionQRActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call < GeneralSchema > , t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, cancelListener)
            }
        })
    }
}
