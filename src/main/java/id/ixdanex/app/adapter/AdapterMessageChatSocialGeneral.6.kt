package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialGeneralBinding
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialMeRevBinding
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialYouRevBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Matcher

import kotlin.jvm.internal.Ref

import org.jsoup.Jsoup
import org.sufficientlysecure.htmltextview.HtmlTextView

// Chat social message item: linkification of message text and background fetching
// of page metadata for link previews in the "me" and "you" message layouts.
class AdapterMessageChatSocialGeneral(

) : AbstractBindingItem<ItemAdapterMessageChatSocialGeneralBinding>(), InitializerUi {

    private lateinit var context: Context
    var creator_user_id: Long? = null

    var url: String? = null

    var linkMeta: String? = null
    var isDataFetched: Boolean = false
    var image_metatag: String? = null
    var title_metatag: String? = null
    var desc_metatag: String? = null
    var url_metatag: String? = null

    private fun initUiYou(binding: Ref.ObjectRef<ItemAdapterMessageChatSocialYouRevBinding>, general: AdapterMessageChatSocialGeneral) {
        try {
            // lineCount is 0 until the text is laid out. Before layout, the message therefore
            // takes the fixed 250dp branch.
            if (binding.element.message.lineCount < 2) {
                val width = Util.convertDpToPx(250, general.context)
                val parentLayoutParams = binding.element.nonTransactionLayout.layoutParams
                // Messages of one line get a fixed width of 250dp, and longer ones wrap their
                // content. The reply header fills the parent in both cases.
                parentLayoutParams.width = width
                binding.element.nonTransactionLayout.layoutParams = parentLayoutParams

                val headerLayoutParams = binding.element.layoutReply.layoutParams
                headerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.element.layoutReply.layoutParams = headerLayoutParams
            } else {
                val textViewLayoutParams = binding.element.nonTransactionLayout.layoutParams
                textViewLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.element.nonTransactionLayout.layoutParams = textViewLayoutParams

                val layoutParams = binding.element.layoutReply.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.element.layoutReply.layoutParams = layoutParams
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Same logic as initUiYou, applied to the same layoutYou views.
     */
    private fun initUiYouLayout(binding: Ref.ObjectRef<ItemAdapterMessageChatSocialYouRevBinding>, general: AdapterMessageChatSocialGeneral) {
        try {
            if (binding.element.message.lineCount < 2) {
                val width = Util.convertDpToPx(250, general.context)
                val parentLayoutParams = binding.element.nonTransactionLayout.layoutParams
                parentLayoutParams.width = width
                binding.element.nonTransactionLayout.layoutParams = parentLayoutParams

                val headerLayoutParams = binding.element.layoutReply.layoutParams
                headerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.element.layoutReply.layoutParams = headerLayoutParams
            } else {
                val textViewLayoutParams = binding.element.nonTransactionLayout.layoutParams
                textViewLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.element.nonTransactionLayout.layoutParams = textViewLayoutParams

                val layoutParams = binding.element.layoutReply.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.element.layoutReply.layoutParams = layoutParams
            }
        } catch (e: Exception) {

        }
    }

    fun linkClickable(view: HtmlTextView) {

        class AdapterMessageChatSocialGeneralLinkClickableFilters : Linkify.TransformFilter {
            override fun transformUrl(match: Matcher?, url: String?): String {
                return if (url != null) {
                    if (SensorChatSocialUtil.forceExternalApps(url)) {
                        match!!.group()
                    } else {
                        "id.ixdanex.app.webview://" + match!!.group() + "///" + creator_user_id
                    }
                } else {
                    ""
                }

            }
        }

        // Only text matching Util.patternUrl becomes a link, and each target is rewritten by the
        // filter above.
        Linkify.addLinks(
            view,
            Util.patternUrl, null, null,
            AdapterMessageChatSocialGeneralLinkClickableFilters()
        )
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        Util.stripUnderlines(view)

    }

    fun fetchMetatagMe(link: String) {
        // Set before the fetch runs, so the flag stays true even when the fetch fails, the link is
        // empty or the preview is hidden.
        isDataFetched = true

        // The closures capture the layoutMe binding as it is at call time. Later results write to
        // these same views even if the item is bound again.
        val binding = Ref.ObjectRef<ItemAdapterMessageChatSocialMeRevBinding>()
        binding.element = this@AdapterMessageChatSocialGeneral.binding.layoutMe

        // The preview is shown right away with an empty image and loading text. linkMeta still
        // holds whatever value it had before this call.
        binding.element.layoutMetadata.visibility = View.VISIBLE
        Util.loadRoundedImage(context, "", binding.element.photoMeta, 4, 1, "")
        binding.element.titleMeta.text = context.getString(R.string.text_loading_dot)
        binding.element.descMeta.text = context.getString(R.string.text_loading_dot)
        // context is lateinit and must be set before this call. Otherwise the property access
        // throws before any fetch starts.
        binding.element.linkMeta.text = linkMeta

        var imageMetatag: String? = null
        var titleMetatag: String? = null
        var descMetatag: String? = null
        var linkMetaTag: String? = null

        // Each call creates its own single-thread executor, so concurrent fetches for different
        // items do not queue behind each other.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        // The results are written on this worker thread and read only inside the runnable posted
        // to the main looper below. They are never touched after that post.
        executor.execute {

            // An empty link skips the whole task, so the loading placeholder set above stays
            // visible.
            if (!Util.isTextEmpty(link)) {
                try {
                    val doc = Jsoup.connect(link)
                        .userAgent("Mozilla").get()
                    val ogTags = doc.select("meta[property^=og:]")
                    if (ogTags.size > 0) {
                        // Only the four listed og: properties are kept. A repeated property
                        // overwrites the earlier one, so the last tag in the document wins.
                        for ((i, ogTag) in ogTags.withIndex()) {

                            when (ogTags[i].attr("property")) {
                                "og:image" -> imageMetatag = ogTags[i].attr("content")
                                "og:title" -> titleMetatag = ogTags[i].attr("content")
                                "og:description" -> descMetatag = ogTags[i].attr("content")
                                "og:url" -> linkMetaTag = ogTags[i].attr("content")
                            }
                        }
                    }

                    // DATA FETCHED WILL BE HERE
                    handler.postDelayed ({
                        try {
                            // A page without a non-empty og:title hides the preview, even when
                            // image, description or URL tags were found.
                            if (!Util.isTextEmpty(titleMetatag)) {

                                title_metatag = titleMetatag
                                desc_metatag = descMetatag
                                // Null is not preserved here: a page without og:image stores and
                                // loads the text "null".
                                image_metatag = "$imageMetatag"
                                // This is overwritten below with the checkSensored result, so the
                                // final value is the checked URL, not the raw link.
                                url_metatag = "$link"

                                binding.element.layoutMetadata.visibility = View.VISIBLE
                                Util.loadRoundedImage(
                                    context,
                                    "$imageMetatag",
                                    binding.element.photoMeta,
                                    4,
                                    1,
                                    "$imageMetatag"
                                )
                                binding.element.titleMeta.text = titleMetatag
                                binding.element.descMeta.text = descMetatag

                                this@AdapterMessageChatSocialGeneral.linkMeta = link

                                // The page's own og:url is preferred over the requested link for
                                // the shown and stored URL. Both paths pass through checkSensored
                                // with creator_user_id.
                                if (linkMetaTag != null) {
                                    val linkMetadata = SensorChatSocialUtil.checkSensored(
                                        "" + linkMetaTag,
                                        creator_user_id
                                    )

                                    binding.element.linkMeta.text = linkMetadata
                                    url_metatag = linkMetadata

                                } else {
                                    val linkMetadata = SensorChatSocialUtil.checkSensored(
                                        "" + link,
                                        creator_user_id
                                    )

                                    binding.element.linkMeta.text = linkMetadata
                                    url_metatag = linkMetadata
                                }
                            } else {
                                try {
                                    // This already runs on the main thread. Posting again defers
                                    // the hide to a later turn of the loop.
                                    Handler(Looper.getMainLooper()).post(Runnable {
                                        binding.element.layoutMetadata.visibility = View.GONE
                                    })
                                } catch (e: Exception) {}
                            }
                        } catch (e: Exception) {
                            try {
                                Handler(Looper.getMainLooper()).post(Runnable {
                                    binding.element.layoutMetadata.visibility = View.GONE
                                })
                            } catch (e: Exception) {}
                        }
                    }, 0)
                } catch (e1: Exception) {
                    // A failed connect, fetch or parse hides the preview. Errors from the hide
                    // itself are swallowed.
                    try {
                        Handler(Looper.getMainLooper()).post(Runnable {
                            binding.element.layoutMetadata.visibility = View.GONE
                        })
                    } catch (e: Exception) {}
                }
            }
        }
    }

    /**
     * Same flow as fetchMetatagMe, but it targets the layoutYou binding.
     */
    fun fetchMetatagYou(link: String) {
        isDataFetched = true

        val binding = Ref.ObjectRef<ItemAdapterMessageChatSocialYouRevBinding>()
        binding.element = this@AdapterMessageChatSocialGeneral.binding.layoutYou

        binding.element.layoutMetadata.visibility = View.VISIBLE
        Util.loadRoundedImage(context, "", binding.element.photoMeta, 4, 1, "")
        binding.element.titleMeta.text = context.getString(R.string.text_loading_dot)
        binding.element.descMeta.text = context.getString(R.string.text_loading_dot)
        binding.element.linkMeta.text = linkMeta

        var imageMetatag: String? = null
        var titleMetatag: String? = null
        var descMetatag: String? = null
        var linkMetaTag: String? = null

        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        executor.execute {

            if (!Util.isTextEmpty(link)) {
                try {
                    val doc = Jsoup.connect(link)
                        .userAgent("Mozilla").get()
                    val ogTags = doc.select("meta[property^=og:]")
                    if (ogTags.size > 0) {
                        for ((i, ogTag) in ogTags.withIndex()) {

                            when (ogTags[i].attr("property")) {
                                "og:image" -> imageMetatag = ogTags[i].attr("content")
                                "og:title" -> titleMetatag = ogTags[i].attr("content")
                                "og:description" -> descMetatag = ogTags[i].attr("content")
                                "og:url" -> linkMetaTag = ogTags[i].attr("content")
                            }
                        }
                    }

                    // DATA FETCHED WILL BE HERE
                    handler.postDelayed ({
                        try {
                            if (!Util.isTextEmpty(titleMetatag)) {

                                title_metatag = titleMetatag
                                desc_metatag = descMetatag
                                image_metatag = "$imageMetatag"
                                url_metatag = "$link"

                                binding.element.layoutMetadata.visibility = View.VISIBLE
                                Util.loadRoundedImage(
                                    context,
                                    "$imageMetatag",
                                    binding.element.photoMeta,
                                    4,
                                    1,
                                    "$imageMetatag"
                                )
                                binding.element.titleMeta.text = titleMetatag
                                binding.element.descMeta.text = descMetatag

                                this@AdapterMessageChatSocialGeneral.linkMeta = link

                                if (linkMetaTag != null) {
                                    val linkMetadata = SensorChatSocialUtil.checkSensored(
                                        "" + linkMetaTag,
                                        creator_user_id
                                    )

                                    binding.element.linkMeta.text = linkMetadata
                                    url_metatag = linkMetadata

                                } else {
                                    val linkMetadata = SensorChatSocialUtil.checkSensored(
                                        "" + link,
                                        creator_user_id
                                    )

                                    binding.element.linkMeta.text = linkMetadata
                                    url_metatag = linkMetadata
                                }
                            } else {
                                try {
                                    Handler(Looper.getMainLooper()).post(Runnable {
                                        binding.element.layoutMetadata.visibility = View.GONE
                                    })
                                } catch (e: Exception) {}
                            }
                        } catch (e: Exception) {
                            try {
                                Handler(Looper.getMainLooper()).post(Runnable {
                                    binding.element.layoutMetadata.visibility = View.GONE
                                })
                            } catch (e: Exception) {}
                        }
                    }, 0)
                } catch (e1: Exception) {
                    try {
                        Handler(Looper.getMainLooper()).post(Runnable {
                            binding.element.layoutMetadata.visibility = View.GONE
                        })
                    } catch (e1: Exception) {}
                }
            }
        }
    }

}
