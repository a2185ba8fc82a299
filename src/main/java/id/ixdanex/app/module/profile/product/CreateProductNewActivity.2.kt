package id.ixdanex.app.module.profile.product

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.Agent.TraceabilitySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetListSupplierSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetSupplierListAddressSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper
import io.realm.Realm
import java.util.ArrayList
import java.util.Calendar
import retrofit2.Call

// This file shows part 2 of 9 of the class CreateProductNewActivity. This part holds the
// activity lifecycle callbacks, the UI setup, the date label, the permission and image
// picker entry points, and the create product confirmation dialog.
// Members used here that are declared in other parts:
//   val binding: ActivityCreateProductNewBinding
//   var fastAdapter: FastAdapter<AdapterImageCreateProduct>
//   var adapter: ItemAdapter<AdapterImageCreateProduct>
//   var fastAdapterSupplier: FastAdapter<AdapterSupplier>
//   var adapterSupplier: ItemAdapter<AdapterSupplier>
//   var fastAdapterSupplierAddress: FastAdapter<AdapterSupplierAddress>
//   var adapterSupplierAddress: ItemAdapter<AdapterSupplierAddress>
//   var adapterDetailProduction: ItemAdapter<AdapterSpinnerCustom>
//   var realm: Realm
//   var service: APIHelper
//   var youtubeHelper: YoutubeHelper
//   fun setListener()
//   private fun getUnit()
//   fun createProduct()
class CreateProductNewActivity : BaseActivity() {

    private var dateListener: DatePickerDialog.OnDateSetListener? = null

    lateinit var loginUser: User

    private var token: Token? = null

    private var callbackGetSupplier: Call<ResponseGetListSupplierSchema>? = null
    private var callbackCreateProduct: Call<GeneralSchema>? = null
    private var callbackCreateProductLog: Call<GeneralSchema>? = null
    private var callbackGetSupplierAddress: Call<ResponseGetSupplierListAddressSchema>? = null
    private var callbackGetListTraceability: Call<TraceabilitySchema>? = null
    private var callbackGetUnit: Call<UnitSchema>? = null


    private var fromDay = 0
    private var fromMonth = 0
    private var fromYear = 0
    private var harvestDate: String? = null

    private var isDataUpdated = false
    private var isOpenMyProduct = false
    private var isPartner = false
    private var isPartnerAgent = false
    private var isAgent = false

    lateinit var storeUser: Store

