/*
 * Lets a buyer edit a product review and its store rating together, starting from the review
 * objects passed in the launch intent. initConfig reads the extras and sets up Realm, the token,
 * the API service and the photo adapters; initUI fills the form; setListener wires the inputs.
 * Picked or cropped photos reach the list through onActivityResult and addPhoto. On send, isReady
 * gates the request, updateReview saves the product review first, and only if that succeeds does
 * updateReviewStore save the store rating, set RESULT_OK and finish.
 */
package id.ixdanex.app.module.inbox.review

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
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
import id.ixdanex.app.databinding.ActivityUpdateReviewBinding
import id.ixdanex.app.databinding.ItemAdapterImageCreateProductBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.review.RequestReview
import id.ixdanex.app.model.review.RequestReviewPhoto
import id.ixdanex.app.model.review.RequestReviewStore
import id.ixdanex.app.model.review.ResponseReviewResult
import id.ixdanex.app.model.review.ResponseReviewStore
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetTransactionDetailSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Photo list items are of two kinds: existing server photos, which carry a url, and newly added
 * ones, which carry only base64 data.
 */
class UpdateReviewActivity : BaseActivity() {
    /**
     * Opened in initConfig and closed in onDestroy; it is read only for the image picker's
     * hand-off record.
     */
    lateinit var realm: Realm
    var token: Token? = null
    /**
     * Both review objects come from intent extras and are read with !!, so initUI needs their
     * text, value, photo list and store to be present.
     */
    var review: ResponseReviewResult? = null
    var reviewStore: ResponseReviewStore? = null
    /**
     * A value of 0.0 means not yet rated, and isReady then refuses to send; ratingStore is 1 to 3
     * and ratingProduct is the star value.
     */
    var ratingStore: Double = 0.0
    var ratingProduct: Double = 0.0
    /**
     * Holds the encoded image between the picker or crop result and addPhoto, which resets it to
     * "".
     */
    var base64_photo: String? = null
    lateinit var binding: ActivityUpdateReviewBinding
    lateinit var service: APIHelper
    /**
     * fastAdapter wraps adapter: items are added to and removed from adapter, while fastAdapter
     * drives the RecyclerView and the remove-button hook.
     */
    lateinit var fastAdapter: FastAdapter<AdapterImageCreateProduct>
    lateinit var adapter: ItemAdapter<AdapterImageCreateProduct>
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    var callbackUpdateReview: Call<GeneralSchema>? = null
    var callbackUpdateReviewStore: Call<GeneralSchema>? = null

