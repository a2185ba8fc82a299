/*
 * Shows friend suggestions during registration, matched against the phone numbers in the device's
 * contacts, and offers a way forward to CommodityFriendRecommendationActivity. Control runs from
 * initConfig to initUI, which asks for READ_CONTACTS. A grant leads to processNumber, which reads
 * and normalizes the numbers into saved_number on a worker thread. It then posts requestData back
 * to the main thread, and requestData sends the numbers to the API and pages results into the
 * FastAdapter list. Scrolling near the bottom loads the next page using the shared offset and
 * isLoading state, and tapping an item's add button calls addFriend. Refusing the permission or
 * having no logged-in user ends the screen through permissionDenied.
 */
package id.ixdanex.app.module.register.friend_recommendation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterContactFriendRecommendation
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityContactFriendRecommendationBinding
import id.ixdanex.app.databinding.ItemAdapterContactFriendRecommendationBinding
import id.ixdanex.app.model.TimelineFriend
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.PhoneContactSchema
import id.ixdanex.app.model.schema.RequestAddFriendSchema
import id.ixdanex.app.model.schema.ResponseGetContactFriendSuggestionSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.concurrent.Executors

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each screen state (progress, data, not found) is set by one of the show* methods, and network
 * calls are kept in fields so onDestroy can cancel them.
 */
class ContactFriendRecommendationActivity: BaseActivity() {
    lateinit var binding: ActivityContactFriendRecommendationBinding
    lateinit var service: APIHelper
    lateinit var adapter: ItemAdapter<AdapterContactFriendRecommendation>
    /**
     * Kept so onDestroy can cancel an in-flight suggestion request before the views go away.
     */
    var callbackGetContactFriendRecommendation: Call<ResponseGetContactFriendSuggestionSchema>? = null
    var callbackAddFriend: Call<GeneralSchema>? = null
    lateinit var fastAdapter: FastAdapter<AdapterContactFriendRecommendation>

    var loginUser: User? = null
    var token: String? = null
    var deeplink: String? = null

    /**
     * Normalized, deduplicated phone numbers from the contacts. They are filled once per activity
     * instance and reused by later refreshes.
     */
    var saved_number = arrayListOf<String>()

    /**
     * Start index of the next page. A fresh load resets it to 0, and each non-empty response
     * advances it by the number of items returned.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * True from the start of requestData until its response or a non-cancelled failure arrives. It
     * stops the scroll listener from firing overlapping load-more requests.
     */
    var isLoading = false
    var alertPermission: AlertDialog? = null

    /**
     * binding must be assigned before initConfig, because initUI and setListener read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactFriendRecommendationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Cancelling here makes the onFailure callbacks see isCanceled, so they skip touching views of
     * a destroyed activity.
     */
    override fun onDestroy() {
        callbackGetContactFriendRecommendation?.cancel()
        callbackAddFriend?.cancel()
        super.onDestroy()
    }

    /**
     * Back press is ignored, so the screen is left only through the skip button or
     * permissionDenied.
     */
    override fun onBackPressed() {}

    /**
     * The adapters must be created before initUI attaches fastAdapter to the RecyclerView. The !!
     * throws if Util.getAPIHelper returns null.
     */
    override fun initConfig() {
        deeplink = intent.getStringExtra("deeplink")

        service = Util.getAPIHelper(this)!!

        loginUser = IxdanexApplication.getInstance(this).loginUser
        token = IxdanexApplication.getInstance(this).token?.data

        Log.e("deeplinkx", " => rekomendasi kontak : $deeplink")

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        // Without a logged-in user there is no token for the API, so the screen goes straight to
        // the denied path.
        if (loginUser != null) {
            initUI()
            setListener()
        } else {
            permissionDenied()
        }
    }

    /**
     * The progress view stays until the first response arrives. Pull-to-refresh stays disabled
     * until then, when requestData's callbacks enable it.
     */
    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.title.text = "Rekomendasi Teman"
        binding.buttonBack.visibility = View.INVISIBLE
        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false
        showProgress()

