/*
 * Shows one voucher row with its title, the time left until expiry, and an enabled, selected or
 * disabled look. createBinding saves each text view's original colours in a view tag. bindView
 * stores the binding and runs initUI. initUI restores those saved colours for usable vouchers
 * after a disabled bind may have turned them grey. The selected look appears only when canUse is
 * true.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterUserVoucherBinding
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AdapterUserVoucher(var context: Context) :
    AbstractBindingItem<ItemAdapterUserVoucherBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterUserVoucherBinding
    var id: Long? = null
    var title: String? = null
    var expiredDate: String? = null
    var canUse: Boolean = false
    var isChoosed: Boolean = false
    var voucherData: ResponseVoucher? = null
    var idVoucher: Int? = null

    override val type: Int
        get() = R.id.item_adapter_user_voucher

    override fun bindView(binding: ItemAdapterUserVoucherBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ItemAdapterUserVoucherBinding {
        val binding = ItemAdapterUserVoucherBinding.inflate(inflater, parent, false)
        // The tag key is this item's type id. The saved ColorStateList is read back in initUI and
        // must be set here, or the cast there fails on null.
        binding.label.setTag(R.id.item_adapter_user_voucher, binding.label.textColors)
        binding.desc.setTag(R.id.item_adapter_user_voucher, binding.desc.textColors)
        return binding
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {

        binding.label.setText(title)

        if (expiredDate != null) {
            val today = Date()
            val formatDate = SimpleDateFormat(
                Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault()
            )
            // Re-formats the date with the same pattern on both sides, then parses it. If the
            // result does not match the pattern, parse throws ParseException, which is not caught
            // here.
            val convertDate =
                Util.convertDate(expiredDate, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1)

            val dateEnd = formatDate.parse(convertDate)
            val diff =
                Util.getDifferenceTime(context, today, dateEnd, true, true)
            // Only the part before the first colon of the difference string is shown in the desc
            // text.
            val diffDate: List<String> = diff.split(":")
            binding.desc.visibility = View.VISIBLE
            binding.desc.setText("Berakhir " + diffDate[0] + " lagi")
        } else {
            binding.desc.visibility = View.GONE
        }


        // Restoring the saved colours here undoes the grey that a disabled bind set on a recycled
        // view.
        if (canUse) {
            binding.label.setTextColor(binding.label.getTag(R.id.item_adapter_user_voucher) as ColorStateList)
            binding.desc.setTextColor(binding.desc.getTag(R.id.item_adapter_user_voucher) as ColorStateList)
            if (isChoosed) {
                binding.checked.visibility = View.VISIBLE
                binding.layoutMain.setBackgroundResource(R.drawable.rounded_bg_4dp_blue_soft_with_line_primary)
            } else {
                binding.checked.visibility = View.GONE
                binding.layoutMain.setBackgroundResource(R.drawable.rectangle_white_line_1dp_grey5)
            }
        } else {
            // Disabled vouchers never show the check mark, whatever isChoosed holds.
            binding.checked.visibility = View.GONE
            binding.layoutMain.setBackgroundResource(R.drawable.rectangle_disable_line_1dp_grey5)
            binding.label.setTextColor(context.resources.getColor(R.color.grey_selector))
            binding.desc.setTextColor(context.resources.getColor(R.color.grey_selector))
        }


        setListener()
    }

    override fun setListener() {


    }

}
