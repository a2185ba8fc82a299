package id.ixdanex.app.module.profile.product

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.model.RequestFile
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseProductPhoto
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.schema.RequestProductPhotoSchema
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.model.supplier.RequestSupplierProduct
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.module.marketplace.CategoryActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.util.ArrayList

class UpdateProductNewActivity : BaseActivity() {

    private var REQUEST_CATEGORY = 11111

    private var product: ResponseProduct? = null
    private var commodityId = -1
    private var subCommodityId = -1
    private var unitSelected: Unit? = null
    private var param: RequestProductSchema? = null
    private var paramDeletePhoto: RequestProductPhotoSchema? = null
    private var paramPhotoPrimary: ResponseProductPhoto? = null
    private var token: Token? = null
    private var isPartnerAgent = false
    private var isPriceFocus = false
    private var isDiscountFocus = false
    private var isPriceDiscountFocus = false
    private var selectSupplier: ResponseSupplier? = null
    private var selectSupplierAddress: ResponseStoreAddress? = null

    private fun setListenerLambda1(activity: UpdateProductNewActivity, view: View) {
        activity.onBackPressed()
    }

    private fun setListenerLambda2(activity: UpdateProductNewActivity, view: View) {
        // Nothing is built or sent unless isReady() passes.
        if (activity.isReady()) {
            activity.param = RequestProductSchema()
            activity.param!!.id = activity.product!!.id
            activity.param!!.video = activity.binding.inputVideoLink.text.toString()
            activity.param!!.title = activity.binding.inputName.text.toString()
            activity.param!!.description = activity.binding.inputDescription.text.toString()
            var price = Util.getNominal(activity.binding.inputPrice)
            var priceKomunitas: String? = "0"
            activity.param!!.product_type_id = 1
            activity.param!!.packet = 0
            activity.param!!.set_alive = 0
            // set_alive stays 0 unless the switch is on and a radio is picked: 1 for land, 2 for
            // water.
            if (activity.binding.switchToIsAlive.isChecked) {
                if (activity.binding.radioLand.isChecked) {
                    activity.param!!.set_alive = 1
                } else if (activity.binding.radioWater.isChecked) {
                    activity.param!!.set_alive = 2
                }
            }

            // Grosir reads price from inputPriceMin and alt_price from inputPriceMax instead of
            // inputPrice, and marks product_type_id 2. Otherwise alt_price stays "0".
            if (activity.binding.switchToGrosir.isChecked) {
                activity.param!!.min_purchase = Util.getNominal(activity.binding.inputMinPurchase)!!.toDouble()
                price = Util.getNominal(activity.binding.inputPriceMin)
                priceKomunitas = Util.getNominal(activity.binding.inputPriceMax)!!
                activity.param!!.product_type_id = 2
                // Grosir turns off the discount and PO switches before they are read below, so a
                // grosir product is always sent with discount 0.0 and po 0.
                activity.binding.switchToDiscount.isChecked = false
                activity.binding.switchToPO.isChecked = false
            } else {
                activity.param!!.min_purchase = 0.0
            }
            // Blank dimension fields are sent as "0" rather than parsed.
            if (activity.binding.inputLength.text.toString().trim().isEmpty()) {
                activity.param!!.length = "0"
            } else {
                activity.param!!.length = Util.getNominal(activity.binding.inputLength)
            }
            if (activity.binding.inputWidth.text.toString().trim().isEmpty()) {
                activity.param!!.width = "0"
            } else {
                activity.param!!.width = Util.getNominal(activity.binding.inputWidth)
            }
            if (activity.binding.inputHeight.text.toString().trim().isEmpty()) {
                activity.param!!.height = "0"
            } else {
                activity.param!!.height = Util.getNominal(activity.binding.inputHeight)
            }
            activity.param!!.insurance = if (activity.binding.switchToInsurance.isChecked) {
                1
            } else {
                0
            }
            activity.param!!.po = if (activity.binding.switchToPO.isChecked) {
                1
            } else {
                0
            }
            var normalPrice = "0"
            // With discount on, price becomes the discounted price and normal_price keeps the
            // entered price. Without it, normal_price stays "0".
            if (activity.binding.switchToDiscount.isChecked) {
                activity.param!!.discount = Util.getNominal(activity.binding.inputDiscount)!!.toDouble()
                normalPrice = Util.getNominal(activity.binding.inputPrice)!!
                price = Util.getNominal(activity.binding.inputPriceDiscount)!!
            } else {
                activity.param!!.discount = 0.0
            }
            activity.param!!.price = price
            activity.param!!.alt_price = priceKomunitas
            activity.param!!.normal_price = normalPrice
            activity.param!!.stock = Util.getNominal(activity.binding.inputStock)
            activity.param!!.category_id = activity.commodityId
            activity.param!!.sub_category_id = activity.subCommodityId
            activity.param!!.unit_id = activity.unitSelected!!.id
            activity.param!!.stock = Util.getNominal(activity.binding.inputStock)
            // For unit ids above 5 the weight input is taken as grams and sent divided by 1000,
            // e.g. "1500" becomes "1.5". Dividing by 1000 always gives an exact decimal, so
            // BigDecimal.divide never throws here. Units 1 to 5 send weight "0".
            if (activity.unitSelected!!.id!! > 5) {
                var weight = activity.binding.inputWeight.text.toString()
                if (activity.binding.switchToGrosir.isChecked) {
                    weight = activity.binding.inputWeightGrosir.text.toString()
                }
                weight = Util.getNominal(weight)!!
                Log.d("OkWeight", weight)
                val bigW = BigDecimal(weight)
                val inkg = bigW.divide(BigDecimal("1000"))
                Log.d("OkWeightBig", inkg.toString())
                activity.param!!.weight = inkg.toString()
            } else {
                activity.param!!.weight = "0"
            }
            // Supplier data is sent only for store type 3 with a supplier chosen. A supplier
            // address must then be set, or the !! throws. The purchase price field follows the
            // grosir switch.
            if (activity.storeUser!!.store_type != null && activity.storeUser!!.store_type!!.id!! == 3 && activity.selectSupplier != null) {
                val supplierProduct = RequestSupplierProduct()
                supplierProduct.supplier_id = activity.selectSupplier!!.id
                supplierProduct.supplier_address_id = activity.selectSupplierAddress!!.id
                val purchasePrice = if (activity.binding.switchToGrosir.isChecked) {
                    Util.getNominal(activity.binding.inputGrosirPurchasePrice)!!
                } else {
                    Util.getNominal(activity.binding.inputPurchasePrice)!!
                }
                supplierProduct.price = purchasePrice
                activity.param!!.supplier = supplierProduct
            }

            // A new photo is marked primary only if no item before it in adapter order has primary
            // 1. At most one new photo gets the flag.
            var primary = false
            val listPhoto = ArrayList<RequestFile>()
            for (item in activity.adapter.adapterItems) {
                if (item.primary != null && item.primary!! == 1) {
                    primary = true
                }

                if (item.base64 != null) {
                    val itemPhoto = RequestFile()
                    if (!primary) {
                        itemPhoto.primary = 1
                        primary = true
                    }
                    itemPhoto.src = item.base64
                    itemPhoto.extension = ".jpg"
                    listPhoto.add(itemPhoto)
                }
            }
            // If photos are pending deletion and no primary was found, the first adapter item
            // becomes primary. That item must already have an id, or the !! throws.
            if (activity.paramDeletePhoto != null) {
                if (!primary) {
                    activity.paramPhotoPrimary = ResponseProductPhoto()
                    activity.paramPhotoPrimary!!.id = activity.adapter.adapterItems[0].id!!
                    activity.paramPhotoPrimary!!.product_photo_type_id = 1
                }
                // Deleted photos are sent with delete = true after the new uploads.
                for (item in activity.paramDeletePhoto!!.photo!!) {
                    val itemPhoto = RequestFile()
                    itemPhoto.id = item.id
                    itemPhoto.url = item.url
                    itemPhoto.delete = true
                    listPhoto.add(itemPhoto)
                }
            }
            activity.param!!.photo = listPhoto
            // Traceability, documents and shipping are always sent as empty lists.
            activity.param!!.traceability = ArrayList()
            activity.param!!.document = ArrayList()
            activity.param!!.shipping = ArrayList()
            // The update dialog opens only after param is fully built.
            activity.showDialogUpdateProduct()
        }
    }

