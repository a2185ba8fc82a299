/*
 * Shows one product review passed in through the intent, plus the store rating for the same
 * transaction, which is fetched from the API before any view is filled. initConfig reads the
 * extras and prepares Realm, the token, the API helper and the photo adapter, then calls
 * getReviewStore. When that request completes, initUI fills the views and ends by calling
 * setListener, whether or not the request succeeded. The edit button opens UpdateReviewActivity
 * for a result, and an OK result is passed back to the caller before this screen closes. onDestroy
 * cancels the pending request and closes Realm.
 */
package id.ixdanex.app.module.inbox.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPhotoReview
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailReviewBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.review.ResponseReviewResult
import id.ixdanex.app.model.review.ResponseReviewStore
import id.ixdanex.app.model.schema.review.ResponseGetReviewStoreSchema
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewImagesActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import io.realm.Realm

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailReviewActivity : BaseActivity() {

    lateinit var binding: ActivityDetailReviewBinding
    lateinit var service: APIHelper
    lateinit var realm: Realm
    var token: Token? = null

    /**
     * Read with -1 as the default when the extra is missing, and then sent to the API as is.
     */
    var idTransaction: Long? = null
    var review: ResponseReviewResult? = null
    /**
     * Stays null unless the request returns status 200; while null, initUI skips the whole store
     * section.
     */
    var reviewStore: ResponseReviewStore? = null


    /**
     * Kept so onDestroy can cancel it; onFailure checks for that cancellation before touching the
     * dialog or views.
     */
    var callbackReviewStore: Call<ResponseGetReviewStoreSchema>? = null

    lateinit var adapter: ItemAdapter<AdapterPhotoReview>
    lateinit var fastAdapter: FastAdapter<AdapterPhotoReview>

    var base64_photo: String? = null
    /**
     * Matched in onActivityResult to recognise the result of the edit screen.
     */
    var REQUEST_UPDATE_REVIEW = 11113

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        callbackReviewStore?.cancel()
        // Realm is only opened when the review extra exists, so without this guard onDestroy would
        // throw UninitializedPropertyAccessException after the early finish.
        if (::realm.isInitialized) realm.close()
        super.onDestroy()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initConfig() {
        // Without a review extra the activity finishes at once, and none of the lateinit fields
        // are set.
        if (intent.getSerializableExtra("review") != null) {
            review =
                intent.getSerializableExtra("review") as ResponseReviewResult
            idTransaction = intent.getLongExtra("idTransaction", -1)

            realm = Realm.getDefaultInstance()
            token = IxdanexApplication.getInstance(this).token
            service = Util.getAPIHelper(this)!!
            adapter = ItemAdapter()
            fastAdapter = FastAdapter.with(adapter)


            // initUI is not called here; it runs from the request callbacks, so the views stay
            // empty until the request ends.
            getReviewStore()
        } else {
            finish()
        }
    }

    override fun initUI() {
        binding.toolbar.title.setText("Detail Ulasan")

        binding.revListImage.layoutManager =
            LinearLayoutManager(this@DetailReviewActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListImage.setAdapter(fastAdapter)
        binding.revListImage.isNestedScrollingEnabled = false

        binding.name.text = review?.product!!.title
        val img = if (review!!.product!!.photo != null)
            Constants.IMG_URL + review!!.product!!.photo!!.url!! else ""
        val sig = if (review!!.product!!.photo != null)
            Constants.IMG_URL + review!!.product!!.photo!!.updated_at!! else ""
        Util.loadRoundedImageWithScale(
            this@DetailReviewActivity,
            img,
            binding.productPhoto,
            8,
            1,
            sig
        )
        // Each !! in this chain throws if the review or its value is null, so a review without a
        // rating crashes the screen.
        binding.ratingBar.rating = review!!.review!!.value!!.toFloat()
        binding.date.text = Util.getRelativeTime(review!!.review!!.created_at!!)
        val photo = review!!.review!!.photo!!
        val countImage = photo.size
        // initUI can run more than once, for example after a retry, so the list is cleared first
        // to avoid duplicate photos.
        adapter.clear()
        var cc = 0
        // Show at most four photos; the fourth one carries the count of the remaining ones
        photo.forEach {
            if (cc < 4) {
                val res = AdapterPhotoReview(this@DetailReviewActivity!!)
                // With an empty adapter the ids come out as 1 to 4 in insertion order.
                res.id = (adapter.adapterItemCount + 1).toLong()
                res.photo = (it.url!!)
                res.signature = (it.created_at)
                res.divide = 6
                // Example: with 7 photos the first four are added, the fourth gets isLast and
                // count 7 - 4 = 3. With exactly 4 photos count is left unset, and with fewer than
                // 4 no item is marked isLast.
                if (cc == 3) {
                    res.isLast = true
                    if (countImage > 4) {
                        res.count = countImage - 4
                    }
                }
                adapter.add(res)
            }

            // cc counts every photo, but only the first four pass the check above.
            cc++
        }

        // A null or empty text shows the placeholder view instead of the review text.
        if (review!!.review!!.text == null || review!!.review!!.text.equals("")) {
            binding.noReviewtext.visibility = View.VISIBLE
            binding.reviewText.visibility = View.GONE

        } else {
            binding.noReviewtext.visibility = View.GONE
            binding.reviewText.visibility = View.VISIBLE
            binding.reviewText.text = review!!.review!!.text
        }

        // Editing is offered only while the creation and update timestamps are equal, so a review
        // whose timestamps differ cannot be edited from here.
        if (review!!.review!!.created_at == review!!.review!!.updated_at) {
            binding.toolbar.buttonEdit.visibility = View.VISIBLE
        } else {
            binding.toolbar.buttonEdit.visibility = View.GONE
        }

        if (reviewStore != null) {
            val store = reviewStore!!.store
            binding.storeName.text = store?.name
            val img = if (store?.photo != null && !store.photo!!.equals(""))
                Constants.IMG_URL + store?.photo?.url else ""
            Util.loadCircleImage(
                this@DetailReviewActivity,
                img,
                binding.storePhoto,
                ""
            )

            var desc = ""

            // Values 1 to 3 each pick an image and a label. Any other value leaves the image
            // untouched and desc empty, yet the label below is still made visible.
            when (reviewStore!!.value) {
                1L -> {
                    Util.loadImage(
                        this@DetailReviewActivity, R.drawable.rate_1_store, binding.imgRatingStore, 2, ""
                    )
                    desc = "Kecewa"
                }
                2L -> {
                    Util.loadImage(
                        this@DetailReviewActivity, R.drawable.rate_2_store, binding.imgRatingStore, 2, ""
                    )
                    desc = "Cukup Oke"
                }

                3L -> {
                    Util.loadImage(
                        this@DetailReviewActivity, R.drawable.rate_3_store, binding.imgRatingStore, 2, ""
                    )
                    desc = "Mantap"
                }
            }

            binding.descRatingStore.visibility = View.VISIBLE
            binding.descRatingStore.text = desc
        }

        // Listeners are attached only after the views are filled, and attached again each time
        // initUI runs.
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.buttonEdit.setOnClickListener {
            val intent =  Intent(this@DetailReviewActivity, UpdateReviewActivity::class.java)
            intent.putExtra("review", review)
            intent.putExtra("reviewStore", reviewStore)
            startActivityForResult(intent, REQUEST_UPDATE_REVIEW)
        }

        // The preview list holds only the adapter items, so at most four photos. Relative paths
        // get the IMG_URL prefix and ".webp" is removed from the path, and the clicked position
        // becomes the start index. Returning false marks the click as not consumed.
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<AdapterPhotoReview>, item: AdapterPhotoReview, position: Int ->

            val imgArray = ArrayList<String>()
            adapter.adapterItems.forEach {
                var img = it.photo!!
                if(!it.photo!!.contains("http")){
                    img = Constants.IMG_URL + img
                }
                if(it.photo!!.contains(".webp")){
                    img = img.replace(".webp", "")
                }
                imgArray.add(img)
            }
            if(imgArray.size>0){
                val intent =  Intent(this@DetailReviewActivity, PreviewImagesActivity::class.java)
                intent.putExtra("image_array", imgArray)
                intent.putExtra("index", position)
                startActivity(intent)
            }
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_UPDATE_REVIEW) {
            if (resultCode == Activity.RESULT_OK) {
               // Passes OK back to the caller with an empty intent and closes, so the old review
               // is not left on screen after an edit.
               setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }

    fun getReviewStore(){
        showLoading()
        // Retry closes the error dialog and starts the request again, which shows the loading
        // dialog anew.
        val reload = View.OnClickListener {
            dialog!!.dismiss()
            getReviewStore()
        }
        val dismiss = View.OnClickListener {
            dialog!!.dismiss()
        }

        // Both !! operators throw if the token or the transaction id is missing.
        callbackReviewStore = service.getReviewStore(
            "bearer ${token!!.data}", idTransaction!!
        )
        callbackReviewStore!!.enqueue(object : Callback<ResponseGetReviewStoreSchema> {
            override fun onResponse(
                call: Call<ResponseGetReviewStoreSchema>,
                response: Response<ResponseGetReviewStoreSchema>
            ) {
                // The loading dialog is closed before any branch runs.
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    // A successful response with an empty body throws here.
                    val responses = response.body()!!
                    // Only status 200 stores the data; any other status shows the server message,
                    // and reviewStore keeps its previous value.
                    if (responses.statusCode != null && responses.statusCode == 200) {
                        reviewStore = responses.data
                    } else {
                        this@DetailReviewActivity.showCustomSnackbar(
                            this@DetailReviewActivity,
                            binding.root,
                            responses.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    this@DetailReviewActivity.showCustomSnackbar(
                        this@DetailReviewActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
                // initUI runs on every response, so the product review is shown even when the
                // store data failed to load.
                initUI()
            }

            override fun onFailure(
                call: Call<ResponseGetReviewStoreSchema>,
                t: Throwable
            ) {
                // A call cancelled in onDestroy also ends here, and returning early keeps the
                // callback from touching the dialog and views of a destroyed activity.
                if (call.isCanceled) return
                dialog!!.dismiss()
                // The views are filled before the failure is reported, so the review is shown
                // behind the retry/dismiss options.
                initUI()
                this@DetailReviewActivity.handleLoadFailure(t, reload, dismiss)
            }
        })
    }
}
