/*
 * Shows the device's images from MediaStore in a three-column grid inside a bottom sheet attached
 * to DetailThreadActivity. onCreateView inflates the view and builds the adapter, then
 * onViewCreated registers the listeners and loads the first batch. Later batches come from
 * loadMore when the nested scroll view nears its end. cursor_position carries the last row read
 * from one query to the next, and isLoading holds off new loads while one runs. The sheet opens
 * fully expanded and is dismissed as soon as it collapses or hides.
 */
package id.ixdanex.app.module.home.forum

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPickPhoto
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentDialogPickPhotoBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.Log
import java.io.File

class DialogPickPhotoFragment : BottomSheetDialogFragment(), InitializerUi {

    companion object {
        fun newInstance(): DialogPickPhotoFragment = DialogPickPhotoFragment()
    }

    private var _binding: FragmentDialogPickPhotoBinding? = null
    /**
     * Non-null only between onCreateView and onDestroy; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /*
    *   PREPARE GLOBAL VARIABLE
    * */
    private lateinit var threadActivity: DetailThreadActivity

    lateinit var adapter_photo: ItemAdapter<AdapterPickPhoto>
    lateinit var fastAdapterPhoto: FastAdapter<AdapterPickPhoto>

    /**
     * Checked by the scroll listener, and set only while loadData or loadMore is running.
     */
    var isLoading = false
    /**
     * The loops test i <= limit, so each batch reads up to limit + 1 rows, which is 31 with the
     * value 30.
     */
    var limit = 30
    /**
     * Cursor row of the last image added; loadMore resumes from the row after it.
     */
    var cursor_position = 0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDialogPickPhotoBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The host must be DetailThreadActivity, because its content resolver and context are used
        // for every query and item.
        threadActivity = activity as DetailThreadActivity
        KeyboardUtil(threadActivity, root)
        // initConfig must run first, because initUI attaches the adapter it creates.
        initConfig()
        initUI(); return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, since both the listeners and loadData read binding and the
        // adapter.
        setListener()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        adapter_photo = ItemAdapter()
        fastAdapterPhoto = FastAdapter.with(adapter_photo)
    }

    override fun initUI() {
        binding.revListData.layoutManager = GridLayoutManager(threadActivity, 3)
        binding.revListData.adapter = fastAdapterPhoto
        binding.revListData.isNestedScrollingEnabled = false
    }

    override fun setListener() {

        dialog?.setOnShowListener {

            val dialog = dialog as BottomSheetDialog
            (dialog.findViewById<View>(R.id.design_bottom_sheet)!! as FrameLayout).let {

                val behavior = BottomSheetBehavior.from(it)
                // Forces full expansion each time the dialog is shown, so the grid does not open
                // at peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                it.parent.parent.requestLayout()
                // Together with dismissing on STATE_COLLAPSED, dragging the sheet down closes the
                // dialog instead of leaving it at peek height.
                behavior.setBottomSheetCallback(SheetStateCallback(this, dialog))
            }
        }

        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val thres = v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY
            // Paging stops once the adapter holds Constants.MAX_ITEM items.
            if (!isLoading && adapter_photo.adapterItemCount < Constants.MAX_ITEM) {
                if (thres < 400) loadMore()
            }
        })
    }

    /**
     * Logs each state change with its name. Only the collapsed and hidden states act, and they
     * close the dialog.
     */
    private class SheetStateCallback(
        private val fragment: DialogPickPhotoFragment,
        private val dialog: BottomSheetDialog
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Log.d("DIALOG", "<<<< ${newState} = ${fragment.translateSheetState(newState)}")
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                    dialog.dismiss()
                }
                else -> {
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }


    /**
     * Maps a BottomSheetBehavior state constant to its name for the log line in
     * SheetStateCallback; other values fall back to a message with the raw number.
     */
    protected fun translateSheetState(state: Int): String {
        return when (state) {
            BottomSheetBehavior.STATE_DRAGGING -> "STATE_DRAGGING"
            BottomSheetBehavior.STATE_SETTLING -> "STATE_SETTLING"
            BottomSheetBehavior.STATE_EXPANDED -> "STATE_EXPANDED"
            BottomSheetBehavior.STATE_COLLAPSED -> "STATE_COLLAPSED"
            BottomSheetBehavior.STATE_HIDDEN -> "STATE_HIDDEN"
            BottomSheetBehavior.STATE_HALF_EXPANDED -> "STATE_HALF_EXPANDED"
            else -> "Unknown state: $state"
        }
    }

    /*
    *   METHOD
    * */

    fun loadData() {
        isLoading = true
        var uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf<String>(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val cursor = threadActivity.contentResolver.query(uri, projection, null, null, null)
        val column_index_data: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        var photo: AdapterPickPhoto
        var abs_path_of_image: String
        var is_first = true

        // Each call runs a fresh query from row 0. After 31 rows are read, the loop leaves
        // cursor_position at 30.
        cursor_position = 0
        var i = 0
        while (cursor.moveToNext() && i <= limit) {
            cursor_position = cursor.position
            abs_path_of_image = cursor.getString(column_index_data)
            photo = AdapterPickPhoto(threadActivity)
            // Ids count up from 1 from the current item count, so they keep increasing as batches
            // are appended.
            photo.id = adapter_photo.adapterItemCount + 1L
            photo.uri = Uri.fromFile(File(abs_path_of_image))
            // Only the first image of the initial load is marked; loadMore never sets isFirst.
            if (is_first) {
                photo.isFirst = true
                is_first = false
            }
            adapter_photo.add(photo)
            Log.e("INDEX", " => ${column_index_data} ${cursor_position}")
            i++
        }
        cursor.close()

        isLoading = false
    }

    fun loadMore() {
        isLoading = true
        var uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf<String>(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val cursor = threadActivity.contentResolver.query(uri, projection, null, null, null)
        val column_index_data: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        var photo: AdapterPickPhoto
        var abs_path_of_image: String

        // Positioning on the last row read makes the first moveToNext land on the next unread row.
        // After rows 0 to 30, this batch starts at 31 and reads through 61.
        cursor.moveToPosition(cursor_position);

        var i = 0;
        // Ends early when the cursor runs out of rows, so a batch can be shorter than limit + 1,
        // or empty.
        while (cursor.moveToNext() && i <= limit) {
            if (cursor.position > cursor_position) {
                cursor_position = cursor.position
                abs_path_of_image = cursor.getString(column_index_data)
                photo = AdapterPickPhoto(threadActivity)
                photo.id = adapter_photo.adapterItemCount + 1L
                photo.uri = Uri.fromFile(File(abs_path_of_image))
                adapter_photo.add(photo)
                Log.e("INDEX 2 ", " => ${column_index_data} ${cursor_position}")
                i++
            }
        }
        cursor.close()

        isLoading = false
    }
}
