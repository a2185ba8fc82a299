/*
 * Renders one shipping-demand row for FastAdapter, showing the title, an optional description and
 * photo, a transport-type icon, the route, the weight and a status badge. createBinding inflates
 * the layout and saves the default icon drawable as a view tag. bindView stores the binding and
 * then runs initConfig, initUI and setListener. initUI fills the views and calls setStatus.
 * unbindView puts the views back to their defaults so a recycled row does not carry over the
 * previous item's state. The caller sets the fields before binding, and initUI and setStatus read
 * the lateinit binding, so they can run only after bindView.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMyDemandShippingBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterMyDemandShipping(var context: Context) : AbstractBindingItem<ItemAdapterMyDemandShippingBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterMyDemandShippingBinding
    private var itemId: Long? = null
    var title: String? = null
    var description: String? = null
    var slug: String? = null
    var priority: Int? = null
    /**
     * Defaults to 0, which setStatus shows as "Tidak Aktif". A null status, or any value outside
     * 0–5, matches no branch, so the badge keeps whatever the view already had.
     */
    var status: Int? = 0
    var signature: String? = null
    var reject_reason: String? = null


    /**
     * Only 65, 66 and 67 change the icon. Any other value keeps the current icon, which after
     * unbindView is the default drawable saved in createBinding.
     */
    var demand_shipping_type_id: Int? = null
    var demand_shipping_type: String? = null
    var demand_shipping_category: String? = null
    var source: String? = null
    var destination: String? = null
    var weight: Long? = null
    var unit: String? = null
    var photo: String? = null
    /**
     * When true, initUI runs after setStatus and replaces the badge text with "Selesai", greys the
     * photo and tints the badge, whatever the status is.
     */
    var isExpired: Boolean = false

    override val type: Int
        get() = R.id.item_adapter_my_demand_shipping

    /**
     * Reads and writes itemId only. It is separate from the FastAdapter identifier that
     * withIdentifier sets.
     */
    var id: Long?
        get() = itemId
        set(identifier) {
            this.itemId = identifier
        }

    override fun initConfig() {
        //DO Nothing
    }

    override fun setListener() {
        //DO Nothing
    }

    /**
     * Puts each view back into the state initUI expects: optional sections hidden, texts empty,
     * the badge green, the default type icon taken from the tag, and no grayscale filter on the
     * photo or the badge.
     */
    override fun unbindView(binding: ItemAdapterMyDemandShippingBinding) {
        super.unbindView(binding)
        try {
            binding.title.text = ""
            binding.description.visibility = View.GONE
            binding.description.text = ""
            binding.photo.visibility = View.GONE
            binding.demandShippingType.text = ""
            binding.demandShippingCategory.text = ""
            binding.layoutLocation.visibility = View.GONE
            binding.location.text = ""
            binding.demandShippingWeight.text = ""
            binding.reasonReject.visibility = View.GONE
            binding.reasonReject.text = ""
            // The tag is stored by createBinding. If the tag is missing, the safe cast gives null
            // and the icon is cleared.
            binding.iconDemandShippingType.setImageDrawable(binding.iconDemandShippingType.getTag(R.id.item_adapter_my_demand_shipping) as? Drawable)

            binding.status.background = context.resources.getDrawable(R.drawable.rounded_bg_4dp_green10)
            binding.status.setTextColor(context.resources.getColor(R.color.green))

            binding.photo.colorFilter =  null
            binding.status.background.colorFilter =  null
        } catch (e : Exception){

        }
    }

    /**
     * The binding must be assigned first because initUI and setStatus read it. Payloads are
     * ignored, so every bind redraws the whole row.
     */
    override fun bindView(viewBinding: ItemAdapterMyDemandShippingBinding, payloads: List<Any>) {
        binding = viewBinding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMyDemandShippingBinding {
        val created = ItemAdapterMyDemandShippingBinding.inflate(inflater, parent, false)
        // Saves the layout's initial icon under the item's id key, so unbindView can restore it
        // after initUI has swapped it for a car, ship or airplane icon.
        created.iconDemandShippingType.setTag(R.id.item_adapter_my_demand_shipping, created.iconDemandShippingType.drawable)
        return created
    }

    /**
     * A null identifier leaves the current identifier unchanged. The method returns this so calls
     * can be chained.
     */
    fun withIdentifier(identifier: Long?): AdapterMyDemandShipping {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    override fun initUI() {
        binding.title.text = Util.checkSensored(title)
        if(!Util.isTextEmpty(description)) {
            binding.description.visibility = View.VISIBLE
            binding.description.text =  Util.checkSensored(description)
        } else {
            binding.description.visibility = View.GONE
        }

        if(!Util.isTextEmpty(photo)){
            binding.photo.visibility = View.VISIBLE
            // photo is a path joined to Constants.IMG_URL. Joining signature with "" turns a null
            // signature into the text "null".
            val url = Constants.IMG_URL + photo
            Util.loadRoundedImage(context, url, binding.photo, 8, 1, "" + signature)
        } else {
            binding.photo.visibility = View.GONE
        }

        try {
            when(demand_shipping_type_id){
                65 -> {
                    // darat
                    binding.iconDemandShippingType.setImageResource(R.drawable.ic_car)
                }
                66 -> {
                    // laut
                    binding.iconDemandShippingType.setImageResource(R.drawable.ic_ship)
                }
                67 -> {
                    // udara
                    binding.iconDemandShippingType.setImageResource(R.drawable.ic_airplane)
                }
            }
        } catch (e : Exception){

        }


        // When the type is empty, the text is not set here, and the view keeps the empty text from
        // unbindView.
        if(!Util.isTextEmpty(demand_shipping_type)){
            binding.demandShippingType.text = "Jalur " + demand_shipping_type
        }

        if(!Util.isTextEmpty(demand_shipping_category)){
            binding.demandShippingCategory.text = demand_shipping_category
        }

        // Each color is written into the markup as the decimal value of the ARGB int that getColor
        // returns.
        val prefix1 = "<span style='color:" + context.resources.getColor(R.color.grey_dark) + "'>Dari: </span>"
        val prefix2 = "<span style='color:" + context.resources.getColor(R.color.grey_dark) + "'>Ke: </span>"
        val prefix3 = "<span style='color:" + context.resources.getColor(R.color.grey_darker) + "'>" + source + "</span>"
        val prefix4 = "<span style='color:" + context.resources.getColor(R.color.grey_darker) + "'>" + destination + "</span>"
        val prefix5 = "<span style='color:" + context.resources.getColor(R.color.grey_darker) + "'>&#10132</span>"


        // The route row shows only when both ends are non-null. For example, source "A" with a
        // null destination hides the row.
        if(source!= null && destination != null) {
            binding.layoutLocation.visibility = View.VISIBLE
            // Gives the order "Dari: " + source + arrow span + "Ke: " + destination, with a space
            // on each side of the arrow.
            val location = prefix1 + prefix3 + " " + prefix5 + " " + prefix2 + prefix4
            binding.location.setText(Util.loadHtmlView(location,binding.location))
        } else {
            binding.layoutLocation.visibility = View.GONE
        }


        // If weight is null, the text is not set. If unit is null, only the formatted number is
        // shown, for example 1000 without a unit instead of "1000 kg".
        if(weight != null) {
            binding.demandShippingWeight.text = Util.amountAdapterBig(weight.toString())
            if(unit != null) {
                binding.demandShippingWeight.text = Util.amountAdapterBig(weight.toString()) + " " + unit
            }
        }

        // setStatus runs before the isExpired block, so the expired styling overrides the status
        // styling.
        binding.status.visibility = View.VISIBLE
        setStatus()

        if (isExpired){
            binding.status.text = "Selesai"
            try {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                val filter: ColorFilter = ColorMatrixColorFilter(matrix)
                binding.photo.colorFilter =  filter
                // Tints the current badge background with SRC_IN instead of replacing it.
                // unbindView clears this filter.
                binding.status.background.setColorFilter(context.resources.getColor(R.color.grey_disable), PorterDuff.Mode.SRC_IN)
                binding.status.setTextColor(context.resources.getColor(R.color.grey3))
                binding.reasonReject.visibility = View.GONE
            } catch (e : Exception){

            }
        }

    }

    /**
     * Maps status codes to the badge text, background and text color. Codes 0 and 2 render the
     * same way. For any unlisted code, the method changes nothing.
     */
    fun setStatus() {
        when(status) {
            0 -> {
                //Not Active
                binding.status.text = "Tidak Aktif"
                binding.status.background = context.resources.getDrawable(R.drawable.rounded_bg_4dp_grey)
                binding.status.setTextColor(context.resources.getColor(R.color.grey_darker))
            }
            1 -> {
                //Active
                binding.status.text = "Aktif"
                binding.status.background = context.resources.getDrawable(R.drawable.rounded_bg_4dp_green10)
                binding.status.setTextColor(context.resources.getColor(R.color.green))
            }
            3 -> {
                //Waiting Approval
                binding.status.text = "Menunggu Konfirmasi"
                binding.status.background = context.resources.getDrawable(R.drawable.rounded_bg_4dp_orange_transparent2)
                binding.status.setTextColor(context.resources.getColor(R.color.orange))

            }
            2 -> {
                //Non Active
                binding.status.text = "Tidak Aktif"
                binding.status.background = context.resources.getDrawable(R.drawable.rounded_bg_4dp_grey)
                binding.status.setTextColor(context.resources.getColor(R.color.grey_darker))

            }
            4 -> {
                // Rejected
                binding.status.text = "Ditolak"
                binding.status.background = context.resources.getDrawable(R.drawable.rounded_bg_4dp_red2)
                binding.status.setTextColor(context.resources.getColor(R.color.red_dark))

                // The rejection reason is shown only while the item is not expired. For an expired
                // item, initUI hides reasonReject anyway.
                if (!isExpired){
                    if(!Util.isTextEmpty(reject_reason)){
                        binding.reasonReject.visibility = View.VISIBLE
                        binding.reasonReject.setText(Util.loadHtmlView("Alasan ditolak: " + reject_reason,binding.reasonReject))
                    } else {
                        binding.reasonReject.visibility = View.GONE
                    }
                }

            }
            // Greys the photo like the expired case but swaps in the grey badge drawable instead
            // of tinting the existing one.
            5 -> {
                //CLOSED
                binding.status.text = "Selesai"
                try {
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)
                    val filter: ColorFilter = ColorMatrixColorFilter(matrix)
                    binding.photo.colorFilter =  filter
                    binding.status.background = context.resources.getDrawable(R.drawable.rounded_bg_4dp_grey)
                    binding.status.setTextColor(context.resources.getColor(R.color.grey_darker))
                    binding.reasonReject.visibility = View.GONE
                } catch (e : Exception){

                }
            }
        }
    }
}
