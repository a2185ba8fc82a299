package id.ixdanex.app.module.home.timeline

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.graphics.drawable.toDrawable
import androidx.core.widget.NestedScrollView
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.adapter.MentionUserAdapter
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.AllFriend
import id.ixdanex.app.model.MentionUser
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.TimelineDetail
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.jsoup.Jsoup
import org.jsoup.select.Elements
import org.sufficientlysecure.htmltextview.HtmlTextView

class TimelineDetailActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {
    var data_timeline : TimelineDetail? = null
    private var isLoading = false
    private var status : String? = null
    private var linkMeta : String? = null
    private var titleMeta : String? = null
    var id_user_timeline = 0L
    private var all_friend = ArrayList<AllFriend>()
    private var all_friend_mention_origin = ArrayList<MentionUserSpy>()
    private var all_friend_mention = ArrayList<MentionUserSpy>()
    private var base64_photo : String? = null
    private var current_cursor : Int? = 0

    private fun onListScrolled(v : NestedScrollView, scrollX : Int, scrollY : Int, oldScrollX : Int, oldScrollY : Int){
        // Paging stops while a load is running, once MAX_ITEM comments are reached, and while the
        // list is empty.
        if(!isLoading && adapter_comment.adapterItemCount < Constants.MAX_ITEM && adapter_comment.adapterItemCount != 0) {
            val view = v.getChildAt(0)
            // This is the distance left to the bottom of the scroll. For example, content 3000,
            // viewport 1800 and scrollY 1050 give 150, which is under 200, so the next page loads.
            val diff : Int = (view.measuredHeight-v.measuredHeight) - scrollY
            if(diff < 200) {
                loadMore()
            }
        }
    }

    private fun onBackClicked(view : View){
        finish()
    }

    private fun onCursorCheck(view : View){
        var start : Int = binding.inputComment.getSelectionStart()
        var end : Int = binding.inputComment.getSelectionEnd()

        // A null stored cursor counts as moved, so open suggestions are hidden.
        if (current_cursor == null || (current_cursor!! != start)) {
            if (isDisplayingSuggestions()) {
                binding.layoutSuggestion.setVisibility(View.GONE)
                binding.revListMention.setVisibility(View.GONE)
            }
        }
    }

