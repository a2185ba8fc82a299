/*
 * Draws one row of a group-chat result list, and the row can be a section header, a group entry or
 * an inline banner ad. bindView picks the kind. isHeader comes first, then type_adapter 1 shows a
 * group entry through initUI, and any other value loads an ad through initAds. Each path sets the
 * visibility of header, card and layoutAds itself, because a recycled view may have shown another
 * kind. unbindView destroys any AdView and hides all sections. The ad listener writes back to
 * isAdLoaded and can add a label to layoutAds.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterGroupChatResultRevBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

class AdapterGroupChatResultRev (var context : Context) : AbstractBindingItem<ItemAdapterGroupChatResultRevBinding>(),
    InitializerUi {

    /**
     * Set in bindView. initUI, initAds and setGroupJoined throw
     * UninitializedPropertyAccessException if called before the first bind.
     */
    lateinit var binding: ItemAdapterGroupChatResultRevBinding

    var id : Long? = null
    var text_header : String? = null
    var title : String? = null
    var url : String? = null
    var signature : String? = null
    var date : String? = null
    var group_type : String? = null
    var member_count : Long? = null
    var isFromInbox : Boolean = false
    var isJoined : Boolean = false
    /**
     * Set to true by the ad listener on an impression. Nothing in this class sets it back to
     * false.
     */
    var isAdLoaded : Boolean = false
    /**
     * Checked before type_adapter in bindView. On this path only text_header is shown.
     */
    var isHeader : Boolean = false
    var status_id : Int? = 1

    // 1 => Normal, otherwise => Ads
    var type_adapter : Int = 1
    /**
     * The row width in pixels. While it is null, initAds only shows the empty ad container and
     * loads no ad.
     */
    var width_adapter : Int? = null
    /**
     * When this is false, a loaded ad never gets the sponsor label.
     */
    var isInitTextDescAds : Boolean = true

    /**
     * Ads are torn down first, so any AdView in layoutAds is destroyed, not just detached. Then
     * every section is hidden and the texts are cleared, so the recycled view starts blank.
     */
    override fun unbindView(binding: ItemAdapterGroupChatResultRevBinding) {
        super.unbindView(binding)

        destroyAds(binding)

        binding.header.visibility = View.GONE
        binding.card.visibility = View.GONE
        binding.layoutAds.visibility = View.GONE
        binding.buttonJoin.visibility = View.GONE

        binding.name.text = ""
        binding.status.text = ""
    }

    override fun bindView(binding: ItemAdapterGroupChatResultRevBinding, payloads: List<Any>) {
        this.binding = binding

        // The header path skips initConfig and setListener, and it does not touch buttonJoin.
        if (isHeader) {
            binding.header.visibility = View.VISIBLE
            binding.card.visibility = View.GONE
            binding.layoutAds.visibility = View.GONE

            binding.header.text = text_header
        } else {

            initConfig()
            setListener()

            // Any value other than 1 makes this an ad row.
            if (type_adapter == 1) {
                initUI()
            } else {
                initAds()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterGroupChatResultRevBinding {
        return ItemAdapterGroupChatResultRevBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_group_chat_result_rev

    /**
     * A null identifier keeps the current one. The return type is nullable, but this method always
     * returns this so calls can be chained.
     */
    fun withIdentifier(identifier: Long?): AdapterGroupChatResultRev? {
        identifier?.let {
            this.identifier = identifier
        }

        return this
    }

    override fun initConfig() {

    }

    override fun initUI() {
        // Shows the card and hides the other sections, because the view may come from a header or
        // ad row.
        binding.header.visibility = View.GONE
        binding.card.visibility = View.VISIBLE
        binding.layoutAds.visibility = View.GONE

        binding.name.text = "" + SensorChatSocialUtil.checkSensored(title)
        if(!Util.isTextEmpty(group_type)){
            binding.status.text = "Grup ${group_type} ${context.getString(R.string.character_bullet)} ${Util.amountAdapterBig(member_count.toString())} Anggota"
        } else {
            binding.status.text = "${Util.amountAdapterBig(member_count.toString())} Anggota"
        }

        val imageUrl = Constants.IMG_URL + url

        Util.loadCircleImage(context, imageUrl, binding.photo, "" + signature)

        // For a group the user has not joined, this sets its own background, which the isFromInbox
        // branch below then replaces.
        setGroupJoined(isJoined)

        if (isFromInbox) {
            binding.buttonJoin.setBackgroundResource(R.drawable.rounded_bg_8dp_transparent_with_line_primary)
        } else {
            binding.buttonJoin.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
        }
    }

    override fun setListener() {

    }

    /**
     * Hides header and card and shows layoutAds. If width_adapter is set, it builds a new AdView
     * sized to the row, adds it, requests an ad and attaches a listener. Any exception during
     * these steps is caught and ignored.
     */
    fun initAds() {
        try {
            binding.header.visibility = View.GONE
            binding.card.visibility = View.GONE
            binding.layoutAds.visibility = View.VISIBLE

            if (width_adapter != null) {
                // Clears the previous AdView and label first, so binding the same item again does
                // not stack a second banner.
                destroyAds(binding)

                // The ad width is the row width minus 30 dp of padding, converted back to dp. For
                // example, if 30 dp comes to 90 px, a width_adapter of 1080 leaves 990 px before
                // conversion.
                var paddingSize = Util.convertDpToPx(30, context)
                var widthAdaptive = width_adapter!! - paddingSize
                var widthAdsv3 = Util.convertPxToDpNew(widthAdaptive, context)

                Log.e("CheckWidth", " => " + widthAdsv3)

                val adsView = AdView(context)

                adsView.adUnitId = Constants.ADS_ID_TEST
                // The inline adaptive banner size is worked out for the current orientation from
                // the dp width above.
                adsView.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, widthAdsv3))

                // The AdView goes into layoutAds before the request, so the loaded ad shows in
                // place.
                binding.layoutAds.addView(adsView)

                val adRequest = AdRequest.Builder().build()
                adsView.loadAd(adRequest)

                adsView.adListener = object : AdListener() {
                    // One flag per listener, and so per AdView. A banner built on a rebind starts
                    // without a label.
                    private var isLabelAdded = false

                    override fun onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                        Log.e("CheckAds", " => Clicked")
                    }

                    override fun onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                        Log.e("CheckAds", " => Closed")
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Code to be executed when an ad request fails.
                        Log.e("CheckAds", " => Failed")
                    }

                    override fun onAdImpression() {
                        // Code to be executed when an impression is recorded
                        // for an ad.
                        Log.e("CheckAds", " => Impression " + id)
                        // The only place isAdLoaded is set.
                        isAdLoaded = true
                    }

                    override fun onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        Log.e("CheckAds", " => Loaded " + id)

                        // The sponsor label is added once per AdView, only while isInitTextDescAds is true.
                        if (isInitTextDescAds && !isLabelAdded) {
                            isLabelAdded = true
                            val tvDesc = TextView(context)
                            tvDesc.text = "-IKLAN SPONSOR-"
                            tvDesc.textSize = 8f
                            tvDesc.gravity = Gravity.CENTER_VERTICAL
                            tvDesc.setTextColor(context.resources.getColor(R.color.grey))

                            val tvParam = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            // The label gets an 8 dp margin on all four sides.
                            var margin = Util.convertDpToPx(8, context)
                            tvParam.setMargins(margin, margin, margin, margin)
                            tvParam.gravity = Gravity.CENTER
                            tvDesc.layoutParams = tvParam

                            // Index 0 puts the label before the AdView inside layoutAds.
                            binding.layoutAds.addView(tvDesc, 0)
                        }
                    }

                    override fun onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                        Log.e("CheckAds", " => Open")
                    }
                }
            }
        } catch (e : Exception){

        }
    }

    private fun destroyAds(binding: ItemAdapterGroupChatResultRevBinding) {
        // The safe cast skips children that are not AdViews, such as the label TextView.
        // removeAllViews then removes both kinds.
        for (i in 0 until binding.layoutAds.childCount) (binding.layoutAds.getChildAt(i) as? AdView)?.destroy()
        binding.layoutAds.removeAllViews()
    }

    /**
     * Saves the state for later rebinds. The not-joined branch sets the label, background and
     * visibility all over again, because a recycled view may still carry the hidden state.
     */
    fun setGroupJoined(status : Boolean){
        isJoined = status
        if (status) {
            binding.buttonJoin.visibility = View.GONE

            if (status_id != null && status_id == 3) {
                binding.buttonJoin.visibility = View.GONE
            }
        } else {
            binding.buttonJoin.text = "+ Gabung"
            binding.buttonJoin.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
            binding.buttonJoin.visibility = View.VISIBLE
        }
    }
}
