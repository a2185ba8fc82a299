/*
 * Handles the oEmbed reply for a YouTube video. When type is 1 and a thumbnail URL came back, it
 * reveals the testimonial section, recolours the separator, sizes the thumbnail area from the
 * screen width and loads the image with rounded corners. A failed call, an unsuccessful response,
 * a null body, an empty thumbnail or any other type leaves the layout unchanged. Errors thrown
 * while the layout is being changed are swallowed, so some steps may already be applied when a
 * later one fails.
 */
package id.ixdanex.app.module.revamp.home

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import id.ixdanex.app.R
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * type picks the section to fill. Only 1, the testimonial section, is handled.
 */
class YoutubeInfoCallback(private val type : Int, private val fragment : NewIxdanexBusinessFragment) : Callback<OembedSchema> {
    /**
     * A network failure does nothing, so the testimonial section keeps whatever state it had.
     */
    override fun onFailure(call: Call<OembedSchema>, t: Throwable) {}

    override fun onResponse(call: Call<OembedSchema>, response: Response<OembedSchema>) {
        if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                val thumbnail = data.thumbnail_url
                try {
                    if (!Util.isTextEmpty(thumbnail)) {
                        if (type == 1) { //testimonial
                            //layout
                            fragment.binding.layoutTestimonial.visibility = View.VISIBLE
                            //separator
                            fragment.binding.separatorBottom.setBackgroundColor(fragment.resources.getColor(R.color.blue18))
                            //image
                            fragment.binding.layoutYoutubeImageTestimonial.visibility = View.VISIBLE
                            //height follows the screen width at a 1280:768 ratio
                            val dimensions = Util.getDisplay(fragment.activity)
                            // If getDisplay returns null, the !! throws. The catch below absorbs
                            // it, after the section has already been made visible.
                            val widthTmp = dimensions!!.widthPixels.toDouble()
                            // Example: a screen 1080 px wide gives 1080 / 1280 * 768 = 648 px.
                            val newWidth = (widthTmp / 1280) * 768
                            // These casts assume the parents are a LinearLayout and a
                            // RelativeLayout. If they are not, a ClassCastException skips the
                            // sizing and the image load.
                            val paramTestimonial = fragment.binding.layoutYoutubeImageTestimonial.layoutParams as LinearLayout.LayoutParams
                            val paramTestimonialChild = fragment.binding.youtubeImageTestimonial.layoutParams as RelativeLayout.LayoutParams
                            // The container and the image both get 32 dp less than the computed
                            // height. For example, at 2 px per dp, 648 - 64 = 584 px.
                            paramTestimonial.height = newWidth.toInt() - Util.convertDpToPx(32, fragment.activity)
                            paramTestimonialChild.height = newWidth.toInt() - Util.convertDpToPx(32, fragment.activity)
                            val imagePath = "" + thumbnail
                            Util.loadRoundedImage(fragment.activity,
                                imagePath,
                                fragment.binding.youtubeImageTestimonial,
                                8,
                                1,
                                "" + thumbnail)
                        }
                    }
                } catch (e: Exception) {}
            }
        }
    }

}
