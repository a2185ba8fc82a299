/*
 * Shows the detail of one quality-management product, named by a slug from the launching intent,
 * and lets the user act on it. The product is fetched through the authenticated endpoint when a
 * token exists and through the open endpoint otherwise, and the result fills the layout. The
 * contact button then branches: a non-"0" price opens training registration, while a zero price or
 * no loaded product creates a marketplace chat with the store. Login and registration are started
 * for a result, and their results refresh the token or close this screen. Pending Retrofit calls
 * are kept in fields so onDestroy can cancel them.
 */
package id.ixdanex.app.module.qualityManagement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailQualityManagementBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailQualityManagementActivity : BaseActivity() {

    /**
     * Assigned in initConfig, which runs before any request; getDetailProduct would throw if
     * called earlier.
     */
    lateinit var service: APIHelper
    /**
     * Reassigned on every fetch, including swipe refreshes, so only the latest call is held and
     * cancelled.
     */
    var callbackGetDetailProduct : Call<ResponseGetProductSchema>? = null
    var callbackReqCreateMessageStore : Call<GeneralSchema>? = null
    lateinit var binding: ActivityDetailQualityManagementBinding
    /**
     * Request codes used with startActivityForResult and matched again in onActivityResult.
     */
    var LOGIN_CODE = 11111
    var CODE_PAYMENT = 11112
    var slug: String? = null
    var category_name: String? = null
    /**
     * Null until the first successful load; the contact button and the chat request both read it.
     */
    var product: ResponseProduct? = null
    var token: Token? = null
    var loginUser: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initConfig, because its empty-slug path shows a snackbar
        // on binding.root.
        binding = ActivityDetailQualityManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        setListener()
    }

    override fun onDestroy() {
        // Stops any in-flight detail or chat request tied to this screen before it is torn down.
        callbackGetDetailProduct?.cancel()
        callbackReqCreateMessageStore?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        slug = intent.getStringExtra("slug")
        category_name = intent.getStringExtra("category_name")
        // The !! throws here if the helper comes back null.
        service = Util.getAPIHelper(this@DetailQualityManagementActivity)!!
        token = IxdanexApplication.getInstance(this@DetailQualityManagementActivity).token
        loginUser = IxdanexApplication.getInstance(this).loginUser
        // Without a slug there is nothing to fetch, so initUI and the request are skipped;
        // finishing 500 ms later lets the snackbar appear first.
        if (Util.isTextEmpty(slug)) {
            showCustomSnackbar(
                this@DetailQualityManagementActivity,
                binding.root,
                getString(R.string.text_failed_get_data), true, 10
            )
            Handler().postDelayed({ finish() }, 500)
        } else {
            initUI()
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "$category_name"
        getDetailProduct()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        setupSwipeRefresh()
        binding.buttonContact.setOnClickListener (object: OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Without a token the user goes to login. With one: a price of "150000" opens
                // registration, while a price of "0", or a null product (null != "0" is true, but
                // product != null is false), creates a chat.
                if (token != null) {
                    if (product?.price != "0" && product != null) {
                        //to training
                        val intent = Intent(this@DetailQualityManagementActivity, RegisterTrainingQualityManagementActivity::class.java)
                        intent.putExtra("slug", slug)
                        intent.putExtra("category_name", category_name)
                        startActivityForResult(intent, CODE_PAYMENT)
                    } else {
                        createMessageStore(false)
                    }
                } else {
                    goToLogin()
                }
            }
        })
    }

    fun setupSwipeRefresh() {
        // The refresh indicator is cleared on a timer, not on the response: the first tick comes
        // right after start, and onFinish clears it again at 2000 ms, while showProgress shows the
        // real loading state.
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getDetailProduct()
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                        }
                    }
                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                        }
                    }
                }.start()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful login, the token and user are reread from the application so later
        // fetches and clicks use them.
        if (requestCode == LOGIN_CODE) {
            //logged in
            if (resultCode == Activity.RESULT_OK) {
                token = IxdanexApplication.getInstance(this@DetailQualityManagementActivity).token
                loginUser = IxdanexApplication.getInstance(this).loginUser
                val isFinish = data?.getBooleanExtra("isFinish", false)
                if (isFinish == true) {
                    // Only sets this screen's result; the screen stays open until it finishes
                    // another way.
                    returnData()
                }
            }
        } else if (requestCode == CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK, the data intent must be present, or the !! throws.
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish!!) {
                    finish()
                }
            }
        }
    }

    /**
     * The caller receives this result only when this activity later finishes.
     */
    fun returnData() {
        val data = Intent()
        data.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, data)
    }

    fun goToLogin() {
        Util.goToLogin(this@DetailQualityManagementActivity, LOGIN_CODE)
    }

    fun loadData(data: ResponseProduct) {
        // Replaces the category title set in initUI. The !! calls on store, quality_management and
        // type throw if the response lacks them.
        binding.toolbar.title.text = data.quality_management?.type?.name
        binding.titleProduct.text = data.title
        binding.partner.text = data.store!!.name
        binding.type.text = data.quality_management!!.type!!.name

        product = data

        binding.ratingBar.visibility = View.INVISIBLE
        binding.counterRating.visibility = View.INVISIBLE

        // With no photos, the URL is IMG_URL alone and the updated_at passed to the loader is
        // empty.
        var photoUrl = ""
        var photoUpdatedAt = ""

        // Only the first photo is used; its url and updated_at must be non-null.
        if (data.photos != null && data.photos!!.isNotEmpty()) {
            photoUrl = data.photos!![0].url!!
            photoUpdatedAt = data.photos!![0].updated_at!!
        }

        val url = Constants.IMG_URL + photoUrl
        Util.loadImage(this@DetailQualityManagementActivity, url, binding.logo, 1, "$photoUpdatedAt")

        //description rendered as HTML
        val text = "" + data.description
        // Newlines become <br> so line breaks survive the HTML rendering.
        val html = text.replace("\n", "<br>")
        binding.description.text = Util.loadHtmlView(html, binding.description)

        // Price is compared as a string: "0" gives the management event, and any other value, null
        // included, gives the join-training label and the training event. In the zero case the
        // button keeps its layout text.
        if (data.price != "0") {
            binding.buttonContact.text = getString(R.string.text_join_training)

            // Analytic: check production environment
            if (Constants.IS_PRODUCTION) {
                // Analytics are sent only when the production flag is set.
                val params = Bundle()
                params.putString("item_id", "" + data.id)
                Util.sendDataToFirebase(this@DetailQualityManagementActivity, params, "view_training")
            }
        } else {
            // Analytic: check production environment
            if (Constants.IS_PRODUCTION) {
                val params = Bundle()
                params.putString("item_id", "" + data.id)
                Util.sendDataToFirebase(this@DetailQualityManagementActivity, params, "view_management")
            }
        }

        showData()
    }

    /**
     * Loading state: the spinner is shown, and the content and button are hidden.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.buttonContact.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.buttonContact.visibility = View.VISIBLE
    }

    /**
     * On failure everything is hidden, so the snackbar is the only feedback.
     */
    fun showDataFailed() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.buttonContact.visibility = View.GONE
    }

    fun getDetailProduct() {
        showProgress()

        if (token != null) {
            // The token value is sent with a "bearer " prefix; without a token the open endpoint
            // needs only the slug.
            callbackGetDetailProduct  = service.getDetailQualityManagementProduct("bearer " + token?.data, slug!!)
        } else {
            callbackGetDetailProduct  = service.getDetailQualityManagementProductOpen(slug!!)
        }

        // The call is asynchronous; loadData or the failure views run in the callbacks once it
        // completes.
        callbackGetDetailProduct!!.enqueue(object : Callback<ResponseGetProductSchema> {
            override fun onResponse(call: Call<ResponseGetProductSchema>, response: Response<ResponseGetProductSchema>) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // Success needs both an HTTP success and a body statusCode of 200; otherwise
                    // the body's message is shown.
                    if (data.statusCode != null && data.statusCode == 200) {
                        loadData(data.data!!)
                    } else {
                        showDataFailed()
                        showCustomSnackbar(
                            this@DetailQualityManagementActivity,
                            binding.root,
                            "" + data.message, true, 10
                        )
                    }
                } else {
                    showDataFailed()
                    showCustomSnackbar(
                        this@DetailQualityManagementActivity,
                        binding.root,
                        "" + Util.parseError(response), true, 10
                    )
                }
            }

            // Network or cancellation failures land here and hide the content.
            override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
                showDataFailed()
                showCustomSnackbar(
                    this@DetailQualityManagementActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailQualityManagementActivity, t), true, 10
                )
            }
        })
    }

    fun createMessageStore(isNego: Boolean) {
        // The loading dialog opened here is dismissed by checkDialogDismissable in both callbacks.
        showLoading()

        // Retry dismisses the dialog and repeats the same request with the same isNego flag.
        val onTryAgain = View.OnClickListener {
            dialog!!.dismiss()
            createMessageStore(isNego)
        }

        val onCloseTryAgain = View.OnClickListener {
            dialog!!.dismiss()
        }

        val data = MessageMarketplace()
        // Both ids come from state loaded earlier and are null if the product or user is missing.
        data.store_id = product?.store?.id
        data.user_id = loginUser?.id

        // The token is read without a null check; the click listener calls this only when a token
        // exists.
        callbackReqCreateMessageStore = service.CreateMessageMarketplace("bearer ${token?.data}", data)
        callbackReqCreateMessageStore?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {

                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val apiResponse = response.body()!!
                    if (apiResponse.statusCode != null && apiResponse.statusCode == 200) {
                        // The response data is parsed as the chat id; a non-numeric value throws
                        // here.
                        val idChat: Int = apiResponse.data!!.toInt()
                        val intent = Intent(this@DetailQualityManagementActivity, DetailChatMarketplaceActivity::class.java)
                        intent.putExtra("isStore", false)
                        intent.putExtra("idChat", idChat)
                        // The loaded product travels to the chat screen as a Serializable extra.
                        intent.putExtra("selectedProduct", product as Serializable?)
                        intent.putExtra("isNego", isNego)
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(this@DetailQualityManagementActivity, binding.root, "" + apiResponse.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailQualityManagementActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)

                // Failures go to the shared handler with retry and close actions instead of a
                // snackbar.
                handleLoadFailure(t, onTryAgain, onCloseTryAgain)
            }
        })
    }
}
