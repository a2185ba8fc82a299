/*
 * Binds one reply-comment row in a FastAdapter list. Each bind builds a fresh nested horizontal
 * photo adapter, then renders the author header, the HTML-converted text, the like and reply
 * counters, and the click handling. bindView calls initConfig, initUI and setListener in that
 * order. initUI fills contentHtml, which the status click and the layout listener reuse later.
 * fetchMetatag reads Open Graph tags on a background thread and posts a link preview back to the
 * main thread only if the row still holds this item. Screen-level actions go to
 * adapterCallbackInterface as string keys, while link and menu taps start activities directly.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.ItemAdapterTimelineReplyCommentBinding
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.TimelineModel.TimelineMentionData
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.checkSensorName
import id.ixdanex.app.util.Util.Companion.convertDpToPx
import id.ixdanex.app.util.Util.Companion.convertSpannedStyle
import id.ixdanex.app.util.Util.Companion.getDisplay
import id.ixdanex.app.util.Util.Companion.isNumeric
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.loadCircleImage
import id.ixdanex.app.util.Util.Companion.loadHtmlView
import id.ixdanex.app.util.Util.Companion.loadRoundedImage
import id.ixdanex.app.util.Util.Companion.sendDataToFirebase

import java.util.ArrayList
import java.util.concurrent.Executors

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

/**
 * Several paths cast context to BaseActivity or TimelineDetailActivity: the single-photo layout,
 * mention clicks and the error snackbars. With any other kind of Context, those paths throw
 * ClassCastException.
 */
