/*
 * Runs the screen where a seller builds a new product: it reads the token, store and user from the
 * application object, then loads the units and, for store type id 3, the suppliers. Pickers opened
 * for a result feed the form through onActivityResult and onPickerResult, and photos arrive either
 * from the cropper or through a Realm temp table and uCrop. Saving runs isReady, lets onSaveClick
 * fill param and asks for confirmation; createProduct then posts param to an endpoint chosen by
 * the partner flags. A harvest date adds a createProductLog call before the screen opens the
 * shipping chooser for store type 3 or returns the slug to its caller.
 */
package id.ixdanex.app.module.profile.product

import android.app.DatePickerDialog
import android.os.Bundle
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterImageCreateProduct
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.adapter.AdapterSupplier
import id.ixdanex.app.adapter.AdapterSupplierAddress
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityCreateProductNewBinding
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.Agent.TraceabilitySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetListSupplierSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetSupplierListAddressSchema
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.YoutubeHelper
import io.realm.Realm
import java.util.ArrayList
import retrofit2.Call
import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.CATEGORY_BROWSABLE
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.yalantis.ucrop.UCrop
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.CustomDialogDescriptionBinding
import id.ixdanex.app.databinding.CustomDialogFilterProductSupplierBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.ItemAdapterImageCreateProductBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.RequestFile
import id.ixdanex.app.model.RequestProductLog
import id.ixdanex.app.model.StoreShipping
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.supplier.RequestSupplierProduct
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.marketplace.CategoryActivity
import id.ixdanex.app.module.profile.store.ChooseShippingActivity
import id.ixdanex.app.util.ConstanstValue
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import retrofit2.Callback
import retrofit2.Response

// Screen for creating a new product.
class CreateProductNewActivity : BaseActivity() {

    /**
     * Filled in initConfig from the application object. A user_type_id of "3" makes the user an
     * agent, which shows the traceability section and makes a farmer and a production detail
     * mandatory.
     */
    lateinit var loginUser: User
    /**
     * Many places check this for store_type id 3, which adds the purchase price and supplier
     * fields, loads the suppliers and sends the new product on to the shipping chooser. It is
     * replaced from the application object after a CHANGE_SHIPPING result.
     */
    lateinit var storeUser: Store
    /**
     * Opened with Realm.getDefaultInstance in initConfig and closed in onDestroy. It is used only
     * to read and clear the BitmapTempBase64 rows that carry picked images between screens.
     */
    lateinit var realm: Realm
    /**
     * Retrofit service from Util.getAPIHelper. Every request of this screen goes through it, with
     * a "bearer " prefix on the token for the endpoints that take one.
     */
    lateinit var service: APIHelper
    /**
     * Used by isReady: a non-empty video link must pass both isYoutubeUrl and checkVideoURL.
     */
    lateinit var youtubeHelper: YoutubeHelper
    lateinit var binding: ActivityCreateProductNewBinding
    /**
     * Holds the suppliers that getSupplier loads once. showDialogSupplier wraps this list in a new
     * FastAdapter each time it opens and filters it by name.
     */
    lateinit var adapterSupplier: ItemAdapter<AdapterSupplier>
    lateinit var fastAdapterSupplier: FastAdapter<AdapterSupplier>
    /**
     * Production details for the chosen farmer, cleared and refilled by getListTraceability. Their
     * int ids are matched against user_traceability_id when the detail sheet opens.
     */
    lateinit var adapterDetailProduction: ItemAdapter<AdapterSpinnerCustom>
    /**
     * Addresses of one supplier. The list is cleared at the start of getSupplierAddress and filled
     * from its response.
     */
    lateinit var adapterSupplierAddress: ItemAdapter<AdapterSupplierAddress>
    /**
     * Every address sheet reuses this adapter, so each showDialogSupplierAddress call replaces its
     * click listener with one bound to the current supplier.
     */
    lateinit var fastAdapterSupplierAddress: FastAdapter<AdapterSupplierAddress>
    /**
     * Photo strip items, kept in insertion order. The first item becomes the primary photo in
     * onSaveClick, and the small add tile refuses a fifth item.
     */
    lateinit var adapter: ItemAdapter<AdapterImageCreateProduct>
    lateinit var fastAdapter: FastAdapter<AdapterImageCreateProduct>
    /**
     * True from the start of getListTraceability until its response or failure arrives.
     */
    var isLoadingTraceability = false
    /**
     * When true, a back press finishes with RESULT_OK instead of running the default back
     * handling.
     */
    var isDataUpdated = false
    /**
     * -1L means no production detail has been chosen yet, checked the same way as farmer_id.
     * A value of -1 means no detail production has been picked yet.
     */
    var user_traceability_id: Long = -1
    /**
     * Farmer picked through the REQUEST_TRACEABILITY result. It stays -1 until then, and isReady
     * blocks agents while it is -1.
     */
    var farmer_id: Long = -1

    /**
     * The onFocus methods set these three flags together, so at most one is true. setValuePrice
     * reads the true one to decide which of price, discount percent and discounted price is the
     * source, and derives the other two from it.
     */
    var isPriceFocus = false
    var isDiscountFocus = false
    var isPriceDiscountFocus = false
    /**
     * Set in initUI from loginUser. onSaveClick sends farmer_id and user_traceability_id only for
     * agents.
     */
    var isAgent = false
    var isOpenMyProduct = false
    /**
     * isPartner and isPartnerAgent come from the token's userType in initUI. They choose the
     * create endpoint, with partner agent checked first, and isPartnerAgent also adds the partner
     * id to the category request.
     */
    var isPartner = false
    var isPartnerAgent = false
    /**
     * Harvest date parts, seeded with today in initConfig. fromMonth holds the zero-based Calendar
     * month, so updateLabel adds one to it.
     */
    var dateListener: DatePickerDialog.OnDateSetListener? = null
    var fromYear = 0
    var fromMonth = 0
    var fromDay = 0

    /**
     * Login token from the application object. Its data is sent as the bearer value, and its
     * additionalData decides the partner flags.
     */
    var token: Token? = null

    /**
     * Each pending request is kept so onDestroy can cancel it, which stops its callback from
     * touching this activity after it is gone.
     */
    var callbackGetUnit: Call<UnitSchema>? = null
    var callbackGetSupplier: Call<ResponseGetListSupplierSchema>? = null
    var callbackGetSupplierAddress: Call<ResponseGetSupplierListAddressSchema>? = null
    var callbackCreateProduct: Call<GeneralSchema>? = null
    var callbackCreateProductLog: Call<GeneralSchema>? = null
    var callbackGetListTraceability: Call<TraceabilitySchema>? = null

    /**
     * Only updateLabel sets this, as year-month-day with a two-digit month and day. While it is
     * empty, createProduct skips createProductLog.
     */
    var harvestDate: String? = null
    /**
     * Both ids stay -1 until the category picker returns. onSaveClick sends them as category_id
     * and sub_category_id.
     */
    var commodityId = -1
    var subCommodityId = -1
    /**
     * onSaveClick builds this just before the confirmation dialog. createProduct sends it with !!,
     * so it must be filled first.
     */
    var param: RequestProductSchema? = null
    /**
     * Units from getUnit, appended with addAll. showDialogUnit lists them and checks the one
     * matching unitSelected.
     */
    var listUnit: ArrayList<Unit> = ArrayList()
    /**
     * isReady refuses to go on while this is null. An id above 5 also makes the weight field
     * required and sends the weight in kilograms.
     */
    var unitSelected: Unit? = null
    /**
     * Set together with selectSupplierAddress in the address sheet. onSaveClick reads both
     * whenever selectSupplier is not null.
     */
    var selectSupplier: ResponseSupplier? = null
    var selectSupplierAddress: ResponseStoreAddress? = null
    var videoLink: String = ""
    /**
     * Latest debounce timer of the video link watcher, kept here so onDestroy can cancel a pending
     * check.
     */
    private var videoLinkTimer: Timer? = null

    /**
     * Equal to the code the category field starts ChooseCategoryProductActivity with, so that
     * result lands in the REQUEST_CATEGORY branch of onActivityResult.
     */
    var REQUEST_CATEGORY = ConstanstValue.requestCodeProductCategory
    /**
     * Equal to the code the farmer picker uses, so its result is handled by the
     * REQUEST_TRACEABILITY branch, which then loads the production details.
     */
    var REQUEST_TRACEABILITY = ConstanstValue.requesetProductUserName
    /**
     * Request code of the shipping chooser that opens after a successful create for store type 3.
     * Its result closes this screen.
     */
    var REQUEST_SHIPPING = 11113
    /**
     * Request code of the uCrop step that follows an image picked from a real path.
     */
    var REQUEST_UCROP_PHOTO = 1111
    /**
     * Request code of the shipping settings screen opened from the shipping warning dialog. Its
     * result reloads storeUser.
     */
    var CHANGE_SHIPPING = 11115


