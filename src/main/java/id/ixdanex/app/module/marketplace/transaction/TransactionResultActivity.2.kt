package id.ixdanex.app.module.marketplace.transaction

import android.view.View
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTransactionDetailTotal
import id.ixdanex.app.adapter.AdapterTransactionResultShop
import id.ixdanex.app.databinding.ActivityTransactionResultBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.util.ArrayList

class TransactionResultActivity : BaseActivity() {
    private lateinit var binding: ActivityTransactionResultBinding
    private lateinit var adapter: ItemAdapter<AdapterTransactionResultShop>
    private lateinit var adapterTotal: ItemAdapter<AdapterTransactionDetailTotal>
    private var buyDirectly = false
    private var defaultVoucher: ResponseVoucher? = null
    private var hasRequestDefaultVoucher = false
    private var isMitra = false
    private var listShipping: ArrayList<SelectShipping>? = null
    private var selectVoucher: ResponseVoucher? = null

    // Promo
    private var valuePromo = "0"
    private var defaultPromo = "0"
    private var totalTransactionPrice = "0"
    private var totalAllPayment = "0"
    private var canUseDefault = true
    private var canUseSelect = true

    /**
     * Recomputes every total and discount row from the current shops, shipping and vouchers. The
     * default voucher is resolved before the selected one, because the selected voucher's base
     * depends on defaultPromo.
     */
    fun loadTotal() {
        // Both flags start true on each call and are only narrowed below.
        canUseDefault = true
        canUseSelect = true

        // Cleared so rows are not duplicated when totals are recalculated.
        if (adapterTotal.adapterItemCount > 0) {
            adapterTotal.clear()
        }

        totalTransactionPrice = "0"
        var totalPriceTransaction = "0"
        var totalPriceShippingTransaction = "0"
        var totalPriceInsuranceTransaction = "0"

        var totalPriceShippingTransactionReal = "0"
        var totalItem: Long = 0

        // Adapter Transaction Shop
        for (shop in adapter.adapterItems) {
            var totalPriceEachShop = "0"
            var totalPriceEachShippingTransaction = "0"

            // Jika beli sekarang
            if (buyDirectly) {
                var totalOriginal = "0"
                var totalAfter: String

                val adapterTransactionRes = shop.adapterEditable
                if (adapterTransactionRes != null) {
                    for (product in adapterTransactionRes.adapterItems) {
                        // A packet price is per unit times multiple, e.g. 5000 × 12 = 60000, then
                        // × count 2 = 120000.
                        val productPrice = if (product.isPacket) {
                            BigDecimal(product.price).multiply(BigDecimal(product.multiple)).toString()
                        } else {
                            product.price
                        }
                        val totalPrice = BigDecimal(productPrice).multiply(BigDecimal(product.count.toString()))
                        totalAfter = BigDecimal(totalOriginal).add(totalPrice).toString()
                        totalOriginal = totalAfter
                        totalPriceEachShop = totalOriginal

                        // Adds the running subtotal of this shop
                        totalTransactionPrice = BigDecimal(totalTransactionPrice).add(BigDecimal(totalOriginal)).toString()

                        totalItem += product.count
                    }
                }
            } else {
                // Jika Checkout cart
                var totalOriginal = "0"
                var totalAfter: String

                if (shop.adapter != null) {
                    for (product in shop.adapter!!.adapterItems) {
                        val productPrice = if (product.isPacket) {
                            BigDecimal(product.price).multiply(BigDecimal(product.multiple)).toString()
                        } else {
                            product.price
                        }
                        val totalPrice = BigDecimal(productPrice).multiply(BigDecimal(product.count.toString()))
                        totalAfter = BigDecimal(totalOriginal).add(totalPrice).toString()
                        totalOriginal = totalAfter
                        totalPriceEachShop = totalOriginal

                        // Adds the running subtotal of this shop
                        totalTransactionPrice = BigDecimal(totalTransactionPrice).add(BigDecimal(totalOriginal)).toString()

                        totalItem += product.count
                    }
                }
            }

            // Total Harga Ongkir
            if (shop.shippingData != null) {
                Log.d("OkDataShipping", shop.shippingData!!.name)

                // A packet id of -1 adds zero shipping and never adds insurance.
                if (shop.shippingData!!.shipping_packet_id == -1) {
                    totalPriceEachShippingTransaction = BigDecimal("0").add(BigDecimal("0")).toString()
                    totalPriceShippingTransactionReal = BigDecimal(totalPriceShippingTransactionReal).add(BigDecimal(totalPriceEachShippingTransaction)).toString()
                } else {
                    totalPriceEachShippingTransaction = BigDecimal("0").add(BigDecimal(shop.shippingData!!.price)).toString()
                    totalPriceShippingTransactionReal = BigDecimal(totalPriceShippingTransactionReal).add(BigDecimal(totalPriceEachShippingTransaction)).toString()

                    // Jika asuransi dipilih oleh user
                    if (shop.shippingData!!.insurancePrice != "0" && shop.shippingData!!.isInsurance) {
                        totalPriceInsuranceTransaction = BigDecimal(totalPriceInsuranceTransaction).add(BigDecimal(shop.shippingData!!.insurancePrice)).toString()
                    }
                }
            }

            // Each shop's product subtotal is accumulated into the product total. Shipping and
            // insurance stay separate.
            totalPriceTransaction = BigDecimal(totalPriceTransaction).add(BigDecimal(totalPriceEachShop)).toString()
        }

        // Total payment: products, shipping and insurance
        var totalPrice = BigDecimal("0").add(BigDecimal(totalPriceTransaction)).add(BigDecimal(totalPriceShippingTransactionReal)).add(BigDecimal(totalPriceInsuranceTransaction)).toString()

        // Output Adapter
        val totalPriceTransactionAdapter = AdapterTransactionDetailTotal(this)
        totalPriceTransactionAdapter.id = 1
        totalPriceTransactionAdapter.desc = "Total harga ($totalItem barang)"
        totalPriceTransactionAdapter.price = totalPriceTransaction
        adapterTotal.add(totalPriceTransactionAdapter)

        // Total Ongkos Kirim
        if (totalPriceShippingTransactionReal != "0") {
            val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
            totalPriceShippingTransactionAdapter.id = 2
            totalPriceShippingTransactionAdapter.desc = "Total Ongkos kirim"
            totalPriceShippingTransactionAdapter.price = totalPriceShippingTransactionReal
            adapterTotal.add(totalPriceShippingTransactionAdapter)
        }

        // Total Asuransi
        if (totalPriceInsuranceTransaction != "0") {
            val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
            totalPriceShippingTransactionAdapter.id = 3
            totalPriceShippingTransactionAdapter.desc = "Total Asuransi pengiriman"
            totalPriceShippingTransactionAdapter.price = totalPriceInsuranceTransaction
            adapterTotal.add(totalPriceShippingTransactionAdapter)
        }

        // A shipping with a packet id below 1 disables the default voucher
        for (shipping in listShipping!!) {
            Log.d("OkDataShippingPacketId", shipping.shipping_packet_id!!.toString())
            if (shipping.shipping_packet_id!! < 1) {
                canUseDefault = false
                if (!isMitra) {
                    canUseSelect = false
                }
                if (selectVoucher != null && selectVoucher!!.voucher_type_id != null) {
                    if (selectVoucher!!.voucher_type_id == 8) {
                        canUseSelect = true
                    }
                }
                break
            }
        }

        // Check min promo
        if (canUseDefault) {
            if (defaultVoucher != null) {
                // The minimum is checked against the product total only, without shipping or
                // insurance.
                if (BigDecimal(totalPriceTransaction) < BigDecimal(defaultVoucher!!.min)) {
                    Log.d("OkDataUseVoucher", "false:below min")
                    canUseDefault = false
                }else if(defaultVoucher!!.voucher_product!=null&&defaultVoucher!!.voucher_product!!.isNotEmpty()){
                    // Check product have on adapter
                    val listProduct=ArrayList<Product>()
                    for(shop in adapter.adapterItems){
                        // arr_product must be non-null for each shop whenever the default voucher
                        // carries a product list.
                        listProduct.addAll(shop.arr_product!!)
                    }

                    // When the default voucher lists products, it applies only if every product in
                    // every shop matched an entry. The flag starts false, and the match count must
                    // equal the product count.
                    canUseDefault=false
                    var countProductIs=0
                    for(product in listProduct){
                        for(productVoucher in defaultVoucher!!.voucher_product!!){
                            if(productVoucher.product_id==product.id){
                                canUseDefault=true
                                countProductIs+=1
                                Log.d("OkDataUseVoucher","true:is product")
                            }
                        }
                    }
                    if(countProductIs!=listProduct.size){
                        canUseDefault=false
                        Log.d("OkDataUseVoucher","false:not product all")
                    }
                }
            }
        }

        // Check can use promo to add adapter and diff total payment
        if (canUseDefault) {
            Log.d("OkDataUseVoucher","true")
            if (defaultVoucher != null) {
                var maxPricePromo = defaultVoucher!!.max
                // Kept in a field, because the selected voucher calculation reads it later in this
                // call.
                defaultPromo = "0" // Harga promo
                if (defaultVoucher!!.value == null || defaultVoucher!!.value != 0) {
                    // A non-zero value is a percentage of the product total, e.g. 10 × 150000 /
                    // 100 = 15000. Dividing by 100 always terminates, so no rounding mode is
                    // needed.
                    defaultPromo = BigDecimal(defaultVoucher!!.value.toString()).multiply(BigDecimal(totalPriceTransaction)).divide(BigDecimal("100")).toString()

                    // Voucher ongkir
                    if (defaultVoucher!!.voucher_type_id != null && defaultVoucher!!.voucher_type_id == 5) {
                        // For default type 5 the percentage base is shipping plus insurance, not
                        // the product total.
                        totalPriceShippingTransaction = BigDecimal(totalPriceShippingTransactionReal).add(BigDecimal(totalPriceInsuranceTransaction)).toString()
                        defaultPromo = BigDecimal(defaultVoucher!!.value.toString()).multiply(BigDecimal(totalPriceShippingTransaction)).divide(BigDecimal("100")).toString()
                    }
                } else {
                    // A value of 0 means a flat discount equal to max.
                    defaultPromo = defaultVoucher!!.max!!
                }

                // Search Max price promo
                if (BigDecimal(defaultPromo) > BigDecimal(maxPricePromo)) {
                    defaultPromo = maxPricePromo!!
                }

                // Promo gratis ongkir
                if (defaultVoucher!!.voucher_type_id != null && defaultVoucher!!.voucher_type_id == 5) {
                    // The type 5 discount row and its subtraction apply only when some shipping
                    // cost exists. Otherwise the payment is left unchanged.
                    if (totalPriceShippingTransactionReal != "0") {
                        val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
                        totalPriceShippingTransactionAdapter.id = 5
                        totalPriceShippingTransactionAdapter.desc = "Gratis Potongan Ongkos kirim (" + defaultVoucher!!.title + ")"
                        totalPriceShippingTransactionAdapter.price = defaultPromo
                        totalPriceShippingTransactionAdapter.isMinus = true
                        adapterTotal.add(totalPriceShippingTransactionAdapter)
                        totalPrice = BigDecimal(totalPrice).subtract(BigDecimal(defaultPromo)).toString()
                    } else {
                        Log.d("OkDataUseVoucher", "totalPriceShippingTransaction 0")
                    }
                } else if (defaultVoucher!!.voucher_type_id != null && defaultVoucher!!.voucher_type_id == 6) {
                    val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
                    totalPriceShippingTransactionAdapter.id = 6
                    totalPriceShippingTransactionAdapter.desc = "Gratis Potongan Belanja (" + defaultVoucher!!.title + ")"
                    totalPriceShippingTransactionAdapter.price = defaultPromo
                    totalPriceShippingTransactionAdapter.isMinus = true
                    adapterTotal.add(totalPriceShippingTransactionAdapter)
                    totalPrice = BigDecimal(totalPrice).subtract(BigDecimal(defaultPromo)).toString()
                }
            } else {
                Log.d("OkDataUseVoucher", "defaultVoucher null")
            }
        }

        // Check can use voucher
        if (canUseSelect) {
            if (selectVoucher != null) {
                // The selected voucher also needs the product total to reach its minimum. Without
                // a selection it cannot apply.
                if (BigDecimal(totalPriceTransaction) < BigDecimal(selectVoucher!!.min)) {
                    canUseSelect = false
                }
            } else {
                canUseSelect = false
            }
        }

        if (canUseSelect) {
            var maxPrice = selectVoucher!!.max
            var pricePromo: String // Harga promo
            if (selectVoucher!!.value == null || selectVoucher!!.value != 0) {
                var totalPriceTmp = totalPriceTransaction
                if (defaultVoucher != null) {
                    if (defaultVoucher!!.voucher_type_id != null && defaultVoucher!!.voucher_type_id == 6) {
                        // The selected voucher's percentage is taken after a type 6 default
                        // discount, e.g. 10% of (200000 − 20000) = 18000.
                        totalPriceTmp = BigDecimal(totalPriceTransaction).subtract(BigDecimal(defaultPromo)).toString()
                    }
                }
                pricePromo = BigDecimal(selectVoucher!!.value.toString()).multiply(BigDecimal(totalPriceTmp)).divide(BigDecimal("100")).toString()

                // Voucher ongkir
                if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 2) {
                    totalPriceShippingTransaction = BigDecimal(totalPriceShippingTransactionReal).add(BigDecimal(totalPriceInsuranceTransaction)).toString()

                    // Jika gratis ongkir
                    var totalPriceShippingTmp = totalPriceShippingTransaction
                    if (defaultVoucher != null) {
                        if (defaultVoucher!!.voucher_type_id != null && defaultVoucher!!.voucher_type_id == 5) {
                            // A shipping-type selected voucher (type 2) is taken on shipping plus
                            // insurance after a type 5 default discount has been removed.
                            totalPriceShippingTmp = BigDecimal(totalPriceShippingTransaction).subtract(BigDecimal(defaultPromo)).toString()
                        }
                    }
                    pricePromo = BigDecimal(selectVoucher!!.value.toString()).multiply(BigDecimal(totalPriceShippingTmp)).divide(BigDecimal("100")).toString()
                }
            } else {
                // A selected voucher with value 0 gives a flat discount of max.
                pricePromo = selectVoucher!!.max!!
            }

            // Search Max price promo
            if (BigDecimal(pricePromo) > BigDecimal(maxPrice)) {
                pricePromo = maxPrice!!
            }

            // Promo gratis ongkir
            if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 2) {
                val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
                totalPriceShippingTransactionAdapter.id = 4
                totalPriceShippingTransactionAdapter.desc = "Potongan Ongkos kirim (" + selectVoucher!!.title + ")"
                totalPriceShippingTransactionAdapter.price = pricePromo
                totalPriceShippingTransactionAdapter.isMinus = true
                adapterTotal.add(totalPriceShippingTransactionAdapter)
                totalPrice = BigDecimal(totalPrice).subtract(BigDecimal(pricePromo)).toString()
            } else if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 3) {
                val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
                totalPriceShippingTransactionAdapter.id = 5
                totalPriceShippingTransactionAdapter.desc = "Potongan Belanja (" + selectVoucher!!.title + ")"
                totalPriceShippingTransactionAdapter.price = pricePromo
                totalPriceShippingTransactionAdapter.isMinus = true
                adapterTotal.add(totalPriceShippingTransactionAdapter)
                totalPrice = BigDecimal(totalPrice).subtract(BigDecimal(pricePromo)).toString()
            } else if (selectVoucher!!.voucher_type_id != null && selectVoucher!!.voucher_type_id == 8) {
                val totalPriceShippingTransactionAdapter = AdapterTransactionDetailTotal(this)
                totalPriceShippingTransactionAdapter.id = 6
                totalPriceShippingTransactionAdapter.desc = "Potongan Belanja (" + selectVoucher!!.title + ")"
                totalPriceShippingTransactionAdapter.price = pricePromo
                totalPriceShippingTransactionAdapter.isMinus = true
                adapterTotal.add(totalPriceShippingTransactionAdapter)
                totalPrice = BigDecimal(totalPrice).subtract(BigDecimal(pricePromo)).toString()
            }
        }else{
            // When the selected voucher cannot apply, the voucher label is reset and the selection
            // is cleared, so later calls do not reuse it.
            binding.textVoucherName.text="Pakai Promo"
            binding.textVoucherDesc.visibility=View.GONE
            binding.textVoucherDesc.text=""

            valuePromo = "0"
            selectVoucher = null
        }

        // The displayed total and totalAllPayment both hold the payment after all discounts.
        binding.totalPrice.text = getString(R.string.text_idr) + Util.amountAdapterBig(totalPrice)
        totalAllPayment=totalPrice

        // The default voucher is requested only while hasRequestDefaultVoucher is false.
        if (!hasRequestDefaultVoucher) {
            getVoucherDefault()
        }
    }
}
