package id.ixdanex.app.module.revamp.home

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import id.ixdanex.app.adapter.AdapterHomePartnerRevamp
import id.ixdanex.app.adapter.AdapterNewsHorizontal
import id.ixdanex.app.model.schema.ResponseGetFriendSuggestionSchema
import id.ixdanex.app.model.schema.news.NewsSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows friend suggestions and a short list of news or articles. Each section stays hidden until
 * its own request returns usable data, and any failure leaves it hidden.
 */
class NewIxdanexBusinessFragment : Fragment(), InitializerUi {

    /**
     * Holding each call allows it to be cancelled. A cancelled call ends in onFailure, and the
     * handlers there ignore it.
     */
    private var callbackGetFriendSuggestion: Call<ResponseGetFriendSuggestionSchema>? = null
    private var callbackGetNewsData: Call<NewsSchema>? = null

    private var fragment: NewHomeRevampFragment?=null
    private lateinit var activity:NewHomeRevampActivity

    private var offset: Int = 0
    private var token: String? = null
    /**
     * This value is read when the request is built and again in the callbacks. Changing it while a
     * request is in flight changes which empty-state wording appears.
     */
    var news_type_id: Int = 2


    companion object {
        fun newInstance(): NewIxdanexBusinessFragment {
            return NewIxdanexBusinessFragment()
        }
    }

