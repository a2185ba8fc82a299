package id.ixdanex.app.module.inbox.chat

import android.view.View
import id.ixdanex.app.adapter.AdapterMessageChat
import id.ixdanex.app.adapter.AdapterMessageTemplate
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatMarketplaceBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.TemplateListMessageSchema
import id.ixdanex.app.model.schema.message.DetailHistoryMessageMarketplaceSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Chat detail screen for one marketplace conversation. It pages older history by offset and limit,
 * fetches messages after a known history id, lists reply templates and downloads transaction
 * invoices.
 */
class DetailChatMarketplaceActivity : BaseActivity() {

    lateinit var binding: ActivityDetailChatMarketplaceBinding
    private var callbackGetInvoiceTransaction: Call<GeneralSchema?>? = null
    private var callbackGetDetailMessageMarketplace: Call<DetailHistoryMessageMarketplaceSchema?>? = null
    private var callbackGetListTemplateMarketplace: Call<TemplateListMessageSchema?>? = null
    private var fileDownloader: FileDownloader? = null
    /**
     * -1 until a chat id is assigned. Every history request sends this value.
     */
    private var idChat:Int = -1
    private var idTransactionInvoice:String?=null
    private var codeTransactionInvoice:String?=null
    private  var isLoading: Boolean = false
    /**
     * offset 0 means the first page. Several branches below treat it differently from later pages.
     */
    private var offset: Int = 0
    private var limit: Int = 20

