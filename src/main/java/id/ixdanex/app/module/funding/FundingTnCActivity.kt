/*
 * Shows a funding terms-and-conditions screen and, once the user ticks the agreement box, submits
 * the funding request to the server. initConfig reads the submission schema and the isSyariah flag
 * from the launching intent, opens the Realm and gets the API helper and token, then builds the UI
 * and listeners only when the schema is present. The full path attaches the upload documents
 * stored in Realm to the schema, posts it, and on success opens CompleteFundingActivity, whose
 * result is passed back to this activity's caller. The isSyariah path posts a trimmed copy of the
 * schema and returns its result directly, and both pending calls are kept in fields so onDestroy
 * can cancel them before closing the Realm.
 */
package id.ixdanex.app.module.funding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityFundingTnCBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.funding.UploadDocument
import id.ixdanex.app.model.funding.UploadDocumentDb
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.funding.CreateShortSubmissionFundingSchema
import id.ixdanex.app.model.schema.funding.CreateSubmissionFundingSchema
import id.ixdanex.app.module.funding.new_funding.CompleteFundingActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.io.InputStream
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FundingTnCActivity : BaseActivity() {

    lateinit var binding: ActivityFundingTnCBinding
    lateinit var service : APIHelper
    lateinit var realm : Realm
    lateinit var token: Token
    /**
     * The submission built by the previous screen. When the intent lacks it, initConfig finishes
     * the activity without wiring any listener, so the later param!! reads depend on that check.
     */
    var param : CreateSubmissionFundingSchema? = null
    /**
     * Kept so onDestroy can cancel the request, after which onFailure sees isCanceled and skips
     * the retry dialog.
     */
    var callbackCreateSubmissionFunding : Call<GeneralSchema>? = null
    var callbackCreateShortSubmissionFunding : Call<GeneralSchema>? = null
    var isSyariah = false
    var url: String? = null
    /**
     * Blocks a second full submission while one is in flight. createSubmissionFunding clears it on
     * entry, and onResponse or a non-cancelled onFailure sets it again. The short path does not
     * check it.
     */
    var isEnabled = true

    /**
     * Receives the outcome of CompleteFundingActivity. On RESULT_OK this activity finishes with
     * RESULT_OK, forwarding id_submission when present and an empty intent otherwise. Any other
     * result code leaves this screen open.
     */
    val startForResultFunding = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val idSubmission = data?.getStringExtra("id_submission")
            if (idSubmission != null) {
                val intent = Intent()
                intent.putExtra("id_submission", idSubmission)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFundingTnCBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancelling before the Realm is closed means a late callback reports isCanceled and
        // offers no retry, which would otherwise rebuild the document list from the Realm closed
        // below.
        callbackCreateSubmissionFunding?.cancel()
        callbackCreateShortSubmissionFunding?.cancel()
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        isSyariah = intent.getBooleanExtra("isSyariah", false)
        binding.toolbar.title.text = getString(R.string.text_term_and_condition)
        binding.layoutBottom.visibility = View.GONE
        // The nullable cast turns a missing extra into null instead of throwing, and the branch
        // below handles that case.
        param = intent.getSerializableExtra("data") as CreateSubmissionFundingSchema?
        url = "https://about.fintech-app.example/syarat-dan-ketentuan/"
        realm = Realm.getDefaultInstance()
        // The !! operators throw at startup if no API helper or token is available.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        if (param != null) {
            initUI()
            setListener()
        } else {
            showCustomSnackbar(this, binding.root, "Gagal mendapat data. Mohon isi kembali", true, 10)
            // The one-second delay lets the error snackbar appear before the screen closes.
            Handler().postDelayed({
                finish()
            }, 1000)
        }
    }

    override fun initUI() {
        binding.textAgree.text =
            Util.loadHtmlView("Dengan ini sudah membaca dan menyetujui <span style='color : ${resources.getColor(R.color.grey_dark)}'><b>Syarat & Ketentuan Jasa Pembiayaan </b></span>", binding.textAgree)

        // Starts unchecked with the grey style. The checked-change listener in setListener
        // switches between this style and the primary one.
        binding.checkBoxAgree.isChecked = false
        binding.buttonAgree.setBackgroundResource(R.drawable.rounded_bg_8dp_sidebar)
        binding.buttonAgree.setTextColor(resources.getColor(R.color.grey_dark))

        loadText()

    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.checkBoxAgree.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.buttonAgree.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
                binding.buttonAgree.setTextColor(resources.getColor(R.color.white))
            } else {
                binding.buttonAgree.setBackgroundResource(R.drawable.rounded_bg_8dp_sidebar)
                binding.buttonAgree.setTextColor(resources.getColor(R.color.grey_dark))
            }
        }

        binding.buttonAgree.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Clicks do nothing until the box is ticked. isSyariah chooses the short
                // submission, and only the full submission is gated by isEnabled.
                if (binding.checkBoxAgree.isChecked) {
                    if (!isSyariah) {
                        if (isEnabled) {
                            createSubmissionFunding()
                        }
                    } else {
                        createShortSubmissionFunding()
                    }
                }
            }
        })
    }

    private fun requestData() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.allowFileAccessFromFileURLs = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.pluginState = WebSettings.PluginState.ON

        // Shows the progress bar and hides the agreement section while a page loads, then reverses
        // both at 100, so the agreement cannot be pressed before the page has finished loading.
        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, progress: Int) {
                if (progress < 100 && binding.progressBar.visibility == ProgressBar.GONE) {
                    binding.progressBar.visibility = ProgressBar.VISIBLE
                    binding.layoutBottom.visibility = View.GONE

                }

                binding.progressBar.setProgress(progress)
                if (progress == 100) {
                    binding.progressBar.visibility = ProgressBar.GONE
                    binding.layoutBottom.visibility = View.VISIBLE

                }

            }
        }

        binding.webView.webViewClient = object : WebViewClient() {}
        // url is assigned in initConfig, so the !! holds once initConfig has run.
        binding.webView.loadUrl(url!!)
    }

    /**
     * Reads the bundled HTML asset into a buffer sized by available() and decodes it as UTF-8. It
     * then prepends a grey "last updated" line and renders the result into textView as HTML.
     */
    fun loadText(){
        val stream : InputStream = resources.assets.open("tnc/html/tnc_funding.html")
        val size = stream.available()
        val buffer = ByteArray(size)
        stream.read(buffer)
        stream.close()
        val text = String(buffer)

        binding.textView.text = Util.loadHtmlView("<p><span style='color:${resources.getColor(R.color.grey_dark)}'>TERAKHIR KALI DIPERBARUI: 5 JULI 2021</span><p>" + text, binding.textView)
        // initConfig hid layoutBottom, so this line is what exposes the checkbox and the agree
        // button.
        binding.layoutBottom.visibility = View.VISIBLE

    }

    fun createSubmissionFunding() {
        isEnabled = false
        showLoading()

        // Retrying re-enters this method, which re-reads Realm and rebuilds the document list from
        // scratch.
        val onTryAgain = View.OnClickListener {
            getDialog()!!.dismiss()
            createSubmissionFunding()
        }

        val onCancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // Each stored UploadDocumentDb row is copied into a plain UploadDocument before being
        // sent. With no stored rows, param.document keeps whatever the previous screen set.
        // Example: stored rows of types 21 and 23 send only 21 for category 1, and only 23 for
        // category 2. Rows with a null type are always kept.
        val results = realm.where(UploadDocumentDb::class.java).findAll()
        if (results.size != 0) {
            val list = ArrayList<UploadDocument>()
            for (result in results) {
                val uploadDocument = UploadDocument()

                uploadDocument.document_type_id = result.document_type_id
                uploadDocument.extension = result.extension
                uploadDocument.src = result.src

                // Categories 1 and 3 leave out document type 23, all others leave out type 21
                if (param!!.submission_category_id != null && param!!.submission_category_id == 1) {
                    if (result.document_type_id == null || result.document_type_id != 23) {
                        list.add(uploadDocument)
                    }
                } else if (param!!.submission_category_id != null && param!!.submission_category_id == 3) {
                    if (result.document_type_id == null || result.document_type_id != 23) {
                        list.add(uploadDocument)
                    }
                } else {
                    if (result.document_type_id == null || result.document_type_id != 21) {
                        list.add(uploadDocument)
                    }
                }
            }
            param!!.document = list
        }

        // The authorization value is "bearer " followed by token.data. The Call is stored so
        // onDestroy can cancel it.
        val call = service.createSubmissionFunding("bearer ${token.data}", param!!)
        callbackCreateSubmissionFunding = call
        call.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is dismissed and the button re-enabled before branching, so
                // every response frees the button, whether it succeeds or not.
                checkDialogDismissable(getDialog())
                isEnabled = true
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // A successful HTTP response can still carry an error in the body. Only
                    // statusCode 200 counts as success, and any other code shows the body's
                    // message as an error.
                    when (data.statusCode) {
                        200 -> {
                            // The analytics event is sent only when Constants.IS_PRODUCTION is
                            // set.
                            if (Constants.IS_PRODUCTION) {
                                val bundle = Bundle()
                                Util.sendDataToFirebase(this@FundingTnCActivity, bundle, "submit_funding")
                            }
                            showCustomSnackbar(this@FundingTnCActivity, binding.root, "" + data.message, false, 10)
                            // The 500 ms delay lets the success snackbar appear before
                            // CompleteFundingActivity opens with the returned submission id. Its
                            // result comes back through startForResultFunding.
                            Handler().postDelayed({
                                val intent = Intent(this@FundingTnCActivity, CompleteFundingActivity::class.java)
                                intent.putExtra("id_submission", data.data.toString())
                                startForResultFunding.launch(intent)
                            }, 500)
                        }
                        else -> {
                            showCustomSnackbar(this@FundingTnCActivity, binding.root, "" + data.message, true, 10)
                        }
                    }
                } else {
                    // A non-2xx response shows the error text produced by Util.parseError.
                    showCustomSnackbar(this@FundingTnCActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // A call cancelled in onDestroy offers no retry, which would read the closed Realm.
                if (!call.isCanceled) {
                    isEnabled = true
                    checkDialogDismissable(getDialog())
                    handleLoadFailure(t, onTryAgain, onCancel)
                }
            }
        })
    }

    /**
     * Sends only the identity, loan, product, category, birth date and bsi category fields of
     * param, without documents or any Realm access. A repeated tap while a request is pending
     * starts another request, because isEnabled is not used here.
     */
    fun createShortSubmissionFunding() {
        showLoading()

        val onTryAgain = View.OnClickListener {
            getDialog()!!.dismiss()
            createShortSubmissionFunding()
        }

        val onCancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val data = CreateShortSubmissionFundingSchema()
        data.identity_number = param?.identity_number
        data.identity_name = param?.identity_name
        data.loan = param?.loan
        data.product_id = param?.product_id
        data.submission_category_id = param?.submission_category_id
        data.birth_date = param?.birth_date
        data.bsi_category_id = param?.bsi_category_id

        val call = service.createShortSubmissionFunding("bearer ${token.data}", data)
        callbackCreateShortSubmissionFunding = call
        call.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val data = response.body()!!
                    when (data.statusCode) {
                        200 -> {
                            if (Constants.IS_PRODUCTION) {
                                val bundle = Bundle()
                                Util.sendDataToFirebase(this@FundingTnCActivity, bundle, "submit_funding")
                            }
                            showCustomSnackbar(this@FundingTnCActivity, binding.root, "" + data.message, false, 10)
                            // Instead of opening another screen, this finishes with RESULT_OK
                            // carrying isFinish, the submission id and isSyariah, so the caller
                            // can tell this path apart from the full one.
                            Handler().postDelayed({
                                val intent = Intent()
                                intent.putExtra("isFinish", true)
                                intent.putExtra("id_submission", data.data.toString())
                                intent.putExtra("isSyariah", true)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }, 500)
                        }
                        else -> {
                            showCustomSnackbar(this@FundingTnCActivity, binding.root, "" + data.message, true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@FundingTnCActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // This is the same cancellation guard as in the full path, and there is no
                // isEnabled flag to restore here.
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    handleLoadFailure(t, onTryAgain, onCancel)
                }
            }
        })
    }

    fun setupSwipeRefresh() {
    }
}
