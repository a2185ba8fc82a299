/*
 * Renders one row of a demand list as a FastAdapter binding item, in one of three modes: a demand
 * card, an info panel or an inline banner ad. When a row is bound, bindView stores the binding and
 * parseData copies the display fields from the parent AdapterDemandProductRev. initConfig then
 * picks a mode from type_adapter, and each mode's init method sets the visibility of the four
 * top-level sections. Because views are recycled, unbindView restores visibilities, placeholder
 * texts and tints so that styling such as the expired greying does not carry into the next row.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterDemandProductRevBinding
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

/**
 * Holds its own copy of the parent's fields, and each bind overwrites that copy, so the parent is
 * the source of truth for what a row shows.
 */
class AdapterDemandProductRevChild : AbstractBindingItem<ItemAdapterDemandProductRevBinding> {
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var photo: String? = null
    var signature: String? = null
    var slug: String? = null
    var location: String? = null
    var start_price : Long? = null
    var end_price : Long? = null
    var requirement: Double? = null
    var unit: String? = null
    var isForeign: Boolean = false
    var isHorizontal: Boolean = false
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var width_adapter: Int? = null
    var height_adapter: Int? = null
    var context: Context
    /**
     * Selects the mode in initConfig: 1 is the demand card, 2 is the info panel and any other
     * value is the ad.
     */
    var type_adapter: Int
    var isHeader: Boolean = false
    var count_demand: Long? = null
    var isExpired: Boolean = false
    var is_negotiable: Int? = null
    var created_at : String? = null
    /**
     * Read again on every bind by parseData, so changes made to the parent after construction
     * still reach the view.
     */
    var parent : AdapterDemandProductRev
    /**
     * Assigned only in bindView; every init method and listener callback reads it, so calling them
     * before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterDemandProductRevBinding
    var isAdLoaded : Boolean = false
    var isInitTextDescAds : Boolean = false

     /**
      * The zero prices and type 1 set here are defaults only, because parseData replaces them with
      * the parent's values on bind.
      */
     constructor (context: Context,parent : AdapterDemandProductRev){
        this.parent = parent
        this.context = context
        start_price = 0
        end_price = 0
        this.type_adapter = 1
        isInitTextDescAds = true
    }

