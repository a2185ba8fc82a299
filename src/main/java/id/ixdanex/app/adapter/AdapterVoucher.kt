/*
 * Shows one voucher card with its title, an optional end date and a rounded image. bindView stores
 * the binding and runs initUI, while initConfig and setListener do nothing. The caller fills the
 * fields before binding, and only title, end_date, url and signature reach the view.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterVoucherBinding
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterVoucher(var context: Context) : AbstractBindingItem<ItemAdapterVoucherBinding>(),
    InitializerUi {
    lateinit var binding: ItemAdapterVoucherBinding
    var id: Long? = null
    var url: String? = null
    var title: String? = null
    var signature: String? = null
    var start_date: String? = null
    var end_date: String? = null
    var description: String? = null
    var code: String? = null
    var min: Long? = null
    var max: Long? = null
    var voucher: ResponseVoucher? = null


    override val type: Int
        get() = R.id.item_adapter_voucher

    override fun bindView(binding: ItemAdapterVoucherBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ItemAdapterVoucherBinding {
        val binding = ItemAdapterVoucherBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.setText(title)

        // A null end date hides both the label and the value with GONE, so the row collapses.
        // Otherwise the date is converted from DATE_OUT_FORMAT_DEF1 into DATE_OUT_FORMAT_DEF4
        // text.
        if (end_date != null) {
            binding.labelDate.visibility = View.VISIBLE
            binding.date.visibility = View.VISIBLE
            binding.date.setText(
                Util.convertDate(
                    end_date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF4
                )
            )
        } else {
            binding.labelDate.visibility = View.GONE
            binding.date.visibility = View.GONE
        }

        // The image address is Constants.IMG_URL followed by url, and signature is passed on as a
        // string.
        Util.loadRoundedImageWithScale(context, Constants.IMG_URL + url, binding.photo, 8, 1, "" + signature)
    }

    override fun setListener() {


    }

}
