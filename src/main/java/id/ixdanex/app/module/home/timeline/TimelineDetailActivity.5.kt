package id.ixdanex.app.module.home.timeline

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.location.Geocoder
import android.view.View
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.TimelineDetail
import id.ixdanex.app.model.TimelineLocation
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Util
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale

class TimelineDetailActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    private var data_timeline: TimelineDetail? = null
    private var name: String? = null
    private var base64_photo: String? = null

    private var EDIT_TIMELINE = 100

    fun loadPhotoProduct(){
        // Every optional view is hidden first, so only the ones the current product needs become
        // visible again.
        binding.layoutProduct.visibility = View.GONE
        binding.labelGrosir.visibility = View.GONE
        binding.priceNormal.visibility = View.GONE
        binding.discount.visibility = View.GONE
        if (data_timeline?.product?.size != 0) {
            binding.layoutProduct.visibility = View.VISIBLE
            val product = data_timeline?.product?.get(0)!!
            val detail = product.detail
            binding.nameProduct.text = Util.checkSensored(detail.title)
            if (detail.product_type_id == 2) {
                binding.labelGrosir.visibility = View.VISIBLE

                val unit1 = detail.unit?.name
                // Both prices must be non-null for wholesale products, or the !! throws.
                val price = detail.price!!.toLong()
                val altPrice = detail.alt_price!!.toLong()
                // For wholesale products a zero price means "not set". Both set shows a range, one
                // set shows only that one, and neither shows a dash.
                if (price != 0L && altPrice != 0L) {
                    binding.priceProduct.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig("$price")} - ${Util.amountAdapterBig("$altPrice")}/$unit1"
                } else if (altPrice != 0L) {
                    binding.priceProduct.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig("$altPrice")}/$unit1"
                } else if (price != 0L) {
                    binding.priceProduct.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig("$price")}/$unit1"
                } else {
                    binding.priceProduct.text = "${getString(R.string.text_idr)} - /$unit1"
                }

            } else {

                var packet = false
                binding.labelGrosir.visibility = View.GONE

                val having_discount = detail.discount!! > 0
                var product_price =
                    getString(R.string.text_idr) + Util.amountAdapterBig(detail.price)
                var unit = ""
                if (detail.unit != null) {
                    unit = " / " + detail.unit?.name
                }

                // Packet products are priced for the minimum purchase quantity
                var amount = "1"
                if (detail.packet == 1) {
                    packet = true

                    // A missing or "0" min_purchase falls back to "1", so the multiplication never
                    // zeroes the price.
                    amount = if (detail.min_purchase != null) {
                        if (detail.min_purchase != "0") {
                            detail.min_purchase!!
                        } else {
                            "1"
                        }
                    } else {
                        "1"
                    }

                    // A packet is priced for the whole minimum purchase. For example, price 5000
                    // with min_purchase "3" shows 15000, and the unit becomes " /3 <unit name>".
                    val decPrice = BigDecimal(detail.price).multiply(BigDecimal(amount))
                    product_price =
                        getString(R.string.text_idr) + Util.amountAdapterBig(decPrice.toString())
                    if (detail.unit != null) {
                        unit = " /" + Util.amountAdapterBig(amount) + " " + detail.unit?.name
                    }

                }

                if (having_discount) {
                    product_price += unit
                    var normal_price = detail.normal_price
                    if (packet) {
                        // The normal price is scaled by the same amount, so the struck-through and
                        // discounted figures cover the same quantity.
                        normal_price = BigDecimal(detail.normal_price).multiply(
                            BigDecimal(amount)
                        ).toString()
                    }
                    binding.priceNormal.visibility = View.VISIBLE
                    binding.discount.visibility = View.VISIBLE
                    binding.discount.text = "Diskon  " + Util.getNominal(detail.discount!!.toInt().toString()) + "%"
                    binding.priceNormal.text = "Rp " + Util.amountAdapterBig(normal_price) + unit
                    // OR-ing keeps the existing paint flags and adds strike-through.
                    binding.priceNormal.paintFlags =
                        binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    product_price += unit
                    binding.priceNormal.visibility = View.GONE
                    binding.discount.visibility = View.GONE
                }

                binding.priceProduct.text = product_price

            }

            var photoUrl = ""
            var photoUpdatedAt = ""
            if (detail.photo != null) {
                photoUrl = "${detail.photo?.url}"
                photoUpdatedAt = "${detail.photo?.updated_at}"
            }
            Util.loadRoundedImage(
                this,
                Constants.IMG_URL + photoUrl,
                binding.photoProduct,
                4,
                1,
                photoUpdatedAt
            )
        }
    }
    fun getGoogleMapThumbnail(dataLoc: TimelineLocation) {
        // The coordinates serve as both map center and marker. %2c%20 is an encoded comma and
        // space, and %7C is an encoded "|" separating marker style from position.
        val url = ("https://maps.googleapis.com/maps/api/staticmap?center="
                + dataLoc.lat + "%2c%20" + dataLoc.lng + "&"
                + "markers=color:red" + "%7C" + dataLoc.lat + "," + dataLoc.lng
                + "&zoom=17&size=500x400&scale=2&key=" + Util.getTmpString())
        Util.loadImage(this, url, binding.mapLocation, 1, "")

        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            // Only one address is requested. An IOException is caught, so the map thumbnail still
            // shows when lookup fails.
            val addresses = geocoder.getFromLocation(dataLoc.lat, dataLoc.lng, 1)

            // The name and address views are updated only when at least one address comes back.
            // Otherwise they keep their previous content.
            if (addresses != null && addresses.size > 0) {
                val alamat = addresses[0].getAddressLine(0).toString()
                val kota = addresses[0].locality
                val negara = addresses[0].adminArea

                if (!Util.isTextEmpty(dataLoc.name)) {
                    binding.locationName.visibility = View.VISIBLE
                    binding.locationName.text = "" + dataLoc.name
                } else {
                    binding.locationName.visibility = View.GONE
                }

                binding.locationDetail.text = alamat
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker hands over its image through Realm rather than the Intent. Only the
                // first stored row is used.
                val images = realm.where(BitmapTempBase64::class.java)
                    .findAll()
                if (images.size != 0) {
                    base64_photo = images[0]!!.base64

                    val bmp = ImagePickerHelper.convertBitmapFromBase64(base64_photo!!)
                    Util.loadRoundedImage(this, bmp, binding.imageComment, 10, 1, "")

                    checkBase64Photo()
                    checkSendable()

                    // All temporary rows are removed after reading, so a later pick cannot reuse
                    // this image.
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.commitTransaction()
                }
            }
        } else if (requestCode == EDIT_TIMELINE) {
            if (resultCode == Activity.RESULT_OK) {
                // The detail is reloaded after a successful edit, so the screen shows the changed
                // timeline.
                requestData()
            }
        }
    }
}
