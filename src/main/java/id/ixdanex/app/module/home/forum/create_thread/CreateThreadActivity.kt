/*
 * Runs a two-step flow for posting a forum thread, using a pager that cannot be swiped. Page 0 is
 * the CreateThreadFragment, where the photo result lands, and page 1 is the
 * ChooseCategoryThreadFragment, where topics are read. The toolbar's next button asks isReady to
 * check the current step, then either sets state to 1 or calls createThread; checkCondition only
 * recolours that button to hint whether the step is complete. This class only reads title,
 * htmlText, thread_type_id, selected_product, mention and tag, so whatever fills them must do so
 * before isReady and createThread run. Camera, gallery and picker results are turned into a bitmap
 * and handed to page 0 on the main looper, and a Realm opened in initConfig holds picker output
 * and ContentThreadDB rows until onDestroy closes it.
 */
package id.ixdanex.app.module.home.forum.create_thread

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityCreateThreadBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.ContentThreadDB
import id.ixdanex.app.model.MentionUserSpyDb
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Thread.ThreadMention
import id.ixdanex.app.model.Thread.create.CreateThreadTag
import id.ixdanex.app.model.Thread.create.PostThreadPhoto
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.RequestCreateThreadSchema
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

class CreateThreadActivity : BaseActivity() {
    lateinit var binding: ActivityCreateThreadBinding
    /**
     * Every move between steps (next, cancel, back) also resets both toolbar labels and calls
     * checkCondition, so a new transition must do all three to keep the button in step with the
     * page.
     */
    var state = 0 // 0 = general || 1 = category and preview
    var token: String? = null
    /**
     * Kept so onDestroy can cancel a request still in flight; each retry through createThread
     * overwrites it with a new call.
     */
    var callbackCreateThread: Call<GeneralSchema>? = null
    lateinit var service : APIHelper

    lateinit var realm: Realm
    var loginUser : User? = null

    var isPremium = false
    var isWaitingPayment = false
    /**
     * Sent as myIdPackage to the subscription screen from showDialogPremium; it is 0 when the
     * launching intent has no such extra.
     */
    var plan_tier_id = 0L

    var title : String = ""
    var content : String = ""
    /**
     * htmlText, not content, is what isReady and checkCondition test and what createThread sends
     * as request.content.
     */
    var htmlText : String? = ""

    /**
     * Kept as text but converted with toLong in createThread, so by then it must hold digits;
     * isReady rejects only an empty value.
     */
    var thread_type_id : String = ""
    /**
     * Name of the camera output file inside ROOT_DIR/LOCATION_PHOTO_PROFILE; it must be set before
     * the camera result arrives, because both the success and cancel branches rebuild the path
     * from it.
     */
    var file_name : String = ""

    var file : File? = null
    /**
     * base64_photo and extension are set only by the IMAGE_PICKER branch; when base64_photo is
     * empty, createThread sends an empty photo list.
     */
    var base64_photo: String? = null
    var extension : String? = null

