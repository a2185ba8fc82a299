/*
 * Shows the details of one funding submission, which arrives as the intent extra "data". The
 * labels, visible rows and the document button are set from the submission category and status.
 * onCreate runs initConfig, initUI and setListener in that order, and initConfig calls loadData,
 * so the views are filled before the toolbar title and listeners are set. The document button
 * either opens a document screen through startForResultFunding or, for category 4, opens a link in
 * a browser. When a document screen returns RESULT_OK, this activity passes the returned
 * "id_submission" back to its own caller and closes.
 */
package id.ixdanex.app.module.funding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityHistoryFundingDetailBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.funding.HistoryFunding
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.io.Serializable

class HistoryFundingDetailActivity : BaseActivity() {

    lateinit var binding: ActivityHistoryFundingDetailBinding
    /**
     * Null until initConfig reads the intent. Every later read uses safe calls, so a missing field
     * leaves the view unchanged or shows the default text.
     */
    var history_item: HistoryFunding? = null
    /**
     * Read with !!, so initConfig throws a NullPointerException when the application holds no
     * token.
     */
    lateinit var token: Token
    /**
     * Filled by loadData from the item's id through toString(), so a null id becomes the text
     * "null".
     */
    var id_submission: String? = null
    /**
     * Registered as a field initializer, during construction, because the result API requires
     * registration before the activity reaches STARTED.
     */
    val startForResultFunding: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // With no result data or no extra, id is null and toString() below sends the text
                // "null" upward.
                val id = result.data?.getStringExtra("id_submission")
                val returnIntent = Intent()
                returnIntent.putExtra("id_submission", id.toString())
                setResult(Activity.RESULT_OK, returnIntent)
                // Closing here returns the forwarded id to the screen that opened this detail.
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryFundingDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        // The cast is to a nullable type, so a missing extra yields null rather than throwing. An
        // extra of another class would throw ClassCastException.
        history_item = intent.getSerializableExtra("data") as HistoryFunding?

        // sembunyikan awal saat init
        binding.buttonSubmitDocument.visibility = View.GONE
        binding.separatorButton.visibility = View.GONE

        // init token
        token = IxdanexApplication.getInstance(this).token!!

