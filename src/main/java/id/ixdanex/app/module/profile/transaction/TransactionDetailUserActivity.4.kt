package id.ixdanex.app.module.profile.transaction

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTransactionDetailProduct
import id.ixdanex.app.databinding.ActivityTransactionDetailUserBinding
import id.ixdanex.app.databinding.ItemAdapterTransactionDetailProductBinding
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.io.Serializable

class TransactionDetailUserActivity : BaseActivity() {

    private lateinit var binding: ActivityTransactionDetailUserBinding

    lateinit var adapter: ItemAdapter<AdapterTransactionDetailProduct>
    lateinit var fastAdapter: FastAdapter<AdapterTransactionDetailProduct>
    var transaction: ResponseTransaction? = null
    /**
     * Starts true, so back does nothing until this is set to false.
     */
    private var isWaiting: Boolean = true

    /**
     * One list is reused by both rebuy paths and cleared before each fill.
     */
    private var productsBuyAgain = ArrayList<RequestCart>()

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Calls onResume directly so its work runs again, then starts a refresh task bound
                // to this activity.
                onResume()

                RefreshTransactionDetailTask(this@TransactionDetailUserActivity).start()
            }
        })
    }

    /**
     * The progress bar and content are always toggled opposite each other, so only one is visible.
     */
    fun showProgress() {
        binding.nestedScrollView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun showData() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Clears the shared list first, so a single-item rebuy never carries products from an earlier
     * selection.
     */
    fun addProductAgain(product: RequestCart) {
        productsBuyAgain.clear()
        productsBuyAgain.add(product)
        buyAgain(productsBuyAgain)
    }

    /**
     * Returns the flag and shows the wait snackbar only while it is true, so callers can block
     * navigation.
     */
    fun statusWaiting(): Boolean {
        if (isWaiting) {
            val message = getString(R.string.text_wait_a_moment)
            this.showCustomSnackbar(this, binding.root, message, true, 10)
        }

        return isWaiting
    }

    override fun setListener() {
        setupSwipeRefresh()

        // Back is ignored while waiting; the snackbar explains why.
        binding.toolbar.buttonBack.setOnClickListener {
            if (!statusWaiting()) {
                finish()
            }
        }

        binding.copyNoRession.setOnClickListener {
            Util.copyToClipboard(this, binding.noRession.text.toString())
            this.showCustomSnackbar(
                this,
                binding.root,
                "Nomor Resi tersalin di Clipboard",
                false,
                10
            )
        }

        binding.copyNoRessionInsurance.setOnClickListener {
            Util.copyToClipboard(this, binding.noRession.text.toString())
            this.showCustomSnackbar(
                this,
                binding.root,
                "Nomor Asuransi tersalin di Clipboard",
                false,
                10
            )
        }

        binding.btnAskSeller.setOnClickListener {
            createMessageStore()
        }

        binding.buttonContactCS.setOnClickListener {
            createMessageSocial(1, null)
        }

        binding.btnTracking.setOnClickListener {
            // Shipping id 7 with packet id 29 or 30 opens a customer-service chat that carries the
            // transaction code instead of the tracking screen; any other pair opens tracking.
            val isShowSocialChat =
                transaction!!.shipping!!.shipping_id ==
                        7 && (transaction!!.shipping!!.shipping_packet_id ==
                        29 || transaction!!.shipping!!.shipping_packet_id == 30)

            if (!isShowSocialChat) {
                val intent =
                    Intent(this, TransactionShippingTrackingNewActivity::class.java)
                intent.putExtra("idTransaction", transaction!!.id!!.toString())
                startActivity(intent)
            } else {
                val transactionCode = transaction!!.code!!
                createMessageSocial(1, "Lacak Barang. Kode Transaksi : $transactionCode")
            }
        }

        binding.btnBuyAgain.setOnClickListener {
            productsBuyAgain.clear()

            // Only items whose product type id is 1 are re-added; if none qualify, buyAgain still
            // runs with an empty list. A null items list or product throws here.
            for (item in transaction!!.items!!) {
                if (item.product!!.product_type_id == 1) {
                    val product = RequestCart()
                    product.product_id = item.product_id
                    product.quantity = item.quantity
                    Log.d("OkData", product.product_id.toString())
                    productsBuyAgain.add(product)
                }
            }

            buyAgain(productsBuyAgain)
        }

        binding.btnComplete.setOnClickListener {
            completeTransaction()
        }

        binding.btnQRCode.setOnClickListener {
            val intent = Intent(this, ScanTransactionQRActivity::class.java)
            intent.putExtra("idTransaction", transaction!!.id!!.toString())
            startActivity(intent)
        }

        binding.viewInvoice.setOnClickListener {
            createMessageStore()
        }

        fastAdapter.addEventHook(object : ClickEventHook<AdapterTransactionDetailProduct>() {
            // Attaches the click only to the item's buy-again button. Returning null for any other
            // holder adds no hook to it.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    if (viewHolder.binding is ItemAdapterTransactionDetailProductBinding) {
                        (viewHolder.binding as ItemAdapterTransactionDetailProductBinding).btnBuyAgain
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterTransactionDetailProduct>,
                item: AdapterTransactionDetailProduct
            ) {
                val product = RequestCart()
                product.product_id = item.productId
                product.quantity = item.count
                addProductAgain(product)
            }
        })

        // Returning false leaves the click unconsumed. The casts throw if the item data or store
        // is not Serializable.
        fastAdapter.onClickListener =
            { _: View?,
              _: IAdapter<AdapterTransactionDetailProduct>,
              item: AdapterTransactionDetailProduct,
              _: Int ->
                val intent =
                    Intent(
                        this,
                        TransactionDetailProductActivity::class.java
                    )
                intent.putExtra("item", item.itemData as Serializable)
                intent.putExtra("store", transaction!!.store as Serializable)
                startActivity(intent)
                false
            }
    }
}
