/*
 * Drives the step of thread creation where the user picks a thread type, topics, free-text tags,
 * an attached product and whether to show their store. Every choice is written into fields of the
 * host CreateThreadActivity (thread_type_id, tag, selected_product, isAttahStore), usually
 * followed by activity.checkCondition(). onCreateView calls initConfig, initUI and setListener in
 * that order, because initUI binds the adapters and reads Realm, and both are created in
 * initConfig. Topics, products and a newly created store come back through onActivityResult.
 * Autocomplete tags come from two network requests that install the same selection handling.
 * Pending calls are cancelled in onDestroy, and Realm is closed in onDestroyView.
 */
package id.ixdanex.app.module.home.forum.create_thread

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ArrayAdapter
import android.widget.LinearLayout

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
import id.ixdanex.app.model.Thread.create.CreateThreadTag
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.module.home.forum.AttachProductForumActivity
import id.ixdanex.app.module.home.forum.SeeAllTopicMultipleActivity
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.io.Serializable
import java.math.BigDecimal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The InitializerUi methods initConfig, initUI and setListener are not called by the framework;
 * onCreateView calls them in sequence.
 */
class ChooseCategoryThreadFragment : Fragment(), InitializerUi {

    /**
     * Nullable backing field for the view binding; it is set to null at the end of onDestroy.
     */
    private var _binding: FragmentChooseCategoryThreadBinding? = null
    /**
     * Non-null accessor that throws once _binding has been cleared, so callbacks that run late and
     * reach binding fail at this point.
     */
    private val binding get() = _binding!!

    lateinit var service: APIHelper
    lateinit var realm: Realm

    /**
     * Host activity that holds all the shared selection state; it is assigned in onCreateView
     * before any other method here runs.
     */
    private lateinit var activity: CreateThreadActivity
    lateinit var adapter_thread_type: ItemAdapter<AdapterThreadType>
    lateinit var adapter_forum_topic: ItemAdapter<AdapterForumTopic>
    /**
     * Declared with a star type, so setListener casts it back to FastAdapter<AdapterThreadType>
     * before it attaches the click listener.
     */
    lateinit var fastAdapter: FastAdapter<*>
    lateinit var fastAdapterTopic: FastAdapter<AdapterForumTopic>
    /**
     * A null value means the user has no store. It hides the store section and blocks thread type
     * 2, and it is reloaded after CreateStoreActivity returns RESULT_OK.
     */
    var storeUser: Store? = null


    /**
     * Kept so that onDestroy can cancel the request if it is still pending.
     */
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackGetAllSubCommodity: Call<CategorySchema>? = null


    /**
     * Counter for chip view ids: the first chip gets id 1 and the second gets id 2, because setTag
     * uses tmp_tag_id + 1 and then increments it.
     */
    var tmp_tag_id: Int = 0

    /**
     * Request codes that onActivityResult compares with requestCode, together with
     * Constants.ATTACHMENT_PRODUCT.
     */
    var PICK_TOPIC = 103
    var CODE_STORE = 100

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChooseCategoryThreadBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // CreateThreadActivity.
        activity = getActivity() as CreateThreadActivity

