/*
 * Edits an existing store product: it loads the product named by the "slug" extra, fills a form
 * with its photos, prices, unit, weight, supplier and traceability data, checks the edits and
 * sends them back as a RequestProductSchema. Control runs onCreate → initConfig →
 * getDetailProduct, whose success sets product and calls initUI; initUI starts getUnit (which for
 * store type 3 then calls getSupplier), attaches listeners in setListener and fills the fields in
 * loadData. Saving runs isReady, then onSaveClick builds param, showDialogUpdateProduct asks for
 * confirmation and updateProduct posts it. Its success goes on to createProductLog, activeProduct,
 * ChooseShippingProductActivity or a finishing result, depending on harvest date, product type and
 * store type. The price, discount and discounted-price fields keep each other in step through
 * setValuePrice, steered by three focus flags, while supplier picks from the bottom sheets are
 * posted separately through storeViewModel and come back to onChanged.
 */
package id.ixdanex.app.module.profile.product

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterImageCreateProduct
import id.ixdanex.app.adapter.AdapterSupplier
import id.ixdanex.app.adapter.AdapterSupplierAddress
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityUpdateProductNewBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseProductPhoto
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestProductPhotoSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetListSupplierSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetSupplierListAddressSchema
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.YoutubeHelper
import io.realm.Realm
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import retrofit2.Call
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.yalantis.ucrop.UCrop
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSpinnerCustom
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.CustomDialogDescriptionBinding
import id.ixdanex.app.databinding.CustomDialogFilterProductSupplierBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.ItemAdapterImageCreateProductBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.RequestFile
import id.ixdanex.app.model.RequestProductLog
import id.ixdanex.app.model.Unit as UnitModel
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.supplier.RequestSupplierProduct
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.module.marketplace.CategoryActivity
import id.ixdanex.app.module.profile.store.ChooseShippingActivity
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Callback
import retrofit2.Response
import android.app.Dialog
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import id.ixdanex.app.data.ResponseMsg
import id.ixdanex.app.data.viewmodel.StoreViewModel
import id.ixdanex.app.databinding.CustomDialogAlertBinding
import id.ixdanex.app.databinding.CustomDialogProgressBinding

/**
 * Implementing Observer lets the activity itself observe each LiveData returned by
 * storeViewModel.updateSupplierProduct, so every supplier-sheet update ends in onChanged rather
 * than in a separate callback.
 */
class UpdateProductNewActivity : BaseActivity(), Observer<ResponseMsg<GeneralSchema>> {
    lateinit var binding: ActivityUpdateProductNewBinding
    /**
     * Assigned in initConfig only after the token and store checks pass; every request method
     * dereferences it, so none of them may run on the paths where initConfig calls finish instead.
     */
    lateinit var service: APIHelper
    /**
     * Opened at the start of initConfig and closed in onDestroy; onActivityResult uses it to read
     * and then delete the BitmapTempBase64 rows that hold the image picked last.
     */
    lateinit var realm: Realm
    /**
     * Used by loadData and isReady to check that a video link is a valid YouTube URL, and by
     * onWatchVideoClick to take the video id out of the link.
     */
    lateinit var youtubeHelper: YoutubeHelper

    lateinit var fastAdapterSupplier: FastAdapter<AdapterSupplier>
    /**
     * Filled by getSupplier; showDialogSupplier wraps this same item adapter each time the sheet
     * opens, so the loaded suppliers stay available between openings without another request.
     */
    lateinit var adapterSupplier: ItemAdapter<AdapterSupplier>

    lateinit var fastAdapter: FastAdapter<AdapterImageCreateProduct>
    /**
     * Holds both the photos loaded from the server (with id, url and primary) and the new photos
     * added through addPhoto (with base64); onSaveClick tells them apart by whether base64 is set.
     */
    lateinit var adapter: ItemAdapter<AdapterImageCreateProduct>

    lateinit var fastAdapterSupplierAddress: FastAdapter<AdapterSupplierAddress>
    /**
     * Cleared and refilled by getSupplierAddress for one supplier at a time and shown by
     * showDialogSupplierAddress, whose click handler posts the chosen address.
     */
    lateinit var adapterSupplierAddress: ItemAdapter<AdapterSupplierAddress>

    // Intent Data
    var slug: String? = null
    /**
     * Set by getUnit to the product's unit (or to the unit named "kg" when the product has none)
     * and changed by the unit sheet; isReady, onSaveClick and showDialogUnit assert it, so they
     * need getUnit to have answered first.
     */
    var unitSelected: Unit? = null
    /**
     * The supplier shown in the form: loaded from product.supplier in loadData, or set by the
     * supplier sheet; onSaveClick only attaches a supplier to the request when this is non-null.
     */
    var selectSupplier: ResponseSupplier? = null
    /**
     * The address belonging to selectSupplier, taken from the product in loadData or resolved by
     * onChanged from the address id last sent to the server.
     */
    var selectSupplierAddress: ResponseStoreAddress? = null

    // API Callbacks
    var callbackGetProduct: Call<ResponseGetProductSchema>? = null
    /**
     * Every Call field here is kept so onDestroy can cancel it; a cancelled call reports through
     * onFailure, not onResponse.
     */
    var callbackReqUpdateProduct: Call<GeneralSchema>? = null
    //unit
    var callbackGetUnit: Call<UnitSchema>? = null
    //supplier
    var callbackGetSupplier: Call<ResponseGetListSupplierSchema>? = null
    var callbackGetSupplierAddress: Call<ResponseGetSupplierListAddressSchema>? = null
    var callbackUpdateActiveProduct: Call<GeneralSchema>? = null
    var callbackCreateProductLog: Call<GeneralSchema>? = null

    /**
     * Read from the application in initConfig; its data is sent as the bearer value of every
     * request and its additionalData sets the partner flags in initUI.
     */
    var token: Token? = null
    lateinit var storeUser: Store
    lateinit var loginUser: User

    /**
     * Created on the first removal of a server photo (one with a url) and grown with every later
     * removal; onSaveClick turns its entries into RequestFile items marked delete.
     */
    var paramDeletePhoto: RequestProductPhotoSchema? = null
    /**
     * Rebuilt from the form on every save by onSaveClick; updateProduct sends it, and
     * activeProduct and the success handlers read its id, stock and product_type_id afterwards.
     */
    var param: RequestProductSchema? = null
    // Data Models
    var product: ResponseProduct? = null
    /**
     * Set by onSaveClick when photos are being deleted and no item was marked primary, holding the
     * id of the first remaining adapter item.
     */
    var paramPhotoPrimary: ResponseProductPhoto? = null

    /**
     * The date shown first by the harvest date picker; initConfig sets it to today and
     * dateListener overwrites it with each pick, so reopening the picker starts from the last
     * chosen day.
     */
    var fromYear: Int = 0
    var fromMonth: Int = 0
    //select date
    var fromDay: Int = 0
    /**
     * Stores the picked year, month and day and then calls updateLabel, which turns them into
     * harvestDate and the label text.
     */
    var dateListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * The harvest date picked on this screen as year-month-day text; null until the picker is
     * used, and cleared by updateProduct when it equals harvestDateBefore, so an unchanged date
     * sends no log request.
     */
    var harvestDate: String? = null
    /**
     * The harvest date the server returned in log_product, kept unformatted so updateProduct can
     * compare it as a string with harvestDate.
     */
    var harvestDateBefore: String? = null
    /**
     * True when the login user has user_type_id "3"; it shows the traceability block in initUI and
     * lets updateProduct end with a success alert instead of activeProduct.
     */
    var isAgent: Boolean = false
    /**
     * Set in initUI when the token's userType is 5; updateProduct then sends through
     * updateProductPartner instead of updateProduct.
     */
    var isPartner: Boolean = false
    /**
     * Set in initUI when the token's userType is 3 and it carries a partnerId; onCategoryClick
     * then passes that partnerId to CategoryActivity.
     */
    var isPartnerAgent: Boolean = false

    /**
     * The three focus flags tell setValuePrice which field the user is editing: price, discount
     * percent or discounted price. Each focus handler sets one flag true and the other two false.
     */
    var isPriceFocus: Boolean = false
    var isDiscountFocus: Boolean = false
    var isPriceDiscountFocus: Boolean = false

