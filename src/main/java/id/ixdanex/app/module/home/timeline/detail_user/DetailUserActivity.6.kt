package id.ixdanex.app.module.home.timeline.detail_user

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.adapter.AdapterTimelineContentCategory
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.module.home.forum.report.DialogReportThreadDetailUserFragment
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportTimelineDetailUserFragment
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportUserFragment
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity

class DetailUserActivity : BaseActivity(), AdapterCallbackInterface {
    private var friend_confirmed = 0
    /**
     * Matches the category ids built in loadContentCategory: 1 timeline, 2 thread, 3 photo.
     */
    private var loadContentType = 1 //1 timeline, 2 thread, 3 photo
    private var loginUser: User? = null
    private var userProfile: UserProfile? = null

    /**
     * Rebuilds the three tabs from scratch and resets loadContentType to 1, so the selected tab
     * (id 1) and the loaded type agree.
     */
    fun loadContentCategory() {
        val context = this
        loadContentType = 1
        // Clears first so repeated calls never add the tabs twice.
        adapter_content_category.clear()

        val category = AdapterTimelineContentCategory(context)
        category.id = 1
        category.title = resources.getString(R.string.text_posts)
        category.select = true
        adapter_content_category.add(category)

        val category_thread = AdapterTimelineContentCategory(context)
        category_thread.id = 2
        category_thread.title = resources.getString(R.string.text_thread)
        category_thread.select = false
        adapter_content_category.add(category_thread)

        val category_photo = AdapterTimelineContentCategory(context)
        category_photo.id = 3
        category_photo.title = getString(R.string.text_photo)
        category_photo.select = false
        adapter_content_category.add(category_photo)
    }

