package id.ixdanex.app.module.profile.transaction

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.zxing.integration.android.IntentIntegrator
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityTransactionDetailStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable

class TransactionDetailStoreActivity : BaseActivity() {

    lateinit var binding: ActivityTransactionDetailStoreBinding
    private var token: Token? = null
    private var transactionDetail: ResponseTransaction? = null

    private fun onCopyResiClick(v: View){
        Util.copyToClipboard(this,binding.noRession.text.toString())
        // Copies the receipt number as shown on screen, so an empty field copies an empty string.
        showCustomSnackbar(
            this,
            binding.root,
            "Nomor Resi tersalin di Clipboard",
            false,
            10)
    }

    private fun onCopyAddressClick(v: View){
        Util.copyToClipboard(this,binding.destinationAddress.text.toString())
        showCustomSnackbar(
            this,
            binding.root,
            "Alamat Pengiriman tersalin di Clipboard",
            false,
            10)
    }

    private fun onApproveOrChooseAgentClick(v: View){
        // user type 5 picks an agent instead of approving directly
        var isAgent = token?.additionalData?.userType == 5L
        if (isAgent) {
            startActivity(Intent(this, TransactionChooseAgentActivity::class.java).apply {
                // transactionDetail may still be null here, and a null extra is then passed on.
                putExtra("transaction", transactionDetail as Serializable?)
            })
        }else{
            showDialogApproveRejectTransaction(true)
        }
    }

    private fun onRejectClick(v: View){
        showDialogApproveRejectTransaction(false)

    }

    private fun onRequestShippingClick(v: View){
        startActivity(Intent(this, RequestShippingActivity::class.java).apply {
            putExtra("idTransaction",transactionDetail!!.id as Serializable?)

            // Exact, case-sensitive match on the courier's display name. Any other name sends an
            // empty shippingType, and a null shipping, detail or name throws here.
            var shippingType = when(transactionDetail!!.shipping!!.detail!!.name) {
                "SiCepat" -> "sicepat"
                "Indah Logistik" -> "indah"
                "JNE Express" -> "jne"
                "Gojek" -> "gosend"
                "AnterAja" -> "anteraja"
                "Paxel" -> "paxel"
                "Lion Parcel" -> "lionparcel"
                else -> ""
            }
            putExtra("shippingType", shippingType)
            putExtra("note","")
        })
    }

    private fun onTrackingClick(v: View){
        // Tracking opens the tracking screen unless shipping_id is 7 and the packet id is 29 or
        // 30; that combination sends a chat message with the transaction code instead.
        var reqExtend = !((transactionDetail!!.shipping!!.shipping_id==7)&&(transactionDetail!!.shipping!!.shipping_packet_id==29 || transactionDetail!!.shipping!!.shipping_packet_id==30))
        if(reqExtend){
            startActivity(Intent(this, TransactionShippingTrackingNewActivity::class.java).apply {
                putExtra("idTransaction",transactionDetail!!.id!!.toString())
            })
        }else{
            createMessageSocial(1L, "Lacak Barang. Kode Transaksi : ${transactionDetail!!.code!!}")
        }
    }

    private fun onPermissionClick(v: View){
        permission()
    }

    fun permission() {
        var listPermission = mutableListOf<String>()
        listPermission.add(Manifest.permission.CAMERA)
        // openCameraScanQR is passed as the callback for the camera permission request, not called
        // directly.
        Util.getPermissionManifest(this, listPermission, { openCameraScanQR() }, getString(R.string.text_for_accessing_your_camera))
    }

    fun openCameraScanQR() {
        val integrator: IntentIntegrator = IntentIntegrator(this@TransactionDetailStoreActivity)
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
        integrator.setPrompt(getString(R.string.text_scan_this_qr_before))
        integrator.setCameraId(0)
        integrator.setBeepEnabled(false)
        integrator.setBarcodeImageEnabled(true)
        integrator.setOrientationLocked(true)
        integrator.initiateScan()
    }

    fun showDialogApproveRejectTransaction(isApprove: Boolean) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonGoTo = dialogView.findViewById<TextView>(R.id.buttonAction)
        // Reject wording is the default and is replaced only when approving.
        var title = getString(R.string.text_confirm_cancel_transaciton)
        var desc = getString(R.string.text_desc_cancel_transaciton)
        var cancel = getString(R.string.text_close)
        var action = getString(R.string.text_yes_cancel_it)

        if (isApprove){
            title = getString(R.string.text_confirm_approve_transaciton)
            desc = getString(R.string.text_desc_approve_transaciton)
            cancel = getString(R.string.text_cancel)
            action = getString(R.string.text_accept)
        }

        textTitle.text = title
        textDesc.text = desc
        buttonCancel.text = cancel
        buttonGoTo.text = action

        val dialog = dialogBuilder.create()
        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        buttonGoTo.setOnClickListener {
            // Dismiss before starting the request so the dialog does not stay on screen while it
            // runs.
            dialog.dismiss()
            if (isApprove){
                confirmTransaction()
            }else{
                rejectTransaction()
            }
        }
        // The dialog cannot be dismissed by back or an outside tap, so one of the two buttons must
        // close it.
        dialog.setCancelable(false)
        dialog.show()
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
