package id.ixdanex.app.module.marketplace.transaction

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTransactionResultShop
import id.ixdanex.app.databinding.ActivityTransactionResultBinding
import id.ixdanex.app.databinding.ItemAdapterTransactionResultShopBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.User
import id.ixdanex.app.module.profile.address.UserAddressesActivity
import id.ixdanex.app.module.profile.profile.CheckUserOtpVerificationActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

/**
 * Every user action below first checks isUpdate. While it is true, the action only shows a "please
 * wait" snackbar, so no other screen opens during an update.
 */
class TransactionResultActivity : BaseActivity(){

    var isUpdate = false
    private var idShopSelect = 0L

    private var totalTransactionPrice = "0"
    private var loginUser: User? = null
    var selectAddress: Address? = null
    private var selectVoucher: ResponseVoucher? = null
    private var listShipping: ArrayList<SelectShipping>? = null

    private lateinit var fastAdapter: FastAdapter<AdapterTransactionResultShop>
    private lateinit var adapter: ItemAdapter<AdapterTransactionResultShop>
    private lateinit var binding:ActivityTransactionResultBinding
    var isMitra = false
    private var canUseFundingBalance = false

    /**
     * Each request code must stay distinct so results from the shipping, address, voucher and
     * email screens can be told apart.
     */
    private var SHIPPING_CODE = 111
    private var ADDRESS_CODE = 112
    private var VOUCHER_CODE = 113
    private var UPDATE_EMAIL_CODE = 115

    private var countStore=0
    /**
     * With no stores in the adapter the loop does nothing, and canUseFundingBalance keeps its
     * earlier value, which starts as false.
     */
    fun showData() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.layoutTotalPrice.visibility = View.VISIBLE

        // Only the first store decides; any further store disables the funding balance
        for (shop in this.adapter.adapterItems) {
            if(countStore==0)
                canUseFundingBalance = shop.canUseFundingBalance
            else
                canUseFundingBalance = false
            countStore++
        }
        Log.d("OkCheck","canUseFundingBalance:"+canUseFundingBalance)

