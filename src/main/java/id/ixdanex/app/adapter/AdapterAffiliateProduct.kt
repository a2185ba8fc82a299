/*
 * Binds one row of a FastAdapter list of affiliate products, using a single layout with three
 * sections: a product card, a product-count header and a placeholder. Callers fill the public
 * fields, then bindView stores the binding, shows the section chosen by type_adapter and fills it
 * through initUIProduct or initUiHeader. Those two methods read the stored binding, so they only
 * work after a bind. Product figures of one million or more are shortened to one decimal with a
 * "jt" suffix, while smaller ones go through Util.amountAdapterBig. unbindView hides every section
 * and resets the texts, so a recycled view starts blank.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterAffiliateProductBinding
import id.ixdanex.app.model.affiliate.ResponseProductAffiliate
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The Context is used only to load the product photo.
 */
class AdapterAffiliateProduct(var context: Context) : AbstractBindingItem<ItemAdapterAffiliateProductBinding>() {

    private var itemId: Long? = null   //custom id
    /**
     * A caller-side key kept in itemId, separate from the FastAdapter identifier that
     * withIdentifier sets; nothing in this class reads it.
     */
    var id: Long?
        get() = itemId
        set(value) {
            itemId = value
        }

    /**
     * Sets the FastAdapter identifier and returns this for chaining; a null argument keeps the
     * identifier the item already has.
     */
    fun withIdentifier(identifier: Long?): AdapterAffiliateProduct {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    /**
     * Read by bindView to pick the section; a value other than 1, 2 or -1 matches no branch, so no
     * visibility is changed and nothing is filled.
     */
    var type_adapter      : Int      = 1
    var data              : ResponseProductAffiliate? =null
    var title             : String? = null
    var description       : String? = null
    var value             : String? = null
    var click             : Long?    = null
    var sold              : Long?    = null
    var photo             : String? = null
    var signature         : String? = null
    var affiliate_code    : String? = null

    /**
     * Read only by the header section.
     */
    var count_product     : Long?    = null

    /**
     * Set at the start of each bindView; calling the init methods before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding  : ItemAdapterAffiliateProductBinding


    override fun bindView(
        binding: ItemAdapterAffiliateProductBinding,
        payloads: List<Any>
    ) {
        // Stored first because initUIProduct and initUiHeader read this field rather than the
        // parameter.
        this.binding = binding

        initConfig()
        // 1 = product, 2 = header, -1 = placeholder
        when(type_adapter){
            1 ->{
                binding.layoutProduct.visibility = View.VISIBLE
                binding.countProduct.visibility  = View.GONE
                binding.layoutDummy.visibility   = View.GONE

                initUIProduct()
            }
            2 ->{
                binding.layoutProduct.visibility = View.GONE
                binding.countProduct.visibility  = View.VISIBLE
                binding.layoutDummy.visibility   = View.GONE

                initUiHeader()
            }
            -1 ->{
                binding.layoutProduct.visibility = View.GONE
                binding.countProduct.visibility  = View.GONE
                binding.layoutDummy.visibility   = View.VISIBLE
            }
        }
        // Runs for every type, after the section has been filled.
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterAffiliateProductBinding {
        return ItemAdapterAffiliateProductBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter groups items by this type for view recycling, so every item of this class reuses
     * views inflated from this layout.
     */
    override val type: Int
        get() = R.id.item_adapter_affiliate_product

    override fun unbindView(binding: ItemAdapterAffiliateProductBinding) {
        super.unbindView(binding)
        // Hides all sections and restores zero texts, so a recycled view never shows the previous
        // item's figures before its next bind.
        binding.layoutProduct.visibility = View.GONE
        binding.countProduct.visibility  = View.GONE
        binding.layoutDummy.visibility   = View.GONE

        binding.countProduct.text        = "0 Produk"
        binding.title.text               = ""
        binding.countValue.text          = "Rp 0"
        binding.countClick.text          = "0"
        binding.countSold.text           = "0"
    }

    /**
     * Runs at the start of each bind, before the section is chosen; it has no body.
     */
    fun initConfig() {
    }

    fun setListener() {
    }

    fun initUiHeader(){
        // A null count_product leaves the header text unchanged, which after unbindView is "0
        // Produk".
        if (count_product!=null){
            binding.countProduct.text = Util.amountAdapterBig(count_product.toString())+" Produk"
        }
    }

    fun initUIProduct(){
        binding.title.text =title;

        // The photo path is appended to Constants.IMG_URL; the signature goes through string
        // concatenation, so a null signature is passed as "null".
        Util.loadRoundedImage(
            context,
            Constants.IMG_URL+photo,
            binding.photoProduct,
            8,
            1,
            ""+signature)
        // A parse or format failure jumps to the catch, which retries with the raw text.
        try{
            var textValue = "0"
            if (value!=null){
                var amountValue = value!!.toDouble()

                // Zero or negative amounts keep textValue at "0", giving "Rp 0".
                if (amountValue>0){
                    if(amountValue>=1000000) {
                        // Example: value "2500000" gives 2500000.0, which divided by 1000000 is
                        // 2.5, shown as "2.5jt".
                        val number = BigDecimal(amountValue.toString())
                        val result = number.divide(BigDecimal("1000000"))
                        var valuesText = result.setScale(1, RoundingMode.HALF_UP).toString()+"jt"
                        // Trims a trailing ".0": "3000000" gives 3.0, which is cut to "3" and
                        // shown as "3jt", while "1050000" gives 1.05, which rounds HALF_UP to 1.1
                        // and is shown as "1.1jt".
                        if(result.setScale(1, RoundingMode.HALF_UP).toString().lastIndexOf(".0")!=-1){
                            var subIndex = result.setScale(1, RoundingMode.HALF_UP).toString().substring(0,result.setScale(1, RoundingMode.HALF_UP).toString().lastIndexOf(".0"))
                            valuesText = subIndex+"jt"
                        }
                        textValue = valuesText
                    }else{
                        if(amountValue>1000){
                            // Passes the Double's text, for example "1500.0", not the original
                            // string.
                            textValue = Util.amountAdapterBig(amountValue.toString())
                        }else{
                            textValue = Util.amountAdapterBig(amountValue.toString())
                        }
                    }
                }
                // Set only when value is non-null; a null value leaves the label as it was.
                binding.countValue.text = "Rp "+textValue
            }

        }catch (e :Exception ){
            try {
                if (value!=null){
                    binding.countValue.text = "Rp "+Util.amountAdapterBig(value.toString())
                }
            }catch (e:Exception){

            }
        }

        try {
            // Clicks and sales use the same scale as value but keep the ".0", so 3000000 clicks
            // show "3.0jt".
            if (click!=null){
                var clickValue  = "0"
                var clickAmount = click!!.toDouble()

                if(clickAmount>0){
                    if(clickAmount>=1000000) {
                        val number = BigDecimal(clickAmount.toString())
                        val result = number.divide(BigDecimal("1000000"))
                        clickValue = result.setScale(1, RoundingMode.HALF_UP).toString()+"jt"
                    }else{
                        if(clickAmount>1000){
                            clickValue = Util.amountAdapterBig(clickAmount.toString())
                        }else{
                            clickValue = Util.amountAdapterBig(clickAmount.toString())
                        }
                    }

                }
                // A count of zero or less shows "0", and a null count leaves the label untouched.
                binding.countClick.text = clickValue
            }
        }catch (e :Exception ){
            if (click!=null){
                binding.countClick.text = Util.amountAdapterBig(click.toString())
            }
        }

        try {
            // Same rules as the click count, applied to countSold.
            if (sold!=null){
                var soldValue  = "0"
                var soldAmount = sold!!.toDouble()

                if(soldAmount>0){
                    if(soldAmount>=1000000) {
                        val number = BigDecimal(soldAmount.toString())
                        val result = number.divide(BigDecimal("1000000"))
                        soldValue = result.setScale(1, RoundingMode.HALF_UP).toString()+"jt"
                    }else{
                        if(soldAmount>1000){
                            soldValue = Util.amountAdapterBig(soldAmount.toString())
                        }else{
                            soldValue = Util.amountAdapterBig(soldAmount.toString())
                        }
                    }

                }
                binding.countSold.text = soldValue
            }
        }catch (e :Exception ){
            if (sold!=null){
                binding.countSold.text = Util.amountAdapterBig(sold.toString())
            }
        }

    }
}
