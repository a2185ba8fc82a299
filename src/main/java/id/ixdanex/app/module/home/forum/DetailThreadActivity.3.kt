package id.ixdanex.app.module.home.forum

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.synnapps.carouselview.ImageListener
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.User
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewImagesActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.regex.Matcher
import org.sufficientlysecure.htmltextview.HtmlTextView

// This file shows one part of the DetailThreadActivity class: the handlers for comment
// input and scrolling, the tag chips, the photo carousel, the refresh and permission
// flows, and the callbacks that act on comment and user events. Members declared in
// other parts of the class that this part uses:
//
// val binding: ActivityDetailThreadBinding
// val adapter_forum_comment: ItemAdapter<AdapterForumComment>
// val user_id: Long?
// fun showDialogReportThreadComment(thread_comment_id: Long, report_desc: ArrayList<String>)
// fun showDialogBlockUser(user_id: Long)
// fun requestData()
// fun loadMore()
// fun upVoteCommentThread(id: Long)
// fun downVoteCommentThread(id: Long)
// fun deleteCommentThread(id: Long)
// fun isDisplayingSuggestions(): Boolean
class DetailThreadActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface {
    private var detail_thread: ThreadDetail? = null
    private var isLoading: Boolean = false
    private var base64_photo: String? = null
    private var loginUser: User? = null
    private var tmp_tag_id: Int = 0
    private val all_friend_mention_origin = arrayListOf<MentionUserSpy>()
    private val all_friend_mention = arrayListOf<MentionUserSpy>()
    private var current_cursor: Int? = 0

    private fun onProductClick(activity: DetailThreadActivity, view: View) {
        if (activity.detail_thread?.product != null) {
            val intent =
                Intent(activity, DetailProductActivity::class.java)
            intent.putExtra(
                "slug",
                activity.detail_thread?.product?.slug
            )
            activity.startActivity(intent)
        }
    }

    private fun onNestedScroll(
        activity: DetailThreadActivity,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Paging runs only when no request is in flight, the list is non-empty and below
        // Constants.MAX_ITEM, so an empty thread never triggers loadMore from scrolling.
        if (!activity.isLoading && activity.adapter_forum_comment.adapterItemCount < Constants.MAX_ITEM
            && activity.adapter_forum_comment.adapterItemCount != 0
        ) {
            // Pixels left below the viewport: child height minus viewport height minus scroll
            // offset. With a 3000 px child, an 1800 px viewport and scrollY 1050, diff is 150,
            // which is under 200, so the next page loads.
            val diff: Int = v.getChildAt(0)
                .measuredHeight - v.measuredHeight - scrollY

            if (diff < 200) {

                activity.loadMore()
            }
        }
    }

    private fun onCommentInputFocus(activity: DetailThreadActivity, view: View) {
        activity.binding.inputComment.requestFocus()
        Util.toggleKeyboardFragment(activity, true)
    }

    private fun onInputCursorCheck(activity: DetailThreadActivity, view: View) {
        val start = activity.binding.inputComment.selectionStart
        val end = activity.binding.inputComment.selectionEnd
        // Suggestions are hidden once the caret moves away from current_cursor.
        if (activity.current_cursor == null || activity.current_cursor != start) {
            if (activity.isDisplayingSuggestions()) {
                activity.binding.layoutSuggestion.visibility = View.GONE
                activity.binding.revListMention.visibility = View.GONE
            }
        }
    }

