/*
 * Renders one reply in a forum comment thread as a FastAdapter list item and turns taps on it into
 * callback events or screen launches. The owner fills the public fields, and FastAdapter then
 * calls bindView, which stores the binding and runs initUI and setListener in that order. Every
 * other method draws on that binding. initUI draws the header, the body text, the first photo and
 * the vote state, and starts fetchMetatag to build a link preview. The preview step fetches the
 * page's og: tags on a worker thread and posts the result back to the main thread. The vote and
 * stats helpers are called from outside when votes change, so the row updates without being
 * rebound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.ItemAdapterForumReplyCommentBinding
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Thread.ThreadMentionData
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

import java.util.concurrent.Executors

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

/**
 * Keeps one reply's data in mutable fields that the owner sets before binding, and reports user
 * actions through adapterCallbackInterface as string keys such as "visit_profile" or
 * "up_vote_comment_reply". Several paths cast context to BaseActivity, so it must be an activity
 * of that type.
 */
class AdapterForumReplyComment(
    var context: Context,
    var adapterCallbackInterface: AdapterCallbackInterface?
) :
    AbstractBindingItem<ItemAdapterForumReplyCommentBinding>(), InitializerUi {
    var name: String? = null
    /**
     * Only the first entry is drawn; when the list is empty the photo view is hidden.
     */
    var photo: java.util.ArrayList<Photo> = java.util.ArrayList()
    var content: String? = null
    var thread_id: Long? = null
    var id: Long? = null
    var created_at: String? = null
    var username: String? = null
    var isVotedByMe: Boolean = false
    /**
     * Chooses the highlighted arrow when isVotedByMe is true: 1 selects the up-vote look and 2 the
     * down-vote look.
     */
    var thread_vote_type_id: Long? = 0
    var counter_like: Long? = null
    var counter_dislike: Long? = null
    /**
     * Drawn as an absolute value, so -3 and 3 both show "3"; only the colour set by the vote state
     * tells them apart.
     */
    var counter_vote: Long = 0
    var user_photo: String? = null
    var signature: String? = null
    var user_id: Long? = null
    var mention : ArrayList<ThreadMentionData>? = null
    /**
     * Filled only by fetchMetatag once a preview is shown; the preview click handler reads it,
     * together with titleMeta.
     */
    var linkMeta : String? = null
    var titleMeta : String? = null

    /**
     * FastAdapter uses this id to tell this item's view type apart from others in the same list.
     */
    override val type: Int get() {
        return R.id.item_adapter_forum_reply_comment
    }

    override fun bindView(binding: ItemAdapterForumReplyCommentBinding, payloads: List<Any>) {
        // Must be assigned first, because initUI and setListener read the lateinit binding.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterForumReplyCommentBinding {
        return ItemAdapterForumReplyCommentBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {}
    override fun initUI() {
        // The photo path is appended to the image base URL; signature is passed to the loader as a
        // string, with "null" when it is unset.
        var url = Constants.IMG_URL + user_photo
        Util.loadCircleImage(context, url, binding.userPhoto, "" + signature)

        // created_at must be set before binding, since `!!` throws on null.
        var times = Util.getRelativeTime(created_at!!)

        // Builds the header as HTML: the name passed through Util.checkSensorName in bold
        // grey_darker, then a bullet and the relative time in grey_dark.
        binding.name.text =  Util.loadHtmlView("<b><span style='color : " + context.resources.getColor(
            R.color.grey_darker) +"'>" + Util.checkSensorName("" + name) + "</span> </b> <span style='color : " + context.resources.getColor(
            R.color.grey_dark)+"'> ${context.getString(R.string.character_bullet)} " +times +"</span>", binding.name)

        // Cleared on every bind so a recycled row never keeps a preview from an earlier comment;
        // only fetchMetatag's posted block shows it again.
        binding.layoutMetadata.visibility = View.GONE
        if (!Util.isTextEmpty(content))
        {
            binding.description.visibility = View.VISIBLE
            // the link preview is looked up in the text as it was before formatting
            val rawContent = content!!
            // HTML collapses plain newlines, so each one becomes a <br> before the text is styled,
            // censored and set as HTML.
            var formatted: String? = rawContent.replace("\n", " <br> ")
            formatted = Util.convertSpannedStyle(formatted, context)
            formatted = SensorChatSocialUtil.checkSensored(formatted, user_id)
            binding.description.setHtml(formatted!!)

            // Runs after setHtml because Linkify adds spans to the text already in the view.
            linkClickable(binding.description)

            // The preview link is taken from the censored raw text. An empty result makes
            // fetchMetatag do no network work.
            var checkEta = SensorChatSocialUtil.checkSensored(rawContent, user_id)
            var link = Util.checkUrlValidation(checkEta)
            fetchMetatag(link)


        }
        else{
            binding.description.visibility = View.GONE
        }

        if (photo.size != 0)
        {
            binding.photo.visibility = View.VISIBLE

            // The photo gets a 45 dp left margin and a 10 dp top margin, is 200 dp high and is two
            // thirds of the screen width. On a 1080 px wide display, for example, that is 1080 /
            // 1.5 = 720 px.
            var topPadding = Util.convertDpToPx(10, context)
            var endPadding = Util.convertDpToPx(15, context)
            var leftPading = Util.convertDpToPx(45, context)
            var cortnerRadius = 8
            var height = Util.convertDpToPx(200, context)

            // Assumes context is a BaseActivity and that getDisplay returns a value; either
            // failing throws during binding.
            val display = Util.getDisplay(context as BaseActivity)
            var width = (display!!.widthPixels / 1.5).toInt()
            val parms = LinearLayout.LayoutParams(width, height)
            parms.setMargins(leftPading, topPadding, 0, 0)
            binding.photo.layoutParams = parms


            var urlPhoto = Constants.IMG_URL + photo[0].url
            Util.loadRoundedImage(context, urlPhoto, binding.photo, cortnerRadius, 1, "" + photo[0].signature)

        }
        else{
            binding.photo.visibility = View.GONE
        }

        binding.counter.text = Math.abs(counter_vote.toInt()).toString()
        // With no vote of the user's own, resetStats puts both arrows and all counters back to the
        // grey look.
        if (isVotedByMe){
            when (thread_vote_type_id!!.toInt()) {
                1 -> {
                    setColorLike(true)
                }
                2 -> {
                    setColorDislike(true)
                }
            }
        }
        else
        {
            resetStats()
        }

    }

    override fun setListener() {

        // The avatar and the name both send "visit_profile" with the username, and only when a
        // callback and a username are present.
        binding.userPhoto.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null && username != null)
                {
                    adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username!!)
                }
            }
        })

        binding.name.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null && username != null)
                {
                    adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username!!)
                }
            }
        })

        binding.layoutLike.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    // Sends the reply's id and leaves the vote request to the owner. The owner
                    // then calls setStatusThread and setNewStatsCount to update this row.
                    adapterCallbackInterface!!.onMethodCallback("up_vote_comment_reply", id)
                }
            }
        })

        binding.layoutDislike.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    adapterCallbackInterface!!.onMethodCallback("down_vote_comment_reply", id)
                }
            }
        })

        binding.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The options sheet opens only for a logged-in user, because its choices depend on
                // comparing that user's id with user_id.
                val user = IxdanexApplication.getInstance(context).loginUser
                if (user != null){

                    showDialogMoreOption(user.id, id)
                }
            }
        })

        binding.buttonComment.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    adapterCallbackInterface!!.onMethodCallback("comment_reply")
                }
            }
        })


        binding.description.setOnClickATagListener(object : OnClickATagListener{
            override fun onClick(widget: View?, spannedText: String?, href: String?): Boolean {
                if (href != null)
                {
                    // Links whose text contains the site's domain open through an ACTION_VIEW
                    // intent. When no app can handle the intent, a snackbar is shown instead,
                    // which casts context to DetailThreadActivity.
                    if (href.contains("ixdanex.id"))
                    {
                        val uri = Uri.parse(href)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            (context as DetailThreadActivity).showCustomSnackbar(context, binding.root, "Gagal memuat pada browsermu", true, 10)
                        }
                    }
                    else if (href.contains("user_ixdanex")){

                        try
                        {
                            // Mention links have the form "user_ixdanex:<value>". A non-numeric
                            // value is used directly as a username. A numeric value is matched
                            // against the ids in mention, and the first matching user's username
                            // is opened.
                            val id = href.replace("user_ixdanex:", "")
                            if (!Util.isNumeric(id))
                            {
                                val i = Intent(context as BaseActivity, DetailUserActivity::class.java)
                                i.putExtra("username", id)
                                context.startActivity(i)
                            }
                            else
                            {
                                // If there is no mention list, or no entry has that id, nothing
                                // happens. Any exception, such as from a number too large for
                                // toLong, is swallowed.
                                if (mention != null && mention!!.size != 0)
                                {
                                    for (data in mention!!)
                                    {
                                        var trueMention = false
                                        if (data.user != null)
                                        {
                                            if (data.user!!.id != null && data.user!!.id == id.toLong())
                                            {
                                                trueMention = true
                                            }
                                        }

                                        if (trueMention)
                                        {
                                            val i = Intent(context as BaseActivity, DetailUserActivity::class.java)
                                            i.putExtra("username", if (data.user != null) data.user!!.username else null)
                                            context.startActivity(i)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        catch (ex: Exception)
                        {

                        }
                    }
                }
                // Returning true marks every anchor click as handled, including ones matching
                // neither branch.
                return true
            }

        })


        binding.layoutMetadata.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if (linkMeta != null)
                {
                    var Meta = linkMeta!!
                    if (!Meta.startsWith("http://") && !Meta.startsWith("https://"))
                    {
                        Meta = "https://$Meta"
                    }
                    try
                    {

                        if (SensorChatSocialUtil.forceExternalApps(Meta))
                        {
                            val uri = Uri.parse(Meta)
                            var i = Intent(Intent.ACTION_VIEW);
                            i.data = uri;
                            context.startActivity(i)
                        }
                        else
                        {
                            // The in-app web view is given linkMeta as stored, without the scheme
                            // added above, along with the preview title and user_id.
                            val x = Intent(context, WebviewTimelineActivity::class.java)
                            x.putExtra("title", titleMeta)
                            x.putExtra("url", linkMeta)
                            x.putExtra("user_id", user_id)
                            context.startActivity(x)
                        }

                    }
                    catch (ex:Exception)
                    {
                        (context as BaseActivity).showCustomSnackbar(context, binding.root, "Gagal memuat pada browsermu", true, 10)
                    }
                }
            }

        })
    }

    /**
     * Set in bindView. Calling any method that touches the view before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterForumReplyCommentBinding
    /**
     * Linkifies URLs matched by Util.getPatternUrl in the already rendered description and colours
     * the links.
     */
    fun linkClickable(view: HtmlTextView) {
        val filters =
            Linkify.TransformFilter { match, url -> if (url != null && url.contains("ixdanex.id")) match.group() else "" }
        val filter =
            Linkify.TransformFilter { match, url ->
                if (url != null)
                {

                    if (SensorChatSocialUtil.forceExternalApps(url))
                    {
                        match.group()
                    }
                    else{

                        "id.ixdanex.app.webview://"+match.group()+"///"+user_id
                    }

                }
                else
                {
                    ""
                }
            }
        val pattern = Util.getPatternUrl()
        // No scheme or match filter is passed, so the transform filter alone decides each link's
        // target.
        Linkify.addLinks(view, pattern, null, null, filter)
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        Util.stripUnderlines(binding.description)
    }

    /**
     * Builds a bottom-sheet menu whose entries depend on whether the reply is the logged-in user's
     * own. Own reply: delete (5) and view profile (2). Someone else's reply: report (4), view
     * profile (2) and block (7, in red). With user_id null, only view profile appears.
     */
    fun showDialogMoreOption(login_user_id : Long, id_thread : Long?) {
        var bottomDialog = BottomSheetDialog(context)
        var inflater =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val binding = CustomDialogMoreBinding.inflate(inflater)
        bottomDialog.setContentView(binding.root)

        val modelAdapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(modelAdapter)


        binding.revListData!!.layoutManager = LinearLayoutManager(context)
        binding.revListData!!.adapter = fastAdapter;
        binding.revListData!!.isNestedScrollingEnabled = false

        if (user_id != null)
        {
            if (user_id != login_user_id)
            {
                modelAdapter.add(AdapterMoreOption(context).apply {
                    this.id = 4L
                    this.icon = R.drawable.ic_info
                    this.title = "Laporkan"
                })
            }
            else
            {
                modelAdapter.add(AdapterMoreOption(context).apply {
                    this.id = 5L
                    this.icon = R.drawable.ic_delete
                    this.title = "Hapus Komentar"
                })
            }

        }

        modelAdapter.add(AdapterMoreOption(context).apply {
            this.id = 2L
            this.icon = R.drawable.ic_eye_on
            this.title = "Lihat Profil"
        })



        if (user_id != null && user_id != login_user_id)
        {
            modelAdapter.add(AdapterMoreOption(context).apply {
                this.id = 7L
                this.icon = R.drawable.ic_baseline_delete_24
                this.title = "Blokir Akun Ini"
                this.color = R.color.red_dark
            })
        }

        // The sheet is dismissed before acting. Each option id maps to one branch below, and
        // returning false leaves the click to FastAdapter's default handling.
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<AdapterMoreOption>, item: AdapterMoreOption, position: Int ->
            bottomDialog.dismiss()

            when (item.id!!.toInt()) {
                // Opens DetailMyProfileActivity for the user's own reply and DetailUserActivity
                // for others; the latter is skipped when username is null.
                2 -> {
                    if (user_id != null)
                    {
                        if (user_id!! != login_user_id)
                        {
                            if (username != null)
                            {
                                val i = Intent(context, DetailUserActivity::class.java)
                                i.putExtra("id_user", user_id!!)
                                i.putExtra("username", username)
                                i.putExtra("name", name)
                                context.startActivity(i)
                            }
                        }
                        else
                        {
                            val i = Intent(context, DetailMyProfileActivity::class.java)
                            i.putExtra("id_user", user_id!!)
                            i.putExtra("username", username)
                            i.putExtra("name", name)
                            context.startActivity(i)
                        }


                    }
                }


                4 -> {
                    if (adapterCallbackInterface != null) {
                        // Report and delete pass this reply's id; block passes the author's
                        // user_id.
                        adapterCallbackInterface!!.onMethodCallback("report_thread_comment_reply", id)
                    }
                }

                5 -> {
                    if (adapterCallbackInterface != null) {
                        adapterCallbackInterface!!.onMethodCallback("delete_thread_comment_reply", id)
                    }
                }

                7 -> {
                    if (adapterCallbackInterface != null) {
                        adapterCallbackInterface!!.onMethodCallback("block_user", user_id)
                    }
                }
            }
            false
        }

        bottomDialog.show()
        // The window background is set after show(), and window is asserted non-null at that
        // point.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Updates only the score text, as an absolute value; the comment argument is not read.
     */
    fun setNewStatsCount(counter : Long, comment: Long)
    {
        binding.counter.text = Math.abs(counter.toInt()).toString()
    }

    /**
     * Restores both arrows and all three counters to grey. The vote-colour helpers call this first
     * because each of them recolours only some of the views.
     */
    fun resetStats()
    {
        binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
        binding.counterLike.setTextColor(context.resources.getColor(R.color.grey_dark))
        binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
        binding.counterDislike.setTextColor(context.resources.getColor(R.color.grey_dark))
        binding.counter.setTextColor(context.resources.getColor(R.color.grey_dark))
    }

    /**
     * Does nothing when stats is false. When true, it selects the up arrow and turns the up
     * counter and the score primary-coloured, but leaves the down counter's colour as it was.
     */
    fun setColorLike(stats : Boolean)
    {
        if (stats)
        {
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote_selected)
            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
            binding.counterLike.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.counter.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }
    }

    fun setColorDislike(stats : Boolean)
    {
        if (stats)
        {
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote_selected)
            binding.counterDislike.setTextColor(context.resources.getColor(R.color.red_dark))
            binding.counter.setTextColor(context.resources.getColor(R.color.red_dark))
        }
    }




    /**
     * Toggles the local vote state after a tap. Repeating the current vote clears it; a different
     * or first vote records it and recolours. For example, a reply voted 1 that gets 1 again is
     * reset to grey, while one that gets 2 switches to the down-vote look. Counts are not changed
     * here.
     */
    fun setStatusThread(thread_vote_type_id: Int) {

        if (isVotedByMe)
        {
            if (this.thread_vote_type_id!!.toInt() == thread_vote_type_id)
            {
                isVotedByMe = false
                resetStats()
            }
            else
            {
                isVotedByMe = true
                this.thread_vote_type_id = thread_vote_type_id.toLong()

                resetStats()
                // resetStats runs before the switch so colour left from the previous vote, such as
                // a red down counter, does not carry over.
                when (this.thread_vote_type_id!!.toInt()) {
                    1 -> {
                        setColorLike(true)
                    }
                    2 -> {
                        setColorDislike(true)
                    }
                }

            }
        }
        else
        {
            isVotedByMe = true
            this.thread_vote_type_id = thread_vote_type_id.toLong()

            resetStats()
            when (this.thread_vote_type_id!!.toInt()) {
                1 -> {
                    setColorLike(true)
                }
                2 -> {
                    setColorDislike(true)
                }
            }
        }

    }

    /**
     * Loads the page at link on a new single-thread executor and reads its og:description, og:url,
     * og:title and og:image tags. When a tag repeats, the last one wins.
     */
    fun fetchMetatag(link: String)
    {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            var imageMeta: String? = null
            var titleMeta : String? = null
            var urlMeta : String? = null
            var descriptionMeta : String? = null
            // Empty links skip the network call. Any failure while connecting or parsing leaves
            // the preview hidden.
            if (!Util.isTextEmpty(link))
            {
                try
                {
                    // Jsoup.get() blocks, which is why it runs on the executor thread and not the
                    // main thread.
                    val doc: Document = Jsoup.connect(link)
                        .userAgent("Mozilla")
                        .get()


                    //<meta property="og:image" content="http://ogp.me/logo.png">
                    val elements: Elements = doc.select("meta[property^=og:]")
                    if (elements.size > 0) {
                        for (element in elements) {
                            when (element.attr("property")) {
                                "og:description" -> {
                                    descriptionMeta  =  element.attr("content")
                                }
                                "og:url" -> {
                                    urlMeta =  element.attr("content")
                                }
                                "og:title" -> {
                                    titleMeta = element.attr("content")
                                }
                                "og:image" -> {
                                    imageMeta =  element.attr("content")
                                }
                            }
                        }
                    }
                    // The UI update is posted to the main looper after 1000 ms, so the views are
                    // touched only on the main thread.
                    handler.postDelayed({

                        try
                        {
                            // A preview is shown only when a title was found and the row's root
                            // view is still tagged with this exact item. This stops a late result
                            // from appearing on a row that has since been recycled for another
                            // comment.
                            if (!Util.isTextEmpty(titleMeta) && binding.root.getTag(com.mikepenz.fastadapter.R.id.fastadapter_item) === this@AdapterForumReplyComment) {
                                binding.layoutMetadata.visibility = View.VISIBLE
                                Util.loadRoundedImage(
                                    context,
                                    "" + imageMeta,
                                    binding.photoMeta,
                                    4,
                                    1,
                                    "" + imageMeta
                                )
                                binding.titleMeta.text = titleMeta
                                binding.descMeta.text = descriptionMeta
                                // Storing the link and title here lets the preview click work once
                                // the preview has been shown.
                                this@AdapterForumReplyComment.linkMeta = link
                                this@AdapterForumReplyComment.titleMeta = titleMeta
                                if (urlMeta != null)
                                {
                                    // The displayed address is og:url when the page gives one and
                                    // the requested link otherwise, censored either way with
                                    // user_id.
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(urlMeta, user_id)
                                }
                                else
                                {
                                    binding.linkMeta.text =  SensorChatSocialUtil.checkSensored(link, user_id)
                                }

                            }
                        }
                        catch (ex: Exception)
                        {

                        }

                    }, 1000)
                }
                catch (ex: Exception)
                {

                }

            }
        }
        // shutdown() stops the executor from accepting new tasks but lets the task already
        // submitted finish, so its thread ends after one fetch.
        executor.shutdown()
    }
}