    var selected_product: ResponseProduct? = null
    /**
     * A null or empty list means createThread leaves request.mention untouched.
     */
    var mention: RealmList<MentionUserSpyDb>? = null
    var tag: ArrayList<CreateThreadTag> = ArrayList()
    /**
     * Read only when thread_type_id is not "2", since type "2" forces attach_store to 1 anyway.
     */
    var isAttahStore : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateThreadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig must run first because it sets service, realm and the premium flags;
        // setListener runs last, once the pager exists.
        initConfig()
        initUI()
        setListener()
    }

    /**
     * On step 2 this returns to page 0 and resets the toolbar instead of leaving, which is the
     * same reset the cancel button does; only on step 1 does it finish the activity.
     */
    override fun onBackPressed() {
        if (state == 1) {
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
        // The pending create call is cancelled, then the Realm opened in initConfig is closed;
        // nothing in this class may touch realm after this point.
        callbackCreateThread?.cancel()
        super.onDestroy()
        realm.close()
    }

    override fun initConfig() {
        // The !! makes a null helper throw during startup, so service is never null inside
        // createThread.
        service = Util.getAPIHelper(this)!!

        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this)?.token?.data
        loginUser = IxdanexApplication.getInstance(this)?.loginUser

        // Both premium flags and the tier come from the launching intent and default to false and
        // 0.
        isPremium = intent.getBooleanExtra("isPremium", false)
        isWaitingPayment = intent.getBooleanExtra("isWaitingPayment", false)
        plan_tier_id = intent.getLongExtra("plan_tier_id", 0)

        // these user ids always count as premium
        loginUser?.let {
            when (it?.id) {
                1L -> isPremium = true
                2L -> isPremium = true
                3L -> isPremium = true
            }
        }

        // Every ContentThreadDB row is deleted when the screen opens, so nothing stored there in
        // an earlier session carries over into this one.
        realm.beginTransaction()
        realm.delete(ContentThreadDB::class.java)
        realm.commitTransaction()
    }

    override fun initUI() {
        binding.toolbar.title.text = getString(R.string.text_create_thread)
        binding.toolbar.buttonNext.text = getString(R.string.text_next_simple)
        // Other methods cast page 0 to CreateThreadFragment and page 1 to
        // ChooseCategoryThreadFragment, so the adapter must keep that order or those casts fail.
        binding.viewPager.adapter = MyPagerAdapter(supportFragmentManager, this)
        // With swiping off, only the toolbar buttons change pages, which keeps state equal to the
        // current page index.
        binding.viewPager.setPagingEnabled(false)
    }

    override fun setListener() {
        // On step 1 cancel defers to onBackPressed and finishes; on step 2 it repeats the
        // back-to-page-0 reset inline.
        binding.toolbar.buttonCancel.setOnClickListener {
            if (state == 0) {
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
        // A failed isReady leaves the page and state as they are, because isReady has already
        // shown its snackbar; on step 1 success moves to page 1 and relabels the buttons, and on
        // step 2 success submits.
        binding.toolbar.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isReady()) {
                    if (state == 0) {
                        binding.viewPager.currentItem = 1
                        binding.toolbar.buttonNext.text = getString(R.string.text_posting)
                        binding.toolbar.buttonCancel.text = getString(R.string.text_back)
                        state = 1
                        checkCondition()
                    } else {
                        Util.hideKeyboard(this@CreateThreadActivity)
                        createThread()
                    }
                }
            }
        })
    }

    /**
     * Only recolours the next button and never blocks anything; isReady does the real gating. For
     * example, on step 1 with title "A" and an empty htmlText, the button turns grey.
     */
    fun checkCondition() {
        if (state == 0) {
            if (!Util.isTextEmpty(title) && !Util.isTextEmpty(htmlText)) {
                binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))
            } else {
                binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.grey))
            }
        } else {
            //jika kategori produk
            if (!Util.isTextEmpty(thread_type_id)) {
                // Type "2" also needs selected_product before the button turns primary; any other
                // non-empty type is enough.
                if(thread_type_id == "2") {
                    if(selected_product != null){
                        binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))
                    } else {
                        binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.grey))
                    }
                } else {
                    binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))
                }
            } else {
                binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.grey))
            }

            // This topic check runs after the type check and overwrites its colour. So type "2"
            // with no product but one topic chosen ends primary, and a chosen product with zero
            // topics ends grey.
            val adapter = (binding.viewPager.adapter as MyPagerAdapter)
            // If getItem returns null, the topic check is skipped and the colour from the type
            // check stands.
            val fragment : ChooseCategoryThreadFragment? = adapter.getItem(1) as ChooseCategoryThreadFragment?
            fragment?.let {
                // Any exception while reading the topic adapter is treated as zero topics and
                // turns the button grey.
                try {
                    if(fragment.adapter_forum_topic.adapterItemCount == 0){
                        binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.grey))
                    } else {
                        binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))
                    }
                } catch (e: Exception) {
                    binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.grey))
                }
            }
        }
    }

    /**
     * Returns false after showing a snackbar for the first failing check, so the order of checks
     * decides which message the user sees. Step 1 checks title, then htmlText. Step 2 checks the
     * type, then the product for type "2", then a topic count from 1 to 5.
     */
    fun isReady():Boolean {

        if (state == 0) { //1st step
            if (Util.isTextEmpty(title)) {
                showCustomSnackbar(this, binding.root, getString(R.string.text_fill_title_of_thread), true, 10)
                return false
            } else if (Util.isTextEmpty(htmlText)) {
                showCustomSnackbar(this, binding.root, getString(R.string.text_write_content_of_thread), true, 10)
                return false
            }
        } else { //2nd step
            if(Util.isTextEmpty(thread_type_id)) {
                showCustomSnackbar(this, binding.root, "Pilih kategori yang paling sesuai untuk postinganmu", true, 10)
                return false
            } else if (thread_type_id == "2" && selected_product == null) {
                showCustomSnackbar(this, binding.root, "Pilih minimal 1 produk", true, 10)
                return false
            }
            val adapter = (binding.viewPager.adapter as MyPagerAdapter)
            val createThreadFragment : CreateThreadFragment? = adapter.getItem(0) as CreateThreadFragment?
            val fragment : ChooseCategoryThreadFragment? = adapter.getItem(1) as ChooseCategoryThreadFragment?
            fragment?.let {
                try {
                    if(fragment.adapter_forum_topic.adapterItemCount == 0){
                        showCustomSnackbar(this, binding.root, "Pilih minimal 1 topik", true, 10)
                        return false
                    } else {
                        // The count must be between 1 and 5 inclusive: 5 passes and 6 is rejected
                        // with the maximum message.
                        if(fragment.adapter_forum_topic.adapterItemCount > 5){
                            showCustomSnackbar(this, binding.root, "Maksimal 5 topik yang dapat dipilih", true, 10)
                            return false
                        }
                    }
                } catch (e: Exception) {
                    showCustomSnackbar(this, binding.root, "Pilih minimal 1 topik", true, 10)
                    return false
                }
            }
        }
        return true
    }

    /**
     * Builds a dialog that cannot be cancelled, so only buttonOk closes it; it uses the
     * custom_dialog_pop_up_create_forum layout.
     */
    fun showPopUp() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_pop_up_create_forum, null)
        dialogBuilder.setView(dialogView)

        val textTitle : TextView = dialogView.findViewById(R.id.textTitle)
        val textDesc : TextView = dialogView.findViewById(R.id.textDesc)
        val buttonOk : TextView = dialogView.findViewById(R.id.buttonOk)

        val dialog = dialogBuilder.create()

        val desc = "${getString(R.string.character_bullet)} Untuk promosi produk, silakan post di menu Jual Beli.\n\n" +
                "${getString(R.string.character_bullet)} Untuk berbagi informasi dan edukasi seputar Agribisnis, silakan post di menu Info.\n\n" +
                "Demi kenyamanan bersama, postingan yang tidak sesuai akan kami hapus."

        textTitle.text = "Yuk, posting sesuai kategori agar kita lebih mudah mengakses informasi!"
        textDesc.text = desc

        buttonOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(false)
        dialog.show()

        // The window background is set after show(), once the dialog's window exists, so only the
        // inflated layout's own background is drawn.
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Both buttons close the dialog and then route the same way: a pending payment opens
     * NewProfileActivity, and otherwise the subscription screen opens with the current tier and a
     * minimum tier of 5.
     */
    fun showDialogPremium(isWaitingPayment: Boolean = false) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_premium_account, null)
        dialogBuilder.setView(dialogView)

        val textTitle : TextView = dialogView.findViewById(R.id.textTitle)
        val textDesc : TextView = dialogView.findViewById(R.id.textDesc)
        val buttonLater : TextView = dialogView.findViewById(R.id.buttonLater)
        val buttonUpgrade : TextView = dialogView.findViewById(R.id.buttonUpgrade)

        val imageView : ImageView = dialogView.findViewById(R.id.image)
        val dialog = dialogBuilder.create()

        textTitle.text = "Mau Menawarkan Produk di Forum?"
        textDesc.text = "Akses fitur ini dengan akun Juragan atau Sultan"
        Util.loadImage(this, R.drawable.premium_account_holder2_new, imageView, 2, "premium_account_holder")

        buttonLater.setOnClickListener {
            dialog.dismiss()
            if (isWaitingPayment) {
                val intent = Intent(this@CreateThreadActivity, NewProfileActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@CreateThreadActivity, PacketSubscriptionRevampActivity::class.java)
                intent.putExtra("myIdPackage", plan_tier_id)
                intent.putExtra("minimum_plan_tier_id", 5L)
                startActivity(intent)
            }
        }

        buttonUpgrade.setOnClickListener {
            dialog.dismiss()
            if (isWaitingPayment) {
                val intent = Intent(this@CreateThreadActivity, NewProfileActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@CreateThreadActivity, PacketSubscriptionRevampActivity::class.java)
                intent.putExtra("myIdPackage", plan_tier_id)
                intent.putExtra("minimum_plan_tier_id", 5L)
                startActivity(intent)
            }
        }

        dialog.setCancelable(false)
        dialog.show()

        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Handles three request codes: the camera and gallery branches decode the image on a worker
     * thread, and the picker branch reads its result from Realm. Each success ends by passing a
     * bitmap to page 0's checkImageResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("Code", " => $requestCode $resultCode")
        if (requestCode == Constants.IMAGE_CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // File access, orientation handling and resizing run off the main thread, and the
                // fragment is only touched inside a post to the main looper.
                Thread {
                    try {
                        val mediaStorageDir = File(
                            Environment.getExternalStorageDirectory().toString()
                                    + File.separator
                                    + Constants.ROOT_DIR
                                    + File.separator
                                    + Constants.LOCATION_PHOTO_PROFILE
                                    + File.separator
                        )
                        Log.e("Folder", " => " + mediaStorageDir.absolutePath.toString())
                        file = File(mediaStorageDir, file_name)
                        val uri: Uri = Uri.fromFile(File(file?.path!!))
                        Util.getCameraPhotoOrientation(this@CreateThreadActivity, uri, file?.path!!)
                        // A null from resizeImage throws at !! and goes to the catch, so the user
                        // sees the failed-to-load toast instead of a crash.
                        val bitmap2 : Bitmap = ImagePickerHelper.resizeImage(this@CreateThreadActivity, uri)!!

                        Handler(
                            Looper.getMainLooper()
                        ).post {
                            (binding.viewPager.adapter as MyPagerAdapter).run {
                                val fragment: CreateThreadFragment =
                                    getItem(0) as CreateThreadFragment
                                fragment.checkImageResult(bitmap2)
                            }
                        }
                    } catch (e: Exception) {
                        // On any failure a toast is shown and the fragment's checkBase64Photo runs
                        // instead of checkImageResult.
                        Log.d("BITMAP", " => " + e.message)
                        Handler(
                            Looper.getMainLooper()
                        ).post {
                            Toast.makeText(this@CreateThreadActivity, this@CreateThreadActivity.resources.getString(R.string.text_failed_to_load_image), Toast.LENGTH_SHORT).show()
                            (binding.viewPager.adapter as MyPagerAdapter).run {
                                val fragment: CreateThreadFragment =
                                    getItem(0) as CreateThreadFragment
                                fragment.checkBase64Photo()
                            }
                        }
                    }
                }.start()
            } else {
                // When the camera returns without RESULT_OK, the file named by file_name in the
                // same folder is deleted; a NullPointerException here is swallowed.
                try {
                    file = File(
                        Environment.getExternalStorageDirectory()
                            .toString()
                            .toString() + File.separator
                                + Constants.ROOT_DIR
                                + File.separator
                                + Constants.LOCATION_PHOTO_PROFILE
                            .toString() + "/"
                    )
                    file = File(
                        file,
                        file_name
                    )
                    file?.delete()
                } catch (e: NullPointerException) {
                }
            }
        } else if (requestCode == Constants.IMAGE_GALLERY_REQUEST_CODE ) {
            if (resultCode == RESULT_OK) {
                data?.let {
                    val uri = data.data!!
                    // Same worker pipeline as the camera branch, except the orientation path comes
                    // from getRealPathFromURI rather than a known file.
                    Thread {
                        try {
                            Util.getCameraPhotoOrientation(this@CreateThreadActivity, uri, ImagePickerHelper.getRealPathFromURI(this@CreateThreadActivity, uri)
                            )
                            val bitmap2 : Bitmap = ImagePickerHelper.resizeImage(this@CreateThreadActivity, uri)!!

                            Handler(
                                Looper.getMainLooper()
                            ).post {
                                (binding.viewPager.adapter as MyPagerAdapter).run {
                                    val fragment: CreateThreadFragment =
                                        getItem(0) as CreateThreadFragment
                                    fragment.checkImageResult(bitmap2)
                                }
                            }
                        } catch (e: Exception) {
                            Log.d("BITMAP", " => " + e.message)
                            Handler(
                                Looper.getMainLooper()
                            ).post {
                                Toast.makeText(this@CreateThreadActivity, this@CreateThreadActivity.resources.getString(R.string.text_failed_to_load_image), Toast.LENGTH_SHORT).show()
                                (binding.viewPager.adapter as MyPagerAdapter).run {
                                    val fragment: CreateThreadFragment =
                                        getItem(0) as CreateThreadFragment
                                    fragment.checkBase64Photo()
                                }
                            }
                        }
                    }.start()
                }
            }
        }  else if (requestCode == Constants.IMAGE_PICKER && resultCode == RESULT_OK) {
            // Only the first BitmapTempBase64 row is used; with no rows, nothing changes and the
            // stored photo stays as it was.
            val results = realm.where(BitmapTempBase64::class.java).findAll()
            if (results.size != 0) {
                base64_photo = results[0]!!.base64
                extension = results[0]!!.extention
                // Unlike the camera and gallery branches, this decode runs on the main thread;
                // only the hand-off to the fragment is posted.
                val bitmap = ImagePickerHelper.convertBitmapFromBase64(base64_photo!!)
                Handler(Looper.getMainLooper())
                    .post {
                        (binding.viewPager.adapter as MyPagerAdapter).run {
                            val fragment: CreateThreadFragment =
                                getItem(0) as CreateThreadFragment
                            fragment.checkImageResult(bitmap)
                        }
                    }

                // All rows are deleted after their values were copied into base64_photo and
                // extension, so the next pick starts from an empty table while createThread can
                // still send the photo.
                realm.beginTransaction()
                realm.delete(BitmapTempBase64::class.java)
                realm.commitTransaction()
            }
        }
    }

    /**
     * Shows loading, builds a RequestCreateThreadSchema from the current fields and sends it
     * asynchronously; the result either finishes the activity or shows a snackbar, and a network
     * failure offers a retry.
     */
    fun createThread() {
        showLoading()

        // Retry dismisses the dialog and runs createThread again, so the request is rebuilt from
        // whatever the fields hold at that moment.
        val buttonOk = View.OnClickListener {
            getDialog()!!.dismiss()
            createThread()
        }
        val buttonClose = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        val request = RequestCreateThreadSchema()
        request.title = title
        request.content = htmlText
        // toLong throws NumberFormatException for non-numeric text, before any request is sent.
        request.thread_type_id = thread_type_id.toLong()

        val listPhoto : ArrayList<PostThreadPhoto> = ArrayList()
        // At most one photo is sent, marked primary 1, and a dot is put before the stored
        // extension: "jpg" becomes ".jpg".
        if (!Util.isTextEmpty(base64_photo)) {
            val photo = PostThreadPhoto()
            photo.primary = 1
            photo.extension = "." + extension
            photo.src = base64_photo
            listPhoto.add(photo)
        }

        request.photo = listPhoto
        request.tag = tag
        // Type "2" always sets attach_store to 1 and sends the selected product's id, or null if
        // there is none. For other types attach_store follows isAttahStore, and the analytics
        // events fire only when IS_PRODUCTION is true.
        if(thread_type_id == "2"){
            request.attach_store = 1
            request.product_id = selected_product?.id?.toLong()
            if (Constants.IS_PRODUCTION) {
                val params : Bundle = Bundle()
                Util.sendDataToFirebase(this@CreateThreadActivity, params, "threadpost_product")
            }
        } else if (isAttahStore) {
            request.attach_store = 1
        } else {
            request.attach_store = 0
        }

        // Each mentioned user becomes a ThreadMention carrying only its id as a Long; the
        // threadpost_mention event is sent once per post, not once per user.
        if (mention != null){
            if ((mention)?.size != 0){
                val preparedMention = ArrayList<ThreadMention>()
                (mention)?.forEach {
                    val data = ThreadMention()
                    data.user_id = it.getId()?.toLong()
                    preparedMention.add(data)
                }
                request.mention = preparedMention
                if (Constants.IS_PRODUCTION) {
                    val params : Bundle = Bundle()
                    Util.sendDataToFirebase(this@CreateThreadActivity, params, "threadpost_mention")
                }
            }
        }

        // The token is sent with a lowercase "bearer " prefix.
        callbackCreateThread = service.createThread("bearer " + token, request)
        callbackCreateThread!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                // The loading dialog is dismissed first on both the response and failure paths, so
                // every outcome clears it.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseSchema: GeneralSchema = response.body()!!
                    // Success needs both an HTTP 2xx and a body statusCode of 200; a 2xx with any
                    // other statusCode shows the server's message as an error. The !! throws if a
                    // successful response has no body.
                    if (responseSchema.statusCode != null && responseSchema.statusCode?.toInt() == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val params : Bundle = Bundle()
                            Util.sendDataToFirebase(this@CreateThreadActivity, params, "threadpost")
                        }
                        // ContentThreadDB is cleared again after a successful post.
                        realm.beginTransaction()
                        realm.delete(ContentThreadDB::class.java)
                        realm.commitTransaction()
                        showCustomSnackbar(this@CreateThreadActivity, binding.root, ""+responseSchema.message, false, 10)

                        // The activity finishes 600 ms later, after the success snackbar has been
                        // shown, and returns RESULT_OK with isFinish and isDataUpdated set to
                        // true.
                        Handler().postDelayed(Runnable {
                            val intent = Intent()
                            intent.putExtra("isFinish", true)
                            intent.putExtra("isDataUpdated", true)
                            setResult(RESULT_OK, intent)
                            finish()
                        }, 600)
                    } else {
                        showCustomSnackbar(this@CreateThreadActivity, binding.root, ""+responseSchema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@CreateThreadActivity, binding.root, ""+Util.parseError(response), true, 10)
                }
            }

            // Network failures and cancellations go to handleLoadFailure together with the retry
            // and close listeners built above.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, buttonOk, buttonClose)
            }
        })
    }
}
