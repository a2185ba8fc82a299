package id.ixdanex.app.module.profile.product

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.model.RequestFile
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.StoreShipping
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.schema.RequestProductSchema
import id.ixdanex.app.model.supplier.RequestSupplierProduct
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.module.marketplace.CategoryActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal

// Click, focus and switch listeners of the product form, and the save step that builds the
// product request from the inputs.
class CreateProductNewActivity : BaseActivity() {
    private var isPriceFocus : Boolean = false
    private var isDiscountFocus : Boolean = false
    private var isPriceDiscountFocus : Boolean = false

    var selectSupplier: ResponseSupplier? = null
    var selectSupplierAddress: ResponseStoreAddress? = null

    /**
     * -1 means no category or sub-category has been chosen yet.
     */
    private var commodityId : Int = -1
    private var subCommodityId : Int = -1

    private var param: RequestProductSchema? = null
    private var unitSelected: Unit? = null

    private var REQUEST_CATEGORY = 11111
    private var token: Token? = null

    private var isPartnerAgent = false
    private var isAgent = false

    /**
     * Each focus handler sets its own flag and clears the other two, whatever hasFocus is, so
     * exactly one price field is marked.
     */
    private fun onFocusPrice(v: CreateProductNewActivity, view: View, hasFocus: Boolean) {
        isPriceFocus = true
        isDiscountFocus = false
        isPriceDiscountFocus = false
        Log.d("OkFocusSet", "inputPrice")
    }

    private fun onFocusDiscount(v: CreateProductNewActivity, view: View, hasFocus: Boolean) {
        isPriceFocus = false
        isDiscountFocus = true
        isPriceDiscountFocus = false
        Log.d("OkFocusSet", "inputDiscount")
    }

    private fun onFocusPriceDiscount(v: CreateProductNewActivity, view: View, hasFocus: Boolean) {
        isPriceFocus = false
        isDiscountFocus = false
        isPriceDiscountFocus = true
        Log.d("OkFocusSet", "inputPriceDiscount")
    }

    var user_traceability_id = -1L
    var farmer_id = -1L

    private fun onSaveClick(v: CreateProductNewActivity, view: View) {

        // When the form is not ready, param keeps its previous value and no dialog is shown.
        if (isReady()) {
            param = RequestProductSchema().apply schema@{
                video = v.binding.inputVideoLink.text.toString()

                title = binding.inputName.text.toString()
                description = binding.inputDescription.text.toString()

                var price : String? = Util.getNominal(binding.inputPrice)
                var price_max : String

                product_type_id = 1
                packet = 0
                is_alive = 0

                // is_alive stays 0 when the switch is off or no radio is checked. Otherwise it is
                // 1 for land and 2 for water.
                if (binding.switchToIsAlive.isChecked) {
                    if (binding.radioLand.isChecked) {
                        is_alive = 1
                    } else if (binding.radioWater.isChecked) {
                        is_alive = 2
                    }
                }

                // In wholesale mode, price becomes the minimum price and alt_price the maximum
                // price. Outside it, alt_price is "0" and min_purchase is 0.0.
                if (binding.switchToGrosir.isChecked) {
                    this.min_purchase = Util.getNominal(binding.inputMinPurchase)!!.toDouble()
                    price = Util.getNominal(binding.inputPriceMin)
                    price_max = Util.getNominal(binding.inputPriceMax)!!
                    product_type_id = 2
                    binding.switchToDiscount.isChecked = false
                    binding.switchToPO.isChecked = false
                } else {
                    this.min_purchase = 0.0
                    price_max = "0"
                }

                // Empty length, width and height fields are sent as "0" rather than being parsed.
                if (binding.inputLength.text.toString().trim().isEmpty()) {
                    this.length = "0"
                }else{
                    this.length = Util.getNominal(binding.inputLength)
                }

                if (binding.inputWidth.text.toString().trim().isEmpty()) {
                    this.width = "0"
                }else{
                    this.width = Util.getNominal(binding.inputWidth)
                }

                if (binding.inputHeight.text.toString().trim().isEmpty()) {
                    this.height = "0"
                }else{
                    this.height = Util.getNominal(binding.inputHeight)
                }

                this.insurance = if (binding.switchToInsurance.isChecked) 1 else 0
                this.po = if (binding.switchToPO.isChecked) 1 else 0

                var normalPrice = "0"
                // With a discount, price is the discounted price and normal_price holds the
                // undiscounted input price. Without one, normal_price stays "0".
                if (binding.switchToDiscount.isChecked) {
                    discount = Util.getNominal(binding.inputDiscount)!!.toDouble()
                    normalPrice = Util.getNominal(binding.inputPrice)!!
                    price = Util.getNominal(binding.inputPriceDiscount)!!
                } else {
                    discount = 0.0
                }

                this.price = price
                this.alt_price = price_max
                this.normal_price = normalPrice

                this.category_id = v.commodityId
                this.sub_category_id = v.subCommodityId
                this.unit_id = v.unitSelected!!.id
                this.stock = Util.getNominal(v.binding.inputStock)

                // Weight is sent only for unit ids above 5. Any other unit sends "0".
                if (v.unitSelected!!.id > 5) {
                    var weight = v.binding.inputWeight.text.toString()
                    // With wholesale on, the weight is read from the wholesale weight field
                    // instead.
                    if (binding.switchToGrosir.isChecked) {
                        weight = v.binding.inputWeightGrosir.text.toString()
                    }

                    val nominalWeight = Util.getNominal(weight)
                    Log.d("OkWeight", nominalWeight)

                    // weight is entered in grams and sent in kilograms
                    val x = BigDecimal(nominalWeight)
                    // Dividing by 1000 always terminates, so the plain divide cannot throw for a
                    // non-terminating quotient. For example, "1500" becomes 1.5 and "250" becomes
                    // 0.25.
                    val y = x.divide(BigDecimal("1000"))
                    Log.d("OkWeightBig", y.toString())

                    this.weight = y.toString()
                } else {
                    this.weight = "0"
                }

                // A supplier is attached only for store type 3 with a chosen supplier. The
                // supplier address must then also be set.
                if (v.storeUser.store_type != null && v.storeUser.store_type!!.id!! == 3 && v.selectSupplier != null) {
                    val supplier = RequestSupplierProduct().apply {
                        supplier_id = v.selectSupplier!!.id
                        supplier_address_id = v.selectSupplierAddress!!.id

                        this.price = if (v.binding.switchToGrosir.isChecked) {
                            Util.getNominal(binding.inputGrosirPurchasePrice)!!
                        } else {
                            Util.getNominal(binding.inputPurchasePrice)!!
                        }
                    }
                    this.supplier = supplier
                }

                this.photo = ArrayList()
                for (e in adapter.adapterItems) {
                    val file = RequestFile().apply {
                        // Only the first photo added gets primary = 1, because the list is empty
                        // only before the first add.
                        if (this@schema.photo!!.size == 0) {
                            primary = 1
                        }
                        this.src = e.base64
                        this.extension = ".jpg"
                    }
                    this.photo!!.add(file)
                }

                this.traceability = ArrayList()
                this.document = ArrayList()
                this.shipping = ArrayList()

                // Farmer and traceability ids are sent only for agents. They stay -1 until
                // assigned.
                if (v.isAgent) {
                    this.farmer_id = v.farmer_id
                    this.user_traceability_id = v.user_traceability_id
                }
            }

            v.showDialogCreateProduct()

        }
    }

