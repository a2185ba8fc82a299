/*
 * Renders one forum comment as a FastAdapter binding item and turns taps on it into callbacks or
 * screen launches. The owner fills the public fields, then bindView stores the binding, builds the
 * nested photo adapter, draws the text, photos, counters and vote state, and wires the listeners.
 * Most actions are not handled here but passed to the AdapterCallbackInterface as named events
 * carrying the comment id, author id or username. A background fetch of Open Graph tags for the
 * link that Util.checkUrlValidation derives from the text fills a preview card later on the main
 * thread, and the view tag set at bind lets that late result check the view still shows this item.
 * setStatusThread and setNewStatsCount let the owner update the votes and counts of a row that is
 * already bound.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.util.Linkify
import android.text.util.Linkify.TransformFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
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
import id.ixdanex.app.databinding.ItemAdapterForumCommentBinding
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Thread.ThreadMentionData
import id.ixdanex.app.model.Thread.ThreadReplyComment
import id.ixdanex.app.model.User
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
import java.util.regex.Matcher
import org.jsoup.Jsoup
import org.sufficientlysecure.htmltextview.HtmlTextView
import java.util.concurrent.Executors
import kotlin.math.abs

/**
 * Later casts require the context to be a BaseActivity, and one link path requires a
 * DetailThreadActivity; with a null callback most taps do nothing.
 */
class AdapterForumComment(var context: Context, var adapterCallbackInterface: AdapterCallbackInterface?) :AbstractBindingItem<ItemAdapterForumCommentBinding>(),InitializerUi {

    /**
     * Comment id, sent with the vote, dialog, report and delete events.
     */
    var  id : Long? = null
    /**
     * Author's id; compared with the logged-in user's id to pick dialog options, passed to the
     * censor helpers and appended to rewritten links.
     */
    var  user_id : Long? = 0L
    var  thread_id : Long? = null
    var  name : String? = null
    var  user_photo : String? = null
    var  username : String? = null
    var  signature : String? = null
    /**
     * Recreated by initConfig on each bind together with adapter_show_photo, so photos from an
     * earlier bind do not pile up in the list.
     */
    lateinit var fastAdapter : FastAdapter<*>
    var photo : ArrayList<Photo> = ArrayList()
    /**
     * Set only by fetchMetatag once a preview is shown; the preview click does nothing while it is
     * null.
     */
    var linkMeta : String? = null
    var titleMeta : String? = null
    var counter_comment : Long? = null
    /**
     * Net vote count, shown without its sign, so -3 and 3 both display as 3.
     */
    var counter_vote : Long = 0
    /**
     * initUI rewrites this in place into the final HTML, which the read-more and expand paths then
     * reuse.
     */
    var content : String? = null
    lateinit var adapter_show_photo: ItemAdapter<AdapterShowPhoto>
    /**
     * Used to turn numeric mention links into usernames.
     */
    var mention : ArrayList<ThreadMentionData>? = null
    var isVotedByMe : Boolean = false
    /**
     * When isVotedByMe is set, 1 draws the up-vote as selected and 2 the down-vote; other values
     * change nothing in initUI.
     */
    var thread_vote_type_id : Long? = 0
    var counter_like : Long? = null
    var counter_dislike : Long? = null
    /**
     * True while the description is cut to four lines with a read-more tail; the description click
     * then expands it instead of opening the dialog.
     */
    var isTextExpanded : Boolean = false
    var arr_comment : ArrayList<ThreadReplyComment>? = null
    var created_at : String? = null
    /**
     * Set at the start of bindView; every other method reads it, so calling them before a bind
     * throws.
     */
    lateinit var binding: ItemAdapterForumCommentBinding

    override fun bindView(binding: ItemAdapterForumCommentBinding, payloads: List<Any>) {
        // Must come first, because initConfig, initUI and setListener all go through this.binding.
        this.binding = binding
        // This tag is what fetchMetatag checks before writing its late result into a view that may
        // have been recycled.
        binding.root.setTag(R.id.item_adapter_forum_comment, this)
        // initConfig runs before initUI because initUI attaches fastAdapter and fills
        // adapter_show_photo.
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterForumCommentBinding {
        return ItemAdapterForumCommentBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        adapter_show_photo = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_show_photo)
    }

