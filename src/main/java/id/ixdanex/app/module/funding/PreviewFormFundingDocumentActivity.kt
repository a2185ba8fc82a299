/*
 * Lets the user attach the documents for an existing funding submission and upload them. The
 * screen builds a list of document slots for either a personal or a company submission, and marks
 * the slots the server already holds, taken from the history item passed in. The user fills the
 * remaining slots by picking a photo through NewImagePickerActivity or a file through the system
 * document picker. Each picked file becomes Base64 text staged as an UploadDocumentDb row in the
 * default Realm, keyed by document type id. The slot being filled is remembered in
 * selected_document_position between the tap and the picker result. Submit runs isReady, asks for
 * confirmation, sends the staged rows to the API and returns the submission id to the caller.
 */
package id.ixdanex.app.module.funding

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Base64OutputStream
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDocumentFundingNew
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityPreviewFormFundingDocumentBinding
import id.ixdanex.app.databinding.ItemAdapterDocumentFundingNewBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.funding.HistoryFunding
import id.ixdanex.app.model.funding.UploadDocument
import id.ixdanex.app.model.funding.UploadDocumentDb
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.funding.CreateSubmissionFundingSchema
import id.ixdanex.app.model.schema.funding.GetDetailHistoryFundingSchema
import id.ixdanex.app.model.schema.funding.UploadDocumentSubmissionFundingSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util.Companion.getAPIHelper
import id.ixdanex.app.util.Util.Companion.getPermissionManifest
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.loadImage
import id.ixdanex.app.util.Util.Companion.parseError
import id.ixdanex.app.util.Util.Companion.parseFailure
import id.ixdanex.app.util.Util.Companion.setStatusBarColor
import io.realm.Realm
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Realm, the API service and the adapter are lateinit fields set in initConfig, so none of them
 * may be touched before onCreate has run.
 */
class PreviewFormFundingDocumentActivity : BaseActivity() {

    lateinit var binding: ActivityPreviewFormFundingDocumentBinding
    lateinit var service: APIHelper
    lateinit var realm: Realm
    /**
     * Each row is an AdapterDocumentFundingNew whose id is a document type id. That id links the
     * row to its staged UploadDocumentDb row and to the server's document list.
     */
    lateinit var adapter_document_funding: FastItemAdapter<AdapterDocumentFundingNew>

    /**
     * Kept so onDestroy can cancel requests still in flight. Each field is replaced whenever a new
     * request of its kind starts.
     */
    var callbackUploadDocument : Call<GeneralSchema> ?= null
    var callbackGetDetailHistoryFunding : Call<GetDetailHistoryFundingSchema> ?= null

    /**
     * Access token read from the application instance. Every request sends it as "bearer <token>".
     */
    var token : String ?= null
    var param : CreateSubmissionFundingSchema? = null
    /**
     * Comes from the "history_item" extra and is the only source of the submission id, the type
     * and category ids, and the documents already on the server.
     */
    var history_item : HistoryFunding? = null
    /**
     * Copied from history_item. It is sent as the upload's id and returned to the caller after a
     * successful upload.
     */
    var id_submission : Long? = null

    /**
     * The row most recently built from a picker result. It is written to Realm at once, so this
     * field holds only the last one built.
     */
    var document_funding : UploadDocumentDb? = null
    /**
     * Adapter position of the slot whose upload button was tapped. The picker callbacks read it
     * when the result comes back, so it must be set before a picker is launched.
     */
    var selected_document_position : Int = 0

    /**
     * -1 means the history item gave no id. Type 1 builds the personal list and any other known
     * type builds the company list. Category 1 or 3 picks slot 21 (Foto Usaha); every other
     * category picks 23 (Foto Invoice/Tagihan).
     */
    var param_submission_type_id : Int = -1
    var param_submission_category_id : Int = -1

    //result
    val startForResultUploadPhoto =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // The image picker hands its image back through the BitmapTempBase64 table rather
                // than the result Intent, so the table is checked for a row before one is read.
                val checkIfNull = realm.where(BitmapTempBase64::class.java).findAll()

