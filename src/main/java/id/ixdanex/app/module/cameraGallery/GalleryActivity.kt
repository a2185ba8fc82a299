/*
 * Shows the device's images in a three-column grid and lets the user pick several, then stores the
 * picks in Realm and returns. loadData fills the ItemAdapter from MediaStore. Each tap either
 * encodes the photo into a BitmapTempBase64 added to listSelectPhoto or flags an existing entry as
 * unselected, and setCount then renumbers the chosen tiles. The Realm instance opened in
 * initConfig is shared with the OK handler and closed in onDestroy.
 */
package id.ixdanex.app.module.cameraGallery

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.recyclerview.widget.GridLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterPhotoGallery
import id.ixdanex.app.databinding.ActivityGalleryBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImageProcessingHelper
import id.ixdanex.app.util.Log

import io.realm.Realm

import java.io.File

class GalleryActivity: BaseActivity() {
    private lateinit var binding : ActivityGalleryBinding
    private lateinit var realm : Realm
    private lateinit var fastAdapter: FastAdapter<AdapterPhotoGallery>
    private lateinit var adapter: ItemAdapter<AdapterPhotoGallery>
    private lateinit var imageProcessingHelper: ImageProcessingHelper
    /**
     * This list grows with every first pick of a tile. Deselecting only sets selected to false, so
     * entries stay and are matched back to tiles by localId.
     */
    private val listSelectPhoto = ArrayList<BitmapTempBase64>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        imageProcessingHelper = ImageProcessingHelper(this)
        binding.toolbar.title.text = getString(R.string.text_gallery)
        binding.toolbar.btnOk.text = getString(R.string.text_done)
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
        setListener()
    }

    override fun initUI() {
        val gridLayoutManager = GridLayoutManager(this,3)
        binding.revList.layoutManager = gridLayoutManager
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false
        loadData()
    }

    fun returnData() {
        val intent = Intent()
        // The photos reach the caller through Realm, not this Intent; the result only carries
        // isFinish = true.
        intent.putExtra("isFinish",true)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun setListener() {
        binding.toolbar.btnCancel.setOnClickListener {
            finish()
        }
        binding.toolbar.btnOk.setOnClickListener {
            // Each still-selected entry is written in its own transaction before returnData
            // finishes the activity; unselected entries are skipped.
            listSelectPhoto.forEach {
                if (it.selected!!) {
                    realm.beginTransaction()
                    realm.insertOrUpdate(it)
                    realm.commitTransaction()
                }
            }

            returnData()
        }
        fastAdapter.onClickListener = { v, a, i, positon ->
            val item = a.getAdapterItem(positon) as AdapterPhotoGallery
            if(item.isSelectPhoto) {
                // When the tile was already picked, its matching entry is marked unselected rather
                // than removed.
                listSelectPhoto.forEachIndexed { index, bitmapTempBase64 ->
                    if(item.id == bitmapTempBase64.localId) {
                        listSelectPhoto[index].selected = false
                    }
                }
            } else {
                // On a first pick, the image is decoded from its file uri, shrunk and
                // Base64-encoded, and the tile id is kept in localId for later matching.
                val bitmap = imageProcessingHelper.resizeCompressResultSave(item.uri!!,100)
                val resultSelectPhoto = BitmapTempBase64()
                // Ids follow the list size, so the third entry added gets 3, counting entries that
                // were later deselected.
                resultSelectPhoto.id = listSelectPhoto.size + 1
                resultSelectPhoto.localId = item.id
                resultSelectPhoto.extention = item.extention
                resultSelectPhoto.base64 = imageProcessingHelper.convertBase64(bitmap,100)
                resultSelectPhoto.selected = true
                listSelectPhoto.add(resultSelectPhoto)
            }
            item.isSelectPhoto = !item.isSelectPhoto
            setCount()
            false
        }
    }

    /**
     * Numbers the selected tiles 1, 2, 3 in the order their entries sit in listSelectPhoto,
     * finding each tile by scanning the adapter for the id that equals localId. For example, if A,
     * B and C are picked and B is then deselected, A shows 1 and C shows 2. The whole list is then
     * redrawn.
     */
    fun setCount() {
        var count = 0
        listSelectPhoto.forEach { resultSelectPhoto ->
            for (index in 0 until adapter.adapterItemCount) {
                if(adapter.getAdapterItem(index).id == resultSelectPhoto.localId) {
                    if(resultSelectPhoto.selected!!) {
                        count++
                        adapter.getAdapterItem(index).count = count
                        break
                    }

                }
            }
        }
        fastAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Queries MediaStore for image file paths, builds one grid item per row and returns the paths.
     * Ids start at 1 and rise in iteration order, so the last row gets id 1.
     */
    fun loadData(): ArrayList<String> {
        val uriExternal: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        var cursor: Cursor?
        val listOfAllImages = ArrayList<String>()


        val projection =
            arrayOf(MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        cursor = contentResolver.query(uriExternal, projection, null, null, null)
        val column_index_data = cursor!!.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        var no = 1
        // Start past the last row so the loop walks every row from last to first
        cursor.moveToPosition(cursor.count)
        while (cursor.moveToPrevious()) {
            val pathOfAllImages = cursor.getString(column_index_data)
            listOfAllImages.add(pathOfAllImages)
            val gallery = AdapterPhotoGallery(this)
            gallery.id = no++
            gallery.uri = Uri.fromFile(File(pathOfAllImages!!))
            gallery.path = pathOfAllImages
            // lastIndexOf gives -1 when the path has no dot, so end is 0 and the whole path
            // becomes the extension. For photo.jpg, end points just past the dot and the extension
            // is jpg.
            val end = pathOfAllImages.lastIndexOf(".") + 1
            gallery.extention = pathOfAllImages.substring(end,pathOfAllImages.length)
            Log.d("okExtention",pathOfAllImages)
            adapter.add(gallery)
        }
        cursor.close()
        return listOfAllImages
    }
}