        binding.layoutVoucher.apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * Tells the calling screen, through isFinish, that the transaction flow is done, then closes
     * this screen.
     */
    fun returnData(){
        val returnIntent = Intent()
        returnIntent.putExtra("isFinish", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * An invalid phone number blocks the email update, so the alert only closes the screen.
     */
    fun updateEmail(idShop: Long, isReturnData: Boolean){
        if(Util.checkPhoneUserNotValid(loginUser)){
            showAlert(
                    getString(R.string.text_confirmation),
                    "Nomer Teleponmu tidak valid Silakan hubungi admin Ixdanex untuk perbarui nomer teleponmu.") {
                dialog!!.dismiss()
                finish()
            }
        }
        else {
            // Kept so the chosen store is still known when the email-update result comes back.
            idShopSelect = idShop
            showAlert(
                    getString(R.string.text_confirmation),
                    "Emailmu tidak valid. Harap Perbarui Emailmu untuk Melanjutkan Transaksi ini.") {
                val intent = Intent(this@TransactionResultActivity, CheckUserOtpVerificationActivity::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("phone", loginUser?.phone)
                intent.putExtra("isMail", false)
                intent.putExtra("data", "")
                intent.putExtra("isReturnData", isReturnData)
                startActivityForResult(intent, UPDATE_EMAIL_CODE)
                checkDialogDismissable(this.dialog)
            }
        }
    }

    override fun onBackPressed() {
        if (isUpdate) {
            showCustomSnackbar(
                    this,
                    binding.root,
                    getString(R.string.text_please_wait),
                    true,
                    10
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun setListener() {
        binding.toolbarDefault.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnOtherAddress.setOnClickListener {
            if (isUpdate) {
                showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_please_wait),
                        true,
                        10
                )
            } else {
                val intent = Intent(
                        this@TransactionResultActivity,
                        UserAddressesActivity::class.java
                )
                intent.putExtra("isSelect", true)
                intent.putExtra("selectAddress", selectAddress)
                startActivityForResult(intent, ADDRESS_CODE)
            }
        }

        binding.btnVoucher.setOnClickListener {
            if (isUpdate) {
                showCustomSnackbar(
                        this,
                        binding.root,
                        getString(R.string.text_please_wait),
                        true,
                        10
                )
            } else {
                val intent = Intent(
                        this@TransactionResultActivity,
                        UserVoucherActivity::class.java
                )
                intent.putExtra("totalTransaction", totalTransactionPrice)
                intent.putExtra("selectVoucher", selectVoucher)
                // A single store counts as not multiple even when listShipping has more than one
                // entry. isMitra is sent only when there is exactly one store and exactly one
                // shipping entry; otherwise the field keeps its earlier value.
                var isMultipleStore = true

                if (adapter.adapterItemCount == 1) {
                    // listShipping must already be set before this button is used, or the !!
                    // throws.
                    if (listShipping!!.size == 1) {
                        val item = adapter.getAdapterItem(0)
                        intent.putExtra("isMitra", item.isMitra)
                        isMitra = item.isMitra
                    }
                    isMultipleStore = false
                }
                intent.putExtra("listShipping", listShipping!!)

                // The voucher screen gets the products of every store as one flat list, so each
                // store's arr_product must be non-null.
                val listProduct = ArrayList<Product>()
                for (shop in adapter.adapterItems) {
                    listProduct.addAll(shop.arr_product!!)
                }
                intent.putExtra("selectProducts", listProduct)
                intent.putExtra("isMultipleStore", isMultipleStore)
                startActivityForResult(intent, VOUCHER_CODE)
            }
        }

        binding.btnPayment.setOnClickListener {
            if (isUpdate)
                showCustomSnackbar(
                    this,
                    binding.root,
                    getString(R.string.text_please_wait),
                    true,
                    10
                )
            else
                checkChangeCart()
        }

        fastAdapter.addEventHook(
                object : ClickEventHook<AdapterTransactionResultShop>() {
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        // Only shop rows get the click hook, on their btnShipping. Returning null
                        // attaches nothing to other view holders.
                        return if (viewHolder is BindingViewHolder<*> &&  viewHolder.binding is ItemAdapterTransactionResultShopBinding) {
                            (viewHolder.binding as ItemAdapterTransactionResultShopBinding).btnShipping
                        } else null
                    }

                    override fun onClick(
                            v: View,
                            position: Int,
                            fastAdapter: FastAdapter<AdapterTransactionResultShop>,
                            item: AdapterTransactionResultShop

                    ) {
                        if (isUpdate) {
                            showCustomSnackbar(
                                    this@TransactionResultActivity,
                                    binding.root,
                                    getString(R.string.text_please_wait),
                                    true,
                                    10
                            )
                        } else if (selectAddress == null) {
                            // Shipping depends on the destination, so an address must be chosen
                            // first. The picker opens without a preselected address because none
                            // exists yet.
                            showPrompt(
                                    getString(R.string.text_confirmation),
                                    "Pilih Alamat pengiriman terlebih dahulu"
                            ) {
                                dialog?.dismiss()

                                val intent = Intent(
                                    this@TransactionResultActivity,
                                    UserAddressesActivity::class.java
                                )
                                intent.putExtra("isSelect", true)
                                startActivityForResult(intent, ADDRESS_CODE)
                            }

                        } else {
                            val intent = Intent(
                                    this@TransactionResultActivity,
                                    ShippingActivity::class.java
                            )
                            // Supplier extras are added only when the store carries supplierData;
                            // otherwise ShippingActivity receives just the store, address and
                            // products.
                            if (item.supplierData != null) {
                                intent.putExtra("productSupplierId", item.product_supplier_id)
                                intent.putExtra("supplierData", item.supplierData)
                                intent.putExtra("supplierAddress", item.supplierAddress)
                            }
                            intent.putExtra("slug", item.slug)
                            intent.putExtra("storeId", item.id)
                            intent.putExtra("selectAddress", selectAddress)
                            // Only this store's products are sent, so shipping is chosen per
                            // store.
                            intent.putExtra("selectProducts", item.arr_product)
                            startActivityForResult(intent, SHIPPING_CODE)
                        }
                    }
                })
        fastAdapter.addEventHook(SetListener6())
        fastAdapter.addEventHook(SetListener7())

        fastAdapter.addEventHook(SetListener8())
    }

}
