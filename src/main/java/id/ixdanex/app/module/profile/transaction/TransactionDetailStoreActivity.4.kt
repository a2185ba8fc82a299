package id.ixdanex.app.module.profile.transaction

import android.Manifest
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTransactionDetailProduct
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailStoreBinding
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import id.ixdanex.app.util.Util
import java.io.Serializable

class TransactionDetailStoreActivity : BaseActivity() {
    private lateinit var binding: ActivityTransactionDetailStoreBinding
    lateinit var adapter : ItemAdapter<AdapterTransactionDetailProduct>

    private var fileDownloader: FileDownloader? = null
    var transactionDetail: ResponseTransaction? = null
    private var label = ""

    private var isFirst             = true
    // Delay time after clicking the order shipping button to avoid a double click.
    private var isDelayOrderShipping = false
    // If calculate shipping on error
    private var isErrorCalculateShipping : Boolean? = null

    // loading
    private var modalProgressLoading : Modal?       = null


    /**
     * A BadTokenException from showing the dialog is swallowed, so no dialog appears when the
     * activity window can no longer host one.
     */
    fun showPopUpAlertPrintLabel() {
        try {
            var dialog: AlertDialog? = AlertDialog.Builder(this).create()
            val inflater: LayoutInflater = layoutInflater
            val view: View = inflater.inflate(R.layout.custom_dialog_alert_print_shipping_label, null)
            // Not cancelable, so the dialog closes only through the action button.
            dialog!!.setCancelable(false)

            val textTitle    = view.findViewById<View>(R.id.textTitle) as TextView
            val point1       = view.findViewById<View>(R.id.point1) as TextView
            val point2       = view.findViewById<View>(R.id.point2) as TextView
            val desc1        = view.findViewById<View>(R.id.desc1) as TextView
            val desc2        = view.findViewById<View>(R.id.desc2) as TextView
            val buttonAction = view.findViewById<View>(R.id.buttonAction) as TextView

            val bullet = getString(R.string.character_bullet)
            point1.text       = bullet
            point2.text       = bullet
            desc1.text        = "Penjual wajib mencetak label pengiriman/resi (label tidak boleh ditulis tangan)."
            desc2.text        = "Label ditempelkan pada paket yang sudah siap dikirim."
            buttonAction.text = "Ok, Mengerti"
            textTitle.text    = "Persyaratan Kirim Barang dengan JNE"

            dialog!!.setView(view)
            buttonAction.setOnClickListener {
                dialog?.dismiss()
            }
            dialog!!.show()
            // A transparent window background lets the custom layout's own background show.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    fun checkPrintLabel(shippingName : String) {
        // For example, label "JNE" with code "TRX01" looks for "LABEL-JNE-TRX01" with the "pdf"
        // extension in the shipping label folder. An existing file is opened instead of downloaded
        // again.
        val fileName : String = "LABEL-$shippingName-${transactionDetail!!.code}"
        if (fileDownloader!!.isFileExists(fileName, Constants.LOCATION_SHIPPING_LABEL, "pdf")) {
            fileDownloader!!.viewDoc(fileName, Constants.LOCATION_SHIPPING_LABEL, "pdf")
        } else {
            // On Android 13 and above the label is fetched with no storage permission request.
            // Below that, read and write external storage are requested first, and the fetch is
            // passed as the callback.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){

                // Lion Parcel labels use their own fetch. The match here ignores case.
                if (shippingName.equals("LION-PARCEL", true)) {
                    getShippingLabelLionParcel()
                } else {
                    getShippingLabel()
                }
            }else{
                //Below android 13
                val permission = ArrayList<String>()
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                if (shippingName.equals("LION-PARCEL", true)) {
                    Util.getPermissionManifest(this, permission, ::getShippingLabelLionParcel,  getString(R.string.text_for_accessing_your_file))
                } else {
                    Util.getPermissionManifest(this, permission, ::getShippingLabel,  getString(R.string.text_for_accessing_your_file))
                }
            }
        }
    }



    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // onResume is called directly before the refresh task starts.
            onResume()
            RefreshTransactionDetailTask(this).start()
        }
    }


    fun showProgress() {
        binding.nestedScrollView.visibility = View.GONE
        binding.progressBar.visibility      = View.VISIBLE
    }

    fun showData() {
        // Clearing isFirst marks that data has been shown at least once.
        isFirst = false
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.progressBar.visibility      = View.GONE
    }

    override fun setListener() {

        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            // Back only finishes the activity when statusWaiting() returns false.
            if(!statusWaiting()) finish()
        }

        binding.viewInvoice.setOnClickListener{
            // For example, code "TRX01" gives "INVOICE-TRX01". An invoice already saved as pdf is
            // opened rather than fetched again.
            val namefile : String =  "INVOICE-${transactionDetail!!.code}"
            if (fileDownloader!!.isFileExists(namefile, Constants.LOCATION_INVOICE, "pdf")) {
                fileDownloader!!.viewDoc(namefile, Constants.LOCATION_INVOICE, "pdf")
            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    getInvoiceTransaction()
                }else{
                    //Below android 13
                    val permission = ArrayList<String>()
                    permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    Util.getPermissionManifest(this, permission,::getInvoiceTransaction,  getString(R.string.text_for_accessing_your_file))
                }
            }
        }

        binding.btnPrintShippingLabel.setOnClickListener {
            // These names are compared case-sensitively. A name not matched here, or matched with
            // an empty branch, leaves label at its previous value, which starts as empty.
            if(transactionDetail!!.shipping!!.detail!!.name.equals("SiCepat", false)){
                label = "SICEPAT"
            }else if(transactionDetail!!.shipping!!.detail!!.name.equals("Indah Logistik", false)){
            }else if(transactionDetail!!.shipping!!.detail!!.name.equals("JNE Express", false)){
                label = "JNE"
            }else if(transactionDetail!!.shipping!!.detail!!.name.equals("Gojek", false)){
            }else if(transactionDetail!!.shipping!!.detail!!.name.equals("Lion Parcel", false)){
                label = "LION-PARCEL"
            }
            checkPrintLabel(label)
        }


        binding.viewProcess.setOnClickListener {
        }

        binding.copyNoRession.setOnClickListener {
            val clipboard       = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val nomorResi       = binding.noResi.text.toString()
            val clip            = ClipData.newPlainText(getString(R.string.noResi), nomorResi)
            clipboard.setPrimaryClip(clip)
            Snackbar.make(findViewById(R.id.mainLayout), getString(R.string.copied) + " - " + nomorResi, Snackbar.LENGTH_LONG).show()
        }

        binding.copyDestinationAddress.setOnClickListener {
            val clipboard            = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val destinationAdress    = binding.destinationAddress.text.toString()
            val clip                 = ClipData.newPlainText(getString(R.string.desinationAddress), destinationAdress)
            clipboard.setPrimaryClip(clip)
            Snackbar.make(findViewById(R.id.mainLayout), getString(R.string.copied) + " - " + destinationAdress, Snackbar.LENGTH_LONG).show()
        }

        binding.btnConfirm.setOnClickListener {
            // The loading modal is shown before the task starts, using the same tag each time.
            modalProgressLoading!!.show(supportFragmentManager, Modal.TAG)
            startTask(ConfirmOrderTask(this), resources.getString(R.string.wait_order_confirmation))
        }

        binding.btnReject.setOnClickListener {
            modalProgressLoading!!.show(supportFragmentManager, Modal.TAG)
            startTask(RejectTransactionSellerTask(this), resources.getString(R.string.loading_reject_order))
        }

        binding.btnOrderShipping.setOnClickListener {

            // Only an explicit false lets the order go through. Both null (not yet calculated) and
            // true (calculation failed) show the warning instead.
            if(isErrorCalculateShipping == false){

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){

                    if(isDelayOrderShipping) {
                        return@setOnClickListener
                    } else{

                        isDelayOrderShipping = true
                        // Clicking again within 3000 ms returns early, so the shipping order task
                        // is not started twice. The flag is cleared on the main looper after the
                        // delay.
                        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                            override fun run() {

                                isDelayOrderShipping = false
                            }
                        },  3000)

                        OrderTrnsaportTask(this, getDataShipping()).start()
                    }
                }else{
                    //Below android 13
                    val permission = ArrayList<String>()
                    permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    // On this path the 3-second click guard is not used. OrderTransportPermission
                    // is handed to the permission helper as the callback.
                    Util.getPermissionManifest(this, permission, OrderTransportPermission(this),  getString(R.string.text_for_accessing_your_file))
                }
            }else{
                Util.messageBox(this, getString(R.string.warning) , "Mohon Maaf, Terkait Biaya Pengiriman Sedang Dihitung Ulang. Mohon Icik Fitur Hitung Ongkir")
            }
        }

        binding.btnCancelOrder.setOnClickListener {
        }

        binding.btnTracking.setOnClickListener {
            // The store is rebuilt with an empty transaction list, then filled with a single
            // transaction that copies only the listed fields of transactionDetail.
            val dataStore = ResponseStoreCheckout(
                transactionDetail!!.store!!.id,
                transactionDetail!!.store!!.name,
                arrayListOf()
            )

            dataStore.transaction = arrayListOf(
                ResponseTransaction(
                    transactionDetail!!.id,
                    transactionDetail!!.code,
                    transactionDetail!!.product,
                    transactionDetail!!.status,
                    transactionDetail!!.total,
                    transactionDetail!!.createdAt,
                    transactionDetail!!.tracking,
                )
            )
            // Both the full transaction and the rebuilt store are passed to the tracking screen as
            // Serializable extras.
            startActivity(Intent(this, TransactionTrackingActivity::class.java).apply {
                putExtra("item",transactionDetail!! as Serializable)
                putExtra("data", dataStore as Serializable)
            })
        }

        binding.btnScanQR.setOnClickListener {
            // The waybill id text is passed to the scan task as shown on screen.
            ScanWaybillTask(this, binding.textWaybillId.text.toString()).start()
        }


        // Returning false leaves the click unconsumed after opening the product detail.
        fastAdapter.onClickListener =  { view, adapter, item, position ->
            startActivity(Intent(this, TransactionDetailProductActivity::class.java).apply {
                putExtra("item" , item.getItemData() as Serializable?)
                putExtra("store", transactionDetail!!.store as Serializable?)
            })
            false
        }

    }

}
