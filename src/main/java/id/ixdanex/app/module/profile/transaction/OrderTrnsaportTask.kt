package id.ixdanex.app.module.profile.transaction

import android.content.Intent
import id.ixdanex.app.model.Transaction.ResponseTransactionShipping

/**
 * Orders the courier pick-up of a transaction: opens the shipping request with the transaction id
 * and the courier's type, taken from the courier's display name (exact match; any other name
 * gives an empty type).
 */
class OrderTrnsaportTask(
    private val activity: TransactionDetailStoreActivity,
    private val shipping: ResponseTransactionShipping?
) : Thread() {
    override fun run() {
        activity.runOnUiThread {
            val shippingType = when (shipping?.detail?.name) {
                "SiCepat" -> "sicepat"
                "Indah Logistik" -> "indah"
                "JNE Express" -> "jne"
                "Gojek" -> "gosend"
                "AnterAja" -> "anteraja"
                "Paxel" -> "paxel"
                "Lion Parcel" -> "lionparcel"
                else -> ""
            }
            val intent = Intent(activity, RequestShippingActivity::class.java)
            intent.putExtra("idTransaction", activity.transactionDetail?.id)
            intent.putExtra("shippingType", shippingType)
            intent.putExtra("note", "")
            activity.startActivity(intent)
        }
    }
}