    fun setPhotoPreviewListener(view : View, index : Int){
        try {
            view.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    if((data_timeline?.photo?.size == 0).not()) {
                        val image_array = ArrayList<String>()
                        for (photo in data_timeline!!.photo!!) {
                            image_array.add("" + photo.url)
                        }
                        var intent =
                            Intent(this@TimelineDetailActivity, PreviewMultipleImageActivity::class.java)
                        // The index chooses which of all the post's photos the preview opens on.
                        intent.putExtra("image_array", image_array as Serializable)
                        intent.putExtra("index", index)
                        startActivity(intent)
                    }
                }
            })
        } catch (e : Exception){ }
    }

    fun showDialogBlockUser(user_id : Long){
        val builder = AlertDialog.Builder(this)

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        @SuppressLint("InflateParams")
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
        builder.setView(dialogView)

        val buttonCancel : TextView = dialogView.findViewById(R.id.buttonCancel)
        val buttonYes : TextView = dialogView.findViewById(R.id.buttonBlock)

        val dialog = builder.create()

        buttonYes.setOnClickListener(BlockUserClick(dialog, this, user_id))
        buttonCancel.setOnClickListener(DismissClick(dialog))

        // The dialog is not cancelable, so only Cancel or Block close it.
        dialog.setCancelable(false)
        dialog.show()

        // A transparent window lets only the custom layout's own background show.
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    }

    fun deleteSuggestionFromArray(data: MentionUserSpy){
        // Friend entries have no image and are matched by id rather than by equality.
        if(data.image == null) { // ini dari friend
            for (sp in all_friend_mention) {
                if (sp.id == data.id) {
                    // It returns right after removing, so the loop never continues over the
                    // changed list. Only the first entry with that id is removed.
                    all_friend_mention.remove(sp)
                    return
                }
            }
            return
        }
        all_friend_mention.remove(data)
    }

    fun addSuggestionToArray(data: MentionUserSpy){
        if(data.image == null) { // ini dari friend
            // The instance from the origin list is re-added, not the one passed in. If no origin
            // entry has the id, nothing is added.
            for (sp in all_friend_mention_origin) {
                if (sp.id == data.id) {
                    all_friend_mention.add(sp)
                    return
                }
            }
            return
        }
        all_friend_mention.add(data)
    }

    fun fetchMetatag(link: String, isYoutubeLink: Boolean = false) {
        val service: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        service.execute(Runnable {
            var imageURL : String? = null
            var desc: String? = null
            var titleMeta : String? = null
            var siteURL : String? = null
            // An empty link skips both the fetch and the post, so the preview views are left as
            // they are.
            if (Util.isTextEmpty(link).not()) {
                try {
                    // Only meta tags whose property starts with "og:" are read. If a property
                    // repeats, the last tag wins, because each match overwrites the variable.
                    val meta_tags : Elements = Jsoup.connect(link).userAgent("Mozilla").get().select("meta[property^=og:]")
                    if (meta_tags.size > 0) {
                        for ((i, p) in meta_tags.withIndex()) {
                            val tag_field = p.attr("property")
                            val tag_content = meta_tags[i].attr("content")

                            when (tag_field) {
                                "og:title" -> {
                                    titleMeta = tag_content
                                }
                                "og:description" -> {
                                    desc = tag_content
                                }
                                "og:image" -> {
                                    imageURL = tag_content
                                }
                                "og:url" -> {
                                    siteURL = tag_content
                                }
                            }
                        }
                    }
                    // Views are touched only inside this main-looper post, one second after
                    // parsing. The network fetch itself runs on the executor thread.
                    handler.postDelayed({
                        try {
                            if (isYoutubeLink) {
                                // For YouTube links only og:image decides whether anything is
                                // shown. Title and description are ignored here.
                                if (Util.isTextEmpty(imageURL).not()) { // kalau ada image dari yt berarti data youtubnya udah lengkap
                                    binding.layoutImageYoutube.setVisibility(View.VISIBLE)

                                    val display : DisplayMetrics = Util.getDisplay(this)!!
                                    val real_with = display.widthPixels
                                    // Scales the image box to a 1280:768 ratio of the screen
                                    // width. For example, a 1080 px wide screen gives 1080 / 1280
                                    // * 768 = 648 px tall.
                                    val builder : Double = (real_with.toDouble() / 1280) * 768
                                    val layoutParams2: LinearLayout.LayoutParams = binding.layoutImageYoutube.getLayoutParams() as LinearLayout.LayoutParams
                                    layoutParams2.height = builder.toInt()
                                    val layoutParam: RelativeLayout.LayoutParams = binding.imageYoutube.getLayoutParams() as RelativeLayout.LayoutParams
                                    layoutParam.height = builder.toInt()

                                    Util.loadImage(this, "" + imageURL, binding.imageYoutube, 1, "" + imageURL)
                                }
                            } else {
                                // The link card appears only when og:title is non-empty. The
                                // image, description and site URL may still be absent.
                                if (Util.isTextEmpty(titleMeta).not()) {
                                    binding.layoutMetadata.setVisibility(View.VISIBLE)
                                    Util.loadRoundedImage(
                                        this,
                                        "" + imageURL,
                                        binding.photoMeta,
                                        4,
                                        1,
                                        "" + imageURL
                                    )
                                    binding.titleMeta.setText(titleMeta)
                                    binding.descMeta.setText(desc)
                                    linkMeta = link
                                    // The local titleMeta shadows the field, so the field has to
                                    // be set through this.
                                    this.titleMeta = titleMeta
                                    // og:url is shown when present, otherwise the link that was
                                    // fetched. Either one passes through checkSensored with the
                                    // timeline owner's id.
                                    if (siteURL != null) binding.linkMeta.setText(
                                        SensorChatSocialUtil.checkSensored(
                                            siteURL,
                                            id_user_timeline
                                        )
                                    )
                                    else binding.linkMeta.setText(
                                        SensorChatSocialUtil.checkSensored(
                                            link,
                                            id_user_timeline
                                        )
                                    )
                                }
                            }
                        } catch (e : Exception) {
                            Log.e("ImageYoutube", "3x => ${e}")
                        }
                    }, 1000)
                } catch (e : Exception){
                    Log.e("ImageYoutube", "4x => ${e}")
                }
            }
        })
    }

    fun setArrayAdapter(inputContent : EditText) {
        val ala = ArrayList<MentionUser>()
        for (friend in all_friend) {
            val user = MentionUser()
            user.id = friend.id
            user.name = friend.user?.name
            user.username = friend.user?.username
            // The first photo of type 1 supplies the image and its signature. Without one, both
            // stay unset.
            for (photo in friend.user?.photos!!) {
                if (photo.user_photo_type_id == 1L) {
                    user.image = photo.url
                    user.signature = photo.updated_at
                    break
                }
            }
            ala.add(user)
        }
        val adapter = MentionUserAdapter(this@TimelineDetailActivity, R.layout.item_adapter_mention, ala)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun linkClickable(view : HtmlTextView){
        val filters = LinkFilters()
        // URLs containing "assets/larva" open in the in-app webview with the raw URL and skip
        // censoring. URLs forced external keep the plain match. All other URLs go to the webview
        // tagged with the timeline owner's id. A null URL yields an empty link.
        val match = Linkify.TransformFilter { match, url ->
            if (url != null) {
                // The webview scheme is followed by the match, then "///", then a URL or user id.
                if(url.contains("assets/larva")) { // NOT FOR SENSOR
                    "id.ixdanex.app.webview://" + match.group() + "///" + url
                } else {
                    if(SensorChatSocialUtil.forceExternalApps(url)){
                        match.group()
                    } else {
                        "id.ixdanex.app.webview://" + match.group() + "///" + id_user_timeline
                    }
                }
            } else ""
        }

        Linkify.addLinks(view, Util.patternUrl, null, null, match);
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        Util.stripUnderlines(binding.status)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setMentionListener(){
        val config = WordTokenizerConfig.Builder()
            .setExplicitChars("@")
            .setMaxNumKeywords(2) // how many words to use (max) to try to match with a suggestion. 1 means there can only be 1 word.
            .setThreshold(1)
            .build()
        binding.inputComment.setTokenizer(WordTokenizer(config))
        binding.inputComment.setQueryTokenReceiver(this)
        binding.inputComment.setSuggestionsVisibilityManager(this)
    }

    /**
     * A comment can be sent with only a photo, only text, or both.
     */
    fun isReady() : Boolean {
        return Util.isTextEmpty(base64_photo).not() || Util.isTextEmpty(binding.inputComment.text.toString()).not()
    }

    override fun onMethodCallback(type: String, id: Long?) {
        when(type){
            "report_timeline_comment" -> {
                if(id != null){
                    val descs : ArrayList<String> = ArrayList()
                    for(desc in resources.getStringArray(R.array.report_timeline_desc)){
                        descs.add(desc)
                    }
                    showDialogReportTimelineComment(id, descs)
                }
            }
            "like_timeline_comment" -> {
                if(id != null){
                    likeCommentTimeline(id)
                }
            }
            "deleted_timeline_comment" -> {
                if(id != null){
                    // The loop breaks right after the adapter is changed, so iteration stops at
                    // the first matching comment.
                    for(data in adapter_comment.adapterItems){
                        if(data.id == id){
                            adapter_comment.remove(adapter_comment.getAdapterPosition(data))
                            // The empty-state check waits 500 ms after the removal before it reads
                            // the count.
                            Handler().postDelayed({
                                if (adapter_comment.adapterItemCount == 0) {
                                    showCommentNotFound()
                                }
                            }, 500)
                            break
                        }
                    }
                }
            }
            "block_user" -> {
                if(id != null){
                    showDialogBlockUser(id)
                }
            }
            "delete_timeline_comment" -> {
                if(id != null){
                    showPrompt(getString(R.string.text_confirmation), "Apakah yakin ingin menghapus komentarmu?", object : View.OnClickListener{
                        override fun onClick(view : View){
                            // The prompt is closed before the delete starts.
                            this@TimelineDetailActivity.dialog!!.dismiss()
                            deleteCommentTimeline(id)
                        }
                    })
                }
            }
            else -> {}
        }
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {
        when(type){
            "visit_profile" -> {
                goToUserDetail(state)
            }
        }
    }
}