        // Without an item nothing is filled. A snackbar shows the failure and the activity closes
        // after 1000 ms.
        if (history_item != null) {
            loadData()
        } else {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            Handler().postDelayed({ finish() }, 1000)
        }
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // Set after loadData, which never touches the toolbar title.
        binding.toolbar.title.text = "Detail Pengajuan"
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        binding.buttonSubmitDocument.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Any category other than 4 goes to a document form. A null item or category also
                // takes this branch, since null != 4. More than three documents opens the preview:
                // four documents gives the preview, while three or a null list gives the
                // submission form. Both screens are launched through startForResultFunding, so an
                // OK result is forwarded.
                if (history_item?.submission_category?.id != 4) {
                    if (history_item?.document != null && history_item?.document!!.size > 3) {
                        val intent = Intent(this@HistoryFundingDetailActivity, PreviewFormFundingDocumentActivity::class.java)
                        intent.putExtra("history_item", history_item as Serializable?)
                        startForResultFunding.launch(intent)
                    } else {
                        val intent = Intent(this@HistoryFundingDetailActivity, SubmissionFormFundingDocumentActivity::class.java)
                        intent.putExtra("history_item", history_item as Serializable?)
                        startForResultFunding.launch(intent)
                    }
                } else {
                    // For category 4, bsi_category_id 1, 2 or 3 picks a link. Each uses
                    // bsi_category.link when it is not empty and otherwise a fixed link for that
                    // id. Any other id, including null, gets a general fixed link.
                    if (history_item?.bsi_category_id == 1) {
                        // The string template turns the nullable link into a non-null String for
                        // goToBrowser.
                        val link = if (!Util.isTextEmpty(history_item?.bsi_category?.link))
                            "${history_item?.bsi_category?.link}"
                        else
                            "https://salamdigital.bankbsi.co.id/pengajuan-pembiayaan?product=kur-super-mikro-plafond-sd-rp-10-juta&ref=IXDANEX_MBG"
                        goToBrowser(link)
                    } else if (history_item?.bsi_category_id == 2) {
                        val link = if (!Util.isTextEmpty(history_item?.bsi_category?.link))
                            "${history_item?.bsi_category?.link}"
                        else
                            "https://salamdigital.bankbsi.co.id/pengajuan-pembiayaan?product=kur-mikro-di-atas-rp-10-juta-rp-100-juta&ref=IXDANEX_MBG"
                        goToBrowser(link)
                    } else if (history_item?.bsi_category_id == 3) {
                        val link = if (!Util.isTextEmpty(history_item?.bsi_category?.link))
                            "${history_item?.bsi_category?.link}"
                        else
                            "https://salamdigital.bankbsi.co.id/pengajuan-pembiayaan?product=kur-kecil-di-atas-rp-100-juta-rp-500-juta&ref=IXDANEX_MBG"
                        goToBrowser(link)
                    } else {
                        goToBrowser("https://salamdigital.bankbsi.co.id/?ref=IXDANEX_MBG")
                    }
                }
            }
        })

        binding.productWillBuy.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Opens the product detail only when a slug exists, passing it as the "slug"
                // extra. Otherwise the tap does nothing.
                if (history_item?.product?.slug != null) {
                    val intent = Intent(this@HistoryFundingDetailActivity, DetailProductActivity::class.java)
                    intent.putExtra("slug", history_item?.product?.slug)
                    startActivity(intent)
                }
            }
        })
    }

    // Membuka URL di browser
    fun goToBrowser(url: String) {
        // finish runs only after startActivity returns. If no app can handle the view intent,
        // startActivity throws, the snackbar is shown and this screen stays open.
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_failed_loading_to_your_browser),
                true,
                10
            )
        }
    }

    fun loadData() {
        id_submission = history_item?.id.toString()

        if (history_item?.loan != null) {
            // The loan is turned to text and formatted by Util.amountAdapterBig after the currency
            // label. A null loan shows a dash instead.
            binding.loanAmmount.text = getString(R.string.text_idr) + " " + Util.amountAdapterBig(history_item?.loan.toString())
        } else {
            binding.loanAmmount.text = getString(R.string.text_idr) + " - "
        }

        // Chooses labels by category. A null category keeps the layout defaults. Ids 1 and 3 show
        // a loan with its period in months. Id 4 shows financing. Every other id, such as 2, shows
        // a bill with its period in days.
        when (history_item?.submission_category?.id) {
            null -> { }

            1, 3 -> {
                binding.textLoanAmount.text = "Jumlah Pinjaman"
                binding.textLoanTime.text = "Periode Pinjaman"
                binding.loanTime.text = "${history_item?.loan_time} Bulan"

                binding.textProductWillBuy.visibility = View.VISIBLE
                binding.productWillBuy.visibility = View.VISIBLE
                binding.productWillBuy.text = history_item?.buy_product

                binding.textLoanPlan.visibility = View.VISIBLE
                binding.loanPlan.text = history_item?.loan_plan

                binding.textProductSold.visibility = View.GONE
                binding.productSold.visibility = View.GONE

                binding.textBuyerName.visibility = View.GONE
                binding.buyerName.visibility = View.GONE
            }

            // Hides the period, plan, sold product, buyer and business information rows. The
            // product title replaces the text only when it is not empty.
            4 -> {
                binding.textLoanAmount.text = "Jumlah Pembiayaan"
                binding.textLoanTime.visibility = View.GONE
                binding.loanTime.visibility = View.GONE

                binding.textProductWillBuy.visibility = View.VISIBLE
                binding.productWillBuy.visibility = View.VISIBLE
                if (!Util.isTextEmpty(history_item?.product?.title)) {
                    binding.productWillBuy.text = history_item?.product?.title
                }

                binding.textLoanPlan.visibility = View.GONE
                binding.loanPlan.visibility = View.GONE

                binding.textProductSold.visibility = View.GONE
                binding.productSold.visibility = View.GONE

                binding.textBuyerName.visibility = View.GONE
                binding.buyerName.visibility = View.GONE

                binding.layoutBusinessInformation.visibility = View.GONE

                if (history_item?.bsi_category != null) {
                    // Replaces the formatted amount set above with the category name whenever
                    // bsi_category is present.
                    binding.loanAmmount.text = history_item?.bsi_category?.name
                }
            }

            else -> {
                binding.textLoanAmount.text = "Nilai Tagihan"
                binding.textLoanTime.text = "Jangka Waktu Pembayaran"
                binding.loanTime.text = "${history_item?.loan_time} Hari"

                binding.textProductWillBuy.visibility = View.GONE
                binding.productWillBuy.visibility = View.GONE

                binding.textLoanPlan.visibility = View.GONE
                binding.loanPlan.visibility = View.GONE

                binding.textProductSold.visibility = View.VISIBLE
                binding.productSold.text = history_item?.sell_product

                binding.textBuyerName.visibility = View.VISIBLE
                binding.buyerName.text = history_item?.buyer_name
            }
        }

        binding.fundingType.text = history_item?.submission_category?.name
        binding.businessType.text = history_item?.submission_type?.name
        binding.commodity.text = history_item?.commodity?.name
        binding.location.text = "${history_item?.regency?.name}, ${history_item?.province?.name}"
        binding.businessTime.text = history_item?.bussiness_time?.name

        // Uses the same format and dash fallback as the loan amount.
        val income = if (history_item?.income != null)
            getString(R.string.text_idr) + " " + Util.amountAdapterBig(history_item?.income.toString())
        else
            getString(R.string.text_idr) + " - "
        binding.income.text = income

        binding.identityName.text = history_item?.identity_name
        binding.identityNumber.text = history_item?.identity_number
        binding.birthDate.text = history_item?.birth_date

        // The date is converted from DATE_OUT_FORMAT_DEF1 to DATE_OUT_FORMAT_DEF4 only when
        // created_at is not empty. Otherwise the layout's date text stays.
        if (!Util.isTextEmpty(history_item?.created_at)) {
            binding.date.text = Util.convertDate(history_item?.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF4)
        }

        // --- Atur tampilan tombol berdasarkan status ---
        when (history_item?.status?.id) {
            // Only status 2 shows the document button here. Status ids outside 1 to 5, or null,
            // leave the button hidden from initConfig and the status text unset.
            1 -> {
                // sembunyikan tombol submit dokumen
                binding.separatorButton.visibility = View.GONE
                binding.buttonSubmitDocument.visibility = View.GONE
                binding.status.setTextColor(resources.getColor(R.color.orange))
                binding.status.text = history_item?.status?.name
            }
            2 -> {
                // tampilkan tombol submit dokumen
                binding.separatorButton.visibility = View.VISIBLE
                binding.buttonSubmitDocument.visibility = View.VISIBLE
                binding.status.setTextColor(resources.getColor(R.color.orange))
                binding.status.text = history_item?.status?.name
            }
            3 -> {
                // sembunyikan tombol submit dokumen
                binding.separatorButton.visibility = View.GONE
                binding.buttonSubmitDocument.visibility = View.GONE
                binding.status.setTextColor(resources.getColor(R.color.green8))
                binding.status.text = history_item?.status?.name
            }
            4 -> {
                // tampilkan alasan, sembunyikan tombol submit dokumen
                binding.separatorButton.visibility = View.GONE
                binding.buttonSubmitDocument.visibility = View.GONE
                // Only status 4 shows the reason row, with the reason turned to text.
                binding.layoutReason.visibility = View.VISIBLE
                binding.reason.text = "${history_item?.reason}"
                binding.status.setTextColor(resources.getColor(R.color.red_dark))
                binding.status.text = history_item?.status?.name
            }
            5 -> {
                // sembunyikan tombol submit dokumen
                binding.separatorButton.visibility = View.GONE
                binding.buttonSubmitDocument.visibility = View.GONE
                binding.status.setTextColor(resources.getColor(R.color.orange))
                binding.status.text = history_item?.status?.name
            }
        }

        // Kategori 4: tombol submit tetap tampil kecuali status 3 atau 4
        try {
            // Runs after the status block, so for category 4 it overrides the hiding for every
            // status except 3 and 4. For example, category 4 with status 1 shows the button, and a
            // tap opens the browser link.
            if (history_item?.submission_category?.id == 4) {
                if (history_item?.status?.id != 3 && history_item?.status?.id != 4) {
                    binding.separatorButton.visibility = View.VISIBLE
                    binding.buttonSubmitDocument.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) { }
    }
}
