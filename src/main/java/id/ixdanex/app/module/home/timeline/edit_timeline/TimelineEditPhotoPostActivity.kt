/*
 * Shows a post's photos as an editable list and lets the user delete rows or add images from the
 * picker, with all data passed through Realm rather than intents. loadData copies
 * BitmapTempBase64Editable records into the list adapter. Picker and edit results arrive as
 * BitmapTempBase64 records, which onActivityResult reads and then clears. On Done, the list is
 * written back as BitmapTempBase64Editable, and removed existing photos are written as
 * BitmapTempBase64Deleted. initConfig must run before initUI and setListener because both use the
 * Realm instance and adapters it creates.
 */
package id.ixdanex.app.module.home.timeline.edit_timeline

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelineEditPhotoPosts
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTimelineEditPhotoPostBinding
import id.ixdanex.app.databinding.ItemAdapterTimelineEditPhotoPostsBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.BitmapTempBase64Deleted
import id.ixdanex.app.model.BitmapTempBase64Editable
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import io.realm.Realm

class TimelineEditPhotoPostActivity : BaseActivity(){
    lateinit var binding: ActivityTimelineEditPhotoPostBinding
    lateinit var realm: Realm
    /**
     * Holds the visible rows, and their order is the order saved on Done; fastAdapter wraps it and
     * is attached to revList.
     */
    lateinit var adapter: ItemAdapter<AdapterTimelineEditPhotoPosts>
    lateinit var fastAdapter: FastAdapter<AdapterTimelineEditPhotoPosts>
    /**
     * Never attached to a view; it only collects removed rows that were not new, so Done can
     * record them as deleted.
     */
    lateinit var adapter_deleted: ItemAdapter<AdapterTimelineEditPhotoPosts>
    lateinit var fastAdapterDeleted: FastAdapter<AdapterTimelineEditPhotoPosts>

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineEditPhotoPostBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        realm.close()
        super.onDestroy()
    }

    override fun initConfig(){
        realm = Realm.getDefaultInstance()

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        adapter_deleted = ItemAdapter()
        fastAdapterDeleted = FastAdapter.with(adapter_deleted)
    }

    override fun initUI(){
        binding.toolbar.title.text = getString(R.string.text_edit)
        binding.toolbar.btnOk.text = getString(R.string.text_done)

        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        loadData()
    }

    /**
     * The loop 1..size with i - 1 visits indexes 0..size-1 in query order, and on an empty result
     * 1..0 runs zero times. A record with a null isNew throws at the !! below.
     */
    fun loadData(){
        val result = realm.where(BitmapTempBase64Editable::class.java).findAll()
        for (i in 1..result.size) {
            val item = result[i - 1]
            val list = AdapterTimelineEditPhotoPosts(this)
            list.id = item!!.id
            list.isNew = item.isNew!!
            list.base64 = item.base64
            list.extention = item.extention
            list.url = item.url
            list.signature = item.signature

            adapter.add(list)
        }

        // Clears all pending picker and edit records so onActivityResult, which reads every
        // BitmapTempBase64, cannot take stale ones as new results.
        realm.beginTransaction()
        realm.delete(BitmapTempBase64::class.java)
        realm.commitTransaction()
    }

    /**
     * Only the isFinish flag travels in the intent; the edited list itself has already been
     * written to Realm by the Done handler.
     */
    fun returnData(){
        val returnIntent = Intent()

        returnIntent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Only IMAGE_GALLERY_REQUEST_CODE is handled; any other type does nothing. From API 33
     * (TIRAMISU) it asks for READ_MEDIA_IMAGES, and below that for both external storage
     * permissions.
     */
    fun permission(type: Int){
        val permissions = arrayListOf<String>()
        when (type) {
            Constants.IMAGE_GALLERY_REQUEST_CODE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                Util.getPermissionManifest(
                    this,
                    permissions as ArrayList<String>,
                    ::openGallery,
                    getString(R.string.text_for_accessing_your_album)
                )
            }
        }
    }

    /**
     * The picker's selections come back through onActivityResult under the same request code, as
     * BitmapTempBase64 records.
     */
    fun openGallery(){
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", true)
        startActivityForResult(intent, Constants.IMAGE_GALLERY_REQUEST_CODE)
    }

    override fun setListener(){
        // Cancel leaves the Editable records as loaded and sets no result.
        binding.toolbar.btnCancel.setOnClickListener {
            finish()
        }

        // One transaction first replaces every Editable record with the current rows, then adds
        // one Deleted record per removed existing photo. Example: with 3 loaded photos, if the
        // user deletes one and adds one, 3 Editable records are written (the last with isNew true)
        // and 1 Deleted record is added. Earlier Deleted records are not cleared here.
        binding.toolbar.btnOk.setOnClickListener {
            realm.beginTransaction()
            realm.delete(BitmapTempBase64Editable::class.java)

            // When the list is empty the range 0..-1 is empty, so all Editable records are removed
            // and none are written.
            for (i in 0..adapter.adapterItemCount - 1) {
                val item = adapter.getAdapterItem(i)
                val list = BitmapTempBase64Editable()
                list.isNew = item.isNew
                list.id = item.id
                list.base64 = item.base64
                list.extention = item.extention
                list.url = item.url
                list.signature = item.signature

                realm.insert(list)
            }

            for (item in adapter_deleted.adapterItems) {
                val list = BitmapTempBase64Deleted()
                list.id = item.id
                list.url = item.url

                realm.insert(list)
            }

            realm.commitTransaction()

            returnData()
        }

        binding.btnAdd.setOnClickListener{
            permission(Constants.IMAGE_GALLERY_REQUEST_CODE)
        }

        fastAdapter.addEventHook(object : ClickEventHook<AdapterTimelineEditPhotoPosts>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Only rows whose binding is the photo item layout get the delete button hooked;
                // returning null leaves other views without a click hook.
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterTimelineEditPhotoPostsBinding) {
                    val binding = viewHolder.binding as ItemAdapterTimelineEditPhotoPostsBinding
                    binding.btnDelete
                } else { null }
            }
            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTimelineEditPhotoPosts>,
                item: AdapterTimelineEditPhotoPosts
            ) {
                // Only photos that are not new are recorded, because new ones were never stored
                // elsewhere. The identity check keeps a double tap within the delay from recording
                // the same row twice.
                if (item.isNew == false && adapter_deleted.adapterItems.none { it === item }) {
                    adapter_deleted.add(item)
                }

                // The row is removed 100 ms later on this thread's looper, at the item's position
                // at that time.
                val handler = Handler()
                handler.postDelayed({
                    // The row is looked up by identity, because other removals may have shifted
                    // positions. A second tap posts a second removal that finds -1 and does
                    // nothing.
                    val current = adapter.adapterItems.indexOfFirst { it === item }
                    if (current != -1) {
                        adapter.remove(current)
                    }
                }, 100)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On a non-OK result the BitmapTempBase64 records are left in place.
        if(resultCode != RESULT_OK){
            return
        }
        when(requestCode){
            // findFirst!! throws if no temp record exists. The id is used as the adapter position
            // both to update the row and to refresh it, and the temp records are then cleared.
            Constants.IMAGE_EDIT_REQUEST_CODE -> {
                // the temp record's id is the position of the edited item
                val result = realm.where(BitmapTempBase64::class.java).findFirst()!!

                adapter.getAdapterItem(result.id!!).base64 = result.base64
                adapter.getAdapterItem(result.id!!).extention = result.extention

                fastAdapter.notifyAdapterItemChanged(result.id!!)

                realm.beginTransaction()
                realm.delete(BitmapTempBase64::class.java)
                realm.commitTransaction()
            }

            // Each picked image becomes a new row with isNew true, carrying only base64 and
            // extension, with no id or url. Example: 3 rows plus 2 picked images gives 5 rows, and
            // the last two count as new. Clearing the records afterwards keeps the next result
            // from adding them again.
            Constants.IMAGE_GALLERY_REQUEST_CODE -> {
                val result = realm.where(BitmapTempBase64::class.java).findAll()
                for (i in 1..result.size) {
                    val item = result[i - 1]
                    val list = AdapterTimelineEditPhotoPosts(this)
                    list.isNew = true
                    list.base64 = item!!.base64
                    list.extention = item.extention

                    adapter.add(list)
                }

                realm.beginTransaction()
                realm.delete(BitmapTempBase64::class.java)
                realm.commitTransaction()
            }
        }
    }
}