    fun goToUserDetail(username: String?) {
        // A null username opens nothing.
        if (username != null) {
            // A null loginUser never equals a non-null username, so every profile then opens as
            // another user's.
            if (!username.equals(loginUser?.username)) {
                val intent = Intent(this, DetailUserActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            } else {
                val intent = Intent(this, DetailMyProfileActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            }
        }
    }

    /**
     * Entries without an image are matched by id, so the instance actually held in the list is
     * removed even when data is a different object. Only the first match goes, and the loop breaks
     * right after removing to avoid iterating a modified list.
     */
    fun deleteSuggestionFromArray(data: MentionUserSpy) {
        if (data.image == null) {
            for (spy in all_friend_mention) {
                if (spy.id == data.id) {
                    all_friend_mention.remove(spy)
                    break
                }
            }
        } else {
            all_friend_mention.remove(data)
        }
    }

    /**
     * For entries without an image, the full record with the same id is copied from
     * all_friend_mention_origin instead of data. If no id matches, nothing is added.
     */
    fun addSuggestionToArray(data: MentionUserSpy) {
        if (data.image == null) {
            for (spy in all_friend_mention_origin) {
                if (spy.id == data.id) {
                    all_friend_mention.add(spy)
                    break
                }
            }
        } else {
            all_friend_mention.add(data)
        }
    }

    fun linkClickable(view: HtmlTextView) {
        val transformFilter: Linkify.TransformFilter =
            object : Linkify.TransformFilter {
                override fun transformUrl(
                    match: Matcher?,
                    url: String?
                ): String {
                    return if (url != null) {
                        if (SensorChatSocialUtil.forceExternalApps(url)) match!!.group() else "id.ixdanex.app.webview://" + match!!.group() + "///" + user_id
                    } else {
                        ""
                    }
                }
            }
        val patternUrl = Util.getPatternUrl()

        Linkify.addLinks(
            view as TextView,
            patternUrl,
            null,
            null,
            transformFilter
        )
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        Util.stripUnderlines(binding.content as TextView)
    }

    fun setCarousel(photo: ArrayList<Photo>, product: ResponseProduct?) {
        binding.carouselView.setImageListener(object :
            ImageListener {
            override fun setImageForPosition(
                position: Int,
                imageView: ImageView?
            ) {
                Util.loadImageWithScale(
                    this@DetailThreadActivity,
                    "" + photo[position].url,
                    imageView!!,
                    2,
                    ""
                )
                imageView.setOnClickListener(View.OnClickListener {
                    // Tapping a photo opens the full-screen preview only when the thread has a
                    // product; otherwise the tap does nothing.
                    if (product != null) {
                        val imguri: ArrayList<String> = ArrayList()
                        for (image: Photo in photo) {
                            // Every ".webp" occurrence is stripped before preview, e.g. "a/b.webp"
                            // becomes "a/b"; other URLs pass through unchanged.
                            val url = if (image.url!!.contains(".webp")) {
                                image.url!!.replace(".webp", "")

                            } else {
                                "" + image.url
                            }
                            imguri.add(url)
                        }
                        if (imguri.size > 0) {
                            val intent: Intent =
                                Intent(
                                    this@DetailThreadActivity,
                                    PreviewImagesActivity::class.java
                                )
                            intent.putExtra("image_array", imguri as Serializable)
                            // The preview opens on the tapped page.
                            intent.putExtra("index", position)
                            this@DetailThreadActivity.startActivity(intent)
                        }
                    }
                })
            }
        })
        // The page count is set after the listener so each page can be filled as the carousel
        // builds it.
        binding.carouselView.pageCount = photo.size

        binding.slideIndicator.setViewPager(binding.carouselView.containerViewPager)
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutCommentNotFound.visibility = View.GONE
        binding.layoutComment.visibility = View.GONE
        binding.layoutInputComment.visibility = View.GONE
        binding.separatorLayoutComment.visibility = View.GONE
        // INVISIBLE keeps the button's space so the toolbar layout does not shift.
        binding.toolbar.buttonMore.visibility = View.INVISIBLE
    }

    /**
     * Comment layouts are left alone here; showCommentFound or showCommentNotFound picks which one
     * shows.
     */
    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutInputComment.visibility = View.VISIBLE
        binding.separatorLayoutComment.visibility = View.VISIBLE
        binding.toolbar.buttonMore.visibility = View.VISIBLE
    }

    /**
     * Same visibility state as showProgress, minus the progress bar.
     */
    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutCommentNotFound.visibility = View.GONE
        binding.layoutComment.visibility = View.GONE
        binding.layoutInputComment.visibility = View.GONE
        binding.separatorLayoutComment.visibility = View.GONE
        binding.toolbar.buttonMore.visibility = View.INVISIBLE
    }

    fun showCommentFound() {
        binding.layoutCommentNotFound.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutComment.visibility = View.VISIBLE
    }

    fun showCommentNotFound() {
        binding.layoutCommentNotFound.visibility = View.VISIBLE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.layoutComment.visibility = View.GONE
    }

