/*
 * Binds one voucher tile that takes half the screen width. The tile shows either a plain "all"
 * layout or a voucher with a title, a corner image and a limit line. bindView stores the binding
 * and reaches initUI through initConfig. initUI picks the layout from isOther and ends by calling
 * setListener, which is empty. The limit line comes from setDescription, which reads
 * typeVoucherId, min and max, and the caller sets all of these before binding.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterVoucherOtherBinding
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterVoucherOther(
    var context: Context
) : AbstractBindingItem<ItemAdapterVoucherOtherBinding>(),
    InitializerUi {

    var id : Long? = null
    var title : String ? = null
    var isOther : Boolean = false
    var typeVoucherId : Int ? = null
    var voucherData : ResponseVoucher?= null

    var min : String = "0"
    var max : String = "0"


    lateinit var binding: ItemAdapterVoucherOtherBinding

    override fun bindView(binding: ItemAdapterVoucherOtherBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterVoucherOtherBinding {
        return ItemAdapterVoucherOtherBinding.inflate(inflater, parent,false)
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        // This throws ClassCastException if context is not a BaseActivity, and the !! throws if no
        // display comes back. For example, a 1080px display gives 540px per tile, and a 1081px
        // display gives 540.5, which is truncated to 540.
        val displayWidth = Util.getDisplay(context as BaseActivity)!!.widthPixels

        // Each item takes half of the screen width
        val itemWidth = ( displayWidth / 2.0)

        val layoutParams: ViewGroup.MarginLayoutParams = binding.layoutMain.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = itemWidth.toInt()

        if (isOther){
            binding.layoutAll.visibility = View.VISIBLE
            // INVISIBLE keeps layoutVoucher's space in the layout, while the GONE in the other
            // branch removes layoutAll's space.
            binding.layoutVoucher.visibility = View.INVISIBLE
        } else {
            binding.layoutAll.visibility = View.GONE
            binding.layoutVoucher.visibility = View.VISIBLE

            binding.title.text = title

            binding.corner.let {
                Util.loadTopRoundedImageWithScale(
                    context,
                    R.drawable.corner_voucher,
                    it,
                    2,
                    "",
                    8

                )
            }
            binding.description.text = setDescription()
        }

        setListener()

    }

    /**
     * Types 2 and 3 show only the max text. Type 1 prefers min and falls back to max, so min
     * "50000" with max "100000" gives the min text. A limit counts as missing only when it is
     * exactly the string "0", which is also the default, and a null or any other type gives an
     * empty string.
     */
    fun setDescription() : String {
        if (typeVoucherId == null){
            return ""
        }

        return when(typeVoucherId){
            2,
            3-> {
                if (max != "0"){
                    "Hingga Rp ${Util.amountAdapterBig(max)}"
                } else {
                    ""
                }

            }
            1 -> {
                if (min != "0"){
                    "Min. Pembelian Rp ${Util.amountAdapterBig(min)} "
                } else if (max != "0"){
                    "Hingga Rp ${Util.amountAdapterBig(max)}"
                } else {
                    ""
                }

            }

            else -> ""
        }
    }

    override val type: Int get() {
        return R.id.item_adapter_voucher_other
    }

    override fun setListener() {

    }
}
