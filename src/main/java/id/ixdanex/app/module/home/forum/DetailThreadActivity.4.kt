package id.ixdanex.app.module.home.forum

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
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
import id.ixdanex.app.databinding.CustomDialogReplyCommentBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Thread.ThreadMentionData
import id.ixdanex.app.model.Thread.ThreadReplyComment
import id.ixdanex.app.model.User
import id.ixdanex.app.module.home.forum.report.DialogReportThreadCommentFragment
import id.ixdanex.app.module.home.forum.report.DialogReportThreadDetailFragment
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.io.File

/**
 * Thread detail screen. It builds the bottom-sheet menus, report, block and reply dialogs,
 * attaches an image to the comment being written, and handles results from the camera, gallery,
 * image picker and edit screen.
 */
class DetailThreadActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface {
    private var file: File? = null
    private var file_name: String? = null
    private var base64_photo: String? = null
    private var user_id: Long? = null
    private var isDataUpdated = false
    private var loginUser: User? = null
    /**
     * Request code for the edit screen; a RESULT_OK under this code marks the data as updated and
     * reloads it.
     */
    private var CODE_EDIT = 100


    fun showDialogMoreOption() {
        val activity = this
        val dialog = BottomSheetDialog(activity)
        val view = CustomDialogMoreBinding.inflate(layoutInflater)
        dialog.setContentView(view.root)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val adapterItem = FastAdapter.with(adapter)
        view.revListData.layoutManager = LinearLayoutManager(activity)
        view.revListData.adapter = adapterItem
        view.revListData.isNestedScrollingEnabled = false

        AdapterMoreOption(activity)

        // Lihat Profil
        val menuOption = AdapterMoreOption(activity).apply {
            // Ids 2, 4, 5, 6 and 7 identify the options handed to MoreOptionListener; which ones
            // appear depends on ownership.
            id = 2
            icon = R.drawable.ic_eye_on
            title = "Lihat Profil"
        }
        adapter.add(menuOption)

        // Laporkan
        if (loginUser?.id != user_id) {
            val menuOption2 = AdapterMoreOption(activity).apply {
                id = 4
                icon = R.drawable.ic_info
                title = "Laporkan"
            }
            adapter.add(menuOption2)
        } else {
            val menuOption3 = AdapterMoreOption(activity).apply {
                id = 5
                icon = R.drawable.ic_writing
                title = "Edit"
            }
            adapter.add(menuOption3)

            val menuOption4 = AdapterMoreOption(activity).apply {
                id = 6
                icon = R.drawable.ic_delete
                title = "Hapus"
                color = R.color.red_dark
            }
            adapter.add(menuOption4)
        }

        // Block User
        if (loginUser?.id != user_id) {
            // Block User
            val menuOption2 = AdapterMoreOption(activity).apply {
                id = 7
                icon = R.drawable.ic_baseline_delete_24
                title = "Blokir Akun Ini"
                color = R.color.red_dark
            }
            adapter.add(menuOption2)
        }


        adapterItem.onClickListener = MoreOptionListener(dialog, activity)

        dialog.show()
        // Made transparent after show(), so the dialog window exists and the layout's own
        // background is the only one visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogReportThread(thread_id: Long, report_desc: ArrayList<String?>) {
        val fragment = DialogReportThreadDetailFragment.newInstance(thread_id, report_desc)
        fragment!!.show(supportFragmentManager, "report_thread")
    }

    fun showDialogReportThreadComment(thread_comment_id: Long, report_desc: ArrayList<String?>) {
        val fragment = DialogReportThreadCommentFragment.newInstance(thread_comment_id, report_desc)

        fragment!!.show(supportFragmentManager, "report_comment_thread")
    }