    private fun setListenerLambda3(activity: UpdateProductNewActivity, view: View) {
        activity.permission()
    }

    private fun setListenerLambda4(activity: UpdateProductNewActivity, view: View) {
        activity.permission()
    }

    private fun setListenerLambda5(activity: UpdateProductNewActivity, view: View) {
        activity.binding.inputVideoLink.setText("")
    }

    private fun setListenerLambda6(activity: UpdateProductNewActivity, view: View) {
        val intent = Intent(activity, CategoryActivity::class.java)
        // partnerId is passed only for partner agents. It throws if the token or its partnerId is
        // missing.
        if (activity.isPartnerAgent) {
            intent.putExtra("isPartnerAgent", activity.isPartnerAgent)
            intent.putExtra("partnerId", activity.token?.additionalData?.partnerId!!.toString())
        }
        activity.startActivityForResult(intent, activity.REQUEST_CATEGORY)
    }

    /**
     * The focus value is not read, so this runs on both gaining and losing focus. The flags mark
     * inputPrice as the field last touched.
     */
    private fun setListenerLambda7(activity: UpdateProductNewActivity, view: View, isFocus: Boolean) {
        activity.isPriceFocus = true
        activity.isDiscountFocus = false
        activity.isPriceDiscountFocus = false
        Log.d("OkFocusSet", "inputPrice")
    }

