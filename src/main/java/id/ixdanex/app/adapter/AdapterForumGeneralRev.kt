/*
 * Draws one row of the revamped forum list, choosing the thread card, the banner strip or the
 * topic strip from forum_type. Each bind stores the binding, copies the thread's fields out
 * (initConfig), shows exactly one section and fills it (initUI), then wires the "see all" button
 * (setListener). The thread card and the banner strip are drawn by binding a freshly built
 * AdapterForum or AdapterMarketplaceBanner into the included layout, not by this class itself. The
 * AdapterForum built for the thread card is kept in adapterForum, which the vote setters,
 * resetStatsGeneral, unbindView and linkClickable then reuse.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterForumGeneralRevBinding
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Thread.Thread
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * A row of the revamped forum list. forum_type picks what it shows: 1 one thread (thread_forum),
 * drawn in the forum card as AdapterForum draws it; 2 the funding banners (banner); 3 the thread
 * topics (arr_category), each opening the threads of its topic, with a button to see them all.
 * Thread actions go to adapterCallbackInterface, as for AdapterForum.
 */
class AdapterForumGeneralRev(var context: Context, var adapterCallbackInterface: AdapterCallbackInterface?) :
    AbstractBindingItem<ItemAdapterForumGeneralRevBinding>(), InitializerUi {

    /**
     * Set at the start of bindView; initUI, the show methods and setListener read it, so they only
     * work after a bind.
     */
    lateinit var binding: ItemAdapterForumGeneralRevBinding

    var id: Long? = null
        @JvmName("id") get
        @JvmName("id") set
    var forum_type: Int? = null
        @JvmName("forum_type") get
        @JvmName("forum_type") set
    var thread_forum: Thread? = null
        @JvmName("thread_forum") get
        @JvmName("thread_forum") set
    var banner: ArrayList<Banner>? = null
    /**
     * Starts empty, so a topic row with no categories set shows an empty horizontal list.
     */
    var arr_category: ArrayList<Category> = ArrayList()

    // The thread's fields, as the card shows them.
    var user_id: Long? = null
    var username: String? = null
    var name: String? = null
    var content: String? = null
    var slug_thread: String? = null
    var arr_photo: ArrayList<Photo> = ArrayList()
    var descriptioFetched = false
    var description_fetched: String? = null
    /**
     * Filled from thread_forum by initConfig on each bind.
     */
    var thread_id: Long? = null

    /**
     * The vote count and colours of the shown thread, as AdapterForumGeneral's
     * setNewStatsCountGeneral / setColorLikeGeneral / setColorDislikeGeneral give them: each acts on
     * the bound forum card and does nothing before the row is bound.
     */
    var newStatsCountGeneral: Long = 0
        set(value) {
            // The value is stored before the forum card is touched, so it is kept even when the
            // catch swallows the NullPointerException from an unbound row; it is not pushed into a
            // card built later, which takes its counts from thread.stats.
            field = value
            try {
                adapterForum!!.setNewStatsCount(value)
            } catch (e: Exception) {   }
        }
    var colorLikeGeneral: Boolean = false
        set(value) {
            field = value
            try {
                adapterForum!!.setColorLike(value)
            } catch (e: Exception) {    }
        }
    var colorDislikeGeneral: Boolean = false
        set(value) {
            field = value
            try {
                adapterForum!!.setColorDislike(value)
            } catch (e: Exception) {    }
        }

    /**
     * Built anew by showThread on each bind of a thread row; stays null for banner and topic rows.
     */
    private var adapterForum: AdapterForum? = null

    fun setId(id: Long?) {
        this.id = id
    }

    fun setForum_type(forum_type: Int?) {
        this.forum_type = forum_type
    }

    fun setThread_forum(thread_forum: Thread?) {
        this.thread_forum = thread_forum
    }

    /**
     * initConfig must run before initUI, because showThread hands the card the arr_photo that
     * initConfig builds.
     */
    override fun bindView(binding: ItemAdapterForumGeneralRevBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    /** A recycled row starts as AdapterForum's reset leaves its forum card. */
    override fun unbindView(binding: ItemAdapterForumGeneralRevBinding) {
        // Only a row that has drawn a thread card at least once has an AdapterForum to reset; for
        // the others this is a no-op.
        adapterForum?.unbindView(binding.layoutForum)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterForumGeneralRevBinding {
        return ItemAdapterForumGeneralRevBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_forum_general_rev

    override fun initConfig() {
        // Without a thread the fields from any earlier bind are left as they were.
        val thread = thread_forum ?: return
        thread_id = thread.id
        user_id = thread.user?.id
        username = thread.user?.username
        name = thread.user?.name
        content = thread.content
        slug_thread = thread.slug
        // Rebuilt on each call so rebinding does not add the photo twice; it holds at most the
        // thread's one photo, with updated_at as its signature.
        arr_photo = ArrayList()
        thread.photo?.let {
            val photo = Photo()
            photo.id = it.id
            photo.url = it.url
            photo.signature = it.updated_at
            arr_photo.add(photo)
        }
    }

    override fun initUI() {
        // Exactly one section is visible for forum_type 1, 2 or 3; for null or any other value all
        // three are hidden while the separator still shows.
        binding.layoutForum.root.visibility = if (forum_type == 1) View.VISIBLE else View.GONE
        binding.layoutBanner.root.visibility = if (forum_type == 2) View.VISIBLE else View.GONE
        binding.layoutThreadCategory.visibility = if (forum_type == 3) View.VISIBLE else View.GONE
        binding.separator.visibility = if (forum_type == 2) View.GONE else View.VISIBLE

        // No else branch, so an unknown type draws no content.
        when (forum_type) {
            1 -> showThread()
            2 -> showBanner()
            3 -> showCategory()
        }
    }

    /**
     * The thread is drawn by an AdapterForum filled the way AdapterForumGeneral fills it, bound
     * to this row's forum card.
     */
    private fun showThread() {
        val thread = thread_forum ?: return
        // A new AdapterForum per bind, replacing the one a previous bind stored.
        val forum = AdapterForum(context, adapterCallbackInterface)
        forum.id = thread.id
        forum.title = thread.title
        forum.slug_thread = thread.slug
        forum.content = "${thread.content}"
        forum.created_at = thread.created_at
        forum.product = thread.product
        thread.type?.let {
            forum.type_forum_id = it.id
            forum.type_forum = it.name
            forum.color_type_forum = it.color
        }
        thread.user?.let {
            forum.user_id = it.id
            forum.name = it.name
            forum.username = it.username
            if (it.photo != null) {
                forum.user_photo = it.photo!!.url
                forum.signature = it.photo!!.updated_at
            }
        }
        thread.stats?.let {
            forum.counter_vote = it.vote
            forum.counter_comment = it.comment
        }
        forum.photo = arr_photo
        // A non-null voted object means the user has voted; its vote type is passed on for the
        // card's colours.
        if (thread.voted != null) {
            forum.isVotedByMe = true
            forum.thread_vote_type_id = thread.voted!!.thread_vote_type_id
        } else {
            forum.isVotedByMe = false
        }
        forum.isFromGeneral = true
        adapterForum = forum
        // The card's own bindView fills the included layoutForum binding directly, with no
        // payloads.
        forum.bindView(binding.layoutForum, emptyList())
    }

    /**
     * The banners are drawn by an AdapterMarketplaceBanner titled "Pembiayaan"; the three lists
     * run in parallel, with "" for a banner without an image.
     */
    private fun showBanner() {
        val banners = banner ?: return
        val bannerItem = AdapterMarketplaceBanner(context)
        // Each banner adds one entry to all three lists, so index i of each list describes the
        // same banner.
        bannerItem.id = 1L
        bannerItem.title = "Pembiayaan"
        for (b in banners) {
            bannerItem.array_banner_action.add(b.action ?: "")
            bannerItem.array_banner_slug.add(b.slug ?: "")
            bannerItem.array_banner_src.add(if (b.image != null) Constants.IMG_URL + b.image!! else "")
        }
        bannerItem.bindView(binding.layoutBanner, emptyList())
    }

    private fun showCategory() {
        // A new ItemAdapter and FastAdapter are set on each bind, so rebinding replaces the topic
        // list instead of appending to it.
        val itemAdapter = ItemAdapter<AdapterCategoryForum>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        binding.revListForumCategory.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListForumCategory.adapter = fastAdapter
        for (category in arr_category) {
            itemAdapter.add(AdapterCategoryForum(context).apply {
                // A category without an id gives a topic item with a null id.
                this.id = category.id?.toLong()
                this.title = category.name
            })
        }
        // A topic tap sends "thread_by_type" with the topic id; returning false leaves the click
        // unconsumed.
        fastAdapter.onClickListener = { _: View?, _: IAdapter<AdapterCategoryForum>, item: AdapterCategoryForum, _: Int ->
            adapterCallbackInterface?.onMethodCallback("thread_by_type", item.id)
            false
        }
    }

    override fun setListener() {
        // Wired on every bind, whatever forum_type is, even while the topic section is hidden.
        binding.buttonSeeAllCategory.setOnClickListener {
            adapterCallbackInterface?.onMethodCallback("see_all_topic")
        }
    }

    /**
     * Does nothing, through the swallowed exception, when no forum card has been built.
     */
    fun resetStatsGeneral() {
        try {
            adapterForum!!.resetStats()
        } catch (e: Exception) {    }
    }

    fun withIdentifier(identifier: Long?): AdapterForumGeneralRev {
        // A null identifier keeps the current one.
        identifier?.let {
            this.identifier = it
        }
        return this
    }

    /**
     * Makes the links in a thread's text open as AdapterForum opens them.
     */
    fun linkClickable(view: HtmlTextView) {
        (adapterForum ?: AdapterForum(context, adapterCallbackInterface)).linkClickable(view)
    }
}