    fun getFriendSuggestion(newToken:String?) {
        try {
            // The section is hidden before the request starts, so an earlier result stays hidden
            // until this response succeeds. The try covers a binding that is already gone.
            binding!!.layoutFriendRecommendation.visibility = View.GONE
        } catch (ignored: Exception) {
        }

        // Passing null reuses the token from the previous call.
        token = if (newToken != null) newToken else token

        try {
            callbackGetFriendSuggestion =
                service!!.getFriendSuggestion("bearer $token", null, 0, 10)
            callbackGetFriendSuggestion!!.enqueue(object : Callback<ResponseGetFriendSuggestionSchema?> {
                override fun onResponse(
                    call: Call<ResponseGetFriendSuggestionSchema?>,
                    response: Response<ResponseGetFriendSuggestionSchema?>
                ) {
                    if (response.isSuccessful) {
                        val dataResponse = response.body()!!
                        try {
                            if (dataResponse.statusCode != null && dataResponse.statusCode == 200) {
                                val data_response = dataResponse.data
                                if (data_response != null) {
                                    if (data_response.size != 0) {
                                        // The old items are cleared before adding, so repeated
                                        // calls do not duplicate entries. This only happens when
                                        // the response has at least one item.
                                        adapter_friend.clear()

                                        var isFirst = true
                                        for (datum in data_response) {
                                            val adapterHomePartnerRevamp = AdapterHomePartnerRevamp(
                                                activity as Context)
                                            adapterHomePartnerRevamp.setId(datum.friend_id)
                                            adapterHomePartnerRevamp
                                                .setMutual_id(datum.mutual_friend)
                                            adapterHomePartnerRevamp
                                                .setUsername(datum.user?.username)
                                            adapterHomePartnerRevamp.setName(datum.user?.name)
                                            // A failure reading the mutual fields or the login
                                            // user is ignored, and the item is still added.
                                            try {
                                                adapterHomePartnerRevamp.setConfirmed(
                                                    datum.user?.mutual
                                                        ?.confirmed)
                                                adapterHomePartnerRevamp.setInitiator_id(
                                                    datum.user?.mutual
                                                        ?.initiator_id)
                                                adapterHomePartnerRevamp.setLoginUser(
                                                    activity.loginUser)
                                            } catch (ignored: Exception) {
                                            }
                                            // A null user or photo list throws here, outside the
                                            // inner try. The outer catch then hides the whole
                                            // section. If there are several type-1 photos, the
                                            // last one wins.
                                            for (image in datum.user?.photos!!) {
                                                if (image.user_photo_type_id == 1L) {
                                                    adapterHomePartnerRevamp.setPhoto(image.url)
                                                    adapterHomePartnerRevamp
                                                        .setSignature_profile(image.updated_at)
                                                }
                                            }
                                            if (datum.user != null) {
                                                if (datum.user!!.address != null) {
                                                    adapterHomePartnerRevamp
                                                        .setLocation(datum.user!!.address!!.regency
                                                            ?.name)
                                                }

                                                var role = ""
                                                if (datum.user!!.newrole != null) {
                                                    try {
                                                        if (datum.user!!.newrole!!.size != 0) {
                                                            // Roles are joined with ", " and nothing follows the
                                                            // last one. For example, roles A and B give "A, B".
                                                            for (newroleDatum in datum.user!!.newrole!!) {
                                                                // Position is checked with lastIndexOf, which
                                                                // compares by equality. An earlier element equal to
                                                                // the final one also counts as final and gets no
                                                                // separator.
                                                                if (datum.user!!.newrole!!
                                                                        .lastIndexOf(newroleDatum) == datum.user!!
                                                                        .newrole!!.size - 1
                                                                ) {
                                                                    role += newroleDatum!!.detail
                                                                        ?.name
                                                                } else {
                                                                    role += "${newroleDatum!!.detail
                                                                        ?.name}, "
                                                                }
                                                            }
                                                        }
                                                    } catch (ignored: Exception) {
                                                    }

                                                    adapterHomePartnerRevamp.setRole(role)
                                                }
                                            }

                                            // Only the first item gets the first flag.
                                            if (isFirst) {
                                                adapterHomePartnerRevamp.setFirst(true)
                                                isFirst = false
                                            }
                                            // The same lastIndexOf rule applies here. An item
                                            // equal to the final one is also flagged last.
                                            if (data_response.lastIndexOf(datum) == data_response
                                                    .size - 1
                                            ) {
                                                adapterHomePartnerRevamp.setLast(true)
                                            }

                                            adapter_friend.add(adapterHomePartnerRevamp)
                                        }

                                        binding!!.layoutFriendRecommendation.visibility = View.VISIBLE
                                    } else {
                                        binding!!.layoutFriendRecommendation.visibility = View.GONE
                                    }
                                } else {
                                    binding!!.layoutFriendRecommendation.visibility = View.GONE
                                }
                            } else {
                                binding!!.layoutFriendRecommendation.visibility = View.GONE
                            }
                        } catch (ignored: Exception) {
                            binding!!.layoutFriendRecommendation.visibility = View.GONE
                        }
                    } else {
                        try {
                            binding!!.layoutFriendRecommendation.visibility = View.GONE
                        } catch (ignored: Exception) {
                        }
                    }
                }

                override fun onFailure(
                    call: Call<ResponseGetFriendSuggestionSchema?>,
                    t: Throwable
                ) {
                    // A cancelled call shows no snackbar and does not touch the layout.
                    if (!call.isCanceled) {
                        try {
                            binding!!.layoutFriendRecommendation.visibility = View.GONE

                            activity.showCustomSnackbar(
                                activity as Context,
                                binding!!.root as View,
                                "" + Util.parseFailure(activity as Context, t),
                                true,
                                10
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                }
            })
        } catch (ignored: Exception) {
        }
    }

    fun getNewsData() {
        try {
            // Only the spinner is shown while loading. If data comes back null, the list, the
            // button and the not-found view all stay hidden.
            binding!!.progressBarLatestNews.visibility = View.VISIBLE
            binding!!.revListLatestNews.visibility = View.GONE
            binding!!.buttonShowAllLatestNews.visibility = View.GONE
            binding!!.layoutLatestNewsNotFound.visibility = View.GONE
        } catch (ignored: Exception) {
        }

        // A guest request sends no auth header.
        val bearerToken: String? = if (activity.isLoggedIn())  {
            "bearer $token"
        } else {
            null
        }

        // Each request asks for 4 items starting at offset.
        callbackGetNewsData = service!!.getNewsData(bearerToken, news_type_id, offset, 4)
        if (callbackGetNewsData != null) {
            callbackGetNewsData!!.enqueue(object : Callback<NewsSchema?> {
                override fun onResponse(
                    call: Call<NewsSchema?>,
                    response: Response<NewsSchema?>
                ) {
                    try {
                        binding!!.progressBarLatestNews.visibility = View.GONE
                    } catch (ignored: Exception) {
                    }

                    if (response.isSuccessful) {
                        val dataResponse = response.body()
                        // Any status other than 200 shows the not-found state.
                        if (dataResponse!!.statusCode == 200) {
                            var data_response = dataResponse.data
                            if (data_response != null) {
                                val data = data_response.result
                                try {
                                    if (data.size != 0) {
                                        // Items are cleared only when the result has at least one
                                        // entry. An empty result keeps the old items but hides the
                                        // list.
                                        adapter_news.clear()
                                        for (datum in data) {
                                            val adapterNewsHorizontal = AdapterNewsHorizontal(activity as Context)
                                            adapterNewsHorizontal.setId(datum.id)
                                            adapterNewsHorizontal.setTitle(datum.title)
                                            adapterNewsHorizontal.setPhoto(datum.photo)
                                            adapterNewsHorizontal.setSignature(datum.created_at)
                                            adapterNewsHorizontal.setSource(datum.source)
                                            adapterNewsHorizontal.setSlug(datum.slug)
                                            adapterNewsHorizontal.setNews_type_id(datum.news_type_id)
                                            adapter_news.add(adapterNewsHorizontal)
                                        }

                                        binding!!.revListLatestNews.visibility = View.VISIBLE
                                        binding!!.buttonShowAllLatestNews.visibility = View.VISIBLE
                                        binding!!.layoutLatestNewsNotFound.visibility = View.GONE
                                    } else {
                                        binding!!.revListLatestNews.visibility = View.GONE
                                        binding!!.buttonShowAllLatestNews.visibility = View.GONE
                                        binding!!.layoutLatestNewsNotFound.visibility = View.VISIBLE

                                        // Type 1 gets the news wording; every other type gets the
                                        // article wording.
                                        if (news_type_id == 1) {
                                            binding!!.textNotFound.text = "Belum terdapat berita"
                                        } else {
                                            binding!!.textNotFound.text = "Belum terdapat artikel"
                                        }

                                        // This returns before the height adjustment below, so the
                                        // spinner keeps its last size.
                                        return
                                    }
                                } catch (ignore: Exception) {
                                    // An unexpected error hides the whole news section, not just
                                    // the list.
                                    binding!!.layoutLatestNewsArticle.visibility = View.GONE
                                    return
                                }

                                // Button height is measured after layout and added to the list height
                                var heightButton = 0
                                try {
                                    // The height is only known after layout. It is assigned in
                                    // this posted runnable and read in the list's runnable, so
                                    // this post must stay ahead of the list's post.
                                    binding!!.buttonShowAllLatestNews.post {
                                        try {
                                            heightButton = binding!!.buttonShowAllLatestNews.height
                                        } catch (ignored: Exception) {
                                        }
                                    }
                                } catch (ignored: Exception) {
                                }

                                try {
                                    binding!!.revListLatestNews.post {
                                        try {
                                            val heightList = binding!!.revListLatestNews.height
                                            // The spinner is sized to cover the list plus the
                                            // button, so the next load fills the same space. For
                                            // example, a 600 px list and a 48 px button give 648
                                            // px.
                                            binding!!.progressBarLatestNews.layoutParams.height = heightList + heightButton
                                            binding!!.progressBarLatestNews.requestLayout()
                                        } catch (ignored: Exception) {
                                        }
                                    }
                                } catch (ignored: Exception) {
                                }
                            }
                        } else {
                            try {
                                binding!!.revListLatestNews.visibility = View.GONE
                                binding!!.buttonShowAllLatestNews.visibility = View.GONE
                                binding!!.layoutLatestNewsNotFound.visibility = View.VISIBLE

                                if (news_type_id == 1) {
                                    binding!!.textNotFound.text = "Belum terdapat berita"
                                } else {
                                    binding!!.textNotFound.text = "Belum terdapat artikel"
                                }
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }

                // As with suggestions, a cancelled call changes nothing. Other failures show the
                // not-found state without a snackbar.
                override fun onFailure(call: Call<NewsSchema?>, t: Throwable) {
                    if (!call.isCanceled) {
                        try {
                            binding!!.revListLatestNews.visibility = View.GONE
                            binding!!.buttonShowAllLatestNews.visibility = View.GONE
                            binding!!.layoutLatestNewsNotFound.visibility = View.VISIBLE

                            if (news_type_id == 1) {
                                binding!!.textNotFound.text = "Belum terdapat berita"
                            } else {
                                binding!!.textNotFound.text = "Belum terdapat artikel"
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }
            })
        }
    }
}
