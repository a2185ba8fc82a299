/*
 * Renders one timeline post as a FastAdapter binding item. It shows the author header, the status
 * text with links and mentions, up to three photo tiles, a product card, a location map,
 * like/comment/view counters and a more-options sheet. The owner fills the public fields, and
 * FastAdapter then calls createBinding, bindView and unbindView; bindView stores the binding and
 * runs initConfig, initUI and setListener in that order. initUI turns the raw status into HTML and
 * keeps both forms, while setListener wires taps that open other screens or pass actions back
 * through adapterCallbackInterface. In initUI the photo, product and location sections exclude
 * each other, and unbindView hides them again before the row is reused.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.ItemAdapterTimelineStatusBinding
import id.ixdanex.app.model.TimelineLocation
import id.ixdanex.app.model.TimelineModel.TimelineMentionData
import id.ixdanex.app.model.TimelinePhoto
import id.ixdanex.app.model.TimelineProduct
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.GlideApp
import id.ixdanex.app.util.GlideRequest
import id.ixdanex.app.util.GlideRequests
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

import java.io.IOException
import java.io.Serializable
import java.math.BigDecimal
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern

import org.jsoup.Jsoup
import org.jsoup.select.Elements
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each instance is one post. Its fields are plain data set before binding, but status,
 * counter_like and isLiked are rewritten by the binding code itself, so the object carries display
 * state from one bind to the next. The binding and the photo adapter are replaced at every bind.
 */
open class AdapterTimelineStatus : AbstractBindingItem<ItemAdapterTimelineStatusBinding>, InitializerUi {

    /**
     * Backing store for id. id is force-unwrapped in the detail-screen intents and appended to
     * share links and analytics bundles, so it must be set before any of those taps happen.
     */
    private var timelineId: Long? = null
    var id: Long?
        get() = timelineId
        set(value) {
            timelineId = value
        }

    /**
     * Author id. It is compared with the logged-in user's id to choose owner or visitor options in
     * the more sheet, passed to the sensor checks on the status, and appended to rewritten web
     * links in linkClickable.
     */
    var user_id: Long? = null

    var name: String? = null
    var username: String? = null
    var status: String? = null
    var user_photo: String? = null
    /**
     * Cache key passed with user_photo to Util.loadCircleImage. It is prefixed with an empty
     * string, so a null value becomes the text "null".
     */
    var signature: String? = null
    /**
     * Shown through Util.amountAdapterBig. counter_like is shown raw and is also changed by
     * setStatusLike.
     */
    var counter_comment: Long = 0
    var counter_like: Long = 0
    var counter_view: Long = 0
    var isLiked: Boolean = false
    var created_at: String? = null
    /**
     * Width in pixels that sizes the photo tiles, the Glide decode size and the video preview
     * height. While it stays 0, initUI skips loadPhotoLayout and the photo section is not laid
     * out.
     */
    var widthPixels = 0

    /**
     * True while the status is cut to four lines with the read-more marker. A tap on the status in
     * that state swaps in the full text and clears the flag; a tap in any other state opens the
     * detail screen.
     */
    var isTextExpanded = false
    /**
     * Plain-text form of the status, built in initUI by converting with the flag set to true and
     * then running the sensor check. The share button sends it and cuts it when it is longer than
     * 200 characters.
     */
    var status_shareable: String? = null
    /**
     * Raw status text kept across binds. initUI treats status as a new source only when it differs
     * from statusConverted, the HTML it produced last time. When status still holds that HTML on a
     * rebind, the raw text is reused, so the conversion never runs on its own output.
     */
    private var statusSource: String? = null
    private var statusConverted: String? = null

    /**
     * Post photos. A size of 0 sends initUI to the product card instead, and more than three
     * photos shows a +N tile.
     */
    var photo: ArrayList<TimelinePhoto> = ArrayList()
    /**
     * Mention records used to turn numeric user_ixdanex links into a username. When this is null
     * or empty, numeric mentions open nothing.
     */
    var mention: ArrayList<TimelineMentionData>? = null
    /**
     * Only the first entry is shown, and only when the post has no photos.
     */
    var product: ArrayList<TimelineProduct> = ArrayList()
    /**
     * A lat of exactly 0.0 is treated as having no map.
     */
    var location: TimelineLocation? = null

    /**
     * Used for resources, Glide and startActivity. The link, snackbar and mention branches cast it
     * to BaseActivity, so those taps need an activity of that type.
     */
    var context: Context
    /**
     * Set at the start of every bindView. Because it is lateinit, any method here that touches the
     * views before the first bind throws.
     */
    lateinit var binding: ItemAdapterTimelineStatusBinding
    /**
     * Receives actions by string key: visit_profile with the username; like_timeline_status,
     * report_timeline, edit_timeline and delete_timeline with the post id; and block_user with
     * user_id. When it is null, all of these taps do nothing.
     */
    var adapterCallbackInterface: AdapterCallbackInterface? = null

    /**
     * Recreated together with fastAdapter in initConfig at every bind.
     */
    lateinit var adapter_timeline_status_photo: ItemAdapter<AdapterTimelineStatusPhoto>
    lateinit var fastAdapter: FastAdapter<*>

    /**
     * Video id from the first YouTube link in the status, set by getYoutubeUrl during initUI.
     * youtube_url holds that link, and the preview tap opens it.
     */
    var youtube_id: String? = null
    var youtube_url: String? = null

    /**
     * Turns on the edit and delete options, which also require the viewer to be the author.
     * isFromMyProfile removes the view-profile option.
     */
    var isEditable: Boolean = false
    var isFromMyProfile = false