    fun getListTemplateMessage() {
        // Retry and close actions for the load failure dialog
        val callback = View.OnClickListener {
            dialog!!.dismiss()
            getListTemplateMessage()
        }
        val callbackDialog = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackGetListTemplateMarketplace = service.ListStaticMessageTemplateMarketplace()
        callbackGetListTemplateMarketplace!!.enqueue(object : Callback<TemplateListMessageSchema?> {
            override fun onResponse(
                call: Call<TemplateListMessageSchema?>,
                response: Response<TemplateListMessageSchema?>
            ) {
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result!!.statusCode != 200) {
                        showCustomSnackbar(
                            this@DetailChatMarketplaceActivity,
                            binding.root,
                            result.message!!,
                            true,
                            10
                        )
                    } else {
                        val data = response.body()
                        // Each template becomes one item, with its id and its value as the title,
                        // appended to the template adapter.
                        for (message in data!!.data!!) {
                            val template = AdapterMessageTemplate(this@DetailChatMarketplaceActivity)
                            template.setId(message.id)
                            template.setTitle(message.value)
                            getAdapterMessageTemplate().add(
                                template
                            )
                        }
                    }
                } else {

                    val error = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailChatMarketplaceActivity,
                        binding.root,
                        error!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<TemplateListMessageSchema?>, t: Throwable) {
                handleLoadFailure(t,callback,callbackDialog)
            }
        })
    }

    fun getDetailMessageMarketplace(){
        isLoading = true

        // The load-more indicator appears only for pages after the first one.
        if (offset != 0) {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        }

        val callback = View.OnClickListener {
            dialog!!.dismiss()
            getDetailMessageMarketplace()
        }
        val callbackDialog = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetDetailMessageMarketplace = service.DetailMessageMarketplace("bearer " + token, idChat, offset, limit)
        callbackGetDetailMessageMarketplace!!.enqueue(object : Callback<DetailHistoryMessageMarketplaceSchema?> {
            override fun onResponse(
                    call: Call<DetailHistoryMessageMarketplaceSchema?>,
                    response: Response<DetailHistoryMessageMarketplaceSchema?>
            ) {
                // The indicator and the loading flag are reset before any branching, so success,
                // error status and HTTP error all clear them.
                binding.progressBarLoadMore.visibility = View.GONE
                setLoading(false)
                if (response.isSuccessful) {
                    val result = response.body()

                    if (result!!.statusCode != 200) {
                        showCustomSnackbar(
                                this@DetailChatMarketplaceActivity,
                                binding.root,
                                result.message!!,
                                true,
                                10
                        )
                    } else {

                        // If the first page has no data, there is nothing to show and the screen
                        // closes. The null check below then skips the rest.
                        if (offset == 0 && result.data == null){
                            finish()
                        }

                        if (result.data!=null){
                            val detail = result.data!!
                            // An empty page with items already loaded flags the last adapter item
                            // to show its date. With nothing loaded, only the title is set from
                            // the detail. Both cases end with setMax(true).
                            if (detail.messages!!.size > 0){
                                loadDataMessage(detail)
                            }
                            else{
                                if (getAdapter().adapterItemCount>0){
                                    val message = getAdapter().getAdapterItem(getAdapter().adapterItemCount-1)
                                    (message as AdapterMessageChat).setDate(true)
                                }
                                else{
                                    setTitleChat(detail)
                                }
                                setMax(true)
                            }
                        }
                    }
                } else {

                    val error = Util.parseError(response)
                    showCustomSnackbar(
                            this@DetailChatMarketplaceActivity,
                            binding.root,
                            error!!,
                            true,
                            10
                    )
                }

            }

            override fun onFailure(
                    call: Call<DetailHistoryMessageMarketplaceSchema?>,
                    t: Throwable
            ) {
                setLoading(false)
                binding.progressBarLoadMore.visibility = View.GONE

                handleLoadFailure(t,callback, callbackDialog)
            }
        })
    }

    fun getDetailMessageMarketplaceAfterId(idHistory:Long){
        isLoading = true
        // This path shows the loading dialog instead of the load-more indicator. Each error branch
        // passes it to checkDialogDismissable.
        showLoading()

        // Retry here calls the paged load with the current offset rather than repeating the
        // after-id request.
        val callback = View.OnClickListener {
            dialog!!.dismiss()
            getDetailMessageMarketplace()
        }
        val callbackDialog = View.OnClickListener {
            dialog!!.dismiss()
        }
        // Only messages after idHistory are requested, so offset and limit are not sent.
        callbackGetDetailMessageMarketplace = service.DetailMessageMarketplaceAfterId("bearer " + token, idChat, idHistory)
        callbackGetDetailMessageMarketplace!!.enqueue(object : Callback<DetailHistoryMessageMarketplaceSchema?> {
            override fun onResponse(
                    call: Call<DetailHistoryMessageMarketplaceSchema?>,
                    response: Response<DetailHistoryMessageMarketplaceSchema?>
            ) {
                setLoading(false)
                if (response.isSuccessful) {
                    val result = response.body()

                    if (result!!.statusCode != 200) {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(
                            this@DetailChatMarketplaceActivity,
                            binding.root,
                            result.message!!,
                            true,
                            10
                        )
                    } else {

                        if (offset == 0 && result.data == null){
                            finish()
                        }

                        val detail = result.data!!
                        // Unlike the paged load, there is no empty-list check here. The detail
                        // goes straight to loadDataMessage with true.
                        loadDataMessage(detail,true)

                    }
                } else {
                    checkDialogDismissable(dialog)
                    val error = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailChatMarketplaceActivity,
                        binding.root,
                        error!!,
                        true,
                        10
                    )
                }

            }

            override fun onFailure(
                    call: Call<DetailHistoryMessageMarketplaceSchema?>,
                    t: Throwable
            ) {
                setLoading(false)
                checkDialogDismissable(dialog)
                handleLoadFailure(t,callback, callbackDialog)
            }
        })
    }

    fun getInvoiceTransaction(){
        showLoading()
        val callback = View.OnClickListener {
            dialog!!.dismiss()
            getInvoiceTransaction()
        }
        val callbackDialog = View.OnClickListener {
            dialog!!.dismiss()
        }
        // idTransactionInvoice must be set before calling. A successful load resets it to null.
        callbackGetInvoiceTransaction = service.getInvoiceTransaction("bearer $token", idTransactionInvoice!!)
        callbackGetInvoiceTransaction!!.enqueue(object : Callback<GeneralSchema?>{
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                // Closes the dialog opened by showLoading before the result is handled.
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val result = response.body()

                    if (result!!.statusCode != 200) {
                        showCustomSnackbar(
                                this@DetailChatMarketplaceActivity,
                                binding.root,
                                result.message!!,
                                true,
                                10
                        )
                    } else {
                        val data = response.body()!!.data!!

                        // The local file name is built from the code, for example code "ABC" gives
                        // "INVOICE-ABC" with the pdf extension in Constants.LOCATION_INVOICE.
                        val statusInvoice = "INVOICE-${codeTransactionInvoice!!}"
                        val folder = Constants.LOCATION_INVOICE


                        // The response data is saved only if that file is not already on disk.
                        // Otherwise the existing file is opened.
                        if (!fileDownloader!!.isFileExists(statusInvoice,folder,"pdf")) {
                            fileDownloader!!.saveFile(data)
                        }
                        else{
                            fileDownloader!!.viewDoc(statusInvoice,folder,"pdf")
                        }

                        // The id and code are cleared only on success. After a failure they stay
                        // set, so the retry callback can repeat the request with the same values.
                        setIdTransactionInvoice(null)
                        setCodeTransactionInvoice(null)
                    }
                } else {
                    val error = Util.parseError(response)
                    showCustomSnackbar(
                            this@DetailChatMarketplaceActivity,
                            binding.root,
                            error!!,
                            true,
                            10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                dialog!!.dismiss()
                handleLoadFailure(t,callback,callbackDialog)
            }

        })
    }
}