    override fun initUI() {
        // Both photo views and the preview card start hidden; the branches below and fetchMetatag
        // reveal whichever applies.
        binding.layoutMetadata.visibility = View.GONE
        binding.photo.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.revListPhoto.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPhoto.adapter = fastAdapter
        binding.revListPhoto.isNestedScrollingEnabled = false

        Util.loadCircleImage(context,Constants.IMG_URL + user_photo, binding.userPhoto,"" + signature)
        binding.name.text = Util.checkSensorName("" + name)
        // created_at must be non-null here or the bind throws.
        binding.date.text = Util.getRelativeTime(created_at!!)
        if (!Util.isTextEmpty(content)){
            binding.description.visibility = View.VISIBLE
            val originalContent = content!!
            // Newlines become br tags so line breaks survive setHtml; censoring runs after the
            // style conversion, on the final HTML.
            content = originalContent.replace("\n", " <br> ")
            content = Util.convertSpannedStyle(content, context)
            content = SensorChatSocialUtil.checkSensored(content, user_id)
            binding.description.setHtml(content!!)
            // Runs after setHtml, because setting new text drops links that Linkify added earlier.
            linkClickable(binding.description)
            // The link preview is looked up in the text as it was before formatting
            fetchMetatag(Util.checkUrlValidation(SensorChatSocialUtil.checkSensored(originalContent,user_id)))
        }
        else{
            binding.description.visibility = View.GONE
        }

        // One photo goes into the single image view; two or more go into the horizontal list.
        if (photo.size != 0){
            if (photo.size == 1){
                binding.photo.visibility = View.VISIBLE
                binding.revListPhoto.visibility = View.GONE

                val paddingAll = Util.convertDpToPx(10, context)
                val paddingLeftRight = Util.convertDpToPx(20, context)
                val heightImg = Util.convertDpToPx(200, context)

                // Width is two thirds of the screen, so a 1080 px display gives 1080 / 1.5 = 720
                // px, beside a fixed 200 dp height.
                val widthImg = Util.getDisplay(context as BaseActivity)!!.widthPixels / 1.5

                val lp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    widthImg.toInt(),
                    heightImg
                )
                lp.addRule(RelativeLayout.BELOW, R.id.description)
                // 20 dp left and right, 10 dp top, no bottom margin.
                lp.setMargins(paddingLeftRight, paddingAll, paddingLeftRight, 0x0)

                binding.photo.layoutParams = lp

                Util.loadRoundedImage(context,Constants.IMG_URL + photo[0].url, binding.photo,8,1,"" + photo[0].signature)
            }
            else{
                binding.photo.visibility = View.GONE
                binding.revListPhoto.visibility = View.VISIBLE
                var isFirst = true

                // Each Photo becomes an AdapterShowPhoto, and only the first one gets isFirst set.
                photo.forEach { it1 ->
                    val item = AdapterShowPhoto(context)
                    item.id = it1.id
                    item.photo = it1.url
                    item.signature = it1.signature
                    if (isFirst) item.isFirst = true
                    adapter_show_photo.add(item)
                    isFirst = false
                }
            }
        }
        else{
            binding.photo.visibility = View.GONE
            binding.revListPhoto.visibility = View.GONE
        }
        binding.counter.text = abs(counter_vote.toInt()).toString()
        // The reply label shows for any value except exactly 0, null included.
        if (counter_comment == null || counter_comment != 0L){
            binding.counterComment.visibility = View.VISIBLE
            binding.counterComment.text = "Lihat " + counter_comment + " balasan"
        }
        else{
            binding.counterComment.visibility = View.GONE
        }

