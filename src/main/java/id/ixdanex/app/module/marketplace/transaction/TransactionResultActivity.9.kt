package id.ixdanex.app.module.marketplace.transaction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterTransactionResultShop
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionResultBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.User
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import java.math.BigDecimal

// Handles the results returned to the activity (shipping, address, payment, voucher and
// email update), and toggles the insurance checkbox of the shop whose id is selected.
class TransactionResultActivity : BaseActivity() {

    /**
     * Request codes tell the results apart in onActivityResult, so each must stay distinct.
     */
    private var SHIPPING_CODE: Int = 111
    private var ADDRESS_CODE: Int = 112
    private var VOUCHER_CODE: Int = 113
    private var PAYMENT_CODE: Int = 114
    private var UPDATE_EMAIL_CODE: Int = 115

    private var selectVoucher: ResponseVoucher? = null
    /**
     * Both amount fields hold decimal strings that are parsed with BigDecimal, so they must stay
     * numeric, starting at "0".
     */
    private var valuePromo: String = "0"
    private var idShopSelect: Long = 0

    private var listShipping: ArrayList<SelectShipping>? = null
    private var selectAddress: Address? = null

    private lateinit var binding: ActivityTransactionResultBinding
    private lateinit var adapter: ItemAdapter<AdapterTransactionResultShop>
    private lateinit var fastAdapter: FastAdapter<AdapterTransactionResultShop>
    private var totalTransactionPrice: String = "0"

