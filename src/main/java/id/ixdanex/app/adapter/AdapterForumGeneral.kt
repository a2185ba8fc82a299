/*
 * Hosts a nested RecyclerView that holds one child item, chosen by forum_type. Type 1 shows a
 * single thread (AdapterForum) and type 2 shows a banner block (AdapterMarketplace). On each bind,
 * initUI creates a fresh ItemAdapter and FastAdapter for that mode, copies fields from
 * thread_forum or banner into the child, and adds it. The *General methods forward vote and
 * counter updates to the child at index 0. They depend on a type-1 bind having set adapter_thread,
 * and they catch any exception, so in other cases they do nothing.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterForumGeneralBinding
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Thread.Thread
import id.ixdanex.app.model.Thread.ThreadPhoto
import id.ixdanex.app.model.Thread.ThreadStats
import id.ixdanex.app.model.Thread.ThreadType
import id.ixdanex.app.model.Thread.ThreadUserProfile
import id.ixdanex.app.model.Thread.ThreadVotedBy
import id.ixdanex.app.model.UserProfile.UserPhotoProfile
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

class AdapterForumGeneral(var context: Context, var adapterCallbackInterface: AdapterCallbackInterface?) :
    AbstractBindingItem<ItemAdapterForumGeneralBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterForumGeneralBinding
    /**
     * Only the type-1 branch of initUI sets adapter_thread, and only the type-2 branch sets
     * adapter_funding. For any other forum_type, reading either one throws.
     */
    lateinit var adapter_thread : ItemAdapter<AdapterForum>
    lateinit var adapter_funding : ItemAdapter<AdapterMarketplace>
    lateinit var fastAdapter : FastAdapter<*>

    /**
     * Filled from thread_forum.id during a type-1 bind; nothing in this class reads it.
     */
    var thread_id       : Long ? = null
    var id              : Long ? = null
    var forum_type      : Int ? = null
    var thread_forum    : Thread? = null
    var banner          : ArrayList<Banner> ? = null

    override fun bindView(binding: ItemAdapterForumGeneralBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterForumGeneralBinding {
        return ItemAdapterForumGeneralBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_forum_general

    override fun initConfig() {   }

    override fun initUI() {
        // Only type 2 hides the separator; a null type or any other value shows it.
        if (forum_type == 2){
            binding.separator.visibility = View.GONE
        } else {
            binding.separator.visibility = View.VISIBLE
        }

        // The layout manager is assigned on every bind. A forum_type that is null or not 1 or 2
        // leaves the list with no adapter, so nothing shows.
        binding.revListForum.layoutManager = LinearLayoutManager(context)
        binding.revListForum.setHasFixedSize(true)

        if (forum_type!= null){
            if (forum_type == 1){
                // A new adapter on each bind means that rebinding replaces the child instead of
                // adding a second one.
                adapter_thread = ItemAdapter()
                fastAdapter = FastAdapter.with(adapter_thread)
                binding.revListForum.adapter = fastAdapter

                if (thread_forum != null){
                    val adapterForum = AdapterForum(context, adapterCallbackInterface)
                    thread_id                       = thread_forum!!.id
                    adapterForum.id                 = thread_forum!!.id
                    adapterForum.title              = thread_forum!!.title
                    adapterForum.slug_thread        = thread_forum!!.slug
                    // String templates turn a null content into the literal text "null".
                    adapterForum.content            = "${thread_forum!!.content}"
                    adapterForum.created_at         = thread_forum!!.created_at
                    adapterForum.product            = thread_forum!!.product

                    // When type, user or stats are null, the matching fields on adapterForum are
                    // left unset rather than cleared.
                    if (thread_forum!!.type != null){
                        val type : ThreadType? = thread_forum!!.type
                        adapterForum.type_forum_id      = type!!.id
                        adapterForum.type_forum         = type.name
                        adapterForum.color_type_forum   = type.color
                    }

                    if (thread_forum!!.user != null){
                        val user         : ThreadUserProfile? = thread_forum!!.user
                        adapterForum.user_id     = user!!.id
                        adapterForum.name        = user.name
                        adapterForum.username    = user.username
                        // The photo's updated_at is passed on as the image signature.
                        if (user.photo != null){
                            val userPhoto: UserPhotoProfile? = user.photo
                            adapterForum.user_photo = userPhoto!!.url
                            adapterForum.signature  = userPhoto.updated_at
                        }
                    }

                    if (thread_forum!!.stats != null){
                        val stats        : ThreadStats = thread_forum!!.stats!!
                        adapterForum.counter_vote    = stats.vote
                        adapterForum.counter_comment = stats.comment
                    }

                    // photo is always given a list, which is empty when the thread has no photo
                    // and otherwise holds exactly one entry.
                    val photos = ArrayList<Photo>()
                    if (thread_forum!!.photo != null){
                        val threadPhoto  : ThreadPhoto  = thread_forum!!.photo!!
                        val photo   = Photo()
                        photo.id        = threadPhoto.id
                        photo.url       = threadPhoto.url
                        photo.signature = threadPhoto.updated_at
                        photos.add(photo)
                    }
                    adapterForum.photo      = photos
                    // A voted record alone marks the thread as voted by the current user; its
                    // thread_vote_type_id says which vote it was.
                    if (thread_forum!!.voted != null){
                        val vote : ThreadVotedBy = thread_forum!!.voted!!
                        adapterForum.isVotedByMe      = true
                        adapterForum.thread_vote_type_id    = vote.thread_vote_type_id
                    }else{
                        adapterForum.isVotedByMe      = false
                    }

                    adapterForum.isFromGeneral    = true
                    adapter_thread.add(adapterForum)
                }
            }else if(forum_type == 2){
                adapter_funding = ItemAdapter()
                fastAdapter     = FastAdapter.with(adapter_funding)
                binding.revListForum.adapter = fastAdapter

                if (banner != null){
                    val adapterMarketplace : AdapterMarketplace = AdapterMarketplace(context)
                    adapterMarketplace.id       = 0
                    adapterMarketplace.status_type = 1
                    adapterMarketplace.title    = "Pembiayaan"

                    // These three lists are parallel, one entry per banner at the same index. A
                    // missing image adds "" so the indexes stay aligned. For example, banners A
                    // (image "x") and B (no image) give src [IMG_URL+"x", ""] and action
                    // [A.action, B.action].
                    val array_banner_src : ArrayList<String> = ArrayList()
                    val array_banner_action: ArrayList<String?> = ArrayList()
                    val array_banner_slug: ArrayList<String?> = ArrayList()
                    for (b in banner!!) {
                        array_banner_action.add(b.action)
                        array_banner_slug.add(b.slug)
                        if (b.image != null){
                            array_banner_src.add(Constants.IMG_URL + b.image!!)
                        }else{
                            array_banner_src.add("")
                        }
                    }

                    adapterMarketplace.array_banner_src = array_banner_src
                    adapterMarketplace.array_banner_action = array_banner_action
                    adapterMarketplace.array_banner_slug = array_banner_slug
                    adapter_funding.add(adapterMarketplace)
                }
            }
        }
    }

    override fun setListener() {
        if (forum_type != null) {
            when (forum_type?.toInt()) { }
        }
    }

    /**
     * Index 0 is the only child in type-1 mode. If this item was never bound as type 1
     * (adapter_thread uninitialized), or if it had no thread, the exception is caught and the
     * counter is not updated.
     */
    fun setNewStatsCountGeneral(counter: Long) {
        try {
            val stats: AdapterForum = adapter_thread.getAdapterItem(0)
            stats.setNewStatsCount(counter)
        } catch (e: Exception) {   }
    }

    /**
     * Same forwarding and silent no-op rules as setNewStatsCountGeneral, here for the like colour.
     */
    fun setColorLikeGeneral(stats: Boolean) {
        try {
            val color: AdapterForum = adapter_thread.getAdapterItem(0)
            color.setColorLike(stats)
        } catch (e: Exception) {    }
    }

    /**
     * Same forwarding and silent no-op rules, here for the dislike colour.
     */
    fun setColorDislikeGeneral(stats: Boolean) {
        try {
            val color: AdapterForum = adapter_thread.getAdapterItem(0)
            color.setColorDislike(stats)
        } catch (e: Exception) {    }
    }

    /**
     * Same forwarding and silent no-op rules, here resetting the child's vote stats.
     */
    fun resetStatsGeneral() {
        try {
            val color: AdapterForum = adapter_thread.getAdapterItem(0)
            color.resetStats()
        } catch (e: Exception) {    }
    }
}
