/*
 * Shows a preview of a group chat before the user joins it, and drives the join flow. onCreate
 * records the screen size and calls initConfig, which reads the group id from the intent and, when
 * one is present, starts getDetailGroupChat. Its successful response fills data, and loadData then
 * renders the photo, censored text, member avatars and count, and asks getStatusGoogleAds whether
 * to show a banner. Tapping join shows the group rules; agreeing runs getMySubscription, which
 * either calls joinGroup directly or goes through getQuotaTrial to showDialogPremium. Every
 * Retrofit call is kept in a field so onDestroy can cancel it.
 */
package id.ixdanex.app.module.home.timeline

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.adapter.AdapterTimelinePartnerCircle
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewGroupChatPreviewBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.QuotaTrialSchema
import id.ixdanex.app.model.schema.ResponseJoinGroupChatSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupPreviewActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import org.sufficientlysecure.htmltextview.HtmlTextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity's state lives in the fields below; data stays null until getDetailGroupChat
 * succeeds, and group_title is only filled when loadData runs.
 */
class NewGroupChatPreviewActivity : BaseActivity() {
    lateinit var binding: ActivityNewGroupChatPreviewBinding
    lateinit var service: APIHelper
    /**
     * Holds the member avatars; fastAdapterPartnerCircle wraps this adapter and is what
     * revListMember displays, so items added here appear in the grid.
     */
    lateinit var adapter_partner_circle: ItemAdapter<AdapterTimelinePartnerCircle>
    lateinit var fastAdapterPartnerCircle: FastAdapter<*>
    /**
     * Group to preview; it is -1 when the intent lacks id_group, which initConfig treats as an
     * error and closes the screen.
     */
    var id_group : Long? = null
    /**
     * Join status from the intent (-1 if absent). Only the value 3 is checked: it greys the join
     * button in loadData and swaps the rules dialog for a snackbar on tap.
     */
    var status_id : Int? = null
    /**
     * Censored group title, set in loadData and embedded in the rules text and the status-3
     * snackbar; it is null until the detail loads.
     */
    var group_title : String? = null
    var data : HistoryMessageSocial? = null
    /**
     * Access token from the application instance. A null token blocks joining with a login prompt,
     * and getStatusGoogleAds can replace it through its newToken argument.
     */
    var token: String? = null

    /**
     * Screen size read once in onCreate. Both stay null if that read throws, which only turns off
     * the height cap in showCustomConfirmation.
     */
    var width_display : Int? = null
    var height_display : Int? = null
    /**
     * Entry-point flags from the intent; they only choose which analytics event names are
     * reported.
     */
    var isFromHome = false
    var isFromCommodity = false

    /**
     * Set to true once joinGroup opens the group chat directly; onBackPressed then returns
     * RESULT_OK with isDataUpdated instead of doing a plain back.
     */
    var isDataUpdated  = false

    /**
     * Pending Retrofit calls, kept so onDestroy can cancel each one; the onFailure handlers skip
     * UI work when call.isCanceled is true.
     */
    var callbackGetDetailGroupChat: Call<DetailHistoryMessageSocialSchema>? = null
    var callbackJoinGroup: Call<ResponseJoinGroupChatSchema>? = null
    var callbackGetStatusGoogleAds : Call<GeneralSchema>? = null
    var callbackGetQuotaTrialSchema: Call<QuotaTrialSchema>? = null
    var callbackSetQuotaTrialSchema: Call<QuotaTrialSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewGroupChatPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Getting display width and height
        try {
            // Util.getDisplay is called twice. Any exception, including a null display hitting !!,
            // is swallowed and leaves both sizes null.
            width_display = Util.getDisplay(this)!!.widthPixels
            height_display = Util.getDisplay(this)!!.heightPixels
        }
        catch (ex: Exception) {
        }

