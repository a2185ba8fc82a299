/*
 * Shows the payment instructions for one transaction: it loads the transaction by the id passed in
 * the intent, may send the user on to an external payment page or request, and otherwise lists
 * expandable instruction pages with the amount due. onCreate calls initConfig, which reads the
 * extras and starts getDetailTrasactionPayment. The Retrofit callback stores the list in
 * listResponseTransaction, then calls changeActivityPaymentEWallet and initUI in that order.
 * initUI fills the header, calls loadData to build the FastAdapter items, and only then wires
 * listeners with setListener. Both Retrofit calls are kept in fields so onDestroy can cancel them.
 */
package id.ixdanex.app.module.profile.transaction

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterPaymentStep
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPaymentStepsBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionSchema
import id.ixdanex.app.module.main.WebviewActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentStepsActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentStepsBinding
    /**
     * API client from Util.getAPIHelper; set in initConfig before any request is made.
     */
    lateinit var service: APIHelper
    /**
     * Wraps adapter; both are created in initConfig, but the RecyclerView is attached to it only
     * later in initUI.
     */
    lateinit var fastAdapter: FastAdapter<AdapterPaymentStep>
    lateinit var adapter: ItemAdapter<AdapterPaymentStep>
    /**
     * Login token; every request sends its data as a "bearer " header, and the token!! calls there
     * need it to be non-null.
     */
    var token: Token? = null
    /**
     * Transaction id from the intent extras; initConfig finishes the screen when it is missing, so
     * later code reads it with !!.
     */
    var paymentId: String? = null
    /**
     * Request code that onActivityResult matches before it passes the finish flag back.
     */
    var PAYMENT_CODE: Int = 1111
    /**
     * Stays null until the detail request succeeds; initUI, loadData and
     * changeActivityPaymentEWallet read only element 0 and assume it is present.
     */
    var listResponseTransaction: ArrayList<ResponseTransaction>? = null

    /**
     * In-flight detail request; each retry replaces it, and onDestroy cancels whichever call is
     * stored.
     */
    var callbackGetPaymentTransaction: Call<ResponseGetListTransactionSchema>? = null
    var callbackFaspayOVODirect: Call<GeneralSchema>? = null
    /**
     * Chooses which detail endpoint getDetailTrasactionPayment calls; false when the extra is
     * absent.
     */
    var isSubscription: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentStepsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancels the requests this screen started so their callbacks do not run against a finished
     * activity; either field may still be null if that request never started.
     */
    override fun onDestroy() {
        if (callbackGetPaymentTransaction != null) callbackGetPaymentTransaction!!.cancel()
        if (callbackFaspayOVODirect != null) callbackFaspayOVODirect!!.cancel()

        super.onDestroy()
    }

    /**
     * Must run before any network call, because service, token and both adapters are set here and
     * read by the request methods and initUI.
     */
    override fun initConfig() {
        paymentId = intent.getStringExtra("paymentId")
        isSubscription = intent.getBooleanExtra("isSubscription", false)

        // Without a transaction id there is nothing to load, so the screen closes before any
        // service or adapter is created.
        if (paymentId == null) {
            finish()
            return
        }

        // The !! makes a null helper throw at once instead of failing later on the first request.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        // The UI is not built here; initUI runs only from the success callback once the data is
        // known.
        getDetailTrasactionPayment()
    }

    /**
     * Called only from the detail callback after the list is known to be non-empty and its first
     * item has a payment, which makes the [0] and payment!! reads below hold.
     */
    override fun initUI() {
        binding.toolbar.title.setText("Cara Pembayaran")

        binding.revListStep.layoutManager = LinearLayoutManager(this)
        binding.revListStep.setAdapter(fastAdapter)
        // Clearing the animation and turning off nested scrolling lets the list scroll with its
        // parent layout.
        binding.revListStep.setAnimation(null)
        binding.revListStep.isNestedScrollingEnabled = false

        val data = listResponseTransaction!![0]
        // Kept as a decimal string so each deduction uses BigDecimal and avoids floating-point
        // rounding; payment_total must be non-null and numeric or the first subtraction throws.
        var payment_total = data.payment_total!!

        // Points, balance and discounts are deducted from the shown total, except for transaction type 12
        if (data.transaction_type_id != 12) {
            if ((data.payment?.point != null)) {
                if (data.payment?.point != "0") {
                    // Worked example: total "150000", point "10000", balance "5000", discount "0",
                    // shipping_discount "2000" gives 150000 − 10000 − 5000 − 2000 = "133000"; the
                    // "0" discount is skipped, while a value such as "0.00" would still be
                    // subtracted and leave the amount unchanged.
                    payment_total = BigDecimal(payment_total).subtract(BigDecimal(data.payment!!.point!!)).toString()
                }
            }
            if ((data.payment?.balance != null)) {
                if (data.payment?.balance != "0") {
                    payment_total = BigDecimal(payment_total).subtract(BigDecimal(data.payment!!.balance!!)).toString()
                }
            }

            if ((data.payment?.discount != null)) {
                if (data.payment?.discount != "0") {
                    payment_total = BigDecimal(payment_total).subtract(BigDecimal(data.payment!!.discount!!)).toString()
                }
            }

            if ((data.payment?.shipping_discount != null)) {
                if (data.payment?.shipping_discount != "0") {
                    payment_total = BigDecimal(payment_total).subtract(BigDecimal(data.payment!!.shipping_discount!!)).toString()
                }
            }
        }

        // With no payment code there is nothing to show or copy, so the label, number and copy
        // button are hidden together.
        if (data.payment!!.payment_code != null) {
            binding.numberAccount.setText(data.payment!!.payment_code)
        } else {
            binding.label2.visibility = View.GONE
            binding.numberAccount.visibility = View.GONE
            binding.copyNumber.visibility = View.GONE
        }

        // The !! makes a payment without a method throw here.
        val paymentMethod = data.payment!!.payment_method!!
        binding.paymentMethod.setText(paymentMethod.name)
        val logo = paymentMethod.image

        // Logo paths come in with or without the "static/" folder; "bank.png" becomes IMG_URL +
        // "static/bank.png", while "static/bank.png" only gets IMG_URL in front, so the folder is
        // never doubled.
        if (logo != null && logo != "") {
            val baseUrl = Constants.IMG_URL
            var urlLogo: String = if (logo.contains("static/")) { baseUrl + logo } else { baseUrl + "static/" + logo }
            // Util.loadImageWithScale draws the logo into the payment method icon; with no logo
            // the icon is left as it is.
            Util.loadImageWithScale(this, urlLogo, binding.iconPaymentMethod, 1 , "")
        }

        // Shows the total after the deductions above, not the raw payment_total from the server.
        binding.totalPayment.setText("Rp " + Util.amountAdapterBig(payment_total))

        // For this method type the same row is relabeled rather than hidden, so it still shows the
        // code from payment_code.
        if (paymentMethod.type == "paylater_faspay") {
            binding.label2.setText("Nomor Transaksi")
        }

        // These methods have no account number to show or copy
        if (paymentMethod.code == "gopay" || paymentMethod.code == "812" || paymentMethod.code == "302" || paymentMethod.id == 13 || paymentMethod.id == 14 || paymentMethod.code == "briceria" || paymentMethod.code == "VC" || paymentMethod.code == "DA") {
            binding.label2.visibility = View.GONE
            binding.numberAccount.visibility = View.GONE
            binding.copyNumber.visibility = View.GONE
        }

        // The reduced total is passed on so each instruction item shows the same amount as the
        // header.
        loadData(payment_total)

        // Listeners, including the toolbar back button, are wired only here, after a successful
        // load.
        setListener()
    }

    /**
     * Adds one item per instruction page for the first transaction's payment method code; a code
     * with no branch below adds nothing and the list stays empty.
     */
    fun loadData(totalPayment: String) {
        // A missing payment or payment code becomes an empty string, so every item gets a non-null
        // code.
        val claimCode = listResponseTransaction!![0].payment?.payment_code ?: ""
        val paymentCode = listResponseTransaction!![0].payment?.payment_method?.code

        // Formatted once and reused, so every item shows the same string.
        val totalCleaned = "Rp " + Util.amountAdapterBig(totalPayment)

        when (paymentCode) {
            "M2" -> {
                // Three pages; code 802 below adds the same three pages, names and ids. Items are
                // numbered from 1 within each branch.
                var data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Transfer ATM "
                data1.src = "mandiri/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.name = "Petunjuk Transfer Mandiri Virtual Account dengan Livin' by Mandiri"
                data1.id = 2
                data1.src = "mandiri/2.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 3
                data1.name = "Petunjuk Transfer Internet Banking Mandiri"
                data1.src = "mandiri/3.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "707" -> {
                // Single-page branch; code FT below adds the same page.
                val data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Pembayaran"
                data1.src = "alfamart/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "706" -> {
                // Single-page branch; code IR below adds the same page.
                val data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Pembayaran"
                data1.src = "indomaret/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "812" -> {
                // Code 812 also appears in initUI's hidden-number list and goes to fasPayOVODirect
                // in changeActivityPaymentEWallet, so its item is built only after that request
                // has been started.
                val data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Pembayaran"
                data1.src = "ovo/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "B1" -> {
                // Five pages; code 825 below repeats this branch exactly.
                var data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Transfer ATM CIMB"
                data1.src = "cimb/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 2
                data1.name = "Petunjuk Transfer ATM Bersama/Prima"
                data1.src = "cimb/2.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 3
                data1.name = "Petunjuk Transfer CIMB Clicks"
                data1.src = "cimb/3.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 4
                data1.name = "Petunjuk Transfer Internet Banking Bank Lain"
                data1.src = "cimb/4.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 5
                data1.name = "Petunjuk Transfer Go Mobile CIMB Niaga"
                data1.src = "cimb/5.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "825" -> {
                var data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Transfer ATM CIMB"
                data1.src = "cimb/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 2
                data1.name = "Petunjuk Transfer ATM Bersama/Prima"
                data1.src = "cimb/2.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 3
                data1.name = "Petunjuk Transfer CIMB Clicks"
                data1.src = "cimb/3.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 4
                data1.name = "Petunjuk Transfer Internet Banking Bank Lain"
                data1.src = "cimb/4.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 5
                data1.name = "Petunjuk Transfer Go Mobile CIMB Niaga"
                data1.src = "cimb/5.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "802" -> {
                var data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Transfer ATM "
                data1.src = "mandiri/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.name = "Petunjuk Transfer Mandiri Virtual Account dengan Livin' by Mandiri"
                data1.id = 2
                data1.src = "mandiri/2.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 3
                data1.name = "Petunjuk Transfer Internet Banking Mandiri"
                data1.src = "mandiri/3.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "402" -> {
                // Three pages; code BT below adds the same set.
                var data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Transfer PermataMobile X"
                data1.src = "permata/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 2
                data1.name = "Petunjuk Transfer PermataNet"
                data1.src = "permata/2.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 3
                data1.name = "Petunjuk Transfer Permata ATM"
                data1.src = "permata/3.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "702" -> {
                // Three pages that no other code in this when shares.
                var data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Transfer mBanking "
                data1.src = "bca/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 2
                data1.name = "Petunjuk Transfer iBanking"
                data1.src = "bca/2.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 3
                data1.name = "Petunjuk Transfer ATM"
                data1.src = "bca/3.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "800" -> {
                // Five pages; code BR below repeats this branch exactly.
                var data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Transfer mBanking "
                data1.src = "bri/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 2
                data1.name = "Petunjuk Transfer iBanking"
                data1.src = "bri/2.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 3
                data1.name = "Petunjuk Transfer ATM"
                data1.src = "bri/3.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 4
                data1.name = "Petunjuk Transfer Mini ATM / EDC"
                data1.src = "bri/4.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 5
                data1.name = "Petunjuk Transfer Setor Tunai"
                data1.src = "bri/5.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "BT" -> {
                var data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Transfer PermataMobile X"
                data1.src = "permata/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 2
                data1.name = "Petunjuk Transfer PermataNet"
                data1.src = "permata/2.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 3
                data1.name = "Petunjuk Transfer Permata ATM"
                data1.src = "permata/3.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "BR" -> {
                var data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Transfer mBanking "
                data1.src = "bri/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 2
                data1.name = "Petunjuk Transfer iBanking"
                data1.src = "bri/2.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 3
                data1.name = "Petunjuk Transfer ATM"
                data1.src = "bri/3.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 4
                data1.name = "Petunjuk Transfer Mini ATM / EDC"
                data1.src = "bri/4.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 5
                data1.name = "Petunjuk Transfer Setor Tunai"
                data1.src = "bri/5.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "IR" -> {
                val data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Pembayaran"
                data1.src = "indomaret/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "FT" -> {
                val data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Pembayaran"
                data1.src = "alfamart/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "I1" -> {
                // Three pages; the lowercase "bni" code below adds the same set, and a when on a
                // String is case-sensitive, so both spellings need their own branch.
                var data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Transfer mBanking "
                data1.src = "bni/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 2
                data1.name = "Petunjuk Transfer iBanking"
                data1.src = "bni/2.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 3
                data1.name = "Petunjuk Transfer ATM"
                data1.src = "bni/3.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
            "bni" -> {
                var data1 = AdapterPaymentStep(this)
                data1.id = 1
                data1.name = "Petunjuk Transfer mBanking "
                data1.src = "bni/1.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 2
                data1.name = "Petunjuk Transfer iBanking"
                data1.src = "bni/2.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)

                data1 = AdapterPaymentStep(this)
                data1.id = 3
                data1.name = "Petunjuk Transfer ATM"
                data1.src = "bni/3.htm"
                data1.paymentCode = claimCode
                data1.total = totalCleaned
                adapter.add(data1)
            }
        }
    }

    /**
     * Called once from initUI, so calling initUI again would add these listeners a second time.
     */
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Tapping an item flips its isOpen flag and refreshes the whole list so the item redraws
        // open or closed. Returning false leaves the click unconsumed for FastAdapter.
        fastAdapter!!.onClickListener = { v: View?, adapter: IAdapter<AdapterPaymentStep>, item: AdapterPaymentStep, position: Int ->
            item.isOpen = !item.isOpen
            fastAdapter.notifyAdapterDataSetChanged()
            false
        }

        // Copies the shown account number, which initUI filled from payment_code, to the clipboard
        // as plain text.
        binding.copyNumber.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            var title = "Ixdanex"
            val clip = ClipData.newPlainText(title, binding.numberAccount.text.toString())
            clipboard.setPrimaryClip(clip)

            // Waits 200 ms before showing the confirmation; title is reassigned inside the lambda,
            // so the label given to the clip is not changed.
            Handler().postDelayed({
                title = "Nomer Akun "
                showCustomSnackbar(this, binding.root, title + binding.paymentMethod.text, false, 10)
            }, 200)
        }
    }

    /**
     * Runs right after a successful load and before initUI, choosing an action from the payment
     * method code. Most branches look up a payment_action entry by its name and open its action
     * URL, and a missing entry turns into "" so nothing opens. Codes not listed do nothing.
     * payment_method, payment_action and code must be non-null, and a matching entry with a null
     * action throws.
     */
    fun changeActivityPaymentEWallet(data: ResponseTransaction) {
        val paymentMethod = data.payment!!.payment_method!!
        val paymentAction = data.payment_action!!

        when (paymentMethod.code!!) {
            "820" -> {
                if (paymentAction.size > 0) {
                    // Only the entry named "redirect_url" is used; when there is none, the user
                    // stays on the instruction list.
                    val url = paymentAction.find { it.name == "redirect_url" }?.let { it.action!! } ?: ""

                    if (url != "") {
                        openIntentView(url)
                    }
                }
            }
            "807" -> {
                if (paymentAction.size > 0) {
                    val url = paymentAction.find { it.name == "redirect_url" }?.let { it.action!! } ?: ""

                    if (url != "") {
                        openIntentView(url)
                    }
                }
            }
            "709" -> {
                if (paymentAction.size > 0) {
                    val url = paymentAction.find { it.name == "redirect_url" }?.let { it.action!! } ?: ""

                    if (url != "") {
                        openIntentView(url)
                    }
                }
            }
            "DA" -> {
                if (paymentAction.size > 0) {
                    // This code and VC look up the action named "get-payment-url" instead of
                    // "redirect_url".
                    val url = paymentAction.find { it.name == "get-payment-url" }?.let { it.action!! } ?: ""

                    if (url != "") {
                        openIntentView(url)
                    }
                }
            }
            "302" -> {
                if (paymentAction.size > 0) {
                    // Unlike the other branches this takes the first action without checking its
                    // name and opens it inside WebviewActivity, with a title and the isTransaction
                    // flag, then closes this screen.
                    val url = paymentAction[0].action!!
                    val intent = Intent(this, WebviewActivity::class.java)
                    intent.putExtra("title", "Pembayaran LinkAja")
                    intent.putExtra("url", url)
                    intent.putExtra("isTransaction", true)

                    startActivity(intent)
                    finish()
                }
            }
            "812" -> {
                // No URL is opened here; a separate request is sent with the same payment id.
                fasPayOVODirect()
            }
            "gopay" -> {
                if (paymentAction.size > 0) {
                    // Looks up the entry named "deeplink-redirect"; openIntentView falls back to
                    // an http link when no app can handle the link it gets.
                    var url = paymentAction.find { it.name == "deeplink-redirect" }?.let { it.action!! } ?: ""

                    if (url != "") {
                        openIntentView(url)
                    }
                }
            }
            "briceria" -> {
                if (paymentAction.size > 0) {
                    val url = paymentAction.find { it.name == "redirect_url" }?.let { it.action!! } ?: ""

                    if (url != "") {
                        openIntentView(url)
                    }
                }
            }
            "VC" -> {
                if (paymentAction.size > 0) {
                    val url = paymentAction.find { it.name == "get-payment-url" }?.let { it.action!! } ?: ""

                    if (url != "") {
                        openIntentView(url)
                    }
                }
            }
        }
    }

    /**
     * Opens the URL with any app that handles ACTION_VIEW and closes this screen.
     */
    fun openIntentView(actionUrl: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
            startActivity(intent)
            finish()
        } catch (e: ActivityNotFoundException) {
            val url = if (actionUrl.startsWith("http://") || actionUrl.startsWith("https://")) {
                Uri.parse(actionUrl)
            } else {
                Uri.parse("http://$actionUrl")
            }

            val intent = Intent(Intent.ACTION_VIEW, url)
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            // Any other failure shows a message and closes the screen one second later, so the
            // message can be read.
            showCustomSnackbar(this, binding.root, "Gagal memuat aplikasi", true, 10)
            Handler().postDelayed({ finish() }, 1000)
        }
    }

    /**
     * Used when the first transaction has no payment; shows a fixed message and closes the screen
     * two seconds later. The transactionCode argument is not read.
     */
    fun errorDataDelayFinish(transactionCode: String? = null) {
        showCustomSnackbar(this, binding.root, "Transaksi ini tidak memperoleh data. Silakan menghubungi CS Ixdanex", true, 10)
        Handler().postDelayed({ finish() }, 2000)
    }

    /**
     * Sends a request for the current paymentId and shows the loading dialog until it returns. A
     * 200 status needs no further action here; other statuses and HTTP errors show a message, and
     * network failures go to handleLoadFailure with a retry that calls this method again.
     */
    fun fasPayOVODirect() {
        showLoading()
        val retryListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            fasPayOVODirect()
        }
        val dismissListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        // Stored in a field so onDestroy can cancel it; a retry overwrites it with the new call.
        callbackFaspayOVODirect = service.faspayOVODirect("bearer " + token!!.data, paymentId!!)
        callbackFaspayOVODirect!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    // A successful HTTP response is assumed to have a body; the !! throws if it is
                    // empty.
                    val res = response.body()!!

                    // HTTP success can still carry an error status in the body, so statusCode is
                    // checked separately and res.message must be non-null when it is not 200.
                    if (res.statusCode != 200) {
                        showCustomSnackbar(this@PaymentStepsActivity, binding.root, res.message!!, true, 10)
                        return
                    }
                } else {
                    showCustomSnackbar(this@PaymentStepsActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

    /**
     * Loads the transaction for paymentId and shows the loading dialog until it returns. Each
     * outcome closes the dialog before acting, so a retry or message never appears under it.
     */
    fun getDetailTrasactionPayment() {
        showLoading()
        val retryListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getDetailTrasactionPayment()
        }
        val dismissListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        // Subscription transactions use their own endpoint; both return the same schema, so the
        // handling below is shared.
        if(isSubscription) {
            callbackGetPaymentTransaction = service.getDetailTransactionPaymentSubscription("bearer " + token!!.data, paymentId!!)
        } else {
            callbackGetPaymentTransaction = service.getDetailTransactionPayment("bearer " + token!!.data, paymentId!!)
        }

        callbackGetPaymentTransaction!!.enqueue(object : Callback<ResponseGetListTransactionSchema?> {
            override fun onResponse(call: Call<ResponseGetListTransactionSchema?>, response: Response<ResponseGetListTransactionSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val res = response.body()!!

                    // An error status in the body shows the server message and leaves
                    // listResponseTransaction as it was.
                    if (res.statusCode != 200) {
                        showCustomSnackbar(this@PaymentStepsActivity, binding.root, res.message!!, true, 10)
                        return
                    }

                    // Stored before the checks below because initUI, loadData and
                    // changeActivityPaymentEWallet read it from this field.
                    listResponseTransaction = res.data!!

                    if (listResponseTransaction!!.size > 0) {
                        // Without a payment there is no method, code or total to show, so the
                        // screen closes instead of building the UI.
                        if (listResponseTransaction!![0].payment == null) {
                            errorDataDelayFinish(paymentId)
                        } else {
                            // The redirect is started first; initUI runs right after it, so the
                            // instructions are built even when a redirect has already been
                            // started.
                            changeActivityPaymentEWallet(listResponseTransaction!![0])

                            initUI()
                        }
                    } else {
                        // An empty list only shows a message that includes the id; unlike the
                        // missing-payment case the screen stays open.
                        showCustomSnackbar(this@PaymentStepsActivity, binding.root,
                            "Transaksi dengan ID $paymentId" + " tidak memperoleh data. Silakan menghubungi CS Ixdanex", true, 10)
                    }
                } else {
                    // Non-2xx responses show the text from Util.parseError; the !! requires it to
                    // return a message.
                    showCustomSnackbar(this@PaymentStepsActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListTransactionSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Network failures, including a cancelled call, go through the shared handler with
                // retry and dismiss actions.
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

    /**
     * Passes the finish flag back to the caller, but only for this screen's request code, a
     * RESULT_OK result and an isFinish extra of true; in any other case this screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PAYMENT_CODE) {
            if (resultCode == RESULT_OK) {
                // With RESULT_OK a result intent is required, because data!! throws when it is
                // null.
                val isFinish = data!!.getBooleanExtra("isFinish", false)

                if (isFinish) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("isFinish",true)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }
        }
    }
}
