package id.ixdanex.app.module.marketplace.transaction

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPaymentConfirmationBinding
import id.ixdanex.app.model.ResponseFundingBalance
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.FundingBalaceSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentConfirmationActivity : BaseActivity() {
    private lateinit var binding : ActivityPaymentConfirmationBinding
    private var token : Token? = null
    var selectPaymentMethod : ResponsePaymentMethod? = null
    private var usePoint = false
    private var callbackGetUserPoint: Call<GeneralSchema>? = null
    private var callbackGetFundingStoreBalance: Call<FundingBalaceSchema>? = null
    var fundingBalanceData : ResponseFundingBalance? = null
    /**
     * Amounts are kept as strings, and setVisiblePoint treats exactly "0" as "nothing to offer",
     * so these defaults hide both options until a fetch succeeds.
     */
    var point = "0"
    var fundingBalance = "0"
    var balance = "0"

    // Dialog button handlers: retry loading the cart, or just close the dialog
    private fun getCartByProductSlugConfirm(activity: PaymentConfirmationActivity, view: View) {
        activity.dialog!!.dismiss()
        activity.getCartByProductSlug()
    }

    private fun getCartByProductSlugCancel(activity: PaymentConfirmationActivity, view: View) {
        activity.dialog!!.dismiss()
    }

    fun setVisiblePoint() {
        // A non-zero funding balance takes precedence: the point row is then left as it was and
        // only the funding row is shown. The check is an exact string match, so any other text
        // counts as non-zero.
        if(this.fundingBalance == "0"){

            binding.layoutUseFundingBalance.visibility = View.GONE
            if(this.point == "0"){

                binding.layoutUsePoint.visibility = View.GONE
            }
            else{
                binding.switchUsePoint.isChecked = this.usePoint
                binding.userPoint.text = "${Util.amountAdapterBig(this.point)} (PoinBelanjo)"
                binding.layoutUsePoint.visibility = View.VISIBLE
            }
        }
        else{
            binding.layoutUseFundingBalance.visibility = View.VISIBLE
            binding.fundingBalance.text = "Rp ${Util.amountAdapterBig(this.fundingBalance)}"
        }


        // The total is recomputed after every visibility change, because each fetch path ends
        // here.
        this.loadTotal()
    }



    fun errorDataDelayFinish(transactionCode : String? = null) {
        val message = if(transactionCode == null) {
            "Terdapat Permasalahan terhadap transaksi ini. Silakan menghubungi CS Belanjo"

        }
        else{
            "Terdapat Permasalahan terhadap transaksi : $transactionCode. Silakan menghubungi CS Belanjo"
        }
        this.showCustomSnackbar(this, binding.root, message, true, 10)

        // The activity closes after 2000 ms, while the snackbar was asked to stay longer, so the
        // message is only briefly visible.
        Handler().postDelayed({
            this.finish()
        }, 2000)
    }

    fun getUserPoint() {
        // Requires token to be set before this is called.
        callbackGetUserPoint = this.getService().getUserPoint("bearer ${this.token!!.data}")
        callbackGetUserPoint!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if(response.isSuccessful){

                    val body = response.body()!!
                    // Point stays at its previous value unless the status is 200 and data is
                    // present.
                    if(body.statusCode != null && body.statusCode!!.toInt() == 200){
                        if(body.data != null){

                            this@PaymentConfirmationActivity.point = body.data!!.toString()
                        }
                    }
                }

                // Every branch below ends in setVisiblePoint, either directly or through
                // getStoreFundingBalace, so the UI is refreshed even when the point request
                // failed.
                if(this@PaymentConfirmationActivity.getStoreUser() != null){
                    // Payment method 13 with a single store needs the store's funding balance
                    if(this@PaymentConfirmationActivity.selectPaymentMethod!!.id == null || this@PaymentConfirmationActivity.selectPaymentMethod!!.id!!.toInt() != 13){
                        this@PaymentConfirmationActivity.checkDialogDismissable(dialog)
                        this@PaymentConfirmationActivity.setVisiblePoint()
                    }
                    else{
                        if(this@PaymentConfirmationActivity.getCountStore() == 1){
                            this@PaymentConfirmationActivity.getStoreFundingBalace()
                        }
                        else{
                            this@PaymentConfirmationActivity.checkDialogDismissable(dialog)
                            this@PaymentConfirmationActivity.setVisiblePoint()
                        }

                    }

                }
                else{
                    this@PaymentConfirmationActivity.checkDialogDismissable(dialog)
                    this@PaymentConfirmationActivity.setVisiblePoint()
                }

            }

            // For a store user, a failed point request still goes on to fetch the funding balance.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if(this@PaymentConfirmationActivity.getStoreUser() != null){
                    this@PaymentConfirmationActivity.getStoreFundingBalace()
                }
                else{
                    this@PaymentConfirmationActivity.checkDialogDismissable(dialog)
                    this@PaymentConfirmationActivity.setVisiblePoint()
                }

            }

        })
    }
    fun getStoreFundingBalace() {
        callbackGetFundingStoreBalance = this.getService().getStoreFundingBalance("bearer ${this.token!!.data}")
        callbackGetFundingStoreBalance!!.enqueue(object : Callback<FundingBalaceSchema> {
            override fun onResponse(call: Call<FundingBalaceSchema>, response: Response<FundingBalaceSchema>) {
                // The dialog check runs first so the user is not left waiting on any outcome,
                // including an error response.
                this@PaymentConfirmationActivity.checkDialogDismissable(dialog)
                if(response.isSuccessful){

                    val body = response.body()!!
                    if(body.statusCode != null && body.statusCode!!.toInt() == 200){
                        if(body.data != null){
                            this@PaymentConfirmationActivity.fundingBalanceData = body.data
                            // Without a provider the detail layout keeps its current visibility,
                            // but the balance is still read below.
                            if(this@PaymentConfirmationActivity.fundingBalanceData!!.provider != null){

                                binding.label2.text = "Saldo Pembiayaan ${this@PaymentConfirmationActivity.fundingBalanceData!!.provider!!.name!!}"
                                binding.layoutDetailFunding.visibility = View.VISIBLE

                                val urlImageFunding = "${Constants.IMG_URL}${this@PaymentConfirmationActivity.fundingBalanceData!!.provider!!.image}"

                                val metrics = Util.getDisplay(this@PaymentConfirmationActivity)
                                // The image height is a quarter of the screen width, e.g. 1080 px
                                // wide gives 270 px.
                                val recommendedWidth : Double = metrics!!.widthPixels / 4.0

                                val layoutParams = binding.imgFunding.layoutParams as ViewGroup.MarginLayoutParams

                                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                layoutParams.height =  recommendedWidth.toInt()

                                val heightImg = layoutParams.height

                                val ojkLayoutParams =  binding.imgOJK.layoutParams as ViewGroup.MarginLayoutParams
                                ojkLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                // The OJK logo gets the same height as the provider image so the
                                // two sit at one size; widths follow the images.
                                ojkLayoutParams.height =  heightImg

                                Util.loadImageWithScale(this@PaymentConfirmationActivity, urlImageFunding, binding.imgFunding, 2, "")
                                Util.loadImageWithScale(this@PaymentConfirmationActivity, "https://static.example/storage/static/web/ojk.png", binding.imgOJK, 2, "")

                            }
                            // Requires balance to be present whenever data is returned.
                            this@PaymentConfirmationActivity.fundingBalance = body.data!!.balance!!.toString()

                        }
                    }
                }

                this@PaymentConfirmationActivity.setVisiblePoint()

            }

            override fun onFailure(call: Call<FundingBalaceSchema>, t: Throwable) {
                this@PaymentConfirmationActivity.checkDialogDismissable(dialog)
                this@PaymentConfirmationActivity.setVisiblePoint()

            }

        })
    }
}
