package id.ixdanex.app.module.home.timeline.detail_user

import android.os.Handler
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelineNewComodityRole2
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.module.home.forum.report.DialogReportThreadDetailMyProfileFragment
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportTimelineDetailMyProfileFragment
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.UserGuideNewPreference
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class DetailMyProfileActivity : BaseActivity(), AdapterCallbackInterface {
    private var id_user: Long = 0
    private var name: String? = null
    private var username: String = ""
    private var loadContentType: Int = 1
    private var photo_profile: String = ""
    private var signature_photo_profile: String = ""
    private var photo_cover: String = ""
    private var signature_photo_cover: String = ""

    /**
     * Dispatches adapter actions by type string. A null value or an unknown type does nothing.
     */
    override fun onMethodCallback(type: String, value: Long?) {
        when (type) {
            "like_timeline_status" -> {
                if (value != null) likeTimeline(value)
            }
            "delete_timeline" -> { // delete timeline
                if (value != null) {
                    // Deletion runs only from the positive button, after the dialog is dismissed.
                    showPrompt(getString(R.string.text_confirmation), "Apakah kamu yakin ingin menghapus postingan ini?") { v: View ->
                        // onclick positive button here
                        dialog!!.dismiss()
                        deleteTimelineStatus(value)
                    }
                }
            }
            "edit_timeline" -> { // edit timeline
                if (value != null) {
                    getTimelineDetail(value)
                }
            }
            "report_timeline" -> { // report timeline
                if (value != null) {
                    val arrayItem = ArrayList<String>()
                    for (s in resources.getStringArray(R.array.report_timeline_desc)) {
                        arrayItem.add(s)
                    }
                    showDialogReportTimeline(value, arrayItem)
                }
            }
            "report_thread" -> { // report thread
                if (value != null) {
                    val arrayItem = ArrayList<String>()
                    for (s in resources.getStringArray(R.array.report_timeline_desc)) {
                        arrayItem.add(s)
                    }
                    showDialogReportThread(value, arrayItem)
                }
            }
        }
    }

    /**
     * Votes are keyed by value. Thread edit and delete are gated on identifier.
     */
    override fun onMethodCallback(type: String, value: Long?, identifier: String?) {
        when (type) {
            "up_vote" -> {
                if (value != null) {
                    upVoteThread(value)
                }
            }
            "down_vote" -> {
                if (value != null) {
                    downVoteThread(value)
                }
            }
            "edit_thread" -> {
                if (identifier != null) {
                    getDetailThread(identifier)
                }
            }
            "delete_thread" -> {
                if (identifier != null) {
                    showPrompt(getString(R.string.text_confirmation), "Apakah kamu yakin ingin menghapus thread ini?") { v: View ->
                        // onclick positive button here
                        dialog!!.dismiss()
                        deleteThread(value!!, identifier)
                    }
                }
            }
        }
    }

    fun loadData(data: UserProfile) {
        loadContentCategory()

        id_user = data.id
        // Concatenating with "" means a null field becomes the text "null", so name is never null
        // after this point.
        username = "" + data.username
        name = "" + data.name
        try {
            binding.name.setText(name)
            // Only names longer than 25 characters with at least three words are rewrapped.
            // Shorter names keep the text set just above.
            if (name!!.length > 25) {
                var splited = name!!.split(" ")
                if (splited!!.size > 2) {
                    // long names are wrapped after every second word
                    var text = ""
                    var i = 0
                    for ((index, s) in splited.withIndex()) {
                        // "Ahmad Budiman Citra Dewanti Eko" (31 chars) becomes "Ahmad
                        // Budiman\nCitra Dewanti\nEko". The last word never gets a trailing space
                        // or break.
                        if (index == splited!!.size - 1) text += s
                        else if (i < 1) {
                            text += "$s "
                            ++i
                        }
                        else {
                            text += "$s\n"
                            i = 0
                        }
                    }
                    binding.name.text = text
                }
            }
        } catch (e: Exception) {
            // If splitting fails, the unwrapped name is shown.
            binding.name.setText(name)
        }

        binding.username.setText("@${data.username}")
        binding.textInterest.text = "Aktivitas yang kamu minati"
        binding.textNewCommodity.text = "Peranan dan Kategori"
        if (!Util.isTextEmpty(data.about)) {
            binding.description.visibility = View.VISIBLE
            binding.description.setText("" + data.about)
        } else {
            // INVISIBLE keeps the description's space in the layout.
            binding.description.visibility = View.INVISIBLE
        }

        binding.toolbar.title.setText(data.name)

        // Reset first so a reload with fewer photos does not keep the previous URLs or signatures.
        photo_profile = ""
        photo_cover = ""

        signature_photo_profile = ""
        signature_photo_cover = ""

        if (data.photos?.isNotEmpty() == true) {
            for (profile in data.photos!!) {
                // Type 1 is the profile photo and type 2 is the cover. If several entries share a
                // type, the last one wins.
                if (profile.user_photo_type_id == 1L) {
                    photo_profile = "" + profile.url
                    signature_photo_profile = "${profile.updated_at}"
                }

                if (profile.user_photo_type_id == 2L) {
                    photo_cover = "" + profile.url
                    signature_photo_cover = "${profile.updated_at}"
                }
            }
        }

        if (!Util.isTextEmpty(photo_cover)) {
            Util.loadImage(this@DetailMyProfileActivity, Constants.IMG_URL + photo_cover, binding.photoCover, 1, signature_photo_cover)
        } else {
            Util.loadImage(this@DetailMyProfileActivity, R.drawable.placeholder_bg_cover, binding.photoCover, 10,"${signature_photo_cover}")
        }

        // With no profile photo, the URL is Constants.IMG_URL alone.
        Util.Companion.loadCircleImage(this@DetailMyProfileActivity, Constants.IMG_URL + photo_profile, binding.photo, signature_photo_profile)

        var data_partner = 0
        var data_thread = 0
        // Counters stay 0 when stats is null, a count is zero or negative, or reading it throws.
        if (data.stats != null) {
            try {
                if (data.stats!!.friend > 0) data_partner = data.stats!!.friend

                try {
                    if (data.stats!!.thread > 0) data_thread = data.stats!!.thread
                } catch (e: Exception) {
                    data_thread = 0
                }
            } catch (e: Exception) {
                data_partner = 0
                data_thread = 0
            }
        }
        binding.counterPartner.text = Util.Companion.loadHtmlView("<span style='color:" + resources.getColor(R.color.grey_darker) + "'>" +
                "<b>${data_partner}</b></span> ${resources.getString(R.string.text_partner)}", binding.counterPartner)
        binding.counterThread.text = Util.Companion.loadHtmlView("<span style='color:" + resources.getColor(R.color.grey_darker) + "'>" +
                "<b>${data_thread}</b></span> ${resources.getString(R.string.text_thread)}", binding.counterThread)

        binding.layoutNewCommodity.visibility = View.GONE
        // An empty role list shows the set-commodity button and the notification icon instead of
        // the list.
        if (data.newrole.isEmpty()) {

            binding.layoutNewCommodity.visibility = View.VISIBLE
            binding.buttonSetNewCommodity.visibility = View.VISIBLE
            binding.buttonSetNewRole.visibility = View.GONE
            binding.iconNotifCommodity.visibility = View.VISIBLE

        } else {

            binding.layoutNewCommodity.visibility = View.VISIBLE
            binding.buttonSetNewCommodity.visibility = View.GONE
            binding.buttonSetNewRole.visibility = View.GONE
            binding.iconNotifCommodity.visibility = View.GONE

            // Cleared before refilling so repeated loads do not duplicate the role entries.
            adapter_new_commodity.clear()
            for (role in data.newrole) {
                val adapterTimelineNewComodityRole = AdapterTimelineNewComodityRole2(this@DetailMyProfileActivity)
                adapterTimelineNewComodityRole.setId(role.id)
                adapterTimelineNewComodityRole.setTitle(role.detail?.name)
                adapterTimelineNewComodityRole.setPhoto(role.detail?.image)
                adapterTimelineNewComodityRole.setSignature(role.updated_at)
                adapterTimelineNewComodityRole.setData(role.newcommodity)
                adapter_new_commodity.add(adapterTimelineNewComodityRole)
            }

            binding.buttonSeeAllCommodity.visibility = View.GONE
        }

        loadCategoryPopupLayout(data)
        showData()
        // Reloads the tab chosen by loadContentType (1 timeline, 2 thread, 3 photo). Any other
        // value loads nothing.
        when(loadContentType) {
            1 -> requestDataTimeline()
            2 -> requestDataThread()
            3 -> requestDataPhotoUser()
        }
    }

    /**
     * Whole-screen states: exactly one of progress, data or not-found is visible. The more button
     * is usable only with data.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.toolbar.buttonMore.visibility = View.INVISIBLE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.toolbar.buttonMore.visibility = View.VISIBLE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.toolbar.buttonMore.visibility = View.INVISIBLE
    }

    /**
     * Content-area states: exactly one of the progress bar, the three lists or the not-found
     * layout is visible.
     */
    fun showContentNotFound(type: Int = 1) {
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline.visibility = View.GONE
        binding.revListThread.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.VISIBLE
        when(type) {
            // Types 1 and 2 share the same text. Any other type keeps the previous text.
            1 -> binding.textNotFound.text = "Belum terdapat postingan"
            2 -> binding.textNotFound.text = "Belum terdapat postingan"
            3 -> binding.textNotFound.text = "Belum terdapat foto"
        }
    }

    fun showProgressContent() {
        binding.progressBarContent.visibility = View.VISIBLE
        binding.revListTimeline.visibility = View.GONE
        binding.revListThread.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.GONE
    }

    fun showDataTimeline() {
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline.visibility = View.VISIBLE
        binding.revListThread.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.GONE
    }

    fun showDataThread() {
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline.visibility = View.GONE
        binding.revListThread.visibility = View.VISIBLE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.GONE
    }

    fun showDataPhoto() {
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline.visibility = View.GONE
        binding.revListThread.visibility = View.GONE
        binding.revListPhoto.visibility = View.VISIBLE
        binding.layoutContentNotFound.visibility = View.GONE
    }

    fun showDialogReportTimeline(timeline_id: Long, report_desc: ArrayList<String>) {
        val newFragment = TimelineDialogReportTimelineDetailMyProfileFragment.Companion.newInstance(timeline_id, report_desc)
        newFragment!!.show(supportFragmentManager, "report_timeline")
    }

    fun showDialogReportThread(thread_id: Long, report_desc: ArrayList<String>) {
        val newFragment = DialogReportThreadDetailMyProfileFragment.Companion.newInstance(thread_id, report_desc)
        newFragment!!.show(supportFragmentManager, "report_thread")
    }

    /**
     * Reads guide status 2 and, after 500 ms, checks whether the badge is visible. totalIndexs is
     * only ever 0 or -1, so the target is always layoutBadgeUser and setGuide is called with index
     * 0.
     */
    fun startGuide(count: Int) {
        var checkGuide: Boolean = UserGuideNewPreference(this@DetailMyProfileActivity).getGuideStatus(2)

        // retries up to five times until the guide target is visible
        Handler().postDelayed(Runnable {
            val totalIndexs: Int = if (checkGuide) 0
            else -1
            if (totalIndexs > -1) {
                var target: View = if (totalIndexs == 1) binding.badgeEscrow
                else binding.layoutBadgeUser
                if (target.visibility == View.VISIBLE) {
                    setGuide(totalIndexs)
                } else {
                    // Counts 0 to 4 each get one check, 500 ms apart, so the badge has about 2.5 s
                    // to become visible before the guide is dropped.
                    if ((count + 1) < 5) {
                        startGuide(count + 1)
                    }
                }
            }
        }, 500)
    }

    fun setGuide(index: Int) {
        // The preference slot is index + 2: index 0 reads slot 2, which is the same slot
        // startGuide checks, and index 1 reads slot 3.
        val position: Int = index + 2
        var checkGuide: Boolean = UserGuideNewPreference(this@DetailMyProfileActivity).getGuideStatus(position)

        Log.d("OkGuide", "set position : $position")
        // Any failure while building or showing the guide is swallowed, and the screen then shows
        // no guide.
        try {
            Log.d("OkGuide", "showUserGuide : $checkGuide")
            if (checkGuide) {
                var target: View = binding.layoutBadgeUser
                if (index == 1) {
                    target = binding.badgeEscrow
                }
                val onViewInflateListener: OnViewInflateListener = setGuideCustomListener(target, index)
                userGuide.setCustomArrayListGuide(
                    target,
                    onViewInflateListener,
                    100,
                    R.layout.custom_guide_1
                )
                Log.d("OkGuide", "size : " + userGuide.getListGuide().size)
                var index_guide = index
                // When only one guide is registered, index 1 is mapped to 0 so that showGuideIndex
                // stays inside the list.
                if (userGuide.getArrayListGuide().size == 1 && index_guide == 1) index_guide = 0
                userGuide.showGuideIndex(index_guide)
            }
        } catch (e1: Exception) {
        }
    }

    fun setGuideCustomListener(selectView: View, index: Int): OnViewInflateListener {
        // The click on the inflated guide view triggers the click handler of the highlighted view.
        val listener = object : OnViewInflateListener {
            override fun onViewInflated(view: View) {
                // a tap on the guide is passed on to the highlighted view
                view.setOnClickListener {
                    selectView.performClick()
                }
            }
        }
        return listener
    }
}
