/*
 * Lets the user review, remove and add the photos for a timeline post, using the Realm table of
 * BitmapTempBase64 rows as a hand-off area with other screens. On start, loadData copies every
 * stored row into the FastAdapter list and empties the table. After the gallery picker or edit
 * screen returns, onActivityResult reads that table again and clears it. Pressing OK rewrites the
 * table from the current list and finishes with RESULT_OK. Realm is opened in initConfig and
 * closed in onDestroy, so every table access has to happen between those two calls.
 */
package id.ixdanex.app.module.timeline.TimelinePostActivity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelinePhotoPosts
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTimelinePhotoPostsBinding
import id.ixdanex.app.databinding.ItemAdapterTimelinePhotoPostsBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImageProcessingHelper
import id.ixdanex.app.util.Util

import io.realm.Realm
import io.realm.RealmResults

class TimelinePhotoPostActivity : BaseActivity() {
    private lateinit var binding: ActivityTimelinePhotoPostsBinding
    private lateinit var realm: Realm
    private lateinit var fastAdapter: FastAdapter<AdapterTimelinePhotoPosts>
    private lateinit var adapter: ItemAdapter<AdapterTimelinePhotoPosts>
    private var listSelectPhoto = ArrayList<BitmapTempBase64>()
    private var imageProcessingHelper: ImageProcessingHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelinePhotoPostsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    /**
     * The order matters: realm has to be assigned before initUI, because loadData queries it, and
     * the adapters have to exist before initUI attaches fastAdapter and before setListener adds
     * the delete hook to it.
     */
    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        imageProcessingHelper = ImageProcessingHelper(this)

        binding.toolbar.title.text = getString(R.string.text_edit)
        binding.toolbar.btnOk.text = getString(R.string.text_done)

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
        setListener()
    }

    override fun initUI() {
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        loadData()
    }

    // Moves the temporarily stored photos into the list, then clears the temp table
    fun loadData() {
        val results: RealmResults<BitmapTempBase64> =
            realm.where(BitmapTempBase64::class.java).findAll()

        // Ids start at 1 and follow the query's iteration order, so three stored photos get ids 1,
        // 2 and 3. The edit result handler later finds list items by this id.
        var now = 1
        for (result in results) {
            val adapter = AdapterTimelinePhotoPosts(this)

            adapter.id = now++
            adapter.base64 = result.base64
            adapter.extention = result.extention

            this.adapter.add(adapter)
        }

        // The table is cleared only after the loop has copied every row, because results reads
        // from that same table.
        realm.beginTransaction()
        realm.delete(BitmapTempBase64::class.java)
        realm.commitTransaction()
    }

    fun returnData() {
        val data = Intent()
        data.putExtra("isFinish", true)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Only the gallery request code asks for anything, and any other type does nothing. On API 33
     * (TIRAMISU) and above the app asks for READ_MEDIA_IMAGES, and below that for external storage
     * read and write. openGallery is passed to Util as the action for the granted case.
     */
    fun permission(type: Int) {
        val permissions = ArrayList<String>()

        if (type == Constants.IMAGE_GALLERY_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            Util.getPermissionManifest(
                this,
                permissions,
                { openGallery() },
                getString(R.string.text_for_accessing_your_album)
            )
        }
    }

    fun openGallery() {
        val intentCamera = Intent(this, NewImagePickerActivity::class.java)
        // The isMultiple extra is set so the picker can return more than one image, which the
        // gallery branch of onActivityResult reads back from the table.
        intentCamera.putExtra("isMultiple", true)
        startActivityForResult(intentCamera, Constants.IMAGE_GALLERY_REQUEST_CODE)
    }

    override fun setListener() {
        binding.toolbar.btnCancel.setOnClickListener { finish() }
        binding.toolbar.btnOk.setOnClickListener {
            // The delete and all the inserts run in one transaction. Each row gets its list
            // position plus one as its id, so after removals the ids are contiguous again: two
            // remaining items that had ids 1 and 3 are stored as 1 and 2.
            realm.beginTransaction()
            realm.delete(BitmapTempBase64::class.java)

            for (i in 0..<adapter.adapterItemCount) {
                val photoBitmapBase64 = adapter.getAdapterItem(i)

                val bitmapTempBase64 = BitmapTempBase64()
                bitmapTempBase64.id = i + 1
                bitmapTempBase64.base64 = photoBitmapBase64.base64
                bitmapTempBase64.extention = photoBitmapBase64.extention

                realm.insertOrUpdate(bitmapTempBase64)
            }

            realm.commitTransaction()
            returnData()
        }
        binding.btnAdd.setOnClickListener { permission(Constants.IMAGE_GALLERY_REQUEST_CODE) }

        fastAdapter.addEventHook(
            object : ClickEventHook<AdapterTimelinePhotoPosts>() {
                // The click hook attaches only to the delete button of rows bound with
                // ItemAdapterTimelinePhotoPostsBinding. Returning null for any other view holder
                // leaves it without a hook.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (viewHolder is BindingViewHolder<*> &&
                        viewHolder.binding is ItemAdapterTimelinePhotoPostsBinding
                    ) {
                        (viewHolder.binding as ItemAdapterTimelinePhotoPostsBinding).btnDelete
                    } else {
                        null
                    }
                }

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<AdapterTimelinePhotoPosts>,
                    item: AdapterTimelinePhotoPosts
                ) {
                    // The item is removed by its current position, and the whole list is then
                    // refreshed. The remaining items keep their old ids.
                    adapter.remove(position)
                    fastAdapter.notifyAdapterDataSetChanged()
                }
            }
        )
    }

    override fun onDestroy() {
        // Realm is closed before the superclass teardown, matching the getDefaultInstance call in
        // initConfig.
        realm.close()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // An edit result is read from the first row in the table. The list item whose id
            // matches that row gets its base64 and extension replaced, only that row is redrawn,
            // and the table is then emptied.
            if (requestCode == Constants.IMAGE_EDIT_REQUEST_CODE) {
                val bitmapTempBase64 =
                    realm.where(BitmapTempBase64::class.java).findFirst()

                val position = adapter.adapterItems.indexOfFirst { it.id == bitmapTempBase64?.id!! }
                adapter.getAdapterItem(position).base64 = bitmapTempBase64!!.base64
                adapter.getAdapterItem(position).extention =
                    bitmapTempBase64.extention
                fastAdapter.notifyAdapterItemChanged(position)

                realm.beginTransaction()
                realm.delete(BitmapTempBase64::class.java)
                realm.commitTransaction()
            } else if (requestCode == Constants.IMAGE_GALLERY_REQUEST_CODE) {
                val results: RealmResults<BitmapTempBase64> =
                    realm.where(BitmapTempBase64::class.java).findAll()

                for (result in results) {
                    val adapter = AdapterTimelinePhotoPosts(this)

                    // The new id is the current item count plus one, read before each add. With
                    // three items in the list, two picked photos get ids 4 and 5.
                    adapter.id = this.adapter.adapterItemCount + 1
                    adapter.base64 = result.base64
                    adapter.extention = result.extention

                    this.adapter.add(adapter)
                }

                // Clearing the table after the copy loop keeps these picked rows from appearing
                // again the next time this table is read.
                realm.beginTransaction()
                realm.delete(BitmapTempBase64::class.java)
                realm.commitTransaction()
            }
        }
    }
}
