/*
 * Holds the whole draft of a post in fields (listPhoto, shared_location, product,
 * selected_visibility) and changes them only from button handlers and from onActivityResult, when
 * a picker, editor, location or privilege screen returns. Photos pass to and from the image picker
 * and the photo editor through the Realm BitmapTempBase64 table, which is emptied on open and
 * after each read. Realm is therefore opened before initUI and closed in onDestroy after the calls
 * are cancelled. The layout keeps one rule: a location is a map preview when alone and a label
 * beside photos or a product, and photos and a product never stay together. For @mentions, friends
 * are loaded from a cached list or the server into all_friend_mention, and the tokenizer calls
 * onQueryReceived, which filters that list and shows the results; picking a mention or deleting
 * one moves a friend out of or back into it.
 */
package id.ixdanex.app.module.timeline.TimelinePostActivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.gson.GsonBuilder
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.linkedin.android.spyglass.ui.MentionsEditText

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTimelineCreatePostBinding
import id.ixdanex.app.model.AllFriend
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.CreateLocation
import id.ixdanex.app.model.CreatePhoto
import id.ixdanex.app.model.LocationNearby
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.PostTimeline
import id.ixdanex.app.model.ProductTimeline
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.TimelineModel.TimelineMention
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.subscription.PlanTier
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.home.timeline.PickProductActivity
import id.ixdanex.app.module.inbox.chatSocial.PickLocationActivity
import id.ixdanex.app.module.profile.store.ChooseShippingActivity
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.module.timeline.NearbyLocationNewActivity
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MentionUtil
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.amountAdapterBig
import id.ixdanex.app.util.Util.Companion.checkLastSyncDate
import id.ixdanex.app.util.Util.Companion.decodeString
import id.ixdanex.app.util.Util.Companion.getPermissionManifest
import id.ixdanex.app.util.Util.Companion.getTmpString
import id.ixdanex.app.util.Util.Companion.hideKeyboard
import id.ixdanex.app.util.Util.Companion.isNumeric
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.loadCircleImage
import id.ixdanex.app.util.Util.Companion.loadHtmlView
import id.ixdanex.app.util.Util.Companion.loadImage
import id.ixdanex.app.util.Util.Companion.loadRoundedImage
import id.ixdanex.app.util.Util.Companion.sendDataToFirebase
import id.ixdanex.app.util.Util.Companion.toggleKeyboardFragment
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.MyAllFriendPreference
import id.ixdanex.app.util.shared.SharedUtil

import io.realm.Realm

import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

import retrofit2.Call
import retrofit2.Callback

/**
 * Writes a new timeline post: text with @mentions of friends, photos (camera or gallery, edited in
 * TimelinePhotoPostActivity), a location, or one product of the user's store, and who may see it
 * (TimelinePrivilegePostActivity). Opened from the feed and the points missions; on success the
 * caller gets RESULT_OK with "isFinish". It is TimelineEditPostActivity's form for a post that does
 * not exist yet, sent with createPostTimeline.
 */
