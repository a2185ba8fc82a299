package id.ixdanex.app.module.profile.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.yalantis.ucrop.UCrop
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSupplier
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetListSupplierSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Util
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateProductNewActivity : BaseActivity() {
    lateinit var storeUser: Store

    private var token: Token? = null

    //category
    private var commodityId = -1
    /**
     * -1 means no category has been chosen. It is also the fallback when the category result lacks
     * the extra.
     */
    private var subCommodityId = -1

    //unit
    private var callbackGetUnit: Call<UnitSchema>? = null
    var listUnit = ArrayList<Unit>()

    //supplier
    private var callbackGetSupplier: Call<ResponseGetListSupplierSchema>? = null

    var product : ResponseProduct? = null

    /**
     * These codes must stay distinct from each other and from Constants.IMAGE_PICKER. Every branch
     * in onActivityResult is a separate if, so a shared code would run two handlers.
     */
    private var REQUEST_CATEGORY = 11111
    private var REQUEST_TRACEABILITY = 11112
    private var REQUEST_UCROP_PHOTO = 11113
    private var REQUEST_SHIPPING = 11114
    private var CHANGE_SHIPPING = 11115

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //image
        if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == RESULT_OK) {
                if (resultCode == RESULT_OK) {
                    val results = realm.where(BitmapTempBase64::class.java).findAll()
                    if (results.size != 0) {
                        // A null realPath means the picker already produced base64, so it is added
                        // at once and the temp table is cleared. Otherwise the file is cropped
                        // first, and its temp rows stay until the crop result arrives.
                        if (results[0]!!.realPath == null) {
                            addPhoto(results[0]!!.base64)
                            realm.beginTransaction()
                            realm.delete(BitmapTempBase64::class.java)
                            realm.commitTransaction()
                        } else {
                            val filePath = results[0]!!.realPath!!

                            //uCrop
                            val pathCrop = "Crop_" + SimpleDateFormat("yyyy_MM_dd_HH_mm").format(
                                Date()
                            ) + ".jpg"
                            ImagePickerHelper.uCrop(
                                this,
                                filePath,
                                Constants.LOCATION_PHOTO_PRODUCT,
                                pathCrop,
                                REQUEST_UCROP_PHOTO
                            )
                        }
                    }
                }
            }
        }

        //ucrop
        if (requestCode == REQUEST_UCROP_PHOTO) {
            if (resultCode == RESULT_OK) {
                val resultUri = UCrop.getOutput(data!!)
                if (resultUri != null) {
                    //resize image
                    val bmpResize = ImagePickerHelper.resizeImage(this, resultUri)!!

                    // The temp rows are queried before posting. They are cleared on the main
                    // thread only after the cropped image has been added.
                    val results = realm.where(BitmapTempBase64::class.java).findAll()
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.post {
                        addPhoto(ImagePickerHelper.convertBase64(bmpResize))
                        if (results.size != 0) {
                            realm.beginTransaction()
                            realm.delete(BitmapTempBase64::class.java)
                            realm.commitTransaction()
                        }
                    }


                } else {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_image), true, 10)
                }
            }
        }

        //category
        if (requestCode == REQUEST_CATEGORY) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish != false) {
                    val commodityName = data.getStringExtra("commodityName")
                    // A result missing commodityId or subCommodityId resets the id to -1, even
                    // though the field still shows the names.
                    commodityId = data.getIntExtra("commodityId", -1)

                    val subCommodityName = data.getStringExtra("subCommodityName")
                    subCommodityId = data.getIntExtra("subCommodityId", -1)
                    binding.inputCategory.setTextColor(resources.getColor(R.color.grey_darker))
                    // Shown as "commodity / subcommodity". A missing name prints as "null".
                    binding.inputCategory.setText("$commodityName / $subCommodityName")
                }
            }
        }

        if (requestCode == REQUEST_TRACEABILITY) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish != false) {
                    // Traceability and shipping both end this screen. They pass isFinish and
                    // slug_product on to the caller unchanged.
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    intent.putExtra("slug_product", data.getStringExtra("slug_product"))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }

        if (requestCode == REQUEST_SHIPPING) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish != false) {
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    intent.putExtra("slug_product", data.getStringExtra("slug_product"))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }

        if (requestCode == CHANGE_SHIPPING) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish != false) {
                    // Reloads the store from the application so later checks on store_type see the
                    // changed shipping settings.
                    storeUser = IxdanexApplication.getInstance(this).storeUser!!
                }
            }
        }
    }

    /**
     * Asks for confirmation before updateProduct. The wording depends on whether the store counts
     * as retail.
     */
    fun showDialogUpdateProduct() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this@UpdateProductNewActivity)
        val inflater = this@UpdateProductNewActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        builder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonAction = dialogView.findViewById<TextView>(R.id.buttonAction)

        //store
        val isStoreRetail = if(storeUser?.store_type != null && storeUser!=null)(if(storeUser?.store_type?.id!! > 1)false else true)else true

        val descDef = if(isStoreRetail)"Produkmu akan diperbarui dan dapat di publish jika sudah disetujui oleh Admin Tanira. Apakah kamu Yakin?" else "Informasi Produkmu akan di diperbarui, Apakah kamu yakin?"

        //content
        textTitle.text = "Perbarui Produk"
        textDesc.text = descDef
        buttonCancel.text = "Batal"
        buttonAction.text = "Ya"

        val dialog = builder.create()

        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Dismissed before updateProduct so the dialog does not stay over its loading or result
        // views.
        buttonAction.setOnClickListener {
            dialog.dismiss()
            updateProduct()
        }

        // Back press and outside taps cannot close the dialog; only Batal or Ya do.
        dialog.setCancelable(false)
        dialog.show()

        // Set after show(), because the window is used only once the dialog is shown. The
        // transparent background leaves only the inflated layout visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun getUnit() {
        showLoading()
        // Retry closes the failure dialog and starts the whole unit request again, including its
        // loading dialog.
        val retryListener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getUnit()
        }
        val dismissListener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        //init
        callbackGetUnit = service.getUnit()
        callbackGetUnit!!.enqueue(object : Callback<UnitSchema?> {
            override fun onResponse(call: Call<UnitSchema?>, response: Response<UnitSchema?>) {
                // Closes the loading dialog before any result or alert is shown.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode == 200) {

                        // The loop has no break, so the last match wins. The product's own unit
                        // takes priority, and "kg" (any case) is the default only when the product
                        // has no unit.
                        for (unit in schema.data!!) {
                            if(product!!.unit != null){
                                if (unit.id == product!!.unit!!.id)unitSelected = unit
                            }else{
                                if (unit.name.equals("kg", true))unitSelected = unit
                            }
                        }
                        // Appends without clearing, so each successful load adds the full list
                        // again.
                        listUnit.addAll(schema.data!!)

                        // Suppliers are loaded only for store type 3 and only after units succeed,
                        // so the two requests never run at once.
                        if(storeUser.store_type != null){
                            if(storeUser.store_type!!.id!! == 3)getSupplier()
                        }
                    } else {
                        showAlert(
                            getString(R.string.text_warning),
                            schema.message.toString() + "",
                            View.OnClickListener { checkDialogDismissable(dialog) })
                    }
                } else {
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString() + "",
                        View.OnClickListener { checkDialogDismissable(dialog) })
                }
            }

            override fun onFailure(call: Call<UnitSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }

    fun getSupplier() {
        showLoading()
        // Retry repeats only the supplier request; the units already loaded are kept.
        val retryListener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
            getSupplier()
        }
        val dismissListener: View.OnClickListener = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        //init
        callbackGetSupplier = service.getListSupplier("bearer " + token!!.data, null, null, null, 0,10000)
        callbackGetSupplier!!.enqueue(object : Callback<ResponseGetListSupplierSchema?> {
            override fun onResponse(
                call: Call<ResponseGetListSupplierSchema?>,
                response: Response<ResponseGetListSupplierSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode == 200) {
                        // A null data or result adds no suppliers and shows no alert.
                        if (schema.data != null) {
                            if (schema.data!!.result != null) {
                                for (supplierData in schema.data!!.result!!) {
                                    // One adapter item per supplier, appended to whatever
                                    // adapterSupplier already holds.
                                    adapterSupplier.add(AdapterSupplier(this@UpdateProductNewActivity).apply {
                                        id = supplierData.id
                                        name = supplierData.name
                                        pic = supplierData.pic
                                        phone = supplierData.phone
                                        this.supplierData = supplierData
                                    })
                                }
                            }
                        }

                    } else {
                        showAlert(
                            getString(R.string.text_warning),
                            schema.message.toString() + "",
                            View.OnClickListener { checkDialogDismissable(dialog) })
                    }
                } else {
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString() + "",
                        View.OnClickListener { checkDialogDismissable(dialog) })
                }
            }

            override fun onFailure(call: Call<ResponseGetListSupplierSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }
}
