/*
 * Binds one voucher card in a FastAdapter list, reading public fields that the caller fills before
 * the item is bound. bindView keeps the view binding, then calls initConfig, initUI and
 * setListener in that order, and only initUI does work. It sets the title, loads the rounded photo
 * and sets the card and circle margins by the item's place in the row. When isHorizontal is set,
 * it also sizes the card and photo from width_photo and height_photo.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterVoucherHomeBinding
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterVoucherHome(
    var context: Context

) : AbstractBindingItem<ItemAdapterVoucherHomeBinding>(),
    InitializerUi {

    var id : Long?              = null
    var url : String?           = null
    var signature : String?     = null
    var title : String?         = null
    var description : String?   = null
    var start_date : String?    = null
    var end_date : String?      = null
    var max : Long?             = null
    var min : Long?             = null
    var voucher : ResponseVoucher?= null
    var code : String?          = null
    var isFirst : Boolean = false
    var isLast : Boolean = false
    var isHorizontal : Boolean = false

    var width_photo: Double ?= null
    var height_photo: Double ?= null
    var width_adapter : Int ?= null

    /**
     * Assigned only in bindView, so calling initUI before a bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ItemAdapterVoucherHomeBinding

    override fun bindView(binding: ItemAdapterVoucherHomeBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterVoucherHomeBinding {
        return ItemAdapterVoucherHomeBinding.inflate(inflater, parent,false)
    }

    override fun initUI() {
        binding.title.text = title

        // The path is joined to Constants.IMG_URL as text, so a null url becomes "null" in the
        // address; the "" + signature below turns a null signature into "null" in the same way.
        val urlPhoto = Constants.IMG_URL + url
        binding.photo.let {
            Util.loadRoundedImage(
                context,
                urlPhoto,
                it,
                8,
                2,
                "" + signature
            )
        }

        val padding2Dp = Util.convertDpToPx(2, context)
        val padding5Dp = Util.convertDpToPx(5, context)
        val padding6Dp = Util.convertDpToPx(6, context)
        val padding15Dp = Util.convertDpToPx(15, context)

        val layoutCard : RelativeLayout.LayoutParams = binding.layoutCard.layoutParams as RelativeLayout.LayoutParams
        val layoutCircle : RelativeLayout.LayoutParams = binding.layoutCircle.layoutParams as RelativeLayout.LayoutParams

        // The first item gets a 15dp left margin and the others get 5dp, and the circle view also
        // sits 6dp from the top.
        if (isFirst){
            layoutCard.setMargins(padding15Dp,0,0,0)
            layoutCircle.setMargins(padding15Dp,padding6Dp,0,0)
        } else {
            layoutCard.setMargins(padding5Dp,0,0,0)
            layoutCircle.setMargins(padding5Dp,padding6Dp,0,0)
        }

        // This runs after the first/last branch and replaces every margin, so an item that is both
        // first and last ends with a 5dp left margin, not 15dp.
        if (isLast){
            layoutCard.setMargins(padding5Dp,0,padding15Dp,0)
            layoutCircle.setMargins(padding5Dp,padding6Dp,padding15Dp,0)
        }

        /**
         * if Horizontal
         **/
        if (isHorizontal){
            val layoutParamsCard : RelativeLayout.LayoutParams = binding.layoutCard.layoutParams as RelativeLayout.LayoutParams
            val layoutParamsCircle : RelativeLayout.LayoutParams = binding.layoutCircle.layoutParams as RelativeLayout.LayoutParams
            val layoutParamsPhoto : LinearLayout.LayoutParams = binding.photo.layoutParams as LinearLayout.LayoutParams

            // The !! calls throw if width_photo or height_photo was left null, and sizes are
            // truncated, so 120.9 becomes 120. These params are the same objects as layoutCard and
            // layoutCircle above, so the margins set earlier are kept.
            layoutParamsCard.width = width_photo!!.toInt()
            layoutParamsCircle.width = width_photo!!.toInt()

            layoutParamsPhoto.height = height_photo!!.toInt()

            binding.photo.translationY = -(padding2Dp.toFloat())

        }
    }

    /**
     * FastAdapter uses this id as the view type that tells this item class apart from others in
     * the same list.
     */
    override val type: Int get() {
        return R.id.item_adapter_voucher_home
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }
}
