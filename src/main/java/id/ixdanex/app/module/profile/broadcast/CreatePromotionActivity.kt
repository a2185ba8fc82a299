/*
 * Hosts the screen where a user builds a promotion before confirming it, reading quota and
 * subscription data from the launching intent. onCreate inflates the binding and calls initConfig,
 * which opens Realm, clears any leftover temporary images and, only when a subscription arrived,
 * runs initUI and then setListener. The shared fields promotion_type_id, product, demand and
 * selected_subscription_package are filled by the radio listeners and by child-activity results in
 * onActivityResult. isReady checks those fields and the text inputs before they are packed into
 * the intent for ConfirmationPromotionActivity. The Realm instance opened in initConfig stays open
 * until onDestroy.
 */
package id.ixdanex.app.module.profile.broadcast

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityCreatePromotionBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Demand.DemandProduct
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.subscription.SubscriptionPackage
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.home.demand.PickDemandActivity
import id.ixdanex.app.module.home.timeline.PickProductActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImageProcessingHelper
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.math.BigDecimal
import retrofit2.Call
import id.ixdanex.app.model.schema.DetailDemandProductSchema

/**
 * Each picker and the confirmation step are separate activities, so every selection comes back
 * through onActivityResult and is then drawn by loadPhotoProduct, loadPhotoDemand or the image
 * branch.
 */
class CreatePromotionActivity : BaseActivity() {
    lateinit var binding:ActivityCreatePromotionBinding

