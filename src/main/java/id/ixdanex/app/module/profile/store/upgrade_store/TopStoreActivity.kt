/*
 * Shows a fixed list of six Top Kios benefits and, when the upgrade button is tapped, checks the
 * user's own products through the API before opening VerificationStoreActivity for a result.
 * onCreate runs initConfig, initUI and setListener in that order, because initUI binds the adapter
 * that initConfig creates. The pending product query is kept in callbackGetProducts so that
 * onDestroy can cancel it. When verification returns OK with isProcessingUpgrade true, this screen
 * passes isFinish and that flag to its own caller and closes.
 */
package id.ixdanex.app.module.profile.store.upgrade_store

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBulletInfo
import id.ixdanex.app.adapter.AdapterTopStoreBenefit
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityTopStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopStoreActivity : BaseActivity() {

    lateinit var binding: ActivityTopStoreBinding
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var adapter_benefit: ItemAdapter<AdapterTopStoreBenefit>
    lateinit var fastAdapterBenefit: FastAdapter<AdapterTopStoreBenefit>
    lateinit var adapter_how_to: ItemAdapter<AdapterBulletInfo>
    lateinit var fastAdapterHowTo: FastAdapter<AdapterBulletInfo>
    /**
     * Holds the current product query so that onDestroy can cancel it. Each retry replaces it with
     * a new call.
     */
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    /**
     * Request code that onActivityResult checks to recognise the reply from the verification
     * screen.
     */
    var CODE_UPGRADE_STORE = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()

        initUI()

        setListener()
    }

    override fun onDestroy() {
        // Cancelling before super stops the callback from using the binding or the dialog once the
        // activity is gone. The field stays null if no query was ever made.
        callbackGetProducts?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // Both lookups are force-unwrapped, so the screen needs an API helper and a stored token
        // before it opens.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        adapter_benefit = ItemAdapter()
        // FastAdapter wraps the ItemAdapter, so items added to adapter_benefit appear through
        // fastAdapterBenefit.
        fastAdapterBenefit = FastAdapter.with(adapter_benefit)

        adapter_how_to = ItemAdapter()
        fastAdapterHowTo = FastAdapter.with(adapter_how_to)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Top Kios"
        binding.revListBenefit.layoutManager = LinearLayoutManager(this)
        binding.revListBenefit.adapter = fastAdapterBenefit
        binding.revListBenefit.isNestedScrollingEnabled = false
        // The benefits are built in code rather than fetched, so the list is filled straight away.
        loadBenefit()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.buttonUpgradeStore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                //check my product
                getMyProduct()
            }
        })
    }

    /**
     * Builds two how-to bullet items. Each id is the current item count plus one, so an empty
     * adapter gives ids 1 and 2, and a second call would continue at 3 and 4.
     */
    fun loadHowTo() {
        var upgradeStoreHowTo = AdapterBulletInfo(this)
        upgradeStoreHowTo.id = (adapter_how_to.adapterItemCount + 1).toLong()
        upgradeStoreHowTo.title = "Verifikasi kios dengan cara upload KTP dan foto diri."
        adapter_how_to.add(upgradeStoreHowTo)

        upgradeStoreHowTo = AdapterBulletInfo(this)
        upgradeStoreHowTo.id = (adapter_how_to.adapterItemCount + 1).toLong()
        upgradeStoreHowTo.title = "Verifikasi dapat dilakukan melalui aplikasi Android ataupun website Ixdanex. Pastikan kamu menggunakan KTP asli (bukan hasil scan atau fotokopi)."
        adapter_how_to.add(upgradeStoreHowTo)
    }

    /**
     * Adds six benefit items with fixed ids 1 to 6. The second and sixth items share the speaker
     * icon. Calling this twice would add duplicate items with the same ids.
     */
    fun loadBenefit() {
        var topStoreBenefit = AdapterTopStoreBenefit(this)
        topStoreBenefit.id = 1
        topStoreBenefit.title = "Badge Khusus"
        topStoreBenefit.description = "Dapatkan badge khusus bertanda “Top Kios” pada setiap produkmu di Ixdanex. Badge ini akan meningkatkan kepercayaan pembeli dan membedakan Kiosmu dengan Kios Basic."
        topStoreBenefit.icon = R.drawable.ic_badge_top_store
        adapter_benefit.add(topStoreBenefit)

        topStoreBenefit = AdapterTopStoreBenefit(this)
        topStoreBenefit.id = 2
        topStoreBenefit.title = "Dukungan Promosi dari Ixdanex"
        topStoreBenefit.description = "Dapatkan berbagai Voucher/Promo eksklusif hingga kesempatan untuk tampil di homepage Ixdanex."
        topStoreBenefit.icon = R.drawable.ic_benefit_speaker
        adapter_benefit.add(topStoreBenefit)

        topStoreBenefit = AdapterTopStoreBenefit(this)
        topStoreBenefit.id = 3
        topStoreBenefit.title = "Ranking pencarian di atas Kios Basic"
        topStoreBenefit.description = "Produkmu akan muncul di bagian atas, melampaui produk Kios Basic."
        topStoreBenefit.icon = R.drawable.ic_benefit_search
        adapter_benefit.add(topStoreBenefit)

        topStoreBenefit = AdapterTopStoreBenefit(this)
        topStoreBenefit.id = 4
        topStoreBenefit.title = "Review dari Ixdanex Official"
        topStoreBenefit.description = "Dapatkan kesempatan review Kios atau produk dari Ixdanex Official."
        topStoreBenefit.icon = R.drawable.ic_benefit_review
        adapter_benefit.add(topStoreBenefit)

        topStoreBenefit = AdapterTopStoreBenefit(this)
        topStoreBenefit.id = 5
        topStoreBenefit.title = "Akses Pembiayaan"
        topStoreBenefit.description = "Kesempatan untuk mendapatkan pembiayaan s.d 2 Miliar Rupiah dari partner pembiayaan Ixdanex."
        topStoreBenefit.icon = R.drawable.ic_benefit_funding
        adapter_benefit.add(topStoreBenefit)

        topStoreBenefit = AdapterTopStoreBenefit(this)
        topStoreBenefit.id = 6
        topStoreBenefit.title = "Akses Pasar Ekspor"
        topStoreBenefit.description = "Jika lolos proses review, produkmu berkesempatan untuk dipromosikan di pasar internasional."
        topStoreBenefit.icon = R.drawable.ic_benefit_speaker
        adapter_benefit.add(topStoreBenefit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK reply to CODE_UPGRADE_STORE is handled. Any other request code, or a
        // cancelled result, leaves this screen open.
        if (requestCode == CODE_UPGRADE_STORE) {
            if (resultCode == RESULT_OK) {
                // The flag defaults to false, so a reply without the extra leaves this screen
                // open.
                val isProcessingUpgrade = data?.getBooleanExtra("isProcessingUpgrade", false)
                if (isProcessingUpgrade!!) {
                    // Forwards isFinish and the flag so that the screen which opened this one can
                    // close as well.
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    intent.putExtra("isProcessingUpgrade", isProcessingUpgrade)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Shows the loading dialog, then asks for the user's products asynchronously. The reply either
     * opens verification or explains in a snackbar why it cannot. A network failure goes to
     * handleLoadFailure with retry and dismiss actions.
     */
    fun getMyProduct() {
        showLoading()
        // Retry closes the error dialog and runs the whole request again, loading dialog included.
        val retryListener = View.OnClickListener {
            dialog!!.dismiss()
            getMyProduct()
        }
        val dismissListener = View.OnClickListener { dialog!!.dismiss() }
        callbackGetProducts =
            service.getListProductMe("bearer " + token.data, null, null, null, 0, 5)
        callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema?>,
                response: Response<ResponseGetListProductQuerySchema?>
            ) {
                // The loading dialog is closed first on every response path, whether it succeeds
                // or fails.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()
                    // HTTP success alone is not enough: the body, which is force-unwrapped, must
                    // also report statusCode 200. Otherwise the server's message is shown.
                    if (schema!!.statusCode != null && schema.statusCode == 200) {
                        // For example, 4 products show the minimum-five snackbar, while 5 products
                        // open verification.
                        if (schema.data!!.result!!.size >= 5) {
                            val intent =
                                Intent(
                                    this@TopStoreActivity,
                                    VerificationStoreActivity::class.java
                                )
                            startActivityForResult(intent, CODE_UPGRADE_STORE)
                        } else {
                            showCustomSnackbar(
                                this@TopStoreActivity,
                                binding.root,
                                "Mohon untuk memasukkan minimal 5 produk!",
                                true,
                                10
                            )
                        }
                    } else
                        showCustomSnackbar(
                            this@TopStoreActivity,
                            binding.root,
                            schema.message!!,
                            true,
                            10
                        )
                } else {
                    // For a non-2xx reply, the error text comes from Util.parseError, and
                    // concatenating it with "" turns it into a String.
                    showCustomSnackbar(
                        this@TopStoreActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                // The dialog is closed here as well, so the failure handler starts with no loading
                // dialog on screen.
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

}
