package id.ixdanex.app.module.revamp.home

import android.view.View
import androidx.fragment.app.Fragment
import id.ixdanex.app.adapter.AdapterCommodityAndFood
import id.ixdanex.app.adapter.AdapterTutorialIxdanex
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.DemandCountSchema
import id.ixdanex.app.model.schema.IntervalBannerSchema
import id.ixdanex.app.model.schema.PopularCommoditySchema
import id.ixdanex.app.model.schema.rssYoutube.GetRssYoutubeSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntervalBannerPreference
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Home screen loaders: the YouTube tutorial feed, the interval banner,
// popular commodities and the demand count.
class NewIxdanexBusinessFragment : Fragment(), InitializerUi {
    /**
     * Must be set before any loader here runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: NewHomeRevampActivity

    private var token: String? = null

    /**
     * getRssYoutube treats a non-null value here as "already started".
     */
    private var callbackRssYoutube: Call<GetRssYoutubeSchema>? = null
    private var callbackIntervalBanner: Call<IntervalBannerSchema>? = null
    private var callbackGetPopularCommodity: Call<PopularCommoditySchema>? = null
    private var callbackGetDemandCount: Call<DemandCountSchema>? = null

    companion object {
        fun newInstance(): NewIxdanexBusinessFragment {
            return NewIxdanexBusinessFragment()
        }
    }



