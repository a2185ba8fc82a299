/*
 * Builds one feed row whose section is chosen by status_type. FastAdapter inflates the view in
 * createBinding, and bindView then stores the binding and runs initConfig, initUI and setListener
 * in that order. initUI hides all five section containers and shows the one for the current type,
 * and setListener attaches only that section's handlers. The list sections build a new nested
 * ItemAdapter from the item's arrays on every bind. The post section caches status,
 * status_shareable and the like count on the item, which the share, read-more and like handlers
 * read later. Taps either start an activity directly or pass a command string back through
 * adapterCallbackInterface.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.ItemAdapterTimelineRevBinding
import id.ixdanex.app.model.GroupChatResult.GroupChat
import id.ixdanex.app.model.PartnerRecommendation
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.StatusTimeline
import id.ixdanex.app.model.TimelinePhoto
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

import java.io.Serializable
import java.math.BigDecimal

import kotlin.jvm.internal.Ref

import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * One row of the revised timeline feed. status_type picks the section the card shows:
 * 1 a post (status_timeline), 2 friend suggestions (array_partner_recommendation), 3 product
 * recommendations (array_product), 4 group chat suggestions (array_group), 5 the premium upgrade
 * banner (setMySubscription). Taps go back to the feed through adapterCallbackInterface with the
 * same type strings as AdapterTimeline and AdapterTimelineStatus.
 */
