package id.ixdanex.app.module.revamp.home

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDemandShipping
import id.ixdanex.app.api.APIGoogleYoutubeHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingSchema
import id.ixdanex.app.model.schema.training.TrainingContentSchema
import id.ixdanex.app.model.training.TrainingContent
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewIxdanexBusinessFragment : Fragment(), InitializerUi {
    lateinit var activity : NewHomeRevampActivity

    private var fragment: NewHomeRevampFragment? = null

    // API
    private var token: String? = null
    private var callbackGetTotalDemandCount: Call<ResponseDemandProductSchema>? = null
    private var callbackGetDemandShipping: Call<GetDemandShippingSchema>? = null

    companion object {
        fun newInstance() = NewIxdanexBusinessFragment()
    }

    fun getTotalDemandCount() {
        try {
            // Hidden until a response with data arrives. Any exception is swallowed, so a missing
            // binding only skips this step.
            binding.layoutCreateDemandNow.visibility = View.GONE
        } catch (e: Exception) {

        }

        var tokenCredential: String? = null
        if (token != null) {
            val type = "bearer"
            tokenCredential = type + " " + token
        }
        // With no token, the credential is sent as null. Page 0 with size 1 is enough because only
        // the count is read.
        callbackGetTotalDemandCount = service.getDemandProduct(tokenCredential, null, false, 0, 1)
        callbackGetTotalDemandCount?.enqueue(object : Callback<ResponseDemandProductSchema> {
            override fun onResponse(call: Call<ResponseDemandProductSchema>, response: Response<ResponseDemandProductSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        // Fallback text without colour. It is used as is if the colour lookup
                        // throws, for example when the fragment has no context.
                        var textTotalDemand = "Total Permintaan: <b>" + " 0 Produk" + "</b>"

                        try {
                            val textTotal = "<b><span style=\'color : " + context!!.resources.getColor(R.color.colorPrimary) + "\'> " + "0 Produk" + "</span></b>"
                            textTotalDemand = "Total Permintaan: $textTotal"
                        } catch (e: Exception) {

                        }

                        if (result.data != null) {
                            try {
                                // Shown whenever data is present, even when count is null. In that
                                // case the text reads "0 Produk".
                                binding.layoutCreateDemandNow.visibility = View.VISIBLE
                                val data_demand_count = result.data!!
                                val count = data_demand_count.count
                                if (count != null) {
                                    val textTotal = "<b><span style=\'color : " + context!!.resources.getColor(R.color.colorPrimary) + "\'> " + Util.amountAdapterBig(count.toString()) + " Produk" + "</span></b>"
                                    textTotalDemand = "Total Permintaan: $textTotal"
                                }
                                binding.countDemand.text = Util.loadHtmlView(textTotalDemand, binding.countDemand)
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema>, t: Throwable) {
                if (!call.isCanceled) {

                }
            }
        })
    }

    /**
     * A null argument keeps the stored token. getTotalDemandCount also reads this token, so it
     * depends on a token having been stored here first.
     */
    fun getDemandShipping(newToken: String? = null) {
        if (newToken != null) {
            token = newToken
        }

        try {
            binding.layoutDemandShipping.visibility = View.GONE
        } catch (e: java.lang.Exception) {
        }

        val type = "bearer"
        // The token is interpolated as is, so a null token becomes the text "bearer null".
        // getTotalDemandCount sends null instead.
        val token_outh = "$type $token"
        callbackGetDemandShipping = service.getDemandShipping(token_outh, category_id = null, name = null, page = 0, size = 20)
        callbackGetDemandShipping?.enqueue(object : Callback<GetDemandShippingSchema> {
            override fun onResponse(call: Call<GetDemandShippingSchema>, response: Response<GetDemandShippingSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        // An empty or missing result leaves the adapter uncleared. The layout
                        // stays hidden from the step above.
                        if (result.data != null && result.data!!.result != null && result.data!!.result!!.size != 0) {
                            adapter_demand_shipping.clear()
                            // Taken once, so every entry in this response is checked against the
                            // same instant.
                            val date = Date()
                            for (temp in result.data!!.result!!) {
                                val itemAdapter = AdapterDemandShipping(activity)
                                itemAdapter.id = temp.id
                                itemAdapter.title = temp.product_name
                                itemAdapter.slug = temp.slug
                                itemAdapter.description = temp.description
                                itemAdapter.photo = temp.shipping_photo?.url
                                itemAdapter.signature = temp.shipping_photo?.updated_at
                                itemAdapter.user_id = temp.user_id
                                try {
                                    // Only set when logged in and the ids match. Otherwise the
                                    // adapter default stays.
                                    if (activity.isLoggedIn() && activity.loginUser?.id == temp.user_id) itemAdapter.isMyDemandShipping = true
                                } catch (e: Exception) {

                                }

                                // Only the first shipping_detail entry is used, and only when its
                                // packet has a name.
                                if (temp.shipping_detail != null && temp.shipping_detail!!.size != 0 && temp.shipping_detail!![0].shipping_packet?.name != null) {
                                    itemAdapter.demand_shipping_type = temp.shipping_detail!![0].shipping_packet?.name
                                    itemAdapter.demand_shipping_type_id = temp.shipping_detail!![0].shipping_packet?.id
                                }
                                itemAdapter.demand_shipping_category = temp.category?.name
                                itemAdapter.unit = temp.unit?.name
                                // A null weight leaves the adapter's default value.
                                if (temp.weight != null) itemAdapter.weight = temp.weight!!
                                itemAdapter.priority = temp.request_priority?.id
                                itemAdapter.source = temp.regency?.name
                                itemAdapter.destination = temp.d_regency?.name

                                var dateTime_added_is_lower = false
                                try {
                                    if (temp.expired_at != null) {
                                        val utc_waktu = Util.convertDate(temp.expired_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF13)
                                        val dateFormatimeA = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF13)
                                        val datetime_current = dateFormatimeA.format(date)
                                        val d1 = dateFormatimeA.parse(utc_waktu)
                                        val d2 = dateFormatimeA.parse(datetime_current)

                                        // An entry counts as expired only when now is strictly
                                        // after expired_at. Both times are formatted with
                                        // DATE_OUT_FORMAT_DEF13 and parsed back, so they are
                                        // compared only as precisely as that format allows. If
                                        // conversion or parsing throws, the entry stays unexpired
                                        // and is still shown.
                                        dateTime_added_is_lower = d2.after(d1)
                                        try {
                                            itemAdapter.isExpired = dateTime_added_is_lower
                                        } catch (e: Exception) {
                                        }
                                    }
                                } catch (e: Exception) {

                                }

                                // Expired entries are never added. Together with the stop at two
                                // below, five results whose first entry is expired show entries
                                // two and three.
                                if (dateTime_added_is_lower) continue

                                try {
                                    adapter_demand_shipping.add(itemAdapter)
                                    // The card shows at most two entries. Once two are added, the
                                    // rest of the response is ignored.
                                    if (adapter_demand_shipping.adapterItemCount == 2) break
                                } catch (e: java.lang.Exception) {
                                }
                            }
                            // Shown only when at least one unexpired entry was added.
                            if (adapter_demand_shipping.adapterItemCount > 0) {
                                binding.layoutDemandShipping.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetDemandShippingSchema>, t: Throwable) {

            }
        })
    }

    lateinit var serviceYoutube: APIGoogleYoutubeHelper
    private var callbackGetYoutubeInvoiceContent: Call<TrainingContentSchema>? = null
    private var callbackGetYoutubeInvoiceInformation: Call<OembedSchema>? = null
    var contentYoutubeInvoice: ArrayList<TrainingContent> = arrayListOf()
    var contentShowYoutubeInvoice: ArrayList<TrainingContent> = arrayListOf()

    /**
     * type 1 fills the training preview, and type 2 fills the category view and hides the video
     * player. Any other value only runs the request. All failures, including a null service, are
     * silent.
     */
    fun getYoutubeInfo(youtubeUrl: String, type: Int) {
        try {
            val youtubeService = Util.getAPIHelperyoutubeUrl(this@NewIxdanexBusinessFragment.activity as Context, Constants.GOOGLE_YOUTUBE_API)
            // Encoded because the URL is sent as a query value of the oEmbed request.
            val API = URLEncoder.encode(youtubeUrl, "UTF-8")
            val callbackGetYoutubeInformation = youtubeService!!.getYoutubeInformation(url = API, format = "json")
            callbackGetYoutubeInformation!!.enqueue(object : Callback<OembedSchema> {
                override fun onResponse(call: Call<OembedSchema>, response: Response<OembedSchema>) {
                    if (response.isSuccessful && response.body() != null) {
                        val infoYoutube = response.body()
                        if (type == 1) {
                            try {
                                binding?.trainingPreview?.layout_title_preview?.text = infoYoutube?.title
                                binding?.trainingPreview?.layout_training_thumbnail?.visibility = View.VISIBLE
                                Glide.with(context!!)
                                    .load(infoYoutube?.thumbnail_url)
                                    .apply(Util.requestGlide(context!!, binding?.trainingPreview?.layout_training_thumbnail, context, callback = false))
                                    .into(binding?.trainingPreview?.layout_training_thumbnail!!)
                            } catch (e: java.lang.Exception) {
                            }
                        } else if (type == 2) {
                            try {
                                binding?.trainingPreview?.layout_videoplayer?.visibility = View.GONE
                                binding?.nameProduct?.text = infoYoutube?.title
                                binding?.categoryView?.layout_thumbnail_youtube?.visibility = View.VISIBLE
                                Glide.with(context!!)
                                    .load(infoYoutube?.thumbnail_url)
                                    .apply(Util.requestGlide(context!!, binding?.categoryView?.layout_thumbnail_youtube, context, callback = false))
                                    .into(binding?.categoryView?.layout_thumbnail_youtube!!)
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<OembedSchema>, t: Throwable) {

                }
            })
        } catch (e: java.lang.Exception) {
        }
    }

    fun getYoutubeInvoiceContent() {
        contentYoutubeInvoice.clear()
        contentShowYoutubeInvoice.clear()

        // Only the first call on this instance sends a request, because nothing shown here sets
        // this field back to null. The two lists are cleared above this check, so every call still
        // empties them.
        if (callbackGetYoutubeInvoiceContent != null) return
        // The 5 matches the category requested below.
        youtubeHelper = YoutubeHelper(activity as BaseActivity, 5)
        binding.layoutYoutubeInvoice.visibility = View.GONE
        binding.indicatorCarouselYoutube.visibility = View.GONE
        callbackGetYoutubeInvoiceContent = service.getOnBoardingInvoiceYoutube(category = 5)
        callbackGetYoutubeInvoiceContent?.enqueue(object : Callback<TrainingContentSchema> {
            override fun onResponse(call: Call<TrainingContentSchema>, response: Response<TrainingContentSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        if (result.data != null) {
                            binding.layoutOnBoardingInvoice.visibility = View.VISIBLE
                            binding.buttonCreateInvoice.visibility = View.VISIBLE
                            // The list is replaced by the response list, not filled from it.
                            contentYoutubeInvoice = result.data!!
                            checkDataYoutubeInvoice()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<TrainingContentSchema>, t: Throwable) {
            }
        })
    }

    /**
     * index points into contentYoutubeInvoice. Responses can arrive in any order, so
     * contentShowYoutubeInvoice follows arrival order, not index order.
     */
    fun getYoutubeInvoiceInfo(youtubeUrl: String, index: Int) {
        val API = URLEncoder.encode(youtubeUrl, "UTF-8")
        callbackGetYoutubeInvoiceInformation = serviceYoutube.getYoutubeInformation(url = API, format = "json")
        callbackGetYoutubeInvoiceInformation!!.enqueue(object : Callback<OembedSchema> {
            override fun onResponse(call: Call<OembedSchema>, response: Response<OembedSchema>) {
                if (response.isSuccessful && response.body() != null) {
                    val infoYoutube = response.body()
                    // This item is changed in place, so the same object sits in both lists.
                    val dataContentTemp = contentYoutubeInvoice.get(index)
                    dataContentTemp.title = infoYoutube?.title
                    dataContentTemp.thumbnail = infoYoutube?.thumbnail_url
                    // Entries without a title are not shown, but checkDataYoutubeInvoice still
                    // runs after every successful response.
                    if (dataContentTemp.title != null) {
                        contentShowYoutubeInvoice.add(dataContentTemp)
                    }
                    checkDataYoutubeInvoice()
                }
            }

            override fun onFailure(call: Call<OembedSchema>, t: Throwable) {
            }
        })
    }
}