class TimelineCreatePostActivity : BaseActivity(), QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    /**
     * Request codes for the store and shipping screens. A RESULT_OK from either only reloads
     * storeUser.
     */
    var CODE_STORE = 100
    var UPDATE_ADDRESS = 101
    lateinit var binding : ActivityTimelineCreatePostBinding

    /**
     * Set by postFocusable. Only postFocusable reads it.
     */
    var isFocustPosts = false
    /**
     * Updated by the keyboard listeners and read when the collapsed bar is touched, to decide
     * whether to hide the keyboard.
     */
    var isKeyboardOpen = false
    lateinit var service : APIHelper
    lateinit var realm: Realm

    /**
     * loginUser and token are required: initConfig reads them with !!, which throws if there is no
     * logged-in user or token.
     */
    lateinit var loginUser : User
    lateinit var token : Token
    /**
     * May be null. It is read again before each product pick and after the store or shipping
     * screens return.
     */
    var storeUser : Store? = null
    /**
     * The post's photos in order. The preview shows the first three, and createTimeline sends
     * every one as base64.
     */
    var listPhoto = ArrayList<BitmapTempBase64>()
    /**
     * Set by takePhoto and read when the TAKE_PICTURE result arrives, so that result must come
     * back to the instance that started the camera.
     */
    var generateFileName : String? = null
    /**
     * Sent as timeline_visibility_id. The default 2 matches the "Teman Saya" label set in initUI;
     * 1 is shown as "Publik" and 3 as "Hanya Saya".
     */
    var selected_visibility = 2
    /**
     * Sent unchanged in createTimeline. It is null until a location is picked, and null again
     * after it is removed.
     */
    var shared_location : CreateLocation? = null
    /**
     * At most one product. It is set to null whenever photos are present.
     */
    var product : ResponseProduct? = null
    var all_friend = ArrayList<AllFriend>()
    /**
     * The friends offered as suggestions right now. A friend mentioned in the text is taken out,
     * and is put back when the mention is removed.
     */
    var all_friend_mention = ArrayList<MentionUserSpy>()
    /**
     * Every friend loaded. addSuggestionToArray looks here by id to restore an entry with its
     * photo.
     */
    var all_friend_mention_origin = ArrayList<MentionUserSpy>()
    /**
     * Starts empty and is replaced by a new adapter for each suggestion result.
     */
    var adapter_mention : CustomAdapterMention? = null

    /**
     * The text length after the last non-empty change. A tap compares it with selectionStart to
     * decide whether to close the suggestions.
     */
    var current_cursor : Int? = 0
    /**
     * Read by the first keyboard listener. While it is true, opening the keyboard collapses the
     * attachment panel.
     */
    var isLayoutExpand : Boolean = true

    /**
     * The three calls are kept so onDestroy can cancel them before Realm closes.
     */
    var callbackCreateTimeline : Call<GeneralSchema>? = null
    var callbackGetAllFriend : Call<AllFriendSchema>? = null
    var callbackGetSubscription : Call<SubscriptionResultSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineCreatePostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig runs before setListener, so service, realm and the user fields exist before
        // any button can be tapped.
        initConfig()
        setListener()
    }

    override fun onDestroy() {
        callbackCreateTimeline?.cancel()
        callbackGetAllFriend?.cancel()
        callbackGetSubscription?.cancel()
        // Closed after the calls are cancelled. No Realm access happens after this point.
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        // Opened first because initConfig deletes from it right away, and the click and result
        // handlers use it later.
        realm = Realm.getDefaultInstance()

        loginUser = IxdanexApplication.getInstance(this).loginUser!!
        token = IxdanexApplication.getInstance(this).token!!
        storeUser = IxdanexApplication.getInstance(this).storeUser

        // Photos left in the hand-over table by an earlier screen are not this post's.
        realm.beginTransaction()
        realm.delete(BitmapTempBase64::class.java)
        realm.commitTransaction()

        // Starts with an empty list. Each suggestion result swaps in a new adapter.
        adapter_mention = CustomAdapterMention(this, ArrayList(), this)
        binding.revListMention.layoutManager = LinearLayoutManager(this)
        binding.revListMention.adapter = adapter_mention

        // initUI ends with requestAllFriend, so the friend list starts loading as soon as the
        // screen is built.
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Buat Postingan"
        binding.toolbar.btnOk.text = getString(R.string.text_posting)
        binding.inputContentMulti.visibility = View.GONE
        binding.inputContentSocial.visibility = View.GONE

        // Matches the default selected_visibility of 2.
        binding.btnPrivilege.text = "Teman Saya"
        binding.btnPrivilege.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timeline_private, 0, R.drawable.ic_baseline_arrow_drop_down_24, 0)

        binding.name.text = "" + loginUser.name
        binding.username.text = "@" + loginUser.username
        // Stays empty when the user has no photo of type 1, so the URL is IMG_URL alone.
        var photo = ""
        var updated_at = ""
        // When several photos have type 1, the last one in the list is used.
        for (i in loginUser.photos!!) {
            if (i.getUser_photo_type_id() == 1L) {
                photo = "" + i.getUrl()
                updated_at = "" + i.getUpdated_at()
            }
        }
        loadCircleImage(this, Constants.IMG_URL + photo, binding.userPhoto, "" + updated_at)

        // The tokenizer is set before the watcher is added, so typed "@" queries go to this
        // activity from the start.
        setMentionListener()

        // Keeps all_friend_mention in step with the mentions actually in the text.
        binding.inputContent.addMentionWatcher(object : MentionsEditText.MentionWatcher {
            override fun onMentionAdded(mention: Mentionable, text: String, start: Int, end: Int) {
                // A friend already mentioned is no longer offered, so the same friend cannot be
                // picked twice.
                deleteSuggestionFromArray(mention as MentionUserSpy)
            }

            override fun onMentionDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                addSuggestionToArray(mention as MentionUserSpy)
            }

            // Only names with no inner space are put back. A one-word name is restored when partly
            // deleted, and a two-word name is not.
            override fun onMentionPartiallyDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                val data = mention as MentionUserSpy
                if (!isTextEmpty(data.name)) {
                    if (data.name?.trim()?.indexOf(" ") == -1) {
                        addSuggestionToArray(data)
                    }
                }
            }
        })
        requestAllFriend()
    }

    override fun setListener() {

        binding.toolbar.btnCancel.setOnClickListener {
            finish()
        }

        binding.toolbar.btnOk.setOnClickListener {
            // When isReady is false the tap does nothing and shows no message.
            if (isReady()) {
                createTimeline()
            }
        }

        binding.btnPrivilege.setOnClickListener {
            // The subscription is fetched first. The privilege screen opens from the response,
            // with the premium and payment flags.
            getMySubscription()
        }

        // The touch listeners return false so the touch is not consumed.
        binding.lineCollapse.setOnTouchListener { v, event -> slideUpAttachment(); if(isKeyboardOpen){toggleKeyboardFragment(this, false)};false }
        // Touching the expanded panel collapses it. The touch still reaches the views.
        binding.layoutExpand.setOnTouchListener { v, event -> slideDownAttachment();false }

        // Opening the keyboard collapses the attachment panel while isLayoutExpand is true.
        KeyboardVisibilityEvent.setEventListener(this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (isOpen) {
                    isKeyboardOpen = true
                    if (isLayoutExpand)
                        slideDownAttachment()
                }
                else {
                    isKeyboardOpen = false
                }
            }
        })

        // A second listener registered after the first. It only tracks isKeyboardOpen and never
        // collapses the panel.
        KeyboardVisibilityEvent.setEventListener(this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (isOpen) {
                    isKeyboardOpen = true
                }
                else {
                    isKeyboardOpen = false
                }
            }
        })

        // The camera, gallery and location buttons all go through permission with a request code.
        // Location uses LOCATION_TIMELINE, which opens the map picker.
        binding.btnCamera.setOnClickListener {
            permission(Constants.IMAGE_CAMERA_REQUEST_CODE)
        }
        binding.btnGallery.setOnClickListener {
            permission(Constants.IMAGE_GALLERY_REQUEST_CODE)
        }
        binding.btnLocation.setOnClickListener {
            permission(Constants.LOCATION_TIMELINE)
        }
        binding.btnSell.setOnClickListener {
            // The store is read again so a store or shipping option created meanwhile is seen. No
            // store leads to creating one; a store without shipping leads to adding shipping
            // first.
            this.storeUser = IxdanexApplication.getInstance(this).storeUser
            if (this.storeUser != null) {
                // Only an empty shipping list asks for shipping. A null list does not equal 0, so
                // it goes on to the product picker.
                if (this.storeUser?.store_shipping?.size == 0) {

                    val message = getString(R.string.text_please_add_shipping_first)
                    showPrompt(getString(R.string.text_confirmation), message, positiveAction = {
                        getDialog()?.dismiss()

                        val intent = Intent(this, ChooseShippingActivity::class.java)
                        startActivityForResult(intent, UPDATE_ADDRESS)
                    })
                }
                else {
                    val intent = Intent(this, PickProductActivity::class.java)
                    // The chosen product comes back in onActivityResult under
                    // PRODUCT_REQUEST_CODE.
                    startActivityForResult(intent, Constants.PRODUCT_REQUEST_CODE)
                }
            }
            else {
                val message = getString(R.string.text_confirmation)
                val messages = getString(R.string.text_you_dont_have_store)

                showPrompt(message, messages, positiveAction = {
                    getDialog()!!.dismiss()

                    val intent = Intent(this, CreateStoreActivity::class.java)
                    startActivityForResult(intent, CODE_STORE)
                })
            }
        }
        binding.layoutCamera.setOnClickListener {
            permission(Constants.IMAGE_CAMERA_REQUEST_CODE)
        }
        binding.layoutGallery.setOnClickListener {
            permission(Constants.IMAGE_GALLERY_REQUEST_CODE)
        }
        binding.layoutLocation.setOnClickListener {
            permission(Constants.LOCATION_TIMELINE)
        }
        // Applies the same store and shipping checks as btnSell.
        binding.layoutSell.setOnClickListener {
            this.storeUser = IxdanexApplication.getInstance(this).storeUser
            if (this.storeUser != null) {
                if (this.storeUser?.store_shipping?.size == 0) {

                    val message = getString(R.string.text_please_add_shipping_first)
                    showPrompt(getString(R.string.text_confirmation), message, positiveAction = {
                        getDialog()?.dismiss()

                        val intent = Intent(this, ChooseShippingActivity::class.java)
                        startActivityForResult(intent, UPDATE_ADDRESS)
                    })
                }
                else {
                    val intent = Intent(this, PickProductActivity::class.java)
                    startActivityForResult(intent, Constants.PRODUCT_REQUEST_CODE)
                }
            }
            else {
                val message = getString(R.string.text_confirmation)
                val messages = getString(R.string.text_you_dont_have_store)

                showPrompt(message, messages, positiveAction = {
                    getDialog()!!.dismiss()

                    val intent = Intent(this, CreateStoreActivity::class.java)
                    startActivityForResult(intent, CODE_STORE)
                })
            }
        }

        binding.inputContent.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Back in the text field hides the keyboard and clears focus. The event is
                // consumed, so the screen stays open.
                return if (keyCode == KeyEvent.KEYCODE_BACK) {
                    postFocusable(false)
                    true
                }
                else {
                    false
                }
            }
        })

        binding.layoutPhoto.setOnClickListener {
            // The photos go to TimelinePhotoPostActivity through the BitmapTempBase64 table, and
            // come back through it when that screen is done.
            realm.beginTransaction()
            // Emptying the table first leaves it holding exactly listPhoto, with ids 1 to n in
            // list order.
            realm.delete(BitmapTempBase64::class.java)
            for ((index, photo) in listPhoto.withIndex()) {
                val temp = BitmapTempBase64()
                temp.id = index + 1
                temp.base64 = photo.base64
                temp.extention = photo.extention
                realm.insert(temp)
            }
            realm.commitTransaction()

            val intent = Intent(this, TimelinePhotoPostActivity::class.java)
            // The edited list comes back through the same table under IMAGE_EDIT_REQUEST_CODE and
            // replaces listPhoto.
            startActivityForResult(intent, Constants.IMAGE_EDIT_REQUEST_CODE)
        }

        binding.btnDeleteLocation.setOnClickListener {
            // Only the map preview is hidden. A location label shown beside photos is not touched
            // here.
            shared_location = null

            binding.postLocation.visibility = View.GONE
        }

        binding.buttonDeleteProduct.setOnClickListener {
            product = null

            binding.layoutProduct.visibility = View.GONE
            // With the product gone and no photos to show, a set location returns to the map
            // preview.
            if (shared_location != null) {
                binding.layoutCurrentLocation.visibility = View.GONE

                val data = LocationNearby()
                data.eLat = shared_location?.lat
                data.eLng = shared_location?.lng
                data.name = shared_location?.name

                // getGoogleMapThumbnail also sets shared_location again from the same values.
                getGoogleMapThumbnail(data)
            }
        }

        binding.inputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty text leaves current_cursor unchanged.
                if (!isTextEmpty(s.toString())) {
                    // current_cursor tracks the end of the text after each non-empty change.
                    this@TimelineCreatePostActivity.current_cursor = s.toString().length
                }
            }
        })

        binding.inputContent.setOnClickListener {
            val start = binding.inputContent.selectionStart
            val end = binding.inputContent.selectionEnd

            // Tapping anywhere other than the last typed position closes an open suggestion list.
            if (current_cursor != start) {
                if (isDisplayingSuggestions()) {
                    binding.layoutSuggestion.visibility = View.GONE
                    binding.revListMention.visibility = View.GONE
                }
            }
        }
    }

    fun setMentionListener() {
        // Queries start at "@", need at least one character, and may span two words.
        val config : WordTokenizerConfig = WordTokenizerConfig.Builder()
                .setExplicitChars("@")
                .setMaxNumKeywords(2)
                .setThreshold(1)
                .build()

        binding.inputContent.setTokenizer(WordTokenizer(config))

        // This activity both answers the queries and decides whether suggestions are shown.
        binding.inputContent.setQueryTokenReceiver(this)
        binding.inputContent.setSuggestionsVisibilityManager(this)
    }

    fun isReady() : Boolean {
        // Saving needs at least one of text, a photo, a location or a product.
        return (!isTextEmpty(binding.inputContent.text.toString()) || listPhoto.size != 0 || shared_location != null || product != null)
    }

    /**
     * With true, the field takes focus. With false, the keyboard is hidden and the field's focus
     * is cleared.
     */
    fun postFocusable(bool : Boolean) {
        isFocustPosts = bool
        if (isFocustPosts) {
            binding.inputContent.requestFocus()
        } else {
            hideKeyboard(this)
            binding.inputContent.clearFocus()
        }
    }

    fun slideDownAttachment() {
        // The panel is set to GONE as soon as its animation starts, and the collapsed bar is shown
        // at the same time.
        var animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down);
        binding.layoutExpand.startAnimation(animation)
        binding.layoutExpand.visibility = View.GONE
        binding.layoutCollapse.visibility = View.VISIBLE
    }

    fun slideUpAttachment() {
        // The panel is made visible before its animation starts, so the slide-up is drawn.
        binding.layoutExpand.visibility = View.VISIBLE

        var animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up);
        binding.layoutExpand.startAnimation(animation)

        // The collapsed bar stays up for 100 ms while the expand animation starts.
        Handler().postDelayed({
            binding.layoutCollapse.visibility = View.GONE
        }, 100)
    }

    /**
     * Handles four request codes. Each builds its own permission list and callback, and any other
     * code only clears focus.
     */
    fun permission(permission_id : Int) {

        val permissions = ArrayList<String>()
        if (permission_id == Constants.IMAGE_CAMERA_REQUEST_CODE) {
            permissions.add(android.Manifest.permission.CAMERA)

            getPermissionManifest(this, permissions, PermissionTakePhoto(this), getString(R.string.text_for_accessing_your_camera))
        }
        else if (permission_id == Constants.IMAGE_GALLERY_REQUEST_CODE) {
            // Android 13 and later use READ_MEDIA_IMAGES; older versions need the storage
            // permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(android.Manifest.permission.READ_MEDIA_IMAGES)
            }
            else {
                permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            getPermissionManifest(this, permissions, PermissionOpenGallery(this), getString(R.string.text_for_accessing_your_album))
        }
        else if (permission_id == Constants.FINE_LOCATION_REQUEST_CODE) {
            permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION)
            getPermissionManifest(this, permissions, PermissionStartNearby(this), getString(R.string.text_for_accessing_your_location))
        }
        else if (permission_id == Constants.LOCATION_TIMELINE) {
            permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION)
            getPermissionManifest(this, permissions, PermissionPickLocation(this), getString(R.string.text_for_accessing_your_location))
        }
        // Focus is cleared whether or not the permission is granted.
        postFocusable(false)
    }

    fun takePhoto() {
        // The name is kept in a field, because the TAKE_PICTURE result rebuilds the path from it
        // and LOCATION_PHOTO.
        generateFileName = ImagePickerHelper.generateFileName()
        ImagePickerHelper.withContext(this, Constants.LOCATION_PHOTO, generateFileName!!)
            .takePhoto()

        // The attachment panel is collapsed only if it is open.
        if (binding.layoutExpand.visibility == View.VISIBLE)
            slideDownAttachment()
    }
    fun openGallery() {
        // Several images may be picked. They come back through the Realm table, not through the
        // result intent.
        val intent = Intent(this, NewImagePickerActivity::class.java).apply {
            putExtra("isMultiple", true)
        }
        startActivityForResult(intent, Constants.IMAGE_PICKER)

        if (binding.layoutExpand.visibility == View.VISIBLE)
            slideDownAttachment()
    }

    fun startNearbyActivity() {
        // When statusCheckGPS returns false, no screen is opened.
        if (Util.statusCheckGPS(this)) {
            val intnt = Intent(this, NearbyLocationNewActivity::class.java)
            if (shared_location != null)
                // The current location's name is passed so the nearby screen knows what is already
                // chosen.
                intnt.putExtra("location_name", "" + shared_location!!.name)
            startActivityForResult(intnt, Constants.FINE_LOCATION_REQUEST_CODE)
        }
    }

    fun pickLocation() {
        if (Util.statusCheckGPS(this)) {
            val intnt = Intent(this, PickLocationActivity::class.java)
            startActivityForResult(intnt, Constants.LOCATION_TIMELINE)
        }
    }

    /**
     * After photos were added: a location turns into a label beside them, and a product is
     * dropped, since a post carries photos or a product, not both.
     */
    fun afterPhotoChanged() {
        loadPhotoLayout()
        // The location stays in the draft. Only the way it is shown changes, from map to label.
        if (shared_location != null) {
            binding.postLocation.visibility = View.GONE
            binding.layoutCurrentLocation.visibility = View.VISIBLE
            binding.currentLocation.text = shared_location!!.name
        }
        if (product != null) {
            product = null
            binding.layoutProduct.visibility = View.GONE
        }
    }

    /**
     * Laid out from the screen width as TimelineEditPostActivity does: one photo square, two side
     * by side, three or more with a tall first photo and "N+" for those not shown.
     */
    fun loadPhotoLayout() {
        val size = listPhoto.size
        // The extra views are hidden first, so a shorter list leaves no stale photos behind.
        binding.photo2.visibility = View.GONE
        binding.photo3.visibility = View.GONE
        binding.layoutPhotoMore.visibility = View.GONE
        if (size == 0) {
            binding.layoutPhoto.visibility = View.GONE
            return
        }
        val other_margin = Util.convertDpToPx(2, this)
        val w = Util.getDisplay(this)!!.widthPixels
        // Half the width, rounded. For example, 1080 gives 540 and 1081 gives 541.
        val half = Math.round(w / 2.0).toInt()
        binding.layoutPhoto.visibility = View.VISIBLE
        binding.photo1.visibility = View.VISIBLE
        // For example, with width 1080, where 2dp is 6px: two photos are 540x1080 and 540x1086.
        // Five photos are 540x1086, 540x540 and 540x540, with a 540x540 "2+" overlay.
        when (size) {
            1 -> setPhoto(binding.photo1, 0, w, w)
            2 -> {
                binding.photo2.visibility = View.VISIBLE
                setPhoto(binding.photo1, 0, half, w)
                setPhoto(binding.photo2, 1, half, w + other_margin)
            }
            else -> {
                binding.photo2.visibility = View.VISIBLE
                binding.photo3.visibility = View.VISIBLE
                setPhoto(binding.photo1, 0, half, w + other_margin)
                setPhoto(binding.photo2, 1, half, half)
                setPhoto(binding.photo3, 2, half, half)
                if (size > 3) {
                    binding.layoutPhotoMore.visibility = View.VISIBLE
                    val params = binding.layoutPhotoMore.layoutParams as RelativeLayout.LayoutParams
                    params.width = half
                    params.height = half
                    binding.countPhotoMore.text = "" + (size - 3) + "+"
                }
            }
        }
    }

    /**
     * Sets the view's size, decodes the base64 photo at index on every call, and hands the bytes
     * to Glide at high priority.
     */
    private fun setPhoto(view: android.widget.ImageView, index: Int, width: Int, height: Int) {
        val params = view.layoutParams as RelativeLayout.LayoutParams
        params.width = width
        params.height = height
        val photo = ImagePickerHelper.convertBitmapFromBase64(listPhoto[index].base64!!)
        val options = RequestOptions()
        options.priority(Priority.HIGH)
        Glide.with(this).asBitmap().load(Util.bitmapToByte(photo))
                .apply(options)
                .into(view)
    }

    /**
     * Shows the product card only. It does not touch listPhoto or the location display.
     */
    fun loadPhotoProduct() {
        if (product != null) {
            binding.layoutProduct.visibility = View.VISIBLE
            // Product
            binding.labelGrosir.visibility = View.GONE
            binding.priceNormal.visibility = View.GONE
            binding.discount.visibility = View.GONE
            binding.nameProduct.setText(Util.checkSensored(product!!.title))

            var updated_at = ""
            var photo_url = ""

            // Product types other than 2 show a single price; type 2 shows a price range, from
            // price to alt_price.
            if (product!!.product_type_id != 2) {
                binding.labelGrosir.visibility = View.GONE

                // Normal price
                var normPrice = false
                var discount = false
                var quantity = "1"
                var priceNormal: String? = "0"
                // Starts as the unit price. It becomes the packet total below when the product is
                // a packet.
                var price = getString(R.string.text_idr) + amountAdapterBig(product!!.price)
                var unit: String? = ""
                if (product!!.unit != null) {
                    unit = " / " + product!!.unit?.name
                }

                // Packet
                var packet = false
                if (product!!.packet == 1) {
                    packet = true;
                }

                // Packet products are priced for the minimum purchase quantity. For example, price
                // 15000 with min_purchase 3 shows 45000 and unit " /3 kg". A missing min_purchase
                // or "0" counts as 1.
                if (packet) {
                    if (product!!.min_purchase != null && product!!.min_purchase != "0")
                        quantity = product!!.min_purchase!!
                    var total: BigDecimal? = null
                    total = BigDecimal(product!!.price).multiply(BigDecimal(quantity))
                    price = getString(R.string.text_idr) + amountAdapterBig(
                        total.toString()
                    )
                    if (product!!.unit != null) {
                        unit = " /" + amountAdapterBig(quantity)
                            .toString() + " " + product!!.unit?.name
                    }
                }

                // Any discount above 0 shows the struck-through normal price, multiplied the same
                // way for packets. The percentage is truncated to an integer.
                if (product!!.discount!! > 0.0) {
                    discount = true
                }
                if (discount) {
                    normPrice = true
                }
                if (normPrice) {
                    binding.priceNormal.setVisibility(View.VISIBLE)
                    binding.discount.setVisibility(View.VISIBLE)
                    priceNormal = product!!.normal_price
                    if (packet) {
                        val total = BigDecimal(priceNormal).multiply(BigDecimal(quantity))
                        priceNormal = total.toString()
                    }
                    binding.discount.setText("" + "Diskon  " + Util.getNominal(product!!.discount!!.toInt().toString()) + "%")
                    binding.priceNormal.setText("Rp " + amountAdapterBig(priceNormal) + unit)
                    binding.priceNormal.setPaintFlags(binding.priceNormal.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                    // The unit suffix is added in both branches, so the price reads like "Rp
                    // 45.000 /3 kg".
                    price = price + unit
                }
                else {
                    price = price + unit
                    binding.priceNormal.setVisibility(View.GONE)
                    binding.discount.setVisibility(View.GONE)
                }
                binding.priceProduct.setText(price)
            }
            else {
                binding.labelGrosir.visibility = View.VISIBLE

                val unit : String? = product!!.unit?.name
                val min_price_long: Long = product!!.price!!.toLong()
                val max_price_long: Long = product!!.alt_price!!.toLong()

                // A zero bound is left out. For example, 10000 and 0 show one price, and 0 and 0
                // show "-".
                if (min_price_long != 0L) {
                    if (max_price_long != 0L) {
                        binding.priceProduct.text = getString(R.string.text_idr) + " " + amountAdapterBig("" + min_price_long) + " - " + amountAdapterBig("" + max_price_long) + "/" + unit

                    } else {
                        binding.priceProduct.text = getString(R.string.text_idr) + " " + amountAdapterBig("" + min_price_long) + "/" + unit
                    }
                } else {
                    if (max_price_long != 0L) {
                        binding.priceProduct.text = getString(R.string.text_idr) + " " + amountAdapterBig("" + max_price_long) + "/" + unit
                    } else {
                        binding.priceProduct.text = getString(R.string.text_idr) + " - /" + unit
                    }
                }
            }

            // With no product photo, the URL is IMG_URL alone.
            if (product!!.photo != null) {
                photo_url = "" + product!!.photo?.url
                updated_at = "" + product!!.photo?.updated_at
            }
            loadRoundedImage(this, Constants.IMG_URL + photo_url, binding.photoProduct, 4, 1, "" + updated_at)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK results are handled. A cancelled child screen leaves the draft unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // The photo is read from the same directory and file name that takePhoto passed to
            // ImagePickerHelper. It is resized, stored as base64, and the file is deleted 500 ms
            // later.
            if (requestCode == Constants.TAKE_PICTURE) {
                val path = getExternalFilesDir(null).toString()+File.separator+Constants.ROOT_DIR+File.separator+ Constants.LOCATION_PHOTO
                val file = File(path, generateFileName)

                val bm = ImagePickerHelper.resizeImage(this, Uri.fromFile(file))

                val photo = BitmapTempBase64()
                photo.base64 = ImagePickerHelper.convertBase64(bm!!)
                photo.extention = ImagePickerHelper.getExtensionFile(this, Uri.fromFile(file))
                listPhoto.add(photo)

                Handler().postDelayed({
                    file.delete()
                }, 500)
                // Places the new photo in the layout and drops any product.
                afterPhotoChanged()
            }
            else if (requestCode == Constants.IMAGE_PICKER) {
                // Images chosen in the picker come back through Realm, and are removed after
                // reading so the next pick does not add them again.
                val picked = realm.where(BitmapTempBase64::class.java).findAll()
                // An empty table means nothing was picked, and the draft is left unchanged.
                if (picked.size != 0) {
                    for (item in picked) {
                        val photo = BitmapTempBase64()
                        photo.base64 = item.base64
                        photo.extention = item.extention
                        listPhoto.add(photo)
                    }
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.commitTransaction()
                    afterPhotoChanged()
                }
            }
            else if (requestCode == Constants.FINE_LOCATION_REQUEST_CODE) {

                // The !! needs a result intent. isFinish sets a location and isDelete clears it,
                // and both are checked.
                if (data!!.getBooleanExtra("isFinish", false)) {
                    var location_responses = data.getSerializableExtra("data") as LocationNearby

                    // Display rule for location: with no photos and no product, the location is
                    // shown as a map preview. Otherwise it appears as a one-line label next to the
                    // photos or product. Photos and a product are never kept together; adding
                    // photos clears the product.
                    if (listPhoto.size == 0) {
                        // With a product, the location becomes a label and the product card stays.
                        // With neither photos nor product, it becomes a map preview.
                        if (product != null) {
                            binding.layoutProduct.visibility = View.VISIBLE
                            this.shared_location = CreateLocation()
                            this.shared_location?.name = location_responses.name
                            this.shared_location?.lat = location_responses.eLat
                            this.shared_location?.lng = location_responses.eLng

                            binding.layoutCurrentLocation.visibility = View.VISIBLE
                            binding.currentLocation.text = location_responses.name
                        }
                        else {
                            // The map preview also stores the location in shared_location.
                            getGoogleMapThumbnail(location_responses)
                        }
                    }
                    else {
                        this.shared_location = CreateLocation()
                        this.shared_location?.name = location_responses.name
                        this.shared_location?.lat = location_responses.eLat
                        this.shared_location?.lng = location_responses.eLng

                        binding.layoutCurrentLocation.visibility = View.VISIBLE
                        binding.currentLocation.text = location_responses.name
                        if (product != null) {
                            product = null

                            binding.layoutProduct.visibility = View.GONE
                        }
                    }
                }

                // Checked after isFinish, so a result carrying both flags ends with no location.
                if (data.getBooleanExtra("isDelete", false)) {
                    shared_location = null
                    if (listPhoto.size == 0) {
                        binding.postLocation.visibility = View.GONE
                        // The product card stays. Only the location label beside it is hidden.
                        if (product != null) {
                            binding.layoutProduct.visibility = View.VISIBLE
                            binding.layoutCurrentLocation.visibility = View.GONE
                        } else {
                            binding.layoutProduct.visibility = View.GONE
                        }
                    }
                    else {
                        binding.layoutCurrentLocation.visibility = View.GONE
                        // With photos present, the product is dropped again, so photos and a
                        // product are never kept together.
                        if (product != null) {
                            product = null

                            binding.layoutProduct.visibility = View.GONE
                        }
                    }
                }
            }
            else if (requestCode == Constants.PRODUCT_REQUEST_CODE) {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    // A null product extra sets product to null, and loadPhotoProduct then shows
                    // nothing.
                    product = data.getSerializableExtra("product") as ResponseProduct?
                    loadPhotoProduct()
                }
            }
            else if (requestCode == Constants.IMAGE_EDIT_REQUEST_CODE) {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    // The photo screen's result replaces the list; the table is then emptied.
                    val edited = realm.where(BitmapTempBase64::class.java).findAll()
                    listPhoto = ArrayList()
                    for (item in edited) {
                        val photo = BitmapTempBase64()
                        photo.base64 = item.base64
                        photo.extention = item.extention
                        listPhoto.add(photo)
                    }
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.commitTransaction()
                    loadPhotoLayout()

                    // With every photo removed the location goes back to a map preview.
                    if (listPhoto.size == 0 && shared_location != null) {
                        binding.layoutCurrentLocation.visibility = View.GONE
                        val nearby = LocationNearby()
                        nearby.eLat = shared_location?.lat
                        nearby.eLng = shared_location?.lng
                        nearby.name = shared_location?.name
                        getGoogleMapThumbnail(nearby)
                    }
                }
            }
            else if (requestCode == Constants.VISIBILITY) {

                // Defaults to 2 when the result carries no visibility.
                selected_visibility = data!!.getIntExtra("visibility", 2)
                // A value outside 1 to 3 is stored and sent, but the label is left as it was.
                if (selected_visibility == 1) {
                    binding.btnPrivilege.text = "Publik"
                    binding.btnPrivilege.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timeline_public, 0, R.drawable.ic_baseline_arrow_drop_down_24, 0);
                }
                else if (selected_visibility == 2) {
                    binding.btnPrivilege.text = "Teman Saya"
                    binding.btnPrivilege.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timeline_private, 0, R.drawable.ic_baseline_arrow_drop_down_24, 0);
                }
                else if (selected_visibility == 3) {
                    binding.btnPrivilege.text = "Hanya Saya"
                    binding.btnPrivilege.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timeline_private, 0, R.drawable.ic_baseline_arrow_drop_down_24, 0);
                }
            }
            else if (requestCode == CODE_STORE) {

                // Reloads the store after it was created or its shipping changed.
                storeUser = IxdanexApplication.getInstance(this).storeUser
            }
            else if (requestCode == UPDATE_ADDRESS) {

                storeUser = IxdanexApplication.getInstance(this).storeUser
            }
            else if (requestCode == Constants.LOCATION_TIMELINE) {
                // The result of PickLocationActivity. Without isFinish nothing changes.
                if (data!!.getBooleanExtra("isFinish", false)) {
                    val lat = data.getDoubleExtra("lat", 0.0)
                    val lng = data.getDoubleExtra("lng", 0.0)
                    val address = data.getStringExtra("address")

                    // A latitude of 0.0 is the getDoubleExtra default, so it is treated as no
                    // location returned.
                    if (lat != 0.0) {
                        var location_responses = LocationNearby()
                        // The picked point has a fixed id of 1. Its start and end coordinates are
                        // the same point.
                        location_responses.id = 1
                        // "Lokasi" is the fallback name when no address came back.
                        location_responses.name = if (!isTextEmpty(address)) address else "Lokasi"
                        location_responses.sLat = lat
                        location_responses.sLng = lng
                        location_responses.eLat = lat
                        location_responses.eLng = lng

                        if (listPhoto.size == 0) {
                            if (product != null) {
                                binding.layoutProduct.visibility = View.VISIBLE
                                this.shared_location = CreateLocation()
                                this.shared_location?.name = location_responses.name
                                this.shared_location?.lat = location_responses.eLat
                                this.shared_location?.lng = location_responses.eLng

                                binding.layoutCurrentLocation.visibility = View.VISIBLE
                                // Uses the same "Lokasi" fallback as the name above.
                                binding.currentLocation.text = if (!isTextEmpty(address)) address else "Lokasi"
                            }
                            else {
                                getGoogleMapThumbnail(location_responses)
                            }
                        }
                        else {
                            this.shared_location = CreateLocation()
                            this.shared_location?.name = location_responses.name
                            this.shared_location?.lat = location_responses.eLat
                            this.shared_location?.lng = location_responses.eLng

                            binding.layoutCurrentLocation.visibility = View.VISIBLE
                            binding.currentLocation.text = location_responses.name
                            if (product != null) {
                                product = null

                                binding.layoutProduct.visibility = View.GONE
                            }
                        }
                    }
                    else {
                        // The picker returned a zero latitude, so the user is asked to pick again.
                        showCustomSnackbar(this, binding.root, "Gagal mendapatkan lokasi. Mohon pilih kembali", true, 10)
                    }
                }
            }
        }
    }

    fun getGoogleMapThumbnail(dataLoc: LocationNearby) {
        // The center is lat and lng joined by a URL-encoded ", " and the marker uses an encoded
        // "|". The size is 500x400 at scale 2.
        val url = ("https://maps.googleapis.com/maps/api/staticmap?center=" + dataLoc.eLat.toString() + "%2c%20" + dataLoc.eLng.toString()
                + "&markers=color:red%7C" + dataLoc.eLat.toString() + "," + dataLoc.eLng.toString()
                + "&zoom=17"
                + "&size=500x400&scale=2"
                + "&key=" + getTmpString())

        // The preview is shown before the geocoder runs, so the map appears even when the address
        // lookup fails.
        loadImage(this, url, binding.mapLocation, 1, "")
        binding.postLocation.visibility = View.VISIBLE
        // The reverse geocode runs on the calling thread. On IOException the detail line keeps its
        // previous text.
        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            val addresses = geocoder.getFromLocation(dataLoc.eLat!!, dataLoc.eLng!!, 1)
            if (addresses != null && addresses!!.size > 0) {
                val address = addresses[0].getAddressLine(0) // If any additional address line present than only, check with max available address lines by getMaxAddressLineIndex()
                binding.locationDetail.text = address
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The name line always takes the picked name, whatever the geocoder returned.
        binding.locationName.text = dataLoc.name
        // Showing the preview also makes this the location that is saved.
        this.shared_location = CreateLocation()
        this.shared_location?.name = dataLoc.name
        this.shared_location?.lat = dataLoc.eLat
        this.shared_location?.lng = dataLoc.eLng
    }

    /**
     * Measures from the Layout line that holds selectionStart. displaySuggestions uses it to place
     * the popup.
     */
    fun getCursorPositionOnScreen(): Float {

        val y2: Float = binding.inputContent.y

        val bottom: Int = binding.inputContent.selectionStart

        val layout = binding.inputContent.layout
        val line = layout.getLineForOffset(bottom)
        val baseline = layout.getLineBaseline(line)
        val ascent = layout.getLineAscent(line)

        val x = layout.getPrimaryHorizontal(bottom)

        // Returns the top of the cursor's text line within the input, because the ascent is
        // negative. For example, baseline 60 and ascent -45 give 15.
        return (baseline + ascent).toFloat()
    }

    /**
     * Sends the post. Mentions go out as [MENTION]name:username[/MENTION] tokens in the text and
     * as user ids, as the edit screen sends them; photos as base64 with their extension.
     */
    fun createTimeline() {
        // The loading dialog is closed in both callbacks, except for a cancelled call.
        showLoading()

        val listMention = java.util.ArrayList<TimelineMention>()

        val mentionsText = MentionsEditable(binding.inputContent.mentionsText)
        val mentionSpans = mentionsText.mentionSpans

        for (span in mentionSpans) {
            val start = mentionsText.getSpanStart(span)
            val end = mentionsText.getSpanEnd(span)

            // For example, the mention text "First Last" with username user1 becomes
            // "[MENTION]First_Last:user1[/MENTION]".
            val new_content = mentionsText.subSequence(start, end).toString().replace(" ", "_")
            val new_content_list = new_content + ":" + (span.mention as MentionUserSpy).username
            // Each span's start and end are read just before its own replacement, so changes from
            // earlier tokens are already counted.
            mentionsText.replace(start, end, ("[MENTION]" + new_content_list + "[/MENTION]"))

            val data = TimelineMention()
            // The mention's id string is parsed to a Long.
            data.user_id = (span.mention as MentionUserSpy).id.toString().toLong()
            listMention.add(data)
        }

        val entity = PostTimeline()
        // Spaces and line breaks around the text are trimmed.
        entity.content = mentionsText.toString().trim()
        entity.timeline_visibility_id = selected_visibility
        entity.location = shared_location

        if (product != null) {
            val postProduct = ProductTimeline()
            // A new product link is sent with id 0.
            postProduct.id = 0
            postProduct.product_id = product!!.id
            entity.product.add(postProduct)
        }

        for (photo in listPhoto) {
            val data = CreatePhoto()
            data.src = photo.base64
            val extension = "" + photo.extention
            // An extension without a dot gets one, so "jpg" becomes ".jpg" and ".png" stays as it
            // is.
            data.extension = if (!extension.contains(".")) ".$extension" else extension
            entity.photo.add(data)
        }

        entity.mention = listMention

        callbackCreateTimeline = service.createPostTimeline("bearer ${token.data}", entity)
        callbackCreateTimeline?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: retrofit2.Response<GeneralSchema>) {
                // The loading dialog is closed before any alert appears.
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // Success needs both an HTTP success and statusCode 200. Any other status
                    // shows the server's message as a warning.
                    if (data.statusCode != null && data.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            sendDataToFirebase(this@TimelineCreatePostActivity, Bundle(), "timelinepost-create")
                        }
                        // The result is set and the screen closed only after the user confirms the
                        // alert.
                        showAlert(getString(R.string.text_success), "${data.message}", positiveAction = {
                            getDialog()!!.dismiss()

                            val intent = Intent()
                            intent.putExtra("isFinish", true)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        })
                    }
                    else {
                        showAlert(getString(R.string.text_warning), "${data.message}", positiveAction = {
                            getDialog()!!.dismiss()
                        })
                    }
                } else {
                    // An HTTP error shows the error parsed from the response.
                    showAlert(getString(R.string.text_warning), Util.parseError(response).toString(), positiveAction = {
                        getDialog()!!.dismiss()
                    })
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // A call cancelled in onDestroy shows nothing.
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    showAlert(getString(R.string.text_warning), "" + Util.parseFailure(this@TimelineCreatePostActivity, t), positiveAction = {
                        getDialog()!!.dismiss()
                    })
                }
            }
        })
    }

    fun requestAllFriend() {

        // The cached friend list, in its stored form. An empty value skips straight to the server
        // fallback.
        var last_sync_date = MyAllFriendPreference(this).data
        if (!isTextEmpty(last_sync_date)) {
            try {
                // The cached list is run through decodeString twice before it is parsed as JSON.
                // Any parse failure, an empty list or no cache falls back to a server fetch
                // through checkLastSyncDate.
                val data_string: String = decodeString(decodeString("" + last_sync_date))

                val listType = CreatePostAllFriendListType().type
                var all_friend = GsonBuilder().create().fromJson<ArrayList<AllFriend?>>(data_string, listType)
                if (all_friend.size != 0) {

                    all_friend_mention.clear()
                    for (s in all_friend.filterNotNull()) {
                        var photo: String? = null
                        var photo_updated_at: String? = null
                        if (s.user != null) {
                            // The first photo of type 1 is used as the mention image. A friend
                            // with no user or no such photo has none.
                            var photo_item = s.user!!.photos.filter { it.user_photo_type_id.toInt() == 1 }.firstOrNull()
                            if (photo_item != null) {
                                photo = photo_item.url
                                photo_updated_at = photo_item.updated_at
                            }
                        }

                        val data_friend = MentionUserSpy("" + s.user?.id, s.user?.name, s.user?.username, photo, photo_updated_at)
                        all_friend_mention.add(data_friend)
                        all_friend_mention_origin.add(data_friend)
                    }
                }
                else {
                    // Each fallback gives checkLastSyncDate a callback that runs
                    // requestAllFriendServer.
                    checkLastSyncDate(this, 1, 1, CreatePostRequestAllFriendWhenStoredListEmpty(this))
                }
            } catch (ex: Exception) {
                checkLastSyncDate(this, 1, 1, CreatePostRequestAllFriendWhenStoredListUnreadable(this))
            }
        } else {
            checkLastSyncDate(this, 1, 1, CreatePostRequestAllFriendWhenNothingStored(this))
        }
    }

    fun requestAllFriendServer() {

        // Fetches up to 1000 friends in one page (page 0), caches them as "my_all_friend" and
        // records the sync time. The mention lists are refreshed only when the response has at
        // least one friend.
        callbackGetAllFriend = service.getAllFriend("bearer ${token.data}", ""+loginUser.username,null, 0, 1000)
        callbackGetAllFriend?.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: retrofit2.Response<AllFriendSchema>) {
                if (response.isSuccessful) {
                    val data = response.body()!!

                    if (data.statusCode != null && data.statusCode == 200 && data.data.size != 0) {
                        // The saved list is what requestAllFriend reads from MyAllFriendPreference
                        // on a later open.
                        SharedUtil.saveToDb(this@TimelineCreatePostActivity, "my_all_friend", data.data)

                        try {
                            val date: Date = Date()
                            // The sync time is stored in DATE_OUT_FORMAT_DEF23. Any failure here
                            // is ignored, and the friend lists are filled anyway.
                            val formattedDate: String = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23).format(date)
                            Log.e("CheckUserFriend", " => Updating " + formattedDate)
                            val syncDate = LastSyncDatePreference(this@TimelineCreatePostActivity)
                            syncDate.updateData(formattedDate, 1)
                        } catch (ex: Exception) {
                        }

                        all_friend_mention.clear()
                        for (s in data.data) {
                            var photo: String? = null
                            var photo_updated_at: String? = null
                            if (s.user != null) {
                                var photo_item = s.user!!.photos.filter { it.user_photo_type_id.toInt() == 1 }.firstOrNull()
                                if (photo_item != null) {
                                    photo = photo_item.url
                                    photo_updated_at = photo_item.updated_at
                                }
                            }

                            val data_friend = MentionUserSpy("" + s.user?.id, s.user?.name, s.user?.username, photo, photo_updated_at)
                            all_friend_mention_origin.add(data_friend)
                            all_friend_mention.add(data_friend)
                        }
                    }
                }
            }

            // On failure the suggestion lists stay as they were, which may be empty.
            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
            }
        })
    }

    fun getMySubscription() {
        // The loading dialog stays up until the subscription response or a failure that was not
        // cancelled.
        showLoading()
        callbackGetSubscription = service.getMySubscription("bearer ${token.data}")
        callbackGetSubscription?.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: retrofit2.Response<SubscriptionResultSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    var data = response.body()
                    // The !! throws on a successful response with no body.
                    if (data!!.statusCode != null && data.statusCode == 200) {
                        val result : SubscriptionResult? = data.data
                        var isPremium = false
                        var isWaitingPayment = false
                        var plan_tier_id = 0L

                        if (result != null) {
                            val plan_tier : PlanTier? = result.plan_tier
                            plan_tier_id = 0L
                            if (plan_tier != null) {
                                if (plan_tier.id != null) {
                                    plan_tier_id = plan_tier.id!!
                                }
                            }

                            val transaction = result.transaction
                            // transaction_status_id 4 counts as premium, and 2 or 3 as waiting for
                            // payment. Any other value, or no transaction, leaves both false.
                            // plan_tier_id stays 0 without a tier id.
                            if (transaction?.transaction_status_id == 4) {
                                isPremium = true
                            }
                            else if (transaction?.transaction_status_id == 2) {
                                isWaitingPayment = true
                            }
                            else if (transaction?.transaction_status_id == 3) {
                                isWaitingPayment = true
                            }
                        }

                        // The current visibility is passed together with the premium flag, the
                        // waiting flag and the tier id.
                        val intnt = Intent(this@TimelineCreatePostActivity, TimelinePrivilegePostActivity::class.java)
                        intnt.putExtra("visibility", this@TimelineCreatePostActivity.selected_visibility)
                        intnt.putExtra("isPremium", isPremium)
                        intnt.putExtra("plan_tier_id", plan_tier_id)
                        intnt.putExtra("isWaitingPayment", isWaitingPayment)

                        startActivityForResult(intnt, Constants.VISIBILITY)
                    }
                    else {
                        // A status other than 200 shows a snackbar, and the privilege screen does
                        // not open.
                        showCustomSnackbar(this@TimelineCreatePostActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                    }
                }
                else {
                    showCustomSnackbar(this@TimelineCreatePostActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                // Calls cancelled in onDestroy also land here; they show nothing, so the closed
                // screen is not touched.
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@TimelineCreatePostActivity, binding.root, "${Util.parseFailure(this@TimelineCreatePostActivity, t)}", true, 10)
                }
            }
        })
    }

    fun deleteSuggestionFromArray(data: MentionUserSpy) {
        // Mentions rebuilt by loadData carry no image, so they are not the same objects as the
        // list entries and are matched by id. Mentions picked from the list are the list's own
        // objects and are removed directly.
        if (data.image == null) {
            val data_find = all_friend_mention.filter { it.id == data.id }.firstOrNull()
            if (data_find != null) {
                all_friend_mention.remove(data_find)
            }
        }
        else {
            all_friend_mention.remove(data)
        }
    }

    fun addSuggestionToArray(data: MentionUserSpy) {
        // Puts a mention back into the suggestions once it leaves the text. Image-less mentions
        // are looked up by id in the original list, so the entry keeps its photo.
        if (data.image == null) {
            val data_find = all_friend_mention_origin.filter { it.id == data.id }.firstOrNull()
            if (data_find != null) {
                all_friend_mention.add(data_find)
            }
        }
        else {
            all_friend_mention.add(data)
        }
    }

    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        val buckets: MutableList<String> = ArrayList()

        // Only friends still in all_friend_mention are matched, so friends already mentioned are
        // never offered.
        val mentionData = MentionUtil.getSuggestionFromData(queryToken, all_friend_mention)

        // A null result from MentionUtil is treated as no suggestions.
        var list = mentionData ?: ArrayList()

        val result =
                SuggestionsResult(queryToken, list)
        //update the adapter
        onReceiveSuggestionsResult(result, queryToken.tokenString.toString())

        // Results are pushed straight to onReceiveSuggestionsResult, so no buckets are returned to
        // the library.
        return buckets
    }

    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        // The token string includes the "@", so a length above 1 means at least one character was
        // typed after it.
        if (bucket.length > 1) {
            val suggestions = result.suggestions
            // A new adapter is built for each result. swapAdapter with true recycles the old
            // list's views.
            adapter_mention = CustomAdapterMention(this, result.suggestions, this)
            binding.revListMention.swapAdapter(adapter_mention, true)
            displaySuggestions(suggestions.size > 0)
        } else {
            displaySuggestions(false)
        }
    }

    override fun displaySuggestions(display: Boolean) {
        if (display) {
            binding.layoutSuggestion.visibility = View.VISIBLE
            binding.revListMention.visibility = View.VISIBLE

            val display = Util.getDisplay(this)
            val h = display!!.heightPixels

            var highPoint: Int = Util.convertDpToPx(10, this)
            // For example, y1 15, b 75 (25dp at 3x) and y3 200 put the popup at y 290.
            val y1 = this.getCursorPositionOnScreen()
            val b = Util.convertDpToPx(25, this)
            val y2 = Util.convertDpToPx(50, this)
            var y3 = binding.inputContent.getY()

            // The popup is placed 25dp below the top of the cursor's line, offset by the input's
            // own y. The delay lets the list become visible and lay out before it is moved.
            binding.layoutSuggestion.postDelayed({
                binding.layoutSuggestion.y = (y1 + b + y3)
            }, 200)
        } else {
            binding.layoutSuggestion.visibility = View.GONE
            binding.revListMention.visibility = View.GONE
        }
    }

    override fun isDisplayingSuggestions(): Boolean {
        // The list's visibility stands for whether suggestions are shown.
        return (binding.revListMention.visibility == View.VISIBLE)
    }

    override fun onMethodCallback(data: MentionUserSpy) {

        // insertMention replaces the "@" query being typed. The empty adapter then clears the old
        // results before the list is hidden.
        binding.inputContent.insertMention(data)

        binding.revListMention.swapAdapter(
            CustomAdapterMention(this, java.util.ArrayList(), this),
            true
        )

        displaySuggestions(false)


        // The space goes at the end of the whole text, not at the cursor. Focus is then requested
        // again for more typing.
        binding.inputContent.text.append(" ")
        binding.inputContent.requestFocus()
    }
}
