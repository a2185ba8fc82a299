/*
 * Collects the supporting documents for a funding submission and uploads them. The screen takes a
 * HistoryFunding from the launching intent and lists the document slots for its submission type
 * and category. Photos come from an in-app picker and files from the system document picker. Each
 * picked file is size-checked, Base64-encoded and stored as an UploadDocumentDb row keyed by
 * document_type_id. Realm is the only record of what has been picked: isReady checks those rows
 * for the required ids and the total size, and uploadDocumentFormFunding reads them to build the
 * request. selected_document_position links a tapped row to the picker result that arrives later,
 * so it must be set before any picker is launched.
 */
package id.ixdanex.app.module.funding

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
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
import id.ixdanex.app.databinding.ActivitySubmissionFormFundingDocumentBinding
import id.ixdanex.app.databinding.ItemAdapterDocumentFundingNewBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.funding.HistoryFunding
import id.ixdanex.app.model.funding.UploadDocument
import id.ixdanex.app.model.funding.UploadDocumentDb
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.funding.CreateSubmissionFundingSchema
import id.ixdanex.app.model.schema.funding.UploadDocumentSubmissionFundingSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Realm, the API service and the adapter are all assigned in initConfig, so no other method may
 * run before onCreate has called it.
 */
class SubmissionFormFundingDocumentActivity : BaseActivity() {

    //region VARIABLES
    lateinit var realm: Realm
    /**
     * Set in onCreate before initConfig, because initConfig and everything after it read views
     * through this binding.
     */
    lateinit var binding: ActivitySubmissionFormFundingDocumentBinding
    /**
     * Holds the document slots in display order; adapter positions are what
     * selected_document_position points at.
     */
    lateinit var adapter_document_funding: FastItemAdapter<AdapterDocumentFundingNew>
    lateinit var service: APIHelper
    /**
     * Bare token text; uploadDocumentFormFunding adds the "bearer " prefix to it.
     */
    var token: String? = null
    var param: CreateSubmissionFundingSchema? = null
    /**
     * The submission being completed; its id, type and category choose which slots are shown and
     * which are required.
     */
    var history_item: HistoryFunding? = null
    /**
     * Row index of the last tapped upload button; the photo and document result handlers write the
     * picked file into this row.
     */
    var selected_document_position = 0
    /**
     * Stays -1 when no type id is known, and loadDefaultDocumentFundingUi then lists no slots; 1
     * means the personal set and any other value means the company set.
     */
    var param_submission_type_id = -1
    var param_submission_category_id = -1
    /**
     * Sent as the submission id in the upload and returned to the caller on success.
     */
    var id_submission: Long? = null
    var document_funding: UploadDocumentDb? = null
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    var callbackUploadDocument: Call<GeneralSchema>? = null

    //endregion
    //region INTIT OVERRIDE METHOD
    override fun onCreate(savedInstanceState: Bundle?) {
        // Calls initConfig only after the content view is set, because initConfig writes to
        // toolbar views in the binding.
        super.onCreate(savedInstanceState)
        binding = ActivitySubmissionFormFundingDocumentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancelling makes Retrofit call onFailure with isCanceled true, which onFailure ignores,
        // so no snackbar is shown after the screen is gone.
        callbackUploadDocument?.cancel()
        // The guard stops onDestroy from throwing when initConfig failed before realm was
        // assigned.
        if (::realm.isInitialized) realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        binding.toolbar.title.text = "Lengkapi Dokumen"
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // Read here but not used anywhere else in the shown code.
        param = intent.getSerializableExtra("data") as CreateSubmissionFundingSchema?
        history_item = intent.getSerializableExtra("history_item") as HistoryFunding?
        realm = Realm.getDefaultInstance()
        // The !! makes the activity crash at once if Util returns no helper, before any UI is
        // built.
        service = Util.getAPIHelper(this)!!
        val newBearer = IxdanexApplication.getInstance(this).token
        token = newBearer?.data
        // The adapter is created before the history check so that it is always initialized, even
        // when the screen finishes early.
        adapter_document_funding = FastItemAdapter()

        // initUI and setListener run only when a submission was passed. Without one the list stays
        // empty and the screen closes itself.
        if (history_item != null) {
            id_submission = history_item!!.id
            if (history_item!!.submission_type != null) {
                if (history_item!!.submission_type!!.id != null) {
                    // Unwraps each level one at a time, so a missing type or id leaves the default
                    // -1.
                    param_submission_type_id = history_item!!.submission_type!!.id!!
                }
            }
            if (history_item!!.submission_category != null) {
                if (history_item!!.submission_category!!.id != null) {
                    // A missing category leaves -1, which the slot builders and isReady handle
                    // with their "any other category" branch (document 23).
                    param_submission_category_id = history_item!!.submission_category!!.id!!
                }
            }
            initUI()
            setListener()
        } else {
            showCustomSnackbar(
                this,
                binding.root,
                "Gagal mendapat data. Mohon muat ulang kembali",
                true,
                10
            )
            // Waits one second before finish so the snackbar can be seen first.
            Handler().postDelayed({ finish() }, 1000)
        }
    }