        // Runs only after setContentView, because initConfig shows snackbars on binding.root and
        // touches the bound views.
        initConfig()
    }

    override fun onDestroy() {
        // Cancels every request that may be in flight so its callbacks do not update a destroyed
        // screen; cancelled calls still reach onFailure, where the isCanceled checks stop them.
        callbackJoinGroup?.cancel()
        callbackGetDetailGroupChat?.cancel()
        callbackGetSubscription?.cancel()
        callbackGetQuotaTrialSchema?.cancel()
        callbackSetQuotaTrialSchema?.cancel()
        callbackGetStatusGoogleAds?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Without a direct join this is the normal back. After one, the caller gets RESULT_OK with
        // isDataUpdated=true. The on-screen back button calls finish() directly and does not set
        // this result.
        if (!isDataUpdated)
            super.onBackPressed()
        else {
            val resultIntent = Intent()
            resultIntent.putExtra("isDataUpdated", true)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun initConfig() {
        // Missing extras fall back to -1 and false; a missing id_group is handled just below.
        id_group = intent.getLongExtra("id_group", -1)
        status_id = intent.getIntExtra("status_id", -1)
        isFromHome = intent.getBooleanExtra("isFromHome", false)
        isFromCommodity = intent.getBooleanExtra("isFromCommodity", false)
        // service must exist before initUI starts the first request; token may be null for a
        // signed-out user.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        adapter_partner_circle = ItemAdapter()
        fastAdapterPartnerCircle = FastAdapter.with(adapter_partner_circle)

        binding.apply {
            // With no valid id, the screen shows a failure snackbar and closes itself after 1000
            // ms instead of requesting anything.
            if (id_group == -1L) {
                showCustomSnackbar(
                    this@NewGroupChatPreviewActivity,
                    root,
                    getString(R.string.text_failed_get_data),
                    true,
                    10
                )
                Handler().postDelayed({
                    finish()
                }, 1000)
            } else {
                // All content starts hidden. getDetailGroupChat then switches to the progress
                // view, and on success loadData calls showData.
                showDataNotFound()
                initUI()
                setListener()
            }
        }
    }

    /**
     * Sets a white status bar, lays out the member grid and starts the detail request. id_group is
     * non-null here because initConfig assigned it before calling.
     */
    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        // Eight columns, so the at most 16 avatars added by loadData fill two rows.
        binding.revListMember.layoutManager = GridLayoutManager(this, 8)
        binding.revListMember.adapter = fastAdapterPartnerCircle
        binding.revListMember.isNestedScrollingEnabled = false
        getDetailGroupChat(id_group!!)
    }

    override fun setListener() {
        binding.apply {
            buttonBack.setOnClickListener {
                finish()
            }

            buttonMoreOption.setOnClickListener {
                showDialogMoreOption()
            }

            // Opens the image viewer with a one-item list holding the raw image value, without the
            // Constants.IMG_URL prefix used in loadData. It does nothing until the detail has
            // supplied an image.
            photo.setOnClickListener {
                if (data?.image != null) {
                    val list = arrayListOf<String>()
                    list.add("${data?.image}")
                    val intent =
                        Intent(this@NewGroupChatPreviewActivity, PreviewMultipleImageActivity::class.java)
                    intent.putExtra("image_array", list)
                    startActivity(intent)
                }
            }

            // The join button uses OnSingleClickListener. The flow branches first on login state,
            // then on status_id.
            buttonJoin.setOnClickListener(object: OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    if (token != null) {
                        // Any status other than 3, including null, shows the rules confirmation
                        // built from the title known at tap time.
                        if (status_id == null || status_id!! != 3) {
                            val message =
                                "Setiap anggota grup wajib untuk\n" +
                                "   • Berkomunikasi dengan baik menggunakan kata-kata yang sopan\n" +
                                    "   • Tidak menyebar informasi yang mengandung unsur SARA, Hoax, Pornografi, ujaran Kebencian dan aksi Kekerasan (baik antara sesama anggota maupun terhadap pihak Ladangraya)\n\n" +
                                "Dan demi mendukung perkembangan ekosistem ini, dan untuk keamanan dan kenyamanan bersama, anggota grup dimohon untuk:\n" +
                                "   • Mengirimkan pesan yang sesuai dengan tema grup Chat $group_title\n" +
                                "   • Tidak mengirimkan <b>nomor telepon pribadi / nomor WA</b> ataupun link untuk berkomunikasi/bertransaksi jual beli di luar Ladangraya\n" +
                                "   • Melakukan proses jual beli menggunakan fitur <b>Rekber</b> yang telah disediakan\n\n" +
                                "Klik <b>Setuju</b> jika kamu Setuju untuk mengikuti aturan di atas untuk bergabung ke dalam Grup $group_title"
                            // Newlines are turned into <br> because the dialog renders the text as
                            // HTML, where plain newlines would collapse; the <b> tags in the text
                            // rely on that rendering too.
                            showCustomConfirmation("Aturan dalam grup",
                                message.replace("\n", "<br>")
                            )
                        } else {
                            // Status 3 only shows a snackbar, and only once a title is known.
                            if (!Util.isTextEmpty(group_title)) {
                                showCustomSnackbar(
                                    this@NewGroupChatPreviewActivity,
                                    root,
                                    "Tunggu Admin $group_title Menerima Permintaan Kamu",
                                    true,
                                    10
                                )
                            }
                        }
                    } else {
                        // No token means no signed-in user, so joining is refused before any
                        // request is made.
                        showCustomSnackbar(
                            this@NewGroupChatPreviewActivity,
                            root,
                            getString(R.string.text_please_login_first),
                            true,
                            10
                        )
                    }
                }
            })
        }
    }

    /**
     * Renders data after getDetailGroupChat has stored it, starts the ad status request and
     * reveals the content. It assumes data is set.
     */
    fun loadData() {
        Util.loadImage(this@NewGroupChatPreviewActivity, "${Constants.IMG_URL}${data?.image}", binding.photo, 1, "${data?.updated_at}")
        binding.title.text = SensorChatSocialUtil.checkSensored(data?.title)
        group_title = SensorChatSocialUtil.checkSensored(data?.title)
        // Newlines become <br> before the censor pass and setHtml, so paragraph breaks survive
        // HTML rendering; censoring runs on the converted text.
        var desc2Process = data?.description?.replace("\n", " <br> ")
        desc2Process = SensorChatSocialUtil.checkSensored(desc2Process)
        binding.description.setHtml(desc2Process!!)

        // Links are added after setHtml because they attach to the rendered text; setting the HTML
        // again afterwards would drop them.
        linkClickable(binding.description)

        val member_count = Util.amountAdapterBig("${data?.member_count}")
        // The hex expression masks off the alpha byte of the colour resource so it can be written
        // as a six-digit CSS colour; for example, 0xFF616161 becomes #616161. The group type name
        // and the formatted member count sit on either side of a bullet character.
        binding.info.text = Util.loadHtmlView(
            "Grup ${data?.group_type?.name} ${resources.getString(R.string.character_bullet)} <span style=color:${String.format("#%06X", 0xFFFFFF and resources.getColor(R.color.grey_darker))}>${member_count} Anggota</span>",
            binding.info)

        // Only the first 16 members become avatars. i counts every member, so the rest are
        // skipped. map is used purely for iteration, and its result is discarded.
        if (data?.member != null && data?.member!!.isNotEmpty()) {
            var i  = 0
            data?.member!!.map { member ->
                if (i < 16) {
                    val bodyMember = AdapterTimelinePartnerCircle(this@NewGroupChatPreviewActivity)
                    bodyMember.id = member.user_id
                    bodyMember.photo = member.user?.photo?.url
                    bodyMember.signature = member.user?.photo?.updated_at
                    adapter_partner_circle.add(bodyMember)
                }
                i++
            }
        }

        try {
            if (data?.member_count != null) {
                // compareTo(x) == 1 holds when member_count is larger than x. The counter shows
                // only above 16 and counts the members beyond the 16 avatars. With 25 members it
                // shows the formatted 9 followed by "+ lainnya"; with 12 or 5 it is hidden.
                if (data?.member_count?.compareTo(8) == 1) {
                    if (data?.member_count?.compareTo(16) == 1) {
                        binding.memberCounter.visibility = View.VISIBLE
                        binding.memberCounter.text = "${Util.amountAdapterBig("${data?.member_count!!.minus(16)}")}+ lainnya"
                    } else {
                        binding.memberCounter.visibility = View.GONE
                    }
                } else {
                    binding.memberCounter.visibility = View.GONE
                }
            }
        } catch (ex: Exception) {}

        // Status 3 greys the join button and relabels it. Taps still reach the listener, which
        // then shows the waiting snackbar.
        if (status_id != null && status_id!! == 3) {
            binding.buttonJoin.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
            binding.buttonJoin.text = "Menunggu Konfirmasi"
        }

        // The banner is decided asynchronously; showData below runs without waiting for it.
        getStatusGoogleAds()

        showData()
    }

    fun linkClickable(view: HtmlTextView) {
        val filter_override = Linkify.TransformFilter { match, url ->
            if (url != null) {
                if (SensorChatSocialUtil.forceExternalApps(url)) {
                    match.group()
                } else {
                    "id.ixdanex.app.webview://${match.group()}"
                }
            } else {
                ""
            }
        }

        val pattern = Util.getPatternUrl()

        // With a null scheme, the transformed text is used as the link target as is; the null
        // match filter accepts every pattern match.
        Linkify.addLinks(
            view,
            pattern,
            null,
            null,
            filter_override
        )

        // The colour and underline stripping run after addLinks, once the link spans exist.
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        Util.stripUnderlines(binding.description)
    }

    /**
     * Builds a bottom sheet with a one-item list. That item carries id 1, which the click handler
     * maps to the report flow.
     */
    fun showDialogMoreOption(){
        val bottomDialog = BottomSheetDialog(this@NewGroupChatPreviewActivity)
        val binding = CustomDialogMoreBinding.inflate(layoutInflater)
        bottomDialog.setContentView(binding.root)

        val adapterData = ItemAdapter<AdapterMoreOption>()
        val fastAdapterData = FastAdapter.with(adapterData)
        binding.revListData.layoutManager = LinearLayoutManager(this@NewGroupChatPreviewActivity)
        binding.revListData.adapter = fastAdapterData
        binding.revListData.isNestedScrollingEnabled = false

        val bodyMore1 = AdapterMoreOption(this@NewGroupChatPreviewActivity)
        bodyMore1.id = 1
        bodyMore1.icon = R.drawable.ic_info
        bodyMore1.title = "Laporkan"
        adapterData.add(bodyMore1)

        // The sheet is dismissed before acting. Returning false leaves the click unconsumed for
        // FastAdapter, and item ids other than 1 do nothing.
        fastAdapterData.onClickListener = { _, _, item, _ ->
            bottomDialog.dismiss()
            when(item.id!!.toInt()) {
                1 -> {
                    val report_desc = arrayListOf<String>()
                    // The report reasons come from the report_group_desc string array and are
                    // copied into an ArrayList for the fragment.
                    resources.getStringArray(R.array.report_group_desc).map {
                        report_desc.add(it)
                    }
                    // Reporting needs the loaded group, because data.id is force-unwrapped.
                    showDialogReportTimeline(data?.id!!, report_desc)
                }
            }
            false
        }

        bottomDialog.show()
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows the report fragment through the support fragment manager under the tag
     * report_group_chat.
     */
    fun showDialogReportTimeline(message_id: Long, report_desc: ArrayList<String>) {
        val dialog = NewGroupChatPreviewDialogReportFragment.newInstance(message_id, report_desc)!!
        dialog.show(supportFragmentManager, "report_group_chat")
    }

    /**
     * The three view states switch the same five views: progress shows only the spinner, data
     * shows everything except the spinner, and not-found hides all. The more-option button uses
     * INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
        binding.buttonMoreOption.visibility = View.INVISIBLE
        binding.separatorBottom.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.VISIBLE
        binding.buttonMoreOption.visibility = View.VISIBLE
        binding.separatorBottom.visibility = View.VISIBLE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
        binding.buttonMoreOption.visibility = View.INVISIBLE
        binding.separatorBottom.visibility = View.GONE
    }

    /**
     * Hides the banner container and drops any ad view or sponsor label inside it.
     */
    fun removeAdmob() {
        binding.layoutBannerAdmob2.visibility = View.GONE
        binding.layoutBannerAdmob2.removeAllViews()
    }

    /**
     * Replaces the banner container's content with a new anchored adaptive banner, sized to the
     * screen width minus 30dp, and loads it. When a load succeeds, a small sponsor label is
     * inserted above the ad. Any exception while building the banner hides the container.
     */
    fun showAdMob2() {
        // The listener captures isInit, so the sponsor label is added only once per call, even if
        // onAdLoaded fires again for later ads in the same view.
        var isInit = true
        try {
            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            binding.layoutBannerAdmob2.removeAllViews()

            val paddingDp = 30
            val paddingPx = Util.convertDpToPx(paddingDp, this)
            val screenWidthPx = Util.getDisplay(this)!!.widthPixels
            // Example: if 30dp comes to 90px on a 1080px-wide screen, the ad gets 990px, which is
            // converted back to dp for AdSize.
            val adWidthPixels = screenWidthPx - paddingPx
            val adWidth = Util.convertPxToDpNew(adWidthPixels, this)

            val adView = AdView(this)
            adView.adUnitId = Constants.ADS_ID_TEST
            adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                adWidth
            )

            binding.layoutBannerAdmob2.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

            adView.adListener = object : AdListener() {
                override fun onAdClicked() {
                    //Code to be executed when the user clicks on an ad.
                    Log.e("CheckAds", " => Clicked")

                }

                override fun onAdClosed() {
                    //Code to be executed when the user is about to return
                    //to the app after tapping on an ad.
                    Log.e("CheckAds", " => Closed")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    //Code to be executed when an ad request fails.
                    Log.e("CheckAds", " => Failed")
                }

                override fun onAdImpression() {
                    //Code to be executed when an impression is recorded
                    //for an ad.
                    Log.e("CheckAds", " => Impression 2")
                }

                override fun onAdLoaded() {
                    //Code to be executed when an ad finishes loading.
                    Log.e("CheckAds", " => Loaded 2")
                    try {
                        if (isInit) {
                            val tvAdsSponsor = TextView(this@NewGroupChatPreviewActivity)
                            tvAdsSponsor.text = "-IKLAN SPONSOR-"
                            tvAdsSponsor.textSize = 8f
                            tvAdsSponsor.gravity = Gravity.CENTER_VERTICAL
                            tvAdsSponsor.setTextColor(this@NewGroupChatPreviewActivity.resources.getColor(R.color.grey))
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            val margin = Util.convertDpToPx(8, this@NewGroupChatPreviewActivity)
                            params.setMargins(margin, margin, margin, margin)
                            tvAdsSponsor.layoutParams = params
                            // Index 0 places the label before the ad view in the container.
                            binding.layoutBannerAdmob2.addView(tvAdsSponsor, 0)
                            isInit = false
                        }
                    } catch (ex: Exception) {
                    }
                }

                override fun onAdOpened() {
                    //Code to be executed when an ad opens an overlay that
                    //covers the screen.
                    Log.e("CheckAds", " => Open")
                }
            }
        }
        catch (ex: java.lang.Exception) {
            Log.e("CheckAds", " => ${ex.message}")
            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }

    /**
     * Sends the join request for the loaded group. isBypass only controls whether this method
     * shows the loading dialog itself; getMySubscription calls it with the default false because
     * it has already called showLoading.
     */
    fun joinGroup(isBypass: Boolean = false) {
        if (isBypass)
            showLoading()

        callbackJoinGroup = service.joinGroupChat("bearer $token",
            data?.id
        )
        callbackJoinGroup?.enqueue(object: Callback<ResponseJoinGroupChatSchema> {
            override fun onResponse(
                call: Call<ResponseJoinGroupChatSchema>,
                response: Response<ResponseJoinGroupChatSchema>
            ) {
                // checkDialogDismissable(dialog) runs first on every response, and on every
                // failure that is not a cancellation, for the inherited dialog opened earlier in
                // the chain.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseApi = response.body()
                    // Inside apply, members of the response body shadow the activity's fields of
                    // the same name, so statusCode, message and data in this block come from the
                    // join response.
                    responseApi!!.apply {
                        if (statusCode != null && statusCode == 200) {
                            // group_type_id 1 takes the confirmation path: an alert whose button
                            // finishes this screen with RESULT_OK and isFinish=false. Any other
                            // type, or no data, opens the group chat with the returned message_id.
                            val needConfirmation = data != null && data!!.group_type_id != null && data!!.group_type_id!! == 1
                            if (needConfirmation) {
                                val title = if (!Util.isTextEmpty(data!!.title)) "Tunggu Admin ${data!!.title} Menerima Permintaan Kamu"  else "Gabung Grup"
                                showAlert(title, "" + responseApi.message, View.OnClickListener {
                                    dialog?.dismiss()
                                    val resultIntent = Intent()
                                    resultIntent.putExtra("isFinish", false)

                                    setResult(Activity.RESULT_OK, resultIntent)
                                    finish()
                                })
                            } else {
                                // Marks the preview as changed so a later back press reports it to
                                // the caller; this screen stays open beneath the chat.
                                isDataUpdated = true
                                val mIntent = Intent(this@NewGroupChatPreviewActivity, DetailChatSocialGroupRevActivity::class.java)
                                mIntent.putExtra("id_chat", data!!.message_id)
                                startActivity(mIntent)
                            }
                        } else {
                            showCustomSnackbar(
                                this@NewGroupChatPreviewActivity,
                                binding.root,
                                "" + responseApi.message,
                                true,
                                10
                            )
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@NewGroupChatPreviewActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseJoinGroupChatSchema>, t: Throwable) {
                // Cancelled calls, such as those cancelled in onDestroy, are ignored, so no
                // snackbar is shown on a closing screen.
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@NewGroupChatPreviewActivity, binding.root, "" + Util.parseFailure(this@NewGroupChatPreviewActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Loads the group shown on this screen. The progress view shows while the request runs. A
     * non-200 status or an HTTP error shows the not-found state plus a snackbar; success stores
     * the body's data, reports a view event and calls loadData.
     */
    fun getDetailGroupChat(id_group: Long) {
        showProgress()
        callbackGetDetailGroupChat = service.getDetailGroupChat("bearer $token", id_group)
        callbackGetDetailGroupChat?.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(call: Call<DetailHistoryMessageSocialSchema>, response: Response<DetailHistoryMessageSocialSchema>) {
                if (response.isSuccessful) {
                    val responseApi = response.body()
                    responseApi!!.apply {
                        if (responseApi!!.statusCode == null || responseApi!!.statusCode != 200) {
                            showDataNotFound()
                            showCustomSnackbar(
                                this@NewGroupChatPreviewActivity,
                                binding.root,
                                "" + responseApi.message,
                                true,
                                10
                            )
                        } else {
                            // Qualified with the activity because, inside apply, an unqualified
                            // data would refer to the response's own member.
                            this@NewGroupChatPreviewActivity.data = responseApi.data
                            try {
                                // The event name reflects the entry point, and home wins when both
                                // flags are set. A tracking exception is swallowed so loadData
                                // still runs.
                                if (isFromHome) {
                                    val insiderData = Util.generateInsiderData(
                                        "double",
                                        "group_chat_id",
                                        "$id_group"
                                    )
                                    val insiderDataArry = arrayListOf(insiderData)

                                    Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "group_chat_detail_from_home", insiderDataArry)
                                } else if (isFromCommodity) {
                                    val insiderData = Util.generateInsiderData(
                                        "double",
                                        "group_chat_id",
                                        "$id_group"
                                    )
                                    val insiderDataArry = arrayListOf(insiderData)

                                    Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "group_chat_detail_from_commodity", insiderDataArry)
                                } else {
                                    val insiderData = Util.generateInsiderData(
                                        "double",
                                        "group_chat_id",
                                        "$id_group"
                                    )
                                    val insiderDataArry = arrayListOf(insiderData)

                                    Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "group_chat_detail", insiderDataArry)
                                }
                            } catch (ex: java.lang.Exception) {}
                            loadData()
                        }
                    }
                }
                else {
                    showDataNotFound()
                    showCustomSnackbar(
                        this@NewGroupChatPreviewActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            // Skipped for cancelled calls, whose screen may already be gone; other failures leave
            // the not-found state with a snackbar.
            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        showDataNotFound()
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(
                            this@NewGroupChatPreviewActivity,
                            binding.root,
                            "" + Util.parseFailure(
                                this@NewGroupChatPreviewActivity,
                                t
                            ),
                            true,
                            10
                        )
                    } catch (ei: Exception) {}
                }
            }

        })
    }

    /**
     * First network step after the user accepts the rules. It opens the loading dialog and
     * classifies the subscription by transaction_status_id: 4 joins at once through joinGroup, 2
     * or 3 mark a waiting payment, and anything else, including no data, marks neither. Every case
     * that does not join moves on to getQuotaTrial, which carries isWaitingPayment to the premium
     * dialog.
     */
    fun getMySubscription() {
        showLoading()

        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object: Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response.isSuccessful) {
                    var isWaitingPayment = false
                    var isFreeUser = false
                    val responseApi = response.body()
                    responseApi!!.apply {
                        if (statusCode != null && statusCode == 200) {
                            if (responseApi.data != null) {
                                if (responseApi.data?.transaction?.transaction_status_id == 4) {
                                    isFreeUser = true
                                } else if (responseApi.data?.transaction?.transaction_status_id == 2) {
                                    isWaitingPayment = true
                                } else if (responseApi.data?.transaction?.transaction_status_id == 3) {
                                    isWaitingPayment = true
                                }
                            }

                            if (isFreeUser) {
                                joinGroup()
                            } else {
                                // Example: status 2 calls getQuotaTrial(true), while status 1 or a
                                // missing transaction calls getQuotaTrial(false).
                                getQuotaTrial(isWaitingPayment)
                            }
                        } else {
                            // Errors end the chain here with a snackbar, and no premium dialog is
                            // shown.
                            checkDialogDismissable(dialog)
                            showCustomSnackbar(
                                this@NewGroupChatPreviewActivity,
                                binding.root,
                                getString(R.string.text_failed_get_data),
                                true,
                                10
                            )
                        }
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@NewGroupChatPreviewActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@NewGroupChatPreviewActivity,
                        binding.root,
                        "" + Util.parseFailure(this@NewGroupChatPreviewActivity, t),
                        true,
                        10
                    )
                }
            }

        })
    }

    /**
     * Asks for the remaining trial quota. Every outcome except a cancelled call ends in
     * showDialogPremium: only a 200 response with message_quota above 0 allows the trial, while
     * other statuses, HTTP errors and failures show the upgrade-only variant.
     */
    fun getQuotaTrial(isWaitingPayment: Boolean = false) {
        callbackGetQuotaTrialSchema = service.getQuotaTrial("bearer $token")
        callbackGetQuotaTrialSchema?.enqueue(object: Callback<QuotaTrialSchema> {
            override fun onResponse(call: Call<QuotaTrialSchema>, response: Response<QuotaTrialSchema>) {
                if (response.isSuccessful) {
                    val responseApi = response.body()
                    responseApi!!.apply {
                        if (statusCode != null && statusCode == 200) {
                            checkDialogDismissable(dialog)
                            var allowedTrial = false
                            var totalQuota = 0
                            // Example: message_quota 3 gives allowedTrial=true and quota 3, which
                            // puts (3) on the button; 0 or null keep the defaults false and 0.
                            if (data?.message_quota != null && data?.message_quota!! > 0) {
                                allowedTrial = true
                                totalQuota = data?.message_quota!!
                            }
                            showDialogPremium(isWaitingPayment, allowedTrial, totalQuota)
                        } else {
                            checkDialogDismissable(dialog)
                            showDialogPremium(isWaitingPayment)
                        }
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showDialogPremium(isWaitingPayment)
                }
            }

            override fun onFailure(call: Call<QuotaTrialSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showDialogPremium(isWaitingPayment)
                }
            }

        })
    }

    /**
     * Sends a request with the message_quota key. Once a call has been created the field stays
     * non-null, so later calls return at once. Both callbacks ignore the result.
     */
    fun setQuotaTrial() {
        if (callbackSetQuotaTrialSchema != null) {
            return
        }
        // The key names which quota is set.
        callbackSetQuotaTrialSchema = service.setQuotaTrial("bearer $token", "message_quota")

        callbackSetQuotaTrialSchema?.enqueue(object: Callback<QuotaTrialSchema> {
            override fun onResponse(call: Call<QuotaTrialSchema>, response: Response<QuotaTrialSchema>) {
            }

            override fun onFailure(call: Call<QuotaTrialSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Shows a non-cancellable dialog offering either a free trial or an upgrade. isAllowedTrial
     * selects the button labels and what button_ok does. isWaitingPayment sends upgrade taps to
     * the profile screen instead of the subscription packages. Opening the dialog reports a
     * join-button event, and each button reports its own events before navigating.
     */
    fun showDialogPremium(isWaitingPayment: Boolean = false, isAllowedTrial: Boolean = false, quota: Int = 0) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView =
            inflater.inflate(R.layout.custom_dialog_premium_account, null)
        dialogBuilder.setView(dialogView)

        val text_title = dialogView.findViewById<TextView>(R.id.textTitle)
        val text_desc = dialogView.findViewById<TextView>(R.id.textDesc)
        val button_later = dialogView.findViewById<TextView>(R.id.buttonLater)
        val button_ok = dialogView.findViewById<TextView>(R.id.buttonUpgrade)
        val photo = dialogView.findViewById<ImageView>(R.id.image)

        val alertDialog = dialogBuilder.create()
        text_title.text = "Mau Bergabung di Grup Chat Komunitas?"
        text_desc.text = "Nikmati layanan dengan berlangganan sekarang"

        Util.loadImage(this@NewGroupChatPreviewActivity, R.drawable.premium_account_holder2_new, photo, 2, "premium_account_holder")

        // With a trial, button_later carries the upgrade label and button_ok the free-trial label,
        // with the quota in brackets when above 0, e.g. "Coba Gratis (3)". Without a trial, the
        // upgrade label moves to button_ok.
        if (isAllowedTrial) {
            button_later.text = "Upgrade, Yuk!"
            button_ok.text = "Coba Gratis"
            if (quota > 0) {
                button_ok.text = "Coba Gratis ($quota)"
            }
        } else {
            button_later.text = "Lihat Fitur"
            button_ok.text = "Upgrade, Yuk!"
        }

        // button_later goes to the profile screen when a payment is waiting. Otherwise it opens
        // the subscription packages and reports the upgrade events, including the commodity one
        // when isFromCommodity is set.
        button_later.setOnClickListener {
            alertDialog.dismiss()

            if (isWaitingPayment) {
                val mIntent =
                    Intent(this@NewGroupChatPreviewActivity, NewProfileActivity::class.java)
                startActivity(mIntent)
            } else {
                val mIntent =
                    Intent(
                        this@NewGroupChatPreviewActivity,
                        PacketSubscriptionRevampActivity::class.java
                    )
                startActivity(mIntent)
                try {
                    val insiderData = Util.generateInsiderData("double", "group_chat_id", "$id_group")
                    val insiderDataArry = arrayListOf(insiderData)

                    Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "upgrade_from_group_chat", insiderDataArry)

                    if (isFromCommodity) {
                        val insiderData = Util.generateInsiderData(
                            "double",
                            "group_chat_id",
                            "$id_group"
                        )
                        val insiderDataArry = arrayListOf(insiderData)

                        Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "upgrade_from_group_chat_commodity", insiderDataArry)
                    }
                    Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "upgrade_all", insiderDataArry)
                } catch (ex: java.lang.Exception) {}
            }
        }

        button_ok.setOnClickListener {
            alertDialog.dismiss()

            // The trial path reports the trial events (again, with the commodity variant, when
            // isFromCommodity is set), opens the group preview chat with id_group and the payment
            // flag, and closes this screen.
            if (isAllowedTrial) {
                try {
                    val insiderData = Util.generateInsiderData("double", "group_chat_id", "$id_group")
                    val insiderDataArry = arrayListOf(insiderData)

                    Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "trial_all", insiderDataArry)
                    Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "trial_from_group_chat", insiderDataArry)

                    if (isFromCommodity) {
                        val insiderData = Util.generateInsiderData(
                            "double",
                            "group_chat_id",
                            "$id_group"
                        )
                        val insiderDataArry = arrayListOf(insiderData)

                        Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "trial_all", insiderDataArry)
                        Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "trial_from_group_chat_commodity", insiderDataArry)
                    }
                } catch (ex: java.lang.Exception) {}

                val mIntent =
                    Intent(this@NewGroupChatPreviewActivity, DetailChatSocialGroupPreviewActivity::class.java)
                mIntent.putExtra("id_chat", id_group)
                mIntent.putExtra("isWaitingPayment", isWaitingPayment)
                startActivity(mIntent)
                finish()
            } else {
                // Without a trial, the same tap opens the subscription packages, or the profile
                // screen when a payment is waiting, and reports the upgrade events.
                var mIntent =
                    Intent(
                        this@NewGroupChatPreviewActivity,
                        PacketSubscriptionRevampActivity::class.java
                    )
                if (isWaitingPayment) {
                    mIntent =
                        Intent(this@NewGroupChatPreviewActivity, NewProfileActivity::class.java)
                }
                startActivity(mIntent)

                try {
                    val insiderData = Util.generateInsiderData("double", "group_chat_id", "$id_group")
                    val insiderDataArry = arrayListOf(insiderData)

                    Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "upgrade_from_group_chat", insiderDataArry)

                    if (isFromCommodity) {
                        val insiderData = Util.generateInsiderData(
                            "double",
                            "group_chat_id",
                            "$id_group"
                        )
                        val insiderDataArry = arrayListOf(insiderData)

                        Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "upgrade_from_group_chat_commodity", insiderDataArry)
                    }
                    Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "upgrade_all", insiderDataArry)
                } catch (ex: java.lang.Exception) {}
            }
        }

        // Not cancellable, so the dialog only closes through one of its two buttons.
        alertDialog.setCancelable(false)
        alertDialog.show()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Reported each time the dialog appears, with an extra commodity event when
        // isFromCommodity is set; tracking exceptions are swallowed.
        try {
            val insiderData = Util.generateInsiderData("double", "group_chat_id", "$id_group")
            val insiderDataArry = arrayListOf(insiderData)

            Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "group_chat_join_button", insiderDataArry)
            if (isFromCommodity) {
                val insiderData = Util.generateInsiderData(
                    "double",
                    "group_chat_id",
                    "$id_group"
                )
                val insiderDataArry = arrayListOf(insiderData)

                Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "group_chat_join_button_commodity", insiderDataArry)
            }
        } catch (ex: java.lang.Exception) {}
    }

    /**
     * Shows the group rules as HTML with agree and disagree buttons. Disagreeing only dismisses
     * the dialog and reports an event. Agreeing reports an event and starts getMySubscription.
     * Unlike the premium dialog, this one can be cancelled.
     */
    fun showCustomConfirmation(title: String, content: String) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView =
            inflater.inflate(R.layout.custom_dialog_alert_group, null)
        dialogBuilder.setView(dialogView)

        val text_title = dialogView.findViewById<TextView>(R.id.textTitle)
        val text_desc = dialogView.findViewById<HtmlTextView>(R.id.textDesc)
        val button_send = dialogView.findViewById<TextView>(R.id.buttonSend)
        val button_cancel = dialogView.findViewById<TextView>(R.id.buttonCancel)

        val alertDialog = dialogBuilder.create()
        button_send.text = "Setuju"
        button_cancel.text = "Tidak Setuju"
        text_title.text = title
        text_desc.setHtml("$content")

        //Update max height for certain device
        try {
            // Caps the rules text at 700px only when both sides are below 1080 x 1920. For
            // example, 720 x 1280 is capped, 1080 x 2340 is not, and unknown sizes skip the cap.
            if (width_display != null && height_display != null && width_display!! < 1080 && height_display!! < 1920) {
                text_desc.maxHeight = 700
                Log.e("CheckDisplay", " => ${this.width_display} ${this.height_display}")
            }
        } catch (eii: Exception) {}

        button_cancel.setOnClickListener {
            alertDialog.dismiss()
            val insiderData = Util.generateInsiderData("double", "group_chat_id", "$id_group")
            val insiderDataArry = arrayListOf(insiderData)

            Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "button_disagree_join_group", insiderDataArry)
        }

        button_send.setOnClickListener {
            alertDialog.dismiss()
            val insiderData = Util.generateInsiderData("double", "group_chat_id", "$id_group")
            val insiderDataArry = arrayListOf(insiderData)

            Util.sendDataToInsider(this@NewGroupChatPreviewActivity, "button_agree_join_group", insiderDataArry)
            // Starts the subscription, quota and join chain; the dialog is already dismissed.
            getMySubscription()
        }

        alertDialog.setCancelable(true)
        alertDialog.show()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Decides whether the banner is shown. isShow starts at Constants.DEFAULT_STATE_ADS and is
     * replaced only by a 200 response with non-null data, where exactly "true" shows ads and any
     * other string hides them. An HTTP error keeps the default. If newToken is given, it replaces
     * the stored token before the request.
     */
    fun getStatusGoogleAds(newToken: String? = null) {
        var isShow = Constants.DEFAULT_STATE_ADS
        try {
            if (newToken != null)
                token = newToken
            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
            callbackGetStatusGoogleAds?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    if (response.isSuccessful) {
                        val responseApi = response.body()
                        responseApi!!.apply {
                            // Example: data "false" or "1" hides the banner, while a 500 response
                            // falls back to the default state.
                            if (statusCode != null && statusCode == 200 && data != null) {
                                isShow = data == "true"
                            }
                        }
                    }

                    if (isShow) {
                        showAdMob2()
                    } else {
                        removeAdmob()
                    }
                }

                // A failed request changes nothing, so the banner stays as it was.
                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                }
            })
        } catch (ex: Exception) {}
    }
}
