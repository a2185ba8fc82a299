/*
 * Renders one row of a store's transaction history in a FastAdapter list. The caller fills the
 * nullable public fields, and when the list binds the row, bindView keeps the binding and runs
 * initConfig, initUI and setListener in that order. initUI copies the fields into the views, hides
 * the buyer line when buyer is null, shows or hides the shipping line, loads the image and picks
 * the status label colours from statusId. The fields must be set before binding because initUI
 * reads them.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterHistoryTransactionStoreBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterHistoryTransactionStore(var context: Context) : AbstractBindingItem<ItemAdapterHistoryTransactionStoreBinding>(),
    InitializerUi {

    /**
     * Assigned on every bindView, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterHistoryTransactionStoreBinding

    var name: String? = null
    var buyer: String? = null
    var date: String? = null
    var status: String? = null
    var invoice: String? = null
    var shipping: String? = null
    var statusType: Int? = null
    var image: String? = null
    var signature: String? = null
    var statusId: Int? = null
    var id: Int? = null
    var payment_id: String? = null

    override fun bindView(
        binding: ItemAdapterHistoryTransactionStoreBinding,
        payloads: List<Any>
    ) {
        // Must come before initUI, which writes through this field rather than the parameter.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterHistoryTransactionStoreBinding {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        return ItemAdapterHistoryTransactionStoreBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter tells item kinds apart by this id, so it has to differ from the ids of other
     * item classes in the same list.
     */
    override val type: Int
        get() = R.id.item_adapter_history_transaction_store

    override fun initUI() {
        binding.name.text = name
        if (buyer != null) {
            binding.buyer.visibility = View.VISIBLE
            binding.buyer.text = buyer
        } else {
            binding.buyer.visibility = View.GONE
        }
        binding.date.text =
            Util.convertDate(
                date,
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF4
            )
        binding.status.text = status
        binding.noInvoice.text = invoice
        if (shipping != null) {
            // The value "-" hides the shipping line, and any other non-null value shows it with
            // that text.
            if (shipping.equals("-")) binding.shipping.visibility = View.GONE
            else {
                binding.shipping.visibility = View.VISIBLE
                binding.shipping.text = shipping
            }
        }
        // signature is forced non-null below, so a row that has an image must also carry a
        // signature or binding throws. The image is scaled to the width set in the image view's
        // layout params.
        if (image != null) {
            var width = (binding.image.layoutParams as ViewGroup.MarginLayoutParams).width
            Util.loadRoundedImageWithScale(context, Constants.IMG_URL + image!!, binding.image, 8, 1, signature!!, false, width)
        }
        // background and text colour of the status label
        var mTextColor = R.color.white
        val mBg: Int
        // statusId must be set before binding or the !! throws. For example, 4 or 11 gives the
        // orange background with white text, 7 gives the reject background with grey2 text, and an
        // unlisted id such as 2 falls to the default background with colorPrimary text.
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

    override fun setListener() {}

}
