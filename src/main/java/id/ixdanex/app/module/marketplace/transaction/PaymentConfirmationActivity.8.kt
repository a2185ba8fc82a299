package id.ixdanex.app.module.marketplace.transaction

import android.view.View
import id.ixdanex.app.adapter.AdapterDialogDetailPaymentStore
import id.ixdanex.app.adapter.AdapterDialogDetailPaymentStoreProduct
import id.ixdanex.app.databinding.ActivityPaymentConfirmationBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentConfirmationActivity : BaseActivity() {

    private var callbackGetProductCartList: Call<ResponseGetListProductQuerySchema>? = null
    private lateinit var binding: ActivityPaymentConfirmationBinding
    private var token: Token? = null

    private var cartList: ArrayList<ResponseProduct>? = null
    var selectAddress: Address? = null
    var listShipping: ArrayList<SelectShipping>? = null

    var totalPrice: String = "0"
    var totalShippingPrice: String = "0"
    var totalInsuranceShippingPrice: String = "0"
    var totalCODAddPrice: String = "0"
    var totalPayment: String = "0"
    var valuePromo: String = "0"
    var defaultPromo: String = "0"

    var defaultVoucher: ResponseVoucher? = null
    var selectVoucher: ResponseVoucher? = null

    var isCOD: Boolean = false
    var isMitra: Boolean = false

    fun getCartlist() {
        showLoading()
        // Retry re-runs the whole fetch and rebuild.
        val logicDialog: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            getCartlist()
        }
        val logicCancelDialog: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackGetProductCartList = service.getCartList("bearer ${token!!.data}", 0, 10000)
        callbackGetProductCartList!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    if (responseBody.statusCode == 200) {
                        val listCart = responseBody.data!!.result

                        // The groups are rebuilt from scratch on each response, so a retry does
                        // not duplicate stores.
                        adapter.clear()
                        listCart!!.forEach { productItem ->
                            var insert = false
                            var item = AdapterDialogDetailPaymentStore(this@PaymentConfirmationActivity)

                            if (productItem.cart!!.status_id != null) {
                                // Only cart items with status_id 1 are grouped and priced. Items
                                // with other or null statuses are left out of every total.
                                if (productItem.cart!!.status_id!!.toInt() == 1) {
                                    insert = true

                                    // Reuse the group of the same store (and, for supplier stores, the same supplier and address)
                                    for (storeItem in adapter.adapterItems) {
                                        if (productItem.store!!.id == storeItem.id!!.toLong()) {
                                            if ((productItem.store?.store_type != null) && (productItem.store?.store_type!!.id!! == 3)) {
                                                if (productItem.supplier?.detail?.id == storeItem.supplierData?.id) {
                                                    if (productItem.supplier?.address?.id == storeItem.supplierAddress?.id) {
                                                        item = storeItem
                                                        insert = false
                                                        break
                                                    }
                                                }
                                            } else {
                                                item = storeItem
                                                insert = false
                                                break
                                            }
                                        }
                                    }

                                    var listItemStoreProduct: ArrayList<AdapterDialogDetailPaymentStoreProduct> = arrayListOf()

                                    if (insert) {
                                        item.id = productItem.store!!.id.toInt()
                                        item.name = productItem.store!!.name
                                        if ((productItem.store?.store_type != null) && (productItem.store?.store_type!!.id!! == 3)) {
                                            item.supplierData = productItem.supplier?.detail
                                            item.supplierAddress = productItem.supplier?.address
                                        }
                                        // Requires selectAddress with a non-null district, regency
                                        // and province, or this throws. Every new group gets the
                                        // same delivery address text.
                                        item.address = selectAddress!!.street + ", " + selectAddress!!.district!!.name + ", " + selectAddress!!.regency!!.name + ", " + selectAddress!!.province!!.name + ", " + selectAddress!!.postal_code
                                        item.listProduct = listItemStoreProduct
                                    } else {
                                        // Reusing the group's own list means the product is
                                        // appended to that existing group.
                                        listItemStoreProduct = item.listProduct!!
                                    }

                                    val itemStoreProduct = AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
                                    itemStoreProduct.id = productItem.id.toInt()
                                    itemStoreProduct.name = productItem.title
                                    itemStoreProduct.unit = productItem.unit?.name

                                    var priceTemp: String
                                    if (productItem.discount == 0.0) {
                                        priceTemp = productItem.price
                                    } else {
                                        priceTemp = productItem.price
                                    }

                                    var logicNego = false

                                    if (productItem.product_type_id != null) {
                                        if (productItem.product_type_id!!.toInt() == 2) {
                                            logicNego = true
                                        }
                                    }
                                    // A negotiated price replaces the unit price only for product
                                    // type 2 with a nego present, and then the packet pricing
                                    // below is skipped.
                                    if (logicNego and (productItem.cart?.nego != null)) {
                                        priceTemp = productItem.cart!!.nego!!.price
                                    } else {
                                        if (productItem.packet != null) {
                                            if (productItem.packet!!.toInt() == 1) {
                                                itemStoreProduct.packet = true
                                                itemStoreProduct.multiple = productItem.min_purchase ?: "1"
                                                // A packet's unit price is the price times
                                                // min_purchase. A price of 5000 with min_purchase
                                                // "3" gives 15000, and a cart quantity of 2 then
                                                // gives 30000.
                                                priceTemp = BigDecimal(productItem.price).multiply(BigDecimal(itemStoreProduct.multiple)).toString()
                                            } else {
                                                itemStoreProduct.packet = false
                                            }
                                        } else {
                                            itemStoreProduct.packet = false
                                        }
                                    }
                                    itemStoreProduct.quantity = productItem.cart!!.quantity!!
                                    itemStoreProduct.desc = productItem.cart!!.quantity.toString() + " X Rp " + Util.amountAdapterBig(priceTemp)
                                    // Line total is quantity times unit price; for example, 2 ×
                                    // "12500" is "25000".
                                    val calcItemPrice = BigDecimal(productItem.cart!!.quantity.toString()).multiply(BigDecimal(priceTemp)).toString()
                                    itemStoreProduct.note = if (productItem.cart!!.note != null) productItem.cart!!.note!! else ""
                                    itemStoreProduct.affiliate_id = productItem.cart!!.affiliate_id
                                    itemStoreProduct.price = calcItemPrice
                                    itemStoreProduct.bold = true

                                    // Totals are added onto the current field values; nothing in
                                    // this method sets them back to "0".
                                    totalPrice = BigDecimal(totalPrice).add(BigDecimal(calcItemPrice)).toString()
                                    listItemStoreProduct.add(itemStoreProduct)

                                    if (insert) {
                                        // countStore counts only newly created groups and decides
                                        // the point flow further down.
                                        countStore++
                                        adapter.add(item)
                                    }
                                }
                            }
                        }

                        // This pass runs only after every product has been grouped, so each
                        // store's subtotal is complete before its shipping and COD rows are added.
                        for (itemStoreAdpt in 0..adapter.adapterItemCount - 1) {
                            val itemStore = adapter.getAdapterItem(itemStoreAdpt) as AdapterDialogDetailPaymentStore
                            // Only the first shipping entry that matches the store is applied
                            for (shipping in listShipping!!) {
                                // A store with no matching shipping entry gets no shipping,
                                // insurance or COD rows.
                                var logicShipping = false
                                // A supplier group matches only a shipping entry with the same
                                // store, supplier and supplier address. The !! here throws if such
                                // an entry lacks supplier_id or supplier_address_id.
                                if (itemStore.id!!.toLong() == shipping.store_id) {
                                    if (itemStore.supplierData != null) {
                                        if (shipping.supplier_id!! == itemStore.supplierData!!.id) {
                                            if (itemStore.supplierAddress != null) {
                                                if (shipping.supplier_address_id!! == itemStore.supplierAddress!!.id) {
                                                    logicShipping = true
                                                }
                                            }
                                        }
                                    } else {
                                        logicShipping = true
                                    }
                                }
                                if (logicShipping) {
                                    // Sums only the product rows, because the shipping, insurance
                                    // and COD rows for this store are appended after this point.
                                    // Moving those appends above this loop would add them to the
                                    // COD base.
                                    var totalPriceTemp = "0"
                                    if (isCOD and !isMitra) {
                                        // COD surcharge: 3% of the store subtotal, at least 2000
                                        itemStore.listProduct!!.forEach {
                                            totalPriceTemp = BigDecimal(totalPriceTemp).add(BigDecimal(it.price!!)).toString()
                                        }
                                        // 3/100 divides exactly to 0.03, so no rounding mode is
                                        // needed. A subtotal of 150000 gives "4500.00". A subtotal
                                        // of 50000 gives 1500.00, which the next line raises to
                                        // "2000".
                                        totalPriceTemp = BigDecimal("3").divide(BigDecimal("100")).multiply(BigDecimal(totalPriceTemp)).toString()
                                        if (BigDecimal(totalPriceTemp).compareTo(BigDecimal("2000")) == -1) totalPriceTemp = "2000"
                                    } else {
                                        totalPriceTemp = "0"
                                    }

                                    val itemStoreProduct = AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
                                    // Fixed ids 0, -1 and -2 mark the shipping, insurance and COD
                                    // rows within a store's list.
                                    itemStoreProduct.id = 0
                                    // An entry with shipping_packet_id -1 is shown by name only at
                                    // price "0" and adds nothing to the shipping total.
                                    if ((shipping.shipping_packet_id != null) and (shipping.shipping_packet_id == -1)) {
                                        itemStoreProduct.name = shipping.name
                                        itemStoreProduct.price = "0"
                                        itemStoreProduct.desc = ""
                                        totalShippingPrice = BigDecimal(totalShippingPrice).add(BigDecimal("0")).toString()
                                    } else {
                                        itemStoreProduct.name = shipping.name + " " + shipping.shipping_packet_name
                                        itemStoreProduct.price = shipping.price
                                        // When etd is null, the row's desc is left at its default.
                                        if (shipping.etd != null) {
                                            itemStoreProduct.desc = Util.getEstimationShipping(shipping.etd!!)
                                        }
                                        totalShippingPrice = BigDecimal(totalShippingPrice).add(BigDecimal(shipping.price)).toString()
                                    }
                                    itemStore.listProduct!!.add(itemStoreProduct)

                                    if (shipping.isInsurance) {
                                        val itemStoreProduct = AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
                                        itemStoreProduct.id = -1
                                        itemStoreProduct.name = "Asuransi Pengiriman"
                                        itemStoreProduct.price = shipping.insurancePrice
                                        itemStoreProduct.desc = ""
                                        itemStore.listProduct!!.add(itemStoreProduct)
                                        totalInsuranceShippingPrice = BigDecimal(totalInsuranceShippingPrice).add(BigDecimal(shipping.insurancePrice)).toString()
                                    }

                                    if (isCOD and !isMitra) {
                                        val itemStoreProduct = AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
                                        itemStoreProduct.id = -2
                                        itemStoreProduct.name = "Biaya Tambahan COD"
                                        itemStoreProduct.price = totalPriceTemp
                                        itemStoreProduct.desc = ""
                                        itemStore.listProduct!!.add(itemStoreProduct)
                                        totalCODAddPrice = BigDecimal(totalCODAddPrice).add(BigDecimal(totalPriceTemp)).toString()
                                    }
                                    break
                                }
                            }
                            // Only the final group is flagged as last.
                            if (itemStoreAdpt == adapter.adapterItemCount - 1) {
                                itemStore.isLast = true
                            }
                        }

                        // The sum is products plus shipping plus insurance. For example, 100000 +
                        // 15000 + 1000 = 116000, and with COD and a 3000 surcharge it becomes
                        // 119000.
                        totalPayment = BigDecimal(totalPayment).add(BigDecimal(totalPrice)).add(BigDecimal(totalShippingPrice)).add(BigDecimal(totalInsuranceShippingPrice)).toString()

                        if (isCOD and !isMitra) {
                            totalPayment = BigDecimal(totalPayment).add(BigDecimal(totalCODAddPrice)).toString()
                        }

                        // The two voucher fields are checked separately, so both can reduce the
                        // total. Default vouchers of type 5 or 6 subtract defaultPromo, selected
                        // vouchers of type 2, 3 or 8 subtract valuePromo, and other types leave
                        // totalPayment unchanged here.
                        if (defaultVoucher != null) {
                            if ((defaultVoucher!!.voucher_type_id == 5) or (defaultVoucher!!.voucher_type_id == 6)) {
                                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(defaultPromo)).toString()
                            }
                        }

                        if (selectVoucher != null) {
                            if ((selectVoucher!!.voucher_type_id == 2) or (selectVoucher!!.voucher_type_id == 3) or (selectVoucher!!.voucher_type_id == 8)) {
                                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(valuePromo)).toString()
                            }
                        }

                        fastAdapter.notifyAdapterDataSetChanged()
                        // The user's points are fetched only when no voucher is selected and
                        // exactly one store group exists. On every other path the dialog is closed
                        // and the totals are loaded here.
                        if (selectVoucher != null) {
                            checkDialogDismissable(dialog)
                            loadTotal()
                        } else {
                            if (countStore == 1) {
                                if (canUsingPoint()) {
                                    getUserPoint()
                                } else {
                                    checkDialogDismissable(dialog)
                                    loadTotal()
                                }
                            } else {
                                checkDialogDismissable(dialog)
                                loadTotal()
                            }
                        }
                    } else {
                        checkDialogDismissable(dialog)
                        // Assumes a non-200 body always carries a message.
                        showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, responseBody.message!!, true, 10)
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@PaymentConfirmationActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, logicDialog, logicCancelDialog)
            }
        })
    }

}
