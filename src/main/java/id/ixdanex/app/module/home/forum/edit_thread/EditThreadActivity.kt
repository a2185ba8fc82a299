/*
 * Runs a two-step editor for an existing forum thread. It takes the thread from the launching
 * intent, fills its own fields with it, and caches the content and mentions in Realm. The user
 * then moves from a content page (state 0) to a category page (state 1) in a view pager that
 * cannot be swiped. The toolbar buttons drive the flow: checkCondition only recolours the next
 * button, isReady validates the current page, and on the second page editThread builds a
 * RequestEditThreadSchema and sends it with Retrofit. A cover image from the picker arrives as a
 * temporary Realm record, is passed to the first page's fragment and then deleted. A 200 status
 * clears the cached content and finishes with RESULT_OK.
 */
package id.ixdanex.app.module.home.forum.edit_thread

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityEditThreadBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.ContentThreadDB
import id.ixdanex.app.model.MentionUserSpyDb
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.Thread.ThreadMention
import id.ixdanex.app.model.Thread.ThreadMentionData
import id.ixdanex.app.model.Thread.ThreadTag
import id.ixdanex.app.model.Thread.edit.EditThreadPhoto
import id.ixdanex.app.model.Thread.edit.EditThreadTag
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.thread.edit.RequestEditThreadSchema
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm
import io.realm.RealmList

