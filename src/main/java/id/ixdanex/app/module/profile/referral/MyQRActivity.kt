/*
 * Shows the logged-in user's QR image, fetched from the server as a Base64-encoded bitmap.
 * onCreate builds the view binding and runs initConfig, initUI and setListener in that order.
 * initConfig reads the API helper, the token and the user from the application object. initUI
 * fills the header and name and then calls getQR, which shows a loading dialog, enqueues the
 * request and keeps it in callbackGetQR so that onDestroy can cancel it. Both callbacks close the
 * dialog. A response either draws the image or shows a snackbar, and a network failure offers a
 * retry.
 */
package id.ixdanex.app.module.profile.referral

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityMyQractivityBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.qr.QRSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyQRActivity : BaseActivity() {

    lateinit var binding: ActivityMyQractivityBinding
    lateinit var service: APIHelper
    var token : String? = null
    var loginUser : User? = null
    /**
     * Holds only the latest QR request, because each getQR call replaces it, so onDestroy cancels
     * only the most recent one.
     */
    var callbackGetQR : Call<QRSchema>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyQractivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initUI, because initUI reads loginUser and calls getQR, which uses
        // service and token.
        initConfig()
        initUI()
        setListener()
    }


    override fun onDestroy() {
        // Cancels the pending QR request so it does not keep running after the screen is closed.
        callbackGetQR?.cancel()
        super.onDestroy()
    }


    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
    }

    override fun initUI() {
        Util.setStatusBarColor(this,"#FFFFFF",binding.root)
        binding.toolbar.title.text = "QR Saya"
        Util.loadImage(this,R.drawable.logo_splash,binding.logo,2,"")
        binding.name.text = loginUser?.username.toString()
        getQR()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
    }

    fun getQR() {
        showLoading()

        // A retry dismisses the dialog and calls getQR again, which shows a new loading dialog and
        // replaces callbackGetQR.
        val tryAgain = View.OnClickListener{
            getDialog()!!.dismiss()
            getQR()
        }

        val cancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetQR = service.getQRCode("bearer $token")
        callbackGetQR?.enqueue(object : Callback<QRSchema>{
            override fun onResponse(call: Call<QRSchema>, response: Response<QRSchema>) {
                // Runs first in both callbacks so the loading dialog is dealt with whatever the
                // outcome.
                checkDialogDismissable(getDialog())
                // There are three error paths: an HTTP error shows the parsed error body, an HTTP
                // success with a statusCode other than 200 shows the server message, and a 200
                // with null data shows the generic failed-data text.
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    if (responseBody.statusCode == 200) {
                        if (responseBody.data!=null) {
                            // The QR image arrives as a Base64-encoded bitmap
                            val decodedBytes = Base64.decode(responseBody.data, Base64.DEFAULT)
                            // Decodes the whole byte array, from offset 0 to its full length.
                            val decodedBitmap = BitmapFactory.decodeByteArray(
                                decodedBytes, 0,
                                decodedBytes.size
                            )
                            Util.loadRoundedImageBitmap(this@MyQRActivity,decodedBitmap,binding.qrImage,1,1)
                        } else {
                            showCustomSnackbar(this@MyQRActivity, binding.root, getString(R.string.text_failed_get_data), true,10)
                        }
                    } else {
                        showCustomSnackbar(this@MyQRActivity, binding.root, responseBody.message.toString(), true,10)
                    }
                } else {
                    showCustomSnackbar(this@MyQRActivity, binding.root, Util.parseError(response).toString(), true,10)
                }
            }

            override fun onFailure(call: Call<QRSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // Passes both listeners so the failure handler can offer a retry or a cancel.
                handleLoadFailure(t,tryAgain,cancel)
            }
        })
    }
}
