package id.ixdanex.app.module.home.timeline

import android.view.View
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.AllFriend
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MentionUtil
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.SharedUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimelineDetailActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver,
    SuggestionsResultListener,
    SuggestionsVisibilityManager,
    AdapterMentionInterface {

    private var name: String? = null
    private var token: String? = null
    private var loginUser: User? = null

    private var callbackGetAllFriend: Call<AllFriendSchema>? = null

    private var adapter_mention: CustomAdapterMention? = null

    var all_friend_mention: ArrayList<MentionUserSpy> = ArrayList()

    fun requestAllFriendServer() {
        callbackGetAllFriend = service.getAllFriend(
            "bearer $token",
            "${loginUser?.username}",
            null,
            0, 1000
        )
        // The response is handled asynchronously. A failure, a non-200 status or an empty friend
        // list leaves all_friend_mention as it was.
        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    if (responseBody.statusCode != null) {
                        if (responseBody.statusCode == 200) {
                            if (responseBody.data.isNotEmpty()) {

                                SharedUtil.saveToDb(this@TimelineDetailActivity, "my_all_friend", responseBody.data)

                                // Only the sync-date write is guarded here, so an error while
                                // writing it still lets the list rebuild below.
                                try {
                                    val currentDate = Date()
                                    val currentDateStr =
                                        SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23).format(currentDate)
                                    Log.e("CheckUserFriend", " => Updating $currentDateStr")
                                    val last_sync_date = LastSyncDatePreference(this@TimelineDetailActivity)
                                    last_sync_date.updateData(
                                        currentDateStr,
                                        1
                                    )
                                } catch (ex: Exception) {}

                                // Cleared before the rebuild so repeated requests do not duplicate
                                // entries.
                                all_friend_mention.clear()
                                for (value: AllFriend in responseBody.data) {

                                    var url: String? = null
                                    var updated_at: String? = null
                                    if (value.user != null) {
                                        value.user?.run {
                                            // Only a photo with user_photo_type_id 1 is used.
                                            // Without one, url and updated_at stay null.
                                            this.photos.find {
                                                it.user_photo_type_id == 1
                                            }?.run {
                                                url = this.url
                                                updated_at = this.updated_at
                                            }
                                        }
                                    }
                                    // When user is null, the id becomes the string "null", because
                                    // toString on a null value returns it.
                                    val data = MentionUserSpy(
                                        value.user?.id.toString(),
                                        value.user?.name,
                                        value.user?.username,
                                        url, updated_at
                                    )

                                    all_friend_mention_origin.add(data)
                                    all_friend_mention.add(data)
                                }

                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Returns null when the token is null or not explicit, or when any step throws, for example
     * when a friend's name is null. An explicit token always yields a list, which may be empty.
     */
    fun getSuggestionFromData(queryToken: QueryToken?): ArrayList<MentionUserSpy?>? {

        var suggestion_mention: ArrayList<MentionUserSpy?> = ArrayList()
        try {
            if (queryToken != null) {
                if (queryToken.isExplicit) {

                    // Keywords are lowercased and names are lowercased before comparing, so
                    // matching ignores case.
                    val keywords = queryToken.keywords.toLowerCase()
                    // length = 2
                    val keywords_arr = keywords.split(" ")

                    for (value: MentionUserSpy in all_friend_mention) {

                        val query = value.name?.toLowerCase()
                        // A one-word name matches a two-keyword query when either keyword is a
                        // prefix of it. Otherwise only the first keyword is checked, so words
                        // after the second are never used.
                        if (query!!.indexOf(" ") == -1) {
                            if (keywords_arr.size == 2) {

                                if (query.startsWith(keywords_arr[0]) || query.startsWith(
                                        keywords_arr[1]
                                    )
                                ) {
                                    suggestion_mention.add(value)
                                }
                            } else {
                                if (query.startsWith(keywords_arr[0])) {
                                    suggestion_mention.add(value)
                                }
                            }
                        } else {
                            // A name with a space is split at its first space into first and last
                            // name. For "Budi Santoso", the query "bu sa" matches because each
                            // keyword prefixes its own part, while the single keyword "sa" matches
                            // the last name alone.
                            val firstName = value.name!!.substring(0, query.indexOf(" "))
                            val firstNameToLower = firstName.toLowerCase()
                            val lastName =
                                value.name!!.substring(query.indexOf(" ") + 1, value.name!!.length)
                            val lastNameToLower = lastName.toLowerCase()

                            if (keywords_arr.size == 2) {
                                if (firstNameToLower.startsWith(keywords_arr[0])) {
                                    if (lastNameToLower.startsWith(keywords_arr[1])) {
                                        suggestion_mention.add(value)
                                    }
                                }
                            } else {
                                if (firstNameToLower.startsWith(keywords_arr[0]) || lastNameToLower.startsWith(
                                        keywords_arr[0]
                                    )
                                ) {
                                    suggestion_mention.add(value)
                                }
                            }
                        }
                    }

                    return suggestion_mention
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    override fun onQueryReceived(queryToken: QueryToken): MutableList<String> {
        val buckets = mutableListOf<String>()
        val suggestions = MentionUtil.getSuggestionFromData(queryToken, all_friend_mention)
        // A null result becomes an empty list, so the adapter always receives a list.
        val suggestionMentionArrayList: ArrayList<MentionUserSpy?> =
            suggestions ?: ArrayList<MentionUserSpy?>()
        onReceiveSuggestionsResult(
            SuggestionsResult(queryToken, suggestionMentionArrayList),
            queryToken.tokenString.toString()
        )
        // Suggestions are delivered synchronously through onReceiveSuggestionsResult above, so the
        // returned bucket list stays empty.
        return buckets
    }

    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        // The bucket is the raw token string, so a token of one character, such as a lone trigger
        // sign, hides the panel instead of listing everyone.
        if (bucket.length > 1) {

            val suggestions = result.suggestions
            adapter_mention = CustomAdapterMention(this, result.suggestions, this)
            binding.revListMention.swapAdapter(adapter_mention, true)
            this.displaySuggestions(suggestions.size > 0)
        } else {
            this.displaySuggestions(false)
        }
    }

    override fun displaySuggestions(display: Boolean) {
        if (display) {
            binding.layoutSuggestion.visibility = View.VISIBLE
            binding.revListMention.visibility = View.VISIBLE

            adapter_mention?.let {
                // With more than three entries the panel height is set to 300dp. With three or
                // fewer, the height is left as it is.
                if (it.itemCount > 3) {
                    val heightInPixels = Util.convertDpToPx(300, this)

                    binding.layoutSuggestion.layoutParams.height = heightInPixels
                }
            }

        } else {
            binding.layoutSuggestion.visibility = View.GONE
            binding.revListMention.visibility = View.GONE
        }
    }

    /**
     * The list's visibility is the only state checked here, so it must stay in step with
     * displaySuggestions.
     */
    override fun isDisplayingSuggestions(): Boolean {
        return binding.revListMention.visibility == View.VISIBLE
    }

    override fun onMethodCallback(mention: MentionUserSpy) {
        binding.inputComment.insertMention(mention)
        // An empty adapter replaces the list so the old suggestions do not reappear with the next
        // query.
        binding.revListMention.swapAdapter(
            CustomAdapterMention(
                this,
                arrayListOf(),
                this
            ), true
        )
        displaySuggestions(false)
        // The trailing space ends the mention, so further typing is not read as part of it.
        binding.inputComment.text.append(" ")
        binding.inputComment.requestFocus()
    }

    private var youtube_url: String? = null
    fun getYoutubeUrl(text: String?): String? {

        var videoId: String? = null

        if (text != null) {
            val pattern =
                "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;\$()~_?\\+-=\\\\\\.&]*)"

            val p = Pattern.compile(
                pattern,
                Pattern.CASE_INSENSITIVE
            )
            val m = p.matcher(text)

            val urlReg = "^(http(s)?:\\/\\/)?((w){3}.|m.)?youtu(be|.be)?(\\.com)?\\/.+"
            val urlPattern = Regex(urlReg)

            while (m.find()) {
                val urlStr = text.substring(m.start(0), m.end(0))
                if (urlPattern.matches(urlStr)) {
                    youtube_url = urlStr
                    /*
                    * (?<=youtu.be/|watch\?v=|/videos/|embed\/) -> Digunakan untuk
                    * scan pattern "youtu.be/", "watch?v=", "/videos/", "embed/"
                    */
                    val pattern2 =
                        "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
                    val compiledPattern: Pattern = Pattern.compile(pattern2)
                    val matcher: Matcher = compiledPattern.matcher(urlStr)
                    if (matcher.find()) {
                        videoId = matcher.group() //Returns video ID.
                    }
                    // only the first YouTube link is used
                    break
                }
            }
        }

        return videoId
    }

    fun initVideoPlayer() {}
    fun handlingUrl() {}

    /**
     * Index 1 gives 20, the same as index * 20. Likewise 3 gives 60 and 0 gives 0.
     */
    fun loopIndex(index: Int): Int {
        return when (index) {
            1 -> {
                20
            }
            else -> index * 20
        }
    }

    override fun onMethodCallback(type: String) {
    }
}