    /**
     * A null identifier leaves the current identifier unchanged, and returning this lets the call
     * be chained onto the constructor.
     */
    fun withIdentifier(identifier: Long?): AdapterDemandProductRevChild{
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    /**
     * Ends by calling initConfig, so it must run after binding is set, as bindView does.
     */
    fun parseData(){
        context = parent.context
        id = parent.id
        title = parent.title
        description = parent.description
        photo = parent.photo
        signature = parent.signature
        slug = parent.slug
        location = parent.location
        start_price = parent.start_price
        end_price = parent.end_price
        requirement = parent.requirement
        unit = parent.unit
        isForeign = parent.isForeign
        isHorizontal = parent.isHorizontal
        isFirst = parent.isFirst
        isLast = parent.isLast
        width_adapter = parent.width_adapter
        height_adapter = parent.height_adapter
        type_adapter = parent.type_adapter
        isHeader = parent.isHeader
        count_demand = parent.count_demand
        isExpired = parent.isExpired
        is_negotiable = parent.is_negotiable
        created_at = parent.created_at
        isAdLoaded = parent.isAdLoaded
        isInitTextDescAds  = parent.isInitTextDescAds

        initConfig()
    }

    /**
     * For example, type_adapter 3 matches neither branch and builds an ad; setListener then runs
     * in every mode.
     */
    fun initConfig(){
        if(type_adapter == 1){
            initUIDemand()
        }else if (type_adapter == 2){
            initUiDemandInfo()
        }else{
            initAds()
        }

        setListener()
    }

    /**
     * Shows only the ad section and builds a fresh AdView on each bind.
     */
    fun initAds(){

        try {
            binding.layoutInfoAddDemand.visibility = View.GONE
            binding.counterDemand.visibility = View.GONE
            binding.layoutCardParent.visibility = View.GONE
            binding.layoutAds.visibility = View.VISIBLE
            Log.e("CheckAds", " => Init " + id)

            // With no adapter width no ad is created, though the ad section stays visible.
            if(width_adapter != null){
                binding.ads.visibility = View.VISIBLE
                // A recycled row may still hold the AdView from an earlier bind, so each one is
                // destroyed before the container is cleared, releasing its resources rather than
                // just detaching it.
                for (i in 0 until binding.ads.childCount) {
                    (binding.ads.getChildAt(i) as? AdView)?.destroy()
                }
                binding.ads.removeAllViews()
                // Subtracts 30 dp, converted to pixels, from the row width, then converts the
                // remainder for the ad width.
                val w = Util.convertDpToPx(30, context)
                val lp = Util.convertPxToDpNew(width_adapter!! - w,context)

                // An inline adaptive banner keeps the given width, and the SDK picks a height for
                // the current orientation.
                val adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context,lp)
                val adView = AdView(context)
                adView.adUnitId = Constants.ADS_ID_TEST
                adView.adSize = adSize

                binding.ads.addView(adView)

                val adRequest: AdRequest = AdRequest.Builder().build()

                adView.loadAd(adRequest)

                // The listener is set after loadAd is called; apart from onAdLoaded, every
                // callback only logs.
                adView.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                        Log.e("CheckAds"," => Clicked")
                    }

                    override fun onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                        Log.e("CheckAds"," => Closed")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Code to be executed when an ad request fails.
                            Log.e("CheckAds"," => Failed")
                    }

                    override fun onAdImpression() {
                        // Code to be executed when an impression is recorded
                        // for an ad.
                       Log.e("CheckAds"," => Impression "+id)
                    }

                    override fun onAdLoaded() {

                        // Code to be executed when an ad finishes loading.
                        Log.e("CheckAds"," => Loaded "+id)

                        // Shows the ad label only after a successful load, and any exception from
                        // touching the view is ignored.
                        try {
                            binding.textAds.visibility = View.VISIBLE
                        }catch (ex : Exception){

                        }

                    }

                    override fun onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                        Log.e("CheckAds"," => Open")
                    }
                }

            }

        }catch (ex : java.lang.Exception){
            // Any failure while building the ad is only logged, and the row keeps the section
            // visibility set above.
            Log.e("CheckErrorAds"," => "+ex.message)
        }





    }

    /**
     * Divides the pixel width by screen density, e.g. 1080 px at density 3.0 gives 360 dp; a null
     * width_adapter throws at the !!.
     */
    fun getAdSize(): AdSize {
        // Convert the adapter width from pixels to dp for the ad width.
        val display = context.resources.displayMetrics
        val adWidthPixels = width_adapter
        val density = display.density
        val adWidth = (adWidthPixels!! / density).toInt()
        // Return the AdSize.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }


    /**
     * Info mode shows the info panel alone.
     */
    fun initUiDemandInfo(){
        binding.layoutInfoAddDemand.visibility = View.VISIBLE
        binding.counterDemand.visibility = View.GONE
        binding.layoutCardParent.visibility = View.GONE
        binding.layoutAds.visibility = View.GONE
    }

    /**
     * Card mode shows the card, sizes it for horizontal lists, then fills in the text, price,
     * badges and expired styling.
     */
    fun initUIDemand(){

        binding.layoutInfoAddDemand.visibility = View.GONE
        binding.counterDemand.visibility = View.GONE
        binding.layoutCardParent.visibility = View.VISIBLE
        binding.layoutAds.visibility = View.GONE

        // Header rows also show the counter, but its text is set only when count_demand is
        // non-null: zero gives the bold heading alone, and any other count is formatted by
        // amountAdapterBig and appended in parentheses.
        if(isHeader == true){
            binding.counterDemand.visibility = View.VISIBLE
            if(count_demand != null){
                if(count_demand == null || count_demand == 0L){
                    binding.counterDemand.text = Util.loadHtmlView("<b>Permintaan dari Pembeli</b>",binding.counterDemand)
                }else{
                    binding.counterDemand.text = Util.loadHtmlView("<b>Permintaan dari Pembeli </b>("+ Util.amountAdapterBig(count_demand.toString())+")",binding.counterDemand)
                }
            }
        }
        // The default margins are 5, 5, 5 and 10 dp; the first card gets 15 dp on the left and the
        // last 15 dp on the right; a card that is both ends up 5 dp left and 15 dp right, because
        // the isLast call runs second.
        if(isHorizontal == true){
            val w1 = Util.convertDpToPx(1, this.context)
            val w5 = Util.convertDpToPx(5, this.context)
            val w10 = Util.convertDpToPx(10, this.context)
            val w15 = Util.convertDpToPx(15, this.context)

            val params = binding.layoutCard.layoutParams as LinearLayout.LayoutParams
            params.setMargins(w5,w5,w5,w10)

            if(isFirst){
               params.setMargins(w15,w5,w5,w10)
            }
            if(isLast){
                params.setMargins(w5,w5,w15,w10)
            }

            // The card width is the adapter width divided by 1.2, e.g. 1080 px becomes 900 px.
            if(width_adapter != null){

                val w = width_adapter!!.toDouble()
                params.width = ((w/1.2).toInt())
            }
        }

            // The photo path is appended to IMG_URL; a null signature becomes the text "null"
            // through toString.
            Util.loadRoundedImage(this.context,
                    Constants.IMG_URL + photo, binding.photo,8,1
                    , signature.toString()
            )

            binding.title.text = Util.checkSensored(title)



            if(!Util.isTextEmpty(location)){
                binding.layoutLocation.visibility = View.VISIBLE
                binding.location.text = location
            }else{
                binding.layoutLocation.visibility = View.GONE
            }

            // Null prices fall back to 0, so the range always shows two numbers.
            val startprice = if (start_price != null) start_price else 0
            val endprice = if (end_price != null) end_price else 0
            // Plain text is set first, so if rendering the HTML below throws, the row still shows
            // a budget.
            binding.budget.text = context.getString(R.string.text_idr) +" "+
                    Util.amountAdapterBig(startprice.toString()) +" - "+
                    Util.amountAdapterBig(endprice.toString())
            try {

                binding.budget.text = Util.loadHtmlView(
                    ""+ context.getString(R.string.text_idr) +" "+
                            Util.amountAdapterBig(startprice.toString()) +" - "+
                            Util.amountAdapterBig(endprice.toString()),
                    binding.budget

                    )
            }catch (ex : Exception){

            }
            // When a unit is present it is shown after the requirement, and the budget is rebuilt
            // in bold with a "/unit" suffix, replacing the text set above; a requirement without a
            // unit shows the bare amount, and a null requirement leaves the placeholder from
            // unbindView.
            if(requirement!= null && unit != null){
                val r = requirement!!.toDouble()
                binding.requirement.text = Util.amountAdapterBig(r.toString())+" "+unit


                binding.budget.text = context.getString(R.string.text_idr) +" "+
                                Util.amountAdapterBig(startprice.toString()) +" - "+
                                Util.amountAdapterBig(endprice.toString()) +"/"+unit
                try {

                    binding.budget.text = Util.loadHtmlView(
                        "<b>"+context.getString(R.string.text_idr) +" "+
                                Util.amountAdapterBig(startprice.toString()) +" - "+
                                Util.amountAdapterBig(endprice.toString()) +"/"+unit+"</b>",
                        binding.budget
                    )
                }catch (ex : Exception){

                }
            }else if (requirement != null){
                val r = requirement!!.toDouble()
                binding.requirement.text = Util.amountAdapterBig(r.toString())
            }



            // Foreign demands show the foreign badge and hide the contact button; other demands
            // show the buyer badge and the button.
            if(isForeign){
                binding.layoutDemandForeignBuyer.visibility = View.VISIBLE
                binding.layoutDemandBuyer.visibility = View.GONE
                binding.buttonContactBuyer.visibility = View.GONE
            }else{
                binding.layoutDemandForeignBuyer.visibility = View.GONE
                binding.layoutDemandBuyer.visibility = View.VISIBLE
                binding.buttonContactBuyer.visibility = View.VISIBLE
            }



            // The date is replaced only when a non-empty relative time is produced; otherwise the
            // "-" placeholder stays.
            if(!Util.isTextEmpty(created_at)){
                val txt_date_relative = Util.getRelativeTime(created_at.toString())
                if(!Util.isTextEmpty(txt_date_relative)){
                    binding.date.text = txt_date_relative
                }
            }


            // A saturation of 0 turns the photo greyscale, and the badge and buttons are tinted
            // grey; the non-expired path never reverses this, and unbindView restores the normal
            // colours.
            if(isExpired){
                try {
                    binding.flagEnd.visibility = View.VISIBLE
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)

                    val filter = ColorMatrixColorFilter(matrix)
                    binding.photo.colorFilter = filter

                    binding.layoutDemandBuyer.background.setColorFilter(context.resources.getColor(R.color.grey_disable), PorterDuff.Mode.SRC_IN)
                    binding.layoutDemandBuyer.setTextColor(context.resources.getColor(R.color.grey3))

                    binding.buttonContactBuyer.background.setColorFilter(context.resources.getColor(R.color.grey3), PorterDuff.Mode.SRC_IN)
                    binding.buttonSeeDetail.setBackgroundResource(R.drawable.rounded_bg_4dp_with_line_grey)
                    binding.buttonSeeDetail.setTextColor(context.resources.getColor(R.color.grey3))
                }catch (ex : Exception){

                }

                }
    }

    /**
     * The binding is stored before parseData because the init methods read this.binding; payloads
     * are ignored, so every bind redraws the whole row.
     */
    override fun bindView(binding: ItemAdapterDemandProductRevBinding, payloads: List<Any>) {
        this.binding = binding
        Log.e("CheckData"," => CHECK")
        parseData()

    }
    /**
     * Passes false for attaching because the RecyclerView attaches the inflated view itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterDemandProductRevBinding {
        return ItemAdapterDemandProductRevBinding.inflate(inflater,parent,false)
    }

        /**
         * Uses the layout id as the view type, so FastAdapter reuses views only between items with
         * this type.
         */
        override val type: Int
            get() = R.id.item_adapter_demand_product_rev

    /**
     * Resets the view to the defaults the bind code assumes: all sections hidden, placeholder
     * texts, and orange, green and primary tints on the badge and buttons; the colours come from
     * the context saved by the last parseData.
     */
    override fun unbindView(binding: ItemAdapterDemandProductRevBinding) {
        super.unbindView(binding)

        binding.layoutInfoAddDemand.visibility = View.GONE
        binding.counterDemand.visibility = View.GONE
        binding.layoutCardParent.visibility = View.GONE
        binding.flagEnd.visibility = View.GONE
        binding.textNegotiable.visibility = View.GONE
        binding.layoutAds.visibility = View.GONE
        binding.textAds.visibility = View.GONE
        binding.ads.visibility = View.GONE

        binding.title.text = "-"
       binding.budget.text = "Rp -"
        binding.requirement.text = "- Kg"
        binding.date.text = "-"
        binding.layoutDemandBuyer.background.setColorFilter(context.resources.getColor(R.color.orange2), PorterDuff.Mode.SRC_IN)
        binding.layoutDemandBuyer.setTextColor(context.resources.getColor(R.color.orange))

        binding.buttonContactBuyer.background.setColorFilter(context.resources.getColor(R.color.green), PorterDuff.Mode.SRC_IN)
        binding.buttonSeeDetail.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
        binding.buttonSeeDetail.setTextColor(context.resources.getColor(R.color.colorPrimary))

        try {
            // Removes the greyscale filter that expired rows apply to the photo.
            binding.photo.colorFilter = null
        }catch (ex : Exception){

        }
    }


    fun setListener(){


    }
}