class AdapterTimelineReplyComment(
    var context: Context,
    var adapterCallbackInterface: AdapterCallbackInterface?
) : AbstractBindingItem<ItemAdapterTimelineReplyCommentBinding>(), InitializerUi {

    /**
     * Reassigned on every bindView. setStatusLike and the delayed preview update both use it, so
     * calling setStatusLike before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterTimelineReplyCommentBinding
    /**
     * Recreated in every initConfig, so photos added during initUI do not pile up when a recycled
     * row is bound again.
     */
    lateinit var adapter_timeline_status_photo: ItemAdapter<AdapterTimelineStatusPhoto>
    lateinit var fastAdapter: FastAdapter<*>
    /**
     * Comment id read through getId. It is the value sent with the like, delete and report
     * callbacks.
     */
    private var commentId: Long? = null
    var name: String? = null
    var titleMeta: String? = null
    /**
     * Set only after a preview has actually been shown, so the metadata click does nothing until
     * fetchMetatag succeeds for this row.
     */
    var linkMeta: String? = null
    var signature: String? = null
    var username: String? = null
    var user_photo: String? = null
    var created_at: String? = null
    var content: String? = null
    /**
     * HTML form of content: line breaks become <br>, then styling and censoring are applied. The
     * collapse and expand logic in setListener redisplays it.
     */
    private var contentHtml: String? = null
    var location: String? = null
    var user_id: Long? = null
    var photo: ArrayList<Photo> = ArrayList()
    /**
     * Resolves numeric mention hrefs to profiles. When it is null or empty, numeric mention taps
     * open nothing.
     */
    var mention: ArrayList<TimelineMentionData>? = null
    var counter_like: Long = 0
    var counter_comment: Long = 0
    var isLiked = false
    /**
     * True while the status view shows the truncated text with the read-more suffix. A status tap
     * restores the full text only in that state.
     */
    var isTextExpanded = false

    fun getId(): Long? = commentId

    fun setId(value: Long?) {
        commentId = value
    }

    /**
     * initConfig must run before initUI, which attaches fastAdapter. setListener comes last
     * because it reads contentHtml after initUI has converted content into it.
     */
    override fun bindView(binding: ItemAdapterTimelineReplyCommentBinding, payloads: List<Any>) {
        // Kept so that listeners, setStatusLike and the delayed preview all act on the views
        // currently attached to this item.
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelineReplyCommentBinding {
        return ItemAdapterTimelineReplyCommentBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this id to tell view types apart, so every reply row shares one view type.
     */
    override val type: Int
        get() = R.id.item_adapter_timeline_comment

    override fun initConfig() {
        // A new adapter on each bind discards any photo items from an earlier bind of this object.
        adapter_timeline_status_photo = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_timeline_status_photo)
    }

    override fun initUI() {
        // Views are recycled between items, so the photo, location and metadata areas are hidden
        // first. Only the branches below make them visible again.
        binding.photo.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.revListPhoto.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPhoto.adapter = fastAdapter
        binding.revListPhoto.isNestedScrollingEnabled = false

        val photoUser = Constants.IMG_URL + user_photo
        loadCircleImage(context, photoUser, binding.userPhoto, "$signature")

        binding.location.visibility = View.GONE
        binding.layoutMetadata.visibility = View.GONE

        // created_at and name must be non-null; otherwise the !! operators throw
        // NullPointerException during bind.
        val date = Util.getRelativeTime(created_at!!)
        // Two spans: the censored name in grey_darker, then a bullet and the relative time in
        // grey_dark.
        val formatName = "<span style='color : ${context.resources.getColor(R.color.grey_darker)}'>${checkSensorName(name!!)}</span> <span style='color : ${context.resources.getColor(R.color.grey_dark)}'> ${context.getString(R.string.character_bullet)} $date</span>"
        binding.name.text = loadHtmlView(formatName, binding.name)

        if (!isTextEmpty(content)) {
            binding.status.visibility = View.VISIBLE

            // The raw text is kept for link detection, so URL checking sees plain text rather than
            // the <br>-filled HTML.
            val originalContent = content!!
            // contentHtml holds the HTML form, and setListener later shows this converted value
            // again. content keeps the raw text, so every bind converts it afresh.
            contentHtml = content!!.replace("\n", " <br> ")
            // The steps run in order: line-break replacement, then style conversion, then
            // censoring with the author's user_id, and each step works on the previous result.
            contentHtml = convertSpannedStyle(contentHtml!!, context)
            contentHtml = SensorChatSocialUtil.checkSensored(contentHtml, user_id)

            binding.status.setHtml(contentHtml!!)

            // setHtml replaces the text and its spans, so links must be added again after every
            // setHtml call. The same pairing recurs in setListener.
            linkClickable(binding.status)

            // The preview link is picked from the censored plain text. fetchMetatag itself skips
            // an empty result inside its worker.
            val contentFormat = SensorChatSocialUtil.checkSensored(originalContent, user_id)
            val urlValidate = Util.checkUrlValidation(contentFormat)
            fetchMetatag(urlValidate)
        } else {
            binding.status.visibility = View.GONE
        }

        // Zero photos hides both views, exactly one uses the single ImageView, and two or more
        // fill the horizontal list.
        if (photo.size != 0) {
            if (photo.size != 1) {
                binding.photo.visibility = View.GONE
                binding.revListPhoto.visibility = View.VISIBLE

                // Only the first photo gets isFirst = true. For three photos the flags end up
                // true, false, false, because i is cleared after each add.
                var i = true;
                photo.forEach { item ->
                    val ataPhoto = AdapterTimelineStatusPhoto(context)
                    ataPhoto.setId(item.id)
                    ataPhoto.photo = item.url
                    ataPhoto.signature = item.signature
                    if (i) {
                        ataPhoto.isFirst = true
                    }
                    adapter_timeline_status_photo.add(ataPhoto)
                    i = false
                }

            } else {
                binding.photo.visibility = View.VISIBLE
                binding.revListPhoto.visibility = View.GONE

                // Single-photo size: the width is two thirds of the screen width (a 1080 px screen
                // gives 720 px), the height is 200dp, and there is a 50dp left and 10dp top
                // margin.
                val marginTop =  convertDpToPx(10, context)
                val marginBottom =  convertDpToPx(15, context)
                val marginLeft = convertDpToPx(50, context)
                val heightPhoto = convertDpToPx(200, context);
                val width = getDisplay(context as BaseActivity)!!.widthPixels / 1.5

                val paramsPhotoReply = RelativeLayout.LayoutParams(
                    width.toInt(),
                    heightPhoto
                )

                // Placed under the status text in the RelativeLayout, so when the status is hidden
                // the image follows the parent's layout rules for a GONE anchor.
                paramsPhotoReply.addRule(RelativeLayout.BELOW, R.id.status)
                paramsPhotoReply.setMargins(marginLeft, marginTop, 0, 0)

                binding.photo.layoutParams = paramsPhotoReply

                val photoUrl = Constants.IMG_URL + photo[0].url

                loadRoundedImage(context, photoUrl, binding.photo, 8, 1, "${photo[0].signature}")
            }


        } else {
            binding.photo.visibility = View.GONE
            binding.revListPhoto.visibility = View.GONE
        }

        // A zero count shows the label alone. A count of 3 shows "3 " plus the same label.
        if (counter_like > 0) {
            binding.counterLike.text = "$counter_like ${context.getString(R.string.text_like)}"
        } else {
            binding.counterLike.text = context.getString(R.string.text_like)
        }

        // The reply counter uses two different strings: text_reply2 after a positive number,
        // text_reply when the count is zero.
        if (counter_comment > 0) {
            binding.counterComment.text = "$counter_comment ${context.getString(R.string.text_reply2)}"
        } else {
            binding.counterComment.text = context.getString(R.string.text_reply)
        }

        // isInit defaults to true, so this only applies the liked colour and icon and redraws the
        // current count without changing it.
        setStatusLike(isLiked)


        // Handles taps on anchor tags inside the status HTML. It returns true for every href,
        // including null ones and ones that match neither branch.
        binding.status.setOnClickATagListener(object : OnClickATagListener{
            override fun onClick(widget: View?, spannedText: String?, href: String?): Boolean {
                if (href != null){
                    // An href containing this host string opens through ACTION_VIEW. If no
                    // activity can start, the snackbar is shown through a TimelineDetailActivity
                    // cast.
                    if (href.contains("social-app.example")){
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(href))
                            context.startActivity(intent)
                        } catch (e: Exception){
                            (context as TimelineDetailActivity).showCustomSnackbar(
                                context as TimelineDetailActivity,
                                binding.root,
                                "Gagal memuat pada browsermu",
                                true, 10
                            )
                        }
                    } else {
                        // Any other href is handled only if it carries the mention prefix; all
                        // remaining hrefs are ignored.
                        if (href.contains("user_ixdanex")){
                            try {
                                // A numeric value after the "user_ixdanex:" prefix is read as a
                                // user id and looked up in mention; only the first matching entry
                                // opens a profile. Any other value is passed on as a username.
                                // Exceptions here are swallowed and the click does nothing.
                                val usernameHref = href.replace("user_ixdanex:", "")
                                if (isNumeric(usernameHref)){
                                    if (mention != null && mention!!.size != 0){
                                        for (item in mention!!) {
                                            var isMatch = false
                                            // If toLong fails, for example on a value too large
                                            // for Long, the exception is caught below and nothing
                                            // opens.
                                            if (item.user != null && item.user!!.id == usernameHref.toLong()){
                                                isMatch = true
                                            }

                                            if (isMatch){
                                                val intent = Intent(context as TimelineDetailActivity, DetailUserActivity::class.java)
                                                intent.putExtra("username", if (item.user != null) item.user!!.username else null)
                                                context.startActivity(intent)

                                                // Analytics is sent only in production builds, with
                                                // an empty bundle, after the profile activity has
                                                // started.
                                                if (Constants.IS_PRODUCTION){
                                                    val bundle = Bundle()
                                                    sendDataToFirebase(context, bundle, "timelinepost-mentionClick")
                                                }
                                                break
                                            }
                                        }
                                    }
                                } else {
                                    // A non-numeric mention goes straight to DetailUserActivity as
                                    // a username, without checking mention.
                                    val intent = Intent(context as TimelineDetailActivity, DetailUserActivity::class.java)
                                    intent.putExtra("username", usernameHref)
                                    context.startActivity(intent)

                                    if (Constants.IS_PRODUCTION){
                                        val bundle = Bundle()
                                        sendDataToFirebase(context, bundle, "timelinepost-mentionClick")
                                    }
                                }

                            } catch (e: Exception){}
                        }
                    }

                }

                return true
            }
        })
    }

    override fun setListener() {


        // Both the avatar and the name send "visit_profile" with the username. Nothing happens
        // when the callback or username is null.
        binding.userPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {

                if (adapterCallbackInterface != null && username != null){
                    adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username!!)
                }

            }
        })

        binding.name.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {

                if (adapterCallbackInterface != null && username != null){
                    adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username!!)
                }
            }
        })


        // Only a truncated status reacts. The tap swaps in the full contentHtml, re-adds links and
        // clears the flag, so a second tap does nothing.
        binding.status.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                if (isTextExpanded){
                    binding.status.setHtml(contentHtml!!)
                    linkClickable(binding.status)
                    isTextExpanded = false
                }
            }
        })

        // Registered only when content is non-empty, which is also the only case where initUI sets
        // contentHtml.
        if (!isTextEmpty(content)){
            binding.status.viewTreeObserver.addOnGlobalLayoutListener (object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // Removing itself first keeps this to one run per registration. The setHtml
                    // calls below cause another layout pass that would otherwise come back here.
                    binding.status.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    val layout = binding.status!!.layout

                    /// Collapse the text when it runs past four lines
                    if (layout.lineCount > 4) {
                        isTextExpanded = true
                        // getLineEnd(3) is the end offset of the fourth line. A six-line status
                        // keeps the text through line four and appends the read-more span.
                        val end = layout.getLineEnd(3)
                        val moreCharacter = "<span style='color : ${context.resources.getColor(R.color.colorPrimary)}'>${context.getString(R.string.text_read_more)}</span>"
                        // The template turns the displayed text into a plain string before setHtml
                        // parses it again. linkClickable then rebuilds the URL links.
                        val newText = "${binding.status.text.subSequence(0, end)} $moreCharacter"
                        binding.status.setHtml(newText)
                        linkClickable(binding.status)

                    }  else {
                        // Four lines or fewer: the full contentHtml is set again and links
                        // re-added, undoing any earlier truncation on this view.
                        isTextExpanded = false
                        binding.status!!.setHtml("$contentHtml")
                        linkClickable(binding.status)
                    }
                }
            })
        }

        // The menu opens only when a logged-in user exists. Their id decides which options appear.
        binding.buttonMore!!.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                val user = IxdanexApplication.getInstance(context).loginUser
                if (user != null){
                    showDialogMoreOption(user.id)
                }
            }
        })

        // The tap only reports "like_comment_reply" with the comment id and does not change the
        // counter. setStatusLike with isInit false is the method that applies a toggle.
        binding.counterLike.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (adapterCallbackInterface != null){
                    adapterCallbackInterface!!.onMethodCallback("like_comment_reply", getId())
                }
            }
        })

        binding.layoutMetadata.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                if (linkMeta != null){

                    var url = linkMeta!!
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "https://$url";

                    try {
                        // forceExternalApps decides between an external ACTION_VIEW and the in-app
                        // WebviewTimelineActivity. The in-app path passes linkMeta as stored, not
                        // the prefixed url.
                        if (SensorChatSocialUtil.forceExternalApps(url)){
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            context.startActivity(intent)
                        } else {
                            val intent = Intent(context, WebviewTimelineActivity::class.java)
                            intent.putExtra("title", titleMeta)
                            intent.putExtra("url", linkMeta)
                            intent.putExtra("user_id", user_id)
                            context.startActivity(intent)
                        }
                    } catch (e: Exception){
                        (context as BaseActivity).showCustomSnackbar(
                            context,
                            binding.root,
                            "Gagal memuat pada browsermu",
                            true, 10
                        )
                    }

                }
            }
        })
    }

    fun linkClickable(view: HtmlTextView) {

        val filter = Linkify.TransformFilter { matcher, s ->
            if (s != null && s.contains("social-app.example")) {
                matcher.group()
            } else {
                ""
            }
        }


        val filter2 = Linkify.TransformFilter { matcher, s ->
            if (s != null) {
                if (SensorChatSocialUtil.forceExternalApps(s)){
                    matcher.group()
                } else {
                    "id.ixdanex.app.webview://${matcher.group()}///${user_id}"
                }
            } else {
                ""
            }
        }

        val standardUrl = Util.getPatternUrl()

        Linkify.addLinks(view,standardUrl,null,null,filter2)
        // Every added link gets the same fixed blue colour, whatever the surrounding span colours
        // are.
        view.setLinkTextColor(Color.parseColor("#1E67C5"))

        // Underlines are removed from binding.status, which is the only view this class ever
        // passes in.
        Util.stripUnderlines(binding.status)
    }

    /**
     * The author of the comment sees delete, view profile and report. Other users see view
     * profile, report and block. When user_id is null, only view profile and report appear. The
     * ids set here are the keys of the when below.
     */
    fun showDialogMoreOption(login_user_id: Long){
        val dialog = BottomSheetDialog(context)
        // This local binding shadows the row's binding field for the rest of the method, so the
        // dialog's list is set up here and not in the row.
        val binding = CustomDialogMoreBinding.inflate((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater))
        dialog.setContentView(binding.root)

        val adapterAdapterMoreOption = ItemAdapter<AdapterMoreOption>()
        val fastadapter = FastAdapter.with(adapterAdapterMoreOption)

        binding.revListData.layoutManager = LinearLayoutManager(context)
        binding.revListData.adapter = fastadapter
        binding.revListData.isNestedScrollingEnabled = false

        if (user_id != null && user_id == login_user_id){
            val aa = AdapterMoreOption(context)
            aa.id = 5
            aa.icon = R.drawable.ic_delete
            aa.title = "Hapus Komentar"
            adapterAdapterMoreOption.add(aa)
        }

        val aa = AdapterMoreOption(context)
        aa.id = 2
        aa.icon = R.drawable.ic_eye_on
        aa.title = "Lihat Profil"
        adapterAdapterMoreOption.add(aa)


        val aa2 = AdapterMoreOption(context)
        aa2.id = 4
        aa2.icon = R.drawable.ic_info
        aa2.title = "Laporkan"
        adapterAdapterMoreOption.add(aa2)


        if (user_id != null && user_id != login_user_id){
            val aa = AdapterMoreOption(context)
            aa.id = 7
            aa.icon = R.drawable.ic_baseline_delete_24
            aa.title = "Blokir Akun Ini"
            aa.color = R.color.red_dark
            adapterAdapterMoreOption.add(aa)
        }


        // The sheet is dismissed before the chosen action runs. The listener returns false for
        // every item.
        fastadapter.onClickListener = { v, adapter, item: AdapterMoreOption, position ->
            dialog.dismiss()
            when (item.id!!.toInt()){
                5 -> {
                    if (adapterCallbackInterface != null){
                        adapterCallbackInterface!!.onMethodCallback("delete_timeline_comment_reply", getId())
                    }
                }

                // Own comment opens DetailMyProfileActivity. Another user's comment opens
                // DetailUserActivity only when username is known. A null user_id does nothing.
                2 -> {
                    if (user_id != null){
                        if (user_id == login_user_id){
                            val intent = Intent(context, DetailMyProfileActivity::class.java)
                            intent.putExtra("id_user", user_id!!)
                            intent.putExtra("username", username)
                            intent.putExtra("name", name)
                            context.startActivity(intent)
                        } else {
                            if (username != null){
                                val intent = Intent(context, DetailUserActivity::class.java)
                                intent.putExtra("id_user", user_id!!)
                                intent.putExtra("username", username)
                                intent.putExtra("name", name)
                                context.startActivity(intent)
                            }
                        }
                    }

                }

                // Report and block go through the callback: report sends the comment id, block
                // sends the author's user_id.
                4 -> {
                    if (adapterCallbackInterface != null){
                        adapterCallbackInterface!!.onMethodCallback("report_timeline_comment", getId())
                    }
                }

                7 -> {
                    if (adapterCallbackInterface != null){
                        adapterCallbackInterface!!.onMethodCallback("block_user", user_id)
                    }
                }
            }

            false
        }

        dialog.show()
        // The background is made transparent after show(), so the sheet's own rounded layout is
        // what is seen.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * isInit true only redraws the current count. isInit false applies a toggle: a like on 3 shows
     * 4, and an unlike on 3 shows 2. Only a toggle shows the number when it is 0.
     */
    fun setStatusLike(isLiked: Boolean, isInit: Boolean = true){
        // Colour and icon follow isLiked in both modes; only the text handling depends on isInit.
        if (isLiked) {
            binding.counterLike.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.counterLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love_selected, 0, 0, 0)

            if (isInit){
                binding!!.counterLike.text = if (counter_like > 0) "$counter_like ${context.getString(R.string.text_like)}" else context.getString(R.string.text_like)
            } else {
                // The field itself changes, so later binds and redraws show the toggled count.
                counter_like++
                binding!!.counterLike.text = "$counter_like ${context.getString(R.string.text_like)}"
            }

        } else {
            binding.counterLike.setTextColor(context.resources.getColor(R.color.grey_dark))
            binding.counterLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love, 0, 0, 0)

            if (isInit){
                binding!!.counterLike.text = if (counter_like > 0) "$counter_like ${context.getString(R.string.text_like)}" else context.getString(R.string.text_like)
            } else {
                counter_like--
                binding!!.counterLike.text = "$counter_like ${context.getString(R.string.text_like)}"
            }
        }
    }

    /**
     * Each call creates its own single-thread executor and main-thread Handler. The fetch runs on
     * the executor, and the view update is posted to the main looper 1000 ms later. The lambdas
     * write into the title, desc, image and url locals.
     */
    fun fetchMetatag(link: String){
        var title: String? = null
        var desc: String? = null
        var image: String? = null
        var url: String? = null
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute(Runnable {
            Log.e("Link 4x ", " => $link")
            if (!isTextEmpty(link)){
                try {
                    // Any failure, such as a network error or a malformed link, is caught below,
                    // so no preview is shown.
                    val document: Document = Jsoup.connect(link).userAgent("Mozilla").get()
                    // Picks meta elements whose property starts with "og:". Only four properties
                    // are read, and when a property repeats the last value wins.
                    val ogTags: Elements = document.select("meta[property^=og:]")
                    if (ogTags.size > 0) {
                        for (element in ogTags){
                            when(element.attr("property")) {
                                "og:image" -> image = element.attr("content")
                                "og:title" -> title = element.attr("content")
                                "og:url" -> url = element.attr("content")
                                "og:description" -> desc = element.attr("content")
                            }
                        }
                    }
                    handler.postDelayed(Runnable {
                        Log.e("Link 1 ", " => $title ")
                        try {
                            // The preview appears only when og:title is non-empty and the row
                            // still shows this comment. linkMeta keeps the detected link, while
                            // the displayed link prefers og:url.
                            if (!isTextEmpty(title) && binding.root.getTag(com.mikepenz.fastadapter.R.id.fastadapter_item) === this@AdapterTimelineReplyComment){
                                binding.layoutMetadata.visibility = View.VISIBLE

                                // A missing og:image is passed as the string "null", because of
                                // the string template.
                                loadRoundedImage(context, "$image", binding.photoMeta, 4, 1, "$image")

                                binding.titleMeta.text = title
                                binding.descMeta.text = desc

                                // This is the only place that sets linkMeta and titleMeta, which
                                // the metadata click relies on.
                                linkMeta = link
                                titleMeta = title

                                if (url != null){
                                    // Whichever link is displayed is censored with the author's
                                    // user_id, just like the status text.
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(url!!, user_id)
                                } else {
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(link, user_id)
                                }
                            }
                        } catch (e: Exception){}
                    }, 1000)
                } catch (e: Exception){}
            }
        })
    }
}
