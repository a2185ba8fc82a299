package id.ixdanex.app.module.marketplace.transaction

import android.view.View
import id.ixdanex.app.adapter.AdapterDialogDetailPaymentStore
import id.ixdanex.app.adapter.AdapterDialogDetailPaymentStoreProduct
import id.ixdanex.app.databinding.ActivityPaymentConfirmationBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentConfirmationActivity : BaseActivity() {

	private lateinit var binding: ActivityPaymentConfirmationBinding

	private var productSlug: String? = null
	var selectAddress: Address? = null
	var selectVoucher: ResponseVoucher? = null
	var defaultVoucher: ResponseVoucher? = null
	private var token: Token? = null

	var listShipping: ArrayList<SelectShipping>? = null

	var totalPrice = "0"
	var totalShippingPrice = "0"
	var totalInsuranceShippingPrice = "0"
	var totalCODAddPrice = "0"
	var totalPayment = "0"
	var valuePromo = "0"
	var defaultPromo = "0"

	var isCOD = false
	var isMitra = false

	private var callbackGetProductCartSlug: Call<ResponseGetProductSchema>? = null

	// Loads the cart entry for the product slug, then rebuilds the store, product,
	// shipping and fee rows and the payment totals from it.
	fun getCartByProductSlug() {
		showLoading()

		// The pending call is cancelled before retrying so that two responses cannot both rebuild
		// the rows.
		val onClickRetry = View.OnClickListener {
			callbackGetProductCartSlug?.let{
				if(!it.isCanceled){
					it.cancel()
				}
			}

			getCartByProductSlug()
		}

		val onClickLogin = View.OnClickListener {
			callbackGetProductCartSlug?.let{
				if(!it.isCanceled){
					it.cancel()
				}
			}

			getAuthLogin()
		}

		val service = getService()
		// token and productSlug must already be set, or this throws.
		val call0 = service.getCartByProductSlug("bearer ${token!!.data}", productSlug!!)
		callbackGetProductCartSlug = call0
		call0.enqueue(object : Callback<ResponseGetProductSchema> {
			override fun onResponse(call: Call<ResponseGetProductSchema>, response: Response<ResponseGetProductSchema>) {
				if(response.isSuccessful) {

					val result = response.body()!!
					when (result.statusCode) {
						200 -> {
							// A successful response with no data closes the screen.
							if(result.data == null){
								finish()
							}else{
								val product = result.data!!

								adapter.clear()

								val cart = product.cart!!
								// Only carts with status_id 1 become rows. Otherwise the adapter
								// stays empty after the clear, but the totals below are still
								// computed.
								if(cart.status_id == 1) {
									var storeItem =
										AdapterDialogDetailPaymentStore(this@PaymentConfirmationActivity)

									var isNewStore = true
									// Stores of type 3 are merged only when the supplier detail
									// and supplier address also match. Other stores merge on store
									// id alone.
									for (store in adapter.adapterItems) {
										val isSupplierStore =
											if (product.store?.store_type != null && product.store?.store_type!!.id!! == 3) {
												if (product.supplier?.detail?.id == store.supplierData?.id && product.supplier?.address?.id == store.supplierAddress?.id) {
													true
												} else false
											} else true

										if (product.store!!.id == store.id!!.toLong() && isSupplierStore) {
											storeItem = store
											isNewStore = false
											break
										}
									}

									var listProduct = ArrayList<AdapterDialogDetailPaymentStoreProduct>()

									if (isNewStore) {
										storeItem.id = product.store!!.id.toInt()
										storeItem.name = product.store!!.name

										if (product.store?.store_type != null && product.store?.store_type!!.id!! == 3) {
											storeItem.supplierData = product.supplier?.detail
											storeItem.supplierAddress = product.supplier?.address
										}

										storeItem.name = product.store!!.name
										// selectAddress must have a district, regency and
										// province, or this throws.
										storeItem.address =
											"${selectAddress!!.street}, ${selectAddress!!.district!!.name}, " +
													"${selectAddress!!.regency!!.name}, ${selectAddress!!.province!!.name}, ${selectAddress!!.postal_code}"
										storeItem.listProduct = listProduct
									} else {
										listProduct = storeItem.listProduct!!
									}

									val item = AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
									item.id = product.id.toInt()
									item.name = product.title
									item.unit = ""
									if(product.unit != null) {
										item.unit = product.unit!!.name
									}
									var price = product.price
									// Type 2 products take the negotiated cart price. For packets,
									// the unit price is multiplied by min_purchase, or by 1 when
									// that is absent. For example, a price of 5000 with
									// min_purchase 12 gives 60000 per packet, and a quantity of 3
									// gives 180000.
									if(product.product_type_id == 2) {
										price = product.cart!!.nego!!.price
									}else{
										price = product.price
										item.packet = product.packet == 1
										if(item.packet) {
											if(product.min_purchase != null) {
												item.multiple = product.min_purchase!!
											}else{
												item.multiple = "1"
											}

											price = BigDecimal(product.price).multiply(BigDecimal(item.multiple)).toString()
										}

									}
									item.quantity = product.cart!!.quantity!!
									item.desc = "${product.cart!!.quantity} X Rp ${Util.amountAdapterBig(price)}"
									val total =
										BigDecimal(product.cart!!.quantity.toString()).multiply(
											BigDecimal(price)
										).toString()

									item.note = if(product.cart!!.note != null){
										product.cart!!.note!!
									}else{
										""
									}

									item.affiliate_id = product.cart!!.affiliate_id

									item.price = total
									item.isBold = true
									totalPrice = BigDecimal(totalPrice).add(BigDecimal(total))
										.toString()

									listProduct.add(item)

									if (isNewStore) {
										countStore += 1
										adapter.add(storeItem)
									}

								}

								if (adapter.adapterItemCount - 1 >= 0) {
									for (i in 0..adapter.adapterItemCount - 1) {
										val item =
											adapter.getAdapterItem(i) as AdapterDialogDetailPaymentStore
										// listShipping must be set before the response arrives.
										for (shipping in listShipping!!) {
											if (item.id!!.toLong() == shipping.store_id) {
												var isSelected = true

												if (item.supplierData != null) {
													if (shipping.supplier_id!! == item.supplierData!!.id) {
														if (item.supplierAddress != null && shipping.supplier_address_id!! == item.supplierAddress!!.id) {
															isSelected = true
														} else {
															isSelected = false
														}
													} else {
														isSelected = false
													}
												}

												// The COD base must be read before the shipping,
												// insurance and COD rows are appended below, so that
												// it sums only the product rows. For example, 50000
												// gives 1500.00, which is raised to 2000, while
												// 100000 gives 3000.00.
												if (isSelected) {

													// COD surcharge: 3% of the store's products, at least 2000
													var cod = "0"
													if (isCOD && !isMitra) {
														var totalShipping = "0"
														for (product in item.listProduct!!) {
															totalShipping =
																BigDecimal(totalShipping).add(
																	BigDecimal(product.price!!)
																).toString()
														}

														// 3/100 terminates at 0.03, so this divide without a
														// MathContext cannot throw.
														cod = BigDecimal(3).divide(
															BigDecimal(100)
														).multiply(
															BigDecimal(
																totalShipping
															)
														).toString()

														// Only a strictly lower fee is raised. A fee of
														// exactly 2000 is kept as is.
														if (BigDecimal(cod).compareTo(
																BigDecimal(2000)
															) == -1
														) {
															cod ="2000"
														}
													}

													val item2 =
														AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
													// Fee rows use ids 0 (shipping), -1 (insurance) and
													// -2 (COD), which keeps them apart from product rows
													// that carry product ids.
													item2.id = 0
													// Packet id -1 shows the courier with price 0 and
													// adds nothing to the shipping total.
													if (shipping.shipping_packet_id == -1) {
														item2.name = shipping.name
														item2.price = "0"
														item2.desc = ""

														totalShippingPrice =
															BigDecimal(
																totalShippingPrice
															).add(BigDecimal("0")).toString()
													}else{
														item2.name =
															"${shipping.name} ${shipping.shipping_packet_name}"
														item2.price = shipping.price
														if(shipping.etd != null){
															item2.desc = Util.getEstimationShipping(
																shipping.etd!!
															)
														}

														totalShippingPrice =
															BigDecimal(
																totalShippingPrice
															).add(BigDecimal(shipping.price)).toString()
													}



													item.listProduct!!.add(item2)

													if(shipping.isInsurance) {
														val item3 =
															AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
														item3.id = -1
														item3.name = "Asuransi Pengiriman"
														item3.price = shipping.insurancePrice
														item3.desc = ""

														item.listProduct!!.add(item3)

														totalInsuranceShippingPrice =
															BigDecimal(
																totalInsuranceShippingPrice
															).add(BigDecimal(shipping.insurancePrice)).toString()
													}

													if (isCOD && !isMitra) {
														val item4 =
															AdapterDialogDetailPaymentStoreProduct(this@PaymentConfirmationActivity)
														item4.id = -2
														item4.name = "Biaya Tambahan COD"
														item4.price = cod
														item4.desc = ""

														item.listProduct!!.add(item4)

														totalCODAddPrice = BigDecimal(totalCODAddPrice).add(
															BigDecimal(cod)
														).toString()
													}

													// Only the first matching shipping entry is used per
													// store. Any later entries for the same store are
													// ignored.
													break

												}
											}
										}

										// Marks the final store row so it can be drawn as the last
										// one.
										if (i == adapter.adapterItemCount - 1) {
											item.isLast = true
										}
									}
								}

								// Total is products plus shipping plus insurance, plus the COD fee
								// when applicable, minus any voucher discount.
								totalPayment = BigDecimal(totalPayment).add(
									BigDecimal(totalPrice)
								).add(BigDecimal(totalShippingPrice)).add(
									BigDecimal(totalInsuranceShippingPrice)
								).toString()

								if (isCOD && !isMitra) {
									totalPayment = BigDecimal(totalPayment).add(
										BigDecimal(
											totalCODAddPrice
										)
									).toString()
								}

								// Default vouchers of type 5 or 6 subtract defaultPromo. Any other
								// type leaves the total unchanged.
								if(defaultVoucher != null){
									if(defaultVoucher!!.voucher_type_id == 5){
										totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(defaultPromo)).toString()
									}else if(defaultVoucher!!.voucher_type_id == 6){
										totalPayment = BigDecimal(totalPayment).subtract(BigDecimal(defaultPromo)).toString()
									}
								}

								// Selected vouchers of type 2, 3 or 8 subtract valuePromo. Other
								// types do not change the total here.
								if (selectVoucher != null) {
									if (selectVoucher!!.voucher_type_id == 2) {
										totalPayment = BigDecimal(totalPayment).subtract(
											BigDecimal(
												valuePromo
											)
										).toString()
									} else if (selectVoucher!!.voucher_type_id == 3) {
										totalPayment = BigDecimal(totalPayment).subtract(
											BigDecimal(
												valuePromo
											)
										).toString()
									}else if (selectVoucher!!.voucher_type_id == 8) {
										totalPayment = BigDecimal(totalPayment).subtract(
											BigDecimal(
												valuePromo
											)
										).toString()
									}
								}

								fastAdapter.notifyAdapterDataSetChanged()

								// User points are fetched only with no voucher selected and
								// exactly one store. Every other path dismisses the dialog and
								// loads the total directly.
								if (selectVoucher == null) {
									if (countStore == 1) {
										if(canUsingPoint()){
											getUserPoint()
										}else{
											checkDialogDismissable(dialog)

											loadTotal()
										}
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
						else -> {
							checkDialogDismissable(dialog)
							showCustomSnackbar(
								this@PaymentConfirmationActivity, binding.root,
								result.message!!, true, 10
							)
						}
					}
				}else{
					checkDialogDismissable(dialog)
					showCustomSnackbar(
						this@PaymentConfirmationActivity, binding.root,
						Util.parseError(response)!!, true, 10
					)
				}
			}

			override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
				checkDialogDismissable(dialog)
				handleLoadFailure(t, onClickRetry, onClickLogin)
			}

		})
	}

}
