/*
 * Shows the purchase summary for an ad credit top-up: the store's name and photo, the price passed
 * in as the "price" extra, and a link to the terms page. onCreate inflates the layout and calls
 * initConfig, which loads the service, token and store user, then either closes the screen or
 * continues to initUI and setListener. The payment-method button opens the next screen for a
 * result. When that screen reports it is finished, this screen passes the same signal back to its
 * own caller and closes too.
 */
package id.ixdanex.app.module.profile.broadcast

import android.content.Intent
import android.os.Bundle

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityAdsCreditPurchaseDetailBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.module.main.NewTnCGlobalActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class AdsCreditPurchaseDetail : BaseActivity() {

    lateinit var binding : ActivityAdsCreditPurchaseDetailBinding

    lateinit var service : APIHelper
    var token : Token? = null
    var storeUser : Store? = null
    var price : String? = null
    /**
     * Request code for the payment-method screen; onActivityResult only handles results that carry
     * this value.
     */
    var CODE_PAYMENT = 1112

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAdsCreditPurchaseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        storeUser = IxdanexApplication.getInstance(this).storeUser
        price = intent.getStringExtra("price")

        // The screen closes straight away without a store user or a price, so initUI only runs
        // when both are set.
        if (storeUser != null) {
            if (price != null) {
                initUI()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun initUI() {
        binding.toolbar.title.setText("Detail Pembelian")

        binding.nameStore.setText(storeUser?.name)
        // The same price string is shown in four places, each run through Util.amountAdapterBig
        // and prefixed with "Rp ".
        binding.adsCreditPurchase.setText("Kredit Iklan Rp ${Util.amountAdapterBig(price)}")
        binding.price.setText("Rp ${Util.amountAdapterBig(price)}")
        binding.price2.setText("Rp ${Util.amountAdapterBig(price)}")
        binding.totalPayment.setText("Rp ${Util.amountAdapterBig(price)}")

        binding.infoDesc.text = Util.loadHtmlView("<strong>Saldo Iklan</strong> digunakan penjual untuk beriklan di Ixdanex", binding.infoDesc)

        val str = "Bersama ini kamu menyetujui persyaratan Ixdanex. <br/>Persyaratan lengkap tersedia <span style='color : ${resources.getColor(R.color.colorPrimary)}'>Disini.</span>"
        binding.teksTnC.text = Util.loadHtmlView(str, binding.teksTnC)

        if (storeUser?.photo != null)
            // The photo loads only when the store has one; its URL is Constants.IMG_URL followed
            // by the photo's url, and updated_at is also passed to the loader.
            Util.loadCircleImage(this, "${Constants.IMG_URL}${storeUser?.photo?.url!!}", binding.photoStore, storeUser?.photo?.updated_at!!)

        //Insider
        try {
            val listData = arrayListOf(Util.generateInsiderData("string", "price", price.toString()))
            Util.sendDataToInsider(this, "open_detail_credit_ads", listData)
        } catch (e: Exception) {}

        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.teksTnC.setOnClickListener {
            val intent = Intent(this, NewTnCGlobalActivity::class.java)
            intent.putExtra("title", getString(R.string.text_ixdanex_policy))
            intent.putExtra("url", "https://app.example/kebijakan")
            startActivity(intent)
        }

        binding.btnChoosePaymentMethod.setOnClickListener {
            val intent = Intent(this, AdsCreditPaymentMethodActivity::class.java)
            intent.putExtra("price", price)
            // Started for a result so that onActivityResult can close this screen once payment is
            // done.
            startActivityForResult(intent, CODE_PAYMENT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                // Only an OK result with isFinish true closes this screen; any other result leaves
                // it open so the user can pick again.
                val isFinish = data?.getBooleanExtra("isFinish", false)!!
                if (isFinish) {
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