    /**
     * Turning discount off also resets both discount inputs to "0", so stale values are not read
     * when the product is saved.
     */
    private fun setListenerLambda8(activity: UpdateProductNewActivity, isFocus: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.binding.discontLayout.visibility = View.VISIBLE
        } else {
            activity.binding.discontLayout.visibility = View.GONE
            activity.binding.inputDiscount.setText("0")
            activity.binding.inputPriceDiscount.setText("0")
        }
    }

    private fun setListenerLambda9(activity: UpdateProductNewActivity, view: View, isFocus: Boolean) {
        activity.isPriceFocus = false
        activity.isDiscountFocus = false
        activity.isPriceDiscountFocus = true
        Log.d("OkFocusSet", "inputPriceDiscount")
    }

    private fun setListenerLambda10(activity: UpdateProductNewActivity, view: View, isFocus: Boolean) {
        activity.isPriceFocus = false
        activity.isDiscountFocus = true
        activity.isPriceDiscountFocus = false
        Log.d("OkFocusSet", "inputDiscount")
    }

    private fun setListenerLambda11(activity: UpdateProductNewActivity, view: View) {
        DeeplinkParsing("https://marketplace.example/policy/terms-of-sale-plants-and-animals").executeActionDeeplink(activity, 0, false)
    }

    /**
     * The alive option is allowed only if the store has shipping_id 5 with shipping_packet_id 7.
     * Otherwise the switch is forced off and an alert is shown.
     */
    private fun setListenerLambda12(activity: UpdateProductNewActivity, isFocus: CompoundButton, isChecked: Boolean) {
        var jne: Boolean = false
        if (activity.storeUser?.store_shipping != null) {
            for (item in activity.storeUser?.store_shipping!!) {
                if (item.shipping_id == 5.toLong()) {
                    Constants.IS_PRODUCTION
                    if (item.shipping_packet_id == 7) {
                        jne = true
                        break
                    }
                }
            }
        }

        if (jne) {
            if (isChecked) {
                activity.binding.radioGroupIsAlive.visibility = View.VISIBLE
            } else {
                activity.binding.radioGroupIsAlive.visibility = View.GONE
            }
        } else {
            activity.binding.switchToIsAlive.isChecked = false
            activity.showPopUpAlertChooseJNE()
        }

    }
}
