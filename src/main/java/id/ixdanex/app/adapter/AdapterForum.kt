/*
 * Renders one forum thread as a FastAdapter binding item in a RecyclerView. The host fills the
 * public fields; then bindView stores the binding, tags the root view with this item and runs
 * initConfig, initUI and setListener in that order. initUI converts the raw content to sensored
 * HTML once for each new content value, chooses between a product card and a photo, paints the
 * vote state and starts an asynchronous YouTube oEmbed lookup. setListener wires taps that mostly
 * forward an action string, the thread id and a slug to adapterCallbackInterface. Glide and
 * Retrofit callbacks check the root tag through isBoundHere before touching views, because a
 * recycled row may by then show another item.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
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
import id.ixdanex.app.databinding.ItemAdapterForumBinding
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.GlideApp
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

import java.math.BigDecimal
import java.net.URLEncoder
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * loadPhoto and getYoutubeInfo cast context to BaseActivity to read display metrics, so the item
 * must be built with such an activity. adapterCallbackInterface is only ever called through a safe
 * call, so when it is null the forwarded actions are dropped without effect.
 */
class AdapterForum(var context: Context, var adapterCallbackInterface: AdapterCallbackInterface?) :
    AbstractBindingItem<ItemAdapterForumBinding>(), InitializerUi {
    /**
     * Assigned in bindView. Every view-touching method here, including resetStats and
     * setNewStatsCount, throws UninitializedPropertyAccessException if it is called before the
     * first bind.
     */
    lateinit var binding: ItemAdapterForumBinding

    /**
     * Chooses "hot_thread" or "thread" as the third argument of vote callbacks, and is sent as the
     * text "true"/"false" with delete_thread.
     */
    var isHotThread: Boolean = false
    /**
     * When true, initUI hides the separator under the row.
     */
    var isFromGeneral: Boolean = false

    /**
     * Compared with the logged-in user's id to decide which more-menu options appear. It is also
     * passed to checkSensored for the official check, to WebviewTimelineActivity, and into
     * rewritten link URIs.
     */
    var user_id: Long? = null
    var username: String? = null
    var signature: String? = null
    var name: String? = null
    var user_photo: String? = null

    var id: Long? = null
    var title: String? = null
    var content: String? = null
    var created_at: String? = null
    var type_forum_id: Long? = null
    var type_forum: String? = null
    var sub_commodity: String? = null
    var slug_thread: String? = null
    var counter_like: Long? = null
    var counter_dislike: Long? = null
    /**
     * Displayed without its sign, so a net score of -3 shows as 3. Only the counter colour
     * reflects the viewer's own vote.
     */
    var counter_vote: Long = 0
    var counter_comment: Long? = null
    var isVotedByMe: Boolean = false
    /**
     * initUI and setStatusThread treat 1 as an up-vote and 2 as a down-vote. Any other value
     * leaves the neutral icons. When isVotedByMe is true this must be non-null, because both read
     * it with !!.
     */
    var thread_vote_type_id: Long? = 0
    var commodity: String? = null
    var color_type_forum: String? = null

    var product: ResponseProduct? = null

    /**
     * Filled by getYoutubeUrl from the raw content. getYoutubeUrl also sets youtube_url as a side
     * effect, and initUI later uses youtube_url to fetch the thumbnail.
     */
    var youtube_id: String? = null
    var youtube_url: String? = null

    /**
     * Only the first element is ever displayed, by loadPhoto.
     */
    var photo: ArrayList<Photo> = ArrayList()

    /**
     * Set by the layout listener in setListener: true when the description had more than four
     * lines and was cut to a preview.
     */
    var isTextExpanded: Boolean = false
    /**
     * Edit and delete appear in the more menu only when this is true and the viewer owns the
     * thread.
     */
    var isEditable: Boolean = false
    /**
     * Holds the last converted form of content. initUI overwrites content with its converted HTML,
     * so when the same item is bound again content equals this value and the newline, sensoring
     * and tag conversions are not applied a second time.
     */
    private var convertedContent: String? = null

    /**
     * Uses reference identity. A recycled root view carries the tag of whichever item bound it
     * last, so a late callback from an earlier bind returns false here.
     */
    private fun isBoundHere(): Boolean = binding.root.getTag(R.id.item_adapter_forum) === this


    /**
     * Clears vote colours and hides every optional section so a recycled row does not briefly show
     * the previous item's product, photo, prices or YouTube preview. The YouTube box becomes
     * visible again only when a later oEmbed response has a thumbnail.
     */
    override fun unbindView(binding: ItemAdapterForumBinding) {
        super.unbindView(binding)
        resetStats()

        binding.layoutPhoto.setVisibility(View.GONE)
        binding.layoutProduct.setVisibility(View.GONE)

        binding.labelGrosir.setVisibility(View.GONE)
        binding.priceNormal.setVisibility(View.GONE)
        binding.discount.setVisibility(View.GONE)
        binding.layoutImageYoutube.setVisibility(View.GONE)

    }

    /**
     * The tag must be set before initUI, because loadPhoto and getYoutubeInfo start asynchronous
     * work whose callbacks compare it. Payloads are ignored, so every partial update goes through
     * a full rebind.
     */
    override fun bindView(binding: ItemAdapterForumBinding, payloads: List<Any>) {
        this.binding = binding
        binding.root.setTag(R.id.item_adapter_forum, this)

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterForumBinding {
        return ItemAdapterForumBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this id to tell view types apart, so it must be unique among the item types
     * in the same adapter.
     */
    override val type: Int get() {
        return R.id.item_adapter_forum
    }


    override fun initConfig() {

    }

    override fun initUI() {

        // The stored photo path is appended to IMG_URL, and signature is passed as a cache key.
        // The "" + prefix turns a null signature into the text "null".
        val photo = Constants.IMG_URL + user_photo
        Util.loadCircleImage(context, photo, binding.userPhoto, "" + signature)

        // created_at!! throws when the field is null, so the host must set it before binding.
        var timeAgo = Util.getRelativeTime(created_at!!)
        // Builds one HTML line: the name in bold, then a bullet and the relative time. Each colour
        // is interpolated as the Int that getColor returns.
        binding.name.text = Util.loadHtmlView(
            "<b><span style='color : ${context.resources.getColor(R.color.grey_darker)}'>${
                Util.checkSensorName("" + name)
            }</span> </b> <span style='color : ${context.resources.getColor(R.color.grey_dark)}'> ${context.getString(
                R.string.character_bullet
            )} $timeAgo</span>", binding.name
        )

        // The type badge shows only when type_forum has text. Its background shape is tinted with
        // SRC_IN, which keeps the shape's alpha and replaces its colour.
        if (!Util.isTextEmpty(type_forum)) {
            binding.type.setVisibility(View.VISIBLE)
            binding.type.setText("" + type_forum)

            if (!Util.isTextEmpty(color_type_forum)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and nothing here catches it.
                binding.type.getBackground().setColorFilter(
                    Color.parseColor(color_type_forum),
                    PorterDuff.Mode.SRC_IN
                )
            }
        } else {
            binding.type.setVisibility(View.GONE)
        }
        binding.title.text = Util.loadHtmlView(Util.checkSensored(title), binding.title)
        // Conversion order matters. The YouTube link is read from the raw text, newlines become
        // breaks, styles are converted, the text is sensored, and then tags become HTML.
        if (content != convertedContent) {
        youtube_id = getYoutubeUrl(content)

        // The spaces around <br> make it a separate token when checkSensored splits the text on
        // single spaces.
        content = content!!.replace("\n", " <br> ")

        content = Util.convertSpannedStyle(content, context)
        // Passing user_id lets checkSensored keep links and emails for posters that
        // SensorChatSocialUtil.isOfficial accepts.
        content = checkSensored(content, user_id)

        content = Util.convertTagtoHtml("" + content)
        convertedContent = content
        }

        // content!! throws if content is null, even though the listener setup below allows for
        // empty content.
        binding.description.setHtml(content!!)
        linkClickable(binding.description)

        // Type 2 threads show a product card instead of photos. A type 2 thread without a product
        // hides both sections, and every other type goes to loadPhoto.
        if (type_forum_id != null && type_forum_id == 2L) {
            if (product != null) {
                binding.layoutPhoto.setVisibility(View.GONE)

                binding.layoutProduct.setVisibility(View.VISIBLE)
                loadProduct()
            } else {
                binding.layoutPhoto.setVisibility(View.GONE)
                binding.layoutProduct.setVisibility(View.GONE)
            }
        } else {
            loadPhoto()
        }




        // Math.abs drops the sign. The counter's colour, set below from the viewer's own vote, is
        // what marks direction.
        binding.counter.text = Math.abs(counter_vote.toInt()).toString()

        // Counts are formatted by amountAdapterBig and followed by the comment label. A null count
        // leaves the text view unchanged.
        if (counter_comment != null) {
            binding.counterComment.text =
                "${Util.amountAdapterBig(
                    counter_comment.toString()
                )} ${context.getString(R.string.text_comment)}"
        }


        if (isVotedByMe) {
            // thread_vote_type_id!! throws when it is null while isVotedByMe is true.
            when (thread_vote_type_id!!.toInt()) {

                1 -> {
                    setColorLike(true)
                }
                2 -> {
                    setColorDislike(true)
                }
            }
        } else {
            resetStats()
        }

        if (isFromGeneral) {
            binding.separator.setVisibility(View.GONE)
        } else {
            binding.separator.setVisibility(View.VISIBLE)
        }



        // The oEmbed request is sent on every bind that has a YouTube link. Its result is applied
        // only if this item still owns the row.
        if (!Util.isTextEmpty(youtube_url)){
            getYoutubeInfo(youtube_url!!)
        }

    }

    /**
     * Runs on every bind and replaces the listeners of the previous item on the recycled views, so
     * each closure reads this item's fields.
     */
    override fun setListener() {

        // Tapping anywhere in the row, as well as the description, photo, comment counter and
        // title, sends "detail_thread" with id and slug_thread.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                adapterCallbackInterface?.onMethodCallback("detail_thread", id, slug_thread)
            }
        })

        binding.userPhoto.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (username != null) {
                    adapterCallbackInterface?.onMethodCallback("visit_profile", null, username!!)
                }
            }
        })

        binding.name.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (username != null) {
                    adapterCallbackInterface?.onMethodCallback("visit_profile", null, username!!)
                }
            }
        })

        // Line counts are only known after layout, so the listener waits for the first global
        // layout and removes itself at once, which makes it run once per bind. For example, with 6
        // rendered lines the text is cut after the fourth line, getLineEnd(3), and a coloured
        // "read more" span is appended.
        if (!Util.isTextEmpty(this.content)) {
            binding.description.viewTreeObserver.addOnGlobalLayoutListener(
            object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.description.viewTreeObserver.removeGlobalOnLayoutListener(this)

                    var layout = binding.description.getLayout();
                    if (layout.getLineCount() > 4) {
                        isTextExpanded = true

                        var end = binding.description.layout.getLineEnd(3)
                        // Takes the rendered characters rather than the HTML source, so markup in
                        // content is not carried into the preview. Only the links that
                        // linkClickable adds again become clickable.
                        var text =
                            binding.description.text.subSequence(0, end).toString() + " <span style='color : ${context.resources.getColor(
                                R.color.colorPrimary
                            )}'>${context.getString(R.string.text_read_more)}</span>"

                        binding.description.setHtml("" + text)
                        linkClickable(binding.description)
                    } else {
                        isTextExpanded = false
                        // Four lines or fewer: the full converted content is applied again and its
                        // links are made clickable again.
                        binding.description.setHtml("" + content)
                        linkClickable(binding.description)
                    }
                }
            })
        }

        binding.description.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                adapterCallbackInterface?.onMethodCallback("detail_thread", id, slug_thread)
            }
        })

        binding.layoutLike.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                // Vote taps only report the action. The icon and counter change later, through
                // setStatusThread and setNewStatsCount.
                if (isHotThread) {
                    adapterCallbackInterface?.onMethodCallback("up_vote", id, "hot_thread")
                } else {
                    adapterCallbackInterface?.onMethodCallback("up_vote", id, "thread")
                }
            }
        })

        binding.layoutDislike.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isHotThread) {
                    adapterCallbackInterface?.onMethodCallback("down_vote", id, "hot_thread")

                } else {
                    adapterCallbackInterface?.onMethodCallback("down_vote", id, "thread")
                }
            }
        })

        // The options sheet opens only when the application has a logged-in user. That user's id
        // decides which options it lists.
        binding.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                var loginInfores = IxdanexApplication.getInstance(context).loginUser

                if (loginInfores != null) {
                    showDialogMoreOption(loginInfores.id, id)
                }
            }
        })

        binding.buttonShare.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                // The analytics event is sent only when IS_PRODUCTION is set. Sharing itself
                // always happens, with username as the title and FORUM_URL plus slug_thread as the
                // link.
                if (Constants.IS_PRODUCTION) {
                    //call firebase
                    var bundle = Bundle()
                    bundle.putString("item_id", "" + id);
                    Util.sendDataToFirebase(context, bundle, "share_thread")
                }

                var title_share: String = "" + username
                Util.shareText(context, title_share, null, Constants.FORUM_URL + slug_thread)
            }
        })



        // Returning true consumes every anchor tap. Links on the two listed host patterns open
        // outside the app, mention links open a profile, and all others open in
        // WebviewTimelineActivity.
        binding.description.setOnClickATagListener(object : OnClickATagListener {
            override fun onClick(widget: View?, spannedText: String?, href: String?): Boolean {
                if (href != null) {
                    if (href.contains("agrimarket.example") || href.contains("maps")) {

                        try {
                            val uri = Uri.parse(href)
                            // ACTION_VIEW needs an installed handler. A failure such as
                            // ActivityNotFoundException is caught and shown as a short toast.
                            val i = Intent(Intent.ACTION_VIEW, uri)
                            context.startActivity(i)
                        } catch (e: Exception) {
                            Toast.makeText(context, "Gagal memuat pada browsermu", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        // Mention links carry a username after the "user_ixdanex:" prefix. For
                        // example, "user_ixdanex:someone" opens DetailUserActivity for "someone".
                        if (href.contains("user_ixdanex")) {
                            var text = href.replace("user_ixdanex:", "")

                            val i = Intent(context, DetailUserActivity::class.java)
                            i.putExtra("username", text)
                            context.startActivity(i)
                        } else {

                            try {
                                val i = Intent(
                                    context,
                                    WebviewTimelineActivity::class.java
                                )
                                // user_id is passed along with the URL so the in-app web view
                                // receives the poster's id.
                                i.putExtra("url", href)
                                i.putExtra("user_id", user_id)
                                context.startActivity(i)
                            } catch (e: Exception) {
                                Toast.makeText(
                                    context,
                                    "Gagal memuat pada browsermu",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }

                        }
                    }
                }


                return true
            }
        })

        binding.layoutPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                adapterCallbackInterface?.onMethodCallback("detail_thread", id, slug_thread)
            }
        })

        binding.counterComment.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                adapterCallbackInterface?.onMethodCallback("detail_thread", id, slug_thread)
            }
        })
        binding.title.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                adapterCallbackInterface?.onMethodCallback("detail_thread", id, slug_thread)
            }
        })

        binding.layoutProduct.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (product != null) {
                    var intent = Intent(context, DetailProductActivity::class.java)
                    // The product is opened by its slug, and a null product makes the tap do
                    // nothing.
                    intent.putExtra("slug", product?.slug)
                    context.startActivity(intent)
                }
            }
        })

        binding.layoutImageYoutube.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Opens the stored youtube_url in the in-app web view, not the video id.
                var i = Intent(context, WebviewTimelineActivity::class.java)
                i.putExtra("url", youtube_url)
                context.startActivity(i)
            }
        })
    }

    fun linkClickable(view: HtmlTextView) {

        val filters = object : Linkify.TransformFilter {
            override fun transformUrl(match: Matcher?, url: String?): String {

                if (url != null && url.contains("agrimarket.example")) {
                    return match!!.group()
                } else {
                    return ""

                }
            }
        }

        var transformFormat =
            object : Linkify.TransformFilter {
                override fun transformUrl(match: Matcher?, url: String?): String {
                    if (url != null) {
                        if (SensorChatSocialUtil.forceExternalApps(url)){
                            return match!!.group()
                        }
                        return "id.ixdanex.app.webview://" + match!!.group() + "///" + user_id
                    }
                    return ""
                }
            }
        // Passing a null match filter means every pattern match becomes a link.
        Linkify.addLinks(view, Util.patternUrl, null, null, transformFormat)
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        // Removes the underline spans from the description's links, leaving only the blue link
        // colour.
        Util.stripUnderlines(binding.description);

    }

    /**
     * Builds a bottom sheet whose option ids map to actions in the click handler below. The owner
     * sees Edit (5) and Delete (6) only when isEditable; any other user sees Report (4). Everyone
     * sees View profile (2), and non-owners also see Block (7). With a null user_id only View
     * profile appears.
     */
    fun showDialogMoreOption(login_user_id: Long, id_thread: Long?) {
        val dialog = BottomSheetDialog(context)
        val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bindingDialog: CustomDialogMoreBinding = CustomDialogMoreBinding.inflate(vi)
        val view = bindingDialog.root
        dialog.setContentView(view)

        var mAdapterItem = ItemAdapter<AdapterMoreOption>()
        var mFastAdapter = FastAdapter.with(mAdapterItem)

        bindingDialog.revListData.setLayoutManager(
            LinearLayoutManager(context))
        bindingDialog.revListData.setAdapter(mFastAdapter)
        // Nested scrolling is turned off so the short list scrolls together with the sheet.
        bindingDialog.revListData.setNestedScrollingEnabled(false)

        if (user_id != null) {
            if (user_id != null && user_id == login_user_id) {
                if (isEditable) {

                    mAdapterItem.add(AdapterMoreOption(
                        context).apply {
                        this.id = 5L
                        icon = R.drawable.ic_writing
                        this.title = "Edit Thread"
                    })

                    mAdapterItem.add(AdapterMoreOption(
                        context).apply {
                        this.id = 6L
                        icon = R.drawable.ic_delete
                        this.title = "Hapus Thread"
                    })
                }
            } else {
                mAdapterItem.add(AdapterMoreOption(
                    context).apply {
                    this.id = 4L
                    icon = R.drawable.ic_info
                    this.title = "Laporkan"
                })
            }
        }

        mAdapterItem.add(AdapterMoreOption(
            context).apply {
            this.id = 2L
            icon = R.drawable.ic_eye_on
            this.title = "Lihat Profil"
        })

        if (user_id != null) {
            if (user_id != null && user_id != login_user_id) {
                mAdapterItem.add(AdapterMoreOption(context).apply {
                    this.id = 7L
                    icon = R.drawable.ic_baseline_delete_24
                    this.title = "Blokir Akun Ini"
                    this.color = R.color.red_dark
                })
            }
        }

        // The sheet is dismissed before the chosen action runs. Returning false tells FastAdapter
        // the click was not consumed.
        mFastAdapter.onClickListener = { view: View?,
                                          adapter: IAdapter<AdapterMoreOption>,
                                          item: AdapterMoreOption,
                                          position: Int ->

            dialog.dismiss()

            when (item.id!!.toInt()) {
                // The owner goes to DetailMyProfileActivity. Other users go to DetailUserActivity,
                // but only when username is known. A null user_id does nothing.
                2 -> {
                    if (user_id != null) {
                        if (user_id != null && user_id == login_user_id) {
                            val mainIntent = Intent(context, DetailMyProfileActivity::class.java)
                            mainIntent.putExtra("id_user", user_id!!)
                            mainIntent.putExtra("username", username)
                            mainIntent.putExtra("name", name)
                            context.startActivity(mainIntent)
                        } else {
                            if (username != null) {
                                val mainIntent = Intent(context, DetailUserActivity::class.java)
                                mainIntent.putExtra("id_user", user_id!!)
                                mainIntent.putExtra("username", username)
                                mainIntent.putExtra("name", name)
                                context.startActivity(mainIntent)
                            }
                        }
                    }
                }

                4 -> {
                    adapterCallbackInterface?.onMethodCallback("report_thread", id_thread)
                }
                5 -> {
                    adapterCallbackInterface?.onMethodCallback("edit_thread", id_thread, slug_thread)
                }
                6 -> {
                    // isHotThread travels as the text "true" or "false" in the slug argument.
                    adapterCallbackInterface?.onMethodCallback(
                        "delete_thread",
                        id_thread,
                        "${isHotThread}"
                    )
                }

                7 -> {
                    adapterCallbackInterface?.onMethodCallback("block_user", user_id)
                }
            }


            false
        }
        dialog.show()
        // The window is read after show(). Its transparent background lets the sheet layout's own
        // shape show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * Loads only the first photo, first as a bitmap, so its size can be fitted into a square whose
     * side is half the display width. For example, on a 1080 px display a 2000x1000 image gives
     * min(540/2000, 540/1000) = 0.27, so it is drawn at 540x270. An empty list hides the section.
     */
    fun loadPhoto() {
        if (photo.size != 0) {

            binding.layoutPhoto.setVisibility(View.VISIBLE)

            // This cast throws ClassCastException when context is not a BaseActivity.
            val display = Util.getDisplay(context as BaseActivity)
            val widthDisplay = display!!.widthPixels
            val halfWidthDisplay = widthDisplay / 2

            // The photo's signature is the cache key, so the same URL with a new signature is
            // fetched again, while an unchanged one is served from the disk cache.
            Glide.with(context)
                .asBitmap()
                .load(Constants.IMG_URL + photo[0].url)
                .signature(ObjectKey("${photo[0].signature}"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // The row may have been recycled for another item while the bitmap
                        // downloaded, and then the result is discarded.
                        if (!isBoundHere()) return


                        var originalWidth = resource.width
                        var originalHeight = resource.height


                        // Both limits of the fit are half the display width in pixels, so the
                        // scaled image is at most that wide and that tall.
                        val boundBoxInDp = ((halfWidthDisplay).toFloat())

                        val ratio = kotlin.math.min(
                            boundBoxInDp / originalWidth,
                            (halfWidthDisplay.toFloat()) / originalHeight
                        )

                        // Create a new size
                        val newWidth = Math.round(ratio * originalWidth)
                        val newHeight = Math.round(ratio * originalHeight)

                        val params: RelativeLayout.LayoutParams =
                            binding.layoutPhoto.getLayoutParams() as RelativeLayout.LayoutParams

                        // The container takes the full display width, while the image inside is
                        // limited to newWidth by newHeight through the override below.
                        params.width = widthDisplay
                        binding.layoutPhoto.setLayoutParams(params);

                        // Loads the bitmap that is already decoded, this time with the size
                        // override, into the photo container.
                        GlideApp.with(context)
                            .load(resource)
                            .apply(RequestOptions().override(newWidth, newHeight))
                            .signature(ObjectKey("${photo[0].signature}"))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .into((binding.layoutPhoto))
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        // A failed load hides the photo section, but only while this item still
                        // owns the row.
                        if (!isBoundHere()) return
                        binding.layoutPhoto.setVisibility(View.GONE)
                    }
                })


        } else {
            binding.layoutPhoto.setVisibility(View.GONE)
        }

    }

    /**
     * product_type_id 2 shows the wholesale label and a range built from price and alt_price.
     * Otherwise one price is shown, optionally multiplied for packets and paired with a
     * struck-through normal price when there is a discount. The product photo is loaded in every
     * case.
     */
    fun loadProduct() {

        binding.nameProduct.setText(Util.checkSensored(product?.title))

        if (product?.product_type_id == 2) {
            binding.labelGrosir.setVisibility(View.VISIBLE)

            var unit_name: String? = product?.unit?.name
            // Both price fields are read with !!, so a wholesale product needs both present. A
            // zero means the value is absent: price 5000 with alt 0 shows one amount, and both
            // zero show "- /unit".
            var price: Long = product!!.price!!.toLong()
            var price_alt: Long = product!!.alt_price!!.toLong()

            if (price != 0.toLong()) {
                if (price_alt != 0.toLong()) {
                    binding.priceProduct.setText(
                        "${context.getString(R.string.text_idr)} ${
                            Util.amountAdapterBig(
                                "$price"
                            )
                        } - ${Util.amountAdapterBig("$price_alt")}/$unit_name"
                    )
                } else {
                    binding.priceProduct.setText(
                        "${context.getString(R.string.text_idr)} ${
                            Util.amountAdapterBig("$price")
                        }/${unit_name}"
                    )
                }
            } else if (price_alt != 0.toLong()) {
                binding.priceProduct.setText(
                    "${context.getString(R.string.text_idr)} ${
                        Util.amountAdapterBig("$price_alt")
                    }/${unit_name}"
                )
            } else {
                binding.priceProduct.setText(
                    "${context.getString(R.string.text_idr)} - /${unit_name}"
                )
            }
        } else {
            binding.labelGrosir.setVisibility(View.GONE)

            // discount!! requires a non-null discount for every non-wholesale product.
            var isHasDiscount = product!!.discount!! > 0
            var price_product: String =
                "${context.getString(R.string.text_idr)}${Util.amountAdapterBig(product?.price)}"
            var suffix_unit: String =
                if (product?.unit != null) " / ${product?.unit?.name}" else ""

            var isPacket = (product != null && product?.packet == 1)
            var min_purchase = "1"
            // For packets the unit price is multiplied by min_purchase, with null or "0" treated
            // as 1. For example, price 2500 with min_purchase "12" shows 30000 through
            // amountAdapterBig, and the suffix becomes " /12 unit".
            if (isPacket) {

                if (product?.min_purchase != null) {
                    min_purchase = if (product?.min_purchase != "0") {
                        product!!.min_purchase!!
                    } else {
                        "1"
                    }
                }

                // BigDecimal is used so large amounts multiply exactly.
                var price_result = BigDecimal(product?.price).multiply(BigDecimal(min_purchase))

                price_product =
                    "${context.getString(R.string.text_idr)}${Util.amountAdapterBig(
                        price_result.toString()
                    )}"
                suffix_unit =
                    if (product?.unit != null) " /${Util.amountAdapterBig(min_purchase)} ${product?.unit?.name}" else ""

            }

            if (isHasDiscount) {
                var price_result = "${price_product}${suffix_unit}"
                var price_normal = product?.normal_price

                if (isPacket) {
                    // The normal price is multiplied by the same packet size, so the
                    // struck-through amount and the current amount refer to the same quantity.
                    price_normal = BigDecimal(price_normal).multiply(BigDecimal(min_purchase))
                        .toString()
                }

                binding.priceNormal.setVisibility(View.VISIBLE)
                binding.discount.setVisibility(View.VISIBLE)
                // toInt drops any fractional part of the discount before getNominal formats it.
                binding.discount.setText("Diskon  " + Util.getNominal("${product!!.discount!!.toInt()}") + "%")
                binding.priceNormal.setText("Rp ${Util.amountAdapterBig(price_normal)}${suffix_unit}")
                // The OR keeps the existing paint flags and adds only the strike-through.
                binding.priceNormal.setPaintFlags(binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)

                binding.priceProduct.setText(price_result)
            } else {
                var price_result = "${price_product}${suffix_unit}"
                binding.priceNormal.setVisibility(View.GONE)
                binding.discount.setVisibility(View.GONE)
                binding.priceProduct.setText(price_result)
            }

        }

        // fileSize receives the photo's updated_at and is passed as the cache key to
        // loadRoundedImage. Without a product photo, IMG_URL alone is requested with an empty key.
        var urlPhoto: String = ""
        var fileSize: String = ""
        if (product?.photo != null) {
            urlPhoto = product?.photo?.url.toString()
            fileSize = product?.photo?.updated_at.toString()
        }

        Util.loadRoundedImage(
            context,
            Constants.IMG_URL + urlPhoto,
            binding.photoProduct,
            4,
            1,
            fileSize
        )

    }

    /**
     * Changes only the displayed number, shown without its sign. counter_vote itself is left as it
     * was.
     */
    fun setNewStatsCount(counter: Long) {
        binding.counter.text = Math.abs(counter.toInt()).toString()
    }

    /**
     * Returns both icons and all three counters to the neutral grey state. setStatusThread calls
     * it before painting the new vote.
     */
    fun resetStats() {
        binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
        binding.counterLike.setTextColor(context.resources.getColor(R.color.grey_dark))

        binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
        binding.counterDislike.setTextColor(context.resources.getColor(R.color.grey_dark))

        binding.counter.setTextColor(context.resources.getColor(R.color.grey_dark))
    }

    /**
     * Does nothing when stats is false. It does not reset the dislike counter colour, so the
     * caller clears that first through resetStats.
     */
    fun setColorLike(stats: Boolean) {
        if (stats) {
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote_selected)
            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)

            binding.counterLike.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.counter.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }
    }

    fun setColorDislike(stats: Boolean) {
        if (stats) {
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote_selected)

            binding.counterDislike.setTextColor(context.resources.getColor(R.color.red_dark))
            binding.counter.setTextColor(context.resources.getColor(R.color.red_dark))
        }
    }

    /**
     * Toggles the viewer's vote. Tapping the type already chosen clears it (up then up gives no
     * vote), tapping the other type switches (up then down gives down), and tapping with no vote
     * sets that type. Only icons and colours change here, not the counts.
     */
    fun setStatusThread(thread_vote_type_id: Int) {
        if (isVotedByMe) {
            // this.thread_vote_type_id!! throws when it is null while isVotedByMe is true.
            if (this.thread_vote_type_id!!.toInt() == thread_vote_type_id) {
                isVotedByMe = false

                resetStats()

            } else {
                isVotedByMe = true
                this.thread_vote_type_id = thread_vote_type_id.toLong()
                resetStats()

                when (thread_vote_type_id) {

                    1 -> {
                        setColorLike(true)
                    }
                    2 -> {
                        setColorDislike(true)
                    }
                }
            }
        } else {
            isVotedByMe = true
            this.thread_vote_type_id = thread_vote_type_id.toLong()
            resetStats()

            when (thread_vote_type_id) {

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
     * Runs two passes. First every blocked term is replaced with asterisks in a lowercased copy.
     * Then the original and the copy are split on single spaces and compared word by word. Changed
     * words come from the copy, emails are masked unless the poster is official, "[IMG]" words
     * become blank, and the remaining words are kept when isExcludeLink allows it. The phone
     * pattern is applied to changed words and to words isExcludeLink does not allow. A null
     * sentence returns "", and each output word ends with a space.
     */
    fun checkSensored(sentence: String?, creator_user_id: Long? = null): String? {
        var result: String = ""

        if (sentence != null) {
            var listSensored: ArrayList<String> = Constants.listSensored
            if (!SensorChatSocialUtil.isOfficial(creator_user_id)) {
                listSensored.add("bit.ly")
                listSensored.add("http://wa.me")
                listSensored.add("https://wa.me")
                listSensored.add("https://api.whatsapp.com/send?phone=")

                listSensored.add("https://tokko.io")
                listSensored.add("tokko.io")
                listSensored.add("https://www.go4worldbusiness.com")
                listSensored.add("go4worldbusiness.com")
                listSensored.add("https://t.me")
                listSensored.add("http://t.me")
            }
            var sensored: String = sentence
            for (i in (0..listSensored.size - 1)) {
                sensored = sensored.toLowerCase().replace(listSensored[i].toLowerCase(), "*****")
            }

            // Splitting on single spaces makes repeated spaces produce empty words, and each of
            // those is emitted as a lone space.
            var sentenceSplitOrigin = sentence.split(" ")
            var sentenceSplitChecked = sensored.split(" ")


            for (i in (0..sentenceSplitOrigin.size - 1)) {
                if (Util.isEmailValid(sentenceSplitOrigin[i])) {
                    if (!SensorChatSocialUtil.isOfficial(creator_user_id)) {
                        result += "************* "
                    } else {
                        result += sentenceSplitOrigin[i] + " "
                    }
                } else {
                    // A word that differs from the copy only by case counts as unchanged, so its
                    // original casing is kept.
                    if (!sentenceSplitOrigin[i].equals(sentenceSplitChecked[i], true)) {
                        result += Constants.REGEX_PHONE_NUMBER.toRegex().replace(sentenceSplitChecked[i], "*************") + " "
                    } else {
                        if (sentenceSplitOrigin[i].contains("[IMG]")) {
                            result += " "
                        } else {
                            if (SensorChatSocialUtil.isExcludeLink(
                                    sentenceSplitOrigin[i],
                                    creator_user_id
                                )
                            ) {
                                result += sentenceSplitOrigin[i] + " "
                            } else {
                                result += Constants.REGEX_PHONE_NUMBER.toRegex().replace(sentenceSplitOrigin[i], "*************") + " "
                            }
                        }
                    }
                }
            }


        }
        return result
    }


    /**
     * Scans every URL-looking span in order. The first one matching the YouTube host pattern is
     * stored in youtube_url, and its video id is taken by the lookbehind. For example, a link
     * ending in watch?v=abc123&t=5 yields "abc123", because the id stops at &, ? or #. The scan
     * stops at that first YouTube link even when no id is found, and null is returned when none
     * matches.
     */
    fun getYoutubeUrl(text: String?): String? {
        var result: String? = null
        if (text != null) {
            val matcher = Pattern
                .compile(
                    "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)",
                    Pattern.CASE_INSENSITIVE
                )
                .matcher(text)

            val pattern = "^(http(s)?:\\/\\/)?((w){3}.|m.)?youtu(be|.be)?(\\.com)?\\/.+"
            val regex = Regex(pattern)

            while (matcher.find()) {

                var youtubeUrl = text.substring(matcher.start(0), matcher.end(0))
                val isMatchUrl = regex.matches(youtubeUrl)

                if (isMatchUrl) {

                    youtube_url = youtubeUrl

                    // Extract the video id from the first YouTube link found
                    val pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
                    val compiledPattern: Pattern = Pattern.compile(pattern)
                    val matchers: Matcher = compiledPattern.matcher(youtubeUrl)
                    if (matchers.find()) {
                        val link: String = matchers.group()
                        result = link
                    }
                    break
                }
            }
        }
        return result

    }

    /**
     * Requests oEmbed data for the URL-encoded link in JSON format. When the response succeeds and
     * the row is still bound, it shows the thumbnail in a box sized to the display width at the
     * 1280:768 proportion: a 1080 px display gives 1080/1280 = 0.84375 and a height of 648. Every
     * failure is ignored and leaves the box hidden.
     */
    fun getYoutubeInfo(youtubeUrl: String){
        try {
            val mApiHelper = Util.getAPIHelperyoutubeUrl(context, Constants.GOOGLE_YOUTUBE_API)
            var youtubeUrlEncode = URLEncoder.encode(youtubeUrl, "UTF-8")
            val mResponse: Call<OembedSchema> =
                mApiHelper!!.getYoutubeInformation(youtubeUrlEncode, "json")!!
            mResponse.enqueue(object : Callback<OembedSchema?> {
                override fun onResponse(
                    call: Call<OembedSchema?>,
                    response: Response<OembedSchema?>
                ) {
                    if (response.isSuccessful && isBoundHere()) {
                        var data = response.body()
                        if (data != null) {

                            val thumbnailUrl = data.thumbnail_url

                            try {
                                if (!Util.isTextEmpty(thumbnailUrl)) {
                                    binding.layoutImageYoutube.setVisibility(View.VISIBLE)

                                    var display = Util.getDisplay((context as BaseActivity))!!
                                    var widthDisplay = display.widthPixels
                                    var originalWidth = 1280
                                    var originalHeight = 768

                                    var ratio = (widthDisplay.toDouble() / originalWidth.toDouble())
                                    var newHeight = ratio * originalHeight

                                    val params: RelativeLayout.LayoutParams =
                                        binding.layoutImageYoutube.getLayoutParams() as RelativeLayout.LayoutParams
                                        // The height is written into the existing layout params
                                        // objects of the box and the image.
                                        params.height = newHeight.toInt()

                                    val imageParams: RelativeLayout.LayoutParams =
                                        binding.imageYoutube.getLayoutParams() as RelativeLayout.LayoutParams
                                        imageParams.height = newHeight.toInt()

                                    // The thumbnail URL also serves as its cache key, so a given
                                    // thumbnail is cached once.
                                    Util.loadImage(
                                        context,
                                        "$thumbnailUrl",
                                        binding.imageYoutube,
                                        1,
                                        "$thumbnailUrl"
                                    )
                                }
                            } catch (e: Exception) {
                            }


                        }
                    }
                }

                override fun onFailure(call: Call<OembedSchema?>, t: Throwable) {
                }
            })
        } catch (e: java.lang.Exception) {
        }
    }

}