class AdapterTimelineRev(var context: Context, var adapterCallbackInterface: AdapterCallbackInterface?) :
    AbstractBindingItem<ItemAdapterTimelineRevBinding>(), InitializerUi {

    /**
     * Assigned on every bindView. Members that touch it before the first bind would throw, which
     * is why setStatusLike checks isInitialized first.
     */
    lateinit var binding: ItemAdapterTimelineRevBinding

    /**
     * Post identifier: sent with the like callback, appended to the share link and passed to the
     * detail screen. goToDetail unwraps it with !!, so a post row needs it set before any detail
     * tap.
     */
    var id: Long? = null
    /**
     * Only 1 to 5 select a section. Null or any other value leaves every section hidden and
     * attaches no listeners.
     */
    var status_type: Int? = null
        /**
         * Renaming the JVM accessors keeps the generated setter from having the same JVM signature
         * as the explicit setStatus_type function below.
         */
        @JvmName("statusType") get
        @JvmName("statusType") set
    /**
     * Source for every field of the post section and for the user_id, username and name getters.
     * The photo preview reads it again at tap time.
     */
    var status_timeline: StatusTimeline? = null
        @JvmName("statusTimeline") get
        @JvmName("statusTimeline") set
    /**
     * Read by showUpgrade and goToUpgrade. Null is treated as tier 0: not active and not inactive.
     */
    var subscription: SubscriptionResult? = null

    /**
     * Read when the section is bound. The partner list is handed to the friend card holder as the
     * same list object, while products and groups are copied into new item objects.
     */
    var array_partner_recommendation = ArrayList<PartnerRecommendation>()
    var array_product = ArrayList<ResponseProduct>()
    var array_group = ArrayList<GroupChat>()

    /** The friend row, as in AdapterTimeline: one AdapterTimelinePartnerGlobal holding the cards. */
    var adapter_friends_timeline_global: ItemAdapter<AdapterTimelinePartnerGlobal> = ItemAdapter()
    /**
     * Created only in showProductRecommendation, so reading it on an item that has never bound
     * type 3 throws.
     */
    lateinit var adapter_product_timeline: ItemAdapter<AdapterMarketplaceProduct>
    /**
     * Created only in showGroupRecommendation. The same lateinit rule applies as for the product
     * adapter.
     */
    lateinit var adapter_group_timeline: ItemAdapter<AdapterGroupChatResult>

    /**
     * The friend cards of the friend row, once that row has been bound; the feed drops the row when
     * the user has removed every card.
     */
    val adapter_partner_timeline: ItemAdapter<AdapterTimelinePartner>?
        get() {
            // Not yet bound as a friend row: there is no holder to ask.
            if (adapter_friends_timeline_global.adapterItemCount == 0) return null
            val global = adapter_friends_timeline_global.getAdapterItem(0)
            // The holder's own adapter is lateinit. Until the holder has bound, reading it throws,
            // and that case is reported as null.
            return try {
                global.adapter_partner_timeline
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
        }

    /**
     * Set to true while the status view shows the four-line cut with the read-more marker. A tap
     * in that state puts the full HTML back and clears it.
     */
    var isTextExpanded = false
    /**
     * Plain-text form of the post, used only by the share button.
     */
    var status_shareable: String? = null
    /**
     * HTML form shown in the status view. It is kept so that a tap can restore the full text after
     * truncation.
     */
    var status: String? = null

    /**
     * All three getters come from status_timeline and are null when no post is set.
     */
    val user_id: Long?
        get() = status_timeline?.user_id
    val username: String?
        get() = status_timeline?.username
    val name: String?
        get() = status_timeline?.name
    /**
     * Local like state. showStatus loads it from the post on each bind, and setStatusLike changes
     * it.
     */
    var isLiked: Boolean = false
    var counter_like: Long = 0

    /**
     * FastAdapter uses this id to tell this item's view type apart from other items in the same
     * list.
     */
    override val type: Int
        get() = R.id.item_adapter_timeline_rev

    /**
     * Same effect as assigning the property. It gives callers a setter under this name.
     */
    fun setStatus_type(status_type: Int?) {
        this.status_type = status_type
    }

    fun setStatus_timeline(status_timeline: StatusTimeline?) {
        this.status_timeline = status_timeline
    }

    /**
     * Stores the plan that the premium banner and its button inspect. A null value is allowed.
     */
    fun setMySubscription(subscription: SubscriptionResult?) {
        this.subscription = subscription
    }

    /**
     * A null identifier keeps the item's current identifier.
     */
    fun withIdentifier(identifier: Long?): AdapterTimelineRev {
        // Returns this so the call can be chained while building the item.
        if (identifier != null) this.identifier = identifier
        return this
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelineRevBinding {
        return ItemAdapterTimelineRevBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterTimelineRevBinding, payloads: List<Any>) {
        // Stored before initUI, because every show method writes through this field.
        this.binding = binding
        // The order matters: showStatus in initUI fills status, which setListener checks before
        // scheduling the read-more cut.
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Rows recycle their views: every section is hidden again, and initUI shows what this row
     * needs.
     */
    override fun unbindView(binding: ItemAdapterTimelineRevBinding) {
        super.unbindView(binding)
        binding.layoutTimelineStatus.visibility = View.GONE
        binding.layoutFriendRecommendation.visibility = View.GONE
        binding.layoutGroupRecommendation.visibility = View.GONE
        binding.layoutProductRecommendation.visibility = View.GONE
        binding.layoutUpgrade.visibility = View.GONE
        // The post's inner parts are reset too, because showStatus only ever makes the photo and
        // product blocks visible. Without this, a recycled view could keep photos or a product
        // from an earlier post.
        binding.layoutPhoto.visibility = View.GONE
        binding.layoutProduct.visibility = View.GONE
        binding.layoutLocation.visibility = View.GONE
        binding.labelGrosir.visibility = View.GONE
        binding.priceNormal.visibility = View.GONE
        binding.discount.visibility = View.GONE
    }

    /**
     * Nothing to configure; the method exists because InitializerUi requires it.
     */
    override fun initConfig() {}

    override fun initUI() {
        // All five containers are hidden before one is shown. For example, status_type 3 ends with
        // only the product section visible.
        binding.layoutTimelineStatus.visibility = View.GONE
        binding.layoutFriendRecommendation.visibility = View.GONE
        binding.layoutGroupRecommendation.visibility = View.GONE
        binding.layoutProductRecommendation.visibility = View.GONE
        binding.layoutUpgrade.visibility = View.GONE
        when (status_type) {
            1 -> showStatus()
            2 -> showFriendRecommendation()
            3 -> showProductRecommendation()
            4 -> showGroupRecommendation()
            5 -> showUpgrade()
        }
    }

    override fun setListener() {
        // Mirrors the branches of initUI, so each type gets handlers only for the views it shows.
        when (status_type) {
            1 -> setStatusListener()
            2 -> {
                // Show all friends opens the directory screen with the isFromHome flag set.
                binding.buttonShowAllFriend.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        val intent = Intent(context, NewDirectoryActivity::class.java)
                        intent.putExtra("isFromHome", true)
                        context.startActivity(intent)
                    }
                })
            }
            3 -> {
                binding.buttonShowAllProduct.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        // Product and group "see all" taps are left to the feed as the
                        // go_marketplace and go_group_suggestion commands.
                        adapterCallbackInterface?.onMethodCallback("go_marketplace")
                    }
                })
            }
            4 -> {
                binding.buttonSeeAllGroup.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        adapterCallbackInterface?.onMethodCallback("go_group_suggestion")
                    }
                })
            }
            5 -> {
                binding.buttonUpgrade.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        // The upgrade button decides its target from the subscription at tap time.
                        goToUpgrade()
                    }
                })
            }
        }
    }

    /* FRIEND, PRODUCT AND GROUP SECTIONS */

    fun showFriendRecommendation() {
        binding.layoutFriendRecommendation.visibility = View.VISIBLE
        // A new adapter on every bind, so adapter_partner_timeline always reflects the most
        // recently bound friend row.
        adapter_friends_timeline_global = ItemAdapter()
        val fastAdapter = FastAdapter.with(adapter_friends_timeline_global)
        binding.revListPartner.layoutManager = LinearLayoutManager(context)
        binding.revListPartner.adapter = fastAdapter
        binding.revListPartner.isNestedScrollingEnabled = false
        // Needs a non-null adapterCallbackInterface; the !! throws here if it is null.
        val adapter = AdapterTimelinePartnerGlobal(context, adapterCallbackInterface!!)
        // The holder is the only item in this list, so a fixed id is enough.
        adapter.id = 1L
        adapter.array_partner_recommendation = array_partner_recommendation
        adapter_friends_timeline_global.add(adapter)
    }

    fun showProductRecommendation() {
        binding.layoutProductRecommendation.visibility = View.VISIBLE
        adapter_product_timeline = ItemAdapter()
        val fastAdapter = FastAdapter.with(adapter_product_timeline)
        binding.revListProduct.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.revListProduct.adapter = fastAdapter
        binding.revListProduct.isNestedScrollingEnabled = false
        // Margins only pad the ends of the horizontal row. With three products, index 0 gets a
        // left margin of 15 and index 2 a right margin of 15. A single product is both first and
        // last, so it gets both.
        for ((index, item) in array_product.withIndex()) {
            val product = AdapterMarketplaceProduct(context)
            product.data = item
            product.isHorizontal = true
            if (index == 0) {
                product.isFirst = true
                product.margin_left = 15
            }
            if (index == array_product.size - 1) {
                product.isLast = true
                product.margin_right = 15
            }
            adapter_product_timeline.add(product)
        }
        // Opens the product by slug. Returning false leaves the click unconsumed for FastAdapter.
        fastAdapter.onClickListener = { _, _, item, _ ->
            val intent = Intent(context, DetailProductActivity::class.java)
            intent.putExtra("slug", item.slug)
            context.startActivity(intent)
            false
        }
    }

    fun showGroupRecommendation() {
        binding.layoutGroupRecommendation.visibility = View.VISIBLE
        // Rebuilt on every bind from array_group.
        adapter_group_timeline = ItemAdapter()
        val fastAdapter = FastAdapter.with(adapter_group_timeline)
        binding.revListGroup.layoutManager = LinearLayoutManager(context)
        binding.revListGroup.adapter = fastAdapter
        binding.revListGroup.isNestedScrollingEnabled = false
        for (item in array_group) {
            val group = AdapterGroupChatResult(context)
            group.id = item.id
            group.title = item.title
            group.group_type = item.group_type?.name
            group.member_count = item.member_count
            group.url = item.image
            group.signature = item.updated_at
            // A non-null self entry marks a group the user has joined, and its status_id goes into
            // the click payload.
            if (item.self != null) {
                group.isJoined = true
                group.status_id = item.self?.status_id
            }
            adapter_group_timeline.add(group)
        }
        // The payload is "isJoined:status_id", which the feed splits to pick preview or chat.
        fastAdapter.onClickListener = { _, _, item, _ ->
            adapterCallbackInterface?.onMethodCallback("detail_group", item.id, "${item.isJoined}:${item.status_id}")
            true
        }
    }

    /* PREMIUM BANNER */

    /**
     * The banner stays hidden for an active plan of tier 2 or higher, as the feed's own banner.
     */
    fun showUpgrade() {
        // Starts as tier 0 and not active when there is no subscription.
        var idPackage = 0L
        var isActive = false
        subscription?.let {
            idPackage = it.plan_tier?.id ?: 0L
            // Only transaction status 4 counts as active. For example, tier 3 with status 4 hides
            // the banner, while tier 3 with status 2 or tier 1 with status 4 shows it.
            isActive = it.transaction?.transaction_status_id == 4
        }
        if (isActive && idPackage >= 2) {
            binding.layoutUpgrade.visibility = View.GONE
        } else {
            binding.layoutUpgrade.visibility = View.VISIBLE
        }
    }

    /**
     * An inactive subscription opens the profile; otherwise the package list opens with minimum
     * tier 2, as the feed's banner does.
     */
    fun goToUpgrade() {
        var idPackage = 0L
        var isInactive = false
        subscription?.let {
            idPackage = it.plan_tier?.id ?: 0L
            // Statuses 2 and 3 count as inactive. Every other status, including 4 and a missing
            // transaction, leads to the package list.
            isInactive = it.transaction?.transaction_status_id == 2 || it.transaction?.transaction_status_id == 3
        }
        if (isInactive) {
            context.startActivity(Intent(context, NewProfileActivity::class.java))
        } else {
            val intent = Intent(context, PacketSubscriptionRevampActivity::class.java)
            // The current tier id is passed along with a fixed minimum of 2. With no subscription,
            // myIdPackage is 0.
            intent.putExtra("myIdPackage", idPackage)
            intent.putExtra("minimum_plan_tier_id", 2L)
            context.startActivity(intent)
        }
    }

    /* POST */

    fun showStatus() {
        // Without a post the section stays hidden.
        val data = status_timeline ?: return
        binding.layoutTimelineStatus.visibility = View.VISIBLE

        // The photo path is joined to IMG_URL, and the raw path string is passed as the last
        // argument.
        Util.loadCircleImage(context, Constants.IMG_URL + data.user_photo, binding.userPhoto, "" + data.user_photo)
        binding.name.text = Util.loadHtmlView(Util.checkSensorName(data.name), binding.name)
        binding.username.text = "@" + data.username

        // With a location name the line reads name, bullet, relative time. Without one, only the
        // relative time is shown, or an empty string if created_at is null.
        val createdAt = if (data.created_at != null) Util.getRelativeTime(data.created_at!!) else ""
        if (data.location != null && !Util.isTextEmpty(data.location!!.name)) {
            binding.location.text = data.location!!.name + " " + context.getString(R.string.character_bullet) + " " + createdAt
        } else {
            binding.location.text = createdAt
        }

        status = data.status
        if (!Util.isTextEmpty(status)) {
            // Two forms are built from the same text: a share form converted with the true flag
            // and a display form. Each passes the censor check for the poster's user_id.
            status_shareable = Util.convertSpannedStyle(status, context, true)
            status_shareable = SensorChatSocialUtil.checkSensored(status_shareable, data.user_id)
            // Newlines become <br> because setHtml renders the text as HTML, which would otherwise
            // join the lines.
            status = status!!.replace("\n", " <br> ")
            status = Util.convertSpannedStyle(status, context)
            status = SensorChatSocialUtil.checkSensored(status, data.user_id)
            binding.status.visibility = View.VISIBLE
            binding.status.setHtml(status!!)
            // Links are added after setHtml, because setting the HTML replaces the view's text and
            // spans.
            linkClickable(binding.status)
        } else {
            binding.status.visibility = View.GONE
        }

        // Photos take priority over a product. Photos are laid out only when widthPixels is known.
        // Any exception while filling the product card hides that card.
        if (data.photo.size != 0) {
            if (data.widthPixels != 0) loadPhotoLayout(data.photo, data.widthPixels)
        } else {
            try {
                loadPhotoProduct(data)
            } catch (e: Exception) {
                binding.layoutProduct.visibility = View.GONE
            }
        }

        // The location card appears only for a post with no photos, no products and a location
        // whose latitude is not 0.0.
        if (data.photo.size == 0 && data.product.size == 0 && data.location != null && data.location!!.lat != 0.0) {
            binding.layoutLocation.visibility = View.VISIBLE
            if (!Util.isTextEmpty(data.location!!.name)) {
                binding.locationName.visibility = View.VISIBLE
                binding.locationName.text = "" + data.location!!.name
            } else {
                binding.locationName.visibility = View.GONE
            }
            // Coordinates are shown raw as "lat, lng".
            binding.locationDetail.text = "" + data.location!!.lat + ", " + data.location!!.lng
        } else {
            binding.layoutLocation.visibility = View.GONE
        }

        binding.counterComment.text =
            "" + Util.amountAdapterBig(data.comment.toString()) + " " + context.getString(R.string.text_comment)
        binding.counterView.text = data.view.toString()
        // Reloaded from the post on every bind, so earlier local toggles are replaced by
        // data.like.
        counter_like = data.like
        setStatusLike(data.isLiked)
    }

    fun setStatusListener() {
        val openProfile = object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The profile is requested by username. Without one, the tap does nothing.
                if (username != null) {
                    adapterCallbackInterface?.onMethodCallback("visit_profile", null, username!!)
                }
            }
        }
        binding.userPhoto.setOnClickListener(openProfile)
        binding.name.setOnClickListener(openProfile)
        binding.username.setOnClickListener(openProfile)

        val openDetail = object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                goToDetail()
            }
        }
        binding.buttonComment.setOnClickListener(openDetail)
        binding.counterComment.setOnClickListener(openDetail)
        binding.layoutLocation.setOnClickListener(openDetail)
        binding.layoutProduct.setOnClickListener(openDetail)
        binding.status.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The first tap on a cut post restores the full HTML. Any tap on a post that is
                // not cut opens the detail screen.
                if (isTextExpanded) {
                    binding.status.setHtml(status!!)
                    linkClickable(binding.status)
                    isTextExpanded = false
                } else {
                    goToDetail()
                }
            }
        })

        val like = object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Only the id is sent. The count and icon are not changed here; setStatusLike with
                // isInit false does that.
                adapterCallbackInterface?.onMethodCallback("like_timeline_status", id)
            }
        }
        binding.buttonLike.setOnClickListener(like)
        binding.counterLike.setOnClickListener(like)

        binding.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The options sheet opens only for a logged-in user.
                val loginUser = IxdanexApplication.getInstance(context).loginUser
                if (loginUser != null) {
                    showDialogMoreOption(loginUser.id, id)
                }
            }
        })

        binding.buttonShare.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                var sharedStatus = ""
                if (status_shareable != null) {
                    // Text longer than 200 characters becomes its first 199 characters plus "...".
                    // For example, 250 characters are cut to 199 plus the marker, while exactly
                    // 200 are shared whole.
                    sharedStatus = if (status_shareable!!.length > 200) status_shareable!!.substring(0, 199) + "..." else status_shareable!!
                }
                // The share link is SOCIAL_URL followed by the post id.
                Util.shareText(context, "" + username, sharedStatus, Constants.SOCIAL_URL + id)
            }
        })

        // Each photo opens the preview at its own index. The "N+" overlay covers the third photo,
        // so it opens at index 2 as well.
        setPhotoPreviewListener(binding.photo1, 0)
        setPhotoPreviewListener(binding.photo2, 1)
        setPhotoPreviewListener(binding.photo3, 2)
        setPhotoPreviewListener(binding.layoutPhotoMore, 2)

        // Long posts are cut to four lines with a "read more" marker; a first tap shows them whole.
        if (!Util.isTextEmpty(status)) {
            // Runs after layout, when the line count is known. If the view has no layout yet, the
            // cut is skipped.
            binding.status.post {
                try {
                    val layout = binding.status.layout ?: return@post
                    if (layout.lineCount > 4) {
                        isTextExpanded = true
                        // getLineEnd(3) is the end of the fourth line. A six-line post keeps lines
                        // one to four as plain text and adds the read-more span in colorPrimary.
                        // Earlier styling is dropped, and linkClickable adds the links again.
                        val lineEndIndex = layout.getLineEnd(3)
                        val text = binding.status.text.subSequence(0, lineEndIndex).toString() +
                                " <span style='color : " + context.resources.getColor(R.color.colorPrimary) + "'>" +
                                context.getString(R.string.text_read_more) + "</span>"
                        binding.status.setHtml(text)
                        linkClickable(binding.status)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    fun goToDetail() {
        val intent = Intent(context, TimelineDetailActivity::class.java)
        // Needs id to be set; the !! throws otherwise.
        intent.putExtra("id_timeline", id!!.toString())
        intent.putExtra("name", name.toString())
        context.startActivity(intent)
    }

    fun linkClickable(view: HtmlTextView) {
        val urlFilter = Linkify.TransformFilter { matcher, link ->
            if (link == null) {
                ""
            } else if (SensorChatSocialUtil.forceExternalApps(link)) {
                matcher.group()
            } else {
                "id.ixdanex.app.webview://" + matcher.group() + "///" + user_id
            }
        }
        // Only text matching Util.getPatternUrl is linked, and every match passes through the
        // filter above.
        Linkify.addLinks(view, Util.getPatternUrl(), null, null, urlFilter)
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        // Link colour is fixed, and underlines are removed after the links are created.
        Util.stripUnderlines(view)
    }

    /**
     * With isInit true only the colour and the current count are drawn; a toggle (isInit false)
     * moves the count by one.
     */
    fun setStatusLike(isLiked: Boolean, isInit: Boolean = true) {
        this.isLiked = isLiked
        if (!isInit) {
            // For example, with counter 10 a like makes 11, and an unlike from 10 makes 9.
            counter_like = if (isLiked) counter_like + 1 else counter_like - 1
        }
        // Before the first bind only the fields change. showStatus later reloads counter_like from
        // data.like.
        if (!this::binding.isInitialized) return
        if (isLiked) {
            binding.counterLike.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.buttonLike.setImageResource(R.drawable.ic_love_selected)
        } else {
            binding.counterLike.setTextColor(context.resources.getColor(R.color.grey_dark))
            binding.buttonLike.setImageResource(R.drawable.ic_love)
        }
        binding.counterLike.text = "" + counter_like + " " + context.getString(R.string.text_like)
    }

    /**
     * The choices depend on ownership, as in AdapterTimelineStatus: the poster may delete (6);
     * other users may report (4) or block (7); everyone may open the profile (2).
     */
    fun showDialogMoreOption(login_user_id: Long, id_timeline: Long?) {
        // The dialog is held in a reference object that is handed to the option click listener.
        val bottomDialog = Ref.ObjectRef<BottomSheetDialog>()
        bottomDialog.element = BottomSheetDialog(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding = CustomDialogMoreBinding.inflate(inflater)
        bottomDialog.element.setContentView(dialogBinding.root)

        val itemAdapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        dialogBinding.revListData.layoutManager = LinearLayoutManager(context)
        dialogBinding.revListData.adapter = fastAdapter
        dialogBinding.revListData.isNestedScrollingEnabled = false

        // For a post by another user, the options are report, profile and block, in that order.
        // When user_id is null or equals the login id, only the profile option is added.
        if (user_id != null && user_id != login_user_id) {
            val optionReport = AdapterMoreOption(context)
            optionReport.id = 4
            optionReport.icon = R.drawable.ic_info
            optionReport.title = "Laporkan"
            itemAdapter.add(optionReport)
        }
        val optionProfile = AdapterMoreOption(context)
        optionProfile.id = 2
        optionProfile.icon = R.drawable.ic_eye_on
        optionProfile.title = "Lihat Profil"
        itemAdapter.add(optionProfile)
        if (user_id != null && user_id != login_user_id) {
            val blockUser = AdapterMoreOption(context)
            blockUser.id = 7
            blockUser.icon = R.drawable.ic_baseline_delete_24
            blockUser.title = "Blokir Akun Ini"
            blockUser.color = R.color.red_dark
            itemAdapter.add(blockUser)
        }

        // Handling of the chosen option goes to the listener, together with the dialog holder,
        // this item, the login id and the post id.
        fastAdapter.onClickListener = MoreOptionTimelineClickListener(bottomDialog, this, login_user_id, id_timeline)

        bottomDialog.element.show()
        // The window's background is made transparent after show, so the sheet layout's own
        // background shows through.
        bottomDialog.element.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Sizes derive from the feed's width, as in AdapterTimelineStatus: one photo is square, two
     * share the width, three or more show a tall first photo and two squares, with "N+" on the
     * last for the photos not shown.
     */
    fun loadPhotoLayout(array_photo: ArrayList<TimelinePhoto>, width: Int) {
        // A two-dp gap, converted to pixels, is added to the height of the taller photos.
        val gap = Util.convertDpToPx(2, context)
        // Half the width, rounded. For example, 1080 gives 540 and 1081 gives 541. Two photos are
        // then each 540 wide, the first 1080 tall and the second 1080 plus gap. Three photos give
        // a 540 by 1080-plus-gap first photo and two 540 by 540 squares.
        val half = Math.round(width / 2.0).toInt()
        binding.layoutPhoto.visibility = View.VISIBLE
        binding.photo1.visibility = View.VISIBLE
        binding.photo2.visibility = View.GONE
        binding.photo3.visibility = View.GONE
        binding.layoutPhotoMore.visibility = View.GONE
        // Needs at least one photo. With an empty list the else branch would index past the end,
        // and showStatus only calls this when the list is not empty.
        when (array_photo.size) {
            1 -> {
                setPhotoSize(binding.photo1, width, width)
                loadPhoto(array_photo[0], binding.photo1)
            }
            2 -> {
                binding.photo2.visibility = View.VISIBLE
                setPhotoSize(binding.photo1, half, width)
                setPhotoSize(binding.photo2, half, width + gap)
                loadPhoto(array_photo[0], binding.photo1)
                loadPhoto(array_photo[1], binding.photo2)
            }
            else -> {
                binding.photo2.visibility = View.VISIBLE
                binding.photo3.visibility = View.VISIBLE
                setPhotoSize(binding.photo1, half, width + gap)
                setPhotoSize(binding.photo2, half, half)
                setPhotoSize(binding.photo3, half, half)
                loadPhoto(array_photo[0], binding.photo1)
                loadPhoto(array_photo[1], binding.photo2)
                loadPhoto(array_photo[2], binding.photo3)
                if (array_photo.size > 3) {
                    binding.layoutPhotoMore.visibility = View.VISIBLE
                    setPhotoSize(binding.layoutPhotoMore, half, half)
                    // The count shown is the photos beyond the third; for example, five photos
                    // show "2+".
                    binding.countPhotoMore.text = (array_photo.size - 3).toString() + "+"
                }
            }
        }
    }

    private fun setPhotoSize(view: View, width: Int, height: Int) {
        val params = view.layoutParams
        // Views without layout params are left at their current size.
        if (params != null) {
            params.width = width
            params.height = height
            view.layoutParams = params
        }
    }

    private fun loadPhoto(photo: TimelinePhoto, view: ImageView) {
        // The photo's created_at is passed as the last argument to the image loader.
        Util.loadRoundedImage(context, Constants.IMG_URL + photo.url, view, 1, 1, "" + photo.created_at)
    }

    /**
     * Only the post's first product is shown, priced as in AdapterTimelineStatus.
     */
    fun loadPhotoProduct(data: StatusTimeline) {
        // Nothing is shown for a post with no products.
        if (data.product.size == 0) return
        binding.layoutProduct.visibility = View.VISIBLE
        val product = data.product[0].detail
        binding.nameProduct.text = Util.checkSensored(product.title)
        val unitName = product.unit?.name
        // Type 2 shows the wholesale label and a range. Both prices non-zero are joined by " - ",
        // one non-zero price is shown alone, and both zero show " - ". Each form ends with "/" and
        // the unit name.
        if (product.product_type_id != null && product.product_type_id == 2) {
            binding.labelGrosir.visibility = View.VISIBLE
            // A null price or alt_price throws here. showStatus catches the exception and hides
            // the product card.
            val price = product.price!!.toLong()
            val alt_price = product.alt_price!!.toLong()
            binding.priceProduct.text = when {
                price != 0L && alt_price != 0L -> context.getString(R.string.text_idr) + " " +
                        Util.amountAdapterBig("" + price) + " - " + Util.amountAdapterBig("" + alt_price) + "/" + unitName
                price != 0L -> context.getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + price) + "/" + unitName
                alt_price != 0L -> context.getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + alt_price) + "/" + unitName
                else -> context.getString(R.string.text_idr) + " - /" + unitName
            }
        } else {
            binding.labelGrosir.visibility = View.GONE
            val isDiscount = product.discount!! > 0
            // A packet is priced per min_purchase quantity. For example, price 2000 with
            // min_purchase "5" shows 10000 with unit " /5" plus the unit name. A null or "0"
            // min_purchase uses quantity 1.
            val isPacket = product.packet != null && product.packet == 1
            var unit = if (product.unit != null) " / " + product.unit!!.name else ""
            var qty = "1"
            var text = context.getString(R.string.text_idr) + "" + Util.amountAdapterBig(product.price)
            if (isPacket) {
                if (product.min_purchase != null && !product.min_purchase!!.equals("0", false)) {
                    qty = product.min_purchase.toString()
                }
                text = context.getString(R.string.text_idr) + "" +
                        Util.amountAdapterBig(BigDecimal(product.price).multiply(BigDecimal(qty)).toString())
                unit = if (product.unit != null) " /" + Util.amountAdapterBig(qty) + " " + product.unit!!.name else ""
            }
            text += unit
            // A discount above zero shows the normal price struck through, multiplied by the same
            // quantity for packets, next to the discount percentage.
            if (isDiscount) {
                val normal_price = if (isPacket) {
                    BigDecimal(product.normal_price).multiply(BigDecimal(qty)).toString()
                } else {
                    product.normal_price
                }
                binding.priceNormal.visibility = View.VISIBLE
                binding.discount.visibility = View.VISIBLE
                binding.discount.text = "Diskon  " + Util.getNominal(product.discount!!.toInt().toString()) + "%"
                binding.priceNormal.text = "Rp " + Util.amountAdapterBig(normal_price) + "" + unit
                binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.priceNormal.visibility = View.GONE
                binding.discount.visibility = View.GONE
            }
            binding.priceProduct.text = text
        }
        // A missing product photo leaves only IMG_URL as the path and an empty last argument.
        Util.loadRoundedImage(
            context,
            Constants.IMG_URL + (product.photo?.url ?: ""),
            binding.photoProduct, 4, 1,
            "" + (product.photo?.updated_at ?: "")
        )
    }

    /**
     * The preview gets the raw photo urls and starts at index.
     */
    fun setPhotoPreviewListener(view: View, index: Int) {
        view.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The post is read when tapped, not when bound. Without a post or with no photos,
                // the tap does nothing.
                val photos = status_timeline?.photo ?: return
                if (photos.size != 0) {
                    val imageUri = ArrayList<String>()
                    for (data in photos) {
                        imageUri.add("" + data.url)
                    }
                    val intent = Intent(context, PreviewMultipleImageActivity::class.java)
                    intent.putExtra("image_array", imageUri as Serializable?)
                    intent.putExtra("index", index)
                    context.startActivity(intent)
                }
            }
        })
    }
}
