/*
 * Adapts a no-argument function to call getInvoiceDownloadPDF on an InvoiceListActivity receiver.
 */
package id.ixdanex.app.module.invoice

internal class CheckInvoicePdfReference(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (this.receiver as InvoiceListActivity).getInvoiceDownloadPDF()
    }
}
