package id.ixdanex.app.module.profile.product

import android.app.DatePickerDialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper
import io.realm.Realm
import java.util.Calendar

/**
 * Edits the product named by the "slug" extra, and needs a token and a store in IxdanexApplication.
 */
class UpdateProductNewActivity : BaseActivity() {
    lateinit var loginUser: User
    lateinit var storeUser: Store

    private var slug: String? = null
    private var token: Token? = null
    private var dateListener : DatePickerDialog.OnDateSetListener? = null
    private var fromYear: Int = 0
    private var fromMonth: Int = 0
    private var fromDay: Int = 0
    private var isAgent: Boolean = false
    private var isPartner: Boolean = false
    private var isPartnerAgent: Boolean = false

    override fun initConfig() {
        realm = Realm.getDefaultInstance()

        slug = intent.getStringExtra("slug")

        // With no token, or no store, the screen closes before any adapter or service is set up.
        if(IxdanexApplication.getInstance(this).token != null){
            token = IxdanexApplication.getInstance(this).token

            if(IxdanexApplication.getInstance(this).storeUser != null){
                // A store with no loginUser throws here, because both are asserted non-null
                // together.
                loginUser = IxdanexApplication.getInstance(this).loginUser!!
                storeUser = IxdanexApplication.getInstance(this).storeUser!!

                service = Util.getAPIHelper(this)!!
                youtubeHelper = YoutubeHelper(this, 1)

                adapter = ItemAdapter()
                fastAdapter = FastAdapter.with(adapter)

                adapterSupplier = ItemAdapter()
                fastAdapterSupplier = FastAdapter.with(adapterSupplier)

                adapterSupplierAddress = ItemAdapter()
                fastAdapterSupplierAddress = FastAdapter.with(adapterSupplierAddress)

                // The picked date starts at today until the user chooses one.
                val calendar = Calendar.getInstance()
                fromYear = calendar.get(Calendar.YEAR)
                fromMonth = calendar.get(Calendar.MONTH)
                fromDay = calendar.get(Calendar.DAY_OF_MONTH)

                // monthOfYear is zero-based like Calendar.MONTH, so March is stored as 2.
                dateListener = DatePickerDialog.OnDateSetListener {
                        view, year, monthOfYear, dayOfMonth ->
                    fromYear = year
                    fromMonth = monthOfYear
                    fromDay = dayOfMonth

                    updateLabel()
                }

                // With no slug there is nothing to load, so the screen closes.
                if(slug == null) finish()
                else  getDetailProduct()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    override fun initUI() {
        binding.toolbar.title.setText("Ubah Produk")
        // store type 3 goes on to a next step, other stores save directly
        val storeType = storeUser.store_type
        // A store_type that has a null id throws here.
        val buttonText = if (storeType != null && storeType.id!! == 3) "Lanjut" else "Simpan"
        binding.toolbar.buttonNext.setText(buttonText)

        Util.hideKeyboard(this)

        binding.inputLength.setHint("Panjang")
        binding.inputWidth.setHint("Lebar")
        binding.inputHeight.setHint("Tinggi")

        binding.revListPhoto.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPhoto.adapter = fastAdapter
        binding.revListPhoto.isNestedScrollingEnabled = false

        // show purchase price and supplier fields for store type 3
        storeUser.let { store ->
            val storeTypeForView = store.store_type
            if (storeTypeForView != null && storeTypeForView.id!! == 3) {
                binding.layoutPurchasePrice.visibility = View.VISIBLE
                binding.layoutGrosirPurchasePrice.visibility = View.VISIBLE
                binding.layoutLabelSupplier.visibility = View.VISIBLE
                binding.layoutInputSupplier.visibility = View.VISIBLE
            }
        }

        // userType 3 counts as a partner agent only with a partnerId; without one, neither flag is
        // set.
        if (token != null && token?.additionalData != null && token?.additionalData?.userType != null && token?.additionalData?.userType == 3L) {
            if (token?.additionalData?.partnerId != null) {
                isPartnerAgent = true
            }
        } else if (token != null && token?.additionalData != null && token?.additionalData?.userType != null && token?.additionalData?.userType == 5L) {
            isPartner = true
        }

        // This reads user_type_id from the user as the string "3", not the token's numeric
        // userType.
        if (loginUser.user_type_id == "3") {
            isAgent = true
            binding.layoutTreacebility.visibility = View.VISIBLE
        }

        getUnit()
        setListener()
        loadData()
    }
}