    constructor(context: Context, adapterCallbackInterface: AdapterCallbackInterface?) {
        this.context = context
        this.adapterCallbackInterface = adapterCallbackInterface
    }

    /**
     * Hides every optional section so a recycled row never shows the previous post's photos,
     * product prices, discount, map or video preview. initUI switches back on only what the new
     * post needs.
     */
    override fun unbindView(binding: ItemAdapterTimelineStatusBinding) {
        super.unbindView(binding)

        binding.layoutPhoto.visibility = View.GONE
        binding.layoutProduct.visibility = View.GONE
        binding.layoutLocation.visibility = View.GONE
        binding.labelGrosir.visibility = View.GONE
        binding.priceNormal.visibility = View.GONE
        binding.discount.visibility = View.GONE
        binding.layoutImageYoutube.visibility = View.GONE
    }

    /**
     * Order matters here. The binding must be stored before the init calls, and initUI must
     * convert status before setListener reads it to decide whether to watch the text layout.
     * payloads are ignored, so every bind redraws the whole row.
     */
    override fun bindView(
        binding: ItemAdapterTimelineStatusBinding,
        payloads: List<Any>
    ) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    /**
     * attachToParent is false because the RecyclerView adds the row itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTimelineStatusBinding {
        val binding  = ItemAdapterTimelineStatusBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {
        adapter_timeline_status_photo = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_timeline_status_photo)
    }

    /**
     * Preconditions: name and created_at must be non-null, since both are force-unwrapped here.
     * The header line joins the location name, a bullet and Util.getRelativeTime(created_at) when
     * the name is non-empty; otherwise it shows the time alone.
     */
    override fun initUI() {
        // photo and revListPhoto stay hidden. The tiles below are photo1 to photo3 inside
        // layoutPhoto.
        binding.photo.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE

        Util.loadCircleImage(
            context,
            Constants.IMG_URL + user_photo,
            binding.userPhoto,
            "" + signature
        )
        // The name passes through Util.checkSensorName before it is rendered as HTML.
        binding.name.text = Util.loadHtmlView(Util.checkSensorName(name!!), binding.name)

        binding.location.visibility = View.VISIBLE
        if (location != null) {
            if (!Util.isTextEmpty(location!!.name)) {
                binding.location.text =
                    location!!.name + " " + context.getString(R.string.character_bullet) + " " + Util.getRelativeTime(
                        created_at!!
                    )
            } else {
                binding.location.text = Util.getRelativeTime(created_at!!)
            }
        } else {
            binding.location.text = Util.getRelativeTime(created_at!!)
        }

        if (status != statusConverted) {
            statusSource = status
        }
        if (!Util.isTextEmpty(statusSource)) {
            // The YouTube search runs on the raw text, before <br> tags and styling are added.
            youtube_id = getYoutubeUrl(statusSource)
            status_shareable = Util.convertSpannedStyle(statusSource, context, true)
            status_shareable = SensorChatSocialUtil.checkSensored(status_shareable, user_id)

            // Newlines become <br> so line breaks survive HTML rendering. The result is then
            // converted, sensor-checked and remembered as statusConverted, which lets the next
            // bind recognise it.
            status = statusSource!!.replace("\n", " <br> ")
            status = Util.convertSpannedStyle(status, context)
            status = SensorChatSocialUtil.checkSensored(status, user_id)
            statusConverted = status

            binding.status.visibility = View.VISIBLE
            binding.status.setHtml(status!!)
            // Links are added after setHtml, because setting new HTML replaces the text and any
            // spans added earlier.
            linkClickable(binding.status)

        } else {
            binding.status.visibility = View.GONE
        }

        // Photos take priority: when any photo exists, the product card is never loaded. When
        // widthPixels is 0, the photo section stays as unbindView left it.
        if (photo.size != 0) {
            if (widthPixels != 0) {
                loadPhotoLayout(photo)
            }
        } else {
            // Any exception from loadPhotoProduct, such as a null price it force-unwraps, hides
            // the whole product card instead of failing the bind.
            try {
                loadPhotoProduct()
            } catch (e: Exception) {
                binding.layoutProduct.visibility = View.GONE
            }
        }

        binding.counterLike.text =
            "" + counter_like + " " + context.getString(R.string.text_like)
        binding.counterComment.text =
            "" + Util.amountAdapterBig(counter_comment.toString()) + " " + context.getString(R.string.text_comment)

        binding.counterView.text = counter_view.toString()

        // isInit defaults to true, so binding only recolours and redraws the like counter without
        // changing counter_like.
        setStatusLike(isLiked)

        // The map appears only when the post has neither photos nor a product. When location is
        // set, layoutPhoto is hidden, and a lat of exactly 0.0 keeps the map hidden as well.
        if (photo.size == 0 && product.size == 0) {
            if (location != null) {
                binding.layoutPhoto.visibility = View.GONE
                binding.layoutLocation.visibility = View.GONE
                if (location!!.lat != 0.0) {
                    binding.layoutLocation.visibility = View.VISIBLE
                    getGoogleMapThumbnail(location!!)
                }

            } else {
                binding.layoutLocation.visibility = View.GONE
            }
        }
    }

