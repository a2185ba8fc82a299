/*
 * Shows the group-chat hub: a list of group categories loaded from the API, a short list of
 * suggested groups, and an optional banner ad. initConfig checks the stored token and login user,
 * then builds the UI and listeners. Loading the categories starts the other requests: only a
 * non-empty category list goes on to fetch group suggestions and the ad-status flag, and that flag
 * decides whether the banner is built or removed. Each Retrofit call is kept in a field so
 * onDestroy can cancel it. Screens started for a result come back through onActivityResult, which
 * reloads only the section that result affects.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCategoryChatSocial
import id.ixdanex.app.adapter.AdapterGroupChatResult
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityCategoryChatSocialBinding
import id.ixdanex.app.databinding.CustomDialogAddChatTypeBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseSearchGroupChatSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.GetGroupCategoryByCommoditySchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.home.timeline.NewGroupChatPreviewActivity
import id.ixdanex.app.module.home.timeline.TimelineGroupChatRecommendationActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Deprecation warnings are suppressed because the class uses startActivityForResult,
 * onActivityResult, onBackPressed and Resources.getColor without a theme.
 */
@Suppress("DEPRECATION")
class CategoryChatSocialActivity : BaseActivity() {

    /**
     * View binding is assigned first in onCreate, and every view access below goes through it.
     */
    lateinit var binding: ActivityCategoryChatSocialBinding

    /**
     * Category rows; initConfig creates this adapter before initUI attaches it to revListData.
     */
    lateinit var adapter: FastItemAdapter<AdapterCategoryChatSocial>
    /**
     * Suggested-group rows, shown in revListGroup, which sits inside layoutGroupRecommendation.
     */
    lateinit var adapter_group: FastItemAdapter<AdapterGroupChatResult>
    lateinit var service: APIHelper
    /**
     * Stored without the scheme; each request sends it as "bearer $token".
     */
    var token: String? = null
    lateinit var loginUser: User

    /**
     * When true, back navigation returns RESULT_OK with an isDataUpdated extra instead of the
     * default back behaviour.
     */
    var isDataUpdated = false
    var isForceUpdate = false
    /**
     * Both fields are written only by getMySubscription. plan_tier_id keeps its previous value,
     * starting at 0, when the response has no plan tier.
     */
    var isPremium: Boolean = false
    var plan_tier_id: Long = 0

    /**
     * Each in-flight request is stored so onDestroy can cancel it. A new request overwrites the
     * field, so only the latest call of each kind is cancelled.
     */
    var callbackGetGroupCategoryByCommodity: Call<GetGroupCategoryByCommoditySchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackGetGroupChatRecommendation: Call<ResponseSearchGroupChatSchema>? = null
    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null