    // Existing photos removed by the user; sent with the delete flag on update
    var photoReviewDelete  = ArrayList<RequestReviewPhoto>()
    // New photos already saved with an earlier successful product update
    private val sentPhotos = ArrayList<AdapterImageCreateProduct>()
    var callbackGetTransaction: Call<ResponseGetTransactionDetailSchema>? = null
    /**
     * Request code used for the crop screen, so onActivityResult can tell its result apart from
     * the picker's Constants.IMAGE_PICKER result.
     */
    var REQUEST_UCROP_PHOTO = 11113

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancels any in-flight request before the activity goes away.
        if (callbackUpdateReview != null) callbackUpdateReview!!.cancel()
        if (callbackUpdateReviewStore != null) callbackUpdateReviewStore!!.cancel()
        if (callbackGetTransaction != null) callbackGetTransaction!!.cancel()
        // Guarded because initConfig can finish early, before realm is assigned, when the "review"
        // extra is missing.
        if (::realm.isInitialized) realm.close()
        super.onDestroy()
    }

    /**
     * Closes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun initConfig() {
        // Without a review to edit there is nothing to show, so the screen closes before any field
        // is set up.
        if (intent.getSerializableExtra("review") == null) {
            finish()
            return
        }
        review = intent.getSerializableExtra("review") as ResponseReviewResult
        // reviewStore is cast without a null check, so a launch that passes "review" must also
        // pass "reviewStore".
        reviewStore = intent.getSerializableExtra("reviewStore") as ResponseReviewStore
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token
        service = Util.getAPIHelper(this)!!
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Ubah Ulasan"

        binding.revListPhoto.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPhoto.adapter = fastAdapter
        binding.revListPhoto.isNestedScrollingEnabled = false


        val data = review
        val product = data!!.product

        binding.nameProduct.text = product!!.title

        var imgUrl = ""
        var imgUpdate = ""

        // With no product photo both strings stay "", and that empty URL is handed to the loader.
        if (product.photo != null) {
            imgUrl = Constants.IMG_URL + product.photo!!.url!!
            imgUpdate = Constants.IMG_URL + product.photo!!.updated_at!!
        }

        Util.loadRoundedImageWithScale(
            this,
            imgUrl,
            binding.productPhoto,
            8,
            1,
            imgUpdate
        )

        binding.inputReview.setText(data.review!!.text)
        // Puts the cursor after the existing text, so further typing appends to it.
        binding.inputReview.setSelection(data.review!!.text!!.length)

        binding.ratingBar.rating = data.review!!.value!!.toFloat()
        // Besides setting the label, this stores ratingProduct, so a review loaded with value 4 is
        // ready to send at once if the store value is 1 to 3.
        setRatingProduct(data.review!!.value!!.toFloat())

        // The stored store value is truncated to Int; a value outside 1 to 3 selects no icon but
        // is still stored, and 0 keeps the send button inactive.
        setRatingStore(reviewStore!!.value!!.toInt())

        // Existing photos get their server id, url and updated_at, but no base64, so updateReview
        // never re-uploads them.
        for(i in data.review!!.photo!!) {
            val modelImage = AdapterImageCreateProduct(this)
            modelImage.id = i.id!!.toLong()
            modelImage.url = i.url
            modelImage.signature = i.updated_at
            adapter.add(modelImage)
        }

        if (adapter.adapterItemCount > 0) {
            binding.revListPhoto.visibility = View.VISIBLE
            binding.textAddProductPhoto.visibility = View.VISIBLE
            binding.btnAddProductPhoto.visibility = View.GONE
        }

        val store = reviewStore!!.store
        binding.storeName.text = store!!.name
        var storeImgUrl = ""
        var storeImgUpdate = ""
        if (store.photo != null) {
            storeImgUrl = Constants.IMG_URL + store.photo!!.url!!
            storeImgUpdate = Constants.IMG_URL + store.photo!!.updated_at!!
        }
        Util.loadCircleImage(this, storeImgUrl, binding.storePhoto, storeImgUpdate)
        setListener()
    }

    /**
     * Asks for the camera permission plus READ_MEDIA_IMAGES on Android 13 and later, or the
     * external storage pair on older versions, and passes imagePicker as the callback.
     */
    fun permission() {
        val list = ArrayList<String>()
        list.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Util.getPermissionManifest(this, list, { imagePicker() }, getString(R.string.text_for_accessing_your_camera))
    }

    fun imagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        // Single selection: each pick adds one photo.
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * Only the exact values 0 to 5 change the label; any other value, such as 3.5, leaves it as it
     * was but is still stored in ratingProduct.
     */
    fun setRatingProduct(value: Float) {
        when (value) {
            0f -> {
                binding.labelRatingStatus.text = "Ketuk Bintang"
                binding.labelRatingStatus.setTextColor(resources.getColor(R.color.grey))
            }
            1f -> {
                binding.labelRatingStatus.text = "Mengecewakan"
                binding.labelRatingStatus.setTextColor(resources.getColor(R.color.grey_darker))
            }
            2f -> {
                binding.labelRatingStatus.text = "Kurang Puas"
                binding.labelRatingStatus.setTextColor(resources.getColor(R.color.grey_darker))
            }
            3f -> {
                binding.labelRatingStatus.text = "Cukup Puas"
                binding.labelRatingStatus.setTextColor(resources.getColor(R.color.grey_darker))
            }
            4f -> {
                binding.labelRatingStatus.text = "Puas!"
                binding.labelRatingStatus.setTextColor(resources.getColor(R.color.grey_darker))
            }
            5f -> {
                binding.labelRatingStatus.text = "Sangat Puas!"
                binding.labelRatingStatus.setTextColor(resources.getColor(R.color.grey_darker))
            }
        }
        ratingProduct = value.toDouble()
        setActiveButtonSend()
    }

    /**
     * Highlights the chosen icon out of three, greys the other two and shows only the matching
     * description, then recalculates the send button state.
     */
    fun setRatingStore(value: Int) {
        when (value) {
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
        ratingStore = value.toDouble()
        setActiveButtonSend()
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

        fastAdapter.addEventHook(object: ClickEventHook<AdapterImageCreateProduct>() {
            // Attaches the click only to the remove button of item views built from
            // ItemAdapterImageCreateProductBinding; other holders get no hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterImageCreateProductBinding) {
                    (viewHolder.binding as ItemAdapterImageCreateProductBinding).btnRemove
                } else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterImageCreateProduct>, item: AdapterImageCreateProduct) {
                // Only server photos, the ones with a url, need a delete entry; a new base64 photo
                // is simply dropped from the list.
                if(item.url != null) {
                    val path_url = item.url!!
                    Log.d("HapusImgUrl", path_url)
                    Log.d("HapusImgParam", "add")

                    val model = RequestReviewPhoto()
                    model.id = item.id
                    model.url = item.url
                    photoReviewDelete.add(model)
                }
                // Removal by position, so for items A, B, C a tap on B removes index 1 and leaves
                // A, C.
                adapter.remove(position)
                fastAdapter.notifyAdapterDataSetChanged()

                if (adapter.adapterItemCount == 0) {
                    binding.apply {
                        textAddProductPhoto.visibility = View.VISIBLE
                        btnAddProductPhoto.visibility = View.GONE
                    }
                }
            }

        })

        // Each star change updates the label, ratingProduct and the button look in one step.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            setRatingProduct(rating)
        }

        binding.ratingStore1.setOnClickListener {
            setRatingStore(1)
        }

        binding.ratingStore2.setOnClickListener {
            setRatingStore(2)
        }

        binding.ratingStore3.setOnClickListener {
            setRatingStore(3)
        }

        // isReady(true) explains the missing rating in a snackbar; the button itself is never
        // disabled, only restyled.
        binding.btnSendReview.setOnClickListener {
            if (isReady(true)) {
                updateReview()
            }
        }
    }

    fun addPhoto() {
        val modelImage = AdapterImageCreateProduct(this)
        // The id is the new item count, e.g. 3 when two photos are already listed; new photos are
        // sent with id 0 regardless.
        modelImage.id = (adapter.adapterItemCount + 1).toLong()
        modelImage.base64 = base64_photo
        adapter.add(modelImage)
        if (adapter.adapterItemCount > 0) {
            binding.revListPhoto.visibility = View.VISIBLE
            binding.textAddProductPhoto.visibility = View.VISIBLE
            binding.btnAddProductPhoto.visibility = View.GONE
        }
        base64_photo = ""
    }

    /**
     * Only changes the button's look; sending is still gated by isReady when the button is
     * clicked.
     */
    fun setActiveButtonSend() {
        if (isReady()) {
            binding.btnSendReview.setBackgroundResource(R.drawable.rounded_bg_4dp_primary)
            binding.textBtnSendReview.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.btnSendReview.setBackgroundResource(R.drawable.rounded_bg_4dp_grey_super_soft3)
            binding.textBtnSendReview.setTextColor(resources.getColor(R.color.grey2))
        }
    }

    /**
     * The product rating is checked first, so with both ratings missing only the product message
     * is shown.
     */
    fun isReady(showSnackBar: Boolean = false): Boolean {
        return if (ratingProduct == 0.0) {
            if (showSnackBar) {
                showCustomSnackbar(this, binding.root, "Beri Rating produk ini", true, 10)
            }
            false
        } else if (ratingStore == 0.0) {
            if (showSnackBar) {
                showCustomSnackbar(this, binding.root, "Beri Penilaian kios ini", true, 10)
            }
            false
        } else {
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == RESULT_OK) {
                if (resultCode == RESULT_OK) {
                    // The picker hands its result over through Realm rather than the intent; only
                    // the first stored BitmapTempBase64 is used, and an empty result adds nothing.
                    val bitmapTempBase64 = realm.where(BitmapTempBase64::class.java).findAll()
                    if (bitmapTempBase64.size != 0) {
                        val data = bitmapTempBase64[0]
                        // Without a real file path the stored base64 is added as is; with a path
                        // the image goes to the crop screen first.
                        if(data!!.realPath==null) {
                            base64_photo = data.base64
                            addPhoto()
                        } else {
                            val path = data.realPath
                            // Names the crop output by minute, e.g. Crop_2024_01_31_14_05.jpg, so
                            // two crops in the same minute get the same name.
                            val format = SimpleDateFormat("yyyy_MM_dd_HH_mm")
                            val tsLong = format.format(Date())
                            val fileName = "Crop_$tsLong.jpg"
                            ImagePickerHelper.uCrop(this, path!!, Constants.LOCATION_PHOTO_PRODUCT, fileName, REQUEST_UCROP_PHOTO)
                        }
                    }
                }
            }
        }
        // A canceled crop adds nothing; a successful one is resized, then encoded and added.
        if (requestCode == REQUEST_UCROP_PHOTO) {
            if (resultCode == RESULT_OK) {
                val resultUri = UCrop.getOutput(data!!)
                if (resultUri != null) {
                    val bitmapResult = ImagePickerHelper.resizeImage(this, resultUri)!!
                    // Encoding and the adapter update are posted to the main looper, where list
                    // changes must run.
                    Handler(Looper.getMainLooper()).post {
                        base64_photo = ImagePickerHelper.convertBase64(bitmapResult)
                        addPhoto()
                    }
                } else {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_image), true, 10)
                }
            }
        }
    }

    /**
     * Builds the request from the current screen state on every call, so a retry sends the latest
     * text, rating and photo list.
     */
    fun updateReview() {
        showLoading()

        // Retry reruns the whole product update, not just the failed network call.
        val onClickRetry: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            updateReview()
        }

        val onClickClose: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        val param = RequestReview()
        param.id = review!!.review!!.id
        param.text = binding.inputReview.text.toString()
        // Taken from the rating bar and truncated, so 4.5 stars are sent as 4.
        param.value = binding.ratingBar.rating.toInt()

        val photo_review = ArrayList<RequestReviewPhoto>()

        // Removed server photos are sent with their id and url and delete = true.
        for(i in photoReviewDelete) {
            val foto = RequestReviewPhoto()
            foto.id = i.id
            foto.url = i.url
            foto.delete = true
            photo_review.add(foto)
        }

        // New photos go as .jpg with id 0 and the base64 as src; sentPhotos is compared by
        // reference, so a photo already saved by an earlier successful run is not uploaded again
        // when the user resends after the store update failed.
        for (i in adapter.adapterItems) {
            if (i.base64 != null && sentPhotos.none { it === i }) {
                val foto = RequestReviewPhoto()
                foto.id = 0
                foto.extension = ".jpg"
                foto.src = i.base64
                photo_review.add(foto)
            }
        }

        param.photo = photo_review

        // The token is sent with the "bearer " prefix.
        callbackUpdateReview = service.updateReviewProduct("bearer " + token!!.data, param)
        callbackUpdateReview!!.enqueue(object : Callback<GeneralSchema>{
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    // Success needs both an HTTP 2xx and a body statusCode of 200; any other body
                    // is reported with its message.
                    if (schema.statusCode != null && schema.statusCode!!.toInt() == 200) {
                        // Records what this request uploaded and clears the delete list before the
                        // store update, so a later resend repeats neither.
                        sentPhotos.addAll(adapter.adapterItems.filter { it.base64 != null && sentPhotos.none { s -> s === it } })
                        photoReviewDelete.clear()
                        updateReviewStore()
                    } else {
                        showCustomSnackbar(this@UpdateReviewActivity, binding.root, schema.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@UpdateReviewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                dialog!!.dismiss()
                handleLoadFailure(t, onClickRetry, onClickClose)
            }
        })
    }

    /**
     * Runs only after updateReview succeeds; its retry resends the store rating alone.
     */
    fun updateReviewStore() {
        showLoading()

        val onClickRetry: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            updateReviewStore()
        }

        val onClickClose: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        val param = RequestReviewStore()
        param.id = reviewStore!!.id!!
        // Only the rating is updated; the store review text is always sent empty.
        param.text = ""
        param.value = ratingStore.toInt()

        callbackUpdateReviewStore = service.updateReviewStore("bearer " + token!!.data, param)
        callbackUpdateReviewStore!!.enqueue(object : Callback<GeneralSchema>{
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode!!.toInt() == 200) {
                        val intent = Intent()
                        // The caller gets RESULT_OK only once both updates have succeeded.
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        showCustomSnackbar(this@UpdateReviewActivity, binding.root, schema.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@UpdateReviewActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            // A network failure offers retry or close through handleLoadFailure, leaving the form
            // as it was.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                dialog!!.dismiss()
                handleLoadFailure(t, onClickRetry, onClickClose)
            }
        })
    }
}
