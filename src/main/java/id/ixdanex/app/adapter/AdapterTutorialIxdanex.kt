/*
 * Renders a tutorial card in a FastAdapter list and fills its picture in one of three ways: a
 * known thumbnail during binding, Open Graph tags read from a page, or a YouTube oEmbed lookup.
 * bindView tags the root view with this item, then runs initConfig, initUI and setListener in that
 * order. The two fetch methods work off the main thread or through Retrofit. Before they touch any
 * views they check isBound, so a recycled row that now shows another item is left alone.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTutorialIxdanexBinding
import id.ixdanex.app.model.Youtube.Schema.OembedSchema
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdapterTutorialIxdanex(
    var context: Context
) : AbstractBindingItem<ItemAdapterTutorialIxdanexBinding>(), InitializerUi {

    var id: Int? = null
    lateinit var binding: ItemAdapterTutorialIxdanexBinding
    var url: String? = null
    var thumbnail: String? = null
    var title: String? = null
    var description: String? = null
    var date: String? = null
    var signature: String? = null
    /**
     * All media sizing halves this pixel width. While it is null, sizing throws and the
     * surrounding catch leaves the layout at its inflated sizes.
     */
    var width_adapter: Int? = null
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var isHorizontal: Boolean = false

    override fun bindView(binding: ItemAdapterTutorialIxdanexBinding, payloads: List<Any>) {
        this.binding = binding
        // The tag ties the recycled root view to the item now bound to it. isBound compares
        // against this tag when asynchronous results arrive.
        binding.root.setTag(R.id.item_adapter_tutorial_ixdanex, this)
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTutorialIxdanexBinding {
        return ItemAdapterTutorialIxdanexBinding.inflate(inflater, parent, false)
    }

    /**
     * The same layout id serves as the FastAdapter view type and as the tag key used in bindView.
     */
    override val type: Int
        get() = R.id.item_adapter_tutorial_ixdanex

    override fun initUI() {
        val temp_title = title.toString()
        binding.title.text = Util.loadHtmlView(temp_title, binding.title)
        val width_margin = Util.convertDpToPx(5, context)
        val width_maargin_first_last = Util.convertDpToPx(10, context)
        val width_container_media = Util.convertDpToPx(15, context)
        val params_parent = binding.layoutParent.layoutParams as LinearLayout.LayoutParams
        if (isFirst){
            params_parent.setMargins(width_maargin_first_last, 0, 0, 0)
        }else{
            params_parent.setMargins(width_margin, 0, 0, 0)
        }
        // This also resets the left margin, so a single item that is both first and last ends with
        // 5dp on the left and 10dp on the right.
        if (isLast) {
            params_parent.setMargins(width_margin, 0, width_maargin_first_last, 0)
        }
        url?.let {
            // Any failure here, including a null width_adapter, is swallowed, and the thumbnail
            // load is skipped.
            try {
                val width_mergin_container = Util.convertDpToPx(10, context)
                // Media is half the adapter width, scaled to a 1280x720 aspect ratio
                val width_media = width_adapter!!.toDouble() / 2
                // Example: a width_adapter of 1080 gives a media width of 540px and a height of
                // 540 / 1280 * 720 = 303.75, truncated to 303px. The card is then 10dp shorter
                // than the photo.
                val hieght_media = (width_media / 1280) * 720
                val params_parent = binding.layoutParent.layoutParams as LinearLayout.LayoutParams
                val params_container = binding.layoutCard.layoutParams as RelativeLayout.LayoutParams
                val params_media = binding.photo.layoutParams as RelativeLayout.LayoutParams
                params_parent.width = width_media.toInt()
                params_container.width = width_media.toInt()
                params_media.width = width_media.toInt()
                params_container.height = hieght_media.toInt() - width_mergin_container
                params_media.height = hieght_media.toInt()
                Util.loadRoundedImage(context, "${thumbnail}", binding.photo,8, 1, "${thumbnail}")
            }catch (e: Exception){ }
        }
    }

    override fun setListener() {

    }

    /**
     * Returns false once the row has been rebound to another item. Reading binding before any
     * bindView throws, and each caller's try block catches that.
     */
    private fun isBound(): Boolean = binding.root.getTag(R.id.item_adapter_tutorial_ixdanex) === this

    override fun initConfig() {

    }

    /**
     * Reads Open Graph meta tags from the page on a background thread. An empty link does nothing,
     * and a network or parse failure leaves the card as it is. Each call creates its own
     * single-thread executor, which is shut down once the task finishes.
     */
    fun fetchMetatag(link: String){
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute {
            if(!Util.isTextEmpty(link)){
                try {
                    var image: String? = null
                    var title: String? = null
                    var description: String? = null
                    var url: String? = null
                    // This is a blocking fetch and parse, so it runs on the executor. The selector
                    // keeps meta tags whose property begins with og:, and a repeated property
                    // overwrites the earlier value.
                    val  doc: Document =  Jsoup.connect(link).userAgent("Mozilla").get()
                    val nodes: Elements =  doc.select("meta[property^=og:]")
                    if (nodes.size>0) {
                        for(i in nodes.indices) {
                            when(nodes[i].attr("property")){
                                "og:image" -> {
                                    image= nodes[i].attr("content")
                                }
                                "og:title" -> {
                                    title= nodes[i].attr("content")
                                }
                                "og:url" -> {
                                    url= nodes[i].attr("content")
                                }
                                "og:description" -> {
                                    description= nodes[i].attr("content")
                                }
                            }
                        }
                    }
                    // Apply the image on the main thread
                    handler.postDelayed({
                        try {
                            // This runs after the network round trip, so the row may have been
                            // recycled in the meantime.
                            if (!isBound()) return@postDelayed
                            val width_media = width_adapter!!.toDouble() / 2
                            val params_container = binding.layoutCard.layoutParams as RelativeLayout.LayoutParams
                            val params_media = binding.photo.layoutParams as RelativeLayout.LayoutParams
                            params_container.width = width_media.toInt()
                            params_media.width = params_container.width
                            // The ratio here is 1280:768 rather than initUI's 720. A width_adapter
                            // of 1080 gives 540px by 324px, applied to both card and photo, even
                            // when the page had no og:image.
                            val hieght_media = (width_media / 1280) * 768
                            params_container.height = (hieght_media).toInt()
                            params_media.height = params_container.height
                            if (image != null) {
                                Util.loadRoundedImage(context, "${image}", binding.photo,8, 1, "${image}")
                            }
                        }catch (e: Exception){}
                    }, 0)

                }catch (e: Exception){}
            }
        }
        // The task already queued still runs after shutdown. Shutdown only refuses new submissions
        // and lets the thread end afterwards.
        executor.shutdown()
    }

    /**
     * An unsuccessful response, an empty body, an empty thumbnail or a failed request leaves the
     * card unchanged.
     */
    fun getYoutubeInfo(youtubeUrl: String){
        try {
            val apiHelper = Util.getAPIHelperyoutubeUrl(context, Constants.GOOGLE_YOUTUBE_API)
            val urlEncoded = URLEncoder.encode(youtubeUrl, "UTF-8")
            val call = apiHelper!!.getYoutubeInformation(urlEncoded, "json")
            // enqueue returns at once. On Android, Retrofit delivers these callbacks on the main
            // thread, so the views are touched directly.
            call!!.enqueue(object : Callback<OembedSchema> {
                override fun onResponse(
                    call: Call<OembedSchema>,
                    response: Response<OembedSchema>
                ) {
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data != null) {
                            val image = data.thumbnail_url
                            try {
                                if (!isBound()) return
                                if (!Util.isTextEmpty(image)) {
                                    val width_media = width_adapter!!.toDouble() / 2
                                    val params_container = binding.layoutCard.layoutParams as RelativeLayout.LayoutParams
                                    val params_media = binding.photo.layoutParams as RelativeLayout.LayoutParams
                                    params_container.width = width_media.toInt()
                                    params_media.width = params_container.width
                                    val hieght_media = (width_media / 1280) * 768
                                    // This uses the same 1280:768 ratio as the Open Graph path,
                                    // but card and photo both lose 10dp. A width_adapter of 1080
                                    // gives 540px wide by 324px minus 10dp in pixels.
                                    params_container.height = hieght_media.toInt() - Util.convertDpToPx(10, context)
                                    params_media.height = hieght_media.toInt() - Util.convertDpToPx(10, context)
                                    Util.loadRoundedImage(context, "${image}", binding.photo,8, 1, "${image}")
                                }
                            }catch (e: Exception){}
                        }
                    }
                }

                override fun onFailure(call: Call<OembedSchema>, t: Throwable) {

                }
            })
        }catch (e: Exception){}
    }

}