    /**
     * The binding is inflated and set before initConfig because initUI and setListener write to
     * its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateProductNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

// The activity lifecycle callbacks, the UI setup, the date label, the permission and image
// picker entry points, and the create product confirmation dialog.

    override fun onDestroy() {
        // Each pending call is cancelled before Realm closes, so no late response or timer task
        // runs against a finished activity.
        callbackGetUnit?.cancel()
        callbackGetSupplier?.cancel()
        callbackGetSupplierAddress?.cancel()
        callbackCreateProduct?.cancel()
        callbackCreateProductLog?.cancel()
        callbackGetListTraceability?.cancel()
        videoLinkTimer?.cancel()
        // Closes the instance opened in initConfig. onActivityResult reads and deletes through it,
        // so it has to stay open for the whole life of the activity.
        realm.close()
        super.onDestroy()
    }

    /**
     * When isDataUpdated is true the caller gets RESULT_OK with an empty intent. Otherwise the
     * normal back handling applies.
     */
    override fun onBackPressed() {
        if (isDataUpdated) {
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reads the session from the application object and finishes at once when there is no token or
     * no store. As a result, initUI and every later lateinit use run only with a complete session.
     */
    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        intent.getBooleanExtra("isOpenMyProduct", false)
        isOpenMyProduct = intent.getBooleanExtra("isOpenMyProduct", false)
        if (IxdanexApplication.getInstance(this).token != null) {
            this.token = IxdanexApplication.getInstance(this).token

            if (IxdanexApplication.getInstance(this).storeUser != null) {

                // loginUser and the service are taken with !!, so a session that has a store but
                // no user or no service throws here.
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

                // Seeds the harvest date parts with today; the date listener overwrites them when
                // a date is picked.
                val c = Calendar.getInstance()
                fromYear = c.get(Calendar.YEAR)
                fromMonth = c.get(Calendar.MONTH)
                fromDay = c.get(Calendar.DAY_OF_MONTH)

                // Copies the picked date into the shared fields, then rebuilds the label and
                // harvestDate through updateLabel.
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

    /**
     * Sets the texts, shows the extra fields for store type 3, derives the partner and agent
     * flags, starts the unit load and wires all the listeners.
     */
    override fun initUI() {
        binding.toolbar.title.text = "Tambah Produk"
        // Store type id 3 labels the button "Lanjut" because a shipping step follows the save;
        // other stores get "Simpan".
        val isPartnerStore = storeUser.store_type != null && storeUser.store_type!!.id!! == 3
        binding.toolbar.buttonNext.text = if(isPartnerStore) "Lanjut" else "Simpan"
        Util.hideKeyboard(this)
        binding.inputLength.hint = "Panjang"
        binding.inputWidth.hint = "Lebar"
        binding.inputHeight.hint = "Tinggi"

        // Photos scroll horizontally, and nested scrolling is off so the outer NestedScrollView
        // keeps control of the scroll.
        binding.revListPhoto.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPhoto.adapter = fastAdapter
        binding.revListPhoto.isNestedScrollingEnabled = false

        if (storeUser.store_type != null && storeUser.store_type!!.id!! == 3) {
            binding.layoutPurchasePrice.visibility = View.VISIBLE
            binding.layoutGrosirPurchasePrice.visibility = View.VISIBLE
            binding.layoutLabelSupplier.visibility = View.VISIBLE
            binding.layoutInputSupplier.visibility = View.VISIBLE
        }


        // userType 3 with a partnerId marks a partner agent, and userType 5 a partner. Any other
        // value leaves both false, so createProduct uses the plain endpoint.
        if (token?.additionalData?.userType == 3L) {
            if (token?.additionalData?.partnerId != null) isPartnerAgent = true
        } else if (token?.additionalData?.userType == 5L) {
            isPartner = true
        }

        // The user type here is compared as the string "3", unlike the Long userType read from the
        // token.
        if (loginUser.user_type_id == "3") {
            isAgent = true
            binding.layoutTreacebility.visibility = View.VISIBLE
        }

        // getUnit runs first and, on success, starts getSupplier for store type 3, so the two
        // loads never overlap.
        getUnit()

        setListener()
    }

    /**
     * Builds harvestDate from the shared parts with zero padding. For example, day 5 and month
     * index 2 become "05" and "03", so the value ends in "-03-05".
     */
    private fun updateLabel() {
        var rDay = "$fromDay"
        var rMonth = (fromMonth + 1).toString()
        if (rDay.toInt() < 10) {
            rDay = "0$rDay"
        }
        if (rMonth.toInt() < 10) {
            rMonth = "0$rMonth"
        }
        harvestDate = "$fromYear-$rMonth-$rDay"

        // The stored value is reformatted from DATE_OUT_FORMAT_DEF7 to DATE_OUT_FORMAT_DEF2 for
        // display; the !! makes a failed conversion throw.
        val harvestDateDefault1 = Util.convertDate(harvestDate, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF2, true)!!

        binding.selectDateProductHarvest.text = harvestDateDefault1
        binding.selectDateProductHarvest.setTextColor(resources.getColor(R.color.grey_darker))
    }

    /**
     * Asks for the camera plus READ_MEDIA_IMAGES on Android 13 and later, or the two external
     * storage permissions on older versions. Util.getPermissionManifest runs imagePicker once
     * access is given.
     */
    fun permission() {
        val permission: MutableList<String> = ArrayList()

        permission.add(Manifest.permission.CAMERA)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        Util.getPermissionManifest(
            this,
            permission,
            { imagePicker() },
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    /**
     * Opens the in-app picker for a single image. The picked image comes back under
     * Constants.IMAGE_PICKER through the Realm temp table rather than inside the intent.
     */
    fun imagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    // The video link last opened from the preview, the coverage area handed to the supplier
    // chooser, and the supplier picked in the supplier sheet.
    var currentVideoUrl: String? = null
    var productCoverageArea: String? = null
    var supplier_id: Long? = null

    fun showToastWarning(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The photo buttons need the camera and the image storage; a missing one is asked for (the
     * picker then opens from the permission callback) and the tap goes no further.
     */
    fun allowAccessCamera(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) return true
        permission()
        return false
    }

    /**
     * Checks only the read permission that fits the API level. As with the camera, a missing grant
     * starts the full permission request and returns false.
     */
    fun allowAccessAlbum(): Boolean {
        val read = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(this, read) == PackageManager.PERMISSION_GRANTED) return true
        permission()
        return false
    }

    /**
     * The help texts of the form's fields, shown in the description sheet.
     */
    fun showDialogHelpText(context: Context, view: View, message: String) {
        val dialog = BottomSheetDialog(this@CreateProductNewActivity)
        val help = CustomDialogDescriptionBinding.inflate(layoutInflater)
        dialog.setContentView(help.root)
        help.textDesc.text = "Informasi"
        help.description.text = message
        help.buttonClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The results of the form's pickers: a unit (every unit field takes it, as in the unit sheet),
     * a supplier (then its address is picked), a production detail and the harvest date.
     */
    private fun onPickerResult(requestCode: Int, data: Intent) {
        // Codes not listed here are ignored, because onActivityResult passes every OK result that
        // carries isFinish through this method before running its own branches.
        when (requestCode) {
            ConstanstValue.requestCodeProductUnit,
            ConstanstValue.requestCodeProductUnitDiscount,
            ConstanstValue.requestCodeProductUnitMinPurchase,
            ConstanstValue.requesetCodeProductUnitPurchase,
            ConstanstValue.requestCodeProductUnitGrosirPurchase -> {
                // A result without a unit extra does nothing. Otherwise the unit is rebuilt as a
                // spinner item holding only its id and name, and UnitItemClick applies it.
                val unit = data.getSerializableExtra("unit") as Unit? ?: return
                val sheet = Ref.ObjectRef<BottomSheetDialog>()
                sheet.element = BottomSheetDialog(this)
                val item = AdapterSpinnerCustom(this)
                item.id = unit.id
                item.title = unit.name
                UnitItemClick(sheet, this).invoke(binding.root, ItemAdapter(), item, 0)
            }
            ConstanstValue.requesetProductSuplier -> {
                // supplier_id is set at once. getSupplierAddress then loads the addresses and
                // opens the address sheet on success, dismissing the fresh sheet passed to it.
                val supplier = data.getSerializableExtra("supplier") as ResponseSupplier? ?: return
                supplier_id = supplier.id
                getSupplierAddress(supplier.id, supplier, BottomSheetDialog(this))
            }
            ConstanstValue.requesetProductDetailProduction -> {
                // A missing id falls back to -1, which isReady treats as no detail chosen.
                user_traceability_id = data.getLongExtra("user_traceability_id", -1)
                binding.selectDetailProduction.text = data.getStringExtra("user_traceability_name")
                binding.selectDetailProduction.setTextColor(resources.getColor(R.color.grey_darker))
            }
            ConstanstValue.requesetProductDateHarvest -> {
                // Each part falls back to its current value when its extra is missing, then
                // updateLabel rebuilds harvestDate and the label.
                fromYear = data.getIntExtra("year", fromYear)
                fromMonth = data.getIntExtra("month", fromMonth)
                fromDay = data.getIntExtra("day", fromDay)
                updateLabel()
            }
        }
    }

    /**
     * Shows a non-cancelable confirmation whose text depends on the store type. Only the Ya button
     * calls createProduct, so onSaveClick must already have built param.
     */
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

        btnYes.setOnClickListener {
            alertDialog.dismiss()
            createProduct()
        }

        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }


    /**
     * Wires the toolbar, photo, video, text limit, price, switch and picker controls. It relies on
     * the adapters created in initConfig.
     */
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // An invalid form first scrolls back to the top. The toast appears only when the view is
        // already at the top, in addition to the snackbar that isReady showed.
        binding.toolbar.buttonNext.setOnClickListener {
            if (isReady()) {
                // onSaveClick builds the request (param) from the form, then asks for confirmation.
                onSaveClick(this, it)
            } else {
                if (binding.nestedScrollView.scrollY > 0) {
                    binding.nestedScrollView.scrollTo(0, 0)
                } else {
                    showToastWarning(getString(R.string.msg_please_fill_the_form_correctly))
                }
            }
        }

        binding.addPhoto.setOnClickListener {
            // Only counts 0 to 3 open the cropper, so this tile never takes the strip past 4
            // photos.
            if (adapter.adapterItemCount < 4) {
                // The && stops at a missing camera grant, so one tap starts a single permission
                // request and the cropper waits for the next tap.
                if (allowAccessCamera() && allowAccessAlbum()) {
                    // Opens a square crop with guidelines and no auto zoom, capped at 2024 by 2024
                    // pixels. onActivityResult turns the cropped image into base64.
                    startActivityForResult(
                            CropImage.activity()
                                    .setGuidelines(CropImageView.Guidelines.ON)
                                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                                    .setAutoZoomEnabled(false)
                                    .setAspectRatio(1, 1)
                                    .setMaxCropResultSize(2024, 2024)
                                    .getIntent(this),
                            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                    )
                }
            } else {
                showToastWarning(getString(R.string.msg_maximum_photo_is_4))
            }
        }

        // There is no cap check here because addPhoto hides this button once the first photo is
        // added, and it is shown again only when removals empty the list.
        binding.btnAddPhoto.setOnClickListener {
            if (allowAccessCamera() && allowAccessAlbum()) {
                startActivityForResult(
                        CropImage.activity()
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setAutoZoomEnabled(false)
                                .setAspectRatio(1, 1)
                                .setMaxCropResultSize(2024, 2024)
                                .getIntent(this),
                        CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                )
            }
        }

        // Binds the click hook to the remove button of each photo row; rows without that binding
        // get no hook.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterImageCreateProduct>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterImageCreateProductBinding) {
                    (viewHolder.binding as ItemAdapterImageCreateProductBinding).btnRemove
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterImageCreateProduct>, item: AdapterImageCreateProduct) {
                // Removes by adapter position. The ids that addPhoto set are not renumbered, and
                // the primary photo in onSaveClick becomes whichever row is first after the
                // removal.
                adapter.remove(position)
                fastAdapter.notifyAdapterDataSetChanged()
                // With no photos left, the small add tile hides and the large add button returns.
                if (adapter.adapterItemCount == 0){
                    binding.addPhoto.visibility = View.GONE
                    binding.btnAddPhoto.visibility = View.VISIBLE
                }
            }
        })

        binding.inputVideoLink.addTextChangedListener(object : TextWatcher {
            // The first Timer is stored at once, so onDestroy can cancel it even if no text is
            // ever typed.
            private var timer = Timer().also { videoLinkTimer = it }
            private val DELAY: Long = 500

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty()) {
                    binding.clearVideoLink.visibility = View.VISIBLE
                    // Restart the delay so the link is only handled once typing pauses
                    timer.cancel()
                    timer = Timer()
                    videoLinkTimer = timer
                    // VideoLinkCheckTask receives the current text after 500 ms and runs on the
                    // Timer's own thread, not the main thread.
                    timer.schedule(VideoLinkCheckTask(this@CreateProductNewActivity, s!!), DELAY)
                } else {
                    // Clearing the link hides both the clear button and the video preview.
                    binding.clearVideoLink.visibility = View.GONE
                    binding.layoutDetailVideoLink.visibility = View.GONE
                }
            }
        })

