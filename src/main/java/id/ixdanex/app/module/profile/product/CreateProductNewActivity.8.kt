package id.ixdanex.app.module.profile.product

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.UCrop
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterSupplier
import id.ixdanex.app.adapter.AdapterSupplierAddress
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetListSupplierSchema
import id.ixdanex.app.model.schema.supplier.ResponseGetSupplierListAddressSchema
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateProductNewActivity : BaseActivity() {

    private var token: Token? = null
    lateinit var storeUser: Store
    private var commodityId = -1
    private var subCommodityId = -1
    var listUnit = ArrayList<Unit>()
    private var REQUEST_CATEGORY = 11111
    private var REQUEST_TRACEABILITY = 11112
    private var REQUEST_SHIPPING = 11113
    private var REQUEST_UCROP_PHOTO = 1111
    private var CHANGE_SHIPPING = 11115
    private var callbackGetUnit: Call<UnitSchema>? = null

    private var isOpenMyProduct = false

    private var callbackGetSupplier: Call<ResponseGetListSupplierSchema>? = null
    private var callbackGetSupplierAddress: Call<ResponseGetSupplierListAddressSchema>? = null
    private var user_traceability_id: Long = -1
    private var farmer_id: Long = -1

    /**
     * Each request code is checked on its own and only RESULT_OK is acted on. A cancelled picker,
     * crop, or child screen leaves the fields unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // dapatkan bitmap image dari camera/gallery
        if (requestCode == Constants.IMAGE_PICKER
                && resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK
        ) {
            // ambil bitmap di dalam realm
            val results = realm.where(BitmapTempBase64::class.java).findAll()
            // The picker leaves its result in Realm as BitmapTempBase64 rows, and only the first
            // row is read. An empty table means nothing was picked, so nothing happens.
            if (results.size != 0) {
                Log.e("Check", " => 1")
                // Without a real path, the stored base64 is used as is. With a path, the image
                // goes through uCrop first, and the row stays in Realm until the crop result comes
                // back.
                if (results[0]!!.realPath == null) {
                    Log.e("Check", " => 2")
                    // hapus gambar dari realm DB
                    addPhoto(results[0]!!.base64)
                    // Clearing every temp row after use means the next pick starts from an empty
                    // table and cannot reuse this image.
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.commitTransaction()
                } else {
                    Log.e("Check", " => 3")
                    val pathImage = results[0]!!.realPath
                    // The timestamp goes down to the second, so crops started within the same
                    // second get the same file name.
                    val uniqueName = "Crop_" + SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date()) + ".jpg"
                    Log.d("OkPath", pathImage!!)
                    ImagePickerHelper.uCrop(
                        this,
                        pathImage,
                        Constants.LOCATION_PHOTO_PRODUCT,
                        uniqueName,
                        REQUEST_UCROP_PHOTO
                    )
                }
            }
        }

        // ambil gambar yang sudah teredit dari ucrop
        if (requestCode == REQUEST_UCROP_PHOTO && resultCode == Activity.RESULT_OK) {
            val imageUri = UCrop.getOutput(data!!)
            if (imageUri != null) {
                val bitmap = ImagePickerHelper.resizeImage(this, imageUri)!!
                val result = realm.where(BitmapTempBase64::class.java).findAll()
                // Adding the photo and clearing Realm are posted to the main looper, so they run
                // after onActivityResult returns. The size check uses the query made before
                // posting.
                Handler(Looper.getMainLooper()).post {
                    addPhoto(ImagePickerHelper.convertBase64(bitmap))
                    if (result.size != 0) {
                        realm.beginTransaction()
                        realm.delete(BitmapTempBase64::class.java)
                        realm.commitTransaction()
                    }
                }
            } else {
                showCustomSnackbar(
                    this,
                    binding.root,
                    getString(R.string.text_failed_get_image),
                    true,
                    10
                )
            }
        }

        if (requestCode == REQUEST_CATEGORY && resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                val commodityName = data.getStringExtra("commodityName")
                // -1 stays the value when the child screen sends no id.
                commodityId = data.getIntExtra("commodityId", -1)
                val subCommodityName = data.getStringExtra("subCommodityName")
                subCommodityId = data.getIntExtra("subCommodityId", -1)

                binding.inputCategory.setTextColor(resources.getColor(R.color.grey_darker))
                // Shown as "commodity / subcommodity".
                binding.inputCategory.text = commodityName + " / " + subCommodityName
            }
        }

        if (requestCode == REQUEST_TRACEABILITY && resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                // Defaults to -1 when the traceability screen sends no farmer_id.
                farmer_id = data.getLongExtra("farmer_id", -1)
                val user_farmer_name = data.getStringExtra("user_farmer_name")


                Log.d("OkCheckId", "user_traceability_id:$user_traceability_id")

                binding.selectNameUser.setText(user_farmer_name)
                binding.selectNameUser.setTextColor(resources.getColor(R.color.grey_darker))
                getListTraceability()

            }
        }

        if (requestCode == REQUEST_SHIPPING && resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                // When opened from my-products, this screen goes on to MyProductStoreActivity
                // instead of returning a result. Either way it finishes.
                if (isOpenMyProduct) {
                    val intent = Intent(this, MyProductStoreActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    // The created product's slug is passed back unchanged to the caller.
                    intent.putExtra("slug_product", data.getStringExtra("slug_product"))
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
        }

        if (requestCode == CHANGE_SHIPPING && resultCode == Activity.RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                // The store is read again from the application object, so later checks such as
                // store_type see the updated shipping settings.
                storeUser = IxdanexApplication.getInstance(this).storeUser!!
            }
        }
    }

    /**
     * showLoading is paired with checkDialogDismissable on every response and failure path. Retry
     * calls this method again, showing a fresh loading dialog.
     */
    private fun getUnit() {
        showLoading()
        val retry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getUnit()
        }

        val downloadBroadCast = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        callbackGetUnit = service.getUnit()
        callbackGetUnit!!.enqueue(object : Callback<UnitSchema> {
            override fun onResponse(
                call: Call<UnitSchema>,
                response: Response<UnitSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!
                    // The HTTP call can succeed while the body still reports failure. A missing or
                    // non-200 statusCode shows the body's message instead of loading data.
                    if (data.statusCode == null || data.statusCode != 200) {
                        showAlert(
                            getString(R.string.text_warning),
                            "" + data.message
                        ) {
                            checkDialogDismissable(dialog)
                        }
                    } else {
                        if (data.data != null) {
                            // Units are appended and listUnit is not cleared first.
                            listUnit.addAll(data.data!!)
                            // Suppliers are loaded only for store type 3, and only after units
                            // arrive. The `!!` on id throws if the store type has no id.
                            if (storeUser.store_type != null && storeUser.store_type!!.id!! == 3) {
                                getSupplier()
                            }
                        }
                    }
                } else {
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString()
                    ) {
                        checkDialogDismissable(dialog)
                    }
                }
            }

            override fun onFailure(call: Call<UnitSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retry, downloadBroadCast)
            }
        })
    }

    fun getSupplier() {
        showLoading()
        val retry = View.OnClickListener {
            checkDialogDismissable(dialog)
            getSupplier()
        }

        val download = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // token must be set before this runs, because `token!!` throws otherwise.
        callbackGetSupplier = service.getListSupplier(
            "bearer " + token!!.data,
            null, null,
            null, 0, 10000
        )
        callbackGetSupplier!!.enqueue(object : Callback<ResponseGetListSupplierSchema> {
            override fun onResponse(
                call: Call<ResponseGetListSupplierSchema>,
                response: Response<ResponseGetListSupplierSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!

                    if (data.statusCode == null || data.statusCode != 200) {
                        showAlert(
                            getString(R.string.text_warning),
                            "" + data.message
                        ) {
                            checkDialogDismissable(dialog)
                        }
                    } else {
                        if (data.data != null) {
                            if (data.data!!.result != null) {

                                // Each supplier becomes one adapter row that keeps the full
                                // ResponseSupplier for later use.
                                for (supplier in data.data!!.result!!) {
                                    val item =
                                        AdapterSupplier(this@CreateProductNewActivity)
                                    item.setId(supplier.id)
                                    item.setName(supplier.name)
                                    item.setPic(supplier.pic)
                                    item.setPhone(supplier.phone)
                                    item.setSupplierData(supplier)
                                    adapterSupplier.add(item)
                                }
                            }
                        }
                    }
                } else {
                    showAlert(
                        getString(R.string.text_warning),
                        Util.parseError(response).toString()
                    ) {
                        checkDialogDismissable(dialog)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListSupplierSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retry, download)
            }
        })
    }

    /**
     * Loads one supplier's addresses into the address list. The supplier bottom sheet is swapped
     * for the address dialog only when the call succeeds with a non-null list. On any other
     * outcome the sheet stays open and nothing is shown.
     */
    fun getSupplierAddress(supplierId: Long, supplier: ResponseSupplier, bottomDialog: BottomSheetDialog) {
        // Clearing first keeps addresses from a previously picked supplier out of the list.
        adapterSupplierAddress.clear()
        callbackGetSupplierAddress = service.getListSupplierAddress(
            "bearer " + token!!.data,
            supplierId
        )
        callbackGetSupplierAddress!!.enqueue(object : Callback<ResponseGetSupplierListAddressSchema> {
            override fun onResponse(
                call: Call<ResponseGetSupplierListAddressSchema>,
                response: Response<ResponseGetSupplierListAddressSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!

                    if (data.statusCode == null || data.statusCode != 200) {

                    } else {
                        if (data.data != null) {
                            for (address in data.data!!) {
                                val item = AdapterSupplierAddress(this@CreateProductNewActivity)
                                item.setId(address.id)
                                item.setLabel(address.name)

                                // The detail reads as street, district, regency, province, each
                                // joined with ", ". Parts that are null are left out, for example
                                // "street, regency" when only the regency is present.
                                var street = address.street
                                if (address.district != null) {
                                    street += ", ${address.district?.name}"
                                }

                                if (address.regency != null) {
                                    street += ", ${address.regency?.name}"
                                }

                                if (address.province != null) {
                                    street += ", ${address.province?.name}"
                                }

                                item.setDetail(street)
                                item.setAddressData(address)
                                adapterSupplierAddress.add(item)

                            }
                            bottomDialog.dismiss()
                            showDialogSupplierAddress(supplier)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetSupplierListAddressSchema>, t: Throwable) {}
        })
    }
}