    fun showDialogSort() {
        val activity = this
        val dialog = BottomSheetDialog(activity)
        val view = CustomDialogMoreBinding.inflate(layoutInflater)
        dialog.setContentView(view.root)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val adapterItem = FastAdapter.with(adapter)
        view.revListData.layoutManager = LinearLayoutManager(activity)
        view.revListData.adapter = adapterItem
        view.revListData.isNestedScrollingEnabled = false

        // Terbaru
        val menuOption = AdapterMoreOption(activity).apply {
            // The id is read before the add, so "Terbaru" gets 1 and "Terlama" gets 2. Reordering
            // or inserting options shifts these ids.
            id = (adapter.adapterItemCount + 1).toLong()
            icon = null
            title = "Terbaru"
        }
        adapter.add(menuOption)

        // Terlama
        val menuOption2 = AdapterMoreOption(activity).apply {
            id = (adapter.adapterItemCount + 1).toLong()
            icon = null
            title = "Terlama"
        }
        adapter.add(menuOption2)

        adapterItem.onClickListener = SortListener(dialog, activity)

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogBlockUser(user_id: Long) {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
        builder.setView(view)

        val buttonCancel: TextView = view.findViewById(R.id.buttonCancel)
        val buttonBlock: TextView = view.findViewById(R.id.buttonBlock)

        val dialog = builder.create()
        buttonBlock.setOnClickListener(BlockUserListener(dialog, this, user_id))
        buttonCancel.setOnClickListener(BlockCancelListener(dialog))

        // Back presses and taps outside do not close this dialog; only the Block or Cancel button
        // ends it.
        dialog.setCancelable(false)
        dialog.show()
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogReplyComment(
        user_photo: String,
        signature: String,
        created_at: String,
        name: String,
        description: String,
        counter_like: Long,
        counter_dislike: Long
    ) {
        val activity = this
        val dialog = BottomSheetDialog(activity)
        val view = CustomDialogReplyCommentBinding.inflate(layoutInflater)
        dialog.setContentView(view.root)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val adapterItem = FastAdapter.with(adapter)
        Util.loadCircleImage(activity, user_photo, view.userPhoto, signature)

        val _created_at = Util.getRelativeTime(created_at)
        view.name.text = Util.checkSensorName(name)
        view.date.text = _created_at
        view.description.text = Util.loadHtmlView(description, view.description)
        view.counterLike.text = counter_like.toString()
        view.counterDislike.text = counter_dislike.toString()
        view.revListData.layoutManager = LinearLayoutManager(activity)
        view.revListData.adapter = adapterItem
        view.revListData.isNestedScrollingEnabled = false

        dialog.setOnShowListener(ReplyCommentShowListener())
        dialog.setOnDismissListener(ReplyCommentDismissListener())

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogFragmentComment(
        thread_id: Long,
        parent_id: Long,
        user_id: Long,
        username: String?,
        user_photo: String?,
        signature: String?,
        created_at: String?,
        name: String,
        content: String?,
        counter_vote: Long,
        isVotedByMe: Boolean,
        thread_vote_type_id: Long,
        photo_comment: String?,
        arr_comment: ArrayList<ThreadReplyComment>?,
        mention: ArrayList<ThreadMentionData>?,
        linkMeta: String?,
        adapterCallbackInterface: AdapterCallbackInterface?
    ) {
        // A null created_at throws at the !! and lands in the catch, as does any error while
        // creating or showing the fragment. In both cases no dialog appears and nothing is
        // reported.
        try {
            val fragment = DialogReplyCommentFragment.newInstance(
                thread_id,
                parent_id,
                user_id,
                username,
                user_photo,
                signature,
                created_at!!,
                name,
                content,
                counter_vote,
                isVotedByMe,
                thread_vote_type_id,
                photo_comment,
                arr_comment,
                mention,
                linkMeta,
                adapterCallbackInterface
            )
            fragment!!.show(supportFragmentManager, "reply_comment")
        } catch (e: Exception) {
        }
    }

    fun checkBase64Photo() {
        // The attached-image area is shown only while base64_photo holds text.
        if (!Util.isTextEmpty(base64_photo)) {
            binding.layoutImageComment.visibility = View.VISIBLE
        } else {
            binding.layoutImageComment.visibility = View.GONE
        }
    }

    /**
     * Puts both vote buttons and all counters back to the neutral icons and grey colour.
     */
    fun resetStats() {
        binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
        binding.counterLike.setTextColor(resources.getColor(R.color.grey_dark))

        binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
        binding.counterDislike.setTextColor(resources.getColor(R.color.grey_dark))

        binding.counter.setTextColor(resources.getColor(R.color.grey_dark))
    }

    /**
     * Passing false changes nothing. Clearing a vote goes through resetStats, so call it before
     * switching between like and dislike.
     */
    fun setColorLike(stats: Boolean) {
        if (stats) {
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote_selected)
            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote)
            binding.counterLike.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.counter.setTextColor(resources.getColor(R.color.colorPrimary))
        }
    }

    /**
     * Like setColorLike: false leaves the current state as it is.
     */
    fun setColorDislike(stats: Boolean) {
        if (stats) {
            binding.buttonLike.setImageResource(R.drawable.ic_up_vote)
            binding.buttonDislike.setImageResource(R.drawable.ic_down_vote_selected)
            binding.counterDislike.setTextColor(resources.getColor(R.color.red_dark))
            binding.counter.setTextColor(resources.getColor(R.color.red_dark))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.IMAGE_CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // BitmapTempBase64 is the hand-off table for a picked or captured image. Only the
                // first row is used, and the whole table is cleared afterwards so a later result
                // cannot pick up a stale image.
                val file = realm.where(BitmapTempBase64::class.java).findAll()
                if (file.size != 0) {
                    base64_photo = file[0]!!.base64
                    val bitmap = ImagePickerHelper.convertBitmapFromBase64(base64_photo!!)
                    Util.loadRoundedImage(this, bitmap, binding.imageComment, 10, 1, "")
                    checkBase64Photo()
                    // The delete runs after the bitmap is decoded and shown, because base64_photo
                    // already holds the string.
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.commitTransaction()
                }
            } else {
                // Capture was cancelled: remove the prepared photo file
                try {
                    // Rebuilds the path of the file prepared for the camera: storage root, then
                    // ROOT_DIR, then LOCATION_COMMENT_THREAD, then file_name. java.io.File throws
                    // NullPointerException for a null child name, which the catch absorbs when
                    // file_name was never set.
                    file = File(
                        File(
                            Environment.getExternalStorageDirectory().toString() + File.separator +
                                    Constants.ROOT_DIR + File.separator + Constants.LOCATION_COMMENT_THREAD + "/"
                        ), file_name
                    )
                    file!!.delete()
                } catch (e: NullPointerException) {
                }
            }
        } else if (requestCode == Constants.IMAGE_GALLERY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val uri_image = data.data!!
                // Orientation reading and resizing run off the main thread. Every view update is
                // posted back to the main looper because views may only be touched there.
                Thread {
                    try {
                        Util.getCameraPhotoOrientation(this, uri_image, ImagePickerHelper.getRealPathFromURI(this, uri_image))
                        val bitmap: Bitmap = ImagePickerHelper.resizeImage(this, uri_image)!!
                        Handler(Looper.getMainLooper()).post {
                            Util.loadRoundedImage(this, bitmap, binding.imageComment, 10, 1, "")
                            checkBase64Photo()
                            checkSendable()
                        }
                    } catch (e: Exception) {
                        Log.d("BITMAP", " => ${e.message}" )
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(this, "File ini terdeteksi rusak\nsilahkan gunakan gambar lain", Toast.LENGTH_SHORT).show()
                        }
                    }
                }.start()
            }
        }  else if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                val file = realm.where(BitmapTempBase64::class.java).findAll()
                if (file.size != 0) {
                    base64_photo = file[0]!!.base64
                    val bitmap = ImagePickerHelper.convertBitmapFromBase64(base64_photo!!)
                    Util.loadRoundedImage(this, bitmap, binding.imageComment, 10, 1, "")
                    checkBase64Photo()
                    checkSendable()
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.commitTransaction()
                }
            }
        } else if (requestCode == CODE_EDIT) {
            if (resultCode == Activity.RESULT_OK) {
                // Set before reloading so the updated state is already recorded when requestData
                // runs.
                isDataUpdated = true
                requestData()
            }
        }
    }
}