        binding.clearVideoLink.setOnClickListener { binding.inputVideoLink.setText("") }

        // Caps the name at 100 characters: pasting 120 characters keeps the first 100 and puts the
        // cursor at the end.
        binding.inputName.addTextChangedListener(object : TextWatcher {
            var max = 100
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty() && s.toString().length > max) {
                    // The watcher detaches around setText, because that write would otherwise call
                    // afterTextChanged again.
                    binding.inputName.removeTextChangedListener(this)
                    binding.inputName.setText(s.toString().substring(0,max))
                    binding.inputName.setSelection(max)
                    binding.inputName.addTextChangedListener(this)
                }
                // The counter shows the length after any cut, such as "37/100".
                binding.labelNameCount.text = "${binding.inputName.text.toString().length}/$max"
            }
        })

        // Same cap and counter as the name, but at 7000 characters for the description.
        binding.inputDescription.addTextChangedListener(object: TextWatcher {
            var max = 7000
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty() && s.toString().length > max) {
                    binding.inputDescription.removeTextChangedListener(this)
                    binding.inputDescription.setText(s.toString().substring(0,max))
                    binding.inputDescription.setSelection(max)
                    binding.inputDescription.addTextChangedListener(this)
                }
                binding.labelDescriptionCount.text = "${binding.inputDescription.text.toString().length}/$max"
            }
        })

        // Started with requestCodeProductCategory, which equals REQUEST_CATEGORY, so
        // onActivityResult reads the chosen names and ids.
        binding.inputCategory.setOnClickListener {
            startActivityForResult(Intent(this, ChooseCategoryProductActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), ConstanstValue.requestCodeProductCategory)
        }

        // Numeric inputs get Util's amount watcher. isReady and onSaveClick later read their
        // values back through Util.getNominal.
        binding.inputPurchasePrice.addTextChangedListener(Util.amountTWWithComma3(binding.inputPurchasePrice))
        binding.inputPrice.addTextChangedListener(Util.amountTWWithComma3(binding.inputPrice))
        // Added after the amount watcher, so it runs after that watcher on each edit. It links the
        // three price fields only while the discount switch is on, and detaches itself so writes
        // made by setValuePrice do not re-enter it.
        binding.inputPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.switchToDiscount.isChecked) {
                    binding.inputPrice.removeTextChangedListener(this)
                    setValuePrice()
                    binding.inputPrice.addTextChangedListener(this)
                }
            }
        })
        // Gaining focus makes the price the source field and clears a lone "0". Leaving the field
        // blank puts "0" back, so isReady and getNominal always get a number.
        binding.inputPrice.setOnFocusChangeListener { v, b ->
            if (b) {
                onFocusPrice(this, v, b)
                if (binding.inputPrice.text.toString() == "0") {
                    binding.inputPrice.setText("")
                }
            } else {
                if (binding.inputPrice.text.toString().trim().isEmpty()) {
                    binding.inputPrice.setText("0")
                }
            }
        }
        binding.inputStock.addTextChangedListener(Util.amountTWWithComma3(binding.inputStock))
        binding.inputWeight.addTextChangedListener(Util.amountTWWithComma3(binding.inputWeight))
        binding.inputWeightGrosir.addTextChangedListener(Util.amountTWWithComma3(binding.inputWeightGrosir))
        binding.inputMultiple.addTextChangedListener(Util.amountTWWithComma3(binding.inputMultiple))
        binding.inputLength.addTextChangedListener(Util.amountTWWithComma3(binding.inputLength, ""))
        binding.inputWidth.addTextChangedListener(Util.amountTWWithComma3(binding.inputWidth, ""))
        binding.inputHeight.addTextChangedListener(Util.amountTWWithComma3(binding.inputHeight, ""))
        // Tapping the whole row flips the live-animal switch, whose own listener shows or hides
        // the details.
        binding.layoutReadTnCIsAlive.setOnClickListener { binding.switchToIsAlive.isChecked = !binding.switchToIsAlive.isChecked }
        binding.switchToIsAlive.setOnCheckedChangeListener { _, b ->
            if (b) binding.layoutDetailIsAlive.visibility = View.VISIBLE
            else binding.layoutDetailIsAlive.visibility = View.GONE
        }

        // The land and water radios are kept exclusive by hand: checking one unchecks the other.
        binding.radioLand.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.radioWater.isChecked = false
            }
        }

        binding.radioWater.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.radioLand.isChecked = false
            }
        }
        // Only shows or hides the discount fields. Their values stay in place and are sent only
        // while the switch is on.
        binding.switchToDiscount.setOnCheckedChangeListener { _, b ->
            if (b) binding.layoutDetailTypeDiscount.visibility = View.VISIBLE
            else binding.layoutDetailTypeDiscount.visibility = View.GONE
        }
        // Same linking as on the price field, with the discount percent as the field being typed
        // in.
        binding.inputDiscount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.switchToDiscount.isChecked) {
                    binding.inputDiscount.removeTextChangedListener(this)
                    setValuePrice()
                    binding.inputDiscount.addTextChangedListener(this)
                }
            }
        })
        // Same focus handling as the price: this field becomes the source, and "0" is cleared on
        // focus or restored when left blank.
        binding.inputDiscount.setOnFocusChangeListener { v, b ->
            if (b) {
                onFocusDiscount(this, v, b)
                if (binding.inputDiscount.text.toString() == "0") {
                    binding.inputDiscount.setText("")
                }
            } else {
                if (binding.inputDiscount.text.toString().trim().isEmpty()) {
                    binding.inputDiscount.setText("0")
                }
            }
        }
        binding.inputPriceDiscount.addTextChangedListener(Util.amountTWWithComma3(binding.inputPriceDiscount))
        // Same linking again, with the discounted price as the field being typed in.
        binding.inputPriceDiscount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.switchToDiscount.isChecked) {
                    binding.inputPriceDiscount.removeTextChangedListener(this)
                    setValuePrice()
                    binding.inputPriceDiscount.addTextChangedListener(this)
                }
            }
        })
        // Focus here makes the discounted price the source, so setValuePrice derives the percent
        // from it.
        binding.inputPriceDiscount.setOnFocusChangeListener { v, b ->
            if (b) {
                onFocusPriceDiscount(this, v, b)
                if (binding.inputPriceDiscount.text.toString() == "0") {
                    binding.inputPriceDiscount.setText("")
                }
            } else {
                if (binding.inputPriceDiscount.text.toString().trim().isEmpty()) {
                    binding.inputPriceDiscount.setText("0")
                }
            }
        }
        // Shows or hides the wholesale form. isReady and onSaveClick read this switch to choose
        // between the wholesale and single price fields.
        binding.switchToGrosir.setOnCheckedChangeListener { _, b ->
            if (b) binding.formGrosirInput.visibility = View.VISIBLE
            else binding.formGrosirInput.visibility = View.GONE
        }
        binding.inputGrosirPurchasePrice.addTextChangedListener(Util.amountTWWithComma3(binding.inputGrosirPurchasePrice))
        binding.inputMinPurchase.addTextChangedListener(Util.amountTWWithComma3(binding.inputMinPurchase, "1"))
        // A min purchase of exactly "0" is replaced with "1"; any other text is left for isReady
        // to judge.
        binding.inputMinPurchase.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.inputMinPurchase.removeTextChangedListener(this)
                if (s.toString().trim().isNotEmpty() && s.toString() == "0") {
                    binding.inputMinPurchase.setText("1")
                }
                binding.inputMinPurchase.addTextChangedListener(this)
            }
        })
        binding.inputPriceMin.addTextChangedListener(Util.amountTWWithComma3(binding.inputPriceMin))
        binding.inputPriceMax.addTextChangedListener(Util.amountTWWithComma3(binding.inputPriceMax))
        // The two selling mode rows act as one radio group, and both reset the wholesale purchase
        // price to "0".
        binding.layoutRadioOneTimeSelling.setOnClickListener {
            binding.radioOneTimeSelling.isChecked = true
            binding.radioRegular.isChecked = false
            binding.inputGrosirPurchasePrice.setText("0")
        }
        binding.layoutRadioRegular.setOnClickListener {
            binding.radioRegular.isChecked = true
            binding.radioOneTimeSelling.isChecked = false
            binding.inputGrosirPurchasePrice.setText("0")
        }

        // Opens the previewed link with ACTION_VIEW in any app that accepts browsable links.
        binding.layoutDetailVideoLink.setOnClickListener {
            currentVideoUrl = binding.labelDetailVideoUrl.text.toString()
            val intent = Intent(ACTION_VIEW, Uri.parse(currentVideoUrl))
            intent.addCategory(CATEGORY_BROWSABLE)
            startActivity(intent)
        }

        // Every unit field opens ChooseUnitActivity with its own code, and all five codes end in
        // the same unit branch of onPickerResult.
        binding.selectPurchaseUnit.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requesetCodeProductUnitPurchase)
        }

        binding.selectGrosirPurchaseUnit.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnitGrosirPurchase)
        }

        binding.selectUnit.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnit)
        }

        binding.iconDownSelectUnit.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnit)
        }

        binding.selectUnitDiscount.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnitDiscount)
        }

        binding.iconDownSelectUnitDiscount.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnitDiscount)
        }

        binding.selectUnitMinPurchase.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnitMinPurchase)
        }

        binding.iconDownSelectUnitMinPurchase.setOnClickListener {
            startActivityForResult(Intent(this, ChooseUnitActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requestCodeProductUnitMinPurchase)
        }

        // The supplier chooser receives productCoverageArea, and its result goes to the supplier
        // branch of onPickerResult.
        binding.layoutInputSupplier.setOnClickListener {
            startActivityForResult(Intent(this, ChooseSupplierActivity::class.java)
                    .putExtra(ConstanstValue.productCoverageArea, productCoverageArea)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requesetProductSuplier)
        }

        // Each help icon shows its own fixed text in the shared description sheet.
        binding.helpPhoto.setOnClickListener {
            showDialogHelpText(applicationContext, binding.root, "Photo dapat diisi maksimal 4, diperbolehkan hanya berbentuk image.")
        }

        binding.helpVideo.setOnClickListener {
            showDialogHelpText(applicationContext, binding.root, "Tampilkan video yang berkaitan dengan produk kamu. Tulis url video youtube kamu. Untuk mendapatkan URL, klik opsi bagikan (shared) pada video youtube kamu.")
        }

        binding.helpName.setOnClickListener {
            showDialogHelpText(applicationContext, binding.root, "Buatlah nama produk yang singkat, spesifik, dan jelas untuk memudahkan Customer menemukan produk anda.")
        }

        binding.helpDescription.setOnClickListener {
            showDialogHelpText(applicationContext, binding.root, "Informasi lebih lengkap mengenai produk mulai dari bagaimana produk anda dihasilkan, asal daerah produksinya, kisaran musim panen/siap konsumsi/perbanyak tanaman, serta karakteristik produk")
        }

        binding.helpVolume.setOnClickListener {
            showDialogHelpText(applicationContext, binding.root, "Berat barang yang dijual di tokohijau.example dalam satuan kilogram (kg). Konversi nilai berat berdasarkan kategori laut dan darat. 1 ons = 0.10 kg")
        }

        binding.helpInsurance.setOnClickListener {
            showDialogHelpText(applicationContext, binding.root, "Proteksi kerugian operasional hingga hilangnya nyawa bagi hewan yang dijual di tokohijau.example.")
        }

        // The farmer chooser uses requesetProductUserName, which equals REQUEST_TRACEABILITY, so
        // its result also reloads the production details.
        binding.layoutSelectNameUser.setOnClickListener {
            startActivityForResult(Intent(this, ChooseNameUserActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requesetProductUserName)
        }

        // The production detail and harvest date pickers both return through onPickerResult.
        binding.layoutSelectDetailProduction.setOnClickListener {
            startActivityForResult(Intent(this, ChooseDetailProductionActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requesetProductDetailProduction)
        }

        binding.selectDateProductHarvest.setOnClickListener {
            startActivityForResult(Intent(this, ChooseDateProductSellOrHarvestActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    ConstanstValue.requesetProductDateHarvest)
        }
    }

// Click, focus and switch listeners of the product form, and the save step that builds the
// product request from the inputs.

    private fun onFocusPrice(v: CreateProductNewActivity, view: View, hasFocus: Boolean) {
        // Marks the price field as the source for setValuePrice and clears the other two flags.
        isPriceFocus = true
        isDiscountFocus = false
        isPriceDiscountFocus = false
        Log.d("OkFocusSet", "inputPrice")
    }

    private fun onFocusDiscount(v: CreateProductNewActivity, view: View, hasFocus: Boolean) {
        // Marks the discount percent as the source for setValuePrice.
        isPriceFocus = false
        isDiscountFocus = true
        isPriceDiscountFocus = false
        Log.d("OkFocusSet", "inputDiscount")
    }

    private fun onFocusPriceDiscount(v: CreateProductNewActivity, view: View, hasFocus: Boolean) {
        // Marks the discounted price as the source for setValuePrice.
        isPriceFocus = false
        isDiscountFocus = false
        isPriceDiscountFocus = true
        Log.d("OkFocusSet", "inputPriceDiscount")
    }

    /**
     * Fills param from the form only after isReady passes a second time, then opens the
     * confirmation. Nothing is sent from this method.
     */
    private fun onSaveClick(v: CreateProductNewActivity, view: View) {

        if (isReady()) {
            param = RequestProductSchema().apply schema@{
                // The raw link text goes into video, which is an empty string when no link was
                // typed.
                video = v.binding.inputVideoLink.text.toString()

                title = binding.inputName.text.toString()
                description = binding.inputDescription.text.toString()

                // price starts as the typed single price. The wholesale branch swaps in the min
                // price, and the discount branch swaps in the discounted price.
                var price : String? = Util.getNominal(binding.inputPrice)
                var price_max : String

                product_type_id = 1
                packet = 0
                // is_alive is 0 unless the live switch is on, then 1 for land and 2 for water. The
                // switch on with no radio checked still sends 0.
                is_alive = 0

                if (binding.switchToIsAlive.isChecked) {
                    if (binding.radioLand.isChecked) {
                        is_alive = 1
                    } else if (binding.radioWater.isChecked) {
                        is_alive = 2
                    }
                }

                // Wholesale sets product_type_id to 2, sends the min and max prices, and unchecks
                // the discount and PO switches. That skips the discount branch below and makes po
                // 0.
                if (binding.switchToGrosir.isChecked) {
                    this.min_purchase = Util.getNominal(binding.inputMinPurchase)!!.toDouble()
                    price = Util.getNominal(binding.inputPriceMin)
                    price_max = Util.getNominal(binding.inputPriceMax)!!
                    product_type_id = 2
                    binding.switchToDiscount.isChecked = false
                    binding.switchToPO.isChecked = false
                } else {
                    this.min_purchase = 0.0
                    // Without wholesale, min_purchase is 0.0 and alt_price is "0".
                    price_max = "0"
                }

                // A blank dimension is sent as "0"; a filled one goes through Util.getNominal.
                if (binding.inputLength.text.toString().trim().isEmpty()) {
                    this.length = "0"
                }else{
                    this.length = Util.getNominal(binding.inputLength)
                }

                if (binding.inputWidth.text.toString().trim().isEmpty()) {
                    this.width = "0"
                }else{
                    this.width = Util.getNominal(binding.inputWidth)
                }

                if (binding.inputHeight.text.toString().trim().isEmpty()) {
                    this.height = "0"
                }else{
                    this.height = Util.getNominal(binding.inputHeight)
                }

                this.insurance = if (binding.switchToInsurance.isChecked) 1 else 0
                this.po = if (binding.switchToPO.isChecked) 1 else 0

                var normalPrice = "0"
                // With a discount of price 100000, 20 percent and discounted price 80000, price
                // becomes "80000", normal_price becomes "100000" and discount becomes 20.0.
                // Without a discount, normal_price stays "0".
                if (binding.switchToDiscount.isChecked) {
                    discount = Util.getNominal(binding.inputDiscount)!!.toDouble()
                    normalPrice = Util.getNominal(binding.inputPrice)!!
                    price = Util.getNominal(binding.inputPriceDiscount)!!
                } else {
                    discount = 0.0
                }

                this.price = price
                this.alt_price = price_max
                this.normal_price = normalPrice

                this.category_id = v.commodityId
                this.sub_category_id = v.subCommodityId
                // The !! relies on isReady having refused a null unitSelected.
                this.unit_id = v.unitSelected!!.id
                this.stock = Util.getNominal(v.binding.inputStock)

                // Units with an id above 5 send a weight, taken from the wholesale field when that
                // switch is on. Other units send "0".
                if (v.unitSelected!!.id > 5) {
                    var weight = v.binding.inputWeight.text.toString()
                    if (binding.switchToGrosir.isChecked) {
                        weight = v.binding.inputWeightGrosir.text.toString()
                    }

                    val nominalWeight = Util.getNominal(weight)
                    Log.d("OkWeight", nominalWeight)

                    // weight is entered in grams and sent in kilograms
                    val x = BigDecimal(nominalWeight)
                    // Dividing by 1000 always gives an exact decimal result, so a divide without a
                    // scale cannot throw here; for example, 2500 becomes "2.5".
                    val y = x.divide(BigDecimal("1000"))
                    Log.d("OkWeightBig", y.toString())

                    this.weight = y.toString()
                } else {
                    this.weight = "0"
                }

                // The supplier block is sent only for store type 3 with a supplier chosen. The
                // address !! relies on the address sheet setting the supplier and address
                // together.
                if (v.storeUser.store_type != null && v.storeUser.store_type!!.id!! == 3 && v.selectSupplier != null) {
                    val supplier = RequestSupplierProduct().apply {
                        supplier_id = v.selectSupplier!!.id
                        supplier_address_id = v.selectSupplierAddress!!.id

                        // Uses the wholesale purchase price when that switch is on, otherwise the
                        // single purchase price.
                        this.price = if (v.binding.switchToGrosir.isChecked) {
                            Util.getNominal(binding.inputGrosirPurchasePrice)!!
                        } else {
                            Util.getNominal(binding.inputPurchasePrice)!!
                        }
                    }
                    this.supplier = supplier
                }

                // Photos go in strip order as base64 with ".jpg". Only the first gets primary = 1,
                // because the check reads the labelled outer schema's list while it is still
                // empty.
                this.photo = ArrayList()
                for (e in adapter.adapterItems) {
                    val file = RequestFile().apply {
                        if (this@schema.photo!!.size == 0) {
                            primary = 1
                        }
                        this.src = e.base64
                        this.extension = ".jpg"
                    }
                    this.photo!!.add(file)
                }

                // This screen always sends traceability, documents and shipping as empty lists.
                this.traceability = ArrayList()
                this.document = ArrayList()
                this.shipping = ArrayList()

                // Only agents send farmer_id and user_traceability_id, and isReady checks both
                // against -1.
                if (v.isAgent) {
                    this.farmer_id = v.farmer_id
                    this.user_traceability_id = v.user_traceability_id
                }
            }

            // The request waits for the confirmation dialog, whose Ya button calls createProduct.
            v.showDialogCreateProduct()

        }
    }

    private fun onPermissionClick(v: CreateProductNewActivity, view: View) {
        v.permission()
    }

    private fun onPermissionClickAgain(v: CreateProductNewActivity, view: View) {
        v.permission()
    }

    private fun onVideoClearClick(v: CreateProductNewActivity, view: View) {
        binding.inputVideoLink.setText("")
    }

    /**
     * Partner agents also pass their partner id to the category screen, and the result comes back
     * under REQUEST_CATEGORY.
     */
    private fun onCategoryClick(v: CreateProductNewActivity, view: View) {
        val intentCategory = Intent(v, CategoryActivity::class.java)

        if (isPartnerAgent) {
            intentCategory.putExtra("isPartnerAgent", isPartnerAgent)
            intentCategory.putExtra("partnerId", token?.additionalData?.partnerId!!.toString())
        }

        v.startActivityForResult(intentCategory, REQUEST_CATEGORY)
    }

    private fun onBackClick(v: CreateProductNewActivity, view: View) {
        v.onBackPressed()
    }

    /**
     * Hands a fixed terms page link to DeeplinkParsing, which acts on it from this activity.
     */
    private fun onTermsClick(v: CreateProductNewActivity, view: View) {
        val deep = DeeplinkParsing("https://marketplace.example/policy/terms-of-sale")
        deep.executeActionDeeplink(v, 0, false)
    }

    /**
     * Allows the live-animal option only when a store shipping entry has shipping_packet_id 7; the
     * loop stops at the first such entry.
     */
    private fun onIsAliveCheckedChange(v: CreateProductNewActivity, button: CompoundButton, state: Boolean) {
        var isJNE = false

            if (storeUser?.store_shipping != null) {
                for (e in (storeUser?.store_shipping ?: ArrayList<StoreShipping>())) {

                    if (Constants.IS_PRODUCTION) {
                        if (e.shipping_packet_id != null && e.shipping_packet_id == 7) {
                            isJNE = true
                        }
                    } else {
                        if (e.shipping_packet_id != null && e.shipping_packet_id == 7) {
                            isJNE = true
                        }
                    }

                    if (isJNE) {
                        break
                    }
                }
            }

        // With a match, the switch shows or hides the land and water radios. Without one, the
        // switch is forced off and the warning dialog opens.
        if (isJNE) {
            if (state) {
                binding.radioGroupIsAlive.visibility = View.VISIBLE
            } else {
                binding.radioGroupIsAlive.visibility = View.GONE
            }
        } else {
            binding.switchToIsAlive.isChecked = false
            showPopUpAlertChooseJNE()
        }

    }

    /**
     * Turning wholesale off hides the discount layout and resets both discount fields to "0".
     */
    private fun onGrosirCheckedChange(v: CreateProductNewActivity, button: CompoundButton, state: Boolean) {
        if (state) {
            binding.discontLayout.visibility = View.VISIBLE
        } else {
            binding.discontLayout.visibility = View.GONE
            binding.inputDiscount.setText("0")
            binding.inputPriceDiscount.setText("0")
        }
    }

    /**
     * Shows a non-cancelable dialog whose Ok button opens ChooseShippingActivity under
     * CHANGE_SHIPPING. That result reloads storeUser, so the next check sees the new shipping
     * settings.
     */
    fun showPopUpAlertChooseJNE() {
        // The try catches only BadTokenException, which is thrown when the window is no longer
        // valid; in that case nothing is shown.
        try {
            val dialogBuilder = AlertDialog.Builder(this).create()
            val inflater = this.layoutInflater
            val dialogView: View = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)

            dialogBuilder.setCancelable(false)

            val textTitle = dialogView.findViewById<View>(R.id.textTitle) as TextView
            val textDesc = dialogView.findViewById<View>(R.id.textDesc) as TextView
            val cancel = dialogView.findViewById<View>(R.id.buttonCancel) as TextView
            val action = dialogView.findViewById<View>(R.id.buttonAction) as TextView

            action.text = "Ok"

            textTitle.text = "Aktfikan jasa pengiriman JNE"
            textDesc.text = "Mohon aktifkan Terlebih dahulu Jasa Pengiriman JNE jika ingin memilih pilihan makhluk hidup."

            dialogBuilder.setView(dialogView)

            cancel.visibility = View.VISIBLE

            action.setOnClickListener {
                dialogBuilder.dismiss()
                startActivityForResult(
                    Intent(this@CreateProductNewActivity, ChooseShippingActivity::class.java),
                    CHANGE_SHIPPING
                )
            }

            cancel.setOnClickListener {
                dialogBuilder.dismiss()
            }

            dialogBuilder.show()

            dialogBuilder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Types 1 to 6 each pick a fixed title and text; any other type opens the sheet with both
     * empty.
     */
    fun showDialogHelp(type : Int) {
        val dialog = BottomSheetDialog(this@CreateProductNewActivity)
        val view1 = CustomDialogDescriptionBinding.inflate(layoutInflater)
        dialog.setContentView(view1.root)

        var title = ""
        var desc = ""

        when(type){
            1 -> {
                title = "Foto Produk"
                desc = "Rekomendasi ukuran gambar optimal 800 x 800px atau minimal 300 x 300px. Maksimal 3 MB dengan format gambar .jpg .jpeg .png.\n\nTampilkan 3 sampai 5 foto dari berbagai sisi agar tampak lebih menarik bagi pembeli."
            }
            2 -> {
                title = "Video Produk"
                desc = "Tambah video agar pembeli semakin tertarik dengan produkmu."
            }
            3 -> {
                title = "Nama Produk"
                desc = "Cantumkan min. 40 karakter agar semakin menarik dan mudah ditemukan oleh pembeli, terdiri dari jenis produk, merek, dan keterangan seperti warna, bahan, atau tipe."
            }
            4 -> {
                title = "Deskripsi Produk"
                desc = "Tulis deskripsi dengan bahasa yang mudah dipahami. Jelaskan spesifikasi produk seperti jenis, ukuran, bahan, masa berlaku. Tambahkan keterangan pelengkap seperti keunggulan dan manfaat produk."
            }
            5 -> {
                title = "Ukuran Produk"
                desc = "Masukkan ukuran produk setelah dikemas untuk menghitung berat volume"
            }
            6 -> {
                title = "Asuransi Pengiriman"
                desc = "Menanggung pengembalian dana produk & ongkir untuk penjual maupun pembeli jika terjadi kerusakan / kehilangan saat pengiriman. "
            }
        }

        view1.buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        view1.description.text = desc
        view1.textDesc.text = title

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * Keeps the typed discounted price between 0 and the normal price. With a price of 100000,
     * typing 120000 returns "100000", 80000 returns "80000" and a negative value returns "0".
     */
    fun getPriceDiscountValue(): String {
        var priceStr = Util.getNominal(binding.inputPrice.text.toString())
        val price = BigDecimal(priceStr)
        var priceDiscountStr = "0"

        // A NumberFormatException from Util.getNominal leaves the value at "0".
        try {
            priceDiscountStr = Util.getNominal(binding.inputPriceDiscount.text.toString())
        } catch (e: java.lang.NumberFormatException) {
        }

        val priceDiscount = BigDecimal(priceDiscountStr)

        // Keeps the discounted price between 0 and the normal price
        var valueInt = priceStr

        if (priceDiscount < BigDecimal("0")) {
            valueInt = "0"
        } else if (priceDiscount <= price) {
            valueInt = priceDiscountStr
        }

        return valueInt
    }

    /**
     * Caps the percent at 100 and keeps its form: "150" gives "100", "12.5" gives "12.5" and
     * "120.5" gives "100.0".
     */
    fun getDiscountValue(): String {
        var value = binding.inputDiscount.text.toString()

        // A whole number is parsed here only to test it; text that is not a number becomes "0".
        try {
            if (!value.contains(".")) {
                value.toInt()
            }
        } catch (e: java.lang.NumberFormatException) {
            value = "0"
        }

        var valueInt = ""
        if (value.contains(".")) {
            val discount = value.toDouble()
            valueInt = if (discount > 100) {
                100.0
            } else {
                discount
            }.toString()
        } else {
            val discount = value.toInt()
            valueInt = if (discount > 100) {
                100
            } else {
                discount
            }.toString()
        }

        return valueInt
    }

    /**
     * Recomputes the two unfocused fields from the focused one. With no focus flag set, nothing
     * happens.
     */
    fun setValuePrice() {
        if (isPriceFocus) {
            Log.d("OkFocus", "inputPrice")

            val priceStr = binding.inputPrice.text.toString()


            // An empty price sets both the price and the discounted price to "0" and stops.
            if (priceStr.trim().isEmpty()) {
                binding.inputPrice.setText("0")
                binding.inputPriceDiscount.setText("0")
                return
            }

            // With a percent above 0, the discounted price follows the price: 100000 at 10 percent
            // gives 90000.
            val discount = getDiscountValue()
            val price = Util.getNominal(priceStr)!! // 100

            if (discount.toDouble() > 0) { // discount = 10%, price = 100, priceDiscount setValue 90
                val priceDiscount = getPriceAfterDiscount(price, discount)
                binding.inputPriceDiscount.setText(priceDiscount)
            } else {
                // With no percent but a discounted price, the percent is derived instead: 100000
                // and 90000 give 10.
                val priceDiscount = Util.getNominal(binding.inputPriceDiscount.text.toString())
                if (priceDiscount.toDouble() > 0) { // discount = 0, priceDiscount = 90, discount setValue = 10%

                    val discount2 = getDiscountFromPriceDiscount(
                        price,
                        priceDiscount,
                    )
                    binding.inputDiscount.setText(discount2)
                }
            }

        } else if (isDiscountFocus) {
            Log.d("OkFocus", "inputDiscount")

            // An emptied percent is reset to "0", and the price text is copied into the discounted
            // price.
            if (binding.inputDiscount.text.toString().trim().isEmpty()) {
                binding.inputDiscount.setText("0")
                binding.inputPriceDiscount.setText(binding.inputPrice.text.toString())
                return
            }

            // The capped percent is written back with the cursor at the end, then the discounted
            // price is derived from it: 100000 at 80 percent gives 20000.
            val discount = getDiscountValue()
            binding.inputDiscount.setText(discount)
            binding.inputDiscount.setSelection(discount.length)

            val price = Util.getNominal(binding.inputPrice)!!

            val priceDiscount = getPriceAfterDiscount(price, discount)
            binding.inputPriceDiscount.setText(priceDiscount) // 100rb, 80%, sale price = 20rb

        } else if (isPriceDiscountFocus) {
            Log.d("OkFocus", "inputPriceDiscount")

            // An emptied discounted price sets both the percent and the discounted price to "0".
            if (binding.inputPriceDiscount.text.toString().trim().isEmpty()) {
                binding.inputDiscount.setText("0")
                binding.inputPriceDiscount.setText("0")
                return
            }

            // The clamped value is written back, and the percent is then derived from it.
            val priceDiscount = getPriceDiscountValue()
            binding.inputPriceDiscount.setText(priceDiscount)
            binding.inputPriceDiscount.setSelection(priceDiscount.length)

            val price = Util.getNominal(binding.inputPrice)!!

            val discount = getDiscountFromPriceDiscount(
                price,
                priceDiscount
            ) // 100000, 20rb
            binding.inputDiscount.setText(discount) // 100rb, 80%, sale price = 20rb

        }
    }

    /**
     * Computes price minus price times percent over 100. Dividing by 100 always ends, so no scale
     * is needed; "100000" and "12.5" give "87500.0".
     */
    fun getPriceAfterDiscount(price: String, discount: String): String {


        val x = BigDecimal(price)
        val result = x.subtract(
            x.multiply(
                BigDecimal(discount)
            ).divide(
                BigDecimal("100")
            )
        )

        return result.toString()
    }

// Dialogs for picking a unit, a supplier, a supplier address and a detail
// production, plus the code that adds a photo.


    fun getDiscountFromPriceDiscount(price: String, priceDiscount: String): String {
        // Returns (price minus discounted price) times 100 over the price, rounded half up to a
        // whole percent: 100000 and 20000 give "80", and 30000 and 10000 give "67". A zero price
        // or unparsable text throws, which is caught and returns "0".
        try {
            return BigDecimal(price).subtract(BigDecimal(priceDiscount))
                .multiply(BigDecimal("100"))
                .divide(BigDecimal(price), 0, RoundingMode.HALF_UP)
                .toString()
        } catch (err: Exception) {

        }
        return "0";
    }

    /**
     * Lists listUnit with the current unitSelected checked. A tap writes the chosen title and id
     * into the unit view's text and tag, then closes the sheet.
     */
    fun showDialogUnit() {
        val dialogPlus = BottomSheetDialog(this)
        val bind = CustomDialogMoreBinding.inflate(layoutInflater)
        dialogPlus.setContentView(bind.root)

        val itemAdapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(itemAdapter)

        bind.revListData.layoutManager = LinearLayoutManager(this)
        bind.revListData.adapter = fastAdapter
        bind.revListData.isNestedScrollingEnabled = false

        for (item in listUnit) {
            val adapter = AdapterSpinnerCustom(this)
            adapter.id = item.id
            if (unitSelected != null) {
                if (adapter.id == unitSelected!!.id) {
                    adapter.isCheck = true
                }
            }
            adapter.title = item.name
            itemAdapter.add(adapter)
        }
        fastAdapter.onClickListener = { _, _, item, _ ->
            binding.unit.text = item.title
            binding.unit.tag = item.id
            dialogPlus.dismiss()
            true
        }

        dialogPlus.show()
        dialogPlus.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    /**
     * Opens expanded and cannot be closed by tapping outside; the filter button is hidden.
     */
    fun showDialogSupplier() {
        val dialogSupplier = BottomSheetDialog(this)
        val bind = CustomDialogFilterProductSupplierBinding.inflate(layoutInflater)
        dialogSupplier.setContentView(bind.root)
        dialogSupplier.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bind.btnFilter.visibility = View.GONE
        bind.textDesc.text = "Daftar Supplier"

        val adapter1 = adapterSupplier
        val fastAdapter = FastAdapter.with(adapter1)
        bind.revListData.layoutManager = LinearLayoutManager(this)
        bind.revListData.adapter = fastAdapter
        bind.revListData.isNestedScrollingEnabled = false
        dialogSupplier.setCanceledOnTouchOutside(false)

        // Matching ignores case and all whitespace, so typing "enfa" matches a supplier named
        // "Green Farm".
        adapter1.itemFilter.filterPredicate = { item, constraint ->

            item.name!!.uppercase().replace(
                "\\s".toRegex(),
                ""
            ).contains(constraint.toString().uppercase().replace("\\s".toRegex(), ""))
        }
        // The filter runs only on the keyboard search action; returning false lets the keyboard's
        // default handling continue.
        bind.search.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapter1.filter(bind.search.text.toString())
            }
            false
        })
        // Typing only shows or hides the clear button.
        bind.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                bind.btnClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        bind.btnClear.setOnClickListener {
            bind.search.setText("")
        }
        // A tap records supplier_id, opens the address sheet for that supplier and closes this
        // list.
        fastAdapter.onClickListener = { _, _, item, _ ->


            supplier_id = item.id
            showDialogSupplierAddress(item.supplierData!!)
            dialogSupplier.dismiss()
            true
        }
        bind.buttonClose.setOnClickListener {
            dialogSupplier.dismiss()
        }
        dialogSupplier.show()
        dialogSupplier.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    /**
     * The title is the supplier name. Close and search are hidden, and a back button returns to
     * the supplier list.
     */
    fun showDialogSupplierAddress(supplier : ResponseSupplier) {
        val dialogAddress = BottomSheetDialog(this)
        val bind: CustomDialogFilterProductSupplierBinding =
            CustomDialogFilterProductSupplierBinding.inflate(layoutInflater)
        dialogAddress.setContentView(bind.getRoot())
        dialogAddress.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bind.textDesc.text = supplier.name
        bind.buttonClose.visibility = View.INVISIBLE
        bind.searchLayout.visibility = View.GONE
        bind.buttonBack.visibility = View.VISIBLE

        val fastAdapter = fastAdapterSupplierAddress
        bind.revListData.setLayoutManager(LinearLayoutManager(this))
        bind.revListData.setAdapter(fastAdapter)
        bind.revListData.setNestedScrollingEnabled(false)
        dialogAddress.setCanceledOnTouchOutside(false)

        // Picking an address sets selectSupplier and selectSupplierAddress together and shows both
        // on the form; isReady and onSaveClick rely on that pairing.
        fastAdapter.onClickListener = { _, _, item, _ ->
            selectSupplier = supplier
            selectSupplierAddress = item.addressData
            binding.supplier.setText(supplier.name)
            binding.supplier.setTag(supplier.id)
            binding.containerSupplierAddress.visibility = View.VISIBLE
            binding.supplierAddress.setText(item.detail)
            binding.supplierAddress.setTag(item.id)

            dialogAddress.dismiss()
            true
        }
        bind.buttonBack.setOnClickListener {
            dialogAddress.dismiss()
            showDialogSupplier()
        }
        dialogAddress.show()
        dialogAddress.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    /**
     * Checks the detail whose id equals user_traceability_id converted to Int. A tap writes the
     * chosen title and id to the detailProduction view.
     */
    fun showDialogDetailProduction() {
        val dialogPlus = BottomSheetDialog(this)
        val bind = CustomDialogMoreBinding.inflate(layoutInflater)
        dialogPlus.setContentView(bind.root)

        for (item in adapterDetailProduction.adapterItems) {
            if (item.id == user_traceability_id.toInt()) {
                item.isCheck = true
            }
        }
        val fastAdapter = FastAdapter.with(adapterDetailProduction)
        bind.revListData.layoutManager = LinearLayoutManager(this)
        bind.revListData.adapter = fastAdapter
        bind.revListData.isNestedScrollingEnabled = false

        fastAdapter.onClickListener = { _, _, item, _ ->
            binding.detailProduction.text = item.title
            binding.detailProduction.tag = item.id
            dialogPlus.dismiss()
            true
        }
        dialogPlus.show()
        dialogPlus.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
    }

    /**
     * The id is the list size plus 1, taken before the add, so ids count up from 1. The first
     * photo shows the strip and swaps the large add button for the small tile.
     */
    fun addPhoto(base64_photo: String?) {
        val product = AdapterImageCreateProduct(this)
        product.id = (adapter.adapterItemCount + 1).toLong()
        product.base64 = base64_photo

        adapter.add(product)
        if (adapter.adapterItemCount == 1) {
            binding.revListPhoto.visibility = View.VISIBLE
            binding.addPhoto.visibility = View.VISIBLE
            binding.btnAddPhoto.visibility = View.GONE
        }
    }

// The validation of the product form and the display of the YouTube video details.

    fun isReady() : Boolean {
        // The checks run in a fixed order, and the first failure shows its snackbar and returns
        // false. The order is photos, video link, name, category, unit, the wholesale or single
        // price block, description, supplier and the agent fields.
        if (adapter.adapterItemCount == 0){
            showCustomSnackbar(this@CreateProductNewActivity,
                binding.root,
                "Pilih Minimal satu foto produk",
                true,
                10)
            return false
        }

        if (binding.inputVideoLink.text.toString().trim().isNotEmpty()){

            val rawLink = binding.inputVideoLink.text.toString()

            // A link must look like a YouTube URL and also pass checkVideoURL; an empty field
            // skips this check.
            if (youtubeHelper.isYoutubeUrl(rawLink)){
                if (youtubeHelper.checkVideoURL(rawLink)) {
                }else{
                    showCustomSnackbar(this@CreateProductNewActivity,
                        binding.root,
                        getString(R.string.text_please_input_valid_youtube_link),
                        true,
                        10)
                    return false
                }
            }else{
                showCustomSnackbar(this@CreateProductNewActivity,
                    binding.root,
                    getString(R.string.text_please_input_valid_youtube_link),
                    true,
                    10)
                return false
            }
        }

        if (binding.inputName.text.toString().trim().isEmpty()){
            showCustomSnackbar(this@CreateProductNewActivity,
                binding.root,
                "Masukkan Nama produk yang kamu jual",
                true,
                10)
            return false
        }

        // The category counts as missing while the field still shows its starting label, which the
        // category result replaces.
        if (binding.inputCategory.text.toString() == "Pilih Kategori"){
            showCustomSnackbar(this@CreateProductNewActivity,
                binding.root,
                "Pilih Kategori terlebih dahulu",
                true,
                10)
            return false
        }

        if (unitSelected == null){
            showCustomSnackbar(this@CreateProductNewActivity,
                binding.root,
                "Pilih Unit terlebih dahulu",
                true,
                10)
            return false
        }

        if (binding.switchToGrosir.isChecked) {

            // For units above id 5, the wholesale weight must be a whole number above 0. A blank
            // or unparsable value is reset to "0" and rejected.
            if (unitSelected!!.id > 5) {
                val strWeightGrosir = binding.inputWeightGrosir.text.toString()

                if (strWeightGrosir == "") {
                    binding.inputWeightGrosir.setText("0")
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan ${binding.labelWeightGrosir.text}",
                        true,
                        10
                    )

                    return false
                }

                var nominalString = Util.getNominal(strWeightGrosir)!!.also {
                    Log.d("OkWeightC1",it)
                }

                if (nominalString.trim().isEmpty()){
                    binding.inputWeightGrosir.setText("0")
                    nominalString = "0"

                }

                Log.d("OkWeight2",nominalString)

                try {
                    val nominal = (nominalString).toLong().also {
                        Log.d("OkWeight3",it.toString())
                    }

                    if (nominal <= 0) {
                        binding.inputWeightGrosir.setText("0")
                        showCustomSnackbar(
                            this@CreateProductNewActivity,
                            binding.root,
                            "Masukan ${binding.labelWeightGrosir.text}",
                            true,
                            10
                        )

                        return false
                    }
                }
                catch (_ : NumberFormatException){
                    binding.inputWeightGrosir.setText("0")
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan ${binding.labelWeightGrosir.text}",
                        true,
                        10
                    )

                    return false
                }

            }


            // Store type 3 also needs a wholesale purchase price other than "0", and blank text is
            // treated as "0".
            if (storeUser.store_type != null){
                if (storeUser.store_type!!.id!! == 3){
                    val hargaBeliGrosir = binding.inputGrosirPurchasePrice.text.toString().ifBlank { "0" }
                    val nominalHargaBeliGrosir = Util.getNominal(hargaBeliGrosir)!!

                    if (nominalHargaBeliGrosir == "0"){
                        showCustomSnackbar(
                            this@CreateProductNewActivity,
                            binding.root,
                            "Harga Beli",
                            true,
                            10
                        )

                        return false
                    }
                }

            }

            // The min purchase must be non-zero; unparsable text is reset to "0" and rejected.
            val minPruchaseString = binding.inputMinPurchase.text.toString().ifBlank { "0" }

            val minPurchaseNominal = Util.getNominal(minPruchaseString)!!

            try {
                if (minPurchaseNominal.toDouble() == 0.0){
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan Pemesanan Minimum",
                        true,
                        10
                    )

                    return false
                }
            }
            catch (_ : NumberFormatException){
                binding.inputMinPurchase.setText("0")

                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Pemesanan Minimum",
                    true,
                    10
                )

                return false
            }



            // The min price must be set and must parse as a BigDecimal.
            val strPriceMin = binding.inputPriceMin.text.toString().ifBlank { "0" }
            val nominalPriceMin = Util.getNominal(strPriceMin)!!

            if (nominalPriceMin == "0"){
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Harga Minimal",
                    true,
                    10
                )

                return false
            }

            try {
                BigDecimal(nominalPriceMin)
            }
            catch (e : Exception){
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Harga Minimal yang sesuai",
                    true,
                    10
                )

                return false
            }

            val strPriceMax = binding.inputPriceMax.text.toString().ifBlank { "0" }
            val nominalPriceMax = Util.getNominal(strPriceMax)!!

            if (nominalPriceMax == "0"){
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Harga Maksimal",
                    true,
                    10
                )

                return false
            }


            try {
                BigDecimal(nominalPriceMax)

                // Only a min price above the max price fails, so equal prices such as 5000 and
                // 5000 pass.
                if (BigDecimal(nominalPriceMin).compareTo(BigDecimal(nominalPriceMax)) > 0){
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Harga Maksimal harus lebih besar dari Harga Minimal",
                        true,
                        10
                    )

                    return false
                }
            }
            catch (e : Exception){
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Harga Maksimal yang sesuai",
                    true,
                    10
                )

                return false
            }

        } else {

            // On the single price path, store type 3 needs a purchase price. The price must be
            // non-zero, and the stock must parse as a whole number other than 0.
            if (storeUser.store_type != null){
                if (storeUser.store_type!!.id!! == 3){
                    val hargaBeli = binding.inputPurchasePrice.text.toString().ifBlank { "0" }
                    val nominalHargaBeli = Util.getNominal(hargaBeli)!!

                    if (nominalHargaBeli == "0"){
                        showCustomSnackbar(
                            this@CreateProductNewActivity,
                            binding.root,
                            "Harga Beli",
                            true,
                            10
                        )

                        return false
                    }
                }
            }

            val strPrice = binding.inputPrice.text.toString().ifBlank { "0" }
            val nominalPrice = Util.getNominal(strPrice)!!

            if (nominalPrice == "0"){
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Harga Produk",
                    true,
                    10
                )

                return false
            }

            val strStok = binding.inputStock.text.toString().ifBlank { "0" }
            val stokNominal = Util.getNominal(strStok)!!

            try {
                if (stokNominal.toLong() == 0L){
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan Stok",
                        true,
                        10
                    )

                    return false
                }
            }
            catch (_ : NumberFormatException){
                binding.inputStock.setText("0")

                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Stok",
                    true,
                    10
                )

                return false
            }

            // Here a weight of 0 passes; only blank, negative or unparsable values are rejected.
            if (unitSelected!!.id > 5) {
                val strWeight = binding.inputWeight.text.toString()

                if (strWeight == "") {
                    binding.inputWeight.setText("0")
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan ${binding.labelWeight.text}",
                        true,
                        10
                    )

                    return false
                }

                var nominalString = Util.getNominal(strWeight)!!.also {
                    Log.d("OkWeightC1",it)
                }

                if (nominalString.trim().isEmpty()){
                    binding.inputWeight.setText("0")
                    nominalString = "0"
                }

                Log.d("OkWeightC2",nominalString)

                try {
                    val nominal = (nominalString).toLong().also {
                        Log.d("OkWeightC3",it.toString())
                    }

                    if (nominal < 0) {
                        binding.inputWeight.setText("0")
                        showCustomSnackbar(
                            this@CreateProductNewActivity,
                            binding.root,
                            "Masukan ${binding.labelWeight.text}",
                            true,
                            10
                        )

                        return false
                    }
                }
                catch (_ : NumberFormatException){
                    binding.inputWeight.setText("0")
                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan ${binding.labelWeight.text}",
                        true,
                        10
                    )

                    return false
                }

            }

            // With the discount on, the percent must parse as a whole number other than 0, and the
            // discounted price must not be "0".
            if (binding.switchToDiscount.isChecked) {
                val strPercetage = binding.inputDiscount.text.toString().ifBlank { "0" }
                val nominalPercetage = Util.getNominal(strPercetage)!!

                try {
                    if (nominalPercetage.toInt() == 0){
                        showCustomSnackbar(
                            this@CreateProductNewActivity,
                            binding.root,
                            "Masukan Diskon",
                            true,
                            10
                        )

                        return false
                    }

                }
                catch (_ : NumberFormatException){
                    binding.inputDiscount.setText("0")

                    showCustomSnackbar(
                        this@CreateProductNewActivity,
                        binding.root,
                        "Masukan Diskon",
                        true,
                        10
                    )

                    return false
                }


            val strPriceDiscount = binding.inputPriceDiscount.text.toString().ifBlank { "0" }
                val nominalPriceDiscount =  Util.getNominal(strPriceDiscount)!!

            if (nominalPriceDiscount == "0"){
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Masukan Harga Diskon",
                    true,
                    10
                )

                return false
                }
            }
        }

        if (binding.inputDescription.text.toString().trim().isEmpty()){
            showCustomSnackbar(this@CreateProductNewActivity,
                binding.root,
                "Masukkan Deskripsi produk yang kamu jual",
                true,
                10)
            return false
        }

        // Store type 3 needs a supplier chosen through the address sheet.
        if (storeUser.store_type != null) {
            if (storeUser.store_type!!.id!! == 3 && selectSupplier == null){
                showCustomSnackbar(this@CreateProductNewActivity,
                    binding.root,
                    "Pilih Supplier",
                    true,
                    10)
                return false
            }
        }

        // Agents need both a farmer and a production detail, and each stays -1 until it is picked.
        if (isAgent) {
            if (farmer_id == -1L) {
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Pilih Nama Petani",
                    true,
                    10
                )

                return false
            }

            if (user_traceability_id == -1L) {
                showCustomSnackbar(
                    this@CreateProductNewActivity,
                    binding.root,
                    "Pilih Rincian Produksi",
                    true,
                    10
                )

                return false
            }
        }

        return true
    }

    /**
     * A null result is ignored. Otherwise the preview is shown with the title rendered as HTML,
     * and the thumbnail loads only when a URL is present.
     */
    fun setDataYoutube(dataInformation: OembedSchema?) {

        if (dataInformation != null){
            binding.layoutDetailVideoLink.visibility = View.VISIBLE

            binding.titleVideo.text = Util.loadHtmlView(dataInformation.title!!, binding.titleVideo)

            val fixThumbnailUrl = dataInformation.thumbnail_url

            if (fixThumbnailUrl != null){
                Util.loadImageWithScale(this, fixThumbnailUrl, binding.thumbnailVideo, 1,(System.currentTimeMillis()).toString() + "")
            }
        }
    }

    /**
     * Several branches can see the same result. onPickerResult handles the picker codes first and
     * ignores the rest.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker's result is used only if it adds isFinish to its intent.
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("isFinish", false)) {
            onPickerResult(requestCode, data)
        }
        // dapatkan bitmap image dari camera/gallery
        if (requestCode == Constants.IMAGE_PICKER
                && resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK
        ) {
            // ambil bitmap di dalam realm
            val results = realm.where(BitmapTempBase64::class.java).findAll()
            // Reads the first temp row. Without a realPath, its base64 is added at once and the
            // table is cleared; with one, the file goes through uCrop first.
            if (results.size != 0) {
                Log.e("Check", " => 1")
                if (results[0]!!.realPath == null) {
                    Log.e("Check", " => 2")
                    // hapus gambar dari realm DB
                    addPhoto(results[0]!!.base64)
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.commitTransaction()
                } else {
                    Log.e("Check", " => 3")
                    val pathImage = results[0]!!.realPath
                    // The file name is "Crop_" plus the current time to the second, so picks made
                    // in different seconds get different names.
                    val uniqueName = "Crop_" + SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date()) + ".jpg"
                    Log.d("OkPath", pathImage!!)
                    ImagePickerHelper.uCrop(
                        this,
                        pathImage,
                        Constants.LOCATION_PHOTO_PRODUCT,
                        uniqueName,
                        REQUEST_UCROP_PHOTO
                    )
                }
            }
        }

        // The cropper opened by the photo buttons hands back the cropped image's Uri in its result extra.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK && CropImage.getActivityResult(data)?.uri != null) {
            // The cropped Uri is resized, encoded to base64 and added as a new photo.
            addPhoto(ImagePickerHelper.convertBase64(ImagePickerHelper.resizeImage(this, CropImage.getActivityResult(data)!!.uri)!!))
        }

        // ambil gambar yang sudah teredit dari ucrop
        if (requestCode == REQUEST_UCROP_PHOTO && resultCode == Activity.RESULT_OK) {
            // The uCrop output is resized here. Adding the photo and clearing any temp rows is
            // then posted to the main looper, and a missing output shows the failed-image
            // snackbar.
            val imageUri = UCrop.getOutput(data!!)
            if (imageUri != null) {
                val bitmap = ImagePickerHelper.resizeImage(this, imageUri)!!
                val result = realm.where(BitmapTempBase64::class.java).findAll()
                Handler(Looper.getMainLooper()).post {
                    addPhoto(ImagePickerHelper.convertBase64(bitmap))
                    if (result.size != 0) {
                        realm.beginTransaction()
                        realm.delete(BitmapTempBase64::class.java)
                        realm.commitTransaction()
                    }
                }
            } else {
                showCustomSnackbar(
                    this,
                    binding.root,
                    getString(R.string.text_failed_get_image),
                    true,
                    10
                )
            }
        }

        // Shows "commodity / sub-commodity" and stores both ids, each -1 when missing.
        if (requestCode == REQUEST_CATEGORY && resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                val commodityName = data.getStringExtra("commodityName")
                commodityId = data.getIntExtra("commodityId", -1)
                val subCommodityName = data.getStringExtra("subCommodityName")
                subCommodityId = data.getIntExtra("subCommodityId", -1)

                binding.inputCategory.setTextColor(resources.getColor(R.color.grey_darker))
                binding.inputCategory.text = commodityName + " / " + subCommodityName
            }
        }

        // Stores the farmer, shows the name and reloads the production details, which also resets
        // the detail chosen for the previous farmer.
        if (requestCode == REQUEST_TRACEABILITY && resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                farmer_id = data.getLongExtra("farmer_id", -1)
                val user_farmer_name = data.getStringExtra("user_farmer_name")


                Log.d("OkCheckId", "user_traceability_id:$user_traceability_id")

                binding.selectNameUser.setText(user_farmer_name)
                binding.selectNameUser.setTextColor(resources.getColor(R.color.grey_darker))
                getListTraceability()

            }
        }

        // After the shipping step the screen closes, either opening MyProductStoreActivity or
        // returning isFinish and the slug to the caller.
        if (requestCode == REQUEST_SHIPPING && resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                if (isOpenMyProduct) {
                    val intent = Intent(this, MyProductStoreActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    intent.putExtra("slug_product", data.getStringExtra("slug_product"))
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
        }

        // Reloads storeUser after the shipping settings change, so the live-animal check sees the
        // new entries.
        if (requestCode == CHANGE_SHIPPING && resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                storeUser = IxdanexApplication.getInstance(this).storeUser!!
            }
        }
    }

    /**
     * Loads the units while the loading indicator shows. A non-200 status or an error body shows
     * an alert, and a network failure offers a retry that calls getUnit again.
     */
    private fun getUnit() {
        showLoading()
        val retry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getUnit()
        }

        val downloadBroadCast = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetUnit = service.getUnit()
        callbackGetUnit!!.enqueue(object : Callback<UnitSchema> {
            override fun onResponse(
                call: Call<UnitSchema>,
                response: Response<UnitSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == null || data.statusCode != 200) {
                        showAlert(
                            getString(R.string.text_warning),
                            "" + data.message
                        ) {
                            checkDialogDismissable(dialog)
                        }
                    } else {
                        if (data.data != null) {
                            // Units are appended, and the supplier load starts only after they
                            // arrive and only for store type 3.
                            listUnit.addAll(data.data!!)
                            if (storeUser.store_type != null && storeUser.store_type!!.id!! == 3) {
                                getSupplier()
                            }
                        }
                    }
                } else {
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString()
                    ) {
                        checkDialogDismissable(dialog)
                    }
                }
            }

            override fun onFailure(call: Call<UnitSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retry, downloadBroadCast)
            }
        })
    }

    /**
     * Loads all suppliers in one request, page 0 with size 10000, and appends them to
     * adapterSupplier with their full data for the address step.
     */
    fun getSupplier() {
        showLoading()
        val retry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getSupplier()
        }

        val download = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetSupplier = service.getListSupplier(
            "bearer " + token!!.data,
            null, null,
            null, 0, 10000
        )
        callbackGetSupplier!!.enqueue(object : Callback<ResponseGetListSupplierSchema> {
            override fun onResponse(
                call: Call<ResponseGetListSupplierSchema>,
                response: Response<ResponseGetListSupplierSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!

                    if (data.statusCode == null || data.statusCode != 200) {
                        showAlert(
                            getString(R.string.text_warning),
                            "" + data.message
                        ) {
                            checkDialogDismissable(dialog)
                        }
                    } else {
                        if (data.data != null) {
                            if (data.data!!.result != null) {

                                for (supplier in data.data!!.result!!) {
                                    val item =
                                        AdapterSupplier(this@CreateProductNewActivity)
                                    item.id = supplier.id
                                    item.name = supplier.name
                                    item.pic = supplier.pic
                                    item.phone = supplier.phone
                                    item.supplierData = supplier
                                    adapterSupplier.add(item)
                                }
                            }
                        }
                    }
                } else {
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString()
                    ) {
                        checkDialogDismissable(dialog)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListSupplierSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retry, download)
            }
        })
    }

    /**
     * Loads one supplier's addresses into the address list. The supplier bottom sheet is swapped
     * for the address dialog only when the call succeeds with a non-null list. On any other
     * outcome the sheet stays open and the error is shown.
     */
    fun getSupplierAddress(supplierId: Long, supplier: ResponseSupplier, bottomDialog: BottomSheetDialog) {
        // Clearing first means the list holds only this supplier's addresses once the response
        // arrives.
        adapterSupplierAddress.clear()
        callbackGetSupplierAddress = service.getListSupplierAddress(
            "bearer " + token!!.data,
            supplierId
        )
        callbackGetSupplierAddress!!.enqueue(object : Callback<ResponseGetSupplierListAddressSchema> {
            override fun onResponse(
                call: Call<ResponseGetSupplierListAddressSchema>,
                response: Response<ResponseGetSupplierListAddressSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!

                    if (data.statusCode == null || data.statusCode != 200) {
                        showAlert(
                            getString(R.string.text_warning),
                            "" + data.message
                        ) {
                            checkDialogDismissable(dialog)
                        }
                    } else {
                        if (data.data != null) {
                            for (address in data.data!!) {
                                val item = AdapterSupplierAddress(this@CreateProductNewActivity)
                                item.id = address.id
                                item.label = address.name

                                // Builds one address line: the street, followed by the district,
                                // regency and province names, each added with ", " only when
                                // present.
                                var street = address.street
                                if (address.district != null) {
                                    street += ", ${address.district?.name}"
                                }

                                if (address.regency != null) {
                                    street += ", ${address.regency?.name}"
                                }

                                if (address.province != null) {
                                    street += ", ${address.province?.name}"
                                }

                                item.detail = street
                                item.addressData = address
                                adapterSupplierAddress.add(item)

                            }
                            // The supplier sheet is swapped for the address sheet only after the
                            // list is filled.
                            bottomDialog.dismiss()
                            showDialogSupplierAddress(supplier)
                        }
                    }
                } else {
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString()
                    ) {
                        checkDialogDismissable(dialog)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetSupplierListAddressSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // The retry calls this method again with the same supplier and sheet.
                handleLoadFailure(t, View.OnClickListener {
                    checkDialogDismissable(dialog)
                    getSupplierAddress(supplierId, supplier, bottomDialog)
                }, View.OnClickListener {
                    checkDialogDismissable(dialog)
                })
            }
        })
    }

    /**
     * Resets the chosen detail and its label before the request, so a farmer change always forces
     * a new pick. Up to 1000 details are loaded.
     */
    fun getListTraceability() {
        isLoadingTraceability = true
        user_traceability_id = -1
        binding.selectDetailProduction.text = "Pilih Rincian Produksi"
        binding.selectDetailProduction.setTextColor(resources.getColor(R.color.grey5))
        adapterDetailProduction.clear()

        callbackGetListTraceability = service.getTraceabilityByFarmer(
            "bearer " + token!!.data,
            farmer_id, 0, 1000
        )
        callbackGetListTraceability!!.enqueue(object : Callback<TraceabilitySchema>{
            override fun onResponse(
                call: Call<TraceabilitySchema>,
                response: Response<TraceabilitySchema>
            ) {
                checkDialogDismissable(dialog)
                isLoadingTraceability = false
                if (response.isSuccessful) {
                    val body = response.body()!!

                    if (body.statusCode == 200) {

                        if (body.data != null) {
                            if (body.data!!.result != null) {
                                for (data in body.data!!.result!!) {
                                    val category = AdapterSpinnerCustom(this@CreateProductNewActivity)
                                    // The Long id is stored as an Int, which is the form
                                    // showDialogDetailProduction compares against.
                                    category.id = data.id!!.toInt()
                                    category.title = data.name
                                    adapterDetailProduction.add(category)
                                }
                            }
                        }
                    } else {
                        showCustomSnackbar(this@CreateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CreateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // A failure only clears the loading flag; no message is shown and the list stays
            // empty.
            override fun onFailure(call: Call<TraceabilitySchema>, t: Throwable) {
                isLoadingTraceability = false
            }

        })
    }

    /**
     * Sends param to the partner agent, partner or plain endpoint, checking the flags in that
     * order. A failure offers a retry that calls createProduct again with the same param.
     */
    fun createProduct() {
        showLoading()

        val reloadDataCallback = View.OnClickListener {
            checkDialogDismissable(dialog)
            createProduct()
        }

        val listenerOkCallback = View.OnClickListener {
            checkDialogDismissable(dialog)

        }
        if (isPartnerAgent){
            callbackCreateProduct = service.createProductPartnerAgent("bearer " + token!!.data, param!!)
        } else if (isPartner) {
            callbackCreateProduct = service.createProductPartner("bearer " + token!!.data, param!!)
        } else {
            callbackCreateProduct = service.createProduct("bearer " + token!!.data, param!!)
        }
        callbackCreateProduct?.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {

                        // Analytics events are sent only when Constants.IS_PRODUCTION is true.
                        if (Constants.IS_PRODUCTION) {

                            Util.sendDataToFirebase(this@CreateProductNewActivity,  Bundle(), "create_product")

                            Util.sendDataToEventLog(this@CreateProductNewActivity,  Bundle(), "create_product")

                        }


                        // body.data is read as a Long product id for createProductLog; the !! and
                        // toLong throw when it is missing or not a number.
                        val productid = body.data!!.toLong()



                        // Without a harvest date, the success alert comes right away. With one,
                        // createProductLog runs and shows the alert after its own success.
                        if (Util.isTextEmpty(harvestDate)) {


                            showAlert(getString(R.string.text_success), "" + body.message, View.OnClickListener {
                                checkDialogDismissable(dialog)
                                // Store type 3 continues to ChooseShippingProductActivity with the
                                // returned data as the slug, and that result closes the screen.
                                // Other stores close here.
                                var isShipping = (storeUser?.store_type != null && (storeUser?.store_type)!!.id != null && (storeUser?.store_type)!!.id!! == 3)
                                if (isShipping) {
                                    val intent = Intent(this@CreateProductNewActivity, ChooseShippingProductActivity::class.java)

                                    intent.putExtra("slug_product", body?.data)
                                    startActivityForResult(intent, REQUEST_SHIPPING)

                                } else {
                                    if (isOpenMyProduct) {
                                        val intent = Intent(this@CreateProductNewActivity, MyProductStoreActivity::class.java)
                                        startActivity(intent)
                                    } else {

                                        val intent = Intent()
                                        intent.putExtra("isFinish", true)
                                        intent.putExtra("slug_product", body?.data)// product id value
                                        setResult(RESULT_OK, intent)

                                    }

                                    finish()
                                }

                            })

                        } else {

                            // Reached only when harvestDate is not empty.
                            createProductLog(productid, harvestDate!!)
                        }


                    } else {
                        showCustomSnackbar(this@CreateProductNewActivity, binding.root, body.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CreateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, reloadDataCallback, listenerOkCallback)
            }

        })
    }


    /**
     * Posts the product id and harvest date. The success path matches createProduct's, but the
     * slug comes from this response's data.
     */
    fun createProductLog(productId : Long , harvestDate : String) {
        showLoading()

        val reloadDataCallback = View.OnClickListener {
            checkDialogDismissable(dialog)
            createProductLog(productId,harvestDate)
        }

        val listenerOkCallback = View.OnClickListener {
            checkDialogDismissable(dialog)

        }

        val requestProductLog  = RequestProductLog()


        requestProductLog.product_id = productId
        requestProductLog.harvest_date = harvestDate



        // A retry re-sends the same product id and date.
        callbackCreateProductLog = service.createProductLog(
            "bearer " + token!!.data,
            requestProductLog!!
        )
        callbackCreateProductLog?.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {

                        showAlert(getString(R.string.text_success), "" + body.message, View.OnClickListener {
                            checkDialogDismissable(dialog)
                                // Makes the same choice between the shipping step and closing as
                                // createProduct does.
                                var isShipping = (storeUser?.store_type != null && (storeUser?.store_type)!!.id != null && (storeUser?.store_type)!!.id!! == 3)
                                if (isShipping) {
                                    val intent = Intent(this@CreateProductNewActivity, ChooseShippingProductActivity::class.java)

                                    intent.putExtra("slug_product", body?.data)
                                    startActivityForResult(intent, REQUEST_SHIPPING)

                                } else {
                                    if (isOpenMyProduct) {
                                        val intent = Intent(this@CreateProductNewActivity, MyProductStoreActivity::class.java)
                                        startActivity(intent)
                                    } else {

                                        val intent = Intent()
                                        intent.putExtra("isFinish", true)
                                        intent.putExtra("slug_product", body?.data)
                                        setResult(RESULT_OK, intent)

                                    }

                                    finish()
                                }

                        })
                    } else {
                        showCustomSnackbar(this@CreateProductNewActivity, binding.root, body.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CreateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, reloadDataCallback, listenerOkCallback)
            }

        })
    }



}