    /**
     * Runs again at every bind. The listeners capture this item, so after recycling, the row's
     * views respond to the item bound most recently.
     */
    override fun setListener() {

        // The avatar, name and location/time line all send visit_profile with the username.
        // Nothing happens when username or the callback is null.
        binding.userPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null && username != null) {
                    adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username!!)
                }
            }
        })

        binding.name.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null && username != null) {
                    adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username!!)
                }
            }
        })

        binding.location.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null && username != null) {
                    adapterCallbackInterface!!.onMethodCallback("visit_profile", null, username!!)
                }
            }
        })

        binding.status.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // isTextExpanded true means the cut version is showing. The full HTML is restored
                // and linked again, and a read-more event is logged only in production builds.
                if (isTextExpanded) {
                    binding.status.setHtml(status!!)
                    linkClickable(binding.status)
                    isTextExpanded = false
                    if (Constants.IS_PRODUCTION) {
                        val bundle = Bundle()
                        bundle.putString("item_id", "" + id)
                        Util.sendDataToFirebase(
                            context,
                            bundle, "timelinepost-readmore"
                        )
                    }
                } else {
                    val intent = Intent(context, TimelineDetailActivity::class.java)

                    // The id is sent as a string under id_timeline together with the author name;
                    // the same extras are used by the comment counter, the map and the product
                    // card.
                    intent.putExtra("id_timeline", id!!.toString())
                    intent.putExtra("name", name.toString())
                    context.startActivity(intent)
                }
            }
        })

        // Only a non-empty status is watched. The global layout listener removes itself on its
        // first call, so the line count is measured once per bind, after the text has been laid
        // out.
        if (!Util.isTextEmpty(status)) {
            binding.status.getViewTreeObserver()
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.status.getViewTreeObserver().removeGlobalOnLayoutListener(this)
                        val linesCount = binding.status.getLayout().lineCount
                        // Collapse long posts to four lines with a "read more" marker
                        if (linesCount > 4) {
                            isTextExpanded = true
                            // getLineEnd(3) is the character offset at the end of the fourth line.
                            // For example, if the first four lines end at offset 180, characters 0
                            // to 179 are kept as plain shown text and the coloured read-more span
                            // is appended.
                            val lineEndIndex = binding.status.getLayout().getLineEnd(3)
                            val text =
                                binding.status.getText().subSequence(0, lineEndIndex)
                                    .toString() + " <span style='color : " +
                                        context.resources.getColor(R.color.colorPrimary)+"'>" +
                                        context.getString(R.string.text_read_more)+"</span>"
                            binding.status.setHtml(text)
                            linkClickable(binding.status)
                        } else {
                            // With four lines or fewer the full text stays, and a tap opens the
                            // detail screen.
                            isTextExpanded = false
                            binding.status.setHtml("" + status)
                            linkClickable(binding.status)
                        }
                    }
                })
        }
        binding.counterComment.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(context, TimelineDetailActivity::class.java)

                intent.putExtra("id_timeline", id!!.toString())
                intent.putExtra("name", name.toString())
                context.startActivity(intent)
            }
        })

        //photo listener
        setPhotoPreviewListener(binding.photo1, 0)
        // Each tile opens the preview at its own index. The +N overlay uses index 2, the same as
        // the third tile.
        setPhotoPreviewListener(binding.photo2, 1)
        setPhotoPreviewListener(binding.photo3, 2)
        setPhotoPreviewListener(binding.layoutPhotoMore, 2)


        binding.layoutLocation.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(context, TimelineDetailActivity::class.java)

                intent.putExtra("id_timeline", id!!.toString())
                intent.putExtra("name", name.toString())
                context.startActivity(intent)
            }
        })

        binding.layoutProduct.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(context, TimelineDetailActivity::class.java)

                intent.putExtra("id_timeline", id!!.toString())
                intent.putExtra("name", name.toString())
                context.startActivity(intent)
            }
        })

        // Needs a logged-in user from the application instance. Without one, the sheet is not
        // shown.
        binding.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val loginUser = IxdanexApplication.getInstance(context).loginUser
                if (loginUser != null) {
                    showDialogMoreOption(loginUser.id, id)
                }
            }
        })

        // Only sends like_timeline_status with the post id. The icon and count change here only
        // when setStatusLike is called.
        binding.counterLike.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    adapterCallbackInterface!!.onMethodCallback("like_timeline_status", id)
                }
            }
        })

        binding.buttonShare.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The share_post analytics event is sent only in production builds, before the
                // share sheet opens.
                if (Constants.IS_PRODUCTION) {
                    val bundle = Bundle()
                    bundle.putString("item_id", "" + id)
                    Util.sendDataToFirebase(
                        context,
                        bundle, "share_post"
                    )
                }

                // Longer text is cut: a 250-character status sends its first 199 characters
                // followed by "...". With no shareable text, an empty message is sent. The link in
                // both cases is Constants.SOCIAL_URL followed by the post id.
                if (status_shareable != null) {
                    var sharedStatus = ""
                    if (status_shareable!!.length > 200) {
                        sharedStatus = status_shareable!!.substring(0, 199) + "..."
                    } else {
                        sharedStatus = status_shareable!!
                    }
                    Util.shareText(
                        context,
                        "" + username,
                        sharedStatus,
                        Constants.SOCIAL_URL + id
                    )
                } else {
                    Util.shareText(
                        context,
                        "" + username,
                        "",
                        Constants.SOCIAL_URL + id
                    )
                }
            }
        })

        // The href is routed by substring. Links containing "ixdanex.id" open through ACTION_VIEW.
        // "user_ixdanex:<value>" links open a profile. Any other href does nothing here, and true
        // is returned for every href, matched or not.
        binding.status.setOnClickATagListener(object : OnClickATagListener {
            // The checks run in order, so a href containing both substrings takes the first
            // branch. The BaseActivity cast in the snackbar path sits outside any try. In the
            // mention branch, errors such as a number too large for toLong are swallowed.
            override fun onClick(widget: View?, spannedText: String?, href: String?): Boolean {
                Log.e("EkoLink", " => $spannedText $href")
                if (href!=null) {
                    if (href.contains("ixdanex.id")) {
                        val eksoUrl =  Uri.parse(href!!)
                        val intent = Intent(Intent.ACTION_VIEW, eksoUrl)
                        // resolveActivity checks that some app can handle the link before starting
                        // it. Otherwise a snackbar is shown on binding.root.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            (context as BaseActivity).showCustomSnackbar((context as BaseActivity), binding.root, "Gagal memuat pada browsermu", true, 10)
                        }
                    } else if (href.contains("user_ixdanex")) {
                        try {
                            // After the prefix is removed, a non-numeric remainder is treated as a
                            // username and opened directly. A numeric remainder, such as 42 from
                            // user_ixdanex:42, is looked up among mention entries by user id; the
                            // first match opens that user's username, and no match opens nothing.
                            val linkUserID = href!!.replace("user_ixdanex:", "")

                            if (!Util.isNumeric(linkUserID)) {
                                val intent = Intent(context as BaseActivity, DetailUserActivity::class.java)
                                intent.putExtra("username", linkUserID)
                                context.startActivity(intent)

                                if (Constants.IS_PRODUCTION) {
                                    val bundle = Bundle()
                                    Util.sendDataToFirebase(
                                        context,
                                        bundle,
                                        "timelinepost-mentionClick"
                                    )
                                }
                            } else {
                                if (mention!=null && mention!!.size != 0) {
                                    for (data in mention!!) {
                                        var isFound = false
                                        if (data.user !=null && data.user!!.id==linkUserID.toLong()) {
                                            isFound = true
                                        }
                                        if (isFound) {
                                            val intent =
                                                Intent(
                                                    context as BaseActivity,
                                                    DetailUserActivity::class.java
                                                )
                                            intent.putExtra("username", data.user?.username)
                                            context.startActivity(intent)

                                            if (Constants.IS_PRODUCTION) {
                                                val bundle = Bundle()
                                                Util.sendDataToFirebase(
                                                    context,
                                                    bundle,
                                                    "timelinepost-mentionClick"
                                                )
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                        } catch (_: java.lang.Exception) {

                        }

                    }

                }
                return true
            }
        })

        binding.layoutImageYoutube.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(context, WebviewTimelineActivity::class.java)
                intent.putExtra("url", youtube_url)
                context.startActivity(intent)
            }
        })

    }

    fun linkClickable(view: HtmlTextView) {

        val filters = Linkify.TransformFilter { match, url ->
            if (url != null && url.contains("ixdanex.id")) {
                match.group()
            } else "" }
        val urlFilter = Linkify.TransformFilter { matcher, link ->
            if (link == null) {
                ""
            } else if (SensorChatSocialUtil.forceExternalApps(link)) {
                matcher.group()
            } else {
                "id.ixdanex.app.webview://" + matcher.group() + "///"+user_id
            } }
        Linkify.addLinks(view, Util.getPatternUrl(), null, null, urlFilter)
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        Util.stripUnderlines(binding.status)
    }

    /**
     * Builds the option list from who is looking. The author, when isEditable, gets edit (5) and
     * delete (6); any other viewer gets report (4) and block (7); view profile (2) is added unless
     * isFromMyProfile. When user_id is null, only view profile can appear. For example, a visitor
     * on the feed sees report, view profile and block in that order.
     */
    fun showDialogMoreOption(login_user_id: Long, id_timeline: Long?) {
        val bottomDialog =
            BottomSheetDialog(this.context)
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = CustomDialogMoreBinding.inflate(inflater)
        val view = binding.root
        bottomDialog.setContentView(view)

        val itemAdapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(itemAdapter)

        binding.revListData.layoutManager = LinearLayoutManager(context)
        binding.revListData.adapter = fastAdapter
        binding.revListData.isNestedScrollingEnabled = false

        if (user_id!=null) {
            if (user_id != null && user_id == login_user_id) {
                if (isEditable) {
                    val option = AdapterMoreOption(context)
                    option.id = 5
                    option.icon = R.drawable.ic_writing
                    option.title = "Edit Postingan"
                    itemAdapter.add(option)

                    val optionDelete = AdapterMoreOption(context)
                    optionDelete.id = 6
                    optionDelete.icon = R.drawable.ic_delete
                    optionDelete.title = "Hapus Postingan"
                    itemAdapter.add(optionDelete)
                }

            } else {
                val optionReport = AdapterMoreOption(context)
                optionReport.id = 4
                optionReport.icon = R.drawable.ic_info
                optionReport.title = "Laporkan"
                itemAdapter.add(optionReport)
            }
        }
        if (!isFromMyProfile) {
            val option = AdapterMoreOption(context)
            option.id = 2
            option.icon = R.drawable.ic_eye_on
            option.title = "Lihat Profil"
            itemAdapter.add(option)
        }
        if (user_id!=null && (user_id == null || user_id != login_user_id)) {
            val blockUser = AdapterMoreOption(context)
            blockUser.id = 7
            blockUser.icon = R.drawable.ic_baseline_delete_24
            blockUser.title = "Blokir Akun Ini"
            blockUser.color = R.color.red_dark
            itemAdapter.add(blockUser)
        }

        // The sheet is dismissed first, then the option id chooses the action. Returning false
        // leaves the click unconsumed for FastAdapter.
        fastAdapter.onClickListener =
            { view: View?,
                adapter: IAdapter<AdapterMoreOption>,
                item: AdapterMoreOption,
                position: Int ->
                bottomDialog.dismiss()
                when (item.id!!.toInt()) {
                    // The author goes to DetailMyProfileActivity. Any other viewer goes to
                    // DetailUserActivity, but only when username is known.
                    2 -> {
                        if (user_id != null) {
                            if (user_id == null || user_id != login_user_id) {
                                if (username != null) {
                                    val intent = Intent(context, DetailUserActivity::class.java)
                                    intent.putExtra("id_user", user_id!!)
                                    intent.putExtra("username", username)
                                    intent.putExtra("name", name)
                                    context.startActivity(intent)
                                }

                            } else {
                                val intent = Intent(context, DetailMyProfileActivity::class.java)
                                intent.putExtra("id_user", user_id!!)
                                intent.putExtra("username", username)
                                intent.putExtra("name", name)
                                context.startActivity(intent)
                            }
                        }
                    }

                    4 -> {
                        if (adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("report_timeline", id_timeline)
                        }
                    }

                    5 -> {
                        if (adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("edit_timeline", id_timeline)
                        }
                    }
                    6 -> {
                        if (adapterCallbackInterface != null) {
                            adapterCallbackInterface!!.onMethodCallback("delete_timeline", id_timeline)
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

        // The window background is set to transparent after show().
        bottomDialog.show()
        val backgroundDrawable =
            ColorDrawable(Color.TRANSPARENT)
        bottomDialog.window!!
            .setBackgroundDrawable(backgroundDrawable)
    }

    /**
     * Stores isLiked, recolours the counter and swaps the heart icon. With isInit true the count
     * is only redrawn; with false it moves by one toward the new state, so 10 becomes 11 on like
     * and 9 on unlike. Pass false only for a real toggle, or the count drifts.
     */
    fun setStatusLike(isLiked: Boolean, isInit: Boolean = true) {
        this.isLiked = isLiked

        if (isLiked) {
            binding.counterLike.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.counterLike.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_love_selected,
                0,
                0,
                0
            )

            if (isInit) {
                binding.counterLike.text =
                    "" + counter_like + " " + context.getString(R.string.text_like)
            } else {
                counter_like = counter_like + 1
                binding.counterLike.text =
                    "" + counter_like + " " + context.getString(R.string.text_like)
            }
        } else {
            binding.counterLike.setTextColor(context.resources.getColor(R.color.grey_dark))
            binding.counterLike.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_love,
                0,
                0,
                0
            )
            if (isInit) {
                binding.counterLike.text =
                    "" + counter_like + " " + context.getString(R.string.text_like)
            } else {
                counter_like = counter_like - 1
                binding.counterLike.text =
                    "" + counter_like + " " + context.getString(R.string.text_like)
            }
        }
    }

    /**
     * Lays out up to three tiles from widthPixels (w). One photo fills a w by w square. Two photos
     * are each w/2 wide, with photo1 w tall and photo2 w plus 2 dp tall. With three or more,
     * photo1 is w/2 wide and w plus 2 dp tall, photo2 and photo3 are w/2 squares, and the +N tile
     * counts the rest. For example, w 1080 with five photos gives 540-wide tiles and the label 2+.
     */
    fun loadPhotoLayout(array_photo: ArrayList<TimelinePhoto>) {
        if (array_photo.size == 0) {
            binding.layoutPhoto.visibility = View.GONE
            binding.photo2.visibility = View.GONE
            binding.photo3.visibility = View.GONE
            binding.layoutPhotoMore.visibility = View.GONE
        } else {
            // 2 dp converted to pixels and added to the height of the tall tiles.
            var convert_width = 2
            convert_width = Util.convertDpToPx(convert_width, context)

            val width = widthPixels

            binding.layoutPhoto.visibility = View.VISIBLE
            binding.photo1.visibility = View.VISIBLE
            when (array_photo.size) {
                1 -> {
                    val layoutParamsPhotoOne =
                        binding.photo1.layoutParams as RelativeLayout.LayoutParams
                    layoutParamsPhotoOne.width = width
                    layoutParamsPhotoOne.height = width
                    resizeResolution(
                        Constants.IMG_URL + array_photo[0].url,
                        binding.photo1,
                        "" + array_photo[0].created_at
                    )
                    binding.photo2.visibility = View.GONE
                    binding.photo3.visibility = View.GONE
                    binding.layoutPhotoMore.visibility = View.GONE
                }

                2 -> {
                    binding.photo2.visibility = View.VISIBLE

                    val newWidth = width / 2.0
                    val layoutParamsPhotoOne =
                        binding.photo1.layoutParams as RelativeLayout.LayoutParams
                    // Math.round on w/2.0, so an odd width of 1081 gives 541 per column.
                    layoutParamsPhotoOne.width = Math.round(newWidth).toInt()
                    layoutParamsPhotoOne.height = width

                    resizeResolution(
                        Constants.IMG_URL + array_photo[0].url,
                        binding.photo1,
                        "" + array_photo[0].created_at
                    )

                    val layoutParamsPhotoTwo =
                        binding.photo2.layoutParams as RelativeLayout.LayoutParams
                    layoutParamsPhotoTwo.width = Math.round(newWidth).toInt()
                    layoutParamsPhotoTwo.height = width + convert_width

                    resizeResolution(
                        Constants.IMG_URL + array_photo[1].url,
                        binding.photo2,
                        "" + array_photo[1].created_at
                    )

                    binding.photo3.visibility = View.GONE
                    binding.layoutPhotoMore.visibility = View.GONE
                }

                else -> {
                    binding.photo2.visibility = View.VISIBLE
                    binding.photo3.visibility = View.VISIBLE

                    val newWidth = width / 2.0
                    val layoutParamsPhotoOne =
                        binding.photo1.layoutParams as RelativeLayout.LayoutParams
                    layoutParamsPhotoOne.width = Math.round(newWidth).toInt()
                    layoutParamsPhotoOne.height = width + convert_width

                    resizeResolution(
                        Constants.IMG_URL + array_photo[0].url,
                        binding.photo1,
                        "" + array_photo[0].created_at
                    )

                    val layoutParamsPhotoTwo =
                        binding.photo2.layoutParams as RelativeLayout.LayoutParams
                    layoutParamsPhotoTwo.width = Math.round(newWidth).toInt()
                    layoutParamsPhotoTwo.height = Math.round(newWidth).toInt()

                    val layoutParamsPhotoThree =
                        binding.photo3.layoutParams as RelativeLayout.LayoutParams
                    layoutParamsPhotoThree.width = Math.round(newWidth).toInt()
                    layoutParamsPhotoThree.height = Math.round(newWidth).toInt()

                    resizeResolution(
                        Constants.IMG_URL + array_photo[1].url,
                        binding.photo2,
                        "" + array_photo[1].created_at
                    )

                    resizeResolution(
                        Constants.IMG_URL + array_photo[2].url,
                        binding.photo3,
                        "" + array_photo[2].created_at
                    )

                    binding.layoutPhotoMore.visibility = View.GONE
                    if (array_photo.size > 3) {
                        binding.layoutPhotoMore.visibility = View.VISIBLE

                        val layoutParamsPhotoMore =
                            binding.layoutPhotoMore.layoutParams as RelativeLayout.LayoutParams
                        layoutParamsPhotoMore.width = Math.round(newWidth).toInt()
                        layoutParamsPhotoMore.height = Math.round(newWidth).toInt()

                        binding.countPhotoMore.text = (array_photo.size - 3).toString() + "+"
                    }
                }
            }
        }
    }

    /**
     * photoColumnSize is half of widthPixels, so 1080 gives 540, and it is passed as a square
     * override size for every tile whatever its laid-out size.
     */
    fun resizeResolution(url: String?, view: ImageView, signature: String) {

        val photoColumnSize = this.widthPixels / 2
        val isImageContain = Constants.listExtentionImage.any { url.toString().contains(it) }

        // Images from our own server are tried as .webp first, falling back to the original
        val isUrlFallback = url.toString().contains(Constants.IMG_URL) && isImageContain

        val requests: GlideRequests = GlideApp.with(context)
        var request: GlideRequest<Drawable> = requests.load(url)

        val requestOptions = RequestOptions()
        requestOptions.transforms(CenterCrop())

        // In the .webp request, the error branch reloads the original URL with CenterCrop and then
        // falls back to the error placeholder. Other URLs go straight to the placeholder.
        if (isUrlFallback) {
            request = requests.load(url + ".webp")

            request
                .apply(
                    RequestOptions()
                        .override(photoColumnSize, photoColumnSize)
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
            request.error(
                Glide.with(context).load(url).apply(requestOptions)
                    .error(R.drawable.ic_holder_image_error)
            )
        } else {
            request
                .apply(
                    RequestOptions()
                        .override(photoColumnSize, photoColumnSize)
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
            request.error(R.drawable.ic_holder_image_error)
        }

        // A non-empty signature becomes part of Glide's cache key, so a changed created_at string
        // loads a fresh image instead of reusing the cached one.
        if (!Util.isTextEmpty(signature)) {
            request.signature(ObjectKey(signature))
        }
        // Asks for a half-size version of the same load to show first.
        request.thumbnail(0.5f)

        request.into(view)
    }

    /**
     * Shows only product[0]. The local val product below shadows the field and holds that entry's
     * detail. The force-unwraps of price, alt_price and discount throw on null, and initUI catches
     * that by hiding the card.
     */
    fun loadPhotoProduct() {
        //data prod
        if (product.size != 0) {
            binding.layoutProduct.visibility = View.VISIBLE

            val data = product[0]
            val product = data.detail

            binding.nameProduct.text = Util.checkSensored(product.title)

            // Type id 2 shows labelGrosir and a per-unit range. With price 15000 and alt_price
            // 20000, both formatted amounts are joined by " - " and followed by "/" and the unit
            // name. When one of them is 0, only the other is shown; when both are 0, a dash is
            // shown.
            if (product.product_type_id != null && product.product_type_id == 2) {
                binding.labelGrosir.visibility = View.VISIBLE

                val symbol = product.unit?.name
                val price = product.price!!.toLong()
                val alt_price = product.alt_price!!.toLong()
                if (price != 0.toLong()) {
                    if (alt_price != 0.toLong()) {
                        binding.priceProduct.text = context.getString(R.string.text_idr)
                            .toString() + " " + Util.amountAdapterBig("" + price) + " - " + Util.amountAdapterBig(
                            "" + alt_price
                        ) + "/" + symbol
                    } else {
                        binding.priceProduct.text = context.getString(R.string.text_idr)
                            .toString() + " " + Util.amountAdapterBig("" + price) + "/" + symbol
                    }
                } else {
                    if (alt_price != 0.toLong()) {
                        binding.priceProduct.text = context.getString(R.string.text_idr)
                            .toString() + " " + Util.amountAdapterBig("" + alt_price) + "/" + symbol
                    } else {
                        binding.priceProduct.text = context.getString(R.string.text_idr)
                            .toString() + " - /" + symbol
                    }
                }
            } else {
                binding.labelGrosir.visibility = View.GONE

                // In this branch, a packet product multiplies price and normal price by
                // min_purchase, and qty stays 1 when min_purchase is null or "0". For example,
                // price 5000 with min_purchase 3 shows 15000 formatted and the unit text " /3 "
                // plus the unit name.
                val isDiscount = product.discount!! > 0
                val isPacket = product.packet != null && product.packet == 1
                val price = product.price

                var unit =
                    if (product.unit != null) " / " + product.unit!!.name
                    else ""

                var text = context.getString(R.string.text_idr) + "" +
                        Util.amountAdapterBig(price)

                var qty = "1"
                if (isPacket) {
                    if (product.min_purchase != null && !product.min_purchase!!.equals(
                            "0",
                            false
                        )
                    ) {
                        qty = product.min_purchase.toString()
                    }
                    val minPurchaseFull =
                        BigDecimal(price).multiply(BigDecimal(qty))
                    text = context.getString(R.string.text_idr) + "" + Util.amountAdapterBig(
                        minPurchaseFull.toString()
                    )
                    unit =
                        if (product.unit != null) " /" + Util.amountAdapterBig(qty) + " " + product.unit!!.name
                        else ""
                }

                // A discount above zero shows the struck-through normal price with the same unit
                // suffix, and the discount as a whole-number percentage through Util.getNominal.
                if (isDiscount) {

                    text += unit


                    val normal_price = if (isPacket) {
                        BigDecimal(product.normal_price).multiply(BigDecimal(qty)).toString()
                    } else {
                        product.normal_price
                    }

                    binding.priceNormal.visibility = View.VISIBLE
                    binding.discount.visibility = View.VISIBLE

                    binding.discount.text =
                        "Diskon  " + Util.getNominal(product.discount!!.toInt().toString()) + "%"
                    binding.priceNormal.text =
                        "Rp " + Util.amountAdapterBig(normal_price) + "" + unit

                    binding.priceNormal.paintFlags =
                        binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    text += unit

                    binding.priceNormal.visibility = View.GONE
                    binding.discount.visibility = View.GONE
                }
                binding.priceProduct.setText(text)
            }

            // Without a product photo, both the URL part and the cache signature are empty, so the
            // rounded loader receives Constants.IMG_URL alone.
            var urlProduct = ""
            var updatedAtProduct = ""
            if (product.photo != null) {
                urlProduct = product.photo?.url + ""
                updatedAtProduct =
                    product.photo?.updated_at + ""
            }

            Util.loadRoundedImage(
                context,
                Constants.IMG_URL + urlProduct,
                binding.photoProduct, 4, 1,
                updatedAtProduct
            )
        }
    }

    /**
     * The URL list is built at tap time from the current photo field and sends the raw url values
     * without Constants.IMG_URL. index picks the photo shown first, and nothing opens while photo
     * is empty.
     */
    fun setPhotoPreviewListener(view: View, index: Int) {
        try {
            view.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    if (photo.size != 0) {
                        val imageUri = ArrayList<String>()
                        for (data in photo) {
                            imageUri.add("" + data.url)
                        }

                        val intent = Intent(context, PreviewMultipleImageActivity::class.java)
                        intent.putExtra("image_array", imageUri as Serializable?)
                        intent.putExtra("index", index)
                        context.startActivity(intent)
                    }
                }
            })
        } catch (e: Exception) {

        }
    }

    /**
     * Loads a static map image centred on and marked at lat,lng, with zoom 17, size 500x400 and
     * scale 2, using Util.tmpString as the key. It then reverse-geocodes the same point with
     * Geocoder for one result. The first address line fills locationDetail, and the location name
     * is shown only when it is non-empty. Only IOException is caught, and with no result the text
     * views are not changed.
     */
    fun getGoogleMapThumbnail(dataLoc: TimelineLocation) {
        val urlLocation =
            Constants.GOOGLE_PLACE_API + "staticmap?center=" + dataLoc.lat + "%2c%20" + dataLoc.lng + "&markers=color:red%7C" + dataLoc.lat + "," + dataLoc.lng + "&zoom=17&size=500x400&scale=2&key=" + Util.tmpString
        Util.loadImage(context, urlLocation, binding.mapLocation, 1, "")

        val geoCoder =
            Geocoder(context, Locale.getDefault())
        var addresses: List<Address>? = null
        try {
            addresses = geoCoder.getFromLocation(dataLoc.lat, dataLoc.lng, 1)

            if (addresses != null && addresses.size > 0) {
                val address = addresses[0].getAddressLine(0).toString()
                val city = addresses[0].locality
                val state = addresses[0].adminArea

                if (!Util.isTextEmpty(dataLoc.name)) {
                    binding.locationName.visibility = View.VISIBLE
                    binding.locationName.text = "" + dataLoc.name
                } else {
                    binding.locationName.visibility = View.GONE
                }

                binding.locationDetail.text = address
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the text into a SpannableString and, over the range of each URLSpan, adds an
     * UnderlineSpan whose draw state turns underlining off. The URLSpans stay in place, so links
     * remain clickable, and the copy replaces the view's text.
     */
    open fun stripUnderlines(textView: TextView) {
        val s: Spannable = SpannableString(textView.text)
        val spans = s.getSpans(0, s.length, URLSpan::class.java)
        for (span in spans) {
            val start = s.getSpanStart(span)
            val end = s.getSpanEnd(span)
            val spanx = object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            s.setSpan(spanx, start, end, 0)
        }
        textView.text = s
    }

    /**
     * FastAdapter uses this id as the view type, so rows of this item share recycled views.
     */
    override val type: Int get() {
        return R.id.item_adapter_timeline_status
    }

    /**
     * Finds URLs with the general pattern and takes the first one that matches the YouTube host
     * pattern. That URL is stored in youtube_url, and its video id is returned: the characters
     * after youtu.be/, watch?v=, /videos/ or embed/, up to #, & or ?. For example, a link ending
     * watch?v=abc123&t=9 gives abc123. Later links are never checked, so a YouTube link without an
     * id returns null while youtube_url is still set; null text or no match also returns null.
     */
    fun getYoutubeUrl(text: String?): String? {
        if (text != null) {
            val inputStr = text
            val urlPattern =
                "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)"
            val p: Pattern = Pattern.compile(urlPattern, Pattern.CASE_INSENSITIVE)
            val m = p.matcher(inputStr)
            var urlStr = ""

            val youtubeRegex =
                "^(http(s)?:\\/\\/)?((w){3}.|m.)?youtu(be|.be)?(\\.com)?\\/.+".toRegex()

            while (m.find()) {
                urlStr = inputStr.substring(m.start(0), m.end(0))
                if (urlStr.matches(youtubeRegex)) {
                    youtube_url = urlStr
                    val pattern =
                        Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*")
                    val matcher = pattern.matcher(urlStr)
                    if (matcher.find()) {
                        return matcher.group() // youtube video id
                    }
                    break
                }
            }
        }

        return null
    }

    fun fetchMetatag(link: String) {
        var image: String? = null
        var title: String? = null
        var desc: String? = null
        var url: String? = null

        // A new single-thread executor is made on each call. The handler on the main looper is the
        // only place where the views are touched.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        // Read the Open Graph tags in the background, then show the image on the main thread
        executor.execute {
            if (!Util.isTextEmpty(link)) {
                try {
                    val elements: Elements =
                        Jsoup.connect(link).userAgent("Mozilla").get().select("meta[property^=og:]")

                    // Every og: property is read, but only image is used below; title, desc and
                    // url are collected and not shown.
                    if (elements.size > 0) {
                        for (metaElement in elements) {
                            val property = metaElement.attr("property")
                            when (property) {

                                "og:title" -> title = metaElement.attr("content")

                                "og:description" -> desc = metaElement.attr("content")

                                "og:image" -> image = metaElement.attr("content")

                                "og:url" -> url = metaElement.attr("content")
                            }
                        }
                    }

                    // Runs one second later on the main thread. A non-empty image resizes the
                    // preview box to widthPixels × 768 / 1280, so 1080 gives 648, and loads the
                    // image with its own URL as the cache key. Errors from the network, parsing or
                    // the views are all swallowed.
                    handler.postDelayed(Runnable {
                        try {
                            if (!Util.isTextEmpty(image)) {
                                binding.layoutImageYoutube.visibility = View.VISIBLE

                                val newWidth =
                                    (widthPixels.toDouble() / 1280.toDouble()) * 768.toDouble()

                                val layoutYoutube =
                                    (binding.layoutImageYoutube.layoutParams as RelativeLayout.LayoutParams)
                                val layoutImageYoutubeParams =
                                    (binding.imageYoutube.layoutParams as RelativeLayout.LayoutParams)

                                layoutYoutube.height = newWidth.toInt()

                                layoutImageYoutubeParams.height = newWidth.toInt()

                                Util.loadImage(
                                    context,
                                    "" + image,
                                    binding.imageYoutube,
                                    1,
                                    "" + image
                                )
                            }

                        } catch (e: Exception) {

                        }
                    }, 1000)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Requests the oEmbed data for the URL-encoded link in json format from the endpoint under
     * Constants.GOOGLE_YOUTUBE_API, using Retrofit's enqueue, which delivers its callback on the
     * Android main thread. A successful body with a non-empty thumbnail_url shows the preview at
     * the 1280:768 height minus 15 dp. For example, width 1080 gives 648 pixels minus 15 dp
     * converted to pixels.
     */
    fun getYoutubeInfo(youtubeUrl: String) {
        try {
            // Both force-unwraps throw when the helper or the call is null, and the outer catch
            // swallows that.
            val api = Util.getAPIHelperyoutubeUrl(context, Constants.GOOGLE_YOUTUBE_API)!!
            val urlEncoded = URLEncoder.encode(youtubeUrl, "UTF-8")
            val call = api.getYoutubeInformation(urlEncoded, "json")!!
            call.enqueue(object : Callback<OembedSchema> {
                override fun onResponse(
                    call: Call<OembedSchema>,
                    response: Response<OembedSchema>
                ) {
                    if (response.isSuccessful) {
                        val thumbnailUrl = response.body()
                        if (thumbnailUrl != null) {
                            try {
                                if (!Util.isTextEmpty(thumbnailUrl.thumbnail_url)) {
                                    binding.layoutImageYoutube.visibility = View.VISIBLE

                                    val newWidth =
                                        (widthPixels.toDouble() / 1280.toDouble()) * 768.toDouble()

                                    val layoutYoutube =
                                        (binding.layoutImageYoutube.layoutParams as RelativeLayout.LayoutParams)
                                    val layoutImageYoutubeParams =
                                        (binding.imageYoutube.layoutParams as RelativeLayout.LayoutParams)

                                    layoutYoutube.height =
                                        newWidth.toInt() - Util.convertDpToPx(15, context)

                                    layoutImageYoutubeParams.height =
                                        newWidth.toInt() - Util.convertDpToPx(15, context)

                                    Util.loadImage(
                                        context,
                                        "" + thumbnailUrl.thumbnail_url,
                                        binding.imageYoutube,
                                        1,
                                        "" + thumbnailUrl.thumbnail_url
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }


                }

                // Network failures, error responses and exceptions in the callback all leave the
                // preview unchanged.
                override fun onFailure(call: Call<OembedSchema>, t: Throwable) {
                }
            })
        } catch (e: Exception) {

        }
    }


}