    fun getRssYoutube() {
        // Runs only while no feed call is stored; once one has been created, later calls return at
        // once without reloading the tutorials.
        if(callbackRssYoutube != null) return

        serviceRss = Util.getAPIHelperRssYoutube(
            activity,
            Constants.RSS_YOUTUBE
        )!!

        binding.layoutTutorialIxdanex.visibility = View.GONE
        callbackRssYoutube = serviceRss.getRssYoutube("https://www.youtube.com/feeds/videos.xml?playlist_id=PLI970_0X2Mx4rpVlz-x7OG6XEcSSOWziv")
        callbackRssYoutube?.enqueue(object : Callback<GetRssYoutubeSchema> {
            override fun onResponse(call: Call<GetRssYoutubeSchema>, response: Response<GetRssYoutubeSchema>) {
                if (response.isSuccessful) {
                    val body: GetRssYoutubeSchema? = response.body()

                    // Any exception while filling the adapter is dropped, leaving the section and
                    // adapter as they were at that point.
                    try {
                        if(body == null) {
                            binding.layoutTutorialIxdanex.visibility = View.GONE
                            return
                        }

                        var data = body.status

                        // Compared ignoring case, so "OK" and "ok" also count as success.
                        if (data?.equals("Ok", true) == true) {
                            val items = body.items

                            if(items == null) {
                                binding.layoutTutorialIxdanex.visibility = View.GONE
                                return
                            }

                            // An empty list leaves the section hidden, as set before the request,
                            // and leaves the adapter's previous items in place.
                            if(items.size != 0) {
                                binding.layoutTutorialIxdanex.visibility = View.VISIBLE
                                adapter_tutorial.clear()

                                // Ids follow list order starting at 1.
                                var id_counter = 1

                                var is_counter_first = true;

                                for (i_youtube in items) {
                                    val item = AdapterTutorialIxdanex(activity)
                                    item.id = id_counter
                                    item.title = i_youtube.title
                                    item.url = i_youtube.link
                                    item.date = i_youtube.thumbnail
                                    item.thumbnail = i_youtube.thumbnail
                                    // Each tutorial item is sized to the full display width in
                                    // pixels.
                                    item.width_adapter = Util.getDisplay(activity)!!.widthPixels;

                                    if (is_counter_first) {
                                        item.isFirst = true
                                        is_counter_first = false;
                                    }

                                    // The item whose last occurrence is the final index gets
                                    // isLast, so items equal to the last one are each marked last,
                                    // because lastIndexOf compares by equality.
                                    if (items.lastIndexOf(i_youtube) == items.size - 1) {
                                        item.isLast = true
                                    }

                                    adapter_tutorial.add(item)

                                    id_counter += 1
                                }


                            }

                        } else {
                            binding.layoutTutorialIxdanex.visibility = View.GONE
                        }
                    }
                    catch (e : Exception){
                    }

                } else {
                    try {
                        binding.layoutTutorialIxdanex.visibility = View.GONE
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<GetRssYoutubeSchema>, t: Throwable) {
                try {
                    binding.layoutTutorialIxdanex.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        })
    }

    fun getIntervalBanner() {
        Log.e("CheckInterval", " CheckInterval => 1")

        callbackIntervalBanner = service.getIntervalBanner()
        callbackIntervalBanner?.enqueue(object : Callback<IntervalBannerSchema> {
            override fun onResponse(call: Call<IntervalBannerSchema>, response: Response<IntervalBannerSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    val statusCode = body.statusCode

                    if (statusCode?.toInt() == 200) {
                        var data = body.data

                        if(data != null) {
                            var is_slide = data.is_slide
                            var interval = data.interval

                            // With logging on, server values are replaced by sliding on and an
                            // interval of 3000.
                            if(Constants.IS_LOG) {
                                is_slide = 1
                                interval = 3000
                            }

                            if(is_slide != null && interval != null) {
                                // Stored before the carousels are touched, and stored even when
                                // sliding is off or the interval is zero.
                                IntervalBannerPreference(activity).updateIntervalBanner(1,interval, is_slide)
                                Log.e("CheckInterval", " CheckInterval => 2 " + is_slide + " " + interval)
                                try {
                                    // Only sliding on and a positive interval reach the carousels;
                                    // otherwise they keep their current interval.
                                    if (is_slide.toInt() == 1 && interval.toInt() > 0
                                    ) {
                                        binding.carouselView.setSlideInterval(interval)
                                        binding.carouselView1.setSlideInterval(interval)
                                        binding.carouselView2.setSlideInterval(interval)
                                        binding.carouselView3.setSlideInterval(interval)
                                    }
                                } catch (e: Exception) {
                                }
                            }

                        }

                    }
                }
            }

            override fun onFailure(call: Call<IntervalBannerSchema>, t: Throwable) {
            }
        })
    }

    fun getPopularCommodity() {
        try {
            // Hidden until a non-empty list arrives.
            binding.layoutCommodityAndFood.visibility = View.GONE
        }catch (ignored : Exception){
        }

        // The token is sent with a "bearer " prefix.
        callbackGetPopularCommodity = service.getPopularCommodity("bearer " + token)
        callbackGetPopularCommodity?.enqueue(object : Callback<PopularCommoditySchema> {
            override fun onResponse(call: Call<PopularCommoditySchema>, response: Response<PopularCommoditySchema>) {
                if (response.isSuccessful) {
                    val body: PopularCommoditySchema = response.body()!!
                    val statusCode = body.statusCode

                    if (statusCode?.toInt() == 200) {
                        val data = body.data
                        // Null data passes this test (null != 0); the null check below is what
                        // stops it.
                        if(data?.size != 0){
                            if (data != null) {
                                try {
                                    binding.layoutCommodityAndFood.visibility = View.VISIBLE

                                    var is_counter_first = true;
                                    var is_counter_last = false;

                                    // The adapter is not cleared in this method, so each
                                    // successful response appends to what it already holds.
                                    for (commodity in data) {
                                        val item = AdapterCommodityAndFood(activity)
                                        item.id = commodity.id
                                        item.title = commodity.name
                                        item.photo = commodity.image
                                        item.signature = commodity.updated_at
                                        item.category_id = commodity.category_id
                                        item.isFirst = is_counter_first

                                        // Items whose width can't be set are skipped
                                        try {
                                            item.width = activity.getWidth_display()
                                        }catch (ignored : Exception){
                                            continue
                                        }

                                        // If the final commodity is skipped by the width check,
                                        // is_counter_last stays false and the trailing "Lainnya"
                                        // tile is not added.
                                        if (data.lastIndexOf(commodity) == data.size - 1) {
                                            is_counter_last = true
                                        }

                                        adapter_commodity_and_food.add(item)

                                        // The flag is cleared only after an item is added, so when
                                        // the first commodity is skipped, the next added one is
                                        // marked first.
                                        if (is_counter_first) {
                                            is_counter_first = false;
                                        }
                                    }

                                    // None of the commodity items get isLast; only this trailing
                                    // tile with id 999 carries it.
                                    if(is_counter_last){
                                        val item = AdapterCommodityAndFood(activity)
                                        item.id = 999.toLong()
                                        item.title = "Lainnya"
                                        item.isLast = true

                                        try {
                                            item.width = activity.getWidth_display()
                                        }catch (ignored : Exception){ }

                                        adapter_commodity_and_food.add(item)
                                    }
                                } catch (ignored : Exception){ }
                            }
                        }

                    }
                }
            }

            override fun onFailure(call: Call<PopularCommoditySchema>, t: Throwable) {
                // A cancelled call leaves the section as it is; other failures hide it.
                if(!call.isCanceled) {
                    try {
                        binding.layoutCommodityAndFood.visibility = View.GONE
                    }catch (ignored : Exception){}
                }
            }
        })
    }

    fun getRequestCount(){
        try {
            // Hidden before the request so a count from an earlier load is not shown while this
            // one is pending.
            binding.layoutCreateDemandNow.visibility = View.GONE
            binding.demandNowCount1.visibility = View.GONE
            binding.demandNowCount2.visibility = View.GONE
        }catch (ignored : Exception){}

        // Both strings come from one Date, so the requested day and the label always name the same
        // day.
        val get_today_date = Date()
        // This format is sent to the server; the one below is only for the label.
        val date_now = Util.parseDateToString(date = get_today_date, output_date = Constants.DATE_OUT_FORMAT_DEF7, is_locale = true)
        val date_show = Util.parseDateToString(date = get_today_date, output_date = Constants.DATE_OUT_FORMAT_DEF28, is_locale = true)

        callbackGetDemandCount = service.getDemandCount(date = date_now)
        callbackGetDemandCount?.enqueue(object : Callback<DemandCountSchema>{
            override fun onResponse(
                call: Call<DemandCountSchema>,
                response: Response<DemandCountSchema>
            ) {
                if (response.isSuccessful) {
                    val body: DemandCountSchema = response.body()!!
                    val statusCode = body.statusCode

                    if (statusCode?.toInt() == 200) {
                        val data = body.data

                        try {
                            if(data != null) {
                                binding.layoutCreateDemandNow.visibility = View.VISIBLE
                                binding.createDemandNowDate.text = "Permintaan $date_show: "
                                // Boxes 1 and 2 start hidden and are shown only when they hold a
                                // digit of the count, so leading zeros in them stay invisible.
                                binding.demandNowCount1.visibility = View.GONE
                                binding.demandNowCount2.visibility = View.GONE

                                val count = data.count
                                if(count != null){
                                    // Spread the count over four digit boxes, left-padded with zeros
                                    val split_count = count.toCharArray()

                                    // Example: count "845" gives boxes "0","8","4","5", with box 1
                                    // left hidden. Counts longer than four characters, or empty,
                                    // match no branch and keep the previous digit texts.
                                    if(split_count.size == 4){
                                        binding.demandNowCount1.visibility = View.VISIBLE
                                        binding.demandNowCount1.text = String(kotlin.CharArray(1){split_count[0]})
                                        binding.demandNowCount2.visibility = View.VISIBLE
                                        binding.demandNowCount2.text = String(kotlin.CharArray(1){split_count[1]})
                                        binding.demandNowCount3.text = String(kotlin.CharArray(1){split_count[2]})
                                        binding.demandNowCount4.text = String(kotlin.CharArray(1){split_count[3]})

                                    }else if(split_count.size == 3){
                                        binding.demandNowCount1.text = "0"
                                        binding.demandNowCount2.visibility = View.VISIBLE
                                        binding.demandNowCount2.text = String(kotlin.CharArray(1){split_count[0]})
                                        binding.demandNowCount3.text = String(kotlin.CharArray(1){split_count[1]})
                                        binding.demandNowCount4.text = String(kotlin.CharArray(1){split_count[2]})

                                    }else if(split_count.size == 2){
                                        binding.demandNowCount1.text = "0"
                                        binding.demandNowCount2.text = "0"
                                        binding.demandNowCount3.text = String(kotlin.CharArray(1){split_count[0]})
                                        binding.demandNowCount4.text = String(kotlin.CharArray(1){split_count[1]})

                                    }else if(split_count.size == 1){
                                        binding.demandNowCount1.text = "0"
                                        binding.demandNowCount2.text = "0"
                                        binding.demandNowCount3.text = "0"
                                        binding.demandNowCount4.text = String(kotlin.CharArray(1){split_count[0]})
                                    }
                                }

                            }else {
                                binding.layoutCreateDemandNow.visibility = View.GONE
                                binding.demandNowCount1.visibility = View.GONE
                                binding.demandNowCount2.visibility = View.GONE
                            }
                        }catch (ignored : Exception){
                        }

                    } else {
                        try {
                            binding.layoutCreateDemandNow.visibility = View.GONE
                            binding.demandNowCount1.visibility = View.GONE
                            binding.demandNowCount2.visibility = View.GONE
                        }catch (ignored : Exception){ }
                    }
                } else {
                    try {
                        binding.layoutCreateDemandNow.visibility = View.GONE
                        binding.demandNowCount1.visibility = View.GONE
                        binding.demandNowCount2.visibility = View.GONE
                    }catch (ignored : Exception){ }
                }
            }

            override fun onFailure(call: Call<DemandCountSchema>, t: Throwable) {
                // A cancelled call leaves the views as they are; other failures hide them.
                if(!call.isCanceled) {
                    try {
                        binding.layoutCreateDemandNow.visibility = View.GONE
                        binding.demandNowCount1.visibility = View.GONE
                        binding.demandNowCount2.visibility = View.GONE
                    } catch (ignored: Exception) {
                    }
                }
            }

        })
    }


}
