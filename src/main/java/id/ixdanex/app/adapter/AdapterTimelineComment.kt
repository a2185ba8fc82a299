/*
 * Renders one timeline comment as a FastAdapter binding item: the avatar, the name line, the
 * location and time line, an HTML status with clickable links and a four-line "read more" cut,
 * attached photos, the like and reply counters and a link-preview card. bindView runs initConfig,
 * initUI and setListener in that order, because initUI attaches the photo FastAdapter that
 * initConfig creates. The caller fills the public data fields before binding. User actions either
 * go out through adapterCallbackInterface as string keys with an id, or start activities directly.
 * The root view is tagged with this item, so the background preview fetch can confirm the view
 * still belongs to it before writing; isTextExpanded is shared by the layout listener and the
 * status click handler.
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
import android.text.Layout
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
import id.ixdanex.app.databinding.ItemAdapterTimelineCommentBinding
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.TimelineModel.TimelineMentionData
import id.ixdanex.app.model.TimelineReplyComment
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Matcher

import org.jsoup.Jsoup
import org.jsoup.select.Elements
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

/**
 * Some click paths cast context to BaseActivity or TimelineDetailActivity, so the item must be
 * built with an activity of that kind. name and created_at are force-unwrapped during binding and
 * must be set beforehand.
 */
