/*
 * A FastAdapter binding item for one selectable invoice row in the chat attachment picker.
 * bindView stores the binding and calls initConfig. initConfig calls initUI, which fills the text
 * and image, restores the radio state and finally calls setListener. The radio listener reports a
 * new selection to the owning ChatAttachmentProductInvoiceActivity by the item's id. isChoosed
 * lets the caller change the selection from outside.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterChatAttachmentInvoiceBinding
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.module.inbox.chat.ChatAttachmentProductInvoiceActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterChatAttachmentInvoice(var context: Context):
    AbstractBindingItem<ItemAdapterChatAttachmentInvoiceBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterChatAttachmentInvoiceBinding
    /**
     * This must be set before the user checks the radio, because the listener dereferences it with
     * !!.
     */
    var activity:ChatAttachmentProductInvoiceActivity?=null

    var id:Int?=null
    var noInvoice:String?=null
    var name:String?=null
    var status:String?=null
    var totalPirce:String?=null
    var date:String?=null
    var photo:String?=null
    var updatedAt:String?=null
    /**
     * Kept separately from the radio button, so the selection survives recycling and is re-applied
     * in initUI.
     */
    var isChoosed:Boolean=false

    var statusId:Int?=null
    var data: ResponseTransaction?=null

    override fun bindView(
        binding: ItemAdapterChatAttachmentInvoiceBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterChatAttachmentInvoiceBinding {
        // return the viewBinding for the given layout
        return ItemAdapterChatAttachmentInvoiceBinding.inflate(inflater, parent, false)
    }

    override fun initConfig(){
        initUI()
    }

    override val type: Int
        get() = R.id.item_adapter_chat_attachment_invoice

    override fun initUI()="".let{
        // name must be non-null here, because the !! throws during binding otherwise.
        binding.name.text =Util.checkSensored(name!!)
        binding.noInvoice.text = noInvoice
        binding.status.text = status
        // The price shows as the text_idr string followed directly by the formatted amount, with
        // nothing between them.
        binding.price.text = context.getString(R.string.text_idr)+ Util.amountAdapterBig(totalPirce)
        binding.date.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF4)

        val layoutParam = binding.image.layoutParams as ViewGroup.MarginLayoutParams
        // The width currently set in the image's layout params is passed on to the image loader.
        val width = layoutParam.width
        // updatedAt must be non-null, or binding throws.
        Util.loadRoundedImageWithScale(context, Constants.IMG_URL+photo, binding.image, 8, 1, updatedAt!!,false, width)

        // Setting isChecked on a CompoundButton fires its listener when the state changes.
        // Clearing the recycled view's old listener first keeps the restore from sending a false
        // checkItemChecked for this or another row.
        binding.radioCheck.setOnCheckedChangeListener(null)
        binding.radioCheck.isChecked = isChoosed

        setListener()
    }

    override fun setListener()="".let{
        // Only a change to checked is reported; unchecking sends nothing, and both activity and id
        // must be non-null.
        binding.radioCheck.setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                activity!!.checkItemChecked(
                    id!!
                )
            }
        }
    }

    /**
     * This needs the binding to be set. Because the listener is attached, a call with true on a
     * radio that is not yet checked also triggers activity.checkItemChecked.
     */
    fun isChoosed(status:Boolean){
        this.isChoosed = status
        binding.radioCheck.isChecked = status
    }

}
