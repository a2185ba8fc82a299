package id.ixdanex.app.module.inbox.chat

import android.graphics.Paint
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatMarketplaceBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class DetailChatMarketplaceActivity : BaseActivity() {

    private lateinit var binding: ActivityDetailChatMarketplaceBinding
    private var selectedProduct: ResponseProduct? = null
    private var selectedTransaction: ResponseTransaction? = null

    fun openTempSelectedProduct() {
        // Closing the reply and the other previews keeps a single attachment preview visible.
        if (selectedProduct != null) {
            closeReply()
            closeTempSelectedInvoice()
            closeTempSelectedImage()
        }
        binding.line21.visibility = View.VISIBLE
        binding.layoutSelectedProduct.visibility = View.VISIBLE

        binding.nameProduct.text = selectedProduct!!.title
        var price = ""

        // A zero price leaves the text empty, which hides the price view below unless a unit or
        // range is appended.
        if(selectedProduct!!.price == "0"){
            price = ""
        }else {
            price =  "${getString(R.string.text_idr)} ${Util.amountAdapterBig(selectedProduct!!.price)}"
        }
        // discount and packet must be non-null here, or the unwrap throws.
        val hasDiscount = selectedProduct!!.discount!! > 0;

        val isPacket = selectedProduct!!.packet!! == 1;
        var isMaterial = false
        if(selectedProduct!!.product_type_id != null){
            isMaterial = selectedProduct!!.product_type_id == 2
        }

        var priceUnit =if(selectedProduct!!.unit != null){
            " /${selectedProduct!!.unit!!.name}";
        } else "";

        if(hasDiscount){
            var minPurchase = "1";
            var priceNormal = selectedProduct!!.normal_price;
            if(isPacket){
                if(selectedProduct!!.min_purchase != null){
                    // A null or "0" min_purchase falls back to "1", so the multiplication never
                    // zeroes the price.
                    if(!selectedProduct!!.min_purchase.equals("0")){
                        minPurchase = selectedProduct!!.min_purchase!!;
                    }
                }

                // Packet prices are shown for the whole minimum purchase: price "5000" with
                // min_purchase "3" becomes "15000", labelled " / 3 <unit>".
                priceNormal = BigDecimal(priceNormal).multiply(BigDecimal(minPurchase)).toString();
                // Recomputed from the raw price, because the string built earlier already carries
                // the currency prefix and cannot be parsed.
                price = BigDecimal(selectedProduct!!.price).multiply(BigDecimal(minPurchase)).toString();
                priceUnit =if(selectedProduct!!.unit != null){
                    " / ${minPurchase} ${selectedProduct!!.unit!!.name}";
                } else "";
                price = "${getString(R.string.text_idr)}${Util.amountAdapterBig(price)}${priceUnit}";
            }else {
                price = "${price}${priceUnit}";
            }

            binding.priceNormal.visibility = View.VISIBLE;
            binding.discount.visibility = View.VISIBLE;
            binding.discount.text =
                "${"Diskon"}  ${Util.getNominalWithScale(selectedProduct!!.discount!!.toString())}%"
            binding.priceNormal.text = "Rp. ${Util.amountAdapterBig(priceNormal)}${priceUnit}";
            // OR keeps the view's existing paint flags while adding the strike-through.
            binding.priceNormal.setPaintFlags(binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            binding.priceNormal.visibility = View.GONE;
            binding.discount.visibility = View.GONE;
            if(!isMaterial){
                if(isPacket){
                    var minPurchase = "1";
                    var priceNormal = selectedProduct!!.price;
                    if(selectedProduct!!.min_purchase != null){
                        if(!selectedProduct!!.min_purchase.equals("0")){
                            minPurchase = selectedProduct!!.min_purchase!!;
                        }
                    }
                    val priceUnit =if(selectedProduct!!.unit != null){
                        " / ${minPurchase} ${selectedProduct!!.unit!!.name}";
                    } else "";

                    priceNormal = BigDecimal(priceNormal).multiply(BigDecimal(minPurchase)).toString();

                    price = "${getString(R.string.text_idr)}${Util.amountAdapterBig(priceNormal)}${priceUnit}";
                }else {
                    price = "${price}${priceUnit}";
                }
            }else {
                // Material products show a range from price to alt_price.
                price = "${price} - ${getString(R.string.text_idr)}${Util.amountAdapterBig(selectedProduct!!.alt_price)}${priceUnit}";
            }

        }

        // Type ids above 2 never show a price. Because of the short-circuit, product_type_id is
        // only unwrapped when price is non-empty.
        if(price == "" || selectedProduct!!.product_type_id!! > 2){
            binding.priceProduct.visibility = View.GONE
        }else {
            binding.priceProduct.visibility = View.VISIBLE
            binding.priceProduct.text = price

        }

        var imgUrl = "";
        if(selectedProduct!!.photo != null){
            imgUrl = Constants.IMG_URL + selectedProduct!!.photo!!.url
        }else {
            // When photo is null, photos must be non-null. An empty list leaves the URL empty.
            if(selectedProduct!!.photos!!.size > 0){
                imgUrl = Constants.IMG_URL + selectedProduct!!.photos!!.get(0).url
            }
        }

        Util.loadRoundedImageWithScale(
            this,
            imgUrl,
            binding.imageProduct,
            8,
            1,
            "",
            false,
            binding.imageProduct.width
        )

        // Scrolls so the newly shown preview is not hidden at the bottom.
        scrollDown()
    }

    fun openTempSelectedInvoice() {
        if (selectedProduct != null) {
            closeReply()
            closeTempSelectedProduct()
            closeTempSelectedImage()
        }

        binding.line21.visibility = View.VISIBLE


        // The first item's product stands for the whole invoice, so items must be non-empty.
        var product = selectedTransaction!!.items!!.get(0).product!!

        binding.layoutSelectedInvoice.visibility = View.VISIBLE
        binding.nameProductInvoice.text = product.title
        binding.noInvoice.text = selectedTransaction!!.code
        binding.statusInvoice.text = selectedTransaction!!.status!!.name
        // Total is value plus shipping and insurance: "100000" + "15000" + "2000" gives "117000".
        // Insurance is added only when shipping.price is non-null.
        var totalPrice = BigDecimal("0").add(BigDecimal(selectedTransaction!!.value)).toString()
        if(selectedTransaction!!.shipping != null){
            if(selectedTransaction!!.shipping!!.price != null){
                if (!selectedTransaction!!.shipping!!.price.equals("0")) {
                    totalPrice =
                        totalPrice.toBigDecimal().add(BigDecimal(selectedTransaction!!.shipping!!.price)).toString()
                }
                if (!selectedTransaction!!.shipping!!.ins_price.equals("0")) {
                    totalPrice =
                        totalPrice.toBigDecimal().add(BigDecimal(selectedTransaction!!.shipping!!.ins_price)).toString()
                }
            }
        }

        binding.totalPriceInvoice.text = getString(R.string.text_idr) + Util.amountAdapterBig(totalPrice)
        binding.dateInvoice.text = Util.convertDate(
            selectedTransaction!!.created_at,
            Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF4
        )
        val imgUrl =
            if (product.photo != null) Constants.IMG_URL + product.photo!!.url else ""
        Util.loadRoundedImageWithScale(
            this,
            imgUrl,
            binding.imageProductInvoice,
            8,
            1,
            "",
            false,
            binding.imageProductInvoice.width
        )

        scrollDown()
    }

}
