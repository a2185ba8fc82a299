package id.ixdanex.app.module.home.forum

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.api.APIGoogleYoutubeHelper
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.net.URLEncoder
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailThreadActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {
    private var callbackGetYoutubeInformation: Call<OembedSchema>? = null
    private var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackBlockUser: Call<GeneralSchema>? = null
    var dataInformation: OembedSchema? = null

    private var youtube_url: String? = null
    private var token: String? = null
    lateinit var serviceYoutube: APIGoogleYoutubeHelper


    override fun onMethodCallback(type: String) {

    }

    /**
     * Scans text for URLs and returns the video ID of the first one that matches the YouTube
     * pattern, storing that URL in youtube_url. When that URL has no recognisable ID, null is
     * returned but youtube_url stays set. Null or URL-free text gives null.
     */
    fun getYoutubeUrl(text: String?): String? {
        if (text != null) {
            val p = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE)
            val m = p.matcher(text)

            // URL Youtube
            val youtubeUrl = "^(http(s)?:\\/\\/)?((w){3}.|m.)?youtu(be|.be)?(\\.com)?\\/.+"
            val pattern = youtubeUrl.toRegex()

            // Only the first YouTube match counts; later links in the same text are never
            // examined.
            while (m.find()) {
                val url = text.substring(m.start(0), m.end(0))
                if (url.matches(pattern)) {
                    youtube_url = url

                    val regex = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"

                    val matcher = Pattern.compile(regex).matcher(url)
                    val videoId = if (matcher.find()) {
                        matcher.group()
                    } else {
                        null
                    }

                    return videoId
                }
            }
            return null
        }
        return null
    }

    fun blockUser(user_id: Long) {
        showLoading()

        val dataSchema = UserIdSchema()
        dataSchema.user_id = user_id

        callbackBlockUser = getService().blockUser("bearer $token", dataSchema)
        callbackBlockUser?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val result = response.body()!!

                    when (result.statusCode) {
                        200 -> {
                            showCustomSnackbar(this@DetailThreadActivity, binding.root, result.message.toString(), false, 10) // Custom snackbar
                        }
                        else -> showCustomSnackbar(this@DetailThreadActivity, binding.root, result.message.toString(), true, 10) // Custom snackbar
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                // A cancelled call leaves the dialog and snackbar alone, so nothing is shown for a
                // request that was deliberately dropped.
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())

                    showCustomSnackbar(this@DetailThreadActivity, binding.root, Util.parseFailure(this@DetailThreadActivity, t).toString(), true, 10) // Custom snackbar
                }
            }
        })
    }

    /**
     * Fetches the user's subscription before opening the editor, because EditThreadActivity
     * receives the premium and payment flags as extras.
     */
    fun getMySubscription(detailThread: ThreadDetail?){
        showLoading()

        callbackGetSubscription = getService().getMySubscription("bearer " + token)
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val result = response.body()!!

                    when (result.statusCode) {
                        200 -> {
                            var plan_tier_id : Long = 0
                            var isPremium = false
                            var isWaitingPayment = false

                            // Without subscription data, plan_tier_id stays 0 and both flags stay
                            // false, and the editor still opens.
                            if (result.data != null){
                                if (result.data!!.plan_tier != null){
                                    if (result.data!!.plan_tier!!.id != null){
                                        plan_tier_id = result.data!!.plan_tier!!.id!!
                                    }
                                }

                                // Transaction status 4 sets isPremium, while 2 and 3 both set
                                // isWaitingPayment. Any other status, or a missing transaction,
                                // leaves both flags false. The branches are exclusive, so the two
                                // flags are never both true.
                                if (result.data!!.transaction != null && result.data!!.transaction!!.transaction_status_id != null && result.data!!.transaction!!.transaction_status_id == 4){
                                    isPremium = true
                                }else if (result.data!!.transaction != null && result.data!!.transaction!!.transaction_status_id != null && result.data!!.transaction!!.transaction_status_id == 2){
                                    isWaitingPayment = true
                                }else if (result.data!!.transaction != null && result.data!!.transaction!!.transaction_status_id != null && result.data!!.transaction!!.transaction_status_id == 3){
                                    isWaitingPayment = true
                                }
                            }

                            val intent = Intent(this@DetailThreadActivity, EditThreadActivity::class.java)
                            intent.putExtra("detail_thread", detailThread as Serializable?)
                            intent.putExtra("isPremium", isPremium)
                            intent.putExtra("isWaitingPayment", isWaitingPayment)
                            intent.putExtra("plan_tier_id", plan_tier_id)
                            // The editor's result comes back through CODE_EDIT.
                            startActivityForResult(intent, CODE_EDIT)
                        }
                        else -> showCustomSnackbar(this@DetailThreadActivity, binding.root, getString(R.string.text_failed_get_data), true, 10) // Custom snackbar
                    }
                } else {
                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())

                    showCustomSnackbar(this@DetailThreadActivity, binding.root, "" + Util.parseFailure(this@DetailThreadActivity, t), true, 10) // Custom snackbar
                }
            }
        })
    }

    fun getYoutubeInfo(youtubeUrl : String){
        try {
            // The YouTube URL is encoded because it is sent as a value inside another request. Any
            // encoding error is swallowed by the outer catch.
            val urlEncodeYoutube = URLEncoder.encode(youtubeUrl, "UTF-8")

            callbackGetYoutubeInformation =  serviceYoutube.getYoutubeInformation(urlEncodeYoutube, "json")
            callbackGetYoutubeInformation!!.enqueue(object : Callback<OembedSchema>{
                override fun onResponse(call: Call<OembedSchema>, response: Response<OembedSchema>) {
                    if (response.isSuccessful) {
                        dataInformation = response.body()

                        if (dataInformation != null){
                            val imgYoutube = dataInformation?.thumbnail_url
                            try {
                                if (!Util.isTextEmpty(imgYoutube)){
                                    binding.layoutImageYoutube.visibility = View.VISIBLE

                                    val display = Util.getDisplay(this@DetailThreadActivity)
                                    val dWidth = display!!.widthPixels.toDouble()
                                    // The thumbnail height keeps a 1280:768 ratio to the screen
                                    // width. For example, 1080 px wide gives 1080 / 1280 * 768 =
                                    // 648 px.
                                    val dHeight = dWidth / 1280 * 768

                                    // These casts require the parents to be a LinearLayout and a
                                    // RelativeLayout. A different parent throws, and the catch
                                    // below silently skips the thumbnail.
                                    val linearLayoutParams = binding.layoutImageYoutube.layoutParams as LinearLayout.LayoutParams
                                    val relativeLayoutParams = binding.imageYoutube.layoutParams as RelativeLayout.LayoutParams
                                    relativeLayoutParams.height = dHeight.toInt()
                                    linearLayoutParams.height = dHeight.toInt()

                                    // The current time is passed as the last argument, so every
                                    // call supplies a different value.
                                    Util.loadImage(this@DetailThreadActivity, "$imgYoutube", binding.imageYoutube, 1, System.currentTimeMillis().toString() + "")
                                }
                            }catch (e : Exception){
                                // do nothing
                            }
                        }
                    }
                }

                // Failures are ignored, and the thumbnail layout keeps whatever visibility it had.
                override fun onFailure(call: Call<OembedSchema>, t: Throwable) {

                }
            })
        }catch (e : Exception){
            // Do nothing
        }
    }
}