    /**
     * Cancels every pending request before teardown so no response callback runs against a
     * destroyed activity.
     */
    override fun onDestroy() {
        callbackGetUnit?.cancel()
        callbackGetSupplier?.cancel()
        callbackGetSupplierAddress?.cancel()
        callbackCreateProduct?.cancel()
        callbackCreateProductLog?.cancel()
        callbackGetListTraceability?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Once data has changed, the caller gets RESULT_OK on back press so it can react to the
        // change; otherwise the default back handling applies.
        if (isDataUpdated) {
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        intent.getBooleanExtra("isOpenMyProduct", false)
        isOpenMyProduct = intent.getBooleanExtra("isOpenMyProduct", false)
        // With no token, or no store user, the activity finishes before initUI, leaving the
        // lateinit fields and adapters unset. Once a store user exists, loginUser and the API
        // helper must be non-null, or the !! throws.
        if (IxdanexApplication.getInstance(this).token != null) {
            this.token = IxdanexApplication.getInstance(this).token

            if (IxdanexApplication.getInstance(this).storeUser != null) {

                storeUser = IxdanexApplication.getInstance(this).storeUser!!

                loginUser = IxdanexApplication.getInstance(this).loginUser!!

                service = Util.getAPIHelper(this)!!
                youtubeHelper = YoutubeHelper(this, 0)
                adapter = ItemAdapter()
                fastAdapter = FastAdapter.with(adapter)

                adapterSupplier = ItemAdapter()
                fastAdapterSupplier = FastAdapter.with(adapterSupplier)

                adapterSupplierAddress = ItemAdapter()
                fastAdapterSupplierAddress = FastAdapter.with(adapterSupplierAddress)

                adapterDetailProduction = ItemAdapter()

                // Seeds the picker state with today's date. fromMonth is zero-based as Calendar
                // returns it.
                val c = Calendar.getInstance()
                fromYear = c.get(Calendar.YEAR)
                fromMonth = c.get(Calendar.MONTH)
                fromDay = c.get(Calendar.DAY_OF_MONTH)

                // Keeps the chosen date so a reopened picker starts from it, then rebuilds the
                // label.
                dateListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    fromYear = year
                    fromMonth = month
                    fromDay = dayOfMonth
                    updateLabel()
                }
                initUI()
            } else {
                finish()
            }

        } else {
            finish()
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Tambah Produk"
        // Store type id 3 changes the toolbar button to "Lanjut" and shows the purchase price and
        // supplier inputs.
        val isPartnerStore = storeUser.store_type != null && storeUser.store_type!!.id!! == 3
        binding.toolbar.buttonNext.text = if(isPartnerStore) "Lanjut" else "Simpan"
        Util.hideKeyboard(this)
        binding.inputLength.hint = "Panjang"
        binding.inputWidth.hint = "Lebar"
        binding.inputHeight.hint = "Tinggi"

        binding.revListPhoto.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPhoto.adapter = fastAdapter
        binding.revListPhoto.isNestedScrollingEnabled = false

        if (storeUser.store_type != null && storeUser.store_type!!.id!! == 3) {
            binding.layoutPurchasePrice.visibility = View.VISIBLE
            binding.layoutGrosirPurchasePrice.visibility = View.VISIBLE
            binding.layoutLabelSupplier.visibility = View.VISIBLE
            binding.layoutInputSupplier.visibility = View.VISIBLE
        }


        // isPartnerAgent needs both userType 3 and a partnerId. userType 5 alone sets isPartner.
        if (token?.additionalData?.userType == 3L) {
            if (token?.additionalData?.partnerId != null) isPartnerAgent = true
        } else if (token?.additionalData?.userType == 5L) {
            isPartner = true
        }

        // user_type_id is compared as a string here, unlike the Long userType in the token.
        if (loginUser.user_type_id == "3") {
            isAgent = true
            binding.layoutTreacebility.visibility = View.VISIBLE
        }

        getUnit()

        setListener()
    }

    private fun updateLabel() {
        var rDay = "$fromDay"
        // Calendar months are zero-based, so one is added. Day and month are padded to two digits.
        // For example, fromMonth 0 and fromDay 5 give "01" and "05" in harvestDate.
        var rMonth = (fromMonth + 1).toString()
        if (rDay.toInt() < 10) {
            rDay = "0$rDay"
        }
        if (rMonth.toInt() < 10) {
            rMonth = "0$rMonth"
        }
        harvestDate = "$fromYear-$rMonth-$rDay"

        // harvestDate keeps the year-month-day form, and only the label gets the converted format.
        // The !! throws if the conversion returns null.
        val harvestDateDefault1 = Util.convertDate(harvestDate, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF2, true)!!

        binding.selectDateProductHarvest.text = harvestDateDefault1
        binding.selectDateProductHarvest.setTextColor(resources.getColor(R.color.grey_darker))
    }

    fun permission() {
        val permission: MutableList<String> = ArrayList()

        permission.add(Manifest.permission.CAMERA)

        // From API 33 (TIRAMISU), READ_MEDIA_IMAGES takes the place of the external storage
        // permissions for reading images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // imagePicker is passed as the callback, so the picker opens only through this path once
        // permissions are handled.
        Util.getPermissionManifest(
            this,
            permission,
            { imagePicker() },
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    fun imagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        // Asks for a single image. The result comes back through onActivityResult under
        // Constants.IMAGE_PICKER.
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    fun showDialogCreateProduct() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById(R.id.textTitle) as TextView
        val textDesc = dialogView.findViewById(R.id.textDesc) as TextView
        val btnCancel = dialogView.findViewById(R.id.buttonCancel) as TextView
        val btnYes = dialogView.findViewById(R.id.buttonAction) as TextView

        // Without a store type, or with a type id of 1 or less, the product waits for admin approval
        val isNeedAdminNoteStoreTypeMe = (storeUser?.store_type == null || storeUser?.store_type?.id!! <= 1)
        val desc = if (isNeedAdminNoteStoreTypeMe) "Produkmu akan di publish jika sudah disetujui oleh Admin Ixdanex. Apakah kamu Yakin?" else "Produkmu akan di publish di Ixdanex, Apakah kamu yakin?"

        textTitle.text = "Buat Produk"
        textDesc.text = desc
        btnCancel.text = "Batal"
        btnYes.text = "Ya"

        val alertDialog = dialogBuilder.create()

        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        // The dialog is dismissed before createProduct starts, so it cannot be tapped twice while
        // the request runs.
        btnYes.setOnClickListener {
            alertDialog.dismiss()
            createProduct()
        }

        // Back press and outside taps cannot close the dialog, so only "Batal" or "Ya" ends it.
        alertDialog.setCancelable(false)
        alertDialog.show()
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

}