        // The order matters: adapters and Realm must exist before initUI attaches them and
        // loadCategory queries ThreadTypeDb.
        initConfig()
        initUI()
        setListener()


        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Realm is only read during initUI through loadCategory, so closing it when the view goes
        // away ends its use by this fragment.
        realm.close()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels requests that are still in flight, so their onResponse handlers do not reach a
        // cleared binding.
        callbackGetCommodity?.cancel()
        callbackGetAllSubCommodity?.cancel()
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        // The !! makes setup throw if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(activity)!!
        realm = Realm.getDefaultInstance()
        storeUser = IxdanexApplication.getInstance(activity).storeUser
        adapter_thread_type = ItemAdapter()
        // Each ItemAdapter is wrapped in its own FastAdapter: one for the thread-type list and one
        // for the topic chips.
        fastAdapter = FastAdapter.with(adapter_thread_type)
        adapter_forum_topic = ItemAdapter()
        fastAdapterTopic = FastAdapter.with(adapter_forum_topic)
    }

    override fun initUI() {

        // The store section stays hidden until a type other than 2 is selected while the user has
        // a store.
        binding.layoutStore.visibility = View.GONE

        binding.revListCategory.layoutManager = LinearLayoutManager(activity)
        binding.revListCategory.adapter = fastAdapter
        binding.revListCategory.isNestedScrollingEnabled = false

        // Topic items flow left to right in rows and wrap onto new lines, and items in a row
        // stretch to the same height.
        var manager = FlexboxLayoutManager(activity).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.STRETCH
        }
        binding.revListTopic.layoutManager = manager
        binding.revListTopic.adapter = fastAdapterTopic
        binding.revListTopic.isNestedScrollingEnabled = false


        // The prompt is rendered as HTML, with the second span coloured grey_dark by inserting the
        // resolved colour value into the style attribute.
        binding.textTopic.text = Util.loadHtmlView("Topik apa yang dibahas pada postingan ini? <span style=\'color:${resources.getColor(R.color.grey_dark)}\'>Kamu dapat memilih lebih dari satu</span>", binding.textTopic)


        // Store header fields are filled only when a store exists; otherwise they keep their
        // layout defaults.
        storeUser?.let {
            it.store_type?.let { storeType ->
                var id = storeType.id
                // A store_type id other than 1 shows the store-type name and badge; id 1 hides
                // that block.
                if(id != 1){
                    binding.storeInfo.visibility = View.VISIBLE

                    binding.storeType.text = it.store_type?.name
                    val urlBadge = "${Constants.IMG_URL}${it.store_type?.image}"
                    // The badge is loaded with an empty last argument, while the store photo below
                    // passes photo.updated_at in the same position.
                    Util.loadCircleImage(activity,urlBadge, binding.storeBadge,"")
                }else{
                    binding.storeInfo.visibility = View.GONE
                }
            }


            val url = "${Constants.IMG_URL}${it.photo?.url}"
            Util.loadCircleImage(activity,url, binding.storePhoto, "${it.photo?.updated_at}")
            binding.storeName.text = it.name
            binding.storeDesc.text = it.description
        }

        // Runs after both lists are attached, so the thread types read from Realm appear at once.
        loadCategory()
    }

    /**
     * Thread-type tapping has three branches. Tapping a selected item deselects it. Type 2 needs
     * isPremium, a plan_tier_id above 1 and not 4, and a store. Any other type is selected
     * directly. isPrompt records whether the selection changed, so the other items are only
     * cleared in that case. For example, with isPremium, tier 3 and a store, type 2 is selected.
     * With tier 4, or tier 1, the premium dialog appears instead.
     */
    override fun setListener() {
        (fastAdapter as FastAdapter<AdapterThreadType>).onClickListener = { _, _, model, _ ->
            var isPrompt = false
            if (model.isSelect) {
                // Deselecting clears thread_type_id to an empty string and hides both the product
                // and the store sections.
                isPrompt = true
                model.setStatus(false)
                activity.thread_type_id = ""
                activity.checkCondition()

                binding.layoutAttachProduct.visibility = View.GONE
                binding.layoutStore.visibility = View.GONE
            } else if (model.id?.toInt() == 2) {
                if (activity.isPremium) {
                    // The same tier test appears in loadCategory, where it sets isPremium on each
                    // model.
                    if (activity.plan_tier_id >1 && activity.plan_tier_id!=4L) {
                        

                        // Without a store, the type is left unselected and the user is offered
                        // CreateStoreActivity. After it returns, the user has to tap the type
                        // again.
                        if (storeUser != null) {
                            isPrompt = true
                            model.setStatus(true)
                            activity.thread_type_id = model.id.toString()
                            activity.checkCondition()

                            binding.layoutAttachProduct.visibility = View.VISIBLE
                            binding.layoutStore.visibility = View.GONE
                        } else {
                            // The confirm callback dismisses the host's dialog before starting
                            // CreateStoreActivity for result CODE_STORE.
                            activity.showPrompt(getString(R.string.text_confirmation),getString(R.string.text_you_dont_have_store2)){
                                activity.dialog!!.dismiss()
                                startActivityForResult(Intent(activity, CreateStoreActivity::class.java), CODE_STORE)
                            }
                        }
                        
                    }else{
                        // isPrompt stays false in both premium-dialog paths, so the current
                        // selection is left as it was.
                        activity.showDialogPremium(activity.isWaitingPayment)
                    }
                }else{
                    activity.showDialogPremium(activity.isWaitingPayment)
                }
            } else {
                // Any other type hides the product section, and it shows the store section only
                // when storeUser is non-null.
                isPrompt = true
                binding.layoutAttachProduct.visibility = View.GONE
                binding.layoutStore.visibility = View.GONE
                model.setStatus(true)
                activity.thread_type_id = model.id.toString()
                activity.checkCondition()

                if (storeUser != null) {
                    binding.layoutStore.visibility = View.VISIBLE
                }

            }

            if (isPrompt) {
                // Enforces single selection: once the selection changes, every item with a
                // different id is set to false. On deselection the tapped item was already
                // cleared, so no item stays selected.
                for (m in adapter_thread_type.adapterItems) {
                    if (m.id != model.id) {
                        m.setStatus(false)
                    }
                }
            }


            true
        }


        // The chosen product comes back in onActivityResult under Constants.ATTACHMENT_PRODUCT.
        binding.buttonAttachProduct.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(activity, AttachProductForumActivity::class.java)
                startActivityForResult(intent, Constants.ATTACHMENT_PRODUCT)
            }
        })

        // Removing the attached product clears it on the host, shows the attach button again and
        // re-runs checkCondition.
        binding.buttonCloseAttachProduct.setOnClickListener {
            activity.selected_product = null
            binding.layoutAttachedProduct.visibility = View.GONE
            binding.buttonAttachProduct.visibility = View.VISIBLE
            activity.checkCondition()
        }


        // The store starts as not attached, with a grey overlay, until the user taps the yes
        // option.
        setAttachStore(false)
        binding.layoutCheckboxYesAttachStore.setOnClickListener {
            setAttachStore(true)
        }
        binding.layoutCheckboxNoAttachStore.setOnClickListener {
            setAttachStore(false)

        }


        // Tapping a topic removes the first host tag whose category_id equals the topic id, then
        // removes the topic at the tapped position. Entries with a null category_id are skipped,
        // and a null entry in the list throws at item!!.
        fastAdapterTopic.onClickListener = { v, adapter, model, positon ->
            loop@for(item in activity.tag){
                if(item!!.category_id == null ) continue@loop

                if(item!!.category_id==model.id?.toInt()){
                    activity.tag.remove(item)
                    break@loop
                }
            }

            adapter_forum_topic.remove(positon)

            true
        }

        // The button collects the currently deletable topics as ThreadTagDb objects and shows
        // loading. After 500 ms it dismisses the dialog and opens SeeAllTopicMultipleActivity with
        // the current selection under "saved_topic", so the picker can pre-check them.
        binding.buttonPickTopic.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                activity.showLoading()

                var list = ArrayList<ThreadTagDb>()
                for(item in adapter_forum_topic.adapterItems){
                    // Only items with isDeleteable == true are sent. onActivityResult sets this
                    // flag on every topic it adds.
                    if(item.isDeleteable==true){
                        var tag = ThreadTagDb().apply {
                            this.setId(item.id?.toInt())
                            this.setName(item.title)
                        }
                        list.add(tag)
                    }
                }

                val handler = Handler()
                handler.postDelayed({
                    activity.checkDialogDismissable(activity.dialog)
                    // The dialog is dismissed before this check, so loading ends even when the
                    // fragment is no longer added and no activity is launched.
                    if (!isAdded) return@postDelayed
                    val intent = Intent(activity, SeeAllTopicMultipleActivity::class.java)
                    intent.putExtra("saved_topic", list as Serializable)
                    startActivityForResult(intent, PICK_TOPIC)
                }, 500)
            }
        })

    }

    /**
     * Yes shows the check icon on the yes option, sets isAttahStore to true, hides the grey
     * overlay and removes the filters. No does the reverse and desaturates the store photo and
     * badge.
     */
    fun setAttachStore(isAttach:Boolean){
        if(isAttach==true){
            binding.checkBoxYesAttachStore.setBackgroundResource(R.drawable.ic_check_circle)
            binding.checkBoxNoAttachStore.setBackgroundResource(R.drawable.ic_circle_outline)
            activity.isAttahStore = true

            binding.greyBackground.visibility = View.GONE
            binding.storePhoto.colorFilter = null
            binding.storeBadge.colorFilter = null
        }else{
            binding.checkBoxYesAttachStore.setBackgroundResource(R.drawable.ic_circle_outline)
            binding.checkBoxNoAttachStore.setBackgroundResource(R.drawable.ic_check_circle)
            activity.isAttahStore = false

            binding.greyBackground.visibility = View.VISIBLE
            val matrix = ColorMatrix()
            // A saturation of 0 turns the images grayscale.
            matrix.setSaturation(0f) //0 means grayscale

            // The same filter instance is applied to both image views.
            val cf: ColorFilter = ColorMatrixColorFilter(matrix)
            binding.storePhoto.colorFilter = cf
            binding.storeBadge.colorFilter = cf
        }
    }


    /**
     * Builds one AdapterThreadType for each ThreadTypeDb row stored in Realm, copying id, name and
     * description. It appends without clearing, so a second call would add every row again. With
     * no rows, the list stays empty.
     */
    fun loadCategory(){
        var query = realm.where(
                ThreadTypeDb::class.java
        )

        var result = query.findAll()
        if (result.size != 0) {
            for (item in result) {

                var model = AdapterThreadType(activity)
                model.id = item.getId()
                model.title = item.getName()
                model.description = item.getDescription()

                // Marks every model as premium when the host user is premium with a plan_tier_id
                // above 1 and not 4. For example, tier 2 marks them, while tier 4 does not.
                if(activity.isPremium) {
                    if (activity.plan_tier_id > 1 && activity.plan_tier_id!=4L) {
                        model.isPremium = true
                    }
                }

                adapter_thread_type.add(model)
            }
        }
    }


    /**
     * Creates a chip for a free-text tag and adds it to chipTag. Closing the chip removes the
     * matching host tag by value and fades the chip out before removing it.
     */
    fun setTag(tag: String) {
        // layout inflater for inflating our layout
        val layoutInflater: LayoutInflater = layoutInflater

        // inflate the layout
        val chip: Chip =
                layoutInflater.inflate(
                        R.layout.item_adapter_chip_tag_thread,
                        null,
                        false
                ) as Chip

        // Setting id to chip
        chip.id = tmp_tag_id + 1

        // set texts
        chip.text = tag

        /**
         * To set Chip's close icon's tint color
         */
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_pressed)
        )
        // All four state entries map to red_dark, so the close icon is red_dark in every listed
        // state.
        val colors = intArrayOf(
                ContextCompat.getColor(activity, R.color.red_dark),
                ContextCompat.getColor(activity, R.color.red_dark),
                ContextCompat.getColor(activity, R.color.red_dark),
                ContextCompat.getColor(activity, R.color.red_dark),
        )
        val myList =
                ColorStateList(states,colors)
        // The chip background is a single blue4 colour with no per-state variation.
        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.blue4)))

        chip.setCloseIconTint(
                myList
        )
        binding.chipTag.addView(chip)

        tmp_tag_id++

        chip.setOnCloseIconClickListener { view ->
            loop@ for(item in activity.tag){
                // Tags with a null value are skipped; a null entry in the list throws at item!!.
                if(item!!.value==null) continue@loop

                // Compares the tag value with the chip text ignoring case, and removes only the
                // first match.
                if(item!!.value.equals(chip.text.toString(),true)){
                    activity.tag.remove(item)
                    break@loop
                }
            }

            // Fades the chip from fully opaque to transparent over 200 ms.
            val hyperspaceJumpAnimation: Animation =
                    AlphaAnimation(1.0f, 0.0f).apply {
                        duration = 200
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(p0: Animation?) {
                            }

                            override fun onAnimationEnd(p0: Animation?) {
                                // Removing the chip only in onAnimationEnd lets the fade finish
                                // first; this uses binding, so it needs the view to still exist.
                                binding.chipTag.removeView(view)
                            }

                            override fun onAnimationRepeat(p0: Animation?) {
                            }

                        })
                    }
            view.startAnimation(hyperspaceJumpAnimation)


        }
    }


    /**
     * For each topic currently listed, removes at most one host tag with the same category id. It
     * runs before the topic list is replaced, so old topic tags are not kept alongside the new
     * ones.
     */
    private fun removeTopicTags() {
        for (topic in adapter_forum_topic.adapterItems) {
            val item = activity.tag.firstOrNull { it != null && it.category_id != null && it.category_id == topic.id?.toInt() }
            if (item != null) activity.tag.remove(item)
        }
    }

    /**
     * Dispatches on requestCode; only RESULT_OK changes any state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_TOPIC) {
            if (resultCode == Activity.RESULT_OK) {
                // The cast is unchecked. A missing extra gives null.
                val tag = data?.getSerializableExtra("saved_topic") as ArrayList<ThreadTagDb>?
                removeTopicTags()
                // A non-null empty list just clears the topics. Any other result goes to the else
                // branch, which dereferences the list with !!.
                if(tag != null && tag.size==0){
                    adapter_forum_topic.clear()
                    activity.checkCondition()
                }else{
                    adapter_forum_topic.clear()


                    // Each returned topic becomes both a deletable topic item and a
                    // CreateThreadTag holding its id and name. For example, three picked topics
                    // add three items and three host tags.
                    for (item in tag!!) {
                        val model = AdapterForumTopic(activity)

                        model.id = item.getId()?.toLong()
                        model.title = item.getName()
                        model.isDeleteable = true

                        adapter_forum_topic.add(
                                model
                        )

                        val category = CreateThreadTag()
                        category.category_id = item.getId()
                        category.value = item.getName()

                        activity.tag.add(category)

                    }

                    activity.checkCondition()
                }

            }
        }else if(requestCode == CODE_STORE){
            if(resultCode == Activity.RESULT_OK){
                // Only the field is refreshed here, so the next tap on type 2 finds the new store.
                storeUser = IxdanexApplication.getInstance(activity).storeUser
            }
        }else if(requestCode == Constants.ATTACHMENT_PRODUCT){
            if(resultCode == Activity.RESULT_OK){
                if(data?.getSerializableExtra("product") != null) {
                    val storeProduct = data?.getSerializableExtra("product") as ResponseProduct?

                    storeProduct?.let {
                        activity.selected_product = it
                        activity.checkCondition()

                        binding.layoutAttachedProduct.visibility = View.VISIBLE
                        binding.buttonAttachProduct.visibility = View.GONE

                        // Wholesale label and discount views are hidden first, and the branches
                        // below show only what applies.
                        binding.labelGrosir.visibility = View.GONE

                        binding.priceNormal.visibility = View.GONE
                        binding.discount.visibility = View.GONE

                        binding.nameProduct.text = storeProduct.title


                        // For product_type_id 2, price and alt_price form a range. If both are
                        // non-zero, it shows "<text_idr> min - max/unit". If only one is non-zero,
                        // it shows that one. If both are zero, it shows a dash. Both prices use
                        // !!, so a null value throws.
                        if (storeProduct.product_type_id == 2) {
                            binding.labelGrosir.visibility = View.VISIBLE
                            val unitName = storeProduct.unit?.name
                            val min = storeProduct.price!!.toLong()
                            val max = storeProduct.alt_price!!.toLong()
                            var price = ""
                            if (min != 0.toLong() && max != 0.toLong()) {
                                price =
                                        "${getString(R.string.text_idr)} ${Util.amountAdapterBig(min.toString() + "")} - ${Util.amountAdapterBig(max.toString() + "")}/${unitName}"
                            } else if (min != 0.toLong()) {
                                price =
                                        "${getString(R.string.text_idr)} ${Util.amountAdapterBig(min.toString() + "")}/${unitName}"
                            } else if (max != 0.toLong()) {
                                price =
                                        "${getString(R.string.text_idr)} ${Util.amountAdapterBig(max.toString() + "")}/${unitName}"
                            } else {
                                price = "${getString(R.string.text_idr)} - /${unitName}"
                            }
                            binding.priceProduct.text = price
                        } else {
                            binding.labelGrosir.visibility = View.GONE
                            // discount uses !!, so a null value throws; any value above 0.0 takes
                            // the discount layout.
                            val isDiscount = storeProduct.discount!!> 0.0
                            var price =
                                    "${getString(R.string.text_idr)}${Util.amountAdapterBig(storeProduct.price)}"
                            var unit = ""
                            if (storeProduct.unit != null) {
                                unit = " / ${storeProduct.unit?.name}"
                            }


                            // For packet products, the price is multiplied by min_purchase unless
                            // that value is missing or "0". For example, price 5000 with
                            // min_purchase "3" shows 15000, with the unit written as " /3
                            // unitname".
                            var qty = "1"

                            if (storeProduct.packet == 1) {

                                if (storeProduct.min_purchase != null && storeProduct.min_purchase != "0") {
                                    qty = storeProduct.min_purchase!!
                                }
                                val bigPrice = BigDecimal(storeProduct.price)
                                val bigQty = BigDecimal(qty)
                                price = "${getString(R.string.text_idr)}${Util.amountAdapterBig(bigPrice.multiply(bigQty).toString())}"
                                unit = ""
                                if (storeProduct.unit != null) {
                                    unit = " /${Util.amountAdapterBig(qty)} ${storeProduct.unit?.name}"
                                }

                            }

                            // With a discount, normal_price is shown struck through and is
                            // multiplied by the same quantity for packets. The discount percentage
                            // is truncated to an integer, so 12.5 is shown as 12.
                            if (isDiscount) {
                                val discountPrice = "$price$unit"

                                var strikedPrice = storeProduct.normal_price
                                if (storeProduct.packet == 1) {
                                    val bigDec: BigDecimal = BigDecimal(strikedPrice)
                                    val nominalQty: BigDecimal = BigDecimal(qty)
                                    var multiplyResult: BigDecimal = bigDec.multiply(nominalQty)
                                    strikedPrice = multiplyResult.toString()
                                }

                                binding.priceNormal.visibility = View.VISIBLE
                                binding.discount.visibility = View.VISIBLE

                                binding.discount.text = "Diskon  " + Util.getNominal("${storeProduct.discount!!.toInt()}") + "%"
                                binding.priceNormal.text = "Rp ${Util.amountAdapterBig(strikedPrice)}$unit"
                                binding.priceNormal.paintFlags =
                                        binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                price = discountPrice
                            } else {
                                binding.priceNormal.visibility = View.GONE
                                binding.discount.visibility = View.GONE
                                price = "$price$unit"
                            }


                            binding.priceProduct.text = price


                        }


                        // The first entry of photos is used, but a non-null single photo field
                        // overrides it.
                        var url = ""
                        var updated_at = ""
                        if (storeProduct.photos != null) {
                            if (storeProduct.photos!!.size != 0) {
                                url = "${storeProduct.photos!![0].url}"
                                updated_at = "${storeProduct.photos!![0].updated_at}"
                            }
                        }
                        if (storeProduct.photo != null) {
                            url = "${storeProduct.photo?.url}"
                            updated_at = "${storeProduct.photo?.updated_at}"
                        }

                        val urlPhoto = "${Constants.IMG_URL}${url}"
                        Util.loadRoundedImage(activity,urlPhoto, binding.productPhoto,10,1,updated_at)
                    }
                }
            }
        }
    }






    /**
     * Requests categories with getCategory("", false, 1). Only a successful response with
     * statusCode 200 and non-empty data fills the autocomplete field and installs its selection
     * handler. Failures, other status codes and empty data leave the field unchanged. A null body
     * throws at body()!!.
     */
    fun requestCategory(){
        val call = service.getCategory("", false, 1)
        callbackGetCommodity = call
        call!!.enqueue(object : Callback<CategorySchema> {
            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {

            }

            override fun onResponse(
                    call: Call<CategorySchema>,
                    response: Response<CategorySchema>
            ) {
                if (response.isSuccessful) {
                    var wrapper = response.body()!!
                    if (wrapper.statusCode != null) {
                        if (wrapper.statusCode == 200) {
                            if (wrapper.data!!.size != 0) {
                                val arrCategory = wrapper.data!!
                                val arr_category_str = ArrayList<String>()

                                for (item in arrCategory) {
                                    arr_category_str.add(item.name.toString())
                                }
                                Log.e("arr_category", " 2 => ${arr_category_str.size}")

                                val adapter = ArrayAdapter(
                                        activity,
                                        android.R.layout.simple_list_item_1,
                                        arr_category_str.toList()
                                )
                                binding.inputTag.setAdapter(adapter) //setting the adapter data into the AutoCompleteTextView
                                // Finds the category whose name matches the selected text,
                                // ignoring case. notExist becomes true when that category id is
                                // already in activity.tag, and only when it is false is a tag
                                // added and a chip created. For example, with id 7 already
                                // present, the field is just cleared. A null tag entry throws at
                                // category!!.
                                binding.inputTag.setOnItemClickListener { parent, view, position, id ->
                                    val selected_item = parent.getItemAtPosition(position)
                                    for (item in arrCategory) {
                                        if (item.name.equals(
                                                        selected_item as String,
                                                        true
                                                )
                                        ) {
                                            var notExist = false

                                            loop@ for (category in activity.tag) {
                                                if (item.id == category!!.category_id) {
                                                    notExist = true
                                                    break@loop
                                                } else {
                                                    notExist = false
                                                }

                                            }

                                            if (!notExist) {
                                                val category = CreateThreadTag()
                                                category.category_id = item.id
                                                category.value = item.name

                                                activity.tag.add(category)
                                                binding.inputTag.setText("")
                                                setTag(selected_item)
                                            } else {
                                                binding.inputTag.setText("")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

    }


    /**
     * Same handling as requestCategory, but fed by getAllSubCategory(null, 0, 200). If both
     * requests run, the adapter and listener set by the later response replace the earlier ones.
     */
    fun requestAllSubCategory() {
        val call = service.getAllSubCategory(null, 0, 200)
        callbackGetAllSubCommodity = call
        call!!.enqueue(object : Callback<CategorySchema> {
            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {

            }

            override fun onResponse(
                    call: Call<CategorySchema>,
                    response: Response<CategorySchema>
            ) {
                if (response.isSuccessful) {
                    var wrapper = response.body()!!
                    if (wrapper.statusCode != null) {
                        if (wrapper.statusCode == 200) {
                            if (wrapper.data!!.size != 0) {
                                val arrCategory = wrapper.data!!
                                val arr_category_str = ArrayList<String>()

                                for (item in arrCategory) {
                                    arr_category_str.add(item.name.toString())
                                }
                                Log.e("arr_category", " 2 => ${arr_category_str.size}")

                                val adapter = ArrayAdapter(
                                        activity,
                                        android.R.layout.simple_list_item_1,
                                        arr_category_str.toList()
                                )
                                binding.inputTag.setAdapter(adapter) //setting the adapter data into the AutoCompleteTextView
                                binding.inputTag.setOnItemClickListener { parent, view, position, id ->
                                    val selected_item = parent.getItemAtPosition(position)
                                    for (item in arrCategory) {
                                        if (item.name.equals(
                                                        selected_item as String,
                                                        true
                                                )
                                        ) {
                                            var notExist = false

                                            loop@ for (category in activity.tag) {
                                                if (item.id == category!!.category_id) {
                                                    notExist = true
                                                    break@loop
                                                } else {
                                                    notExist = false
                                                }

                                            }

                                            if (!notExist) {
                                                val category = CreateThreadTag()
                                                category.category_id = item.id
                                                category.value = item.name

                                                activity.tag.add(category)
                                                binding.inputTag.setText("")
                                                setTag(selected_item)
                                            } else {
                                                binding.inputTag.setText("")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Creates the fragment with no arguments, because all its state comes from the host
         * activity and the application.
         */
        fun newInstance() = ChooseCategoryThreadFragment()
    }
}