class AdapterTimelineComment(
    var context: Context,
    var adapterCallbackInterface: AdapterCallbackInterface?
) :
    AbstractBindingItem<ItemAdapterTimelineCommentBinding>(), InitializerUi {

    /**
     * The binding is stored first because every later step reads it from the field. Each bind
     * reruns the whole sequence, including creating a fresh photo ItemAdapter.
     */
    override fun bindView(binding: ItemAdapterTimelineCommentBinding, payloads: List<Any>) {
        this.binding = binding

        this.initConfig()

        this.initUI()

        this.setListener()
    }

    /**
     * The view is inflated without attaching it; parent only supplies layout params, and
     * RecyclerView attaches the view itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTimelineCommentBinding {

        val binding = ItemAdapterTimelineCommentBinding.inflate(inflater, parent, false)

        return binding
    }

    lateinit var binding: ItemAdapterTimelineCommentBinding

    /**
     * The same resource id is the key for the root view tag that initUI sets and fetchMetatag
     * checks.
     */
    override val type: Int
        get() = R.id.item_adapter_timeline_comment

    /**
     * Recreated on every bind by initConfig, so photo items from an earlier bind are not kept.
     */
    lateinit var adapter_timeline_status_photo: ItemAdapter<AdapterTimelineStatusPhoto>
    lateinit var fastAdapter: FastAdapter<*>
    /**
     * With no photos, both photo views are hidden; one photo uses the single image view, and two
     * or more use the horizontal list.
     */
    var photo : ArrayList<Photo> = arrayListOf()

    var id : Long?=null
    var user_photo:String?=null
    var name:String?=null
    var signature:String?=null
    var username:String?=null
    var content:String?=null
    var created_at:String?=null
    var location:String?=null
    var user_id:Long?=null
    var timeline_id:Long?=null
    /**
     * Used only to turn numeric mention hrefs into usernames; a null or empty list makes those
     * clicks do nothing.
     */
    var mention:ArrayList<TimelineMentionData>?=null



    /**
     * setStatusLike changes this by one when called with isInit false; initUI only reads it.
     */
    var counter_like = 0L

    var counter_comment = 0L

    var isLiked = false

    /**
     * linkMeta and titleMeta stay null until a preview has been fetched and shown, so until then a
     * tap on the preview card does nothing.
     */
    var linkMeta:String?=null
    var titleMeta:String?=null

    override fun initConfig() {
        adapter_timeline_status_photo = ItemAdapter()

        fastAdapter = FastAdapter.with(adapter_timeline_status_photo)
    }

    override fun initUI() {
        // These views are hidden first so a recycled view shows nothing from its previous item
        // until the code below decides what to show.
        binding.photo.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutMetadata.visibility = View.GONE
        // fetchMetatag compares this tag by identity after its delay to detect that the view was
        // rebound to another item.
        binding.root.setTag(R.id.item_adapter_timeline_comment, this)
        binding.revListPhoto.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPhoto.adapter = fastAdapter
        binding.revListPhoto.isNestedScrollingEnabled = false

        Util.loadCircleImage(context,
            Constants.IMG_URL+user_photo,
            binding.userPhoto,
            ""+signature)



        // When Util.checkUsernameRestriction returns true, only the bold name is shown; otherwise
        // a grey "@username" follows it. Both branches throw if name is null.
        if (Util.checkUsernameRestriction(""+username)){
            binding.name.text = Util.loadHtmlView(
                "<b><span style='color : ${
                    context.resources.getColor(R.color.grey_darker)
                }'>${Util.checkSensorName(name!!)}</span></b> ",
                binding.name
            )
        }else{
            binding.name.text = Util.loadHtmlView(
                "<b><span style='color : ${
                    context.resources.getColor(R.color.grey_darker)
                }'>${Util.checkSensorName(name!!)}</span></b> <span style='color : ${
                    context.resources.getColor(R.color.grey_dark)
                }'>@${username}</span>",
                binding.name
            )
        }

        binding.location.visibility = View.VISIBLE
        // With a location, the line is the location, the character_bullet string, then the
        // relative time; without one it is just the relative time. created_at must not be null.
        if (location != null) {
            binding.location.text = "${location} ${context.getString(
                R.string.character_bullet
            )} ${Util.getRelativeTime(created_at!!)}"
        } else {
            binding.location.text = "${Util.getRelativeTime(created_at!!)}"
        }

        if (!Util.isTextEmpty(content)) {
            binding.status.visibility = View.VISIBLE

            // The raw text is kept here before content is rewritten, so URL detection below works
            // on text without the added <br> markup.
            var sensoredContent = content!!
            // The content field is overwritten in place. The status click handler and the layout
            // listener later reuse this converted and censored HTML when they restore the full
            // text.
            content = content!!.replace("\n", " <br> ")
            content = Util.convertSpannedStyle(content, context)

            content = SensorChatSocialUtil.checkSensored(content, user_id)

            binding.status.setHtml(content!!)
            // linkClickable must run after setHtml, because setting new HTML replaces the text and
            // any link spans added earlier.
            linkClickable(binding.status)

            sensoredContent = SensorChatSocialUtil.checkSensored(sensoredContent, user_id)
            // Only the URL that Util.checkUrlValidation finds in the censored plain text is
            // fetched; an empty result makes fetchMetatag do nothing.
            fetchMetatag(
                Util.checkUrlValidation(sensoredContent)
            )
        } else {
            binding.status.visibility = View.GONE
        }


        if (photo.size != 0) {
            if (photo.size != 1) {
                binding.photo.visibility = View.GONE
                binding.revListPhoto.visibility = View.VISIBLE

                // The flag marks only the first photo item with isFirst = true; every later item
                // keeps the default.
                var sign = true
                for (dataset in photo) {
                    val adapterTimelineStatusPhoto = AdapterTimelineStatusPhoto(context)
                    adapterTimelineStatusPhoto.id = dataset.id

                    adapterTimelineStatusPhoto.photo = dataset.url

                    adapterTimelineStatusPhoto.signature = dataset.signature

                    if (sign) {
                        adapterTimelineStatusPhoto.isFirst = true
                        sign = false
                    }
                    adapter_timeline_status_photo.add(adapterTimelineStatusPhoto)
                }
            } else {
                binding.photo.visibility = View.VISIBLE
                binding.revListPhoto.visibility = View.GONE

                // margin2 is computed but not used in this branch.
                val margin = Util.convertDpToPx(10, context)
                val margin2 = Util.convertDpToPx(20, context)
                // The image is two thirds of the display width; a 1080 px wide display gives 720
                // px. The height is fixed at 200dp.
                val widthImage = (Util.getDisplay(context as BaseActivity)!!.widthPixels / 1.5).toInt()
                val heightImage = Util.convertDpToPx(200, context)

                //image
                val layoutParamImage = RelativeLayout.LayoutParams(widthImage, heightImage)
                // The photo sits below the status view with a 10dp top margin, replacing whatever
                // layout params the view had before.
                layoutParamImage.addRule(RelativeLayout.BELOW, R.id.status)
                layoutParamImage.setMargins(0, margin, 0, 0)

                binding.photo.layoutParams = layoutParamImage
                Util.loadRoundedImage(context,
                    Constants.IMG_URL + photo[0].url,
                    binding.photo,
                    8,
                    1,
                    ""+photo[0].signature)
            }
        } else {
            binding.photo.visibility = View.GONE
            binding.revListPhoto.visibility = View.GONE
        }

        // For example, 3 likes shows "3" and then the text_like label; 0 shows only the label.
        if (counter_like > 0){
            binding.counterLike.text = counter_like.toString() + " ${context.getString(R.string.text_like)}"
        }else{
            binding.counterLike.text = "${context.getString(R.string.text_like)}"
        }

        // The reply label switches from text_reply to text_reply2 once there is at least one
        // reply.
        if (counter_comment > 0){
            binding.counterComment.text = counter_comment.toString() + " ${context.getString(R.string.text_reply2)}"
        }else {
            binding.counterComment.text = "${context.getString(R.string.text_reply)}"
        }


        // The "see N replies" line exists only when counter_comment is positive, e.g. text_see,
        // then 5, then text_reply2.
        if (counter_comment > 0){
            binding.counterReply.visibility = View.VISIBLE
            binding.counterReply.text = "${context.getString(R.string.text_see)} " + counter_comment.toString() + " ${context.getString(R.string.text_reply2)}"
        }else{
            binding.counterReply.visibility = View.GONE
        }

        // isInit defaults to true, so this only sets the colour and icon and rewrites the label
        // without changing counter_like.
        setStatusLike(isLiked)
    }

    override fun setListener() {

        // The avatar, name and location listeners all send "visit_profile" with the username as
        // the third argument. They do nothing if the callback or the username is null.
        binding.userPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    if (username != null) {
                        adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username!!)
                    }
                }
            }
        })

        binding.name.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    if (username != null) {
                        adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username!!)
                    }
                }
            }
        })

        binding.location.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    if (username != null) {
                        adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username!!)
                    }
                }
            }
        })

        // While the status is truncated, the first tap restores the full HTML and clears the flag.
        // A tap on untruncated text sends "show_dialog_comment" with the comment id.
        binding.status.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isTextExpanded) {
                    binding.status.setHtml(content!!)

                    linkClickable(binding.status)

                    isTextExpanded = false
                } else {
                    if (adapterCallbackInterface != null) {
                        adapterCallbackInterface!!.onMethodCallback(
                            "show_dialog_comment",
                            id
                        )
                    }
                }
            }
        })


        // The listener is registered only for non-empty content, because the line count is known
        // only after layout. It removes itself on its first call, so truncation is decided once
        // per bind.
        if (!Util.isTextEmpty(content)) {
            binding.status.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.status.viewTreeObserver.removeGlobalOnLayoutListener(this)

                    val layout: Layout = binding.status.layout
                    if (layout.lineCount > 4) {
                        isTextExpanded = true

                        val lineEndIndex = binding.status.layout.getLineEnd(3)
                        val text =
                            binding.status.text.subSequence(0, lineEndIndex)
                                .toString() + " <span style='color : ${context.resources.getColor(
                                R.color.colorPrimary
                            )}'>${context.getString(R.string.text_read_more)}</span>"

                        binding.status.setHtml("${text}")

                        linkClickable(binding.status)
                    } else {
                        // Four lines or fewer: the flag is cleared and the full content is set
                        // again, which also refreshes the links.
                        isTextExpanded = false
                        binding.status.setHtml("" + content)

                        linkClickable(binding.status)
                    }
                }
            })
        }

        // The options sheet opens only when a login user exists. Its id decides whether delete or
        // block is offered.
        binding.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
               val loginUser = IxdanexApplication.getInstance(context).loginUser
                if (loginUser!=null){
                    showDialogMoreOption(
                        loginUser.id
                    )

                }

            }
        })


        // The tap is only forwarded as "like_timeline_comment" with the comment id; the count and
        // icon are not changed here.
        binding.counterLike.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    adapterCallbackInterface!!.onMethodCallback("like_timeline_comment", id)
                }
            }
        })

        // Returns true for every href, including ones that match neither branch.
        binding.status.setOnClickATagListener(object : OnClickATagListener {
            override fun onClick(widget: View, spannedText: String, href: String?): Boolean {
                if (href != null) {
                    // hrefs containing the timeline site host open through ACTION_VIEW. If
                    // starting the activity throws, a snackbar is shown through a cast of context
                    // to TimelineDetailActivity.
                    if (href.contains("timeline-site.example")) {
                        try {
                            val uri = Uri.parse(href)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            (context as TimelineDetailActivity).showCustomSnackbar(
                                context as TimelineDetailActivity,
                                binding.root,
                                "Gagal memuat pada browsermu",
                                true,
                                10
                            )
                        }
                    } else if (href.contains("user_ixdanex")) {
                        try {
                            // Mention links use the form "user_ixdanex:<value>". A non-numeric
                            // value is treated as a username and opened directly.
                            val user_id = href.replace("user_ixdanex:", "")

                            // A numeric value is looked up by user id in mention. If no entry
                            // matches, nothing opens. Any exception in this branch, such as a
                            // failed toLong, is swallowed by the empty catch.
                            if (!Util.isNumeric(user_id)) {
                                val intent = Intent(
                                    context as TimelineDetailActivity,
                                    DetailUserActivity::class.java
                                )
                                intent.putExtra("username", user_id)
                                context.startActivity(intent)
                                // The Firebase event is sent only when Constants.IS_PRODUCTION is
                                // set, and only after the activity has been started.
                                if (Constants.IS_PRODUCTION) {
                                    Util.sendDataToFirebase(
                                        context,
                                        Bundle(),
                                        "timelinepost-mentionClick"
                                    )
                                }
                            } else {
                                if (mention != null) {
                                    if (mention!!.size != 0) {
                                        // For example, "user_ixdanex:42" matches the mention whose
                                        // user.id is 42, and that user's username is passed to
                                        // DetailUserActivity.
                                        val search = mention!!.find {
                                            it.user?.id == user_id.toLong()
                                        }

                                        if (search != null) {
                                            val intent = Intent(
                                                context as TimelineDetailActivity,
                                                DetailUserActivity::class.java
                                            )
                                            intent.putExtra(
                                                "username",
                                                search.user?.username
                                            )
                                            context.startActivity(intent)
                                            if (Constants.IS_PRODUCTION) {
                                                Util.sendDataToFirebase(
                                                    context,
                                                    Bundle(),
                                                    "timelinepost-mentionClick"
                                                )
                                            }

                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
                return true
            }
        })

        binding.layoutMetadata.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (linkMeta != null) {

                    var url = linkMeta
                    if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                        url = "https://$url"
                    }

                    try {
                        // URLs that SensorChatSocialUtil.forceExternalApps accepts go to an
                        // outside ACTION_VIEW handler. All others open WebviewTimelineActivity
                        // with titleMeta, the unprefixed linkMeta and user_id.
                        if (SensorChatSocialUtil.forceExternalApps(url)){
                            val uri = Uri.parse(url)
                            val intent =
                                Intent(Intent.ACTION_VIEW)
                            intent.setData(uri)
                            context.startActivity(intent)
                        }else{
                            val intent = Intent(context, WebviewTimelineActivity::class.java)
                            intent.putExtra("title", titleMeta)
                            intent.putExtra("url", linkMeta)
                            intent.putExtra("user_id", user_id)
                            context.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        (context as BaseActivity).showCustomSnackbar(context, binding.root, "Gagal memuat pada browsermu", true, 10)
                    }
                }
            }
        })


    }

    /**
     * True while the status shows the four-line cut with "read more"; the status click handler
     * reads it to decide between expanding and opening the dialog.
     */
    var isTextExpanded = false

    /**
     * Called after every setHtml on the status. Underline stripping always applies to
     * binding.status, whatever view is passed in.
     */
    fun linkClickable(view: HtmlTextView) {
        val filters = object : Linkify.TransformFilter {
            override fun transformUrl(match: Matcher?, url: String?): String {
                if (url != null) {
                    return if (url.contains("timeline-site.example")) {
                        match!!.group()
                    } else {
                        ""
                    }
                }
                return ""
            }
        }

        val transformFilter2 = object : Linkify.TransformFilter {
            override fun transformUrl(match: Matcher?, url: String?): String {
                if (url != null) {
                    return if (SensorChatSocialUtil.forceExternalApps(url)){
                        match!!.group()
                    }else{
                        "id.ixdanex.app.webview://" + match!!.group() + "///" + user_id
                    }

                }
                return ""
            }
        }

        // Linkify turns each match of Util.patternUrl into a link whose target comes from
        // transformFilter2, with no scheme prefix added.
        Linkify.addLinks(view, Util.patternUrl, null, null, transformFilter2)

        view.setLinkTextColor(Color.parseColor("#1E67C5"))

        Util.stripUnderlines(binding.status)
    }

    /**
     * Options appear in this order: delete (5) only for the login user's own comment, view profile
     * (2), report (4), then block (7) only for other users' comments. If user_id is null, only 2
     * and 4 are listed.
     */
    fun showDialogMoreOption(login_user_id: Long) {
        val bottomDialog = BottomSheetDialog(context)

        val binding2 =
            CustomDialogMoreBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        bottomDialog.setContentView(binding2.root)

        val adapterDialogMoreProfile = ItemAdapter<AdapterMoreOption>()
        val fastAdapterDialogMoreProfile = FastAdapter.with(adapterDialogMoreProfile)

        binding2.revListData.layoutManager =
            LinearLayoutManager(context)
        binding2.revListData.adapter = fastAdapterDialogMoreProfile
        binding2.revListData.isNestedScrollingEnabled = false

        if (user_id!=null){
            if (user_id == login_user_id){
                val adapterMoreOption = AdapterMoreOption(context)
                adapterMoreOption.id = 5L
                adapterMoreOption.icon = R.drawable.ic_delete
                adapterMoreOption.title = "Hapus Komentar"
                adapterDialogMoreProfile.add(adapterMoreOption)
            }
        }

        val adapterMoreOption2 = AdapterMoreOption(context)
        adapterMoreOption2.id = 2L
        adapterMoreOption2.icon = R.drawable.ic_eye_on
        adapterMoreOption2.title = "Lihat Profil"
        adapterDialogMoreProfile.add(adapterMoreOption2)

        val adapterMoreOption3 = AdapterMoreOption(context)
        adapterMoreOption3.id = 4L
        adapterMoreOption3.icon = R.drawable.ic_info
        adapterMoreOption3.title = "Laporkan"
        adapterDialogMoreProfile.add(adapterMoreOption3)

        if (user_id!=null){
            if (user_id != login_user_id){
                val adapterMoreOption4 = AdapterMoreOption(context)
                adapterMoreOption4.id = 7L
                adapterMoreOption4.icon = R.drawable.ic_baseline_delete_24
                adapterMoreOption4.title = "Blokir Akun Ini"
                adapterMoreOption4.color = R.color.red_dark

                adapterDialogMoreProfile.add(adapterMoreOption4)
            }
        }

        // The sheet closes before the action runs. Dispatch uses the id set on each option item,
        // and the listener returns false.
        fastAdapterDialogMoreProfile.onClickListener = { v, adapter, item, position ->
            bottomDialog.dismiss()
            when (item.id!!.toInt()) {
                2 -> {
                    if (user_id != null) {
                        // The login user's own profile opens DetailMyProfileActivity. Any other
                        // user opens DetailUserActivity, but only when username is known.
                        if (user_id != null && user_id == login_user_id){
                            val intent = Intent(context, DetailMyProfileActivity::class.java)
                            intent.putExtra("id_user", user_id!!)
                            intent.putExtra("username", username)
                            intent.putExtra("name", name)
                            context.startActivity(intent)
                        }else{
                            if (username!=null){
                                val intent = Intent(context, DetailUserActivity::class.java)
                                intent.putExtra("id_user", user_id!!)
                                intent.putExtra("username", username)
                                intent.putExtra("name", name)
                                context.startActivity(intent)
                            }
                        }

                    }
                }
                5->{
                    if (adapterCallbackInterface!=null){
                        adapterCallbackInterface!!.onMethodCallback(
                            "delete_timeline_comment",
                            id
                        )
                    }
                }
                4->{
                    if (adapterCallbackInterface!=null){
                        adapterCallbackInterface!!.onMethodCallback(
                            "report_timeline_comment",
                            id
                        )
                    }
                }
                // Blocking passes the comment author's user_id rather than the comment id.
                7->{
                    if (adapterCallbackInterface!=null){
                        adapterCallbackInterface!!.onMethodCallback(
                            "block_user",
                            user_id
                        )
                    }
                }
            }
            false
        }

        bottomDialog.show()

        // The window exists only after show(), so the transparent background is set afterwards;
        // this lets the sheet's own rounded layout show through.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * With isInit true, only the colour, icon and label change. With isInit false, the count moves
     * by one in the new direction: 3 becomes 4 on a like and 2 on an unlike. A caller that passes
     * false must do so only on a real state change, or the count drifts.
     */
    fun setStatusLike(isLiked: Boolean, isInit: Boolean = true) {
        this.isLiked = isLiked

        if (isLiked){
            binding.counterLike.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.counterLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love_selected, 0, 0, 0)

            if (isInit){
                binding.counterLike.text = if (counter_like > 0) "${counter_like} ${context.getString(R.string.text_like)}" else "${context.getString(R.string.text_like)}"
            }else{
                counter_like++

                binding.counterLike.text = "${counter_like} ${context.getString(R.string.text_like)}"
            }
        }else{
            binding.counterLike.setTextColor(context.resources.getColor(R.color.grey_dark))
            binding.counterLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love, 0, 0, 0)

            if (isInit){
                binding.counterLike.text = if (counter_like > 0) "${counter_like} ${context.getString(R.string.text_like)}" else "${context.getString(R.string.text_like)}"
            }else{
                counter_like--

                binding.counterLike.text = "${counter_like} ${context.getString(R.string.text_like)}"
            }
        }
    }


    var tmp_timeline_reply_comment = arrayListOf<TimelineReplyComment>()

    /**
     * Each call creates its own single-thread executor. The page is fetched with Jsoup and scanned
     * for og: meta tags; when a property repeats, the last value wins. The result is posted to the
     * main thread after 1000 ms. Any network or parse failure is swallowed, which just leaves the
     * preview hidden.
     */
    fun fetchMetatag(link: String) {
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler: Handler = Handler(Looper.getMainLooper())
        executor.execute {
            if (!Util.isTextEmpty(link)) {
                //doInBackground
                var image: String? = null
                var title: String? = null
                var url: String? = null
                var desc: String? = null
                try {
                    val doc =
                        Jsoup.connect(link).userAgent("Mozilla").get()
                    val links: Elements =
                        doc.select("meta[property^=og:]")
                    if (links.size > 0) {
                        for (element in links) {
                            val tag: String =
                                element.attr("property")
                            if (tag == "og:image") {
                                image =
                                    element.attr("content")
                            } else if (tag == "og:title") {
                                title =
                                    element.attr("content")
                            } else if (tag == "og:url") {
                                url = element.attr("content")
                            } else if (tag == "og:description") {
                                desc =
                                    element.attr("content")
                            }
                        }
                    }
                    //PostExecute
                    handler.postDelayed(Runnable {
                        try {
                            // RecyclerView may rebind this view to another item while the fetch
                            // runs, so the result is applied only when the tag is still this item
                            // and a title was found.
                            if (binding.root.getTag(R.id.item_adapter_timeline_comment) === this@AdapterTimelineComment && !Util.isTextEmpty(title)) {
                                binding.layoutMetadata.visibility = View.VISIBLE
                                Util.loadRoundedImage(context,
                                    image+"",
                                    binding.photoMeta,
                                    4, 1, image+""
                                )
                                binding.titleMeta.text = title
                                binding.descMeta.text = desc

                                // Set only here, which is what enables the preview card's click
                                // handler.
                                linkMeta = link

                                titleMeta = title

                                // The og:url value is shown when present; otherwise the fetched
                                // link is shown. Both are censored first.
                                if (url != null) {
                                    binding.linkMeta.text =
                                        SensorChatSocialUtil.checkSensored(url, user_id)
                                } else {
                                    binding.linkMeta.text =
                                        SensorChatSocialUtil.checkSensored(link, user_id)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }, 1000)
                } catch (e: Exception) {
                }
            }
        }
        // shutdown stops the executor from taking new tasks but lets the task already submitted
        // run to completion.
        executor.shutdown()
    }

}
