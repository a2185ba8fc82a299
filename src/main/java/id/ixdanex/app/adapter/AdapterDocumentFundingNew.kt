/*
 * Builds one row of a document-upload list as a FastAdapter binding item. The row shows a title,
 * with a red asterisk when the document is required, and upload instructions that differ between
 * PDF documents and photos. It then shows either the upload button with an example image chosen by
 * id, or a preview of the picked or server file. Each bind runs initConfig, initUI and setListener
 * in turn, and initUI rebuilds the row from the fields. The owning screen calls setImageLayout,
 * setImageLayoutFromServer and deleteImageLayout; these change both the bound views and the
 * fields, so a later rebind gives the same result.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDocumentFundingNewBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

/**
 * The list keeps this instance rather than the view, so the fields below outlive any one bound
 * view and are what each rebind rebuilds the row from.
 */
class AdapterDocumentFundingNew(context: Context) :
    AbstractBindingItem<ItemAdapterDocumentFundingNewBinding>(),
    InitializerUi {

    /**
     * Set only in bindView. setImageLayout, setImageLayoutFromServer, setDocumentLayout and
     * deleteImageLayout reach it inside try blocks, so a call made before the first bind is caught
     * rather than crashing.
     */
    lateinit var binding: ItemAdapterDocumentFundingNewBinding
    var context: Context = context

    //Params
    var title: String? = null
    var id: Int? = null
    /**
     * When true, initUI shows path_server and doc_name_server through setImageLayoutFromServer and
     * skips the local file_name branch.
     */
    var isFromServer = false
    var isRequired: Boolean = false
    var isDocument: Boolean = false
    var path_server: String? = null
    var doc_name_server: String? = null
    /**
     * setImageLayout writes file_name and file_size, and deleteImageLayout clears file_name, so
     * initUI can restore a local pick after recycling. The size is kept as text and parsed back
     * with toLongOrNull, so text that is not a number gives null and hides the size.
     */
    var file_name: String? = null
    var file_size: String? = null

    /**
     * A recycled view keeps the visibility the last item gave it. This puts back the layout
     * defaults (examples and preview hidden, upload and delete buttons shown) so the next item
     * starts clean. The delete button needs this because setImageLayoutFromServer hides it.
     */
    override fun unbindView(binding: ItemAdapterDocumentFundingNewBinding) {
        super.unbindView(binding)
        binding.exampleLayoutKTP.visibility = View.GONE
        binding.examplePhotoKTP.visibility = View.GONE
        binding.exampleLayoutNPWP.visibility = View.GONE
        binding.examplePhotoNPWP.visibility = View.GONE
        binding.buttonUploadPhoto.visibility = View.VISIBLE
        binding.buttonDeletePhoto.visibility = View.VISIBLE
        binding.layoutPhoto.visibility = View.GONE
    }

    /**
     * The binding is stored first because initUI and the helpers read it through the field rather
     * than the parameter.
     */
    override fun bindView(
        binding: ItemAdapterDocumentFundingNewBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterDocumentFundingNewBinding {
        val binding = ItemAdapterDocumentFundingNewBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * FastAdapter uses this id as the view type, so inflated views are shared only among rows of
     * this item class.
     */
    override val type: Int
        get() = R.id.item_adapter_document_funding_new

    override fun initConfig() {
    }

    override fun initUI() {
        //set title
        binding.title.text = title
        // If building the HTML title throws, the plain title set just above stays on screen.
        try {
            //Check required
            if (isRequired) {
                // Required rows get the bold title followed by a bold asterisk coloured with the
                // red_dark resource value.
                val tooltipSpan =
                    "<span style='color:${context.resources.getColor(R.color.red_dark)}'>*</span>"
                val textHtmlTooltipSpan = "<b>$title</b> <b>$tooltipSpan</b>"
                binding.title.text = Util.loadHtmlView(textHtmlTooltipSpan, binding.title)
            } else {
                val tooltipSpan =
                    "<b>$title</b>"
                binding.title.text = Util.loadHtmlView(tooltipSpan, binding.title)
            }
        } catch (e: Exception) {

        }
        //Check Document
        try {
            // isDocument picks the PDF instructions; otherwise the row asks for an image file.
            if (isDocument) {
                binding.textUpload.text = "Unggah Dokumen"
                binding.textUploadDesc.text = "Unggah File PDF dengan ukuran maksimal 2 Mb"
            } else {
                binding.textUpload.text = "Unggah Foto"
                binding.textUploadDesc.text = "Unggah File JPG, JPEG, PNG dengan ukuran maksimal 2MB"
            }
        } catch (e: Exception) {

        }

        // The preview starts hidden on every bind. checkIdDocs then shows the example, and the
        // server or local branch can replace it with the preview, because both layout methods hide
        // the examples again.
        binding.layoutPhoto.visibility = View.GONE
        checkIdDocs()
        try {
            if (isFromServer) {
                setImageLayoutFromServer(path_server,doc_name_server)
            }
        } catch (e: Exception) {

        }
        // A file picked on this device is shown again when the row is bound anew.
        if (!isFromServer && !Util.isTextEmpty(file_name)) setImageLayout(file_name, file_size?.toLongOrNull())

    }

    /**
     * id 1 shows the KTP example and id 2 the NPWP example; null or any other id shows no example.
     */
    fun checkIdDocs() {
        //Check Documents Type Id
        when (id) {
            1 -> {
                loadPhotoKTP()
            }
            2 -> {
                loadPhotoNPWP()
            }
        }
    }

    override fun setListener() {

    }

    /**
     * Example: path "/storage/x/scan.pdf" with size 120 gives the title "scan.pdf", the extension
     * "PDF" and the size "120Kb". A size of 0 shows "0Kb", and a null size hides the size label.
     */
    fun setImageLayout(path: String?, parent_file_size: Long? = null) {
        // The fields are saved before any view access, so even a call made while the row is
        // unbound takes effect at the next bind.
        file_name = path
        file_size = parent_file_size?.toString()
        try {

            binding.buttonUploadPhoto.visibility = View.GONE
            binding.layoutPhoto.visibility = View.VISIBLE
            binding.titleDocs.text = path

            if (!Util.isTextEmpty(path)) {
                val slashIndex = path!!.lastIndexOf("/")
                if (slashIndex != -1) {
                    binding.titleDocs.text = path.substring(slashIndex + 1, path.length)
                }
                val dotIndexPdf = path.lastIndexOf(".")
                if (dotIndexPdf != -1) {
                    binding.extension.text = path.substring(dotIndexPdf + 1, path.length).uppercase()
                }
            }

            binding.sizeDocs.text = file_size
            binding.exampleLayoutKTP.visibility = View.GONE
            binding.exampleLayoutNPWP.visibility = View.GONE
            binding.sizeDocs.text = "0Kb"
            binding.sizeDocs.visibility = View.VISIBLE
            if (parent_file_size != null) {
                if (parent_file_size != 0L) {
                    binding.sizeDocs.text = "${parent_file_size}Kb"
                } else {
                    binding.sizeDocs.text = "0Kb"
                }
            } else {
                // INVISIBLE keeps the row's space; a later call with a size shows it again.
                binding.sizeDocs.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            Log.e("Error", " => ${e.message}")
        }
    }

    /**
     * The title comes from the document type name, not the path. Example: path "docs/a.JPG" with
     * the name "Scan" gives the extension "JPG" and the title "Scan.jpg". A path with no dot
     * leaves the name as is.
     */
    fun setImageLayoutFromServer(path: String?, document_type_name: String?) {
        try {
            binding.buttonUploadPhoto.visibility = View.GONE
            binding.layoutPhoto.visibility = View.VISIBLE
            //Size Doc
            binding.sizeDocs.visibility = View.INVISIBLE
            // A server document gets no delete button, and its size is unknown here, so the size
            // label above is hidden too.
            binding.buttonDeletePhoto.visibility = View.GONE
            binding.titleDocs.text = document_type_name

            if (!Util.isTextEmpty(path)) {
                val dotIndexPdf = path!!.lastIndexOf(".")
                if (dotIndexPdf != -1) {
                    binding.extension.text = path.substring(dotIndexPdf + 1, path.length).uppercase()
                    binding.titleDocs.text = "$document_type_name"+"."+path.substring(dotIndexPdf + 1, path.length).lowercase()
                }
            }

            binding.exampleLayoutKTP.visibility = View.GONE
            binding.exampleLayoutNPWP.visibility = View.GONE
        } catch (e: Exception) {
            Log.e("Error", " => ${e.message}")
        }
    }

    /**
     * Handles the title and extension the same way as setImageLayout. It saves nothing to
     * file_name or file_size and leaves the size label's visibility alone, so a rebind does not
     * reproduce this state. A null or 0 size shows "0Kb".
     */
    fun setDocumentLayout(file_name: String?,parent_file_size: Long? = null) {
        try {
            binding.buttonUploadPhoto.visibility = View.GONE
            binding.layoutPhoto.visibility = View.VISIBLE
            binding.titleDocs.text = file_name

            if (!Util.isTextEmpty(file_name)) {
                val slashIndex = file_name!!.lastIndexOf("/")
                if (slashIndex != -1) {
                    binding.titleDocs.text = file_name.substring(slashIndex + 1, file_name.length)
                }
                val dotIndexPdf = file_name.lastIndexOf(".")
                if (dotIndexPdf != -1) {
                    binding.extension.text = file_name.substring(dotIndexPdf + 1, file_name.length).uppercase()
                }
            }

            binding.exampleLayoutKTP.visibility = View.GONE
            binding.exampleLayoutNPWP.visibility = View.GONE
            binding.sizeDocs.text = "0Kb"
            if (parent_file_size != null) {
                if (parent_file_size != 0L) {
                    binding.sizeDocs.text = "${parent_file_size}Kb"
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * file_name is cleared outside the try so initUI stops restoring the local file even if the
     * row is unbound. checkIdDocs then brings back the example for this id.
     */
    fun deleteImageLayout() {
        file_name = null
        try {
            binding.buttonUploadPhoto.visibility = View.VISIBLE
            binding.layoutPhoto.visibility = View.GONE
            checkIdDocs()
        } catch (e: Exception) {

        }

    }

    /**
     * Loads a bundled drawable with an 8 corner radius into the KTP example view through
     * Util.loadRoundedImage; unbindView hides these views again.
     */
    fun loadPhotoKTP() {
        binding.exampleLayoutKTP.visibility = View.VISIBLE
        binding.examplePhotoKTP.visibility = View.VISIBLE

        Util.loadRoundedImage(
            context = context,
            uri = R.drawable.photo_funding3,
            view = binding.examplePhotoKTP,
            radius = 8,
            imageCropType = 1,
            "photo_funding3"
        )
    }

    /**
     * Same as loadPhotoKTP, but for the NPWP example view with its own drawable.
     */
    fun loadPhotoNPWP() {
        binding.exampleLayoutNPWP.visibility = View.VISIBLE
        binding.examplePhotoNPWP.visibility = View.VISIBLE

        Util.loadRoundedImage(
            context = context,
            uri = R.drawable.photo_funding4,
            view = binding.examplePhotoNPWP,
            radius = 8,
            imageCropType = 1,
            "photo_funding4"
        )
    }

}