    private var loginUser: User? = null
    /**
     * Results are acted on only when the request returned RESULT_OK and its "isFinish" extra is
     * true; anything else leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SHIPPING_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                val isFinish = data?.getBooleanExtra("isFinish", false) ?: false

                if (isFinish) {
                    val slug = data?.getStringExtra("slug")

                    var productSupplierId: Long? = null
                    var supplierData: ResponseSupplier? = null
                    var supplierAddress: ResponseStoreAddress? = null
                    var updatePerModule = false
                    // A "supplierData" extra switches to per-supplier matching, so a shop must
                    // also match the supplier id and supplier address id, not just the slug.
                    if (data?.getSerializableExtra("supplierData") != null) {
                        updatePerModule = true
                        productSupplierId = data?.getLongExtra("productSupplierId", -1)
                        supplierData =
                            data?.getSerializableExtra("supplierData") as ResponseSupplier
                        supplierAddress =
                            data?.getSerializableExtra("supplierAddress") as ResponseStoreAddress
                    }

                    if (slug != null) {
                        for (shop in adapter.adapterItems) {
                            if (slug != shop.slug) {
                                continue
                            }

                            val canUpdate = if (updatePerModule) {
                                Log.d("CheckSuppId", "${shop.supplierData?.id}=${supplierData?.id}")
                                Log.d(
                                    "CheckSuppAddId",
                                    "${shop.supplierAddress?.id}=${supplierAddress?.id}"
                                )

                                shop.supplierData?.id == supplierData?.id &&
                                        shop.supplierAddress?.id == supplierAddress?.id
                            } else {
                                true
                            }

                            if (canUpdate) {
                                if (data?.getSerializableExtra("shippingData") != null) {
                                    shop.shippingData =
                                        data?.getSerializableExtra("shippingData") as SelectShipping

                                    // The shop's id and slug are written onto the shipping data so
                                    // the listShipping entry can be matched by slug later.
                                    shop.shippingData!!.store_id = shop.id!!
                                    shop.shippingData!!.slug = shop.slug

                                    if (updatePerModule) {
                                        shop.shippingData!!.product_supplier_id = productSupplierId
                                        shop.shippingData!!.supplier_id = supplierData?.id
                                        shop.shippingData!!.supplier_address_id = supplierAddress?.id
                                    }

                                    var addShipping = true

                                    // Keeps one entry per slug, or per slug, supplier and address
                                    // in per-supplier mode. An existing match is replaced in
                                    // place, otherwise the entry is appended.
                                    for (i in 0..listShipping!!.size - 1) {
                                        val shipping = listShipping!!.get(i)
                                        if (shipping.slug == slug && (!updatePerModule ||
                                                    (shipping.supplier_id == supplierData?.id &&
                                                            shipping.supplier_address_id == supplierAddress?.id))
                                        ) {
                                            addShipping = false
                                            listShipping!!.set(
                                                i,
                                                shop.shippingData!!
                                            )
                                            break
                                        }
                                    }
                                    if (addShipping) {
                                        listShipping!!.add(shop.shippingData!!)
                                    }

                                    if (Constants.IS_PRODUCTION) {
                                        val bundle = Bundle()
                                        bundle.putString(
                                            FirebaseAnalytics.Param.ITEM_ID,
                                            shop.shippingData!!.id!!.toString()
                                        )

                                        if (shop.shippingData!!.shipping_packet_id!! > 0) {
                                            bundle.putString(
                                                FirebaseAnalytics.Param.ITEM_LIST_ID,
                                                shop.shippingData!!.shipping_packet_id!!.toString()
                                            )
                                        }
                                        Util.sendDataToFirebase(
                                            this,
                                            bundle,
                                            "select_shipping"
                                        )
                                    }

                                    fastAdapter.notifyAdapterDataSetChanged()

                                    // The voucher is cleared because its discount was worked out
                                    // from the old shipping and totals.
                                    resetVoucher()
                                }
                                // This break only runs when the shop passed the check, so a shop
                                // with the same slug but a different supplier or address lets the
                                // search go on to the next shop.
                                break
                            }
                        }
                        // Totals are reloaded whenever a slug came back, even if no shipping data
                        // was applied.
                        loadTotal()
                    }

                }
            }
        } else if (requestCode == ADDRESS_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                val isFinish = data?.getBooleanExtra("isFinish", false) ?: false

                if (isFinish) {
                    val address = data?.getSerializableExtra("selectAddress") as Address

                    var isChange = true

                    // Choosing the same address id again keeps the current shipping and voucher.
                    if (selectAddress != null && selectAddress!!.id!! == address.id!!) {
                        isChange = false
                    }
                    if (isChange) {

                        selectAddress = address

                        binding.receipentName.text =
                            "${address.name} ( ${address.phone} )"
                        binding.receipentAddress.text =
                            "${address.street}, ${address.district!!.name}, " +
                                    "${address.regency!!.name}, " +
                                    "${address.province!!.name}, " +
                                    "${address.postal_code}"

                        // A new address invalidates every shipping choice and the voucher that
                        // depends on them.
                        resetShipping()
                        resetVoucher()
                    }
                }
            }
        } else if (requestCode == PAYMENT_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                val isFinish = data?.getBooleanExtra("isFinish", false) ?: false

                if (isFinish) {
                    // A finished payment passes "isFinish" back to the caller and closes this
                    // screen.
                    val intent = Intent()
                    intent.putExtra("isFinish", true)

                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        } else if (requestCode == VOUCHER_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                val isFinish = data?.getBooleanExtra("isFinish", false) ?: false

                if (isFinish) {
                    selectVoucher =
                        data?.getSerializableExtra("selectVoucher") as ResponseVoucher?

                    var isPromo = true

                    // A null voucher means the promo was removed, so the discount is cleared and
                    // the totals reloaded.
                    if (selectVoucher == null) {
                        resetVoucher()
                        loadTotal()
                        isPromo = false
                    }

                    if (isPromo) {

                        var max: String
                        var value = selectVoucher!!.max!!

                        // A nonzero value is a percentage of the transaction total, e.g. value 10
                        // on "150000" gives 15000. Dividing by 100 always gives an exact
                        // BigDecimal, so divide() cannot throw here.
                        if (selectVoucher!!.value != 0) {
                            val percentage = selectVoucher!!.value.toString()
                            val x = BigDecimal(percentage).multiply(
                                BigDecimal(
                                    totalTransactionPrice
                                )
                            ).divide(BigDecimal("100"))

                            max = x.toString()

                            // Shipping vouchers take their percentage of the shipping cost instead
                            if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id!! == 2) {
                                var totalShipping = "0"
                                // For type 2, the percentage applies to shipping instead: only
                                // entries with a positive packet id count, plus their insurance
                                // when it is selected. For example, 20000 + 1500 at 50 percent
                                // gives 10750.
                                for (shipping in listShipping!!) {
                                    if (shipping.shipping_packet_id!! > 0) {
                                        totalShipping =
                                            BigDecimal(totalShipping).add(BigDecimal(shipping.price!!)).toString()
                                        if (shipping.insurancePrice != "0" && shipping.isInsurance) {
                                            totalShipping = BigDecimal(totalShipping).add(
                                                BigDecimal(
                                                    shipping.insurancePrice
                                                )
                                            ).toString()
                                        }
                                    }
                                }
                                max = BigDecimal(percentage).multiply(BigDecimal(totalShipping))
                                    .divide(BigDecimal("100")).toString()
                            }
                        } else {
                            // With a zero value the voucher is a flat amount equal to its max.
                            max = selectVoucher!!.max!!
                        }

                        // The discount never exceeds the voucher's maximum
                        if (BigDecimal(max) > BigDecimal(value)) {
                            max = value
                        }

                        // The discount is kept as a decimal string because it is later parsed with
                        // BigDecimal.
                        valuePromo = max

                        // Any voucher type other than 2, 3 or 8 is shown as bonus points; types 3
                        // and 8 share the same text.
                        var title = "Bonus poin sebesar ${Util.amountAdapterBig(max)}"

                        if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 2) {
                            title = "Potongan ongkir sebesar Rp ${Util.amountAdapterBig(max)}"
                        } else if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 3) {
                            title = "Potongan belanja sebesar Rp ${Util.amountAdapterBig(max)}"
                        } else if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 8) {
                            title = "Potongan belanja sebesar Rp ${Util.amountAdapterBig(max)}"
                        }

                        // Totals are recomputed with the new valuePromo before the voucher labels
                        // change.
                        loadTotal()
                        binding.textVoucherName.text = title
                        binding.textVoucherDesc.visibility = View.VISIBLE
                        binding.textVoucherDesc.text = "Kamu sedang memakai promo"
                    }
                }
            }
        } else if (requestCode == UPDATE_EMAIL_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data!!.getBooleanExtra("isFinish", false)
                if (isFinish) {
                    // The user is reloaded from the application after the email update, then the
                    // insurance toggle for idShopSelect is applied.
                    loginUser = IxdanexApplication.getInstance(this).loginUser
                    setCheckInsurance()
                }
            }
        }
    }

    /**
     * Flips the insurance checkbox of the first shop whose id equals idShopSelect; if no shop
     * matches, nothing changes.
     */
    fun setCheckInsurance() {

        for (shop in adapter.adapterItems) {

            if (shop.id != null && shop.id == idShopSelect) {
                shop.setCheckboxInsurance(!shop.isCheckInsurance)
                break
            }
        }
    }
}
