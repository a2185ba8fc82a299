/*
 * Drives the category step of editing a forum thread inside EditThreadActivity: it lists thread
 * types read from Realm, shows the user's store card and a product-attachment card, and keeps the
 * list of topic tags the thread carries. Nothing is returned to a caller; every choice is written
 * into the host activity's shared fields (param_thread_type_id, param_attach_store,
 * selected_product, tag, param_tag_thread), often followed by activity.checkCondition(). Topic
 * edits are recorded as a change list: tags already on the server get an EditThreadTag with delete
 * set, and newly picked topics get one with id 0 and a category_id. onCreateView must run
 * initConfig, initUI and setListener in that order, and several steps are posted with 500 or 1000
 * ms Handler delays, so shared state can still change shortly after the view appears.
 */
package id.ixdanex.app.module.home.forum.edit_thread

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.chip.Chip
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterForumTopic
import id.ixdanex.app.adapter.AdapterThreadType
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentChooseCategoryThreadBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Thread.ThreadTagDb
import id.ixdanex.app.model.Thread.ThreadTypeDb
import id.ixdanex.app.model.Thread.edit.EditThreadTag
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.module.home.forum.AttachProductForumActivity
import id.ixdanex.app.module.home.forum.SeeAllTopicMultipleActivity
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The host must be an EditThreadActivity; onCreateView casts getActivity() to it, and every
 * handler reads and writes that activity's fields.
 */
class EditCategoryThreadFragment : Fragment(), InitializerUi {

    /**
     * Kept so onDestroy can cancel the category request started by requestCategory.
     */
    var callbackGetCommodity: Call<CategorySchema>? = null
    /**
     * Same role for the call started by requestAllSubCategory.
     */
    var callbackGetAllSubCommodity: Call<CategorySchema>? = null
    private var _binding: FragmentChooseCategoryThreadBinding? = null
    private lateinit var activity:EditThreadActivity
    lateinit var service: APIHelper
    lateinit var realm: Realm
    /**
     * Non-null accessor over _binding; valid only from onCreateView until onDestroy clears
     * _binding, and it throws NullPointerException outside that window, which is why some posted
     * callbacks check _binding or isAdded before touching views.
     */
    val binding get() = _binding!!
    /**
     * Snapshot of the application's store, taken in initConfig and refreshed when
     * CreateStoreActivity returns OK; null hides the store card and blocks selecting thread type
     * 2.
     */
    var storeUser: Store? = null
    /**
     * Counter for chip view ids: setTag assigns tmp_tag_id + 1 and then increments, so successive
     * chips get ids 1, 2, 3.
     */
    var tmp_tag_id: Int = 0
    lateinit var adapter_thread_type: ItemAdapter<AdapterThreadType>
    /**
     * Declared with a wildcard type; setListener casts it back to FastAdapter<AdapterThreadType>
     * to install the typed click handler.
     */
    lateinit var fastAdapter: FastAdapter<*>
    lateinit var fastAdapterTopic: FastAdapter<AdapterForumTopic>
    lateinit var adapter_forum_topic: ItemAdapter<AdapterForumTopic>
    /**
     * Request codes matched in onActivityResult: PICK_TOPIC for the topic picker, CODE_STORE for
     * store creation; product attachment uses Constants.ATTACHMENT_PRODUCT instead.
     */
    var PICK_TOPIC: Int = 103
    var CODE_STORE: Int = 100

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the returned root is attached by the fragment manager.
        _binding = FragmentChooseCategoryThreadBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = getActivity() as EditThreadActivity
        // Order matters: initConfig creates the service, Realm instance and adapters that initUI
        // and setListener use.
        initConfig()
        initUI()
        setListener()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        // Cancels any pending category calls, whose onResponse writes to binding, before the
        // binding is cleared below.
        callbackGetCommodity?.cancel()
        callbackGetAllSubCommodity?.cancel()
        // realm is lateinit, so the check avoids UninitializedPropertyAccessException when the
        // view was never created.
        if (::realm.isInitialized) realm.close()
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        // The !! throws if Util.getAPIHelper returns null, failing view creation immediately.
        service = Util.getAPIHelper(activity)!!
        // This Realm instance is owned by the fragment, read by loadCategory and closed in
        // onDestroy.
        realm = Realm.getDefaultInstance()

        storeUser = IxdanexApplication.getInstance(activity).storeUser

