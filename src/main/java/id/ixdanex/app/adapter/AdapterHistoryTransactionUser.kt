/*
 * Renders one row of a user's transaction history in a FastAdapter list. bindView keeps the
 * binding and calls initConfig, initUI and setListener in order, and initUI fills the views from
 * the public fields set by the caller. typeTransaction 1 marks a shopping row with an item count
 * and either a buy-again or an ask-seller button. Any other value shows the type name from qm and
 * relabels the ask button as "Lihat Detail". Because the list recycles row views, the ask button's
 * original label is kept in a view tag so that a later shopping row can restore it.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterHistoryTransactionUserBinding
import id.ixdanex.app.model.ResponseProductQualityManagement
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterHistoryTransactionUser(var context: Context) : AbstractBindingItem<ItemAdapterHistoryTransactionUserBinding>(),
    InitializerUi {

    /**
     * Assigned on every bindView, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterHistoryTransactionUserBinding

    var name: String? = null
    var date: String? = null
    var status: String? = null
    var totalPayment:String? = null
    var typeTransaction: Int? = null
    var image: String? = null
    var signature: String? = null
    var statusId: Int? = null
    var id: Int? = null
    var payment_id: String? = null
    /**
     * Supplies the type name for non-shopping rows; if qm or its type is null, the type text ends
     * up empty.
     */
    var qm: ResponseProductQualityManagement? = null
    /**
     * Shown as "<count> Barang" on shopping rows only.
     */
    var count: Int? = null
    var transaction: ResponseTransaction? = null

    override fun bindView(binding: ItemAdapterHistoryTransactionUserBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterHistoryTransactionUserBinding {
        return ItemAdapterHistoryTransactionUserBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_history_transaction_user

    override fun initUI() {
        binding.name.text = name
        binding.date.text =
            Util.convertDate(
                date,
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF4
            )
        binding.totalPayment.text = "Rp "+Util.amountAdapterBig(totalPayment)
        binding.status.text = status
        // Replacing a null signature lets the !! below pass, and it also changes the field for any
        // later bind of this item. Unlike the store row, the image load runs even when image is
        // null.
        if (signature == null) signature = ""
        Util.loadRoundedImageWithScale(context, Constants.IMG_URL + image, binding.image, 8, 1, signature!!, false, (binding.image.layoutParams as ViewGroup.MarginLayoutParams).width)
        // Only typeTransaction exactly 1 counts as a shopping row; null or any other value takes
        // the else branch.
        if (typeTransaction != null && typeTransaction == 1) {
            binding.type.text = "Belanja"
            binding.count.text = "${count} Barang"
            binding.count.visibility = View.VISIBLE
            (binding.btnAskSeller.getTag(R.id.item_adapter_history_transaction_user) as? CharSequence)?.let {
                binding.btnAskSeller.text = it
            }
            // statusId 6 swaps the ask-seller button for buy-again, and every other status shows
            // ask-seller.
            if (statusId != null && statusId == 6) {
                binding.btnBuyAgain.visibility = View.VISIBLE
                binding.btnAskSeller.visibility = View.GONE
            }
            else {
                binding.btnBuyAgain.visibility = View.GONE
                binding.btnAskSeller.visibility = View.VISIBLE
            }
        } else {
            binding.type.text = qm?.type?.name
            binding.count.visibility = View.GONE
            binding.btnBuyAgain.visibility = View.GONE
            binding.btnAskSeller.visibility = View.VISIBLE
            // The label is stored only the first time, so a later detail bind cannot overwrite the
            // saved original with "Lihat Detail".
            if (binding.btnAskSeller.getTag(R.id.item_adapter_history_transaction_user) == null) {
                binding.btnAskSeller.setTag(R.id.item_adapter_history_transaction_user, binding.btnAskSeller.text)
            }
            binding.btnAskSeller.text = "Lihat Detail"
        }

        // background and text colour of the status label
        var mTextColor = R.color.white
        val mBg: Int
        // statusId must be set or the !! throws. For example, 1 gives green2 with white text.
        // Status 6 has no case here and falls to the default background with colorPrimary text,
        // even though it changes the buttons above.
        when (statusId!!) {
            1 -> {
                mBg = R.drawable.rounded_bg_4dp_background_green2
            }
            4, 11 -> {
                mBg = R.drawable.rounded_bg_4dp_background_orange
            }
            7 -> {
                mBg = R.drawable.rounded_bg_4dp_background_status_reject
                mTextColor = R.color.grey2
            }
            else -> {
                mBg = R.drawable.rounded_bg_4dp_background_status_default
                mTextColor = R.color.colorPrimary
            }
        }

        binding.status.setBackgroundResource(mBg)
        binding.status.setTextColor(context.resources.getColor(mTextColor))
    }

    override fun initConfig() {}

    override fun setListener() {

    }

}