                if (checkIfNull.size != 0) {
                    // Only the first stored row is used for the current slot.
                    val data_bitmap: BitmapTempBase64? =
                        realm.where(BitmapTempBase64::class.java).findFirst()

                    if (data_bitmap != null) {
                        if (data_bitmap.base64 != null) {
                            try {
                                val file = File(data_bitmap.realPath)
                                // Size in KB by integer division: a 3,500,000-byte file gives
                                // 3417. When the division gives 0, as for a 700-byte file, the raw
                                // byte count is kept instead.
                                var file_size: Long = (file.length() / 1024).toString().toLong()

                                if ((file.length() / 1024).toString().toInt() == 0) {
                                    file_size = file.length()
                                }

                                // The per-photo limit is 2 * 1024 = 2048. A 3417 value is refused
                                // here, and the slot and Realm stay unchanged.
                                if (file_size > 2 * 1024) {
                                    checkDialogDismissable(dialog)
                                    showCustomSnackbar(this,binding.root,"Maksimum ukuran foto 2MB",true,10)
                                } else {
                                    (adapter_document_funding.getAdapterItem(selected_document_position) as AdapterDocumentFundingNew).setImageLayout(
                                        data_bitmap.realPath,
                                        file_size
                                    )

                                    // A new row is built for each pick. It carries the path as
                                    // both file_name and signature, the picker's extension with a
                                    // leading dot, and the Base64 text that the upload later sends
                                    // as src.
                                    document_funding = UploadDocumentDb()
                                    document_funding!!.document_type_id = (adapter_document_funding.getAdapterItem(selected_document_position) as AdapterDocumentFundingNew).id
                                    document_funding!!.file_name = data_bitmap.realPath
                                    document_funding!!.extension = "."+data_bitmap.extention
                                    document_funding!!.src = data_bitmap.base64
                                    document_funding!!.signature = data_bitmap.realPath
                                    document_funding!!.file_size = file_size

                                    // Staged in Realm because isReady and
                                    // uploadDocumentFormFunding read only Realm; without this
                                    // write the slot would not count as filled.
                                    realm.beginTransaction()
                                    realm.insertOrUpdate(document_funding!!)
                                    realm.commitTransaction()
                                }
                            } catch (e: Exception) {
                                // Any failure while reading the file or filling the slot shows the
                                // load-failed message and stages nothing.
                                showCustomSnackbar(this,binding.root,getString(R.string.text_failed_to_load_image),true,10)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Passes an id_submission extra from a returned result on to this screen's own caller, then
     * closes. Without that extra it still returns RESULT_OK, with an empty Intent.
     */
    val startForResultFunding =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data

                    val result_id = data?.getStringExtra("id_submission")

                    if (result_id != null) {
                        val i = Intent()
                        i.putExtra("id_submission",result_id.toString())
                        setResult(RESULT_OK, i)
                        finish()
                    } else {
                        val i = Intent()
                        setResult(RESULT_OK, i)
                        finish()
                    }

            }
        }

    /**
     * Handles a file chosen in the system document picker opened by filePickerSaf. A cancelled
     * pick does nothing. A null Uri hides loading and reports that the file could not be reached.
     */
    val startForResultDocument =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) { //jika memilih Dokumen
                // Every path below, including the background-thread ones, calls
                // checkDialogDismissable(dialog) before showing its result; the thread paths do it
                // by posting back to the main thread.
                showLoading()

                val resultUri: Uri? = result.data?.data

                if (resultUri != null) {
                    val cr: ContentResolver = contentResolver
                    // The extension comes from the provider's MIME type, not from the name. For
                    // example, application/pdf maps to "pdf", which is stored later as ".pdf".
                    val mimeTypeFromSAF = "" + cr.getType(resultUri)
                    val mt = MimeTypeMap.getSingleton()
                    val extensionFromSAF = mt.getExtensionFromMimeType(mimeTypeFromSAF)

                    // Whole KB from OpenableColumns.SIZE, or 0 when the provider reports none. A
                    // 3,145,728-byte file gives 3072, which is above the 2048 limit below and is
                    // refused.
                    val file_size = getFileSizeFromDefaultFileChooser(resultUri) / 1024
                    val file_name_file = "" + getFileNameFromDefaultFileChooser(resultUri)

                    var response_base64 : String? = null

                    // The provider's display name. It is used only as the label passed to the
                    // slot's layout.
                    val data_path = getRealPathFileFromURI(this,resultUri)

                    if (file_size > 2 * 1024) {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this,binding.root,"Maksimum ukuran dokumen 2MB",true,10)
                    } else {
                        // Reading and encoding the whole file runs on a plain thread. All Realm
                        // and view work is posted back to the main looper, because the Realm
                        // instance and the views were created on the main thread and Realm
                        // instances are bound to their thread.
                        Thread(Runnable {
                            try {
                                response_base64 = getBase64FromFileChooser(resultUri, this)
                            } catch (e: Exception) {
                                Handler(Looper.getMainLooper()).post {
                                    checkDialogDismissable(dialog)
                                    showCustomSnackbar(this,binding.root,resources.getString(R.string.text_failed_to_load_file),true,10)
                                }
                            } finally {
                                // getBase64FromFileChooser returns an empty string instead of
                                // throwing on I/O or memory errors, so an empty result is what
                                // marks failure here.
                                if(!isTextEmpty(response_base64)) {

                                    Handler(Looper.getMainLooper()).post {
                                        checkDialogDismissable(dialog)

                                        // Only the last extension is removed: "laporan.final.pdf"
                                        // becomes "laporan.final". A name with no dot is kept
                                        // whole.
                                        var name_without_extension = file_name_file

                                        if (file_name_file.contains(".")) {
                                            name_without_extension = "" + file_name_file.substring(
                                                0,
                                                file_name_file.lastIndexOf(".")
                                            )
                                        }

                                        (adapter_document_funding.getAdapterItem(selected_document_position) as AdapterDocumentFundingNew).setImageLayout(
                                            data_path,
                                            file_size
                                        )

                                        // Unlike photo rows, document rows get no signature, and
                                        // their file_size here is in KB.
                                        document_funding = UploadDocumentDb()
                                        document_funding!!.document_type_id = (adapter_document_funding.getAdapterItem(selected_document_position) as AdapterDocumentFundingNew).id
                                        document_funding!!.file_name = name_without_extension
                                        document_funding!!.extension = "."+extensionFromSAF
                                        document_funding!!.src = response_base64
                                        document_funding!!.file_size = file_size

                                        realm.beginTransaction()
                                        realm.insertOrUpdate(document_funding!!)
                                        realm.commitTransaction()
                                    }
                                } else {
                                    Handler(Looper.getMainLooper()).post {
                                        checkDialogDismissable(dialog)
                                        showCustomSnackbar(this,binding.root,resources.getString(R.string.text_failed_to_load_file),true,10)
                                    }
                                }
                            }

                        }).start()
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this,binding.root,"Gagal mendapatkan akses berkas",true,10)
                }
            }
        }

    /**
     * The binding must be inflated and set before initConfig, which writes to binding views and
     * may finish the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewFormFundingDocumentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    /**
     * Pending calls are cancelled before Realm is closed, so no callback runs against a closed
     * Realm. Both onFailure handlers skip cancelled calls, so no message appears for these.
     */
    override fun onDestroy() {
        callbackUploadDocument?.cancel()
        callbackGetDetailHistoryFunding?.cancel()
        realm.close()

        super.onDestroy()
    }

    /**
     * Reads the extras, opens Realm and the API service, then builds the list only when a history
     * item was passed. Realm is opened before that check, so onDestroy can close it on either
     * path.
     */
    override fun initConfig() {
        binding.toolbar.title.text = "Lengkapi Dokumen"

        setStatusBarColor(this, "#FFFFFF", binding.root)

        param = intent.getSerializableExtra("data") as CreateSubmissionFundingSchema?
        history_item = intent.getSerializableExtra("history_item") as HistoryFunding?

        realm = Realm.getDefaultInstance()
        // The !! makes the screen crash if getAPIHelper returns null.
        service = getAPIHelper(this)!!
        val data = IxdanexApplication.getInstance(this).token
        token = data?.data
        adapter_document_funding = FastItemAdapter()

        if (history_item != null) {
            id_submission = history_item!!.id

            // Type and category ids are read through nested null checks. Any missing link keeps
            // the -1 default, and toInt() narrows the id to Int.
            if (history_item!!.submission_type != null) {
                if (history_item!!.submission_type!!.id != null) {
                    param_submission_type_id = history_item!!.submission_type!!.id!!.toInt()
                }
            }

            if (history_item!!.submission_category != null) {
                if (history_item!!.submission_category!!.id != null) {
                    param_submission_category_id = history_item!!.submission_category!!.id!!.toInt()
                }
            }

            initUI()
            setListener()
        } else {
            // Without a history item there are no ids or server documents to build the list from,
            // so the screen reports the error and closes.
            showCustomSnackbar(this,binding.root,"Gagal mendapat data. Mohon muat ulang kembali",true,10)
            // Handler() with no Looper argument uses the current thread's looper, the main one
            // here. The one-second delay (1 * 1000 ms) leaves the message on screen before finish.
            val handler = Handler()
            handler.postDelayed({
                finish()
            }, 1 * 1000.toLong())
        }
    }

    override fun initUI() {
        binding.revListDocumentFunding.layoutManager = LinearLayoutManager(this)
        binding.revListDocumentFunding.adapter = adapter_document_funding
        binding.revListDocumentFunding.isNestedScrollingEnabled = false

        // Building the list reads the type and category ids set in initConfig, so initUI must run
        // after they are assigned.
        loadDefaultDocumentFundingUi()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // ClickEventHook sends taps on each bound row's buttonUploadPhoto to onClick, with that
        // row's position and item. Holders whose binding is not
        // ItemAdapterDocumentFundingNewBinding get no hook.
        adapter_document_funding.addEventHook(object : ClickEventHook<AdapterDocumentFundingNew>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    if (viewHolder.binding is ItemAdapterDocumentFundingNewBinding) {
                        return (viewHolder.binding as ItemAdapterDocumentFundingNewBinding).buttonUploadPhoto
                    }
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterDocumentFundingNew>,
                item: AdapterDocumentFundingNew
            ) {
                // Rows without an id are ignored. The position is saved before the permission
                // request because the picker result arrives later and reads it. Photo slots go to
                // the gallery and document slots to the file picker.
                if (item.id != null) {
                    selected_document_position = position

                    if (!item.isDocument) {
                        permission(1)
                    } else {
                        permission(2)
                    }
                }
            }
        })

        // Second hook, on buttonDeletePhoto. It removes the staged Realm row for the slot's type
        // and clears the row's layout. Only local state changes; no API call is made.
        adapter_document_funding.addEventHook(object : ClickEventHook<AdapterDocumentFundingNew>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    if (viewHolder.binding is ItemAdapterDocumentFundingNewBinding) {
                        return (viewHolder.binding as ItemAdapterDocumentFundingNewBinding).buttonDeletePhoto
                    }
                }
                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterDocumentFundingNew>,
                item: AdapterDocumentFundingNew
            ) {
                if (item.id != null) {
                    deleteObjectFromRealm(item.id!!)
                    item.deleteImageLayout()
                }
            }
        })

        binding.buttonSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Only when isReady passes does the confirmation dialog open; otherwise isReady
                // has already shown the reason.
                if (isReady()) {
                    showPromptDialogUpload()
                }
            }
        })
    }

    /**
     * Type 1 is a photo slot and type 2 a document slot; any other value does nothing.
     */
    fun permission(type: Int) {
        val permission = ArrayList<String>()

        when (type) {
            1 -> {
                // From Android 13 (TIRAMISU), reading images needs READ_MEDIA_IMAGES. Earlier
                // versions ask for the storage permissions instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission.add(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    permission.add(WRITE_EXTERNAL_STORAGE)
                    permission.add(READ_EXTERNAL_STORAGE)
                }

                getPermissionManifest(this,permission, {openGallery()}, getString(R.string.text_for_accessing_your_album))
            }

            2 -> {
                // On Android 13 and later the file picker opens directly, with no storage
                // permission requested first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    filePickerSaf()
                } else {
                    permission.add(WRITE_EXTERNAL_STORAGE)
                    permission.add(READ_EXTERNAL_STORAGE)

                    getPermissionManifest(this,permission,{filePickerSaf()},getString(
                        R.string.text_for_accessing_your_file))
                }
            }
        }
    }

    /**
     * Asks the picker for a single image. The result is read back from Realm in
     * startForResultUploadPhoto, not from the returned Intent.
     */
    fun openGallery() {
        val i = Intent(this, NewImagePickerActivity::class.java)
        i.putExtra("isMultiple", false)
        i.putExtra("isCustomName",true)
        startForResultUploadPhoto.launch(i)
    }

    /**
     * Resets both the list and every staged UploadDocumentDb row, so files staged on an earlier
     * visit are neither counted by isReady nor uploaded. With a type id of -1 the list stays
     * empty.
     */
    fun loadDefaultDocumentFundingUi() {
        adapter_document_funding.clear()

        realm.beginTransaction()
        realm.delete(UploadDocumentDb::class.java)
        realm.commitTransaction()

        if (param_submission_type_id != -1) {
            if (param_submission_type_id == 1) {
                loadDocumentFundingPersonalUi()
            } else {
                loadDocumentFundingCompanyUi()
            }
        }
    }

    /**
     * Builds the six personal slots in display order: 3, 4, 5, 6, then 21 or 23, then 22.
     * isDocument true sends the slot to the file picker; otherwise the photo picker is used. Each
     * slot is matched against the server documents before it is added.
     */
    fun loadDocumentFundingPersonalUi() {
        val kk = AdapterDocumentFundingNew(this)
        kk.id = 3
        kk.title = "Kartu Keluarga"
        kk.isRequired = true
        loadDocumentFromServer(kk,kk.id!!)
        adapter_document_funding.add(kk)

        val bn = AdapterDocumentFundingNew(this)
        bn.id = 4
        bn.title = "Buku Nikah (Lembar Pengesahan)"
        loadDocumentFromServer(bn,bn.id!!)
        adapter_document_funding.add(bn)

        val ktp_pasangan = AdapterDocumentFundingNew(this)
        ktp_pasangan.id = 5
        ktp_pasangan.title = "KTP Pasangan"
        loadDocumentFromServer(ktp_pasangan,ktp_pasangan.id!!)
        adapter_document_funding.add(ktp_pasangan)

        val rpkp = AdapterDocumentFundingNew(this)
        rpkp.id = 6
        rpkp.title = "Rekening Koran Pribadi"
        rpkp.isRequired = true
        rpkp.isDocument = true
        loadDocumentFromServer(rpkp,rpkp.id!!)
        adapter_document_funding.add(rpkp)

        // Categories 1 and 3 show "Foto Usaha" (21). Every other category shows
        // "Foto Invoice/Tagihan" (23) in that slot.
        if (param_submission_category_id == 1 || param_submission_category_id == 3) {
            val pu = AdapterDocumentFundingNew(this)
            pu.id = 21
            pu.title = "Foto Usaha"
            pu.isRequired = true
            loadDocumentFromServer(pu,pu.id!!)
            adapter_document_funding.add(pu)
        } else {
            val pu = AdapterDocumentFundingNew(this)
            pu.id = 23
            pu.title = "Foto Invoice/Tagihan"
            pu.isRequired = true
            loadDocumentFromServer(pu,pu.id!!)
            adapter_document_funding.add(pu)
        }

        val rencana_transaksi = AdapterDocumentFundingNew(this)
        rencana_transaksi.id = 22
        rencana_transaksi.title = "Rencana Transaksi"
        rencana_transaksi.isRequired = true
        rencana_transaksi.isDocument = true
        loadDocumentFromServer(rencana_transaksi,rencana_transaksi.id!!)
        adapter_document_funding.add(rencana_transaksi)

        // When all six slots are already held by the server there is nothing left to stage, so
        // submit is hidden. With five server slots it stays visible.
        val all_ready_get = adapter_document_funding.adapterItems

        var total_server = 0

        for (i in all_ready_get){
            if (i.isFromServer) {
                total_server += 1
            }
        }

        if (total_server == 6) {
            binding.buttonSubmit.visibility = View.GONE
        }
    }

    /**
     * Builds the fifteen company slots: 7, 8, 9, 10, 12, 13, 14, 15, 16, 17, 18, 19, 20, then 21
     * or 23 by category, then 22. Each slot is matched against the server documents before it is
     * added.
     */
    fun loadDocumentFundingCompanyUi() {
        val ad = AdapterDocumentFundingNew(this)
        ad.id = 7
        ad.title = "Akta Pendirian"
        ad.isRequired = true
        ad.isDocument = true
        loadDocumentFromServer(ad,ad.id!!)
        adapter_document_funding.add(ad)

        val ap = AdapterDocumentFundingNew(this)
        ap.id = 8
        ap.title = "Akta Perubahan"
        ap.isDocument = true
        loadDocumentFromServer(ap,ap.id!!)
        adapter_document_funding.add(ap)

        val pmk = AdapterDocumentFundingNew(this)
        pmk.id = 9
        pmk.title = "Pengesahan Menteri Kehakiman"
        pmk.isRequired = true
        pmk.isDocument = true
        loadDocumentFromServer(pmk,pmk.id!!)
        adapter_document_funding.add(pmk)

        val ni = AdapterDocumentFundingNew(this)
        ni.id = 10
        ni.title = "NIB (atau SIUP dan TDP)"
        ni.isRequired = true
        ni.isDocument = true
        loadDocumentFromServer(ni,ni.id!!)
        adapter_document_funding.add(ni)

        val layout_twelve = AdapterDocumentFundingNew(this)
        layout_twelve.id = 12
        layout_twelve.title = "NPWP Direktur"
        layout_twelve.isRequired = true
        loadDocumentFromServer(layout_twelve,layout_twelve.id!!)
        adapter_document_funding.add(layout_twelve)

        val lk = AdapterDocumentFundingNew(this)
        lk.id = 13
        lk.title = "Laporan Keuangan"
        lk.isRequired = true
        lk.isDocument = true
        loadDocumentFromServer(lk,lk.id!!)
        adapter_document_funding.add(lk)

        val form_fourteen = AdapterDocumentFundingNew(this)
        form_fourteen.id = 14
        form_fourteen.title = "Rekening Koran Badan Usaha"
        form_fourteen.isRequired = true
        form_fourteen.isDocument = true
        loadDocumentFromServer(form_fourteen,form_fourteen.id!!)
        adapter_document_funding.add(form_fourteen)

        val layout_fifteen = AdapterDocumentFundingNew(this)
        layout_fifteen.id = 15
        layout_fifteen.title = "KTP Direktur"
        layout_fifteen.isRequired = true
        loadDocumentFromServer(layout_fifteen,layout_fifteen.id!!)
        adapter_document_funding.add(layout_fifteen)

        val form_sixteen = AdapterDocumentFundingNew(this)
        form_sixteen.id = 16
        form_sixteen.title = "KTP Komisaris"
        loadDocumentFromServer(form_sixteen,form_sixteen.id!!)
        adapter_document_funding.add(form_sixteen)

        val form_seventeen = AdapterDocumentFundingNew(this)
        form_seventeen.id = 17
        form_seventeen.title = "Kartu Keluarga Direktur"
        form_seventeen.isRequired = true
        loadDocumentFromServer(form_seventeen,form_seventeen.id!!)
        adapter_document_funding.add(form_seventeen)

        val form_eighteen = AdapterDocumentFundingNew(this)
        form_eighteen.id = 18
        form_eighteen.title = "Buku Nikah (Lembar Pengesahan)"
        loadDocumentFromServer(form_eighteen,form_eighteen.id!!)
        adapter_document_funding.add(form_eighteen)

        val form_ninentien = AdapterDocumentFundingNew(this)
        form_ninentien.id = 19
        form_ninentien.title = "KTP Pasangan"
        loadDocumentFromServer(form_ninentien,form_ninentien.id!!)
        adapter_document_funding.add(form_ninentien)

        val form_twenty = AdapterDocumentFundingNew(this)
        form_twenty.id = 20
        form_twenty.title = "Profil Perusahaan"
        form_twenty.isRequired = true
        form_twenty.isDocument = true
        loadDocumentFromServer(form_twenty,form_twenty.id!!)
        adapter_document_funding.add(form_twenty)

        // Same category rule as the personal list: category 1 or 3 gives Foto Usaha, and any other
        // gives Foto Invoice/Tagihan.
        if (param_submission_category_id == 1 || param_submission_category_id == 3) {
            val fu = AdapterDocumentFundingNew(this)
            fu.id = 21
            fu.title = "Foto Usaha"
            fu.isRequired = true
            loadDocumentFromServer(fu,fu.id!!)
            adapter_document_funding.add(fu)
        } else {
            val fi = AdapterDocumentFundingNew(this)
            fi.id = 23
            fi.title = "Foto Invoice/Tagihan"
            fi.isRequired = true
            loadDocumentFromServer(fi,fi.id!!)
            adapter_document_funding.add(fi)
        }

        val rencana_transaksi = AdapterDocumentFundingNew(this)
        rencana_transaksi.id = 22
        rencana_transaksi.title = "Rencana Transaksi"
        rencana_transaksi.isRequired = true
        rencana_transaksi.isDocument = true
        loadDocumentFromServer(rencana_transaksi,rencana_transaksi.id!!)
        adapter_document_funding.add(rencana_transaksi)

        val all_ready_get = adapter_document_funding.adapterItems

        var total_server = 0

        for (i in all_ready_get){
            if (i.isFromServer) {
                total_server += 1
            }
        }

        // 15 is the number of company slots, so submit is hidden only when every one of them came
        // from the server.
        if (total_server == 15) {
            binding.buttonSubmit.visibility = View.GONE
        }
    }

    /**
     * Finds the first history document whose document_type_id equals document_id and copies its
     * url and type name onto the slot. Later duplicates are ignored because of the early return.
     * With no history documents or no match, the slot stays a local one.
     */
    fun loadDocumentFromServer(item: AdapterDocumentFundingNew, document_id: Int) {
        if (history_item?.document != null) {
            for (i in history_item?.document!!) {
                if (i.document_type_id != null) {
                    if (document_id == i.document_type_id) {
                        val check_url = i.url

                        val title = i.document_type?.name

                        Log.e("CheckName", " => "+check_url)

                        item.isFromServer = true
                        item.path_server = check_url
                        item.doc_name_server = title
                        return
                    }
                }
            }
        }
    }

    /**
     * Deletes only the first staged row for this type, inside one transaction. When no row exists,
     * the transaction commits without changes.
     */
    fun deleteObjectFromRealm(id: Int) {
        realm.beginTransaction()

        val item = realm.where(UploadDocumentDb::class.java)
            .equalTo("document_type_id", id)
            .findFirst()

        item?.deleteFromRealm()

        realm.commitTransaction()
    }

    /**
     * True when a row for this type is staged locally. isReady pairs it with
     * checkAdapterTypeFromServer, so a slot counts as filled either way.
     */
    fun checkIdDocIsExist(id: Int) : Boolean {
        val data =
            realm.where(UploadDocumentDb::class.java).equalTo("document_type_id", id)
                .findFirst()

        return data != null
    }

    /**
     * Returns the isFromServer flag of the first adapter row with this id. It is false when no row
     * has the id, as for 23 in a category 1 list.
     */
    fun checkAdapterTypeFromServer(id_type: Int) : Boolean {
        var check = false

        val all_ready_get = adapter_document_funding.adapterItems

        for (i in all_ready_get) {
            if (i.id != null) {
                if (i.id == id_type) {
                    if (i.isFromServer) {
                        check = true
                        break
                    } else {
                        check = false
                        break
                    }
                }
            }
        }

        return check
    }

    /**
     * Confirmation step before upload. setCancelable(false) leaves only the two buttons to close
     * the dialog, and the upload starts only after the dialog is dismissed.
     */
    fun showPromptDialogUpload() {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_upload_document, null)
        builder.setView(dialogView)

        val buttonBack = dialogView.findViewById<TextView>(R.id.buttonBack)
        val buttonUpload = dialogView.findViewById<TextView>(R.id.buttonUpload)
        val image_detail = dialogView.findViewById<ImageView>(R.id.image)

        val dialog = builder.create()

        loadImage(this,R.drawable.ic_placeholder_axo_not_found_new,image_detail,1,"")

        buttonBack.setOnClickListener {
            dialog.dismiss()
        }

        buttonUpload.setOnClickListener {
            dialog.dismiss()
            uploadDocumentFormFunding()
        }

        dialog.setCancelable(false)
        dialog.show()

        // Makes the window background transparent so the inflated layout's own background is what
        // shows. The window is set after show() has run.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Checks slots in a fixed order and stops at the first missing one, showing its message. A
     * slot passes when it came from the server or has a staged row. The personal branch also
     * checks 4 and 5, and the company branch checks 8, 16, 18 and 19, which the list builds
     * without isRequired. Any type other than 1 takes the company branch.
     */
    fun isReady() : Boolean {
        if (param_submission_type_id == 1) {
            if (!checkAdapterTypeFromServer(3) && !checkIdDocIsExist(3)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih foto kartu keluarga",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(6) && !checkIdDocIsExist(6)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih dokumen rekening koran pribadi",true,10)
                return false
            }

            if (param_submission_category_id == 1 || param_submission_category_id == 3) {
                if (!checkAdapterTypeFromServer(21) && !checkIdDocIsExist(21)) {
                    showCustomSnackbar(this,binding.root,"Mohon pilih foto foto usaha",true,10)
                    return false
                }
            } else {
                if (!checkAdapterTypeFromServer(23) && !checkIdDocIsExist(23)) {
                    showCustomSnackbar(this,binding.root,"Mohon pilih foto foto invoice/tagihan",true,10)
                    return false
                }
            }

            if (!checkAdapterTypeFromServer(22) && !checkIdDocIsExist(22)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih dokumen rencana transaksi",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(4) && !checkIdDocIsExist(4)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih foto buku nikah (lembar pengesahan)",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(5) && !checkIdDocIsExist(5)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih foto KTP pasangan",true,10)
                return false
            }
        } else {
            if (!checkAdapterTypeFromServer(7) && !checkIdDocIsExist(7)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih dokumen akta pendirian",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(9) && !checkIdDocIsExist(9)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih dokumen pengesahan menteri kehakiman",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(10) && !checkIdDocIsExist(10)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih dokumen NIB (atau SIUP dan TDP)",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(12) && !checkIdDocIsExist(12)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih foto NPWP Direktur",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(13) && !checkIdDocIsExist(13)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih dokumen laporan keuangan",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(14) && !checkIdDocIsExist(14)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih dokumen rekening koran badan usaha",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(15) && !checkIdDocIsExist(15)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih foto KTP Direktur",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(17) && !checkIdDocIsExist(17)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih foto kartu keluarga",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(20) && !checkIdDocIsExist(20)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih dokumen profil perusahaan",true,10)
                return false
            }

            if (param_submission_category_id == 1 || param_submission_category_id == 3) {
                if (!checkAdapterTypeFromServer(21) && !checkIdDocIsExist(21)) {
                    showCustomSnackbar(this,binding.root,"Mohon pilih foto foto usaha",true,10)
                    return false
                }
            } else {
                if (!checkAdapterTypeFromServer(23) && !checkIdDocIsExist(23)) {
                    showCustomSnackbar(this,binding.root,"Mohon pilih foto foto invoice/tagihan",true,10)
                    return false
                }
            }

            if (!checkAdapterTypeFromServer(22) && !checkIdDocIsExist(22)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih dokumen rencana transaksi",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(8) && !checkIdDocIsExist(8)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih dokumen akta perubahan",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(16) && !checkIdDocIsExist(16)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih foto KTP Komisaris",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(18) && !checkIdDocIsExist(18)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih foto surat nikah",true,10)
                return false
            }

            if (!checkAdapterTypeFromServer(19) && !checkIdDocIsExist(19)) {
                showCustomSnackbar(this,binding.root,"Mohon pilih foto KTP pasangan",true,10)
                return false
            }
        }

        // Sums file_size over the staged rows only; rows without a size add nothing, and server
        // documents are not counted. The limit is 15 * 1024 = 15360: rows of 6000, 5000 and 5000
        // total 16000 and are refused.
        var total_size : Long = 0

        val get_all = realm.where(UploadDocumentDb::class.java).findAll()

        for (i in get_all) {
            if (i.file_size != null) {
                total_size += i.file_size!!
            }
        }

        if (total_size > 15*1024) {
            showCustomSnackbar(this,binding.root,"Maksimum total ukuran dokumen 15MB",true,10)
            return false
        }

        return true
    }

    /**
     * For content URIs, reads OpenableColumns.SIZE from the first row. Any other scheme, a null
     * cursor or an empty cursor gives 0.
     */
    fun getFileSizeFromDefaultFileChooser(uri: Uri): Long = when {
        uri.scheme.equals(ContentResolver.SCHEME_CONTENT) -> {
            // An URI with content scheme.
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (cursor.moveToFirst()) cursor.getLong(index) else null
            }
        }
        else -> null
    } ?: 0L

    /**
     * Takes the provider's DISPLAY_NAME for content URIs. Otherwise, or when no name is found, it
     * takes the last path segment: "/docs/a.pdf" gives "a.pdf".
     */
    fun getFileNameFromDefaultFileChooser(uri: Uri): String? {
        var fileName: String? = null

        if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            val cursor = contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName =
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                cursor!!.close()
            }
        }
        if (fileName == null) {
            fileName = uri.path
            val cut = fileName!!.lastIndexOf('/')
            if (cut != -1) {
                fileName = fileName!!.substring(cut + 1)
            }
        }
        return fileName
    }

    /**
     * Streams the file through a Base64OutputStream into memory and returns the encoded text.
     * Base64.DEFAULT inserts line breaks in the output. FileNotFound and IO errors return an empty
     * string; an OutOfMemoryError also shows a toast, posted to the main thread.
     */
    fun getBase64FromFileChooser(uri: Uri, context: Context) : String? {
        var resultdata: String? = null

        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            var output: ByteArrayOutputStream? = null
            val buffer = ByteArray(25 * 1024 * 1024)
            var count: Int
            output = ByteArrayOutputStream()
            val b = Base64OutputStream(output,
                Base64.DEFAULT)
            // use closes the input stream once reading ends, including when a read throws.
            inputStream.use {
                while (true) {
                    count = inputStream!!.read(buffer)
                    if (count == -1) {
                        break
                    }
                    b.write(buffer, 0, count)
                }
            }
            // Closing the Base64 stream writes the final partial group and its padding into
            // output. Reading output before this call would lose those last characters.
            b.close()
            resultdata = output.toString()
            return resultdata
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()

            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context,"Error memory penuh",Toast.LENGTH_SHORT).show()
            }
        }

        return ""
    }

    @SuppressLint("Recycle", "Range")
    fun getRealPathFromDefaultFileChooser(uri: Uri): String? {
        var result: String? = null

        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.RELATIVE_PATH
        )

        if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            var cursor: Cursor? = contentResolver.query(uri, projection, null, null, null)

            try {
                if(cursor != null && cursor.moveToFirst()){

                    result = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE))

                    Log.e("CheckPath", " => X : $result ${uri.path} ${getFileSizeFromDefaultFileChooser(uri)}")
                }
            } finally {
                cursor!!.close()
            }
        }

        if (result == null) {
            // Fall back to the last segment of the URI path
            result = uri.path;
            val cut = result!!.lastIndexOf('/');
            if (cut != -1) {
                result = result!!.substring(cut + 1);
            }
            Log.e("CheckPath", " => Y : $result")
        }

        return result;
    }

    /**
     * Returns the provider's DISPLAY_NAME for the URI rather than a file path. Only when the query
     * returns no cursor does it fall back to the URI path.
     */
    fun getRealPathFileFromURI(context: Context, contentURI: Uri): String {
        val cursor = context.contentResolver.query(contentURI, null, null, null, null)
        val result = if (cursor == null) contentURI.path!!
        else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.getString(idx).apply {
                cursor.close()
            }
        }

        return result
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only files that openInputStream can read.
     * EXTRA_MIME_TYPES narrows the choice to images, Word .doc files and PDF.
     */
    fun filePickerSaf() {
        val mimeTypes = arrayOf("image/*","application/msword","application/pdf")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.type = "file/*"
        startForResultDocument.launch(intent)
    }

    /**
     * Fetches the submission detail and shows each returned document's url in every slot with the
     * same type id, with no size. A body without data or documents shows the failed-to-get-data
     * message. A non-200 statusCode shows the server message, and HTTP errors go through
     * parseError.
     */
    fun getDetailHistoryFunding(id_submission: Long?) {
        showLoading()

        callbackGetDetailHistoryFunding = service.getDetailHistoryFunding(
            "bearer $token",
            id_submission
        )

        callbackGetDetailHistoryFunding?.enqueue(object : Callback<GetDetailHistoryFundingSchema> {
            override fun onResponse(
                call: Call<GetDetailHistoryFundingSchema>,
                response: Response<GetDetailHistoryFundingSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val result = response.body()!!

                    if (result.statusCode != null && result.statusCode == 200) {
                        if (result.data != null) {
                            if (result.data!!.document != null) {
                                for (i in result.data!!.document ?: ArrayList()) {
                                    for (k in adapter_document_funding.adapterItems) {
                                        // Every adapter row with a matching type id gets the url,
                                        // so duplicate rows would all be updated.
                                        if (k.id == i.document_type_id) {
                                            k.setImageLayout(i.url, null)
                                        }
                                    }
                                }
                            } else {
                                showCustomSnackbar(
                                    this@PreviewFormFundingDocumentActivity,
                                    binding.root,
                                    "" + getString(R.string.text_failed_get_data),
                                    true,
                                    10
                                )
                            }
                        } else {
                            showCustomSnackbar(
                                this@PreviewFormFundingDocumentActivity,
                                binding.root,
                                "" + getString(R.string.text_failed_get_data),
                                true,
                                10
                            )
                        }
                    } else {
                        showCustomSnackbar(
                            this@PreviewFormFundingDocumentActivity,
                            binding.root,
                            "" + result.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@PreviewFormFundingDocumentActivity,
                        binding.root,
                        "" + parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GetDetailHistoryFundingSchema>, t: Throwable) {
                // Cancelled calls, such as those cancelled in onDestroy, show nothing and touch no
                // views.
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@PreviewFormFundingDocumentActivity,
                        binding.root,
                        "" + parseFailure(this@PreviewFormFundingDocumentActivity,t),
                        true,
                        10
                    )
                }
            }

        })
    }

    /**
     * Builds the upload from the staged Realm rows, not from the adapter, so only files picked on
     * this visit are sent and server-held ones are not sent again. With no staged rows, document
     * stays unset and the request still goes out with only the id.
     */
    fun uploadDocumentFormFunding() {
        showLoading()

        val param = UploadDocumentSubmissionFundingSchema()
        param.id = id_submission

        val documents = realm.where(UploadDocumentDb::class.java).findAll()

        if (documents.size != 0) {
            val all_documents = ArrayList<UploadDocument>()

            for (i in documents) {
                val data = UploadDocument()
                data.document_type_id = i.document_type_id
                data.extension = i.extension
                data.src = i.src

                // Drops the slot that this category does not show: categories 1 and 3 leave out
                // 23, and all others leave out 21. The category is read from history_item directly
                // here.
                if (history_item?.submission_category?.id == 1 || history_item?.submission_category?.id == 3) {
                    if (i.document_type_id != 23) {
                        all_documents.add(data)
                    }
                } else {
                    if (i.document_type_id != 21) {
                        all_documents.add(data)
                    }
                }
            }

            param.document = all_documents
        }

        callbackUploadDocument = service.uploadDocumentSubmissionFunding(
            "bearer $token",
            param
        )

        callbackUploadDocument?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val result = response.body()!!

                    // A successful HTTP response still needs statusCode 200 to count as success.
                    // Otherwise the server's message is shown as an error and the screen stays
                    // open.
                    if (result.statusCode != null && result.statusCode == 200) {
                        showCustomSnackbar(
                            this@PreviewFormFundingDocumentActivity,
                            binding.root,
                            "" + result.message,
                            false,
                            10
                        )

                        // Waits one second so the success message stays visible, then returns
                        // id_submission to the caller and closes.
                        val handler = Handler()
                        handler.postDelayed({
                            val i = Intent()
                            i.putExtra("id_submission",id_submission.toString())
                            setResult(RESULT_OK, i)
                            finish()
                        }, 1 * 1000.toLong())

                    } else {
                        showCustomSnackbar(
                            this@PreviewFormFundingDocumentActivity,
                            binding.root,
                            "" + result.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@PreviewFormFundingDocumentActivity,
                        binding.root,
                        "" + parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@PreviewFormFundingDocumentActivity,
                        binding.root,
                        "" + parseFailure(this@PreviewFormFundingDocumentActivity,t),
                        true,
                        10
                    )
                }
            }
        })
    }
}
