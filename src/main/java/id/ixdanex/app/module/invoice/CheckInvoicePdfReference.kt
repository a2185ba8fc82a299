package id.ixdanex.app.module.invoice

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument callable that runs getInvoiceDownloadPDF on the receiver. The receiver must be an
 * InvoiceListActivity, or the cast throws.
 */
internal class CheckInvoicePdfReference(receiver: Any) : FunctionReferenceImpl(0, receiver, InvoiceListActivity::class.java, "getInvoiceDownloadPDF", "getInvoiceDownloadPDF()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as InvoiceListActivity).getInvoiceDownloadPDF()
    }
}
