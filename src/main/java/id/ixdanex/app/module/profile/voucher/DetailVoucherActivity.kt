/*
 * Shows the details of one voucher and lets a signed-in user claim it. On start the activity reads
 * its intent. A voucher object passed in is shown at once, while a numeric id or a slug starts a
 * network fetch whose result is stored in `voucher`; with none of these it shows an error and
 * closes after one second. `loadData` binds the shared `voucher` field to the views and the two
 * numbered lists. The claim button sends the voucher code with the session token, or opens login
 * when there is no token, and a finished login is passed back to the caller as this activity's
 * result.
 */
package id.ixdanex.app.module.profile.voucher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterNumberInfo
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailVoucherBinding
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseDetailVoucherSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailVoucherActivity : BaseActivity() {

    lateinit var binding: ActivityDetailVoucherBinding

    lateinit var service: APIHelper
    /**
     * Raw session token, read once in initConfig. Null means no session, which hides the claim
     * button in showData and sends claim taps to login.
     */
    var token: String? = null
    /**
     * Set only when the intent carries an id of 0 or more; -1 is the "absent" default.
     */
    var voucherId: Long? = null
    /**
     * Set only when no id was found and the intent's slug is non-null and non-empty.
     */
    var voucherSlug: String? = null
    /**
     * The voucher on screen. It comes from the intent extra or is replaced by fetched data, and is
     * read by loadData and the claim listener.
     */
    var voucher: ResponseVoucher? = null
    var wasClaimed: Boolean = false

    /**
     * These are kept so onDestroy can cancel pending requests. A retry overwrites the reference,
     * so only the latest call of each kind is cancelled.
     */
    var callbackClaimVoucher: Call<GeneralSchema>? = null
    var callbackDetailVoucher: Call<ResponseDetailVoucherSchema>? = null

    /**
     * Request code passed to the login screen and matched in onActivityResult.
     */
    var LOGIN_CODE = 1111

    /**
     * Each ItemAdapter holds rows, and its FastAdapter wrapper is attached to a RecyclerView in
     * loadData.
     */
    lateinit var adapter_tnc: ItemAdapter<AdapterNumberInfo>
    lateinit var fastAdapterTnC: FastAdapter<AdapterNumberInfo>

    lateinit var adapter_how_to_use: ItemAdapter<AdapterNumberInfo>
    lateinit var fastAdapterHowToUse: FastAdapter<AdapterNumberInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initConfig, which touches binding views.
        binding = ActivityDetailVoucherBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initConfig()
        setListener()
    }

    override fun onDestroy() {
        callbackClaimVoucher?.cancel()
        callbackDetailVoucher?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // The `!!` throws if the helper cannot be obtained, so service is never null after this
        // line.
        service = Util.getAPIHelper(this)!!

        val sessions = IxdanexApplication.getInstance(this).token
        token = sessions?.data

        binding.toolbar.title.text = getString(R.string.text_detail_voucher)

        intent.getBooleanExtra("wasClaimed", false)
        wasClaimed = intent.getBooleanExtra("wasClaimed", false)

        adapter_tnc = ItemAdapter()
        fastAdapterTnC = FastAdapter.with(adapter_tnc)

        adapter_how_to_use = ItemAdapter()
        fastAdapterHowToUse = FastAdapter.with(adapter_how_to_use)

        // Keeps the content hidden until loadData ends with showData. On any failed fetch it stays
        // hidden.
        showProgress()

        var isClaim: Boolean
        var isDetail: Boolean

        // The cast yields null when the extra is missing, which selects the id/slug path.
        val voucherInfo: ResponseVoucher? =
            intent.getSerializableExtra("voucher") as ResponseVoucher?
        voucher = voucherInfo
        isClaim = voucherInfo != null
        // Example of picking a source. Id 42 plus slug "abc" fetches by id and ignores the slug.
        // Slug "abc" alone leaves the id at -1, fails `> -1`, and fetches by slug. An empty intent
        // sets both flags false and reaches the error branch.
        if (voucherInfo == null) {
            isDetail = false
            intent.getLongExtra("voucherId", -1)
            if (intent.getLongExtra("voucherId", -1) > -1) {
                voucherId = intent.getLongExtra("voucherId", -1)
                isDetail = true
            }
            if (isDetail || intent.getStringExtra("voucherSlug") == null || intent.getStringExtra("voucherSlug")
                    .equals("") == true
            ) {
                isDetail = isDetail
            } else {
                voucherSlug = intent.getStringExtra("voucherSlug")
                isDetail = true
            }
        } else {
            isDetail = false
        }

        // A voucher from the intent forces isDetail false, so it wins over any id or slug.
        if (isDetail || isClaim) {
            if (isDetail) {
                if (voucherId != null) {
                    getDetailVoucher(voucherId!!)
                } else if (!voucherSlug.equals("")) {
                    getDetailVoucher(voucherSlug!!)
                }
            } else if (isClaim) {
                initUI()
            }
        } else {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_failed_get_data),
                true,
                10
            )
            // Waits one second so the error snackbar is seen before the activity closes.
            Handler().postDelayed({ this@DetailVoucherActivity.finish() }, 1000)
        }
    }

    /**
     * Called only for a voucher supplied by the intent, which needs no fetch.
     */
    override fun initUI() {
        loadData()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { this.onBackPressed() }

        binding.buttonClaimVoucher.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Without a token the user goes to login instead. The code is formatted into a
                // string before sending.
                if (token != null) {
                    claimVoucher("${voucher?.code}")
                } else {
                    goToLogin()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the login request that carries isFinish=true is passed on.
        if (requestCode == LOGIN_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data?.getBooleanExtra("isFinish", false)
                if (isFinish != null && isFinish == true) {
                    returnData()
                }
            }
        }
    }

    /**
     * Sets the result but does not finish. The caller receives isFinish only when this activity
     * later closes.
     */
    fun returnData() {
        val returnIntent = Intent()
        returnIntent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, returnIntent)
    }

    fun goToLogin() {
        Util.goToLogin(this, LOGIN_CODE)
    }

    fun showProgress() {
        binding.layoutData.visibility = View.GONE
    }

    fun showData() {
        binding.layoutData.visibility = View.VISIBLE
        // Runs after loadData has set the claim button's visibility, so it hides the button for
        // guests even when the voucher is unclaimed.
        if (token == null) binding.buttonClaimVoucher.visibility = View.GONE
    }

    /**
     * Fetches by numeric id. Retry dismisses the dialog and calls this method again, starting a
     * new request that replaces callbackDetailVoucher.
     */
    fun getDetailVoucher(id_voucher: Long) {
        showLoading()

        var retryListener = View.OnClickListener {
            val dialog: AlertDialog? = getDialog() as AlertDialog?
            dialog!!.dismiss()

            getDetailVoucher(id_voucher)
        }

        var dismissListener = View.OnClickListener {
            val dialog: AlertDialog? = getDialog() as AlertDialog?
            dialog!!.dismiss()
        }

        // This local shadows the field. A signed-in user sends "bearer <token>", while a guest
        // sends null.
        val token: String? = if (token != null) "bearer ${this.token}" else token

        callbackDetailVoucher = service.getDetailVoucher(token, id_voucher)
        callbackDetailVoucher!!.enqueue(object : Callback<ResponseDetailVoucherSchema> {
            override fun onResponse(
                call: Call<ResponseDetailVoucherSchema>,
                response: Response<ResponseDetailVoucherSchema>
            ) {
                // The loading dialog is handled first, before every branch below.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schemaGet = response.body()!!
                    // Data is shown only when the HTTP call succeeds and the body's statusCode is
                    // 200. Otherwise the message is shown and the content stays hidden.
                    if (schemaGet.statusCode != null && schemaGet.statusCode!! == 200) {
                        voucher = schemaGet.data!!
                        loadData()
                    } else {
                        showCustomSnackbar(
                            this@DetailVoucherActivity,
                            binding.root,
                            "" + schemaGet.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailVoucherActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // Transport errors and cancellations land here and are handed to the shared failure
            // handler with the retry and dismiss actions.
            override fun onFailure(call: Call<ResponseDetailVoucherSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

    /**
     * Same flow as the id overload, but through the slug endpoint.
     */
    fun getDetailVoucher(slugVoucher: String) {
        showLoading()

        var retryListener = View.OnClickListener {
            val dialog: AlertDialog? = getDialog() as AlertDialog?
            dialog!!.dismiss()

            getDetailVoucher(slugVoucher)
        }

        var dismissListener = View.OnClickListener {
            val dialog: AlertDialog? = getDialog() as AlertDialog?
            dialog!!.dismiss()
        }

        // Same token rule as the id version: prefixed when present, null for guests.
        val token: String? = if (token != null) "bearer ${this.token}" else token

        callbackDetailVoucher = service.getDetailVoucherWithSlug(token, slugVoucher)
        callbackDetailVoucher!!.enqueue(object : Callback<ResponseDetailVoucherSchema> {
            override fun onResponse(
                call: Call<ResponseDetailVoucherSchema>,
                response: Response<ResponseDetailVoucherSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schemaGet = response.body()!!
                    // Same 200 check as the id version; on any other status the content stays
                    // hidden.
                    if (schemaGet.statusCode != null && schemaGet.statusCode!! == 200) {
                        voucher = schemaGet.data!!
                        loadData()
                    } else {
                        showCustomSnackbar(
                            this@DetailVoucherActivity,
                            binding.root,
                            "" + schemaGet.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailVoucherActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseDetailVoucherSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

    /**
     * Adapters and layout managers are attached again on every call, which is harmless for
     * repeated fetches.
     */
    fun loadData() {
        binding.revListTnc.layoutManager = LinearLayoutManager(this)
        binding.revListTnc.adapter = fastAdapterTnC
        binding.revListTnc.isNestedScrollingEnabled = false

        binding.revListHowToUse.layoutManager = LinearLayoutManager(this)
        binding.revListHowToUse.adapter = fastAdapterHowToUse
        binding.revListHowToUse.isNestedScrollingEnabled = false

        val metrics: DisplayMetrics? = Util.getDisplay(this)
        val screenWidth = metrics!!.widthPixels

        var layoutParams: ViewGroup.LayoutParams? = null

        // ImageBanner
        val imageBanner = (screenWidth / 360.0 * 120.0)
        layoutParams = binding.photo.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).height = imageBanner.toInt()

        // The image path is the base URL plus the voucher's image field. The updated_at text is
        // also passed to the loader.
        val path = StringBuilder().append(Constants.IMG_URL).append("${voucher?.image}")
            .toString()
        Util.loadImageWithScale(
            this,
            path,
            binding.photo,
            2,
            "${voucher?.updated_at}"
        )

        binding.titleVoucher.text = voucher?.title
        // Shows the currency label, a space, then the formatted min amount. The `!!` throws if min
        // is null.
        binding.minimumTransaction.text =
            StringBuilder().append(getString(R.string.text_idr)).append(" ")
                .append(Util.amountAdapterBig(StringBuilder().append("${voucher?.min!!}").toString()))
                .toString()

        // The valid-until row appears only with an end date, which is converted between the two
        // date format constants.
        if (voucher?.end_date != null) {
            binding.textValidUntil.visibility = View.VISIBLE
            binding.validUntil.visibility = View.VISIBLE
            binding.validUntil.text = Util.convertDate(
                "${voucher?.end_date}",
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF2
            )
        } else {
            binding.textValidUntil.visibility = View.GONE
            binding.validUntil.visibility = View.GONE
        }

        // The minimum row needs a description and a min that is not equal to the string "0".
        val isMinimum: Boolean = voucher?.description != null && !voucher?.min.equals("0")
        // Any non-null claimed value counts as claimed and hides the button.
        val isClaimed: Boolean = voucher?.claimed != null

        if (isClaimed) {
            binding.buttonClaimVoucher.visibility = View.GONE
        } else {
            binding.buttonClaimVoucher.visibility = View.VISIBLE
        }

        if (isMinimum) {
            binding.minimumTransaction.visibility = View.VISIBLE
            binding.textMinimumTransaction.visibility = View.VISIBLE
        } else {
            binding.minimumTransaction.visibility = View.GONE
            binding.textMinimumTransaction.visibility = View.GONE
        }

        if (voucher?.description != null) {
            binding.layoutDescription.visibility = View.VISIBLE
            binding.separatorDescription.visibility = View.VISIBLE

            binding.description.text = voucher?.description
        } else {
            binding.layoutDescription.visibility = View.GONE
            binding.separatorDescription.visibility = View.GONE
        }

        val isEmptyTnc: Boolean

        // A null or empty list hides the whole terms section.
        if (voucher?.tnc == null || voucher?.tnc?.size == 0)
            isEmptyTnc = true
        else
            isEmptyTnc = false

        if (!isEmptyTnc) {
            binding.layoutTnc.visibility = View.VISIBLE
            binding.separatorTnc.visibility = View.VISIBLE

            // Clearing first keeps a second load from duplicating rows.
            adapter_tnc.clear()

            // Each entry becomes one numbered row, with its order as the id and its value as the
            // title.
            for (tnc in voucher?.tnc!!) {
                val number_info = AdapterNumberInfo(this)
                number_info.id = tnc.order
                number_info.title = tnc.value
                adapter_tnc.add(number_info)
            }
        } else {
            binding.layoutTnc.visibility = View.GONE
            binding.separatorTnc.visibility = View.GONE
        }

        val isEmptyHTU: Boolean

        // As with the terms, a null or empty list hides the how-to-use section.
        if (voucher?.htu == null || voucher?.htu?.size == 0)
            isEmptyHTU = true
        else
            isEmptyHTU = false

        if (!isEmptyHTU) {
            binding.layoutHowToUse.visibility = View.VISIBLE
            binding.separatorHowToUse.visibility = View.VISIBLE

            // Cleared for the same reason as the terms list.
            adapter_how_to_use.clear()

            for (htu in voucher?.htu!!) {
                val number_info = AdapterNumberInfo(this)
                number_info.id = htu.order
                number_info.title = htu.value
                adapter_how_to_use.add(number_info)
            }
        } else {
            binding.layoutHowToUse.visibility = View.GONE
            binding.separatorHowToUse.visibility = View.GONE
        }

        // Called last so the content appears only after every field is bound.
        showData()
    }

    /**
     * Posts a ResponseVoucher with only the code set. The button calls this only when a token
     * exists, so the header carries a real token.
     */
    fun claimVoucher(code: String) {
        showLoading()

        val retryListener = View.OnClickListener {
            val dialog: AlertDialog? = getDialog() as AlertDialog?
            dialog!!.dismiss()

            claimVoucher(code)
        }

        val dismissListener = View.OnClickListener {
            val dialog: AlertDialog? = getDialog() as AlertDialog?
            dialog!!.dismiss()
        }

        val schemaPost = ResponseVoucher()
        schemaPost.code = code

        callbackClaimVoucher = service.voucherClaim("bearer $token", schemaPost)
        callbackClaimVoucher!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schemaGet = response.body()!!
                    // On success the snackbar is shown as non-error and the button is hidden. The
                    // `voucher` field itself is not updated.
                    if (schemaGet != null && schemaGet.statusCode != null && schemaGet.statusCode!! == 200) {
                        showCustomSnackbar(
                            this@DetailVoucherActivity,
                            binding.root,
                            "" + schemaGet.message,
                            false,
                            10
                        )
                        binding.buttonClaimVoucher.visibility = View.GONE
                    } else {
                        showCustomSnackbar(
                            this@DetailVoucherActivity,
                            binding.root,
                            "" + schemaGet.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailVoucherActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // Network failures use the same retry/dismiss handling as the fetches. Retry resends
            // the same code.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }
}
