/*
 * Renders one marketplace banner row: a title, a carousel whose height follows the screen width,
 * and a page indicator tied to the carousel. The caller fills the title, id and three parallel
 * lists (image sources, actions, slugs) before binding. bindView stores the binding, then runs
 * initConfig, initUI and setListener in that order, and only initUI does any work. Tapping a
 * carousel image passes its position to checkTypeBanner, which picks either the funding detail
 * screen or the web view and starts it from the stored context.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.synnapps.carouselview.ImageListener

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMarketplaceBannerBinding
import id.ixdanex.app.module.funding.DetailFundingActivity
import id.ixdanex.app.module.main.WebviewActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterMarketplaceBanner(var context: Context) : AbstractBindingItem<ItemAdapterMarketplaceBannerBinding>(), InitializerUi {

    /**
     * Set by bindView before initUI reads it; because it is lateinit, reading it before the first
     * bind throws.
     */
    lateinit var binding : ItemAdapterMarketplaceBannerBinding
    /**
     * Used only as the analytics item id when a funding banner is tapped.
     */
    var id : Long? = null
    var title : String? = null
    /**
     * One entry per carousel page; the action and slug lists are read at the same position, so
     * each needs at least as many entries as this list or a tap throws an index error.
     */
    var array_banner_src = ArrayList<String>()
    var array_banner_action = ArrayList<String?>()
    var array_banner_slug = ArrayList<String?>()


    override fun bindView(
        binding: ItemAdapterMarketplaceBannerBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        this.initConfig()
        this.initUI()
        this.setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMarketplaceBannerBinding {
        val binding_ = ItemAdapterMarketplaceBannerBinding.inflate(inflater, parent, false)
        return binding_
    }

    override val type: Int get() {
        return R.id.item_adapter_marketplace_banner
    }
    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title
        Util.convertPxToDp(5, context)
        // The context must be a BaseActivity, or this cast throws.
        val width = Util.getDisplay(context as BaseActivity)!!.widthPixels
        // Keeps a 360:146 ratio to the screen width; a 1080 px wide screen gives 1080 / 360 * 146
        // = 438 px, which is truncated to an int below.
        val defaultBackgroundHeight = width / 360.0 * 146.0
        val layoutParams = binding.layoutBannerData.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = defaultBackgroundHeight.toInt()

        // The page count comes from the image list alone, so an empty list shows no pages and no
        // tap can reach checkTypeBanner.
        binding.carouselView.pageCount = array_banner_src.size
        binding.carouselView.setImageListener(object : ImageListener{
            override fun setImageForPosition(position: Int, imageView: ImageView?) {
                Util.loadRoundedImageWithScale(context, array_banner_src[position], imageView!!, 8, 2, "")
                // The listener is set each time the carousel fills a page, so a tap always
                // resolves to the position of that page.
                imageView.setOnClickListener {
                    checkTypeBanner(position)
                }
            }
        })
        binding.slideIndicator.setViewPager(binding.carouselView.containerViewPager)
    }

    override fun setListener() {

    }

    /**
     * Works out the destination from the action at the position, falling back to the slug when the
     * action is null or empty. For example, an empty action with slug "abc" opens Constants.SERVER
     * + "promo/abc" in the web view. An action containing "/funding" but no "detail" opens the
     * funding screen with an empty slug. With both action and slug blank, type stays -1 and no
     * screen opens.
     */
    fun checkTypeBanner(position: Int) {
        // type: -1 nothing to open, 0 web page, 1 funding detail
        var type = -1
        var url : String? = array_banner_action[position]
        var itemID = ""
        if (url == null) {
            if (array_banner_slug[position] == null || array_banner_slug[position] == "") {
                // do nothing
            } else {
                url = Constants.SERVER + "promo/" + array_banner_slug[position]
                type = 0
            }
        } else {
            if (url == "") {
                if (array_banner_slug[position] == null || array_banner_slug[position] == "") {
                    // do nothing
                } else {
                    url = Constants.SERVER + "promo/" + array_banner_slug[position]
                    type = 0
                }
            } else {
                if (url.contains("/funding")){
                    val text = url
                    type = 1
                    if (text.contains("detail")){
                        // The funding slug is the text after the first "/detail/". For example,
                        // ".../funding/detail/abc" gives "abc". If the action has no "/detail/", the
                        // slug stays empty.
                        itemID = url.split("/detail/").getOrElse(1) { "" }
                    }

                } else {
                    type = 0
                }
            }
        }

        // Type -1 fails both checks, so the tap does nothing.
        if (type != 0) {
            if (type == 1) {
                if (Constants.IS_PRODUCTION) {
                    val paramsBundle = Bundle()
                    // A null id is concatenated as the text "null".
                    paramsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + id)
                    Util.sendDataToFirebase(
                        context,
                        paramsBundle,
                        "funding_promotion_click"
                    )
                }
                val detailFundingActivityIntent =
                    Intent(context, DetailFundingActivity::class.java)
                detailFundingActivityIntent.putExtra(
                    "slug",
                    itemID
                )
                detailFundingActivityIntent.putExtra(
                    "category_name",
                    ""
                )
                context.startActivity(detailFundingActivityIntent)


            }
        } else {
            val webviewIntent =
                Intent(context, WebviewActivity::class.java)
            // The URL doubles as the title shown by the web view.
            webviewIntent.putExtra("title", url)
            webviewIntent.putExtra("url", url)
            context.startActivity(webviewIntent)

        }

    }
}