        binding.swipeRefresh.isEnabled = false

        // Without the grant, an explanatory dialog comes first. With it, permission() still runs
        // through Dexter after a one-second delay and succeeds at once, leading to processNumber.
        if(ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED) {
            showAlertPermission()
        } else {
            Handler().postDelayed({
                permission()
            }, 1000)
        }
    }

    override fun setListener() {
        setupSwipeRefresh()
        // Loads the next page when the user scrolls within 200 px of the bottom. For example,
        // content 3000 px, viewport 1000 px and scrollY 1850 leave 150 px, which triggers
        // requestData(true).
        binding.nestedScrollView.setOnScrollChangeListener { view, _, scrollY, _, _ ->
            if (!isLoading) {
                var maxItem = adapter.adapterItemCount
                // Paging stops once the list holds Constants.MAX_ITEM items.
                if (maxItem < Constants.MAX_ITEM) {
                    if (((view as android.view.ViewGroup).getChildAt(0).measuredHeight - view.measuredHeight) - scrollY < 200) {
                        requestData(true)
                    }
                }
            }
        }
        // Unlike permissionDenied, skipping passes isPermissionDenied=false and leaves this
        // activity on the back stack.
        binding.buttonSkip.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@ContactFriendRecommendationActivity, CommodityFriendRecommendationActivity::class.java)
                intent.putExtra("isPermissionDenied", false)
                intent.putExtra("deeplink", deeplink)
                startActivity(intent)
            }
        })

        // Attaches the click only to buttonAddFriends of each item row. Rows with any other
        // binding get no hook.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterContactFriendRecommendation>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterContactFriendRecommendationBinding) {
                        binding.buttonAddFriends
                    } else null
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterContactFriendRecommendation>,
                item: AdapterContactFriendRecommendation
            ) {
                // Items already marked added are ignored, and id must be non-null here because of
                // the !!.
                if (!item.isAdded) {
                    addFriend(item.id!!, position)
                }
            }
        })
    }

    /**
     * A refresh rechecks the permission, because it may have been revoked since the screen opened.
     * Then it either shows the explanation dialog or reruns the permission and load chain.
     */
    fun setupSwipeRefresh(){
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if(ContextCompat.checkSelfPermission(this@ContactFriendRecommendationActivity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    showAlertPermission()
                } else {
                    permission()
                }

                // The spinner is cleared on every tick and at the end. It is hidden after at most
                // about two seconds, whatever the request is doing, and the exceptions thrown here
                // are discarded.
                @Suppress("CANDIDATE_CHOSEN_USING_OVERLOAD_RESOLUTION_BY_LAMBDA_ANNOTATION")
                val countDownTimer: CountDownTimer =
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            try {
                                binding.swipeRefresh.isRefreshing = false
                            } catch (e: Exception) {
                            }
                        }

                        override fun onFinish() {
                            try {
                                binding.swipeRefresh.isRefreshing = false
                            } catch (e: Exception) {
                            }
                        }
                    }
                countDownTimer.start()
            }
        })
    }

    /**
     * Shows the progress state behind a non-cancelable dialog. OK continues to the runtime request
     * through permission(), and the other button leads to permissionDenied. An exception while
     * building the dialog is swallowed, and then no dialog appears.
     */
    fun showAlertPermission(){
        try {
            showProgress()
            alertPermission = AlertDialog.Builder(this).create()
            @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.custom_dialog_alert, null)

            val textTitle = view.findViewById<TextView>(R.id.textTitle)
            val textDesc = view.findViewById<TextView>(R.id.textDesc)
            val buttonSend = view.findViewById<TextView>(R.id.buttonSend)
            val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)

            buttonSend.text = resources.getString(R.string.text_ok)
            buttonCancel.text = resources.getString(R.string.text_no)

            textTitle.text = "Izin Akses Dibutuhkan"
            textDesc.text = "Hai ${loginUser?.name}\nIxdanex ingin membantu kamu mendapatkan rekomendasi teman yang lebih sesuai.\n\nYuk, aktifkan izin akses kontak untuk menikmati semua keuntungan dari Ixdanex!"

            alertPermission?.setView(view)
            alertPermission?.setCancelable(false)

            buttonSend.setOnClickListener {
                alertPermission?.dismiss()
                permission()
            }

            buttonCancel.setOnClickListener {
                alertPermission?.dismiss()
                permissionDenied()
            }
            alertPermission?.show()
            alertPermission?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        } catch (e: Exception){}

    }

    /**
     * Requests the given permissions through Dexter, with three outcomes. If all are granted, it
     * runs function. If any is permanently denied, it opens a dialog that points to the app
     * settings. Otherwise it shows a toast made of description plus the lowercased
     * permission-needed string.
     */
    fun getPermissionManifest(context: Context, permissions: Collection<String>, function: () -> Unit, description: String?){
        Dexter.withContext(context).withPermissions(permissions).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    function()
                } else if (report.isAnyPermissionPermanentlyDenied) {
                    openSettingApps(context, description)
                } else {
                    Toast.makeText(context, "$description ${context.getString(R.string.text_permission_needed).lowercase()}", Toast.LENGTH_SHORT).show()
                }
            }

            // No custom rationale is shown; the system request simply proceeds.
            override fun onPermissionRationaleShouldBeShown(list: List<PermissionRequest?>?, token: PermissionToken) {
                token.continuePermissionRequest()
            }
        }).withErrorListener(object : PermissionRequestErrorListener {
            override fun onError(error: DexterError) {
                // Request errors are reported only as the DexterError name in a toast.
                Toast.makeText(context, "" + error.name, Toast.LENGTH_SHORT).show()
            }
        }).check()
    }

    /**
     * Built with the platform AlertDialog rather than the AppCompat one used elsewhere. Cancel
     * ends the screen through permissionDenied, while OK leaves it open behind the settings page.
     */
    fun openSettingApps(context: Context, description: String?){
        val builder1 = android.app.AlertDialog.Builder(context)
        val dialog = builder1.create()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @SuppressLint("InflateParams") val viewLogin = inflater.inflate(R.layout.custom_dialog_alert, null)

        val textTitle = viewLogin.findViewById<TextView>(R.id.textTitle)
        val textDesc = viewLogin.findViewById<TextView>(R.id.textDesc)
        val buttonSend = viewLogin.findViewById<TextView>(R.id.buttonSend)
        val buttonCancel = viewLogin.findViewById<TextView>(R.id.buttonCancel)

        buttonSend.text = context.getString(R.string.text_ok)
        textTitle.text = context.getString(R.string.text_permission_needed)
        textDesc.text = description
        // Only an exact, case-sensitive match of "kontak" swaps in the fixed text. Any other
        // description is shown as given, and a null description leaves the text empty.
        if(description.equals("kontak", ignoreCase = false)){
            textDesc.text =  "Untuk mengakses kontakmu"
        }

        dialog.setView(viewLogin)
        dialog.setCancelable(true)

        buttonSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dialog.dismiss()
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI makes the settings screen open on this app's own details page.
                val uri = Uri.fromParts(
                    "package",
                    context.packageName, null
                )
                intent.data = uri
                context.startActivity(intent)
            }
        })

        buttonCancel.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                dialog.dismiss()
                permissionDenied()
            }
        })
        dialog.show()
        dialog.window!!.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    }


    /**
     * Grants for READ_CONTACTS lead to processNumber. "kontak" is the description passed on to the
     * toast and the settings dialog.
     */
    fun permission(){
        val list   = ArrayList<String>()
        list.add(Manifest.permission.READ_CONTACTS)
        getPermissionManifest(this@ContactFriendRecommendationActivity, list, {
            processNumber()
        }, "kontak")
    }

    /**
     * Reading contacts runs on a one-off single-thread executor. shutdown() lets the queued task
     * finish and then releases the thread. Results return to the main looper through handler,
     * because requestData updates views.
     */
    fun processNumber(){
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            // Numbers are read only while saved_number is empty, so a refresh resends the list
            // collected earlier instead of querying the contacts again.
            if(saved_number.size == 0){
                getNumber(handler)
            } else {
                handler.postDelayed({
                    requestData()
                }, 1000)
            }
        }
        executor.shutdown()
    }

    /**
     * Queries every contact, then each contact's phone rows by CONTACT_ID, and collects valid
     * normalized numbers into saved_number. A request is always posted afterwards, even when
     * reading fails.
     */
    fun getNumber(handler: Handler){
        try {
            val resolver = this@ContactFriendRecommendationActivity.contentResolver
            val cursor = resolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // Reset for each contact, so this only skips a number that repeats the
                    // previous one of the same contact. The full dedup happens in finally.
                    var before = ""
                    val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    // The phone table is queried only for contacts flagged as having a number.
                    if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                        val pCur = resolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(id), null
                        )
                        if (pCur != null) {
                            while (pCur.moveToNext()) {
                                val phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                // Only numbers that pass Util.checkPhoneValidityGeneral are kept.
                                if(Util.checkPhoneValidityGeneral(phoneNo)){
                                    // Removes dashes and spaces, then turns every "+62" into "0".
                                    // For example, "+62 812-3456" becomes "+628123456" and then
                                    // "08123456".
                                    var nPhoneNo = phoneNo.replace("-", "")
                                    nPhoneNo = nPhoneNo.replace(" ", "")
                                    nPhoneNo = nPhoneNo.replace("+62", "0")
                                    if(before != nPhoneNo){
                                        saved_number.add(nPhoneNo)
                                    }
                                    before = nPhoneNo
                                }
                            }
                            pCur.close()
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close()
            }
        } catch (e: Exception){
        } finally {
            //remove duplicated number
            Log.e("EkoCount", " => ${saved_number.size}")
            // LinkedHashSet drops the duplicates but keeps the first-seen order. For example,
            // [081, 082, 081] becomes [081, 082].
            val uniqueNumbers: Set<String> = LinkedHashSet(saved_number)
            saved_number.clear()
            saved_number.addAll(uniqueNumbers)
            Log.e("EkoCount", " => ${saved_number.size}")
            // Runs even after an exception, so a partial or empty list is still sent.
            handler.postDelayed({
                requestData()
            }, 1000)
        }
    }

    /**
     * The three show* methods each make exactly one of progress, data or not-found visible. The
     * skip button is hidden only while loading.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonSkip.visibility = View.GONE
    }

    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonSkip.visibility = View.VISIBLE
    }

    fun showDataNotFound(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.buttonSkip.visibility = View.VISIBLE
    }

    /**
     * Uses finish() so the user cannot return here. It forwards the deeplink together with
     * isPermissionDenied=true.
     */
    fun permissionDenied(){
        val intent = Intent(this@ContactFriendRecommendationActivity, CommodityFriendRecommendationActivity::class.java)
        intent.putExtra("isPermissionDenied", true)
        intent.putExtra("deeplink", deeplink)
        startActivity(intent)
        finish()
    }

    /**
     * Appends one row per returned friend. The photo is the first with user_photo_type_id 1, and
     * its updated_at is stored as signature. Friends without such a photo keep the item's default
     * url.
     */
    fun loadData(result: ArrayList<TimelineFriend>){
        result.forEach {
            val friend = AdapterContactFriendRecommendation(this).apply {
                id = it.id
                name = it.name
                location = it.address?.regency?.name
                for (photo in it.photos) {
                    if(photo.user_photo_type_id == 1L){
                        url = photo.url
                        signature = photo.updated_at
                        break
                    }
                }
            }
            adapter.add(friend)
        }
    }

    /**
     * A fresh load (isLoadMore=false) resets offset and shows progress. A load-more keeps the list
     * on screen and continues from the current offset.
     */
    fun requestData(isLoadMore: Boolean = false){
        isLoading = true
        if(!isLoadMore){
            offset = 0
            showProgress()
        }

        // The retry button repeats the request in the same mode, fresh or load-more.
        val listener: View.OnClickListener? = View.OnClickListener {
            getDialog()!!.dismiss()
            requestData(isLoadMore)
        }

        val listenerDismiss: View.OnClickListener? = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // Sends a copy of saved_number as the phone list, because the schema gets its own
        // ArrayList.
        val object_request = PhoneContactSchema()
        val numberList = ArrayList<String>()
        saved_number.forEach {
            numberList.add(it)
        }
        object_request.phone = numberList

        callbackGetContactFriendRecommendation = service.getContactFriendSuggestion(
            "bearer $token",
            object_request,
            offset,
            limit
        )
        callbackGetContactFriendRecommendation?.enqueue(object : Callback<ResponseGetContactFriendSuggestionSchema> {
            override fun onResponse(
                call: Call<ResponseGetContactFriendSuggestionSchema>,
                response: Response<ResponseGetContactFriendSuggestionSchema>
            ) {
                isLoading = false
                binding.swipeRefresh.isEnabled = true
                if (response.isSuccessful) {
                    // A successful HTTP response is assumed to carry a body, because of the !!.
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        val data = result.data
                        if (data.size != 0) {
                            // With a page size of 20, a fresh load returning 20 items sets offset
                            // to 20, and a following load-more returning 15 raises it to 35. Old
                            // rows are cleared only when a fresh load brings new data.
                            if (!isLoadMore) {
                                offset = data.size
                                adapter.clear()
                            } else {
                                offset += data.size
                            }
                            loadData(data)
                            showData()
                        } else {
                            // An empty load-more page changes nothing, leaving the list and offset
                            // as they were.
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                        }
                    } else {
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                        // A non-200 statusCode in the body is reported with the server's message,
                        // even when HTTP succeeded.
                        showCustomSnackbar(this@ContactFriendRecommendationActivity, binding.root, "" + result.message, true, 10)
                    }
                } else {
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@ContactFriendRecommendationActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetContactFriendSuggestionSchema>, t: Throwable) {
                // Cancelled calls skip every update, including the reset of isLoading.
                if (!call.isCanceled) {
                    isLoading = false
                    binding.swipeRefresh.isEnabled = true
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    // The retry and dismiss listeners defined above are handed over here for the
                    // failure handling.
                    handleLoadFailure(t, listener, listenerDismiss)
                }
            }
        })
    }

    /**
     * Sends the add-friend request under a loading dialog. On a 200 status it marks the item at
     * position as added, so a later click on it is ignored.
     */
    fun addFriend(id_user: Long, position: Int) {
        showLoading()
        val object_request = RequestAddFriendSchema()
        object_request.user_id = id_user

        callbackAddFriend = service.addFriend(
            "bearer $token",
            object_request
        )
        callbackAddFriend!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200
                    ) {
                        // The analytics event with an empty bundle is sent only in production
                        // builds.
                        if(Constants.IS_PRODUCTION){
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@ContactFriendRecommendationActivity, bundle, "add_friend_contact")
                        }

                        // Looks up the item by the position captured at click time. Its add flag
                        // changes only after the server confirms.
                        val item = adapter.getAdapterItem(position) as AdapterContactFriendRecommendation
                        item.setFriendAdded(true)
                        showCustomSnackbar(this@ContactFriendRecommendationActivity, binding.root, "" + result.message, false, 10)
                    } else {
                        showCustomSnackbar(this@ContactFriendRecommendationActivity, binding.root, "" + result.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@ContactFriendRecommendationActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // A cancelled call returns early without touching the dialog or views.
                if (call.isCanceled) return
                checkDialogDismissable(getDialog())
                showCustomSnackbar(this@ContactFriendRecommendationActivity, binding.root, "" + Util.parseFailure(this@ContactFriendRecommendationActivity, t), true, 10)
            }
        })
    }
}
