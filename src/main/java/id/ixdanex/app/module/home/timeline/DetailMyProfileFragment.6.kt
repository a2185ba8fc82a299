package id.ixdanex.app.module.home.timeline

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelineNewComodityRole2
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.module.home.forum.report.DialogReportThreadDetailMyProfileFragment
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportTimelineDetailMyProfileFragment
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.util.ArrayList

/**
 * Profile screen for the signed-in user. Adapter rows report actions back through the two
 * onMethodCallback overloads, keyed by a type string.
 */
class DetailMyProfileFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    private lateinit var activity: TimelineActivity

    private var id_user: Long = 0
    private var username: String? = null
    private var name: String? = null

    /**
     * Request codes matched in onActivityResult. Each launch must use one of these values so its
     * result reloads the matching section.
     */
    private var REFRESH_DATA_COMMODITY = 1001
    private var REFRESH_DATA_PROFILE = 1003
    private var DETAIL_THREAD = 1004
    private var EDIT_THREAD = 1005
    private var DETAIL_TIMELINE = 1006
    private var EDIT_TIMELINE = 1007
    private var REFRESH_DATA_PHOTO = 1008

    //1 = timeline, 2=thread, 3=photo
    private var loadContentType = 1

    private var photo_profile = ""
    private var signature_photo_profile = ""
    private var photo_cover = ""
    private var signature_photo_cover = ""

    @SuppressLint("CheckResult")
    fun loadData(data: UserProfile) {
        loadContentCategory()
        id_user = data.id
        // A null username or name becomes the text "null" through the concatenation, so the name!!
        // calls below cannot throw.
        username = "" + data.username
        name = "" + data.name
        try {
            binding.name.setText(name)
            // Names over 25 characters with more than two words get a line break after every
            // second word. For example, "w1 w2 w3 w4 w5" becomes "w1 w2\nw3 w4\nw5". Longer names
            // of one or two words keep the text set above.
            if (name!!.length > 25) {
                // break the long name into lines of two words
                var iWord = 0
                var text = ""
                var nameSplit = name!!.split(" ")
                if (nameSplit.size > 2) {
                    for ((index, word) in nameSplit.withIndex()) {
                        // The last word gets no trailing space or break.
                        if (index == nameSplit.size - 1) {
                            text += word
                        } else {
                            if (iWord < 1) {
                                text += word + " "
                            } else {
                                text += word + "\n"
                            }
                        }
                        // Flips iWord between 0 and 1, so words alternate between ending with a
                        // space and ending with a line break.
                        if (iWord != 0) {
                            iWord = 0
                        } else {
                            iWord++
                        }
                    }
                    binding.name.setText(text)
                }
            }
        } catch (err: Exception) {
            binding.name.setText(name)
        }
        binding.username.setText("@" + data.username)
        binding.textInterest.setText("Aktivitas yang kamu minati")
        binding.textNewCommodity.setText("Peranan dan Kategori")
        if (!Util.isTextEmpty(data.about)) {
            binding.description.visibility = View.VISIBLE
            binding.description.setText("" + data.about)
        } else {
            // INVISIBLE keeps the description's space in the layout, unlike GONE.
            binding.description.visibility = View.INVISIBLE
        }

        // Cleared on every load, so a profile without photos does not keep the URLs from an
        // earlier load.
        photo_profile = ""
        photo_cover = ""
        signature_photo_profile = ""
        signature_photo_cover = ""
        // Type 1 fills the profile photo and type 2 the cover. If a type appears more than once,
        // the last entry wins. updated_at is passed to the loader as the signature.
        if (data.photos != null && data.photos!!.size != 0) {
            for (p in data.photos!!) {
                if (p.user_photo_type_id.toLong() == 1.toLong()) {
                    photo_profile = "" + p.url
                    signature_photo_profile = "" + p.updated_at
                }
                if (p.user_photo_type_id.toLong() == 2.toLong()) {
                    photo_cover = "" + p.url
                    signature_photo_cover = "" + p.updated_at
                }
            }
        }
        // An empty cover path falls back to the bundled placeholder drawable.
        if (!Util.isTextEmpty(photo_cover)) {
            Util.loadImage(
                activity,
                Constants.IMG_URL + photo_cover,
                binding.photoCover,
                1,
                signature_photo_cover
            )
        } else {
            Util.loadImage(
                activity,
                R.drawable.placeholder_bg_cover,
                binding.photoCover,
                10,
                "" + signature_photo_cover
            )
        }

        Util.loadCircleImage(
            activity,
            Constants.IMG_URL + photo_profile,
            binding.photo,
            signature_photo_profile
        )
        // Passes the same URL and signature as the photo above, so the activity shows the same
        // picture as this fragment.
        activity.reloadPhotoProfile(Constants.IMG_URL + photo_profile, signature_photo_profile)
        // Counts stay 0 when stats is null or a value is zero or negative.
        var counter_partner = 0
        var counter_thread = 0
        try {
            if (data.stats != null) {
                if (data.stats!!.friend > 0) {
                    counter_partner = data.stats!!.friend
                }

                try {
                    if (data.stats!!.thread > 0) {
                        counter_thread = data.stats!!.thread
                    }
                } catch (err: Exception) {
                    counter_thread = 0
                }

            }
        } catch (err: Exception) {
            counter_partner = 0
            counter_thread = 0
        }
        // The number is drawn bold in grey_darker through HTML, followed by the label string.
        binding.counterPartner.setText(
            Util.loadHtmlView(
                "<span style='color:" + resources.getColor(R.color.grey_darker) + "'><b>" + counter_partner + "</b></span> " + resources.getString(
                    R.string.text_partner
                ),
                binding.counterPartner
            )
        )
        binding.counterThread.setText(
            Util.loadHtmlView(
                "<span style='color:" + resources.getColor(R.color.grey_darker) + "'><b>" + counter_thread + "</b></span> " + resources.getString(
                    R.string.text_thread
                ),
                binding.counterThread
            )
        )

        // Every branch below shows the layout again. An empty role list shows the set-commodity
        // button and notification icon instead of role rows.
        binding.layoutNewCommodity.setVisibility(View.GONE)
        if (data.newrole.size == 0) {
            binding.layoutNewCommodity.setVisibility(View.VISIBLE)
            binding.buttonSetNewCommodity.setVisibility(View.VISIBLE)
            binding.buttonSetNewRole.setVisibility(View.GONE)
            binding.iconNotifCommodity.setVisibility(View.VISIBLE)
        } else {
            binding.layoutNewCommodity.setVisibility(View.VISIBLE)
            binding.buttonSetNewCommodity.setVisibility(View.GONE)
            binding.buttonSetNewRole.setVisibility(View.GONE)
            binding.iconNotifCommodity.setVisibility(View.GONE)

            adapter_new_commodity.clear()
            // Only the first two roles become rows. The see-all button appears when there are
            // more; with 5 roles, 2 rows are shown plus the button.
            var i = 0
            for (role in data.newrole) {
                if (i < 2) {
                    adapter_new_commodity.add(
                        AdapterTimelineNewComodityRole2(activity).apply {
                            id = role.id
                            title = role.detail?.name
                            photo = role.detail?.image
                            signature = role.updated_at
                            this.data = role.newcommodity
                        }
                    )
                    i++
                } else {
                    break
                }
            }
            if (data.newrole.size > 2) {
                binding.buttonSeeAllCommodity.setVisibility(View.VISIBLE)
            } else {
                binding.buttonSeeAllCommodity.setVisibility(View.GONE)
            }
        }
        loadCategoryPopupLayout(data)

        // The header is shown before the content request starts, so the content area loads on its
        // own.
        showData()
        when (loadContentType) {
            1 -> {
                requestDataTimeline()
            }
            2 -> {
                requestDataThread()
            }
            3 -> {
                requestDataPhotoUser()
            }
        }
    }

    /**
     * Every action needs a non-null id. Calls without one are ignored.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        when (type) {
            "report_timeline" -> {
                if (id != null) {
                    val reason = ArrayList<String>()
                    // Both timeline and thread reports offer the reasons from
                    // report_timeline_desc.
                    for (r in resources.getStringArray(R.array.report_timeline_desc)) {
                        reason.add(r)
                    }
                    showDialogReportTimeline(id, reason)
                }
            }
            "report_thread" -> {
                if (id != null) {
                    val reason = ArrayList<String>()
                    for (r in resources.getStringArray(R.array.report_timeline_desc)) {
                        reason.add(r)
                    }
                    showDialogReportThread(id, reason)
                }
            }

            "edit_timeline" -> {
                if (id != null) {
                    getTimelineDetail(id)
                }
            }

            "delete_timeline" -> {
                if (id != null) {
                    // Deletion runs only after the user confirms. The prompt dialog is dismissed
                    // first.
                    activity.showPrompt(
                        getString(R.string.text_confirmation),
                        "Apakah kamu yakin ingin menghapus postingan ini?",
                        View.OnClickListener {
                            activity.dialog!!.dismiss()
                            deleteTimelineStatus(id)
                        }
                    )
                }
            }

            "like_timeline_status" -> {
                if (id != null) {
                    likeTimeline(id)
                }
            }
        }
    }

    /**
     * Vote actions are keyed by id. Edit and delete are keyed by state.
     */
    override fun onMethodCallback(type: String, id: Long?, state: String?) {
        when (type) {
            "up_vote" -> {
                if (id != null) {
                    upVoteThread(id)
                }
            }

            "down_vote" -> {
                if (id != null) {
                    downVoteThread(id)
                }
            }

            "edit_thread" -> {
                if (state != null) {
                    getDetailThread(state)
                }
            }

            "delete_thread" -> {
                // Only state is checked here, but delete_thread also needs a non-null id, because
                // id!! runs when the user confirms.
                if (state != null) {
                    activity.showPrompt(
                        getString(R.string.text_confirmation),
                        "Apakah kamu yakin ingin menghapus thread ini?",
                        View.OnClickListener {
                            activity.dialog!!.dismiss()
                            deleteThread(id!!, state)
                        }
                    )
                }
            }
        }
    }

    /**
     * Each of these helpers leaves one of its views visible and hides the rest. Exceptions are
     * ignored, so a call made while the views are unavailable does nothing.
     */
    fun showProgress() {
        try {
            binding.progressBar.setVisibility(View.VISIBLE)
            binding.layoutData.setVisibility(View.GONE)
            binding.layoutDataNotFound.setVisibility(View.GONE)
        } catch (err: Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.setVisibility(View.GONE)
            binding.layoutData.setVisibility(View.VISIBLE)
            binding.layoutDataNotFound.setVisibility(View.GONE)
        } catch (err: Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.setVisibility(View.GONE)
            binding.layoutData.setVisibility(View.GONE)
            binding.layoutDataNotFound.setVisibility(View.VISIBLE)
        } catch (err: Exception) {
        }
    }

    /**
     * stats follows the loadContentType values. 1 and 2 share one message; any other value leaves
     * the text unchanged.
     */
    fun showContentNotFound(stats: Int = 1) {
        try {
            binding.progressBarContent.setVisibility(View.GONE)
            binding.revListTimeline.setVisibility(View.GONE)
            binding.revListThread.setVisibility(View.GONE)
            binding.revListPhoto.setVisibility(View.GONE)
            binding.layoutContentNotFound.setVisibility(View.VISIBLE)
            when (stats) {
                1 -> {
                    binding.textNotFound.setText("Belum terdapat postingan")
                }
                2 -> {
                    binding.textNotFound.setText("Belum terdapat postingan")
                }
                3 -> {
                    binding.textNotFound.setText("Belum terdapat foto")
                }
            }
        } catch (err: Exception) {
        }
    }

    fun showProgressContent() {
        try {
            binding.progressBarContent.setVisibility(View.VISIBLE)
            binding.revListTimeline.setVisibility(View.GONE)
            binding.revListThread.setVisibility(View.GONE)
            binding.revListPhoto.setVisibility(View.GONE)
            binding.layoutContentNotFound.setVisibility(View.GONE)
        } catch (err: Exception) {
        }
    }

    fun showDataTimeline() {
        try {
            binding.progressBarContent.setVisibility(View.GONE)
            binding.revListTimeline.setVisibility(View.VISIBLE)
            binding.revListThread.setVisibility(View.GONE)
            binding.revListPhoto.setVisibility(View.GONE)
            binding.layoutContentNotFound.setVisibility(View.GONE)
        } catch (err: Exception) {
        }
    }

    fun showDataThread() {
        try {
            binding.progressBarContent.setVisibility(View.GONE)
            binding.revListTimeline.setVisibility(View.GONE)
            binding.revListThread.setVisibility(View.VISIBLE)
            binding.revListPhoto.setVisibility(View.GONE)
            binding.layoutContentNotFound.setVisibility(View.GONE)
        } catch (err: Exception) {
        }
    }

    fun showDataPhoto() {
        try {
            binding.progressBarContent.setVisibility(View.GONE)
            binding.revListTimeline.setVisibility(View.GONE)
            binding.revListThread.setVisibility(View.GONE)
            binding.revListPhoto.setVisibility(View.VISIBLE)
            binding.layoutContentNotFound.setVisibility(View.GONE)
        } catch (err: Exception) {
        }
    }

    fun showDialogReportTimeline(timeline_id: Long, report_desc: ArrayList<String>) {
        // Shown on childFragmentManager, so the dialog belongs to this fragment.
        TimelineDialogReportTimelineDetailMyProfileFragment.newInstance(timeline_id, report_desc)!!.show(childFragmentManager , "report_timeline")
    }

    fun showDialogReportThread(thread_id: Long, report_desc: ArrayList<String>) {
        DialogReportThreadDetailMyProfileFragment.newInstance(thread_id, report_desc)!!.show(childFragmentManager , "report_thread")
    }

    /**
     * Only RESULT_OK triggers a refresh. For the commodity, profile and photo codes, a RESULT_OK
     * result must carry an Intent (data!! runs), and the Intent must set isFinish. Thread and
     * timeline results reload the list only when that tab is the current one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REFRESH_DATA_COMMODITY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    getUserRole()
                }
            }
        } else if (requestCode == REFRESH_DATA_PROFILE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    getProfileUser(username)
                    getProfile()
                }
            }
        } else if (requestCode == DETAIL_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                if (loadContentType == 2) {
                    requestDataThread()
                }
            }
        } else if (requestCode == EDIT_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                if (loadContentType == 2) {
                    requestDataThread()
                }
            }
        } else if (requestCode == DETAIL_TIMELINE) {
            if (resultCode == Activity.RESULT_OK) {
                if (loadContentType == 1) {
                    requestDataTimeline()
                }
            }
        } else if (requestCode == EDIT_TIMELINE) {
            if (resultCode == Activity.RESULT_OK) {
                if (loadContentType == 1) {
                    requestDataTimeline()
                }
            }
        } else if (requestCode == REFRESH_DATA_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    // A changed primary photo reloads the whole profile. Otherwise only the photo
                    // list is requested again.
                    if (data.getBooleanExtra("isPrimaryPhoto", false)) {
                        getProfileUser(username)
                        getProfile()
                    } else {
                        requestDataPhotoUser()
                    }
                }
            }
        }
    }
}