import java.io.File

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditThreadActivity : BaseActivity() {
    lateinit var binding: ActivityEditThreadBinding
    lateinit var service: APIHelper

    /**
     * Pending edit request, kept so onDestroy can cancel it and no callback runs against a closed
     * Realm or a destroyed view.
     */
    var callbackEditThread: Call<GeneralSchema>? = null

    /**
     * Opened in initConfig and closed in onDestroy. Every write below is wrapped in a
     * beginTransaction/commitTransaction pair.
     */
    lateinit var realm: Realm
    var token: String? = null
    var loginUser: User? = null
    var file_name = ""
    /**
     * HTML body of the thread. isReady needs it and param_title to be non-empty before it leaves
     * the first page, and editThread sends it as the content.
     */
    var htmlText: String? = ""
    var tag = ArrayList<ThreadTag>()
    var param_id_thread: Long? = 0L
    var param_title: String? = null
    var param_slug: String? = null
    var param_content: String? = null
    var param_mention = ArrayList<ThreadMentionData>()
    /**
     * Thread type id held as a string. The value "2" is the case that requires selected_product in
     * checkCondition and isReady, and in editThread it sends product_id with attach_store forced
     * to 1.
     */
    var param_thread_type_id: String? = null
    /**
     * Sent unchanged as the schema tag list in editThread.
     */
    var param_tag_thread = ArrayList<EditThreadTag>()
    /**
     * editThread adds mentions to the request only when this list is non-null and non-empty,
     * parsing each stored id string to Long.
     */
    var mention: RealmList<MentionUserSpyDb>? = null
    /**
     * Used as attach_store only when the type is not "2"; loadData copies it from the thread.
     */
    var param_attach_store: Int? = 0
    var isPremium: Boolean = false
    var isWaitingPayment: Boolean = false
    /**
     * Passed as myIdPackage to the subscription screen opened from the premium dialog.
     */
    var plan_tier_id: Long = 0
    var selected_product: ResponseProduct? = null

    /**
     * Primary photo of the loaded thread. When the cover changes, editThread uses its id and url
     * to build a delete entry.
     */
    var current_photos: String? = null
    var current_photos_id: Long? = null
    var current_photos_signature: String? = null
    var detail_thread: ThreadDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditThreadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * 0 means the content page and 1 the category page. It must stay in step with
     * viewPager.currentItem and the toolbar labels, which every transition below updates together.
     */
    var state = 0

    /**
     * On the category page, back returns to the content page and restores the labels instead of
     * leaving the screen.
     */
    override fun onBackPressed() {
        if(state == 1){
            Util.hideKeyboard(this)
            binding.viewPager.currentItem = 0
            binding.toolbar.buttonNext.text = getString(R.string.text_next_simple)
            binding.toolbar.buttonCancel.text = getString(R.string.text_cancel)
            state = 0
            checkCondition()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        if (callbackEditThread != null) callbackEditThread!!.cancel()
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        val intent = intent
        // isPremium, isWaitingPayment, plan_tier_id and detail_thread all come from the intent.
        // The first three fall back to false, false and 0 when absent.
        isPremium = intent.getBooleanExtra("isPremium", false)
        isWaitingPayment = intent.getBooleanExtra("isWaitingPayment", false)
        plan_tier_id = intent.getLongExtra("plan_tier_id", 0)
        detail_thread = intent.getSerializableExtra("detail_thread") as ThreadDetail?
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()

        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        if (loginUser != null) {
            // For the login user ids listed here, isPremium is set to true whatever the intent
            // extra said.
            if (loginUser?.id == 1L || loginUser?.id == 2L) {
                isPremium = true
            } else if (loginUser?.id == 3L) {
                isPremium = true
            }
        }
        // With a thread present, any cached ContentThreadDB rows are wiped first so an earlier
        // draft does not carry over. loadData then writes a fresh row.
        if (detail_thread != null) {
            // Clear all contents in database related data persistence
            realm.beginTransaction()
            realm.delete(ContentThreadDB::class.java)
            realm.commitTransaction()
        } else {
            //jika tidak ada data yang di kirim akan finish() /tutup page
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_failed_get_data),
                true,
                10
            )
            Handler().postDelayed({
                finish()
            }, 500)

        }
    }

    override fun initUI() {
        binding.toolbar.title.text = getString(R.string.text_edit_thread)
        binding.toolbar.buttonNext.text = getString(R.string.text_next_simple)
        binding.viewPager.adapter = MyPagerAdapter(supportFragmentManager, this)
        // Paging is disabled, so only the toolbar buttons and back change pages.
        binding.viewPager.setPagingEnabled(false)

        // Loading the data before any page is shown gives the fragments the param fields and the
        // Realm row from the start.
        detail_thread?.let { loadData(it) }
    }

    override fun setListener() {
        // On page 0, cancel acts like back and finishes. On page 1 it repeats the step-back that
        // onBackPressed performs.
        binding.toolbar.buttonCancel.setOnClickListener {
            if(state == 0){
                onBackPressed()
            } else {
                Util.hideKeyboard(this)
                binding.viewPager.currentItem = 0
                binding.toolbar.buttonNext.text = getString(R.string.text_next_simple)
                binding.toolbar.buttonCancel.text = getString(R.string.text_cancel)
                state = 0
                checkCondition()
            }
        }
        // Both transitions go through isReady. From page 0 it moves to page 1 and relabels the
        // buttons. From page 1 it submits the edit.
        binding.toolbar.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if(isReady()){
                    if(state == 0){
                        binding.viewPager.currentItem = 1
                        binding.toolbar.buttonNext.text = getString(R.string.text_posting)
                        binding.toolbar.buttonCancel.text = getString(R.string.text_back)
                        state = 1
                        checkCondition()
                    } else {
                        Util.hideKeyboard(this@EditThreadActivity)
                        editThread()
                    }
                }
            }

        })


    }

    /**
     * Only recolours the next button and never blocks. For example, in state 1 with type "2" and
     * no product the button is grey, and with type "5" it is primary whatever the product.
     */
    fun checkCondition(){
        if(state == 0){
            if(!Util.isTextEmpty(param_title) && !Util.isTextEmpty(htmlText)){
                binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))
            } else {
                binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.grey))
            }
        } else {
            if(!Util.isTextEmpty(param_thread_type_id)){
                if(param_thread_type_id == "2"){
                    if(selected_product != null){
                        binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))
                    } else {
                        binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.grey))
                    }
                }
                else binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))
            } else {
                binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.grey))
            }
        }
    }

    /**
     * Validates the current step, shows the first failing message, and returns false. The message
     * order is title, then content for page 0, and type, then product, then topics for page 1.
     */
    fun isReady(): Boolean {
        if(state == 0){
            if (Util.isTextEmpty(param_title)) {//cek kosong judul
                showCustomSnackbar(
                    this,
                    binding.root,
                    getString(R.string.text_fill_title_of_thread),
                    true,
                    10
                )
                return false
            } else if (Util.isTextEmpty(htmlText)) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    getString(R.string.text_write_content_of_thread),
                    true,
                    10
                )
                return false
            }
        } else {
            if (Util.isTextEmpty(param_thread_type_id)) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Pilih kategori yang paling sesuai untuk postinganmu",
                    true,
                    10
                )
                return false
            } else if(param_thread_type_id == "2" && selected_product == null) {
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Pilih minimal 1 produk",
                    true,
                    10
                )
                return false
            }
            val mPagerAdapter = binding.viewPager.adapter as MyPagerAdapter?
            val orderFragment = mPagerAdapter!!.getItem(0) as EditThreadFragment?
            val myFragment = mPagerAdapter.getItem(1) as EditCategoryThreadFragment?
            if(myFragment != null){
                // Between 1 and 5 topics are accepted: a count of 0 or 6 fails. Any exception
                // thrown while reading the count is treated as no topic selected.
                try {
                    if(myFragment.adapter_forum_topic.adapterItemCount == 0){
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Pilih minimal 1 topik",
                            true,
                            10
                        )
                        return false
                    } else if(myFragment.adapter_forum_topic.adapterItemCount > 5) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Maksimal 5 topik yang dapat dipilih",
                            true,
                            10
                        )
                        return false
                    }
                } catch (e: Exception) {
                    showCustomSnackbar(
                        this,
                        binding.root,
                        "Pilih minimal 1 topik",
                        true,
                        10
                    )
                    return false
                }
            }
        }
        return true
    }

    /**
     * Both buttons behave the same. They dismiss the dialog, then open the profile screen when
     * isWaitingPayment is true, or otherwise the subscription screen with the current plan tier
     * and a minimum plan tier id of 5.
     */
    fun showDialogPremium(isWaitingPayment: Boolean = false) {
        val context: Context = this
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater: LayoutInflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_premium_account, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonLater = dialogView.findViewById<TextView>(R.id.buttonLater)
        val textBtnUpgrade = dialogView.findViewById<TextView>(R.id.buttonUpgrade)
        val imgFitur = dialogView.findViewById<ImageView>(R.id.image)

        val mAlertDialog = dialogBuilder.create()

        val title = "Mau Menawarkan Produk di Forum?"
        val descs = "Akses fitur ini dengan akun Juragan atau Sultan"

        textTitle.text = title
        textDesc.text = descs
        val padding = 2
        Util.loadImage(this, R.drawable.premium_account_holder2_new, imgFitur, padding, "premium_account_holder")

        buttonLater.setOnClickListener {
            mAlertDialog.dismiss()
            if (isWaitingPayment) {
                startActivity(Intent(this, NewProfileActivity::class.java))
            } else {
                val intent =
                    Intent(this, PacketSubscriptionRevampActivity::class.java).apply {
                        putExtra("myIdPackage", plan_tier_id)
                        putExtra("minimum_plan_tier_id", 5L)
                    }
                startActivity(intent)
            }
        }
        textBtnUpgrade.setOnClickListener {
            mAlertDialog.dismiss()
            if (isWaitingPayment) {
                startActivity(Intent(this, NewProfileActivity::class.java))
            } else {
                val intent =
                    Intent(this, PacketSubscriptionRevampActivity::class.java).apply {
                        putExtra("myIdPackage", plan_tier_id)
                        putExtra("minimum_plan_tier_id", 5L)
                    }
                startActivity(intent)
            }
        }
        // Not cancelable, so the dialog can only close through one of its two buttons.
        mAlertDialog.setCancelable(false)
        mAlertDialog.show()
        val window = mAlertDialog.window
        // The window background is cleared to transparent so only the custom layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    /**
     * Cover-image state. base64_photo and extension come from the picker result. editThread only
     * sends a new photo when isImageCoverChanged is true.
     */
    var isImageCoverChanged: Boolean = false
    var base64_photo: String? = null
    var extension: String? = null
    var file: File? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker leaves its output in BitmapTempBase64 records. Only the first record is read,
        // and nothing happens when none exist.
        if (requestCode == Constants.IMAGE_PICKER && resultCode == RESULT_OK) {
            val bitmapTemp = realm.where(
                BitmapTempBase64::class.java
            ).findAll()

            if (bitmapTemp.size != 0) {
                base64_photo = bitmapTemp[0]!!.base64
                extension = bitmapTemp[0]!!.extention
                val newBitmap =
                    ImagePickerHelper.convertBitmapFromBase64(base64_photo!!)

                // The fragment call is posted to the main looper, so it runs after this callback
                // returns.
                Handler(Looper.getMainLooper()).post {
                    //inisialisasi adapter view pager
                    val mPagerAdapter = binding.viewPager.adapter as MyPagerAdapter?
                    //inisialisasi fragment untuk mengakses komponen komponen di layout fragment tertentu pada index tertentu
                    val orderFragment = mPagerAdapter!!.getItem(0) as EditThreadFragment?
                    //memanggil fungsi dari file fragment
                    orderFragment!!.checkImageResult(newBitmap)
                }

                // All temporary records are removed, so the next pick reads only its own image.
                realm.beginTransaction()
                //Hapus data pada datatabase yang tidak digunakan lagi
                realm.delete(BitmapTempBase64::class.java)
                realm.commitTransaction()
            }
        }
    }

    //load data thread ke form
    fun loadData(data: ThreadDetail) {
        val content = data

        //load value to form
        param_id_thread = content.id
        param_slug = content.slug
        param_title = content.title
        param_content = content.content
        // This cast throws if the mention list is not an ArrayList. The same applies to tag below.
        param_mention = content.mention as ArrayList<ThreadMentionData>

        //content html text
        htmlText = param_content

        // The type id is turned into a string for comparisons such as "2". The `!!` throws if the
        // thread has no type.
        param_thread_type_id = "" + content.type!!.id
        tag = content.tag as ArrayList<ThreadTag>
        param_attach_store = content.attach_store

        // detail_thread is the object passed in from initUI, so the product comes from the same
        // thread as the other fields.
        selected_product = detail_thread?.product
        Log.e("ContentDetail", " => "+param_content+" "+param_mention.size)
        // Attach photo if exists
        if (content.photos != null && content.photos.size != 0) {
            for (data in content.photos) {
                if (data.primary.toInt() == 1) {
                    current_photos = data.url
                    current_photos_id = data.id
                    current_photos_signature = data.created_at
                    break
                }
            }

        }

        // Save content and mentions to database
        realm.beginTransaction()
        // The row always uses id 1. Deleting the table before insertOrUpdate leaves exactly one
        // ContentThreadDB row.
        val contentDb = ContentThreadDB()
        contentDb.id = 1
        contentDb.content = param_content

        val userSpyDbUser = RealmList<MentionUserSpyDb>()
        for(value in param_mention){
            // Mentions without a user are skipped, so the cached list can be shorter than
            // param_mention.
            if(value.user!= null){
                val mentionUserSpyDb = MentionUserSpyDb()
                mentionUserSpyDb.setId("${value.user!!.id}")
                mentionUserSpyDb.setUsername(value.user!!.username)
                userSpyDbUser.add(mentionUserSpyDb)
            }
        }
        contentDb.mention_user =  userSpyDbUser

        realm.delete(ContentThreadDB::class.java)
        realm.insertOrUpdate(contentDb)
        realm.commitTransaction()

        // The button colour is refreshed once the title and htmlText are filled.
        checkCondition()
    }

    /**
     * Builds the full request from the current fields each time it is called, so a retry also
     * picks up any changes made since the first attempt.
     */
    fun editThread() {
        showLoading()

        // Retry dismisses the error dialog and calls editThread again.
        val callonRetryButton =
            View.OnClickListener { v: View ->
                dialog!!.dismiss()
                editThread()
            }
        val callonCancelButton =
            View.OnClickListener { v: View -> dialog!!.dismiss() }
        val schema = RequestEditThreadSchema()
        schema.id = (param_id_thread)
        schema.title = (param_title)
        schema.content = (htmlText)
        // toLong throws on a non-numeric type id. isReady only checks that it is not empty.
        schema.thread_type_id = param_thread_type_id!!.toLong()

        val editThreadPhotos = ArrayList<EditThreadPhoto>()
        // When the cover changed and the current photo id is 42, the list holds two entries: a
        // delete of 42, then a new photo with id 0 and primary 1. With no current id, only the new
        // photo is sent.
        if (isImageCoverChanged) {

            // Delete current image first
            val editThreadPhotoDelete = EditThreadPhoto()
            if (current_photos_id != null) {
                editThreadPhotoDelete.id = current_photos_id!!
                editThreadPhotoDelete.url = current_photos
                editThreadPhotoDelete.delete = true

                editThreadPhotos.add(editThreadPhotoDelete)
            }

            val editThreadPhotoData = EditThreadPhoto()
            editThreadPhotoData.id = 0
            editThreadPhotoData.primary = 1
            // A dot is prepended, so a stored "jpg" is sent as ".jpg".
            editThreadPhotoData.extension = ".$extension"
            editThreadPhotoData.src = base64_photo

            editThreadPhotos.add(editThreadPhotoData)
        }


        schema.photo = (editThreadPhotos)

        schema.tag = (param_tag_thread)

        // Type "2" sends the selected product id and forces attach_store to 1. Every other type
        // clears product_id and keeps the loaded attach_store.
        if (param_thread_type_id == "2") {
            schema.product_id = selected_product?.id
            schema.attach_store = 1
            if(Constants.IS_PRODUCTION){
                var bundle = Bundle()
                Util.sendDataToFirebase(this, bundle, "threadpost_edit_product")
            }
        } else {
            schema.product_id = null
            schema.attach_store = param_attach_store

        }

        // Each mention id is parsed with toLong, so a non-numeric stored id throws here.
        if(mention != null){
            if(mention!!.size != 0){
                val mentionData = ArrayList<ThreadMention>()
                for(value in mention!!){
                    val threadMention = ThreadMention()
                    threadMention.user_id = value?.getId()?.toLong()
                    mentionData.add(threadMention)
                }
                schema.mention = mentionData
                if(Constants.IS_PRODUCTION){
                    var bundle = Bundle()
                    Util.sendDataToFirebase(this, bundle, "threadpost_edit_mention")
                }
            }
        }

        // The token is sent in the authorization header with a "bearer " prefix.
        callbackEditThread = service.editThread("bearer $token", schema)
        callbackEditThread!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // The loading dialog is dismissed before any branch, so it closes on success and
                // on error alike.
                checkDialogDismissable(dialog)
                //cek response dan parse sukses atau tidak sukses
                if (response.isSuccessful) {
                    // A successful HTTP response with an empty body throws here.
                    val responseBody = response.body()!!

                    // Only a statusCode of 200 counts as success. A null or any other code shows
                    // the server message as an error and keeps the screen open.
                    if (responseBody.statusCode != null && responseBody.statusCode!! == 200) {
                        if(Constants.IS_PRODUCTION){
                            var bundle = Bundle()
                            Util.sendDataToFirebase(this@EditThreadActivity, bundle, "threadpost_edit")
                        }
                        // Clear all contents in database related data persistence
                        realm.beginTransaction()
                        // The cached draft is cleared only after a confirmed success, so a failed
                        // edit keeps it.
                        realm.delete(ContentThreadDB::class.java)
                        realm.commitTransaction()

                        showCustomSnackbar(
                            this@EditThreadActivity,
                            binding.root,
                            ""+responseBody.message,
                            false,
                            10
                        )
                        // The success snackbar stays visible for 600 ms before RESULT_OK is set
                        // and the activity closes.
                        val handler = Handler()
                        handler.postDelayed({
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        }, 600)
                    } else {
                        showCustomSnackbar(
                            this@EditThreadActivity,
                            binding.root,
                            ""+responseBody.message,
                            true,
                            10
                        )
                    }
                } else {
                    // For non-2xx HTTP codes, the message shown comes from Util.parseError.
                    showCustomSnackbar(
                        this@EditThreadActivity,
                        binding.root,
                        ""+Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // Transport failures go to handleLoadFailure with the retry and cancel listeners built
            // above.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, callonRetryButton, callonCancelButton)
            }
        })
    }
}
