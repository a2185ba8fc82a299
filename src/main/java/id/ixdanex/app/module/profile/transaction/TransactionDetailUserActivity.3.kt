package id.ixdanex.app.module.profile.transaction

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import id.ixdanex.app.adapter.AdapterTransactionDetailProduct
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailUserBinding
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.ResponsePaymentMethodFee
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.Transaction.ResponseAgentPartnerResult
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class TransactionDetailUserActivity : BaseActivity() {
    lateinit var binding: ActivityTransactionDetailUserBinding
    private var transaction: ResponseTransaction? = null
    /**
     * initUI appends without clearing, so the list would hold duplicates if initUI ran twice on
     * one instance.
     */
    private var productsBuyAgain : ArrayList<RequestCart> = ArrayList()

    override fun initUI() {
        binding.viewProcess.visibility = View.GONE

        binding.revListProduct.layoutManager = LinearLayoutManager(this)
        binding.revListProduct.adapter = fastAdapter
        binding.revListProduct.animation = null
        binding.revListProduct.isNestedScrollingEnabled = false

        // transaction must be non-null before initUI runs. Every access uses !!, so a missing
        // transaction, shipping or payment throws here.
        val transactionItems = transaction!!.getItems()

        var statuType = ""
        // A null status leaves the label empty. Unknown ids fall back to the name sent with the
        // status.
        if (transaction!!.getStatus() != null) {
            when (transaction!!.getStatus()!!.getId()) {
                1 -> statuType = "Menunggu Konfirmasi"
                4 -> statuType = "Diproses"
                11 -> statuType = "Dikirim"
                12 -> statuType = "Sampai Tujuan"
                6 -> statuType = "Selesai"
                7 -> statuType = "Dibatalkan"
                else -> statuType = transaction!!.getStatus()!!.getName()!!
            }
        }
        binding.status.text = statuType
        binding.date.text = Util.convertDate(
            transaction!!.getCreated_at(),
            Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF15
        )
        binding.noInvoice.text = transaction!!.getCode()
        binding.nameStore.text = transaction!!.getStore()!!.getName()

        // The tracking number row is hidden when resi is null or empty.
        if (transaction!!.getShipping()!!.getResi() != null) {
            if (transaction!!.getShipping().getResi() != "") {
                binding.noRession.text = transaction!!.getShipping().getResi()
            }else{
                binding.layoutRession.visibility = View.GONE
            }
        }else{
            binding.layoutRession.visibility = View.GONE
        }

        // The insurance row is shown only for a non-null value other than "" and "0".
        if (transaction!!.getShipping().getInsurance() != null) {
            if (transaction!!.getShipping().getInsurance() != "" && transaction!!.getShipping().getInsurance() != "0") {
                binding.layoutRessionInsurance.visibility = View.VISIBLE
                binding.noRessionInsurance.text = transaction!!.getShipping().getInsurance()
            }else{
                binding.layoutRessionInsurance.visibility = View.GONE
            }
        }else{
            binding.layoutRessionInsurance.visibility = View.GONE
        }

        // With no packet, the courier shows its name alone and the shipping price row is hidden.
        if (transaction!!.getShipping().getDetail() != null) {
            var name =  transaction!!.getShipping().getDetail()!!.name!!
            if (transaction!!.getShipping().getPacket() != null) {
                val name_ = transaction!!.getShipping().getPacket()!!.name!!
                name = "$name - $name_"
            }else{
                binding.labelShippingPrice.visibility = View.GONE
                binding.shippingPrice.visibility = View.GONE
            }
            binding.shippingCourier.text = name
        }

        binding.destinationAddress.text = "${transaction!!.getShipping().getD_name()}\n${transaction!!.getShipping().getDestination()}"

        binding.paymentMethod.text = transaction!!.getPayment()!!.getPayment_method()!!.getName()
        var shippingPrice = transaction!!.getShipping().getPrice()
        var total_price = "0"
        // With no items, total_price stays "0" and the adapter is not cleared.
        if (transactionItems!!.size > 0) {
            adapter.clear()
            for (item in transactionItems) {
                val productItem = item.getProduct()!!

                // Only products with type id 1 go into the buy-again list. The button appears only
                // for status 6 when that list is non-empty.
                if (productItem.getProduct_type_id() != null) {
                    if (productItem.getProduct_type_id() == 1) {
                        val itemProduct = RequestCart()
                        itemProduct.setProduct_id(item.getProduct_id())
                        itemProduct.setQuantity(item.getQuantity())
                        productsBuyAgain.add(itemProduct)
                    }
                }

                val pro = AdapterTransactionDetailProduct(this).also {
                    it.setId(item.getId()!!)
                    it.setProductId(item.getProduct_id())
                    it.setName(productItem.getTitle())
                    it.setNote(item.getNote())
                    it.setPrice(item.getValue())
                    if (productItem.getUnit() != null) {
                        it.setUnit(productItem.getUnit()!!.getName())
                    }
                    it.setCount(item.getQuantity())
                    // A packet product, flag 1, uses min_purchase as its multiple, defaulting to
                    // "1" when that is null.
                    if (productItem.getPacket() != null) {
                        if (productItem.getPacket() == 1) {
                            it.setPacket(true)
                            if (productItem.getMin_purchase() != null) {
                                it.setMultiple(productItem.getMin_purchase()!!)
                            } else {
                                it.setMultiple("1")
                            }
                        }
                    }
                    if (productItem.getPhoto() != null) {
                        it.setImage(productItem.getPhoto()!!.getUrl())
                    }
                    it.setItemData(item)

                    if (item.getUser_traceability() != null) {
                        it.setDetailAgent(true)
                        val data = ResponseAgentPartnerResult().also {
                            it.setId(item.getId()!!.toLong())
                            it.setTitle(productItem.getTitle())
                            it.setPrice(item.getValue())
                            it.setUser_traceability(item.getUser_traceability()!!)
                            // Agent data takes the first store user. An empty list throws
                            // IndexOutOfBoundsException.
                            it.setAgent(item.getAgent_store()!!.getStore_user()!!.get(0).getUser())
                        }
                        it.setAgentData(data)
                    }
                    // Unlike the status label, this requires a non-null status whenever there is
                    // at least one item.
                    it.setStatusTransactionId(transaction!!.getStatus()!!.getId())
                }
                // The subtotal is kept as a decimal string and grows by value x quantity for each
                // item. Example: "15000" x 2 adds 30000. A non-numeric value throws
                // NumberFormatException.
                total_price = BigDecimal(total_price).add(BigDecimal(item.getValue()!!).multiply(BigDecimal(item.getQuantity().toString()))).toString()

                adapter.add(pro)
            }
        }
        // total_pay and total start from the same subtotal plus shipping. Only total_pay later
        // takes the admin fee and the deductions.
        var total_pay = BigDecimal(total_price).add(BigDecimal(shippingPrice)).toString()
        var total = BigDecimal(total_price).add(BigDecimal(shippingPrice)).toString()

        // This shows the subtotal before any voucher changes it; the later subtractions from
        // total_price do not reach this text.
        binding.totalPrice.text = "Rp ${Util.amountAdapterBig(total_price)}"
        binding.shippingPrice.text = "Rp ${Util.amountAdapterBig(shippingPrice)}"
        if (transaction!!.getShipping().getIns_price() != null) {
            if (transaction!!.getShipping().getIns_price() != "0") {
                binding.insurancePrice.visibility = View.VISIBLE
                binding.labelInsurancePrice.visibility = View.VISIBLE

                // Insurance is added to both running totals only when ins_price is present and not
                // "0". A null value leaves the row visibility unchanged.
                val ins_price = BigDecimal("0").add(BigDecimal(transaction!!.getShipping().getIns_price())).toString()

                total_pay = BigDecimal(total_pay).add(BigDecimal(ins_price)).toString()
                total = BigDecimal(total).add(BigDecimal(ins_price)).toString()

                binding.insurancePrice.text = "Rp ${Util.amountAdapterBig(ins_price)}"
            }else{
                binding.insurancePrice.visibility = View.GONE
                binding.labelInsurancePrice.visibility = View.GONE
            }
        }

        if (transaction!!.getShipping().getCod_price() != null) {
            if (transaction!!.getShipping().getCod_price() != "0") {
                binding.addCODPrice.visibility = View.VISIBLE
                binding.labelAddCODPrice.visibility = View.VISIBLE

                // COD price follows the same rule as insurance: added to both totals unless null
                // or "0".
                val cod_price = BigDecimal("0").add(BigDecimal(transaction!!.getShipping().getCod_price())).toString()

                total_pay = BigDecimal(total_pay).add(BigDecimal(cod_price)).toString()
                total = BigDecimal(total).add(BigDecimal(cod_price)).toString()

                binding.addCODPrice.text = "Rp ${Util.amountAdapterBig(cod_price)}"
            }else{
                binding.addCODPrice.visibility = View.GONE
                binding.labelAddCODPrice.visibility = View.GONE
            }
        }

        // Promo rows start hidden. Only the bonus point layout may be turned back on by a voucher
        // below.
        binding.labelPromoDefaultPrice.visibility = View.GONE
        binding.promoDefaultPrice.visibility = View.GONE
        binding.labelPromoPrice.visibility = View.GONE
        binding.promoPrice.visibility = View.GONE
        binding.layoutBonusPoint.visibility = View.GONE

        val totalDefDiscount = "0"
        var isFree = false
        var promo_discount = "0"
        // Only the first entry of getVouchers is read. Its getVoucher is preferred, and
        // getVouchers is the fallback when it is null.
        if (transaction!!.getVouchers() != null && transaction!!.getVouchers()!!.size > 0) {
            var vch: ResponseVoucher? = transaction!!.getVouchers()!!.get(0).getVoucher()
            if (vch == null) {
                vch = transaction!!.getVouchers()!!.get(0).getVouchers()
            }
            if (vch!= null) {
                if (vch.getVoucher_type_id() != null && vch.getVoucher_type_id() == 6) {
                    // Type 6 is a percentage of the item subtotal, capped at getMax. Example: 10 x
                    // 250000 / 100 = 25000, and with max 20000 the result is 20000. Dividing by
                    // 100 always gives a terminating decimal, so divide needs no rounding mode.
                    val number = BigDecimal(vch.getValue()!!.toString()).multiply(BigDecimal(total_price)).divide(BigDecimal("100")).toString()
                    promo_discount = if (BigDecimal(number).compareTo(BigDecimal(vch.getMax())) > 0) {
                        vch.getMax()!!
                    } else {
                        number
                    }
                }else{
                    if (vch.getVoucher_type_id() != null && vch.getVoucher_type_id() == 5) {
                        // Type 5 takes its percentage from shipping, plus insurance when ins_price
                        // is non-null and not "0".
                        var amount = if (transaction!!.getShipping().getIns_price() != null) if(transaction!!.getShipping().getIns_price() != "0") BigDecimal(shippingPrice).add(BigDecimal(transaction!!.getShipping().getIns_price())).toString() else shippingPrice else shippingPrice
                        val number = BigDecimal(vch.getValue()!!.toString()).multiply(BigDecimal(amount)).divide(BigDecimal("100")).toString()
                        promo_discount = if (BigDecimal(number).compareTo(BigDecimal(vch.getMax())) > 0) {
                            vch.getMax()!!
                        } else {
                            number
                        }
                    }else{
                        // A type 4 promo is displayed as free bonus points. isFree later removes
                        // it from the discount total.
                        if (vch.getVoucher_type_id() != null && vch.getVoucher_type_id() == 4) {
                            val number = BigDecimal(vch.getValue()!!.toString()).multiply(BigDecimal(total_price)).divide(BigDecimal("100")).toString()
                            promo_discount = if (BigDecimal(number).compareTo(BigDecimal(vch.getMax())) > 0) {
                                vch.getMax()!!
                            } else {
                                number
                            }
                            binding.layoutBonusPoint.visibility = View.VISIBLE
                            binding.detailBonusDefaultPoint.visibility = View.VISIBLE
                            binding.detailBonusDefaultPoint.text = "Gratis Total Bonus poin sebesar ${Util.amountAdapterBig(promo_discount)}"
                            isFree = true
                        }
                    }
                }
            }
        }

        var discountPrice = "0"
        var isBonus = false
        if (transaction!!.getVoucher() != null) {
            var isFreeAgen = false
            // The store voucher follows the same getVoucher-then-getVouchers fallback as the agent
            // voucher.
            var itemVouchers: ResponseVoucher? = transaction!!.getVoucher()!!.getVoucher()
            if (itemVouchers == null) {
                itemVouchers = transaction!!.getVoucher()!!.getVouchers()
            }
            var itemAgen: ResponseVoucher? = null

            if (transaction!!.getVouchers() != null) {
                if (transaction!!.getVouchers()!!.size > 0) {
                    itemAgen = transaction!!.getVouchers()!!.get(0).getVoucher()
                    if (itemAgen == null) {
                        itemAgen = transaction!!.getVouchers()!!.get(0).getVouchers()
                    }
                }
            }

            if (itemVouchers?.getVoucher_type_id() != null && itemVouchers.getVoucher_type_id() == 3) {
                isFreeAgen = true
            }

            // For a type 3 store voucher, when the first agent voucher is type 6, the percentage
            // applies to the subtotal after the promo. Example: 200000 - 20000 = 180000, 10% =
            // 18000, then capped by getMax. total_price stays reduced from here on.
            if (isFreeAgen) {
                if (itemAgen!= null) {
                    if (itemAgen.getVoucher_type_id() != null) {
                        if (itemAgen.getVoucher_type_id() == 6) {
                            total_price = BigDecimal(total_price).subtract(BigDecimal(promo_discount)).toString()
                        }
                    }
                }

                val number = BigDecimal(itemVouchers?.getValue()!!.toString()).multiply(BigDecimal(total_price)).divide(BigDecimal("100")).toString()
                discountPrice = if (BigDecimal(number).compareTo(BigDecimal(itemVouchers?.getMax())) > 0) {
                    itemVouchers?.getMax()!!
                } else {
                    number
                }
            }else{
                if (itemVouchers?.getVoucher_type_id() != null && itemVouchers.getVoucher_type_id() == 8) {
                    if (itemAgen != null) {
                        if (itemAgen.getVoucher_type_id() != null) {
                            if (itemAgen.getVoucher_type_id() == 6) {
                                total_price = BigDecimal(total_price).subtract(BigDecimal(promo_discount)).toString()
                            }
                        }
                    }

                    val number = BigDecimal(itemVouchers.getValue()!!.toString()).multiply(BigDecimal(total_price)).divide(BigDecimal("100")).toString()
                    discountPrice = if (BigDecimal(number).compareTo(BigDecimal(itemVouchers.getMax())) > 0) {
                        itemVouchers.getMax()!!
                    } else {
                        number
                    }
                }else{
                    if (itemVouchers?.getVoucher_type_id() != null && itemVouchers.getVoucher_type_id() == 2) {
                        // For a type 2 store voucher, the base is shipping plus insurance, minus
                        // the type 5 promo if the agent voucher has one. Example: 20000 + 5000 -
                        // 2500 = 22500.
                        var amount = if (transaction!!.getShipping().getIns_price() != null) if(transaction!!.getShipping().getIns_price() != "0") BigDecimal(shippingPrice).add(BigDecimal(transaction!!.getShipping().getIns_price())).toString() else shippingPrice else shippingPrice

                        if (itemAgen != null) {
                            if (itemAgen.getVoucher_type_id() == 5) {
                                amount = BigDecimal(amount).subtract(BigDecimal(promo_discount)).toString()
                            }
                        }

                        val number = BigDecimal(itemVouchers.getValue()!!.toString()).multiply(BigDecimal(amount)).divide(BigDecimal("100")).toString()
                        discountPrice = if (BigDecimal(number).compareTo(BigDecimal(itemVouchers.getMax())) > 0) {
                            itemVouchers.getMax()!!
                        } else {
                            number
                        }
                    }else{
                        // A type 1 voucher is computed like a percentage discount but shown as
                        // bonus points. isBonus keeps it out of the discount total.
                        if (itemVouchers?.getVoucher_type_id() != null && itemVouchers.getVoucher_type_id() == 1) {
                            val number = BigDecimal(itemVouchers.getValue()!!.toString()).multiply(BigDecimal(total_price)).divide(BigDecimal("100")).toString()
                            discountPrice = if (BigDecimal(number).compareTo(BigDecimal(itemVouchers.getMax())) > 0) {
                                itemVouchers.getMax()!!
                            } else {
                                number
                            }
                            binding.layoutBonusPoint.visibility = View.VISIBLE
                            binding.detailBonusPoint.visibility = View.VISIBLE
                            binding.detailBonusPoint.text = "Total Bonus poin sebesar ${Util.amountAdapterBig(discountPrice)}"
                            isBonus = true
                        }
                    }
                }
            }
        }

        // set when any fee, discount, point or balance row is shown
        var isShowSeparator = false
        if (transaction!!.getPayment()!!.getPayment_method()!!.getPayment_method_fee() != null) {
            if (transaction!!.getPayment().getPayment_method().getPayment_method_fee()!!.size > 0) {
                var resPayFee: ResponsePaymentMethodFee? = null
                // The first fee entry with is_subscription == 0 and a non-null fee is used; later
                // matches are ignored. If none match, no admin fee row is shown.
                for (i in transaction!!.getPayment().getPayment_method().getPayment_method_fee()!!) {
                    if (i.is_subscription() != null) {
                        if (i.is_subscription() == 0) {
                            if (i.getFee() != null) {
                                resPayFee = i
                                break
                            }
                        }
                    }
                }

                if (resPayFee != null) {
                    binding.layoutFeeAdmin.visibility = View.VISIBLE
                    binding.feeAdmin.text = "Rp ${Util.amountAdapterBig(resPayFee.getFee())}"
                    total_pay = BigDecimal(total_pay).add(BigDecimal(resPayFee.getFee())).toString()
                    isShowSeparator = true
                }
            }
        }

        binding.totalPayment.text = "Rp ${Util.amountAdapterBig(total_pay)}"

        // A type 4 promo is shown as bonus points, not subtracted, so it counts as zero here. A
        // type 1 store voucher is likewise left out of totalDiscount.
        val totalPromo = if (!isFree) BigDecimal(totalDefDiscount).add(BigDecimal(promo_discount)).toString() else "0"
        val totalDiscount = if (!isBonus) BigDecimal(totalPromo).add(BigDecimal(discountPrice)).toString() else totalPromo

        var totalDiscPriceBilled = "0"
        if (transaction!!.getPayment()!!.getDiscount() != null) {
            if (transaction!!.getPayment()!!.getDiscount() != "0") {
                totalDiscPriceBilled = BigDecimal("0").add(BigDecimal(transaction!!.getPayment()!!.getDiscount())).toString()
            }
        }
        if (transaction!!.getPayment()!!.getShipping_discount() != null) {
            if (transaction!!.getPayment()!!.getShipping_discount() != "0") {
                totalDiscPriceBilled = BigDecimal(totalDiscPriceBilled).add(BigDecimal(transaction!!.getPayment()!!.getShipping_discount())).toString()
            }
        }
        // Zero is recognised only as the exact string "0"; a value such as "0.00" takes the
        // non-zero branch and shows the row. The same holds for every != "0" test in this method.
        if (totalDiscPriceBilled != "0") {
            binding.layoutDiscountPayment.visibility = View.VISIBLE
            binding.discountPayment.text = "-Rp ${Util.amountAdapterBig(totalDiscPriceBilled)}"
            isShowSeparator = true
        }
        // When the payment carries a billed amount, it replaces everything summed into total_pay
        // so far, including items, shipping, insurance, COD and the admin fee. Only the billed
        // discounts, points and balance below are then taken off it.
        if (transaction!!.getPayment() != null) {
            if (transaction!!.getPayment()!!.getBilled() != null) {
                total_pay = BigDecimal("0").add(BigDecimal(transaction!!.getPayment()!!.getBilled())).toString()
            }
        }

        // Billed discount and shipping discount are taken off after the billed override, so they
        // apply to the billed amount.
        total_pay = BigDecimal(total_pay).subtract(BigDecimal(totalDiscPriceBilled)).toString()
        binding.totalPayment.text = "Rp ${Util.amountAdapterBig(total_pay)}"

        // Points, then balance, are subtracted from what remains. Example: 100000 - 10000 - 5000 =
        // 85000.
        val usePoint = if (transaction!!.getPayment()!!.getPoint() != null) transaction!!.getPayment()!!.getPoint()!! else "0"
        if (usePoint != "0") {
            total_pay = BigDecimal(total_pay).subtract(BigDecimal(usePoint)).toString()
            binding.layoutUsePoint.visibility = View.VISIBLE
            binding.usePoint.text = "-Rp ${Util.amountAdapterBig(usePoint)}"
            isShowSeparator = true
        }

        val useBalance = if (transaction!!.getPayment()!!.getBalance() != null) transaction!!.getPayment()!!.getBalance()!! else "0"
        if (useBalance != "0") {
            total_pay = BigDecimal(total_pay).subtract(BigDecimal(useBalance)).toString()
            binding.layoutUseBalance.visibility = View.VISIBLE
            binding.useBalance.text = "-Rp ${Util.amountAdapterBig(useBalance)}"
            isShowSeparator = true
        }

        binding.totalPayment.text = "Rp ${Util.amountAdapterBig(total_pay)}"

        if (isShowSeparator) {
            binding.separatorDiscount.visibility = View.VISIBLE
            binding.separatorTotalPayment.visibility = View.VISIBLE
        }else{
            binding.separatorDiscount.visibility = View.GONE
            binding.separatorTotalPayment.visibility = View.GONE
        }

        when (transaction!!.getStatus()?.getId()) {
            //show Buy Again, Ask Seller
            6 -> {
                if (productsBuyAgain.size > 0) binding.btnBuyAgain.visibility = View.VISIBLE else binding.btnBuyAgain.visibility = View.GONE
                binding.btnTracking.visibility = View.GONE
                binding.btnComplete.visibility = View.GONE
                binding.btnAskSeller.visibility = View.VISIBLE
            }
            //show Ask Seller
            1 -> {
                binding.btnBuyAgain.visibility = View.GONE
                binding.btnTracking.visibility = View.GONE
                binding.btnComplete.visibility = View.GONE
                binding.btnAskSeller.visibility = View.VISIBLE
            }
            //show Ask Seller
            4->{
                binding.btnBuyAgain.visibility = View.GONE
                binding.btnTracking.visibility = View.GONE
                binding.btnComplete.visibility = View.GONE
                binding.btnAskSeller.visibility = View.VISIBLE
            }
            //show QR Code or Tracking / Selesai, Ask Seller
            11->{
                binding.btnBuyAgain.visibility = View.GONE
                binding.btnComplete.visibility = View.GONE
                binding.btnAskSeller.visibility = View.VISIBLE

                // Shipping detail id 2 shows the QR code button instead of tracking or complete.
                if (transaction!!.getShipping()!!.getDetail()!!.getId() == 2L) {
                    binding.btnQRCode.visibility = View.VISIBLE
                }else{
                    if (transaction!!.getShipping().getPacket() == null) {
                        binding.btnComplete.visibility = View.VISIBLE
                    }else{
                        // Packet id 0 is treated like having no packet: the complete button is
                        // offered instead of tracking.
                        if (transaction!!.getShipping().getPacket()!!.getId() == 0) {
                            binding.btnComplete.visibility = View.VISIBLE
                        }else{
                            binding.btnTracking.visibility = View.VISIBLE

                            if (transaction!!.getShipping().getShipping_id() != null) {
                                if (transaction!!.getShipping().getShipping_id() == 7) {
                                    if (transaction!!.getShipping().getShipping_packet_id() != null) {
                                        // Shipping id 7 with packet id 29 or 30 keeps the tracking
                                        // button but replaces its label.
                                        if (transaction!!.getShipping().getShipping_packet_id() == 29 || transaction!!.getShipping().getShipping_packet_id() == 30) {
                                            binding.textBtnTracking.text = "Lacak? Hubungi Tokonusa"
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //show Tracking, Selesai, Ask Seller
            12->{
                Log.d("OkStatus", "Sampai Tujuan")
                binding.btnBuyAgain.visibility = View.GONE
                binding.btnComplete.visibility = View.VISIBLE
                binding.btnAskSeller.visibility = View.VISIBLE

                // On arrival, tracking is hidden for no packet or packet id 0, while complete is
                // always offered.
                if (transaction!!.getShipping()!!.getPacket() == null) {
                    binding.btnTracking.visibility = View.GONE
                }else{
                    if (transaction!!.getShipping().getPacket()!!.getId() == 0) {
                        binding.btnTracking.visibility = View.GONE
                    }else{
                        binding.btnTracking.visibility = View.VISIBLE

                        if (transaction!!.getShipping().getShipping_id() != null) {
                            if (transaction!!.getShipping().getShipping_id() == 7) {
                                if (transaction!!.getShipping().getShipping_packet_id() != null) {
                                    if (transaction!!.getShipping().getShipping_packet_id() == 29 || transaction!!.getShipping().getShipping_packet_id() == 30) {
                                        binding.textBtnTracking.text = "Lacak? Hubungi Tokonusa"
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // These run after every field above is set.
        showData()
        setListener()
    }

}
