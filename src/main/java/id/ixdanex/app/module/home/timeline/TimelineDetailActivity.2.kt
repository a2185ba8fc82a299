package id.ixdanex.app.module.home.timeline

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.NestedScrollView
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.mikepenz.fastadapter.FastAdapter
import id.ixdanex.app.adapter.AdapterTimelineComment
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.TimelineDetail
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import org.sufficientlysecure.htmltextview.OnClickATagListener

class TimelineDetailActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver,
    SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    var data_timeline: TimelineDetail? = null
    lateinit var fastAdapterComment: FastAdapter<*>
    var id_timeline: Long? = null
    var linkMeta: String? = null
    var name: String? = null
    var status: String? = null
    var status_shareable: String? = null

    override fun setListener() {

        setupSwipeRefresh()

        // The photo, the name and the location all open the poster's profile.
        binding.userPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                goToUserDetail(username)
            }
        })

        binding.name.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                goToUserDetail(username)
            }
        })

        binding.location.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                goToUserDetail(username)
            }
        })

        // Pull-to-refresh is enabled only while the scroll view sits at the very top, so a
        // downward drag mid-page scrolls the content instead of starting a refresh.
        binding.nestedScrollView.setOnScrollChangeListener { nestedScrollView: NestedScrollView, i: Int, i1: Int, i2: Int, i3: Int ->
            if (nestedScrollView.scrollY == 0) {
                binding.swipeRefreshLayout.isEnabled = true
            } else if (binding.swipeRefreshLayout.isEnabled) {
                binding.swipeRefreshLayout.isEnabled = false
            }
        }

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
            animationScaleDown(binding.userPhoto)
        }

        binding.toolbar.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogMoreOption(id_user_timeline)
            }
        })

        setPhotoPreviewListener(binding.photo1, 0)
        setPhotoPreviewListener(binding.photo2, 1)
        setPhotoPreviewListener(binding.photo3, 2)
        // The "more photos" overlay opens the preview at index 2, the same photo as photo3.
        setPhotoPreviewListener(binding.layoutPhotoMore, 2)

        binding.layoutProduct.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Only the first attached product is opened, and only when it has a slug.
                if (data_timeline?.product?.get(0)?.detail?.slug != null) {
                    val intent = Intent(this@TimelineDetailActivity, DetailProductActivity::class.java)
                    intent.putExtra("slug", data_timeline?.product?.get(0)?.detail?.slug)
                    startActivity(intent)
                }
            }
        })

        binding.layoutLocation.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (data_timeline?.location != null) {
                    // A blank location name falls back to the label "Lokasi".
                    val label: String? = if (Util.isTextEmpty(data_timeline?.location!!.name)) {
                        "Lokasi"
                    } else {
                        data_timeline?.location!!.name
                    }

                    try {
                        // Both lat and lng are force-unwrapped, so a missing coordinate throws
                        // here. That, or having no app that handles geo URIs, is silently
                        // swallowed by the catch.
                        val uri = "geo:<${data_timeline?.location?.lat!!}>,<${data_timeline?.location?.lng!!}>?q=<${data_timeline?.location?.lat!!}>,<${data_timeline?.location?.lng!!}>($label)"

                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

                        startActivity(intent)
                    } catch (_: Exception) {}
                }
            }
        })

        Util.setEditTextScrollable(binding.inputComment)

        binding.textLike.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                likeTimeline(id_timeline!!)
            }
        })

        binding.textComment.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                binding.inputComment.requestFocus()
                Util.toggleKeyboardFragment(this@TimelineDetailActivity, true)
            }
        })

        binding.buttonSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Sending is skipped unless isReady passes.
                if (isReady()) {
                    sendComment()
                }
            }
        })

        binding.buttonAddImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                permission()
            }
        })

        binding.buttonDeleteImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The photo is cleared first so that the preview and send-button checks that
                // follow see it as empty.
                setBase64_photo("")
                checkBase64Photo()
                checkSendable()
            }
        })

        // A second watcher on the same field follows further down. This one only refreshes whether
        // sending is allowed.
        binding.inputComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                checkSendable()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        binding.buttonShare.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Share analytics are sent only in production builds.
                if (Constants.IS_PRODUCTION) {
                    var bundle = Bundle()
                    bundle.putString("item_id", id_timeline.toString())
                    Util.sendDataToFirebase(this@TimelineDetailActivity, bundle, "share_post")
                }

                var socialcontent: String?
                if (status_shareable != null) {
                    // Texts over 200 characters are cut to their first 199 plus "...". For
                    // example, 250 characters become 199 + 3 = 202, while exactly 200 are kept
                    // unchanged.
                    if (status_shareable!!.length > 200) {
                        socialcontent = status_shareable!!.substring(0, 199) + "..."
                    } else {
                        socialcontent = status_shareable
                    }
                } else {
                    socialcontent = ""
                }

                Util.shareText(
                    this@TimelineDetailActivity,
                    "${username}",
                    "${socialcontent}",
                    "${Constants.SOCIAL_URL}${id_timeline}"
                )
            }
        })

        // Returning false leaves the click unconsumed, so the adapter's default handling still
        // runs. The unchecked cast assumes every item in this adapter is an
        // AdapterTimelineComment.
        @Suppress("UNCHECKED_CAST")
        (fastAdapterComment as FastAdapter<AdapterTimelineComment>).onClickListener =
            { _, _, itemDefaultTextInDrawerItem: AdapterTimelineComment, _ ->
                getCommenReplyTimeline(itemDefaultTextInDrawerItem)

                false
            }

        binding.status.setOnClickATagListener(object : OnClickATagListener {
            override fun onClick(widget: View, spannedText: String?, href: String?): Boolean {

                // The "ixdanex.id" check runs first, so an href containing both markers opens as a
                // web link. Returning true on every path means the widget's own link handling
                // never runs, even for hrefs matching neither branch.
                if (href?.contains("ixdanex.id") == true) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(href))
                        startActivity(intent)
                    } catch (e: Exception) {
                        showCustomSnackbar(this@TimelineDetailActivity, binding.root,
                            "Gagal memuat pada browsermu", true, 10);
                    }
                } else if (href?.contains("user_ixdanex") == true) {
                    try {
                        // The "user_ixdanex:" prefix is stripped. A non-numeric remainder is used
                        // directly as a username; a numeric one is matched by id against this
                        // post's mentions, and if nothing matches, nothing opens. Any exception
                        // here, including from toLong, is swallowed.
                        var user_id = href!!.replace("user_ixdanex:", "")

                        if (!Util.isNumeric(user_id)) {
                            val intent = Intent(
                                this@TimelineDetailActivity,
                                DetailUserActivity::class.java
                            )
                            intent.putExtra("username", user_id)
                            startActivity(intent)

                            if (Constants.IS_PRODUCTION) {
                                var bundle = Bundle()
                                Util.sendDataToFirebase(this@TimelineDetailActivity, bundle, "timelinepost-mentionClick")
                            }
                        } else {
                            if (data_timeline != null && data_timeline!!.mention.size != 0) {

                                for (data in data_timeline!!.mention) {
                                    if (data.user?.id == user_id.toLong()) {
                                        val intent = Intent(
                                            this@TimelineDetailActivity,
                                            DetailUserActivity::class.java
                                        )
                                        intent.putExtra("username", data.user?.username)
                                        startActivity(intent)

                                        if (Constants.IS_PRODUCTION) {
                                            var bundle = Bundle()
                                            Util.sendDataToFirebase(this@TimelineDetailActivity, bundle, "timelinepost-mentionClick")
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                return true
            }
        })

        // current_cursor tracks the text length, which is the end of the text and not the caret
        // position. It is updated only for non-empty text, so clearing the field keeps the
        // previous value.
        binding.inputComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (!Util.isTextEmpty(p0.toString())) {
                    current_cursor = p0.toString().length
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.inputComment.setOnClickListener {
            binding.inputComment.showDropDown()
        }

        // This keeps the suggestion list in step with the text: a mention that is inserted leaves
        // the list, and a deleted one returns to it. Each cast assumes every mention is a
        // MentionUserSpy.
        binding.inputComment.addMentionWatcher(object : MentionsEditText.MentionWatcher {
            override fun onMentionAdded(mention: Mentionable, text: String, start: Int, end: Int) {
                deleteSuggestionFromArray(mention as MentionUserSpy)
            }

            override fun onMentionDeleted(
                mention: Mentionable,
                text: String,
                start: Int,
                end: Int
            ) {
                addSuggestionToArray(mention as MentionUserSpy)
            }

            override fun onMentionPartiallyDeleted(
                mention: Mentionable,
                text: String,
                start: Int,
                end: Int
            ) {
                val data = mention as MentionUserSpy

                // After a partial delete, the user is offered again only if the trimmed name
                // contains no space, i.e. is a single word.
                if (!Util.isTextEmpty(data.name) && data.name?.trim()
                        ?.indexOf(" ") == -1
                ) {
                    addSuggestionToArray(data)
                }
            }

        })

        setMentionListener()

        binding.layoutMetadata.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (linkMeta != null) {
                    var url = linkMeta!!

                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "https://" + url;

                    try {
                        // forceExternalApps decides whether the link leaves the app or loads in
                        // the in-app webview.
                        if (SensorChatSocialUtil.forceExternalApps(url)) {
                            // Open the link in an external app
                            val webpage = Uri.parse(url);

                            val myIntent = Intent(Intent.ACTION_VIEW);
                            myIntent.setData(webpage);
                            startActivity(myIntent);
                        } else {
                            var intent_webview = Intent(
                                this@TimelineDetailActivity,
                                WebviewTimelineActivity::class.java
                            )
                            intent_webview.putExtra("title", titleMeta)
                            intent_webview.putExtra("url", linkMeta)
                            intent_webview.putExtra("user_id", id_user_timeline)
                            startActivity(intent_webview)
                        }
                    } catch (e: Exception) {
                        showCustomSnackbar(this@TimelineDetailActivity, binding.root,
                            "Gagal memuat pada browsermu", true, 10);
                    }
                }
            }
        })

        binding.layoutImageYoutube.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                var intent_webview = Intent(
                    this@TimelineDetailActivity,
                    WebviewTimelineActivity::class.java
                )
                intent_webview.putExtra("url", youtube_url)
                startActivity(intent_webview)
            }
        })
    }

}
