/*
 * A FastAdapter item that shows one demand product card: an image, the title, the price range, the
 * required quantity, a buyer layout and a colored status label. bindView stores the binding and
 * runs initUI, which builds everything from the public fields that callers set beforehand;
 * initConfig and setListener are empty. In horizontal lists the card's margins and width are also
 * adjusted, and the first and last items get wider outer margins.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterDemandPickProductBinding
import id.ixdanex.app.model.Demand.DemandProduct
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterDemandPickProduct(
    var context: Context
) : AbstractBindingItem<ItemAdapterDemandPickProductBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterDemandPickProductBinding

    var id: Long? = null
    var title: String? = null
    var description: String? = null

    var photo: String? = null
    var signature: String? = null

    var isFirst: Boolean = false
    var isLast: Boolean = false
    var isHorizontal: Boolean = false
    var width_adapter: Int? = null
    var start_price: Long? = 0
    var end_price: Long? = 0
    var unit: String? = null
    var requirement: Double? = null
    var status_id: Int? = null
    var slug: String? = null
    var data: DemandProduct? = null
    var isForeign:Boolean = false

    override fun bindView(binding: ItemAdapterDemandPickProductBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDemandPickProductBinding =
        ItemAdapterDemandPickProductBinding.inflate(inflater, parent, false)

    override val type: Int
        get() = R.id.item_adapter_demand_pick_product

    override fun initConfig() {

    }

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        // This item always hides the action area, whatever its data.
        binding.layoutAction.visibility = View.GONE
        // Margins are dp values converted by Util.convertDpToPx: 5 dp on the top and sides and 10
        // dp at the bottom. The start widens to 15 dp for the first item and the end widens to 15
        // dp for the last. When an item is both first and last, the later call wins, giving 5 dp
        // at the start and 15 dp at the end.
        if (isHorizontal) {
            val paddingMargin = Util.convertDpToPx(1, context)
            val defaultMargin = Util.convertDpToPx(5, context)
            val smallMargin = Util.convertDpToPx(10, context)
            val mediumMargin = Util.convertDpToPx(15, context)

            val params: LinearLayout.LayoutParams =
                binding.layoutCard.layoutParams as LinearLayout.LayoutParams
            params.setMargins(defaultMargin, defaultMargin, defaultMargin, smallMargin)
            if (isFirst) {
                params.setMargins(mediumMargin, defaultMargin, defaultMargin, smallMargin)
            }
            if (isLast) {
                params.setMargins(defaultMargin, defaultMargin, mediumMargin, smallMargin)
            }

            // The width is the given width divided by 1.2 and truncated, so 1200 becomes 1000 and
            // 1000 becomes 833.
            width_adapter?.let {
                params.width = (it / 1.2).toInt()
            }
        }

        val url = Constants.IMG_URL + this.photo
        Util.loadRoundedImage(context, url, binding.photo, 8, 1,"" + this.signature)
        binding.title.text = Util.checkSensored( title)
        // A null start or end price is shown as 0, giving the text_idr string followed by "start -
        // end".
        binding.budget.text =
            context.getString(R.string.text_idr) + " " + Util.amountAdapterBig((start_price?:0).toString()) + " - " + Util.amountAdapterBig((end_price?:0).toString())

        // Cleared first so a recycled view does not keep an earlier item's requirement when this
        // one has none; the unit is added after a space only when it is present.
        binding.requirement.text = ""
        requirement?.let {
            if (unit != null) {
                binding.requirement.text = Util.amountAdapterBig(it.toString()) + " " + unit
            } else {
                binding.requirement.text = Util.amountAdapterBig(it.toString())
            }
        }

        // Layout Foreign Buyer
        if (isForeign){
            // The foreign-buyer layout and the regular buyer layout are never shown together, and
            // the contact button appears only with the regular buyer layout.
            binding.layoutDemandForeignBuyer.visibility = View.VISIBLE
            //End Layout Foreign Buyer

            binding.layoutDemandBuyer.visibility = View.GONE
            binding.buttonContactBuyer.visibility = View.GONE
        } else{
            binding.layoutDemandForeignBuyer.visibility = View.GONE

            binding.layoutDemandBuyer.visibility = View.VISIBLE
            binding.buttonContactBuyer.visibility = View.VISIBLE
        }

        // Status ids 0 and 2 both give the grey label, 1 gives green, 3 gives yellow and 4 gives
        // red. For a null id or any other value, the label text stays empty and
        // setBackgroundResource(0) removes the background.
        var statusName = ""
        var backgroundColor:Int = 0
        status_id?.let {
            when(it){
                0 ->{
                    statusName = "Tidak Aktif"
                    binding.status.visibility = View.VISIBLE
                    backgroundColor = R.color.grey
                }
                1 ->{
                    statusName = "Aktif"
                    binding.status.visibility = View.VISIBLE
                    backgroundColor = R.color.green4
                }
                2 ->{
                    statusName = "Tidak Aktif"
                    binding.status.visibility = View.VISIBLE
                    backgroundColor = R.color.grey
                }
                3 ->{
                    statusName = "Menunggu konfirmasi"
                    binding.status.visibility = View.VISIBLE
                    backgroundColor = R.color.yellow6
                }
                4 ->{
                    statusName = "Ditolak"
                    binding.status.visibility = View.VISIBLE
                    backgroundColor = R.color.red
                }
            }
        }

        binding.status.text = statusName
        binding.status.setBackgroundResource(backgroundColor)
    }

    override fun setListener() {
    }
}
