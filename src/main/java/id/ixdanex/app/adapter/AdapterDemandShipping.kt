/*
 * A FastAdapter binding item that draws one shipping-demand card from public fields the caller
 * fills before adding it to the list. bindView stores the binding and runs initUI, which sets the
 * title, description, photo, priority badge, route icon, route line and weight. It then restyles
 * the card for an expired demand or for the user's own demand. unbindView puts back every view
 * that initUI may change, so a recycled view does not keep the previous item's photo, grey tint or
 * button text.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterDemandShippingBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterDemandShipping (var context: Context) : AbstractBindingItem<ItemAdapterDemandShippingBinding>(), InitializerUi
{

    var id: Long? = null
    var user_id: Long? = null
    var slug: String? = null
    var title: String? = null
    var description: String? = null
    var photo: String? = null
    var priority: Int? = null
    var demand_shipping_type_id: Int? = null
    var demand_shipping_type: String? = null
    var demand_shipping_category: String? = null
    var source: String? = null
    var destination: String? = null
    var status: Int = 1
    var signature: String? = null
    var weight: Long? = null
    var unit: String? = null

    // When this is true it takes precedence over isMyDemandShipping in initUI's final if/else-if.
    var isExpired: Boolean = false
    var isMyDemandShipping: Boolean = false

    lateinit var binding: ItemAdapterDemandShippingBinding

    /**
     * Mengembalikan tampilan item ke keadaan awal.
     */
    override fun unbindView(binding: ItemAdapterDemandShippingBinding) {

        super.unbindView(binding)

        binding.photo.setVisibility(View.GONE)
        // This clears the zero-saturation filter set for expired items; without it, the next photo
        // bound to this view would stay grey.
        binding.photo.setColorFilter(null)
        binding.layoutDemandType.setVisibility(View.GONE)
        // These tints and colours are the non-expired defaults, and they undo the grey_disable and
        // grey3 styling applied in initUI.
        binding.layoutDemand.background.setColorFilter(context.resources.getColor(R.color.orange2), PorterDuff.Mode.SRC_IN)
        binding.layoutDemand.setTextColor(context.resources.getColor(R.color.grey_darker))
        binding.layoutDemandType.background.setColorFilter(context.resources.getColor(R.color.blue15), PorterDuff.Mode.SRC_IN)
        binding.layoutDemandType.setTextColor(context.resources.getColor(R.color.grey_darker))
        // "-" stays visible wherever initUI skips a field, for example an empty
        // demand_shipping_category or a null weight.
        binding.title.setText("-")
        binding.description.setText("-")
        binding.location.setText("-")
        // initUI only changes the icon for ids 65 to 67, so any other id shows the car set here.
        binding.iconDemandShippingType.setImageResource(R.drawable.ic_car)
        binding.demandShippingType.setText("-")
        binding.demandShippingCategory.setText("-")
        binding.demandShippingWeight.setText("-")
        binding.flagEnd.setVisibility(View.GONE)
        binding.buttonSendOffer.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
        binding.buttonSendOffer.setTextColor(context.resources.getColor(R.color.white))
        binding.buttonSendOffer.setText("Kirim Penawaran")

    }

    override fun bindView(binding: ItemAdapterDemandShippingBinding, payloads: List<Any>) {

        // The binding is assigned first because every step of initUI writes through this field.
        this.binding = binding
        initConfig()
        initUI()
        setListener()

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDemandShippingBinding {
        return ItemAdapterDemandShippingBinding.inflate(inflater, parent, false);
    }

    override val type: Int
        get() = R.id.item_adapter_demand_shipping

    /**
     * Mengatur identifier item bila nilainya tidak null.
     */
    fun withIdentifier(identifier: Long?): AdapterDemandShipping {

        // A null identifier leaves the current identifier unchanged, and the item is returned so
        // the call can be chained.
        if(identifier != null) this.identifier = identifier
        return this

    }

    override fun initConfig() {

    }

    override fun initUI() {

        binding.title.setText(Util.checkSensored(title))

        if (!Util.isTextEmpty(description)) {

            binding.description.setVisibility(View.VISIBLE)
            binding.description.setText(Util.checkSensored(description))

        } else {

            binding.description.setVisibility(View.GONE)

        }

        if (!Util.isTextEmpty(photo)) {

            binding.photo.setVisibility(View.VISIBLE)

            var imgurl = Constants.IMG_URL + photo
            // signature is passed through a string template, so a null signature is sent as the
            // text "null".
            Util.loadRoundedImage(context, imgurl, binding.photo, 8, 1, "$signature")

        } else {

            binding.photo.setVisibility(View.GONE)

        }

        // The badge is shown only when priority equals 1; null or any other value hides it.
        if (priority != null){

            if (priority == 1){

                binding.layoutDemandType.setVisibility(View.VISIBLE)

            } else {

                binding.layoutDemandType.setVisibility(View.GONE)

            }

        } else {

            binding.layoutDemandType.setVisibility(View.GONE)

        }

        /**
         *  65 = Jalur Darat
         *  66 = Jalur Laut
         *  67 = Jalur Udara
         */
        try {

            if (demand_shipping_type_id != null) {

                when(demand_shipping_type_id){

                    65 -> binding.iconDemandShippingType.setImageResource(R.drawable.ic_car)

                    66 -> binding.iconDemandShippingType.setImageResource(R.drawable.ic_ship)

                    67 -> binding.iconDemandShippingType.setImageResource(R.drawable.ic_airplane)

                }

            }

        } catch (e: Exception) {

        }

        // For example, "Darat" becomes "Jalur Darat"; if it is empty, the view keeps the "-" set
        // by unbindView.
        if (!Util.isTextEmpty(demand_shipping_type)){

            binding.demandShippingType.setText("Jalur $demand_shipping_type")

        }

        if (!Util.isTextEmpty(demand_shipping_category)){

            binding.demandShippingCategory.setText(demand_shipping_category)

        }

        // Each colour is inserted as the raw Int from getColor, written in decimal inside the
        // style attribute.
        var dari = "<span style='color:${context.resources.getColor(R.color.grey_dark)}'>Dari: </span>"
        var ke = "<span style='color:${context.resources.getColor(R.color.grey_dark)}'>Ke: </span>"
        var sumber = "<span style='color:${context.resources.getColor(R.color.grey_darker)}'>$source</span>"
        var tujuan = "<span style='color:${context.resources.getColor(R.color.grey_darker)}'>$destination</span>"
        // This span holds only the separator glyph placed between source and destination.
        var url = "<span style='color:${context.resources.getColor(R.color.grey_darker)}'>&#10132</span>"

        // The row is shown only when both ends are non-null, and reads as "Dari: " source, the
        // separator, then "Ke: " destination.
        if ((source != null) && (destination != null)){

            binding.layoutLocation.setVisibility(View.VISIBLE)
            var lokasi = dari + sumber + " " + url + " " + ke + tujuan
            binding.location.setText(Util.loadHtmlView(lokasi, binding.location))

        } else {

            binding.layoutLocation.setVisibility(View.GONE)

        }

        // With weight 1500 and unit "kg", the text becomes amountAdapterBig("1500") followed by "
        // kg"; with a null unit, only the formatted number is shown.
        if (weight != null){

            binding.demandShippingWeight.setText(Util.amountAdapterBig(weight.toString()))
            if (unit != null){

                binding.demandShippingWeight.setText(Util.amountAdapterBig(weight.toString()) + " " + unit)

            }

        }

        // An expired card is greyed out by setting photo saturation to 0 and tinting both badges
        // grey_disable; the end flag is shown and the button becomes an outlined "Lihat Detail".
        if (isExpired){

            try{

                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                binding.photo.setColorFilter(ColorMatrixColorFilter(matrix))
                binding.layoutDemand.background.setColorFilter(context.resources.getColor(R.color.grey_disable), PorterDuff.Mode.SRC_IN)
                binding.layoutDemand.setTextColor(context.resources.getColor(R.color.grey3))
                binding.layoutDemandType.background.setColorFilter(context.resources.getColor(R.color.grey_disable), PorterDuff.Mode.SRC_IN)
                binding.layoutDemandType.setTextColor(context.resources.getColor(R.color.grey3))
                binding.flagEnd.setVisibility(View.VISIBLE)
                binding.buttonSendOffer.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                binding.buttonSendOffer.setTextColor(context.resources.getColor(R.color.colorPrimary))
                binding.buttonSendOffer.setText("Lihat Detail")

            } catch (e: Exception){

            }

        } else if (isMyDemandShipping){

            // The user's own demand gets the same outlined "Lihat Detail" button but keeps its
            // normal colours.
            binding.buttonSendOffer.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
            binding.buttonSendOffer.setTextColor(context.resources.getColor(R.color.colorPrimary))
            binding.buttonSendOffer.setText("Lihat Detail")

        }

    }

    override fun setListener() {

    }

}