    fun setTagDefault(tag: String, view: ChipGroup) {
        val inflater = this@DetailThreadActivity.layoutInflater
        val view_chip_tag: View = inflater.inflate(R.layout.item_adapter_chip_tag_default, null, false)
        (view_chip_tag as Chip).setId(tmp_tag_id + 1)
        view_chip_tag.setText(tag)
        view_chip_tag.setChipBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@DetailThreadActivity,
                    R.color.white
                )
            )
        )
        view_chip_tag.setChipStrokeColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@DetailThreadActivity,
                    R.color.white
                )
            )
        )
        view_chip_tag.setTextColor(resources.getColor(R.color.grey_darker))
        view.addView(view_chip_tag as View?)
        this.tmp_tag_id++
        view_chip_tag.setEnabled(false)
    }

    fun setTag(tag: String, view: ChipGroup) {
        val inflater = this@DetailThreadActivity.layoutInflater
        val view_chip_tag: View = inflater.inflate(R.layout.item_adapter_chip_tag, null, false)
        (view_chip_tag as Chip).setId(tmp_tag_id + 1)
        view_chip_tag.setText(tag)
        view_chip_tag.setChipBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@DetailThreadActivity,
                    R.color.grey_type
                )
            )
        )
        view_chip_tag.setChipStrokeColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@DetailThreadActivity,
                    R.color.grey_type
                )
            )
        )
        view_chip_tag.setTextColor(resources.getColor(R.color.grey_dark))
        view.addView(view_chip_tag as View?)
        this.tmp_tag_id++
        view_chip_tag.setEnabled(false)
    }

    fun permission() {
        val permissions: ArrayList<String> = ArrayList()
        permissions.add(Manifest.permission.CAMERA)
        // Android 13 and later use READ_MEDIA_IMAGES; older versions need the storage read and
        // write pair instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // imagePicker is passed as the callback run once the permissions are granted.
        Util.getPermissionManifest(
            this,
            permissions,
            { imagePicker() },
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    fun imagePicker() {
        val intent = Intent(
            this@DetailThreadActivity,
            NewImagePickerActivity::class.java
        )
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    requestData()
                    // The spinner is cleared at once from a background thread through
                    // runOnUiThread; it does not wait for requestData to finish.
                    object : Thread() {
                        override fun run() {
                            runOnUiThread { binding.swipeRefresh.isRefreshing = false }
                        }
                    }.start()
                }
            })
    }

    override fun onMethodCallback(
        type: String,
        id: Long?
    ) {
        when (type) {
            "delete_thread_comment" -> {
                if (id != null) {
                    // Deletion happens only after the user confirms, and the dialog is dismissed
                    // first.
                    showPrompt(
                        getString(R.string.text_confirmation),
                        "Apakah yakin ingin menghapus komentarmu?",
                        View.OnClickListener {
                            dialog!!.dismiss()
                            deleteCommentThread(id)
                        }
                    )
                }
            }
            "report_thread_comment" -> {
                if (id != null) {
                    val report_desc: ArrayList<String> = ArrayList()
                    // The string array is copied into an ArrayList, the type
                    // showDialogReportThreadComment takes.
                    for (desc: String in resources.getStringArray(R.array.report_timeline_desc)) {
                        report_desc.add(desc)
                    }
                    showDialogReportThreadComment(
                        id,
                        report_desc
                    )
                }
            }
            "block_user" -> {
                if (id != null) {
                    showDialogBlockUser(id)
                }
            }
            "deleted_thread_comment" -> {
                if (id != null) {
                    // Only the first comment with this id is removed, and the loop breaks because
                    // the adapter list has just changed.
                    for (item in adapter_forum_comment.adapterItems) {
                        if (item.id == id) {
                            adapter_forum_comment.remove(
                                adapter_forum_comment
                                    .getAdapterPosition(
                                        item
                                    )
                            )
                            // The empty check runs 500 ms after removal; the not-found layout
                            // shows only if no comments remain by then.
                            Handler().postDelayed({
                                if (adapter_forum_comment.adapterItemCount == 0) {
                                    showCommentNotFound()
                                }
                            }, 500)
                            break
                        }
                    }
                }
            }
            "up_vote_comment" -> {
                if (id != null) {
                    upVoteCommentThread(id)
                }
            }
            "down_vote_comment" -> {
                if (id != null) {
                    downVoteCommentThread(id)
                }
            }
        }
    }

    override fun onMethodCallback(
        type: String,
        id: Long?,
        state: String?
    ) {
        when (type) {
            "visit_profile" -> {
                goToUserDetail(state)
            }
        }
    }

    fun setMentionListener() {
        // Mentions start at "@", suggest after one typed character and allow up to two keywords
        // per query.
        val tokenizerConfig = WordTokenizerConfig.Builder()
            .setExplicitChars("@")
            .setMaxNumKeywords(2)
            .setThreshold(1)
            .build()
        binding.inputComment.setTokenizer(WordTokenizer(tokenizerConfig))
        binding.inputComment.setQueryTokenReceiver(this)
        binding.inputComment.setSuggestionsVisibilityManager(this)
    }

    fun isReady(): Boolean {
        // Sending is allowed with a photo, text, or both. This is the opposite of the grey state
        // in checkSendable.
        return !Util.isTextEmpty(base64_photo) || !Util.isTextEmpty(
            binding.inputComment.getText().toString()
        )
    }

    fun checkSendable() {
        if (Util.isTextEmpty(base64_photo) && Util.isTextEmpty(
                binding.inputComment.getText()
                    .toString()
            )
        ) {
            binding
                .buttonSend.setColorFilter(
                    resources.getColor(R.color.grey_dark),
                    PorterDuff.Mode.SRC_IN
                )
        } else {
            binding
                .buttonSend.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
        }
    }
}