        // Two independent ItemAdapter/FastAdapter pairs: one for thread types in revListCategory,
        // one for picked topics in revListTopic.
        adapter_thread_type = ItemAdapter<AdapterThreadType>()
        fastAdapter = FastAdapter.with(adapter_thread_type)
        adapter_forum_topic = ItemAdapter<AdapterForumTopic>()
        fastAdapterTopic = FastAdapter.with(adapter_forum_topic)
    }

    override fun initUI() {
       // Hidden first; the thread-type block at the end of this method decides its final
       // visibility.
       binding.layoutStore.visibility = View.GONE

        // Nested scrolling is turned off on both lists so they move with the enclosing scroll
        // container rather than scrolling on their own.
        binding.revListCategory.layoutManager = LinearLayoutManager(activity)
        binding.revListCategory.setAdapter(fastAdapter)
        binding.revListCategory. setNestedScrollingEnabled(false)

        // Flexbox rows place topic items left to right, wrapping to new lines, with items
        // stretched to their line's height.
        val manager3 = FlexboxLayoutManager(activity)
        manager3.flexDirection = FlexDirection.ROW
        manager3.justifyContent = JustifyContent.FLEX_START
        manager3.alignItems = AlignItems.STRETCH
        binding.revListTopic.layoutManager = manager3
        binding.revListTopic.setAdapter(fastAdapterTopic)
        binding.revListTopic.setNestedScrollingEnabled(false)

        // Question text followed by an HTML span coloured with grey_dark, rendered into textTopic
        // through Util.loadHtmlView.
        var round_text_topic =
            "Topik apa yang dibahas pada postingan ini? <span style=color:'" + resources.getColor(
                R.color.grey_dark
            ) + "'>Kamu dapat memilih lebih dari satu</span>"
        binding.textTopic.text = Util.loadHtmlView(round_text_topic, binding.textTopic)

        // The store card is filled only when a store exists; fields are read through !! because
        // storeUser is a mutable property the null check cannot smart-cast.
        if(storeUser != null) {
            if (storeUser!!.store_type != null) {
                // Store type id 1 hides the type row; any other id shows the type name and its
                // image, loaded from Constants.IMG_URL plus the image path.
                if (storeUser!!.store_type!!.id == 1) {
                    binding.storeInfo.visibility = View.GONE
                } else {
                    binding.storeInfo.visibility = View.VISIBLE
                    binding.storeType.text = storeUser!!.store_type?.name

                    val image_type = storeUser!!.store_type?.image
                    var img_type = Constants.IMG_URL + image_type
                    Util.loadCircleImage(activity, img_type, binding.storeBadge, "")
                }
            }

            // The photo path is appended to Constants.IMG_URL, and the photo's updated_at, as
            // text, is passed as loadCircleImage's last argument.
            val url_profile_photo = storeUser!!.photo?.url
            var img_profile_photo = Constants.IMG_URL + url_profile_photo
            Util.loadCircleImage(activity, img_profile_photo, binding.storePhoto, storeUser!!.photo?.updated_at.toString()+"")

            binding.storeName.text = storeUser!!.name
            binding.storeDesc.text = storeUser!!.description
        }

        // Fills the type list now; preselection and topic rows are posted 1000 ms later inside
        // loadCategory.
        loadCategory()

        // Runs 500 ms later and returns if the view is gone. A param_attach_store of null or any
        // nonzero value selects attach; only 0 selects detach, e.g. 1 gives setAttachStore(true)
        // and 0 gives setAttachStore(false).
        Handler().postDelayed({
            if (_binding == null) return@postDelayed
            var param_attach_store = activity.param_attach_store
            setAttachStore(param_attach_store == null || param_attach_store != 0)
        }, 500)

        // Type "2" shows the product-attachment card only for premium users whose plan_tier_id is
        // above 1 and not 4, e.g. tier 3 qualifies while tiers 1 and 4 fall back; every other case
        // shows the store card when a store exists.
        if(activity.param_thread_type_id == "2") {
            if(activity.isPremium) {
                if (activity.plan_tier_id > 1 && activity.plan_tier_id != 4L) {
                    binding.layoutAttachProduct.visibility = View.VISIBLE
                    binding.layoutStore.visibility = View.GONE

                    // A product already chosen on the activity is rendered at once; otherwise only
                    // the attach button shows.
                    if (activity.selected_product != null) {
                        binding.buttonAttachProduct.visibility = View.GONE
                        binding.layoutAttachedProduct.visibility = View.VISIBLE

                        loadPhotoProduct(activity.selected_product)
                    } else {
                        binding.buttonAttachProduct.visibility = View.VISIBLE
                        binding.layoutAttachedProduct.visibility = View.GONE
                    }
                } else {
                    binding.layoutAttachProduct.visibility = View.GONE
                    binding.layoutStore.visibility = View.GONE

                    if(storeUser != null) {
                        binding.layoutStore.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.layoutAttachProduct.visibility = View.GONE
                binding.layoutStore.visibility = View.GONE

                if(storeUser != null) {
                    binding.layoutStore.visibility = View.VISIBLE
                }
            }
        } else {
            binding.layoutAttachProduct.visibility = View.GONE
            binding.layoutStore.visibility = View.GONE

            if(storeUser != null) {
                binding.layoutStore.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Installs handlers for thread-type selection, product attach and detach, the attach-store
     * choice, topic removal and the topic picker; each one writes its outcome into the host
     * activity rather than keeping it here.
     */
    override fun setListener() {
        (fastAdapter as FastAdapter<AdapterThreadType>).onClickListener = { _, _, item, _ ->
            var ok = false
            if(item.isSelect) {
                // Tapping the selected type deselects it: param_thread_type_id becomes an empty
                // string and both cards are hidden.
                item.setStatus(false)
                activity.param_thread_type_id = ""
                activity.checkCondition()

                binding.layoutAttachProduct.visibility = View.GONE
                binding.layoutStore.visibility = View.GONE
                ok = true
            } else {
                // Type 2 needs premium, a qualifying tier (above 1, not 4) and a store; each
                // missing piece shows a prompt instead and leaves ok false, so the existing
                // selection is left as it was.
                if(item.id != null && item.id!!.toInt() == 2) {
                    if(activity.isPremium) {
                        if (activity.plan_tier_id > 1 && activity.plan_tier_id != 4L) {
                            if(storeUser != null) {
                                item.setStatus(true)
                                activity.param_thread_type_id = item.id.toString()
                                activity.checkCondition()

                                binding.layoutAttachProduct.visibility = View.VISIBLE
                                binding.layoutStore.visibility = View.GONE
                                ok = true
                            } else {
                                // Without a store, the prompt's button dismisses the activity
                                // dialog and opens CreateStoreActivity; its CODE_STORE result
                                // reloads storeUser so the next tap can pass.
                                var message = getString(R.string.text_you_dont_have_store2)
                                var title = getString(R.string.text_confirmation)
                                activity.showPrompt(title, message, View.OnClickListener { view ->
                                    activity.dialog!!.dismiss()

                                    val intent = Intent(activity, CreateStoreActivity::class.java)
                                    startActivityForResult(intent, CODE_STORE)
                                })
                            }
                        } else {
                            // Both the non-qualifying-tier and non-premium paths show the premium
                            // dialog, passing the activity's waiting-payment flag.
                            activity.showDialogPremium(activity.isWaitingPayment)
                        }
                    } else {
                        activity.showDialogPremium(activity.isWaitingPayment)
                    }
                } else {
                    // Any other type hides the product card and shows the store card when a store
                    // exists, then becomes the selected type.
                    binding.layoutAttachProduct.visibility = View.GONE
                    binding.layoutStore.visibility = View.GONE
                    if(storeUser != null) {
                        binding.layoutStore.visibility = View.VISIBLE
                    }

                    item.setStatus(true)
                    activity.param_thread_type_id = item.id.toString()
                    activity.checkCondition()

                    ok = true
                }
            }

            if(ok) {
                // Only after a real change are the other types cleared, keeping at most one
                // selected; ids are compared so the tapped item keeps its new state.
                adapter_thread_type.adapterItems.forEach {
                    if (it.id != item.id) {
                        it.setStatus(false)
                    }
                }
            }
            true
        }

        // Opens the product picker; the chosen product comes back under
        // Constants.ATTACHMENT_PRODUCT in onActivityResult.
        binding.buttonAttachProduct.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val intent = Intent(activity, AttachProductForumActivity::class.java)
                startActivityForResult(intent, Constants.ATTACHMENT_PRODUCT)
            }
        })

        // Detaching drops selected_product from the activity and restores the attach button before
        // the activity's condition is rechecked.
        binding.buttonCloseAttachProduct.setOnClickListener { view ->
            activity.selected_product = null

            binding.layoutAttachedProduct.visibility = View.GONE
            binding.buttonAttachProduct.visibility = View.VISIBLE

            activity.checkCondition()
        }

        // The yes and no rows act as a two-way toggle; setAttachStore writes 1 or 0 into
        // param_attach_store.
        binding.layoutCheckboxYesAttachStore.setOnClickListener { view ->
            setAttachStore(true)
        }

        binding.layoutCheckboxNoAttachStore.setOnClickListener { view ->
            setAttachStore(false)
        }

        fastAdapterTopic.onClickListener = { _, _, item, i ->
            for (it2 in activity.tag) {
                if(it2.category_id != null && it2.category_id == item.id?.toInt()) {
                    activity.tag.remove(it2)
                    break
                }
            }

            adapter_forum_topic.remove(i)
            true
        }

        // Removing a topic row: a new row cancels its pending add in param_tag_thread (matched by
        // category_id), while a row loaded from the server queues an EditThreadTag with its
        // id_server and delete set. Either way the row at position i is removed and the click is
        // consumed.
        fastAdapterTopic.onClickListener = setOnClickListener@{ _, _, item, i ->
            if(item.isNew) {
                var found_tag = activity.param_tag_thread.find {
                    it.category_id == item.id?.toInt()
                }

                if(found_tag != null) {
                    activity.param_tag_thread.remove(found_tag)
                } else {
                    // With no pending entry to cancel, the row is simply removed and the handler
                    // returns early.
                    adapter_forum_topic.remove(i)
                    return@setOnClickListener true
                }
            } else {
                var new_tag = EditThreadTag()
                new_tag.id = item.id_server
                new_tag.delete = true

                activity.param_tag_thread.add(new_tag)
            }

            adapter_forum_topic.remove(i)
            true
        }

        binding.buttonPickTopic.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                activity.showLoading()

                // Only deletable rows are passed as saved_topic so the picker receives the current
                // topics; each ThreadTagDb carries just the category id and name.
                var saved_topic = ArrayList<ThreadTagDb>()
                adapter_forum_topic.adapterItems.forEach {
                    if(it.isDeleteable) {
                        var new = ThreadTagDb()
                        new.setId(it.id?.toInt())
                        new.setName(it.title)
                        saved_topic.add(new)
                    }
                }

                // After 500 ms the loading dialog is dismissed through checkDialogDismissable, and
                // the picker is launched only if the fragment is still attached, since
                // startActivityForResult needs an attached fragment.
                Handler().postDelayed({
                    activity.checkDialogDismissable(activity.dialog)
                    if (!isAdded) return@postDelayed

                    val intent = Intent(activity, SeeAllTopicMultipleActivity::class.java)
                    intent.putExtra("saved_topic", saved_topic)
                    startActivityForResult(intent, PICK_TOPIC)
                }, 500)
            }
        })
    }

    /**
     * Draws the attach-store choice and stores it on the activity: true writes 1 and shows the
     * card in colour; false writes 0, shows the grey overlay and greys out the photo and badge.
     */
    fun setAttachStore(isAttach: Boolean) {
        if(isAttach) {
            binding.checkBoxYesAttachStore.setBackgroundResource(R.drawable.ic_check_circle)
            binding.checkBoxNoAttachStore.setBackgroundResource(R.drawable.ic_circle_outline)

            activity.param_attach_store = 1

            binding.greyBackground.visibility = View.GONE
            binding.storePhoto.colorFilter = null
            binding.storeBadge.colorFilter = null
        } else {
            binding.checkBoxYesAttachStore.setBackgroundResource(R.drawable.ic_circle_outline)
            binding.checkBoxNoAttachStore.setBackgroundResource(R.drawable.ic_check_circle)

            activity.param_attach_store = 0

            binding.greyBackground.visibility = View.VISIBLE

            // Saturation 0 turns the ColorMatrix into a greyscale filter; setting the filters to
            // null in the true branch restores full colour.
            val matrix = ColorMatrix()
            matrix.setSaturation(0F)
            val filter = ColorMatrixColorFilter(matrix)
            binding.storePhoto.colorFilter = filter
            binding.storeBadge.colorFilter = filter
        }
    }

    /**
     * Builds one AdapterThreadType per ThreadTypeDb row in Realm, then after 1000 ms marks the
     * type saved on the activity and fills the topic list from activity.tag. An empty Realm table
     * leaves the type list empty.
     */
    fun loadCategory() {
        var data_add = realm.where(ThreadTypeDb::class.java).findAll()
        if(data_add.size != 0) {
            data_add.forEach {
                var new_adapter = AdapterThreadType(activity)
                new_adapter.id = it.getId()
                new_adapter.title = it.getName()
                new_adapter.description = it.getDescription()

                // The row's isPremium flag is set only for premium users on a qualifying tier
                // (above 1 and not 4).
                if(activity.isPremium) {
                    if (activity.plan_tier_id > 1 && activity.plan_tier_id != 4L) {
                        new_adapter.isPremium = true
                    }
                }


                adapter_thread_type.add(new_adapter)
            }
        }

        // Posted 1000 ms later; preselection compares each item id with param_thread_type_id
        // parsed as a Long and marks only the first match.
        Handler().postDelayed({
            if(activity.param_thread_type_id != null) {
                if(activity.param_thread_type_id != "2") {
                    for (threadType in adapter_thread_type.adapterItems) {
                        if(threadType.id == activity.param_thread_type_id!!.toLong()) {
                            threadType.setStatus(true)
                            break
                        }
                    }
                } else {
                    if (!activity.isPremium) {
                        // without premium the premium type can't stay selected, so pick the first other type
                        var found = adapter_thread_type.adapterItems.find {
                            it.id != activity.param_thread_type_id!!.toLong()
                        }
                        if(found != null) {
                            activity.param_thread_type_id = found.id.toString()
                            found.setStatus(true)
                        }
                    } else {
                        // Premium users outside the qualifying tiers get no type marked, and
                        // param_thread_type_id is left as "2".
                        if (activity.plan_tier_id > 1 && activity.plan_tier_id != 4L) {
                            for (threadType in adapter_thread_type.adapterItems) {
                                if(threadType.id == activity.param_thread_type_id!!.toLong()) {
                                    threadType.setStatus(true)
                                    break
                                }
                            }
                        }
                    }
                }
            }

            // Each existing tag becomes a server-backed topic row: id is the category, id_server
            // the tag's own id, isNew false, so removing it later queues a delete rather than
            // cancelling a pending add.
            if(activity.tag != null && activity.tag.size != 0) {
                activity.tag.forEach {
                    var new = AdapterForumTopic(activity)
                    new.id = it.category_id?.toLong()
                    new.id_server = it.id
                    new.title = it.value
                    new.isDeleteable = true
                    new.isNew = false

                    adapter_forum_topic.add(new)
                    Log.e("CategoryIxdanex", " => "+it.id)
                }
            }
        }, 1000)
    }

    /**
     * Adds a closable chip for a tag name to chipTag. Closing it removes the matching tag from
     * activity.tag and queues its delete, cancels a pending add with the same name, and fades the
     * chip out.
     */
    fun setTag(tag: String) {
        val layoutInflater = layoutInflater
        var mChip = layoutInflater!!.inflate(R.layout.item_adapter_chip_tag_thread, null, false) as Chip
        mChip.id = tmp_tag_id + 1
        mChip.text = tag

        // All four state rows map to red_dark, so the close icon is tinted red_dark whatever the
        // chip's state; the background is a fixed blue4.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled), // disabled
            intArrayOf(-android.R.attr.state_enabled), // disabled,
            intArrayOf(-android.R.attr.state_checked), // unchecked
            intArrayOf(-android.R.attr.state_pressed)  // not pressed
        )

        val colors = intArrayOf(
            ContextCompat.getColor(activity, R.color.red_dark),
            ContextCompat.getColor(activity, R.color.red_dark),
            ContextCompat.getColor(activity, R.color.red_dark),
            ContextCompat.getColor(activity, R.color.red_dark)
        )

        val myList = ColorStateList(states, colors)
        mChip.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.blue4))
        mChip.closeIconTint = myList

        binding.chipTag.addView(mChip)

        tmp_tag_id++

        mChip.setOnCloseIconClickListener { view: View ->
            for (it2 in activity.tag) {
                // Names are compared ignoring case. Each removal inside a for loop is followed at
                // once by break, so the iterator never advances over the modified list.
                if(it2.value != null && it2.value!!.equals(mChip.text.toString()+"", true)) {
                    activity.tag.remove(it2)

                    // The delete entry is given only the server id and the delete flag.
                    var new = EditThreadTag()
                    new.id = it2.id
                    new.delete = true
                    activity.param_tag_thread.add(new)
                    break
                }
            }

            // Then any pending add whose value equals the chip text, ignoring case, is removed;
            // only the first match is taken.
            if(activity.param_tag_thread != null && activity.param_tag_thread.size != 0) {
                Log.e("RemoveIxdanex", " 0 => "+activity.param_tag_thread.size)
                for (it2 in activity.param_tag_thread) {
                    if(it2.value != null) {
                        if(it2.value!!.equals(mChip.text.toString()+"", true)) {
                            activity.param_tag_thread.remove(it2)
                            Log.e("RemoveIxdanex", " 1 => "+it2.value+" "+mChip.text.toString())
                            break
                        } else {
                            Log.e("RemoveIxdanex", " 2 => "+it2.value+" "+mChip.text.toString())
                        }
                    }
                }
            }

            // Chip removed animation
            val alphaAnimation = AlphaAnimation(1f, 0f)
            // The chip view is removed from chipTag only when the 200 ms fade ends.
            alphaAnimation.duration = 200
            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.chipTag.removeView(view)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            view.startAnimation(alphaAnimation)
        }
    }

    /**
     * Renders a product into the attached-product card; null does nothing. Type 2 shows a
     * wholesale price or range per unit; other types show the unit or packet price, plus a
     * struck-through normal price and the discount when discount is above 0.
     */
    fun loadPhotoProduct(product: ResponseProduct?) {
        if(product != null) {
            activity.checkCondition()
            binding.layoutAttachedProduct.visibility = View.VISIBLE
            binding.buttonAttachProduct.visibility = View.GONE
            binding.labelGrosir.visibility = View.GONE
            binding.priceNormal.visibility = View.GONE
            binding.discount.visibility = View.GONE

            binding.nameProduct.text = product.title

            if(product.product_type_id == 2) {
                binding.labelGrosir.visibility = View.VISIBLE

                val satuan = product.unit?.name
                // price and alt_price are required here; e.g. price 1000 with alt_price 0 takes
                // the second branch and shows only 1000, formatted by Util.amountAdapterBig,
                // followed by "/" and the unit name.
                val price = product.price!!.toLong()
                val alt_price = product.alt_price!!.toLong()

                if(price != 0.toLong() && alt_price != 0.toLong()) {
                    binding.priceProduct.text = getString(R.string.text_idr)+" "+Util.amountAdapterBig(price.toString()+"")+" - "+Util.amountAdapterBig(alt_price.toString()+"")+"/"+satuan
                } else if(price != 0.toLong()) {
                    binding.priceProduct.text = getString(R.string.text_idr)+" "+Util.amountAdapterBig(price.toString()+"")+"/"+satuan
                } else if(alt_price != 0.toLong()) {
                    binding.priceProduct.text = getString(R.string.text_idr)+" "+Util.amountAdapterBig(alt_price.toString()+"")+"/"+satuan
                } else {
                    binding.priceProduct.text = getString(R.string.text_idr)+" - /"+satuan
                }
            } else {
                binding.labelGrosir.visibility = View.GONE

                val discount = product.discount!!
                val is_discount = discount > 0
                var hasil_integer_big = getString(R.string.text_idr)+Util.amountAdapterBig(product.price)

                var satuan = ""
                if(product.unit != null) {
                    satuan = " / "+product.unit?.name
                }

                // For a packet (packet == 1) the price shown is price × min_purchase, with
                // min_purchase treated as 1 when null or "0": price "5000" and min_purchase "12"
                // give 60000, and the suffix becomes " /" plus the formatted 12 and the unit name.
                var is_packet = product.packet == 1
                var qty_packet = "1"
                if(is_packet) {
                    qty_packet = "1"
                    if(product.min_purchase != null && product.min_purchase != "0") {
                        qty_packet = product.min_purchase ?: ""
                    }
                    var hasil_packet = BigDecimal(product.price).multiply(BigDecimal(qty_packet))
                    hasil_integer_big = getString(R.string.text_idr)+Util.amountAdapterBig(hasil_packet.toString())

                    satuan = ""
                    if(product.unit != null) {
                        satuan = " /"+Util.amountAdapterBig(qty_packet)+" "+product.unit?.name
                    }
                }

                // The unit suffix is appended in both branches; with a discount, normal_price is
                // scaled by the same packet quantity and shown struck through beside the discount
                // percentage.
                if(is_discount) {
                    hasil_integer_big += satuan
                     
                    var normal_price_tmp = product.normal_price
                    var hasil_normal_price_tmp = if(is_packet) BigDecimal(normal_price_tmp).multiply(BigDecimal(qty_packet)).toString() else normal_price_tmp

                    binding.priceNormal.visibility = View.VISIBLE
                    binding.discount.visibility = View.VISIBLE
                    binding.discount.text = "Diskon  " + Util.getNominal(discount.toInt().toString()+"") + "%"
                    binding.priceNormal.text = "Rp " + Util.amountAdapterBig(hasil_normal_price_tmp) + satuan
                    binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or STRIKE_THRU_TEXT_FLAG
                } else {
                    hasil_integer_big += satuan
                    binding.priceNormal.visibility = View.GONE
                    binding.discount.visibility = View.GONE
                }

                binding.priceProduct.text = hasil_integer_big
            }

            var urlPhoto = ""+""
            var photoUpdatedAt = ""+""

            // photos[0] is the fallback; a non-null photo is applied afterwards and so wins when
            // both are present.
            if(product.photos != null && product.photos!!.size != 0) {
                urlPhoto = product.photos!!.get(0).url+""
                photoUpdatedAt = product.photos!!.get(0).updated_at+""
            }

            if(product.photo != null) {
                urlPhoto = product.photo?.url.toString() + ""
                photoUpdatedAt = product.photo?.updated_at.toString() + ""
            }

            var image = Constants.IMG_URL+urlPhoto
            Util.loadRoundedImage(activity, image, binding.productPhoto, 10, 1, photoUpdatedAt)
        }
    }

    /**
     * Handles three results: picked topics, a newly created store and an attached product; other
     * request codes fall through untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == PICK_TOPIC) {
            if(resultCode == Activity.RESULT_OK) {
                // saved_topic comes back as a serialized ArrayList<ThreadTagDb>.
                var selected_topic = data?.getSerializableExtra("saved_topic") as ArrayList<ThreadTagDb>?
                if(selected_topic == null || selected_topic.size != 0) {
                    activity.showLoading()

                    // Replacing topics happens in two steps: first every current row is undone
                    // (server rows queue deletes by id_server, new rows cancel their pending add
                    // by category_id), then after 500 ms the list is cleared and each pick becomes
                    // a new row with a pending add of id 0. E.g. rows A (server id 7) and B (new,
                    // category 3) with picks B and C queue delete 7, drop B's add, then add B and
                    // C.
                    adapter_forum_topic.adapterItems.forEach {
                        if(!it.isNew) {
                            var new_tag = EditThreadTag()
                            new_tag.id = it.id_server
                            new_tag.delete = true
                            activity.param_tag_thread.add(new_tag)
                        } else {
                            var found_tag = activity.param_tag_thread.find { it2 -> it2.category_id == it.id?.toInt() }
                            if(found_tag != null) {
                                activity.param_tag_thread.remove(found_tag)
                            }
                        }
                    }

                    Handler().postDelayed({
                        adapter_forum_topic.clear()
                        selected_topic!!.forEach {
                            var new = AdapterForumTopic(activity)
                            new.id = it.getId()?.toLong()
                            new.title = it.getName()
                            new.isDeleteable = true
                            new.isNew = true
                            adapter_forum_topic.add(new)

                            var new_tag = EditThreadTag()
                            new_tag.id = 0
                            new_tag.category_id = it.getId()
                            new_tag.value = it.getName()
                            activity.param_tag_thread.add(new_tag)
                        }

                        // Dismisses the loading dialog shown before the undo step.
                        activity.checkDialogDismissable(activity.dialog)
                    }, 500)
                } else {
                    // An empty pick undoes every current row the same way and then just clears the
                    // list after 500 ms.
                    adapter_forum_topic.adapterItems.forEach {
                        if(!it.isNew) {
                            var new_tag = EditThreadTag()
                            new_tag.id = it.id_server
                            new_tag.delete = true
                            activity.param_tag_thread.add(new_tag)
                        } else {
                            var found_tag = activity.param_tag_thread.find { it2 -> it2.category_id == it.id?.toInt() }
                            if(found_tag != null) {
                                activity.param_tag_thread.remove(found_tag)
                            }
                        }
                    }

                    Handler().postDelayed({
                        adapter_forum_topic.clear()
                        activity.checkDialogDismissable(activity.dialog)
                    }, 500)
                }
            }
        } else if(requestCode == CODE_STORE) {
            if(resultCode == Activity.RESULT_OK) {
                // Only the field is refreshed, so the next type-2 tap in setListener sees the new
                // store.
                storeUser = IxdanexApplication.getInstance(activity).storeUser
            }
        } else if(requestCode == Constants.ATTACHMENT_PRODUCT) {
            if(resultCode == Activity.RESULT_OK && data?.getSerializableExtra("product") != null) {
                val product = data?.getSerializableExtra("product") as ResponseProduct?

                if(product != null) {
                    // The product is saved on the activity before checkCondition runs, so the
                    // check sees it; the rendering below follows the same steps as
                    // loadPhotoProduct.
                    activity.selected_product = product
                    activity.checkCondition()
                    binding.layoutAttachedProduct.visibility = View.VISIBLE
                    binding.buttonAttachProduct.visibility = View.GONE
                    binding.labelGrosir.visibility = View.GONE
                    binding.priceNormal.visibility = View.GONE
                    binding.discount.visibility = View.GONE

                    binding.nameProduct.text = product.title

                    if(product.product_type_id == 2) {
                        binding.labelGrosir.visibility = View.VISIBLE

                        val satuan = product.unit?.name
                        val price = product.price!!.toLong()
                        val alt_price = product.alt_price!!.toLong()

                        if(price != 0.toLong() && alt_price != 0.toLong()) {
                            binding.priceProduct.text = getString(R.string.text_idr)+" "+Util.amountAdapterBig(price.toString()+"")+" - "+Util.amountAdapterBig(alt_price.toString()+"")+"/"+satuan
                        } else if(price != 0.toLong()) {
                            binding.priceProduct.text = getString(R.string.text_idr)+" "+Util.amountAdapterBig(price.toString()+"")+"/"+satuan
                        } else if(alt_price != 0.toLong()) {
                            binding.priceProduct.text = getString(R.string.text_idr)+" "+Util.amountAdapterBig(alt_price.toString()+"")+"/"+satuan
                        } else {
                            binding.priceProduct.text = getString(R.string.text_idr)+" - /"+satuan
                        }
                    } else {
                        binding.labelGrosir.visibility = View.GONE

                        // discount is required here; e.g. discount 15 shows the percentage from
                        // Util.getNominal("15") next to a struck-through normal price.
                        val discount = product.discount!!
                        val is_discount = discount > 0
                        var hasil_integer_big = getString(R.string.text_idr)+Util.amountAdapterBig(product.price)

                        var satuan = ""
                        if(product.unit != null) {
                            satuan = " / "+product.unit?.name
                        }

                        var is_packet = product.packet == 1
                        var qty_packet = "1"
                        if(is_packet) {
                            qty_packet = "1"
                            if(product.min_purchase != null && product.min_purchase != "0") {
                                qty_packet = product.min_purchase ?: ""
                            }
                            var hasil_packet = BigDecimal(product.price).multiply(BigDecimal(qty_packet))
                            hasil_integer_big = getString(R.string.text_idr)+Util.amountAdapterBig(hasil_packet.toString())

                            satuan = ""
                            if(product.unit != null) {
                                satuan = " /"+Util.amountAdapterBig(qty_packet)+" "+product.unit?.name
                            }
                        }

                        if(is_discount) {
                            hasil_integer_big += satuan

                            var normal_price_tmp = product.normal_price
                            var hasil_normal_price_tmp = if(is_packet) BigDecimal(normal_price_tmp).multiply(BigDecimal(qty_packet)).toString() else normal_price_tmp

                            binding.priceNormal.visibility = View.VISIBLE
                            binding.discount.visibility = View.VISIBLE
                            binding.discount.text = "Diskon  " + Util.getNominal(discount.toInt().toString()+"") + "%"
                            binding.priceNormal.text = "Rp " + Util.amountAdapterBig(hasil_normal_price_tmp) + satuan
                            binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or STRIKE_THRU_TEXT_FLAG
                        } else {
                            hasil_integer_big += satuan
                            binding.priceNormal.visibility = View.GONE
                            binding.discount.visibility = View.GONE
                        }

                        binding.priceProduct.text = hasil_integer_big
                    }

                    var urlPhoto = ""+""
                    var photoUpdatedAt = ""+""

                    if(product.photos != null && product.photos!!.size != 0) {
                        urlPhoto = product.photos!!.get(0).url+""
                        photoUpdatedAt = product.photos!!.get(0).updated_at+""
                    }

                    // A non-null photo overrides photos[0], as in loadPhotoProduct.
                    if(product.photo != null) {
                        urlPhoto = product.photo?.url.toString() + ""
                        photoUpdatedAt = product.photo?.updated_at.toString() + ""
                    }

                    var image = Constants.IMG_URL+urlPhoto
                    Util.loadRoundedImage(activity, image, binding.productPhoto, 10, 1, photoUpdatedAt)
                }
            }
        }
    }

    /**
     * Loads categories and turns the tag input into an autocomplete over their names. Picking a
     * name queues a pending tag (id 0, category_id, value) and adds a chip unless activity.tag
     * already holds that category; either way the input is cleared. Failures leave the input
     * unchanged.
     */
    fun requestCategory() {
        callbackGetCommodity = service.getCategory("", false, 1).also {
            it.enqueue(object: Callback<CategorySchema> {
                override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                    if(response.isSuccessful) {
                        var body = response.body()!!
                        // Only a 200 status with a non-empty data list installs the adapter and
                        // item listener; any other response leaves the input as it was.
                        if(body != null && body.statusCode == 200 && body.data!!.size != 0) {
                            var arr_category = body.data!!

                            var only_category = ArrayList<String>()
                            arr_category.forEach {
                                only_category.add(it.name.toString())
                            }

                            Log.e("arr_category", " 2 => "+only_category.size)
                            var adapter = ArrayAdapter<Any?>(activity, android.R.layout.simple_list_item_1, only_category as List<Any?>)
                            binding.inputTag.setAdapter(adapter)

                            binding.inputTag.setOnItemClickListener { parent, view, position, id ->
                                var tmpTag = parent.getItemAtPosition(position) as String
                                // Matching is by name ignoring case, so every category whose name
                                // equals the picked text is processed.
                                arr_category.forEach {
                                    if(it.name.equals(tmpTag, true)) {
                                        // The duplicate check looks only at activity.tag, by
                                        // category_id, not at tags already queued in
                                        // param_tag_thread.
                                        var is_tag_ok = activity.tag.any { it2 -> it2.category_id == it.id }
                                        if (!is_tag_ok) {
                                            var new = EditThreadTag()
                                            new.id = 0
                                            new.category_id = it.id
                                            new.value = it.name

                                            activity.param_tag_thread.add(new)

                                            binding.inputTag.setText("")
                                            setTag(tmpTag)
                                        } else {
                                            binding.inputTag.setText("")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                }
            })
        }
    }

    fun requestAllSubCategory() {
        // Same flow as requestCategory, fed by getAllSubCategory instead; if both run, whichever
        // response arrives last sets the input's adapter and item listener.
        callbackGetAllSubCommodity = service.getAllSubCategory(null,0,  200).also {
            it.enqueue(object: Callback<CategorySchema> {
                override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                    if(response.isSuccessful) {
                        var body = response.body()!!
                        if(body != null && body.statusCode == 200 && body.data!!.size != 0) {
                            var arr_category = body.data!!

                            var only_category = ArrayList<String>()
                            arr_category.forEach {
                                only_category.add(it.name.toString())
                            }

                            Log.e("arr_category", " 2 => "+only_category.size)
                            var adapter = ArrayAdapter<Any?>(activity, android.R.layout.simple_list_item_1, only_category as List<Any?>)
                            binding.inputTag.setAdapter(adapter)

                            binding.inputTag.setOnItemClickListener { parent, view, position, id ->
                                var tmpTag = parent.getItemAtPosition(position) as String
                                arr_category.forEach {
                                    if(it.name.equals(tmpTag, true)) {
                                        var is_tag_ok = activity.tag.any { it2 -> it2.category_id == it.id }
                                        if (!is_tag_ok) {
                                            var new = EditThreadTag()
                                            new.id = 0
                                            new.category_id = it.id
                                            new.value = it.name

                                            activity.param_tag_thread.add(new)

                                            binding.inputTag.setText("")
                                            setTag(tmpTag)
                                        } else {
                                            binding.inputTag.setText("")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                }
            })
        }
    }

    companion object {
        /**
         * Factory with no arguments; all inputs come from the host EditThreadActivity.
         */
        fun newInstance() = EditCategoryThreadFragment()
    }
}
