/*
 * Handles a tap on one entry of an invoice's bottom-sheet options. Each option id is combined with
 * the invoice's statusId to pick an action on InvoiceListActivity: open the web preview, open the
 * edit screen, fetch the PDF, share, or remove. The sheet is dismissed before any action runs.
 */
package id.ixdanex.app.module.invoice

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.adapter.AdapterInvoice
import id.ixdanex.app.adapter.AdapterMoreOptionOther
import id.ixdanex.app.config.Constants
import kotlin.jvm.internal.Ref

class  InvoiceActionClickListener(private val bottomDialog: Ref.ObjectRef<BottomSheetDialog>, private val itemList: AdapterInvoice, private val activity: InvoiceListActivity) : (View?, IAdapter<AdapterMoreOptionOther>, AdapterMoreOptionOther, Int) -> Boolean {
    override fun invoke(v: View?, adapter: IAdapter<AdapterMoreOptionOther>, item: AdapterMoreOptionOther, position: Int): Boolean {
        // The dialog is read through the ObjectRef at tap time, so the sheet shown at that moment
        // is the one dismissed.
        bottomDialog.element.dismiss()
        when (item.id) {
            1L -> {
                // statusId and the other `!!` reads throw if the invoice lacks the value.
                if (itemList.statusId!! == 1L || itemList.statusId!! == 0L) {
                    // Constants.IS_PRODUCTION picks the host. The path ends with the slug when
                    // present, otherwise with the invoice id.
                    var url = (if (Constants.IS_PRODUCTION) "http://app.example" else "http://dev.app.example") + "/invoice/preview/"
                    url = if (itemList.data?.slug != null) {
                        url + itemList.data?.slug
                    } else {
                        url + itemList.id
                    }
                    val intent = Intent(activity, InvoicePreviewWebviewActivity::class.java)
                    intent.putExtra("title", "Detail Invoice")
                    intent.putExtra("url", url)

                    activity.startActivity(intent)
                } else if (itemList.statusId!! == 3L) {
                    val intent = Intent(activity, CreateUpdateInvoiceActivity::class.java)
                    intent.putExtra("invoice", itemList.data)
                    // Started for a result with CODE_INVOICE, so the list activity can react when
                    // editing ends.
                    activity.startActivityForResult(intent, activity.CODE_INVOICE)
                }
            }
            2L -> {
                if (itemList.statusId!! == 1L) {
                    if (itemList.data?.slug != null) {
                        // Number and slug must be stored on the activity before checkInvoicePDF
                        // runs. Without a slug, nothing happens.
                        activity.invoiceNumberPDF = itemList.data?.invoice_number
                        activity.slugPDF = itemList.data?.slug
                        activity.checkInvoicePDF()
                    }
                } else if (itemList.statusId!! == 3L) {
                    activity.showDialogRemoveInvoice(itemList.id!!)
                }
            }

            3L -> {
                activity.showDialogShareInvoice(itemList.data!!)
            }
            4L -> {
                activity.showDialogRemoveInvoice(itemList.id!!)
            }
        }
        // Always returns false, whichever option was tapped.
        return false
    }

}