    override fun initUI() {
        binding.revListDocumentFunding.layoutManager = LinearLayoutManager(this)
        binding.revListDocumentFunding.adapter = adapter_document_funding
        // Nested scrolling is turned off, so the list scrolls with the screen's outer layout and
        // not on its own.
        binding.revListDocumentFunding.isNestedScrollingEnabled = false

        // Builds the slot list, which needs both the adapter attached and realm opened in
        // initConfig.
        loadDefaultDocumentFundingUi()
    }

    /**
     * Wires the toolbar back button, the per-row upload and delete buttons, and the submit button.
     */
    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        // A FastAdapter ClickEventHook sends clicks only from the view that onBind returns. Here
        // that is each row's upload button.
        adapter_document_funding.addEventHook(object : ClickEventHook<AdapterDocumentFundingNew>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    // Returns null for rows that use another binding, so the hook sends no clicks
                    // from them.
                    if (viewHolder.binding is ItemAdapterDocumentFundingNewBinding) return (viewHolder.binding as ItemAdapterDocumentFundingNewBinding).buttonUploadPhoto
                    else null
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterDocumentFundingNew>,
                item: AdapterDocumentFundingNew
            ) {
                if (item.id != null) {
                    // Saved before the picker opens, because the result comes back later through a
                    // callback that has no row argument.
                    selected_document_position = position
                    // isDocument rows use the file picker (type 2) and all other rows use the
                    // photo picker (type 1).
                    if (!item.isDocument) permission(1) else permission(2)
                }
            }
        })
        adapter_document_funding.addEventHook(object : ClickEventHook<AdapterDocumentFundingNew>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    // Same binding check as above, but this hook sends clicks from the delete
                    // button.
                    if (viewHolder.binding is ItemAdapterDocumentFundingNewBinding) return (viewHolder.binding as ItemAdapterDocumentFundingNewBinding).buttonDeletePhoto
                    else null
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterDocumentFundingNew>,
                item: AdapterDocumentFundingNew
            ) {
                if (item.id != null) {
                    // The Realm row is removed first, so isReady and the upload stop counting this
                    // slot. The row view is then cleared.
                    deleteObjectFromRealm(item.id!!)
                    item.deleteImageLayout()
                }
            }
        })
        // OnSingleClickListener is used so that rapid taps do not open more than one confirm
        // dialog.
        binding.buttonSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Validation runs first, and the confirm dialog opens only when every required
                // slot is filled and the total size is within the limit.
                if (isReady()) showPromptDialogUpload()
            }
        })
    }
    //endregion
    //region PERMISSION
    fun permission(type: Int) {
        // Type 1 asks for image access and then opens the in-app gallery. Type 2 opens the system
        // document picker. Any other value does nothing.
        val permissions: MutableList<String> = ArrayList()
        when (type) {
            1 -> {
                // From API 33 (TIRAMISU) image access is asked through READ_MEDIA_IMAGES. Older
                // versions ask for the two external storage permissions.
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
            2 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the document picker is opened without asking for any permission,
                    // while older versions ask for storage access first.
                    filePickerSaf()
                } else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    Util.getPermissionManifest(
                        this,
                        permissions,
                        { filePickerSaf() },
                        getString(R.string.text_for_accessing_your_file)
                    )
                }
            }
        }
    }
    //endregion
    //region OTHER
    fun openGallery() {
        // Only single selection is asked for. The picked image is then read from the first
        // BitmapTempBase64 row in Realm, not from the returned intent.
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        intent.putExtra("isCustomName", true)
        startForResultUploadPhoto.launch(intent)
    }
    //endregion
    //region GROUND LOAD UI
    fun loadDefaultDocumentFundingUi() {
        // Resets both the list and the stored picks, so each load starts with no documents
        // selected.
        adapter_document_funding.clear()
        realm.beginTransaction()
        // Deletes every UploadDocumentDb row, including picks saved in an earlier session. Later
        // checks can then only count files picked on this screen.
        realm.delete(UploadDocumentDb::class.java);
        realm.commitTransaction()
        // Type 1 gives the personal set, -1 (no type) gives an empty list, and every other id
        // gives the company set.
        when (param_submission_type_id) {
            1 -> {
                /*personal*/
                loadDocumentFundingPersonalUi()
            }
            // no submission type received
            -1 -> {}
            else -> {
                /*badan usaha*/
                loadDocumentFundingCompanyUi()
            }
        }
    }

    /**
     * Builds the personal slot list. Each id is the document type id that isReady checks and the
     * upload sends. isRequired and isDocument set how the row looks and which picker opens.
     */
    fun loadDocumentFundingPersonalUi() {
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 3
            title = "Kartu Keluarga"
            isRequired = true
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 4
            title = "Buku Nikah (Lembar Pengesahan)"
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 5
            title = "KTP Pasangan"
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 6
            title = "Rekening Koran Pribadi"
            isRequired = true
            isDocument = true
        })
        // Only one of 21 and 23 is listed. Categories 1 and 3 get 21, and any other value gets 23.
        if (param_submission_category_id == 1 || param_submission_category_id == 3) {
            adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
                id = 21
                title = "Foto Usaha"
                isRequired = true
            })
        } else {
            adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
                id = 23
                title = "Foto Invoice/Tagihan"
                isRequired = true
            })
        }
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 22
            title = "Rencana Transaksi"
            isRequired = true
            isDocument = true
        })
    }

    /**
     * Builds the company slot list. Ids 7, 9, 10, 12, 13, 14, 15, 17 and 20 are marked required,
     * matching the checks in isReady. Ids 8, 16, 18 and 19 are optional.
     */
    fun loadDocumentFundingCompanyUi() {
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 7
            title = "Akta Pendirian"
            isRequired = true
            isDocument = true
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 8
            title = "Akta Perubahan"
            isDocument = true
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 9
            title = "Pengesahan Menteri Kehakiman"
            isRequired = true
            isDocument = true
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 10
            title = "NIB (atau SIUP dan TDP)"
            isRequired = true
            isDocument = true
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 12
            title = "NPWP Direktur"
            isRequired = true
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 13
            title = "Laporan Keuangan"
            isRequired = true
            isDocument = true
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 14
            title = "Rekening Koran Badan Usaha"
            isRequired = true
            isDocument = true
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 15
            title = "KTP Direktur"
            isRequired = true
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 16
            title = "KTP Komisaris"
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 17
            title = "Kartu Keluarga Direktur"
            isRequired = true
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 18
            title = "Buku Nikah (Lembar Pengesahan)"
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 19
            title = "KTP Pasangan"
        })
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 20
            title = "Profil Perusahaan"
            isRequired = true
            isDocument = true
        })
        // Only one of 21 and 23 is listed, chosen by the same category test as in the personal
        // list.
        if (param_submission_category_id == 1 || param_submission_category_id == 3) {
            adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
                id = 21
                title = "Foto Usaha"
                isRequired = true
            })
        } else {
            adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
                id = 23
                title = "Foto Invoice/Tagihan"
                isRequired = true
            })
        }
        adapter_document_funding.add(AdapterDocumentFundingNew(this).apply {
            id = 22
            title = "Rencana Transaksi"
            isRequired = true
            isDocument = true
        })
    }
    //endregion
    //region VALIDATION FORM
    fun deleteObjectFromRealm(id: Int) {
        // The find runs inside the write transaction because deleteFromRealm needs one. When no
        // row matches, the transaction commits with no change.
        realm.beginTransaction()
        val findIdDocument = realm.where(
            UploadDocumentDb::class.java
        )
            .equalTo("document_type_id", id)
            .findFirst()
        // Only the first match is removed, so if one type id has several rows, the others remain.
        findIdDocument?.deleteFromRealm()
        realm.commitTransaction()
    }

    /**
     * A slot counts as filled only when a Realm row exists with its document type id.
     */
    fun checkIdDocIsExist(id: Int): Boolean {
        val findIdDocument = realm.where(
            UploadDocumentDb::class.java
        )
            .equalTo("document_type_id", id)
            .findFirst()
        return findIdDocument != null
    }

    /**
     * Shows a confirm dialog that cannot be cancelled. Only its upload button goes on to
     * uploadDocumentFormFunding, and the dialog is dismissed first.
     */
    fun showPromptDialogUpload() {
        val dialog: AlertDialog
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View =
            inflater.inflate(R.layout.custom_dialog_upload_document, null)
        builder.setView(dialogView)

        val buttonBack = dialogView.findViewById<TextView>(R.id.buttonBack)
        val buttonUpload = dialogView.findViewById<TextView>(R.id.buttonUpload)
        val image = dialogView.findViewById<ImageView>(R.id.image)

        dialog = builder.create()
        // Fills the dialog's image view with a drawable resource before the dialog is shown.
        Util.loadImage(this, R.drawable.ic_placeholder_axo_not_found_new, image, 1, "")

        buttonBack.setOnClickListener { dialog.dismiss() }
        buttonUpload.setOnClickListener {
            dialog.dismiss()
            uploadDocumentFormFunding()
        }
        dialog.setCancelable(false)
        dialog.show()
        if (dialog.window != null) {
            // A transparent window background makes the custom layout set the visible shape and
            // not the default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Checks required slots in list order and stops at the first missing one with its own message.
     * For example, a personal submission in category 2 needs ids 3, 6, 23 and 22. If 3 and 6 are
     * present but 23 is missing, the invoice message is shown and false is returned.
     */
    fun isReady(): Boolean {
        // Any type other than 1, including -1, is checked against the company list.
        if (param_submission_type_id == 1) {
            /*personal*/
            if (!checkIdDocIsExist(3)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto kartu keluarga", true, 10)
                return false
            }
            if (!checkIdDocIsExist(6)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih dokumen rekening koran pribadi", true, 10)
                return false
            }
            // Matches the 21/23 choice the slot builders make, so only the listed photo slot is
            // required.
            if (param_submission_category_id == 1 || param_submission_category_id == 3) {
                if (!checkIdDocIsExist(21)) {
                    showCustomSnackbar(this, binding.root, "Mohon pilih foto foto usaha", true, 10)
                    return false
                }
            } else {
                if (!checkIdDocIsExist(23)) {
                    showCustomSnackbar(this, binding.root, "Mohon pilih foto foto invoice/tagihan", true, 10)
                    return false
                }
            }
            if (!checkIdDocIsExist(22)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih dokumen rencana transaksi", true, 10)
                return false
            }
        } else {
            /*badan usaha*/
            if (!checkIdDocIsExist(7)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih dokumen akta pendirian", true, 10)
                return false
            }

            if (!checkIdDocIsExist(9)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih dokumen pengesahan menteri kehakiman", true, 10)
                return false
            }
            if (!checkIdDocIsExist(10)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih dokumen NIB (atau SIUP dan TDP)", true, 10)
                return false
            }
            if (!checkIdDocIsExist(12)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto NPWP Direktur", true, 10)
                return false
            }
            if (!checkIdDocIsExist(13)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih dokumen laporan keuangan", true, 10)
                return false
            }
            if (!checkIdDocIsExist(14)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih dokumen rekening koran badan usaha", true, 10)
                return false
            }
            if (!checkIdDocIsExist(15)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto KTP Direktur", true, 10)
                return false
            }
            if (!checkIdDocIsExist(17)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih foto kartu keluarga", true, 10)
                return false
            }
            if (!checkIdDocIsExist(20)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih dokumen profil perusahaan", true, 10)
                return false
            }
            if (param_submission_category_id == 1 || param_submission_category_id == 3) {
                if (!checkIdDocIsExist(21)) {
                    showCustomSnackbar(this, binding.root, "Mohon pilih foto foto usaha", true, 10)
                    return false
                }
            } else {
                if (!checkIdDocIsExist(23)) {
                    showCustomSnackbar(this, binding.root, "Mohon pilih foto foto invoice/tagihan", true, 10)
                    return false
                }
            }
            if (!checkIdDocIsExist(22)) {
                showCustomSnackbar(this, binding.root, "Mohon pilih dokumen rencana transaksi", true, 10)
                return false
            }
        }

        // Sums file_size over every stored row. Both pickers store sizes in KB, so the limit of
        // 15360 is 15 × 1024 KB. For example, three files of 2048, 2048 and 1000 KB total 5096 and
        // pass.
        var JUMLAH_BESAR = 0L
        var totalFileSize = 0L
        val results = realm.where(
            UploadDocumentDb::class.java)
            .findAll()
        for (i in results.indices) {
            // A row with no size adds 0.
            totalFileSize += results[i]!!.file_size ?:0
        }
        JUMLAH_BESAR = totalFileSize
        if (JUMLAH_BESAR > 15360) {
            showCustomSnackbar(
                this,
                binding.root,
                "Maksimum total ukuran dokumen 15MB",
                true,
                10
            )
            return false
        }

        return true
    }

    //endregion
    //region CHOOSE CAMERA
    val startForResultUploadPhoto = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The gallery activity leaves its result in Realm, so only the first BitmapTempBase64
            // row is read here, and only when one exists.
            val size = realm.where(BitmapTempBase64::class.java).findAll().size
            if (size != 0) {
                val findFirst = realm.where(BitmapTempBase64::class.java).findFirst()
                if (findFirst != null && findFirst.base64 != null) {
                    try {
                        // The size comes from the file at realPath. The Base64 text itself is
                        // taken from the Realm row.
                        val f =
                            File(findFirst.realPath)
                        var file_fize = f.length() / 1024
                        // A file under 1024 bytes would round down to 0 here, so it is counted
                        // as 1 KB instead. For example, a 700-byte file stores 1.
                        if (f.length() / 1024 == 0L) {
                            file_fize = 1
                        }
                        // The 2048 KB (2 MB) limit per photo is checked before anything is shown
                        // or stored.
                        if (file_fize > 2048) {
                            checkDialogDismissable(dialog)
                            showCustomSnackbar(this, binding.root, "Maksimum ukuran foto 2MB", true, 10)
                        } else {
                            (adapter_document_funding.getAdapterItem(selected_document_position) as AdapterDocumentFundingNew).setImageLayout(
                                findFirst.realPath, file_fize
                            )
                            // The row's document type id comes from the tapped row, so a result
                            // that arrives after the list has changed is saved under that row's
                            // id.
                            document_funding = UploadDocumentDb()
                            document_funding!!.document_type_id =
                                (adapter_document_funding.getAdapterItem(selected_document_position) as AdapterDocumentFundingNew).id
                            // For photos, realPath is saved as both the file name and the
                            // signature.
                            document_funding!!.file_name = findFirst.realPath
                            document_funding!!.extension = "." + findFirst.extention
                            document_funding!!.src = findFirst.base64
                            document_funding!!.signature = findFirst.realPath
                            document_funding!!.file_size = file_fize
                            realm.beginTransaction()
                            realm.insertOrUpdate(document_funding)
                            realm.commitTransaction()
                        }
                    } catch (ex: Exception) {
                        val textLoadFailed: String = getString(R.string.text_failed_to_load_image)
                        showCustomSnackbar(this, binding.root, textLoadFailed, true, 10)
                    }
                }
            }
        }
    }