    /**
     * Only the two buttons close this dialog, since setCancelable(false) blocks back-press and
     * outside taps.
     */
    fun showDialogBlockUser(user_id: Long){
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val alertLayout = inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
        builder.setView(alertLayout)

        val buttonCancel = alertLayout.findViewById<TextView>(R.id.buttonCancel)
        val buttonBlock = alertLayout.findViewById<TextView>(R.id.buttonBlock)
        val alert = builder.create()

        buttonBlock.setOnClickListener {
            // Dismisses before blocking, so the dialog is gone whatever blockUser then does.
            alert.dismiss()
            blockUser(user_id)
        }
        buttonCancel.setOnClickListener {
            alert.dismiss()
        }
        alert.setCancelable(false)
        alert.show()
        val window = alert.window
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )


    }
    /**
     * A null value is ignored for every type.
     */
    override fun onMethodCallback(type: String, value: Long?) {
        // This check is separate from the else-if chain below; "block_user" still runs through
        // that chain, where nothing matches it.
        if (type == "block_user"){
            if (value!=null) {
                showDialogBlockUser(value)
            }
        }

        if (type == "add_friend_recommendation"){
            if (value!=null) {
                Toast.makeText(this, "Teman "+value+" ditambahkan", Toast.LENGTH_SHORT).show()
            }

        }
        else if (type == "report_timeline"){
            if (value!=null) {
                val mSelectList = ArrayList<String>()
                // The report dialogs take an ArrayList, so the string array is copied into one.
                val categoryList = resources.getStringArray(R.array.report_timeline_desc)

                for (i in categoryList) mSelectList.add(i)
                showDialogReportTimeline(value, mSelectList)

            }

        }else if (type == "report_thread") {
            if (value!=null) {
                val mSelectList = ArrayList<String>()
                val categoryList = resources.getStringArray(R.array.report_timeline_desc)

                for (i in categoryList) mSelectList.add(i)
                showDialogReportThread(value, mSelectList)
            }

        }else if (type == "like_timeline_status") {
            if (value!=null) {
                likeTimeline(value)
            }
        }
    }

    /**
     * state is not read; only the type and a non-null value decide the action.
     */
    override fun onMethodCallback(type: String, value: Long?, state: String?) {

        if (type == "up_vote") {
            if (value!=null) {
                upVoteThread(value)
            }

        }else if(type == "down_vote") {
            if (value!=null) {
                downVoteThread(value)
            }

        }
    }

    /**
     * Menu order is add friend, share, report, block. Add friend needs a known login id, a
     * different profile and friend_confirmed == 0. Block needs a known login id and a different
     * profile. Share and report are always listed.
     */
    fun showDialogMoreOption(id_user: Long){
        val context = this
        val dialog = BottomSheetDialog(context)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = CustomDialogMoreBinding.inflate(inflater)
        dialog.setContentView(binding.getRoot())

        val itemAdapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapterData = FastAdapter.with(itemAdapter)
        binding.revListData.layoutManager = LinearLayoutManager(context)
        binding.revListData.adapter = fastAdapterData
        binding.revListData.isNestedScrollingEnabled = false

        var menu: AdapterMoreOption

        if (loginUser?.id!=null
            && (loginUser?.id != id_user) && (friend_confirmed==0)
        ) {
            menu = AdapterMoreOption(context)
            menu.id = 1
            menu.icon = R.drawable.ic_add_user
            menu.title = "Tambahkan Teman"
            itemAdapter.add(menu)
        }

        menu = AdapterMoreOption(context)
        menu.id = 5
        menu.icon = R.drawable.ic_share2
        menu.title = "Bagikan Profil"
        menu.color = R.color.grey_darker
        itemAdapter.add(menu)

        menu = AdapterMoreOption(context)
        menu.id = 3
        menu.icon = R.drawable.ic_info
        menu.title = "Laporkan"
        itemAdapter.add(menu)

        if (loginUser?.id!=null) {
            if (loginUser?.id != id_user){
                menu = AdapterMoreOption(context)
                menu.id = 4
                menu.icon = R.drawable.ic_baseline_delete_24
                menu.title = "Blokir Akun Ini"
                menu.color = R.color.red_dark
                itemAdapter.add(menu)
            }


        }


        // Every tap closes the sheet first. Only ids 3 (report) and 4 (block) open a further
        // dialog here.
        fastAdapterData.onClickListener = { _, _, item, _ ->
            dialog.dismiss()
            when (item.id) {
                3L -> {
                    val mSelectList = ArrayList<String>()
                    val categoryList = resources.getStringArray(R.array.report_timeline_desc)

                    for (i in categoryList) mSelectList.add(i)
                    showDialogReportUser(id_user, mSelectList)
                }
                4L -> showDialogBlockUser(id_user)
            }
            false
        }
        dialog.show()
        val window = dialog.getWindow()
        window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
    }

    fun showDialogReportUser(user_id: Long, report_desc: java.util.ArrayList<String>) {
        val dialog = TimelineDialogReportUserFragment.newInstance(
            user_id,
            report_desc
        )
        dialog!!.show(supportFragmentManager, "report_user")
    }
    fun showDialogReportTimeline(timeline_id: Long, report_desc: java.util.ArrayList<String>) {
        val dialog = TimelineDialogReportTimelineDetailUserFragment.newInstance(timeline_id, report_desc)
        dialog!!.show(supportFragmentManager, "report_timeline")
    }
    fun showDialogReportThread(thread_id: Long, report_desc: java.util.ArrayList<String>) {
        val dialog = DialogReportThreadDetailUserFragment.newInstance(thread_id, report_desc)
        dialog!!.show(supportFragmentManager, "report_thread")
    }

    /**
     * buttonMore uses INVISIBLE rather than GONE, so it keeps its place in the toolbar while
     * hidden.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.toolbar.buttonMore.visibility = View.INVISIBLE
        binding.buttonJoinPayment.visibility = View.GONE
    }
    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        // Set visible first, then hidden again below for profile ids 1, 2 and 3.
        binding.toolbar.buttonMore.visibility = View.VISIBLE

        // For these three profile ids both the more button and the join-payment button are hidden.
        if (userProfile?.id == 1L || userProfile?.id == 2L || userProfile?.id == 3L) {

            binding.toolbar.buttonMore.visibility = View.INVISIBLE
            binding.buttonJoinPayment.visibility = View.GONE
        }else{
            binding.buttonJoinPayment.visibility = View.VISIBLE
        }

    }
    fun showDataNotFound(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.toolbar.buttonMore.visibility = View.INVISIBLE
        binding.buttonJoinPayment.visibility = View.GONE
    }

    /**
     * Exactly one of progressBarContent, the three lists and layoutContentNotFound is visible
     * after each of these content methods.
     */
    fun showContentNotFound(stats: Int = 1){
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline.visibility = View.GONE
        binding.revListThread.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.VISIBLE

        // stats 1 and 2 give the same text. Any other value keeps whatever text was set before.
        when(stats) {
            2 -> binding.textNotFound.text = "Belum terdapat postingan"
            3 -> binding.textNotFound.text = "Belum terdapat foto"
            1 -> {
                binding.textNotFound.text = "Belum terdapat postingan"
            }
        }

    }

    fun showProgressContent(){
        binding.progressBarContent.visibility = View.VISIBLE
        binding.revListTimeline.visibility = View.GONE
        binding.revListThread.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.GONE

    }

    fun showDataTimeline(){
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline.visibility = View.VISIBLE
        binding.revListThread.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.GONE
    }
    fun showDataThread(){
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline.visibility = View.GONE
        binding.revListThread.visibility = View.VISIBLE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.GONE
    }

    fun showDataPhoto(){
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline.visibility = View.GONE
        binding.revListThread.visibility = View.GONE
        binding.revListPhoto.visibility = View.VISIBLE
        binding.layoutContentNotFound.visibility = View.GONE
    }
}