    private fun onPermissionClick(v: CreateProductNewActivity, view: View) {
        v.permission()
    }

    private fun onPermissionClickAgain(v: CreateProductNewActivity, view: View) {
        v.permission()
    }

    private fun onVideoClearClick(v: CreateProductNewActivity, view: View) {
        binding.inputVideoLink.setText("")
    }

    private fun onCategoryClick(v: CreateProductNewActivity, view: View) {
        val intentCategory = Intent(v, CategoryActivity::class.java)

        // Partner agents pass their partner id to the category screen. The id must be present in
        // the token.
        if (isPartnerAgent) {
            intentCategory.putExtra("isPartnerAgent", isPartnerAgent)
            intentCategory.putExtra("partnerId", token?.additionalData?.partnerId!!.toString())
        }

        v.startActivityForResult(intentCategory, REQUEST_CATEGORY)
    }

    private fun onBackClick(v: CreateProductNewActivity, view: View) {
        v.onBackPressed()
    }

    private fun onTermsClick(v: CreateProductNewActivity, view: View) {
        val deep = DeeplinkParsing("https://marketplace.example/policy/terms-of-sale")
        deep.executeActionDeeplink(v, 0, false)
    }

    private fun onIsAliveCheckedChange(v: CreateProductNewActivity, button: CompoundButton, state: Boolean) {
        var isJNE = false

            // The switch is kept on only if some store shipping entry has shipping packet id 7.
            // Otherwise it is turned back off and an alert is shown.
            if (storeUser?.store_shipping != null) {
                for (e in (storeUser?.store_shipping ?: ArrayList<StoreShipping>())) {

                    if (Constants.IS_PRODUCTION) {
                        if (e.shipping_packet_id != null && e.shipping_packet_id == 7) {
                            isJNE = true
                        }
                    } else {
                        if (e.shipping_packet_id != null && e.shipping_packet_id == 7) {
                            isJNE = true
                        }
                    }

                    if (isJNE) {
                        break
                    }
                }
            }

        if (isJNE) {
            if (state) {
                binding.radioGroupIsAlive.visibility = View.VISIBLE
            } else {
                binding.radioGroupIsAlive.visibility = View.GONE
            }
        } else {
            binding.switchToIsAlive.isChecked = false
            showPopUpAlertChooseJNE()
        }

    }

    /**
     * Turning wholesale off hides the discount layout and resets both discount inputs to "0".
     */
    private fun onGrosirCheckedChange(v: CreateProductNewActivity, button: CompoundButton, state: Boolean) {
        if (state) {
            binding.discontLayout.visibility = View.VISIBLE
        } else {
            binding.discontLayout.visibility = View.GONE
            binding.inputDiscount.setText("0")
            binding.inputPriceDiscount.setText("0")
        }
    }
}
