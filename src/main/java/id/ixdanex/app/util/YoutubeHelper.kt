/*
 * Checks and parses YouTube links, fetches video details as an OembedSchema through Retrofit, and
 * hands the result to the screen named by type. The constructor picks a base URL from apiType and
 * builds the service. getYoutubeInfo sets isRequested and enqueues the call. On success it stores
 * dataInformation and calls setDataYoutube, which casts the activity to the screen class for type
 * and passes the data on. isRequested goes back to false on failure, but stays true after a
 * successful response.
 */
package id.ixdanex.app.util

import android.widget.Toast

import id.ixdanex.app.R
import id.ixdanex.app.api.APIGoogleYoutubeHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.module.home.training.DetailTrainingActivity
import id.ixdanex.app.module.inbox.chatSocial.AttachmentProductDetailActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.profile.product.CreateProductNewActivity
import id.ixdanex.app.module.profile.product.UpdateProductNewActivity

import java.net.URLEncoder
import java.util.regex.Pattern

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * type selects the receiving screen (0 create product, 1 update product, 2 product detail, 3
 * attachment product detail, 4 training detail), and the activity passed in must be that class.
 * apiType 1 or 2 selects a base URL, and any other value gives an empty one.
 */
class YoutubeHelper(_activity: BaseActivity, _type: Int, apiType: Int = 1) {

    var type = 0
    var isRequested = false
    var activity: BaseActivity
    var service: APIGoogleYoutubeHelper

    var dataInformation: OembedSchema? = null
    var callbackGetYoutubeInformation: Call<OembedSchema>? = null

    init {
        type = _type
        activity = _activity
        val selected_type = when (apiType) {
            1 -> {
                Constants.GOOGLE_YOUTUBE_API
            }
            2 -> {
                Constants.GOOGLE_YOUTUBE_GOOGLEAPI
            }
            else -> {
                ""
            }
        }
        // The !! throws NullPointerException if the helper returns no service.
        service = Util.getAPIHelperyoutubeUrl(activity, selected_type)!!
    }

    fun isYoutubeUrl(youTubeURl: String): Boolean {
        val pattern = "^(http(s)?:\\/\\/)?((w){3}.|m.)?youtu(be|.be)?(\\.com)?\\/.+"
        return if (!youTubeURl.isEmpty() && youTubeURl.matches(pattern.toRegex())) {
            true
        } else false
    }

    fun checkVideoURL(url_video: String): Boolean {
        try {
            // Characters 13 to 15 are ".be" only for links starting exactly with the https
            // youtu.be prefix; any other link must contain "v=". A string shorter than 16
            // characters throws, and the method returns false.
            val checkURL = url_video.substring(13, 16)
            return if (checkURL.equals(".be", ignoreCase = true)) {
                true
            } else getIndex(url_video) != -1
        } catch (E: IndexOutOfBoundsException) {
            return false
        }
    }

    /**
     * A type outside 0 to 4 does nothing. A type that does not match the activity's class makes
     * the cast throw ClassCastException.
     */
    fun setDataYoutube() {
        if (type == 0) {
            (activity as CreateProductNewActivity?)!!.setDataYoutube(dataInformation)
        } else if (type == 1) {
            (activity as UpdateProductNewActivity?)!!.setDataYoutube(dataInformation)
        } else if (type == 2) {
            (activity as DetailProductActivity?)!!.setDataYoutube(dataInformation)
        } else if (type == 3) {
            (activity as AttachmentProductDetailActivity?)!!.setDataYoutube(dataInformation)
        } else if (type == 4) {
            (activity as DetailTrainingActivity?)!!.setDataYoutube(dataInformation)
        }
    }

    fun getYoutubeInfo(youtubeUrl: String) {
        isRequested = true
        Log.d("OkdataReq", "true:$youtubeUrl")

        // The link is URL-encoded because it is sent as a query parameter value.
        val youtubeUrl_enc = URLEncoder.encode(youtubeUrl, "UTF-8")

        callbackGetYoutubeInformation = service.getYoutubeInformation(youtubeUrl_enc, "json")
        callbackGetYoutubeInformation!!.enqueue(object : Callback<OembedSchema> {
            override fun onResponse(call: Call<OembedSchema>, response: Response<OembedSchema>) {
                if (response.isSuccessful) {
                    // A successful response with an empty body makes the !! throw.
                    dataInformation = response.body()!!
                    setDataYoutube()
                    Log.d("Okdata", response.body()!!.title)
                } else {
                    Log.d("OkdataReq", "false1")
                    isRequested = false
                }
            }

            override fun onFailure(call: Call<OembedSchema>, t: Throwable) {
                Log.d("OkdataReq", "false0")
                isRequested = false
            }
        })
    }

    fun getYoutubeId(youtubeUrl: String): String {
        var youtubeId = ""
        try {
            val checkURL = youtubeUrl.substring(13, 16)
            youtubeId = if (checkURL.equals(".be", ignoreCase = true)) {
                Log.e("URL_YOU", " => " + youtubeUrl.substring(17, 28))
                youtubeUrl.substring(17, 28)
            } else {
                Log.e("URL_YOU 2", " => " + getIndex(youtubeUrl))
                // Takes the 11 characters after "v=". If there is no "v=", the link is treated as
                // invalid.
                if (getIndex(youtubeUrl) == -1) throw IndexOutOfBoundsException()
                youtubeUrl.substring(getIndex(youtubeUrl) + 2, getIndex(youtubeUrl) + 13)
            }
        } catch (E: IndexOutOfBoundsException) {
            Toast.makeText(
                activity,
                activity.getString(R.string.text_please_input_valid_youtube_link),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Stays empty when parsing failed.
        return youtubeId
    }

    fun getVideothumbnail(youtubeId: String): String? {
        // Appends "vi/<id>/0.jpg" to the configured base, or to the built-in host when the
        // Constants value is null.
        return (Constants.standIn("youtube/") ?: "https://img.youtube.com/") + "vi/$youtubeId/0.jpg"
    }

    /**
     * Returns the start index of the first "v=" anywhere in the string, or -1 if there is none.
     */
    fun getIndex(x: String): Int {
        val p = Pattern.compile("v=")
        val m = p.matcher(x)
        return if (m.find()) {
            m.start()
        } else -1
    }
}
