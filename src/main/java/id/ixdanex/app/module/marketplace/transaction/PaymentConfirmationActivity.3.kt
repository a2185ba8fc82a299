package id.ixdanex.app.module.marketplace.transaction

import id.ixdanex.app.adapter.AdapterDialogDetailPaymentStore
import id.ixdanex.app.adapter.AdapterDialogDetailPaymentStoreProduct
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class PaymentConfirmationActivity : BaseActivity() {

    private var cartList: ArrayList<ResponseProduct>? = null
    private var listShipping: ArrayList<SelectShipping>? = null
    private var selectAddress: Address? = null
    private var countStore = 0
    private var isCOD = false
    private var isMitra = false
    private var selectVoucher: ResponseVoucher? = null
    private var defaultVoucher: ResponseVoucher? = null
    private var totalPrice = "0"
    private var totalShippingPrice = "0"
    private var totalInsuranceShippingPrice = "0"
    private var totalCODAddPrice = "0"
    private var totalPayment = "0"
    private var valuePromo = "0"
    private var defaultPromo = "0"

    // Builds the store and product lists from the cart, adds shipping, insurance and COD lines,
    // and recalculates the payment totals and vouchers.
    fun loadDataCart() {
        // cartList and selectAddress must be set before this runs, or the !! calls throw.
        val cartList = this.cartList!!
        adapter.clear()
        for (i in cartList.indices) {
            // Only cart entries with status_id 1 are shown and counted in the totals.
            if (cartList[i].cart!!.status_id == 1) {
                var isStoreSama = false
                var mStr = AdapterDialogDetailPaymentStore(this)
                var c = 0
                // Finds an existing group for this store. For store type 3 the group must also
                // match the supplier and the supplier address.
                while (c < adapter.adapterItems.size) {
                    val mStr2 = adapter.adapterItems[c]
                    if (cartList[i].store!!.id == mStr2.id!!.toLong()) {
                        if (cartList[i].store?.store_type != null && cartList[i].store?.store_type!!.id!! == 3) {
                            if (cartList[i].supplier?.detail?.id == mStr2.supplierData?.id) {
                                if (cartList[i].supplier?.address?.id == mStr2.supplierAddress?.id) {
                                    mStr = mStr2
                                    isStoreSama = true
                                }
                            }
                            // a supplier store with another supplier or address ends the search
                            break
                        } else {
                            mStr = mStr2
                            isStoreSama = true
                            break
                        }
                    }
                    c++
                }
                if (!isStoreSama) {
                    // A new group takes the buyer's selected address, so every group shows the
                    // same delivery address.
                    mStr.id = cartList[i].store!!.id.toInt()
                    mStr.name = cartList[i].store!!.name
                    if (cartList[i].store?.store_type != null && cartList[i].store?.store_type!!.id!! == 3) {
                        mStr.supplierData = cartList[i].supplier?.detail
                        mStr.supplierAddress = cartList[i].supplier?.address
                    }
                    val selectAddress = this.selectAddress!!
                    mStr.address = selectAddress.street + ", " + selectAddress.district!!.name + ", " + selectAddress.regency!!.name + ", " + selectAddress.province!!.name + ", " + selectAddress.postal_code
                    mStr.listProduct = ArrayList()
                }
                val mStr3 = AdapterDialogDetailPaymentStoreProduct(this)
                mStr3.id = cartList[i].id.toInt()
                mStr3.name = cartList[i].title
                mStr3.unit = null
                if (cartList[i].unit != null) {
                    mStr3.unit = cartList[i].unit?.name
                }
                var tPrice = cartList[i].price!!
                val isNego =
                    cartList[i].product_type_id == 2 && cartList[i].cart != null && cartList[i].cart?.nego != null
                if (isNego) {
                    // A negotiated price replaces the list price, and the packet multiplier below
                    // is not applied to it.
                    tPrice = cartList[i].cart!!.nego!!.price!!
                } else {
                    tPrice = if (cartList[i].discount == 0.0) {
                        cartList[i].price!!
                    } else {
                        cartList[i].price!!
                    }
                    if (cartList[i].packet == 1) {
                        mStr3.packet = true
                        val minPurchase = cartList[i].min_purchase ?: "1"
                        mStr3.multiple = minPurchase
                        // A packet is priced as unit price times min_purchase, e.g. 5000 × 12 =
                        // 60000, so the quantity counts packets.
                        tPrice = BigDecimal(cartList[i].price!!).multiply(BigDecimal(mStr3.multiple)).toString()
                    } else {
                        mStr3.packet = false
                    }
                }
                mStr3.quantity = cartList[i].cart!!.quantity!!
                mStr3.desc = cartList[i].cart!!.quantity.toString() + " X Rp " + Util.amountAdapterBig(tPrice)
                // Line total is quantity × unit or packet price, e.g. 3 × 60000 = 180000. Amounts
                // stay as BigDecimal strings so decimals are kept exactly.
                val priceTotal = BigDecimal(cartList[i].cart!!.quantity.toString()).multiply(BigDecimal(tPrice)).toString()
                mStr3.note = if (cartList[i].cart!!.note != null) {
                    cartList[i].cart!!.note!!
                } else {
                    ""
                }
                mStr3.affiliate_id = cartList[i].cart!!.affiliate_id
                mStr3.price = priceTotal
                mStr3.bold = true
                totalPrice = BigDecimal(totalPrice).add(BigDecimal(priceTotal)).toString()
                mStr.listProduct!!.add(mStr3)
                // A group is counted and added only when it was created for this entry, so
                // countStore is the number of distinct groups.
                if (!isStoreSama) {
                    countStore++
                    adapter.add(mStr)
                }
            }
        }
        // Second pass: each group takes the first shipping entry that matches it, then the search
        // stops.
        val lastItem = adapter.adapterItemCount - 1
        var indexItem = 0
        while (indexItem <= lastItem) {
            val mStr = adapter.getAdapterItem(indexItem)
            val listShipping = this.listShipping!!
            for (j in listShipping.indices) {
                // Supplier groups also need matching supplier_id and supplier_address_id. A null
                // supplier_id on such an entry throws.
                val isSelect = mStr.id!!.toLong() == listShipping[j].store_id
                        && (mStr.supplierData == null || (listShipping[j].supplier_id!! == mStr.supplierData?.id && mStr.supplierAddress != null && listShipping[j].supplier_address_id!! == mStr.supplierAddress?.id))
                if (isSelect) {
                    var priceTambahan = "0"
                    if (isCOD && !isMitra) {
                        var totalPriceProduct = "0"
                        // This sums only product lines, because the shipping, insurance and COD
                        // lines are added to the group after it.
                        for (mProduct in mStr.listProduct!!) {
                            totalPriceProduct = BigDecimal(totalPriceProduct).add(BigDecimal(mProduct.price!!)).toString()
                        }
                        // The COD fee is 3% of the group's product subtotal, with a minimum of
                        // 2000. For example, 50000 gives 1500, raised to 2000, and 100000 gives
                        // 3000.
                        val pColoumn = BigDecimal("3").divide(BigDecimal("100"))
                        val pValue = BigDecimal(totalPriceProduct).multiply(pColoumn).toString()
                        priceTambahan = if (BigDecimal(pValue).compareTo(BigDecimal("2000")) == -1) {
                            "2000"
                        } else {
                            pValue
                        }
                    }
                    val mStr2 = AdapterDialogDetailPaymentStoreProduct(this)
                    // Ids 0, -1 and -2 mark the shipping, insurance and COD lines apart from
                    // product rows.
                    mStr2.id = 0
                    // A shipping_packet_id of -1 shows the name only, at price 0.
                    if (listShipping[j].shipping_packet_id != -1) {
                        mStr2.name = listShipping[j].name + " " + listShipping[j].shipping_packet_name
                        mStr2.price = listShipping[j].price
                        if (listShipping[j].etd != null)
                            mStr2.desc = Util.getEstimationShipping(listShipping[j].etd!!)
                        totalShippingPrice = BigDecimal(totalShippingPrice).add(BigDecimal(listShipping[j].price!!)).toString()
                    } else {
                        mStr2.name = listShipping[j].name
                        mStr2.price = "0"
                        mStr2.desc = ""
                        totalShippingPrice = BigDecimal(totalShippingPrice).add(BigDecimal("0")).toString()
                    }
                    mStr.listProduct!!.add(mStr2)

                    if (listShipping[j].isInsurance) {
                        val mProductInsurance = AdapterDialogDetailPaymentStoreProduct(this)
                        mProductInsurance.id = -1
                        mProductInsurance.name = "Asuransi Pengiriman"
                        mProductInsurance.price = listShipping[j].insurancePrice
                        mProductInsurance.desc = ""
                        mStr.listProduct!!.add(mProductInsurance)
                        totalInsuranceShippingPrice = BigDecimal(totalInsuranceShippingPrice).add(BigDecimal(listShipping[j].insurancePrice!!)).toString()
                    }

                    if (isCOD && !isMitra) {
                        val mProductCOD = AdapterDialogDetailPaymentStoreProduct(this)
                        mProductCOD.id = -2
                        mProductCOD.name = "Biaya Tambahan COD"
                        mProductCOD.price = priceTambahan
                        mProductCOD.desc = ""
                        mStr.listProduct!!.add(mProductCOD)
                        totalCODAddPrice = BigDecimal(totalCODAddPrice).add(BigDecimal(priceTambahan)).toString()
                    }
                    break
                }
            }
            // Only the final group is flagged last.
            if (indexItem == adapter.adapterItemCount - 1) {
                mStr.last = true
            }
            indexItem++
        }
        // Total = products + shipping + insurance, plus the COD fees when paying COD as non-mitra.
        totalPayment = BigDecimal(totalPayment).add(BigDecimal(totalPrice)).add(BigDecimal(totalShippingPrice)).add(BigDecimal(totalInsuranceShippingPrice)).toString()
        if (isCOD && !isMitra) {
            totalPayment = BigDecimal(totalPayment).add(BigDecimal(totalCODAddPrice)).toString()
        }
        // Default voucher types 5 and 6 subtract defaultPromo. Selected voucher types 2, 3 and 8
        // subtract valuePromo. Both can apply, and other types leave the total unchanged.
        if (defaultVoucher != null) {
            if (defaultVoucher?.voucher_type_id == 5) {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(defaultPromo)).toString()
            } else if (defaultVoucher?.voucher_type_id == 6) {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(defaultPromo)).toString()
            }
        }
        if (selectVoucher != null) {
            if (selectVoucher?.voucher_type_id == 2) {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(valuePromo)).toString()
            } else if (selectVoucher?.voucher_type_id == 3) {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(valuePromo)).toString()
            } else if (selectVoucher?.voucher_type_id == 8) {
                totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(valuePromo)).toString()
            }
        }
        fastAdapter.notifyAdapterDataSetChanged()
        // Points are checked only when no voucher is selected and there is a single group.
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
    }

}