    /**
     * When true, back returns RESULT_OK with an empty Intent; otherwise back follows the default
     * behaviour.
     */
    var isDataUpdated: Boolean = false
    //category
    var commodityId: Int = -1
    var subCommodityId: Int = -1
    /**
     * All units from getUnit, listed by showDialogUnit; getUnit appends with addAll, and only a
     * successful response adds to it.
     */
    var listUnit: java.util.ArrayList<Unit> = arrayListOf()
    /**
     * These codes must stay distinct from each other and from Constants.IMAGE_PICKER. Every branch
     * in onActivityResult is a separate if, so a shared code would run two handlers.
     * These request codes must stay distinct so that results from different screens can be told
     * apart.
     */
    var REQUEST_CATEGORY: Int = 11111
    var REQUEST_TRACEABILITY: Int = 11112
    var REQUEST_UCROP_PHOTO: Int = 11113
    var REQUEST_SHIPPING: Int = 11114
    var CHANGE_SHIPPING: Int = 11115
    var videoLink: String = ""
    /**
     * Holds the latest debounce timer of the video link watcher so onDestroy can cancel a pending
     * check after the screen is gone.
     */
    private var videoLinkTimer: Timer? = null
    // Supplier sheet: the form fields of the last supplier update, keys[i] paired with values[i].
    var keys: ArrayList<String> = ArrayList()
    var values: ArrayList<FormData> = ArrayList()
    /**
     * The progress shown while a supplier update runs. It is kept apart from [dialog], which the
     * sheet's own actions dismiss.
     */
    var progressDialog: Dialog? = null
    /**
     * Created on first use through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes.
     */
    val storeViewModel: StoreViewModel by lazy { ViewModelProvider(this)[StoreViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateProductNewBinding.inflate(layoutInflater)
        // The binding must be set before initConfig, because the callbacks it starts end in
        // initUI, which writes to the binding.
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Pending requests and the video timer are stopped before realm is closed, so no late callback
     * or timer task reaches a closed Realm or a destroyed screen.
     */
    override fun onDestroy() {
        callbackGetUnit?.cancel()
        callbackGetSupplier?.cancel()
        callbackGetSupplierAddress?.cancel()
        callbackReqUpdateProduct?.cancel()
        callbackGetProduct?.cancel()
        callbackCreateProductLog?.cancel()
        callbackUpdateActiveProduct?.cancel()
        videoLinkTimer?.cancel()
        realm.close()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // isDataUpdated decides whether the caller receives RESULT_OK; without it the default back
        // handling leaves the result unset.
        if (isDataUpdated) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Screen setup: the activity finishes early when there is no token, no store or no slug; only
     * with all three does it reach getDetailProduct, whose success is the one path into initUI.
     */
    override fun initConfig() {
        // Realm is opened first, before any check can finish the activity, so onDestroy can always
        // close it.
        realm = Realm.getDefaultInstance()

        slug = intent.getStringExtra("slug")

        if(IxdanexApplication.getInstance(this).token != null){
            token = IxdanexApplication.getInstance(this).token

            if(IxdanexApplication.getInstance(this).storeUser != null){
                // Only storeUser is tested for null above; loginUser is asserted, so a stored
                // store without a login user throws here.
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

                // Today is the picker's starting date until the user picks another.
                val calendar = Calendar.getInstance()
                fromYear = calendar.get(Calendar.YEAR)
                fromMonth = calendar.get(Calendar.MONTH)
                fromDay = calendar.get(Calendar.DAY_OF_MONTH)

                dateListener = DatePickerDialog.OnDateSetListener {
                        view, year, monthOfYear, dayOfMonth ->
                    fromYear = year
                    fromMonth = monthOfYear
                    fromDay = dayOfMonth

                    updateLabel()
                }

                // Without a slug there is no product to load, so the screen closes at once.
                if(slug == null) finish()
                else  getDetailProduct()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

/**
 * Edits the product named by the "slug" extra, and needs a token and a store in IxdanexApplication.
 */

    override fun initUI() {
        // Store type 3 also shows the purchase price and supplier fields below, and isReady then
        // requires a purchase price and a supplier.
        binding.toolbar.title.setText("Ubah Produk")
        // store type 3 goes on to a next step, other stores save directly
        val storeType = storeUser.store_type
        val buttonText = if (storeType != null && storeType.id!! == 3) "Lanjut" else "Simpan"
        binding.toolbar.buttonNext.setText(buttonText)

        Util.hideKeyboard(this)

        binding.inputLength.setHint("Panjang")
        binding.inputWidth.setHint("Lebar")
        binding.inputHeight.setHint("Tinggi")

        // Photos scroll sideways inside the form, and nested scrolling is off so the outer scroll
        // view handles vertical swipes.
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

        // Only userType 3 with a partnerId sets isPartnerAgent and only userType 5 sets isPartner,
        // so at most one of the two is true; other user types leave both false.
        if (token != null && token?.additionalData != null && token?.additionalData?.userType != null && token?.additionalData?.userType == 3L) {
            if (token?.additionalData?.partnerId != null) {
                isPartnerAgent = true
            }
        } else if (token != null && token?.additionalData != null && token?.additionalData?.userType != null && token?.additionalData?.userType == 5L) {
            isPartner = true
        }

        // Traceability fields are shown only for agents; loadData fills them from
        // user_traceability and log_product only when isAgent is set.
        if (loginUser.user_type_id == "3") {
            isAgent = true
            binding.layoutTreacebility.visibility = View.VISIBLE
        }

        // getUnit is asynchronous, so setListener and loadData run before it answers and
        // unitSelected is still null while the form is first filled. Listeners are attached before
        // loadData, so loadData's switch changes fire their handlers.
        getUnit()
        setListener()
        loadData()
    }

    @SuppressLint("ResourceAsColor")
    fun loadData() {
        // Needs product to be set; only initUI calls this, and initUI only runs after
        // getDetailProduct has stored a 200 response.
        binding.inputName.setText(product!!.title)
        binding.inputDescription.setText(product!!.description)
        
        // A stored "0" dimension is left out so the empty field shows its hint instead.
        if (product!!.length != null && product!!.length != "0") {
            binding.inputLength.setText(product!!.length)
        }

        if (product!!.width != null && product!!.width != "0") {
            binding.inputWidth.setText(product!!.width)

        }

        if (product!!.height != null && product!!.height != "0") {
            binding.inputHeight.setText(product!!.height)
        }

        // A stored video that is not a valid YouTube link is neither put in the input nor
        // previewed; a valid one fills the input and requests its oEmbed details.
        if (product!!.video != null) {
            if (youtubeHelper.isYoutubeUrl(product!!.video!!) && youtubeHelper.checkVideoURL(
                    product!!.video!!
                )
            ) {
                binding.inputVideoLink.setText(product!!.video)
                youtubeHelper.getYoutubeInfo(product!!.video!!)
            } else {
                binding.layoutDetailVideoLink.visibility = View.GONE
            }
        }

        // Category and sub-category are asserted, so a product without either throws here; their
        // ids seed commodityId and subCommodityId for the next save.
        val nameCategory = product!!.category!!.name
        commodityId = product!!.category!!.id!!
        val nameSubCategory = product!!.sub_category!!.name
        subCommodityId = product!!.sub_category!!.id!!

        binding.inputCategory.setTextColor(resources.getColor(R.color.grey_darker))
        binding.inputCategory.setText("$nameCategory / $nameSubCategory")

        // product_type_id 2 is loaded into the grosir layout (range price, minimum purchase); any
        // other type uses the single-price layout with stock, discount and insurance.
        val isGrassProduct = product!!.product_type_id == 2
        var isInsurance = false
        
        if (product!!.insurance != null) {
            isInsurance = product!!.insurance!! == 1
        }

        // The slashed form sits beside price and stock fields; the unslashed one labels the
        // multiple field. With a unit named "kg" they read "/ kg" and "kg".
        val unit = "<span><b>/ " + product!!.unit?.name + "</b></span>"
        val unitRangePrice = "<span><b>" + product!!.unit?.name + "</b></span>"

        binding.selectUnit.text = Util.loadHtmlView(unit, binding.selectUnit)
        binding.selectPurchaseUnit.text = Util.loadHtmlView(unit, binding.selectPurchaseUnit)
        binding.unitMultiple.text = Util.loadHtmlView(unitRangePrice, binding.unitMultiple)
        binding.selectGrosirPurchaseUnit.text = Util.loadHtmlView(unit, binding.selectGrosirPurchaseUnit)
        binding.unitRangePrice.text = Util.loadHtmlView(unit, binding.unitRangePrice)
        binding.selectUnitDiscount.text = Util.loadHtmlView(unit, binding.selectUnitDiscount)
        binding.selectUnitMinPurchase.text = Util.loadHtmlView(unit, binding.selectUnitMinPurchase)

        // Setting switchToGrosir fires onGrosirSwitchChanged. In the grosir branch below that
        // handler zeroes the single-price fields before the grosir fields are filled, so the
        // values loaded here survive.
        if (!isGrassProduct) {
            binding.inputStock.setText(product!!.stock)
            binding.switchToGrosir.isChecked = false

            // Weight is shown for unit ids above 5 as the stored value times 1000, rounded half up
            // to a whole number: "0.25" becomes "250" and "1.0005" becomes "1001". onSaveClick
            // divides by 1000 again.
            if (product!!.unit!!.id > 5) {
                binding.layoutWeight.visibility = View.VISIBLE
                val labelWeight = "<span><b> Berat </b></span> <span style='color : " + resources.getColor(R.color.grey) + "'>(Per " + product!!.unit!!.name + ")</span>"
                binding.labelWeight.text = Util.loadHtmlView(labelWeight, binding.labelWeight)
                Log.d("OkWeight", product!!.weight)
                val weight = product!!.weight
                val weightConvertBig =
                    BigDecimal(weight).multiply(BigDecimal("1000")).setScale(0, RoundingMode.HALF_UP).toString()
                Log.d("OkWeightBig", weightConvertBig)
                binding.inputWeight.setText(weightConvertBig)
            }

            // Checking the discount switch happens before the prices are set. All focus flags are
            // still false here, so the price watchers call setValuePrice and it changes nothing
            // while these three fields are filled.
            if (product!!.discount == 0.0) {
                binding.switchToDiscount.isChecked = false
                binding.inputPrice.setText(product!!.price)
            } else {
                binding.switchToDiscount.isChecked = true
                binding.inputPrice.setText(product!!.normal_price)
                binding.inputDiscount.setText(Util.getNominalWithScale(product!!.discount!!.toString()))
                binding.inputPriceDiscount.setText(product!!.price)
            }

            binding.switchToInsurance.isChecked = isInsurance
        } else {
            binding.switchToDiscount.isChecked = false
            binding.switchToGrosir.isChecked = true
            binding.inputMinPurchase.setText(product!!.min_purchase!!)
            if (product!!.unit!!.id > 5) {
                binding.layoutWeightGrosir.visibility = View.VISIBLE
                val labelWeight = "<span><b> Berat </b></span> <span style='color : " + resources.getColor(R.color.grey) + "'>(Per " + product!!.unit!!.name + ")</span>"
                binding.labelWeightGrosir.text = Util.loadHtmlView(labelWeight, binding.labelWeightGrosir)
                Log.d("OkWeight", product!!.weight)
                val weight = product!!.weight
                val weightConvertBig =
                    BigDecimal(weight).multiply(BigDecimal("1000")).setScale(0, RoundingMode.HALF_UP).toString()
                Log.d("OkWeightBig", weightConvertBig)
                binding.inputWeightGrosir.setText(weightConvertBig)
            }

            // Both prices are asserted, so a grosir product without price or alt_price throws
            // here.
            val minPrice = product!!.price!!
            val altPrice = product!!.alt_price!!
            // The upper bound is never below the base price
            val maxPrice = if (BigDecimal(altPrice) < BigDecimal(minPrice)) minPrice else altPrice
            binding.inputPriceMin.setText(minPrice)
            binding.inputPriceMax.setText(maxPrice)
        }

        // The live-creature switch is only restored when the store has a shipping entry with
        // shipping_id 5; otherwise it is forced off whatever the product says.
        var findLocation = false
        if (storeUser?.store_shipping != null) {
            for (data in storeUser?.store_shipping!!) {
                if (data.shipping_id != null && data.shipping_id!! == 5L) {
                    findLocation = true
                    break
                }
            }
        }

        if (findLocation) {
            // is_alive is asserted here; 1 checks the land radio and 2 the water radio. Checking
            // the switch fires onAliveSwitchChanged, which may turn it back off and show the
            // shipping alert.
            if (product?.is_alive!! > 0) {
                binding.switchToIsAlive.isChecked = true

                if (product?.is_alive!! == 1) {
                    binding.radioLand.isChecked = true
                } else if (product?.is_alive!! == 2) {
                    binding.radioWater.isChecked = true
                }
            }
        } else {
            binding.switchToIsAlive.isChecked = false
        }

        //LOAD PHOTO
        for (data in product!!.photos!!) {
            val image = AdapterImageCreateProduct(this)
            image.id = data.id
            image.url = data.url
            image.primary = data.primary
            image.signature = data.updated_at
            adapter.add(image)
        }


        // SHOW LAYOUT
        if (adapter.adapterItemCount > 0) {
            binding.revListPhoto.visibility = View.VISIBLE
            binding.addPhoto.visibility = View.VISIBLE
            binding.btnAddPhoto.visibility = View.GONE
        }

        // Only store type 3 loads a supplier, and the supplier's address is asserted; the purchase
        // price lands in the grosir or single-price field to match the product type.
        if (storeUser.store_type != null && storeUser.store_type!!.id!! == 3) {
            if (product!!.supplier != null) {
                var listDataSelectSupplier = product!!.supplier!!
                selectSupplier = listDataSelectSupplier.detail
                val listAddressSupplier = ArrayList<ResponseStoreAddress>()
                listAddressSupplier.add(listDataSelectSupplier.address!!)
                selectSupplierAddress = listDataSelectSupplier.address

                binding.inputSupplier.setText(selectSupplier!!.name)
                binding.layoutSupplierAddress.visibility = View.VISIBLE
                binding.labelAddress.text = selectSupplierAddress!!.name
                // Street comes first, then district, regency and province names, each added with
                // ", " only when that part is present.
                var dataAddress: String? = selectSupplierAddress?.street
                if (selectSupplierAddress?.district != null){
                    dataAddress = "${dataAddress}, ${selectSupplierAddress?.district?.name}"
                }
                if (selectSupplierAddress?.regency != null){
                    dataAddress = "${dataAddress}, ${selectSupplierAddress?.regency?.name}"
                }
                if (selectSupplierAddress?.province != null){
                    dataAddress = "${dataAddress}, ${selectSupplierAddress?.province?.name}"
                }
                binding.supplierAddress.text = dataAddress

                if (isGrassProduct) {
                    binding.inputGrosirPurchasePrice.setText(listDataSelectSupplier.price)
                } else {
                    binding.inputPurchasePrice.setText(listDataSelectSupplier.price)
                }
            }

        }

        // Farmer name and production detail are display only (their click handlers show a locked
        // message); the harvest date is shown in DEF2 format while its raw value is kept in
        // harvestDateBefore.
        if (isAgent){
            val traceabilityUser = product?.user_traceability
            val logProduct = product?.log_product

            if (!Util.isTextEmpty(traceabilityUser?.user?.name)){
                binding.selectNameUser.setText(traceabilityUser?.user?.name)
                binding.selectNameUser.setTextColor(resources.getColor(R.color.grey_darker))
            }

            if (!Util.isTextEmpty(traceabilityUser?.name)){
                binding.selectDetailProduction.setText(traceabilityUser?.name)
                binding.selectDetailProduction.setTextColor(resources.getColor(R.color.grey_darker))
            }

            if (!Util.isTextEmpty(logProduct?.harvest_date)){
                harvestDateBefore = logProduct?.harvest_date
                val dateHarvest = Util.convertDate(logProduct?.harvest_date, Constants.DATE_OUT_FORMAT_DEF5, Constants.DATE_OUT_FORMAT_DEF2)
                binding.selectDateProductHarvest.setText(dateHarvest)
                binding.selectDateProductHarvest.setTextColor(resources.getColor(R.color.grey_darker))
            }
        }

    }


    /**
     * Builds harvestDate as year-month-day with two-digit month and day. fromMonth counts from
     * zero, so month index 2 and day 5 give "03" and "05".
     */
    private fun updateLabel() {
        var dayOfMonth = fromDay.toString()
        var monthFromTime = (fromMonth + 1).toString()

        dayOfMonth = if (dayOfMonth.toInt() < 10) "0$dayOfMonth" else dayOfMonth
        monthFromTime = if (monthFromTime.toInt() < 10) "0$monthFromTime" else monthFromTime

        val outpuFormat = fromYear.toString() + "-" + monthFromTime + "-" + dayOfMonth
        harvestDate = outpuFormat

        // The built string is parsed with DEF7 and shown in DEF2; convertDate's result is asserted
        // non-null.
        val strToDisplay = Util.convertDate(
            outpuFormat,
            Constants.DATE_OUT_FORMAT_DEF7,
            Constants.DATE_OUT_FORMAT_DEF2,
            true
        )!!
        binding.selectDateProductHarvest.setText(strToDisplay)
        binding.selectDateProductHarvest.setTextColor(resources.getColor(R.color.grey_darker))

    }

    /**
     * Asks for the camera plus the image permission that fits the API level (READ_MEDIA_IMAGES
     * from Android 13, external storage before it) and opens the picker once they are granted.
     */
    fun permission() {
        val manifestArray = ArrayList<String>()
        manifestArray.add(Manifest.permission.CAMERA)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manifestArray.add(Manifest.permission.READ_MEDIA_IMAGES)
        }else{
            manifestArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            manifestArray.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        Util.getPermissionManifest(
            this,
            manifestArray,
            { imagePicker() },
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    /**
     * The picker allows one image; its result arrives in onActivityResult under
     * Constants.IMAGE_PICKER.
     */
    fun imagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * All form listeners are attached here, once, from initUI; listeners set on switches and text
     * fields also fire when loadData fills them afterwards.
     */
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { view: View -> onBackClick(this, view) }
        binding.toolbar.buttonNext.setOnClickListener { view: View -> onSaveClick(this, view) }
        binding.addPhoto.setOnClickListener { view: View -> onAddMorePhotoClick(this, view) }
        binding.btnAddPhoto.setOnClickListener { view: View -> onAddFirstPhotoClick(this, view) }
        // The hook binds to each photo row's remove button; rows whose binding is not
        // ItemAdapterImageCreateProductBinding get no click handler.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterImageCreateProduct>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    val holder: BindingViewHolder<*> = viewHolder
                    if (holder.binding is ItemAdapterImageCreateProductBinding) {
                        return (holder.binding as ItemAdapterImageCreateProductBinding).btnRemove
                    }
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterImageCreateProduct>,
                item: AdapterImageCreateProduct
            ) {
                // Only server photos are recorded for deletion, since a new photo that was never
                // uploaded has nothing to delete. Each removal of a server photo adds one entry,
                // and its id is asserted.
                if (item.url != null) {
                    Log.d("HapusImgUrl", item.url!!)
                    if (paramDeletePhoto == null) {
                        Log.d("HapusImgParam", "set")
                        paramDeletePhoto = RequestProductPhotoSchema()
                        paramDeletePhoto!!.id = product!!.id
                        paramDeletePhoto!!.photo = ArrayList()
                    }
                    Log.d("HapusImgParam", "add")
                    val file: RequestFile = RequestFile()
                    file.id = item.id!!
                    file.url = item.url
                    paramDeletePhoto!!.photo!!.add(file)
                }
                // After the last photo goes, the large add button returns, matching the empty
                // state isReady rejects.
                adapter.remove(position)
                fastAdapter.notifyAdapterDataSetChanged()
                if (adapter.adapterItemCount == 0) {
                    binding.addPhoto.visibility = View.GONE
                    binding.btnAddPhoto.visibility = View.VISIBLE
                }
            }
        })
        binding.inputVideoLink.addTextChangedListener(object : TextWatcher {
            // The first timer is recorded at once so onDestroy can cancel it even if no edit ever
            // comes.
            private var timer = Timer().also { videoLinkTimer = it }
            private val DELAY: Long = 500

            // Strips characters up to and including the space from both ends.
            private fun trim(s: String): String {
                var start = 0
                var end = s.length - 1
                var startDone = false
                while (start <= end) {
                    val n = if (!startDone) start else end
                    val matchCondition = s[n].code <= 32
                    if (!startDone) {
                        if (!matchCondition) startDone = true else start += 1
                    } else {
                        if (!matchCondition) break
                        end -= 1
                    }
                }
                return s.subSequence(start, end + 1).toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Any non-blank text shows the clear button and schedules one check after a 500 ms
            // pause; blank text hides both the clear button and the video preview.
            override fun afterTextChanged(s: Editable) {
                if (trim(s.toString()).length != 0) {
                    binding.clearVideoLink.visibility = View.VISIBLE
                    // Restart the delay on every edit so only the last change is handled
                    timer.cancel()
                    timer = Timer()
                    videoLinkTimer = timer
                    timer.schedule(VideoLinkTimerTask(this@UpdateProductNewActivity, s), DELAY)
                } else {
                    binding.clearVideoLink.visibility = View.GONE
                    binding.layoutDetailVideoLink.visibility = View.GONE
                }
            }
        })
        binding.clearVideoLink.setOnClickListener { view: View -> onClearVideoLinkClick(this, view) }

        // Caps the product name at 100 characters and keeps the counter label in step with the
        // field.
        binding.inputName.addTextChangedListener(object : TextWatcher {
            var max: Int = 100
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The watcher detaches itself before truncating, so the setText that cuts a pasted
                // 120-character name to its first 100 does not call it again; the cursor is put at
                // the end.
                if (s.toString().trim { it <= ' ' }.isNotEmpty() && s.toString().length > max) {
                    binding.inputName.removeTextChangedListener(this)
                    binding.inputName.setText(s.toString().substring(0, max))
                    binding.inputName.setSelection(max)
                    binding.inputName.addTextChangedListener(this)
                }
                binding.labelNameCount.text = binding.inputName.text.toString().length.toString() + "/" + max
            }
        })
        // Same cap and counter for the description, at 7000 characters.
        binding.inputDescription.addTextChangedListener(object : TextWatcher {
            var max: Int = 7000
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().trim { it <= ' ' }.isNotEmpty() && s.toString().length > max) {
                    binding.inputDescription.removeTextChangedListener(this)
                    binding.inputDescription.setText(s.toString().substring(0, max))
                    binding.inputDescription.setSelection(max)
                    binding.inputDescription.addTextChangedListener(this)
                }
                binding.labelDescriptionCount.text = binding.inputDescription.text.toString().length.toString() + "/" + max
            }
        })
        binding.inputCategory.setOnClickListener { view: View -> onCategoryClick(this, view) }

        // The formatting watchers are added before the discount watchers, and watchers run in the
        // order they were added, so setValuePrice sees the text after formatting.
        binding.inputPurchasePrice.addTextChangedListener(Util.amountTWWithComma3(binding.inputPurchasePrice))
        binding.inputPrice.addTextChangedListener(Util.amountTWWithComma3(binding.inputPrice))
        binding.inputPrice.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Only while the discount switch is on. The watcher detaches itself around
            // setValuePrice, which may rewrite this field (for example to "0" when it is emptied).
            override fun afterTextChanged(s: Editable) {
                if (binding.switchToDiscount.isChecked) {
                    binding.inputPrice.removeTextChangedListener(this)
                    setValuePrice()
                    binding.inputPrice.addTextChangedListener(this)
                }
            }
        })
        // The focus handlers ignore hasFocus, so losing focus sets the flag too; when focus leaves
        // a price field for an unrelated view, that price field stays the one setValuePrice
        // follows.
        binding.inputPrice.onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean -> onPriceFocusChanged(this, view, hasFocus) }
        binding.inputStock.addTextChangedListener(Util.amountTWWithComma3(binding.inputStock))
        binding.inputWeight.addTextChangedListener(Util.amountTWWithComma3(binding.inputWeight))
        binding.inputWeightGrosir.addTextChangedListener(Util.amountTWWithComma(binding.inputWeightGrosir))
        binding.inputMultiple.addTextChangedListener(Util.amountTWWithComma3(binding.inputMultiple))
        binding.inputLength.addTextChangedListener(Util.amountTWWithComma3(binding.inputLength, ""))
        binding.inputWidth.addTextChangedListener(Util.amountTWWithComma3(binding.inputWidth, ""))
        binding.inputHeight.addTextChangedListener(Util.amountTWWithComma3(binding.inputHeight, ""))
        binding.switchToDiscount.setOnCheckedChangeListener { view: CompoundButton, isChecked: Boolean -> onDiscountSwitchChanged(this, view, isChecked) }
        // Recalculates only while discounting is on; the self-detach keeps setValuePrice's own
        // writes to this field from calling it again.
        binding.inputDiscount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (binding.switchToDiscount.isChecked) {
                    binding.inputDiscount.removeTextChangedListener(this)
                    setValuePrice()
                    binding.inputDiscount.addTextChangedListener(this)
                }
            }
        })
        binding.inputPriceDiscount.addTextChangedListener(Util.amountTWWithComma3(binding.inputPriceDiscount))
        // Each of the three recalculating watchers detaches itself around setValuePrice, so a
        // chain of setText calls between price, discount and discounted price stops once each
        // field's watcher is detached.
        binding.inputPriceDiscount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (binding.switchToDiscount.isChecked) {
                    binding.inputPriceDiscount.removeTextChangedListener(this)
                    setValuePrice()
                    binding.inputPriceDiscount.addTextChangedListener(this)
                }
            }
        })
        binding.inputPriceDiscount.onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean -> onPriceDiscountFocusChanged(this, view, hasFocus) }
        binding.inputDiscount.onFocusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean -> onDiscountFocusChanged(this, view, hasFocus) }
        binding.layoutReadTnCIsAlive.setOnClickListener { view: View -> onAliveTermsClick(this, view) }
        binding.switchToIsAlive.setOnCheckedChangeListener { view: CompoundButton, isChecked: Boolean -> onAliveSwitchChanged(this, view, isChecked) }
        // Each radio unchecks the other when it is checked, so at most one of land and water is
        // on; onSaveClick reads them in that order.
        binding.radioLand.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            if (b) {
                binding.radioWater.isChecked = false
            }
        }
        binding.radioWater.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            if (b) {
                binding.radioLand.isChecked = false
            }
        }
        binding.switchToGrosir.setOnCheckedChangeListener { view: CompoundButton, isChecked: Boolean -> onGrosirSwitchChanged(this, view, isChecked) }
        binding.inputGrosirPurchasePrice.addTextChangedListener(Util.amountTWWithComma3(binding.inputGrosirPurchasePrice))
        // A lone "0" is turned into "1" by the watcher below, so the minimum purchase field never
        // stays at zero while typing.
        binding.inputMinPurchase.addTextChangedListener(Util.amountTWWithComma3(binding.inputMinPurchase, "1"))
        binding.inputMinPurchase.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Only the exact text "0" is replaced; the watcher detaches itself so its own setText
            // does not call it again.
            override fun afterTextChanged(s: Editable) {
                binding.inputMinPurchase.removeTextChangedListener(this)
                if (s.toString().trim { it <= ' ' }.isNotEmpty() && s.toString() == "0") {
                    binding.inputMinPurchase.setText("1")
                }
                binding.inputMinPurchase.addTextChangedListener(this)
            }
        })
        binding.inputPriceMin.addTextChangedListener(Util.amountTWWithComma3(binding.inputPriceMin))
        binding.inputPriceMax.addTextChangedListener(Util.amountTWWithComma3(binding.inputPriceMax))
        // The two selling-mode radios sit in separate layouts, and each click checks one and
        // clears the other.
        binding.layoutRadioOneTimeSelling.setOnClickListener { view: View -> onOneTimeSellingClick(this, view) }
        binding.layoutRadioRegular.setOnClickListener { view: View -> onRegularClick(this, view) }
        binding.layoutDetailVideoLink.setOnClickListener { view: View -> onWatchVideoClick(this, view) }
        // Every unit label and arrow opens the same unit sheet, so changing the unit from any of
        // them relabels all unit fields at once.
        binding.selectUnit.setOnClickListener { view: View -> onSelectUnitClick(this, view) }
        binding.selectPurchaseUnit.setOnClickListener { view: View -> onSelectPurchaseUnitClick(this, view) }
        binding.selectGrosirPurchaseUnit.setOnClickListener { view: View -> onSelectGrosirPurchaseUnitClick(this, view) }
        binding.iconDownSelectUnit.setOnClickListener { view: View -> onIconDownSelectUnitClick(this, view) }
        binding.selectUnitDiscount.setOnClickListener { view: View -> onSelectUnitDiscountClick(this, view) }
        binding.iconDownSelectUnitDiscount.setOnClickListener { view: View -> onIconDownSelectUnitDiscountClick(this, view) }
        binding.selectUnitMinPurchase.setOnClickListener { view: View -> onSelectUnitMinPurchaseClick(this, view) }
        binding.iconDownSelectUnitMinPurchase.setOnClickListener { view: View -> onIconDownSelectUnitMinPurchaseClick(this, view) }
        binding.layoutInputSupplier.setOnClickListener { view: View -> onSupplierClick(this, view) }

        binding.helpPhoto.setOnClickListener { view: View -> onHelpPhotoClick(this, view) }

        binding.helpVideo.setOnClickListener { view: View -> onHelpVideoClick(this, view) }

        binding.helpName.setOnClickListener { view: View -> onHelpNameClick(this, view) }

        binding.helpDescription.setOnClickListener { view: View -> onHelpDescriptionClick(this, view) }

        binding.helpVolume.setOnClickListener { view: View -> onHelpVolumeClick(this, view) }

        binding.helpInsurance.setOnClickListener { view: View -> onHelpInsuranceClick(this, view) }

        // Farmer name and production detail cannot be edited here; tapping them only shows a
        // message.
        binding.layoutSelectNameUser.setOnClickListener { view: View -> onFarmerNameLockedClick(this, view) }
        binding.layoutSelectDetailProduction.setOnClickListener { view: View -> onProductionDetailLockedClick(this, view) }
        binding.selectDateProductHarvest.setOnClickListener { view: View -> onProductionDateClick(this, view) }
    }


    private fun onBackClick(activity: UpdateProductNewActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * Nothing is sent here: this builds a fresh param from the form and shows a confirmation
     * dialog, whose confirm button calls updateProduct. isReady has already checked the fields
     * read below.
     */
    private fun onSaveClick(activity: UpdateProductNewActivity, view: View) {
        if (activity.isReady()) {
            activity.param = RequestProductSchema()
            activity.param!!.id = activity.product!!.id
            activity.param!!.video = activity.binding.inputVideoLink.text.toString()
            activity.param!!.title = activity.binding.inputName.text.toString()
            activity.param!!.description = activity.binding.inputDescription.text.toString()
            // Starts as the plain price; grosir mode replaces it with the minimum price and
            // discount mode with the discounted price.
            var price = Util.getNominal(activity.binding.inputPrice)
            var priceKomunitas: String? = "0"
            activity.param!!.product_type_id = 1
            activity.param!!.packet = 0
            activity.param!!.is_alive = 0
            // is_alive stays 0 unless the switch is on and a radio is picked: 1 for land, 2 for
            // water.
            if (activity.binding.switchToIsAlive.isChecked) {
                if (activity.binding.radioLand.isChecked) {
                    activity.param!!.is_alive = 1
                } else if (activity.binding.radioWater.isChecked) {
                    activity.param!!.is_alive = 2
                }
            }

            // Grosir mode sends min_purchase, the minimum price as price and the maximum as
            // alt_price with product type 2, and turns off discount and PO so the later branches
            // send no discount and po 0.
            if (activity.binding.switchToGrosir.isChecked) {
                activity.param!!.min_purchase = Util.getNominal(activity.binding.inputMinPurchase)!!.toDouble()
                price = Util.getNominal(activity.binding.inputPriceMin)
                priceKomunitas = Util.getNominal(activity.binding.inputPriceMax)!!
                activity.param!!.product_type_id = 2
                activity.binding.switchToDiscount.isChecked = false
                activity.binding.switchToPO.isChecked = false
            } else {
                activity.param!!.min_purchase = 0.0
            }
            // An empty dimension is sent as "0".
            if (activity.binding.inputLength.text.toString().trim().isEmpty()) {
                activity.param!!.length = "0"
            } else {
                activity.param!!.length = Util.getNominal(activity.binding.inputLength)
            }
            if (activity.binding.inputWidth.text.toString().trim().isEmpty()) {
                activity.param!!.width = "0"
            } else {
                activity.param!!.width = Util.getNominal(activity.binding.inputWidth)
            }
            if (activity.binding.inputHeight.text.toString().trim().isEmpty()) {
                activity.param!!.height = "0"
            } else {
                activity.param!!.height = Util.getNominal(activity.binding.inputHeight)
            }
            activity.param!!.insurance = if (activity.binding.switchToInsurance.isChecked) {
                1
            } else {
                0
            }
            activity.param!!.po = if (activity.binding.switchToPO.isChecked) {
                1
            } else {
                0
            }
            // With discounting on, normal_price is the typed price, price the discounted one and
            // discount the percent: 10000 at 10 percent sends price 9000, normal_price 10000,
            // discount 10.0. Otherwise normal_price is "0".
            var normalPrice = "0"
            if (activity.binding.switchToDiscount.isChecked) {
                activity.param!!.discount = Util.getNominal(activity.binding.inputDiscount)!!.toDouble()
                normalPrice = Util.getNominal(activity.binding.inputPrice)!!
                price = Util.getNominal(activity.binding.inputPriceDiscount)!!
            } else {
                activity.param!!.discount = 0.0
            }
            activity.param!!.price = price
            activity.param!!.alt_price = priceKomunitas
            activity.param!!.normal_price = normalPrice
            activity.param!!.stock = Util.getNominal(activity.binding.inputStock)
            activity.param!!.category_id = activity.commodityId
            activity.param!!.sub_category_id = activity.subCommodityId
            // Asserted: saving before getUnit has answered throws here.
            activity.param!!.unit_id = activity.unitSelected!!.id
            activity.param!!.stock = Util.getNominal(activity.binding.inputStock)
            // Unit ids above 5 send the typed weight divided by 1000, from the grosir field in
            // grosir mode: "250" becomes "0.25". Division by 1000 always ends, so this divide
            // cannot throw for want of a rounding mode.
            if (activity.unitSelected!!.id!! > 5) {
                var weight = activity.binding.inputWeight.text.toString()
                if (activity.binding.switchToGrosir.isChecked) {
                    weight = activity.binding.inputWeightGrosir.text.toString()
                }
                weight = Util.getNominal(weight)!!
                Log.d("OkWeight", weight)
                val bigW = BigDecimal(weight)
                val inkg = bigW.divide(BigDecimal("1000"))
                Log.d("OkWeightBig", inkg.toString())
                activity.param!!.weight = inkg.toString()
            } else {
                activity.param!!.weight = "0"
            }
            // The supplier goes with the request only for store type 3 with a chosen supplier; its
            // address is asserted, and the purchase price comes from the field of the active mode.
            if (activity.storeUser!!.store_type != null && activity.storeUser!!.store_type!!.id!! == 3 && activity.selectSupplier != null) {
                val supplierProduct = RequestSupplierProduct()
                supplierProduct.supplier_id = activity.selectSupplier!!.id
                supplierProduct.supplier_address_id = activity.selectSupplierAddress!!.id
                val purchasePrice = if (activity.binding.switchToGrosir.isChecked) {
                    Util.getNominal(activity.binding.inputGrosirPurchasePrice)!!
                } else {
                    Util.getNominal(activity.binding.inputPurchasePrice)!!
                }
                supplierProduct.price = purchasePrice
                activity.param!!.supplier = supplierProduct
            }

            // primary turns true once an item with primary 1 has been passed; the first new photo
            // reached before that is sent as primary. Only new photos are sent as src, always with
            // extension ".jpg".
            var primary = false
            val listPhoto = ArrayList<RequestFile>()
            for (item in activity.adapter.adapterItems) {
                if (item.primary != null && item.primary!! == 1) {
                    primary = true
                }

                if (item.base64 != null) {
                    val itemPhoto = RequestFile()
                    if (!primary) {
                        itemPhoto.primary = 1
                        primary = true
                    }
                    itemPhoto.src = item.base64
                    itemPhoto.extension = ".jpg"
                    listPhoto.add(itemPhoto)
                }
            }
            // If photos are pending deletion and no primary was found, the first adapter item
            // becomes primary and is sent with primary 1. That item must already have an id, or
            // the !! throws.
            if (activity.paramDeletePhoto != null) {
                if (!primary) {
                    activity.paramPhotoPrimary = ResponseProductPhoto()
                    activity.paramPhotoPrimary!!.id = activity.adapter.adapterItems[0].id!!
                    activity.paramPhotoPrimary!!.product_photo_type_id = 1
                    val itemPhoto = RequestFile()
                    itemPhoto.id = activity.paramPhotoPrimary!!.id
                    itemPhoto.url = activity.adapter.adapterItems[0].url
                    itemPhoto.primary = 1
                    listPhoto.add(itemPhoto)
                }
                // Each recorded removal is sent with its id, url and delete set to true.
                for (item in activity.paramDeletePhoto!!.photo!!) {
                    val itemPhoto = RequestFile()
                    itemPhoto.id = item.id
                    itemPhoto.url = item.url
                    itemPhoto.delete = true
                    listPhoto.add(itemPhoto)
                }
            }
            activity.param!!.photo = listPhoto
            // Traceability, documents and shipping always go as empty lists from this screen.
            activity.param!!.traceability = ArrayList()
            activity.param!!.document = ArrayList()
            activity.param!!.shipping = ArrayList()
            activity.showDialogUpdateProduct()
        }
    }

    private fun onAddMorePhotoClick(activity: UpdateProductNewActivity, view: View) {
        activity.permission()
    }

    private fun onAddFirstPhotoClick(activity: UpdateProductNewActivity, view: View) {
        activity.permission()
    }

    private fun onClearVideoLinkClick(activity: UpdateProductNewActivity, view: View) {
        activity.binding.inputVideoLink.setText("")
    }

    /**
     * For partner agents, the partner id from the token goes along to CategoryActivity and is
     * asserted; the result returns under REQUEST_CATEGORY.
     */
    private fun onCategoryClick(activity: UpdateProductNewActivity, view: View) {
        val intent = Intent(activity, CategoryActivity::class.java)
        if (activity.isPartnerAgent) {
            intent.putExtra("isPartnerAgent", activity.isPartnerAgent)
            intent.putExtra("partnerId", activity.token?.additionalData?.partnerId!!.toString())
        }
        activity.startActivityForResult(intent, activity.REQUEST_CATEGORY)
    }

    private fun onPriceFocusChanged(activity: UpdateProductNewActivity, view: View, isFocus: Boolean) {
        activity.isPriceFocus = true
        activity.isDiscountFocus = false
        activity.isPriceDiscountFocus = false
        Log.d("OkFocusSet", "inputPrice")
    }

    /**
     * Turning discounting off zeroes the discount and discounted price; with the switch already
     * off, their watchers skip setValuePrice, so the plain price is kept.
     */
    private fun onDiscountSwitchChanged(activity: UpdateProductNewActivity, isFocus: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.binding.discontLayout.visibility = View.VISIBLE
        } else {
            activity.binding.discontLayout.visibility = View.GONE
            activity.binding.inputDiscount.setText("0")
            activity.binding.inputPriceDiscount.setText("0")
        }
    }

    private fun onPriceDiscountFocusChanged(activity: UpdateProductNewActivity, view: View, isFocus: Boolean) {
        activity.isPriceFocus = false
        activity.isDiscountFocus = false
        activity.isPriceDiscountFocus = true
        Log.d("OkFocusSet", "inputPriceDiscount")
    }

    private fun onDiscountFocusChanged(activity: UpdateProductNewActivity, view: View, isFocus: Boolean) {
        activity.isPriceFocus = false
        activity.isDiscountFocus = true
        activity.isPriceDiscountFocus = false
        Log.d("OkFocusSet", "inputDiscount")
    }

    /**
     * Opens the terms page for selling plants and animals through DeeplinkParsing.
     */
    private fun onAliveTermsClick(activity: UpdateProductNewActivity, view: View) {
        DeeplinkParsing("https://marketplace.example/policy/terms-of-sale-plants-and-animals").executeActionDeeplink(activity, 0, false)
    }

    /**
     * The land/water choice is only offered when the store has a shipping entry with shipping_id 5
     * and shipping_packet_id 7. Without it, switching on sets the switch back off, which calls
     * this handler again with false and does nothing, then the shipping alert opens.
     */
    private fun onAliveSwitchChanged(activity: UpdateProductNewActivity, isFocus: CompoundButton, isChecked: Boolean) {
        var jne: Boolean = false
        if (activity.storeUser?.store_shipping != null) {
            for (item in activity.storeUser?.store_shipping!!) {
                if (item.shipping_id == 5.toLong()) {
                    Constants.IS_PRODUCTION
                    if (item.shipping_packet_id == 7) {
                        jne = true
                        break
                    }
                }
            }
        }

        if (jne) {
            if (isChecked) {
                activity.binding.radioGroupIsAlive.visibility = View.VISIBLE
            } else {
                activity.binding.radioGroupIsAlive.visibility = View.GONE
            }
        } else if (isChecked) {
            activity.binding.switchToIsAlive.isChecked = false
            activity.showPopUpAlertChooseJNE()
        }

    }

    /**
     * Switching between grosir and single-price modes zeroes the fields of the mode being left and
     * turns discounting off, so values typed in the hidden mode are not carried into the next
     * save.
     */
    private fun onGrosirSwitchChanged(activity: UpdateProductNewActivity, button: CompoundButton, isGrosir: Boolean) {
        if (isGrosir) {
            activity.binding.grosirLayout.visibility = View.VISIBLE
            activity.binding.nonGrosirLayout.visibility = View.GONE
            activity.binding.discontLayout.visibility = View.GONE
            activity.binding.switchToDiscount.isChecked = false
            activity.binding.inputPrice.setText("0")
            activity.binding.inputStock.setText("0")
            activity.binding.inputWeight.setText("0")
            activity.binding.inputDiscount.setText("0")
            activity.binding.inputPriceDiscount.setText("0")
        } else {
            activity.binding.grosirLayout.visibility = View.GONE
            activity.binding.nonGrosirLayout.visibility = View.VISIBLE
            activity.binding.discontLayout.visibility = View.GONE
            activity.binding.switchToDiscount.isChecked = false
            activity.binding.inputWeightGrosir.setText("0")
            activity.binding.inputMinPurchase.setText("0")
            activity.binding.inputPriceMin.setText("0")
            activity.binding.inputPriceMax.setText("0")
        }
    }

    private fun onOneTimeSellingClick(activity: UpdateProductNewActivity, view: View) {
        activity.binding.radioOneTimeSelling.isChecked = true
        activity.binding.radioRegular.isChecked = false
    }

    private fun onRegularClick(activity: UpdateProductNewActivity, view: View) {
        activity.binding.radioOneTimeSelling.isChecked = false
        activity.binding.radioRegular.isChecked = true
    }

    /**
     * The id is taken from the current input text, not from the link loaded with the product.
     */
    private fun onWatchVideoClick(activity: UpdateProductNewActivity, view: View) {
        val url = activity.youtubeHelper.getYoutubeId(activity.binding.inputVideoLink.text.toString())
        val intent = Intent(activity, YoutubePlayerActivity::class.java)
        intent.putExtra("videoId", url)
        activity.startActivity(intent)
    }

    /**
     * All eight unit handlers below open the same sheet.
     */
    private fun onSelectUnitClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onSelectPurchaseUnitClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onSelectGrosirPurchaseUnitClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onIconDownSelectUnitClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onSelectUnitDiscountClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onIconDownSelectUnitDiscountClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onSelectUnitMinPurchaseClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onIconDownSelectUnitMinPurchaseClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogUnit()
    }

    private fun onSupplierClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogSupplier()
    }

    /**
     * The number picks a title and text in showDialogHelp: 1 photo, 2 video, 3 name, 4
     * description, 5 size, 6 insurance.
     */
    private fun onHelpPhotoClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogHelp(1)
    }

    private fun onHelpVideoClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogHelp(2)
    }

    private fun onHelpNameClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogHelp(3)
    }

    private fun onHelpDescriptionClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogHelp(4)
    }

    private fun onHelpVolumeClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogHelp(5)
    }

    private fun onHelpInsuranceClick(activity: UpdateProductNewActivity, view: View) {
        activity.showDialogHelp(6)
    }

    private fun onFarmerNameLockedClick(activity: UpdateProductNewActivity, view: View) {
        activity.showCustomSnackbar(activity, activity.binding.root, "Tidak dapat mengubah Nama Petani", true, 10)
    }

    private fun onProductionDetailLockedClick(activity: UpdateProductNewActivity, view: View) {
        activity.showCustomSnackbar(activity, activity.binding.root, "Tidak dapat mengubah Rincian Produksi", true, 10)
    }

    /**
     * A new dialog on each tap, starting at the last picked date (today at first); the pick goes
     * through dateListener into updateLabel.
     */
    private fun onProductionDateClick(activity: UpdateProductNewActivity, view: View) {
        val dialog = DatePickerDialog(activity, activity.dateListener, activity.fromYear, activity.fromMonth, activity.fromDay)
        dialog.show()
    }

    /**
     * The alert cannot be dismissed by tapping outside. Its action opens ChooseShippingActivity
     * under CHANGE_SHIPPING, whose result reloads storeUser so the next switch check sees the new
     * shipping. A BadTokenException when the window is already gone is ignored.
     */
    fun showPopUpAlertChooseJNE() {
        try {
            val dialog = AlertDialog.Builder(this).create()
            val inflater = layoutInflater
            val view = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
            dialog.setCancelable(false)
            val text_title = view.findViewById<TextView>(R.id.textTitle)
            val text_desc = view.findViewById<TextView>(R.id.textDesc)
            val button_cancel = view.findViewById<TextView>(R.id.buttonCancel)
            val button_action = view.findViewById<TextView>(R.id.buttonAction)
            button_action.text = "Ok"
            text_title.text = "Aktfikan jasa pengiriman JNE"
            text_desc.text = "Mohon aktifkan Terlebih dahulu Jasa Pengiriman JNE jika ingin memilih pilihan makhluk hidup."
            dialog.setView(view)
            button_cancel.visibility = View.VISIBLE

            button_action.setOnClickListener {
                dialog.dismiss()
                startActivityForResult(Intent(this, ChooseShippingActivity::class.java), CHANGE_SHIPPING)
            }
            button_cancel.setOnClickListener { dialog.dismiss() }
            dialog.show()
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * Lists every loaded unit and checks the current one; the comparison asserts unitSelected, so
     * the sheet needs getUnit to have answered.
     */
    fun showDialogUnit() {
        val bottomDialog = BottomSheetDialog(this)
        val binding = CustomDialogMoreBinding.inflate(layoutInflater)
        val view = binding.root
        bottomDialog.setContentView(view)
        val itemAdapter = ItemAdapter<AdapterSpinnerCustom>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        for (item in listUnit) {
            val adapterCustom = AdapterSpinnerCustom(this)
            adapterCustom.id = item.id
            if (adapterCustom.id == unitSelected!!.id) {
                adapterCustom.isCheck = true
            }
            adapterCustom.title = item.name
            itemAdapter.add(adapterCustom)
        }

        fastAdapter.onClickListener = { _, _, item, _ ->
            listUnit.firstOrNull { it.id == item.id }?.let { unitSelected = it }
            bottomDialog.dismiss()
            false
        }
        // UnitSelectAction does the same and also relabels the form's unit fields and weight rows,
        // so it is the one the sheet runs.
        fastAdapter.onClickListener = UnitSelectAction(Ref.ObjectRef<BottomSheetDialog>().apply { element = bottomDialog }, this)
        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Types outside 1 to 6 leave title and text empty but still show the sheet.
     */
    fun showDialogHelp(type: Int) {
        val bottomDialog = BottomSheetDialog(this)

        val binding = CustomDialogDescriptionBinding.inflate(layoutInflater)
        val view = binding.root
        bottomDialog.setContentView(view)
        var title = ""
        var desc = ""
        when (type) {
            1 -> {
                title = "Foto Produk"
                desc = "Rekomendasi ukuran gambar optimal 800 x 800px atau minimal 300 x 300px. Maksimal 3 MB dengan format gambar .jpg .jpeg .png.\n" +
                        "\n" +
                        "Tampilkan 3 sampai 5 foto dari berbagai sisi agar tampak lebih menarik bagi pembeli."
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

        binding.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }
        // The title goes into textDesc and the help text into description.
        binding.textDesc.text = title
        binding.description.text = desc
        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Returns the discounted price clamped to the range 0 to price: with price 10000, a typed
     * 12000 gives "10000", 8000 gives "8000" and a negative value gives "0". A failed read of the
     * discounted field counts as "0".
     */
    fun getPriceDiscountValue(): String {
        val price = Util.getNominal(binding.inputPrice.text.toString())
        val priceDouble = BigDecimal(price)

        var priceDiscount = "0"
        try {
            priceDiscount = Util.getNominal(binding.inputPriceDiscount.text.toString())
        } catch (e: NumberFormatException) {
        }
        val priceDiscountDouble = BigDecimal(priceDiscount)

        var hasil = price

        if (priceDiscountDouble < BigDecimal("0")) {
            hasil = "0"
        } else if (priceDiscountDouble <= priceDouble) {
            hasil = priceDiscount
        }

        return hasil
    }

    /**
     * Returns the percent clamped to at most 100. Whole numbers that do not parse become "0";
     * "150" gives "100", "12.5" stays "12.5" and "150.5" gives "100.0".
     */
    fun getDiscountValue(): String {

        var discount = binding.inputDiscount.text.toString()

        if (!discount.contains(".")) {
            /** Integer input **/
            try {
                Integer.parseInt(discount)
            } catch (ne: NumberFormatException) {
                discount = "0"
            }
        }

        var discountResult = "0"

        if (discount.contains(".")) {
            var discountValue = discount.toDouble()
            if (discountValue > 100) {
                discountValue = 100.0
            }
            discountResult = discountValue.toString()
        } else {
            var discountValue = discount.toInt()
            if (discountValue > 100) {
                discountValue = 100
            }
            discountResult = discountValue.toString()
        }
        return discountResult
    }

    /**
     * Recomputes the two fields the user is not editing from the one they are, chosen by the focus
     * flags. With no flag set (as during loadData) it changes nothing.
     */
    fun setValuePrice() {
        // Price edited: with a discount above zero the discounted price is recomputed; otherwise a
        // positive discounted price is turned into a percent. Clearing the price sets price and
        // discounted price to "0".
        if (isPriceFocus) {
            Log.d("OkFocus", "inputPrice")
            var price = binding.inputPrice.text.toString()
            if (price.trim().isNotEmpty()) {
                var discount = getDiscountValue()
                price = Util.getNominal(price)!!
                if (discount.toDouble() > 0.0) {
                    discount = getPriceAfterDiscount(price, discount)
                    binding.inputPriceDiscount.setText(discount)
                } else {
                    var discountResult = Util.getNominal(binding.inputPriceDiscount.text.toString())
                    if (discountResult.toDouble() > 0.0) {
                        discountResult = getDiscountFromPriceDiscount(price, discountResult)
                        binding.inputDiscount.setText(discountResult)
                    }
                }
            } else {
                binding.inputPrice.setText("0")
                binding.inputPriceDiscount.setText("0")
            }

        } else if (isDiscountFocus) {
            Log.d("OkFocus", "inputDiscount")
            var discount = binding.inputDiscount.text.toString()
            if (discount.trim().isNotEmpty()) {
                discount = getDiscountValue().toString()
                binding.inputDiscount.setText(discount)
                binding.inputDiscount.setSelection(discount.length)

                val price = Util.getNominal(binding.inputPrice)!!
                discount = getPriceAfterDiscount(price, discount)
                binding.inputPriceDiscount.setText(discount)
            } else {
                binding.inputDiscount.setText("0")
                binding.inputPriceDiscount.setText(binding.inputPrice.text.toString())
            }
        } else if (isPriceDiscountFocus) {
            Log.d("OkFocus", "inputPriceDiscount")
            var priceDiscount = binding.inputPriceDiscount.text.toString()
            if (priceDiscount.trim().isNotEmpty()) {
                priceDiscount = getPriceDiscountValue().toString()

                binding.inputPriceDiscount.setText(priceDiscount)
                binding.inputPriceDiscount.setSelection(priceDiscount.length)

                val price = Util.getNominal(binding.inputPrice)!!
                val discount = getDiscountFromPriceDiscount(price, priceDiscount)
                binding.inputDiscount.setText(discount)
            } else {
                binding.inputDiscount.setText("0")
                binding.inputPriceDiscount.setText("0")
            }
        }
    }

    /**
     * price minus price × discount / 100 in BigDecimal. Price 10000 with "10" gives "9000"; with
     * "12.5" it gives "8750.0", since the scale of the percent carries into the result.
     */
    fun getPriceAfterDiscount(price: String, discount: String): String {
        val priceDouble = BigDecimal(price)
        val discountDouble = BigDecimal(discount)
        val res = priceDouble.subtract(priceDouble.multiply(discountDouble).divide(BigDecimal("100")))
        return res.toString()
    }

    /**
     * (price − discounted) × 100 / price, rounded half up to a whole percent: 10000 and 8750 give
     * 12.5, shown as "13". A zero price makes the division throw, and the catch returns "0".
     */
    fun getDiscountFromPriceDiscount(price: String, priceDiscount: String): String {
        return try {
            var priceDouble = BigDecimal(price)
            var priceDiscountDouble = BigDecimal(priceDiscount)
            val res = priceDouble.subtract(priceDiscountDouble).multiply(BigDecimal("100")).divide(priceDouble, 0, RoundingMode.HALF_UP)
            res.toString()
        } catch (e: Exception) {
            "0"
        }
    }


    /**
     * Each opening builds a new sheet and FastAdapter over the shared supplier list; the sheet
     * opens fully expanded and only its close button or a pick dismisses it.
     */
    fun showDialogSupplier() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val customView = CustomDialogFilterProductSupplierBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(customView.root)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        customView.btnFilter.visibility = View.GONE
        customView.textDesc.text = "Daftar Supplier"
        val fastAdapter = FastAdapter.with(adapterSupplier)
        customView.revListData.layoutManager = LinearLayoutManager(this)
        customView.revListData.adapter = fastAdapter
        customView.revListData.setNestedScrollingEnabled(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // Matches suppliers whose name contains the search text, ignoring case; supplierData and
        // its name are asserted.
        adapterSupplier.itemFilter.filterPredicate = { item: AdapterSupplier, constraint: CharSequence? ->
            item.supplierData!!.name!!.lowercase().contains(constraint.toString().lowercase())
        }
        // The list is filtered when the keyboard's search action is pressed, not on every
        // keystroke.
        customView.search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapterSupplier.filter(customView.search.text.toString())
            }
            false
        }

        customView.search.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                return
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both callbacks reset the filter once the box is empty, so clearing the search
                // shows every supplier again.
                if (customView.search.text.isNullOrEmpty()){
                    adapterSupplier.filter("")
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (customView.search.text.isNullOrEmpty()){
                    adapterSupplier.filter("")
                }
            }

        })
        customView.search.addTextChangedListener(SupplierSearchWatcher(Ref.ObjectRef<CustomDialogFilterProductSupplierBinding>().apply { element = customView }))

        customView.btnClear.setOnClickListener {
            customView.search.setText("")
        }

        // A supplier without addresses needs confirmation and is posted without an address; one
        // with a single address is posted with it at once; one with several goes to the address
        // sheet.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            selectSupplier = item.supplierData
            if (item.supplierData!!.address.isEmpty()) {
                showAlertInformation(
                    this,
                    "Perhatian",
                    "Supplier Belum memiliki alamat",
                    false,
                    "Simpan Tanpa Alamat",
                    object : ActionDialog.OnClickListener {
                        override fun onClick(v: View, which: Int) {
                            // These lists are local to the handler and go only to prepareData.
                            val keys = ArrayList<String>()
                            val values = ArrayList<FormData>()
                            keys.add("product_id")
                            keys.add("supplier")
                            var mapValues: FormData = FormData()
                            mapValues.type = 0
                            mapValues.text = "" + product!!.id

                            var supplierIds: FormData = FormData()
                            supplierIds.type = 0
                            supplierIds.text = "" + selectSupplier!!.id
                            values.add(mapValues)
                            values.add(supplierIds)
                            // The progress shows first; prepareData runs on the IO dispatcher, and
                            // the LiveData is observed back on the main thread with the activity
                            // as observer, so its result arrives in onChanged.
                            showProgress()
                            lifecycleScope.launch (Dispatchers.IO) {
                                val prepareData = NetworkCall.prepareData(keys, values)
                                withContext(Dispatchers.Main) {
                                    storeViewModel.updateSupplierProduct(prepareData).observe(this@UpdateProductNewActivity, this@UpdateProductNewActivity)
                                }
                            }
                            dialog?.dismiss()
                            bottomSheetDialog.dismiss()
                        }
                    },
                    false,
                    true
                )
            } else {
                // The shared keys and values are replaced here, so onChanged can find the
                // "supplier_address" entry and show that address after the update.
                if (item.supplierData!!.address.size == 1) {
                    keys = ArrayList()
                    values = ArrayList()
                    keys.add("product_id")
                    keys.add("supplier")
                    keys.add("supplier_address")
                    var mapValues = FormData()
                    mapValues.type = 0
                    mapValues.text = "" + product!!.id

                    var supplierIds = FormData()
                    supplierIds.type = 0
                    supplierIds.text = "" + selectSupplier!!.id

                    var supplierAddressIds = FormData()
                    supplierAddressIds.type = 0
                    supplierAddressIds.text = "" + selectSupplier!!.address[0].id
                    values.add(mapValues)
                    values.add(supplierIds)
                    values.add(supplierAddressIds)
                    showProgress()
                    lifecycleScope.launch (Dispatchers.IO) {
                        val prepareData = NetworkCall.prepareData(keys, values)
                        withContext(Dispatchers.Main) {
                            storeViewModel.updateSupplierProduct(prepareData).observe(this@UpdateProductNewActivity, this@UpdateProductNewActivity)
                        }
                    }
                    bottomSheetDialog.dismiss()
                } else {
                    // The address sheet lists what getSupplierAddress loads, and opens once it has.
                    getSupplierAddress(item.supplierData!!.id, item.supplierData!!, bottomSheetDialog)
                }
            }
            false
        }

        customView.buttonClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Lists the supplier's addresses loaded by getSupplierAddress; the back button closes this
     * sheet and reopens the supplier sheet, which reuses the loaded supplier list.
     */
    fun showDialogSupplierAddress(supplier: ResponseSupplier) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val customView = CustomDialogFilterProductSupplierBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(customView.root)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        customView.textDesc.text = supplier.name
        customView.buttonClose.visibility = View.INVISIBLE
        customView.searchLayout.visibility = View.GONE
        customView.buttonBack.visibility = View.VISIBLE
        customView.revListData.layoutManager = LinearLayoutManager(this)
        customView.revListData.adapter = fastAdapterSupplierAddress
        customView.revListData.setNestedScrollingEnabled(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // A tap posts product, supplier and the tapped address id, storing the pairs in the shared
        // keys and values so onChanged can show that address.
        fastAdapterSupplierAddress.onClickListener = { v, adapter, item, position ->
            keys = ArrayList()
            values = ArrayList()
            keys.add("product_id")
            keys.add("supplier")
            keys.add("supplier_address")
            var mapValues = FormData()
            mapValues.type = 0
            mapValues.text = "" + product!!.id

            var supplierIds = FormData()
            supplierIds.type = 0
            supplierIds.text = "" + supplier.id

            var supplierAddressIds = FormData()
            supplierAddressIds.type = 0
            supplierAddressIds.text = "" + item.id
            values.add(mapValues)
            values.add(supplierIds)
            values.add(supplierAddressIds)
            showProgress()
            lifecycleScope.launch (Dispatchers.IO) {
                val prepareData = NetworkCall.prepareData(keys, values)
                withContext(Dispatchers.Main) {
                    storeViewModel.updateSupplierProduct(prepareData).observe(this@UpdateProductNewActivity, this@UpdateProductNewActivity)
                }
            }
            dialog?.dismiss()
            bottomSheetDialog.dismiss()
            false
        }

        customView.buttonBack.setOnClickListener {
            bottomSheetDialog.dismiss()
            showDialogSupplier()
        }

        bottomSheetDialog.show()
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows the progress of a supplier update until [onChanged] gets its result.
     */
    fun showProgress() {
        // Any earlier progress dialog is dismissed before a new one is created, so successive
        // supplier updates never stack dialogs.
        checkDialogDismissable(progressDialog)
        val progress = CustomDialogProgressBinding.inflate(layoutInflater)
        progress.textDesc.text = getString(R.string.text_please_wait)
        progressDialog = AlertDialog.Builder(this)
            .setView(progress.root)
            .setCancelable(false)
            .create()
        progressDialog!!.show()
        progressDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A message with one action, [buttonText], which runs [listener] (the dialog stays in [dialog]
     * for the listener to dismiss). [isError] colours the title red; [showCancel] adds a button
     * that only closes the dialog.
     */
    fun showAlertInformation(
        context: Context,
        title: String,
        message: String,
        cancelable: Boolean,
        buttonText: String,
        listener: ActionDialog.OnClickListener,
        isError: Boolean,
        showCancel: Boolean
    ) {
        // Any open dialog is dismissed first, and the new one replaces it in dialog.
        checkDialogDismissable(dialog)
        val alert = CustomDialogAlertBinding.inflate(LayoutInflater.from(context))
        alert.textTitle.text = title
        if (isError) alert.textTitle.setTextColor(ContextCompat.getColor(context, R.color.red_dark))
        alert.textDesc.text = message
        alert.buttonSend.text = buttonText
        alert.buttonSend.setOnClickListener { v -> listener.onClick(v, DialogInterface.BUTTON_POSITIVE) }
        alert.buttonCancel.text = getString(R.string.text_cancel)
        alert.buttonCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        alert.buttonCancel.setOnClickListener { checkDialogDismissable(dialog) }
        dialog = AlertDialog.Builder(context)
            .setView(alert.root)
            .setCancelable(cancelable)
            .create()
        dialog!!.show()
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The result of a supplier update from the supplier sheets. On success the form shows the
     * supplier the server now holds: the one picked, with the address sent (none when the
     * supplier has no address), which the next save of the form sends again.
     */
    override fun onChanged(value: ResponseMsg<GeneralSchema>?) {
        // Statuses other than SUCCESS and ERROR are ignored, so the progress stays until a final
        // result comes.
        when (value?.status) {
            ResponseMsg.Status.SUCCESS -> {
                checkDialogDismissable(progressDialog)
                // Finds the address sent in the last stored update: keys [product_id, supplier,
                // supplier_address] with values[2].text "42" selects the supplier's address whose
                // id prints as "42"; no such key leaves the address null.
                val addressIndex = keys.indexOf("supplier_address")
                val addressId = if (addressIndex >= 0) values[addressIndex].text else null
                selectSupplierAddress = selectSupplier?.address?.firstOrNull { "" + it.id == addressId }
                binding.inputSupplier.setText(selectSupplier?.name)
                if (selectSupplierAddress != null) {
                    binding.layoutSupplierAddress.visibility = View.VISIBLE
                    binding.labelAddress.text = selectSupplierAddress!!.name
                    binding.supplierAddress.text = listOfNotNull(
                        selectSupplierAddress!!.street,
                        selectSupplierAddress!!.district?.name,
                        selectSupplierAddress!!.regency?.name,
                        selectSupplierAddress!!.province?.name
                    ).joinToString(", ")
                } else {
                    binding.layoutSupplierAddress.visibility = View.GONE
                }
                // The snackbar uses the response message, or the body's message when that is null.
                showCustomSnackbar(this, binding.root, value.message ?: value.body?.message, false, 3)
            }
            ResponseMsg.Status.ERROR -> {
                checkDialogDismissable(progressDialog)
                showCustomSnackbar(this, binding.root, value.message, true, 3)
            }
            else -> {}
        }
    }

    /**
     * New photos get count + 1 as their id (a fourth item gets 4) and carry base64, which marks
     * them as new for onSaveClick.
     */
    fun addPhoto(base64_photo: String?) {
        val product = AdapterImageCreateProduct(activity = this)
        product.id = (adapter.adapterItemCount + 1).toLong()
        product.base64 = base64_photo
        adapter.add(product)
        if (adapter.adapterItemCount > 0) {
            binding.revListPhoto.visibility = VISIBLE
            binding.addPhoto.visibility = VISIBLE
            binding.btnAddPhoto.visibility = View.GONE
        }
    }

    /**
     * Checks run in order and stop at the first failure with a snackbar: photo, video link, name,
     * category, the fields of the active price mode, description, then supplier for store type 3.
     */
    fun isReady(): Boolean {
        if (adapter.adapterItemCount == 0) {
            showCustomSnackbar(this, binding.root, "Pilih Minimal satu foto produk", true, 10)
            return false
        } else {
            if (binding.inputVideoLink.text.toString().trim().isNotEmpty()) {
                if (youtubeHelper.isYoutubeUrl(binding.inputVideoLink.text.toString())) {
                    if (!youtubeHelper.checkVideoURL(binding.inputVideoLink.text.toString())) {
                        showCustomSnackbar(this, binding.root, getString(R.string.text_please_input_valid_youtube_link), true, 10)
                        return false
                    }
                } else {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_please_input_valid_youtube_link), true, 10)
                    return false
                }
            }
            if (binding.inputName.text.toString().trim().isEmpty()) {
                showCustomSnackbar(this, binding.root, "Masukkan Nama produk", true, 10)
                return false
            } else if (binding.inputCategory.text.toString() == "Pilih Kategori") {
                showCustomSnackbar(this, binding.root, "Pilih Kategori", true, 10)
                return false
            } else {
                if (binding.switchToGrosir.isChecked) {
                    // In grosir mode a weight is needed for unit ids above 5 and must parse to
                    // more than zero; empty or unreadable text is reset to "0" and rejected.
                    if (unitSelected!!.id > 5) {
                        if (binding.inputWeightGrosir.text.toString().trim().isEmpty()) {
                            binding.inputWeightGrosir.setText("0")
                            showCustomSnackbar(this, binding.root, "Masukan " + binding.labelWeightGrosir.text, true, 10)
                            return false
                        } else {
                            var W: String? = Util.getNominal(binding.inputWeightGrosir.text.toString())!!
                            if (W!!.trim().isEmpty()) {
                                W = "0"
                                binding.inputWeightGrosir.setText(W)
                            }
                            try {
                                val doubleWeights = W.toDouble()
                                if (doubleWeights <= 0) {
                                    binding.inputWeightGrosir.setText("0")
                                    showCustomSnackbar(this, binding.root, "Masukan " + binding.labelWeightGrosir.text, true, 10)
                                    return false
                                }
                            } catch (e: NumberFormatException) {
                                binding.inputWeightGrosir.setText("0")
                                showCustomSnackbar(this, binding.root, "Masukan " + binding.labelWeightGrosir.text, true, 10)
                                return false
                            }
                        }
                    }
                    // Store type 3 needs a non-zero purchase price; an empty field counts as "0".
                    if (storeUser.store_type != null) {
                        if (storeUser.store_type!!.id!! == 3) {
                            var s_harga_beli: String? = binding.inputGrosirPurchasePrice.text.toString()
                            if (s_harga_beli!!.trim().isEmpty()) {
                                s_harga_beli = "0"
                            }
                            val str_harga_beli = Util.getNominal(s_harga_beli)!!
                            if ("0" == str_harga_beli) {
                                showCustomSnackbar(this, binding.root, "Harga Beli", true, 10)
                                return false
                            }
                        }
                    }
                    // The minimum purchase must parse as a number other than zero; unreadable text
                    // is reset to "0" and rejected.
                    var s: String? = binding.inputMinPurchase.text.toString()
                    if (s!!.trim().isEmpty()) {
                        s = "0"
                    }
                    val MinPurchase = Util.getNominal(s)
                    try {
                        if (MinPurchase!!.toDouble() == 0.0) {
                            showCustomSnackbar(this, binding.root, "Masukan Pemesanan Minimum", true, 10)
                            return false
                        }
                    } catch (e: NumberFormatException) {
                        binding.inputMinPurchase.setText("0")
                        showCustomSnackbar(this, binding.root, "Masukan Pemesanan Minimum", true, 10)
                        return false
                    }

                    // Both range prices must be non-zero and readable as BigDecimal, and the
                    // minimum may not exceed the maximum: 5000 and 4000 fail, while 5000 and 5000
                    // pass.
                    var PriceMin: String? = null
                    var PriceMax: String? = null
                    var s2: String? = binding.inputPriceMin.text.toString()
                    if (s2!!.trim().isEmpty()) {
                        s2 = "0"
                    }
                    val PriceMinFixed = Util.getNominal(s2)!!
                    if (PriceMinFixed == "0") {
                        showCustomSnackbar(this, binding.root, "Masukan Harga Minimal", true, 10)
                        return false
                    } else {
                        try {
                            val PriceMinBigDecimal = BigDecimal(PriceMinFixed)
                            PriceMin = PriceMinBigDecimal.toString()
                        } catch (e: Exception) {
                            showCustomSnackbar(this, binding.root, "Masukan Harga Minimal yang sesuai", true, 10)
                            return false
                        }
                    }
                    var s3: String? = binding.inputPriceMax.text.toString()
                    if (s3!!.trim().isEmpty()) {
                        s3 = "0"
                    }
                    val PriceMaxFixed = Util.getNominal(s3)!!
                    if (PriceMaxFixed == "0") {
                        showCustomSnackbar(this, binding.root, "Masukan Harga Maksimal", true, 10)
                        return false
                    } else {
                        try {
                            val PriceMaxBigDecimal = BigDecimal(PriceMaxFixed)
                            PriceMax = PriceMaxBigDecimal.toString()
                        } catch (e: Exception) {
                            showCustomSnackbar(this, binding.root, "Masukan Harga Maksimal yang sesuai", true, 10)
                            return false
                        }
                    }
                    val firstBigNumber = BigDecimal(PriceMin)
                    val secondBigNumber = BigDecimal(PriceMax)
                    if (firstBigNumber.compareTo(secondBigNumber) > 0) {
                        showCustomSnackbar(this, binding.root, "Harga Maksimal harus lebih besar dari Harga Minimal", true, 10)
                        return false
                    }
                } else {
                    if (storeUser.store_type != null) {
                        if (storeUser.store_type!!.id!! == 3) {
                            var s_harga_beli: String? = binding.inputPurchasePrice.text.toString()
                            if (s_harga_beli!!.trim().isEmpty()) {
                                s_harga_beli = "0"
                            }
                            val str_harga_beli = Util.getNominal(s_harga_beli)!!
                            if ("0" == str_harga_beli) {
                                showCustomSnackbar(this, binding.root, "Harga Beli", true, 10)
                                return false
                            }
                        }
                    }
                    var s: String? = binding.inputPrice.text.toString()
                    if (s!!.trim().isEmpty()) {
                        s = "0"
                    }
                    if (Util.getNominal(s)!! == "0") {
                        showCustomSnackbar(this, binding.root, "Masukan Harga Produk", true, 10)
                        return false
                    }
                    s = binding.inputStock.text.toString()
                    if (s!!.trim().isEmpty()) {
                        s = "0"
                    }
                    // Stock that is not a whole number is reset to "0", but the check does not
                    // fail on it.
                    var str_stok = Util.getNominal(s)
                    try {
                        str_stok!!.toLong()
                    } catch (e: NumberFormatException) {
                        binding.inputStock.setText("0")
                    }
                    // In single-price mode the weight for unit ids above 5 fails only when it
                    // parses to exactly zero or not at all.
                    if (unitSelected!!.id > 5) {
                        if (binding.inputWeight.text.toString().trim().isEmpty()) {
                            binding.inputWeight.setText("0")
                            showCustomSnackbar(this, binding.root, "Masukan " + binding.labelWeight.text, true, 10)
                            return false
                        } else {
                            var W: String? = Util.getNominal(binding.inputWeight.text.toString())!!
                            if (W!!.trim().isEmpty()) {
                                W = "0"
                                binding.inputWeight.setText(W)
                            }
                            try {
                                val doubleWeights = W.toDouble()
                                if (doubleWeights == 0.0) {
                                    binding.inputWeight.setText("0")
                                    showCustomSnackbar(this, binding.root, "Masukan " + binding.labelWeight.text, true, 10)
                                    return false
                                }
                            } catch (e: NumberFormatException) {
                                binding.inputWeight.setText("0")
                                showCustomSnackbar(this, binding.root, "Masukan " + binding.labelWeight.text, true, 10)
                                return false
                            }
                        }
                    }
                    // The percent must parse as an Int, so "12.5" throws, is reset to "0" and
                    // rejected, and "0" is rejected; a non-zero discounted price is needed as
                    // well.
                    if (binding.switchToDiscount.isChecked) {
                        s = binding.inputDiscount.text.toString()
                        if (s!!.trim().isEmpty()) {
                            s = "0"
                        }
                        str_stok = Util.getNominal(s)
                        try {
                            val diskon = str_stok!!.toInt()
                            if (diskon == 0) {
                                showCustomSnackbar(this, binding.root, "Masukan Diskon", true, 10)
                                return false
                            }
                        } catch (e: NumberFormatException) {
                            binding.inputDiscount.setText("0")
                            showCustomSnackbar(this, binding.root, "Masukan Diskon", true, 10)
                            return false
                        }

                        s = binding.inputPriceDiscount.text.toString()
                        if (s!!.trim().isEmpty()) {
                            s = "0"
                        }
                        val str_price_discount = Util.getNominal(s)!!
                        if ("0" == str_price_discount) {
                            showCustomSnackbar(this, binding.root, "Masukan Harga Diskon", true, 10)
                            return false
                        }
                    }
                }

                if (binding.inputDescription.text.toString().trim().isEmpty()) {
                    showCustomSnackbar(this, binding.root, "Masukkan Deskripsi produk", true, 10)
                    return false
                }
                // Store type 3 cannot save without a supplier, since onSaveClick sends the
                // supplier only when one is set.
                if (storeUser.store_type != null) {
                    if (storeUser.store_type!!.id!! == 3) {
                        if (selectSupplier == null) {
                            showCustomSnackbar(this, binding.root, "Pilih Supplier", true, 10)
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Null info is ignored; the title is asserted, and the thumbnail loads with the current time
     * as its signature string each call.
     */
    fun setDataYoutube(dataInformation: OembedSchema?) {
        if (dataInformation != null) {
            binding.layoutDetailVideoLink.visibility = VISIBLE
            binding.titleVideo.text =
                Util.loadHtmlView(dataInformation.title!!,  binding.titleVideo)
            if (dataInformation.thumbnail_url !=null){
                Util.loadImageWithScale(
                    this,
                    dataInformation.thumbnail_url!!,
                    binding.thumbnailVideo,
                    1,
                    "" + System.currentTimeMillis()
                )
            }
        }
    }



    /**
     * Every request code has its own if, so results are matched only by code; results with other
     * result codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //image
        if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == RESULT_OK) {
                if (resultCode == RESULT_OK) {
                    // The picker hands its image over through Realm. Without realPath the stored
                    // base64 is added and the rows deleted; with a path the file goes to uCrop
                    // first and the rows stay until the crop result comes back.
                    val results = realm.where(BitmapTempBase64::class.java).findAll()
                    if (results.size != 0) {
                        if (results[0]!!.realPath == null) {
                            addPhoto(results[0]!!.base64)
                            realm.beginTransaction()
                            realm.delete(BitmapTempBase64::class.java)
                            realm.commitTransaction()
                        } else {
                            val filePath = results[0]!!.realPath!!

                            //uCrop
                            val pathCrop = "Crop_" + SimpleDateFormat("yyyy_MM_dd_HH_mm").format(
                                Date()
                            ) + ".jpg"
                            ImagePickerHelper.uCrop(
                                this,
                                filePath,
                                Constants.LOCATION_PHOTO_PRODUCT,
                                pathCrop,
                                REQUEST_UCROP_PHOTO
                            )
                        }
                    }
                }
            }
        }

        //ucrop
        if (requestCode == REQUEST_UCROP_PHOTO) {
            if (resultCode == RESULT_OK) {
                // Intent data is asserted whenever the crop succeeds; a missing output Uri shows a
                // failure snackbar instead.
                val resultUri = UCrop.getOutput(data!!)
                if (resultUri != null) {
                    //resize image
                    val bmpResize = ImagePickerHelper.resizeImage(this, resultUri)!!

                    val results = realm.where(BitmapTempBase64::class.java).findAll()
                    val mainHandler = Handler(Looper.getMainLooper())
                    // The new photo is added and the temporary rows deleted in one posted task on
                    // the main looper.
                    mainHandler.post {
                        addPhoto(ImagePickerHelper.convertBase64(bmpResize))
                        if (results.size != 0) {
                            realm.beginTransaction()
                            realm.delete(BitmapTempBase64::class.java)
                            realm.commitTransaction()
                        }
                    }


                } else {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_image), true, 10)
                }
            }
        }

        //category
        if (requestCode == REQUEST_CATEGORY) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish != false) {
                    val commodityName = data.getStringExtra("commodityName")
                    commodityId = data.getIntExtra("commodityId", -1)

                    val subCommodityName = data.getStringExtra("subCommodityName")
                    subCommodityId = data.getIntExtra("subCommodityId", -1)
                    binding.inputCategory.setTextColor(resources.getColor(R.color.grey_darker))
                    binding.inputCategory.setText("$commodityName / $subCommodityName")
                }
            }
        }

        // When the next screen finishes the product, its slug_product and isFinish are passed on
        // to this screen's caller and this screen closes.
        if (requestCode == REQUEST_TRACEABILITY) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish != false) {
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    intent.putExtra("slug_product", data.getStringExtra("slug_product"))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }

        if (requestCode == REQUEST_SHIPPING) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish != false) {
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    intent.putExtra("slug_product", data.getStringExtra("slug_product"))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }

        // After the shipping settings change, storeUser is read again from the application so
        // onAliveSwitchChanged sees the new shipping entries.
        if (requestCode == CHANGE_SHIPPING) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish != false) {
                    storeUser = IxdanexApplication.getInstance(this).storeUser!!
                }
            }
        }
    }

    /**
     * The confirmation closes only through its buttons; "Ya" dismisses it and calls updateProduct.
     */
    fun showDialogUpdateProduct() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this@UpdateProductNewActivity)
        val inflater = this@UpdateProductNewActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        builder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonAction = dialogView.findViewById<TextView>(R.id.buttonAction)

        //store
        val isStoreRetail = if(storeUser?.store_type != null && storeUser!=null)(if(storeUser?.store_type?.id!! > 1)false else true)else true

        val descDef = if(isStoreRetail)"Produkmu akan diperbarui dan dapat di publish jika sudah disetujui oleh Admin Tanira. Apakah kamu Yakin?" else "Informasi Produkmu akan di diperbarui, Apakah kamu yakin?"

        //content
        textTitle.text = "Perbarui Produk"
        textDesc.text = descDef
        buttonCancel.text = "Batal"
        buttonAction.text = "Ya"

        val dialog = builder.create()

        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        buttonAction.setOnClickListener {
            dialog.dismiss()
            updateProduct()
        }

        dialog.setCancelable(false)
        dialog.show()

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Loads all units and picks the product's unit, or the unit named "kg" (any case) when the
     * product has none. Store type 3 then loads suppliers; a failure offers a retry that calls
     * this method again.
     */
    private fun getUnit() {
        showLoading()
        val retryListener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getUnit()
        }
        val dismissListener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        //init
        callbackGetUnit = service.getUnit()
        callbackGetUnit!!.enqueue(object : Callback<UnitSchema?> {
            override fun onResponse(call: Call<UnitSchema?>, response: Response<UnitSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()
                    // The HTTP call can succeed while the body carries another statusCode; that
                    // case shows the body's message instead of using the data.
                    if (schema!!.statusCode == 200) {

                        for (unit in schema.data!!) {
                            if(product!!.unit != null){
                                if (unit.id == product!!.unit!!.id)unitSelected = unit
                            }else{
                                if (unit.name.equals("kg", true))unitSelected = unit
                            }
                        }
                        listUnit.addAll(schema.data!!)

                        if(storeUser.store_type != null){
                            if(storeUser.store_type!!.id!! == 3)getSupplier()
                        }
                    } else {
                        showAlert(
                            getString(R.string.text_warning),
                            schema.message.toString() + "",
                            View.OnClickListener { checkDialogDismissable(dialog) })
                    }
                } else {
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString() + "",
                        View.OnClickListener { checkDialogDismissable(dialog) })
                }
            }

            override fun onFailure(call: Call<UnitSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

    /**
     * Appends every returned supplier to the shared supplier list without clearing it, with the
     * paging arguments shown; a failure offers a retry.
     */
    fun getSupplier() {
        showLoading()
        val retryListener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getSupplier()
        }
        val dismissListener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        //init
        callbackGetSupplier = service.getListSupplier("bearer " + token!!.data, null, null, null, 0,10000)
        callbackGetSupplier!!.enqueue(object : Callback<ResponseGetListSupplierSchema?> {
            override fun onResponse(
                call: Call<ResponseGetListSupplierSchema?>,
                response: Response<ResponseGetListSupplierSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode == 200) {
                        if (schema.data != null) {
                            if (schema.data!!.result != null) {
                                for (supplierData in schema.data!!.result!!) {
                                    adapterSupplier.add(AdapterSupplier(this@UpdateProductNewActivity).apply {
                                        id = supplierData.id
                                        name = supplierData.name
                                        pic = supplierData.pic
                                        phone = supplierData.phone
                                        this.supplierData = supplierData
                                    })
                                }
                            }
                        }

                    } else {
                        showAlert(
                            getString(R.string.text_warning),
                            schema.message.toString() + "",
                            View.OnClickListener { checkDialogDismissable(dialog) })
                    }
                } else {
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString() + "",
                        View.OnClickListener { checkDialogDismissable(dialog) })
                }
            }

            override fun onFailure(call: Call<ResponseGetListSupplierSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }


    // ==================== Address Management ====================

    /**
     * Get supplier addresses from API
     */
    fun getSupplierAddress(supplierId: Long, supplier: ResponseSupplier, bottomDialog: BottomSheetDialog) {
        // Clearing first keeps a previously chosen supplier's addresses out of the list. The
        // address sheet only opens when the response carries data, and then the supplier sheet is
        // closed.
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
                    if (data.statusCode != null && data.statusCode == 200) {
                        if (data.data != null) {
                            for (x in data.data!!) {
                                val datas = AdapterSupplierAddress(this@UpdateProductNewActivity)
                                datas.id = x.id
                                datas.label = x.name
                                // Each row shows the street followed by district, regency and
                                // province names, each added with ", " only when present.
                                var detail = x.street
                                if (x.district != null) {
                                    detail += ", " + x.district?.name
                                }
                                if (x.regency != null) {
                                    detail += ", " + x.regency?.name
                                }
                                if (x.province != null) {
                                    detail += ", " + x.province?.name
                                }
                                datas.detail = detail
                                datas.addressData = x
                                adapterSupplierAddress.add(datas)
                            }

                            bottomDialog.dismiss()
                            showDialogSupplierAddress(supplier)
                        }
                    } else {
                        showCustomSnackbar(this@UpdateProductNewActivity, binding.root, "" + data.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@UpdateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // On failure an alert with retry is shown and the supplier sheet stays open.
            override fun onFailure(call: Call<ResponseGetSupplierListAddressSchema>, t: Throwable) {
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
     * Fetch product details from API
     */
    private fun getDetailProduct() {
        // The only way into initUI: a 200 response stores product and builds the form; any other
        // answer shows an alert and leaves the form empty.
        showLoading()

        val btnRetryClick = View.OnClickListener {
            checkDialogDismissable(dialog)
            getDetailProduct()
        }

        val btnCloseClick = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetProduct = service.getDetailMyProduct("Bearer " + token!!.data!!, slug!!)
        callbackGetProduct!!.enqueue(object : Callback<ResponseGetProductSchema> {
            override fun onResponse(
                call: Call<ResponseGetProductSchema>,
                response: Response<ResponseGetProductSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        product = data.data
                        initUI()
                    } else {
                        showAlert(getString(R.string.text_warning), "" + data.message) {
                            checkDialogDismissable(dialog)
                        }
                    }
                } else {
                    showAlert(getString(R.string.text_warning), Util.parseError(response).toString()) {
                        checkDialogDismissable(dialog)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, btnRetryClick, btnCloseClick)
            }
        })
    }

    /**
     * Update the product's active status, chosen from its stock
     */
    fun activeProduct() {
        // Sets the status from the stock just sent: stock "0" gives status_id 2 and anything else
        // 1. After the success alert, store type 3 goes to shipping selection and other stores
        // finish with isFinish true.
        showLoading()

        val btnRetryClick = View.OnClickListener {
            checkDialogDismissable(dialog)
            activeProduct()
        }

        val btnCloseClick = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        val requestSchema = RequestProductSchema()
        requestSchema.id = param!!.id!!
        requestSchema.status_id = if (param!!.stock.equals("0")) 2 else 1

        callbackUpdateActiveProduct = service.updateActiveProduct(
            "bearer " + token!!.data,
            requestSchema
        )
        callbackUpdateActiveProduct!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        showAlert(getString(R.string.text_success), "" + data.message) {
                            checkDialogDismissable(dialog)

                            // Store type 3 goes on to choose shipping for the product
                            val isSupplier = (storeUser!!.store_type != null &&
                                    storeUser!!.store_type!!.id != null &&
                                    storeUser!!.store_type!!.id!! == 3)

                            if (isSupplier) {
                                val intent = Intent(this@UpdateProductNewActivity, ChooseShippingProductActivity::class.java).apply {
                                    putExtra("slug_product", product!!.slug)
                                    putExtra("isNew", false)
                                }
                                startActivityForResult(intent, REQUEST_SHIPPING)
                            } else {
                                val intent = Intent().apply {
                                    putExtra("isFinish", true)
                                }
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                    } else {
                        showCustomSnackbar(this@UpdateProductNewActivity, binding.root, data.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@UpdateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, btnRetryClick, btnCloseClick)
            }
        })
    }

// The product update and product log requests, their response callbacks and the click handlers
// of their dialogs.

    fun updateProduct() {
        // Sends param through the partner endpoint for partners and the normal one otherwise. A
        // failure offers a retry that sends the same param again.
        showLoading()
        val listener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            updateProduct()
        }
        val listener2: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        if (isPartner) {
            callbackReqUpdateProduct = service.updateProductPartner("bearer " + token!!.data, param!!)
        } else {
            callbackReqUpdateProduct = service.updateProduct("bearer " + token!!.data, param!!)
        }
        callbackReqUpdateProduct?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val message = response.body()
                    if (message!!.statusCode != 200) {
                        val msg: String = message.message!!
                        showCustomSnackbar(this@UpdateProductNewActivity, binding.root, msg, true, 10)
                    } else {
                        // An unchanged harvest date is treated as no new date, so no log request
                        // is sent.
                        if (harvestDate == harvestDateBefore) {
                            harvestDate = null
                        }
                        // Without a new date: grosir products and retail stores or agents get a
                        // success alert and then shipping selection (store type 3) or finish;
                        // other stores continue to activeProduct.
                        if (Util.isTextEmpty(harvestDate)) {
                            if (param!!.product_type_id != null && param!!.product_type_id == 2) {
                                val msg: String? = message.message

                                showAlert(getString(R.string.text_success), "" + msg, View.OnClickListener {
                                    checkDialogDismissable(dialog)
                                    if (storeUser!!.store_type != null && storeUser!!.store_type!!.id == 3) {
                                        val intent = Intent(this@UpdateProductNewActivity, ChooseShippingProductActivity::class.java)
                                        intent.putExtra("slug_product", product!!.slug)
                                        intent.putExtra("isNew", false)
                                        startActivityForResult(intent, REQUEST_SHIPPING)
                                    } else {
                                        val returnIntent = Intent()
                                        returnIntent.putExtra("isFinish", true)
                                        setResult(Activity.RESULT_OK, returnIntent)
                                        finish()
                                    }
                                })
                            } else if (storeUser!!.store_type == null || storeUser!!.store_type!!.id!! <= 1 || isAgent) {
                                val msg: String? = message.message

                                showAlert(getString(R.string.text_success), "" + msg, View.OnClickListener {
                                    checkDialogDismissable(dialog)
                                    if (storeUser!!.store_type != null && storeUser!!.store_type!!.id == 3) {
                                        val intent = Intent(this@UpdateProductNewActivity, ChooseShippingProductActivity::class.java)
                                        intent.putExtra("slug_product", product!!.slug)
                                        intent.putExtra("isNew", false)
                                        startActivityForResult(intent, REQUEST_SHIPPING)
                                    } else {
                                        val returnIntent = Intent()
                                        returnIntent.putExtra("isFinish", true)
                                        setResult(Activity.RESULT_OK, returnIntent)
                                        finish()
                                    }
                                })
                            } else {
                                activeProduct()
                            }
                        } else {
                            // With a new date, the log request is sent first and decides the next
                            // step.
                            createProductLog(param!!.product_type_id!!, param!!.id!!,
                                    harvestDate!!)
                        }
                    }
                } else {
                    showCustomSnackbar(this@UpdateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    /**
     * Sends the harvest date as a product log. Then grosir products get the success alert, stores
     * with a type id above 1 continue to activeProduct, and the rest get the success alert; a
     * failure offers a retry with the same arguments.
     */
    fun createProductLog(productTypeId: Int, productId: Long, harvestDate: String) {
        showLoading()
        val listener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            createProductLog(productTypeId, productId, harvestDate)
        }
        val listener2: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }
        val requestProductLog = RequestProductLog()
        requestProductLog.product_id = productId
        requestProductLog.harvest_date = harvestDate
        this.callbackCreateProductLog = service.createProductLog("bearer " + token!!.data, requestProductLog)
        callbackCreateProductLog?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val message = response.body()
                    if (message!!.statusCode != 200) {
                        val msg: String = message.message!!
                        showCustomSnackbar(this@UpdateProductNewActivity, binding.root, msg, true, 10)
                    } else if (productTypeId == 2) {
                        val msg: String? = message.message

                        showAlert(getString(R.string.text_success), "" + msg, View.OnClickListener {
                            checkDialogDismissable(dialog)
                            if (storeUser!!.store_type != null && storeUser!!.store_type!!.id == 3) {
                                val intent = Intent(this@UpdateProductNewActivity, ChooseShippingProductActivity::class.java)
                                intent.putExtra("slug_product", product!!.slug)
                                intent.putExtra("isNew", false)
                                startActivityForResult(intent, REQUEST_SHIPPING)
                            } else {
                                val returnIntent = Intent()
                                returnIntent.putExtra("isFinish", true)
                                setResult(Activity.RESULT_OK, returnIntent)
                                finish()
                            }
                        })
                    } else {
                        if (storeUser!!.store_type != null && storeUser!!.store_type!!.id!! > 1) {
                            activeProduct()
                        } else {
                            val msg: String? = message.message

                            showAlert(getString(R.string.text_success), "" + msg, View.OnClickListener {
                                checkDialogDismissable(dialog)
                                if (storeUser!!.store_type != null && storeUser!!.store_type!!.id == 3) {
                                    val intent = Intent(this@UpdateProductNewActivity, ChooseShippingProductActivity::class.java)
                                    intent.putExtra("slug_product", product!!.slug)
                                    intent.putExtra("isNew", false)
                                    startActivityForResult(intent, REQUEST_SHIPPING)
                                } else {
                                    val returnIntent = Intent()
                                    returnIntent.putExtra("isFinish", true)
                                    setResult(Activity.RESULT_OK, returnIntent)
                                    finish()
                                }
                            })
                        }
                    }
                } else {
                    showCustomSnackbar(this@UpdateProductNewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

}