        if (isVotedByMe){
            when(thread_vote_type_id!!.toInt()){
                1 -> {
                    setColorLike(true)
                }
                2 -> {
                    setColorDislike(true)
                }
            }
        }
        else{
            // No vote by this user: both icons and all three counters go grey.
            resetStats()
        }

    }

    override fun setListener() {
        // Avatar, name and date all send the same visit_profile event with the username, and do
        // nothing without a callback or a username.
        binding.userPhoto.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (adapterCallbackInterface != null && username != null){
                    adapterCallbackInterface!!.onMethodCallback("visit_profile",null,username!!)
                }
            }
        })

        binding.name.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (adapterCallbackInterface != null && username != null){
                    adapterCallbackInterface!!.onMethodCallback("visit_profile",null,username!!)
                }
            }
        })

        binding.date.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (adapterCallbackInterface != null && username != null){
                    adapterCallbackInterface!!.onMethodCallback("visit_profile",null,username!!)
                }
            }
        })

        binding.description.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The first tap on shortened text shows it in full and clears the flag, so later
                // taps open the comment dialog.
                if (isTextExpanded){//Read more
                    isTextExpanded = false
                    binding.description.setHtml(content!!)
                    linkClickable(binding.description)
                }
                else{
                    if (adapterCallbackInterface != null){
                        adapterCallbackInterface!!.onMethodCallback("show_dialog_comment",id)
                    }
                }
            }
        })

        if (!Util.isTextEmpty(content)){
            // Line counts exist only after layout, so the check waits for the first global layout
            // and unregisters itself at once so it runs a single time.
            binding.description.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.description.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    val layout: Layout =
                        binding.description.layout
                    val lines: Int = layout.lineCount
                    // With 6 lines, getLineEnd(3) is the end of the fourth line, so four lines are
                    // kept and the read-more text is appended in colorPrimary.
                    if (lines > 4) {
                        isTextExpanded = true
                        var text: CharSequence? = null
                        val lineEndIndex: Int = binding.description.layout.getLineEnd(3)
                        // toString drops the spans, so the shortened text goes back through
                        // setHtml and linkClickable as plain text.
                        text = binding.description.text.subSequence(0, lineEndIndex)
                        val finalText = text.toString() + " <span style='color : " + context.resources.getColor(
                                R.color.colorPrimary) + "'>" + context.getString(R.string.text_read_more) + "</span>"
                        binding.description.setHtml(finalText)
                        linkClickable(binding.description)
                    }
                    else{
                        // Four lines or fewer: the full content is set again and links are added
                        // back.
                        isTextExpanded = false
                        binding.description.setHtml(content.toString())
                        linkClickable(binding.description)
                    }
                }
            })
        }

        // Vote taps only send an event with the comment id; icons and counts change only through
        // setStatusThread and setNewStatsCount.
        binding.layoutLike.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (adapterCallbackInterface != null){
                    adapterCallbackInterface!!.onMethodCallback("up_vote_comment",id)
                }
            }
        })

        binding.layoutDislike.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (adapterCallbackInterface != null){
                    adapterCallbackInterface!!.onMethodCallback("down_vote_comment",id)
                }
            }
        })

        binding.buttonMore.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // The options sheet opens only while a user is logged in, and is built around that
                // user's id.
                val data: User? = IxdanexApplication.getInstance(context).loginUser
                if (data != null){
                    showDialogMoreOption(data.id,id)
                }
            }
        })

        // Handles taps on anchors inside the description; the lambda returns true for every href,
        // whether a branch matched or not.
        binding.description.setOnClickATagListener { widget, spannedText, href ->
            if (href != null){
                // hrefs containing this host open in whatever app resolves ACTION_VIEW; with none,
                // a snackbar shows, which needs the context to be a DetailThreadActivity.
                if (href.contains("forum-app.example")){
                    val uri = Uri.parse(href)
                    val intent = Intent(Intent.ACTION_VIEW,uri)
                    if (intent.resolveActivity(context.packageManager) != null){
                        context.startActivity(intent)
                    }
                    else{
                        (context as DetailThreadActivity).showCustomSnackbar(
                            context as DetailThreadActivity, binding.root, "Gagal memuat pada browsermu", true, 10)
                    }
                }
                else if (href.contains("user_ixdanex")){//Mention user
                    try {
                        // Mention hrefs look like "user_ixdanex:<value>". A non-numeric value is
                        // opened as a username. A numeric one is matched against the mention list
                        // by user id, and the first match opens that profile. No match does
                        // nothing. Any exception, such as a number too long for toLong, is
                        // swallowed.
                        val usernameMention : String = href.replace("user_ixdanex:","")
                        if (!Util.isNumeric(usernameMention)){
                            val intent = Intent(context as BaseActivity,DetailUserActivity::class.java)
                            intent.putExtra("username",usernameMention)
                            context.startActivity(intent)
                        }
                        else{//Redirect check list mention
                            if (mention != null && mention!!.size != 0){
                                for (data : ThreadMentionData in mention!!){
                                    if (data.user != null){
                                        if (data.user!!.id != null && data.user!!.id!! == usernameMention.toLong()){
                                            val intent = Intent(context as BaseActivity,DetailUserActivity::class.java)
                                            intent.putExtra("username",data.user?.username)
                                            context.startActivity(intent)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    catch (e : Exception){

                    }
                }
            }
            true
        }

        binding.layoutMetadata.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if (linkMeta != null){
                    var urlLink = linkMeta!!
                    if (!urlLink.startsWith("http://") && !urlLink.startsWith("https://"))
                        urlLink = "https://" + urlLink

                    try {
                        // Links that forceExternalApps flags go to an outside app; others open in
                        // WebviewTimelineActivity with the preview title. Any failure to start,
                        // such as no app for the intent, shows a snackbar instead.
                        if (SensorChatSocialUtil.forceExternalApps(urlLink)) {
                            val uri = Uri.parse(urlLink)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = uri
                            context.startActivity(intent)
                        }
                        else {
                            val intent = Intent(context,WebviewTimelineActivity::class.java)
                            intent.putExtra("title",titleMeta)
                            intent.putExtra("url",urlLink)
                            context.startActivity(intent)
                        }
                    }
                    catch (error : Exception){
                        (context as BaseActivity).showCustomSnackbar(
                            context, binding.root, "Gagal memuat pada browsermu", true, 10)
                    }
                }
            }
        })
    }

    fun linkClickable(view : HtmlTextView){
        val evalMatchFilter: TransformFilter = TransformFilter { match, url ->
            if (url != null && url.contains("forum-app.example")){
                match!!.group()
            }
            else{
                ""
            }
        }

        val filter: TransformFilter = object : TransformFilter {
            override fun transformUrl(match: Matcher?, url: String?): String {
                return if (url != null){
                    if (SensorChatSocialUtil.forceExternalApps(url)){
                        match!!.group()
                    }
                    else{
                        "id.ixdanex.app.webview://" + match!!.group() + "///" + user_id
                    }
                }
                else{
                    ""
                }
            }
        }

        val pattern = Util.getPatternUrl()

        // No scheme prefix and no match filter, so every pattern match becomes a link whose target
        // comes from filter.
        Linkify.addLinks(view, pattern, null, null,filter)
        view.setLinkTextColor(Color.parseColor("#1E67C5"))

        // Always works on binding.description, whatever view was passed in.
        Util.stripUnderlines(binding.description)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun showDialogMoreOption(login_user_id : Long, id_thread : Long?){
        val bottomDialog = BottomSheetDialog(context)
        val binding = CustomDialogMoreBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        bottomDialog.setContentView(binding.root)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(adapter)
        binding.revListData.layoutManager = LinearLayoutManager(context)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        // Exactly one of option 4 or option 5 is offered, depending on whether the author is the
        // logged-in user; both are skipped when user_id is null.
        if (user_id != null){
            if (user_id != login_user_id){
                val item_more = AdapterMoreOption(context)
                item_more.id = 4
                item_more.icon = R.drawable.ic_info
                item_more.title = "Laporkan"
                adapter.add(item_more)
            }
            else{
                val item_more = AdapterMoreOption(context)
                item_more.id = 5
                item_more.icon = R.drawable.ic_delete
                item_more.title = "Hapus Komentar"
                adapter.add(item_more)
            }
        }

        // Option 2 is always offered; option 7 only for comments by other users.
        val item_profile = AdapterMoreOption(context)
        item_profile.id = 2
        item_profile.icon = R.drawable.ic_eye_on
        item_profile.title = "Lihat Profil"
        adapter.add(item_profile)

        if (user_id != null && user_id!! != login_user_id){
            val item_blocked_user = AdapterMoreOption(context)
            item_blocked_user.id = 7
            item_blocked_user.icon = R.drawable.ic_baseline_delete_24
            item_blocked_user.title = "Blokir Akun Ini"
            item_blocked_user.color = R.color.red_dark
            adapter.add(item_blocked_user)
        }
        // Each click closes the sheet first, then dispatches on the option id; the listener
        // returns false for every option.
        fastAdapter.onClickListener = { v: View?, adapter: IAdapter<AdapterMoreOption>, item: AdapterMoreOption, position: Int ->

            bottomDialog.dismiss()
            when(item.id!!.toInt()){
                2->{
                    // Another user's comment opens DetailUserActivity, and only when a username is
                    // known; the logged-in user's own comment opens DetailMyProfileActivity.
                    if (user_id != null){
                        if (user_id != login_user_id){
                            if (this.username != null){
                                val intent = Intent(context, DetailUserActivity::class.java)
                                intent.putExtra("id_user",user_id!!)
                                intent.putExtra("username",this.username)
                                intent.putExtra("name",this.name)
                                context.startActivity(intent)
                            }
                        }
                        else{
                            val intent = Intent(context, DetailMyProfileActivity::class.java)
                            intent.putExtra("id_user",user_id!!)
                            intent.putExtra("username",this.username)
                            intent.putExtra("name",this.name)
                            context.startActivity(intent)
                        }
                    }
                }
                4->{
                    if (adapterCallbackInterface != null){
                        // Report and delete both carry the comment id.
                        adapterCallbackInterface!!.onMethodCallback("report_thread_comment",id)
                    }
                }
                5 ->{
                    if (adapterCallbackInterface != null){
                        adapterCallbackInterface!!.onMethodCallback("delete_thread_comment",id)
                    }
                }
                7 ->{
                    if (adapterCallbackInterface != null){
                        // Blocking carries the author's id, not the comment id.
                        adapterCallbackInterface!!.onMethodCallback("block_user",user_id)
                    }
                }
            }
            false
        }

        bottomDialog.show()
        // Done after show(), once the dialog window is set up.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Updates counts on a bound row; unlike initUI, the reply label is hidden only when the count
     * is exactly 0.
     */
    fun setNewStatsCount(counter:Long, comment:Long){
        // Shown without sign, as in initUI.
        binding.counter.text = abs(counter.toInt()).toString()
        if(comment!=0L){
            binding.counterComment.visibility = View.VISIBLE
            binding.counterComment.text = "Lihat " + comment + " balasan"
        }else{
            binding.counterComment.visibility = View.GONE
        }
    }

    /**
     * Puts both vote icons and all three counters back to grey; setColorLike and setColorDislike
     * do not reset the other side's counter colour, so callers reset first.
     */
    fun resetStats(){
        binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
        binding.counterLike.setTextColor(context.resources.getColor(R.color.grey_dark))
        binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
        binding.counterDislike.setTextColor(context.resources.getColor(R.color.grey_dark))
        binding.counter.setTextColor(context.resources.getColor(R.color.grey_dark))
    }

    /**
     * Does nothing when stats is false.
     */
    fun setColorLike(stats: Boolean){
        if (stats){
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote_selected)

            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
            binding.counterLike.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.counter.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }
    }

    fun setColorDislike(stats: Boolean){
        if (stats){
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote)

            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote_selected)
            binding.counterDislike.setTextColor(context.resources.getColor(R.color.red_dark))
            binding.counter.setTextColor(context.resources.getColor(R.color.red_dark))
        }
    }

    /**
     * Toggles this user's vote by the type tapped: tapping the current type clears the vote,
     * tapping the other type switches to it, and with no vote the tapped type becomes the vote.
     * For example, voted 1 then tapping 2 sets thread_vote_type_id to 2 and draws the down-vote in
     * red_dark. Counts are not touched here.
     */
    fun setStatusThread(thread_vote_type_id_main : Int){
        if (isVotedByMe){
            // Needs thread_vote_type_id to be non-null whenever isVotedByMe is true.
            if (thread_vote_type_id!!.toInt() == thread_vote_type_id_main){
                isVotedByMe = false
                resetStats()
            }
            else{
                isVotedByMe = true
                thread_vote_type_id = thread_vote_type_id_main.toLong()

                resetStats()
                when(thread_vote_type_id_main){
                    1 -> {
                        setColorLike(true)
                    }
                    2 -> {
                        setColorDislike(true)
                    }
                }
            }
        }
        else{
            isVotedByMe = true
            thread_vote_type_id = thread_vote_type_id_main.toLong()

            resetStats()
            when(thread_vote_type_id_main){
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
     * Fetches the page behind link off the main thread, reads its og:image, og:title, og:url and
     * og:description tags, and fills the preview card if a title was found.
     */
    fun fetchMetatag(link : String) {

        var title : String? = null
        var desc : String? = null
        var image : String? = null
        var url : String? = null

        // A fresh single-thread executor on each call; shutdown right after execute still lets the
        // queued fetch finish, after which the thread ends.
        val service = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        service.execute {
            // An empty link skips the fetch, and the card stays hidden as initUI left it.
            if (!Util.isTextEmpty(link)){
                try {
                    // Jsoup's get blocks on the network, which is why this runs on the executor
                    // thread.
                    val document = Jsoup.connect(link).userAgent("Mozilla").get()
                    val metaOgTags = document.select("meta[property^=og:]")

                    if (metaOgTags.size > 0) {
                        // When a property repeats, the last tag wins.
                        metaOgTags.forEach {
                            when
                            {
                                it.attr("property") == "og:image" -> image = it.attr("content")
                                it.attr("property") == "og:title" -> title = it.attr("content")
                                it.attr("property") == "og:url" -> url = it.attr("content")
                                it.attr("property") == "og:description" -> desc = it.attr("content")
                            }
                        }
                    }

                    // Applied on the main thread after a 1000 ms delay, even when no tags were
                    // found; without a title the card then stays hidden.
                    handler.postDelayed({
                        try {
                            // The tag check skips the update when the view has since been bound to
                            // another item.
                            if (!Util.isTextEmpty(title) && binding.root.getTag(R.id.item_adapter_forum_comment) === this@AdapterForumComment){
                                binding.layoutMetadata.visibility = View.VISIBLE

                                Util.loadRoundedImage(context, "" + image,binding.photoMeta, 4,1,"" + image)
                                binding.titleMeta.text = title
                                binding.descMeta.text = desc

                                linkMeta = url
                                titleMeta = title

                                // The link label prefers og:url and falls back to the fetched
                                // link; without og:url linkMeta stays null, so the card ignores
                                // taps.
                                if (url != null){
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(url!!,user_id)
                                }
                                else{
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(link,user_id)
                                }
                            }
                        }
                        catch (e : Exception) {
                        }
                    },
                        1000
                    )
                }

                catch (error : Exception) {
                }
            }
        }
        service.shutdown()
    }

    /**
     * The same id is FastAdapter's view type for this item and the tag key set in bindView.
     */
    override val type: Int get() {
        return R.id.item_adapter_forum_comment
    }
}
