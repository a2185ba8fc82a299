/*
 * Shows a registration form for the quality-management training product named by the "slug" extra,
 * and computes what the user must pay. Loading runs as a chain: getMySubscriptionData, then
 * getUserPoint, then getDetailProduct, then loadData. Each step is started from the previous
 * step's callback, so mySubscription and point are already set when loadData works out the
 * discount and the point row. The shared fields price, discount, point and usePoint drive both
 * loadData and the point switch listener. A paid product goes on to PaymentMethodOtherActivity,
 * while a free one is registered directly; both paths end by returning an "isFinish" result.
 * Requests kept in the callback fields are cancelled in onDestroy.
 */
package id.ixdanex.app.module.qualityManagement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityRegisterTrainingQualityManagementBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Transaction.RequestTransactionQualityManagementItemMember
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.training.RegisterTrainingSchema
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.math.BigDecimal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterTrainingQualityManagementActivity : BaseActivity() {

    /**
     * Assigned only in initConfig, and only when a token exists; every request method relies on
     * initConfig having got that far.
     */
    lateinit var service: APIHelper
    /**
     * Inflated first in onCreate; RefreshCountDownTimer also reaches into it.
     */
    lateinit var binding: ActivityRegisterTrainingQualityManagementBinding
    var slug: String? = null
    var token: String? = null
    var loginUser: User? = null

    /**
     * Null until loadData finishes; the payment button and registerFreeTraining read its id and
     * price.
     */
    var product: ResponseProduct? = null

    /**
     * Point balance as a string, set by getUserPoint; it stays unset when the point request fails
     * or answers with a non-200 status.
     */
    var point: String? = null
    /**
     * Mirrors the point switch; loadData resets it to false, and it is passed to the payment
     * screen as "usePoint".
     */
    var usePoint: Boolean = false

    /**
     * Request codes that let onActivityResult tell a contact-edit result (CODE_DATA) from a
     * payment result (CODE_PAYMENT).
     */
    var CODE_DATA = 11111
    var CODE_PAYMENT = 11112

    /**
     * Kept so onDestroy can cancel requests still in flight; each field is reassigned on every
     * request, so only the latest call of each kind gets cancelled.
     */
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetDetailProduct: Call<ResponseGetProductSchema>? = null
    var callbackRegisterFreeTraining: Call<GeneralAnySchema>? = null
    var callbackGetUserPoint: Call<GeneralSchema>? = null

    /**
     * Set only by a 200 response whose data is not null; otherwise it keeps the value from an
     * earlier load.
     */
    var mySubscription: SubscriptionResult? = null
    /**
     * price is copied from the product in loadData; discount is an amount string, where "0" means
     * no discount, and the total shown is price minus discount or price minus points.
     */
    var price: String? = null
    var discount: String = "0"

    /**
     * The binding must be inflated before initConfig, which uses binding.root for the status bar
     * and the snackbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterTrainingQualityManagementBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
        setListener()
    }

    /**
     * A cancelled call reaches onFailure with isCanceled set, and the subscription, product and
     * point callbacks check that flag so they do nothing after destruction.
     */
    override fun onDestroy() {
        if (callbackGetSubscription != null) callbackGetSubscription?.cancel()
        if (callbackGetDetailProduct != null) callbackGetDetailProduct?.cancel()
        if (callbackRegisterFreeTraining != null) callbackRegisterFreeTraining?.cancel()
        if (callbackGetUserPoint != null) callbackGetUserPoint?.cancel()
        super.onDestroy()
    }

    /**
     * Finishes at once when there is no token or no login user; an empty slug shows an error and
     * finishes 500 ms later so the snackbar can appear first. Only with all three present does
     * loading start through initUI.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        slug = intent.getStringExtra("slug")
        if (IxdanexApplication.getInstance(this).token != null) {
            service = Util.getAPIHelper(this)!!
            token = IxdanexApplication.getInstance(this).token?.data
            if (IxdanexApplication.getInstance(this).loginUser != null) {
                loginUser = IxdanexApplication.getInstance(this).loginUser
                if (Util.isTextEmpty(slug)) {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
                    Handler().postDelayed(Runnable { finish() }, 500)
                } else {
                    initUI()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Sets the toolbar title and starts the load chain.
     */
    override fun initUI() {
        binding.toolbar.title.text = "Daftar Pelatihan"
        getMySubscriptionData()
    }

    /**
     * Called from onCreate and again at the end of each loadData; each setter replaces the view's
     * earlier listener, so listeners do not pile up.
     */
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        setupSwipeRefresh()
        setListenerClickable(binding.label1)
        setListenerClickable(binding.buttonEdit)
        setListenerClickable(binding.iconEdit)
        setListenerClickable(binding.textEdit)
        setListenerClickable(binding.layoutContact)
        // When turned on, points cover at most a quarter of the price, and the discount row is
        // hidden because points replace the subscription discount. Example: price "200000" gives
        // maxPoint "50000.00"; a point balance of "30000" is smaller, so 30000 is used and the
        // total is 170000. A balance of "80000" is capped, giving a total of 150000.00. Turning
        // the switch off restores the total with the discount.
        binding.switchUsePoint.setOnCheckedChangeListener { _, isChecked ->
            usePoint = isChecked
            // A non-numeric price, point or discount throws from BigDecimal. When turning on, the
            // switch is turned back off, so the totals shown and usePoint stay without points.
            try {
                if (isChecked) {
                    if (!Util.isTextEmpty(price) && price != "0") {
                        // Points can cover at most 25% of the price
                        var maxPoint = BigDecimal(price).multiply(BigDecimal(25).divide(BigDecimal("100"))).toString()
                        // With a zero balance, switching on changes nothing on screen, though
                        // usePoint is still true.
                        if (point != "0") {
                            binding.layoutPointIxdanex.visibility = View.VISIBLE
                            if (BigDecimal(point).compareTo(BigDecimal(maxPoint)) == -1) maxPoint = point.toString()
                            binding.point.text = Util.amountAdapterBig(maxPoint)
                            binding.layoutDiscount.visibility = View.GONE
                            val totalPayment = BigDecimal(price).subtract(BigDecimal(maxPoint)).toString()
                            binding.totalPayment.text = "Rp ${Util.amountAdapterBig(totalPayment)}"
                        }
                    }
                } else {
                    binding.layoutPointIxdanex.visibility = View.GONE
                    if (discount == "0") {
                        binding.totalPayment.text = "Rp ${Util.amountAdapterBig(price)}"
                    } else {
                        binding.layoutDiscount.visibility = View.VISIBLE
                        val totalPayment = BigDecimal(price).subtract(BigDecimal(discount)).toString()
                        binding.totalPayment.text = "Rp ${Util.amountAdapterBig(totalPayment)}"
                    }
                }
            } catch (ex: Exception) {
                if (isChecked) binding.switchUsePoint.isChecked = false
            }
        }
        // Runs only after isReady passes. A priced product opens the payment screen with a
        // one-member list and the usePoint flag. An empty or "0" price registers the training for
        // free instead.
        binding.buttonChoosePayment.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isReady()) {
                    if (!Util.isTextEmpty(product?.price) && product?.price != "0") {
                        val memberTransactionQualityManagement = java.util.ArrayList<RequestTransactionQualityManagementItemMember>()
                        val member = RequestTransactionQualityManagementItemMember()
                        member.name = binding.inputName.text.toString()
                        // The phone is sent as "0" followed by Util.changeFormatInputPhone's
                        // output, the same form that isReady validates and registerFreeTraining
                        // sends.
                        member.phone = "0${Util.changeFormatInputPhone(binding.inputPhone.text.toString())}"
                        member.email = binding.inputEmail.text.toString()
                        memberTransactionQualityManagement.add(member)
                        val intent = Intent(this@RegisterTrainingQualityManagementActivity, PaymentMethodOtherActivity::class.java)
                        intent.putExtra("productId", product?.id)
                        intent.putExtra("member", memberTransactionQualityManagement)
                        intent.putExtra("usePoint", usePoint)
                        startActivityForResult(intent, CODE_PAYMENT)
                    } else {
                        registerFreeTraining()
                    }
                }
            }
        })
    }

    /**
     * Checks run in order: name, phone present, at least 9 characters after
     * changeFormatInputPhone, phone valid with a leading "0", email present, email valid. The
     * first check that fails shows its message and returns false.
     */
    fun isReady(): Boolean {
        if (binding.inputName.text.toString().trim().isEmpty()) {
            showCustomSnackbar(this, binding.root, "Tulis Nama Lengkap", true, 10)
            return false
        } else if (binding.inputPhone.text.toString().trim().isEmpty()) {
            showCustomSnackbar(this, binding.root, "Tulis Nomor Telepon", true, 10)
            return false
        } else if (Util.changeFormatInputPhone(binding.inputPhone.text.toString()).trim().length < 9) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_phone_number_not_valid), true, 10)
            return false
        } else if (!Util.checkPhoneValidityGeneral("0${Util.changeFormatInputPhone(binding.inputPhone.text.toString())}")) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_phone_number_not_valid), true, 10)
            return false
        } else if (Util.isTextEmpty(binding.inputEmail.text.toString())) {
            showCustomSnackbar(this, binding.root, "Tulis E-mail", true, 10)
            return false
        } else if (!Util.isEmailValid(binding.inputEmail.text.toString())) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_email_not_valid), true, 10)
            return false
        }
        return true
    }

    /**
     * A pull reloads the whole chain, which shows the progress view again. The timer clears the
     * spinner within two seconds, whether or not the requests have finished by then.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getMySubscriptionData()
                RefreshCountDownTimer(this@RegisterTrainingQualityManagementActivity).start()
            }
        })
    }

    /**
     * Resets the point switch first so a point choice from an earlier load does not carry over.
     * Discount example: price "100000", a paid plan tier 3, so 20% gives 20000.0. If max_discount
     * is "15000", it caps the discount at 15000 and the total becomes 85000. A price of "0" skips
     * the discount entirely.
     */
    fun loadData(data: ResponseProduct) {
        usePoint = false
        try {
            binding.layoutPointIxdanex.visibility = View.GONE
            binding.switchUsePoint.isChecked = usePoint
        } catch (ex: Exception) {
        }
        binding.titleProduct.text = data.title
        binding.labelName.text = data.title
        binding.price.text = "Rp ${Util.amountAdapterBig(data.price!!)}"
        price = data.price
        discount = "0"
        if (data.price != "0") {
            // A discount needs is_discount equal to 1 and a loaded subscription; otherwise
            // discount stays "0" and this block leaves layoutDiscount as it was.
            if (data.quality_management?.is_discount != null && data.quality_management?.is_discount == 1 && mySubscription != null) {
                val planTierId = mySubscription?.plan_tier_id!!
                val planTierName = mySubscription?.plan_tier?.name
                // Discount percentage depends on the subscription plan tier
                val percentage = if (planTierId == 1L) {
                    "5"
                } else if (planTierId == 2L) {
                    "10"
                } else if (planTierId == 3L) {
                    "20"
                } else if (planTierId == 4L) {
                    "15"
                } else if (planTierId == 5L) {
                    "20"
                } else if (planTierId == 6L) {
                    "25"
                } else {
                    "0"
                }

                // A transaction_status_id of 4 is what counts as paid here.
                val isPaid = if (mySubscription?.transaction?.transaction_status_id == 4) true else false
                // Tiers outside 1 to 6 map to "0" in the table above and are also excluded here,
                // so their discount stays "0".
                if (planTierId >= 1L && planTierId <= 6L && isPaid) {
                    binding.layoutDiscount.visibility = View.VISIBLE
                    binding.labelDiscountPrice.text = "Diskon $percentage% Khusus Paket $planTierName"
                    discount = BigDecimal(data.price).multiply(BigDecimal(percentage).divide(BigDecimal("100"))).toString()
                    // The product's max_discount caps the discount only when it is set, is not
                    // "0", and is smaller than the computed amount.
                    val maximumMonthlyDiscount = data.quality_management?.max_discount ?: null
                    if (maximumMonthlyDiscount != null && maximumMonthlyDiscount != "0" && BigDecimal(maximumMonthlyDiscount).compareTo(BigDecimal(discount)) == -1)
                        discount = maximumMonthlyDiscount
                    binding.discountPrice.text = "Rp ${Util.amountAdapterBig(discount)}"
                } else {
                    binding.layoutDiscount.visibility = View.GONE
                }
            }
        }
        if (discount == "0") {
            binding.totalPayment.text = "Rp ${Util.amountAdapterBig(data.price!!)}"
        } else {
            val totalDiscount = BigDecimal(data.price).subtract(BigDecimal(discount)).toString()
            binding.totalPayment.text = "Rp ${Util.amountAdapterBig(totalDiscount)}"
        }
        binding.type.text = data.quality_management!!.type!!.name
        product = data

        // Uses the first photo's url and updated_at, or empty strings when there are no photos;
        // updated_at is passed to loadRoundedImage as its last argument.
        val mage = if (data.photos != null && data.photos!!.size != 0) data.photos!![0].url!! else ""
        val sign = if (data.photos != null && data.photos!!.size != 0) data.photos!![0].updated_at!! else ""
        Util.loadRoundedImage(this, Constants.IMG_URL + mage, binding.logo, 8, 1, "" + sign)

        // Paid products show the price, service and total rows and the "Pilih Pembayaran" button.
        // Free products hide those rows and keep "Daftar". The point row appears only when the
        // balance is not "0".
        if (!Util.isTextEmpty(data.price) && data.price != "0") {
            binding.label.visibility = View.VISIBLE
            binding.layoutPrice.visibility = View.VISIBLE
            binding.layoutService.visibility = View.VISIBLE
            binding.layoutTotal.visibility = View.VISIBLE
            binding.buttonChoosePayment.text = "Pilih Pembayaran"
            if (point == "0") {
                binding.layoutUsePoint.visibility = View.GONE
                binding.separatorUsePoint.visibility = View.GONE
            } else {
                binding.userPoint.text = "${Util.amountAdapterBig(point)} (PoinIxdanex)"
                binding.layoutUsePoint.visibility = View.VISIBLE
                binding.separatorUsePoint.visibility = View.VISIBLE
            }
            // Sent only on the paid path; free registrations send "register_free_training" after a
            // successful request instead.
            Util.sendDataToInsider(this, "register_training")
        } else {
            binding.label.visibility = View.GONE
            binding.layoutPrice.visibility = View.GONE
            binding.layoutService.visibility = View.GONE
            binding.layoutTotal.visibility = View.GONE
            binding.buttonChoosePayment.text = "Daftar"
        }

        // Runs on every load, swipe refreshes included, so the contact fields are refilled from
        // the login user. The stored phone is shown with "+62" in front of
        // changeFormatInputPhone's output.
        if (loginUser != null) {
            binding.inputName.setText(loginUser?.name)
            if (loginUser?.phone != null) binding.inputPhone.setText("+62${Util.changeFormatInputPhone(loginUser?.phone!!)}")
            if (!Util.isTextEmpty(loginUser?.email)) binding.inputEmail.setText(loginUser?.email ?: null)
        }
        // setListener runs again here, then showData reveals the loaded form.
        setListener()
        showData()
    }

    /**
     * Opens UpdateContactOrderActivity with the current form values; its answer comes back under
     * CODE_DATA.
     */
    fun setListenerClickable(view: View) {
        view.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@RegisterTrainingQualityManagementActivity, UpdateContactOrderActivity::class.java)
                intent.putExtra("name", binding.inputName.text.toString())
                intent.putExtra("phone", binding.inputPhone.text.toString())
                intent.putExtra("email", binding.inputEmail.text.toString())
                startActivityForResult(intent, CODE_DATA)
            }
        })
    }

    /**
     * A payment result closes this screen only when it carries isFinish true, and the flag is
     * passed up to the caller. A contact result overwrites all three fields with the returned
     * extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, dataIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, dataIntent)
        if (requestCode == CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            if (dataIntent!!.getBooleanExtra("isFinish", false)) {
                val intent = Intent()
                intent.putExtra("isFinish", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        if (requestCode == CODE_DATA && resultCode == Activity.RESULT_OK) {
            val name = dataIntent?.getStringExtra("name")
            val phone = dataIntent?.getStringExtra("phone")
            val email = dataIntent?.getStringExtra("email")
            binding.inputName.setText(name)
            binding.inputPhone.setText(phone)
            binding.inputEmail.setText(email)
        }
    }

    /**
     * Hides the price rows and resets the button text; loadData shows them again for paid
     * products.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDetailPayment.visibility = View.GONE
        binding.line21.visibility = View.GONE
        binding.label.visibility = View.GONE
        binding.layoutPrice.visibility = View.GONE
        binding.layoutService.visibility = View.GONE
        binding.layoutTotal.visibility = View.GONE
        binding.buttonChoosePayment.text = "Daftar"
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDetailPayment.visibility = View.VISIBLE
        binding.line21.visibility = View.VISIBLE
    }

    /**
     * Leaves both the progress bar and the form hidden; a swipe refresh is the way to retry.
     */
    fun showDataFailed() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDetailPayment.visibility = View.GONE
        binding.line21.visibility = View.GONE
    }

    /**
     * First step of the chain. Whether the request succeeds, gets a non-success HTTP response or
     * fails outright, the chain moves on to getUserPoint, so the product still loads without a
     * subscription. A non-200 body status moves on without a snackbar.
     */
    fun getMySubscriptionData() {
        showProgress()
        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        if (body.data != null) mySubscription = body.data
                    }
                    getUserPoint()
                } else {
                    getUserPoint()
                    showCustomSnackbar(this@RegisterTrainingQualityManagementActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    getUserPoint()
                    showCustomSnackbar(this@RegisterTrainingQualityManagementActivity, binding.root, "" + Util.parseFailure(this@RegisterTrainingQualityManagementActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Last step of the chain. A non-200 status or an HTTP error calls showDataFailed and shows the
     * message; a 200 response goes to loadData. The slug was checked with Util.isTextEmpty in
     * initConfig before the chain started.
     */
    fun getDetailProduct() {
        callbackGetDetailProduct = service.getDetailQualityManagementProduct("bearer $token", slug!!)
        callbackGetDetailProduct!!.enqueue(object : Callback<ResponseGetProductSchema> {
            override fun onResponse(call: Call<ResponseGetProductSchema>, response: Response<ResponseGetProductSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != 200) {
                        showDataFailed()
                        showCustomSnackbar(this@RegisterTrainingQualityManagementActivity, binding.root, "" + body.message, true, 10)
                    } else {
                        loadData(body.data!!)
                    }
                } else {
                    showDataFailed()
                    showCustomSnackbar(this@RegisterTrainingQualityManagementActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    showDataFailed()
                    showCustomSnackbar(this@RegisterTrainingQualityManagementActivity, binding.root, "" + Util.parseFailure(this@RegisterTrainingQualityManagementActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Sends the form contact data together with the product id. The loading dialog is dismissed in
     * both callbacks. On a 200 status it shows the message, then returns isFinish after 500 ms,
     * the same result the payment path gives.
     */
    fun registerFreeTraining() {
        showLoading()
        val register = RegisterTrainingSchema()
        register.product_id = product?.id
        register.name = binding.inputName.text.toString()
        register.email = binding.inputEmail.text.toString()
        register.phone = "0${Util.changeFormatInputPhone(binding.inputPhone.text.toString())}"
        callbackRegisterFreeTraining = service.registerFreeTraining("bearer $token", register)
        callbackRegisterFreeTraining!!.enqueue(object : Callback<GeneralAnySchema> {
            override fun onResponse(call: Call<GeneralAnySchema>, response: Response<GeneralAnySchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode != 200) {
                        showCustomSnackbar(this@RegisterTrainingQualityManagementActivity, binding.root, "" + body.message, true, 10)
                    } else {
                        Util.sendDataToInsider(this@RegisterTrainingQualityManagementActivity, "register_free_training")
                        showCustomSnackbar(this@RegisterTrainingQualityManagementActivity, binding.root, "" + body.message, false, 10)
                        Handler().postDelayed(Runnable {
                            val intent = Intent()
                            intent.putExtra("isFinish", true)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }, 500)
                    }
                } else {
                    showCustomSnackbar(this@RegisterTrainingQualityManagementActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@RegisterTrainingQualityManagementActivity, binding.root, "" + Util.parseFailure(this@RegisterTrainingQualityManagementActivity, t), true, 10)
            }
        })
    }

    /**
     * Second step of the chain. Every outcome except cancellation goes on to getDetailProduct. If
     * creating or enqueuing the call throws, the exception is swallowed and getDetailProduct is
     * not called.
     */
    fun getUserPoint() {
        try {
            callbackGetUserPoint = service.getUserPoint("bearer $token")
            if (callbackGetUserPoint != null) {
                callbackGetUserPoint!!.enqueue(object : Callback<GeneralSchema> {
                    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                        if (response.isSuccessful) {
                            val body = response.body()!!
                            if (body.statusCode == 200) {
                                // Without data, point keeps any value from an earlier load and
                                // falls back to "0" only when it was never set.
                                if (body.data != null) point = body.data.toString()
                                if (point == null) point = "0"
                                getDetailProduct()

                            } else {
                                getDetailProduct()
                            }
                        } else {
                            getDetailProduct()
                        }
                    }

                    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                        if (!call.isCanceled) {
                            getDetailProduct()
                        }
                    }
                })
            }
        } catch (ex: Exception) {
        }
    }
}
