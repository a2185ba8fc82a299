package id.ixdanex.app.module.home.timeline

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.TimelineModel.TimelineMentionData
import id.ixdanex.app.model.TimelinePhoto
import id.ixdanex.app.model.TimelineReplyComment
import id.ixdanex.app.model.User
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailMyProfileActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportTimelineCommentFragment
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportTimelineDetailFragment
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class TimelineDetailActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver,
    SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {
    private var loginUser: User? = null

    /**
     * A null username does nothing. If it matches the logged-in user's username,
     * DetailMyProfileActivity opens; otherwise DetailUserActivity opens, including when loginUser
     * is null.
     */
    fun goToUserDetail(username: String?) {
        if (username != null) {
            if (username != loginUser?.username) {
                val intent = Intent(this, DetailUserActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            } else {
                val intent = Intent(this, DetailMyProfileActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            }
        }
    }

    /**
     * The fragment tag names this dialog in supportFragmentManager.
     */
    fun showDialogReportTimeline(timeline_id: Long, report_desc: ArrayList<String>?) {
        val dialog = TimelineDialogReportTimelineDetailFragment.newInstance(timeline_id, report_desc)
        dialog!!.show(supportFragmentManager, "report_timeline")
    }

    fun showDialogReportTimelineComment(timeline_comment_id: Long, report_desc: ArrayList<String>?) {
        val dialog = TimelineDialogReportTimelineCommentFragment.newInstance(timeline_comment_id, report_desc)
        dialog!!.show(supportFragmentManager, "report_timeline_comment")
    }

    fun showDialogFragmentComment(
        timeline_id: Long,
        parent_id: Long,
        user_id: Long,
        user_photo: String?,
        signature: String?,
        created_at: String,
        name: String,
        username: String,
        content: String?,
        location: String?,
        isLiked: Boolean,
        photo_comment: String?,
        array_reply: ArrayList<TimelineReplyComment>?,
        mention: ArrayList<TimelineMentionData>?,
        linkMeta: String?,
        adapterCallbackInterface: AdapterCallbackInterface?
    ) {
        // All arguments pass straight to the reply dialog, and adapterCallbackInterface receives
        // its callbacks.
        val dialog = TimelineDialogReplyCommentFragment.
        newInstance(timeline_id, parent_id, user_id, user_photo, signature, created_at, name,
            username, content, location, isLiked, photo_comment, array_reply, mention, linkMeta, adapterCallbackInterface)
        dialog!!.show(supportFragmentManager, "reply_comment")
    }

    /**
     * Clears the refresh spinner through a runnable posted from a short-lived thread, so the
     * spinner does not stay up for anything beyond requestData returning.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            requestData()
            object : Thread() {
                override fun run() {
                    runOnUiThread { binding.swipeRefresh.isRefreshing = false }
                }
            }.start()
        }
    }

    fun showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE)
        binding.progressBarLoadMore.setVisibility(View.GONE)
        binding.layoutData.setVisibility(View.GONE)
        binding.revListComment.setVisibility(View.GONE)
        binding.layoutCommentNotFound.setVisibility(View.GONE)
        binding.layoutComment.setVisibility(View.GONE)
        binding.separatorLayoutComment.setVisibility(View.GONE)
        binding.toolbar.buttonMore.setVisibility(View.INVISIBLE)
        binding.layoutCommentCounter.setVisibility(View.GONE)
    }

    /**
     * Leaves layoutCommentNotFound and layoutCommentCounter as they are; showCommentFound and
     * showCommentNotFound choose between the list and the empty state.
     */
    fun showData() {
        binding.progressBar.setVisibility(View.GONE)
        binding.progressBarLoadMore.setVisibility(View.GONE)
        binding.layoutData.setVisibility(View.VISIBLE)
        binding.revListComment.setVisibility(View.VISIBLE)
        binding.layoutComment.setVisibility(View.VISIBLE)
        binding.separatorLayoutComment.setVisibility(View.VISIBLE)
        binding.toolbar.buttonMore.setVisibility(View.VISIBLE)
    }

    /**
     * Hides the comment empty state too, so nothing of the post or its comments is shown.
     */
    fun showDataNotFound() {
        binding.progressBar.setVisibility(View.GONE)
        binding.progressBarLoadMore.setVisibility(View.GONE)
        binding.layoutData.setVisibility(View.GONE)
        binding.revListComment.setVisibility(View.GONE)
        binding.layoutCommentNotFound.setVisibility(View.GONE)
        binding.layoutComment.setVisibility(View.GONE)
        binding.separatorLayoutComment.setVisibility(View.GONE)
        binding.toolbar.buttonMore.setVisibility(View.INVISIBLE)
    }

    fun showCommentFound() {
        binding.layoutCommentNotFound.setVisibility(View.GONE)
        binding.progressBarLoadMore.setVisibility(View.GONE)
        binding.revListComment.setVisibility(View.VISIBLE)
    }

    fun showCommentNotFound() {
        binding.layoutCommentNotFound.setVisibility(View.VISIBLE)
        binding.progressBarLoadMore.setVisibility(View.GONE)
        binding.revListComment.setVisibility(View.GONE)
    }

    /**
     * Options depend on whether id_user is the logged-in user. Others get report (4), view profile
     * (2) and block (7). The owner gets edit (5), delete (6) and view profile (2). With no
     * loginUser only view profile (2) is listed.
     */
    fun showDialogMoreOption(id_user: Long) {
        val ctx: Context = this
        val bottomSheetDialog = BottomSheetDialog(ctx)
        val dialogBinding = CustomDialogMoreBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(dialogBinding.root)
        val itemAdapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        dialogBinding.revListData.setLayoutManager(LinearLayoutManager(ctx))
        dialogBinding.revListData.setAdapter(fastAdapter)
        dialogBinding.revListData.setNestedScrollingEnabled(false)
        if (loginUser != null) {
            if (loginUser!!.id != id_user) {
                val report = AdapterMoreOption(ctx)
                report.id = 4L
                report.icon = R.drawable.ic_info
                report.title = "Laporkan"
                itemAdapter.add(report)
            } else {
                val edit = AdapterMoreOption(ctx)
                edit.id = 5L
                edit.icon = R.drawable.ic_writing
                edit.title = "Edit Postingan"
                itemAdapter.add(edit)

                val delete = AdapterMoreOption(ctx)
                delete.id = 6L
                delete.icon = R.drawable.ic_delete
                delete.title = "Hapus Postingan"
                itemAdapter.add(delete)
            }
        }
        val detailUser = AdapterMoreOption(ctx)
        detailUser.id = 2L
        detailUser.icon = R.drawable.ic_eye_on
        detailUser.title = "Lihat Profil"
        itemAdapter.add(detailUser)
        if (loginUser != null) {
            if (loginUser!!.id != id_user) {
                val block = AdapterMoreOption(ctx)
                block.id = 7L
                block.icon = R.drawable.ic_baseline_delete_24
                block.title = "Blokir Akun Ini"
                block.color = R.color.red_dark
                itemAdapter.add(block)
            }
        }
        // Every tap only dismisses the sheet; returning false leaves the click unconsumed.
        fastAdapter.onClickListener = { _, _, _, _ ->
            bottomSheetDialog.dismiss()
            false
        }
        bottomSheetDialog.show()
        // Makes the dialog window background transparent so only the inflated sheet layout is
        // drawn.
        bottomSheetDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private var counter_like: Long = 0
    /**
     * With isInit true the stored counter_like is shown as is. With false it is a user toggle and
     * the count moves by one first, e.g. 10 becomes 11 on like or 9 on unlike.
     */
    fun setStatusLike(isLiked: Boolean, isInit: Boolean = true) {
        if (isLiked) {
            binding.textLike.setTextColor(getResources().getColor(R.color.colorPrimary))
            binding.textLike.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_love_selected,
                0,
                0,
                0
            )
            if (isInit) {
                binding.counterLike.setText("" + counter_like + " Orang menyukai")
            } else {
                counter_like++
                binding.counterLike.setText("" + counter_like + " Orang menyukai")
            }
        } else {
            binding.textLike.setTextColor(getResources().getColor(R.color.grey_dark))
            binding.textLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_love, 0, 0, 0)
            if (isInit) {
                binding.counterLike.setText("" + counter_like + " Orang menyukai")
            } else {
                counter_like--
                binding.counterLike.setText("" + counter_like + " Orang menyukai")
            }
        }
    }

    private var base64_photo: String? = null
    /**
     * The image preview is shown only while an encoded photo is attached.
     */
    fun checkBase64Photo() {
        if (!Util.isTextEmpty(base64_photo)) {
            binding.layoutImageComment.setVisibility(View.VISIBLE)
        } else {
            binding.layoutImageComment.setVisibility(View.GONE)
        }
    }

    /**
     * The send button is greyed only when there is neither an attached photo nor comment text.
     */
    fun checkSendable() {
        if (Util.isTextEmpty(base64_photo) && Util.isTextEmpty(binding.inputComment.getText().toString())) {
            binding.buttonSend.setColorFilter(
                getResources().getColor(R.color.grey_dark),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.buttonSend.setColorFilter(
                getResources().getColor(R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Android 13 and later need READ_MEDIA_IMAGES; older versions request the storage permissions
     * instead. imagePicker is passed as the callback.
     */
    fun permission() {
        val array = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            array.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            array.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            array.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Util.getPermissionManifest(
            this, array, { imagePicker() },
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    /**
     * Asks for a single image; the result comes back under request code Constants.IMAGE_PICKER.
     */
    fun imagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * Shows at most three images and sizes them from the screen width. For widthPixels 1080: one
     * photo is 1080x1080; two photos are 540 wide, with photo1 1080 tall and photo2 1080 plus
     * padding; three or more give photo1 540 x (1080 plus padding) and photo2 and photo3 540x540
     * each.
     */
    fun loadPhotoLayout(array_photo: ArrayList<TimelinePhoto>) {
        val size = array_photo.size
        if (size == 0) {
            binding.layoutPhoto.setVisibility(View.GONE)
            binding.photo2.setVisibility(View.GONE)
            binding.photo3.setVisibility(View.GONE)
            binding.layoutPhotoMore.setVisibility(View.GONE)
        } else {
            val ctx: Context = this
            val padding = Util.convertDpToPx(2, ctx)
            val display = Util.getDisplay(this)!!
            val displayWidth = display.widthPixels
            binding.layoutPhoto.setVisibility(View.VISIBLE)
            binding.photo1.setVisibility(View.VISIBLE)
            if (size == 1) {
                val lp1 = binding.photo1.getLayoutParams() as RelativeLayout.LayoutParams
                lp1.width = displayWidth
                lp1.height = displayWidth
                Util.loadImage(
                    ctx, Constants.IMG_URL + array_photo[0].url, binding.photo1,
                    1, "" + array_photo[0].created_at
                )
                binding.photo2.setVisibility(View.GONE)
                binding.photo3.setVisibility(View.GONE)
                binding.layoutPhotoMore.setVisibility(View.GONE)
            } else if (size == 2) {
                binding.photo2.setVisibility(View.VISIBLE)
                val width = displayWidth.toDouble()
                val lp1 = binding.photo1.getLayoutParams() as RelativeLayout.LayoutParams
                lp1.width = Math.round(width / 2).toInt()
                lp1.height = displayWidth
                val lp2 = binding.photo2.getLayoutParams() as RelativeLayout.LayoutParams
                lp2.width = Math.round(width / 2).toInt()
                lp2.height = displayWidth + padding
                Util.loadImage(
                    ctx, Constants.IMG_URL + array_photo[0].url, binding.photo1,
                    1, "" + array_photo[0].created_at
                )
                Util.loadImage(
                    ctx, Constants.IMG_URL + array_photo[1].url, binding.photo2,
                    1, "" + array_photo[1].created_at
                )
                binding.photo3.setVisibility(View.GONE)
                binding.layoutPhotoMore.setVisibility(View.GONE)
            } else {
                binding.photo2.setVisibility(View.VISIBLE)
                binding.photo3.setVisibility(View.VISIBLE)
                val width = displayWidth.toDouble()
                val lp1 = binding.photo1.getLayoutParams() as RelativeLayout.LayoutParams
                lp1.width = Math.round(width / 2).toInt()
                lp1.height = displayWidth + padding
                val lp2 = binding.photo2.getLayoutParams() as RelativeLayout.LayoutParams
                lp2.width = Math.round(width / 2).toInt()
                lp2.height = Math.round(width / 2).toInt()
                val lp3 = binding.photo3.getLayoutParams() as RelativeLayout.LayoutParams
                lp3.width = Math.round(width / 2).toInt()
                lp3.height = Math.round(width / 2).toInt()
                Util.loadImage(
                    ctx, Constants.IMG_URL + array_photo[0].url, binding.photo1,
                    1, "" + array_photo[0].created_at
                )
                Util.loadImage(
                    ctx, Constants.IMG_URL + array_photo[1].url, binding.photo2,
                    1, "" + array_photo[1].created_at
                )
                Util.loadImage(
                    ctx, Constants.IMG_URL + array_photo[2].url, binding.photo3,
                    1, "" + array_photo[2].created_at
                )
                // Hidden first so a view reused after a longer list does not keep the overlay;
                // shown again below only when more than three photos exist.
                binding.layoutPhotoMore.setVisibility(View.GONE)
                if (size > 3) {
                    binding.layoutPhotoMore.setVisibility(View.VISIBLE)
                    val lp4 = binding.layoutPhotoMore.getLayoutParams() as RelativeLayout.LayoutParams
                    lp4.width = Math.round(width / 2).toInt()
                    lp4.height = Math.round(width / 2).toInt()
                    // Counts the photos beyond the three shown, e.g. 5 photos give "2+".
                    binding.countPhotoMore.setText("" + (size - 3) + "+")
                }
            }
        }
    }

}
