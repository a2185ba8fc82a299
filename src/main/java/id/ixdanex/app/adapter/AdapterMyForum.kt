/*
 * Represents one of the user's own forum threads as a FastAdapter list item, filling a view
 * binding from its public fields and turning taps into named callbacks. FastAdapter calls
 * createBinding, then bindView, which stores the binding and runs initConfig, initUI and
 * setListener in that order, while unbindView resets the vote styling. Vote, detail, edit and
 * delete actions are passed out through the optional AdapterCallbackInterface with the thread id
 * or slug, and nothing happens when that callback is null. Sharing and the more-options bottom
 * sheet are handled here from the same fields.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.ItemAdapterMyForumBinding
import id.ixdanex.app.model.Photo
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import kotlin.math.abs

/**
 * Each instance holds one thread's data and is also the list item, so the fields must be filled
 * before the adapter binds it.
 */
class AdapterMyForum(
        var context: Context,
        var adapterCallbackInterface: AdapterCallbackInterface?) : AbstractBindingItem<ItemAdapterMyForumBinding>(),
        InitializerUi {
    /**
     * Assigned only in bindView, so initUI, setListener, resetStats, setNewStatsCount and the
     * color methods must not run before the item has been bound.
     */
    lateinit var binding: ItemAdapterMyForumBinding

    var id: Long? = null
    var user_id: Long? = null
    var type_forum_id: Long? = null
    var type_forum: String? = null
    var color_type_forum: String? = null
    var name: String? = null
    var commodity: String? = null
    var sub_commodity: String? = null
    var slug_thread: String? = null
    var title: String? = null
    var content: String? = null
    var counter_comment: Long? = null
    var counter_like: Long? = null
    var counter_dislike: Long? = null
    /**
     * Unlike the other counters this is non-null with a default of 0, so initUI reads it without a
     * null check.
     */
    var counter_vote: Long = 0
    var counter_view: Long? = null
    var created_at: String? = null
    var username: String? = null
    var signature: String? = null
    var user_photo: String? = null
    var photo : ArrayList<Photo>  = ArrayList()
    var isVotedByMe: Boolean = false
    /**
     * Read only when isVotedByMe is true: 1 selects the up-vote look and 2 the down-vote look.
     */
    var thread_vote_type_id: Long? = 0
    var status_id: Int? = 0

    var isTextExpanded: Boolean = false

    /**
     * FastAdapter uses this id as the view type, so every AdapterMyForum shares one recycled
     * layout type.
     */
    override val type: Int
        get() = R.id.item_adapter_my_forum

    //View adapter on recycler view
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMyForumBinding {
        val binding = ItemAdapterMyForumBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * The binding is stored before initUI and setListener run because both read this.binding
     * rather than the parameter.
     */
    override fun bindView(binding: ItemAdapterMyForumBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Resetting here keeps a recycled row from showing this thread's selected vote icons and
     * counter color.
     */
    override fun unbindView(binding: ItemAdapterMyForumBinding) {
        super.unbindView(binding)
        resetStats()
    }

    override fun initUI() {

        // The type label is removed with GONE when there is no type, so it takes no space in the
        // row.
        if (!Util.isTextEmpty(type_forum)) {
            binding.type.visibility = View.VISIBLE
            binding.type.text = "" + type_forum

            if (!Util.isTextEmpty(color_type_forum)) {
                // SRC_IN tints the label's background drawable with the thread's color while
                // keeping its shape; Color.parseColor needs a string it accepts, such as
                // "#RRGGBB".
                binding.type.background.setColorFilter(Color.parseColor(color_type_forum), PorterDuff.Mode.SRC_IN)
            }

        } else {
            binding.type.visibility = View.GONE
        }
        binding.title.text = title
        // created_at is converted from one configured date format to another by Util.convertDate.
        binding.date.text = Util.convertDate(created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF22)

        // Only the first photo is shown; its signature is passed as a string alongside the URL
        // built from Constants.IMG_URL.
        if(photo.size != 0){
            binding.layoutPhoto.visibility = View.VISIBLE
            val fullUrl = Constants.IMG_URL + photo[0].url

            Util.loadRoundedImage(context,
                fullUrl,
                binding.layoutPhoto,
                4,
                1,
                "" + photo[0].signature)
        }else{
            // INVISIBLE rather than GONE keeps the photo's space, so rows with and without photos
            // keep the same layout.
            binding.layoutPhoto.visibility = View.INVISIBLE
        }


        // The absolute value is shown, so a counter_vote of -5 displays as "5"; the counter's
        // color, not its sign, shows the vote direction.
        binding.counter.text = abs(this.counter_vote.toInt()).toString()

        if (counter_comment != null) {
            binding.counterComment.text= Util.amountAdapterBig(counter_comment.toString())

            // Above 1000 the count is replaced by whole thousands plus "rb", for example 2500
            // becomes "2rb"; exactly 1000 keeps the Util.amountAdapterBig text.
            if (counter_comment!! > 1000){
                var c :String = (counter_comment!!/1000).toString()+"rb"
                binding.counterComment.text= c
            }
        }
        if (counter_view != null) {
            binding.counterView.text= Util.amountAdapterBig(counter_view.toString())

            if (counter_view!! > 1000){
                var v :String = (counter_view!!/1000).toString()+"rb"
                binding.counterView.text= v
            }
        }

        // When voted with a type other than 1 or 2, neither branch runs and the icons keep their
        // current state; when not voted, resetStats restores the neutral look.
        if (isVotedByMe) {
            when (thread_vote_type_id!!.toInt()) {
                1 -> {
                    setColorLike(true)
                }
                2 -> {
                    setColorDislike(true)
                }
            }
        }else{
            resetStats()
        }

        // Any other status_id leaves the status view as it was; status 1 hides it and 3 and 4 show
        // a colored label.
        when (status_id) {
            1 -> {
                binding.status.visibility = View.GONE
            }
            3 -> {
                binding.status.visibility = View.VISIBLE
                binding.status.text = "Pending"
                binding.status.setBackgroundResource(R.drawable.rounded_bg_4dp_yellow3)
                binding.status.setTextColor(context.resources.getColor(R.color.yellow4))
            }
            4 -> {
                binding.status.visibility = View.VISIBLE
                binding.status.text = "Ditolak"
                binding.status.setBackgroundResource(R.drawable.rounded_bg_4dp_red2)
                binding.status.setTextColor(context.resources.getColor(R.color.red_dark))
            }
        }

    }

    override fun setListener() {

        // These listeners only report the vote with the thread id; the row's icons and counter are
        // not changed here, and setColorLike, setColorDislike and setNewStatsCount exist for
        // updating them afterwards.
        binding.layoutLike.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (adapterCallbackInterface != null) {
                    adapterCallbackInterface!!.onMethodCallback("up_vote", id)
                }
            }
        })

        binding.layoutDislike.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (adapterCallbackInterface != null) {
                    adapterCallbackInterface!!.onMethodCallback("down_vote", id)
                }
            }
        })

        binding.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                showDialogMoreOption(id)
            }
        })

        binding.buttonShare.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The analytics event is sent only in production builds, while the share itself
                // always runs with the username and the forum URL joined with slug_thread.
                if (Constants.IS_PRODUCTION) {
                    val bundle = Bundle()
                    bundle.putString("item_id", "" + id)
                    Util.sendDataToFirebase(context, bundle, "share_thread")
                }
                Util.shareText(context, "" + username, null, Constants.FORUM_URL + slug_thread)
            }
        })

    }

    /**
     * A new bottom sheet and adapter are built on every call, so nothing from an earlier dialog is
     * reused.
     */
    fun showDialogMoreOption(id_thread: Long?) {

        var bottomDialog = BottomSheetDialog(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bindingDialog = CustomDialogMoreBinding.inflate(inflater)
        val viewDialog = bindingDialog.root
        bottomDialog.setContentView(viewDialog)

        // The four options use ids 1 to 4, which the click listener below maps to detail, edit,
        // share and delete.
        val itemAdapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(itemAdapter)


        bindingDialog.revListData.layoutManager = LinearLayoutManager(context)
        bindingDialog.revListData.adapter = fastAdapter
        bindingDialog.revListData.isNestedScrollingEnabled = false

        var itemView1 = AdapterMoreOption(context)
        itemView1.id = 1
        itemView1.icon = R.drawable.ic_eye_on
        itemView1.title = "Lihat Detail"
        itemAdapter.add(itemView1)

        var itemView2 = AdapterMoreOption(context)
        itemView2.id = 2
        itemView2.icon = R.drawable.ic_writing
        itemView2.title = "Edit"
        itemAdapter.add(itemView2)

        var itemView3 = AdapterMoreOption(context)
        itemView3.id = 3
        itemView3.icon = R.drawable.ic_share_forum
        itemView3.title = "Bagikan"
        itemAdapter.add(itemView3)

        var itemView4 = AdapterMoreOption(context)
        itemView4.id = 4
        itemView4.icon = R.drawable.ic_delete
        itemView4.title = "Hapus"
        // Only the delete option sets a color, marking it apart from the others.
        itemView4.color = R.color.red_dark
        itemAdapter.add(itemView4)

        //add listener
        fastAdapter.onClickListener =
                { _: View?,
                  _: IAdapter<AdapterMoreOption>,
                  item: AdapterMoreOption,
                  _: Int ->
                    bottomDialog.dismiss()

                    when (item.id!!.toInt()) {

                        1 -> {
                            if (adapterCallbackInterface != null) {
                                // Detail sends no id, only the slug, while edit and delete send
                                // id_thread.
                                adapterCallbackInterface!!.onMethodCallback("detail_thread", null, slug_thread)
                            }
                        }
                        2 -> {
                            if (adapterCallbackInterface != null) {
                                adapterCallbackInterface!!.onMethodCallback("edit_thread", id_thread, slug_thread)
                            }
                        }
                        3 -> {
                            if (Constants.IS_PRODUCTION) {
                                val bundle = Bundle()
                                // The analytics bundle uses the item's own id field, not
                                // id_thread; from buttonMore both hold the same value.
                                bundle.putString("item_id", "" + id)
                                Util.sendDataToFirebase(context, bundle, "share_thread")
                            }
                            Util.shareText(context, "" + username, null, Constants.FORUM_URL + slug_thread)
                        }
                        4 -> {
                            if (adapterCallbackInterface != null) {
                                adapterCallbackInterface!!.onMethodCallback("delete_thread", id_thread,)
                            }
                        }
                    }
                    false
                }

        bottomDialog.show()
        val window = bottomDialog.window
        // The window is read after show, and its background is made transparent so only the dialog
        // layout's own background is visible.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * Left empty, but still called first from bindView.
     */
    override fun initConfig() {

    }
    /**
     * Updates only the counter text, with the same absolute-value rule as initUI; icon and color
     * states are left unchanged.
     */
    fun setNewStatsCount(counter:Long){
        binding.counter.text = abs(counter.toInt()).toString()
    }

    fun resetStats(){
        binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
        binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
        binding.counter.setTextColor(context.resources.getColor(R.color.grey_dark))
    }
    /**
     * Passing false does nothing; it does not reset the icons, which is what resetStats is for.
     */
    fun setColorLike(stats:Boolean){
        if (stats){
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote_selected)
            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
            binding.counter.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }
    }
    fun setColorDislike(stats:Boolean){
        if (stats){
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote_selected)
            binding.counter.setTextColor(context.resources.getColor(R.color.red_dark))
        }
    }

}