    /**
     * Request codes that onActivityResult uses to tell apart the screens this activity starts for
     * a result.
     */
    var CODE_CONTACT = 100
    var CODE_DETAIL = 101
    var CODE_CREATE_GROUP = 102
    /**
     * Used both for group previews and for the full recommendation list; any RESULT_OK with this
     * code reloads only the suggestions.
     */
    var CODE_JOIN_GROUP = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initConfig may call finish() before any view is used, so the binding has to be set as
        // the content view first.
        binding = ActivityCategoryChatSocialBinding.inflate(layoutInflater); setContentView(binding.root); initConfig()
    }

    /**
     * With isDataUpdated true the caller receives RESULT_OK plus the flag, so it can refresh its
     * own data before this screen closes.
     */
    override fun onBackPressed() { if(!isDataUpdated){ super.onBackPressed() }else{ val returnIntent = Intent();  returnIntent.putExtra("isDataUpdated", isDataUpdated); setResult(Activity.RESULT_OK, returnIntent); finish() } }
    /**
     * Pending calls are cancelled before teardown. The onFailure handlers check isCanceled, so
     * cancelled calls make no further UI changes. Ad views are destroyed before super.onDestroy.
     */
    override fun onDestroy() {  callbackGetGroupCategoryByCommodity?.cancel(); callbackGetSubscription?.cancel(); callbackCreateMessageSocial?.cancel(); callbackGetGroupChatRecommendation?.cancel(); callbackGetStatusGoogleAds?.cancel(); destroyAdViews(); super.onDestroy() }

    override fun initConfig() {
        // A caller that passes isForceUpdate=true always gets the updated-data result on back,
        // even if nothing here changed.
        isForceUpdate = intent.getBooleanExtra("isForceUpdate", false); if(isForceUpdate){ isDataUpdated = true }
        // Token and user come from the application instance. The adapters are created here, before
        // the early-exit check, so they exist even when the activity finishes right away.
        service = Util.getAPIHelper(this)!!; val newToken =  IxdanexApplication.getInstance(this).token?.data; val newUser =  IxdanexApplication.getInstance(this).loginUser; adapter = FastItemAdapter(); adapter_group = FastItemAdapter()
        // An empty token or a missing user closes the screen without building the UI. Otherwise
        // initUI runs before setListener, so the first category load starts before the click
        // handlers are attached.
        if(Util.isTextEmpty(newToken) || newUser == null){ finish() }else{ token = newToken!!; loginUser = newUser!!; initUI(); setListener() }
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root); binding.toolbar.title.text = "Grup Chat"
        // Nested scrolling is turned off on both lists, so they scroll with their parent layout
        // rather than on their own.
        binding.revListData.layoutManager = LinearLayoutManager(this); binding.revListData.adapter = adapter; binding.revListData.isNestedScrollingEnabled = false
        binding.revListGroup.layoutManager = LinearLayoutManager(this); binding.revListGroup.adapter = adapter_group; binding.revListGroup.isNestedScrollingEnabled = false
        // The first data load starts here. Later reloads come from swipe-refresh or from
        // onActivityResult.
        getGroupCategoryByCommodity(); Util.sendDataToInsider(this, "open_group_chat")
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener { finish() }
        // Opening a category passes its id and a fixed serializable list of group type ids, 1 and
        // 2. It starts for CODE_DETAIL, so a returned isDataUpdated reloads the categories.
        adapter.onClickListener = { _: View?, _: IAdapter<AdapterCategoryChatSocial>, item: AdapterCategoryChatSocial, _: Int ->
            val intent = Intent(this, NewChatSocialActivity::class.java)
            intent.putExtra("group_category_id", item.id)
            val categoryIds = ArrayList<Int>(); categoryIds.add(1); categoryIds.add(2)
            intent.putExtra("group_type_id", categoryIds as java.io.Serializable)
            startActivityForResult(intent, CODE_DETAIL)
            true
        }

        // OnSingleClickListener is used so repeated taps do not open the bottom sheet more than
        // once.
        binding.buttonAdd.setOnClickListener(object : OnSingleClickListener(){ override fun onSingleClick(v: View) { showDialogAddChat() } })

        // The target depends on membership and status. isJoined is set only when the suggestion
        // response includes a self entry for the user.
        adapter_group.onClickListener = { _: View?, _: IAdapter<AdapterGroupChatResult>, item: AdapterGroupChatResult, _: Int ->
          if(item.isJoined) {

              // A joined group whose status_id is null or anything other than 3 opens the chat
              // detail directly, without waiting for a result.
              if (item.status_id == null || item.status_id != 3) {
              val intent = Intent(this, DetailChatSocialGroupRevActivity::class.java)
              intent.putExtra("id_chat", item.id)
              startActivity(intent)
              }
              else{
                  // A joined group with status_id 3 goes to the preview instead, started for
                  // CODE_JOIN_GROUP so the suggestions reload on return.
                  val intent = Intent(this, NewGroupChatPreviewActivity::class.java)
                  intent.putExtra("id_group", item.id)
                  intent.putExtra("status_id", 3 )
                  intent.putExtra("isFromHome", true)
                  startActivityForResult(intent, CODE_JOIN_GROUP)
              }
            }
            else{
                val intent = Intent(this, NewGroupChatPreviewActivity::class.java)
                intent.putExtra("id_group", item.id)
                // status_id is added only when present, so the preview receives no extra at all
                // for a group the user has no status in.
                item.status_id?.let { intent.putExtra("status_id", it) }
                intent.putExtra("isFromHome", true)
                startActivityForResult(intent, CODE_JOIN_GROUP)
            }
            true
        }
        // The full recommendation list also uses CODE_JOIN_GROUP, so a join made there refreshes
        // the suggestion cards here.
        binding.buttonShowAllGroup.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                val intent = Intent(this@CategoryChatSocialActivity, TimelineGroupChatRecommendationActivity::class.java)
                startActivityForResult(intent, CODE_JOIN_GROUP)
            }
        })
    }

    /**
     * Bottom sheet with two actions: create a group, which is gated on subscription, or start a
     * direct message, which picks a contact first.
     */
    fun showDialogAddChat(){
        val dialogBinding = CustomDialogAddChatTypeBinding.inflate(getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val bottomDialog = BottomSheetDialog(this); bottomDialog.setContentView(dialogBinding.root)

        dialogBinding.buttonAddGroup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                bottomDialog.dismiss()

                //Cek ada subscription
                val isIappStore = loginUser.subscription?.transaction?.transaction_status_id == 4

                // This check uses the subscription cached on loginUser and does not call the
                // server. Only a transaction_status_id of 4 skips straight to group creation.
                if (isIappStore) {
                    val intent = Intent(this@CategoryChatSocialActivity, AddGroupParticipantActivity::class.java)
                    startActivityForResult(intent, CODE_CREATE_GROUP)
                }
                else{
                    // Users with id 1, 2 or 3 go straight to group creation no matter what their
                    // subscription is.
                    if(loginUser.id ==1L || loginUser.id ==2L || loginUser.id ==3L){
                        val intent = Intent(this@CategoryChatSocialActivity, AddGroupParticipantActivity::class.java)
                        startActivityForResult(intent, CODE_CREATE_GROUP)
                    }else{
                        // Every other user has the subscription fetched from the server, and
                        // getMySubscription then opens either group creation or the premium
                        // dialog.
                        getMySubscription()
                    }
                }
            }
        })

        // The chosen contact comes back through onActivityResult as the id_user extra under
        // CODE_CONTACT.
        dialogBinding.buttonAddMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) { bottomDialog.dismiss()
            val intent = Intent(this@CategoryChatSocialActivity, ChooseContactActivity::class.java)
            startActivityForResult(intent, CODE_CONTACT) } })

        // The window background is set after show(), once the dialog window exists, so that only
        // the inflated layout's own background is drawn.
        bottomDialog.show(); bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Both buttons do the same thing. With isWaitingPayment they open the profile screen;
     * otherwise they open the subscription packages, passing minimum tier 6 and the current
     * plan_tier_id.
     */
    fun showDialogPremium(isWaitingPayment:Boolean=false) {
        val context = this@CategoryChatSocialActivity
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_premium_account, null)
        dialogBuilder.setView(dialogView)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val dialogDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonLater = dialogView.findViewById<TextView>(R.id.buttonLater)
        val buttonUpgrade = dialogView.findViewById<TextView>(R.id.buttonUpgrade)
        val image = dialogView.findViewById<ImageView>(R.id.image)
        val dialog = dialogBuilder.create()
        dialogTitle.text = "Ingin Membuat Grup Komunitas?"
        dialogDesc.text = "Berlangganan paket Sultan untuk menikmati layanan berikut"
        Util.loadImage(context, R.drawable.premium_account_holder2_new, image, 2, "premium_account_holder")
        buttonLater.setOnClickListener {
            dialog.dismiss()
            if(isWaitingPayment){
                startActivity(Intent(this@CategoryChatSocialActivity, NewProfileActivity::class.java))
            }else{
                val intent = Intent(this@CategoryChatSocialActivity, PacketSubscriptionRevampActivity::class.java)
                // myIdPackage sends the last tier read by getMySubscription, which is 0 if no tier
                // has ever been returned.
                intent.putExtra("minimum_plan_tier_id", 6L)
                intent.putExtra("myIdPackage", plan_tier_id)
                startActivity(intent)
            }

        }
        buttonUpgrade.setOnClickListener {
            dialog.dismiss()
            if(isWaitingPayment){
                startActivity(Intent(this@CategoryChatSocialActivity, NewProfileActivity::class.java))
            }else{
                val intent = Intent(this@CategoryChatSocialActivity, PacketSubscriptionRevampActivity::class.java)
                intent.putExtra("minimum_plan_tier_id", 6L)
                intent.putExtra("myIdPackage", plan_tier_id)
                startActivity(intent)
            }
        }
        // The dialog cannot be cancelled, so the user has to leave it with one of the two buttons.
        dialog.setCancelable(false)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * A pull reloads both the categories and the suggestions. The spinner is stopped by a timer
     * rather than by the requests finishing.
     */
    fun setupSwipeRefresh() {
        // Mengatur listener untuk pull-to-refresh
        binding.swipeRefresh.setOnRefreshListener {
            // Aksi yang akan dijalankan saat pengguna menarik untuk refresh
            // Misalnya, memuat ulang data
            getGroupCategoryByCommodity()
            // This call is made directly as well as from getGroupCategoryByCommodity, so the
            // suggestions still reload when the category list comes back empty.
            getGroupChatSuggestion()

            // Mematikan animasi loading setelah selesai
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }
                // The spinner is cleared after 2000 ms whether or not the requests have finished.
                // The try guards against the callback running after the views are gone.
                override fun onFinish() { try { binding.swipeRefresh.isRefreshing = false } catch (e: Exception) { } }
            }.start()
        }
    }

    /**
     * These three helpers switch between three exclusive states: loading, list shown and
     * not-found. Each sets exactly one of the three views to VISIBLE.
     */
    fun showProgress(){ try { binding.progressBar.visibility = View.VISIBLE; binding.revListData.visibility = View.GONE; binding.layoutDataNotFound.visibility = View.GONE } catch (e: Exception){} }
    fun showData(){ try { binding.progressBar.visibility = View.GONE; binding.revListData.visibility = View.VISIBLE; binding.layoutDataNotFound.visibility = View.GONE } catch (e: Exception){} }
    fun showDataNotFound(){ try { binding.progressBar.visibility = View.GONE; binding.revListData.visibility = View.GONE; binding.layoutDataNotFound.visibility = View.VISIBLE } catch (e: Exception){} }
    /**
     * Hides the banner container, destroys any AdView in it, then removes all children including
     * the label.
     */
    fun removeAdmob() { binding.layoutBannerAdmob2.visibility = View.GONE; destroyAdViews(); binding.layoutBannerAdmob2.removeAllViews() }
    /**
     * The safe cast skips the sponsor label TextView, so destroy() is called only on AdView
     * children.
     */
    private fun destroyAdViews() { val layout = binding.layoutBannerAdmob2; for (i in 0 until layout.childCount) { (layout.getChildAt(i) as? AdView)?.destroy() } }

    /**
     * Builds one adaptive banner in layoutBannerAdmob2, replacing whatever the container held
     * before. Any exception hides the container.
     */
    fun showAdMob2() {
        try {
            var showLabel = true
            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            destroyAdViews()
            binding.layoutBannerAdmob2.removeAllViews()
            // The banner width is the screen width in pixels minus a 30dp margin, converted back
            // to dp for the adaptive size call.
            val adMarginToSubtract: Int = Util.convertDpToPx(30, this)
            val screenWidth = Util.getDisplay(this)!!.widthPixels - adMarginToSubtract
            val dpWidth = Util.convertPxToDpNew(screenWidth, this)

            val adView = AdView(this)
            // The ad unit id comes from Constants.ADS_ID_TEST. The anchored adaptive size chooses
            // a height that suits the computed dp width.
            adView.adUnitId = Constants.ADS_ID_TEST; adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, dpWidth))
            binding.layoutBannerAdmob2.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            // The listener is attached after loadAd is called. Every callback except onAdLoaded
            // only logs.
            adView.adListener = object : AdListener(){
                override fun onAdLoaded() {
                    Log.e("CheckAds", " => Loaded 2")
                    try {
                        // showLabel is captured by this listener, so the sponsor label is added
                        // only once per AdView, even if onAdLoaded fires again.
                        if(showLabel) {
                            val textView = TextView(this@CategoryChatSocialActivity)
                            textView.text = "-IKLAN SPONSOR-"
                            textView.setTextSize(8.0f)
                            textView.gravity = Gravity.CENTER_VERTICAL
                            textView.setTextColor(resources.getColor(R.color.grey))
                            val params =
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            val margin8 =
                                Util.convertDpToPx(8, this@CategoryChatSocialActivity)
                            params.setMargins(margin8, margin8, margin8, margin8)
                            textView.layoutParams = params
                            // Index 0 places the label before the AdView inside the container.
                            binding.layoutBannerAdmob2.addView(textView, 0)
                            showLabel = false
                        }
                    } catch (e: Exception) { }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("CheckAds", " => Failed")
                }

                override fun onAdOpened() {
                    Log.e("CheckAds", " => Open")
                }

                override fun onAdClicked() {
                    Log.e("CheckAds", " => Clicked")
                }

                override fun onAdClosed() {
                    Log.e("CheckAds", " => Closed")
                }

                override fun onAdImpression() {
                    Log.e("CheckAds", " => Impression 2")
                }

            }
        } catch (e: Exception) {
            Log.e("CheckAds", " => ${e.message}")
            // A failure while building the banner hides the container rather than leaving an empty
            // space.
            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }

    /**
     * Dispatches on the request code, and only RESULT_OK results cause a reload or a navigation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_CONTACT) {
            if (resultCode == RESULT_OK) {
                // -1 is the default when no id_user extra is present, and a -1 value starts no
                // chat.
                val idUser = data?.getLongExtra("id_user",-1)
                if(idUser!=-1L){
                    createMessageSocial(idUser!!)
                }

            }
        }
        else if (requestCode == CODE_DETAIL) {
            if (resultCode == RESULT_OK) {
                val isUpdated = data?.getBooleanExtra("isDataUpdated",false)
                // Categories are reloaded only when the detail screen reports a change; a missing
                // extra counts as no change.
                if(isUpdated == true) { getGroupCategoryByCommodity() }
            }
        }
        else if (requestCode == CODE_CREATE_GROUP) {
            if (resultCode == RESULT_OK) {
                val isNewGroupCreated = data?.getBooleanExtra("isNewGroupCreated",false)
                // A newly created group can change category counts, so the category list is
                // reloaded.
                if(isNewGroupCreated!!) { getGroupCategoryByCommodity() }
            }
        }
        else if (requestCode == CODE_JOIN_GROUP && resultCode == RESULT_OK) {
            // Only the suggestion section is reloaded, leaving the category list as it is.
            getGroupChatSuggestion()
        }

    }

    /**
     * The list moves through showProgress, then either showData or showDataNotFound. A success
     * with a non-empty list is what starts the suggestion and ad-status requests.
     */
    fun getGroupCategoryByCommodity() {
        showProgress()
        callbackGetGroupCategoryByCommodity = service.getGroupCategoryByCommodity("bearer $token")
        callbackGetGroupCategoryByCommodity?.enqueue(object : Callback<GetGroupCategoryByCommoditySchema> {
            override fun onResponse(call: Call<GetGroupCategoryByCommoditySchema>, response: Response<GetGroupCategoryByCommoditySchema>) {
                if (response.isSuccessful()) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        var listResults = schema.data
                        if(listResults!=null){
                            // An empty list shows not-found without clearing the adapter, so old
                            // rows stay in the adapter while hidden.
                            if(listResults.size == 0){
                                showDataNotFound()
                            }else{
                                adapter.clear()
                                listResults.forEach {
                                    val obg = AdapterCategoryChatSocial(this@CategoryChatSocialActivity)
                                    obg.id = it.id
                                    obg.title = it.name
                                    obg.count = it.group_total
                                    // Unread counts are mapped to a flag: for example, unread 3
                                    // sets isNotif, while 0 or null leaves it false.
                                    if(it.unread!=null){
                                        if(it.unread!! >0) {obg.isNotif = true }
                                    }
                                    adapter.add(obg)
                                }
                                showData()
                                // The suggestion and ad-status requests run only after a
                                // successful, non-empty category load.
                                getGroupChatSuggestion()
                                getStatusGoogleAds()
                            }

                        }else{
                            showDataNotFound()
                            showCustomSnackbar(this@CategoryChatSocialActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                        }
                    }
                    else{
                        showDataNotFound()
                        showCustomSnackbar(this@CategoryChatSocialActivity, binding.root, schema.message.toString(), true, 10)
                    }
                }else{
                    showDataNotFound()
                    showCustomSnackbar(this@CategoryChatSocialActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }
            // Cancelled calls, such as those from onDestroy, are ignored so they make no view
            // changes.
            override fun onFailure(call: Call<GetGroupCategoryByCommoditySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try{
                        showDataNotFound()
                        showCustomSnackbar(this@CategoryChatSocialActivity, binding.root, Util.parseFailure(this@CategoryChatSocialActivity, t).toString(), true, 10)
                    } catch (e: Exception) { }
                }
            }
        })
    }

    /**
     * Checks the server-side subscription before allowing group creation. The loading dialog
     * opened here is passed to checkDialogDismissable in both callbacks.
     */
    fun getMySubscription() {
        showLoading()
        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                // The dialog is handled before the response is checked, so it is handled on every
                // response path.
                checkDialogDismissable(dialog)
                if (response.isSuccessful()) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        val data = schema.data
                        var isWaitingPayment = false
                        if(data!=null){
                            // plan_tier_id keeps its previous value when the response has no tier.
                            if (data.plan_tier?.id != null) { plan_tier_id = data.plan_tier?.id!! }
                            //Cek apakah premium
                            if (data.transaction != null && data.transaction?.transaction_status_id == 4) { isPremium = true }
                            else {
                                isPremium = false
                                // A transaction_status_id of 2 or 3 sets isWaitingPayment, which
                                // makes the premium dialog open the profile screen instead of the
                                // packages.
                                if((data.transaction != null && data.transaction?.transaction_status_id == 2) || (data.transaction != null && data.transaction?.transaction_status_id == 3)){ isWaitingPayment = true } }
                        }
                        else{ isPremium = false }
                        // For example, status 4 with tier 6 opens group creation; status 4 with
                        // tier 5 shows the premium dialog with isWaitingPayment false; status 2
                        // shows it with isWaitingPayment true.
                        if(isPremium){
                            if (plan_tier_id !=3L && plan_tier_id != 6L) {  showDialogPremium(isWaitingPayment) }
                            else{
                                val intent = Intent(this@CategoryChatSocialActivity, AddGroupParticipantActivity::class.java)
                                startActivityForResult(intent, CODE_CREATE_GROUP)
                            }
                        }
                        else{ showDialogPremium(isWaitingPayment) }
                    }else{ showCustomSnackbar(this@CategoryChatSocialActivity, binding.root, getString(R.string.text_failed_get_data), true, 10) }
                } else { showCustomSnackbar(this@CategoryChatSocialActivity, binding.root, "${Util.parseError(response)}", true, 10) }
            }
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@CategoryChatSocialActivity, binding.root, "${Util.parseFailure(this@CategoryChatSocialActivity, t)}", true, 10)
                }
            }
        })
    }

    /**
     * Creates or fetches a direct chat with the chosen user, then opens it. On failure,
     * handleLoadFailure gets retry and cancel listeners.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()
        // Retry dismisses the dialog and repeats the request with the same user id.
        val reTryListener = View.OnClickListener { dialog!!.dismiss(); createMessageSocial(id_user) }
        val cancelListener= View.OnClickListener { dialog!!.dismiss() }
        val mApiRequest = CreateMessageSocialSchema()
        mApiRequest.receiver_id = id_user

        callbackCreateMessageSocial = service.createMessageSocial("bearer $token", mApiRequest)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful()) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        // The analytics event is sent only when Constants.IS_PRODUCTION is true.
                        if(Constants.IS_PRODUCTION) {
                            val bundleSelect = Bundle()
                            Util.sendDataToFirebase(this@CategoryChatSocialActivity, bundleSelect, "create_chat")
                        }
                        val valueIdChat = schema.data
                        val intent = Intent(this@CategoryChatSocialActivity, DetailChatSocialRevActivity::class.java)
                        // schema.data is converted with toLong for the chat id. The screen starts
                        // for CODE_DETAIL so a returned change reloads the categories.
                        intent.putExtra("id_chat", valueIdChat?.toLong())
                        startActivityForResult(intent, CODE_DETAIL)
                    }else{ showCustomSnackbar(this@CategoryChatSocialActivity, binding.root, "${schema.message}", true, 10) }
                } else { showCustomSnackbar(this@CategoryChatSocialActivity, binding.root, "${Util.parseError(response)}", true, 10) }
            }
            // Unlike the other requests, this onFailure does not check isCanceled before handling
            // the dialog and failure.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, reTryListener, cancelListener)
            }
        })
    }

    /**
     * The section stays hidden unless the response has at least one group. Non-200 and
     * unsuccessful responses leave it hidden without any message.
     */
    fun getGroupChatSuggestion() {
        try { binding.layoutGroupRecommendation.visibility = View.GONE } catch (e: Exception) {}
        // The two null filters and the numbers 0 and 4 are passed as they are to
        // getGroupChatSuggestion.
        callbackGetGroupChatRecommendation = service.getGroupChatSuggestion("bearer $token", null, null, 0,4)
        callbackGetGroupChatRecommendation?.enqueue(object : Callback<ResponseSearchGroupChatSchema> {
            override fun onResponse(call: Call<ResponseSearchGroupChatSchema>, response: Response<ResponseSearchGroupChatSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        val mData = schema.data
                        if(mData!=null){
                            val mList = mData.result
                            // An empty result keeps the section hidden and does not clear the old
                            // rows.
                            if(mList.size != 0){
                                adapter_group.clear()
                                mList.forEach {
                                    val obj = AdapterGroupChatResult(this@CategoryChatSocialActivity)
                                    obj.id = it.id; obj.title = it.title; obj.group_type = it.group_type?.name; obj.member_count = it.member_count; obj.url = it.image; obj.signature = it.updated_at; obj.isFromInbox = true
                                    if(it.self !=null){ obj.isJoined = true; obj.status_id  = it.self?.status_id }
                                    adapter_group.add(obj)
                                }
                                // Visibility is decided from the adapter's item count after the
                                // rows are added.
                                try {
                                    val size = adapter_group.adapterItemCount
                                    if(size > 0){
                                        binding.layoutGroupRecommendation.visibility = View.VISIBLE
                                    }
                                } catch (e: Exception) {}
                            }
                        }
                    }
                }
            }

            // Only a network failure that was not cancelled shows a snackbar; the section stays
            // hidden.
            override fun onFailure(call: Call<ResponseSearchGroupChatSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try{
                        showCustomSnackbar(this@CategoryChatSocialActivity, binding.root, Util.parseFailure(this@CategoryChatSocialActivity, t).toString(), true, 10)
                    } catch (e: Exception) { }
                }
            }
        })
    }

    /**
     * Fetches the server flag that decides whether the banner is shown. A non-null newToken
     * replaces the stored token before the request is sent.
     */
    fun getStatusGoogleAds(newToken: String? = null) {
        // The default from Constants is used for every response that does not carry a 200 status
        // with non-null data.
        var isShow = Constants.DEFAULT_STATE_ADS
        try {
            if(newToken!=null){ token = newToken }
            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
            callbackGetStatusGoogleAds?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    if (response.isSuccessful()) {
                        val schema = response.body()!!
                        // Only the exact string "true" turns ads on; any other non-null value,
                        // such as "false" or "1", turns them off.
                        if (schema.statusCode == 200) { if(schema.data!=null) { isShow = (schema.data=="true") }
                        }
                    }
                    // Every response, successful or not, ends by building or removing the banner.
                    if(isShow) { showAdMob2() }
                    else{ removeAdmob() }
                }
                // A network failure changes nothing, so the banner keeps whatever state it already
                // had.
                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) { }
            })
        } catch (e: Exception) { }
    }
}
