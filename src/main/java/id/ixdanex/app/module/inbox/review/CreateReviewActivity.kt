/*
 * Collects a product rating, optional photos and, when the store has not been rated yet, a store
 * rating for one transaction, then submits them. initConfig reads the intent extras and starts
 * getTransactionDetail. On success that calls getReviewStore, which calls initUI whether or not
 * its own lookup succeeds; initUI then fills the views and wires the listeners. Each picked photo
 * goes from the picker to a Realm BitmapTempBase64 row, through an optional UCrop step, and then
 * into base64_photo and addPhoto. ratingProduct and ratingStore decide both how the send button
 * looks and whether isReady lets createReview run, and createReview may chain createReviewStore.
 */
package id.ixdanex.app.module.inbox.review

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RatingBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.yalantis.ucrop.UCrop

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterImageCreateProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityCreateReviewBinding
import id.ixdanex.app.databinding.ItemAdapterImageCreateProductBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.review.RequestReview
import id.ixdanex.app.model.review.RequestReviewPhoto
import id.ixdanex.app.model.review.RequestReviewStore
import id.ixdanex.app.model.review.ResponseReviewStore
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.model.schema.review.ResponseCreateReviewSchema
import id.ixdanex.app.model.schema.review.ResponseGetReviewStoreSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateReviewActivity: BaseActivity() {
    lateinit var binding: ActivityCreateReviewBinding
    lateinit var service: APIHelper
    lateinit var adapter: ItemAdapter<AdapterImageCreateProduct>
    lateinit var fastAdapter: FastAdapter<AdapterImageCreateProduct>
    lateinit var realm: Realm
    /**
     * Set only from the "idTransaction" extra; whether that extra is present decides if initConfig
     * continues or finishes.
     */
    var idTransaction: String? = null
    /**
     * Falls back to -1L when the extra is absent. initUI compares it with each transaction item's
     * product_id to find the item being reviewed.
     */
    var idProduct: Long? = null
    /**
     * Filled by getTransactionDetail on statusCode 200. initUI and createReviewStore dereference
     * it with !!, so they must run only after that call has succeeded.
     */
    var transaction: ResponseTransaction? = null
    /**
     * Non-null means the store already has a review. initUI then preselects its value, the store
     * icons get no click listeners, and createReview finishes without calling createReviewStore.
     */
    var reviewStore: ResponseReviewStore? = null
    /**
     * Zero means "not rated"; isReady treats 0.0 in either rating field as missing input.
     */
    var ratingProduct: Double = 0.0
    var ratingStore: Double = 0.0
    var token: Token? = null
    /**
     * Holds one encoded image between the picker or crop result and addPhoto, which resets it to
     * "" after use.
     */
    var base64_photo: String? = null
    /**
     * Passed to ImagePickerHelper.uCrop and matched again in onActivityResult to recognise the
     * crop result.
     */
    var REQUEST_UCROP_PHOTO = 11113
    /**
     * Copied from the matching item in initUI and sent as transaction_item_id. It stays null if no
     * item matches, but initUI then finishes.
     */
    var idTransactionItem: Long? = null

    /**
     * Each pending call is kept in a field so onDestroy can cancel it.
     */
    var callbackGetTransaction: Call<ResponseGetTransactionDetailSchema>? = null
    var callbackGetReviewStore: Call<ResponseGetReviewStoreSchema>? = null
    var callbackCreateReview: Call<ResponseCreateReviewSchema>? = null
    var callbackCreateReviewStore: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        callbackCreateReview?.cancel()
        callbackCreateReviewStore?.cancel()
        callbackGetTransaction?.cancel()
        callbackGetReviewStore?.cancel()
        // realm exists only if initConfig got past its idTransaction check, so the guard avoids
        // touching an uninitialised lateinit.
        if (::realm.isInitialized) realm.close()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Finishes without calling setResult, so the caller receives Android's default
        // RESULT_CANCELED.
        finish()
    }

    override fun initConfig() {
        // Without an idTransaction extra the activity finishes before service, adapter and realm
        // exist. onDestroy closes realm only if it was initialized, and otherwise touches only the
        // nullable call fields.
        if (intent.getStringExtra("idTransaction") != null) {
            idTransaction = intent.getStringExtra("idTransaction")
            idProduct = intent.getLongExtra("idProduct",-1L)
            realm = Realm.getDefaultInstance()
            token = IxdanexApplication.getInstance(this).token
            // The !! throws if Util.getAPIHelper returns null, before any request is sent.
            service = Util.getAPIHelper(this)!!
            adapter = ItemAdapter()
            fastAdapter = FastAdapter.with(adapter)
            // initUI is not called here; it runs only after the review store lookup completes,
            // because it needs both transaction and reviewStore.
            getTransactionDetail()
        }else finish()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Tulis Ulasan"

        // Photo thumbnails scroll horizontally inside the page.
        binding.revListPhoto.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPhoto.adapter = fastAdapter
        binding.revListPhoto.isNestedScrollingEnabled = false

        // The loop has no break, so if several items match idProduct the last one wins. For
        // example, with idProduct 42 and items whose product_id values are 7 and 42, the second
        // item is chosen.
        var product: ResponseProduct? = null
        transaction!!.items!!.forEach {
            if (idProduct == it.product_id!!.toLong()) {
                idTransactionItem = it.product!!.transaction_item_id
                product = it.product!!
            }
        }

        // If no item matched, the activity finishes and setListener is never reached.
        if (product != null){
            binding.nameProduct.text = product!!.title
            var imgProduct = ""
            var lastEditedImgProduct = ""
            // Without a photo, both strings stay empty and are passed as they are to the image
            // loader.
            if (product!!.photo != null) {
                imgProduct = Constants.IMG_URL + product!!.photo!!.url!!
                lastEditedImgProduct = Constants.IMG_URL + product!!.photo!!.updated_at!!
            }
            Util.loadRoundedImageWithScale(this, imgProduct, binding.productPhoto, 8, 1, lastEditedImgProduct)


            binding.storeName.text = transaction!!.store!!.name

            var imgStore = ""
            var lastEditedImgStore = ""
            if (transaction!!.store!!.photo != null) {
                imgStore = Constants.IMG_URL + transaction!!.store!!.photo!!.url!!
                lastEditedImgStore = Constants.IMG_URL + transaction!!.store!!.photo!!.updated_at!!
            }
            Util.loadCircleImage(this, imgStore, binding.storePhoto, lastEditedImgStore)


            // Shows the stored store rating. Values other than 1–3 change no icons but are still
            // stored in ratingStore.
            if (reviewStore != null){
                setRatingStore(reviewStore!!.value!!.toInt())
            }
            // Runs once before the listeners exist. Since ratingProduct starts at 0.0, the button
            // starts in its grey style.
            setActiveButtonSend()
            setListener()
        }else finish()
    }

    /**
     * Uses exact float comparisons, so a fractional value such as 2.5 matches no branch and leaves
     * the label as it was, yet is still stored in ratingProduct.
     */
    fun setRatingProduct(rating: Float){
        if (rating == 0.toFloat()) {
            binding.labelRatingStatus.text = "Ketuk Bintang"
            binding.labelRatingStatus.setTextColor(resources.getColor(R.color.grey))
        }else if (rating == 1.toFloat()){
            binding.labelRatingStatus.text = "Mengecewakan"
            binding.labelRatingStatus.setTextColor(resources.getColor(R.color.grey_darker))
        }else if (rating == 2.toFloat()){
            binding.labelRatingStatus.text = "Kurang Puas"
            binding.labelRatingStatus.setTextColor(resources.getColor(R.color.grey_darker))
        }else if (rating == 3.toFloat()){
            binding.labelRatingStatus.text = "Cukup Puas"
            binding.labelRatingStatus.setTextColor(resources.getColor(R.color.grey_darker))
        }else if (rating == 4.toFloat()){
            binding.labelRatingStatus.text = "Puas!"
            binding.labelRatingStatus.setTextColor(resources.getColor(R.color.grey_darker))
        }else if (rating == 5.toFloat()){
            binding.labelRatingStatus.text = "Sangat Puas!"
            binding.labelRatingStatus.setTextColor(resources.getColor(R.color.grey_darker))
        }

        // The value is stored regardless of which branch matched, and the button style is then
        // refreshed.
        ratingProduct = rating.toDouble()
        setActiveButtonSend()
    }

    /**
     * Exactly one of the three icons gets its active drawable and only its description is shown.
     * Any other integer skips the UI changes but is still stored.
     */
    fun setRatingStore(rating: Int){
        when(rating) {
            1 -> {
                Util.loadImage(this, R.drawable.rate_1_store, binding.imgRatingStore1, 2, "")
                Util.loadImage(this, R.drawable.rate_2_store_disable, binding.imgRatingStore2, 2, "")
                Util.loadImage(this, R.drawable.rate_3_store_disable, binding.imgRatingStore3, 2, "")
                binding.descRatingStore1.visibility = View.VISIBLE
                binding.descRatingStore2.visibility = View.GONE
                binding.descRatingStore3.visibility = View.GONE
            }
            2 -> {
                Util.loadImage(this, R.drawable.rate_1_store_disable, binding.imgRatingStore1, 2, "")
                Util.loadImage(this, R.drawable.rate_2_store, binding.imgRatingStore2, 2, "")
                Util.loadImage(this, R.drawable.rate_3_store_disable, binding.imgRatingStore3, 2, "")
                binding.descRatingStore1.visibility = View.GONE
                binding.descRatingStore2.visibility = View.VISIBLE
                binding.descRatingStore3.visibility = View.GONE
            }
            3 -> {
                Util.loadImage(this, R.drawable.rate_1_store_disable, binding.imgRatingStore1, 2, "")
                Util.loadImage(this, R.drawable.rate_2_store_disable, binding.imgRatingStore2, 2, "")
                Util.loadImage(this, R.drawable.rate_3_store, binding.imgRatingStore3, 2, "")
                binding.descRatingStore1.visibility = View.GONE
                binding.descRatingStore2.visibility = View.GONE
                binding.descRatingStore3.visibility = View.VISIBLE
            }
        }

        ratingStore = rating.toDouble()
        setActiveButtonSend()
    }

    /**
     * Builds the permission list by SDK level: READ_MEDIA_IMAGES from TIRAMISU on, and the two
     * external storage permissions below it. CAMERA is requested in both cases.
     */
    fun permission(){
        val permission = arrayListOf<String>()
        permission.add("android.permission.CAMERA")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission.add("android.permission.READ_MEDIA_IMAGES")
        } else {
            permission.add("android.permission.WRITE_EXTERNAL_STORAGE")
            permission.add("android.permission.READ_EXTERNAL_STORAGE")
        }
        // imagePicker is handed to Util.getPermissionManifest as the callback, together with the
        // explanation string.
        Util.getPermissionManifest(this, permission, {
            imagePicker()
        }, getString(R.string.text_for_accessing_your_camera))
    }

    fun imagePicker(){
        // true for multi image picker / false for only once image.
        val intent = Intent(this, NewImagePickerActivity::class.java)
        // Asks the picker for a single image, so each pick adds at most one photo.
        intent.putExtra("isMultiple", false)
        // The result comes back to onActivityResult under Constants.IMAGE_PICKER.
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    override fun setListener() {

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.textAddProductPhoto.setOnClickListener {
            permission()
        }

        binding.btnAddProductPhoto.setOnClickListener {
            permission()
        }

        // Attaches a click hook to each photo row's btnRemove. onBind returns null for other
        // holder types, so those rows get no hook.
        fastAdapter.addEventHook(object: ClickEventHook<AdapterImageCreateProduct>(){

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    if (viewHolder.binding is ItemAdapterImageCreateProductBinding) {
                        (viewHolder.binding as ItemAdapterImageCreateProductBinding).btnRemove
                    } else null
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterImageCreateProduct>,
                item: AdapterImageCreateProduct
            ) {
                // Removes the tapped row by the position the hook reports, then refreshes the
                // whole list.
                adapter.remove(position)
                fastAdapter.notifyAdapterDataSetChanged()

                // When the last photo is removed, the large add button returns in place of the
                // text link.
                if (adapter.adapterItemCount == 0){
                    binding.textAddProductPhoto.visibility = View.GONE
                    binding.btnAddProductPhoto.visibility = View.VISIBLE
                }
            }
        })

        // Every change of the product rating bar goes through setRatingProduct, which updates the
        // label, ratingProduct and the button.
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                setRatingProduct(rating)
            }

        // The store rating options are clickable only when no store review exists; otherwise the
        // preselected value stays fixed.
        if (reviewStore == null) {
            binding.ratingStore1.setOnClickListener {
                setRatingStore(1)
            }
            binding.ratingStore2.setOnClickListener {
                setRatingStore(2)
            }
            binding.ratingStore3.setOnClickListener {
                setRatingStore(3)
            }
        }

        binding.btnSendReview.setOnClickListener {
            // Passing true makes isReady show a snackbar naming the missing rating instead of
            // failing silently.
            if (isReady(true)) {
                createReview()
            }
        }

    }

    fun addPhoto(){
        val photo = AdapterImageCreateProduct(this)
        // The id is the count plus one. With two photos already present, the new one gets id 3;
        // after a removal, a new photo can receive an id already used.
        photo.id = (adapter.adapterItemCount + 1).toLong()
        photo.base64 = base64_photo
        adapter.add(photo)

        // This is always true right after add, so the list and the text link show and the large
        // button hides.
        if (adapter.adapterItemCount > 0){
            binding.revListPhoto.visibility = View.VISIBLE
            binding.textAddProductPhoto.visibility = View.VISIBLE
            binding.btnAddProductPhoto.visibility = View.GONE
        }
        base64_photo = ""
    }

    /**
     * Changes only the look of the button. The click handler still calls isReady(true) on its own.
     */
    fun setActiveButtonSend(){
        if (isReady()){
            binding.btnSendReview.setBackgroundResource(R.drawable.rounded_bg_4dp_primary)
            binding.textBtnSendReview.setTextColor(resources.getColor(R.color.white))
        }else {
            binding.btnSendReview.setBackgroundResource(R.drawable.rounded_bg_4dp_grey_super_soft3)
            binding.textBtnSendReview.setTextColor(resources.getColor(R.color.grey2))
        }
    }

    fun isReady(show: Boolean = false): Boolean {
        // The product rating is checked first, so when both ratings are zero only the product
        // message appears.
        if (ratingProduct == 0.toDouble()){
            if (show) showCustomSnackbar(this, binding.root, "Beri Rating produk ini", true, 10)
            return false
        }else if (ratingStore == 0.toDouble()){
            if (show) showCustomSnackbar(this, binding.root, "Beri Penilaian kios ini", true, 10)
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result from ImagePicker
        if (requestCode == Constants.IMAGE_PICKER && resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK) {
                // Reads every BitmapTempBase64 row and uses only the first one.
                val results =
                    realm.where(BitmapTempBase64::class.java).findAll()
                if (results.size != 0) {
                    // A row without realPath already carries base64 data and is added directly; a
                    // row with a path is sent to cropping first.
                    if (results[0]!!.realPath == null) {
                        base64_photo = results[0]!!.base64
                        addPhoto()

                    } else {
                        val pathImage = results[0]!!.realPath
                        val timestamp =
                            SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        val imageName = "Crop_$timestamp.jpg"
                        // The cropped image returns to this method under REQUEST_UCROP_PHOTO.
                        ImagePickerHelper.uCrop(this, pathImage!!, Constants.LOCATION_PHOTO_PRODUCT, imageName, REQUEST_UCROP_PHOTO)
                    }
                }
            }
        }

        // result from UCrop
        if(requestCode == REQUEST_UCROP_PHOTO && resultCode == RESULT_OK) {
            val resultUri = UCrop.getOutput(data!!)
            if (resultUri != null) {
                // The !! throws if resizeImage returns null for the cropped Uri.
                val scaledBitmap = ImagePickerHelper.resizeImage(this, resultUri)!!

                val handler = Handler(Looper.getMainLooper())
                // Posting to the main looper queues the encoding and addPhoto to run after
                // onActivityResult has returned.
                handler.post {
                    //run on ui thread
                    base64_photo = ImagePickerHelper.convertBase64(scaledBitmap)
                    addPhoto()
                }

            }else {
                showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_image),true, 10)
            }
        }

    }

    fun getTransactionDetail() {
        // Every outcome below dismisses the dialog returned by getDialog. The reload listener
        // dismisses it and runs this method again.
        showLoading()
        val reloadListener = View.OnClickListener {
            getDialog()!!.dismiss()
            getTransactionDetail()
        }
        val cancelListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // The header is the literal "bearer " followed by token.data.
        callbackGetTransaction = service.getDetailTransaction("bearer ${token!!.data}", idTransaction!!)
        callbackGetTransaction!!.enqueue(object : Callback<ResponseGetTransactionDetailSchema?> {
            override fun onResponse(
                call: Call<ResponseGetTransactionDetailSchema?>,
                response: Response<ResponseGetTransactionDetailSchema?>
            ) {
                getDialog()!!.dismiss()
                if (response.isSuccessful) {
                    val it = response.body()!!
                    // statusCode comes from the response body, separate from the HTTP status. Only
                    // 200 continues to getReviewStore; any other value shows its message and
                    // initUI never runs.
                    when (it.statusCode) {
                        200 -> {
                            transaction = it.data
                            getReviewStore()
                        }
                        else -> {
                            showCustomSnackbar(this@CreateReviewActivity, binding.root, it.message!!,true, 10)
                        }
                    }
                }else {
                    // A non-2xx HTTP response is turned into text by Util.parseError, and the !!
                    // throws if that returns null.
                    val errStr = Util.parseError(response)!!
                    showCustomSnackbar(this@CreateReviewActivity, binding.root, errStr, true, 10)
                }
            }

            override fun onFailure(
                call: Call<ResponseGetTransactionDetailSchema?>,
                throwable: Throwable
            ) {
                getDialog()!!.dismiss()
                // handleLoadFailure receives reloadListener, whose click reruns this whole lookup.
                handleLoadFailure(throwable, reloadListener, cancelListener)
            }

        })
    }

    /**
     * Any outcome, including a network failure, ends in initUI. reviewStore is set only on
     * statusCode 200, so in every other case the screen asks for a store rating and later calls
     * createReviewStore.
     */
    fun getReviewStore() {
        showLoading()
        // Keyed by the transaction id, which getTransactionDetail has already filled.
        callbackGetReviewStore = service.getReviewStore("bearer ${token!!.data}", transaction!!.id!!.toLong())
        callbackGetReviewStore!!.enqueue(object : Callback<ResponseGetReviewStoreSchema?> {
            override fun onResponse(
                call: Call<ResponseGetReviewStoreSchema?>,
                response: Response<ResponseGetReviewStoreSchema?>
            ) {
                getDialog()!!.dismiss()
                if (response.isSuccessful) {
                    val it = response.body()!!
                    when (it.statusCode) {
                        200 -> {
                            reviewStore = it.data
                        }
                    }
                }
                initUI()
            }

            override fun onFailure(
                call: Call<ResponseGetReviewStoreSchema?>,
                throwable: Throwable
            ) {
                getDialog()!!.dismiss()
                initUI()
            }

        })
    }

    fun createReview() {
        showLoading()
        val reloadListener = View.OnClickListener {
            getDialog()!!.dismiss()
            createReview()
        }
        val cancelListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val modelReview = RequestReview()
        modelReview.transaction_item_id = idTransactionItem
        modelReview.product_id = idProduct
        modelReview.text = binding.inputReview.text.toString()
        // The rating bar value is truncated to an Int, so 4.5 is sent as 4.
        modelReview.value = binding.ratingBar.rating.toInt()

        val modelImageReview: ArrayList<RequestReviewPhoto> = arrayListOf()
        // Each remaining photo becomes one RequestReviewPhoto with a ".jpg" extension and its
        // base64 text, in adapter order.
        adapter.adapterItems.forEach {
            val modelImage = RequestReviewPhoto()
            modelImage.extension = ".jpg"
            modelImage.src = it.base64
            modelImageReview.add(modelImage)
        }
        modelReview.photo = modelImageReview

        callbackCreateReview = service.createReviewProduct("bearer ${token!!.data}", modelReview)
        callbackCreateReview!!.enqueue(object : Callback<ResponseCreateReviewSchema?> {
            override fun onResponse(
                call: Call<ResponseCreateReviewSchema?>,
                response: Response<ResponseCreateReviewSchema?>
            ) {
                getDialog()!!.dismiss()
                if (response.isSuccessful) {
                    val it = response.body()!!
                    when (it.statusCode) {
                        200 -> {
                            // A product review accepted with 200 either chains the store review
                            // or, if one already exists, returns RESULT_OK with an empty intent.
                            if (reviewStore == null) {
                                createReviewStore()
                            }else {
                                val intent = Intent()
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                        else -> {
                            showCustomSnackbar(this@CreateReviewActivity, binding.root, it.message!!,true, 10)
                        }
                    }
                }else {
                    val errStr = Util.parseError(response)!!
                    showCustomSnackbar(this@CreateReviewActivity, binding.root, errStr, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseCreateReviewSchema?>, throwable: Throwable) {
                getDialog()!!.dismiss()
                // Retrying reruns createReview, which rebuilds the request from the current views
                // and photos.
                handleLoadFailure(throwable, reloadListener, cancelListener)
            }

        })
    }

    /**
     * Runs only after the product review succeeded, so retrying here repeats just the store call.
     * The review text is always empty.
     */
    fun createReviewStore() {
        showLoading()
        val reloadListener = View.OnClickListener {
            getDialog()!!.dismiss()
            createReviewStore()
        }
        val cancelListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val modelReview = RequestReviewStore()
        modelReview.transaction_id = transaction!!.id!!.toLong()
        modelReview.text = ""
        // ratingStore only ever holds whole numbers here, for example 2.0, which is sent as 2.
        modelReview.value = ratingStore.toInt()

        callbackCreateReviewStore = service.createReviewStore("bearer ${token!!.data}",modelReview)
        callbackCreateReviewStore!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                getDialog()!!.dismiss()
                if (response.isSuccessful) {
                    val it = response.body()!!
                    when (it.statusCode) {
                        200 -> {
                            // The caller gets RESULT_OK only after both reviews have been
                            // accepted.
                            val intent = Intent()
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                        else -> {
                            showCustomSnackbar(this@CreateReviewActivity, binding.root, it.message!!,true, 10)
                        }
                    }
                }else {
                    val errStr = Util.parseError(response)!!
                    showCustomSnackbar(this@CreateReviewActivity, binding.root, errStr, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, throwable: Throwable) {
                getDialog()!!.dismiss()
                handleLoadFailure(throwable, reloadListener, cancelListener)
            }

        })
    }
}
