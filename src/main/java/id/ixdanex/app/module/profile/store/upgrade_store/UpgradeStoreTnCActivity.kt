/*
 * Shows the terms page in a WebView and lets the agree button act only once the checkbox is
 * ticked. It then packs the photo rows kept in Realm into one upgrade request. Realm is opened in
 * initConfig and closed in onDestroy, so every read and the final delete happen in between, and
 * the one pending call is cancelled before that close. On success the rows are deleted and a
 * result goes back to the caller. On an error the rows stay, so a retry sends them again.
 */
package id.ixdanex.app.module.profile.store.upgrade_store

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.model.BitmapTempBase64Store
import id.ixdanex.app.model.CreatePhoto
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.store.RequestUpgradeStoreSchema
import id.ixdanex.app.databinding.ActivityUpgradeStoreTnCBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The last step of the store upgrade: the seller reads the terms, ticks the agreement and sends
 * the two verification photos that VerificationStoreActivity keeps in Realm (id 1 the KTP photo,
 * id 2 the photo with the KTP). A sent request returns RESULT_OK with isProcessingUpgrade.
 */
class UpgradeStoreTnCActivity : BaseActivity() {

    /**
     * Bound in onCreate before initConfig runs; initUI and every listener read views through it.
     */
    lateinit var binding: ActivityUpgradeStoreTnCBinding
    lateinit var service: APIHelper
    lateinit var realm: Realm
    /**
     * Read from the application once in initConfig; upgradeStore unwraps it with !!, so this
     * screen expects a signed-in session.
     */
    var token: Token? = null

    /**
     * Only the latest request is kept, so onDestroy can cancel it before the Realm its handler
     * writes to is closed.
     */
    var callbackUpgradeStore: Call<GeneralSchema>? = null

    val TNC_URL = "https://portal.example/kebijakan"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpgradeStoreTnCBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancelled first because the response handler deletes from realm, which is closed on the
        // next line.
        callbackUpgradeStore?.cancel()
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        // Opened before initUI and setListener, since the upgrade button reads this Realm.
        realm = Realm.getDefaultInstance()
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Syarat dan Ketentuan"
        // Starts unticked and calls checkAgree directly: setting false on an unticked box fires no
        // change event, so the button's grey look would otherwise not be set.
        binding.checkBoxAgree.isChecked = false
        checkAgree()

        binding.webView.settings.javaScriptEnabled = true
        // The progress bar shows from the start of each page load until it finishes, and again for
        // any page the user follows inside the WebView.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.loadUrl(TNC_URL)

        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // The label beside the box ticks it too.
        binding.textAgree.setOnClickListener {
            binding.checkBoxAgree.isChecked = !binding.checkBoxAgree.isChecked
        }

        // Keeps the button's look in step with the box, whether it was ticked directly or through
        // the label.
        binding.checkBoxAgree.setOnCheckedChangeListener { _, _ ->
            checkAgree()
        }

        binding.buttonAgree.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The button stays clickable while greyed; the tick is checked again here, and an
                // unticked box only shows a hint.
                if (binding.checkBoxAgree.isChecked) {
                    upgradeStore()
                } else {
                    showCustomSnackbar(this@UpgradeStoreTnCActivity, binding.root, "Centang persetujuan syarat dan ketentuan terlebih dahulu", true, 10)
                }
            }
        })
    }

    fun checkAgree() {
        if (binding.checkBoxAgree.isChecked) {
            binding.buttonAgree.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
            binding.buttonAgree.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.buttonAgree.setBackgroundResource(R.drawable.rounded_bg_8dp_grey_super_soft3)
            binding.buttonAgree.setTextColor(resources.getColor(R.color.grey4))
        }
    }

    fun upgradeStore() {
        val param = RequestUpgradeStoreSchema()
        // Rows with id 1 fill ktp and every other id fills photo, so with several non-1 rows the
        // last one read wins; a missing extension falls back to ".jpg".
        for (item in realm.where(BitmapTempBase64Store::class.java).findAll()) {
            val photo = CreatePhoto()
            photo.src = item.base64
            photo.extension = item.extention ?: ".jpg"
            if (item.id == 1) param.ktp = photo else param.photo = photo
        }

        // Both photos are required; with no rows, or only one kind, nothing is sent.
        if (param.ktp == null || param.photo == null) {
            showCustomSnackbar(this, binding.root, "Mohon tambahkan foto KTP untuk verifikasi", true, 10)
            return
        }

        showLoading()
        // Retry callback for handleLoadFailure: it closes the dialog and runs the whole method
        // again, re-reading the photos from Realm.
        val listener = View.OnClickListener {
            checkDialogDismissable(dialog)
            upgradeStore()
        }
        val listener2 = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackUpgradeStore = service.upgradeStore("bearer " + token!!.data, param)
        callbackUpgradeStore!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    // Only a 200 status in the body counts as success; any other body status shows
                    // the server's message and keeps the photos.
                    if (body.statusCode != null && body.statusCode == 200) {
                        // The photos are sent; the upgrade now waits for the review.
                        realm.beginTransaction()
                        // Runs inside the transaction, so all photo rows are gone together before
                        // the result is set.
                        realm.delete(BitmapTempBase64Store::class.java)
                        realm.commitTransaction()

                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        intent.putExtra("isProcessingUpgrade", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        showCustomSnackbar(this@UpgradeStoreTnCActivity, binding.root, "" + body.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@UpgradeStoreTnCActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }
}