//endregion
    //region CHOOSE FUNDING
    val startForResultFunding = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val id_submission = data?.getStringExtra("id_submission")
            if (id_submission!= null) {
                val intent = Intent()
                intent.putExtra("id_submission", id_submission.toString())
                setResult(RESULT_OK, intent)
                finish()
            } else {
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }
    //endregion
    //region CHOOSE DOCUMENT
    val startForResultDocument = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The loading state is shown before the work starts. Each branch below then calls
            // checkDialogDismissable.
            showLoading()
            val fileUri = result.data?.data
            if (fileUri != null) {
                // The extension is taken from the MIME type that the content resolver reports, not
                // from the file name.
                val mimeType = "" + contentResolver.getType(fileUri)
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                // Bytes are divided by 1024 to get KB, with no minimum of 1 as in the photo path.
                // A 700-byte file stores 0.
                val file_size = getFileSizeFromDefaultFileChooser(fileUri) / 1024
                val file_name = "" + getFileNameFromDefaultFileChooser(fileUri)
                // This helper returns the DISPLAY_NAME column, or the URI path when the query
                // gives no cursor. The value is shown in the row.
                val path = getRealPathFileFromURI(this,fileUri)
                // Files over 2048 KB are rejected before any encoding, so large files are never
                // read into memory.
                if (file_size > 2048) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this, binding.root, "Maksimum ukuran dokumen 2MB", true, 10)
                } else {
                    // Encoding runs on a worker thread. All UI and Realm work is posted back to
                    // the main looper, because this activity's Realm instance belongs to the main
                    // thread.
                    val myThread = Thread {
                        var base64_file: String? = null
                        try {

                            base64_file = getBase64FromFileChooser(fileUri, this)

                        } catch (e: java.lang.Exception) {
                            Handler(Looper.getMainLooper()).post {
                                checkDialogDismissable(dialog)
                                showCustomSnackbar(
                                    this,
                                    binding.root,
                                    resources.getString(R.string.text_failed_to_load_file),
                                    true,
                                    10
                                )
                            }
                        } finally {
                            // Runs whether or not encoding threw. Text that Util.isTextEmpty
                            // accepts is stored, and otherwise the failure message is shown.
                            if (!Util.isTextEmpty(base64_file)) {
                                Handler(Looper.getMainLooper()).post {
                                    checkDialogDismissable(dialog)
                                    loadDocumentFromThread(file_name,path,file_size,extension,base64_file)
                                }
                            } else {
                                Handler(Looper.getMainLooper()).post {
                                    checkDialogDismissable(dialog)
                                    showCustomSnackbar(
                                        this,
                                        binding.root,
                                        resources.getString(R.string.text_failed_to_load_file),
                                        true,
                                        10
                                    )
                                }
                            }
                        }
                    }
                    myThread.start()
                }
            } else {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this, binding.root, "Gagal mendapatkan akses berkas", true, 10)
            }
        }
    }

    /**
     * Stores a picked document in the tapped row and in Realm. The stored name has its last
     * extension removed, and the extension comes from the MIME type. For example,
     * "laporan.keuangan.pdf" is stored as "laporan.keuangan".
     */
    private fun loadDocumentFromThread(file_name: String,real_path: String, file_size: Long, extension: String?, base64_file: String?) {
        val file_name_new = if (file_name.contains(".")) {
            file_name.substring(0, file_name.lastIndexOf("."))
        } else {
            file_name
        }
        // The two branches differ only in which name is stored. A name without a dot is kept as
        // is.
        if (file_name.contains(".")) {
            (adapter_document_funding.getAdapterItem(
                selected_document_position
            ) as AdapterDocumentFundingNew).setImageLayout(
                real_path, file_size)
            document_funding = UploadDocumentDb()
            document_funding!!.document_type_id = (adapter_document_funding.getAdapterItem(
                selected_document_position
            ) as AdapterDocumentFundingNew).id
            document_funding!!.file_name = file_name_new
            document_funding!!.extension = "." + extension
            document_funding!!.src = base64_file
            // No signature is set here, unlike the photo path.
            document_funding!!.file_size = file_size
            realm.beginTransaction()
            realm.insertOrUpdate(document_funding)
            realm.commitTransaction()
        } else {
            (adapter_document_funding.getAdapterItem(
                selected_document_position
            ) as AdapterDocumentFundingNew).setImageLayout(
                real_path,
                file_size)
            document_funding = UploadDocumentDb()
            document_funding!!.document_type_id = (adapter_document_funding.getAdapterItem(
                selected_document_position
            ) as AdapterDocumentFundingNew).id
            document_funding!!.file_name = file_name
            document_funding!!.extension = "." + extension
            document_funding!!.src = base64_file
            document_funding!!.file_size = file_size
            realm.beginTransaction()
            realm.insertOrUpdate(document_funding)
            realm.commitTransaction()
        }

    }
    //endregion
    //region HELPER
    fun getFileSizeFromDefaultFileChooser(uri: Uri): Long {
        // Returns the OpenableColumns.SIZE value in bytes for content URIs. Other schemes, or a
        // null cursor, give 0.
        var result: Long? = null
        if (uri.scheme.equals("content")) {
            val cursor =
                contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                try {
                    val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                    // The return value of moveToFirst is not checked, so an empty cursor makes
                    // getLong fail.
                    cursor.moveToFirst()
                    result = cursor.getLong(sizeIndex)
                } finally {
                    // The cursor is closed in finally, so it is released even when reading fails.
                    cursor.close()
                }
            }
        }
        return if (result == null) {
            0
        } else {
            result
        }
    }

    /**
     * Uses the DISPLAY_NAME column for content URIs and otherwise falls back to the last segment
     * of the URI path.
     */
    fun getFileNameFromDefaultFileChooser(uri: Uri): String {
        var result: String? = null
        if (uri.scheme.equals("content")) {
            val cursor =
                contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                // This !! throws when a content query returns no cursor.
                cursor!!.close()
            }
        }
        if (result == null) {
            // Fallback example: a path "/docs/abc/report.pdf" gives "report.pdf". A path without a
            // slash is returned whole.
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    /**
     * Streams the whole file through a Base64 encoder into memory. On a missing file, an I/O error
     * or running out of memory, it returns the fallback value at the end.
     */
    fun getBase64FromFileChooser(uri: Uri, context : Context): String {
        var `is`: InputStream? = null
        try {
            `is` = context.contentResolver.openInputStream(uri)
            // The read buffer is 25 MB, allocated on each call, so one read can fill most of a 2
            // MB file.
            val buffer = ByteArray(1024 * 1024 * 25)
            val baos = ByteArrayOutputStream()
            val output: OutputStream = Base64OutputStream(baos, Base64.DEFAULT)
            var bytesRead = `is`!!.read(buffer)
            while (bytesRead != -1) {
                output.write(buffer, 0, bytesRead)
                bytesRead = `is`.read(buffer)
            }
            // Closing the Base64 stream writes the last block and padding, so the text is complete
            // only after close.
            output.close()
            return baos.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            // An OutOfMemoryError is caught, and a toast is posted to the main looper because this
            // runs on the worker thread.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    context,
                    "Error memory penuh",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } finally {
            try {
                // The input stream is closed on every path. A failure to close is only logged.
                `is`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Queries a fixed projection and logs what it finds. When the query gives nothing, it falls
     * back to the last path segment, like getFileNameFromDefaultFileChooser.
     */
    fun getRealPathFromDefaultFileChooser(uri: Uri): String {
        var result: String? = null
        val proj = arrayOf("_id", "_data", "_display_name", "bucket_display_name", "relative_path")
        if (uri.scheme.equals("content")) {
            val cursor =
                contentResolver.query(uri, proj, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE))
                    Log.e("CheckPath"," => X : "+result+" "+uri.path+" "+getFileSizeFromDefaultFileChooser(uri))
                }
            } finally {
                cursor!!.close()
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
            Log.e("CheckPath"," => Y : "+result)
        }
        return result
    }

    /**
     * Returns the DISPLAY_NAME column for the URI, or the raw URI path when the query gives no
     * cursor.
     */
    fun getRealPathFileFromURI(context: Context, contentURI: Uri): String {
        val result: String
        val cursor = context.contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path!!
        } else {
            // The first row is read without checking that it exists.
            cursor.moveToFirst()
            result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            cursor.close()
        }
        return result
    }
    //endregion
    fun filePickerSaf(){
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE only offers files that can be opened as a
        // stream. That matters because getBase64FromFileChooser opens one.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Limits the choice to images, Word files and PDFs.
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf(
                "image/*",
                "application/msword",
                "application/pdf"
            )
        )
        intent.type = "file/*"
        startForResultDocument.launch(intent)
    }
    //region CALL API
    fun uploadDocumentFormFunding() {
        showLoading()
        var schema = UploadDocumentSubmissionFundingSchema()
        // The request carries the submission id from history_item, which may be null.
        schema.id = id_submission
        val findAll =
            realm.where(UploadDocumentDb::class.java).findAll()
        // When Realm holds no rows, the request is sent with no document list set.
        if (findAll.size != 0) {
            val document_param = ArrayList<UploadDocument>()
            for (document_item in findAll) {
                var document = UploadDocument()
                document.document_type_id = document_item.document_type_id
                document.extension = document_item.extension
                document.src = document_item.src
                // These category tests are the same as the one in the slot builders, but read
                // straight from history_item.
                val isPersonal =
                    (history_item != null &&
                            history_item!!.submission_category != null) &&
                            history_item!!.submission_category!!.id == 1
                val isTrade = history_item?.submission_category?.id == 3
                if (isPersonal || isTrade) {
                    // Categories 1 and 3 leave out any type 23 row and other categories leave out
                    // any type 21 row. Only the photo slot that was listed is sent.
                    if (document_item.document_type_id == null || document_item.document_type_id != 23) {
                        document_param.add(document)
                    }
                } else {
                    if (document_item.document_type_id == null || document_item.document_type_id != 21) {
                        document_param.add(document)
                    }
                }
            }
            schema.document = document_param
        }
        val bearer_token = "bearer $token"
        callbackUploadDocument =
            service.uploadDocumentSubmissionFunding(bearer_token, schema)

        callbackUploadDocument?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    // The !! assumes every successful response has a body. The server's own
                    // statusCode must also be 200, or its message is shown as an error.
                    val myResponse = response.body()!!
                    if (myResponse.statusCode == null || myResponse.statusCode != 200) {
                        showCustomSnackbar(
                            this@SubmissionFormFundingDocumentActivity,
                            binding.root,
                            myResponse.message.toString(),
                            true,
                            10
                        )
                    } else {
                        showCustomSnackbar(
                            this@SubmissionFormFundingDocumentActivity,
                            binding.root,
                            myResponse.message.toString(),
                            false,
                            10
                        )
                        // Waits one second so the success message is visible, then returns the
                        // submission id to the caller and closes the screen.
                        val handler =
                            Handler()
                        handler.postDelayed(
                            {
                                val intent: Intent =
                                    Intent()
                                intent.putExtra(
                                    "id_submission",
                                    id_submission.toString()
                                )
                                setResult(RESULT_OK, intent)
                                finish()
                            },
                            1000
                        )
                    }
                } else {
                    // An HTTP error is shown with the text that Util.parseError gives for the
                    // response.
                    showCustomSnackbar(
                        this@SubmissionFormFundingDocumentActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // Requests cancelled in onDestroy are skipped, so no UI is touched after the
                // screen is destroyed.
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@SubmissionFormFundingDocumentActivity,
                        binding.root,
                        Util.parseFailure(
                            this@SubmissionFormFundingDocumentActivity,
                            t
                        ).toString(),
                        true,
                        10
                    )
                }
            }

        })
    }
    //endregion
}