    /**
     * Request code for ConfirmationPromotionActivity; a matching OK result with isFinish closes
     * this screen too.
     */
    var CODE_CONFIRM = 100
    /**
     * Request code for PickDemandActivity, matched in onActivityResult before reading the "demand"
     * extra.
     */
    var CODE_DEMAND = 101
    lateinit var service:APIHelper
    var token:String? = null
    /**
     * Rewritten on every global layout pass by the listener installed in checkKeyboardHeight.
     */
    var isKeyboardOpen = false
    /**
     * Opened in initConfig and closed in onDestroy; it backs the BitmapTempBase64 table that holds
     * the picked image.
     */
    lateinit var realm: Realm
    /**
     * -1 means no type is chosen yet and isReady rejects it; radioStore sets 1, radioProduct sets
     * 2 and radioDemand sets 3.
     */
    var promotion_type_id = -1
    /**
     * The four counters start from intent extras, but loadFilteredCategory resets them to zero
     * when the transaction status id is 4.
     */
    var count_promo_broadcast = 0
    var count_promo_ads = 0
    var count_promo_timeline = 0
    var count_promo_thread = 0
    /**
     * Sum of the packet-6 values seen by loadFilteredCategory.
     */
    var all_count_promo = 0
    /**
     * Null until PickProductActivity returns one, and set back to null by buttonDeleteProduct;
     * type 2 cannot pass isReady while it is null.
     */
    var product:ResponseProduct? = null
    /**
     * Null until PickDemandActivity returns one, and cleared by buttonDeleteDemand; type 3 cannot
     * pass isReady while it is null.
     */
    var demand:DemandProduct? = null
    /**
     * Required; when the extra is missing the screen shows an error and closes instead of building
     * the UI.
     */
    var mySubscription:SubscriptionResult? = null
    var storeUser:Store? = null
    /**
     * When true, the type is fixed to product, the description limit is 100, and packet 31 is used
     * instead of packet 6.
     */
    var isInstagram = false
    var callbackGetDetailDemandProduct: Call<DetailDemandProductSchema>? = null
    /**
     * Holds at most one package, which is passed to the confirmation screen; it stays null if no
     * matching package is found.
     */
    var selected_subscription_package:ArrayList<SubscriptionPackage>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initConfig, because the status-bar call and the snackbar
        // both use binding.root.
        binding = ActivityCreatePromotionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checks isInitialized because initConfig can throw at the getAPIHelper assertion before
        // realm is assigned.
        if (::realm.isInitialized && !realm.isClosed) {
            realm.close()
        }
    }

    override
    /**
     * Reads every intent extra before anything else, since initUI and loadFilteredCategory depend
     * on mySubscription and isInstagram.
     */
    fun initConfig(){
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        this.count_promo_broadcast = intent.getIntExtra("count_promo_broadcast", 0)
        this.count_promo_ads = intent.getIntExtra("count_promo_ads", 0)
        this.count_promo_timeline = intent.getIntExtra("count_promo_timeline", 0)
        this.count_promo_thread = intent.getIntExtra("count_promo_thread", 0)
        this.mySubscription = intent.getSerializableExtra("mySubscription") as SubscriptionResult?
        this.isInstagram = intent.getBooleanExtra("isInstagram", false)

        // The !! assertion throws if Util cannot supply an APIHelper.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        realm = Realm.getDefaultInstance()
        storeUser = IxdanexApplication.getInstance(this).storeUser
        // Deleting all BitmapTempBase64 rows here means the image branch of onActivityResult can
        // only find an image picked during this visit.
        realm.beginTransaction()
        realm.delete(BitmapTempBase64::class.java)
        realm.commitTransaction()

        // Without a subscription no listeners are attached, so nothing on the screen can start a
        // promotion.
        if(mySubscription!=null){
            initUI()
            setListener()
        } else {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            // The 500 ms delay lets the snackbar appear before the activity finishes.
            Handler().postDelayed({
                finish()
            }, 500)
        }
    }

    override
    fun initUI(){
        // A store_type id of 1 hides the store-info block; any other type shows its name and badge
        // image.
        storeUser?.let {
            it.store_type?.let {
                if (it.id == 1) {
                    binding.storeInfo.visibility = View.GONE
                } else {
                    binding.storeInfo.visibility = View.VISIBLE
                    binding.storeType.text = it.name
                    Util.loadCircleImage(this, Constants.IMG_URL + it.image, binding.storeBadge, "")
                }
            }

            // Kotlin string templates turn a missing photo or updated_at into the text "null", so
            // the URL and the last argument are never empty.
            Util.loadCircleImage(this, Constants.IMG_URL + it.photo?.url, binding.storePhoto, "" + it.photo?.updated_at + "")
            binding.storeName.text = it.name
            binding.storeDesc.text = it.description
        }

        // initUI runs before setListener, so checking radioProduct here fires no listener; that is
        // why promotion_type_id is set and checkCondition is called by hand.
        if (isInstagram) {
            binding.layoutRadioStore.visibility = View.GONE
            binding.layoutRadioDemand.visibility = View.GONE

            promotion_type_id = 2
            binding.radioProduct.isChecked = true

            checkCondition()

            // setFilters replaces the whole filter array, so 100 becomes the only limit on the
            // description field.
            binding.inputDescription.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
            binding.counterDescription.text = "0/100"

            loadPromotionInstagram()
            Util.sendDataToInsider(this,"create_promotion_ads_instagram")
        } else {
            // On the normal path the broadcast quota and package come from loadFilteredCategory.
            loadFilteredCategory()
        }
    }

    override
    /**
     * Each layout row forwards its click to its radio button. Each radio's checked listener sets
     * promotion_type_id and calls checkCondition, which unchecks the other two radios.
     */
    fun setListener(){
        checkKeyboardHeight(binding.root)
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.layoutRadioStore.setOnClickListener {
            binding.radioStore.isChecked = true
        }
        binding.layoutRadioProduct.setOnClickListener {
            binding.radioProduct.isChecked = true
        }
        binding.layoutRadioDemand.setOnClickListener {
            binding.radioDemand.isChecked = true
        }
        // The isChecked guard ignores the false events fired when checkCondition unchecks this
        // radio, so only a selection changes the type.
        binding.radioStore.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked==true) {
                promotion_type_id = 1
                checkCondition()
            }
        }
        binding.radioProduct.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked==true) {
                promotion_type_id = 2
                checkCondition()
            }
        }
        binding.radioDemand.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked==true) {
                promotion_type_id = 3
                checkCondition()
            }
        }
        // The result arrives under Constants.PRODUCT_REQUEST_CODE and is applied by
        // loadPhotoProduct.
        binding.layoutPickProduct.setOnClickListener {
            val intent = Intent(this, PickProductActivity::class.java)
            startActivityForResult(intent, Constants.PRODUCT_REQUEST_CODE)
        }
        // Resets to the picker view, so isReady will again reject type 2 until a new product is
        // picked.
        binding.buttonDeleteProduct.setOnClickListener {
            product = null
            binding.layoutProduct.visibility = View.GONE
            binding.layoutPickProduct.visibility = View.VISIBLE
        }
        binding.layoutPickDemand.setOnClickListener {
            val intent = Intent(this, PickDemandActivity::class.java)
            startActivityForResult(intent, CODE_DEMAND)
        }
        binding.buttonDeleteDemand.setOnClickListener {
            demand = null
            binding.layoutDemand.visibility = View.GONE
            binding.layoutPickDemand.visibility = View.VISIBLE
        }
        // Shows the current length against 2000, or against 100 when isInstagram is set; for
        // example, 37 characters show "37/100".
        binding.inputDescription.addTextChangedListener(object  : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length != 0){
                    if (!isInstagram){
                        binding.counterDescription.text = "${s.toString().length}/2000"
                    } else {
                        binding.counterDescription.text = "${s.toString().length}/100"
                    }
                } else {
                    if (!isInstagram){
                        binding.counterDescription.text = "0/2000"
                    } else {
                        binding.counterDescription.text = "0/100"
                    }

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // The clear button is shown only while the link field has text.
        binding.inputLink.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length != 0){
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.buttonClear.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                binding.inputLink.setText("")
                binding.buttonClear.visibility = View.GONE
            }
        })
        // Permissions are requested first, and the picker opens only through the callback passed
        // in permission().
        binding.buttonUploadDocument.setOnClickListener {
            permission()
        }
        // Removes the stored image rows as well as hiding the preview, so no discarded image stays
        // in Realm.
        binding.buttonDeleteImage.setOnClickListener {
            binding.buttonUploadDocument.visibility = View.VISIBLE
            binding.layoutImageDocument.visibility = View.GONE

            realm.beginTransaction()
            realm.delete(BitmapTempBase64::class.java)
            realm.commitTransaction()
        }

        // Validation runs first; on success a loading dialog is shown for 500 ms, then dismissed
        // just before the confirmation screen starts.
        binding.buttonNext.setOnClickListener {
            if (isReady()) {
                showLoading()
                Handler().postDelayed({

                    checkDialogDismissable(dialog)

                    val intent = Intent(this, ConfirmationPromotionActivity::class.java)
                    intent.putExtra("promotion_type_id", promotion_type_id)
                    // The product and demand are put into the intent even when they don't match
                    // the chosen type; either may be null.
                    intent.putExtra("product", product)
                    intent.putExtra("demand", demand)
                    // Title, description and link are trimmed, just as they were when isReady
                    // checked them.
                    intent.putExtra("title", binding.inputTitle.text.trim().toString())
                    intent.putExtra("description", binding.inputDescription.text.trim().toString())
                    intent.putExtra("subscriptions_package", selected_subscription_package)
                    intent.putExtra("isInstagram", isInstagram)
                    intent.putExtra("link", binding.inputLink.text.trim().toString())
                    // The picked image is not in these extras; it stays in the BitmapTempBase64
                    // table.
                    startActivityForResult(intent, CODE_CONFIRM)
                }, 500)
            }
        }
    }

    /**
     * Asks for the camera permission plus READ_MEDIA_IMAGES on API 33 (TIRAMISU) and above, or
     * external storage read/write on older releases.
     */
    fun permission() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Util.getPermissionManifest(this, permissions, {
            goToImagePicker()
        }, getString(R.string.text_for_accessing_your_camera))
    }

    /**
     * The picker writes its result into Realm, which onActivityResult reads under
     * Constants.IMAGE_PICKER.
     */
    fun goToImagePicker(){
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra(
            "isMultiple",
            false
        ) //for single image picker
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    // counts the broadcast quota (packet 6) of a transaction with status 4
    fun loadFilteredCategory(){
        // When the status id is not 4, the intent's counters are kept and
        // selected_subscription_package stays null.
        this.mySubscription?.let {
            if (it.transaction?.transaction_status_id == 4){
                all_count_promo = 0
                this.count_promo_broadcast = 0
                this.count_promo_timeline = 0
                this.count_promo_ads = 0
                this.count_promo_thread = 0

                it.subscriptions_package?.let { subscriptions_package ->
                    for (sp in subscriptions_package){
                        // value!! throws if a packet-6 entry has no value. With several packet-6
                        // entries, the total adds them all, count_promo_broadcast keeps the last
                        // value, and the list keeps the last positive one; values 3 then 0 give a
                        // total of 3, a count of 0, and the first package selected.
                        if (sp.subscriptions_packet_id == 6L) {
                            count_promo_broadcast = sp.value!!.toInt()
                            all_count_promo += count_promo_broadcast
                            if(count_promo_broadcast>0){
                                // A new list is created each time, so an earlier match is replaced
                                // rather than added to.
                                selected_subscription_package = ArrayList()
                                selected_subscription_package!!.add(sp)
                            }
                        }
                    }
                }
            }

        }
    }

    // picks the Instagram package (packet 31) of a transaction with status 4
    fun loadPromotionInstagram(){
        // Unlike the broadcast path, the package's value isn't checked; the last packet-31 entry
        // wins.
        this.mySubscription?.let {
            if (it.transaction?.transaction_status_id == 4){
                it.subscriptions_package?.let { subscriptions_package ->
                    for (sp in subscriptions_package){
                        if (sp.subscriptions_packet_id == 31L) {
                            selected_subscription_package = ArrayList()
                            selected_subscription_package!!.add(sp)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows only the section for the chosen type and unchecks the other two radios; -1 or any
     * other value changes nothing.
     */
    fun checkCondition() {
        when(promotion_type_id){
            1 -> {
                binding.layoutStore.visibility = View.VISIBLE
                binding.layoutPickProduct.visibility = View.GONE
                binding.layoutProduct.visibility = View.GONE
                binding.layoutPickDemand.visibility = View.GONE
                binding.layoutDemand.visibility = View.GONE

                binding.radioProduct.isChecked = false
                binding.radioDemand.isChecked = false
            }
            2 -> {
                binding.layoutStore.visibility = View.GONE
                // A product already picked stays displayed when the user switches back to type 2.
                if (product!=null){
                    binding.layoutPickProduct.visibility = View.GONE
                    binding.layoutProduct.visibility = View.VISIBLE
                } else {
                    binding.layoutPickProduct.visibility = View.VISIBLE
                    binding.layoutProduct.visibility = View.GONE
                }
                binding.layoutPickDemand.visibility = View.GONE
                binding.layoutDemand.visibility = View.GONE

                binding.radioStore.isChecked = false
                binding.radioDemand.isChecked = false
            }

            3 -> {
                binding.layoutStore.visibility = View.GONE
                binding.layoutPickProduct.visibility = View.GONE
                binding.layoutProduct.visibility = View.GONE

                // A demand already picked stays displayed when the user switches back to type 3.
                if (demand!=null){
                    binding.layoutPickDemand.visibility = View.GONE
                    binding.layoutDemand.visibility = View.VISIBLE
                } else {
                    binding.layoutPickDemand.visibility = View.VISIBLE
                    binding.layoutDemand.visibility = View.GONE
                }
                binding.radioProduct.isChecked = false
                binding.radioStore.isChecked = false
            }
        }
    }

    private fun checkKeyboardHeight(parentLayout: View) {
        val statusHeight = Util.getStatusBarHeight(this)
        // The toolbar is pushed below the status bar by setting its top margin to the status-bar
        // height.
        var layoutParams = binding.toolbar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = statusHeight
        var previousHeightDifference = 0
        parentLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                val r = Rect()

                parentLayout.getWindowVisibleDisplayFrame(r)

                val screenHeight = parentLayout.rootView.height

                // The keyboard height is the root height minus the bottom of the visible frame;
                // for example, 2000 - 1200 = 800 px.
                val keypadHeight = screenHeight - r.bottom
                previousHeightDifference = keypadHeight

                // Gaps of 100 px or less count as no keyboard. A larger gap becomes bottom padding
                // so the inputs stay above the keyboard.
                if (keypadHeight > 100) {
                    // keyboard is opened
                    isKeyboardOpen = true
                    binding.root.setPadding(0, 0, 0, keypadHeight)
                } else {
                    // keyboard is closed
                    isKeyboardOpen = false
                    binding.root.setPadding(0, 0, 0, 0)
                }
            }
        })
    }

    /**
     * The checks run in order, and the first failure shows its snackbar and returns false; each
     * message is specific to that check.
     */
    fun isReady():Boolean{
        if (promotion_type_id == -1) {
            showCustomSnackbar(this, binding.root, "Mohon pilih kategori yang ingin kamu promosikan", true, 10)
            return false
        }

        if (promotion_type_id == 2) {
            if (product == null) {
                showCustomSnackbar(this, binding.root, "Mohon pilih produk yang ingin kamu promosikan", true, 10)
                return false
            }
        }

        if (promotion_type_id == 3) {
            if (demand == null) {
                showCustomSnackbar(this, binding.root, "Mohon pilih permintaan yang ingin kamu promosikan", true, 10)
                return false
            }
        }

        val title = binding.inputTitle.text.trim().toString()
        if (Util.isTextEmpty(title)) {
            showCustomSnackbar(this, binding.root, "Mohon masukkan judul promosi", true, 10)
            return false
        }

        val description = binding.inputDescription.text.trim().toString()
        if (Util.isTextEmpty(description)) {
            showCustomSnackbar(this, binding.root, "Mohon masukkan deskripsi promosi", true, 10)
            return false
        }


        // The link is optional; a non-empty link fails when Util.checkUrlValidation returns empty
        // text.
        val link = binding.inputLink.text.trim().toString()

        if (!Util.isTextEmpty(link)){
            val correctLink = Util.checkUrlValidation(link)
            if (Util.isTextEmpty(correctLink)){

                showCustomSnackbar(this, binding.root, "Format tautan produk tidak valid", true, 10)
                return false
            }
        }

        return true
    }

    fun loadPhotoProduct(){
        // Does nothing when product is null; the discount and wholesale views are hidden first so
        // that state from a previous product never carries over.
        if (product!=null){
            binding.layoutPickProduct.visibility = View.GONE
            binding.layoutProduct.visibility = View.VISIBLE

            binding.labelGrosir.visibility = View.GONE
            binding.priceNormal.visibility = View.GONE
            binding.discount.visibility = View.GONE
            binding.nameProduct.text = Util.checkSensored(product!!.title)

            // For product_type_id 2 a range price is shown: both ends, whichever end is non-zero,
            // or " - " when both are 0. For example, a min of 10000 and a max of 0 show only the
            // minimum per unit.
            if (product!!.product_type_id == 2) { // product grosir
                binding.labelGrosir.visibility = View.VISIBLE
                val unitName = product!!.unit?.name
                // Both price and alt_price are asserted non-null, so a missing one throws here.
                val min = product!!.price!!.toLong()
                val max = product!!.alt_price!!.toLong()
                when {
                    min != 0L -> {
                        if (max != 0L) {
                            binding.priceProduct.text = getString(R.string.text_idr) + " ${Util.amountAdapterBig("$min")} - ${Util.amountAdapterBig("$max")}/$unitName"
                        }
                        else {
                            binding.priceProduct.text = getString(R.string.text_idr) + " ${Util.amountAdapterBig("$min")}/$unitName"
                        }
                    }
                    max != 0L -> {
                        binding.priceProduct.text = getString(R.string.text_idr) + " ${Util.amountAdapterBig("$max")}/$unitName"
                    }
                    else -> {
                        binding.priceProduct.text = getString(R.string.text_idr) + " - /$unitName"
                    }
                }
            } else {
                binding.labelGrosir.visibility = View.GONE

                // The discount is asserted non-null; any value above zero shows the struck-through
                // normal price and the percentage.
                val isDiscount:Boolean = product!!.discount!! > 0.00
                var price = getString(R.string.text_idr)+Util.amountAdapterBig(product!!.price)
                var unitName = if(product!!.unit!=null){
                    " / "+product!!.unit?.name
                } else {
                    ""
                }

                // For packet 1, the price is multiplied by the minimum purchase, which falls back
                // to "1" when it is null or "0". For example, a price of 5000 with min_purchase
                // "3" gives 15000, shown per "3" units.
                val quantity = if (product!!.packet == 1) {
                    var minPurchase = "1"
                    if (product!!.min_purchase != null) {
                        if (product!!.min_purchase != "0"){
                            minPurchase = product!!.min_purchase!!
                        }
                    }
                    price = getString(R.string.text_idr)+Util.amountAdapterBig(BigDecimal(product!!.price).multiply(BigDecimal(minPurchase)).toString())
                    if(product!!.unit!=null){
                        unitName = " /"+Util.amountAdapterBig(minPurchase)+" "+product!!.unit?.name
                    }
                    minPurchase
                } else {
                    "1"
                }

                if (isDiscount){
                    price = price+unitName
                    // The normal price is scaled by the same quantity as the selling price, so the
                    // two figures compare like with like.
                    val normalPrice = if (product!!.packet == 1) {
                        BigDecimal(product!!.normal_price).multiply(BigDecimal(quantity)).toString()
                    } else{
                        product!!.normal_price
                    }

                    binding.priceNormal.visibility = View.VISIBLE
                    binding.discount.visibility = View.VISIBLE

                    // The discount percentage is truncated to an integer before formatting; for
                    // example, 12.5 shows as 12.
                    binding.discount.text = "Diskon  "+Util.getNominal(product!!.discount!!.toInt().toString())+"%"
                    binding.priceNormal.text = "Rp "+Util.amountAdapterBig(normalPrice)+unitName
                    binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                } else {
                    price = price+unitName
                    binding.priceNormal.visibility = View.GONE
                    binding.discount.visibility = View.GONE
                }
                binding.priceProduct.text = price
            }

            // Without a photo, the URL sent to loadRoundedImage is Constants.IMG_URL alone.
            var photoProduct = "" // default empty
            var updateAtPhoto = ""
            product!!.photo?.let {
                photoProduct = it.url.toString()
                updateAtPhoto = it.updated_at.toString()
            }
            Util.loadRoundedImage(this, Constants.IMG_URL + photoProduct, binding.photoProduct, 4, 1, "" + updateAtPhoto + "")
        }
    }

    fun loadPhotoDemand(){
        binding.layoutPickDemand.visibility = View.GONE
        binding.layoutDemand.visibility = View.VISIBLE
        binding.nameDemand.text = Util.checkSensored(demand?.title)
        // Both prices are asserted non-null, so this throws if demand or either price is null. The
        // same three-way range display as wholesale products follows.
        val min = demand?.start_price!!
        val max = demand?.end_price!!

        when {
            min != 0L -> {
                if (max != 0L) {
                    binding.demandPrice.text = getString(R.string.text_idr) + " ${Util.amountAdapterBig("$min")} - ${Util.amountAdapterBig("$max")}"
                }
                else {
                    binding.demandPrice.text = getString(R.string.text_idr) + " ${Util.amountAdapterBig("$min")}"
                }
            }
            max != 0L -> {
                binding.demandPrice.text = getString(R.string.text_idr) + " ${Util.amountAdapterBig("$max")}"
            }
            else -> {
                binding.demandPrice.text = getString(R.string.text_idr) + " - "
            }
        }

        var photoProduct = "" // default empty
        var updateAtPhoto = ""

        demand?.photo?.let { photo ->
            photoProduct = photo.url.toString()
            updateAtPhoto = photo.updated_at.toString()
        }

        Util.loadRoundedImage(this, Constants.IMG_URL + photoProduct, binding.photoDemand, 4, 1, "" + updateAtPhoto + "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A product counts only if the picker returned OK with isFinish set; data!! throws on an
        // OK result with no intent.
        if (requestCode == Constants.PRODUCT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    data.getStringExtra("slug_product")
                    product = data.getSerializableExtra("product") as ResponseProduct?

                    loadPhotoProduct()
                }
            }
        } else if (requestCode == Constants.IMAGE_PICKER){
            if (resultCode == RESULT_OK){
                // initConfig and buttonDeleteImage clear this table, so its first row is the image
                // chosen in the picker that just closed.
                val bitmap = realm.where(BitmapTempBase64::class.java).findAll()
                if (bitmap.size != 0){
                    val base64 = realm.where(BitmapTempBase64::class.java).findFirst()
                    base64?.let {
                        it.base64?.let {
                            val imgProcessor = ImageProcessingHelper(this)
                            val decodeBase64 = imgProcessor.base64ConvertBitmap(it)
                            // The Base64 text is decoded to a bitmap for the preview, and the
                            // row's realPath is passed as the last argument.
                            Util.loadRoundedImage(this, decodeBase64, binding.imageDocument, 8, 1, ""+base64.realPath)
                            binding.buttonUploadDocument.visibility = View.GONE
                            binding.layoutImageDocument.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else if (requestCode==CODE_CONFIRM){
            // Passes isFinish back to this screen's own caller and closes, so a finished
            // confirmation ends both screens.
            if (resultCode == Activity.RESULT_OK){
                if (data!=null){
                    if (data.getBooleanExtra("isFinish", false)){
                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        } else if (requestCode == CODE_DEMAND){
            if (resultCode == Activity.RESULT_OK){
                if (data!=null){
                    // Only a result flagged isFinish replaces demand, which loadPhotoDemand then
                    // renders.
                    if (data.getBooleanExtra("isFinish", false)){
                        demand = data.getSerializableExtra("demand") as DemandProduct?
                        loadPhotoDemand()
                    }
                }
            }
        }
    }
}
